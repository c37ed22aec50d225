/*
 * Runs a one-pass data sync from an activity that shows its progress. onCreate sets up the
 * database managers and the shared connectivity manager, then checks for a network and for a
 * running ATKSyncService before starting a worker thread on this Runnable. run calls a fixed
 * sequence of SyncService uploads and downloads and reports each stage through Update_ProgressBar.
 * It ends either by recording the sync and posting navigation through CompleteSync, or by posting
 * a failure dialog whose Retry starts a fresh thread. Worker-side UI changes go through the
 * Handler hand to the main thread, and the Syncing flag tells run and the back button whether a
 * pass is active.
 */
package com.ixbefen.admin;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.dashboards.Dashboard_NavigationManager;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.SyncService;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.DatabaseCreator;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.services.ATKSyncService;

import java.util.UUID;

import pl.droidsonroids.gif.GifImageView;

@SuppressWarnings("ALL")
public class SynchActivity extends Activity implements Runnable
{
	private final DataBaseManager dbm = new DataBaseManager();
	/**
	 * Static so the static hasInternetAccess can reach it; it is only set in onCreate, and until
	 * then hasInternetAccess returns an empty string.
	 */
	private static ConnectivityManager cm;
	/**
	 * Created while the activity is constructed on the main thread, so everything posted to it
	 * runs there.
	 */
	private final Handler hand = new Handler();
	private Thread SyncThread = null;
	private GifImageView imgExcavator;
	private ProgressBar pbProgress;
	private TextView tvCurrentAction;
	private String buildVersion;
	private String SyncType = "";
	private WorkListDataBaseManager wdbm;
	/**
	 * Set before each worker thread starts; run clears it at the end of its pass, and onDestroy
	 * clears it too.
	 */
	private boolean Syncing = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		try { requestWindowFeature(Window.FEATURE_NO_TITLE); } catch (Exception error) { }

		setContentView(R.layout.activity_synch);

		imgExcavator = (GifImageView) findViewById(R.id.imgExcavator);
		pbProgress = (ProgressBar) findViewById(R.id.Pbprogress);
		pbProgress.setProgress(0);

		tvCurrentAction = (TextView) findViewById(R.id.tvCurrentAction);

		dbm.setContext(this.getApplicationContext());
		dbm.initialize();

		wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());

		cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		try
		{
			// With no extras, getExtras returns null and getString throws, so the catch leaves
			// SyncType empty.
			Bundle extras = getIntent().getExtras();
			SyncType = extras.getString("SynchType");
		}
		catch(Exception error)
		{
			SyncType = "";
		}

		try
		{
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			this.buildVersion = pInfo.versionName;
		} catch (Exception error) {
			// On failure the exception text takes the place of the version and is what the opening
			// sync record sends.
			buildVersion = error.toString();
		}

		try
		{
			String network = hasInternetAccess();

			// Only these two results block the sync; a network subtype name, or the empty string
			// from a failed lookup, lets it start.
			if (network.equalsIgnoreCase("NoConnectionFound") || network.equalsIgnoreCase("DataOffUnavailable"))
			{
				Toast.makeText(getApplicationContext(),"Oops. Looks like no internet connection was found.",Toast.LENGTH_LONG).show();
			}
			else
			{
				// A running ATKSyncService means a sync is already under way, so this activity
				// closes instead of starting a second one.
				if(!isMyServiceRunning(ATKSyncService.class))
				{
					Syncing = true;
					SyncThread = new Thread(this);
					SyncThread.start();
				}
				else
				{
					Toast.makeText(getApplicationContext(),"Sync Already in Progress, Wait and try again.",Toast.LENGTH_LONG).show();
					this.finish();
				}
			}
		}
		catch(Exception error)
		{
			Toast.makeText(getApplicationContext(),"Error! Internet Connection Not Found!",Toast.LENGTH_LONG).show();
		}
	}

	private boolean isMyServiceRunning(Class<?> serviceClass)
	{
		ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE puts no cap on the list, and the match is on the fully qualified class
		// name.
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
		{
			if (serviceClass.getName().equals(service.service.getClassName()))
			{
				return true;
			}
		}
		return false;
	}

	public String GetGCMKey()
	{
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// Falls back to a fixed string when no token has been stored.
		return pref.getString("FIREBASE_TOKEN", "EDITED_NOW_NOW");
	}

	public void SyncFailedDialog(String errorMessage)
	{
		try
		{
			// The sync runs on a worker thread, so all view and dialog work is posted to the main
			// thread through hand; none once the user has exited.
			hand.post(() ->
			{
				if (isFinishing() || isDestroyed()) return;
				pbProgress.setProgress(100);

				AlertDialog.Builder builder = new AlertDialog.Builder(SynchActivity.this);

				builder.setTitle("The Sync Failed!");
				builder.setIcon(R.drawable.warningsmall);

				final TextView message = new TextView(SynchActivity.this);
				message.setText(errorMessage);
				message.setTextColor(Color.WHITE);
				message.setTextSize(15);

				LinearLayout layout = new LinearLayout(SynchActivity.this);
				layout.setOrientation(LinearLayout.VERTICAL);
				layout.addView(message);

				builder.setView(layout);

				builder.setPositiveButton("Exit",(dialog, which) ->
				{
					dialog.dismiss();
					finish();
				});

				builder.setNegativeButton("Retry",(dialog, which) ->
				{
					dialog.dismiss();

					try
					{
						// Syncing must be true before the thread starts, or run would skip its
						// loop and do nothing.
						Syncing = true;
						SyncThread = new Thread(SynchActivity.this);
						SyncThread.start();
					}
					catch(Exception e)
					{
						Toast.makeText(getApplicationContext(),"Resyn Failed. Please Reload Sync Window",Toast.LENGTH_LONG).show();
					}
				});

				builder.show();
			});
		}
		catch(Exception error){ }
	}

	public void Update_ProgressBar(int progress, String CurrentAction)
	{
		try
		{
			// Called from the worker thread, so view changes are posted to the main thread and
			// applied in the order they were posted.
			hand.post(() ->
			{
				pbProgress.setProgress(progress);
				tvCurrentAction.setText(CurrentAction);
			});
		}
		catch(Exception error){ }
	}

	public void CompleteSync()
	{
		// Navigation and finish run on the main thread after the last progress update has been
		// posted, so the update is applied first; not once the user has exited.
		hand.post(() -> {
			if (isFinishing() || isDestroyed()) return;
			Dashboard_NavigationManager nav = new Dashboard_NavigationManager(dbm.getUser().getcompanyID(), this);
			nav.Navigate();

			finish();
		});
	}

	@Override
	public void run()
	{
		String CurrentCompletionDate;

		// The body always sets Syncing false at its end, so each thread makes a single pass;
		// clearing the flag elsewhere does not interrupt a pass already inside the body.
		while(Syncing)
		{
			try
			{
				Update_ProgressBar(5, "Downloading Settings");

				DatabaseCreator.updateDatabase(dbm.getTheDatabase());

				String uid = dbm.getUserId();

				SyncService ss = new SyncService(getApplicationContext());

				MediaHelper.getTheCurrentDateTime();

				// The task count and the step summary are read before overdue tasks are deleted,
				// so the opening sync record reports the state the device started with.
				int TaskCount = wdbm.getTaskCount();

				String WorkListSumary = (String.valueOf(wdbm.getStuckStepCount()) + " COM:" + wdbm.getCompletedStepCount());
				// Opens the server sync record with status "0"; the returned value is passed back
				// as the first argument of the closing call, which sends "1" and the stored token
				// where this call sends the build version.
				String SyncRecord = ss.createUpdateSyncRecord("-1", uid, "0", "", buildVersion, String.valueOf(TaskCount), WorkListSumary);

				wdbm.deleteOverdueTasks();
				// Taken after overdue tasks are removed and before any upload, then saved together
				// with the final timestamps in insertATKSystemInfo.
				CurrentCompletionDate = MediaHelper.getTheCurrentDateTime();

				Update_ProgressBar(10, "Uploading Tasks");

				// Upload Tasks
				ss.SendTaskDataHome();

				// Uploads run at 10 to 30 percent, before the task download at 40.
				Update_ProgressBar(20, "Uploading Fuel Fill Records");

				ss.uploadFuelFills();

				Update_ProgressBar(30, "Uploading Captured Faults");

				ss.uploadFaults();

				Update_ProgressBar(40, "Downloading My Tasks");

				ss.DownloadTasks();

				Update_ProgressBar(50, "Downloading My Task Reviews");

				// Task Review Queue
				ss.downloadTaskReviewQueue();
				// Get ATK Folders Files

				ss.SyncATKFolders();

				Update_ProgressBar(60, "Uploading Safety Data");
				ss.uploadIssuedPPE();
				ss.uploadTrainingLog();

				Update_ProgressBar(70, "Downloading Fuel Information");
				ss.getFuelTanks();
				ss.downloadFuelInfo();

				ss.getTraining();
				ss.DownloadTrainingRequirements();

				ss.getPPEDetails();

				ss.downloadFaults(false);

				ss.getUserSettings();
				ss.downloadTranferRequests();

				Update_ProgressBar(80, "Downloading My Task Templates");
				// When task types are already stored only changes are fetched; an empty table
				// triggers a full download.
				if(wdbm.getTaskTypesCount() > 0) {
					ss.getTaskTypeChangesOnly();
				} else { ss.getTaskTypes(false); }

				ss.getPossableAnswers();

				Update_ProgressBar(90, "Downloading My Maintenance Data");
				ss.getEquipment();
				ss.getMachines(false);
				ss.getChildCompanies();


				Update_ProgressBar(95, "Finishing Up");

				// A fresh UUID identifies this sync in the system info row.
				String StockSyncID = UUID.randomUUID().toString();
				String CurrentSyncCompletionDate = MediaHelper.getTheCurrentDateTime();

				dbm.insertATKSystemInfo(StockSyncID, CurrentSyncCompletionDate, SyncType, CurrentCompletionDate, MediaHelper.getTheCurrentDateTime());
				ss.createUpdateSyncRecord(SyncRecord, uid, "1", "", GetGCMKey(), String.valueOf(TaskCount), WorkListSumary);

				Update_ProgressBar(100, "System Setup Complete");
				// Posted after the 100 percent update, so the bar and text are set before
				// navigation and finish.
				CompleteSync();
			}
			catch (Exception error)
			{
				// Any exception at any step ends the pass here; steps already run are not undone,
				// and Retry starts again from the first step.
				SyncFailedDialog("A stable connection was not established. Please Try Again: " + error);
			}

			Syncing = false;
			SyncThread = null;
		}
	}

	public static String hasInternetAccess()
	{
		String result = "";

		try
		{
			NetworkInfo netInfo = cm.getActiveNetworkInfo();

			// No active network gives NoConnectionFound; a network that is not both connected and
			// available gives DataOffUnavailable; otherwise the subtype name is returned. If cm is
			// still null the exception is swallowed and the empty string is returned.
			if (netInfo == null) { result = "NoConnectionFound"; }
			else
			{
				String networkType = netInfo.getSubtypeName();

				boolean available = netInfo.isConnected();
				boolean connected = netInfo.isAvailable();

				if (connected && available) { result = networkType; }
				else { result = "DataOffUnavailable"; }
			}
		}
		catch (Exception error) { }

		return result;
	}

	@Override
	public void onBackPressed()
	{
		try
		{
			// Confirmation is asked only while a pass is active; Exit finishes the activity, and
			// onDestroy then clears the flag.
			if (Syncing == true)
			{
				AlertDialog.Builder representativeBuilder = new AlertDialog.Builder(SynchActivity.this);

				representativeBuilder.setTitle("Are you Sure You Want to Exit?");
				representativeBuilder.setIcon(R.drawable.warningsmall);

				final TextView message = new TextView(SynchActivity.this);

				message.setTextColor(Color.WHITE);
				message.setText("Warning! The sync will be disrupted. Are you sure?");
				message.setTextSize(15);

				representativeBuilder.setView(message);
				representativeBuilder.setPositiveButton("Exit",(dialog, which) ->
				{
					dialog.dismiss();
					finish();
				});

				representativeBuilder.setNegativeButton("Cancel",(dialog, which) -> dialog.dismiss());
				representativeBuilder.show();
			}
			else { finish(); }
		}
		catch (Exception error)
		{
			Toast.makeText(this.getApplicationContext(), "Exception - Error with Getting User Information", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		// Clean up the Sync Thread if the activty is destroyed.
		Syncing = false;
		SyncThread = null;
	}
}
