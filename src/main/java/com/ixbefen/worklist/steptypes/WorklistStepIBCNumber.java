/*
 * Runs one worklist step screen that offers the next unique number for a task step, saves it as
 * the step's answer and routes to another step. onCreate opens the shared databases, starts a
 * helper thread that unlocks the buttons after a short pause, loads the step whose id arrives in
 * the intent, and builds the display. The number is one above a stored SCRAP or REBOTTLE user
 * setting, or one above a random value when that setting reads NONE. Continue saves the duration
 * and completion record, then checks the answer and picks the next, follow-up or final path.
 * Cancel saves the same way and walks back to a completed step.
 */
package com.ixbefen.worklist.steptypes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.admin.TaskOptionDialogClass;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.api.apimodels.Machine;
import com.ixbefen.entities.worklist.PosableAnswer;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.services.ATKSyncService;
import com.ixbefen.tasks.general.TaskValidationActivity;
import com.ixbefen.tasks.general.TransitionManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Activity for one step; CurrentStep, Answer and EnableNavButtons are shared between onCreate, the
 * click listeners and the pause thread.
 */
public class WorklistStepIBCNumber extends Activity {
	/**
	 * Initialized in onCreate; the other three managers are built on its database.
	 */
	private DataBaseManager dbm = new DataBaseManager();
	private WorkListDataBaseManager wdbm;
	private MaintenanceDatabaseManager mdbm;
	private UserDatabaseManager udbm;
	private ATKTaskStep CurrentStep;
	private List<PosableAnswer> posans;
	/**
	 * Moment the screen opened, used to add elapsed seconds to the step's stored duration.
	 */
	private Date dStartDate;
	private boolean notesDialogDisplayed = false;
	/**
	 * Stays false until SetupButtonPause sets it from its own thread; both button listeners check
	 * it before acting.
	 */
	private boolean EnableNavButtons = false;
	/**
	 * Read from the intent extras and parsed to int for step lookup, duration updates and the back
	 * dialog.
	 */
	private String  WorkListStepId = "";
	private String startDate = "";
	/**
	 * ImageData, notes and QuestionDoneTick are not changed in this class and are passed as they
	 * are to the completion record.
	 */
	private String ImageData = "";
	private String notes = "";
	private String Answer = "";
	private String QuestionDoneTick = "";
	private Thread ButtonSetpPause = null;
	private List<User> AllUsers = null;
	private List<Machine> AllMachines = null;
	private TextView tvAnswer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_workliststep_machinehours);	
		
		// Captured before the database work so the saved start time reflects when the screen
		// opened.
		startDate = getTheCurrentDateTime();
		dStartDate = new Date();
		dbm.setContext(getApplicationContext());		
		dbm.initialize();		
		udbm = new UserDatabaseManager(dbm.getTheDatabase());
		wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());	
		mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
		
		// Started before the step loads, so the 100 ms pause runs alongside setup.
		SetupButtonPause SP = new SetupButtonPause();
		ButtonSetpPause = new Thread(SP);
		ButtonSetpPause.start();

		try{
			// Missing extras, a non-numeric id or no matching step all throw here; the catch shows
			// a toast and closes the screen.
			WorkListStepId = getIntent().getExtras().getString("WorkListStepId");
			CurrentStep = wdbm.getSpecificWorkListStep(Integer.parseInt(WorkListStepId)).get(0);
			SetupDisplay();
		}catch(Exception ex){
			Toast.makeText(getApplicationContext(), "Exception - Setup Display Failed", Toast.LENGTH_LONG).show();				
			finish();
		}
	}

	@Override
	public void onBackPressed(){
		// Back does not leave the screen; it opens the task option dialog with the start time,
		// stored duration, step id and notes.
		TaskOptionDialogClass tpdc = new TaskOptionDialogClass(this, dStartDate, CurrentStep.getduration(), Integer.parseInt(WorkListStepId), wdbm, CurrentStep.getnotes()); 
		tpdc.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT)); 
		tpdc.show();	
	}	
	
	/**
	 * Reached only after SaveStepAnswer succeeds; chooses the next step, the failed follow-up step
	 * or task completion from Answer.
	 */
	public void Routing_ProceedWithTask(){
		try{
			
			//*** HERE IS WHERE WE DO THE ANSWER CHECK ****			
			boolean AnswerFailure = false;
			// Passes when the answer matches the expected one ignoring case, or the expected
			// answer is "anyType{}" or empty, so an empty expectation accepts any entry.
			if( Answer.equalsIgnoreCase(CurrentStep.getexpectedAnswer()) 
			|| CurrentStep.getexpectedAnswer().equalsIgnoreCase("anyType{}")
			|| CurrentStep.getexpectedAnswer().equalsIgnoreCase("")){
			}else{AnswerFailure = true;}
			
			if(AnswerFailure == false){	
				//Task is successful and all the correct answers were chosen continue to next step...
				int num      = CurrentStep.getstepOrder();
				// Example: step order 3 in a task of 5 steps gives 4, which is within the count,
				// so order 4 is loaded.
				int ThisStep = num+1;
				int TotalSteps = wdbm.getWorKListStepCount(CurrentStep.getatkTaskID());
				int currentStepOrder = CurrentStep.getstepOrder();
					
				if (ThisStep <= TotalSteps){ //Check to make sure that there are still Steps that need to be done				
					//Lets grab the next Step and build it...
					List<ATKTaskStep> wls = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), (currentStepOrder+1));
					// If no step has that order despite the count, the task is completed instead.
					if(wls.size() > 0){
						ATKTaskStep nextStep = wls.get(0);

						// The current screen is finished before TransitionManager opens the next
						// step's screen.
						finish();
						TransitionManager tm = new TransitionManager(nextStep.gettaskStepTypeID(), nextStep.getatkTaskID(), nextStep.getatkTaskStepID(), this);
						tm.Navigate();
					}else{

						//Else we will modify the worklist and mark it as complete...
						if(wdbm.completeATKTask(CurrentStep.getatkTaskID(), getTheCurrentDateTime(), "0.0", "0.0").equalsIgnoreCase("true")){
							Intent myIntent = new Intent(this,TaskValidationActivity.class);
							Bundle myData = new Bundle();
							myData.putString("WORKLISTID", "" + CurrentStep.getatkTaskID());
							myIntent.putExtras(myData);
							startActivity(myIntent);
							finish();	
						}else{
							//Task Did Not Complete and we failed to flag it as complete...
							Toast.makeText(getApplicationContext(), "Saving the Step Failed...Please Retry...", Toast.LENGTH_LONG).show();
						}																						
					}
				}else{
					//Else we will modify the worklist and mark it as complete...
					if(wdbm.completeATKTask(CurrentStep.getatkTaskID(), getTheCurrentDateTime(), "0.0", "0.0").equalsIgnoreCase("true")){
						Intent myIntent = new Intent(this,TaskValidationActivity.class);
						Bundle myData = new Bundle();
						myData.putString("WORKLISTID", "" + CurrentStep.getatkTaskID());
						myIntent.putExtras(myData);
						startActivity(myIntent);
						finish();	
					}else{
						//Task Did Not Complete and we failed to flag it as complete...
						Toast.makeText(getApplicationContext(), "Failed to Complete the Task...Please Retry...", Toast.LENGTH_LONG).show();
					}																		
				}										
			}else{
				// Failure path: the follow-up order defaults to 0 if the getter throws, and the
				// step at that order is loaded.
				int followupid = 0;
				try{
					followupid = CurrentStep.getfailedStepOrder();
				}catch(Exception ex){}

				List<ATKTaskStep> wls = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), followupid);
				
				if(wls.size() > 0){
					ATKTaskStep nextStep = wls.get(0);
					finish();
					TransitionManager tm = new TransitionManager(nextStep.gettaskStepTypeID(), nextStep.getatkTaskID(), nextStep.getatkTaskStepID(), this);
					tm.Navigate();
				}else{
					// With no follow-up step the task is completed, and a "WorkList Pull" sync is
					// started in place of the validation screen.
					Toast.makeText(getApplicationContext(), "Failed Follow-up Step Not Found! Completing Task", Toast.LENGTH_LONG).show();						
					//Else we will modify the worklist and mark it as complete...
					if(wdbm.completeATKTask(CurrentStep.getatkTaskID(), getTheCurrentDateTime(), "0.0", "0.0").equalsIgnoreCase("true")){
						Intent myIntent = new Intent(getApplicationContext(),ATKSyncService.class);
						Bundle myData = new Bundle();												
						myData.putString("SynchType", "WorkList Pull");
						myIntent.putExtras(myData);												
						myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startService(myIntent);
						finish();	
					}else{
						//Task Did Not Complete and we failed to flag it as complete...
						Toast.makeText(getApplicationContext(), "Exeption - Complete Task Failed", Toast.LENGTH_LONG).show();
					}											
				}
			}
		}catch(Exception ex){
			// Any exception during routing leaves the user on this screen with a retry message.
			Toast.makeText(getApplicationContext(), "COMPLETING STEP FAILED...PLEASE RETRY...", Toast.LENGTH_LONG).show();				
		}
	}
	
	/**
	 * Adds whole seconds since dStartDate to the stored duration. Example: opened 90.7 s ago with
	 * 30.0 stored gives 90 + 30.0 = 120.0; an unparsable stored value counts as 0.0.
	 */
	public void CalculateStepDuration(){
		try{
			Date today = new Date();
			long diff = today.getTime() - dStartDate.getTime();
			long StepSeconds = diff / 1000; //Elapsed time for step in seconds...
			double dStepDuration = 0.0;
			double curruntDuration = 0.0;
			String EvalETime = "" + CurrentStep.getduration();
			try{curruntDuration = Double.parseDouble(EvalETime);}catch(Exception ex){}
			
			dStepDuration = StepSeconds + curruntDuration;
			
			// Update failures are swallowed so saving the answer can continue.
			try{wdbm.updateTaskStepDuration(Integer.parseInt(WorkListStepId), Double.parseDouble(dStepDuration + ""));}catch(Exception ex){}
		}catch(Exception ex){}
	}
		
	/**
	 * Duration is written before the completion record. A result other than "true" becomes an
	 * exception, is shown as a toast and rethrown, so the Continue listener never reaches routing.
	 */
	public void SaveStepAnswer(){
		try{
			CalculateStepDuration();
			String saved = wdbm.UpdateWorkListStepComplete(CurrentStep.getatkTaskStepID(), startDate, "0.0","0.0",ImageData, getTheCurrentDateTime(), notes, Answer, QuestionDoneTick);
			if(!saved.equalsIgnoreCase("true")){
				throw new RuntimeException(saved);
			}
		}catch(Exception ex){Toast.makeText(getApplicationContext(), "SAVING STEP ANSWER FAILED...PLEASE RETRY...", Toast.LENGTH_LONG).show(); throw new RuntimeException(ex);}
	}
	
	
	/**
	 * Date part comes from a Date with its time reset, time part from Calendar with zero padding;
	 * 9:05:07 becomes "09:05:07" after the date and a space.
	 */
	public String getTheCurrentDateTime(){				
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		Date date = new Date();
		date.setHours(0);
		date.setMinutes(0);
		date.setSeconds(1);
		
		Calendar c = Calendar.getInstance();
		int seconds = c.get(Calendar.SECOND);
		int minutes = c.get(Calendar.MINUTE);
		int hours = c.get(Calendar.HOUR_OF_DAY);
		
		String clockHours = "";
		String clockMinutes = "";
		String clockSeconds = "";
		
		if(hours < 10){
			clockHours = "0" + hours;
		}else{
			clockHours = "" + hours;
		}
		
		if(minutes < 10){
			clockMinutes = "0" + minutes;
		}else{
			clockMinutes = "" + minutes;
		}
		
		if(seconds < 10){
			clockSeconds = "0" + seconds;
		}else{
			clockSeconds = "" + seconds;
		}
		
		String TheTime = clockHours + ":" + clockMinutes + ":" + clockSeconds;
		return dateFormat.format(date)+ " " + TheTime;
	}	
	
	public void SetupDisplay(){
		try{							
			TextView tvStepName = (TextView)findViewById(R.id.tvStepName); 
			TextView tvQuestion = (TextView)findViewById(R.id.tvQuestion);			
			tvAnswer = (TextView)findViewById(R.id.tvAnswer);
			final EditText edEnterHours = (EditText)findViewById(R.id.edEnterHours); 
			tvAnswer.setText(CurrentStep.gettaskStepTypeID() + " Unique Number");
			edEnterHours.setHint("IBC Unique Number");
			// Disabled so the generated number cannot be edited before it is saved.
			edEnterHours.setEnabled(false);
			
			String ScrappingNumber = "";
			// Step type 37 reads the SCRAP setting; every other type reads REBOTTLE.
			if((CurrentStep.gettaskStepTypeID() == 37)){
				String ScrapNumber = udbm.getUserSettingScrappingRebottling("SCRAP");
				// NONE yields a random value from 1 to 1000; otherwise the text after the first
				// colon is used. A setting with no colon throws, and the outer catch then skips
				// setting up the buttons.
				if(ScrapNumber.equalsIgnoreCase("NONE")){
					Random r = new Random();
					int ScrapNo = r.nextInt(1000)+1;
					ScrappingNumber = ScrapNo + "";
				}else{
					ScrappingNumber = ScrapNumber.split(":")[1];
				}
			}else{
				String ScrapNumber = udbm.getUserSettingScrappingRebottling("REBOTTLE");
				if(ScrapNumber.equalsIgnoreCase("NONE")){
					Random r = new Random();
					int ScrapNo = r.nextInt(1000)+1;
					ScrappingNumber = ScrapNo + "";
				}else{
					ScrappingNumber = ScrapNumber.split(":")[1];
				}
			}
			
			try{
				// Example: a stored "…:41" shows 42. A non-numeric value leaves the field empty
				// and shows the exception.
				int newNum= Integer.parseInt(ScrappingNumber) + 1;
				edEnterHours.setText(newNum + "");				
			}catch(Exception ex){
				Toast.makeText(getApplicationContext(), "Exception: "+ ex ,Toast.LENGTH_LONG).show();			
			}
			
			final TextView tvNotes = (TextView)findViewById(R.id.tvNotes);			 
			Button btnContinue = (Button) findViewById(R.id.btnContinue);
			Button btnCancel = (Button) findViewById(R.id.btnCancel);
			
			tvStepName.setText("(" + CurrentStep.getstepOrder() + ") " + CurrentStep.getname());
			tvQuestion.setText(CurrentStep.getquestion());
						
			// Notes are hidden on this step type.
			tvNotes.setVisibility(android.view.View.INVISIBLE);		
			
			btnContinue.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v){	
				// Clicks before the pause thread sets the flag only show the slow-down toast.
				if(EnableNavButtons){
					
					try{
						
						final String enteredValue = edEnterHours.getText().toString();
						// ValidateEnteredValue accepts every string, so the field text is always
						// saved.
						Boolean enteredValueCheck = ValidateEnteredValue(enteredValue);
						if(enteredValueCheck){
							Answer = enteredValue;
							// A failed save throws out of SaveStepAnswer, skipping routing and
							// landing in the catch below.
							SaveStepAnswer();	
							Routing_ProceedWithTask();
						}
						
					}catch(Exception ex){
						Toast.makeText(getApplicationContext(), "SAVING STEP FAILED...PLEASE RETRY...", Toast.LENGTH_LONG).show();
					}
				}else{
					Toast.makeText(getApplicationContext(), "NAVIGATION TO FAST. PLEASE SLOW DOWN!", Toast.LENGTH_LONG).show();
				}
			}});

			btnCancel.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v){	
				if(EnableNavButtons){
					try{
						// Going back also saves the current number as the answer and marks the
						// step complete.
						Answer = edEnterHours.getText().toString();
						SaveStepAnswer();								
						int num      = CurrentStep.getstepOrder();
						int nextStep = num-1;

						// Order 1 has no earlier step, so the screen just closes.
						if(nextStep > 0){				
							//Lets grab the previous Step and build it...
							List<ATKTaskStep> wls =  wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), (nextStep));
							// An empty result throws here and is reported as the previous step no
							// longer being available.
							ATKTaskStep nextWorkListStep = wls.get(0);
							
							if(nextWorkListStep.getcompleted() || nextWorkListStep.getcompleted()){
								finish();
								TransitionManager tm = new TransitionManager(nextWorkListStep.gettaskStepTypeID(), nextWorkListStep.getatkTaskID(), nextWorkListStep.getatkTaskStepID(), WorklistStepIBCNumber.this);
								tm.Navigate();	
							}else{
								//Walk back to the nearest completed step
								int stepPlacer = nextStep;
								boolean FoundStep = false;
								ATKTaskStep keepCurrentWorkListStep = null;
								
								// Walks back from the previous order toward order 1 and keeps the
								// first completed step found. If none is completed,
								// keepCurrentWorkListStep stays null and this screen stays open.
								for(int sp = 0; sp < nextStep; sp++){
									if(FoundStep == false){
										// Example: current order 5 gives nextStep 4, so orders 4,
										// 3, 2 and 1 are checked in turn until a completed one is
										// found.
										wls =  wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), (stepPlacer-sp));
										nextWorkListStep = wls.get(0);
										if(nextWorkListStep.getcompleted() || nextWorkListStep.getcompleted()){
											FoundStep = true;
											keepCurrentWorkListStep = nextWorkListStep;
										}
									}
								}
								if(keepCurrentWorkListStep == null) {
									return;//No Completed Step to Go Back to...
								}
								
								finish();
								TransitionManager tm = new TransitionManager(keepCurrentWorkListStep.gettaskStepTypeID(), keepCurrentWorkListStep.getatkTaskID(), keepCurrentWorkListStep.getatkTaskStepID(), WorklistStepIBCNumber.this);
								tm.Navigate();
							}
							
						}else{
							finish();
						}
					}catch(Exception ex){Toast.makeText(getApplicationContext(), "PREVIOUS STEP IS NO LONG AVAILABLE...PLEASE CONTINUE WITH TASK...", Toast.LENGTH_LONG).show();}
				}else{
					Toast.makeText(getApplicationContext(), "NAVIGATION TO FAST. PLEASE SLOW DOWN!", Toast.LENGTH_LONG).show();
				}
			}});
		}catch(Exception ex){
			Toast.makeText(getApplicationContext(), "Exception: "+ ex ,Toast.LENGTH_LONG).show();			
			Toast.makeText(getApplicationContext(), "FAILED TO SETUP THE TASK STEP...PLEASE RELOAD THE TASK...", Toast.LENGTH_LONG).show(); 
		}
	}
	
	/**
	 * Only defers to the framework; the pause thread is not stopped here.
	 */
	public void onDestroy(){
		super.onDestroy();
	}
	
	/**
	 * Accepts every value, including an empty string.
	 */
	public boolean ValidateEnteredValue(String value){
		boolean retVal = true;

		return retVal;
	}


	//Enables the navigation buttons shortly after the step is opened
	class SetupButtonPause implements Runnable{
		/**
		 * Sleeps 100 ms, then unlocks the buttons and clears the thread reference; if the sleep is
		 * interrupted the flag stays false.
		 */
		public void run(){
			try{
				Thread.sleep(100);
				EnableNavButtons = true;
				ButtonSetpPause = null;
			}catch(Exception ex){}
		}
	}	
}
