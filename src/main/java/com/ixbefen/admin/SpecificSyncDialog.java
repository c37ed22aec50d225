package com.ixbefen.admin;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.helpers.SyncService;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.tasks.general.MyTasksActivity;

import pl.droidsonroids.gif.GifImageView;

/**
 * Dialog that downloads one task type in the background, then asks the owning activity to start
 * the task (when it is a MyTasksActivity) and closes itself, unless it was cancelled or the
 * activity is closing.
 */
public class SpecificSyncDialog extends Dialog implements Runnable {
    public Activity c;
    public Dialog d;
    public Button btnCancel;
    public TextView tvProgress, tvMainHeading;
    private ProgressBar pbSyncProgress;
    GifImageView pbCircular;
    private Thread FetchingTaskTypesThread = null;
    private boolean ThreadsRunning = false;
    private String _syncType;
    private int _primaryKeyId;
    private int _primaryKeyId2;
    private WorkListDataBaseManager workListDataBaseManager;
    private Handler hand = new Handler();
    SyncService syncService;

    /**
     * Only a MyTasksActivity starts the task after the download; with any other activity the
     * dialog just closes.
     */
    public SpecificSyncDialog(Activity a, String theSyncType, int thePrimaryKeyId, int thePrimaryKeyId2, WorkListDataBaseManager _workListDataBaseManager) {
        super(a);
        c = a;
        _syncType = theSyncType;
        _primaryKeyId = thePrimaryKeyId;
        _primaryKeyId2 = thePrimaryKeyId2;
        workListDataBaseManager = _workListDataBaseManager;
        syncService = new SyncService(c.getApplicationContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_specific_sync);

        btnCancel = (Button) findViewById(R.id.btnCancel);
        tvMainHeading = (TextView) findViewById(R.id.tvMainHeading);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvProgress = (TextView) findViewById(R.id.tvProgress);
        pbSyncProgress = (ProgressBar) findViewById(R.id.pbSyncProgress);
        pbCircular = (GifImageView) findViewById(R.id.pbCircular);

        tvMainHeading.setText(_syncType);
        tvProgress.setText("0%");
        pbCircular.setVisibility(View.VISIBLE);


        // The download starts as soon as the dialog is created; Cancel dismisses the dialog and
        // does not stop the thread, but the task is then not started.
        ThreadsRunning = true;
        FetchingTaskTypesThread = new Thread(this);
        FetchingTaskTypesThread.start();

    }

    @Override
    public void run() {
        while (ThreadsRunning) {
            SyncService tempSyncService = new SyncService(c.getApplicationContext());
            // Blocking download on the worker thread, keyed by the first id; the second id is the
            // one handed to startATKTask.
            tempSyncService.downloadTaskType(_primaryKeyId);

            // The result is posted to the UI thread; it does nothing once the dialog was cancelled
            // or the activity is closing.
            hand.post(new Runnable() {
                @Override
                public void run() {
                    if (!isShowing() || c.isFinishing() || c.isDestroyed()) return;
                    if (c instanceof MyTasksActivity) ((MyTasksActivity)c).startATKTask(_primaryKeyId2);
                    dismiss();
                }
            });

            // Clearing the flag makes the loop run only once.
            ThreadsRunning = false;
            FetchingTaskTypesThread = null;
        }

    }
}
