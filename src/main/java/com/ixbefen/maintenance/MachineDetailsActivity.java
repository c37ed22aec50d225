/*
 * Shows one machine's record from the local database and gives the buttons that start offline
 * tasks for it or open its history screens. onCreate sets up the database and four table managers,
 * reads the machine id from the "MachineId" extra, and calls SetupDisplay. onResume calls
 * SetupDisplay again, so it runs twice on first launch and once each time the user comes back.
 * SetupDisplay loads the machine and its task templates into fields, which the three template
 * pickers read later. Each picker ends in createTaskOffLine, which stores a new task and opens
 * MyTasksActivity for it.
 */
package com.ixbefen.maintenance;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnotro.osha.R;
import com.ixbefen.helpers.MachineHelper;
import com.ixbefen.helpers.TaskHelper;
import com.ixbefen.helpers.api.apimodels.ATKTask;
import com.ixbefen.helpers.api.apimodels.Fault;
import com.ixbefen.helpers.api.apimodels.Machine;
import com.ixbefen.helpers.api.apimodels.MachineTaskTemplate;
import com.ixbefen.helpers.api.apimodels.TaskType;
import com.ixbefen.helpers.arrayadapters.maintenance.ServiceTempArrayAdapter;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.tasks.general.MyTasksActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the state that SetupDisplay fills in and that the dialogs and click handlers read later.
 * The handlers are lambdas that capture this instance, so they always see the latest machine and
 * template list from the most recent SetupDisplay run.
 */
public class MachineDetailsActivity extends Activity implements Runnable {

    /**
     * setContext and initialize must run on this before getTheDatabase, because all four managers
     * wrap that one database. createTaskOffLine also reads the current user from it.
     */
    private final DataBaseManager dbm = new DataBaseManager();
    private MaintenanceDatabaseManager mdbm;
    private AlertDatabaseManager adbm;
    private WorkListDataBaseManager wdbm;
    private UserDatabaseManager udbm;
    private Button btnBreakdown;

    /**
     * Filled by SetupDisplay and read by all three template pickers. It stays null until
     * SetupDisplay reaches the template query, so a picker called before that fails inside its own
     * try block.
     */
    private List<MachineTaskTemplate> machineTaskTemplates;
    /**
     * The first row returned for machineID; it is replaced on every SetupDisplay run.
     */
    private Machine machine;

    /**
     * If the extra is missing or not numeric, the parse fails and this keeps the int default of 0,
     * which onResume then passes to the machine lookup.
     */
    private int machineID;
    private boolean ThreadsRunning = false;
    private final Handler handleDisplay = new Handler();

    /**
     * Tracks whether the nine extra detail rows are shown; only the "more info" click handler
     * flips it.
     */
    private boolean extrasDisplaying = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_machinedetails);
        // The context must be set before initialize, and initialize must run before any
        // getTheDatabase call below.
        dbm.setContext(getApplicationContext());
        dbm.initialize();
        mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
        adbm = new AlertDatabaseManager(dbm.getTheDatabase());
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        udbm = new UserDatabaseManager(dbm.getTheDatabase());

        try {
            // getExtras() returns null when the intent has no extras, and parseInt throws on
            // non-digit text. Either exception is caught here, which skips the first SetupDisplay;
            // onResume still runs it afterwards with machineID left at 0.
            machineID = Integer.parseInt(getIntent().getExtras().getString("MachineId"));
            SetupDisplay();
        } catch (Exception ex) {

        }
    }

    @Override
    public void onResume() {
        try {
            // Runs on every return to this screen, so counts, statuses and button states reflect
            // any task or fault recorded in a child screen.
            SetupDisplay();
        } catch (Exception ex) {

        }
        super.onResume();
    }

    /**
     * Re-reads the machine, binds every label, and re-attaches every click handler. Any exception
     * that is not caught by an inner block goes to the outer catch and shows a toast. When that
     * happens, the handlers after the failing step are not attached on that run.
     */
    public void SetupDisplay() {
        try {
            // get(0) throws when no machine has this id. The outer catch then shows the failure
            // toast and nothing else is bound.
            machine = mdbm.getSpecificMachine(machineID).get(0);

            TextView tvStatusStripe = ((TextView) findViewById(R.id.tvStatusColo));
            TextView tvMachineName = ((TextView) findViewById(R.id.tvItemName));
            TextView tvCurrentReading = ((TextView) findViewById(R.id.tvHours));
            TextView tvPDI = ((TextView) findViewById(R.id.tvPDI));
            TextView tvLoadTest = ((TextView) findViewById(R.id.tvLoadTest));
            // The view with id tvLocation is used here to show the open fault count, and it is
            // tapped to open the outstanding list.
            TextView tvOutstandingFaults = ((TextView) findViewById(R.id.tvLocation));
            TextView tvSerialNumber = ((TextView) findViewById(R.id.tvSerialNumber));

            btnBreakdown = ((Button) findViewById(R.id.btnBreakdown));
            Button btnReplacePart = ((Button) findViewById(R.id.btnReplacePart));
            Button btnLogService = ((Button) findViewById(R.id.btnLogService));
            Button btnFillFuel = ((Button) findViewById(R.id.btnFillFuel));
            Button btnPartHistory = ((Button) findViewById(R.id.btnPartHistory));
            Button btnServiceHistory = ((Button) findViewById(R.id.btnServiceHistory));
            Button btnPrestartHistory = ((Button) findViewById(R.id.btnPrestartHistory));
            Button btnMachineChecklist = ((Button) findViewById(R.id.btnMachineChecklist));
            Button btnFaultHistory = ((Button) findViewById(R.id.btnFaultHistory));
            Button btnFuelUsageHist = ((Button) findViewById(R.id.btnFuelUsageHist));
            Button btnStartPrestart = ((Button) findViewById(R.id.btnStartPrestart));
            Button btnInspections = ((Button) findViewById(R.id.btnInspections));

            // The button is disabled first and re-enabled only if at least one template has type
            // 0, the type selectPrestartTemplate offers. Because of this order, a re-run after
            // templates change resets the button correctly.
            btnStartPrestart.setEnabled(false);
            machineTaskTemplates = mdbm.getMachineTaskTemplates(machineID);
            for (int i = 0; i < machineTaskTemplates.size(); i++) {
                if (machineTaskTemplates.get(i).getmachineTemplateType() == 0) {
                    btnStartPrestart.setEnabled(true);
                }
            }

            Button btnServiceSchedule = ((Button) findViewById(R.id.btnServiceSchedule));
            btnServiceSchedule.setEnabled(false);
            final Button btnLogFluidSamples = ((Button) findViewById(R.id.btnFluidSamples));

            // Opens ServiceScheduleActivity. The id is passed under the key "MachineID" here,
            // while the other screens below receive it as "MachineId".
            btnLogFluidSamples.setOnClickListener(v -> {
                Intent intent = new Intent(MachineDetailsActivity.this, ServiceScheduleActivity.class);
                Bundle b = new Bundle();
                b.putString("MachineID", String.valueOf(machineID));
                intent.putExtras(b);
                startActivity(intent);
            });

            btnStartPrestart.setOnClickListener(v -> selectPrestartTemplate());

            btnInspections.setOnClickListener(v -> selectInspectionTaskTemplate());

            Button btnDocuments = ((Button) findViewById(R.id.btnDocuments));
            Button btnImages = ((Button) findViewById(R.id.btnImages));

            btnDocuments.setEnabled(false);
            btnImages.setEnabled(false);

            // These user settings remove a button from the layout with GONE. The task-type checks
            // further down only disable a button and gray it out. A hidden button can also be
            // disabled, and both effects apply independently.
            if (!udbm.getUserSetting("Asset Start Inspection Button")) {
                btnInspections.setVisibility(View.GONE);
            }

            if (!udbm.getUserSetting("Asset Start Service")) {
                btnLogService.setVisibility(View.GONE);
            }

            if (!udbm.getUserSetting("Asset Replace Part")) {
                btnReplacePart.setVisibility(View.GONE);
            }

            if (!udbm.getUserSetting("Refueling Menu")) {
                btnFillFuel.setVisibility(View.GONE);
            }

            final TextView tvViewMoreInfo = ((TextView) findViewById(R.id.tvViewMoreInfo));
            final TableRow tvExtra9 = ((TableRow) findViewById(R.id.tvExtra9));
            final TableRow tvExtra8 = ((TableRow) findViewById(R.id.tvExtra8));
            final TableRow tvExtra7 = ((TableRow) findViewById(R.id.tvExtra7));
            final TableRow tvExtra6 = ((TableRow) findViewById(R.id.tvExtra6));
            final TableRow tvExtra5 = ((TableRow) findViewById(R.id.tvExtra5));
            final TableRow tvExtra4 = ((TableRow) findViewById(R.id.tvExtra4));
            final TableRow tvExtra3 = ((TableRow) findViewById(R.id.tvExtra3));
            final TableRow tvExtra2 = ((TableRow) findViewById(R.id.tvExtra2));
            final TableRow tvExtra1 = ((TableRow) findViewById(R.id.tvExtra1));

            // The extra rows are hidden on every SetupDisplay run, including runs from onResume.
            tvExtra9.setVisibility(View.GONE);
            tvExtra8.setVisibility(View.GONE);
            tvExtra7.setVisibility(View.GONE);
            tvExtra6.setVisibility(View.GONE);
            tvExtra5.setVisibility(View.GONE);
            tvExtra4.setVisibility(View.GONE);
            tvExtra3.setVisibility(View.GONE);
            tvExtra2.setVisibility(View.GONE);
            tvExtra1.setVisibility(View.GONE);

            // Each tap switches all nine rows and the label together, and extrasDisplaying records
            // which state is now shown.
            tvViewMoreInfo.setOnClickListener(v -> {
                if (extrasDisplaying) {
                    extrasDisplaying = false;
                    tvViewMoreInfo.setText("Expand >>");
                    tvExtra9.setVisibility(View.GONE);
                    tvExtra8.setVisibility(View.GONE);
                    tvExtra7.setVisibility(View.GONE);
                    tvExtra6.setVisibility(View.GONE);
                    tvExtra5.setVisibility(View.GONE);
                    tvExtra4.setVisibility(View.GONE);
                    tvExtra3.setVisibility(View.GONE);
                    tvExtra2.setVisibility(View.GONE);
                    tvExtra1.setVisibility(View.GONE);
                } else {
                    tvViewMoreInfo.setText("<< Collapse");
                    extrasDisplaying = true;
                    tvExtra9.setVisibility(View.VISIBLE);
                    tvExtra8.setVisibility(View.VISIBLE);
                    tvExtra7.setVisibility(View.VISIBLE);
                    tvExtra6.setVisibility(View.VISIBLE);
                    tvExtra5.setVisibility(View.VISIBLE);
                    tvExtra4.setVisibility(View.VISIBLE);
                    tvExtra3.setVisibility(View.VISIBLE);
                    tvExtra2.setVisibility(View.VISIBLE);
                    tvExtra1.setVisibility(View.VISIBLE);
                }
            });

            SwipeRefreshLayout pullToRefresh = ((SwipeRefreshLayout) findViewById(R.id.pullToRefresh));
            // Pull-to-refresh is turned off; the view only refreshes through onResume.
            pullToRefresh.setEnabled(false);
            setTitle("");

            // Null colour or prestart values are replaced with empty strings before the helper
            // sees them. The colour name it returns chooses the status stripe and the breakdown
            // button mode below.
            String Status = MachineHelper.getMachineStatus(machine.getcolor() == null ? "" : machine.getcolor(), machine.getprestart() == null ? "" : machine.getprestart());

            // This inner try keeps a failure in these optional fields from aborting the method.
            // Rows after the failing one keep their old text, but the rest of SetupDisplay still
            // runs. For the acquired date, only the text before the first "T" is kept.
            try {

                ((TextView) findViewById(R.id.tvDescription)).setText(machine.getdescription() == null ? "" : machine.getdescription());
                ((TextView) findViewById(R.id.tvVinNumber)).setText(machine.getvinNumber() == null ? "" : machine.getvinNumber());
                ((TextView) findViewById(R.id.tvEngineNumber)).setText(machine.getengineNumber() == null ? "" : machine.getengineNumber());
                ((TextView) findViewById(R.id.tvNumberPlate)).setText(machine.getlicenseNumber() == null ? "" : machine.getlicenseNumber());
                ((TextView) findViewById(R.id.tvRegNumber)).setText(machine.getregistrationNR() == null ? "" : machine.getregistrationNR());
                ((TextView) findViewById(R.id.tvOpDriver)).setText(machine.getdriverOperator() == null ? "" : machine.getdriverOperator());
                ((TextView) findViewById(R.id.tvDateAquired)).setText(machine.getdateAquired() == null ? "" : machine.getdateAquired().split("T")[0]);
                ((TextView) findViewById(R.id.tvMake)).setText(machine.getmake() == null ? "" : machine.getmake());
                ((TextView) findViewById(R.id.tvModel)).setText(machine.getmodelNumber() == null ? "" : machine.getmodelNumber());

            } catch (Exception ex) {

            }

            // The status name is first mapped to an index, then the index to a colour and label.
            // Any name not listed keeps -1 and shows a gray "Inactive" stripe. For example,
            // "Purple" becomes 1, which gives rgb(97, 0, 126) and "On Breakdown".
            int num = -1;
            switch (Status) {
                case "Red":
                    num = 0;
                    break;
                case "Purple":
                    num = 1;
                    break;
                case "Blue":
                    num = 2;
                    break;
                case "Green":
                    num = 3;
                    break;
                case "Black":
                    num = 4;
                    break;
                case "Pink":
                    num = 5;
                    break;
            }

            switch (num) {
                case -1:
                    tvStatusStripe.setBackgroundColor(Color.GRAY);
                    tvStatusStripe.setText("Inactive");
                    break;
                case 0:
                    tvStatusStripe.setBackgroundColor(Color.RED);
                    tvStatusStripe.setText("Prestart Inspection Not Completed!");
                    break;
                case 1:
                    tvStatusStripe.setBackgroundColor(Color.rgb(97, 0, 126));
                    tvStatusStripe.setText("On Breakdown");
                    break;
                case 2:
                    tvStatusStripe.setBackgroundColor(Color.rgb(10, 20, 200));
                    tvStatusStripe.setText("Off-Hire");
                    break;
                case 3:
                    tvStatusStripe.setBackgroundColor(Color.rgb(50, 79, 61));
                    tvStatusStripe.setText("Up-To-Date");
                    break;
                case 4:
                    tvStatusStripe.setBackgroundColor(Color.rgb(0, 0, 0));
                    tvStatusStripe.setText("Long Term Breakdown");
                    break;
                case 5:
                    tvStatusStripe.setBackgroundColor(Color.rgb(255, 192, 203));
                    tvStatusStripe.setText("In Transit");
                    break;
            }

            tvMachineName.setText(machine.getname());
            // The reading is shown as plain text through String.valueOf, with no units added.
            tvCurrentReading.setText(String.valueOf(machine.getcurrentHourKm()));
            // Like the fields above, a null prestart is shown as an empty label.
            tvPDI.setText(machine.getprestart() == null ? "" : machine.getprestart().split("T")[0]);
            tvSerialNumber.setText(machine.getserialNumber());

            // The "anyType{}" marker is removed first. If the rest contains "T", only the part
            // before the first "T" is kept; otherwise "-" is shown. The service type has the same
            // marker removed and is shown as, for example, "(500Hr)". There is no null check on
            // these two getters, so a null value goes to the outer catch.
            String nextServiceDate = machine.getnextServiceDate().replace("anyType{}", "");
            nextServiceDate = nextServiceDate.contains("T") ? nextServiceDate.split("T")[0] : "-";
            tvLoadTest.setText(nextServiceDate + " (" + machine.getnextServiceType().replace("anyType{}", "") + "Hr)");

            try {
                // Faults are counted by machine name, not by id. Zero, or any exception while
                // counting, shows "None", and the fault label's click handler relies on that exact
                // text.
                int faultCounter = adbm.getOpenFaultsCountForMachine(machine.getname());
                if (faultCounter == 0) {
                    tvOutstandingFaults.setText("None");
                } else {
                    tvOutstandingFaults.setText(faultCounter + " (Open)");
                }
            } catch (Exception ex) {
                tvOutstandingFaults.setText("None");
            }

            // A Purple (breakdown) machine turns this into a repair button. It is grayed out when
            // no breakdown alert exists for the machine name. Otherwise it reports a new
            // breakdown, which needs a "Breakdown Report" task type to exist.
            if (Status.equalsIgnoreCase("Purple")) {
                btnBreakdown.setText("+ Report REPAIR");
                if (adbm.getBreakdownAlertsByMachine(machine.getname()).size() == 0) {
                    btnBreakdown.setEnabled(false);
                    btnBreakdown.setBackgroundResource(R.drawable.button_gray);
                }
            } else {
                btnBreakdown.setText("+ Report BREAKDOWN");
                if (wdbm.getTaskTypesbyTypeName("Breakdown Report").size() == 0) {
                    btnBreakdown.setEnabled(false);
                    btnBreakdown.setBackgroundResource(R.drawable.button_gray);
                }
            }

            // Each of these buttons stays disabled unless the task type or diesel tank list it
            // depends on is non-empty in the local database.
            if (wdbm.getTaskTypesbyTypeName("Component Change-Out Record").size() == 0) {
                btnReplacePart.setEnabled(false);
                btnReplacePart.setBackgroundResource(R.drawable.button_gray);
            }

            if (wdbm.getTaskTypesbyTypeName("Service Card").size() == 0) {
                btnLogService.setEnabled(false);
                btnLogService.setBackgroundResource(R.drawable.button_gray);
            }

            if (mdbm.getDieselTanks().size() == 0) {
                btnFillFuel.setEnabled(false);
                btnFillFuel.setBackgroundResource(R.drawable.button_gray);
            }

            // The action is chosen from the button's current label, so these strings must match
            // the labels set above exactly. In repair mode, the first breakdown alert in the list
            // is opened in FaultDetailsActivity.
            btnBreakdown.setOnClickListener(v -> {

                try {
                    if (btnBreakdown.getText().toString().equalsIgnoreCase("+ Report BREAKDOWN")) {
                        createTaskOffLine(wdbm.getTaskTypesbyTypeName("Breakdown Report").get(0), "Breakdown Report");
                    } else if (btnBreakdown.getText().toString().equalsIgnoreCase("+ Report REPAIR")) {
                        List<Fault> filteredAlertsById = adbm.getBreakdownAlertsByMachine(machine.getname());
                        int id = filteredAlertsById.get(0).getfaultID();
                        Intent intent = new Intent(MachineDetailsActivity.this, FaultDetailsActivity.class);
                        Bundle b = new Bundle();
                        b.putString("AlertId", String.valueOf(id));
                        b.putString("FromActivityName", "MachineDetails");
                        intent.putExtras(b);
                        startActivity(intent);
                    }
                } catch (Exception ex) {

                }

            });

            btnReplacePart.setOnClickListener(v -> {
                try {
                    // Creates a Component Change-Out task, tagged "Part Replacement" as its
                    // additional info.
                    createTaskOffLine(wdbm.getTaskTypesbyTypeName("Component Change-Out Record").get(0), "Part Replacement");
                } catch (Exception ex) {

                }
            });

            btnLogService.setOnClickListener(v -> {
                try {
                    SelectServiceDialog();
                } catch (Exception ex) {

                }
            });

            btnFillFuel.setOnClickListener(v -> {
                // The barcode screen receives the machine id under the key "Action".
                Intent intent = new Intent(MachineDetailsActivity.this, FuelFillsBarcodeAct.class);
                Bundle b = new Bundle();
                b.putString("Action", String.valueOf(machineID));
                intent.putExtras(b);
                startActivity(intent);
            });

            tvOutstandingFaults.setOnClickListener(v -> {

                try {
                    // This opens the outstanding list only when the label is not "None", so it
                    // depends on the text written by the fault count step.
                    if (!tvOutstandingFaults.getText().toString().equalsIgnoreCase("None")) {
                        Intent intent = new Intent(MachineDetailsActivity.this, OutstandingMaintenanceActivity.class);
                        Bundle b = new Bundle();
                        b.putString("MachineId", String.valueOf(machineID));
                        intent.putExtras(b);
                        startActivity(intent);
                    }
                } catch (Exception ex) {

                }

            });

            btnFuelUsageHist.setOnClickListener(v -> {
                try {
                    Intent intent = new Intent(MachineDetailsActivity.this, FuelHistActivity.class);
                    Bundle b = new Bundle();
                    b.putString("MachineId", String.valueOf(machineID));
                    intent.putExtras(b);
                    startActivity(intent);
                } catch (Exception ex) {

                }
            });

            btnPartHistory.setOnClickListener(v -> {
                try {
                    Intent intent = new Intent(MachineDetailsActivity.this, PartReplaceHistoryActivity.class);
                    Bundle b = new Bundle();
                    b.putString("MachineId", String.valueOf(machineID));
                    intent.putExtras(b);
                    startActivity(intent);
                } catch (Exception ex) {

                }
            });

            // This button and the next two open the same history screen, showing completed tasks
            // for this machine. Only the FilterName value differs: "Service Card", "Prestart
            // Checklist" and "Maintenance".
            btnServiceHistory.setOnClickListener(v -> {
                try {
                    Intent intent = new Intent(MachineDetailsActivity.this, CompleteTaskHistoryActivity.class);
                    Bundle b = new Bundle();
                    b.putString("MachineId", String.valueOf(machineID));
                    b.putString("FilterName", "Service Card");
                    intent.putExtras(b);
                    startActivity(intent);
                } catch (Exception ex) {

                }
            });

            btnPrestartHistory.setOnClickListener(v -> {
                try {
                    Intent intent = new Intent(MachineDetailsActivity.this, CompleteTaskHistoryActivity.class);
                    Bundle b = new Bundle();
                    b.putString("MachineId", String.valueOf(machineID));
                    b.putString("FilterName", "Prestart Checklist");
                    intent.putExtras(b);
                    startActivity(intent);
                } catch (Exception ex) {

                }
            });

            btnMachineChecklist.setOnClickListener(v -> {
                try {
                    Intent intent = new Intent(MachineDetailsActivity.this, CompleteTaskHistoryActivity.class);
                    Bundle b = new Bundle();
                    b.putString("MachineId", String.valueOf(machineID));
                    b.putString("FilterName", "Maintenance");
                    intent.putExtras(b);
                    startActivity(intent);
                } catch (Exception ex) {

                }
            });

            btnFaultHistory.setOnClickListener(v -> {
                try {
                    Intent intent = new Intent(MachineDetailsActivity.this, FaultHistoryActivity.class);
                    Bundle b = new Bundle();
                    b.putString("MachineId", String.valueOf(machineID));
                    intent.putExtras(b);
                    startActivity(intent);
                } catch (Exception ex) {

                }
            });

        } catch (Exception ex) {
            // The exception's toString is placed in front of the message, so the toast shows the
            // error class and detail.
            Toast.makeText(getApplicationContext(), ex + "Setting up Display Failed...Please Retry...", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Lists the machine's type-1 templates as task types in a dialog, and tapping one starts an
     * "Asset Inspection" task. A template whose task type lookup throws is skipped, so list
     * positions match the TaskTypes indices. The dialog is shown even when the list is empty.
     */
    public void selectInspectionTaskTemplate() {

        try{

        final ContextThemeWrapper ctw = new ContextThemeWrapper(this, android.R.style.Theme_Light_NoTitleBar);
        final AlertDialog dialog = new AlertDialog.Builder(ctw).create();
        dialog.setTitle("Begin Inspection Task");

        TextView header = new TextView(this);
        header.setText("Select a Task Template");
        header.setTextColor(Color.WHITE);
        header.setGravity(Gravity.CENTER_HORIZONTAL);

        ListView listView = new ListView(this);
        listView.setBackgroundColor(Color.WHITE);

        final List<TaskType> TaskTypes = new ArrayList<>();

        for (int i = 0; i < machineTaskTemplates.size(); i++) {
            if (machineTaskTemplates.get(i).getmachineTemplateType() == 1) {
                try {
                    TaskTypes.add(wdbm.getTaskTypesbyId(machineTaskTemplates.get(i).gettaskTypeID()).get(0));
                } catch (Exception ex) {

                }
            }
        }

        ServiceTempArrayAdapter tlaa = new ServiceTempArrayAdapter(this, TaskTypes, "xx");
        listView.setAdapter(tlaa);
        // The tapped position indexes TaskTypes directly, so the adapter must show items in list
        // order. The dialog is dismissed after the task is created.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            createTaskOffLine(TaskTypes.get(position), "Asset Inspection");
            dialog.dismiss();
        });
        LinearLayout lv = new LinearLayout(this);
        lv.setOrientation(LinearLayout.VERTICAL);
        lv.addView(header);
        lv.addView(listView);
        dialog.setView(lv);

        dialog.setButton("Cancel", (dialog12, which) -> dialog12.dismiss());
        dialog.show();

    }catch (Exception ex){

    }
    }

    /**
     * Collects the task types of the type-0 templates. With exactly one, the prestart task starts
     * at once without a dialog. With zero or several, the picker dialog is shown, and zero gives
     * an empty list even though the button was enabled by the template count.
     */
    public void selectPrestartTemplate() {

        try {

            final List<TaskType> TaskTypes = new ArrayList<>();

            for (int i = 0; i < machineTaskTemplates.size(); i++) {
                if (machineTaskTemplates.get(i).getmachineTemplateType() == 0) {
                    try {
                        TaskTypes.add(wdbm.getTaskTypesbyId(machineTaskTemplates.get(i).gettaskTypeID()).get(0));
                    } catch (Exception ex) {

                    }
                }
            }

            if (TaskTypes.size() == 1) {
                createTaskOffLine(TaskTypes.get(0), "Prestart Checklist");
            } else {

                final ContextThemeWrapper ctw = new ContextThemeWrapper(this, android.R.style.Theme_Light_NoTitleBar);
                final AlertDialog dialog = new AlertDialog.Builder(ctw).create();
                dialog.setTitle("Begin Pre-start Task");

                TextView header = new TextView(this);
                header.setText("Select a Pre-start Template");
                header.setTextColor(Color.WHITE);
                header.setGravity(Gravity.CENTER_HORIZONTAL);

                ListView listView = new ListView(this);
                listView.setBackgroundColor(Color.WHITE);

                ServiceTempArrayAdapter tlaa = new ServiceTempArrayAdapter(this, TaskTypes, "xx");
                listView.setAdapter(tlaa);
                listView.setOnItemClickListener((parent, view, position, id) -> {
                    createTaskOffLine(TaskTypes.get(position), "Prestart Checklist");
                    dialog.dismiss();
                });
                LinearLayout lv = new LinearLayout(this);
                lv.setOrientation(LinearLayout.VERTICAL);
                lv.addView(header);
                lv.addView(listView);
                dialog.setView(lv);

                dialog.setButton("Cancel", (dialog1, which) -> dialog1.dismiss());
                dialog.show();

            }
        } catch (Exception ex) {

        }
    }

    /**
     * Offers the "Service Card" task types as a dialog, marked by the adapter with an interval
     * worked out from the machine's next service type. A null next service type throws here and is
     * caught, so no dialog appears.
     */
    public void SelectServiceDialog() {

        try {

            final ContextThemeWrapper ctw = new ContextThemeWrapper(this, android.R.style.Theme_Light_NoTitleBar);
            final AlertDialog dialog = new AlertDialog.Builder(ctw).create();
            dialog.setTitle("Begin Service Task");

            TextView header = new TextView(this);
            header.setText("Select the Service Interval");
            header.setTextColor(Color.WHITE);
            header.setGravity(Gravity.CENTER_HORIZONTAL);

            ListView listView = new ListView(this);
            listView.setBackgroundColor(Color.WHITE);

            List<TaskType> ServiceTaskTypes = wdbm.getTaskTypesbyTypeName("Service Card");
            List<TaskType> FilterTaskTypes = new ArrayList<>();

            String serviceName = machine.getnextServiceType();
            String type = "";

            // Exact matches of 250, 500, 1000, 2000 or 4000 are used as they are. Otherwise the
            // checks run in order: text containing "500" gives 500 (for example "1500" or "2500");
            // text containing "750" or "250" gives 250 (for example "1250"); exactly "3000" gives
            // 1000; anything else gives 250.
            if (serviceName.equalsIgnoreCase("250") || serviceName.equalsIgnoreCase("500") ||
                    serviceName.equalsIgnoreCase("1000") || serviceName.equalsIgnoreCase("2000") || serviceName.equalsIgnoreCase("4000")) {
                type = serviceName;
            } else {
                if (serviceName.contains("500")) {
                    type = "500";
                } else if (serviceName.contains("750") || serviceName.contains("250")) {
                    type = "250";
                } else if (serviceName.equalsIgnoreCase("3000")) {
                    type = "1000";
                } else {
                    type = "250";
                }
            }

            // Only type-2 templates are collected; their task type ids restrict the service list
            // below.
            List<Integer> templateIds = new ArrayList<>();

            for (int i = 0; i < machineTaskTemplates.size(); i++) {
                if (machineTaskTemplates.get(i).getmachineTemplateType() == 2) {
                    templateIds.add(machineTaskTemplates.get(i).gettaskTypeID());
                }
            }

            for (int i = 0; i < ServiceTaskTypes.size(); i++) {
                if (templateIds.contains(ServiceTaskTypes.get(i).gettaskTypeID())) {
                    FilterTaskTypes.add(ServiceTaskTypes.get(i));
                }
            }

            // If none of the machine's type-2 templates match a Service Card type, the full
            // Service Card list is shown instead of an empty one.
            ServiceTaskTypes = FilterTaskTypes.size() == 0 ? ServiceTaskTypes : FilterTaskTypes;

            ServiceTempArrayAdapter tlaa = new ServiceTempArrayAdapter(this, ServiceTaskTypes, type);
            listView.setAdapter(tlaa);
            // Copies the chosen list into a variable that is not reassigned afterwards, so the
            // click lambda can capture it.
            List<TaskType> finalServiceTaskTypes = ServiceTaskTypes;
            listView.setOnItemClickListener((parent, view, position, id) -> {
                createTaskOffLine(finalServiceTaskTypes.get(position), "Service Card");
                dialog.dismiss();
            });

            LinearLayout lv = new LinearLayout(this);
            lv.setOrientation(LinearLayout.VERTICAL);
            lv.addView(header);
            lv.addView(listView);
            dialog.setView(lv);

            dialog.setButton("Cancel", (dialog1, which) -> dialog1.dismiss());
            dialog.show();

        } catch (Exception ex) {

        }

    }

    /**
     * Builds a new incomplete task locally and links it to this machine through externalLinkID.
     * The insert reports success as the string "true", and on success MyTasksActivity opens with
     * the generated id as "workListId". Any other result, or any exception (such as a null user or
     * machine), shows the same "Creating Service Card Failed" toast, whatever kind of task was
     * being created.
     */
    public void createTaskOffLine(TaskType taskType, String serviceName) {
        try {
            int gen = TaskHelper.createATKTaskID();

            ATKTask aTask = new ATKTask();
            // serviceName is stored as additional info, so callers use it to tag the task kind,
            // for example "Prestart Checklist" or "Part Replacement".
            aTask.setadditionalInfo(serviceName);
            aTask.setcomplete(false);
            // Name and description are both "<task type name>: <machine name>", for example
            // "Service Card: Loader 3".
            aTask.setdescription(taskType.getname() + ": " + machine.getname());
            aTask.settaskName(taskType.getname() + ": " + machine.getname());
            aTask.settaskTypeID(taskType.gettaskTypeID());
            aTask.setatkTaskID(gen);
            aTask.setuserID(dbm.getUser().getuserID());
            // The start, completed and due dates are stored as the literal text "null", and the
            // coordinates as 0.0.
            aTask.setstartDate("null");
            aTask.setdateCompleted("null");
            aTask.setdueDate("null");
            aTask.setlatitude(0.00d);
            aTask.setlongitude(0.00d);
            aTask.setexternalLinkID(String.valueOf(machineID));

            String done = wdbm.insertATKTask(aTask, true, true, dbm.getUser().getuserID());

            if (done.equalsIgnoreCase("true")) {
                Intent intent = new Intent(MachineDetailsActivity.this, MyTasksActivity.class);
                Bundle b = new Bundle();
                b.putString("workListId", String.valueOf(gen));
                intent.putExtras(b);
                startActivity(intent);
            } else {
                Toast.makeText(getApplicationContext(), "Creating Service Card Failed...Please Retry...", Toast.LENGTH_LONG).show();
            }

        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Creating Service Card Failed...Please Retry...", Toast.LENGTH_LONG).show();
        }
    }

    private void showExceptionToast(String message) {
        Toast.makeText(getApplicationContext(), "Exception: " + message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void run() {
        while (ThreadsRunning) {
            ThreadsRunning = false;
        }
    }

}
