package com.ixbefen.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.Gson;
import com.ixbefen.TestBackend;
import com.ixbefen.dashboards.GenericDashboard;
import com.ixbefen.helpers.api.apimodels.ATKTask;
import com.ixbefen.helpers.api.apimodels.Fault;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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

    @Test
    public void anOverdueIncompleteTaskIsRemoved() {
        Host host = backend.logIn();
        WorkListDataBaseManager wdbm = new WorkListDataBaseManager(TestBackend.localDatabase().getTheDatabase());
        ATKTask task = new Gson().fromJson("{atkTaskID: 90000005, taskTypeID: 1, taskName: 'Service TR-01', description: 'late',"
                + " startDate: '', dateCompleted: '', dueDate: '2020-01-01', externalLinkID: ''}", ATKTask.class);
        assertEquals("true", wdbm.insertATKTask(task, false, true, 1));
        task.setatkTaskID(90000006);
        task.setdueDate(null); // a task without a due date is stored as "" and listed first
        assertEquals("true", wdbm.insertATKTask(task, false, true, 1));

        host.launch(new android.content.Intent(host.current(), SynchActivity.class).putExtra("SynchType", "Manual Full Sync"));

        assertTrue(wdbm.getSpecificWorkList(90000005).isEmpty());
    }

    @Test
    public void exitChosenDuringTheSyncOpensNoDashboardWhenItEnds() {
        Host host = backend.logIn();
        Activity dashboard = host.current();

        synchronized (backend.server) { // the sync waits for the server until the user has exited
            Robolectric.buildActivity(SynchActivity.class, new Intent(dashboard, SynchActivity.class).putExtra("SynchType", "Manual Full Sync"))
                    .setup().get().onBackPressed();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        host.settle();

        assertSame(dashboard, host.current());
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
