package com.ixbefen.safety;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.TaskHelper;
import com.ixbefen.helpers.api.apimodels.PPE;
import com.ixbefen.helpers.api.apimodels.PPEIssueLog;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.arrayadapters.safety.PersonalProtectiveEquipementArrayAdapter;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.SafetyDatabaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.tasks.general.DrawSignatureActivity;

import java.util.ArrayList;
import java.util.List;

/*
 * Records PPE issued to a user and captures the user's signature
 */
public class IssuePPEDialog extends Activity {

	private DataBaseManager dbm = new DataBaseManager();
	private UserDatabaseManager udbm;
	private SafetyDatabaseManager sdbm;
	private int SelectedUserId;
	/**
	 * "NA" means no user was passed in; the spinner then stays enabled and starts on the first
	 * user.
	 */
	private String UserId = "NA"; 
	private List<User> allUsers;
	/**
	 * Collects the ids of logs saved by SaveLogic so the later signature can be attached to them.
	 * It is never cleared, so later saves also sign earlier ids.
	 */
	private final List<Integer> issuesPPEIDs = new ArrayList<Integer>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//Removes Title Bar Graphics
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				
				setContentView(R.layout.activity_issue_ppedialog);

				//Database Prerequisites
				dbm.setContext(getApplicationContext());
				dbm.initialize();
				udbm = new UserDatabaseManager(dbm.getTheDatabase());
				sdbm  = new SafetyDatabaseManager(dbm.getTheDatabase());
				
				// A missing bundle or non-numeric "UserId" falls back to "NA" and still builds the
				// screen.
				try
				{
					UserId = getIntent().getExtras().getString("UserId");
					SelectedUserId = Integer.parseInt(UserId);
					
					SetupDisplay();
				}
				catch(Exception rex)
				{
					UserId = "NA";
					SetupDisplay();
				}
	}

	public void SetupDisplay()
	{
		try
		{
			//Get reference to spinner 
			Spinner spnUserSelect = (Spinner)findViewById(R.id.spnUserSelect);
			
			//List of user names for the spinner
			List<String> StrList = new ArrayList<String>();
			
			//Get list of all users 
			allUsers = udbm.getAllUserDevices();
			
			//Loop through users 
			for(int i = 0; i < allUsers.size(); i++)
			{
				StrList.add(allUsers.get(i).getfirstname() + " " + allUsers.get(i).getsurname());
			}
			
			//Create array adapter for user spinner
		 	ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
		 	   android.R.layout.simple_spinner_dropdown_item,StrList);
		 	
		 	//Setup drop down adapter 
		 	adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 	
		 	//Set it to the user spinner
		 	spnUserSelect.setAdapter(adapter);
		 	
		 	// A passed user id locks the spinner on that user. An unknown id leaves it on position
		 	// 0 and still locks it.
		 	if(!UserId.equalsIgnoreCase("NA"))
		 	{
		 		int selectedPos = 0;
		 		
		 		//Set the selected item based on the passed user ID
			 	for(int i =0; i < allUsers.size(); i++)
			 	{
			 		// Compared as text because UserId holds the raw extra string.
			 		if((""+allUsers.get(i).getuserID()).equalsIgnoreCase(UserId))
			 		{
			 			//Set the loop item to the selected item 
			 			selectedPos = i;
			 		}
			 	}
			 	
			 	//Set the user location based on the passed Id 
			 	spnUserSelect.setSelection(selectedPos);
			 	
			 	//Disable spinner to prevent selection change
			 	spnUserSelect.setEnabled(false);
		 	}
		 	
		 	//Event fired when user selects an item in the spinner
		 	spnUserSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
		 	{
				 	   // Each selection rebuilds the PPE list for that user, clearing any checked
				 	   // items.
				 	   @Override
				 	   public void onItemSelected(AdapterView<?> parentView,
				 	                    View childView, int pos, long id) 
				 	   {
				 		  try
				 		  {
				 			 //Set the new selected user ID
				 			 SelectedUserId = allUsers.get(pos).getuserID();
				 			 
				 			 List<PPE> ppe = sdbm.getPPEDetails();
								
								for(int i = 0; i < ppe.size(); i++)
								{
								}
				 			 
								//Find the list view
								ListView lv = (ListView)findViewById(R.id.lvPPEOptions);
								
								 //Apply an array adapter to the list view 
								 lv.setAdapter(new PersonalProtectiveEquipementArrayAdapter(IssuePPEDialog.this , ppe, "" + SelectedUserId));
				 		  }
				 		  catch(Exception rex)
				 		  {
				 			  
				 		  }
				 	   }

				 	   @Override
				 	   public void onNothingSelected(AdapterView<?> arg0) 
				 	   {

				 	   }
		 	});
		 	
		 	//Select the first user by default 
		 	if(UserId.equalsIgnoreCase("NA"))
		 	{
		 		// With no users, SelectedUserId keeps its default of 0.
		 		if(allUsers.size() > 0)
		 		{
		 			//Set the spinner to the first index 
		 			spnUserSelect.setSelection(0);
		 			
		 			//Set the selected user Id 
		 			SelectedUserId = allUsers.get(0).getuserID();
		 		}
		 	}
		 	
			//Get List of PPE 
			List<PPE> ppe = sdbm.getPPEDetails();
			
			for(int i = 0; i < ppe.size(); i++)
			{
			}

			//Find the list view
			ListView lv = (ListView)findViewById(R.id.lvPPEOptions);
			
			 //Apply an array adapter to the list view 
			 lv.setAdapter(new PersonalProtectiveEquipementArrayAdapter(this ,ppe, "" + SelectedUserId));
			
			//Setup Buttons for the screen
			Button Button01 = (Button) findViewById(R.id.Button01);
			// The button with the id btnSearch closes this screen.
			Button btnSearch = (Button) findViewById(R.id.btnSearch);
						
			//Close and return back to previous activity
			btnSearch.setOnClickListener(new View.OnClickListener() 
			{					
					@Override
					public void onClick(View view) 
					{
						finish();
					}
			});
						
			//Save the issued PPE and request a signature
			Button01.setOnClickListener(new View.OnClickListener() 
			{					
					@Override
					public void onClick(View view) 
					{							
						SaveLogic();
					}
			});
		}
		catch(Exception rex)
		{
			
		}
	}
	
	/**
	 * Writes one issue log per checked PPE item, then asks for a signature. A failed insert only
	 * shows a toast; the signature screen still opens.
	 */
	public void SaveLogic()
	{
		try
		{	
			//Find the list view
			ListView lv = (ListView)findViewById(R.id.lvPPEOptions);
			List<PPE> ppeCheckedList = new ArrayList<PPE>();
			
			List<PPE> ppe = ((PersonalProtectiveEquipementArrayAdapter)lv.getAdapter()).getList();
			
			for(int i = 0; i < ppe.size(); i++)
			{
				if(ppe.get(i).getChecked() == true)
				{
					ppeCheckedList.add(ppe.get(i));
				}
			}
			
			//List of PPE Issue logs 
			List<PPEIssueLog> logs = new ArrayList<PPEIssueLog>();
			issuesPPEIDs.clear(); // only this save's records are signed
			
			//Loop through the list of checked PPE
			for(int i = 0; i < ppeCheckedList.size(); i++)
			{
				//Get a new ATK Task ID
				int atkTaskId = TaskHelper.createATKTaskID();	
				
				//Add to the list 
				issuesPPEIDs.add(atkTaskId);
				
				//Create a new Log 
				PPEIssueLog log = new PPEIssueLog();
				
				//Set the date
				log.setdateAdded(MediaHelper.getTheCurrentDateTime());
				
				//Set the log Id 
				log.setppeissueLogID(atkTaskId);
				
				//Set the issuer user ID 
				log.setuserID(dbm.getUser().getuserID());
				
				//Set the PPE ID
				log.setppeid(ppeCheckedList.get(i).getppeid());
				
				//Set the target user ID 
				log.settargetUserID(SelectedUserId);
				
				//Set the signature logic 
				log.setsignatureUrl("");
				
				//Add to log list 
				logs.add(log);
			}
			
			//Insert into Issued PPE Table
			String res = sdbm.insertIntoIssuedPPE(logs,"true" ,"false");
			
			//See if insert was successful 
			if(!res.equalsIgnoreCase("true"))
			{
				// No return follows, so the signature screen opens even after a failed insert.
				Toast.makeText(getApplicationContext(), "Exception - Insert Issued PPE Record Failed", Toast.LENGTH_LONG).show();
			}
		 	
			//Sending over signature for the user to sign
			//Launch Intent to get signature
			Intent intent = new Intent();
			intent.setClass(this, DrawSignatureActivity.class);
			// Request code 1 is what onActivityResult checks for the signature result.
			startActivityForResult(intent, 1); 

		}
		catch(Exception rex)
		{
			Toast.makeText(getApplicationContext(), "Save Failed...Please Retry...", Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent videoPlayIntent) 
	 {
	   try
	   {
	        if (requestCode == 1) {
			 if(videoPlayIntent != null){
			    // "Cancelled" in "ImageData" means the user backed out, so nothing is signed. A
			    // missing extra throws and is silently ignored.
			    if(!videoPlayIntent.getStringExtra("ImageData").equalsIgnoreCase("Cancelled"))
			    {
			        //Get the signature data written by the user.
			        String sigWriteData = videoPlayIntent.getStringExtra("ImageData");
			    
			        //save signature to SQL DB
			        boolean res = sdbm.SignIssuedPPE(issuesPPEIDs, sigWriteData);	
			        
			        // On success the whole display is rebuilt, which resets the spinner and the
			        // checked PPE.
			        if(res)
			        {
			        	Toast.makeText(getApplicationContext(), "PPE Record Successfully Inserted!", Toast.LENGTH_LONG).show();
			        	
			        	//Re-Setup display
			        	SetupDisplay();
			        }
			        else
			        {
			        	Toast.makeText(getApplicationContext(), "Error: PPE Issue Record Insert Failed...Please Retry...!", Toast.LENGTH_LONG).show();
			        }
			    }	    
			}
		       }	 
	   }
	   catch(Exception rex)
	   {

	   }
	 }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		return true;
	}

}
