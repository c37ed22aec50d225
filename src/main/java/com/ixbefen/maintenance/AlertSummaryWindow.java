/*
 * Shows one maintenance alert loaded from the local alert table by its AlertId extra, and lets the
 * user act on it: create a job card or close-off task, edit comments, change the fault category,
 * delegate the job card, view the alert image and open PDF reports. Each slow action stores its
 * inputs in fields on the UI thread, sets a running flag and starts a thread whose loop body runs
 * once and clears that flag. Workers call the web service or database managers and post view
 * changes through handMessages. SetupDisplay must run first, since it sets CurrentAlert and the
 * options list.
 */
package com.ixbefen.maintenance;

import android.app.Activity;
import android.app.ActivityManager;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import com.ixbefen.entities.other.Alert;
import com.ixbefen.entities.worklist.WorkList;
import com.ixbefen.helpers.TaskHelper;
import com.ixbefen.helpers.api.apimodels.TaskType;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.arrayadapters.admin.AdrianStringArrayAdapter;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.helpers.managers.WebServiceManager;
import com.ixbefen.services.ATKSyncService;
import com.ixbefen.worklist.other.MyWorkList;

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

/**
 * Implements Runnable so the activity itself is the body of threadTaskCreator; run() does either
 * the image download or task creation, chosen by DownloadingTask.
 */
public class AlertSummaryWindow extends Activity implements Runnable {
    //HELPER MANAGERS...
    private DataBaseManager dbm = new DataBaseManager();
    /**
     * The four table managers all wrap the one database opened by dbm in onCreate, so they can
     * only be used after onCreate has called initialize.
     */
    private AlertDatabaseManager adbm;
    private MaintenanceDatabaseManager mdbm;
    private WorkListDataBaseManager wdbm;
    private UserDatabaseManager udbm;
    /**
     * Web service wrapper called here only from worker threads: image download, report creation,
     * category change and delegation.
     */
    private WebServiceManager wsm;
    /**
     * Set by SetupDisplay from the first row matching AlertId; it stays null when no row is found,
     * and the activity then finishes. Every dialog, button handler and worker reads it.
     */
    private Alert CurrentAlert = null;

    //HANDLER FOR THREADING...
    private Handler handMessages = new Handler();

    //Task Creator Thread Stuff...
    private Thread threadTaskCreator = null;
    /**
     * Control flags for run(): ThreadsRunning keeps its loop alive for one pass, and
     * DownloadingTask picks the image download branch over task creation. Both are written on the
     * UI thread before the thread starts and cleared by the worker at the end of its pass.
     */
    private Boolean ThreadsRunning = false;
    private Boolean DownloadingTask = false;
    /**
     * Kept as a string for queries and web calls, and parsed with Integer.parseInt for the local
     * update methods, so it must be numeric there.
     */
    private String AlertId;
    private String userId;
    /**
     * Inputs for createTaskOffLine. A button handler fills selected, addInfo, Name, Description
     * and ExternalLinkId before starting threadTaskCreator, and the worker reads them afterwards.
     */
    private TaskType selected;
    private String addInfo, Name, Description, ExternalLinkId;
    /**
     * Name of the screen that opened this one; it decides where back navigation and post-task
     * navigation go.
     */
    private String FromActivityName = "";
    private ProgressBar pbCircular = null;
    /**
     * Base64 image text kept after the first successful download, so later taps on the image show
     * it full screen without another web call; it is null until then.
     */
    private String ImageData;

    //DELEGATE JOB CARD STUFF...
    private boolean Delegate_ThreadRunning = false;
    private Thread Delegate_Thread = null;
    /**
     * User chosen in the delegate dialog, written on the UI thread and read by
     * Send_DelegateInstruction on its own thread.
     */
    private String Selected_UserId = "";
    private String Selected_UserName = "";

    //DOWNLOAD LINKED TASK WORKLISTID STUFF...
    private boolean DownloadTask_Running = false;
    private Thread DownloadTask_Thread = null;
    /**
     * Set to LINKED_TASK or JOBCARD by MoreOptionsDialog; DownloadTask_Class uses it to pick which
     * worklist id the report is built for.
     */
    private String TaskTypeDescription = "";
    private String[] file_exts = {".mp4", ".3gp"};
    private int currentFormat = 0;

    //CATEGORY STUFF...
    private boolean Category_ThreadRunning = false;
    private Thread Category_Thread = null;
    /**
     * Category number from 1 to 6, one more than the list position tapped in ChangeCategory.
     */
    private int SelectedNewCategory = 0;

    //MORE OPTIONS...
    private List<String> lstOtherOptions;

    // LIST SCROLL POSITION STUFF...
    private int Previous_Index = 0, Previous_Top = 0;

    /**
     * Opens the database and its managers, reads the extras, then builds the screen. The managers
     * must exist before SetupDisplay, which queries them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_alert_summary_window);
        dbm.setContext(this.getApplicationContext());
        dbm.initialize();
        adbm = new AlertDatabaseManager(dbm.getTheDatabase());
        mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        wsm = new WebServiceManager("NOTUSED");
        udbm = new UserDatabaseManager(dbm.getTheDatabase());
        pbCircular = (ProgressBar) findViewById(R.id.pbCircular);
        userId = dbm.getUserId();
        Bundle extras = getIntent().getExtras();
        AlertId = extras.getString("AlertId");
        try {
            FromActivityName = extras.getString("FromActivityName");
        } catch (Exception ex) {
            FromActivityName = "MachineActivity";
        }
        // Both scroll values are parsed in one try: if either is missing, so the string is null,
        // or is not a number, parseInt throws and both fall back to 0, the top of the list. They
        // are only handed back to MasterAlertsDisplayActivity on back.
        try {
            Previous_Index = Integer.parseInt(extras.getString("Previous_Index"));
            Previous_Top = Integer.parseInt(extras.getString("Previous_Top"));
        } catch (Exception ex) {
            Previous_Index = 0;
            Previous_Top = 0;
        }
        this.SetupDisplay();
    }

    /**
     * Shows a text box prefilled with the alert's comments and, on save, writes the text to the
     * alert object, the local alert row and a completed comments worklist, then updates the label.
     * The literal anyType{} stored for a missing value is shown as an empty box.
     */
    public void CaptureOrUploadImage() {
        try {
            ContextThemeWrapper CtxWrap = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Dialog);
            AlertDialog.Builder alert = new AlertDialog.Builder(CtxWrap);
            alert.setTitle("EDIT COMMENTS");
            alert.setCancelable(true);
            // Set an EditText view to get user input
            final EditText edComments = new EditText(this);
            final String CurrentComments = CurrentAlert.GetComments();
            if (CurrentComments.equalsIgnoreCase("anyType{}")) edComments.setText("");
            else edComments.setText(CurrentComments);
            alert.setView(edComments);
            alert.setPositiveButton("SAVE CHANGES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    try {
                        // The in-memory alert and the local row are updated first, then
                        // Create_CommentUpdatingTask queues a completed worklist so a sync carries
                        // the change to the server; an exception stops the remaining steps without
                        // a message.
                        final String Comment = edComments.getText().toString();
                        CurrentAlert.SetComments(Comment);
                        adbm.Update_Alert_Comments(Integer.parseInt(AlertId), Comment);
                        Create_CommentUpdatingTask(Comment);
                        TextView tvComments = (TextView) findViewById(R.id.tvComments);
                        tvComments.setText("Comments: " + Comment);
                    } catch (Exception ex) {
                    }
                }
            }
            );
            alert.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            }
            );
            alert.show();
        } catch (Exception ex) {
        }
    }


    @Override
    public void onBackPressed() {
        // Returns to the screen named by FromActivityName: both machine screens go to
        // OutstandingMaintenanceActivity with the alert's GetSolution_Reason value as MachineId,
        // MachineDetails just finishes, and any name not listed returns to
        // MasterAlertsDisplayActivity with the saved scroll position.
        try {
            if (FromActivityName.equalsIgnoreCase("MachineActivity")) {
                Intent myIntent = new Intent(this, OutstandingMaintenanceActivity.class);
                Bundle extras = new Bundle();
                extras.putString("MachineId", CurrentAlert.GetSolution_Reason());
                myIntent.putExtras(extras);
                startActivity(myIntent);
                finish();
            } else if (FromActivityName.equalsIgnoreCase("MachineActivityLongTerm")) {
                Intent myIntent = new Intent(this, OutstandingMaintenanceActivity.class);
                Bundle extras = new Bundle();
                extras.putString("MachineId", CurrentAlert.GetSolution_Reason());
                // Only the presence of the Filter extra separates this from the MachineActivity
                // branch.
                extras.putString("Filter", "Filter");
                myIntent.putExtras(extras);
                startActivity(myIntent);
                finish();
            } else if (FromActivityName.equalsIgnoreCase("MaintenanceAlertsActivity")) {
                Intent myIntent = new Intent(this, MaintenanceAlertsActivity.class);
                startActivity(myIntent);
                finish();
            } else if (FromActivityName.equalsIgnoreCase("MachineDetails")) {
                finish();
            } else {
                Intent myIntent = new Intent(this, MasterAlertsDisplayActivity.class);
                Bundle extras = new Bundle();
                // The scroll position goes back as strings, matching how onCreate reads it with
                // parseInt.
                extras.putString("Previous_Index", "" + Previous_Index);
                extras.putString("Previous_Top", "" + Previous_Top);
                myIntent.putExtras(extras);
                startActivity(myIntent);
                finish();
            }
        } catch (Exception ex) {

        }
    }


    /**
     * Lists the options that SetupDisplay built and dispatches on the chosen text, so every string
     * tested here must match one added there; a text with no branch just closes the dialog.
     */
    public void MoreOptionsDialog() {
        try {
            ContextThemeWrapper CtxWrap = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Dialog);
            final AlertDialog alert = new AlertDialog.Builder(CtxWrap).create();
            alert.setTitle("More Options");

            TextView tvTestMessage = new TextView(this);
            tvTestMessage.setText("Select from the options listed below.");
            tvTestMessage.setTextColor(Color.WHITE);
            tvTestMessage.setGravity(Gravity.CENTER_HORIZONTAL);

            ListView lstTestOptions = new ListView(this);
            lstTestOptions.setBackgroundColor(Color.TRANSPARENT);
            lstTestOptions.setAdapter(new AdrianStringArrayAdapter(this, lstOtherOptions, R.color.ATK_Yellow));
            lstTestOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> a, View v, int i, long k) {
                    alert.dismiss();
                    // lstOtherOptions is the same list given to the adapter, so position i maps to
                    // the text shown in that row.
                    final String SelectedOpt = lstOtherOptions.get(i);
                    if (SelectedOpt.equalsIgnoreCase("Delegate Job Card")) {
                        Delegate_JobCard();
                    } else if (SelectedOpt.equalsIgnoreCase("Edit Fault Category")) {
                        ChangeCategory();
                    } else if (SelectedOpt.equalsIgnoreCase("Add Comment")) {
                        CaptureOrUploadImage();
                    } else if (SelectedOpt.equalsIgnoreCase("Download Task Report")) {
                        // Both report options start the same DownloadTask_Class worker and differ
                        // only in TaskTypeDescription, which must be set before start() because
                        // the worker reads it.
                        pbCircular.setVisibility(View.VISIBLE);
                        DownloadTask_Running = true;
                        TaskTypeDescription = "LINKED_TASK";
                        pbCircular.setVisibility(View.VISIBLE);
                        DownloadTask_Thread = new Thread(new DownloadTask_Class());
                        DownloadTask_Thread.start();
                    } else if (SelectedOpt.equalsIgnoreCase("Download Job Card Report")) {
                        pbCircular.setVisibility(View.VISIBLE);
                        DownloadTask_Running = true;
                        TaskTypeDescription = "JOBCARD";
                        pbCircular.setVisibility(View.VISIBLE);
                        DownloadTask_Thread = new Thread(new DownloadTask_Class());
                        DownloadTask_Thread.start();
                    }
                }
            });

            LinearLayout ly = new LinearLayout(this);
            ly.setOrientation(LinearLayout.VERTICAL);
            ly.addView(tvTestMessage);
            ly.addView(lstTestOptions);
            alert.setView(ly);
            alert.setButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }
            );
            alert.show();
        } catch (Exception ex) {

        }
    }


    /**
     * Offers the six fault categories and, on a tap, starts Send_ChangeCategory on its own thread
     * with the chosen number. The labels are listed in severity order, so positions 0 to 5 map to
     * categories 1 to 6.
     */
    public void ChangeCategory() {
        try {
            ContextThemeWrapper CtxWrap = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Dialog);
            final AlertDialog alert = new AlertDialog.Builder(CtxWrap).create();
            alert.setTitle("Edit Fault Category");

            TextView tvTestMessage = new TextView(this);
            tvTestMessage.setText("Select a new category from the options below.");
            tvTestMessage.setTextColor(Color.WHITE);
            tvTestMessage.setGravity(Gravity.CENTER_HORIZONTAL);

            ListView lstTestOptions = new ListView(this);
            lstTestOptions.setBackgroundColor(Color.TRANSPARENT);
            List<String> theCategories = new ArrayList<String>();
            theCategories.add("A: < 2 Days");
            theCategories.add("B: < 7 Days");
            theCategories.add("C: < 14 Days");
            theCategories.add("D: < 21 Days");
            theCategories.add("E: < 30 Days");
            theCategories.add("F: Cosmetic");
            lstTestOptions.setAdapter(new AdrianStringArrayAdapter(this, theCategories, R.color.ATK_Yellow));
            lstTestOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> a, View v, int i, long k) {
                    alert.dismiss();
                    // For example, tapping "C: < 14 Days" at position 2 sends 3, which
                    // SetupDisplay and Send_ChangeCategory both show as C.
                    SelectedNewCategory = (i + 1);
                    pbCircular.setVisibility(View.VISIBLE);
                    Category_ThreadRunning = true;
                    Category_Thread = new Thread(new Send_ChangeCategory());
                    Category_Thread.start();
                }
            });

            LinearLayout ly = new LinearLayout(this);
            ly.setOrientation(LinearLayout.VERTICAL);
            ly.addView(tvTestMessage);
            ly.addView(lstTestOptions);
            alert.setView(ly);
            alert.setButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }
            );
            alert.show();
        } catch (Exception ex) {

        }
    }


    /**
     * Loads the alert, fills every label, builds lstOtherOptions and wires the buttons. If no row
     * matches AlertId the activity finishes with a toast; an exception partway through leaves a
     * partly filled screen and shows a toast.
     */
    public void SetupDisplay() {
        try {
            setTitle("");
            List<Alert> AlertList = adbm.GetSpecificAlert(AlertId);
            if (AlertList.size() > 0) {
                CurrentAlert = AlertList.get(0);
                TextView tvReference = (TextView) findViewById(R.id.tvReference);
                TextView tvDescription = (TextView) findViewById(R.id.tvDescription);
                TextView tvDaysAgo = (TextView) findViewById(R.id.tvDaysAgo);
                TextView tvReportedBy = (TextView) findViewById(R.id.tvReportedBy);
                TextView tvStatus = (TextView) findViewById(R.id.tvStatus);
                TextView tvResponsable = (TextView) findViewById(R.id.tvResponsable);
                TextView tvJobCard = (TextView) findViewById(R.id.tvJobCard);
                TextView tvComments = (TextView) findViewById(R.id.tvComments);
                TextView tvCategory = (TextView) findViewById(R.id.tvCategory);
                Button btnJobCard = (Button) findViewById(R.id.btnJobCard);
                Button btnCloseAlert = (Button) findViewById(R.id.btnCloseAlert);
                ImageView ivImage = (ImageView) findViewById(R.id.ivImage);
                TextView tvMachineName = (TextView) findViewById(R.id.tvMachineName);
                Button btnMoreOptions = (Button) findViewById(R.id.btnMoreOptions);
                // Severity text 1 to 6 maps to letters A to F; any other value, such as 0 or
                // empty, shows Not Set.
                final String Category = CurrentAlert.GetSeverity().equalsIgnoreCase("1") ? "A" :
                        (CurrentAlert.GetSeverity().equalsIgnoreCase("2") ? "B" :
                                (CurrentAlert.GetSeverity().equalsIgnoreCase("3") ? "C" :
                                        (CurrentAlert.GetSeverity().equalsIgnoreCase("4") ? "D" :
                                                (CurrentAlert.GetSeverity().equalsIgnoreCase("5") ? "E" :
                                                        (CurrentAlert.GetSeverity().equalsIgnoreCase("6") ? "F" : "Not Set")))));
                tvCategory.setText(Category);

                // Rebuilt on each call. The two admin options are added only when the Reassign
                // Alerts user setting is on, Add Comment is always added, and the report options
                // depend on the alert's data below.
                lstOtherOptions = new ArrayList<String>();
                if (udbm.getUserSetting("Reassign Alerts")) {
                    lstOtherOptions.add("Delegate Job Card");
                    lstOtherOptions.add("Edit Fault Category");
                }
                lstOtherOptions.add("Add Comment");

                //CHECK IF THIS IS A COMPLETE TASK THAT HAS A WORKLISTID LINK...
                try {
                    // GetSoundClipData holds a linked worklist id here; UUID.fromString throws on
                    // anything else, so Download Task Report is added only when the value parses.
                    UUID TestUUID = UUID.fromString(CurrentAlert.GetSoundClipData());
                    lstOtherOptions.add("Download Task Report");
                } catch (Exception ex) {
                }
                tvReference.setText(CurrentAlert.GetAlertRefNumber());
                // anyType{} is the value stored for an empty field, so it is replaced with a
                // readable placeholder.
                if (CurrentAlert.GetMachineName().equalsIgnoreCase("anyType{}")) tvMachineName.setText("NOT APPLICABLE");
                else tvMachineName.setText(CurrentAlert.GetMachineName());
                if (CurrentAlert.GetDescription().equalsIgnoreCase("anyType{}")) tvDescription.setText("NOT GIVEN");
                else {
                    try {
                        // Strips the failed-task prefixes so only the failing text is shown, e.g.
                        // "FAILED TASK STEP: Check oil" becomes "Check oil".
                        tvDescription.setText(CurrentAlert.GetDescription().replace("FAILED TASK STEP: ", "").replace("FAILED TASK: ", ""));
                    } catch (Exception exe) {
                        tvDescription.setText("NOT GIVEN");
                    }
                }
                // Built from the GetGuiltyUserName value, then " Day(s) Ago by ", then the
                // GetQuestion value; e.g. 3 and a name give "3 Day(s) Ago by " followed by that
                // name.
                tvDaysAgo.setText(CurrentAlert.GetGuiltyUserName() + " Day(s) Ago by " + CurrentAlert.GetQuestion());
                tvStatus.setText(CurrentAlert.GetStatus());
                tvResponsable.setText(CurrentAlert.GetResponsible_Name());
                // Any casing of true counts as complete. A complete job card disables the job card
                // button and offers the job card report in its place.
                String JobCardStatus = (CurrentAlert.GetJobCard_Complete().toUpperCase().equalsIgnoreCase("TRUE") ? "Complete" : "Not Complete");
                if (JobCardStatus.equalsIgnoreCase("Complete")) {
                    btnJobCard.setEnabled(false);
                    btnJobCard.setTextColor(Color.GRAY);
                    lstOtherOptions.add("Download Job Card Report");
                } else {
                    btnJobCard.setEnabled(true);
                    btnJobCard.setTextColor(Color.WHITE);
                }
                tvJobCard.setText(JobCardStatus);
                // Only the colour follows the Close Off Alerts setting; the button stays clickable
                // and its handler checks the setting again.
                if (udbm.getUserSetting("Close Off Alerts"))
                    btnCloseAlert.setTextColor(Color.WHITE);
                else btnCloseAlert.setTextColor(Color.GRAY);
                if (CurrentAlert.GetComments().equalsIgnoreCase("anyType{}"))
                    tvComments.setText("None");
                else tvComments.setText(CurrentAlert.GetComments());
                // Looks up the job card task type under "Job Card" and, if none is found, under
                // "JOB CARD"; the first match fills the task inputs and starts threadTaskCreator
                // for task creation. With no match a toast asks for a sync.
                btnJobCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            List<TaskType> TaskTypes = wdbm.getTaskTypesbyTypeName("Job Card");
                            if (TaskTypes.size() > 0) {
                                selected = TaskTypes.get(0);
                                addInfo = "JOB CARD";
                                ExternalLinkId = AlertId;
                                // Joins reference, machine in brackets and description with no
                                // space after the bracket; e.g. reference A1, machine Press and
                                // description Leak give "JOB CARD: A1 (Press)Leak".
                                Name = "JOB CARD: " + CurrentAlert.GetAlertRefNumber() + " (" + CurrentAlert.GetMachineName() + ")" + CurrentAlert.GetDescription();
                                Description = "JOB CARD: " + CurrentAlert.GetAlertRefNumber() + " (" + CurrentAlert.GetMachineName() + ")" + CurrentAlert.GetDescription();
                                pbCircular.setVisibility(View.VISIBLE);
                                ThreadsRunning = true;
                                // DownloadingTask must be false before start() so run() takes the
                                // task creation branch.
                                DownloadingTask = false;
                                threadTaskCreator = new Thread(AlertSummaryWindow.this);
                                threadTaskCreator.start();
                            } else {
                                List<TaskType> UpperCaseTaskTypes = wdbm.getTaskTypesbyTypeName("JOB CARD");
                                if (UpperCaseTaskTypes.size() > 0) {
                                    selected = UpperCaseTaskTypes.get(0);
                                    addInfo = "JOB CARD";
                                    ExternalLinkId = AlertId;
                                    Name = "JOB CARD: " + CurrentAlert.GetAlertRefNumber() + " (" + CurrentAlert.GetMachineName() + ")" + CurrentAlert.GetDescription();
                                    Description = "JOB CARD: " + CurrentAlert.GetAlertRefNumber() + " (" + CurrentAlert.GetMachineName() + ")" + CurrentAlert.GetDescription();
                                    pbCircular.setVisibility(View.VISIBLE);
                                    ThreadsRunning = true;
                                    DownloadingTask = false;
                                    threadTaskCreator = new Thread(AlertSummaryWindow.this);
                                    threadTaskCreator.start();
                                } else
                                    Toast.makeText(getApplicationContext(), "Failed to Find Task Types...Sync Device and Retry...", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception ex) {
                            Toast.makeText(getApplicationContext(), "Failed to Find Task Types...Sync Device and Retry...", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                btnCloseAlert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The permission is read at click time, so a setting changed since
                            // SetupDisplay ran still takes effect here.
                            if (udbm.getUserSetting("Close Off Alerts")) {
                                List<TaskType> TaskTypes = wdbm.getTaskTypesbyTypeName("Alert Close Off Action");
                                if (TaskTypes.size() > 0) {
                                    selected = TaskTypes.get(0);
                                    addInfo = "CLOSE ALERT";
                                    ExternalLinkId = AlertId;
                                    Name = "CLOSE ALERT: " + CurrentAlert.GetAlertRefNumber() + " (" + CurrentAlert.GetMachineName() + ")" + CurrentAlert.GetDescription();
                                    Description = "CLOSE ALERT: " + CurrentAlert.GetAlertRefNumber() + " (" + CurrentAlert.GetMachineName() + ")" + CurrentAlert.GetDescription();
                                    pbCircular.setVisibility(View.VISIBLE);
                                    ThreadsRunning = true;
                                    DownloadingTask = false;
                                    threadTaskCreator = new Thread(AlertSummaryWindow.this);
                                    threadTaskCreator.start();
                                } else
                                    Toast.makeText(getApplicationContext(), "Failed to Find Task Types...Sync Device and Retry...", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(getApplicationContext(), "YOU DO NOT HAVE PERMISSION TO CLOSE OFF ALERTS", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception ex) {
                            Toast.makeText(getApplicationContext(), "Failed to Find Task Types...Sync Device and Retry...", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                btnMoreOptions.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MoreOptionsDialog();
                    }
                });
                ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // On the first tap ImageData is still null, so Base64.decode throws
                            // and the catch starts run() in download mode. Once a download has
                            // stored ImageData, later taps write it to a png under
                            // files/external_files and show it full screen.
                            final Dialog nagDialog = new Dialog(AlertSummaryWindow.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                            ImageView ivPreview = new ImageView(AlertSummaryWindow.this);

                            // USING THE DIRECTORY HERE FOR SAVING THE IMAGE...
                            final File cacheDir = new File(getFilesDir(), "external_files");
                            cacheDir.mkdir();// make a directory
                            // A random UUID name gives each view its own file, so an earlier file
                            // is never overwritten.
                            final File cacheFile = new File(cacheDir.getPath(), UUID.randomUUID().toString() + ".png");
                            byte[] bApplicationData = Base64.decode(ImageData, Base64.DEFAULT);
                            FileOutputStream fos = new FileOutputStream(cacheFile);
                            fos.write(bApplicationData);
                            fos.flush();
                            fos.close();
                            Bitmap bmImage = BitmapFactory.decodeFile(cacheFile.getPath());
                            ivPreview.setImageBitmap(bmImage);
                            nagDialog.addContentView(ivPreview, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            nagDialog.show();
                        } catch (Exception ex) {
                            // This catch is the normal path for the first tap, not only an error
                            // path.
                            pbCircular.setVisibility(View.VISIBLE);
                            ThreadsRunning = true;
                            DownloadingTask = true;
                            threadTaskCreator = new Thread(AlertSummaryWindow.this);
                            threadTaskCreator.start();
                        }
                    }
                });
            } else {
                // finish() only schedules the close, so the toast below still shows.
                finish();
                Toast.makeText(getApplicationContext(), "Alert Not Found...Please Reload...", Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Setup Display Failed...Please Reload...", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Lists every user from the local user table in a spinner. On DELEGATE the chosen user's id
     * and name are copied into fields and Send_DelegateInstruction sends them on its own thread.
     */
    public void Delegate_JobCard() {
        try {
            ContextThemeWrapper CtxWrap = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Dialog);
            AlertDialog.Builder alert = new AlertDialog.Builder(CtxWrap);
            alert.setTitle("Delegate Job Card");
            alert.setCancelable(true);

            TextView tvOptions = new TextView(this);
            tvOptions.setText("Select New User");
            tvOptions.setTextColor(Color.WHITE);

            final List<User> lstUsers = udbm.getAllUserDevices();
            List<String> lstUserStrings = new ArrayList<String>();
            for (int i = 0; i < lstUsers.size(); i++) lstUserStrings.add(lstUsers.get(i).getfullName());
            final Spinner spnNewUser = new Spinner(this);
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>
                    (this, android.R.layout.simple_spinner_dropdown_item, lstUserStrings);
            spnNewUser.setBackgroundResource(R.color.ATK_Yellow);
            spnNewUser.setAdapter(spinnerArrayAdapter);

            LinearLayout ly = new LinearLayout(this);
            ly.setOrientation(LinearLayout.VERTICAL);
            ly.addView(tvOptions);
            ly.addView(spnNewUser);
            alert.setView(ly);
            alert.setPositiveButton("DELEGATE", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    try {
                        // Spinner positions match lstUsers indices because the name list was built
                        // in the same order. With an empty list the get throws and the catch drops
                        // the click without a message.
                        Selected_UserId = "" + lstUsers.get(spnNewUser.getSelectedItemPosition()).getuserID();
                        Selected_UserName = lstUsers.get(spnNewUser.getSelectedItemPosition()).getfullName();
                        pbCircular.setVisibility(View.VISIBLE);
                        Delegate_ThreadRunning = true;
                        Delegate_Thread = new Thread(new Send_DelegateInstruction());
                        Delegate_Thread.start();
                    } catch (Exception ex) {
                    }
                }
            }
            );
            alert.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            }
            );
            alert.show();
        } catch (Exception ex) {
        }
    }

    /**
     * Returns today's date as yyyy-MM-dd followed by the current clock time as HH:mm:ss; e.g. at
     * 9:05:03 the time part is 09:05:03. The hours set on date never reach the output because the
     * date format has no time fields.
     */
    public String getTheCurrentDateTime() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = new Date();
        date.setHours(0);
        date.setMinutes(0);
        date.setSeconds(1);
        Calendar now = Calendar.getInstance();
        int sec = now.get(Calendar.SECOND);
        int ddminutes = now.get(Calendar.MINUTE);
        int dhours = now.get(Calendar.HOUR_OF_DAY);
        // Values below 10 get a leading zero so every part is two digits.
        String dhoursText = (dhours < 10 ? "0" + dhours : "" + dhours);
        String dminutesText = (ddminutes < 10 ? "0" + ddminutes : "" + ddminutes);
        String dsecondsText = (sec < 10 ? "0" + sec : "" + sec);
        String dateTime = dhoursText + ":" + dminutesText + ":" + dsecondsText;
        return dateFormat.format(date) + " " + dateTime;
    }

    /**
     * Runs on threadTaskCreator. A result starting with EXCEPTION marks failure and posts a toast;
     * on success the posted runnable does all navigation on the UI thread through handMessages.
     */
    public void createTaskOffLine() {
        try {
            // The task is made as the live screens make one (a new local id; its steps come from
            // its type when MyWorkList opens it). The id is kept final, so that the posted runnable
            // can open this exact task in MyWorkList. selected must already be set by a button
            // handler. If it is null, this throws and the failure toast is posted.
            final String workListId = TaskHelper.createATKTaskAdvanced(selected.gettaskTypeID(), addInfo, Integer.parseInt(userId),
                    Name, Description, ExternalLinkId, wdbm);
            if (!workListId.startsWith("EXCEPTION")) {
                handMessages.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only MachineActivity, MaintenanceAlertsActivity and
                            // MasterAlertsDisplayActivity reopen their screen and close this one;
                            // for any other origin only MyWorkList is started, on top of this
                            // screen.
                            if (FromActivityName.equalsIgnoreCase("MachineActivity")) {
                                Intent myIntent = new Intent(AlertSummaryWindow.this, OutstandingMaintenanceActivity.class);
                                Bundle extras = new Bundle();
                                extras.putString("MachineId", CurrentAlert.GetSolution_Reason());
                                myIntent.putExtras(extras);
                                startActivity(myIntent);
                                finish();
                            } else if (FromActivityName.equalsIgnoreCase("MaintenanceAlertsActivity")) {
                                Intent myIntent = new Intent(AlertSummaryWindow.this, MaintenanceAlertsActivity.class);
                                startActivity(myIntent);
                                finish();
                            } else if (FromActivityName.equalsIgnoreCase("MasterAlertsDisplayActivity")) {
                                Intent myIntent = new Intent(AlertSummaryWindow.this, MasterAlertsDisplayActivity.class);
                                startActivity(myIntent);
                                finish();
                            }
                        } catch (Exception ex) {
                        }
                        // MyWorkList is started after the origin screen so it ends up in front;
                        // the workListId extra selects the task just created.
                        Intent myIntent = new Intent(AlertSummaryWindow.this, MyWorkList.class);
                        Bundle extras = new Bundle();
                        extras.putString("workListId", workListId);
                        myIntent.putExtras(extras);
                        startActivity(myIntent);
                    }
                });
            } else {
                handMessages.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "Creating Job Card Failed...Please Retry...", Toast.LENGTH_LONG).show();
                    }
                });
            }
        } catch (Exception ex) {
            handMessages.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "Creating Job Card Failed...Please Retry...", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Compares each running service's class name with the full name of serviceClass; used so the
     * sync service is started only when no running instance is found.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Records the comment edit as a worklist that is already complete and linked to the alert
     * through externalLinkId, so the sync service can send it on. It runs on the UI thread from
     * the comments dialog, which is why the failed-insert toast is shown directly.
     */
    public void Create_CommentUpdatingTask(String Comment) {
        try {
            String workListId = UUID.randomUUID().toString();
            WorkList wkTempList = new WorkList();
            wkTempList.setAdditionalInfo("ALERT COMMENTS UPDATE");
            wkTempList.setcompleted("true");
            wkTempList.setdescription(Comment);
            wkTempList.setTaskname("ALERT COMMENTS UPDATE");
            wkTempList.settasktypesId("20F19AEB-BA21-42D1-B761-FB0BF662AFC3");
            wkTempList.setworklistId(workListId);
            wkTempList.setuserID(userId);
            wkTempList.settaskTypeDescription("ALERT COMMENTS UPDATE");
            wkTempList.setworklistId(workListId);
            wkTempList.setstartDate(getTheCurrentDateTime());
            wkTempList.setendDate(getTheCurrentDateTime());
            wkTempList.setdueDate(getTheCurrentDateTime());
            wkTempList.setimageData("");
            wkTempList.setaudioData("");
            wkTempList.setLatitude("");
            wkTempList.setLongitude("");
            wkTempList.setexternalLinkId(AlertId);
            wkTempList.setTaskDescription("ALERT COMMENTS UPDATE");

            //ADD THE SINGLE WORKLIST TO DATABASE...
            String returnVal = wdbm.AddSingleWorkList(wkTempList, true, true, userId);
            if (returnVal.equalsIgnoreCase("true")) {
                wdbm.CompleteWorklist(workListId, getTheCurrentDateTime(), "", "");
                // The sync service is started only when no running instance is found, so an
                // already running sync gets no second start request.
                if (!isMyServiceRunning(ATKSyncService.class)) {
                    Intent theIntent = new Intent(getApplicationContext(), ATKSyncService.class);
                    Bundle theExtras = new Bundle();
                    theExtras.putString("SynchType", "WorkList Pull");
                    theIntent.putExtras(theExtras);
                    theIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startService(theIntent);
                }
            } else {
                Toast.makeText(getApplicationContext(), "Failed to Create Comments Task...Please Retry...", Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            handMessages.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "Failed to Create Comments Task...Please Retry...", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * The loop body runs once, since both flags are cleared at its end. Network and database work
     * stays on this thread, while every view change is posted through handMessages, because views
     * may only be touched on the main thread.
     */
    @Override
    public void run() {
        //EXECUTE THREAD STUFF UNDER HERE...
        while (ThreadsRunning) {
            if (DownloadingTask) {
                // Image text shorter than 10 characters is treated as no image. Otherwise it is
                // written to a png, decoded and shown, and only then kept in ImageData for later
                // full-screen taps.
                final String The_ImageData = wsm.Get_AlertImageData(AlertId);
                handMessages.post(new Runnable() {
                    @Override
                    public void run() {
                        pbCircular.setVisibility(View.INVISIBLE);
                        try {
                            if (The_ImageData.length() < 10) Toast.makeText(getApplicationContext(), "Current Alert Does Not Have an Image!", Toast.LENGTH_LONG).show();
                            else {
                                // USING THE DIRECTORY HERE FOR SAVING THE IMAGE...
                                final File cacheDir = new File(getFilesDir(), "external_files");
                                cacheDir.mkdir();// make a directory
                                final File cacheFile = new File(cacheDir.getPath(), UUID.randomUUID().toString() + ".png");
                                byte[] bApplicationData = Base64.decode(The_ImageData, Base64.DEFAULT);
                                FileOutputStream fos = new FileOutputStream(cacheFile);
                                fos.write(bApplicationData);
                                fos.flush();
                                fos.close();
                                Bitmap bmImage = BitmapFactory.decodeFile(cacheFile.getPath());
                                ImageView ivImage = (ImageView) findViewById(R.id.ivImage);
                                ivImage.setImageBitmap(bmImage);
                                ImageData = The_ImageData;
                            }
                        } catch (Exception ex) {
                            Toast.makeText(getApplicationContext(), "Downloading Image Failed...Please Retry...", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            } else {
                // createTaskOffLine posts its own navigation or failure toast first; this later
                // post only hides the spinner.
                createTaskOffLine();
                handMessages.post(new Runnable() {
                    @Override
                    public void run() {
                        pbCircular.setVisibility(View.INVISIBLE);
                    }
                });
            }
            //RESET VARIABLES...
            DownloadingTask = false;
            ThreadsRunning = false;
            threadTaskCreator = null;
        }
    }

    /**
     * Builds a PDF worklist report on the server for the linked task or the job card, writes the
     * returned Base64 to files/external_files and opens it in a viewer through a FileProvider
     * content URI.
     */
    class DownloadTask_Class implements Runnable {
        @Override
        public void run() {
            while (DownloadTask_Running) {
                final String UserId = dbm.getUserId();
                // LINKED_TASK uses the worklist id stored in GetSoundClipData, the same value that
                // made Download Task Report appear; JOBCARD uses the job card's worklist id.
                String WorklistId = TaskTypeDescription.equalsIgnoreCase("LINKED_TASK") ? CurrentAlert.GetSoundClipData() : CurrentAlert.GetJobCard_WorklistId();
                String CompanyId = "" + dbm.getUser().getcompanyID();

                // Parameter names and values are passed as two comma-joined strings in the same
                // order; e.g. worklist W, company 7 and user 12 give "W,7,12" for
                // "WorkListId,CompanyId,UserId".
                final String Base64Data = wsm.CreateReportBase64String("PDF", "WorklistReport", "WorkListId,CompanyId,UserId", WorklistId + ","
                        + CompanyId + "," + UserId, "", CompanyId, UserId);

                handMessages.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final File cacheDir = new File(getFilesDir(), "external_files");
                            cacheDir.mkdir();// make a directory
                            final File cacheFile = new File(cacheDir.getPath(), UUID.randomUUID().toString() + ".pdf");
                            byte[] bApplicationData = Base64.decode(Base64Data, Base64.DEFAULT);
                            FileOutputStream fos = new FileOutputStream(cacheFile);
                            fos.write(bApplicationData);
                            fos.flush();
                            fos.close();
                            // FileProvider turns the private file into a content URI that another
                            // app can open; getUriForFile throws if the folder is not one of the
                            // provider's paths, and the catch then shows the error toast.
                            Uri myUri = FileProvider.getUriForFile(getApplicationContext(), "com.garnotro.osha.fileprovider", cacheFile);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            if (".pdf".contains(".doc") || ".pdf".contains(".docx")) {
                                // Word document
                                intent.setDataAndType(myUri, "application/msword");
                            } else if (".pdf".contains(".pdf")) {
                                // PDF file
                                intent.setDataAndType(myUri, "application/pdf");
                            } else if (".pdf".contains(".ppt") || ".pdf".contains(".pptx")) {
                                // Powerpoint file
                                intent.setDataAndType(myUri, "application/vnd.ms-powerpoint");
                            } else if (".pdf".contains(".xls") || ".pdf".contains(".xlsx")) {
                                // Excel file
                                intent.setDataAndType(myUri, "application/vnd.ms-excel");
                            } else if (".pdf".contains(".zip") || ".pdf".contains(".rar")) {
                                // ZIP Files
                                intent.setDataAndType(myUri, "application/x-wav");
                            } else if (".pdf".contains(".rtf")) {
                                // RTF file
                                intent.setDataAndType(myUri, "application/rtf");
                            } else if (".pdf".contains(".wav") || ".pdf".contains(".mp3")) {
                                // WAV audio file
                                intent.setDataAndType(myUri, "audio/x-wav");
                            } else if (".pdf".contains(".gif")) {
                                // GIF file
                                intent.setDataAndType(myUri, "image/gif");
                            } else if (".pdf".contains(".jpg") || ".pdf".contains(".jpeg") || ".pdf".contains(".png")) {
                                // JPG file
                                intent.setDataAndType(myUri, "image/jpeg");
                            } else if (".pdf".contains(".txt")) {
                                // Text file
                                intent.setDataAndType(myUri, "text/plain");
                            } else if (".pdf".contains(".3gp") || ".pdf".contains(".mpg") || ".pdf".contains(".mpeg") || ".pdf".contains(".mpe") || ".pdf".contains(".mp4") || ".pdf".contains(".avi")) {
                                // Video files
                                intent.setDataAndType(myUri, "video/*");
                            } else {
                                intent.setDataAndType(myUri, "*/*");
                            }
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The read grant lets the viewer app open the content URI, and
                            // NO_HISTORY keeps the viewer out of the back stack once the user
                            // leaves it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(intent);
                        } catch (Exception ex) {
                            Toast.makeText(getApplicationContext(), "ERROR: " + ex, Toast.LENGTH_SHORT).show();
                        }
                        // Placed after the try so the spinner hides whether or not the viewer
                        // opened.
                        pbCircular.setVisibility(View.INVISIBLE);
                        Button bteDownloadTask = (Button) findViewById(R.id.btnDownloadLinkedTask);
                        Button btnDownloadJobCard = (Button) findViewById(R.id.btnDownloadJobCard);
                        btnDownloadJobCard.setEnabled(true);
                        bteDownloadTask.setEnabled(true);
                    }
                });
                // Cleared right after posting, so the loop ends after one report.
                DownloadTask_Running = false;
                DownloadTask_Thread = null;
            }
        }
    }

    /**
     * Sends the new category to the server, stores it as the alert's local severity, then shows
     * its letter on the UI thread; the steps run in that order on this worker.
     */
    class Send_ChangeCategory implements Runnable {
        @Override
        public void run() {
            //EXECUTE THREAD STUFF UNDER HERE...
            while (Category_ThreadRunning) {
                wsm.Fault_UpdateCategory(AlertId, SelectedNewCategory + "");
                adbm.updateAlertSeverity(Integer.parseInt(AlertId), SelectedNewCategory + "");
                handMessages.post(new Runnable() {
                    @Override
                    public void run() {
                        pbCircular.setVisibility(View.INVISIBLE);
                        TextView tvCategory = (TextView) findViewById(R.id.tvCategory);
                        String CategoryTxt = "";
                        // Each line replaces the text only when its number matches, so 1 to 6 give
                        // A to F and any other value leaves the label empty, using the same
                        // letters as SetupDisplay.
                        CategoryTxt = (SelectedNewCategory == 1 ? "A" : "");
                        CategoryTxt = (SelectedNewCategory == 2 ? "B" : CategoryTxt);
                        CategoryTxt = (SelectedNewCategory == 3 ? "C" : CategoryTxt);
                        CategoryTxt = (SelectedNewCategory == 4 ? "D" : CategoryTxt);
                        CategoryTxt = (SelectedNewCategory == 5 ? "E" : CategoryTxt);
                        CategoryTxt = (SelectedNewCategory == 6 ? "F" : CategoryTxt);
                        tvCategory.setText(CategoryTxt);
                    }
                });
                Category_ThreadRunning = false;
                Category_Thread = null;
            }
        }
    }

    /**
     * Sends the delegation with the company id, the chosen user and the current user, then stores
     * the chosen name as the alert's responsible person locally and shows it with a "Responsible:
     * " prefix.
     */
    class Send_DelegateInstruction implements Runnable {
        @Override
        public void run() {
            //EXECUTE THREAD STUFF UNDER HERE...
            while (Delegate_ThreadRunning) {
                wsm.Fault_DelegateJobCard(AlertId, "" + dbm.getUser().getcompanyID(), Selected_UserId, dbm.getUserId());
                adbm.updateAlertResponsible(dbm.getUser().getcompanyID(), Selected_UserName, Integer.parseInt(AlertId));
                handMessages.post(new Runnable() {
                    @Override
                    public void run() {
                        pbCircular.setVisibility(View.INVISIBLE);
                        TextView tvResponsable = (TextView) findViewById(R.id.tvResponsable);
                        tvResponsable.setText("Responsible: " + Selected_UserName);
                    }
                });
                // Clearing the flag ends the loop after a single pass.
                Delegate_ThreadRunning = false;
                Delegate_Thread = null;
            }
        }
    }
}
