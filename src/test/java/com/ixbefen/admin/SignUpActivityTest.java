package com.ixbefen.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.ixbefen.TestBackend;
import com.ixbefen.dashboards.GenericDashboard;
import com.ixbefen.helpers.SyncService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubhost.Host;

/** Sign up from the login form: the server gets the new user, who is stored, synced and can log in. */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    @Test
    public void signsUpANewUserWhoCanLogIn() {
        Host host = new Host().launch(Login.class).click("btnSignUp")
                .type("edFirstname", "Cara").type("edSurname", "New").type("edUsername", "cara@test.example")
                .type("edPassword", "pw1").type("edMobileNumber", "0823333333").type("edOccupation", "Driver")
                .type("edCompany", "Test Co").click("btnUpdateDetails");

        assertEquals(GenericDashboard.class, host.current().getClass());
        JsonObject cara = backend.server.table("Users").get(2).getAsJsonObject();
        assertEquals("cara@test.example", cara.get("emailAddress").getAsString());
        assertEquals("Driver", cara.get("occupationDescription").getAsString());
        assertEquals(1, cara.get("companyID").getAsInt());
        assertEquals("Cara", TestBackend.localDatabase().getUser().getfirstname());
        assertNotNull(new SyncService(RuntimeEnvironment.getApplication(), "0").checkLoginCredentials("cara@test.example", "pw1"));
    }
}
