package com.ixbefen.worklist.steptypes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ixbefen.TestBackend;
import com.ixbefen.helpers.api.apimodels.ATKTask;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.entities.maintenance.EaziAsset;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.tasks.steptypes.StepTypeQuestion;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubhost.Device;
import stubhost.Host;

/** Each older step screen, launched with the step id of a task stored locally, shows its step and saves its answer. */
@RunWith(RobolectricTestRunner.class)
public class WorklistStepScreensTest {
    @Rule
    public final TestBackend backend = new TestBackend();
    private static final int TASK = 90000100, STEP = 90000101;
    private WorkListDataBaseManager wdbm;
    private final Host host = new Host();

    @Before
    public void storeUser() {
        DataBaseManager dbm = TestBackend.localDatabase();
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        TestBackend.storeLocalUser();
    }

    /** Stores a task whose steps have these types (orders 1, 2 …, ids STEP, STEP + 1 …). */
    private void store(String expected, int... types) {
        ATKTask task = new ATKTask();
        task.setatkTaskID(TASK);
        task.settaskName("Yard check");
        task.setdescription("Yard check");
        task.settaskTypeID(1);
        task.setexternalLinkID("");
        assertEquals("true", wdbm.insertATKTask(task, false, true, 1));
        for (int i = 0; i < types.length; i++) {
            ATKTaskStep step = new ATKTaskStep();
            step.setatkTaskStepID(STEP + i);
            step.setatkTaskID(TASK);
            step.setname("Gate");
            step.setdescription("");
            step.setdateAdded("2026-01-01 08:00:00");
            step.setquestion("Is the gate shut?");
            step.setstepOrder(i + 1);
            step.settaskStepTypeID(types[i]);
            step.setexpectedAnswer(expected);
            step.settaskTypeStepID(5);
            assertEquals("true", wdbm.insertATKTaskStepsEdited(Arrays.asList(step)));
        }
    }

    private Host launch(Class<? extends Activity> screen, int stepId) {
        return host.launch(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("WorkListStepId", String.valueOf(stepId)));
    }

    /** Stores a one-step task with a step of the type and launches the screen on it. */
    private Host open(Class<? extends Activity> screen, int type, String expected) {
        store(expected, type);
        return launch(screen, STEP);
    }

    /** A tiny PNG, as the signature and sketch pads return it (Base64). */
    private static final String SIGNATURE = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /** The pad the step opened returns a drawing with result code 1, as its save button does. */
    private Host padReturns(String imageData) {
        Activity pad = host.current();
        pad.setResult(1, new Intent().putExtra("ImageData", imageData));
        pad.finish();
        return host.settle();
    }

    /** A driver's licence disc as the scanner reads it: fields split by %. */
    private static final String DISC = "%MVL1CC%0100%CN1%x%Cape Town%CA 123-456%REG77%LDV%Toyota%Hilux%White%VIN123%ENG9%2027-01-31%";

    private ATKTaskStep saved() {
        return wdbm.getSpecificWorkListStep(STEP).get(0);
    }

    /** The last step the device sent to the server (its fields as the app sent them). */
    private com.google.gson.JsonObject sent() {
        com.google.gson.JsonArray steps = backend.server.table("ATKTaskSteps");
        assertTrue("a step was sent", steps.size() > 0);
        return steps.get(steps.size() - 1).getAsJsonObject();
    }

    private String sent(String field) {
        return sent().get(field).getAsString();
    }

    /** The step was saved complete with the answer, and the completed task went to the server with it. */
    private void assertSaved(String answer) {
        assertTrue(host.screen(), wdbm.getSpecificWorkList(TASK).isEmpty());
        assertEquals("true", backend.server.table("ATKTasks").get(0).getAsJsonObject().get("complete").getAsString());
        assertEquals(answer, sent("answer"));
        assertEquals("true", sent("completed"));
    }

    @Test
    public void question() {
        open(WorkListStepQuestion.class, 1, "");
        assertTrue(host.screen(), host.screen().contains("Is the gate shut?"));
        host.type("editTextQuestionAnswer", "Shut").click("btnContinue");
        assertSaved("Shut");
    }

    @Test
    public void machineSelectFromTheAssetList() {
        TestBackend.localDatabase().getTheDatabase().execSQL("INSERT INTO UserSettings (UserSettingId, SettingName) VALUES (?, ?)", new Object[]{"1", "EAZI_ASSET_LIST"});
        EaziAsset asset = new EaziAsset();
        asset.SetMachineId("M-7");
        asset.SetAssetNumber("TR-07");
        asset.SetLoadTestColor("White");
        asset.SetEngineDateColor("White");
        asset.SetHydraColor("White");
        new MaintenanceDatabaseManager(TestBackend.localDatabase().getTheDatabase()).insertEaziAssets(Arrays.asList(asset));
        open(WorkListStepQuestion.class, 10, "");
        assertTrue(host.screen(), host.screen().contains("TR-07"));
        host.click("btnContinue");
        assertSaved("M-7");
    }

    @Test
    public void date() {
        open(WorkListStep_Date.class, 14, "");
        host.pick("spnYear", 0).click("btnContinue");
        assertTrue(sent("answer"), sent("answer").matches("\\d{4}-\\d+-\\d+"));
    }

    @Test
    public void time() {
        open(WorkListStep_Time.class, 15, "");
        assertTrue(host.screen(), host.screen().contains("Is the gate shut?"));
        host.click("btnContinue");
        assertTrue(sent("answer"), sent("answer").matches("\\d+:\\d+.*"));
    }

    @Test
    public void signature() {
        open(WorkListStepSignature.class, 7, "");
        padReturns(SIGNATURE).click("btnContinue");
        assertSaved("");
        org.junit.Assert.assertArrayEquals(android.util.Base64.decode(SIGNATURE, 0), backend.server.file(sent("mediaUrl")));
    }

    @Test
    public void sketch() {
        open(WorklistStep_Sketch.class, 27, "");
        padReturns(SIGNATURE).click("btnContinue");
        assertSaved("");
        org.junit.Assert.assertArrayEquals(android.util.Base64.decode(SIGNATURE, 0), backend.server.file(sent("mediaUrl")));
    }

    @Test
    public void machineHours() {
        open(WorklistStepMachineHours.class, 19, "");
        host.type("edEnterHours", "1234").click("btnContinue");
        assertSaved("1234");
    }

    @Test
    public void ibcNumber() {
        open(WorklistStepIBCNumber.class, 37, "");
        host.type("edEnterHours", "77").click("btnContinue");
        assertSaved("77");
    }

    @Test
    public void ibcNumberBackKeepsTheTypedNumber() {
        open(WorklistStepIBCNumber.class, 37, "");
        host.type("edEnterHours", "77").click("btnCancel");
        assertEquals("77", saved().getanswer());
    }

    @Test
    public void attendance() {
        open(WorkListStepMultiUserAttendance.class, 12, "");
        host.click("btnContinue");
        assertSaved("Attendance Records Attached");
    }

    @Test
    public void miniRiskAssessment() {
        open(WorkListStepMiniRiskAssessment.class, 11, "");
        host.type("edTaskDescription", "Dig trench").type("edHazardRisk", "Collapse").type("edControl", "Shoring").click("btnAdd");
        assertEquals("Collapse", wdbm.getMiniRiskAssessments(STEP).get(0).getrisksHazards());
        host.click("btnContinue");
        assertSaved("Mini Risk Assessment Records Attached");
    }

    @Test
    public void multiMachine() {
        open(WorkListStepMultiMachineSelect.class, 25, "");
        host.click("btnContinue");
        assertSaved("");
    }

    @Test
    public void multiAnswers() {
        open(WorkListStepMultiAnswers.class, 22, "");
        host.click("btnContinue");
        assertSaved("");
    }

    @Test
    public void checklistRunAtTheEndListsItsSteps() {
        store("Yes", 1, 8, 8);
        launch(WorkListStepCheckListWithFailReasons.class, STEP + 1);
        assertEquals(2, ((android.widget.ListView) host.view("lvCheckList")).getCount());
        host.click("cbTickAll").click("btnContinue");
        assertSaved("Yes");
    }

    @Test
    public void checklist() {
        store("Yes", 1, 8, 1);
        launch(WorkListStepCheckListWithFailReasons.class, STEP + 1).click("cbTickAll").click("btnContinue");
        assertEquals("Yes", wdbm.getSpecificWorkListStep(STEP + 1).get(0).getanswer());
        assertEquals(StepTypeQuestion.class, host.current().getClass());
    }

    @Test
    public void tickAllAnswersOnlyTheShownChecklistRun() {
        store("Yes", 1, 8, 1, 8);
        launch(WorkListStepCheckListWithFailReasons.class, STEP + 1).click("cbTickAll");
        assertEquals("Yes", wdbm.getSpecificWorkListStep(STEP + 1).get(0).getanswer());
        assertNotEquals("Yes", wdbm.getSpecificWorkListStep(STEP + 3).get(0).getanswer()); // the run after the question
    }

    @Test
    public void barcode() {
        open(WorklistStep_Barcode.class, 40, "").click("btnScan");
        host.answer(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "TR-01")).click("btnNext");
        assertSaved("TR-01");
    }

    @Test
    public void vinScan() {
        open(WorklistStep_Barcode_VIN.class, 41, "").click("btnScan");
        host.answer(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", DISC));
        assertTrue(host.screen(), host.screen().contains("CA 123-456"));
        host.click("btnNext");
        // the scan is stored only on a mandatory step; the step is done either way
        assertSaved("");
    }

    @Test
    public void driversStepWithoutAScan() {
        // the scan button has no action; Next on a step that is not mandatory stores no disc fields
        open(WorklistStep_Barcode_Drivers.class, 42, "").click("btnNext");
        assertSaved("");
    }

    @Test
    public void gpsSavesTheDevicesPosition() {
        open(WorkListStepGPS.class, 43, "");
        assertTrue(host.screen(), host.screen().contains("Gate"));
        host.view("buttonCaptureGPSAgain").performClick(); // listens, with a minute's timeout
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(-26.2);
        fix.setLongitude(28.0);
        org.robolectric.Shadows.shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Latitude: -26.2 Longitude: 28.0", ((android.widget.TextView) host.view("editTextQuestionAnswer")).getText().toString());
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (java.util.Arrays.toString(t.getStackTrace()).contains("TimeOutClass")) t.interrupt(); // a minute's sleep, not waited out here
        }
        host.settle().click("btnContinue");
        assertSaved("");
        assertEquals(-26.2, sent().get("latitude").getAsDouble(), 0);
        assertEquals(28.0, sent().get("longitude").getAsDouble(), 0);
    }

    @Test
    public void nfcWithoutATagTakesAReason() {
        open(WorklistStep_NFC.class, 44, "");
        host.click("btnContinue").press(android.content.DialogInterface.BUTTON_POSITIVE);
        assertSaved("");
        assertEquals("Mechanical Breakdown", sent("notes"));
    }

    @Test
    public void nfcStepWithRoutingGoesToItsPassedStep() {
        store("", 44, 1, 1);
        TestBackend.localDatabase().getTheDatabase().execSQL("UPDATE WorkListSteps SET AdditionalSystemAction = '2.0', TrunkStep = '3.0' WHERE WorkListStepId = ?", new Object[]{STEP + ".0"});
        TestBackend.localDatabase().getTheDatabase().execSQL("UPDATE WorkListSteps SET Question = ? WHERE WorkListStepId = ?", new Object[]{"Is the yard lit?", (STEP + 2) + ".0"});
        launch(WorklistStep_NFC.class, STEP).click("btnContinue").press(android.content.DialogInterface.BUTTON_POSITIVE);
        assertEquals(StepTypeQuestion.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("Is the yard lit?"));
    }

    @Test
    public void digitChecklist() {
        store("", 45);
        TestBackend.localDatabase().getTheDatabase().execSQL("UPDATE WorkListSteps SET StepTypeName = ? WHERE WorkListStepId = ?", new Object[]{"Digit [5:20]", STEP + ".0"});
        launch(StepChecklistDigitSelect.class, STEP);
        assertTrue(host.screen(), host.screen().contains("Is the gate shut?"));
        host.click("btnContinue");
        assertSaved("0");
    }

    @Test
    public void groupedAnswers() {
        store("", 46, 46);
        TestBackend.localDatabase().getTheDatabase().execSQL("UPDATE WorkListSteps SET StepTypeName = ?", new Object[]{"Answer Select (Grouped)"});
        com.ixbefen.helpers.api.apimodels.TaskStepMetaData answer = new com.ixbefen.helpers.api.apimodels.TaskStepMetaData();
        answer.settaskStepMetaDataID(1);
        answer.settaskTypeStepID(5);
        answer.settext("Locked");
        wdbm.insertTaskStepMetaData(Arrays.asList(answer));
        launch(WorklistStep_GroupSteps_Activity.class, STEP).click("btnNext");
        assertSaved("Locked");
        assertEquals(2, backend.server.table("ATKTaskSteps").size());
    }

    @Test
    public void groupOfEightSavesTheEighthAnswer() {
        store("", 46, 46, 46, 46, 46, 46, 46, 46);
        TestBackend.localDatabase().getTheDatabase().execSQL("UPDATE WorkListSteps SET StepTypeName = ?", new Object[]{"Answer Select (Grouped)"});
        for (String text : new String[]{"Locked", "Open"}) {
            com.ixbefen.helpers.api.apimodels.TaskStepMetaData answer = new com.ixbefen.helpers.api.apimodels.TaskStepMetaData();
            answer.settaskStepMetaDataID(text.length());
            answer.settaskTypeStepID(5);
            answer.settext(text);
            wdbm.insertTaskStepMetaData(Arrays.asList(answer));
        }
        launch(WorklistStep_GroupSteps_Activity.class, STEP).pick("spnAnswer_Eight", 1).click("btnNext");
        String eighth = null;
        for (com.google.gson.JsonElement step : backend.server.table("ATKTaskSteps")) {
            if (step.getAsJsonObject().get("stepOrder").getAsInt() == 8) eighth = step.getAsJsonObject().get("answer").getAsString();
        }
        assertEquals("Open", eighth);
    }

    @Test
    public void audio() {
        open(WorkListStep_Audio.class, 32, "");
        host.view("btnRecord").performClick(); // record, and stop before its counter has run on
        Device.record(host, new byte[] {1, 2, 3});
        host.click("btnRecord").click("btnContinue");
        assertTrue(wdbm.getSpecificWorkList(TASK).isEmpty());
        assertTrue(sent("answer"), sent("answer").endsWith(".wav"));
    }

    @Test
    public void sequenceRepeat() {
        store("", 1, 30);
        TestBackend.localDatabase().getTheDatabase().execSQL("UPDATE WorkListSteps SET TrunkStep = '1.0', FailedAnswerStepOrder = '1.0' WHERE WorkListStepId = ?", new Object[]{(STEP + 1) + ".0"});
        launch(SeqRepeatAct.class, STEP + 1).click("btnContinue");
        assertEquals(3, wdbm.getWorKListStepCount(TASK));
        assertEquals(StepTypeQuestion.class, host.current().getClass());
    }

    @Test
    public void photo() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
        open(WorkListStepPhoto.class, 2, "").click("buttonCaptureImage");
        android.net.Uri output = host.external.get(host.external.size() - 1).getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.io.File shot = new java.io.File(new java.io.File(app.getFilesDir(), "external_files"), output.getLastPathSegment());
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(shot)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        host.answer(Activity.RESULT_OK, null).click("btnContinue");
        assertSaved("");
        assertTrue(backend.server.file(sent("mediaUrl")).length > 10);
    }

    @Test
    public void uploadAFile() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        java.io.File dir = new java.io.File(app.getFilesDir(), "external_files");
        dir.mkdirs();
        java.io.File file = new java.io.File(dir, "permit.pdf");
        java.nio.file.Files.write(file.toPath(), "%PDF-1.4 permit".getBytes());
        open(UploadFileTSTActivity.class, 29, "").click("buttonCaptureImage");
        android.net.Uri picked = androidx.core.content.FileProvider.getUriForFile(app, "com.garnotro.osha.fileprovider", file);
        host.answer(Activity.RESULT_OK, new Intent().setData(picked)).click("btnContinue");
        assertSaved("permit.pdf");
        assertEquals("%PDF-1.4 permit", new String(backend.server.file(sent("mediaUrl"))));
    }
}
