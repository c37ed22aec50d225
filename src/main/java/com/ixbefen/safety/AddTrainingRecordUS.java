/*
 * Lets a trainer pick a training course for the user whose id arrives in the launching intent,
 * capture that pupil's signature, and save one passed training record to the local safety
 * database. onCreate opens the shared database and builds two managers over it, then SetupDisplay
 * fills the course list. A list click stores the chosen course id and name in fields and starts
 * the signature screen, and onActivityResult reads those fields back to build the record. A second
 * path, makeSignatureTask then createTaskOffLine, builds a work-list task with one signature step
 * per signatory and navigates to its first step. Failures show a toast and are logged as Error
 * rows through the database manager, and a handler closes the system Recents screen whenever this
 * window loses focus.
 */
package com.ixbefen.safety;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.entities.worklist.WorkList;
import com.ixbefen.entities.worklist.WorkListStep;
import com.ixbefen.helpers.TaskHelper;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.api.apimodels.TrainingCourse;
import com.ixbefen.helpers.api.apimodels.TrainingRecord;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.arrayadapters.safety.TrainingCourseArrayAdapter;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.SafetyDatabaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.models.admin.Error;
import com.ixbefen.tasks.general.DrawSignatureActivity;
import com.ixbefen.tasks.general.TransitionManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class AddTrainingRecordUS extends Activity {

	
	/**
	 * Pupil's id as a string; onActivityResult parses it to an int, so it must be numeric there.
	 */
	private String UserId;
	/**
	 * Created with the activity but only usable after setContext and initialize run in onCreate.
	 */
	private DataBaseManager dbm = new DataBaseManager();
	private WorkListDataBaseManager wdbm;
	private ListView lvUsers;
	/**
	 * Nothing here assigns it, so instructor comments are always saved as an empty string.
	 */
	private String notes = "";
	private List<TrainingCourse> allTraining;
	private String TrainingLogId = "";
	/**
	 * Set by the list click and read after the signature screen returns; these fields carry the
	 * chosen course across startActivityForResult.
	 */
	private String TrainingCourseId = "";
	private String TrainingCourseName = "";
	private SafetyDatabaseManager sdbm;
	// handler to close the Recents window
	private Handler windowCloseHandler = new Handler();

	// handler's runnable task: closes Recents if it is on top
	private Runnable windowCloserRunnable = new Runnable() {

		@Override
		public void run() {
			ActivityManager am = (ActivityManager) getApplicationContext()
					.getSystemService(Context.ACTIVITY_SERVICE);
			// Asks for at most one task, the one on top; get(0) assumes the list holds at least
			// one entry.
			List<RunningTaskInfo> taskInfo = am.getRunningTasks(1);
			ComponentName componentInfo = taskInfo.get(0).topActivity;
			// Only when the top activity is the system Recents screen is it toggled, which closes
			// it.
			if (componentInfo != null && componentInfo.getClassName().equals(
					"com.android.systemui.recent.RecentsActivity")) {
				toggleRecents();
			}
		}
	};
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, or the window feature request is rejected.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_add_traininig_record);
		dbm.setContext(this.getApplicationContext());
		dbm.initialize();
		// Both managers wrap the same database handle, so they can only be built after initialize.
		sdbm = new SafetyDatabaseManager(dbm.getTheDatabase());
		wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
		try{
			Bundle extras = getIntent().getExtras();
			// With no extras getExtras returns null and this line throws, so the catch shows the
			// toast and SetupDisplay never runs.
			UserId= extras.getString("UserId");
			SetupDisplay();
		}catch(Exception e){
			Toast toast = Toast.makeText(this.getApplicationContext(), 
	  				"No User Parameter Given...", Toast.LENGTH_LONG);  
			toast.show();
		}
	}
	public void SetupDisplay(){
		try{
			lvUsers = (ListView) findViewById(R.id.listView1);
			Button btnNext = (Button) findViewById(R.id.btnNextt);
			Button btnCancel = (Button) findViewById(R.id.btnCancell);
			TextView tvtitle = (TextView)findViewById (R.id.textView1) ;
			tvtitle.setText("Select Training Courses");
			// Both buttons are hidden; the cancel listener attached below is still set but cannot
			// be tapped while invisible.
			btnNext.setVisibility(View.INVISIBLE);
			btnCancel.setVisibility(View.INVISIBLE);
			
			// The adapter is built from this same list, so a clicked position indexes allTraining
			// directly.
			allTraining = sdbm.getTraining();
			TrainingCourseArrayAdapter adapter =
		    		new TrainingCourseArrayAdapter(this,allTraining);
			lvUsers.setAdapter(adapter);
			
			lvUsers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				try{
					// The numeric id is turned into a string here and parsed back to an int in
					// CreateTrainingRecords.
					TrainingCourseId = "" + allTraining.get(position).gettrainingCourseID();
					TrainingCourseName = allTraining.get(position).getname();
					Intent drawSignatureintent = new Intent();
					drawSignatureintent.setClass(AddTrainingRecordUS.this, DrawSignatureActivity.class);
					// Request code 1 is the only one onActivityResult handles.
					startActivityForResult(drawSignatureintent,1);
				}catch(Exception ex){
				}
			}});
			
			btnNext.setVisibility(View.INVISIBLE);
			btnCancel.setOnClickListener(new View.OnClickListener() { 
				 public void onClick(View v) { 
				  finish();
				  }	
				 });
		
		}catch(Exception ex){
			Toast toast = Toast.makeText(this.getApplicationContext(), "Exception - Populating Spinners Failed", Toast.LENGTH_LONG);  
			toast.show();
		}
	}

	public void onActivityResult(int requestCode, int resultcode, Intent data ){ 
		try{
			// The result code is not checked; a null intent or an ImageData of "Cancelled", in any
			// case, skips saving.
			if(requestCode==1){
				if (data != null) {
			        // A missing ImageData extra gives null, and the equalsIgnoreCase call then
			        // throws into the catch, which logs it.
			        String str = data.getStringExtra("ImageData");
			        if(str.equalsIgnoreCase("Cancelled")==false){
			        	String imageAddress = data.getStringExtra("ImageData");
			        	// Takes the first user the lookup returns; an empty result throws and is
			        	// logged by the catch below.
			        	User thePupil = new UserDatabaseManager(dbm.getTheDatabase()).Get_Specific_AllUser(Integer.parseInt(UserId)).get(0);
						CreateTrainingRecords(thePupil, TrainingCourseId, TrainingCourseName,imageAddress);
			        }
			    }	
			}
		}catch(Exception e){
			Error e1 = new Error();
			e1.setActivityOccuredOn("Add Training Record");
			e1.setdateOccured(this.getTheCurrentDateTime());
			e1.setErrorMessage(e.toString());
			e1.setErrorTitle("(Fatal Exception) Activity Result");
			e1.setErrorLogId(UUID.randomUUID().toString());
			dbm.AddError(e1);
		}
	}
	
	/**
	 * Builds a single record and wraps it in a list because the insert takes a list; success is a
	 * returned "true".
	 */
	public void CreateTrainingRecords(User pupil, String trainingId, String trainingName, 
			String signatureData){
		try{
			
			// The generated id is made a string and parsed back to an int for the record id; a
			// value outside int range makes parseInt throw into the catch.
			TrainingLogId = "" + TaskHelper.createATKTaskID();
			TrainingRecord thisTrainingLog = new TrainingRecord();
			List<TrainingRecord> theReportLogs = new ArrayList<TrainingRecord>();
			thisTrainingLog.setdateDone(getTheCurrentDateTime());
			thisTrainingLog.setinstructorComments(this.notes);
			// The trainer is the signed-in user from the database manager, whose id must also
			// parse as an int.
			thisTrainingLog.settrainerUserID(Integer.parseInt(dbm.getUserId()));
			thisTrainingLog.setpupilUserID(pupil.getuserID());
			thisTrainingLog.settrainingCourseID(Integer.parseInt(trainingId));
			thisTrainingLog.settrainingRecordID(Integer.parseInt(this.TrainingLogId));
			// Every record is saved as passed, with the pupil's signature data and an empty
			// trainer signature.
			thisTrainingLog.settrainingPassed(true);
			thisTrainingLog.setpupilSignatureMediaUrl(signatureData);
			thisTrainingLog.settrainerSignatureMediaUrl("");
			theReportLogs.add(thisTrainingLog);
			String response = sdbm.insertIntoTrainingLog(theReportLogs,"false");
			// Any reply other than "true", ignoring case, counts as failure, and the reply text
			// itself becomes the logged error message.
			if(response.equalsIgnoreCase("true")==false){
				Toast toast = Toast.makeText(this.getApplicationContext(), "Exception - Insert Training Record Failed", Toast.LENGTH_LONG);  
				toast.show();
				Error e = new Error();
				e.setActivityOccuredOn("Add Training Record");
				e.setdateOccured(this.getTheCurrentDateTime());
				e.setErrorMessage(response);
				e.setErrorTitle("(Fatal Exception) Inserting Training Failed");
				e.setErrorLogId(UUID.randomUUID().toString());
				dbm.AddError(e);
			}
		}catch(Exception ex){
			Toast toast = Toast.makeText(this.getApplicationContext(), "Exception - Insert Training Record Failed", Toast.LENGTH_LONG);  
			toast.show();
			Error e = new Error();
			e.setActivityOccuredOn("Add Training Record");
			e.setdateOccured(this.getTheCurrentDateTime());
			e.setErrorMessage(ex.toString());
			e.setErrorTitle("(Fatal Exception) Inserting Training Failed");
			e.setErrorLogId(UUID.randomUUID().toString());
			dbm.AddError(e);
		}
	}
	
	/**
	 * createTaskOffLine catches its own errors, so this catch only sees exceptions outside that
	 * inner try, such as a null signatory list failing on size().
	 */
	public void makeSignatureTask(String additionalInfo, 
			List<User> signatories, String taskTypeId){
		 try{
			createTaskOffLine( additionalInfo, signatories, taskTypeId);
		 }catch(Exception e){
			 Toast toast = Toast.makeText(this.getApplicationContext(), "Exception - Creating Signature Task Failed", Toast.LENGTH_LONG);  
			 toast.show();
			 Error e1 = new Error();
			 e1.setActivityOccuredOn("Add Training Record");
			 e1.setdateOccured(this.getTheCurrentDateTime());
			 e1.setErrorMessage(e.toString());
			 e1.setErrorTitle("(Fatal Exception) Creating Signature Task");
			 e1.setErrorLogId(UUID.randomUUID().toString());
			 dbm.AddError(e1);
		 }
	 }
	 public void createTaskOffLine(String additionalInfo, 
		List<User> signatories, String taskTypeId){
		 // An empty signatory list creates nothing and just closes the screen.
		 if(signatories.size()> 0){
			 try{
				 // The same UUID string is used as the work-list id and as the WorkListId of every
				 // step, which ties the steps to the task.
				 String taskId = UUID.randomUUID().toString();
				 WorkList thisTask = new WorkList();
				 thisTask.setAdditionalInfo(additionalInfo);
				 thisTask.setcompleted("False");
				 thisTask.setdescription("Training Signature Capture");
				 thisTask.setTaskname(additionalInfo + " - Signature Capture");
				 thisTask.settasktypesId(taskTypeId);
				 thisTask.setworklistId(taskId);
				 thisTask.setuserID(dbm.getUserId());
				 thisTask.settaskTypeDescription(additionalInfo);
				 thisTask.setworklistId(taskId);
				 // Dates are stored as the literal text "null", not as empty strings.
				 thisTask.setstartDate("null");
				 thisTask.setendDate("null");
				 thisTask.setdueDate("null");
				 thisTask.setimageData("");
				 thisTask.setaudioData("");
				 thisTask.setLatitude("");
				 thisTask.setLongitude("");
				String res = wdbm.AddSingleWorkList(thisTask, true,true, dbm.getUserId());
				// If the task insert does not return "true", no steps are created and the screen
				// stays open.
				if(res.equalsIgnoreCase("true")==false){
					Toast toast = Toast.makeText(this.getApplicationContext(), "Exception - Creating Signature Task Failed", Toast.LENGTH_LONG);  
					toast.show();
				}else{
					List<WorkListStep> steps = new ArrayList<WorkListStep>();
					// One step per signatory in list order; StepOrder is 1-based, so three
					// signatories give orders "1", "2" and "3", and Concerns holds each
					// signatory's user id.
					for(int i = 0; i < signatories.size(); i++){
						// Every step gets this same step-type id, paired with the "Signature" type
						// name set below.
						String taskstepType = "8DC6B091-0F9C-483E-8F40-00052DCC2610";
						WorkListStep step = new WorkListStep();
						step.setaddedBy(dbm.getUserId());
						step.setcompleted("false");
						step.setConcerns("" + signatories.get(i).getuserID());
						step.setdateAdded("");
						step.setDateCompleted("");
						step.setdeleted("false");
						step.setdescription("Sign Below");
						step.setrequiredAnswer("");
						step.setImageData("");
						step.setLatitudeData("");
						step.setLongitudeData("");
						step.setname(signatories.get(i).getfullName() + " - Please Sign");
						step.setQuestion(signatories.get(i).getfullName() + " - Please Sign");
						step.setstartDate("");
						step.settasksteptypesId(taskstepType);
						step.setUsersNotes("");
						step.setWorKListId(taskId);
						step.setWorkListStepId(UUID.randomUUID().toString());
						step.setStepOrder((i+1)+"");
						step.setStepTypeName("Signature");
						step.setEvaluationType("");
						step.setMandatory("false");
						steps.add(step);
					}
					// A failed step insert only shows a toast; the code still goes on to look up
					// the first step.
					res = wdbm.AddWorkListSteps(steps);
					if(res.equalsIgnoreCase("true")==false){
						Toast toast = Toast.makeText(this.getApplicationContext(), "Exception - Insert TaskSteps Failed", Toast.LENGTH_LONG);  
						toast.show();
					}
					try{
						// Fetches the step with order 1 and hands its type and id to
						// TransitionManager; finish runs before Navigate so this screen is not
						// left on the back stack.
						ATKTaskStep theNextStep = wdbm.getWorkListStepByOrder(Integer.parseInt(taskId),1).get(0);
						this.finish();
						TransitionManager tm = new TransitionManager(theNextStep.gettaskStepTypeID(),Integer.parseInt(taskId),theNextStep.getatkTaskStepID(),this);
						tm.Navigate();
					}catch(Exception ex){
						Toast toast = Toast.makeText(this.getApplicationContext(), "Exception - Navigation to Signature TaskStep Failed", Toast.LENGTH_LONG);  
						toast.show();
						Error e = new Error();
						e.setActivityOccuredOn("Add Training Record");
						e.setdateOccured(this.getTheCurrentDateTime());
						e.setErrorMessage(ex.toString());
						e.setErrorTitle("(Fatal Exception) Navigation to Signature Task Failed");
						e.setErrorLogId(UUID.randomUUID().toString());
						dbm.AddError(e);
					}
				}	
				}catch(Exception e){
					Toast toast = Toast.makeText(this.getApplicationContext(), "Exception - Creating Signature Task Failed", Toast.LENGTH_LONG);  
					toast.show();
					Error e1 = new Error();
					e1.setActivityOccuredOn("Add Training Record");
					e1.setdateOccured(this.getTheCurrentDateTime());
					e1.setErrorMessage(e.toString());
					e1.setErrorTitle("(Fatal Exception)Error in Task Creation");
					e1.setErrorLogId(UUID.randomUUID().toString());
					dbm.AddError(e1);
				}
			}else{
			this.finish();
			}
		}
	/**
	 * Only yyyy-MM-dd is formatted from the Date, so zeroing its hours, minutes and seconds does
	 * not change the output; the time part comes from a separate Calendar read.
	 */
	public String getTheCurrentDateTime(){
			 String dateTime = "";
			 DateFormat dfSource = 	new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);		
				// today's date, with the time set to the earliest hours
				Date extractedDate = new Date();
				extractedDate.setHours(0);
				extractedDate.setMinutes(0);
				extractedDate.setSeconds(1);
				Calendar cal = Calendar.getInstance();
			 	int current_sec = cal.get(Calendar.SECOND);
			 	int current_min = cal.get(Calendar.MINUTE);
			    int current_hr = cal.get(Calendar.HOUR_OF_DAY);
			    
			    String time = "";
			    
			    // Each field is padded to two digits: at 9 h 5 min 7 s the time part is
			    // "09:05:07", while at 14 h 30 min 45 s it is "14:30:45".
			    if(current_hr<10){
			    	time = "0" + current_hr;
			    }else{
			    	time = "" + current_hr;
			    }
			    if(current_min<10){
			    	time = time + ":0" + current_min;
			    }else{
			    	 time = time + ":" + current_min;
			    }
			    if(current_sec<10){
			    	time = time + ":0" + current_sec;
			    }else{
			    	 time = time + ":" + current_sec;
			    }
				dateTime = dfSource.format(extractedDate) + " " + time;
			 return dateTime;	 
		 }
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	    super.onWindowFocusChanged(hasFocus);

	     if (!hasFocus) {
	         // A zero delay still queues the check on the main thread, so it runs after the focus
	         // change finishes rather than inside it.
	         windowCloseHandler.postDelayed(windowCloserRunnable, 0);
	     }
	}

	private void toggleRecents() {
		// The intent targets the system UI Recents component by name, and the flags keep this
		// launch itself out of the recent-tasks list.
		Intent closeRecents = new Intent("com.android.systemui.recent.action.TOGGLE_RECENTS");
		closeRecents.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
		ComponentName recents = new ComponentName("com.android.systemui", "com.android.systemui.recent.RecentsActivity");
		closeRecents.setComponent(recents);
		this.startActivity(closeRecents);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true lets the menu be shown, but no items are ever inflated into it.
		return true;
	}

}
