/*
 * An Android screen for a voice-note task step. It loads one step record by id from the work-list
 * database and lets the user record microphone audio into a local file, then play it back with
 * pause and resume. On continue or fail it writes the file name, path, completion time and
 * duration onto the step and hands it to TaskStepService. Two worker threads share state with the
 * click handlers: one enables the buttons after a short delay, and one counts recording seconds
 * and posts the elapsed time to the UI through the Handler. onCreate must load atkTaskStep before
 * SetupDisplay reads it.
 */
package com.ixbefen.tasks.steptypes;

import android.app.Activity;
import android.content.Context;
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
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.TaskStepService;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import java.io.File;
import java.util.Date;
import java.util.UUID;

import pl.droidsonroids.gif.GifImageView;

public class StepTypeVoice extends Activity {
    private WorkListDataBaseManager wdbm;
    private TextView tvInstructions;    // WILL DISPLAY WHAT BUTTON THE USER MUST PRESS TO CHANGE THE STATE...
    private int atkTaskStepID;
    private Date dStartDate;
    private ATKTaskStep atkTaskStep;
    private DataBaseManager dbm = new DataBaseManager();
    /**
     * Stays false until the SetupButtonPause thread sets it about 100 ms after creation. The
     * continue, fail, record and pause handlers check it; the play button does not.
     */
    private boolean EnableNavButtons = false;
    /**
     * Holds whichever worker thread was started last: first the enabling thread, later each
     * recording counter. Both of them set it back to null when they finish.
     */
    private Thread ButtonSetpPause = null;
    private String RecordingLength_InFormat = "";
    private MediaRecorder recorder = null;
    /**
     * Only the first entry, MPEG_4, is used by startRecording.
     */
    private final int[] output_formats = { MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.OutputFormat.THREE_GPP };
    /**
     * Seconds since the current recording started. It is reset on each start, incremented by
     * RunCounter and read by the posted formatting code.
     */
    private int Seconds_Count = 0;
    /**
     * Created while the activity is constructed on the main thread, so the runnables RunCounter
     * posts run on the UI thread and may touch views.
     */
    Handler hand = new Handler();
    /**
     * True while idle. The record button flips it, and RunCounter's loop ends once it becomes true
     * again.
     */
    private Boolean Recorder_Stopped = true;
    private TextView tvAudioLength;
    /**
     * A single file name used for recording, for playback and as the stored answer.
     */
    private String CurrentFileId = "";
    private Boolean Playing = false;
    MediaPlayer mMediaPlayer = null;
    private boolean Media_Paused = false;
    private GifImageView giffImage;
    private ImageView btnPlay, btnPause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);  // DISABLE THE TITLE
        setContentView(R.layout.activity_workliststep_audio);
        dStartDate = new Date();  // Start Date to be CALULATED WHEN ONCREATE LOADS...

        // LOAD THE DATABASE MANAGER
        dbm.setContext(getApplicationContext());
        // initialize runs before getTheDatabase so the work-list manager receives an opened
        // database.
        dbm.initialize();

        // LOAD THE WDBM
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        // Started before the step loads; enabling the buttons does not depend on a successful
        // load.
        SetupButtonPause setupButtonPause = new SetupButtonPause();
        ButtonSetpPause = new Thread(setupButtonPause);
        ButtonSetpPause.start();

        try {
            // The id arrives as a string extra. Missing extras, a non-numeric value or an empty
            // result list all throw, and the catch toasts and finishes the activity.
            String stepIdExtra = getIntent().getExtras().getString("WorkListStepId");
            atkTaskStepID = Integer.parseInt(stepIdExtra);

            // LOAD THE STEP...
            atkTaskStep = wdbm.getSpecificWorkListStep(atkTaskStepID).get(0);

            // SET STEP STARTED DATE TIME
            atkTaskStep.setstartDate(MediaHelper.getTheCurrentDateTime());
            SetupDisplay();
        } catch (Exception ex) {
            // SOMETHING WENT WRONG...
            Toast.makeText(getApplicationContext(), "SETUP DISPLAY FAILED...RELOAD ACTIVITY...", Toast.LENGTH_LONG).show();
            // END THE ACTIVITY
            StepTypeVoice.this.finish();

        }
    }

    /**
     * Any exception while wiring views or handlers is shown as a toast, and any handlers after the
     * failing line are left unset.
     */
    public void SetupDisplay() {

        try {
            // CONFIGURE CONTROLS USED IN THIS VIEW
            TextView textViewStepOrder = ((TextView) findViewById(R.id.textViewStepOrder));
            TextView textViewQuestionName = ((TextView) findViewById(R.id.textViewName));
            TextView textViewQuestion = ((TextView) findViewById(R.id.tvQuestionYNFT));
            Button btnNextQuestion = ((Button) findViewById(R.id.btnContinue));
            Button btnMarkFail = ((Button) findViewById(R.id.btnCancel));


            // EVENT HANDLER FOR THIS VIEW
            btnNextQuestion.setOnClickListener(v -> {
                // ONLY ACT ONCE THE NAVIGATION BUTTONS ARE ENABLED...
                if (EnableNavButtons) {
                    // Both navigation buttons go through completeTaskStep; continue passes true
                    // and fail passes false.
                    completeTaskStep(true);
                }
            });


            // EVENT HANDLER FOR THIS VIEW
            btnMarkFail.setOnClickListener(v -> {
                // ONLY ACT ONCE THE NAVIGATION BUTTONS ARE ENABLED...
                if (EnableNavButtons) {
                    completeTaskStep(false);
                }
            });



            // Appending "" turns the step order into text, so setText never receives a bare number
            // it could treat as a string resource id.
            textViewStepOrder.setText(atkTaskStep.getstepOrder() + "");
            textViewQuestionName.setText(atkTaskStep.getname());
            textViewQuestion.setText(atkTaskStep.getquestion());


            btnPause = ((ImageView) findViewById(R.id.imgPause));
            btnPlay = ((ImageView) findViewById(R.id.imgPlay));
            tvAudioLength = ((TextView) findViewById(R.id.tvAudioLength));
            tvInstructions = ((TextView) findViewById(R.id.tvInstructions));
            Button btnRecord = ((Button) findViewById(R.id.btnRecord));

            // Play stays disabled until a recording exists, either saved on the step or just made.
            btnPlay.setEnabled(false);
            giffImage = ((GifImageView) findViewById(R.id.giffImage));

            // An empty answer means no saved recording, so a random file name is generated.
            // Otherwise the saved name is reused and notes hold its length label, so recording
            // again writes to that same name.
            if (atkTaskStep.getanswer().equalsIgnoreCase("")) {
                // GENERATE NEW FILE ID
                CurrentFileId = UUID.randomUUID().toString() + ".wav";
            } else {
                // USE THE SAVED AUDIO FILE INSTEAD
                CurrentFileId = atkTaskStep.getanswer();

                // ENABLE THE PLAY BUTTON...
                btnPlay.setEnabled(true);

                // SET THE LABEL FOR THE TIME LENGTH
                tvAudioLength.setText(atkTaskStep.getnotes());
            }

            // EVENT HANDER FOR RECORD BUTTON
            btnRecord.setOnClickListener(v -> {
                if (EnableNavButtons) {
                    try {
                        if (Recorder_Stopped) {
                            tvAudioLength.setText("00:00:00");
                            // Recorder_Stopped must become false before the counter thread starts,
                            // or its while loop would exit at once without counting.
                            Recorder_Stopped = false;
                            // RESET THE COUNT
                            Seconds_Count = 0;
                            tvInstructions.setText("Click the button to STOP recording");
                            // START A BACKGROUND THREAD TO CALCULATE THE RECORD LENGTH
                            RunCounter counter = new RunCounter();
                            ButtonSetpPause = new Thread(counter);
                            ButtonSetpPause.start();
                            startRecording();
                            tvAudioLength.setTextColor(Color.parseColor("#ff0000"));
                            // DISABLE THE PLAY RECORDING BUTTON WHILE RECORDING...
                            btnPlay.setEnabled(false);
                        } else {
                            // The recorder is stopped before the flag is set. The counter thread
                            // sees the flag on its next tick, up to a second later, and the label
                            // keeps the last time it showed.
                            stopRecording();
                            Recorder_Stopped = true;
                            tvInstructions.setText("Click the button to START recording");
                            tvAudioLength.setTextColor(Color.parseColor("#888888"));
                            // ENABLE THE PLAY RECORDING BUTTON...
                            btnPlay.setEnabled(true);
                        }
                    } catch (Exception ex) {
                        // Exceptions from starting or stopping are shown with their text; the
                        // flags changed before the failing call stay as they are.
                        Toast.makeText(getApplicationContext(), "Error: " + ex, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Navigating to Fast. Please Slow Down!", Toast.LENGTH_LONG).show();
                }
            });

            btnPlay.setOnClickListener(v -> {

                if (!Playing) {
                    // Playing is set before PlayVoiceNote, which resets it to false on failure.
                    // The visibility check on the next line reads it again, so the animation only
                    // shows when playback really began.
                    Playing = true;
                    btnPlay.setImageResource(R.drawable.stop);
                    btnPause.setVisibility(View.VISIBLE);
                    Media_Paused = false;
                    PlayVoiceNote();
                    giffImage.setVisibility(Playing ? View.VISIBLE : View.GONE);
                } else {
                    // STOP PLAYING RECORDING
                    btnPause.setVisibility(View.GONE);
                    btnPlay.setImageResource(R.drawable.play);
                    // Stops the current player without releasing it; the next play releases it
                    // before creating a new one.
                    mMediaPlayer.stop();
                    Playing = false;
                    giffImage.setVisibility(View.GONE);
                }

            });

            // Toggles between pause and resume, stopping or starting the GIF animation at the same
            // time so it matches playback.
            btnPause.setOnClickListener(v -> {
                if (EnableNavButtons) {
                    if (Media_Paused) {
                        mMediaPlayer.start();
                        Media_Paused = false;
                        Drawable d = giffImage.getDrawable();
                        if (d instanceof Animatable) {
                            ((Animatable) d).start();
                        }
                    } else {

                        Drawable d = giffImage.getDrawable();
                        if (d instanceof Animatable) {
                            ((Animatable) d).stop();
                        }
                        Media_Paused = true;
                        mMediaPlayer.pause();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Navigating to Fast. Please Slow Down!", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), ex + "", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // HANDLE USER PRESSING THE BACK BUTTON
        TaskOptionDialogClass todc = new TaskOptionDialogClass(StepTypeVoice.this, dStartDate, atkTaskStep.getduration(), atkTaskStepID, wdbm, atkTaskStep.getnotes());
        Window window = todc.getWindow();
        // A transparent window background lets only the dialog's own layout show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        todc.show();
    }

    /**
     * Fills in the answer file name, its full local path, the completion time and a duration
     * derived from the activity start time and the step's stored duration. It then passes the step
     * and the pass or fail flag to TaskStepService to move on.
     */
    public void completeTaskStep(boolean completed){

        atkTaskStep.setanswer(CurrentFileId);
        atkTaskStep.setmediaUrl(MediaHelper.getFullLocalFilePath(StepTypeVoice.this, CurrentFileId));
        atkTaskStep.setdateCompleted(MediaHelper.getTheCurrentDateTime());
        atkTaskStep.setduration(TaskStepService.getCalculatedStepDuration(dStartDate, atkTaskStep.getduration()));

        TaskStepService.advanceToNextTaskStep(wdbm,
                StepTypeVoice.this,
                atkTaskStep,
                completed,
                true,
                false);
    }

    private void startRecording() {

        // Builds a new recorder for each take, using the microphone, an MPEG-4 container and the
        // AMR narrowband encoder, written to the path for CurrentFileId.
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(output_formats[0]);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(MediaHelper.getFullLocalFilePath(StepTypeVoice.this, CurrentFileId));

        recorder.setOnErrorListener(errorListener);

        recorder.setOnInfoListener(infoListener);

        try {
            // MediaRecorder requires prepare before start. A failure here is toasted while the
            // counter thread, already started, keeps running.
            recorder.prepare();
            recorder.start();   // Recording is now started
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Exception - Recording Failed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Error and info callbacks only show their numeric codes as short toasts.
     */
    private MediaRecorder.OnErrorListener errorListener = (mr, what, extra) -> Toast.makeText(StepTypeVoice.this,
            "Error: " + what + ", " + extra, Toast.LENGTH_SHORT).show();

    private MediaRecorder.OnInfoListener infoListener = (mr, what, extra) -> Toast.makeText(StepTypeVoice.this,
            "Warning: " + what + ", " + extra, Toast.LENGTH_SHORT).show();

    /**
     * Runs stop, reset and release in that order, then clears the field so a second call does
     * nothing. MediaRecorder.stop throws if it is called too soon after start, and that is
     * swallowed here so the record toggle can still finish.
     */
    private void stopRecording() {
        try {
            if (null != recorder) {
                recorder.stop();
                recorder.reset();
                recorder.release();

                recorder = null;
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the flag ends the counter loop on its next tick. The player and recorder are
        // then released; the recorder is reset without stop.
        Recorder_Stopped = true;
        if (null != mMediaPlayer) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        try {
            if (null != recorder) {
                recorder.reset();
                recorder.release();

                recorder = null;
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Counts whole seconds while recording and formats them as HH:MM:SS. For example, 3725 seconds
     * gives Hours 1, Remainder 125, Minutes 2 and seconds 5, which makes "01:02:05". Each part is
     * padded only to two characters, so 100 hours or more shows three digits.
     */
    class RunCounter implements Runnable {
        @Override
        public void run() {
            try {
                while (!Recorder_Stopped) {
                    Thread.sleep(1000);

                    Seconds_Count = Seconds_Count + 1;

                    // The count is incremented on the worker thread, while formatting and the view
                    // update run on the UI thread with whatever value is current when the runnable
                    // executes.
                    hand.post(() -> {
                        int Hours = Seconds_Count / 3600;
                        int Remainder = Seconds_Count - (Hours * 3600);
                        int Minutes = Remainder / 60;
                        int seconds = Remainder - Minutes * 60;

                        String strHours = Hours + "";
                        String Hr = (strHours.length() == 1) ? "0" + strHours : strHours;
                        String strMin = Minutes + "";
                        String Min = (strMin.length() == 1) ? "0" + strMin : strMin;
                        String strSec = seconds + "";
                        String Sec = (strSec.length() == 1) ? "0" + strSec : strSec;

                        RecordingLength_InFormat = Hr + ":" + Min + ":" + Sec;

                        // Checked again because recording may have stopped between the sleep and
                        // this posted runnable running.
                        if (!Recorder_Stopped) {
                            tvAudioLength.setText(RecordingLength_InFormat);
                        } else {
                            ButtonSetpPause = null;
                        }
                    });
                }
            } catch (Exception ex) {
            }
        }
    }

    public void PlayVoiceNote() {
        try {
            // Every play releases the previous MediaPlayer and creates a new one. Any failure
            // below resets Playing and the play icon.
            if (null != mMediaPlayer) {
                mMediaPlayer.release();
            }
            mMediaPlayer = new MediaPlayer();

            // SET THE DIRECTORY HOLDING THE RECORDINGS
            File insideModelDir = new File(this.getFilesDir(), "external_files");
            insideModelDir.mkdir();

            File output = new File(insideModelDir.getPath(), CurrentFileId);

            String strFile = output.getPath();
            mMediaPlayer.setDataSource(this, Uri.parse(strFile));

            AudioManager manager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            manager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
            // When playback ends it restores the same UI state as the manual stop branch in the
            // play handler.
            mMediaPlayer.setOnCompletionListener(mp -> {
                // STOP PLAYING RECORDING
                btnPause.setVisibility(View.GONE);
                btnPlay.setImageResource(R.drawable.play);
                mMediaPlayer.stop();
                Playing = false;
                giffImage.setVisibility(View.GONE);
            });
            // Uses the alarm stream, so playback loudness follows the device's alarm volume.
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
            mMediaPlayer.setLooping(false);
            mMediaPlayer.prepare();
            mMediaPlayer.start();

            // Gives a 500 ms vibration each time playback starts successfully.
            Vibrator v = (Vibrator) StepTypeVoice.this.getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrate for 500 milliseconds
            v.vibrate(500);
        } catch (Exception ex) {
            // On any failure it resets the flag and the icons; the caller then hides the GIF
            // because Playing is false.
            Playing = false;
            btnPause.setVisibility(View.GONE);
            btnPlay.setImageResource(R.drawable.play);
        }
    }

    /**
     * Sleeps 100 ms, then enables the navigation buttons. If the sleep is interrupted, the catch
     * leaves the buttons disabled.
     */
    class SetupButtonPause implements Runnable {
        @Override
        public void run() {
            try {
                Thread.sleep(100);

                // ENABLE THE NAVIGATION BUTTONS FOR THIS VIEW
                StepTypeVoice.this.EnableNavButtons = true;

                // SET THE THREAD TO NULL
                StepTypeVoice.this.ButtonSetpPause = null;
            } catch (Exception ex) {
            }
        }
    }

}
