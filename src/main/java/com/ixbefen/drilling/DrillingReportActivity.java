/*
 * Runs a drill report screen: on creation it opens the local database, reuses the first worklist
 * that wdbm.GetCurrentDrillReport returns or creates a new "DRILL REPORT" task, and keeps that id
 * in WorklistId. Four buttons hand the id to the hole screen, to the downtime screen with one of
 * two filters, or complete every step and the worklist before opening task validation. A signature
 * returned through onActivityResult with request code 1 is stored as one more step, and the
 * worklist is then completed. CreateReportTask and createTaskOffLine build a template-based
 * worklist with a random UUID id and open it in MyWorkList.
 */
package com.ixbefen.drilling;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.entities.worklist.WorkList;
import com.ixbefen.entities.worklist.WorkListStep;
import com.ixbefen.helpers.DatabaseHelper;
import com.ixbefen.helpers.TaskHelper;
import com.ixbefen.helpers.api.apimodels.TaskType;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.worklist.other.MyWorkList;
import com.ixbefen.tasks.general.TaskValidationActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class DrillingReportActivity extends Activity {
/**
 * onCreate gives dbm the application context and initializes it before its database is handed to
 * wdbm; wdbm cannot be built earlier.
 */
private DataBaseManager dbm = new DataBaseManager();
private WorkListDataBaseManager wdbm;
/**
 * Set once in onCreate and read by every click listener at click time, so each screen opened from
 * here works on the same report.
 */
private String WorklistId;
private List<WorkListStep> lstCurrentSteps = new ArrayList<WorkListStep>();
private int CurrentlyAddingStepOrder;
private String UserId;
/**
 * Not set in this class; while it is false, onActivityResult handles results.
 */
private boolean CapturingImage;
 /**
  * Read from the launching intent's "Description_LinkingId" extra. It is the description of a
  * newly created drill report and the worklist description in createTaskOffLine.
  */
 String LinkingId="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_drilling_report);
		dbm.setContext(this.getApplicationContext());
		dbm.initialize();
		wdbm=new WorkListDataBaseManager(dbm.getTheDatabase());
		try{
			// Throws when the intent has no extras. The catch then shows a message and closes
			// the screen.
			LinkingId=getIntent().getExtras().getString("Description_LinkingId");
			// Only the first returned report is used; any further entries are ignored here.
			List<WorkList> lstResult=wdbm.GetCurrentDrillReport();
			if(lstResult.size()>0){
				WorklistId=lstResult.get(0).getworklistId();
			}else{
				// On failure CreateDrillReportTask shows a message and calls finish(), but
				// SetupDisplay below still runs before the screen closes.
				CreateDrillReportTask(LinkingId);
			}
			
			SetupDisplay();
		}catch(Exception e){
			Toast.makeText(getApplicationContext(), "Failed to Open Drill Report...Please Retry...", Toast.LENGTH_LONG).show();
			finish();
		}
	}	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating anything, so the options menu has no items.
		return true;
	}
	/**
	 * Variable names and view ids do not line up (Button01 is R.id.button1, Button02 is
	 * R.id.Button01, and so on). Any exception while binding is swallowed, leaving the remaining
	 * buttons without handlers.
	 */
	public void SetupDisplay()
	{
		try {
			final Button Button01=(Button)(findViewById(R.id.button1));
			final Button Button02=(Button)(findViewById(R.id.Button01));
			final Button Button03=(Button)(findViewById(R.id.Button02));
			final Button Button04=(Button)(findViewById(R.id.button2));
			
			Button01.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v) 
				{
					Intent intent=new Intent(DrillingReportActivity.this,DrillingHoleActivity.class);
					Bundle  bundle=new Bundle();
					bundle.putString("WorkListId", WorklistId);
				    intent.putExtras(bundle);
				    startActivity(intent);
				}
			});
		
			
			// This button and the next open the same downtime screen; only FilterName differs, and
			// it picks that screen's title, its reason list and which entries it loads.
			Button02.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v) 
				{
					 Intent intent=new Intent(DrillingReportActivity.this,DrillingUnproductiveActivity.class);
					 Bundle  bundle=new Bundle();
					 bundle.putString("WorkListId", WorklistId);
					 bundle.putString("FilterName", "Mechanical Breakdown");
					 intent.putExtras(bundle);
				     startActivity(intent);
				}
			});
			
			Button03.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v) 
				{
					Intent intent=new Intent(DrillingReportActivity.this,DrillingUnproductiveActivity.class);
				    Bundle  bundle=new Bundle();
				    bundle.putString("WorkListId", WorklistId);
				    bundle.putString("FilterName", "Non-Utilization");
				    intent.putExtras(bundle);
				    startActivity(intent);
				}
			});
			
			Button04.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v) 
				{
					// Steps are completed before the worklist. If CompleteWorklist returns
					// anything but "true" (case-insensitive), the screen stays open and the steps
					// remain completed.
					wdbm.CompleteAllSteps(WorklistId);
					String cmplResult=wdbm.CompleteWorklist(WorklistId,getTheCurrentDateTime(),"","");
					if(cmplResult.equalsIgnoreCase("true")){
						Intent intent=new Intent(DrillingReportActivity.this,TaskValidationActivity.class);
						Bundle  bundle=new Bundle();
						// Validation gets the id as a whole number: "123.0" parses to 123.0, the
						// int cast gives 123, and "123" is sent. An id that is not numeric throws
						// here.
						bundle.putString("WORKLISTID", String.valueOf((int) Double.parseDouble(WorklistId)));
						intent.putExtras(bundle);
						startActivity(intent);
						finish();
					}
				}
			});
		} catch (Exception e) {
		}
	}
	/**
	 * Stores a new "DRILL REPORT" task as the live screens make a task (a new local id; it has no
	 * template here). WorklistId keeps the id as the task rows hold it ("123.0"), which its holes
	 * and downtime are stored against.
	 */
	public void CreateDrillReportTask(String Description)
	{
		try {
			// The user id must be a decimal integer string; otherwise Integer.parseInt throws and
			// the catch shows the failure message and closes the screen.
			this.UserId=dbm.getUserId();
			// A result starting with "EXCEPTION" means failure; any other result is parsed as the
			// integer id of the new task.
			String result=TaskHelper.createATKTaskAdvanced(-1, "DRILL REPORT", Integer.parseInt(this.UserId), "DRILL REPORT", Description, "", wdbm);
	        if(!result.startsWith("EXCEPTION")){
	        	this.WorklistId=DatabaseHelper.ConvertIntToDecimal(Integer.parseInt(result));
	        	Toast.makeText(getApplicationContext(), "Task Created", Toast.LENGTH_LONG).show();
	        }else{
	        	Toast.makeText(getApplicationContext(), "Failed to Start VFL Report...Please Retry...", Toast.LENGTH_LONG).show();
	        	finish();
	        }
			
	        } 
	        catch (Exception e) 
	        {
	        	Toast.makeText(getApplicationContext(), "Failed to Start VFL Report...Please Retry...", Toast.LENGTH_LONG).show();
	        	finish();
	        }
	}
	/**
	 * Returns "yyyy-MM-dd HH:mm:ss" in the device's local time. The date part comes from a Date
	 * whose time is moved to 00:00:01, which leaves the day unchanged. The time part is read
	 * separately from a Calendar, so the two reads can fall on different days just after midnight.
	 */
	public String getTheCurrentDateTime()
    {
    	DateFormat df = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH);
    	Date date = new Date();
    	date.setHours(0);
    	date.setMinutes(0);
    	date.setSeconds(1);
    	String date_ = df.format(date);
    	Calendar c = Calendar.getInstance();
    	int seconds = c.get(Calendar.SECOND);
    	int minutes = c.get(Calendar.MINUTE);
    	int hours = c.get(Calendar.HOUR_OF_DAY);
    	// Each field is zero-padded to two digits: 9 h 5 min 7 s gives "09:05:07", 14 h 30 min 45
    	// s gives "14:30:45".
    	String Times="";
    	if(hours<10)
    	{
    		Times=Times+"0"+hours+":";
    	}else{
    		Times=Times+hours+":";
    	}
    	if(minutes<10)
    	{
    		Times=Times+"0"+minutes+":";
    	}else{
    		Times=Times+minutes+":";
    	}
    	if(seconds<10)
    	{
    		Times=Times+"0"+seconds;
    	}else{
    		Times=Times+seconds;
    	}
		String formattedDate = date_+" "+Times;
    	return formattedDate;
    }
	@Override
	public void onActivityResult(int requestCode, int responseCode,Intent imageReturnedIntent) 
	{
	    try {
	    // Only request code 1 is handled; results with other codes are ignored.
	    if(!CapturingImage){
	    switch(requestCode) 
	    {
	     
	    case 1:
	    	if(imageReturnedIntent!=null){
	    		// "Cancelled" means no signature was taken. A missing extra gives null from
	    		// getStringExtra, so equalsIgnoreCase throws and the catch logs an error row.
	    		if(!imageReturnedIntent.getStringExtra("ImageData").equalsIgnoreCase("Cancelled")){
	    			SupervisorSignature(imageReturnedIntent.getStringExtra("ImageData"));
	    		}
	    		
	    	}
	    
			break;
	   }
	    }
	    }
	    catch(Exception e)
		{
			Toast.makeText(getApplicationContext(), "Exception - Activity Result Management Failed", Toast.LENGTH_LONG).show();
			// Each failure is stored as its own error row under a random UUID id, with the current
			// timestamp and the exception text.
			com.ixbefen.models.admin.Error er=new com.ixbefen.models.admin.Error();
			er.setActivityOccuredOn("WorkListStepPhoto");
			er.setdateOccured(this.getTheCurrentDateTime());
			er.setErrorMessage(e.toString());
			er.setErrorTitle("(Fatal Exception)  OnActivityresult Mwethod");
			er.setErrorLogId(UUID.randomUUID().toString());
			dbm.AddError(er);
		}
	}
	/**
	 * Adds the signature image as one ad hoc step with answer "INCLUDED", then completes the
	 * worklist and opens validation. Unlike the complete button, it sends WorklistId unchanged, so
	 * "123.0" goes out as "123.0". Exceptions are swallowed without a message.
	 */
	public void SupervisorSignature(String ImageData)
	{
		try
		{
			// The step order is the list size plus one; with an empty list the signature becomes
			// step "1".
			CurrentlyAddingStepOrder=lstCurrentSteps.size()+1;
			WorkListStep wls= new WorkListStep();
        	wls.setaddedBy(UserId);
        	wls.setcompleted("false");
        	wls.setConcerns("");
        	wls.setdateAdded(this.getTheCurrentDateTime());
        	wls.setDateCompleted(this.getTheCurrentDateTime());
        	wls.setdeleted("false");
        	wls.setdescription("VFL Supervisor Signature");
        	wls.setrequiredAnswer("");
        	wls.setImageData(ImageData);
        	wls.setLatitudeData("");
        	wls.setLongitudeData("");
        	wls.setname("VFL Supervisor Signature");
        	wls.setQuestion("VFL Supervisor Signature");
        	wls.setstartDate(this.getTheCurrentDateTime());
        	wls.settasksteptypesId("5F897794-3A58-4840-AC11-204E62BC1471");
        	wls.setUsersNotes("");
        	wls.setWorKListId(WorklistId);
        	wls.setWorkListStepId(UUID.randomUUID().toString());
        	wls.setStepOrder(""+CurrentlyAddingStepOrder);
        	wls.setStepTypeName("Signature");
        	wls.setEvaluationType("");
        	wls.setMandatory("false");
        	wls.setPassedAnserStepOrder("");
        	wls.setFailedAnswerStepOrder("");
        	wls.setUnexpectedAnswerStepRuiting("false");
        	wls.setAdditionalSystemAction("Signature");
        	wls.setanswer("INCLUDED");
			// The worklist is completed only after the insert returns "true"; otherwise the
			// returned text is shown and the report stays open.
			String result=wdbm.InsertSINGLEFVLAddHocWorklistSteps(wls);
			if(result.equalsIgnoreCase("true")){
				String SaveResult=wdbm.CompleteWorklist(WorklistId, getTheCurrentDateTime(), "", "");
				if(SaveResult.equalsIgnoreCase("true")){
					Toast.makeText(getApplicationContext(), "VFL Report Complete!", Toast.LENGTH_LONG).show();
					Intent intent=new Intent(this,TaskValidationActivity.class);
					Bundle  bundle=new Bundle();
					bundle.putString("WORKLISTID", WorklistId);
					intent.putExtras(bundle);
					startActivity(intent);
					finish();
					}else{
						Toast.makeText(getApplicationContext(), "Saving VFL Task Failed", Toast.LENGTH_LONG).show();
					}
			}else{
				Toast.makeText(getApplicationContext(), "Adding FVL Steps to DB Failed:" + result, Toast.LENGTH_LONG).show();
			}
		}catch (Exception e) {
			
		}	
	}
	/**
	 * Uses the first task type whose name matches TypeName. No match shows a message and nothing
	 * is created.
	 */
	public void CreateReportTask(String TypeName,String Description){
    	try{
    		
    		List<TaskType> lstType=wdbm.getTaskTypesbyTypeName(TypeName);
    		
    		if(lstType.size()>0){
    			createTaskOffLine(lstType.get(0), dbm.getUserId(), Description);
    		}else{
    			Toast.makeText(getApplicationContext(), "Report Template Not Found...Add Via Windows App and Retry...", Toast.LENGTH_LONG).show();
    		}
    	}catch(Exception e){
    		Toast.makeText(getApplicationContext(), "Creating Report Failed...Please Retry...", Toast.LENGTH_LONG).show();
    	}
    }
	/**
	 * The new worklist's description is taken from the LinkingId field, while the Description
	 * parameter goes into AdditionalInfo. Start, end and due dates are stored as the literal text
	 * "null".
	 */
	public void createTaskOffLine(TaskType wt,String UserId,String Description)
    {
    	try
    	{
    	// A random UUID, not the decimal form used for the drill report's own id.
    	String WorkListId=UUID.randomUUID().toString();
    		
    	WorkList wl= new WorkList();
		wl.setAdditionalInfo(Description);
		wl.setcompleted("False");
		wl.setdescription(LinkingId);
		wl.setTaskname(wt.getname());
		wl.settasktypesId("" + wt.gettaskTypeID());
		wl.setworklistId(WorkListId);
		wl.setuserID(UserId);
		wl.settaskTypeDescription(wt.getadditionalInfo());
		wl.setworklistId(WorkListId);
		wl.setstartDate("null");
		wl.setendDate("null");
		wl.setdueDate("null");
		wl.setimageData("");
		wl.setaudioData("");
		wl.setLatitude("");
		wl.setLongitude("");
		wl.setTaskDescription("Created on Mobile");
        // On "true" it opens MyWorkList with the new id under "workListId" and this screen stays
        // open beneath it; any other result only shows a message.
        String result=wdbm.AddSingleWorkList(wl, true, true, UserId);
        if(result.equalsIgnoreCase("true"))
        {
        	Intent intent=new Intent(this,MyWorkList.class);
        	Bundle  bundle=new Bundle();
		    bundle.putString("workListId",WorkListId);
		    intent.putExtras(bundle);
		    startActivity(intent);
        }else
        {
        	 Toast.makeText(getApplicationContext(), "Exception - Creating Task Locally Failed", Toast.LENGTH_LONG).show();
        }
        } 
        catch (Exception e) 
        {
        	Toast.makeText(getApplicationContext(), "Exception - Creating Task Offline Failed", Toast.LENGTH_LONG).show();
     		// The catch logs an error row in the same way onActivityResult does.
     		com.ixbefen.models.admin.Error er=new com.ixbefen.models.admin.Error();
     		er.setActivityOccuredOn("MyWorkList");
     		er.setdateOccured(this.getTheCurrentDateTime());
     		er.setErrorMessage(e.toString());
     		er.setErrorTitle("(Fatal Exception) Ofline Job Creation");
     		er.setErrorLogId(UUID.randomUUID().toString());
     		dbm.AddError(er);
        }
    }
}
