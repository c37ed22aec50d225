/*
 * Activity for a step that asks for a unique IBC number when scrapping or rebottling; step type 37
 * selects scrapping, and any other type selects rebottling. onCreate loads the step. SetupDisplay
 * then prefills the entry with one more than the number that getIBCNumber reads from the
 * description of task type 610, keyed by the user's company ID. The navigation buttons stay
 * inactive until SetupButtonPause sets EnableNavButtons after 100 ms. Continue passes the entry
 * through ValidateEnteredValue, and both buttons save the typed text as the answer via
 * completeTaskStep before TaskStepService moves on.
 */
package com.ixbefen.tasks.steptypes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.admin.TaskOptionDialogClass;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.TaskStepService;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.api.apimodels.TaskType;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import java.util.Date;
import java.util.List;
import java.util.Random;

public class StepTypeIBCNr extends Activity
{
    private final DataBaseManager dbm = new DataBaseManager();
    private WorkListDataBaseManager wdbm;
    /**
     * Set from the pause thread; button taps are ignored while it is false.
     */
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

        SetupButtonPause sbp1 = new SetupButtonPause();
        ButtonSetupPause = new Thread(sbp1);
        ButtonSetupPause.start();

        try
        {
            Intent mIntent = getIntent();
            Bundle bd = mIntent.getExtras();
            atkTaskStepID = Integer.parseInt(bd.getString("WorkListStepId"));
            List<ATKTaskStep> atkTaskSteps = wdbm.getSpecificWorkListStep(atkTaskStepID);

            atkTaskStep = atkTaskSteps.get(0);
            // Marks the step's start time as soon as the step is loaded.
            atkTaskStep.setstartDate(MediaHelper.getTheCurrentDateTime());

            SetupDisplay();

        }
        catch (Exception E)
        {
            Toast.makeText(getApplicationContext(), "Exception - Setup Display Failed", Toast.LENGTH_LONG).show();
            // Closes the screen when the id is missing or no step is found, so the other methods
            // can rely on atkTaskStep being set.
            finish();
        }
    }

    @Override
    public void onBackPressed()
    {
        // Builds the task options dialog from the screen start time, the stored duration and the
        // notes; it relies on onCreate having loaded atkTaskStep.
        final TaskOptionDialogClass taskOptions = new TaskOptionDialogClass(StepTypeIBCNr.this, dStartDate, atkTaskStep.getduration(), atkTaskStepID, wdbm, atkTaskStep.getnotes());
        taskOptions.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        taskOptions.show();
    }

    public void completeTaskStep(boolean Advance)
    {
        try
        {
            atkTaskStep.setduration(TaskStepService.getCalculatedStepDuration(dStartDate, atkTaskStep.getduration()));
            // The answer is the raw text of the entry field, saved unchanged whichever button was
            // pressed.
            atkTaskStep.setanswer(edEnterHours.getText().toString());
            atkTaskStep.setdateCompleted(MediaHelper.getTheCurrentDateTime());

            TaskStepService.advanceToNextTaskStep(wdbm, this, atkTaskStep, Advance, false,false);
        }
        catch (Exception error)
        {
            Toast.makeText(getApplicationContext(), "SAVING STEP ANSWER FAILED...PLEASE RETRY...", Toast.LENGTH_LONG).show();
        }
    }

    public int getIBCNumber(int stepType)
    {
        int Number;

        try
        {
            // Entries are matched on the prefix "<companyID>:", built from the logged-in user.
            String Prefix = dbm.getUser().getcompanyID() + ":";

            List<TaskType> taskTypes = wdbm.getTaskTypesbyId(610);

            if (taskTypes.size() > 0)
            {
                // Description holds '#'-separated entries like "<companyID>:S<scrap>R<rebottle>"
                String Temp = "";
                String Desc = taskTypes.get(0).getdescription();
                String[] Split = Desc.split("#");
                // Each matching entry overwrites Temp, so the last match wins.
                for (String Next : Split)
                {
                    if (Next.startsWith(Prefix))
                        Temp  = Next.replace(Prefix,"");
                }

                // For example, entry "12:S40R55" with prefix "12:" leaves "S40R55", giving scrap
                // "40" and rebottle "55". With no matching entry Temp stays empty, split yields
                // one element, and index 1 throws into the catch below.
                String ScrapId = Temp.split("R")[0];
                ScrapId = ScrapId.replace("S","");
                String RebottleId = Temp.split("R")[1];

                // Step type 37 takes the scrap number; every other type takes the rebottle number.
                if (stepType == 37)
                    Number = Integer.parseInt(ScrapId);
                else
                    Number = Integer.parseInt(RebottleId);
            }
            else
            {
                // Without the task type, a random number from 1 to 1000 is used.
                Random r = new Random();
                int i1 = r.nextInt(1000);
                Number = i1;
                Number++;
            }

        }
        catch (Exception error)
        {
            // Any parse or lookup failure also falls back to a random number from 1 to 1000.
            Random r = new Random();
            int i1 = r.nextInt(1000);
            Number = i1 + 1;
        }

        return Number;
    }

    public void SetupDisplay()
    {
        try
        {
            TextView tvStepName = (TextView) findViewById(R.id.tvStepName);
            TextView tvQuestion = (TextView) findViewById(R.id.tvQuestion);
            TextView tvAnswer = (TextView) findViewById(R.id.tvAnswer);
            edEnterHours = (EditText) findViewById(R.id.edEnterHours);
            TextView tvNotes = (TextView) findViewById(R.id.tvNotes);
            final Button btnContinue = (Button) findViewById(R.id.btnContinue);
            final Button btnCancel = (Button) findViewById(R.id.btnCancel);

            String Action = "Rebottling";

            if (atkTaskStep.gettaskStepTypeID() == 37)
                Action = "Scrapping";

            tvAnswer.setText(String.format("%s Unique Number", Action));

            edEnterHours.setHint("IBC Unique Number");

            int StepTypeId = atkTaskStep.gettaskStepTypeID();

            int IBCNumber = getIBCNumber(StepTypeId);

            try
            {
                // Prefills one past the stored number, so a stored 40 shows 41 as the suggested
                // next unique number.
                edEnterHours.setText(String.valueOf(IBCNumber + 1));
            }
            catch (Exception error)
            {
                Toast.makeText(getApplicationContext(), "Exception: " + error, Toast.LENGTH_LONG).show();
            }

            tvStepName.setText(String.format("(%s) %s", atkTaskStep.getstepOrder(), atkTaskStep.getname()));
            tvQuestion.setText(atkTaskStep.getquestion());

            tvNotes.setVisibility(View.INVISIBLE);

            btnContinue.setOnClickListener(view -> {
                if (EnableNavButtons)
                {
                    if (ValidateEnteredValue(edEnterHours.getText().toString()))
                        completeTaskStep(true);
                }
            });

            // Cancel also saves the entered text, but with Advance false and without validation.
            btnCancel.setOnClickListener(view -> {if (EnableNavButtons){ completeTaskStep(false);}});
        }
        catch (Exception error)
        {
            Toast.makeText(getApplicationContext(),"FAILED TO SETUP THE TASK STEP...PLEASE RELOAD THE TASK...",Toast.LENGTH_LONG).show();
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
                // Taps in the first 100 ms after onCreate are ignored until this flag is set.
                EnableNavButtons = true;
                ButtonSetupPause = null;
            }
            catch (Exception Error){}
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Accepts every value, so Continue always proceeds once the buttons are enabled.
     */
    public boolean ValidateEnteredValue(String Value)
    {
        boolean Result = true;

        return Result;
    }

}
