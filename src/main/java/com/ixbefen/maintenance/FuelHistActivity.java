/*
 * Shows one machine's fuel-fill history for a chosen date range and can open a PDF burn report for
 * it. onCreate reads the MachineId extra, prepares the database managers and calls SetupDisplay,
 * which wires the date pickers, filter button, graph icon and pull-to-refresh and then starts the
 * activity's own run() on a new thread. run() reads the machine's average burn rate and the fill
 * rows from the local database, downloads through SyncService when needed, then posts list and
 * control updates to the main-thread handler. DownloadTask_Class fetches a Base64 report, writes
 * it to a private file and opens it through a FileProvider URI. The selected-date fields,
 * GoOnline, AvgConsumption and the running flags are written on the UI thread and read by these
 * worker threads.
 */
package com.ixbefen.maintenance;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnotro.osha.R;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.SOAPService;
import com.ixbefen.helpers.SyncService;
import com.ixbefen.helpers.api.apimodels.FuelFill;
import com.ixbefen.helpers.api.apimodels.Machine;
import com.ixbefen.helpers.arrayadapters.maintenance.FuelHistArrayAdapter;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * The activity is itself the Runnable handed to new Thread by the filter button, pull-to-refresh
 * and the initial load, so each of those starts a fresh pass of run().
 */
public class FuelHistActivity extends Activity implements Runnable {
    /**
     * Usable only after onCreate calls setContext and initialize; mdbm is built on the database it
     * opens.
     */
    private final DataBaseManager dbm = new DataBaseManager();
    private ListView lvMachines;
    private ProgressBar pbCircular;
    private Button btnFilter;
    private TextView tvStartDate, tvEndDate, tvAverageBurnRate;
    private String strSelectedStartDate = "";
    private String strSelectedEndDate = "";
    /**
     * Static so that the static hasInternetAccess can reach it; it is set in onCreate, so that
     * method needs onCreate to have run first.
     */
    private static ConnectivityManager cm;
    /**
     * Set by pull-to-refresh or by an empty local result. Nothing in this class sets it back to
     * false, so once it is set, every later load in this activity downloads before rereading.
     */
    private boolean GoOnline = false;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it run
     * on the UI thread where the views may be changed.
     */
    private final Handler handler = new Handler();

    private List<FuelFill> lstFuelHistory;
    private int machineID;
    private MaintenanceDatabaseManager mdbm;

    private Thread threadFetchTraining = null;
    /**
     * Loop flag for run(); run() clears it at the end of its first pass, so each thread performs
     * exactly one load.
     */
    private Boolean ThreadsRunning = false;
    /**
     * The machine's average burn rate, shown in tvAverageBurnRate and passed to the list adapter;
     * it is 0 when the machine row is missing or its value does not parse as a number.
     */
    private double AvgConsumption = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_fuelhistory);
        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        dbm.setContext(getApplicationContext());
        dbm.initialize();
        mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());

        try {
            // A missing extra or a non-numeric value throws here, skipping SetupDisplay;
            // lvMachines then stays null, so onResume tries to build the display again.
            machineID = Integer.parseInt(getIntent().getExtras().getString("MachineId"));

            SetupDisplay();
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onResume() {
        try {
            // onCreate already calls SetupDisplay, so it is only repeated here if the display
            // was never built.
            if (lvMachines == null) {
                SetupDisplay();
            }
        } catch (Exception ignored) {

        }
        super.onResume();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Binds the views, defaults the range to the first of the current month through today,
     * attaches the listeners and starts the first load. Each call attaches fresh listeners and
     * starts another load thread.
     */
    public void SetupDisplay() {
        try {
            setTitle("");

            ImageView ivLineGraph = (ImageView) findViewById(R.id.ivLineGraph);
            lvMachines = (ListView) findViewById(R.id.LVHomeMenu2);
            btnFilter = (Button) findViewById(R.id.btnSearchButton);

            pbCircular = (ProgressBar) findViewById(R.id.pbCircular);
            pbCircular.setVisibility(ProgressBar.GONE);

            tvStartDate = (TextView) findViewById(R.id.tvStartDate);
            tvEndDate = (TextView) findViewById(R.id.tvEndDate);
            tvAverageBurnRate = (TextView) findViewById(R.id.tvAverageBurnRate);

            // The text views and the selected-date fields start out equal; afterwards the pickers
            // change only the text, and the fields are copied from it when the filter, refresh or
            // graph action runs.
            tvStartDate.setText(GetCurrentDate_FirstDay());
            tvEndDate.setText(GetCurrentDate());
            strSelectedEndDate = GetCurrentDate();
            strSelectedStartDate = GetCurrentDate_FirstDay();

            // Opens a date-only dialog; its set button writes the chosen day into tvStartDate and
            // closes the dialog, without reloading anything.
            tvStartDate.setOnClickListener(view -> {
                try {
                    @SuppressLint("InflateParams") View viewDialog = View.inflate(FuelHistActivity.this, R.layout.date_only_picker, null);
                    AlertDialog theDialog = new AlertDialog.Builder(FuelHistActivity.this).create();

                    viewDialog.findViewById(R.id.date_time_set).setOnClickListener(view1 -> {
                        DatePicker dp = (DatePicker) viewDialog.findViewById(R.id.date_picker);

                        // DatePicker months are zero-based, hence the +1. Single digits are padded
                        // so the text matches yyyy-MM-dd: month index 2 becomes "3" and then "03",
                        // and day 5 becomes "05".
                        String strMonth = String.valueOf(dp.getMonth() + 1);
                        String strDay = String.valueOf(dp.getDayOfMonth());

                        if (strMonth.length() == 1)
                            strMonth = "0" + strMonth;

                        if (strDay.length() == 1)
                            strDay = "0" + strDay;

                        tvStartDate.setText(dp.getYear() + "-" + strMonth + "-" + strDay);
                        theDialog.dismiss();
                    });

                    theDialog.setView(viewDialog);
                    theDialog.show();
                } catch (Exception ignored) {

                }
            });

            // Same dialog as the start-date picker, but it writes tvEndDate and shows any setup
            // error in a toast.
            tvEndDate.setOnClickListener(view -> {
                try {
                    @SuppressLint("InflateParams") View viewDialog = View.inflate(FuelHistActivity.this, R.layout.date_only_picker, null);
                    AlertDialog theDialog = new AlertDialog.Builder(FuelHistActivity.this).create();

                    viewDialog.findViewById(R.id.date_time_set).setOnClickListener(view1 -> {
                        DatePicker dp = (DatePicker) viewDialog.findViewById(R.id.date_picker);

                        String strMonth = String.valueOf(dp.getMonth() + 1);
                        String strDay = String.valueOf(dp.getDayOfMonth());

                        if (strMonth.length() == 1)
                            strMonth = "0" + strMonth;

                        if (strDay.length() == 1)
                            strDay = "0" + strDay;

                        tvEndDate.setText(dp.getYear() + "-" + strMonth + "-" + strDay);
                        theDialog.dismiss();
                    });

                    theDialog.setView(viewDialog);
                    theDialog.show();
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "ER:" + e, Toast.LENGTH_LONG).show();
                }
            });

            // Copies both dates from the text views and disables the list and button until run()
            // posts its restore block, which keeps a second load from being started by this button
            // meanwhile.
            btnFilter.setOnClickListener(v -> {
                try {
                    pbCircular.setVisibility(ProgressBar.VISIBLE);
                    strSelectedStartDate = tvStartDate.getText().toString();
                    strSelectedEndDate = tvEndDate.getText().toString();

                    lvMachines.setEnabled(false);
                    btnFilter.setEnabled(false);

                    ThreadsRunning = true;
                    threadFetchTraining = new Thread(FuelHistActivity.this);
                    threadFetchTraining.start();
                } catch (Exception ignored) {

                }
            });

            // Starts the report download on its own thread; the list and button stay enabled here,
            // and the posted block in DownloadTask_Class hides the spinner again.
            ivLineGraph.setOnClickListener(view -> {
                try {
                    pbCircular.setVisibility(ProgressBar.VISIBLE);
                    DownloadTask_Running = true;
                    pbCircular.setVisibility(ProgressBar.VISIBLE);
                    strSelectedStartDate = tvStartDate.getText().toString();
                    strSelectedEndDate = tvEndDate.getText().toString();

                    DownloadTask_Thread = new Thread(new DownloadTask_Class());
                    DownloadTask_Thread.start();
                } catch (Exception ignored) {

                }
            });

            lvMachines.setOnItemClickListener((parent, view, position, id) -> {

            });

            SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
            // Checks connectivity first: with no network it just stops the spinner; otherwise it
            // sets GoOnline so run() downloads even when local rows already exist.
            pullToRefresh.setOnRefreshListener(() -> {
                try {
                    String strType = hasInternetAccess();

                    if (strType.equalsIgnoreCase("NoConnectionFound") || strType.equalsIgnoreCase("DataOffUnavailable")) {
                        Toast.makeText(getApplicationContext(), "Internet Access Not Found....Check [Mobile Data] is Enabled...", Toast.LENGTH_LONG).show();
                        pullToRefresh.setRefreshing(false);
                    } else {
                        strSelectedStartDate = tvStartDate.getText().toString();
                        strSelectedEndDate = tvEndDate.getText().toString();
                        GoOnline = true;

                        lvMachines.setEnabled(false);
                        btnFilter.setEnabled(false);

                        ThreadsRunning = true;
                        threadFetchTraining = new Thread(FuelHistActivity.this);
                        threadFetchTraining.start();
                    }
                } catch (Exception ignored) {

                }
            });

            // The display then starts out busy until the first load posts its restore block.
            pbCircular.setVisibility(ProgressBar.VISIBLE);
            lvMachines.setEnabled(false);
            btnFilter.setEnabled(false);

            // Loading starts as soon as the display is built.
            ThreadsRunning = true;
            threadFetchTraining = new Thread(FuelHistActivity.this);
            threadFetchTraining.start();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Setting up Display Failed...Please Retry...", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns today's local date as yyyy-MM-dd; the time fields set below do not appear in that
     * pattern, so they do not change the result.
     */
    public String GetCurrentDate() {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date today = new Date();

        today.setHours(0);
        today.setMinutes(0);
        today.setSeconds(1);

        return df.format(today);
    }

    /**
     * Formats today the same way, then keeps the year and month parts split on '-' and puts "01"
     * as the day.
     */
    public String GetCurrentDate_FirstDay() {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date today = new Date();

        today.setHours(0);
        today.setMinutes(0);
        today.setSeconds(1);

        String strDate = df.format(today);
        return strDate.split("-")[0] + "-" + strDate.split("-")[1] + "-01";
    }

    /**
     * Returns the active network's subtype name when it is connected and available; otherwise
     * "NoConnectionFound" when there is no active network, or "DataOffUnavailable" when it is not
     * usable. The refresh listener tests only for those two strings.
     */
    public static String hasInternetAccess() {
        String status;

        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            status = "NoConnectionFound";
        } else {
            status = info.getSubtypeName();
            if (info.isConnected() && info.isAvailable()) {
            } else {
                status = "DataOffUnavailable";
            }
        }
        return status;
    }

    @Override
    public void run() {
        // One pass: average burn rate, local query, optional download and reread, then a posted UI
        // update.
        while (ThreadsRunning) {

            try {
                // If the user lookup throws, control goes to the outer catch, which still posts
                // the restore block so the spinner and controls are not left stuck.
                int getcompanyID = dbm.getUser().getcompanyID();

                try {
                    // get(0) throws on an empty result; the inner catch turns that, or an
                    // unparsable rate, into 0.
                    Machine mach = mdbm.getSpecificMachine(machineID).get(0);
                    AvgConsumption = Double.parseDouble(mach.getavgBurnRateData());

                } catch (Exception ex) {
                    AvgConsumption = 0;
                }

                // Dates are passed as yyyy-MM-dd strings taken from the pickers or the
                // GetCurrentDate helpers; the end date is refreshed from its text view by the
                // filter button and on pull-to-refresh.
                lstFuelHistory = dbm.GetFuelFillHistory(strSelectedStartDate, strSelectedEndDate, machineID);

                // A null or empty local result forces the online path for this pass.
                if (lstFuelHistory == null)
                    GoOnline = true;
                else if (lstFuelHistory.size() == 0)
                    GoOnline = true;

                if (GoOnline) {
                    SyncService ss = new SyncService(getApplicationContext());
                    // The download receives the company, the start date and the machine; the
                    // reread that follows applies both date bounds to the local rows.
                    ss.downloadFuelHistory(String.valueOf(getcompanyID), strSelectedStartDate, String.valueOf(machineID));

                    lstFuelHistory = dbm.GetFuelFillHistory(strSelectedStartDate, strSelectedEndDate, machineID);
                }

                // The lambda reads lstFuelHistory and AvgConsumption when it runs on the UI
                // thread, not when it is posted.
                handler.post((Runnable) () -> {
                    if (lstFuelHistory != null) {
                        FuelHistArrayAdapter theMenu = new FuelHistArrayAdapter(FuelHistActivity.this, lstFuelHistory, AvgConsumption);
                        lvMachines.setAdapter(theMenu);
                    }

                    tvAverageBurnRate.setText("Avg Burn Rate: " + AvgConsumption);
                    SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);

                    pullToRefresh.setRefreshing(false);
                    pbCircular.setVisibility(ProgressBar.GONE);

                    lvMachines.setEnabled(true);
                    btnFilter.setEnabled(true);
                });
            } catch (Exception ex) {
                ex.toString();

                // The error path posts the same restore block; lstFuelHistory may still hold the
                // list from an earlier pass, which is shown again.
                handler.post((Runnable) () -> {
                    if (lstFuelHistory != null) {
                        FuelHistArrayAdapter theMenu = new FuelHistArrayAdapter(FuelHistActivity.this, lstFuelHistory, AvgConsumption);
                        lvMachines.setAdapter(theMenu);
                    }

                    tvAverageBurnRate.setText("Avg Burn Rate: " + AvgConsumption);
                    SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);

                    pullToRefresh.setRefreshing(false);
                    pbCircular.setVisibility(ProgressBar.GONE);

                    lvMachines.setEnabled(true);
                    btnFilter.setEnabled(true);
                });
            }

            // Clearing the flag ends the while loop after this one pass.
            ThreadsRunning = false;
            threadFetchTraining = null;
        }
    }

    /**
     * Loop flag for DownloadTask_Class, set by the graph icon's listener and cleared after one
     * pass.
     */
    private boolean DownloadTask_Running = false;
    private Thread DownloadTask_Thread = null;

    /**
     * An inner class so it can read the selected dates, machineID, dbm and handler of the
     * activity.
     */
    class DownloadTask_Class implements Runnable {
        @Override
        public void run() {
            while (DownloadTask_Running) {

                dbm.getUserId();
                int getcompanyID = dbm.getUser().getcompanyID();

                SOAPService ss = new SOAPService();
                // The report's EndDate parameter receives the selected end date.
                String strPDFLoader = ss.DownloadSSRSReportBase64("PDF", "DieselBurnG_30Dy_Mach", "CompanyId,EndDate,MachineId", getcompanyID + "," + strSelectedEndDate + "," + machineID);

                handler.post((Runnable) () -> {
                    try {
                        // The report is written under the app's private files directory in
                        // external_files, with a random UUID name so each download gets its own
                        // file.
                        File dir = new File(getFilesDir(), "external_files");
                        dir.mkdir();
                        File file = new File(dir.getPath(), UUID.randomUUID() + ".pdf");

                        // Flag 0 is Base64.DEFAULT; text that does not decode throws
                        // IllegalArgumentException, which the catch below reports in a toast.
                        byte[] pdfAsBytes = Base64.decode(strPDFLoader, 0);
                        FileOutputStream os = new FileOutputStream(file);
                        os.write(pdfAsBytes);
                        os.flush();
                        os.close();

                        // A content URI with FLAG_GRANT_READ_URI_PERMISSION lets the viewer app
                        // read the private file; NEW_TASK and NO_HISTORY keep the viewer out of
                        // this activity's back stack.
                        Uri pdfPath = FileProvider.getUriForFile(getApplicationContext(), "com.garnotro.osha.fileprovider", file);
                        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                        pdfIntent.setDataAndType(pdfPath, MediaHelper.getFileTypeFromFileName(".pdf"));
                        pdfIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        pdfIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(pdfIntent);

                    } catch (Exception ex) {
                        Toast.makeText(getApplicationContext(), "ERROR: " + ex, Toast.LENGTH_SHORT).show();
                    }

                    // Runs whether or not the file was opened, so the controls are always
                    // restored.
                    pbCircular.setVisibility(ProgressBar.INVISIBLE);
                    lvMachines.setEnabled(true);
                    btnFilter.setEnabled(true);
                });

                // Clearing the flag ends the loop after a single download.
                DownloadTask_Running = false;
                DownloadTask_Thread = null;
            }
        }
    }
}
