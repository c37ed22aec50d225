/*
 * Shows one work-list step where attendance for several users is recorded, with a user list, a
 * notes dialog and forward and back buttons. onCreate loads the step named by the "WorkListStepId"
 * intent extra, and SetupDisplay then wires the views. Both nav buttons end in CompleteStep, which
 * saves the elapsed duration and marks the step complete. It then opens the step one order away,
 * closes, or completes the whole task and starts the sync service. onActivityResult stores a
 * returned signature as an attendance row for whichever user id was last passed to
 * SetSelectedUserId.
 */
package com.ixbefen.worklist.steptypes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.admin.TaskOptionDialogClass;
import com.ixbefen.helpers.TaskHelper;
import com.ixbefen.helpers.api.apimodels.AttendanceRegister;
import com.ixbefen.models.admin.Error;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.arrayadapters.worklist.UserAttendanceCheckListArrayAdapter;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.services.ATKSyncService;
import com.ixbefen.tasks.general.TransitionManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class WorkListStepMultiUserAttendance extends Activity
{

    /**
     * StartupWork replaces this list, and both the adapter and the item-click handler read it. If
     * the user query throws, it stays empty.
     */
    private List<User> AllUsers = new ArrayList<User>();

    private UserDatabaseManager udbm;
    private WorkListDataBaseManager wdbm;
    /**
     * setContext and initialize must run before getTheDatabase, and both other managers are built
     * on that one database.
     */
    private DataBaseManager dbm = new DataBaseManager();
    private String WorkListId = "";
    private String WorkListStepId = "";
    private String startDate = "";
    private String ImageData = "";
    /**
     * Preloaded from the step when it is already completed, edited only by the dialog's Save
     * button, and written into the completion record.
     */
    private String notes = "";
    /**
     * Must hold a numeric string before a signature result arrives. The empty default makes the
     * parse in onActivityResult throw, so nothing is inserted and an error is logged.
     */
    private String SelectedUserId = "";
    private boolean notesDialogDisplayed = false;
    private ATKTaskStep Current;
    private int CurrentStepOrder = 0;
    /**
     * Time the screen opened. CalculateStepDuration adds the whole seconds elapsed since then to
     * the stored duration.
     */
    private Date dStartDate ;

    /**
     * Records which user the next signature result belongs to.
     */
    public void SetSelectedUserId(String Id)
    {
        this.SelectedUserId = Id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_work_list_step_checklist);

        // Captured together at open: the Date is used for the duration and the string becomes the
        // start time in the completion record.
        dStartDate = new Date();
        startDate = getTheCurrentDateTime();
        dbm.setContext(getApplicationContext());
        dbm.initialize();
        udbm = new UserDatabaseManager(dbm.getTheDatabase());
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        // Until this thread sets EnableNavButtons about 100 ms later, Cancel presses only show a
        // toast.
        SetupButtonPause Do = new SetupButtonPause();
        ButtonSetpPause = new Thread(Do);
        ButtonSetpPause.start();

        try
        {
            Bundle b = this.getIntent().getExtras();
            // Missing extras make getString throw a NullPointerException, which the outer catch
            // turns into a toast. A non-numeric id fails inside the inner try instead.
            WorkListStepId = b.getString("WorkListStepId");
            try
            {
                // Uses the first row only. An empty result throws, so Current stays null and
                // WorkListId stays "".
                List<ATKTaskStep> Steps = wdbm.getSpecificWorkListStep(Integer.parseInt(WorkListStepId));
                Current = Steps.get(0);
                WorkListId = "" + Current.getatkTaskID();
                CurrentStepOrder = Current.getstepOrder();
            }
            catch (Exception exp)
            {
                Toast.makeText(this.getApplicationContext(), "Loading Step Failed...Retry...", Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception exp)
        {
            Toast.makeText(this.getApplicationContext(), "Exception - Bundling Failed", Toast.LENGTH_LONG).show();
        }

        // Runs even when loading failed. Its handlers are still attached, and the null Current
        // only fails the final completed-check, whose exception is swallowed.
        SetupDisplay();
    }

    @Override
    public void onBackPressed()
    {
        // With no loaded step there is nothing to save, so the default back behaviour closes the
        // screen.
        if (Current == null)
        {
            super.onBackPressed();
            return;
        }
        // Otherwise back shows the task option dialog, built from the start time, stored duration,
        // step id, manager and notes, instead of leaving.
        TaskOptionDialogClass tpc = new TaskOptionDialogClass(this, dStartDate, Current.getduration(), Integer.parseInt(WorkListStepId), wdbm, Current.getnotes());
        tpc.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        tpc.show();
    }

    /**
     * Gates only the Cancel button; Continue is never gated.
     */
    boolean EnableNavButtons =  false;
    Thread ButtonSetpPause = null;

    // Enables the navigation buttons shortly after the step is opened
    class SetupButtonPause implements Runnable
    {
        public void run()
        {

            try
            {
                // If the sleep is interrupted, the exception is swallowed and the flag is never
                // set, so Cancel keeps showing the slow-down toast.
                Thread.sleep(100);
                EnableNavButtons = true;
                ButtonSetpPause = null;
            }
            catch (Exception exp)
            {
            }
        }
    }

    public void SetupDisplay()
    {

        try
        {
            TextView Title = (TextView) this.findViewById(R.id.textViewName);
            // For a step with order 3 this reads "Step:3  Attendance Register".
            Title.setText("Step:" + CurrentStepOrder + "  Attendance Register");

            Button btnContinue = (Button) findViewById(R.id.btnContinue);
            btnContinue.setOnClickListener(new OnClickListener()
            {
                public void onClick(View v)
                {
                    try
                    {
                        // An offset of +1 moves to the next step order.
                        CompleteStep(1);
                    }
                    catch (Exception error)
                    {
                        Toast.makeText(getApplicationContext(), "Exception- Transition to Next Step Failed", Toast.LENGTH_LONG).show();
                        // Failures are stored in the local error table under a fresh random UUID.
                        Error er = new Error();
                        er.setActivityOccuredOn("WorkListStepCheckList");
                        er.setdateOccured(getTheCurrentDateTime());
                        er.setErrorMessage(error.toString());
                        er.setErrorTitle("(Fatal Exception)  Transition to Next Step Button");
                        er.setErrorLogId(UUID.randomUUID().toString());
                        dbm.AddError(er);
                    }
                }
            });

            Button btnCancel = (Button) this.findViewById(R.id.btnCancel);
            btnCancel.setOnClickListener(new OnClickListener()
            {
                public void onClick(View v)
                {
                    if (EnableNavButtons)
                    {
                        try
                        {
                            // An offset of -1 moves to the previous order. From order 1 this gives
                            // 0, and CompleteStep just closes the screen.
                            int stepToFetch = -1;
                            CompleteStep(stepToFetch);

                        }
                        catch (Exception exp)
                        {
                            Toast.makeText(getApplicationContext(), "Previous Step Has been Complete ans Sent to the Server!", Toast.LENGTH_LONG).show();
                        }
                    }
                    else
                    {
                        Toast.makeText(getApplicationContext(), "Navigationg to Fast. Please Slow Down!", Toast.LENGTH_LONG).show();
                    }
                }
            });

            // Must run before the adapter is built, because the adapter receives the list object
            // current at that moment. A later reassignment of AllUsers would not reach it.
            StartupWork();

            UserAttendanceCheckListArrayAdapter UsersToAttend = new UserAttendanceCheckListArrayAdapter(this, AllUsers, -1);
            ListView lv = (ListView) this.findViewById(R.id.lvCheckList);
            lv.setAdapter(UsersToAttend);
            lv.setOnItemClickListener(new OnItemClickListener()
            {

                @Override
                public void onItemClick(AdapterView<?> adapter, View parent, int position,
                                        long row)
                {

                    // The position indexes AllUsers directly, relying on the adapter showing the
                    // same list in the same order.
                    Toast.makeText(getApplicationContext(), "UserName = " + AllUsers.get(position).getfullName(), Toast.LENGTH_LONG).show();
                }
            });

            TextView vAddNotes = (TextView) findViewById(R.id.textViewAddNotes);
            vAddNotes.setTextColor(Color.WHITE);
            vAddNotes.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // This flag keeps a second notes dialog from opening while one is shown. It is
                    // cleared by the Cancel and Save buttons and when the dialog is cancelled.
                    if (notesDialogDisplayed == false)
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(WorkListStepMultiUserAttendance.this);
                        builder.setTitle("Add Notes");

                        TextView htext = new TextView(WorkListStepMultiUserAttendance.this);
                        htext.setText("Enter Notes Below");
                        htext.setTextColor(Color.WHITE);
                        htext.setBackgroundColor(Color.BLACK);
                        htext.setTextSize(18);

                        final EditText edNotes = new EditText(WorkListStepMultiUserAttendance.this);
                        // Prefilled with the saved notes, so a second edit changes the existing
                        // text rather than starting blank.
                        edNotes.setText(notes);
                        LinearLayout al = new LinearLayout(WorkListStepMultiUserAttendance.this);
                        al.setOrientation(LinearLayout.VERTICAL);
                        al.addView(htext);
                        al.addView(edNotes);

                        builder.setView(al);

                        builder.setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        dialog.dismiss();
                                        notesDialogDisplayed = false;
                                    }
                                });
                        builder.setPositiveButton("Save",
                                new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        dialog.dismiss();
                                        notesDialogDisplayed = false;
                                        // Only Save changes notes. Cancel and an outside cancel
                                        // leave them as they were.
                                        notes = edNotes.getText().toString();
                                    }
                                });

                        builder.setOnCancelListener(new DialogInterface.OnCancelListener()
                        {
                            public void onCancel(DialogInterface dialog)
                            {
                                notesDialogDisplayed = false;
                            }
                        });

                        // Set before show so a second tap while the dialog is open is ignored.
                        notesDialogDisplayed = true;
                        builder.show();
                    }
                }
            });

            // Reopening a completed step restores its saved notes so completing it again does not
            // blank them.
            if (Current.getcompleted())
            {
                notes = Current.getnotes();
            }
        }
        catch (Exception er)
        {

        }
    }


    /**
     * Offsets the current order by StepToFetch: 0 closes the screen, an existing step is opened,
     * and no step completes the task. Any exception, including a bad id parse, is logged and the
     * screen stays open.
     */
    public void CompleteStep(int StepToFetch)
    {
        try
        {
            // The duration is written first in its own update, then the step is marked complete
            // with zero coordinates and the current notes.
            CalculateStepDuration();
            // now complete the step that was open!
            wdbm.UpdateWorkListStepComplete(Integer.parseInt(WorkListStepId), startDate, "0.0", "0.0", "", getTheCurrentDateTime(), notes, "Attendance Records Attached", "true");

            // For order 3, Continue gives 4 and Cancel gives 2.
            int NewStepOrder = CurrentStepOrder + StepToFetch;
            if (NewStepOrder == 0)
            {
                finish();
            }
            else
            {
                // If WorkListId is still "" because loading failed, this parse throws and lands in
                // the catch below.
                List<ATKTaskStep> NewSteps = wdbm.getWorkListStepByOrder(Integer.parseInt(WorkListId), NewStepOrder);

                if (NewSteps.size() > 0)
                {
                    // Passes the next step's type, task id and step id with this activity as
                    // context. The finish that follows closes this screen after navigating.
                    TransitionManager TM = new TransitionManager(NewSteps.get(0).gettaskStepTypeID(), NewSteps.get(0).getatkTaskID(), NewSteps.get(0).getatkTaskStepID(), WorkListStepMultiUserAttendance.this);
                    TM.Navigate();
                    finish();
                }
                else
                {
                    // No step exists at the new order, so the whole task is marked complete.
                    // Success is signalled by the returned string "true", compared ignoring case.
                    String Complete = wdbm.completeATKTask(Integer.parseInt(WorkListId), getTheCurrentDateTime(), "0.0", "0.0");

                    if (Complete.equalsIgnoreCase("true"))
                    {
                        // Starts the sync service with SynchType "WorkList Pull". The new-task
                        // flag is set on the intent as well.
                        Intent serviceStarter = new Intent(getApplicationContext(), ATKSyncService.class);
                        Bundle sendSettings = new Bundle();
                        sendSettings.putString("SynchType", "WorkList Pull");
                        serviceStarter.putExtras(sendSettings);
                        serviceStarter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startService(serviceStarter);
                        finish();
                    }
                    else
                    {
                        // On failure the screen stays open with the step already marked complete.
                        Toast.makeText(getApplicationContext(), "Exeption - Complete Task Failed", Toast.LENGTH_LONG).show();
                    }
                }
            }



        }
        catch (Exception exp)
        {
            Toast.makeText(getApplicationContext(), "Exception - Completing the TaskStep Failed", Toast.LENGTH_LONG).show();
            Error er = new Error();
            er.setActivityOccuredOn("WorkListStepCheckList");
            er.setdateOccured(getTheCurrentDateTime());
            er.setErrorMessage(exp.toString());
            er.setErrorTitle("(Fatal Exception) Ending The Step");
            er.setErrorLogId(UUID.randomUUID().toString());
            dbm.AddError(er);
        }
    }

    public void StartupWork()
    {

        try
        {
            // A thrown query leaves the previous, empty list in place.
            AllUsers = udbm.getAllUsersMultiSelected();
        }
        catch (Exception e)
        {

            // no user exist yet !
        }

    }

    /**
     * Returns local time as "yyyy-MM-dd HH:mm:ss". The date comes from SimpleDateFormat and the
     * time is zero-padded by hand, so 9:05:07 becomes "09:05:07".
     */
    public String getTheCurrentDateTime()
    {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = new Date();
        // These time fields never appear in the result, because the format pattern prints only the
        // date.
        date.setHours(0);
        date.setMinutes(0);
        date.setSeconds(1);

        //Now add the time part to the date for actual date being stored.
        Calendar now = Calendar.getInstance();
        int seconds = now.get(Calendar.SECOND);
        int minutes = now.get(Calendar.MINUTE);
        int hour = now.get(Calendar.HOUR_OF_DAY);

        String time = "";
        // Each part below 10 gets a leading zero so every field is two digits.
        if (hour < 10)
        {
            time += "0" + hour + ":";
        }
        else
        {
            time += hour + ":";
        }
        if (minutes < 10)
        {
            time += "0" + minutes + ":";
        }
        else
        {
            time += minutes + ":";
        }
        if (seconds < 10)
        {
            time += "0" + seconds;
        }
        else
        {
            time += seconds;
        }
        String date1 = "";

        date1 = dateFormat.format(date) + " " + time;

        return date1;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        try
        {
            // Only request code 1 with non-null data is handled; anything else is ignored.
            if (requestCode == 1 && data != null)
            {

                // A missing ImageData extra gives null here, and the resulting exception is logged
                // by the catch.
                if (data.getStringExtra("ImageData").equalsIgnoreCase("Cancelled"))
                {
                    // signature capture was cancelled
                }
                else
                {
                    ImageData = data.getStringExtra("ImageData");

                    AttendanceRegister SignatureData = new AttendanceRegister();
                    // Builds one attendance row per returned signature: a new id from TaskHelper,
                    // the current time, the image string, the selected user and this step.
                    SignatureData.setattendanceRegisterID(TaskHelper.createATKTaskID());
                    SignatureData.setdateAdded(getTheCurrentDateTime());
                    SignatureData.setsignatureDate(ImageData);
                    // Both ids are parsed here, so an empty SelectedUserId throws before anything
                    // is inserted.
                    SignatureData.setuserID(Integer.parseInt(SelectedUserId));
                    SignatureData.settaskStepID(Integer.parseInt(WorkListStepId));
                    wdbm.insertAttendanceRegister(SignatureData);
                }
            }
        }
        catch (Exception exp)
        {

            Error er = new Error();
            er.setActivityOccuredOn("Signature Step");
            er.setdateOccured(getTheCurrentDateTime());
            er.setErrorLogId(UUID.randomUUID().toString());
            er.setErrorMessage(exp.toString());
            er.setErrorTitle("Activity Result - Signature Activity");
            dbm.AddError(er);
        }
    }

    /**
     * Adds the whole seconds elapsed since dStartDate to the step's stored duration and saves the
     * total. For example, a stored 30.0 plus 95.7 s open gives 95 by integer division, so 125.0 is
     * saved.
     */
    public void CalculateStepDuration()
    {
        try
        {

            // check elapsed time!
            Date dnow = new Date();
            long diff = dnow.getTime() - dStartDate.getTime();
            long seconds = diff / 1000;

            double TotalSeconds = 0.0;

            try
            {
                // If Current is null the stored duration counts as 0.
                TotalSeconds = Current.getduration();
            }
            catch (Exception exp)
            {

            }

            TotalSeconds += (double) seconds;

            String newStepD = TotalSeconds + "";

            try
            {
                // Any failure to save is ignored so completion can still proceed.
                wdbm.updateTaskStepDuration(Integer.parseInt(WorkListStepId), Double.parseDouble(newStepD));
            }
            catch (Exception exp)
            {

            }
        }
        catch (Exception exp)
        {

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Adds no items but returns true, so the menu callback reports success with an empty menu.
        return true;
    }

}
