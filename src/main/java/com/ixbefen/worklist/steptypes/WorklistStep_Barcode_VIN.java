/*
 * Runs one worklist step that reads a vehicle barcode through an external scanner app, shows
 * selected "%"-separated fields of the scan, and stores them when the step is finished. onCreate
 * opens the database, loads the step named by the "WorkListStepId" extra and records the start
 * time. The Scan button starts the scanner; its result comes back through onActivityResult into
 * ReturnedBarcodeData, and SetupDisplay redraws the fields. Next calls SaveAndEndTheTaskStep,
 * which adds the elapsed time, marks the step complete and moves to the next step by order, or
 * else completes the task. The on-screen Back button walks back to an earlier completed step,
 * while the system back key opens an options dialog instead.
 */
package com.ixbefen.worklist.steptypes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WorklistStep_Barcode_VIN extends Activity {
	/**
	 * dbm must get its context and be initialized before its database is handed to wdbm, which is
	 * the order onCreate keeps.
	 */
	private DataBaseManager dbm = new DataBaseManager();
	private WorkListDataBaseManager wdbm;
	private Date dStartDate;
	private ATKTaskStep CurrentStep;
	private String WorkListStepId = "";
	private String startDate = "", notes = "";
	/**
	 * Starts empty; "".split("%") yields a single element, so the field lookups in SetupDisplay
	 * throw and are swallowed until a scan arrives.
	 */
	private String ReturnedBarcodeData = "";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_worklist_step_vin);

		this.dbm.setContext(getApplicationContext());
		this.dbm.initialize();
		wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());

		dStartDate = new Date();
		// startDate is the text stored as the step's start time, while dStartDate is the instant
		// used to measure elapsed seconds.
		startDate = this.getTheCurrentDateTime();

		Bundle extras = getIntent().getExtras();
		// The id arrives as a string extra and must parse as an int, and the lookup below must
		// return at least one row, or onCreate throws.
		String theTaskStepId = extras.getString("WorkListStepId");
		WorkListStepId = theTaskStepId;

		CurrentStep = wdbm.getSpecificWorkListStep(Integer.parseInt(theTaskStepId)).get(0);

		SetupDisplay();
	}

	public void onBackPressed() {
		// The hardware back key does not run BackButtonLogic; it shows the options dialog with the
		// start instant, the stored duration and notes.
		TaskOptionDialogClass todc = new TaskOptionDialogClass(this, dStartDate, CurrentStep.getduration(), Integer.parseInt(WorkListStepId), wdbm, CurrentStep.getnotes());
		todc.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		todc.show();
	}

	/**
	 * Adds the whole seconds spent on this screen to the stored duration. Example: stored 30.0 and
	 * 95,400 ms elapsed gives 95 seconds, so 125.0 is written. A duration that fails to parse
	 * counts as 0.
	 */
	public void CalculateStepDuration() {
		long passedTime = 0;
		long timeDiff = (new Date().getTime() - dStartDate.getTime());
		passedTime = timeDiff / 1000;
		String previousDuration = "" + CurrentStep.getduration();
		double f;
		try {
			f = Double.parseDouble(previousDuration);
		} catch (Exception e) {
			f = 0;
		}
		wdbm.updateTaskStepDuration(Integer.parseInt(WorkListStepId), Double.parseDouble("" + (f + passedTime)));
	}

	public void SetupDisplay() {
		try {
			((Button) findViewById(R.id.btnScan)).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					try {
						// If no installed app handles this scan action, startActivityForResult
						// throws and the install prompt is shown. The request code 0 is not
						// checked when the result returns.
						Intent intent = new Intent("com.google.zxing.client.android.SCAN");
						startActivityForResult(intent, 0);
					} catch (Exception e) {
						BarcodeScannerNotFound();
					}
				}
			});

			((Button) findViewById(R.id.btnNext)).setOnClickListener(new OnClickListener() {
				// Each call to SetupDisplay, including the one after every scan, sets these
				// listeners again, replacing the earlier ones.
				public void onClick(View v) {
					// A mandatory step only moves on once the scan result holds the 15 "%"-separated
					// fields that SaveAndEndTheTaskStep reads.
					if (CurrentStep.getmandatory()) {
						if (ReturnedBarcodeData.split("%").length >= 15) {
							SaveAndEndTheTaskStep();
						} else {
							Toast.makeText(
									getApplicationContext(),
									"YOU HAVE NOT SCANNED THE VIN... SCAN TO CONTINUE...",
									Toast.LENGTH_LONG).show();
						}
					} else {
						SaveAndEndTheTaskStep();
					}
				}
			});

			((Button) findViewById(R.id.btnBack)).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					BackButtonLogic();
				}
			});
			
			((TextView) findViewById(R.id.tvNumberPlate)).setText(ReturnedBarcodeData.split("%")[6]);
			((TextView) findViewById(R.id.tvVin)).setText(ReturnedBarcodeData.split("%")[12]);
			((TextView) findViewById(R.id.tvExpiryDate)).setText(ReturnedBarcodeData.split("%")[14]);
			((TextView) findViewById(R.id.tvEngineNumber)).setText(ReturnedBarcodeData.split("%")[13]);
			((TextView) findViewById(R.id.tvColor)).setText(ReturnedBarcodeData.split("%")[11]);
			((TextView) findViewById(R.id.tvMake)).setText(ReturnedBarcodeData.split("%")[9]);
			((TextView) findViewById(R.id.tvModel)).setText(ReturnedBarcodeData.split("%")[10]);
			((TextView) findViewById(R.id.tvType)).setText(ReturnedBarcodeData.split("%")[8]);
			((TextView) findViewById(R.id.tvRegAuth)).setText(ReturnedBarcodeData.split("%")[5]);
			((TextView) findViewById(R.id.tvRegNumber)).setText(ReturnedBarcodeData.split("%")[7]);
			((TextView) findViewById(R.id.tvControlNumber)).setText(ReturnedBarcodeData.split("%")[3]);
		} catch (Exception w) {}
	}

	public void SaveAndEndTheTaskStep() {
		try {
			String VIN_Data = "";
			CalculateStepDuration();

			if (CurrentStep.getmandatory()) {
				// Only mandatory steps store scan data, as eleven fields joined with "%" in the
				// same order as the labels. The Next check has already ensured at least 15 fields,
				// so index 14 exists. Optional steps store an empty string even after a scan.
				VIN_Data = ReturnedBarcodeData.split("%")[6] + "%" + ReturnedBarcodeData.split("%")[12] + "%" + ReturnedBarcodeData.split("%")[14] +
						"%" + ReturnedBarcodeData.split("%")[13] + "%" + ReturnedBarcodeData.split("%")[11] + "%" + ReturnedBarcodeData.split("%")[9] +
						"%" + ReturnedBarcodeData.split("%")[10] + "%" + ReturnedBarcodeData.split("%")[8] + "%" + ReturnedBarcodeData.split("%")[5] +
						"%" + ReturnedBarcodeData.split("%")[7] + "%" + ReturnedBarcodeData.split("%")[3];
			}
			
			// Marks the step complete with its start and end times, fixed "0.0" values, the
			// always-empty notes and the joined scan fields.
			wdbm.UpdateWorkListStepComplete(CurrentStep.getatkTaskStepID(),
					startDate, "0.0", "0.0", "", getTheCurrentDateTime(), notes,
					VIN_Data, "true");

			// The next step is the one whose order is one higher. Example: order 3 of 3 gives 4,
			// which exceeds the count, so the whole task is completed instead.
			final int stepCount = wdbm.getWorKListStepCount(CurrentStep.getatkTaskID());
			final int CurrentStepOrder = CurrentStep.getstepOrder();
			final int NextStepOrder = CurrentStepOrder + 1;
			if (NextStepOrder <= stepCount) {
				List<ATKTaskStep> tskStepList = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), NextStepOrder);
				if (tskStepList.size() > 0) {
					ATKTaskStep nextStep = tskStepList.get(0);
					// This screen is finished before the next step's screen is opened, so going
					// back does not return here.
					finish();
					new TransitionManager(nextStep.gettaskStepTypeID(),
							nextStep.getatkTaskID(), nextStep
									.getatkTaskStepID(), this).Navigate();
				} else {
					// A next order within the count but with no stored row also ends the task;
					// only a "true" reply leads to the validation screen.
					if (wdbm.completeATKTask(CurrentStep.getatkTaskID(), getTheCurrentDateTime(), "0.0", "0.0")
							.equalsIgnoreCase("true")) {
						Intent intent = new Intent(this,
								TaskValidationActivity.class);
						Bundle extras = new Bundle();
						extras.putString("WORKLISTID",
								"" + CurrentStep.getatkTaskID());
						intent.putExtras(extras);
						startActivity(intent);
						finish();
					} else {
						Toast.makeText(getApplicationContext(),
								"Exeption - Update Step Failed!",
								Toast.LENGTH_LONG).show();
					}
				}
			} else {
				if (wdbm.completeATKTask(CurrentStep.getatkTaskID(), getTheCurrentDateTime(), "0.0", "0.0")
						.equalsIgnoreCase("true")) {
					Intent intent = new Intent(this,
							TaskValidationActivity.class);
					Bundle extras = new Bundle();
					extras.putString("WORKLISTID", "" + CurrentStep.getatkTaskID());
					intent.putExtras(extras);
					startActivity(intent);
					finish();
				} else {
					Toast.makeText(getApplicationContext(),
							"Failed to Complete the Task...Please Retry...",
							Toast.LENGTH_LONG).show();
				}
			}
		} catch (Exception e) {}
	}

	public void BackButtonLogic() {
		try {
			// For the first step the previous order is 0, so the screen simply finishes.
			int StepIndex = CurrentStep.getstepOrder();
			int previousStepOrderIndex = StepIndex - 1;
			if (previousStepOrderIndex > 0) {
				ATKTaskStep previousStep = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), previousStepOrderIndex).get(0);
				// A completed previous step is reopened directly, without the backward search.
				if (previousStep.getcompleted()
						|| previousStep.getcompleted()) {
					finish();
					new TransitionManager(previousStep.gettaskStepTypeID(), 
							previousStep.getatkTaskID(), previousStep.getatkTaskStepID(), 
							this).Navigate();
				} else {
					// Walk back until the nearest completed step is found
					boolean loop = true;
					// DefaultStepNumber stays 0 until a completed step is found; the inner branch
					// keeps searching only while it is 0.
					int num = 0, DefaultStepNumber = 0;
					ATKTaskStep navStep = null;
					// Looks at orders previousStepOrderIndex, then one lower each pass, down to 1,
					// and stops at the first completed step. Example: current order 5 with orders
					// 4 and 3 incomplete and 2 completed navigates to 2. If none is completed,
					// navStep stays null and this screen stays open.
					while (loop) {
						if (num<previousStepOrderIndex) {
							if (num==0) {
								int count = previousStepOrderIndex;
								// On the first pass num is 0, so this looks up
								// previousStepOrderIndex itself, the step already checked above.
								previousStep = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), (count-num)).get(0);
								if (previousStep.getcompleted() 
										|| previousStep.getcompleted()) {
									DefaultStepNumber = previousStepOrderIndex-num;
									loop = false;
									navStep = previousStep;
								}
								num++;
							} else {
								if (DefaultStepNumber==0) {
									int count = previousStepOrderIndex;
									previousStep = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), (count-num)).get(0);
									if (previousStep.getcompleted() 
											|| previousStep.getcompleted()) {
										DefaultStepNumber = previousStepOrderIndex-num;
										loop = false;
										navStep = previousStep;
									}
									num++;
								}
							}
						} else {
							// num has reached previousStepOrderIndex, meaning orders down to 1
							// were checked.
							loop = false;
						}
					}
					if (navStep == null) {
						return;//No Completed Step to Go Back to...
					}
					finish();
					new TransitionManager(navStep.gettaskStepTypeID(), 
							navStep.getatkTaskID(), navStep.getatkTaskStepID(), 
							this).Navigate();
				}
			} else {
				finish();
			}
		} catch (Exception e) {
			try {
				Toast.makeText(
						getApplicationContext(),
						"Previous Step Has been Complete and Sent to the Server!",
						Toast.LENGTH_LONG).show();
			} catch (Exception k) {}
		}
	}

	/**
	 * Builds a dialog holding a message and an "INSTALL NOW" button; the button opens the market
	 * listing in a new task and finishes this screen.
	 */
	public void BarcodeScannerNotFound() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("BARCODE SCANNER NOT INSTALLED");
			TextView text = new TextView(this);
			text.setText("YOU NEED TO INSTALL THE APP (BARCODE SCANNER) TO CONTINUE!");
			text.setTextColor(Color.WHITE);
			text.setTextSize(15);
			Button button = new Button(this);
			button.setText("INSTALL NOW");
			button.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri
								.parse("market://details?id=com.qrcodescanner.barcodescanner"));
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
						finish();
					} catch (Exception ex) {
						Toast.makeText(
										getApplicationContext(),
										"UNABLE TO OPEN (PLAYSTORE)... PLEASE INSTALL MANUALLY...",
										Toast.LENGTH_LONG).show();
					}
				}
			});
			LinearLayout parent = new LinearLayout(this);
			parent.setOrientation(LinearLayout.VERTICAL);
			parent.addView(text);
			parent.addView(button);
			builder.setView(parent);
			builder.show();
		} catch (Exception e) {}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// A cancelled or failed scan leaves the earlier scan data and display unchanged.
		if (resultCode == RESULT_OK) {
			String contents = intent.getStringExtra("SCAN_RESULT");
			ReturnedBarcodeData = contents;
			SetupDisplay();
		}
	}

	public String getTheCurrentDateTime() {
		// The pattern has no time part, so the hour, minute and second set on date below do not
		// affect the result.
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		Date date = new Date();
		date.setHours(0);
		date.setMinutes(0);
		date.setSeconds(1);

		String secs = "", mins = "", hrs = "";
		// The time comes from the Calendar rather than from date, zero-padded to two digits.
		// Example: hour 9, minute 5, second 7 gives "09:05:07".
		Calendar c = Calendar.getInstance();
		int seconds = c.get(Calendar.SECOND);
		int minutes = c.get(Calendar.MINUTE);
		int hours = c.get(Calendar.HOUR_OF_DAY);
		if (hours < 10) {
			hrs = "0" + hours;
		} else {
			hrs = "" + hours;
		}
		if (minutes < 10) {
			mins = "0" + minutes;
		} else {
			mins = "" + minutes;
		}
		if (seconds < 10) {
			secs = "0" + seconds;
		} else {
			secs = "" + seconds;
		}
		String time = hrs + ":" + mins + ":" + secs;
		// The result is the date and time joined by one space, as "yyyy-MM-dd HH:mm:ss".
		return dateFormat.format(date) + " " + time;
	}

}
