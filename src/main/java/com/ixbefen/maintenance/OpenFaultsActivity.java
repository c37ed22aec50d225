/*
 * Shows a filterable list of open faults from the local alert database and lets the user select
 * several of them for one bulk action. Selection lives on each Fault object in
 * lstMaintenanceAlerts; SetupCheckDisplay counts it to show or hide the bulk-action bar, and the
 * bulk button joins the selected IDs into Selected_Alerts_Ids. Job card and close-off actions
 * stage fields and build a local task through createTaskOffLine. Delegate, recategorize and delete
 * each run on a worker thread that calls SyncService per ID, updates the local database, reloads
 * the list and posts a UI refresh through handMessages. onCreate must open the database and create
 * the managers before SetupDisplay, because the display, filters and actions all read through
 * them.
 */
package com.ixbefen.maintenance;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnotro.osha.R;
import com.ixbefen.admin.CustomDialogClass;
import com.ixbefen.helpers.SyncService;
import com.ixbefen.helpers.api.apimodels.ATKTask;
import com.ixbefen.helpers.api.apimodels.Company;
import com.ixbefen.helpers.api.apimodels.Fault;
import com.ixbefen.helpers.api.apimodels.TaskType;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.arrayadapters.admin.AdrianStringArrayAdapter;
import com.ixbefen.helpers.arrayadapters.safety.NewAlertsArrayAdapter;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.helpers.database.CompanyDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.tasks.general.MyTasksActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Deprecation warnings from platform calls used below, such as NetworkInfo and the string-labelled
 * AlertDialog.setButton, are suppressed. The class implements Runnable so that pull-to-refresh can
 * start a Thread directly on this instance.
 */
@SuppressWarnings("deprecation")
public class OpenFaultsActivity extends Activity implements Runnable{

    /**
     * Faults currently shown, each carrying its own selected flag that tick-all, item clicks and
     * SetupCheckDisplay read and write. The field is reassigned on every reload, after which a new
     * adapter has to be set on the list.
     */
    private List<Fault> lstMaintenanceAlerts;
    private CompanyDatabaseManager companydbm;
    private UserDatabaseManager udbm;
    private WorkListDataBaseManager wdbm;
    private TextView tvBulkActions;
    private LinearLayout linBulkActions;
    private Spinner spnBulkAction;
    private List<String> lstBulkActions;
    private ListView lvMachines;
    private CheckBox cbTickAll;
    /**
     * Set by SetupCheckDisplay; while true, a plain tap on a row toggles its selection instead of
     * opening the fault's details.
     */
    private boolean AtLeastOneSelected;
    private Spinner spinnerSelectSite;
    private Button btnFilter;
    /**
     * Company filter passed to getMasterAllAlerts together with searchString; -1 is the value of
     * the inserted "ALL" site entry and the starting value.
     */
    private int selectedCompanyID = -1;
    private AlertDatabaseManager adbm;
    /**
     * Static so that the static hasInternetAccess can read it; it is only assigned in onCreate, so
     * that method depends on onCreate having run.
     */
    private static ConnectivityManager cm;
    private final DataBaseManager dbm = new DataBaseManager();
    /**
     * Created with the activity on the main thread, so Runnables posted from worker threads run on
     * the main thread, where views may be touched.
     */
    private final Handler handMessages = new Handler();
    private Thread threadFetchTraining = null;
    /**
     * Loop flag for run(): set true just before the refresh thread starts and set false at the end
     * of the first pass, so the loop body runs once per refresh.
     */
    private Boolean ThreadsRunning = false;

    /**
     * Built by the bulk button as "MULTIPLE" followed by fault IDs joined with '#'. For example,
     * IDs 12 and 40 give "MULTIPLE12#40", which the worker classes strip and split back into "12"
     * and "40". The user ID and name hold the delegate choice read by the delegate worker.
     */
    private String Selected_Alerts_Ids, Selected_UserId = "", Selected_UserName = "";
    private List<Company> lstChildren;
    /**
     * Each flag drives the one-pass loop of its matching worker class and is set true just before
     * that worker's thread starts.
     */
    private boolean Delegate_ThreadRunning = false, Delete_ThreadRunning = false, Category_ThreadRunning = false;
    private Thread Delegate_Thread = null, Delete_Thread = null, Category_Thread = null;
    /**
     * Staged by the bulk job card and close-off methods and read by createTaskOffLine, so all of
     * them must be set before it is called.
     */
    private String addInfo, Name, Description;
    private TaskType selected;
    private String ExternalLinkId;
    /**
     * One-based category number: the category list's position plus one, so "A" is 1 and "F" is 6.
     */
    private int SelectedNewCategory = 0;
    private String searchString = "";
    /**
     * Receives the exception text in createTaskOffLine's catch so the posted dialog can show it;
     * inside that method's try block a local of the same name is used instead.
     */
    String MSG = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView installs the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_masteralerts);

        // The database is opened once here; every manager below wraps the same database handle.
        dbm.setContext(getApplicationContext());
        dbm.initialize();
        adbm = new AlertDatabaseManager(dbm.getTheDatabase());
        companydbm = new CompanyDatabaseManager(dbm.getTheDatabase());
        cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        udbm = new UserDatabaseManager(dbm.getTheDatabase());
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());

        // onResume runs SetupDisplay again, so after start the views are bound, the adapters set
        // and the listeners registered a second time.
        SetupDisplay();
    }

    @Override
    public void onResume() {
        try {
            // Any exception from the rebuild is dropped, so super.onResume is still reached.
            SetupDisplay();
        } catch (Exception e) {
        }
        super.onResume();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Counts selected faults and uses the count to set the label, the AtLeastOneSelected mode and
     * the visibility of the bulk bar. For example, 3 selected out of 10 shows "3 Faults Selected"
     * with the bar visible, while 0 hides both the bar and the label.
     */
    public void SetupCheckDisplay() {
        // Setup Bulk Actions...
        int checkboxcount = 0;
        for (int i = 0; i < lstMaintenanceAlerts.size(); i++) {
            if (lstMaintenanceAlerts.get(i).getisSelected()) {
                checkboxcount = checkboxcount + 1;
            }
        }

        tvBulkActions.setText(checkboxcount + " Faults Selected");
        if (checkboxcount > 0) {
            AtLeastOneSelected = true;
            linBulkActions.setVisibility(View.VISIBLE);
            tvBulkActions.setVisibility(View.VISIBLE);
        } else {
            AtLeastOneSelected = false;
            linBulkActions.setVisibility(View.GONE);
            tvBulkActions.setVisibility(View.GONE);
        }

    }

    /**
     * Setting a new adapter resets the scroll, so the first visible row and its pixel offset are
     * captured first and restored afterwards. For example, if row 15 is first and its top sits at
     * -20 with a top padding of 8, the list is restored with setSelectionFromTop(15, -28).
     */
    public void SetupList_SavePosition() {
        try {
            // Save position in list
            int index = lvMachines.getFirstVisiblePosition();
            View v = lvMachines.getChildAt(0);
            // With no visible rows there is no child view, and the offset falls back to 0.
            int top = (v == null) ? 0 : (v.getTop() - lvMachines.getPaddingTop());

            // Setuplv
            NewAlertsArrayAdapter dataAdapter = new NewAlertsArrayAdapter(
                    this, lstMaintenanceAlerts);
            lvMachines.setAdapter(dataAdapter);
            lvMachines.setSelectionFromTop(index, top);
        } catch (Exception e) {

        }
    }

    /**
     * Binds the views, builds the bulk actions from the user's settings, loads faults for the
     * current filter, restores a passed-in scroll position and wires every listener. Any failure
     * is shown in an error dialog with the exception text.
     */
    public void SetupDisplay() {
        try {

            this.setTitle("");

            final EditText etSearchText = (EditText) findViewById(R.id.editText1);
            lvMachines = (ListView) findViewById(R.id.LVHomeMenu2);
            cbTickAll = (CheckBox) findViewById(R.id.cbTickAll);
            linBulkActions = (LinearLayout) findViewById(R.id.linBulkActions);
            spnBulkAction = (Spinner) findViewById(R.id.spnBulkAction);
            Button btnBulkAction = (Button) findViewById(R.id.btnBulkAction);
            tvBulkActions = (TextView) findViewById(R.id.tvBulkActions);

            // Order matters: the bulk button maps the spinner position back into this same list,
            // and its dispatch compares these exact labels, ignoring case.
            lstBulkActions = new ArrayList<String>();
            lstBulkActions.add("Create Job Card");

            // "Close Faults" is offered only when the "Close Off Alerts" setting is on. The
            // "Reassign Alerts" setting below gates three actions together.
            if (udbm.getUserSetting("Close Off Alerts")) {

                lstBulkActions.add("Close Faults");
            }

            if (udbm.getUserSetting("Reassign Alerts")) {

                lstBulkActions.add("Delegate Job Card");
                lstBulkActions.add("Edit Fault Category");
                lstBulkActions.add("Delete Fault(s)");
            }


            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item,
                    lstBulkActions);
            spnBulkAction.setAdapter(adapter);

            // Sets every fault's flag to the box's new state, then refreshes the counter and
            // redraws the list while keeping the scroll position.
            cbTickAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    cbTickAll.setChecked(true);
                    for (int i = 0; i < lstMaintenanceAlerts.size(); i++) {
                        lstMaintenanceAlerts.get(i).setisSelected(true);
                    }
                } else {
                    cbTickAll.setChecked(false);
                    for (int i = 0; i < lstMaintenanceAlerts.size(); i++) {
                        lstMaintenanceAlerts.get(i).setisSelected(false);
                    }
                }
                SetupCheckDisplay();
                SetupList_SavePosition();
            });

            // When the query returns null, no adapter or counter is set up here.
            lstMaintenanceAlerts = adbm.getMasterAllAlerts(selectedCompanyID, searchString);
            if (lstMaintenanceAlerts != null) {
                NewAlertsArrayAdapter dataAdapter = new NewAlertsArrayAdapter(
                        this, lstMaintenanceAlerts);
                lvMachines.setAdapter(dataAdapter);

                SetupCheckDisplay();
            }
            // The scroll position arrives as string extras. When there are no extras or the values
            // do not parse, the exception is dropped and the list keeps its current position.
            try {
                Bundle b = getIntent().getExtras();
                int index = Integer.parseInt(b.getString("Previous_Index"));
                int top = Integer.parseInt(b.getString("Previous_Top"));
                lvMachines.setSelectionFromTop(index, top);
            } catch (Exception e) {
            }

            // Collects the selected fault IDs into Selected_Alerts_Ids and then dispatches on the
            // label chosen in the bulk-action spinner.
            btnBulkAction.setOnClickListener(arg0 -> {
                // Perform Bulk Function...

                try {

                    String action = lstBulkActions.get(spnBulkAction.getSelectedItemPosition());

                    // The ID string is reset for each press so that earlier selections do not
                    // carry over.
                    Selected_Alerts_Ids = "";

                    for (int i = 0; i < lstMaintenanceAlerts.size(); i++) {
                        if (lstMaintenanceAlerts.get(i).getisSelected()) {
                            // The first ID is added without a separator and later ones after '#'.
                            // For example, selected IDs 5, 9 and 14 give "5#9#14" and then
                            // "MULTIPLE5#9#14".
                            if (Selected_Alerts_Ids.equalsIgnoreCase("")) {
                                Selected_Alerts_Ids = Selected_Alerts_Ids + lstMaintenanceAlerts.get(i).getfaultID();
                            } else {
                                Selected_Alerts_Ids = Selected_Alerts_Ids + "#" + lstMaintenanceAlerts.get(i).getfaultID();
                            }
                        }
                    }

                    // The prefix is added even when nothing is selected, which leaves "MULTIPLE"
                    // on its own.
                    Selected_Alerts_Ids = "MULTIPLE" + Selected_Alerts_Ids;

                    // Perform Action...
                    if (action.equalsIgnoreCase("Create Job Card")) {
                        // Enter Job Card Screen...

                        Bulk_JobCard_Creation();

                    } else if (action.equalsIgnoreCase("Close Faults")) {

                        Bulk_CloseFault_Creation();

                    } else if (action.equalsIgnoreCase("Delegate Job Card")) {

                        // Delegate, category edit and delete each open a dialog first; their work
                        // starts on a worker thread only after the user confirms.
                        Delegate_JobCard();

                    } else if (action.equalsIgnoreCase("Edit Fault Category")) {

                        ChangeCategory();

                    } else if (action.equalsIgnoreCase("Delete Fault(s)")) {

                        Delete_FaultsConfirm();

                    } else if (action.equalsIgnoreCase("Add Comment")) {

                    }

                } catch (Exception ex) {
                }

            });

            // In selection mode a tap toggles the row. Otherwise the tap opens that fault's
            // details screen and closes this one.
            lvMachines.setOnItemClickListener((arg0, arg1, position, arg3) -> {
                if (AtLeastOneSelected) {
                    // Add item to selection...

                    if (lstMaintenanceAlerts.get(position).getisSelected()) {
                        lstMaintenanceAlerts.get(position).setisSelected(false);
                    } else {
                        lstMaintenanceAlerts.get(position).setisSelected(true);
                    }

                    SetupCheckDisplay();
                    SetupList_SavePosition();

                } else {
                    // Save position in list
                    int index = lvMachines.getFirstVisiblePosition();
                    View v = lvMachines.getChildAt(0);
                    int top = (v == null) ? 0 : (v.getTop() - lvMachines.getPaddingTop());

                    // The fault ID and the current scroll position are passed as strings; the
                    // position uses the same extra keys that SetupDisplay parses. finish() closes
                    // this screen, so a later visit starts a fresh instance that rebuilds the
                    // list.
                    Intent myIntent = new Intent(OpenFaultsActivity.this, FaultDetailsActivity.class);
                    Bundle b = new Bundle();
                    int usersAlertID = lstMaintenanceAlerts.get(position).getfaultID();
                    b.putString("AlertId", String.valueOf(usersAlertID));
                    b.putString("FromActivityName", "MasterAlertsDisplayActivity");
                    b.putString("Previous_Index", String.valueOf(index));
                    b.putString("Previous_Top", String.valueOf(top));

                    myIntent.putExtras(b);
                    startActivity(myIntent);
                    finish();
                }
            });

            // A long press always toggles the row, and it is the way into selection mode, since
            // plain taps only toggle once AtLeastOneSelected is true. Returning true consumes the
            // press, so the click listener does not also fire.
            lvMachines.setOnItemLongClickListener((arg0, arg1, position, arg3) -> {
                if (lstMaintenanceAlerts.get(position).getisSelected()) {
                    lstMaintenanceAlerts.get(position).setisSelected(false);
                } else {
                    lstMaintenanceAlerts.get(position).setisSelected(true);
                }

                SetupList_SavePosition();
                SetupCheckDisplay();

                return true;
            });

            // Both views must be bound before updateSiteFiltering runs, because it either hides
            // them or fills the spinner.
            btnFilter = (Button) findViewById(R.id.btnSearchButton);
            spinnerSelectSite = (Spinner) findViewById(R.id.spinnerSelectSite);

            updateSiteFiltering();

            // Spinner positions line up with lstChildren, where index 0 is the inserted "ALL"
            // entry with ID -1. For example, children North and South give the spinner ALL, North,
            // South, and position 2 selects South's company ID.
            btnFilter.setOnClickListener(arg0 -> {

                // Get Selected ChildCompany...
                try {
                    if (lstChildren.size() == 0) {
                        selectedCompanyID = -1;
                    } else {
                        selectedCompanyID = lstChildren.get(spinnerSelectSite.getSelectedItemPosition()).getcompanyID();
                    }

                    // Fetch Masteralerts...
                    searchString = etSearchText.getText().toString();
                    lstMaintenanceAlerts = adbm.getMasterAllAlerts(selectedCompanyID, searchString);
                    SetupList_SavePosition();
                    SetupCheckDisplay();
                } catch (Exception e) {

                }

            });

            SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
            // Pull-to-refresh downloads faults on a background thread when a connection is
            // reported, or stops the spinner and shows a toast otherwise.
            pullToRefresh.setOnRefreshListener(() -> {

                try {

                    // Check to see if Internet Connection Available...
                    String typeOfConnection = hasInternetAccess();
                    // hasInternetAccess returns either one of two marker strings or a network
                    // subtype name, so only the two markers are treated as offline.
                    if (typeOfConnection.equalsIgnoreCase("NoConnectionFound") || typeOfConnection.equalsIgnoreCase("DataOffUnavailable")) {
                        // Inform user...
                        pullToRefresh.setRefreshing(false);

                        Toast.makeText(getApplicationContext(), "Oops! Internet access could not be established.", Toast.LENGTH_LONG).show();

                    } else {

                        // Fetch faults from server...
                        btnFilter.setEnabled(false);
                        // The filter button and the list stay disabled while the download runs;
                        // run() enables them again in its posted update.
                        lvMachines.setEnabled(false);
                        ThreadsRunning = true;
                        // The activity itself is the Runnable, so run() below executes on this new
                        // thread.
                        threadFetchTraining = new Thread(this);
                        threadFetchTraining.start();
                    }

                } catch (Exception ex) {
                }

            });

        } catch (Exception e) {
            // The transparent window background lets the dialog's own layout show through.
            CustomDialogClass cdc = new CustomDialogClass(OpenFaultsActivity.this, "Error Report", e.toString());
            cdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            cdc.show();
        }

    }

    /**
     * Looks up the task type "Job Card" and then, if that finds nothing, the upper-case spelling,
     * using the first match. It stages the selected IDs as the external link and creates one local
     * task for all of them. Finding no type, or any exception, shows the same sync toast.
     */
    public void Bulk_JobCard_Creation() {
        try {
            List<TaskType> tsklst = wdbm.getTaskTypesbyTypeName("Job Card");

            if (tsklst.size() > 0) {

                TaskType ttt = tsklst.get(0);
                selected = ttt;

                addInfo = "JOB CARD";
                ExternalLinkId = Selected_Alerts_Ids;
                Name = "JOB CARD: Multiple Faults";
                Description = "JOB CARD: Multiple Faults";

                createTaskOffLine();
            } else {

                List<TaskType> tsklist = wdbm.getTaskTypesbyTypeName("JOB CARD");

                if (tsklist.size() > 0) {

                    TaskType ttt = tsklist.get(0);
                    selected = ttt;

                    addInfo = "JOB CARD";
                    ExternalLinkId = Selected_Alerts_Ids;
                    Name = "JOB CARD: Multiple Faults";
                    Description = "JOB CARD: Multiple Faults";

                    createTaskOffLine();
                } else {
                    Toast.makeText(getApplicationContext(), "Failed to Find Task Types...Sync Device and Retry...", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {

            Toast.makeText(getApplicationContext(), "Failed to Find Task Types...Sync Device and Retry...", Toast.LENGTH_LONG).show();

        }

    }


    /**
     * Same staging as the job card path, using the "Alert Close Off Action" type with no second
     * lookup. Its exceptions are caught by the bulk button's listener.
     */
    public void Bulk_CloseFault_Creation() {
        List<TaskType> tlist = wdbm.getTaskTypesbyTypeName("Alert Close Off Action");

        if (tlist.size() > 0) {

            TaskType ttt = tlist.get(0);
            selected = ttt;

            addInfo = "CLOSE ALERT";
            ExternalLinkId = Selected_Alerts_Ids;
            Name = "CLOSE ALERT (Multiple)";
            Description = "CLOSE ALERT (Multiple)";

            createTaskOffLine();
        } else {
            Toast.makeText(getApplicationContext(), "Failed to Find Task Types...Sync Device and Retry...", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows six fixed categories; a tap closes the dialog and turns the row position into a
     * category number. For example, tapping "C: < 14 Days" at position 2 sends category 3. The
     * change is then applied on the Send_ChangeCategory thread.
     */
    public void ChangeCategory() {
        try {
            ExternalLinkId = Selected_Alerts_Ids;

            ContextThemeWrapper cw = new ContextThemeWrapper(OpenFaultsActivity.this,
                    android.R.style.Theme_Light_NoTitleBar);
            final AlertDialog alertDialog = new AlertDialog.Builder(cw).create();
            alertDialog.setTitle("Edit Fault Category");

            TextView tv = new TextView(OpenFaultsActivity.this);
            tv.setText("Select a new category from the options below.");
            tv.setTextColor(Color.WHITE);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);

            ListView CatLv = new ListView(OpenFaultsActivity.this);
            // The list background is fully transparent, so the dialog's background shows through.
            CatLv.setBackgroundColor(0x00000000);

            List<String> lstCategories = new ArrayList<String>();

            lstCategories.add("A: < 2 Days");
            lstCategories.add("B: < 7 Days");
            lstCategories.add("C: < 14 Days");
            lstCategories.add("D: < 21 Days");
            lstCategories.add("E: < 30 Days");
            lstCategories.add("F: Cosmetic");

            AdrianStringArrayAdapter dataAdapter = new AdrianStringArrayAdapter(
                    OpenFaultsActivity.this, lstCategories,
                    R.color.ATK_Yellow);

            CatLv.setAdapter(dataAdapter);

            // The number is stored in SelectedNewCategory and the flag is set before the thread
            // starts, because the worker reads both when it runs.
            CatLv.setOnItemClickListener((arg0, arg1, position, arg3) -> {

                //Selected Category...
                alertDialog.dismiss();
                SelectedNewCategory = position + 1;

                // Spawn Thread and Push Category to Root...
                Category_ThreadRunning = true;
                Category_Thread = new Thread(new Send_ChangeCategory());
                Category_Thread.start();

            });

            LinearLayout ll = new LinearLayout(OpenFaultsActivity.this);
            ll.setOrientation(LinearLayout.VERTICAL);

            ll.addView(tv);
            ll.addView(CatLv);

            alertDialog.setView(ll);
            // Cancel closes the dialog without changes; the cast picks the listener form of the
            // setButton overload.
            alertDialog.setButton("Cancel", (DialogInterface.OnClickListener) (dialog, which) -> dialog.dismiss());

            alertDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Asks for confirmation; only the positive button starts the Delete_Faults thread, and
     * cancelling leaves the faults untouched.
     */
    public void Delete_FaultsConfirm() {
        try {

            ContextThemeWrapper cw = new ContextThemeWrapper(OpenFaultsActivity.this,
                    android.R.style.Theme_Light_NoTitleBar);
            AlertDialog.Builder builder = new AlertDialog.Builder(cw);
            builder.setTitle("Delete Fault Confirmation");
            builder.setCancelable(true);

            TextView tv = new TextView(OpenFaultsActivity.this);
            tv.setText("Are you sure, selected faults will be permanently deleted?");
            tv.setTextColor(Color.WHITE);
            builder.setView(tv);
            builder.setPositiveButton("Yes, Delete", (dialog, which) -> {
                dialog.dismiss();

                try {
                    Delete_ThreadRunning = true;
                    Delete_Thread = new Thread(new Delete_Faults());
                    Delete_Thread.start();

                } catch (Exception e) {

                }
            });
            builder.setNegativeButton("No, Cancel", (dialog, which) -> dialog.dismiss());
            builder.show();
        } catch (Exception e) {
        }
    }

    /**
     * Lists the full names of the users from getAllUserDevices in the same order, so a spinner
     * position indexes Ausrs directly. With no users the spinner has no selection, the lookup
     * throws and the inner catch ends the action without starting the worker.
     */
    public void Delegate_JobCard() {
        try {

            ContextThemeWrapper cw = new ContextThemeWrapper(OpenFaultsActivity.this,
                    android.R.style.Theme_Light_NoTitleBar);
            AlertDialog.Builder builder = new AlertDialog.Builder(cw);
            builder.setTitle("Delegate Job Card");
            builder.setCancelable(true);

            TextView tv = new TextView(OpenFaultsActivity.this);
            tv.setText("Select New User");
            tv.setTextColor(Color.WHITE);

            List<User> Ausrs = udbm.getAllUserDevices();
            List<String> AstrUsers = new ArrayList<String>();

            for (int j = 0; j < Ausrs.size(); j++) {
                AstrUsers.add(Ausrs.get(j).getfullName());
            }

            final Spinner spnUsers = new Spinner(OpenFaultsActivity.this);

            ArrayAdapter<String> spAdapter = new ArrayAdapter<String>(
                    OpenFaultsActivity.this,
                    android.R.layout.simple_spinner_dropdown_item,
                    AstrUsers);

            spnUsers.setBackgroundResource(R.color.ATK_Yellow);
            spnUsers.setAdapter(spAdapter);

            LinearLayout ll = new LinearLayout(OpenFaultsActivity.this);
            ll.setOrientation(LinearLayout.VERTICAL);

            ll.addView(tv);
            ll.addView(spnUsers);
            builder.setView(ll);
            builder.setPositiveButton("DELEGATE", (dialog, which) -> {

                dialog.dismiss();

                try {
                    // The chosen user's ID and name go into fields before the thread starts,
                    // because Send_DelegateInstruction reads them from there.
                    Selected_UserId = String.valueOf(Ausrs.get(spnUsers.getSelectedItemPosition()).getuserID());
                    Selected_UserName = Ausrs.get(spnUsers.getSelectedItemPosition()).getfullName();

                    // Spawn Thread and Delegate Task...
                    Delegate_ThreadRunning = true;
                    Delegate_Thread = new Thread(new Send_DelegateInstruction());
                    Delegate_Thread.start();

                } catch (Exception e) {
                }
            });
            builder.setNegativeButton("CANCEL", (dialog, which) -> dialog.dismiss());
            builder.show();
        } catch (Exception e) {
        }
    }

    /**
     * Builds a task held locally. nextInt(10000001) yields 0 to 10,000,000, and adding 89,999,999
     * gives an ID from 89,999,999 to 99,999,999; for example, a draw of 1,234 gives 90,001,233.
     * The dates are the literal text "null". A result of "true" opens MyTasksActivity on the new
     * ID, and any other result text is shown in an error dialog.
     */
    public void createTaskOffLine() {

        try {

            Random rand = new Random();
            int n = rand.nextInt(10000001);
            n = n + 89999999;

            ATKTask at = new ATKTask();
            at.setadditionalInfo(addInfo);
            at.setcomplete(false);
            at.setdescription(Description);
            at.settaskName(Name);
            at.settaskTypeID(selected.gettaskTypeID());
            at.setatkTaskID(n);
            at.setuserID(dbm.getUser().getuserID());
            at.setstartDate("null");
            at.setdateCompleted("null");
            at.setdueDate("null");
            at.setexternalLinkID(ExternalLinkId);
            // This local MSG holds the insert result and is used by the failure dialog below.
            String MSG = wdbm.insertATKTask(at, true, true, dbm.getUser().getuserID());
            if (MSG.equalsIgnoreCase("true")) {
                int taskCreate_ID_ = n;
                // Posting delays the screen change until the current click handling has returned
                // on the main thread.
                handMessages.post(() -> {
                    Intent myIntent = new Intent(OpenFaultsActivity.this, MyTasksActivity.class);
                    Bundle b = new Bundle();
                    b.putString("workListId", String.valueOf(taskCreate_ID_));
                    myIntent.putExtras(b);
                    startActivity(myIntent);
                });
            } else {
                handMessages.post(() -> {
                    String MSG1 = "Creating Job Card Failed...Please Retry..." + MSG.toString();
                    CustomDialogClass cdc = new CustomDialogClass(OpenFaultsActivity.this, "Error Report", MSG1);
                    cdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    cdc.show();
                });
            }

        } catch (Exception ex) {

            // The exception text is written to the MSG field so the posted dialog can read it.
            MSG = ex.toString();

            handMessages.post(() -> {
                String MSG22 = "Creating Job Card Failed...Please Retry..." + MSG;
                CustomDialogClass cdc = new CustomDialogClass(OpenFaultsActivity.this, "Error Report", MSG22);
                cdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                cdc.show();
            });

        }

    }

    /**
     * Returns "NoConnectionFound" when there is no active network, and "DataOffUnavailable" when a
     * network exists but is not both connected and available. Otherwise it returns that network's
     * subtype name, which can be any text, so callers only compare against the two markers.
     */
    public static String hasInternetAccess() {
        String typeOfConnection = "";
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            typeOfConnection = "NoConnectionFound";
        } else {
            typeOfConnection = info.getSubtypeName();
            boolean conn = info.isConnected();
            boolean available = info.isAvailable();

            if (conn && available) {
                // Is connected...
            } else {
                typeOfConnection = "DataOffUnavailable";
            }
        }

        return typeOfConnection;
    }


    /**
     * Runs on the refresh thread started by pull-to-refresh. The fault download runs here, off the
     * main thread. The posted block then stops the refresh spinner, rebuilds the site spinner,
     * reloads the list with the current company and search filter, and enables the controls again.
     */
    public void run() {

        while (ThreadsRunning) {

            // Get All Faults From Root...
            SyncService sync = new SyncService(this);
            sync.downloadFaults(true);

            handMessages.post(() -> {
                SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
                pullToRefresh.setRefreshing(false);
                updateSiteFiltering();

                lstMaintenanceAlerts = adbm.getMasterAllAlerts(selectedCompanyID, searchString);
                NewAlertsArrayAdapter dataAdapter = new NewAlertsArrayAdapter(
                        OpenFaultsActivity.this, lstMaintenanceAlerts);
                lvMachines.setAdapter(dataAdapter);
                SetupCheckDisplay();
                lvMachines.setEnabled(true);
                btnFilter.setEnabled(true);
            });

            // Both fields are cleared once the UI update is queued, not once it has run; clearing
            // the flag ends the loop after a single pass.
            ThreadsRunning = false;
            threadFetchTraining = null;
        }
    }

    /**
     * With no child companies, the site spinner and the filter button are hidden and
     * selectedCompanyID is left unchanged. Otherwise an "ALL" entry with ID -1 is put at index 0
     * of lstChildren, so spinner positions match list indexes. Each entry is labelled with its
     * open alert count, such as "North (4)"; a failed count shows 0.
     */
    public void updateSiteFiltering() {
        // Fill Spinner...

        lstChildren = companydbm.GetChildCompanies();

        if (lstChildren.size() == 0) {
            spinnerSelectSite.setVisibility(View.GONE);
            btnFilter.setVisibility(View.GONE);
        } else {
            Company comp = new Company();
            comp.setname("ALL");
            comp.setcompanyID(-1);
            lstChildren.add(0,comp);

            List<String> arr = new ArrayList<String>();

            for (int k = 0; k < lstChildren.size(); k++) {
                int polcount = 0;
                try {
                    polcount = adbm.Get_OpenAlertCount(lstChildren.get(k).getcompanyID());
                } catch (Exception e) {
                }
                arr.add(lstChildren.get(k).getname() + " (" + polcount + ")");
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item,
                    arr);
            spinnerSelectSite.setAdapter(adapter);
        }

    }

    /**
     * Turns "MULTIPLE5#9" into "5" and "9". For each ID it sends the delegation with the current
     * user's company ID and the chosen user, then records the chosen user's name as responsible in
     * the local database. It then reloads the list on this thread and posts the redraw.
     */
    class Send_DelegateInstruction implements Runnable {
        public void run() {
            while (Delegate_ThreadRunning) {
                // Send To Server...

                String[] arrAlertss = Selected_Alerts_Ids.replace("MULTIPLE", "").split("#");
                SyncService sync = new SyncService(getApplicationContext());

                for(String idss : arrAlertss){
                    sync.delegateFaultJobCard(idss, String.valueOf(dbm.getUser().getcompanyID()), Selected_UserId);
                    adbm.updateAlertResponsible(dbm.getUser().getcompanyID(), Selected_UserName, Integer.parseInt(idss));
                }

                // The reload happens on the worker thread, and only the adapter and counter work
                // is posted to the main thread.
                lstMaintenanceAlerts = adbm.getMasterAllAlerts(selectedCompanyID, searchString);
                handMessages.post(() -> {
                    SetupList_SavePosition();
                    SetupCheckDisplay();
                });

                Delegate_ThreadRunning = false;
                Delegate_Thread = null;
            }
        }
    }

    /**
     * For each selected ID it removes the row on the server through the "Faults" table and its
     * "FaultID" key, then deletes the fault locally. The posted refresh also rebuilds the site
     * spinner, because the open counts shown in its labels have changed.
     */
    class Delete_Faults implements Runnable {
        public void run() {
            while (Delete_ThreadRunning) {

                String[] arrAlertss = Selected_Alerts_Ids.replace("MULTIPLE", "").split("#");
                SyncService sync = new SyncService(getApplicationContext());

                for(String idss : arrAlertss){
                    sync.deleteMasterMethod(idss, "Faults",  "FaultID");
                    adbm.deleteFault(idss);
                }

                lstMaintenanceAlerts = adbm.getMasterAllAlerts(selectedCompanyID, searchString);
                handMessages.post(() -> {
                    updateSiteFiltering();
                    SetupList_SavePosition();
                    SetupCheckDisplay();
                });

                Delete_ThreadRunning = false;
                Delete_Thread = null;
            }
        }
    }

    /**
     * Sends the chosen category number for each selected fault to the server and stores the same
     * number as the fault's local severity. It then reloads the list and posts the redraw.
     */
    class Send_ChangeCategory implements Runnable {
        public void run() {
            while (Category_ThreadRunning) {

                String[] arrAlertss = Selected_Alerts_Ids.replace("MULTIPLE", "").split("#");
                SyncService sync = new SyncService(getApplicationContext());

                for(String idss : arrAlertss){
                    sync.updateFaultCategory(idss, String.valueOf(SelectedNewCategory));
                    adbm.updateAlertSeverity(Integer.parseInt(idss), String.valueOf(SelectedNewCategory));
                }

                lstMaintenanceAlerts = adbm.getMasterAllAlerts(selectedCompanyID, searchString);
                handMessages.post(() -> {
                    SetupList_SavePosition();
                    SetupCheckDisplay();
                });

                Category_ThreadRunning = false;
                Category_Thread = null;
            }
        }
    }

}
