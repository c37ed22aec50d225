/*
 * Lists the user's ongoing tasks for one filter name and starts a chosen task, either from a list
 * click or at once when the launching intent carries a work-list ID. Starting runs
 * TaskHelper.startATKTask on a worker thread (this class's run), which posts all view work back to
 * the main thread through the handler and, by the returned result, navigates to a step, reloads
 * the list, shows a template sync dialog or opens the job card screen. ThreadsRunning is shared by
 * the click handler and run so only one start is in flight. The list is rebuilt on each resume,
 * after deletes and completions, and on each local "my-event" broadcast received while resumed.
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
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garnotro.osha.R;
import com.ixbefen.admin.SpecificSyncDialog;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.TaskHelper;
import com.ixbefen.helpers.api.apimodels.ATKTask;
import com.ixbefen.helpers.arrayadapters.worklist.WorkListArrayAdapter;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.models.CreateTaskResult;
import com.ixbefen.models.CreateTaskResultModel;

import java.util.List;

public class MyTasksWithFiltersAct extends Activity implements Runnable {
    /**
     * Opened in onCreate; the three table managers below all share its single database handle, so
     * it must be initialized before they are built.
     */
    private final DataBaseManager dbm = new DataBaseManager();
    private WorkListDataBaseManager wdbm;
    private MaintenanceDatabaseManager maintenanceDatabaseManager;
    private UserDatabaseManager userDatabaseManager;
    private int atkTaskID = 0;
    private String filterName;
    private ATKTask atkTask;
    ProgressBar pbCircular;
    private ListView listView;
    private Thread FetchingTaskTypesThread = null;
    /**
     * Volatile because it is set on the main thread and read and cleared on the worker thread;
     * true while a start is in progress.
     */
    private volatile boolean ThreadsRunning = false;
    /**
     * Created with the activity on the main thread, so runnables posted from the worker run there
     * and may touch views.
     */
    private final Handler hand = new Handler();
    /**
     * Kept in a field so item click positions index into the same list the adapter shows.
     */
    private List<ATKTask> lstTasks = null;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_my_worklist_layout);

        dbm.setContext(getApplicationContext());
        dbm.initialize();

        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        maintenanceDatabaseManager = new MaintenanceDatabaseManager(dbm.getTheDatabase());
        userDatabaseManager = new UserDatabaseManager(dbm.getTheDatabase());

        listView = findViewById(R.id.LVHomeMenu2);
        EditText editText = findViewById(R.id.editText1);
        Button btnSearchButton = findViewById(R.id.btnSearchButton);

        //DELETE ALL OLD TASKS OFF THE PHONE BEFORE LOADING UP THEM BECAUSE THEY EXPIRED
        try{wdbm.deleteOverdueTasks();}catch(Exception e){}

        try {
            Bundle bundle = getIntent().getExtras();
            // A missing extras bundle throws here and is reported by the toast in the outer catch.
            filterName = bundle.getString("FilterName");
            setTitle("");

            //WORKLIST ID EXISTS, THEREFORE IT'S OPENING UP AN EXISTING ATK TASK
            try {
                // A missing or non-numeric "workListId" falls back to 0, which selects list mode
                // below; for example "17" opens task 17 straight away.
                atkTaskID = Integer.parseInt(bundle.getString("workListId"));
            } catch (Exception e) {
                atkTaskID = 0;
            }
            // Only the button label and the filter box depend on this branch; the click listener
            // set below opens the create screen whichever branch ran.
            if (atkTaskID == 0) {
                //populate list with all the tasks
                PopulateAllTasks();

                //Show create task button
                btnSearchButton.setText("CREATE");

                //hide filter text box as not needed
                editText.setVisibility(View.INVISIBLE);
            } else {
                // Direct mode takes the first matching row, stamps its start date and starts the
                // worker; an empty result throws and shows the setup toast.
                atkTask = wdbm.getSpecificWorkList(atkTaskID).get(0);
                wdbm.UpdateWorklistStartDate(atkTaskID, MediaHelper.getTheCurrentDateTime());
                ThreadsRunning = true;
                FetchingTaskTypesThread = new Thread(this);
                // The worker's first post shows pbCircular, which is assigned further down; posted
                // runnables run only after onCreate returns, so the view is set by then.
                FetchingTaskTypesThread.start();
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "SETUP DISPLAY FAILED...PLEASE RETRY..." + e, Toast.LENGTH_LONG).show();
        }

        // Passes the current filter name on so the create screen works within the same task type
        // filter.
        btnSearchButton.setOnClickListener(v -> {
            //OPEN CREATE TASK SCREEN
            Intent startTaskIntent = new Intent(MyTasksWithFiltersAct.this, CreateTaskActivity.class);
            Bundle b = new Bundle();
            b.putString("TaskTypeFilterText", filterName);
            startTaskIntent.putExtras(b);
            startActivity(startTaskIntent);
        });

        pbCircular = findViewById(R.id.pbCircular);
        pbCircular.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows a confirm dialog; only DELETE removes the task row and reloads the list, so the count
     * in the title updates too.
     */
    public void DeleteTaskConfirmationDialog(final ATKTask task) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(MyTasksWithFiltersAct.this);
            builder.setTitle("DELETE TASK CONFIRMATION");
            builder.setIcon(R.drawable.warningsmall);

            //display dialog text
            TextView dialogMessage = new TextView(MyTasksWithFiltersAct.this);
            dialogMessage.setTextColor(Color.WHITE);
            dialogMessage.setTextSize(20);
            dialogMessage.setText("ARE YOU SURE YOU WISH TO DELETE TASK: " + task.gettaskName());
            builder.setView(dialogMessage);

            //YES BUTTON
            builder.setPositiveButton("DELETE", (dialog, which) -> {
                //close dialog
                dialog.dismiss();
                // Deletes by task ID through the general database manager; the list is then
                // rebuilt from the database rather than edited in place.
                dbm.deleteSpecificTask(task.getatkTaskID());
                Toast.makeText(getApplicationContext(), "TASK HAS BEEN DELETED", Toast.LENGTH_LONG).show();
                PopulateAllTasks();
            });

            //NO BUTTON
            builder.setNegativeButton("CANCEL", (dialog, which) -> {
                //close dialog
                dialog.dismiss();
            });

            builder.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Rereads tasks matching filterName, shows their count in the title (three tasks under
     * "Safety" give "ONGOING Safety (3)") and reattaches click handlers that index into the fresh
     * list; any failure, such as a null result, is reported by toast.
     */
    public void PopulateAllTasks() {
        try {
            lstTasks = wdbm.getMyTasksFilteredName(filterName);

            setTitle("ONGOING " + filterName + " (" + lstTasks.size() + ")");

            WorkListArrayAdapter adapter = new WorkListArrayAdapter(MyTasksWithFiltersAct.this, lstTasks, "ALL");
            listView.setAdapter(adapter);

            //ON CLICK IT OPENS THAT IDENTITFIED TASK
            listView.setOnItemClickListener((parent, view, position, id) -> {
                try {
                    if (ThreadsRunning) return;
                    ATKTask Task = lstTasks.get(position);
                    atkTaskID = Task.getatkTaskID();
                    atkTask = Task;
                    // The start date is written on the main thread before the worker starts.
                    wdbm.UpdateWorklistStartDate(atkTaskID, MediaHelper.getTheCurrentDateTime());
                    // Each click starts a new thread. A click while a start is still running is
                    // ignored above, so the start logic never reruns on the same atkTask fields.
                    ThreadsRunning = true;
                    FetchingTaskTypesThread = new Thread(MyTasksWithFiltersAct.this);
                    FetchingTaskTypesThread.start();
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "FAILED TO START THE TASK...PLEASE RETRY...", Toast.LENGTH_LONG).show();
                }
            });

            //Setup long click
            //pops up if you want to delete this work list off your phone
            listView.setOnItemLongClickListener((parent, view, position, id) -> {
                try {
                    ATKTask Task = lstTasks.get(position);

                    //SHOW DELETE CONFIRMATION IF ALLOWED
                    if (userDatabaseManager.getUserSetting("Delete Tasks Off Phone")) {
                        // The delete offer appears only when the user setting allows it and the
                        // due date is the literal text "null", compared ignoring case; for any
                        // other due date the long press does nothing.
                        if (Task.getdueDate().equalsIgnoreCase("null")) {
                            DeleteTaskConfirmationDialog(Task);
                        }
                    }
                } catch (Exception ignored) {
                }
                // Returning true consumes the long press so it does not also fire the item click
                // that would start the task.
                return true;
            });
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "SETUP DISPLAY FAILED...PLEASE RETRY...", Toast.LENGTH_LONG).show();
        }
    }

    //STANDARD ANDROID FUNCTION
    //SHUTS DOWN TASK WHEN CLOSING ACTIVITY
    public void onDestroy() {
        super.onDestroy();
        // Stops the loop from running again but does not interrupt a startATKTask call already in
        // progress; the worker checks the flag only at the top of each pass.
        ThreadsRunning = false;
        FetchingTaskTypesThread = null;
    }

    //STANDARD ANDROID FUNCTION
    public void onResume() {
        super.onResume();

        //IF A my-event BROADCAST ARRIVES, IT REPOPULATES LIST
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("my-event"));

        // Runs each time the screen comes back, picking up tasks changed in screens opened from
        // here; it also follows onCreate, so the list fills in both modes.
        PopulateAllTasks();
    }

    @Override
    protected void onPause() {
        // Pairs with the registration in onResume, so broadcasts are handled only while the screen
        // is in front.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onPause();
    }

    //LISTENS FOR my-event BROADCASTS
    //WHEN ONE ARRIVES IT POPULATES THE LIST
    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PopulateAllTasks();
        }
    };

    @Override
    public void run() {
        // The flag is cleared at the end of the body and in the navigation branch, so each started
        // thread runs the body once; onDestroy can also clear it.
        while (ThreadsRunning) {
            try {
                //SHOWING SPINNER
                hand.post(() -> pbCircular.setVisibility(View.VISIBLE));

                // Uses the atkTask and atkTaskID set by the click handler or onCreate before the
                // thread started.
                CreateTaskResultModel createTaskResultModel = TaskHelper.startATKTask(atkTask, wdbm, maintenanceDatabaseManager);

                //REMOVING SPINNER
                hand.post(() -> pbCircular.setVisibility(View.INVISIBLE));

                // Navigation returns straight away, skipping the flag reset at the bottom, so
                // ThreadsRunning is cleared here and the list takes clicks again on return.
                if (createTaskResultModel.createTaskResult == CreateTaskResult.LoadTransitionManager) {
                    // Builds the navigation from the step the start result points to, using that
                    // step's type ID and step ID together with this task's ID.
                    new TransitionManager(
                            createTaskResultModel.navigateToStep.gettaskStepTypeID(),
                            atkTaskID,
                            createTaskResultModel.navigateToStep.getatkTaskStepID(),
                            MyTasksWithFiltersAct.this
                    ).Navigate();

                    ThreadsRunning = false;
                    return;
                } else if (createTaskResultModel.createTaskResult == CreateTaskResult.TaskCompleted) {
                    // Completed tasks are removed from list
                    hand.post(() -> {
                        Toast.makeText(getApplicationContext(), "Info! Task complete and removed from My Tasks", Toast.LENGTH_LONG).show();
                        PopulateAllTasks();
                    });
                } else if (createTaskResultModel.createTaskResult == CreateTaskResult.TaskOverdue) {
                    hand.post(() -> {
                        Toast.makeText(getApplicationContext(), "Info! Task has expired so has been removed.", Toast.LENGTH_LONG).show();
                        PopulateAllTasks();
                        PopulateAllTasks();
                    });
                } else if (createTaskResultModel.createTaskResult == CreateTaskResult.SyncSpecificTaskTemplate) {
                    hand.post(() -> {
                        if (isFinishing() || isDestroyed()) return; // the user left: no dialog on a closed screen
                        // The dialog gets the task type ID and work-list ID of the task being
                        // started, with "Task Template" as its label.
                        SpecificSyncDialog specificSyncDialog = new SpecificSyncDialog(MyTasksWithFiltersAct.this, "Task Template", atkTask.gettaskTypeID(), atkTaskID, wdbm);
                        specificSyncDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        specificSyncDialog.show();
                    });
                } else if (createTaskResultModel.createTaskResult == CreateTaskResult.StartJobCard) {
                    hand.post(() -> {
                        Intent startTaskIntent = new Intent(MyTasksWithFiltersAct.this, StartJobCardActivity.class);
                        Bundle b = new Bundle();
                        // The job card screen receives the task's external link ID as "AlertId"
                        // and the work-list ID as text; this screen then finishes, so back does
                        // not return to the list.
                        b.putString("AlertId", atkTask.getexternalLinkID());
                        b.putString("WorkListId", String.valueOf(atkTaskID));
                        startTaskIntent.putExtras(b);
                        startActivity(startTaskIntent);
                        finish();
                    });
                }

            } catch (Exception ex) {
                // On failure the spinner is hidden and the exception's text, captured as a string
                // first, is shown in a toast.
                hand.post(() -> pbCircular.setVisibility(View.INVISIBLE));

                String message = ex.toString();
                hand.post(() ->
                        Toast.makeText(getApplicationContext(), "Exception - Creating Task Failed: " + message, Toast.LENGTH_LONG).show()
                );
            }

            // Ends the single pass for every non-navigation result and after failures, letting
            // list clicks start a task again.
            ThreadsRunning = false;
            FetchingTaskTypesThread = null;
        }
    }
}
