/*
 * Runs one audio step of a work list. It loads the step record whose id arrives in the intent,
 * lets the user record a voice note into the app's files directory and play it back, and then
 * saves the step and moves to the next step, an earlier step or the task-completion screen.
 * onCreate opens the database, starts a short timer that unlocks the buttons, and builds the
 * display. The record, play and pause listeners share the Recorder_Stopped, Playing and
 * Media_Paused flags and the recorder and player objects. CurrentFileId links recording, playback
 * and saving, and becomes Answer once a recording is stopped. Leaving by continue or back first
 * saves the step, which also adds the elapsed time to its stored duration.
 */
package com.ixbefen.worklist.steptypes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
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

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import pl.droidsonroids.gif.GifImageView;

public class WorkListStep_Audio extends Activity {

    /**
     * Created with the field, but usable only after onCreate calls setContext and initialize; wdbm
     * and mdbm are built over its database.
     */
    private DataBaseManager dbm =   new DataBaseManager();
    private WorkListDataBaseManager wdbm;
    private MaintenanceDatabaseManager mdbm;
    private boolean notesDialogDisplayed = false;
    /**
     * Starts false and is set true by SetupButtonPause about 100 ms after onCreate. Until then,
     * continue, record and pause show a slow-down toast and back does nothing.
     */
    private boolean EnableNavButtons =false;
    private TextView tvAudioLength,tvInstructions;
    private ImageView btnPlay,btnPause;
    private GifImageView giffImage;
    private Button btnRecord;
    //DB fields
    private ATKTaskStep CurrentStep;
    /**
     * Step id from the intent extra, kept as text and parsed to int at each use; a parse failure
     * in onCreate ends the activity.
     */
    private String WorkListStepId = "";
    /**
     * Creation time, formatted by getTheCurrentDateTime and written by SaveStep as the step's
     * start.
     */
    private String startDate = "";


    //QUESTION VALUES
    private String ImageData ="";
    private String notes ="";
    /**
     * Empty while no recording exists. It takes the file name when an existing answer is loaded or
     * a recording is stopped, and CompleteStepLogic tests it.
     */
    private String Answer ="";
    private String QuestionDoneTick ="";


    /**
     * Holds whichever worker thread was started last: first the unlock timer, then each recording
     * counter. Both runnables set it to null when done.
     */
    private Thread ButtonSetpPause = null;
    /**
     * hh:mm:ss text rewritten by RunCounter each second while recording; SaveStep stores it.
     */
    private String RecordingLength_InFormat = "";
    private String soundData ="";

    private MediaRecorder recorder = null;
    /**
     * Index into output_formats; at 0 the recorder uses the MPEG-4 output format, with the AMR_NB
     * encoder set in startRecording.
     */
    private int currentFormat = 0;
    private int[] output_formats = { MediaRecorder.OutputFormat.MPEG_4,
            MediaRecorder.OutputFormat.THREE_GPP };
    /**
     * Incremented on the counter thread and read by the runnables it posts to the UI thread.
     */
    private int Seconds_Count = 0;
    /**
     * Created while the activity is constructed on the main thread, so the runnables posted to it
     * run on the UI thread and may touch views.
     */
    Handler hand = new Handler();
    /**
     * True while idle. The record button flips it, RunCounter loops while it is false, and
     * onDestroy sets it to end that loop.
     */
    private Boolean Recorder_Stopped = true;
    /**
     * File name only, without a directory; getFilename and PlayVoiceNote join it to the
     * external_files folder.
     */
    private String CurrentFileId= "";

    private Boolean Playing = false;
    MediaPlayer mMediaPlayer=null;

    /**
     * Start time as a Date, used for the duration sum and handed to the options dialog.
     */
    private Date dStartDate;


    //variables for pausing
    private boolean Media_Paused = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, or the call throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_workliststep_audio);
        startDate = getTheCurrentDateTime();
        dStartDate = new Date();
        // The database must be initialized before the two managers take it.
        dbm.setContext(getApplicationContext());
        dbm.initialize();
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        mdbm =  new MaintenanceDatabaseManager(dbm.getTheDatabase());

        // The unlock timer only flips EnableNavButtons, so it can start before the step is loaded.
        SetupButtonPause pb = new SetupButtonPause();
        ButtonSetpPause = new Thread(pb);
        ButtonSetpPause.start();

        try {
            // A missing extras bundle, a non-numeric id or an empty result list (get(0) then
            // throws) all land in the catch, which shows a toast and finishes.
            String value = getIntent().getExtras().getString("WorkListStepId");
            WorkListStepId = value;
            List<ATKTaskStep> listStep = wdbm.getSpecificWorkListStep(Integer.parseInt(WorkListStepId));
            CurrentStep = listStep.get(0);
            SetupDisplay();
        }catch(Exception e){
            Toast toast = Toast.makeText(getApplicationContext(),
                    "SETUP DISPLAY FAILED...RELOAD ACTIVITY..." , Toast.LENGTH_LONG);
            toast.show();
            this.finish();
        }
    }

    /**
     * Does not call super, so Back never closes the screen itself; it opens the task options
     * dialog with the start time, stored duration, step id, manager and notes. The transparent
     * window background leaves only the dialog's own layout visible.
     */
    public void onBackPressed() {
        TaskOptionDialogClass tp =
                new TaskOptionDialogClass((WorkListStep_Audio.this), dStartDate, CurrentStep.getduration(), Integer.parseInt(WorkListStepId), wdbm, CurrentStep.getnotes());
        tp.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tp.show();
    }

    /**
     * Adds the seconds since dStartDate to the stored duration and writes the sum. Example: stored
     * 12.0, 45.9 s elapsed → 45 s → 57.0 written. A non-numeric stored value counts as 0, and
     * every failure is swallowed so saving goes on.
     */
    public void CalculateStepDuration(){
        try{
            //Create timestamp
            Date now = new Date();

            // Get msec from each, and subtract. Gives difference in milliseconds
            long diff = now.getTime() - dStartDate.getTime();
            // Integer division drops the fraction: 45,900 ms gives 45.
            long diffInSeconds = diff / 1000;
            // Concatenating with "" turns whatever getduration returns into text, so one parse
            // handles it.
            String evaluationType = "" + CurrentStep.getduration();
            double dstepduration = 0;
            try{
                dstepduration = Double.parseDouble(evaluationType);
            }catch(Exception e){

            }

            try{
                dstepduration = dstepduration + (double)diffInSeconds;
                wdbm.updateTaskStepDuration(Integer.parseInt(WorkListStepId), Double.parseDouble(dstepduration + ""));
            }catch(Exception e){

            }

        }catch(Exception e){

        }
    }

    /**
     * A mandatory step blocks progress while Answer is empty. Answer holds the file id once a
     * recording exists.
     */
    public void CompleteStepLogic() {
        try {
            if (CurrentStep.getmandatory() &&
                    Answer.equalsIgnoreCase("")) {
                Toast toast = Toast.makeText(getApplicationContext(), "STEP IS MANDATORY...ENTER DATE TO CONTINUE...", Toast.LENGTH_LONG);
                toast.show();
            } else {
                // ProceedWithTask saves the step again before deciding where to go.
                ProceedWithTask();
            }
        }catch(Exception e){

        }
    }


    /**
     * Saves, then picks the destination. If the next order is within the task's step count and
     * failedStepAction is not 2, it loads the step at order + 1. With 2, it loads the step at
     * passStepOrder. If no such step is found, or this is the last step, it marks the task
     * complete and opens TaskValidationActivity. Example: order 3 of 5 → step 4; order 5 of 5 →
     * completion.
     */
    public void ProceedWithTask () {
        try {
            boolean test = SaveStep();

            if (test) {
                //Get Next Step Based on StepOrder
                int nextStepOrder = CurrentStep.getstepOrder() + 1;
                // The comparison below treats step orders as running from 1 up to this count.
                int MaxIndex =  wdbm.getWorKListStepCount(CurrentStep.getatkTaskID());
                int CurentStepOrderInt = CurrentStep.getstepOrder();
                //NAVIGATE TO THE NEXT STEP AND FINISH
                if (nextStepOrder <= MaxIndex) {
                    // A failedStepAction of 2 sends control to the step at passStepOrder instead
                    // of the following one.
                    if (CurrentStep.getfailedStepAction() != 2) {
                        String nextstepOrder = (CurentStepOrderInt + 1) + "";
                        List<ATKTaskStep> nextStepList = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), Integer.parseInt(nextstepOrder));
                        if (nextStepList.size() > 0) {
                            ATKTaskStep nstep = nextStepList.get(0);
                            // The activity finishes before TransitionManager opens the next step's
                            // screen, using this activity as its context.
                            this.finish();
                            new TransitionManager(nstep.gettaskStepTypeID(), nstep.getatkTaskID(),
                                    nstep.getatkTaskStepID(), this).Navigate();
                        } else if (wdbm.completeATKTask(CurrentStep.getatkTaskID(), getTheCurrentDateTime(), "0.0", "0.0")
                                .equalsIgnoreCase("true")) {
                            //Lead to Task Completed...
                            Intent intent = new Intent(this, TaskValidationActivity.class);
                            // Reached when no step exists at the next order and completeATKTask
                            // returns the text "true"; the validation screen gets the task id as a
                            // string under WORKLISTID.
                            Bundle b = new Bundle();
                            b.putString("WORKLISTID", "" + CurrentStep.getatkTaskID());
                            intent.putExtras(b);
                            startActivity(intent);
                            this.finish();
                        } else {
                            Toast toast = Toast.makeText(getApplicationContext(), "Saving the Step Failed...Please Retry..."
                                    , Toast.LENGTH_LONG);
                            toast.show();
                        }
                    } else {
                        //Navigate to Passed Step
                        List<ATKTaskStep> nextStepList = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), CurrentStep.getpassStepOrder());
                        if (nextStepList.size() > 0) {
                            ATKTaskStep nstep = nextStepList.get(0);
                            this.finish();
                            new TransitionManager(
                                    nstep.gettaskStepTypeID()
                                    , nstep.getatkTaskID()
                                    , nstep.getatkTaskStepID(),
                                    this).Navigate();
                        } else if (wdbm.completeATKTask(CurrentStep.getatkTaskID(), getTheCurrentDateTime(), "0.0", "0.0")
                                .equalsIgnoreCase("true")) {
                            //Lead to Task Completed...
                            Intent intent = new Intent(this, TaskValidationActivity.class);
                            Bundle b = new Bundle();
                            b.putString("WORKLISTID", "" + CurrentStep.getatkTaskID());
                            intent.putExtras(b);
                            startActivity(intent);
                            this.finish();
                        } else {
                            Toast toast = Toast.makeText(getApplicationContext(), "Exeption - Update Step Failed!", Toast.LENGTH_LONG);
                            toast.show();
                        }
                    }
                }else{
                        // Last step of the task: completing it is the only way forward, and a
                        // non-"true" reply keeps the user here with a retry toast.
                        if (wdbm.completeATKTask(CurrentStep.getatkTaskID(), getTheCurrentDateTime(), "0.0", "0.0").equalsIgnoreCase("true")) {
                            //Lead to Task Completed...DONE
                            Intent intent = new Intent(this, TaskValidationActivity.class);
                            Bundle b = new Bundle();
                            b.putString("WORKLISTID",
                                    "" + CurrentStep.getatkTaskID());
                            intent.putExtras(b);
                            startActivity(intent);
                            this.finish();
                        } else {
                            Toast toast = Toast.makeText(getApplicationContext(),
                                    "Failed to Complete the Task...Please Retry...",
                                    Toast.LENGTH_LONG);
                            toast.show();
                        }
                }
            } else {
                // SaveStep returns false only when its database write threw, and it has already
                // shown that exception.
                Toast toast = Toast.makeText(getApplicationContext(), "ENTER VALID TIME VALUE", Toast.LENGTH_LONG);
                toast.show();
            }
        }catch(Exception e){
            Toast toast = Toast.makeText(getApplicationContext(),
                    "Failed to Complete the Task...Please Retry..." , Toast.LENGTH_LONG);
            toast.show();
            // Any failure while navigating is stored as an Error row with a random UUID id, and
            // the activity stays open.
            Error er = new Error();
            er.setActivityOccuredOn("WorkListStepQuestion");
            er.setdateOccured(getTheCurrentDateTime());
            er.setErrorMessage(e.toString());
            er.setErrorTitle("(Fatal Exception) Ending the Step");
            er.setErrorLogId(UUID.randomUUID().toString());
            dbm.AddError(er);

        }
    }

    /**
     * Adds the elapsed time first, then marks the step complete. It writes the start time, two
     * "0.0" values, the full recording path, the current time, the length text and the file name.
     * It returns false only if that write throws.
     */
    public boolean SaveStep(){
            CalculateStepDuration();
            boolean ok = true;
          try {
              wdbm.UpdateWorkListStepComplete(CurrentStep.getatkTaskStepID(),startDate,
                      "0.0","0.0",getFilename(),getTheCurrentDateTime(),
                      RecordingLength_InFormat,CurrentFileId,"true");
          }catch(Exception e){
              Toast toast = Toast.makeText(getApplicationContext(), "Exception - Saving Step Info Failed" + e, Toast.LENGTH_LONG);
              toast.show();
              ok = false;
          }
       return ok;
    }

    /**
     * Builds "yyyy-MM-dd HH:mm:ss". The date comes from SimpleDateFormat and the time from
     * Calendar fields padded to two digits. Example: 9:05:07 gives "… 09:05:07". Locale.ENGLISH
     * keeps the date digits ASCII.
     */
    public String getTheCurrentDateTime() {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date myDate = new Date();
        myDate.setHours( 0 );
        myDate.setMinutes( 0  );
        myDate.setSeconds( 1  );

        final Calendar c = Calendar.getInstance();
        int currentSecond = c.get(Calendar.SECOND);
        int currentMinute = c.get(Calendar.MINUTE);
        int currentHour = c.get(Calendar.HOUR_OF_DAY);


        String textCSHour ="";
        String textCSMinute = "";
        String textCSSecond = "";

        // Values 0–9 get a leading zero, so every part is two characters.
        if (currentHour < 10){
            textCSHour = "0" + currentHour;
        }else{
            textCSHour = "" + currentHour;
        }

        if (currentMinute < 10){
            textCSMinute = "0" + currentMinute;
        }else{
            textCSMinute = "" + currentMinute;
        }

        if (currentSecond < 10){
            textCSSecond = "0" + currentSecond;
        }else{
            textCSSecond = "" + currentSecond;
        }

        String timeString =  textCSHour + ":" + textCSMinute + ":" + textCSSecond;
        return sdf.format(myDate) + " " + timeString;
    }


    public void SetupDisplay() {

        // Recolors the native title bar's parent. With FEATURE_NO_TITLE that view may be missing,
        // and any failure is ignored so setup continues.
        try {
            // change title bar background colour
            View titleView = getWindow().findViewById(android.R.id.title);
            ((View) titleView.getParent()).setBackgroundColor(
                    getResources().getColor(R.color.black));
        }catch(Exception e){

        }

        try
        {
            //// SETUP DISPLAY
            Button continueButton = (Button) findViewById(R.id.btnContinue);
            // Continue saves and, if that worked, runs the mandatory check, which leads to
            // ProceedWithTask.
            continueButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (EnableNavButtons) {
                        try {

                            boolean test = SaveStep();

                            if (test) {
                                CompleteStepLogic();
                            }
                        } catch (Exception e) {
                            Toast toast = Toast.makeText(getApplicationContext(), "Exception - Transition to Next Step Failed", Toast.LENGTH_LONG);
                            toast.show();
                            Error er = new Error();
                            er.setActivityOccuredOn("WorkListStepQuestion");
                            er.setdateOccured(getTheCurrentDateTime());
                            er.setErrorMessage("" + e);
                            er.setErrorTitle("(Fatal Exception)  Transition to Next Step Button");
                            er.setErrorLogId(UUID.randomUUID().toString());
                            dbm.AddError(er);
                        }
                    }else{
                        Toast toast = Toast.makeText(getApplicationContext(), "Navigationg to Fast. Please Slow Down!", Toast.LENGTH_LONG);
                        toast.show();

                    }
                }
            });

            Button BackButton = findViewById(R.id.btnCancel);
            // Back does nothing until the buttons are unlocked, without a toast.
            BackButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (EnableNavButtons) {
                        BackButtonLogic();
                    }
                }
            });
            TextView stepOrder = (TextView) findViewById(R.id.textViewStepOrder);
            TextView StepName = (TextView) findViewById(R.id.textViewName);
            TextView Question = (TextView) findViewById(R.id.tvQuestionYNFT);



            stepOrder.setText(String.valueOf(CurrentStep.getstepOrder()));
            StepName.setText(CurrentStep.getname());
            Question.setText(CurrentStep.getquestion());


            btnPause = findViewById(R.id.imgPause);
            btnPlay = findViewById(R.id.imgPlay);
            tvAudioLength = findViewById(R.id.tvAudioLength);
            tvInstructions = findViewById(R.id.tvInstructions);
            btnRecord = findViewById(R.id.btnRecord);
            // Play stays disabled until a recording exists, either already stored on the step or
            // just stopped.
            btnPlay.setEnabled(false);
            giffImage = findViewById(R.id.giffImage);

            // An empty stored answer means a new note: a random UUID name is made. Otherwise the
            // stored answer is the file name, Answer is filled so the mandatory check passes, and
            // the step's notes text is shown in the length label.
            if (CurrentStep.getanswer().equalsIgnoreCase("")){
                //NEW VOICE NOTE..
                CurrentFileId = UUID.randomUUID().toString() + ".wav";
            }else{
                //EXISTING VOICE NOTE....
                CurrentFileId = CurrentStep.getanswer();
                Answer = CurrentFileId;
                //ENABLE PLAYBUTTON...
                btnPlay.setEnabled(true);
                tvAudioLength.setText(CurrentStep.getnotes());
            }

            // Toggles recording. The first click resets the counter, starts RunCounter and the
            // recorder, and disables play. The second click stops the recorder, sets Answer and
            // enables play. Recording again writes to the same CurrentFileId path.
            btnRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        if (EnableNavButtons) {
                            try {
                                if (Recorder_Stopped) {
                                    tvAudioLength.setText("00:00:00");
                                    // Must be false before the counter thread starts, or its while
                                    // loop would exit at once.
                                    Recorder_Stopped = false;
                                    Seconds_Count = 0;

                                    tvInstructions.setText("Click the button to STOP recording");
                                    RunCounter cnt = new RunCounter();
                                    ButtonSetpPause = new Thread(cnt);
                                    ButtonSetpPause.start();

                                    startRecording();
                                    tvAudioLength.setTextColor(Color.RED);
                                    btnPlay.setEnabled(false);
                                } else {
                                    stopRecording();
                                    Recorder_Stopped = true;
                                    Answer = CurrentFileId;
                                    tvInstructions.setText("Click the button to START recording");
                                    tvAudioLength.setTextColor(Color.GRAY);
                                    btnPlay.setEnabled(true);


                                }
                            } catch (Exception e) {
                                Toast.makeText(getApplicationContext(), "Error: " + e, Toast.LENGTH_LONG).show();
                            }
                        }else{
                            Toast toast = Toast.makeText(getApplicationContext(), "Navigating to Fast. Please Slow Down!", Toast.LENGTH_LONG);
                            toast.show();
                        }
                }
            });

            // Toggles playback without checking EnableNavButtons. Starting shows pause and the
            // animation. Stopping calls stop on the current player, and the next play builds a new
            // one.
            btnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Handle playing Here...
                    if (!Playing){
                        Playing = true;
                        btnPlay.setImageResource(R.drawable.stop);
                        btnPause.setVisibility(View.VISIBLE);
                        Media_Paused = false;
                        // PlayVoiceNote resets Playing to false on failure, so the animation's
                        // visibility is decided after it returns.
                        PlayVoiceNote();
                        giffImage.setVisibility(Playing ? View.VISIBLE : View.GONE);
                 }else{
                        btnPause.setVisibility(View.GONE);
                        btnPlay.setImageResource(R.drawable.play);
                        mMediaPlayer.stop();
                        Playing = false;
                        giffImage.setVisibility(View.GONE);
                      }
                  }
            });

            btnPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Handle pausing/resuming here..
                    if (EnableNavButtons) {
                        // Pause and resume keep the animation in step with the player by stopping
                        // or starting the drawable when it is Animatable.
                        if (Media_Paused) {
                            //Resume
                            mMediaPlayer.start();
                            Media_Paused = false;

                            Drawable d = giffImage.getDrawable();
                            if (d instanceof Animatable) {
                                ((Animatable) d).start();
                            }
                        } else {
                            //pause
                            Drawable d = giffImage.getDrawable();
                            if (d instanceof Animatable) {
                                ((Animatable) d).stop();
                            }
                            Media_Paused = true;
                            mMediaPlayer.pause();

                        }
                    }else{
                        Toast toast = Toast.makeText(getApplicationContext(), "Navigating to Fast. Please Slow Down!", Toast.LENGTH_LONG);
                        toast.show();
                    }
                }
            });


        } catch (Exception e) {
            Toast toast = Toast.makeText(getApplicationContext(), "Failed to Setup Display...Please Restart Task..." +e, Toast.LENGTH_LONG);
            toast.show();

        }

    }

    /**
     * Saves, then goes back. At order 1 it just finishes. Otherwise it opens the step one order
     * earlier if that step is completed; if not, it searches further back for the nearest
     * completed step. Example: at order 4, step 3 incomplete and step 2 completed → step 2 opens.
     */
    public  void BackButtonLogic() {

        try {
            boolean test = SaveStep();

            if (test) {
                //Get Step Prev Order
                int StepOrderNumber = CurrentStep.getstepOrder() - 1;
                //Load Step By Step Order
                if (StepOrderNumber > 0) {
                    //Get the step info

                    ATKTaskStep CurrentStep2 = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), StepOrderNumber).get(0);
                    if (CurrentStep2.getcompleted() ||
                            CurrentStep2.getcompleted()) {
                        this.finish();
                        new TransitionManager(CurrentStep2.gettaskStepTypeID()
                                , CurrentStep2.getatkTaskID(), CurrentStep2.getatkTaskStepID(), this).Navigate();
                    } else {
                        ATKTaskStep stepToLoad = null;
                        boolean foundStepToLoad = false;
                        // Walks orders from StepOrderNumber down to 1 (PrevStepOrder =
                        // StepOrderNumber − g) and keeps the first completed step found.
                        for (int g = 0; g < StepOrderNumber; g++) {
                            //Get Previous Step Order
                            if (foundStepToLoad == false) {
                                int PrevStepOrder = StepOrderNumber - g;
                                ATKTaskStep stepG = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), PrevStepOrder).get(0);
                                if (stepG.getcompleted() ||
                                        CurrentStep2.getcompleted()) {
                                    stepToLoad = stepG;
                                    foundStepToLoad = true;
                                }

                            }
                        }
                        this.finish();
                        new TransitionManager(stepToLoad.gettaskStepTypeID()
                                , stepToLoad.getatkTaskID(), stepToLoad.getatkTaskStepID(), this).Navigate();
                    }

                } else {
                    this.finish();
                }
            } else {
                Toast toast = Toast.makeText(getApplicationContext(), "ENTER VALID TIME VALUE", Toast.LENGTH_LONG);
                toast.show();
            }
        } catch (Exception e) {

        }

    }
    /**
     * Sleeps 100 ms on its own thread, then unlocks the buttons; this delay is what the slow-down
     * toasts refer to.
     */
    class SetupButtonPause implements Runnable {
        public void run() {
            try {
                Thread.sleep(100);
                EnableNavButtons = true;
                ButtonSetpPause = null;

            }catch(Exception e){

            }
        }
    }

    /**
     * MediaRecorder needs source, then output format, then encoder and file, all before prepare
     * and start. A failure in prepare or start shows a toast only.
     */
    private void startRecording() {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(output_formats[currentFormat]);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(getFilename());

        recorder.setOnErrorListener(errorListener);
        recorder.setOnInfoListener(infoListener);
        try {
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Exception - Recording Failed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stops, resets and releases, then clears the field so later calls and onDestroy skip it. If
     * stop throws, as MediaRecorder does when no valid audio was captured, the rest is skipped and
     * the object stays until onDestroy releases it.
     */
    private void stopRecording() {
        try {
            if (null != recorder) {
                recorder.stop();
                recorder.reset();
                recorder.release();
                recorder = null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Shows the recorder's error codes as a short toast.
     */
    private MediaRecorder.OnErrorListener errorListener = new MediaRecorder.OnErrorListener() {
        @Override
        public void onError(MediaRecorder mr, int what, int extra) {
            Toast.makeText(WorkListStep_Audio.this,
                    "Error: " + what + ", " + extra, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Shows the recorder's info codes as a short toast.
     */
    private MediaRecorder.OnInfoListener infoListener = new MediaRecorder.OnInfoListener() {
        @Override
        public void onInfo(MediaRecorder mr, int what, int extra) {
            Toast.makeText(WorkListStep_Audio.this,
                    "Warning: " + what + ", " + extra, Toast.LENGTH_SHORT).show();


        }

    };

    /**
     * Creates the external_files folder under the app's files directory (mkdir just returns false
     * if it exists) and returns the full path for CurrentFileId.
     */
    private String getFilename(){
        File file = new File(this.getFilesDir(),"external_files" );
        file.mkdir();
        String outputPath = new File(file.getPath(), CurrentFileId).getPath();
        return outputPath;
    }

    @Override
    public void onDestroy() {
        // Releases the player, and the recorder if the screen closes during a recording.
        super.onDestroy();
        // Ends the RunCounter loop after its current one-second sleep.
        Recorder_Stopped = true;
        if (null != mMediaPlayer) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        try {
            if (null != recorder) {
                // Reset and release without stop, so a recorder left running is freed without
                // finishing its file.
                recorder.reset();
                recorder.release();
                recorder = null;
            }
        }catch(Exception e){
        }
    }

    public void PlayVoiceNote() {
        try {

            // Every play releases the previous player and creates a new one.
            if (null != mMediaPlayer) {
                mMediaPlayer.release();
            }
            mMediaPlayer = new MediaPlayer();
            File file = new File(this.getFilesDir(),"external_files" );
            file.mkdir();
            File soundFile = new File(file.getPath(), CurrentFileId);

             // The path is parsed as a Uri with no scheme.
             mMediaPlayer.setDataSource(this, Uri.parse(soundFile.getPath()));
            AudioManager am = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
            am.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                public void onCompletion(MediaPlayer mp) {
                    //Clear UI
                    btnPause.setVisibility(View.GONE);
                    btnPlay.setImageResource(R.drawable.play);
                    // Runs when the file ends: the UI returns to the stopped state, matching a
                    // manual stop.
                    mMediaPlayer.stop();
                    Playing = false;
                    giffImage.setVisibility(View.GONE);
                }

            });

            // The stream type has to be set before prepare to take effect.
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
            mMediaPlayer.setLooping(false);
            // prepare is synchronous, so the UI thread waits until the file is opened and ready.
            mMediaPlayer.prepare();
            mMediaPlayer.start();

            Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrates 500 ms at the start of playback. Any failure here, including a missing
            // file, returns the UI to the stopped state.
            v.vibrate(500);
        }catch(Exception e){
            btnPause.setVisibility(View.GONE);
            btnPlay.setImageResource(R.drawable.play);
            Playing = false;
            giffImage.setVisibility(View.GONE);


        }

    }



    /**
     * Ticks once a second while recording and posts formatting to the UI thread. Example: 3725 s →
     * 1 h, 2 min, 5 s → "01:02:05". Only single digits are padded, so 100 hours or more shows
     * three hour digits.
     */
    class RunCounter implements Runnable {
        public void run() {
            try {
                while (Recorder_Stopped == false) {
                    Thread.sleep(1000);
                    Seconds_Count++;
                    hand.post(new Runnable() {
                        public void run() {

                            // Hours first, then minutes from the remainder, then seconds from what
                            // is left.
                            int hours = Seconds_Count / 3600;
                            int minutes = (Seconds_Count - hours * 3600) / 60;
                            int seconds = Seconds_Count - (hours * 3600 + minutes * 60);

                            String textView_hours = hours + "";
                            if (textView_hours.length() == 1) {
                                textView_hours = "0" + textView_hours;
                            }

                            String textView_minutes = minutes + "";
                            if (textView_minutes.length() == 1) {
                                textView_minutes = "0" + textView_minutes;
                            }
                            String textView_seconds = seconds + "";
                            if (textView_seconds.length() == 1) {
                                textView_seconds = "0" + textView_seconds;
                            }
                            RecordingLength_InFormat = textView_hours + ":" + textView_minutes + ":" + textView_seconds;
                            // A tick posted just after stopping still updates the saved length but
                            // not the label.
                            if (Recorder_Stopped == false) {
                                //UPDATE THE LABEL
                                tvAudioLength.setText(RecordingLength_InFormat);
                            } else {
                                ButtonSetpPause = null;
                            }
                        }
                    });
                }
            }catch(Exception e){

            }
        }
    }

}
