/*
 * Shows the task menu with five buttons and keeps the count on the first button current. onCreate
 * opens the database, builds the managers, computes the count from the user's tasks plus faults
 * and calls SetupDisplay. SetupDisplay sets the labels, greys out delegation when it is not
 * allowed and attaches click handlers that start the task screens. onResume recomputes the count
 * and redraws. A local "my-event" broadcast, registered in onResume and removed in onPause,
 * redraws with the outstanding task count instead.
 */
package com.ixbefen.worklist.other;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garnotro.osha.R;
import com.ixbefen.dashboards.Dashboard_NavigationManager;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.helpers.managers.WebServiceManager;
import com.ixbefen.tasks.general.CreateTaskActivity;
import com.ixbefen.tasks.general.DownloadTasksActivity;
import com.ixbefen.tasks.general.TaskLogDisplayActivity;
import com.ixbefen.tasks.general.WorkListJobDelegation;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WorkListHome extends Activity {

	private AlertDatabaseManager adbm;
	private WebServiceManager wsm;
	private DataBaseManager dbm = new DataBaseManager();
	private UserDatabaseManager udbm;
	private WorkListDataBaseManager wdbm;
	/**
	 * Static so hasInternetAccess can use it. It is set only in onCreate, so that method throws
	 * NullPointerException if called before any instance has been created.
	 */
	private static ConnectivityManager cm;
	/**
	 * Holds tasks plus faults after onCreate or onResume, but only outstanding tasks after a
	 * broadcast. If a count lookup throws, the previous value stays, starting at 0.
	 */
	private int OverDueTaskCount = 0;
	/**
	 * Read by the delegate button's handler at click time; false makes the grey button do nothing.
	 */
	private boolean CanDelegate = true;
	
	@Override
	public void onBackPressed(){
		try{
			// Any failure while building or running the dashboard navigation still ends this
			// screen.
			Dashboard_NavigationManager dnm = new Dashboard_NavigationManager(dbm.getUser().getcompanyID(),WorkListHome.this);
			dnm.Navigate();
			finish();
		}catch(Exception e){
			finish();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_menu_basic);
		
		try{
			
			//Database Manager Creation
			dbm.setContext(getApplicationContext());
			dbm.initialize();
			udbm = new UserDatabaseManager(dbm.getTheDatabase());
			wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
			wsm = new WebServiceManager("NOTUSED");
			adbm = new AlertDatabaseManager(dbm.getTheDatabase());
			cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			
			try{
				// A failed lookup, for example with no user, is swallowed so the menu still shows.
				OverDueTaskCount = wdbm.getMyTaskCount()+adbm.Get_MyFaultsCount(dbm.getUser().getfullName());
			}catch(Exception e){
				
			}
			
			SetupDisplay();
	
		}catch(Exception e){
			// Reached when database setup fails. SetupDisplay catches its own errors, so they do
			// not end up here.
			Toast.makeText(this.getApplicationContext(), "Failed to Setup Display...Please Exit and Reload...", Toast.LENGTH_LONG).show();
			finish();
		}
		
	}
	
	public void SetupDisplay(){
		try{
			//Set The Head Text
			TextView tvHeadText = (TextView)findViewById(R.id.tvHeadText);
			tvHeadText.setText("Tasks");
			
			//Set And Get Buttons
			Button btnA = (Button)findViewById(R.id.btnA);
			Button btnB = (Button)findViewById(R.id.btnB);
			Button btnC = (Button)findViewById(R.id.btnC);
			Button btnD = (Button)findViewById(R.id.btnD);
			Button btnE = (Button)findViewById(R.id.btnE);
			
			//Set Their Names
			btnA.setText("My Tasks ("+OverDueTaskCount+")");
			btnB.setText("+ Start Task");
			btnC.setText("Delegate Task");
			btnD.setText("Complete Task Log");
			btnE.setText("Download My Tasks");
			
			//DISABLE THE DELEGATE TASK BUTTON IF NECAASASRY			
			if(!udbm.getUserSetting("Delegate Tasks")){
				btnC.setBackgroundResource(R.drawable.atkbutton_gray);
				CanDelegate=false;
			}else{			
				if(wdbm.getMyTaskCount()==0){
					btnC.setBackgroundResource(R.drawable.atkbutton_gray);
					CanDelegate=false;
				}else{
					CanDelegate=true;
					btnC.setBackgroundResource(R.drawable.atkbutton_brown);					
				}
			}
	
			//Add The Event Handlers
			btnA.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent theIntent= new Intent(WorkListHome.this, MyWorkList.class);
					startActivity(theIntent);
				}
			});
			btnB.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent theIntent= new Intent(WorkListHome.this, CreateTaskActivity.class);
					startActivity(theIntent);
				}
			});
			btnC.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(CanDelegate){
						Intent theIntent= new Intent(WorkListHome.this, WorkListJobDelegation.class);
						startActivity(theIntent);
					}		
				}
			});
			btnD.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent theIntent= new Intent(WorkListHome.this, TaskLogDisplayActivity.class);
					startActivity(theIntent);				
				}
			});
			btnE.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent theIntent= new Intent(WorkListHome.this, DownloadTasksActivity.class);
					startActivity(theIntent);				
				}
			});			
		}catch(Exception e){
			Toast.makeText(this.getApplicationContext(), "Failed to Setup Display...Please Exit and Reload...", Toast.LENGTH_LONG).show();
		}

	}	
	
	/**
	 * Takes the date from a new Date formatted as yyyy-MM-dd in English, and the time from
	 * Calendar with each part padded to two digits. For example, 9 h, 5 min and 3 s gives
	 * "09:05:03".
	 */
	public String getTheCurrentDateTime(){
		//Get The Current Date
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);			
		Date today = new Date();
		today.setHours(00);
		today.setMinutes(00);
		today.setSeconds(01);
		
		//Get The Current Time
		Calendar now = Calendar.getInstance();
		int ss = now.get(Calendar.SECOND);
		int mm = now.get(Calendar.MINUTE);
		int hh = now.get(Calendar.HOUR_OF_DAY);
		
		String theSecond = ss<10?"0"+ss:""+ss;
		String theMinute = mm<10?"0"+mm:""+mm;
		String theHour = hh<10?"0"+hh:""+hh;
		
		String theTime = theHour+":"+theMinute+":"+theSecond;
		
		String This = df.format(today)+" "+theTime;	
		return This;
	}
	
	/**
	 * Returns the network subtype name when the active network is both connected and available;
	 * otherwise returns one of two fixed marker strings.
	 */
	public static String hasInternetAccess() {		
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null) {
			return "NoConnectionFound";
	    } else {
	    	String whatNetwork = ni.getSubtypeName();
	    	boolean isNi = ni.isConnected();	    	
	    	boolean isObv = ni.isAvailable();
	    	if(isNi && isObv){
	    		return whatNetwork;
	    	}else{
	    		return "DataOffUnavailable";
	    	}	    	
	  }      
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onResume(){
		super.onResume();
		try{
			// Paired with the unregister in onPause, so the receiver is active only while the
			// screen is in the foreground.
			LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
				      new IntentFilter("my-event"));
			try{
				OverDueTaskCount = wdbm.getMyTaskCount()+adbm.Get_MyFaultsCount(dbm.getUser().getfullName());
			}catch(Exception e){
				
			}
			SetupDisplay();		
		}catch(Exception e){
			Toast.makeText(this.getApplicationContext(), "Phone Resources too Busy...Please Reload...", Toast.LENGTH_LONG).show();
		}

				
	}
	
	@Override
	protected void onPause() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
		super.onPause();
	}

	private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Uses outstanding tasks only, without adding faults, so the label can differ from the
			// one onResume sets.
			OverDueTaskCount = wdbm.getOutstandingTaskCount();
			SetupDisplay();
		}
	};

}
