/*
 * Runs one sketch-capture step of a worklist task: it loads the step record named by the intent's
 * WorkListStepId, opens the drawing activity at once, and shows the returned Base64 image.
 * Continue checks the mandatory rule and then saves through SaveStepInfo. It then moves to the
 * next step by order, completes the task after the last step, or asks for a reason when the answer
 * is not the expected one. Previous saves and opens the step one order lower. ImageData, notes and
 * Answer are shared fields: result handlers and dialogs write them, and SaveStepInfo reads them. A
 * background thread sets EnableNavButtons after 100 ms, and both navigation buttons refuse to act
 * until then.
 */
package com.ixbefen.worklist.steptypes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.admin.TaskOptionDialogClass;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.tasks.general.TransitionManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class WorklistStep_Sketch extends Activity {

	/**
	 * Needs setContext and initialize, done in onCreate, before its database can back wdbm. It is
	 * also the sink for every Error record this screen logs.
	 */
	private DataBaseManager dbm = new DataBaseManager();
	private WorkListDataBaseManager wdbm;
	private ATKTaskStep Curr;
	/**
	 * Kept as text and parsed to an int at each database call that takes the step id.
	 */
	private String WorkListStepId="";
	/**
	 * startDate is the text stamp saved as the step's start. dStartDate is the same moment as a
	 * Date, which CalculateStepDuration uses to count elapsed seconds.
	 */
	private String startDate = ""; private Date dStartDate;
	/**
	 * Base64 sketch text, either from the sketch activity's result or from the stored mediaUrl of
	 * a completed step. Continue treats fewer than 10 characters as no sketch.
	 */
	private String ImageData="";
	/**
	 * Written by the Add Notes dialog and by the unexpected-answer dialog. Each SaveStepInfo call
	 * saves its current value.
	 */
	private String notes = "";
	private String Answer="";
	private String QuestionDoneTick="";
	private String resultImageId = "";
	
		/**
		 * Holds the delay thread until the runnable finishes, after which the runnable sets it
		 * back to null.
		 */
		private Thread ButtonSetpPause = null;
		
	 	private boolean notesDialogDisplayed = false;
		/**
		 * Both navigation handlers show a slow-down toast instead of acting while this is false.
		 */
		private boolean EnableNavButtons = false;
		
		 
	 // Enables the navigation buttons after a short delay
	 class SetupButtonPause implements Runnable {
		/**
		 * Runs on the thread started in onCreate: it sleeps 100 ms, then sets the flag and drops
		 * the thread reference.
		 */
		public void run()
		{
			try
			{
				Thread.sleep(100);
				EnableNavButtons=true;
				ButtonSetpPause=null;
			}
		
			catch(Exception e)
			{
		
			}
		}
	}
	 
	@Override
	 protected void onCreate(Bundle savedInstanceState)
	   {
			super.onCreate(savedInstanceState);
			
			// Set No Title
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);

			//Set the Layout
			setContentView(R.layout.activity_work_list_step_signature);
			
			// Both start stamps are taken here, before any database work, so the duration covers
			// the whole time the screen is open.
			startDate = getTheCurrentDateTime();
			dStartDate = new Date();

			//Initialize Database Connections	
		    dbm.setContext(this.getApplicationContext());
			// initialize must come before getTheDatabase, which supplies wdbm on the next line.
			dbm.initialize();
			wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
			
			
			
			SetupButtonPause s = new SetupButtonPause();
			ButtonSetpPause = new Thread (s);
			ButtonSetpPause.start();
						
			
			// Get the intent data
        	try{Bundle extras = getIntent().getExtras();
        		// With no extras bundle the exception is swallowed and the id stays empty.
        		WorkListStepId=extras.getString("WorkListStepId");}catch(Exception e){}
        	// The start-date update has its own try, so its failure does not stop loading. The
        	// step lookup that follows is not wrapped, so the screen needs a numeric
        	// WorkListStepId extra to open.
        	try{wdbm.updateWorkListStepStartDate(Integer.parseInt(WorkListStepId), startDate);}catch(Exception e){}
        	
        	// Get the Current Step 
        	Curr = wdbm.getSpecificWorkListStep(Integer.parseInt(WorkListStepId)).get(0);
			
			// Set up the UI Display
			SetupDisplay();
			
			// Setup The Bottom Navigation buttons
				// Setup Save and Proceed Button
			        Button btnContinue = (Button) findViewById(R.id.btnContinue);
					btnContinue.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v)
						{	
						if(EnableNavButtons == true)
						{
							try
							{
								
								// Only mandatory steps block here; an optional step may continue
								// with no sketch.
								if(Curr.getmandatory() && ImageData.length() < 10 )
								{
									Toast.makeText(getApplicationContext(), "This Step is Mandatory. Please Sign to Continue", Toast.LENGTH_LONG).show();
								}
								else {
									// SaveStepInfo must run first because it sets Answer, which
									// the comparison below reads.
									SaveStepInfo();
									// An expected answer that is blank or the text "anyType{}"
									// counts as no expectation. On a mismatch, the reason dialog
									// opens only when the step's duration, as text, equals "na";
									// otherwise the step ends normally.
									if(Answer.equalsIgnoreCase(Curr.getexpectedAnswer()) || Curr.getexpectedAnswer().equalsIgnoreCase("anyType{}") || Curr.getexpectedAnswer().equalsIgnoreCase(""))
									{endStep();}
									else{if(String.valueOf(Curr.getduration()).equalsIgnoreCase("na")){wrongAnswerDialog();}else{endStep();}}	
								}
							}
							catch(Exception e)
							{
								// Failures are reported with a toast and also stored as an Error
								// record through dbm.
								Toast.makeText(getApplicationContext(), "Exception - Transition to Next Step Failed", Toast.LENGTH_LONG).show();
								com.ixbefen.models.admin.Error error = new com.ixbefen.models.admin.Error();
								error.setActivityOccuredOn("WorkListStepSignature");
								error.setdateOccured(getTheCurrentDateTime());
								error.setErrorMessage(e.toString());
								error.setErrorTitle("(Fatal Exception)  Transition to Next Step Button");
								error.setErrorLogId(UUID.randomUUID().toString());
								dbm.AddError(error);
							}
						}
						else
						{
							Toast.makeText(getApplicationContext(), "Navigationg to Fast. Please Slow Down!", Toast.LENGTH_LONG).show();
						}
							
						}
						});
					
				// Setup Previous Step Button
					Button btn = (Button) findViewById(R.id.btnCancel);
					btn.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v)
						{
						if(EnableNavButtons == true)
						{
							try{
									SaveStepInfo();
									// For example, step 1 gives order 0, so the screen just
									// finishes. Step 3 loads the step at order 2 of the same task.
									int iorder = Curr.getstepOrder() - 1;
									
									//Move back to the previous step
									if(iorder > 0)
									{
										ATKTaskStep wlstep = wdbm.getWorkListStepByOrder(Curr.getatkTaskID(), iorder).get(0);
										// The screen finishes before TransitionManager opens the
										// earlier step's screen.
										finish();
										TransitionManager manager = new TransitionManager(wlstep.gettaskStepTypeID(),wlstep.getatkTaskID(),wlstep.getatkTaskStepID(),WorklistStep_Sketch.this);
										manager.Navigate();
									}
									else
									{
										finish();
									}
							}
							catch(Exception e)
							{
								Toast.makeText(getApplicationContext(), "Previous Step Has been Complete and Sent to the Server!", Toast.LENGTH_LONG).show();
							}
						}
						else
						{
							Toast.makeText(getApplicationContext(), "Navigationg to Fast. Please Slow Down!", Toast.LENGTH_LONG).show();
						}
						}
						});
				
			try{
				
				// Shows the question and opens the sketch pad straight away. Request code 1
				// matches the check in onActivityResult.
				Toast.makeText(this.getApplicationContext(), Curr.getquestion(), Toast.LENGTH_LONG).show();
				Intent intent = new Intent();
				intent.setClass(WorklistStep_Sketch.this, com.ixbefen.tasks.general.DrawSketchActivity.class);
				Bundle extras = new Bundle();
				extras.putString("DisplayText",Curr.getquestion());
				intent.putExtras(extras);
				startActivityForResult(intent, 1);	
			}	
			catch(Exception e)
			{
			}

			
	   }
	
	 @Override
	 public void onBackPressed()
	 {   

		 // Back does not close the step. It opens the task option dialog with the start time,
		 // duration, step id, stored notes and wdbm.
		 TaskOptionDialogClass dc = new TaskOptionDialogClass(this, dStartDate, Curr.getduration(), Integer.parseInt(WorkListStepId), wdbm, Curr.getnotes());
		dc.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dc.show(); 
	 }
		
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Result from the Sketch Pad
		try{
			// Only request code 1 is handled. A result whose ImageData equals "Cancelled" (in any
			// letter case) keeps the previous sketch. A result with no ImageData extra throws
			// inside the try and is logged.
			if(requestCode == 1 )
			{			 
				// Check for Cancel value
				if(data != null)
				{
					// Check for Cancelled Signal
					if(data.getStringExtra("ImageData").equalsIgnoreCase("Cancelled"))
					{}
					else{
						ImageData=data.getStringExtra("ImageData");
						ImageView img = (ImageView) findViewById(R.id.imageView1);
						// Decodes the Base64 text to bytes twice, once for the data and once for
						// its length, then shows the bitmap in imageView1.
						img.setImageBitmap(BitmapFactory.decodeByteArray(Base64.decode(ImageData, Base64.DEFAULT), 0, Base64.decode(ImageData, Base64.DEFAULT).length));
					}
				}
			}
		}
		catch(Exception e)
		{
			com.ixbefen.models.admin.Error error = new com.ixbefen.models.admin.Error();
			error.setActivityOccuredOn("Signature Step");
			error.setdateOccured(getTheCurrentDateTime());
			error.setErrorLogId(UUID.randomUUID().toString());
			error.setErrorMessage(e.toString());
			error.setErrorTitle("Activity Result - Signature Activity");
			dbm.AddError(error);	
		}

	}
	
	/**
	 * Saves again, then advances by step order. For example, step 3 of 3 gives order 4, which is
	 * above the count, so the task is completed with "0.0" coordinates and the validation screen
	 * opens with WORKLISTID. A save result other than "true" is logged as the error message.
	 */
	public void endStep()
	{
		try
		{
			String val = SaveStepInfo();
			if(val.equalsIgnoreCase("true"))
			{
				
				//Move on to the next step
				int iorder = Curr.getstepOrder();
				iorder +=1;
				//Check if This is the Last Step
				if(iorder <= wdbm.getWorKListStepCount(Curr.getatkTaskID()))
				{
					finish();
					ATKTaskStep wlstep = wdbm.getWorkListStepByOrder(Curr.getatkTaskID(), iorder).get(0);
					TransitionManager manager = new TransitionManager(wlstep.gettaskStepTypeID(),wlstep.getatkTaskID(),wlstep.getatkTaskStepID(),WorklistStep_Sketch.this);
					manager.Navigate();
				}
				// If Last Step Complete the Worklist
				else {
					
					// The completion result is text and counts as success only when it equals
					// "true".
					String AAAA =wdbm.completeATKTask(Curr.getatkTaskID(), getTheCurrentDateTime(), "0.0", "0.0");
					
					if(AAAA.equalsIgnoreCase("true"))
			    	{
			    		Intent intent = new Intent(WorklistStep_Sketch.this,com.ixbefen.tasks.general.TaskValidationActivity.class);
				    	Bundle extras = new Bundle();
						extras.putString("WORKLISTID","" + Curr.getatkTaskID());
						intent.putExtras(extras);
						startActivity(intent);
				    	finish();
			    	}
					else
			    	{
						Toast.makeText(getApplicationContext(), "An Error Occured Completing the Task...Please Retry...", Toast.LENGTH_LONG).show();
			    	}

				}
				
			
			}
			else
			{
				Toast.makeText(getApplicationContext(), "Exeption - Complete Task Failed", Toast.LENGTH_LONG).show();
				com.ixbefen.models.admin.Error error = new com.ixbefen.models.admin.Error();
				error.setActivityOccuredOn("WorkListStepSignature");
				error.setdateOccured(getTheCurrentDateTime());
				error.setErrorMessage(val);
				error.setErrorTitle("(Fatal Exception)  Saving Step Information");
				error.setErrorLogId(UUID.randomUUID().toString());
				dbm.AddError(error);
			}
				
		}
		catch(Exception e)
		{
			Toast.makeText(getApplicationContext(), "Exception - Completing the TaskStep Failed", Toast.LENGTH_LONG).show();
			com.ixbefen.models.admin.Error error = new com.ixbefen.models.admin.Error();
			error.setActivityOccuredOn("WorkListStepSignature");
			error.setdateOccured(getTheCurrentDateTime());
			error.setErrorMessage(e.toString());
			error.setErrorTitle("(Fatal Exception)  Ending The Step");
			error.setErrorLogId(UUID.randomUUID().toString());
			dbm.AddError(error);
		}
	}

	
	/**
	 * Continue replaces notes with the typed reason, saves, and uses the same
	 * next-step-or-complete rule as endStep. When the task completes here, it starts
	 * ATKSyncService with "WorkList Pull" instead of opening the validation screen. Re-Answer only
	 * closes the dialog, leaving the user on this step.
	 */
	public void wrongAnswerDialog()
	{
		try
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Answer Given isn't Expected");
	
			final TextView text = new TextView(this);
			text.setText("Enter reason for unexpected answer");
			text.setTextColor(Color.WHITE);
		
			final EditText edtxt = new EditText(this);
			
			LinearLayout ll = new LinearLayout(this);
			ll.setOrientation(LinearLayout.VERTICAL);
			ll.addView(text);
			ll.addView(edtxt);
		
			builder.setView(ll);
			
			builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			
				// This overwrites any notes entered through the Add Notes dialog.
				notes= edtxt.getText().toString();
				SaveStepInfo();
				int iorder = Curr.getstepOrder();
				iorder +=1;
			//Check if This is the Last Step
			if(iorder <= wdbm.getWorKListStepCount(Curr.getatkTaskID()))
			{
				finish();
				ATKTaskStep wlstep = wdbm.getWorkListStepByOrder(Curr.getatkTaskID(), iorder).get(0);
				TransitionManager manager = new TransitionManager(wlstep.gettaskStepTypeID(),wlstep.getatkTaskID(),wlstep.getatkTaskStepID(),WorklistStep_Sketch.this);
				manager.Navigate();
			}
			else
			{
				String A =wdbm.completeATKTask(Curr.getatkTaskID(), getTheCurrentDateTime(), "0.0", "0.0");
				if(A.equalsIgnoreCase("true"))
		    	{
		    		// Start the sync service
		    		Intent synchIntent = new Intent(getApplicationContext(), com.ixbefen.services.ATKSyncService.class);
		    		Bundle synchdata = new Bundle();
		    		synchdata.putString("SynchType","WorkList Pull");
		    		synchIntent.putExtras(synchdata);
		    		// Sets FLAG_ACTIVITY_NEW_TASK on the service intent.
		    		synchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    		startService(synchIntent);
		    		
			    	finish();
		    	}
				else
		    	{
					Toast.makeText(getApplicationContext(), "Exeption - Complete Task Failed" + A, Toast.LENGTH_LONG).show();
		    	}
				
			}
			
			}});
			
			builder.setNegativeButton("Re-Answer", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}});
			
			builder.show();

		}
		catch(Exception e)
		{
			Toast.makeText(getApplicationContext(), "Exception - Wrong Answer Dialog Display Failed", Toast.LENGTH_LONG).show();
			com.ixbefen.models.admin.Error error = new com.ixbefen.models.admin.Error();
			error.setActivityOccuredOn("WorkListStepSignature");
			error.setdateOccured(getTheCurrentDateTime());
			error.setErrorMessage(e.toString());
			error.setErrorTitle("(Fatal Exception)  Wrong Answer Dialog Setup");
			error.setErrorLogId(UUID.randomUUID().toString());
			dbm.AddError(error);
		}
		
	
	}
	
	/**
	 * Updates the duration, copies QuestionDoneTick into Answer, then marks the step complete with
	 * its start stamp, current stamp, image, notes and answer. It returns "true", the database's
	 * own message, or "Exception - ..." text, and callers test for "true" ignoring case.
	 */
	public String SaveStepInfo()
	{
		try
		{
			CalculateStepDuration();
			Answer = QuestionDoneTick;		
			String wlupdated = wdbm.UpdateWorkListStepComplete(Curr.getatkTaskStepID(), startDate, "0.0", "0.0", ImageData, getTheCurrentDateTime(),notes,Answer,QuestionDoneTick);
		
			if(wlupdated.equalsIgnoreCase("true"))
			{
				return "true";
			}
			else
			{
				return wlupdated;
			}
		}
		catch(Exception e)
		{
			Toast.makeText(getApplicationContext(), "Exception - Saving Step Info Failed", Toast.LENGTH_LONG).show();
			com.ixbefen.models.admin.Error error = new com.ixbefen.models.admin.Error();
			error.setActivityOccuredOn("WorkListStepSignature");
			error.setdateOccured(getTheCurrentDateTime());
			error.setErrorMessage(e.toString());
			error.setErrorTitle("(Fatal Exception)  Saving Step Info");
			error.setErrorLogId(UUID.randomUUID().toString());
			dbm.AddError(error);
			return "Exception - " + e.toString(); 
		}
	}
	
	public String getTheCurrentDateTime()
	  {
			// Only the date part of this Date reaches the output, so the hour, minute and second
			// set below do not change the text. The time comes from Calendar, zero-padded; for
			// example, hour 9, minute 5 and second 3 give "yyyy-MM-dd 09:05:03".
			DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
			Date date = new Date();

			date.setHours(00);
			date.setMinutes(00);
			date.setSeconds(01);
			
			Calendar now = Calendar.getInstance();
			int second = now.get(Calendar.SECOND);
			int minute = now.get(Calendar.MINUTE);
			int hour = now.get(Calendar.HOUR_OF_DAY);
			String time = "";
			if(hour<10){time+="0"+hour;}else { time += ""+hour;}
			time += ":";
			if(minute<10){time+="0"+minute;}else { time += ""+minute;}
			time += ":";
			if(second<10){time+="0"+second;}else { time += ""+second;}
			
			return dateFormat.format(date) + " " + time;

	  }
	
    /**
     * Fills the header and name, wires the notes label and both sketch triggers, and restores a
     * completed step's saved notes and image.
     */
    public void SetupDisplay(){
    	try{
    		
    		TextView worklistHeader = (TextView) findViewById(R.id.textViewStepOrder);
 		   	TextView worklistName = (TextView) findViewById(R.id.textViewName);
 		   	TextView addNotes = (TextView) findViewById(R.id.textViewAddNotes);
 		   	Answer = resultImageId;
 		   	
 		   	worklistHeader.setText("Task Step: " + Curr.getstepOrder());
 		   	worklistName.setText(Curr.getname());
 			addNotes.setTextColor(Color.WHITE);
 			// The dialog is prefilled with the current notes. Save replaces them, while Cancel and
 			// dismissing keep them unchanged.
 			addNotes.setOnClickListener(new OnClickListener() { 	
 				@Override
 				 public void onClick(View v) {
 					// This flag stops a second notes dialog from opening while one is showing.
 					// Both dialog buttons and cancelling the dialog clear it again.
 					if(notesDialogDisplayed == false)
 					{
 						AlertDialog.Builder builder = new AlertDialog.Builder(WorklistStep_Sketch.this);
 						builder.setTitle("Add Notes");

 						TextView txNotes = new TextView(WorklistStep_Sketch.this);
 						txNotes.setText("Enter Notes Below");
 						txNotes.setTextColor(Color.WHITE);
 						txNotes.setBackgroundColor(Color.BLACK);
 						txNotes.setTextSize(18);
 						
 						final EditText edNotes = new EditText(WorklistStep_Sketch.this);
 						edNotes.setText(notes);
 					
 						LinearLayout ll = new LinearLayout(WorklistStep_Sketch.this);
 						ll.setOrientation(LinearLayout.VERTICAL);
 						ll.addView(txNotes);
 						ll.addView(edNotes);
 						
 						builder.setView(ll);

 						builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
 						public void onClick(DialogInterface dialog, int which) {
 						    		dialog.dismiss();
 						    		notesDialogDisplayed = false;
 						    	}
 							});
 					
 						builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
 						public void onClick(DialogInterface dialog, int which) {
 						    		dialog.dismiss();		
 						    		notesDialogDisplayed = false;
 						    		notes = edNotes.getText().toString();
 						    	}
 								});
 
 							
 						builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
 							@Override
 							public void onCancel(DialogInterface dialog) {
 								notesDialogDisplayed = false;
 							}
 						});

 						// The flag is set before show, so a second tap during display is ignored.
 						notesDialogDisplayed = true;
 						
 						builder.show();
 					}
 				}
 			});
 			
 			// button1 is relabelled "Sketch Pad" and opens the same sketch activity, with the same
 			// request code, as onCreate.
 			Button test = (Button) findViewById(R.id.button1);
 			test.setText("Sketch Pad");
 			test.setOnClickListener(new OnClickListener() { 	
 				@Override
 				 public void onClick(View v) {
 					try{
 						Intent intent = new Intent();
 						intent.setClass(WorklistStep_Sketch.this, com.ixbefen.tasks.general.DrawSketchActivity.class);
 						Bundle extras = new Bundle();
 						extras.putString("DisplayText",Curr.getquestion());
 						intent.putExtras(extras);
 						startActivityForResult(intent, 1);	
 					}	
 					catch(Exception e)
 					{
 					}

 				}
 			});
 			
 			// Setup the Image Button
 			ImageView  infoImage = (ImageView) findViewById(R.id.imageView1);
		   	// Tapping the displayed image also reopens the sketch pad with request code 1.
		   	infoImage.setOnClickListener(new OnClickListener() { 	
						@Override
						 public void onClick(View v) {
							try{
								Intent intent = new Intent();
								intent.setClass(WorklistStep_Sketch.this, com.ixbefen.tasks.general.DrawSketchActivity.class);
								Bundle extras = new Bundle();
								extras.putString("DisplayText",Curr.getquestion());
								intent.putExtras(extras);
								startActivityForResult(intent, 1);	
							}	
							catch(Exception e)
							{
							}

						}
					}); 			// Set the Image Onto the Button

			// A step already completed reloads its notes and its stored image, so revisiting shows
			// the earlier sketch. A decode failure leaves the image blank.
			if(Curr.getcompleted())
			{  try{notes = Curr.getnotes();
				ImageData = Curr.getmediaUrl();infoImage.setImageBitmap(BitmapFactory.decodeByteArray(Base64.decode(ImageData, Base64.DEFAULT), 0, Base64.decode(ImageData, Base64.DEFAULT).length));
			   }catch(Exception e){}
			}
    	}catch(Exception e)
		{
			Toast.makeText(getApplicationContext(), "Exception - Setting up the Main Display Failed", Toast.LENGTH_LONG).show();
			com.ixbefen.models.admin.Error error = new com.ixbefen.models.admin.Error();
			error.setActivityOccuredOn("WorkListStepSignature");
			error.setdateOccured(getTheCurrentDateTime());
			error.setErrorMessage(e.toString());
			error.setErrorTitle("(Fatal Exception) Setting up the Main Display");
	        error.setErrorLogId(UUID.randomUUID().toString());
			dbm.AddError(error);
		}
    }
    @Override
	public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returns true without inflating anything, so no menu items are added.
        return true;
	}
   
    
   
    @Override
	public void onDestroy()
    {
    	super.onDestroy();
    }
    
    /**
     * Adds the whole seconds since dStartDate to the step's loaded duration. For example, a
     * duration of "30" and 45,900 ms elapsed gives 30 + 45 = 75.0. A non-numeric duration such as
     * "na" starts from 0. Curr is not reloaded, so repeated saves rewrite the total from the same
     * base rather than adding to it.
     */
    public void CalculateStepDuration()
    {
    	try
    	{
    		long miliseconds = (new Date()).getTime() - dStartDate.getTime();
        	long TaskDurationTime = miliseconds / 1000; 
        	String evaluationType = "" + Curr.getduration();
        	double seconds = 0.0;
    		
    		try{seconds = Double.parseDouble(evaluationType);}catch(Exception e){}
    		
    		seconds += TaskDurationTime;
    		
    		// Failures of both the id parse and the update are swallowed, so the duration is
    		// simply left unsaved.
    		try{wdbm.updateTaskStepDuration(Integer.parseInt(WorkListStepId), Double.parseDouble(seconds+""));}catch(Exception e){}
    	}
    	catch(Exception e)
    	{
    		
    	}
    }
}
