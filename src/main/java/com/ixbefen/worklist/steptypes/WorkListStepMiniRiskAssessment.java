/*
 * Runs one work-list step in which the user records mini risk assessment entries, each a task
 * description, its risks or hazards and its controls. onCreate opens the database, loads the step
 * named by the WorkListStepId extra and then calls SetupDisplay, which fills the list from the
 * step's entries and wires the list and buttons. Tapping an entry loads it into the three fields
 * for editing, and long-pressing asks to delete it. The add button either inserts a new entry or
 * updates the selected one, with CurrentlyInserting and SelectedMiniRiskAssId as the shared edit
 * state. Next and Previous both go through CompleteStep, which adds the elapsed time to the step,
 * marks it complete and moves to the neighbouring step by order, or completes the whole work list
 * when no step has that order.
 */
package com.ixbefen.worklist.steptypes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.admin.TaskOptionDialogClass;
import com.ixbefen.helpers.api.apimodels.MiniRiskAssessment;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.arrayadapters.worklist.MiniRiskAssessmentArrayAdapter;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.TaskHelper;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.tasks.general.TaskValidationActivity;
import com.ixbefen.tasks.general.TransitionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Holds the step's state between callbacks. The handlers all read the fields set in onCreate, so
 * most methods assume WorkListStepId holds a number and wdbm is open.
 */
public class WorkListStepMiniRiskAssessment extends Activity{

    /**
     * Moment the screen was created. CalculateStepDuration measures from it, and the back dialog
     * receives it.
     */
    private Date dStartDate;
    private DataBaseManager dbm = new DataBaseManager();
    private WorkListDataBaseManager wdbm;
    /**
     * Id of the owning work list, copied from the loaded step. CompleteStep parses it to find
     * neighbouring steps and to complete the list, so it stays empty and those calls fail if the
     * step did not load.
     */
    private String WorkListId = "";
    private ATKTaskStep Current;
    private String WorkListStepId = "";
    /**
     * Opening time as text in the getTheCurrentDateTime format, sent as the step's start time when
     * the step is completed.
     */
    private String startDate = "";
    private String notes = "";

    /**
     * Id of the entry a tap loaded into the fields. The update branch of the add button uses it,
     * so it only has meaning while CurrentlyInserting is false.
     */
    private String SelectedMiniRiskAssId = "";
    private int CurrentStepOrder = 0;
    /**
     * A tap sets this false, and a long press or any completed add-button press sets it back to
     * true.
     */
    private boolean CurrentlyInserting = true;//either inserting or editing
    /**
     * Stays false until SetupButtonPause has slept 100 ms on its own thread, and until then Next
     * and Previous only show a warning.
     */
    private boolean EnableNavButtons = false;
    private Thread ButtonSetpPause = null;

    /**
     * Entries shown in the list. List positions from the click handlers index into it, so each
     * reload replaces it together with the adapter.
     */
    private List<MiniRiskAssessment> MiniRiskAssessments = new ArrayList<MiniRiskAssessment>();
    /**
     * Set after the first display build so saved entries are copied into the step at most once per
     * screen instance. A later rebuild that finds the list empty, such as after deleting the last
     * entry, does not copy them in again.
     */
    private boolean SavedAssessmentsLoaded = false;

    /**
     * Asks before deleting the entry with the given id. The positive button is labelled Cancel and
     * only closes the dialog. The negative one, labelled Delete, parses the id, deletes the row
     * and rebuilds the whole display so the list and its listeners match the table. A non-numeric
     * id or a failing delete shows a toast, and a failure while building the dialog is ignored.
     */
    public void ShowDeleteEntryDialog(final String SelectedEntryId) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Delete Mini-Risk Assessment Entry?");
            builder.setPositiveButton("Cancel",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

            builder.setNegativeButton("Delete",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            try {
                                wdbm.deleteMiniRiskAssessment(Integer.parseInt(SelectedEntryId));
                                SetupDisplay();
                            } catch (Exception t) {
                                Toast.makeText(getApplicationContext(), "Exception - Delete Failed", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
            builder.show();
        } catch (Exception p) {

        }
    }

    /**
     * Order matters: the DataBaseManager needs its context and initialize before its database is
     * wrapped in wdbm. Missing extras are ignored without notice. If the id does not parse or no
     * step matches it, get(0) throws, a toast appears and Current stays null, which onBackPressed
     * checks. SetupDisplay runs in every case.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(com.garnotro.osha.R.layout.activity_work_list_step_minirisk_assessment);
        this.dStartDate = new java.util.Date();
        startDate = getTheCurrentDateTime();
        dbm.setContext(getApplicationContext());
        dbm.initialize();
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());

        // The pause thread starts here, so the 100 ms window before navigation is allowed begins
        // at creation.
        SetupButtonPause perfor = new SetupButtonPause();
        ButtonSetpPause = new Thread(perfor);
        ButtonSetpPause.start();

        try {
            this.WorkListStepId = getIntent().getExtras().getString("WorkListStepId");
            try {
                List<ATKTaskStep> CurrentList = wdbm.getSpecificWorkListStep(Integer.parseInt(WorkListStepId));
                Current = CurrentList.get(0);
                this.WorkListId = "" + Current.getatkTaskID();
                // The step order is used for navigation and for the title.
                this.CurrentStepOrder = Current.getstepOrder();

            } catch (Exception p) {
                Toast.makeText(getApplicationContext(), "Loading Step Failed...Retry...", Toast.LENGTH_LONG).show();
            }
        } catch (Exception u) {

        }


        this.SetupDisplay();

    }

    /**
     * Back does not leave the screen directly. It opens the task option dialog with the start time
     * so that dialog can handle the step. After a failed load Current is null and Back closes the
     * screen instead.
     */
    @Override
    public void onBackPressed() {
        if (Current == null) {
            super.onBackPressed();
            return;
        }
        // The dialog receives the step's stored duration and notes along with the open time and
        // the numeric step id.
        TaskOptionDialogClass todc = new TaskOptionDialogClass(this, this.dStartDate, Current.getduration(), Integer.parseInt(this.WorkListStepId), wdbm, Current.getnotes());

        todc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        todc.show();

    }

    /**
     * Adds the whole seconds since dStartDate to the step's stored duration and writes the sum
     * back. For example, a stored 30.0 and 12,500 ms elapsed give 12 seconds by integer division
     * and a new duration of 42.0. A duration that does not parse as a number counts as 0. Any
     * other failure, such as a null Current, skips the update without notice.
     */
    public void CalculateStepDuration() {
        try {
            Date current = new java.util.Date();
            long diff = current.getTime() - this.dStartDate.getTime();
            long seconds = diff / 1000;

            double currentDuration = 0.0;
            String duration = "" + Current.getduration();
            try {
                currentDuration = Double.parseDouble(duration);
            } catch (Exception h) {

            }
            currentDuration += seconds;

            wdbm.updateTaskStepDuration(Integer.parseInt(this.WorkListStepId), Double.parseDouble("" + currentDuration));
        } catch (Exception k) {

        }
    }


    /**
     * Sets the title, wires the navigation buttons, loads the entries and sets the list and
     * add-button handlers. It runs again after each delete and replaces all listeners. An
     * exception during the build is shown in a toast, and any later steps of the build are not
     * done.
     */
    public void SetupDisplay() {
        try {
            TextView Name = (TextView) findViewById(R.id.textViewName);
            Name.setText("Step:" + this.CurrentStepOrder + "  Mini Risk Assessment");

            Button btnNext = (Button) findViewById(R.id.btnContinue);
            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Until the pause thread has run, a press only warns. After that, +1 asks
                    // CompleteStep for the following step.
                    if (EnableNavButtons) {
                        try {
                            CompleteStep(1);
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Exception- Transition to Next Step Failed", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Navigationg to Fast. Please Slow Down!", Toast.LENGTH_LONG).show();
                    }


                }
            });
            Button btnPrevious = (Button) findViewById(R.id.btnCancel);
            btnPrevious.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // -1 asks CompleteStep for the preceding step. From step 1 that order is 0,
                    // and the screen simply closes.
                    if (EnableNavButtons) {
                        try {
                            CompleteStep(-1);
                        } catch (Exception f) {
                            Toast.makeText(getApplicationContext(), "Previous Step Has been Complete ans Sent to the Server!", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Navigationg to Fast. Please Slow Down!", Toast.LENGTH_LONG).show();

                    }

                }
            });
            final Button btnAdd = (Button) findViewById(R.id.btnAdd);
            final EditText edTaskDescription = (EditText) findViewById(R.id.edTaskDescription);
            final EditText edRiskHazard = (EditText) findViewById(R.id.edHazardRisk);
            final EditText edControls = (EditText) findViewById(R.id.edControl);

            final ListView lvUsers = (ListView) findViewById(R.id.lvCheckList);

            // Entries are first looked up for this step. On the first display build, when the step
            // has none yet, saved entries for this step and work list are copied in and then read
            // back, so the list always shows rows taken from the step's own table, with the ids
            // that edits and deletes use.
            MiniRiskAssessments = wdbm.getMiniRiskAssessments(Integer.parseInt(this.WorkListStepId));
            if(MiniRiskAssessments.size()==0 && !SavedAssessmentsLoaded){
                MiniRiskAssessments = wdbm.getSavedMiniRiskAssessment(Integer.parseInt(this.WorkListStepId));
                wdbm.insertSavedMiniRiskAssessmentToWorkList(MiniRiskAssessments);
                MiniRiskAssessments = wdbm.getMiniRiskAssessments(Integer.parseInt(this.WorkListStepId));
            }
            // Set even when the step already had entries, so the saved-entry copy is only ever
            // tried on the first build.
            SavedAssessmentsLoaded = true;

            MiniRiskAssessmentArrayAdapter adap = new MiniRiskAssessmentArrayAdapter(this, MiniRiskAssessments);
            lvUsers.setAdapter(adap);

            // A tap switches to edit mode. The entry at the tapped position supplies the id for a
            // later update and fills the three fields.
            lvUsers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    try {
                        btnAdd.setText("SAVE");
                        CurrentlyInserting = false;
                        MiniRiskAssessment chkList = MiniRiskAssessments.get(position);
                        SelectedMiniRiskAssId = "" + chkList.getminiRiskAssessmentID();
                        edTaskDescription.setText(chkList.gettaskDescription());
                        edRiskHazard.setText(chkList.getrisksHazards());
                        edControls.setText(chkList.getcontrols());

                    } catch (Exception f) {

                    }

                }
            });
            // A long press leaves edit mode before asking, so the next add-button press inserts
            // instead of updating the entry just offered for deletion.
            lvUsers.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    CurrentlyInserting = true;
                    btnAdd.setText("+ ADD");
                    MiniRiskAssessment us = MiniRiskAssessments.get(position);
                    String MyId = "" + us.getminiRiskAssessmentID();
                    ShowDeleteEntryDialog(MyId);
                    // Returning true consumes the long press, so no item click follows it.
                    return true;
                }
            });
            // Saves the three fields either as a new entry or as an update of
            // SelectedMiniRiskAssId, depending on CurrentlyInserting.
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The label goes back to add at once, matching the insert mode set at the end
                    // of this handler.
                    btnAdd.setText("+ ADD");
                    try {

                        String data;
                        if (CurrentlyInserting == true) {
                            MiniRiskAssessment man = new MiniRiskAssessment();
                            man.setcontrols(edControls.getText().toString());
                            man.setdateAdded(getTheCurrentDateTime());
                            man.setrisksHazards(edRiskHazard.getText().toString());
                            // The new entry gets its id from TaskHelper.createATKTaskID and is
                            // tied to this step through its step id, so the step lookup below
                            // returns it.
                            man.setminiRiskAssessmentID(TaskHelper.createATKTaskID());
                            man.settaskDescription(edTaskDescription.getText().toString());
                            man.setatkTaskStepID(Integer.parseInt(WorkListStepId));

                            // The database layer reports success as a string. Only a
                            // case-insensitive "true" reloads the list, and anything else shows a
                            // toast.
                            data = wdbm.insertMiniRiskAssessment(man);

                            if (data.equalsIgnoreCase("true")) {
                                // The list is read back from the table and a new adapter is set,
                                // so positions and ids match the stored rows. The tap listener is
                                // registered again, with the label Save.
                                MiniRiskAssessments = wdbm.getMiniRiskAssessments(Integer.parseInt(WorkListStepId));
                                MiniRiskAssessmentArrayAdapter adap = new MiniRiskAssessmentArrayAdapter(WorkListStepMiniRiskAssessment.this, MiniRiskAssessments);
                                lvUsers.setAdapter(adap);

                                lvUsers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                        try {
                                            btnAdd.setText("Save");
                                            CurrentlyInserting = false;
                                            MiniRiskAssessment chkList = MiniRiskAssessments.get(position);
                                            SelectedMiniRiskAssId = "" + chkList.getminiRiskAssessmentID();
                                            edTaskDescription.setText(chkList.gettaskDescription());
                                            edRiskHazard.setText(chkList.getrisksHazards());
                                            edControls.setText(chkList.getcontrols());

                                        } catch (Exception f) {

                                        }

                                    }
                                });

                            } else {
                                Toast.makeText(getApplicationContext(), "Insert Failed...Retry...", Toast.LENGTH_LONG).show();

                            }


                        } else {
                            //Editing something
                            data = wdbm.updateMiniRiskAssessmentId(Integer.parseInt(SelectedMiniRiskAssId),edTaskDescription.getText().toString(),edRiskHazard.getText().toString(),edControls.getText().toString());

                            // Same success rule as the insert. SelectedMiniRiskAssId was set by
                            // the tap that entered edit mode.
                            if (data.equalsIgnoreCase("true")) {
                                MiniRiskAssessments = wdbm.getMiniRiskAssessments(Integer.parseInt(WorkListStepId));
                                MiniRiskAssessmentArrayAdapter adap = new MiniRiskAssessmentArrayAdapter(WorkListStepMiniRiskAssessment.this, MiniRiskAssessments);
                                lvUsers.setAdapter(adap);

                                lvUsers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                        try {
                                            btnAdd.setText("Save");
                                            CurrentlyInserting = false;
                                            MiniRiskAssessment chkList = MiniRiskAssessments.get(position);
                                            SelectedMiniRiskAssId = "" + chkList.getminiRiskAssessmentID();
                                            edTaskDescription.setText(chkList.gettaskDescription());
                                            edRiskHazard.setText(chkList.getrisksHazards());
                                            edControls.setText(chkList.getcontrols());

                                        } catch (Exception f) {

                                        }

                                    }
                                });

                            } else {
                                Toast.makeText(getApplicationContext(), "Update Failed...Retry...", Toast.LENGTH_LONG).show();

                            }


                        }

                        // The fields are cleared and insert mode restored after both branches,
                        // whether or not the database reported success. An exception skips this
                        // and leaves the fields and mode as they were.
                        edTaskDescription.setText("");
                        edRiskHazard.setText("");
                        edControls.setText("");
                        CurrentlyInserting = true;
                    } catch (Exception a) {
                        Toast.makeText(getApplicationContext(), "Exception - " + a.toString(), Toast.LENGTH_LONG).show();
                    }
                }
            });


        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Setup Display - " + e.toString(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Direction is +1 for Next and -1 for Previous. The elapsed time is stored first. Then the
     * step is marked complete and the entries in memory are passed on as saved entries, before the
     * target order is computed. For example, from step 3 Next looks for order 4 and Previous for
     * order 2, while from step 1 Previous gives 0 and the screen just closes. When no step has the
     * target order, the whole work list is completed.
     */
    public void CompleteStep(int Direction) {
        try {
            CalculateStepDuration();
            // Marks this step complete with the opening time, the completion time, the notes, a
            // fixed summary text and the flag "true". This runs for both directions before any
            // navigation.
            wdbm.UpdateWorkListStepComplete(Integer.parseInt(this.WorkListStepId), this.startDate, "0.0", "0.0", "", this.getTheCurrentDateTime(), this.notes,"Mini Risk Assessment Records Attached","true");

            wdbm.insertSavedMiniRiskAssessments(MiniRiskAssessments);

            int CurrentlySelectedOrder = this.CurrentStepOrder + Direction;


            if (CurrentlySelectedOrder == 0) {
                //this is the first step
                finish();
            } else {
                //get the step where StepOrder = CurrentlySelectedOrder
                List<ATKTaskStep> stepType = wdbm.getWorkListStepByOrder(Integer.parseInt(this.WorkListId), CurrentlySelectedOrder);


                if (stepType.size() > 0) {

                    // Navigation is handed to TransitionManager with the found step's type, work
                    // list and step ids, and this screen then finishes.
                    TransitionManager m = new TransitionManager(stepType.get(0).gettaskStepTypeID(), stepType.get(0).getatkTaskID(), stepType.get(0).getatkTaskStepID(), this);
                    m.Navigate();
                    finish();

                } else {
                    //No more steps: complete the WorkList
                    String data = wdbm.completeATKTask(Integer.parseInt(this.WorkListId), getTheCurrentDateTime(), "0.0", "0.0");
                    // Only a "true" reply opens the validation screen. Any other reply keeps this
                    // screen open with a retry toast.
                    if (data.equalsIgnoreCase("true")) {
                        //If true, go to task validation
                        Intent wizard = new Intent(this, TaskValidationActivity.class);

                        Bundle bundle = new Bundle();
                        // The work list id is passed under the key WORKLISTID and read from
                        // Current, so this branch needs the step to have loaded.
                        bundle.putString("WORKLISTID", "" + Current.getatkTaskID());
                        wizard.putExtras(bundle);
                        startActivity(wizard);
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), "Failed to Complete Task...Please Retry...", Toast.LENGTH_LONG).show();
                    }

                }

            }
        } catch (Exception s) {
            // Any failure shows a toast and records an error row through dbm, with a new random
            // UUID, the time and the exception text. The screen stays open so the user can press
            // again.
            Toast.makeText(getApplicationContext(), "Exception - Completing the TaskStep Failed", Toast.LENGTH_LONG).show();
            com.ixbefen.models.admin.Error err = new com.ixbefen.models.admin.Error();
            err.setActivityOccuredOn("WorkListStepCheckList");
            err.setdateOccured(this.getTheCurrentDateTime());
            err.setErrorMessage(s.toString());
            err.setErrorTitle("(Fatal Exception) Ending The Step");
            err.setErrorLogId(UUID.randomUUID().toString());
            this.dbm.AddError(err);
        }
    }

    /**
     * Builds a "yyyy-MM-dd HH:mm:ss" string from the current local time. The date part is a Date
     * formatted with an English-locale pattern, and the setHours, setMinutes and setSeconds calls
     * only change its time of day, which that pattern leaves out. The time part comes from a
     * separate Calendar with each field padded to two digits, so 9:05:07 in the morning gives
     * "09:05:07" and 21:05:07 gives "21:05:07".
     */
    public String getTheCurrentDateTime() {

        SimpleDateFormat toServerDateOny = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        java.util.Date d = new java.util.Date();

        d.setHours(0);
        d.setMinutes(0);
        d.setSeconds(1);

        Calendar timet = Calendar.getInstance();
        int gSeconds = timet.get(Calendar.SECOND);

        int gMinute = timet.get(Calendar.MINUTE);
        String gMinuteString = gMinute < 10 ? "0" + gMinute : "" + gMinute;

        int gHour = timet.get(Calendar.HOUR_OF_DAY); //24-hour clock
        String gHourString = gHour < 10 ? "0" + gHour : "" + gHour;
        String gSecondsString = gSeconds < 10 ? "0" + gSeconds : "" + gSeconds;
        String timeString = gHourString + ":" + gMinuteString + ":" + gSecondsString;
        return toServerDateOny.format(d) + " " + timeString;
    }

    /**
     * Runs on the thread started in onCreate. After 100 ms it enables the navigation buttons and
     * clears ButtonSetpPause. An interrupt during the sleep is swallowed and leaves the buttons
     * disabled.
     */
    class SetupButtonPause implements Runnable {
        @Override
        public void run() {
            try {
                Thread.sleep(100);
                EnableNavButtons = true;
                ButtonSetpPause = null;
            } catch (Exception g) {

            }
        }
    }


}
