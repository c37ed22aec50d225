/*
 * Shows the signed-in user's incomplete worklist tasks, or the faults assigned to them as job
 * cards, in one list, and hands a chosen task on to the matching workflow screen. onCreate opens
 * the local database managers and sets up the display. If the launching intent carries a
 * workListId that matches a stored worklist row, that task starts at once instead of waiting for a
 * tap. Starting a task runs the activity's own run method on a background thread, which asks
 * TaskHelper for the next step and then, through a main-thread Handler, navigates, shows a sync
 * dialog, opens the job card screen or refreshes the list. Fields such as atkTask, atkTaskID, the
 * filter option and the selected company id carry state between UI callbacks and these threads, so
 * they are set before each thread starts.
 */
package com.ixbefen.tasks.general;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnotro.osha.R;
import com.ixbefen.admin.SpecificSyncDialog;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.SyncService;
import com.ixbefen.helpers.TaskHelper;
import com.ixbefen.helpers.api.apimodels.ATKTask;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.api.apimodels.Company;
import com.ixbefen.helpers.api.apimodels.Fault;
import com.ixbefen.helpers.api.apimodels.TaskType;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.arrayadapters.safety.NewAlertsArrayAdapter;
import com.ixbefen.helpers.arrayadapters.worklist.WorkListArrayAdapter;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.helpers.database.CompanyDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.models.CreateTaskResult;
import com.ixbefen.models.CreateTaskResultModel;

import java.util.ArrayList;
import java.util.List;

//This activity acts as a fork and delegates
//tasks to the correct workflow activity based on the task type and state.
//It uses the TASK HELPER class to work out where to start and which activity to open
public class MyTasksActivity extends Activity implements Runnable {
    // Variable Declaration
    private ATKTask atkTask;
    /**
     * -1 means no task is chosen. Job card creation also sets it to -1 on failure, and the posted
     * UI step reads that value to show an error instead of opening the job card screen.
     */
    private int atkTaskID = -1;
    private int UserId;
    private Button btnInspections, btnJobCards;
    private ListView theLV;
    private EditText edSearch;
    private Thread FetchingTaskTypesThread = null;
    /**
     * Loop flag for run(). It is set to true just before each FetchingTaskTypesThread starts and
     * cleared at the end of a pass or in onDestroy.
     */
    private boolean ThreadsRunning = false;
    /**
     * Filled by the search thread in TimeOutClass and read by the adapter and click handler it
     * posts. The list shown after a search comes from this field, not from the local list that
     * PopulateAllTasks builds.
     */
    private List<ATKTask> atkTasks;// List of My Inspections
    private String SearchCriteria;
    /**
     * Created on the UI thread while the activity is constructed, so runnables posted from the
     * background threads run on the main looper, where views may be touched.
     */
    private final Handler hand = new Handler();
    private MaintenanceDatabaseManager mdbm;
    private UserDatabaseManager udbm;
    private SyncService sm;
    private List<Company> companies;
    /**
     * Loop flag for TimeOutClass. The search button sets it, and it is cleared after one search
     * pass.
     */
    private boolean SelectingTasks = false;
    private Thread trdSelectingTasks = null;
    private String User_FullName = "";
    private AlertDatabaseManager adbm;
    /**
     * PopulateAllTasks compares this against JOB_CARDS, ignoring case. Any other value, including
     * the initial empty string, shows inspections. The value is also passed to
     * WorkListArrayAdapter.
     */
    private String Master_FilterOption = "";// Whether its JOB_CARDS or ALL
    // DataBase Managers
    private final DataBaseManager dbm = new DataBaseManager();
    private WorkListDataBaseManager wdbm;
    /**
     * Company id passed to getWorkListIncomplete. -1 is the id of the ALL spinner entry and also
     * the fallback when a spinner position has no matching company.
     */
    private int strSelectedCompanyId = -1;
    ProgressBar pbCircular;
    // Job Card Task
    private boolean Start_JobCardTask_Running = false;
    private Thread Start_JobCardTask_Thread;
    /**
     * Set on the UI thread when a fault row is tapped, before Start_JobCardTask starts, which then
     * reads it off the UI thread.
     */
    private Fault SelectedAlert = null;

    // Initialisation Function
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_worklist_layout);
        // Database Initialization
        dbm.setContext(getApplicationContext());
        dbm.initialize();
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        sm = new SyncService(getApplicationContext());
        mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
        udbm = new UserDatabaseManager(dbm.getTheDatabase());
        // SetupDisplay relies on dbm and wdbm already being built, because it reads the user,
        // counts tasks and deletes overdue tasks.
        SetupDisplay();
        try {// IF YOU OPENED THE SCREEN FROM A TASK OPTION
            // A missing extras bundle, a missing key or a non-numeric string all throw here and
            // fall back to -1 through the catch.
            atkTaskID = Integer.parseInt(getIntent().getExtras()
                    .getString("workListId"));
        } catch (Exception e) {
            atkTaskID = -1;
        }

        // The list is shown when no id arrived or when the id matches no stored worklist row. For
        // example, an id of 42 with no row gives an empty result and takes the list path.
        if (atkTaskID == -1 || wdbm.getSpecificWorkList(atkTaskID).isEmpty())// NOT THROUGH A WORKFLOW SO CONTINUE WITH LIST
            PopulateAllTasks();//My Inspections
        else {// CALL STARTTASK SO SOMEONE ELSE CAN START THE MAIN BIT
            // The worklist row was checked to exist above, so the first result is the task.
            atkTask = (ATKTask) wdbm.getSpecificWorkList(atkTaskID).get(0);
            atkTaskID = atkTask.getatkTaskID();// COME BACK TO WORKING WITH TASK ID'S TO
            // MAKE CODE UNIFORM
            // SET UP THE THREAD AND RUN THE PROCESS TO GO AND SELECT
            // TASK
            ThreadsRunning = true;
            // The activity is its own Runnable, so this thread executes run() with the atkTask
            // that was set just above.
            FetchingTaskTypesThread = new Thread(this);
            FetchingTaskTypesThread.start();
        }
    }

    // Resuming Activity
    @Override//Automatically populate the screen on load
    public void onResume() {
        super.onResume();
        try {
            // Registered here and unregistered in onPause, so "my-event" broadcasts refresh the
            // list only while the screen is in the foreground.
            LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("my-event"));
            // The list is rebuilt on every resume, so changes made on other screens or by a sync
            // appear. A failure shows only a toast.
            PopulateAllTasks();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Phone Resources too Busy...Please Reload...", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onPause();
    }

    /**
     * Any local broadcast with the action my-event rebuilds the current view, either inspections
     * or job cards according to Master_FilterOption.
     */
    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PopulateAllTasks();//Repeat the logic to open My Inspections
        }
    };

    /*
     * SETUPDISPLAY
     */
    public void SetupDisplay() {
        //Setup the basic things like buttons and add click events
        CompanyDatabaseManager cdbm = new CompanyDatabaseManager(
                dbm.getTheDatabase());
        // Kept as a field because the job card list and the job card count use it later.
        adbm = new AlertDatabaseManager(dbm.getTheDatabase());
        theLV = (ListView) findViewById(R.id.LVHomeMenu2);
        edSearch = (EditText) findViewById(R.id.editText1);
        Button btnSearchButton = (Button) findViewById(R.id.btnSearchButton);
        pbCircular = (ProgressBar) findViewById(R.id.pbCircular);
        pbCircular.setVisibility(View.INVISIBLE);
        // The search runs on its own thread through TimeOutClass. The text is copied into
        // SearchCriteria before the box is cleared, so the thread searches for what was typed.
        btnSearchButton.setOnClickListener(view -> {
            try {
                SelectingTasks = true;
                SearchCriteria = edSearch.getText().toString();
                pbCircular.setVisibility(View.VISIBLE);
                TimeOutClass toc = new TimeOutClass();
                trdSelectingTasks = new Thread(toc);
                trdSelectingTasks.start();
                edSearch.setText("");
            } catch (Exception ee) {
                // Do Nothing
            }
        });
        // Current user details
        User user = dbm.getUser();
        User_FullName = user.getfullName();
        UserId = user.getuserID();
        // LE'ts Say We Want To Pull By Separate Site (Where Applicable)
        Spinner spinnerSelectSite = (Spinner) findViewById(R.id.spinnerSelectSite);
        // With no child companies the spinner is hidden and no company is ever selected, so
        // strSelectedCompanyId keeps its initial -1.
        companies = cdbm.GetChildCompanies();
        if (companies.size() == 0) {
            spinnerSelectSite.setVisibility(View.GONE);
        } else {//Create an option box with Head Office, All and any sites
            Company myNewCompany = new Company();
            myNewCompany.setname("Head Office");
            myNewCompany.setcompanyID(dbm.getUser().getcompanyID());
            companies.add(0, myNewCompany);//Add at position 0
            myNewCompany = new Company();//A New Company object for ALL
            myNewCompany.setname("ALL");
            myNewCompany.setcompanyID(-1);
            // Inserting Head Office at 0 and then ALL at 0 gives the order ALL, Head Office, then
            // the children. For example, two children make four entries, and positions 0 to 3
            // index companies directly.
            companies.add(0, myNewCompany);//Add ALL at 0
            List<String> list = new ArrayList<>();
            for (int i = 0; i < companies.size(); i++) {
                int iCount = 0;
                try {
                    // Each label shows the incomplete task count for that company id, for example
                    // Head Office (3). ALL passes -1, and a failed count shows 0.
                    iCount = wdbm.getIncompleteTaskCount(companies.get(i).getcompanyID());
                } catch (Exception e) {
                    // Do Nothing
                }
                list.add(companies.get(i).getname() + " (" + iCount + ")");
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_dropdown_item, list);
            spinnerSelectSite.setAdapter(dataAdapter);

        }
        spinnerSelectSite.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int selectedItemPosition, long arg3) {
                try {
                    // The position indexes companies directly because the labels were built in the
                    // same order. An out-of-range position falls back to -1, the ALL filter.
                    Company theCompany = companies.get(selectedItemPosition);
                    strSelectedCompanyId = theCompany.getcompanyID();
                } catch (Exception e) {
                    strSelectedCompanyId = -1;
                }
                //Repeat logic for open My Inspections
                PopulateAllTasks();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
        pullToRefresh.setOnRefreshListener(() -> {
            // The refresh indicator is cleared at once rather than kept until the sync started on
            // the next line finishes.
            pullToRefresh.setRefreshing(false);
            sm.Manually_StartSync(MyTasksActivity.this, "Manual Full Sync");//Run the Main Sync function as Manual, not auto
        });
        btnInspections = (Button) findViewById(R.id.btnInspections);//My Inspections Button
        btnJobCards = (Button) findViewById(R.id.btnJobCards);// Job Card Button
        btnInspections.setOnClickListener(view -> {
            // Setting the filter before PopulateAllTasks makes that call build the inspection
            // list. The background colours then mark the active tab.
            Master_FilterOption = "ALL";
            PopulateAllTasks();
            btnInspections.setBackgroundResource(R.drawable.atkbutton_brown);
            btnJobCards.setBackgroundResource(R.drawable.atkbutton_gray);
        });
        btnJobCards.setOnClickListener(view -> {
            Master_FilterOption = "JOB_CARDS";
            PopulateAllTasks();
            btnJobCards.setBackgroundResource(R.drawable.atkbutton_yellow);
            btnInspections.setBackgroundResource(R.drawable.atkbutton_gray);
        });
        // The counts on the tab labels are read once here. Later list refreshes do not change
        // these labels.
        btnJobCards.setText("Job Cards (" + adbm.Get_MyFaultsCount(User_FullName) + ")");
        btnInspections.setText("Inspections (" + wdbm.getMyTaskCount() + ")");
        Master_FilterOption = "ALL";
        btnInspections.setBackgroundResource(R.drawable.atkbutton_brown);
        btnJobCards.setBackgroundResource(R.drawable.atkbutton_gray);
        //Setup Complete
        //Check there's no overdue tasks, and if so remove
        wdbm.deleteOverdueTasks();
    }

    // Delete Task Delete Confirmation
    public void DeleteTaskConfirmationDialog(ATKTask theTask) {
        // Exceptions while building or showing the dialog are swallowed, so a failure shows
        // nothing to the user.
        try {
            ContextThemeWrapper cw = new ContextThemeWrapper(this, android.R.style.Theme_Light_NoTitleBar);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cw);
            alertDialogBuilder.setTitle("Delete Task Confirmation");
            alertDialogBuilder.setIcon(R.drawable.warningsmall);
            TextView pullOutMsgbuilder = new TextView(this);
            pullOutMsgbuilder.setTextColor(Color.WHITE);
            pullOutMsgbuilder.setTextSize(20);
            pullOutMsgbuilder.setText("Are you sure you wish to delete task: " + theTask.gettaskName());
            alertDialogBuilder.setView(pullOutMsgbuilder);
            // set dialog message
            alertDialogBuilder
                    .setPositiveButton("Yes, Delete", (dialog, id) -> {
                        dialog.dismiss();//DELETE the Task from the local database, no return
                        // Deletion goes through the general DataBaseManager by task id. The list
                        // is rebuilt straight afterwards so the row disappears.
                        dbm.deleteSpecificTask(theTask.getatkTaskID());
                        PopulateAllTasks();
                    })
                    .setNegativeButton("No, Cancel", (dialog, id) -> dialog.dismiss());
            AlertDialog alertDialog = alertDialogBuilder.create();
            // show it
            alertDialog.show();
        } catch (Exception ee) {
        }
    }

    // Main Populate Function
    public void PopulateAllTasks() {
        try {
            // The search box text is read again on each populate, so a refresh keeps whatever
            // filter is still typed.
            SearchCriteria = edSearch.getText().toString();
            //Work out what we're looking at, job cards or inspections.
            if (Master_FilterOption.equalsIgnoreCase("JOB_CARDS")) {
                Populate_JobCardTasks();//Update the display for Job Cards
            } else {//Inspections
                // This local final list is captured by both listeners, so the positions they
                // receive index exactly the rows this adapter shows, not the atkTasks field.
                final List<ATKTask> atkTasks = wdbm.getWorkListIncomplete(strSelectedCompanyId, SearchCriteria);
                WorkListArrayAdapter wlaa = new WorkListArrayAdapter(this, atkTasks, Master_FilterOption);
                theLV.setAdapter(wlaa);
                // A tap stores the chosen task in the shared fields before it starts run() on a
                // new thread.
                theLV.setOnItemClickListener((parent, view, position, id) -> {//Assign an event on click to open the task so it can action
                    atkTask = atkTasks.get(position);
                    atkTaskID = atkTask.getatkTaskID();
                    ThreadsRunning = true;
                    FetchingTaskTypesThread = new Thread(MyTasksActivity.this);
                    FetchingTaskTypesThread.start();
                });
                theLV.setOnItemLongClickListener((arg0, arg1, position, arg3) -> {
                    try {
                        ATKTask theTask = atkTasks.get(position);
                        // Long-press deletion needs the user setting Delete Tasks Off Phone to be
                        // on and a due date stored as the string "null". Any other task ignores
                        // the long press.
                        if (udbm.getUserSetting("Delete Tasks Off Phone")) {
                            try {
                                if (theTask.getdueDate().equalsIgnoreCase("null")) {
                                    DeleteTaskConfirmationDialog(theTask);//Ask for confirmation before deleting this task
                                }
                            } catch (Exception ee) {
                                // Do Nothing
                            }
                        }
                    } catch (Exception ee) {
                        // Do Nothing
                    }
                    // Returning true consumes the long press, so the item click does not also
                    // fire.
                    return true;
                });
            }
        } catch (Exception e) {
            // Any failure while building the list or its listeners ends here with a toast, leaving
            // the previous adapter in place.
            Toast.makeText(getApplicationContext(),
                    "Exception - Populating the Display Failed", Toast.LENGTH_LONG).show();
        }
    }

    // Job Card Populator
    public void Populate_JobCardTasks() {
        try {//Updating the display, to react to the search option and Alerts database.
            SearchCriteria = edSearch.getText().toString();
            // Faults are filtered by the current user's full name and the search text.
            final List<Fault> Faults = adbm.getAllMyFaults(User_FullName,
                    SearchCriteria);
            NewAlertsArrayAdapter faa = new NewAlertsArrayAdapter(this, Faults);
            theLV.setAdapter(faa);
            theLV.setOnItemClickListener((parent, view, position, id) -> {
                // The tapped fault is saved to SelectedAlert before the worker starts, because
                // Start_JobCardTask reads it from that field.
                SelectedAlert = Faults.get(position);
                //Starting a job card option to create a link and JOB CARD task
                pbCircular.setVisibility(View.VISIBLE);
                Start_JobCardTask_Running = true;
                Start_JobCardTask_Thread = new Thread(new Start_JobCardTask());
                Start_JobCardTask_Thread.start();
            });
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(),
                    "Exception - Populating the Display Failed" + e, Toast.LENGTH_LONG).show();
        }
    }

    // Fork Function using the task ID to start the process with Helper
    public void startATKTask(int theAtkTaskID) {
        // Looks up the worklist row by id and starts run() with it. If the row is missing, get(0)
        // throws before any field is assigned, so the earlier task fields stay as they were and
        // nothing is shown.
        try {
            atkTask = (ATKTask) wdbm.getSpecificWorkList(theAtkTaskID).get(0);
            atkTaskID = theAtkTaskID;
            ThreadsRunning = true;
            FetchingTaskTypesThread = new Thread(this);
            FetchingTaskTypesThread.start();
        } catch (Exception e) {
            // Do Nothing
        }
    }

    // Threads
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag stops further passes of run(). It does not interrupt a thread that is
        // already inside TaskHelper.
        ThreadsRunning = false;
        FetchingTaskTypesThread = null;
    }

    @Override//Background thread that starts the selected task
    public void run() {
        // Each started thread makes one pass. The flag is cleared at the end of the body, or the
        // method returns after navigation.
        while (ThreadsRunning) {
            try {
                hand.post(() -> pbCircular.setVisibility(View.VISIBLE));
                //Run the task helpers method to work out the next step in the task, creating relevant objects in the database
                CreateTaskResultModel createTaskResultModel = TaskHelper.startATKTask(atkTask,
                        wdbm, mdbm);
                // The spinner is hidden as soon as TaskHelper returns, before the result is acted
                // on.
                hand.post(() -> pbCircular.setVisibility(View.INVISIBLE));
                // navigateToStep supplies the step type id and the step id that TransitionManager
                // receives together with the task id.
                if (createTaskResultModel.createTaskResult == CreateTaskResult.LoadTransitionManager) {//Most cases the transition manager will continue
                    //Transition manager acts as a fork based on task type
                    if (atkTask.gettaskName().toUpperCase().contains("JOB CARD")
                            || atkTask.gettaskName().toUpperCase().contains("CLOSE ALERT")) {
                        // Job card and close-alert tasks, matched on the task name ignoring case,
                        // close this list screen before navigating. Other tasks leave it open
                        // behind the next screen.
                        finish();
                    }
                    TransitionManager tm = new TransitionManager(createTaskResultModel.navigateToStep.gettaskStepTypeID(),
                            atkTaskID, createTaskResultModel.navigateToStep.getatkTaskStepID(), this);
                    //Go to the correct sub class
                    tm.Navigate();
                    // Returning ends the thread straight after navigation, so the result checks
                    // and the flag reset below are skipped.
                    return;
                }
                // The remaining results are acted on through hand, because they touch views, show
                // dialogs or start activities.
                if (createTaskResultModel.createTaskResult == CreateTaskResult.TaskCompleted) {//Task complete (and removed from MY Inspections)
                    hand.post(() -> {
                        Toast.makeText(getApplicationContext(), "Info! Task complete and removed from My Tasks", Toast.LENGTH_LONG).show();
                        PopulateAllTasks();
                    });
                } else if (createTaskResultModel.createTaskResult == CreateTaskResult.TaskOverdue) {//Task overdue
                    hand.post(() -> {
                        Toast.makeText(getApplicationContext(), "Info! Task has expired so has been removed.", Toast.LENGTH_LONG).show();
                        PopulateAllTasks();
                        PopulateAllTasks();
                    });
                } else if (createTaskResultModel.createTaskResult == CreateTaskResult.SyncSpecificTaskTemplate) {//Sync the task template
                    hand.post(() -> {
                        if (isFinishing() || isDestroyed()) return; // the user left: no dialog on a closed screen
                        // The dialog is given the task type id and the task id of the task whose
                        // template needs syncing.
                        SpecificSyncDialog cdd = new SpecificSyncDialog(MyTasksActivity.this, "Task Template", atkTask.gettaskTypeID(), atkTaskID, wdbm);
                        cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        cdd.show();
                    });
                } else if (createTaskResultModel.createTaskResult == CreateTaskResult.StartJobCard) {//Start a job card
                    hand.post(() -> {
                        Intent myIntent = new Intent(MyTasksActivity.this, StartJobCardActivity.class);
                        Bundle b = new Bundle();
                        // For job card tasks, externalLinkID holds the fault id, which is where
                        // Start_JobCardTask stores it when it creates one.
                        b.putString("AlertId", atkTask.getexternalLinkID());
                        b.putString("WorkListId", String.valueOf(atkTaskID));// Shouldnt Be Null
                        myIntent.putExtras(b); //Put your id to your next Intent
                        startActivity(myIntent);
                        finish();
                    });
                }
            } catch (Exception ee) {
                // On failure the spinner is hidden, and ee.toString() is taken on the worker
                // thread and shown in a toast on the main thread.
                hand.post(() -> pbCircular.setVisibility(View.INVISIBLE));
                String strEE = ee.toString();
                hand.post(() -> Toast.makeText(getApplicationContext(),
                        "Exception - Creating Task Failed: " + strEE, Toast.LENGTH_LONG).show());
            }
            // Reached after a non-navigating result or a failure, which ends the loop.
            ThreadsRunning = false;
            FetchingTaskTypesThread = null;
        }
    }

    // Start Job Card Task
    class Start_JobCardTask implements Runnable {
        /**
         * Finds the job card task linked to SelectedAlert or builds a new one, then opens
         * StartJobCardActivity on the main thread. atkTaskID carries the outcome, and -1 means
         * there is no task.
         */
        public void run() {
            while (Start_JobCardTask_Running) {
                // When this returns any rows for the fault id, the first row's task id is reused
                // and no new task is created.
                List<ATKTask> atkTasks = wdbm.getSpecificJobCardTask(SelectedAlert.getfaultID());
                if (atkTasks.size() == 0) {
                    // No Job Card Task Linked, create one locally
                    List<TaskType> taskTypes = wdbm.getTaskTypesbyTypeName("Job Card");
                    if (taskTypes.size() > 0) {
                        TaskType theTaskType = taskTypes.get(0);
                        String myFaultID = String.valueOf(SelectedAlert.getfaultID());
                        // Name and description share one format. For example, reference R12,
                        // machine Press and description Leak give "JOB CARD: R12 (Press)Leak". The
                        // JOB CARD prefix is what run() matches to close this screen when
                        // navigating.
                        String strTaskName = "JOB CARD: "
                                + SelectedAlert.getreferenceNumber()
                                + " (" + SelectedAlert.getmachineName() + ")"
                                + SelectedAlert.getdescription();
                        String strTaskDescription = "JOB CARD: "
                                + SelectedAlert.getreferenceNumber()
                                + " (" + SelectedAlert.getmachineName() + ")"
                                + SelectedAlert.getdescription();
                        // A fresh local id is generated and written to the shared atkTaskID, which
                        // the posted UI step reads.
                        atkTaskID = TaskHelper.createATKTaskID();
                        ATKTask atkTask = new ATKTask();
                        atkTask.setadditionalInfo("JOB CARD");
                        atkTask.setcomplete(false);
                        atkTask.setdescription(strTaskDescription);
                        atkTask.settaskName(strTaskName);
                        atkTask.settaskTypeID(theTaskType.gettaskTypeID());
                        atkTask.setatkTaskID(atkTaskID);
                        atkTask.setuserID(UserId);
                        // Dates are stored as the string "null", the same value the long-press
                        // delete check looks for.
                        atkTask.setstartDate("null");
                        atkTask.setdateCompleted("null");
                        atkTask.setdueDate("null");
                        // Links the new task back to its fault id.
                        atkTask.setexternalLinkID(myFaultID);
                        String theWorklistResult = wdbm.insertATKTask(atkTask,
                                true, true, UserId);
                        // insertATKTask reports success as the string "true". Any other result
                        // sets atkTaskID to -1, and no steps are created.
                        if (!theWorklistResult.equalsIgnoreCase("true")) {
                            atkTaskID = -1;
                        } else {// Create Task Steps For New Worklist
                            // Steps are built from the step types of the Job Card task type and
                            // saved under the new task id.
                            List<ATKTaskStep> theTasksToInsert = TaskHelper
                                    .createWorklistSteps(atkTaskID,
                                            wdbm.getTaskStepTypes(taskTypes
                                                    .get(0).gettaskTypeID()), false, "");
                            wdbm.insertATKTaskStepsEdited(theTasksToInsert);
                        }
                    } else
                        atkTaskID = -1;
                } else
                    atkTaskID = atkTasks.get(0).getatkTaskID();
                // The UI step reads atkTaskID when it runs on the main thread, after this worker
                // has set it.
                hand.post(() -> {
                    if (atkTaskID == -1) {
                        Toast.makeText(getApplicationContext(),
                                "Ops! Something went wrong. Please Sync and Try Again...",
                                Toast.LENGTH_LONG).show();
                    } else { // Open Start Job Card Screen
                        Intent myIntent = new Intent(
                                MyTasksActivity.this,
                                StartJobCardActivity.class);
                        Bundle b = new Bundle();
                        // Here the fault id comes from SelectedAlert, whereas the run() path takes
                        // it from the task's externalLinkID.
                        b.putString("AlertId", String.valueOf(SelectedAlert
                                .getfaultID()));
                        b.putString("WorkListId", String.valueOf(atkTaskID));
                        myIntent.putExtras(b);
                        startActivity(myIntent);
                        // finish() removes this list screen once the job card screen has been
                        // started.
                        finish();
                    }
                    pbCircular.setVisibility(View.INVISIBLE);
                });
                // Ends the loop after this one pass, even though the posted UI step may not have
                // run yet.
                Start_JobCardTask_Running = false;
                Start_JobCardTask_Thread = null;
            }
        }
    }

    // Time Out Class
    class TimeOutClass implements Runnable {
        /**
         * Runs one search off the main thread: it reads the incomplete tasks for the selected
         * company and SearchCriteria, then on the main thread hides the spinner and installs a new
         * adapter and click listener.
         */
        public void run() {
            while (SelectingTasks) {
                // Results go into the atkTasks field, which the posted adapter and click handler
                // both read.
                atkTasks = wdbm.getWorkListIncomplete(strSelectedCompanyId, SearchCriteria);
                hand.post(() -> {
                    pbCircular.setVisibility(View.INVISIBLE);
                    WorkListArrayAdapter wlaa = new WorkListArrayAdapter(
                            MyTasksActivity.this, atkTasks, Master_FilterOption);
                    theLV.setAdapter(wlaa);
                    theLV.setOnItemClickListener((parent, view, position, id) -> {
                        try {
                            ATKTask theTask = atkTasks.get(position);
                            // Unlike the tap handler in PopulateAllTasks, a tap on a search result
                            // first records the current date and time as the task's start date,
                            // then starts run().
                            wdbm.UpdateWorklistStartDate(theTask.getatkTaskID(), MediaHelper.getTheCurrentDateTime());
                            atkTask = theTask;
                            atkTaskID = theTask.getatkTaskID();
                            ThreadsRunning = true;
                            FetchingTaskTypesThread = new Thread(MyTasksActivity.this);
                            FetchingTaskTypesThread.start();
                        } catch (Exception e) {
                            // Any exception while starting is reported as a toast that asks the
                            // user to sync and retry.
                            Toast.makeText(getApplicationContext(),
                                    "Exception...Starting Task Failed...Sync and Retry...",
                                    Toast.LENGTH_LONG).show();
                        }
                    });
                });
                // Clearing the flag ends the loop after one pass, while the UI update may still be
                // waiting on the handler.
                SelectingTasks = false;
            }
        }
    }
}
