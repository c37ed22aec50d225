/*
 * Shows one alert, read from the local database by the AlertId extra, and lets the user start its
 * worklist, view its image or open a PDF report. onCreate builds the database managers and web
 * service client from one shared database handle, then SetupDisplay fills the views and wires the
 * buttons. The close-alert button runs StartTheTask, which uses CheckTaskOverdue and the stored
 * worklist steps to pick a step and hand off to TransitionManager. Image and report downloads run
 * on background threads (the activity's own run and DownloadTask_Class). These post their results
 * back through handMessages and share the running flags and CurrentAlert with the UI thread.
 */
package com.ixbefen.worklist.other;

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
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.garnotro.osha.R;
import com.ixbefen.entities.other.Alert;
import com.ixbefen.entities.worklist.WorkList;
import com.ixbefen.entities.worklist.WorkListStep;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.helpers.managers.WebServiceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class StartJobCardActivity extends Activity implements Runnable
{
	/**
	 * Holds the shared database handle; setContext and initialize must run before getTheDatabase
	 * is read, so the other managers are built in onCreate rather than at field time.
	 */
	private DataBaseManager dbm = new DataBaseManager();
	private AlertDatabaseManager adbm;
	private MaintenanceDatabaseManager mdbm;
	private WorkListDataBaseManager wdbm;
	/**
	 * Set only in SetupDisplay from the first matching alert; DownloadTask_Class reads it, and the
	 * download buttons are only wired after it is set.
	 */
	private Alert CurrentAlert = null;
	/**
	 * Created during construction on the UI thread, so runnables posted from the worker threads
	 * run on the UI thread, where views may be touched.
	 */
	private Handler handMessages = new Handler();
	private Thread threadTaskCreator = null;
	/**
	 * ThreadsRunning and DownloadingTask must both be true when the image thread starts, or run()
	 * skips the download.
	 */
	private Boolean ThreadsRunning=false;
	private Boolean DownloadingTask = false;
	private String FromActivityName = "";
	private ProgressBar pbCircular = null;
	private String AlertId;
	/**
	 * Base64 image text cached by run() after a successful download; while it is still unset,
	 * decoding it in the image click fails and the click falls into the download branch.
	 */
	private String ImageData;
	private String WorkListId;
	private WorkListStep LastCompleted = null;
	
	
    private WebServiceManager wsm;
    private UserDatabaseManager udbm;
    /**
     * DownloadTask_Running gates the DownloadTask_Class loop, and TaskTypeDescription tells that
     * loop which worklist id to report on.
     */
    private boolean DownloadTask_Running = false;
    private Thread DownloadTask_Thread = null;
    private String TaskTypeDescription = "";	
    List<ReassignCompany> lstCompanies = new ArrayList<>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_start_job_card);
		dbm.setContext(getApplicationContext());	
		dbm.initialize();
		adbm = new AlertDatabaseManager(dbm.getTheDatabase());
		mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());	
		wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());		
		wsm = new WebServiceManager(dbm.getUser().getServerName());
		udbm = new UserDatabaseManager(dbm.getTheDatabase());
		
		pbCircular = (ProgressBar) findViewById(R.id.pbCircular);
		
		Bundle extras = getIntent().getExtras();
		// Both extras are required: WorkListId is lowercased at once, so a missing value throws
		// here before the display is set up.
		AlertId=extras.getString("AlertId");
		WorkListId=extras.getString("WorkListId").toLowerCase();	
		SetupDisplay();		
	}
	@Override
	public void onBackPressed(){
		// Back only closes the screen; a download thread already started keeps running and may
		// still post to it.
		try
		{ finish(); }
		catch (Exception ex)
		{ }
	}
	public void SetupDisplay()
	{
		try
		{
			setTitle("");
			// Only the first matching alert is used; an empty result closes the screen with a
			// reload message.
			List<Alert> lst = adbm.GetSpecificAlert(AlertId);
			if(lst.size() > 0)
			{
				CurrentAlert = lst.get(0);
				TextView tvReference= (TextView) findViewById(R.id.tvReference);
				TextView tvDescription= (TextView) findViewById(R.id.tvDescription);
				TextView tvDaysAgo= (TextView) findViewById(R.id.tvDaysAgo);
				TextView tvReportedBy= (TextView) findViewById(R.id.tvReportedBy);
				TextView tvStatus= (TextView) findViewById(R.id.tvStatus);
				TextView tvResponsible= (TextView) findViewById(R.id.tvResponsable);
				TextView tvJobCard= (TextView) findViewById(R.id.tvJobCard);
				TextView tvComments= (TextView) findViewById(R.id.tvComments);
				TextView tvCategory = (TextView) findViewById(R.id.tvCategory);
				final Button btnCloseAlert = (Button)findViewById(R.id.btnCloseAlert);
				ImageView ivImage = (ImageView) findViewById(R.id.ivImage);
				final Button btnDownloadLinkedTask = (Button)findViewById(R.id.btnDownloadLinkedTask);
				final Button btnDownloadJobCard = (Button)findViewById(R.id.btnDownloadJobCard);
				
				// The linked task button is only shown when the alert carries a task UUID
				try
				{		
					// UUID.fromString throws for null or any text that is not a UUID, and both
					// cases land in the catch that hides the button.
					UUID.fromString(CurrentAlert.GetSoundClipData());
					btnDownloadLinkedTask.setVisibility(View.VISIBLE);						
				}
				catch(Exception ex)
				{
					btnDownloadLinkedTask.setVisibility(View.GONE);
				}
				
				// Maps severity codes "1" to "6" onto letters A to F, e.g. "3" shows "C"; any
				// other value, such as "7" or "", shows Not Set.
				tvCategory.setText(CurrentAlert.GetSeverity().equalsIgnoreCase("1")?"A":CurrentAlert.GetSeverity().equalsIgnoreCase("2")?"B":CurrentAlert.GetSeverity().equalsIgnoreCase("3")?"C":CurrentAlert.GetSeverity().equalsIgnoreCase("4")?"D":CurrentAlert.GetSeverity().equalsIgnoreCase("5")?"E":CurrentAlert.GetSeverity().equalsIgnoreCase("6")?"F":"Not Set");				
				
				btnDownloadLinkedTask.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// Both download buttons stay disabled until the posted completion runnable
						// in DownloadTask_Class re-enables them, so a second click cannot start
						// another report thread meanwhile.
						btnDownloadJobCard.setEnabled(false);
						btnDownloadLinkedTask.setEnabled(false);
						
						pbCircular.setVisibility(View.VISIBLE);
						DownloadTask_Running = true;
						
						// Read by DownloadTask_Class to pick GetSoundClipData as the worklist id
						// instead of GetJobCard_WorklistId.
						TaskTypeDescription = "LINKED_TASK";
						
						pbCircular.setVisibility(View.VISIBLE);
	           			DownloadTask_Thread = new Thread(new DownloadTask_Class());
	           			DownloadTask_Thread.start();						
					}
				});
				
				btnDownloadJobCard.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						btnDownloadJobCard.setEnabled(false);
						btnDownloadLinkedTask.setEnabled(false);
						
						pbCircular.setVisibility(View.VISIBLE);
						DownloadTask_Running = true;

						TaskTypeDescription = "JOBCARD";
						
						pbCircular.setVisibility(View.VISIBLE);
	           			DownloadTask_Thread = new Thread(new DownloadTask_Class());
	           			DownloadTask_Thread.start();						
					}
				});
							
				TextView tvMachineName = (TextView) findViewById(R.id.tvMachineName);
				tvReference.setText(CurrentAlert.GetAlertRefNumber());
				// A field holding the literal text anyType{} is shown with a fallback label
				// instead of that text.
				if(CurrentAlert.GetMachineName().equalsIgnoreCase("anyType{}"))
				{ tvMachineName.setText("NOT APPLICABLE"); }
				else
				{ tvMachineName.setText(CurrentAlert.GetMachineName()); }
				if(CurrentAlert.GetDescription().equalsIgnoreCase("anyType{}"))
				{ tvDescription.setText("NOT GIVEN"); }
				else
				{ tvDescription.setText(CurrentAlert.GetDescription().replace("FAILED TASK STEP: ", "").replace("FAILED TASK: ", "")); }
				
				
				// Uses GetGuiltyUserName as the day count and GetQuestion as the reporter, e.g. "3
				// Day(s) Ago by " followed by that value.
				tvDaysAgo.setText(CurrentAlert.GetGuiltyUserName() + " Day(s) Ago by " + CurrentAlert.GetQuestion());
				tvStatus.setText(CurrentAlert.GetStatus());
				tvResponsible.setText(CurrentAlert.GetResponsible_Name());
				String s="Not Complete";
				// The job card counts as complete only when its flag equals TRUE ignoring case;
				// the report button below follows the same test.
				if(CurrentAlert.GetJobCard_Complete().toUpperCase().equalsIgnoreCase("TRUE"))
				{ s="Complete"; }
				tvJobCard.setText(s);
				if(CurrentAlert.GetJobCard_Complete().toUpperCase().equalsIgnoreCase("TRUE"))
				{ btnDownloadJobCard.setVisibility(View.VISIBLE); }
				else
				{ btnDownloadJobCard.setVisibility(View.GONE); }
				
				
				
				if(CurrentAlert.GetComments().equalsIgnoreCase("anyType{}"))
				{ tvComments.setText("None"); }
				else
				{ tvComments.setText(CurrentAlert.GetComments()); }
				btnCloseAlert.setOnClickListener(new View.OnClickListener()
				{					
					@Override
					public void onClick(View v)
					{
						StartTheTask();
					}
				});
				ivImage.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{ 
						try
						{
							// Shows the cached image full screen by writing the decoded bytes to a
							// uniquely named png under files/external_files and decoding that file
							// into a bitmap.
							Dialog imageDialog = new Dialog(StartJobCardActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
							ImageView im = new ImageView(StartJobCardActivity.this);
			            	
			            	String FileName = UUID.randomUUID().toString()+ ".png";						
							File outputDir = new File(getFilesDir(), "external_files");
				    		// mkdir returns false when the directory already exists; the result is
				    		// ignored and the write goes ahead either way.
				    		outputDir.mkdir();
				    		File InternalStorageFile = new File(outputDir.getPath(), FileName);				    		
				    		byte[] imageAsBytes = Base64.decode(ImageData, Base64.DEFAULT);
				    		
							 FileOutputStream fos = new FileOutputStream(InternalStorageFile);
							 fos.write(imageAsBytes); 
							 fos.flush();
							 fos.close();					    		
				    			
							Bitmap bmap = BitmapFactory.decodeFile(InternalStorageFile.getPath());
			            	
			            	im.setImageBitmap(bmap);
			            	
			            	imageDialog.addContentView(im, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
			            	imageDialog.show();								                				        		
						}
						catch(Exception ex)
						{
							// No image loaded yet; download it in the background
							pbCircular.setVisibility(View.VISIBLE);
				           // The flags are set before start so run() enters its loop body and
				           // performs the download.
				           ThreadsRunning=true;
				           DownloadingTask = true;
				           threadTaskCreator = new Thread(StartJobCardActivity.this);
				           threadTaskCreator.start();							
						}
					}
				});
			}
			else
			{ finish(); Toast.makeText(getApplicationContext(), "Alert Not Found...Please Reload...", Toast.LENGTH_LONG).show(); }
		}
		catch(Exception ex)
		{
			// A failure while filling the views leaves the screen open with a message, unlike the
			// not-found case, which closes it.
			Toast.makeText(getApplicationContext(), "Setup Display Failed...Please Reload...", Toast.LENGTH_LONG).show();
		}	
	}
	
	/**
	 * Returns true only when today is strictly after the worklist's due date; a missing worklist
	 * or an unparsable date returns false. A due date containing "/" is read as month/day/year
	 * using the first four characters of the year part. Any other is read as year-month-day using
	 * the first two characters of the day part, e.g. "2024-03-05T00:00:00" gives year 2024, month
	 * 3, day 5.
	 */
	public boolean CheckTaskOverdue(String WorkListId)
	{
		List<WorkList> lstWorkList;		
		String DueDate_Str;
		int DueDate_Year,DueDate_Month;
		int CurrentDate_Year,CurrentDate_Month;
		int DueDate_Day,CurrentDate_Day;
		
		try
		{
			lstWorkList = wdbm.getSpecificWorkList(WorkListId);
			// An empty lookup makes get(0) throw, which the catch turns into false.
			WorkList CurrentTask = lstWorkList.get(0);	
			
			DueDate_Str = CurrentTask.getdueDate();
			if(DueDate_Str.contains("/"))
			{
				String[] DueDate_Arr = DueDate_Str.split("/");
				DueDate_Month = Integer.parseInt(DueDate_Arr[0]);
				DueDate_Day = Integer.parseInt(DueDate_Arr[1]);
				DueDate_Year = Integer.parseInt(DueDate_Arr[2].substring(0, 4));
			}
			else
			{
				String[] DueDate_Arr = DueDate_Str.split("-");
				DueDate_Month = Integer.parseInt(DueDate_Arr[1]);				
				DueDate_Year = Integer.parseInt(DueDate_Arr[0]);
				DueDate_Day = Integer.parseInt(DueDate_Arr[2].substring(0, 2));				
			}
			
			// Today is formatted as yyyy-MM-dd so its parts split the same way as a dashed due
			// date.
			String CurrentDate_Str = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
			String[] CurrentDate_Arr = CurrentDate_Str.split("-");
			CurrentDate_Month = Integer.parseInt(CurrentDate_Arr[1]);
			CurrentDate_Year = Integer.parseInt(CurrentDate_Arr[0]);
			CurrentDate_Day = Integer.parseInt(CurrentDate_Arr[2]);
			
			String Month_Str = "";
			String Day_Str = "";
			String Month_Str2 = "";
			String Day_Str2 = "";			

			
			// Months and days are zero-padded to two digits, so March 5, 2024 becomes 20240305 and
			// larger numbers always mean later dates.
			Month_Str = "" + DueDate_Month;
			Day_Str = "" + DueDate_Day;			

			if(Month_Str.length() < 2)
			{ Month_Str = "0"+Month_Str; }
			
			if(Day_Str.length() < 2)
			{ Day_Str = "0"+Day_Str; }			

			
			Month_Str2 = "" + CurrentDate_Month;
			Day_Str2 = "" + CurrentDate_Day;
			
			if(Month_Str2.length() < 2)
			{ Month_Str2 = "0"+Month_Str2; }
			
			if(Day_Str2.length() < 2)
			{ Day_Str2 = "0"+Day_Str2; }			
						
			// Dates are compared as yyyyMMdd numbers
			String DueDate_Val = DueDate_Year+Month_Str+Day_Str;
			String CurrentDate_Val = CurrentDate_Year+Month_Str2+Day_Str2;
			
			double CurrentDate_Num = Double.parseDouble(CurrentDate_Val);
			double DueDate_Num = Double.parseDouble(DueDate_Val);
			
			// The due date itself is not overdue, since equal values fall through to false.
			if(CurrentDate_Num > DueDate_Num)
			{ return true; }
		}
		catch(Exception ex)
		{ }
		
		return false;
	}	
	
	/**
	 * Picks the step to resume: first the last completed step for resume, else the step with order
	 * "1", else the first incomplete step. If none exists, it marks the worklist complete with the
	 * current timestamp and stays on this screen. An overdue worklist is deleted locally and the
	 * screen closes; any exception is shown as a message.
	 */
	public void StartTheTask()
	{
		boolean CanNavigate = false;
		
		try
		{
			if(CheckTaskOverdue(WorkListId) == false)
			{				
				// A worklist with zero steps only shows "No Steps Found" and stays here.
				if(wdbm.getWorKListStepCount(WorkListId) > 0)
				{
					if(wdbm.getLastCompletedWorkListStepForResume(WorkListId).size() > 0)
					{
						// The resume query runs a second time here to take its first row after the
						// size check.
						LastCompleted = (WorkListStep) wdbm.getLastCompletedWorkListStepForResume(WorkListId).get(0);
						CanNavigate = true;
					}
					else
					{
						List<WorkListStep> lstFirstStep = wdbm.getWorkListStepByOrder(WorkListId, "1");
						
						if(lstFirstStep.size() > 0)
						{
							LastCompleted = lstFirstStep.get(0);
							CanNavigate = true;									
						}
						else
						{
							List<WorkListStep> lstIncomplete = wdbm.getIncompleteWorkListSteps(WorkListId);
							if(lstIncomplete.size() > 0)
							{
								LastCompleted = lstIncomplete.get(0);
								CanNavigate = true;
							}
							else
							{ wdbm.CompleteWorklist(WorkListId, getTheCurrentDateTime(), "", ""); }										
						}
					}
					
					if(CanNavigate == true)
					{
						// The screen is finished before navigating, so going back from the step
						// screen does not return here.
						finish();
						// TransitionManager receives the step type name, worklist id and step id
						// of the chosen step.
						TransitionManager tm = new TransitionManager(LastCompleted.getStepTypeName(), WorkListId, LastCompleted.getWorkListStepId(), StartJobCardActivity.this);
						tm.Navigate();
						Toast.makeText(getApplicationContext(), "Resuming Task @ Step - ("+LastCompleted.getStepOrder()+")", Toast.LENGTH_LONG).show();					
					}
				}
				else
				{ Toast.makeText(getApplicationContext(), "No Steps Found", Toast.LENGTH_LONG).show(); }
			}
			else
			{
				// The overdue task is removed from the local worklist before the screen closes.
				wdbm.deleteTaskFromWorkList(WorkListId);
				Toast.makeText(getApplicationContext(), "Task is Overdue! It Cannot Now be Complete!", Toast.LENGTH_LONG).show();
				finish();
			}
		}
		catch(Exception ex)
		{
			Toast.makeText(getApplicationContext(), "ERROR: " + ex, Toast.LENGTH_LONG).show();
		}
	}	
	
	/**
	 * Returns the local date and time as "yyyy-MM-dd HH:mm:ss", e.g. 9:05:07 becomes "09:05:07"
	 * after the date. The date part comes from a Date whose time fields are reset, which leaves
	 * the formatted day unchanged. The time part comes from a separate Calendar reading, padded to
	 * two digits each.
	 */
	public String getTheCurrentDateTime()
	{
		String DateTime = "";
		
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH );
		Date date = new Date();
		date.setHours(0); date.setMinutes(0); date.setSeconds(1);
		
		Calendar calendar = Calendar.getInstance();
	    int seconds = calendar.get(Calendar.SECOND);
	    int min = calendar.get(Calendar.MINUTE);
	    int hr = calendar.get(Calendar.HOUR_OF_DAY);
	       	    	    	    	    
	    String TimeStr="", HrStr="",SecondsStr="", MinListStr="";
	    
	    HrStr = ""+hr;
	    MinListStr = ""+min;
	    SecondsStr = ""+seconds;
	    
	    if(HrStr.length() < 2)
	    { HrStr= "0"+HrStr; }
	    if(MinListStr.length() < 2)
	    { MinListStr= "0"+MinListStr; }
	    if(SecondsStr.length() < 2)
	    { SecondsStr= "0"+SecondsStr; }
	    
	    TimeStr = HrStr + ":" + MinListStr + ":" + SecondsStr;
	    
	    DateTime = dateFormat.format(date) + " " + TimeStr;
	    
		return DateTime;
	}	
	
	/**
	 * Body of the image download thread: fetches the alert image's Base64 text off the UI thread,
	 * then posts a runnable that hides the spinner and either reports that there is no image or
	 * writes, decodes and shows it. The flags are cleared after one pass, so each start does one
	 * download.
	 */
	@Override
	public void run()
	{
		while(ThreadsRunning == true)
		{
			if(DownloadingTask)
			{
				final String imageData = wsm.Get_AlertImageData(AlertId);
				
				handMessages.post(new Runnable()
				{
					@Override
					public void run()
					{
						pbCircular.setVisibility(View.INVISIBLE);
						try
						{
							// A response shorter than 10 characters counts as no image; a null
							// response throws and shows the failure message.
							if(imageData.length() < 10)
							{
								Toast.makeText(getApplicationContext(), "Current Alert Does Not Have an Image!", Toast.LENGTH_LONG).show();
							}
							else
							{
				            	String FileName = UUID.randomUUID().toString()+ ".png";						
								File outputDir = new File(getFilesDir(), "external_files");
					    		outputDir.mkdir();
					    		File InternalStorageFile = new File(outputDir.getPath(), FileName);				    		
					    		byte[] imageAsBytes = Base64.decode(imageData, Base64.DEFAULT);
					    		
			            		 FileOutputStream fos = new FileOutputStream(InternalStorageFile);
			            		 fos.write(imageAsBytes); 
			            		 fos.flush();
			            		 fos.close();					    		
					    			
					    		Bitmap bmap = BitmapFactory.decodeFile(InternalStorageFile.getPath());

					            ImageView ivImage = (ImageView) findViewById(R.id.ivImage);
					            ivImage.setImageBitmap(bmap);
					            // ImageData is set only after the image is decoded and shown, so
					            // after a failure the next image click downloads again.
					            ImageData = imageData;
			            	}
						}
						catch(Exception ex)
						{
							Toast.makeText(getApplicationContext(), "Downloading Image Failed...Please Retry...", Toast.LENGTH_LONG).show();
						}
					}
				});			
			}
			ThreadsRunning = false;
			DownloadingTask = false;
			threadTaskCreator = null;
		}	
	}	
	
	/**
	 * Background job that fetches a worklist report as PDF and opens it. The linked-task choice
	 * uses GetSoundClipData as the worklist id, otherwise GetJobCard_WorklistId. It asks the web
	 * service for a Base64 report, then posts the file write and viewer launch to the UI thread.
	 */
	class DownloadTask_Class implements Runnable 
    {
		public void run() 
		{		
	        while (DownloadTask_Running == true) 
	        {	
	           final String UserId = dbm.getUserId();
	           // Fixed to ".pdf", so the type chain below selects application/pdf.
	           final String CleanedFileName_Out=".pdf";	           
	           final String WorkListId;	           
	    		
	           if(TaskTypeDescription.equalsIgnoreCase("LINKED_TASK"))
	           { WorkListId = CurrentAlert.GetSoundClipData(); }
	           else
	           { WorkListId = CurrentAlert.GetJobCard_WorklistId(); }
	           
	           final String CompanyId = dbm.getUser().getCompanyId();
	           // Parameter names and values match by position in the comma-joined lists, e.g.
	           // worklist W, company C and user U give "W,C,U".
	           final String docBase64 = wsm.CreateReportBase64String("PDF", "WorklistReport" , "WorkListId,CompanyId,UserId", WorkListId+","+CompanyId+","+UserId, "", CompanyId, UserId);
	           
	       	   handMessages.post(new Runnable() 
	           {
	           		public void run() 
	           		{ 
	           			try
	           			{
	                	    File outputDir = new File(getFilesDir(), "external_files");
	       	        		outputDir.mkdir();
	       	        		// Each report gets a random name, so repeated downloads do not
	       	        		// overwrite one another; FileProvider.getUriForFile throws when the
	       	        		// authority is not configured for this directory.
	       	        		File InternalStorageFile = new File(outputDir.getPath(), UUID.randomUUID().toString() + ".pdf");   	       	        		
	       	        		byte[] imageAsBytes = Base64.decode(docBase64, Base64.DEFAULT); 
	   	                   
	       	        		FileOutputStream fos = new FileOutputStream(InternalStorageFile);
	                		 fos.write(imageAsBytes);
	         	             fos.flush();
	         	             fos.close();	   
	         	             
	         	 	         Uri doc_uri = FileProvider.getUriForFile(getApplicationContext(),
	    	        								"com.garnotro.osha.fileprovider", InternalStorageFile);
	         	 	        
	         	    	     Intent doc_open = new Intent(Intent.ACTION_VIEW);
	         	    	    if (CleanedFileName_Out.contains(".doc") || CleanedFileName_Out.contains(".docx")) 
	         	    		 {
	         	    			doc_open.setDataAndType(doc_uri, "application/msword");	          	      
	         	    		 } 
	         	    		 else if (CleanedFileName_Out.contains(".pdf")) 
	         	    		 {
	         	    			doc_open.setDataAndType(doc_uri, "application/pdf");		
	         	    		 } 
	         	    		 else if (CleanedFileName_Out.contains(".ppt") || CleanedFileName_Out.contains(".pptx")) 
	         	    		 {
	         	    			 doc_open.setDataAndType(doc_uri, "application/vnd.ms-powerpoint");	          	      
	         	    		 } 
	         	    		 else if (CleanedFileName_Out.contains(".xls") || CleanedFileName_Out.contains(".xlsx")) 
	         	    		 {
	         	    			doc_open.setDataAndType(doc_uri, "application/vnd.ms-excel");	
	         	    		 } 
	         	    		 else if (CleanedFileName_Out.contains(".zip") || CleanedFileName_Out.contains(".rar")) 
	         	    		 {
	         	    			doc_open.setDataAndType(doc_uri, CleanedFileName_Out.contains(".zip") ? "application/zip" : "application/x-rar-compressed");	
	         	    		 } 
	         	    		 else if (CleanedFileName_Out.contains(".rtf")) 
	         	    		 {
	         	    			doc_open.setDataAndType(doc_uri, "application/rtf");	
	         	    		 } 
	         	    		 else if (CleanedFileName_Out.contains(".wav") || CleanedFileName_Out.contains(".mp3")) 
	         	    		 {
	         	    			doc_open.setDataAndType(doc_uri, "audio/x-wav");			
	         	    		 } 
	         	    		 else if (CleanedFileName_Out.contains(".gif")) 
	         	    		 {
	         	    			doc_open.setDataAndType(doc_uri, "image/gif");			
	         	    		 } 
	         	    		 else if (CleanedFileName_Out.contains(".jpg") || CleanedFileName_Out.contains(".jpeg") || CleanedFileName_Out.contains(".png")) 
	         	    		 {
	         	    			doc_open.setDataAndType(doc_uri, "image/jpeg");				
	         	    		 }
	         	    		 else if (CleanedFileName_Out.contains(".txt")) 
	         	    		 {
	         	    			doc_open.setDataAndType(doc_uri, "text/plain");				
	         	    		 } 
	         	    		 else if (CleanedFileName_Out.contains(".3gp") || CleanedFileName_Out.contains(".mpg") || CleanedFileName_Out.contains(".mpeg") 
	         	    				 || CleanedFileName_Out.contains(".mpe") || CleanedFileName_Out.contains(".mp4") || CleanedFileName_Out.contains(".avi")) 
	         	    		 {
	         	    			doc_open.setDataAndType(doc_uri, "video/*");				
	         	    		 } 
	         	    		 else 
	         	    		 {
	         	    			doc_open.setDataAndType(doc_uri, "*/*");
	         	    		 }
	         	             
	         	             doc_open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	         	             // The viewer reads the file only through the content URI, so the read
	         	             // grant is required; when no app can handle the type, startActivity
	         	             // throws and the catch shows the error.
	         	             doc_open.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION); 
	         	    	     startActivity(doc_open);
	     			   }
	     			   catch (Exception ex) 
	     			   { Toast.makeText(getApplicationContext(), "ERROR: " + ex, Toast.LENGTH_SHORT).show(); 	    			   }	     			         
	     			   
	     			  // Placed after the try/catch, so the spinner hides and the buttons re-enable
	     			  // whether opening the report worked or not.
	     			  pbCircular.setVisibility(View.INVISIBLE);
	     			  Button btnDownloadJobCard = (Button)findViewById(R.id.btnDownloadJobCard);
	     			  Button btnDownloadLinkedTask = (Button)findViewById(R.id.btnDownloadLinkedTask);	     			  
	     			  btnDownloadJobCard.setEnabled(true);
	     			  btnDownloadLinkedTask.setEnabled(true);
	     			} 
	   		  }); 	        	        
	          
	          // Cleared after the post, so each click runs the loop body once.
	          DownloadTask_Running = false;
	          DownloadTask_Thread = null;
	       } 
		}
    } 	
	
	/**
	 * Plain holder of a company name and id with getters and setters and no other logic.
	 */
	class ReassignCompany
	{
		private String Name;
		private String CompanyId;
		
		public String GetName()
		{ return Name; }

		public String GetCompanyId()
		{ return CompanyId; }

		public void SetName(String Name)
		{ this.Name = Name; }

		public void SetCompanyId(String CompanyId)
		{ this.CompanyId = CompanyId; }
	}
}
