/*
 * Lists machines from the local maintenance database, filtered by search text, by selected child
 * company and by a show-hidden checkbox, and lets users with the right setting change a machine's
 * status. SetupDisplay binds views and listeners, then calls executeFilter, which copies the
 * filter inputs into fields, disables the controls, shows the loading animation and starts a
 * thread on this activity's run(). run() first syncs machines from the server if pull-to-refresh
 * set goOnline, then reads the permission setting and machine list and posts back to the handler
 * to rebuild the list and site spinner and re-enable the controls. A status change goes from the
 * UpdateStatus dialog to updateMachineStatus, whose worker pushes it to the server and local
 * database and then calls executeFilter again.
 */
package com.ixbefen.maintenance;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnotro.osha.R;
import com.ixbefen.admin.CustomDialogClass;
import com.ixbefen.dashboards.WebDashboardActivity;
import com.ixbefen.helpers.SyncService;
import com.ixbefen.helpers.api.apimodels.Company;
import com.ixbefen.helpers.api.apimodels.Machine;
import com.ixbefen.helpers.arrayadapters.maintenance.MachineListingArrayAdapter;
import com.ixbefen.helpers.database.CompanyDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class MachineListingActivity extends Activity implements Runnable
{
    /**
     * Initialized in onCreate; the three managers built there all share its database.
     */
    private final DataBaseManager dbm = new DataBaseManager();

    private Button btnFilter;
    private EditText edFilterText;
    private ListView lvMachines;

    /**
     * Replaced on the fetch thread in run() and indexed by list position in the click handlers, so
     * positions match the adapter built from this same list.
     */
    private List<Machine> lstMachines;

    private MaintenanceDatabaseManager mdbm;
    private CompanyDatabaseManager companydbm;

    private UserDatabaseManager userDatabaseManager;

    /**
     * Created on the main thread, so runnables posted from worker threads update views there.
     */
    private final Handler handMessages = new Handler();
    private Thread threadFetchTraining = null;
    /**
     * Set true before each fetch thread starts and false at the end of its first pass, so run()'s
     * loop body runs once per start.
     */
    private Boolean ThreadsRunning = false;

    /**
     * Static so hasInternetAccess can reach it; onCreate must set it before that method is called.
     */
    private static ConnectivityManager cm;

    private Spinner spinnerSelectSite;
    /**
     * When not empty, holds an "ALL" entry with id -1 at index 0, so a spinner position is also an
     * index here.
     */
    private List<Company> lstChildren;

    private GifImageView excavatorGIF;

    private Thread threadUpdateStatus = null;
    AlertDialog dialogUpdateStatus;
    private Boolean updateStatusRunning = false;
    /**
     * machineID and status pass the chosen change from updateMachineStatus to the
     * UpdateMachineStatus worker.
     */
    private int machineID;
    private String status;
    /**
     * Read from the user setting on each fetch; a long press opens the status dialog only when
     * true.
     */
    private boolean canUpdateStatus = false;
    /**
     * Set by pull-to-refresh and cleared by run() after one pass, so only that fetch syncs from
     * the server.
     */
    private boolean goOnline = false;

    /**
     * -1 stands for the "ALL" entry, and is also used when there are no child companies.
     */
    private int companyID = -1;
    private String filterText = "";
    private boolean showHiddenAssets = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_maintenacealerts);
        // Needed by hasInternetAccess, which the pull-to-refresh listener calls.
        cm = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
        dbm.setContext(this.getApplicationContext());
        dbm.initialize();
        mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
        companydbm = new CompanyDatabaseManager(dbm.getTheDatabase());

        userDatabaseManager = new UserDatabaseManager(dbm.getTheDatabase());

        this.SetupDisplay();
    }

    @Override
    public void onResume() {
        // SetupDisplay runs here as well as in onCreate, so the first launch starts two fetches,
        // and every return to the screen re-binds the listeners and reloads the list.
        this.SetupDisplay();
        super.onResume();
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
    }

    /**
     * Finds the views, builds the site spinner, wires the click, long-click, refresh and checkbox
     * listeners, then starts the first fetch.
     */
    public void SetupDisplay()
    {
        try
        {
            lvMachines = (ListView)findViewById(R.id.LVHomeMenu2);

            edFilterText = (EditText)findViewById(R.id.editText1);
            btnFilter = (Button)findViewById(R.id.btnSearchButton);

            spinnerSelectSite = (Spinner)findViewById(R.id.spinnerSelectSite);

            excavatorGIF = (GifImageView)findViewById(R.id.excavatorGIF);
            // Stays hidden until executeFilter shows it; run() hides it again when the fetch
            // finishes.
            excavatorGIF.setVisibility(View.GONE);

            Button btnMainDashboard = (Button)findViewById(R.id.btnDashboard);
            btnMainDashboard.setOnClickListener(view -> startActivity(new Intent(MachineListingActivity.this, WebDashboardActivity.class)));

            lstChildren = companydbm.GetChildCompanies();

            // With no child companies the spinner is hidden, and executeFilter then uses company
            // id -1.
            if (lstChildren.size() == 0)
                spinnerSelectSite.setVisibility(View.GONE);
            else
            {
                Company c = new Company();
                c.setname("ALL");
                c.setcompanyID(-1);
                // Each label is the name plus the count from getAssetCount for that id, and "ALL"
                // is asked with -1; with children A and B the labels read "ALL (n)", "A (n)", "B
                // (n)", and a failed count shows 0.
                lstChildren.add(0, c);

                List<String> lstCompans = new ArrayList<>();
                for (int i=0; i<lstChildren.size(); i++)
                {
                    int count = 0;
                    try
                    {
                        count = mdbm.getAssetCount(lstChildren.get(i).getcompanyID());
                    }
                    catch (Exception e) {}

                    lstCompans.add(lstChildren.get(i).getname() + " (" + count + ")");
                }

                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, lstCompans);
                spinnerSelectSite.setAdapter(spinnerArrayAdapter);
            }

            btnFilter.setOnClickListener(view -> executeFilter());
            lvMachines.setOnItemClickListener((adapterView, view, i, l) -> {
                Intent newScreen = new Intent(MachineListingActivity.this, MachineDetailsActivity.class);
                Bundle b = new Bundle();
                // The details screen receives the machine id as a string extra named "MachineId".
                b.putString("MachineId", String.valueOf(lstMachines.get(i).getmachineID()));
                newScreen.putExtras(b);
                startActivity(newScreen);
            });
            lvMachines.setOnItemLongClickListener((adapterView, view, i, l) -> {
                if (canUpdateStatus)
                    UpdateStatus(i);
                // Returning true consumes the long press even when the dialog is not shown.
                return true;
            });

            final SwipeRefreshLayout pullToRefresh2 = findViewById(R.id.pullToRefresh);
            pullToRefresh2.setOnRefreshListener(() -> {

                // Hide swipe to refresh icon animation
                pullToRefresh2.setRefreshing(false);

                String connectionType = MachineListingActivity.hasInternetAccess();

                // These are the two failure strings hasInternetAccess returns; any other value
                // counts as online.
                if(connectionType.equalsIgnoreCase("NoConnectionFound") || connectionType.equalsIgnoreCase("DataOffUnavailable"))
                    Toast.makeText(getApplicationContext(), "Internet Access Not Found....Check [Mobile Data] is Enabled...", Toast.LENGTH_LONG).show();
                else
                {
                    // Clearing the filter makes the refresh show every machine; goOnline makes
                    // run() sync from the server before it reads locally.
                    edFilterText.setText("");
                    goOnline = true;
                    executeFilter();
                }
            });

            CheckBox cbHidden = (CheckBox)findViewById(R.id.rbshowhiddenMachines);
            cbHidden.setOnCheckedChangeListener((checkBox, isChecked) -> {
                showHiddenAssets = isChecked;
                executeFilter();
            });

            // Initial load with the current spinner, text and checkbox state.
            this.executeFilter();
        }
        catch(Exception ex){
            // Any exception during setup shows this toast, leaving whatever was bound before it in
            // place.
            Toast.makeText(getApplicationContext(), "Setting up Display Failed...Please Retry...", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads the UI on the main thread into fields so the worker thread never touches views, locks
     * the controls and starts a new fetch thread.
     */
    public void executeFilter()
    {
        // Because "ALL" sits at index 0, spinner position 0 gives -1, and position 2 gives the id
        // of the second child company.
        companyID = lstChildren.size() == 0 ? -1 : lstChildren.get(spinnerSelectSite.getSelectedItemPosition()).getcompanyID();
        filterText = edFilterText.getText().toString();

        excavatorGIF.setVisibility(View.VISIBLE);

        lvMachines.setEnabled(false);
        btnFilter.setEnabled(false);
        edFilterText.setEnabled(false);
        ThreadsRunning = true;
        threadFetchTraining = new Thread(this);
        threadFetchTraining.start();
    }

    /**
     * Builds a dialog with six buttons, each mapped to a status colour string that is passed to
     * updateMachineStatus for the machine at this list position.
     */
    public void UpdateStatus(int position)
    {
        ContextThemeWrapper ctw = new ContextThemeWrapper( MachineListingActivity.this, android.R.style.Theme_Light_NoTitleBar);
        AlertDialog.Builder adb = new AlertDialog.Builder(ctw);
        adb.setTitle("Update Asset Status");

        LinearLayout mainLayout = new LinearLayout(this.getApplicationContext());
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setPadding(20, 20, 20, 20);

        LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mainParams.setMargins(0, 10, 0, 10);

        Button greenButton = new Button(this.getApplicationContext());
        greenButton.setText("Up-to-Date");
        greenButton.setBackgroundResource(R.drawable.atkbutton_green);
        greenButton.setTextColor(getResources().getColor(R.color.white));
        greenButton.setLayoutParams(mainParams);

        Button purpleButton = new Button(this.getApplicationContext());
        purpleButton.setText("On Breakdown");
        purpleButton.setBackgroundResource(R.drawable.atkbutton_purple);
        purpleButton.setTextColor(getResources().getColor(R.color.white));
        purpleButton.setLayoutParams(mainParams);

        Button greyButton = new Button(this.getApplicationContext());
        greyButton.setText("Inactive");
        greyButton.setBackgroundResource(R.drawable.atkbutton_gray);
        greyButton.setTextColor(getResources().getColor(R.color.white));
        greyButton.setLayoutParams(mainParams);

        Button blueButton = new Button(this.getApplicationContext());
        blueButton.setText("Off Hire");
        blueButton.setBackgroundResource(R.drawable.atkbutton_wordblue);
        blueButton.setTextColor(getResources().getColor(R.color.white));
        blueButton.setLayoutParams(mainParams);

        Button blackButton = new Button(this.getApplicationContext());
        blackButton.setText("Long Term Breakdown");
        blackButton.setBackgroundResource(R.drawable.atkbutton_white);
        blackButton.setTextColor(getResources().getColor(R.color.black));
        blackButton.setLayoutParams(mainParams);

        Button pinkButton = new Button(this.getApplicationContext());
        pinkButton.setText("In Transit");
        pinkButton.setBackgroundResource(R.drawable.atkbutton_white);
        pinkButton.setTextColor(getResources().getColor(R.color.red));
        pinkButton.setLayoutParams(mainParams);

        Machine machine = lstMachines.get(position);
        // If the machine is already Purple or Blue, that button is disabled and greyed; any other
        // colour leaves all six buttons enabled.
        if (machine.getcolor().equalsIgnoreCase("Purple"))
        {
            purpleButton.setEnabled(false);
            purpleButton.setTextColor(getResources().getColor(R.color.gray));
        }
        if (machine.getcolor().equalsIgnoreCase("Blue"))
        {
            blueButton.setEnabled(false);
            blueButton.setTextColor(getResources().getColor(R.color.gray));
        }

        mainLayout.addView(greenButton);
        mainLayout.addView(purpleButton);
        mainLayout.addView(greyButton);
        mainLayout.addView(blueButton);
        mainLayout.addView(blackButton);
        mainLayout.addView(pinkButton);

        greenButton.setOnClickListener(view -> updateMachineStatus(machine.getmachineID(), "Green"));
        purpleButton.setOnClickListener(view -> updateMachineStatus(machine.getmachineID(), "Purple"));
        greyButton.setOnClickListener(view -> updateMachineStatus(machine.getmachineID(), "Grey"));
        blueButton.setOnClickListener(view -> updateMachineStatus(machine.getmachineID(), "Blue"));
        blackButton.setOnClickListener(view -> updateMachineStatus(machine.getmachineID(), "Black"));
        pinkButton.setOnClickListener(view -> updateMachineStatus(machine.getmachineID(), "Pink"));

        adb.setView(mainLayout);
        adb.setCancelable(true);
        adb.setNeutralButton("Cancel", (dialog, which) -> dialog.dismiss());
        // Kept so updateMachineStatus can dismiss the dialog after a choice.
        dialogUpdateStatus = adb.show();
    }
    /**
     * Closes the dialog, stores the choice for the worker, shows the busy state and starts the
     * UpdateMachineStatus thread.
     */
    public void updateMachineStatus(int machineID, String status)
    {
        dialogUpdateStatus.dismiss();

        this.machineID = machineID;
        this.status = status;

        excavatorGIF.setVisibility(View.VISIBLE);

        lvMachines.setEnabled(false);
        btnFilter.setEnabled(false);
        edFilterText.setEnabled(false);
        updateStatusRunning = true;
        threadUpdateStatus = new Thread(new UpdateMachineStatus());
        threadUpdateStatus.start();
    }

    /**
     * Sends the new status to the server, writes it locally, then posts executeFilter, whose fetch
     * redraws the list and re-enables the controls.
     */
    class UpdateMachineStatus implements Runnable
    {
        @Override
        public void run()
        {
            // The flag is cleared at the end of the body, so the loop runs once.
            while(updateStatusRunning)
            {
                SyncService sst = new SyncService(getApplicationContext());
                sst.updateMachineStatus(String.valueOf(machineID), status);
                mdbm.updateMachineStatus(machineID, status);
                handMessages.post(() -> executeFilter());

                updateStatusRunning = false;
                threadUpdateStatus = null;
            }
        }
    }

    /**
     * Returns "NoConnectionFound" when there is no active network, "DataOffUnavailable" when it is
     * not connected or not available, and otherwise the network's subtype name.
     */
    public static String hasInternetAccess()
    {
        NetworkInfo ni = cm.getActiveNetworkInfo();
        String connectionType = "";
        if (ni == null)
            connectionType = "NoConnectionFound";
        else
        {
            connectionType = ni.getSubtypeName();
            boolean isConnected = ni.isConnected();
            boolean isAvailable = ni.isAvailable();

            if(!isConnected || !isAvailable)
                connectionType = "DataOffUnavailable";
        }
        return connectionType;
    }

    /**
     * Fetch thread body: optional server sync, then local reads, then a posted UI rebuild.
     */
    @Override
    public void run()
    {
        while(ThreadsRunning)
        {
            try
            {
                if (goOnline)
                {
                    SyncService sst = new SyncService(getApplicationContext());
                    sst.getMachines(true);
                }
                // Refreshed on every fetch, so a changed permission takes effect after the next
                // reload.
                canUpdateStatus = userDatabaseManager.getUserSetting("Can-Update-Machine-Status");
                // Uses the values executeFilter captured, not the live views.
                lstMachines = mdbm.getMyAssets(filterText, companyID, showHiddenAssets);

                handMessages.post(() -> {
                    MachineListingArrayAdapter testTypeAdapter = new MachineListingArrayAdapter(MachineListingActivity.this, lstMachines);
                    lvMachines.setAdapter(testTypeAdapter);

                    // The spinner is rebuilt from the database the same way as in SetupDisplay, so
                    // its counts reflect any sync or status change.
                    lstChildren = companydbm.GetChildCompanies();

                    if (lstChildren.size() == 0)
                        spinnerSelectSite.setVisibility(View.GONE);
                    else
                    {
                        Company c = new Company();
                        c.setname("ALL");
                        c.setcompanyID(-1);
                        lstChildren.add(0, c);

                        List<String> lstCompans = new ArrayList<>();
                        for (int i=0; i<lstChildren.size(); i++)
                        {
                            int count = 0;
                            try
                            {
                                count = mdbm.getAssetCount(lstChildren.get(i).getcompanyID());
                            }
                            catch (Exception e) {}
                            lstCompans.add(lstChildren.get(i).getname() + " (" + count + ")");
                        }

                        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(MachineListingActivity.this, android.R.layout.simple_spinner_dropdown_item, lstCompans);
                        spinnerSelectSite.setAdapter(spinnerArrayAdapter);
                    }

                    // Clears the busy state set by executeFilter or updateMachineStatus.
                    excavatorGIF.setVisibility(View.GONE);

                    lvMachines.setEnabled(true);
                    btnFilter.setEnabled(true);
                    edFilterText.setEnabled(true);
                });
            }
            catch (final Exception ex1)
            {
                // The message is copied into a final local so the posted runnable can show it on
                // the main thread.
                final String error = ex1.toString();
                handMessages.post(() -> {
                    CustomDialogClass cdc = new CustomDialogClass(MachineListingActivity.this, "ERROR", error);
                    cdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    cdc.show();
                });
            }

            // Reset after success or failure, so the next plain filter does not sync again.
            goOnline = false;
            ThreadsRunning = false;
            threadFetchTraining = null;
        }
    }
}
