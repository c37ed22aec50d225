/*
 * Shows the part replacement history of one machine, filtered by site, asset, part category and a
 * date range. SetupDisplay wires the spinners, date pickers, filter button and pull-to-refresh,
 * then starts the first fetch. Each fetch copies the current selections into fields and runs this
 * activity as a background thread. The thread reads the local database, downloads from the server
 * when nothing is stored or a refresh asked for it, queries again, and posts the list adapter and
 * control re-enabling back through the handler.
 */
package com.ixbefen.maintenance;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnotro.osha.R;
import com.ixbefen.helpers.SyncService;
import com.ixbefen.helpers.api.apimodels.Company;
import com.ixbefen.helpers.api.apimodels.Machine;
import com.ixbefen.helpers.api.apimodels.PartReplacement;
import com.ixbefen.helpers.arrayadapters.maintenance.MachinePartAdapter;
import com.ixbefen.helpers.database.CompanyDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PartReplaceHistoryActivity extends Activity implements Runnable{

	/**
	 * Comes from the "MachineId" extra and stays 0 when the extra is missing or does not parse;
	 * filter and refresh overwrite it with the machine at the selected asset position.
	 */
	private int machineID;

	/**
	 * Written by the background thread and read by the runnable it posts, so the adapter shows the
	 * result of the latest query.
	 */
	private List<PartReplacement> lstParts;
	private List<String> lstCategories;
	private List<Company> lstChildren;

	private final DataBaseManager dbm = new DataBaseManager();
	private MaintenanceDatabaseManager mdbm;
	private CompanyDatabaseManager companydbm;

	private Spinner spinnerSelectSite;
	private Spinner spinnerAsset;
	private Spinner spinnerCategory;
	private ListView lvMachines;
	private ProgressBar pbCircular;

	private TextView tvStartDate;
	private TextView tvEndDate;

	/**
	 * These three strings are the query parameters run() reads, copied from the views before each
	 * thread start; the category stays empty until a filter or refresh sets it, so the first fetch
	 * passes an empty category.
	 */
	private String strSelectedStartDate="";
	private String strSelectedEndDate="";
	private String strSelectedCategory="";

	/**
	 * Makes run() download before its second query; pull-to-refresh or an empty local result sets
	 * it, and nothing in this class sets it back to false.
	 */
	private boolean GoOnline = false;

	private List<String> lstMachineNames;
	private List<Machine> lstMachines;
	private Button btnFilter;

	private final Handler handler = new Handler();
	/**
	 * Static so the static hasInternetAccess can reach it; onCreate must assign it before any
	 * refresh calls that method.
	 */
	private static ConnectivityManager cm;

	private Thread threadFetchTraining = null;
	/**
	 * Set before each thread start and cleared at the end of run(), which limits run's loop to one
	 * pass.
	 */
	private Boolean ThreadsRunning = false;

	/**
	 * The selected machine's current hour/km reading as text, handed to the list adapter together
	 * with the parts.
	 */
	private String strSelectedMachineHours="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_parthistory);
		cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		dbm.setContext(getApplicationContext());
		dbm.initialize();
		mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
		companydbm = new CompanyDatabaseManager(dbm.getTheDatabase());

		// A missing bundle or a non-numeric id throws here and is ignored, leaving machineID at 0
		// so no asset is preselected unless a machine has id 0.
		try {
			Bundle extras = getIntent().getExtras();
			machineID = Integer.parseInt(extras.getString("MachineId"));
		}
		catch (Exception ex) {

		}
		SetupDisplay();
	}

	@Override
	public void onResume()
	{
		// SetupDisplay runs only in onCreate, so resuming keeps the chosen dates and does not
		// start another fetch thread.
		super.onResume();
	}

	@Override
	public void onAttachedToWindow(){
		super.onAttachedToWindow();
	}


	public void SetupDisplay()
	{
		try
		{

			setTitle("");
			lvMachines = (ListView)findViewById(R.id.LVHomeMenu2);
			btnFilter = (Button) findViewById(R.id.btnSearchButton);
			spinnerSelectSite = (Spinner)findViewById(R.id.spinnerSelectSite);

			pbCircular = (ProgressBar)findViewById(R.id.pbCircular);
			pbCircular.setVisibility(View.GONE);

			TextView tvSites = (TextView)findViewById(R.id.tvSites);
			spinnerAsset = (Spinner)findViewById(R.id.spinnerAsset);
			spinnerCategory = (Spinner)findViewById(R.id.spinnerCategory);

			tvStartDate = (TextView)findViewById(R.id.tvStartDate);
			tvEndDate = (TextView)findViewById(R.id.tvEndDate);

			tvStartDate.setText(GetCurrentDate_FirstDay());
			tvEndDate.setText(GetCurrentDate());

			strSelectedEndDate = GetCurrentDate();
			strSelectedStartDate = GetCurrentDate_FirstDay();

			lstMachineNames = new ArrayList<String>();

			lstMachines = mdbm.getMachines();

			// With no child companies the site picker is hidden; otherwise an "ALL" entry with
			// company id -1 goes in at index 0, so each spinner position indexes lstChildren
			// directly.
			lstChildren = companydbm.GetChildCompanies();
			if(lstChildren.size() == 0){
				spinnerSelectSite.setVisibility(View.GONE);
				tvSites.setVisibility(View.GONE);
			}
			else{
				Company obj = new Company();
				obj.setname("ALL");
				obj.setcompanyID(-1);
				lstChildren.add(0, obj);
				List<String> lstNames = new ArrayList<String>();
				for(int i=0;i<lstChildren.size();i++){
					lstNames.add(lstChildren.get(i).getname());
				}
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, lstNames);
				spinnerSelectSite.setAdapter(adapter);
			}

			spinnerSelectSite.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				// Reloads the assets for the picked company and rebuilds the names in the same
				// order, keeping lstMachines and lstMachineNames parallel for the position lookups
				// in filter and refresh.
				public void onItemSelected(AdapterView<?> arg0, View v, int position,long id) {
					try{
						int companyID = lstChildren.get(position).getcompanyID();
						lstMachineNames = new ArrayList<String>();
						lstMachines =  mdbm.getMyAssets("", companyID, true);
						int intSelectedSpinnerPosition = -1;
						for(int i=0;i<lstMachines.size();i++){
							lstMachineNames.add(lstMachines.get(i).getname());
							if(lstMachines.get(i).getmachineID() == machineID){
								intSelectedSpinnerPosition = i;
							}
						}
						ArrayAdapter<String> adapter = new ArrayAdapter<String>(PartReplaceHistoryActivity.this, android.R.layout.simple_spinner_dropdown_item, lstMachineNames);
						spinnerAsset.setAdapter(adapter);
						if(intSelectedSpinnerPosition > -1){
							spinnerAsset.setSelection(intSelectedSpinnerPosition);
						}
					}
					catch(Exception ex){
					}
				}
				public void onNothingSelected(AdapterView<?> arg0) { }
			});

			// Builds the asset names from the full machine list and records the hours of the
			// machine matching machineID.
			for(int i=0;i<lstMachines.size();i++){
				lstMachineNames.add(lstMachines.get(i).getname());
				if(lstMachines.get(i).getmachineID() == machineID){
					strSelectedMachineHours = String.valueOf(lstMachines.get(i).getcurrentHourKm());
				}
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, lstMachineNames);
			spinnerAsset.setAdapter(adapter);

			// "ALL" is put at index 0, so a spinner position indexes lstCategories directly.
			lstCategories = mdbm.Get_PartCategories();
			lstCategories.add(0, "ALL");

			ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, lstCategories);
			spinnerCategory.setAdapter(adapter2);

			// Defaults to the first asset when machineID matches nothing; if several match, the
			// last one wins.
			int intSelectIndex = 0;
			for(int i=0;i<lstMachines.size();i++){
				if(lstMachines.get(i).getmachineID() == machineID){
					intSelectIndex = i;
				}
			}
			spinnerAsset.setSelection(intSelectIndex);

			tvStartDate.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					try{
						final View dialogView = View.inflate(PartReplaceHistoryActivity.this, R.layout.date_only_picker, null);
						AlertDialog alertDialog=new AlertDialog.Builder(PartReplaceHistoryActivity.this).create();
						dialogView.findViewById(R.id.date_time_set).setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {

								DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.date_picker);

								// getMonth is zero-based, hence the +1; month and day are padded
								// to two digits, e.g. month index 2 gives "03", so the text
								// matches the yyyy-MM-dd form of GetCurrentDate.
								String strMonth = String.valueOf(datePicker.getMonth()+1);
								String strDay = String.valueOf(datePicker.getDayOfMonth());
								if(strMonth.length() == 1){
									strMonth = "0" + strMonth;
								}
								if(strDay.length() == 1){
									strDay = "0" + strDay;
								}
								// Only the label changes here; strSelectedStartDate picks up the
								// text at the next filter or refresh.
								tvStartDate.setText(datePicker.getYear()+"-"+strMonth+"-"+strDay);
								alertDialog.dismiss();//dismiss the alertbox after chose option
							}
						});
						alertDialog.setView(dialogView);
						alertDialog.show();
					}
					catch(Exception ex){

					}
				}
			});

			tvEndDate.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					try{
						final View dialogView = View.inflate(PartReplaceHistoryActivity.this, R.layout.date_only_picker, null);
						AlertDialog alertDialog=new AlertDialog.Builder(PartReplaceHistoryActivity.this).create();
						dialogView.findViewById(R.id.date_time_set).setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {

								DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.date_picker);
								String strMonth = String.valueOf(datePicker.getMonth()+1);
								String strDay = String.valueOf(datePicker.getDayOfMonth());
								if(strMonth.length() == 1){
									strMonth = "0" + strMonth;
								}
								if(strDay.length() == 1){
									strDay = "0" + strDay;
								}
								tvEndDate.setText(datePicker.getYear()+"-"+strMonth+"-"+strDay);
								alertDialog.dismiss();//dismiss the alertbox after chose option
							}
						});
						alertDialog.setView(dialogView);
						alertDialog.show();
					}
					catch(Exception ex){
						Toast.makeText(getApplicationContext(),"ER:"+ex, Toast.LENGTH_LONG).show();
					}
				}
			});


			btnFilter.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					try{
						pbCircular.setVisibility(View.VISIBLE);
						strSelectedStartDate = tvStartDate.getText().toString();
						strSelectedEndDate = tvEndDate.getText().toString();
						// The asset spinner position indexes lstMachines, which holds because both
						// lists are filled in the same loop.
						machineID = lstMachines.get(spinnerAsset.getSelectedItemPosition()).getmachineID();
					
						strSelectedMachineHours = String.valueOf(lstMachines.get(spinnerAsset.getSelectedItemPosition()).getcurrentHourKm());
						
						// An invalid category position falls back to "ALL".
						try{
							strSelectedCategory = lstCategories.get(spinnerCategory.getSelectedItemPosition());
						}
						catch(Exception ex){
							strSelectedCategory = "ALL";
						}
						// List and button stay disabled until the runnable posted by run() enables
						// them again, which keeps a second fetch from starting meanwhile.
						lvMachines.setEnabled(false);
						btnFilter.setEnabled(false);
						ThreadsRunning = true;
						threadFetchTraining = new Thread(PartReplaceHistoryActivity.this);
						threadFetchTraining.start();				
					}
					catch(Exception ex){

					}
				}
			});

			lvMachines.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
				}
			});

			SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout)findViewById(R.id.pullToRefresh);
			pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
				public void onRefresh() {
					try{
						// The two sentinel strings from hasInternetAccess mean offline; any other
						// value is a network subtype name and lets the refresh go ahead.
						String strInternetStat = hasInternetAccess();
						if(strInternetStat.equalsIgnoreCase("NoConnectionFound") || strInternetStat.equalsIgnoreCase("DataOffUnavailable")){
							Toast.makeText(getApplicationContext(),"Internet Access Not Found....Check [Mobile Data] is Enabled...", Toast.LENGTH_LONG).show();
							pullToRefresh.setRefreshing(false);
						}
						else{
							strSelectedStartDate = tvStartDate.getText().toString();
							strSelectedEndDate = tvEndDate.getText().toString();
							machineID = lstMachines.get(spinnerAsset.getSelectedItemPosition()).getmachineID();
							strSelectedMachineHours = String.valueOf(lstMachines.get(spinnerAsset.getSelectedItemPosition()).getcurrentHourKm());
							try{
								strSelectedCategory = lstCategories.get(spinnerCategory.getSelectedItemPosition());
							}
							catch(Exception ex){
								strSelectedCategory = "ALL";
							}
							
							// Forces run() to download from the server even when local rows exist.
							GoOnline = true;
							lvMachines.setEnabled(false);
							btnFilter.setEnabled(false);
							ThreadsRunning = true;
							threadFetchTraining = new Thread(PartReplaceHistoryActivity.this);
							threadFetchTraining.start();
						}
					}
					catch(Exception ex){

					}
				}
			});



			// Starts the first fetch with today's default date range.
			pbCircular.setVisibility(View.VISIBLE);
			lvMachines.setEnabled(false);
			btnFilter.setEnabled(false);

			ThreadsRunning = true;
			threadFetchTraining = new Thread(PartReplaceHistoryActivity.this);
			threadFetchTraining.start();
		}
		catch(Exception ez)
		{
			Toast.makeText(getApplicationContext(),"Setting up Display Failed...Please Retry...", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Only the date part reaches the string, so the hour, minute and second settings do not change
	 * the output.
	 */
	public String GetCurrentDate(){
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		Date today = new Date();
		today.setHours(0);
		today.setMinutes(0);
		today.setSeconds(1);
		String reportDate = df.format(today);
		return reportDate;
	}

	/**
	 * Returns "NoConnectionFound" when there is no active network, "DataOffUnavailable" when it is
	 * not both connected and available, and the network subtype name otherwise.
	 */
	public static String hasInternetAccess() {

		NetworkInfo information = cm.getActiveNetworkInfo();
		if (information == null)
		{
			return "NoConnectionFound";
		}
		else
		{
			String stat = information.getSubtypeName();
			boolean blnConManStat = information.isConnected();
			boolean blnConnected = information.isAvailable();

			if(blnConManStat == true && blnConnected == true){
				return stat;
			}
			else{
				return "DataOffUnavailable";
			}
		}
	}

	/**
	 * Gives the first day of the current month as yyyy-MM-01, or of the month four back when the
	 * category is "Service Card"; during SetupDisplay the category is still empty, so the current
	 * month is used.
	 */
	public String GetCurrentDate_FirstDay(){
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		Date today = new Date();
		today.setHours(0);
		today.setMinutes(0);
		today.setSeconds(1);
		String reportDate = df.format(today);
		int intYear = Integer.parseInt(reportDate.split("-")[0]);
		int intMonth = Integer.parseInt(reportDate.split("-")[1]);
		if(strSelectedCategory.equalsIgnoreCase("Service Card")){ //service card history starts four months back
			intMonth = intMonth - 4;
			// For month 2, 2 - 4 = -2, so the month becomes 12 + -2 = 10 and the year drops by
			// one, giving year-10-01.
			if(intMonth < 1){
				int intClock = 12 + intMonth;
				intYear = intYear - 1;
				intMonth = intClock;
			}
		}
		String strDate = "";
		String strMonth = String.valueOf(intMonth);
		if(strMonth.length() == 1){
			strMonth = "0" + strMonth;
		}
		strDate = intYear+"-"+strMonth+"-01";
		return strDate;
	}

	/**
	 * Runs on the worker thread started by filter, refresh or SetupDisplay; the loop body runs
	 * once because it clears ThreadsRunning at its end.
	 */
	public void run(){
		while(ThreadsRunning == true)
		{
			try{
				// Reads the locally stored rows first; a null or empty result sets GoOnline so the
				// server is asked.
				lstParts = mdbm.getMachinePartReplacement(machineID, strSelectedStartDate, strSelectedEndDate, strSelectedCategory);	
				if(lstParts == null){
					GoOnline = true;
				}
				else{
					if(lstParts.size()== 0){
						GoOnline = true;
					}
				}
				// nothing stored locally or a refresh was requested: download from the server
				if(GoOnline == true){
					SyncService syncservice = new SyncService(getApplicationContext());
					syncservice.downloadPartReplacements(machineID);
				}
				// Queried again so rows just downloaded appear, with the same machine, dates and
				// category.
				lstParts = mdbm.getMachinePartReplacement(machineID, strSelectedStartDate, strSelectedEndDate, strSelectedCategory);

				// Views may only be touched on the main thread, so the adapter change and control
				// re-enabling are posted to the handler created with the activity.
				handler.post(new Runnable() {
					public void run() 
					{
						MachinePartAdapter adapter = new MachinePartAdapter(PartReplaceHistoryActivity.this,lstParts,strSelectedMachineHours);
						lvMachines.setAdapter(adapter);
						SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout)findViewById(R.id.pullToRefresh);
						pullToRefresh.setRefreshing(false);
						pbCircular.setVisibility(View.GONE);
						lvMachines.setEnabled(true);
						btnFilter.setEnabled(true);
					}
				});
			}
			catch(Exception ex){
				// On failure the same UI reset is posted, so the spinner stops and the controls
				// come back; lstParts then holds whatever the last successful assignment left.
				handler.post(new Runnable() {
					public void run() 
					{
						MachinePartAdapter adapter = new MachinePartAdapter(PartReplaceHistoryActivity.this,lstParts,strSelectedMachineHours);
						lvMachines.setAdapter(adapter);
						SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout)findViewById(R.id.pullToRefresh);
						pullToRefresh.setRefreshing(false);
						pbCircular.setVisibility(View.GONE);
						lvMachines.setEnabled(true);
						btnFilter.setEnabled(true);
					}
				});
			}
			ThreadsRunning = false;
			threadFetchTraining = null;
		}
	}




}
