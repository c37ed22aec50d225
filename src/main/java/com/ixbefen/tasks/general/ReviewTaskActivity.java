/*
 * Shows one queued task review, lets the reviewer add a comment and sign, and submits the review
 * from a background thread; it can also fetch the task's report as a PDF and open it in a viewer.
 * The signature screen returns its image through onActivityResult, which starts this class's run
 * to upload the image and record the review, deleting the local queue entry on success. The report
 * download runs in BackgroundWorker instead. Both workers share ThreadsRunning and
 * ValidationThread, clear the flag at the end of their loop body so it runs once, and post view
 * changes to the main-thread handler.
 */
package com.ixbefen.tasks.general;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.garnotro.osha.R;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.SOAPService;
import com.ixbefen.helpers.SyncService;
import com.ixbefen.helpers.api.apimodels.TaskReviewQueue;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

public class ReviewTaskActivity extends AppCompatActivity implements Runnable {
    private Thread ValidationThread = null;
    private boolean ThreadsRunning = false;
    private final Handler handler = new Handler();
    private final DataBaseManager dbm = new DataBaseManager();
    private String UserId;
    /**
     * The queue row loaded in SetupDisplay; the report worker reads its task ID, so it must be
     * loaded before a download starts.
     */
    private TaskReviewQueue Current = null;

    private ProgressBar pbCircular;
    private WorkListDataBaseManager wdbm;
    private int taskReviewQueueID;
    private TextView btnDownloadTask;
    /**
     * Static and set in onCreate, so the static connectivity check works only after onCreate has
     * run.
     */
    private static ConnectivityManager cm;
    /**
     * Filled with the signature screen's encoded image before run starts, and uploaded there.
     */
    private String ImageData = "";
    private String ReviewResult = "";
    /**
     * Edited through the comments dialog on the main thread and sent with the review record by
     * run, so it holds whatever was saved before the signature was accepted.
     */
    private String Comments = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //SCREEN SETUP
        requestWindowFeature(getWindow().FEATURE_NO_TITLE);
        setContentView(R.layout.activity_review_task);

        dbm.setContext(getApplicationContext());
        dbm.initialize();

        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        cm = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);

        // The queue ID arrives as a string extra; a missing or non-numeric value throws here,
        // outside any catch.
        taskReviewQueueID = Integer.parseInt(getIntent().getExtras().getString("TaskReviewQueueId"));

        //CALL SETUP
        SetupDisplay();
    }

    //DISPLAY SETUP METHOD
    public void SetupDisplay() {
        try {
            //VIEWS
            TextView tvTaskName = findViewById(R.id.tvTaskName);
            TextView tvFaultsCount = findViewById(R.id.tvFaultsCount);
            TextView tvMachine = findViewById(R.id.tvMachine);
            TextView tvDate = findViewById(R.id.tvDate);
            TextView tvFaultDescription = findViewById(R.id.tvFaultDescription);
            btnDownloadTask = findViewById(R.id.btnDownloadTask);
            TextView btnCancel = findViewById(R.id.btnCancel);
            TextView btnReview = findViewById(R.id.btnReview);
            pbCircular = findViewById(R.id.pbCircular);
            Button btnComments = findViewById(R.id.btnComments);

            setTitle("");

            pbCircular.setVisibility(View.INVISIBLE);

            UserId = dbm.getUserId();
            // Uses the first row; an empty result throws and, like any failure in this method, is
            // swallowed, leaving later views without text or listeners.
            Current = wdbm.getSpecificTaskReviewItem(taskReviewQueueID).get(0);

            //SETTING DISPLAY TEXT
            tvTaskName.setText("Task: " + Current.gettaskName().replace("anyType{}",""));
            tvFaultsCount.setText("Faults: " + Current.getraisedFaults());
            // As with the task name above and the fault details below, each literal "anyType{}" is
            // removed before display.
            tvMachine.setText("Asset: " + Current.getmachineName().replace("anyType{}",""));
            // Each "T" becomes a space, so a value with a T between date and time reads with a
            // space instead.
            tvDate.setText("Date: " + Current.getdateReviewed().replace("T"," "));
            tvFaultDescription.setText("Fault Details: " + Current.getfaultDisplay().replace("anyType{}",""));

            //OPENS THE SIGNATURE SCREEN
            btnReview.setOnClickListener(view -> {
                try{
                    Intent intent = new Intent();
                    intent.setClass(ReviewTaskActivity.this,DrawSignatureActivity.class);
                    Bundle b = new Bundle();
                    b.putString("DisplayText","Review Task Signature");
                    intent.putExtras(b);
                    // Request code 1 is the one onActivityResult checks for.
                    startActivityForResult(intent, 1);
                }catch(Exception e){}
            });
            btnCancel.setOnClickListener(view -> finish());

            btnDownloadTask.setOnClickListener(view -> {
                try {

                    //DISABLE BUTTON AND SHOW SPINNER
                    btnDownloadTask.setEnabled(false);
                    // The button stays disabled until the worker's posted block re-enables it, so
                    // taps cannot start a second download meanwhile.
                    pbCircular.setVisibility(View.VISIBLE);

                    //OPEN THREAD TO DOWNLOAD THE TASK REPORT
                    ThreadsRunning = true;
                    ValidationThread = new Thread(new BackgroundWorker());
                    ValidationThread.start();
                } catch (Exception e) {
                }
            });

            btnComments.setOnClickListener(view -> {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            ReviewTaskActivity.this);
                    builder.setTitle("Add Comment");

                    TextView tv = new TextView(ReviewTaskActivity.this);
                    tv.setText("Enter Comments Below");
                    tv.setTextColor(Color.WHITE);
                    tv.setBackgroundColor(Color.BLACK);
                    tv.setTextSize(18);

                    //SETUP EDIT TEXT
                    final EditText editextbox = new EditText(ReviewTaskActivity.this);
                    // Prefills with the last saved text; Cancel leaves Comments unchanged and only
                    // Save replaces it.
                    editextbox.setText(Comments);

                    LinearLayout layouts = new LinearLayout(ReviewTaskActivity.this);
                    layouts.setOrientation(LinearLayout.VERTICAL);
                    layouts.addView(tv);
                    layouts.addView(editextbox);
                    builder.setView(layouts);


                    //CANCEL BUTTON
                    builder.setNegativeButton("Cancel", (dialogInterface, i) -> dialogInterface.dismiss());

                    //SET BUTTON (SAVE) CLICK
                    builder.setPositiveButton("Save", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        Comments = editextbox.getText().toString();
                    });

                    builder.show();
                } catch (Exception e) {
                }
            });
        } catch (Exception e) {
        }
    }

    //THIS CHECKS IF THE PHONE HAS INTERNET CONNECTION
    //IF HAS A CONNECTION THEN IT RETURNS THE TYPE OF CONNECTION I.E. LTE, WIFI, etc
    public static String hasInternetAccess() {
        // Returns the network subtype name when a network is both connected and available,
        // "DataOffUnavailable" when one exists but is not, and "NoConnectionFound" when there is
        // none.
        NetworkInfo info = cm.getActiveNetworkInfo();
        String connectivity = "NoConnectionFound";

        if (info != null) {
            connectivity = info.getSubtypeName();
            boolean isConnected = info.isConnected();
            boolean isAvailable = info.isAvailable();

            if (!isConnected || !isAvailable) {
                connectivity = "DataOffUnavailable";
            }
        }

        return connectivity;
    }



    //THIS IS CALLED AFTER CALLING THE SIGNATURE DRAW DIALOG
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (data != null) {
                try {
                    // A missing ImageData extra throws here and is swallowed; the literal
                    // "Cancelled", in any letter case, means nothing is sent.
                    if(!data.getStringExtra("ImageData").equalsIgnoreCase("Cancelled")) {
                        //GETTING IMAGE ENCODED DATA TO SEND TO WEB SERVICE
                        ImageData = data.getStringExtra("ImageData");

                        //BEGIN SPINNER
                        pbCircular.setVisibility(View.VISIBLE);

                        //SEND TO WEB SERVICE
                        ThreadsRunning = true;
                        // Runs this class's run, not BackgroundWorker, so the signature upload
                        // path is taken.
                        ValidationThread = new Thread(ReviewTaskActivity.this);
                        ValidationThread.start();
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void run() {
        // The upload names the file with a random UUID plus ".png" under the user's company ID;
        // its reply, the uploaded path, goes into the review record unless SyncService marks it as
        // a failed upload.
        while (ThreadsRunning) {
            //SENDING TO WEB SERVICE
            //THE UPLOADED IMAGE PATH IS RETURNED
            String directoryNameUploadedFile = new SOAPService().uploadFile(ImageData,
                    UUID.randomUUID() + ".png",
                    String.valueOf(dbm.getUser().getcompanyID()));

            //UPLOADING INFO TO THE CLOUD (a failed upload's reply is shown and nothing is linked)
            ReviewResult = SyncService.isUploadFailed(directoryNameUploadedFile) ? directoryNameUploadedFile : new SyncService(getApplicationContext()).
                    insertTaskReviewRecord(String.valueOf(taskReviewQueueID), UserId, directoryNameUploadedFile, Comments);

            //DELETING FROM PHONE
            if (ReviewResult.equalsIgnoreCase("success")) {
                // The queue entry is removed only when the reply is "success", ignoring case, so a
                // failed submission stays queued on the phone.
                wdbm.Delete_TaskReviewQueue(taskReviewQueueID);
            }

            // On the main thread, success closes the screen and any other reply is shown as it
            // came back; the spinner is hidden either way.
            handler.post(() -> {
                //DISPLAYING ERROR MESSAGE OR CLOSING SCREEN
                if (ReviewResult.equalsIgnoreCase("success")) {
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), ReviewResult,
                            Toast.LENGTH_LONG).show();
                }

                pbCircular.setVisibility(View.INVISIBLE);
            });

            // Clearing the flag ends the loop after one pass.
            ThreadsRunning = false;
            ValidationThread = null;
        }
    }

    /**
     * Downloads the current task's report and opens it; started by the download button, it shares
     * the activity's flag, handler and views.
     */
    class BackgroundWorker implements Runnable {

        public void run() {
            while (ThreadsRunning) {
                // Asks for the "WorklistReport" report as "PDF" with parameter "ATKTaskID",
                // passing the task ID three times comma-joined: task 42 sends "42,42,42".
                String results = new SOAPService().DownloadSSRSReportBase64("PDF","WorklistReport","ATKTaskID", Current.getatkTaskID() + "," + Current.getatkTaskID() + "," + Current.getatkTaskID());

                handler.post(() -> {
                    try {
                        //CREATE FILE DIR LOCATION
                        File localDir = new File(ReviewTaskActivity.this.getFilesDir(), "external_files");
                        // Writes into the app's private files directory under "external_files";
                        // mkdir just returns false when the folder already exists.
                        localDir.mkdir();

                        File newfile = new File(localDir.getPath(), UUID.randomUUID().toString() + ".pdf");
                        // Decoding and the file write run inside the posted block, on the main
                        // thread.
                        byte[] bytedata = Base64.decode(results, Base64.DEFAULT);
                        FileOutputStream fos = new FileOutputStream(newfile);
                        fos.write(bytedata);
                        fos.flush();
                        fos.close();

                        //RETRIEVE THE URI USING FILE PROVIDER
                        Uri photoURI = FileProvider.getUriForFile(getApplicationContext(),
                                "com.garnotro.osha.fileprovider",
                                newfile);

                        //OPEN FILE
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(photoURI, MediaHelper.getFileTypeFromFileName(".pdf"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The FileProvider URI with a read grant lets the outside viewer open the
                        // private file; NO_HISTORY keeps the viewer out of the back stack once the
                        // user leaves it.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
                        startActivity(intent);

                    } catch (Exception e) {
                        // Decode, write or launch failures show a short error toast; the spinner
                        // and button are restored afterwards in both cases.
                        Toast.makeText(getApplicationContext(),"ERROR: " + e,Toast.LENGTH_SHORT).show();
                    }

                    pbCircular.setVisibility(View.INVISIBLE);
                    btnDownloadTask.setEnabled(true);
                });

                ThreadsRunning = false;
                ValidationThread = null;
            }
        }
    }
}
