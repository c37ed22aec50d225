/*
 * Shows one fault, loaded from the local alert database by the id passed in the launching intent,
 * and lets the user act on it through dialogs. onCreate opens the database and then calls
 * SetupDisplay, which loads the fault into the shared fault field, fills the views, builds the
 * option list and wires the More Options and image listeners. Category and delegation choices are
 * stored in fields before a worker thread starts. Each worker calls the sync or SOAP service,
 * updates the local database and posts view changes back through handMessages. Every worker is
 * guarded by a boolean flag that is set before start and cleared after a single pass.
 */
package com.ixbefen.maintenance;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.garnotro.osha.R;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.SOAPService;
import com.ixbefen.helpers.SyncService;
import com.ixbefen.helpers.TaskHelper;
import com.ixbefen.helpers.api.apimodels.Fault;
import com.ixbefen.helpers.api.apimodels.FaultComment;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.arrayadapters.admin.AdrianStringArrayAdapter;
import com.ixbefen.helpers.arrayadapters.admin.FaultCommentArrayAdapter;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class ClosedFaultActivity extends Activity implements Runnable {

    /**
     * Must be given a context and initialized, as onCreate does, before getTheDatabase or getUser
     * is used; adbm is built on its database.
     */
    private final DataBaseManager dbm = new DataBaseManager();
    private AlertDatabaseManager adbm;
    private UserDatabaseManager userDatabaseManager;
    private Fault fault = null;
    private WorkListDataBaseManager wdbm;
    /**
     * Parsed once from the AlertId extra; every query, local update and service call in this class
     * is keyed on it.
     */
    private int faultID;
    /**
     * Rebuilt on each SetupDisplay call and shown by MoreOptionsDialog, which dispatches on the
     * exact label text. A label added here and the string matched there must stay identical, apart
     * from case.
     */
    private List<String> lstOtherOptions;
    /**
     * Created while the activity is constructed on the main thread, so Runnables posted to it from
     * worker threads run on the main thread, where views may be touched.
     */
    private final Handler handMessages = new Handler();
    private Thread threadTaskCreator = null;
    /**
     * Base64 of the fault image, stored only after a successful download in run. While it is null,
     * tapping the image starts a download instead of opening the full-screen view.
     */
    private String ImageData;
    /**
     * ThreadsRunning keeps the loop in run alive and DownloadingTask selects the image download
     * inside it. Both are set just before threadTaskCreator starts and cleared at the end of its
     * single pass.
     */
    private Boolean ThreadsRunning = false, DownloadingTask = false;
    @SuppressWarnings("unused")
    private String FromActivityName = "";
    private ProgressBar pbCircular = null;

    //Delegate Variables
    private boolean Delegate_ThreadRunning = false;
    private Thread Delegate_Thread = null;
    /**
     * Written on the main thread by the delegate dialog before Delegate_Thread starts, then read
     * by that thread and its UI post. The id goes to the server; the name goes to the local
     * database and the label.
     */
    private String Selected_UserId = "";
    private String Selected_UserName = "";

    //Download Task Variables
    private boolean DownloadTask_Running = false;
    private Thread DownloadTask_Thread = null;

    //Change Category Variables
    private boolean Category_ThreadRunning = false;
    private Thread Category_Thread = null;
    /**
     * Holds 1 to 6, the tapped list position plus one. It is set on the main thread before
     * Category_Thread starts and read by that thread.
     */
    private int SelectedNewCategory = 0;


    private int Previous_Index = 0;
    private int Previous_Top = 0;

    /**
     * Fetches a PDF report for the fault's task and opens it in an external viewer. The while loop
     * makes one pass, because it clears DownloadTask_Running at its end.
     */
    class DownloadTask_Class implements Runnable {
        @Override
        public void run() {
            while (DownloadTask_Running) {


                final SOAPService soapService = new SOAPService();

                // Blocking service call, which is why this runs off the main thread. The task id
                // is passed three times, comma-separated, as the ATKTaskID value of the named
                // report.
                final String base64 = soapService.DownloadSSRSReportBase64("PDF", "WorklistReport", "ATKTaskID", fault.getatkTaskID() + "," + fault.getatkTaskID() + "," + fault.getatkTaskID());

                // Writing the file and starting the viewer happen in this posted Runnable on the
                // main thread, after the download has returned.
                handMessages.post(new Runnable() {

                    @Override
                    public void run() {

                        try {
                            //create the download file path

                            File downloadsDirectory = new File(getFilesDir(), "external_files");

                            // mkdir's result is ignored, so an existing folder is simply reused. A
                            // random UUID name means each download creates a new file and never
                            // overwrites an earlier report.
                            downloadsDirectory.mkdir();
                            File downloadFile = new File(downloadsDirectory.getPath(), UUID.randomUUID().toString() + ".pdf");

                            //Convert the base64 String to bytes
                            byte[] pdfAsBytes = Base64.decode(base64, Base64.DEFAULT);
                            //write the bytes to the physical file
                            FileOutputStream osf = new FileOutputStream(downloadFile);
                            osf.write(pdfAsBytes);
                            osf.flush();
                            osf.close();


                            // getUriForFile only builds a content URI for files under paths
                            // configured for the given authority. For any other file it throws,
                            // and the catch below shows that error as a toast.
                            Uri targetUri = FileProvider.getUriForFile(
                                    getApplicationContext(),
                                    "com.garnotro.osha.fileprovider", downloadFile);

                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(targetUri, MediaHelper.getFileTypeFromFileName(".pdf"));

                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The read grant lets the viewer app open the content URI. NO_HISTORY
                            // keeps the viewer out of the back stack once the user leaves it.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);

                        } catch (Exception e) {
                            // Also catches a null or malformed Base64 string from the service,
                            // since decoding happens inside this try.
                            Toast.makeText(getApplicationContext(), "ERROR: " + e, Toast.LENGTH_SHORT).show();
                        }


                        // Runs after the try whether or not the viewer opened, so the spinner is
                        // hidden and both download buttons are re-enabled in every outcome.
                        pbCircular.setVisibility(View.INVISIBLE);
                        Button btnDownloadLinkedTask = (Button) findViewById(R.id.btnDownloadLinkedTask);
                        Button btnDownloadJobCard = (Button) findViewById(R.id.btnDownloadJobCard);
                        btnDownloadJobCard.setEnabled(true);
                        btnDownloadLinkedTask.setEnabled(true);
                    }

                });


                // Cleared right after posting, not after the post has run, so the flag can already
                // be false while the main thread is still writing the file.
                DownloadTask_Running = false;
                DownloadTask_Thread = null;
            }
        }
    }

    /**
     * Sends the new category to the server, stores it locally as the alert severity, then updates
     * the category label. The loop makes one pass.
     */
    class Send_ChangeCategory implements Runnable {
        @Override
        public void run() {
            while (Category_ThreadRunning) {

                final SyncService sync = new SyncService(getApplicationContext());
                sync.updateFaultCategory(String.valueOf(faultID), String.valueOf(SelectedNewCategory));

                // The local severity uses the same 1 to 6 number that getFaultCategory maps to a
                // letter, so the label stays consistent when SetupDisplay reloads the fault.
                adbm.updateAlertSeverity(faultID, String.valueOf(SelectedNewCategory));

                handMessages.post(new Runnable() {
                    @Override
                    public void run() {
                        pbCircular.setVisibility(View.INVISIBLE);
                        TextView t = (TextView) findViewById(R.id.tvCategory);
                        // Same mapping as getFaultCategory, except that an out-of-range value
                        // shows empty text instead of "Not Set". For example, 3 shows "C".
                        t.setText(SelectedNewCategory == 1 ? "A" :
                                SelectedNewCategory == 2 ? "B" :
                                        SelectedNewCategory == 3 ? "C" :
                                                SelectedNewCategory == 4 ? "D" :
                                                        SelectedNewCategory == 5 ? "E" :
                                                                SelectedNewCategory == 6 ? "F" : "");

                    }
                });

                Category_ThreadRunning = false;
                Category_Thread = null;
            }
        }
    }

    /**
     * Sends the delegation to the server with the fault id, the current user's company id and the
     * chosen user id. It then records the new responsible name locally and updates the label, in a
     * single pass.
     */
    class Send_DelegateInstruction implements Runnable {
        @Override
        public void run() {
            while (Delegate_ThreadRunning) {


                final SyncService sync = new SyncService(getApplicationContext());
                sync.delegateFaultJobCard(String.valueOf(faultID), String.valueOf(dbm.getUser().getcompanyID()), Selected_UserId);

                adbm.updateAlertResponsible(dbm.getUser().getcompanyID(), Selected_UserName, faultID);

                handMessages.post(new Runnable() {

                    @Override
                    public void run() {

                        pbCircular.setVisibility(View.INVISIBLE);
                        TextView tvResponsible = (TextView) findViewById(R.id.tvResponsable);
                        // Only the label changes here. The fault field is not reloaded, so its
                        // responsible name keeps the old value until SetupDisplay runs again.
                        tvResponsible.setText("Responsible: " + Selected_UserName);
                    }

                });


                Delegate_ThreadRunning = false;
                Delegate_Thread = null;

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because Android throws if it is
        // called after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_alert_summary_window);

        dbm.setContext(getApplicationContext());
        dbm.initialize();

        // adbm needs the database opened by initialize, so the two dbm calls above must run first.
        adbm = new AlertDatabaseManager(dbm.getTheDatabase());

        pbCircular = (ProgressBar) findViewById(R.id.pbCircular);


        //Get reference to the AlertId parameter
        Bundle extras = getIntent().getExtras();
        // The id arrives as a string. parseInt throws for a missing or non-numeric value, and
        // getExtras is null when no extras were sent; either case aborts onCreate with an
        // exception.
        faultID = Integer.parseInt(extras.getString("AlertId"));

        // Needs adbm and faultID, so it must follow both assignments above.
        SetupDisplay();

    }

    /**
     * Opens a dialog prefilled with the fault's comments field. Saving inserts a new FaultComment
     * row and does not rewrite that field.
     */
    public void addFaultComment() {
        try {
            Context mContext = new ContextThemeWrapper(this,
                    android.R.style.Theme_Light_NoTitleBar);
            AlertDialog.Builder ad = new AlertDialog.Builder(mContext);
            ad.setTitle("EDIT COMMENTS");
            ad.setCancelable(true);


            final EditText etComment = new EditText(this);
            String comment = fault.getcomments();
            // A stored value of anyType{} (any case) is treated as no comment, so the box starts
            // empty.
            if (comment.equalsIgnoreCase("anyType{}")) {
                etComment.setText("");
            } else {
                etComment.setText(comment);
            }
            ad.setView(etComment);
            ad.setPositiveButton("SAVE CHANGES", new Dialog.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    try {
                        String commentContent = etComment.getText().toString();


                        FaultComment fc = new FaultComment();
                        // The comment gets a fresh id from TaskHelper, the full name of the user
                        // held by dbm, and the current date-time from MediaHelper.
                        fc.setfaultCommentID(TaskHelper.createATKTaskID());
                        fc.setuserFullName(dbm.getUser().getfullName());
                        fc.setfaultID(faultID);
                        fc.setcomment(commentContent);
                        fc.setdateAdded(MediaHelper.getTheCurrentDateTime());

                        adbm.insertFaultComment(fc, "FALSE");

                        // The comment is stored locally only; setupComments rereads the list from
                        // the database so the new row appears at once.
                        setupComments();
                    } catch (Exception ex) {

                    }


                }
            });

            ad.setNegativeButton("CANCEL", new Dialog.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            ad.show();
        } catch (Exception ex) {
        }
    }

    /**
     * Edits spares tracking comments, the required order number and the estimated completion date.
     * Saving writes them to the local database, then SetupDisplay re-reads the fault.
     */
    public void updateFaultFields() {
        try {
            Context mContext = new ContextThemeWrapper(this,
                    android.R.style.Theme_Light_NoTitleBar);
            AlertDialog.Builder ad = new AlertDialog.Builder(mContext);
            ad.setTitle("Update Spare Details");
            ad.setCancelable(true);

            final TextView tv = new TextView(this);
            tv.setTextColor(Color.WHITE);
            tv.setGravity(Gravity.CENTER);
            tv.setText("Spares Tracking Comments");
            final EditText etSparesTrackingComments = new EditText(this);
            // A null value becomes empty, and the anyType{} placeholder is also shown as empty.
            String sparesTrackingComments = fault.getsparesTrackingComments() == null ? "" : fault.getsparesTrackingComments();

            if (sparesTrackingComments.equalsIgnoreCase("anyType{}")) {
                etSparesTrackingComments.setText("");
            } else {
                etSparesTrackingComments.setText(sparesTrackingComments);
            }

            final TextView tv1 = new TextView(this);
            tv1.setText("Required Order No.");
            tv1.setTextColor(Color.WHITE);
            tv1.setGravity(Gravity.CENTER);
            final EditText etReqOrderNumber = new EditText(this);
            etReqOrderNumber.setText(fault.getreqOrderNumber() == null ? "" : fault.getreqOrderNumber());

            final TextView tv2 = new TextView(this);
            tv2.setText("Est. Completion Date");
            tv2.setTextColor(Color.WHITE);
            tv2.setGravity(Gravity.CENTER);
            final Button btnCompletionDate = new Button(this);
            // The button's text is the date value itself; the save handler reads back whatever the
            // button shows.
            btnCompletionDate.setText(fault.getestCompletionDate() != null ? fault.getestCompletionDate() : "");
            btnCompletionDate.setOnClickListener(view -> {
                try {
                    // A new picker dialog is inflated on each tap, so no picker state carries over
                    // between taps.
                    final View dialogView = View.inflate(this, R.layout.date_only_picker, null);
                    final AlertDialog dateDialog = new AlertDialog.Builder(this).create();


                    dialogView.findViewById(R.id.date_time_set).setOnClickListener(v -> {

                        DatePicker dp = (DatePicker) dialogView.findViewById(R.id.date_picker);

                        // DatePicker months start at 0, so one is added and single digits are
                        // padded. For example, the 5th of March gives month 2, so "03", and day
                        // "05", producing "05-03-" followed by the year.
                        String month = dp.getMonth() + 1 + "";
                        String day = dp.getDayOfMonth() + "";
                        month = month.length() == 1 ? "0" + month : month;
                        day = day.length() == 1 ? "0" + day : day;

                        btnCompletionDate.setText(day + "-" + month + "-" + dp.getYear());

                        dateDialog.dismiss();
                    });


                    dateDialog.setView(dialogView);
                    dateDialog.show();

                } catch (Exception e) {
                }

            });

            LinearLayout llt = new LinearLayout(this);
            llt.setOrientation(LinearLayout.VERTICAL);
            llt.addView(tv);
            llt.addView(etSparesTrackingComments);
            llt.addView(tv1);
            llt.addView(etReqOrderNumber);
            llt.addView(tv2);
            llt.addView(btnCompletionDate);

            ad.setView(llt);
            ad.setPositiveButton("SAVE CHANGES", new Dialog.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    try {
                        // Saves exactly the three strings on screen. The date is in day-month-year
                        // form only if the picker was used; otherwise the original stored text is
                        // saved unchanged.
                        adbm.updateFaultSpareColumns(faultID, etSparesTrackingComments.getText().toString(), etReqOrderNumber.getText().toString(), btnCompletionDate.getText().toString());
                        // Reloads the fault, so the views and any later dialog show the saved
                        // values.
                        SetupDisplay();
                    } catch (Exception ex) {

                    }

                }
            });

            ad.setNegativeButton("CANCEL", new Dialog.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            ad.show();
        } catch (Exception ex) {
            ex.toString();
        }
    }

    /**
     * Lists lstOtherOptions. A tap first dismisses the dialog, then runs the action whose label
     * matches the tapped text.
     */
    public void MoreOptionsDialog() {
        try {
            Context mContext = new ContextThemeWrapper(this, android.R.style.Theme_Light_NoTitleBar);
            final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
            alertDialog.setTitle("More Options");

            TextView tv = new TextView(this);
            tv.setText("Select from the options listed below.");
            tv.setTextColor(Color.WHITE);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);

            ListView lv = new ListView(this);
            lv.setBackgroundColor(Color.TRANSPARENT);
            lv.setAdapter(new AdrianStringArrayAdapter(this, lstOtherOptions, R.color.ATK_Yellow));
            lv.setOnItemClickListener((parent, view, position, id) -> {
                alertDialog.dismiss();

                // Matching ignores case; a label with no matching branch closes the dialog and
                // does nothing else.
                if (lstOtherOptions.get(position).equalsIgnoreCase("Delegate Job Card")) {
                    //Delegate Job Card
                    Delegate_JobCard();
                } else if (lstOtherOptions.get(position).equalsIgnoreCase("Edit Fault Category")) {
                    ChangeCategory();
                } else if (lstOtherOptions.get(position).equalsIgnoreCase("Add Comment")) {
                    addFaultComment();
                } else if (lstOtherOptions.get(position).equalsIgnoreCase("Download Task Report")) {
                    // Both download labels start the same DownloadTask_Class, which always
                    // requests the task report for fault.getatkTaskID().
                    pbCircular.setVisibility(View.VISIBLE);
                    DownloadTask_Running = true;
                    pbCircular.setVisibility(View.VISIBLE);
                    DownloadTask_Thread = new Thread(new DownloadTask_Class());
                    DownloadTask_Thread.start();


                } else if (lstOtherOptions.get(position).equalsIgnoreCase("Download Job Card Report")) {
                    pbCircular.setVisibility(View.VISIBLE);
                    DownloadTask_Running = true;
                    pbCircular.setVisibility(View.VISIBLE);
                    DownloadTask_Thread = new Thread(new DownloadTask_Class());
                    DownloadTask_Thread.start();
                } else if (lstOtherOptions.get(position).equalsIgnoreCase("Update Spares Fields")) {
                    updateFaultFields();
                }
            });

            LinearLayout llt = new LinearLayout(this);
            llt.setOrientation(LinearLayout.VERTICAL);
            llt.addView(tv);
            llt.addView(lv);
            alertDialog.setView(llt);

            alertDialog.setButton("Cancel", (dialog, which) -> alertDialog.dismiss());

            alertDialog.show();

        } catch (Exception ex) {
        }
    }

    /**
     * Offers six fixed categories; their order A to F defines the number sent, so reordering the
     * list changes what is stored.
     */
    public void ChangeCategory() {
        try {
            Context mContext = new ContextThemeWrapper(this, android.R.style.Theme_Light_NoTitleBar);
            final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
            alertDialog.setTitle("Edit Fault Category");

            TextView tv = new TextView(this);
            tv.setText("Select a new category from the options below.");
            tv.setTextColor(Color.WHITE);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);

            ListView lv = new ListView(this);
            lv.setBackgroundColor(Color.TRANSPARENT);

            List<String> lstCategories = new ArrayList<>();
            lstCategories.add("A: < 2 Days");
            lstCategories.add("B: < 7 Days");
            lstCategories.add("C: < 14 Days");
            lstCategories.add("D: < 21 Days");
            lstCategories.add("E: < 30 Days");
            lstCategories.add("F: Cosmetic");

            lv.setAdapter(new AdrianStringArrayAdapter(this, lstCategories, R.color.ATK_Yellow));
            lv.setOnItemClickListener((parent, view, position, id) -> {
                alertDialog.dismiss();

                // Position 0 ("A") becomes 1 and position 5 ("F") becomes 6, the same numbering
                // getFaultCategory reads back.
                SelectedNewCategory = position + 1;

                pbCircular.setVisibility(View.VISIBLE);
                // Must be true before start, otherwise the worker's while loop would exit without
                // doing anything.
                Category_ThreadRunning = true;
                Category_Thread = new Thread(new Send_ChangeCategory());
                Category_Thread.start();


            });

            LinearLayout llt = new LinearLayout(this);
            llt.setOrientation(LinearLayout.VERTICAL);
            llt.addView(tv);
            llt.addView(lv);
            alertDialog.setView(llt);

            alertDialog.setButton("Cancel", (dialog, which) -> alertDialog.dismiss());

            alertDialog.show();

        } catch (Exception ex) {
        }
    }

    /**
     * Reads every comment stored for faultID and binds a new adapter on each call. A failure is
     * shown as a toast and leaves the previous list in place.
     */
    public void setupComments() {
        try {
            ListView lvComments = (ListView) findViewById(R.id.lvComments);
            List<FaultComment> lstComments = adbm.getFaultComments(faultID);
            FaultCommentArrayAdapter adapter = new FaultCommentArrayAdapter(this, lstComments);
            lvComments.setAdapter(adapter);
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), ex.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called from onCreate and again after a spares update. Each call reloads the fault from the
     * database and redraws every view from it.
     */
    public void SetupDisplay() {
        try {
            setTitle("");
            //Get reference to the Alert
            List<Fault> lstAlerts = adbm.getSpecificAlert(faultID);
            // Only the first matching row is used; with no row the activity closes.
            if (lstAlerts.size() > 0) {
                //Initialise the global Alert object
                fault = lstAlerts.get(0);
            } else {
                // finish does not stop this method, so the return below is what prevents the null
                // fault from being used.
                finish();
                Toast.makeText(getApplicationContext(), "Alert Not Found...Please Reload...", Toast.LENGTH_LONG).show();
                return;
            }

            //Get reference to the widgets
            TextView tvReference = (TextView) findViewById(R.id.tvReference);
            TextView tvDescription = (TextView) findViewById(R.id.tvDescription);
            TextView tvDaysAgo = (TextView) findViewById(R.id.tvDaysAgo); //Date
            TextView tvStatus = (TextView) findViewById(R.id.tvStatus);
            TextView tvResponsible = (TextView) findViewById(R.id.tvResponsable);
            TextView tvJobCard = (TextView) findViewById(R.id.tvJobCard);
            TextView tvCategory = (TextView) findViewById(R.id.tvCategory);
            Button btnJobCard = (Button) findViewById(R.id.btnJobCard);
            Button btnCloseAlert = (Button) findViewById(R.id.btnCloseAlert);
            ImageView ivImage = (ImageView) findViewById(R.id.ivImage);
            TextView tvMachineName = (TextView) findViewById(R.id.tvMachineName);
            Button btnMoreOptions = (Button) findViewById(R.id.btnMoreOptions);
            TextView tvSparesTrackingComments = (TextView) findViewById(R.id.tvSparesComments);
            TextView tvEstCompletion = (TextView) findViewById(R.id.tvEstCompletionDate);
            TextView tvReqOrder = (TextView) findViewById(R.id.tvReqOrderNr);

            //Display the severity
            tvCategory.setText(getFaultCategory(fault.getseverity()));

            // Initialise the Other Options List
            lstOtherOptions = new ArrayList<>();

            // Hidden on every load; the job card button's enabled state and colour are still set
            // below even though it stays invisible.
            btnJobCard.setVisibility(View.INVISIBLE);
            btnCloseAlert.setVisibility(View.INVISIBLE);

            // "Add Comment" is always offered. "Download Job Card Report" is appended only when
            // the job card is done.
            lstOtherOptions.add("Add Comment");

            //Update the views

            tvReference.setText(String.valueOf(fault.getfaultID()));
            // The anyType{} placeholder is shown as "NOT APPLICABLE" instead of the raw text.
            if (fault.getmachineName().equalsIgnoreCase("anyType{}")) {
                tvMachineName.setText("NOT APPLICABLE");
            } else {
                tvMachineName.setText(fault.getmachineName());
            }


            if (fault.getdescription().equalsIgnoreCase("anyType{}")) {
                tvDescription.setText("NOT GIVEN");
            } else {
                try {
                    // Removes the failure prefixes, so "FAILED TASK: Pump check" shows as "Pump
                    // check".
                    tvDescription.setText(fault.getdescription().replace("FAILED TASK STEP: ", "").replace("FAILED TASK: ", ""));
                } catch (Exception ex) {
                    tvDescription.setText("NOT GIVEN");
                }
            }
            // Keeps the text before the first "T", i.e. the date part of a timestamp; text without
            // a "T" is shown whole.
            tvDaysAgo.setText(fault.getdateAdded().split("T")[0]);
            tvStatus.setText(fault.getopen() ? "Open" : "Closed");
            tvResponsible.setText(fault.getresponsibleUserName());
            tvSparesTrackingComments.setText(fault.getsparesTrackingComments());
            // Split only when a "T" is present, so a day-month-year value saved from the picker
            // shows unchanged.
            if (fault.getestCompletionDate() != null && fault.getestCompletionDate().contains("T")) {
                tvEstCompletion.setText(fault.getestCompletionDate().split("T")[0]);
            } else {
                tvEstCompletion.setText(fault.getestCompletionDate());
            }

            tvReqOrder.setText(fault.getreqOrderNumber());

            String jobCard = "Not Complete";
            // A completed job card disables and greys the job card button and adds the job card
            // report download to the options.
            if (fault.getjobCardDone()) {
                jobCard = "Complete";
                btnJobCard.setEnabled(false);
                btnJobCard.setTextColor(Color.GRAY);
                lstOtherOptions.add("Download Job Card Report");
            } else {
                btnJobCard.setEnabled(true);
                btnJobCard.setTextColor(Color.WHITE);
            }
            tvJobCard.setText(jobCard);

            setupComments();


            //More Options Button Event
            btnMoreOptions.setOnClickListener(view -> MoreOptionsDialog());

            //ImageView Show Image Event; downloads the image first if it isn't loaded yet
            ivImage.setOnClickListener(v -> {
                // Base64.decode throws when ImageData is still null, so reaching the catch is how
                // a first tap starts the download.
                try {

                    Dialog image_dialog = new Dialog(ClosedFaultActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

                    ImageView iv = new ImageView(ClosedFaultActivity.this);

                    //create the download file path

                    File downloadsDirectory = new File(getFilesDir(), "external_files");

                    downloadsDirectory.mkdir();
                    // Each viewing writes a new uniquely named PNG, which is then decoded back
                    // into a bitmap for the full-screen dialog.
                    File downloadFile = new File(downloadsDirectory.getPath(), UUID.randomUUID().toString() + ".png");

                    //Convert the base64 String to bytes
                    byte[] pdfAsBytes = Base64.decode(ImageData, Base64.DEFAULT);
                    //write the bytes to the physical file
                    FileOutputStream osf = new FileOutputStream(downloadFile);
                    osf.write(pdfAsBytes);
                    osf.flush();
                    osf.close();

                    Bitmap bm = BitmapFactory.decodeFile(downloadFile.getPath());
                    iv.setImageBitmap(bm);
                    image_dialog.addContentView(iv, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    image_dialog.show();
                } catch (Exception ex) {
                    pbCircular.setVisibility(View.VISIBLE);
                    ThreadsRunning = true;
                    DownloadingTask = true;
                    // Inside this lambda "this" is the activity, so the activity's own run method
                    // becomes the thread body.
                    threadTaskCreator = new Thread(this);
                    threadTaskCreator.start();
                }
            });

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e + "Setup Display Failed...Please Reload...", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Lists user names from userDatabaseManager in a spinner. DELEGATE stores the chosen id and
     * name in fields, then starts Send_DelegateInstruction.
     */
    public void Delegate_JobCard() {
        try {
            Context mContext = new ContextThemeWrapper(this, android.R.style.Theme_Light_NoTitleBar);
            AlertDialog.Builder ad = new AlertDialog.Builder(mContext);
            ad.setTitle("Delegate Job Card");
            ad.setCancelable(true);

            final TextView tv = new TextView(this);
            tv.setText("Select New User");
            tv.setTextColor(Color.WHITE);

            List<User> lstUsers = userDatabaseManager.getAllUserDevices();

            List<String> lstNames = new ArrayList<>();

            // lstNames keeps the order of lstUsers, so the spinner position indexes the same user
            // in both lists.
            for (int z = 0; z < lstUsers.size(); z++) {
                lstNames.add(lstUsers.get(z).getfullName());
            }


            final Spinner spinUserNames = new Spinner(this);

            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, lstNames);
            spinUserNames.setBackgroundResource(R.color.ATK_Yellow);
            spinUserNames.setAdapter(adapter);


            LinearLayout llt = new LinearLayout(this);
            llt.setOrientation(LinearLayout.VERTICAL);
            llt.addView(tv);
            llt.addView(spinUserNames);
            ad.setView(llt);

            ad.setPositiveButton("DELEGATE", (dialog, which) -> {
                dialog.dismiss();

                try {

                    // Both fields must be set before the thread starts, because the thread and its
                    // UI post read them.
                    Selected_UserId = String.valueOf(lstUsers.get(spinUserNames.getSelectedItemPosition()).getuserID());
                    Selected_UserName = lstUsers.get(spinUserNames.getSelectedItemPosition()).getfullName();

                    pbCircular.setVisibility(View.VISIBLE);
                    Delegate_ThreadRunning = true;
                    Delegate_Thread = new Thread(new Send_DelegateInstruction());
                    Delegate_Thread.start();

                } catch (Exception ex) {

                }


            });

            ad.setNegativeButton("CANCEL", (dialog, which) -> dialog.dismiss());

            ad.show();
        } catch (Exception ex) {
        }
    }

    /**
     * Combines the formatted date with the current hour, minute and second from Calendar, each
     * zero-padded. At 9:05:07 it returns the day's year-month-day, a space and "09:05:07".
     */
    public String getTheCurrentDateTime() {
        // The pattern formats only year, month and day, so the time of day comes solely from the
        // Calendar fields below.
        DateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        Date date = new Date();

        date.setHours(0);
        date.setMinutes(0);
        date.setSeconds(1);

        Calendar c = Calendar.getInstance();
        int seconds = c.get(Calendar.SECOND);
        int minutes = c.get(Calendar.MINUTE);
        int hours = c.get(Calendar.HOUR_OF_DAY);

        //Add leading zeros where necessary
        String zHours, zMinutes, zSeconds;

        if (hours < 10) {
            zHours = "0" + hours;
        } else {
            zHours = String.valueOf(hours);
        }

        if (minutes < 10) {
            zMinutes = "0" + minutes;
        } else {
            zMinutes = String.valueOf(minutes);
        }

        if (seconds < 10) {
            zSeconds = "0" + seconds;
        } else {
            zSeconds = String.valueOf(seconds);
        }

        return dfDate.format(date) + " " + zHours + ":" + zMinutes + ":" + zSeconds;
    }

    /**
     * Body of threadTaskCreator. It downloads the fault image, shows it in the summary ImageView
     * and caches its Base64 in ImageData, making one pass.
     */
    @Override
    public void run() {
        while (ThreadsRunning) {

            //Check if we need to Manage a Task
            if (DownloadingTask) {

                //Execute the Web Service
                final SOAPService soapService = new SOAPService();

                //Resolve the media URL through the sync service when it isn't a direct storage link
                String filePath = fault.getmediaURL();

                // When the media URL is null or not a direct storage link, SyncService resolves
                // the file path by fault id first.
                if (filePath == null || !filePath.contains("https://mediastorage.example")) {
                    SyncService ss = new SyncService(getApplicationContext());
                    filePath = ss.downloadFaultMedia(faultID);
                }

                // Blocking download; its result is handed to the main thread in the post below.
                final String base64Final = soapService.DownloadFileBase64(filePath);

                handMessages.post(new Runnable() {
                    public void run() {
                        pbCircular.setVisibility(View.INVISIBLE);

                        try {
                            // A result shorter than 10 characters is treated as no image. A null
                            // result throws here and is reported by the catch as a failed
                            // download.
                            if (base64Final.length() < 10) {
                                Toast.makeText(getApplicationContext(), "Current Alert Does Not Have an Image!", Toast.LENGTH_LONG).show();
                                return;
                            }
                            //create the download file path

                            File downloadsDirectory = new File(getFilesDir(), "external_files");

                            downloadsDirectory.mkdir();
                            File downloadFile = new File(downloadsDirectory.getPath(), UUID.randomUUID().toString() + ".png");

                            //Convert the base64 String to bytes
                            byte[] pdfAsBytes = Base64.decode(base64Final, Base64.DEFAULT);
                            //write the bytes to the physical file
                            FileOutputStream osf = new FileOutputStream(downloadFile);
                            osf.write(pdfAsBytes);
                            osf.flush();
                            osf.close();

                            Bitmap bitten = BitmapFactory.decodeFile(downloadFile.getPath());
                            ImageView img = (ImageView) findViewById(R.id.ivImage);
                            img.setImageBitmap(bitten);
                            // Set only after the bitmap is shown, so the next tap on the image
                            // decodes this data and opens the full-screen view.
                            ImageData = base64Final;
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Downloading Image Failed...Please Retry...", Toast.LENGTH_LONG).show();
                        }


                    }
                });


            }

            //When the task is finished
            handMessages.post(new Runnable() {
                // Posted after the download result, so the spinner is hidden even when the image
                // branch is skipped.
                public void run() {
                    pbCircular.setVisibility(View.INVISIBLE);
                }
            });

            DownloadingTask = false;


            // Clearing this flag ends the while loop after its first pass, and dropping the thread
            // reference allows a later tap to start a new one.
            ThreadsRunning = false;

            threadTaskCreator = null;

        }
    }

    /**
     * Maps the stored severity 1 to 6 to the letters A to F; any other value, such as 0 or 7,
     * gives "Not Set".
     */
    public String getFaultCategory(int sevCheck) {

        switch (sevCheck) {

            case 1:
                return "A";

            case 2:
                return "B";

            case 3:
                return "C";

            case 4:
                return "D";

            case 5:
                return "E";

            case 6:
                return "F";

            default:
                return "Not Set";

        }

    }
}
