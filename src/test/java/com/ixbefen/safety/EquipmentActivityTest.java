package com.ixbefen.safety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.database.Cursor;

import com.ixbefen.TestBackend;
import com.ixbefen.tasks.steptypes.StepTypeQuestion;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubhost.Host;

/** The safety menu's task jobs: an equipment inspection and a planned task observation. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentActivityTest {
    @Rule
    public final TestBackend backend = new TestBackend("seed-safety.json");

    @Test
    public void inspectingEquipmentOpensTheFirstStepOfAnInspectionTaskLinkedToIt() {
        Host host = backend.logIn().click("btnD").click("btnA"); // OSHA, Inspections

        host.pick("LVHomeMenu2", 0).press(DialogInterface.BUTTON_POSITIVE); // Inspect Now, for myself

        assertEquals(StepTypeQuestion.class, host.current().getClass());
        assertTrue(host.screen().contains("Gauge in the green?"));
        Cursor task = TestBackend.localDatabase().getTheDatabase().rawQuery("SELECT externalLinkId FROM WorkList", null);
        assertTrue(task.moveToFirst());
        assertEquals("1", task.getString(0)); // the extinguisher's equipment id
    }

    @Test
    public void aPlannedTaskObservationOffersOnlyPtoTemplatesAndOpensTheFirstStep() {
        Host host = backend.logIn().click("btnD").click("btnE"); // + Planned Task Observation
        assertTrue(host.screen().contains("[ListView LVHomeMenu2] 1 items"));

        host.pick("LVHomeMenu2", 0);

        assertTrue(host.screen(), host.screen().contains("Who was observed?"));
    }
}
