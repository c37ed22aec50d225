package com.ixbefen.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixbefen.TestBackend;
import com.ixbefen.dashboards.GenericDashboard;
import com.ixbefen.helpers.api.apimodels.ATKTask;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.tasks.steptypes.StepTypeQuestion;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import stubhost.Host;

/** Report a fault with a photo, work the open faults, a machine's faults and the fault history. */
@RunWith(RobolectricTestRunner.class)
public class FaultsTest {
    @Rule
    public final TestBackend backend = new TestBackend("seed-maintenance.json");

    /** A fault of machine 1 (TR-01 Tractor) on the server, added some days ago. */
    private int fault(String heading, boolean open, LocalDate added) {
        JsonObject f = new JsonObject();
        f.addProperty("heading", heading);
        f.addProperty("description", heading);
        f.addProperty("machineID", 1);
        f.addProperty("companyId", 1);
        f.addProperty("open", open);
        f.addProperty("severity", 2);
        f.addProperty("responsibleUserName", "Ann Field");
        f.addProperty("dateAdded", added + " 08:00:00");
        return backend.server.insert("Faults", f);
    }

    private static String text(Host host, String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    /** The task the step screen on top belongs to. */
    static ATKTask taskOf(Host host) {
        WorkListDataBaseManager wdbm = new WorkListDataBaseManager(TestBackend.localDatabase().getTheDatabase());
        int step = Integer.parseInt(host.current().getIntent().getStringExtra("WorkListStepId"));
        return wdbm.getSpecificWorkList(wdbm.getSpecificWorkListStep(step).get(0).getatkTaskID()).get(0);
    }

    @Test
    public void aReportedFaultWithItsPhotoReachesTheServer() {
        Host host = backend.logIn().click("btnReportFault")
                .click("spnLOD").pick("lvAnswers", 1).click("spinner2").pick("lvAnswers", 1)
                .type("editText1", "Hydraulic leak").click("imageView1").allow().photo().click("button1");

        JsonObject sent = backend.server.table("Faults").get(0).getAsJsonObject();
        assertEquals("Hydraulic leak", sent.get("heading").getAsString());
        assertEquals(1, sent.get("machineID").getAsInt());
        assertEquals("Ben Boss", sent.get("responsibleUserName").getAsString());
        assertEquals(1, sent.get("severity").getAsInt());
        byte[] photo = backend.server.file(sent.get("mediaURL").getAsString());
        assertEquals((byte) 0xFF, photo[0]);
        assertEquals((byte) 0xD8, photo[1]);
        assertEquals("com.ixbefen.dashboards.GenericDashboard", host.current().getClass().getName());
    }

    @Test
    public void openFaultDetailsTakeCommentsDelegationCategoryAndReport() {
        int id = fault("Oil leak", true, LocalDate.now().minusDays(2));
        JsonObject comment = new JsonObject();
        comment.addProperty("faultID", id);
        comment.addProperty("comment", "Seen at the shed");
        comment.addProperty("userFullName", "Ben Boss");
        comment.addProperty("dateAdded", "2024-01-01");
        backend.server.insert("FaultComments", comment);
        Host host = backend.logIn().click("btnA").pick("LVHomeMenu2", 0);
        assertEquals("Oil leak", text(host, "tvDescription"));
        assertEquals("Seen at the shed", text(host, "lblComment"));

        host.click("btnMoreOptions").item(3).type("#EditText", "Needs a seal").press(DialogInterface.BUTTON_POSITIVE)
                .click("btnMoreOptions").item(0).pick("#Spinner", 1).press(DialogInterface.BUTTON_POSITIVE)
                .click("btnMoreOptions").item(1).item(3)
                .click("btnMoreOptions").item(4);
        JsonObject kept = backend.server.table("Faults").get(0).getAsJsonObject();
        assertEquals(2, kept.get("responsibleUserID").getAsInt());
        assertEquals(4, kept.get("severity").getAsInt());
        assertEquals("application/pdf", host.external.get(host.external.size() - 1).getType());

        host.back().refresh("pullToRefresh");
        assertEquals(OpenFaultsActivity.class, host.current().getClass());
        assertEquals("Needs a seal", backend.server.table("FaultComments").get(1).getAsJsonObject().get("comment").getAsString());
    }

    @Test
    public void aJobCardFromTheDetailsIsATaskOpenAtItsFirstStep() {
        int id = fault("Oil leak", true, LocalDate.now().minusDays(2));
        Host host = backend.logIn().click("btnA").pick("LVHomeMenu2", 0).click("btnJobCard");

        assertEquals(StepTypeQuestion.class, host.current().getClass());
        assertEquals("(1) Work Done", text(host, "textViewName"));
        ATKTask task = taskOf(host);
        assertEquals("JOB CARD", task.getadditionalInfo());
        assertEquals(String.valueOf(id), task.getexternalLinkID());
    }

    @Test
    public void selectedFaultsAreClosedByATaskOrDeleted() {
        int id = fault("Oil leak", true, LocalDate.now().minusDays(2));
        fault("Worn tyre", true, LocalDate.now().minusDays(1));
        Host host = backend.logIn().click("btnA").hold("LVHomeMenu2", 1).pick("spnBulkAction", 1).click("btnBulkAction");
        assertEquals(StepTypeQuestion.class, host.current().getClass());
        assertEquals("MULTIPLE" + id, taskOf(host).getexternalLinkID());
        host.click("btnAnswerSelect").pick("lvAnswers", 0).click("btnContinue"); // the close task done
        assertEquals("Oil leak", new AlertDatabaseManager(TestBackend.localDatabase().getTheDatabase())
                .getFaultHistoryByMachine(LocalDate.now().minusDays(3).toString(), LocalDate.now().toString(), 1).get(0).getdescription());

        new Host().launch(GenericDashboard.class).refresh("pullToRefresh"); // uploads, then downloads the faults
        host = new Host().launch(OpenFaultsActivity.class);
        assertEquals(1, ((android.widget.ListView) host.view("LVHomeMenu2")).getCount());
        assertFalse(backend.server.table("Faults").get(0).getAsJsonObject().get("open").getAsBoolean());

        host.hold("LVHomeMenu2", 0).pick("spnBulkAction", 4).click("btnBulkAction").press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, ((android.widget.ListView) host.view("LVHomeMenu2")).getCount());
        assertTrue(backend.server.table("Faults").get(1).getAsJsonObject().get("deleted").getAsBoolean());
    }

    @Test
    public void aMachinesOpenFaultsAndItsFaultHistoryLeadToEachFault() {
        fault("Oil leak", true, LocalDate.now().minusDays(2));
        fault("Cracked light", false, LocalDate.now()); // closed today
        Host host = backend.logIn().click("btnB").pick("LVHomeMenu2", 1).click("tvLocation");
        assertEquals(OutstandingMaintenanceActivity.class, host.current().getClass());
        host.pick("LVHomeMenu2", 0);
        assertEquals("Oil leak", text(host, "tvDescription"));
        host.back();
        assertEquals(OutstandingMaintenanceActivity.class, host.current().getClass());

        host.back().click("btnFaultHistory").pick("LVHomeMenu2", 0);
        assertEquals(ClosedFaultActivity.class, host.current().getClass());
        assertEquals("Cracked light", text(host, "tvDescription"));
        assertEquals("Closed", text(host, "tvStatus"));
    }
}
