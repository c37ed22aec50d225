package com.ixbefen.safety;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.helpers.TaskHelper;
import com.ixbefen.helpers.api.apimodels.ATKTask;
import com.ixbefen.helpers.api.apimodels.Company;
import com.ixbefen.helpers.api.apimodels.TaskType;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.arrayadapters.worklist.TaskTemplateArrayAdapter;
import com.ixbefen.helpers.database.CompanyDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.tasks.general.MyTasksActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Database work runs on a worker thread that is used first for startup loading and later for task
 * creation. UIHandler moves UI updates back to the main thread.
 */
public class CreatePTOActivity extends Activity implements Runnable
{
	//DATABASE MANAGERS
	private final DataBaseManager dbm = new DataBaseManager();
	private WorkListDataBaseManager wdbm;
	private UserDatabaseManager udbm;
	private CompanyDatabaseManager companydbm;

	//HANDLERS AND THREADS
	private final Handler UIHandler = new Handler();
	private boolean ThreadRunning = false;
	private Thread WorkerThread = null;
	private Dialog WorkDialog;
	
	//PRIVATE MEMBERS
	private List<TaskType> lstTaskTypes;
	private List<User> lstUsers;
	private List<String> lstUsers_String;
	private ListView lvTaskTypes;
	private boolean CreatingTask = false;
	private boolean Startup = false;
	private int selectedUserID;
	private TaskType SeelctedTaskType;
	private Spinner spnUsers; 
	private Spinner spnSite;
	private List<Company> lstCompanies;
	private String TaskTypeFilterText = "";
	
	//CONNECTIVITY MANAGER
	private static ConnectivityManager cm; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_create_task);
		
		try
		{
			//INIT DATABASE
			dbm.setContext(getApplicationContext());
			dbm.initialize();
			udbm = new UserDatabaseManager(dbm.getTheDatabase());
			wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
			companydbm = new CompanyDatabaseManager(dbm.getTheDatabase());
			cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			
			//GET THE TASK TYPE FILTER TEXT
			try 
			{
				Bundle b = getIntent().getExtras();
				TaskTypeFilterText  = b.getString("TaskTypeFilterText");
			} 
			catch (Exception ex) 
			{
				// Opened without extras, the screen filters task types by the literal text "NONE".
				TaskTypeFilterText = "NONE";
			}//END TRY
			
			//SETUP DISPLAY
			SetupDisplay();
		}
		catch(Exception ex)
		{
			Toast.makeText(getApplicationContext(), "Failed to Setup Display...Please Reload...", Toast.LENGTH_LONG).show();
			finish();
		}//END TRY
		
	}//END ON CREATE

	@Override
	public void onResume() 
	{
		super.onResume();
	}//END ON RESUME

	public void SetupDisplay()
	{
		try
		{
			lvTaskTypes = (ListView)findViewById(R.id.lvAnswers);
			spnUsers = (Spinner)findViewById(R.id.spnUser);
			Button btnCancel = (Button)findViewById(R.id.btnCancel);
			TableLayout tblSite = (TableLayout)findViewById(R.id.tblSelectSite);
			spnSite = (Spinner) findViewById(R.id.spnSite);
			
			//GET THE USER COMPANY SITES
			lstCompanies = companydbm.GetChildCompanies();
			// The site picker is shown only when child companies exist. The parent company is then
			// put first under the label "Head Office", using the current user's company id.
			if (lstCompanies.size() == 0)
			{
				tblSite.setVisibility(View.GONE);
			}
			else
			{
				//ADD THE PARENT COMPANY
				Company com = new Company();
				com.setname("Head Office");
				com.setcompanyID(dbm.getUser().getcompanyID());
				lstCompanies.add(0, com);
				
				List<String> lstSites = new ArrayList<String>();
				for(int i = 0; i < lstCompanies.size(); i++)
				{
					lstSites.add(lstCompanies.get(i).getname());
				}
				
				//SETUP ADAPTER AND SPINNER
				ArrayAdapter<String> adapterSites = new ArrayAdapter<String>(CreatePTOActivity.this, android.R.layout.simple_spinner_dropdown_item, lstSites);
				spnSite.setAdapter(adapterSites);
			}//END IF
			
			//HANDLE BTN CANCEL CLICK EVENT
			btnCancel.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v) 
				{
					//EXIT ON CLICK EVENT					
					finish();
				}//END ON CLICK EVENT
			
			});//END BTN CANCEL CLICK EVENT
			
		    //HANDLE SELECTED ITEM LISTENER
			lvTaskTypes.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id)
				{
					//CREATE THE TASK
					SeelctedTaskType = lstTaskTypes.get(position);
					CreateTask_Logic();
				}//END ON ITEM CLICK LISTENER
					
			});//END SELECTED ITEM LISTENER
			
			//INITIALIZE THREAD
			Startup = true;
			ThreadRunning = true;
			// The dialog and the flags are set before start(), so run() sees Startup as true and
			// cancels this dialog when it finishes.
			WorkDialog = ProgressDialog.show(CreatePTOActivity.this,"Working","Setting up Display...Please Wait...");
			WorkerThread = new Thread(this);
			WorkerThread.start();
		}
		catch(Exception ex)
		{
			Toast.makeText(getApplicationContext(), "Failed to Setup Display...Please Reload...", Toast.LENGTH_LONG).show();
			finish();
		}//END TRY
	}//END SETUP DISPLAY
	
	public void CreateTask_Logic()
	{
	    //CHECK IF THE TASK IS FOR THE PHONE USER OR ANOTHER USER
	    try
	    {
		    // Position 0 is always the phone user, because run() inserts that user at index 0.
		    // Tasks for the phone user skip the connectivity check, while dispatching to another
		    // user needs a network.
		    if (spnUsers.getSelectedItemPosition() == 0) 
			{
				//SET THE TASK USER TO BE THE PHONE USER
				selectedUserID = dbm.getUser().getuserID();
				WorkDialog = ProgressDialog.show(CreatePTOActivity.this, "WORKING", "CREATING TASK...PLEASE WAIT...");
				ThreadRunning = true;
				CreatingTask = true;
				WorkerThread = new Thread(this);
				WorkerThread.start();
			}
			else
			{
				//SET THE TASK USER
				selectedUserID = lstUsers.get(spnUsers.getSelectedItemPosition()).getuserID();
			
				//CHECK IF INTERNET IS FOUND
				String network = hasInternetAccess();
				if(network.equalsIgnoreCase("NoConnectionFound") || network.equalsIgnoreCase("DataOffUnavailable"))Toast.makeText(getApplicationContext(), "No Internet Found...Failed to Dispatch Inspection...", Toast.LENGTH_LONG).show();
				else
				{
					WorkDialog = ProgressDialog.show(CreatePTOActivity.this, "WORKING", "DISPATCHING TASK TO RECIPIENT USER...");
					ThreadRunning = true;
					CreatingTask = true;
					WorkerThread = new Thread(this);
					WorkerThread.start();
				}//END IF
			}//END IF
	    }
	    catch(Exception ex)
	    {
	    	Toast.makeText(getApplicationContext(), "YOU NEED TO SELECT A USER TO CONTINUE!", Toast.LENGTH_LONG).show();
	    }//END TRY
	}//END CREATE TASK LOGIC
	
	public static String hasInternetAccess() 
	{
		String connectionType;
		// cm is static and set in onCreate, so calling this before any onCreate throws a
		// NullPointerException.
		NetworkInfo ni = cm.getActiveNetworkInfo();

		//CHECK IF CONNECTION TYPE
		if (ni == null)connectionType = "NoConnectionFound";
		else
		{ 
		     // The subtype name is returned as the connection type only when the network is both
		     // connected and available. Otherwise the method returns one of the two sentinel
		     // strings checked by the caller.
		     connectionType = ni.getSubtypeName(); 
		     if (!ni.isConnected() || !ni.isAvailable())connectionType = "DataOffUnavailable"; 
		}//END IF
		
		//RETURN RESULT
		return connectionType;
	}//END GET CONNECTION TYPE

	public void CreateTask_LocalPhone(TaskType seelctedTaskType, int selectedUserID, String category) 
	{
		try
		{
			// INSERT TO A TASK OBJECT FOR HELPER
			int workListID = TaskHelper.createATKTaskID();
			ATKTask Task = new ATKTask();
			Task.setadditionalInfo(category);
			Task.setcomplete(false);
			Task.setdescription(seelctedTaskType.getname());
			Task.settaskName(seelctedTaskType.getname());
			Task.settaskTypeID(seelctedTaskType.gettaskTypeID());
			Task.setuserID(selectedUserID);
			Task.setdescription(seelctedTaskType.getdescription());
			Task.setatkTaskID(workListID);
			Task.setstartDate("null");
			Task.setdateCompleted("null");
			Task.setdueDate("null");
				
			// INSERT THE TASK
			final String result = wdbm.insertATKTask(Task, true, true, selectedUserID);
			// Success is a case-insensitive "true" string from the insert. Any other string is
			// shown to the user in the failure toast.
			if(result.equalsIgnoreCase("true"))
			{
				// START MY TASKS FORWARD FOR SELECTED USER
				Intent intent = new Intent(CreatePTOActivity.this, MyTasksActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("workListId", String.valueOf(workListID));
				intent.putExtras(bundle);
				startActivity(intent);
				// startActivity and finish run directly on the worker thread here, while the
				// toasts are posted through UIHandler.
				finish();
			}
			else
			{
				UIHandler.post(new Runnable()
				{
					@Override
					public void run()
					{
						// A Toast has to be shown from the UI thread, hence the post.
						Toast.makeText(getApplicationContext(), "Exception - Create Task Failed - " + result, Toast.LENGTH_LONG).show();
					}//END RUN
				});	//END UI HANDLER
			}//END IF
		}
		catch(Exception ex)
		{
			UIHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					Toast.makeText(getApplicationContext(), "Exception - Create Task Failed", Toast.LENGTH_LONG).show();
				}//END RUN
			});	//END UI HANDLER
		}//END TRY
	}//END CREATE TASK LOGIC ON PHONE

	@Override
	public void run() 
	{
		//ENTER MAIN LOOP
		while(ThreadRunning)
		{
			//CHECK IF DOING STARTUP
			if (Startup)
			{
				//BUILD TASK TYPES
				lstTaskTypes = wdbm.getTaskTypesByCreatedCount(TaskTypeFilterText, false);

				//GET USERS
				lstUsers = udbm.getUserDevicesNotYourself();
				User tmpUser = dbm.getUser();
				// The angle brackets mark the phone user's own entry in the spinner. This changes
				// the name on the object returned by getUser.
				tmpUser.setfullName("< " + tmpUser.getfullName() + " >");
				lstUsers.add(0, tmpUser);
				
				//SETUP ADAPTER FOR LIST OF USERS
				lstUsers_String = new ArrayList<String>();
				for(int i = 0; i < lstUsers.size(); i++)lstUsers_String.add(lstUsers.get(i).getfullName());
				//DRAW THE LISTS ON THE UI THREAD
				UIHandler.post(new Runnable()
				{
					@Override
					public void run()
					{
						//DRAW THE UI
						TaskTemplateArrayAdapter array = new TaskTemplateArrayAdapter(CreatePTOActivity.this, lstTaskTypes);
						lvTaskTypes.setAdapter(array);
						ArrayAdapter<String> userAdapter = new ArrayAdapter<String>(CreatePTOActivity.this, android.R.layout.simple_spinner_dropdown_item, lstUsers_String);
						spnUsers.setAdapter(userAdapter);
					}
					
				});
					
				//CHANGE STATE
				Startup = false;
			}
			else if (CreatingTask)
			{
				//CREATE THE TASK, WITH THE CHOSEN SITE'S COMPANY ID WHEN THE SITE PICKER IS SHOWN
				CreateTask_LocalPhone(SeelctedTaskType, selectedUserID, lstCompanies.size() == 0 ? "" : String.valueOf(lstCompanies.get(spnSite.getSelectedItemPosition()).getcompanyID()));
			}//END IF
			
			//NOTIFY THE UI OF THREAD COMPLETION
			UIHandler.post(new Runnable(){
			public void run()
			{
				//DISMISS THE DIALOG ON UI THREAD
				WorkDialog.cancel();
			}});
			
			//KILL THREAD
			Startup = false;
			ThreadRunning = false;
			WorkerThread = null;
		}//END WHILE
	}//END RUN
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Clearing the flag does not interrupt work already in progress. It only keeps a waiting
		// loop from running again.
		ThreadRunning = false;
	}//END ON DESTROY
}
