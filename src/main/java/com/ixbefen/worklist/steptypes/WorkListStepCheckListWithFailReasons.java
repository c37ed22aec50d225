/*
 * Shows a range of steps from one worklist as a single answerable list, then moves to a
 * neighbouring step or completes the worklist. onCreate loads the current step from the
 * WorkListStepId extra and finds a step-order range bounded by the nearest steps whose type is
 * neither 8 nor 9. It loads the range, stamps each step's start date and hands off to
 * SetupDisplay, which binds the list, the tick-all control and the two buttons. LowestStepOrder
 * and GreatestStepOrder hold that range and are reused by the NFC reload, tick-all and navigation.
 * Both buttons go through SaveSteps, which records elapsed time and blocks while any step is
 * unanswered; CompleteStep then picks the next screen.
 */
package com.ixbefen.worklist.steptypes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.admin.TaskOptionDialogClass;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.arrayadapters.worklist.CheckListWorkListArrayAdapter;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.tasks.general.TaskValidationActivity;
import com.ixbefen.tasks.general.TransitionManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class WorkListStepCheckListWithFailReasons extends Activity {

	/**
	 * Built at field initialisation but unusable until onCreate gives it a context and calls
	 * initialize; wdbm and udbm then share its database.
	 */
	private DataBaseManager dbm = new DataBaseManager();
	private WorkListDataBaseManager wdbm;
	private UserDatabaseManager udbm;
	
    private boolean notesDialogDisplayed = false;
    /**
     * Moment the screen was created; CalculateStepDuration measures from it and onBackPressed
     * hands it to the option dialog.
     */
    private Date dStartDate;
	
	
	/**
	 * Bounds of the loaded range as computed in onCreate; a lower bound of -1 means no bounding
	 * step lay before the current one.
	 */
	private int GreatestStepOrder = 0;
	private int LowestStepOrder = 0;
	private String WorkListStepId = "";
	private String WorkListId = "";
	private Context ctx;
	
	
	//NFC VARIABLES START HERE..
			private NfcAdapter adapter;
			private Tag mytag;
			private PendingIntent pendingIntent;
			private IntentFilter [] writeTagFilters;
			
			
	/**
	 * Creation time in the "yyyy-MM-dd HH:mm:ss" form built by getTheCurrentDateTime, written as
	 * the start date of every loaded step.
	 */
	private String startDate = "";
	private String notes = "";
	/**
	 * Set in SetupDisplay to true only when the current step's type is 9, and passed to every list
	 * adapter built afterwards.
	 */
	private boolean TakePictureWhenFails = false;

	  private List<ATKTaskStep> AllCheckListSteps; 
	  /**
	   * Passed to each adapter; nothing here changes it.
	   */
	  private boolean ShowFailResonPrompt = true;
	  private ListView lvCheckListSteps; //this is to hold our checklist steps
	  private ATKTaskStep Current; //this is to hold the bundled new step

	  /**
	   * Stays false until SetupButtonPause sets it about 100 ms after onCreate; until then both
	   * buttons only show a toast.
	   */
	  boolean EnableNavButtons = false;
	  private Thread ButtonSetpPause = null; //As thread...
	  private RadioButton cbTickAll;
	  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before content is set, so this has to come before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_work_list_step_checklist);
		
		startDate = getTheCurrentDateTime();
		dStartDate = new Date(); 
		ctx =  this;
		// The context must be set before initialize, and both managers need the database that
		// initialize produces.
		dbm.setContext(getApplicationContext());
		dbm.initialize();
		wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
		udbm = new UserDatabaseManager(dbm.getTheDatabase());
		
		//=================================================================
		//SETUP NFC FUNCTIONALITY
		//=================================================================
		
		try {
			// On a device without NFC the adapter can be null; the later enable and disable calls
			// then throw and are swallowed, so the screen still works without tags.
			adapter = NfcAdapter.getDefaultAdapter(this);
			// SINGLE_TOP makes tag intents reach onNewIntent of this instance instead of starting
			// a new one, and FLAG_MUTABLE lets the system add the tag extras to the intent.
			pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
			IntentFilter tagDetected = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
			tagDetected.addCategory(Intent.CATEGORY_DEFAULT);
			writeTagFilters = new IntentFilter[] {tagDetected};
		
			
			}catch(Exception e) {
				Toast.makeText(getApplicationContext(), "NFC Reader Not Available!", Toast.LENGTH_LONG).show();
			}
		
		//=================================================================
		
		  //SETUP THE BUTTON PAUSE
	      ButtonSetpPause = null;
	      // Starts the short timer that unlocks the buttons, so taps made while the screen is
	      // still opening are ignored.
	      SetupButtonPause sbp = new SetupButtonPause();
	      ButtonSetpPause = new Thread(sbp);
	      ButtonSetpPause.start();
	      //============================
		
		 try {
			
			  // A missing extra, a non-numeric id or an empty result throws here, and the outer
			  // catch closes the screen.
			  WorkListStepId = getIntent().getExtras().getString("WorkListStepId");
			  List<ATKTaskStep>WorkListStepList = wdbm.getSpecificWorkListStep(Integer.parseInt(WorkListStepId));
			  Current = WorkListStepList.get(0);
			  WorkListId = "" + Current.getatkTaskID();

		//GET THE FIRST AND LAST STEP ORDER NUMBERS...
					try {
						// All steps of the same worklist; the loop below treats their list index
						// separately from their stepOrder.
						List<ATKTaskStep> CCL = wdbm.getallWorklistSteps(Current.getatkTaskID());
						// FirstNumber stays -1 when no non-checklist step lies before the current
						// step, and is passed on as the lower bound. LastNumber is -1 until a later
						// non-checklist step is found, and the worklist's last step order if none is.
						int FirstNumber = -1;
						int LastNumber = -1;
						int CurrentStepOrder = Current.getstepOrder();
						
						// Example: orders 1 to 5 with types 1,8,8,3,8 and current order 2. At k=0
						// the order 1 step sets FirstNumber to 0+2=2. At k=3 the order 4 step sets
						// LastNumber to 3.
						for(int k = 0; k < CCL.size(); k++) {
							int orderNum = CCL.get(k).getstepOrder();
							// The two nested ifs together pass only steps whose type is neither 8
							// nor 9.
							if((CCL.get(k).gettaskStepTypeID() == 8) == false)
							if((CCL.get(k).gettaskStepTypeID() == 9) == false) {
								if (orderNum < CurrentStepOrder) {
									 // Overwritten on each match, so the last such step before the
									 // current order decides the value, which is its index plus 2.
									 FirstNumber = k + 2;  
								}
							}
							
							if((CCL.get(k).gettaskStepTypeID() == 8) == false)
							if((CCL.get(k).gettaskStepTypeID() == 9) == false) { 
								if (orderNum > CurrentStepOrder) {
									// Only the first later step counts, so LastNumber is the index
									// of the closest one in list order.
									if(LastNumber == -1) {
										 LastNumber = k; 
									} 
								}
							}
						}  
		
						
						// With no later bounding step, the range runs up to the worklist's biggest
						// step as reported by the manager.
						if (LastNumber == -1) LastNumber = wdbm.getBiggestTaskStep(Integer.parseInt(WorkListId));
						AllCheckListSteps = wdbm.getWorklistStepsChecklist(Integer.parseInt(WorkListId), FirstNumber, LastNumber);
						
						GreatestStepOrder = LastNumber;
						LowestStepOrder   = FirstNumber;
						
						//Update the start date on every checklist step in the range
						for(int x = 0; x < AllCheckListSteps.size(); x++ ) {
							// Every step in the loaded range gets the same start time, not only
							// the step named in the extra.
							wdbm.updateWorkListStepStartDate(AllCheckListSteps.get(x).getatkTaskStepID(), startDate);
						}
			            
						setTitle("");
					} catch(Exception e) {
						// This catch only shows a toast; SetupDisplay still runs with whatever was
						// loaded, and its own catch hides any further failure.
						Toast.makeText(getApplicationContext(), "SETUP DISPLAY FAILED...PLEASE RETRY...", Toast.LENGTH_LONG).show();

					}
				
			SetupDisplay();
			
		 } catch(Exception e) {
			 // Failing to load the current step makes the screen unusable, so it is closed.
			 Toast.makeText(getApplicationContext(), "Exception - Setup Display Failed. Please Reload...", Toast.LENGTH_LONG).show();
			 finish();
		 }

	}
	
	  @Override
			protected void onNewIntent(Intent intent) {
				
				try	{	
					// Only plain tag-discovered intents are handled; every error while reading is
					// silently ignored here.
					if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction() ))  {
				         mytag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG); 
				         readFromTag(intent);
				       }	
				}catch (Exception e) { }
			}
	  
	  @Override
	    public void onBackPressed() {
	    	
	    	// super is not called, so Back never closes the screen directly; the option dialog
	    	// gets the start time, stored duration, step id, manager and notes instead.
	    	TaskOptionDialogClass dialog  = new TaskOptionDialogClass(this, dStartDate, Current.getduration(), Integer.parseInt(WorkListStepId), wdbm, Current.getnotes());
	    	dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	    	dialog.show();
	    }
	  
	  
	  
	  //GET THE STEP DURATION...
	  	    public void CalculateStepDuration() {
	  	    	try {
	  	    		
	  	    		// Example: stored duration "12.0" and 30 500 ms elapsed gives 30 seconds
	  	    		// (integer division drops the rest), so 42.0 is written. An unparsable stored
	  	    		// value counts as 0.
	  	    		Date Now = new Date(); 
	  	    		long diff = Now.getTime() - dStartDate.getTime();
	  	    		long seconds =  diff/1000;
	  	    		// Current is never reloaded and dStartDate is fixed, so each call writes the
	  	    		// original duration plus all time since opening; repeated saves overwrite
	  	    		// rather than add up.
	  	    		String evaluationType = "" + Current.getduration();
	  	    		double StoredSeconds = 0;
	  	    		
	  	    		     try { StoredSeconds = Double.parseDouble(evaluationType); } catch(Exception E) {}
	  	    		     
	  	    		     double SecondsTaken  = (double)seconds;
	  	    		     StoredSeconds  = StoredSeconds + SecondsTaken;
	  	    		     
	  	   	  	    	//UpdateDB with the new time
	  	   	  	    	try {
	  	   	  	    		wdbm.updateTaskStepDuration(Integer.parseInt(WorkListStepId), Double.parseDouble(""+StoredSeconds));
	  	   	  	    	}catch(Exception E) { }
	  	    		
	  	    	}catch(Exception e) { }
	  	    }
	  
	
	
	//READ THE NFC TAG
	public void readFromTag(Intent intent ){
		
		// Ndef.get returns null for a tag without NDEF support; the resulting exception lands in
		// the catch and shows the toast.
		Ndef ndef    = Ndef.get(mytag);
		
		   try {
			   ndef.connect();
			   // With no NDEF messages in the intent nothing happens; otherwise only the first
			   // record of the first message is used.
			   Parcelable[] message = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES );
			   if (message != null) {
				     NdefMessage [] msgs = new NdefMessage[message.length];
				     for(int i = 0; i < message.length; i ++) {
				     msgs[i] = (NdefMessage) message[i];				
				      }
				    
				     NdefRecord record = msgs[0].getRecords()[0];
				     byte[] payload = record.getPayload();
				    
				    
				     // The payload bytes are decoded with the platform default charset and passed
				     // on whole.
				     String fullTagDate = new String(payload);
				     ActionNFCTagLogic(fullTagDate);
				     ndef.close();
				     
				  									      					
			     }
			   
		   } catch (Exception e) { Toast.makeText(getApplicationContext(), "Cannot Read From Tag.", Toast.LENGTH_LONG).show(); }
	
				}// end of read..
	
//=======================================================================================
    private void WriteModeOn() {
        try {
             // Foreground dispatch sends matching tag intents to this activity while it is in
             // front; Android requires this to be enabled only while resumed.
             adapter.enableForegroundDispatch(this, pendingIntent, writeTagFilters, null);
             }catch(Exception e) {}
    }


    private void WriteModeOff(){
        try {
             // Android requires dispatch to be disabled before the activity finishes pausing,
             // which is why onPause calls this before super.
             adapter.disableForegroundDispatch(this);
             } catch(Exception e) { }
    }
    
    //======================================================================================
    //NFC AN UPDATE TO THE STEP
    //======================================================================================
    public void ActionNFCTagLogic(String dataIN) {
        try {
                            // The tag text is split on commas; e.g. "M,a,b,c,42" has "M" in its
                            // first field and gives step id "42" from the fifth. Tags with fewer
                            // than five fields throw and show the error toast.
                            String[] NFCTagStringSplit = dataIN.split(",");

                            // Tags whose first field has no "M" are ignored without any message.
                            if(NFCTagStringSplit[0].contains("M")) { //THIS IS A MASTER TYPE TAG!
                            	String TaskStepId  = NFCTagStringSplit[4];
                            	List<ATKTaskStep> WorkListStepSpecific = wdbm.getWorklistStepForNFCCompletion(Integer.parseInt(WorkListId), Integer.parseInt(TaskStepId));
                            	if(WorkListStepSpecific.size() == 0) {
                            		
                        		Toast.makeText(ctx, "Error...Step Not Correctly Linked...", Toast.LENGTH_LONG).show();
                            		
                            		
                            	} else {                            	
                            		
                            	ATKTaskStep aCurrent = WorkListStepSpecific.get(0);
                            	//VALIDATE IF ITS THE CORRECT STEP TYPE
                            	 if ((aCurrent.gettaskStepTypeID() == 8)) {
                            		Toast.makeText(ctx, "Step ("+aCurrent.getstepOrder()+") Answered!", Toast.LENGTH_LONG).show();
                            		// Both dates are set to now, the answer to "Yes", and the
                            		// step's existing notes are kept.
                            		wdbm.updateChecklistStepCompleteWithComment(aCurrent.getatkTaskStepID(), getTheCurrentDateTime(), getTheCurrentDateTime(), "Yes", aCurrent.getnotes());
                        			// The list is reloaded with the same FirstNumber..LastNumber
                        			// range loaded in onCreate.
                        			AllCheckListSteps = wdbm.getWorklistStepsChecklist(Integer.parseInt(WorkListId), LowestStepOrder, GreatestStepOrder);
                        			ListView lvCheckList_LIST = (ListView)findViewById(R.id.lvCheckList);
                        			boolean blnTakePictureWhenFails = false;
                        			// Uses the current step's type, the same rule SetupDisplay
                        			// uses for TakePictureWhenFails.
                        			if((Current.gettaskStepTypeID() == 9)) blnTakePictureWhenFails = true;
                        			CheckListWorkListArrayAdapter checkListAdapter = 
                        					new CheckListWorkListArrayAdapter(WorkListStepCheckListWithFailReasons.this, AllCheckListSteps, ShowFailResonPrompt,blnTakePictureWhenFails);
                        			lvCheckList_LIST.setAdapter(checkListAdapter);
                            		
                            	 }
                            	}
                            	
                            }
                
                
            } catch (Exception e) { Toast.makeText(ctx, "NFC Fuck Up Somewhere: "+e, Toast.LENGTH_LONG).show(); }
    }

	
	/**
	 * Sleeps 100 ms and then unlocks the buttons; if the sleep is interrupted the buttons stay
	 * locked.
	 */
	class SetupButtonPause implements Runnable {

		@Override
		public void run() {
			try {
				Thread.sleep(100);
				EnableNavButtons = true;
				ButtonSetpPause = null;
			} catch(Exception E) { }
        }
        }
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
		
	
	/**
	 * phase -1 means going back; any other value means going forward.
	 */
	public void CompleteStep(int phase) {		
		
		try {
			 
			

			int TaskStepOrder = 0;
			// Example: LowestStepOrder 2 gives target 1, while -1 or 1 gives 0 and closes the
			// screen; GreatestStepOrder 3 gives target 4.
			if (phase==-1) {
				//Moving Backwards
				TaskStepOrder = (LowestStepOrder == -1) ? 0 : LowestStepOrder-1;
			} else {
				//Moving Forwards
				TaskStepOrder = GreatestStepOrder+1;
			}
			  
			    
				 
				if (TaskStepOrder==0 && phase==-1) {
					finish();
				} else {
					//LOAD THE NEXT STEP
					List<ATKTaskStep> nextStep = (TaskStepOrder==0) ? new ArrayList<ATKTaskStep>() : wdbm.getWorkListStepByOrder(Integer.parseInt(WorkListId), TaskStepOrder);
					 if(nextStep.size() > 0) {
						 //RECORDS LEFT..Navigate to the newStep
	
						 TransitionManager tm = new TransitionManager(nextStep.get(0).gettaskStepTypeID(),
									nextStep.get(0).getatkTaskID(), nextStep.get(0).getatkTaskStepID(), WorkListStepCheckListWithFailReasons.this);
									// TransitionManager picks the screen from the next step's
									// type; this screen then finishes so it is not left on the
									// back stack.
									tm.Navigate();
									   finish();
					 }
						  else { //This Step was the last...Complete the Worklist...navigate to sign out.
							// Success is the string "true" in any letter case; any other result
							// keeps the user here with a toast.
							String Trans = wdbm.completeATKTask(Integer.parseInt(WorkListId), getTheCurrentDateTime(), "0.0", "0.0");
							if (Trans.equalsIgnoreCase("true")) {
								//Transition to Signing out
								
								Intent SignOutIntent = new Intent(WorkListStepCheckListWithFailReasons.this, TaskValidationActivity.class);
							    Bundle taskITCBundle = new Bundle();
							    // The sign-out screen reads the worklist id from the WORKLISTID
							    // key.
							    taskITCBundle.putString("WORKLISTID", WorkListId); 
							    SignOutIntent.putExtras(taskITCBundle);
							    startActivity(SignOutIntent);
						            finish();
							} else { Toast.makeText(getApplicationContext(), "Failed to Complete the Task...Please Retry...", Toast.LENGTH_LONG).show();}
					
						}
				}
				
		    
		} catch(Exception e) { 
			Toast.makeText(getApplicationContext(), "Exception - Completing the TaskStep Failed", Toast.LENGTH_LONG).show();
			// Any failure while moving on is stored as an error record with a fresh random id, in
			// addition to the toast.
			com.ixbefen.models.admin.Error err = new com.ixbefen.models.admin.Error();
			err.setActivityOccuredOn("WorkListStepCheckList");
			err.setdateOccured(getTheCurrentDateTime());
			err.setErrorMessage(e.toString());
			err.setErrorTitle("(Fatal Exception) Ending The Step");
			err.setErrorLogId(UUID.randomUUID().toString());
			dbm.AddError(err);
		}
	}
	 
	
	
	
	/**
	 * Reads the answers from whichever adapter is currently on the list, which may come from
	 * onCreate, an NFC scan or tick-all.
	 */
	public void SaveSteps(int phase) {
		 try {
		     
			 // Duration is written before the answers are checked, so even a blocked attempt
			 // updates it.
			 CalculateStepDuration();
			 ListView lvCheckList_LIST = (ListView)findViewById(R.id.lvCheckList);
			 CheckListWorkListArrayAdapter checkListAdapter = (CheckListWorkListArrayAdapter)lvCheckList_LIST.getAdapter();
			 List<ATKTaskStep>TempChecklistSteps = checkListAdapter.getList();
			 List<ATKTaskStep> MissedSteps = new ArrayList<ATKTaskStep>();
			 
	            
			 for(int i = 0; i < TempChecklistSteps.size(); i++) {
				 if(!TempChecklistSteps.get(i).getcompleted()) {
					 MissedSteps.add(TempChecklistSteps.get(i));
				 }
			 }
			 
			 // Any unanswered step stops navigation and opens the dialog; only a fully answered
			 // list reaches CompleteStep.
			 if (MissedSteps.size() > 0) {
				 //DISPLAY AN ERROR.
				 StepsNotAnsweredDialog(MissedSteps);
				 
			 } else {
				 //READY TO COMPLETE
				 CompleteStep(phase);
				 
			 }
			    
		 } catch(Exception e) { Toast.makeText(getApplicationContext(), "Exception- Saving Step Info Failed", Toast.LENGTH_LONG).show(); }
	}
	
	
	public void StepsNotAnsweredDialog(List<ATKTaskStep> listItems) {
		 try {
		// The Holo dialog theme is applied through a wrapper context used only by the builder.
		final ContextThemeWrapper context = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Dialog);
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setTitle("Oops! You Have Missed Questions!");
		
	//SETUP THE MESSAGE PROMPT
		TextView tvLabel = new TextView(this);
		tvLabel.setText("Answer questions below to continue.");
		tvLabel.setTextColor(Color.parseColor("#FFBD7523"));
    
	
	// add a list
		ListView lvMissedSetps = new ListView(this);
		
		// The dialog shares the ATKTaskStep objects with the main list, so answers given here
		// show up when the save is retried.
		CheckListWorkListArrayAdapter checkListAdapter = 
				new CheckListWorkListArrayAdapter(this, listItems, ShowFailResonPrompt,TakePictureWhenFails);
				lvMissedSetps.setAdapter(checkListAdapter);
			
		
//ITEMS ARE ADDED TO LINEAR LAYOUT.
		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.addView(tvLabel);

        ll.addView(lvMissedSetps);
		
		alertDialogBuilder.setView(ll);

		alertDialogBuilder.setCancelable(true);
		// NEXT always retries with phase 1, going forward, whichever button opened the dialog.
		alertDialogBuilder.setPositiveButton("NEXT", new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog,int id) {
		    dialog.dismiss();
		    SaveSteps(1);
		   }
		  });
		  
		
		  
		// Cancel only closes the dialog; the user stays on the list.
		alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog,int id) {
			     dialog.dismiss();
			    }
			   });
		  
		alertDialogBuilder.show();
		
		
		
		 } catch(Exception e) { }
	}
	public String getTheCurrentDateTime() {
		// Only the date part comes from this format; setting the hours and minutes on the same day
		// does not change it.
		DateFormat date   = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		Date NewDate = new Date();//This is the Selected Date;
		NewDate.setHours(0);
		NewDate.setMinutes(0);
		NewDate.setSeconds(1);
		String todaysdate = date.format(NewDate);
		
		//=========================================================
		Calendar c = Calendar.getInstance();
 		// The time is read from Calendar and zero-padded; e.g. hour 9, minute 5, second 7 gives
 		// "09:05:07".
 		int seconds = c.get(Calendar.SECOND);
 		int minutes = c.get(Calendar.MINUTE);
 		int hours	= c.get(Calendar.HOUR_OF_DAY);
 		
 	String newSeconds = "";
     if (seconds < 10) {
         newSeconds = "0"+seconds;
     } else {
         newSeconds = ""+seconds;
     }
 	String newMinuites = "";
      if (minutes < 10) {
          newMinuites = "0"+minutes;
      } else {
          newMinuites = ""+minutes;
      }
 	String newHours = "";
      if (hours < 10) {
          newHours = "0"+hours;
      } else {
          newHours = ""+hours;
      }
      
      String time = newHours +":"+newMinuites+":"+newSeconds;
      todaysdate = todaysdate + " "+time;
      
      
		return todaysdate;
		
	}
	
	public void SetupDisplay() {
		try {
			TextView tvTitle = (TextView)findViewById(R.id.textViewName);
			cbTickAll        = (RadioButton)findViewById(R.id.cbTickAll);
			
    // Tick-all starts hidden unless the user setting is on.
    if( udbm.getUserSetting("Checklist_Tick_All") == true )  cbTickAll.setVisibility(View.VISIBLE);
			
// The listener uses lvCheckListSteps, which is assigned further down; it only runs on a later tap,
// by which time the field is set.
cbTickAll.setOnCheckedChangeListener
			     (   new CompoundButton.OnCheckedChangeListener() {
			         @Override
			         public void onCheckedChanged( CompoundButton buttonView,
			                                       boolean isChecked_TF )
			         {
			          if( isChecked_TF )
			          {
			           // Ticking marks every loaded step "Yes"/"true" in memory and, through
			           // updateALLChecklistStep, in the shown range of the worklist, then rebuilds
			           // the list from the in-memory copies.
			           for(int x = 0 ; x < AllCheckListSteps.size(); x++) {
			        	   AllCheckListSteps.get(x).setanswer("Yes");
			        	   AllCheckListSteps.get(x).setcompleted(true);
			           }
			        	   
			        	   wdbm.updateALLChecklistStep(Integer.parseInt(WorkListId), LowestStepOrder, GreatestStepOrder, startDate, getTheCurrentDateTime(), "Yes","true");
			        	   CheckListWorkListArrayAdapter checkListAdapter = 
									new CheckListWorkListArrayAdapter(WorkListStepCheckListWithFailReasons.this, AllCheckListSteps, ShowFailResonPrompt, TakePictureWhenFails);
									lvCheckListSteps.setAdapter(checkListAdapter);
			 
			          }
			          else
			          {
			        	  // Unticking clears each answer and completion in memory and, through the
			        	  // same range update, in the database.
			        	  for(int x = 0 ; x < AllCheckListSteps.size(); x++) {
				        	   AllCheckListSteps.get(x).setanswer("");
				        	   AllCheckListSteps.get(x).setcompleted(false);
				           }
			        	  wdbm.updateALLChecklistStep(Integer.parseInt(WorkListId), LowestStepOrder, GreatestStepOrder, startDate, getTheCurrentDateTime(), "","false");
			        	  CheckListWorkListArrayAdapter checkListAdapter = 
									new CheckListWorkListArrayAdapter(WorkListStepCheckListWithFailReasons.this, AllCheckListSteps, ShowFailResonPrompt, TakePictureWhenFails);
									lvCheckListSteps.setAdapter(checkListAdapter);
			          }
			         }
			        } );			
			
			
			tvTitle.setText("Complete Checklist Below" );
			lvCheckListSteps = (ListView)findViewById(R.id.lvCheckList);
			 // Reset before the type check so the flag always matches the current step.
			 TakePictureWhenFails = false;
			if ((Current.gettaskStepTypeID() == 9)){
			 TakePictureWhenFails = true;
			}
			CheckListWorkListArrayAdapter checkListAdapter = 
					new CheckListWorkListArrayAdapter(this, AllCheckListSteps, ShowFailResonPrompt, TakePictureWhenFails);
					lvCheckListSteps.setAdapter(checkListAdapter);
					
			
			Button btnContinue = (Button)findViewById(R.id.btnContinue);
	        Button btnCancel   = (Button)findViewById(R.id.btnCancel);
			
	        btnContinue.setOnClickListener(new View.OnClickListener()
			{ @Override public void onClick(View v)
			{ if(EnableNavButtons == true) {
			try {
				SaveSteps(1);
			}catch(Exception e) { Toast.makeText(getApplicationContext(), "Exception- Transition to Next Step Failed", Toast.LENGTH_LONG).show(); }
			
			
			} else {
				Toast.makeText(getApplicationContext(), "Navigationg to Fast. Please Slow Down!", Toast.LENGTH_LONG).show();
			}
			}});
			
			btnCancel.setOnClickListener(new View.OnClickListener()
	        { @Override public void onClick(View v)
	        { if(EnableNavButtons == true) {
	        try {
	        	// The back button goes through the same unanswered check and then moves to the
	        	// step before the range.
	        	SaveSteps(-1);
	        } catch(Exception e) { Toast.makeText(getApplicationContext(), "Previous Step Has been Complete ans Sent to the Server!", Toast.LENGTH_LONG).show(); }
	        } else { 
				Toast.makeText(getApplicationContext(), "Navigationg to Fast. Please Slow Down!", Toast.LENGTH_LONG).show();
			}
	        }});
			
			
		} catch(Exception e) { }
	}
	
	@Override
	public void onResume() {
		super.onResume();
		 // Re-enabled on every resume because onPause disables it.
		 WriteModeOn();
	}
	  @Override
      protected void onPause() {       

          WriteModeOff();
          super.onPause();
      }
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding any items.
		return true;
	}

}
