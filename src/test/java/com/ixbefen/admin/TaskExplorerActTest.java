package com.ixbefen.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixbefen.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubhost.Host;

/** Task explorer: the server's tasks by user (and site, template, dates), and a task's report. */
@RunWith(RobolectricTestRunner.class)
public class TaskExplorerActTest {
    @Rule
    public final TestBackend backend = new TestBackend("seed-tasks.json");

    @Test
    public void listsServerTasksByFilterAndOpensAReport() throws Exception {
        int cy = backend.server.insert("Users", json("{companyID: 2, firstname: 'Cy', surname: 'Site', fullName: 'Cy Site', emailAddress: 'cy@test.example'}"));
        backend.server.insert("ATKTasks", json("{taskTypeID: 1, userID: " + cy + ", taskName: 'Site check', description: 'At North Site'}"));
        Host host = backend.logIn().click("btnD").click("btnC").click("btnFilter");
        assertEquals(3, ((ListView) host.view("lvTasks")).getCount()); // the whole group's this month: Ann's, Ben's and Cy's at North Site

        host.pick("spnUser", 3).click("btnFilter"); // Ben Boss
        assertEquals(1, ((ListView) host.view("lvTasks")).getCount());
        assertEquals("Pre-Start Checklist", ((TextView) host.view("lblUsername")).getText().toString());

        host.clickRow("lvTasks", 0, "btnpdf");
        Intent viewer = host.external.get(host.external.size() - 1);
        String report = new String(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(),
                viewer.getData().getPath()).toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(report.contains("Done by Ben"));
    }

    private static JsonObject json(String s) {
        return new JsonParser().parse(s).getAsJsonObject();
    }
}
