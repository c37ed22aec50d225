/*
 * Lists purchase orders for a chosen date range, totals their price and invoice amounts, and lets
 * the user open, delete, create or download a PDF of an order. Each load runs on a new worker
 * thread that uses the activity itself as the Runnable. The worker reads stored orders, fetches
 * from the server through SyncService when nothing is stored or a pull-to-refresh forces it, reads
 * again, and posts the adapter and totals back through a Handler. Each action disables the list,
 * buttons, date fields and refresh gesture first, and the posted UI code enables them again. The
 * UI handlers and the worker share the ThreadsRunning and GoOnline flags and the selected start
 * and end strings.
 */
package com.ixbefen.admin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnotro.osha.R;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.SyncService;
import com.ixbefen.helpers.TaskHelper;
import com.ixbefen.helpers.api.apimodels.PurchaseOrder;
import com.ixbefen.helpers.api.apimodels.TaskType;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.arrayadapters.maintenance.PurchaseOrderArrayAdapter;
import com.ixbefen.helpers.database.CompanyDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.tasks.general.MyTasksActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Its own run() is the list-loading worker, and DownloadTask_Class is a separate Runnable for the
 * PDF export.
 */
public class PurchaseOrderAct extends Activity implements Runnable {
    /**
     * Opened in onCreate. The company, maintenance and work list managers all wrap the database
     * handle it returns, and the worker reads orders and the current user through it.
     */
    private DataBaseManager dbm = new DataBaseManager();
    private MaintenanceDatabaseManager mdbm;
    private TextView tvStartDate, tvEndDate;
    private Button btnAdd, btnSearchButton;
    private ListView LVHomeMenu2;

    private ProgressBar pbCircular;
    private SwipeRefreshLayout pullToRefresh;

    private Thread DownloadTaskThread = null;
    private boolean DownloadTaskRunning = false;
    /**
     * Holds the options dialog from AdditionalOptions so its button handlers can dismiss it; the
     * date picker handlers use local dialogs of the same name instead.
     */
    AlertDialog alertDialog;

    /**
     * Loop flag for DownloadTask_Class; it is set true before that thread starts and cleared after
     * one pass.
     */
    private boolean DownloadTask_Running = false;
    private Thread DownloadTask_Thread = null;


    /**
     * Filled from the stored user in onCreate; the worker and the download thread read the company
     * id again on their own.
     */
    private int CompanyId, UserId;
    private Thread WorkerThread = null;
    private boolean ThreadsRunning = false;

    /**
     * Created on the main thread, so runnables posted to it from worker threads run on the UI
     * thread, where views may be touched.
     */
    private Handler hand = new Handler();
    /**
     * The range the worker actually queries. Only Search and pull-to-refresh copy it from the date
     * fields, so a date picked without either is not used by onResume or RefreshDisplayList.
     */
    private String strSelectedStartDate = "";
    private String strSelectedEndDate = "";
    /**
     * When true, the worker downloads from the server even if stored rows exist; it is reset to
     * false at the end of each load.
     */
    private boolean GoOnline = false;
    /**
     * Written by the worker and read by the click handlers, so a row position indexes the same
     * list that backs the current adapter.
     */
    private List<PurchaseOrder> lstPurchaseOrders = null;
    private CompanyDatabaseManager companydbm;
    private WorkListDataBaseManager wdbm;
    private TextView tvMonthToDate;
    private TextView tvInvoiceTotal;
    /**
     * Sums are written on the worker thread and shown by the runnable it posts.
     */
    double totalPrice = 0.0, invoiceTotal = 0.0;

    /**
     * Static so the static hasInternetAccess can use it; onCreate sets it before SetupDisplay
     * wires pull-to-refresh.
     */
    private static android.net.ConnectivityManager cm;

    String ErrorMSG = "";

    /**
     * Task id of the order chosen for PDF download, read by DownloadTask_Class.
     */
    private String Selected_WorklistId;
    /**
     * Each worker load creates this anew, and DownloadTask_Class uses the last one, so a load must
     * have run before a download.
     */
    SyncService syncService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try
        {
            // Must come before setContentView. A failure is ignored and the screen keeps its title
            // bar.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e){}

        setContentView(R.layout.activity_purchase_order);

        // The context has to be set before initialize opens the database.
        dbm.setContext(getApplicationContext());
        dbm.initialize();

        companydbm = new CompanyDatabaseManager(dbm.getTheDatabase());

        mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());

        User usr = dbm.getUser();
        CompanyId = usr.getcompanyID();
        UserId = usr.getuserID();

        this.setTitle("");

        cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        SetupDisplay();
    }

    /**
     * Finds the views, fills the date fields with the first of the month and today, wires every
     * listener and then starts the first load. Any exception while wiring is shown as a toast.
     */
    public void SetupDisplay()
    {
        try
        {
            btnAdd = (Button) findViewById(R.id.btnAdd);
            tvStartDate = (TextView) findViewById(R.id.tvStartDate);
            tvEndDate = (TextView) findViewById(R.id.tvEndDate);
            btnSearchButton = (Button) findViewById(R.id.btnSearchButton);
            pbCircular = (ProgressBar) findViewById(R.id.pbCircular);
            LVHomeMenu2 = (ListView) findViewById(R.id.LVHomeMenu2);
            pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
            tvMonthToDate = (TextView) findViewById(R.id.tvMonthToDate);
            tvInvoiceTotal = (TextView) findViewById(R.id.tvInvoiceTotal);

            // The field text and the selected range start out equal, so the first load covers
            // month to date.
            tvStartDate.setText(GetCurrentDate_FirstDay());
            tvEndDate.setText(GetCurrentDate());

            strSelectedEndDate = GetCurrentDate();
            strSelectedStartDate = GetCurrentDate_FirstDay();

            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Create_Sheet("Purchase Order");
                }
            });

            tvStartDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        final View dialogView = View.inflate(PurchaseOrderAct.this, R.layout.date_only_picker, null);
                        final AlertDialog alertDialog = new AlertDialog.Builder(PurchaseOrderAct.this).create();

                        dialogView.findViewById(R.id.date_time_set).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.date_picker);

                                // DatePicker months are zero based, so 1 is added. A month or day
                                // below 10 gets a leading zero, so month index 2 and day 7 end in
                                // "-03-07".
                                String strMonth = "" + (datePicker.getMonth() + 1);
                                String strDay = "" + datePicker.getDayOfMonth();
                                String SDis = "";
                                String SDat = "";

                                if (strMonth.length() == 1)
                                    SDis = "0";

                                if (strDay.length() == 1)
                                    SDat = "0";

                                // Only the field text changes here; Search or refresh reads the
                                // query range from it later.
                                tvStartDate.setText(datePicker.getYear() + "-" + SDis + strMonth + "-" + SDat + strDay);

                                alertDialog.dismiss();

                            }
                        });

                        alertDialog.setView(dialogView);
                        alertDialog.show();
                    } catch (Exception r) {
                    }
                }
            });

            tvEndDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        final View dialogView = View.inflate(PurchaseOrderAct.this, R.layout.date_only_picker, null);
                        final AlertDialog alertDialog = new AlertDialog.Builder(PurchaseOrderAct.this).create();

                        dialogView.findViewById(R.id.date_time_set).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.date_picker);

                                // Same zero-based month and padding rules as the start date
                                // picker.
                                String strMonth = "" + (datePicker.getMonth() + 1);
                                String strDay = "" + datePicker.getDayOfMonth();
                                String SDis = "";
                                String SDat = "";

                                if (strMonth.length() == 1)
                                    SDis = "0";

                                if (strDay.length() == 1)
                                    SDat = "0";

                                tvEndDate.setText(datePicker.getYear() + "-" + SDis + strMonth + "-" + SDat + strDay);

                                alertDialog.dismiss();

                            }
                        });

                        alertDialog.setView(dialogView);
                        alertDialog.show();
                    } catch (Exception r) {
                        Toast.makeText(getApplicationContext(), "ER:" + r, Toast.LENGTH_LONG).show();
                    }
                }
            });

            pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {

                    try {
                        // Only the two sentinel strings from hasInternetAccess count as offline.
                        // Any other value is a network subtype name and lets the refresh go on.
                        String DataType = hasInternetAccess();
                        if (DataType.equalsIgnoreCase("NoConnectionFound")
                                || DataType.equalsIgnoreCase("DataOffUnavailable")) {
                            Toast.makeText(getApplicationContext(),
                                    "Internet Access Not Found....Check [Mobile Data] is Enabled...", Toast.LENGTH_LONG)
                                    .show();
                            pullToRefresh.setRefreshing(false);

                        } else {
                            // The fields are copied into the query range before the worker starts,
                            // so the worker never reads views off the UI thread.
                            strSelectedStartDate = tvStartDate.getText().toString();
                            strSelectedEndDate = tvEndDate.getText().toString();

                            // Forces a server download even when stored rows exist for the range.
                            GoOnline = true;

                            pbCircular.setVisibility(View.VISIBLE);
                            LVHomeMenu2.setEnabled(false);
                            btnAdd.setEnabled(false);
                            btnSearchButton.setEnabled(false);
                            tvStartDate.setEnabled(false);
                            tvEndDate.setEnabled(false);
                            pullToRefresh.setEnabled(false);

                            ThreadsRunning = true;
                            WorkerThread = new Thread((Runnable) PurchaseOrderAct.this);
                            WorkerThread.start();
                        }

                    } catch (Exception e1) {
                    }

                }
            });

            LVHomeMenu2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // The position indexes lstPurchaseOrders, the list given to the current
                        // adapter. The order id is passed as a string under the key
                        // PurchaseOrderId.
                        PurchaseOrder PurOrd = lstPurchaseOrders.get(position);

                        Intent detailsIntent = new Intent(PurchaseOrderAct.this, PurchaseOrderDetailsAct.class);

                        Bundle b = new Bundle();
                        b.putString("PurchaseOrderId", String.valueOf(PurOrd.getpurchaseOrderID()));
                        detailsIntent.putExtras(b);

                        startActivity(detailsIntent);
                    }
                    catch (Exception e){}
                }
            });

            LVHomeMenu2.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {

                    PurchaseOrder PurOrd = lstPurchaseOrders.get(i);

                    String purchaseOrderId = String.valueOf(PurOrd.getpurchaseOrderID());

                    AdditionalOptions(purchaseOrderId, i);
                    // Returning true consumes the long press, so no item click follows it.
                    return true;
                }
            });

            btnSearchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Search reads stored data unless none exists, because GoOnline is still false
                    // from the end of the last load.
                    strSelectedStartDate= tvStartDate.getText().toString();
                    strSelectedEndDate= tvEndDate.getText().toString();

                    pbCircular.setVisibility(View.VISIBLE);
                    LVHomeMenu2.setEnabled(false);
                    btnAdd.setEnabled(false);
                    btnSearchButton.setEnabled(false);
                    tvStartDate.setEnabled(false);
                    tvEndDate.setEnabled(false);
                    pullToRefresh.setEnabled(false);

                    ThreadsRunning = true;
                    WorkerThread = new Thread((Runnable) PurchaseOrderAct.this);
                    WorkerThread.start();

                }

            });

            // Starts the first load right away. onResume does not start a second load while this
            // one is still running.
            pbCircular.setVisibility(View.VISIBLE);
            LVHomeMenu2.setEnabled(false);
            btnAdd.setEnabled(false);
            btnSearchButton.setEnabled(false);
            tvStartDate.setEnabled(false);
            tvEndDate.setEnabled(false);
            pullToRefresh.setEnabled(false);

            ThreadsRunning = true;
            WorkerThread = new Thread((Runnable) PurchaseOrderAct.this);
            WorkerThread.start();

        }
        catch (Exception e)
        {
            Toast.makeText(getApplicationContext(), "" + e, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows a dialog with Delete and Download PDF buttons for one order. The id and position are
     * final so the button handlers can capture them.
     */
    public void AdditionalOptions(final String purchaseOrderId, final int position)
    {
        ContextThemeWrapper ctw = new ContextThemeWrapper(PurchaseOrderAct.this, android.R.style.Theme_Holo_Dialog);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctw);
        alertDialogBuilder.setTitle("Options");

        LinearLayout ll=new LinearLayout(getApplicationContext());
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setPadding(20, 20, 20, 20);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,10,0,10);

        Button btnDelete=new Button(getApplicationContext());
        btnDelete.setText("Delete");
        btnDelete.setBackgroundResource(R.drawable.atkbutton_red);
        btnDelete.setTextColor(getResources().getColor(R.color.white));
        btnDelete.setLayoutParams(params);

        Button btnDownload=new Button(getApplicationContext());
        btnDownload.setText("Download PDF");
        btnDownload.setBackgroundResource(R.drawable.atkbutton_yellow);
        btnDownload.setTextColor(getResources().getColor(R.color.white));
        btnDownload.setLayoutParams(params);

        ll.addView(btnDelete);
        ll.addView(btnDownload);

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the table name, key column and id to the shared delete dialog. Its
                // transparent window background lets the dialog's own layout show.
                GenericDeleteDialogClass delete = new GenericDeleteDialogClass(
                        PurchaseOrderAct.this, dbm, "Purchase Order", "PurchaseOrders",
                        "PurchaseOrders","PurchaseOrderId", purchaseOrderId);
                delete.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                delete.show();
                // alertDialog was assigned by show() at the end of this method, which runs before
                // any button can be clicked.
                alertDialog.dismiss();
            }
        });

        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position, not the id, because Download_PDF reads the task id from
                // lstPurchaseOrders.
                Download_PDF(position);
                alertDialog.dismiss();
            }
        });

        // set the custom layout
        alertDialogBuilder.setView(ll);
        alertDialogBuilder.setCancelable(true);

        alertDialogBuilder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        alertDialog = alertDialogBuilder.show();
    }

    /**
     * Reloads from stored data for the last selected range, like onResume but without its running
     * check.
     */
    public void RefreshDisplayList()
    {
        GoOnline = false;
        pbCircular.setVisibility(View.VISIBLE);
        LVHomeMenu2.setEnabled(false);
        btnAdd.setEnabled(false);
        btnSearchButton.setEnabled(false);
        tvStartDate.setEnabled(false);
        tvEndDate.setEnabled(false);
        pullToRefresh.setEnabled(false);

        ThreadsRunning = true;
        WorkerThread = new Thread((Runnable) PurchaseOrderAct.this);
        WorkerThread.start();
    }

    /**
     * Creates a new task from the first task type template whose name matches, then opens it in
     * the task screen. An empty match list or any exception shows the sync message.
     */
    public void Create_Sheet(String TaskTypeName) {
        try {

            List<TaskType> tst = wdbm.getTaskTypesbyTypeName(TaskTypeName);

            if (tst.size() > 0) {
                TaskType task = tst.get(0);
                User usr = dbm.getUser();

                // A returned id containing EXCEPTION marks a failed insert; any other value is
                // used as the work list id.
                String workListid = TaskHelper.createATKTask(task, TaskTypeName, usr.getuserID(), wdbm);

                if (workListid.contains("EXCEPTION")) {
                    Toast.makeText(getApplicationContext(),
                            "Inserting Task Failed...Please Retry..." + workListid, Toast.LENGTH_LONG).show();

                } else {

                    Intent tasksIntent = new Intent(PurchaseOrderAct.this, MyTasksActivity.class);

                    Bundle b = new Bundle();
                    b.putString("workListId", workListid);
                    tasksIntent.putExtras(b);

                    startActivity(tasksIntent);
                }
            } else
                Toast.makeText(getApplicationContext(),
                        "Task Template not found...sync your phone and retry...", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Task Template not found...sync your phone and retry...",
                    Toast.LENGTH_LONG).show();
        }
    }

    public String GetCurrentDate()
    {
        // English locale keeps the digits ASCII. The time fields set below do not affect the
        // yyyy-MM-dd text.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = new Date();
        date.setHours(0);
        date.setMinutes(0);
        date.setSeconds(1);

        return dateFormat.format(date);
    }

    public String GetCurrentDate_FirstDay()
    {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = new Date();
        date.setHours(0);
        date.setMinutes(0);
        date.setSeconds(1);

        String res = dateFormat.format(date);
        // Splits today into year, month and day and replaces the day with 01, so day 17 of month
        // 03 becomes day 01 of month 03 in the same year.
        String[] dresp = res.split("-");
        String day = dresp[0]+"-"+dresp[1]+"-01";

        return day;
    }

    /**
     * Returns NoConnectionFound when there is no active network and DataOffUnavailable when one
     * exists but is not both connected and available. Otherwise it returns the network's subtype
     * name.
     */
    public static String hasInternetAccess() {
        String networkType = "NoConnectionFound";

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork == null) {
            networkType = "NoConnectionFound";//DATA OFF OR WAIFI OFF
        } else {

            // Kept only if the network turns out connected and available.
            networkType = activeNetwork.getSubtypeName();
            if (activeNetwork.isConnected() && activeNetwork.isAvailable())
                networkType = activeNetwork.getSubtypeName();
            else
                networkType = "DataOffUnavailable";// data on,but there is no internet
        }
        return networkType;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each return to the screen reloads from stored data for the current range, so rows
        // changed on the detail or task screens show up. A load already running is left to finish.
        if (ThreadsRunning)
            return;
        GoOnline = false;
        pbCircular.setVisibility(View.VISIBLE);
        LVHomeMenu2.setEnabled(false);
        btnAdd.setEnabled(false);
        btnSearchButton.setEnabled(false);
        tvStartDate.setEnabled(false);
        tvEndDate.setEnabled(false);
        pullToRefresh.setEnabled(false);

        ThreadsRunning = true;
        WorkerThread = new Thread((Runnable) PurchaseOrderAct.this);
        WorkerThread.start();
    }

    @Override
    public void onDestroy() {
        // Clears the loop flag and the reference. The worker checks the flag only before each
        // pass, so a pass already running still finishes and posts its UI update.
        ThreadsRunning = false;
        WorkerThread = null;
        super.onDestroy();
    }

    /**
     * Looks up the order at the list position, stores its task id and starts the PDF thread with
     * the controls disabled. An out-of-range position throws before anything is disabled and is
     * ignored.
     */
    public void Download_PDF(int position)
    {
        try
        {
            PurchaseOrder PurOrd = lstPurchaseOrders.get(position);
            Selected_WorklistId = "" + PurOrd.getatkTaskID();

            pbCircular.setVisibility(View.VISIBLE);
            LVHomeMenu2.setEnabled(false);
            btnAdd.setEnabled(false);
            btnSearchButton.setEnabled(false);
            tvStartDate.setEnabled(false);
            tvEndDate.setEnabled(false);
            pullToRefresh.setEnabled(false);


            DownloadTask_Running = true;
            DownloadTask_Thread = new Thread((Runnable) new DownloadTask_Class());
            DownloadTask_Thread.start();
        }
        catch (Exception e){}

    }


    /**
     * Runs one report request off the UI thread, then hands the Base64 result to the UI thread for
     * saving and opening.
     */
    class DownloadTask_Class implements Runnable {
        public DownloadTask_Class() {
        }

        public void run() {
            // Runs once, because the flag is cleared at the end of the first pass.
            while (DownloadTask_Running) {

                String UserId = dbm.getUserId();
                int CompanyId = dbm.getUser().getcompanyID();
                // The parameters are one comma-joined string of task id, company id and user id,
                // in that order.
                final String worklistReportb64 = syncService.createReport("PDF", "WorklistReport", "ATKTaskID", Selected_WorklistId + "," + CompanyId + "," + UserId);

                hand.post(new Runnable() {
                    public void run() {
                        try {
                            String fileName = "external_files";
                            // PDFs go to an external_files folder in private app storage; mkdir
                            // just returns false when it already exists.
                            File outputDir = new File(getFilesDir(), fileName);
                            outputDir.mkdir();

                            String getExtension =".pdf";
                            // A random UUID name keeps each download from overwriting an earlier
                            // one.
                            File fileLocationA = new File(outputDir.getPath(), UUID.randomUUID().toString()+getExtension); // the File to save, named with a random UUID

                            // A failed decode or write is caught below and shown as a toast.
                            byte[] pdfDataAsBytes = Base64.decode(worklistReportb64, Base64.DEFAULT);
                            FileOutputStream os = new FileOutputStream(fileLocationA);
                            os.write(pdfDataAsBytes);
                            os.flush();
                            os.close();

                            Context context = getApplicationContext();
                            // The authority must match a FileProvider declared for the app, or
                            // getUriForFile throws. The read grant lets the viewer app open the
                            // private file.
                            Uri uri = FileProvider.getUriForFile(context, "com.garnotro.osha.fileprovider", fileLocationA);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(uri, MediaHelper.getFileTypeFromFileName(getExtension));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // NO_HISTORY keeps the viewer out of this task's back stack once the
                            // user leaves it.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);

                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "ERROR: " + e, Toast.LENGTH_SHORT).show();
                        }

                        // Runs after either outcome of the save, so the controls come back even
                        // when opening the PDF fails.
                        pbCircular.setVisibility(View.INVISIBLE);
                        LVHomeMenu2.setEnabled(true);
                        btnAdd.setEnabled(true);
                        btnSearchButton.setEnabled(true);
                        tvStartDate.setEnabled(true);
                        tvEndDate.setEnabled(true);
                        pullToRefresh.setEnabled(true);

                    }
                });

                DownloadTask_Running = false;
                DownloadTask_Thread = null;
            }
        }
    }

    /**
     * Loads the orders for the selected range. The loop body runs once per start because the flag
     * is cleared at its end.
     */
    @Override
    public void run() {

        while (ThreadsRunning) {
            try {

                // A new SyncService is built for the current company on each load, and the
                // download thread later uses it.
                int CompanyId = dbm.getUser().getcompanyID();
                syncService = new SyncService(getApplicationContext(), String.valueOf(CompanyId));

                // This first read decides whether a server fetch is needed.
                List<PurchaseOrder> purchaseOrders = dbm.Get_PurchaseOrders(strSelectedStartDate, strSelectedEndDate);
                lstPurchaseOrders = purchaseOrders;

                // nothing stored locally for this range: fetch from the server
                if(lstPurchaseOrders == null)
                    GoOnline = true;
                else
                {
                    if (lstPurchaseOrders.size() == 0)
                        GoOnline = true;
                }

                if(GoOnline)
                    syncService.downloadPurchaseOrders(strSelectedStartDate, strSelectedEndDate);

                // After a download the list is read from storage again, so the adapter always
                // shows stored rows, not the server reply.
                lstPurchaseOrders = dbm.Get_PurchaseOrders(strSelectedStartDate, strSelectedEndDate);

                // Reset before summing so repeated loads do not add to earlier totals. Each field
                // has its own try, so a failing getter skips only that value; totals of 10.5 and
                // 4.5 give 15.0.
                totalPrice = 0.0;
                invoiceTotal = 0.0;

                for(int x=0;x<lstPurchaseOrders.size();x++)
                {
                    try {
                        double Price = lstPurchaseOrders.get(x).gettotalPrice();
                        totalPrice = totalPrice + Price;
                    }
                    catch (Exception e){}

                    try {
                        double Price = lstPurchaseOrders.get(x).getinvoiceTotal();
                        invoiceTotal = invoiceTotal + Price;
                    }
                    catch (Exception e){}
                }

                // Views may be changed only on the UI thread, so the adapter and totals are
                // posted.
                hand.post(new Runnable() {
                    public void run() {
                        PurchaseOrderArrayAdapter MyAdapter = new PurchaseOrderArrayAdapter(
                                PurchaseOrderAct.this, lstPurchaseOrders);
                        LVHomeMenu2.setAdapter(MyAdapter);

                        pullToRefresh.setRefreshing(false);
                        pbCircular.setVisibility(View.GONE);
                        LVHomeMenu2.setEnabled(true);
                        btnAdd.setEnabled(true);
                        btnSearchButton.setEnabled(true);
                        tvStartDate.setEnabled(true);
                        tvEndDate.setEnabled(true);
                        pullToRefresh.setEnabled(true);

                        tvMonthToDate.setText(MediaHelper.FormatCurrency(totalPrice));
                        tvInvoiceTotal.setText(MediaHelper.FormatCurrency(invoiceTotal));
                    }
                });

            } catch (final Exception e) {
                // On any failure the message is toasted and the adapter is rebuilt from whatever
                // lstPurchaseOrders last held, so the controls come back after an error too.
                hand.post(new Runnable() {
                    public void run() {

                        ErrorMSG = e.toString();

                        Toast.makeText(getApplicationContext(), ErrorMSG, Toast.LENGTH_LONG).show();

                        PurchaseOrderArrayAdapter MyAdapter = new PurchaseOrderArrayAdapter(
                                PurchaseOrderAct.this, lstPurchaseOrders);
                        LVHomeMenu2.setAdapter(MyAdapter);

                        pullToRefresh.setRefreshing(false);
                        pbCircular.setVisibility(View.INVISIBLE);
                        LVHomeMenu2.setEnabled(true);
                        btnAdd.setEnabled(true);
                        btnSearchButton.setEnabled(true);
                        tvStartDate.setEnabled(true);
                        tvEndDate.setEnabled(true);
                        pullToRefresh.setEnabled(true);
                    }
                });
            }

            // Clearing these lets onResume start the next load and keeps the next Search from
            // forcing a download.
            GoOnline = false;
            ThreadsRunning = false;
            WorkerThread = null;
        }
    }
}
