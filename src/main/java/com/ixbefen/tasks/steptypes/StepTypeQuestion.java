/*
 * Shows one work-list task step as a question, collects the answer and decides whether the step
 * passed. onCreate loads the step named by the "WorkListStepId" extra, and SetupDisplay and
 * setupAnswerType then choose either a free-text field or a select button backed by
 * _possibleAnswers, depending on the step type id. Continue and Cancel both call endTaskStep,
 * which reads the answer through getStepAnswer and checks it with stepIsValidated. It then either
 * hands off to TaskStepService to advance, or opens a comment or credential dialog that sets
 * specialValidationComplete and calls endTaskStep again. A short background thread unlocks
 * navigation, and for employee-select steps NFC foreground dispatch lets a scanned tag finish the
 * step.
 */
package com.ixbefen.tasks.steptypes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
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
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.admin.SpinnerDropDialogClass;
import com.ixbefen.admin.TaskOptionDialogClass;
import com.ixbefen.helpers.AnswerModel;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.TaskStepService;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.api.apimodels.Company;
import com.ixbefen.helpers.api.apimodels.Machine;
import com.ixbefen.helpers.api.apimodels.TaskStepMetaData;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.database.CompanyDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StepTypeQuestion extends Activity
{
			
    /**
     * setContext and initialize must run before getTheDatabase, and the four table managers
     * created in onCreate all share that one database.
     */
    private final DataBaseManager dbm = new DataBaseManager();
	private ATKTaskStep atkTaskStep;
	private Date dStartDate;
	/**
	 * Stays false until SetupButtonPause flips it about 100 ms after onCreate, so Continue and
	 * Cancel taps before then do nothing.
	 */
	private boolean EnableNavButtons = false;
	/**
	 * Set by the credential dialog or the wrong-answer comment dialog. Once true, endTaskStep
	 * advances as passed even when stepPassed is false, and a type 23 step no longer asks for
	 * credentials.
	 */
	private boolean specialValidationComplete = false;
	
	/**
	 * Holds the unlock thread only while it runs; the thread clears it after enabling the buttons.
	 */
	private Thread ButtonSetupPause = null;
	private EditText editTextQuestionAnswer;
	private Button btnAnswerSelect;
	private WorkListDataBaseManager wdbm;
    private MaintenanceDatabaseManager mdbm;
    private UserDatabaseManager udbm;
    private CompanyDatabaseManager companydbm;
    private List<User> AllUsers =  null;
    private List<Machine> machines =  null;
    private List<Company> lstSites =  null;
    private int atkTaskStepID;
    private List< AnswerModel > _possibleAnswers;
    /**
     * Its meaning depends on the step type: a list position for yes/no, true/false, list and site
     * steps, and a machine or user id for types 10, 20 and 23. For the id types, getStepAnswer
     * treats zero or less as no selection.
     */
    private int selectedAnswerPrimaryKeyID = 0;
	
    /**
     * The four NFC fields are set only for step types 20 and 23; on every other step the adapter
     * stays null.
     */
    private NfcAdapter adapter;
	private PendingIntent pendingIntent;
	private IntentFilter writeTagFilters[];
	private Tag mytag;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
		      super.onCreate(savedInstanceState);
		      requestWindowFeature(Window.FEATURE_NO_TITLE);
		      setContentView(R.layout.activity_work_list_step_yesno);
		
		      // Captured at creation and later passed to the back-press dialog as the step's start
		      // time.
		      dStartDate =  new Date();
		      dbm.setContext(getApplicationContext());
		      dbm.initialize();
		      
		      wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
		      mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
		      udbm = new UserDatabaseManager(dbm.getTheDatabase());
		      companydbm = new CompanyDatabaseManager(dbm.getTheDatabase());
		      
		      // Starts the timer that enables the navigation buttons, so early taps are ignored.
		      SetupButtonPause timer = new SetupButtonPause();
		      ButtonSetupPause = new Thread(timer);
		      ButtonSetupPause.start();
		      
		      try
		      {
			        Bundle extras = getIntent().getExtras();
			        // The extra arrives as a string and is parsed to an int. A missing or
			        // non-numeric extra, or an empty step lookup at get(0), throws and is caught
			        // below, which shows a toast and closes the activity.
			        atkTaskStepID = Integer.parseInt(extras.getString("WorkListStepId"));
			        atkTaskStep = wdbm.getSpecificWorkListStep(atkTaskStepID).get(0);
			        // Stamps the start time and zeroes the location before the display is built,
			        // so the step model is complete whatever answer is chosen.
			        atkTaskStep.setstartDate(MediaHelper.getTheCurrentDateTime());
			        atkTaskStep.setlongitude(0.00);
			        atkTaskStep.setlatitude(0.00);
			        SetupDisplay();
		      }
		      catch(Exception e){Toast.makeText(getApplicationContext(),"Exception - Setup Display Failed",Toast.LENGTH_LONG).show();finish();}
    }
    
    public void SetupDisplay()
    {
		// Any exception while binding views shows a toast but leaves the activity open, with
		// navigation possibly unwired.
		try
    	{
			TextView txtViewStepNumberName = (TextView) findViewById(R.id.textViewName);
			TextView txtViewAddNotes = (TextView) findViewById(R.id.textViewAddNotes);
			TextView textViewQuestionOne = (TextView) findViewById(R.id.tvQuestionYNFT);
			editTextQuestionAnswer = (EditText) findViewById(R.id.editTextQuestionAnswer);
			btnAnswerSelect = (Button) findViewById(R.id.btnAnswerSelect);
			Button btnContinue = (Button) findViewById(R.id.btnContinue);
			Button btnCancel = (Button) findViewById(R.id.btnCancel);
			TextView txtViewMandatory = (TextView) findViewById(R.id.tvStepMandatory);

			//HEADER
			txtViewStepNumberName.setText(String.format("(%s) %s", atkTaskStep.getstepOrder(), atkTaskStep.getname()));
			textViewQuestionOne.setText(atkTaskStep.getquestion());
			
			//MANDATORY
			int invisibiltyOrVisible = atkTaskStep.getmandatory() ? View.VISIBLE : View.INVISIBLE;
			// INVISIBLE rather than GONE keeps the layout space, so the header does not shift
			// between mandatory and optional steps.
			txtViewMandatory.setVisibility(invisibiltyOrVisible);
			
			//BUTTONS
    		btnAnswerSelect.setOnClickListener(v -> {
    			// The dialog is built from whatever _possibleAnswers holds at tap time, so
    			// setupAnswerType must have filled it first; on text-only steps it can still be
    			// null.
    			final SpinnerDropDialogClass sddc = new SpinnerDropDialogClass(StepTypeQuestion.this, _possibleAnswers, "StepTypeQuestion");
				final Window window = sddc.getWindow();
				window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				sddc.show();
    		});
    	
    		// Notes are handled by TaskStepService against the same step id and table manager used
    		// elsewhere in this activity.
    		txtViewAddNotes.setOnClickListener(v -> TaskStepService.addStepNotes(wdbm, atkTaskStepID, StepTypeQuestion.this));
    	
	    	btnContinue.setOnClickListener(v -> {
				// Continue and Cancel differ only in the direction passed on to endTaskStep and
				// the advance call.
				if(EnableNavButtons) endTaskStep(true);
			});
    	
    		btnCancel.setOnClickListener(v -> {
				if(EnableNavButtons) endTaskStep(false);
			});
			
			//SETUP ANSWER IO TYPE
			setupAnswerType();
    		
    		//Numeric comparison answers
    		if(atkTaskStep.getexpectedAnswer().contains("<") | atkTaskStep.getexpectedAnswer().contains(">"))
    			editTextQuestionAnswer.setInputType(InputType.TYPE_CLASS_PHONE);
    	}
    	catch(Exception e)
    	{
			Toast.makeText(getApplicationContext(),"Failed to Setup Display...Please Restart Task...",Toast.LENGTH_LONG).show();
		}
    }

	public void setupAnswerType()
	{
		// Types 3 and 6 are Yes/No pickers, and type 6 also offers NA as a third entry.
		if(atkTaskStep.gettaskStepTypeID() == 3 || atkTaskStep.gettaskStepTypeID() == 6)
		{
			editTextQuestionAnswer.setVisibility(View.INVISIBLE);
			btnAnswerSelect.setVisibility(View.VISIBLE);
			_possibleAnswers = new ArrayList<>();
			_possibleAnswers.add(new AnswerModel("Yes", 0));
			_possibleAnswers.add(new AnswerModel("No", 1));
			if(atkTaskStep.gettaskStepTypeID() == 6) _possibleAnswers.add(new AnswerModel("NA", 2));

			if(atkTaskStep.getcompleted())
			{
				// The default of 1 means a stored answer other than Yes, No or NA selects the "No"
				// position, while the button still shows the stored text.
				int index = 1;
				if(atkTaskStep.getanswer().equalsIgnoreCase("Yes")) index = 0;
				if(atkTaskStep.getanswer().equalsIgnoreCase("No")) index = 1;
				if(atkTaskStep.getanswer().equalsIgnoreCase("NA")) index = 2;

				this.selectedAnswerPrimaryKeyID = index;
				btnAnswerSelect.setText(atkTaskStep.getanswer());
			}
		}
		else if(atkTaskStep.gettaskStepTypeID() == 1)
		{
			// Type 1 is free text; a completed step refills the field with its stored answer.
			editTextQuestionAnswer.setVisibility(View.VISIBLE);
			btnAnswerSelect.setVisibility(View.INVISIBLE);
			if(atkTaskStep.getcompleted()) editTextQuestionAnswer.setText(atkTaskStep.getanswer());

			// An expected answer containing < or > marks a numeric comparison, which SetupDisplay
			// also reflects by switching the keyboard type.
			if(atkTaskStep.getexpectedAnswer().contains("<") | atkTaskStep.getexpectedAnswer().contains(">"))
			{
				editTextQuestionAnswer.setHint("Enter a NUMBER value");
			}
			else
			{
				editTextQuestionAnswer.setHint("Enter in your answer");
			}
		}
		else if(atkTaskStep.gettaskStepTypeID() == 16) //True/False
		{
			editTextQuestionAnswer.setVisibility(View.INVISIBLE);
			btnAnswerSelect.setVisibility(View.VISIBLE);
			_possibleAnswers = new ArrayList<>();
			_possibleAnswers.add(new AnswerModel("True", 0));
			_possibleAnswers.add(new AnswerModel("False", 0));

			if(atkTaskStep.getcompleted())
			{
				// Any stored answer other than "True" (case-insensitive) maps to position 1.
				int index = 0;
				if(atkTaskStep.getanswer().equalsIgnoreCase("True")) index = 0;
				else index = 1;

				this.selectedAnswerPrimaryKeyID = index;
				btnAnswerSelect.setText(atkTaskStep.getanswer());
			}
		}
		else if(atkTaskStep.gettaskStepTypeID() == 5 || atkTaskStep.gettaskStepTypeID() == 31) //list
		{
			// Type 31 uses a fixed condition list, while type 5 loads its entries from stored
			// metadata.
			_possibleAnswers = new ArrayList<>();

			if(atkTaskStep.gettaskStepTypeID() == 31) //Stock Condition
			{
				_possibleAnswers.add(new AnswerModel("Good", 0));
				_possibleAnswers.add(new AnswerModel("Average", 0));
				_possibleAnswers.add(new AnswerModel("Poor", 0));
				_possibleAnswers.add(new AnswerModel("Replacement", 0));
			}
			else
			{
				// The lookup key is gettaskTypeStepID, which is a different getter from the step
				// type id used for branching.
				List<TaskStepMetaData> tempLst = wdbm.getPossibleAnswers(atkTaskStep.gettaskTypeStepID());
				for(int ind = 0; ind < tempLst.size(); ind++)
				{
					_possibleAnswers.add(new AnswerModel(tempLst.get(ind).gettext(), 0));
				}
			}

			// With no entries the step falls back to a text field, and getStepAnswer checks the
			// same empty size to read from it.
			if(_possibleAnswers.size() == 0) //default to text box in the case not setup
			{
				editTextQuestionAnswer.setVisibility(View.VISIBLE);
				btnAnswerSelect.setVisibility(View.INVISIBLE);
				if(atkTaskStep.getcompleted()) editTextQuestionAnswer.setText(atkTaskStep.getanswer());
			}
			else
			{
				editTextQuestionAnswer.setVisibility(View.INVISIBLE);
				btnAnswerSelect.setVisibility(View.VISIBLE);

				if(atkTaskStep.getcompleted())
				{
					btnAnswerSelect.setText(atkTaskStep.getanswer());
					for(int ind = 0; ind < _possibleAnswers.size(); ind++)
					{
						if(_possibleAnswers.get(ind).GetText().equalsIgnoreCase(atkTaskStep.getanswer()))
						{
							// No break, so if the stored answer matches several entries the last
							// matching position wins.
							this.selectedAnswerPrimaryKeyID = ind;
						}
					}
				}
			}
		}
		else if(atkTaskStep.gettaskStepTypeID() == 10) //Machine Type Select
		{
			editTextQuestionAnswer.setVisibility(View.INVISIBLE);
			btnAnswerSelect.setVisibility(View.VISIBLE);

			//Populate the _possibleAnswers List
			_possibleAnswers = new ArrayList<>();

			try
			{
				// expectedAnswer carries a machine-type filter. For example, "4" loads type 4
				// machines, "0" loads all machines, and non-numeric text throws and falls back to
				// all machines.
				int filterByMachineType = Integer.parseInt(atkTaskStep.getexpectedAnswer());

				if(filterByMachineType > 0)
				{
					machines = mdbm.getSpecificMachineTypes(filterByMachineType);
				}
				else
				{
					machines = mdbm.getMachines();
				}

				// A positive filter that finds nothing also falls back to the full list, so the
				// picker is never narrowed to empty by the filter.
				if(machines.size() == 0) machines = mdbm.getMachines();
			}catch(Exception e){machines = mdbm.getMachines();}

			for(int ind = 0; ind < machines.size(); ind++)
			{
				_possibleAnswers.add(new AnswerModel(machines.get(ind).getname(),machines.get(ind).getmachineID()));
			}

			if(atkTaskStep.getcompleted())
			{
				// Starts at -1 so an unmatched stored answer leaves no selection. A stored "12"
				// matches the machine with id 12, which sets the key to 12 and the label to that
				// machine's name.
				this.selectedAnswerPrimaryKeyID = -1;
				for(int ind = 0; ind < machines.size(); ind++)
				{
					if((String.valueOf(machines.get(ind).getmachineID())).equalsIgnoreCase(atkTaskStep.getanswer()))
					{
						this.selectedAnswerPrimaryKeyID = machines.get(ind).getmachineID();
						btnAnswerSelect.setText(machines.get(ind).getname());
					}
				}
			}
		}
		else if(atkTaskStep.gettaskStepTypeID() == 20 || atkTaskStep.gettaskStepTypeID() == 23) //EMPLOYEE SELECT VALIDATION & EMPLOYEE SELECT VALIDATION WITH NFC ENABLED
		{
			//configure nfc
			try
			{
				// Exceptions here are ignored, leaving the adapter null. SINGLE_TOP makes a
				// scanned tag come back to this instance through onNewIntent, and FLAG_MUTABLE
				// lets the system add the tag extras to that intent.
				adapter = NfcAdapter.getDefaultAdapter(this);
				pendingIntent = PendingIntent.getActivity(this, 0,new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
				IntentFilter tagDetected = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
				tagDetected.addCategory(Intent.CATEGORY_DEFAULT);
				writeTagFilters = new IntentFilter[] { tagDetected };
			}
			catch(Exception e){}

			editTextQuestionAnswer.setVisibility(View.INVISIBLE);
			btnAnswerSelect.setVisibility(View.VISIBLE);
			// Users are keyed by user id, matching how stepIsValidated later finds the chosen
			// user.
			AllUsers = udbm.getUsersForEmployeeSelect_EXC_Machines();
			_possibleAnswers = new ArrayList<>();

			for(int ind = 0; ind < AllUsers.size(); ind++) _possibleAnswers.add(new AnswerModel(AllUsers.get(ind).getfullName(),AllUsers.get(ind).getuserID()));

			if(atkTaskStep.getcompleted())
			{
				this.selectedAnswerPrimaryKeyID = -1;
				for(int ind = 0; ind < AllUsers.size(); ind++)
				{
					if(String.valueOf(AllUsers.get(ind).getuserID()).equalsIgnoreCase(atkTaskStep.getanswer())) { this.selectedAnswerPrimaryKeyID = AllUsers.get(ind).getuserID(); btnAnswerSelect.setText(AllUsers.get(ind).getfullName()); }
				}
			}
		}
		else if(atkTaskStep.gettaskStepTypeID() == 35) //SITE SPINNER
		{
			editTextQuestionAnswer.setVisibility(View.INVISIBLE);
			btnAnswerSelect.setVisibility(View.VISIBLE);
			_possibleAnswers = new ArrayList<>();
			// Sites carry their company id as the key, but restoring a completed step stores the
			// list position instead.
			lstSites = companydbm.GetChildCompanies();
			for(int ind = 0; ind < lstSites.size(); ind++)
			{
				_possibleAnswers.add(new AnswerModel(lstSites.get(ind).getname(),lstSites.get(ind).getcompanyID()));
			}

			if(atkTaskStep.getcompleted())
			{
				btnAnswerSelect.setText(atkTaskStep.getanswer());
				for(int ind = 0; ind < _possibleAnswers.size(); ind++)
				{
					if(_possibleAnswers.get(ind).GetText().equalsIgnoreCase(atkTaskStep.getanswer())) this.selectedAnswerPrimaryKeyID = ind;
				}
			}
		}
		else
		{
			// Any unlisted step type is treated as free text.
			editTextQuestionAnswer.setVisibility(View.VISIBLE);
			btnAnswerSelect.setVisibility(View.INVISIBLE);
			if(atkTaskStep.getcompleted()) editTextQuestionAnswer.setText(atkTaskStep.getanswer());
		}
	}
    
	@Override
	public void onBackPressed()
	{
		// The dialog receives the start date captured in onCreate, the step's duration and notes,
		// and the same table manager.
		TaskOptionDialogClass todc = new TaskOptionDialogClass(this, dStartDate, atkTaskStep.getduration(), atkTaskStepID, wdbm, atkTaskStep.getnotes());
		final Window window = todc.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		todc.show();
	}

	/**
	 * Builds a credential prompt for the chosen employee. The user name is compared
	 * case-insensitively and the password exactly. A match sets specialValidationComplete and
	 * re-enters endTaskStep in the same direction, which then skips this prompt; a mismatch only
	 * shows a toast and the step stays open.
	 */
	public void Employee_ValidationDialog(String employeeName, String employeeUserName, String employeePassword, boolean goForward)
	{
		try
    	{
			final String  _employeeUserName = employeeUserName;
			final String  _employeePassword = employeePassword;
			final boolean _goForward = goForward;
    		
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle("Enter Login Credentials");
			alert.setIcon(R.drawable.warningsmall);
    	
			ScrollView sv = new ScrollView(this);
			Context theContext = this;
    	
			TextView textViewTitle = new TextView(theContext); textViewTitle.setText("Selected User: " + employeeName); textViewTitle.setTextColor(Color.WHITE); textViewTitle.setTextSize(18);
			// An empty label used as a spacer row between the title and the user name field.
			TextView textViewLBL1 = new TextView(theContext); textViewLBL1.setText(""); textViewLBL1.setTextColor(Color.WHITE); textViewLBL1.setTextSize(18);
			TextView textViewLBL = new TextView(theContext); textViewLBL.setText("Username: "); textViewLBL.setTextColor(Color.WHITE); textViewLBL.setTextSize(18);
			final EditText editTextUserName = new EditText(this); editTextUserName.setText(""); editTextUserName.setHint("Enter Username"); editTextUserName.setTextSize(18);
			TextView textViewPWD = new TextView(theContext); textViewPWD.setText("Password: "); textViewPWD.setTextColor(Color.WHITE); textViewPWD.setTextSize(18);
			final EditText editTextPassword = new EditText(this); editTextPassword.setText(""); editTextPassword.setHint("Enter Password"); editTextPassword.setTextSize(18);
    	
			LinearLayout ll = new LinearLayout(this);
			ll.setOrientation(LinearLayout.VERTICAL);
    	
			ll.addView(textViewTitle);
			ll.addView(textViewLBL1);
			ll.addView(textViewLBL);
			ll.addView(editTextUserName);
			ll.addView(textViewPWD);
			ll.addView(editTextPassword);
		
			sv.addView(ll);
			alert.setView(sv);
    	
			// dismiss runs before the check, so a retry means tapping Continue again and
			// re-entering both fields.
			alert.setPositiveButton("CONTINUE", (dialog, whichButton) -> {
				dialog.dismiss();
				if(editTextUserName.getText().toString().equalsIgnoreCase(_employeeUserName))
				{
					if(editTextPassword.getText().toString().equals(_employeePassword))
					{
						specialValidationComplete = true;
						endTaskStep(_goForward);
				   	}
					else Toast.makeText(getApplicationContext(),"INCORRECT PASSWORD ENTERED! RETRY", Toast.LENGTH_LONG).show();
				}
				else Toast.makeText(getApplicationContext(),"INCORRECT USERNAME ENTERED! RETRY", Toast.LENGTH_LONG).show();
			});
    	
			alert.setNegativeButton("CANCEL", (dialog, whichButton) -> {
				// Canceled.
				dialog.dismiss();
			});
    	
			alert.show(); 
    	}
    	catch(Exception e)
    	{
			// A failure while building the prompt closes the activity.
			finish();
		}
	}

	/**
	 * Shown when an answer does not match the expected one. Saving stores the comment as the step
	 * notes, both on the model and in the database, then marks special validation and retries
	 * endTaskStep. Cancel leaves the step open, with the answer already set on the model but
	 * nothing advanced.
	 */
	public void displayWrongAnswerDialog(boolean forward)
	{
		ContextThemeWrapper ctw = new ContextThemeWrapper(this, android.R.style.Theme_Light_NoTitleBar);
		AlertDialog.Builder alert = new AlertDialog.Builder(ctw);
		alert.setTitle("Answer Given Not Expected");
		alert.setIcon(R.drawable.warningsmall);

		TextView textView = new TextView(this);
		textView.setText("Please provide a Comment");
		textView.setTextColor(Color.WHITE);

		final EditText txtUsername = new EditText(this);
		txtUsername.setBackgroundResource(R.drawable.atkbutton_white);
		txtUsername.setTextColor(Color.BLACK);

		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.addView(textView);
		ll.addView(txtUsername);

		alert.setView(ll);

		alert.setPositiveButton("Save & Continue", (dialog, whichButton) -> {
			dialog.dismiss();
			atkTaskStep.setnotes(txtUsername.getText().toString());
			wdbm.updateTaskStepNotes(atkTaskStepID, atkTaskStep.getnotes());
			specialValidationComplete = true;
			endTaskStep(forward);
		});

		alert.setNegativeButton("Cancel", (dialog, whichButton) -> {
			// Canceled.
			dialog.dismiss();
		});

		alert.show();
	}

	public String getStepAnswer(int stepType)
	{
		try
		{
			// Picker types return the button label, so the answer saved is the visible text, for
			// example "Yes", not a position.
			if(stepType == 3 || stepType == 16 || stepType == 35)
			{
				return btnAnswerSelect.getText().toString();
			}
			else if(stepType == 6)
			{
				return btnAnswerSelect.getText().toString();
			}
			else if(stepType == 5)
			{
				// Types 5 and 31 read from the text field only when no choices were loaded,
				// mirroring the fallback in setupAnswerType.
				if(_possibleAnswers.size() == 0) return editTextQuestionAnswer.getText().toString();//default to text box in the case not setup
				else return btnAnswerSelect.getText().toString();
			}
			else if(stepType == 31)
			{
				if(_possibleAnswers.size() == 0) return editTextQuestionAnswer.getText().toString();//default to text box in the case not setup
				else return btnAnswerSelect.getText().toString();
			}
			else if(stepType == 10 || stepType == 20 || stepType == 23) //machine select or employee select
		    {	
		    	// Id-keyed types return the id as text, for example "12", or "" when nothing is
		    	// selected, so the mandatory check in stepIsValidated sees an empty answer.
		    	return selectedAnswerPrimaryKeyID <= 0 ? "" : String.valueOf(selectedAnswerPrimaryKeyID);
		    }
			else
			{
				return editTextQuestionAnswer.getText().toString();
			}
		}
		catch(Exception e)
		{
			// The error text is returned as the answer and is stored by endTaskStep like any other
			// value.
			String theAnswer = "Exception EX0064. Failed to fetch Answer: " + e.toString();
			return theAnswer;
		}
	}
	
	/**
	 * Sets the label and the key together so getStepAnswer reads a matching pair; the key must
	 * follow the same per-type convention as setupAnswerType.
	 */
	public void UpdateSpinnerAnswer(String theAnswer, int selectedAnswer)
	{
		btnAnswerSelect.setText(theAnswer);
		this.selectedAnswerPrimaryKeyID = selectedAnswer;
	}
	
	public void endTaskStep(boolean goForward)
	{
		// The answer and completion time are written to the model before validation, because
		// stepIsValidated reads the answer from the model.
		String theAnswer = getStepAnswer(atkTaskStep.gettaskStepTypeID());
		atkTaskStep.setanswer(theAnswer);
		atkTaskStep.setdateCompleted(MediaHelper.getTheCurrentDateTime());
		if(stepIsValidated(goForward))
		{
			boolean stepsPassed = TaskStepService.stepPassed(atkTaskStep);
			// The last two flags passed here differ from the failed path below only in the fourth
			// argument, true meaning passed.
			if(stepsPassed || specialValidationComplete) TaskStepService.advanceToNextTaskStep(wdbm, this,atkTaskStep, goForward, true, false);
		 	else
		 	{
		 		// The comment dialog opens only when failedStepAction is not 2 and the expected
		 		// answer is longer than one character with no < or >. For example, expected "Yes",
		 		// answer "No", action 1 opens the dialog, while expected ">5" advances as failed.
		 		if(	atkTaskStep.getfailedStepAction() != 2 &&
					!atkTaskStep.getexpectedAnswer().contains(">") &&
					atkTaskStep.getexpectedAnswer().length() > 1 &&
					!atkTaskStep.getexpectedAnswer().contains("<"))
				 {
		 			displayWrongAnswerDialog(goForward);
				 }
		 		else
		 		{
		 			TaskStepService.advanceToNextTaskStep(wdbm, this, atkTaskStep, goForward, false, false);
		 		}
		 	}
		}
	}
	
	public boolean stepIsValidated(boolean goForward)
	{
		// Runs first, so an unselected id-keyed step, whose answer is "", is stopped here when the
		// step is mandatory.
		if(this.atkTaskStep.getmandatory() && this.atkTaskStep.getanswer().equalsIgnoreCase(""))
		{
			Toast.makeText(getApplicationContext(),"Oops. This question is mandatory and must have an answer to continue with the task!", Toast.LENGTH_LONG).show();
			return false;
		}
		else if((atkTaskStep.gettaskStepTypeID() == 23) && (!specialValidationComplete))
		{
			// The picked answer's key is the user's id (as for machines), not the list position.
			User chosen = null;
			for(User u : AllUsers) if(u.getuserID() == selectedAnswerPrimaryKeyID) chosen = u;
			// Reached when nothing is selected on a non-mandatory type 23 step, because a key of 0
			// or -1 matches no user id.
			if(chosen == null)
			{
				Toast.makeText(getApplicationContext(),"Please select an employee to continue with the task!", Toast.LENGTH_LONG).show();
				return false;
			}
			// The user's email address is what the prompt expects as the user name. Returning
			// false stops this pass, and the dialog's Continue re-enters endTaskStep.
			Employee_ValidationDialog(chosen.getfullName(), chosen.getemailAddress(), chosen.getpassword(), goForward);
			return false;
		}
		else if(atkTaskStep.gettaskStepTypeID() == 10)
		{
			// Machine select is accepted before the numeric check, even when its expectedAnswer
			// holds a filter value.
			return true;
		}
		else if((atkTaskStep.getexpectedAnswer().contains("<")) | (atkTaskStep.getexpectedAnswer().contains(">")))
		{
			// A comparison step requires an answer parseable as a number; the pass/fail comparison
			// itself is done later by stepPassed.
			boolean valid = TaskStepService.validateStringToDouble(this.atkTaskStep.getanswer());
			if(valid)
			{
				return true;
			}
			else
			{
				Toast.makeText(getApplicationContext(),"Oops. You need to enter a NUMBER in order to proceed with the task!", Toast.LENGTH_LONG).show();
				return false;
			}
		}
		else
		{
			return true;
		}
	}

//NFC//
	@Override
	protected void onNewIntent(Intent intent)
	{
		try
		{
			// Only tag-discovered intents are handled, and any failure in reading is silently
			// ignored.
			if(NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction()))
			{
				mytag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
				readFromTag(intent);
			}
		}
		catch (Exception e)
		{
		}
	}

	public void readFromTag(Intent intent)
	{
		// Ndef.get returns null for tags without NDEF support, so connect throws and the catch
		// shows the read-failure toast.
		Ndef ndef = Ndef.get(mytag);
		try
		{
			ndef.connect();
			Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
			if (rawMsgs != null)
			{
				NdefMessage[] msgs = new NdefMessage[rawMsgs.length];
				for (int i = 0; i < rawMsgs.length; i++)
				{
					msgs[i] = (NdefMessage) rawMsgs[i];
				}
				// Only the first record of the first message is used, and its payload bytes are
				// decoded with the platform default charset.
				NdefRecord[] ndefRecords = msgs[0].getRecords();
				byte[] ndefMessage=ndefRecords[0].getPayload();
				String tagdata=new String(ndefMessage);
				ActionNFCTagLogic(tagdata);
				ndef.close();
			}
		}
		catch (Exception e)
		{
			String responseValue="Cannot Read From Tag.";
			Toast.makeText(getApplicationContext(),responseValue, Toast.LENGTH_LONG).show();
		}
	}

	private void WriteModeOn()
	{
		// Enables foreground dispatch for the filters set up in setupAnswerType; on steps where
		// the adapter was never set, the exception is swallowed.
		try{adapter.enableForegroundDispatch(this, pendingIntent, writeTagFilters, null);}
		catch(Exception e){}
	}

	private void WriteModeOff()
	{
		try{adapter.disableForegroundDispatch(this);}
		catch(Exception e){}
	}
	
	public void ActionNFCTagLogic(String theText)
	{
		try
    	{
    		// The payload is split on commas, and a first field containing "U" completes the step
    		// forward. A payload with no comma throws when reading the second field and shows the
    		// NFC toast.
    		String[] theTagResponse = theText.split(",");
			if(theTagResponse[0].contains("U"))
			{
				// Its a USER controller tag
				String theResponse = theTagResponse[1];
				// Still goes through full validation, so a type 23 step will still ask for
				// credentials.
				endTaskStep(true);
			}
    	}
    	catch(Exception e)
    	{
			Toast.makeText(getApplicationContext(),"NFC Issue Detected: " +  e.toString(), Toast.LENGTH_LONG).show();
		}
    		
	}
	
	@Override
	public void onResume()
	{		
        super.onResume();
        // Dispatch is active only while the activity is in the foreground, paired with
        // WriteModeOff in onPause.
        WriteModeOn();
	}
	
	@Override
	protected void onPause()
	{
        // Foreground dispatch must be disabled before the activity finishes pausing, so this runs
        // before super.onPause.
        WriteModeOff();
        super.onPause();
	}
	
	/**
	 * Sleeps 100 ms off the UI thread, then enables navigation and clears the thread reference. If
	 * interrupted, the catch skips both steps and the buttons stay disabled.
	 */
	class SetupButtonPause implements Runnable
	{
		public void run()
		{
			try
			{
				Thread.sleep(100);
				EnableNavButtons = true;
		    	ButtonSetupPause = null;					
			}
			catch(Exception e){}
		}
	}
}
