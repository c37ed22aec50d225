package com.ixbefen.menus;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.ixbefen.TestBackend;
import com.ixbefen.helpers.api.apimodels.ATKTask;
import com.ixbefen.tasks.general.CreateTaskActivity;
import com.ixbefen.tasks.general.MyTasksWithFiltersAct;
import com.ixbefen.tasks.steptypes.StepTypeChecklist;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubhost.Host;

/** The PDI/QC menu, launched by the host: it creates a task from a PDI template and lists the ongoing PDI tasks. */
@RunWith(RobolectricTestRunner.class)
public class PDIQCMenuTest {
    @Rule
    public final TestBackend backend = new TestBackend("seed-unstarted.json");

    @Test
    public void createsAPdiTaskAndListsTheOngoingOnes() {
        Host host = backend.logIn().launch(PDIQCMenu.class).click("btnA");
        assertEquals(CreateTaskActivity.class, host.current().getClass());
        assertEquals(1, ((ListView) host.view("LVHomeMenu2")).getCount()); // PDI templates only

        host.pick("LVHomeMenu2", 0);
        assertEquals(StepTypeChecklist.class, host.current().getClass());

        host.launch(PDIQCMenu.class).click("btnB");
        assertEquals(MyTasksWithFiltersAct.class, host.current().getClass());
        ListView ongoing = (ListView) host.view("LVHomeMenu2");
        assertEquals(1, ongoing.getCount());
        assertEquals("PDI Tractor", ((ATKTask) ongoing.getItemAtPosition(0)).gettaskName());

        host.pick("LVHomeMenu2", 0);
        assertEquals(StepTypeChecklist.class, host.current().getClass());
    }
}
