package com.ixbefen.admin;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user-details screen inflates its layout and shows the user stored in the local database. */
@RunWith(RobolectricTestRunner.class)
public class UserDetailsActTest {

    @Test
    public void showsTheStoredUser() {
        DataBaseManager dbm = new DataBaseManager();
        dbm.setContext(RuntimeEnvironment.getApplication());
        dbm.initialize();
        User user = new User();
        user.setuserID(7);
        user.setcompanyID(1);
        user.setfirstname("Thandi");
        user.setsurname("Mokoena");
        user.setmobileNumber("0820000000");
        user.setpassword("pw");
        user.setfullName("Thandi Mokoena");
        user.setemailAddress("thandi@example.com");
        assertEquals("true", new UserDatabaseManager(dbm.getTheDatabase()).insertUser(user));

        UserDetailsAct screen = Robolectric.buildActivity(UserDetailsAct.class).setup().get();

        assertEquals("Thandi", ((EditText) screen.findViewById(R.id.edFirstname)).getText().toString());
        assertEquals("Mokoena", ((EditText) screen.findViewById(R.id.edSurname)).getText().toString());
    }
}
