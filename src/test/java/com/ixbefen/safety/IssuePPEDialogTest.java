package com.ixbefen.safety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixbefen.TestBackend;
import com.ixbefen.dashboards.GenericDashboard;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import stubhost.Host;

/** Signed safety records kept on the device and sent by the next sync: PPE issued, training given. */
@RunWith(RobolectricTestRunner.class)
public class IssuePPEDialogTest {
    @Rule
    public final TestBackend backend = new TestBackend("seed-safety.json");

    private void assertSignature(String path) {
        byte[] png = backend.server.file(path);
        assertTrue(path, png != null && new String(png, 1, 3, StandardCharsets.ISO_8859_1).equals("PNG"));
    }

    @Test
    public void ppeIssuedWithASignatureReachesTheServersIssueLogAtTheNextSync() {
        Host host = backend.logIn().click("btnD").click("btnC"); // OSHA, + Issue P.P.E.
        host.pick("spnUserSelect", 1).clickRow("lvPPEOptions", 0, "chkCustomer").click("Button01"); // Ben, boots
        host.draw("imageView1").click("button3");
        assertEquals("PPE Record Successfully Inserted!", host.toast());
        host.pick("spnUserSelect", 2).clickRow("lvPPEOptions", 0, "chkCustomer").click("Button01"); // then Piet signs
        Activity pad = host.current();
        pad.setResult(1, new Intent().putExtra("ImageData", Base64.getEncoder().encodeToString("Piet's mark".getBytes())));
        pad.finish();
        assertEquals("PPE Record Successfully Inserted!", host.settle().toast());

        host.back().back().refresh("pullToRefresh"); // the dashboard's manual full sync

        JsonObject log = backend.server.table("PPEIssueLogs").get(0).getAsJsonObject();
        assertEquals(2, log.get("targetUserID").getAsInt());
        assertEquals(1, log.get("userID").getAsInt());
        assertEquals(1, log.get("ppeid").getAsInt());
        assertSignature(log.get("signatureUrl").getAsString());
        log = backend.server.table("PPEIssueLogs").get(1).getAsJsonObject();
        assertEquals(3, log.get("targetUserID").getAsInt());
        assertEquals("Piet's mark", new String(backend.server.file(log.get("signatureUrl").getAsString()), StandardCharsets.ISO_8859_1));
    }

    @Test
    public void aTrainingRecordForEachPupilWithTheirSignatureReachesTheServerAtTheNextSync() {
        Host host = backend.logIn().click("btnD").click("btnD"); // OSHA, + Log Training
        host.pick("listView1", 0).clickRow("listView1", 0, "chkCustomer").clickRow("listView1", 1, "chkCustomer").click("btnNextt");
        host.pick("listView1", 0).draw("imageView1").click("button3");
        host.pick("listView1", 1).draw("imageView1").click("button3");

        host.click("btnNextt").refresh("pullToRefresh");

        assertEquals(GenericDashboard.class, host.current().getClass());
        JsonArray records = backend.server.table("TrainingRecords");
        assertEquals(2, records.size());
        for (int i = 0; i < 2; i++) {
            JsonObject record = records.get(i).getAsJsonObject();
            assertEquals(1, record.get("trainingCourseID").getAsInt());
            assertEquals(1, record.get("trainerUserID").getAsInt());
            assertSignature(record.get("pupilSignatureMediaUrl").getAsString());
        }
        assertEquals(3, records.get(0).getAsJsonObject().get("pupilUserID").getAsInt()
                + records.get(1).getAsJsonObject().get("pupilUserID").getAsInt()); // Ann and Ben
    }
}
