/*
 * Shows one work-list step that asks for a date. The user picks year, month and day from three
 * spinners, and the answer is stored as yyyy-MM-dd text. onCreate opens the database, loads the
 * step by the id passed in the intent and builds the screen through SetupDisplay, while a short
 * background pause keeps the buttons inactive. Continue saves through SaveStepInfo, then
 * CompleteStepLogic and ProceedWithTask move on by step order or by the step's pass order, or
 * complete the task and open validation. Cancel saves and walks back to the nearest completed
 * earlier step. Time spent on screen is added to the step's stored duration.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Activity for a single date step; its fields carry the loaded step, the entry time and the answer
 * between the setup, save and navigation methods.
 */
public class WorkListStep_Date extends Activity {

//Data Base Objects and Entities used....
    private WorkListDataBaseManager wdbm;
    /**
     * Used by every save and error-log path; onCreate sets its context and initializes it before
     * the work-list and maintenance managers are built on its database handle.
     */
    private DataBaseManager dbm = new DataBaseManager();
    /**
     * Row for the step being shown, loaded once in onCreate; its order, task id and flags steer
     * every navigation decision below.
     */
    private ATKTaskStep CurrentStep;
    /**
     * Moment the screen opened; CalculateStepDuration measures time on screen from here.
     */
    private Date dStartDate;
//Flags
    private  boolean notesDialogDisplayed = false;
    /**
     * Stays false until SetupButtonPause has slept, so taps on Continue or Cancel in the first 100
     * ms are not acted on.
     */
    private boolean EnableNavButtons = false;
// Result - Answer Holders
    private String WorkListStepId = "";
    /**
     * startDate is the opening time in getTheCurrentDateTime form and is written as the step
     * start; notes come from the notes dialog or from a completed step; Answer is built by
     * SaveStepInfo.
     */
    private String startDate = "",notes="",Answer = "";
    /**
     * Written as the done marker with each save; SaveStepInfo always sets it to the text true.
     */
    private String QuestionDoneTick = "";

    //0. Pause Buttons For Several Mili Seconds
    private Thread ButtonSetpPause = null;


    //INSERT FOR DATE SPINNERS !!
    private MaintenanceDatabaseManager mdbm;
    /**
     * Spinner contents; SaveStepInfo reads them by selected position, so each list must be the one
     * behind its spinner's current adapter.
     */
    private List<String> lstYears, lstMonths,lstDays;
    /**
     * True until the month spinner's first selection callback, which is then used only to clear
     * it.
     */
    private boolean Startup = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because window features cannot be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_workliststep_date);

        // The text start time and the Date are both taken on entry; the text goes into the saved
        // row and the Date feeds the duration sum.
        startDate = getTheCurrentDateTime();

        dStartDate = new Date();

        //Data Base Setup
        dbm.setContext(getApplicationContext());
        // initialize must run after setContext and before getTheDatabase, because both managers
        // are built on the database it opens.
        dbm.initialize();
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        mdbm =  new MaintenanceDatabaseManager(dbm.getTheDatabase());

        //0. Pause the buttons to prevent misclicks
        SetupButtonPause mercury = new SetupButtonPause();
        ButtonSetpPause = new Thread(mercury);
        // Background thread; its run flips EnableNavButtons after the pause.
        ButtonSetpPause.start();

        // 1. Setup up the Display
        try {

            // The step id arrives as a string extra and is parsed as an int; a missing extra, a
            // non-numeric id or an empty result list throws, which the catch turns into a toast
            // and finish.
            WorkListStepId = getIntent().getExtras().getString("WorkListStepId");
            CurrentStep = wdbm.getSpecificWorkListStep(Integer.parseInt(WorkListStepId)).get(0);

            SetupDisplay();


        }catch (Exception e){
            Toast.makeText(getApplicationContext(),"SETUP DISPLAY FAILED...RELOAD ACTIVITY...",Toast.LENGTH_LONG).show();
            finish();
        }//and set up the current step

        Button btnContinue = (Button) findViewById(R.id.btnContinue);

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Before the pause ends the tap only shows a warning; after it, the step is saved
                // before the completion logic decides where to go.
                if(EnableNavButtons) {

                    try {

                        SaveStepInfo();
                        CompleteStepLogic();
                    }catch(Exception i){
                        // A failure is shown and then logged as an Error row, with a random UUID
                        // as its id and the current time text.
                        Toast.makeText(getApplicationContext(),"Exception - Transition to Next Step Failed",Toast.LENGTH_LONG).show();
                        //Add to the eror logs
                        Error Noted = new Error();
                        Noted.setActivityOccuredOn("WorkListStepQuestion");
                        Noted.setdateOccured(getTheCurrentDateTime());
                        Noted.setErrorMessage(i.toString());
                        Noted.setErrorTitle("(Fatal Exception)  Transition to Next Step Button");
                        Noted.setErrorLogId(UUID.randomUUID().toString());

                        dbm.AddError(Noted);

                    }
                }else{

                    Toast.makeText(getApplicationContext(),"Navigationg to Fast. Please Slow Down!",Toast.LENGTH_LONG).show();
                }


            }
        });

        Button btnCancel = (Button) findViewById(R.id.btnCancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(EnableNavButtons) {

                   // Cancel acts only once the pause is over; before then the tap is ignored
                   // without a message.
                   Back_Button_Logic();
                }

            }

        });




    }

    @Override
    public void onBackPressed(){

        // System back opens the task option dialog instead of leaving, handing it the entry time,
        // stored duration, step id, manager and notes.
        TaskOptionDialogClass dialog  = new TaskOptionDialogClass(this, dStartDate, CurrentStep.getduration(), Integer.parseInt(WorkListStepId), wdbm, CurrentStep.getnotes());
        // Transparent window background, so only the dialog's own layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

    }

    /**
     * Saves the current answer, then moves to the nearest earlier step that is completed; on the
     * first step it just closes.
     */
    public void Back_Button_Logic(){


        try {

            //1. save the current step
            SaveStepInfo();

            //2. reduce the order by one
            int CurrentOrder = CurrentStep.getstepOrder();
            // Example: the step at order 3 looks first at order 2; order 1 gives 0 and falls
            // through to the plain finish below.
            int NewOrder = CurrentOrder - 1;

            //3. if the new order is greater than zero
            if (NewOrder > 0) {

                //4. get the step above it
                List<ATKTaskStep> lst = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), NewOrder);

                // An empty result makes get(0) throw; the catch at the end then shows its toast
                // and the screen stays.
                ATKTaskStep PreviousStep = lst.get(0);
                // Check if the step has been completed...before navigating to it....
                if (PreviousStep.getcompleted() || PreviousStep.getcompleted()) {

                    // This screen is closed before the next one is opened through
                    // TransitionManager, which is given the target's step type id, task id and
                    // step id.
                    finish();
                    //get a transition manager to navigate...
                    TransitionManager Manager = new TransitionManager(PreviousStep.gettaskStepTypeID(), PreviousStep.getatkTaskID(), PreviousStep.getatkTaskStepID(), WorkListStep_Date.this);
                    Manager.Navigate();
                } else {


                    //loop till a - completed step is found
                    ATKTaskStep NewDestination = null;

                    boolean done = false;

                    // Walks orders NewOrder down to 1, highest first; done stops later iterations
                    // from replacing the first match. Example: NewOrder 4 checks 4, 3, 2, 1 and
                    // keeps the first completed step it finds.
                    for (int i = 0; i < NewOrder; i++) {


                        //if done == false
                        if (done == false) {

                            //get to next step to go back by one.
                            ATKTaskStep step = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), (NewOrder - i)).get(0);

                            //if the step has been completed navigate to it
                            if (step.getcompleted() || PreviousStep.getcompleted()) {


                                // The first completed step found, which has the highest such
                                // order, becomes the destination.
                                NewDestination = step;
                                done = true;
                            }

                        }


                    }

                    // If no earlier step is completed NewDestination is null and this screen
                    // stays open.
                    if (NewDestination == null) {
                        return;//No Completed Step to Go Back to...
                    }
                    // Same hand-off as the direct case: close this screen, then navigate by the
                    // destination's step type.
                    finish();
                    //get a transition manager to navigate...
                    TransitionManager Manager = new TransitionManager(NewDestination.gettaskStepTypeID(), NewDestination.getatkTaskID(), NewDestination.getatkTaskStepID(), WorkListStep_Date.this);
                    Manager.Navigate();
                }

            }else{
                // Order 1 has no earlier step, so Cancel simply closes this screen.
                finish();
            }


        }catch(Exception ex){

            // Reached on any failure in the lookup or navigation above, including an empty step
            // list.
            Toast.makeText(getApplicationContext(),"Previous Step Has been Complete and Sent to the Server!",Toast.LENGTH_LONG).show();


        }


    }


    /**
     * Gatekeeper for Continue: a mandatory step needs a non-empty Answer, and any other step goes
     * straight on.
     */
    public void CompleteStepLogic(){
        try {

            //check if the step is mandatory(not freezed)
            if (CurrentStep.getmandatory()) {

                // Answer is filled by the SaveStepInfo call made just before this; it stays empty
                // only when that save failed before the date string was built.
                if (Answer.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "STEP IS MANDATORY...ENTER DATE TO CONTINUE...", Toast.LENGTH_LONG).show();
                } else {
                    ProceedWithTask();
                }
            } else {
                ProceedWithTask();
            }

        }catch (Exception n){

        }
    }

    /**
     * Adds the whole seconds spent on this screen to the stored duration and writes the sum back.
     */
    public void CalculateStepDuration(){

        try {
            Date now = new Date();
            //1. calculate the Step Duration
            long milliseconds = now.getTime() - dStartDate.getTime();
            // Integer division drops the remainder; for example, 2500 ms gives 2 seconds.
            long seconds = milliseconds / 1000;

            // Turned into text so any stored form can be parsed; if it does not parse, as with the
            // text null, PreviousDuration stays 0.
            String EvaluationType = "" + CurrentStep.getduration();

            //get the latest duration
            double PreviousDuration = 0.0;

            try {
                PreviousDuration = Double.parseDouble(EvaluationType);
            } catch (Exception e) {
                // means that it is Nill
            }

            //2. add this duration to the Previous one
            double NewDuration = ((double) seconds) + PreviousDuration;

           // Example: a stored 12.0 plus 45 seconds on screen writes 57.0; the text round trip
           // keeps the same double.
           wdbm.updateTaskStepDuration(Integer.parseInt(WorkListStepId), Double.parseDouble(NewDuration + ""));


        }catch(Exception ex)
        {

        }
    }

    /**
     * Decides the next screen: the following step by order, the step at the pass order when
     * failedStepAction is 2, or task completion and validation when no target exists.
     */
    public void ProceedWithTask(){

        //1. save the info we got...
        try {

            // Saved again here so the row written matches the spinners right before leaving.
            SaveStepInfo();

            //2.Check if there is a next step to Navigate to....if not complete the work list....
            int CurrentOrder = CurrentStep.getstepOrder();
            int NumberofSteps = wdbm.getWorKListStepCount(CurrentStep.getatkTaskID());
            int NewOrder = CurrentOrder;

            NewOrder++;

            // Example: order 4 of 5 gives 5 and looks for a further step; order 5 of 5 gives 6 and
            // completes the task in the final else branch. Inside, failedStepAction 2 switches the
            // target from the next order to getpassStepOrder.
            if (NewOrder <= NumberofSteps) {

                //check if the function has been turned on....

                if (CurrentStep.getfailedStepAction() != 2) {

                    // 3. check if the now next exists
                    List<ATKTaskStep> lstNext = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), (CurrentOrder + 1));

                    // Nothing stored at the next order means the task is finished here, even
                    // though the count allowed one more step.
                    if (lstNext.size() > 0) {

                        //get the next step and navigate to it
                        ATKTaskStep NextStep = lstNext.get(0);
                        finish();
                        //get a transition manager to navigate...
                        TransitionManager Manager = new TransitionManager(NextStep.gettaskStepTypeID(), NextStep.getatkTaskID(), NextStep.getatkTaskStepID(), WorkListStep_Date.this);
                        Manager.Navigate();

                    } else {
                        //...else complete the Worklist...
                        String CreationResult = wdbm.completeATKTask(CurrentStep.getatkTaskID(), getTheCurrentDateTime(), "0.0", "0.0");


                        // completeATKTask reports success as text; only true, in any letter case,
                        // opens validation with the task id under WORKLISTID and closes this
                        // screen. Otherwise the screen stays, so the user can press Continue
                        // again.
                        if (CreationResult.equalsIgnoreCase("true")) {


                            Intent validationIntent = new Intent(this, TaskValidationActivity.class);
                            Bundle b = new Bundle();
                            b.putString("WORKLISTID", "" + CurrentStep.getatkTaskID());
                            validationIntent.putExtras(b); //Put your id to your next Intent
                            startActivity(validationIntent);
                            finish();

                        } else {
                            Toast.makeText(getApplicationContext(), "Saving the Step Failed...Please Retry...", Toast.LENGTH_LONG).show();
                        }//else the saving of the text has failed..retry

                    }//else forward the UserTo the validation activity...

                } else {


                    // 3. check if the now next exists
                    List<ATKTaskStep> lstNext = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), CurrentStep.getpassStepOrder());


                    // Target found at the pass order is opened the same way; if none exists, the
                    // task is completed as in the other branch.
                    if (lstNext.size() > 0) {

                        //get the next step and navigate to it
                        ATKTaskStep NextStep = lstNext.get(0);

                        finish();
                        //get a transition manager to navigate...
                        TransitionManager Manager = new TransitionManager(NextStep.gettaskStepTypeID(), NextStep.getatkTaskID(), NextStep.getatkTaskStepID(), WorkListStep_Date.this);
                        Manager.Navigate();

                    } else {
                        //...else complete the Worklist...

                        String CreationResult = wdbm.completeATKTask(CurrentStep.getatkTaskID(), getTheCurrentDateTime(), "0.0", "0.0");

                        if (CreationResult.equalsIgnoreCase("true")) {


                            Intent validationIntent = new Intent(this, TaskValidationActivity.class);
                            Bundle b = new Bundle();
                            b.putString("WORKLISTID", "" + CurrentStep.getatkTaskID());
                            validationIntent.putExtras(b); //Put your id to your next Intent
                            startActivity(validationIntent);
                            finish();


                        } else {
                            Toast.makeText(getApplicationContext(), "Exeption - Update Step Failed!", Toast.LENGTH_LONG).show();
                        }//else the saving of the text has failed..retry

                    }//else forward the UserTo the validation activity...


                }
                //else we have reached the end of the task -
                //consequently must complete the task
            } else {
                // Past the last step the task is completed directly, with the same two 0.0 values
                // as the other completion calls.
                String CreationResult = wdbm.completeATKTask(CurrentStep.getatkTaskID(), getTheCurrentDateTime(), "0.0", "0.0");

                if (CreationResult.equalsIgnoreCase("true")) {


                    Intent validationIntent = new Intent(this, TaskValidationActivity.class);
                    Bundle b = new Bundle();
                    b.putString("WORKLISTID", "" + CurrentStep.getatkTaskID());
                    validationIntent.putExtras(b); //Put your id to your next Intent
                    startActivity(validationIntent);
                    finish();

                } else {
                    Toast.makeText(getApplicationContext(), "Failed to Complete the Task...Please Retry...", Toast.LENGTH_LONG).show();
                }
            }
        }catch (Exception s){
            //2. report the error to the local deviceErrors database...
            Toast.makeText(getApplicationContext(),"Failed to Complete the Task...Please Retry...",Toast.LENGTH_LONG).show();
            // Any exception in the branches above is shown and recorded in the local error table
            // under the title Ending the Step.
            Error Noted = new Error();
            Noted.setActivityOccuredOn("WorkListStepQuestion");
            Noted.setdateOccured(getTheCurrentDateTime());
            Noted.setErrorMessage(s.toString());
            Noted.setErrorTitle("(Fatal Exception) Ending the Step");
            Noted.setErrorLogId(UUID.randomUUID().toString());

            dbm.AddError(Noted);
        }

    }

    //Save the Users the detail...before navigatting to the enxt
    public void SaveStepInfo(){

        // Saves the duration first, then the answer, notes and times for this step; a failure is
        // shown and logged but not rethrown, so callers carry on with navigation.
        try {

               CalculateStepDuration();

                //update the work list steo
                 Spinner spnYear = (Spinner)findViewById(R.id.spnYear);
                 Spinner spnMonth = (Spinner)findViewById(R.id.spnMonth);
                 Spinner spnDay = (Spinner)findViewById(R.id.spnDay);

                // Example: positions 11, 1 and 28 in the 2013-based lists give 2024-02-29; the
                // lists supply the zero padding.
                Answer = lstYears.get(spnYear.getSelectedItemPosition())+"-"+lstMonths.get(spnMonth.getSelectedItemPosition())+"-"+lstDays.get(spnDay.getSelectedItemPosition());

                QuestionDoneTick = "true";

                // Written against the step's task step id, with startDate as start and the current
                // time as end, plus two 0.0 values and an empty string in the positions the
                // manager expects.
                wdbm.UpdateWorkListStepComplete(CurrentStep.getatkTaskStepID(),startDate,"0.0", "0.0", "",getTheCurrentDateTime(),notes,Answer,QuestionDoneTick);


        }catch(Exception ex){
            Toast.makeText(getApplicationContext(),"Exception - Saving Step Info Failed",Toast.LENGTH_LONG).show();
            //Noted the error...
            Error Noted = new Error();
            Noted.setActivityOccuredOn("WorkListStepQuestion");
            Noted.setdateOccured(getTheCurrentDateTime());
            Noted.setErrorMessage(ex.toString());
            Noted.setErrorTitle("(Fatal Exception)  Saving Step Info");
            Noted.setErrorLogId(UUID.randomUUID().toString());

            dbm.AddError(Noted);
        }

    }

    /**
     * Builds local date and time text in the form yyyy-MM-dd HH:mm:ss, used for start, end,
     * completion and error timestamps.
     */
    public String getTheCurrentDateTime(){


        //the formatted date
        DateFormat f;
        f = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date d = new Date();
        // These time changes do not reach the output, since the format prints only the date.
        d.setHours(0);
        d.setMinutes(0);
        d.setSeconds(1);

        String formattedDate = f.format(d);

        //get the Seconds - minutes and hours
        Calendar c = Calendar.getInstance();

        // Time fields come from a separate Calendar read; each is padded to two digits below, so
        // 9:05:07 becomes 09:05:07.
        int seconds = c.get(Calendar.SECOND);
        int minutes = c.get(Calendar.MINUTE);
        int hours = c.get(Calendar.HOUR_OF_DAY);

        String theSeconds = seconds+"";
        String theMinutes = minutes+"";
        String theHours = hours+"";

        //ofsett for value 0-9
        if(seconds < 10){
            theSeconds = "0"+theSeconds;
        }

        if(minutes < 10){
            theMinutes = "0"+theMinutes;
        }
        if(hours < 10){
            theHours = "0"+theHours;
        }

        //formted time string
        String theTime = theHours+":"+theMinutes+":"+theSeconds;

        //datet themtming string
        String Result = formattedDate+" "+theTime;

        return Result;

    }


    /**
     * Fills the step texts, wires the notes dialog, builds the date spinners and selects today; if
     * the step was answered before, it restores the saved date and notes.
     */
    public  void SetupDisplay(){

        try {

            //Display

            TextView tvStepOrder = (TextView) findViewById(R.id.textViewStepOrder);
            TextView tvStepName = (TextView) findViewById(R.id.textViewName);
            TextView tvNotes = (TextView) findViewById(R.id.textViewAddNotes);
            TextView tvQuestionYNFT = (TextView) findViewById(R.id.tvQuestionYNFT);



            // 1. Put the required data on the display
            tvStepOrder.setText("Task Step: " + CurrentStep.getstepOrder());
            tvStepName.setText(CurrentStep.getname());
            tvQuestionYNFT.setText(CurrentStep.getquestion());


            // 2. setup any requires listeners/functions on the page...

            //Add additional input
            tvNotes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // and display an input dialog for the suer to add the data
                    if (notesDialogDisplayed == false) {

                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(WorkListStep_Date.this);
                        builder.setTitle("Add Notes");

                        final EditText edNotes = new EditText(WorkListStep_Date.this);

                        // Prefilled with the current notes, so editing keeps earlier text.
                        edNotes.setText(notes);


                        //title above the text edit field
                        final TextView tiValueTitle = new TextView(WorkListStep_Date.this);
                        tiValueTitle.setText("Enter Notes Below");
                        tiValueTitle.setTextColor(Color.WHITE);
                        tiValueTitle.setBackgroundColor(Color.BLACK);
                        tiValueTitle.setTextSize(18);

                        LinearLayout llValueField = new LinearLayout(WorkListStep_Date.this);
                        llValueField.setOrientation(LinearLayout.VERTICAL);
                        llValueField.addView(tiValueTitle);
                        llValueField.addView(edNotes);

                        builder.setView(llValueField);


                        // Set up the buttons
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

                                //1. change the value of the change made...

                                dialog.dismiss();

                                notesDialogDisplayed = false;

                                // Only the field changes here; the notes reach the database on the
                                // next SaveStepInfo.
                                notes = edNotes.getText().toString();


                            }
                        });

                        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                notesDialogDisplayed = false;
                            }
                        });

                        notesDialogDisplayed = true;

                        // Set before showing, so a tap while the dialog opens cannot start another
                        // one.
                        builder.show();

                    }




                }
            });

            //Setup year spinners
            Spinner spnYear = (Spinner)findViewById(R.id.spnYear);
            Spinner spnMonth = (Spinner)findViewById(R.id.spnMonth);
            Spinner spnDay = (Spinner)findViewById(R.id.spnDay);

            lstYears = new ArrayList<String>();
            lstMonths = new ArrayList<String>();
            lstDays = new ArrayList<String>();

            // i runs from 13 to 62, giving 50 entries from 2013 to 2062.
            for(int i = 13;i < 63 ;i++){
                lstYears.add("20"+i);
            }
            // Each spinner uses the platform's simple dropdown item layout over its string list.
            ArrayAdapter<String> adpYears = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,lstYears);
            spnYear.setAdapter(adpYears);

            // Selects 2019 at first; the lookup of today's year below replaces this choice.
            spnYear.setSelection(6);


            //populate months
            int Greatest=0;
            // Gives 01 to 12; the leading zero lets a month match the zero-padded part of a
            // yyyy-MM-dd string.
            for(int i = 0; i < 12 ;i++){
                Greatest++;
                String Month = Greatest+"";

                if(Month.length() == 1){
                    Month = "0"+Month;
                }

                lstMonths.add(Month);

            }

            ArrayAdapter<String> mnthsAdp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,lstMonths);
            spnMonth.setAdapter(mnthsAdp);


            //populate Days
            Greatest=0;
            // Starts with a full 31-day list; it is rebuilt below for the actual month.
            for(int i = 0; i < 31 ;i++){
                Greatest++;
                String Day = Greatest+"";

                if(Day.length() == 1){
                    Day = "0"+Day;
                }
                lstDays.add(Day);

            }

            ArrayAdapter<String> daysAdp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,lstDays);
            spnDay.setAdapter(daysAdp);

            //d. add listener on the months - otherwis this adapter may have 28 days limit when the month changes... This ensures that days are dynamically loaded
            spnMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    try{

                    // The first callback only clears Startup, so the day list built during setup
                    // is not replaced by that initial notification.
                    if(Startup == false) {

                        //check how many days are there in the new month
                        int DayCount = 28;

                        //31 days monts
                        if (i == 0 || i == 2 || i == 4 || i == 6 || i == 7 || i == 9 || i == 11) {
                            // Positions are zero based, with 0 as January: 0, 2, 4, 6, 7, 9 and 11
                            // are the 31-day months, 3, 5, 8 and 10 the 30-day ones, and position
                            // 1 gets 28 or 29.
                            DayCount = 31;
                        } else if (i == 3 || i == 5 || i == 8 || i == 10) { //30 days months
                            DayCount = 30;
                        } else if (new GregorianCalendar().isLeapYear(Integer.parseInt(lstYears.get(spnYear.getSelectedItemPosition())))) {
                            // February gets 29 when the selected year is a leap year; for example,
                            // 2024 gives 29 and 2023 stays at 28.
                            DayCount = 29;
                        }


                        // A new list replaces the field, so SaveStepInfo reads the same list that
                        // the new adapter shows.
                        lstDays = new ArrayList<String>();

                        int DaysY = 0;
                        //populate Days
                        for (int y = 0; y < DayCount; y++) {
                            DaysY++;
                            String Day = DaysY + "";

                            if (Day.length() == 1) {
                                Day = "0" + Day;
                            }
                            lstDays.add(Day);

                        }

                        ArrayAdapter<String> daysAdpy = new ArrayAdapter<String>(WorkListStep_Date.this, android.R.layout.simple_spinner_dropdown_item, lstDays);
                        // The new adapter replaces the day choices whenever the month changes
                        // after startup.
                        spnDay.setAdapter(daysAdpy);

                    }else{
                        Startup = false;
                    }
                    }catch(Exception n){

                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });



            //SetDate to todays date... - and load other values...accordingly
            try {


                //get todaays date
                   String Today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date()).toString();

                   // Example: 2024-03-07 splits into 2024, 03 and 07, which match list entries
                   // directly.
                   String Year  = Today.split("-")[0];
                   String Month = Today.split("-")[1];
                   String days  = Today.split("-")[2];






                 // set the spinner and on iteem select will do the rest

                int ListYearPosition = 0;
                //1. set the year
                for(int i= 0; i < lstYears.size();i++){

                    if(lstYears.get(i).equalsIgnoreCase(Year)){
                        // Entries are unique, so at most one position matches; with no match the
                        // position stays 0, the first year.
                        ListYearPosition = i;
                    }


                }
                spnYear.setSelection(ListYearPosition);

                int ListMonthPosition = 0;
                //2. Set the Month
                for(int i= 0; i < lstMonths.size();i++){

                    if(lstMonths.get(i).equalsIgnoreCase(Month)){
                        ListMonthPosition = i;
                    }


                }
                // The day count is also worked out here, because the listener skips its first
                // callback.
                spnMonth.setSelection(ListMonthPosition);

                //2. check how many days are there...
                //check how many days are there in the new month
                int DayCount = 28;

                //31 days monts
                if( ListMonthPosition == 0  ||  ListMonthPosition == 2  ||  ListMonthPosition == 4 || ListMonthPosition == 6 ||  ListMonthPosition == 7  ||  ListMonthPosition == 9  ||  ListMonthPosition == 11 ){
                    DayCount = 31;
                }else if(ListMonthPosition == 3  ||  ListMonthPosition == 5  || ListMonthPosition ==  8  || ListMonthPosition == 10){ //30 days months
                    DayCount = 30;
                }else if(new GregorianCalendar().isLeapYear(Integer.parseInt(Year))){
                    DayCount = 29;
                }

                //3. populate days
                lstDays = new ArrayList<String>();

                int DaysY = 0;
                //populate Days
                for (int y = 0; y < DayCount; y++) {
                    DaysY++;
                    String Day = DaysY + "";

                    if (Day.length() == 1) {
                        Day = "0" + Day;
                    }
                    lstDays.add(Day);

                }

                //populate the quantities add change then on the display...
                ArrayAdapter<String> daysAdpydfg = new ArrayAdapter<String>(WorkListStep_Date.this, android.R.layout.simple_spinner_dropdown_item, lstDays);
                spnDay.setAdapter(daysAdpydfg);


                int ListDayPosition = 0;
                //4. Set the Day
                for(int i= 0; i < lstDays.size();i++){

                    if(lstDays.get(i).equalsIgnoreCase(days)){

                        ListDayPosition = i;
                    }


                }
                // Selects today's day in the rebuilt list; a missing match leaves position 0.
                spnDay.setSelection(ListDayPosition);




            }catch (Exception ef){

            }


            //if this question has been previously Answered
            if (CurrentStep.getcompleted()){

                // For a completed step, the stored notes and the year, month and day parts of the
                // stored answer override today's date.
                notes = CurrentStep.getnotes();

                //1. set the year
                for(int i= 0; i < lstYears.size();i++){

                    // The answer is expected as three dash-separated parts; fewer parts make the
                    // index throw, and the outer catch shows a toast.
                    if(lstYears.get(i).equalsIgnoreCase(CurrentStep.getanswer().split("-")[0])){
                        spnYear.setSelection(i);
                    }


                }

                int ListDayPosition = 0;
                int ListMonthPosition = 0;
                //2. Set the Month
                for(int i= 0; i < lstMonths.size();i++){

                    if(lstMonths.get(i).equalsIgnoreCase(CurrentStep.getanswer().split("-")[1])){
                        ListMonthPosition = i;
                    }


                }
                spnMonth.setSelection(ListMonthPosition);

                //2. check how many days are there...
                //check how many days are there in the new month
                int DayCount = 28;

                //31 days monts
                if( ListMonthPosition == 0  ||  ListMonthPosition == 2  ||  ListMonthPosition == 4 || ListMonthPosition == 6 ||  ListMonthPosition == 7  ||  ListMonthPosition == 9  ||  ListMonthPosition == 11 ){
                    DayCount = 31;
                }else if(ListMonthPosition == 3  ||  ListMonthPosition == 5  || ListMonthPosition ==  8  || ListMonthPosition == 10){ //30 days months
                    DayCount = 30;
                }else if(new GregorianCalendar().isLeapYear(Integer.parseInt(lstYears.get(spnYear.getSelectedItemPosition())))){
                    DayCount = 29;
                }

                //3. populate days
                lstDays = new ArrayList<String>();

                int DaysY = 0;
                //populate Days
                for (int y = 0; y < DayCount; y++) {
                    DaysY++;
                    String Day = DaysY + "";

                    if (Day.length() == 1) {
                        Day = "0" + Day;
                    }
                    lstDays.add(Day);

                }

                ArrayAdapter<String> daysAdpydas = new ArrayAdapter<String>(WorkListStep_Date.this, android.R.layout.simple_spinner_dropdown_item, lstDays);
                // The rebuilt day list has the restored month's length before the saved day is
                // looked up in it.
                spnDay.setAdapter(daysAdpydas);

                for(int i= 0; i < lstDays.size();i++){

                    // Matches the stored day text against the rebuilt list; a day past the month's
                    // length, such as 31 in a 30-day month, finds nothing and leaves position 0.
                    if(lstDays.get(i).equalsIgnoreCase(CurrentStep.getanswer().split("-")[2])){
                        ListDayPosition = i;
                    }


                }
                spnDay.setSelection(ListDayPosition);



            }

        }catch(Exception t){
            Toast.makeText(getApplicationContext(),"Failed to Setup Display...Please Restart Task...",Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onDestroy(){
        super.onDestroy();
    }


    /**
     * Runs on its own thread, sleeps 100 ms, then enables the navigation buttons and drops the
     * thread reference.
     */
    class SetupButtonPause implements Runnable {

        @Override
        public void run() {

            try {

                // An interruption skips the lines after the sleep, so EnableNavButtons is then not
                // set to true.
                Thread.sleep(100);

                EnableNavButtons = true;

                ButtonSetpPause = null;

            } catch (Exception e) {


            }

        }
    }
}
