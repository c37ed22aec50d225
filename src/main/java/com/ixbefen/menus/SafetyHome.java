/*
 * Health & Safety menu built on the shared basic menu layout. setupListView labels five buttons
 * that open inspections, documents, PPE issue, training log and a planned-task-observation create
 * screen, and hides the rest. If the launching intent carries any extras at all, onCreate goes
 * straight to ReportFaultActivity and closes the menu. getTheCurrentDateTime builds a "yyyy-MM-dd
 * HH:mm:ss" timestamp.
 */
package com.ixbefen.menus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.SafetyDatabaseManager;
import com.ixbefen.maintenance.ReportFaultActivity;
import com.ixbefen.safety.AddTraininigRecord;
import com.ixbefen.safety.EquipmentActivity;
import com.ixbefen.safety.IssuePPEDialog;
import com.ixbefen.safety.MyDocumentsActivity;
import com.ixbefen.tasks.general.CreateTaskActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SafetyHome extends Activity {
	// database handler
	private DataBaseManager dbm = new DataBaseManager();
	/**
	 * Built in onCreate from the database that dbm opens after initialize.
	 */
	private SafetyDatabaseManager sdbm;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_menu_basic);
        dbm.setContext(this.getApplicationContext());
		dbm.initialize();
		sdbm = new SafetyDatabaseManager(dbm.getTheDatabase()); 
		
		// The menu is set up before the redirect check, so it is already in place if no redirect
		// happens.
		setupListView();
		
		// any launch extras redirect straight to fault reporting
		try{
			// With no extras, getExtras returns null and the next line throws, which the empty
			// catch swallows, so the menu stays. If a bundle is present, the redirect happens
			// whatever value ACTION holds.
			Bundle extras = getIntent().getExtras(); 
			String Trigger = extras.getString("ACTION");
			Intent checklistActivity = new Intent(SafetyHome.this, ReportFaultActivity.class);
			startActivity(checklistActivity);
			finish();
		}catch(Exception e){}
    }
	
	public void setupListView(){
		try{
			TextView tvHeadText = (TextView) findViewById(R.id.tvHeadText);
			
					tvHeadText.setText("Health & Safety");
			Button btnsA= (Button) findViewById(R.id.btnA);
			Button btnsB= (Button) findViewById(R.id.btnB);
			Button btnsC= (Button) findViewById(R.id.btnC);
			Button btnsD= (Button) findViewById(R.id.btnD);
			Button btnsE= (Button) findViewById(R.id.btnE);
			Button btnsF= (Button) findViewById(R.id.btnF);
			Button btnsG= (Button) findViewById(R.id.btnG);
			
					btnsA.setText("Inspections");
					btnsB.setText("My Documents");
					btnsC.setText("+ Issue P.P.E.");
					btnsD.setText("+ Log Training");
					btnsE.setText("+ Planned Task Observation");
					btnsF.setText("");
					btnsG.setText("");
			
					btnsE.setVisibility(View.VISIBLE);
					// F and G are GONE, so unlike INVISIBLE they take no space in the layout.
					btnsF.setVisibility(View.GONE);
					btnsG.setVisibility(View.GONE);
			
					btnsA.setOnClickListener(new View.OnClickListener() {
					 public void onClick(View v) {
						 startActivity(new Intent(SafetyHome.this, EquipmentActivity.class));
					 }});
					
					btnsB.setOnClickListener(new View.OnClickListener() {
					 public void onClick(View v) {
						 startActivity(new Intent(SafetyHome.this, MyDocumentsActivity.class));
					 }});
					
					btnsC.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							Intent ppeIssues = new Intent(SafetyHome.this,IssuePPEDialog.class);
							startActivity(ppeIssues);
						 }});
					
					btnsD.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							Intent LogTraining = new Intent(SafetyHome.this,AddTraininigRecord.class);
							startActivity(LogTraining);
							// D and E call finish, so Back from the training or task screen does
							// not return to this menu; buttons A to C keep it on the back stack.
							finish();
						 }});
					
					btnsE.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							Intent intentEST = new Intent(SafetyHome.this,CreateTaskActivity.class);
							Bundle extrasEST = new Bundle();
							// The "PTO: " prefix, trailing space included, is the task-type filter
							// text the create screen receives.
							extrasEST.putString("TaskTypeFilterText", "PTO: ");
							intentEST.putExtras(extrasEST);
							startActivity(intentEST); 
							finish();
						}});
		}catch(Exception e){
			Toast.makeText(getApplicationContext(), "Setup Display Failed.... Exit ATK and Retry...", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Same format as the menu's other timestamp helper: the date part comes from the formatter and
	 * the time part from two-digit padded Calendar fields, so 8:03:09 yields "08:03:09".
	 */
	public String getTheCurrentDateTime(){
		 // get the current date
	    	final DateFormat dateForm = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
	    	Date date = new Date();
		        // Only the date pattern is formatted, so these time setters do not change the
		        // result.
		        date.setHours(0);
		        date.setMinutes(0);
		        date.setSeconds(1);
	    	
	    	// get the current time
	    	Calendar c = Calendar.getInstance(); 	
	    	int seconds = c.get(Calendar.SECOND);	 int minutes = c.get(Calendar.MINUTE);	int hour = c.get(Calendar.HOUR_OF_DAY);
	    	
	    	String time="";
		    	if(hour<10){		time += "0"+hour+":";
		    	}else{   			time += "" + hour+":";
		    	}
		    	if(minutes<10){	time += "0"+minutes+":";	
		    	}else{    		time += "" + minutes+":";	
		    	}
		    	if(seconds<10){ time += "0"+seconds;		
		    	}else{     	 	time += "" + seconds;		
		    	}
		    	
	        // Build the date/ time string value...
			String DateTime = dateForm.format(date) + " " + time;
			return DateTime;
	}
}
