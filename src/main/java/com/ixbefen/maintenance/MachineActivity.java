/*
 * Shows the machines that have open alerts, read from the maintenance database in a normal or a
 * long-term mode chosen from the launching intent. Tapping a row opens
 * OutstandingMaintenanceActivity for that machine's id and closes this screen. The filter button
 * reruns the same query with the typed text and swaps in a new adapter and click listener.
 * Separately, whenever the window loses focus, a posted check looks at the top task and, if it is
 * the system recents screen, sends an intent to toggle it.
 */
package com.ixbefen.maintenance;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.Machine;
import com.ixbefen.helpers.arrayadapters.maintenance.MachinesArrayAdapter;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;

import java.util.List;

public class MachineActivity extends Activity
{
	// Data Base Variables
	private DataBaseManager dbm = new DataBaseManager();
	private AlertDatabaseManager adbm;
	private MaintenanceDatabaseManager mdbm;

	// Lists
	private List<Machine> lstMachinesWithAlerts;

	// LV Objects
	private ListView lvMachines;
	private EditText edFilterText;
	private Button btnFilter;

	/**
	 * Set once in onCreate and read by the list query, the adapter and each item click, so all
	 * three use the same mode.
	 */
	private boolean LongTermFaults = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_maintenacealerts);

		// Setup all the databases
		dbm.setContext(getApplicationContext());
		dbm.initialize();
		adbm = new AlertDatabaseManager(dbm.getTheDatabase());
		mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());

		// Check for filter (no extras at all throws and leaves the normal mode)
		try
		{
			// Bundle.getString returns null rather than throwing when the key is absent, so any
			// extras bundle selects long-term mode, whatever keys it holds; the returned value is
			// discarded.
			this.getIntent().getExtras().getString("Filter");
			LongTermFaults = true;
		}
		catch (Exception e)
		{
			LongTermFaults = false;
		}

		// Setup the form display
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
			// Both modes start with an empty filter string, the same query that the filter button
			// later repeats with the typed text.
			if (LongTermFaults == true)
			{
				setTitle("");
				lstMachinesWithAlerts = mdbm.GetMachinesWithOpenAlerts_LongTerm("");
			}
			else
			{
				setTitle("");
				lstMachinesWithAlerts = mdbm.GetMachinesWithOpenAlerts("");
			}

			lvMachines = (ListView) findViewById(R.id.LVHomeMenu2);
			edFilterText = (EditText) findViewById(R.id.editText1);
			btnFilter = (Button) findViewById(R.id.btnSearchButton);

			// The click handlers index lstMachinesWithAlerts by row position, so this list and the
			// adapter built from it must always be replaced together.
			MachinesArrayAdapter adapter = new MachinesArrayAdapter(this, lstMachinesWithAlerts, LongTermFaults);
			lvMachines.setAdapter(adapter);

			lvMachines.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				public void onItemClick(AdapterView<?> l, View v, int position, long id)
				{
					if (LongTermFaults == true)
					{
						Intent intent = new Intent(MachineActivity.this, OutstandingMaintenanceActivity.class);
						Bundle b = new Bundle();
						// The id becomes a string by concatenation and goes in the "MachineId"
						// extra; the "Filter" extra puts the next screen in long-term mode.
						b.putString("MachineId", "" + lstMachinesWithAlerts.get(position).getmachineID());
						b.putString("Filter", "Filter");
						intent.putExtras(b);
						startActivity(intent);
						// Close this activity
						finish();
					}
					else
					{
						Intent intent = new Intent(MachineActivity.this, OutstandingMaintenanceActivity.class);
						Bundle b = new Bundle();
						b.putString("MachineId", "" + lstMachinesWithAlerts.get(position).getmachineID());
						intent.putExtras(b);
						startActivity(intent);

						finish();
					}
				}
			});

			btnFilter.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					if (LongTermFaults == true)
					{
						// The list field is reassigned so that later clicks resolve row positions
						// against the filtered results, not the first load.
						lstMachinesWithAlerts = mdbm.GetMachinesWithOpenAlerts_LongTerm(edFilterText.getText().toString());
					}
					else
					{
						lstMachinesWithAlerts = mdbm.GetMachinesWithOpenAlerts(edFilterText.getText().toString());
					}

					MachinesArrayAdapter adapter = new MachinesArrayAdapter(MachineActivity.this, lstMachinesWithAlerts, LongTermFaults);
					lvMachines.setAdapter(adapter);

					// This listener replaces the first one and adds the "Filter" extra in
					// long-term mode, so after a search that mode is carried to the next screen.
					lvMachines.setOnItemClickListener(new AdapterView.OnItemClickListener()
					{
						public void onItemClick(AdapterView<?> l, View v, int position, long id)
						{
							Intent intent = new Intent(MachineActivity.this, OutstandingMaintenanceActivity.class);
							Bundle b = new Bundle();
							b.putString("MachineId", "" + lstMachinesWithAlerts.get(position).getmachineID());
							if (LongTermFaults == true)
							{
								b.putString("Filter", "Filter");
							}
							intent.putExtras(b);
							startActivity(intent);

							finish();
						}
					});

				}

			});
		}
		catch (Exception ex)
		{
			// A failure while finding views or querying only shows this toast; nothing is retried
			// and the list may stay empty.
			Toast toast = Toast.makeText(getApplicationContext(), "Setting up Display Failed...Please Retry...", Toast.LENGTH_LONG);
			toast.show();
		}

	}

	// Handler and Runnable for Recents Tray Panel
	private Handler windowCloseHandler = new Handler();
	/**
	 * Checks whether the top task is the system recents screen and, if so, sends the toggle intent
	 * to close it again.
	 */
	private Runnable windowCloserRunnable = new Runnable()
	{

		@Override
		public void run()
		{
			ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
			// Only the single most recent task is requested, and the class name of its top
			// activity is compared with the recents activity.
			List<RunningTaskInfo> procInfos = activityManager.getRunningTasks(1);
			ComponentName componentInfo = procInfos.get(0).topActivity;
			if (componentInfo != null)
			{
				String topActiveApp = componentInfo.getClassName();
				if (topActiveApp.equals("com.android.systemui.recent.RecentsActivity"))
				{
					// The user has pressed the recents button
					toggleRecents();
				}
			}
		}
	};

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		if (!hasFocus)
		{
			// Posting with zero delay still runs the check on a later pass of the main loop, not
			// inside this focus callback.
			windowCloseHandler.postDelayed(windowCloserRunnable, 0);
		}
	}

	private void toggleRecents()
	{
		// Explicit intent aimed at the system UI recents activity with its toggle action; the
		// flags start it as a new task and keep it out of the recents list.
		Intent closeRecents = new Intent("com.android.systemui.recent.action.TOGGLE_RECENTS");
		closeRecents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		ComponentName recents = new ComponentName("com.android.systemui", "com.android.systemui.recent.RecentsActivity");
		closeRecents.setComponent(recents);
		this.startActivity(closeRecents);
	}

}
