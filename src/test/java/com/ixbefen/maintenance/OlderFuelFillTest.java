package com.ixbefen.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;

import com.google.gson.JsonObject;
import com.ixbefen.TestBackend;
import com.ixbefen.helpers.database.MainDatabaseManager;
import com.ixbefen.tasks.general.DrawSignatureActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubhost.Device;
import stubhost.Host;

/** The older fuel screens: a fill is signed, kept locally and reaches the server with the next sync. */
@RunWith(RobolectricTestRunner.class)
public class OlderFuelFillTest {
    @Rule
    public final TestBackend backend = new TestBackend("seed-older.json");

    @Test
    public void aSignedMachineFillReachesTheServer() {
        Host host = backend.logIn();
        host.launch(new Intent(RuntimeEnvironment.getApplication(), DieselFillRecordActivity.class).putExtra("Action", "Machine"))
                .type("editText1", "1000").type("editText2", "1150").type("edHours", "130").click("button1")
                .press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(DrawSignatureActivity.class, host.current().getClass());

        host.click("button3");

        JsonObject fill = backend.server.table("FuelFills").get(0).getAsJsonObject();
        assertEquals(1, fill.get("destinationID").getAsInt());
        assertEquals(150.0, fill.get("closingReading").getAsDouble() - fill.get("openingReading").getAsDouble(), 0);
        assertEquals(130.0, fill.get("machineHours").getAsDouble(), 0);
        assertEquals(1, fill.get("sourceID").getAsInt()); // Main Tank
        assertEquals(0, DatabaseUtils.queryNumEntries(TestBackend.localDatabase().getTheDatabase(), "DieselFillRecords"));
    }

    @Test
    public void withoutLocalTanksTheQuantityScreenDownloadsThemFirst() {
        Host host = backend.logIn();
        new MainDatabaseManager(TestBackend.localDatabase().getTheDatabase()).ClearDieselTanks();

        host.launch(FuelFill_QTY_Activity.class).press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Main Tank", host.screen().split("\\[Spinner spinner2] ")[1].split(" \\(")[0]);

        host.type("editText2", "40").type("edHours", "131").click("button1").click("button3");

        JsonObject fill = backend.server.table("FuelFills").get(0).getAsJsonObject();
        assertEquals(40.0, fill.get("closingReading").getAsDouble(), 0);
        assertEquals(1, fill.get("destinationID").getAsInt());
        assertEquals(1, fill.get("sourceID").getAsInt());
    }

    @Test
    public void aTankTagOfNoLocalTankLeavesTheSourceTankOpenToChoose() {
        Host host = backend.logIn();
        host.launch(FuelFill_QTY_Activity.class);

        Device.nfc(host, "F,99");

        assertTrue(host.view("spinner2").isEnabled());
    }
}
