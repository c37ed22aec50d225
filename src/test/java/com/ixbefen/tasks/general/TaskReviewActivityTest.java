package com.ixbefen.tasks.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.ixbefen.TestBackend;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubhost.Device;
import stubhost.Host;

/** Review tasks: signing several off from the queue, and one after reading its report; the server records each review. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskReviewActivityTest {
    @Rule
    public final TestBackend backend = new TestBackend("seed-tasks.json");

    @Test
    public void signsOffTheSelectedReviews() {
        for (String name : new String[] {"Second look", "Third look"}) {
            backend.server.insert("TaskReviewQueue", new com.google.gson.JsonParser().parse(
                    "{atkTaskID: 6, taskTypeID: 1, taskName: '" + name + "', requiredReviewUserID: '1'}").getAsJsonObject());
        }
        Host host = backend.logIn().click("btnC").click("btnSelectAll").click("btnReview");
        host.press(DialogInterface.BUTTON_POSITIVE); // not confirmed yet: asked again
        host.tap("I Confirm I have viewed the above tasks, and the raised faults!").press(DialogInterface.BUTTON_POSITIVE);
        host.draw("imageView1").click("button3");

        assertEquals(0, ((ListView) host.view("lvReviewQueue")).getCount());
        assertReviewed();
    }

    @Test
    public void reviewsOneTaskAfterOpeningItsReport() throws Exception {
        Host host = backend.logIn().click("btnC").clickRow("lvReviewQueue", 0, "btnBackground");
        assertEquals(ReviewTaskActivity.class, host.current().getClass());

        host.click("btnDownloadTask");
        Intent viewer = host.external.get(host.external.size() - 1);
        assertEquals("application/pdf", viewer.getType());
        String report = new String(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(),
                viewer.getData().getPath()).toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(report.startsWith("%PDF"));
        assertTrue(report.contains("Tyres good?"));

        host.click("btnReview");
        host.draw("imageView1").click("button3");
        assertEquals(TaskReviewActivity.class, host.current().getClass());
        assertReviewed();
    }

    private void assertReviewed() {
        for (com.google.gson.JsonElement e : backend.server.table("TaskReviewQueue")) {
            JsonObject review = e.getAsJsonObject();
            assertEquals("1", review.get("reviewedByUserID").getAsString());
            assertTrue(review.get("signatureDataURL").getAsString().startsWith(backend.server.url() + "/files/"));
        }
        assertEquals(0, new WorkListDataBaseManager(TestBackend.localDatabase().getTheDatabase()).getTaskReviewQueueCount());
    }
}
