/*
 * Shows one queued task review loaded from the local worklist database and lets the user add a
 * comment, sign and submit the review, or download the worklist report as a PDF. onCreate reads
 * TaskReviewQueueId from the launching intent and builds the database and web service helpers
 * before SetupDisplay fills the labels and wires the buttons. Submitting opens
 * DrawSignatureActivity, and its result in onActivityResult starts a thread running run(), which
 * sends the review and on success deletes the local queue row and closes the screen. Downloading
 * starts BackgroundWorker, which fetches Base64 report data and posts it to the main thread to be
 * written to a file and opened. Both worker paths share ThreadsRunning, ValidationThread and the
 * Handler.
 */
package com.ixbefen.worklist.other;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.garnotro.osha.R;
import com.ixbefen.entities.worklist.TaskReviewQueue;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.helpers.managers.WebServiceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

public class ReviewTaskActivity extends AppCompatActivity implements Runnable {
    /**
     * Holds the thread last started by either the submit or the download path; each worker sets it
     * back to null when its pass ends.
     */
    private Thread ValidationThread = null;
    /**
     * Loop guard shared by both workers: each loop body clears it at its end, so every started
     * thread makes exactly one pass.
     */
    private boolean ThreadsRunning = false;
    /**
     * Created with the activity on the main thread, so runnables posted from worker threads run
     * where views and finish() may be used.
     */
    private Handler hand = new Handler();
    private WorkListDataBaseManager wdbm;
    private WebServiceManager wsm;
    private DataBaseManager dbm = new DataBaseManager();
    private TaskReviewQueue Current = null;
    /**
     * Static so the static hasInternetAccess can reach it; it is only assigned in onCreate, so
     * that method needs an activity to have been created first.
     */
    private static ConnectivityManager cm;
    private boolean GoOnline = false;
    private String UserId;

    private TextView tvTaskName,tvFaultsCount,tvUserName,tvDate,tvMachine,tvFaultDescription;
    private TextView btnReview,btnCancel,btnDownloadTask;
    private ProgressBar pbCircular;
    private Button btnComments;

    private boolean Startup = true;

    /**
     * Key for both the local queue lookup and the server submission; taken from the launching
     * intent's extras.
     */
    private String TaskReviewQueueId = "";
    /**
     * Signature data returned by DrawSignatureActivity and sent unchanged with the review.
     */
    private String ImageData = "";
    /**
     * Written on the submit thread and read later by the runnable it posts, which compares it
     * case-insensitively with "true".
     */
    private String ReviewResult = "";
    /**
     * Set only by the comments dialog's Save button; sent with the review, empty if never saved.
     */
    private String Comments = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_review_task);
        // The database manager needs a context before initialize, and the worklist manager, user
        // id and server name all come from it, so these steps must run in this order.
        dbm.setContext(getApplicationContext());
        dbm.initialize();

        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        cm = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);

        Bundle getBundle = this.getIntent().getExtras();

        // The intent must carry this extra; without any extras getBundle is null and onCreate
        // throws here.
        TaskReviewQueueId = getBundle.getString("TaskReviewQueueId");

        // Server name comes from the stored user; run() builds a fresh client the same way before
        // each submission.
        wsm = new WebServiceManager(dbm.getUser().getServerName());

        SetupDisplay();
    }

    /**
     * Everything sits in one try block, so an exception at any step, such as an empty lookup
     * result at get(0), skips all later steps, including attaching the button listeners.
     */
    public void SetupDisplay() {
        try{
            tvTaskName = findViewById(R.id.tvTaskName);
            tvFaultsCount = findViewById(R.id.tvFaultsCount);
            tvUserName = findViewById(R.id.tvUserName);
            tvMachine = findViewById(R.id.tvMachine);
            tvDate = findViewById(R.id.tvDate);
            tvFaultDescription = findViewById(R.id.tvFaultDescription);
            btnDownloadTask = findViewById(R.id.btnDownloadTask);
            btnCancel = findViewById(R.id.btnCancel);
            btnReview = findViewById(R.id.btnReview);
            pbCircular = findViewById(R.id.pbCircular);
            btnComments = findViewById(R.id.btnComments);

            setTitle("");

            pbCircular.setVisibility(View.INVISIBLE);
            UserId = dbm.getUserId();

            // Only the first row returned for this id is used.
            Current = wdbm.Get_SpecificTaskReviewItem(TaskReviewQueueId).get(0);
            // Every occurrence of the literal text anyType{} is removed, so such a value shows as
            // a blank after the label.
            tvTaskName.setText("Name: "+Current.GetTaskName().replace("anyType{}",""));
            tvFaultsCount.setText("Faults: "+Current.GetRaisedFaults());
            tvUserName.setText("User: "+Current.GetUser_FullName().replace("anyType{}",""));
            tvMachine.setText("Machine: "+Current.GetMachineName().replace("anyType{}",""));
            // replace removes every "T" in the string, not only a date/time separator, so date and
            // time are shown run together with no space.
            tvDate.setText("Date: "+Current.GetDateReviewed().replace("T",""));
            tvFaultDescription.setText("Fault Details: "+Current.GetFaultDisplay().replace("anyType{}",""));

            // Request code 1 here is the code onActivityResult checks before handling the
            // signature.
            btnReview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        Intent startIntent = new Intent();
                        startIntent.setClass(ReviewTaskActivity.this, DrawSignatureActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putString("DisplayText", "Review Task Signature");
                        startIntent.putExtras(mBundle);
                        startActivityForResult(startIntent, 1);
                    }
                    catch(Exception e){

                    }
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        finish();
                    }
                    catch(Exception e){

                    }
                }
            });

            // The button stays disabled with the spinner shown until the runnable posted by
            // BackgroundWorker re-enables it, so taps cannot start a second report thread
            // meanwhile.
            btnDownloadTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        btnDownloadTask.setEnabled(false);
                        pbCircular.setVisibility(View.VISIBLE);
                        ThreadsRunning = true;
                        ValidationThread = new Thread(new BackgroundWorker());
                        ValidationThread.start();
                    }
                    catch(Exception e){

                    }
                }
            });

            btnComments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        AlertDialog.Builder b = new AlertDialog.Builder(ReviewTaskActivity.this);
                        b.setTitle("Add Comment");

                        TextView message = new TextView(ReviewTaskActivity.this);
                        message.setText("Enter Comments Below");
                        message.setTextColor(Color.WHITE);
                        message.setBackgroundColor(Color.BLACK);
                        message.setTextSize(18);

                        final EditText input = new EditText(ReviewTaskActivity.this);
                        // Prefilled with the saved text, so reopening the dialog edits the earlier
                        // comment instead of starting blank.
                        input.setText(Comments);

                        LinearLayout layout = new LinearLayout(ReviewTaskActivity.this);
                        layout.setOrientation(LinearLayout.VERTICAL);

                        layout.addView(message);
                        layout.addView(input);

                        b.setView(layout);

                        b.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        b.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Only Save updates Comments; Cancel and dismissing the dialog
                                // leave the previous value in place.
                                Comments = input.getText().toString();
                            }
                        });
                        b.show();
                    }
                    catch(Exception e){

                    }
                }
            });
        }
        catch(Exception e){

        }
    }

    /**
     * Returns the active network's subtype name when it is both connected and available,
     * "NoConnectionFound" when there is no active network, and "DataOffUnavailable" otherwise.
     */
    public static String hasInternetAccess() {
        NetworkInfo nfo = cm.getActiveNetworkInfo();
        String rv = "";

        if(nfo == null){
            rv = "NoConnectionFound";
        }
        else{
            String netInf = nfo.getSubtypeName();
            boolean isConnected = nfo.isConnected();
            boolean isAvailable = nfo.isAvailable();

            if(isConnected && isAvailable){
                rv = netInf;
            }
            else{
                rv =  "DataOffUnavailable";
            }
        }

        return rv;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try{
            if(requestCode == 1){

                // No result intent means nothing to submit, so the screen stays as it was.
                if(data == null){
                    return;
                }

                // "Cancelled", in any letter case, means no signature was taken; any other value
                // is stored as the signature and submitted at once. A missing extra makes
                // getStringExtra return null and the call throws, which the catch absorbs.
                if(!data.getStringExtra("ImageData").equalsIgnoreCase("Cancelled")) {
                    ImageData = data.getStringExtra("ImageData");

                    pbCircular.setVisibility(View.VISIBLE);
                    ThreadsRunning = true;
                    // Passing this makes the new thread run this activity's run(), the submit
                    // path.
                    ValidationThread = new Thread(this);
                    ValidationThread.start();
                }
            }
        }
        catch(Exception e){

        }
    }

    @Override
    public void run() {
        while (ThreadsRunning) {
            // Rebuilt on each submission from the server name currently stored for the user.
            wsm = new WebServiceManager(dbm.getUser().getServerName());

            // Network call made on this worker thread; the returned text is either "true" or is
            // shown to the user as the failure message.
            ReviewResult = wsm.Insert_TaskReviewRecord(TaskReviewQueueId,UserId,ImageData,Comments);

            // The local queue row is deleted only when the server answers "true", so a failed
            // submission stays queued and can be sent again.
            if(ReviewResult.equalsIgnoreCase("true")){
                wdbm.Delete_TaskReviewQueue(TaskReviewQueueId);
            }

            // finish(), the toast and the spinner must be touched on the main thread, so the
            // outcome is posted to the Handler.
            hand.post(new Runnable() {
                @Override
                public void run() {
                    if(ReviewResult.equalsIgnoreCase("true")){
                        finish();
                    }
                    else{
                        Toast.makeText(getApplicationContext(),ReviewResult,Toast.LENGTH_LONG).show();
                    }

                    pbCircular.setVisibility(View.INVISIBLE);
                }
            });

            // Clearing ThreadsRunning ends the loop after this single pass; the posted runnable
            // may run after this and still reads ReviewResult.
            Startup = false;
            ThreadsRunning = false;
            ValidationThread = null;
        }
    }

    /**
     * Download path started by btnDownloadTask; it fetches the report on its own thread and leaves
     * file writing and viewer launch to the main thread.
     */
    class BackgroundWorker implements Runnable{
        @Override
        public void run() {
            while (ThreadsRunning) {
                /*  Setup local variables in background thread */

                String CompanyId = dbm.getUser().getCompanyId();

                // Parameter names and values are matched by position in two comma-joined lists;
                // for worklist 12, company 3 and user 7 the values string is "12,3,7".
                final String Base64Data = wsm.CreateReportBase64String("PDF", "WorklistReport", "WorkListId,CompanyId,UserId", (Current.GetWorklistId() + "," + CompanyId + "," + UserId), "", CompanyId,UserId);

                // Decoding, file writing and starting the viewer all run on the main thread
                // through the Handler.
                hand.post(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            // FileProvider.getUriForFile throws IllegalArgumentException for a
                            // file outside the paths configured for its authority, so this folder
                            // must match that configuration.
                            File tmpPath = new File(getFilesDir(), "external_files");
                            tmpPath.mkdir(); // don't forget to make the directory

                            // A random UUID name gives each download its own file, so earlier
                            // reports are not overwritten.
                            File outputFile = new File(tmpPath.getPath(), UUID.randomUUID().toString() + ".pdf");

                            // Base64.decode throws IllegalArgumentException on malformed input;
                            // the catch below shows it as a toast.
                            byte[] b = Base64.decode(Base64Data, Base64.DEFAULT);

                            FileOutputStream stream = new FileOutputStream(outputFile);
                            stream.write(b);
                            stream.flush();
                            stream.close();

                            Uri fileUri = FileProvider.getUriForFile(getApplicationContext(), "com.garnotro.osha.fileprovider", outputFile);

                            Intent intent2 = new Intent(Intent.ACTION_VIEW);

                            // With the extension fixed to ".pdf", the chain below selects
                            // application/pdf.
                            final String extension = ".pdf";

                            // Tests use substring matching, so ".docx" is already caught by the
                            // ".doc" test and ".pptx" by ".ppt".
                            if (extension.contains(".doc") || extension.contains(".docx")) {
                                // Word document
                                intent2.setDataAndType(fileUri, "application/msword");
                            } else if (extension.contains(".pdf")) {
                                // PDF file
                                intent2.setDataAndType(fileUri, "application/pdf");
                            } else if (extension.contains(".ppt") || extension.contains(".pptx")) {
                                // Powerpoint file
                                intent2.setDataAndType(fileUri, "application/vnd.ms-powerpoint");
                            } else if (extension.contains(".xls") || extension.contains(".xlsx")) {
                                // Excel file
                                intent2.setDataAndType(fileUri, "application/vnd.ms-excel");
                            } else if (extension.contains(".zip") || extension.contains(".rar")) {
                                // Archive file
                                intent2.setDataAndType(fileUri, extension.contains(".zip") ? "application/zip" : "application/x-rar-compressed");
                            } else if (extension.contains(".rtf")) {
                                // RTF file
                                intent2.setDataAndType(fileUri, "application/rtf");
                            } else if (extension.contains(".wav") || extension.contains(".mp3")) {
                                // WAV audio file
                                intent2.setDataAndType(fileUri, "audio/x-wav");
                            } else if (extension.contains(".gif")) {
                                // GIF file
                                intent2.setDataAndType(fileUri, "image/gif");
                            } else if (extension.contains(".jpg") || extension.contains(".jpeg") || extension.contains(".png")) {
                                // Image file
                                intent2.setDataAndType(fileUri, "image/jpeg");
                            } else if (extension.contains(".txt")) {
                                // Text file
                                intent2.setDataAndType(fileUri, "text/plain");
                            } else if (extension.contains(".3gp") || extension.contains(".mpg") || extension.contains(".mpeg") || extension.contains(".mpe") || extension.contains(".mp4") || extension.contains(".avi")) {
                                // Video files
                                intent2.setDataAndType(fileUri, "video/*");
                            } else {
                                intent2.setDataAndType(fileUri, "*/*");
                            }

                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The read-permission grant lets the viewer app open the content URI,
                            // which it could not read otherwise.
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                            // If no installed app handles the type, startActivity throws
                            // ActivityNotFoundException, which the catch reports as a toast.
                            startActivity(intent2);
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "ERROR: " + e, Toast.LENGTH_SHORT).show();
                        }

                        // Runs after success or failure, so the spinner is always hidden and the
                        // button re-enabled.
                        pbCircular.setVisibility(View.INVISIBLE);
                        btnDownloadTask.setEnabled(true);
                    }
                });

                // One pass only, as in run(); clearing the flag ends the loop.
                ThreadsRunning = false;
                ValidationThread = null;
            }
        }
    }
}
