/*
 * Menu screen for PDI/QC and service task lists. Each visible button starts either
 * CreateTaskActivity with a "TaskTypeFilterText" extra, or MyTasksWithFiltersAct with a
 * "FilterName" string that the target uses as a filter. The constructor builds a handler and a
 * runnable; whenever the window loses focus that runnable is queued, checks the front task's top
 * activity, and if it is the system recents screen sends an intent to toggle it closed.
 * Load_TaskDisplayWindow opens EquipmentActivity with a filter name, and getTheCurrentDateTime
 * builds a timestamp string.
 */
package com.ixbefen.menus;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.safety.EquipmentActivity;
import com.ixbefen.tasks.general.CreateTaskActivity;
import com.ixbefen.tasks.general.MyTasksWithFiltersAct;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PDIQCMenu extends Activity  {
	// database handler
	private DataBaseManager dbm = new DataBaseManager();
	/**
	 * Built in onCreate on top of the database that dbm opens.
	 */
	private WorkListDataBaseManager wdbm;
	
	// handler and thread...
	private Handler windowCloseHandler;
	/**
	 * Kept final so the same runnable instance is posted on every focus loss.
	 */
	private final Runnable windowCloserRunnable;
	
	public PDIQCMenu(){
		// The Handler binds to the thread running the constructor, so the runnable later runs on
		// that thread.
		windowCloseHandler = new Handler();
		
		windowCloserRunnable = new Runnable() {
	        @Override
	        public void run() {
	            ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
	            // getRunningTasks(1) returns at most the front task; get(0) reads the top activity
	            // of that task.
	            ComponentName cn = am.getRunningTasks(1).get(0).topActivity;

	            // close recent activity window on focus change
	            if (cn != null && cn.getClassName().equals("com.android.systemui.recent.RecentsActivity")) {
	                toggleRecents();
	            }
	        }
	    };
	}	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_menu_basic);
		
		dbm.setContext(this.getApplicationContext());
		dbm.initialize();
		wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
		
		SetupDisplay();
	}
    
	public void SetupDisplay(){
		try{
			Button btnsA= (Button) findViewById(R.id.btnA);
    		Button btnsB= (Button) findViewById(R.id.btnB);
			Button btnsC= (Button) findViewById(R.id.btnC);
			Button Maintenance= (Button) findViewById(R.id.btnD);
			Button btne= (Button) findViewById(R.id.btnE);
			Button btnf= (Button) findViewById(R.id.btnF);
			
			btnsA.setText("CREATE PDI/QC");
			btnsB.setText("ONGOING PDI/QC's");
			// Button C is blanked and made INVISIBLE, which unlike GONE still keeps its space in
			// the layout.
			btnsC.setText("");
			Maintenance.setText("ENGINE SERVICE");
			btne.setText("HYDRAUIC & CAM SERVICE");
			btnf.setText("DIF HUB & TRANS.");
			
			//hide the button
			btnsC.setVisibility(View.INVISIBLE);
			Maintenance.setVisibility(View.VISIBLE);
			btne.setVisibility(View.VISIBLE);
			btnf.setVisibility(View.VISIBLE);
			
			btnsA.setOnClickListener(new View.OnClickListener() {
			 public void onClick(View v) {
				Intent intentEST = new Intent(PDIQCMenu.this,CreateTaskActivity.class);
				Bundle extrasEST = new Bundle();
				// The create screen reads the key "TaskTypeFilterText", while the list screens
				// below read "FilterName".
				extrasEST.putString("TaskTypeFilterText", "PDI");
				intentEST.putExtras(extrasEST);
				startActivity(intentEST); 
			}});
			
			btnsB.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intentEST = new Intent(PDIQCMenu.this,MyTasksWithFiltersAct.class);
					Bundle extrasEST = new Bundle();
					extrasEST.putString("FilterName", "PDI");
					intentEST.putExtras(extrasEST);
					startActivity(intentEST); 
				}
			});
			
			Maintenance.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intentEST = new Intent(PDIQCMenu.this,MyTasksWithFiltersAct.class);
					Bundle extrasEST = new Bundle();
					// Each service button passes its filter string verbatim, e.g. "Engine
					// Service", so it must match the target's filter text exactly.
					extrasEST.putString("FilterName", "Engine Service");
					intentEST.putExtras(extrasEST);
					startActivity(intentEST); 
				}
			});
			
			btne.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intentEST = new Intent(PDIQCMenu.this,MyTasksWithFiltersAct.class);
					Bundle extrasEST = new Bundle();
					extrasEST.putString("FilterName", "Hydraulic and Cambelt Service");
					intentEST.putExtras(extrasEST);
					startActivity(intentEST); 
				}
			});
			
			btnf.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intentEST = new Intent(PDIQCMenu.this,MyTasksWithFiltersAct.class);
					Bundle extrasEST = new Bundle();
					extrasEST.putString("FilterName", "Diff, Hub and Transmission");
					intentEST.putExtras(extrasEST);
					startActivity(intentEST); 
				}
			});
			
		}catch(Exception e){
			Toast.makeText(getApplicationContext(), "SETUP DISPLAY FAILED... RETRY... ", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Failures while starting the activity are shown as a toast rather than thrown.
	 */
	public void Load_TaskDisplayWindow(String filterName){
		try{
			Intent intentEST = new Intent(PDIQCMenu.this,EquipmentActivity.class);
			Bundle extrasEST = new Bundle();
			extrasEST.putString("FilterName", filterName);
			intentEST.putExtras(extrasEST);
			startActivity(intentEST);
		}catch(Exception e){
			Toast.makeText(getApplicationContext(), "EXCEPTION LOADING TASK WINDOW... PLEASE RETRY...", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Returns "yyyy-MM-dd HH:mm:ss". The date part comes from the formatter; the time part is
	 * built from Calendar fields, each padded to two digits, so 9:05:07 gives "09:05:07".
	 */
	public String getTheCurrentDateTime(){
        // get the current date
    	final DateFormat dateForm = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    	Date date = new Date();
	        // Only the date pattern is formatted, so these time setters do not affect the result.
	        date.setHours(0);
	        date.setMinutes(0);
	        date.setSeconds(1);
    	
    	// get the current time
    	Calendar c = Calendar.getInstance(); 	int seconds = c.get(Calendar.SECOND);	 int minutes = c.get(Calendar.MINUTE);	int hour = c.get(Calendar.HOUR_OF_DAY);
    	String time="";
    		// Hours below 10 get a leading zero: 7 becomes "07:" while 14 stays "14:". Minutes and
    		// seconds follow the same rule.
    		if(hour<10){		time += "0"+hour+":";
    		}else{   			time +=  hour+":";
    		}
    		if(minutes<10){	time += "0"+minutes+":";	
    		}else{    		time += minutes+":";	
    		}
    		if(seconds<10){ time += "0"+seconds;		
    		}else{     	 	time += seconds;		
    		}
    		
        // Build the date/ time string value...
		String DateTime = dateForm.format(date) + " " + time;
		return DateTime;
	}
	
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating any items means no menu entries are added.
        return true;
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Only focus loss queues the check; a delay of 0 runs it after the current message
        // finishes.
        if (!hasFocus) {
            // Post delay close recent activity window when lost focus
            windowCloseHandler.postDelayed(windowCloserRunnable, 0);
        }
    }
    
    // hide recent activity window
    private void toggleRecents() {
        Intent closeRecents = new Intent("com.android.systemui.recent.action.TOGGLE_RECENTS");
        // NEW_TASK is needed to start an activity into another app's task, and
        // EXCLUDE_FROM_RECENTS keeps the toggle from being listed itself.
        closeRecents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        ComponentName recents = new ComponentName("com.android.systemui", "com.android.systemui.recent.RecentsActivity");
        closeRecents.setComponent(recents);
        this.startActivity(closeRecents);
    }
}
