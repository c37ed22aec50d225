package com.ixbefen.worklist.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.ixbefen.TestBackend;
import com.ixbefen.helpers.api.apimodels.ATKTask;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.api.apimodels.TaskTypeStep;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.tasks.steptypes.StepTypeQuestion;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubhost.Host;

/** The older task screens: the tasks menu, my tasks and the safety inspections list, on tasks stored locally. */
@RunWith(RobolectricTestRunner.class)
public class WorkListScreensTest {
    @Rule
    public final TestBackend backend = new TestBackend();
    private WorkListDataBaseManager wdbm;
    private final Host host = new Host();

    @Before
    public void storeUser() {
        DataBaseManager dbm = TestBackend.localDatabase();
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        TestBackend.storeLocalUser();
    }

    private void storeTask(int id, String name, int taskTypeId) {
        ATKTask task = new ATKTask();
        task.setatkTaskID(id);
        task.settaskName(name);
        task.setdescription(name);
        task.settaskTypeID(taskTypeId);
        task.setexternalLinkID("");
        task.setdueDate("2099-12-31");
        assertEquals("true", wdbm.insertATKTask(task, false, true, 1));
    }

    private static ATKTaskStep textStep(int id, int taskId) {
        ATKTaskStep step = new ATKTaskStep();
        step.setatkTaskStepID(id);
        step.setatkTaskID(taskId);
        step.setname("Gate");
        step.setdescription("");
        step.setdateAdded("2026-01-01 08:00:00");
        step.setquestion("Is the gate shut?");
        step.setstepOrder(1);
        step.settaskStepTypeID(1);
        step.setexpectedAnswer("");
        return step;
    }

    @Test
    public void myTasksFromTheTasksMenuOpenATasksFirstStep() {
        storeTask(90000200, "Yard check", 1);
        wdbm.insertATKTaskStepsEdited(Arrays.asList(textStep(90000201, 90000200)));

        host.launch(WorkListHome.class);
        assertTrue(host.screen(), host.screen().contains("My Tasks (1)"));
        host.click("btnA");
        assertEquals(MyWorkList.class, host.current().getClass());
        assertEquals(1, ((ListView) host.view("LVHomeMenu2")).getCount());
        host.pick("LVHomeMenu2", 0);

        assertEquals(StepTypeQuestion.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("Is the gate shut?"));
    }

    @Test
    public void aNewTaskGetsItsStepsFromItsTemplate() {
        TaskTypeStep template = new TaskTypeStep();
        template.settaskTypeStepID(7);
        template.settaskTypeID(3);
        template.setname("Lights");
        template.setquestion("Do the lights work?");
        template.setdateAdded("2026-01-01 08:00:00");
        template.setstepOrder(1);
        template.settaskStepTypeID(1);
        wdbm.insertTaskTypeSteps(Arrays.asList(template));
        storeTask(90000300, "Vehicle check", 3);

        host.launch(new Intent(RuntimeEnvironment.getApplication(), MyWorkList.class).putExtra("workListId", "90000300"));

        ATKTaskStep created = wdbm.getallWorklistSteps(90000300).get(0);
        assertEquals("Do the lights work?", created.getquestion());
        assertEquals(StepTypeQuestion.class, host.current().getClass());
    }

    @Test
    public void aFaultsJobCardIsCreatedFromTheJobCardTemplate() {
        com.ixbefen.helpers.api.apimodels.TaskType jobCard = new com.ixbefen.helpers.api.apimodels.TaskType();
        jobCard.settaskTypeID(9);
        jobCard.setname("Job Card");
        jobCard.setdescription("Job Card");
        jobCard.setdateAdded("2026-01-01 08:00:00");
        wdbm.insertTaskType(jobCard);
        com.ixbefen.helpers.api.apimodels.Fault fault = com.ixbefen.admin.SynchActivityTest.pendingFault("Hydraulic leak");
        fault.setresponsibleUserName("Ann Field");
        new com.ixbefen.helpers.database.AlertDatabaseManager(TestBackend.localDatabase().getTheDatabase()).insertFault(fault, "CREATED");

        host.launch(MyWorkList.class).click("btnJobCards").pick("LVHomeMenu2", 0);

        assertEquals(com.ixbefen.tasks.general.StartJobCardActivity.class, host.current().getClass());
        ATKTask task = wdbm.getSpecificWorkList(Integer.parseInt(host.current().getIntent().getStringExtra("WorkListId"))).get(0);
        assertTrue(task.gettaskName(), task.gettaskName().startsWith("JOB CARD: "));
    }

    @Test
    public void safetyInspectionsCreateASafetyTask() {
        host.launch(new Intent(RuntimeEnvironment.getApplication(), SafetyInspectionsActivity.class)
                .putExtra("FilterName", "SAFETY").putExtra("workListId", "NOTUSED"));
        host.click("btnSearchButton");

        assertEquals(com.ixbefen.tasks.general.CreateTaskActivity.class, host.current().getClass());
        assertEquals("SAFETY", host.current().getIntent().getStringExtra("TaskTypeFilterText"));
    }
}
