package com.ixbefen.tasks.steptypes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixbefen.TestBackend;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

import stubhost.Device;
import stubhost.Host;

/**
 * Each step type on its own: a template of that step and a closing question "Next" is created from
 * Create Task; the step's answer is given as a user gives it, and it must be saved and the task
 * must advance to "Next". Then the pass/fail routing and the grouped step screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StepTypesTest {
    @Rule
    public final TestBackend backend = new TestBackend("seed-tasks.json");
    private int task;

    @Test
    public void photoStepKeepsTheCameraPicture() {
        Device.allowCamera();
        Host host = start("{taskStepTypeID: 2, name: 'Photo', mandatory: true}").click("btnContinue");
        assertEquals("This step is mandatory. Capture an Image to Continue.", host.toast());

        host.click("buttonCaptureImage").photo().click("btnContinue");
        assertAdvanced(host);
        assertTrue(step(1).getmediaUrl().startsWith("/9j/")); // a JPEG
    }

    @Test
    public void signatureStepKeepsTheDrawnSignature() {
        Host host = start("{taskStepTypeID: 7, name: 'Sign', mandatory: true}"); // the pad opens by itself
        host.draw("imageView1").click("button3").click("btnContinue");
        assertAdvanced(host);
        assertTrue(step(1).getmediaUrl().startsWith("iVBOR")); // a PNG
    }

    @Test
    public void checklistStepSavesEachAnswer() {
        Host host = start("{taskStepTypeID: 8, name: 'Tyres', question: 'Tyres good?', expectedAnswer: 'Yes'}",
                "{taskStepTypeID: 34, name: 'Lights', question: 'Lights work?', expectedAnswer: 'Yes'}").click("btnContinue");
        assertEquals("Oops! You Forgot to Answer Some Questions!", dialogTitle());

        host.press(DialogInterface.BUTTON_NEGATIVE).clickRow("lvCheckList", 0, "CheckBox01").clickRow("lvCheckList", 1, "chkCustomer");
        host.typeIn(0, "bulb out").press(DialogInterface.BUTTON_NEGATIVE).click("btnContinue"); // the reason for "No"
        assertAdvanced(host);
        assertEquals("Yes", step(1).getanswer());
        assertEquals("No", step(2).getanswer());
        assertEquals("bulb out", step(2).getnotes());
    }

    @Test
    public void tickAllAnswersOnlyTheShownChecklistRun() {
        start("{taskStepTypeID: 8, name: 'Tyres', expectedAnswer: 'Yes'}", "{taskStepTypeID: 3, name: 'Odometer'}",
                "{taskStepTypeID: 8, name: 'Lights', expectedAnswer: 'Yes'}").click("cbTickAll");
        assertEquals("Yes", step(1).getanswer());
        assertNotEquals("Yes", step(3).getanswer()); // the run after the question
    }

    @Test
    public void checklistStepWithPhotoOnFailTakesAPictureAndComment() {
        Device.allowCamera();
        Host host = start("{taskStepTypeID: 9, name: 'Leaks', question: 'Free of leaks?', expectedAnswer: 'Yes'}")
                .clickRow("lvCheckList", 0, "chkCustomer");
        host.click("btnRetakePhoto").photo().type("edComments", "oil under engine").click("btnContinue").click("btnContinue");
        assertAdvanced(host);
        assertEquals("No", step(1).getanswer());
        assertEquals("oil under engine", step(1).getnotes());
        assertTrue(step(1).getmediaUrl().startsWith("/9j/"));
    }

    @Test
    public void checklistStepIsAnsweredByItsNfcTag() {
        Host host = start("{taskStepTypeID: 8, name: 'Pump room', question: 'Pump room visited?', expectedAnswer: 'Yes'}");
        Device.nfc(host, "M,site,room,pump," + step(1).gettaskTypeStepID());
        assertEquals("Step (1) Answered!", host.toast());

        host.click("btnContinue");
        assertAdvanced(host);
        assertEquals("Yes", step(1).getanswer());
    }

    @Test
    public void miniRiskAssessmentStepKeepsItsRows() {
        Host host = start("{taskStepTypeID: 11, name: 'Risks'}").type("edTaskDescription", "Lift")
                .type("edHazardRisk", "Falling load").type("edControl", "Barrier").click("btnAdd").click("btnContinue");
        assertAdvanced(host);
        assertEquals("Mini Risk Assessment Records Attached", step(1).getanswer());
        assertEquals("Falling load", tasks().getMiniRiskAssessmentsForSync().get(0).getrisksHazards());
    }

    @Test
    public void attendanceStepKeepsEachSignature() {
        Host host = start("{taskStepTypeID: 12, name: 'Attendance'}").clickRow("lvCheckList", 1, "chkCustomer");
        host.draw("imageView1").click("button3").click("btnContinue");
        assertAdvanced(host);
        assertEquals("Attendance Records Attached", step(1).getanswer());
        assertEquals(2, tasks().getAttendanceRegisterForSync().get(0).getuserID()); // Ben, the second row
    }

    @Test
    public void dateStepSavesThePickedDate() {
        Host host = start("{taskStepTypeID: 14, name: 'Date'}").pick("spnYear", 12).pick("spnMonth", 1).pick("spnDay", 4).click("btnContinue");
        assertAdvanced(host);
        assertEquals("2025-02-05", step(1).getanswer());
    }

    @Test
    public void timeStepSavesTheTypedTime() {
        Host host = start("{taskStepTypeID: 15, name: 'Time'}").type("spnYear", "25").click("btnContinue");
        assertEquals("Oops! Enter a valid HOUR value to continue.", host.toast());

        host.type("spnYear", "7").type("spnMonth", "5").click("btnContinue");
        assertAdvanced(host);
        assertEquals("07:05:00.000", step(1).getanswer());
    }

    @Test
    public void machineHoursStepChecksTheReadingOfTheChosenMachine() {
        Host host = start("{taskStepTypeID: 10, name: 'Machine', expectedAnswer: '0'}", "{taskStepTypeID: 19, name: 'Hours'}");
        host.click("btnAnswerSelect").pick("lvAnswers", 1).click("btnContinue"); // TR-01, at 100 hours
        host.type("edEnterHours", "-5").click("btnContinue");
        assertEquals("Warning! Double check your Entered Hour/Km Value", dialogTitle());

        host.press(DialogInterface.BUTTON_NEGATIVE).type("edEnterHours", "120").click("btnContinue");
        assertEquals("(3) Next", screenTitle(host));
        assertEquals("1", step(1).getanswer());
        assertEquals("120", step(2).getanswer());
    }

    @Test
    public void multiAnswerStepSavesTheTickedAnswers() {
        Host host = start("{taskStepTypeID: 22, name: 'Checked'}", "Lights", "Brakes", "Oil")
                .clickRow("lvAnswers", 0, "chkCustomer").clickRow("lvAnswers", 2, "chkCustomer").click("btnContinue");
        assertAdvanced(host);
        assertEquals("Brakes;Oil", step(1).getanswer()); // listed by name
    }

    @Test
    public void multiMachineStepSavesTheTickedMachines() {
        Host host = start("{taskStepTypeID: 25, name: 'Machines'}")
                .clickRow("lvCheckList", 0, "chkCustomer").clickRow("lvCheckList", 1, "chkCustomer").click("btnContinue");
        assertAdvanced(host);
        assertEquals("LD-01 Loader,TR-01 Tractor", step(1).getanswer());
    }

    @Test
    public void filesStepKeepsThePickedFile() throws Exception {
        Host host = start("{taskStepTypeID: 29, name: 'File'}").click("buttonCaptureImage");
        Device.pickFile(host, "report.pdf", "%PDF-1.4 report".getBytes()).click("btnContinue");
        assertAdvanced(host);
        assertTrue(step(1).getanswer().endsWith(".pdf"));
        assertEquals("%PDF-1.4 report", new String(Files.readAllBytes(new File(step(1).getmediaUrl()).toPath())));
    }

    @Test
    public void repeatStepInsertsCopiesOfTheStepsToRepeat() {
        Host host = start("{taskStepTypeID: 4, name: 'Reading'}", "{taskStepTypeID: 30, name: 'Again', passStepOrder: 1, failedStepOrder: 1}");
        host.type("editTextQuestionAnswer", "first").click("btnContinue").click("btnContinue");
        assertEquals("(2) Reading", screenTitle(host)); // the copy, before the repeat step
        assertEquals(4, tasks().getallWorklistSteps(task).size());

        host.type("editTextQuestionAnswer", "second").click("btnContinue").click("btnCancel"); // no more repeats
        assertEquals("(4) Next", screenTitle(host));
        assertEquals("second", step(2).getanswer());
    }

    @Test
    public void voiceStepKeepsTheRecording() throws Exception {
        Host host = start("{taskStepTypeID: 32, name: 'Voice'}");
        host.view("btnRecord").performClick(); // the microphone records into the file the app names
        File recording = new File(Device.record(host, new byte[] {1, 2, 3}));
        host.view("btnRecord").performClick();
        host.settle().click("btnContinue");
        assertAdvanced(host);
        assertEquals(recording.getName(), step(1).getanswer());
        assertEquals(recording.getPath(), step(1).getmediaUrl());
    }

    @Test
    public void ibcStepOffersTheNextCompanyNumber() { // the seed's task type 610 keeps each company's last numbers
        Host host = start("{taskStepTypeID: 37, name: 'IBC'}");
        assertEquals("42", ((TextView) host.view("edEnterHours")).getText().toString());

        host.click("btnContinue");
        assertAdvanced(host);
        assertEquals("42", step(1).getanswer());
    }

    @Test
    public void questionListsTheTemplateAnswers() {
        Host host = start("{taskStepTypeID: 5, name: 'Fuel'}", "Diesel", "Petrol").click("btnAnswerSelect").pick("lvAnswers", 1).click("btnContinue");
        assertAdvanced(host);
        assertEquals("Petrol", step(1).getanswer());
    }

    @Test
    public void yesNoNaQuestionSavesThePickedAnswer() {
        Host host = start("{taskStepTypeID: 6, name: 'Guards', mandatory: true}").click("btnContinue");
        assertEquals("Oops. This question is mandatory and must have an answer to continue with the task!", host.toast());

        host.click("btnAnswerSelect").pick("lvAnswers", 2).click("btnContinue");
        assertAdvanced(host);
        assertEquals("NA", step(1).getanswer());
    }

    @Test
    public void machineQuestionSavesTheMachineId() {
        Host host = start("{taskStepTypeID: 10, name: 'Machine', expectedAnswer: '2'}"); // machine type 2 only
        host.click("btnAnswerSelect").pick("lvAnswers", 0).click("btnContinue");
        assertAdvanced(host);
        assertEquals("2", step(1).getanswer());
    }

    @Test
    public void employeeSignInQuestionChecksThePickedUsersCredentials() {
        Host host = start("{taskStepTypeID: 23, name: 'Sign in'}").click("btnAnswerSelect").pick("lvAnswers", 1).click("btnContinue");
        host.typeIn(0, "ben@test.example").typeIn(1, "wrong").press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("INCORRECT PASSWORD ENTERED! RETRY", host.toast());

        host.click("btnContinue").typeIn(0, "ben@test.example").typeIn(1, "boss").press(DialogInterface.BUTTON_POSITIVE);
        assertAdvanced(host);
        assertEquals("2", step(1).getanswer()); // Ben's user id
    }

    @Test
    public void siteQuestionListsTheChildCompanies() {
        Host host = start("{taskStepTypeID: 35, name: 'Site'}").click("btnAnswerSelect").pick("lvAnswers", 0).click("btnContinue");
        assertAdvanced(host);
        assertEquals("North Site", step(1).getanswer());
    }

    @Test
    public void unexpectedTextAnswerAsksForAComment() {
        Host host = start("{taskStepTypeID: 1, name: 'Oil', expectedAnswer: 'Full'}").type("editTextQuestionAnswer", "Low").click("btnContinue");
        assertEquals("Answer Given Not Expected", dialogTitle());

        host.typeIn(0, "topped up").press(DialogInterface.BUTTON_POSITIVE);
        assertAdvanced(host);
        assertEquals("Low", step(1).getanswer());
        assertEquals("topped up", step(1).getnotes());
    }

    @Test
    public void numericQuestionWantsANumber() {
        Host host = start("{taskStepTypeID: 33, name: 'Litres', expectedAnswer: '<10'}").type("editTextQuestionAnswer", "ten").click("btnContinue");
        assertEquals("Oops. You need to enter a NUMBER in order to proceed with the task!", host.toast());

        host.type("editTextQuestionAnswer", "12").click("btnContinue");
        assertAdvanced(host);
        assertEquals("12", step(1).getanswer());
    }

    @Test
    public void numberUnderALessThanLimitTakesTheFailedStep() { // "<10" passes a reading above 10
        Host host = start("{taskStepTypeID: 33, name: 'Litres', expectedAnswer: '<10', failedStepAction: 2, passStepOrder: 2, failedStepOrder: 3}",
                "{taskStepTypeID: 3, name: 'Sign off'}");
        host.type("editTextQuestionAnswer", "5").click("btnContinue");
        assertEquals("(3) Next", screenTitle(host));
    }

    @Test
    public void failedAnswerRoutesToItsStep() {
        Host host = start("{taskStepTypeID: 3, name: 'Clean', expectedAnswer: 'Yes', failedStepAction: 2, passStepOrder: 2, failedStepOrder: 3}",
                "{taskStepTypeID: 3, name: 'Sign off'}");
        host.click("btnAnswerSelect").pick("lvAnswers", 1).click("btnContinue");
        assertEquals("(3) Next", screenTitle(host)); // "No" skips step 2
    }

    @Test
    public void groupedStepsAreAnsweredInOneList() {
        groupSteps();
        Host host = start("{taskStepTypeID: 3, name: 'Clean'}");
        assertEquals(TaskStepActivity.class, host.current().getClass());

        host.clickRow("lvExplore", 0, "btnYes").click("btnComplete");
        assertEquals("Yes", step(1).getanswer());
        assertTrue(tasks().getSpecificWorkList(task).get(0).getcomplete());
    }

    @Test
    public void groupedTextAnswerTypedWithoutEnterIsSaved() {
        groupSteps();
        Host host = start("{taskStepTypeID: 1, name: 'Reading'}");
        host.type("edAnswerBox", "42").click("btnSaveTask"); // the on-screen keyboard sends no Enter
        assertEquals("42", step(1).getanswer());
    }

    @Test
    public void downloadReportOnACompletedTaskDoesNotCompleteItAgain() {
        groupSteps();
        Host host = start("{taskStepTypeID: 3, name: 'Clean'}");
        host.clickRow("lvExplore", 0, "btnYes").click("btnComplete");
        TestBackend.localDatabase().getTheDatabase().execSQL("UPDATE WorkList SET endDate = ?", new Object[]{"2026-01-01 08:00:00"});

        host.launch(new android.content.Intent(RuntimeEnvironment.getApplication(), TaskStepActivity.class).putExtra("workListId", String.valueOf(task)));
        assertEquals("Download Report", ((TextView) host.view("btnComplete")).getText().toString());
        host.click("btnComplete");
        assertEquals("2026-01-01 08:00:00", tasks().getSpecificWorkList(task).get(0).getdateCompleted());
    }

    /**
     * Puts a template on the server (the steps given, then a question "Next"; the strings after a
     * step's JSON are its possible answers), logs in and starts the template from Create Task.
     */
    private Host start(String... stepsAndAnswers) {
        int type = backend.server.insert("TaskTypes", json("{companyID: 1, name: 'Under Test', description: 'step test', createOnMobile: true}"));
        int order = 0;
        int step = 0;
        for (String s : stepsAndAnswers) {
            if (s.startsWith("{")) {
                JsonObject row = json(s);
                row.addProperty("taskTypeID", type);
                row.addProperty("stepOrder", ++order);
                if (!row.has("question")) row.addProperty("question", row.get("name").getAsString() + "?");
                step = backend.server.insert("TaskTypeSteps", row);
            } else {
                backend.server.insert("TaskStepMetaData", json("{taskTypeStepID: " + step + ", text: '" + s + "'}"));
            }
        }
        backend.server.insert("TaskTypeSteps", json("{taskTypeID: " + type + ", stepOrder: " + (order + 1) + ", taskStepTypeID: 3, name: 'Next'}"));
        Host host = backend.logIn().click("btnB").click("btnB").type("edSearchBox", "Under Test").pick("LVHomeMenu2", 0);
        task = tasks().getWorkListIncomplete(-1, "Under Test").get(0).getatkTaskID();
        return host;
    }

    /** Turns on the user's step-grouping setting on the server, so the task opens on the grouped step screen. */
    private void groupSteps() {
        int grouping = backend.server.insert("UserSettings", json("{settingName: 'TASK_STEP_GROUPING'}"));
        backend.server.insert("SelectedUserSettings", json("{userId: 1, settingId: " + grouping + "}"));
    }

    private static JsonObject json(String s) {
        return new JsonParser().parse(s).getAsJsonObject();
    }

    private static WorkListDataBaseManager tasks() {
        return new WorkListDataBaseManager(TestBackend.localDatabase().getTheDatabase());
    }

    /** The local step of that order in the task under test. */
    private ATKTaskStep step(int order) {
        return tasks().getWorkListStepByOrder(task, order).get(0);
    }

    private static String screenTitle(Host host) {
        return ((TextView) host.view("textViewName")).getText().toString();
    }

    /** The task moved on to the closing question. */
    private static void assertAdvanced(Host host) {
        assertEquals(StepTypeQuestion.class, host.current().getClass());
        assertTrue(screenTitle(host), screenTitle(host).endsWith(") Next"));
    }

    private static String dialogTitle() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(d.getContext().getResources().getIdentifier("alertTitle", "id", "android"))).getText().toString();
    }
}
