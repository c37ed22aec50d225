package com.ixbefen.drilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.DatabaseUtils;

import com.google.gson.JsonObject;
import com.ixbefen.TestBackend;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubhost.Host;

/** A drill report is made once, its hole screen works on it, and the completed report is uploaded with its holes. */
@RunWith(RobolectricTestRunner.class)
public class DrillingReportTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    @Test
    public void theOpenReportIsKeptAndHandedToTheHoleScreen() {
        Host host = backend.logIn();
        Intent report = new Intent(RuntimeEnvironment.getApplication(), DrillingReportActivity.class).putExtra("Description_LinkingId", "Pit 3");
        host.launch(report).launch(report).click("button1");

        WorkListDataBaseManager wdbm = new WorkListDataBaseManager(TestBackend.localDatabase().getTheDatabase());
        assertEquals(1, wdbm.GetCurrentDrillReport().size());
        assertEquals(wdbm.GetCurrentDrillReport().get(0).getworklistId(), host.current().getIntent().getStringExtra("WorkListId"));
        assertEquals("Pit 3", wdbm.GetCurrentDrillReport().get(0).getdescription());

        host.type("edRequired", "12").type("edActual", "11.5").click("button1").back().click("button2"); // a hole, then complete
        JsonObject sent = backend.server.table("ATKTasks").get(0).getAsJsonObject();
        assertEquals("DRILL REPORT", sent.get("taskName").getAsString());
        assertTrue(sent.get("complete").getAsBoolean());
        JsonObject hole = backend.server.table("ATKTaskSteps").get(0).getAsJsonObject();
        assertEquals(sent.get("atkTaskID").getAsInt(), hole.get("atkTaskID").getAsInt());
        assertEquals("12", hole.get("name").getAsString());
        assertEquals(0, DatabaseUtils.queryNumEntries(TestBackend.localDatabase().getTheDatabase(), "WorkListSteps")); // sent once
    }
}
