package com.ixbefen.tasks.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixbefen.TestBackend;
import com.ixbefen.admin.SpecificSyncDialog;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.tasks.steptypes.StepTypeChecklist;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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

    @Test
    public void cancellingTheTemplateDownloadDoesNotStartTheTask() throws InterruptedException {
        int task = gateCheckWithoutLocalTemplate();
        Host host = backend.logIn().launch(MyTasksActivity.class).type("editText1", "Gate").click("btnSearchButton");
        backend.server.insert("TaskTypeSteps", json("{taskTypeID: " + gateCheckType + ", stepOrder: 1, taskStepTypeID: 8, name: 'Gate', question: 'Gate shut?', expectedAnswer: 'Yes'}"));

        synchronized (backend.server) { // the server answers the template download only after Cancel
            ListView list = (ListView) host.view("LVHomeMenu2");
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
            for (int i = 0; i < 500 && !(ShadowDialog.getLatestDialog() instanceof SpecificSyncDialog); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            host.view("btnCancel").performClick();
        }
        host.settle();

        assertEquals(MyTasksActivity.class, host.current().getClass());
        assertEquals(0, new WorkListDataBaseManager(TestBackend.localDatabase().getTheDatabase()).getallWorklistSteps(task).size());
    }

    @Test
    public void aFilteredListTaskWhoseTemplateIsDownloadedDoesNotCrash() {
        gateCheckWithoutLocalTemplate();
        Host host = backend.logIn().launch(new Intent(RuntimeEnvironment.getApplication(), MyTasksWithFiltersAct.class)
                .putExtra("FilterName", "Gate")).pick("LVHomeMenu2", 0);

        assertEquals(MyTasksWithFiltersAct.class, host.current().getClass());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the template is in, the dialog closed
    }

    private int gateCheckType;

    /** A task of a template the phone syncs before the template has steps. */
    private int gateCheckWithoutLocalTemplate() {
        gateCheckType = backend.server.insert("TaskTypes", json("{companyID: 1, name: 'Gate Check', createOnMobile: true}"));
        return backend.server.insert("ATKTasks", json("{taskTypeID: " + gateCheckType + ", userID: 1, taskName: 'Gate Check', description: 'new', dueDate: '2099-01-01'}"));
    }

    private static JsonObject json(String s) {
        return new JsonParser().parse(s).getAsJsonObject();
    }

    private static int shown(Host host) {
        return ((ListView) host.view("LVHomeMenu2")).getCount();
    }
}
