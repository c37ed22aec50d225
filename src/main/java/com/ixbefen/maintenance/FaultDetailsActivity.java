/*
 * Shows one maintenance fault, loaded from the local alert database by the AlertId extra, and lets
 * the user act on it: add comments, edit requisition fields, change severity, delegate the job
 * card, start job card or close-off tasks, view the fault image and open PDF task reports.
 * SetupDisplay reloads the fault, fills the labels, rebuilds the More Options list and rewires the
 * buttons on every create and resume. Each dialog action either writes locally and reloads the
 * display or comment list, or starts a worker thread. Every worker runnable does a single pass of
 * network and database work, guarded by its own flag field, then posts its UI changes through the
 * main-thread Handler. Back navigation is routed by the FromActivityName extra.
 */
package com.ixbefen.maintenance;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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
import com.ixbefen.helpers.api.RestAPIManager;
import com.ixbefen.helpers.api.apimodels.ATKTask;
import com.ixbefen.helpers.api.apimodels.Fault;
import com.ixbefen.helpers.api.apimodels.FaultComment;
import com.ixbefen.helpers.api.apimodels.TaskType;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.arrayadapters.admin.AdrianStringArrayAdapter;
import com.ixbefen.helpers.arrayadapters.admin.FaultCommentArrayAdapter;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.tasks.general.MyTasksActivity;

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
 * The activity is also a Runnable: its own run() is the image download worker, started from the
 * image click handler with new Thread(this).
 */
public class FaultDetailsActivity extends Activity implements Runnable {

    //region Declarations

    //Background Thread
    private Handler handMessages;
    private Thread threadTaskCreator;
    /**
     * Both ThreadsRunning and DownloadingTask must be true for run() to fetch the image; run()
     * clears both and the thread reference after its single pass.
     */
    private Boolean ThreadsRunning;

    //Collections
    private List<String> lstOtherOptions;

    //DataBase Managers
    private final DataBaseManager dbm = new DataBaseManager();
    private AlertDatabaseManager adbm;
    private WorkListDataBaseManager wdbm;
    private UserDatabaseManager userDatabaseManager;

    //Fault
    private int faultID;
    /**
     * Base64 image text that stays null until run() downloads the image. The image click handler
     * depends on decoding it throwing while it is null, which is what makes that handler start the
     * download instead.
     */
    private String ImageData;
    /**
     * Set by SetupDisplay from the first matching row. The dialogs and worker threads read it
     * without checks, so they assume SetupDisplay has already found the fault.
     */
    private Fault fault = null;
    private Boolean DownloadingTask;

    //extras
    private String FromActivityName = "";
    /**
     * Scroll position of the list in the calling screen, handed back unchanged when returning to
     * OpenFaultsActivity.
     */
    private int Previous_Index , Previous_Top;

    //ProgressBar
    private ProgressBar pbCircular = null;

    //Re-Assign User
    private boolean Delegate_ThreadRunning = false;
    private Thread Delegate_Thread = null;
    /**
     * Filled in by delegateJobCard on the main thread and read by Send_DelegateInstruction on its
     * worker thread, so both must be set before that thread starts.
     */
    private String Selected_UserId = "";
    private String Selected_UserName = "";

    //Download Task
    private boolean DownloadTask_Running = false;
    private Thread DownloadTask_Thread = null;
    /**
     * Tells DownloadTask_Class whether to look up the fault's job card task rather than use the
     * fault's own task id. The option handlers set it before starting the worker, and the worker
     * resets it after its pass.
     */
    private boolean downloadingJobCard = false;

    //Category Update
    private boolean Category_ThreadRunning = false;
    private Thread Category_Thread = null;
    /**
     * New severity code, which is the list position plus one, so 1 to 4 for the four choices
     * offered in ChangeCategory.
     */
    private int SelectedNewCategory= 0;

    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_alert_summary_window);

        //GetDataBase
        this.ThreadsRunning = false;
        this.DownloadingTask = false;
        // Created on the main thread, so it is bound to the main looper. Runnables posted through
        // it from the worker threads therefore run on the UI thread, where views may be changed.
        this.handMessages = new Handler();
        dbm.setContext(getApplicationContext());
        // The three managers below all wrap the single database that dbm opens here, so
        // initialize() must run before any of them is built.
        dbm.initialize();
        adbm = new AlertDatabaseManager(dbm.getTheDatabase());
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        userDatabaseManager = new UserDatabaseManager(dbm.getTheDatabase());
        pbCircular = findViewById(R.id.pbCircular);

        //GetAlertID From PreviousActivity
        Bundle extras = getIntent().getExtras();
        // AlertId is required and must be numeric text. It is parsed outside any try, so a missing
        // or malformed value makes onCreate fail with an exception.
        faultID = Integer.parseInt(extras.getString("AlertId"));

        try
        {
            // A missing key gives null here rather than reaching the catch default. jumpBackLogic
            // then throws on its first comparison and falls back to a plain finish().
            FromActivityName = extras.getString("FromActivityName");
        }
        catch(Exception ex)
        {
            FromActivityName = "MachineActivity";
        }

        //VIEW EXTRAS - Previous Selection Index (Get)
        try
        {
            // Both values fall back to 0 together if either one is missing or is not a number.
            Previous_Index = Integer.parseInt(extras.getString("Previous_Index"));
            Previous_Top = Integer.parseInt(extras.getString("Previous_Top"));
        } catch (Exception ex) { Previous_Index = 0; Previous_Top = 0; }

        //Populate
        this.SetupDisplay();
    }//End of OnCreate

    //Add Comments
    public void addFaultComment()
    {
        try
        {
            // Dialogs in this class build on a light-theme wrapper around the activity, while
            // their content views are created with the activity itself.
            ContextThemeWrapper wrapper = new ContextThemeWrapper(this, android.R.style.Theme_Light_NoTitleBar);
            AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
            builder.setTitle("CREATE COMMENTS");
            builder.setCancelable(true);

            final EditText Comments = new EditText(this);
            Comments.setBackgroundResource(R.drawable.atkbutton_white);
            Comments.setTextColor(Color.BLACK);
            builder.setView(Comments);

            // Saving builds a new comment stamped with the logged-in user's full name and the
            // current time, and stores it locally with the flag "FALSE". It then reloads the
            // comment list so the new entry shows at once. Empty text is saved as is, and any
            // failure is dropped silently.
            builder.setPositiveButton("SAVE CHANGES", (dialogInterface, choice) ->
            {
                dialogInterface.dismiss();

                try {
                    String theComments = Comments.getText().toString();

                    FaultComment comment = new FaultComment();
                    // The comment id comes from the same generator that TaskHelper uses for task
                    // ids.
                    comment.setfaultCommentID(TaskHelper.createATKTaskID());
                    comment.setuserFullName(dbm.getUser().getfullName());
                    comment.setfaultID(faultID);
                    comment.setcomment(theComments);
                    comment.setdateAdded(MediaHelper.getTheCurrentDateTime());
                    adbm.insertFaultComment(comment, "FALSE");
                    setupComments();
                } catch (Exception ex) {}
            });

            builder.setNegativeButton("CANCEL", (dialogInterface, choice) -> dialogInterface.dismiss());

            builder.show();
        }
        catch (Exception ex) {}
    }//End of Add FaultComments

    //Update Certain Tag Fields
    public void updateFaultFields()
    {
        // Needs fault to be loaded by SetupDisplay. If it is null, the first getter throws and the
        // catch leaves without showing the dialog.
        try
        {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(this, android.R.style.Theme_Light_NoTitleBar);
            AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
            builder.setTitle("Requisition Details");
            builder.setIcon(R.drawable.infoimage);
            builder.setCancelable(true);

            //Add Spares Comments
            final TextView lblMicro = new TextView(this);
            lblMicro.setTextColor(Color.WHITE);
            lblMicro.setGravity(Gravity.CENTER);
            lblMicro.setText( "Spares Tracking Comments");

            final EditText Microstate = new EditText(this);
            Microstate.setBackgroundResource(R.drawable.atkbutton_white);
            Microstate.setTextColor(Color.BLACK);
            // A null value, or the text "anyType{}", is shown as an empty box, so saving without
            // edits writes an empty string back.
            String value = ( fault.getsparesTrackingComments() == null)? "" : fault.getsparesTrackingComments();
            if (value.equalsIgnoreCase("anyType{}")) Microstate.setText("");
            else Microstate.setText(value);

            //Add Requisition
            TextView lblReq = new TextView(this);
            lblReq.setText( "Req/PO Number" );
            lblReq.setTextColor(Color.WHITE);
            lblReq.setGravity(Gravity.CENTER);


            final EditText Requisition = new EditText(this);
            Requisition.setBackgroundResource(R.drawable.atkbutton_white);
            Requisition.setTextColor(Color.BLACK);
            value = (fault.getreqOrderNumber() == null) ? "" : fault.getreqOrderNumber();
            Requisition.setText(value);

            //Add Date Picker
            final TextView lblDate = new TextView(this);
            lblDate.setText( "Estimate Delivery to site" );
            lblDate.setTextColor(Color.WHITE);
            lblDate.setGravity(Gravity.CENTER);

            final Button btnDate = new Button(this);
            // Only the part before 'T' is kept, so a stored date-time is shown as its date alone.
            // A null date leaves the button blank.
            value = (fault.getestCompletionDate() == null) ? "" : fault.getestCompletionDate().split("T")[0];

            btnDate.setText(value);
            // Tapping the date button opens a second dialog holding a date picker. Its set button
            // writes the choice into the button text, and that text is what SAVE CHANGES stores.
            btnDate.setOnClickListener(v ->
            {
                try
                {
                    View myDatePicker = View.inflate(FaultDetailsActivity.this, R.layout.date_only_picker, null);
                    final AlertDialog myAlertDialog = new AlertDialog.Builder(FaultDetailsActivity.this).create();
                    myDatePicker.findViewById(R.id.date_time_set).setOnClickListener(v1 ->
                    {
                        DatePicker tp = myDatePicker.findViewById(R.id.date_picker);

                        // DatePicker months are zero-based, hence the +1. Month index 2 and day 5
                        // become "3" and "5", are padded to "03" and "05", and give "05-03-"
                        // followed by the year.
                        String tpDateMonth = (tp.getMonth()+1) + "";
                        String tpDateYear = tp.getYear() + "";
                        String tpDateDay = tp.getDayOfMonth() +"";

                        //if have 1 digit add '0' to make it 2 digits
                        tpDateMonth = (tpDateMonth.length() == 1)? "0" + tpDateMonth : tpDateMonth;
                        tpDateDay = (tpDateDay.length() == 1)? "0" + tpDateDay : tpDateDay;

                        btnDate.setText(tpDateDay + "-" + tpDateMonth + "-" + tpDateYear);

                        myAlertDialog.dismiss();
                    });

                    myAlertDialog.setView(myDatePicker);
                    myAlertDialog.show();
                }
                catch (Exception ex) {}
            });

            //Create Layout
            final LinearLayout Layout = new LinearLayout(this);
            Layout.setOrientation(LinearLayout.VERTICAL);

            Layout.addView(lblReq);
            Layout.addView(Requisition);

            Layout.addView(lblMicro);
            Layout.addView(Microstate);

            Layout.addView(lblDate);
            Layout.addView(btnDate);

            builder.setView(Layout);

            builder.setPositiveButton("SAVE CHANGES", (dialogInterface, choice) ->
            {
                dialogInterface.dismiss();

                try {
                    // The three values are saved exactly as shown: the date is in day-month-year
                    // form after a pick, or the stored date part if untouched. SetupDisplay then
                    // reloads the fault so the labels match what was written.
                    adbm.updateFaultSpareColumns(faultID, Microstate.getText().toString(), Requisition.getText().toString(), btnDate.getText().toString());
                    SetupDisplay();
                }
                catch (Exception ex) {}
            });

            builder.setNegativeButton("CANCEL", (dialogInterface, choice) ->
            {
                dialogInterface.dismiss();
            });

            builder.show();
        }
        catch (Exception ex) {
            String dub = ex.toString();
        }
    }//End of Update

    //Refresh When Returning To Current Activity
    @Override
    protected void onResume()
    {
        super.onResume();
        // SetupDisplay runs here as well as in onCreate, so on first launch it runs twice. Each
        // run re-reads the fault and rebuilds the option list and all listeners.
        this.SetupDisplay();
    }//End of ONResume

    //Jump Back From Current Activity
    public void jumpBackLogic()
    {
        // Any exception in the routing, for example fault or FromActivityName being null, falls
        // back to simply finishing this activity.
        try
        {
            // The two machine screens are reopened with the fault's resolution field as MachineId,
            // and the long-term variant also gets a Filter extra. MachineDetails just finishes.
            // Any other name returns to OpenFaultsActivity with the saved scroll index and top.
            if(FromActivityName.equalsIgnoreCase("MachineActivity"))
            {
                Intent jump = new Intent(FaultDetailsActivity.this, OutstandingMaintenanceActivity.class);
                Bundle extras = new Bundle();
                extras.putString("MachineId", fault.getresolution());
                jump.putExtras(extras);
                startActivity(jump);
                finish();
            }
            else if(FromActivityName.equalsIgnoreCase("MachineActivityLongTerm"))
            {
                Intent jump = new Intent(FaultDetailsActivity.this, OutstandingMaintenanceActivity.class);
                Bundle extras = new Bundle();
                extras.putString("MachineId", fault.getresolution());
                extras.putString("Filter", "Filter");
                jump.putExtras(extras);
                startActivity(jump);
                finish();
            }
            else if(FromActivityName.equalsIgnoreCase("MaintenanceAlertsActivity"))
            {
                Intent jump = new Intent(FaultDetailsActivity.this, MaintenanceAlertsActivity.class);
                startActivity(jump);
                finish();
            }
            else if(FromActivityName.equalsIgnoreCase("MachineDetails"))
            {
               this.finish();
            }
            else
            {
                Intent newActivity = new Intent(FaultDetailsActivity.this, OpenFaultsActivity.class);

                //EXTRAS
                Bundle intentExtras = new Bundle();
                intentExtras.putString("Previous_Index", String.valueOf(Previous_Index));
                intentExtras.putString("Previous_Top",  String.valueOf(Previous_Top));
                newActivity.putExtras(intentExtras);

                startActivity(newActivity);
                finish();
            }
        }
        catch (Exception ex) { finish(); }
    }//End Jumpback Logic

    //Jump Back From Current Activity
    @Override
    public void onBackPressed()
    {
        // Back is handled entirely by jumpBackLogic. The default back behaviour is never called,
        // so the previous screen is started afresh instead of being resumed.
        jumpBackLogic();
    }//End of Jump Back E.G. BACK KEY IS PRESSED

    //More Options
    public void MoreOptionsDialog()
    {
        try
        {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(this, android.R.style.Theme_Light_NoTitleBar);
            AlertDialog myAlertDialog = new AlertDialog.Builder(wrapper).create();
            myAlertDialog.setTitle("More Options");

            TextView label = new TextView(this);
            label.setText("Select from the options listed below.");
            label.setTextColor(Color.WHITE);
            label.setGravity(Gravity.CENTER_HORIZONTAL);

            final ListView OptionListView = new ListView(this);
            OptionListView.setBackgroundColor(Color.TRANSPARENT);

            // lstOtherOptions is rebuilt by SetupDisplay, so the entries reflect the user's
            // settings and the fault state as of the last reload.
            AdrianStringArrayAdapter stc = new AdrianStringArrayAdapter(this, lstOtherOptions, R.color.ATK_Yellow);
            OptionListView.setAdapter(stc);

            //Add Select Item Method
            OptionListView.setOnItemClickListener((parent, view, position, id) ->
            {
                myAlertDialog.dismiss();

                //EXECUTE CHOSEN CASE
                String Choice = lstOtherOptions.get(position);

                // Choices are matched by their text, so these strings must stay identical, apart
                // from case, to the ones SetupDisplay adds; a mismatched entry would do nothing
                // when tapped.
                if (Choice.equalsIgnoreCase("Delegate Job Card")) {delegateJobCard();}
                else if (Choice.equalsIgnoreCase("Edit Fault Category")) {ChangeCategory(); }
                else if (Choice.equalsIgnoreCase("Add Comment")) { addFaultComment(); }
                else if (Choice.equalsIgnoreCase("Download Task Report"))
                {
                    // Both report choices share DownloadTask_Class. The downloadingJobCard flag
                    // set first decides whether the worker looks up the job card task or uses the
                    // fault's own task.
                    downloadingJobCard = false;

                    pbCircular.setVisibility(View.VISIBLE);
                    DownloadTask_Running = true;
                    pbCircular.setVisibility(View.VISIBLE);
                    DownloadTask_Thread = new Thread(new DownloadTask_Class());
                    DownloadTask_Thread.start();
                }
                else if (Choice.equalsIgnoreCase("Download Job Card Report"))
                {
                    // Same worker with the job card lookup switched on; this option only exists
                    // once the job card is done.
                    downloadingJobCard = true;

                    pbCircular.setVisibility(View.VISIBLE);
                    DownloadTask_Running = true;
                    pbCircular.setVisibility(View.VISIBLE);
                    DownloadTask_Thread = new Thread(new DownloadTask_Class());
                    DownloadTask_Thread.start();
                }
                else if (Choice.equalsIgnoreCase("Requisition Details"))  {updateFaultFields();}
            });

            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            linearLayout.addView(label);
            linearLayout.addView(OptionListView);

            myAlertDialog.setView(linearLayout);

            myAlertDialog.setButton("Cancel", (dialogInterface, which) -> { dialogInterface.dismiss(); });

            myAlertDialog.show();
        }
        catch (Exception ex) {}
    }//End of MoreOptions Dialog

    //More Options - Change Category
    public void ChangeCategory()
    {
        try
        {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(this, android.R.style.Theme_Light_NoTitleBar);
            AlertDialog myAlertDialog = new AlertDialog.Builder(wrapper).create();
            myAlertDialog.setTitle("Edit Fault Category");

            final TextView tvTitle = new TextView(this);
            tvTitle.setText("Select a new category from the options below.");
            tvTitle.setTextColor(Color.WHITE);
            tvTitle.setGravity(Gravity.CENTER_HORIZONTAL);

            final ListView FaultViewListView = new ListView(this);
            FaultViewListView.setBackgroundColor(Color.TRANSPARENT);

            List<String> lstFault = new ArrayList<>();
            lstFault.add("CRITICAL (Must fix Immediately)");
            lstFault.add("HIGH (Schedule Soon, but not an Emergency)");
            lstFault.add("MEDIUM (Plan for next available Maintenance slot)");
            lstFault.add("LOW (Can be deferred without impacting Production)");

            AdrianStringArrayAdapter stc = new AdrianStringArrayAdapter(this, lstFault, R.color.ATK_Yellow);
            FaultViewListView.setAdapter(stc);

            //Add Select Item Method
            FaultViewListView.setOnItemClickListener((parent, view, position, id) ->
            {
                myAlertDialog.dismiss();

                // Positions 0 to 3 map to codes 1 to 4. Picking the MEDIUM entry at position 2
                // stores 3, which getFaultCategory turns back into MEDIUM on the next reload.
                SelectedNewCategory = position + 1;

                pbCircular.setVisibility(View.VISIBLE);
                Category_ThreadRunning = true;
                // The update runs off the main thread because Send_ChangeCategory calls the sync
                // service. The spinner shown here is hidden by that worker's posted update.
                Category_Thread = new Thread(new Send_ChangeCategory());
                Category_Thread.start();
            });

            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            linearLayout.addView(tvTitle);
            linearLayout.addView(FaultViewListView);

            myAlertDialog.setView(linearLayout);

            myAlertDialog.setButton("Cancel", (dialogInterface, which) -> { dialogInterface.dismiss(); });

            myAlertDialog.show();
        }
        catch (Exception ex) {}
    }//End of Change Category

    //Setup Comments
    public void setupComments()
    {
        try
        {
            //GET COMMENTS
            ListView theList = findViewById(R.id.lvComments);
            // Reads every stored comment for this fault and replaces the adapter each time, so
            // comments inserted since the last call appear. Errors are reported as a toast
            // carrying the exception text.
            List<FaultComment> FaultComments = adbm.getFaultComments(faultID);
            FaultCommentArrayAdapter faca = new FaultCommentArrayAdapter(this, FaultComments);
            theList.setAdapter(faca);
        }
        catch (Exception ex)
        {
            Toast.makeText(getApplicationContext(), ex.toString(), Toast.LENGTH_LONG).show();
        }
    }//End of Setup Comments

    /**
     * Looks up the fault by faultID, fills the labels, rebuilds the More Options list and wires
     * the job card, close, options and image handlers. If no row matches, it leaves through
     * jumpBackLogic. Any other failure shows the reload toast and leaves the screen partly filled.
     */
    public void SetupDisplay() {
        //Populate Screen
        try {

            this.setTitle("");
            List<Fault> AlertDetail = adbm.getSpecificAlert(faultID);

            if (AlertDetail.size() > 0) {
                fault = AlertDetail.get(0);

                TextView lblreference = findViewById(R.id.tvReference);
                TextView lbldescription = findViewById(R.id.tvDescription);
                TextView lbldate = findViewById(R.id.tvDaysAgo);
                TextView lblStatus = findViewById(R.id.tvStatus);
                TextView lblResponsable = findViewById(R.id.tvResponsable);
                TextView lblJobCard = findViewById(R.id.tvJobCard);
                TextView lblCategory = findViewById(R.id.tvCategory);
                Button btnJobCard = findViewById(R.id.btnJobCard);
                Button btnCloseAlert = findViewById(R.id.btnCloseAlert);
                ImageView Image = findViewById(R.id.ivImage);
                TextView lblMachineName = findViewById(R.id.tvMachineName);
                Button btnMoreOptions = findViewById(R.id.btnMoreOptions);
                TextView lblSparesComments = findViewById(R.id.tvSparesComments);
                TextView lblEstCompletion = findViewById(R.id.tvEstCompletionDate);
                TextView lblReqOrderNr = findViewById(R.id.tvReqOrderNr);

                //Populate Faults Correct Category
                String Text = getFaultCategory(fault.getseverity());
                lblCategory.setText(Text);

                //Panel Options
                lstOtherOptions = new ArrayList<>();
                if (userDatabaseManager.getUserSetting("Reassign Alerts"))
                {
                    lstOtherOptions.add("Delegate Job Card");
                    lstOtherOptions.add("Edit Fault Category");
                    lstOtherOptions.add("Requisition Details");
                }

                lstOtherOptions.add("Add Comment");

                // The task report option is added only if reading the task id does not throw; the
                // value itself is not used here.
                try {
                    fault.getatkTaskID();
                    lstOtherOptions.add("Download Task Report");
                }
                catch (Exception ex) {}

                lblreference.setText(String.valueOf(fault.getfaultID()));

                // A machine name or description of "anyType{}" counts as missing and is replaced
                // with a placeholder text.
                if (fault.getmachineName().equalsIgnoreCase("anyType{}")) {
                    lblMachineName.setText("NOT APPLICABLE");
                } else {
                    lblMachineName.setText(fault.getmachineName());
                }

                if (fault.getdescription().equalsIgnoreCase("anyType{}")) {
                    lbldescription.setText("NOT GIVEN");
                } else {

                    try {
                        // Removes the failed-task prefixes so only the step or task text remains.
                        // For example, "FAILED TASK STEP: Check belt" is shown as "Check belt".
                        lbldescription.setText(fault.getdescription().replace("FAILED TASK STEP: ", "").replace("FAILED TASK: ", ""));
                    } catch (Exception ex) {
                        try {
                            lbldescription.setText("NOT GIVEN");
                        } catch (Exception ex1) {
                            Toast.makeText(getApplicationContext(), "Setup Display Failed...Please Reload...", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                }

                // Only the part of the added date before 'T' is shown, so the time is dropped.
                lbldate.setText(fault.getdateAdded().split("T")[0]);
                lblStatus.setText((fault.getopen()) ? "Open" : "Closed");
                lblResponsable.setText(fault.getresponsibleUserName());

                lblSparesComments.setText(fault.getsparesTrackingComments());

                // The estimated completion date keeps only its date part when it holds a 'T'.
                // Otherwise it is shown as stored, which covers the day-month-year text saved by
                // updateFaultFields.
                if(fault.getestCompletionDate() != null && fault.getestCompletionDate().contains("T"))
                {
                    lblEstCompletion.setText(fault.getestCompletionDate().split("T")[0]);
                }
                else
                {
                    lblEstCompletion.setText(fault.getestCompletionDate());
                }

                lblReqOrderNr.setText(fault.getreqOrderNumber());

                // A finished job card disables the job card button and unlocks the job card report
                // option in More Options.
                if (fault.getjobCardDone()) {
                    lblJobCard.setText("Complete");
                    btnJobCard.setEnabled(false);
                    btnJobCard.setTextColor(Color.GRAY);
                    lstOtherOptions.add("Download Job Card Report");
                } else {
                    lblJobCard.setText("Not Complete");
                    btnJobCard.setEnabled(true);
                    btnJobCard.setTextColor(Color.WHITE);
                }

                // The close button ends up enabled only when the user has the Close Off Alerts
                // setting and the fault is still open. The open check runs second, so a closed
                // fault stays disabled whatever the setting.
                if (userDatabaseManager.getUserSetting("Close Off Alerts")) {
                    btnCloseAlert.setTextColor(Color.WHITE);
                    btnCloseAlert.setEnabled(true);
                } else {
                    btnCloseAlert.setTextColor(Color.GRAY);
                    btnCloseAlert.setEnabled(false);
                }

                if (!fault.getopen()) {
                    btnCloseAlert.setTextColor(Color.GRAY);
                    btnCloseAlert.setEnabled(false);
                }

                //Setup Comments
                setupComments();

                // Creates a local job card task linked to this fault id and opens it in
                // MyTasksActivity. Title and description are built identically from the reference
                // number, the machine name in brackets and the description.
                btnJobCard.setOnClickListener(v ->
                        {
                            try
                            {
                                List<TaskType> jobCard = wdbm.getTaskTypesbyTypeName("Job Card");

                                if (jobCard.size() > 0)
                                {
                                    String JobCardTitle = "JOB CARD: " + fault.getreferenceNumber() + " (" + fault.getmachineName() +")" + fault.getdescription();
                                    String Description = "JOB CARD: " + fault.getreferenceNumber() + " (" + fault.getmachineName() +")" + fault.getdescription();

                                    // When several Job Card types exist, the one with the most
                                    // step types is chosen. Because the test is strictly greater,
                                    // ties go to the earliest: counts 3, 7, 7 pick the second
                                    // type.
                                    if (jobCard.size() > 1)
                                    {
                                        //Use the job card type with the most steps
                                        TaskType selTask = null;
                                        int MaxSteps = 0;

                                        for (int i = 0; i < jobCard.size(); i++)
                                        {
                                            int counted = wdbm.getTaskStepTypesCount(jobCard.get(i).gettaskTypeID());

                                            if (counted > MaxSteps)
                                            {
                                                MaxSteps = counted;
                                                selTask = jobCard.get(i);
                                            }
                                        }

                                        String workListId = TaskHelper.createATKTaskAdvanced(selTask.gettaskTypeID(), "JOB CARD", dbm.getUser().getuserID(), JobCardTitle, Description, String.valueOf(faultID), wdbm);

                                        // createATKTaskAdvanced reports failure by returning text
                                        // that contains EXCEPTION. Any other result is treated as
                                        // the new work list id and passed to MyTasksActivity.
                                        if (workListId.contains("EXCEPTION")) {
                                            Toast.makeText(getApplicationContext(), "Creating Job Card Failed...Please Try Again...", Toast.LENGTH_LONG).show();
                                        } else {
                                            Intent toMyTasksActivity = new Intent(FaultDetailsActivity.this, MyTasksActivity.class);

                                            //EXTRAS
                                            Bundle extras = new Bundle();
                                            extras.putString("workListId", workListId);
                                            toMyTasksActivity.putExtras(extras);

                                            startActivity(toMyTasksActivity);
                                        }
                                    }
                                    else
                                    {
                                        String workListId = TaskHelper.createATKTaskAdvanced(jobCard.get(0).gettaskTypeID(), "JOB CARD", dbm.getUser().getuserID(), JobCardTitle, Description, String.valueOf(faultID), wdbm);

                                        if (workListId.contains("EXCEPTION")) {
                                            Toast.makeText(getApplicationContext(), "Creating Job Card Failed...Please Try Again...", Toast.LENGTH_LONG).show();
                                        } else {
                                            Intent toMyTasksActivity = new Intent(FaultDetailsActivity.this, MyTasksActivity.class);

                                            //EXTRAS
                                            Bundle extras = new Bundle();
                                            extras.putString("workListId", workListId);
                                            toMyTasksActivity.putExtras(extras);

                                            startActivity(toMyTasksActivity);
                                        }
                                    }
                                }
                                else { Toast.makeText(getApplicationContext(), "Failed to Find Task Types...Sync Device and Retry...", Toast.LENGTH_LONG).show(); }
                            }
                            catch (Exception ex) { Toast.makeText(getApplicationContext(), "Failed to Find Task Types...Sync Device and Retry...", Toast.LENGTH_LONG).show();}
                        });

                // The permission setting is read again on click instead of relying on the button's
                // enabled state. The close-off task uses the first Alert Close Off Action type
                // found.
                btnCloseAlert.setOnClickListener(v ->
                        {
                            try {
                                if (userDatabaseManager.getUserSetting("Close Off Alerts"))
                                {
                                    List<TaskType> closeAlert = wdbm.getTaskTypesbyTypeName("Alert Close Off Action");

                                    if (closeAlert.size() > 0)
                                    {
                                        String CloseAlertTitle = "CLOSE ALERT: " + fault.getreferenceNumber() + " (" + fault.getmachineName() +")" + fault.getdescription();
                                        String Description = "CLOSE ALERT: " + fault.getreferenceNumber() + " (" + fault.getmachineName() +")" + fault.getdescription();

                                        String workListId = TaskHelper.createATKTaskAdvanced(closeAlert.get(0).gettaskTypeID(), "CLOSE ALERT", dbm.getUser().getuserID(), CloseAlertTitle, Description, String.valueOf(faultID), wdbm);

                                        if (workListId.contains("EXCEPTION"))
                                        {
                                            Toast.makeText(getApplicationContext(), "Closing the Fault Failed...Please Try Again...", Toast.LENGTH_LONG).show();
                                        }
                                        else
                                        {
                                            Intent toMyTasksActivity = new Intent(FaultDetailsActivity.this, MyTasksActivity.class);

                                            //EXTRAS
                                            Bundle extras = new Bundle();
                                            extras.putString("workListId", workListId);
                                            toMyTasksActivity.putExtras(extras);

                                            startActivity(toMyTasksActivity);
                                        }
                                    }
                                    else { Toast.makeText(getApplicationContext(), "Failed to Find Task Types...Sync Device and Retry...", Toast.LENGTH_LONG).show(); }
                                }
                                else
                                {
                                    Toast.makeText(getApplicationContext(), "YOU DO NOT HAVE PERMISSION TO CLOSE OFF ALERTS", Toast.LENGTH_LONG).show();
                                }
                            }
                            catch (Exception ex) { Toast.makeText(getApplicationContext(), "Failed to Find Task Types...Sync Device and Retry...", Toast.LENGTH_LONG).show(); }
                        });

                btnMoreOptions.setOnClickListener(v ->
                        {
                        //DIALOG
                        MoreOptionsDialog();
                        });

                //IMAGE METHOD
                Image.setOnClickListener(v ->
                        {
                            try
                            {
                                // The first tap normally fails here because ImageData is still
                                // null, so the catch starts the download. Once run() has stored
                                // the image text, later taps write it to a PNG file and show it
                                // full screen.
                                final Dialog nagDialog = new Dialog(FaultDetailsActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

                                ImageView ivPreview = new ImageView(FaultDetailsActivity.this);

                                // Files are written to an external_files folder inside the app's
                                // private files directory under a random UUID name, so every view
                                // creates a new file.
                                final File directory = new File(getFilesDir(), "external_files");
                                directory.mkdir();
                                final File externalFile = new File(directory.getPath(), UUID.randomUUID().toString() + ".png");

                                //WRITE THE IMAGE TO FILE
                                byte[] decodedString = Base64.decode(ImageData, Base64.DEFAULT);

                                FileOutputStream fos = new FileOutputStream(externalFile);
                                fos.write(decodedString);
                                fos.flush();
                                fos.close();

                                Bitmap bitmap = BitmapFactory.decodeFile(externalFile.getPath());

                                ivPreview.setImageBitmap(bitmap);
                                nagDialog.addContentView(ivPreview, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                                nagDialog.show();
                            }
                            catch (Exception ex)
                            {
                                //NO IMAGE LOADED YET - START THE THREAD THAT DOWNLOADS IT
                                pbCircular.setVisibility(View.VISIBLE);
                                ThreadsRunning = true;
                                DownloadingTask = true;
                                // Because this activity is its own Runnable, the thread executes
                                // run() below with the flags just set.
                                threadTaskCreator = new Thread(this);
                                threadTaskCreator.start();
                            }
                        });
            }
            else
            {
                jumpBackLogic();
            }
        }
        catch (Exception ex)
        {
            Toast.makeText(getApplicationContext(), "Setup Display Failed...Please Reload...", Toast.LENGTH_LONG).show();
        }
    }

    //********************RE-ASSIGN JOB CARD METHODS*********************************************************
    public String getTheCurrentDateTime()
    {
        //GET THE DATE
        String sdate = "";

        // Only the date is taken from this Date, since the pattern has no time fields, so the
        // setters below do not affect the result. The time comes from Calendar, with each field
        // padded to two digits: 9:05:03 gives "09:05:03" after the date and a space.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = new Date();
        date.setHours(00);
        date.setMinutes(00);
        date.setSeconds(01);
        sdate = dateFormat.format(date);

        Calendar now = Calendar.getInstance();
        int sec = now.get(Calendar.SECOND);
        int min = now.get(Calendar.MINUTE);
        int hour = now.get(Calendar.HOUR_OF_DAY);

        String thours = (hour < 10) ? "0" + String.valueOf(hour) : String.valueOf(hour);
        String tmins = (min < 10) ? "0" + String.valueOf(min) : String.valueOf(min);
        String tsecs = (sec < 10) ? "0" + String.valueOf(sec) : String.valueOf(sec);

        return sdate + " " + thours + ":" + tmins + ":" + tsecs;
    }//End of Get Date

    /**
     * Sends the delegation to the server, records the new responsible user locally and updates the
     * responsible label. The loop body runs only once, because it clears its own flag at the end.
     */
    class Send_DelegateInstruction implements Runnable
    {
        @Override
        public void run()
        {
            while (Delegate_ThreadRunning)
            {
                SyncService ss = new SyncService(getApplicationContext());
                // The server call comes first, then the local record, both off the main thread.
                // The label change is posted through handMessages, because views may only be
                // changed on the UI thread.
                ss.delegateFaultJobCard(String.valueOf(faultID), String.valueOf(dbm.getUser().getcompanyID()),Selected_UserId);
                adbm.updateAlertResponsible(dbm.getUser().getcompanyID(), Selected_UserName, faultID);

                handMessages.post(() ->
                {
                    pbCircular.setVisibility(View.INVISIBLE);
                    TextView lblResp = findViewById(R.id.tvResponsable);
                    lblResp.setText("Responsible: " + Selected_UserName);
                });

                Delegate_ThreadRunning = false;
                Delegate_Thread = null;
            }
        }
    }//End of Delegate Instruction

    public void delegateJobCard()
    {
        try
        {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(this, android.R.style.Theme_Light_NoTitleBar);
            AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);

            builder.setTitle("Delegate Job Card");
            builder.setCancelable(true);

            TextView tvuser = new TextView(this);
            tvuser.setText("Select New User");
            tvuser.setTextColor(Color.WHITE);

            // Names are added in the same order as users, so the spinner position indexes straight
            // back into users when DELEGATE is pressed.
            List<User> users = userDatabaseManager.getAllUserDevices();
            List<String> userNames = new ArrayList<>();

            for (int i = 0; i < users.size(); i++)
            {
                userNames.add(users.get(i).getfullName());
            }

            final Spinner spUsers = new Spinner(this);
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, userNames);
            spUsers.setBackgroundResource(R.color.ATK_Yellow);
            spUsers.setAdapter(dataAdapter);

            //Main Layout
            LinearLayout Layout = new LinearLayout(this);
            Layout.setOrientation(LinearLayout.VERTICAL);

            //ADD VIEW TO MAIN LAYOUT
            Layout.addView(tvuser);
            Layout.addView(spUsers);

            builder.setView(Layout);

            builder.setPositiveButton("DELEGATE", (dialogInterface, i) ->
                    {
                        dialogInterface.dismiss();

                        try
                        {
                            // Both fields are set before the thread starts so the worker reads the
                            // user just chosen; an empty user list makes this lookup throw and the
                            // catch drops it.
                            Selected_UserId = String.valueOf(users.get(spUsers.getSelectedItemPosition()).getuserID());
                            Selected_UserName = users.get(spUsers.getSelectedItemPosition()).getfullName();

                            pbCircular.setVisibility(View.VISIBLE);
                            Delegate_ThreadRunning = true;
                            Delegate_Thread = new Thread(new Send_DelegateInstruction());
                            Delegate_Thread.start();
                        }
                        catch (Exception ex) {}
                    });

            builder.setNegativeButton("CANCEL", (dialogInterface, choice) -> dialogInterface.dismiss());

            builder.show();
        }
        catch (Exception ex) {}
    }//End of Delegate Job Card Method

    //********************DOWNLOAD TASK REPORT METHODS*********************************************************
    class DownloadTask_Class implements Runnable {
        @Override
        public void run()
        {
            while (DownloadTask_Running)
            {
                //Declarations
                SOAPService ss = new SOAPService();

                // Defaults to the fault's own task. For job card reports it switches to the task
                // found by the fault id and the Job Card type, keeping the default when none is
                // found.
                int taskId = fault.getatkTaskID();

                if (downloadingJobCard)
                {
                    ATKTask atkTask = new RestAPIManager().GetTaskByExternalLinkID(String.valueOf(faultID), "Job Card");
                    if (atkTask != null)
                    {
                        taskId = atkTask.getatkTaskID();
                    }
                }

                // The report is requested as Base64 PDF text, with the task id passed three times
                // and comma separated: task 42 gives "42,42,42".
                String report = ss.DownloadSSRSReportBase64("PDF", "WorklistReport", "ATKTaskID", taskId + "," + taskId + "," + taskId);

                handMessages.post(() ->
                {
                    try
                    {
                        //GET INTERNAL FILES DIRECTORY AND CREATE EXTERNAL FILES DIRECTORY
                        File directory = new File(getFilesDir(), "external_files");
                        directory.mkdir();
                        // The decoded PDF is saved to a new file and handed to a viewer app
                        // through the FileProvider with read permission granted. NEW_TASK and
                        // NO_HISTORY are added to the viewing intent.
                        File externalFile = new File(directory.getPath(), UUID.randomUUID().toString() + ".pdf");

                        //WRITE THE PDF TO EXTERNAL FILE
                        byte[] decodedString = Base64.decode(report, Base64.DEFAULT);

                        FileOutputStream fos = new FileOutputStream(externalFile);
                        fos.write(decodedString);
                        fos.flush();
                        fos.close();

                        //OPEN THE PDF THROUGH THE FILE PROVIDER
                        Uri uriPDF = FileProvider.getUriForFile(getApplicationContext(), "com.garnotro.osha.fileprovider", externalFile);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setDataAndType(uriPDF, MediaHelper.getFileTypeFromFileName(".pdf"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);

                        startActivity(intent);
                    }
                    catch (Exception ex)
                    {
                        Toast.makeText(getApplicationContext(), "ERROR: " + ex, Toast.LENGTH_SHORT).show();
                    }

                    // Runs after both success and failure, so the spinner is always hidden once
                    // the report attempt ends.
                    pbCircular.setVisibility(View.INVISIBLE);
                    Button btnDownloadLinkedTask = (findViewById(R.id.btnDownloadLinkedTask));

                    Button btnDownloadJobCard = (findViewById(R.id.btnDownloadJobCard));
                    btnDownloadJobCard.setEnabled(true);

                    btnDownloadLinkedTask.setEnabled(true);
                });

                // The flags are cleared on the worker thread straight after posting, so the loop
                // ends after one pass while the posted UI work may still be pending.
                downloadingJobCard = false;
                DownloadTask_Running = false;
                DownloadTask_Thread = null;
            }
        }
    }//End of DownloadTask Class

    //********************OPEN ALERTS METHODS*********************************************************
    public String getFaultCategory(int code)
    {
        // Codes 1, 2 and 3 map to CRITICAL, HIGH and MEDIUM. Every other value, including 4 and 0,
        // falls back to the LOW default.
        String desc = "LOW";

        switch(code)
        {
            case 1:
                desc = "CRITICAL";
                break;
            case 2:
                desc = "HIGH";
                break;
            case 3:
                desc = "MEDIUM";
                break;
        }

        return desc;
    }

    //************************MULTI-THREADING METHODS**********************************************
    @Override
    public void run()
    {
        // Single pass: both flags are cleared at the end. It fetches the fault image as Base64
        // text, then on the UI thread saves and shows it and keeps the text in ImageData for the
        // full-screen view.
        while (ThreadsRunning) {
            if (DownloadingTask)
            {
                SOAPService ss = new SOAPService();

                String audioURL = fault.getmediaURL();

                // When the stored media URL is null or lacks the expected storage host, a fresh
                // URL for this fault is requested through SyncService before downloading.
                if (audioURL == null || !audioURL.contains("https://mediastorage.example")) {
                    audioURL = new SyncService(getApplicationContext()).downloadFaultMedia(faultID);
                }

                String text = ss.DownloadFileBase64(audioURL);

                handMessages.post(() ->
                {
                    pbCircular.setVisibility(View.INVISIBLE);

                    try {
                        // Text shorter than 10 characters is treated as no image, and the user is
                        // told so instead of a decode being tried.
                        if (text.length() < 10)
                        {
                            Toast.makeText(getApplicationContext(), "Current Alert Does Not Have an Image!", Toast.LENGTH_LONG).show();
                        }
                        else
                        {
                            //STORE IMAGE IN THE APP FILES DIRECTORY
                            File directory = new File(getFilesDir(), "external_files");
                            directory.mkdir();

                            File externalFile = new File(directory.getPath(), UUID.randomUUID().toString() + ".png");

                            //WRITE THE IMAGE TO FILE
                            byte[] decodedString = android.util.Base64.decode(text, android.util.Base64.DEFAULT);

                            FileOutputStream fos = new FileOutputStream(externalFile);
                            fos.write(decodedString);
                            fos.flush();
                            fos.close();

                            //DISPLAY IMAGE ON THE IMAGE VIEW
                            Bitmap bitmap = BitmapFactory.decodeFile(externalFile.getPath());
                            ImageView image = findViewById(R.id.ivImage);
                            image.setImageBitmap(bitmap);

                            // ImageData is set only after the file write and decode lines have run
                            // without throwing, so after a failed download the next tap retries.
                            ImageData = text;
                        }
                    } catch (Exception ex) {
                        Toast.makeText(getApplicationContext(), "Downloading Image Failed...Please Retry...", Toast.LENGTH_LONG).show();
                    }
                });
            }

            // Hides the spinner even when DownloadingTask was false and nothing was fetched.
            handMessages.post(() -> pbCircular.setVisibility(View.INVISIBLE));

            DownloadingTask = false;
            ThreadsRunning = false;
            threadTaskCreator = null;
        }
    }

    /**
     * Pushes the new severity to the server, stores it locally, then updates the category label on
     * the UI thread. Like the other workers, its loop runs once.
     */
    class Send_ChangeCategory implements Runnable
    {
        @Override
        public void run()
        {
            while (Category_ThreadRunning)
            {
                SyncService ss = new SyncService(getApplicationContext());
                ss.updateFaultCategory(String.valueOf(faultID), String.valueOf(SelectedNewCategory));
                adbm.updateAlertSeverity(faultID, String.valueOf(SelectedNewCategory));

                handMessages.post(() ->
                {
                    pbCircular.setVisibility(View.INVISIBLE);
                    TextView lblResp = findViewById(R.id.tvCategory);
                    // Shows a letter for codes 1 to 6 and a blank for anything else. The named
                    // category from getFaultCategory returns on the next SetupDisplay run.
                    lblResp.setText( (SelectedNewCategory == 1) ? "A" : (SelectedNewCategory == 2) ? "B" : (SelectedNewCategory == 3) ? "C" : (SelectedNewCategory == 4) ? "D" : (SelectedNewCategory == 5) ? "E" : (SelectedNewCategory == 6) ? "F" : "");
                });

                Category_ThreadRunning = false;
                Category_Thread = null;
            }
        }
    }
}
