/*
 * Shows the fault history of one machine over a date range, with site, asset and date filters. On
 * creation it opens the local database and reads the machine ID passed in the intent. It then
 * fills the spinners, wires the listeners and starts a first fetch. Each fetch runs this
 * activity's run() on a new thread: it reads faults from the local alert database, may download
 * them through SyncService first, and posts the list back to the main thread. The filter fields
 * are written on the main thread just before each thread starts and read by run(), and the list
 * and filter button stay disabled until the posted update re-enables them.
 */
package com.ixbefen.maintenance;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnotro.osha.R;
import com.ixbefen.helpers.SyncService;
import com.ixbefen.helpers.api.apimodels.Company;
import com.ixbefen.helpers.api.apimodels.Fault;
import com.ixbefen.helpers.api.apimodels.Machine;
import com.ixbefen.helpers.arrayadapters.safety.NewAlertsArrayAdapter;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.helpers.database.CompanyDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The activity is its own Runnable, so every fetch thread runs the same run() against the filter
 * fields that were last set on this instance.
 */
public class FaultHistoryActivity extends Activity implements Runnable{

    /**
     * This field is static because the static hasInternetAccess needs it; it is only assigned in
     * onCreate, so that method cannot work before an instance has been created.
     */
    private static ConnectivityManager cm;

    /**
     * All three managers wrap the one database that dbm opens in onCreate, so they can only be
     * used after dbm.initialize().
     */
    private MaintenanceDatabaseManager mdbm;
    private CompanyDatabaseManager companydbm;
    private AlertDatabaseManager adbm;
    private DataBaseManager dbm = new DataBaseManager();

    private ListView lvMachines;
    private Button btnFilter;
    /**
     * The worker thread writes this list in run(); the posted adapter and the row click listener
     * read it, and a row's position is used directly as an index into it.
     */
    private List<Fault> lstFaultHistory;
    /**
     * Kept index-aligned with lstMachineNames and the asset spinner, because all three are built
     * in the same loop; choosing a site replaces it.
     */
    private List<Machine> lstMachines;
    private List<String> lstMachineNames;
    /**
     * Each site spinner position indexes this list; when child companies exist, an "ALL" entry
     * with companyID -1 sits at index 0.
     */
    private List<Company> lstChildren;

    private Spinner spinnerAsset,spinnerSelectSite,spinnerCategory;
    private TextView tvStartDate,tvEndDate,tvCat,tvSites;
    private ProgressBar pbCircular;

    /**
     * Both dates are yyyy-MM-dd strings copied from the two date text views just before a fetch
     * thread starts.
     */
    private String strSelectedStartDate = "";
    private String strSelectedEndDate = "";

    /**
     * When true, run() downloads from the server before reading locally; pull to refresh sets it,
     * and so does an empty or null local result.
     */
    private boolean GoOnline = false;
    /**
     * Created during construction on the main thread, so runnables posted from the fetch thread
     * run on the UI thread.
     */
    private Handler handMessages = new Handler();
    private Thread threadFetchTraining = null;
    /**
     * Gates the loop in run(); run() sets it back to false after one pass.
     */
    private Boolean ThreadsRunning = false;

    /**
     * Matched against each machine's ID to preselect the asset; it becomes -1 when the intent
     * extra is not numeric.
     */
    private int machineID;
    private String strMachineId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_parthistory);

        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        dbm.setContext(getApplicationContext());
        dbm.initialize();
        mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
        companydbm = new CompanyDatabaseManager(dbm.getTheDatabase());
        adbm = new AlertDatabaseManager(dbm.getTheDatabase());

        try {
            // If the extras are missing, the outer catch swallows the failure; strMachineId then
            // stays "" and machineID keeps its default of 0.
            strMachineId = getIntent().getExtras().getString("MachineId");
            try {
                // For example, "42" gives 42, while "abc" falls to the catch and gives -1.
                machineID = Integer.parseInt(strMachineId);
            } catch (Exception e) {
                machineID = -1;
            }
        } catch (Exception e) {

        }

        // SetupDisplay also starts the first background fetch, so nothing else is needed here to
        // load the list.
        SetupDisplay();


    }

    @Override
    public void onResume() {
        try {
            // onCreate already calls SetupDisplay, so it is only repeated here if the machine
            // list was never loaded.
            if (lstMachines == null) {
                SetupDisplay();
            }
        } catch (Exception e) {
        }
        super.onResume();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void SetupDisplay() {
        try {
            this.setTitle("");
            lvMachines = (ListView) this.findViewById(R.id.LVHomeMenu2);
            btnFilter = (Button) this.findViewById(R.id.btnSearchButton);
            spinnerSelectSite = (Spinner)this.findViewById(R.id.spinnerSelectSite);
            pbCircular = (ProgressBar)this.findViewById(R.id.pbCircular);
            pbCircular.setVisibility(View.GONE);
            tvSites = (TextView)this.findViewById(R.id.tvSites);

            spinnerAsset = (Spinner)this.findViewById(R.id.spinnerAsset);
            spinnerCategory = (Spinner)this.findViewById(R.id.spinnerCategory);
            tvStartDate = (TextView)this.findViewById(R.id.tvStartDate);
            tvEndDate = (TextView)this.findViewById(R.id.tvEndDate);
            tvCat = (TextView)this.findViewById(R.id.tvCat);
            // The default range runs from the first day of the month three months back up to
            // today, and the same values seed the fields run() reads.
            tvStartDate.setText(GetCurrentDate_FirstDay());
            tvEndDate.setText(GetCurrentDate());
            strSelectedEndDate = GetCurrentDate();
            strSelectedStartDate = GetCurrentDate_FirstDay();

            tvCat.setVisibility(View.GONE);
            spinnerCategory.setVisibility(View.GONE);

            lstMachineNames = new ArrayList<String>();
            // This is the starting asset list; once the site spinner gets an adapter, its
            // selection listener replaces it with that site's assets.
            lstMachines = mdbm.getMachines();

            lstChildren = companydbm.GetChildCompanies();
            // With no child companies, the site row is hidden and no adapter is set, so the asset
            // list comes only from getMachines.
            if (lstChildren.size() == 0) {
                spinnerSelectSite.setVisibility(View.GONE);
                tvSites.setVisibility(View.GONE);
            } else {
                Company comp = new Company();
                comp.setname("ALL");
                comp.setcompanyID(-1);
                // Inserting at index 0 keeps spinner positions and lstChildren indices aligned,
                // with "ALL" first.
                lstChildren.add(0,comp);
                List<String> lstHeaders = new ArrayList<String>();
                for (int i = 0;i < lstChildren.size();i++) {
                    lstHeaders.add(lstChildren.get(i).getname());
                }
                ArrayAdapter<String> dataAdapt = new ArrayAdapter<String>(FaultHistoryActivity.this, android.R.layout.simple_spinner_dropdown_item, lstHeaders);
                spinnerSelectSite.setAdapter(dataAdapt);
            }

            spinnerSelectSite.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // The "ALL" entry passes companyID -1 to getMyAssets.
                        int companyID = lstChildren.get(position).getcompanyID();
                        lstMachineNames = new ArrayList<String>();
                        lstMachines = mdbm.getMyAssets("", companyID, true);
                        // This keeps the last index whose ID equals machineID, so the asset chosen
                        // earlier stays selected after the list is rebuilt.
                        int selectedPosition = -1;
                        for (int i = 0; i < lstMachines.size(); i++) {
                            lstMachineNames.add(lstMachines.get(i).getname());
                            if (lstMachines.get(i).getmachineID() == machineID) {
                                selectedPosition = i;
                            }
                        }
                        ArrayAdapter<String> assetsAdapter = new ArrayAdapter<String>(FaultHistoryActivity.this, android.R.layout.simple_spinner_dropdown_item, lstMachineNames);
                        spinnerAsset.setAdapter(assetsAdapter);
                        if (selectedPosition > -1) {
                            spinnerAsset.setSelection(selectedPosition);
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // This fills the list created above with the full machine list, in the same order as
            // lstMachines.
            for(int i=0;i<lstMachines.size();i++){
                lstMachineNames.add(lstMachines.get(i).getname());
            }
            ArrayAdapter<String> assetsAdapter = new ArrayAdapter<String>(FaultHistoryActivity.this, android.R.layout.simple_spinner_dropdown_item, lstMachineNames);
            spinnerAsset.setAdapter(assetsAdapter);

            // Changing a date only updates the text view; the new value is used only when the
            // filter button or pull to refresh copies the text into the fields.
            tvStartDate.setOnClickListener((v) -> {
                try {
                    View pickerView = View.inflate(FaultHistoryActivity.this, R.layout.date_only_picker, null);
                    final AlertDialog dateDialog = new AlertDialog.Builder(FaultHistoryActivity.this).create();

                    pickerView.findViewById(R.id.date_time_set).setOnClickListener((dv) -> {
                        DatePicker datePicker = (DatePicker) pickerView.findViewById(R.id.date_picker);
                        // DatePicker months are zero-based, hence the +1. Zero-padding makes month
                        // 3, day 7 print as "-03-07", matching the yyyy-MM-dd format of the
                        // defaults.
                        int intMonth = datePicker.getMonth() + 1;
                        int intDay = datePicker.getDayOfMonth();
                        String strMonth = String.valueOf(intMonth);
                        String strDay = String.valueOf(intDay);
                        if (strMonth.length() == 1) {
                            strMonth = "0" + strMonth;
                        }
                        if (strDay.length() == 1) {
                            strDay = "0" + strDay;
                        }
                        tvStartDate.setText(datePicker.getYear() + "-" + strMonth + "-" + strDay);
                        dateDialog.dismiss();
                    });

                    dateDialog.setView(pickerView);
                    dateDialog.show();
                } catch (Exception e) {
                }
            });

            // This works the same way as the start date picker, but it writes to tvEndDate and
            // shows a toast if building the dialog fails.
            tvEndDate.setOnClickListener((v) -> {
                try {
                    View pickerView = View.inflate(FaultHistoryActivity.this, R.layout.date_only_picker, null);
                    final AlertDialog dateDialog = new AlertDialog.Builder(FaultHistoryActivity.this).create();

                    pickerView.findViewById(R.id.date_time_set).setOnClickListener((dv) -> {
                        DatePicker datePicker = (DatePicker) pickerView.findViewById(R.id.date_picker);
                        int intMonth = datePicker.getMonth() + 1;
                        int intDay = datePicker.getDayOfMonth();
                        String strMonth = String.valueOf(intMonth);
                        String strDay = String.valueOf(intDay);
                        if (strMonth.length() == 1) {
                            strMonth = "0" + strMonth;
                        }
                        if (strDay.length() == 1) {
                            strDay = "0" + strDay;
                        }
                        tvEndDate.setText(datePicker.getYear() + "-" + strMonth + "-" + strDay);
                        dateDialog.dismiss();
                    });

                    dateDialog.setView(pickerView);
                    dateDialog.show();
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(),"ER:" + e,Toast.LENGTH_LONG).show();
                }
            });

            // Filtering leaves GoOnline unchanged, so the fetch reads local data first unless
            // something earlier set it to true.
            btnFilter.setOnClickListener((v) -> {
                try {
                    pbCircular.setVisibility(View.VISIBLE);
                    strSelectedStartDate = tvStartDate.getText().toString();
                    strSelectedEndDate = tvEndDate.getText().toString();
                    // The spinner position is used as an index into lstMachines, which holds only
                    // because both were built from the same list.
                    strMachineId = String.valueOf(lstMachines.get(spinnerAsset.getSelectedItemPosition()).getmachineID());
                    machineID = lstMachines.get(spinnerAsset.getSelectedItemPosition()).getmachineID();

                    // These controls are re-enabled only by the runnable that run() posts, on both
                    // its success and failure paths.
                    lvMachines.setEnabled(false);
                    btnFilter.setEnabled(false);
                    ThreadsRunning = true;
                    threadFetchTraining = new Thread(this);
                    threadFetchTraining.start();

                } catch (Exception e) {

                }
            });

            // This preselects the machine passed in the intent; when no ID matches,
            // machineposition stays -1.
            int machineposition = -1;
            for(int i=0;i<lstMachines.size();i++){
                if(lstMachines.get(i).getmachineID() == machineID) machineposition = i;
            }
            spinnerAsset.setSelection(machineposition);

            lvMachines.setOnItemClickListener((parent, view, position, id) -> {
                try {

                    Intent intent = new Intent(FaultHistoryActivity.this, ClosedFaultActivity.class);

                    Bundle bundle = new Bundle();
                    // The position indexes lstFaultHistory, the same list the current adapter was
                    // built from, and the fault ID is sent as the "AlertId" extra.
                    bundle.putString("AlertId", String.valueOf(lstFaultHistory.get(position).getfaultID()));
                    bundle.putString("FromActivityName", "MasterAlertsDisplayActivity");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } catch (Exception e) {

                }

            });

            // Pull to refresh differs from the filter button only in the connectivity check and in
            // forcing GoOnline to true, so the server is queried first.
            SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
            pullToRefresh.setOnRefreshListener(() -> {
                try {
                    String strNetworkConnectionType = hasInternetAccess();
                    // A refresh without a usable connection only shows a toast and stops the
                    // spinner.
                    if (strNetworkConnectionType.equalsIgnoreCase("NoConnectionFound") || strNetworkConnectionType.equalsIgnoreCase("DataOffUnavailable")) {
                        Toast.makeText(getApplicationContext(), "Internet Access Not Found....Check [Mobile Data] is Enabled...", Toast.LENGTH_LONG).show();
                        pullToRefresh.setRefreshing(false);
                    } else {
                        strSelectedStartDate = tvStartDate.getText().toString();
                        strSelectedEndDate = tvEndDate.getText().toString();
                        strMachineId = "" + lstMachines.get(spinnerAsset.getSelectedItemPosition()).getmachineID();
                        machineID = lstMachines.get(spinnerAsset.getSelectedItemPosition()).getmachineID();
                        GoOnline = true;
                        lvMachines.setEnabled(false);
                        btnFilter.setEnabled(false);
                        ThreadsRunning = true;
                        threadFetchTraining = new Thread(this);
                        threadFetchTraining.start();
                    }
                } catch (Exception e) {

                }
            });
            // The first fetch uses the default dates and the machineID from the intent;
            // strMachineId is still the raw extra at this point.
            pbCircular.setVisibility(View.VISIBLE);
            lvMachines.setEnabled(false);
            btnFilter.setEnabled(false);
            ThreadsRunning = true;
            threadFetchTraining = new Thread(this);
            threadFetchTraining.start();

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Setting up Display Failed...Please Retry...",Toast.LENGTH_LONG).show();
        }
    }

    public String GetCurrentDate() {
        // The time fields are set, but the pattern has no time part, so the result is simply
        // today's date as yyyy-MM-dd.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = new Date();
        date.setHours(0);
        date.setMinutes(0);
        date.setSeconds(1);
        return  dateFormat.format(date);
    }

    // First day of the month three months before the current one
    public String GetCurrentDate_FirstDay() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = new Date();
        date.setHours(0);
        date.setMinutes(0);
        date.setSeconds(1);
        String strDt = dateFormat.format(date);
        // The year and month are parsed back from the formatted string, and the day is then forced
        // to "01".
        int intYear = Integer.parseInt(strDt.split("-")[0]);
        int intMonth = Integer.parseInt(strDt.split("-")[1]);
        // Month 5 becomes 2 in the same year. Month 1 becomes -2, then 10 of the previous year.
        intMonth = intMonth - 3;
        if (intMonth < 1) {
            intMonth = 12 + intMonth;
            intYear = intYear - 1;
        }
        String strMonth = String.valueOf(intMonth);
        if (strMonth.length() == 1) {
            // The zero-padding keeps a two-digit month, so month 2 yields "02".
            strMonth = "0" + intMonth;
        }
        return intYear + "-" + strMonth + "-" + "01";
    }

    /**
     * Returns the network subtype name when the active network is connected and available.
     * Otherwise it returns "NoConnectionFound" (no active network) or "DataOffUnavailable";
     * callers test only these two strings.
     */
    public static String hasInternetAccess() {
        String strCode = "";
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo == null) {
            strCode = "NoConnectionFound";
        } else {
            String strNetworkType = networkInfo.getSubtypeName();
            boolean isConnected = networkInfo.isConnected();
            boolean isAvailable = networkInfo.isAvailable();
            if (isConnected == true && isAvailable == true) {
                strCode = strNetworkType;
            } else {
                strCode = "DataOffUnavailable";
            }
        }
        return strCode;
    }


    @Override
    public void run() {
        // Because ThreadsRunning is cleared at the end of the body, each thread makes exactly one
        // pass.
        while (ThreadsRunning == true) {
            try {
                // The local database is read first; an empty or null result switches GoOnline on
                // for the download step.
                lstFaultHistory = adbm.getFaultHistoryByMachine(strSelectedStartDate,strSelectedEndDate,machineID);

                if (lstFaultHistory == null) {
                    GoOnline = true;
                } else if (lstFaultHistory.size() == 0) {
                    GoOnline = true;
                }
                if (GoOnline == true) {
                    SyncService syncService = new SyncService(getApplicationContext());
                    // The download uses the string ID and the same date range, and local storage
                    // is read again right after it.
                    syncService.downloadFaultHistory(strMachineId, strSelectedStartDate, strSelectedEndDate);
                }
                // This second read runs whether or not a download happened, so the displayed list
                // always comes from local storage.
                lstFaultHistory = adbm.getFaultHistoryByMachine(strSelectedStartDate,strSelectedEndDate,machineID);


                // Adapter and view changes must run on the UI thread, so they go through the
                // handler instead of running on this worker thread.
                handMessages.post(() -> {
                    NewAlertsArrayAdapter arrayAdapter = new NewAlertsArrayAdapter(FaultHistoryActivity.this, lstFaultHistory);
                    lvMachines.setAdapter(arrayAdapter);
                    SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
                    pullToRefresh.setRefreshing(false);
                    pbCircular.setVisibility(View.GONE);
                    lvMachines.setEnabled(true);
                    btnFilter.setEnabled(true);
                });
            } catch (Exception e) {
                // On any exception, the same UI reset is posted with whatever lstFaultHistory
                // holds, so the refresh spinner, progress bar and disabled controls are always
                // restored.
                handMessages.post(() -> {
                    NewAlertsArrayAdapter arrayAdapter = new NewAlertsArrayAdapter(FaultHistoryActivity.this, lstFaultHistory);
                    lvMachines.setAdapter(arrayAdapter);
                    SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
                    pullToRefresh.setRefreshing(false);
                    pbCircular.setVisibility(View.GONE);
                    lvMachines.setEnabled(true);
                    btnFilter.setEnabled(true);
                });
            }
            // Clearing the flag ends the loop, and dropping the reference lets the next filter or
            // refresh start a fresh thread.
            ThreadsRunning = false;
            threadFetchTraining = null;
        }
    }
}
