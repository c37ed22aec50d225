/*
 * Lists the incomplete work-list tasks and lets the user hand one over to another user through a
 * confirmation dialog. A list tap stores the chosen task. The dialog's DELEGATE button stores the
 * target user and comments under the activity's lock and starts a worker thread if none is
 * running. run() then sends the request through SyncService off the UI thread. Results come back
 * through the Handler, which on success removes the task locally and rebuilds the list.
 * DelegatingtaskId, DelegatingUserId, addInfo, busyDelegating and Delgating pass requests from the
 * UI thread to the worker, which copies them as a set under the activity's lock.
 */
package com.ixbefen.tasks.general;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.helpers.SyncService;
import com.ixbefen.helpers.api.apimodels.ATKTask;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.arrayadapters.worklist.WorkListArrayAdapter;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WorkListJobDelegation extends Activity implements Runnable {
	private ProgressBar pbCircular;
	/**
	 * Task id chosen by the last list tap; the worker copies it under the lock at the start of
	 * each pass.
	 */
	private int DelegatingtaskId;
	private int DelegatingUserId;
	private DataBaseManager dbm=new DataBaseManager();
	private WorkListDataBaseManager wdbm;
	private UserDatabaseManager udbm;
	/**
	 * Non-null while a worker is running; the worker clears it under the lock just before it
	 * exits, so the next DELEGATE knows to start a new one.
	 */
	private Thread Delgating=null;
	/**
	 * Created along with the activity on the main thread, so posted runnables run on the UI
	 * thread, where views and Toasts may be touched.
	 */
	private Handler handle=new Handler();
	/**
	 * True while a delegation request is waiting to be picked up by the worker.
	 */
	private boolean busyDelegating=false;
	private ATKTask atkTask; 
	private String addInfo="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_task_delegation);
		dbm.setContext(getApplicationContext());
		// The database must be initialized before both managers are built from its handle, and
		// SetupDisplay needs wdbm, hence this order.
		dbm.initialize();
		udbm=new UserDatabaseManager(dbm.getTheDatabase());
		wdbm=new WorkListDataBaseManager(dbm.getTheDatabase());
		pbCircular=(ProgressBar) findViewById(R.id.pbCircular);
		pbCircular.setVisibility(View.INVISIBLE);
		SetupDisplay();
	}
	/**
	 * Builds "yyyy-MM-dd HH:mm:ss" from today's date and the current clock time; the hours,
	 * minutes and seconds set on date are not printed because the pattern has only the date part.
	 * At 9:05:07 the time part is "09:05:07", each field zero-padded to two digits.
	 */
	public  String getTheCurrentDateTime(){
		Date date=new Date();
		DateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
		date.setHours(0);
		date.setMinutes(0);
		date.setSeconds(1);
		Calendar cr=Calendar.getInstance();
		int sec=cr.get(Calendar.SECOND);
		int min=cr.get(Calendar.MINUTE);
		int hr=cr.get(Calendar.HOUR_OF_DAY);
		
		String sTime=(hr<10 ? "0"+hr: ""+hr)+":"+(min<10 ? "0"+min: ""+min)+":"+(sec<10 ? "0"+sec: ""+sec);
		String sDateTime= simpleDateFormat.format(date)+" "+sTime;
		return sDateTime;
	}
	public void SetupDisplay(){
		try {
			final ListView lvMyTasks	=(ListView)findViewById(R.id.lvMyTasks);
			// Reloaded on every call, so calling this again after a delegation drops the removed
			// task from the list; the click listener indexes this same list, so row positions
			// match.
			final List<ATKTask> WorkListIncomplete=wdbm.getWorkListIncomplete(-1, "");
			lvMyTasks.setAdapter(new WorkListArrayAdapter(this, WorkListIncomplete, "ALL"));
			lvMyTasks.setOnItemClickListener(new AdapterView.OnItemClickListener(){
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					try{
						// Keeps both the id and the whole task; the id is what the worker sends.
						DelegatingtaskId=WorkListIncomplete.get(position).getatkTaskID();
						atkTask=WorkListIncomplete.get(position);
						DelegateTaskDialog();
					}catch(Exception ste){}
				}	
			});	
		} catch (Exception e) {
			 Toast toast=Toast.makeText(getApplicationContext(), "SETUP DISPLAY FAILED..PLEASE RETRY...", Toast.LENGTH_LONG);
	            toast.show();
		}
	}
	
	public void DelegateTaskDialog()
	   	{
	   		
	   		 try
	   		 {
	   			// set up dialog
	   			 AlertDialog.Builder builder = new AlertDialog.Builder(this);
	   			 builder.setTitle("Delegate Task Confirmation");
	   			 TextView txtSelectReasons=new TextView(this);
	   			 txtSelectReasons.setTextColor(0xFFFFFFFF);
	   			 txtSelectReasons.setText("Select New User");
	   			 final Spinner cboUserSelector=new Spinner(this);
	   			 cboUserSelector.setBackgroundColor(this.getResources().getColor(R.color.ATK_Yellow));
	   			 // UsersNames is filled in the same order as Users, so a spinner position is also
	   			 // an index into Users.
	   			 final List<User> Users=udbm.getUserDevicesNotYourself();
	   			 List<String> UsersNames=new ArrayList<String>();
	   			 for(int i=0;i< Users.size();i++)
	   			 {
	   				UsersNames.add(Users.get(i).getfullName());
	   			 }
	   			 cboUserSelector.setAdapter(new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, UsersNames));
	   			 TextView txtComments=new TextView(this);
	   			 txtComments.setTextColor(0xFFFFFFFF);
	   			 txtComments.setText("ENTER COMMENTS");
	   			 final EditText edtDelegateComments=new EditText(this);
	   			 edtDelegateComments.setHint("ENTER COMMENTS");
	   			 LinearLayout ll=new LinearLayout(this);
	   			 ll.setOrientation(LinearLayout.VERTICAL);
	   			 ll.addView(txtSelectReasons);
	   			 ll.addView(cboUserSelector);
	   			 ll.addView(txtComments);
	   			 ll.addView(edtDelegateComments);
	   			 builder.setView(ll);
	   			 builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int which){dialog.dismiss();}});
	   			 builder.setPositiveButton("DELEGATE", new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int which) 
	   			 {
	   				dialog.dismiss();
	   		    	  try
	   		    	  {
	   		    		pbCircular.setVisibility(View.VISIBLE);
	   		    		// Throws if no user exists, since there is then no selected position. The
	   		    		// catch below hides the progress bar and shows a message.
	   		    		synchronized(WorkListJobDelegation.this){
	   		    		DelegatingUserId=Users.get(cboUserSelector.getSelectedItemPosition()).getuserID();
	   		    		addInfo=edtDelegateComments.getText().toString();
	   		    		busyDelegating=true;
		      	  		// When a worker is already running, only the fields and flag are updated,
		      	  		// and the running worker sees the flag at the end of its pass and sends
		      	  		// the new request. A second DELEGATE before pickup overwrites the pending
		      	  		// values, so only the latest is sent.
		      	  		if(Delgating==null){Delgating=new Thread(WorkListJobDelegation.this);Delgating.start();}	   		    		
	   		    		}
	   		    	  }
	   		    	  catch(Exception ex)
	   		    	  {
	   		    		pbCircular.setVisibility(View.INVISIBLE);
	   		    		Toast.makeText(getApplicationContext(),"Exception - Task Delegation Failed", Toast.LENGTH_LONG).show();
	   		    	  }
	   			}
	   		    });
	   		 builder.show();
	   		 }
	   	 catch(Exception BLSC)
	   	 {
	   		 Toast.makeText(getApplicationContext(),"Exception - Step Choice Activity Load Failed", Toast.LENGTH_LONG).show();
	   	 }
	   		
	   	}
	
	@Override
	   public void onDestroy()
	   {
		   super.onDestroy();
		   // With the flag cleared, a running worker finishes its current pass and then exits
		   // instead of sending a queued request.
		   busyDelegating=false;
	   } 
	@Override
	public void run()
	{
		// The flag is reset at the start of each pass, so the body runs once per start unless
		// DELEGATE sets the flag again before the pass ends.
		while(busyDelegating)
		{
			final int taskId;
			final int userId;
			final String info;
			// Copying under the lock gives a consistent task, user and comment set even if
			// DELEGATE changes them during the network call.
			synchronized(this)
			{
				busyDelegating=false;
				taskId=DelegatingtaskId;
				userId=DelegatingUserId;
				info=addInfo;
			}
			try
			{
				SyncService atkService=new SyncService(getApplicationContext());
				// Blocking call, which is why it runs on this worker and not on the UI thread.
				String delegatedTaskId=atkService.delegateTask(""+taskId,""+userId, info);
	
				  handle.post(new Runnable() 
			      {         
					  @Override
					  public void run() 
					  {
						  // Only the reply "success", in any letter case, counts; any other string
						  // shows the failure message and leaves the task in the list.
						  if(delegatedTaskId.equalsIgnoreCase("success"))
						  {
							  Toast.makeText(getApplicationContext(),"Task Successfully Delegated..", Toast.LENGTH_LONG).show();
							  // The task is removed locally only after the server accepted it, and
							  // then the list is rebuilt from the database.
							  wdbm.deleteTaskFromWorkList(taskId);
							  SetupDisplay();
						  }
						  else{Toast.makeText(getApplicationContext(),"Exception - Task Delegated Failed", Toast.LENGTH_LONG).show();}
						  pbCircular.setVisibility(View.INVISIBLE);
					  }
				  });

            }
            catch (final Exception e)
            { 
            	   handle.post(new Runnable() 
		      	   {
		      		   @Override
		      		   public void run() 
		      	        {
	      		    	   Toast.makeText(getApplicationContext(),"Exception - Task Delegation Failed", Toast.LENGTH_LONG).show();
	      		    	  pbCircular.setVisibility(View.INVISIBLE);
		      	        }
	             	});
            }
			synchronized(this)
			{
				// Checked under the same lock DELEGATE uses, so a request cannot slip in between
				// this check and clearing Delgating; if one arrived, the loop runs again.
				if(!busyDelegating){Delgating=null;return;}
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}
