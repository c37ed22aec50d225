/*
 * Shows asset movement logs from the local maintenance database in a list and lets the user start
 * asset transfer tasks from it. onCreate opens the shared database and hands it to two managers;
 * SetupDisplay then loads the logs and wires up the button, the list and pull-to-refresh. Tapping
 * the button or a log row opens a dialog of task templates, and picking one creates a task through
 * TaskHelper and opens MyTasksActivity with the returned work list id. Pull-to-refresh starts a
 * background thread that runs run(), which downloads transfer requests, rereads the logs and posts
 * the view updates back through the main-thread Handler.
 */
package com.ixbefen.maintenance;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnotro.osha.R;
import com.ixbefen.helpers.SyncService;
import com.ixbefen.helpers.TaskHelper;
import com.ixbefen.helpers.api.apimodels.AssetMovementLog;
import com.ixbefen.helpers.api.apimodels.TaskType;
import com.ixbefen.helpers.arrayadapters.maintenance.AssetTferArrayAdapter;
import com.ixbefen.helpers.arrayadapters.maintenance.ServiceTempArrayAdapter;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.tasks.general.MyTasksActivity;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class AssetTferActivity extends Activity implements Runnable {
    ListView lvTransfers;
    private GifImageView excavatorGIF;
    /**
     * Owns the database connection that mdbm and wdbm are built from, so it must be initialized
     * before either manager is created.
     */
    private final DataBaseManager dbm = new DataBaseManager();
    private MaintenanceDatabaseManager mdbm;
    private WorkListDataBaseManager wdbm;
    /**
     * Read by the list's click listener and replaced by the download thread; row positions index
     * into it, so it must stay the same list the current adapter was built from.
     */
    private List<AssetMovementLog> assetMovementLogs;
    /**
     * Created with no Looper argument while the activity is constructed on the main thread, so
     * runnables posted from run() execute on the UI thread.
     */
    private final Handler handMessages = new Handler();
    private Thread downloadThread = null;
    /**
     * Set true just before the download thread starts and set false at the end of the first pass
     * of run(), so each refresh downloads once.
     */
    private Boolean threadsRunning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Hide title bar
        requestWindowFeature(
                Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_asset_tfer);
        // The context must be set before initialize(), which opens the database that
        // getTheDatabase() later returns.
        dbm.setContext(this.getApplicationContext());
        dbm.initialize();

        // Both managers wrap the same database handle from dbm.
        mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());

        SetupDisplay();

    }

    public void SetupDisplay() {
        lvTransfers = (ListView) findViewById(R.id.lvTransfers);
        excavatorGIF = (GifImageView) findViewById(R.id.excavatorGIF);
        excavatorGIF.setVisibility(View.GONE);
        Button addRisk = (Button) findViewById(R.id.btnRequestTransfer);
        addRisk.setOnClickListener(v -> requestTransferDialog());

        // Retrieve the pullToRefresh which contains the list
        final SwipeRefreshLayout pullToRefresh = findViewById(R.id.pullToRefresh);
        // Setup refresh listener which starts the download thread
        pullToRefresh.setOnRefreshListener(() -> {
            // Hides the built-in refresh spinner at once; the excavator GIF shows progress instead
            // until run() hides it again.
            pullToRefresh.setRefreshing(false);
            excavatorGIF.setVisibility(View.VISIBLE);
            threadsRunning = true;
            // The activity itself is the Runnable, so the new thread executes run().
            downloadThread = new Thread(AssetTferActivity.this);
            downloadThread.start();
        });

        // The row position indexes assetMovementLogs directly because the adapter was built from
        // that same list; the chosen log's id becomes the reference for the confirmation task.
        lvTransfers.setOnItemClickListener((parent, view, position, id) -> confirmTransferDialog(assetMovementLogs.get(position).getassetMovementLogID()));

        // The first load reads only the local database; new requests arrive only through a
        // pull-to-refresh.
        assetMovementLogs = mdbm.getAssetMovementLogs();
        AssetTferArrayAdapter ata = new AssetTferArrayAdapter(AssetTferActivity.this, assetMovementLogs);
        lvTransfers.setAdapter(ata);
    }

    /**
     * Lists the "Asset Movement Request" templates and creates a request task with an empty
     * reference for the one the user taps.
     */
    public void requestTransferDialog() {
        try {
            //set up dialog
            Context context = new ContextThemeWrapper(AssetTferActivity.this, android.R.style.Theme_Light_NoTitleBar);
            final AlertDialog dialog = new AlertDialog.Builder(context).create();
            dialog.setTitle("Request Asset Transfer");

            TextView tv = new TextView(AssetTferActivity.this);
            tv.setText("Select the transfer template");
            tv.setTextColor(Color.WHITE);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);

            // Set up the input
            final ListView input = new ListView(AssetTferActivity.this);
            input.setBackgroundColor(Color.WHITE);
            // Templates are matched by task type name, so an empty result shows an empty list with
            // only the Cancel button usable.
            final List<TaskType> taskTypes = wdbm.getTaskTypesbyTypeName("Asset Movement Request");
            ServiceTempArrayAdapter ca = new ServiceTempArrayAdapter(AssetTferActivity.this, taskTypes, "IGNORE");
            input.setAdapter(ca);
            // A returned string containing "EXCEPTION" is treated as failure; any other value is
            // taken as the new work list id.
            input.setOnItemClickListener((parent, view, position, id) -> {
                //Create new ATK Task based on selection
                String ret = TaskHelper.createATKTaskAdvanced(taskTypes.get(position).gettaskTypeID(), "Asset Movement Request",
                        dbm.getUser().getuserID(), taskTypes.get(position).getname(),
                        taskTypes.get(position).getdescription(), "", wdbm);

                //create intent and switch to MyTasksActivity Class
                if (ret.contains("EXCEPTION"))
                    Toast.makeText(getApplicationContext(), "Creating Task Failed...Please Try Again...", Toast.LENGTH_LONG).show();
                else {
                    Intent i = new Intent(AssetTferActivity.this, MyTasksActivity.class);
                    Bundle b = new Bundle();
                    // MyTasksActivity looks for the new task under the "workListId" key.
                    b.putString("workListId", ret);
                    i.putExtras(b);
                    startActivity(i);
                }
                //dismiss the dialog
                dialog.dismiss();
            });

            final LinearLayout ll = new LinearLayout(AssetTferActivity.this);
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.addView(tv);
            ll.addView(input);
            dialog.setView(ll);

            // Set up the buttons
            dialog.setButton("Cancel", (dialog1, which) -> {
                dialog1.dismiss();
            });
            // Any exception while building the dialog is caught and ignored, so no dialog and no
            // message appear.
            dialog.show();

        } catch (Exception err) {
        }
    }

    /**
     * Works like requestTransferDialog but uses "Movement Confirmation" templates and passes the
     * tapped log's id as text, so id 42 becomes the reference "42".
     */
    public void confirmTransferDialog(final int assetMovementlogId) {
        try {
            //set up dialog
            Context context = new ContextThemeWrapper(AssetTferActivity.this, android.R.style.Theme_Light_NoTitleBar);
            final AlertDialog dialog = new AlertDialog.Builder(context).create();
            dialog.setTitle("Confirm Asset Transfer");

            TextView tv = new TextView(AssetTferActivity.this);
            tv.setText("Select the transfer template");
            tv.setTextColor(Color.WHITE);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);

            // Set up the input
            final ListView input = new ListView(AssetTferActivity.this);
            input.setBackgroundColor(Color.WHITE);
            // This name differs from the "Asset Movement Confirmation" type name that is passed to
            // createATKTaskAdvanced below.
            final List<TaskType> taskTypes = wdbm.getTaskTypesbyTypeName("Movement Confirmation");
            ServiceTempArrayAdapter ca = new ServiceTempArrayAdapter(AssetTferActivity.this, taskTypes, "IGNORE");
            input.setAdapter(ca);
            input.setOnItemClickListener((parent, view, position, id) -> {
                //Create new ATK Task based on selection
                String ret = TaskHelper.createATKTaskAdvanced(taskTypes.get(position).gettaskTypeID(), "Asset Movement Confirmation",
                        dbm.getUser().getuserID(), taskTypes.get(position).getname(),
                        taskTypes.get(position).getdescription(), String.valueOf(assetMovementlogId), wdbm);

                //create intent and switch to MyTasksActivity Class
                if (ret.contains("EXCEPTION"))
                    Toast.makeText(getApplicationContext(), "Creating Task Failed...Please Try Again...", Toast.LENGTH_LONG).show();
                else {
                    Intent i = new Intent(AssetTferActivity.this, MyTasksActivity.class);
                    Bundle b = new Bundle();
                    b.putString("workListId", ret);
                    i.putExtras(b);
                    startActivity(i);
                }
                //dismiss the dialog
                dialog.dismiss();
            });

            final LinearLayout ll = new LinearLayout(AssetTferActivity.this);
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.addView(tv);
            ll.addView(input);
            dialog.setView(ll);

            // Set up the buttons
            dialog.setButton("Cancel", (dialog12, which) -> {
                dialog12.dismiss();
            });
            dialog.show();

        } catch (Exception err) {
        }
    }

    @Override
    public void run() {
        // The loop body clears threadsRunning at its end, so the loop runs once per refresh.
        while (threadsRunning) {
            try {
                //Retrieve new transfer logs
                SyncService ss = new SyncService(getApplicationContext());
                // The network download runs here, on the background thread, away from the UI
                // thread.
                ss.downloadTranferRequests();
                // Rereads the logs after the download so that rows saved by it are included; the
                // field is replaced before the new adapter is posted.
                assetMovementLogs = mdbm.getAssetMovementLogs();
                // Adapters and views may only be changed on the UI thread, so the new adapter is
                // posted through the handler.
                handMessages.post(() -> {
                    AssetTferArrayAdapter ata = new AssetTferArrayAdapter(AssetTferActivity.this, assetMovementLogs);
                    lvTransfers.setAdapter(ata);
                });
            } catch (Exception ex) {

            }
            // Posted even when the download threw, so the progress GIF is always hidden after a
            // pass.
            handMessages.post(() -> excavatorGIF.setVisibility(View.GONE));

            threadsRunning = false;
            // Drops the reference to the finished thread; the next refresh creates a new one.
            downloadThread = null;
        }

    }
}
