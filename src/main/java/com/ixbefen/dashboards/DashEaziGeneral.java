/*
 * Builds a general dashboard screen. onCreate opens the shared database through DataBaseManager,
 * builds the user and worklist managers on that one database handle, purges overdue tasks, and
 * creates the sync manager before SetupDisplay wires the buttons. Most buttons start another
 * activity. The diesel button instead opens a dialog whose choices lead to a filtered task window
 * or to the diesel fill record screen. Pull-to-refresh starts a manual full sync.
 * hasInternetAccess is static and reads the ConnectivityManager that onCreate stores in a static
 * field, so it needs an instance to have been created first.
 */
package com.ixbefen.dashboards;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnotro.osha.R;
import com.ixbefen.admin.SettingsActivity;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.helpers.managers.SynchManager;
import com.ixbefen.helpers.managers.WebServiceManager;
import com.ixbefen.maintenance.DieselFillRecordActivity;
import com.ixbefen.maintenance.EaziAssetsActivity;
import com.ixbefen.maintenance.ReportFaultActivity;
import com.ixbefen.tasks.general.MyTasksWithFiltersAct;
import com.ixbefen.worklist.other.WorkListHome;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DashEaziGeneral extends Activity
{    
	private SynchManager sm;
	/**
	 * Created with no context; onCreate must call setContext and then initialize before
	 * getTheDatabase or getUser are used.
	 */
	private DataBaseManager dbm = new DataBaseManager();
	private UserDatabaseManager udbm;
	private WorkListDataBaseManager wdbm;
    private WebServiceManager wsm;
    
    /**
     * Static, so it is shared by every instance and holds whatever the latest onCreate stored; it
     * is null until then, and hasInternetAccess would throw.
     */
    private static ConnectivityManager cm;
    private TextView tvWarningBanner;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);	
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_dash_techie);
				
    	// The order matters: the context is set before initialize, and both come before
    	// getTheDatabase hands the handle to the managers below.
    	dbm.setContext(getApplicationContext());
		dbm.initialize();
		
		udbm = new UserDatabaseManager(dbm.getTheDatabase());
		wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
		
		cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
	    
		// Overdue tasks are removed on every open of the dashboard.
		wdbm.deleteOverdueTasks();
		
		wsm = new WebServiceManager("NOTUSED");
	    // The "" + prefix turns the company ID into a String whatever getcompanyID returns.
	    sm = new SynchManager(getApplicationContext(),"" + dbm.getUser().getcompanyID(),wsm);
		
	    // Runs last because the refresh listener it installs calls sm.
	    SetupDisplay();
    }
    
    public void SetupDisplay()
    {				
		// Any exception while finding or wiring views shows a toast with the exception text, and
		// the listeners after the failing step are not attached.
		try
		{		
			final Button btnA = (Button) findViewById(R.id.btnA); //Asset List
			final Button btnB = (Button) findViewById(R.id.btnB); //Diesel Fills
			final Button btnC = (Button) findViewById(R.id.btnC); //Daily Vehicle Checklists
			final Button btnD = (Button) findViewById(R.id.btnD); //Tasks
			final Button btnE = (Button) findViewById(R.id.btnE); //Settings		
			final Button btnF = (Button) findViewById(R.id.btnF); //Hidden
			final Button btnReportFault = (Button) findViewById(R.id.btnReportFault);
			
			this.tvWarningBanner = (TextView) findViewById(R.id.tvWarningBanner);			
			tvWarningBanner.setVisibility(View.GONE);
			
			final SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);		
			pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
			{	@Override
				public void onRefresh() 
				{ 	pullToRefresh.setRefreshing(false);		    	
	    			sm.Manually_StartSync(DashEaziGeneral.this,"Manual Full Sync");	    	
				}	    
			});
			
			// A null setting becomes the text "null" and hides the banner. The match ignores case,
			// so "TRUE" also shows it.
			String overDue = "" + udbm.getUserSetting("ACCOUNT_OVERDUE");			
			if(overDue.equalsIgnoreCase("true"))
			{	tvWarningBanner.setVisibility(View.VISIBLE);
			}
			else
			{	tvWarningBanner.setVisibility(View.GONE);
			}
			
			final TextView tvOutbox  = (TextView) findViewById(R.id.tvOutbox);
			// This view shows the user's full name.
			tvOutbox.setText(dbm.getUser().getfullName());	

	    	btnA.setText("Asset List");
	    	btnB.setText("Diesel Fills");
	    	btnC.setText("Daily Vehicle Checklists");
	    	btnD.setText("Tasks");
	    	btnE.setText("Settings");
	    	// INVISIBLE keeps the button's space in the layout, unlike GONE.
	    	btnF.setVisibility(View.INVISIBLE);
	    			
			//Asset List
	    	btnA.setOnClickListener(new View.OnClickListener() 
	    	{   public void onClick(View view) 
	    	    {   Intent intent = new Intent(DashEaziGeneral.this, EaziAssetsActivity.class);	    		
	    	    	startActivity(intent);
	    	    }
			});
	    	
	    	btnB.setOnClickListener(new View.OnClickListener() 
	    	{   public void onClick(View view) 
	    	    {  DieselFillOptions();
	    	    }
			});
	    	
		    btnC.setOnClickListener(new View.OnClickListener() 
		    {   public void onClick(View view) 
		        {   Load_TaskDisplayWindow("Daily Vehicle Checklist");
		        }
		    });
		    
		    btnD.setOnClickListener(new View.OnClickListener() 
	    	{   public void onClick(View view) 
	    	    {	Intent intent = new Intent(DashEaziGeneral.this, WorkListHome.class);
	    		    startActivity(intent);
	    		    // This is the only button that also closes the dashboard, so pressing back in
	    		    // WorkListHome does not return here.
	    		    finish();
	    	    }
			});
		    
		    btnE.setOnClickListener(new View.OnClickListener() 
	    	{   public void onClick(View view) 
	    	    {   Intent intent = new Intent(DashEaziGeneral.this, SettingsActivity.class);	    		
	    	    	startActivity(intent);
	    	    }
			});
	    	
	    	btnReportFault.setOnClickListener(new View.OnClickListener() 
	    	{   public void onClick(View view) 
	    	    {   Intent intent = new Intent(DashEaziGeneral.this, ReportFaultActivity.class);	    		
	    	    	startActivity(intent);
	    	    }
			});
	    	
		}
		catch(Exception e)
		{	Toast.makeText(getApplicationContext(), "ERRORS: "+e, Toast.LENGTH_LONG).show();
		}
    }

    /**
     * Offers two paths. The positive button opens the task window filtered to "Fuel Fill Records",
     * and the neutral button opens DieselFillRecordActivity with Action set to "Machine". The
     * dialog can be dismissed with neither.
     */
    public void DieselFillOptions()
	{
		try
		{
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);					
        	dialog.setTitle("FILL DIESEL OPTIONS");
        	dialog.setCancelable(true);

			final LinearLayout llBody = new LinearLayout(this);		
			llBody.setOrientation(LinearLayout.VERTICAL);				
	    	
   		 	dialog.setView(llBody);

   		 	//OPTION A : FILL VEHICLE
   		    dialog.setPositiveButton("FILL VEHICLE",new DialogInterface.OnClickListener()
        	{  public void onClick(DialogInterface dialog, int id)
			   {  dialog.dismiss();
			  		
			   	  try
				  {   
					  // Load_TaskDisplayWindow already catches its own exceptions and shows a
					  // toast.
					  Load_TaskDisplayWindow("Fuel Fill Records");
				  }
				  catch(Exception e){}  
			   }
        	});   		 	
   		 	   		 
   		 	//OPTION B :	FILL IN NON SPECIFIC TERMS --- EXTERNAL TO VEHICLE MODULE	
   		    dialog.setNeutralButton("FILL ASSET",new DialogInterface.OnClickListener()
        	{  public void onClick(DialogInterface dialog, int id)
			   {  dialog.dismiss();
			  	  
			      Intent intent = new Intent(DashEaziGeneral.this, DieselFillRecordActivity.class);			      			     
			      Bundle bundle = new Bundle();

			      bundle.putString("Action", "Machine" );
			      intent.putExtras(bundle);
			      
		          startActivity(intent);
			   }
        	});  

			dialog.show();
		}
		catch(Exception e)
		{
		}
	}
    
    /**
     * Has three outcomes. With no active network it returns "NoConnectionFound". With a network
     * that is both connected and available it returns that network's subtype name. Otherwise it
     * returns "DataOffUnavailable".
     */
    public static String hasInternetAccess() 
	{
		String networkType = "NoConnectionFound";
				
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();		
        
		if(networkInfo == null) 
		{	
        }
		else
		{
			String ntn = networkInfo.getSubtypeName();
			boolean iConnected = networkInfo.isConnected();
			boolean avail = networkInfo.isAvailable();
			
			if (iConnected && avail)
			{   networkType = ntn;
			}
			else
			{
				networkType = "DataOffUnavailable";
			}	    	 
        }
		
		return networkType;
	}
    
    public void Load_TaskDisplayWindow(String name)
	{
		try
		{			
    		// The FilterName extra carries the given name, such as "Daily Vehicle Checklist", to
    		// the task window.
    		Intent intent = new Intent(DashEaziGeneral.this, MyTasksWithFiltersAct.class);
			Bundle bundle = new Bundle();
			
			bundle.putString("FilterName", name);			
			intent.putExtras(bundle);

			startActivity(intent);
		}
		catch(Exception e){Toast.makeText(getApplicationContext(), "EXCEPTION LOADING TASK WINDOW... PLEASE RETRY...", Toast.LENGTH_LONG).show(); }				
	}
    
    @Override
    public void onBackPressed() 
    {   try
        {   ContextThemeWrapper themedContext = new ContextThemeWrapper
            (this, android.R.style.Theme_Holo_Dialog);

            AlertDialog.Builder dialog = new AlertDialog.Builder(themedContext);

            dialog.setTitle("Are you Sure You Want to Exit?");
            dialog.setMessage("You will remain logged into ATK Pro.");

            final LinearLayout llBody = new LinearLayout(this);		
            llBody.setOrientation(LinearLayout.VERTICAL);				

            dialog.setView(llBody);

            dialog.setPositiveButton("Exit",new DialogInterface.OnClickListener()
            {	public void onClick(DialogInterface dialog, int id) 
                {   dialog.dismiss();

                    try
                    {        			          
                        // Finishes this screen and brings the device home screen forward. NEW_TASK
                        // is set on the home intent.
                        finish();
                        Intent i = new Intent(Intent.ACTION_MAIN);
                        i.addCategory(Intent.CATEGORY_HOME);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    }
                    catch(Exception w)
                    {
                    }	        				
                }
            });

            dialog.setNegativeButton("Cancel",new DialogInterface.OnClickListener()
            {	public void onClick(DialogInterface dialog, int id) 
                {  dialog.dismiss();        				
                }
            });

            dialog.show();
        }
        catch(Exception e)
        { 

        }
    }
	
	/**
	 * Returns the date only, without a time, e.g. "2024-03-05".
	 */
	public String getTheCurrentDateTime()
	{
		  // Locale.ENGLISH keeps the digits ASCII on any device locale.
		  SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		  return dateFormat.format(new Date());
	}
    
    /**
     * These lifecycle overrides only call the superclass.
     */
    @Override
	public void onResume()
	{
		super.onResume();
	}
	
	@Override
    protected void onPause() 
	{
        super.onPause();        
    }

	@Override
	public void onDestroy ()
	{
		super.onDestroy ();
	}
}
