package com.ixbefen.safety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;

import com.ixbefen.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubhost.Host;

/** The older training screen: a course and the pupil's signature make a training record waiting for the sync. */
@RunWith(RobolectricTestRunner.class)
public class AddTrainingRecordUSTest {
    @Rule
    public final TestBackend backend = new TestBackend("seed-older.json");

    @Test
    public void aSignedCourseIsLoggedForThePupil() {
        Host host = backend.logIn();
        host.launch(new Intent(RuntimeEnvironment.getApplication(), AddTrainingRecordUS.class).putExtra("UserId", "2"))
                .pick("listView1", 0).click("button3");

        Cursor c = TestBackend.localDatabase().getTheDatabase().rawQuery(
                "SELECT TrainedUserId, TrainingId, TrainedByUserId, isOnServer FROM TrainingLog", null);
        assertTrue(c.moveToFirst());
        assertEquals("2|1|1|false", c.getInt(0) + "|" + c.getInt(1) + "|" + c.getInt(2) + "|" + c.getString(3));
    }
}
