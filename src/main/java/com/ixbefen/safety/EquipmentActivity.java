package com.ixbefen.safety;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.ATKTask;
import com.ixbefen.helpers.api.apimodels.Equipment;
import com.ixbefen.helpers.api.apimodels.TaskType;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.arrayadapters.maintenance.GeneralEquipmentArrayAdapter;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.tasks.general.MyTasksActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/*
 * Lists general equipment and creates inspection tasks for it
 */
@SuppressWarnings("deprecation")
public class EquipmentActivity extends Activity implements Runnable{

	/**
	 * The database manager is opened in onCreate; the wdbm, mdbm and udbm helpers all share its
	 * database, so they must be built after dbm.initialize().
	 */
	private DataBaseManager dbm = new DataBaseManager();
	private WorkListDataBaseManager wdbm;
	private MaintenanceDatabaseManager mdbm;
	private UserDatabaseManager udbm;
	private Handler handleReturns = new Handler();
	/**
	 * Holds the single background worker started by DispatchInspectionTask; run() clears it once
	 * the task has been created.
	 */
	private Thread WorkThread = null;
	private Dialog waitDialog;
	/**
	 * Always passed as the task's additional info; nothing in this class changes it from empty.
	 */
	private String addInfo = "";
	private boolean addingTaskLocally = false;
	private TaskType addingTaskType;
	private int NewTaskUserId;
	private User CurrentUser;
	private List<User> users;
	/**
	 * Copied from the chosen equipment before the worker starts so run() can read them off the UI
	 * thread.
	 */
	private String ExternalLinkId = "", Name = "", Description = "";
	private boolean ThreadsRunning = false;
	/**
	 * Static so hasInternetAccess can stay static; it is only valid after an instance has run
	 * onCreate.
	 */
	private static ConnectivityManager cm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//Removes Title Bar Graphics
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.activity_equipment);

		
		//Database Prerequisites
				dbm.setContext(getApplicationContext());
				dbm.initialize();
				
				//Initialize WorkListDatabaseManager
				wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
				
				//MaintenanceDatabase Manager
				mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
				
				//UserDatabase Manager
				udbm = new UserDatabaseManager(dbm.getTheDatabase());
				
				//Internet Connectivity Check Variables
				cm = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
		
				//Initialize the view objects and setup specifics
				setupDisplay();
				// Opening with a "GeneralEquipmentId" extra skips the dialog and dispatches
				// straight to the current user. A missing bundle, a non-numeric id or no matching
				// equipment throws and is ignored, leaving the plain list.
				try
				{
	            //Check if this activity has been passed any extra bundles
	            		
							 int itemclickedUIntId = Integer.parseInt(getIntent().getExtras().getString("GeneralEquipmentId"));
							 // Only the first match is used when several equipment rows share the
							 // id.
							 List<Equipment> e = mdbm.getSpecificEquipment(itemclickedUIntId);
				 			 Equipment equipment = e.get(0);
				 			ShowInspectDialog(equipment,true);
				        
				}
				catch (Exception rex)
				{
					
				}
	}

	/**
	 * The search button reloads the list, filtered by the entered text.
	 */
	public void setupDisplay()
	{
		EditText txt = (EditText)findViewById(R.id.editText1);
		
		Button btnSearch = (Button)findViewById(R.id.btnSearch);
		btnSearch.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0) {

				//Display the entire safety equipment list
				PopulateList(txt.getText().toString());
			}
		});
		
		//Display the entire safety equipment list
		PopulateList("");
	}
	
	/**
	 * Reads all equipment whose name contains the filter, ignoring case; an empty filter keeps all.
	 * No matching equipment shows a toast and leaves any previous adapter in place.
	 */
	public void PopulateList(String filter)
	{
		try
		{
			//Find the list view in the layout 
			ListView lv = (ListView)findViewById(R.id.LVHomeMenu2);
			
			List<Equipment> equipment = new ArrayList<Equipment>();
			for(Equipment item : mdbm.getEquipment())
			{
				if(filter == null || filter.length() == 0 || (item.getname() != null && item.getname().toLowerCase().contains(filter.toLowerCase())))
				{
					equipment.add(item);
				}
			}
			
			if(equipment.size() > 0)
			{
				//Apply and Populate a array adapter to the list view 
				lv.setAdapter(new GeneralEquipmentArrayAdapter(this, equipment));
				
				//When an item is clicked, offer to create an inspection task for it
				lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
				{
					@Override
					public void onItemClick(AdapterView<?> arg0,
							View arg1, int itemclickedUIntId, long arg3) {
						 
						// The position indexes the same list the adapter was built from, so it
						// maps directly to the clicked equipment.
						ShowInspectDialog(equipment.get(itemclickedUIntId),false);
					}
				});
			}
			else
			{
				//Output message to the user
				Toast.makeText(getApplicationContext(), "No General Equipment Found", Toast.LENGTH_LONG).show();
			}
		}
		catch(Exception rex)
		{
			//Output message to user
			Toast.makeText(getApplicationContext(), "Setup Display Failed...Please Retry...", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * When runProgrammatically is true no dialog is shown and user index 0, the current user, is
	 * used.
	 */
	public void ShowInspectDialog(final Equipment e, boolean runProgrammatically)
	{
		try
		{
			if(runProgrammatically)
			{
				//Dispatch Inspection Task immediately
				DispatchInspectionTask(e,0);
			}
			else
			{
				//Create a alert dialog to display options
				AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
				
				//Set title of alert dialog 
				myAlertDialog.setTitle("Create Inspection Task");
				
				//Give alert dialog an icon
				myAlertDialog.setIcon(R.drawable.plus);
				
			    //Create Layout Object
				LinearLayout wrapperLayout = new LinearLayout(this);
				wrapperLayout.setOrientation(LinearLayout.VERTICAL);
				
				TextView textResult = new TextView(this);
				textResult.setText("Select Target User");
				textResult.setTextColor(Color.WHITE);
			    
			    //Spinner for the target users
			    final Spinner spinUsers = new Spinner(this);
			   
			    //Get users to populate the spinner
			    users = udbm.getUserDevicesNotYourself();
			    
			    //Get the current user 
			    CurrentUser = dbm.getUser();
			    		// Wraps the current user's name in angle brackets so it stands out in the
			    		// spinner. The name is changed on the object each time the dialog opens.
			    		CurrentUser.setfullName("< " + CurrentUser.getfullName() + " >");
			    		
			    //Add current user to the users list
			    users.add(0,CurrentUser);
			    
			    //Define a list of strings for spinner 
			    List<String> spinUsernames = new ArrayList<String>();
			    
			    //Loop through users 
			    for(int i = 0; i < users.size(); i++)
			    {
			    	//Add names to strings	
			    	spinUsernames.add(users.get(i).getfullName());
			    }
			    
			    //apply a adapter to the user task spinner
			    spinUsers.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, spinUsernames));
				
				//Add the views to the layout
			   	wrapperLayout.addView(textResult);
				// Index 0 is always the current user, which DispatchInspectionTask treats as a
				// local task; other indexes map to the users list built above.
				wrapperLayout.addView(spinUsers);
				
				//Set views to the alert dialog
				myAlertDialog.setView(wrapperLayout);
				
				//Create a cancel button to end dialog
				myAlertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
						dialog.dismiss();
					}
				});
				
				//Create a save button
				myAlertDialog.setPositiveButton("Inspect Now", new DialogInterface.OnClickListener() 
				{

					public void onClick(DialogInterface dialog, int which) 
					{
							//Dispatch task
							DispatchInspectionTask(e, spinUsers.getSelectedItemPosition());
							
							//Dismiss dialog
							dialog.dismiss();
					}
				});
				
				//Show display myAlertDialog
				myAlertDialog.show();
			}
		}
		catch(Exception rex)
		{
			//Output error message to user
			Toast.makeText(getApplicationContext(), "Deisptaching Inspection Failed...Please Retry...", Toast.LENGTH_LONG).show();
		}
		
	}

	
	/**
	 * Index 0 creates the task locally with no network needed; any other index needs a connection
	 * and uses the users list filled by ShowInspectDialog.
	 */
	public void DispatchInspectionTask(Equipment e, int userIndex)
	{
		try
		{
			// A false permission stops here before any task type lookup or dialog.
			if(udbm.getUserSetting("Inspect General Equipment") == false)
			{
				//Output (toast) error message to user
				Toast.makeText(getApplicationContext(), "You are not Authorized to Inspect Safety Equipment!", Toast.LENGTH_LONG).show();
				return;
			}
			
			try
			{
				//Setup Dispatch task types
				ExternalLinkId = "" + e.getequipmentID();
				Name = e.getname();
				Description = e.getdescription();
				
				//Pick the most suitable inspection task type based on the equipment
				List<TaskType> automaticalyGeneratedTasks = wdbm.getTaskTypesbyId(e.gettaskTypeID());

				//If at least 1 task is found
				if(automaticalyGeneratedTasks.size() > 0)
				{
					// The equipment's own task type wins; the "Generic Inspection" type is only a
					// fallback, and with neither the method returns without starting the worker.
					addingTaskType = automaticalyGeneratedTasks.get(0);
				}
				else //If none are found
				{
					//Fall back to the generic Inspection  type
					List<TaskType> genericTaskType = wdbm.getTaskTypesbyTypeName("Generic Inspection");
					
					//If we didnt find any tasks
					if(genericTaskType.size() == 0)
					{
						//Set to null
						addingTaskType = null;
						
						//Output error message to user
						Toast.makeText(getApplicationContext(), "No Inspection Task Types Found...Add and Resyc to Continue", Toast.LENGTH_LONG).show();
					}
					else //If we found some tasks
					{
						//Use the first generic task 
						addingTaskType = genericTaskType.get(0);	
					}
				}
				
				//If we found no inspection types
				if(addingTaskType == null)
				{
					//Quit the method 
					return;
				}
			}
			catch(Exception rex)
			{
				//Output error message
				Toast.makeText(getApplicationContext(), "Failed to Dispatch Inspection...Please Retry...", Toast.LENGTH_LONG).show();
				// Returning here keeps a worker from starting with a stale or null task type.
				return;
			}
			
			//Determine if the user is dispatching to himself or herself or target user
			if(userIndex == 0) //Self immediate
			{
				//The current user is only loaded by the dialog, so load it when dispatching directly
				if(CurrentUser == null)
				{
					// Direct dispatch from onCreate never opened the dialog, so the current user
					// must be loaded here.
					CurrentUser = dbm.getUser();
				}
				
				//Set user Id as the current user
				NewTaskUserId = CurrentUser.getuserID();
				
				//Flag the task as created locally
				addingTaskLocally = true;
				
				//Show progress bar
				waitDialog = ProgressDialog.show(EquipmentActivity.this, "Working", "Creating Inspection Task");
				
				//Enable state of creating tasks
				ThreadsRunning = true;
				
				//Launch offline task runner
				 WorkThread = new Thread(this);
				 
				 //Start thread
				 WorkThread.start();
			}
			else  //Target user post
			{
				//Set user Id as selected user
				NewTaskUserId = users.get(userIndex).getuserID();
				
				//Flag the task as not created locally
				addingTaskLocally = false;
				
				//See if internet is there
				String connectionSpeed = hasInternetAccess(); 
				
				//If we have internet
				if(!connectionSpeed.equalsIgnoreCase("NoConnectionFound") && !connectionSpeed.equalsIgnoreCase("DataOffUnavailable"))
				{
					
					//Show progress bar
					waitDialog = ProgressDialog.show(EquipmentActivity.this, "Working", "Dispatching Inspection Task to (" + users.get(userIndex).getfullName() + ")");
					
					//Enable state of creating tasks
					ThreadsRunning = true;
					
					//Launch offline task runner
					 WorkThread = new Thread(this);
					 
					 //Start thread
					 WorkThread.start();
				}
				else //If no internet found
				{
					//Output error message
					Toast.makeText(getApplicationContext(), "No Internet Found...Failed to Dispatch Inspection...", Toast.LENGTH_LONG).show();
					
					//Close method
					return;
				}
			}	
		}
		catch(Exception rex)
		{
			//Output error message
			Toast.makeText(getApplicationContext(), "Failed to Dispatch Inspection...Please Retry...", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
     * Gets the current Internet connection, on whether it is 3g,edge,wifi, or no internet connection
     * @return A string specifying the internet connection status
     */
    public static String hasInternetAccess() {
    
       //Get the current active network info
       NetworkInfo active_network_info = cm.getActiveNetworkInfo();
       
       //Declare return String
       String connection = "";
       
       //If there is a connection 
        if (active_network_info != null) 
        { 
          // A connected network's subtype name is returned as is and may be empty; callers only
          // compare it against the two failure strings.
          String subtypeName = active_network_info.getSubtypeName();
          
          boolean isConnected = active_network_info.isConnected();
          boolean canReach = active_network_info.isAvailable();
          
          // Both connected and available are needed; otherwise the caller gets
          // "DataOffUnavailable".
          if(isConnected == true && canReach == true)
          {
        	  connection = subtypeName; 
          }
          else
          {
        	  // This and "NoConnectionFound" are the only values DispatchInspectionTask treats as
        	  // no internet.
        	  connection = "DataOffUnavailable"; 
          }
        }
        else
        {
        	//Set connection as unavailable
        	connection = "NoConnectionFound";
        }
       
       //Return the connection
      return connection;
    }
    
	/**
	 * Runs on the worker thread, so all UI work is posted through handleReturns.
	 */
	public void createTaskOffLine(TaskType tt, int UserId, String additionalInfo, String externalId, String name, String description)
	{
		try
		{
			//Generate task ID
			int atkTaskId = new Random().nextInt(10000001) + 89999999;

			//Create a ATKtask
			ATKTask task = new ATKTask();
			
			//set task properties
			task.setadditionalInfo(additionalInfo);
			
			task.setcomplete(false);
			task.setdescription(description);
			task.settaskName(name);
			task.settaskTypeID(tt.gettaskTypeID());
			task.setuserID(UserId);
			// This overwrites the equipment description set above with the task type's
			// description.
			task.setdescription(tt.getdescription());
			task.setatkTaskID(atkTaskId);
			// The literal text "null" is stored, not a Java null.
			task.setstartDate("null");
			task.setdateCompleted("null");
			task.setdueDate("null");
			task.setexternalLinkID(externalId);
			
			//Insert task to database
			String result = wdbm.insertATKTask(task , true, true,UserId);
			
			//if result is true then open the new task
			if(result.equalsIgnoreCase("true"))
			{
				handleReturns.post(new Runnable() 
				{
				    public void run() 
				    {
						     Intent intent = new Intent(EquipmentActivity.this, MyTasksActivity.class);
							 
							 //Save arguments
							 Bundle bundle = new Bundle();
						     // MyTasksActivity is given the new task id as a string under
						     // "workListId".
						     bundle.putString("workListId", "" + atkTaskId );
						     intent.putExtras(bundle);
						 	 startActivity(intent);
				    }
				});
			}
			else
			{
				handleReturns.post(new Runnable() 
				{
				    public void run() 
				    {
						//Output error message to user
						Toast.makeText(getApplicationContext(), "Exception - Creating Task Locally Failed", Toast.LENGTH_LONG).show();
				    }
				});
			}
		}
		catch(Exception rex)
		{
			handleReturns.post(new Runnable() 
			{
			    public void run() 
			    {
					//Output error message to user
					Toast.makeText(getApplicationContext(), "Exception - Creating Task Offline Failed", Toast.LENGTH_LONG).show();
			    }
			});
		}
	}
	
	/**
	 * The loop body runs once: it creates the task, posts the wait dialog cancel, then clears
	 * ThreadsRunning.
	 */
	@Override
	public void run() 
	{
		while(ThreadsRunning)
		{
			//Create the task offline
			createTaskOffLine(addingTaskType,NewTaskUserId, addInfo,ExternalLinkId,Name, Description);
			
			// The dialog is cancelled after createTaskOffLine has posted its own result, so both
			// run on the UI thread in that order.
			handleReturns.post(new Runnable() 
			{
			    public void run() 
			    {
					//cancel wait message
					waitDialog.cancel();
			    }
			  });
			 
			//Disable thread from running 
			ThreadsRunning = false;
			
			//Cancel thread
			WorkThread = null;
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		return true;
	}

}
