/*
 * Shows one worklist record's details and lets the user open a PDF report for a chosen stage.
 * onCreate opens the local database, loads the record whose id arrives in the intent extra
 * "WorklistId", and calls SetupDisplay. SetupDisplay fills the views by splitting separated
 * strings stored on the record, and it wires the click listeners. Tapping a stage label stores
 * that stage's index in Current_TaskLocation. The report link then reads the report id for that
 * index from audioData into TaskID_ForReport and starts DownloadTask_Class on a new thread, which
 * fetches the report as Base64 over SOAP and posts back to handMessages to write the PDF to app
 * storage and open it in a viewer through a FileProvider URI.
 */
package com.ixbefen.worklist.taskdisplay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.garnotro.osha.R;
import com.ixbefen.entities.worklist.WorkList;
import com.ixbefen.helpers.SOAPService;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.helpers.managers.WebServiceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class TaskViewerActivity extends Activity implements Runnable {

    /**
     * dbm is created with the activity but cannot be used until onCreate gives it the application
     * context and calls initialize; the other managers and the download thread all rely on its
     * database and user lookups.
     */
    private DataBaseManager dbm = new DataBaseManager();
    private UserDatabaseManager udbm;
    private WorkListDataBaseManager wdbm;
    private WebServiceManager wsm;

    private String WorklistId;
    private WorkList wlCurrent;

    /**
     * Index of the stage last tapped, 0 to 3, used to pick the audioData entry for the report; the
     * quality label leaves it unchanged, and it starts at 0 so the report link works for the first
     * stage without a tap.
     */
    private int Current_TaskLocation = 0;
    /**
     * Set by the report link's listener on the UI thread just before the download thread starts;
     * that thread then reads it when building the SOAP parameters.
     */
    private String TaskID_ForReport = "";

    private TextView tvReference;
    private TextView tvDescription;
    private TextView tvClientName;
    private TextView tvWorkshop;
    private TextView tvStatus;

    private TextView tvOne;
    private TextView tvTwo;
    private TextView tvThree;
    private TextView tvFour;
    private TextView tvQA;

    private TextView tvEstimate_1;
    private TextView tvEstimate_2;
    private TextView tvEstimate_3;
    private TextView tvEstimate_4;
    private TextView tvEstimate_QA;

    private TextView tvActual_1;
    private TextView tvActual_2;
    private TextView tvActual_3;
    private TextView tvActual_4;
    private TextView tvActual_QA;

    private TextView tvArtisanName;
    private TextView tvDaysElapsed;
    private TextView tvEstimatedDays;

    private Button btnMoreOptions;
    private Button btnDownloadReport;
    private TextView tvDownloadReport;

    private TextView tvCategoryHead;

    /**
     * Builds "yyyy-MM-dd HH:mm:ss" for now: the date part comes from formatting a Date, and the
     * time fields set on that Date are outside the pattern, so they never reach the output; the
     * time part is padded by hand from Calendar fields, so 9:05:30 becomes "09:05:30".
     */
    public String getTheCurrentDateTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date wdatexNow = new Date();
        wdatexNow.setHours(0);
        wdatexNow.setMinutes(0);
        wdatexNow.setSeconds(1);
        Calendar calendar = Calendar.getInstance();
        int iSeconds = calendar.get(Calendar.SECOND);
        int iMinutes = calendar.get(Calendar.MINUTE);
        int iHours = calendar.get(Calendar.HOUR_OF_DAY);
        String sTime = "";
        // Each field below 10 gets a leading zero so every part has two digits.
        if (iHours < 10) {
            sTime += "0" + iHours;
        } else {
            sTime += "" + iHours;
        }
        if (iMinutes < 10) {
            sTime += ":0" + iMinutes;
        } else {
            sTime += ":" + iMinutes;
        }
        if (iSeconds < 10) {
            sTime += ":0" + iSeconds;
        } else {
            sTime += ":" + iSeconds;
        }

        String wdate = df.format(wdatexNow);
        wdate = wdate + " " + sTime;
        return wdate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar must be removed before setContentView, because Android rejects window
        // feature requests once the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_task_viewer);

        try {
            // The database has to be set up first, since both managers below are built on its
            // handle.
            dbm.setContext(getApplicationContext());
            dbm.initialize();

            udbm = new UserDatabaseManager(dbm.getTheDatabase());
            wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
            wsm = new WebServiceManager("NOTUSED");

            // The extra holds the id as a string. A missing extra, a non-numeric id or an empty
            // result throws and lands in the catch below. That shows the error toast and leaves
            // SetupDisplay uncalled, so the screen keeps its layout defaults and has no listeners.
            // Only the first record returned is used.
            WorklistId = getIntent().getExtras().getString("WorklistId");
            wlCurrent = (WorkList) wdbm.Get_SpecificTaskHistory(Integer.parseInt(WorklistId)).get(0);

            SetupDisplay();
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Error #312: " + ex, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Looks up every view, then fills them from wlCurrent. Each parsed field sits in its own try,
     * so one malformed string leaves only its own views unset. The outer catch hides any other
     * failure, including one that happens before the listeners are attached.
     */
    public void SetupDisplay() {
        try {
            // The spinner starts hidden and is shown only while a report download runs.
            pbCircular = (ProgressBar) findViewById(R.id.pbCircular);
            pbCircular.setVisibility(View.GONE);

            tvReference = (TextView) findViewById(R.id.tvReference);
            tvDescription = (TextView) findViewById(R.id.tvDescription);
            tvClientName = (TextView) findViewById(R.id.tvClientName);
            tvWorkshop = (TextView) findViewById(R.id.tvWorkshop);
            tvStatus = (TextView) findViewById(R.id.tvStatus);

            tvOne = (TextView) findViewById(R.id.tvOne);
            tvTwo = (TextView) findViewById(R.id.tvTwo);
            tvThree = (TextView) findViewById(R.id.tvThree);
            tvFour = (TextView) findViewById(R.id.tvFour);
            tvQA = (TextView) findViewById(R.id.tvQA);

            tvEstimate_1 = (TextView) findViewById(R.id.tvEstimate_1);
            tvEstimate_2 = (TextView) findViewById(R.id.tvEstimate_2);
            tvEstimate_3 = (TextView) findViewById(R.id.tvEstimate_3);
            tvEstimate_4 = (TextView) findViewById(R.id.tvEstimate_4);
            tvEstimate_QA = (TextView) findViewById(R.id.tvEstimate_QA);

            tvActual_1 = (TextView) findViewById(R.id.tvActual_1);
            tvActual_2 = (TextView) findViewById(R.id.tvActual_2);
            tvActual_3 = (TextView) findViewById(R.id.tvActual_3);
            tvActual_4 = (TextView) findViewById(R.id.tvActual_4);
            tvActual_QA = (TextView) findViewById(R.id.tvActual_QA);

            tvArtisanName = (TextView) findViewById(R.id.tvArtisanName);
            tvDaysElapsed = (TextView) findViewById(R.id.tvDaysElapsed);
            tvEstimatedDays = (TextView) findViewById(R.id.tvEstimatedDays);

            btnMoreOptions = (Button) findViewById(R.id.btnMoreOptions);
            btnDownloadReport = (Button) findViewById(R.id.btnDownloadReport);
            tvDownloadReport = (TextView) findViewById(R.id.tvDownloadReport);

            tvCategoryHead = (TextView) findViewById(R.id.tvCategoryHead);

            // Reference
            try{
                // The reference is the text before the first " - " in the task name; with no
                // separator, the whole name is shown.
                tvReference.setText(wlCurrent.getTaskname().split(" - ")[0]);
            }catch (Exception ex){}

            // Description
            try{
                // The description string is read as "client: text", so "Client X: Replace valve"
                // gives client "Client X" and description "Replace valve". Only the text between
                // the first and second ": " is shown. Without a separator, index 1 throws and the
                // description view keeps its default.
                tvDescription.setText(wlCurrent.getdescription().split(": ")[1]);
            }catch (Exception ex){}

            // Client Name
            try{
                tvClientName.setText(wlCurrent.getdescription().split(": ")[0]);
            }catch (Exception ex){}

            // Workshop
            tvWorkshop.setText("Central Workshop");

            // Status
            if(wlCurrent.getTaskDescription().contains("0%") && !wlCurrent.getTaskDescription().contains("50%") && !wlCurrent.getTaskDescription().contains("100%")) {
                // The stage comes from the percentage in the task description. "25%" and "75%"
                // don't contain "0%", so the first branch catches the 0% stage, which turns red
                // and gets no report link. Each later stage gets its own color and makes the link
                // visible.
                tvStatus.setText(wlCurrent.getTaskDescription());
                tvStatus.setBackgroundResource(R.color.ATK_Red);
            }
            else if(wlCurrent.getTaskDescription().contains("25%")){
                tvStatus.setText(wlCurrent.getTaskDescription());
                tvStatus.setBackgroundResource(R.color.yellow);
                tvDownloadReport.setVisibility(View.VISIBLE);
            }
            else if(wlCurrent.getTaskDescription().contains("50%")){
                tvStatus.setText(wlCurrent.getTaskDescription());
                tvStatus.setBackgroundResource(R.color.blue);
                tvDownloadReport.setVisibility(View.VISIBLE);
            }
            else if(wlCurrent.getTaskDescription().contains("75%")){
                tvStatus.setText(wlCurrent.getTaskDescription());
                tvStatus.setBackgroundResource(R.color.ATK_Purple);
                tvDownloadReport.setVisibility(View.VISIBLE);
            }
            else if(wlCurrent.getTaskDescription().contains("100%")){
                tvStatus.setText(wlCurrent.getTaskDescription());
                tvStatus.setBackgroundResource(R.color.green);
                tvDownloadReport.setVisibility(View.VISIBLE);
            }

            // Estimates
            try{
                // The latitude field is read here as five comma-separated estimated day counts,
                // for the four tasks and then quality.
                String theEstimatedLoaction = wlCurrent.getLatitude();

                tvEstimate_1.setText(theEstimatedLoaction.split(",")[0]);
                tvEstimate_2.setText(theEstimatedLoaction.split(",")[1]);
                tvEstimate_3.setText(theEstimatedLoaction.split(",")[2]);
                tvEstimate_4.setText(theEstimatedLoaction.split(",")[3]);
                tvEstimate_QA.setText(theEstimatedLoaction.split(",")[4]);

                // Estimate Days
                int TotalDays = 0;
                // Each part is put on its view before any parsing, so a non-numeric part still
                // shows the five estimates but skips the total; "2,3,1,4,1" sums to "11 Days".
                TotalDays = Integer.parseInt(theEstimatedLoaction.split(",")[0]) +
                        Integer.parseInt(theEstimatedLoaction.split(",")[1]) +
                        Integer.parseInt(theEstimatedLoaction.split(",")[2]) +
                        Integer.parseInt(theEstimatedLoaction.split(",")[3]) +
                        Integer.parseInt(theEstimatedLoaction.split(",")[4]);
                tvEstimatedDays.setText(TotalDays + " Days");
            }catch (Exception ex2){}

            // Actuals
            try{
                // The longitude field holds the five actual values in the same order. The
                // elapsed-days code shares this try, so a string with fewer than five parts also
                // leaves days elapsed blank.
                String theActualLoaction = wlCurrent.getLongitude();

                tvActual_1.setText(theActualLoaction.split(",")[0]);
                tvActual_2.setText(theActualLoaction.split(",")[1]);
                tvActual_3.setText(theActualLoaction.split(",")[2]);
                tvActual_4.setText(theActualLoaction.split(",")[3]);
                tvActual_QA.setText(theActualLoaction.split(",")[4]);

                // Days Elapsed
                SimpleDateFormat myFormat = new SimpleDateFormat("MM/dd/yyyy");
                // The start date must be in MM/dd/yyyy form. The current date-time string is
                // parsed as a date only: parse stops after the pattern and ignores the trailing
                // time, which gives today at midnight.
                Date date1 = myFormat.parse(wlCurrent.getstartDate());
                // getTheCurrentDateTime() returns "yyyy-MM-dd HH:mm:ss"
                Date date2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(getTheCurrentDateTime());
                // The absolute gap in milliseconds is divided by one day's length and truncated,
                // so a start 9.9 days away shows 9. A start date in the future counts the same as
                // one in the past.
                long diff = Math.abs(date1.getTime() - date2.getTime());
                long DaysElapsed = diff/(24*60*60*1000);
                String theDaysElapsed = Long.toString(DaysElapsed);
                tvDaysElapsed.setText(theDaysElapsed + " Days");
            }catch (Exception ex3){}

            // Artisan Name
            try{
                // audioData holds one comma-separated entry per stage, each read as
                // "name#reportId". The name before '#' is shown, with "anyType{}" replaced by
                // "N/A", and any failure also shows "N/A". Stage 1's name is the one on screen at
                // first.
                tvArtisanName.setText(wlCurrent.getaudioData().split(",")[0].split("#")[0].replace("anyType{}", "N/A"));
            }catch (Exception ex4){
                tvArtisanName.setText("N/A");
            }

            tvOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each stage label stores its index, colors the name box with that stage's
                    // status color and shows that stage's name from audioData.
                    Current_TaskLocation = 0;
                    tvArtisanName.setBackgroundResource(R.color.ATK_Red);
                    try{
                        tvArtisanName.setText(wlCurrent.getaudioData().split(",")[0].split("#")[0].replace("anyType{}", "N/A"));
                    }catch (Exception ex){
                        tvArtisanName.setText("N/A");
                    }

                    // A 50% or 100% description also contains "0%", so those are excluded and
                    // only a 0% description hides the report link for task 1.
                    if(wlCurrent.getTaskDescription().contains("0%") && !wlCurrent.getTaskDescription().contains("50%") && !wlCurrent.getTaskDescription().contains("100%")) {
                        tvDownloadReport.setVisibility(View.GONE);
                    }else{
                        tvDownloadReport.setVisibility(View.VISIBLE);
                    }

                    tvCategoryHead.setText("Artisan Details For Task 1");
                }
            });

            tvTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Current_TaskLocation = 1;
                    tvArtisanName.setBackgroundResource(R.color.yellow);
                    try{
                        tvArtisanName.setText(wlCurrent.getaudioData().split(",")[1].split("#")[0].replace("anyType{}", "N/A"));
                    }catch (Exception ex){
                        tvArtisanName.setText("N/A");
                    }

                    // Stages unlock their report link in steps: stage 2 at 50%, 75% or 100%, stage
                    // 3 at 75% or 100%, and stage 4 only at 100%.
                    if(wlCurrent.getTaskDescription().contains("50%") || wlCurrent.getTaskDescription().contains("75%") || wlCurrent.getTaskDescription().contains("100%")) {
                        tvDownloadReport.setVisibility(View.VISIBLE);
                    }else{
                        tvDownloadReport.setVisibility(View.GONE);
                    }

                    tvCategoryHead.setText("Artisan Details For Task 2");
                }
            });

            tvThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Current_TaskLocation = 2;
                    tvArtisanName.setBackgroundResource(R.color.blue);
                    try{
                        tvArtisanName.setText(wlCurrent.getaudioData().split(",")[2].split("#")[0].replace("anyType{}", "N/A"));
                    }catch (Exception ex){
                        tvArtisanName.setText("N/A");
                    }

                    if(wlCurrent.getTaskDescription().contains("75%") || wlCurrent.getTaskDescription().contains("100%")) {
                        tvDownloadReport.setVisibility(View.VISIBLE);
                    }else{
                        tvDownloadReport.setVisibility(View.GONE);
                    }

                    tvCategoryHead.setText("Artisan Details For Task 3");
                }
            });

            tvFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Current_TaskLocation = 3;
                    tvArtisanName.setBackgroundResource(R.color.ATK_Purple);
                    try{
                        tvArtisanName.setText(wlCurrent.getaudioData().split(",")[3].split("#")[0].replace("anyType{}", "N/A"));
                    }catch (Exception ex){
                        tvArtisanName.setText("N/A");
                    }

                    if(wlCurrent.getTaskDescription().contains("100%")) {
                        tvDownloadReport.setVisibility(View.VISIBLE);
                    }else{
                        tvDownloadReport.setVisibility(View.GONE);
                    }

                    tvCategoryHead.setText("Artisan Details For Task 4");
                }
            });

            tvQA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Quality never changes Current_TaskLocation and always hides the report link,
                    // so the link can't be tapped again until a stage label is tapped.
                    tvArtisanName.setBackgroundResource(R.color.green);
                    try{
                        tvArtisanName.setText(wlCurrent.getaudioData().split(",")[4].split("#")[0].replace("anyType{}", "N/A"));
                    }catch (Exception ex){
                        tvArtisanName.setText("N/A");
                    }

                    tvDownloadReport.setVisibility(View.GONE);

                    tvCategoryHead.setText("Supervisor Details For Quality");
                }
            });

            tvDownloadReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each comma-separated entry of audioData is read as "name#taskId"; the part
                    // after '#' is the id sent for the report. If there is no entry for the task or
                    // it has no '#', no report is requested.
                    String[] theEntries = wlCurrent.getaudioData().split(",");
                    // If Current_TaskLocation is 3 and audioData has only three entries, an empty
                    // array is used and the toast path is taken instead of indexing past the end.
                    String[] theReportEntry = Current_TaskLocation < theEntries.length ? theEntries[Current_TaskLocation].split("#") : new String[0];
                    if (theReportEntry.length < 2) {
                        Toast.makeText(getApplicationContext(), "No report available for this task", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only the second '#' part is used; any third part is ignored.
                    TaskID_ForReport = theReportEntry[1].replace("anyType{}", "N/A");
                    pbCircular.setVisibility(View.VISIBLE);
                    // The flag lets the worker's loop body run; the worker clears it at the end of
                    // its pass.
                    DownloadTask_Running = true;

                    pbCircular.setVisibility(View.VISIBLE);
                    // The SOAP call runs on this worker thread rather than the UI thread, and its
                    // result comes back through handMessages.
                    DownloadTask_Thread = new Thread(new DownloadTask_Class());
                    DownloadTask_Thread.start();
                }
            });
        }catch (Exception ex4){}
    }

    @Override
    public void run() {

    }

    private ProgressBar pbCircular;
    private boolean DownloadTask_Running = false;
    private Thread DownloadTask_Thread = null;
    /**
     * handMessages is created while the activity is constructed on the main thread. Posts from the
     * worker therefore run on the UI thread, where views can be changed and activities started.
     */
    private Handler handMessages = new Handler();
    /**
     * Downloads one report per start: the loop ends after a single pass because its body clears
     * DownloadTask_Running.
     */
    class DownloadTask_Class implements Runnable{
        @Override
        public void run() {
            while (DownloadTask_Running) {
                // The user and company ids come from the local database. Together with
                // TaskID_ForReport, they fill the three report parameters in the order the name
                // list gives, so WorkListId 57, CompanyId 3 and UserId 12 become "57,3,12".
                String theUserId = dbm.getUserId();
                String theCompanyId = String.valueOf(dbm.getUser().getcompanyID());
                String base64EncodedPdf = new SOAPService().DownloadSSRSReportBase64("PDF",
                        "WorklistReport",
                        "WorkListId,CompanyId,UserId",
                        TaskID_ForReport + "," + theCompanyId + "," + theUserId);

                // The Base64 text is captured by the posted Runnable, so writing the file and
                // launching the viewer both happen on the UI thread.
                handMessages.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //Generate File
                            File dir = new File(getFilesDir(), "external_files");
                            // The result of mkdir is ignored, and an existing folder is fine. The
                            // file inside it gets a random UUID name, so earlier reports are not
                            // overwritten.
                            dir.mkdir();
                            File file = new File(dir.getPath(), UUID.randomUUID().toString() + ".pdf");

                            //Write the decoded PDF data to the file
                            byte[] decodedBytes = Base64.decode(base64EncodedPdf, 0);
                            FileOutputStream outputStream = new FileOutputStream(file);
                            outputStream.write(decodedBytes);
                            outputStream.flush();
                            outputStream.close();
                            // The authority string must match a FileProvider declared by the app,
                            // and the folder must be one its path configuration exposes; otherwise
                            // getUriForFile throws.
                            Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.garnotro.osha.fileprovider", file);

                            //Open the downloaded file
                            String fileExtension = ".pdf";
                            // fileExtension is fixed to ".pdf", so the chain sets
                            // "application/pdf"; the other branches map other extensions to MIME
                            // types.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            if (fileExtension.contains(".doc") || fileExtension.contains(".docx")) {
                                // Word document
                                intent.setDataAndType(uri, "application/msword");
                            } else if (fileExtension.contains(".pdf")) {
                                // PDF file
                                intent.setDataAndType(uri, "application/pdf");
                            } else if (fileExtension.contains(".ppt") || fileExtension.contains(".pptx")) {
                                // Powerpoint file
                                intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
                            } else if (fileExtension.contains(".xls") || fileExtension.contains(".xlsx")) {
                                // Excel file
                                intent.setDataAndType(uri, "application/vnd.ms-excel");
                            } else if (fileExtension.contains(".zip") || fileExtension.contains(".rar")) {
                                // Archive file
                                intent.setDataAndType(uri, "application/x-wav");
                            } else if (fileExtension.contains(".rtf")) {
                                // RTF file
                                intent.setDataAndType(uri, "application/rtf");
                            } else if (fileExtension.contains(".wav") || fileExtension.contains(".mp3")) {
                                // WAV audio file
                                intent.setDataAndType(uri, "audio/x-wav");
                            } else if (fileExtension.contains(".gif")) {
                                // GIF file
                                intent.setDataAndType(uri, "image/gif");
                            } else if (fileExtension.contains(".jpg") || fileExtension.contains(".jpeg") || fileExtension.contains(".png")) {
                                // JPG file
                                intent.setDataAndType(uri, "image/jpeg");
                            } else if (fileExtension.contains(".txt")) {
                                // Text file
                                intent.setDataAndType(uri, "text/plain");
                            } else if (fileExtension.contains(".3gp") || fileExtension.contains(".mpg") || fileExtension.contains(".mpeg") || fileExtension.contains(".mpe") || fileExtension.contains(".mp4") || fileExtension.contains(".avi")) {
                                // Video files
                                intent.setDataAndType(uri, "video/*");
                            } else {
                                //unknown extension: Android will show all applications that can open any file
                                intent.setDataAndType(uri, "*/*");
                            }

                            // GRANT_READ_URI_PERMISSION lets the viewer read the content URI, and
                            // NO_HISTORY keeps the viewer off the back stack once the user leaves
                            // it. If no installed app can show a PDF, startActivity throws and the
                            // error toast appears.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(intent);
                        } catch (Exception ex) {
                            Toast.makeText(getApplicationContext(), "ERROR: " + ex, Toast.LENGTH_SHORT).show();
                        }
                        // This sits after the catch so the spinner is hidden whether opening
                        // succeeded or failed.
                        pbCircular.setVisibility(View.INVISIBLE);
                    }
                });

                // Clearing the flag ends the while loop. These lines run on the worker thread
                // right after the post, possibly before the posted code runs.
                DownloadTask_Running = false;
                DownloadTask_Thread = null;
            }
        }
    }

}
