package com.ixbefen.tasks.general;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.Spinner;

import com.ixbefen.TestBackend;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.tasks.steptypes.StepTypeChecklist;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubhost.Host;

/** My tasks: the user's inspections and job cards, deleting a task made on the phone, starting one. */
@RunWith(RobolectricTestRunner.class)
public class MyTasksActivityTest {
    @Rule
    public final TestBackend backend = new TestBackend("seed-tasks.json");

    @Test
    public void listsInspectionsAndJobCardsDeletesOneAndStartsOne() {
        Host host = backend.logIn().click("btnB").click("btnB").type("edSearchBox", "Pre-Start").pick("LVHomeMenu2", 0);
        host.back().click("btn_yes"); // leave the new task's first step: back on My Tasks
        assertEquals(MyTasksActivity.class, host.current().getClass());
        assertEquals(2, shown(host)); // the downloaded "Service TR-01" and the new one
        assertEquals("ALL (2)", ((Spinner) host.view("spinnerSelectSite")).getItemAtPosition(0));

        host.click("btnJobCards");
        assertEquals(1, shown(host)); // fault F-001, Ann's

        host.click("btnInspections").hold("LVHomeMenu2", 1).press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, shown(host));
        assertEquals(1, new WorkListDataBaseManager(TestBackend.localDatabase().getTheDatabase()).getWorkListIncomplete(-1, "").size());

        host.pick("LVHomeMenu2", 0);
        assertEquals(StepTypeChecklist.class, host.current().getClass());
        assertEquals(1, new WorkListDataBaseManager(TestBackend.localDatabase().getTheDatabase()).getallWorklistSteps(5).size());
    }

    @Test
    public void aSearchResultStartsTheTappedTask() {
        Host host = backend.logIn().launch(MyTasksActivity.class).type("editText1", "Service").click("btnSearchButton");
        assertEquals(1, shown(host));

        host.pick("LVHomeMenu2", 0);
        assertEquals(StepTypeChecklist.class, host.current().getClass());
    }

    private static int shown(Host host) {
        return ((ListView) host.view("LVHomeMenu2")).getCount();
    }
}
