package com.ixbefen.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;

import com.ixbefen.TestBackend;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubhost.Host;

/** Log out from the profile and switch accounts from the dashboard: the stored user and open work go, the login form shows. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    @Rule
    public final TestBackend backend = new TestBackend("seed-dashboard.json");

    @Test
    public void switchAccountsClearsTheUserAndOpenTasks() {
        Host host = new Host().launch(Login.class).type("editText1", "ben@test.example").type("EditText01", "boss").click("button1");
        WorkListDataBaseManager wdbm = new WorkListDataBaseManager(TestBackend.localDatabase().getTheDatabase());
        assertEquals(1, wdbm.getMyTaskCount());
        assertEquals(1, wdbm.getTaskReviewQueueCount());

        host.click("btnA").press(DialogInterface.BUTTON_POSITIVE);

        assertLoggedOut(host);
    }

    @Test
    public void logOutFromTheProfile() {
        Host host = new Host().launch(Login.class).type("editText1", "ben@test.example").type("EditText01", "boss").click("button1")
                .click("btnC").click("btnA").click("btnLogout").press(DialogInterface.BUTTON_POSITIVE);

        assertLoggedOut(host);
    }

    private static void assertLoggedOut(Host host) {
        assertEquals(Login.class, host.current().getClass());
        DataBaseManager dbm = TestBackend.localDatabase();
        assertNull(dbm.getUser());
        assertEquals(0, new WorkListDataBaseManager(dbm.getTheDatabase()).getMyTaskCount());
        assertEquals(0, new WorkListDataBaseManager(dbm.getTheDatabase()).getTaskReviewQueueCount());
        host.back();
        assertNull(host.current());
    }
}
