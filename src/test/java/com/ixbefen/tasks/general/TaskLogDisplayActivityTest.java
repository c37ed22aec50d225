package com.ixbefen.tasks.general;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import com.ixbefen.TestBackend;
import com.ixbefen.models.admin.TaskLog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubhost.Host;

/** The task log, launched by the host: it lists the tasks completed in the month picked, this month first. */
@RunWith(RobolectricTestRunner.class)
public class TaskLogDisplayActivityTest {
    @Rule
    public final TestBackend backend = new TestBackend("seed-tasks.json");

    @Test
    public void listsTheLogRowsOfThePickedMonth() {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        SQLiteDatabase db = TestBackend.localDatabase().getTheDatabase();
        logRow(db, "1", "Pre-Start Checklist", now);
        logRow(db, "2", "PDI Tractor", "2013-01-15 10:00:00");

        Host host = new Host().launch(TaskLogDisplayActivity.class);
        ListView log = (ListView) host.view("lvTaskLog");
        assertEquals(1, log.getCount());
        assertEquals("Pre-Start Checklist", ((TaskLog) log.getItemAtPosition(0)).GetTaskName());

        host.pick("spnYear", 0).pick("spnMonth", 0).click("btnFilter");
        log = (ListView) host.view("lvTaskLog");
        assertEquals(1, log.getCount());
        assertEquals("PDI Tractor", ((TaskLog) log.getItemAtPosition(0)).GetTaskName());
    }

    @Test
    public void logsATaskWhenItIsCompleted() {
        Host host = backend.logIn().click("btnB").click("btnA").click("btnJobCards").pick("LVHomeMenu2", 0);
        host.click("btnCloseAlert").click("btnAnswerSelect").pick("lvAnswers", 0).click("btnContinue");

        ListView log = (ListView) host.launch(TaskLogDisplayActivity.class).view("lvTaskLog");
        assertEquals(1, log.getCount());
        assertEquals("JOB CARD: F-001 (TR-01 Tractor)Hydraulic leak", ((TaskLog) log.getItemAtPosition(0)).GetTaskName());
    }

    private static void logRow(SQLiteDatabase db, String id, String name, String end) {
        db.execSQL("INSERT INTO TaskLog(TaskLogId,MobileWorkListId,ServerWorkListId,TaskTypeId,TaskTypName,TaskName,AdditionalInfoA,"
                        + "AdditionalInfoB,AdditionalInfoC,AdditionalInfoD,StartDate,EndDate,YearValue,MonthValue,OnServer,StepCount)"
                        + " VALUES(?,?,'',?,?,?,'','','','',?,?,?,?,'false','3')",
                new Object[]{id, id, id, name, name, end, end, end.substring(0, 4), end.substring(5, 7)});
    }
}
