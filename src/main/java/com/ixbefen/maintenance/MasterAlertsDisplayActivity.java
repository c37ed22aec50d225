/*
 * Shows the maintenance faults held in the local alert database, optionally filtered by child
 * company, and lets the user pick several of them and run one bulk action on the group. Selection
 * lives as the isSelected flag on each Fault in lstMaintenanceAlerts, and SetupCheckDisplay
 * recounts it to show or hide the bulk bar. Once any fault is selected, a tap toggles selection
 * instead of opening the summary screen. The bulk button packs the selected ids into
 * Selected_Alerts_Ids; the job card and close paths pass that string on as the task link, while
 * the delegate, category and delete runnables split it apart again on worker threads. Worker
 * threads call the web service and local database, then post redraws through handMessages, and
 * pull to refresh runs the activity itself as a Runnable to replace the local alerts with the
 * server's open ones.
 */
package com.ixbefen.maintenance;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnotro.osha.R;
import com.ixbefen.admin.CustomDialogClass;
import com.ixbefen.entities.other.Alert;
import com.ixbefen.helpers.TaskHelper;
import com.ixbefen.helpers.api.apimodels.Company;
import com.ixbefen.helpers.api.apimodels.Fault;
import com.ixbefen.helpers.api.apimodels.TaskType;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.arrayadapters.admin.AdrianStringArrayAdapter;
import com.ixbefen.helpers.arrayadapters.safety.NewAlertsArrayAdapter;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.helpers.database.CompanyDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MainDatabaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.helpers.managers.EntityParseManager;
import com.ixbefen.helpers.managers.WebServiceManager;
import com.ixbefen.worklist.other.MyWorkList;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own Runnable: run() is the pull-to-refresh sync body, started on
 * threadFetchTraining by the refresh listener.
 */
public class MasterAlertsDisplayActivity extends Activity implements Runnable{
private AlertDatabaseManager adbm;
private MaintenanceDatabaseManager mdbm;
private ListView lvMachines;
private Button btnFilter;

private Button btnBulkAction;
/**
 * Created with the activity; onCreate must call setContext and initialize before any other manager
 * wraps its database.
 */
private DataBaseManager dbm = new DataBaseManager();
private MainDatabaseManager Maindbm;
private UserDatabaseManager udbm;
/**
 * Static, and set in onCreate; the static hasInternetAccess reads it, so it can only be called
 * after an instance has been created.
 */
private static ConnectivityManager cm;
private WebServiceManager wsm;
/**
 * The list every adapter here is built on. SetupDisplay, the filter button and every worker thread
 * replace it, and each fault's isSelected flag is the only record of the selection.
 */
private List<Fault> lstMaintenanceAlerts;
private CompanyDatabaseManager companydbm;
/**
 * Child companies, with an "ALL" entry at index 0 when any exist, so a site spinner position is
 * also an index into this list.
 */
private List<Company> lstChildren;


/**
 * Built on the main thread with the activity, so runnables posted from worker threads run on the
 * UI thread, where views may be touched.
 */
private Handler handMessages = new Handler();
private Thread threadFetchTraining = null;
/**
 * Loop flag for run(): set true just before the sync thread starts and cleared by run() after one
 * pass.
 */
private Boolean ThreadsRunning = false;
/**
 * Either "ALL" or a numeric company id as text; every reload maps "ALL" to -1 and parses anything
 * else with Integer.parseInt.
 */
private String strSelectedCompanyId = "ALL";
private Spinner spinnerSelectSite;
/**
 * Kept in step by SetupCheckDisplay; decides whether a list tap toggles selection or opens the
 * fault.
 */
private boolean AtLeastOneSelected = false;
private CheckBox cbTickAll;
private LinearLayout linBulkActions;
/**
 * Built by the bulk button as "MULTIPLE" followed by the selected fault ids joined with '#', for
 * example faults 12 and 15 give "MULTIPLE12#15". With nothing selected it is just "MULTIPLE".
 */
private String Selected_Alerts_Ids;
private Spinner spnBulkAction;
/**
 * Labels of the bulk actions the user may run; the spinner position indexes this list, and the
 * click handler dispatches on the label text.
 */
private List<String> lstBulkActions;
private TextView tvBulkActions;

//temp JobCard Creation
private String Name,Description, addInfo, ExternalLinkId;
/**
 * Read from dbm in SetupDisplay and parsed to an int by createTaskOffLine.
 */
private String userId;
private WorkListDataBaseManager wdbm;
/**
 * Task type that createTaskOffLine will create; set by the bulk job card and close paths just
 * before the call.
 */
private TaskType selected;
/**
 * Carries the exception text from createTaskOffLine's catch block to the error dialog it posts.
 */
String MSG = "";
/**
 * Order matters: the DataBaseManager must be initialized before each manager wraps its database,
 * and SetupDisplay runs last because it uses udbm, adbm and companydbm.
 */
protected void onCreate(Bundle savedInstanceState) 
{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_masteralerts);
		dbm.setContext(getApplicationContext());
		dbm.initialize();
		adbm = new AlertDatabaseManager(dbm.getTheDatabase());
		mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
		companydbm = new CompanyDatabaseManager(dbm.getTheDatabase());
		cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		wsm = new WebServiceManager("NOTUSED");
		Maindbm = new MainDatabaseManager(dbm.getTheDatabase());
		udbm = new UserDatabaseManager(dbm.getTheDatabase());
		wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
		SetupDisplay();
	}
	
	@Override
	public void onResume()
	{
		// SetupDisplay runs again here, so on a fresh start the screen is built twice, once from
		// onCreate and once now. Each pass finds the views again, replaces the listeners and
		// reloads the list with the current site filter. Any failure is ignored.
		try
		{
			SetupDisplay();
		}
		catch(Exception ex)
		{
			
		}
		super.onResume();
	}
	
	@Override
    public void onAttachedToWindow()
    {
		super.onAttachedToWindow();
                
    }
	
	/**
	 * Counts the selected faults, e.g. three ticked gives "3 Faults Selected" and shows the bulk
	 * bar, while zero hides it and returns list taps to opening faults. It touches views, so it is
	 * only called on the UI thread or through handMessages.
	 */
	public void SetupCheckDisplay()
	{
		int Selected = 0;
		for(int i =0; i<lstMaintenanceAlerts.size(); i++)
		{
			if(lstMaintenanceAlerts.get(i).getisSelected())
			{
				Selected++;
			}
		}
		tvBulkActions.setText(Selected + " Faults Selected");
		if(Selected > 0)
		{
			AtLeastOneSelected = true;
			linBulkActions.setVisibility(View.VISIBLE);
			tvBulkActions.setVisibility(View.VISIBLE);
		}
		else
		{
			AtLeastOneSelected = false;
			linBulkActions.setVisibility(View.GONE);
			tvBulkActions.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Rebuilds the adapter so changed selection flags or a replaced list are drawn, keeping the
	 * scroll position. It saves the first visible row and its pixel offset, then restores both
	 * after setAdapter, which would otherwise jump back to the top.
	 */
	public void SetupList_SavePosition()
	{
		try
		{
			final int position = lvMachines.getFirstVisiblePosition();
			int y = 0;
			View v = lvMachines.getChildAt(0);
			// The offset is measured from the top padding, e.g. row 10 scrolled 30 px above it
			// gives setSelectionFromTop(10, -30). An empty list has no child and uses 0.
			y = (v == null) ? 0 : v.getTop() - lvMachines.getPaddingTop();
			
			NewAlertsArrayAdapter theArrayAdapter = new NewAlertsArrayAdapter(MasterAlertsDisplayActivity.this, lstMaintenanceAlerts);
			lvMachines.setAdapter(theArrayAdapter);
			
			lvMachines.setSelectionFromTop(position, y);
		
		}
		catch(Exception ex)
		{
			
		}
	}
	
	
	/**
	 * Finds the views, builds the action and site spinners, loads the faults for the current
	 * filter and registers every listener. Any exception that escapes is shown in an error dialog.
	 */
	public void SetupDisplay()
	{
		try
		{
			setTitle("");
			lvMachines = (ListView) findViewById(R.id.LVHomeMenu2);
			cbTickAll = (CheckBox) findViewById(R.id.cbTickAll);
			linBulkActions = (LinearLayout) findViewById(R.id.linBulkActions);
			spnBulkAction = (Spinner) findViewById(R.id.spnBulkAction);
			btnBulkAction = (Button) findViewById(R.id.btnBulkAction);
			tvBulkActions = (TextView) findViewById(R.id.tvBulkActions);
			userId = dbm.getUserId();
			lstBulkActions = new ArrayList<String>();
			// "Create Job Card" is always offered and always sits at index 0; the rest depend on
			// the user's settings.
			lstBulkActions.add("Create Job Card");
			if(udbm.getUserSetting("Close Off Alerts") == true)
			{
				lstBulkActions.add("Close Faults");
			}
			
			if(udbm.getUserSetting("Reassign Alerts") == true)
			{
				lstBulkActions.add("Delegate Job Card");
				lstBulkActions.add("Edit Fault Category");
				lstBulkActions.add("Delete Fault(s)");
			}
			
			ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, lstBulkActions);
			spnBulkAction.setAdapter(spinnerArrayAdapter);
			
			// Ticking or clearing the box sets every fault's flag to match, then refreshes the
			// count and the list. Calling setChecked with the state the box already has does not
			// notify again, so these calls do not recurse.
			cbTickAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
				{
					if(isChecked)
					{
						cbTickAll.setChecked(true);
						for(int i =0; i<lstMaintenanceAlerts.size(); i++)
						{
							lstMaintenanceAlerts.get(i).setisSelected(true);
						}
					}
					else
					{
						cbTickAll.setChecked(false);
						for(int i =0; i<lstMaintenanceAlerts.size(); i++)
						{
							lstMaintenanceAlerts.get(i).setisSelected(false);
						}
					}
					SetupCheckDisplay();
					SetupList_SavePosition();
				}
			});
			
			
			// "ALL" becomes -1, which is passed to the alert query for the unfiltered list; any
			// other value is the company id.
			lstMaintenanceAlerts = adbm.getMasterAllAlerts("ALL".equals(strSelectedCompanyId) ? -1 : Integer.parseInt(strSelectedCompanyId), "");
			if(lstMaintenanceAlerts != null)
			{
				NewAlertsArrayAdapter theArrayAdapter = new NewAlertsArrayAdapter(MasterAlertsDisplayActivity.this, lstMaintenanceAlerts);
				lvMachines.setAdapter(theArrayAdapter);
				SetupCheckDisplay();	
			}
			else
			{
				Toast.makeText(getApplicationContext(), "List was Null", Toast.LENGTH_LONG).show();
			}
		
			// Restores the scroll position that onItemClick saves when it opens a fault. The
			// extras are strings; if they are absent, getExtras or parseInt throws, the error is
			// ignored and the list stays at the top.
			try
			{
				Bundle extras = getIntent().getExtras();
				int Previous_Index = Integer.parseInt(extras.getString("Previous_Index"));
				int Previous_Top = Integer.parseInt(extras.getString("Previous_Top"));
				lvMachines.setSelectionFromTop(Previous_Index, Previous_Top);
				
			}
			catch(Exception ex)
			{
				
			}
			
			btnBulkAction.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) 
				{
					try
					{
						// The spinner position indexes lstBulkActions because the spinner adapter
						// was built from that list.
						String Action = lstBulkActions.get(spnBulkAction.getSelectedItemPosition());
						
						//SetSelected Ids
						Selected_Alerts_Ids = "";
						// Joins the selected ids in list order with '#' separators, e.g. faults 12
						// and 15 give "12#15".
						for(int i =0; i<lstMaintenanceAlerts.size(); i++)
						{
							if(lstMaintenanceAlerts.get(i).getisSelected())
							{
								if(Selected_Alerts_Ids.equalsIgnoreCase(""))
								{
									Selected_Alerts_Ids = Selected_Alerts_Ids + lstMaintenanceAlerts.get(i).getfaultID();
								}
								else
								{
									Selected_Alerts_Ids = Selected_Alerts_Ids + "#" +  lstMaintenanceAlerts.get(i).getfaultID();
								}
							}
						}
						// The prefix is stripped again by the worker runnables before they split
						// on '#'.
						Selected_Alerts_Ids = "MULTIPLE" + Selected_Alerts_Ids;
						
						
						// Each branch either creates a task straight away or opens a dialog that
						// later starts a worker thread.
						if(Action.equalsIgnoreCase("Create Job Card"))
						{
							Bulk_JobCard_Creation();
						}
						else if(Action.equalsIgnoreCase("Close Faults"))
						{
							Bulk_CloseFault_Creation();
						}
						else if(Action.equalsIgnoreCase("Delegate Job Card"))
						{
							Delegate_JobCard();
						}
						else if(Action.equalsIgnoreCase("Edit Fault Category"))
						{
							ChangeCategory();
						}
						else if(Action.equalsIgnoreCase("Delete Fault(s)"))
						{
							Delete_FaultsConfirm();
						}
						else if(Action.equalsIgnoreCase("Add Comment"))
						{
							
						}
					}
					catch(Exception ex)
					{
						
					}
				}
			});

			lvMachines.setOnItemClickListener(new AdapterView.OnItemClickListener() 
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
				{
					// Once any fault is ticked, a tap toggles that fault instead of opening it, so
					// the user can build a selection.
					if(AtLeastOneSelected)
					{
						//At Least One box was previously ticked. Allow add more to the selection otherwise navigate away.
						if(lstMaintenanceAlerts.get(position).getisSelected())
						{
							lstMaintenanceAlerts.get(position).setisSelected(false);
						}
						else
						{
							lstMaintenanceAlerts.get(position).setisSelected(true);
						}
						SetupCheckDisplay();
						SetupList_SavePosition();
					}
					else
					{
						//Navigate away
						final int Previous_Index = lvMachines.getFirstVisiblePosition();
						// Scroll position is captured the same way as in SetupList_SavePosition
						// and handed on as strings.
						int Previous_Top = 0;
						View v = lvMachines.getChildAt(0);
						Previous_Top = (v == null) ? 0 : v.getTop() - lvMachines.getPaddingTop();
						
						// SetupDisplay reads Previous_Index and Previous_Top back in this string
						// form whenever this activity is started with them.
						Intent theIntent = new Intent(MasterAlertsDisplayActivity.this, AlertSummaryWindow.class);
						Bundle bndle = new Bundle();
						bndle.putString("AlertId", "" + lstMaintenanceAlerts.get(position).getfaultID());
						bndle.putString("FromActivityName", "MasterAlertsDisplayActivity");
						bndle.putString("Previous_Index", "" + Previous_Index);
						bndle.putString("Previous_Top", "" + Previous_Top);
						theIntent.putExtras(bndle);
						startActivity(theIntent);
						// Finishing removes this screen from the back stack; when started again it
						// is rebuilt from scratch.
						MasterAlertsDisplayActivity.this.finish();
					}
				}	
			});
			
			// A long press toggles selection in either mode, which is how the first fault gets
			// ticked. Returning true consumes the press so the click listener does not also open
			// the fault.
			lvMachines.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() 
			{
				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view,
						int position, long id) 
				{
					if(lstMaintenanceAlerts.get(position).getisSelected())
					{
						lstMaintenanceAlerts.get(position).setisSelected(false);
					}
					else
					{
						lstMaintenanceAlerts.get(position).setisSelected(true);
					}
					SetupList_SavePosition();
					SetupCheckDisplay();
					return true;
				}
			});

			// The site filter is offered only when the user's company has child companies.
			btnFilter = (Button) findViewById(R.id.btnSearchButton);
			spinnerSelectSite = (Spinner) findViewById(R.id.spinnerSelectSite);
			lstChildren = companydbm.GetChildCompanies();
			if(lstChildren.size() == 0)
			{
				spinnerSelectSite.setVisibility(View.GONE);
				btnFilter.setVisibility(View.GONE);
			}
			else
			{
				//Add ALL
				Company AllOption = new Company();
				// A pseudo company with id -1 is put at index 0, so the first spinner entry maps
				// to "ALL" in the filter handler.
				AllOption.setname("ALL");
				AllOption.setcompanyID(-1);
				lstChildren.add(0, AllOption);
				
				List<String> lstSpinnerSites = new ArrayList<String>();
				for(int i =0; i<lstChildren.size(); i++)
				{
					// Each label shows the open alert count, e.g. "Site A (4)". If counting
					// throws, the label shows 0.
					int Count = 0;
					try
					{
						Count = adbm.Get_OpenAlertCount(lstChildren.get(i).getcompanyID());
					}
					catch(Exception ex)
					{
						
					}
					lstSpinnerSites.add(lstChildren.get(i).getname() + " (" + Count + ")");
				}

				ArrayAdapter<String> siteArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, lstSpinnerSites);
				spinnerSelectSite.setAdapter(siteArrayAdapter);
			}
			
			

			// Applies the chosen site: maps the spinner entry to strSelectedCompanyId, reloads the
			// faults and redraws.
			btnFilter.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) 
				{
					try
					{
						if(lstChildren.size() == 0)
						{
							strSelectedCompanyId = "ALL";
						}
						else
						{
							// Index 0 has id -1 and gives "ALL"; an entry with id 17 gives "17".
							strSelectedCompanyId = lstChildren.get(spinnerSelectSite.getSelectedItemPosition()).getcompanyID() == -1 ? "ALL" : "" + lstChildren.get(spinnerSelectSite.getSelectedItemPosition()).getcompanyID();
						}
						
						lstMaintenanceAlerts = adbm.getMasterAllAlerts("ALL".equals(strSelectedCompanyId) ? -1 : Integer.parseInt(strSelectedCompanyId), "");
						SetupList_SavePosition();
						SetupCheckDisplay();
					}
					catch(Exception ex)
					{
						
					}
				}
			});
			
			//Setup the refresh event
			final SwipeRefreshLayout mySwipeRefreshLayout = (SwipeRefreshLayout)this.findViewById(R.id.pullToRefresh);
			// Pull to refresh checks connectivity first and, when a network is up, runs the server
			// sync on a new thread.
			mySwipeRefreshLayout.setOnRefreshListener(
			        new SwipeRefreshLayout.OnRefreshListener() {
			            @Override
			            public void onRefresh() {
			            	try
			        		{
			        			//check for internet connection
			        			String CheckInternet = hasInternetAccess();
			        			// Those two strings are the only failure results of
			        			// hasInternetAccess; any other value is a network subtype name and
			        			// counts as connected.
			        			if(CheckInternet.equalsIgnoreCase("NoConnectionFound") || CheckInternet.equalsIgnoreCase("DataOffUnavailable") )
			        			{
			        				Toast.makeText(getApplicationContext(), "Internet Access Not Found....Check [Mobile Data] is Enabled...", Toast.LENGTH_LONG).show();
			        				mySwipeRefreshLayout.setRefreshing(false);
			        			}
			        			else
			        			{
			        				// The filter button and list stay disabled until run()
			        				// re-enables them on the UI thread.
			        				btnFilter.setEnabled(false);
		    		            	lvMachines.setEnabled(false);
		    		            	//start sync
		    		            	ThreadsRunning = true;
		    						threadFetchTraining = new Thread(MasterAlertsDisplayActivity.this);
		    						threadFetchTraining.start();
			        			}
			        		}
			        		catch(Exception MyEx)
			        		{
			        			
			        		}
			            }
			        }
			);
		}
		catch(Exception ex)
		{					
			// The dialog window gets a transparent background so only the dialog layout is drawn.
			CustomDialogClass cdd =  new CustomDialogClass(MasterAlertsDisplayActivity.this, "Error Report", ex.toString());
			cdd.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			cdd.show();	
		}
	}

	
	/**
	 * Looks for a task type named "Job Card" and uses the first match to create one job card
	 * linked to every selected fault. Failures are shown as a toast.
	 */
	public void Bulk_JobCard_Creation()
	{
		try
		{
			List<TaskType> worklistTypes = wdbm.getTaskTypesbyTypeName("Job Card");
			if(worklistTypes.size() > 0)
			{
				selected = worklistTypes.get(0);
				addInfo = "JOB CARD";
				ExternalLinkId = Selected_Alerts_Ids;			
				Name = "JOB CARD: Multiple Faults";
				Description = "JOB CARD: Multiple Faults";
				// createTaskOffLine reads selected, addInfo, ExternalLinkId, Name and Description
				// from fields, so they must all be set before it is called.
				createTaskOffLine();
			}
			else
			{
				// Falls back to the upper case spelling of the type name.
				List<TaskType> worklistTypes1 = wdbm.getTaskTypesbyTypeName("JOB CARD");
				if(worklistTypes1.size() > 0)
				{
					selected = worklistTypes1.get(0);
					addInfo = "JOB CARD";
					ExternalLinkId = Selected_Alerts_Ids;			
					Name = "JOB CARD: Multiple Faults";
					Description = "JOB CARD: Multiple Faults";
					createTaskOffLine();
				}
				else
				{
					Toast.makeText(getApplicationContext(), "Failed to Find Task Types...Sync Device and Retry...", Toast.LENGTH_LONG).show();
				}
			}
		}
		catch(Exception ex)
		{
			Toast.makeText(getApplicationContext(), "Failed to Find Task Types...Sync Device and Retry...", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Same path as Bulk_JobCard_Creation with the close off task type. It has no try block, so an
	 * exception reaches the bulk button handler, which ignores it.
	 */
	public void Bulk_CloseFault_Creation()
	{
		List<TaskType> worklistTypes = wdbm.getTaskTypesbyTypeName("Alert Close Off Action");
		if(worklistTypes.size() > 0)
		{
			selected = worklistTypes.get(0);
			addInfo = "CLOSE ALERT";
			ExternalLinkId = Selected_Alerts_Ids;			
			Name = "CLOSE ALERT (Multiple)";
			Description = "CLOSE ALERT (Multiple)";
			createTaskOffLine();
		}
		else
		{
			Toast.makeText(getApplicationContext(), "Failed to Find Task Types...Sync Device and Retry...", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Shows six categories in a dialog; choosing one starts Send_ChangeCategory for every selected
	 * fault.
	 */
	public void ChangeCategory()
	{
		try
		{
			ExternalLinkId = Selected_Alerts_Ids;	
			ContextThemeWrapper cw = new ContextThemeWrapper( this, android.R.style.Theme_Holo_Dialog );
	    	final AlertDialog builder = new AlertDialog.Builder(cw).create();
	    	builder.setTitle("Edit Fault Category");
			
			TextView tvInstuction = new TextView(this);
			tvInstuction.setText("Select a new category from the options below.");
			tvInstuction.setTextColor(Color.WHITE);
			tvInstuction.setGravity(Gravity.CENTER_HORIZONTAL);
			
			ListView myListview = new ListView(this);
			myListview.setBackgroundColor(Color.TRANSPARENT);
			
			List<String> lstObjects = new ArrayList<String>();
			lstObjects.add("A: < 2 Days");
			lstObjects.add("B: < 7 Days");
			lstObjects.add("C: < 14 Days");
			lstObjects.add("D: < 21 Days");
			lstObjects.add("E: < 30 Days");
			lstObjects.add("F: Cosmetic");
			
			AdrianStringArrayAdapter theRescueAdapter = new AdrianStringArrayAdapter(this, lstObjects, R.color.ATK_Yellow);
			myListview.setAdapter(theRescueAdapter);
			myListview.setOnItemClickListener(new AdapterView.OnItemClickListener() 
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int position, long id) 
				{
					builder.dismiss();
					// Category numbers start at 1, e.g. "C: < 14 Days" at position 2 gives
					// category 3.
					SelectedNewCategory = position + 1;
					Category_ThreadRunning = true;
					Category_Thread = new Thread(new Send_ChangeCategory());
					Category_Thread.start();
				}
			});
			
			
			LinearLayout theInnerView = new LinearLayout(this);
			theInnerView.setOrientation(LinearLayout.VERTICAL);
			theInnerView.addView(tvInstuction);
			theInnerView.addView(myListview);
			builder.setView(theInnerView);
			
			 builder.setButton("Cancel", new DialogInterface.OnClickListener() 
	            {
	                public void onClick(DialogInterface dialog, int which) 
	                {
	                   dialog.dismiss();
	                }
	            });
			builder.show();
		}
		catch(Exception ex)
		{
			
		}
	}
	
	/**
	 * Asks for confirmation; only "Yes, Delete" starts the Delete_Faults thread, and the dialog is
	 * dismissed first.
	 */
	public void Delete_FaultsConfirm()
	{
		try
		{
			ContextThemeWrapper cw = new ContextThemeWrapper( this, android.R.style.Theme_Holo_Dialog );
			AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(cw);
			alertDialog2.setTitle("Delete Fault Confirmation");
			alertDialog2.setCancelable(true);
			TextView thePrompt = new TextView(this);
			thePrompt.setText("Are you sure, selected faults will be permanently deleted?");
			thePrompt.setTextColor(Color.WHITE);
			alertDialog2.setView(thePrompt);
			
			alertDialog2.setPositiveButton("Yes, Delete", new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int which) 
				{
		    		dialog.dismiss();
					try
					{
						Delete_ThreadRunning = true;
						Delete_Thread = new Thread(new Delete_Faults());
						Delete_Thread.start();
					}
					catch(Exception MyEx)
					{
						
					}
				}
			});
			
			alertDialog2.setNegativeButton("No, Cancel", new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int which) 
				{
		    		dialog.dismiss();
				}
			});
				
			alertDialog2.show();
		}
		catch(Exception ex)	
		{
					
		}
	}
	
	
	/**
	 * Offers every user from udbm in a spinner; confirming starts Send_DelegateInstruction for the
	 * selected faults.
	 */
	public void Delegate_JobCard()
	{
		try
		{
			ContextThemeWrapper cw = new ContextThemeWrapper( this, android.R.style.Theme_Holo_Dialog );
			AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(cw);
			alertDialog2.setTitle("Delegate Job Card");
			alertDialog2.setCancelable(true);
			TextView thePrompt = new TextView(this);
			thePrompt.setText("Select New User");
			thePrompt.setTextColor(Color.WHITE);
			final List<User> lstUsers = udbm.getAllUserDevices();
			List<String> lstUsersName = new ArrayList<String>();
			// Names are added in lstUsers order, so a spinner position is also an index into
			// lstUsers.
			for(int i =0; i<lstUsers.size(); i++)
			{
				lstUsersName.add(lstUsers.get(i).getfullName());
			}
			final Spinner spnNewUser = new Spinner(this);
			ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, lstUsersName);
			spnNewUser.setBackgroundResource(R.color.ATK_Yellow);
			spnNewUser.setAdapter(spinnerArrayAdapter);
			LinearLayout theInnerView = new LinearLayout(this);
			theInnerView.setOrientation(LinearLayout.VERTICAL);
			theInnerView.addView(thePrompt);
			theInnerView.addView(spnNewUser);
			alertDialog2.setView(theInnerView);
			
			alertDialog2.setPositiveButton("DELEGATE", new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int which) 
				{
		    		dialog.dismiss();
					try
					{
						// Stored in fields because the worker thread reads them after this dialog
						// has closed.
						Selected_UserId = "" + lstUsers.get(spnNewUser.getSelectedItemPosition()).getuserID();
						Selected_UserName = lstUsers.get(spnNewUser.getSelectedItemPosition()).getfullName();
						
						Delegate_ThreadRunning = true;
						Delegate_Thread = new Thread(new Send_DelegateInstruction());
						Delegate_Thread.start();
						
					}
					catch(Exception MyEx)
					{
						
					}
				}
			});
			
			alertDialog2.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int which) 
				{
		    		dialog.dismiss();
				}
			});
				
			alertDialog2.show();
		}
		catch(Exception ex)
		{
			
		}
	}

	
	/**
	 * Sends each selected fault's delegation to the server, mirrors it in the local alert table,
	 * then reloads and redraws. Each id has its own try block, so one failure skips only that
	 * fault.
	 */
	class Send_DelegateInstruction implements Runnable
	{
		public void run() 
		{	
			// while the thread is running send the delegation to the server and update the local alerts
			while(Delegate_ThreadRunning)
			{  
				// "MULTIPLE12#15" becomes "12#15" and then {"12", "15"}; with no selection the
				// result is a single empty element.
				String[] arrSelected_Users = Selected_Alerts_Ids.replace("MULTIPLE", "").split("#");
				for(int i =0; i<arrSelected_Users.length; i++)
				{
					try
					{
						// Passes the fault id, the user's company id, the new user id and the
						// acting user id.
						wsm.Fault_DelegateJobCard(arrSelected_Users[i], "" + dbm.getUser().getcompanyID(), Selected_UserId, dbm.getUserId());
						//Apply to the local database immediately
						adbm.updateAlertResponsible(dbm.getUser().getcompanyID(), Selected_UserName, Integer.parseInt(arrSelected_Users[i]));
					}
					catch(Exception ex)
					{
						
					}
				}
				// The query runs on this worker thread; the view work is posted because views may
				// only be touched on the UI thread.
				lstMaintenanceAlerts = adbm.getMasterAllAlerts("ALL".equals(strSelectedCompanyId) ? -1 : Integer.parseInt(strSelectedCompanyId), "");
				handMessages.post(new Runnable() 
       	        {
       		        public void run() 
       		        {
       		        	SetupList_SavePosition();
       		        	SetupCheckDisplay();
       		        	
       		        }
       	        });
				
				// Clearing the flag ends the while loop, so the body runs once per start.
				Delegate_ThreadRunning = false;
				Delegate_Thread = null;
			}
		}
		
	}
	
	/**
	 * Sends the new category for each selected fault to the server and stores it locally as the
	 * alert severity, then reloads and redraws. Ids are split exactly as in
	 * Send_DelegateInstruction.
	 */
	class Send_ChangeCategory implements Runnable
	{
		public void run() 
		{	
			// while the thread is running send the new category to the server and update the local alerts
			while(Category_ThreadRunning)
			{  
				String[] arrSelected_Users = Selected_Alerts_Ids.replace("MULTIPLE", "").split("#");
				for(int i =0; i<arrSelected_Users.length; i++)
				{
					try
					{
						// SelectedNewCategory holds 1 to 6 as set by the category dialog, sent as
						// text.
						wsm.Fault_UpdateCategory(arrSelected_Users[i], SelectedNewCategory + "");
						adbm.updateAlertSeverity(Integer.parseInt(arrSelected_Users[i]), SelectedNewCategory + "");
					}
					catch(Exception ex)
					{
						
					}
				}
				lstMaintenanceAlerts = adbm.getMasterAllAlerts("ALL".equals(strSelectedCompanyId) ? -1 : Integer.parseInt(strSelectedCompanyId), "");
				handMessages.post(new Runnable() 
       	        {
       		        public void run() 
       		        {
       		        	SetupList_SavePosition();
       		        	SetupCheckDisplay();
       		        	
       		        }
       	        });
				
				Category_ThreadRunning = false;
				Category_Thread = null;
			}
		}
		
	}
	
	/**
	 * Deletes each selected fault on the server through Master_DeleteMethod with "Alerts", then in
	 * the local database, and redraws the reloaded list. A failed id is skipped without stopping
	 * the others.
	 */
	class Delete_Faults implements Runnable
	{
		public void run() 
		{	
			// while the thread is running delete the faults on the server and locally
			while(Delete_ThreadRunning)
			{  
				String[] arrSelected_Users = Selected_Alerts_Ids.replace("MULTIPLE", "").split("#");
				for(int i =0; i<arrSelected_Users.length; i++)
				{
					try
					{
						wsm.Master_DeleteMethod("Alerts", arrSelected_Users[i]);
						//Apply to the local database immediately
						adbm.deleteFault(arrSelected_Users[i]);
					}
					catch(Exception ex)
					{
						
					}
				}
				lstMaintenanceAlerts = adbm.getMasterAllAlerts("ALL".equals(strSelectedCompanyId) ? -1 : Integer.parseInt(strSelectedCompanyId), "");
				handMessages.post(new Runnable() 
       	        {
       		        public void run() 
       		        {
       		        	SetupList_SavePosition();
       		        	SetupCheckDisplay();
       		        	
       		        }
       	        });
				
				Delete_ThreadRunning = false;
				Delete_Thread = null;
			}
		}		
	}
	
	
	/**
	 * Loop flags and thread references for the three worker runnables: each flag is set true just
	 * before its thread starts and cleared by the worker after one pass.
	 */
	private boolean Delegate_ThreadRunning = false;
	private Thread Delegate_Thread = null;
	
	private boolean Delete_ThreadRunning = false;
	private Thread Delete_Thread = null;
	
	private boolean Category_ThreadRunning = false;
	private Thread Category_Thread = null;
	private int SelectedNewCategory = 0;
	/**
	 * Target of a delegation, captured from the user spinner when DELEGATE is pressed.
	 */
	private String Selected_UserId = "", Selected_UserName ="";

	 /**
	  * Saves the job card or close off task locally under a new local id, as the live screens make
	  * a task, and opens it in MyWorkList. On failure the result text or exception is shown in an
	  * error dialog instead.
	  */
	 public void createTaskOffLine() 
	 {
		 try
		 {
			 // userId is parsed as an int here, so a non-numeric id throws and ends in the error
			 // dialog below. The task is stored through wdbm.
			 final String theRes = TaskHelper.createATKTaskAdvanced(selected.gettaskTypeID(), addInfo, Integer.parseInt(userId),
					 Name, Description, ExternalLinkId, wdbm);
			 // createATKTaskAdvanced answers the new id, or "EXCEPTION: " and the failure detail,
			 // which is shown to the user.
			 if(!theRes.startsWith("EXCEPTION"))
			 {		
				 
				 // Update the GUI on the main thread
				 handMessages.post(new Runnable() 
		 	     {
		 	        public void run() 
		 	        {	        	
		 	        	// MyWorkList receives the new task's id under "workListId".
		 	        	Intent myWorkListIntent = new Intent(MasterAlertsDisplayActivity.this, MyWorkList.class);
		 	        	Bundle myWorkListBundle = new Bundle();
		 	        	myWorkListBundle.putString("workListId", theRes);
		 	        	myWorkListIntent.putExtras(myWorkListBundle);
				       	startActivity(myWorkListIntent);
		 	        	
		 	        }// end run
		 	     });// end handler			 
			 }
			 else
			 {		
				 // Update the GUI on the main thread
				 handMessages.post(new Runnable() 
		 	     {
		 	        public void run() 
		 	        {	        	
		 	        	// The result text from createATKTaskAdvanced is appended to the message.
		 	        	CustomDialogClass cdd =  new CustomDialogClass(MasterAlertsDisplayActivity.this, "Error Report", "Creating Job Card Failed...Please Retry..." + theRes.toString());
		 	        	cdd.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		 	        	cdd.show();		 	        	
		 	        	
		 	        }// end run
		 	     });// end handler			
			 }
		 }//try
		 catch(Exception MyEx)
		 {
			// Saved to the MSG field, which the posted dialog reads when it runs.
			final String theError = MyEx.toString();
			MSG = theError;
			handMessages.post(new Runnable() 
	 	     {
	 	        public void run() 
	 	        {	        	
	 	        	CustomDialogClass cdd =  new CustomDialogClass(MasterAlertsDisplayActivity.this, "Error Report", "Creating Job Card Failed...Please Retry..." + MSG);
	 	        	cdd.getWindow().setBackgroundDrawable(new ColorDrawable(0));
	 	        	cdd.show();   	        	
	 	        	
	 	        }// end run
	 	     });// end handler	
		 }
		 
		 
		 
	}
	
	
	 /**
	  * Reports connectivity as text: "NoConnectionFound" with no active network,
	  * "DataOffUnavailable" when that network is not both connected and available, otherwise its
	  * subtype name.
	  */
	 public static String hasInternetAccess() 
	 {	
		String MyConnection = "DataOffUnavailable";
	   	NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
	   	
	   	if (activeNetwork == null) 
	   	{	
	   		MyConnection = "NoConnectionFound";
	   	}
	   	else
	   	{
	   		String Connection_Name = activeNetwork.getSubtypeName();
	   		boolean isConnected = activeNetwork.isConnected();
	   		boolean isAvailable = activeNetwork.isAvailable();
	   		if(isConnected == true && isAvailable == true)
	   		{
	   			MyConnection = Connection_Name;
	   		}
	   		else
	   		{
	   			MyConnection = "DataOffUnavailable";
	   		}
	   	}
	    return MyConnection;
	 }
	 
		// fetches the open alerts from the server and refreshes the local list
		public void run() 
		{	
			// Runs once per refresh, because ThreadsRunning is cleared at the end of the pass.
			while(ThreadsRunning)
			{   
				// Fetches the open alerts for the user's company, parses them, clears the local
				// alerts and inserts the fresh list. The clear comes before the insert so the
				// table holds only the server's current alerts; an exception during the fetch or
				// parse comes before the clear, so the local alerts are left as they were.
				List<Alert> FreshList = EntityParseManager.Parse_Alerts(wsm.GetOpenMaintenanceAlerts("" + dbm.getUser().getcompanyID()));
				Maindbm.ClearAlerts();
				adbm.InsertAlert(FreshList);
				
				
				
				// Update the GUI on the main thread
				handMessages.post(new Runnable() 
       	        {
       		        // On the UI thread: stops the refresh spinner, reloads with the current site
       		        // filter, swaps in a new adapter without keeping the scroll position, recounts
       		        // the selection and re-enables the controls that the refresh listener
       		        // disabled.
       		        public void run() 
       		        {
       		        	SwipeRefreshLayout mySwipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.pullToRefresh);
       		        	mySwipeRefreshLayout.setRefreshing(false);
       		        	lstMaintenanceAlerts = adbm.getMasterAllAlerts("ALL".equals(strSelectedCompanyId) ? -1 : Integer.parseInt(strSelectedCompanyId), "");
       		     		NewAlertsArrayAdapter theArrayAdapter = new NewAlertsArrayAdapter(MasterAlertsDisplayActivity.this, lstMaintenanceAlerts);
       		     		lvMachines.setAdapter(theArrayAdapter);
       		     		SetupCheckDisplay();
       		     		lvMachines.setEnabled(true);
       		     		btnFilter.setEnabled(true);

       		        }
       	        });
				
				// once the thread has ran set running to false and quit the thread
				ThreadsRunning = false;
				threadFetchTraining = null;
				
			}
		}
		


}
