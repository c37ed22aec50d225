package com.ixbefen.worklist.taskdisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixbefen.TestBackend;
import com.ixbefen.helpers.api.apimodels.ATKTask;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubhost.Host;

/** The order tracker: orders kept locally under TASK_TRACKER, listed by status, viewed and planned. */
@RunWith(RobolectricTestRunner.class)
public class TaskDisplayTest {
    @Rule
    public final TestBackend backend = new TestBackend();
    private static final int ORDER = 90000500;
    private WorkListDataBaseManager wdbm;
    private final Host host = new Host();

    @Before
    public void storeUserAndOrder() {
        DataBaseManager dbm = TestBackend.localDatabase();
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        TestBackend.storeLocalUser();
        ATKTask order = new ATKTask();
        order.setatkTaskID(ORDER);
        order.settaskName("PO-77 - Gearbox");
        order.setdescription("Acme: Gearbox rebuild");
        order.setstartDate("2026-01-05 08:00:00");
        order.setexternalLinkID("");
        wdbm.insertWorklistHistory(Arrays.asList(order), "TASK_TRACKER");
    }

    private Host openList(String actionType) {
        return host.launch(new Intent(RuntimeEnvironment.getApplication(), CompleteTasksActivity.class).putExtra("ActionType", actionType));
    }

    @Test
    public void anOpenOrderIsListedAndShown() {
        wdbm.Update_TaskHistory_Description(ORDER, "OPEN (25% Complete)");

        openList("OPEN").pick("LVHomeMenu2", 0);

        assertEquals(TaskViewerActivity.class, host.current().getClass());
        String screen = host.screen();
        assertTrue(screen, screen.contains("PO-77") && screen.contains("Gearbox rebuild") && screen.contains("Acme"));
        assertTrue(screen, screen.contains("OPEN (25% Complete)"));
    }

    @Test
    public void aFailedRefreshKeepsTheLocalOrders() {
        wdbm.Update_TaskHistory_Description(ORDER, "OPEN (25% Complete)");
        openList("OPEN");
        backend.server.stop();

        host.refresh("pullToRefresh");

        assertTrue(host.screen(), host.screen().contains("PO-77"));
        assertEquals(1, wdbm.Get_GroupOrderTasks("OPEN", "false").size());
    }

    @Test
    public void anUnplannedOrderIsListedForPlanning() {
        wdbm.Update_TaskHistory_Description(ORDER, "UNPLANNED");

        openList("PLANNING").pick("LVHomeMenu2", 0);

        assertEquals(TaskPlanningActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("PO-77") && host.screen().contains("Gearbox rebuild"));
    }

    @Test
    public void planningDoneOpensTheOrder() {
        wdbm.Update_TaskHistory_Description(ORDER, "UNPLANNED");

        host.launch(new Intent(RuntimeEnvironment.getApplication(), TaskPlanningActivity.class).putExtra("WorklistId", String.valueOf(ORDER)));
        host.click("btnDone");

        assertEquals("OPEN (0% Complete)", wdbm.Get_SpecificTaskHistory(ORDER).get(0).getTaskDescription());
        assertEquals(1, wdbm.Get_GroupOrderTasks("OPEN", "false").size());
    }
}
