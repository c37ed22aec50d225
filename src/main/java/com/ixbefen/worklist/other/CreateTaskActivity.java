/*
 * Lets the user pick a task template, an assignee and, when child companies exist, a site, then
 * creates a worklist either in the local database or through the web service. onCreate builds the
 * managers and calls SetupDisplay, which fills the site spinner, wires the listeners and starts a
 * worker thread in its Startup mode to load task types and users. Tapping a template runs
 * CreateTask_Logic, which decides between local and online creation and starts the worker again in
 * CreatingTask mode. The UI thread and worker share the flag and selection fields, and every
 * widget change from the worker is posted back through UIHandler.
 */
package com.ixbefen.worklist.other;

import android.app.Activity;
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnotro.osha.R;
import com.ixbefen.entities.admin.ChildCompany;
import com.ixbefen.models.admin.Error;
import com.ixbefen.entities.admin.User;
import com.ixbefen.entities.worklist.WorkList;
import com.ixbefen.entities.worklist.WorkListType;
import com.ixbefen.helpers.arrayadapters.worklist.TaskTemplateArrayAdapter;
import com.ixbefen.helpers.database.CompanyDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.helpers.managers.WebServiceManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The activity is its own Runnable, so each new Thread(this) runs run(), which chooses its work
 * from the Startup and CreatingTask flags set just before the thread starts.
 */
public class CreateTaskActivity extends Activity implements Runnable{

    //region Definitons

    //Helpers & Managers
    private DataBaseManager dbm = new DataBaseManager();
    /**
     * These managers all wrap the single database handle opened by dbm in onCreate; wsm talks to
     * the server named in the logged-in user's record.
     */
    private WorkListDataBaseManager wdbm;
    private UserDatabaseManager udbm;
    private CompanyDatabaseManager companydbm;
    private WebServiceManager wsm;

    //View Objects
    private ListView lvTaskTypes;
    /**
     * Shown while the worker runs and hidden again by the worker's final posted step.
     */
    private ProgressBar pbCircular;
    private Button btnCreate;
    private Button btnCancel;
    /**
     * Position 0 is always the logged-in user, inserted by run(); positions above 0 index lstUsers
     * directly.
     */
    private Spinner spnUsers;

    /**
     * The site spinner and its row are hidden when there are no child companies.
     */
    private Spinner spinnerSelectSite;
    private TableRow row_site;


    //Strings
    private String strAdditionalInfo;
    private String strSelectedUserId;
    /**
     * When non-empty, a Head Office entry is inserted at index 0, so a site spinner position is
     * also an index into this list.
     */
    private List<ChildCompany> lstChildren;

    /**
     * The "ALL" default is overwritten in CreateTask_Logic before any task is created.
     */
    private String  strSelectedCompanyId ="ALL";

    //Handlers, Threads and Runnables
    private Handler UIHandler = new Handler();
    /**
     * Keeps run()'s loop going; each pass clears it at its end, and onDestroy clears it too.
     */
    private boolean ThreadRunning = false;
    private Thread WorkerThread = null;
    /**
     * Set on the UI thread when creation starts and cleared through UIHandler after the worker's
     * pass, so template taps in between are ignored.
     */
    private boolean CreatingTask = false;
    /**
     * Selects the loading pass in run(); it is cleared after that pass.
     */
    private boolean Startup = false;
    /**
     * Static so the static hasInternetAccess can use it; it is only set in onCreate.
     */
    private static ConnectivityManager cm;
    /**
     * True when spinner position 0 (the logged-in user) is chosen, meaning the task is stored only
     * on this device.
     */
    private boolean addingTaskLocally = false;
    /**
     * Comes from the launching intent, or "NONE" when it cannot be read.
     */
    private String TaskTypeFilterText = "";

    //endregion

    //region List Objects
    private List<WorkListType> lstTaskTypes;
    /**
     * lstUsers and lstUsers_String are filled together, so the same index refers to the same user
     * in both.
     */
    private List<User> lstUsers;
    private List<String> lstUsers_String;
    /**
     * Written on the UI thread when a template is tapped and read by the worker thread during the
     * creation pass.
     */
    private WorkListType SeelctedTaskType;

    //endregion

    //region Android Lifecycle

    @Override protected void onCreate(Bundle savedInstanceState) {

        //Creata and setup the GUI and its various UI components
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_create_task);

        // Any failure while opening the database or building the screen shows a message and closes
        // the activity.
        try {

            //Setup te database AND managers
            dbm.setContext(getApplicationContext());
            dbm.initialize();
            udbm = new UserDatabaseManager(dbm.getTheDatabase());
            wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
            wsm = new WebServiceManager(dbm.getUser().getServerName());
            companydbm = new CompanyDatabaseManager(dbm.getTheDatabase());
            cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            try {
                // getExtras() returns null when no extras were passed, so the resulting exception
                // falls to the catch and the filter becomes "NONE".
                TaskTypeFilterText = getIntent().getExtras().getString("TaskTypeFilterText");
            } catch (Exception ex) {
                TaskTypeFilterText = "NONE";
            }

            //Setup the display.
            SetupDisplay();

        }catch (Exception ex){
            Toast.makeText(getApplicationContext(), "Failed to Setup Display...Please Reload...", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override public void onResume() {super.onResume();}

    //endregion

    //region Setup Display

    public void SetupDisplay()
    {
        try {

            //setup the global variables.
            pbCircular = (ProgressBar) findViewById(R.id.pbCircular);

            // Stays hidden until the loading thread is started further down this method.
            pbCircular.setVisibility(View.INVISIBLE);

            final SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
            pullToRefresh.setOnRefreshListener( new SwipeRefreshLayout.OnRefreshListener() {
                public void onRefresh() {
                    // The pull gesture only stops its own spinner; nothing is reloaded.
                    pullToRefresh.setRefreshing(false);
                }
            });



            lvTaskTypes = (ListView) findViewById(R.id.LVHomeMenu2);
            spnUsers = (Spinner) findViewById(R.id.spnUser);
            btnCreate = (Button) findViewById(R.id.btnCreate);
            btnCancel = (Button) findViewById(R.id.btnCancel);

            row_site = (TableRow) findViewById(R.id.row_site);
            spinnerSelectSite = (Spinner) findViewById(R.id.spnSite);


            lstChildren = companydbm.GetChildCompanies();

            // With no child companies the site row is hidden and CreateTask_Logic uses the user's
            // own company instead.
            if (lstChildren.size() == 0) {
                row_site.setVisibility(View.GONE);
            } else {
                //Add Head Office
                ChildCompany headOffice = new ChildCompany();
                headOffice.setName("Head Office");
                headOffice.setCompanyId(dbm.getUser().getCompanyId());
                // Inserting at 0 keeps names and companies aligned: with two child companies the
                // spinner shows three entries and position 0 maps to the user's company id.
                lstChildren.add(0, headOffice);

                List<String> list = new ArrayList<String>();
                for (int i = 0; i < lstChildren.size(); ++i) {
                    list.add(lstChildren.get(i).getName());
                }
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_dropdown_item, list);
                spinnerSelectSite.setAdapter(dataAdapter);
            }


            //Setup the click listener for the Create button
            btnCreate.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                }
            });

            //Setup the click listener for the cancel button
            btnCancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    finish();
                }
            });

            //Listener for click for a templat item
            lvTaskTypes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    // Ignores taps while a task is being created, so one selection cannot start
                    // two creation passes.
                    if (CreatingTask) return;

                    //the current worklisttype selected
                    SeelctedTaskType = lstTaskTypes.get(i);

                    //Try and create the task on the BackEnd...
                    CreateTask_Logic();
                }
            });


            //Launch the Threading Process
            Startup = true;
            // Startup plus ThreadRunning makes the worker's single pass load task types and users.
            ThreadRunning = true;
            pbCircular.setVisibility(View.VISIBLE);
            WorkerThread = new Thread(this);
            WorkerThread.start();

        }catch (Exception ex)
        {
            Toast.makeText(getApplicationContext(), "Failed to Setup Display...Please Reload...", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    //endregion

    //region Button Handlers

    public void CreateTask_Logic() {

        try
        {
            //Setup local vaiables with selected values
            if (spnUsers.getSelectedItemPosition()== 0) {
                // The logged-in user is always at position 0, so picking them creates the task
                // locally without any network check.
                strSelectedUserId = dbm.getUserId();
                addingTaskLocally = true;
            } else {
                addingTaskLocally = false;
                // Example: position 2 reads lstUsers.get(2); if the worker has not loaded lstUsers
                // yet, the exception reaches the catch below.
                strSelectedUserId = lstUsers.get(spnUsers.getSelectedItemPosition()).getuserid();
            }


            strAdditionalInfo = "";

            if(lstChildren.size() == 0)
            {
                //Head Office
                strSelectedCompanyId = dbm.getUser().getCompanyId();
            } else
            {
                // Spinner position maps straight into lstChildren because Head Office was inserted
                // at index 0.
                strSelectedCompanyId = lstChildren.get(spinnerSelectSite.getSelectedItemPosition()).getCompanyId();
            }


            //Launch The create task in both scenarios below
            if (!addingTaskLocally) {
                //ADD THE WORKLIST
                String networkSpeed = hasInternetAccess();
                // hasInternetAccess returns one of these two strings when offline; any other value
                // is treated as a working connection.
                if (networkSpeed.equalsIgnoreCase("NoConnectionFound") || networkSpeed.equalsIgnoreCase("DataOffUnavailable")) {

                    Toast.makeText(getApplicationContext(), "No Internet Found...Failed to Dispatch Inspection...", Toast.LENGTH_LONG).show();

                } else {
                    pbCircular.setVisibility(View.VISIBLE);
                    ThreadRunning = true;
                    // CreatingTask is set before the thread starts so run() takes the creation
                    // branch rather than skipping to clean-up.
                    CreatingTask = true;
                    WorkerThread = new Thread(this);
                    WorkerThread.start();
                }

            }
            else
            {
                //ADD THE WORKLIST
                pbCircular.setVisibility(View.VISIBLE);
                ThreadRunning = true;
                CreatingTask = true;
                WorkerThread = new Thread(this);
                WorkerThread.start();

            }
        }
        catch (Exception ex)
        {
            // Any exception here, such as users not yet loaded, is reported to the user as a
            // missing user selection.
            Toast.makeText(getApplicationContext(), "YOU NEED TO SELECT A USER TO CONTINUE!",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs on the worker thread, so the web call blocks only that thread and all UI feedback goes
     * through UIHandler.
     */
    public void CreateTask_Dispatch_Online(final WorkListType worktype, String UserId, final String AdditionalInfo) {
        try {

            //Generate a new worklist object
            final WorkList newWorkList = new WorkList();
            newWorkList.setAdditionalInfo(AdditionalInfo);
            newWorkList.setcompleted("False");
            newWorkList.setdescription(worktype.getname());
            newWorkList.setTaskname(worktype.getname());
            newWorkList.settasktypesId(worktype.getTaskTypesId());
            // The worklist id is a fresh random UUID generated on the device.
            newWorkList.setworklistId(java.util.UUID.randomUUID().toString());
            newWorkList.setuserID(UserId);
            newWorkList.setdueDate("null");
            newWorkList.setimageData("");
            newWorkList.setaudioData("");

            //Try add the work list...
            final String result = wsm.insertWorkList(newWorkList, strSelectedCompanyId,"false");

            UIHandler.post(new Runnable() {
                @Override public void run() {

                    try {
                        //Check if result is a valid uuid, if not display error message
                        java.util.UUID.fromString(result);

                        Toast.makeText(getApplicationContext(), "Task Created Successfully", Toast.LENGTH_LONG).show();
                        finish();
                    } catch (Exception ex) {
                        Toast.makeText(getApplicationContext(), "Exception - Creating Task Failed", Toast.LENGTH_LONG).show();
                        // Failures are written to the local error table through dbm.AddError with
                        // the current timestamp.
                        Error newError = new Error();
                        newError.setActivityOccuredOn("WorkListHome");
                        newError.setdateOccured(getTheCurrentDateTime());
                        newError.setErrorMessage(result);
                        newError.setErrorTitle("(Fatal Exception) Add Task Web Service/SQL SP");
                        newError.setErrorLogId(java.util.UUID.randomUUID().toString());
                        dbm.AddError(newError);
                    }
                }
            });



        }catch (Exception ex) {
            UIHandler.post(new Runnable() {
                @Override public void run() {
                    Toast.makeText(getApplicationContext(), "Exception - Create Task Failed", Toast.LENGTH_LONG).show();
                }
            });
            // This logging runs on the worker thread; only the toast is posted to the UI thread.
            Error newError = new Error();
            newError.setActivityOccuredOn("WorkListHome");
            newError.setdateOccured(getTheCurrentDateTime());
            newError.setErrorMessage(ex.toString());
            newError.setErrorTitle("(Fatal Exception) Add Job Method");
            newError.setErrorLogId(java.util.UUID.randomUUID().toString());
            dbm.AddError(newError);
        }
    }

    //endregion

    //region Extra Methods

    public String getTheCurrentDateTime() {
        // Builds "yyyy-MM-dd HH:mm:ss" text: the date part comes from dateFormat and the time part
        // from Calendar with manual zero padding, e.g. hour 9, minute 5, second 7 gives "09:05:07"
        // after the date and a space.
        String theDate = "";
        String theTime = "";
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH);
        Date date = new Date();
        // These setters do not affect the result, because the pattern formats only the date
        // fields.
        date.setHours(0);
        date.setMinutes(0);
        date.setSeconds(1);

        Calendar c = Calendar.getInstance();
        int seconds = c.get(Calendar.SECOND);
        int minutes = c.get(Calendar.MINUTE);
        int ihour = c.get(Calendar.HOUR_OF_DAY);

        // Each field below 10 gets a leading zero so every part is two digits.
        if (ihour < 10) {
            theTime = "0" + ihour;
        } else {
            theTime = "" + ihour;
        }
        if (minutes < 10) {
            theTime = theTime + ":" + "0" + minutes;
        } else {
            theTime = theTime + ":" + minutes;
        }
        if (seconds < 10) {
            theTime = theTime + ":" + "0" + seconds;
        } else {
            theTime = theTime + ":" + seconds;
        }
        theDate = dateFormat.format(date) + " " + theTime;
        return theDate;
    }

    /**
     * Reads the active network through the static cm, so it only works after onCreate has set cm.
     */
    public static String hasInternetAccess() {
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network gives "NoConnectionFound".
        if(activeNetwork==null)return "NoConnectionFound";
        String networkTechnology = activeNetwork.getSubtypeName();
        boolean isConnected = activeNetwork.isConnected();
        boolean isAvailable = activeNetwork.isAvailable();
        // When connected and available the network subtype name is returned; otherwise the result
        // is "DataOffUnavailable".
        if(isConnected && isAvailable)return networkTechnology;
        else return "DataOffUnavailable";
    }

    /**
     * Runs on the worker thread; on success it opens MyWorkList for the new worklist and closes
     * this screen.
     */
    public void CreateTask_LocalPhone(WorkListType worktype, String UserId, String AdditionalInfo) {
        try {

            //Generate a new worklist object
            String theId = java.util.UUID.randomUUID().toString();
            WorkList newWorkList = new WorkList();
            newWorkList.setAdditionalInfo(AdditionalInfo);
            newWorkList.setcompleted("False");
            newWorkList.setdescription(worktype.getname());
            newWorkList.setTaskname(worktype.getname());
            newWorkList.settasktypesId(worktype.getTaskTypesId());
            newWorkList.setworklistId(theId);
            newWorkList.setuserID(UserId);
            newWorkList.settaskTypeDescription(worktype.getTaskTypeAdditionalInfo());
            newWorkList.setworklistId(theId);
            newWorkList.setstartDate("null");
            newWorkList.setendDate("null");
            newWorkList.setdueDate("null");
            newWorkList.setimageData("");
            // The selected site's company id is stored in the audio data field of the local
            // record.
            newWorkList.setaudioData(strSelectedCompanyId);
            newWorkList.setLatitude("");
            newWorkList.setLongitude("");
            newWorkList.setTaskDescription("Mobile Task");

            // AddSingleWorkList returns "true" on success; any other string is shown as the
            // failure reason.
            String theRes = wdbm.AddSingleWorkList(newWorkList,true,true,UserId);

            if (theRes.equalsIgnoreCase("true")) {

                //You launch the internal task activity
                Intent intent = new Intent(CreateTaskActivity.this, MyWorkList.class);
                Bundle extras = new Bundle();
                // MyWorkList receives the new worklist id under the "workListId" key.
                extras.putString("workListId", theId);
                intent.putExtras(extras);
                startActivity(intent);

                finish();
            } else {
                final String theRes2 = theRes;
                UIHandler.post(new Runnable() {
                    @Override public void run() {
                        Toast.makeText(getApplicationContext(), "Exception - Create Task Failed - " + theRes2, Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
        catch (Exception ex) {
                UIHandler.post(new Runnable() {
                @Override public void run() {
                    Toast.makeText(getApplicationContext(), "Exception - Create Task Failed", Toast.LENGTH_LONG).show();
                }
            });
            Error newError = new Error();
            newError.setActivityOccuredOn("MyWorkList");
            newError.setdateOccured(getTheCurrentDateTime());
            newError.setErrorMessage(ex.toString());
            newError.setErrorTitle("(Fatal Exception) Ofline Job Creation");
            newError.setErrorLogId(java.util.UUID.randomUUID().toString());
            dbm.AddError(newError);
        }
    }

    //endregion

    public void run()
    {
        // The body runs once per thread start, because each pass ends by clearing ThreadRunning.
        while (ThreadRunning) {

            // Loading happens off the UI thread; only the adapter setup is posted back.
            if (Startup)
            {

                //Task Types List
                lstTaskTypes = wdbm.getTaskTypesByCreatedCount(TaskTypeFilterText);

                //Users List
                lstUsers = udbm.getAllUserDevices();
                User user = dbm.getUser();
                // The logged-in user's name is wrapped in angle brackets and placed at index 0,
                // which is what CreateTask_Logic relies on when it checks position 0.
                user.setfullName("< " + user.getFullname() + " >");
                lstUsers.add(0, user);

                //Populate Users into String array
                lstUsers_String = new ArrayList<>();
                for (int i = 0; i < lstUsers.size(); i++) {
                    lstUsers_String.add(lstUsers.get(i).getFullname());
                }

                // Adapters are created on the UI thread because widgets can only be changed there.
                UIHandler.post(new Runnable() {
                    @Override public void run() {
                        //Setup the task type list adapter and the user spinner adapter
                        TaskTemplateArrayAdapter adapter = new TaskTemplateArrayAdapter(CreateTaskActivity.this, lstTaskTypes);
                        lvTaskTypes.setAdapter(adapter);

                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(CreateTaskActivity.this,
                                android.R.layout.simple_spinner_dropdown_item, lstUsers_String);
                        spnUsers.setAdapter(dataAdapter);
                    }
                });

                // Cleared so that a later start of this thread does not reload the lists.
                Startup = false;

            }
            else if (CreatingTask
                    )
            {
                // CreatingTask is cleared on the UI thread once this pass has run, so another
                // template can then be tapped.
                if (addingTaskLocally) {
                    //Add Job Locally
                    CreateTask_LocalPhone(SeelctedTaskType, strSelectedUserId, "");
                }
                else
                {
                    //Dispatch task online
                    CreateTask_Dispatch_Online(SeelctedTaskType,strSelectedUserId,"");
                }
                UIHandler.post(new Runnable() {
                    @Override public void run() {
                        CreatingTask = false;
                    }
                });
            }

            //Clean Up & Finish Up Thread
            UIHandler.post(new Runnable() {
                @Override public void run() {
                    // Hides the progress indicator after either kind of pass.
                    pbCircular.setVisibility(View.INVISIBLE);
                }
            });
            // Clearing ThreadRunning ends the loop after this pass and dropping WorkerThread lets
            // the next action start a new thread.
            Startup = false;
            ThreadRunning = false;
            WorkerThread = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the loop from running again; a pass already in progress still completes.
        ThreadRunning = false;
    }

}
