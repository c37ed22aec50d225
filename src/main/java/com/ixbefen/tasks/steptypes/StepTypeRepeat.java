/*
 * Runs a work-list step that asks whether to repeat an earlier block of steps. On create it loads
 * the step whose id arrives in the "WorkListStepId" extra, stamps its start time and shows its
 * order, name and question. A background thread turns on the Continue and Cancel handlers after a
 * 100 ms pause. Continue copies the steps from the pass order to the failed order as fresh,
 * unanswered steps placed at the current position, pushes the current and later steps down, then
 * opens the step now at the current order. Cancel records the time spent and advances normally.
 */
package com.ixbefen.tasks.steptypes;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.admin.TaskOptionDialogClass;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.TaskHelper;
import com.ixbefen.helpers.TaskStepService;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.tasks.general.TransitionManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StepTypeRepeat extends Activity {
    // <editor-fold defaultstate="collapsed" desc="Declarations">
    // DB Handler
    private final DataBaseManager dbm = new DataBaseManager();
    //Work List Database Manager
    private WorkListDataBaseManager wdbm;

    //All the work List Fields
    private ATKTaskStep atkTaskStep;
    /**
     * Parsed from the intent extra; used for the database lookup, the back dialog and renumbering
     * this step after a repeat.
     */
    private int atkTaskStepID;

    // </editor-fold>

    //Generate Time Used Variables
    private Date dStartDate;

    //Button Pause
    private Thread ButtonSetpPause = null;
    /**
     * Written only by the pause thread; both button handlers do nothing while it is false, so taps
     * in the first 100 ms are ignored.
     */
    private boolean EnableNavButtons = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_seq_repeat);

        // Moment the screen opened; getCalculatedStepDuration combines it with the stored
        // duration, and the back dialog receives it too.
        dStartDate = new Date();

        //Initiate a database Connection
        dbm.setContext(getApplicationContext());
        dbm.initialize();
        // Must follow initialize(), since it wraps the database that call prepares.
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());

        //Setup The Delay Buttons
        SetupButtonPause sbp = new SetupButtonPause();
        ButtonSetpPause = new Thread(sbp);
        ButtonSetpPause.start();

        //Get The current Step Details
        try {
            // A missing extra or a non-numeric id throws here and lands in the catch below, which
            // shows a toast and closes the screen.
            String TaskStepID = getIntent().getExtras().getString("WorkListStepId");
            atkTaskStepID = Integer.parseInt(TaskStepID);

            // Takes the first matching row; an empty result throws and ends setup the same way.
            atkTaskStep = wdbm.getSpecificWorkListStep(atkTaskStepID).get(0);
            atkTaskStep.setstartDate(MediaHelper.getTheCurrentDateTime());

            SetupDisplay();
        }catch(Exception e){
            Toast.makeText(getApplicationContext(),"Exception - Setup Display Failed",Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        TaskOptionDialogClass cdd = new TaskOptionDialogClass(this, dStartDate,
                atkTaskStep.getduration(), atkTaskStepID, wdbm, atkTaskStep.getnotes());
        Window window = cdd.getWindow();
        // The dialog's window gets a transparent background before it is shown.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cdd.show();
    }

    //Setup The Button Pause
    class SetupButtonPause implements Runnable{

        @Override
        public void run() {
            try{
                // If the sleep is interrupted, the empty catch leaves EnableNavButtons false, so
                // the buttons stay inert.
                Thread.sleep(100);
                EnableNavButtons = true;
                ButtonSetpPause = null;
            } catch(Exception e) {
            }
        }
    }

    //Generate The Layout of The Activity's Interface
    public void SetupDisplay() {
        //find the UI Components
        TextView txtName = findViewById(R.id.textViewName);
        TextView txtQuestion = findViewById(R.id.tvQuestionYNFT);

        Button btnContinue = findViewById(R.id.btnContinue);
        Button btnCancel = findViewById(R.id.btnCancel);

        //set values of UI
        txtName.setText(String.format("(%s) %s", atkTaskStep.getstepOrder(), atkTaskStep.getname()));
        txtQuestion.setText(atkTaskStep.getquestion());

        //Add the Listeners
        btnContinue.setOnClickListener(v -> Repeat_Logic());

        btnCancel.setOnClickListener(v -> DoNotRepeat_Logic());

    }

    // <editor-fold defaultstate="collapsed" desc="UI Logic">
    public void Repeat_Logic() {
        try {
            if (EnableNavButtons) {
                // Cleared before any database work, so a second tap cannot insert the copied block
                // twice; this path never sets it back.
                EnableNavButtons = false;
                //Initialize Vars
                int PassStepOrder = atkTaskStep.getpassStepOrder();
                int FailedStepOrder = atkTaskStep.getfailedStepOrder();
                atkTaskStep.setduration(TaskStepService.getCalculatedStepDuration(dStartDate, atkTaskStep.getduration()));

                int totalSteps = wdbm.getWorKListStepCount(atkTaskStep.getatkTaskID());
                int _stepOrder = atkTaskStep.getstepOrder();

                // The block to repeat, chosen by the pass and failed step orders as the range
                // query defines them.
                List<ATKTaskStep> FailedTaskSteps = wdbm.getWorklistStepsFromStepRange(atkTaskStep.getatkTaskID(), PassStepOrder, FailedStepOrder);
                List<ATKTaskStep> PassedTaskSteps = wdbm.getWorklistStepsFromStepRange(atkTaskStep.getatkTaskID(), _stepOrder, totalSteps);

                //Update All the Succeeding Step Orders
                for (int i = 0; i < PassedTaskSteps.size(); i++) {
                    // Each step from the current order onward moves down by the block size,
                    // keeping its own duration. Example: a 3-step block at current order 5 moves
                    // order 5 to 8 and order 6 to 9.
                    wdbm.updateWorkListStepOrder(PassedTaskSteps.get(i).getatkTaskStepID(), PassedTaskSteps.get(i).getstepOrder() + FailedTaskSteps.size(), String.valueOf(PassedTaskSteps.get(i).getduration()));
                }

                //Now Insert the New Failed Steps
                List<ATKTaskStep> ListofSteps = new ArrayList<>();

                for (int i = 0; i < FailedTaskSteps.size(); i++) {
                    ATKTaskStep tempStep = FailedTaskSteps.get(i);
                    // The copies fill the gap the shift opened: orders 5, 6 and 7 in the example
                    // above.
                    tempStep.setstepOrder(_stepOrder + i);
                    tempStep.setanswer("");
                    tempStep.setcompleted(false);
                    tempStep.setmediaUrl("");
                    tempStep.setnotes("");
                    tempStep.setfailedStepAction(2);
                    // These are the objects the query returned, changed in place; each gets a new
                    // id from TaskHelper and loses its answer, media, notes and completed flag.
                    tempStep.setatkTaskStepID(TaskHelper.createATKTaskID());
                    ListofSteps.add(tempStep);
                }
                wdbm.insertATKTaskStepsEdited(ListofSteps);

                //Update The Current Step
                wdbm.updateWorkListStepOrder(atkTaskStepID, _stepOrder + FailedTaskSteps.size(), String.valueOf(atkTaskStep.getduration()));

                // finish() only schedules the close; the rest of the method still runs.
                finish();

                // Reads whichever step now holds the current order (the first copy when the block
                // is not empty), and TransitionManager opens the screen for that step's type.
                ATKTaskStep newTaskStep = wdbm.getWorkListStepByOrder(atkTaskStep.getatkTaskID(), _stepOrder).get(0);
                TransitionManager tm = new TransitionManager(newTaskStep.gettaskStepTypeID(), newTaskStep.getatkTaskID(), newTaskStep.getatkTaskStepID(), this);
                tm.Navigate();
            }
        } catch (Exception er) {
            // Shows the exception's own text, unlike the fixed messages used elsewhere.
            Toast.makeText(getApplicationContext(), er.toString(), Toast.LENGTH_LONG).show();
        }
    }

    public void DoNotRepeat_Logic() {
        try{
            if(EnableNavButtons) {
                // Unlike Repeat_Logic, this does not clear EnableNavButtons; it stores duration,
                // an empty answer and the completion time before advancing.
                atkTaskStep.setduration(TaskStepService.getCalculatedStepDuration(dStartDate, atkTaskStep.getduration()));
                atkTaskStep.setanswer("");
                atkTaskStep.setdateCompleted(MediaHelper.getTheCurrentDateTime());

                TaskStepService.advanceToNextTaskStep(wdbm, this, atkTaskStep, true, true, false);
            }
        }catch(Exception ere){
            Toast.makeText(getApplicationContext(),"Exception - Saving Step Info Failed",Toast.LENGTH_LONG).show();
        }

    }

}

// </editor-fold>
