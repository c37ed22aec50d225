/*
 * Activity for a step where the user enters a machine's hour or kilometre reading. onCreate loads
 * the step, and SetupDisplay fills the machine-hours layout, prefilling the previous answer for
 * completed steps. Continue runs validateAnswer, which finds the machine chosen in the task's
 * machine-select step and checks the reading with StepHelpers. A failed check shows a warning
 * dialog and saves nothing, so the user edits the value and presses Continue again. Cancel skips
 * validation; both buttons are ignored until SetupButtonPause enables them after 100 ms, and a
 * saved step is handed to TaskStepService to move on.
 */
package com.ixbefen.tasks.steptypes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.admin.TaskOptionDialogClass;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.StepHelpers;
import com.ixbefen.helpers.TaskStepService;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.api.apimodels.Machine;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import java.util.Date;
import java.util.List;

public class StepTypeMachineHrs extends Activity
{
    private final DataBaseManager dbm = new DataBaseManager();
    private WorkListDataBaseManager wdbm;
    /**
     * Second manager over the same database handle, used only to look up the machine during
     * validation.
     */
    private MaintenanceDatabaseManager mdbm;

    private boolean EnableNavButtons = false;
    private Thread ButtonSetupPause = null;
    private Date dStartDate;

    private ATKTaskStep atkTaskStep;
    private int atkTaskStepID;
    private EditText edEnterHours;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_workliststep_machinehours);

        dStartDate = new Date();

        dbm.setContext(this.getApplicationContext());
        dbm.initialize();
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        // Both managers must share the database opened by dbm.initialize just above.
        mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());

        SetupButtonPause sbp1 = new SetupButtonPause();
        ButtonSetupPause = new Thread(sbp1);
        ButtonSetupPause.start();

        try
        {
            Intent mIntent = getIntent();
            Bundle bd = mIntent.getExtras();
            // A bad or missing id, or no matching step, ends in the catch, which closes the
            // screen.
            atkTaskStepID = Integer.parseInt(bd.getString("WorkListStepId"));
            List<ATKTaskStep> atkTaskSteps = wdbm.getSpecificWorkListStep(atkTaskStepID);

            atkTaskStep = atkTaskSteps.get(0);
            atkTaskStep.setstartDate(MediaHelper.getTheCurrentDateTime());

            SetupDisplay();

        }
        catch (Exception E)
        {
            Toast.makeText(getApplicationContext(), "Exception - Setup Display Failed", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onBackPressed()
    {
        final TaskOptionDialogClass taskOptions = new TaskOptionDialogClass(StepTypeMachineHrs.this, dStartDate, atkTaskStep.getduration(), atkTaskStepID, wdbm, atkTaskStep.getnotes());
        taskOptions.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        taskOptions.show();
    }

    public void SetupDisplay()
    {
        try
        {
            TextView tvStepName = (TextView) findViewById(R.id.tvStepName);
            TextView tvQuestion = (TextView) findViewById(R.id.tvQuestion);
            edEnterHours = (EditText) findViewById(R.id.edEnterHours);
            TextView tvNotes = (TextView) findViewById(R.id.tvNotes);
            final Button btnContinue = (Button) findViewById(R.id.btnContinue);
            final Button btnCancel = (Button) findViewById(R.id.btnCancel);

            tvStepName.setText(String.format("(%s) %s", atkTaskStep.getstepOrder(), atkTaskStep.getname()));

            tvQuestion.setText(atkTaskStep.getquestion());

            // Tapping the notes text opens the notes editor for this step id.
            tvNotes.setOnClickListener(view -> TaskStepService.addStepNotes(wdbm, atkTaskStepID, StepTypeMachineHrs.this));

            btnContinue.setOnClickListener(view -> {if (EnableNavButtons){completeTaskStep(true);}});

            btnCancel.setOnClickListener(view -> {if (EnableNavButtons){completeTaskStep(false);}});

            // A completed step shows its earlier reading so it can be corrected.
            if (atkTaskStep.getcompleted())
                edEnterHours.setText(atkTaskStep.getanswer());

        }
        catch (Exception error)
        {
            Toast.makeText(getApplicationContext(),"FAILED TO SETUP THE TASK STEP...PLEASE RELOAD THE TASK...",Toast.LENGTH_LONG).show();
        }
    }

    public void completeTaskStep(boolean Advance)
    {
        boolean enterable = true;

        // Only Continue is validated; Cancel saves whatever was typed.
        if (Advance)
            enterable = validateAnswer(Advance);

        // When validation fails nothing is saved, and the screen stays open behind the warning.
        if (enterable)
        {
            atkTaskStep.setduration(TaskStepService.getCalculatedStepDuration(dStartDate, atkTaskStep.getduration()));
            atkTaskStep.setanswer(edEnterHours.getText().toString());
            atkTaskStep.setdateCompleted(MediaHelper.getTheCurrentDateTime());

            TaskStepService.advanceToNextTaskStep(wdbm, this, atkTaskStep, Advance, true,false);
        }
    }

    /**
     * Helper that holds the machine-hours check used by validateAnswer.
     */
    StepHelpers help = new StepHelpers();

    public boolean validateAnswer(boolean Advance)
    {
        boolean hasCheckpassed = true;

        if (Advance)
        {
            String enteredMeterReading = edEnterHours.getText().toString();
            // The machine comes from the task's machine-select step, whose answer holds the
            // machine id.
            List<ATKTaskStep> lstM = wdbm.getMachineSelectStep(atkTaskStep.getatkTaskID());

            if (lstM.size() > 0)
            {
                ATKTaskStep step = lstM.get(0);
                Machine machine;
                try
                {
                    int MachineId = Integer.parseInt(step.getanswer());
                    machine = (Machine) mdbm.getSpecificMachine(MachineId).get(0);
                }
                catch (NumberFormatException | IndexOutOfBoundsException e)
                {
                    // An answer that is not a number, or an id with no machine, lets the reading
                    // pass unchecked.
                    return hasCheckpassed;
                }
                String problem = help.Validate_Machine_Hours(machine, enteredMeterReading);

                // The helper returns "TRUE" (in any case) when the reading is acceptable, and
                // otherwise a message describing the problem.
                if (!problem.equalsIgnoreCase("TRUE"))
                {
                    hasCheckpassed = false;
                    machineHoursValidationWarning(problem,Advance);
                }
            }
        }

        return hasCheckpassed;
    }

    /**
     * Shows the problem text in red above a disabled copy of the entered value; the only button
     * dismisses the dialog so the user can change the input.
     */
    public void machineHoursValidationWarning (String Problem,boolean Advance)
    {
        try
        {
            ContextThemeWrapper ctw = new ContextThemeWrapper(this, android.R.style.Theme_Light_NoTitleBar);
            AlertDialog.Builder alert = new AlertDialog.Builder(ctw);
            alert.setTitle("Warning! Double check your Entered Hour/Km Value");
            alert.setIcon(R.drawable.warningsmall);
            alert.setCancelable(true);
            TextView problem = new TextView(this);
            problem.setTextColor(Color.RED);
            problem.setGravity(Gravity.CENTER);
            problem.setText(Problem);

            TextView spacer = new TextView(this);
            spacer.setTextColor(Color.WHITE);
            spacer.setGravity(Gravity.CENTER);
            spacer.setText("");

            EditText enteredVal = new EditText(this);
            enteredVal.setBackgroundResource(R.drawable.atkbutton_red);
            enteredVal.setTextColor(Color.WHITE);
            enteredVal.setEnabled(false);
            enteredVal.setGravity(Gravity.CENTER);
            enteredVal.setText(edEnterHours.getText().toString());

            LinearLayout l1 = new LinearLayout(this);
            l1.setOrientation(LinearLayout.VERTICAL);
            l1.addView(problem);
            l1.addView(spacer);
            l1.addView(enteredVal);
            alert.setView(l1);

            alert.setNegativeButton("Cancel, Change Input",
                    (dialog, which) ->
                    {
                        dialog.dismiss();
                    });

            alert.show();
        }
        catch (Exception Error)
        {
            // Any failure building the dialog is ignored, and the answer still remains unsaved.
            Error.toString();
        }
    }

    class SetupButtonPause implements Runnable
    {
        @Override
        public void run()
        {
            try
            {
                Thread.sleep(100);
            }
            catch (InterruptedException e)
            {
                // An interruption during the pause is rethrown, so in that case the buttons are
                // never enabled.
                throw new RuntimeException(e);
            }
            EnableNavButtons = true;
            ButtonSetupPause = null;
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
}
