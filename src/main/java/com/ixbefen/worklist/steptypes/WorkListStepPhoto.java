/*
 * Shows one photo step of a work-list task. The user can capture or pick an image and add notes,
 * and the result is saved with the step's duration before moving to a neighbouring step or
 * completing the task. onCreate loads the step named by the WorkListStepId extra and wires the
 * views. The navigation buttons stay inert until a short background thread enables them. Image
 * results arrive in onActivityResult and become the encoded string in CapturedImageData, which
 * SaveStepInfo writes. The image's source is kept in instance state so the image can be rebuilt
 * after the activity is recreated.
 */
package com.ixbefen.worklist.steptypes;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.garnotro.osha.R;
import com.ixbefen.admin.TaskOptionDialogClass;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.tasks.general.TaskValidationActivity;
import com.ixbefen.tasks.general.TransitionManager;

import java.util.Date;
import java.util.UUID;

public class WorkListStepPhoto extends Activity {
	

	/**
	 * Step being shown, loaded in onCreate from the WorkListStepId extra; it stays null if that
	 * load fails, which onBackPressed checks before using it.
	 */
	private ATKTaskStep Curr;
	private WorkListDataBaseManager wdbm;
	private UserDatabaseManager udbm;
	private DataBaseManager dbm = new DataBaseManager();
	/**
	 * Keeps repeated taps on the notes label from opening more than one dialog; every way the
	 * dialog closes resets it.
	 */
	private boolean notesDialogDisplayed = false;

	
	
	/**
	 * Set by the SetupButtonPause thread about 100 ms after onCreate; until then both navigation
	 * buttons only show a warning toast instead of navigating.
	 */
	private boolean EnableNavButtons = false;
	private String WorkListStepId = "";
	/**
	 * Start of this visit; CalculateStepDuration measures elapsed time from it, and onBackPressed
	 * passes it to the option dialog.
	 */
	private Date dStartDate;
	private String startDate = "";
	private String notes= "";
	private String Answer= "";
	private String QuestionDoneTick= "";
	private String imageId= "";
	private Thread ButtonSetpPause = null;

	private MediaHelper mediaManager;

	/**
	 * Camera file name created once in onCreate and handed to MediaHelper both for capture and for
	 * reading the result back; it is saved in instance state under the key cameraImageUri.
	 */
	private String imageFileName= "";
	
	/**
	 * Read from the UPLOAD_PHOTOS user setting and passed to every CaptureOrUploadImage call.
	 */
	private boolean Can_Upload_Pictures =false;

	private Bitmap thePicture=null;
	private String selectedImagePath="";

	/**
	 * Request code matched in onActivityResult for a camera result.
	 */
	static final int REQUEST_IMAGE_CAPTURE = 1;
	
	

	
	/**
	 * Encoded image saved with the step; on a mandatory step the Continue button treats a value
	 * shorter than 10 characters as no image.
	 */
	private String CapturedImageData="";
	/**
	 * These two record where the current image came from so onRestoreInstanceState can rebuild it;
	 * a camera result clears galleryImageUri and a picked image sets cameraImageCaptured to false.
	 */
	private boolean cameraImageCaptured = false;
	private String galleryImageUri = "";
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, since window features cannot be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_work_list_step_photo);
		// The database is initialized before its handle is shared with the two managers created
		// below.
		dbm.setContext(getApplicationContext());
		dbm.initialize();
		
		mediaManager = new MediaHelper(this);
		wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
		udbm= new UserDatabaseManager(dbm.getTheDatabase());

		
		// Two forms of the start time: the Date for duration arithmetic and the formatted string
		// written as the step start in SaveStepInfo.
		dStartDate= new Date();
		startDate  = mediaManager.getTheCurrentDateTime();
		
		Can_Upload_Pictures = udbm.getUserSetting("UPLOAD_PHOTOS");
		
		//PAUSE THE BUTTON FOR UI
		SetupButtonPause spb = new SetupButtonPause();
		// Starts the delay that later sets EnableNavButtons; the runnable also clears this field
		// when it is done.
		ButtonSetpPause = new Thread(spb);
		ButtonSetpPause.start();
		
		try 
		{
		Bundle extras = getIntent().getExtras();
		 // A missing extras bundle or a non-numeric id throws here and lands in the catch below,
		 // leaving Curr null and imageFileName empty.
		 WorkListStepId=extras.getString("WorkListStepId");
		
		 // Only the first row returned for the id is used.
		 Curr= wdbm.getSpecificWorkListStep(Integer.parseInt(WorkListStepId)).get(0);
		 	SetupDisplay();
		
		 	// Runs after SetupDisplay, whose own catch swallows its failures, so a file name is
		 	// still created when only the display setup fails.
		 	imageFileName = mediaManager.CreateFileName();


		}catch(Exception ex)
		{
			Toast.makeText(getApplicationContext(), "Failed to Setup Display...Please Reload and Retry...", Toast.LENGTH_LONG).show();
		}
		
		
		
	}
	
	@Override
    public void onBackPressed() {
		// With no step loaded the option dialog cannot be built, so back behaves normally.
		if (Curr == null)
		{
			super.onBackPressed();
			return;
		}
		// Back does not leave directly; it opens the option dialog with the start time, stored
		// duration, step id, manager and notes.
		TaskOptionDialogClass TODC = new TaskOptionDialogClass(WorkListStepPhoto.this, dStartDate, Curr.getduration(), Integer.parseInt(WorkListStepId), wdbm, Curr.getnotes());
		TODC.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		TODC.show();
    }
	
	/**
	 * Saves the step, then moves on by order. If another step follows in the task, it finishes and
	 * navigates there; otherwise it marks the task complete and opens TaskValidationActivity. On
	 * step 3 of a 3-step task, NextOrder is 4 and exceeds the count, so the task is completed.
	 * Exceptions show a toast and are logged through dbm.AddError.
	 */
	public void endStep()
	{
		try{
			
			//SAVE LOCAL
			SaveStepInfo();
		
			// GET THE CURRENT STEP ORDER
		 int CurrentOrder =Curr.getstepOrder();

		 // GET THE NEXT ORDER.
		   int NextOrder = CurrentOrder+1;
		  
		   // The next step is looked up by order number, so this relies on orders running from 1
		   // up to the step count.
		   if(NextOrder <=wdbm.getWorKListStepCount(Curr.getatkTaskID()))
		   {
		   
			   // finish() only marks the activity to close, so the lookup and navigation below
			   // still run from here.
			   this.finish();
			   ATKTaskStep NextStep= wdbm.getWorkListStepByOrder(Curr.getatkTaskID(), NextOrder).get(0);
			   TransitionManager tm = new TransitionManager(NextStep.gettaskStepTypeID(),NextStep.getatkTaskID(),  NextStep.getatkTaskStepID(), WorkListStepPhoto.this);
				 tm.Navigate();
		   }else
		   {
			   
			   // Success is reported as a string; only "true", in any letter case, opens
			   // validation, and anything else shows a retry toast.
			   if(wdbm.completeATKTask(Curr.getatkTaskID(), mediaManager.getTheCurrentDateTime(), "0.0", "0.0").equalsIgnoreCase("true"))
			   {
				   
				   //Launch the task validation page
				   
					Intent CompleteFaultMenu = new Intent(WorkListStepPhoto.this,TaskValidationActivity.class);
					Bundle extras = new Bundle();
					// The task id is passed as a string under WORKLISTID.
					extras.putString("WORKLISTID", "" + Curr.getatkTaskID());
					CompleteFaultMenu.putExtras(extras);
					startActivity(CompleteFaultMenu);
					finish();	   
					 
			   }
			   else
			   {
				   Toast.makeText(getApplicationContext(), "Failed to Complete the Task...Please Retry...", Toast.LENGTH_LONG).show();
				   
			   }
			   
		   }
			
		
		 
		}catch(Exception ex)
		{
			Toast.makeText(getApplicationContext(), "Failed to Complete the Task...Please Retry...", Toast.LENGTH_LONG).show();
			 			 
			//Error Log
			com.ixbefen.models.admin.Error docError = new com.ixbefen.models.admin.Error();
			docError.setActivityOccuredOn("WorkListStepPhoto");
			docError.setdateOccured(mediaManager.getTheCurrentDateTime());
			docError.setErrorMessage(ex.toString());
			docError.setErrorTitle("(Fatal Exception) Ending the Step");
			docError.setErrorLogId(UUID.randomUUID().toString());
			dbm.AddError(docError);
		}
		
	}
	
	/**
	 * Writes the duration first, then the completion row with start time, image data, notes,
	 * imageId and a done flag that is always "true". A failure only shows a toast, so the caller
	 * still goes on to navigate.
	 */
	public void SaveStepInfo()
	{
	
		try{
			CalculateStepDuration();
			
			QuestionDoneTick = "true";
		
            wdbm.UpdateWorkListStepComplete(Curr.getatkTaskStepID(),startDate, "0.0", "0.0", CapturedImageData, mediaManager.getTheCurrentDateTime(), notes,imageId,QuestionDoneTick); 
		
		}catch(Exception ex)
		{
			Toast.makeText(getApplicationContext(), "Exception - Saving Step Info Failed", Toast.LENGTH_LONG).show();

		}

	}

	/**
	 * Binds the step's order and title to the views and wires the buttons, notes label and image
	 * preview; called from onCreate once Curr is loaded.
	 */
	public void SetupDisplay()
	{
		try{
			
	
			TextView StepOrder = (TextView) findViewById(R.id.textViewStepOrder);
			TextView tvTitle = (TextView) findViewById(R.id.textViewName);
			TextView tvNotes = (TextView) findViewById(R.id.textViewAddNotes);
			
		
			 Button btnContinue = (Button) findViewById(R.id.btnContinue);
			 Button btnCancel= (Button) findViewById(R.id.btnCancel);


			 btnContinue.setOnClickListener(new View.OnClickListener() {
				
			    	@Override
					public void onClick(View v) {
						if(EnableNavButtons){
						try{
							
										// An empty or near-empty image string blocks Continue on a
										// mandatory step; non-mandatory steps go straight to
										// saving.
										if((Curr.getmandatory()) && CapturedImageData.length() < 10
											  )
										{
										
											Toast.makeText(getApplicationContext(), "This Step is Mandatory.Capture Image Before Continuing", Toast.LENGTH_LONG).show();
		
										}else
										{
		
										//save the info
											SaveStepInfo();
											if(Answer.equalsIgnoreCase(Curr.getexpectedAnswer())  || Curr.getexpectedAnswer().equalsIgnoreCase("anyType{}") || Curr.getexpectedAnswer().equalsIgnoreCase("") )
											{	
										//	FINISH THE STEP AS NORMAL
												 endStep();
		
											}else
											{	
										//	FINISH THE STEP AS NORMAL
												 endStep();
											}
										}
		
							
							}catch(Exception ex)
							{
							
								Toast.makeText(getApplicationContext(), "Exception - Transition to Next Step Button", Toast.LENGTH_LONG).show();
								 
							}}else
							{
								Toast.makeText(getApplicationContext(), "Navigationg to Fast. Please Slow Down!", Toast.LENGTH_LONG).show();
							}
						}
						
					
				});
			 
			 
			 btnCancel.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					// Goes back one step: it saves, then opens the step whose order is one less.
					// On step 1 the previous order is 0, so it only finishes this activity.
					if(EnableNavButtons){
					try{
					
						 SaveStepInfo();
						 
						  int CurrentOrder =Curr.getstepOrder();
						  int PreviousStepOrder = CurrentOrder-1;
						 
						  if(PreviousStepOrder > 0)
						  {
						  ATKTaskStep PreviousStep = wdbm.getWorkListStepByOrder(Curr.getatkTaskID(), PreviousStepOrder).get(0);
						  
						  WorkListStepPhoto.this.finish();
						  
						  TransitionManager tm = new TransitionManager(PreviousStep.gettaskStepTypeID(),PreviousStep.getatkTaskID(),  PreviousStep.getatkTaskStepID(), WorkListStepPhoto.this);
						  tm.Navigate();
						 
						  }else
						  {  
							 WorkListStepPhoto.this.finish();
						  }
						 
						 
					}catch(Exception ex)
					{
						Toast.makeText(getApplicationContext(), "Previous Step Has been Complete ans Sent to the Server!", Toast.LENGTH_LONG).show();
					}
				
					}
				}
			});
						
			 StepOrder.setText("Step: " + Curr.getstepOrder());
			 // The "anyType{}" marker is stripped from the title; Continue's expected-answer check
			 // treats the same marker as no answer.
			 tvTitle.setText(Curr.getname().replace("anyType{}", ""));
			
			 tvNotes.setOnClickListener(new View.OnClickListener() {
                 public void onClick(View v) {
                	 if(notesDialogDisplayed == false)
		         	{
                	 AlertDialog.Builder alert = new AlertDialog.Builder(WorkListStepPhoto.this);
                	 alert.setTitle("Add Notes");
                	 TextView tvDialog = new TextView(WorkListStepPhoto.this);
                	 tvDialog.setText("Enter Notes Below");
                	 tvDialog.setTextColor(Color.WHITE);
                	 tvDialog.setBackgroundColor(Color.BLACK);
                	 tvDialog.setTextSize(18);
                	 final EditText edNotes = new EditText(WorkListStepPhoto.this);

                	 // The editor starts with the current notes, which hold the saved notes if the
                	 // step was completed before (set at the end of SetupDisplay).
                	 edNotes.setText(notes);
                	 LinearLayout elDialog = new LinearLayout(WorkListStepPhoto.this);
                	 elDialog.setOrientation(LinearLayout.VERTICAL);
                	 elDialog.addView(tvDialog);
                	 elDialog.addView(edNotes);

                	 alert.setView(elDialog);

                	 alert.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {

                	 public void onClick(DialogInterface dialog, int id) {
                	 dialog.dismiss();
                	 notesDialogDisplayed = false;
                	 }
                	 });

                	 alert.setPositiveButton("Save",new DialogInterface.OnClickListener() {
                	     public void onClick(DialogInterface dialog, int id) {
                	     dialog.dismiss();
                	     notesDialogDisplayed = false;
                	     // Notes are kept only in memory here and reach the database on the next
                	     // SaveStepInfo.
                	     notes = edNotes.getText().toString();

                	 }
                 });
                 // Covers closing by the back key or a tap outside the dialog, which trigger
                 // neither button listener.
                 alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                     public void onCancel(DialogInterface dialog) {
                         notesDialogDisplayed = false;
                     }
                 });
                 // Set before show so a second tap while the dialog is up is ignored.
                 notesDialogDisplayed = true;
                 alert.show();
                 }
			    	                            }
			});
			 
			 
			 final Button captureImagebutton=  (Button) findViewById(R.id.buttonCaptureImage);
			 captureImagebutton.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						// Both permissions are requested together under request code 100, which
						// onRequestPermissionsResult handles.
						String[] permissions = new String[2];
						
						
						permissions[0] = Manifest.permission.CAMERA;
						permissions[1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;		
						
					try{
						
						
						// Capture starts only when camera and storage are both granted; otherwise
						// it asks and returns, and the capture starts from the permission result
						// instead.
						if((ContextCompat.checkSelfPermission(WorkListStepPhoto.this,
								Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
								&&
								ContextCompat.checkSelfPermission(WorkListStepPhoto.this,
								Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
								{						
						   
							// Whether this captures or uploads depends on Can_Upload_Pictures; the
							// file name decides where a camera image is written.
							mediaManager.CaptureOrUploadImage(Can_Upload_Pictures,imageFileName) ;
								
								
						}
						
						else
						
						{								
								WorkListStepPhoto.this.requestPermissions(permissions, 100);
								
				
								return;
						}	
				  }
				  catch (Exception ex)
				  {
				  }
				}
			});
			 
			 
			 // Tapping the preview does exactly what the capture button does.
			 ImageView CapturedImage= (ImageView) findViewById(R.id.ivCaptured);
			 CapturedImage.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {					
					String[] permissions = new String[2];
					
					permissions[0] = Manifest.permission.CAMERA;
					permissions[1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;					
						
					try{
						
						if((ContextCompat.checkSelfPermission(WorkListStepPhoto.this,
								Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
								&&
								ContextCompat.checkSelfPermission(WorkListStepPhoto.this,
								Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
								{					
								   
							
							mediaManager.CaptureOrUploadImage(Can_Upload_Pictures,imageFileName) ;
								
							
						}
						
						else
							
						{							
								WorkListStepPhoto.this.requestPermissions(permissions, 100);								
								
								return;
							}	

						  }
						 catch (Exception ex)
						  {
						  }
						}
			});
			 
			 try
				{
					 // A stored media value longer than 30 characters is taken as an existing
					 // image. It becomes CapturedImageData, so a revisited mandatory step already
					 // passes the check, and it is decoded for the preview.
					 if(Curr.getmediaUrl().length() >30)
					 {
						CapturedImageData= Curr.getmediaUrl() ;
				        // Flag 0 is Base64.DEFAULT; the string is decoded once for the bytes and a
				        // second time for their length.
				        Bitmap bmp = BitmapFactory.decodeByteArray(Base64.decode(CapturedImageData, 0), 0, Base64.decode(CapturedImageData, 0).length);
						CapturedImage.setImageBitmap(bmp);
						
						captureImagebutton.setText("Recapture Image");
					 }
				}catch (Exception ex)
				{	 
					 Toast.makeText(getApplicationContext(), "Exception - Setting up the Image Failed", Toast.LENGTH_LONG).show();
				}
			 
			 
			 // Notes are reloaded only for completed steps; otherwise they start empty.
			 if(Curr.getcompleted())
			 {
				 notes= Curr.getnotes(); //set the notes			 
			 }

			
		}catch(Exception ex)
		{
			Toast.makeText(getApplicationContext(), "Exception - Populating the Main Display Failed", Toast.LENGTH_LONG).show();
		}

	}

	
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		switch (requestCode) 
		{
			case 100:
				// Only the first entry in grantResults, the camera as placed in the permissions
				// array, is checked before capturing.
				if ( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
				{
					mediaManager.CaptureOrUploadImage(Can_Upload_Pictures,imageFileName) ;

				}
				else
				{
					mediaManager.ShowErrorDialog("Required permissions have not been granted. To use media in this fault you must grant permission for ATK Pro to use your camera and internal storage.");
				}
				break;
		}
	}
	
	

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	/**
	 * Camera results need RESULT_OK and are read from imageFileName; the other branch takes a Uri
	 * from data and does not check resultCode.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{		
		   if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode ==  Activity.RESULT_OK)
		   {
					   try
					   {
						   // The camera wrote to the file named earlier, so the bitmap comes from
						   // that file rather than from data.
						   thePicture= mediaManager.Rotate_Shrink_Bitmap(imageFileName);
						   CapturedImageData = mediaManager.Compress_Encode_Bitmap(thePicture);
						   cameraImageCaptured = true;
						   galleryImageUri = "";
						                        
						   SetupImageDisplay(thePicture);
					   }
					   catch (Exception ex) { mediaManager.ShowErrorDialog(ex.toString()); }				   
		    }
		    else if (requestCode == 2 && data != null)
		    {
				try 
				{
	                Uri selectedImageUri = data.getData();
                    selectedImagePath = mediaManager.getPath(selectedImageUri);
                    
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // inSampleSize 2 decodes at half width and half height, so a 4000x3000 image
                    // loads as 2000x1500 before rotation and shrinking.
                    options.inSampleSize = 2;
                    
                    Bitmap original_bmp= BitmapFactory.decodeFile(selectedImagePath, options);
                    Bitmap scaled_bmp=mediaManager.rotateImageIfRequired(original_bmp,this.getApplicationContext(),selectedImageUri);
                    
                    CapturedImageData= mediaManager.Shrink_Compress_Bitmap(scaled_bmp);  
                    
                    cameraImageCaptured = false;
                    // The Uri is kept and the camera flag cleared so a restore rebuilds this
                    // picked image.
                    galleryImageUri = selectedImageUri.toString();
                    SetupImageDisplay(scaled_bmp);
				}
				catch (Exception ex) { mediaManager.ShowErrorDialog(ex.toString()); }

		    }    
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// imageFileName is saved under the key cameraImageUri, and onRestoreInstanceState reads it
		// back under the same key.
		outState.putString("cameraImageUri", imageFileName);
		outState.putBoolean("cameraImageCaptured", cameraImageCaptured);
		outState.putString("galleryImageUri", galleryImageUri);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
	  super.onRestoreInstanceState(savedInstanceState);
	  
	  try
	  {
			// On restore, the photo is rebuilt from the camera file or gallery image it last came
			// from.
			if (savedInstanceState.containsKey("cameraImageUri"))
			{
				imageFileName = savedInstanceState.getString("cameraImageUri");
			}
			// A saved gallery Uri is checked first; the camera file is used only when no Uri was
			// saved and a capture had succeeded.
			if (savedInstanceState.getString("galleryImageUri", "").length() > 0)
			{
				Uri selectedImageUri = Uri.parse(savedInstanceState.getString("galleryImageUri"));
				selectedImagePath = mediaManager.getPath(selectedImageUri);
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = 2;
				// Same path as onActivityResult: half-size decode, rotation, then shrink and
				// compress.
				Bitmap scaled_bmp = mediaManager.rotateImageIfRequired(BitmapFactory.decodeFile(selectedImagePath, options), this.getApplicationContext(), selectedImageUri);
				CapturedImageData = mediaManager.Shrink_Compress_Bitmap(scaled_bmp);
				galleryImageUri = selectedImageUri.toString();
				SetupImageDisplay(scaled_bmp);
			}
			else if (savedInstanceState.getBoolean("cameraImageCaptured"))
			{
				cameraImageCaptured = true;
				 
				 // Rebuilt from the file named by the imageFileName restored just above.
				 thePicture= mediaManager.Rotate_Shrink_Bitmap(imageFileName);
				 CapturedImageData = mediaManager.Compress_Encode_Bitmap(thePicture);
				                             
				 SetupImageDisplay(thePicture);
			}	  
	  }
	  catch(Exception ex)
	  {
		  mediaManager.ShowErrorDialog(ex.toString());
	  }
	}
	
	
	/**
	 * Only updates the preview; the encoded image data is set by the callers.
	 */
	public void SetupImageDisplay(Bitmap PictureToShow)
	{
		
		ImageView PictureDisplay= (ImageView) findViewById(R.id.ivCaptured);	
			PictureDisplay.setImageBitmap(PictureToShow);		
	}
	
	
	/**
	 * Adds the seconds since dStartDate to the step's recorded duration and writes the total over
	 * the stored value. Long division drops fractions, so 2500 ms becomes 2 s, and with 10 s
	 * already recorded 12.0 is stored. Any failure, including a failed update, is silently
	 * ignored.
	 */
	public void CalculateStepDuration()
	{
		try{
			
			Date dCompleteDate = new Date();
			long stepDurationMillis  = dCompleteDate.getTime() - dStartDate.getTime();

			double stepDurationSecs = stepDurationMillis / 1000;
			double AlreadyRecordedSeconds;
			
			try
			{
			// If reading the recorded duration throws, counting starts from 0.
			AlreadyRecordedSeconds= Curr.getduration();
			}catch(Exception ex)
			{
				AlreadyRecordedSeconds=0.0;
			}
			
			double CompleteTime= AlreadyRecordedSeconds+ stepDurationSecs;
			
			//REPLACE THE PREVIOUS TIME...
			try
			{
				wdbm.updateTaskStepDuration(Integer.parseInt(WorkListStepId), Double.parseDouble(CompleteTime+""));
				
			}catch(Exception ex)
			{
			}
			
			
			
		}catch(Exception ex)
		{
			//Failed to Work out the Step Duration.
		}
	}
	
	  /**
	   * Runs on the thread started in onCreate: it waits 100 ms, then enables the navigation
	   * buttons and drops the thread reference.
	   */
	  class SetupButtonPause implements Runnable 
		{

			public void run() {
				
			
					 try 
					 {
						Thread.sleep(100);
						 
							EnableNavButtons = true;
							ButtonSetpPause= null;
						 
					 }catch (Exception ex)
					 {}
				
			}

		}
	
	
}
