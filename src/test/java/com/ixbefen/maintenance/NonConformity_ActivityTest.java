package com.ixbefen.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.ixbefen.TestBackend;
import com.ixbefen.dashboards.GenericDashboard;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubhost.Host;

/** A non-conformity report is kept as a fault and reaches the server with its photo at once. */
@RunWith(RobolectricTestRunner.class)
public class NonConformity_ActivityTest {
    @Rule
    public final TestBackend backend = new TestBackend("seed-safety.json");

    @Test
    public void theReportWithItsPhotoReachesTheServersFaults() {
        Host host = backend.logIn().click("btnE"); // + Non-CONFORMITY
        host.type("edDescription", "Guard rail missing at the pack house");
        host.click("img1").allow().photo(); // camera and storage allowed, one photo taken

        host.click("btnSave");

        assertEquals(GenericDashboard.class, host.current().getClass());
        JsonObject fault = backend.server.table("Faults").get(0).getAsJsonObject();
        assertEquals("NON-CONFORMITY " + new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date()),
                fault.get("heading").getAsString());
        assertEquals("Guard rail missing at the pack house", fault.get("description").getAsString());
        byte[] photo = backend.server.file(fault.get("mediaURL").getAsString());
        assertTrue(photo != null && (photo[0] & 0xff) == 0xFF && (photo[1] & 0xff) == 0xD8); // a JPEG
    }
}
