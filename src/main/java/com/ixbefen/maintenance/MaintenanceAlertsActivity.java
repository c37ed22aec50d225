/*
 * Shows the maintenance alerts from the local alert database in the shared list layout, with its
 * search field and button hidden. Tapping an alert opens FaultDetailsActivity with the fault id
 * and this activity's name, then finishes this screen. When the window loses focus, a posted check
 * looks at the top running task and, if it is the system recents screen, sends an intent that
 * toggles it.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.Fault;
import com.ixbefen.helpers.arrayadapters.safety.NewAlertsArrayAdapter;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;

import java.util.List;

public class MaintenanceAlertsActivity extends Activity
{
    private DataBaseManager dbm = new DataBaseManager();
    private AlertDatabaseManager adbm;
    private MaintenanceDatabaseManager mdbm;

    private Button btnFilter;
    private EditText edFilterText;
    private ListView lvMachines;

    private List<Fault> lstMaintenanceAlerts;

    private Handler windowCloseHandler = new Handler();
    /**
     * getRunningTasks(1) returns at most the top task; the toggle is sent only when that task's
     * top activity is the recents screen.
     */
    private Runnable windowCloserRunnable = () -> {
        String nameOfRecentsActivity = "com.android.systemui.recent.RecentsActivity";
        ActivityManager am = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        List< ActivityManager.RunningTaskInfo > taskInfo = am.getRunningTasks(1);
        ComponentName componentInfo = taskInfo.get(0).topActivity;
        if (componentInfo != null && componentInfo.getClassName().equals(nameOfRecentsActivity))
        {
            toggleRecents();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_maintenacealerts);
        dbm.setContext(this.getApplicationContext());
        dbm.initialize();
        adbm = new AlertDatabaseManager(dbm.getTheDatabase());
        mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
        this.SetupDisplay();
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
            this.setTitle("");

            lvMachines = (ListView)findViewById(R.id.LVHomeMenu2);

            edFilterText = (EditText)findViewById(R.id.editText1);
            btnFilter = (Button)findViewById(R.id.btnSearchButton);

            // The layout is shared with the machine list, so the filter controls are hidden and
            // set to zero height to free their space.
            edFilterText.setVisibility(View.INVISIBLE);
            btnFilter.setVisibility(View.INVISIBLE);
            edFilterText.setHeight(0);
            btnFilter.setHeight(0);

            // Loaded once on the UI thread, and the same list backs the adapter and the position
            // lookup in the click handler.
            lstMaintenanceAlerts = adbm.getMaintenanceAlerts();
            NewAlertsArrayAdapter testTypeAdapter = new NewAlertsArrayAdapter(MaintenanceAlertsActivity.this,  lstMaintenanceAlerts);
            lvMachines.setAdapter(testTypeAdapter);

            lvMachines.setOnItemClickListener((adapterView, view, i, l) -> {
                Intent newScreen = new Intent(MaintenanceAlertsActivity.this, FaultDetailsActivity.class);
                Bundle b = new Bundle();
                b.putString("AlertId", "" + lstMaintenanceAlerts.get(i).getfaultID());
                // Tells the details screen which activity opened it.
                b.putString("FromActivityName", "MaintenanceAlertsActivity");
                newScreen.putExtras(b);
                startActivity(newScreen);
                // Finishing means Back from the details screen does not return here.
                this.finish();
            });
        }
        catch(Exception ex){
            Toast.makeText(getApplicationContext(), "Setting up Display Failed...Please Retry...", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onWindowFocusChanged( boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if( !hasFocus ) {
            // Even with zero delay the check runs after the current message, once the focus change
            // has been handled.
            windowCloseHandler.postDelayed( windowCloserRunnable, 0 );
        }
    }

    private void toggleRecents()
    {
        // The explicit component makes the intent go only to the system recents activity, and the
        // flags start it in a new task that is kept out of the recents list.
        Intent closeRecents = new Intent("com.android.systemui.recent.action.TOGGLE_RECENTS");
        closeRecents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        ComponentName recents = new ComponentName("com.android.systemui", "com.android.systemui.recent.RecentsActivity");
        closeRecents.setComponent(recents);
        this.startActivity(closeRecents);
    }
}
