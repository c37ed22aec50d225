package com.ixbefen.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.database.DatabaseUtils;

import com.ixbefen.TestBackend;
import com.ixbefen.worklist.other.MyWorkList;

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
    public void aFaultsJobCardIsCreatedAsALocalTaskAndOpened() {
        Host host = backend.logIn().launch(MasterAlertsDisplayActivity.class).pick("LVHomeMenu2", 0);
        assertEquals(AlertSummaryWindow.class, host.current().getClass());

        host.click("btnJobCard");

        assertEquals(MyWorkList.class, host.current().getClass());
        assertEquals(1, DatabaseUtils.queryNumEntries(TestBackend.localDatabase().getTheDatabase(), "WorkList",
                "externalLinkId = '1' AND Taskname LIKE 'JOB CARD: F-1 (TR-01 Tractor)%' AND tasktypesId = '2'"));
    }
}
