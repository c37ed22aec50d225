package com.ixbefen.admin;

import static org.junit.Assert.assertEquals;

import com.ixbefen.TestBackend;
import com.ixbefen.dashboards.GenericDashboard;
import com.ixbefen.helpers.api.apimodels.Fault;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubhost.Host;

/** The full sync: pending local records go up, the server's records come down, then the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class SynchActivityTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    @Test
    public void uploadsPendingRecordsAndDownloadsTheServers() {
        Host host = backend.logIn();
        DataBaseManager dbm = TestBackend.localDatabase();
        new AlertDatabaseManager(dbm.getTheDatabase()).insertFault(pendingFault("Hydraulic leak"), "CREATED");

        host.launch(new android.content.Intent(host.current(), SynchActivity.class).putExtra("SynchType", "Manual Full Sync"));

        assertEquals(GenericDashboard.class, host.current().getClass());
        assertEquals("Hydraulic leak", backend.server.table("Faults").get(0).getAsJsonObject().get("heading").getAsString());
        assertEquals("Pre-Start Checklist", new WorkListDataBaseManager(dbm.getTheDatabase()).getTaskTypes().get(0).getname());
    }

    public static Fault pendingFault(String heading) {
        Fault fault = new Fault();
        fault.setfaultID(90000001);
        fault.setcompanyId(1);
        fault.setreportedByUserID(1);
        fault.setheading(heading);
        fault.setdescription(heading);
        fault.setresponsibleUserName("");
        fault.setdateAdded("2026-12-01 08:00:00");
        fault.setmachineID(1);
        fault.setopen(true);
        return fault;
    }
}
