/*
 * Lists group order tasks from the local worklist database for one of three views (completed, open
 * or planning), chosen by the ActionType extra, and opens a viewer or planning screen when a row
 * is tapped. onCreate builds the database managers on one shared database handle and maps
 * ActionType to a title and a TaskStatus flag. It then calls SetupDisplay, which wires the list,
 * the search button and pull-to-refresh, and each of these starts a background thread running
 * run(). run() reads the local list and fetches from the web service when the list is empty or a
 * refresh asked for it. It then reads the list again and posts the adapter update to the UI thread
 * through handMessages.
 */
package com.ixbefen.worklist.taskdisplay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.RestAPIManager;
import com.ixbefen.helpers.api.apimodels.ATKTask;
import com.ixbefen.helpers.arrayadapters.worklist.WorklistHistoryArrayAdapter;
import com.ixbefen.helpers.database.CompanyDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MainDatabaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.helpers.managers.WebServiceManager;

import java.util.List;

public class CompleteTasksActivity  extends Activity implements Runnable {
	
	private ListView LVHomeMenu2 = null;
	/**
	 * Compared case-insensitively against COMPLETED, OPEN and PLANNING; any other value sets no
	 * title and leaves TaskStatus empty.
	 */
	private   String ActionType="";
	private WorkListDataBaseManager wdbm;
	private CompanyDatabaseManager companydbm;
	private MaintenanceDatabaseManager mdbm;
	private MainDatabaseManager Maindbm;
	private EditText editText1;
	private Button  btnSearchButton;
	private DataBaseManager dbm = new DataBaseManager();
	private WebServiceManager wsm;
	/**
	 * Set by pull-to-refresh or by an empty local list, and cleared at the end of every pass of
	 * run().
	 */
	private boolean GoOnline = false;
	private boolean Startup=true;
	/**
	 * Created with the activity on the main thread, so runnables posted from the worker run there
	 * and may touch views.
	 */
	private Handler handMessages = new Handler();
	private Thread threadFetchTraining = null;
	/**
	 * Loop guard for run(); each pass clears it, so every started thread does one load and exits.
	 */
	private Boolean ThreadsRunning = false;
	/**
	 * Passed as the second filter argument of every Get_GroupOrderTasks call in run().
	 */
	private String TaskStatus="";
	/**
	 * Written by the worker and read by the adapter and click handlers, which index it by list
	 * position.
	 */
	private List<ATKTask> lstTasks;
	private ProgressBar pbCircular;

	 
	 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView, or Android throws when the feature is requested.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.activity_complete_tasks);
			
		// Get Access To DB
		dbm.setContext(this.getApplicationContext());
		// Must run before getTheDatabase, because all four managers below wrap the handle it
		// returns.
		dbm.initialize();
		mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
		companydbm = new CompanyDatabaseManager(dbm.getTheDatabase());
		wsm = new WebServiceManager("NOTUSED");
		Maindbm = new MainDatabaseManager(dbm.getTheDatabase());
		wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());		
		
		try
		{
			// If the intent has no extras or no ActionType, the exception is caught below and
			// SetupDisplay never runs, so no list is loaded.
			Bundle extras = getIntent().getExtras();
			ActionType  = extras.getString("ActionType");
			
			if (ActionType.equalsIgnoreCase("COMPLETED"))
			{
				this.setTitle("COMPLETED TASKS (Awaiting Collection)");
				TaskStatus = "true";
			}
			else  if (ActionType.equalsIgnoreCase("OPEN"))
			{
				this.setTitle("OPEN TASKS (IN PRODUCTION)");
				TaskStatus = "false";
			}
			else  if (ActionType.equalsIgnoreCase("PLANNING"))
			{
				this.setTitle("TASK PLANNING");
				// Planning uses the same status flag as OPEN, but run() asks for the UNPLANNED
				// group instead of OPEN.
				TaskStatus = "false";
			}
			SetupDisplay();
		}
		catch(Exception ex)
		{
			
		}
	}
	
	 
	/**
	 * Looks up the views, attaches the listeners and starts an immediate load. It is also called
	 * from onResume, so coming back from a child screen reloads the list.
	 */
	public void SetupDisplay()
	{
		 
		editText1 = (EditText)findViewById(R.id.editText1);
		btnSearchButton = (Button)findViewById(R.id.btnSearchButton);
		LVHomeMenu2 = (ListView)findViewById(R.id.LVHomeMenu2);
		pbCircular  = (ProgressBar)findViewById(R.id.pbCircular) ;

		 
		// Pull to refresh forces an online reload
		SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
		swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
		    @Override
		    public void onRefresh() {
		        // Setting GoOnline makes run() refetch the order tasks and replace the local ones,
		        // even when the local list is not empty.
		        GoOnline = true;
	    		ThreadsRunning = true;
	    		pbCircular.setVisibility(View.VISIBLE);
	    		threadFetchTraining = new Thread(CompleteTasksActivity.this);				
	    		threadFetchTraining.start();
		    }
		});
		// The initial load does not force a fetch; run() goes online only if the local list comes
		// back null or empty.
		ThreadsRunning = true;
		pbCircular.setVisibility(View.VISIBLE);					
		threadFetchTraining = new Thread(CompleteTasksActivity.this);
		threadFetchTraining.start();
		
		// The search button reruns the same local-first load as the initial one.
		btnSearchButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				ThreadsRunning = true;
		   		pbCircular.setVisibility(View.VISIBLE);					
		   		threadFetchTraining = new Thread(CompleteTasksActivity.this);
				threadFetchTraining.start();
			}
		});
		
		
		
		LVHomeMenu2.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()  {
			
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,int position, long id) {
				  
				// Returning true consumes the long press, so a long press does not also fire the
				// item click.
				boolean consumed = true; 
			    return consumed;
			}
		});
		
		  
	
		LVHomeMenu2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				
				// Both branches pass the task's atkTaskID as a string under WorklistId; an ID of
				// 57 becomes "57", which TaskPlanningActivity parses back with Integer.parseInt.
				if (ActionType.equalsIgnoreCase("PLANNING"))
				{
					Intent myIntent = new Intent(CompleteTasksActivity.this, TaskPlanningActivity.class);
	        		Bundle bundle = new Bundle();
	        		bundle.putString("WorklistId", "" + lstTasks.get(position).getatkTaskID()); 
	        		myIntent.putExtras(bundle);
	        		startActivity(myIntent);  
				}
				else
				{
	        		Intent myIntent = new Intent(CompleteTasksActivity.this, TaskViewerActivity.class);
	        		Bundle bundle = new Bundle();
	        		bundle.putString("WorklistId", "" + lstTasks.get(position).getatkTaskID()); 
	        		myIntent.putExtras(bundle);
	        		startActivity(myIntent);
				}  
			}
		});
		
		
	 
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		SetupDisplay();
		
	}
	 
	
	@Override
	public void run() {
		
		 // Runs once per thread, because the clean-up at the end of the body sets ThreadsRunning
		 // to false.
		 while (ThreadsRunning==true)  
		 {	
			 try
			 {
				 // Planning reads the UNPLANNED group and the other views read OPEN, each filtered
				 // by TaskStatus.
				 if (ActionType.equalsIgnoreCase("PLANNING"))   lstTasks = wdbm.Get_GroupOrderTasks("UNPLANNED", TaskStatus);
				 else 	lstTasks = wdbm.Get_GroupOrderTasks("OPEN", TaskStatus);
				 
				 String CompanyId = String.valueOf(dbm.getUser().getcompanyID());
				 // A null or empty local list forces a fetch; for example, a first launch with an
				 // empty table loads from the web service.
				 if (lstTasks==null) {
					 GoOnline=true;
				 }
				 else if (lstTasks.size()==0) {
					 GoOnline=true;
				 }
				 
				 // The local tasks are replaced only when the fetch returned a list. If the web
				 // call fails, the local rows stay and are listed again.
				 if (GoOnline==true){ 
					  
					 // Get Webservice callback
					 List<ATKTask> lstFetched = new RestAPIManager().getTaskHistory("TASK_TRACKER", CompanyId, "", "");
					 if (lstFetched != null) {
						 // Delete local order tasks, then INSERT ALL INTO TASK TRACKER: every
						 // fetched row is stored under the "TASK_TRACKER" type before the list is read again.
						 wdbm.Delete_OrderTasks(); 
						 wdbm.insertWorklistHistory(lstFetched, "TASK_TRACKER");
					 }
				}
					  
				// Read again after any replacement, so the rows just inserted are listed with the
				// same group and status filter.
				if (ActionType.equalsIgnoreCase("PLANNING"))   lstTasks = wdbm.Get_GroupOrderTasks("UNPLANNED", TaskStatus);
				else 	lstTasks = wdbm.Get_GroupOrderTasks("OPEN", TaskStatus);
						
				// Views are changed only inside this posted runnable, which also stops the refresh
				// spinner and the progress bar.
				handMessages.post(new Runnable() {
	                       @Override
	                       public void run() 
	                       { 	
	                    	   	WorklistHistoryArrayAdapter adapter = new WorklistHistoryArrayAdapter(CompleteTasksActivity.this, lstTasks, true);
	                    	   	LVHomeMenu2.setAdapter(adapter);
	                    	   	SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
	                    	   	swipeLayout.setRefreshing(false);
	                    	   	pbCircular.setVisibility(View.GONE);
	                    	   	LVHomeMenu2.setEnabled(true);
	                    	   	btnSearchButton.setEnabled(true);
	                    	   	// Startup is cleared only on this success path, not in the failure
	                    	   	// post below.
	                    	   	Startup  = false;
	     				}
		    	});
			}
			catch (Exception e)
			{
				
				// On any exception, the list still shows whatever lstTasks holds from the last
				// completed read, and the spinners are stopped.
				handMessages.post(new Runnable() {
	                     @Override
	                     public void run() 
	                     { 	
	                    	 	WorklistHistoryArrayAdapter adapter = new WorklistHistoryArrayAdapter(CompleteTasksActivity.this, lstTasks, true);
	                	 		LVHomeMenu2.setAdapter(adapter);
	                	 		SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
	                	 		swipeLayout.setRefreshing(false);
	                	 		pbCircular.setVisibility(View.GONE);
	                	 		LVHomeMenu2.setEnabled(true);
	                	 		btnSearchButton.setEnabled(true);
	   					}
	   			});
			}
			 
			// Clean Up
			GoOnline = false;
			ThreadsRunning = false;
			threadFetchTraining=null;

		 }
	}
	  
}
