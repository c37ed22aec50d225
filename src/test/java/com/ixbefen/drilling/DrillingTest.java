package com.ixbefen.drilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;

import com.ixbefen.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubhost.Host;

/** A drill report's holes and downtime are kept as steps of the report and listed back. */
@RunWith(RobolectricTestRunner.class)
public class DrillingTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    @Test
    public void holesAndDowntimeAreSavedToTheReportAndListed() {
        Host host = backend.logIn();
        host.launch(new Intent(RuntimeEnvironment.getApplication(), DrillingHoleActivity.class).putExtra("WorkListId", "R-1"))
                .type("edRequired", "12").type("edActual", "11.5").pick("spinner1", 2).type("edComments", "wet").click("button1")
                .type("edRequired", "9").type("edActual", "9").click("button1");
        assertTrue(host.screen(), host.screen().contains("[ListView lvHoles] 2 items"));

        host.pick("lvHoles", 0).press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(host.screen(), host.screen().contains("[ListView lvHoles] 1 items"));

        host.launch(new Intent(RuntimeEnvironment.getApplication(), DrillingUnproductiveActivity.class)
                .putExtra("WorkListId", "R-1").putExtra("FilterName", "Mechanical Breakdown"))
                .type("editText1", "45").type("edComments", "hose").click("button1");
        assertTrue(host.screen(), host.screen().contains("[ListView listView1] 1 items"));

        assertEquals(1, DatabaseUtils.queryNumEntries(TestBackend.localDatabase().getTheDatabase(), "WorkListSteps",
                "WorKListId = 'R-1' AND description = 'DRILLED HOLE' AND name = '9' AND Concerns = '102mm'"));
        assertEquals(1, DatabaseUtils.queryNumEntries(TestBackend.localDatabase().getTheDatabase(), "WorkListSteps",
                "WorKListId = 'R-1' AND description = 'DRILLING DOWNTIME' AND name = '45' AND Concerns = 'Break Down'"));
    }

    @Test
    public void aHoleAddedAfterADeleteGetsItsOwnNumber() {
        Host host = backend.logIn();
        host.launch(new Intent(RuntimeEnvironment.getApplication(), DrillingHoleActivity.class).putExtra("WorkListId", "R-1"))
                .type("edRequired", "12").type("edActual", "12").click("button1")
                .type("edRequired", "9").type("edActual", "9").click("button1");
        host.pick("lvHoles", 0).press(DialogInterface.BUTTON_POSITIVE);
        host.type("edRequired", "7").type("edActual", "7").click("button1");

        assertEquals(2, DatabaseUtils.longForQuery(TestBackend.localDatabase().getTheDatabase(),
                "SELECT COUNT(DISTINCT StepOrder) FROM WorkListSteps WHERE WorKListId = 'R-1' AND description = 'DRILLED HOLE'", null));
    }
}
