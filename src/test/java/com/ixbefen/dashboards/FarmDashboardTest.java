package com.ixbefen.dashboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixbefen.TestBackend;
import com.ixbefen.admin.CreateReportAct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubhost.Host;

/** Farming production: crates counted per picker, the team's employees, the day's summary. */
@RunWith(RobolectricTestRunner.class)
public class FarmDashboardTest {
    @Rule
    public final TestBackend backend = new TestBackend("seed-safety.json");

    private Host openFarm() {
        Host host = backend.logIn().click("btnB"); // FARMING PRODUCTION: pickers of PICKING, team 1
        assertTrue(host.screen(), host.screen().contains("[Button btnA1] Piet\n0"));
        return host;
    }

    @Test
    public void cratesCountedOnTheGridReachTheServersHarvestRecordsThroughTheOutboxSync() {
        Host host = openFarm().click("btnA1").click("btnA1");
        assertTrue(host.screen().contains("[TextView tvWarningCircle] 2"));

        host.click("tvWarningCircle"); // HARVEST RECORDS SYNC

        JsonArray harvest = backend.server.table("HarvestRecords");
        assertEquals(2, harvest.size());
        JsonObject crate = harvest.get(0).getAsJsonObject();
        assertEquals(3, crate.get("userID").getAsInt());
        assertEquals("1", crate.get("val_UpDown").getAsString());
        assertEquals("PICKING", crate.get("occupation").getAsString());
        assertEquals(0, TestBackend.localDatabase().getButtonClicksForSync().size());
    }

    @Test
    public void anAddedAndAnEditedEmployeeAreTheServersUsers() {
        Host host = openFarm().click("btnAddEmployee").type("edFirstname", "Sipho").type("edSurname", "Dlamini").click("btnUpdateDetails");
        assertTrue(host.screen(), host.screen().contains("[Button btnA2] Sipho"));
        JsonObject added = backend.server.table("Users").get(3).getAsJsonObject();
        assertEquals("Sipho Dlamini", added.get("fullName").getAsString());
        assertEquals("PICKING", added.get("occupationDescription").getAsString());
        assertEquals("1", added.get("password").getAsString()); // the team

        host.click("btnEdit").click("btnA1").type("edSurname", "Pieterse").click("btnUpdateDetails");

        JsonObject edited = backend.server.table("Users").get(2).getAsJsonObject();
        assertEquals("Piet Pieterse", edited.get("fullName").getAsString());
        assertEquals("piet@test.example", edited.get("emailAddress").getAsString());
    }

    @Test
    public void theSummaryDialogOpensTheReportScreen() {
        Host host = openFarm().click("btnInfo").click("btnReporting");

        assertEquals(CreateReportAct.class, host.current().getClass());
    }
}
