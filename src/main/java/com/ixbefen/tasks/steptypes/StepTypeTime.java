/*
 * Runs a time-entry step: it loads the step named by the "WorkListStepId" extra and shows its
 * name, its question and editable hour and minute fields. A completed step shows its stored answer
 * split at ':'; otherwise the fields show the current time, padded to two digits. Continue and
 * Cancel wait out the 100 ms pause, then call GetEnteredTimeValue. It returns either a time
 * formatted "HH:MM:00.000" or an error message starting with "Oops!". completeTaskStep tells the
 * two apart by that text and either shows the error or saves the answer and advances. Tapping Add
 * Notes opens note entry through TaskStepService.
 */
package com.ixbefen.tasks.steptypes;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import java.util.Calendar;
import java.util.Date;

public class StepTypeTime extends Activity{
    // <editor-fold defaultstate="collapsed" desc="Declarations">
    // DB Handler
    private final DataBaseManager dbm = new DataBaseManager();
    //Work List Database Manager
    private WorkListDataBaseManager wdbm;

    //All the work List Fields
    private ATKTaskStep atkTaskStep;
    /**
     * Parsed from the intent extra; used for the lookup, for adding notes and for the back dialog.
     */
    private int atkTaskStepID;

    //Layout Elements
    private EditText edHour,edMinute;

    //</editor-fold>

    //Button Pause
    private boolean EnableNavButtons = false;
    /**
     * The pause thread clears this once it has enabled the buttons.
     */
    private Thread ButtonSetupPause = null;

    //Generate Time Used Variables
    private Date dStartDate;

    @Override
    public void onBackPressed() {
        TaskOptionDialogClass cdd = new TaskOptionDialogClass(this, dStartDate,
                atkTaskStep.getduration(), atkTaskStepID, wdbm, atkTaskStep.getnotes());
        Window window = cdd.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cdd.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_workliststep_time);

        // Combined with the stored duration when the step is completed.
        dStartDate = new Date();

        //Initiate a database Connection
        dbm.setContext(getApplicationContext());
        dbm.initialize();
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());

        //Setup The Delay Buttons
        SetupButtonPause sbp = new SetupButtonPause();
        ButtonSetupPause = new Thread(sbp);
        ButtonSetupPause.start();

        //Get The current Step Details
        try {
            // A missing extra or a bad id throws into the catch, which shows a toast and closes
            // the screen.
            String TaskStepID = getIntent().getExtras().getString("WorkListStepId");
            atkTaskStepID = Integer.parseInt(TaskStepID);

            atkTaskStep = wdbm.getSpecificWorkListStep(atkTaskStepID).get(0);
            atkTaskStep.setstartDate(MediaHelper.getTheCurrentDateTime());

            SetupDisplay();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "SETUP DISPLAY FAILED...RELOAD ACTIVITY...", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    //Setup The Button Pause
    class SetupButtonPause implements Runnable{

        @Override
        public void run() {
            try{
                Thread.sleep(100);
                EnableNavButtons = true;
                ButtonSetupPause = null;
            } catch(Exception e) {
            }
        }
    }

    //Generate The Layout of The Activity's Interface
    public void SetupDisplay(){
        try {
            //find the UI Components
            TextView txtName = findViewById(R.id.textViewName);
            TextView txtAddNotes = findViewById(R.id.textViewAddNotes);
            TextView txtQuestion = findViewById(R.id.tvQuestionYNFT);
            // Kept as fields because GetEnteredTimeValue reads them and may clear them.
            edHour = findViewById(R.id.spnYear);
            edMinute = findViewById(R.id.spnMonth);

            Button btnContinue = findViewById(R.id.btnContinue);
            Button btnCancel = findViewById(R.id.btnCancel);

            //set values of UI
            txtName.setText(String.format("%s Unique Number", atkTaskStep.getname()));

            txtQuestion.setText(atkTaskStep.getquestion());

            //Add the Listeners
            txtAddNotes.setOnClickListener(v -> TaskStepService.addStepNotes(wdbm, atkTaskStepID, this));

            btnContinue.setOnClickListener(v -> {
                if (EnableNavButtons) {
                    completeTaskStep(true);
                }
            });

            btnCancel.setOnClickListener(v -> {
                if (EnableNavButtons) {
                    completeTaskStep(false);
                }
            });

            if (atkTaskStep.getcompleted()) {
                //Display Stored Time
                edHour.setText(atkTaskStep.getanswer().split(":")[0]);
                edMinute.setText(atkTaskStep.getanswer().split(":")[1]);
            } else {
                //Display current time
                Calendar calendar = Calendar.getInstance();
                int minute = calendar.get(Calendar.MINUTE);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);

                String _minute = "";
                // Example: 7 minutes shows as "07"; 42 stays "42".
                if (minute < 10) {
                    _minute = "0" + minute;
                } else {
                    _minute = "" + minute;
                }

                String _hour = "";
                if (hour < 10) {
                    _hour = "0" + hour;
                } else {
                    _hour = "" + hour;
                }

                edHour.setText(_hour);
                edMinute.setText(_minute);
            }
        }catch(Exception er){
            Toast.makeText(getApplicationContext(),"Failed to Setup Display...Please Restart Task...",Toast.LENGTH_LONG).show();
        }
    }

    public void completeTaskStep(boolean _completeTaskStep) {
        String enteredTimeValue = GetEnteredTimeValue();

        // Only the error messages contain "Oops!"; a valid value is digits and colons, so the
        // check cannot misfire.
        if(enteredTimeValue.contains("Oops!")){
            Toast.makeText(getApplicationContext(), enteredTimeValue, Toast.LENGTH_LONG).show();
        }else {
            atkTaskStep.setduration(TaskStepService.getCalculatedStepDuration(dStartDate, atkTaskStep.getduration()));
            // Both Continue and Cancel save the validated time; Cancel only changes the flag
            // passed to advanceToNextTaskStep.
            atkTaskStep.setanswer(enteredTimeValue);
            atkTaskStep.setdateCompleted(MediaHelper.getTheCurrentDateTime());

            TaskStepService.advanceToNextTaskStep(wdbm, this, atkTaskStep, _completeTaskStep, true, false);
        }
    }

    public String GetEnteredTimeValue() {
        String enteredHourValue = edHour.getText().toString();
        String enteredMinuteValue = edMinute.getText().toString();
        try {
            // Empty or non-numeric hour text throws to the outer catch, which clears the hour
            // field and returns the hour message.
            int hourValue = Integer.parseInt(enteredHourValue);
            // Hours must be 0–23 and minutes 0–59; an out-of-range number returns a message and
            // leaves the field as typed.
            if (hourValue < 0 || hourValue >= 24) {
                return "Oops! Enter a valid HOUR value to continue.";
            } else {
                try {
                    // A bad minute value is caught by the inner catch first, so only the minute
                    // field is cleared.
                    int minuteValue = Integer.parseInt(enteredMinuteValue);
                    if (minuteValue < 0 || minuteValue > 59) {
                        return "Oops! Enter a valid MINUTE value to continue.";
                    } else {
                        //Adjust for double value
                        int digIndexEdHour = enteredHourValue.length();
                        int digIndexEdMinute = enteredMinuteValue.length();

                        // Only single-character text is padded, so "7" becomes "07"; text like
                        // "007" parses as 7 and is kept as typed.
                        if (digIndexEdHour == 1){
                            enteredHourValue = "0"+enteredHourValue;
                        }
                        if (digIndexEdMinute == 1){
                            enteredMinuteValue = "0"+enteredMinuteValue;
                        }

                        //pass time values as the time value
                        String temptimevalue = (enteredHourValue+":"+enteredMinuteValue+":00.000");

                        return temptimevalue;
                    }
                } catch (Exception edInvalid) {
                    edMinute.setText("");
                    return "Oops! Enter a valid MINUTE value to continue.";
                }
            }
        } catch (Exception edInvalid) {
            edHour.setText("");
            return "Oops! Enter a valid HOUR value to continue.";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
