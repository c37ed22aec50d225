package com.ixbefen.maintenance;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.google.gson.JsonObject;
import com.ixbefen.TestBackend;
import com.ixbefen.tasks.steptypes.StepTypeQuestion;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubhost.Host;

/** The server's transfers, refreshed, and a movement request task. */
@RunWith(RobolectricTestRunner.class)
public class AssetTferActivityTest {
    @Rule
    public final TestBackend backend = new TestBackend("seed-maintenance.json");

    @Test
    public void listsTheServersTransfersAndRequestsAMovement() {
        Host host = backend.logIn().click("btnD");
        assertEquals(1, ((ListView) host.view("lvTransfers")).getCount());
        JsonObject transfer = new JsonObject();
        transfer.addProperty("machineID", 1);
        transfer.addProperty("sourceCompanyID", 2);
        transfer.addProperty("destinationCompanyID", 3);
        backend.server.insert("AssetMovementLogs", transfer);
        host.refresh("pullToRefresh");
        assertEquals(2, ((ListView) host.view("lvTransfers")).getCount());

        host.click("btnRequestTransfer").item(0);
        assertEquals(StepTypeQuestion.class, host.current().getClass());
        assertEquals("Asset Movement Request", FaultsTest.taskOf(host).getadditionalInfo());
    }
}
