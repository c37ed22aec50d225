/*
 * Shows task log entries for a chosen year and month in a list. onCreate opens the shared database
 * and wraps it in the manager objects, then SetupDisplay fills the year and month spinners,
 * defaults them to the current date and starts a worker thread running this activity's run method.
 * The worker reads the matching logs through Get_TaskLog and posts a Runnable to the main-thread
 * Handler, which binds them to the list and closes the progress dialog. The filter button re-reads
 * both spinners into SelectedYearValue and SelectedMonthValue and starts a fresh worker, so those
 * fields and lstTaskLog are shared between the UI thread and each worker.
 */
package com.ixbefen.worklist.other;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.entities.admin.TaskLog;
import com.ixbefen.helpers.arrayadapters.worklist.TaskLogArrayAdapter;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TaskLogDisplayActivity extends Activity implements Runnable {

    private DataBaseManager dbm = new DataBaseManager();
    private WorkListDataBaseManager wdbm;
    private MaintenanceDatabaseManager mdbm;

    private Button btnFilter;
    private Spinner spnYears;
    private Spinner spnMonths;
    private ListView lvTaskLogs;

    /**
     * Year and month strings passed to Get_TaskLog. They are always set on the UI thread just
     * before a worker is started, so each worker sees the current filter.
     */
    String SelectedYearValue;
    String SelectedMonthValue;
    /**
     * Written by the worker thread and read afterwards by the Runnable it posts to the UI thread.
     */
    List<TaskLog> lstTaskLog;
    List<String> lstYears = new ArrayList<String>();
    List<String> lstMonths = new ArrayList<String>();

    //Threading
    private Dialog WorkDialog;
    private Thread WorkerThread = null;
    /**
     * Loop flag for run. It is set true before each start and cleared by the worker at the end of
     * its pass, so each started thread loads exactly once.
     */
    private boolean ThreadsRunning = false;
    // need handler for UI updates from threads
    private Handler handleDisplay = new Handler();

    //Callback method for this activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_tasklog);

        //Setup Database
        dbm.setContext(getApplicationContext());
        // initialize runs before getTheDatabase, and both managers are built over the database
        // object it returns.
        dbm.initialize();
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());

        // remove the main title bar
        try {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {

        }

        //Setup Display
        SetupDisplay();
    }

    /**
     * Builds a "yyyy-MM-dd HH:mm:ss" string. The date part comes from today's Date formatted with
     * an English locale, and the time part is assembled by hand from Calendar fields.
     */
    public String getTheCurrentDateTime()
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = new Date();
        // Only the yyyy-MM-dd part of this Date is formatted, so resetting its time does not
        // affect the returned string.
        date.setHours(0);
        date.setMinutes(0);
        date.setSeconds(1);

        Calendar now = Calendar.getInstance();
        int nsec = now.get(Calendar.SECOND);
        int nmin = now.get(Calendar.MINUTE);
        int nhour = now.get(Calendar.HOUR_OF_DAY);
        String timeNow = "";
        // Each field below 10 gets a leading zero, so hour 9, minute 5, second 7 becomes
        // "09:05:07".
        if (nhour < 10)
            timeNow += "0" + nhour;
        else
            timeNow += "" + nhour;
        timeNow += ":";
        if (nmin < 10)
            timeNow += "0" + nmin;
        else
            timeNow += "" + nmin;
        timeNow += ":";
        if (nsec < 10)
            timeNow += "0" + nsec;
        else
            timeNow += "" + nsec;

        return dateFormat.format(date) + " " + timeNow;
    }

    public void SetupDisplay()
    {
        try {
            //Get Objects
            btnFilter = (Button) findViewById(R.id.btnFilter);
            spnYears = (Spinner) findViewById(R.id.spnYear);
            spnMonths = (Spinner) findViewById(R.id.spnMonth);
            lvTaskLogs = (ListView) findViewById(R.id.lvTaskLog);

            //Load Spinners
            lstYears = new ArrayList<String>();
            lstMonths = new ArrayList<String>();
            //Years
            String CurrentDateTimeStr = getTheCurrentDateTime();
            // Splitting on "-" leaves the year at index 0 and the month at index 1, while the day
            // and time stay together in the last piece.
            String CurrentYearStr = CurrentDateTimeStr.split("-")[0];
            int CurrentYear = Integer.parseInt(CurrentYearStr);

            // Adds one entry per year from 2013 up to and including the current year. Selecting
            // the last entry therefore selects the current year.
            for (int y = 2013; y < CurrentYear + 1; y++)
                lstYears.add("" + y);
            ArrayAdapter<String> YearsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, lstYears);
            spnYears.setAdapter(YearsAdapter);
            spnYears.setSelection(lstYears.size() - 1);

            //Months
            String CurrentMonthStr = CurrentDateTimeStr.split("-")[1];
            int CurrentMonth = Integer.parseInt(CurrentMonthStr);
            int MonthSetToCurrent = 0;
            // Builds the labels "01" through "12". MonthSetToCurrent records the zero-based index
            // of the current month, so month 3 gives index 2.
            for (int m=0;m<12;m++)
            {
                if (CurrentMonth == m+1) {
                    MonthSetToCurrent = m;
                }
                String strMonth = (m + 1) + "";
                if (strMonth.length() == 1) {
                    strMonth = "0" + strMonth;
                }
                lstMonths.add(strMonth);
            }
            ArrayAdapter<String> MonthsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, lstMonths);
            spnMonths.setAdapter(MonthsAdapter);
            spnMonths.setSelection(MonthSetToCurrent);

            // Reading the defaults here makes the first load use the current year and month.
            SelectedYearValue = lstYears.get(spnYears.getSelectedItemPosition());
            SelectedMonthValue = lstMonths.get(spnMonths.getSelectedItemPosition());

            /////////Thread////////////////
            WorkDialog = ProgressDialog.show(TaskLogDisplayActivity.this, "Working", "Validating Task...Please Wait...");
            ThreadsRunning = true;
            WorkerThread = new Thread(TaskLogDisplayActivity.this);
            WorkerThread.start();
            /////////Thread////////////////

            //Create and attach Listeners
            btnFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        //Initialize Variables
                        SelectedYearValue = lstYears.get(spnYears.getSelectedItemPosition());
                        SelectedMonthValue = lstMonths.get(spnMonths.getSelectedItemPosition());

                        /////////Thread////////////////
                        WorkDialog = ProgressDialog.show(TaskLogDisplayActivity.this, "Working", "Validating Task...Please Wait...");
                        ThreadsRunning = true;
                        WorkerThread = new Thread(TaskLogDisplayActivity.this);
                        WorkerThread.start();
                        /////////Thread////////////////
                    }catch (Exception err)
                    {

                    }
                }
            });

        }
        catch (Exception err)
        {
            Toast.makeText(getApplicationContext(), "Failed to Setup Display...Please Restart Task..." + err, Toast.LENGTH_LONG).show();
        }
    }

    //Threaded Task
    public void run() {
        // The body runs only once, because the flag and thread reference are cleared at the end of
        // the pass.
        while (ThreadsRunning) {

            // The database read happens on the worker thread, off the UI thread.
            lstTaskLog = wdbm.Get_TaskLog(SelectedYearValue,SelectedMonthValue);

            // Binding the list and cancelling the dialog touch views, so they are posted to run on
            // the UI thread through handleDisplay.
            handleDisplay.post(new Runnable(){
                public void run() {
                    //Display The Task Logs
                    TaskLogArrayAdapter myAdapter = new TaskLogArrayAdapter(TaskLogDisplayActivity.this, lstTaskLog);
                    lvTaskLogs.setAdapter(myAdapter);

                    //Cancel Flash Dialog
                    WorkDialog.cancel();
                }
            });
            WorkerThread = null;
            ThreadsRunning = false;
        }
    }

    @Override
    protected void onDestroy() {
        // A progress dialog that is still showing is dismissed before the activity finishes being
        // destroyed.
        if (WorkDialog != null && WorkDialog.isShowing()) {
            WorkDialog.dismiss();
        }
        super.onDestroy();
    }
}
