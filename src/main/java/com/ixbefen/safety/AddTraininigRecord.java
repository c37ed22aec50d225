package com.ixbefen.safety;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.TaskHelper;
import com.ixbefen.helpers.api.apimodels.TrainingCourse;
import com.ixbefen.helpers.api.apimodels.TrainingRecord;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.arrayadapters.admin.UserCheckListArrayAdapter;
import com.ixbefen.helpers.arrayadapters.safety.TrainingCourseArrayAdapter;
import com.ixbefen.helpers.arrayadapters.safety.UserTrainingSignaturesArrayAdapter;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.SafetyDatabaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.tasks.general.DrawSignatureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen runs in two launches. Without extras it lists training courses, and a course click
 * relaunches this activity with the course id and name. With extras it lists users to tick,
 * creates their records on Next, then collects one signature per user.
 */
public class AddTraininigRecord extends Activity 
{
	//DATABASE MANAGERS
	private final DataBaseManager dbm = new DataBaseManager();
	private SafetyDatabaseManager sdbm;
	private UserDatabaseManager udbm;
	
	//UI COMPONENTS
	private ListView lvUsers;
	
	//PRIVATE MEMBERS
	private List<TrainingCourse> allTraining;
	private int TrainingCourseId;
	private String TrainingCourseName = "";
	private boolean SelectingUsers = false;
	private boolean SignatureCapturing = false;
	private int SelectedIndex = 0;
	private List<User> BusySigningUsers = new ArrayList<User>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_add_traininig_record);
		
		//INITIALIZE DATABASE MANAGERS
		dbm.setContext(getApplicationContext());
		dbm.initialize();
		sdbm = new SafetyDatabaseManager(dbm.getTheDatabase());
		udbm = new UserDatabaseManager(dbm.getTheDatabase());
		
		//SETUP DISPLAY
		SetupDisplay();
	}//END on create

	public void SetupDisplay()
	{
		try
		{
			//GET UI COMPONENTS
			lvUsers = (ListView)findViewById(R.id.listView1);
			Button btnNext = (Button)findViewById(R.id.btnNextt);
			Button btnCancel = (Button)findViewById(R.id.btnCancell);
			final TextView txtHeader = (TextView)findViewById(R.id.textView1);
			
			//TRY
			try
			{
				//SETUP USER ADAPTER
				txtHeader.setText("Select Users");
				Bundle b = getIntent().getExtras();
				// A missing bundle or a non-numeric id throws here, so the catch below switches
				// the screen to course selection instead of user selection.
				TrainingCourseId = Integer.parseInt(b.getString("TrainingCourseId"));
				TrainingCourseName = b.getString("TrainingCourseName");
				SelectingUsers = true;
				List<User> lstUsers = udbm.getAllUserDevices();
				UserCheckListArrayAdapter userAdapter = new UserCheckListArrayAdapter(AddTraininigRecord.this, lstUsers, Color.BLACK);
				lvUsers.setAdapter(userAdapter);
			}
			catch(Exception ex)
			{
				//SETUP TRAINING ADAPTER
				txtHeader.setText("Select Training Courses");
				// Next and Cancel are hidden in course mode because a course click itself moves on
				// to the next step.
				btnNext.setVisibility(View.INVISIBLE);
				btnCancel.setVisibility(View.INVISIBLE);
				SelectingUsers = false;
				allTraining = sdbm.getTraining();
				TrainingCourseArrayAdapter trainingCourseAdapter = new TrainingCourseArrayAdapter(AddTraininigRecord.this, allTraining);
				lvUsers.setAdapter(trainingCourseAdapter);
			}//END TRY
			
			//HANDLE LIST VIEW CLICK LISTENER
			lvUsers.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				// The click checks signature mode first. In user mode with no signature capture a
				// click does nothing, because ticking is left to the adapter.
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id)
				{
					//CHECK IF CAPTURING SIGNATURE
					if(SignatureCapturing)
					{
						//CAPTURE THE SIGNATURE
						SelectedIndex = position;
						Intent intent = new Intent();
						intent.setClass(AddTraininigRecord.this, DrawSignatureActivity.class);
						// Request code 1 ties the result back to onActivityResult. SelectedIndex
						// records which signer the returned image belongs to.
						startActivityForResult(intent, 1);
					}
					else
					{
						//SET THE SELECTED COURSE
						if (!SelectingUsers)
						{
							try
							{
								// Passes the id as a string because SetupDisplay parses it with
								// Integer.parseInt. Finishing the course screen keeps only the
								// user step on the back stack.
								Intent intent = new Intent(AddTraininigRecord.this, AddTraininigRecord.class);
								Bundle b = new Bundle();
								b.putString("TrainingCourseId", "" + allTraining.get(position).gettrainingCourseID());
								b.putString("TrainingCourseName", allTraining.get(position).getname());
								intent.putExtras(b);
								startActivity(intent);
								finish();
							}
							catch(Exception exc){}
						}
					}//END IF
				}//END ON ITEM CLICK LISTENER
					
			});//END SELECTED ITEM LISTENER
			
			//HANDLE BTN NEXT CLICK EVENT
			btnNext.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v) 
				{
					try
					{
						//CHECK IF SELECTING USERS
						if (SelectingUsers)
						{
							//GET THE SELECTED USERS
							List<User> lstUsers = new ArrayList<User>();
							// The cast holds only in user mode, since SelectingUsers is true only
							// while the check-list adapter is set.
							List<User> adapterList = ((UserCheckListArrayAdapter)lvUsers.getAdapter()).getList();
							for(int i = 0; i < adapterList.size(); i++)
							{
								if (adapterList.get(i).getChecked())lstUsers.add(adapterList.get(i));
							}//END FOR
							
							//CREATE THE TRAINING RECORDS
							CreateTrainingRecords(lstUsers, TrainingCourseId);
							// The mode flags change after the records are inserted, so a second
							// Next press finishes the activity instead of inserting the records
							// again.
							SelectingUsers = false;
							SignatureCapturing = true;
							txtHeader.setText("User Signature");
							// BusySigningUsers must keep the same order as the signature adapter,
							// because a list position is later used to look up the signer's id.
							BusySigningUsers = lstUsers;
							UserTrainingSignaturesArrayAdapter userAdapter = new UserTrainingSignaturesArrayAdapter(AddTraininigRecord.this, lstUsers, TrainingCourseId, TrainingCourseName);
							lvUsers.setAdapter(userAdapter);
						}
						else
						{
							//EXIT THE ACTIVITY
							finish();
						}//END IF
					}
					catch(Exception ex)
					{
						Toast.makeText(getApplicationContext(), "Exception - Display Setup Failed", Toast.LENGTH_LONG).show();
					}//END TRY
				}//END ON CLICK EVENT
			
			});//END BTN NEXT CLICK EVENT
				
			//HANDLE BTN CANCEL CLICK EVENT
			btnCancel.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v) 
				{
					//RESTART THE ACTIVITY
					startActivity(new Intent(AddTraininigRecord.this, AddTraininigRecord.class));
					// Restarting without extras makes parseInt fail and returns the screen to
					// course selection.
					finish();
				}//END ON CLICK EVENT
			
			});//END BTN CANCEL CLICK EVENT
		}
		catch(Exception ex)
		{
			Toast.makeText(getApplicationContext(), "Exception - Populating Spinners Failed", Toast.LENGTH_LONG).show();
		}//END TRY
	}//END SETUP DISPLAY
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
        return true;
    }
	
	@Override
	public void onActivityResult(int RequestCode,int ResultCode,Intent Result)
	{
		try
		{
			//TRY
			if (RequestCode == 1 && Result != null)
			{
				// getStringExtra returns null if the extra is absent, and the resulting exception
				// is caught below, which reports that no signature was stored.
				if (!Result.getStringExtra("ImageData").equalsIgnoreCase("Cancelled"))
				{
					//ADD THE SIGNATURE
					String strSignature = Result.getStringExtra("ImageData");
					// The signature is stored against the course and user pair. Rebuilding the
					// adapter below refreshes each row's signed state.
					sdbm.SignTrainingPupil(TrainingCourseId, BusySigningUsers.get(SelectedIndex).getuserID(), strSignature);
					SignatureCapturing = true;
					UserTrainingSignaturesArrayAdapter userAdapter = new UserTrainingSignaturesArrayAdapter(AddTraininigRecord.this, BusySigningUsers, TrainingCourseId, TrainingCourseName);
					lvUsers.setAdapter(userAdapter);
				}
			}//END IF
		}
		catch(Exception ex)
		{
			Toast.makeText(getApplicationContext(), "Exception - Signature Not Saved", Toast.LENGTH_LONG).show();
		}//END TRY
	}//END ON ACTIVITY RESULT

	/**
	 * Inserts one record per user, each in its own call, so a failed insert for one user does not
	 * stop the rest.
	 */
	public void CreateTrainingRecords(List<User> lstUsers, int trainingCourseID)
	{
		try
		{
			for(int i = 0; i < lstUsers.size(); i++)
			{
				//INSERT TO THE TRAINING LOG INSERT DTO
				TrainingRecord trainingRecord = new TrainingRecord();
				List<TrainingRecord> lstTrainingRecords = new ArrayList<TrainingRecord>(); 
				trainingRecord.setdateDone(MediaHelper.getTheCurrentDateTime());
				trainingRecord.setinstructorComments("");
				trainingRecord.settrainerUserID(dbm.getUser().getuserID());
				trainingRecord.setpupilUserID(lstUsers.get(i).getuserID());
				trainingRecord.settrainingCourseID(trainingCourseID);
				// A device-local id per pupil (as IssuePPEDialog gives its logs), so each pupil's
				// record keeps its own TrainingLog row.
				trainingRecord.settrainingRecordID(TaskHelper.createATKTaskID());
				trainingRecord.settrainingPassed(true);
				trainingRecord.setpupilSignatureMediaUrl("");
				trainingRecord.settrainerSignatureMediaUrl("");
				lstTrainingRecords.add(trainingRecord);
			
				//CHECK RESULT
				if (sdbm.insertIntoTrainingLog(lstTrainingRecords, "false").equalsIgnoreCase("true") == false)
				{
					//REPORT THE ERROR AND CONTINUE WITH THE NEXT USER
					Toast.makeText(getApplicationContext(), "Exception - Insert Training Record Failed", Toast.LENGTH_LONG).show();
				}//END IF
			}//END FOR
		}
		catch(Exception ex)
		{
			Toast.makeText(getApplicationContext(), "Exception - Insert Training Record Failed", Toast.LENGTH_LONG).show();
		}//END TRY
	}
}
