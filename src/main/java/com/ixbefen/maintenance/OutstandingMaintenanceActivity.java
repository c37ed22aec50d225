package com.ixbefen.maintenance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.Fault;
import com.ixbefen.helpers.api.apimodels.Machine;
import com.ixbefen.helpers.arrayadapters.safety.NewAlertsArrayAdapter;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Open faults of one machine (extra "MachineId"). A "Filter" extra switches to the long-term
 * faults. A tap opens FaultDetailsActivity, whose Back key starts this screen again.
 */
public class OutstandingMaintenanceActivity extends Activity
{
    private DataBaseManager dbm = new DataBaseManager();
    private AlertDatabaseManager adbm;
    private MaintenanceDatabaseManager mdbm;

    private ListView lvAlerts;
    private List<Fault> lstAlerts = new ArrayList<>();

    private String machineId;
    private boolean longTermFaults = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {

        }
        setContentView(R.layout.activity_listalerts_bymachine);
        dbm.setContext(getApplicationContext());
        dbm.initialize();
        adbm = new AlertDatabaseManager(dbm.getTheDatabase());
        mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            machineId = extras.getString("MachineId");
            longTermFaults = extras.getString("Filter") != null;
        }

        SetupDisplay();
    }

    public void SetupDisplay()
    {
        try
        {
            lvAlerts = (ListView) findViewById(R.id.LVHomeMenu2);
            Button btnReportAlert = (Button) findViewById(R.id.btnReportAlert);
            btnReportAlert.setOnClickListener(v -> startActivity(new Intent(OutstandingMaintenanceActivity.this, ReportFaultActivity.class)));

            // The callers pass the machine id ("5", or "5.0" when it comes from Solution_Reason),
            // but the by-machine queries match MachineName, so the id is turned into the name
            // first. This is the same name MachineDetailsActivity counts the open faults with.
            List<Machine> machines = mdbm.getSpecificMachine((int) Double.parseDouble(machineId.trim()));
            if (machines.size() > 0) {
                String machineName = machines.get(0).getname();
                lstAlerts = longTermFaults ? adbm.getAlertsByMachineLongTerm(machineName) : adbm.getAlertsByMachine(machineName);
            }

            lvAlerts.setAdapter(new NewAlertsArrayAdapter(OutstandingMaintenanceActivity.this, lstAlerts));

            lvAlerts.setOnItemClickListener((adapterView, view, i, l) -> {
                Intent newScreen = new Intent(OutstandingMaintenanceActivity.this, FaultDetailsActivity.class);
                Bundle b = new Bundle();
                b.putString("AlertId", "" + lstAlerts.get(i).getfaultID());
                // FaultDetailsActivity comes back here for these two names, keeping the mode.
                b.putString("FromActivityName", longTermFaults ? "MachineActivityLongTerm" : "MachineActivity");
                newScreen.putExtras(b);
                startActivity(newScreen);
                finish();
            });
        }
        catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Setting up Display Failed...Please Retry...", Toast.LENGTH_LONG).show();
        }
    }
}
