package com.ixbefen.tasks.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixbefen.TestBackend;
import com.ixbefen.helpers.api.apimodels.ATKTask;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubhost.Host;

/** Download my tasks: tasks given to the user since the last sync, and reviews waiting for them, come to the phone; tasks deleted on the server go. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTasksActivityTest {
    @Rule
    public final TestBackend backend = new TestBackend("seed-tasks.json");

    @Test
    public void downloadsNewTasksAndReviews() {
        Host host = backend.logIn().click("btnB");
        int task = backend.server.insert("ATKTasks", json("{taskTypeID: 1, userID: 1, taskName: 'Check LD-01', description: 'new', dueDate: '2099-01-01'}"));
        backend.server.insert("TaskReviewQueue", json("{atkTaskID: 6, taskTypeID: 1, taskName: 'Second look', requiredReviewUserID: '1'}"));

        int cancelled = backend.server.insert("ATKTasks", json("{taskTypeID: 1, userID: 1, taskName: 'Cancelled', description: 'called off', deleted: true}"));
        WorkListDataBaseManager wdbm = new WorkListDataBaseManager(TestBackend.localDatabase().getTheDatabase());
        wdbm.insertATKTask(new Gson().fromJson("{atkTaskID: " + cancelled + ", taskTypeID: 1, taskName: 'Cancelled', description: 'called off'}", ATKTask.class),
                false, true, 1); // on the phone from an earlier download

        host.click("btnD");
        assertEquals(TaskMenuActivity.class, host.current().getClass()); // the download screen closes itself
        assertTrue(wdbm.getSpecificWorkList(cancelled).isEmpty()); // deleted on the server
        assertEquals("Check LD-01", wdbm.getSpecificWorkList(task).get(0).gettaskName());
        assertEquals(2, wdbm.getTaskReviewQueueCount());
        assertTrue(backend.server.table("ATKTasks").get(2).getAsJsonObject().get("recievedByDevice").getAsBoolean()); // after the seed's two
    }

    private static JsonObject json(String s) {
        return new JsonParser().parse(s).getAsJsonObject();
    }
}
