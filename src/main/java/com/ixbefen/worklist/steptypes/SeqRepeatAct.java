/*
 * A work-list step that asks whether to repeat a range of steps. Continue inserts fresh copies of
 * the steps found between this step's pass and failed step orders at this step's position, moves
 * this and later steps down, and opens the first copy. Cancel marks this step complete, then opens
 * the next step or completes the whole task and opens validation. Both paths first add the seconds
 * spent on screen to the step's stored duration. A short background thread enables Continue 100 ms
 * after creation.
 */
package com.ixbefen.worklist.steptypes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.admin.TaskOptionDialogClass;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.TaskHelper;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.tasks.general.TaskValidationActivity;
import com.ixbefen.tasks.general.TransitionManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class SeqRepeatAct extends Activity {
	private DataBaseManager dbm = new DataBaseManager();
	private WorkListDataBaseManager wdbm;
	private MaintenanceDatabaseManager mdbm; 
	private UserDatabaseManager udbm;
	private Button btnContinue,btnCancel;
	private TextView tvName, tvQuestionYNFT;
	
	/**
	 * Held only while the pause thread sleeps. The thread clears it itself.
	 */
	private Thread ButtonSetpPause = null;
	/**
	 * False until the pause thread sets it, and reset on the first Continue so one click cannot be
	 * followed by a second repeat.
	 */
	private boolean EnableNavButtons = false;
	/**
	 * startDate is stored as the step's start time on completion. WorkListStepId is the step's id
	 * as text, parsed wherever a number is needed.
	 */
	private String startDate ="",WorkListStepId="";
	private ATKTaskStep CurrentStep;
	/**
	 * The instant the screen opened. Elapsed time is measured from here.
	 */
	private Date dStartDate;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_seq_repeat);
		
		startDate = getTheCurrentDateTime();
		dStartDate = new Date();
		
		dbm.setContext(getApplicationContext());
		dbm.initialize();
		wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
		mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
		udbm = new UserDatabaseManager(dbm.getTheDatabase());
		
		SetupButtonPause task = new SetupButtonPause();
		ButtonSetpPause = new Thread(task);
		ButtonSetpPause.start();
		
		try {
			Bundle extras = getIntent().getExtras();
			// The step id arrives as a String extra. Missing extras or a non-numeric id throw, and
			// the catch shows a toast and closes the screen.
			WorkListStepId = extras.getString("WorkListStepId");
			
			// Only the first row of the lookup is used.
			CurrentStep = wdbm.getSpecificWorkListStep(Integer.parseInt(WorkListStepId)).get(0);
			SetupDisplay();
		}
		catch (Exception e) {
    		Toast.makeText(getApplicationContext(), "Exception - Setup Display Failed", Toast.LENGTH_LONG).show();
    		finish();
    	}
	}
	
	public void onBackPressed() {
		
		// Back opens the task option dialog with the start time, stored duration, step id and
		// notes instead of leaving the screen.
		TaskOptionDialogClass todc = new TaskOptionDialogClass(SeqRepeatAct.this, dStartDate, CurrentStep.getduration(), Integer.parseInt(WorkListStepId), wdbm, CurrentStep.getnotes());
		todc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		todc.show();
	}
	
	public void SetupDisplay() {
		tvName = (TextView) findViewById(R.id.textViewName);
		tvQuestionYNFT = (TextView) findViewById(R.id.tvQuestionYNFT);
		
		btnContinue = (Button) findViewById(R.id.btnContinue);
		btnCancel = (Button) findViewById(R.id.btnCancel);
		
		// Shows the order in brackets before the name, for example "(3) " followed by the step
		// name.
		tvName.setText("("+ CurrentStep.getstepOrder() + ") " +  CurrentStep.getname());
		tvQuestionYNFT.setText(CurrentStep.getquestion());
		
		btnContinue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Continue is ignored until the pause thread has run, and it disables itself
					// before repeating.
					if (EnableNavButtons) {
						EnableNavButtons = false;
						Repeat_Logic();
					}
				}
				catch(Exception e) {
					
				}
			}
		});
		
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Cancel has no pause guard and can run at any time.
					DoNotRepeat_Logic();
				}
				catch(Exception e) {
					
				}
			}
		});
	}
	
	/**
	 * Example: if the range query returns 2 steps and this step is at order 5, steps from 5
	 * through the step count each move down 2 (5 to 7, 6 to 8). The copies take orders 5 and 6,
	 * this step is set to 7, and the worker goes to order 5.
	 */
	public void Repeat_Logic() {
		try {
			CalculateStepDuration();
			
			int startRepeatStepOrder =  CurrentStep.getpassStepOrder();
			int endRepeatStepOrder =  CurrentStep.getfailedStepOrder();
			
			// The step count is the upper bound for the steps that must move down.
			int listCount = wdbm.getWorKListStepCount(CurrentStep.getatkTaskID());
			int ThisStepNumber = CurrentStep.getstepOrder();
			
			//Get the 'repeated' steps		
			List<ATKTaskStep> lStepsToRepeat = wdbm.getWorklistStepsFromStepRange(CurrentStep.getatkTaskID(), startRepeatStepOrder, endRepeatStepOrder);
			List<ATKTaskStep> lPostRepeatSteps = wdbm.getWorklistStepsFromStepRange(CurrentStep.getatkTaskID(), ThisStepNumber, listCount);
			
			int newRepearCount = lStepsToRepeat.size();
			
			//shift this step and the steps after it to make room for the new steps
			int newStepOrder;
			for(int i=0;i<lPostRepeatSteps.size();i++) {
				newStepOrder = lPostRepeatSteps.get(i).getstepOrder();
				newStepOrder = newStepOrder + newRepearCount;
				// The duration is passed back unchanged, as text.
				wdbm.updateWorkListStepOrder(lPostRepeatSteps.get(i).getatkTaskStepID(), newStepOrder, "" + lPostRepeatSteps.get(i).getduration());
			}
			
			//Add copies of the repeated steps starting at this step's position
			List<ATKTaskStep> tmp = new ArrayList<ATKTaskStep>();
			ATKTaskStep tm;
			for(int x=0;x<lStepsToRepeat.size();x++) {
				// The loaded step objects are reused. The new id and the cleared answer, image
				// and notes make each one a fresh, uncompleted step.
				tm = lStepsToRepeat.get(x);
				tm.setstepOrder(ThisStepNumber + x);
				tm.setanswer("");
				tm.setcompleted(false);
				tm.setmediaUrl("");
				tm.setnotes("");
				// A new id from TaskHelper keeps each copy a separate row from the step it was
				// taken from.
				tm.setatkTaskStepID(TaskHelper.createATKTaskID());
				tmp.add(tm);
			}
			
			// Inserted after the shift, so the copies' orders do not collide with existing steps.
			wdbm.insertATKTaskStepsEdited(tmp);
			//get this step and update the step order
			wdbm.updateWorkListStepOrder(Integer.parseInt(WorkListStepId), ThisStepNumber + lStepsToRepeat.size(), "" + wdbm.getSpecificWorkListStep(Integer.parseInt(WorkListStepId)).get(0).getduration());
			
			finish();
			//forward the worker to the first repeated step in the recently edited worklist
			ATKTaskStep nw = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), ThisStepNumber).get(0);
			TransitionManager tm2 = new TransitionManager(nw.gettaskStepTypeID(),nw.getatkTaskID(),nw.getatkTaskStepID(),SeqRepeatAct.this);
			tm2.Navigate();
		}
		catch(Exception ex) {
			Toast.makeText(getApplicationContext(), ex.toString(), Toast.LENGTH_LONG).show();
		}
	}
	
	public void DoNotRepeat_Logic() {
		try {
			CalculateStepDuration();
			
			// The existing media url, notes and answer are saved with the completion, along with
			// the start and end times.
			wdbm.UpdateWorkListStepComplete(CurrentStep.getatkTaskStepID(), startDate, "0.0", "0.0", CurrentStep.getmediaUrl(), getTheCurrentDateTime(),CurrentStep.getnotes(),CurrentStep.getanswer(),"true");
			
			int newStepNumber = CurrentStep.getstepOrder() + 1;
			
			// Example: finishing step 4 of 4 gives 5, which exceeds the count, so the whole task
			// is completed instead of opening another step.
			if (newStepNumber <= wdbm.getWorKListStepCount(CurrentStep.getatkTaskID())) {
				finish();
				//start new activity
				ATKTaskStep nw = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), newStepNumber).get(0);
				
				//Start the new activity
				TransitionManager tm2 = new TransitionManager(nw.gettaskStepTypeID(),nw.getatkTaskID(),nw.getatkTaskStepID(),SeqRepeatAct.this);
				tm2.Navigate();
			}
			else {
				//completed Task
				String result = wdbm.completeATKTask(CurrentStep.getatkTaskID(), getTheCurrentDateTime(), "0.0", "0.0");
				// Only a "true" result opens validation. Otherwise the screen stays open so the
				// user can retry.
				if(result.equalsIgnoreCase("true") ) {
					Intent intent = new Intent(this,TaskValidationActivity.class);
					Bundle b = new Bundle();
					// The task id is passed as a string under the WORKLISTID key.
					b.putString("WORKLISTID", "" + CurrentStep.getatkTaskID());
					intent.putExtras(b);
					startActivity(intent);
					finish();
				}
				else { //Complete Failed
					Toast.makeText(getApplicationContext(), "Failed to Complete the Task...Please Retry...", Toast.LENGTH_LONG).show();
				}
			}
		}
		catch(Exception e) {
			Toast.makeText(getApplicationContext(), "Exception - Saving Step Info Failed", Toast.LENGTH_LONG).show();
			// Each failure is logged as a local error record with a random UUID as its key.
			String pk = UUID.randomUUID().toString();
			com.ixbefen.models.admin.Error err = new com.ixbefen.models.admin.Error();
			err.setActivityOccuredOn("WorkListStepPhoto");
			err.setdateOccured(getTheCurrentDateTime());
			err.setErrorMessage(e.toString());
			err.setErrorTitle("(Fatal Exception)" + "  Saving Step Info");
			err.setErrorLogId(pk);
			
			dbm.AddError(err);
		}
	}
	
	/**
	 * Same result as the other date helper: today's date followed by the time, padded to two
	 * digits per field.
	 */
	public String getTheCurrentDateTime() {
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
		Date date = new Date();
		date.setHours(0);
		date.setMinutes(0);
		date.setSeconds(1);
		
		Calendar calander = Calendar.getInstance();
		int second = calander.get(Calendar.SECOND);
		int minute = calander.get(Calendar.MINUTE);
		int hour = calander.get(Calendar.HOUR_OF_DAY);
		
		String tmpHour,tmpMinute,tmpSecond;
		
		if (hour < 10) {
			tmpHour = "0" + hour;
		}
		else  {
			tmpHour = "" + hour;
		}
		
		if (minute < 10) {
			tmpMinute = "0" + minute;
		}
		else  {
			tmpMinute = "" + minute;
		}
		
		if (second < 10) {
			tmpSecond = "0" + second;
		}
		else  {
			tmpSecond = "" + second;
		}
		
		String time =  tmpHour + ":" + tmpMinute + ":" + tmpSecond;

		return dateFormat.format(date) + " " + time;
	}
	
	/**
	 * Adds the whole seconds since dStartDate to the stored duration. For example, a stored 30 and
	 * 45.8 s on screen give 30 + 45 = 75.0. A duration that does not parse counts as 0, and any
	 * failure is ignored.
	 */
	public void CalculateStepDuration() {
		try {
			java.util.Date dEndDateTime  = new java.util.Date();
			
			long diffInSecsDURATION = (dEndDateTime.getTime() - dStartDate.getTime()) / 1000;
			
			String sDuration = "" + CurrentStep.getduration();
			
			double dDuration = 0,tDuration=0;
			
			try{
				dDuration = Double.parseDouble(sDuration);
			}
			catch(Exception ex){
				
			}
			
			tDuration = dDuration + (double)diffInSecsDURATION;
						
			try{
				wdbm.updateTaskStepDuration(Integer.parseInt(WorkListStepId), Double.parseDouble("" + tDuration));
			}
			catch(Exception ex){
				
			}
			
		}
		catch(Exception ex){
			
		}
	}
	
	/**
	 * Sleeps 100 ms off the UI thread, then allows Continue and clears the thread field.
	 */
	class SetupButtonPause implements Runnable {
		public void run() {
			try {
				Thread.sleep(100);
				EnableNavButtons = true;
				ButtonSetpPause = null;
			}
			catch (Exception e ) {
				
			}
		}
	}

}
