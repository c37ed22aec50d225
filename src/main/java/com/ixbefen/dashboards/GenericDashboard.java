/*
 * Builds the main dashboard screen. On creation it opens the local database, reads user settings
 * and the task and fault counts, builds an ordered list of menu entries from those settings, and
 * maps that list onto nine fixed buttons by position. A click passes the entry's action name to
 * ListClickManagement, which starts the matching screen. A local broadcast receiver, registered
 * from onStart to onStop, refreshes the last-sync text and the animated sync image, and onResume
 * re-reads the counts and relabels the buttons in place. NFC tag intents that arrive at launch or
 * through onNewIntent are handled by readFromTag.
 */
package com.ixbefen.dashboards;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnotro.osha.R;
import com.ixbefen.admin.ProfileActivity;
import com.ixbefen.admin.PurchaseOrderAct;
import com.ixbefen.admin.SettingsActivity;
import com.ixbefen.drilling.DrillingReportActivity;
import com.ixbefen.helpers.SyncService;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.maintenance.AssetTferActivity;
import com.ixbefen.maintenance.FuelFillsBarcodeAct;
import com.ixbefen.maintenance.MachineListingActivity;
import com.ixbefen.maintenance.NonConformity_Activity;
import com.ixbefen.maintenance.OpenFaultsActivity;
import com.ixbefen.maintenance.ReportFaultActivity;
import com.ixbefen.menus.SafetyHome;
import com.ixbefen.services.ATKSyncService;
import com.ixbefen.tasks.general.TaskMenuActivity;
import com.ixbefen.tasks.general.TaskReviewActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pl.droidsonroids.gif.GifImageView;

/**
 * All database managers below share the one database that dbm opens in onCreate, so dbm must be
 * initialized before any of them is built or used.
 */
public class GenericDashboard extends Activity {
    /**
     * Static, and set only in onCreate, so the static hasInternetAccess depends on some instance
     * of this activity having been created first.
     */
    private static ConnectivityManager cm;
    private final DataBaseManager dbm = new DataBaseManager();
    private WorkListDataBaseManager wdbm;
    private AlertDatabaseManager adbm;
    private UserDatabaseManager udbm;
    private SyncService syncService;
    private Button btnA, btnB, btnC, btnD, btnE, btnF, btnG, btnH, btnI;
    private TextView tvWarningBanner;
    /**
     * Sum of the user's own tasks and own faults, shown in the TASKS label; it stays at its last
     * value when the lookup throws.
     */
    private int OutStandingTaskCount = 0;
    /**
     * Loaded from the "TASK_TRACKER" user setting; it decides which header layout SetupDisplay
     * uses.
     */
    private boolean TaskTracker = false;
    // BACKGROUND SYNC UPDATES
    private TextView tvSyncDetails;
    /**
     * Made visible only while ATKSyncService is running, so the user can see a sync in progress.
     */
    private GifImageView imgExcavator;
    private BroadcastReceiver receiver = null;
    /**
     * Action the sync receiver listens for; ATK_Pro_MESSAGE is the extra key for the message text.
     */
    public static final String ATK_Pro_RESULT = "ATK.PRO.REQUEST_PROCESSED";
    public static final String ATK_Pro_MESSAGE = "ATK.PRO.COPA_MSG";
    /**
     * Ordered menu entries: the position in this list is the button they land on. CreateMenuItems
     * rebuilds the list and onResume edits its labels in place.
     */
    private List<MenuItem> lstMenuItems = new ArrayList<>();

    private NfcAdapter adapter;
    private PendingIntent pendingIntent;
    private IntentFilter[] writeTagFilters;
    private Tag mytag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_menu_dashboard);

        // setContext must come before initialize, and initialize must come before getTheDatabase
        // is handed to the three managers.
        dbm.setContext(getApplicationContext());
        dbm.initialize();
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        udbm = new UserDatabaseManager(dbm.getTheDatabase());
        adbm = new AlertDatabaseManager(dbm.getTheDatabase());
        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        tvWarningBanner = findViewById(R.id.tvWarningBanner);
        tvWarningBanner.setVisibility(View.GONE);
        syncService = new SyncService((getApplicationContext()));
        // Pruning runs before the counts below are read, so they exclude overdue tasks that were
        // just deleted.
        wdbm.deleteOverdueTasks();
        TaskTracker = udbm.getUserSetting("TASK_TRACKER");
        try {
            // Example: 3 own tasks plus 2 own faults gives 5, later shown as "TASKS (5)". On any
            // exception the count stays 0.
            OutStandingTaskCount = wdbm.getMyTaskCount() + adbm.Get_MyFaultsCount(dbm.getUser().getfullName());
        } catch (Exception e) {
        }
        // Must run after the counts and TaskTracker are loaded, because it builds labels and the
        // header from them.
        SetupDisplay();

        try {
            Intent intent = getIntent();
            String action = intent.getAction();
            // A launch with no action makes contains throw, and the catch skips the tag handling.
            // The substring also matches the platform's TAG, NDEF and TECH "DISCOVERED" actions,
            // which is broader than the exact check in onNewIntent.
            if (action.contains("DISCOVERED")) {
                mytag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
                readFromTag(intent);
                Toast.makeText(getApplicationContext(), "ATK User Tag Located", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
        }

        // NFC setup
        try {
            // getDefaultAdapter returns null on devices without NFC; the catch keeps that from
            // stopping onCreate.
            adapter = NfcAdapter.getDefaultAdapter(this);
            // The intent relaunches this same class with FLAG_ACTIVITY_SINGLE_TOP, which delivers
            // it to onNewIntent when this activity is on top instead of creating a new instance.
            // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions.
            pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_IMMUTABLE);
            IntentFilter tagDetected = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
            tagDetected.addCategory(Intent.CATEGORY_DEFAULT);
            writeTagFilters = new IntentFilter[]{tagDetected};
        } catch (Exception e) {
        }
        // Sync Broadcast Listener
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String result = intent.getStringExtra(ATK_Pro_MESSAGE);
                SetupSyncDisplay();
            }
        };
        HandleFireFoxSetup();
    }

    /**
     * On API 26 and above it creates a low-importance notification channel named from string
     * resources; creating an existing channel id again does not add a duplicate. It then shows
     * each launch extra as a toast, so a launch carrying extras pops one toast per key.
     */
    public void HandleFireFoxSetup() {
        try {
            // set up the notification channel on Android 8.0 or higher
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // create android channel
                String channelid = getString(R.string.default_notification_channel_id);
                String channelName = getString(R.string.default_notification_channel_name);
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(NotificationManager.class);
                // Create the channel with low importance
                mNotificationManager.createNotificationChannel(new NotificationChannel(channelid, channelName, NotificationManager.IMPORTANCE_LOW));
            }
            // Example: an extra with key "k" and value 7 shows the toast "k....7".
            if (getIntent().getExtras() != null) {
                for (String key : getIntent().getExtras().keySet()) {
                    Object value = getIntent().getExtras().get(key);
                    Toast.makeText(getApplicationContext(), key + "...." + value, Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            // Failures are shown to the user rather than thrown, so onCreate always completes.
            Toast.makeText(getApplicationContext(), "ERROR: " + e, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Rebuilds the menu list from scratch, in a fixed order, with each entry gated by a user
     * setting, and reads the counts once while building the labels. Example: if only Maintenance
     * and Asset Transfers are enabled and "Hide Faults" is on, the list is MY ASSETS, ASSET
     * TRANSFERS, SETTINGS, which fills buttons A to C.
     */
    public void CreateMenuItems() {
        try {
            MenuItem m;
            // The new list is assigned before any lookups, so if a later step throws, the list
            // keeps only the entries added so far and SETTINGS is missing.
            lstMenuItems = new ArrayList<>();
            // The fault label uses the size of the list that this call returns.
            int AlertCount = adbm.getMasterAllAlerts(-1,"").size();

            // This entry is opt-out, unlike the ones below: it shows unless the setting is true.
            if (udbm.getUserSetting("Hide Faults") == false) {
                m = new MenuItem();
                m.ITemHeading = "FAULTS (" + AlertCount + ")";
                m.ActionName = "Alerts";
                lstMenuItems.add(m);
            }
            if (udbm.getUserSetting("Farming Production")) {
                m = new MenuItem();
                m.ITemHeading = "FARMING PRODUCTION";
                m.ActionName = "FARM_PRODUCTION";
                lstMenuItems.add(m);
            }
            if (udbm.getUserSetting("Maintenance")) {
                m = new MenuItem();
                m.ITemHeading = "MY ASSETS";
                m.ActionName = "Maintenance";
                lstMenuItems.add(m);
            }
            if (udbm.getUserSetting("Refueling Menu")) {
                m = new MenuItem();
                m.ITemHeading = "+ FUEL RECORD";
                m.ActionName = "Refueling";
                lstMenuItems.add(m);
            }
            if (udbm.getUserSetting("Purchase Orders")) {
                m = new MenuItem();
                m.ITemHeading = "PURCHASE ORDERS";
                m.ActionName = "PurchaseOrder";
                lstMenuItems.add(m);
            }
            if (udbm.getUserSetting("Tasks")) {
                // The Tasks entry needs "Tasks" on and "CONTRACTOR_ORDERING" off.
                if (udbm.getUserSetting("CONTRACTOR_ORDERING") == false) {
                    m = new MenuItem();
                    m.ITemHeading = "TASKS (" + OutStandingTaskCount + ")";
                    m.ActionName = "Tasks";
                    lstMenuItems.add(m);
                }
            }
            if (udbm.getUserSetting("Task Reviews")) {
                m = new MenuItem();
                // The review count is read here at build time and refreshed again in onResume.
                m.ITemHeading = "REVIEW TASKS (" + wdbm.getTaskReviewQueueCount() + ")";
                m.ActionName = "TASKREVIEW";
                lstMenuItems.add(m);
            }
            if (udbm.getUserSetting("Asset Transfers")) {
                m = new MenuItem();
                m.ITemHeading = "ASSET TRANSFERS";
                m.ActionName = "ASSET TRANSFERS";
                lstMenuItems.add(m);
            }

            if (udbm.getUserSetting("Safety")) {
                m = new MenuItem();
                m.ITemHeading = "OSHA";
                m.ActionName = "Safety";
                lstMenuItems.add(m);
            }
            if (udbm.getUserSetting("Drilling")) {
                m = new MenuItem();
                m.ITemHeading = "DRILLING PRODUCTION";
                m.ActionName = "DRILLING";
                lstMenuItems.add(m);
            }
            if (udbm.getUserSetting("Switch Accounts")) {
                m = new MenuItem();
                m.ITemHeading = "SWITCH ACCOUNTS";
                m.ActionName = "LOGOUT";
                lstMenuItems.add(m);
            }
            if (udbm.getUserSetting("Nonconformance Reporting")) {
                m = new MenuItem();
                m.ITemHeading = "+ Non-CONFORMITY";
                m.ActionName = "Nonconformity";
                lstMenuItems.add(m);
            }

            // Settings
            m = new MenuItem();
            // SETTINGS is added without any condition and always last, so a successful build
            // yields at least one entry.
            m.ITemHeading = "SETTINGS";
            m.ActionName = "Settings";
            lstMenuItems.add(m);

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "CREATING MENU FAILED... PLEASE RESTART THE APPLICATION...", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so sync updates reach the screen only while
        // it is visible.
        LocalBroadcastManager.getInstance(this).registerReceiver((receiver), new IntentFilter(ATK_Pro_RESULT));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onStop();
    }

    /**
     * The inner catch falls back to "n/a" when the last-sync date can't be read. The outer catch
     * covers calls made before SetupDisplay has found the views, when tvSyncDetails or
     * imgExcavator is still null.
     */
    public void SetupSyncDisplay() {
        try {
            try {
                String LastSync = dbm.Get_LastSyncDate();
                tvSyncDetails.setText("Last Sync: " + LastSync);
            } catch (Exception e) {
                tvSyncDetails.setText("Last Sync: n/a");
            }

            if (isMyServiceRunning(ATKSyncService.class, this)) {
                imgExcavator.setVisibility(View.VISIBLE);
            } else {
                imgExcavator.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Compares the class name with each running service that ActivityManager reports; passing
     * Integer.MAX_VALUE puts no limit on how many are returned.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass, Activity a) {
        ActivityManager manager = (ActivityManager) a.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public void ManageAlertBar() {
        try {
            // The banner is shown only while the "ACCOUNT_OVERDUE" setting is true; any failure
            // leaves its visibility unchanged.
            if (udbm.getUserSetting("ACCOUNT_OVERDUE"))
                tvWarningBanner.setVisibility(View.VISIBLE);
            else
                tvWarningBanner.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    /**
     * Order matters here: the sync views are found before SetupSyncDisplay uses them, and
     * CreateMenuItems fills the list before SetButtons_Up labels the buttons from it. Any
     * exception aborts the rest of the setup and is shown as a toast.
     */
    public void SetupDisplay() {
        try {
            tvSyncDetails = findViewById(R.id.tvSyncDetails);
            imgExcavator = findViewById(R.id.imgExcavator);
            SetupSyncDisplay();

            final SwipeRefreshLayout pullToRefresh = findViewById(R.id.pullToRefresh);
            pullToRefresh.setOnRefreshListener(() -> {
                // start a manual sync unless one is already running
                pullToRefresh.setRefreshing(false);
                // A second sync is not started while ATKSyncService is already running.
                if (isMyServiceRunning(ATKSyncService.class, this) == false)
                    syncService.Manually_StartSync(this, "Manual Full Sync");
            });

            ManageAlertBar();
            TextView tvOutbox = findViewById(R.id.tvOutbox);
            TextView tvCompanyName = findViewById(R.id.tvCompanyName);
            // In tracker mode the header is taller (60) and shows the site line from the user's
            // email address. Otherwise the company line is removed and the header shrinks to 30.
            if (TaskTracker) {
                tvOutbox.setHeight(60);
                User myUser = dbm.getUser();
                tvCompanyName.setText("SITE: " + myUser.getemailAddress());
                tvOutbox.setText(myUser.getfullName());
            } else {
                tvCompanyName.setText("");
                tvCompanyName.setHeight(0);
                tvCompanyName.setVisibility(View.GONE);
                tvOutbox.setHeight(30);
                tvOutbox.setText(dbm.getUser().getfullName());
            }

            CreateMenuItems();

            btnA = findViewById(R.id.btnA);
            btnB = findViewById(R.id.btnB);
            btnC = findViewById(R.id.btnC);
            btnD = findViewById(R.id.btnD);
            btnE = findViewById(R.id.btnE);
            btnF = findViewById(R.id.btnF);
            btnG = findViewById(R.id.btnG);
            btnH = findViewById(R.id.btnH);
            btnI = findViewById(R.id.btnI);
            Button btnReportFault = findViewById(R.id.btnReportFault);

            // Labels are set after CreateMenuItems, so they match the list's size and order.
            SetButtons_Up();

            tvWarningBanner.setOnClickListener(view -> {});
            // Each lambda reads lstMenuItems at click time, not when it is set, so the list that
            // onResume relabels or CreateMenuItems rebuilds is what gets dispatched.
            btnA.setOnClickListener(view -> ListClickManagement(lstMenuItems.get(0).ActionName));
            btnB.setOnClickListener(view -> ListClickManagement(lstMenuItems.get(1).ActionName));
            btnC.setOnClickListener(view -> ListClickManagement(lstMenuItems.get(2).ActionName));
            btnD.setOnClickListener(view -> ListClickManagement(lstMenuItems.get(3).ActionName));
            btnE.setOnClickListener(view -> ListClickManagement(lstMenuItems.get(4).ActionName));
            btnF.setOnClickListener(view -> ListClickManagement(lstMenuItems.get(5).ActionName));
            btnG.setOnClickListener(view -> ListClickManagement(lstMenuItems.get(6).ActionName));
            btnH.setOnClickListener(view -> ListClickManagement(lstMenuItems.get(7).ActionName));
            btnI.setOnClickListener(view -> ListClickManagement(lstMenuItems.get(8).ActionName));


            btnReportFault.setOnClickListener(view -> {
                Intent intent;
                intent = new Intent(this, ReportFaultActivity.class);
                startActivity(intent);
            });
            // The hidden button is INVISIBLE rather than GONE, so it still holds its space in the
            // layout.
            if (udbm.getUserSetting("HIDE_FAULTS"))
                btnReportFault.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "ERRORS: " + e, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Has one branch per list size, from 9 or more down to 1. Buttons up to the size get labels,
     * and some later buttons get a visibility. Example: with size 4, A to D get labels and E to G
     * are set GONE. With more than 9 entries, those past the ninth get no button. With an empty
     * list no branch runs and the labels stay unchanged.
     */
    public void SetButtons_Up() {
        //Setting the Buttons to Labels
        if (lstMenuItems.size() >= 9) {
            btnA.setText(lstMenuItems.get(0).ITemHeading);
            btnB.setText(lstMenuItems.get(1).ITemHeading);
            btnC.setText(lstMenuItems.get(2).ITemHeading);
            btnD.setText(lstMenuItems.get(3).ITemHeading);
            btnE.setText(lstMenuItems.get(4).ITemHeading);
            btnF.setText(lstMenuItems.get(5).ITemHeading);
            btnF.setVisibility(View.VISIBLE);
            btnG.setText(lstMenuItems.get(6).ITemHeading);
            btnG.setVisibility(View.VISIBLE);
            btnH.setText(lstMenuItems.get(7).ITemHeading);
            btnH.setVisibility(View.VISIBLE);
            btnI.setText(lstMenuItems.get(8).ITemHeading);
            btnI.setVisibility(View.VISIBLE);
        } else if (lstMenuItems.size() == 8) {
            btnA.setText(lstMenuItems.get(0).ITemHeading);
            btnB.setText(lstMenuItems.get(1).ITemHeading);
            btnC.setText(lstMenuItems.get(2).ITemHeading);
            btnD.setText(lstMenuItems.get(3).ITemHeading);
            btnE.setText(lstMenuItems.get(4).ITemHeading);
            btnF.setText(lstMenuItems.get(5).ITemHeading);
            btnF.setVisibility(View.VISIBLE);
            btnG.setText(lstMenuItems.get(6).ITemHeading);
            btnG.setVisibility(View.VISIBLE);
            btnH.setText(lstMenuItems.get(7).ITemHeading);
            btnH.setVisibility(View.VISIBLE);
        } else if (lstMenuItems.size() == 7) {
            btnA.setText(lstMenuItems.get(0).ITemHeading);
            btnB.setText(lstMenuItems.get(1).ITemHeading);
            btnC.setText(lstMenuItems.get(2).ITemHeading);
            btnD.setText(lstMenuItems.get(3).ITemHeading);
            btnE.setText(lstMenuItems.get(4).ITemHeading);
            btnF.setText(lstMenuItems.get(5).ITemHeading);
            btnF.setVisibility(View.VISIBLE);
            btnG.setText(lstMenuItems.get(6).ITemHeading);
            btnG.setVisibility(View.VISIBLE);
        } else if (lstMenuItems.size() == 6) {
            btnA.setText(lstMenuItems.get(0).ITemHeading);
            btnB.setText(lstMenuItems.get(1).ITemHeading);
            btnC.setText(lstMenuItems.get(2).ITemHeading);
            btnD.setText(lstMenuItems.get(3).ITemHeading);
            btnE.setText(lstMenuItems.get(4).ITemHeading);
            btnF.setText(lstMenuItems.get(5).ITemHeading);
            btnF.setVisibility(View.VISIBLE);
            // btnG is set GONE in the size-6 branch and every branch below it; btnF is hidden from
            // size 5 down.
            btnG.setVisibility(View.GONE);
        } else if (lstMenuItems.size() == 5) {
            btnA.setText(lstMenuItems.get(0).ITemHeading);
            btnB.setText(lstMenuItems.get(1).ITemHeading);
            btnC.setText(lstMenuItems.get(2).ITemHeading);
            btnD.setText(lstMenuItems.get(3).ITemHeading);
            btnE.setText(lstMenuItems.get(4).ITemHeading);
            btnF.setVisibility(View.GONE);
            btnG.setVisibility(View.GONE);
        } else if (lstMenuItems.size() == 4) {
            btnA.setText(lstMenuItems.get(0).ITemHeading);
            btnB.setText(lstMenuItems.get(1).ITemHeading);
            btnC.setText(lstMenuItems.get(2).ITemHeading);
            btnD.setText(lstMenuItems.get(3).ITemHeading);
            btnE.setVisibility(View.GONE);
            btnF.setVisibility(View.GONE);
            btnG.setVisibility(View.GONE);
        } else if (lstMenuItems.size() == 3) {
            btnA.setText(lstMenuItems.get(0).ITemHeading);
            btnB.setText(lstMenuItems.get(1).ITemHeading);
            btnC.setText(lstMenuItems.get(2).ITemHeading);
            btnD.setVisibility(View.GONE);
            btnE.setVisibility(View.GONE);
            btnF.setVisibility(View.GONE);
            btnG.setVisibility(View.GONE);
        } else if (lstMenuItems.size() == 2) {
            btnA.setText(lstMenuItems.get(0).ITemHeading);
            btnB.setText(lstMenuItems.get(1).ITemHeading);
            btnC.setVisibility(View.GONE);
            btnD.setVisibility(View.GONE);
            btnE.setVisibility(View.GONE);
            btnF.setVisibility(View.GONE);
            btnG.setVisibility(View.GONE);
        } else if (lstMenuItems.size() == 1) {
            btnA.setText(lstMenuItems.get(0).ITemHeading);
            btnB.setVisibility(View.GONE);
            btnC.setVisibility(View.GONE);
            btnD.setVisibility(View.GONE);
            btnE.setVisibility(View.GONE);
            btnF.setVisibility(View.GONE);
            btnG.setVisibility(View.GONE);
        }
    }

    /**
     * Returns "NoConnectionFound" when there is no active network and "DataOffUnavailable" when
     * the network is not connected or not available. Otherwise it returns the network's subtype
     * name. cm must already be set by onCreate, or the call throws NullPointerException.
     */
    public static String hasInternetAccess() {
        String returnbsale = "";
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            returnbsale = "NoConnectionFound";
        } else {
            String name = activeNetwork.getSubtypeName();
            boolean isConnected = activeNetwork.isConnected();
            boolean isAvailable = activeNetwork.isAvailable();
            if (isConnected == false || isAvailable == false) {

                returnbsale = "DataOffUnavailable";
            } else {
                returnbsale = name;
            }
        }
        return returnbsale;
    }

    /**
     * Action names are matched case-insensitively, and a name with no match does nothing.
     */
    public void ListClickManagement(String ActionName) {
        if (ActionName.equalsIgnoreCase("Safety")) {
            Intent intent = new Intent(GenericDashboard.this, SafetyHome.class);
            startActivity(intent);
        }
        else if (ActionName.equalsIgnoreCase("Maintenance")) {
            Intent intent = new Intent(this, MachineListingActivity.class);
            startActivity(intent);
        } else if (ActionName.equalsIgnoreCase("Tasks")) {
            Intent intent = new Intent(this, TaskMenuActivity.class);
            startActivity(intent);
            // Only the Tasks branch finishes the dashboard, so going back from the task menu does
            // not return to this instance.
            finish();
        } else if (ActionName.equalsIgnoreCase("Settings")) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
        } else if (ActionName.equalsIgnoreCase("Help")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.youtube.com/channel/CHANNEL_ID_PLACEHOLDER"));
                intent.setPackage("com.google.android.youtube");
                startActivity(intent);
            } catch (Exception e) {
                // Starting a view intent pinned to a package that isn't installed throws
                // ActivityNotFoundException, which turns into this message.
                Toast.makeText(getApplicationContext(), "You need to install YouTube to watch tutorials!", Toast.LENGTH_LONG).show();
            }
        } else if (ActionName.equalsIgnoreCase("ASSET TRANSFERS")) {
            Intent intent = new Intent(this, AssetTferActivity.class);
            startActivity(intent);
        } else if (ActionName.equalsIgnoreCase("LOGOUT")) {
            SwitchAccountConfirmation();
        } else if (ActionName.equalsIgnoreCase("TASKREVIEW")) {
            Intent intent = new Intent(this, TaskReviewActivity.class);
            startActivity(intent);
        } else if (ActionName.equalsIgnoreCase("Alerts")) {
            Intent intent = new Intent(this, OpenFaultsActivity.class);
            startActivity(intent);
        } else if (ActionName.equalsIgnoreCase("MY_FLEET")) {
            Intent intent = new Intent(this, MachineListingActivity.class);
            startActivity(intent);
        } else if (ActionName.equalsIgnoreCase("FARM_PRODUCTION")) {
            Intent intent = new Intent(this, FarmDashboard.class);
            startActivity(intent);
        } else if (ActionName.equalsIgnoreCase("Refueling")) {
            Intent intent = new Intent(this, FuelFillsBarcodeAct.class);
            startActivity(intent);
        } else if (ActionName.equalsIgnoreCase("PurchaseOrder")) {
            Intent intent = new Intent(this, PurchaseOrderAct.class);
            startActivity(intent);
        } else if (ActionName.equalsIgnoreCase("Nonconformity")) {
            Intent intent = new Intent(this, NonConformity_Activity.class);
            startActivity(intent);
        } else if (ActionName.equalsIgnoreCase("DRILLING")) {
            Intent intent = new Intent(this, DrillingReportActivity.class);
            // The drilling report is opened with an empty "Description_LinkingId" extra.
            intent.putExtra("Description_LinkingId", "");
            startActivity(intent);
        }
    }

    /**
     * Asks for confirmation first. "Yes" starts ProfileActivity with the extra "SpecialCommand" =
     * "LOGOUT" as a new task and finishes the dashboard; "No" only closes the dialog. Any error
     * building the dialog is swallowed, so nothing happens.
     */
    public void SwitchAccountConfirmation() {
        try {
            // The dialog is built on a light, title-less platform theme through a
            // ContextThemeWrapper, so it does not depend on this activity's theme.
            ContextThemeWrapper ctw = new ContextThemeWrapper(this, android.R.style.Theme_Light_NoTitleBar);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
            alertDialogBuilder.setTitle("Are you Sure You Want to Switch Accounts?");
            alertDialogBuilder.setPositiveButton("Yes, Logout", (dialog, id) -> {
                dialog.dismiss();
                Intent sProf = new Intent(this, ProfileActivity.class);
                Bundle state = new Bundle();
                state.putString("SpecialCommand", "LOGOUT");
                sProf.putExtras(state);
                sProf.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(sProf);
                finish();
            });
            alertDialogBuilder.setNegativeButton("No, Cancel", (dialog, id) -> dialog.dismiss());
            alertDialogBuilder.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes this activity.
        finish();
    }

    /**
     * Despite its name, it returns only the date as zero-padded year-month-day, with no time part.
     * Locale.ENGLISH keeps the digits and formatting the same whatever the device language.
     */
    public String getTheCurrentDateTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date today = new Date();
        String s = df.format(today);
        return s;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        try {
            // Only the exact ACTION_TAG_DISCOVERED action is handled here; NDEF and TECH
            // discoveries are ignored on this path.
            if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
                mytag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
                readFromTag(intent);
                Toast.makeText(getApplicationContext(), "Tag Found", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Any failure while reading the tag is reduced to this toast.
            Toast.makeText(getApplicationContext(), "NFC ERROR", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Uses mytag, so the caller must set it from EXTRA_TAG first. Ndef.get returns null for tags
     * without NDEF, and the connect call then throws into the catch, which shows "Cannot Read From
     * Tag.". Only the first record of the first NDEF message is read, and its payload bytes are
     * decoded with the platform default charset.
     */
    private void readFromTag(Intent intent) {
        Ndef ndef = Ndef.get(mytag);
        try {
            Toast.makeText(getApplicationContext(), "TAG FOUND", Toast.LENGTH_LONG).show();
            ndef.connect();
            // NDEF messages come from the intent extras, not from the open connection.
            Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            if (rawMsgs != null) {
                NdefMessage[] msgs = new NdefMessage[rawMsgs.length];
                for (int i = 0; i < rawMsgs.length; i++) {
                    msgs[i] = (NdefMessage) rawMsgs[i];
                }
                byte[] payload = msgs[0].getRecords()[0].getPayload();
                String text = new String(payload);
                ndef.close();
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Cannot Read From Tag.", Toast.LENGTH_LONG).show();
        }
    }

    private void WriteModeOff() {
        try {
            // When adapter is null (no NFC hardware), the exception is swallowed, so this is safe
            // to call from onDestroy on any device.
            adapter.disableForegroundDispatch(this);
        } catch (Exception e) {
        }
    }

    /**
     * Refreshes the counts and relabels existing entries in place without rebuilding the list, so
     * turning a menu setting on or off takes effect only when CreateMenuItems runs again. The
     * review entry is found by its heading text, and the Tasks and Alerts entries by action name.
     * Example: a Tasks entry with 4 tasks and 1 fault becomes "TASKS (5)".
     */
    @Override
    public void onResume() {
        try {
            SetupSyncDisplay();
            try {
                OutStandingTaskCount = wdbm.getMyTaskCount() + adbm.Get_MyFaultsCount(dbm.getUser().getfullName());
            } catch (Exception e) {
            }
            for (int i = 0; i < lstMenuItems.size(); i++) {
                if (lstMenuItems.get(i).ITemHeading.contains("REVIEW TASKS")) {
                    lstMenuItems.get(i).ITemHeading = "REVIEW TASKS (" + wdbm.getTaskReviewQueueCount() + ")";
                }
                if (lstMenuItems.get(i).ActionName.equalsIgnoreCase("Tasks")) {
                    lstMenuItems.get(i).ITemHeading = "TASKS (" + OutStandingTaskCount + ")";
                }
                if (lstMenuItems.get(i).ActionName.equalsIgnoreCase("Alerts")) {
                    int OverDue = adbm.getMasterAllAlerts(-1, "").size();
                    lstMenuItems.get(i).ITemHeading = "FAULTS (" + OverDue + ")";
                }
            }
            SetButtons_Up();
        } catch (Exception e) {
        }
        // super.onResume runs after the refresh and also when the refresh throws, because the
        // catch only swallows the error.
        super.onResume();
    }

    @Override
    protected void onPause() {
        try {
            // A fresh adapter lookup is used here instead of the field; on devices without NFC it
            // is null and the catch swallows the result.
            NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
            nfcAdapter.disableForegroundDispatch(this);
        } catch (Exception e) {
        }
        // super.onPause still runs when NFC shutdown fails.
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Dispatch is turned off again before destruction, in addition to the same call in
        // onPause.
        WriteModeOff();
        super.onDestroy();
    }

    /**
     * One dashboard entry: ITemHeading is the button label, which onResume may rewrite, and
     * ActionName is the fixed key that ListClickManagement matches on.
     */
    private static class MenuItem {
        private String ITemHeading;
        private String ActionName;
    }
}
