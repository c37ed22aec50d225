package com.ixbefen.maintenance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.google.gson.JsonObject;
import com.ixbefen.TestBackend;
import com.ixbefen.dashboards.WebDashboardActivity;
import com.ixbefen.tasks.steptypes.StepTypeQuestion;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import stubhost.Host;

/** The machine list, a machine's details with every button, and its histories. */
@RunWith(RobolectricTestRunner.class)
public class AssetsTest {
    @Rule
    public final TestBackend backend = new TestBackend("seed-maintenance.json");

    private static final Intent TRACTOR = new Intent(RuntimeEnvironment.getApplication(), MachineDetailsActivity.class)
            .putExtra("MachineId", "1");

    private static String text(Host host, String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    private static int rows(Host host, String id) {
        return ((ListView) host.view(id)).getCount();
    }

    @Test
    public void theSiteFilterNarrowsTheListAndAStatusChangeReachesTheServer() {
        Host host = backend.logIn().click("btnB");
        assertEquals(2, rows(host, "LVHomeMenu2"));
        host.pick("spinnerSelectSite", 1).click("btnSearchButton");
        assertEquals(1, rows(host, "LVHomeMenu2"));
        assertEquals("TR-01 Tractor", text(host, "tvPPEName"));

        host.hold("LVHomeMenu2", 0).tap("On Breakdown");
        assertEquals("Purple", backend.server.table("Machines").get(0).getAsJsonObject().get("color").getAsString());
        ImageView icon = (ImageView) ((ListView) host.view("LVHomeMenu2")).getAdapter().getView(1, null, null).findViewById(R.id.ivCaptured);
        assertEquals(R.drawable.atkbutton_purple, shadowOf(icon.getDrawable()).getCreatedFromResId());

        host.pick("LVHomeMenu2", 1);
        assertEquals("On Breakdown", text(host, "tvStatusColo"));
        assertEquals("+ Report REPAIR", text(host, "btnBreakdown"));
        host.back().click("btnDashboard");
        assertEquals(WebDashboardActivity.class, host.current().getClass());
        assertEquals(backend.server.url() + "/get-atk-restapi/", shadowOf((WebView) host.view("webView1")).getLastLoadedUrl());
    }

    @Test
    public void eachTaskButtonOfAMachineOpensTheFirstStepOfItsTask() {
        backend.logIn();
        String[][] buttons = {{"btnBreakdown", "Cause", "Breakdown Report"}, {"btnReplacePart", "Part", "Part Replacement"},
                {"btnLogService", "Oil", "Service Card"}, {"btnStartPrestart", "Tyres", "Prestart Checklist"},
                {"btnInspections", "Frame", "Asset Inspection"}};
        for (String[] b : buttons) {
            Host host = new Host().launch(TRACTOR).click(b[0]);
            if (host.current() instanceof MachineDetailsActivity) host.item(0); // a template list
            assertEquals(StepTypeQuestion.class, host.current().getClass());
            assertEquals("(1) " + b[1], text(host, "textViewName"));
            assertEquals(b[2], FaultsTest.taskOf(host).getadditionalInfo());
            assertEquals("1", FaultsTest.taskOf(host).getexternalLinkID());
        }

        Host host = new Host().launch(TRACTOR).click("btnFillFuel");
        assertEquals(FuelFillsBarcodeAct.class, host.current().getClass());
    }

    @Test
    public void theHistoriesShowTheServersRecordsAndTheirReports() {
        String today = LocalDate.now() + " 08:00:00"; // made today
        JsonObject task = new JsonObject();
        task.addProperty("taskTypeID", 1);
        task.addProperty("taskName", "Prestart Checklist: TR-01");
        task.addProperty("externalLinkID", "1");
        task.addProperty("complete", true);
        task.addProperty("dateCompleted", today);
        backend.server.insert("ATKTasks", task);
        JsonObject part = new JsonObject();
        part.addProperty("machineID", 1);
        part.addProperty("partName", "Fan belt");
        part.addProperty("dateAdded", today);
        backend.server.insert("PartReplacements", part);
        JsonObject fill = new JsonObject();
        fill.addProperty("destinationID", 1);
        fill.addProperty("companyID", 1);
        fill.addProperty("litres", 40);
        fill.addProperty("dateFilled", today);
        backend.server.insert("FuelFills", fill);
        backend.logIn();

        Host host = new Host().launch(TRACTOR).click("btnPrestartHistory");
        assertEquals("Prestart Checklist: TR-01", text(host, "lblUsername"));
        host.pick("LVHomeMenu2", 0);
        assertEquals("application/pdf", host.external.get(0).getType());
        host = new Host().launch(TRACTOR).click("btnPartHistory");
        assertEquals(2, rows(host, "LVHomeMenu2")); // with the seed's, added when the server started
        host = new Host().launch(TRACTOR).click("btnFuelUsageHist");
        assertEquals("Litres: 40.0", text(host, "tvLitres"));
        host.click("ivLineGraph");
        assertEquals("application/pdf", host.external.get(0).getType());
        host = new Host().launch(TRACTOR).click("btnFluidSamples");
        assertEquals("WC-7", text(host, "tvSampleNumber"));
        host.pick("lvItems", 0);
        assertEquals("application/pdf", host.external.get(0).getType());
    }
}
