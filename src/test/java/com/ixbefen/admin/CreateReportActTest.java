package com.ixbefen.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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

/** Create a report: the company's reports, their parameters, and the report file opened in a viewer. */
@RunWith(RobolectricTestRunner.class)
public class CreateReportActTest {
    @Rule
    public final TestBackend backend = new TestBackend("seed-tasks.json");

    @Test
    public void makesTheReportFromItsParameters() throws Exception {
        Host host = backend.logIn().click("btnD").click("btnB").pick("spnParameter1", 1).click("btnCreateReport"); // TR-01
        assertEquals("Exception. The following parameters require a value: Parameter 2", host.toast());
        assertEquals(0, host.external.size());

        host.type("edParameter2", "weekly").click("btnCreateReport");
        Intent viewer = host.external.get(0);
        assertEquals("application/pdf", viewer.getType());
        String report = new String(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(),
                viewer.getData().getPath()).toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(report.contains("Report: MachineTasks"));
        assertTrue(report.contains("TR-01 Tractor"));
        assertTrue(report.contains("weekly"));
    }
}
