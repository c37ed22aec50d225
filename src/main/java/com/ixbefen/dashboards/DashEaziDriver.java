/*
 * Dashboard for the driver role. onCreate opens the local database and builds the user and
 * work-list helpers on that handle. It stores the connectivity service in a static field, removes
 * overdue tasks, then creates the sync manager and wires up the screen. Three buttons open the
 * task list with an upper-case filter name. The diesel button first asks, in a dialog, whether to
 * fill a vehicle through the task list or to record an asset fill directly. Other buttons open
 * safety inspections, settings and fault reporting; pull-to-refresh starts a manual full sync, and
 * back asks before leaving for the home screen.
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

public class DashEaziDriver extends Activity
{
    /**
     * Created with the activity. onCreate sets its context and initializes it before the database
     * handle or current user is read.
     */
    private DataBaseManager dbm = new DataBaseManager();
    private UserDatabaseManager udbm;
    private WorkListDataBaseManager wdbm;
    private TextView tvWarningBanner;
    /**
     * Static, so hasInternetAccess can use it without an instance. It is null until onCreate of
     * this class runs, and each new instance replaces it.
     */
    private static ConnectivityManager cm;
    private WebServiceManager wsm;
    private SynchManager sm;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Shares its layout with the diesel dashboard; SetupDisplay gives the buttons their driver
        // captions in code.
        setContentView(R.layout.activity_dash_techie);

        dbm.setContext(this.getApplicationContext());

        dbm.initialize();
        // Both helpers wrap the single handle from dbm, so they work on one database.
        udbm = new UserDatabaseManager(dbm.getTheDatabase());
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());

        cm = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Here overdue tasks are removed before the sync manager exists, so the order is fine as
        // long as deleteOverdueTasks does not need sync. The cut-off is the current date only.
        wdbm.deleteOverdueTasks();

        wsm = new WebServiceManager("NOTUSED");
        // The empty-string prefix converts the company ID to text, so an ID of 7 becomes "7".
        sm = new SynchManager(this.getApplicationContext(),"" + dbm.getUser().getcompanyID(),wsm);

        // Called after sm, udbm and dbm are ready, since the handlers and banner logic below read
        // them.
        SetupDisplay();
    }

    //!!!!! SETTING UP WINDOW DISPLAY
    public void SetupDisplay()
    {
        // An exception on any step here ends setup early, so buttons wired after the failing step
        // have no click handler.
        try
        {
            Button btnA, btnB, btnC, btnD, btnE, btnF, buttonReportFault;

            btnA = (Button) findViewById(R.id.btnA);
            btnB = (Button) findViewById(R.id.btnB);
            btnC = (Button) findViewById(R.id.btnC);
            btnD = (Button) findViewById(R.id.btnD);
            btnE = (Button) findViewById(R.id.btnE);
            btnF = (Button) findViewById(R.id.btnF);
            buttonReportFault = (Button) findViewById(R.id.btnReportFault);

            tvWarningBanner = (TextView) findViewById(R.id.tvWarningBanner);
            // Starts hidden so a failure while reading the setting below leaves no stale warning
            // showing.
            tvWarningBanner.setVisibility(View.GONE);

            final SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
            pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
            {
                @Override
                public void onRefresh()
                {
                    // The refresh indicator is turned off before the sync call, so it is not left
                    // spinning while Manually_StartSync runs.
                    pullToRefresh.setRefreshing(false);
                    sm.Manually_StartSync(DashEaziDriver.this,"Manual Full Sync");
                }
            });

            // The warning is shown only when ACCOUNT_OVERDUE reads true; otherwise it is hidden.
            if(udbm.getUserSetting("ACCOUNT_OVERDUE") == true)
            {
                tvWarningBanner.setVisibility(View.VISIBLE);
            }else
            {
                tvWarningBanner.setVisibility(View.GONE);
            }

            TextView tv = (TextView) findViewById(R.id.tvOutbox);

            // The full name of the stored user is shown in the view with this ID.
            String name = dbm.getUser().getfullName();
            tv.setText(name);

            btnA.setText("Condition Sheets");
            btnB.setText("Daily Trip Sheets");
            btnC.setText("Daily Truck Sheets");
            btnD.setText("Diesel Fills");
            btnE.setText("Safety Inspections");
            btnF.setText("Settings");

            // BUTTONS EVENT HANDLERS

            btnA.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // These three filter names are upper case, unlike the mixed-case names sent
                    // from the diesel dashboard.
                    Load_TaskDisplayWindow("CONDITION SHEET");
                }
            });

            btnB.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Load_TaskDisplayWindow("DAILY TRIPSHEET");
                }
            });

            btnC.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Load_TaskDisplayWindow("DAILY TRUCK CHECKLIST");
                }
            });

            btnD.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Diesel fills go through a choice dialog here instead of opening a screen
                    // directly.
                    DieselFillOptions();
                }
            });

            btnE.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(DashEaziDriver.this, SafetyInspectionsActivity.class);
                    Bundle bundle = new Bundle();
                    // A fixed SAFETY filter is sent with the literal work-list ID "NOTUSED".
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
                    Intent intent = new Intent(DashEaziDriver.this, SettingsActivity.class);
                    startActivity(intent);
                }
            });

            buttonReportFault.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(DashEaziDriver.this, ReportFaultActivity.class);
                    startActivity(intent);
                }
            });
        }
        catch(Exception ex)
        {
            Toast.makeText(this.getApplicationContext(),"ERRORS: "+ex,Toast.LENGTH_LONG).show();
        }
    }

    //!!!!!!!!!!!! CHECKING FOR INTERNET ACCESS
    public static String hasInternetAccess()
    {
        // Returns the subtype name of the active network only when it is both connected and
        // available. It returns "NoConnectionFound" when there is no active network and
        // "DataOffUnavailable" when there is one that cannot be used.
        String result = "";

        // A call made before any instance of this class has run onCreate fails here with
        // NullPointerException, as cm is still null.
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
            // The task list receives only the FilterName extra. If starting it throws, the user
            // sees a retry toast instead of a crash.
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

    //!!!!! DIESEL FILL OPTIONS
    public void DieselFillOptions()
    {
        try
        {
            //CREATING THE DIALOG AND ITS LINEAR LAYOUT
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Cancelable, so back or a touch outside closes the dialog without opening anything.
            builder.setTitle("FILL DIESEL OPTIONS");
            builder.setCancelable(true);

            // The empty layout only fills the body; the two buttons carry the choices.
            LinearLayout llB = new LinearLayout(this);
            llB.setOrientation(LinearLayout.VERTICAL);
            builder.setView(llB);

            builder.setPositiveButton("FILL VEHICLE", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int id)
                {
                    dialog.dismiss();
                    try
                    {
                        // Vehicle fills go through the task list with the "Fuel Fill Records"
                        // filter. Any exception is ignored, and the dialog is already dismissed.
                        Load_TaskDisplayWindow("Fuel Fill Records");
                    }
                    catch (Exception e)
                    {

                    }
                }
            });

            builder.setNeutralButton("FILL ASSET", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int id)
                {
                    dialog.dismiss();
                    // Asset fills open the fill record screen directly with Action "Machine", the
                    // same extras the diesel dashboard sends.
                    Intent intent = new Intent(DashEaziDriver.this, DieselFillRecordActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Action", "Machine");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            builder.show(); //SHOWING THE DIALOG
        }
        catch(Exception ex)
        {

        }
    }

    //!!!!!!!!!!!! OVERRIDE THE BACK BUTTON
    @Override
    public void onBackPressed()
    {
        try
        {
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

                        // The dashboard is finished and the launcher brought forward. NEW_TASK
                        // lets the home activity start outside this task, and any failure here is
                        // ignored.
                        DashEaziDriver.this.finish();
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
            // If building or showing this dialog throws, the press is dropped, because the base
            // back handling is not called.
            builder.show();
        }
        catch (Exception ex)
        {

        }
    }

    //!!!!!!!!!!!! LOAD THE CURRENT DATE TIME
    public String getTheCurrentDateTime()
    {
        // Formats today's date only, as yyyy-MM-dd, with no time part. The English locale keeps
        // the format fixed whatever the device language is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String currentDateTimeString = sdf.format(new Date());
        return currentDateTimeString;
    }

    @Override
    public void onResume()
    {
        // The lifecycle overrides only defer to the base class. Nothing on screen is refreshed on
        // resume, so the banner and name keep the values read in onCreate.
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
