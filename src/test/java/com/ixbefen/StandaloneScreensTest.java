package com.ixbefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.ixbefen.admin.SupportRequestAct;
import com.ixbefen.helpers.api.apimodels.ATKTask;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.nfc.NFCManagerActivity;
import com.ixbefen.ordering.CollectionSchedAct;
import com.ixbefen.safety.CreatePTOActivity;
import com.ixbefen.services.ASLService;
import com.ixbefen.tasks.general.StepSideScreensTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import stubhost.Host;

/** Screens and the service nothing in the app starts, launched by the host as Android launches declared components. */
@RunWith(RobolectricTestRunner.class)
public class StandaloneScreensTest {
    @Rule
    public final TestBackend backend = new TestBackend("seed-unstarted.json");
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void ptoCreatesATaskForTheChosenUser() {
        Host host = backend.logIn().launch(new Intent(app, CreatePTOActivity.class).putExtra("TaskTypeFilterText", "PDI"));
        assertEquals(1, ((ListView) host.view("lvAnswers")).getCount());
        assertEquals(2, ((Spinner) host.view("spnUser")).getCount()); // the phone user, then Ben

        host.pick("spnUser", 1).pick("lvAnswers", 0);

        List<ATKTask> tasks = new WorkListDataBaseManager(TestBackend.localDatabase().getTheDatabase()).getMyTasksFilteredName("PDI");
        assertEquals(1, tasks.size());
        assertEquals(2, tasks.get(0).getuserID());
    }

    @Test
    public void ptoTaskKeepsTheChosenSite() {
        JsonObject site = new JsonObject();
        site.addProperty("parentCompanyID", 1);
        site.addProperty("name", "North Mine");
        int siteId = backend.server.insert("Companies", site);
        Host host = backend.logIn().launch(new Intent(app, CreatePTOActivity.class).putExtra("TaskTypeFilterText", "PDI"));

        host.pick("spnSite", 1).pick("lvAnswers", 0); // after Head Office; for the phone user

        List<ATKTask> tasks = new WorkListDataBaseManager(TestBackend.localDatabase().getTheDatabase()).getMyTasksFilteredName("PDI");
        assertEquals(String.valueOf(siteId), tasks.get(0).getadditionalInfo());
    }

    @Test
    public void collectionScheduleListsTheWeekAndOffersTheMachines() {
        Host host = backend.logIn().launch(CollectionSchedAct.class);
        Spinner weeks = (Spinner) host.view("tvFromDate");
        assertEquals(Calendar.getInstance().getActualMaximum(Calendar.WEEK_OF_YEAR), weeks.getCount());
        assertEquals(Calendar.getInstance().get(Calendar.WEEK_OF_YEAR) - 1, weeks.getSelectedItemPosition());
        assertEquals(7, ((ListView) host.view("lvJobCards")).getCount());

        host.pick("lvJobCards", 2);
        assertTrue(host.screen(), host.screen().contains("Wed") && host.screen().contains("TR-01 Tractor (1 items)"));
        host.press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void supportRequestTakesAPhotoAndIsSent() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StepSideScreensTest.giveTheDeviceACamera(app);

        Host host = backend.logIn().launch(SupportRequestAct.class).click("img1").click("btn_yes"); // Open Camera
        Uri output = host.external.get(0).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(new File(new File(app.getFilesDir(), "external_files"), output.getLastPathSegment()))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        host.answer(Activity.RESULT_OK, null);
        assertNotNull(((ImageView) host.view("img1")).getDrawable());

        host.type("edIssueHeading", "Sync").type("edIssueDescription", "Cannot sync").pick("spnUrgency", 2).click("btnSendRequest");
        JsonObject kept = backend.server.table("SupportRequests").get(0).getAsJsonObject();
        assertEquals(kept.get("id").getAsString(), host.toast()); // the service's reply
        assertEquals("Cannot sync", kept.get("IssueDescription").getAsString());
        assertEquals("Sync", kept.get("Heading").getAsString());
        assertEquals("General", kept.get("RequestCateogry").getAsString());
        assertEquals("High", kept.get("Urgency").getAsString());
        assertEquals("1", kept.get("OLDUserId").getAsString());
    }

    @Test
    public void nfcManagerShowsItsLayout() {
        Host host = new Host().launch(NFCManagerActivity.class);
        assertEquals(NFCManagerActivity.class, host.current().getClass());
        assertFalse(host.current().isFinishing());
    }

    @Test
    public void gpsServiceStopsItselfOnItsFix() {
        ServiceController<ASLService> started = Robolectric.buildService(ASLService.class,
                new Intent(app, ASLService.class).putExtra("Action", "Position").putExtra("RequestId", "7"));
        ASLService service = started.create().startCommand(0, 1).get();
        while (shadowOf(Looper.getMainLooper()).isIdle()) sleep(5);
        shadowOf(Looper.getMainLooper()).runOneTask(); // its poll fetches the LocationManager
        assertFalse(shadowOf(service).isStoppedBySelf());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-26.2);
        fix.setLongitude(28.0);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix); // the GPS gets a fix
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shadowOf(service).isStoppedBySelf());
        shadowOf(Looper.getMainLooper()).idle();
        started.destroy();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (Arrays.toString(t.getStackTrace()).contains("ASLService")) t.interrupt(); // its 60 s timeout sleep
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
