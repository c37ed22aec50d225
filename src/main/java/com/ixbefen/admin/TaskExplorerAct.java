/*
 * Lets a user filter work-list tasks by site, template, user and date range, and open a task's
 * report as a PDF. onCreate opens the local database, reads the logged-in user and calls
 * SetupDisplay. SetupDisplay wires the date pickers and filter button and, when online, starts
 * run() on a worker thread to fill the spinners from local tables. The filter button copies
 * spinner positions and dates into shared fields and starts DownloadTasks, which asks the sync
 * service for matching tasks; Download_PDF starts DownloadTask_Class, which fetches a Base64
 * report over SOAP. Each background thread passes its result to the main thread through the shared
 * Handler, which also hides the progress bar and re-enables the controls.
 */
package com.ixbefen.admin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableRow;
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
import com.ixbefen.helpers.api.apimodels.TaskType;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.arrayadapters.worklist.TaskExplorerArrayAdapter;
import com.ixbefen.helpers.database.CompanyDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Implements Runnable so the activity itself is the body of the worker thread that loads the
 * spinner lists.
 */
public class TaskExplorerAct extends Activity implements Runnable
{
    //Spinners
    private Spinner spnSite, spnUser;
    private Spinner spnTemplates;

    //Textviews
    private TextView tvFrom_Value, tvTo_Value;
    private TextView tvNoRecords;

    //Buttons
    private Button btnFilter;

    //Table rows
    private TableRow trSites;

    //Swipe Refresh Layout
    private SwipeRefreshLayout pullToRefresh;

    //Progress Bar
    private ProgressBar pbCircular;

    //ListView
    private ListView lvTasks;

    //Data Base Manager
    private CompanyDatabaseManager companyDatabaseManager;
    private UserDatabaseManager userDatabaseManager;
    private WorkListDataBaseManager wdbm;
    /**
     * Initialized in onCreate; the three table managers share its database handle, and the
     * background threads read the stored user from it.
     */
    private final DataBaseManager dbm = new DataBaseManager();

    //SOAP Service
    private SOAPService soapService;

    //Sync Service
    SyncService syncService;

    //Data
    private List<Company> lstSites;
    private List<User> lstUsers;
    private List<ATKTask> lstTasks;
    /**
     * Display names kept in the same order as lstSites, lstTaskTypes and lstUsers, so a spinner
     * position also indexes the matching object list.
     */
    private List<String> lstSitesNeat, lstTaskTypesNeat, lstUsersNeat;
    private List<TaskType> lstTaskTypes;

    //User
    private int UserId, CompanyId;
    /**
     * Filter IDs sent to the task query; run() sets all three to -1, the ID of the -All- entries,
     * and the filter button overwrites them from the spinners. Download_PDF also overwrites
     * selectedTemplateID with the chosen task's template to pick the report.
     */
    private int selectedTemplateID;
    private int selectedUserID;
    private int selectedSiteID;

    /**
     * Date bounds passed to getATKTasks as yyyy-MM-dd 00:00:00.000, rebuilt from the two date
     * labels on each filter tap.
     */
    private String Selected_FromDate;
    private String Selected_ToDate;

    //Worker Thread
    private Thread WorkerThread = null;
    /**
     * Each running flag lets its thread's while loop run only once, because the thread clears the
     * flag at the end of its first pass.
     */
    private boolean ThreadsRunning = false;
    /**
     * Created with the activity on the main thread, so Runnables posted from the worker threads
     * run on the UI thread and may touch views.
     */
    private final Handler hand = new Handler();

    //Download Task Thread
    private Thread DownloadTaskThread = null;
    private boolean DownloadTaskRunning = false;

    //Download PDF
    private boolean DownloadTask_Running = false;
    private Thread DownloadTask_Thread = null;
    private int selectedATKTaskID;

    /**
     * Static so that the static hasInternetAccess can read it; it is set in onCreate, and until
     * then the check returns false.
     */
    private static ConnectivityManager cm;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView; the empty catch lets the activity
        // continue if the window rejects the feature.
        try {
            //Set the view with no title
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }catch (Exception e){}

        setContentView(R.layout.activity_task_explorer);

        //Instantiate The DataBase Manager
        dbm.setContext(this.getApplicationContext());
        // The database must be initialized before the table managers take its handle and before
        // getUser is read.
        dbm.initialize();

        companyDatabaseManager = new CompanyDatabaseManager(dbm.getTheDatabase());
        userDatabaseManager = new UserDatabaseManager(dbm.getTheDatabase());
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());

        //User propreties
        User theUser = dbm.getUser();
        CompanyId = theUser.getcompanyID();
        UserId = theUser.getuserID();

        //SOAP Service
        soapService = new SOAPService();

        //Internet access
        TaskExplorerAct.cm = (ConnectivityManager)getSystemService(Service.CONNECTIVITY_SERVICE);

        // SetupDisplay may start the worker thread, which reads the three table managers, so they
        // are created first. syncService is used only by DownloadTasks, which starts from a button
        // tap after onCreate returns.
        SetupDisplay();

        //Sync Service
        syncService = new SyncService(getApplicationContext());
    }

    /**
     * Looks up the views, sets the default dates, attaches the listeners and, when online, starts
     * the spinner-loading thread; any exception shows its text in a toast.
     */
    public void SetupDisplay()
    {
        try
        {
            //Table rows
            trSites = (TableRow) findViewById(R.id.trSites);

            //Spinners
            spnTemplates = (Spinner) findViewById(R.id.spnTemplates);
            spnSite = (Spinner) findViewById(R.id.spnSite);
            spnUser = (Spinner) findViewById(R.id.spnUser);

            //Textviews
            tvFrom_Value = (TextView) findViewById(R.id.tvFrom_Value);
            tvTo_Value = (TextView) findViewById(R.id.tvTo_Value);

            //Buttons
            btnFilter = (Button) findViewById(R.id.btnFilter);

            //Text views
            tvNoRecords = (TextView) findViewById(R.id.tvNoRecords);

            //Swipe Refresh Layout
            pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);

            //Progress Bar
            pbCircular = (ProgressBar) findViewById(R.id.pbCircular);

            //ListView
            lvTasks = (ListView) findViewById(R.id.lvTasks);

            //Dates
            String todayDate = Get_Current_Date();

            tvTo_Value.setText(todayDate);
            // The From label starts on the first day of the current month, taking the month and
            // year from today's dd-MM-yyyy string.
            tvFrom_Value.setText("01-"+todayDate.split("-")[1] + "-"+todayDate.split("-")[2]);

            Selected_FromDate = todayDate.split("-")[2] + "-"+todayDate.split("-")[1]+ "-"+todayDate.split("-")[0] + " 00:00:00.000";
            Selected_ToDate = todayDate.split("-")[2] + "-"+todayDate.split("-")[1]+ "-01" + " 00:00:00.000";

            //Swipe refresh listeners
            pullToRefresh.setOnRefreshListener(() -> {
                // Pulling down only stops the refresh animation; tasks reload only through the
                // filter button.
                pullToRefresh.setRefreshing(false);
            });

            //Date from Listener
            tvFrom_Value.setOnClickListener(v -> {
                try
                {
                    final View dialogView = View.inflate(this, R.layout.date_only_picker, null);
                    final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

                    dialogView.findViewById(R.id.date_time_set).setOnClickListener(v1 -> {
                        DatePicker dpDate = (DatePicker) dialogView.findViewById(R.id.date_picker);

                        // DatePicker months are zero-based, so 1 is added; single digits are then
                        // padded. For example, month index 2 gives "3" and then "03", keeping the
                        // dd-MM-yyyy layout that the filter button splits on.
                        String month = String.valueOf(dpDate.getMonth() + 1);
                        String day = String.valueOf(dpDate.getDayOfMonth());

                        if (month.length() == 1)
                            month = "0" + month;

                        if (day.length() == 1)
                            day = "0" + day;

                        tvFrom_Value.setText(day + "-" + month + "-" + dpDate.getYear());

                        alertDialog.dismiss();

                    });

                    alertDialog.setView(dialogView);
                    alertDialog.show();
                }catch (Exception e ){}
            });

            //Date to Listener
            tvTo_Value.setOnClickListener(v -> {
                try
                {
                    final View dialogView = View.inflate(this, R.layout.date_only_picker, null);
                    final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

                    // Same steps as the From picker, but the result goes to the To label.
                    dialogView.findViewById(R.id.date_time_set).setOnClickListener(v1 -> {
                        DatePicker dpDate = (DatePicker) dialogView.findViewById(R.id.date_picker);

                        String month = String.valueOf(dpDate.getMonth() + 1);
                        String day = String.valueOf(dpDate.getDayOfMonth());

                        if (month.length() == 1)
                            month = "0" + month;

                        if (day.length() == 1)
                            day = "0" + day;

                        tvTo_Value.setText(day + "-" + month + "-" + dpDate.getYear());

                        alertDialog.dismiss();

                    });

                    alertDialog.setView(dialogView);
                    alertDialog.show();
                }catch (Exception e ){}
            });

            //Filter Button
            btnFilter.setOnClickListener(v -> {
                // Index 0 of lstSites is the Whole Group entry carrying the user's own company ID;
                // with no child sites, the user's company is used. These lookups need the lists
                // that run() fills; before that, the null lists throw and the empty catch drops
                // the tap.
                try
                {
                    //User chosen properties
                    if(lstSites.size() > 0)
                        selectedSiteID = lstSites.get(spnSite.getSelectedItemPosition()).getcompanyID();
                    else
                        selectedSiteID = CompanyId;

                    // Positions map directly onto the object lists, so -All- at index 0 yields -1
                    // for template and user, and index 1 of the users is the logged-in user.
                    selectedTemplateID = lstTaskTypes.get(spnTemplates.getSelectedItemPosition()).gettaskTypeID();
                    selectedUserID = lstUsers.get(spnUser.getSelectedItemPosition()).getuserID();

                    // Each dd-MM-yyyy label is split on '-' and reassembled year first with a
                    // midnight time, giving yyyy-MM-dd 00:00:00.000.
                    Selected_FromDate = tvFrom_Value.getText().toString().split("-")[2] + "-"+tvFrom_Value.getText().toString().split("-")[1]+ "-"+tvFrom_Value.getText().toString().split("-")[0] + " 00:00:00.000";
                    Selected_ToDate = tvTo_Value.getText().toString().split("-")[2] + "-"+tvTo_Value.getText().toString().split("-")[1]+ "-"+tvTo_Value.getText().toString().split("-")[0] + " 00:00:00.000";

                    if (hasInternetAccess()) {
                        pullToRefresh.setRefreshing(false);
                        // The list and button stay disabled until DownloadTasks posts its result
                        // back, so a second query cannot start while one is running.
                        lvTasks.setEnabled(false);
                        btnFilter.setEnabled(false);
                        pbCircular.setVisibility(View.VISIBLE);

                        //Start download thread
                        DownloadTaskRunning = true;
                        DownloadTaskThread = new Thread(new DownloadTasks());
                        DownloadTaskThread.start();
                    } else
                        Toast.makeText(getApplicationContext(), "No Internet Access Found! Check Connectivity and Retry...", Toast.LENGTH_LONG).show();
                }catch (Exception e){}
            });

            /*** Load ***/
            if (hasInternetAccess())
            {
                // Spinner data loads only when online; offline, the spinners keep no adapters and
                // only the toast below is shown.
                pullToRefresh.setRefreshing(false);
                lvTasks.setEnabled(false);
                pbCircular.setVisibility(View.VISIBLE);

                //Start worker thread
                ThreadsRunning = true;
                WorkerThread = new Thread(this);
                WorkerThread.start();
            }
            else
                Toast.makeText(getApplicationContext(), "No Internet Access Found! Check Connectivity and Retry...", Toast.LENGTH_LONG).show();
        }
        catch (Exception e)
        {
            Toast.makeText(getApplicationContext(), "ERR: " + e, Toast.LENGTH_LONG).show();
            return;
        }
    }

    /**
     * Returns false when there is no active network, when that network is not both connected and
     * available, or when the check throws, as it does while cm is still null.
     */
    public static boolean hasInternetAccess()
    {
        boolean hasAccess = false;

        try
        {
            NetworkInfo activeNetwork = TaskExplorerAct.cm.getActiveNetworkInfo();
            if (activeNetwork == null)
                return false;

            hasAccess = activeNetwork.isConnected() && activeNetwork.isAvailable();
        }
        catch (Exception e){}
        return hasAccess;
    }

    public String Get_Current_Date()
    {
        // Only the date fields reach the dd-MM-yyyy pattern, so the time set below does not change
        // the returned text.
        DateFormat dateFormatISO = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

        Date date = new Date();

        date.setHours(00);
        date.setMinutes(00);
        date.setSeconds(01);

        return dateFormatISO.format(date);
    }

    /**
     * Takes a position in lstTasks, which DownloadTasks must have filled. It copies that task's ID
     * and template into shared fields, disables the list and button, and starts
     * DownloadTask_Class. A bad index throws before anything is disabled, and the catch leaves the
     * screen as it was.
     */
    public void Download_PDF(int chosenIndex)
    {
        try
        {
            selectedATKTaskID = lstTasks.get(chosenIndex).getatkTaskID();
            selectedTemplateID = lstTasks.get(chosenIndex).gettaskTypeID();

            pullToRefresh.setRefreshing(false);
            lvTasks.setEnabled(false);
            btnFilter.setEnabled(false);

            pbCircular.setVisibility(View.VISIBLE);

            //Start download thread
            DownloadTask_Running = true;
            DownloadTask_Thread = new Thread(new DownloadTask_Class());
            DownloadTask_Thread.start();
        }
        catch (Exception e){}
    }

    /**
     * Fetches one task report as Base64 text on a background thread, then decodes, saves and opens
     * it on the main thread.
     */
    class DownloadTask_Class implements Runnable
    {
        @Override
        public void run()
        {
            while (DownloadTask_Running )
            {
                //Get the user infos
                dbm.getUserId();
                // The company ID comes from the stored user at the time of the call, not from the
                // CompanyId field.
                int companyID = dbm.getUser().getcompanyID();

                String gpCompanyId = String.valueOf(companyID);

                String bookmark = String.valueOf(selectedATKTaskID);

                String  strPNKeys = "ATKTaskID";
                String  strPVals = bookmark;

                // The default report takes one parameter, the task ID; keys and values are
                // parallel comma-separated strings.
                String report = "WorklistReport";

                //Template 20 uses the mechanical shift report
                if(selectedTemplateID == 20)
                {
                   // For example, task 57 in company 3 sends keys WorkListId,CompanyID with values
                   // 57,3.
                   strPVals = bookmark+","+gpCompanyId;
                   report = "MechShiftReport";
                   strPNKeys = "WorkListId,CompanyID";
                }

                // This network call blocks, so it runs on this background thread; its result is
                // used only inside the posted Runnable.
                String q = soapService.DownloadSSRSReportBase64("PDF", report, strPNKeys, strPVals);

                hand.post(() -> {

                    try
                    {
                        // mkdir does nothing if the folder already exists; the random UUID name
                        // gives each download a new file, so earlier files are not overwritten.
                        File path =  new File(getFilesDir(), "external_files");
                        path.mkdir();

                        File file = new File(path.getPath(), UUID.randomUUID().toString() + ".pdf");
                        String x = q;

                        // A response that is not valid Base64 makes decode throw, which leads to
                        // the error toast instead of a viewer.
                        byte[] data = Base64.decode(x, Base64.DEFAULT);
                        OutputStream opt = new FileOutputStream(file);

                        opt.write(data);
                        opt.flush();
                        opt.close();

                        // The file is exposed as a content URI from the FileProvider authority,
                        // and the read-permission flag lets the app that handles the view intent
                        // open it.
                        Uri path2 = FileProvider.getUriForFile(getApplicationContext(), "com.garnotro.osha.fileprovider", file);
                        Intent browseStuff = new Intent(Intent.ACTION_VIEW);
                        browseStuff.setDataAndType(path2, MediaHelper.getFileTypeFromFileName(".pdf"));
                        browseStuff.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        browseStuff.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(browseStuff);
                    }
                    catch (Exception ex)
                    {
                        Toast.makeText(getApplicationContext(), "ERROR: " + ex, Toast.LENGTH_SHORT).show();
                    }

                    // Runs after both success and error, so the screen is unlocked after every
                    // download attempt that reaches this point.
                    pbCircular.setVisibility(View.INVISIBLE);
                    lvTasks.setEnabled(true);
                    btnFilter.setEnabled(true);
                });

                // Clearing the flag ends the while loop after this single pass, even though the
                // posted UI work may still be pending.
                DownloadTask_Running = false;
                DownloadTask_Thread = null;
            }
        }
    }

    /**
     * Runs the filtered task query once on a background thread and shows the result in the list.
     */
    class DownloadTasks implements Runnable
    {
        @Override
        public void run()
        {
            while (DownloadTaskRunning)
            {
                try
                {
                    // CompanyId is the user's own company, while selectedSiteID is a chosen child
                    // site or that same ID; a template or user of -1 comes from an -All- entry.
                    lstTasks = syncService.getATKTasks(String.valueOf(CompanyId),
                                                       String.valueOf(selectedSiteID),
                                                       String.valueOf(selectedTemplateID),
                                                       String.valueOf(selectedUserID) ,
                                                       Selected_FromDate,
                                                       Selected_ToDate,
                                                       "");
                }
                catch (Exception e)
                {
                    // A failed query is marked with null so the posted Runnable can tell it apart
                    // from an empty result.
                    lstTasks = null;
                }

                hand.post(() -> {

                    try
                    {
                        if(lstTasks != null)
                        {
                            // The adapter is built on lstTasks itself, which Download_PDF later
                            // indexes by list position.
                            TaskExplorerArrayAdapter taskExplorerArrayAdapter = new TaskExplorerArrayAdapter(TaskExplorerAct.this, lstTasks);
                            lvTasks.setAdapter(taskExplorerArrayAdapter);

                            //Check if there is at least 1 task to display
                            if (lstTasks.size() > 0)
                                tvNoRecords.setVisibility(View.INVISIBLE);
                            else
                                tvNoRecords.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            // After a failure, the list is cleared and the no-records label
                            // hidden, and the toast explains why the list is empty.
                            lvTasks.setAdapter(null);
                            tvNoRecords.setVisibility(View.INVISIBLE);
                            Toast.makeText(getApplicationContext(), "Could not load tasks! Check Connectivity and Retry...", Toast.LENGTH_LONG).show();
                        }
                    }catch (Exception e)
                    {
                        Toast.makeText(getApplicationContext(), "ERROR: " + e, Toast.LENGTH_SHORT).show();
                    }

                    pbCircular.setVisibility(View.INVISIBLE);
                    lvTasks.setEnabled(true);
                    btnFilter.setEnabled(true);
                });

                DownloadTaskRunning = false;
                DownloadTaskThread = null;
            }
        }
    }

    /**
     * Reads child companies, task types and device users from local tables, adds the extra
     * entries, resets the selected IDs and posts spinner adapters to the UI thread. On any
     * exception, only the list and progress bar are restored and the spinners keep no adapters.
     */
    @Override
    public void run()
    {
        while (ThreadsRunning)
        {
            try
            {
                //Get data and populate spinners
                lstSites = companyDatabaseManager.GetChildCompanies();

                // Whole Group is added only when child sites exist, so an empty list later hides
                // the site row and makes the filter button fall back to CompanyId.
                if(lstSites.size() > 0)
                {
                    Company comp = new Company();
                    comp.setname("Whole Group");
                    comp.setcompanyID(CompanyId);
                    lstSites.add(0,comp);
                }

                //Convert the list of type Company to a list of string to populate the spinner
                lstSitesNeat = new ArrayList<>();

                for (int i = 0; i < lstSites.size(); i++)
                {
                    lstSitesNeat.add(lstSites.get(i).getname());
                }

                lstTaskTypes = wdbm.getTaskTypesByCreatedCount("",false);

                // -All- with ID -1 goes first, so template spinner position 0 means no template
                // filter.
                TaskType tt = new TaskType();
                tt.setname("-All-");
                tt.settaskTypeID(-1);
                lstTaskTypes.add(0, tt);

                //Convert the list of task types to a string type list
                lstTaskTypesNeat = new ArrayList<>();

                for (int i = 0; i < lstTaskTypes.size(); i++)
                {
                    lstTaskTypesNeat.add(lstTaskTypes.get(i).getname());
                }

                lstUsers = userDatabaseManager.getAllUserDevices();

                //Add the logged in User to the user list
                User tmpUser=dbm.getUser();

                // The logged-in user is listed with angle brackets around the name; inserting
                // -All- at index 0 next moves that user to index 1.
                tmpUser.setfullName("< "+tmpUser.getfullName()+" >");
                tmpUser.setuserID(UserId);

                lstUsers.add(0,tmpUser);

                tmpUser = new User();
                tmpUser.setuserID(-1);
                tmpUser.setfullName("-All-");

                lstUsers.add(0,tmpUser);

                lstUsersNeat = new ArrayList<>();

                for (int i = 0; i < lstUsers.size(); i++)
                {
                    lstUsersNeat.add(lstUsers.get(i).getfullName());
                }

                // -1 matches the ID of the -All- entries placed at position 0.
                selectedSiteID = -1;
                selectedTemplateID = -1;
                selectedUserID = -1;

                //Update UI on main thread
                hand.post(() -> {
                    //Connect task type list to the spinner
                    ArrayAdapter<String> adp1 = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, lstTaskTypesNeat);
                    spnTemplates.setAdapter(adp1);

                    //Connect user type list to the spinner
                    ArrayAdapter<String> adp2 = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, lstUsersNeat);
                    spnUser.setAdapter(adp2);

                    //Check if the group has sites
                    if (lstSites.size() == 0)
                    {
                        //Hide the list of sites as the user's group has not children
                        trSites.setVisibility(View.GONE);
                    }
                    else
                    {
                        //Populate the spinner with the list of sites
                        ArrayAdapter<String> adp3 = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, lstSitesNeat);
                        // Sites are shown only when child sites exist; otherwise the row is
                        // hidden, and spnSite is not read because the filter button checks
                        // lstSites first.
                        spnSite.setAdapter(adp3);
                    }

                    //Hide the progress bar
                    lvTasks.setEnabled(true);
                    // btnFilter was not disabled for this load, so only the list and progress bar
                    // are restored.
                    pbCircular.setVisibility(View.INVISIBLE);
                });
            }
            catch (Exception e)
            {
                hand.post(() -> {
                    lvTasks.setEnabled(true);
                    pbCircular.setVisibility(View.INVISIBLE);
                });
            }

            // Clearing the flag ends the while loop after this single pass.
            ThreadsRunning = false;
            WorkerThread = null;
        }
    }
}
