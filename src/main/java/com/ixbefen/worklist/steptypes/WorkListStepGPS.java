/*
 * Runs one GPS-capture step of a worklist task as an Android screen. It loads the step record by
 * the id passed in the intent and lets the user capture coordinates, add notes and move forward or
 * back through the task's ordered steps. A capture tap registers this activity for GPS updates and
 * starts two background threads: one repeatedly posts a provider check to the main thread, and one
 * waits out a timeout. The first location fix, a disabled provider or the timeout clears the
 * shared flags that stop both threads and dismisses the progress dialog. Each move forward or back
 * first saves the step through SaveStepInfo, and moving past the last step completes the whole
 * task and opens the validation screen.
 */
package com.ixbefen.worklist.steptypes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.admin.TaskOptionDialogClass;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.tasks.general.TaskValidationActivity;
import com.ixbefen.tasks.general.TransitionManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Serves as its own LocationListener and as the Runnable of the polling thread, so location
 * callbacks, the polling loop and the timeout thread all read and write the same flag fields
 * below.
 */
public class WorkListStepGPS extends Activity implements Runnable, LocationListener {
    /**
     * Initializing Variables and Constants
     */
    private WorkListDataBaseManager wdbm;
    /**
     * Opened in onCreate and used for the database handle behind wdbm and for writing error
     * records.
     */
    private DataBaseManager dbm = new DataBaseManager();
    /**
     * The step shown on this screen, loaded once in onCreate; almost every handler reads its
     * order, task id and expected answer.
     */
    private ATKTaskStep Curr;
    //Location
    private LocationManager lm = null;
    /**
     * Created on the main thread, so runnables posted to it from the worker threads run where
     * views and dialogs may be touched.
     */
    private Handler handle = new Handler();
    /**
     * Both thread references act as "already running" markers: the capture button only starts a
     * thread while its reference is null, and every path that ends a capture sets them back to
     * null.
     */
    private Thread GetGps = null;
    private Thread GetGpsTimout = null;
    //dialogs
    private Dialog workdialog;
    //Flags
    private boolean notesDialogDisplayed = false;
    /**
     * Keeps the timeout thread's loop alive; a location fix, a disabled provider or onDestroy
     * clears it.
     */
    private boolean gettingGPStimeoutRunning = false;
    /**
     * Set by the timeout thread, by getLocation when GPS is off, or by a fix; the polling loop
     * watches it to cancel the progress dialog and stop.
     */
    private boolean Timeout = false;
    /**
     * These flags select the task-ending branches in onLocationChanged and TimeOutClass; the shown
     * code only ever clears GetLocationRunning and SkipLocationFeature.
     */
    private boolean GetLocationRunning = false;
    private boolean SkipLocationFeature = false;
    private boolean EndingTaskLocationLogging = false;
    private boolean gettingGPS = false;
    /**
     * Timeout wait in milliseconds, so 60000 gives the user one minute to get a fix.
     */
    private int SleepTime = 60000;
    //Param storage
    private String WorkListStepId = "";
    /**
     * startDate is the text form saved with the step; notes is filled from the notes dialog or the
     * wrong-answer reason and is written on every save.
     */
    private String startDate = "", notes = "";
    private String Answer = "", QuestionDoneTick = "";
    /**
     * Stay empty until the first fix arrives, which is how the Continue handler detects that a
     * mandatory step has not been captured yet.
     */
    private String Latitude = "", Longitude = "";
    /**
     * Kept as a Date, rather than text, for the task options dialog opened by the back button.
     */
    private Date dStartDate;

    /**
     * Records the start time before anything else, so the saved start covers the whole time the
     * screen was open.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_work_list_step_gps);
        startDate = getTheCurrentDateTime();
        dStartDate = new Date();
        dbm.setContext(getApplicationContext());
        dbm.initialize();
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        try {
            // Any failure in this block ends the screen with a toast, for example missing extras,
            // a non-numeric id or an empty step lookup where get(0) throws.
            WorkListStepId = getIntent().getExtras().getString("WorkListStepId");
            ((TextView) findViewById(R.id.tvWarning)).setVisibility(View.INVISIBLE);
            // The lookup returns a list; only its first entry is used.
            Curr = (ATKTaskStep) wdbm.getSpecificWorkListStep(Integer.parseInt(WorkListStepId)).get(0);
            SetupDisplay();
            ((Button) findViewById(R.id.btnContinue)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {

                        // A mandatory step cannot move on until a fix has filled Latitude; an
                        // optional step may continue with empty coordinates.
                        if (Curr.getmandatory() && (Latitude.equalsIgnoreCase(""))) {
                            Toast.makeText(getApplicationContext(), "This Step is Mandatory.Capture Co-Ordinates Before Continuing!", Toast.LENGTH_LONG).show();
                        } else {
                            SaveStepInfo();
                            // An answer matching the expected one, or an expected answer of
                            // "anyType{}" or empty, moves straight on; otherwise a duration of
                            // "na" asks for a reason first, and any other duration also moves on.
                            if (Answer.equalsIgnoreCase(Curr.getexpectedAnswer()) || Curr.getexpectedAnswer().equalsIgnoreCase("anyType{}") || Curr.getexpectedAnswer().equalsIgnoreCase("")) {
                                endStep();
                            } else if (String.valueOf(Curr.getduration()).equalsIgnoreCase("na")) {
                                wrongAnswerDialog();
                            } else {
                                endStep();
                            }
                        }
                    } catch (Exception ex) {
                        Toast.makeText(getApplicationContext(), "Exception - Transition to Next Step Button", Toast.LENGTH_LONG).show();
                        // The failure is stored as an error record with a fresh UUID as its id,
                        // besides the toast.
                        com.ixbefen.models.admin.Error theError = new com.ixbefen.models.admin.Error();
                        theError.setActivityOccuredOn("WorkListStepGPS");
                        theError.setdateOccured(getTheCurrentDateTime());
                        theError.setErrorMessage(ex.toString());
                        theError.setErrorTitle("(Fatal Exception) Transition to Next Step Button");
                        theError.setErrorLogId(UUID.randomUUID().toString());
                        dbm.AddError(theError);
                    }
                }
            });
            ((Button) findViewById(R.id.btnCancel)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        SaveStepInfo();
                        // Previous step by order; for example, step 1 gives 0, which fails the
                        // check and only closes this screen.
                        int i = (Curr.getstepOrder() - 1);
                        if (i > 0) {
                            ATKTaskStep thePreviousStep = (ATKTaskStep) wdbm.getWorkListStepByOrder(Curr.getatkTaskID(), Integer.parseInt(String.valueOf(i))).get(0);
                            // This screen is finished before navigating, so the previous step
                            // replaces it instead of stacking on top.
                            finish();
                            TransitionManager TM = new TransitionManager(thePreviousStep.gettaskStepTypeID(), thePreviousStep.getatkTaskID(), thePreviousStep.getatkTaskStepID(), WorkListStepGPS.this);
                            TM.Navigate();
                        } else {
                            finish();
                        }
                    } catch (Exception ex) {
                        // Any failure while going back, including an empty lookup for the previous
                        // order, only shows this toast and leaves the screen open.
                        Toast.makeText(getApplicationContext(), "Previous Step Has been Complete ans Sent to the Server!", Toast.LENGTH_LONG).show();

                    }
                }
            });
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Exception - Setup Display Failed. Please Reload...", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key does not close the screen; it opens the task options dialog with the step's
        // start time, duration, id and notes.
        TaskOptionDialogClass TODC = new TaskOptionDialogClass(WorkListStepGPS.this, dStartDate, Curr.getduration(), Integer.parseInt(WorkListStepId), wdbm, Curr.getnotes());
        TODC.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TODC.show();
    }

    /**
     * Saves the step, then either opens the next step by order or, after the last step, completes
     * the task and hands over to TaskValidationActivity.
     */
    public void endStep() {
        try {
            SaveStepInfo();
            // Worked example: at step 3 of a 3-step task, i is 4, which exceeds the count and
            // takes the completion branch; at step 2, i is 3 and step 3 is opened.
            int i = (Curr.getstepOrder() + 1);
            if (i <= wdbm.getWorKListStepCount(Curr.getatkTaskID())) {
                finish();
                ATKTaskStep theNextStep = (ATKTaskStep) wdbm.getWorkListStepByOrder(Curr.getatkTaskID(), Integer.parseInt(String.valueOf(i))).get(0);
                TransitionManager TM = new TransitionManager(theNextStep.gettaskStepTypeID(), theNextStep.getatkTaskID(), theNextStep.getatkTaskStepID(), WorkListStepGPS.this);
                TM.Navigate();
            } else {
                // Completion after the last step always records "0.0" for both coordinates, not
                // the captured fix.
                Latitude = "0.0";
                Longitude = "0.0";
                // completeATKTask reports success as the string "true" (any case); anything else
                // shows a toast and leaves this screen open.
                if (wdbm.completeATKTask(Curr.getatkTaskID(), getTheCurrentDateTime(), Latitude, Longitude).equalsIgnoreCase("true")) {
                    Intent intent = new Intent(WorkListStepGPS.this, TaskValidationActivity.class);
                    Bundle extras = new Bundle();
                    // The task id is passed as text under WORKLISTID for the validation screen.
                    extras.putString("WORKLISTID", "" + Curr.getatkTaskID());
                    intent.putExtras(extras);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "Exception - Complete Task Failed", Toast.LENGTH_LONG).show();
                }
            }

        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Exception -  Ending the TaskStep Failed", Toast.LENGTH_LONG).show();
            com.ixbefen.models.admin.Error theError = new com.ixbefen.models.admin.Error();
            theError.setActivityOccuredOn("WorkListStepGPS");
            theError.setdateOccured(getTheCurrentDateTime());
            theError.setErrorMessage(ex.toString());
            theError.setErrorTitle("(Fatal Exception) Ending the Step");
            theError.setErrorLogId(UUID.randomUUID().toString());
            dbm.AddError(theError);
        }
    }

    /**
     * Asks for a reason when the answer does not match; Continue stores the typed reason as the
     * step notes and then proceeds like endStep, while Re-Answer only closes the dialog and keeps
     * this step open.
     */
    public void wrongAnswerDialog() {
        try {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("Answer given isn't expected");
            final TextView QuestionTV = new TextView(this);
            QuestionTV.setText("Enter reason for unexpected answer");
            QuestionTV.setTextColor(Color.WHITE);
            final EditText edtxt = new EditText(this);
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(QuestionTV);
            layout.addView(edtxt);
            dialog.setView(layout);
            dialog.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dilg, int whichButton) {
                    dilg.dismiss();
                    // The reason must be in notes before SaveStepInfo, because the save writes
                    // notes to the step record.
                    notes = edtxt.getText().toString();
                    SaveStepInfo();
                    // Same next-step and completion logic as endStep, but not wrapped in its own
                    // try, so an exception here is not logged as an error record.
                    int i = (Curr.getstepOrder() + 1);
                    if (i <= wdbm.getWorKListStepCount(Curr.getatkTaskID())) {
                        finish();
                        ATKTaskStep theNextStep = (ATKTaskStep) wdbm.getWorkListStepByOrder(Curr.getatkTaskID(), Integer.parseInt(String.valueOf(i))).get(0);
                        TransitionManager TM = new TransitionManager(theNextStep.gettaskStepTypeID(), theNextStep.getatkTaskID(), theNextStep.getatkTaskStepID(), WorkListStepGPS.this);
                        TM.Navigate();
                    } else {
                        Latitude = "0.0";
                        Longitude = "0.0";
                        if (wdbm.completeATKTask(Curr.getatkTaskID(), getTheCurrentDateTime(), Latitude, Longitude).equalsIgnoreCase("true")) {
                            Intent intent = new Intent(WorkListStepGPS.this, TaskValidationActivity.class);
                            Bundle extras = new Bundle();
                            extras.putString("WORKLISTID", "" + Curr.getatkTaskID());
                            intent.putExtras(extras);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), "Exception - Complete Task Failed", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
            dialog.setNegativeButton("Re-Answer", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dilg, int whichButton) {
                    dilg.dismiss();
                }
            });
            dialog.show();
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Exception - Wrong Answer Dialog Setup", Toast.LENGTH_LONG).show();
            com.ixbefen.models.admin.Error theError = new com.ixbefen.models.admin.Error();
            theError.setActivityOccuredOn("WorkListStepQuestion");
            theError.setdateOccured(getTheCurrentDateTime());
            theError.setErrorMessage(ex.toString());
            theError.setErrorTitle("(Fatal Exception)  Wrong Answer Dialog Setup");
            theError.setErrorLogId(UUID.randomUUID().toString());
            dbm.AddError(theError);
        }
    }

    /**
     * Writes the current step state each time it is called, so repeated saves overwrite the same
     * step with the latest coordinates, notes, answer and end time.
     */
    public void SaveStepInfo() {
        try {

            // Every save marks the step as done, whatever path triggered it.
            QuestionDoneTick = "true";
            wdbm.UpdateWorkListStepComplete(Curr.getatkTaskStepID(), startDate, Latitude, Longitude, "", getTheCurrentDateTime(), notes, Answer, QuestionDoneTick);
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Exception - Save TaskStep Failed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds "yyyy-MM-dd HH:mm:ss" text from two sources: the date part comes from a Date
     * formatted without time, and the time part from Calendar fields padded by hand.
     */
    public String getTheCurrentDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date todayDate = new Date();
        // Moving the clock to the start of the same day leaves the day unchanged, so the formatted
        // date is still today.
        todayDate.setHours(0);
        todayDate.setMinutes(0);
        todayDate.setSeconds(1);
        Calendar calendar = Calendar.getInstance();
        String wd = "";
        int seconds = calendar.get(Calendar.SECOND);
        int minutes = calendar.get(Calendar.MINUTE);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        // Each field below 10 gets a leading zero; for example, 9:05:03 gives "09:05:03", while
        // 14:30:45 passes through as "14:30:45".
        if (hours < 10) {
            wd = "0" + hours;
        } else {
            wd = wd + hours;
        }
        wd = wd + ":";
        if (minutes < 10) {
            wd = wd + "0" + minutes;
        } else {
            wd = wd + minutes;
        }
        wd += ":";
        if (seconds < 10) {
            wd += "0" + seconds;
        } else {
            wd += seconds;
        }
        // Joins the date and time with a single space, for example "2020-01-31 09:05:03" in form.
        String strDate = dateFormat.format(todayDate) + " " + wd;
        return strDate;
    }

    /**
     * Fills the step header and wires up the notes dialog and the capture button; failures are
     * toasted and logged but leave the screen open.
     */
    public void SetupDisplay() {
        try {

            TextView ORDERTV = (TextView) findViewById(R.id.textViewStepOrder);
            TextView STEPNAMETV = (TextView) findViewById(R.id.textViewName);
            TextView NOTESTV = (TextView) findViewById(R.id.textViewAddNotes);
            TextView QUESTIONTV = (TextView) findViewById(R.id.tvQuestion);

            ORDERTV.setText("Task Step: " + Curr.getstepOrder());
            STEPNAMETV.setText(Curr.getname());
            QUESTIONTV.setText(Curr.getquestion());
            // The question text is set but kept hidden on this step type.
            QUESTIONTV.setVisibility(View.INVISIBLE);
            NOTESTV.setTextColor(Color.WHITE);

            NOTESTV.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // Guards against stacking several notes dialogs from repeated taps. Either
                    // button or cancelling the dialog clears the flag.
                    if (!notesDialogDisplayed) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(WorkListStepGPS.this);
                        dialog.setTitle("Add Notes");
                        final TextView txNotes = new TextView(WorkListStepGPS.this);
                        txNotes.setText("Enter Notes Below");
                        txNotes.setTextColor(Color.WHITE);
                        txNotes.setBackgroundColor(Color.BLACK);
                        txNotes.setTextSize(18);
                        final EditText edNotes = new EditText(WorkListStepGPS.this);
                        LinearLayout layout = new LinearLayout(WorkListStepGPS.this);
                        layout.setOrientation(LinearLayout.VERTICAL);
                        layout.addView(txNotes);
                        layout.addView(edNotes);
                        dialog.setView(layout);
                        dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dilg, int whichButton) {
                                dilg.dismiss();
                                notesDialogDisplayed = false;
                            }
                        });
                        dialog.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dilg, int whichButton) {
                                dilg.dismiss();
                                notesDialogDisplayed = false;
                                notes = edNotes.getText().toString();
                            }
                        });
                        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface dilg) {
                                notesDialogDisplayed = false;
                            }
                        });
                        notesDialogDisplayed = true;
                        dialog.show();
                    }
                }
            });
            ((Button) findViewById(R.id.buttonCaptureGPSAgain)).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Resets the shared flags before the threads start, so a new capture does not
                    // see the Timeout left over from the last one.
                    gettingGPS = true;
                    gettingGPStimeoutRunning = true;
                    Timeout = false;
                    workdialog = ProgressDialog.show(WorkListStepGPS.this, "Getting Co Ordinates", "Getting your Current Position...");
                    // Listens for the GPS fix once per capture; onLocationChanged stops listening.
                    lm = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
                    // A minimum time and distance of 0 asks for every GPS update;
                    // onLocationChanged removes the listener after the first one.
                    lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, WorkListStepGPS.this);
                    // A thread is started only when none is marked as running, so repeated taps
                    // during a capture do not start more threads.
                    if (GetGps == null) {
                        GetGps = new Thread(WorkListStepGPS.this);
                        GetGps.start();
                    }
                    if (GetGpsTimout == null) {
                        TimeOutClass tc = new TimeOutClass();
                        GetGpsTimout = new Thread(tc);
                        GetGpsTimout.start();
                    }
                }
            });

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Exception - Populating Main Display Failed", Toast.LENGTH_LONG).show();
            com.ixbefen.models.admin.Error theError = new com.ixbefen.models.admin.Error();
            theError.setActivityOccuredOn("WorkListStepGPS");
            theError.setdateOccured(getTheCurrentDateTime());
            theError.setErrorMessage(e.toString());
            theError.setErrorTitle("(Fatal Exception) Populating the Main Display");
            theError.setErrorLogId(UUID.randomUUID().toString());
            dbm.AddError(theError);
        }
    }

    /**
     * Polling loop of the GetGps thread: each pass posts a getLocation call to the main thread
     * until gettingGPS is cleared.
     */
    public void run() {
        while (gettingGPS) {
            // Timeout is set by the timer, by getLocation for a disabled provider, or by a fix;
            // any of these ends the loop after this pass.
            if (Timeout) {
                handle.post(new Runnable() {

                    @Override
                    public void run() {
                        workdialog.cancel();
                    }
                });
                // Clearing the references lets the next capture tap start fresh threads.
                GetGps = null;
                GetGpsTimout = null;
                gettingGPS = false;
            }
            // Posted rather than called directly, because getLocation may change views, which must
            // happen on the main thread.
            handle.post(new Runnable() {

                @Override
                public void run() {
                    getLocation();
                }
            });
        }
    }

    /**
     * Only checks that the GPS provider is on; the listener is registered when the capture starts
     * (the "capture again" button).
     */
    public void getLocation() {
        // Reads the provider state on each call; it does not register for updates.
        lm = (LocationManager) getApplicationContext().getSystemService(
                Context.LOCATION_SERVICE);

        boolean enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // GPS switched off: show the warning and end the capture attempt
        if (!enabled) {
            TextView WARNINGTV = (TextView) findViewById(R.id.tvWarning);
            WARNINGTV.setVisibility(TextView.VISIBLE);
            WARNINGTV.setTextColor(Color.RED);
            // Setting Timeout makes the polling loop cancel the dialog and stop, and clearing the
            // timer flag keeps the timeout loop from sleeping again.
            Timeout = true;
            gettingGPStimeoutRunning = false;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (EndingTaskLocationLogging) {
            // Clearing GetLocationRunning first means only one fix can complete the task, even if
            // more updates arrive.
            if (GetLocationRunning) {
                GetLocationRunning = false;
                Latitude = String.valueOf(location.getLatitude());
                Longitude = String.valueOf(location.getLongitude());
                if (wdbm.completeATKTask(Curr.getatkTaskID(), getTheCurrentDateTime(), Latitude, Longitude).equalsIgnoreCase("true")) {
                    Intent intent = new Intent(WorkListStepGPS.this, TaskValidationActivity.class);
                    Bundle extras = new Bundle();
                    extras.putString("WORKLISTID", "" + Curr.getatkTaskID());
                    intent.putExtras(extras);
                    startActivity(intent);
                    finish();
                }
            }
        } else {
            location.setAccuracy(0);
            // Coordinates are kept as decimal-degree text, which is also what the mandatory check
            // and the save use.
            Latitude = String.valueOf(location.getLatitude());
            Longitude = String.valueOf(location.getLongitude());
            ((CheckBox) findViewById(R.id.checkBoxGPSCaptured)).setChecked(true);
            // Stops listening after the first fix, matching the registration made by the capture
            // button.
            lm.removeUpdates(this);
            TextView QuestionAnswer = (TextView) findViewById(R.id.editTextQuestionAnswer);
            QuestionAnswer.setText("Latitude: " + Latitude + " Longitude: " + Longitude);
            // These assignments end both worker loops and clear the thread markers, so a later tap
            // can capture again.
            gettingGPStimeoutRunning = false;
            Timeout = true;
            GetGps = null;
            GetGpsTimout = null;
            gettingGPS = false;
            // The progress dialog is cancelled through the handler like the timeout path does.
            handle.post(new Runnable() {

                @Override
                public void run() {
                    workdialog.cancel();
                }
            });
        }
    }

    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    public void onProviderEnabled(String provider) {

    }

    public void onProviderDisabled(String provider) {

    }

    /**
     * Unregisters the listener and clears both loop flags so the worker threads stop when they
     * next check them.
     */
    public void onDestroy() {
        super.onDestroy();
        try {
            // The try absorbs the case where lm is still null because no capture was started.
            lm.removeUpdates(this);
        } catch (Exception e) {
        }
        gettingGPS = false;
        gettingGPStimeoutRunning = false;
    }

    /**
     * Timer thread for a capture; it reads the activity's flags directly as an inner class.
     */
    class TimeOutClass implements Runnable {
        public void run() {
            // In the task-ending branch it waits 2 seconds and, if SkipLocationFeature is set,
            // completes the task with whatever coordinates are stored.
            if (EndingTaskLocationLogging) {
                try {
                    Thread.sleep(2000);
                    if (SkipLocationFeature) {
                        try {
                            if (wdbm.completeATKTask(Curr.getatkTaskID(), getTheCurrentDateTime(), Latitude, Longitude).equalsIgnoreCase("true")) {
                                Intent intent = new Intent(WorkListStepGPS.this, TaskValidationActivity.class);
                                Bundle extras = new Bundle();
                                extras.putString("WORKLISTID", "" + Curr.getatkTaskID());
                                intent.putExtras(extras);
                                startActivity(intent);
                                finish();
                            }
                        } catch (Exception exp) {
                            com.ixbefen.models.admin.Error theError = new com.ixbefen.models.admin.Error();
                            theError.setActivityOccuredOn("WorkListStepGPS");
                            theError.setdateOccured(getTheCurrentDateTime());
                            theError.setErrorMessage(exp.toString());
                            theError.setErrorTitle("(Fatal Exception) Create Procedure Logic");
                            theError.setErrorLogId(UUID.randomUUID().toString());
                            dbm.AddError(theError);
                        }
                    }
                    // Both flags are cleared whether or not the task was completed, so this branch
                    // runs its effect at most once per start.
                    SkipLocationFeature = false;
                    GetLocationRunning = false;

                } catch (InterruptedException ex) {
                    ex.printStackTrace();

                }
            } else {
                // Normally makes one pass: it sleeps the full SleepTime, then sets Timeout so the
                // polling loop cancels the dialog, and clears its own flag so the loop ends.
                while (gettingGPStimeoutRunning) {
                    try {
                        Thread.sleep(SleepTime);
                        Timeout = true;
                        gettingGPStimeoutRunning = false;
                    } catch (InterruptedException ex) {
                        // An interrupt ends the wait without setting Timeout, so the polling loop
                        // keeps running until a fix or a disabled provider stops it.
                        gettingGPStimeoutRunning = false;
                    }
                }
            }
        }
    }
}
