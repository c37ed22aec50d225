/*
 * Shows the run of consecutive checklist steps around one work-list step, lets the user answer
 * them, then moves the task on. onCreate opens the database, reads the step id from the launching
 * intent and calls SetupDisplay, which finds the run's step-order bounds, loads its steps and
 * shows them through a list adapter. Continue and Cancel both go through completeTaskStep, which
 * validates only when moving forward and then hands the run's last or first step to
 * TaskStepService. Foreground NFC dispatch is on from onResume to onPause, so a tag scanned while
 * the screen is visible reaches onNewIntent and can mark a checklist item answered.
 */
package com.ixbefen.tasks.steptypes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.admin.TaskOptionDialogClass;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.TaskStepService;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.arrayadapters.worklist.CheckListWorkListArrayAdapter;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StepTypeChecklist extends Activity {

    /**
     * Database wrapper. onCreate must call setContext and initialize before its database is handed
     * to the two managers below.
     */
    private final DataBaseManager dbm = new DataBaseManager();

    private ListView lvCheckListSteps;
    /**
     * Steps of the checklist run now shown. SetupDisplay sets this list, the tick-all listener
     * updates its items in place, and completeTaskStep takes its first or last element.
     */
    private List<ATKTaskStep> atkTaskSteps;
    /**
     * The step this screen was opened for. Its start date is stamped on every step of the run.
     */
    private ATKTaskStep atkTaskStep;
    private WorkListDataBaseManager wdbm;
    private UserDatabaseManager udbm;

    private Context ctx;
    private int atkTaskID;
    private int atkTaskStepID;
    /**
     * Step-order bounds of the run. SetupDisplay finds them and the tick-all bulk update reuses
     * them.
     */
    private int intFirstStepOrder, intLastStepOrder;

    private Date dStartDate;
    private final boolean ShowFailReasonPrompt = true;
    /**
     * True when the opening step has type id 9. It is passed to every list adapter built here.
     */
    private boolean TakePictureWhenFails;

    //NFC READER STUFF
    private NfcAdapter adapter;
    private PendingIntent pendingIntent;
    private IntentFilter writeTagFilters[];
    /**
     * Tag from the last ACTION_TAG_DISCOVERED intent. readFromTag opens it.
     */
    private Tag mytag;

    /**
     * Stays false for about 100 ms after onCreate, so Continue and Cancel ignore taps until
     * SetupButtonPause sets it.
     */
    boolean EnableNavButtons = false;
    private Thread ButtonSetupPause = null;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_work_list_step_checklist);
        dStartDate = new Date();
        ctx = this;
        dbm.setContext(getApplicationContext());
        dbm.initialize();
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        udbm = new UserDatabaseManager(dbm.getTheDatabase());

        //setup NFC Reader incase one exists
        try{
            adapter = NfcAdapter.getDefaultAdapter(this);
            // Relaunches this activity with SINGLE_TOP, so a scanned tag reaches the current
            // instance through onNewIntent. FLAG_MUTABLE lets the system add the tag extras to the
            // intent.
            pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),PendingIntent.FLAG_MUTABLE);
            IntentFilter tagDetected = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
            tagDetected.addCategory(Intent.CATEGORY_DEFAULT);
            writeTagFilters = new IntentFilter[] { tagDetected };
        }catch (Exception error2){Toast.makeText(getApplicationContext(),"NFC Reader Not Available!", Toast.LENGTH_LONG).show();}

        //Setup the Button Pause Thread
        Runnable pauseButtons = new SetupButtonPause();
        ButtonSetupPause = new Thread(pauseButtons);
        ButtonSetupPause.start();

        try{
            Bundle b = getIntent().getExtras();
            // Missing extras, a non-numeric id or no matching step throws. The catch below shows a
            // toast and closes the screen.
            atkTaskStepID = Integer.parseInt(b.getString("WorkListStepId"));
            atkTaskStep = wdbm.getSpecificWorkListStep(atkTaskStepID).get(0);
            atkTaskID = atkTaskStep.getatkTaskID();
            // The start time is set only on the in-memory step. SetupDisplay then copies it to
            // every step of the run in the database.
            atkTaskStep.setstartDate(MediaHelper.getTheCurrentDateTime());
            SetupDisplay();
        }catch(Exception e){
            Toast.makeText(getApplicationContext(),"Exception - Setup Display Failed. Please Reload...", Toast.LENGTH_LONG).show();
            finish();}
    }

    @Override
    public void onBackPressed() {
        TaskOptionDialogClass todc = new TaskOptionDialogClass(this,dStartDate,atkTaskStep.getduration(), atkTaskStepID, wdbm, atkTaskStep.getnotes());
        Window window = (Window) todc.getWindow();
        // ColorDrawable(0) is fully transparent, so only the dialog's own layout shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        todc.show();
    }

    public void SetupDisplay(){
        TextView textViewName = findViewById(R.id.textViewName);
        Button btnContinue = findViewById(R.id.btnContinue);
        Button btnCancel = findViewById(R.id.btnCancel);
        RadioButton cbTickAll = findViewById(R.id.cbTickAll);
        lvCheckListSteps = findViewById(R.id.lvCheckList);

        textViewName.setText("Complete Checklist Below");
        boolean boTickAll =  udbm.getUserSetting("Task Tick All");
        // The tick-all control stays hidden unless the user setting "Task Tick All" is on.
        if(boTickAll == true){cbTickAll.setVisibility(View.VISIBLE);}
        // Ticking sets every item of the shown run to "Yes"; unticking sets them to "No". In both
        // cases every item is marked completed, so validation passes afterwards.
        cbTickAll.setOnCheckedChangeListener(
                (buttonView, isChecked) -> {
                    for (int i = 0; i < atkTaskSteps.size(); i++){
                        atkTaskSteps.get(i).setanswer(isChecked ? "Yes" : "No");
                        atkTaskSteps.get(i).setcompleted(true);
                    }
                    // One call writes the same answer, the start date, the current time and the
                    // completed flag "true" to the steps between the stored bounds.
                    wdbm.updateALLChecklistStep(atkTaskID,intFirstStepOrder,intLastStepOrder,atkTaskStep.getstartDate(),MediaHelper.getTheCurrentDateTime(),isChecked ? "Yes" : "No","true");
                    // A fresh adapter over the changed list redraws the items with their new
                    // answers.
                    CheckListWorkListArrayAdapter cwl = new CheckListWorkListArrayAdapter(this,atkTaskSteps,true,TakePictureWhenFails);
                    lvCheckListSteps.setAdapter(cwl);
                });
        // The nearest non-checklist steps before and after this step's order set the bounds of the
        // run that is shown.
        List<ATKTaskStep> nACItemsBefore = wdbm.getFirstNonChecklistStep(atkTaskID, atkTaskStep.getstepOrder());
        List<ATKTaskStep> nACItemsAfter = wdbm.getLastNonChecklistStep(atkTaskID, atkTaskStep.getstepOrder());

        // With no non-checklist step before, the run starts at order 1. With none after, it ends
        // at the task's biggest step order. For example, a step at order 5 with non-checklist
        // steps at 3 and 9 gives bounds 3 and 9.
        intFirstStepOrder = nACItemsBefore.size() == 0 ? 1 : nACItemsBefore.get(0).getstepOrder();
        intLastStepOrder = nACItemsAfter.size() == 0 ? wdbm.getBiggestTaskStep(atkTaskID) : nACItemsAfter.get(0).getstepOrder();

        atkTaskSteps = wdbm.getWorklistStepsChecklist(atkTaskID,intFirstStepOrder, intLastStepOrder);
        for (int i = 0; i < atkTaskSteps.size(); i++) {
            // Stamps every step of the run with the opening step's start date.
            wdbm.updateWorkListStepStartDate(atkTaskSteps.get(i).getatkTaskStepID(), atkTaskStep.getstartDate());
        }

        TakePictureWhenFails = atkTaskStep.gettaskStepTypeID() == 9 ? true : false;

        CheckListWorkListArrayAdapter cwl = new CheckListWorkListArrayAdapter(this,atkTaskSteps,true,TakePictureWhenFails);
        lvCheckListSteps.setAdapter(cwl);

        btnContinue.setOnClickListener(v -> {if(EnableNavButtons == true){completeTaskStep(true);} });

        btnCancel.setOnClickListener(v -> { if(EnableNavButtons == true){completeTaskStep(false);} });
    }

    /**
     * Reads the list from the adapter actually shown, so answers made through the list or by
     * tick-all are counted. Returns false and opens the reminder dialog only when some item is not
     * completed and blBlockMoveForward is true. Moving back always passes.
     */
    public boolean validateStepAnswers(boolean blBlockMoveForward){
        List<ATKTaskStep> atkTaskSteps = ((CheckListWorkListArrayAdapter)lvCheckListSteps.getAdapter()).getList();

        List<ATKTaskStep> stepsNotAnswered = new ArrayList<>();
        for(int i = 0; i < atkTaskSteps.size();i++){
            if(atkTaskSteps.get(i).getcompleted() == false){
                stepsNotAnswered.add(atkTaskSteps.get(i));}
        }

        if(stepsNotAnswered.size() > 0 && blBlockMoveForward == true){
            StepsNotAnsweredDialog(stepsNotAnswered,true);
            return false;
        }
        return true;
    }

    public void completeTaskStep(boolean blMoveForward){
        if(validateStepAnswers(blMoveForward) == true){
            // The duration is stored against the opening step's id only, not against each step of
            // the run.
            wdbm.updateTaskStepDuration(atkTaskStepID,TaskStepService.getCalculatedStepDuration(dStartDate,atkTaskStep.getduration()));
            // Moving forward advances from the run's last step and moving back from its first, so
            // the whole run is passed as one unit. The run needs at least one step.
            TaskStepService.advanceToNextTaskStep(wdbm,this,blMoveForward==true? atkTaskSteps.get(atkTaskSteps.size()-1) : atkTaskSteps.get(0),blMoveForward,true,true);
        }
    }

    /**
     * Lists the unanswered items in a Holo-themed dialog. NEXT calls completeTaskStep again, which
     * re-validates and can reopen this dialog while items are still incomplete.
     */
    public void StepsNotAnsweredDialog(List<ATKTaskStep> atkTaskSteps, boolean blMoveForward){
        Context context = new ContextThemeWrapper(StepTypeChecklist.this, android.R.style.Theme_Holo_Dialog);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Oops! You Forgot to Answer Some Questions!");
        TextView textView = new TextView(this);
        textView.setText("Answer questions below to continue.");
        textView.setTextColor(Color.parseColor("#FFBD7523"));
        ListView lv = new ListView(this);
        CheckListWorkListArrayAdapter cwl = new CheckListWorkListArrayAdapter(this,atkTaskSteps,true,TakePictureWhenFails);
        lv.setAdapter(cwl);

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(textView);
        linearLayout.addView(lv);

        builder.setView(linearLayout);
        builder.setCancelable(true);
        builder.setPositiveButton("NEXT", (dialog, id) -> {
            dialog.dismiss();
            completeTaskStep(blMoveForward);
        });
        builder.setNegativeButton("Cancel", (dialog, id) -> dialog.dismiss());
        builder.show();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Foreground dispatch is enabled only while the activity is in front and is turned off
        // again in onPause.
        WriteModeOn();
    }

    protected void onPause(){WriteModeOff();super.onPause();}

    ///NFC STUFF///
    public void readFromTag(Intent intent) {
        // mytag must already have been set from the intent by onNewIntent.
        Ndef ndef = Ndef.get(mytag);
        try {
            ndef.connect();
            Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            if (rawMsgs != null) {
                NdefMessage[] msgs = new NdefMessage[rawMsgs.length];
                for (int i = 0; i < rawMsgs.length; i++) {
                    msgs[i] = (NdefMessage) rawMsgs[i];
                }
                // Only the first record of the first NDEF message is used, and its bytes are
                // decoded with the platform default charset.
                byte[] payload = msgs[0].getRecords()[0].getPayload();
                String tagContent = new String(payload);
                ActionNFCTagLogic(tagContent);
                ndef.close();
            }
        } catch (Exception e) {Toast.makeText(getApplicationContext(),"Cannot Read From Tag.", Toast.LENGTH_LONG).show();}
    }

    /**
     * Exceptions are swallowed, such as when the device has no NFC and adapter is null.
     */
    private void WriteModeOn(){try{adapter.enableForegroundDispatch(this, pendingIntent, writeTagFilters, null);}catch (Exception ex6){}}

    private void WriteModeOff(){try{adapter.disableForegroundDispatch(this);}catch (Exception ex5){}}

    public void ActionNFCTagLogic(String tagContents){
        try{
            // Tag text is comma-separated. If the first field contains M, the fifth field is taken
            // as the step id, so "M,a,b,c,12" looks up step 12. Too few fields or a non-numeric id
            // throws, and the catch below ignores it.
            String [] arrContents = tagContents.split(",");
            if(arrContents[0].contains("M")){
                String tagStepId = arrContents[4];

                List<ATKTaskStep> lstATKTaskStep = wdbm.getWorklistStepForNFCCompletion(atkTaskID,Integer.parseInt(tagStepId));
                if(lstATKTaskStep.size() == 0){
                    //Show error not marking correct step
                    Toast.makeText(ctx,"Error...Step Not Correctly Linked...",Toast.LENGTH_LONG).show();}else{
                    ATKTaskStep tagStep = lstATKTaskStep.get(0);
                    // Only steps with type id 8 are marked; any other linked step is left
                    // unchanged without a message.
                    if(tagStep.gettaskStepTypeID() == 8) {
                        Toast.makeText(ctx, "Step (" + tagStep.getstepOrder() + ") Answered!", Toast.LENGTH_LONG).show();
                        // Marks the step answered "Yes", with its start and completion both set to
                        // now and its notes kept.
                        wdbm.updateChecklistStepCompleteWithComment(tagStep.getatkTaskStepID(), MediaHelper.getTheCurrentDateTime(), MediaHelper.getTheCurrentDateTime(), "Yes", tagStep.getnotes());
                        // Reloads the task's checklist steps from the database and sets a new
                        // adapter, so the answered item shows as done.
                        List<ATKTaskStep> atkTaskSteps = wdbm.getCheckListWorkListSteps(atkTaskID);
                        ListView listView;
                        listView =  findViewById(R.id.lvCheckList);
                        CheckListWorkListArrayAdapter cwl = new CheckListWorkListArrayAdapter(this,atkTaskSteps,true,tagStep.gettaskStepTypeID() == 9 ? true : false);
                        listView.setAdapter(cwl);
                    }
            }}
        }catch (Exception ex){}
    }

    @Override
    protected void onNewIntent(Intent intent){
        try {
            // Only tag-discovered intents are handled here. Any other intent delivered to this
            // instance is ignored.
            if(NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())){
                mytag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
                readFromTag(intent);
            }
        }
        catch (Exception ex) {
        }
    }
    ///NFC STUFF

    //enables the navigation buttons after a short delay
    class SetupButtonPause implements Runnable{

        @Override
        public void run() {
            try{
                // Runs on its own thread, so the 100 ms sleep does not block the UI.
                Thread.sleep(100);
                EnableNavButtons = true;
                ButtonSetupPause = null;
            }catch(Exception e){}
        }
    }
}
