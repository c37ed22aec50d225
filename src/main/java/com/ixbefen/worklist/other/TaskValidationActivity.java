/*
 * An Activity that checks a finished worklist on a background thread and then shows the outcome.
 * onCreate opens one database and wraps it in four managers. SetupDisplay reads the worklist id
 * and starts the thread that runs run() once. That pass compares the worklist's completed steps
 * with the step types of its task type, collecting any that are missing in StepsWithErrors. It
 * applies task-specific updates to alerts, machine status, task names and descriptions, and user
 * settings, then posts UI work through hand. That work either shows a result dialog and starts the
 * sync service, or offers to recreate the missing steps via ReCreateMissingEffectSteps.
 */
package com.ixbefen.worklist.other;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.entities.other.Alert;
import com.ixbefen.entities.worklist.WorkList;
import com.ixbefen.entities.worklist.WorkListStep;
import com.ixbefen.entities.worklist.WorkListTypeStep;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.services.ATKSyncService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TaskValidationActivity extends Activity implements Runnable {

	/**
	 * Set from the WORKLISTID intent extra in SetupDisplay; read by the background thread, the
	 * posted UI runnables and ReCreateMissingEffectSteps.
	 */
	private String WorkListId;
	
	
	
	//threading objects
	private Thread ValidationThread = null;
	/**
	 * Loop flag for run(); run() clears it at the end of its first pass, so validation runs only
	 * once per start.
	 */
	private boolean ThreadsRunning = false;
	/**
	 * Created during field initialisation, which happens on the main thread, so runnables posted
	 * here from the validation thread run on the UI thread.
	 */
	private Handler hand = new Handler();
	
	//variable objects
	private DataBaseManager dbm = new DataBaseManager();
	/**
	 * Filled by the background thread and read by the posted UI runnable and by
	 * ReCreateMissingEffectSteps; run() replaces the list at the start of each pass.
	 */
	private List<WorkListTypeStep> StepsWithErrors = new ArrayList<WorkListTypeStep>();
	/**
	 * The four managers below share the single database handle from dbm, so dbm.initialize() must
	 * run before any of them is built.
	 */
	private AlertDatabaseManager adbm;
	private WorkListDataBaseManager wdbm;
	private UserDatabaseManager udbm;
	private MaintenanceDatabaseManager mdbm;
	
	String adrian = "";
	String New_SettingName = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_task_validation);
		
		// The application context keeps the database helper from holding a reference to this
		// Activity.
		dbm.setContext(getApplicationContext());
		dbm.initialize();
		adbm = new AlertDatabaseManager(dbm.getTheDatabase());
		wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
		udbm = new UserDatabaseManager(dbm.getTheDatabase());
		mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
		
		
		
		//Master Setup
		SetupDisplay();
	}
	
	public void SetupDisplay() {
		try {
			
			
			// If the intent has no extras this throws, the catch shows the toast, and the
			// validation thread is never started.
			WorkListId = getIntent().getExtras().getString("WORKLISTID");
			
			
			//Validation thread start..
			ThreadsRunning = true;
			ValidationThread = new Thread(this);
			ValidationThread.start();
			
			
			
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "Setup Display Failed...Please Reload App and Retry...", Toast.LENGTH_LONG).show();
		}
	}
	
	public void ShowValidationFaioledDialog() {
		try {
			
			// Not cancelable, so the only way out is the button, which always leads to recreating
			// the missing steps.
			AlertDialog.Builder aDialog = new AlertDialog.Builder(this);
			aDialog.setTitle("Task Validation Failed!");
			aDialog.setIcon(R.drawable.warningimage);
			aDialog.setCancelable(false);
					
			
			TextView question = new TextView(this);
			question.setTextColor(Color.WHITE);
			question.setTextSize(20);
			question.setText("Not All Steps Have been Complete. These will need to be complete before the task can be sent home!");
			
			aDialog.setView(question);
			
			//set negative button
			aDialog.setNegativeButton("Complete Steps Now", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which) {		        	
		        	dialog.dismiss(); 
		        	ReCreateMissingEffectSteps();
		        	
		        }
			});
			aDialog.show();
			
			
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * Runs on the UI thread from the dialog button, so its database writes and the lookup below
	 * block the UI. Each missing step type becomes a fresh, incomplete, undeleted step with a new
	 * random id. Runtime fields are blank, and the type's routing fields are copied over.
	 */
	public void ReCreateMissingEffectSteps() {
		try {
			
			List<WorkListStep> stepstosubmit = new ArrayList<WorkListStep>();
			for(int s = 0; s< StepsWithErrors.size(); s++) {
				
				WorkListStep work_Step = new WorkListStep();
				work_Step.setaddedBy(StepsWithErrors.get(s).getaddedBy());
				work_Step.setcompleted("false");
				work_Step.setConcerns("");
				work_Step.setdateAdded("");
				work_Step.setDateCompleted("");
				work_Step.setdeleted("false");
				work_Step.setdescription(StepsWithErrors.get(s).getdescription());
				work_Step.setrequiredAnswer(StepsWithErrors.get(s).getrequiredAnswer());
				work_Step.setImageData("");
				work_Step.setLatitudeData("");
				work_Step.setLongitudeData("");
				work_Step.setname(StepsWithErrors.get(s).getname());
				work_Step.setQuestion(StepsWithErrors.get(s).getQuestion());
				work_Step.setstartDate("");
				work_Step.settasksteptypesId(StepsWithErrors.get(s).getWorkListStepTypesId());
				work_Step.setUsersNotes("");
				work_Step.setWorKListId(WorkListId);
				work_Step.setWorkListStepId(UUID.randomUUID().toString());
				
				//transfer new fields over
				work_Step.setStepOrder(StepsWithErrors.get(s).getStepOrder());
				work_Step.setStepTypeName(StepsWithErrors.get(s).getStepTypeName());
				work_Step.setEvaluationType("");
				work_Step.setMandatory(StepsWithErrors.get(s).getMandatory());
				work_Step.setPassedAnserStepOrder(StepsWithErrors.get(s).getPassedAnserStepOrder());
				work_Step.setFailedAnswerStepOrder(StepsWithErrors.get(s).getFailedAnswerStepOrder());
				work_Step.setUnexpectedAnswerStepRuiting(StepsWithErrors.get(s).getUnexpectedAnswerStepRuiting());
				// The empty-string concatenation turns whatever getAdditionalSystemAction returns
				// into its string form, as the setter needs.
				work_Step.setAdditionalSystemAction(""+StepsWithErrors.get(s).getAdditionalSystemAction());
				
				stepstosubmit.add(work_Step);
			}
			
			
			// AddWorkListSteps reports success as the string "true", compared here without regard
			// to case.
			if(wdbm.AddWorkListSteps(stepstosubmit).equalsIgnoreCase("true")) {
				
				//get the first step
				List<WorkListStep> rsteps = wdbm.getWorkListStepByOrder(WorkListId, "1");
				if(rsteps.size() > 0) {
					//navigate to this step
					WorkListStep rstep = rsteps.get(0);
					TransitionManager trans = new TransitionManager(rstep.getStepTypeName(), WorkListId, rstep.getWorkListStepId(), this);
					trans.Navigate();
					
				} else {
					Toast.makeText(getApplicationContext(), "Creating Task Failed...Please Reload App and Retry...", Toast.LENGTH_LONG).show();
				}
				
			} else {
				// Already on the UI thread here; posting only defers the toast until after this
				// method returns.
				hand.post(new Runnable() {
					public void run() {
						Toast.makeText(getApplicationContext(), "Creating Task Failed...Please Reload App and Retry...", Toast.LENGTH_LONG).show();					}
				});
				
			}
			
			
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "Failed to Re-Create Effected Steps...Contact Admin...", Toast.LENGTH_LONG).show();					
		}
	}
	
	/**
	 * isnogo wins over isgobut when both are true; with both false the Activity finishes at once,
	 * without a dialog. Both dialogs can't be cancelled, and their Continue button finishes the
	 * Activity.
	 */
	public void ShowEnterResonDilaog(boolean isnogo, boolean isgobut) {
		try {
			
			
			
			//if a no - go then tell them the machine cannot be used.
			AlertDialog.Builder aDialog = new AlertDialog.Builder(this);
			ImageView icon = new ImageView(this);
			TextView msg = new TextView(this);
			msg.setTextColor(Color.WHITE);
			
			if(isnogo) {
				msg.setText("This Machine Cannot be Operated!");
				icon.setImageResource(R.drawable.warningimage);
				aDialog.setTitle("(A) NO-GO Reported (This Machine CANNOT be Operated!)");
			
				
				LinearLayout layout = new LinearLayout(this);
				layout.setOrientation(LinearLayout.VERTICAL);
				layout.addView(icon);
				layout.addView(msg);
				aDialog.setView(layout);
				aDialog.setCancelable(false);
				
				//set negative button
				aDialog.setNegativeButton("Continue", new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) {
			        	dialog.dismiss(); 
			        	finish();
			        	
			        }
			    });
				
				aDialog.show();
			} else if(isgobut) {
				msg.setText("Machine CAN still be Operated");
				icon.setImageResource(R.drawable.yellowwarningimage);
				aDialog.setTitle("(B) GO-BUT Reported");
			
				
				LinearLayout layout = new LinearLayout(this);
				layout.setOrientation(LinearLayout.VERTICAL);
				layout.addView(icon);
				layout.addView(msg);
				aDialog.setView(layout);
				aDialog.setCancelable(false);
				
				//set negative button
				aDialog.setNegativeButton("Continue", new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) {
			        	dialog.dismiss(); 
			        	finish();
			        	
			        }
			    });
				
				aDialog.show();
			} else {
				finish();
			}
			
		} catch (Exception e) {
		
		}
	}
	
	/**
	 * Matches by fully qualified class name against every running service the ActivityManager
	 * reports, using Integer.MAX_VALUE so the list is not cut short.
	 */
	private boolean isMyServiceRunning(Class<?> serviceClass) {
	    ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
	    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
	        if (serviceClass.getName().equals(service.service.getClassName())) {
	            return true;
	        }
	    }
	    return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding items, so the menu is empty.
		return true;
	}

	@Override
	public void run() {
		// Each statement below runs on the validation thread; all UI work is handed to hand.post.
		while(ThreadsRunning) {
			
			StepsWithErrors = new ArrayList<WorkListTypeStep>();
			
			
			//get completed steps for this worklist
			List<WorkListStep> worksteps = wdbm.getAllCompleteWorklistSteps(WorkListId);
			
			//get the task type id
			String types_id = ((WorkList)wdbm.getSpecificWorkList(WorkListId).get(0)).gettasktypesId();
			
			// For this fixed type id, no steps are compared. StepsWithErrors was just reset to
			// empty, so the posted block below always takes the success branch.
			if(types_id.equalsIgnoreCase("00000000-0000-0000-0000-000000000000")) {
				
				
				
				//this is a on the job task task.. 
				hand.post(new Runnable() {	
					public void run() {
						
						// Read on the UI thread after the background pass has finished filling the
						// list.
						if(StepsWithErrors.size() == 0) {
							
							//check if this a nogo
							ShowEnterResonDilaog(wdbm.get_FailedTMMNoGo_ChecklistSteps(WorkListId), wdbm.get_FailedTMMGoBut_ChecklistSteps(WorkListId));
							
							//dialog, close activity
							if(!isMyServiceRunning(ATKSyncService.class)) {
								// Started only when it is not already running, so repeated
								// validations do not queue extra sync runs.
								Intent intservice = new Intent(getApplicationContext(), ATKSyncService.class);
								Bundle b = new Bundle();
								b.putString("SynchType", "WorkList Pull");
								intservice.putExtras(b);
								intservice.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startService(intservice);
								
							}
							
							
							
						} else {
							ShowValidationFaioledDialog();
						}
						
						
					}
				});
				
				
			} else {
			
				// A step type counts as done when any completed step has the same type id,
				// compared without regard to case. Each unmatched type is added to
				// StepsWithErrors. For example, types A, B and C with completed steps of A and C
				// leave only B.
				List<WorkListTypeStep> steps = wdbm.getTaskStepTypes(types_id);
				
				for(int s = 0; s < steps.size(); s++) {
					String stepid = steps.get(s).getWorkListStepTypesId();
					boolean isfound = false;
					for(int y = 0; y < worksteps.size(); y++) {
						if(stepid.equalsIgnoreCase(worksteps.get(y).gettasksteptypesId())) {
							isfound = true;					
						}
					}
					
					
					//if not found... then record the missing step
					if(isfound == false) {
						StepsWithErrors.add(steps.get(s));
					}
				}
				
				
				//check if this a job card refused...
				WorkList worklist = (WorkList)wdbm.getSpecificWorkList(WorkListId).get(0);
				// The task type id and the name test are separate triggers; either one makes the
				// first step's answer decide acceptance.
				if((worklist.gettasktypesId().toUpperCase().equalsIgnoreCase("05876B03-06E7-4D34-891E-04EB2B23EF5C")) || (worklist.getTaskname().contains("CLOSE ALERT"))) {
					
					//only an accepted job card goes on to the machine status update
					boolean accepted = false;
					
					//check first step answer for job card kickback...
					try {
						
						// Any failure here, such as a missing step 1 or 2, skips the rest of this
						// block and shows the exception text as a toast; accepted then stays
						// false.
						String status = ((WorkListStep)wdbm.getWorkListStepByOrder(worklist.getworklistId(), "1").get(0)).getanswer();
								
								
						// Only a "Yes" answer, in any case, accepts. Every other answer is treated
						// as a rejection, with step 2's answer used as the comment.
						if(status.equalsIgnoreCase("Yes")) {
							//delete the alerts..
							adbm.DeleteAlert(worklist.getexternalLinkId());
							
							//also update task description
							//reporting purposes..
							wdbm.Update_Task_Description(worklist.getworklistId(), "ACCEPTED");
							accepted = true;
						} else {
							//display toast
							hand.post(new Runnable() {
								
								public void run() {
									Toast.makeText(getApplicationContext(), "JOB CARD REJECTED", Toast.LENGTH_LONG).show();
								}
								
							});
							
							//update job card status
							wdbm.Update_Task_Description(worklist.getworklistId(), "REJECTED");
							
							//add comment to task
							wdbm.Update_Task_AdditionalInfoWithComments(worklist.getworklistId(), ((WorkListStep)wdbm.getWorkListStepByOrder(worklist.getworklistId(), "2").get(0)).getanswer());
							
							// A multi-alert link is the marker "MULTIPLE" followed by alert ids
							// joined by '#'. For example, "MULTIPLEa1#a2" is stripped to "a1#a2"
							// and split into a1 and a2, and each of them gets the same rejection
							// updates.
							if(worklist.getexternalLinkId().contains("MULTIPLE")) {
								String[] alerts = worklist.getexternalLinkId().replace("MULTIPLE", "").split("#");
								
								for(int y = 0; y < alerts.length; y++) {
									adbm.Update_Alert_JobCardComplete(alerts[y], "False");
									adbm.Update_Alert_Status(alerts[y], "REJECTED");
									adbm.Update_Alert_Comments(alerts[y], ((WorkListStep)wdbm.getWorkListStepByOrder(worklist.getworklistId(), "2").get(0)).getanswer());
								}
							} else {
								adbm.Update_Alert_JobCardComplete(worklist.getexternalLinkId(), "False");
								adbm.Update_Alert_Status(worklist.getexternalLinkId(), "REJECTED");
								adbm.Update_Alert_Comments(worklist.getexternalLinkId(), ((WorkListStep)wdbm.getWorkListStepByOrder(worklist.getworklistId(), "2").get(0)).getanswer());
								
							}
						}
						
				    } catch (final Exception e) {
				    	// Copied to a final local so the posted runnable can capture it.
				    	final String ERROR = e.toString();
				    	hand.post(new Runnable() {
							public void run() {
								Toast.makeText(getApplicationContext(), "ERROR: " + ERROR, Toast.LENGTH_LONG).show();
							}
				    	});
				    	
				    }
					
					//check the alert - if breakdwown - update machine status to green
					if(accepted) {
						// Each linked alert of type "Breakdown" sets its machine's status to
						// Green; any failure in the lookups is silently ignored.
						try {
							
							//update miocine status to green
							if(worklist.getexternalLinkId().contains("MULTIPLE")) {
								String[] alerts = worklist.getexternalLinkId().replace("MULTIPLE", "").split("#");
								
								for(int y = 0; y < alerts.length; y++) {
									Alert alert = (Alert)adbm.GetSpecificAlert(alerts[y]).get(0);
									
								
									if(alert.GetAlertType().equalsIgnoreCase("Breakdown")) {
										mdbm.Update_MachineStatus(alert.GetMachineName(), "Green");
									}
								}
							} else {
								Alert alert = (Alert)adbm.GetSpecificAlert(worklist.getexternalLinkId()).get(0);
								if(alert.GetAlertType().equalsIgnoreCase("Breakdown")) {
									mdbm.Update_MachineStatus(alert.GetMachineName(), "Green");
								}
							}
							
						} catch (Exception e) {
							
						}
					}
				}
				
				// Here the whole externalLinkId string is passed as a single alert id, without
				// splitting it on '#'.
				if(worklist.gettasktypesId().toUpperCase().equalsIgnoreCase("C87F65AF-4E57-4735-A4F6-17D3952D67E7") || worklist.getTaskname().contains("JOB CARD")) {
					//check if this alert is a job card request
					adbm.Update_Alert_JobCardComplete(worklist.getexternalLinkId(), "True");
				}
				
				//check if this is a 'Sign In/Out' task - if it is then overwrite the task name
				if(worklist.gettasktypesId().toUpperCase().equalsIgnoreCase("62E3C2F8-A829-4643-BE1C-349354AA5359")) {
					
					//answer of the first step decides sign in or out
					String isNotInAlert = ((WorkListStep)wdbm.getWorkListStepByOrder(WorkListId, "1").get(0)).getanswer();
					// Only "Sign OUT", in any case, counts as signing out; any other first-step
					// answer is recorded as SIGN IN.
					if(isNotInAlert.equalsIgnoreCase("Sign OUT")) {
						//is an out attempt
						wdbm.Update_Task_Name(WorkListId, "SIGN OUT");
						// The in-memory copy is updated as well, so the name checks below and the
						// history record see the new name.
						worklist.setTaskname("SIGN OUT");
					} else{
						//is an in attempt
						wdbm.Update_Task_Name(WorkListId, "SIGN IN");
						worklist.setTaskname("SIGN IN");
					}
					
					
				}
				
				
				
				//check if this a breakdown resolve
				if(worklist.getTaskname().contains("Breakdown Repair Report")) {
					// For these two name checks, externalLinkId is passed as the machine key:
					// repair reports set Green and breakdown reports set Purple.
					mdbm.Update_MachineStatus(worklist.getexternalLinkId(), "Green");
				} else if(worklist.getTaskname().contains("Breakdown Report")) {
					mdbm.Update_MachineStatus(worklist.getexternalLinkId(), "Purple");
				}
				
				//Check IBC Tasks - and extract container number from tasks.
				if(worklist.gettasktypesId().toUpperCase().equalsIgnoreCase("0A4C0554-039B-4EA9-8DB1-702961517DB7")) {
					try {
						
						// A result containing "Exception" counts as failure and skips every update
						// in this block.
						String scrapping_value = dbm.Get_IBC_ScrappingRebottling(worklist.getworklistId());
						if(!scrapping_value.contains("Exception")) {
							if(scrapping_value.equalsIgnoreCase("Scrapping")) {
								// For example, a scrapping number of "123" gives the setting name
								// "SCRAP:123". Any value other than "Scrapping" takes the
								// rebottling path.
								New_SettingName = "SCRAP:"+dbm.Get_IBC_ScrappingRebottling_Number(worklist.getworklistId(), "IBC Scrapping");
								
								//Update User Settings
								udbm.Update_IBC_UserSettingName(New_SettingName, "SCRAP");
							} else {
								New_SettingName = "REBOTTLE:"+dbm.Get_IBC_ScrappingRebottling_Number(worklist.getworklistId(), "IBC Rebottling");
								//Update User Settings
								udbm.Update_IBC_UserSettingName(New_SettingName, "REBOTTLE");
							}
							
							//update task
							wdbm.Update_Task_Description(WorkListId, New_SettingName);
						}
						
					} catch (Exception e) {}
				}
				
				//insert into history table
				wdbm.Insert_TaskLogRecord(WorkListId, worklist.gettasktypesId(), worklist.getTaskname(), worklist.getstartDate(), worklist.getendDate(), worklist.getStepCount());
				
				// Posted after all database updates above, so the dialogs and the sync service see
				// the final state of the worklist.
				hand.post(new Runnable() {	
					public void run() {
						
						if(StepsWithErrors.size() == 0) {
							
							//check if this a no-go
							ShowEnterResonDilaog(wdbm.get_FailedTMMNoGo_ChecklistSteps(WorkListId), wdbm.get_FailedTMMGoBut_ChecklistSteps(WorkListId));
							
							//dialog, close activity
							if(!isMyServiceRunning(ATKSyncService.class)) {
								Intent intservice = new Intent(getApplicationContext(), ATKSyncService.class);
								Bundle b = new Bundle();
								b.putString("SynchType", "WorkList Pull");
								intservice.putExtras(b);
								intservice.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startService(intservice);
								
							} 
							
							
							
						} else {
							ShowValidationFaioledDialog();
						}
						
						
					}
				});
				
			}
			
			// Ends the loop after one pass and drops the thread reference; SetupDisplay must be
			// called again to validate once more.
			ThreadsRunning = false;
			ValidationThread = null;
		}
	}
}
