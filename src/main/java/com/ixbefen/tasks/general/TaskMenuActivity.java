/*
 * Shows a task menu whose buttons open my tasks (with a count), task creation, delegation and task
 * download, and keeps that count current. onCreate opens the shared database through
 * DataBaseManager, builds the user, work list and alert managers on its handle, computes the count
 * and calls SetupDisplay to label and wire the buttons. onResume recomputes the count, redraws,
 * and registers a local receiver for "my-event", which onPause unregisters. Each broadcast
 * replaces the count and redraws. The static ConnectivityManager is set in onCreate and read by
 * hasInternetAccess.
 */
package com.ixbefen.tasks.general;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garnotro.osha.R;
import com.ixbefen.dashboards.Dashboard_NavigationManager;
import com.ixbefen.helpers.SOAPService;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

public class TaskMenuActivity extends Activity
{
    /**
     * Owned by this activity; the other three managers are built on its database handle, so it
     * must be initialized before they are created.
     */
    private final DataBaseManager dbm = new DataBaseManager();
    private WorkListDataBaseManager wdbm;
    private AlertDatabaseManager adbm;
    private UserDatabaseManager udbm;
    private SOAPService wsm;

    /**
     * Sum of the user's task count and fault count, shown in the first button label; for example,
     * 3 tasks and 2 faults give "MY TASKS (5)".
     */
    private int OverDueTaskCount = 0;
    /**
     * Read by the delegate click listener at click time, so a gray delegate button still takes
     * taps but ignores them.
     */
    private boolean CanDelegate = true;

    /**
     * Static so the static hasInternetAccess can reach it; it stays unset until some onCreate has
     * run.
     */
    private static ConnectivityManager cm;

    @Override
    public void onBackPressed()
    {
        try
        {
            // Back goes to the dashboard chosen from the user's company ID; if the lookup or
            // navigation throws, the activity still finishes.
            Dashboard_NavigationManager dnm = new Dashboard_NavigationManager(dbm.getUser().getcompanyID(), TaskMenuActivity.this);
            dnm.Navigate();
            finish();
        } catch (Exception e)
        {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_menu_basic);

        try
        {
            dbm.setContext(getApplicationContext());
            dbm.initialize();
            udbm = new UserDatabaseManager(dbm.getTheDatabase());
            wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
            adbm = new AlertDatabaseManager(dbm.getTheDatabase());

            cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            try
            {
                // A failure here leaves the count at its previous value (0 on first create)
                // instead of ending the activity.
                OverDueTaskCount = wdbm.getMyTaskCount() + adbm.Get_MyFaultsCount(dbm.getUser().getfullName());
            } catch (Exception f)
            {
            }

            SetupDisplay();
        } catch (Exception e)
        {
            // Only failures in database setup or SetupDisplay reach here, and they close the
            // screen.
            Toast.makeText(getApplicationContext(), "Failed to Setup Display...Please Exit and Reload...", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    public void SetupDisplay()
    {
        try
        {
            TextView tvHeadText = findViewById(R.id.tvHeadText);
            tvHeadText.setText("Tasks");
            Button btnA = findViewById(R.id.btnA);
            Button btnB = findViewById(R.id.btnB);
            Button btnC = findViewById(R.id.btnC);
            Button btnD = findViewById(R.id.btnD);
            Button btnE = findViewById(R.id.btnE);

            btnA.setText("MY TASKS (" + OverDueTaskCount + ")");
            btnB.setText("+ CREATE TASK");
            btnC.setText("DELEGATE");
            btnD.setText("DOWNLOAD MY TASKS");
            btnE.setText("");
            btnE.setVisibility(View.GONE);


            // Delegation is allowed only when the "Delegate Tasks" setting is true and the user
            // has at least one task; otherwise the button turns gray.
            if (udbm.getUserSetting("Delegate Tasks") == false)
            {
                btnC.setBackgroundResource(R.drawable.atkbutton_gray);
                CanDelegate = false;
            } else
            {
                if (wdbm.getMyTaskCount() == 0)
                {
                    btnC.setBackgroundResource(R.drawable.atkbutton_gray);
                    CanDelegate = false;
                } else
                {
                    CanDelegate = true;
                    btnC.setBackgroundResource(R.drawable.atkbutton_white);
                }
            }

            // Each SetupDisplay call sets new listeners, which replace the old ones, so repeated
            // calls from onResume and the receiver do not stack them.
            btnA.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View arg0)
                {
                    Intent activity = new Intent(TaskMenuActivity.this, MyTasksActivity.class);
                    startActivity(activity);
                }
            });

            btnB.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View arg0)
                {
                    Intent activity = new Intent(TaskMenuActivity.this, CreateTaskActivity.class);
                    startActivity(activity);
                }
            });

            btnC.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View arg0)
                {
                    if (CanDelegate)
                    {
                        Intent activity = new Intent(TaskMenuActivity.this, WorkListJobDelegation.class);
                        startActivity(activity);
                    }
                }
            });

            btnD.setOnClickListener(v -> {
                Intent i = new Intent(this, DownloadTasksActivity.class);
                startActivity(i);
            });
        } catch (Exception e)
        {
            // Unlike the failure path in onCreate, this leaves the activity open.
            Toast.makeText(getApplicationContext(), "Failed to Setup Display...Please Exit and Reload...", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns "NoConnectionFound" when there is no active network, "DataOffUnavailable" when one
     * exists but is not both connected and available, and otherwise the network's subtype name.
     */
    public static String hasInternetAccess()
    {

        NetworkInfo ni = cm.getActiveNetworkInfo();

        String ConnectedVia = "";

        if (ni == null)
        {
            ConnectedVia = "NoConnectionFound";
        } else
        {
            ConnectedVia = ni.getSubtypeName();
            boolean isConnected = ni.isConnected();
            boolean isAvailable = ni.isAvailable();

            if (isConnected && isAvailable)
            {
                ConnectedVia = ni.getSubtypeName();
            } else
            {
                ConnectedVia = "DataOffUnavailable";
            }
        }

        return ConnectedVia;
    }

    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        try
        {
            // Registering here and unregistering in onPause means broadcasts are received only
            // while this screen is in the foreground.
            LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("my-event"));

            try
            {
                // Recomputed on every resume so counts changed on the screens this menu opens show
                // on return.
                OverDueTaskCount = wdbm.getMyTaskCount() + adbm.Get_MyFaultsCount(dbm.getUser().getfullName());
            } catch (Exception f)
            {
            }
            SetupDisplay();
        } catch (Exception e)
        {
            Toast.makeText(getApplicationContext(), "Phone Resources too Busy...Please Reload...", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPause()
    {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onPause();
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // A broadcast sets the count from the outstanding-task count alone, without the fault
            // count added in onCreate and onResume.
            OverDueTaskCount = wdbm.getOutstandingTaskCount();
            SetupDisplay();
        }
    };
}
