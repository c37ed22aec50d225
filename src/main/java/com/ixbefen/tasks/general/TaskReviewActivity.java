/*
 * Lists the task review queue, lets the user select entries, confirm them, sign, then uploads the
 * signature and links it to each selected entry. Loading runs on a background thread using this
 * activity's run: it reads the local queue, downloads from the server when forced or when nothing
 * is stored, and posts the list to the screen through a main-thread handler. The review button
 * collects the selected entries and opens a confirmation dialog, which starts the signature
 * screen. onActivityResult stores the image and starts BackgroundWorker. The flags, lists and
 * thread reference below pass state between the UI thread and these workers.
 */
package com.ixbefen.tasks.general;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnotro.osha.R;
import com.ixbefen.helpers.SOAPService;
import com.ixbefen.helpers.SyncService;
import com.ixbefen.helpers.api.apimodels.TaskReviewQueue;
import com.ixbefen.helpers.arrayadapters.worklist.TaskReviewArrayAdapter;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import pl.droidsonroids.gif.GifImageView;

public class TaskReviewActivity extends Activity implements Runnable
{
    private ListView lvReviewQueue;
    private TextView tvHeading;
    private GifImageView imgExcavator;
    private Button btnSelectAll, btnReview, btnStopActions;

    private WorkListDataBaseManager wdbm;
    /**
     * Static so the static hasInternetAccess can reach it; set in onCreate.
     */
    private static ConnectivityManager cm;

    /**
     * Created during field initialization on the main thread, so work posted through it runs on
     * the UI thread; both workers use it for every view change.
     */
    private final Handler hand = new Handler();
    /**
     * The running loader or upload thread, or null when none; onResume tests it, and each worker
     * clears it when done.
     */
    private Thread ValidationThread = null;
    /**
     * Loop guard for both workers; each loop body sets it false at its end, so every started
     * worker makes a single pass.
     */
    private boolean ThreadsRunning = false;
    private final DataBaseManager dbm = new DataBaseManager();
    /**
     * Filled by the loader thread and then read, reset and shrunk on the UI thread by the adapter,
     * select-all and upload code.
     */
    private List<TaskReviewQueue> lstReviewQueue = null;
    /**
     * Set by pull-to-refresh or when nothing is stored locally; nothing here resets it, so once
     * true every later load also downloads.
     */
    private boolean GoOnline = false;
    /**
     * Cleared while a signed upload runs, so returning from the signature screen does not reload
     * the list and start another loader thread.
     */
    private boolean Do_A_Resume = true;
    private String UserId;
    /**
     * Set by the confirmation dialog before the signature screen opens, then read by
     * BackgroundWorker.
     */
    public List<TaskReviewQueue> FinalSelected = null;
    /**
     * The signature returned by the signature screen; BackgroundWorker uploads it.
     */
    public String ImageData = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_task_review);

        dbm.setContext(getApplicationContext());
        dbm.initialize();

        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());

        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        SetupDisplay();
    }

    @Override
    public void onDestroy()
    {
        ThreadsRunning = false;
        ValidationThread = null;
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        // Reloads only when no worker is running and no signed upload has cleared Do_A_Resume.
        if (Do_A_Resume && ValidationThread == null) SetupDisplay();
        super.onResume();
    }

    public void SetupDisplay()
    {
        try
        {
            // The stop button is hidden here and shown only while an upload runs.
            btnStopActions = findViewById(R.id.btnStopActions);
            btnStopActions.setVisibility(View.GONE);
            btnSelectAll = findViewById(R.id.btnSelectAll);
            btnReview = findViewById(R.id.btnReview);

            btnSelectAll.setText("Select All");

            btnSelectAll.setOnClickListener(view -> {
                try
                {
                    // The toggle is decided by the button label: "Select All" selects every entry
                    // and relabels to "X Select All"; any other label deselects all. If no list is
                    // loaded yet, the exception is swallowed and nothing changes.
                    if (btnSelectAll.getText().toString().equalsIgnoreCase("Select All"))
                    {
                        for (int i = 0; i < lstReviewQueue.size(); i++)
                        {
                            lstReviewQueue.get(i).setSelected(true);
                        }
                        btnSelectAll.setText("X Select All");
                    } else
                    {
                        for (int i = 0; i < lstReviewQueue.size(); i++)
                        {
                            lstReviewQueue.get(i).setSelected(false);
                        }
                        btnSelectAll.setText("Select All");
                    }

                    // A fresh adapter is set so every row's check state redraws.
                    TaskReviewArrayAdapter adapter = new TaskReviewArrayAdapter(this, lstReviewQueue);
                    lvReviewQueue.setAdapter(adapter);
                } catch (Exception e)
                {
                }
            });

            // Selection is read from the adapter's list, not lstReviewQueue, and the dialog opens
            // only when at least one entry is selected.
            btnReview.setOnClickListener(view -> {
                try
                {
                    TaskReviewArrayAdapter adapter = (TaskReviewArrayAdapter) lvReviewQueue.getAdapter();
                    List<TaskReviewQueue> lstSelected = adapter.getList();
                    List<TaskReviewQueue> lstFinalSelected = new ArrayList<TaskReviewQueue>();
                    for (int i = 0; i < lstSelected.size(); i++)
                    {
                        if (lstSelected.get(i).getSelected())
                        {
                            lstFinalSelected.add(lstSelected.get(i));
                        }
                    }

                    if (lstFinalSelected.size() > 0)
                        Review_ConfirmationDialog(lstFinalSelected, false);
                } catch (Exception e)
                {
                }
            });


            // These views are looked up after the listeners above are set; the listeners read the
            // fields only when clicked, by which time they are assigned.
            lvReviewQueue = findViewById(R.id.lvReviewQueue);
            imgExcavator = findViewById(R.id.imgExcavator);
            tvHeading = findViewById(R.id.tvHeading);
            setTitle("");


            final SwipeRefreshLayout pullToRefresh = findViewById(R.id.pullToRefresh);

            // The pull spinner is cleared at once, and imgExcavator shows progress instead.
            // Without a network a toast is shown; otherwise a download is forced and a loader
            // thread started.
            pullToRefresh.setOnRefreshListener(() -> {
                pullToRefresh.setRefreshing(false);
                try
                {
                    String hasInternet = hasInternetAccess();

                    // These are the two marker strings hasInternetAccess returns when there is no
                    // usable connection.
                    if (hasInternet.equalsIgnoreCase("NoConnectionFound") || hasInternet.equalsIgnoreCase("DataOffUnavailable"))
                    {
                        Toast.makeText(getApplicationContext(), "Internet Access Not Found....Check [Mobile Data] is Enabled...", Toast.LENGTH_LONG).show();
                    } else
                    {
                        GoOnline = true;
                        imgExcavator.setVisibility(View.VISIBLE);
                        ThreadsRunning = true;
                        ValidationThread = new Thread(this);
                        ValidationThread.start();
                    }
                } catch (Exception e)
                {
                }
            });

            // Every call of SetupDisplay (onCreate, and onResume when no loader is running) starts
            // a loader thread from local data.
            imgExcavator.setVisibility(View.VISIBLE);
            ThreadsRunning = true;
            ValidationThread = new Thread(this);
            ValidationThread.start();

        } catch (Exception e)
        {
        }
    }

    /**
     * Builds the confirmation with the number of selected entries and how many of them have
     * non-zero raised faults; for example, 4 selected with 2 faulted give "selected 4" and "A
     * Total of 2". Continuing without the checkbox ticked reopens this dialog with ShowError true,
     * so the checkbox text starts red. With it ticked, FinalSelected is stored and the signature
     * screen opens.
     */
    public void Review_ConfirmationDialog(List<TaskReviewQueue> SelectedReviews, boolean ShowError)
    {
        try
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Confirm Review");
            builder.setIcon(R.drawable.warningsmall);

            TextView tvMessage = new TextView(TaskReviewActivity.this);
            tvMessage.setText("Are you sure you wish to review the selected " + SelectedReviews.size() + " Review Tasks?");
            tvMessage.setTextColor(Color.WHITE);
            tvMessage.setBackgroundColor(Color.BLACK);
            tvMessage.setTextSize(18);

            int FaultCount = 0;
            for (int i = 0; i < SelectedReviews.size(); i++)
            {
                if (SelectedReviews.get(i).getraisedFaults() != 0)
                {
                    FaultCount = FaultCount + 1;
                }
            }

            TextView tvMessage1 = new TextView(TaskReviewActivity.this);
            tvMessage1.setText("A Total of " + FaultCount + " of the selected review tasks have faults. \nPlease confirm that you have viewed them, and you would like to sign them off?");
            tvMessage1.setTextColor(Color.WHITE);
            tvMessage1.setBackgroundColor(Color.BLACK);
            tvMessage1.setTextSize(18);

            CheckBox chkBox = new CheckBox(TaskReviewActivity.this);
            chkBox.setText("I Confirm I have viewed the above tasks, and the raised faults!");
            chkBox.setTextColor(Color.WHITE);
            chkBox.setBackgroundColor(Color.BLACK);
            chkBox.setTextSize(18);
            // Unticking turns the text red as a warning; ticking returns it to white.
            chkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked)
                {
                    chkBox.setTextColor(Color.WHITE);
                } else
                {
                    chkBox.setTextColor(Color.RED);
                }
            });
            if (ShowError) chkBox.setTextColor(Color.RED);

            LinearLayout ll = new LinearLayout(this);
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.addView(tvMessage);
            ll.addView(tvMessage1);
            ll.addView(chkBox);
            builder.setView(ll);

            // Cancelling stores nothing, so no upload follows.
            builder.setNegativeButton("Cancel", (dialog1, which) -> dialog1.dismiss());

            builder.setPositiveButton("Continue, Review", (dialog12, which) -> {
                if (chkBox.isChecked())
                {
                    dialog12.dismiss();
                    FinalSelected = SelectedReviews;
                    Toast.makeText(getApplicationContext(), "Signature Required", Toast.LENGTH_LONG).show();
                    Intent theintent = new Intent();
                    theintent.setClass(TaskReviewActivity.this, DrawSignatureActivity.class);
                    Bundle bun = new Bundle();
                    bun.putString("DisplayText", "Review Task Signature");
                    theintent.putExtras(bun);
                    // Request code 1 is the only one onActivityResult acts on.
                    startActivityForResult(theintent, 1);

                } else
                {
                    Review_ConfirmationDialog(SelectedReviews, true);
                }
            });

            builder.show();
        } catch (Exception e)
        {
        }
    }

    @Override
    public void onActivityResult(final int requestCode1, final int resultCode, Intent intent)
    {
        try
        {
            // Only request code 1 with a returned intent proceeds, and an ImageData of "Cancelled"
            // means the user backed out, so nothing happens.
            if (requestCode1 == 1)
            {
                if (intent != null)
                {
                    if (intent.getStringExtra("ImageData").equalsIgnoreCase("Cancelled"))
                    {

                    } else
                    {
                        ImageData = intent.getStringExtra("ImageData");

                        // Both buttons are disabled and Do_A_Resume is cleared before the worker
                        // starts, so neither a second upload nor a reload can begin; the worker's
                        // final post restores them.
                        btnReview.setEnabled(false);
                        btnSelectAll.setEnabled(false);

                        btnStopActions.setVisibility(View.VISIBLE);
                        Do_A_Resume = false;

                        imgExcavator.setVisibility(View.VISIBLE);
                        ThreadsRunning = true;
                        ValidationThread = new Thread(new BackgroundWorker());
                        ValidationThread.start();
                    }
                }
            }
        } catch (Exception e)
        {
        }
    }

    /**
     * Returns "NoConnectionFound" without an active network, "DataOffUnavailable" when it is not
     * both connected and available, and otherwise the subtype name.
     */
    public static String hasInternetAccess()
    {

        NetworkInfo ni = cm.getActiveNetworkInfo();

        String ConnectedVia = "";

        if (ni == null)
        {
            ConnectedVia = "NoConnectionFound";
        } else
        {
            ConnectedVia = ni.getSubtypeName();
            boolean isConnected = ni.isConnected();
            boolean isAvailable = ni.isAvailable();

            if (isConnected && isAvailable)
            {
                ConnectedVia = ni.getSubtypeName();
            } else
            {
                ConnectedVia = "DataOffUnavailable";
            }
        }

        return ConnectedVia;
    }

    @Override
    public void run()
    {
        while (ThreadsRunning)
        {
            // A null local queue forces a server download in this same pass.
            lstReviewQueue = wdbm.getTaskReviewQueue();

            if (lstReviewQueue == null)
            {
                GoOnline = true;
            }

            // UserId is captured here, and BackgroundWorker uses it later when linking reviews.
            UserId = dbm.getUserId();

            if (GoOnline)
            {
                SyncService ssrv = new SyncService(getApplicationContext());
                // After a download the list is read again from the local database, so the screen
                // always shows stored data.
                ssrv.downloadTaskReviewQueue();
                lstReviewQueue = wdbm.getTaskReviewQueue();
            }

            // If the list is still null, the views keep their old contents and only the progress
            // image is hidden.
            hand.post(() -> {

                if (lstReviewQueue != null)
                {
                    TaskReviewArrayAdapter adapter = new TaskReviewArrayAdapter(TaskReviewActivity.this, lstReviewQueue);
                    lvReviewQueue.setAdapter(adapter);
                    tvHeading.setText("Task Review Queue (" + lstReviewQueue.size() + ")");
                    lvReviewQueue.setEnabled(true);
                }
                imgExcavator.setVisibility(View.INVISIBLE);
            });


            // Cleared after posting, so a later onResume may start a new loader.
            ThreadsRunning = false;
            ValidationThread = null;
        }
    }

    /**
     * Runs one upload pass for the signed selection, started from onActivityResult.
     */
    class BackgroundWorker implements Runnable
    {
        public void run()
        {
            while (ThreadsRunning)
            {
                SyncService ssrv = new SyncService(getApplicationContext());
                SOAPService SOAPsrv = new SOAPService();
                UUID uuid = UUID.randomUUID();
                String Filename = uuid + ".png";
                // One signature image is uploaded under a random file name and its result is
                // linked to every selected review. A failed upload links nothing, so the entries
                // stay for a retry.
                String UploadResult = SOAPsrv.uploadFile(ImageData, Filename, "222");
                boolean Uploaded = !SyncService.isUploadFailed(UploadResult);

                // The loop condition includes Uploaded, so a failed upload skips every entry.
                for (int o = 0; Uploaded && o < FinalSelected.size(); o++)
                {
                    String LinkReturn = ssrv.insertTaskReviewRecord("" + FinalSelected.get(o).gettaskReviewQueueID(), UserId, UploadResult, "");

                    // Only entries the server accepts with "success" are deleted locally and removed
                    // from the list (on the UI thread, which the list's adapter reads it on); failed
                    // ones stay for a retry.
                    if (LinkReturn.equalsIgnoreCase("success"))
                    {
                        wdbm.Delete_TaskReviewQueue(FinalSelected.get(o).gettaskReviewQueueID());
                        TaskReviewQueue reviewed = FinalSelected.get(o);
                        hand.post(() -> lstReviewQueue.remove(reviewed));
                    }

                    // A refresh is posted after each entry, queued behind any removal, so the
                    // heading shrinks as entries succeed; for example, 10 listed with 3 selected
                    // and 2 accepted end at "(8)".
                    hand.post(() -> {
                        TaskReviewArrayAdapter adapter = new TaskReviewArrayAdapter(TaskReviewActivity.this, lstReviewQueue);
                        lvReviewQueue.setAdapter(adapter);
                        tvHeading.setText("Task Review Queue (" + lstReviewQueue.size() + ")");
                    });
                }

                // This final post runs even after a failed upload, hiding progress, re-enabling
                // the buttons and restoring Do_A_Resume.
                hand.post(() -> {
                    TaskReviewArrayAdapter adapter = new TaskReviewArrayAdapter(TaskReviewActivity.this, lstReviewQueue);
                    lvReviewQueue.setAdapter(adapter);
                    tvHeading.setText("Task Review Queue (" + lstReviewQueue.size() + ")");

                    imgExcavator.setVisibility(View.INVISIBLE);
                    btnStopActions.setVisibility(View.GONE);
                    btnReview.setEnabled(true);
                    btnSelectAll.setEnabled(true);
                    Do_A_Resume = true;
                });

                // Cleared so onResume can load again after the upload ends.
                ThreadsRunning = false;
                ValidationThread = null;
            }
        }
    }
}
