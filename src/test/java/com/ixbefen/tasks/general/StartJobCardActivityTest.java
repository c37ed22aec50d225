package com.ixbefen.tasks.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixbefen.TestBackend;
import com.ixbefen.dashboards.GenericDashboard;
import com.ixbefen.helpers.database.AlertDatabaseManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubhost.Host;

/** A job card for the user's fault: its task is made from the Job Card template, run, and uploaded linked to the fault. */
@RunWith(RobolectricTestRunner.class)
public class StartJobCardActivityTest {
    @Rule
    public final TestBackend backend = new TestBackend("seed-tasks.json");

    @Test
    public void runsTheJobCardOfAFault() {
        Host host = backend.logIn().click("btnB").click("btnA").click("btnJobCards").pick("LVHomeMenu2", 0);
        assertEquals(StartJobCardActivity.class, host.current().getClass());
        assertEquals("F-001", ((TextView) host.view("tvReference")).getText().toString());

        host.click("btnCloseAlert").click("btnAnswerSelect").pick("lvAnswers", 0).click("btnContinue");
        JsonObject jobCard = backend.server.table("ATKTasks").get(2).getAsJsonObject();
        assertEquals("JOB CARD: F-001 (TR-01 Tractor)Hydraulic leak", jobCard.get("taskName").getAsString());
        assertEquals("1", jobCard.get("externalLinkID").getAsString()); // the fault
        assertTrue(jobCard.get("complete").getAsBoolean());
        assertTrue(new AlertDatabaseManager(TestBackend.localDatabase().getTheDatabase()).getSpecificAlert(1).get(0).getjobCardDone());

        new Host().launch(GenericDashboard.class).refresh("pullToRefresh"); // uploads, then downloads the faults
        assertTrue(backend.server.table("Faults").get(0).getAsJsonObject().get("jobCardDone").getAsBoolean());
        assertTrue(new AlertDatabaseManager(TestBackend.localDatabase().getTheDatabase()).getSpecificAlert(1).get(0).getjobCardDone());
    }

    @Test
    public void aPausedJobCardResumesAndUploadsOnce() {
        Host host = backend.logIn().click("btnB").click("btnA").click("btnJobCards").pick("LVHomeMenu2", 0).click("btnCloseAlert");
        host.back().click("btn_yes"); // pause at the first step
        host.click("btnA").click("btnJobCards").pick("LVHomeMenu2", 0).click("btnCloseAlert");
        host.click("btnAnswerSelect").pick("lvAnswers", 0).click("btnContinue");

        assertEquals(3, backend.server.table("ATKTasks").size()); // the seed's two and the job card
        assertEquals(0, DatabaseUtils.queryNumEntries(TestBackend.localDatabase().getTheDatabase(), "WorkList", "Taskname LIKE '%JOB CARD%'")); // none left
    }
}
