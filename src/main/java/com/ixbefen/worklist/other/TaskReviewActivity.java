/*
 * Lists tasks awaiting review, optionally filtered by site, and signs off a chosen set in bulk.
 * This activity's run method reads the local review queue, downloads and stores it through
 * WebServiceManager when the queue is null or pull-to-refresh asked for it, and posts the result
 * to the UI through the Handler. Review collects the checked items, a confirmation dialog requires
 * a tick, and DrawSignatureActivity is then started for a result. onActivityResult keeps the
 * returned signature and starts BackgroundWorker, which sends one review record per item and drops
 * each accepted one. ThreadsRunning, ValidationThread, lstReviewQueue and FinalSelected are shared
 * across threads.
 */
package com.ixbefen.worklist.other;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnotro.osha.R;
import com.ixbefen.entities.admin.ChildCompany;
import com.ixbefen.entities.worklist.TaskReviewQueue;
import com.ixbefen.helpers.arrayadapters.worklist.TaskReviewArrayAdapter;
import com.ixbefen.helpers.database.CompanyDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.helpers.managers.EntityParseManager;
import com.ixbefen.helpers.managers.WebServiceManager;

import java.util.ArrayList;
import java.util.List;

public class TaskReviewActivity extends Activity implements Runnable {

    //Data
    private DataBaseManager dbm = new DataBaseManager();
    private WorkListDataBaseManager wdbm;
    private WebServiceManager wsm;
    private CompanyDatabaseManager companydbm;

    //Display
    private Button btnFilter;
    private ListView lvReviewQueue;
    private ProgressBar pbCircular;
    private TextView tvHeading;
    private Button btnReview;
    private Button btnStopActions;
    private Button btnSelectAll;
    private Spinner spinnerSelectSite;

    //Check Connectivity
    private static ConnectivityManager cm;

    //Sublists
    private List<ChildCompany> lstChildren;

    //Threading
    private Thread ValidationThread = null;
    /**
     * Loop flag shared by run and BackgroundWorker. Each clears it after its single pass, and
     * onDestroy clears it as well.
     */
    private boolean ThreadsRunning = false;
    // need handler for UI updates from threads
    private Handler hand = new Handler();

    //Array Lists
    private List<TaskReviewQueue> lstReviewQueue = null;

    //Switches
    private boolean GoOnline = false;

    //Callback method for this activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_task_review);

        //Setup Database
        dbm.setContext(getApplicationContext());
        dbm.initialize();
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());

        //Setup Connectivity
        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        //Setup Data Accessors
        companydbm = new CompanyDatabaseManager(dbm.getTheDatabase());

        //Setup Display
        SetupDisplay();
    }

    @Override
    public void onDestroy() {
        //Close any running threads
        ThreadsRunning = false;
        ValidationThread = null;

        //Destroy the activity
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Cleared while a bulk sign-off runs so returning from the signature screen does not
        // rebuild the display and start another load; also skipped while a loader is running.
        if (Do_A_Resume && ValidationThread == null) {
            //Re-Setup Display
            SetupDisplay();
        }
        super.onResume();
    }

    public void SetupDisplay()
    {
        try {
            //Get existing objects

            //Stop Actions Button
            btnStopActions = (Button) findViewById(R.id.btnStopActions);
            // Kept hidden except while BackgroundWorker is signing tasks off.
            btnStopActions.setVisibility(View.GONE);

            //Select All Button
            btnSelectAll = (Button) findViewById(R.id.btnSelectAll);
            btnReview = (Button) findViewById(R.id.btnReview);

            //Primary Buttons
            btnSelectAll.setText("Select All");

            btnSelectAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The button text acts as the toggle state. "Select All" marks every
                        // queued item and relabels the button "X Select All", while any other text
                        // clears every item. If the queue is still null, the exception is
                        // swallowed and nothing changes.
                        if (btnSelectAll.getText().toString().equalsIgnoreCase("Select All")) {
                            for (int i = 0; i < lstReviewQueue.size(); i++) {
                                lstReviewQueue.get(i).SetSelected(true);
                            }
                            btnSelectAll.setText("X Select All");
                        } else {
                            for (int i = 0; i < lstReviewQueue.size(); i++) {
                                lstReviewQueue.get(i).SetSelected(false);
                            }
                            btnSelectAll.setText("Select All");
                        }

                        // The adapter is rebuilt so the checkboxes redraw with the new selection
                        // state.
                        TaskReviewArrayAdapter myAdapter = new TaskReviewArrayAdapter(TaskReviewActivity.this, lstReviewQueue);
                        lvReviewQueue.setAdapter(myAdapter);
                    } catch (Exception err) {
                    }
                }
            });

            btnReview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The selection is read from the list held by the adapter that is
                        // currently bound. With no checked item, no dialog is shown.
                        TaskReviewArrayAdapter m = (TaskReviewArrayAdapter) lvReviewQueue.getAdapter();
                        List<TaskReviewQueue> lstTemp = m.getList();

                        List<TaskReviewQueue> lstSelected = new ArrayList<TaskReviewQueue>();
                        for (int i = 0; i < lstTemp.size(); i++) {
                            if (lstTemp.get(i).GetSelected()) {
                                lstSelected.add(lstTemp.get(i));
                            }
                        }

                        if (lstSelected.size() > 0) {
                            Review_ConfirmationDialog(lstSelected, false);
                        }
                    } catch (Exception err) {
                    }
                }
            });

            //Filter button
            btnFilter = (Button) findViewById(R.id.btnSearchButton);
            spinnerSelectSite = (Spinner) findViewById(R.id.spinnerSelectSite);
            // Child companies and their queue counts are read again each time SetupDisplay runs,
            // so the spinner labels refresh on resume.
            lstChildren = companydbm.GetChildCompanies();
            // With no child companies, the spinner and filter button are hidden and the filter
            // click falls back to "ALL".
            if (lstChildren.size() == 0) {
                spinnerSelectSite.setVisibility(View.GONE);
                btnFilter.setVisibility(View.GONE);
            } else {
                //Add option for all if more than 1
                ChildCompany cc = new ChildCompany();
                cc.setName("ALL");
                cc.setCompanyId("ALL");
                lstChildren.add(0, cc);
                //Load spinner select site
                List<String> lstSiteNames = new ArrayList<String>();
                for (int i = 0; i < lstChildren.size(); i++) {
                    //Add in Review Queue
                    int iReviewCount = 0;
                    try {
                        // A count that fails to load is shown as 0 instead of aborting the spinner
                        // setup, giving labels such as "Name (3)".
                        iReviewCount = wdbm.Get_TaskReviewQueueCount(lstChildren.get(i).getCompanyId());
                    } catch (Exception err) {
                    }
                    lstSiteNames.add(lstChildren.get(i).getName() + " (" + iReviewCount + ")");
                }
                //Create the array
                ArrayAdapter<String> siteAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, lstSiteNames);
                spinnerSelectSite.setAdapter(siteAdapter);
            }

            btnFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (lstChildren.size() == 0) {
                            strSelectedCompanyId = "ALL";
                        } else {
                            // The spinner position indexes lstChildren directly, so position 0 is
                            // the inserted ALL entry.
                            strSelectedCompanyId = lstChildren.get(spinnerSelectSite.getSelectedItemPosition()).getCompanyId();
                        }

                        //Start Background Processing
                        pbCircular.setVisibility(ProgressBar.VISIBLE);
                        ThreadsRunning = true;
                        ValidationThread = new Thread(TaskReviewActivity.this);
                        ValidationThread.start();
                    } catch (Exception err) {
                    }
                }
            });


            //ListView Task Review Queue
            lvReviewQueue = (ListView) findViewById(R.id.lvReviewQueue);

            //Progress Indicator
            pbCircular = (ProgressBar) findViewById(R.id.pbCircular);

            //Heading
            tvHeading = (TextView) findViewById(R.id.tvHeading);
            this.setTitle("");

            //Pull to refresh reloads the review queue online
            final SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
            pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The swipe indicator is stopped at once, and pbCircular shows progress
                    // instead.
                    pullToRefresh.setRefreshing(false);
                    try {
                        String strNetworkStatus = hasInternetAccess();
                        // Any result from hasInternetAccess other than these two markers is a
                        // network subtype name and is treated as connected.
                        if (strNetworkStatus.equalsIgnoreCase("NoConnectionFound") ||
                                strNetworkStatus.equalsIgnoreCase("DataOffUnavailable")) {
                            Toast.makeText(getApplicationContext(), "Internet Access Not Found....Check [Mobile Data] is Enabled...", Toast.LENGTH_LONG).show();
                        } else {
                            //Trigger online
                            GoOnline = true;
                            pbCircular.setVisibility(ProgressBar.VISIBLE);
                            ThreadsRunning = true;
                            ValidationThread = new Thread(TaskReviewActivity.this);
                            ValidationThread.start();
                        }
                    } catch (Exception err) {
                    }
                }
            });

            //Start Background Processing
            pbCircular.setVisibility(ProgressBar.VISIBLE);
            ThreadsRunning = true;
            ValidationThread = new Thread(TaskReviewActivity.this);
            ValidationThread.start();
        } catch (Exception err) {
        }
    }

    /**
     * Builds the confirmation dialog by hand. When Continue is pressed without the tick, this
     * method calls itself with the same selection and WarningState true, which draws the checkbox
     * in red.
     */
    public void Review_ConfirmationDialog(final List<TaskReviewQueue> TempSelected, final boolean WarningState)
    {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Confirm Review");
            builder.setIcon(R.drawable.warningsmall);

            //Display 1
            TextView tvDisplay = new TextView(this);
            String Temp = "";
            Temp += "Are you sure you wish to review the selected " + TempSelected.size() + " Review Tasks?";
            tvDisplay.setText(Temp);
            tvDisplay.setTextColor(Color.WHITE);
            tvDisplay.setBackgroundColor(Color.BLACK);
            tvDisplay.setTextSize(18);

            //Display 2 (Extra details if faults exist)
            int NumberOfFaults = 0;
            for (int i = 0; i < TempSelected.size(); i++) {
                // An item counts as faulted when its raised-fault text is anything but "0". For
                // example, values "0", "2", "0" give 1.
                if (!TempSelected.get(i).GetRaisedFaults().equalsIgnoreCase("0")) {
                    NumberOfFaults = NumberOfFaults + 1;
                }
            }
            TextView tvDisplay2 = new TextView(this);
            Temp = "";
            Temp += "A Total of " + NumberOfFaults + " of the selected review tasks have faults. \nPlease confirm that you have viewed them, and you would like to sign them off?";
            tvDisplay2.setText(Temp);
            tvDisplay2.setTextColor(Color.WHITE);
            tvDisplay2.setBackgroundColor(Color.BLACK);
            tvDisplay2.setTextSize(18);

            //Checkbox
            final CheckBox tbConfirm = new CheckBox(this);
            tbConfirm.setText("I Confirm I have viewed the above tasks, and the raised faults!");
            tbConfirm.setTextColor(Color.WHITE);
            tbConfirm.setBackgroundColor(Color.BLACK);
            tbConfirm.setTextSize(18);
            tbConfirm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        tbConfirm.setTextColor(Color.WHITE);
                    } else {
                        tbConfirm.setTextColor(Color.RED);
                    }
                }
            });
            if (WarningState) {
                tbConfirm.setTextColor(Color.RED);
            }

            //Add all views to the Layout
            final LinearLayout llTemp = new LinearLayout(this);
            llTemp.setOrientation(LinearLayout.VERTICAL);
            llTemp.addView(tvDisplay);
            llTemp.addView(tvDisplay2);
            llTemp.addView(tbConfirm);

            //Add Layout
            builder.setView(llTemp);

            //Add Buttons
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.setPositiveButton("Continue, Review", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Continuing without the tick reopens the dialog in warning state instead of
                    // proceeding.
                    if (tbConfirm.isChecked()) {
                        dialog.dismiss();

                        //Invoke Task Resolving
                        FinalSelected = TempSelected;

                        Toast.makeText(getApplicationContext(), "Signature Required", Toast.LENGTH_LONG).show();

                        //Create an Intent to call the Activity for Result
                        Intent intent = new Intent();
                        intent.setClass(TaskReviewActivity.this, DrawSignatureActivity.class);

                        //Pass some data to the new activity with a Bundle
                        Bundle MyArgs = new Bundle();
                        MyArgs.putString("DisplayText", "Review Task Signature");
                        intent.putExtras(MyArgs);

                        // Request code 1 is the only code that onActivityResult acts on.
                        startActivityForResult(intent, 1);
                    } else {
                        Review_ConfirmationDialog(TempSelected, true);
                    }
                }
            });

            //Show Dialog
            builder.show();
        } catch (Exception err) {
        }
    }

    /**
     * The items being signed off, set when the dialog is confirmed and iterated by
     * BackgroundWorker.
     */
    public List<TaskReviewQueue> FinalSelected = null;
    /**
     * Signature data returned by DrawSignatureActivity and sent with every review record.
     */
    public String ImageData = "";
    /**
     * Filled by run from dbm.getUserId, so a sign-off uses the id read by the most recent load.
     */
    private String UserId;
    /**
     * While false, onResume skips rebuilding the display. BackgroundWorker's final UI update sets
     * it back to true.
     */
    private boolean Do_A_Resume = true;

    @Override
    public void onActivityResult(int RequestCode, int ResultCode, Intent intent) {
        // The signature screen returns "Cancelled" as ImageData when the user backs out
        try {
            // A different request code or a null intent is ignored.
            if (RequestCode == 1) {
                if (intent != null) {
                    if (intent.getStringExtra("ImageData").equalsIgnoreCase("Cancelled")) {
                        //User cancelled Task
                    } else {
                        //Get image data
                        ImageData = intent.getStringExtra("ImageData");
                        btnReview.setEnabled(false);
                        btnSelectAll.setEnabled(false);
                        btnStopActions.setVisibility(Button.VISIBLE);

                        //Bulk Resolve Tasks
                        Do_A_Resume = false;
                        pbCircular.setVisibility(ProgressBar.VISIBLE);
                        ThreadsRunning = true;
                        // Runs BackgroundWorker rather than this activity's run, sharing
                        // ThreadsRunning and ValidationThread with it.
                        ValidationThread = new Thread(new BackgroundWorker());
                        ValidationThread.start();
                    }
                }
            }
        }catch (Exception err)
        {

        }
    }

    class BackgroundWorker implements Runnable {
        public void run() {
            // One pass. Every selected item is sent with the same UserId and signature, and only a
            // "true" reply deletes the local record and removes the item from the shown list.
            while (ThreadsRunning) {
                //Initialize A Web Connection
                wsm = new WebServiceManager(dbm.getUser().getServerName());

                //Bulk update tasks one at a time
                for (int i = 0; i < FinalSelected.size(); i++) {
                    String WasReviewed = wsm.Insert_TaskReviewRecord(FinalSelected.get(i).GetTaskReviewQueueId(), UserId, ImageData, "");
                    if (WasReviewed.equalsIgnoreCase("true")) {
                        //Delete the task
                        wdbm.Delete_TaskReviewQueue(FinalSelected.get(i).GetTaskReviewQueueId());
                        //Remove from task review queue
                        final TaskReviewQueue reviewed = FinalSelected.get(i);
                        // The removal is posted so that lstReviewQueue is only changed on the UI
                        // thread. reviewed captures the item because i keeps moving.
                        hand.post(new Runnable(){
                            public void run() {
                                lstReviewQueue.remove(reviewed);
                            }
                        });
                    }

                    //Refresh the display
                    hand.post(new Runnable(){
                        public void run() {
                            //Display
                            TaskReviewArrayAdapter myAdapter = new TaskReviewArrayAdapter(TaskReviewActivity.this, lstReviewQueue);
                            lvReviewQueue.setAdapter(myAdapter);
                            tvHeading.setText("Task Review Queue (" + lstReviewQueue.size() + ")");
                        }
                    });
                }

                //Refresh the display
                hand.post(new Runnable(){
                    public void run() {
                        //Display
                        TaskReviewArrayAdapter myAdapter = new TaskReviewArrayAdapter(TaskReviewActivity.this, lstReviewQueue);
                        lvReviewQueue.setAdapter(myAdapter);
                        tvHeading.setText("Task Review Queue (" + lstReviewQueue.size() + ")");
                        pbCircular.setVisibility(ProgressBar.INVISIBLE);
                        btnStopActions.setVisibility(Button.GONE);
                        btnReview.setEnabled(true);
                        btnSelectAll.setEnabled(true);
                        Do_A_Resume = true;
                    }
                });

                //Destroy the thread
                ThreadsRunning = false;
                ValidationThread = null;
            }
        }
    }

    public static String hasInternetAccess() {
        // Returns "NoConnectionFound" when there is no active network, and "DataOffUnavailable"
        // unless the network is both connected and available. Otherwise it returns the network
        // subtype name.
        NetworkInfo info = cm.getActiveNetworkInfo();

        if (info == null) {
            return "NoConnectionFound";
        } else {
            String ConnectionInfo = "";
            ConnectionInfo = info.getSubtypeName();
            boolean isConnected = info.isConnected();
            boolean isAvailable = info.isAvailable();
            if (isConnected && isAvailable) {
                return ConnectionInfo;
            } else {
                //Do Nothing, Bad Signal
                return "DataOffUnavailable";
            }
        }
    }

    /**
     * Set by the filter click and read by run. It stays "ALL" until a site is chosen.
     */
    private String strSelectedCompanyId = "ALL";

    //Threaded Task
    public void run() {
        // A single pass. A null local queue forces a download before anything is shown.
        while (ThreadsRunning) {

            lstReviewQueue = wdbm.Get_TaskReviewQueue(strSelectedCompanyId);
            if (lstReviewQueue==null)
            {
                //There is no data
                GoOnline = true;
            }

            //Get the current user id
            UserId = dbm.getUserId();

            if (GoOnline) {
                //Download Tasks
                String strReviewQueue = "";

                wsm = new WebServiceManager(dbm.getUser().getServerName());
                // The download is requested by user id. A null parse result stores nothing.
                strReviewQueue = wsm.Get_TaskReviewQueue(UserId);
                List<TaskReviewQueue> lstNewReviewQueue = EntityParseManager.ParseTaskReviewQueue(strReviewQueue);

                //Insert the review tasks into the DB
                if (lstNewReviewQueue != null) {
                    for (int i = 0; i < lstNewReviewQueue.size(); i++) {
                        wdbm.Insert_TaskReviewQueue(lstNewReviewQueue.get(i));
                    }
                }

                //Refresh the review local tasks queue
                lstReviewQueue = wdbm.Get_TaskReviewQueue(strSelectedCompanyId);
            }

            hand.post(new Runnable(){
                public void run() {
                    // A null queue leaves the list unchanged but still hides the progress bar.
                    if (lstReviewQueue!=null) {
                        //Display
                        TaskReviewArrayAdapter myAdapter = new TaskReviewArrayAdapter(TaskReviewActivity.this, lstReviewQueue);
                        lvReviewQueue.setAdapter(myAdapter);
                        tvHeading.setText("Task Review Queue (" + lstReviewQueue.size() + ")");
                        lvReviewQueue.setEnabled(true);
                    }
                    pbCircular.setVisibility(ProgressBar.INVISIBLE);
                }
            });

            //Destroy the thread
            ThreadsRunning = false;
            ValidationThread = null;
        }
    }
}
