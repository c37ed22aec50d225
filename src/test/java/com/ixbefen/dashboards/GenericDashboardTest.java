package com.ixbefen.dashboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.ixbefen.TestBackend;
import com.ixbefen.admin.Login;
import com.ixbefen.admin.PurchaseOrderAct;
import com.ixbefen.admin.SettingsActivity;
import com.ixbefen.drilling.DrillingReportActivity;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.maintenance.AssetTferActivity;
import com.ixbefen.maintenance.FuelFillsBarcodeAct;
import com.ixbefen.maintenance.MachineListingActivity;
import com.ixbefen.maintenance.NonConformity_Activity;
import com.ixbefen.maintenance.OpenFaultsActivity;
import com.ixbefen.maintenance.ReportFaultActivity;
import com.ixbefen.menus.SafetyHome;
import com.ixbefen.services.ATKSyncService;
import com.ixbefen.tasks.general.TaskMenuActivity;
import com.ixbefen.tasks.general.TaskReviewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubhost.Host;

/** The dashboard: menu buttons from the user's settings with the local counts, each opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class GenericDashboardTest {
    @Rule
    public final TestBackend backend = new TestBackend("seed-dashboard.json");

    @Test
    public void showsTheSwitchedOnButtonsWithCountsAndOpensTheirScreens() {
        Host host = backend.logIn();

        // one open fault, Ann's one open task plus the fault she is responsible for, one review
        assertEquals(Arrays.asList("FAULTS (1)", "FARMING PRODUCTION", "MY ASSETS", "+ FUEL RECORD", "PURCHASE ORDERS",
                "TASKS (2)", "REVIEW TASKS (1)", "ASSET TRANSFERS", "OSHA"), buttons(host));
        List<Class<?>> opened = new ArrayList<>();
        for (String b : new String[]{"btnA", "btnB", "btnC", "btnD", "btnE", "btnF", "btnG", "btnH", "btnI", "btnReportFault"}) {
            opened.add(host.click(b).current().getClass());
            host.launch(new android.content.Intent(host.current(), GenericDashboard.class));
        }
        assertEquals(Arrays.asList(OpenFaultsActivity.class, FarmDashboard.class, MachineListingActivity.class,
                FuelFillsBarcodeAct.class, PurchaseOrderAct.class, TaskMenuActivity.class, TaskReviewActivity.class,
                AssetTferActivity.class, SafetyHome.class, ReportFaultActivity.class), opened);
    }

    @Test
    public void pullToRefreshRunsAManualFullSync() {
        Host host = backend.logIn();
        backend.server.insert("Faults", new JsonParser().parse("{\"companyId\": 1, \"machineID\": 1, \"heading\": \"Oil leak\","
                + " \"description\": \"Oil leak\", \"open\": true, \"dateAdded\": \"2026-12-02 08:00:00\"}").getAsJsonObject());

        host.refresh("pullToRefresh");

        assertEquals(ATKSyncService.class, host.services.get(host.services.size() - 1).getClass());
        assertEquals(2, new AlertDatabaseManager(TestBackend.localDatabase().getTheDatabase()).getMasterAllAlerts(-1, "").size());
    }

    @Test
    public void hideFaultsAndContractorOrderingLeaveTheirButtonsOut() {
        Host host = new Host().launch(Login.class).type("editText1", "ben@test.example").type("EditText01", "boss").click("button1");

        assertEquals(Arrays.asList("SWITCH ACCOUNTS", "+ Non-CONFORMITY", "SETTINGS"), buttons(host));
        assertEquals(NonConformity_Activity.class, host.click("btnB").current().getClass());
        host.back();
        assertEquals(SettingsActivity.class, host.click("btnC").current().getClass());
    }

    @Test
    public void drillingProductionOpensTheDrillReport() {
        int drilling = backend.server.insert("UserSettings", new JsonParser().parse("{\"settingName\": \"Drilling\"}").getAsJsonObject());
        backend.server.insert("SelectedUserSettings", new JsonParser().parse("{\"userId\": 2, \"settingId\": " + drilling + "}").getAsJsonObject());
        Host host = new Host().launch(Login.class).type("editText1", "ben@test.example").type("EditText01", "boss").click("button1");

        assertEquals("DRILLING PRODUCTION", buttons(host).get(0));
        host.click("btnA");

        assertEquals(DrillingReportActivity.class, host.current().getClass());
        assertFalse(host.current().isFinishing());
    }

    private static List<String> buttons(Host host) {
        List<String> texts = new ArrayList<>();
        for (String b : new String[]{"btnA", "btnB", "btnC", "btnD", "btnE", "btnF", "btnG", "btnH", "btnI"}) {
            View v = host.view(b);
            if (v.getVisibility() == View.VISIBLE) texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }
}
