/*
 * Records downtime entries for one report worklist. onCreate takes WorkListId and FilterName from
 * the intent, fills the reason list for that filter, binds the add button and loads the existing
 * entries. Each entry is saved through wdbm as a worklist step, with the reason in Concerns,
 * UsersNotes and answer, the minutes in name and the comments in the image data. After each
 * successful insert or delete the list is rebuilt from GetReportedDownTime, and tapping an entry
 * asks whether to delete that step.
 */
package com.ixbefen.drilling;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.entities.worklist.WorkListStep;
import com.ixbefen.helpers.arrayadapters.admin.AdrianStringArrayAdapter;
import com.ixbefen.helpers.DatabaseHelper;
import com.ixbefen.helpers.TaskHelper;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DrillingUnproductiveActivity extends Activity {
private DataBaseManager dbm = new DataBaseManager();
private WorkListDataBaseManager wdbm;
private String WorkListId;
/**
 * Drives the title, the spinner reasons, the Question of each saved step and the filter passed to
 * GetReportedDownTime.
 */
private String FilterName;
/**
 * The spinner adapter is built from this list, so a selected position indexes straight into it.
 */
private List<String> lstReasons=new ArrayList<String>();
/**
 * Not assigned in this class, so it keeps Java's default 0 and every downtime step is stored with
 * step order "0".
 */
private int NewStepOrder;
/**
 * Replaced on every UpdateListView; row clicks index into it, so it must match the rows currently
 * shown.
 */
private List<WorkListStep> lstDownTimes;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_drilling_unproductive);
		dbm.setContext(this.getApplicationContext());
		dbm.initialize();
		wdbm=new WorkListDataBaseManager(dbm.getTheDatabase());
		// If the extras are missing, the empty catch leaves WorkListId and FilterName null.
		try{
			Bundle      bundle =getIntent().getExtras();
			   //getting the Bundle object
			WorkListId =bundle.getString("WorkListId");

			
			FilterName=bundle.getString("FilterName");
		}catch(Exception e){
		}
		// "Mechanical Breakdown" (any case) gives two reasons; any other filter, such as
		// "Non-Utilization", gives the eleven idle reasons below.
		if(FilterName.equalsIgnoreCase("Mechanical Breakdown")){
			lstReasons.add("Break Down");
			lstReasons.add("Service & Maintenance");
		}else{
			lstReasons.add("Tramming");
			lstReasons.add("Shift Change & Start Up");
			lstReasons.add("SHEQ");
			lstReasons.add("Refuel");
			lstReasons.add("Extension Equipment");
			lstReasons.add("No Blast Holes");
			lstReasons.add("No Employees");
			lstReasons.add("Blasting");
			lstReasons.add("Mine Closed");
			lstReasons.add("Weather");
			lstReasons.add("Other Idle");
		}
		
		
		// Both calls look up views in the layout set above, so they must follow setContentView.
		SetupDisplay();
		UpdateListView();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	public void SetupDisplay()
	{
		try {
			final Button Button01=(Button)(findViewById(R.id.button1));
			TextView Title=(TextView)(findViewById(R.id.textView1));
			Title.setText(FilterName);
			final Spinner spnReason=(Spinner)(findViewById(R.id.spinner1));
			final EditText    edMinutes=(EditText)(findViewById(R.id.editText1));
			final EditText    edComments=(EditText)(findViewById(R.id.edComments));
			ArrayAdapter<String> spinnerArrayAdapr01 = new ArrayAdapter<String>(this, 
					android.R.layout.simple_spinner_dropdown_item, lstReasons);
			spnReason.setAdapter(spinnerArrayAdapr01);
			
			Button01.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v) 
				{
					// The fields are cleared after AddDownTime whether or not the save succeeded;
					// a failure only shows a toast.
					String Reason=lstReasons.get(spnReason.getSelectedItemPosition());
					AddDownTime(Reason, edMinutes.getText().toString(), edComments.getText().toString());
					edMinutes.setText("");
					edComments.setText("");
				}
			});
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "Failed to Setup Display...Please Retry...", Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * Reloads the entries and shows each as "Reason (Minutes Minutes) [comments]": Concerns
	 * "Refuel", name "15" and image data "tank low" give "Refuel (15 Minutes) [tank low]". A fresh
	 * adapter and listener are set on each call, and any exception is swallowed.
	 */
	private void UpdateListView() 
	{
		 try {
		ListView newsView=(ListView)(findViewById(R.id.listView1));
		lstDownTimes=wdbm.GetReportedDownTime(WorkListId,FilterName);
		List<String> values=new ArrayList<String>();
        
                    for(int i=0;i<lstDownTimes.size();i++){
                    	values.add(lstDownTimes.get(i).getConcerns()+ " ("+lstDownTimes.get(i).getname()+" Minutes) ["+lstDownTimes.get(i).getImageData()+"]");
                    }
                    AdrianStringArrayAdapter  adapter = new AdrianStringArrayAdapter(this,values,-1) ;
                   
                    newsView.setAdapter(adapter);
                    
                    newsView.setOnItemClickListener(new OnItemClickListener() 
                    {
                    	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
                    	{
                    		// The tapped row's position picks the step, so its reason is shown in
                    		// the prompt and its step id is deleted.
                    		DeleteHoleConfirmation(lstDownTimes.get(position).getConcerns(),lstDownTimes.get(position).getWorkListStepId());
                    	}
                    });
	 } catch (Exception e) 
     { 
     }
	}
	 /**
	  * The dialog cannot be dismissed by tapping outside it. Delete removes the step and refreshes
	  * only if DeleteSpecificWorkListStep returns true; Cancel only dismisses. HoleNo holds the
	  * downtime reason here.
	  */
	 public void DeleteHoleConfirmation(String HoleNo,String WorkListStepId)
	    {
		
	   AlertDialog.Builder alert = new AlertDialog.Builder(this);
	 
	   alert.setTitle("Delete Captured Downtime?");
	   
	   LinearLayout ll=new LinearLayout(this);
	   ll.setOrientation(LinearLayout.VERTICAL);
		   TextView tx=new TextView(this);
		   tx.setText("Are You Sure You Wish to Delete Stoppage: "+ HoleNo+" ?");
		   tx.setTextColor(Color.WHITE);
		   ll.addView(tx);
	   alert.setView(ll);
	   alert.setCancelable(false);
	   alert.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
	   public void onClick(DialogInterface dialog, int whichButton) {
		   
		      dialog.dismiss();
		      if(wdbm.DeleteSpecificWorkListStep(WorkListStepId)){
		    	  UpdateListView(); 
		      }else{
		    	  Toast.makeText(getApplicationContext(), "Delete Failed...Please Retry...", Toast.LENGTH_LONG).show();
		      }
		      
		        
		      }
		      
		      
	   });
	   
	   alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog, int whichButton) {
		      dialog.dismiss();
		      }
	   });
	  
	   alert.show();
	    }
	public void AddDownTime(String Reason,String Minutes,String Comments)
	{
		try {
			String NewStepId= DatabaseHelper.ConvertIntToDecimal(TaskHelper.createATKTaskID()); // a local id, as the task rows hold it
			// The downtime is stored as a step: the minutes go in the name, the comments in the image data
			WorkListStep wls= new WorkListStep();
        	wls.setaddedBy(dbm.getUserId());
        	// Stored already completed, with the same timestamp for added, started and completed.
        	wls.setcompleted("true");
        	wls.setConcerns(Reason);
        	wls.setdateAdded(this.getTheCurrentDateTime());
        	wls.setDateCompleted(this.getTheCurrentDateTime());
        	wls.setdeleted("false");
        	wls.setdescription("DRILLING DOWNTIME");
        	wls.setrequiredAnswer("");
        	wls.setImageData(Comments);
        	wls.setLatitudeData("");
        	wls.setLongitudeData("");
        	wls.setname(Minutes);
        	// The step's Question records which filter the entry was captured under.
        	wls.setQuestion(FilterName);
        	wls.setstartDate(this.getTheCurrentDateTime());
        	wls.settasksteptypesId("5F897794-3A58-4840-AC11-204E62BC1471");
        	wls.setUsersNotes(Reason);
        	wls.setWorKListId(WorkListId);
        	wls.setWorkListStepId(NewStepId);
        	wls.setStepOrder(""+NewStepOrder);
        	wls.setStepTypeName("Image Capture");
        	wls.setEvaluationType("");
        	wls.setMandatory("false");
        	wls.setPassedAnserStepOrder("");
        	wls.setFailedAnswerStepOrder("");
        	wls.setUnexpectedAnswerStepRuiting("false");
        	wls.setAdditionalSystemAction("");
        	wls.setanswer(Reason);
			String result=wdbm.InsertSINGLEFVLAddHocWorklistSteps(wls);
			if(result.equalsIgnoreCase("true")){
				UpdateListView();
			}else{
				Toast.makeText(getApplicationContext(), "Failed to Insert the Step...Please Retry...", Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "Failed to Insert the Finding...Please Retry...", Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * Same formatting as the report screen: "yyyy-MM-dd HH:mm:ss" in local time, each time field
	 * padded to two digits, with the date and the time read separately.
	 */
	public String getTheCurrentDateTime()
    {
    	DateFormat df = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH);
    	Date date = new Date();
    	date.setHours(0);
    	date.setMinutes(0);
    	date.setSeconds(1);
    	String date_ = df.format(date);
    	Calendar c = Calendar.getInstance();
    	int seconds = c.get(Calendar.SECOND);
    	int minutes = c.get(Calendar.MINUTE);
    	int hours = c.get(Calendar.HOUR_OF_DAY);
    	String Times="";
    	if(hours<10)
    	{
    		Times=Times+"0"+hours+":";
    	}else{
    		Times=Times+hours+":";
    	}
    	if(minutes<10)
    	{
    		Times=Times+"0"+minutes+":";
    	}else{
    		Times=Times+minutes+":";
    	}
    	if(seconds<10)
    	{
    		Times=Times+"0"+seconds;
    	}else{
    		Times=Times+seconds;
    	}
		String formattedDate = date_+" "+Times;
    	return formattedDate;
    }
}
