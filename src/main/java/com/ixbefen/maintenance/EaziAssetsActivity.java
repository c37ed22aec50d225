/*
 * Shows a list of maintenance assets from a local database, lets the user narrow it by branch and
 * search text, and opens a detail screen for a tapped asset. onCreate sets up one shared database
 * and two managers over it, then SetupDisplay fills the branch spinner and the list from local
 * rows. A background thread pulls the company's assets from a web service, stores them and lists
 * them again. The spinner position, the child company list and the shown asset list must stay
 * index-aligned for the filter and click handlers to work. When the window loses focus, a posted
 * check closes the system recent-apps screen if it has come to the top.
 */
package com.ixbefen.maintenance;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.Company;
import com.ixbefen.entities.maintenance.EaziAsset;
import com.ixbefen.helpers.arrayadapters.maintenance.EaziAssetsArrayAdapter;
import com.ixbefen.helpers.database.CompanyDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.managers.EntityParseManager;
import com.ixbefen.helpers.managers.WebServiceManager;

import java.util.ArrayList;
import java.util.List;

public class EaziAssetsActivity extends Activity {

	/**
	 * Holds the single database that both managers wrap, so it needs a context and initialize()
	 * before either manager is built.
	 */
	private DataBaseManager dbm = new DataBaseManager();
	
	private CompanyDatabaseManager companydbm;
	
	private MaintenanceDatabaseManager mdbm;
	
	private Spinner spnBranches;
	
	private EditText edFilterText;
	
	private Button btnFilter;
	
	private ListView lvMachines;
	
	/**
	 * Index 0 is the inserted "ALL" placeholder, so spinner positions and list indexes line up.
	 */
	private List<Company> lstChildren;
	
	/**
	 * Replaced on each refresh or filter; click listeners read this field when clicked, so
	 * positions index the latest list.
	 */
	private List<EaziAsset> lstMachines;
	
	private Handler windowCloseHandler = new Handler();
	// Closes the system recent apps screen when it has come to the top
	private Runnable windowCloserRunnable = new Runnable() {
            public void run() 
            {
                ComponentName cn = ((ActivityManager)EaziAssetsActivity.this.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1).get(0).topActivity;
                if (cn!=null && cn.getClassName().equals("com.android.systemui.recent.RecentsActivity"))
                {
                    EaziAssetsActivity.this.toggleRecents();
                }
            }
        };
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
    	setContentView(R.layout.activity_eaziassets);
    	
    	// The context and initialization must come before getTheDatabase() is handed to the
    	// managers.
    	dbm.setContext(getApplicationContext());
		dbm.initialize();
    	companydbm = new CompanyDatabaseManager(dbm.getTheDatabase());
    	mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
    	
    	SetupDisplay();
	}

	@Override
	public void onAttachedToWindow() 
	{
	    super.onAttachedToWindow();

	}

	public void SetupDisplay()
	{
		try
		{
			setTitle("");
			
			lvMachines = (ListView)findViewById(R.id.LVHomeMenu2);
			edFilterText = (EditText)findViewById(R.id.editText1);
			btnFilter = (Button)findViewById(R.id.btnSearchButton);
			spnBranches = (Spinner)findViewById(R.id.spnBranchName);
			
			lstChildren = companydbm.GetChildCompanies();
			
			// The placeholder has only a name; the filter never reads its company ID because
			// position 0 is handled separately.
			Company chi = new Company();
			chi.setname("ALL");
			
			lstChildren.add(0, chi);
			
			List<String> lstNames = new ArrayList<String>();
			
			for (int i = 0; i < lstChildren.size(); i++)
			{
				lstNames.add(lstChildren.get(i).getname());
			}
			
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_dropdown_item, lstNames);
			
			spnBranches.setAdapter(dataAdapter);
			
			// Local rows show at once, before the server sync finishes.
			lstMachines = mdbm.Get_EaziAssets("ALL", "");
			EaziAssetsArrayAdapter scarr = new EaziAssetsArrayAdapter(this, lstMachines);
			lvMachines.setAdapter(scarr);
			// The company's assets are fetched from the server and kept, then listed again.
			new Thread(() -> {
				try {
					// Any failure in fetch, parse or insert is dropped by the empty catch, leaving
					// the local list on screen.
					mdbm.insertEaziAssets(EntityParseManager.ParseEaziAssets(new WebServiceManager("NOTUSED").GetEaziMachines("" + dbm.getUser().getcompanyID(), "")));
					// The adapter may only be changed on the UI thread, so the reread and rebind
					// are posted there.
					runOnUiThread(() -> {
						lstMachines = mdbm.Get_EaziAssets("ALL", "");
						lvMachines.setAdapter(new EaziAssetsArrayAdapter(EaziAssetsActivity.this, lstMachines));
					});
				} catch (Exception ex) {
				}
			}).start();
			
			lvMachines.setOnItemClickListener(new AdapterView.OnItemClickListener(){

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					try
					{
						Intent inten = new Intent(EaziAssetsActivity.this, EaziAssetDetailsAct.class);
	    				Bundle bunds = new Bundle();

	    				// Only the asset's machine ID is passed; the detail screen gets everything
	    				// else from it.
	    				bunds.putString("MachineId", lstMachines.get(position).GetMachineId());
	    				
	    				inten.putExtras(bunds);

	    				startActivity(inten);
					} catch (Exception ex)
					{
					}
				}
				
			});
			
			btnFilter.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View view) {
					try
					{
						String companyid = "ALL";
						int pos = spnBranches.getSelectedItemPosition();
						
						// For example, choosing position 2 uses the ID of lstChildren.get(2), the
						// second real child company, while position 0 lists all companies.
						if (pos == 0)
						{
							companyid = "ALL";
						} else
						{
							companyid = "" + lstChildren.get(pos).getcompanyID();
						}
						
						// The search text is passed as typed; an empty box gives the same result
						// as the startup query when "ALL" is selected.
						lstMachines = mdbm.Get_EaziAssets(companyid, edFilterText.getText().toString());
						EaziAssetsArrayAdapter scarr = new EaziAssetsArrayAdapter(EaziAssetsActivity.this, lstMachines);
						lvMachines.setAdapter(scarr);
						
						// This listener does the same as the first one and replaces it; both read
						// lstMachines at click time.
						lvMachines.setOnItemClickListener(new AdapterView.OnItemClickListener(){

							@Override
							public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
								try
								{
									Intent inten = new Intent(EaziAssetsActivity.this, EaziAssetDetailsAct.class);
				    				Bundle bunds = new Bundle();

				    				bunds.putString("MachineId", lstMachines.get(position).GetMachineId());
				    				
				    				inten.putExtras(bunds);

				    				startActivity(inten);
								} catch (Exception ex)
								{
								}
							}
							
						}); 
						}catch (Exception ex)
					{
						
					}
				}
				
			});
			
		}
		catch (Exception ex)
		{
			// Views or listeners set up before the failure stay in place.
			Toast.makeText(this.getApplicationContext(), "Setting up Display Failed...Please Retry...", Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	    super.onWindowFocusChanged(hasFocus);

	    if (!hasFocus) {
	        // Posting with no delay runs the check on a later main-thread pass, after the focus
	        // change has been handled.
	        windowCloseHandler.postDelayed(windowCloserRunnable, 0);
	    }              
	}

	private void toggleRecents() {
	    Intent closeRecents = new Intent(
	            "com.android.systemui.recent.action.TOGGLE_RECENTS");
	    // The toggle is sent as an explicit intent to the system UI's recents component, in a new
	    // task that is kept out of the recent list.
	    closeRecents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
	            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
	    ComponentName recents = new ComponentName("com.android.systemui",
	            "com.android.systemui.recent.RecentsActivity");
	    closeRecents.setComponent(recents);
	    this.startActivity(closeRecents);
	    
	}
}
