/*
 * Shows one work-list step that asks for a time of day. It checks the hour and minute typed into
 * two fields, then saves the answer, notes and elapsed time through WorkListDataBaseManager.
 * onCreate loads the step whose id arrives in the launching Intent, fills the display and wires up
 * Continue and Cancel, and both buttons act only after a short background delay has set
 * EnableNavButtons. Continue runs SaveStep, then CompleteStepLogic and ProceedWithTask, which
 * either hands off to the next routed step via TransitionManager or completes the task and opens
 * TaskValidationActivity. Cancel saves and walks back to the nearest completed earlier step, and
 * several failures are logged as Error rows through DataBaseManager.
 */
package com.ixbefen.worklist.steptypes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.admin.TaskOptionDialogClass;
import com.ixbefen.models.admin.Error;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.tasks.general.TaskValidationActivity;
import com.ixbefen.tasks.general.TransitionManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class WorkListStep_Time extends Activity {
    /**
     * Created with no context; onCreate sets the application context and initializes it before
     * wdbm and mdbm are built on its database.
     */
    private DataBaseManager dbm = new DataBaseManager();
    private WorkListDataBaseManager wdbm;
    private MaintenanceDatabaseManager mdbm;
    private boolean notesDialogDisplayed = false;
    /**
     * Stays false until SetupButtonPause sets it on a background thread about 100 ms after
     * onCreate; until then Continue and Cancel only show a slow-down toast.
     */
    private boolean EnableNavButtons = false;
    /**
     * Filled from the "WorkListStepId" extra and parsed to int wherever the database is queried,
     * so a non-numeric extra fails inside onCreate's catch.
     */
    private String WorkListStepId = "";
    /**
     * startDate is the formatted text saved as the step's start time, while dStartDate is the same
     * moment as a Date, used to measure elapsed seconds.
     */
    private String startDate = "";
    private String ImageData = "";
    private String notes = "";
    /**
     * Holds the saved time as HH:mm:00.000; it is empty until a SaveStep call succeeds, which the
     * mandatory check in CompleteStepLogic relies on.
     */
    private String Answer = "";
    private String QuestionDoneTick = "";
    private Date dStartDate;
    private ATKTaskStep CurrentStep;
    /**
     * Reference to the delay thread; the thread clears it itself once the buttons are enabled.
     */
    private Thread ButtonSetpPause = null;

    @Override
    public void onBackPressed() {
        // Back does not leave the screen directly; it shows the task options dialog with the start
        // time, stored duration, step id, database manager and stored notes.
        TaskOptionDialogClass todc = new TaskOptionDialogClass(this, dStartDate, CurrentStep.getduration(), Integer.parseInt(WorkListStepId), wdbm, CurrentStep.getnotes());
        // ColorDrawable(0) is fully transparent, so only the dialog's own layout is drawn.
        todc.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        todc.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_workliststep_time);
        // Both start stamps are taken before any database work, so the measured duration includes
        // loading time.
        startDate = getTheCurrentDateTime();
        dStartDate = new Date();
        dbm.setContext(getApplicationContext());
        dbm.initialize();
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
        // Enabling navigation is deferred to a worker thread, so taps in the first moments after
        // the screen opens are ignored.
        SetupButtonPause sbp = new SetupButtonPause();
        ButtonSetpPause = new Thread(sbp);
        ButtonSetpPause.start();
        try {
            Bundle bundle = getIntent().getExtras();
            WorkListStepId = bundle.getString("WorkListStepId");
            // get(0) throws when no row matches the id; that case lands in the catch below, as
            // does a missing extras bundle.
            CurrentStep = wdbm.getSpecificWorkListStep(Integer.parseInt(WorkListStepId)).get(0);
            SetupDisplay();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "SETUP DISPLAY FAILED...RELOAD ACTIVITY...", Toast.LENGTH_LONG).show();
            // finish() does not end onCreate, so the button listeners below are still attached to
            // a screen that is closing.
            finish();
        }
        Button btnContinue = (Button) findViewById(R.id.btnContinue);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EnableNavButtons) {
                    try {

                        // SaveStep validates and writes the answer; only when it succeeds does
                        // CompleteStepLogic check the mandatory rule and route onward.
                        if (SaveStep()) {
                            CompleteStepLogic();
                        } else {
                            Toast.makeText(getApplicationContext(), "ENTER VALID TIME VALUE", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Exception - Transition to Next Step Failed", Toast.LENGTH_LONG).show();
                        // The Error row records a fresh UUID as its id together with the exception
                        // text, so the failure can be inspected later from the database.
                        Error error = new Error();
                        error.setActivityOccuredOn("WorkListStepQuestion");
                        error.setdateOccured(getTheCurrentDateTime());
                        error.setErrorMessage(e.toString());
                        error.setErrorTitle("(Fatal Exception)  Transition to Next Step Button");
                        error.setErrorLogId(UUID.randomUUID().toString());
                        dbm.AddError(error);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Navigationg to Fast. Please Slow Down!", Toast.LENGTH_LONG).show();
                }
            }
        });

        Button btnCancel = (Button) findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EnableNavButtons) {
                    try {
                        if (SaveStep()) {
                            // Example: at step order 1, PreviousStepOrder is 0, so there is
                            // nothing behind and the screen just finishes.
                            int PreviousStepOrder = CurrentStep.getstepOrder() - 1;
                            if (PreviousStepOrder > 0) {
                                // The step one order lower is fetched by task id; if it is
                                // completed, navigation goes straight to it.
                                ATKTaskStep PreviousStep = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), PreviousStepOrder).get(0);
                                if (PreviousStep.getcompleted() || PreviousStep.getcompleted()) {
                                    // finish() comes before Navigate so this screen leaves the
                                    // back stack while still serving as the Context for the next
                                    // one.
                                    finish();
                                    TransitionManager tm = new TransitionManager(PreviousStep.gettaskStepTypeID(), PreviousStep.getatkTaskID(), PreviousStep.getatkTaskStepID(), WorkListStep_Time.this);
                                    tm.Navigate();
                                } else {
                                    // Walk back to the closest completed step
                                    ATKTaskStep CurStep = null;
                                    boolean Found = false;
                                    // Scans orders from PreviousStepOrder down to 1; with
                                    // PreviousStepOrder 4 it checks 4, 3, 2 and 1 and keeps the
                                    // first completed step. Found stops later passes from querying
                                    // or overwriting it.
                                    for (int i = 0; i < PreviousStepOrder; i++) {
                                        if (!Found) {
                                            ATKTaskStep stp = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), (PreviousStepOrder - i)).get(0);
                                            // This branch is reached only when PreviousStep was
                                            // not completed, so the choice rests on stp's own
                                            // completed flag.
                                            if (stp.getcompleted() || PreviousStep.getcompleted()) {
                                                CurStep = stp;
                                                Found = true;
                                            }
                                        }
                                    }
                                    if (CurStep == null) {
                                        // If no earlier step is completed the screen stays open;
                                        // the answer has already been written by SaveStep.
                                        return;//No Completed Step to Go Back to...
                                    }
                                    finish();
                                    TransitionManager tm = new TransitionManager(CurStep.gettaskStepTypeID(), CurStep.getatkTaskID(), CurStep.getatkTaskStepID(), WorkListStep_Time.this);
                                    tm.Navigate();
                                }
                            } else {
                                finish();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "ENTER VALID TIME VALUE", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        // Any exception in this handler, such as get(0) on an empty lookup, ends
                        // in this toast and nothing is logged.
                        Toast.makeText(getApplicationContext(), "Previous Step Has been Complete and Sent to the Server!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Navigationg to Fast. Please Slow Down!", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Adds the seconds since dStartDate to the step's stored duration and writes the total back.
     * Example: a stored duration of 30 and 12.7 s elapsed gives 12 after integer division, so 42.0
     * is saved. A duration that does not parse counts as 0, and database failures are silently
     * ignored.
     */
    public void CalculateStepDuration() {
        try {
            Date dEndDate = new Date();
            long dMeasuredTime = ((dEndDate.getTime() - dStartDate.getTime()) / 1000);
            // Concatenating with "" turns the duration into text whatever its type, so parseDouble
            // handles it the same way in every case.
            String evaluationType = "" + CurrentStep.getduration();
            double dCurrentDuration = 0;
            try {
                dCurrentDuration = Double.parseDouble(evaluationType);
            } catch (Exception e) {
                dCurrentDuration = 0;
            }
            double dTotalDuration = dCurrentDuration + dMeasuredTime;
            //SET THE NEW DURATION
            try {
                wdbm.updateTaskStepDuration(Integer.parseInt(WorkListStepId), Double.parseDouble("" + dTotalDuration));
            } catch (Exception e) {

            }
        } catch (Exception e) {

        }
    }

    /**
     * For a mandatory step ProceedWithTask runs only when Answer is non-empty, which holds once
     * SaveStep has produced a time; otherwise a toast asks for input and the screen stays.
     * Exceptions are swallowed.
     */
    public void CompleteStepLogic() {
        try {
            //CHECK STEP REQUIREMENTS - IF ITS MANDATORY
            if (CurrentStep.getmandatory()) {
                if (Answer.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "STEP IS MANDATORY...ENTER DATE TO CONTINUE...", Toast.LENGTH_LONG).show();
                } else {
                    ProceedWithTask();
                }
            } else {
                ProceedWithTask();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Saves again, then chooses where to go. While another order exists, failedStepAction 2 jumps
     * to passStepOrder and any other value goes to the next order. An empty lookup, or being on
     * the last order, completes the task instead.
     */
    public void ProceedWithTask() {
        try {
            if (SaveStep()) {
                int NextTaskOrder = CurrentStep.getstepOrder() + 1;
                int TotalSteps = wdbm.getWorKListStepCount(CurrentStep.getatkTaskID());
                int CurrentTaskOrder = CurrentStep.getstepOrder();
                // With TotalSteps 3, orders 1 and 2 route onward, while order 3 gives
                // NextTaskOrder 4, which is greater than 3, so the task is completed in the else
                // branch.
                if (NextTaskOrder <= TotalSteps) {
                    //NAVIGATE TO NEXT STEP
                    //USE THE ROUTING INFO
                    if (CurrentStep.getfailedStepAction() != 2) {
                        //GET NEXT STEP
                        List<ATKTaskStep> steps = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), (CurrentTaskOrder + 1));
                        if (steps.size() > 0) {
                            ATKTaskStep stp = steps.get(0);
                            finish();
                            TransitionManager tm = new TransitionManager(stp.gettaskStepTypeID(), stp.getatkTaskID(), stp.getatkTaskStepID(), WorkListStep_Time.this);
                            tm.Navigate();
                        } else {
                            //ASUME WORKLIST IS COMPLETE
                            String Complete = wdbm.completeATKTask(CurrentStep.getatkTaskID(), getTheCurrentDateTime(), "0.0", "0.0");
                            if (Complete.equalsIgnoreCase("true")) {
                                //TRANSITION TO DETAILS
                                Intent i = new Intent(WorkListStep_Time.this, TaskValidationActivity.class);
                                Bundle b = new Bundle();
                                b.putString("WORKLISTID", "" + CurrentStep.getatkTaskID());
                                i.putExtras(b);
                                startActivity(i);
                                finish();
                            } else {
                                Toast.makeText(getApplicationContext(), "Saving the Step Failed...Please Retry...", Toast.LENGTH_LONG).show();
                            }
                        }

                    } else {
                        //GET UNEXPECTED STEP
                        List<ATKTaskStep> steps = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), CurrentStep.getpassStepOrder());
                        if (steps.size() > 0) {
                            ATKTaskStep stp = steps.get(0);
                            finish();
                            TransitionManager tm = new TransitionManager(stp.gettaskStepTypeID(), stp.getatkTaskID(), stp.getatkTaskStepID(), WorkListStep_Time.this);
                            tm.Navigate();
                        } else {
                            //ASUME WORKLIST IS COMPLETE
                            String Complete = wdbm.completeATKTask(CurrentStep.getatkTaskID(), getTheCurrentDateTime(), "0.0", "0.0");
                            if (Complete.equalsIgnoreCase("true")) {
                                //TRANSITION TO DETAILS
                                Intent i = new Intent(WorkListStep_Time.this, TaskValidationActivity.class);
                                Bundle b = new Bundle();
                                b.putString("WORKLISTID", "" + CurrentStep.getatkTaskID());
                                i.putExtras(b);
                                startActivity(i);
                                finish();
                            } else {
                                Toast.makeText(getApplicationContext(), "Exeption - Update Step Failed!", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                } else {
                    // No later order exists, so the task is completed directly without another
                    // lookup.
                    String Complete = wdbm.completeATKTask(CurrentStep.getatkTaskID(), getTheCurrentDateTime(), "0.0", "0.0");
                    if (Complete.equalsIgnoreCase("true")) {
                        //TRANSITION TO DETAILS
                        Intent i = new Intent(WorkListStep_Time.this, TaskValidationActivity.class);
                        Bundle b = new Bundle();
                        b.putString("WORKLISTID", "" + CurrentStep.getatkTaskID());
                        i.putExtras(b);
                        startActivity(i);
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), "Failed to Complete the Task...Please Retry...", Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                Toast.makeText(getApplicationContext(), "ENTER VALID TIME VALUE", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Any exception during routing is shown and logged with the same fields as the other
            // fatal errors in this screen.
            Toast.makeText(getApplicationContext(), "Failed to Complete the Task...Please Retry...", Toast.LENGTH_LONG).show();
            Error error = new Error();
            error.setActivityOccuredOn("WorkListStepQuestion");
            error.setdateOccured(getTheCurrentDateTime());
            error.setErrorMessage(e.toString());
            error.setErrorTitle("(Fatal Exception) Ending the Step");
            error.setErrorLogId(UUID.randomUUID().toString());
            dbm.AddError(error);
        }
    }

    /**
     * Returns true only when both fields hold valid numbers, and only then are the answer, notes
     * and time stamps written and the step marked complete. CalculateStepDuration runs first, so
     * the duration is updated even when validation then fails.
     */
    public boolean SaveStep() {
        boolean blResult = true;
        try {
            CalculateStepDuration();
            // spnYear supplies the hour and spnMonth the minute, as the reads below show.
            EditText spnYear = (EditText) findViewById(R.id.spnYear);
            EditText spnMonth = (EditText) findViewById(R.id.spnMonth);
            String strHour = spnYear.getText().toString();
            String strMinute = spnMonth.getText().toString();
            try {
                int InntMonth = Integer.parseInt(strHour);
                // Hours must be 0 to 23; an out-of-range hour returns false without a toast of its
                // own, leaving the caller's message to show.
                if (InntMonth < 0 || InntMonth >= 24) {
                    return false;
                }
            } catch (Exception e) {
                // A non-numeric or empty hour is cleared so the user types it again.
                Toast.makeText(getApplicationContext(), "ENTER VALID HOUR VALUE...", Toast.LENGTH_LONG).show();
                spnYear.setText("");
                return false;
            }
            try {
                int InntMonth = Integer.parseInt(strMinute);
                if (InntMonth < 0 || InntMonth >= 60) {
                    blResult = false;
                } else {
                    // Single-digit values are zero-padded. Example: hour "7" and minute "5" give
                    // Answer "07:05:00.000".
                    if (strHour.length() == 1) {
                        strHour = "0" + strHour;
                    }
                    if (strMinute.length() == 1) {
                        strMinute = "0" + strMinute;
                    }
                    Answer = strHour + ":" + strMinute + ":00.000";
                    QuestionDoneTick = "true";
                    // The two coordinate arguments are passed as "0.0"; the current time stamps
                    // completion alongside the stored startDate, ImageData and notes.
                    wdbm.UpdateWorkListStepComplete(CurrentStep.getatkTaskStepID(), startDate, "0.0", "0.0", ImageData, getTheCurrentDateTime(), notes, Answer, QuestionDoneTick);
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "ENTER VALID Minute VALUE...", Toast.LENGTH_LONG).show();
                spnMonth.setText("");
                blResult = false;
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Exception - Saving Step Info Failed", Toast.LENGTH_LONG).show();
            Error error = new Error();
            error.setActivityOccuredOn("WorkListStepQuestion");
            error.setdateOccured(getTheCurrentDateTime());
            error.setErrorMessage(e.toString());
            error.setErrorTitle("(Fatal Exception)  Saving Step Info");
            error.setErrorLogId(UUID.randomUUID().toString());
            dbm.AddError(error);
            blResult = false;
        }
        return blResult;
    }

    /**
     * Builds "yyyy-MM-dd HH:mm:ss": the date part comes from a Date formatted with the pattern,
     * and the time part from Calendar fields padded by hand. Example: 9:05:03 in the day becomes
     * "09:05:03". The setHours, setMinutes and setSeconds calls only move the time of day, so the
     * formatted date is unchanged.
     */
    public String getTheCurrentDateTime() {
        String strSeconds = "";
        String strMinutes = "";
        String strHours = "";
        String dateTime = "";
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = new Date();
        date.setHours(0);
        date.setMinutes(0);
        date.setSeconds(1);
        Calendar c = Calendar.getInstance();
        int Seconds = c.get(c.SECOND);
        int Minutes = c.get(c.MINUTE);
        int Hours = c.get(c.HOUR_OF_DAY);

        if (Hours < 10) {
            strHours = "0" + Hours;
        } else {
            strHours = "" + Hours;
        }
        if (Minutes < 10) {
            strMinutes = "0" + Minutes;
        } else {
            strMinutes = "" + Minutes;
        }

        if (Seconds < 10) {
            strSeconds = "0" + Seconds;
        } else {
            strSeconds = "" + Seconds;
        }
        dateTime = strHours + ":" + strMinutes + ":" + strSeconds;
        dateTime = dateFormat.format(date) + " " + dateTime;
        return dateTime;
    }

    /**
     * Fills the header labels from CurrentStep, attaches the notes dialog and prefills the hour
     * and minute fields. A completed step is prefilled from its saved answer, any other step from
     * the current clock. Errors show a toast and leave the screen open.
     */
    public void SetupDisplay() {
        try {
            TextView tv_step = (TextView) findViewById(R.id.textViewStepOrder);
            TextView tv_name = (TextView) findViewById(R.id.textViewName);
            TextView tv_notes = (TextView) findViewById(R.id.textViewAddNotes);
            TextView tv_question = (TextView) findViewById(R.id.tvQuestionYNFT);
            tv_step.setText("Task Step: " + CurrentStep.getstepOrder());
            tv_name.setText(CurrentStep.getname());
            tv_question.setText(CurrentStep.getquestion());
            tv_notes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag keeps repeated taps from stacking dialogs. It is cleared by
                    // Save, Cancel or cancelling the dialog.
                    if (!notesDialogDisplayed) {
                        // The dialog is built fresh on each tap and starts from the current notes,
                        // so edits carry over between openings.
                        final AlertDialog.Builder builder = new AlertDialog.Builder(WorkListStep_Time.this);
                        builder.setTitle("Add Notes");
                        TextView tv = new TextView(WorkListStep_Time.this);
                        tv.setText("Enter Notes Below");
                        tv.setTextColor(0xffffffff);
                        tv.setBackgroundColor(0xff000000);
                        tv.setTextSize(18);
                        final EditText edNotes = new EditText(WorkListStep_Time.this);
                        edNotes.setText(notes);
                        //configure the dialog's message view and add it to the builder
                        LinearLayout linearLayout = new LinearLayout(WorkListStep_Time.this);
                        linearLayout.setOrientation(LinearLayout.VERTICAL);
                        linearLayout.addView(tv);
                        linearLayout.addView(edNotes);
                        builder.setView(linearLayout);
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                notesDialogDisplayed = false;
                            }
                        });
                        builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                notesDialogDisplayed = false;
                                // Notes are kept in memory only and reach the database on the next
                                // successful SaveStep.
                                notes = edNotes.getText().toString();
                            }
                        });
                        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                notesDialogDisplayed = false;
                            }
                        });
                        // Set before show so that a second tap arriving while the dialog opens is
                        // ignored.
                        notesDialogDisplayed = true;
                        builder.show();
                    }
                }
            });
            if (CurrentStep.getcompleted()) {
                // Restores the stored notes so that saving the step again keeps them.
                notes = CurrentStep.getnotes();
                EditText spnYear = (EditText) findViewById(R.id.spnYear);
                EditText spnMonth = (EditText) findViewById(R.id.spnMonth);
                // The answer is split on ":", so "07:05:00.000" gives "07" and "05". An answer
                // with no ":" throws at index 1 and ends in the catch below.
                spnYear.setText(CurrentStep.getanswer().split(":")[0]);
                spnMonth.setText(CurrentStep.getanswer().split(":")[1]);
            } else {
                Calendar cal = Calendar.getInstance();
                // month holds the minute and year the hour of day; each is padded to two digits
                // before filling the fields.
                int month = cal.get(java.util.Calendar.MINUTE);
                int year = cal.get(java.util.Calendar.HOUR_OF_DAY);
                String strHour = "";
                String strMonth = "";
                if (year < 10) {
                    strHour = "0" + year;
                } else {
                    strHour = "" + year;
                }
                if (month < 10) {
                    strMonth = "0" + month;
                } else {
                    strMonth = "" + month;
                }
                EditText spnYear = (EditText) findViewById(R.id.spnYear);
                EditText spnMonth = (EditText) findViewById(R.id.spnMonth);
                spnYear.setText(strHour);
                spnMonth.setText(strMonth);
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Failed to Setup Display...Please Restart Task...", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sleeps 100 ms off the UI thread, then enables navigation and clears the thread reference. If
     * the sleep is interrupted, the buttons stay disabled for the life of the screen.
     */
    class SetupButtonPause implements Runnable {
        @Override
        public void run() {
            try {
                Thread.sleep(100);
                EnableNavButtons = true;
                ButtonSetpPause = null;
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No items are added; returning true only accepts the empty menu.
        return true;
    }
}
