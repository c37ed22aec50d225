/*
 * Shows the user's ongoing worklist tasks for one filter name and starts or resumes a chosen task.
 * onCreate builds the database helpers and web service client, purges overdue tasks, then either
 * lists tasks (when no worklist id was passed) or starts the worker thread directly for the given
 * worklist. Tapping a list item fills WorkListId and TaskTypeId and starts the same worker, which
 * makes one pass through run(): it drops the task if its due date has passed, resumes it at a
 * stored step when steps already exist, or copies the task type's step templates into new steps,
 * downloading the templates first when none are stored locally. The volatile ThreadsRunning flag
 * keeps a second worker from starting, and dialog, toast and list work from the worker is posted
 * through hand to the UI thread.
 */
package com.ixbefen.worklist.other;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garnotro.osha.R;
import com.ixbefen.models.admin.Error;
import com.ixbefen.entities.worklist.WorkList;
import com.ixbefen.entities.worklist.WorkListStep;
import com.ixbefen.entities.worklist.WorkListType;
import com.ixbefen.entities.worklist.WorkListTypeStep;
import com.ixbefen.helpers.arrayadapters.worklist.WorkListArrayAdapter;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MainDatabaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.helpers.managers.EntityParseManager;
import com.ixbefen.helpers.managers.WebServiceManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Implements Runnable so the activity itself is the body of the worker thread, and run() reads the
 * shared fields that are set before each start.
 */
public class MyTasksWithFiltersAct extends Activity implements Runnable{

	/**
	 * Opened in onCreate; its underlying database is shared by wdbm, Maindbm and udbm, and it also
	 * supplies the user record, the user id and the error log.
	 */
	private DataBaseManager dbm;
	private WorkListDataBaseManager wdbm;
	private UserDatabaseManager udbm;
	private MainDatabaseManager Maindbm;
	/**
	 * Built from the user's server name; used only in run() to download task types and step
	 * templates.
	 */
	private WebServiceManager wsm;
	private ListView theLV;
	private EditText edSearch;
	private Button btnSearch;
	/**
	 * Taken from the intent extras; selects which tasks are listed, titles the screen and is
	 * forwarded to CreateTaskActivity.
	 */
	private String FilterName;
	private Dialog WorkDialog;
	/**
	 * Worklist id from the intent, replaced by NOTUSED when absent or when it is the text null;
	 * that value switches onCreate to list mode.
	 */
	private String workListId = "";
	private Thread FetchingTaskTypesThread = null;
	/**
	 * Set true on the UI thread just before a worker starts and false at the end of run();
	 * volatile because both threads read and write it, and the item click handler uses it to
	 * ignore taps while a worker is busy.
	 */
	private volatile boolean ThreadsRunning = false;
	/**
	 * Created with the activity, so posted runnables run on the UI thread in the order they are
	 * posted.
	 */
	private Handler hand = new Handler();
	/**
	 * Step chosen by the resume path in run() and read later by a posted runnable, so it must keep
	 * its value until that runnable has run.
	 */
	private WorkListStep LastCompleted = null;
	/**
	 * Total and Current are counters updated while downloaded task types and step templates are
	 * stored in run().
	 */
	private int Total = 0;
	private int Current = 0;
	/**
	 * Target of the worker: set before each thread start, from the intent's worklist in onCreate
	 * or from the tapped row in the click handler.
	 */
	private String WorkListId = "";
	private String TaskTypeId = "";
	/**
	 * Last list loaded by PopulateAllTasks; click positions index into it, so it must match the
	 * adapter currently bound to theLV.
	 */
	private List<WorkList> lstTasks = null;

	
	/**
	 * Reloads the list on each local broadcast; registered only between onResume and onPause.
	 */
	private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
	    @Override
	    public void onReceive(Context context, Intent intent) {
	          PopulateAllTasks();
	    }
	};
	/**
	 * Order matters here: the helpers depend on dbm.initialize(), and overdue tasks are purged
	 * before any list is read so they do not appear in it.
	 */
	protected void onCreate (Bundle savedInstanceState)  {
	    super.onCreate(savedInstanceState);
	    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    
	    setContentView(R.layout.activity_my_worklist_layout);
		dbm = new DataBaseManager();
	    dbm.setContext(getApplicationContext());
	    dbm.initialize();
	    wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
	    Maindbm = new MainDatabaseManager(dbm.getTheDatabase());
	    udbm = new UserDatabaseManager(dbm.getTheDatabase());	    
	    wsm = new WebServiceManager(dbm.getUser().getServerName());
	    theLV = (ListView) findViewById(R.id.LVHomeMenu2);
	    edSearch = (EditText) findViewById(R.id.editText1);
	    btnSearch = (Button) findViewById(R.id.btnSearchButton);
	    
	    /*
	     * Delete Overdue Tasks
	     */
	    try {
	    	// Failures are swallowed so a purge error does not stop the screen from opening.
	    	wdbm.DeleteOverdueTasks(getTheCurrentDateTime());
	    }
	    catch (Exception ex){}
	    try {
		    Bundle bund = getIntent().getExtras();
		    // A missing extras bundle throws here and lands in the outer catch, which shows a
		    // toast; the button listener below is still attached.
		    FilterName = bund.getString("FilterName");
		    setTitle("");
		    try 
		    {
		    	workListId = bund.getString("workListId");
		    	// A missing key gives null, whose toString() throws and is caught below; both that
		    	// case and the literal text null map to NOTUSED.
		    	if(workListId.toString().equalsIgnoreCase("null"))
		    	{
		    		workListId = "NOTUSED";
		    	}
		    }
		    catch (Exception ex)
		    {
		    	workListId = "NOTUSED";
		    }
		  
		    // List mode: the button is relabelled to open task creation and the search box is
		    // hidden.
		    if(workListId.equalsIgnoreCase("NOTUSED"))
		    {
		    	PopulateAllTasks();
		    	btnSearch.setText("CREATE");
		    	edSearch.setVisibility(View.INVISIBLE);
		    }
		    else
		    {
		    	/*
			     * Create Task or load from local database
			     */
		    	WorkList LocalWL = (WorkList) wdbm.getSpecificWorkList(workListId).get(0);
			    // Runs only after the worklist lookup succeeds; if no row matches, get(0) throws
			    // first and the outer catch shows the failure toast.
			    wdbm.UpdateWorklistStartDate(workListId, getTheCurrentDateTime());

		    	WorkListId = LocalWL.getworklistId();
		    	TaskTypeId = LocalWL.gettasktypesId();
		    	
				// The flag is raised before start() so a tap arriving while the thread spins up is
				// ignored.
				ThreadsRunning = true;
				FetchingTaskTypesThread = new  Thread (this);
				FetchingTaskTypesThread.start();
		    }
	    }
	    catch (Exception ex){
			Toast.makeText(getApplicationContext(), "SETUP DISPLAY FAILED...PLEASE RETRY..." + ex, Toast.LENGTH_LONG).show();
	    }
	    
	    /*
	     * Create button on click
	     */
	    btnSearch.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens task creation with the current filter name in both modes; only the button
				// label differs between them.
				Intent i = new Intent(MyTasksWithFiltersAct.this,CreateTaskActivity.class);
    			Bundle bund = new Bundle();	
    			bund.putString("TaskTypeFilterText", FilterName);
    			i.putExtras(bund);
		    	startActivity(i);
			}
		});
	    
	}
	/**
	 * Asks before deleting a task; deletion runs only on the positive button, and the list is then
	 * reloaded so the removed row disappears and lstTasks stays in step with the adapter.
	 */
	public void DeleteTaskConfirmationDialog(final WorkList ClickedOn)
	{
		try {

				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("DELETE TASK CONFIRMATION");
				builder.setIcon(R.drawable.warningsmall);
				TextView txtViewTitle = new TextView(this);
				
				txtViewTitle.setTextColor(Color.WHITE);
				txtViewTitle.setTextSize(20);
				txtViewTitle.setText("ARE YOU SURE YOU WISH TO DELETE TASK: " + ClickedOn.getTaskname());
				builder .setView(txtViewTitle);
				
	        	// Set up the buttons
				builder.setPositiveButton("DELETE", new DialogInterface.OnClickListener() {
				
				    public void onClick(DialogInterface dialog, int which) {
		        			dialog.dismiss();
					        dbm.Delete_SpecificTask(ClickedOn.getworklistId());
							Toast.makeText(getApplicationContext(), "TASK HAS BEEN DELETED", Toast.LENGTH_LONG).show();
							PopulateAllTasks();
				    }
				});
				builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
				    @Override
				    public void onClick(DialogInterface dialog, int which) {
				        dialog.dismiss();
				        
				    }
				});
	
	
				builder.show();

		}
		catch (Exception ex){}
		
	}
	/**
	 * Builds the date part from a formatted Date and the time part from Calendar fields,
	 * zero-padding each to two digits; at 9 hours 5 minutes 7 seconds the time part is 09:05:07,
	 * giving the date followed by a space and 09:05:07. The setHours calls do not reach the result
	 * because the format prints only the date.
	 */
	public String getTheCurrentDateTime()
	{
		DateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd", Locale.ENGLISH);
		Date date = new Date();
		date.setHours(0);date.setMinutes(0);date.setSeconds(1);
		 Calendar cal = Calendar.getInstance();
		    int sec = cal.get(Calendar.SECOND);
		    int min = cal.get(Calendar.MINUTE);
		    int hour = cal.get(Calendar.HOUR_OF_DAY);
		    String curTime = "";
		    if(hour < 10){curTime += ("0" + hour);} else{  curTime += ("" + hour); }
		    curTime += ":";
		    if(min < 10){curTime += ("0" + min);} else{  curTime += ("" + min); }
		    curTime += ":";
		    if(sec < 10){curTime += ("0" + sec);} else{  curTime += ("" + sec); }
		    return dateFormat.format(date) + " " + curTime;
	}
	/**
	 * Reloads lstTasks for FilterName, shows the count in the title, and rebinds the adapter and
	 * both listeners; it is called from onResume, the broadcast receiver, deletion and the worker,
	 * and any failure shows a toast instead of crashing.
	 */
	public void PopulateAllTasks()
	{
		try {
			 lstTasks = wdbm.Get_MyTasks_Filtered_Name(FilterName);
			 setTitle("ONGOING " + FilterName + " (" + lstTasks.size() + ")");
			  WorkListArrayAdapter adapter = new WorkListArrayAdapter(this, lstTasks, "ALL");
			    theLV.setAdapter(adapter);
			    theLV.setOnItemClickListener(new OnItemClickListener()
				{
					@Override
					public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
						
						
						try {

							// Ignores taps while a worker is running, so only one thread creates
							// or resumes a task at a time.
							if(ThreadsRunning) return;
							WorkList LocalWL = lstTasks.get(position);
							wdbm.UpdateWorklistStartDate(workListId, getTheCurrentDateTime());

					    	WorkListId = LocalWL.getworklistId();
					    	TaskTypeId = LocalWL.gettasktypesId();
					    	
							ThreadsRunning = true;
							FetchingTaskTypesThread = new  Thread (MyTasksWithFiltersAct.this);
							FetchingTaskTypesThread.start();
							
							
						}
						catch(Exception ex)
						{
							Toast.makeText(getApplicationContext(), "FAILED TO START THE TASK...PLEASE RETRY...", Toast.LENGTH_LONG).show();;
						} 
			            
					}
				});
			    theLV.setOnItemLongClickListener(new OnItemLongClickListener() {

					@Override
					public boolean onItemLongClick(AdapterView<?> parent,final View view, int position, long id) {
						try {

							WorkList wl = lstTasks.get(position);
							// Delete is offered only when the user setting is on and the due date
							// is stored as the text null; the event is consumed either way so no
							// click follows.
							if(udbm.getUserSetting("Delete Tasks Off Phone") && wl.getdueDate().equalsIgnoreCase("null"))
							{
								DeleteTaskConfirmationDialog(wl);
							}
						}
						catch (Exception ex){}
					return true;
					}
				});
		}
		catch (Exception ex1){Toast.makeText(getApplicationContext(), "SETUP DISPLAY FAILED...PLEASE RETRY...", Toast.LENGTH_LONG).show();}

	}
	/**
	 * Compares dates as yyyyMMdd numbers: slash-separated values are read as month/day/year and
	 * dash-separated ones as year-month-day, and only the first four or two characters of the last
	 * part are used so a trailing time is ignored. For month 7 and day 3 both are padded to 07 and
	 * 03, so the key is the year followed by 0703; the task is overdue only when today's key is
	 * strictly greater, so a task due today is not. A missing row or parse failure returns false.
	 */
	public boolean CheckTaskOverdue(String workListId)
	{
		try {
			WorkList LocalWL = (WorkList) wdbm.getSpecificWorkList(workListId).get(0);			
			String dueDate = LocalWL.getdueDate();
			int year = 2000;
			int month = 0;
			int day = 0;
			if(dueDate.contains("/"))
			{
				String arr [] = dueDate.split("/");
				month = Integer.parseInt(arr[0]);
				day = Integer.parseInt(arr[1]);
				year = Integer.parseInt(arr[2].substring(0,4));
			}
			else
			{
				String arr [] = dueDate.split("-");
				month = Integer.parseInt(arr[1]);
				year = Integer.parseInt(arr[0]);
				day = Integer.parseInt(arr[2].substring(0,2));
			}
			DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
			Date date = new Date();
			// Today's date goes through the same yyyy-MM-dd format so its parts split on dashes
			// like the due date's second form.
			String provider[] = dateFormat.format(date).split("-");
			
			

		    int CurrentMonth = Integer.parseInt(provider[1]);
		    int CurrentYear = Integer.parseInt(provider[0]);
			int CurrentDay = Integer.parseInt(provider[2]);

			
			
			String Imonth = "" + month; 
			if(Imonth.length() < 2){Imonth = "0" + Imonth;}
			String Idday = "" + day; 
			if(Idday.length() < 2){Idday = "0" + Idday;}
			String ImonthCurrent = "" + CurrentMonth; 
			if(ImonthCurrent.length() < 2){ImonthCurrent = "0" + ImonthCurrent;}
			String IdDayCurrent = "" + CurrentDay; 
			if(IdDayCurrent.length() < 2){IdDayCurrent = "0" + IdDayCurrent;}

			String ValueBefore = "" + year + Imonth + Idday;
			String ValueNow = "" + CurrentYear + ImonthCurrent + IdDayCurrent;
			// Because every key is the year, then a two-digit month, then a two-digit day, numeric
			// order matches calendar order.
			double Before = Double.parseDouble(ValueBefore);
			double Now = Double.parseDouble(ValueNow);
			if(Now > Before)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		catch (Exception ex){return false;}
		
	}
	/**
	 * Clearing the flag does not stop a worker already inside run(); the flag is checked only at
	 * the top of the loop.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
    	ThreadsRunning = false;
    	FetchingTaskTypesThread = null;
    }
	@Override
	public void onResume()
	{
		super.onResume();
		// Registered here and removed in onPause so broadcasts refresh the list only while the
		// screen is visible.
		LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,new IntentFilter("my-event"));
		PopulateAllTasks();
	}
	@Override
	protected void onPause() {

		LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
		super.onPause();
	}
	/**
	 * Worker body; the loop makes one pass per start because ThreadsRunning is cleared at its end.
	 * Database and network work runs on this thread, while UI calls are posted to hand.
	 */
	public void run (){
	     
		
	     while(ThreadsRunning)
	     {
		     // The wake lock is acquired in the first posted runnable and released in the last
		     // one; both run on the UI thread in posting order, so release follows acquire within
		     // one pass.
		     final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		     final PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "Keeping awake");
		     
		   
		     try {
		    	   
		    	 	hand.post(new Runnable() {
						
							public void run (){
							 		wl.acquire();
							    	WorkDialog = ProgressDialog.show(MyTasksWithFiltersAct.this, "Working",
								        	  "Creating the Task...Please Wait...");
								}
						});
		    	 
		    	 	// An overdue task is removed instead of being started; the deletion and list
		    	 	// refresh are posted to the UI thread.
		    	 	if(CheckTaskOverdue(WorkListId))
		    	 	{
		    	 	 	hand.post(new Runnable() {
							
							public void run (){
	
					    	 	wdbm.deleteTaskFromWorkList(WorkListId);
							 	Toast.makeText(getApplicationContext(), "TASK IS ALREADY OVERDUE!", Toast.LENGTH_LONG).show();
							 	PopulateAllTasks();
							}
					    });
		    	 		
		    	 	}
		    	 	else
		    	 	{
			    	 	WorkListStep NewlyCreatedTask = null;
						// Marks the task started before deciding between resuming and creating.
						wdbm.UpdateWorklistStartDate(WorkListId, getTheCurrentDateTime());

	
						// Existing steps mean the task was started before, so it is resumed rather
						// than rebuilt.
						if(wdbm.getWorKListStepCount(WorkListId) > 0)
						{
							//USED TO RESUME TASK DUE TO DATA PREVIOUSLTY EXISTING
							if(wdbm.getLastCompletedWorkListStepForResume(WorkListId).size() > 0){LastCompleted = (WorkListStep) wdbm.getLastCompletedWorkListStepForResume(WorkListId).get(0);} 
							else 
							{									
								// Fallback order when no completed step is found: the step with
								// order 1, then the first incomplete step, and only when neither
								// exists is the worklist closed.
								if(wdbm.getWorkListStepByOrder(WorkListId, "1").size() > 0 )
								{
									//ALTERNATIVE RESERVE OPTION
									LastCompleted = wdbm.getWorkListStepByOrder(WorkListId, "1").get(0);
								}
								else
								{
									if(wdbm.getIncompleteWorkListSteps(WorkListId).size() > 0)
									{
										//SECOND ALTERNATIVE RESERVE OPTION
										LastCompleted = wdbm.getIncompleteWorkListSteps(WorkListId).get(0);
									}
									else
									{
										// With no usable step the worklist is closed here and the
										// transition below is skipped.
										LastCompleted = null;
										wdbm.CompleteWorklist(WorkListId, getTheCurrentDateTime(),"","");
										// The toast and the refresh are posted separately and run
										// in that order.
										hand.post(new Runnable() {
											
											public void run (){
												Toast.makeText(getApplicationContext(),"No Further Steps Found...Ending Task" ,Toast.LENGTH_LONG).show();
											}
										});
										/*
										 *		Refresh Current Display
										 */
										hand.post(new Runnable() {
											
											public void run (){
												PopulateAllTasks();
											}
										});

									}
								}
							}  
							
							
							if(LastCompleted != null)
							hand.post(new Runnable() {
								
								public void run (){
									/*
									 *		Finish and make Transition
									 */
									finish();
									// finish() is called before the next screen opens;
									// TransitionManager picks it from the step's type name, the
									// worklist id and the step id.
									TransitionManager tm = new TransitionManager(LastCompleted.getStepTypeName(), WorkListId, LastCompleted.getWorkListStepId(), MyTasksWithFiltersAct.this); 
								   	tm.Navigate();
									Toast.makeText(getApplicationContext(),"Resuming Task @ Step - (" + LastCompleted.getStepOrder() + ")" ,Toast.LENGTH_LONG).show();
									}
							});
						}
						else //CREATE
						{
							
							// Templates for the task type; each one becomes a new step for this
							// worklist.
							List TaskTypeSteps = wdbm.getTaskStepTypes(TaskTypeId);
							
							if(TaskTypeSteps.size() != 0)
							{
								
								List<WorkListStep> TaskSteps = new ArrayList<WorkListStep>();;
								
								// Copies each template's text, answer, order and routing fields,
								// leaves the progress fields empty, marks the step not completed
								// and not deleted, and gives it a fresh random UUID so each
								// created step has its own id.
								for(int i = 0; i < TaskTypeSteps.size(); i++)
								{
									WorkListStep CreatedWLS = new WorkListStep();
									CreatedWLS.setaddedBy(((WorkListTypeStep) TaskTypeSteps.get(i)).getaddedBy());
									CreatedWLS.setcompleted("false");
									CreatedWLS.setConcerns("");
									CreatedWLS.setdateAdded("");

									CreatedWLS.setDateCompleted("");
									CreatedWLS.setdeleted("false");
									CreatedWLS.setdescription(((WorkListTypeStep) TaskTypeSteps.get(i)).getdescription());
									CreatedWLS.setrequiredAnswer(((WorkListTypeStep) TaskTypeSteps.get(i)).getrequiredAnswer());
									CreatedWLS.setImageData("");
									CreatedWLS.setLatitudeData("");
									CreatedWLS.setLongitudeData("");
									CreatedWLS.setname(((WorkListTypeStep) TaskTypeSteps.get(i)).getname());
									CreatedWLS.setQuestion(((WorkListTypeStep) TaskTypeSteps.get(i)).getQuestion());
									CreatedWLS.setstartDate("");
									CreatedWLS.settasksteptypesId(((WorkListTypeStep) TaskTypeSteps.get(i)).getWorkListStepTypesId());
									CreatedWLS.setUsersNotes("");
									CreatedWLS.setWorKListId(WorkListId);
									CreatedWLS.setWorkListStepId(UUID.randomUUID().toString());
									CreatedWLS.setStepOrder(((WorkListTypeStep) TaskTypeSteps.get(i)).getStepOrder());
									CreatedWLS.setStepTypeName( ((WorkListTypeStep) TaskTypeSteps.get(i)).getStepTypeName());
									CreatedWLS.setEvaluationType("");
									CreatedWLS.setMandatory( ((WorkListTypeStep) TaskTypeSteps.get(i)).getMandatory());
									CreatedWLS.setPassedAnserStepOrder( ((WorkListTypeStep) TaskTypeSteps.get(i)).getPassedAnserStepOrder());
									CreatedWLS.setFailedAnswerStepOrder( ((WorkListTypeStep) TaskTypeSteps.get(i)).getFailedAnswerStepOrder());
									CreatedWLS.setUnexpectedAnswerStepRuiting( ((WorkListTypeStep) TaskTypeSteps.get(i)).getUnexpectedAnswerStepRuiting());
									CreatedWLS.setAdditionalSystemAction( "" + ((WorkListTypeStep) TaskTypeSteps.get(i)).getAdditionalSystemAction());									
									TaskSteps.add(CreatedWLS);
								}
								
								// The result is the text true on success; any other value is
								// stored as the error message below.
								String result = wdbm.AddWorkListSteps(TaskSteps);
								
								if(result.equalsIgnoreCase("true"))
								{
									
									
									// Navigation starts at the step with order 1; if none exists
									// after a successful insert, the failure is shown and logged
									// instead.
									if(wdbm.getWorkListStepByOrder(WorkListId, "1").size() > 0)
									{
										NewlyCreatedTask = wdbm.getWorkListStepByOrder(WorkListId, "1").get(0);	
							   			TransitionManager tm = new TransitionManager(NewlyCreatedTask.getStepTypeName(), WorkListId, NewlyCreatedTask.getWorkListStepId(), MyTasksWithFiltersAct.this); 
									  	tm.Navigate();
									}
									else
									{
										hand.post(new Runnable() {
											
											public void run (){
											 	Toast.makeText(getApplicationContext(),"Exception - Creating Task Failed - No Task Steps After Creation" ,Toast.LENGTH_LONG).show();

											}
										});
										Error err = new Error();
										err.setActivityOccuredOn("MyWorkList");
										err.setdateOccured(getTheCurrentDateTime());
										err.setErrorMessage(result);
										err.setErrorTitle("(Exception) Creating Task on Device Failed");
										err.setErrorLogId(UUID.randomUUID().toString());
										dbm.AddError(err);
									}
								}
								else
								{
									hand.post(new Runnable() {
										
										public void run (){
										 	Toast.makeText(getApplicationContext(),"Exception - Creating Task Failed" ,Toast.LENGTH_LONG).show();

										}
									});
									Error err = new Error();
									err.setActivityOccuredOn("MyWorkList");
									err.setdateOccured(getTheCurrentDateTime());
									err.setErrorMessage(result);
									err.setErrorTitle("(Exception) Creating Task on Device Failed");
									err.setErrorLogId(UUID.randomUUID().toString());
									dbm.AddError(err);
								}
							} 
							else
							{
								try {
									
									// The progress dialog is closed before the blocking download
									// so the waiting message is visible instead.
									hand.post(new Runnable() {
										
										public void run (){
											WorkDialog.cancel();
										    Toast.makeText(getApplicationContext(),"Task Steps Not found...Please Wait While they are Downloaded..." ,Toast.LENGTH_LONG).show();

										}
									});
									
									// Blocking network call on this worker thread; local task
									// types are cleared only after the response has been parsed,
									// so a failed download leaves the old data in place.
									List<WorkListType> lstWKT = EntityParseManager.parseTaskTypes(wsm.getTaskTypes(dbm.getUserId(), dbm.getUser().getCompanyId()));
									Total = lstWKT.size();
									/*
									 * Delete Old Local Data
									 */
									Maindbm.ClearTaskTypes();
									
									// Current keeps counting across both loops, while Total is
									// reset to each list's size.
									for(int i = 0; i < lstWKT.size(); i++)
									{
										wdbm.AddSingleTaskType(lstWKT.get(i));
									
										Current = Current + 1;
									}
									
									
									List<WorkListTypeStep> lstWKTStep = EntityParseManager.parseTaskStepTypes(wsm.getTaskStepTypes(dbm.getUserId(), dbm.getUser().getCompanyId()));
									Total = lstWKTStep.size();
									/*
									 * Delete Old Local Data
									 */
									Maindbm.ClearTaskStepTypes();
									
									for(int i = 0; i < lstWKTStep.size(); i++)
									{
										wdbm.AddSingleTaskTypeStep(lstWKTStep.get(i));
										Current = Current + 1;
									}
									
									
									
									// Reread after the refresh; if the type still has no
									// templates, the loop adds nothing and the insert result
									// decides which branch runs.
									TaskTypeSteps = wdbm.getTaskStepTypes(TaskTypeId);
									
										
										List<WorkListStep> TaskSteps = new ArrayList<WorkListStep>();
										
										for(int i = 0; i < TaskTypeSteps.size(); i++)
										{
											WorkListStep CreatedWLS = new WorkListStep();
											CreatedWLS.setaddedBy(((WorkListTypeStep) TaskTypeSteps.get(i)).getaddedBy());
											CreatedWLS.setcompleted("false");
											CreatedWLS.setConcerns("");
											CreatedWLS.setdateAdded("");
											CreatedWLS.setDateCompleted("");
											CreatedWLS.setdeleted("false");
											CreatedWLS.setdescription(((WorkListTypeStep) TaskTypeSteps.get(i)).getdescription());
											CreatedWLS.setrequiredAnswer(((WorkListTypeStep) TaskTypeSteps.get(i)).getrequiredAnswer());
											CreatedWLS.setImageData("");
											CreatedWLS.setLatitudeData("");
											CreatedWLS.setLongitudeData("");
											CreatedWLS.setname(((WorkListTypeStep) TaskTypeSteps.get(i)).getname());
											CreatedWLS.setQuestion(((WorkListTypeStep) TaskTypeSteps.get(i)).getQuestion());
											CreatedWLS.setstartDate("");
											CreatedWLS.settasksteptypesId(((WorkListTypeStep) TaskTypeSteps.get(i)).getWorkListStepTypesId());
											CreatedWLS.setUsersNotes("");
											CreatedWLS.setWorKListId(WorkListId);
											CreatedWLS.setWorkListStepId(UUID.randomUUID().toString());
											CreatedWLS.setStepOrder(((WorkListTypeStep) TaskTypeSteps.get(i)).getStepOrder());
											CreatedWLS.setStepTypeName( ((WorkListTypeStep) TaskTypeSteps.get(i)).getStepTypeName());
											CreatedWLS.setEvaluationType("");
											CreatedWLS.setMandatory( ((WorkListTypeStep) TaskTypeSteps.get(i)).getMandatory());
											CreatedWLS.setPassedAnserStepOrder( ((WorkListTypeStep) TaskTypeSteps.get(i)).getPassedAnserStepOrder());
											CreatedWLS.setFailedAnswerStepOrder( ((WorkListTypeStep) TaskTypeSteps.get(i)).getFailedAnswerStepOrder());
											CreatedWLS.setUnexpectedAnswerStepRuiting( ((WorkListTypeStep) TaskTypeSteps.get(i)).getUnexpectedAnswerStepRuiting());
											CreatedWLS.setAdditionalSystemAction( "" + ((WorkListTypeStep) TaskTypeSteps.get(i)).getAdditionalSystemAction());									
											TaskSteps.add(CreatedWLS);
										}
										
										String result = wdbm.AddWorkListSteps(TaskSteps);
										
										if(result.equalsIgnoreCase("true"))
										{
											
											
											if(wdbm.getWorkListStepByOrder(WorkListId, "1").size() > 0)
											{
												NewlyCreatedTask = wdbm.getWorkListStepByOrder(WorkListId, "1").get(0);	
									   			TransitionManager tm = new TransitionManager(NewlyCreatedTask.getStepTypeName(), WorkListId, NewlyCreatedTask.getWorkListStepId(), MyTasksWithFiltersAct.this); 
												tm.Navigate();
											}
											else
											{
												hand.post(new Runnable() {
													
													public void run (){
													 	Toast.makeText(getApplicationContext(),"Exception - Creating Task Failed - No Task Steps After Creation" ,Toast.LENGTH_LONG).show();

													}
												});
												Error err = new Error();
												err.setActivityOccuredOn("MyWorkList");
												err.setdateOccured(getTheCurrentDateTime());
												err.setErrorMessage(result);
												err.setErrorTitle("(Exception) Task With No Steps After Download: " + WorkListId);
												err.setErrorLogId(UUID.randomUUID().toString());
												dbm.AddError(err);
												// Unlike the first creation path, a task still
												// without steps after the download is deleted from
												// the worklist.
												wdbm.deleteTaskFromWorkList(WorkListId);
												
											}
									
										}
										else
										{
											hand.post(new Runnable() {
												
												public void run (){
												 	Toast.makeText(getApplicationContext(),"Exception - Creating Task Failed" ,Toast.LENGTH_LONG).show();

												}
											});
											Error err = new Error();
											err.setActivityOccuredOn("MyWorkList");
											err.setdateOccured(getTheCurrentDateTime());
											err.setErrorMessage(result);
											err.setErrorTitle("(Exception) Creating Task on Device Failed");
											err.setErrorLogId(UUID.randomUUID().toString());
											dbm.AddError(err);
										}
		 
								}
								catch (Exception ex)
								{
									 
								}
								
							}
						}
		    	 	}
			}
			catch (Exception ex){

				hand.post(new Runnable() {
					
					public void run (){
					 	Toast.makeText(getApplicationContext(),"Exception - Creating Task Failed" ,Toast.LENGTH_LONG).show();

					}
				});
				Error err = new Error();
				err.setActivityOccuredOn("MyWorkList");
				err.setdateOccured(getTheCurrentDateTime());
				err.setErrorMessage(ex.toString());
				err.setErrorTitle("(Exception) Creating Task on Device Failed");
				err.setErrorLogId(UUID.randomUUID().toString());
				dbm.AddError(err);
			}
	    	
	    	// Cleanup is posted whatever the branch; the inner catch covers a lock or dialog call
	    	// that throws, and the dialog may already have been cancelled before the download.
	    	try {
				hand.post(new Runnable() {
					
					public void run (){
						try {
							wl.release();
							WorkDialog.cancel();
							} catch (Exception ex1){}
					}
				});
	    	}
	    	catch (Exception ex){}
	    	// Clearing the flag ends the loop and lets the list accept taps again.
	    	ThreadsRunning = false;
	    	FetchingTaskTypesThread = null;
	     }
			
	  }
}
