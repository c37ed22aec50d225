/*
 * Shows the history of completed maintenance tasks for one asset over a date range, and opens a
 * tapped task's report as a PDF. Setup reads the asset and site lists through local database
 * managers, fills two spinners and two date labels, then runs the activity itself as a Runnable on
 * a worker thread. The filter button and pull-to-refresh start that same runnable again. The
 * worker reads history from the local work-list tables, downloads it through a sync service when
 * needed, and posts the result to the main thread through a shared Handler. A row tap starts a
 * second runnable that fetches the report over SOAP, saves it and hands it to a viewer, with the
 * list and filter controls disabled while either worker runs.
 */
package com.ixbefen.maintenance;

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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnotro.osha.R;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.SOAPService;
import com.ixbefen.helpers.SyncService;
import com.ixbefen.helpers.api.apimodels.ATKTask;
import com.ixbefen.helpers.api.apimodels.Company;
import com.ixbefen.helpers.api.apimodels.Machine;
import com.ixbefen.helpers.arrayadapters.worklist.WorklistHistoryArrayAdapter;
import com.ixbefen.helpers.database.CompanyDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import pl.droidsonroids.gif.GifImageView;

public class CompleteTaskHistoryActivity extends Activity implements Runnable {

    /**
     * The single database helper; initialize() in onCreate must run before the three managers
     * below are built, because each one wraps the database handle this helper exposes.
     */
    private final DataBaseManager dbm = new DataBaseManager(); //<-- DBM
    private MaintenanceDatabaseManager mdbm;
    private CompanyDatabaseManager companydbm;
    private WorkListDataBaseManager wdbm;

    private GifImageView imgExcavator;
    private ListView lvMachines;
    private Button btnFilter;
    private TextView tvStartDate;
    private TextView tvEndDate;
    private Spinner spinnerSelectSite;
    private Spinner spinnerAsset;

    /**
     * Dates in yyyy-MM-dd form that the worker thread reads. They are copied from the date labels
     * only when the filter button or pull-to-refresh fires, so picking a date alone does not
     * change them.
     */
    private String strSelectedStartDate = "";
    private String strSelectedEndDate = "";

    private List<Company> lstChildren;
    /**
     * lstMachines and lstMachineNames are parallel lists: asset spinner position i is the same
     * index into lstMachines, which is how a selection becomes a machine ID.
     */
    private List<Machine> lstMachines;
    private List<String> lstMachineNames;
    /**
     * Written by the worker thread and read on the main thread by the list adapter and the
     * row-click handler; row position i indexes this list.
     */
    private List<ATKTask> lstTaskHistory;

    /**
     * Task name from the intent. It filters both local and downloaded history, and when it equals
     * "Service Card" it moves the default start date four months back.
     */
    private String taskNameFilter = "";

    /**
     * GoOnline makes the worker download history before its second local read. Startup stays true
     * until the first fetch finishes, so the site spinner ignores selection events fired while the
     * screen is still filling.
     */
    private boolean GoOnline = false;
    private boolean Startup = true;
    /**
     * Machine to preselect from the intent, or -1 when the extra is missing or not a number.
     */
    private int machineID = -1;

    /**
     * Created on the main thread with the activity, so runnables posted here from either worker
     * run on the UI thread.
     */
    private final Handler handler = new Handler();
    private Thread threadFetchTraining = null;
    /**
     * Loop flag for run(). It is set true before each start and false at the end of the first
     * pass, so each fetch thread goes through the loop once.
     */
    private Boolean ThreadsRunning = false;
    private String strMachineId = "";

    /**
     * Static so that hasInternetAccess() can reach it; it is assigned in onCreate, which must
     * happen before that method is called.
     */
    private static ConnectivityManager cm;//<-- CONNECTIVITY MANAGER....

    /**
     * Uses the same single-pass pattern as ThreadsRunning, but for the report download.
     * Selected_WorklistId holds the task ID of the tapped row.
     */
    private boolean DownloadTask_Running = false;
    private Thread DownloadTask_Thread = null;
    private String Selected_WorklistId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_taskhistory);
        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        dbm.setContext(getApplicationContext());
        dbm.initialize();
        // All three managers share the one database handle from dbm, so they are built only after
        // initialize().
        mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
        companydbm = new CompanyDatabaseManager(dbm.getTheDatabase());
        wdbm = new WorkListDataBaseManager((dbm.getTheDatabase()));

        try {
            // A missing bundle makes getString throw, which leaves the defaults in place. A
            // non-numeric MachineId throws in parseInt after strMachineId is set but before
            // FilterName is read, so taskNameFilter stays empty and machineID stays -1.
            Bundle b = getIntent().getExtras();
            strMachineId = b.getString("MachineId");
            machineID = Integer.parseInt(strMachineId);
            taskNameFilter = b.getString("FilterName");
        }catch(Exception ex){

        }

        // Runs after taskNameFilter is read, because the default start date depends on it.
        SetupDisplay();
    }

    @Override
    public void onResume() {
        // SetupDisplay runs only in onCreate, so resuming keeps the chosen dates and does not
        // start another fetch thread.
        super.onResume();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Binds the views, fills the site and asset spinners, sets the default date range, wires every
     * listener, and finally starts the first history fetch. An exception before that start shows a
     * toast instead of fetching.
     */
    public void SetupDisplay(){
        try{
            this.setTitle("");

            imgExcavator = findViewById(R.id.imgExcavator);
            lvMachines = findViewById(R.id.LVHomeMenu2);
            btnFilter = findViewById(R.id.btnSearchButton);
            spinnerSelectSite = findViewById(R.id.spinnerSelectSite);
            TextView tvSites = findViewById(R.id.tvSites);
            spinnerAsset = findViewById(R.id.spinnerAsset);

            tvStartDate = findViewById(R.id.tvStartDate);
            tvEndDate = findViewById(R.id.tvEndDate);

            tvStartDate.setText(GetCurrentDate_FirstDay());
            tvEndDate.setText(GetCurrentDate());

            strSelectedEndDate = GetCurrentDate();
            strSelectedStartDate = GetCurrentDate_FirstDay();

            lstMachineNames = new ArrayList<>();
            // The initial asset list comes from getMachines() and is not filtered by site; the
            // site listener replaces it with getMyAssets once startup ends.
            lstMachines = mdbm.getMachines();

            lstChildren = companydbm.GetChildCompanies();
            // With no child companies the site picker is hidden. Otherwise a synthetic "ALL" entry
            // with company ID -1 is put at index 0, so spinner position i still indexes
            // lstChildren.
            if(lstChildren.size() == 0){
                spinnerSelectSite.setVisibility(View.GONE);
                tvSites.setVisibility(View.GONE);
            }else{

                Company companyAll = new Company();
                companyAll.setname("ALL");
                companyAll.setcompanyID(-1);
                lstChildren.add(0, companyAll);

                List<String> lstBranches = new ArrayList<>();
                for(int count = 0; count < lstChildren.size(); count++){
                    lstBranches.add(lstChildren.get(count).getname());
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, lstBranches);
                spinnerSelectSite.setAdapter(adapter);
            }

            spinnerSelectSite.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        // Setting the site adapter fires a selection callback. While Startup is
                        // true that callback is skipped, so the list from getMachines() stays in
                        // place until the first fetch completes.
                        if (Startup == false) {
                            int companyID = lstChildren.get(i).getcompanyID();

                            lstMachineNames = new ArrayList<>();
                            // Both parallel lists are replaced together so spinner positions keep
                            // matching lstMachines; choosing "ALL" passes company ID -1.
                            lstMachines = mdbm.getMyAssets("", companyID, true);

                            // Stays -1 when the preselected machine is not in the new list.
                            int SelectedAsset = -1;
                            for(int count = 0; count < lstMachines.size(); count++){
                                lstMachineNames.add(lstMachines.get(count).getname());

                                if (lstMachines.get(count).getmachineID() == machineID) {
                                    SelectedAsset = count;
                                }

                            }

                            ArrayAdapter<String> adapter = new ArrayAdapter<> (CompleteTaskHistoryActivity.this, android.R.layout.simple_spinner_dropdown_item, lstMachineNames);
                            spinnerAsset.setAdapter(adapter);

                            spinnerAsset.setSelection(SelectedAsset);
                        }
                    }catch(Exception ex){

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            for(int count = 0; count < lstMachines.size(); count++){
                lstMachineNames.add(lstMachines.get(count).getname());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, lstMachineNames);
            spinnerAsset.setAdapter(adapter);

            // Finds the spinner index of the machine from the intent. The last match wins, and -1
            // is left when nothing matches.
            int SelectedAsset = -1;
            for(int count = 0; count < lstMachines.size(); count++){
                if (lstMachines.get(count).getmachineID() == machineID) {
                    SelectedAsset = count;
                }
            }

            spinnerAsset.setSelection(SelectedAsset);

            // DatePicker months are zero-based, hence the +1. Single digits are zero-padded, so
            // month index 2 and day 5 become "03" and "05", keeping the yyyy-MM-dd form the
            // history queries receive.
            tvStartDate.setOnClickListener(v -> {
                try{
                    // custom dialog
                    final View ctlDatePicker = View.inflate(this, R.layout.date_only_picker, null);
                    AlertDialog dialog = new AlertDialog.Builder(this).create();
                    ctlDatePicker.findViewById(R.id.date_time_set).setOnClickListener(v2 -> {
                        DatePicker datePicker = ctlDatePicker.findViewById(R.id.date_picker);
                        String strMonth = String.valueOf(datePicker.getMonth() + 1);
                        String strDay = String.valueOf(datePicker.getDayOfMonth());

                        if(strMonth.length() == 1){
                            strMonth = "0" + strMonth;
                        }

                        if(strDay.length() == 1){
                            strDay = "0" + strDay;
                        }
                        tvStartDate.setText(datePicker.getYear() + "-" + strMonth + "-" + strDay);
                        dialog.dismiss();
                    });
                    dialog.setView(ctlDatePicker);
                    dialog.show();
                }catch (Exception ex){

                }
            });

            // Mirrors the start-date picker, but this one reports a failure to open as a toast.
            tvEndDate.setOnClickListener(v -> {
                try{
                    // custom dialog
                    final View ctlDatePicker = View.inflate(this, R.layout.date_only_picker, null);
                    AlertDialog dialog = new AlertDialog.Builder(this).create();
                    ctlDatePicker.findViewById(R.id.date_time_set).setOnClickListener(v2 -> {
                        DatePicker datePicker = ctlDatePicker.findViewById(R.id.date_picker);
                        String strMonth = String.valueOf(datePicker.getMonth() + 1);
                        String strDay = String.valueOf(datePicker.getDayOfMonth());

                        if(strMonth.length() == 1){
                            strMonth = "0" + strMonth;
                        }

                        if(strDay.length() == 1){
                            strDay = "0" + strDay;
                        }

                        tvEndDate.setText(datePicker.getYear() + "-" + strMonth + "-" + strDay);
                        dialog.dismiss();
                    });
                    dialog.setView(ctlDatePicker);
                    dialog.show();
                }catch(Exception ex){
                    Toast.makeText(getApplicationContext(), "ER:" + ex, Toast.LENGTH_LONG).show();
                }
            });

            // Copies the label dates into the fields the worker reads and takes the machine ID
            // from lstMachines at the spinner's position. With no assets or no selection that
            // lookup throws, and no fetch starts.
            btnFilter.setOnClickListener(view -> {
                try{
                    imgExcavator.setVisibility(View.VISIBLE);

                    strSelectedStartDate = tvStartDate.getText().toString();
                    strSelectedEndDate = tvEndDate.getText().toString();

                    strMachineId = "" + lstMachines.get(spinnerAsset.getSelectedItemPosition()).getmachineID();

                    // The list and button stay disabled until the worker's posted callback
                    // re-enables them, which keeps a second fetch from starting while one is
                    // running.
                    lvMachines.setEnabled(false);
                    btnFilter.setEnabled(false);

                    ThreadsRunning = true;
                    threadFetchTraining = new Thread(CompleteTaskHistoryActivity.this);
                    threadFetchTraining.start();
                }catch(Exception ex){

                }
            });

            // The task ID comes from lstTaskHistory at the tapped position, which matches the
            // adapter built from that list. All four controls stay disabled until the download
            // callback re-enables them.
            lvMachines.setOnItemClickListener((adapterView, view, i, l) -> {

                try {
                    lvMachines.setEnabled(false);
                    btnFilter.setEnabled(false);
                    spinnerAsset.setEnabled(false);
                    spinnerSelectSite.setEnabled(false);

                    imgExcavator.setVisibility(View.VISIBLE);

                    DownloadTask_Running = true;
                    Selected_WorklistId = lstTaskHistory.get(i).getatkTaskID() + "";
                    DownloadTask_Thread = new Thread(new DownloadTask_Class());
                    DownloadTask_Thread.start();
                }catch(Exception ex){

                }
            });

            SwipeRefreshLayout mSwipeRefreshLayout = findViewById(R.id.pullToRefresh);
            mSwipeRefreshLayout.setOnRefreshListener(() -> {
                try{
                    // hasInternetAccess returns one of two fixed failure strings or a network
                    // subtype name; only the two failure strings cancel the refresh.
                    String wifiStatus = hasInternetAccess();

                    if(wifiStatus.equalsIgnoreCase("NoConnectionFound") || wifiStatus.equalsIgnoreCase("DataOffUnavailable")){
                        Toast.makeText(getApplicationContext(), "Internet Access Not Found....Check [Mobile Data] is Enabled...", Toast.LENGTH_LONG).show();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }else{
                        strSelectedStartDate = tvStartDate.getText().toString();
                        strSelectedEndDate = tvEndDate.getText().toString();

                        strMachineId = "" + lstMachines.get(spinnerAsset.getSelectedItemPosition()).getmachineID();

                        // Forces a server download even when local history exists; a plain filter
                        // only downloads when the local result is null or empty.
                        GoOnline = true;

                        lvMachines.setEnabled(false);
                        btnFilter.setEnabled(false);

                        ThreadsRunning = true;
                        threadFetchTraining = new Thread(CompleteTaskHistoryActivity.this);
                        threadFetchTraining.start();
                    }
                }catch(Exception ex){

                }
            });

            //START THREADS....
            imgExcavator.setVisibility(View.VISIBLE);
            // The first fetch uses the default dates and the machine ID string taken from the
            // intent.
            lvMachines.setEnabled(false);
            btnFilter.setEnabled(false);

            ThreadsRunning = true;
            threadFetchTraining = new Thread(CompleteTaskHistoryActivity.this);
            threadFetchTraining.start();
        }catch(Exception ex){
            Toast.makeText(getApplicationContext(), "Setting up Display Failed...Please Retry...", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Today's date as yyyy-MM-dd in the device time zone. Only the date part reaches the output,
     * so the time fields set below do not change the result.
     */
    public String GetCurrentDate(){
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        java.util.Date Current= new java.util.Date();
        Current.setHours(0);
        Current.setMinutes(0);
        Current.setSeconds(1);
        return df.format(Current);
    }

    /**
     * Returns the first day of the current month, or, for the "Service Card" filter, the first day
     * four months earlier. For example, current month 3 gives 3 - 4 = -1, then 12 + -1 = 11 with
     * the year lowered by one. Current month 5 gives 01 in the same year.
     */
    public String GetCurrentDate_FirstDay(){
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        java.util.Date Current= new java.util.Date();
        Current.setHours(0);
        Current.setMinutes(0);
        Current.setSeconds(1);
        String currentDate = df.format(Current);
        int year = Integer.parseInt(currentDate.split("-")[0]);
        int month = Integer.parseInt(currentDate.split("-")[1]);

        if(taskNameFilter.equalsIgnoreCase("Service Card")){
            month = month - 4;
            if(month < 1){
                month = 12 + month;
                year = year - 1;
            }
        }

        String strMonth = String.valueOf(month);
        if(strMonth.length() == 1){
            strMonth = "0" + strMonth;
        }

        return "" + year + "-" + strMonth + "-01";
    }

    /**
     * Returns "NoConnectionFound" when there is no active network, and "DataOffUnavailable" when
     * the network is not connected or not available. Otherwise it returns the network's subtype
     * name.
     */
    public static String hasInternetAccess() {//<-- Has I NET ACCESS...

        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        String networkCallString = "";

        if (networkInfo == null) {
            networkCallString = "NoConnectionFound";
        } else {
            networkCallString = networkInfo.getSubtypeName();
            boolean isConnected = networkInfo.isConnected();
            boolean isAvailable = networkInfo.isAvailable();
            if (!isConnected || !isAvailable) {
                networkCallString = "DataOffUnavailable";
            }
        }

        return networkCallString;
    }

    /**
     * Runs once per started thread. It reads history from the local work-list tables, downloads it
     * when that read is null or empty or when GoOnline is already set, reads again, then posts the
     * list and the control resets to the main thread.
     */
    @Override
    public void run(){

        while(ThreadsRunning){
            try{

                // An exception here, as in any later step, jumps straight to the catch block.
                dbm.getUser().getcompanyID();

                lstTaskHistory = wdbm.getWorklistHistory(strSelectedStartDate, strSelectedEndDate, taskNameFilter, strMachineId);

                if(lstTaskHistory == null){
                    GoOnline = true;
                }else if(lstTaskHistory.size() == 0){
                    GoOnline = true;
                }

                if(GoOnline == true){
                    SyncService ss = new SyncService(getApplicationContext());
                    // The list shown comes from the second local read below, not from a return
                    // value of this call.
                    ss.downloadTaskHistory(strMachineId, taskNameFilter, strSelectedStartDate, strSelectedEndDate, taskNameFilter);
                }

                lstTaskHistory = wdbm.getWorklistHistory(strSelectedStartDate, strSelectedEndDate, taskNameFilter, strMachineId);

                // View changes must run on the main thread, so they are posted through handler.
                handler.post(() -> {

                    WorklistHistoryArrayAdapter wlaa = null;
                    wlaa = new WorklistHistoryArrayAdapter(CompleteTaskHistoryActivity.this, lstTaskHistory, false);
                    lvMachines.setAdapter(wlaa);

                    //Stop...refreshing...
                    SwipeRefreshLayout mSwipeRefreshLayout= findViewById(R.id.pullToRefresh);
                    mSwipeRefreshLayout.setRefreshing(false);

                    imgExcavator.setVisibility(View.GONE);
                    lvMachines.setEnabled(true);
                    btnFilter.setEnabled(true);

                    //Set Selected Index For Machines....
                    int SelectedMachineID = 0;
                    for(int count = 0; count < lstMachines.size(); count++){
                        if (("" + lstMachines.get(count).getmachineID()).equalsIgnoreCase(strMachineId)) {//machine...
                            SelectedMachineID = count;
                        }
                    }

                    spinnerAsset.setSelection(SelectedMachineID);

                    // Set only here, after a successful pass, so site changes are honoured from
                    // then on.
                    Startup = false;
                });
            }catch(Exception ex){
                // On failure the list is rebound with whatever lstTaskHistory held and the
                // controls are re-enabled. Startup is left as it was, so the site picker keeps
                // ignoring selections until a pass succeeds.
                handler.post(() -> {

                    WorklistHistoryArrayAdapter wlaa = null;
                    wlaa = new WorklistHistoryArrayAdapter(CompleteTaskHistoryActivity.this, lstTaskHistory, false);
                    lvMachines.setAdapter(wlaa);

                    //Stop...refreshing...
                    SwipeRefreshLayout mSwipeRefreshLayout= findViewById(R.id.pullToRefresh);
                    mSwipeRefreshLayout.setRefreshing(false);

                    imgExcavator.setVisibility(View.GONE);
                    lvMachines.setEnabled(true);
                    btnFilter.setEnabled(true);
                });
            }

            // Clearing ThreadsRunning ends the loop after this single pass.
            ThreadsRunning = false;
            threadFetchTraining = null;
        }
    }

    /**
     * Report download worker started by a row tap; it makes one pass per thread and reports back
     * through the shared handler.
     */
    class DownloadTask_Class implements Runnable {
        @Override
        public void run() {
            while (DownloadTask_Running) {

                // The selected task ID is sent three times, joined by commas, so ID 57 becomes
                // "57,57,57". The response is decoded as Base64 below.
                final String strResponse = new SOAPService().DownloadSSRSReportBase64("PDF", "WorklistReport", "ATKTaskID", Selected_WorklistId + "," + Selected_WorklistId + "," + Selected_WorklistId);

                handler.post(() -> {
                    try {
                        // Save a file: path for use with ACTION_VIEW intents
                        File internalStorageDir = new File(getFilesDir(), "external_files");
                        internalStorageDir.mkdir(); //<-- We need to create it...

                        String FileName = UUID.randomUUID().toString();
                        // A random UUID name gives each download its own file.
                        File file = new File(internalStorageDir.getPath(), FileName + ".pdf");

                        // Text that is not valid Base64 makes decode throw, which lands in the
                        // catch and shows a toast.
                        byte[] buffer = Base64.decode(strResponse, Base64.DEFAULT);
                        FileOutputStream fs = new FileOutputStream(file);

                        fs.write(buffer);
                        fs.flush();
                        fs.close();

                        // get a URI for the file.
                        Uri contentUri = FileProvider.getUriForFile(CompleteTaskHistoryActivity.this.getApplicationContext(), "com.garnotro.osha.fileprovider", file);
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setDataAndType(contentUri, MediaHelper.getFileTypeFromFileName(".pdf"));

                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // NO_HISTORY keeps the viewer out of the back stack once the user leaves
                        // it.
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        CompleteTaskHistoryActivity.this.startActivity(i);

                    }catch(Exception ex){
                        Toast.makeText(CompleteTaskHistoryActivity.this.getApplicationContext(), "ERROR: " + ex, Toast.LENGTH_SHORT).show();
                    }

                    // These resets sit outside the try, so they run whether or not the file
                    // opened.
                    imgExcavator.setVisibility(View.INVISIBLE);
                    lvMachines.setEnabled(true);
                    btnFilter.setEnabled(true);
                    spinnerAsset.setEnabled(true);
                    spinnerSelectSite.setEnabled(true);
                });

                // Ends the loop after one pass, as in run().
                DownloadTask_Running = false;
                DownloadTask_Thread = null;
            }

        }
    }
}
