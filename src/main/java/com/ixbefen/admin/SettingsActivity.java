/*
 * Presents a settings menu on a shared six-button layout: four buttons are labelled and each opens
 * its own screen, and the last two are hidden. onCreate initializes the database manager, fills
 * the menu, and stores a ConnectivityManager in a static field that the static hasInternetAccess
 * reads. Whenever the window loses focus, a handler runs a check of the top running task, and if
 * that task is the system recents screen, it sends an intent that toggles recents.
 */
package com.ixbefen.admin;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.maintenance.SetBarcodesAct;

import java.util.List;

public class SettingsActivity extends Activity {

    private DataBaseManager dbm = new DataBaseManager();
    /**
     * Static so the static hasInternetAccess can read it; it is null until an instance's onCreate
     * has run.
     */
    private static ConnectivityManager cm;
    private Handler windowCloseHandler = new Handler();
    // Runnable to handle the closing of the recent window
    private Runnable windowCloserRunnable = new Runnable() {
        public void run() {

            String serviceString = Context.ACTIVITY_SERVICE;
            ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(serviceString);
            List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
            // get(0) throws if the list of running tasks is empty.
            ComponentName componentName = taskInfo.get(0).topActivity;
            if (componentName != null) {
                String currentActivityString = componentName.getClassName();
                Boolean activityVisible = currentActivityString.equals("com.android.systemui.recent.RecentsActivity");
                if (activityVisible) {
                    toggleRecents();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {

        }

        setContentView(R.layout.activity_menu_basic);
        dbm.setContext(getApplicationContext());
        dbm.initialize();
        cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Runs after setContentView so that findViewById can find the header and buttons.
        SetupMenuList();
        try {
            ///Get the Bundle Extras passed.
            Bundle extras = getIntent().getExtras();
            // Throws when the intent carries no extras; the catch ignores that case.
            final String strAction = extras.getString("Action");
        } catch (Exception ex) {

        }
    }

    /**
     * Labels four buttons, hides the other two and gives each visible button a listener that
     * starts its activity. Any failure, such as a missing view, shows a toast asking the user to
     * restart.
     */
    public void SetupMenuList() {
        try {
            TextView tvname = (TextView) findViewById(R.id.tvHeadText);
            tvname.setText("Settings");
            Button btnA = (Button) findViewById(R.id.btnA);
            Button btnB = (Button) findViewById(R.id.btnB);
            Button btnC = (Button) findViewById(R.id.btnC);
            Button btnD = (Button) findViewById(R.id.btnD);
            Button btnE = (Button) findViewById(R.id.btnE);
            Button btnF = (Button) findViewById(R.id.btnF);

            btnA.setText("My Profile");
            btnB.setText("Create a Report");
            btnC.setText("Task Explorer");
            btnD.setText("Update Barcode Tag");
            // INVISIBLE hides the two spare buttons but keeps their space in the layout.
            btnE.setVisibility(View.INVISIBLE);
            btnF.setVisibility(View.INVISIBLE);

            ///Set the On Click Listeners

            btnA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ///Open the My Profile.
                    Intent intent = new Intent(SettingsActivity.this, ProfileActivity.class);
                    startActivity(intent);
                }
            });

            btnB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ///Open the Create Report Act.
                    Intent intent = new Intent(SettingsActivity.this, CreateReportAct.class);
                    startActivity(intent);
                }
            });

            btnC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ///Open the Task Explorer Act.
                    Intent intent = new Intent(SettingsActivity.this, TaskExplorerAct.class);
                    startActivity(intent);
                }
            });

            btnD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ///Open the Set Barcode Act.
                    Intent intent = new Intent(SettingsActivity.this, SetBarcodesAct.class);
                    startActivity(intent);
                }
            });


        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Setup Display Failed...Exit ATK and retry...", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Gives one of three results: "NoConnectionFound" when there is no active network, the
     * network's subtype name when it is both connected and available, and "DataOffUnavailable"
     * otherwise.
     */
    public static String hasInternetAccess() {
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo == null) {
            return "NoConnectionFound";
        } else {
            String strNetwork = netInfo.getSubtypeName();
            ///Check if connected and available.
            if (netInfo.isConnected() && netInfo.isAvailable()) {
                return strNetwork;
            } else {
                return "DataOffUnavailable";
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) {
            // A delay of 0 posts the check to run on a later pass of the main loop, after the
            // focus change has been handled, rather than running it inline.
            windowCloseHandler.postDelayed(windowCloserRunnable, 0);
        }
    }

    /**
     * Targets the system UI recents activity by an explicit component and action; NEW_TASK starts
     * it in its own task and EXCLUDE_FROM_RECENTS keeps this launch out of the recents list.
     */
    private void toggleRecents() {
        Intent closeRecents = new Intent("com.android.systemui.recent.action.TOGGLE_RECENTS");
        closeRecents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        ComponentName recents = new ComponentName("com.android.systemui", "com.android.systemui.recent.RecentsActivity");
        closeRecents.setComponent(recents);
        this.startActivity(closeRecents);
    }
}
