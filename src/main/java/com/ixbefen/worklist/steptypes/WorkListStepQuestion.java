/*
 * Shows one question step of a work-list task, lets the user answer it, stores the answer and time
 * spent, and then moves to another step or completes the task. onCreate reads the step id from the
 * Intent extras, loads that step through WorkListDataBaseManager and calls SetupDisplay, which
 * picks the input widget by step type and fills the lists behind the spinner. Continue runs
 * SaveStepInfo and then CompleteStepLogic, which checks the answer against the step's expected
 * answer. A matching answer goes to ProceedWithTask and a non-matching one to
 * UnexpectedAnswerManagement; both navigate with TransitionManager or complete the task. The
 * fields Answer, notes and CurrentStep are shared by all of these, and SetupDisplay must run
 * before SaveStepInfo because the spinner positions index into the lists it loads.
 */
package com.ixbefen.worklist.steptypes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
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
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.admin.TaskOptionDialogClass;
import com.ixbefen.entities.admin.Customer;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.entities.maintenance.EaziAsset;
import com.ixbefen.helpers.api.apimodels.Company;
import com.ixbefen.helpers.api.apimodels.Machine;
import com.ixbefen.helpers.api.apimodels.TaskStepMetaData;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.database.CompanyDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.services.ATKSyncService;
import com.ixbefen.tasks.general.TaskValidationActivity;
import com.ixbefen.tasks.general.TransitionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class WorkListStepQuestion extends Activity{

	/**
	 * Created with the activity. onCreate sets its context and initializes it, then hands its
	 * database to each of the four specialised managers below, so they all work on the same
	 * database.
	 */
	private DataBaseManager dbm = new DataBaseManager();
	private CompanyDatabaseManager companydbm;
	/**
	 * The step row loaded in onCreate. Nearly every method reads it, so it must be set before
	 * SetupDisplay runs; if loading it fails, the activity finishes.
	 */
	private ATKTaskStep CurrentStep;
	private WorkListDataBaseManager wdbm;
	private MaintenanceDatabaseManager mdbm;
	private UserDatabaseManager udbm;
	/**
	 * The raw step id string from the Intent extra. It is parsed to an int when the duration is
	 * updated and when the back-press dialog is built.
	 */
	private String WorkListStepId = "";
	
	private TextView tvName;
	private TextView tvAddNotes;
	
	
	private EditText editTextQuestionAnswer;

	/**
	 * Keeps the notes link from opening a second notes dialog while one is showing. Save, Cancel
	 * and a dialog cancel each reset it to false.
	 */
	private boolean notesDialogDisplayed = false;
	/**
	 * Timestamp text from getTheCurrentDateTime taken at creation. It is passed as the start time
	 * on every completion write.
	 */
	private String startDate = "";
	/**
	 * Step notes. They are replaced by the notes dialog's Save, by the comment dialog in
	 * UnexpectedAnswerManagement, or by the stored notes of a step that is already completed, and
	 * they go into every completion write.
	 */
	private String notes = "";
	private Button btnCancel;
	private Button btnContinue;
	/**
	 * The current answer text. SaveStepInfo reads it from the visible widget and ActionNFCTagLogic
	 * takes it from a tag. CompleteStepLogic compares it with the expected answer.
	 */
	private String Answer = "";
	private Spinner spinnerYesNo;
	private TextView tvQuestionYNFT;
	/**
	 * Set to "true" just before each completion write and passed along as the done flag.
	 */
	private String QuestionDoneTick = "";
	/**
	 * Creation time; CalculateStepDuration measures the elapsed seconds from here.
	 */
	private Date dStartDate;
	/**
	 * The background thread that enables the navigation buttons; its runnable sets this back to
	 * null when it finishes.
	 */
	private Thread ButtonSetpPause = null;
	/**
	 * False until SetupButtonPause has slept 100 ms. While it is false, Continue and Cancel only
	 * show a "slow down" toast, so a tap that arrives right after the activity opens does not act.
	 */
	private boolean EnableNavButtons = false;
	/**
	 * Users behind the spinner for user-select steps. A spinner position indexes straight into
	 * this list, so its order must match the choices list built from it in SetupDisplay.
	 */
	private List<User> AllUsers = null;
	/**
	 * Assets behind the spinner for type-10 steps when the EAZI_ASSET_LIST user setting is on;
	 * indexed by spinner position.
	 */
	private List<EaziAsset> lstEaziMachines;
	/**
	 * Machines behind the spinner for type-10 steps when that setting is off; indexed by spinner
	 * position.
	 */
	private List<Machine>AllMachines = null;
	private List<Customer> lstCustomer = null;
	/**
	 * Child companies behind the spinner for type-35 steps; indexed by spinner position.
	 */
	private List<Company> lstSites = null;
	/**
	 * Texts of posans shown in the spinner, in the same order as posans.
	 */
	List<String> neatList = new ArrayList<String>();
	/**
	 * Candidate answers for type 5 and type 31 steps. SaveStepInfo reads the answer text at the
	 * spinner's position.
	 */
	private List<TaskStepMetaData> posans;
	/**
	 * The tag last delivered through onNewIntent; readFromTag opens it.
	 */
	private Tag mytag;
	/**
	 * NFC state. SetupDisplay fills these three fields only for user-select steps. WriteModeOn and
	 * WriteModeOff use them and ignore the exception they hit when the fields were never set.
	 */
	private NfcAdapter adapter;
	private PendingIntent pendingIntent;
	private IntentFilter[] writeTagFilters;
	
	
	/**
	 * Sets the layout before anything else, because SetupDisplay looks views up with findViewById.
	 * The database managers are built before the step lookup needs them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_work_list_step_yesno);
		
		// Both a formatted start time for completion writes and a Date for measuring duration are
		// kept.
		startDate = getTheCurrentDateTime();
		
		dStartDate = new Date(); 
		
		dbm.setContext(getApplicationContext());
		dbm.initialize();
		wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
		mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
		udbm = new UserDatabaseManager(dbm.getTheDatabase());
		companydbm = new CompanyDatabaseManager(dbm.getTheDatabase());
		
		// Starts the 100 ms delay that enables the navigation buttons. It runs in parallel with
		// the rest of the setup.
		SetupButtonPause asb = new SetupButtonPause();
		ButtonSetpPause = new Thread(asb);
		ButtonSetpPause.start();
		
		try
		{
		 
		// getExtras() with no extras, or an id that is not numeric, throws here. The catch below
		// then shows a toast and closes the activity.
		String stepIdExtra = getIntent().getExtras().getString("WorkListStepId");
		 
		WorkListStepId = stepIdExtra;
		
		// get(0) on an empty result also throws, so a missing step ends the activity the same way.
		List<ATKTaskStep> lstWLS = wdbm.getSpecificWorkListStep(Integer.parseInt(stepIdExtra));
		CurrentStep = lstWLS.get(0);
		SetupDisplay();
		
		}
		catch(Exception ex)
		{
			// The toast uses the application context because the activity is about to finish.
			Toast.makeText(getApplicationContext(), "Exception - Setup Display Failed", Toast.LENGTH_LONG).show();
			finish();
			
		}
	}
	
	/**
	 * Replaces the default back behaviour with the task option dialog. The dialog gets the start
	 * time, the stored duration, the step id, the manager and the notes. The activity itself is
	 * not finished here. The transparent background lets the dialog's own layout show.
	 */
	@Override
	public void onBackPressed()
	{
		TaskOptionDialogClass tod = new TaskOptionDialogClass(WorkListStepQuestion.this, dStartDate, CurrentStep.getduration(), Integer.parseInt(WorkListStepId), wdbm, CurrentStep.getnotes());
		tod.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		tod.show();
	}
	
	
	/**
	 * Asks for the selected user's login before the step can be completed. The dialog shows
	 * selectedUser as text. On CONTINUE, the typed username is compared with Username ignoring
	 * case, and the typed password with Password exactly. Only when both match is the step written
	 * as complete and ProceedWithTask(false) called. A mismatch only shows a toast; the dialog has
	 * already closed, so the user must press Continue again. If building the dialog throws, the
	 * activity finishes.
	 */
	public void Employee_ValidationDialog(String selectedUser, String Username, String Password)
	{
		 try
		  {
				   AlertDialog.Builder builder = new AlertDialog.Builder(this);
				   
				   builder.setTitle("Enter Login Credentials"); 
				   
				   builder.setIcon(R.drawable.warningsmall);
				   
				   ScrollView mainscrolView = new ScrollView(WorkListStepQuestion.this);
				   
				   TextView tvSelectedUser = new TextView(WorkListStepQuestion.this);
				   tvSelectedUser.setText("Selected User: " + selectedUser);
				   tvSelectedUser.setTextColor(Color.WHITE);
				   tvSelectedUser.setTextSize(18);
				   
				   TextView tv = new TextView(WorkListStepQuestion.this);
				   tv.setText("");
				   tv.setTextColor(Color.WHITE);
				   tv.setTextSize(18);
				
				   TextView tvUsername = new TextView(WorkListStepQuestion.this);
				   tvUsername.setText("Username: ");
					tvUsername.setTextColor(Color.WHITE);
					tvUsername.setTextSize(18);
				
				  final EditText edUsername = new EditText(WorkListStepQuestion.this);
				   edUsername.setText("");
				   edUsername.setHint("Enter Username");
				   edUsername.setTextSize(18);
				   
								
					TextView tvPassword = new TextView(WorkListStepQuestion.this);
					tvPassword.setText("Password: ");
					tvPassword.setTextColor(Color.WHITE);
					tvPassword.setTextSize(18);
				
					final EditText edPassword = new EditText(WorkListStepQuestion.this);
					edPassword.setText("");
					edPassword.setHint("Enter Password");
					edPassword.setTextSize(18);
				

					   LinearLayout selectLayout = new LinearLayout(WorkListStepQuestion.this);
					   selectLayout.setOrientation(LinearLayout.VERTICAL);
				    
					   selectLayout.addView(tvSelectedUser);
					   selectLayout.addView(tv);
					   selectLayout.addView(tvUsername);
					   selectLayout.addView(edUsername);
					   selectLayout.addView(tvPassword);
					   selectLayout.addView(edPassword);
					   
					   
					   mainscrolView.addView(selectLayout); 
				    builder.setView(mainscrolView);

				    // Set up the buttons
				    builder.setPositiveButton("CONTINUE", new DialogInterface.OnClickListener() { 
				        @Override
				        public void onClick(DialogInterface dialog, int which) {
				        	// The dialog is dismissed before the check, so it closes whether or
				        	// not the credentials match.
				        	dialog.dismiss();
				        	
				        	//Check if the entered credentials are Valid!
				        	
				        	if(edUsername.getText().toString().equalsIgnoreCase(Username))
				        	{
				        		
				        		if(edPassword.getText().toString().equals(Password))
					        	{
				        		 
				        			QuestionDoneTick = "true";
				        			// Writes the completion record directly.
				        			// ProceedWithTask(false) then runs SaveStepInfo, which reads
				        			// the answer from the widget again and writes a second time.
				        			wdbm.UpdateWorkListStepComplete(CurrentStep.getatkTaskStepID(), startDate, "0.0", "0.0", "", getTheCurrentDateTime(), notes, Answer, QuestionDoneTick);
				        			
				        			//****PROCEED WITH THE TASK****
				        			ProceedWithTask(false);
				        			
					        	}
				        		else
				        		{
				        			Toast.makeText(getApplicationContext(), "INCORRECT PASSWORD ENTERED! RETRY", Toast.LENGTH_LONG).show();
				        			
				        		}
				        		
				        	}
				        	else
				        	{
				        		Toast.makeText(getApplicationContext(), "INCORRECT USERNAME ENTERED! RETRY", Toast.LENGTH_LONG).show();
				        		
				        	}
				        	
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
		  catch(Exception ex)
		  {
			  // Any failure while building the dialog closes the activity rather than leaving the
			  // step half shown.
			  finish();
		  }
		
	}
	
	//In this Function, we make a decision based on the info from the user!
	public void CompleteStepLogic(boolean ShouldByPass)
	{
		
		// Decides where a saved answer leads; Continue calls it after SaveStepInfo, and the NFC
		// path calls it after its own write. A mandatory step with an empty answer is held back.
		// An exact match ignoring case, or an expected answer that is empty or "anyType{}",
		// proceeds. An expected answer containing "<" or ">" is compared as a number. Anything
		// else goes to UnexpectedAnswerManagement. Any exception that escapes is swallowed
		// silently.
		try
		{
		
		if(String.valueOf(CurrentStep.gettaskStepTypeID()).equalsIgnoreCase("User Select (Protected)"))
		{
			
			Spinner s = (Spinner) findViewById(R.id.spinnerYesNo);
			
			// Looks up the selected user by spinner position three times. The dialog gets the full
			// name to display, the email address as the expected username and the stored password.
			Employee_ValidationDialog(AllUsers.get(s.getSelectedItemPosition()).getfullName(), AllUsers.get(s.getSelectedItemPosition()).getemailAddress(), AllUsers.get(s.getSelectedItemPosition()).getpassword());
			// Returns here because completion carries on from the dialog's CONTINUE button.
			return;
			
		}
		
		//Before anything else, is the step mandatory and answer blank?
		
		if(CurrentStep.getmandatory())
		{
			
			// With a mandatory step left blank, for example an empty text box on a type-1 step,
			// the toast is shown and the user stays on this step.
			if(Answer.equalsIgnoreCase(""))
			{
				
				Toast.makeText(getApplicationContext(), "This Step is Mandatory.Please Select/Enter an Answer to Continue", Toast.LENGTH_LONG).show();
				return;
			}
			
		}
		
		//Equals requiredanswer OR is requiredanser == anytype OR is requiredanswer is == Blank? Then move on!
		if(Answer.equalsIgnoreCase(CurrentStep.getexpectedAnswer()) || CurrentStep.getexpectedAnswer().equalsIgnoreCase("anyType{}") || CurrentStep.getexpectedAnswer().equalsIgnoreCase("")){
			
			// This is the one place where ShouldByPass is passed on. The NFC path passes true, so
			// ProceedWithTask skips SaveStepInfo, which would otherwise replace the tag's answer
			// with the spinner selection.
			ProceedWithTask(ShouldByPass);
			
		}
		else
		{
			//does the Required Answer contain a '<' or '>'?
		if(CurrentStep.getexpectedAnswer().contains("<"))
		{
			
			// Expected answer "<N". Commas in the answer become dots, so "7,5" parses as 7.5, and
			// N is the text after the first character, so "<5" gives 5. With answer 7, the test 7
			// > 5 holds and the task proceeds. With answer 3, it goes to
			// UnexpectedAnswerManagement.
			try
			{
				double doubvalrequired;
				double doubvalanswer;
				
				doubvalanswer = Double.parseDouble(Answer.replace(",", "."));
				// Answer is replaced by the dot form only after the parse on the line above
				// succeeded.
				Answer = Answer.replace(",", ".");
				// substring(1, length) drops only the leading sign. If what is left is not a
				// number, parseDouble throws and the fallback below runs.
				doubvalrequired = Double.parseDouble(CurrentStep.getexpectedAnswer().substring(1 , CurrentStep.getexpectedAnswer().length() ) );
				
				if(doubvalanswer > doubvalrequired)
			{
				//***PROCEED WITH THE TASK!!!
				ProceedWithTask(false);
			}
			else
			{
				//***Unwanted result management 
				UnexpectedAnswerManagement();
				
			}
				
			}
			catch(Exception ex)
			{
				
				// Fallback parse with dots turned into commas. If this one also throws, the
				// innermost catch decides between accepting an empty answer and asking for a valid
				// decimal.
				try
				{
					double doubvalrequired;
					double doubvalanswer;
					
					doubvalanswer = Double.parseDouble(Answer.replace(".", ","));
					doubvalrequired = Double.parseDouble(CurrentStep.getexpectedAnswer().substring(1 , CurrentStep.getexpectedAnswer().length() ) );
					
					if(doubvalanswer > doubvalrequired)
				{
					//***PROCEED WITH THE TASK!!!
					ProceedWithTask(false);
				}
				else
				{
					//***Unwanted result management 
					UnexpectedAnswerManagement();
					
				}
					
				}
				catch(Exception ex2)
				{
					
					// A mandatory step cannot arrive here with an empty answer, because the check
					// at the top already returned. So only an optional step's blank answer is
					// accepted, as "0".
					if(!CurrentStep.getmandatory())
					{
						
						if(Answer.equalsIgnoreCase(""))
						{
							
							// Sets Answer to "0" before moving on, so the blank answer is treated
							// as zero.
							Answer = "0";
							
							ProceedWithTask(false);
						}
						else
						{
							
							// Text that is neither blank nor numeric keeps the user on the step
							// with this message.
							Toast.makeText(getApplicationContext(), "Invalid Entry... Enter a Valid Decimal and Retry...", Toast.LENGTH_LONG).show();
							
						}
						
					}
					else
					{
						
						// A mandatory step with an answer that cannot be parsed keeps the user on
						// the step.
						Toast.makeText(getApplicationContext(), "Invalid Entry... Enter a Valid Decimal and Retry...", Toast.LENGTH_LONG).show();
						
					}
				
				}
				
			}
			
		}
		else
		{
		if(CurrentStep.getexpectedAnswer().contains(">"))
		{
			
			// Expected answer ">N" mirrors the branch above with the test reversed. For ">10",
			// answer 4 passes because 4 < 10, and answer 12 goes to UnexpectedAnswerManagement.
			try
			{
				double doubvalrequired;
				double doubvalanswer;
				
				doubvalanswer = Double.parseDouble(Answer.replace(",", "."));
				Answer = Answer.replace(",", ".");
				//1) remove the leading sign and Parse the double value
				doubvalrequired = Double.parseDouble(CurrentStep.getexpectedAnswer().substring(1 , CurrentStep.getexpectedAnswer().length() ) );
				
				if(doubvalanswer < doubvalrequired)
			{
				//***PROCEED WITH THE TASK!!!
				ProceedWithTask(false);
			}
			else
			{
				//Unwanted result management
				
				UnexpectedAnswerManagement();
				
			}
				
			}
			catch(Exception ex)
			{
				// Same comma-form fallback as in the "<" branch.
				try
				{
					double doubvalrequired;
					double doubvalanswer;
					
					doubvalanswer = Double.parseDouble(Answer.replace(".", ","));
					//1) remove the leading sign and Parse the double value
					doubvalrequired = Double.parseDouble(CurrentStep.getexpectedAnswer().substring(1 , CurrentStep.getexpectedAnswer().length() ) );
					
					if(doubvalanswer < doubvalrequired)
				{
					//***PROCEED WITH THE TASK!!!
					ProceedWithTask(false);
				}
				else
				{
					//Unwanted result management
					
					UnexpectedAnswerManagement();
					
				}
					
				}
				catch(Exception exx)
				{
					// The toast has its own try, so a failure while showing it is ignored.
					try
					{
					Toast.makeText(getApplicationContext(), "Invalid Entry... Enter a Valid Decimal and Retry...", Toast.LENGTH_LONG).show();
					}
					catch(Exception exxx)
					{
						
					}
				}
				
			}
			
		}
		else
		{
			
			// The expected answer has no comparison sign and did not match, so the wrong-answer
			// handling takes over.
			UnexpectedAnswerManagement();
				
		}
		
		}
		
		}
		
		}
		catch(Exception ex)
		{
			
		}
		
	}
	
	//Call to proceed with the task of Establishing where to Redirect next
	public void ProceedWithTask(boolean ShouldByPass)
	{
	
		// Unless ShouldByPass is set, saves the step first. The next order is the current order +
		// 1, compared with the task's step count. Inside the range, a failed-step action other
		// than 2 loads the step at order + 1, and action 2 loads the step at passStepOrder. If no
		// step is found there, or the current step is the last one, the task is completed and
		// TaskValidationActivity opens. Any exception shows a toast and stores an Error row.
		try
		{
			if(!ShouldByPass)
			{
         	//***SAVE DATA
          SaveStepInfo();
			}
          
          //Move to the Next Step
			
          int nnnextstep = CurrentStep.getstepOrder() + 1;
          
          // Example: step 4 of 4 gives next order 5, which is greater than 4, so the else branch
          // at the bottom completes the task.
          int totalsteps = wdbm.getWorKListStepCount(CurrentStep.getatkTaskID());
          
          int pcurrentstepord = CurrentStep.getstepOrder();
          
          if(nnnextstep <= totalsteps)
          {
          	
          	// When the failed-step action is 2, the routing below uses the step's pass order
          	// instead of simply the next order.
          	if(CurrentStep.getfailedStepAction() != 2)
          	{
          	//***NEXT STEP ROUTING
          		
          	List<ATKTaskStep> lstss = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), (pcurrentstepord + 1));
          	if(lstss.size() > 0)
          	{
          	ATKTaskStep nextstep = lstss.get(0);
          	
          	// finish() only marks the activity to close once the current handler returns, so it
          	// can still serve as the context for TransitionManager on the next line.
          	finish();
            new TransitionManager(nextstep.gettaskStepTypeID(), nextstep.getatkTaskID(), nextstep.getatkTaskStepID(), WorkListStepQuestion.this).Navigate();
              
          	}
          	else
          	{
          		
          		// No step exists at the next order, so the task is closed with the current time
          		// and two "0.0" values. Only a returned "true", compared ignoring case, counts as
          		// success.
          		String res = wdbm.completeATKTask(CurrentStep.getatkTaskID(), getTheCurrentDateTime(), "0.0", "0.0");
          		
          		if(res.equalsIgnoreCase("true"))
          		{
          			
          			// The task id goes to TaskValidationActivity as a string extra under
          			// WORKLISTID.
          			Intent intent = new Intent(this, TaskValidationActivity.class);
          			
          			Bundle bl = new Bundle();
          			bl.putString("WORKLISTID", "" + CurrentStep.getatkTaskID());    
          			
          			intent.putExtras(bl);
          			
          			startActivity(intent);
          			finish();
          			
          		}
          		else
          		{
          			// On failure the activity stays open, so Continue can be pressed again.
          			Toast.makeText(getApplicationContext(), "Saving the Step Failed...Please Retry...", Toast.LENGTH_LONG).show();
          		}
          		
          	}
          		
          	}
          	else
          	{
          		
          		//Navigate to the step, based on the Successful Next Step Value in the current step
          		List<ATKTaskStep> lstss = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), CurrentStep.getpassStepOrder());
              	// Target found at the pass order: navigate there. Otherwise the task is completed
              	// below.
              	if(lstss.size() > 0)
              	{
              		
              		ATKTaskStep nextstep = lstss.get(0);
                  	
                  	finish();
                    new TransitionManager(nextstep.gettaskStepTypeID(), nextstep.getatkTaskID(), nextstep.getatkTaskStepID(), WorkListStepQuestion.this).Navigate();
                      
              	}
              	else
              	{
              		
              		// Same completion and validation hand-off as in the sequential branch, with a
              		// different failure message.
              		String res = wdbm.completeATKTask(CurrentStep.getatkTaskID(), getTheCurrentDateTime(), "0.0", "0.0");
              		
              		if(res.equalsIgnoreCase("true"))
              		{
          			
          			Intent intent = new Intent(this, TaskValidationActivity.class);
          			
          			Bundle bl = new Bundle();
          			bl.putString("WORKLISTID", "" + CurrentStep.getatkTaskID());    
          			
          			intent.putExtras(bl);
          			
          			startActivity(intent);
          			finish();
              			
              		}
              		else
              		{
              			Toast.makeText(getApplicationContext(), "Exeption - Update Step Failed!", Toast.LENGTH_LONG).show();
              			
              		}
              		
              	}
          		
          	}
          
          }
          else
          {
          	
          	// The current step is the last one, so the task is completed and the validation screen
          	// opens.
          	String res = wdbm.completeATKTask(CurrentStep.getatkTaskID(), getTheCurrentDateTime(), "0.0", "0.0");
          	
          	if(res.equalsIgnoreCase("true"))
          	{
      			
      			Intent intent = new Intent(this, TaskValidationActivity.class);
      			
      			Bundle bl = new Bundle();
      			bl.putString("WORKLISTID", "" + CurrentStep.getatkTaskID());    
      			
      			intent.putExtras(bl);
      			
      			startActivity(intent);
      			finish();
          		
          	}
          	else
          	{
          		
          		Toast.makeText(getApplicationContext(), "Failed to Complete the Task...Please Retry...", Toast.LENGTH_LONG).show();
          		
          	}
        	
          }
			
		}
		catch(Exception ex)
		{
			
			// The exception is logged as an Error row with a random UUID as its id and this
			// activity's name, so it can be traced later. The user stays on the step.
			Toast.makeText(getApplicationContext(), "Failed to Complete the Task...Please Retry...", Toast.LENGTH_LONG).show();
			
			com.ixbefen.models.admin.Error error1 = new com.ixbefen.models.admin.Error();				
			
			error1.setActivityOccuredOn("WorkListStepQuestion");
			error1.setdateOccured(getTheCurrentDateTime());
			error1.setErrorMessage(ex.toString());
			error1.setErrorTitle("(Fatal Exception) Ending the Step");
			error1.setErrorLogId(UUID.randomUUID().toString());
			
			dbm.AddError(error1);
			
		}
        
	}
	
	//Do this if the results do not match and we have to handle an unwanted result in one of these steps manually and other activities will be involved!
	public void UnexpectedAnswerManagement()
	{
		// Handles an answer that did not meet the expectation, along one of three paths. The first
		// condition (true for every type-10 step) takes the STEP_ROUTING jump, or otherwise falls
		// through to the sequential move at the end. The else branch opens a comment dialog when
		// the failed-step action is not 2. When that action is 2, it jumps to the failed-step
		// order. Every path ends by navigating, or by completing the task and starting a sync.
		try
		{
		
		//Assessment and machine select steps only route to the follow-up step for STEP_ROUTING; otherwise they move on to the next step below
		if(String.valueOf(CurrentStep.getfailedStepAction()).equalsIgnoreCase("AssessmentStep") || (CurrentStep.gettaskStepTypeID() == 10))
		{
			
			// The expected answer "STEP_ROUTING" means the answer is saved and the user is sent to
			// the step whose order is getfailedStepOrder().
			if(CurrentStep.getexpectedAnswer().equalsIgnoreCase("STEP_ROUTING"))
			{
				//1) Save the Step Info
				SaveStepInfo();
				
				//2) Navigate to the Required Follow-up Step
				int gofollowupstepnumber = 0;
				// If reading the failed-step order throws, order 0 is looked up instead.
				try
				{
				gofollowupstepnumber = CurrentStep.getfailedStepOrder();
				}
				catch(Exception ex)
				{
					
				}
				
			  List<ATKTaskStep> stp = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), gofollowupstepnumber);
				
			  // With no step at that order, the task is completed rather than left open.
			  if(stp.size() > 0)
			  {
				  ATKTaskStep jobstep = stp.get(0);
				  //2) Move to next follow up step
				  finish();
		          new TransitionManager(jobstep.gettaskStepTypeID(), jobstep.getatkTaskID(), jobstep.getatkTaskStepID(), WorkListStepQuestion.this).Navigate();
				  
			  }
			  else
			  {
				  
				  //The Follow-up Step cannot be found, so the task is completed

				  Toast.makeText(getApplicationContext(), "Failed Follow-up Step Not Found! Completing Task", Toast.LENGTH_LONG).show();
				  
				  // Here completion starts ATKSyncService with SynchType "WorkList Pull" and
				  // closes the activity, instead of opening the validation screen as
				  // ProceedWithTask does.
				  String res = wdbm.completeATKTask(CurrentStep.getatkTaskID(), getTheCurrentDateTime(), "0.0", "0.0");
	          		if(res.equalsIgnoreCase("true"))
	          		{
	               		Intent datapush = new Intent(getApplicationContext(), ATKSyncService.class);
	           			
	           			Bundle bl = new Bundle();
	           			bl.putString("SynchType", "WorkList Pull");
	           			
	           			datapush.putExtras(bl);
	           			
	           			datapush.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

	           			startService(datapush);
	           			finish();
	          			
	          		}
	          		else
	          		{
	          			
	          			Toast.makeText(getApplicationContext(), "Exeption - Complete Task Failed", Toast.LENGTH_LONG).show();
	          			
	          		}
				  
			  }
			  
			  // The return keeps the sequential move at the end of the method from running after
			  // this jump.
			  return;
				
			}
			
		}
		else
		{
		
	    // Type-10 steps never reach the else branch, so this dialog opens whenever the failed-step
	    // action is not 2. Otherwise the code falls through to the failed-order jump below.
	    if(CurrentStep.getfailedStepAction() != 2 && (!(CurrentStep.gettaskStepTypeID() == 10)))
	    {
		    AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    
		    builder.setTitle("A Comment is Required for your selected Answer"); 
		    
		    builder.setIcon(R.drawable.warningsmall);
			   
			   TextView tv = new TextView(WorkListStepQuestion.this);
			   // The dialog shows the expected answer so the user knows what the comment has to
			   // explain.
			   tv.setText("Expected Answer: " + CurrentStep.getexpectedAnswer() + ". Provide a Comment");
			   tv.setTextColor(Color.WHITE);
			
			final EditText edtxt = new EditText(WorkListStepQuestion.this);

			   
			   LinearLayout selectLayout = new LinearLayout(WorkListStepQuestion.this);
			   selectLayout.setOrientation(LinearLayout.VERTICAL);
		    
			   selectLayout.addView(tv);
			   selectLayout.addView(edtxt);
		    
			   builder.setView(selectLayout);

		    // Set up the buttons
		    builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() { 
		        @Override
		        public void onClick(DialogInterface dialog, int which) {
		        	dialog.dismiss();
		        	
		        	// The comment replaces any notes entered earlier and is saved with the step.
		        	notes = edtxt.getText().toString();
		        	
		        	// The length must be more than 10. A 10-character comment is rejected; an
		        	// 11-character one is accepted.
		        	if(!(notes.length() > 10))
		    		{
		    			
		    			Toast.makeText(getApplicationContext(), "Reason Must be At Least 10 Characters Long!", Toast.LENGTH_LONG).show();
		    			
		    			// Calls the method again, which builds a new dialog with an empty text
		    			// box.
		    			UnexpectedAnswerManagement();
		    			
		    		}
		    		else
		    		{
		        	//***SAVE the Step Information
		        	SaveStepInfo();
		        	
		        	//Attempt to Move to the Next Step
		        	int nextstepumb = CurrentStep.getstepOrder() + 1;
		        	
		        	// After saving, the move is sequential: next order vs step count, as in
		        	// ProceedWithTask. The failed-step order is not used on this path.
		        	if(nextstepumb <= wdbm.getWorKListStepCount(CurrentStep.getatkTaskID()))
		        	{
		        		
		        		finish();
			          	
			      	List<ATKTaskStep> stpord = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), nextstepumb);
			      	
			      	ATKTaskStep nextstep = stpord.get(0);
			      	
			      	new TransitionManager(nextstep.gettaskStepTypeID(), nextstep.getatkTaskID(), nextstep.getatkTaskStepID(), WorkListStepQuestion.this).Navigate();
		        		
		        	}
		        	else
		        	{
		        		// Past the last step, the task is completed, a work-list sync is started
		        		// and the activity closes; on failure the user stays.
		        		String res = wdbm.completeATKTask(CurrentStep.getatkTaskID(), getTheCurrentDateTime(), "0.0", "0.0");
		          		
		          		if(res.equalsIgnoreCase("true"))
		          		{
                     		Intent sync = new Intent(getApplicationContext(), ATKSyncService.class);
         			
         			Bundle bl = new Bundle();
         			bl.putString("SynchType", "WorkList Pull");
         			
         			sync.putExtras(bl);
         			
         			sync.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

         			startService(sync);
		          			
		          			finish();
		          			
		          		}
		          		else
		          		{
		          			
		          			Toast.makeText(getApplicationContext(), "Exeption - Complete Task Failed", Toast.LENGTH_LONG).show();
		          			
		          		}
		        		
		        	}
		        	
		    		}

		        }
		    });

		    builder.show();
		    
		    // Returns at once because the dialog's button finishes the work; the method ends while
		    // the dialog waits.
		    return;
		    
		}
		
		//Get the Actual Step we will go to!
		SaveStepInfo();
		
		// Reached when the failed-step action is 2. The step was just saved, and the user is sent
		// to the step at the failed-step order. If reading that order throws, order 0 is looked
		// up.
		int gofollowupstepnumber = 0;
		
		try
		{
		gofollowupstepnumber = CurrentStep.getfailedStepOrder();
		}
		catch(Exception ex)
		{
			
		}
		
	  List<ATKTaskStep> stp = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), gofollowupstepnumber);
		
	  // A step found at that order is opened. Otherwise the task is completed and synced, as in
	  // the STEP_ROUTING path.
	  if(stp.size() > 0)
	  {
		  ATKTaskStep jobstep = stp.get(0);
		  //***Move to next follow up step
		  finish();
          new TransitionManager(jobstep.gettaskStepTypeID(), jobstep.getatkTaskID(), jobstep.getatkTaskStepID(), WorkListStepQuestion.this).Navigate();
		  
	  }
	  else
	  {

		  Toast.makeText(getApplicationContext(), "Failed Follow-up Step Not Found! Completing Task", Toast.LENGTH_LONG).show();
		  
		  String res = wdbm.completeATKTask(CurrentStep.getatkTaskID(), getTheCurrentDateTime(), "0.0", "0.0");
  		if(res.equalsIgnoreCase("true"))
  		{
       		Intent datapush = new Intent(getApplicationContext(), ATKSyncService.class);
   			
       			Bundle bl = new Bundle();
       			bl.putString("SynchType", "WorkList Pull");
       			
       			datapush.putExtras(bl);
       			
       			datapush.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

       			startService(datapush);
       			finish();
  			
  		}
  		else
  		{
  			
  			Toast.makeText(getApplicationContext(), "Exeption - Complete Task Failed", Toast.LENGTH_LONG).show();
  			
  		}
		  
	  }
	  
	  // Returns so the sequential move at the end does not run as well.
	  return;
		
		}
		
		}
		catch(Exception ex)
		{
			
			// A failure on any of the paths above shows a toast, logs an Error row and returns, so
			// the block below is skipped.
			Toast.makeText(getApplicationContext(), "Exception - Wrong Answer Dialog Setup Failed", Toast.LENGTH_LONG).show();
			
			com.ixbefen.models.admin.Error error1 = new com.ixbefen.models.admin.Error();				
			
			error1.setActivityOccuredOn("WorkListStepQuestion");
			error1.setdateOccured(getTheCurrentDateTime());
			error1.setErrorMessage(ex.toString());
			error1.setErrorTitle("(Fatal Exception)  Wrong Answer Dialog Setup");
			error1.setErrorLogId(UUID.randomUUID().toString());
			
			dbm.AddError(error1);
			
			return;
			
		}
		
		// Reached only when the first condition held and the expected answer is not STEP_ROUTING.
		// The answer is saved and the user moves to the next step in order, or the task is
		// completed and synced after the last step. Exceptions here are ignored.
		try
		{
			SaveStepInfo();
			
			//Lets Move right into the next Step
			
			int snxt = CurrentStep.getstepOrder() + 1;
			
			if(snxt <= wdbm.getWorKListStepCount(CurrentStep.getatkTaskID()))
			{
				
				finish();
				
    			// get(0) assumes a step exists at every order up to the step count returned above.
    			ATKTaskStep nextstep = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), snxt).get(0);
				
					new TransitionManager(nextstep.gettaskStepTypeID(), nextstep.getatkTaskID(), nextstep.getatkTaskStepID(), WorkListStepQuestion.this).Navigate();
				
			}
			else
			{
				
				String res = wdbm.completeATKTask(CurrentStep.getatkTaskID(), getTheCurrentDateTime(), "0.0", "0.0");
        		
        		if(res.equalsIgnoreCase("true"))
	      		{
             		Intent datapush = new Intent(getApplicationContext(), ATKSyncService.class);
         			
             			Bundle bl = new Bundle();
             			bl.putString("SynchType", "WorkList Pull");
             			
             			datapush.putExtras(bl);
             			
             			datapush.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

             			startService(datapush);
              			finish();
        			
	      		}
	      		else
	      		{
	      			
	      			Toast.makeText(getApplicationContext(), "Exeption - Complete Task Failed", Toast.LENGTH_LONG).show();
	      			
	      		}
				
			}
			
		}
		catch(Exception ex)
		{
			
		}
	}
	
	/**
	 * Warns that the selected asset has expired requirements, listing only the flagged ones.
	 * CONTINUE still saves and runs CompleteStepLogic, so the user may proceed anyway. CANCEL
	 * leaves the user on the step to choose another asset. If building the dialog throws, the
	 * activity finishes.
	 */
	public void EaziAsset_Verification(boolean showloadtest, boolean showengine, boolean showhyd)
	{
		 try
		  {
			    AlertDialog.Builder builder = new AlertDialog.Builder(this);
			    
			    builder.setTitle("Warning: Asset Requirements Expired!"); 
			    
			    builder.setIcon(R.drawable.warningsmall);
				   
				   ScrollView mainscrolView = new ScrollView(WorkListStepQuestion.this);
				   
				   TextView tvLoadTest = new TextView(WorkListStepQuestion.this);
				   tvLoadTest.setText("Load Test Expired");
				   tvLoadTest.setTextColor(Color.WHITE);
				   tvLoadTest.setTextSize(18);
				
				TextView tvEngine = new TextView(WorkListStepQuestion.this);
				tvEngine.setText("Engine Service Expired");
				   tvEngine.setTextColor(Color.WHITE);
				   tvEngine.setTextSize(18);

				TextView tvHyrdualic = new TextView(WorkListStepQuestion.this);
					tvHyrdualic.setText("Hydraulics Service Expired");
					tvHyrdualic.setTextColor(Color.WHITE);
					tvHyrdualic.setTextSize(18);

								
				   LinearLayout selectLayout = new LinearLayout(WorkListStepQuestion.this);
				   selectLayout.setOrientation(LinearLayout.VERTICAL);
				  
				   // The Continue handler calls this only when at least one flag is set, so the
				   // list is never empty.
				   if(showloadtest)
					   selectLayout.addView(tvLoadTest);
				   if(showengine)
					   selectLayout.addView(tvEngine);
				   if(showhyd)
					   selectLayout.addView(tvHyrdualic);
				  
				   mainscrolView.addView(selectLayout);
			    
				   builder.setView(mainscrolView);

			    // Set up the buttons
			    builder.setPositiveButton("CONTINUE", new DialogInterface.OnClickListener() { 
			        @Override
			        public void onClick(DialogInterface dialog, int which) {
			        	dialog.dismiss();
			        	
			        	// Same save-then-decide order as the Continue button, so CompleteStepLogic
			        	// sees the freshly read Answer.
			        	SaveStepInfo();
			        	
			        	CompleteStepLogic(false);
			        	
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
		  catch(Exception ex)
		  {
			  // A failure while building the warning closes the activity.
			  finish();
		  }
	}
	
	public void SaveStepInfo()
	{
		// Stores the elapsed time, reads the answer from whichever widget the step type uses, then
		// writes the completion record. The spinner-based types take the spinner position as an
		// index into the list SetupDisplay loaded for that type. Failures show a toast and log an
		// Error row without saving.
		try
		{
			// Duration is written before the answer, so time is recorded even if reading the
			// answer throws afterwards.
			CalculateStepDuration();
			
			// Type 1 is free text from the edit box.
			if((CurrentStep.gettaskStepTypeID() == 1))
			{
				
				Answer = editTextQuestionAnswer.getText().toString();
				
			}
			else
			{
				
				if((CurrentStep.gettaskStepTypeID() == 3) || (CurrentStep.gettaskStepTypeID() == 6))
				{
					
					Spinner spnr = (Spinner) findViewById(R.id.spinnerYesNo);
					
					// Positions 0 and 1 map to Yes and No. Any other position maps to NA, which
					// only type 6 offers.
					if(spnr.getSelectedItemPosition() == 0)
					{
						
						Answer = "Yes";
						
					}
					else
					{
						if(spnr.getSelectedItemPosition() == 1)
						{
							
							Answer = "No";
							
						}
						else
						{
							
							Answer = "NA";
							
						}
						
					}
					
				}
				else
				{
				
			// Type 16 maps position 0 to True and anything else to False.
			if((CurrentStep.gettaskStepTypeID() == 16))
			{
				//Set Answer TRUE/FALSE
    			if(spinnerYesNo.getSelectedItemPosition() == 0)
    			{
    				
    				Answer = "True";
    				
    			}
    			else
    			{
    				
    				Answer = "False";
    				
    			}
				
			}
			else
			{
				if((CurrentStep.gettaskStepTypeID() == 5) || (CurrentStep.gettaskStepTypeID() == 31))
				{
					
					// With no candidate answers, SetupDisplay showed the text box instead of the
					// spinner, so the answer is read from there.
					if(posans.size() == 0)
					{
						Answer = editTextQuestionAnswer.getText().toString();
					}
					else
					{
					Spinner n = (Spinner) findViewById(R.id.spinnerYesNo);
					int selindex = n.getSelectedItemPosition();
						
						// posans and the spinner share an order, so the selected position picks
						// the matching answer text.
						Answer = posans.get(selindex).gettext();
				
					}
					
				}
				else
				{
					
					if((CurrentStep.gettaskStepTypeID() == 20))
					{
						
						Spinner nsp = (Spinner) findViewById(R.id.spinnerYesNo);
						
						// The user id is stored, not the name. SetupDisplay matches this id when
						// it preselects a completed step.
						Answer = "" + AllUsers.get(nsp.getSelectedItemPosition()).getuserID();
						
					}
					else
					{
						if(String.valueOf(CurrentStep.gettaskStepTypeID()).equalsIgnoreCase("Customer Select"))
						{
							
							Spinner nsp = (Spinner) findViewById(R.id.spinnerYesNo);
							
							Answer = lstCustomer.get(nsp.getSelectedItemPosition()).GetName();
							
						}
						else
						{
							if((CurrentStep.gettaskStepTypeID() == 10))
							{
								
								Spinner nsp = (Spinner) findViewById(R.id.spinnerYesNo);
								
								// The same user setting decided in SetupDisplay which list filled
								// the spinner. The answer is an asset's machine id or a machine's
								// id.
								if(udbm.getUserSetting("EAZI_ASSET_LIST"))
								{
									
									Answer = lstEaziMachines.get(nsp.getSelectedItemPosition()).GetMachineId();
								}
								else
								{
									
									Answer = "" + AllMachines.get(nsp.getSelectedItemPosition()).getmachineID();
									
								}
								
							}
							else
							{
								if(String.valueOf(CurrentStep.gettaskStepTypeID()).equalsIgnoreCase("User Select (Protected)"))
								{
									
									Spinner nsp = (Spinner) findViewById(R.id.spinnerYesNo);
									
									Answer = "" + AllUsers.get(nsp.getSelectedItemPosition()).getuserID();
									
								}
								else
								{
								
									if((CurrentStep.gettaskStepTypeID() == 35))
									{
										
										Spinner nsp = (Spinner) findViewById(R.id.spinnerYesNo);
										
										// Type 35 stores the selected child company's name, which
										// SetupDisplay matches on when it preselects.
										Answer = lstSites.get(nsp.getSelectedItemPosition()).getname();
										
									}
									else
									{
										
										// Every other step type answers in the text box.
										Answer = editTextQuestionAnswer.getText().toString();
										
									}
							
								}
								
							}
							
						}
						
					}
					
				}
				
			}
				
			}
		}
		
		 // The write passes the start time, two "0.0" values, an empty string, the current time,
		 // the notes, the answer and the done flag.
		 QuestionDoneTick = "true";
			
         wdbm.UpdateWorkListStepComplete(CurrentStep.getatkTaskStepID(), startDate, "0.0", "0.0", "", getTheCurrentDateTime(), notes, Answer, QuestionDoneTick);
					
		}
		catch(Exception ex)
		{
			
			// The toast tells the user the save failed; the error row keeps the exception text.
			Toast.makeText(getApplicationContext(), "Exception - Saving Step Info Failed", Toast.LENGTH_LONG).show();
			
			com.ixbefen.models.admin.Error error1 = new com.ixbefen.models.admin.Error();				
			
			error1.setActivityOccuredOn("WorkListStepQuestion");
			error1.setdateOccured(getTheCurrentDateTime());
			error1.setErrorMessage(ex.toString());
			error1.setErrorTitle("(Fatal Exception)  Saving Step Info");
			error1.setErrorLogId(UUID.randomUUID().toString());
			
			dbm.AddError(error1);
			
		}
		
	}
	public void CalculateStepDuration()
	{

	      // Adds the whole seconds since creation to the duration the step had when it was loaded.
	      // Example: stored 30.0 and opened 45.8 s ago gives diffs 45, from integer division, so
	      // 75.0 is written. Any failure is ignored and nothing is written.
	      try
	      {
	      long diffn = (new Date()).getTime() - dStartDate.getTime();
	      long diffs = diffn / 1000;
	      
	      String sdur = "" + CurrentStep.getduration();
	      
	      double alltime = 0.0;
	      
	      try
	      {
	    
	        // A stored duration that cannot be parsed counts as 0.
	        alltime = Double.parseDouble(sdur);
	      
	      }
	      catch(Exception ex)
	      {
	    	  
	    	  alltime = 0.0d;
	    	  
	      }
	   
	      alltime = alltime + diffs;
	      
	      String timeinsertion = "" + alltime; 
	      
	      // WorkListStepId was already parsed in onCreate, so it is numeric here.
	      wdbm.updateTaskStepDuration(Integer.parseInt(WorkListStepId), Double.parseDouble(timeinsertion));

	      }
	  catch(Exception e)
	      {
	    	  
	      }
	
	}
	/**
	 * Builds "yyyy-MM-dd HH:mm:ss" from today's date and the hour, minute and second read from
	 * Calendar. Each time part is padded to two digits, so 9:05:07 becomes "09:05:07". The date is
	 * formatted in the English locale.
	 */
	public  String getTheCurrentDateTime()
	  {
		  String CurrentDateTime = "";
	  
		  SimpleDateFormat dateFormat;
	  
		  dateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
	  
		  Date da = new Date();
		  
		  da.setHours(0);
		  da.setMinutes(0);
		  da.setSeconds(1);
		  
		 Calendar cal = Calendar.getInstance();
	     
	     int seconds = cal.get(Calendar.SECOND);
		  int minutes = cal.get(Calendar.MINUTE);
		  int hours = cal.get(Calendar.HOUR_OF_DAY);

String HourPart = "";
String MinutePart = "";
String SecondPart = "";


// Hours come from HOUR_OF_DAY, so 0 to 23, and they are padded the same way as minutes and
// seconds.
if(hours < 10)
{
	
	HourPart = "0" + hours;
	
}
else
{
    HourPart = "" + hours;

}


if(minutes < 10)
{
	
	 MinutePart = "0" + minutes;
	
}
else
{
	
	MinutePart = "" + minutes;

}


if(seconds < 10)
{
	
	SecondPart = "0" + seconds;
	
}
else
{
	 
	SecondPart = "" + seconds;

}
	
// Only the date is taken from da, because the format pattern has no time fields.
CurrentDateTime = dateFormat.format(da) + " " + (HourPart) + ":"+(MinutePart)+ ":"+ SecondPart;
	  
	  	return CurrentDateTime;
	   
	  }
	
	
	
	//Initializer function of this Activity
	
	public void SetupDisplay()
	{
		// Finds the views, sets the title and question, and attaches the notes, Continue and
		// Cancel listeners. It then sets up the answer widget for the step type, loads the list
		// behind the spinner and preselects the stored answer of a completed step. Any exception
		// shows a toast but leaves the activity open.
		try{
		
		tvName = (TextView) findViewById(R.id.textViewName);
		tvAddNotes = (TextView) findViewById(R.id.textViewAddNotes);
		tvQuestionYNFT = (TextView) findViewById(R.id.tvQuestionYNFT);
		editTextQuestionAnswer = (EditText) findViewById(R.id.editTextQuestionAnswer);
		spinnerYesNo = (Spinner) findViewById(R.id.spinnerYesNo);
		
		btnContinue = (Button) findViewById(R.id.btnContinue);
		btnCancel = (Button) findViewById(R.id.btnCancel);
		
		// Example: order 3 and name "Oil Check" show "(3) Oil Check".
		tvName.setText("(" + CurrentStep.getstepOrder() + ") " + CurrentStep.getname());
		tvQuestionYNFT.setText(CurrentStep.getquestion());
		
		tvAddNotes.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				
				// While a notes dialog is open, further taps on the link do nothing.
				if(notesDialogDisplayed == false)
				{
					//Dialog Set
					
				     AlertDialog.Builder notesBuilder = new AlertDialog.Builder(WorkListStepQuestion.this);
				    
					    notesBuilder.setTitle("Add Notes"); 
					    		    	  
					    TextView dialogtvTitle = new TextView(WorkListStepQuestion.this);
					    
					    dialogtvTitle.setText("Enter Notes Below");
					    dialogtvTitle.setTextColor(Color.WHITE);
					    dialogtvTitle.setBackgroundColor(Color.BLACK);
					    dialogtvTitle.setTextSize(18);
				        
					    final EditText edNotes = new EditText(WorkListStepQuestion.this);
				      	    	  
				    	  // The box starts with the current notes, so the user edits them rather
				    	  // than retyping.
				    	  edNotes.setText(notes);
				    	    				    
					    LinearLayout notesLayout = new LinearLayout(WorkListStepQuestion.this);
					    notesLayout.setOrientation(LinearLayout.VERTICAL);
					    
					    notesLayout.addView(dialogtvTitle);
					    notesLayout.addView(edNotes);
					    
					    notesBuilder.setView(notesLayout);

				    // Set up the buttons
				    
					    notesBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					        @Override
					        public void onClick(DialogInterface dialogn, int which) {
					        	
					        	dialogn.dismiss();
					        	notesDialogDisplayed = false;
					            
					        }
					    });
					    
					    notesBuilder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
					        @Override
					        public void onClick(DialogInterface dialogn, int which) {
					        	
					        	dialogn.dismiss();
					        	// Save copies the text into notes. Cancel closes the dialog and
					        	// keeps the old notes.
					        	notesDialogDisplayed = false;
					        	//SetNotes
					        	notes = edNotes.getText().toString();
					            
					        }
					    });

					    // Back or a tap outside the dialog cancels it; the flag is reset here so
					    // the link works again.
					    notesBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
					        @Override
					        public void onCancel(DialogInterface dialogn) {
					        	notesDialogDisplayed = false;
					        }
					    });

					    // Set before show, so a second tap arriving at once is already blocked.
					    notesDialogDisplayed = true;
					    
					    notesBuilder.show();
					
				}
				
			}
		});
		
		
		btnContinue.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// Ignored until the 100 ms startup delay has passed.
				if(EnableNavButtons)
				{
					
					try
					{
					
					// For an asset spinner, each requirement whose colour is "LIGHTSALMON"
					// (ignoring case) is flagged. Any flag opens the verification dialog and
					// returns; that dialog's CONTINUE then does the save and the check.
					if((CurrentStep.gettaskStepTypeID() == 10) &&  udbm.getUserSetting("EAZI_ASSET_LIST"))
					{
						
						//Check the Selected Asset to see if it has expired!
						
						Spinner nsp = (Spinner) findViewById(R.id.spinnerYesNo);
												
						EaziAsset asset = lstEaziMachines.get(nsp.getSelectedItemPosition());
						
						boolean showloadtest = false;
						boolean showhyd = false;
						boolean showengine = false;
						
						if(asset.GetLoadTestColor().toUpperCase().equalsIgnoreCase("LIGHTSALMON"))
						{
							
							showloadtest = true;
							
						}
						if(asset.GetHydraColor().toUpperCase().equalsIgnoreCase("LIGHTSALMON"))
						{
							
							showhyd = true;
							
						}
						if(asset.GetEngineDateColor().toUpperCase().equalsIgnoreCase("LIGHTSALMON"))
						{
							
							showengine = true;
							
						}
						
						if(showloadtest || showengine || showhyd)
						{
							
							EaziAsset_Verification(showloadtest, showengine, showhyd);
							return;
						}
						
					}
					
					// Save first so Answer holds the widget's value before CompleteStepLogic
					// compares it.
					SaveStepInfo();
		        	
		        	CompleteStepLogic(false);
					
					}
					catch(Exception ex)
					{
						
					// The error is logged with a title naming the Continue button.
					Toast.makeText(getApplicationContext(), "Exception - Transition to Next Step Failed", Toast.LENGTH_LONG).show();

						com.ixbefen.models.admin.Error error1 = new com.ixbefen.models.admin.Error();				
						
						error1.setActivityOccuredOn("WorkListStepQuestion");
						error1.setdateOccured(getTheCurrentDateTime());
						error1.setErrorMessage(ex.toString());
						error1.setErrorTitle("(Fatal Exception)  Transition to Next Step Button");
						error1.setErrorLogId(UUID.randomUUID().toString());
						
						dbm.AddError(error1);
						
					}
						
					}
				
				else
				{
					
					Toast.makeText(getApplicationContext(), "Navigationg to Fast. Please Slow Down!", Toast.LENGTH_LONG).show();										
					
				}
				
			}
		});
		
		
		// Saves the current answer, then goes back. From the first step, the previous order is 0
		// or less and the activity just closes. Otherwise it opens the previous step if that step
		// is completed, or the nearest earlier completed one.
		btnCancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(EnableNavButtons)
				{
				
				try
				{
					SaveStepInfo();
					
				  int pvrstepnumb = CurrentStep.getstepOrder() - 1;

				  if(pvrstepnumb > 0)
				  {
					  
					  //try to move to the step before
					  
					  ATKTaskStep prevstep = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), pvrstepnumb).get(0);
					  
					  // Both operands test the same step, so only the immediately previous step's
					  // completion decides this branch.
					  if(prevstep.getcompleted() || prevstep.getcompleted())
					  {
						  //Lets Move from Here
						  
						  finish();
						  
						  new TransitionManager(prevstep.gettaskStepTypeID(), prevstep.getatkTaskID(), prevstep.getatkTaskStepID(), WorkListStepQuestion.this).Navigate();
						  
					  }
					  else
					  {
						  
						  //Attempt to Move to an Previous Step that has been Complete!!!
						  
						  ATKTaskStep completed = null;
						  
						    int cval = 0;
				              
				              // Walks backwards from the previous order down to 1, and cval stops
				              // the search at the first hit. Example: current step 5 with step 4
				              // not completed checks 4, 3, 2, 1 (i = 0 to 3).
				              for(int i=0; i < (pvrstepnumb); i++)
				              {
				                
				              	if(cval == 0)
				              	{
				            	  
				            	  ATKTaskStep stepb4nomore = wdbm.getWorkListStepByOrder(CurrentStep.getatkTaskID(), (pvrstepnumb-i)).get(0);
				                //Check if the Step has Been Completed
				            	  
				                if(stepb4nomore.getcompleted() || prevstep.getcompleted())
				                {
				                  cval = 1;
				                  completed = stepb4nomore;              	
				                }              		
				              	
				              }
				              	
				              }
						  
				              // completed is the step found by the loop and is used without a null
				              // check.
				              finish();
				              new TransitionManager(completed.gettaskStepTypeID(), completed.getatkTaskID(), completed.getatkTaskStepID(), WorkListStepQuestion.this).Navigate();
				              
					  }
					  
				  }
				  else
				  {
					  
					  finish();
					  
				  }
				  
				}
				catch(Exception ex)
				{
					
					// Any exception on the way back shows this message.
					Toast.makeText(getApplicationContext(), "Previous Step Has been Complete and Sent to the Server!", Toast.LENGTH_LONG).show();
					
				}
				
				}
				else
				{
					
					Toast.makeText(getApplicationContext(), "Navigationg to Fast. Please Slow Down!", Toast.LENGTH_LONG).show();										
					
				}
				
			}
		});
		
		// -1 means no stored answer matched, so the spinner keeps its default selection.
		int preselectedindex = -1;
		
// Type 3 uses a Yes/No spinner with the text box hidden. The notes link is moved below the spinner
// and aligned to its width; the other spinner branches repeat this layout.
if((CurrentStep.gettaskStepTypeID() == 3))
		{
			
			editTextQuestionAnswer.setVisibility(View.INVISIBLE);
			spinnerYesNo.setVisibility(View.VISIBLE);
			
			//Loading Display Change!
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.BELOW, R.id.spinnerYesNo);
			layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.spinnerYesNo);
			layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.spinnerYesNo);
			tvAddNotes.setLayoutParams(layoutParams);
			tvAddNotes.setGravity(Gravity.CENTER_HORIZONTAL);
			
			//Loading the Required Elements and Spinner items!
			List<String> choices = new ArrayList<String>();
			choices.add("Yes");
			choices.add("No");
			
			ArrayAdapter<String> dataAdapternl = new ArrayAdapter<String>(WorkListStepQuestion.this, android.R.layout.simple_spinner_dropdown_item, choices);
			
			//Applying the adapter to the spinnerYesNo
			spinnerYesNo.setAdapter(dataAdapternl);
			
			// A completed step reselects its stored answer; anything other than "Yes" selects No.
			if(CurrentStep.getcompleted())
			{
				
				if(CurrentStep.getanswer().equalsIgnoreCase("Yes"))
				{
					
					spinnerYesNo.setSelection(0);
					
				}
				else
				{
					
					spinnerYesNo.setSelection(1);
					
				}
				
			}
			
		}
		else
		
		{
			// Type 6 adds NA as position 2, matching SaveStepInfo's mapping.
			if((CurrentStep.gettaskStepTypeID() == 6))
			{
				
				editTextQuestionAnswer.setVisibility(View.INVISIBLE);
				spinnerYesNo.setVisibility(View.VISIBLE);
				
				//Loading Display Change!
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.addRule(RelativeLayout.BELOW, R.id.spinnerYesNo);
				layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.spinnerYesNo);
				layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.spinnerYesNo);
				tvAddNotes.setLayoutParams(layoutParams);
				tvAddNotes.setGravity(Gravity.CENTER_HORIZONTAL);
				
				//Loading the Required Elements and Spinner items!
				List<String> choices = new ArrayList<String>();
				choices.add("Yes");
				choices.add("No");
				choices.add("NA");
				
				ArrayAdapter<String> dataAdapternl = new ArrayAdapter<String>(WorkListStepQuestion.this, android.R.layout.simple_spinner_dropdown_item, choices);
				
				//Applying the adapter to the spinnerYesNo
				spinnerYesNo.setAdapter(dataAdapternl);
				
				if(CurrentStep.getcompleted())
				{
					
					// A stored answer that is neither Yes nor No selects NA.
					if(CurrentStep.getanswer().equalsIgnoreCase("Yes"))
					{
						
						spinnerYesNo.setSelection(0);
						
					}
					else
					{
						if(CurrentStep.getanswer().equalsIgnoreCase("No"))
						{
							
							spinnerYesNo.setSelection(1);
							
						}
						else
						{
							
							spinnerYesNo.setSelection(2);
							
						}
						
					}
							
				}
				
			}
			else
			{
			
			// Type 1 shows the text box, with the label changed to "Enter Answer"; the spinner
			// stays hidden.
			if((CurrentStep.gettaskStepTypeID() == 1))
			{
				editTextQuestionAnswer.setVisibility(View.VISIBLE);
				
				spinnerYesNo.setVisibility(View.INVISIBLE);
				
				TextView tvYesNo = (TextView) findViewById(R.id.textViewYesNo);
				tvYesNo.setText("Enter Answer");

				if(CurrentStep.getcompleted())
				{
					
					editTextQuestionAnswer.setText(CurrentStep.getanswer());
					
				}
				
			}
			else
			{
				
				// Type 16 offers True and False, at positions 0 and 1.
				if((CurrentStep.gettaskStepTypeID() == 16))
				{
					
					editTextQuestionAnswer.setVisibility(View.INVISIBLE);
					spinnerYesNo.setVisibility(View.VISIBLE);
					
					List<String> choices = new ArrayList<String>();
					choices.add("True");
					choices.add("False");
					
					ArrayAdapter<String> dataAdapternl = new ArrayAdapter<String>(WorkListStepQuestion.this, android.R.layout.simple_spinner_dropdown_item, choices);
					
					//Applying the adapter to the spinnerYesNo
					spinnerYesNo.setAdapter(dataAdapternl);
					
					RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.addRule(RelativeLayout.BELOW, R.id.spinnerYesNo);
					layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.spinnerYesNo);
					layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.spinnerYesNo);
					tvAddNotes.setLayoutParams(layoutParams);
					tvAddNotes.setGravity(Gravity.CENTER_HORIZONTAL);
					
					if(CurrentStep.getcompleted())
					{
						
						if(CurrentStep.getanswer().equalsIgnoreCase("True"))
						{
							
							spinnerYesNo.setSelection(0);
							
						}
						else
						{
							
							spinnerYesNo.setSelection(1);
							
						}
						
					}
					
				}
				else
				{
		            // Types 5 and 31 pick from candidate answers. Type 31 builds four fixed ones;
		            // type 5 reads them from the database by the step's task-type step id.
		            if((CurrentStep.gettaskStepTypeID() == 5) || (CurrentStep.gettaskStepTypeID() == 31) )
		            {
		            	
		            	if((CurrentStep.gettaskStepTypeID() == 31))
		            	{
		            		
		            		posans = new ArrayList<TaskStepMetaData>();
		            	
		            		TaskStepMetaData p1 = new TaskStepMetaData();
		            		p1.setChecked(false);
		            		p1.settext("Good");
		            		
		            		posans.add(p1);
		            		
		            		TaskStepMetaData p2 = new TaskStepMetaData();
		            		p2.setChecked(false);
		            		p2.settext("Average");
		            		
		            		posans.add(p2);
		            		
		            		TaskStepMetaData p3 = new TaskStepMetaData();
		            		p3.setChecked(false);
		            		p3.settext("Poor");
		            		
		            		posans.add(p3);
		            		
		            		TaskStepMetaData p4 = new TaskStepMetaData();
		            		p4.setChecked(false);
		            		p4.settext("Replacement");
		            		
		            		posans.add(p4);
		            		
		            	}
		            	else
		            	{
		            	
		            	posans = wdbm.getPossibleAnswers(CurrentStep.gettaskTypeStepID());
		            	
		            	}
		            	
		            	// With no candidates, the step falls back to typed entry, and SaveStepInfo
		            	// reads the text box for it too.
		            	if(posans.size() == 0)
		            	{
		            		
		            		editTextQuestionAnswer.setVisibility(View.VISIBLE);
							
							spinnerYesNo.setVisibility(View.INVISIBLE);
							
	                         //loading display change!
		            		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		            		layoutParams.addRule(RelativeLayout.BELOW, R.id.spinnerYesNo);
		            		layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.spinnerYesNo);
		            		layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.spinnerYesNo);
		            		tvAddNotes.setLayoutParams(layoutParams);
		            		tvAddNotes.setGravity(Gravity.CENTER_HORIZONTAL);
							
							TextView tvYesNo = (TextView) findViewById(R.id.textViewYesNo);
							tvYesNo.setText("Enter Answer");

							if(CurrentStep.getcompleted())
							{
								
								editTextQuestionAnswer.setText(CurrentStep.getanswer());
								
							}
		            		
		            	}
		            	else
		            	{
		            		
		            		editTextQuestionAnswer.setVisibility(View.INVISIBLE);
		                	
                         //loading display change!
                         RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                         layoutParams.addRule(RelativeLayout.BELOW, R.id.spinnerYesNo);
 	            		layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.spinnerYesNo);
                         layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.spinnerYesNo);
                         tvAddNotes.setLayoutParams(layoutParams);
                         tvAddNotes.setGravity(Gravity.CENTER_HORIZONTAL);
		            		
		                	spinnerYesNo.setVisibility(View.VISIBLE);
		            		
		                	neatList = new ArrayList<String>();
		                    
		                    // Fills the spinner texts in posans order. When several entries match
		                    // the stored answer, the last one wins.
		                    for(int i=0; i<posans.size(); i++)
		                    {
		                    	
		                   neatList.add(posans.get(i).gettext());
		                   
		                   		if(CurrentStep.getcompleted())
									{
		                   			
		                   			if(CurrentStep.getanswer().equalsIgnoreCase(posans.get(i).gettext()))
		                   			{
										
									       preselectedindex = i;
										
									}
									
		                   		}
		                    	
		                    }
		        			
		        			ArrayAdapter<String> dataAdapternl = new ArrayAdapter<String>(WorkListStepQuestion.this, android.R.layout.simple_spinner_dropdown_item, neatList);
		        			
		        			//Applying the adapter to the spinnerYesNo
		        			spinnerYesNo.setAdapter(dataAdapternl);
		        		
		        			if(preselectedindex >= 0)
		        			{
		        				
		        				spinnerYesNo.setSelection(preselectedindex);
		        				
		        			}
		            		
		            	}
		                
		            }
		            else
		            {
		            	
		            	// User-select steps also accept an NFC tag. The PendingIntent relaunches
		            	// this activity as SINGLE_TOP, so a discovered tag arrives in onNewIntent,
		            	// and FLAG_MUTABLE lets the system add the tag extras. This runs from
		            	// onCreate, before onResume calls WriteModeOn.
		            	if((CurrentStep.gettaskStepTypeID() == 20) || String.valueOf(CurrentStep.gettaskStepTypeID()).equalsIgnoreCase("User Select (Protected)"))
		            	{
		        			
		        			try
		        			{
		        				this.adapter = NfcAdapter.getDefaultAdapter(this);
		        				pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
			        			IntentFilter tagDetected = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
			        			tagDetected.addCategory(Intent.CATEGORY_DEFAULT);
			        			writeTagFilters = new IntentFilter[]{tagDetected};
			        			Toast.makeText(getApplicationContext(), "NFC SETUP", Toast.LENGTH_LONG).show();
		        			}
		        			catch(Exception exx)
		        			{
		        				
		        				Toast.makeText(getApplicationContext(), "NFC Reader Not Available!", Toast.LENGTH_LONG).show();
		        				
		        			}
		            		
		            		editTextQuestionAnswer.setVisibility(View.INVISIBLE);
		                	spinnerYesNo.setVisibility(View.VISIBLE);
		                	
		                 //loading display change!
		                 RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		                 layoutParams.addRule(RelativeLayout.BELOW, R.id.spinnerYesNo);
		                 layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.spinnerYesNo);
		                 layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.spinnerYesNo);
		                 tvAddNotes.setLayoutParams(layoutParams);
		                 tvAddNotes.setGravity(Gravity.CENTER_HORIZONTAL);
		                
		                	//Load up the Users For this Company!
		                	
		                    if(String.valueOf(dbm.getUser().getcompanyID()).equalsIgnoreCase("CA2681B3-F6FC-4634-BA38-B46819D2B213"))
		                    {
		                    	
		                    	//Checking What question has been asked? If "Select Supervisor", Then get users where occupation is 'Supervisor', etc, etc
		                    	
		                    	if(CurrentStep.getquestion().equalsIgnoreCase("Select Supervisor"))
		                    	{
		                    		
		                        	AllUsers = udbm.GetUsersWithOccupationFilter("Supervisor");
		                    		
		                    	}
		                    	else
		                    	{
		                    		
		                    		if(CurrentStep.getquestion().equalsIgnoreCase("Select Operator"))
			                    	{
			                    		
			                        	AllUsers = udbm.GetUsersWithOccupationFilter("Drill Rig Operator");
			                    		
			                    	}
		                    		else
			                    	{
			                    		
			                    		if(CurrentStep.getquestion().equalsIgnoreCase("Select Assistant"))
				                    	{
				                    		
				                        	AllUsers = udbm.GetUsersWithOccupationFilter("Drill Rig Assistant");
				                    		
				                    	}
			                    		
			                    	}
		                    		
		                    	}
		                    	
		                    }
		                    else
		                    {
		            		
		            		// Used for every company other than the one checked above.
		            		AllUsers = udbm.getUsersForEmployeeSelect_EXC_Machines();
		            		
		                    }
		            		
		                	List<String> choices = new ArrayList<String>();
		                    
		                    for(int i=0; i<AllUsers.size(); i++)
		                    {
		                    	
		                   choices.add(AllUsers.get(i).getfullName());
		                   
		                   		if(CurrentStep.getcompleted())
									{
		                   			
		                   			// The stored answer is a user id, so preselection compares
		                   			// ids, not names.
		                   			if(CurrentStep.getanswer().equalsIgnoreCase("" + AllUsers.get(i).getuserID()))
		                   			{
										
									       preselectedindex = i;
										
									}
									
			            		}
		                    	
		                    }
		        			
		        			ArrayAdapter<String> dataAdapternl = new ArrayAdapter<String>(WorkListStepQuestion.this, android.R.layout.simple_spinner_dropdown_item, choices);
		        			
		        			//Applying the adapter to the spinnerYesNo
		        			spinnerYesNo.setAdapter(dataAdapternl);
		        		
		        			if(preselectedindex >= 0)
		        			{
		        				
		        				spinnerYesNo.setSelection(preselectedindex);
		        				
		        			}
		            		
		            	}
		            	else
		            	{
		            		
		            		// Type 10 lists equipment. The EAZI_ASSET_LIST setting chooses between
		            		// the asset list and the machine list, and SaveStepInfo checks the
		            		// same setting to read the right one.
		            		if((CurrentStep.gettaskStepTypeID() == 10))
		            		{
		            			
		            			editTextQuestionAnswer.setVisibility(View.INVISIBLE);
			                	spinnerYesNo.setVisibility(View.VISIBLE);
			                	
			                 //loading display change!
			                 RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			                 layoutParams.addRule(RelativeLayout.BELOW, R.id.spinnerYesNo);
			                 layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.spinnerYesNo);
			                 layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.spinnerYesNo);
			                 tvAddNotes.setLayoutParams(layoutParams);
			                 tvAddNotes.setGravity(Gravity.CENTER_HORIZONTAL);
			                 
			                 if(udbm.getUserSetting("EAZI_ASSET_LIST") == true)
			                 {
			                	 
			                	 lstEaziMachines = mdbm.Get_EaziAssets("ALL", "");
			                	 
			                	 List<String> choices = new ArrayList<String>();
			                     
			                     for(int nm=0; nm < lstEaziMachines.size(); nm++)
			                     {
			                    	 
			                    	 // The spinner shows asset numbers, but preselection and the
			                    	 // saved answer use machine ids.
			                    	 choices.add(lstEaziMachines.get(nm).GetAssetNumber());
			                    	 
			                    	 if(CurrentStep.getcompleted())
		  									{
		                           				if(CurrentStep.getanswer().equalsIgnoreCase(lstEaziMachines.get(nm).GetMachineId()))
		                           					{
														
													      preselectedindex = nm;
														
													}
													
				                   				}
			                    	 
			                     }
			                	 
			                	    ArrayAdapter<String> dataAdapternl = new ArrayAdapter<String>(WorkListStepQuestion.this, android.R.layout.simple_spinner_dropdown_item, choices);
				        			
				        			//Applying the adapter to the spinnerYesNo
				        			spinnerYesNo.setAdapter(dataAdapternl);
				        		
				        			if(preselectedindex >= 0)
				        			{
				        				
				        				spinnerYesNo.setSelection(preselectedindex);
				        				
				        			}
			        			
			                 }
			                 else
			                 {
			                
			                 //Let us determine if the question required answer is a machine type id
			                 
			                 String typeofmachines = CurrentStep.getexpectedAnswer();
			                 
			                 try
			                 {
			                 // The expected answer is tried as a machine type id. Text that is not
			                 // an integer makes parseInt throw, and all machines are listed
			                 // instead.
			                 AllMachines = mdbm.getSpecificMachineTypes(Integer.parseInt(typeofmachines));
			                
			                 }
			                 catch(Exception ex)
			                 {
			                	 
			                	 AllMachines = mdbm.getMachines();
			                	 
			                 }

			                	List<String> choices = new ArrayList<String>();
			                    
			                    for(int nm=0; nm < AllMachines.size(); nm++)
			                    {
			                    	
			                   choices.add(AllMachines.get(nm).getname());
			                   
		  							if(CurrentStep.getcompleted())
		  								{
												// Machines are matched by id against the stored
												// answer.
												if(CurrentStep.getanswer().equalsIgnoreCase("" + AllMachines.get(nm).getmachineID()))
							                   			{
																
														      preselectedindex = nm;
															
														}
												
					                   }
			                    	
			                    }
			        			
			        			ArrayAdapter<String> dataAdapternl = new ArrayAdapter<String>(WorkListStepQuestion.this, android.R.layout.simple_spinner_dropdown_item, choices);
			        			
			        			//Applying the adapter to the spinnerYesNo
			        			spinnerYesNo.setAdapter(dataAdapternl);
			        		
			        			if(preselectedindex >= 0)
			        			{
			        				
			        				spinnerYesNo.setSelection(preselectedindex);
			        				
			        			}
			            
			        			}
		            			
		            		}
		            		else
		            		{
		            			
		            			if(String.valueOf(CurrentStep.gettaskStepTypeID()).equalsIgnoreCase("Customer Select"))
		            			{
		            				
		            				editTextQuestionAnswer.setVisibility(View.INVISIBLE);
				                	spinnerYesNo.setVisibility(View.VISIBLE);
				                	
				               List<String> choices = new ArrayList<String>();
				                    
				                    lstCustomer = dbm.Get_Customers();
				                    
				                    int selectedCustomerIndex = -1;
				                    
				                    for(int customerIndex=0; customerIndex<lstCustomer.size(); customerIndex++)
				                    {
				                    	
				                   choices.add(lstCustomer.get(customerIndex).GetName());
				                   
				                   if(CurrentStep.getcompleted())
 									{
                  			
				                   		if(CurrentStep.getanswer().equalsIgnoreCase(lstCustomer.get(customerIndex).GetName()))
	                   					{
										selectedCustomerIndex = customerIndex;
									}
									
		                   			}
				                    	
				                    }
				                   
				                   RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					                 layoutParams.addRule(RelativeLayout.BELOW, R.id.spinnerYesNo);
					                 layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.spinnerYesNo);
					                 layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.spinnerYesNo);
					                 tvAddNotes.setLayoutParams(layoutParams);
					                 tvAddNotes.setGravity(Gravity.CENTER_HORIZONTAL);
				                    
				                   ArrayAdapter<String> dataAdapternl = new ArrayAdapter<String>(WorkListStepQuestion.this, android.R.layout.simple_spinner_dropdown_item, choices);
				        			
				        			//Applying the adapter to the spinnerYesNo
				        			spinnerYesNo.setAdapter(dataAdapternl);
				        			
				        			try
				        			{
				        			if(selectedCustomerIndex > -1)
			        				{
				        				
				        			spinnerYesNo.setSelection(selectedCustomerIndex);
			        				}
				        			
				        			}
				        			catch(Exception exxxlll)
				        			{
				        				
				        			}
		            				
		            			}
		            			else
		            			{
		            				
		            				// Type 35 lists the child companies by name and preselects the
		            				// one whose name equals the stored answer, ignoring case.
		            				if((CurrentStep.gettaskStepTypeID() == 35))
			            			{
			            				
			            				editTextQuestionAnswer.setVisibility(View.INVISIBLE);
					                	spinnerYesNo.setVisibility(View.VISIBLE);
					                	
					               List<String> choices = new ArrayList<String>();
					                    
					                    lstSites = companydbm.GetChildCompanies();
					                    
					                    int selectedSiteIndex = -1;
					                    
					                    for(int siteIndex=0; siteIndex<lstSites.size(); siteIndex++)
					                    {
					                    	
					                   choices.add(lstSites.get(siteIndex).getname());
					                   
					                   if(CurrentStep.getcompleted())
	 									{
	                  			
					                   		if(CurrentStep.getanswer().equalsIgnoreCase(lstSites.get(siteIndex).getname()))
		                   					{
											selectedSiteIndex = siteIndex;
										}
										
			                   			}
					                    	
					                    }
					                   
					                   RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
						                 layoutParams.addRule(RelativeLayout.BELOW, R.id.spinnerYesNo);
						                 layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.spinnerYesNo);
						                 layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.spinnerYesNo);
						                 tvAddNotes.setLayoutParams(layoutParams);
						                 tvAddNotes.setGravity(Gravity.CENTER_HORIZONTAL);
					                    
					                   ArrayAdapter<String> dataAdapternl = new ArrayAdapter<String>(WorkListStepQuestion.this, android.R.layout.simple_spinner_dropdown_item, choices);
					        			
					        			//Applying the adapter to the spinnerYesNo
					        			spinnerYesNo.setAdapter(dataAdapternl);
					        			
					        			try
					        			{
					        			if(selectedSiteIndex > -1)
				        				{
					        				
					        			spinnerYesNo.setSelection(selectedSiteIndex);
				        				}
					        			
					        			}
					        			catch(Exception exxxlll)
					        			{
					        				
					        			}
			            				
			            			}
		            				else
		            				{
		            				
							// Every other step type shows the text box. A completed step shows its
							// stored answer.
							editTextQuestionAnswer.setVisibility(View.VISIBLE);
							
							spinnerYesNo.setVisibility(View.INVISIBLE);
							
							 //loading display change!
		                 RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		                 layoutParams.addRule(RelativeLayout.BELOW, R.id.spinnerYesNo);
		                 layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.spinnerYesNo);
		                 layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.spinnerYesNo);
		                 tvAddNotes.setLayoutParams(layoutParams);
		                 tvAddNotes.setGravity(Gravity.CENTER_HORIZONTAL);
							
							TextView tvYesNo = (TextView) findViewById(R.id.textViewYesNo);
							tvYesNo.setText("Enter Answer");

							if(CurrentStep.getcompleted())
							{
								
								editTextQuestionAnswer.setText(CurrentStep.getanswer());
								
							}
							
            				}
		            				
		            			}
		            			
		            		}
		            		
		            	}
		            	
		            }
					
				}
				
			}
				
			}
			
		}
		
		// Applies to the text box for any step type whose expected answer holds a comparison sign,
		// even where the box is hidden.
		if(CurrentStep.getexpectedAnswer().contains("<") || CurrentStep.getexpectedAnswer().contains(">"))
		{
			
			//Comparison answers are numeric
			editTextQuestionAnswer.setInputType(InputType.TYPE_CLASS_PHONE);
			
		}
		
		// A completed step's stored notes are loaded last. The notes dialog and each save then
		// start from them.
		if(CurrentStep.getcompleted())
		{
			
			notes = CurrentStep.getnotes();
			
		}
		
		}
		catch(Exception ex)
		{
			
			Toast.makeText(getApplicationContext(), "Failed to Setup Display...Please Restart Task...", Toast.LENGTH_LONG).show();
			
		}
		
	}
	
	/**
	 * With the SINGLE_TOP PendingIntent, a discovered tag reaches this method instead of starting
	 * a new activity. Only ACTION_TAG_DISCOVERED is handled, and exceptions are ignored.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		
		try
		{
			
		if(NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction()))
		{
			
	        mytag = (Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);            
            
            readFromTag(intent);
			
		}
		
		}
		catch(Exception ex)
		{
			
		}
		
	}
	
	/**
	 * Ndef.get returns null for a tag without NDEF support. connect then throws and the toast is
	 * shown. The messages are read from the intent extras, and the tag is closed only when
	 * messages were present.
	 */
	public void readFromTag(Intent intent){
              
                    Ndef ndefTag = Ndef.get(mytag);
              
                    try {
              
                        ndefTag.connect();
              
                        Parcelable[] messages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
             
                        if (messages != null) {
                            NdefMessage[] ndefMessages = new NdefMessage[messages.length];
                            for (int i = 0; i < messages.length; i++) {
                                ndefMessages[i] = (NdefMessage) messages[i];
                            }
                            // Only the first record of the first message is used; any further
                            // records are ignored.
                            NdefRecord record = ndefMessages[0].getRecords()[0];
                            byte[] payload = record.getPayload();
                            
                            // The raw payload bytes are turned into a String with the platform
                            // default charset and passed on as the tag's text.
                            ActionNFCTagLogic(new String(payload));
                            ndefTag.close();
                        }
                    } catch (Exception e) {
                    	
                    	Toast.makeText(getApplicationContext(), "Cannot Read From Tag.", Toast.LENGTH_LONG).show();
                    }
              
                }  
                
	
	/**
	 * Sends discovered tags to this activity while it is in the foreground. For steps that never
	 * set up NFC the adapter is null, and the exception is swallowed.
	 */
	private void WriteModeOn(){
        try
        {
        adapter.enableForegroundDispatch(this, pendingIntent, writeTagFilters, null);
        }
        catch(Exception ex)
        {
        	
        }
    }
    /**
     * disableForegroundDispatch has to be called before the activity finishes pausing, which is
     * why onPause calls this before super.onPause.
     */
    private void WriteModeOff(){
        try
        {
        adapter.disableForegroundDispatch(this);
        }
        catch(Exception ex)
        {
        	
        }
    }

    
	/**
	 * Handles tag text split on commas. If the first field contains "U", the second field becomes
	 * the answer; for example "U1,42" gives Answer "42". The step is then written as complete and
	 * CompleteStepLogic(true) runs, so SaveStepInfo does not overwrite the answer from the
	 * spinner. A missing second field throws, and the toast shows the exception.
	 */
	public void ActionNFCTagLogic(String id)
	{
		
		try
		{
    			
    			String[] nds = id.split(",");
    			
    			if(nds[0].contains("U"))
    			{
    				
    				Answer = nds[1];
    			
    				QuestionDoneTick = "true";
    				
    				wdbm.UpdateWorkListStepComplete(CurrentStep.getatkTaskStepID(), startDate, "0.0", "0.0", "", getTheCurrentDateTime(), notes, Answer, QuestionDoneTick);
    				
    				// ShouldByPass true is forwarded only where the answer matches the
    				// expectation; the other paths still save through SaveStepInfo.
    				CompleteStepLogic(true);
    			
    			}
    		
		}
		catch(Exception ex)
		{
			
			Toast.makeText(getApplicationContext(), "NFC Issue Detected: " + ex, Toast.LENGTH_LONG).show();				
			
		}
		
	}
	

    /**
     * Foreground dispatch is switched on each time the activity resumes, after SetupDisplay has
     * set up the NFC fields in onCreate.
     */
    @Override
	public void onResume(){
        super.onResume();
        WriteModeOn();
    }
	/**
	 * Dispatch is turned off before the superclass pause, as the NFC adapter requires.
	 */
	@Override
    protected void onPause(){
        WriteModeOff();
        super.onPause();
    }
    
	
	/**
	 * Runs on its own thread. It waits 100 ms, then enables Continue and Cancel and clears the
	 * thread reference. If the sleep is interrupted, the catch leaves the buttons disabled.
	 */
	class SetupButtonPause implements Runnable
	{

		@Override
		public void run() {
			
			try
			{
				
				Thread.sleep(100);
				EnableNavButtons = true;
				
				ButtonSetpPause = null;
				
			}
			catch(Exception ex)
			{
				
			}
			
		}
		
	}
}
