package com.ixbefen.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.ixbefen.TestBackend;
import com.ixbefen.entities.other.Alert;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.helpers.managers.SynchManager;
import com.ixbefen.helpers.managers.WebServiceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import stubhost.Host;

/** The older maintenance screens against the local tables and the SOAP mobile web service. */
@RunWith(RobolectricTestRunner.class)
public class OlderMaintenanceScreensTest {
    @Rule
    public final TestBackend backend = new TestBackend("seed-older.json");

    @Test
    public void aMachineWithAnOpenFaultOpensItsOutstandingFaults() {
        Host host = backend.logIn().launch(MachineActivity.class);
        assertTrue(host.screen(), host.screen().contains("[ListView LVHomeMenu2] 1 items"));

        host.pick("LVHomeMenu2", 0);

        assertEquals(OutstandingMaintenanceActivity.class, host.current().getClass());
        assertEquals("1", host.current().getIntent().getStringExtra("MachineId"));
    }

    @Test
    public void openAlertsComeFromTheMobileServiceInTheNestingTheParserReads() {
        backend.logIn();
        SQLiteDatabase db = TestBackend.localDatabase().getTheDatabase();
        SynchManager sm = new SynchManager(RuntimeEnvironment.getApplication(), "1", new WebServiceManager("NOTUSED"));

        assertEquals("true", sm.DownloadAlerts());

        Alert alert = new AlertDatabaseManager(db).GetSpecificAlert("1").get(0);
        assertEquals("Oil leak|Ben Boss|2|1|TR-01 Tractor", alert.GetDescription() + "|" + alert.GetQuestion() + "|"
                + alert.GetSeverity() + "|" + alert.GetSolution_Reason() + "|" + alert.GetMachineName());
    }

    @Test
    public void theServersAssetsAreListedAndOneOpensItsInspectionsAndTheirReport() throws Exception {
        Host host = backend.logIn().launch(EaziAssetsActivity.class);
        assertTrue(host.screen(), host.screen().contains("[ListView LVHomeMenu2] 1 items"));
        assertTrue(host.screen(), host.screen().contains("TR-01 Tractor"));

        host.pick("LVHomeMenu2", 0).click("btnRefresh");
        assertEquals(EaziAssetDetailsAct.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("[ListView lvTable] 1 items"));

        host.pick("lvTable", 0);

        Intent viewer = host.external.get(host.external.size() - 1);
        assertEquals("application/pdf", viewer.getType());
        File pdf = new File(host.current().getFilesDir(), "external_files/" + viewer.getData().getLastPathSegment());
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").contains("PDI Inspection"));
    }
}
