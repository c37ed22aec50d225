/*
 * Shows a progress screen while a worker thread downloads tasks and the task review queue through
 * SyncService, then closes itself. onCreate opens the database and reads the user and company ids,
 * and SetupDisplay starts one run() pass that posts finish back to the UI thread.
 */
package com.ixbefen.tasks.general;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.garnotro.osha.R;
import com.ixbefen.helpers.SOAPService;
import com.ixbefen.helpers.SyncService;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

public class DownloadTasksActivity extends AppCompatActivity implements Runnable {

    private int UserId;
    private int CompanyId;
    private WorkListDataBaseManager wdbm;
    private DataBaseManager dbm = new DataBaseManager();
    private SOAPService wsm;

    /**
     * Created on the main thread, so finish is posted back to the UI thread.
     */
    private Handler ViewActions = new Handler();
    private boolean ThreadsRunning = false;
    private ProgressBar pbCircular = null;
    private Thread WorkerThread = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_download_tasks);

        dbm.setContext(getApplicationContext());
        dbm.initialize();
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        CompanyId = dbm.getUser().getcompanyID();
        UserId = dbm.getUser().getuserID();

        SetupDisplay();
    }

    public void SetupDisplay() {
        pbCircular = (ProgressBar) findViewById(R.id.pbCircular);
        ThreadsRunning = true;
        WorkerThread = new Thread(this);
        WorkerThread.start();
    }

    @Override
    public void run() {
        // Runs once, because ThreadsRunning is cleared inside the body.
        while(ThreadsRunning)
        {
            SyncService syncService = new SyncService(getApplicationContext());

            // Tasks are downloaded before the review queue, and both calls run on this worker
            // thread.
            syncService.DownloadTasks();
            syncService.downloadTaskReviewQueue();

            ThreadsRunning = false;
            WorkerThread = null;
            // finish is posted to the UI thread rather than called from the worker.
            ViewActions.post(()-> finish());
        }
    }




}
