package com.ixbefen.dashboards;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixbefen.TestBackend;
import com.ixbefen.admin.SettingsActivity;
import com.ixbefen.maintenance.DieselFillRecordActivity;
import com.ixbefen.maintenance.EaziAssetsActivity;
import com.ixbefen.maintenance.ReportFaultActivity;
import com.ixbefen.services.ATKSyncService;
import com.ixbefen.tasks.general.MyTasksWithFiltersAct;
import com.ixbefen.worklist.other.SafetyInspectionsActivity;
import com.ixbefen.worklist.other.WorkListHome;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stubhost.Host;

/** The older role dashboards: each button opens its screen, the pull-down starts a sync. */
@RunWith(RobolectricTestRunner.class)
public class DashEaziTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    /** Launches the dashboard, clicks the button and returns the screen it opened ("class" or "class:FilterName"). */
    private static String opens(Host host, Class<? extends Activity> dashboard, String button) {
        Activity a = host.launch(dashboard).click(button).current();
        String filter = a.getIntent().getStringExtra("FilterName");
        return a.getClass().getSimpleName() + (filter == null ? "" : ":" + filter);
    }

    @Test
    public void theGeneralDashboardOpensItsScreensAndSyncs() {
        Host host = backend.logIn();
        assertEquals(EaziAssetsActivity.class.getSimpleName(), opens(host, DashEaziGeneral.class, "btnA"));
        assertEquals("MyTasksWithFiltersAct:Daily Vehicle Checklist", opens(host, DashEaziGeneral.class, "btnC"));
        assertEquals(SettingsActivity.class.getSimpleName(), opens(host, DashEaziGeneral.class, "btnE"));
        assertEquals(ReportFaultActivity.class.getSimpleName(), opens(host, DashEaziGeneral.class, "btnReportFault"));
        host.click("spnLOD").pick("lvAnswers", 0).click("spinner2").pick("lvAnswers", 0).type("editText1", "Loose panel").click("button1");
        assertEquals("Loose panel", backend.server.table("Faults").get(0).getAsJsonObject().get("heading").getAsString());
        host.launch(DashEaziGeneral.class).click("btnB").press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("Machine", host.current().getIntent().getStringExtra("Action"));
        host.launch(DashEaziGeneral.class).click("btnB").press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Fuel Fill Records", host.current().getIntent().getStringExtra("FilterName"));
        assertEquals(WorkListHome.class.getSimpleName(), opens(host, DashEaziGeneral.class, "btnD"));

        int services = host.services.size();
        host.launch(DashEaziGeneral.class);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(host.view("pullToRefresh"), "mListener").onRefresh();
        host.settle();
        assertEquals(ATKSyncService.class, host.services.get(services).getClass());
    }

    @Test
    public void theDieselDashboardOpensItsScreens() {
        Host host = backend.logIn();
        assertEquals(DieselFillRecordActivity.class.getSimpleName(), opens(host, DashEaziDiesel.class, "btnA"));
        assertEquals("MyTasksWithFiltersAct:Diesel Dip", opens(host, DashEaziDiesel.class, "btnB"));
        assertEquals("MyTasksWithFiltersAct:Requisition Form", opens(host, DashEaziDiesel.class, "btnC"));
        assertEquals("MyTasksWithFiltersAct:PPE Issue", opens(host, DashEaziDiesel.class, "btnD"));
        assertEquals(SafetyInspectionsActivity.class.getSimpleName() + ":SAFETY", opens(host, DashEaziDiesel.class, "btnE"));
        assertEquals(SettingsActivity.class.getSimpleName(), opens(host, DashEaziDiesel.class, "btnF"));
    }

    @Test
    public void theDriverDashboardOpensItsScreens() {
        Host host = backend.logIn();
        assertEquals("MyTasksWithFiltersAct:CONDITION SHEET", opens(host, DashEaziDriver.class, "btnA"));
        assertEquals("MyTasksWithFiltersAct:DAILY TRIPSHEET", opens(host, DashEaziDriver.class, "btnB"));
        assertEquals("MyTasksWithFiltersAct:DAILY TRUCK CHECKLIST", opens(host, DashEaziDriver.class, "btnC"));
        assertEquals(SafetyInspectionsActivity.class.getSimpleName() + ":SAFETY", opens(host, DashEaziDriver.class, "btnE"));
        host.launch(DashEaziDriver.class).click("btnD").press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(MyTasksWithFiltersAct.class, host.current().getClass());
        assertEquals("Fuel Fill Records", host.current().getIntent().getStringExtra("FilterName"));
    }
}
