/*
 * Runs a work-list step screen where the user picks machines from a list, adds optional notes and
 * moves to the next or previous step. onCreate opens the local databases and loads the step named
 * by the intent extra. SetupDisplay then wires the buttons and the notes dialog and fills the list
 * with machines from the maintenance database. Continue and Cancel both go through CompleteStep,
 * which adds the elapsed time to the step's duration and saves the selected machine names with the
 * notes. It then opens the step one order up or down, finishes at order zero, or completes the
 * whole task when no such step exists. Signature results arriving through onActivityResult are
 * stored as attendance-register rows for the user set with SetSelectedUserId.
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
import android.view.Window;
import android.widget.AdapterView;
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
import com.ixbefen.helpers.api.apimodels.Machine;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.arrayadapters.worklist.MulitMachineSelectArrayAdapter;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.tasks.general.TaskValidationActivity;
import com.ixbefen.tasks.general.TransitionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class WorkListStepMultiMachineSelect extends Activity {

    /**
     * Base manager; it must be given a context and initialized before its database handle is
     * passed to the two managers below, and it also records Error rows for failures.
     */
    private DataBaseManager dbm;
    private WorkListDataBaseManager wdbm;
    private MaintenanceDatabaseManager mdbm;
    /**
     * Step loaded in onCreate; it stays null if loading fails, and CompleteStep, SetupDisplay and
     * CalculateStepDuration all read from it.
     */
    private ATKTaskStep Current;
    /**
     * startDate is the formatted open time saved as the step's start; notes holds the dialog text
     * until CompleteStep writes it; SelectedUserId must hold a numeric string by the time a
     * signature result arrives.
     */
    private String WorkListId, WorkListStepId, startDate, notes, ImageData, SelectedUserId;
    private List<Machine> lstMachines;
    /**
     * Creation time of the activity; CalculateStepDuration measures elapsed seconds from it.
     */
    private  Date dStartDate;
    /**
     * Position of this step within its task; CompleteStep adds the direction to it to find the
     * neighbouring step, and it stays 0 if loading fails.
     */
    private int CurrentStepOrder;
    private boolean notesDialogDisplayed;
    /**
     * False until the SetupButtonPause thread sets it; only the Cancel handler checks it.
     */
    boolean EnableNavButtons;
    /**
     * Handle of the delay thread; the runnable clears it once it has run.
     */
    Thread ButtonSetpPause;

    /**
     * Must be called before the signature result is delivered, since onActivityResult parses this
     * value as an int.
     */
    public void SetSelectedUserId(String userId)
    {
        this.SelectedUserId = userId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_work_list_step_checklist);
        notes = "";
        SelectedUserId = "";
        dbm = new DataBaseManager();
        lstMachines = new ArrayList<Machine>();
        WorkListId = "";
        WorkListStepId = "";
        CurrentStepOrder = 0;
        notesDialogDisplayed = false;
        ButtonSetpPause = null;
        EnableNavButtons = false;
        dStartDate  = new Date();
        startDate = getTheCurrentDateTime();
        // The context and initialize call come before getTheDatabase is handed to the work-list
        // and maintenance managers, which share that one database.
        dbm.setContext(getApplicationContext());
        dbm.initialize();
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
         // The thread starts before the step loads, so the 100 ms delay counts from here.
         SetupButtonPause sbp = new SetupButtonPause();
        ButtonSetpPause = new Thread(sbp);
        ButtonSetpPause.start();

        try
        {
            // If the intent has no extras, the resulting exception reaches the outer catch and
            // shows the bundling toast.
            WorkListStepId = getIntent().getExtras().getString("WorkListStepId");
            try{
                // A non-numeric id or an empty result list lands in the inner catch, leaving
                // Current null and WorkListId empty.
                Current = (ATKTaskStep) wdbm.getSpecificWorkListStep(Integer.parseInt(WorkListStepId)).get(0);
                WorkListId = "" + Current.getatkTaskID();
                CurrentStepOrder = Current.getstepOrder();
            }
            catch(Exception e)
            {
                Toast.makeText(getApplicationContext(),"Loading Step Failed...Retry...", Toast.LENGTH_LONG).show();
            }
        }
        catch(Exception e)
        {
            Toast.makeText(getApplicationContext(),"Exception - Bundling Failed", Toast.LENGTH_LONG).show();
        }
        // SetupDisplay runs even when loading failed, so the screen is still built.
        SetupDisplay();
    }

    @Override
    public void onBackPressed()
    {
        // After a failed load Current is null, so back falls through to the default behaviour.
        if (Current == null) {
            super.onBackPressed();
            return;
        }
        // The dialog receives the open time, the stored duration, the step id, the work-list
        // manager and the stored notes.
        TaskOptionDialogClass todc = new TaskOptionDialogClass(this, dStartDate, Current.getduration(), Integer.parseInt(WorkListStepId), wdbm, Current.getnotes());
        todc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        todc.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so the menu has no entries.
        return true;
    }

    public void SetupDisplay()
    {
        try
        {
            TextView TTitle = (TextView) this.findViewById(R.id.textViewName);
            TTitle.setText("Step:"+CurrentStepOrder+"  Multi-Machine Select");

            Button btn = (Button) this.findViewById(R.id.btnContinue);
            btn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    try {
                        // Continue does not check EnableNavButtons; direction 1 moves to the next
                        // step order.
                        CompleteStep(1);
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Exception- Transition to Next Step Failed", Toast.LENGTH_LONG).show();
                        Error err = new Error();
                        err.setActivityOccuredOn("WorkListStepCheckList");
                        err.setdateOccured(getTheCurrentDateTime());
                        err.setErrorMessage(e.toString());
                        err.setErrorTitle("(Fatal Exception)  Transition to Next Step Button");
                        err.setErrorLogId(UUID.randomUUID().toString());
                        dbm.AddError(err);
                    }
                }
            });

            btn = (Button) this.findViewById(R.id.btnCancel);
            btn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Taps on Cancel within the first 100 ms or so are refused with a toast.
                    if(EnableNavButtons == true) {
                        try {
                            // Direction -1 goes back one step; from step 1 the order becomes 0 and
                            // the activity just finishes.
                            CompleteStep(-1);
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Previous Step Has been Complete ans Sent to the Server!", Toast.LENGTH_LONG).show();
                        }
                    }
                    else
                    {
                        Toast.makeText(getApplicationContext(),"Navigationg to Fast. Please Slow Down!", Toast.LENGTH_LONG).show();
                    }
                }
            });

            // Must run before the adapter is built, because it replaces lstMachines with the
            // loaded list; if loading throws, the adapter gets the empty list from onCreate.
            StartupWork();

            MulitMachineSelectArrayAdapter adapter = new MulitMachineSelectArrayAdapter(this, lstMachines);

            ListView lv = (ListView) this.findViewById(R.id.lvCheckList);
            lv.setAdapter(adapter);
            // Item clicks do nothing here; CompleteStep reads the choice from each Machine's
            // isSelected flag in the adapter's list.
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                }
            });

            TextView tvAddNotes = (TextView) this.findViewById(R.id.textViewAddNotes);
            tvAddNotes.setTextColor(Color.WHITE);
            tvAddNotes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Guards against opening a second notes dialog. The flag is cleared by
                    // Cancel, Save, or cancelling the dialog with back or an outside touch.
                    if(notesDialogDisplayed == false) {
                        AlertDialog.Builder builders = new AlertDialog.Builder(WorkListStepMultiMachineSelect.this);
                        builders.setTitle("Add Notes");

                        TextView tvNotesLabel = new TextView(WorkListStepMultiMachineSelect.this);
                        tvNotesLabel.setText("Enter Notes Below");
                        tvNotesLabel.setTextColor(Color.WHITE);
                        tvNotesLabel.setBackgroundColor(Color.BLACK);
                        tvNotesLabel.setTextSize(18);

                        final EditText edNotes = new EditText(WorkListStepMultiMachineSelect.this);
                        // Prefilled with the current notes so that reopening the dialog edits the
                        // earlier text.
                        edNotes.setText(notes);

                        LinearLayout layout = new LinearLayout(WorkListStepMultiMachineSelect.this);
                        layout.setOrientation(LinearLayout.VERTICAL);
                        layout.addView(tvNotesLabel);
                        layout.addView(edNotes);

                        builders.setView(layout);

                        builders.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                notesDialogDisplayed = false;
                            }
                        });

                        builders.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                notesDialogDisplayed = false;
                                // The text is only kept in the field here; it reaches the database
                                // when CompleteStep runs.
                                notes = edNotes.getText().toString();
                            }
                        });

                        builders.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                notesDialogDisplayed = false;
                            }
                        });

                        // Set before show so that a quick second tap finds the flag already true.
                        notesDialogDisplayed = true;
                        builders.show();
                    }

                }
            });

            // For a step already completed, its saved notes replace the empty default. If Current
            // is null, the exception raised here lands in the empty catch after all listeners are
            // set.
            if(Current.getcompleted()) {
                notes = Current.getnotes();
            }
        }
        catch(Exception e)
        {

        }

    }

    public void CompleteStep(int direction)
    {
        try {
            // The duration is updated before the step row is written as complete.
            CalculateStepDuration();
            ListView lv = (ListView) findViewById(R.id.lvCheckList);
            MulitMachineSelectArrayAdapter adapter = (MulitMachineSelectArrayAdapter) lv.getAdapter();
            // This local list comes from the adapter and shadows the field. Selected names are
            // joined with commas, for example "Pump" and "Press" give "Pump,Press", and no
            // selection gives "".
            List<Machine> lstMachines = adapter.getList();
            String machines = "";
            for (int i = 0; i < lstMachines.size(); i++) {
                if (lstMachines.get(i).getisSelected() == true) {
                    if(machines.equalsIgnoreCase(""))
                        machines = lstMachines.get(i).getname();
                    else
                        machines+="," +  lstMachines.get(i).getname();
                }
            }
            // The step is marked "true" whichever direction was chosen, with startDate as the
            // start, the current time as the end, and fixed "0.0" and "" for the other values.
            wdbm.UpdateWorkListStepComplete(Integer.parseInt(WorkListStepId), startDate, "0.0", "0.0", "", getTheCurrentDateTime(), notes,machines , "true");
            // For example, order 3 with direction 1 gives 4, and order 1 with direction -1 gives
            // 0.
            int order = CurrentStepOrder + direction;
            if (order == 0) {
                finish();
            } else {
                // Looks up the step with that order in the same task; TransitionManager receives
                // its type, task id and step id, opens the matching screen, and this activity then
                // closes.
                List<ATKTaskStep> lst = wdbm.getWorkListStepByOrder(Integer.parseInt(WorkListId), order);
                if (lst.size() > 0) {
                    TransitionManager tm = new TransitionManager(lst.get(0).gettaskStepTypeID(), lst.get(0).getatkTaskID(), lst.get(0).getatkTaskStepID(), WorkListStepMultiMachineSelect.this);
                    tm.Navigate();
                    finish();
                } else {
                    // With no step at that order, for example after the last step, the whole task
                    // is completed. Only a result equal to "true", ignoring case, opens
                    // validation; otherwise the activity stays open.
                    String completionResult = wdbm.completeATKTask(Integer.parseInt(WorkListId), getTheCurrentDateTime(), "0.0", "0.0");
                    if (completionResult.equalsIgnoreCase("true")) {
                        Intent intent = new Intent(WorkListStepMultiMachineSelect.this, TaskValidationActivity.class);
                        Bundle bundler = new Bundle();
                        bundler.putString("WORKLISTID", "" + Current.getatkTaskID());
                        intent.putExtras(bundler);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), "Exeption - Complete Task Failed", Toast.LENGTH_LONG).show();
                    }
                }

            }

        }catch(Exception e)
        {
            // Any exception along the way, such as a non-numeric id or a missing adapter, is shown
            // as a toast and logged with a random UUID as its id.
            Toast.makeText(getApplicationContext(),"Exception - Completing the Task Step Failed",Toast.LENGTH_LONG).show();
            Error err = new Error();
            err.setActivityOccuredOn("WorkListStepCheckList");
            err.setdateOccured(getTheCurrentDateTime());
            err.setErrorMessage(e.toString());
            err.setErrorTitle("(Fatal Exception) Ending The Step");
            err.setErrorLogId(UUID.randomUUID().toString());
            dbm.AddError(err);
        }
    }


    public void StartupWork()
    {
        try
        {
            // On an exception the earlier list, empty after onCreate, is kept.
            lstMachines = mdbm.getMachines();
        }
        catch(Exception e)
        {

        }
    }

    /**
     * The date part comes from d, and since only yyyy-MM-dd is formatted, the time set on d never
     * shows. The time part comes from Calendar, so 9:05:07 gives "yyyy-MM-dd 09:05:07".
     */
    public String getTheCurrentDateTime()
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
        Date d = new Date();
        d.setHours(0);
        d.setMinutes(0);
        d.setSeconds(1);
        Calendar cal = Calendar.getInstance();

        int sec = cal.get(Calendar.SECOND);
        int min = cal.get(Calendar.MINUTE);
        int hour = cal.get(Calendar.HOUR_OF_DAY);

        String sSec = "";
        String sMin = "";
        String sHour = "";
        // Each field is padded to two digits; 7 becomes "07" and 12 stays "12".
        if(sec < 10)
            sSec = "0" + sec;
        else
            sSec = "" + sec;
        if(min < 10)
            sMin = "0" + min;
        else
            sMin = "" + min;
        if(hour < 10)
            sHour = "0" + hour;
        else
            sHour = "" + hour;


        String time = sHour + ":" + sMin + ":" + sSec;
        return sdf.format(d) + " " + time;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        try
        {
            // Only request code 1 with non-null data is handled; other results are ignored.
            if(requestCode == 1 && data != null) {
                // A "Cancelled" marker skips the insert, and a missing extra throws here and is
                // logged below.
                if (data.getStringExtra("ImageData").equalsIgnoreCase("Cancelled") == false) {
                    ImageData = data.getStringExtra("ImageData");

                    AttendanceRegister ARE = new AttendanceRegister();
                    // The row gets a new id from TaskHelper and stores the returned image text in
                    // its signatureDate field.
                    ARE.setattendanceRegisterID(TaskHelper.createATKTaskID());
                    ARE.setdateAdded(getTheCurrentDateTime());
                    ARE.setsignatureDate(ImageData);
                    // If SelectedUserId is still the empty default, parseInt throws, nothing is
                    // inserted and the failure is logged as an Error.
                    ARE.setuserID(Integer.parseInt(SelectedUserId));
                    ARE.settaskStepID(Integer.parseInt(WorkListStepId));
                    wdbm.insertAttendanceRegister(ARE);

                }
            }
        }
        catch(Exception e)
        {
            Error err = new Error();
            err.setActivityOccuredOn("Signature Step");
            err.setdateOccured(getTheCurrentDateTime());
            err.setErrorLogId(UUID.randomUUID().toString());
            err.setErrorMessage(e.toString());
            err.setErrorTitle("Activity Result - Signature Activity");
            dbm.AddError(err);
        }
    }

    public void CalculateStepDuration()
    {
        try {
            Date dEndDate = new Date();
            // Whole seconds since the activity opened; integer division truncates, so 2,500 ms
            // gives 2.
            long diff = (dEndDate.getTime() - dStartDate.getTime()) / 1000;

            // the step's previously accumulated duration is read from its evaluation type
            String evaluationType = "" + Current.getduration();
            double previousDuration = 0.0;
            try
            {
                // A null duration becomes the text "null", which fails to parse and leaves the
                // previous value at 0.0.
                previousDuration = Double.parseDouble(evaluationType);
            }
            catch(Exception e)
            {

            }

            // For example, a stored 120.0 plus 45 seconds gives 165.0.
            previousDuration = previousDuration + (double) diff;

            try
            {
                // A failed update is ignored, so CompleteStep still goes on to save the step.
                wdbm.updateTaskStepDuration(Integer.parseInt(WorkListStepId), Double.parseDouble("" + previousDuration));
            }
            catch(Exception e)
            {

            }
        }
        catch(Exception e)
        {

        }
    }



    // Enables the navigation buttons after a short delay
    class SetupButtonPause  implements  Runnable
    {
        @Override
        public void run()
        {
            try {
                // After 100 ms the flag is set and the handle cleared; if the sleep is interrupted
                // the flag stays false and Cancel keeps refusing.
                Thread.sleep(100);
                EnableNavButtons = true;
                ButtonSetpPause = null;
            }
            catch(Exception e) {

            }
        }
    }
}
