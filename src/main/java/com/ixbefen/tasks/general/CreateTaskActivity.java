/*
 * Lets the user pick a task template and create a task from it. SetupDisplay fills the category
 * spinner from dbm.getDistinctATKFolders, with "All Templates" at index 0, then starts run() with
 * Startup set to load task types into the list; pull-to-refresh does the same with goOnline set,
 * so task types and possible answers are synced first. Search text and spinner changes call
 * FilterTemplates, which starts a one-pass thread that builds a filtered list and posts the new
 * adapter through UIHandler. A list tap stores the chosen type and reruns run() with CreatingTask
 * set. That creates the task through TaskHelper and opens MyTasksActivity with the returned id.
 * The flags Startup, CreatingTask and ThreadRunning are shared between the UI and worker threads
 * and decide what each run() pass does.
 */
package com.ixbefen.tasks.general;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnotro.osha.R;
import com.ixbefen.helpers.SyncService;
import com.ixbefen.helpers.TaskHelper;
import com.ixbefen.helpers.api.apimodels.ATKFolder;
import com.ixbefen.helpers.api.apimodels.TaskType;
import com.ixbefen.helpers.arrayadapters.worklist.TaskTemplateArrayAdapter;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import java.util.ArrayList;
import java.util.List;

public class CreateTaskActivity extends Activity implements Runnable {

    private final DataBaseManager dbm = new DataBaseManager();
    private ListView lvTaskTypes;
    private ProgressBar pbCircular;
    private Spinner spnCategory;
    private EditText edSearchBox;

    /**
     * Stays null until the first load finishes; FilterTemplates returns early while it is null.
     */
    private List<TaskType> allTaskTypes;
    /**
     * List positions from item clicks index into this list, so it must match the adapter currently
     * shown.
     */
    private List<TaskType> filteredTaskTypes;
    /**
     * Index 0 is "All Templates", so spinner position i maps directly to categories.get(i).
     */
    private List<String> categories;
    private String searchString;
    private String selectedCategory;
    private TaskType selectedTaskType;

    /**
     * Created with the activity on the main thread, so posted work runs on the UI thread.
     */
    private final Handler UIHandler = new Handler();
    private boolean ThreadRunning = false;
    private Thread WorkerThread = null;
    /**
     * Set while a task is being created so further list taps are ignored; the worker clears it on
     * the UI thread.
     */
    private boolean CreatingTask = false;
    private boolean Startup = false;
    /**
     * Passed to getTaskTypesByCreatedCount to limit which task types are loaded.
     */
    private String TaskTypeFilterText = "";

    private boolean filterThreadRunning = false;
    private Thread filterThread = null;

    private WorkListDataBaseManager wdbm;

    /**
     * Set only by pull-to-refresh and never cleared, so once the user refreshes, every load syncs
     * first.
     */
    private boolean goOnline = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_create_task);

        try {
            dbm.setContext(getApplicationContext());
            dbm.initialize();
            wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());

            try {
                Bundle extras = getIntent().getExtras();
                if (extras == null) {
                    // Without extras the filter text is "None". An exception while reading gives
                    // "NONE", and an extras bundle without the key gives null.
                    TaskTypeFilterText = "None";
                } else {
                    TaskTypeFilterText = extras.getString("TaskTypeFilterText");
                }

            } catch (Exception e) {
                TaskTypeFilterText = "NONE";
            }

            // set up the template list controls
            SetupDisplay();

        } catch (Exception e) {
            // Any setup failure ends the activity after a toast.
            Toast.makeText(getApplicationContext(), "Failed to Setup Display...Please Reload...", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    public void SetupDisplay() {
        try {
            pbCircular = findViewById(R.id.pbCircular);
            pbCircular.setVisibility(View.INVISIBLE);
            SwipeRefreshLayout pullToRefresh = findViewById(R.id.pullToRefresh);
            // Hides the swipe indicator at once, shows pbCircular instead, and starts a worker
            // pass that syncs online before reloading.
            pullToRefresh.setOnRefreshListener(() -> {
                        pullToRefresh.setRefreshing(false);
                        Startup = true;
                        ThreadRunning = true;
                        goOnline = true;
                        pbCircular.setVisibility(View.VISIBLE);
                        WorkerThread = new Thread(this);
                        WorkerThread.start();
                    }
            );
            lvTaskTypes = findViewById(R.id.LVHomeMenu2);
            Button btnCancel = findViewById(R.id.btnCancel);
            spnCategory = findViewById(R.id.spnCategory);

            List<ATKFolder> atkFolders = dbm.getDistinctATKFolders();

            // create list of categories
            categories = new ArrayList<>();
            for (int i = 0; i < atkFolders.size(); i++) {
                categories.add(atkFolders.get(i).getatkFileName());
            }
            // Inserted after the folder names so it sits at index 0, which FilterTemplates treats
            // as no category.
            categories.add(0, "All Templates");

            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, categories);
            spnCategory.setAdapter(adapter);

            spnCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    FilterTemplates();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });


            edSearchBox = findViewById(R.id.edSearchBox);
            // Every keystroke starts a new filter thread.
            edSearchBox.addTextChangedListener(new TextWatcher() {
                                                   @Override
                                                   public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                                                       // fires when you type a character
                                                       FilterTemplates();
                                                   }

                                                   @Override
                                                   public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                                                   }

                                                   @Override
                                                   public void afterTextChanged(Editable s) {

                                                   }
                                               }
            );

            btnCancel.setOnClickListener( v -> finish());

            lvTaskTypes.setOnItemClickListener((adapterView, view, i, l) -> {
                if (CreatingTask) return;
                // i is a position in the adapter built from filteredTaskTypes, so it selects the
                // template the user sees.
                selectedTaskType = filteredTaskTypes.get(i);
                pbCircular.setVisibility(View.VISIBLE);
                ThreadRunning = true;
                CreatingTask = true;
                Startup = false;
                WorkerThread = new Thread(this);
                WorkerThread.start();
            });

            // trigger a load of the templates;
            Startup = true;
            // The first pass runs with goOnline false, so it reads only the local database.
            ThreadRunning = true;
            pbCircular.setVisibility(View.VISIBLE);
            WorkerThread = new Thread(this);
            WorkerThread.start();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Failed to Setup Display...Please Reload...", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Can fire from the spinner's initial selection before the load finishes, when allTaskTypes
     * may still be null; it then does nothing and the load shows the full list.
     */
    public void FilterTemplates() {
        if (allTaskTypes == null) {
            return;
        }
        // get search string
        searchString = edSearchBox.getText().toString();

        // get category
        int selectedIndex = spnCategory.getSelectedItemPosition();
        // An empty category matches every name, because contains("") is always true.
        if (selectedIndex == 0) {
            // all categories selected
            selectedCategory = "";
        } else {
            selectedCategory = categories.get(selectedIndex);
        }

        // set up a thread to perform the filter
        filterThreadRunning = true;
        pbCircular.setVisibility(View.VISIBLE);
        // Each call starts a new thread; filterThread marks the most recent one.
        filterThread = new Thread(new FilterTemplates());
        filterThread.start();
    }

    /**
     * Runs a single filter pass over allTaskTypes using the searchString and selectedCategory
     * captured by FilterTemplates.
     */
    class FilterTemplates implements Runnable {
        @Override
        public void run() {
            boolean pass = true;
            while (pass) {
                List<TaskType> filtered = new ArrayList<>();

                // apply filters
                for (int i = 0; i < allTaskTypes.size(); i++) {
                    // Both tests are case-insensitive substring checks on the template name; for
                    // example, search "lift" with category "Safety" keeps "SAFETY LIFT CHECK".
                    if (allTaskTypes.get(i).getname().toUpperCase().contains(searchString.toUpperCase())
                            && allTaskTypes.get(i).getname().toUpperCase().contains(selectedCategory.toUpperCase()))
                        filtered.add(allTaskTypes.get(i));
                }
                // set up the list of filtered task types;
                UIHandler.post(() -> {
                    // Assigned inside the post, together with the adapter, so click positions line
                    // up with the visible list.
                    filteredTaskTypes = filtered;
                    TaskTemplateArrayAdapter taskTemplateArrayAdapter = new TaskTemplateArrayAdapter(CreateTaskActivity.this, filtered);
                    lvTaskTypes.setAdapter(taskTemplateArrayAdapter);
                    pbCircular.setVisibility(View.INVISIBLE);
                });

                // The while loop runs one pass: clearing pass ends it after a single filter.
                pass = false;
                // Only the most recently started thread clears these fields; an older thread that
                // finishes later leaves the newer reference alone.
                if (filterThread == Thread.currentThread()) {
                    filterThreadRunning = false;
                    filterThread = null;
                }
            }
        }
    }

    /**
     * Runs on the worker thread. The result is either the new work list id or text containing
     * "EXCEPTION".
     */
    public void createTask(TaskType pTaskType) {
        String result = TaskHelper.createATKTask(pTaskType, "", dbm.getUser().getuserID(), wdbm);

        if (!result.contains("EXCEPTION")) {
            // call new activity to show the Task for data entry
            Intent i = new Intent(this, MyTasksActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("workListId", result);
            i.putExtras(bundle);
            startActivity(i);
            finish();

        } else {
            // Posted because this runs off the UI thread.
            UIHandler.post(() -> Toast.makeText(getApplicationContext(), "Exception. Create Task Failed: " + result, Toast.LENGTH_LONG).show());
        }
    }

    /**
     * The loop body runs once per thread, because ThreadRunning is cleared at its end. Startup
     * takes priority over CreatingTask.
     */
    @Override
    public void run() {
        while (ThreadRunning) {
            if (Startup) {
                // The sync runs before the local read, so the load picks up any task types it
                // downloaded.
                if(goOnline) {
                    SyncService syncService = new SyncService(this);
                    syncService.getTaskTypes(true);
                    syncService.getPossableAnswers();
                }
                allTaskTypes = wdbm.getTaskTypesByCreatedCount(TaskTypeFilterText, false);
                // Both fields refer to the same list until a filter pass replaces
                // filteredTaskTypes.
                filteredTaskTypes = allTaskTypes;

                // set up the list of filtered task types;
                UIHandler.post(() -> {
                    TaskTemplateArrayAdapter taskTemplateArrayAdapter = new TaskTemplateArrayAdapter(CreateTaskActivity.this, filteredTaskTypes);
                    lvTaskTypes.setAdapter(taskTemplateArrayAdapter);
                });
                Startup = false;
            } else if (CreatingTask) {
                createTask(selectedTaskType);
                // Cleared on the UI thread, after any toast posted by createTask.
                UIHandler.post(() -> CreatingTask = false);
            }
            // Hidden after either a load or a create.
            UIHandler.post(() -> pbCircular.setVisibility(View.INVISIBLE));
            Startup = false;
            ThreadRunning = false;
            WorkerThread = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // ThreadRunning is checked only at the top of the loop, so a pass already in progress
        // still completes.
        ThreadRunning = false;
        WorkerThread = null;
    }
}
