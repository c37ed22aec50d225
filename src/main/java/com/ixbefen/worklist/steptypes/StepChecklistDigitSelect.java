/*
 * Shows a task's checklist digit steps in a list, saves every row as complete, then moves to the
 * next step of the task or finishes the task. Both the first load and the save run on a worker
 * thread, using this Activity itself as the Runnable. The Startup flag picks which job a run does,
 * and results reach the views through posts to the Handler. onCreate loads the current step, takes
 * the task ID from it and starts the loading run; the Continue button starts the saving run, which
 * calls SaveStepInfo and then CompleteStep on the UI thread, sharing GreatestStepOrder between
 * them.
 */
package com.ixbefen.worklist.steptypes;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.admin.CustomDialogClass;
import com.ixbefen.entities.worklist.WorkListStep;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.arrayadapters.worklist.WorklistStepDigitArrayAdapter;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.tasks.general.TaskValidationActivity;
import com.ixbefen.tasks.general.TransitionManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class StepChecklistDigitSelect extends Activity  implements Runnable {
    private WorkListDataBaseManager wdbm;
    private ListView  lvPersonal;

    private Dialog WorkDialog;
    private ATKTaskStep Curr;
    private Handler hand = new Handler();
    private DataBaseManager dbm = new DataBaseManager();

    /**
     * Keeps run()'s loop going; each run clears it after one pass, so every start of WorkerThread
     * does exactly one job.
     */
    private boolean ThreadsRunning = true;
    /**
     * True only until the first pass of run() ends: that pass loads the list, and every later pass
     * saves it.
     */
    private boolean Startup = true;

    private String startDate = "";
    private String WorkListId;
    private String WorkListStepId = "";
   
    private Thread WorkerThread = null;
    
    private List<WorkListStep> lstWorkListSteps;
      
    /**
     * Highest step order among the saved rows; it is only ever raised, and CompleteStep adds to it
     * to find the next step.
     */
    private int GreatestStepOrder = 0;
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_worklist_step_hazards);
        dbm.setContext(getApplicationContext());
        dbm.initialize();
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        startDate = getTheCurrentDateTime();
        
        Intent mIntent = getIntent();
        // The extra must be present and hold text that parses as an int, or the parse below
        // throws.
        WorkListStepId = mIntent.getExtras().getString("WorkListStepId");
                
        List<ATKTaskStep> lstStep = wdbm.getSpecificWorkListStep(Integer.parseInt(WorkListStepId));
        // Only the first matching step is used; an empty result makes get(0) throw.
        Curr = lstStep.get(0);
        // The task ID is kept as text and parsed back to an int for each later query.
        WorkListId = "" + Curr.getatkTaskID();
        
        SetupDisplay();
       
        // run() cancels this dialog once the adapter has been posted to the list.
        WorkDialog = ProgressDialog.show(StepChecklistDigitSelect.this, "Working", "Fetching Required Steps... Please Wait...");
        WorkerThread = new Thread(StepChecklistDigitSelect.this);
        WorkerThread.start();
    }
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the options menu has no entries.
        return true;
    }
               
    @Override
    public void onBackPressed() {
        // Back opens a confirmation dialog instead of leaving the Activity directly.
        CustomDialogClass cdd = new CustomDialogClass(StepChecklistDigitSelect.this,"Exit Task Confirmation","Are you sure you wish to exit the current Task?");
        cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cdd.show();
 	  }

	public String SaveStepInfo()
	{
		try
		{
    		 // Rows come from the list's adapter, so this needs the adapter set by the first run()
    		 // pass; without it the call fails and the failure text is returned.
    		 List<WorkListStep> list = ((WorklistStepDigitArrayAdapter) lvPersonal.getAdapter()).getList();
    		 for(int x=0; x < list.size(); x++)
    		 {
    			 // IDs and orders arrive as text that may carry a decimal part, so they go through
    			 // Double first: "12.0" becomes 12. Each row's notes and answer are stored, with
    			 // the start time taken in onCreate.
    			 wdbm.UpdateWorkListStepComplete((int) Double.parseDouble(list.get(x).getWorkListStepId()),startDate, "0.0", "0.0","", getTheCurrentDateTime(), list.get(x).getUsersNotes(), list.get(x).getanswer(), "true");
    			 if((int) Double.parseDouble(list.get(x).getStepOrder())  > GreatestStepOrder)
    			 {
    				 GreatestStepOrder = (int) Double.parseDouble(list.get(x).getStepOrder());
    			 }
    		 }
    	}
    	catch (Exception E)
    	{
    		// Callers compare the result with "true"; any other text is shown to the user as the
    		// error.
    		return "Overall Failure: " + E.toString();
    	}
        
    	 return "true";
	}
	
	/**
	 * Moves iNext steps past the highest saved order: with GreatestStepOrder 4 and iNext 1 it
	 * looks up order 5.
	 */
	public void CompleteStep(int iNext)
	{
		try
		{
					 int iOrder = GreatestStepOrder + iNext;
					 // A target order of 0 has no step to show, so the Activity just closes.
					 if(iOrder == 0)
					 {
						 finish();
					 }
					 else
					 {
						 List<ATKTaskStep> lstSteps3 = wdbm.getWorkListStepByOrder(Integer.parseInt(WorkListId), iOrder);
						 
						 // If the task has a step at that order, TransitionManager opens the
						 // screen for its step type; if not, the task itself is completed before
						 // validation opens.
						 if (lstSteps3.size() > 0)
						 {
							 TransitionManager newT = new TransitionManager(lstSteps3.get(0).gettaskStepTypeID(), lstSteps3.get(0).getatkTaskID(),lstSteps3.get(0).getatkTaskStepID(), StepChecklistDigitSelect.this);
							 newT.Navigate();
							 finish();
						 }
						 else
						 {
							 String DBStatus1 = wdbm.completeATKTask(Integer.parseInt(WorkListId), getTheCurrentDateTime(), "0.0", "0.0");
							 if (DBStatus1.equalsIgnoreCase("true"))
							 {
								 Intent TSTE = new Intent(StepChecklistDigitSelect.this, TaskValidationActivity.class);
							 	 Bundle bundle = new Bundle();
							     // TaskValidationActivity gets the task ID under the WORKLISTID
							     // key.
							     bundle.putString("WORKLISTID", WorkListId);
							     TSTE.putExtras(bundle);
							   
							     StepChecklistDigitSelect.this.startActivity(TSTE);
							     finish();
							 }
							 else
							 {
								 // The Activity stays open on failure, so the user can press
								 // Continue again.
								 Toast.makeText(getApplicationContext(), "Failed to Complete the Task...Please Retry...", Toast.LENGTH_LONG).show();
							 }
						 }
					 }
   				
            }
        	 catch (Exception exp)
        	 {
        		 Toast.makeText(getApplicationContext(), "Exception - Completing the TaskStep Failed", Toast.LENGTH_LONG).show();
        		 // The exception is logged to the local error store with a fresh UUID as its key.
        		 com.ixbefen.models.admin.Error errorLog = new com.ixbefen.models.admin.Error();
				 errorLog.setActivityOccuredOn("WorkListStepCheckList");
				 errorLog.setdateOccured(getTheCurrentDateTime());
				 errorLog.setErrorMessage(exp.toString());
				 errorLog.setErrorTitle("(Fatal Exception) Ending The Step");
				 errorLog.setErrorLogId(UUID.randomUUID().toString());
				 dbm.AddError(errorLog);
        	 }
	}
	
	/**
	 * Builds "yyyy-MM-dd HH:mm:ss" text for now. The date pattern prints only the day, and the
	 * time is added from Calendar fields, each padded to two digits, so 9 h 5 min 3 s gives
	 * "09:05:03".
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
	
	public void SetupDisplay()
	{
		TextView textViewStepOrder = (TextView) findViewById(R.id.TextView01);
		textViewStepOrder.setText("Select Values");
		
		lvPersonal  = (ListView) findViewById(R.id.lvPersonal);
		
	    Button b1 = (Button) this.findViewById(R.id.btnContinue);
	    b1.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
        	  // Each press starts a new worker thread; with Startup already false, that run saves
        	  // the list instead of loading it.
        	  WorkDialog = ProgressDialog.show(StepChecklistDigitSelect.this, "Working", "Saving Step Data...Please Wait...");
			  // run() clears this after its pass, so it must be set again before the thread
			  // starts.
			  ThreadsRunning = true;
			  WorkerThread = new Thread(StepChecklistDigitSelect.this);
			  WorkerThread.start();
          }
      });
	    
	    Button b2 = (Button) this.findViewById(R.id.btnViewMatrix);
	    b2.setText("Back");
	    b2.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
        	  GoBackwards();
          }
      });

	}
	
	/**
	 * Goes to the step just before the current one by order. If that step is not complete, it goes
	 * to the nearest lower-order step that is. From order 1 it just closes.
	 */
	public void GoBackwards()
	{
		try
		{
			int iMoveTo = Curr.getstepOrder() - 1;
			// Orders start at 1, so a target of 0 or less means there is no earlier step.
			if(iMoveTo > 0)
			{
				List<ATKTaskStep> lstSteps = wdbm.getWorkListStepByOrder(Curr.getatkTaskID(), iMoveTo);
				ATKTaskStep nextStep = lstSteps.get(0);
				
				if(nextStep.getcompleted() || nextStep.getcompleted())
				{
					finish();
					TransitionManager newT = new TransitionManager(nextStep.gettaskStepTypeID(), nextStep.getatkTaskID(),nextStep.getatkTaskStepID(), StepChecklistDigitSelect.this);
					newT.Navigate();
					
				}
				else
				{
					// Search backwards for the nearest completed step
					boolean bFound = false;
					ATKTaskStep BackStep = null;
					// Counts down from iMoveTo to 1. nextStep is not complete in this branch, so
					// the test picks the first candidate that is, and bFound stops later lookups:
					// from order 5, with 4 and 3 incomplete and 2 complete, BackStep is order 2.
					for(int x = 0; x < iMoveTo; x++)
					{
						if(bFound == false)
						{
							lstSteps = wdbm.getWorkListStepByOrder(Curr.getatkTaskID(), (iMoveTo - x));
							ATKTaskStep candidate = lstSteps.get(0);
							if(candidate.getcompleted() || nextStep.getcompleted())
								{
									BackStep = candidate;
									bFound = true;
								}
						}
					}
					finish();
					TransitionManager newT = new TransitionManager(BackStep.gettaskStepTypeID(), BackStep.getatkTaskID(),BackStep.getatkTaskStepID(), StepChecklistDigitSelect.this);
					newT.Navigate();
				}
				
			}
			else
			{
				finish();
			}
		}
		catch(Exception ex)
		{
			
		}
		
	}
	
	/**
	 * Runs one job per thread start, chosen by Startup: the first loads the task's checklist digit
	 * steps and posts a new adapter, and later ones save and continue. Posts run in order on the
	 * UI thread, so the dialog is cancelled after the adapter or result work.
	 */
	public void run() 
	{
	  while(ThreadsRunning)
	  {
			if(Startup == true)
			{
				lstWorkListSteps = wdbm.getChecklistDigitSteps(Integer.parseInt(WorkListId));
				
				// Views may only be changed on the UI thread, so the adapter is set through the
				// Handler.
				hand.post(new Runnable() {
					public void run() {
							WorklistStepDigitArrayAdapter wsaa = new WorklistStepDigitArrayAdapter(StepChecklistDigitSelect.this, lstWorkListSteps);
							lvPersonal.setAdapter(wsaa);
						}
					});
			}
			else
			{
	
			     	// Saving runs on this worker thread; only the follow-up work is posted.
			     	final String strResult = SaveStepInfo();
			     	if(strResult.equalsIgnoreCase("true"))
				 	{
			     		// This is posted to the UI thread, so its finish, startActivity and
			     		// Toast calls run there.
			     		hand.post(new Runnable() {
			     			public void run() {
			     				CompleteStep(1);
			     			}
			     		});
				 	}
				 	else
				 	{
				 		hand.post(new Runnable() {
				            public void run() {
				            	Toast.makeText(getApplicationContext(), "Saving Step Data Failed...Please Retry..." + strResult, Toast.LENGTH_LONG).show();	
				            }
						}); 
				 	}
			}
			hand.post(new Runnable() {
	            public void run() {
	            	WorkDialog.cancel();
	            }
			}); 
		
		// Clearing both flags ends the loop after one pass and makes any later run a save.
		Startup = false;    
		ThreadsRunning = false;
		WorkerThread = null;
		}
	}
	
}
