/*
 * Lists the signed-in user's incomplete tasks from the local database and starts or resumes the
 * one the user taps. The list can be narrowed by site through the spinner, by the search box, and
 * by the Inspections or Job Cards buttons; each reload replaces the adapter and the click
 * listeners so they point at the new list. A tap records the task id in WorkListId and TaskTypeId,
 * then runs run() on a worker thread. That thread either deletes an overdue task, resumes at a
 * saved step, or builds steps from the task type's templates, then opens the next screen through
 * the main-thread Handler. The ThreadsRunning flag blocks a second start until the current one
 * finishes, and onResume/onPause pair the registration of a local broadcast receiver that reloads
 * the list.
 */
package com.ixbefen.worklist.other;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnotro.osha.R;
import com.ixbefen.models.admin.Error;
import com.ixbefen.helpers.SyncService;
import com.ixbefen.helpers.TaskHelper;
import com.ixbefen.helpers.api.apimodels.ATKTask;
import com.ixbefen.helpers.api.apimodels.Company;
import com.ixbefen.helpers.api.apimodels.Fault;
import com.ixbefen.helpers.api.apimodels.TaskType;
import com.ixbefen.helpers.api.apimodels.TaskTypeStep;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.arrayadapters.safety.NewAlertsArrayAdapter;
import com.ixbefen.helpers.arrayadapters.worklist.WorkListArrayAdapter;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.helpers.database.CompanyDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MainDatabaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.helpers.managers.WebServiceManager;
import com.ixbefen.services.ATKSyncService;
import com.ixbefen.tasks.general.StartJobCardActivity;
import com.ixbefen.tasks.general.TransitionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Implements Runnable so that new Thread(this) runs the task-start logic in run() off the main
 * thread.
 */
public class MyWorkList extends Activity implements Runnable
{
	/**
	 * Its adapter and item listeners are replaced on every reload, so listeners always index the
	 * list that is on screen.
	 */
	private ListView theLV;
	/**
	 * Opened in onCreate; every database manager below is built on its database, so it must be
	 * initialized first.
	 */
	private DataBaseManager dbm = new DataBaseManager();
	/**
	 * Holds the "workListId" intent extra, or "Not Used" when there are no extras.
	 * Start_JobCardTask also sets it to "ERR" to signal failure to its posted UI step, which
	 * resets it to "". It is a separate field from WorkListId.
	 */
	private String workListId = "";
	private Thread FetchingTaskTypesThread = null;
	/**
	 * Set true just before the worker starts and cleared at the end of run(); list taps return
	 * early while it is true, so only one task start runs at a time.
	 */
	private boolean ThreadsRunning = false;
	/**
	 * Built while the activity is constructed, so posted runnables run on the main thread; the
	 * worker threads use it for every view change.
	 */
	private Handler hand = new Handler();
	/**
	 * The step run() resumes at; it is set on the worker thread before the navigation runnable
	 * that reads it is posted.
	 */
	private ATKTaskStep LastCompleted = null;
	/**
	 * The id, as a string, of the task being started; every use parses it with Integer.parseInt.
	 */
	private String WorkListId = "";
	/**
	 * Used by run() to look up the step templates when a task has no steps yet.
	 */
	private String TaskTypeId = "";
	/**
	 * Loop flag for TimeOutClass; it is set true before that thread starts and cleared after one
	 * pass.
	 */
	private boolean SelectingTasks = false;
	private Thread trdSelectingTasks = null;
	private String strSelectedTaskName = "";
	
	/**
	 * Full name used to look up the faults assigned to this user for the Job Cards list and count.
	 */
	private String User_FullName = "";
	private String CustomerName = "";
	private String FuelType = "";
	private String OrderedQty = "";
	
	ProgressBar pbCircular;
	private EditText edSearch;
	private Button btnSearch;
	/**
	 * Captured from the search box before the box is cleared, so the search thread still sees the
	 * typed text.
	 */
	private String SearchCriteria;
	
	/**
	 * Spinner rows map one-to-one to this list: index 0 is the "ALL" entry (id -1), index 1 is
	 * Head Office, and the child companies follow.
	 */
	private List<Company> lstChildren;
	private MainDatabaseManager Maindbm;
	private Spinner spinnerSelectSite;
	
	/**
	 * Either "ALL" (inspections) or "JOB_CARDS"; it is also passed to WorkListArrayAdapter.
	 */
	private String Master_FilterOption = "";
	
	/**
	 * "ALL" or a company id as text. Choosing the "ALL" spinner row gives "-1", which the queries
	 * treat the same as "ALL".
	 */
	private String strSelectedCompanyId = "ALL";
	private WebServiceManager wsm;
	private SyncService sm;
	
	private Button btnJobCards;
	private Button btnInspections;
	private AlertDatabaseManager adbm;
	private String UserId;
	/**
	 * Loop flag for Start_JobCardTask; it is set before that thread starts and cleared after one
	 * pass.
	 */
	private boolean Start_JobCardTask_Running = false;
	private Thread Start_JobCardTask_Thread;
	/**
	 * The fault the user tapped in the job card list; it must be set before Start_JobCardTask
	 * starts, because that thread reads it.
	 */
	private Fault SelectedAlert = null;
	private MaintenanceDatabaseManager mdbm;
	private WorkListDataBaseManager wdbm;
	private UserDatabaseManager udbm;
	private CompanyDatabaseManager companydbm;
	/**
	 * Static so that hasInternetAccess can use it; it is null until onCreate has run.
	 */
	private static ConnectivityManager cm;
	/**
	 * Written by the search worker thread and read later by the posted UI runnable and the click
	 * listeners it installs.
	 */
	private List<ATKTask> lstMyTasks;
	

	@Override
	public void onResume()
	{
		super.onResume();
	    // Registers the receiver before loading the list. If either step throws, only the toast is
	    // shown, and a failed registration skips the load.
	    try{LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,new IntentFilter("my-event"));PopulateAllTasks();}catch(Exception exc){Toast.makeText(getApplicationContext(),"Phone Resources too Busy...Please Reload...",Toast.LENGTH_LONG).show();}
	}
		  @Override
		protected void onPause() {
	            // Unregisters the receiver that onResume registered, so each pause and resume pair
	            // stays balanced.
	            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);super.onPause();
		  }
		  
		/**
		 * Any local broadcast with action "my-event" reloads the list; the intent's contents are
		 * ignored.
		 */
		private BroadcastReceiver mMessageReceiver = new BroadcastReceiver()
		 {
			 @Override
			 public void onReceive(Context context, Intent intent){PopulateAllTasks();}
		 };
		
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		this.setContentView(R.layout.activity_my_worklist_layout);
		// The context must be set before initialize(), and initialize() must run before
		// getTheDatabase() hands the database to the managers.
		this.dbm.setContext(getApplicationContext());
		this.dbm.initialize();
		this.wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
		this.Maindbm = new MainDatabaseManager(dbm.getTheDatabase());
		this.mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
		this.udbm = new UserDatabaseManager(dbm.getTheDatabase());
		this.companydbm = new CompanyDatabaseManager(dbm.getTheDatabase());
		this.adbm = new AlertDatabaseManager(dbm.getTheDatabase());
		cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		
		this.theLV = (ListView)findViewById(R.id.LVHomeMenu2);
		this.edSearch = (EditText)findViewById(R.id.editText1);
		
		this.btnSearch = (Button)findViewById(R.id.btnSearchButton);
		pbCircular = (ProgressBar) findViewById(R.id.pbCircular);
		// Hidden until a search or task start shows it.
		this.pbCircular.setVisibility(View.INVISIBLE);
		
		this.wsm = new WebServiceManager("NOTUSED");
		// Used only by pull-to-refresh, to start a manual full sync.
		this.sm = new SyncService(getApplicationContext());
			
		// In job card mode the search runs at once on the main thread. Otherwise it runs on a
		// TimeOutClass thread while the progress spinner shows.
		btnSearch.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				try
				{
					if(Master_FilterOption.equalsIgnoreCase("JOB_CARDS"))
					{
						// Populate_JobCardTasks reads the search box itself, so the box is cleared
						// only after it returns.
						Populate_JobCardTasks();
						edSearch.setText("");
						return;
					}
				    // Set before the thread starts so that TimeOutClass's loop body runs.
				    SelectingTasks = true;
					SearchCriteria = edSearch.getText().toString();
					pbCircular.setVisibility(View.VISIBLE);
			        TimeOutClass toc = new TimeOutClass();
			        trdSelectingTasks = new Thread(toc);
			        trdSelectingTasks.start();
			        // Later reloads read the now-empty box, so the search filter lasts only until
			        // the next reload.
			        edSearch.setText("");
				}
				catch(Exception exc){}
			}
		});

		
		final User user = this.dbm.getUser();
		this.User_FullName = user.getfullName();
		// Kept as text; Start_JobCardTask parses it back with Integer.parseInt for the task owner.
		this.UserId = "" + user.getuserID();
		this.spinnerSelectSite = (Spinner)findViewById(R.id.spinnerSelectSite);
		this.lstChildren = this.companydbm.GetChildCompanies();
		
		// With no child companies the spinner is hidden and strSelectedCompanyId stays "ALL".
		if(this.lstChildren.size() == 0)
		{
			this.spinnerSelectSite.setVisibility(View.GONE);
		}
		else
		{
			// Head Office takes the parent company id. Both entries are inserted at index 0, so
			// "ALL" ends up in front; with children A and B the list becomes [ALL, Head Office, A,
			// B].
			Company tempCmp = new Company();
			tempCmp.setname("Head Office");
			tempCmp.setcompanyID(this.dbm.getUser().getcompanyID());
			this.lstChildren.add(0, tempCmp);
			
			Company AllSitesDummy = new Company();
			AllSitesDummy.setname("ALL");
			AllSitesDummy.setcompanyID(-1);
			this.lstChildren.add(0,AllSitesDummy);
			
			List<String> lstNames = new ArrayList<String>();
			for(int k = 0; k < this.lstChildren.size(); k++)
			{
				int TasksOnSite = 0;
				
				// A failed count shows as 0. For example, Head Office with three open tasks is
				// labeled "Head Office (3)".
				try{TasksOnSite = wdbm.getIncompleteTaskCount(this.lstChildren.get(k).getcompanyID());}catch(Exception exc){TasksOnSite = 0;}
				lstNames.add(this.lstChildren.get(k).getname() + " (" + TasksOnSite + ")");
			}
			
			android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, lstNames);
		    this.spinnerSelectSite.setAdapter(adapter);
		}
		
		this.spinnerSelectSite.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
		{
		    @Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
		    {
		       try{
		    	   // The spinner position is used directly as an index into lstChildren. Any
		    	   // failure falls back to "ALL" before the reload.
		    	   MyWorkList.this.strSelectedCompanyId = "" + MyWorkList.this.lstChildren.get(position).getcompanyID();
		       }
		       catch(Exception exc){MyWorkList.this.strSelectedCompanyId = "ALL";}
		       PopulateAllTasks();
		    }

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
		
		final SwipeRefreshLayout pullToRefresh;
		pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
		pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() 
		{
		    @Override
			public void onRefresh() {
		    	// The pull indicator is reset at once instead of waiting for the sync to finish.
		    	pullToRefresh.setRefreshing(false);
		    	MyWorkList.this.sm.Manually_StartSync(MyWorkList.this,"Manual Full Sync");
		    }
		});
		
		this.btnInspections = (Button)findViewById(R.id.btnInspections);
		this.btnJobCards = (Button)findViewById(R.id.btnJobCards);
		
		this.btnInspections.setOnClickListener(new View.OnClickListener() 
		{
			 @Override
			public void onClick(View v)
			 {
				 // Switches back to the site task list and highlights this button.
				 MyWorkList.this.Master_FilterOption = "ALL";
				 PopulateAllTasks();
				 btnInspections.setBackgroundResource(R.drawable.atkbutton_brown);
				 btnJobCards.setBackgroundResource(R.drawable.atkbutton_gray);
			 }
		});
		
		this.btnJobCards.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				// PopulateAllTasks hands this mode on to Populate_JobCardTasks.
				MyWorkList.this.Master_FilterOption = "JOB_CARDS";
				PopulateAllTasks();
				btnJobCards.setBackgroundResource(R.drawable.atkbutton_yellow);
				btnInspections.setBackgroundResource(R.drawable.atkbutton_gray);
			}
		});
		
		// Both counts are computed once here, when the activity is created.
		this.btnJobCards.setText("Job Cards (" + adbm.Get_MyFaultsCount(this.User_FullName) + ")");
		this.btnInspections.setText("Inspections (" + wdbm.getMyTaskCount() + ")");
		this.Master_FilterOption = "ALL";
		this.btnInspections.setBackgroundResource(R.drawable.atkbutton_brown);
		this.btnJobCards.setBackgroundResource(R.drawable.atkbutton_gray);
		
		// Overdue tasks are removed before the first list load; a failure here is ignored.
		try{wdbm.deleteOverdueTasks();}catch(Exception exc){}
		
		// INVISIBLE hides the Job Cards button but keeps its space in the layout.
		if(udbm.getUserSetting("Task_Planning"))
		{
				btnJobCards.setVisibility(View.INVISIBLE);
		}
			
		try
		{
			// With no extras, getExtras() returns null and the resulting exception selects "Not
			// Used".
			try{this.workListId = this.getIntent().getExtras().getString("workListId");}
			catch(Exception exc){this.workListId = "Not Used";}
			
			// Normal entry: show the list and stop here.
			if(this.workListId.equalsIgnoreCase("Not Used"))
			{
				PopulateAllTasks();
				return;
			}
			
			// An id in the intent starts that task at once, the same way a tap on its row does.
			ATKTask seltask = wdbm.getSpecificWorkList(Integer.parseInt(this.workListId)).get(0);
				
			this.WorkListId = "" + seltask.getatkTaskID();
			this.TaskTypeId = "" + seltask.gettaskTypeID();
				
			this.ThreadsRunning = true;
			this.FetchingTaskTypesThread = new Thread(this);
			this.FetchingTaskTypesThread.start();
		}
		catch(Exception exc1)
		{
			Toast.makeText(getApplicationContext(),"Exception -  Main Setup Failed" + exc1,Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Returns the network subtype name when the active network is connected and available,
	 * "NoConnectionFound" when there is no active network, and "DataOffUnavailable" otherwise.
	 * onCreate must run first to set cm.
	 */
	public static String hasInternetAccess() 
    {
    	String strNetworkType = "";
        NetworkInfo info = cm.getActiveNetworkInfo();
        
        if (info == null)
      		  strNetworkType = "NoConnectionFound";
      	  else
      	  {	  
      		  strNetworkType = info.getSubtypeName();
      		  
      		  if(info.isConnected() && info.isAvailable())
      			  return strNetworkType;
      		  else strNetworkType = "DataOffUnavailable";
      	  }
        
        return strNetworkType;
    }
	
		/**
		 * Builds "yyyy-MM-dd HH:mm:ss" from today's date and the current clock time. For example,
		 * 9:05:07 is written as " 09:05:07" after the date.
		 */
		public String getTheCurrentDateTime()
		{
			SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
			Date dt = new Date();
			// The format pattern has no time fields, so these setters do not change the output.
			dt.setHours(0);
			dt.setMinutes(0);
			dt.setSeconds(1);
								
			final Calendar c2 = Calendar.getInstance();
		    int Second = c2.get(Calendar.SECOND);
		    int Minute = c2.get(Calendar.MINUTE);
		    int Hour = c2.get(Calendar.HOUR_OF_DAY);
		    
		    String strTime = ""; 
		    // Each time part is zero-padded to two digits.
		    if(Hour < 10) strTime += "0" + Hour; else strTime += "" + Hour;
			strTime += ":";
			
			if(Minute < 10) strTime += "0" + Minute; else strTime += "" + Minute;
			strTime += ":";
			
			if(Second < 10) strTime += "0" + Second; else strTime += "" + Second;
			
			return sdf2.format(dt) + " " + strTime;
		}
		
    /**
     * A long press on a row of the given list offers to delete that task, when the user setting
     * allows it and the task was made on the phone (due date "null"). The press is always consumed.
     */
    private AdapterView.OnItemLongClickListener DeleteTaskOnLongClick(final List<ATKTask> tasks)
    {
    	// The listener holds the list it was given, so positions index that list and not whatever
    	// is shown later.
    	return new AdapterView.OnItemLongClickListener()
    	{
    		@Override
    		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
    		{
    			try
    			{
    				ATKTask seltask = tasks.get(position);
    				if(udbm.getUserSetting("Delete Tasks Off Phone")  && seltask.getdueDate().equalsIgnoreCase("null"))
    				{
    					DeleteTaskConfirmationDialog(seltask);
    				}
    			}
    			catch(Exception exc)
    			{
    			}
    			return true;
    		}
    	};
    }

    /**
     * Confirming deletes the task by id through dbm and reloads the list; Cancel only closes the
     * dialog. Any failure while building the dialog is ignored.
     */
    public void DeleteTaskConfirmationDialog(final ATKTask ClickedOn)
	{
		try
		{
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);	
			dialog.setTitle("Delete Task Confirmation");
			dialog.setIcon(R.drawable.warningsmall);
			
			TextView txtLabel = new TextView(this);
			txtLabel.setTextColor(Color.WHITE);
			txtLabel.setTextSize(20);
			txtLabel.setText("Are you sure you wish to delete task: " + ClickedOn.gettaskName());
			dialog.setView(txtLabel);	
			
			dialog.setPositiveButton("Confirm Delete",new DialogInterface.OnClickListener() 
				{	
					public void onClick(DialogInterface dialog,int whichButton) {
						 dialog.dismiss();
						 dbm.deleteSpecificTask(ClickedOn.getatkTaskID());
						 PopulateAllTasks();
					}});
		
			dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog,int whichButton)
			 {  
						dialog.dismiss();}
			});
			
			dialog.show();	
		}
		catch(Exception exc)
		{
		}
	}
    
    /**
     * Offers to start ATKSyncService with the extra SynchType "Server Full Sync" so that missing
     * step templates can be downloaded.
     */
    public void SyncRequiredDialog()
	{
		try
		{
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);	
			dialog.setTitle("Task Template Not Found");
			dialog.setIcon(R.drawable.warningsmall);
			
			TextView txtLabel = new TextView(this);
			txtLabel.setText("Click 'Sync Now' to Download Missing Template.");
			txtLabel.setTextColor(Color.WHITE);
			txtLabel.setTextSize(18);
			dialog.setView(txtLabel);	
			
			dialog.setPositiveButton("Sync Templates Now",new DialogInterface.OnClickListener() 
			   {	
				public void onClick(DialogInterface dialog,int whichButton) 
				{
					 dialog.dismiss();
					 //Start-Service here...
					 Intent svcIntent = new Intent(getApplicationContext() ,ATKSyncService.class);
					 Bundle b = new Bundle();
					 b.putString("SynchType", "Server Full Sync");
					 svcIntent.putExtras(b);
					 svcIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					 startService(svcIntent);
				}});
	
			dialog.setNegativeButton("Cancel,Back", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog,int whichButton)
				{  
					dialog.dismiss();}
			});
			
			dialog.show();	
		}
		catch(Exception exc)
		{
		}
	}
	
    /**
     * Rebuilds the list from the database using the current search text, site and mode. On any
     * exception it shows a toast and stores an Error row with a new UUID and a timestamp.
     */
    public void PopulateAllTasks()
	{
		try
		{
				SearchCriteria = edSearch.getText().toString();
				
				// "JOB_CARDS" switches to the job card view. Any other value, including "ALL", lists
				// the incomplete tasks of the chosen site ("ALL": every site).
				if(Master_FilterOption.equalsIgnoreCase("JOB_CARDS"))
				{
					Populate_JobCardTasks();
				}
				else
				{
					// "ALL" maps to the company id -1, which the incomplete-task query receives as
					// its site filter.
					final List<ATKTask> myTasks = wdbm.getWorkListIncomplete("ALL".equals(strSelectedCompanyId) ? -1 : Integer.parseInt(strSelectedCompanyId), SearchCriteria);
					WorkListArrayAdapter workListArrayAdapter = new WorkListArrayAdapter(this,myTasks,Master_FilterOption);
					theLV.setAdapter(workListArrayAdapter);
					// The listener closes over myTasks, so the tapped position maps to the list
					// built in this call.
					theLV.setOnItemClickListener(new AdapterView.OnItemClickListener() 
							{
								@Override
								public void onItemClick(AdapterView<?> parent, View view, int position, long id)
								{
									try
									{
										// A tap while a task start is running is ignored.
										if(ThreadsRunning) return;
										ATKTask seltask = myTasks.get(position);
										strSelectedTaskName = seltask.gettaskName();
										WorkListId = "" + seltask.getatkTaskID();
										TaskTypeId = "" + seltask.gettaskTypeID();
											
										ThreadsRunning = true;
										FetchingTaskTypesThread = new Thread(MyWorkList.this);
										FetchingTaskTypesThread.start();
									}
									catch(Exception exc1)
									{
										Toast.makeText(getApplicationContext(),"Exception - Start/Resume Task Failed" ,Toast.LENGTH_LONG).show();
									}
								}
							});
					
					 // Same rule as DeleteTaskOnLongClick: a task is deletable only when the
					 // setting is on and its due date is the text "null". The press is consumed
					 // either way.
					 theLV.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() 
					 {
						@Override
						public boolean onItemLongClick(AdapterView<?> arg0, View v,
								int position, long arg3) {
							
							ATKTask seltask;
							
							try{
							seltask = myTasks.get(position);
							
								if(udbm.getUserSetting("Delete Tasks Off Phone")  && seltask.getdueDate().equalsIgnoreCase("null"))
								{
								DeleteTaskConfirmationDialog(seltask);
								}
							}
							catch(Exception exc)
							{
							}
							return true;
						} 
					 });
				}
		}
		catch(Exception exc)
		{
			Toast.makeText(getApplicationContext(),"Exception - Populating the Display Failed" ,Toast.LENGTH_LONG).show();
			
			Error err = new Error();
			err.setActivityOccuredOn("MyWorkList");
			err.setdateOccured(getTheCurrentDateTime());
			err.setErrorMessage(exc.toString());
			err.setErrorTitle("(Fatal Exception) Populating the Display");
			err.setErrorLogId(UUID.randomUUID().toString());
			this.dbm.AddError(err);
		}
	}
	
	/**
	 * The TASK_TRACKER setting chooses the source. When it is on, job cards are task rows filtered
	 * by name and start like inspections; otherwise they are the faults assigned to the user's
	 * full name, started through Start_JobCardTask.
	 */
	public void Populate_JobCardTasks()
	{
		try
		{
			SearchCriteria = edSearch.getText().toString();
			
			if(udbm.getUserSetting("TASK_TRACKER"))
			{
				// Name-filtered task rows, shown with the same adapter as inspections.
				final List<ATKTask> lstMaintenanceAlerts = wdbm.getMyTasksFilteredName(SearchCriteria);
				WorkListArrayAdapter workListArrayAdapter = new WorkListArrayAdapter(this,lstMaintenanceAlerts,Master_FilterOption);
				theLV.setAdapter(workListArrayAdapter);
				theLV.setOnItemLongClickListener(DeleteTaskOnLongClick(lstMaintenanceAlerts));
				theLV.setOnItemClickListener(new AdapterView.OnItemClickListener() 
					{
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id)
						{
							try
							{
								// Uses the same single-start guard and worker as the inspection
								// list.
								if(ThreadsRunning) return;
								ATKTask seltask = lstMaintenanceAlerts.get(position);
								strSelectedTaskName = seltask.gettaskName();
								WorkListId = "" + seltask.getatkTaskID();
								TaskTypeId = "" + seltask.gettaskTypeID();
									
								ThreadsRunning = true;
								FetchingTaskTypesThread = new Thread(MyWorkList.this);
								FetchingTaskTypesThread.start();
							}
							catch(Exception exc1)
							{
								Toast.makeText(getApplicationContext(),"Exception - Start/Resume Task Failed" ,Toast.LENGTH_LONG).show();
							}
						}
					});	
			}
			else
			{
			
				// Faults are listed through a separate adapter and start a different flow.
				final List<Fault> lstMaintenanceAlerts = this.adbm.getAllMyFaults(this.User_FullName,SearchCriteria);
				NewAlertsArrayAdapter alertsArrayAdapter = new NewAlertsArrayAdapter(this,lstMaintenanceAlerts);
				theLV.setAdapter(alertsArrayAdapter);
			
				theLV.setOnItemClickListener(new AdapterView.OnItemClickListener() 
				{
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id)
					{	
						try
						{
							// The fault is stored before the thread starts because
							// Start_JobCardTask reads SelectedAlert.
							SelectedAlert = lstMaintenanceAlerts.get(position);
							pbCircular.setVisibility(View.VISIBLE);
							Start_JobCardTask_Running = true;
							Start_JobCardTask_Thread = new Thread(new Start_JobCardTask());
							Start_JobCardTask_Thread.start();
						} 
						catch (Exception exc){Toast.makeText(getApplicationContext(),"Exception - Start/Resume Task Failed" ,Toast.LENGTH_LONG).show();}
					}
					});
			
					// Long presses on faults are consumed and do nothing, so fault rows cannot be
					// deleted here.
					theLV.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() 
					{
						@Override
						public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
						{
							return true;
						}
				 	});
			}
		}
		catch(Exception exc)
		{
			Toast.makeText(getApplicationContext(),"Exception - Populating the Display Failed" ,Toast.LENGTH_LONG).show();
			
			Error err = new Error();
			err.setActivityOccuredOn("MyWorkList");
			err.setdateOccured(getTheCurrentDateTime());
			err.setErrorMessage(exc.toString());
			err.setErrorTitle("(Fatal Exception) Populating the Display");
			err.setErrorLogId(UUID.randomUUID().toString());
			this.dbm.AddError(err);
		}
	}

	/**
	 * Returns true only when today's date is strictly after the task's due date. The due date may
	 * be "M/D/YYYY…" or "YYYY-MM-DD…". Any parse failure, such as the text "null" on tasks made on
	 * the phone, leaves it false.
	 */
	public boolean 	CheckTaskOverdue(String WorkListId)
	{	
		boolean blnIsOverdue = false;
		
		try
		{
			ATKTask seltask = wdbm.getSpecificWorkList(Integer.parseInt(WorkListId)).get(0);
			
			int old_YearComp = 0;
			int old_MonthComp = 0;
			int old_DayComp = 0;
			
			int new_YearComp = 0;
			int new_MonthComp = 0;
			int new_DayComp = 0;
			
			String strDueDate = seltask.getdueDate();
			
			if(strDueDate.contains("/"))
			{
				String[] paritalDate = strDueDate.split("/");
				old_MonthComp = Integer.parseInt(paritalDate[0]);
				old_DayComp = Integer.parseInt(paritalDate[1]);
				// Only the first four characters of the year part are kept, so anything after the
				// year is dropped.
				old_YearComp = Integer.parseInt(paritalDate[2].substring(0, 4));
			}
			else
			{
				String[] paritalDate = strDueDate.split("-");
				old_YearComp = Integer.parseInt(paritalDate[0]);
				old_MonthComp = Integer.parseInt(paritalDate[1]);
				// Only the first two characters of the day part are kept, so anything after the
				// day is dropped.
				old_DayComp = Integer.parseInt(paritalDate[2].substring(0, 2));
			}
		
			String strCurrDate =  new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
			String[] parsePurchaseDate = strCurrDate.split("-");
							
				new_MonthComp = Integer.parseInt(parsePurchaseDate[1]);
				new_YearComp = Integer.parseInt(parsePurchaseDate[0]);
				new_DayComp = Integer.parseInt(parsePurchaseDate[2]);
				
				String formattedMonth = "" + old_MonthComp;
				String formattedDay = "" + old_DayComp;
				
				// Padding makes both sides eight-digit yyyymmdd numbers. For example, year Y,
				// month 3, day 7 becomes Y0307, so a numeric comparison matches date order.
				if(formattedMonth.length() < 2)formattedMonth = "0" + formattedMonth;
				if(formattedDay.length() < 2)formattedDay = "0" + formattedDay;
				
				String formattedNewMonth = "" + new_MonthComp;
				String formattedNewDay = "" + new_DayComp;
				
				if(formattedNewMonth.length() < 2)formattedNewMonth = "0" + formattedNewMonth;
				if(formattedNewDay.length() < 2)formattedNewDay = "0" + formattedNewDay;
				
				String strOldComp = "" + old_YearComp + formattedMonth + formattedDay;
				String strNewComp = "" + new_YearComp + formattedNewMonth + formattedNewDay;
				
					double dblOldComp = Double.parseDouble(strOldComp);
					double dblNewComp = Double.parseDouble(strNewComp);
					
					// An equal date is not overdue; the task stays valid through its due day.
					if(dblNewComp > dblOldComp){ blnIsOverdue = true;}	
		}
		catch(Exception exc1)
		{
		}
		
		return blnIsOverdue;
	}
	
	@Override
	public void onBackPressed()
	{
		try
		{
			// Closes the activity and nothing else.
			finish();
		}
		catch(Exception exc)
		{
			finish();
		}
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Clears the guard so that a later start is not blocked; a worker that is already running
		// is not interrupted.
		this.ThreadsRunning = false;
		this.FetchingTaskTypesThread = null;
	}
	
	/**
	 * The loop body runs once per start because ThreadsRunning is cleared at its end. It has three
	 * cases: an overdue task is deleted, a task with steps resumes, and a task without steps gets
	 * steps built from its type's templates.
	 */
	@Override
	public void run()
	{
		while(this.ThreadsRunning)
		{
			try
			{
			    // The progress spinner is shown through the Handler because this runs on the
			    // worker thread.
			    hand.post(new Runnable()
			    {public void run(){pbCircular.setVisibility(View.VISIBLE);}});
			    
				if(CheckTaskOverdue(WorkListId))
				{
						// The delete, the toast and the reload all run together on the main
						// thread.
						hand.post(new Runnable()
					    {public void run(){wdbm.deleteTaskFromWorkList(Integer.parseInt(WorkListId));
					    Toast.makeText(getApplicationContext(),"Task is Overdue! It Cannot Now be Complete!",Toast.LENGTH_LONG).show();
					      PopulateAllTasks();}});
				}
				else if(wdbm.getWorKListStepCount(Integer.parseInt(WorkListId)) > 0)
				{
					boolean blnStepFound = true;
					
					if(wdbm.getLastCompletedWorkListStepForResume(Integer.parseInt(WorkListId)).size() > 0)
					{
						LastCompleted = wdbm.getLastCompletedWorkListStepForResume(Integer.parseInt(WorkListId)).get(0);
					}
					else
					{
						List<ATKTaskStep> lstSteps = wdbm.getWorkListStepByOrder(Integer.parseInt(WorkListId), Integer.parseInt("1"));
						
						if(lstSteps.size() > 0)
						{
							LastCompleted = lstSteps.get(0);
						}
						else
						{
							
							lstSteps = wdbm.getIncompleteWorkListSteps(Integer.parseInt(WorkListId));
							
							if(lstSteps.size() > 0)
							{
								LastCompleted = lstSteps.get(0);
							}
							else
							{
								// No step can be resumed, so the task is marked complete with the
								// current timestamp and navigation is skipped.
								wdbm.completeATKTask(Integer.parseInt(WorkListId), getTheCurrentDateTime(), "", "");
								hand.post(new Runnable() {public void run() { Toast.makeText(getApplicationContext(),"NO MORE STEPS...TASK COMPLETE...",Toast.LENGTH_LONG).show();}});
								PopulateAllTasks();
								blnStepFound = false;
							}
						}
					}
					
					if(blnStepFound)
					{
					hand.post(new Runnable(){public void run(){
					
					// The task is read again on the main thread to choose where to go.
					final ATKTask seltask = wdbm.getSpecificWorkList(Integer.parseInt(WorkListId)).get(0);
					
					// A name containing "JOB CARD" (any case) opens StartJobCardActivity with the
					// external link as AlertId, unless the link contains "MULTIPLE"; in that case
					// it navigates by step type like any other task.
					if(seltask.gettaskName().toUpperCase().contains("JOB CARD"))
					{
						
						//MULTIPLE
						if(seltask.getexternalLinkID().contains("MULTIPLE"))
						{
							finish();
							new TransitionManager(LastCompleted.gettaskStepTypeID(),Integer.parseInt(WorkListId),LastCompleted.getatkTaskStepID(),MyWorkList.this).Navigate();
						}
						else
						{
							Intent intent = new Intent(MyWorkList.this,StartJobCardActivity.class);	   				
		    				Bundle b = new Bundle();
		    				b.putString("AlertId",seltask.getexternalLinkID());
		    				b.putString("WorkListId",WorkListId);
		    				intent.putExtras(b);
		    				MyWorkList.this.startActivity(intent);
		    				MyWorkList.this.finish();
						}
					}
					else
					{
						finish();
						new TransitionManager(LastCompleted.gettaskStepTypeID(),Integer.parseInt(WorkListId),LastCompleted.getatkTaskStepID(),MyWorkList.this).Navigate();
					}}});
					}
				}
				else
				{
					// A task with no steps yet is starting for the first time, so its start date
					// is stamped before its steps are built.
					wdbm.UpdateWorklistStartDate(Integer.parseInt(WorkListId), getTheCurrentDateTime());
					
					List<TaskTypeStep> lstSteps = wdbm.getTaskStepTypes(Integer.parseInt(TaskTypeId));
					
					if(lstSteps.size() != 0)
					{
						ATKTask seltask = wdbm.getSpecificWorkList(Integer.parseInt(WorkListId)).get(0);
						String strExternalLinkId = seltask.getexternalLinkID();
						
						// the linked machine pre-answers any "Machine Select" step
						// a link id that is not a machine id links no machine
						boolean blnMachineFound = false;
						// A link id that does not parse as an integer, such as "MULTIPLE", throws,
						// and blnMachineFound stays false.
						try{blnMachineFound = mdbm.getSpecificMachine(Integer.parseInt(strExternalLinkId)).size() > 0;}catch(Exception exc){}
						
						List<ATKTaskStep> lstStepsToAdd = new ArrayList<ATKTaskStep>();
						
						for(int k = 0; k < lstSteps.size(); k++)
						{
							// Each template becomes a new step with a fresh id from TaskHelper,
							// blank dates, no answer, and the template's order and pass/fail
							// routing.
							ATKTaskStep newstep = new ATKTaskStep();
							newstep.setaddedByUserID(lstSteps.get(k).geteditedByUserID());
							newstep.setcompleted(false);
							newstep.setdateAdded("");
							newstep.setdateCompleted("");
							newstep.setdeleted(false);
							newstep.setdescription(lstSteps.get(k).getdescription());
							newstep.setexpectedAnswer(lstSteps.get(k).getexpectedAnswer());
							newstep.setduration(0);
							newstep.setmediaUrl("");
							newstep.setlatitude(0.0);
							newstep.setlongitude(0.0);
							newstep.setname(lstSteps.get(k).getname());
							newstep.setquestion(lstSteps.get(k).getquestion());
							newstep.setstartDate("");
							newstep.settaskTypeStepID(lstSteps.get(k).gettaskTypeStepID());
							newstep.setnotes("");
							newstep.setatkTaskID(Integer.parseInt(WorkListId));
							newstep.setatkTaskStepID(TaskHelper.createATKTaskID());
							newstep.setstepOrder(lstSteps.get(k).getstepOrder());
							newstep.settaskStepTypeID(lstSteps.get(k).gettaskStepTypeID());
							newstep.setduration(0);
							newstep.setanswer("");
							newstep.setmandatory(lstSteps.get(k).getmandatory());
							newstep.setpassStepOrder(lstSteps.get(k).getpassStepOrder());
							newstep.setfailedStepOrder(lstSteps.get(k).getfailedStepOrder());
							newstep.setfailedStepAction(lstSteps.get(k).getfailedStepAction());
								
							// When a machine is linked, a template step of type 10 is inserted
							// already completed, with the link id as its answer. For example, link
							// "42" that matches a machine gives answer "42".
							if(blnMachineFound && (lstSteps.get(k).gettaskStepTypeID() == 10))
							{
									 newstep.setcompleted(true);
									 newstep.setanswer(strExternalLinkId);
							}
							else
							{
								newstep.setcompleted(false);
							}
										
							lstStepsToAdd.add(newstep);
						}
							
						// insertATKTaskStepsEdited reports success with the string "true". Any other value
						// is treated as an error message and logged.
						String strError = wdbm.insertATKTaskStepsEdited(lstStepsToAdd);
						
						if(strError.equalsIgnoreCase("true"))
						{
							// Navigation starts from the step with order 1; the templates are
							// expected to number their first step 1.
							final List<ATKTaskStep> lstFirstStep = wdbm.getWorkListStepByOrder(Integer.parseInt(WorkListId), Integer.parseInt("1"));
							
							if(lstFirstStep.size() > 0)
							{
								final ATKTask TempW = wdbm.getSpecificWorkList(Integer.parseInt(WorkListId)).get(0);
								
								hand.post(new Runnable(){public void run(){
									
									final ATKTaskStep wls = lstFirstStep.get(0);
									
									if(TempW.gettaskName().toUpperCase().contains("JOB CARD"))
									{
										//MULTIPLE
										if(TempW.getexternalLinkID().contains("MULTIPLE"))
										{
											finish();
											new TransitionManager(wls.gettaskStepTypeID(),Integer.parseInt(WorkListId),wls.getatkTaskStepID(),MyWorkList.this).Navigate();
										}
										else
										{
											Intent intent = new Intent(MyWorkList.this,StartJobCardActivity.class);	   				
						    				Bundle b = new Bundle();
						    				b.putString("AlertId",TempW.getexternalLinkID());
						    				b.putString("WorkListId",WorkListId);
						    				intent.putExtras(b);
						    				MyWorkList.this.startActivity(intent);
						    				MyWorkList.this.finish();
										}
									}
									else
									{
										finish();
										new TransitionManager(wls.gettaskStepTypeID(),Integer.parseInt(WorkListId),wls.getatkTaskStepID(),MyWorkList.this).Navigate();
									}}});
							}
							else
							{
								// The insert succeeded but no step has order 1, so the logged
								// message is just the "true" result.
								hand.post(new Runnable()
							    {public void run(){
							    	Toast.makeText(getApplicationContext(),"Exception - Creating Task Failed - No Task Steps After Creation",Toast.LENGTH_LONG).show();}});
								
								Error err = new Error();
								err.setActivityOccuredOn("MyWorkList");
								err.setdateOccured(getTheCurrentDateTime());
								err.setErrorMessage(strError);
								err.setErrorTitle("(Exception) Creating Task on Device Failed");
								err.setErrorLogId(UUID.randomUUID().toString());
								
								dbm.AddError(err);
							}
						}
						else
						{
							// The insert reported failure; its returned text is stored as the
							// error message.
							hand.post(new Runnable() {public void run(){Toast.makeText(getApplicationContext(),"Exception - Creating Task Failed",Toast.LENGTH_LONG).show();}});
							Error err = new Error();
							err.setActivityOccuredOn("MyWorkList");
							err.setdateOccured(getTheCurrentDateTime());
							err.setErrorMessage(strError);
							err.setErrorTitle("(Exception) Creating Task on Device Failed");
							err.setErrorLogId(UUID.randomUUID().toString());
							
							dbm.AddError(err);
						}
					}
					else
					{
						// no step templates for this task type: retry creation, otherwise ask for a sync and drop the task
						try
						{
							// The spinner is hidden first because this branch can end in a dialog
							// instead of navigation.
							hand.post(new Runnable()
						    {public void run(){pbCircular.setVisibility(View.INVISIBLE);}});
							
							ATKTask seltask = wdbm.getSpecificWorkList(Integer.parseInt(WorkListId)).get(0);
							String strExternalLinkId = seltask.getexternalLinkID();
							// a link id that is not a machine id links no machine
							boolean blnMachineFound = false;
							try{blnMachineFound = mdbm.getSpecificMachine(Integer.parseInt(strExternalLinkId)).size() > 0;}catch(Exception exc){}
							
							// The templates are read a second time. If they are still empty, an
							// empty step list is inserted, the order-1 lookup finds nothing, and
							// the sync dialog is shown.
							lstSteps = wdbm.getTaskStepTypes(Integer.parseInt(TaskTypeId));
							
							List<ATKTaskStep> lstStepsToAdd = new ArrayList<ATKTaskStep>();
							
							for(int k = 0; k < lstSteps.size(); k++)
							{
								ATKTaskStep newstep = new ATKTaskStep();
								newstep.setaddedByUserID(lstSteps.get(k).geteditedByUserID());
								
								if(blnMachineFound && (lstSteps.get(k).gettaskStepTypeID() == 10))
								{
									newstep.setcompleted(true);
									newstep.setanswer(strExternalLinkId);
								}
								else
								{
									newstep.setcompleted(false);
								}
								
								newstep.setdateAdded("");
								newstep.setdateCompleted("");
								newstep.setdeleted(false);
								newstep.setdescription(lstSteps.get(k).getdescription());
								newstep.setexpectedAnswer(lstSteps.get(k).getexpectedAnswer());
								newstep.setmediaUrl("");
								newstep.setlatitude(0.0);
								newstep.setlongitude(0.0);
								newstep.setname(lstSteps.get(k).getname());
								newstep.setquestion(lstSteps.get(k).getquestion());
								newstep.setstartDate("");
								newstep.settaskTypeStepID(lstSteps.get(k).gettaskTypeStepID());
								newstep.setnotes("");
								newstep.setatkTaskID(Integer.parseInt(WorkListId));
								newstep.setatkTaskStepID(TaskHelper.createATKTaskID());
								newstep.setstepOrder(lstSteps.get(k).getstepOrder());
								newstep.settaskStepTypeID(lstSteps.get(k).gettaskStepTypeID());
								newstep.setduration(0);
								newstep.setmandatory(lstSteps.get(k).getmandatory());
								newstep.setpassStepOrder(lstSteps.get(k).getpassStepOrder());
								newstep.setfailedStepOrder(lstSteps.get(k).getfailedStepOrder());
								newstep.setfailedStepAction(lstSteps.get(k).getfailedStepAction());
								
								lstStepsToAdd.add(newstep);
							}
							
							String strError = wdbm.insertATKTaskStepsEdited(lstStepsToAdd);
							
							if(strError.equalsIgnoreCase("true"))
							{
								List<ATKTaskStep> lstFirstStep = wdbm.getWorkListStepByOrder(Integer.parseInt(WorkListId), Integer.parseInt("1"));
								
								if(lstFirstStep.size() > 0)
								{
									// This branch navigates directly, without the job card check
									// the other branches make.
									new TransitionManager(lstFirstStep.get(0).gettaskStepTypeID(),Integer.parseInt(WorkListId),lstFirstStep.get(0).getatkTaskStepID(),MyWorkList.this).Navigate();
									finish();
								}
								else
								{
									hand.post(new Runnable() {public void run() {SyncRequiredDialog();}});
									
									Error err = new Error();
									err.setActivityOccuredOn("MyWorkList");
									err.setdateOccured(getTheCurrentDateTime());
									err.setErrorMessage(strError);
									err.setErrorTitle("(Exception) Task With No Steps After Download: " + WorkListId);
									err.setErrorLogId(UUID.randomUUID().toString());
									
									dbm.AddError(err);
									
									// The task is removed after the sync prompt, so it has to be
									// downloaded again together with its templates.
									wdbm.deleteTaskFromWorkList(Integer.parseInt(WorkListId));
								}
							}
							else
							{
								hand.post(new Runnable() {public void run(){Toast.makeText(getApplicationContext(),"Exception - Creating Task Failed",Toast.LENGTH_LONG).show();}});
								Error err = new Error();
								err.setActivityOccuredOn("MyWorkList");
								err.setdateOccured(getTheCurrentDateTime());
								err.setErrorMessage(strError);
								err.setErrorTitle("(Exception) Creating Task on Device Failed");
								err.setErrorLogId(UUID.randomUUID().toString());
								
								dbm.AddError(err);
							}
						}
						catch(Exception exc){}
					}
				}
				 }
				catch(Exception exc)
				{
					// Any other failure in the pass is shown with its message and logged as an
					// Error row.
					final String ErrorMsg = exc.toString();
					
					hand.post(new Runnable() {public void run(){Toast.makeText(getApplicationContext(),"Exception - Creating Task Failed: " + ErrorMsg ,Toast.LENGTH_LONG).show();}});
					Error err = new Error();
					err.setActivityOccuredOn("MyWorkList");
					err.setdateOccured(getTheCurrentDateTime());
					err.setErrorMessage(exc.toString());
					err.setErrorTitle("(Exception) Creating Task on Device Failed");
					err.setErrorLogId(UUID.randomUUID().toString());
					
					dbm.AddError(err);
				}
				
				 // The spinner is hidden after every pass, including passes that navigated away.
				 hand.post(new Runnable(){public void run(){ try
					{
						pbCircular.setVisibility(View.INVISIBLE);
					}
					catch(Exception exc){}}});
				 
				 // Clearing the guard lets the next tap start a task.
				 this.ThreadsRunning = false;
				 this.FetchingTaskTypesThread = null;
			}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Returns true without inflating a menu.
		return true;
	}
	
	   /**
	    * Runs the search query off the main thread, then posts the adapter and listener setup back
	    * to it. The loop makes one pass because SelectingTasks is cleared at its end.
	    */
	   class TimeOutClass implements Runnable {

			@Override
			public void run() {
				
				while(SelectingTasks)
				{
				// "ALL" maps to -1, as in PopulateAllTasks; the result goes into the shared
				// lstMyTasks field.
				lstMyTasks = wdbm.getWorkListIncomplete("ALL".equals(strSelectedCompanyId) ? -1 : Integer.parseInt(strSelectedCompanyId), SearchCriteria);
				
				hand.post(new Runnable() {

					@Override
					public void run() {
						pbCircular.setVisibility(View.INVISIBLE);
						WorkListArrayAdapter workListArrayAdapter = new WorkListArrayAdapter(MyWorkList.this,lstMyTasks,Master_FilterOption);
						theLV.setAdapter(workListArrayAdapter);
						theLV.setOnItemClickListener(new AdapterView.OnItemClickListener() 
						{
							@Override
							
							public void onItemClick(AdapterView<?> parent, View view, int position, long id)
							{
								try
								{
									ATKTask seltask;
									if(ThreadsRunning) return;
									seltask = lstMyTasks.get(position);
			
									// Unlike the other list taps, this one stamps the start date
									// at tap time, before run() decides whether to resume or
									// create.
									wdbm.UpdateWorklistStartDate(seltask.getatkTaskID(), getTheCurrentDateTime());
									WorkListId = "" + seltask.getatkTaskID();
									TaskTypeId = "" + seltask.gettaskTypeID();
										
									ThreadsRunning = true;
									FetchingTaskTypesThread = new Thread(MyWorkList.this);
									FetchingTaskTypesThread.start();
								}
								catch(Exception exc1)
								{
									Toast.makeText(getApplicationContext(),"Exception...Starting Task Failed...Sync and Retry..." ,Toast.LENGTH_LONG).show();
								}
							}
						});
						// Long presses here follow the same deletion rule as the other task lists.
						theLV.setOnItemLongClickListener(DeleteTaskOnLongClick(lstMyTasks));
					}
				});
				
				SelectingTasks = false;
				}
				
			} 
			
		}
		
	   /**
	    * Finds the task already linked to the selected fault's id, or creates one of the first
	    * "Job Card" task type, with steps copied from its templates. It then opens
	    * StartJobCardActivity for it.
	    */
	   class Start_JobCardTask implements Runnable
	   {

		@Override
		public void run() 
		{
			while(Start_JobCardTask_Running)
			{
				// Reusing an existing task means repeated taps on the same fault open one task
				// instead of creating duplicates.
				final List<ATKTask> lstTaskSearch = wdbm.getSpecificJobCardTask(SelectedAlert.getfaultID());
			
				if(lstTaskSearch.size() == 0)
				{
					final List<TaskType> lstTaskTypesSearch = wdbm.getTaskTypesbyTypeName("Job Card");
					
					if(lstTaskTypesSearch.size() > 0)
					{
						TaskType seltype = lstTaskTypesSearch.get(0);
						
						final String strAlertId = "" + SelectedAlert.getfaultID();
						final String strTaskName = "JOB CARD: " + SelectedAlert.getreferenceNumber() + " (" + SelectedAlert.getmachineName() + ")" +  SelectedAlert.getdescription();
						final String strTempDescription = "JOB CARD: " + SelectedAlert.getreferenceNumber() + " (" + SelectedAlert.getmachineName() + ")" +  SelectedAlert.getdescription();
						
						// A new id is generated and stored in WorkListId, which is also passed to
						// the next screen.
						WorkListId = "" + TaskHelper.createATKTaskID();
						final ATKTask newclick = new ATKTask();
						newclick.setadditionalInfo("JOB CARD");
						newclick.setcomplete(false);
						newclick.setdescription(strTempDescription);
						newclick.settaskName(strTaskName);
						newclick.settaskTypeID(seltype.gettaskTypeID());
						newclick.setatkTaskID(Integer.parseInt(WorkListId));
						newclick.setuserID(Integer.parseInt(UserId));
						newclick.setatkTaskID(Integer.parseInt(WorkListId));
						newclick.setstartDate("null");
						newclick.setdateCompleted("null");
						// A due date of "null" marks the task as made on the phone, which the
						// long-press rule checks before offering deletion.
						newclick.setdueDate("null");
						newclick.setlatitude(0.0);
						newclick.setlongitude(0.0);
						newclick.setexternalLinkID(strAlertId);
	
						// insertATKTask reports success with the string "true"; the steps are
						// built only after that.
						if(wdbm.insertATKTask(newclick,true,true,Integer.parseInt(UserId)).equalsIgnoreCase("true"))
						{
							List<TaskTypeStep> lstSteps = wdbm.getTaskStepTypes(lstTaskTypesSearch.get(0).gettaskTypeID());
													
							List<ATKTaskStep> lstStepsToAdd = new ArrayList<ATKTaskStep>();
								
							for(int k = 0; k < lstSteps.size(); k++)
							{
								ATKTaskStep newstep = new ATKTaskStep();
								newstep.setaddedByUserID(lstSteps.get(k).geteditedByUserID());
								newstep.setcompleted(false);
								newstep.setdateAdded("");
								newstep.setdateCompleted("");
								newstep.setdeleted(false);
								newstep.setdescription(lstSteps.get(k).getdescription());
								newstep.setexpectedAnswer(lstSteps.get(k).getexpectedAnswer());
								newstep.setmediaUrl("");
								newstep.setlatitude(0.0);
								newstep.setlongitude(0.0);
								newstep.setname(lstSteps.get(k).getname());
								newstep.setquestion(lstSteps.get(k).getquestion());
								newstep.setstartDate("");
								newstep.settaskTypeStepID(lstSteps.get(k).gettaskTypeStepID());
								newstep.setnotes("");
								newstep.setatkTaskID(Integer.parseInt(WorkListId));
								newstep.setatkTaskStepID(TaskHelper.createATKTaskID());
								newstep.setstepOrder(lstSteps.get(k).getstepOrder());
								newstep.settaskStepTypeID(lstSteps.get(k).gettaskStepTypeID());
								newstep.setduration(0);
								newstep.setmandatory(lstSteps.get(k).getmandatory());
								newstep.setpassStepOrder(lstSteps.get(k).getpassStepOrder());
								newstep.setfailedStepOrder(lstSteps.get(k).getfailedStepOrder());
								newstep.setfailedStepAction(lstSteps.get(k).getfailedStepAction());
								
								newstep.setanswer("");
								newstep.setcompleted(false);
								lstStepsToAdd.add(newstep);
							}
									
							wdbm.insertATKTaskStepsEdited(lstStepsToAdd);
						}
						else
						{
							// The failure flag goes into workListId, the field the posted runnable
							// below checks.
							workListId = "ERR";
						}
					}
					else
					{
						// No "Job Card" task type exists locally, so the failure flag is set.
						workListId = "ERR";
					}
				}
				else
				{
					WorkListId = "" + lstTaskSearch.get(0).getatkTaskID();
				}
				
				
				// The outcome is shown on the main thread: a toast when the flag is "ERR",
				// otherwise StartJobCardActivity with the fault id and task id, after which this
				// activity finishes.
				hand.post(new Runnable() {
					 
					public void run(){
		
						if(workListId.equalsIgnoreCase("ERR"))
						{
							Toast.makeText(getApplicationContext(),"Ops! Something went wrong. Please Sync and Try Again...",Toast.LENGTH_LONG).show();
							workListId = "";
						}
						else
						{
							Intent intent = new Intent(MyWorkList.this,StartJobCardActivity.class);	   				
		    				Bundle b = new Bundle();
		    				b.putString("AlertId","" + SelectedAlert.getfaultID());
		    				b.putString("WorkListId",WorkListId);
		    				intent.putExtras(b);
		    				MyWorkList.this.startActivity(intent);
		    				MyWorkList.this.finish();
						}
						
						pbCircular.setVisibility(View.INVISIBLE);
					}});
				
				// Clearing the flag ends the loop after this single pass.
				Start_JobCardTask_Running = false;
				Start_JobCardTask_Thread = null;
			}
		}
	   }
}
