package com.ixbefen;

import com.ixbefen.admin.Login;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import stubhost.Host;
import stubserver.StubServer;

/** Starts the backend replacement on a free local port with a test seed and points the app at it. */
public class TestBackend extends ExternalResource {
    public StubServer server;
    private final String seed;

    /** With the shared seed, src/test/resources/seed.json. */
    public TestBackend() {
        this("seed.json");
    }

    /** With a seed file of src/test/resources; it keeps the shared seed's user ann@test.example / secret. */
    public TestBackend(String seed) {
        this.seed = seed;
    }

    @Override
    protected void before() throws Throwable {
        server = StubServer.start(0, Paths.get("src/test/resources", seed));
        System.setProperty("osha.server", server.url());
    }

    /** Logs the seeded user in from the launcher, as a user does; the host ends on the dashboard. */
    public Host logIn() {
        return new Host().launch(Login.class).type("editText1", "ann@test.example").type("EditText01", "secret").click("button1");
    }

    /** The app's local database, opened as the screens open it. */
    public static DataBaseManager localDatabase() {
        DataBaseManager dbm = new DataBaseManager();
        dbm.setContext(RuntimeEnvironment.getApplication());
        dbm.initialize();
        return dbm;
    }

    /** Stores the seed's user ann@test.example on the device, as a login does. */
    public static void storeLocalUser() {
        User user = new User();
        user.setuserID(1);
        user.setcompanyID(1);
        user.setfirstname("Ann");
        user.setsurname("Field");
        user.setmobileNumber("0821111111");
        user.setfullName("Ann Field");
        user.setemailAddress("ann@test.example");
        user.setpassword("secret");
        new UserDatabaseManager(localDatabase().getTheDatabase()).insertUser(user);
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("osha.server");
    }
}
