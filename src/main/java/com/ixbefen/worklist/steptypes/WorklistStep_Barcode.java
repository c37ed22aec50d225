package com.ixbefen.worklist.steptypes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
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
import java.util.List;
import java.util.Locale;

/**
 * One step screen of a worklist. It scans a barcode through an external scanner app, stores the
 * raw text, and hands control to the next step or to validation.
 */
public class WorklistStep_Barcode extends Activity {

	private DataBaseManager dbm = new DataBaseManager();
	private WorkListDataBaseManager wdbm;
	private Date dStartDate;
	private String WorkListStepId = "", startDate = "", notes = "";
	private String ReturnedBarcodeData = "";
	private ATKTaskStep CurrentStep;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		requestWindowFeature(Window.FEATURE_NO_TITLE);//REMOVE THE TITLE BAR
		setContentView(R.layout.activity_worklist_step_barcode);
		dbm.setContext(getApplicationContext());
		dbm.initialize();
		wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
		//1)...Inititalize the StartDate
		dStartDate = new Date();
		// Two start values are kept: dStartDate feeds the elapsed-seconds calculation, and
		// startDate is the formatted text written to the step record.
		startDate = getTheCurrentDateTime();
		//2)...Retrieve the WorkListStepId for step to process
		WorkListStepId = getIntent().getExtras().getString("WorkListStepId");
		List<ATKTaskStep> listOfWorkListSteps = wdbm.getSpecificWorkListStep(Integer.parseInt(WorkListStepId));
		// Assumes the intent carries "WorkListStepId" and that the lookup returns at least one
		// row; otherwise onCreate throws.
		CurrentStep = listOfWorkListSteps.get(0);
		SetupDisplay();
	}	
	
	/**
	 * Adds this visit's elapsed seconds to whatever number is already held in the evaluation type,
	 * so repeated visits accumulate. For example, a stored "40" plus a 22.9 s visit is written as
	 * "62.0".
	 */
	public void CalculateStepDuration() {
		try{
			//1) Initialize the End DateTime
			Date dEndDate = new Date();
			//2) Calculate the Duration of the Step and Update the Database...
			long diff = dEndDate.getTime() - dStartDate.getTime();
			// Integer division truncates, so 2999 ms counts as 2 s.
			long lDuration = diff / 1000;	//Convert Milliseconds to Seconds...
			//3) UPDATE the Table...
			double duration = 0.0;
			//Check for a number on the evaluation type...
			try{
				// A non-numeric or null evaluation type leaves the base at 0.0, and only this
				// visit's time is stored.
				duration = CurrentStep.getduration(); //The amount of seconds
			}catch(Exception e){}//IGNORE
			duration = duration + (double)lDuration;
			wdbm.updateTaskStepDuration(Integer.parseInt(WorkListStepId), Double.parseDouble(""+duration));	
		}catch(Exception e){}
	}
	
	@Override
	public void onBackPressed() {
		// The hardware back key opens the task option dialog instead of leaving the step. The Back
		// button is what navigates between steps.
		TaskOptionDialogClass todc = new TaskOptionDialogClass(this, dStartDate, CurrentStep.getduration(), Integer.parseInt(WorkListStepId), wdbm, CurrentStep.getnotes());
		todc.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		todc.show(); 
	}
	
	/**
	 * Runs from onCreate and again after every scan result. It rebinds all listeners and refreshes
	 * the scanned text. Any exception is swallowed, which can leave the screen partly wired.
	 */
	public void SetupDisplay() {
		try{
			//..Scan Button Logic
			final Button btnScan = (Button) findViewById(R.id.btnScan);
			btnScan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//...Open the Imager Reader..
					try{
						// Request code 0 must match the check in onActivityResult. If no app
						// handles this action, the start throws and the install prompt is shown.
						Intent intent = new Intent("com.google.zxing.client.android.SCAN");
						startActivityForResult(intent, 0);
					}catch(Exception e){
						//..No Scanner Found.. Install the Application..
						BarcodeScannerNotFound();
					}				
				}
			});
			//...NEXT Button Logic
			final Button btnNext = (Button) findViewById(R.id.btnNext);
			btnNext.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//1)...Store the Barcode Results..
					if(CurrentStep.getmandatory()) {							
						// A step counts as mandatory when its flag equals "True" in any case. A
						// mandatory step needs a non-empty scan before it can be saved.
						if(ReturnedBarcodeData.length() > 0) {
							//...Save the Results and Continue to Next...
							SaveAndEndTheTaskStep();
						}else {
							Toast.makeText(getApplicationContext(), "YOU HAVE NOT SCANNED THE BARCODE... SCAN TO CONTINUE...", Toast.LENGTH_LONG).show();
						}
					}else {
						SaveAndEndTheTaskStep();
					}			
				}
			});
			
			//..BACK Button Logic
			final Button btnBack = (Button) findViewById(R.id.btnBack);
			btnBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					BackButtonLogic();
				}
			});
			
			TextView tvScan = (TextView) findViewById(R.id.tvBarcodeString);
			tvScan.setText(ReturnedBarcodeData);	
		}catch(Exception e){}
	}	
	
	/* 
	 * SaveAndEndTheTaskStep
	 * This Method should Save your Current Step...
	 * 1)...Update the Table...
	 * 2)...Navigate to the Next Step in the List...
	 */
	public void SaveAndEndTheTaskStep() {
		// Duration is written before the completion record. Any exception after that point is
		// swallowed silently, with no navigation and no message.
		try{
			//1)...Calculate the Duration and Update the Table
			CalculateStepDuration();
			//2)...Update the Database	- Ensure that you pass the new value for all scans...
			wdbm.UpdateWorkListStepComplete(CurrentStep.getatkTaskStepID(), startDate, "0.0", "0.0", "", getTheCurrentDateTime(), 
					notes, ReturnedBarcodeData, "true");
			//3)...Navigate to the Next Activity...
			int order = CurrentStep.getstepOrder();
			// The next step is looked up by order + 1. With order 3 of 5 it loads order 4. With
			// order 5 of 5 the worklist is completed instead.
			order = order + 1;//Increment the Order Value...
			int orderCnt = wdbm.getWorKListStepCount(CurrentStep.getatkTaskID());
			if(order <= orderCnt) {
				//Get the Object at this Order Reference...
				List<ATKTaskStep> workliststeps = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), order);
				// If no row exists at the next order, the step is treated as the last one and the
				// worklist is completed.
				if(workliststeps.size() > 0) {
					ATKTaskStep nextStep = workliststeps.get(0);
					//Close The Current Activity...
					finish();
					//Navigate to the Next Step...
					TransitionManager tm = new TransitionManager(nextStep.gettaskStepTypeID(), nextStep.getatkTaskID(), nextStep.getatkTaskStepID(), WorklistStep_Barcode.this);
					tm.Navigate();				
				}else {
					//Complete the Task...Move to ValidationActivity
					if(wdbm.completeATKTask(CurrentStep.getatkTaskID(), getTheCurrentDateTime(), "0.0", "0.0").equalsIgnoreCase("true")) {
						//Move to the Validation Activity...
						//Close The Current Activity...
						Intent intent = new  Intent(this, TaskValidationActivity.class);
						Bundle pass = new Bundle();
		       			pass.putString("WORKLISTID", "" + CurrentStep.getatkTaskID());
		       			intent.putExtras(pass);
		       			startActivity(intent);
		       			finish();
					}else {
						//Error Completing the Task...
						Toast.makeText(getApplicationContext(), "Exeption - Update Step Failed!", Toast.LENGTH_LONG).show();
					}
				}			
			}else {
				//Complete the Task...Move to ValidationActivity
				if(wdbm.completeATKTask(CurrentStep.getatkTaskID(), getTheCurrentDateTime(), "0.0", "0.0").equalsIgnoreCase("true")) {
					//Move to the Validation Activity...
					//Close The Current Activity...
					Intent intent = new  Intent(this, TaskValidationActivity.class);
					Bundle pass = new Bundle();
	       			pass.putString("WORKLISTID", "" + CurrentStep.getatkTaskID());
	       			intent.putExtras(pass);
	       			startActivity(intent);
	       			finish();
				}else {
					//Error Completing the Task...
					Toast.makeText(getApplicationContext(), "Failed to Complete the Task...Please Retry...", Toast.LENGTH_LONG).show();
				}
			}
		}catch(Exception e){}
	}
	
	/**
	 * Goes back only to a completed step. If the immediate predecessor is not completed, it
	 * searches earlier orders for one that is.
	 */
	public void BackButtonLogic() {
		try{
			int order = CurrentStep.getstepOrder();
			order = order - 1;//De-Increment the order value...
			// At step order 1 the previous order is 0, so the activity simply closes.
			if(order > 0) {
				//Get the Object at this Order Reference...
				List<ATKTaskStep> workliststeps = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), order);
				//Navigate if its Completed Only
				ATKTaskStep prevStep = workliststeps.get(0);
				if(prevStep.getcompleted() || prevStep.getcompleted()) {
					//Close The Current Activity...
					finish();
					//Navigate to the Previous Step...
					TransitionManager tm = new TransitionManager(prevStep.gettaskStepTypeID(), prevStep.getatkTaskID(), prevStep.getatkTaskStepID(), WorklistStep_Barcode.this);
					tm.Navigate();	
				}else {
					//Get the Last Completed Step...
					int steporder = order;
					boolean foundCompleted = false;
					ATKTaskStep lastCompletedStep = null;
					// Walks down from the previous order to 1. From order 5 it checks 4, 3, 2, 1,
					// and the first match stops further lookups.
					for(int i=0; i < steporder; i++) {
						if(!foundCompleted) {
							workliststeps = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), (steporder - i));
							ATKTaskStep candidateStep = workliststeps.get(0);
							if(candidateStep.getcompleted() || prevStep.getcompleted()) {
								//Found the Last Completed Step...
								lastCompletedStep = candidateStep;
								foundCompleted = true;//Exit the Condition...
							}
						}
					}
					if(lastCompletedStep == null) {
						return;//No Completed Step to Go Back to...
					}
					//Close The Current Activity...
					finish();
					//Navigate to the Last Completed Step...
					TransitionManager tm = new TransitionManager(lastCompletedStep.gettaskStepTypeID(), lastCompletedStep.getatkTaskID(), lastCompletedStep.getatkTaskStepID(), WorklistStep_Barcode.this);
					tm.Navigate();	
				}
			}else {
				finish();//Close This Activity...
			}
		}catch(Exception e){
			try{
				// Any failure while going back, including a missing row, is reported with this
				// fixed message.
				Toast.makeText(getApplicationContext(), "Previous Step Has been Complete and Sent to the Server!", Toast.LENGTH_LONG).show();
			}catch(Exception e2){}
		}
	}
	
	/**
	 * Shown when the scan intent cannot be started. It offers a store link for a scanner app.
	 */
	public void BarcodeScannerNotFound() {
		try{
			AlertDialog.Builder	alert = new AlertDialog.Builder(this);
			alert.setTitle("BARCODE SCANNER NOT INSTALLED");
			TextView tv = new TextView(this);
			tv.setText("YOU NEED TO INSTALL THE APP (BARCODE SCANNER) TO CONTINUE!");
			tv.setTextColor(Color.WHITE);
			tv.setTextSize(15);
			Button btnInstall = new Button(this);
			btnInstall.setText("INSTALL NOW");
			btnInstall.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					try{
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.qrcodescanner.barcodescanner"));
		    			// NEW_TASK opens the store outside this task. This step then closes, so
		    			// the user re-enters it after installing.
		    			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    			startActivity(intent);
		    			finish();//CLOSE THIS ACTIVITY...
					}catch(Exception e){
						Toast.makeText(getApplicationContext(), "UNABLE TO OPEN (PLAYSTORE)... PLEASE INSTALL MANUALLY...", Toast.LENGTH_LONG).show();
					}
    			}
			});
			LinearLayout l = new LinearLayout(this);
			l.setOrientation(LinearLayout.VERTICAL);
			l.addView(tv);
			l.addView(btnInstall);
			alert.setView(l);
			alert.show();
		}catch(Exception e){}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
	    // Only a successful scan replaces the data. A cancelled scan keeps the previous value.
	    if (requestCode == 0) {
	        if (resultCode == RESULT_OK) {
	        	ReturnedBarcodeData = intent.getStringExtra("SCAN_RESULT");
	        	SetupDisplay();//Update the Text View...
	        }
	    }
	}
	
	/**
	 * Returns local time as "yyyy-MM-dd HH:mm:ss". The date comes from the formatter and the time
	 * is padded by hand. For example, 9:05:07 becomes "09:05:07". Zeroing the hours on now does
	 * not change the day printed.
	 */
	public String getTheCurrentDateTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
		Date now = new Date();
		now.setHours(0);
		now.setMinutes(0);
		now.setSeconds(1);
	
		Calendar when = Calendar.getInstance();
		int s = when.get(Calendar.SECOND);
		int m = when.get(Calendar.MINUTE);
		int h = when.get(Calendar.HOUR_OF_DAY);
		// Pads to two digits so that values sort and parse as fixed-width text.
		String noZeroHr = h < 10 ? "0" + h : "" + h;
		String noZeroMin = m < 10 ? "0" + m : "" + m;
		String noZeroSec = s < 10 ? "0" + s : "" + s;
		String TimeToExactSeconds = noZeroHr + ":" + noZeroMin + ":"
		+ noZeroSec;
		String newDate = sdf.format(now) + " " + TimeToExactSeconds;
		return newDate;
	}
}
