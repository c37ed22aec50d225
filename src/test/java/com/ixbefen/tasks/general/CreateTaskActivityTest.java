package com.ixbefen.tasks.general;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.ixbefen.TestBackend;
import com.ixbefen.helpers.api.apimodels.ATKTask;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.tasks.steptypes.StepTypeChecklist;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubhost.Host;

/** Create a task from a template: the task and its steps are made on the phone and its first step opens. */
@RunWith(RobolectricTestRunner.class)
public class CreateTaskActivityTest {
    @Rule
    public final TestBackend backend = new TestBackend("seed-tasks.json");

    @Test
    public void createsTheTaskWithItsStepsAndStartsIt() {
        Host host = backend.logIn().click("btnB").click("btnB");
        assertEquals(3, ((ListView) host.view("LVHomeMenu2")).getCount()); // templates made on mobile only

        host.type("edSearchBox", "pre").pick("LVHomeMenu2", 0);
        WorkListDataBaseManager wdbm = new WorkListDataBaseManager(TestBackend.localDatabase().getTheDatabase());
        ATKTask task = wdbm.getWorkListIncomplete(-1, "Pre-Start").get(0);
        assertEquals(1, task.gettaskTypeID());
        assertEquals("Tyres", wdbm.getallWorklistSteps(task.getatkTaskID()).get(0).getname());
        assertEquals(StepTypeChecklist.class, host.current().getClass());
        assertEquals("Tyres good?", ((TextView) host.view("lblUsername")).getText().toString());
    }
}
