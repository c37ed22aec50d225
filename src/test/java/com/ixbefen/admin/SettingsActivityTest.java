package com.ixbefen.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.ixbefen.TestBackend;
import com.ixbefen.maintenance.SetBarcodesAct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubhost.Host;

/** Settings from the dashboard: my profile with the stored user's details, reports, task explorer, barcodes. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    @Test
    public void opensProfileWithTheUsersDetailsAndTheOtherSettingsScreens() {
        Host host = backend.logIn().click("btnD");
        assertEquals(SettingsActivity.class, host.current().getClass());
        assertTrue(host.screen().contains("Update Barcode Tag"));

        host.click("btnA");
        assertEquals("Ann Field", ((TextView) host.view("tvUserName")).getText().toString());
        host.click("btnDetails");
        assertEquals(UserDetailsAct.class, host.current().getClass());
        assertEquals("Ann", ((EditText) host.view("edFirstname")).getText().toString());
        assertEquals("Field", ((EditText) host.view("edSurname")).getText().toString());

        host.back().back();
        assertEquals(CreateReportAct.class, host.click("btnB").current().getClass());
        assertEquals(TaskExplorerAct.class, host.back().click("btnC").current().getClass());
        assertEquals(SetBarcodesAct.class, host.back().click("btnD").current().getClass());
    }
}
