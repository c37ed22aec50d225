package com.ixbefen.tasks.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixbefen.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubhost.Device;
import stubhost.Host;

/**
 * A template with a step of every type runs from Create Task to the end (validation), and the sync
 * it starts uploads the task, its steps, their media, the attendance and the risk assessment.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskRunTest {
    @Rule
    public final TestBackend backend = new TestBackend("seed-tasks.json");

    @Test
    public void everyStepTypeRunsToTheEndAndIsUploaded() {
        Device.allowCamera();
        Host host = backend.logIn().click("btnB").click("btnB").type("edSearchBox", "Every").pick("LVHomeMenu2", 0);
        host.click("btnAnswerSelect").pick("lvAnswers", 1).click("btnContinue"); // machine TR-01
        host.type("edEnterHours", "110").click("btnContinue");
        host.clickRow("lvCheckList", 0, "CheckBox01").clickRow("lvCheckList", 1, "CheckBox01").click("btnContinue");
        host.click("buttonCaptureImage").photo().click("btnContinue");
        host.clickRow("lvCheckList", 0, "chkCustomer"); // a leak: photo and comment
        host.click("btnRetakePhoto").photo().type("edComments", "oil under engine").click("btnContinue").click("btnContinue");
        host.draw("imageView1").click("button3").click("btnContinue"); // signature
        host.type("edTaskDescription", "Lift").type("edHazardRisk", "Falling load").type("edControl", "Barrier").click("btnAdd");
        host.type("edTaskDescription", "Weld").type("edHazardRisk", "Burns").type("edControl", "Gloves").click("btnAdd").click("btnContinue");
        host.clickRow("lvCheckList", 0, "chkCustomer");
        host.draw("imageView1").click("button3").click("btnContinue"); // attendance
        host.click("btnContinue").click("btnContinue"); // date, time
        host.clickRow("lvAnswers", 0, "chkCustomer").click("btnContinue").clickRow("lvCheckList", 0, "chkCustomer").click("btnContinue");
        Device.pickFile(host.click("buttonCaptureImage"), "report.pdf", "%PDF-1.4 work report".getBytes()).click("btnContinue");
        host.click("btnContinue").click("btnContinue").click("btnContinue"); // repeat the date and time (steps 10 and 11)
        host.click("btnCancel").view("btnRecord").performClick(); // no more repeats; a voice note
        Device.record(host, new byte[64]);
        host.view("btnRecord").performClick();
        host.settle().click("btnContinue").click("btnContinue"); // IBC
        host.type("editTextQuestionAnswer", "Full").click("btnContinue");
        for (int i = 0; i < 5; i++) host.click("btnAnswerSelect").pick("lvAnswers", 0).click("btnContinue"); // 3, 5, 6, 16, 20
        host.click("btnAnswerSelect").pick("lvAnswers", 0).click("btnContinue").typeIn(0, "ann@test.example").typeIn(1, "secret")
                .press(DialogInterface.BUTTON_POSITIVE);
        host.click("btnAnswerSelect").pick("lvAnswers", 0).click("btnContinue").click("btnAnswerSelect").pick("lvAnswers", 0).click("btnContinue");
        host.type("editTextQuestionAnswer", "12").click("btnContinue");

        JsonObject task = backend.server.table("ATKTasks").get(2).getAsJsonObject();
        assertEquals("Every Step Type", task.get("taskName").getAsString());
        assertTrue(task.get("complete").getAsBoolean());
        int steps = 0;
        int media = 0;
        for (JsonElement e : backend.server.table("ATKTaskSteps")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("atkTaskID").getAsInt() != task.get("atkTaskID").getAsInt()) continue;
            steps++;
            if (s.get("mediaUrl").getAsString().startsWith(backend.server.url() + "/files/")) media++;
            assertFalse(s.get("name").getAsString(), s.get("dateCompleted").getAsString().isEmpty());
            if (s.get("name").getAsString().equals("Hours")) assertEquals("110", s.get("answer").getAsString());
            if (s.get("name").getAsString().equals("File")) assertEquals("%PDF-1.4 work report", new String(backend.server.file(s.get("mediaUrl").getAsString())));
        }
        assertEquals(29, steps); // with the repeated date and time
        assertEquals(5, media); // photo, leak photo, signature, file, voice note
        assertEquals(1, backend.server.table("AttendanceRegisters").size());
        assertEquals(2, backend.server.table("MiniRiskAssessments").size());
        assertEquals("Falling load", backend.server.table("MiniRiskAssessments").get(0).getAsJsonObject().get("risksHazards").getAsString());
    }
}
