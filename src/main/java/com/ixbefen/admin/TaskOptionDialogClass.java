/*
 * Shows a dialog over an activity with three actions: yes finishes the activity, no only closes
 * the dialog, and pause stores the step's time and a chosen pause reason before finishing the
 * activity. For pause, the seconds elapsed since the step started are added to its earlier
 * duration and saved with the notes through the work-list database manager. The constructor only
 * stores its inputs, onCreate builds the buttons and the reason spinner, and onClick dispatches on
 * the view ID.
 */
package com.ixbefen.admin;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.garnotro.osha.R;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TaskOptionDialogClass extends Dialog implements View.OnClickListener
{
    public Activity c;
    public Dialog d;
    public Button yes, no;
    private Spinner spnReason;
    private final Date StartDate;
    private final double duration;
    private final int atkTaskStepID;
    private final WorkListDataBaseManager wdbm;
    private final String CurrentNotes;

    private List<String> lstPauseOptions;

    /**
     * Stores the host activity, whose finish() the yes and pause actions call, plus the step's
     * start time, earlier duration and current notes, all used by pause.
     */
    public TaskOptionDialogClass(Activity a, Date StepStartDate, double totalDuration, int atkTaskStepID, WorkListDataBaseManager wdbm, String CurrentNotes)
    {
        super(a);
        this.c = a;
        this.duration = totalDuration;
        this.StartDate = StepStartDate;
        this.atkTaskStepID = atkTaskStepID;
        this.wdbm = wdbm;
        this.CurrentNotes = CurrentNotes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_task_dialog_class);
        yes = (Button) findViewById(R.id.btn_yes);
        no = (Button) findViewById(R.id.btn_no);

        yes.setOnClickListener(this);
        no.setOnClickListener(this);

        //Pause
        spnReason = (Spinner) findViewById(R.id.spnReason);
        Button btnPause = (Button) findViewById(R.id.btnPause);

        btnPause.setOnClickListener(this);

        //Settup Spinner
        lstPauseOptions = new ArrayList<>();
        lstPauseOptions.add("Waiting for Machine");
        lstPauseOptions.add("Induction/ Training");
        lstPauseOptions.add("Waiting for Escort");
        lstPauseOptions.add("DMR on Site");
        lstPauseOptions.add("Customer Request");
        lstPauseOptions.add("Blasting");
        lstPauseOptions.add("Technician Van Breakdown");
        lstPauseOptions.add("Other");

        ArrayAdapter<String> adp = new ArrayAdapter<String>(c, android.R.layout.simple_spinner_dropdown_item, lstPauseOptions);

        spnReason.setAdapter(adp);
    }

    public void Yes_Clicked()
    {
        c.finish();
        dismiss();
    }

    public void No_Clicked()
    {
        dismiss();
    }

    public void Pause_Clicked()
    {
        try
        {
            CalculateStepDuration();
            c.finish();
        }
        catch (Exception e){}
    }

    public void CalculateStepDuration()
    {
        try
        {
            Date currentDate = new Date();

            // Elapsed milliseconds are divided by 1000 with integer division, which drops partial
            // seconds. For example, a prior duration of 120.0 with 90500 ms elapsed adds 90
            // seconds and stores "210.0".
            long diff = currentDate.getTime() - StartDate.getTime();

            long seconds = diff / 1000;
            double rawDuration;

            try
            {
                rawDuration = this.duration;
            }
            catch (Exception e)
            {
                rawDuration = 0;
            }

            double totalDuration = rawDuration + seconds;

            // The reason is appended to the existing notes after a '#', so notes "abc" with
            // Blasting become "abc#Blasting". Any failure here is caught inside this method, so
            // pause still finishes the activity.
            wdbm.updateStepDurationWithNotes(this.atkTaskStepID, this.CurrentNotes+"#"+lstPauseOptions.get(spnReason.getSelectedItemPosition()), String.valueOf(totalDuration));

        }
        catch (Exception e){}
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_yes:
                Yes_Clicked();
                break;
            case R.id.btn_no:
                No_Clicked();
                break;
            case R.id.btnPause:
                Pause_Clicked();
                break;
            default:
                break;
        }
        // Runs after every branch, so the dialog closes whichever button was pressed, pause
        // included.
        dismiss();
    }
}
