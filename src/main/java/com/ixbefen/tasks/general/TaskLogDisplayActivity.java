/*
 * Lists the task log for a chosen year and month. SetupDisplay fills the year and month spinners,
 * preselects the current year and month, and then starts a worker thread. The worker queries
 * wdbm.getTaskLog and posts a new list adapter to the UI thread through handleDisplay, which also
 * closes the progress dialog. The filter button copies the spinner selections into
 * SelectedYearValue and SelectedMonthValue and starts the same worker again. Those two fields must
 * be set before each thread starts, because run() reads them.
 */
package com.ixbefen.tasks.general;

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
import com.ixbefen.helpers.arrayadapters.worklist.TaskLogArrayAdapter;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.models.admin.TaskLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TaskLogDisplayActivity extends Activity implements Runnable  {

	//Global Variables
    private DataBaseManager dbm = new DataBaseManager();
    private ListView lvTaskLogs;
    /**
     * Written by the worker thread and read by the runnable it posts to the UI thread.
     */
    List<TaskLog> lstTaskLog;
    private WorkListDataBaseManager wdbm;
    private MaintenanceDatabaseManager mdbm;
    private Spinner spnYears;
    private Spinner spnMonths;
    private Button btnFilter;
    private Dialog WorkDialog;
    List<String> lstYears = new ArrayList<String>();
    List<String> lstMonths = new ArrayList<String>();
    private Thread WorkerThread = null;
    private boolean ThreadsRunning = false;
    String SelectedYearValue;
    String SelectedMonthValue;
    /**
     * Created on the UI thread, so runnables posted from the worker run there.
     */
    private Handler handleDisplay = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_tasklog);
        dbm.setContext(this.getApplicationContext());
        dbm.initialize();
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
        try {
        	requestWindowFeature(Window.FEATURE_NO_TITLE);
        }catch(Exception ex) { } 
        SetupDisplay();
	}

	/**
	 * Returns the date as yyyy-MM-dd followed by a zero-padded HH:mm:ss time. SetupDisplay relies
	 * on the year and month being the first two dash-separated pieces.
	 */
	public String getTheCurrentDateTime() {
		//Get The Current Time And Date
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH);
        Date taskStartDate = new Date();
        taskStartDate.setHours(0);
        taskStartDate.setMinutes(0);
        taskStartDate.setSeconds(1);
        String formattedDate = dateFormat.format(taskStartDate);
        final Calendar calInstance = Calendar.getInstance();
        int seconds = calInstance.get(Calendar.SECOND);
        int minutes = calInstance.get(Calendar.MINUTE);
        int hour = calInstance.get(Calendar.HOUR_OF_DAY);
        String strHours = hour < 10 ? "0" + hour: ""+ hour;
        String strMinutes = minutes < 10 ? "0"+ minutes: ""+ minutes;
        String strSeconds = seconds < 10 ? "0" +seconds : ""+ seconds;
        String strCurrentTime = strHours+ ":" + strMinutes + ":" + strSeconds;
		return formattedDate + " " + strCurrentTime;
    }

	public void SetupDisplay() {
		try {
			//Get The Components From The Layout
			btnFilter = (Button)findViewById(R.id.btnFilter);
			spnYears = (Spinner)findViewById(R.id.spnYear);
			spnMonths = (Spinner)findViewById(R.id.spnMonth);
			lvTaskLogs = (ListView) findViewById(R.id.lvTaskLog);
			//Load The Filter Values
			lstYears = new ArrayList<String>();
			lstMonths = new ArrayList<String>();
			//Get The Current Time And Date
			String strCurrentDateTime = getTheCurrentDateTime();
			// Splitting YYYY-MM-DD hh:mm:ss on dashes gives the year first and the month second.
			String[] arrSplit = strCurrentDateTime.split("-");
			int intCurrentYear = Integer.parseInt(arrSplit[0]);
			//Load The Start Date & Current Date
			int intStart = 2013;
			int intEnd = intCurrentYear + 1;
			//Get List Of Years
			for(int intI = intStart; intI < intEnd; intI++){
				lstYears.add(intI+"");
			}
			ArrayAdapter<String> arrAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, lstYears);
			spnYears.setAdapter(arrAdapter);
			spnYears.setSelection(lstYears.size()-1);
			//Get List Of Months
			int intCurrentMonth = Integer.parseInt(strCurrentDateTime.split("-")[1]);
			int intSelectedIndex = 0;
			// Builds 01 to 12 and records the current month's index; month 7 gives index 6, which
			// is 07.
			for(int intI = 0; intI < 12; intI++) {
				if (intCurrentMonth == intI+1) {
					intSelectedIndex = intI;
				}
				String strMonth = ""+(intI+1);
				if (strMonth.length() == 1) {
					strMonth = "0" + strMonth;
				}
				lstMonths.add(strMonth);
			}
			arrAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, lstMonths);
			spnMonths.setAdapter(arrAdapter);
			spnMonths.setSelection(intSelectedIndex);
			//Get The Selected Values
			SelectedYearValue = lstYears.get(spnYears.getSelectedItemPosition());
			SelectedMonthValue = lstMonths.get(spnMonths.getSelectedItemPosition());
			//Load The Task Log
			WorkDialog = ProgressDialog.show(this, "Working", "Validating Task...Please Wait...");
	       	ThreadsRunning = true;
	       	WorkerThread = new Thread(this);
	       	WorkerThread.start();		
	       	//OnClick Listeners
			btnFilter.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//Try Reload & Filter
					try {
						//Get Selected Year + Month
						SelectedYearValue = lstYears.get(spnYears.getSelectedItemPosition());
						SelectedMonthValue = lstMonths.get(spnMonths.getSelectedItemPosition());
						//Reload The Filtered Task Log
						WorkDialog = ProgressDialog.show(TaskLogDisplayActivity.this, "Working", "Validating Task...Please Wait...");
				       	ThreadsRunning = true;
				       	WorkerThread = new Thread(TaskLogDisplayActivity.this);
				       	WorkerThread.start();
					}catch(Exception ex) { }
				}
	        });
		} catch(Exception ex) {
			Toast.makeText(getApplicationContext(), "Failed to Setup Display...Please Restart Task..." + ex, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void run() {
		// The loop runs once: it queries, posts the display update, and then clears
		// ThreadsRunning.
		while(ThreadsRunning == true) {
			lstTaskLog = wdbm.getTaskLog(SelectedYearValue, SelectedMonthValue);
			handleDisplay.post(new Runnable() {
				@Override
				public void run() {
					TaskLogArrayAdapter taskArrayAdapter = new TaskLogArrayAdapter(
							TaskLogDisplayActivity.this, lstTaskLog);
					lvTaskLogs.setAdapter(taskArrayAdapter);
					// The dialog is closed only after the adapter is in place on the UI thread.
					WorkDialog.cancel();
				}
			});
			WorkerThread = null;
			ThreadsRunning = false;
		}
	}

	@Override
	protected void onDestroy() {
		// Dismisses a dialog that is still showing so it is not left attached to a destroyed
		// activity.
		if (WorkDialog != null && WorkDialog.isShowing()) {
			WorkDialog.dismiss();
		}
		super.onDestroy();
	}




}
