/*
 * Lets the user pick any file for an upload step, keeps its content as Base64 text, writes a
 * decoded copy into app storage and shows the file's name and size. Picking goes through the
 * system chooser with request code 123. onActivityResult then fills the shared fields strFileName,
 * strFileSize and strDocumentBase64Data and sets DocumentSelected. Continue calls Complete_Step,
 * which adds the elapsed time to the step's duration, stores either the new file or the step's
 * earlier values, and opens the next step by order or completes the task.
 */
package com.ixbefen.worklist.steptypes;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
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
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.tasks.general.TaskValidationActivity;
import com.ixbefen.tasks.general.TransitionManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class UploadFileTSTActivity extends Activity  {

    /**
     * Set when the screen opens; CalculateStepDuration measures elapsed seconds from it.
     */
    private Date dStartDate;

    private ATKTaskStep Curr;
    
    private TextView textViewStepOrder;
    private TextView textViewName;
    private TextView tvFileName;
    private TextView tvFileSize;
    private TextView textViewAddNotes;
    
    private Button btnContinue;
    private Button btnCancel;
    private Button buttonCaptureImage;
    
    private UserDatabaseManager udbm;
    private WorkListDataBaseManager wdbm;
    private DataBaseManager dbm = new DataBaseManager();

    private boolean notesDialogDisplayed = false;
    private boolean EnableNavButtons = false;
    private String notes = "";
    private String imageId = "";
    private String WorkListStepId = "";
    private String startDate = "";

	private Thread ButtonSetpPause = null;
	
	private int column_index;
	private boolean Can_Upload_Pictures = false;
	/**
	 * Set after a pick and cleared again if the copy exceeds 5 MB; Complete_Step uses it to choose
	 * between new and earlier data.
	 */
	private boolean DocumentSelected = false;
	
	private String strFileName;
	private String strFileSize;
	private String strFileType;
	/**
	 * Base64 of the whole picked file, stored in the slot that otherwise holds the step's media
	 * URL.
	 */
	private String strDocumentBase64Data;
	/**
	 * Random UUID plus the last four characters of the file name, used as the name of the local
	 * copy.
	 */
	private String CurrentFileId;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_upload_file_t_s_t);
        
        dStartDate = new Date();
        startDate = getTheCurrentDateTime();
        
        dbm.setContext(getApplicationContext());
        dbm.initialize();
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        udbm = new UserDatabaseManager(dbm.getTheDatabase());
        
        Can_Upload_Pictures = udbm.getUserSetting("UPLOAD_PHOTOS");

	    // Sets EnableNavButtons after a short delay on a thread of its own.
	    SetupButtonPause sbp = new SetupButtonPause();
    	ButtonSetpPause = new Thread(sbp);
    	ButtonSetpPause.start();
                
        try
        {
	        Intent mIntent = getIntent();
	        // Any failure while loading the step, including a missing or non-numeric ID, shows a
	        // toast instead of ending the Activity.
	        WorkListStepId = mIntent.getExtras().getString("WorkListStepId");
	        
	        List<ATKTaskStep> lstStep = wdbm.getSpecificWorkListStep(Integer.parseInt(WorkListStepId));
	        Curr = lstStep.get(0);
	        setTitle(String.valueOf(Curr.gettaskStepTypeID()));
	        SetupDisplay();
        }
        catch(Exception exp)
        {
        	Toast.makeText(getApplicationContext(), "Startup Exception: " + exp, Toast.LENGTH_LONG).show();
        }
    }
               
    @Override
    public void onBackPressed() {
 	   // Back opens the task options dialog, passing the opening time, stored duration and notes,
 	   // instead of leaving directly.
 	   TaskOptionDialogClass cdd = new TaskOptionDialogClass(UploadFileTSTActivity.this, dStartDate, Curr.getduration(), Integer.parseInt(WorkListStepId), wdbm, Curr.getnotes());
	   cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	   cdd.show();
 	   
 	  }

	public void SetupDisplay()
	{
		 textViewStepOrder = (TextView) this.findViewById(R.id.textViewStepOrder);
		 textViewName = (TextView) this.findViewById(R.id.textViewName);
		 tvFileName = (TextView) this.findViewById(R.id.tvFileName);
		 tvFileSize = (TextView) this.findViewById(R.id.tvFileSize);
		 
		 buttonCaptureImage = (Button) this.findViewById(R.id.buttonCaptureImage);
		 
		 textViewAddNotes = (TextView)  this.findViewById(R.id.textViewAddNotes);
		 btnContinue = (Button)  this.findViewById(R.id.btnContinue);
		 btnCancel = (Button)  this.findViewById(R.id.btnCancel);
		 
		 textViewStepOrder.setText("Step: " + Curr.getstepOrder());
		 textViewName.setText(Curr.getname());
			
		 // A step that is already complete shows its saved data: the file name from the answer and
		 // the size from user notes. This follows how Complete_Step stores a chosen file.
		 if(Curr.getcompleted())
		 {
			 tvFileName.setText(Curr.getanswer());
			 tvFileSize.setText(Curr.getnotes());
		 }
		 
		 // The notes link is hidden on this step type.
		 textViewAddNotes.setVisibility(View.INVISIBLE);
		 
		 buttonCaptureImage.setOnClickListener(new View.OnClickListener() {
	          public void onClick(View v) {
	        	  
				        	Upload_File_Options();
	        	  
	          }
	      });
		 
		 btnCancel.setOnClickListener(new View.OnClickListener() {
	          public void onClick(View v) {
		        	// Cancel closes without saving anything or adding to the duration.
		        	finish();
	          }
	      });
		 btnContinue.setOnClickListener(new View.OnClickListener() {
	          public void onClick(View v) {
	        	  Complete_Step();
	          }
	      });
		 
	}
	
	/**
	 * Adds the seconds since dStartDate to the stored duration: with 30.0 stored and 45 seconds
	 * elapsed, 75.0 is saved. A duration that does not parse counts as 0. Any other failure is
	 * ignored, so completing the step goes on.
	 */
	public void CalculateStepDuration()
	{
		try
		{
			 Date  dEndDate = new Date();
			 long iDuration = 0;
			 iDuration = ((dEndDate.getTime()) - (dStartDate.getTime()))/1000;
			 String strEvaluationType = "" + Curr.getduration();
			 double dA = 0.0;
			 
			try
			{
				dA = Double.parseDouble(strEvaluationType);
			}
			catch(Exception e11)
			{
				
			}
			 
			 double dTotal = dA + iDuration;
			 String strDuration = "" + dTotal;
			 wdbm.updateTaskStepDuration(Integer.parseInt(WorkListStepId), Double.parseDouble(strDuration));
		}
		catch(Exception E)
		{
			
		}
	}
	
	/**
	 * Saves the step as complete and then moves on. If the next order is not above the task's step
	 * count, that step opens; otherwise the task is completed and its validation opens.
	 */
	public void Complete_Step()
	{
		try
		{
			 CalculateStepDuration();
			 
			 // A newly picked file replaces the step's data: the Base64 goes in the media slot,
			 // the size text in notes and the file name in answer. Without a pick, the step's
			 // existing values are written back.
			 if(DocumentSelected == true)
			 {
				 wdbm.UpdateWorkListStepComplete(Curr.getatkTaskStepID(),startDate, "0.0", "0.0", strDocumentBase64Data, getTheCurrentDateTime(), strFileSize, strFileName, "true");
			 }
			 else
			 {
				 wdbm.UpdateWorkListStepComplete(Curr.getatkTaskStepID(),startDate, "0.0", "0.0", Curr.getmediaUrl(), getTheCurrentDateTime(), Curr.getnotes(), Curr.getanswer(), "true");
			 }
			 
		     // With step 3 of 5, order 4 is opened; with step 5 of 5, the task is completed.
		     int iOrder = Curr.getstepOrder() + 1;
		     if(iOrder <= wdbm.getWorKListStepCount(Curr.getatkTaskID()))
		     {
		    	 finish();
		    	 List<ATKTaskStep> lstSteps = wdbm.getWorkListStepByOrder(Curr.getatkTaskID(), iOrder);
		    	 
		    	 ATKTaskStep nextStep = lstSteps.get(0);
				 
		    	 TransitionManager newT = new TransitionManager(nextStep.gettaskStepTypeID(), nextStep.getatkTaskID(),nextStep.getatkTaskStepID(), UploadFileTSTActivity.this);
				 newT.Navigate();
		     }
		     else
		     {
		    	 // Only the text "true", in any case, counts as success.
		    	 String DBStatus1 = wdbm.completeATKTask(Curr.getatkTaskID(), getTheCurrentDateTime(), "0.0", "0.0");
		    	
		    	 if (DBStatus1.equalsIgnoreCase("true"))
				 {
		    		 Intent TSTE = new Intent(UploadFileTSTActivity.this, TaskValidationActivity.class);
		    		 Bundle bundle = new Bundle();
				     bundle.putString("WORKLISTID", "" + Curr.getatkTaskID());
				     TSTE.putExtras(bundle);
				   
				     UploadFileTSTActivity.this.startActivity(TSTE);
				     finish();
				 }
				 else
				 {
					 Toast.makeText(getApplicationContext(), "Failed to Complete the Task...Please Retry...", Toast.LENGTH_LONG).show();
				 }
		     }
			 
			 
        }
    	 catch (Exception ew)
    	 {
    		 Toast.makeText(getApplicationContext(), "Exception - Saving Step Info Failed", Toast.LENGTH_LONG).show();
    		 
    		 com.ixbefen.models.admin.Error errorLog = new com.ixbefen.models.admin.Error();
			 // After the toast, the failure is logged locally with a fresh UUID key.
			 errorLog.setActivityOccuredOn("WorkListStepPhoto");
			 errorLog.setdateOccured(getTheCurrentDateTime());
			 errorLog.setErrorMessage(ew.toString());
			 errorLog.setErrorTitle("(Fatal Exception)  Saving Step Info");
			 errorLog.setErrorLogId(UUID.randomUUID().toString());
			 dbm.AddError(errorLog);
    	 }
		
	}
	
	public void Upload_File_Options()
	{
		try
		{
		    Intent intent = new Intent();
		    intent.setType("*/*");
		    intent.setAction(Intent.ACTION_GET_CONTENT);
		    	
		   startActivityForResult(Intent.createChooser(intent, "Select a file"), 123);
	    }catch(Exception e)
	    {
	    	Toast.makeText(getApplicationContext(), "Failed to Access File Explorer...Please Retry...", Toast.LENGTH_LONG).show();
	    }
	}
	
	/**
	 * Returns the display name from the first row of the provider's metadata; a provider without
	 * that column throws.
	 */
	public String getNameFromURI(Uri cntUri){
	    ContentResolver cR = getContentResolver();
	    Cursor metaCursor = cR.query(cntUri, null, null, null, null);
	    metaCursor.moveToFirst();
	    int nameIndex = metaCursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME);
	    return metaCursor.getString(nameIndex);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent dt )
	{
		super.onActivityResult(requestCode, resultCode, dt);

	    // Any other result, such as a cancelled pick, only shows a toast and leaves earlier
	    // selection fields as they were.
	    if (requestCode == 123 && resultCode == Activity.RESULT_OK) 
	    {
	    	Uri uriResultData = dt.getData();

	    	strFileName = getNameFromURI(uriResultData); 
	    	
	    	// Keeps the last four characters as the type, so "report.pdf" gives ".pdf"; names of
	    	// four or fewer characters leave strFileType as an earlier pick set it.
	    	if(strFileName.length() > 4)
	    	{
	    		strFileType = strFileName.substring(strFileName.length() -4);
	    	}
	    	
	    	// Reads the whole file into memory before any size check; after a read error this is
	    	// empty text.
	    	strDocumentBase64Data = this.ConvertToString(uriResultData);
	    	
	    	// This text is what shows if writing the copy below fails, since that exception is
	    	// ignored.
	    	strFileSize = "UNKNOWN";
	    	 
	    	DocumentSelected = true;
	    	
	    	CurrentFileId = UUID.randomUUID().toString() + strFileType;
	    	
	    	String filename = CurrentFileId;
		    byte[]  bytearray=null;
		    try {
		        // The copy goes under the app's private files directory; mkdir returns false when
		        // the folder already exists.
		        File outputDir = new File(this.getFilesDir(), "external_files");
		        outputDir.mkdir();

		        File outputFile = new File(outputDir.getPath(), filename);

				// Decoding the Base64 gives back the original bytes, so the copy's length is the
				// file's real size.
				bytearray = Base64.decode(strDocumentBase64Data, Base64.DEFAULT);
		        FileOutputStream FOS = new FileOutputStream(outputFile);
		        FOS.write(bytearray);
		        FOS.flush();
		        FOS.close();
		        
		        long lFileSize = outputFile.length();
		        double dbytes = (double)lFileSize;
		        double kilobytes = (dbytes / 1024);
		        double megabytes = (kilobytes / 1024);
		        
		        // Over 5 MB the selection is cleared, so Complete_Step writes back the step's
		        // earlier data.
		        if(megabytes > 5)
		        {
		        	Toast.makeText(getApplicationContext(), "Selected File too Large! Cannot Exceed 5MB.", Toast.LENGTH_LONG).show();
			    	strDocumentBase64Data = "";
			    	DocumentSelected = false;
			    	strFileSize = "Error. Larger than 5MB!";
			    	strFileName = "";
		        }
		        else
		        {
			        // Sizes print with two decimals: 512 bytes gives "0.50 KB" and 2,621,440 bytes
			        // gives "2.50 MB". One byte or less, such as 0 after an empty read, prints in
			        // bytes.
			        if(dbytes > 1)
			        {
				        if(kilobytes < 1024)
				        {
				        	strFileSize = String.format( "%.2f", kilobytes) + " KB";
				        }
				        else
				        {
				        	strFileSize = String.format( "%.2f", megabytes) + " MB";
				        }
			        }
			        else
			        {
			        	strFileSize = String.format( "%.2f", dbytes) + " B";
			        }
		        }
		    } catch (Exception e) {
		        
		    }
		    
		    tvFileName.setText(strFileName);
		    tvFileSize.setText(strFileSize);

        }
	    else
	    {
	        Toast.makeText(getApplicationContext(), "Did not go into method: " + requestCode + "...." + resultCode, Toast.LENGTH_LONG).show();
	    }
	}
	
	/**
	 * Returns the file's content as Base64 with Android's default flags, which the decode in
	 * onActivityResult matches; an error gives a toast and empty text.
	 */
	public String ConvertToString(Uri dt)
	{
		String returnString  ="";
		
		String UriString = dt.toString();
		
		try 
		{
			returnString = Base64.encodeToString(getBytes(getContentResolver().openInputStream(dt)), Base64.DEFAULT);
			
		}
		catch(Exception e)
		{
			Toast.makeText(getApplicationContext(), "Convert Error: " + e, Toast.LENGTH_LONG).show();
		}
		
		return returnString;
		
	}
	
	/**
	 * Copies the stream in 1024-byte chunks until read returns -1, then returns all bytes in one
	 * array.
	 */
	public byte[] getBytes(InputStream inputStream) throws IOException {
	    ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
	    int bufferSize = 1024;
	    byte[] buffer = new byte[bufferSize];

	    int len = 0;
	    while ((len = inputStream.read(buffer)) != -1) {
	        byteBuffer.write(buffer, 0, len);
	    }
	    return byteBuffer.toByteArray();
	}
	
	/**
	 * Returns "yyyy-MM-dd HH:mm:ss" for now: the day comes from the date pattern and the time from
	 * Calendar fields padded to two digits, so 14 h 7 min 0 s gives "14:07:00".
	 */
	public String getTheCurrentDateTime()
	{
		SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
		Date date = new Date();
		date.setHours(0);
		date.setMinutes(0);
		date.setSeconds(1);
		Calendar cal = Calendar.getInstance();
	    int sec = cal.get(Calendar.SECOND);
	    int min = cal.get(Calendar.MINUTE);
	    int hours = cal.get(Calendar.HOUR_OF_DAY);
	    
	    String sTime = "";
	    if(hours <10 )
	    {
	    	sTime = "0" + hours;
	    }
	    else
	    {
	    	sTime = "" + hours;
	    }
	    
	    if(min < 10)
	    {
	    	sTime += ":" + "0" + min;
	    }
	    else
	    {
	    	sTime += ":" + min;
	    }
	    
	    if(sec < 10)
	    {
	    	sTime += ":" + "0" + sec;
	    }
	    else
	    {
	    	sTime += ":" + sec;
	    }
			    
	    String sFinal = sdf.format(date) + " " + sTime;
		return sFinal;
	}
	
	//ENABLE THE NAV BUTTONS AFTER A SHORT DELAY
	class SetupButtonPause implements Runnable 
	{
	    /**
	     * Waits 100 ms, then sets EnableNavButtons and clears the thread reference; an interrupt
	     * skips both.
	     */
	    public void run() {
	    	try
	    	{
	    		Thread.sleep(100);
	    		EnableNavButtons = true;
	    		ButtonSetpPause = null;
	    	}
	    	catch(Exception e)
	    	{
	    	}
	    }
	}
	
}
