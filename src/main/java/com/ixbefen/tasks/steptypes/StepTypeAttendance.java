/*
 * Attendance step screen: it loads one work-list step by the id passed in the intent, shows all
 * users in a check list, and finishes the step through TaskStepService when Continue or Cancel is
 * pressed. Signature results returned with request code 1 are stored as attendance register rows
 * for the user last set through SetSelectedUserId. Continue and Cancel ignore taps until a
 * short-lived background thread sets EnableNavButtons about 100 ms after creation. The time the
 * screen opened is kept to compute the step's duration, both on completion and in the back-press
 * dialog.
 */
package com.ixbefen.tasks.steptypes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.admin.TaskOptionDialogClass;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.TaskHelper;
import com.ixbefen.helpers.TaskStepService;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.api.apimodels.AttendanceRegister;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.arrayadapters.worklist.UserAttendanceCheckListArrayAdapter;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import java.util.Date;
import java.util.List;

public class StepTypeAttendance extends Activity {
	private final DataBaseManager dbm=new DataBaseManager();
	private WorkListDataBaseManager wdbm;
	private UserDatabaseManager udbm;
	private ATKTaskStep atkTaskStep;
	private int atkTaskStepID;
	private int SelectedUserId;
	private Date dStartDate;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_work_list_step_checklist);
		
		// Taken before anything else so the duration covers the whole time the screen is open.
		dStartDate=new Date();
		dbm.setContext(getApplicationContext());
		dbm.initialize();
		udbm=new UserDatabaseManager(dbm.getTheDatabase());
		wdbm=new WorkListDataBaseManager(dbm.getTheDatabase());
		SetupButtonPause bp=new SetupButtonPause();
		ButtonSetupPause=new Thread(bp);ButtonSetupPause.start();
		try{
			Bundle extras = getIntent().getExtras();
			// The id arrives as a string extra; a missing extra or a non-numeric value lands in
			// the catch, which only shows a message, and SetupDisplay still runs afterwards.
			atkTaskStepID=Integer.parseInt(extras.getString("WorkListStepId"));
			atkTaskStep=wdbm.getSpecificWorkListStep(atkTaskStepID).get(0);
			atkTaskStep.setstartDate(MediaHelper.getTheCurrentDateTime());
		}catch(Exception ex){
			Toast.makeText(getApplicationContext(), "Exception - Bundling Failed", Toast.LENGTH_LONG).show();
		}
		SetupDisplay();
	}
	@Override
	public void onBackPressed()
	{
		// Back does not leave the screen directly; it opens the task option dialog with the start
		// time, the stored duration, the step id and its notes.
		TaskOptionDialogClass dcd = new TaskOptionDialogClass(StepTypeAttendance.this, dStartDate, atkTaskStep.getduration(), atkTaskStepID, wdbm, atkTaskStep.getnotes());
		Window window = dcd.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  
		dcd.show();
	}
	public void SetupDisplay()
    {
          TextView textViewName=(TextView)findViewById(R.id.textViewName);
          // For step order 3 and name Sign In, this shows "(3) Sign In".
          textViewName.setText(String.format("(%s) %s",atkTaskStep.getstepOrder(),atkTaskStep.getname()));
          Button btnContinue=(Button)findViewById(R.id.btnContinue);
          btnContinue.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// False for roughly the first 100 ms after onCreate, so taps in that window are
				// dropped.
				if(EnableNavButtons)
				{
					completeTaskStep(true);
				}
				
			}  
          });
          
          Button btnCancel=(Button)findViewById(R.id.btnCancel);
          btnCancel.setOnClickListener
          (new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(EnableNavButtons)
				{
					completeTaskStep(false);
				}
			}
          });
         
          List<User> users = udbm.getAllUsersMultiSelected();
          UserAttendanceCheckListArrayAdapter asa=new UserAttendanceCheckListArrayAdapter(this, users, -1);
          ListView lvCheckList = (ListView)findViewById(R.id.lvCheckList);
          lvCheckList.setAdapter(asa);

    }	
	/**
	 * Continue passes true and Cancel passes false; either way the completion time, the fixed
	 * answer text and the duration are set first, and saveStep is passed on unchanged to
	 * advanceToNextTaskStep.
	 */
	public void completeTaskStep(boolean saveStep)
	{
		try{
				atkTaskStep.setdateCompleted(MediaHelper.getTheCurrentDateTime());	
				atkTaskStep.setanswer("Attendance Records Attached");
				// The new duration is computed from dStartDate and the duration already stored on
				// the step.
				atkTaskStep.setduration(TaskStepService.getCalculatedStepDuration(dStartDate, atkTaskStep.getduration()));
				TaskStepService.advanceToNextTaskStep(wdbm,StepTypeAttendance.this,atkTaskStep,saveStep,true,false);
		}catch(Exception e){
			Toast.makeText(getApplicationContext(), "Exception. Saving the attendance register failed.", Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
	  // Only request code 1 with a result intent is handled; an ImageData of "Cancelled", in any
	  // letter case, stores nothing.
	  if (requestCode == 1 && data!=null)
	  {
		  String imageData=data.getStringExtra("ImageData");
		  if(!imageData.equalsIgnoreCase("Cancelled"))
		  {
			  AttendanceRegister ar=new AttendanceRegister();
			  ar.setattendanceRegisterID(TaskHelper.createATKTaskID());
			  ar.setdateAdded(MediaHelper.getTheCurrentDateTime());
			  // The returned ImageData string is stored in the signatureDate field.
			  ar.setsignatureDate(data.getStringExtra("ImageData"));
			  // SelectedUserId is whatever SetSelectedUserId last set, or 0 if it was never
			  // called.
			  ar.setuserID(SelectedUserId);
			  ar.settaskStepID(atkTaskStepID);
			  wdbm.insertAttendanceRegister(ar);
		  }
	  }
	}


    public void SetSelectedUserId(int UserId)
    {
    	this.SelectedUserId=UserId;
    }
    Thread ButtonSetupPause=null;
	boolean EnableNavButtons=false;
	class SetupButtonPause implements Runnable
	{
		@Override
		public void run() {
			 try
			   {
			     // An interrupt during the sleep skips both assignments below, leaving the buttons
			     // disabled.
			     Thread.sleep(100);
			     EnableNavButtons=true;
			     ButtonSetupPause=null;
			   } 
			 catch (Exception e)
			  {
				 
			  }
		}
		
	}
}
