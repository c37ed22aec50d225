/*
 * Runs one signature step of a work list. onCreate opens the local database, reads the step id
 * from the intent, records the step's start date and loads the step row, then opens
 * DrawSignatureActivity at once with the step question. onActivityResult keeps the returned Base64
 * image and shows it. Continue saves the step, then opens the next step by order or, after the
 * last one, completes the task and opens validation; Cancel saves and returns to the previous
 * step. A background runnable enables both buttons after 100 ms.
 */
package com.ixbefen.worklist.steptypes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.admin.CustomDialogClass;
import com.ixbefen.admin.TaskOptionDialogClass;
import com.ixbefen.models.admin.Error;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.tasks.general.DrawSignatureActivity;
import com.ixbefen.tasks.general.TaskValidationActivity;
import com.ixbefen.tasks.general.TransitionManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class WorkListStepSignature extends Activity {

	//Initialize the database manager
	private DataBaseManager dbm = new DataBaseManager();
	/**
	 * Built in onCreate from the database that dbm opens, so it is null until then.
	 */
	private WorkListDataBaseManager wdbm;

	//Variable Containers
	private ATKTaskStep Curr;
	/**
	 * Stored as the step's start date, in the format returned by getTheCurrentDateTime.
	 */
	private String startDate = "";
	/**
	 * Base for the elapsed seconds in CalculateStepDuration; also passed to the options dialog on
	 * back press.
	 */
	private Date dStartDate;
	/**
	 * ImageData holds the Base64 signature. It is empty until a signature comes back or a
	 * completed step is reloaded.
	 */
	private String ImageData = "",  notes = "", Answer = "";
	/**
	 * SaveStepInfo copies this into Answer, so the saved answer always equals this value.
	 */
	private String QuestionDoneTick = "";
	private String resultImageId = "";
	/**
	 * Holds the pause thread; the runnable sets it back to null once the buttons are enabled.
	 */
	private Thread ButtonSetpPause = null;
	
	private boolean notesDialogDisplayed = false;
	/**
	 * Stays false until SetupButtonPause has slept 100 ms; while false, Continue and Cancel only
	 * show a toast.
	 */
	private boolean EnableNavButtons = false;

	@Override
	public void onBackPressed() {
		// Back opens the task options dialog instead of leaving the screen. Integer.parseInt
		// throws here if WorkListStepId is not numeric.
		TaskOptionDialogClass todc = new TaskOptionDialogClass(WorkListStepSignature.this, dStartDate, Curr.getduration(), Integer.parseInt(WorkListStepId), wdbm, Curr.getnotes());
		todc.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        todc.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_work_list_step_signature);

		//Setup Transition Buttons
		{
			// Both start values are taken when the screen is created, so step timing counts from
			// that moment.
			startDate = getTheCurrentDateTime();
			dStartDate = new Date();

			// The context must be set before initialize, and wdbm must wrap the database opened by
			// initialize.
			dbm.setContext(getApplicationContext());
			dbm.initialize();
			wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());			

			// Started before the listeners are attached, so navigation stays disabled for the
			// first 100 ms.
			SetupButtonPause sbp = new SetupButtonPause();
			ButtonSetpPause = new Thread(sbp);
			ButtonSetpPause.start();

			// If the extras are missing, WorkListStepId stays "". The unguarded parseInt below
			// then throws and onCreate fails.
			try {
				WorkListStepId = this.getIntent().getExtras().getString("WorkListStepId");
			} catch (Exception e) {
			}

			try {
				wdbm.updateWorkListStepStartDate(Integer.parseInt(WorkListStepId), startDate);
			} catch (Exception e) {
			}

			// Takes the first row of the lookup; an empty result throws here.
			Curr = wdbm.getSpecificWorkListStep(Integer.parseInt(WorkListStepId)).get(0);

			// Needs Curr loaded, because it reads the step order, name, question and completed
			// state.
			SetupDisplay();
			Button btnContinue = (Button) findViewById(R.id.btnContinue);
			btnContinue.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View arg0) {
					if(EnableNavButtons){
						try{
							//To verify that the Mandatory Fields are Filled In
							if(Curr.getmandatory() && ImageData.length() < 10){
								Toast.makeText(getApplicationContext(), "This Step is Mandatory. Please Sign to Continue", Toast.LENGTH_LONG).show();
							}
							else{
								// The result is ignored here, because endStep saves again and
								// checks its own result.
								SaveStepInfo();

								// Both branches call endStep, so the answer comparison does not
								// change the flow.
								if(Answer.equalsIgnoreCase(Curr.getexpectedAnswer()) || Curr.getexpectedAnswer().equalsIgnoreCase("anyType{}") || Curr.getexpectedAnswer().equalsIgnoreCase(""))
								{endStep();}        
								else{endStep();}
							}
						}catch(Exception ex){
							Toast.makeText(getApplicationContext(), "Exception - Transition to Next Step Failed", Toast.LENGTH_LONG).show();
						}
					}
					else{
						Toast.makeText(getApplicationContext(), "Navigationg to Fast. Please Slow Down!", Toast.LENGTH_LONG).show();
					}
				}

			});

			Button btnCancel = (Button) findViewById(R.id.btnCancel);
			btnCancel.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View arg0) {				
					if(EnableNavButtons){
						try{
							SaveStepInfo();
							// The previous step's order is one less than the current one: step 3
							// leads to 2, while step 1 gives 0 and just closes the screen.
							int CurrStepOrderNo = Curr.getstepOrder() - 1;
							if(CurrStepOrderNo > 0){
								ATKTaskStep NewStep = wdbm.getWorkListStepByOrder(Curr.getatkTaskID(), CurrStepOrderNo).get(0);
								finish();
								TransitionManager tm = new TransitionManager(NewStep.gettaskStepTypeID(), NewStep.getatkTaskID(), NewStep.getatkTaskStepID(), WorkListStepSignature.this);
								tm.Navigate();
							}
							else{
								finish();
							}
						}catch(Exception ex){
							// Any failure in this block, including an empty lookup, shows this
							// message.
							Toast.makeText(getApplicationContext(), "Previous Step Has been Complete and Sent to the Server!", Toast.LENGTH_LONG).show();
						}
					}
					else
					{Toast.makeText(getApplicationContext(), "Navigationg to Fast. Please Slow Down!", Toast.LENGTH_LONG).show();}
				}

			});			

		}
		//Setup the signature intent
		{
			// Request code 1 matches the check in onActivityResult and the launches in
			// SetupDisplay.
			try{
				Intent fillIntent = new Intent(); 
				fillIntent.setClass(this, DrawSignatureActivity.class); 
				Bundle b = new Bundle();
				b.putString("DisplayText", Curr.getquestion());
				fillIntent.putExtras(b);
				startActivityForResult(fillIntent, 1);} catch(Exception e){}
		}
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		// Only request code 1 with data is handled, and a "Cancelled" extra leaves the current
		// image. A missing extra or a bad Base64 string throws, and the error is logged to the
		// database with a random UUID.
		try{if(requestCode == 1 && data != null){
			String fileInfo = data.getStringExtra("ImageData");
			if(!fileInfo.equalsIgnoreCase("Cancelled")){
				ImageData = data.getStringExtra("ImageData");
				ImageView iv = (ImageView) findViewById(R.id.imageView1);
				iv.setImageBitmap(BitmapFactory.decodeByteArray(Base64.decode(ImageData, 0), 0, Base64.decode(ImageData, 0).length));}}}catch(Exception e){Error Err = new Error(); Err.setActivityOccuredOn("Signature Step"); Err.setdateOccured(getTheCurrentDateTime());Err.setErrorLogId(UUID.randomUUID().toString());Err.setErrorMessage(e.toString());	Err.setErrorTitle("Activity Result - Signature Activity");dbm.AddError(Err);}	
	}

	/**
	 * Saves, then opens the step whose order is one higher if it exists within the task's step
	 * count. Otherwise it completes the task with coordinates "0.0" and opens
	 * TaskValidationActivity with WORKLISTID. For example, step 4 of 4 gives 5 > 4, so the task is
	 * completed. A save result other than "true" is logged as the error message.
	 */
	public void endStep(){
		String Saved = "";
		try {Saved = SaveStepInfo();
		if(Saved.equalsIgnoreCase("true")){
			int currPosition = Curr.getstepOrder();int NextPositionToFetch = currPosition + 1;
			if(NextPositionToFetch <= wdbm.getWorKListStepCount(Curr.getatkTaskID())){
				finish();ATKTaskStep NewStep = wdbm.getWorkListStepByOrder(Curr.getatkTaskID(), NextPositionToFetch).get(0);
				TransitionManager tm = new TransitionManager(NewStep.gettaskStepTypeID(), NewStep.getatkTaskID(), NewStep.getatkTaskStepID(), WorkListStepSignature.this);
				tm.Navigate();}
			else{String CompletionStatus = wdbm.completeATKTask(Curr.getatkTaskID(), getTheCurrentDateTime(), "0.0", "0.0");
			if(CompletionStatus.equalsIgnoreCase("true")){Intent fillIntent = new Intent(getApplicationContext(), TaskValidationActivity.class); 
			Bundle b = new Bundle();					
			b.putString("WORKLISTID", "" + Curr.getatkTaskID());
			fillIntent.putExtras(b);
			startActivity(fillIntent);
			finish();
			}
			else{Toast.makeText(getApplicationContext(), "An Error Occured Completing the Task...Please Retry..." , Toast.LENGTH_LONG).show();}}}
		else{Toast.makeText(getApplicationContext(), "Exeption - Complete Task Failed", Toast.LENGTH_LONG).show();Error err = new Error();err.setActivityOccuredOn("WorkListStepSignature");err.setdateOccured(getTheCurrentDateTime());err.setErrorMessage(Saved);err.setErrorTitle("(Fatal Exception)  Saving Step Information");err.setErrorLogId(UUID.randomUUID().toString());dbm.AddError(err);}
		}
		catch(Exception e){CustomDialogClass cdc = new CustomDialogClass(WorkListStepSignature.this, "Error Report", e.toString());cdc.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));cdc.show();Toast.makeText(getApplicationContext(), "Exception - Completing the TaskStep Failed" + e, Toast.LENGTH_LONG).show();Error err = new Error();err.setActivityOccuredOn("WorkListStepSignature");err.setdateOccured(getTheCurrentDateTime());err.setErrorMessage(e.toString());err.setErrorTitle("(Fatal Exception)  Ending The Step");err.setErrorLogId(UUID.randomUUID().toString());dbm.AddError(err);}
	}   

	/**
	 * Writes the duration first, then the completion row with the signature, start and end times,
	 * and notes. Returns "true", the database's own status text, or "Exception - …"; callers
	 * compare it with "true", ignoring case.
	 */
	public String SaveStepInfo(){
		try{
			CalculateStepDuration();Answer = QuestionDoneTick;
			String UpdateStat = wdbm.UpdateWorkListStepComplete(Curr.getatkTaskStepID(), startDate, "0.0", "0.0", ImageData, getTheCurrentDateTime(), notes, Answer, QuestionDoneTick);
			if(UpdateStat.equalsIgnoreCase("true")){return "true";}
			else{return UpdateStat;}}
		catch(Exception e){Toast.makeText(getApplicationContext(), "Exception - Saving Step Info Failed", Toast.LENGTH_LONG).show();Error err = new Error();err.setActivityOccuredOn("WorkListStepSignature");err.setdateOccured(getTheCurrentDateTime());err.setErrorMessage(e.toString());err.setErrorTitle("(Fatal Exception)  Saving Step Info");err.setErrorLogId(UUID.randomUUID().toString());dbm.AddError(err); return "Exception - " + e.toString();}	
	}

	/**
	 * Kept as the string from the intent extras and parsed to int wherever it is used.
	 */
	private String WorkListStepId = "";
	/**
	 * The date part comes from formatting dNow as yyyy-MM-dd, and the time part from Calendar
	 * fields with zero padding. For example, 9:05:07 becomes "yyyy-MM-dd 09:05:07".
	 */
	public String getTheCurrentDateTime(){
		Date dNow = new Date();
		@SuppressLint("SimpleDateFormat") SimpleDateFormat ft = new SimpleDateFormat ("yyyy-MM-dd", Locale.ENGLISH);
		// These setters only move the time within the same day, and the format prints only the
		// date, so they do not change the result.
		dNow.setHours(0);
		dNow.setMinutes(0);
		dNow.setSeconds(1);
		Calendar c = Calendar.getInstance(); 
		int seconds = c.get(Calendar.SECOND);
		int minutes = c.get(Calendar.MINUTE);
		int hour = c.get(Calendar.HOUR_OF_DAY);

		String sHour = "";
		String sMin = "";
		String sSec = "";

		// Pads single digits to two characters, so 7 becomes "07"; minutes and seconds are padded
		// the same way below.
		if(hour < 10){
			sHour = "0" + hour;
		}
		else{
			sHour = "" + hour; 
		}

		if(minutes < 10){
			sMin = "0" + minutes;
		}
		else{
			sMin = "" + minutes; 
		}

		if(seconds < 10){
			sSec = "0" + seconds;
		}
		else{
			sSec = "" + seconds; 
		}
		String Time =  sHour + ":" + sMin + ":" + sSec;
		String getTheCurrentDate = ft.format(dNow);
		return getTheCurrentDate + " " + Time;
	}

	public void SetupDisplay(){
		try{
			TextView StepOrder = (TextView) findViewById(R.id.textViewStepOrder);
			TextView StepName = (TextView) findViewById(R.id.textViewName);
			// Answer starts as resultImageId; SaveStepInfo later replaces it with
			// QuestionDoneTick.
			Answer = resultImageId;
			StepOrder.setText("Step: " + Curr.getstepOrder());
			StepName.setText(Curr.getname());

			// Both the button and the image open the signature pad
			{
				// The button and the image both launch the pad with request code 1, so either one
				// feeds onActivityResult.
				Button btn = (Button) findViewById(R.id.button1);
				btn.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View arg0) {
						try{Intent fillIntent = new Intent(); fillIntent.setClass(WorkListStepSignature.this, DrawSignatureActivity.class);Bundle b = new Bundle();b.putString("DisplayText", Curr.getquestion());
						fillIntent.putExtras(b);startActivityForResult(fillIntent, 1);} catch(Exception e){}
					}
				});
				final ImageView iv = (ImageView) findViewById(R.id.imageView1);
				iv.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View arg0) {
						try{Intent fillIntent = new Intent(); fillIntent.setClass(WorkListStepSignature.this, DrawSignatureActivity.class);Bundle b = new Bundle();b.putString("DisplayText", Curr.getquestion());
						fillIntent.putExtras(b);	startActivityForResult(fillIntent, 1);} catch(Exception e){}
					}});
				// A completed step reloads its notes and stored signature from mediaUrl. A decode
				// failure is ignored, which leaves ImageData set but the image empty.
				if(Curr.getcompleted()){
					try{notes = Curr.getnotes();
					ImageData = Curr.getmediaUrl();
					iv.setImageBitmap(BitmapFactory.decodeByteArray(Base64.decode(ImageData, 0), 0, Base64.decode(ImageData, 0).length));
					}catch(Exception e){}
				}
			}
		}
		catch(Exception e){
			Toast.makeText(getApplicationContext(), "Exception - Setting up the Main Display Failed", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
	}

	public void CalculateStepDuration(){
		try{
			// Integer division drops the milliseconds: 95400 ms becomes 95 s. With a stored
			// duration of 30.0, the new value is 125.0.
			long TimeSpentInSeconds = (new Date().getTime() - dStartDate.getTime()) / 1000;
			String pervStepDuration = "" + Curr.getduration();
			double dPerviousStepDuration = 0.0;
			// A stored duration that cannot be parsed counts as 0.0.
			try{dPerviousStepDuration = Double.parseDouble(pervStepDuration);}catch(Exception e){}
			double CurrentStepDuration = ((double)TimeSpentInSeconds) + ((double)dPerviousStepDuration);
			String sNewStepDuration = "" + CurrentStepDuration;
			// Any failure here, such as a non-numeric WorkListStepId, skips the update without
			// notice.
			wdbm.updateTaskStepDuration(Integer.parseInt(WorkListStepId), Double.parseDouble(sNewStepDuration));		
		}
		catch(Exception e){}
	}

	/**
	 * Sleeps 100 ms, then enables navigation and clears the thread field. If the sleep is
	 * interrupted, the flag stays false.
	 */
	class SetupButtonPause implements Runnable {

		SetupButtonPause( ) { }
		@Override
		public void run() {
			try{
				Thread.sleep(100);
				EnableNavButtons = true;
				ButtonSetpPause = null;
			}catch(Exception e){}

		}
	}
}
