package com.ixbefen.drilling;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ixbefen.TestBackend;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubhost.Host;

/** A drill report is made once and its hole screen works on it. */
@RunWith(RobolectricTestRunner.class)
public class DrillingReportTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    @Test
    public void theOpenReportIsKeptAndHandedToTheHoleScreen() {
        Host host = backend.logIn();
        Intent report = new Intent(RuntimeEnvironment.getApplication(), DrillingReportActivity.class).putExtra("Description_LinkingId", "Pit 3");
        host.launch(report).launch(report).click("button1");

        WorkListDataBaseManager wdbm = new WorkListDataBaseManager(TestBackend.localDatabase().getTheDatabase());
        assertEquals(1, wdbm.GetCurrentDrillReport().size());
        assertEquals(wdbm.GetCurrentDrillReport().get(0).getworklistId(), host.current().getIntent().getStringExtra("WorkListId"));
        assertEquals("Pit 3", wdbm.GetCurrentDrillReport().get(0).getdescription());
    }
}
