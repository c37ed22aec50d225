/*
 * Shows a group of checklist steps from one task on a single screen, with up to ten rows that each
 * hold a question and a drop-down of possible answers. onCreate reads a step id from the intent
 * extras and finds that step's task. It loads every grouped step of the task from the worklist
 * database, stamps each with a start time, and calls SetupDisplay to fill the rows and restore
 * saved answers. The Next and Back buttons call SaveSteps, which writes each row's chosen answer
 * and then calls CompleteStep. CompleteStep opens the step at the next or previous order through
 * TransitionManager, closes the screen, or completes the task and opens the validation screen.
 * SetupDisplay must fill the shared answer lists and spinners before SaveSteps reads them by row
 * index.
 */
package com.ixbefen.worklist.steptypes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.admin.CustomDialogClass;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.tasks.general.TaskValidationActivity;
import com.ixbefen.tasks.general.TransitionManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class WorklistStep_GroupSteps_Activity extends Activity {
	
	
	//DATABASE HELPER
	private WorkListDataBaseManager wdbm;
	/**
	 * Created with the activity but not usable until onCreate calls setContext and initialize on
	 * it; the worklist manager is then built over its database, so that order has to hold. The
	 * Next button also uses it to log errors.
	 */
	private DataBaseManager dbm = new DataBaseManager();
	private boolean notesDialogDisplayed = false;
	
	/**
	 * The step named by the intent extra; it is used only to find the task id that WorkListId
	 * holds.
	 */
	private ATKTaskStep Current;
	/**
	 * Highest stepOrder in the group, read from the last loaded step; CompleteStep adds one to it
	 * to find the step that follows the group.
	 */
	private int GreatestStepOrder = 0;
	/**
	 * Lowest stepOrder in the group, read from the first loaded step; CompleteStep subtracts one
	 * to find the step before the group, and a result of zero closes the screen.
	 */
	private int LowestStepOrder = 0;
	
	/**
	 * Raw string from the intent extras, parsed with Integer.parseInt; a missing or non-numeric
	 * value throws, and the outer catch in onCreate closes the screen.
	 */
	private String WorkListStepId = "";
	/**
	 * Task id kept as text; it is parsed back to int for each database call and passed as the
	 * WORKLISTID extra to the validation screen.
	 */
	private String WorkListId = "";
	/**
	 * Set once in onCreate and written as the start date of every step in the group, first when
	 * the screen opens and again when SaveSteps completes each row.
	 */
	private String startDate = ""; 
	private String notes = "";
	
	private boolean ShowFailResonPrompt = true;
	/**
	 * Steps shown on this screen, in the order the database returns them; index 0 maps to row One,
	 * index 1 to row Two, up to index 9 for row Ten.
	 */
	private List<ATKTaskStep> AllCheckListSteps;
	
	//possible anwser
	private List<String> lstPossibleAnswers_One;
	/**
	 * Together with lstPossibleAnswers_One, these hold the answer texts for rows One to Ten,
	 * filled by SetupDisplay; a list stays null when its row is not filled, and SaveSteps indexes
	 * it with the matching spinner's selected position.
	 */
	private List<String> lstPossibleAnswers_Two;
	private List<String> lstPossibleAnswers_Three;
	private List<String> lstPossibleAnswers_Four;
	private List<String> lstPossibleAnswers_Five;
	private List<String> lstPossibleAnswers_Six;
	private List<String> lstPossibleAnswers_Seven;
	private List<String> lstPossibleAnswers_Eight;
	private List<String> lstPossibleAnswers_Nine;
	private List<String> lstPossibleAnswers_Ten;
	
	
	/**
	 * Spinners for rows One to Ten, bound in SetupDisplay; row N's spinner shows row N's answer
	 * list, so its selected position indexes that list directly.
	 */
	private Spinner spnAnswer_One;
	private Spinner spnAnswer_Two;
	private Spinner spnAnswer_Three;
	private Spinner spnAnswer_Four;
	private Spinner spnAnswer_Five;
	private Spinner spnAnswer_Six;
	private Spinner spnAnswer_Seven;
	private Spinner spnAnswer_Eight;
	private Spinner spnAnswer_Nine;
	private Spinner spnAnswer_Ten;
	
	/**
	 * Stays false until the pause thread sets it about 100 ms after onCreate; both button handlers
	 * check it and only show a toast while it is false.
	 */
	boolean EnableNavButtons = false;
	/**
	 * Holds the pause thread while it runs; the thread sets this back to null when it is done.
	 */
	Thread ButtonSetpPause = null;
	
	/**
	 * Runs on its own thread started in onCreate: it sleeps 100 ms, then opens the buttons. If the
	 * sleep is interrupted, the catch skips both assignments, so the buttons stay closed for the
	 * life of this screen.
	 */
	class SetupButtonPause implements Runnable{
		public void run(){
			try{
				Thread.sleep(100);
				EnableNavButtons = true;
				ButtonSetpPause = null;
			}
			catch(Exception ex){
			}
		}
	}
	
	
	/**
	 * Builds the screen in a fixed order: layout, start time, database, button pause, then data.
	 * The inner try covers loading the group; if it fails, only a toast shows and SetupDisplay
	 * still runs, where its own catch reports again. An earlier failure, such as a missing extra
	 * or an unknown step id, reaches the outer catch, which closes the activity.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.workliststep_answergrouped);
        
        // Taken once, so every step in the group shares the same start time.
        startDate = getTheCurrentDateTime();
        
        // setContext has to come before initialize, and getTheDatabase is read only after both.
        dbm.setContext(getApplicationContext());
        dbm.initialize();
        // The worklist manager works on the database that dbm owns; every later read and write on
        // this screen goes through it, except error logging.
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        
        // The pause thread starts before the data loads and may finish while onCreate is still
        // running; it touches only the flag and its own field.
        SetupButtonPause Sbuttonpause = new SetupButtonPause();
        ButtonSetpPause = new Thread(Sbuttonpause);
        ButtonSetpPause.start();
        
        try{
        	//Get extras
	        WorkListStepId = this.getIntent().getExtras().getString("WorkListStepId");
	        // getSpecificWorkListStep returns a list and only its first entry is used; an empty
	        // list throws here and ends the screen through the outer catch.
	        Current = (ATKTaskStep) wdbm.getSpecificWorkListStep(Integer.parseInt(WorkListStepId)).get(0);
	        // Concatenating with an empty string turns the numeric task id into text.
	        WorkListId = "" + Current.getatkTaskID();
	        
	        try{
		        // Loads the grouped steps of the task; SetupDisplay and SaveSteps later map them
		        // to rows by list index.
		        AllCheckListSteps = wdbm.Get_WorklistSteps_AnswersGrouped(Integer.parseInt(WorkListId)); 
		        
		      //save Start Date for all questions
	        	for(int c = 0; c < AllCheckListSteps.size(); c++)
	            {
	        		// Every step of the group gets the start date, not only the one named in the
	        		// extras.
	        		wdbm.updateWorkListStepStartDate(AllCheckListSteps.get(c).getatkTaskStepID(), startDate);
	        	}
		        
		        //Find out the step order
		        GreatestStepOrder = AllCheckListSteps.get(AllCheckListSteps.size() - 1).getstepOrder();
		        // Both bounds come from the two ends of the list, so they hold only if the list is
		        // sorted by stepOrder; for orders 4, 5 and 6, GreatestStepOrder is 6 and
		        // LowestStepOrder is 4. An empty list throws before either is set, which leaves
		        // both at zero.
		        LowestStepOrder = AllCheckListSteps.get(0).getstepOrder();
		        setTitle("");
	        }
	        catch(Exception e){
	        	Toast.makeText(getApplicationContext(), "SETUP DISPLAY FAILED...PLEASE RETRY...", Toast.LENGTH_LONG).show();
	        }
		        
	        // Runs even after the inner catch has fired, in which case AllCheckListSteps may still
	        // be null and SetupDisplay reports through its own toasts.
	        SetupDisplay();
        }
        catch(Exception ex){
        	// The toast is shown and the activity finishes; the start dates may already have been
        	// written by then.
        	Toast.makeText(getApplicationContext(), "Exception - Setup Display Failed. Please Reload...", Toast.LENGTH_LONG).show();
        	finish();
        }
	}
	
	/**
	 * Overrides the back key without calling super, so pressing it does not close the screen; it
	 * only opens a confirmation dialog with the given title and message. What happens on confirm
	 * is decided inside CustomDialogClass.
	 */
	public void onBackPressed() { 
		//prevent the use of the back button 
		CustomDialogClass cdd = new CustomDialogClass(WorklistStep_GroupSteps_Activity.this, "Exit Task Confirmation", "Are you sure you wish to exit the current Task?");
    	// The dialog's window background is made transparent before show, so only the dialog's own
    	// layout is drawn.
    	Window window = cdd.getWindow();
    	window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    	cdd.show();
	}
	
	/**
	 * Moves away from the group after its answers are saved. A direction of -1 targets the order
	 * just below the group, and any other value targets the order just above it. For a group with
	 * orders 4 to 6, Back asks for order 3 and Next asks for order 7. For a group that starts at
	 * order 1, Back gives 0 and the activity simply finishes.
	 */
	public void CompleteStep(int direction) {
        try {
            int toReturnOrder;
            
            if(direction == -1){
            	toReturnOrder = LowestStepOrder - 1;
            }
            else{
            	toReturnOrder = GreatestStepOrder + 1;
            }
            
            // Zero is treated as the point before the first step: no lookup is made and the screen
            // just closes.
            if (toReturnOrder == 0)
            {
                finish();
            }
            else
            {
                // Looks up the step at the target order in the same task; the list is empty when
                // no step has that order.
                List<ATKTaskStep> newStep = wdbm.getWorkListStepByOrder(Integer.parseInt(WorkListId), toReturnOrder);
                
                //If Size > 0 Navigate to the next step
                if (newStep.size() > 0){
                	// The found step's type, task and step ids go to TransitionManager, which
                	// opens the screen for that step type.
                	TransitionManager tm = new TransitionManager(newStep.get(0).gettaskStepTypeID(), newStep.get(0).getatkTaskID(), newStep.get(0).getatkTaskStepID(), WorklistStep_GroupSteps_Activity.this);
                    tm.Navigate();
                    // finish follows Navigate, so this screen closes once the next one is
                    // launched.
                    finish();
                }else{
                	// if 0 then we have reached the last step, Complete the Worklist
	                if (wdbm.completeATKTask(Integer.parseInt(WorkListId), getTheCurrentDateTime(), "0.0", "0.0").equalsIgnoreCase("true"))
	                {
	                	//Transition Validation
	                	Intent intent = new Intent(this, TaskValidationActivity.class);
			        	// Reached when no step has the target order, in either direction, and the
			        	// task was marked complete; completeATKTask returns a string, and only a
			        	// case-insensitive "true" counts as success. The task id then goes to the
			        	// validation screen.
			        	Bundle b = new Bundle();
			            b.putString("WORKLISTID", WorkListId); //Your WorkListId
			            intent.putExtras(b); //Put your id to your next Intent
			            startActivity(intent);
			            finish();
	                }else{
	                	// On a false result nothing else changes, and the screen stays open;
	                	// pressing a button again saves the rows again before the completion is
	                	// retried.
	                	Toast.makeText(getApplicationContext(), "Failed to Complete the Task...Please Retry...", Toast.LENGTH_LONG).show();
	                }
                }
            }

        }
        catch (Exception e)
        {
        	// Catches parse and database failures from this method; the screen stays open so the
        	// user can retry.
        	Toast.makeText(getApplicationContext(), "NAVIGATING TO NEXT STEP FAILED...PLEASE RETRY...", Toast.LENGTH_LONG).show();
        }
    }
	
	/**
	 * Writes the answer of every filled row, then navigates. Each of the ten updates sits in its
	 * own try, because rows beyond the group size have no list or no step at that index and throw.
	 * Swallowing that exception lets later rows and the navigation still run. For a group of
	 * three, rows One to Three are saved, and rows Four to Ten throw and are skipped. Each update
	 * passes the shared start date and a fresh end time.
	 */
	public void SaveSteps(int direction){
		
			try{
				// The saved answer is the text at the spinner's selected position in the row's
				// list; a spinner with no selection reports position -1, the get throws, and that
				// row is not saved.
				wdbm.UpdateWorkListStepComplete(AllCheckListSteps.get(0).getatkTaskStepID(),startDate,"0.0" , "0.0", "", getTheCurrentDateTime(), "",lstPossibleAnswers_One.get(spnAnswer_One.getSelectedItemPosition()), "true");
			}catch(Exception ex){}
			try{
				wdbm.UpdateWorkListStepComplete(AllCheckListSteps.get(1).getatkTaskStepID(),startDate,"0.0" , "0.0", "", getTheCurrentDateTime(), "",lstPossibleAnswers_Two.get(spnAnswer_Two.getSelectedItemPosition()), "true");
			}catch(Exception ex){}
			try{
				wdbm.UpdateWorkListStepComplete(AllCheckListSteps.get(2).getatkTaskStepID(),startDate,"0.0" , "0.0", "", getTheCurrentDateTime(), "",lstPossibleAnswers_Three.get(spnAnswer_Three.getSelectedItemPosition()), "true");
			}catch(Exception ex){}
			try{
				wdbm.UpdateWorkListStepComplete(AllCheckListSteps.get(3).getatkTaskStepID(),startDate,"0.0" , "0.0", "", getTheCurrentDateTime(), "",lstPossibleAnswers_Four.get(spnAnswer_Four.getSelectedItemPosition()), "true");
			}catch(Exception ex){}
			try{
				wdbm.UpdateWorkListStepComplete(AllCheckListSteps.get(4).getatkTaskStepID(),startDate,"0.0" , "0.0", "", getTheCurrentDateTime(), "",lstPossibleAnswers_Five.get(spnAnswer_Five.getSelectedItemPosition()), "true");
			}catch(Exception ex){}
			try{
				wdbm.UpdateWorkListStepComplete(AllCheckListSteps.get(5).getatkTaskStepID(),startDate,"0.0" , "0.0", "", getTheCurrentDateTime(), "",lstPossibleAnswers_Six.get(spnAnswer_Six.getSelectedItemPosition()), "true");
			}catch(Exception ex){}
			try{
				wdbm.UpdateWorkListStepComplete(AllCheckListSteps.get(6).getatkTaskStepID(),startDate,"0.0" , "0.0", "", getTheCurrentDateTime(), "",lstPossibleAnswers_Seven.get(spnAnswer_Seven.getSelectedItemPosition()), "true");
			}catch(Exception ex){}
			try{
				wdbm.UpdateWorkListStepComplete(AllCheckListSteps.get(7).getatkTaskStepID(),startDate,"0.0" , "0.0", "", getTheCurrentDateTime(), "",lstPossibleAnswers_Eight.get(spnAnswer_Eight.getSelectedItemPosition()), "true");
			}catch(Exception ex){}
			try{
				wdbm.UpdateWorkListStepComplete(AllCheckListSteps.get(8).getatkTaskStepID(),startDate,"0.0" , "0.0", "", getTheCurrentDateTime(), "",lstPossibleAnswers_Nine.get(spnAnswer_Nine.getSelectedItemPosition()), "true");
			}catch(Exception ex){}
			try{
				wdbm.UpdateWorkListStepComplete(AllCheckListSteps.get(9).getatkTaskStepID(),startDate,"0.0" , "0.0", "", getTheCurrentDateTime(), "",lstPossibleAnswers_Ten.get(spnAnswer_Ten.getSelectedItemPosition()), "true");
			}catch(Exception ex){}
			
			// Runs whether or not any row was saved. CompleteStep catches its own exceptions, so
			// this toast shows only for something that escapes its handler.
			try{
				CompleteStep(direction);
			}catch(Exception ex){
				
				Toast.makeText(getApplicationContext(), "FAILED TO SAVE THE STEP...PLEASE RETRY...", Toast.LENGTH_LONG).show();
			}
	}
	
	/**
	 * Builds a timestamp of the form yyyy-MM-dd HH:mm:ss. The date part comes from a Date
	 * formatted with a day-only pattern, so the hours, minutes and seconds set on it never reach
	 * the text. The time part is read separately from Calendar and zero-padded by hand: 9 h 5 min
	 * 3 s becomes 09:05:03, while 14 h 30 min 45 s stays 14:30:45.
	 */
	public String getTheCurrentDateTime(){
		//get the date
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = new Date();
        date.setHours(0);
        date.setMinutes(0);
        date.setSeconds(1);
        
        String strTime = "";
        
        //get the Time
        Calendar c = Calendar.getInstance();
        String seconds = "";
        String minutes = "";
        String hour = "";

        seconds = "" + c.get(Calendar.SECOND);
        minutes = "" + c.get(Calendar.MINUTE);
        // HOUR_OF_DAY runs from 0 to 23, so the result uses a 24-hour clock.
        hour = "" + c.get(Calendar.HOUR_OF_DAY);

        // Values 0 to 9 get one leading zero; parseInt only turns the text back into a number for
        // the comparison.
        if (Integer.parseInt(seconds) < 10) { seconds = "0" + seconds; }
        if (Integer.parseInt(minutes) < 10) { minutes = "0" + minutes; }
        if (Integer.parseInt(hour) < 10) { hour = "0" + hour; }

        strTime = hour + ":" + minutes + ":" + seconds;
        
       // The date and time are joined with a single space.
       return dateFormat.format(date) + " " + strTime;
	}
	
	/**
	 * Binds all ten rows, then fills only as many as there are steps. Rows past the step count are
	 * hidden. The branches below cover groups of 1 to 10 steps.
	 */
	public void SetupDisplay(){
		// Every view lookup and database read sits in this one try, so any failure stops the rest,
		// including wiring of the Next and Back buttons, and only toasts are shown.
		try{
			
			// The views of all ten rows are looked up by id first. The spinners go into fields for
			// SaveSteps, while the row layouts and question views are local and used only here.
			LinearLayout linOne = (LinearLayout)findViewById(R.id.linOne);
			TextView tvQuestion_One = (TextView)findViewById(R.id.tvQuestion_One);
			spnAnswer_One = (Spinner)findViewById(R.id.spnAnswer_One);
			
			LinearLayout linTwo = (LinearLayout)findViewById(R.id.linTwo);
			TextView tvQuestion_Two = (TextView)findViewById(R.id.tvQuestion_Two);
			spnAnswer_Two = (Spinner)findViewById(R.id.spnAnswer_Two);
			
			LinearLayout linThree = (LinearLayout)findViewById(R.id.linThree);
			TextView tvQuestion_Three = (TextView)findViewById(R.id.tvQuestion_Three);
			spnAnswer_Three = (Spinner)findViewById(R.id.spnAnswer_Three);
			
			LinearLayout linFour = (LinearLayout)findViewById(R.id.linFour);
			TextView tvQuestion_Four = (TextView)findViewById(R.id.tvQuestion_Four);
			spnAnswer_Four = (Spinner)findViewById(R.id.spnAnswer_Four);
			
			LinearLayout linFive = (LinearLayout)findViewById(R.id.linFive);
			TextView tvQuestion_Five = (TextView)findViewById(R.id.tvQuestion_Five);
			spnAnswer_Five = (Spinner)findViewById(R.id.spnAnswer_Five);
			
			LinearLayout linSix = (LinearLayout)findViewById(R.id.linSix);
			TextView tvQuestion_Six = (TextView)findViewById(R.id.tvQuestion_Six);
			spnAnswer_Six = (Spinner)findViewById(R.id.spnAnswer_Six);
			
			LinearLayout linSeven = (LinearLayout)findViewById(R.id.linSeven);
			TextView tvQuestion_Seven = (TextView)findViewById(R.id.tvQuestion_Seven);
			spnAnswer_Seven = (Spinner)findViewById(R.id.spnAnswer_Seven);
			
			LinearLayout linEight = (LinearLayout)findViewById(R.id.linEight);
			TextView tvQuestion_Eight = (TextView)findViewById(R.id.tvQuestion_Eight);
			spnAnswer_Eight = (Spinner)findViewById(R.id.spnAnswer_Eight);
			
			LinearLayout linNine = (LinearLayout)findViewById(R.id.linNine);
			TextView tvQuestion_Nine = (TextView)findViewById(R.id.tvQuestion_Nine);
			spnAnswer_Nine = (Spinner)findViewById(R.id.spnAnswer_Nine);
			
			LinearLayout linTen = (LinearLayout)findViewById(R.id.linTen);
			TextView tvQuestion_Ten = (TextView)findViewById(R.id.tvQuestion_Ten);
			spnAnswer_Ten = (Spinner)findViewById(R.id.spnAnswer_Ten);
			
			// Each size branch hides the rows past the group size with GONE, so they take no
			// space, and then fills the rest. Sizes 1 to 6 each have their own branch. A size of
			// zero matches none, which leaves all rows visible and empty.
			if(AllCheckListSteps.size() == 1){
				linTwo.setVisibility(LinearLayout.GONE);
				linThree.setVisibility(LinearLayout.GONE);
				linFour.setVisibility(LinearLayout.GONE);
				linFive.setVisibility(LinearLayout.GONE);
				linSix.setVisibility(LinearLayout.GONE);
				linSeven.setVisibility(LinearLayout.GONE);
				linEight.setVisibility(LinearLayout.GONE);
				linNine.setVisibility(LinearLayout.GONE);
				linTen.setVisibility(LinearLayout.GONE);
				
				tvQuestion_One.setText(AllCheckListSteps.get(0).getquestion());
				// Answers are looked up by gettaskTypeStepID, not by the step's own id.
				lstPossibleAnswers_One = wdbm.Get_PosibleAnswers(AllCheckListSteps.get(0).gettaskTypeStepID());
				// An ArrayAdapter draws the list's strings; the spinner starts on position 0 until
				// a saved answer is restored below.
				ArrayAdapter<String> dataAdapter_One = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, lstPossibleAnswers_One);
				spnAnswer_One.setAdapter(dataAdapter_One);
				
				// Only steps flagged as completed have a saved answer to restore; the others keep
				// the first entry selected.
				if(AllCheckListSteps.get(0).getcompleted()){
					int index_One = -1;
					
					// The comparison ignores case and does not break, so with several matches the
					// last one wins: for the answers Yes, No, yes and a saved YES, the index ends
					// at 2.
					for(int y = 0; y < lstPossibleAnswers_One.size() ; y++){
						if(lstPossibleAnswers_One.get(y).equalsIgnoreCase(AllCheckListSteps.get(0).getanswer())){
							index_One = y;
						}
					}
					
					// -1 means no entry matched the saved text, and the spinner keeps its current
					// selection.
					if(index_One > -1){
						spnAnswer_One.setSelection(index_One);
					}
				} //end of if
			}
			else if(AllCheckListSteps.size() == 2){
				// With two steps, rows Three to Ten are hidden. This branch and the later ones
				// also set the drop-down view resource, using the same layout the adapter was
				// built with.
				linThree.setVisibility(LinearLayout.GONE);
				linFour.setVisibility(LinearLayout.GONE);
				linFive.setVisibility(LinearLayout.GONE);
				linSix.setVisibility(LinearLayout.GONE);
				linSeven.setVisibility(LinearLayout.GONE);
				linEight.setVisibility(LinearLayout.GONE);
				linNine.setVisibility(LinearLayout.GONE);
				linTen.setVisibility(LinearLayout.GONE);
				
				tvQuestion_One.setText(AllCheckListSteps.get(0).getquestion());
				lstPossibleAnswers_One = wdbm.Get_PosibleAnswers(AllCheckListSteps.get(0).gettaskTypeStepID());
				ArrayAdapter<String> dataAdapter_One = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, lstPossibleAnswers_One); 
				dataAdapter_One.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnAnswer_One.setAdapter(dataAdapter_One);
				
				tvQuestion_Two.setText(AllCheckListSteps.get(1).getquestion());
				lstPossibleAnswers_Two = wdbm.Get_PosibleAnswers(AllCheckListSteps.get(1).gettaskTypeStepID());
				ArrayAdapter<String> dataAdapter_Two = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, lstPossibleAnswers_Two); 
				dataAdapter_Two.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnAnswer_Two.setAdapter(dataAdapter_Two);
				
				// Restoring comes after each spinner has its adapter, so the chosen index points
				// into the list that was just bound.
				if(AllCheckListSteps.get(0).getcompleted()){
					int index_One = -1;
					
					for(int y = 0; y < lstPossibleAnswers_One.size() ; y++){
						if(lstPossibleAnswers_One.get(y).equalsIgnoreCase(AllCheckListSteps.get(0).getanswer())){
							index_One = y;
						}
					}
					
					if(index_One > -1){
						spnAnswer_One.setSelection(index_One);
					}
				} //end of if
				
				if(AllCheckListSteps.get(1).getcompleted()){
					int index_Two = -1;
					
					for(int z = 0; z < lstPossibleAnswers_Two.size() ; z++){
						if(lstPossibleAnswers_Two.get(z).equalsIgnoreCase(AllCheckListSteps.get(1).getanswer())){
							index_Two = z;
						}
					}
					
					if(index_Two > -1){
						spnAnswer_Two.setSelection(index_Two);
					}
				} //end of if
			}
			else if(AllCheckListSteps.size() == 3){
				// Three steps hide rows Four to Ten, and the same pattern of binding first and
				// restoring second repeats for three rows.
				linFour.setVisibility(LinearLayout.GONE);
				linFive.setVisibility(LinearLayout.GONE);
				linSix.setVisibility(LinearLayout.GONE);
				linSeven.setVisibility(LinearLayout.GONE);
				linEight.setVisibility(LinearLayout.GONE);
				linNine.setVisibility(LinearLayout.GONE);
				linTen.setVisibility(LinearLayout.GONE);
				
				tvQuestion_One.setText(AllCheckListSteps.get(0).getquestion());
				lstPossibleAnswers_One = wdbm.Get_PosibleAnswers(AllCheckListSteps.get(0).gettaskTypeStepID());
				ArrayAdapter<String> dataAdapter_One = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, lstPossibleAnswers_One); 
				dataAdapter_One.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnAnswer_One.setAdapter(dataAdapter_One);
				
				tvQuestion_Two.setText(AllCheckListSteps.get(1).getquestion());
				lstPossibleAnswers_Two = wdbm.Get_PosibleAnswers(AllCheckListSteps.get(1).gettaskTypeStepID());
				ArrayAdapter<String> dataAdapter_Two = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, lstPossibleAnswers_Two); 
				dataAdapter_Two.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnAnswer_Two.setAdapter(dataAdapter_Two);
				
				tvQuestion_Three.setText(AllCheckListSteps.get(2).getquestion());
				lstPossibleAnswers_Three = wdbm.Get_PosibleAnswers(AllCheckListSteps.get(2).gettaskTypeStepID());
				ArrayAdapter<String> dataAdapter_Three = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, lstPossibleAnswers_Three); 
				dataAdapter_Three.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnAnswer_Three.setAdapter(dataAdapter_Three);
				
				
				if(AllCheckListSteps.get(0).getcompleted()){
					int index_One = -1;
					
					for(int y = 0; y < lstPossibleAnswers_One.size() ; y++){
						if(lstPossibleAnswers_One.get(y).equalsIgnoreCase(AllCheckListSteps.get(0).getanswer())){
							index_One = y;
						}
					}
					
					if(index_One > -1){
						spnAnswer_One.setSelection(index_One);
					}
				} //end of if
				
				if(AllCheckListSteps.get(1).getcompleted()){
					int index_Two = -1;
					
					for(int z = 0; z < lstPossibleAnswers_Two.size() ; z++){
						if(lstPossibleAnswers_Two.get(z).equalsIgnoreCase(AllCheckListSteps.get(1).getanswer())){
							index_Two = z;
						}
					}
					
					if(index_Two > -1){
						spnAnswer_Two.setSelection(index_Two);
					}
				} //end of if
				
				if(AllCheckListSteps.get(2).getcompleted()){
					int index_Three = -1;
					
					for(int t = 0; t < lstPossibleAnswers_Three.size() ; t++){
						if(lstPossibleAnswers_Three.get(t).equalsIgnoreCase(AllCheckListSteps.get(2).getanswer())){
							index_Three = t;
						}
					}
					
					if(index_Three > -1){
						spnAnswer_Three.setSelection(index_Three);
					}
				} //end of if
			}
			else if(AllCheckListSteps.size() == 4){
				// Four steps hide rows Five to Ten and fill rows One to Four.
				linFive.setVisibility(LinearLayout.GONE);
				linSix.setVisibility(LinearLayout.GONE);
				linSeven.setVisibility(LinearLayout.GONE);
				linEight.setVisibility(LinearLayout.GONE);
				linNine.setVisibility(LinearLayout.GONE);
				linTen.setVisibility(LinearLayout.GONE);
				
				tvQuestion_One.setText(AllCheckListSteps.get(0).getquestion());
				lstPossibleAnswers_One = wdbm.Get_PosibleAnswers(AllCheckListSteps.get(0).gettaskTypeStepID());
				ArrayAdapter<String> dataAdapter_One = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, lstPossibleAnswers_One); 
				dataAdapter_One.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnAnswer_One.setAdapter(dataAdapter_One);
				
				tvQuestion_Two.setText(AllCheckListSteps.get(1).getquestion());
				lstPossibleAnswers_Two = wdbm.Get_PosibleAnswers(AllCheckListSteps.get(1).gettaskTypeStepID());
				ArrayAdapter<String> dataAdapter_Two = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, lstPossibleAnswers_Two); 
				dataAdapter_Two.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnAnswer_Two.setAdapter(dataAdapter_Two);
				
				tvQuestion_Three.setText(AllCheckListSteps.get(2).getquestion());
				lstPossibleAnswers_Three = wdbm.Get_PosibleAnswers(AllCheckListSteps.get(2).gettaskTypeStepID());
				ArrayAdapter<String> dataAdapter_Three = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, lstPossibleAnswers_Three); 
				dataAdapter_Three.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnAnswer_Three.setAdapter(dataAdapter_Three);
				
				tvQuestion_Four.setText(AllCheckListSteps.get(3).getquestion());
				lstPossibleAnswers_Four = wdbm.Get_PosibleAnswers(AllCheckListSteps.get(3).gettaskTypeStepID());
				ArrayAdapter<String> dataAdapter_Four = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, lstPossibleAnswers_Four); 
				dataAdapter_Four.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnAnswer_Four.setAdapter(dataAdapter_Four);
				
				if(AllCheckListSteps.get(0).getcompleted()){
					int index_One = -1;
					
					for(int y = 0; y < lstPossibleAnswers_One.size() ; y++){
						if(lstPossibleAnswers_One.get(y).equalsIgnoreCase(AllCheckListSteps.get(0).getanswer())){
							index_One = y;
						}
					}
					
					if(index_One > -1){
						spnAnswer_One.setSelection(index_One);
					}
				} //end of if
				
				if(AllCheckListSteps.get(1).getcompleted()){
					int index_Two = -1;
					
					for(int z = 0; z < lstPossibleAnswers_Two.size() ; z++){
						if(lstPossibleAnswers_Two.get(z).equalsIgnoreCase(AllCheckListSteps.get(1).getanswer())){
							index_Two = z;
						}
					}
					
					if(index_Two > -1){
						spnAnswer_Two.setSelection(index_Two);
					}
				} //end of if
				
				if(AllCheckListSteps.get(2).getcompleted()){
					int index_Three = -1;
					
					for(int t = 0; t < lstPossibleAnswers_Three.size() ; t++){
						if(lstPossibleAnswers_Three.get(t).equalsIgnoreCase(AllCheckListSteps.get(2).getanswer())){
							index_Three = t;
						}
					}
					
					if(index_Three > -1){
						spnAnswer_Three.setSelection(index_Three);
					}
				} //end of if
				
				if(AllCheckListSteps.get(3).getcompleted()){
					int index_Four = -1;
					
					for(int tf = 0; tf < lstPossibleAnswers_Four.size() ; tf++){
						if(lstPossibleAnswers_Four.get(tf).equalsIgnoreCase(AllCheckListSteps.get(3).getanswer())){
							index_Four = tf;
						}
					}
					
					if(index_Four > -1){
						spnAnswer_Four.setSelection(index_Four);
					}
				} //end of if
			}
			else if(AllCheckListSteps.size() == 5){
				// Five steps hide rows Six to Ten and fill rows One to Five.
				linSix.setVisibility(LinearLayout.GONE);
				linSeven.setVisibility(LinearLayout.GONE);
				linEight.setVisibility(LinearLayout.GONE);
				linNine.setVisibility(LinearLayout.GONE);
				linTen.setVisibility(LinearLayout.GONE);
				
				tvQuestion_One.setText(AllCheckListSteps.get(0).getquestion());
				lstPossibleAnswers_One = wdbm.Get_PosibleAnswers(AllCheckListSteps.get(0).gettaskTypeStepID());
				ArrayAdapter<String> dataAdapter_One = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, lstPossibleAnswers_One); 
				dataAdapter_One.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnAnswer_One.setAdapter(dataAdapter_One);
				
				tvQuestion_Two.setText(AllCheckListSteps.get(1).getquestion());
				lstPossibleAnswers_Two = wdbm.Get_PosibleAnswers(AllCheckListSteps.get(1).gettaskTypeStepID());
				ArrayAdapter<String> dataAdapter_Two = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, lstPossibleAnswers_Two); 
				dataAdapter_Two.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnAnswer_Two.setAdapter(dataAdapter_Two);
				
				tvQuestion_Three.setText(AllCheckListSteps.get(2).getquestion());
				lstPossibleAnswers_Three = wdbm.Get_PosibleAnswers(AllCheckListSteps.get(2).gettaskTypeStepID());
				ArrayAdapter<String> dataAdapter_Three = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, lstPossibleAnswers_Three); 
				dataAdapter_Three.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnAnswer_Three.setAdapter(dataAdapter_Three);
				
				tvQuestion_Four.setText(AllCheckListSteps.get(3).getquestion());
				lstPossibleAnswers_Four = wdbm.Get_PosibleAnswers(AllCheckListSteps.get(3).gettaskTypeStepID());
				ArrayAdapter<String> dataAdapter_Four = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, lstPossibleAnswers_Four); 
				dataAdapter_Four.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnAnswer_Four.setAdapter(dataAdapter_Four);
				
				tvQuestion_Five.setText(AllCheckListSteps.get(4).getquestion());
				lstPossibleAnswers_Five = wdbm.Get_PosibleAnswers(AllCheckListSteps.get(4).gettaskTypeStepID());
				ArrayAdapter<String> dataAdapter_Five = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, lstPossibleAnswers_Five); 
				dataAdapter_Five.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnAnswer_Five.setAdapter(dataAdapter_Five);
				
				if(AllCheckListSteps.get(0).getcompleted()){
					int index_One = -1;
					
					for(int y = 0; y < lstPossibleAnswers_One.size() ; y++){
						if(lstPossibleAnswers_One.get(y).equalsIgnoreCase(AllCheckListSteps.get(0).getanswer())){
							index_One = y;
						}
					}
					
					if(index_One > -1){
						spnAnswer_One.setSelection(index_One);
					}
				} //end of if
				
				if(AllCheckListSteps.get(1).getcompleted()){
					int index_Two = -1;
					
					for(int z = 0; z < lstPossibleAnswers_Two.size() ; z++){
						if(lstPossibleAnswers_Two.get(z).equalsIgnoreCase(AllCheckListSteps.get(1).getanswer())){
							index_Two = z;
						}
					}
					
					if(index_Two > -1){
						spnAnswer_Two.setSelection(index_Two);
					}
				} //end of if
				
				if(AllCheckListSteps.get(2).getcompleted()){
					int index_Three = -1;
					
					for(int t = 0; t < lstPossibleAnswers_Three.size() ; t++){
						if(lstPossibleAnswers_Three.get(t).equalsIgnoreCase(AllCheckListSteps.get(2).getanswer())){
							index_Three = t;
						}
					}
					
					if(index_Three > -1){
						spnAnswer_Three.setSelection(index_Three);
					}
				} //end of if
				
				if(AllCheckListSteps.get(3).getcompleted()){
					int index_Four = -1;
					
					for(int tf = 0; tf < lstPossibleAnswers_Four.size() ; tf++){
						if(lstPossibleAnswers_Four.get(tf).equalsIgnoreCase(AllCheckListSteps.get(3).getanswer())){
							index_Four = tf;
						}
					}
					
					if(index_Four > -1){
						spnAnswer_Four.setSelection(index_Four);
					}
				} //end of if
				
				if(AllCheckListSteps.get(4).getcompleted()){
					int index_Five = -1;
					
					for(int i = 0; i < lstPossibleAnswers_Five.size() ; i++){
						if(lstPossibleAnswers_Five.get(i).equalsIgnoreCase(AllCheckListSteps.get(4).getanswer())){
							index_Five = i;
						}
					}
					
					if(index_Five > -1){
						spnAnswer_Five.setSelection(index_Five);
					}
				} //end of if
			}
			else if(AllCheckListSteps.size() == 6){
				// Six steps hide rows Seven to Ten; this is the last branch that handles one fixed
				// size.
				linSeven.setVisibility(LinearLayout.GONE);
				linEight.setVisibility(LinearLayout.GONE);
				linNine.setVisibility(LinearLayout.GONE);
				linTen.setVisibility(LinearLayout.GONE);
				
				tvQuestion_One.setText(AllCheckListSteps.get(0).getquestion());
				lstPossibleAnswers_One = wdbm.Get_PosibleAnswers(AllCheckListSteps.get(0).gettaskTypeStepID());
				ArrayAdapter<String> dataAdapter_One = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, lstPossibleAnswers_One); 
				dataAdapter_One.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnAnswer_One.setAdapter(dataAdapter_One);
				
				tvQuestion_Two.setText(AllCheckListSteps.get(1).getquestion());
				lstPossibleAnswers_Two = wdbm.Get_PosibleAnswers(AllCheckListSteps.get(1).gettaskTypeStepID());
				ArrayAdapter<String> dataAdapter_Two = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, lstPossibleAnswers_Two); 
				dataAdapter_Two.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnAnswer_Two.setAdapter(dataAdapter_Two);
				
				tvQuestion_Three.setText(AllCheckListSteps.get(2).getquestion());
				lstPossibleAnswers_Three = wdbm.Get_PosibleAnswers(AllCheckListSteps.get(2).gettaskTypeStepID());
				ArrayAdapter<String> dataAdapter_Three = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, lstPossibleAnswers_Three); 
				dataAdapter_Three.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnAnswer_Three.setAdapter(dataAdapter_Three);
				
				tvQuestion_Four.setText(AllCheckListSteps.get(3).getquestion());
				lstPossibleAnswers_Four = wdbm.Get_PosibleAnswers(AllCheckListSteps.get(3).gettaskTypeStepID());
				ArrayAdapter<String> dataAdapter_Four = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, lstPossibleAnswers_Four); 
				dataAdapter_Four.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnAnswer_Four.setAdapter(dataAdapter_Four);
				
				tvQuestion_Five.setText(AllCheckListSteps.get(4).getquestion());
				lstPossibleAnswers_Five = wdbm.Get_PosibleAnswers(AllCheckListSteps.get(4).gettaskTypeStepID());
				ArrayAdapter<String> dataAdapter_Five = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, lstPossibleAnswers_Five); 
				dataAdapter_Five.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnAnswer_Five.setAdapter(dataAdapter_Five);
				
				tvQuestion_Six.setText(AllCheckListSteps.get(5).getquestion());
				lstPossibleAnswers_Six = wdbm.Get_PosibleAnswers(AllCheckListSteps.get(5).gettaskTypeStepID());
				ArrayAdapter<String> dataAdapter_Six = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, lstPossibleAnswers_Six); 
				dataAdapter_Six.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnAnswer_Six.setAdapter(dataAdapter_Six);
				
				if(AllCheckListSteps.get(0).getcompleted()){
					int index_One = -1;
					
					for(int y = 0; y < lstPossibleAnswers_One.size() ; y++){
						if(lstPossibleAnswers_One.get(y).equalsIgnoreCase(AllCheckListSteps.get(0).getanswer())){
							index_One = y;
						}
					}
					
					if(index_One > -1){
						spnAnswer_One.setSelection(index_One);
					}
				} //end of if
				
				if(AllCheckListSteps.get(1).getcompleted()){
					int index_Two = -1;
					
					for(int z = 0; z < lstPossibleAnswers_Two.size() ; z++){
						if(lstPossibleAnswers_Two.get(z).equalsIgnoreCase(AllCheckListSteps.get(1).getanswer())){
							index_Two = z;
						}
					}
					
					if(index_Two > -1){
						spnAnswer_Two.setSelection(index_Two);
					}
				} //end of if
				
				if(AllCheckListSteps.get(2).getcompleted()){
					int index_Three = -1;
					
					for(int t = 0; t < lstPossibleAnswers_Three.size() ; t++){
						if(lstPossibleAnswers_Three.get(t).equalsIgnoreCase(AllCheckListSteps.get(2).getanswer())){
							index_Three = t;
						}
					}
					
					if(index_Three > -1){
						spnAnswer_Three.setSelection(index_Three);
					}
				} //end of if
				
				if(AllCheckListSteps.get(3).getcompleted()){
					int index_Four = -1;
					
					for(int tf = 0; tf < lstPossibleAnswers_Four.size() ; tf++){
						if(lstPossibleAnswers_Four.get(tf).equalsIgnoreCase(AllCheckListSteps.get(3).getanswer())){
							index_Four = tf;
						}
					}
					
					if(index_Four > -1){
						spnAnswer_Four.setSelection(index_Four);
					}
				} //end of if
				
				if(AllCheckListSteps.get(4).getcompleted()){
					int index_Five = -1;
					
					for(int i = 0; i < lstPossibleAnswers_Five.size() ; i++){
						if(lstPossibleAnswers_Five.get(i).equalsIgnoreCase(AllCheckListSteps.get(4).getanswer())){
							index_Five = i;
						}
					}
					
					if(index_Five > -1){
						spnAnswer_Five.setSelection(index_Five);
					}
				} //end of if
				
				if(AllCheckListSteps.get(5).getcompleted()){
					int index_Six = -1;
					
					for(int i = 0; i < lstPossibleAnswers_Six.size() ; i++){
						if(lstPossibleAnswers_Six.get(i).equalsIgnoreCase(AllCheckListSteps.get(5).getanswer())){
							index_Six = i;
						}
					}
					
					if(index_Six > -1){
						spnAnswer_Six.setSelection(index_Six);
					}
				} //end of if
			}
			else if(AllCheckListSteps.size() >= 7){
				// Groups of seven or more steps: rows Eight to Ten are filled when the group has them.
				if(AllCheckListSteps.size() < 8){ linEight.setVisibility(LinearLayout.GONE); }
				// Each row has its own size check, so for eight steps rows Nine and Ten are hidden
				// and row Eight stays; for ten or more, none are hidden. Rows One to Seven are
				// never hidden in this branch.
				if(AllCheckListSteps.size() < 9){ linNine.setVisibility(LinearLayout.GONE); }
				if(AllCheckListSteps.size() < 10){ linTen.setVisibility(LinearLayout.GONE); }
				
				// Rows One to Seven are filled without checks, because this branch needs at least
				// seven steps.
				tvQuestion_One.setText(AllCheckListSteps.get(0).getquestion());
				lstPossibleAnswers_One = wdbm.Get_PosibleAnswers(AllCheckListSteps.get(0).gettaskTypeStepID());
				ArrayAdapter<String> dataAdapter_One = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, lstPossibleAnswers_One); 
				dataAdapter_One.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnAnswer_One.setAdapter(dataAdapter_One);
				
				tvQuestion_Two.setText(AllCheckListSteps.get(1).getquestion());
				lstPossibleAnswers_Two = wdbm.Get_PosibleAnswers(AllCheckListSteps.get(1).gettaskTypeStepID());
				ArrayAdapter<String> dataAdapter_Two = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, lstPossibleAnswers_Two); 
				dataAdapter_Two.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnAnswer_Two.setAdapter(dataAdapter_Two);
				
				tvQuestion_Three.setText(AllCheckListSteps.get(2).getquestion());
				lstPossibleAnswers_Three = wdbm.Get_PosibleAnswers(AllCheckListSteps.get(2).gettaskTypeStepID());
				ArrayAdapter<String> dataAdapter_Three = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, lstPossibleAnswers_Three); 
				dataAdapter_Three.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnAnswer_Three.setAdapter(dataAdapter_Three);
				
				tvQuestion_Four.setText(AllCheckListSteps.get(3).getquestion());
				lstPossibleAnswers_Four = wdbm.Get_PosibleAnswers(AllCheckListSteps.get(3).gettaskTypeStepID());
				ArrayAdapter<String> dataAdapter_Four = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, lstPossibleAnswers_Four); 
				dataAdapter_Four.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnAnswer_Four.setAdapter(dataAdapter_Four);
				
				tvQuestion_Five.setText(AllCheckListSteps.get(4).getquestion());
				lstPossibleAnswers_Five = wdbm.Get_PosibleAnswers(AllCheckListSteps.get(4).gettaskTypeStepID());
				ArrayAdapter<String> dataAdapter_Five = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, lstPossibleAnswers_Five); 
				dataAdapter_Five.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnAnswer_Five.setAdapter(dataAdapter_Five);
				
				tvQuestion_Six.setText(AllCheckListSteps.get(5).getquestion());
				lstPossibleAnswers_Six = wdbm.Get_PosibleAnswers(AllCheckListSteps.get(5).gettaskTypeStepID());
				ArrayAdapter<String> dataAdapter_Six = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, lstPossibleAnswers_Six); 
				dataAdapter_Six.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnAnswer_Six.setAdapter(dataAdapter_Six);
				
				tvQuestion_Seven.setText(AllCheckListSteps.get(6).getquestion());
				lstPossibleAnswers_Seven = wdbm.Get_PosibleAnswers(AllCheckListSteps.get(6).gettaskTypeStepID());
				ArrayAdapter<String> dataAdapter_Seven = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, lstPossibleAnswers_Seven); 
				dataAdapter_Seven.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnAnswer_Seven.setAdapter(dataAdapter_Seven);
				
				// Rows Eight to Ten are filled only when a step exists at that index; otherwise
				// their lists stay null, and SaveSteps throws and skips those rows.
				if(AllCheckListSteps.size() > 7){
					tvQuestion_Eight.setText(AllCheckListSteps.get(7).getquestion());
					lstPossibleAnswers_Eight = wdbm.Get_PosibleAnswers(AllCheckListSteps.get(7).gettaskTypeStepID());
					ArrayAdapter<String> dataAdapter_Eight = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, lstPossibleAnswers_Eight); 
					dataAdapter_Eight.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spnAnswer_Eight.setAdapter(dataAdapter_Eight);
				}
				
				if(AllCheckListSteps.size() > 8){
					tvQuestion_Nine.setText(AllCheckListSteps.get(8).getquestion());
					lstPossibleAnswers_Nine = wdbm.Get_PosibleAnswers(AllCheckListSteps.get(8).gettaskTypeStepID());
					ArrayAdapter<String> dataAdapter_Nine = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, lstPossibleAnswers_Nine); 
					dataAdapter_Nine.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spnAnswer_Nine.setAdapter(dataAdapter_Nine);
				}
				
				// With more than ten steps, only the first ten are shown; steps from index 10 on
				// get no row, and SaveSteps does not write them.
				if(AllCheckListSteps.size() > 9){
					tvQuestion_Ten.setText(AllCheckListSteps.get(9).getquestion());
					lstPossibleAnswers_Ten = wdbm.Get_PosibleAnswers(AllCheckListSteps.get(9).gettaskTypeStepID());
					ArrayAdapter<String> dataAdapter_Ten = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, lstPossibleAnswers_Ten); 
					dataAdapter_Ten.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spnAnswer_Ten.setAdapter(dataAdapter_Ten);
				}
				
				if(AllCheckListSteps.get(0).getcompleted()){
					int index_One = -1;
					
					for(int y = 0; y < lstPossibleAnswers_One.size() ; y++){
						if(lstPossibleAnswers_One.get(y).equalsIgnoreCase(AllCheckListSteps.get(0).getanswer())){
							index_One = y;
						}
					}
					
					if(index_One > -1){
						spnAnswer_One.setSelection(index_One);
					}
				} //end of if
				
				if(AllCheckListSteps.get(1).getcompleted()){
					int index_Two = -1;
					
					for(int z = 0; z < lstPossibleAnswers_Two.size() ; z++){
						if(lstPossibleAnswers_Two.get(z).equalsIgnoreCase(AllCheckListSteps.get(1).getanswer())){
							index_Two = z;
						}
					}
					
					if(index_Two > -1){
						spnAnswer_Two.setSelection(index_Two);
					}
				} //end of if
				
				if(AllCheckListSteps.get(2).getcompleted()){
					int index_Three = -1;
					
					for(int t = 0; t < lstPossibleAnswers_Three.size() ; t++){
						if(lstPossibleAnswers_Three.get(t).equalsIgnoreCase(AllCheckListSteps.get(2).getanswer())){
							index_Three = t;
						}
					}
					
					if(index_Three > -1){
						spnAnswer_Three.setSelection(index_Three);
					}
				} //end of if
				
				if(AllCheckListSteps.get(3).getcompleted()){
					int index_Four = -1;
					
					for(int tf = 0; tf < lstPossibleAnswers_Four.size() ; tf++){
						if(lstPossibleAnswers_Four.get(tf).equalsIgnoreCase(AllCheckListSteps.get(3).getanswer())){
							index_Four = tf;
						}
					}
					
					if(index_Four > -1){
						spnAnswer_Four.setSelection(index_Four);
					}
				} //end of if
				
				if(AllCheckListSteps.get(4).getcompleted()){
					int index_Five = -1;
					
					for(int i = 0; i < lstPossibleAnswers_Five.size() ; i++){
						if(lstPossibleAnswers_Five.get(i).equalsIgnoreCase(AllCheckListSteps.get(4).getanswer())){
							index_Five = i;
						}
					}
					
					if(index_Five > -1){
						spnAnswer_Five.setSelection(index_Five);
					}
				} //end of if
				
				if(AllCheckListSteps.get(5).getcompleted()){
					int index_Six = -1;
					
					for(int i = 0; i < lstPossibleAnswers_Six.size() ; i++){
						if(lstPossibleAnswers_Six.get(i).equalsIgnoreCase(AllCheckListSteps.get(5).getanswer())){
							index_Six = i;
						}
					}
					
					if(index_Six > -1){
						spnAnswer_Six.setSelection(index_Six);
					}
				} //end of if
				
				if(AllCheckListSteps.get(6).getcompleted()){
					int index_Se = -1;
					
					for(int se = 0; se < lstPossibleAnswers_Seven.size() ; se++){
						if(lstPossibleAnswers_Seven.get(se).equalsIgnoreCase(AllCheckListSteps.get(6).getanswer())){
							index_Se = se;
						}
					}
					
					if(index_Se > -1){
						spnAnswer_Seven.setSelection(index_Se);
					}
				} //end of if
				
				// The size check runs first, and && stops before get(7) for a group of seven, so
				// no out-of-range read happens.
				if(AllCheckListSteps.size() > 7 && AllCheckListSteps.get(7).getcompleted()){
					int index_Eight = -1;
					
					for(int e = 0; e < lstPossibleAnswers_Eight.size() ; e++){
						if(lstPossibleAnswers_Eight.get(e).equalsIgnoreCase(AllCheckListSteps.get(7).getanswer())){
							index_Eight = e;
						}
					}
					
					if(index_Eight > -1){
						spnAnswer_Eight.setSelection(index_Eight);
					}
				} //end of if
				
				if(AllCheckListSteps.size() > 8 && AllCheckListSteps.get(8).getcompleted()){
					int index_Nine = -1;
					
					for(int n = 0; n < lstPossibleAnswers_Nine.size() ; n++){
						if(lstPossibleAnswers_Nine.get(n).equalsIgnoreCase(AllCheckListSteps.get(8).getanswer())){
							index_Nine = n;
						}
					}
					
					if(index_Nine > -1){
						spnAnswer_Nine.setSelection(index_Nine);
					}
				} //end of if
				
				if(AllCheckListSteps.size() > 9 && AllCheckListSteps.get(9).getcompleted()){
					int index_Ten = -1;
					
					for(int te = 0; te < lstPossibleAnswers_Ten.size() ; te++){
						if(lstPossibleAnswers_Ten.get(te).equalsIgnoreCase(AllCheckListSteps.get(9).getanswer())){
							index_Ten = te;
						}
					}
					
					if(index_Ten > -1){
						spnAnswer_Ten.setSelection(index_Ten);
					}
				} //end of if
			}
			
			// The listeners are set after all rows are bound, so a press reaches SaveSteps only
			// once the spinners and lists are in place.
			Button btnNext = (Button)findViewById(R.id.btnNext);
			btnNext.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Presses in the first 100 ms, before the pause thread sets the flag, only
					// show a toast.
					if(EnableNavButtons){
						try{
							SaveSteps(1);
						}
						catch(Exception e){
							Toast.makeText(getApplicationContext(), "Exception- Transition to Next Step Failed", Toast.LENGTH_LONG).show();
							// Exceptions that reach here are also stored as an Error record
							// through dbm, with the screen name, time, message and a title; the
							// Back button only shows a toast.
							com.ixbefen.models.admin.Error ex = new com.ixbefen.models.admin.Error();
							ex.setActivityOccuredOn("WorkListStepCheckList");
							ex.setdateOccured(getTheCurrentDateTime());
							ex.setErrorMessage(e.toString());
							ex.setErrorTitle("(Fatal Exception)  Transition to Next Step Button");
							// A random UUID gives each logged error its own id.
							ex.setErrorLogId(UUID.randomUUID().toString());
							dbm.AddError(ex);
						}
					}
					else{
						// The flag is never set back to false, so this message appears only in the
						// first 100 ms after opening, or for the whole visit if the pause thread
						// was interrupted.
						Toast.makeText(getApplicationContext(), "Navigationg to Fast. Please Slow Down!", Toast.LENGTH_LONG).show();
					}
				}
			});
			
			// Back mirrors Next, but passes direction -1, so the rows are saved first and
			// CompleteStep then targets the order below the group.
			Button btnBack = (Button)findViewById(R.id.btnBack);
			btnBack.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if(EnableNavButtons){
						try{
							SaveSteps(-1);
						}
						catch(Exception e){
							Toast.makeText(getApplicationContext(), "Previous Step Has been Complete ans Sent to the Server!", Toast.LENGTH_LONG).show();
						}
					}
					else{
						Toast.makeText(getApplicationContext(), "Navigationg to Fast. Please Slow Down!", Toast.LENGTH_LONG).show();
					}
				}
			});
		}
		catch(Exception ex){
			// The exception's own text is shown first, followed by the generic message.
			Toast.makeText(getApplicationContext(), "" + ex, Toast.LENGTH_LONG).show();
			Toast.makeText(getApplicationContext(), "SETUP DISPLAY FAILED...PLEASE RETRY...", Toast.LENGTH_LONG).show();
		}
	}
	
	
    /**
     * Adds nothing to the default teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
	/**
	 * Returning true with no items added lets the options menu be shown, but it stays empty.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
}
