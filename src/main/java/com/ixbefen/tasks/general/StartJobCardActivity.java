/*
 * Shows one alert's details and either resumes its linked work-list task or opens files fetched
 * from a SOAP service. onCreate reads the WorkListId and AlertId extras: an AlertId containing
 * MULTIPLE goes straight to StartTheTask, and any other AlertId is parsed and shown by
 * SetupDisplay. StartTheTask uses CheckTaskOverdue to decide whether to delete the task or move to
 * its resume step through TransitionManager. Image and PDF downloads run on short-lived background
 * threads that post their results back through handMessages. Those threads share the flag fields
 * and CurrentAlert with the click handlers.
 */
package com.ixbefen.tasks.general;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.garnotro.osha.R;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.SOAPService;
import com.ixbefen.helpers.api.apimodels.ATKTask;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.api.apimodels.Fault;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class StartJobCardActivity extends Activity implements Runnable {

	// Global objects
	private DataBaseManager dbm = new DataBaseManager();
	/**
	 * Alert loaded by SetupDisplay; the image and PDF download threads read its media URL and task
	 * id.
	 */
	private Fault CurrentAlert = null;
	private AlertDatabaseManager adbm;
	private WorkListDataBaseManager wdbm;
	/**
	 * Created during construction on the UI thread, so runnables posted to it from the worker
	 * threads run on the UI thread.
	 */
	private final Handler handMessages = new Handler();
	private Thread threadTaskCreator = null;
	/**
	 * ThreadsRunning and DownloadingTask drive the single pass of run(); both are set just before
	 * threadTaskCreator starts.
	 */
	private Boolean ThreadsRunning = false;
	private Boolean DownloadingTask = false;
	private int faultID;
	private int atkTaskID;
	private ProgressBar pbCircular = null;
	private ATKTaskStep LastCompleted = null;
	/**
	 * Set when a download button is pressed and cleared by DownloadTask_Class after one pass.
	 */
	private boolean DownloadTask_Running = false;
	private Thread DownloadTask_Thread = null;
	/**
	 * Base64 image text, assigned only after a successful download in run(); the image click
	 * handler decodes it from here.
	 */
	private String ImageData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_start_job_card);
		dbm.setContext(this.getApplicationContext());
		dbm.initialize();
		adbm = new AlertDatabaseManager(dbm.getTheDatabase());
		wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
		pbCircular = (ProgressBar) findViewById(R.id.pbCircular);
		Bundle ExtraBundle = getIntent().getExtras();

		try {
			// A missing or non-numeric WorkListId leaves atkTaskID at 0.
			atkTaskID = Integer.parseInt(ExtraBundle.getString("WorkListId"));
		} catch (Exception ex) {
			atkTaskID = 0;
		}

		String extraTaskCheck = ExtraBundle.getString("AlertId");
		if (extraTaskCheck.contains("MULTIPLE")) {
			// Multiple alerts: start the task directly
			StartTheTask();
		} else {
			// Any other AlertId must be a plain integer; it selects the alert that SetupDisplay
			// shows.
			faultID = Integer.parseInt(ExtraBundle.getString("AlertId"));
			SetupDisplay();
		}

	}

	@Override
	public void onBackPressed() {
		// Back closes the activity and ignores any exception from finish().
		try {
			this.finish();
		} catch (Exception e) {
		}
	}

	/**
	 * Fills the layout from the first alert matching faultID and wires the buttons; if no alert
	 * matches, the activity closes with a toast.
	 */
	public void SetupDisplay() {
		try {
			this.setTitle("");
			List<Fault> lstAlerts = adbm.getSpecificAlert(faultID);
			if (lstAlerts.size() > 0) {
				CurrentAlert = lstAlerts.get(0);
				// Get Items From The Layout
				TextView tvReference = (TextView) findViewById(R.id.tvReference);
				TextView tvDescription = (TextView) findViewById(R.id.tvDescription);
				TextView tvDaysAgo = (TextView) findViewById(R.id.tvDaysAgo);
				TextView tvStatus = (TextView) findViewById(R.id.tvStatus);
				TextView tvResponsable = (TextView) findViewById(R.id.tvResponsable);
				TextView tvJobCard = (TextView) findViewById(R.id.tvJobCard);
				TextView tvComments = (TextView) findViewById(R.id.tvComments);
				TextView tvCategory = (TextView) findViewById(R.id.tvCategory);
				Button btnCloseAlert = (Button) findViewById(R.id.btnCloseAlert);
				ImageView ivImage = (ImageView) findViewById(R.id.ivImage);
				Button btnDownloadLinkedTask = (Button) findViewById(R.id.btnDownloadLinkedTask);
				Button btnDownloadJobCard = (Button) findViewById(R.id.btnDownloadJobCard);
				// The linked-task button is shown only when the alert carries a positive task id.
				if (CurrentAlert.getatkTaskID() > 0) {
					btnDownloadLinkedTask.setVisibility(Button.VISIBLE);
				} else {
					btnDownloadLinkedTask.setVisibility(Button.GONE);
				}
				// SET THE LABEL OF THE CATEGORY
				tvCategory
						.setText(CurrentAlert.getseverity() == 1 ? "A" :
								CurrentAlert.getseverity() == 2 ? "B" :
										CurrentAlert.getseverity() == 3 ? "C" :
												CurrentAlert.getseverity() == 4 ? "D" :
														CurrentAlert.getseverity() == 5 ? "E" :
																CurrentAlert.getseverity() == 6 ? "F" : "Not Set");
				// Both download buttons run the same DownloadTask_Class, which uses CurrentAlert's
				// task id rather than atkTaskID. Disabling both buttons first stops a second
				// download from starting until the first re-enables them.
				btnDownloadLinkedTask.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						btnDownloadJobCard.setEnabled(false);
						btnDownloadLinkedTask.setEnabled(false);
						pbCircular.setVisibility(ProgressBar.VISIBLE);
						DownloadTask_Running = true;
						pbCircular.setVisibility(ProgressBar.VISIBLE);
						DownloadTask_Thread = new Thread(new DownloadTask_Class());
						DownloadTask_Thread.start();
					}
				});
				btnDownloadJobCard.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						btnDownloadJobCard.setEnabled(false);
						btnDownloadLinkedTask.setEnabled(false);
						pbCircular.setVisibility(ProgressBar.VISIBLE);
						DownloadTask_Running = true;
						pbCircular.setVisibility(ProgressBar.VISIBLE);
						DownloadTask_Thread = new Thread(new DownloadTask_Class());
						DownloadTask_Thread.start();
					}
				});
				TextView tvMachineName = (TextView) findViewById(R.id.tvMachineName);

				// Populate Labels
				tvReference.setText(CurrentAlert.getreferenceNumber());
				// A value equal to anyType{}, ignoring case, is shown with the fixed fallback text
				// instead; the description and comments below use the same check.
				if (CurrentAlert.getmachineName().equalsIgnoreCase("anyType{}")) {
					tvMachineName.setText("NOT APPLICABLE");
				} else {
					tvMachineName.setText(CurrentAlert.getmachineName());
				}
				if (CurrentAlert.getdescription().equalsIgnoreCase("anyType{}") == true) {
					tvDescription.setText("NOT GIVEN");
				} else {
					// Strips the FAILED TASK STEP: and FAILED TASK: prefixes, so only the
					// remaining text of the description is shown.
					tvDescription.setText(CurrentAlert
							.getdescription()
							.replace("FAILED TASK STEP: ", "")
							.replace("FAILED TASK: ", ""));
				}
				tvDaysAgo.setText(CurrentAlert.getdateAdded());
				tvStatus.setText(String.valueOf(CurrentAlert.getopen()));
				tvResponsable.setText(CurrentAlert.getresponsibleUserName());
				String strJobCard;
				// The job card download is offered only when the alert's job card is marked done.
				if (CurrentAlert.getjobCardDone() == true) {
					strJobCard = "Complete";
					btnDownloadJobCard.setVisibility(Button.VISIBLE);
				} else {
					strJobCard = "Not Complete";
					btnDownloadJobCard.setVisibility(Button.GONE);
				}
				tvJobCard.setText(strJobCard);
				if (CurrentAlert.getcomments().equalsIgnoreCase("anyType{}") == true) {
					tvComments.setText("None");
				} else {
					tvComments.setText(CurrentAlert.getcomments());
				}
				btnCloseAlert.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						StartTheTask();
					}
				});
				// Opens the stored image full screen by writing the decoded bytes to a random .png
				// under files/external_files. Before any download, ImageData is still unset, so
				// decoding fails and the catch block starts the download thread.
				ivImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						try {
							final Dialog dialog = new Dialog(StartJobCardActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
							ImageView imgView = new ImageView(StartJobCardActivity.this);
							File mediaStorageDir = new File(getFilesDir(), "external_files");
							mediaStorageDir.mkdir();
							File imageFile = new File(mediaStorageDir.getPath(), UUID.randomUUID().toString() + ".png");
							final byte[] ImageBase64 = Base64.decode(ImageData, 0);
							FileOutputStream objFOS = new FileOutputStream(imageFile);
							objFOS.write(ImageBase64);
							objFOS.flush();
							objFOS.close();
							imgView.setImageBitmap(BitmapFactory.decodeFile(imageFile.getPath()));
							dialog.addContentView(imgView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
									ViewGroup.LayoutParams.FILL_PARENT));
							dialog.show();
						} catch (Exception e) {
							// No image loaded yet: download it
							pbCircular.setVisibility(ProgressBar.VISIBLE);
							ThreadsRunning = true;
							DownloadingTask = true;
							threadTaskCreator = new Thread(StartJobCardActivity.this);
							threadTaskCreator.start();
						}
					}
				});
			} else {
				// No matching alert: the activity closes and a toast is shown from the application
				// context.
				this.finish();
				Toast.makeText(this.getApplicationContext(), "Alert Not Found...Please Reload...", Toast.LENGTH_LONG).show();
			}
		} catch (Exception ex) {
			Toast.makeText(this.getApplicationContext(), "Setup Display Failed...Please Reload...", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Returns true only when today's date, as yyyymmdd, is strictly later than the task's due
	 * date. Any failure, such as no task row or an unparsable date, returns false, so the task
	 * counts as not overdue.
	 */
	public boolean CheckTaskOverdue(int atkTaskID) {
		try {
			List<ATKTask> lstTasks = wdbm.getSpecificWorkList(atkTaskID);
			// Declare Values
			String strDate = lstTasks.get(0).getdueDate();
			int intTaskYear = 0;
			int intTaskMonth = 0;
			int intTaskDay = 0;
			int intCurrentYear = 0;
			int intCurrentMonth = 0;
			int intCurrentDay = 0;
			// Get Task Date Details
			if (strDate.contains("/") == true) {
				// Date Format Is MM/DD/YYYY
				String[] arrSplit = strDate.split("/");
				intTaskYear = Integer.parseInt(arrSplit[2].substring(0, 4));
				intTaskMonth = Integer.parseInt(arrSplit[0]);
				intTaskDay = Integer.parseInt(arrSplit[1]);
			} else {
				// Date Format Is YYYY-MM-DD
				String[] arrSplit = strDate.split("-");
				intTaskYear = Integer.parseInt(arrSplit[0]);
				intTaskMonth = Integer.parseInt(arrSplit[1]);
				intTaskDay = Integer.parseInt(arrSplit[2].substring(0, 2));
			}
			// Get Current Date Details
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH);
			Date taskStartDate = new Date();
			String datePart = dateFormat.format(taskStartDate);
			String[] arrSplit = datePart.split("-");
			intCurrentYear = Integer.parseInt(arrSplit[0]);
			intCurrentMonth = Integer.parseInt(arrSplit[1]);
			intCurrentDay = Integer.parseInt(arrSplit[2]);
			// Compile The Strings
			String strTaskYear = intTaskYear + "";
			String strTaskMonth = intTaskMonth + "";
			String strTaskDay = intTaskDay + "";
			// Set Need For Zeros
			if (strTaskMonth.length() < 2) {
				strTaskMonth = "0" + strTaskMonth;
			}
			if (strTaskDay.length() < 2) {
				strTaskDay = "0" + strTaskDay;
			}
			// Compile Format Ready For Comparison
			String strComparisonTask = strTaskYear + strTaskMonth + strTaskDay;
			// Get Current Date Details
			strTaskYear = intCurrentYear + "";
			strTaskMonth = intCurrentMonth + "";
			strTaskDay = intCurrentDay + "";
			// Set Need For Zeros
			if (strTaskMonth.length() < 2) {
				strTaskMonth = "0" + strTaskMonth;
			}
			if (strTaskDay.length() < 2) {
				strTaskDay = "0" + strTaskDay;
			}
			// Compile Format Ready For Comparison
			String strComparisonCurrent = strTaskYear + strTaskMonth + strTaskDay;
			// Compare The Values
			if (Double.parseDouble(strComparisonCurrent) > Double.parseDouble(strComparisonTask)) {
				return true;
			}
			return false;
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * Not overdue and with steps: resumes from the last completed step, otherwise from step order
	 * 1, otherwise from the first incomplete step. If none of these exist, the task is marked
	 * complete and the method returns with the activity still open. An overdue task is deleted
	 * from the work list and the activity closes.
	 */
	public void StartTheTask() {
		try {


			if (CheckTaskOverdue(atkTaskID) == false)  //if the task is not over due
					 {
				if (wdbm.getWorKListStepCount(atkTaskID)>0){  //if the task has steps

					if (wdbm.getLastCompletedWorkListStepForResume(atkTaskID).size() > 0) {  //a step has been completed before
						// The resume query runs a second time here to fetch the step it just
						// counted.
						LastCompleted = (ATKTaskStep) wdbm.getLastCompletedWorkListStepForResume(atkTaskID).get(0);
					} else {    //no steps have been completed before
						List<ATKTaskStep> lstStep = wdbm.getWorkListStepByOrder(atkTaskID, 1);
						//look up the first step in order
						if (lstStep.size() >0){ //first step found
							LastCompleted =  lstStep.get(0);
						}else{
		                    		List<ATKTaskStep> newLstStep =  wdbm.getIncompleteWorkListSteps(atkTaskID);
						if(newLstStep.size()>0) { //there are incomplete steps
							LastCompleted =  newLstStep.get(0);
						} else {
							//its probably already complete
							wdbm.completeATKTask(atkTaskID, getTheCurrentDateTime(), "", "");
							return;
						}
						}
					}
					// The activity is finished before TransitionManager navigates to the screen
					// for the chosen step's type.
					finish();
					new TransitionManager(LastCompleted.gettaskStepTypeID(), atkTaskID,
							LastCompleted.getatkTaskStepID(), StartJobCardActivity.this).Navigate();
					Toast.makeText(getApplicationContext(), "Resuming Task @ Step - (" + LastCompleted.getstepOrder() + ")", Toast.LENGTH_LONG).show();


				}else{
					 Toast.makeText(getApplicationContext(), "No Steps Found", Toast.LENGTH_LONG).show();
				}

			} else { //if the task is over due

				wdbm.deleteTaskFromWorkList(atkTaskID);
				Toast.makeText(getApplicationContext(), "Task is Overdue! It Cannot Now be Complete!", Toast.LENGTH_LONG).show();
				finish();
			}

		} catch (Exception ex) {
			// Any exception, including from navigation or the database, is only reported as a
			// toast.
			Toast.makeText(getApplicationContext(), "ERROR: " + ex, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Only the date part of the formatter is used, so the hour, minute and second set on the Date
	 * do not change its output. The time comes from Calendar, zero-padded, so 9:05:07 gives
	 * YYYY-MM-DD 09:05:07.
	 */
	public String getTheCurrentDateTime() {
		// Get The Current Time And Date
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
		String strHours = hour < 10 ? "0" + hour : "" + hour;
		String strMinutes = minutes < 10 ? "0" + minutes : "" + minutes;
		String strSeconds = seconds < 10 ? "0" + seconds : "" + seconds;
		String strCurrentTime = strHours + ":" + strMinutes + ":" + strSeconds;
		return formattedDate + " " + strCurrentTime;
	}

	@Override
	public void run() {
		// The loop body runs once, because it clears ThreadsRunning at the end of the first pass.
		while (ThreadsRunning) {
			if (DownloadingTask == true) {
				// Download Selected Media
				final String strBase64Image = new SOAPService().DownloadFileBase64(CurrentAlert.mediaURL);
				handMessages.post(new Runnable() {
					@Override
					public void run() {
						pbCircular.setVisibility(ProgressBar.INVISIBLE);
						try {
							// A response shorter than 10 characters is treated as the alert having
							// no image.
							if (strBase64Image.length() < 10) {
								Toast.makeText(
										getApplicationContext(),
										"Current Alert Does Not Have an Image!",
										Toast.LENGTH_LONG).show();
							} else {
								// Try Build The Image
								File mediaStorageDir = new File(getFilesDir(), "external_files");
								mediaStorageDir.mkdir();
								File imageFile = new File(mediaStorageDir.getPath(), UUID.randomUUID().toString() + ".png");
								final byte[] ImageBase64 = Base64.decode(strBase64Image, 0);
								FileOutputStream objFOS = new FileOutputStream(imageFile);
								objFOS.write(ImageBase64);
								objFOS.flush();
								objFOS.close();
								// Try Add The BitMap
								Bitmap imBitMap = BitmapFactory
										.decodeFile(imageFile.getPath());
								ImageView imgTaskImage = (ImageView) findViewById(R.id.ivImage);
								imgTaskImage.setImageBitmap(imBitMap);
								// Storing the text here lets the next tap on the image open the
								// full-screen view instead of downloading again.
								ImageData = strBase64Image;
							}
						} catch (Exception exSave) {
							Toast.makeText(getApplicationContext(),
									"Downloading Image Failed...Please Retry...",
									Toast.LENGTH_LONG).show();
						}
					}
				});
			}
			// Reset The Global Flags
			DownloadingTask = false;
			// Final Stop To All Threads
			ThreadsRunning = false;
			threadTaskCreator = null;
		}
	}

	/**
	 * One-pass worker for the PDF report of the alert's task.
	 */
	class DownloadTask_Class implements Runnable {
		// Thread Implementation
		@Override
		public void run() {
			while (DownloadTask_Running == true) {
				// The report is requested with the task id repeated three times, comma-separated:
				// task 42 sends 42,42,42.
				String strBase64Report = new SOAPService().DownloadSSRSReportBase64("PDF", "WorklistReport",
						"ATKTaskID", CurrentAlert.getatkTaskID() + "," + CurrentAlert.getatkTaskID() + "," + CurrentAlert.getatkTaskID());
				final String strLabelBase64 = strBase64Report;
				handMessages.post(new Runnable() {
					@Override
					public void run() {
						try {
							File mediaStorageDir = new File(getFilesDir(), "external_files");
							mediaStorageDir.mkdir();
							File imageFile = new File(mediaStorageDir.getPath(), UUID.randomUUID().toString() + ".pdf");
							final byte[] ImageBase64 = Base64.decode(strLabelBase64, 0);
							FileOutputStream objFOS = new FileOutputStream(imageFile);
							objFOS.write(ImageBase64);
							objFOS.flush();
							objFOS.close();
							// The file is shared through a FileProvider URI with read permission
							// granted, so the viewing app can open a file inside this app's
							// private storage.
							Uri uriFile = FileProvider.getUriForFile(getApplicationContext(), "com.garnotro.osha.fileprovider", imageFile);
							Intent intImage = new Intent(Intent.ACTION_VIEW);
							intImage.setDataAndType(uriFile, MediaHelper.getFileTypeFromFileName(".pdf"));
							intImage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intImage.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
							startActivity(intImage);
						} catch (Exception e) {
							Toast.makeText(getApplicationContext(), "ERROR: " + e,
									Toast.LENGTH_SHORT).show();
						}
						// Runs after both success and failure, so the spinner is hidden and both
						// download buttons are enabled again.
						pbCircular.setVisibility(ProgressBar.INVISIBLE);
						Button btnDownloadLinkedTask = (Button) findViewById(R.id.btnDownloadLinkedTask);
						Button btnDownloadJobCard = (Button) findViewById(R.id.btnDownloadJobCard);
						btnDownloadJobCard.setEnabled(true);
						btnDownloadLinkedTask.setEnabled(true);
					}
				});
				// Clearing the flag ends the loop after a single request.
				DownloadTask_Running = false;
				DownloadTask_Thread = null;
			}
		}
	}
}
