package com.ixbefen.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixbefen.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubhost.Host;

/** The older fault list and summary: bulk actions through the SOAP mobile service, job cards as local tasks. */
@RunWith(RobolectricTestRunner.class)
public class OlderAlertScreensTest {
    @Rule
    public final TestBackend backend = new TestBackend("seed-older.json");

    @Test
    public void deletingTickedFaultsReachesTheServer() {
        Host host = backend.logIn().launch(MasterAlertsDisplayActivity.class);
        assertTrue(host.screen(), host.screen().contains("[ListView LVHomeMenu2] 1 items"));

        host.click("cbTickAll").pick("spnBulkAction", 3).click("btnBulkAction").press(DialogInterface.BUTTON_POSITIVE);

        assertTrue(backend.server.table("Faults").get(0).getAsJsonObject().get("deleted").getAsBoolean());
        assertTrue(host.screen(), host.screen().contains("[ListView LVHomeMenu2] 0 items"));
    }

    @Test
    public void aFaultsJobCardIsALocalTaskThatRunsAndIsUploadedWithItsStep() {
        Host host = backend.logIn().launch(MasterAlertsDisplayActivity.class).pick("LVHomeMenu2", 0);
        assertEquals(AlertSummaryWindow.class, host.current().getClass());

        host.click("btnJobCard").click("btnCloseAlert"); // MyWorkList hands it to the job card screen, which starts it
        assertEquals("(1) Work Done", ((TextView) host.view("textViewName")).getText().toString());
        host.click("btnAnswerSelect").pick("lvAnswers", 0).click("btnContinue");

        JsonObject jobCard = backend.server.table("ATKTasks").get(1).getAsJsonObject(); // after the seed's
        assertTrue(jobCard.get("taskName").getAsString().startsWith("JOB CARD: F-1 (TR-01 Tractor)"));
        assertEquals("1", jobCard.get("externalLinkID").getAsString());
        assertTrue(jobCard.get("complete").getAsBoolean());
        JsonObject step = backend.server.table("ATKTaskSteps").get(0).getAsJsonObject();
        assertEquals(jobCard.get("atkTaskID").getAsInt(), step.get("atkTaskID").getAsInt());
        assertEquals("Yes", step.get("answer").getAsString());
    }

    @Test
    public void aBulkJobCardOpensAtItsFirstStep() {
        Host host = backend.logIn().launch(MasterAlertsDisplayActivity.class);
        host.click("cbTickAll").pick("spnBulkAction", 0).click("btnBulkAction");
        assertEquals("(1) Work Done", ((TextView) host.view("textViewName")).getText().toString());
    }

    @Test
    public void aRefreshKeepsTheListAndTheSummaryOfARefreshedFault() {
        Host host = backend.logIn().launch(MasterAlertsDisplayActivity.class).refresh("pullToRefresh");
        ListView list = (ListView) host.view("LVHomeMenu2");
        assertEquals(1, list.getCount());
        assertNotNull(list.getAdapter().getView(0, null, list));

        host.pick("LVHomeMenu2", 0);
        assertEquals(AlertSummaryWindow.class, host.current().getClass());
        assertNotEquals("Setup Display Failed...Please Reload...", host.toast());
    }
}
