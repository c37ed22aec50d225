/*
 * Lists the fluid samples for one machine, whose ID comes as the "MachineID" string extra. A
 * background thread running run() reads the samples from the local database. It first fetches them
 * from the server when the local list is empty or a pull to refresh has asked for it. Tapping a
 * sample starts a second thread that downloads that sample's report as Base64 PDF text, writes it
 * to app storage and opens it in a viewer. Each thread posts its view changes through handMessages
 * to the main thread. Each thread clears its own running flag so its loop runs only once.
 */
package com.ixbefen.maintenance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnotro.osha.R;
import com.ixbefen.admin.CustomDialogClass;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.SOAPService;
import com.ixbefen.helpers.SyncService;
import com.ixbefen.helpers.api.apimodels.WearCheckRecord;
import com.ixbefen.helpers.arrayadapters.maintenance.FluidSampleArrayAdapter;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.UUID;

import pl.droidsonroids.gif.GifImageView;

/**
 * Runnable so the activity itself can be the body of the list-loading thread started in
 * SetupDisplay.
 */
public class ServiceScheduleActivity extends Activity implements Runnable {

    private final DataBaseManager dbm = new DataBaseManager();
    private MaintenanceDatabaseManager mdbm;
    private List<WearCheckRecord> wearCheckRecords;
    ListView lvItems;
    GifImageView excavatorGIF;
    private final Handler handMessages = new Handler();
    private Thread threadFetchTraining = null;
    private Boolean ThreadsRunning = false;
    private int machineID;
    /**
     * Static and set in onCreate; hasInternetAccess is static too and needs onCreate to have run
     * before it is called.
     */
    private static ConnectivityManager cm; //This is going to be used to check if there is network access or not!
    /**
     * Set true by a successful pull to refresh and never reset in this class, so after one refresh
     * every later load also syncs from the server.
     */
    private Boolean goOnline = false;
    private int selectedOilSampleID;
    private Thread downloadTaskThread = null;
    private boolean downloadTaskRunning = false;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_basic_list);
        cm = (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE);//will use this later to see if we have internet-access.
        this.dbm.setContext(getApplicationContext());
        this.dbm.initialize();
        mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
        Bundle extras = getIntent().getExtras();
        // Throws if the extra is missing or not a number, and the catch-less onCreate then fails.
        machineID = Integer.parseInt(extras.getString("MachineID"));
        SetupDisplay();
    }

    @Override
    public void onResume() {
        // SetupDisplay runs only in onCreate, so resuming does not start another loading thread.
        super.onResume();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void SetupDisplay() {
        try {
            TextView tvHeading = (TextView) findViewById(R.id.tvHeading);
            String heading = "Fluid Samples";
            tvHeading.setText(heading);
            lvItems = (ListView) findViewById(R.id.lvItems);
            excavatorGIF = (GifImageView) findViewById(R.id.excavatorGIF);
            // The position indexes wearCheckRecords, the same list the loader thread gave to the
            // adapter.
            lvItems.setOnItemClickListener((arg0, view1, position, arg3) -> {
                selectedOilSampleID = wearCheckRecords.get(position).getwearCheckRecordID();
                //show the loading image, then start the download...
                lvItems.setEnabled(false);
                excavatorGIF.setVisibility(View.VISIBLE);
                downloadTaskRunning = true;
                downloadTaskThread = new Thread(new DownloadTask_Class());
                downloadTaskThread.start();
            });
            //now we need to get the current fluid sample list
            excavatorGIF.setVisibility(View.VISIBLE);
            ThreadsRunning = true;
            threadFetchTraining = new Thread(this);
            threadFetchTraining.start();
            //pull down to refresh fetches the samples from the server
            final SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
            pullToRefresh.setOnRefreshListener(() -> {
                // Stops the library's spinner at once; the excavator GIF shows progress instead.
                pullToRefresh.setRefreshing(false);// call this to stop the refreshing blob
                //first we need to check if we have internet connectivity or not.
                String network_info = hasInternetAccess();
                // Both sentinel values give the same message; any other value is a network subtype
                // name and means online.
                if (network_info.equalsIgnoreCase("NoConnectionFound")) {
                    Toast.makeText(getApplicationContext(), "Internet Access Not Found....Check [Mobile Data] is Enabled...", Toast.LENGTH_LONG).show();
                } else if (network_info.equalsIgnoreCase("DataOffUnavailable")) {
                    Toast.makeText(getApplicationContext(), "Internet Access Not Found....Check [Mobile Data] is Enabled...", Toast.LENGTH_LONG).show();
                } else {
                    goOnline = true;
                    excavatorGIF.setVisibility(View.VISIBLE);
                    ThreadsRunning = true;
                    threadFetchTraining = new Thread(this);
                    threadFetchTraining.start();
                }
            });
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Setting up Display Failed...Please Retry...", Toast.LENGTH_LONG).show();
        }
    }

    public static String hasInternetAccess() {
        // Uses the manager saved in onCreate; a null active network means no connection at all.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            return "NoConnectionFound";
        } else {
            String networkName = activeNetwork.getSubtypeName();
            boolean isConnected = activeNetwork.isConnected();
            boolean isAvailable = activeNetwork.isAvailable();
            if (isConnected && isAvailable) {
                return networkName; //we are online!!!
            } else {
                return "DataOffUnavailable";
            }
        }
    }

    @Override
    public void run() {
        //Core Processing Logic...
        while (ThreadsRunning) {
            try {
                this.wearCheckRecords = this.mdbm.getWearCheckRecord(machineID);
                // Syncs from the server when a refresh asked for it or nothing is stored yet for
                // this machine.
                if (this.goOnline || wearCheckRecords.size() == 0) {
                    //pull it off the server...
                    SyncService ss = new SyncService(getApplicationContext());
                    ss.getWearcheckSamples(machineID);
                }
                //finally here we can update the view.
                this.wearCheckRecords = this.mdbm.getWearCheckRecord(machineID);
                // Views can only be changed on the main thread, so the adapter and GIF updates are
                // posted there.
                handMessages.post(() -> {
                    FluidSampleArrayAdapter my_flc_Adaptor = new FluidSampleArrayAdapter(ServiceScheduleActivity.this, wearCheckRecords);
                    lvItems.setAdapter(my_flc_Adaptor);
                    //hide the GIF here!!!
                    excavatorGIF.setVisibility(View.GONE);
                });
            } catch (final Exception ex) {
                final String errorMessage = ex.toString();
                handMessages.post(() -> {

                    CustomDialogClass cdd = new CustomDialogClass(ServiceScheduleActivity.this, "ERROR", errorMessage);
                    cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    cdd.show();
                });
            }
            // Clearing the flag ends the loop; a later refresh starts a fresh thread on this same
            // run method.
            this.ThreadsRunning = false;
            this.threadFetchTraining = null;
        }
    }

    class DownloadTask_Class implements Runnable {
        public void run() {
            // Runs once, like the list loader, because the flag is cleared after the first pass.
            while (downloadTaskRunning) {
                //first take the oil sample ID and get the actual report off the server.
                int companyID = ServiceScheduleActivity.this.dbm.getUser().getcompanyID();
                // Parameter names and values are matched by position in the comma lists; for
                // example, sample 42 of company 7 sends "42,7".
                String reportBase64 = new SOAPService().DownloadSSRSReportBase64("PDF", "OilSampleReport", "OilSampleID,CompanyID", selectedOilSampleID + "," + companyID);
                // The file write and the viewer launch run on the main thread inside this posted
                // block.
                handMessages.post(() -> {
                    try {
                        // The folder must stay under the paths shared by the
                        // "com.garnotro.osha.fileprovider" authority, or getUriForFile throws.
                        File folder = new File(getFilesDir(), "external_files");//extra Path
                        folder.mkdir();//If there is no folder it will be created.
                        // A random name makes each download a new file instead of overwriting an
                        // earlier report.
                        String fileName = UUID.randomUUID().toString() + ".pdf";
                        File theFile = new File(folder.getPath(), fileName);
                        // Flag 0 is Base64.DEFAULT; text that is not valid Base64 throws, and the
                        // catch below shows the error.
                        byte[] pdfAsBytes = Base64.decode(reportBase64, 0);
                        FileOutputStream os;
                        os = new FileOutputStream(theFile);
                        os.write(pdfAsBytes);
                        os.flush();
                        os.close();
                        // file now in the app's files storage.
                        Uri path = FileProvider.getUriForFile(getApplicationContext(), "com.garnotro.osha.fileprovider", theFile);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(path, MediaHelper.getFileTypeFromFileName(".pdf"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The read grant lets the viewer open the content URI; NO_HISTORY keeps
                        // the viewer out of the back stack once the user leaves it.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
                        startActivity(intent);
                    } catch (Exception ex) {
                        Toast.makeText(getApplicationContext(), "ERROR: " + ex, Toast.LENGTH_SHORT).show();
                    }
                    // Runs after the try/catch, so the GIF is hidden and the list re-enabled
                    // whether or not the file opened.
                    excavatorGIF.setVisibility(View.GONE);
                    lvItems.setEnabled(true);
                });
                downloadTaskRunning = false;
                downloadTaskThread = null;
            }
        }
    }

}
