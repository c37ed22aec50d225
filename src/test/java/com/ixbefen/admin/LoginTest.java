package com.ixbefen.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.garnotro.osha.R;
import com.ixbefen.dashboards.FarmDashboard;
import com.ixbefen.dashboards.GenericDashboard;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.api.apimodels.UserSetting;
import com.ixbefen.TestBackend;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubhost.Host;

/** The launcher: the login form without a stored user, else the dashboard the user's settings pick. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    @Test
    public void showsTheFormWithoutAStoredUser() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();

        assertFalse(login.isFinishing());
        assertEquals(View.VISIBLE, login.findViewById(R.id.editText1).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.button1).getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void routesAStoredUserToTheGenericDashboard() {
        storeUser("Tasks");
        assertEquals(GenericDashboard.class.getName(), launchedFromLogin());
    }

    @Test
    public void routesAFarmingUserToTheFarmDashboard() {
        storeUser("CUSTOMDASH:Farming Production");
        assertEquals(FarmDashboard.class.getName(), launchedFromLogin());
    }

    @Test
    public void logsInSyncsAndOpensTheDashboard() {
        Host host = backend.logIn();

        assertEquals(GenericDashboard.class, host.current().getClass());
        DataBaseManager dbm = TestBackend.localDatabase();
        assertEquals(1, dbm.getUser().getuserID());
        MaintenanceDatabaseManager mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
        assertEquals("TR-01 Tractor", mdbm.getMachines().get(0).getname());
    }

    @Test
    public void refusesAWrongPasswordAndAnEmptyField() {
        Host host = new Host().launch(Login.class)
                .type("editText1", "ann@test.example").type("EditText01", "wrong").click("button1");
        assertEquals("Login Failed. Check Credentials and Try Again.", host.toast());
        assertEquals(Login.class, host.current().getClass());

        host.type("EditText01", "").click("button1");
        assertEquals("Username is Incorrect...Please Retry...", host.toast());
    }

    private static String launchedFromLogin() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        return shadowOf(login).getNextStartedActivity().getComponent().getClassName();
    }

    private static void storeUser(String setting) {
        DataBaseManager dbm = TestBackend.localDatabase();
        User user = new User();
        user.setuserID(3);
        user.setcompanyID(1);
        user.setmobileNumber("0820000000");
        user.setpassword("pw");
        user.setfirstname("Sipho");
        user.setsurname("Dube");
        user.setfullName("Sipho Dube");
        user.setemailAddress("sipho@example.com");
        UserDatabaseManager udbm = new UserDatabaseManager(dbm.getTheDatabase());
        udbm.insertUser(user);
        UserSetting userSetting = new UserSetting();
        userSetting.setuserSettingID(1);
        userSetting.setsettingName(setting);
        udbm.insertUserSettings(Arrays.asList(userSetting));
    }
}
