package com.ixbefen.worklist.steptypes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.admin.TaskOptionDialogClass;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.tasks.general.TaskValidationActivity;
import com.ixbefen.tasks.general.TransitionManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;

/**
 * Variant of the barcode step that treats the scanned text as a '%'-separated record. It shows
 * eleven of its fields and stores them in a fixed order.
 */
public class WorklistStep_Barcode_Drivers extends Activity {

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
		setContentView(R.layout.activity_worklist_step_drivers);
		dbm.setContext(getApplicationContext());
		dbm.initialize();
		wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
		//1)...Inititalize the StartDate
		dStartDate = new Date();
		startDate = getTheCurrentDateTime();
		//2)...Retrieve the WorkListStepId for step to process
		WorkListStepId = getIntent().getExtras().getString("WorkListStepId");
		List<ATKTaskStep> listOfWorkListSteps = wdbm.getSpecificWorkListStep(Integer.parseInt(WorkListStepId));
		CurrentStep = listOfWorkListSteps.get(0);
		// The field display below depends on ReturnedBarcodeData, which is still empty at this
		// point.
		SetupDisplay();
	}	
	
	@Override
	public void onBackPressed() {
		TaskOptionDialogClass todc = new TaskOptionDialogClass(this, dStartDate, CurrentStep.getduration(), Integer.parseInt(WorkListStepId), wdbm, CurrentStep.getnotes());
		todc.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		todc.show(); 
	}
	
	
	/**
	 * Adds this visit's whole elapsed seconds to the numeric evaluation type, or to 0.0 if that is
	 * not a number. For example, a stored "10" plus 5.4 s is written as "15.0".
	 */
	public void CalculateStepDuration() {
		try{
			//1) Initialize the End DateTime
			Date dEndDate = new Date();
			//2) Calculate the Duration of the Step and Update the Database...
			long diff = dEndDate.getTime() - dStartDate.getTime();
			long lDuration = diff / 1000;	//Convert Milliseconds to Seconds...
			//3) UPDATE the Table...
			double duration = 0.0;
			//Check for a number on the evaluation type...
			try{
				duration = CurrentStep.getduration(); //The amount of seconds
			}catch(Exception e){}//IGNORE
			duration = duration + (double)lDuration;
			wdbm.updateTaskStepDuration(Integer.parseInt(WorkListStepId), Double.parseDouble(""+duration));	
		}catch(Exception e){}
	}
	
	
	/**
	 * Rebinds the buttons, then fills the labels from split("%") at indices 3 and 5 to 14. Data
	 * with fewer than 15 fields throws at the first missing index. The exception is swallowed, so
	 * the remaining labels keep their old text.
	 */
	public void SetupDisplay() {
		try{
			//..Scan Button Logic
			final Button btnScan = (Button) findViewById(R.id.btnScan);
			btnScan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//No action for this step
				}
			});
			//...NEXT Button Logic
			final Button btnNext = (Button) findViewById(R.id.btnNext);
			btnNext.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//1)...Store the Barcode Results..
					if(CurrentStep.getmandatory()) {							
						// Here a mandatory scan is accepted as soon as the text contains a '%'.
						// This does not ensure the 15 fields that saving needs.
						if(ReturnedBarcodeData.contains("%")) {
							//...Save the Results and Continue to Next...
							SaveAndEndTheTaskStep();
						}else {
							Toast.makeText(getApplicationContext(), "YOU HAVE NOT SCANNED THE VIN... SCAN TO CONTINUE...", Toast.LENGTH_LONG).show();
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
			
			((TextView)findViewById(R.id.tvNumberPlate)).setText(ReturnedBarcodeData.split("%")[6]);
			((TextView)findViewById(R.id.tvVin)).setText(ReturnedBarcodeData.split("%")[12]);
			((TextView)findViewById(R.id.tvExpiryDate)).setText(ReturnedBarcodeData.split("%")[14]);
			((TextView)findViewById(R.id.tvEngineNumber)).setText(ReturnedBarcodeData.split("%")[13]);
			((TextView)findViewById(R.id.tvColor)).setText(ReturnedBarcodeData.split("%")[11]);
			((TextView)findViewById(R.id.tvMake)).setText(ReturnedBarcodeData.split("%")[9]);
			((TextView)findViewById(R.id.tvModel)).setText(ReturnedBarcodeData.split("%")[10]);
			((TextView)findViewById(R.id.tvType)).setText(ReturnedBarcodeData.split("%")[8]);
			((TextView)findViewById(R.id.tvRegAuth)).setText(ReturnedBarcodeData.split("%")[5]);
			((TextView)findViewById(R.id.tvRegNumber)).setText(ReturnedBarcodeData.split("%")[7]);
			((TextView)findViewById(R.id.tvControlNumber)).setText(ReturnedBarcodeData.split("%")[3]);
		}catch(Exception e){}
	}	
	
	/* 
	 * SaveAndEndTheTaskStep
	 * This Method should Save your Current Step...
	 * 1)...Update the Table...
	 * 2)...Navigate to the Next Step in the List...
	 */
	public void SaveAndEndTheTaskStep() {
		// Building the stored string needs at least 15 '%'-separated fields. With fewer, an empty
		// string is stored instead.
		try{
			//1)...Calculate the Duration and Update the Table
			CalculateStepDuration();
			//2)...Update the Database	- Ensure that you pass the new value for all scans...
			/*
			 * NUMBER PLATE					%6
			 * VIN							%12
			 * EXPIRY DATES					%14
			 * ENGINE NUMBER				%13
			 * COLOR						%11
			 * MAKE							%9
			 * MODEL						%10
			 * VEHICLE TYPE					%8
			 * REGISTERING AUTHORITY		%5
			 * REGISTRATION NUMBER			%7
			 * CONTROL NUMBER				%3
			 * */
			String scannedString = ReturnedBarcodeData.split("%").length < 15 ? "" : ReturnedBarcodeData.split("%")[6] + "%" +
									ReturnedBarcodeData.split("%")[12] + "%" +
									ReturnedBarcodeData.split("%")[14] + "%" +
									ReturnedBarcodeData.split("%")[13] + "%" +
									ReturnedBarcodeData.split("%")[11] + "%" +
									ReturnedBarcodeData.split("%")[9] + "%" +
									ReturnedBarcodeData.split("%")[10] + "%" +
									ReturnedBarcodeData.split("%")[8] + "%" +
									ReturnedBarcodeData.split("%")[5] + "%" +
									ReturnedBarcodeData.split("%")[7] + "%" +
									ReturnedBarcodeData.split("%")[3];
			// Stores the eleven fields joined with '%' in the order of the table above, not in
			// scan order. For example, index 6 comes first and index 3 comes last.
			wdbm.UpdateWorkListStepComplete(CurrentStep.getatkTaskStepID(), startDate, "0.0", "0.0", "", getTheCurrentDateTime(), 
					notes, scannedString, "true");
			//3)...Navigate to the Next Activity...
			int order = CurrentStep.getstepOrder();
			// The next step is order + 1. Reaching past the step count completes the worklist and
			// opens validation.
			order = order + 1;//Increment the Order Value...
			int orderCnt = wdbm.getWorKListStepCount(CurrentStep.getatkTaskID());
			if(order <= orderCnt) {
				//Get the Object at this Order Reference...
				List<ATKTaskStep> workliststeps = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), order);
				// An empty lookup at the next order is treated as the end of the list.
				if(workliststeps.size() > 0) {
					ATKTaskStep nextStep = workliststeps.get(0);
					//Close The Current Activity...
					finish();
					//Navigate to the Next Step...
					TransitionManager tm = new TransitionManager(nextStep.gettaskStepTypeID(), nextStep.getatkTaskID(), nextStep.getatkTaskStepID(), WorklistStep_Barcode_Drivers.this);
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
	 * Goes back only to a completed step, searching downward from the previous order when the
	 * predecessor is not completed. At order 1 the activity just closes.
	 */
	public void BackButtonLogic() {
		try{
			int order = CurrentStep.getstepOrder();
			order = order - 1;//De-Increment the order value...
			if(order > 0) {
				//Get the Object at this Order Reference...
				List<ATKTaskStep> workliststeps = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), order);
				//Navigate if its Completed Only
				ATKTaskStep prevStep = workliststeps.get(0);
				if(prevStep.getcompleted() || prevStep.getcompleted()) {
					//Close The Current Activity...
					finish();
					//Navigate to the Previous Step...
					TransitionManager tm = new TransitionManager(prevStep.gettaskStepTypeID(), prevStep.getatkTaskID(), prevStep.getatkTaskStepID(), WorklistStep_Barcode_Drivers.this);
					tm.Navigate();	
				}else {
					//Get the Last Completed Step...
					int steporder = order;
					boolean foundCompleted = false;
					ATKTaskStep lastCompletedStep = null;
					// Checks orders from the previous one down to 1. The first completed match is
					// used and later iterations skip their lookups.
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
					TransitionManager tm = new TransitionManager(lastCompletedStep.gettaskStepTypeID(), lastCompletedStep.getatkTaskID(), lastCompletedStep.getatkTaskStepID(), WorklistStep_Barcode_Drivers.this);
					tm.Navigate();	
				}
			}else {
				finish();//Close This Activity...
			}
		}catch(Exception e){
			try{
				// Any failure while going back shows this fixed message.
				Toast.makeText(getApplicationContext(), "Previous Step Has been Complete and Sent to the Server!", Toast.LENGTH_LONG).show();
			}catch(Exception e2){}
		}
	}
	
	/**
	 * Loads a public key from the raw resource, builds an RSA key from it, and decrypts the
	 * Base64-encoded value with it. Errors in the first three blocks are shown as toasts and
	 * execution continues. A failed key leaves publicKey null, so init throws to the caller.
	 */
	public static byte[] decryptRSA(Context context, byte[] value) throws Exception {
		/**
		 * The public key is read from a local raw resource file.
		 */
		List<String> er = new ArrayList<String>();
		try {
			InputStream inputStream = context.getResources().openRawResource(R.raw.sm_public);
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
			String line = null;
			while ((line = reader.readLine()) != null) {
				er.add(line);
			}
			//Strip the PEM header and footer lines
			if (er.size() > 1) {
				// The first and last lines are removed only when both start with "-----". A
				// single-line file is used as is.
				if (er.get(0).startsWith("-----") && er.get(er.size() - 1).startsWith("-----")) {
					er.remove(0);
					er.remove(er.size() - 1);
				}
			}
		} catch (Exception e) {
			Toast.makeText(context, "FIRST BLOCK ERROR: " + e.toString(), Toast.LENGTH_LONG).show();
		}

		StringBuilder sb = new StringBuilder();
		String fileKey = "";
		try {
			for (String er_string : er) {
				sb = sb.append(er_string);
			}
			// The key is the remaining lines joined with no separators, so line breaks do not
			// reach the decoder.
			fileKey = sb.toString();
		} catch (Exception e) {
			Toast.makeText(context, "SECOND BLOCK ERROR: " + e.toString(), Toast.LENGTH_LONG).show();
		}
		PublicKey publicKey = null;
		try {
			byte[] keyBytes = Base64.decode(fileKey.getBytes("utf-8"), Base64.NO_PADDING);
			// Expects the decoded bytes to be an X.509 SubjectPublicKeyInfo structure.
			X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
			KeyFactory kf = KeyFactory.getInstance("RSA");
			publicKey = kf.generatePublic(spec);
		} catch (Exception e) {
			Toast.makeText(context, "THIRD BLOCK ERROR: " + e.toString(), Toast.LENGTH_LONG).show();
		}
		Cipher cipher = Cipher.getInstance("RSA");
		cipher.init(Cipher.DECRYPT_MODE, publicKey);
		// The input is Base64 text, decoded here before the cipher sees it.
		return cipher.doFinal(Base64.decode(value, Base64.NO_PADDING));
	}


	/**
	 * Local time as "yyyy-MM-dd HH:mm:ss" with hand-padded fields. For example, 7:03:09 becomes
	 * "07:03:09".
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
		String noZeroHr = h < 10 ? "0" + h : "" + h;
		String noZeroMin = m < 10 ? "0" + m : "" + m;
		String noZeroSec = s < 10 ? "0" + s : "" + s;
		String TimeToExactSeconds = noZeroHr + ":" + noZeroMin + ":"
		+ noZeroSec;
		String newDate = sdf.format(now) + " " + TimeToExactSeconds;
		return newDate;
	}
	
	
}
