package com.ixbefen.tasks.general;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import com.ixbefen.TestBackend;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubhost.Host;

/** Delegating a task: the server's task belongs to the other user and the phone drops it. */
@RunWith(RobolectricTestRunner.class)
public class WorkListJobDelegationTest {
    @Rule
    public final TestBackend backend = new TestBackend("seed-tasks.json");

    @Test
    public void handsTheTaskToAnotherUser() {
        Host host = backend.logIn().click("btnB").click("btnC").pick("lvMyTasks", 0); // "Service TR-01"
        host.typeIn(0, "away on leave").press(DialogInterface.BUTTON_POSITIVE); // to Ben, the only other user

        assertEquals("Task Successfully Delegated..", host.toast());
        assertEquals(2, backend.server.table("ATKTasks").get(0).getAsJsonObject().get("userID").getAsInt());
        assertEquals(0, new WorkListDataBaseManager(TestBackend.localDatabase().getTheDatabase()).getWorkListIncomplete(-1, "").size());
    }
}
