/*
 * Runs one machine-hours step of a work list: it loads the step named by the WorkListStepId extra,
 * shows its name and question, and collects an hours value plus optional notes. Continue checks
 * the hours against the machine picked in the task's machine-select step when such a step exists,
 * saves the answer and elapsed time through WorkListDataBaseManager, then opens the next step or
 * completes the task and opens validation. Cancel also saves, then goes back to the nearest
 * completed earlier step. A background runnable enables both buttons 100 ms after creation, and
 * the handlers rely on onCreate having loaded CurrentStep first.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.admin.CustomDialogClass;
import com.ixbefen.admin.TaskOptionDialogClass;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.api.apimodels.Machine;
import com.ixbefen.entities.worklist.PosableAnswer;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.helpers.StepHelpers;
import com.ixbefen.tasks.general.TaskValidationActivity;
import com.ixbefen.tasks.general.TransitionManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WorklistStepMachineHours extends Activity {

    /**
     * Opens the shared database; onCreate initialises it and hands its database to both managers
     * below, so it must run before any query.
     */
    private DataBaseManager dbm = new DataBaseManager();
    private WorkListDataBaseManager wdbm;
    private MaintenanceDatabaseManager mdbm;
    /**
     * Set just before the notes dialog is shown and cleared by every way of closing it, so
     * repeated taps on the notes label open one dialog at a time.
     */
    private boolean notesDialogDisplayed = false;
    /**
     * False until SetupButtonPause has slept for 100 ms; both navigation buttons ignore taps and
     * show a warning while it is false.
     */
    private boolean EnableNavButtons = false;
    /**
     * Kept as the string from the intent extra and parsed to int each time it is used; the back
     * dialog and the duration update both use it.
     */
    private String WorkListStepId = "";
    /**
     * Creation time of this screen, used for elapsed-time sums; startDate holds the same moment as
     * formatted text for the step record.
     */
    private Date dStartDate;
    private ATKTaskStep CurrentStep;
    private String startDate = "";
    /**
     * Passed unchanged to the step update; nothing in this class assigns it, nor QuestionDoneTick
     * below.
     */
    private String ImageData = "";
    private String notes = "";
    /**
     * Filled from the hours field just before each save, so the stored answer is the raw text the
     * user typed.
     */
    private String Answer = "";
    private String QuestionDoneTick = "";
    private Thread ButtonSetpPause = null;
    private List<User> AllUsers;
    private List<Machine> AllMachines;
    private TextView tvAnswer;
    private List<PosableAnswer> posans;
    StepHelpers help = new StepHelpers();

    //************************************************************************************************************
    // ONCREATE
    //************************************************************************************************************

    public WorklistStepMachineHours() {
        AllUsers = null;
        AllMachines = null;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_workliststep_machinehours);

        // Both start values are taken before any database work, so the loading time counts toward
        // the step duration.
        startDate = getTheCurrentDateTime();
        dStartDate = new Date();
        //Setup database
        dbm.setContext(this.getApplicationContext());
        dbm.initialize();

        //set database manager
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
        // Starts the short delay that turns on the navigation buttons; see SetupButtonPause.
        SetupButtonPause sbp = new SetupButtonPause();
        ButtonSetpPause = new Thread(sbp);
        ButtonSetpPause.start();

        try {
            // A missing extras bundle, a non-numeric id or an empty query result all throw here,
            // and the catch below shows a message and closes the screen.
            Bundle myExtras = getIntent().getExtras();
            String stepid = myExtras.getString("WorkListStepId");
            WorkListStepId = stepid;

            // Only the first row of the lookup is used.
            CurrentStep = wdbm.getSpecificWorkListStep(Integer.parseInt(stepid)).get(0);

            SetupDisplay();
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Exception - Setup Display Failed", Toast.LENGTH_LONG).show();
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // Hands the dialog the start time, stored duration, step id, database manager and stored
        // notes so it can act on this step from outside the normal buttons.
        TaskOptionDialogClass todc = new TaskOptionDialogClass(this, dStartDate, CurrentStep.getduration(), Integer.parseInt(WorkListStepId), wdbm, CurrentStep.getnotes());
        todc.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        todc.show();

    }

    //*****************************************************************************************************
    // ROUTING - USED TO CHECK THE NEXT AVAILABLE STEP AND PROCEED ACCORDINGLY
    //*****************************************************************************************************

    public void Routing_ProceedWithTask() {
        try {
            // Example: a step with order 3 in a task of 5 steps gives next 4, which is within
            // total, so the step with order 4 is looked up; at order 5, next is 6 and the task is
            // completed instead.
            int next = CurrentStep.getstepOrder();
            next++;
            int total = wdbm.getWorKListStepCount(CurrentStep.getatkTaskID());
            int current = CurrentStep.getstepOrder();

            if (next <= total) {
                //there are still more steps
                //get the next step
                List<ATKTaskStep> nextsteps = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), (current + 1));

                // An empty result means no step holds the next order number even though the count
                // says one should exist, so the task is completed the same way as after the last
                // step.
                if (nextsteps.size() > 0) {
                    //A step was found
                    ATKTaskStep NextStep = nextsteps.get(0);

                    // This screen is closed before TransitionManager opens the screen that fits
                    // the next step's type.
                    finish();
                    TransitionManager tm = new TransitionManager(NextStep.gettaskStepTypeID(), NextStep.getatkTaskID(), NextStep.getatkTaskStepID(), this);
                    tm.Navigate();
                } else {
                    //no more steps found and completed the worklist
                    String Complete = wdbm.completeATKTask(CurrentStep.getatkTaskID(), getTheCurrentDateTime(), "0.0", "0.0");

                    // completeATKTask reports success as the string "true"; any other value keeps
                    // the user here to retry.
                    if (Complete.equalsIgnoreCase("true")) {
                        //process completed without errors
                        Intent intent = new Intent(this, TaskValidationActivity.class);
                        Bundle b = new Bundle();
                        // The task id goes to the validation screen as text under the key
                        // WORKLISTID.
                        b.putString("WORKLISTID", "" + CurrentStep.getatkTaskID());

                        intent.putExtras(b);

                        startActivity(intent);
                        finish();
                    } else {

                        Toast.makeText(getApplicationContext(), "Saving the Step Failed...Please Retry...", Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                //there are no more steps
                //no more steps found and completed the worklist
                String Complete = wdbm.completeATKTask(CurrentStep.getatkTaskID(), getTheCurrentDateTime(), "0.0", "0.0");

                if (Complete.equalsIgnoreCase("true")) {
                    //process completed without errors
                    Intent intent = new Intent(this, TaskValidationActivity.class);
                    Bundle b = new Bundle();
                    b.putString("WORKLISTID", "" + CurrentStep.getatkTaskID());

                    intent.putExtras(b);

                    startActivity(intent);
                    finish();
                } else {

                    Toast.makeText(getApplicationContext(), "Failed to Complete the Task...Please Retry...", Toast.LENGTH_LONG).show();
                }
            }

        } catch (Exception ex) {
            // Any exception from the lookups or the completion call ends here, leaving the user on
            // this step so Continue can be pressed again.
            Toast.makeText(getApplicationContext(), "COMPLETING STEP FAILED...PLEASE RETRY...", Toast.LENGTH_LONG).show();
        }//end try
    }

    //****************************************************************************************************
    // CALCULATE THE STEP DURATION - CALCULATES THE TIME A USER TOOK TO COMPLETE A TASK STEP
    //****************************************************************************************************
    public void CalculateStepDuration() {
        try {
            //Calculate statistics
            Date dEndDate = new Date();
            // Integer division drops part seconds: 45 800 ms since creation counts as 45 s.
            long timeTaken = (dEndDate.getTime() - dStartDate.getTime()) / 1000;
            String evaluationType = "" + CurrentStep.getduration();
            double currentDur = 0;
            try {
                // A stored duration that does not parse as a number starts the sum at 0 instead of
                // failing.
                currentDur = Double.parseDouble(evaluationType);
            } catch (Exception ex) {
                currentDur = 0;
            }//endtry
            // Example: a stored duration of 120 and 45 s on this screen saves 165.0; the elapsed
            // time is always measured from dStartDate, not from the last save.
            currentDur += timeTaken;
            wdbm.updateTaskStepDuration(Integer.parseInt(WorkListStepId), Double.parseDouble("" + currentDur));
        } catch (Exception ex) {

        }//end try
    }

    //****************************************************************************************************
    // SAVE THE STEP VALUE TO THE DATABASE
    //****************************************************************************************************
    public void SaveStepAnswer() {
        try {
            //save the step info and allow user to proceed

            CalculateStepDuration();
            //get location..temp store 0.0 for now
            String saved = wdbm.UpdateWorkListStepComplete(CurrentStep.getatkTaskStepID(), startDate, "0.0", "0.0", ImageData, getTheCurrentDateTime(), notes, Answer, QuestionDoneTick);
            // The update reports success as the text true; any other value, such as an error
            // message, is rethrown so the failure reaches the catch below.
            if (!saved.equalsIgnoreCase("true")) {
                throw new RuntimeException(saved);
            }
        } catch (Exception sex) {
            Toast.makeText(getApplicationContext(), "SAVING STEP ANSWER FAILED...PLEASE RETRY...", Toast.LENGTH_LONG).show();
            // Rethrowing after the toast stops the calling click handler before routing, so a
            // failed save never moves the user to another step.
            throw new RuntimeException(sex);
        }//end try
    }//endmethod

    //========================================================================================================================================
    // GET THE CURRENT DATE TIME
    //========================================================================================================================================
    public String getTheCurrentDateTime() {
        String val = null;
        // Formats only the day; Locale.ENGLISH keeps the digits plain whatever the device language
        // is.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String newActiveDate = "";
        java.util.Date date = new java.util.Date();

        // Only the day part of this date reaches the result, since the pattern has no time fields;
        // the clock time comes from Calendar below.
        date.setHours(0);
        date.setMinutes(0);
        date.setSeconds(1);

        String time = "";

        Calendar cal = Calendar.getInstance();
        int seconds = cal.get(Calendar.SECOND);
        int minute = cal.get(Calendar.MINUTE);
        int hour = cal.get(Calendar.HOUR_OF_DAY);

        String strseconds = "00";
        String strminute = "00";
        String strhour = "00";

        // Each part is padded to two digits, e.g. hour 9, minute 5, second 30 gives 09:05:30, and
        // the result reads yyyy-MM-dd 09:05:30.
        if (hour < 10) {
            strhour = "0" + hour;
        } else {
            strhour = "" + hour;
        }//end if

        if (minute < 10) {
            strminute = "0" + minute;
        } else {
            strminute = "" + minute;
        }//end if

        if (seconds < 10) {
            strseconds = "0" + seconds;
        } else {
            strseconds = "" + seconds;
        }//end if

        time = strhour + ":" + strminute + ":" + strseconds;

        newActiveDate = df.format(date);
        val = newActiveDate + " " + time;

        return val;

    }

    //*****************************************************************************************************
    // SETUP DISPLAY AND USER INTERFACE FUNCTIONALITY
    //*****************************************************************************************************

    public void SetupDisplay() {
        try {
            TextView tvStepName = (TextView) findViewById(R.id.tvStepName);
            TextView tvQuestion = (TextView) findViewById(R.id.tvQuestion);

            tvAnswer = (TextView) findViewById(R.id.tvAnswer);

            final EditText edEnterHours = (EditText) findViewById(R.id.edEnterHours);
            TextView tvNotes = (TextView) findViewById(R.id.tvNotes);

            Button btnContinue = (Button) findViewById(R.id.btnContinue);
            Button btnCancel = (Button) findViewById(R.id.btnCancel);

            // The label shows the step's order number in brackets before its name, e.g. (3)
            // followed by the step name.
            tvStepName.setText("(" + CurrentStep.getstepOrder() + ") " + CurrentStep.getname());
            tvQuestion.setText(CurrentStep.getquestion());



            tvNotes.setTextColor(Color.WHITE);
            tvNotes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guards against stacking several notes dialogs from repeated taps; the flag
                    // is reset by CLOSE, SAVE or cancelling the dialog.
                    if (notesDialogDisplayed == false) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(WorklistStepMachineHours.this);
                        builder.setTitle("ADD NOTES & COMMENTS");
                        TextView instructions = new TextView(WorklistStepMachineHours.this);
                        instructions.setText("ENTER NOTES BELOW");
                        instructions.setTextColor(Color.WHITE);
                        instructions.setBackgroundColor(Color.BLACK);
                        instructions.setTextSize(18);
                        final EditText edNotes = new EditText(WorklistStepMachineHours.this);
                        // The dialog starts with the notes saved so far, so edits build on earlier
                        // text.
                        edNotes.setText(notes);

                        LinearLayout ll = new LinearLayout(WorklistStepMachineHours.this);
                        ll.setOrientation(LinearLayout.VERTICAL);
                        ll.addView(instructions);
                        ll.addView(edNotes);

                        builder.setView(ll);

                        // CLOSE drops whatever was typed; only SAVE below copies the text into
                        // notes.
                        builder.setNegativeButton("CLOSE",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        notesDialogDisplayed = false;
                                    }
                                });
                        builder.setPositiveButton("SAVE",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        notesDialogDisplayed = false;
                                        // Notes stay in memory until SaveStepAnswer writes them
                                        // with the step.
                                        notes = edNotes.getText().toString();
                                    }
                                });
                        // Covers closing by the back key or a tap outside, which fire neither
                        // button; without it the flag would stay set and the notes label would
                        // stop responding.
                        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface dialog) {
                                notesDialogDisplayed = false;
                            }
                        });
                        notesDialogDisplayed = true;
                        builder.show();
                    }
                }
            });


            //Respond to click events - continue
            btnContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (EnableNavButtons == true) {
                        try {


                            String UserHours = edEnterHours.getText().toString();

                            // Looks for a machine-select step in the same task; its stored answer
                            // is the id of the chosen machine.
                            List<ATKTaskStep> answer = wdbm.getMachineSelectStep(CurrentStep.getatkTaskID());

                            if (answer.size() > 0) {



                                // Only the first machine-select step and the first matching
                                // machine are used; a non-numeric answer or a missing machine
                                // throws and is reported by the catch below.
                                Machine LastSelectedMachine = mdbm.getSpecificMachine(Integer.parseInt(answer.get(0).getanswer())).get(0);
                                // The helper returns TRUE when the hours are accepted; any other
                                // text is an error message and is shown to the user as it is.
                                String Result = help.Validate_Machine_Hours(LastSelectedMachine, UserHours);
                                if (Result.equalsIgnoreCase("TRUE")) {
                                    //save the step info and allow user to proceed
                                    Answer = edEnterHours.getText().toString();

                                    // Saving comes before routing so the answer and duration are
                                    // stored before this screen closes.
                                    SaveStepAnswer();
                                    Routing_ProceedWithTask();
                                } else {
                                    CustomDialogClass cdc = new CustomDialogClass(WorklistStepMachineHours.this, "Error Report", Result);
                                    cdc.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                    cdc.show();
                                }

                            } else {

                                //save the step info and allow user to proceed
                                Answer = edEnterHours.getText().toString();

                                SaveStepAnswer();
                                Routing_ProceedWithTask();
                            }
                        } catch (Exception ex) {
                            Toast.makeText(getApplicationContext(), "SAVING STEP FAILED...PLEASE RETRY...", Toast.LENGTH_LONG).show();

                        }//end try
                    } else {
                        Toast.makeText(getApplicationContext(), "NAVIGATION TO FAST. PLEASE SLOW DOWN!", Toast.LENGTH_LONG).show();
                    }
                }
            });

            //Respond to click events - cancel
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (EnableNavButtons == true) {
                        try {
                            // Going back also saves what is in the hours field, unchecked, and
                            // adds the elapsed time to the step duration.
                            Answer = edEnterHours.getText().toString();
                            SaveStepAnswer();

                            int next = CurrentStep.getstepOrder();
                            next -= 1;

                            // At the first step, order 1, next is 0 and the screen just closes
                            // without opening another step.
                            if (next > 0) {

                                //Get the previous step
                                ATKTaskStep Previous = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), next).get(0);
                                //Get the previous stepd to check its complete
                                if (Previous.getcompleted() || Previous.getcompleted()) {
                                    finish();
                                    TransitionManager tm = new TransitionManager(Previous.gettaskStepTypeID(), Previous.getatkTaskID(), Previous.getatkTaskStepID(), WorklistStepMachineHours.this);
                                    tm.Navigate();
                                } else {
                                    boolean found = false;
                                    ATKTaskStep NewPrevious = null;
                                    // Reached only when the step just before is not completed, so
                                    // the test holds only for a completed step. Example: current
                                    // order 4 checks orders 3, 2 and 1 in that order and keeps the
                                    // first completed one.
                                    for (int c = 0; c < next; c++) {
                                        if (found == false) {
                                            ATKTaskStep step = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), (next - c)).get(0);
                                            if (step.getcompleted() || Previous.getcompleted()) {
                                                found = true;
                                                NewPrevious = step;
                                            }//end if
                                        }//end if
                                    }//end looping

                                    // When no earlier step is completed, NewPrevious is still
                                    // null, this line throws before finish runs, and the catch
                                    // keeps the user on this step with a message.
                                    TransitionManager tm = new TransitionManager(NewPrevious.gettaskStepTypeID(), NewPrevious.getatkTaskID(), NewPrevious.getatkTaskStepID(), WorklistStepMachineHours.this);
                                    finish();
                                    tm.Navigate();

                                }//end if

                            } else {

                                finish();
                            }

                        } catch (Exception ex) {
                            Toast.makeText(getApplicationContext(), "PREVIOUS STEP IS NO LONG AVAILABLE...PLEASE CONTINUE WITH TASK...", Toast.LENGTH_LONG).show();
                        }//end try
                    } else {
                        Toast.makeText(getApplicationContext(), "NAVIGATION TO FAST. PLEASE SLOW DOWN!", Toast.LENGTH_LONG).show();
                    }
                }
            });

        } catch (Exception ex) {
            // A missing view or step field ends setup here; the screen stays open, but the buttons
            // may have no handlers.
            Toast.makeText(getApplicationContext(), "FAILED TO SETUP THE TASK STEP...PLEASE RELOAD THE TASK...", Toast.LENGTH_LONG).show();

        }

    }

    //==========================================================================================================================
    // THE FOLLLOWING CLASS AND METHODS ARE USED TO SETUP A SHORT PAUSE TO CONTROL NAVIGATION SPEED
    //==========================================================================================================================

    class SetupButtonPause implements Runnable {
        /**
         * Runs on its own thread and only sets fields, so no view is touched from off the main
         * thread.
         */
        public void run() {
            try {

                // The 100 ms wait is the minimum time between opening this step and the first
                // accepted button press.
                Thread.sleep(100);
                EnableNavButtons = true;
                // Drops the reference to the finished thread; nothing else reads it.
                ButtonSetpPause = null;
            } catch (Exception ex) {

            }
            //end try
        }//end run
    }//end class

    /**
     * Only passes the call to Activity; this class frees nothing of its own here.
     */
    public void onDestroy() {
        super.onDestroy();
    }
}
