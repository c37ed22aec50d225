/*
 * Dashboard for the diesel role. On creation it opens the local database and builds the user and
 * work-list helpers on that one handle. It also stores the connectivity service in a static field,
 * creates a sync manager keyed by the user's company ID, removes overdue tasks and then wires up
 * the screen. Each of the seven buttons starts another activity, three of them through
 * Load_TaskDisplayWindow with a filter name. Pull-to-refresh starts a manual full sync, and
 * pressing back asks before leaving for the home screen.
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
import com.ixbefen.maintenance.ReportFaultActivity;
import com.ixbefen.tasks.general.MyTasksWithFiltersAct;
import com.ixbefen.worklist.other.SafetyInspectionsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DashEaziDiesel extends Activity
{
    /**
     * Created with the activity. onCreate gives it the application context and initializes it
     * before its database handle and current user are read.
     */
    private DataBaseManager dbm = new DataBaseManager();
    private UserDatabaseManager udbm;
    private WorkListDataBaseManager wdbm;
    private TextView tvWarningBanner;
    /**
     * Static, so hasInternetAccess can read it without an instance. It stays null until onCreate
     * of this class has run, and each later instance overwrites it.
     */
    private static ConnectivityManager cm;
    private SynchManager sm;
    private WebServiceManager wsm;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The button captions are set in code in SetupDisplay, so this screen's labels come from
        // there.
        setContentView(R.layout.activity_dash_techie);

        dbm.setContext(this.getApplicationContext());

        dbm.initialize();
        // Both helpers are built on the same handle, so they read and write one database.
        udbm = new UserDatabaseManager(dbm.getTheDatabase());
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        cm = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);

        wsm = new WebServiceManager("NOTUSED");
        // Concatenating with an empty string turns the company ID into text whatever its type, so
        // an ID of 42 is passed as "42".
        sm = new SynchManager(this.getApplicationContext(),"" + dbm.getUser().getcompanyID(),wsm);

        // The cut-off for overdue tasks is the current day, not the current moment.
        wdbm.deleteOverdueTasks();

        // Runs last because the handlers it installs use udbm, dbm and sm, all of which are set
        // above.
        SetupDisplay();
    }

    //!!!!! SETTING UP WINDOW DISPLAY
    public void SetupDisplay()
    {
        // Any exception while finding views or reading the user stops setup at that point, so
        // buttons after the failing line get no handlers.
        try
        {
            Button btnA,btnB,btnC,btnD,btnE,btnF,buttonReportFault;

            btnA = (Button) findViewById(R.id.btnA);
            btnB = (Button) findViewById(R.id.btnB);
            btnC = (Button) findViewById(R.id.btnC);
            btnD = (Button) findViewById(R.id.btnD);
            btnE = (Button) findViewById(R.id.btnE);
            btnF = (Button) findViewById(R.id.btnF);
            buttonReportFault = (Button) findViewById(R.id.btnReportFault);

            tvWarningBanner = (TextView) findViewById(R.id.tvWarningBanner);
            // Hidden first so the banner stays hidden if reading the setting below throws.
            tvWarningBanner.setVisibility(View.GONE);

            final SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
            pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
            {
                @Override
                    public void onRefresh()
                {
                    // The spinner is stopped before the sync starts, so it is not left showing
                    // while Manually_StartSync runs.
                    pullToRefresh.setRefreshing(false);
                    sm.Manually_StartSync(DashEaziDiesel.this,"Manual Full Sync");
                }
            });

            // The banner shows only when the stored ACCOUNT_OVERDUE setting is true; any other
            // value hides it.
            if(udbm.getUserSetting("ACCOUNT_OVERDUE") == true)
            {
                tvWarningBanner.setVisibility(View.VISIBLE);
            }else
            {
                tvWarningBanner.setVisibility(View.GONE);
            }

            // On this dashboard the view with this ID holds the user's full name.
            TextView tv = (TextView) findViewById(R.id.tvOutbox);

            String name = dbm.getUser().getfullName();
            tv.setText(name);

            btnA.setText("Diesel Fills");
            btnB.setText("Diesel Dips");
            btnC.setText("Requisition Forms");
            btnD.setText("Issue P.P.E.");
            btnE.setText("Safety Inspections");
            btnF.setText("Settings");

            // BUTTONS EVENT HANDLERS

            btnA.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Opens the fill record screen directly with Action set to "Machine", instead
                    // of going through the task list used by the next three buttons.
                    Intent intent = new Intent(DashEaziDiesel.this, DieselFillRecordActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Action", "Machine");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            btnB.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Each of these three buttons passes a different filter name to the same task
                    // list screen.
                    Load_TaskDisplayWindow("Diesel Dip");
                }
            });

            btnC.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Load_TaskDisplayWindow("Requisition Form");
                }
            });

            btnD.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Load_TaskDisplayWindow("PPE Issue");
                }
            });

            btnE.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(DashEaziDiesel.this, SafetyInspectionsActivity.class);
                    Bundle bundle = new Bundle();
                    // Safety inspections get a fixed filter and the literal work-list ID
                    // "NOTUSED".
                    bundle.putString("FilterName", "SAFETY");
                    bundle.putString("workListId", "NOTUSED");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            btnF.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(DashEaziDiesel.this, SettingsActivity.class);
                    startActivity(intent);
                }
            });

            buttonReportFault.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(DashEaziDiesel.this, ReportFaultActivity.class);
                    startActivity(intent);
                }
            });
        }
        catch(Exception ex)
        {
            Toast.makeText(this.getApplicationContext(),"ERRORS: "+ex, Toast.LENGTH_LONG).show();
        }
    }

    //!!!!!!!!!!!! CHECKING FOR INTERNET ACCESS
    public static String hasInternetAccess()
    {
        // Returns the active network's subtype name only when that network is both connected and
        // available. Otherwise it returns "NoConnectionFound" when there is no active network and
        // "DataOffUnavailable" when there is one that is not usable.
        String result = "";

        // Throws NullPointerException if called before an instance's onCreate has stored cm.
        NetworkInfo info = cm.getActiveNetworkInfo();

        if (info == null)
        {
            result = "NoConnectionFound";
        }
        else
        {
            String networkDesc = info.getSubtypeName();
            boolean connected = info.isConnected();
            boolean available = info.isAvailable();

            if ((connected==true)&&(available==true))
            {
                result = networkDesc;
            }
            else
            {
                result = "DataOffUnavailable";
            }
        }

        return result;
    }

    //!!!!! OPENING THE SELECTED TASKS DISPLAY WINDOW
    public void Load_TaskDisplayWindow(String filterName)
    {
        try
        {
            // Only the FilterName extra is sent. A failure to start the screen is shown in a toast
            // instead of being thrown to the click handler.
            Intent intent = new Intent(this, MyTasksWithFiltersAct.class);
            Bundle bundle = new Bundle();
            bundle.putString("FilterName", filterName);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        catch(Exception e)
        {
            Toast.makeText(this.getApplicationContext(),"EXCEPTION LOADING TASK WINDOW... PLEASE RETRY...",Toast.LENGTH_LONG).show();
        }
    }

    //!!!!!!!!!!!! OVERRIDE THE BACK BUTTON
    @Override
    public void onBackPressed()
    {
        try
        {
            // The empty vertical layout only fills the dialog body; the title carries the
            // question.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Are you Sure You Want to Exit?");

            LinearLayout lila1= new LinearLayout(this);
            lila1.setOrientation(LinearLayout.VERTICAL);
            builder.setView(lila1);

            builder.setPositiveButton("Exit", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                    try
                    {
                        // Finishing removes the dashboard, and the home-screen intent then brings
                        // up the launcher. NEW_TASK lets the home activity start in its own task.
                        DashEaziDiesel.this.finish();
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    catch (Exception ex)
                    {
                    }
                }
            });

            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                }
            });
            // If building or showing the dialog throws, the press is ignored, since the base back
            // handling is never called.
            builder.show();
        }
        catch(Exception e)
        {

        }
    }

    //!!!!! LOAD THE CURRENT DATE TIME
    public String getTheCurrentDateTime()
    {
        // Only the date is formatted, as yyyy-MM-dd with no time part. Locale.ENGLISH keeps the
        // output the same whatever the device language.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String currentDateTimeString = sdf.format(new Date());
        return currentDateTimeString;
    }

    @Override
    public void onResume()
    {
        // These lifecycle overrides only call the base class. The banner and name are not re-read
        // on resume, so they keep the values read in onCreate.
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
}
