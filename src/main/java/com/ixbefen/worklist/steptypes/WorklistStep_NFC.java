package com.ixbefen.worklist.steptypes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.admin.CustomDialogClass;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.tasks.general.TaskValidationActivity;
import com.ixbefen.tasks.general.TransitionManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Activity for one NFC scan step of a worklist. The step's type name selects which tag prefix
 * letters are accepted. Its required answer, when it is neither empty nor "anytype{}", is a comma
 * separated list of tag ids that must all be scanned before Next counts the step as scanned.
 */
public class WorklistStep_NFC extends Activity {


    /*
    * This routine handles the display and interaction logic for a NFC Scan worklist step type.
    * It allows a user to scan required NFC Tags.
    *
    * The IF NFC Tag to scan is known before scanning, the appropriate tag will be displayed.
    * Otherwise the user must scan at least one tag to continue any such task.
    *
    * */

    //Main Layout Variables
    private TextView tvStepType_Number, tvName, tvQuestion, tvResultDisplay;
    private Button btnNext, btnBack;
    private Context ctx;

    //Array of correct NFC Tags to scan
    private String[] strRequiredScanItems;
    private List<String> strScannedItems;

    //NFC Tag, Adapter and Pending Filters
    private NfcAdapter adapter;
    private PendingIntent pendingIntent;
    private Tag mytag;
    private IntentFilter[] writeTagFilters;

    private WorkListDataBaseManager wdbm;
    private DataBaseManager dbm = new DataBaseManager();
    private String WorkListStepId = "";
    private String startDate = "";
    private ATKTaskStep Current;

    private boolean EnableNavButtons = false;
    private Thread ButtonSetpPause = null;
    private boolean TagsBeenScanned = false;
    private String Notes = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_workliststep_nfc);

        this.startDate = getTheCurrentDateTime();

        this.ctx = (Context) this;

        //Setup Database Manager Connection
        this.dbm.setContext(getApplicationContext());
        this.dbm.initialize();
        this.wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());


        /*
        * In Setup of the NFC Tag Logic.
        *
        * This attempts to connect to the Device's NFC and prepares the filter for discovered tags.
        * */

        try {
            this.adapter = NfcAdapter.getDefaultAdapter(this);

            // FLAG_ACTIVITY_SINGLE_TOP sends later tag intents to this same instance through
            // onNewIntent, so they do not create a new activity.
            this.pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
            IntentFilter tagDetected = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
            tagDetected.addCategory(Intent.CATEGORY_DEFAULT);
            this.writeTagFilters = new IntentFilter[] { tagDetected };
        }
        catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "NFC Reader Not Available!", Toast.LENGTH_LONG).show();
        }

        //Setup Button Validation Thread
        SetupButtonPause myRunnable = new SetupButtonPause();
        // Navigation buttons ignore clicks until this thread sets EnableNavButtons after about 100
        // ms. This blocks accidental taps while the screen is opening.
        this.ButtonSetpPause = new Thread(myRunnable);
        this.ButtonSetpPause.start();

        try {
            // A missing extras bundle throws here. The catch shows a toast and finishes the
            // activity before any display is set up.
            this.WorkListStepId = this.getIntent().getExtras().getString("WorkListStepId");
            SetupDisplay();
        }
        catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Exception - Setup Display Failed. Please Reload...", Toast.LENGTH_LONG).show();
            this.finish();
        }

        this.setTitle("");
    }

    public void onBackPressed() {
        CustomDialogClass cdd = new CustomDialogClass(this, "Exit Task Confirmation", "Are you sure you wish to exit the current Task?");
        cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cdd.show();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        try {
            if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {

                // The tag is kept in a field because readFromTag reads mytag, not the intent. It
                // must therefore be set before that call.
                mytag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
                readFromTag(intent);
            }
        }
        catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "New Intent: " + ex , Toast.LENGTH_LONG).show();
        }
    }

    public void readFromTag(Intent intent)  {
        //Method to attempt to connect to the scanned Tag

        Ndef ndef = Ndef.get(mytag);

        try {
            ndef.connect();

            Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);

            if (rawMsgs != null) {
                NdefMessage[] msgs = new NdefMessage[rawMsgs.length];
                for (int i = 0; i < rawMsgs.length; i++) {
                    msgs[i] = (NdefMessage) rawMsgs[i];
                }
                // Only the first record of the first NDEF message is read. Its raw payload bytes
                // are decoded with the platform default charset. For a well-known Text record the
                // payload begins with a status byte and a language code, and those bytes stay in
                // the string that is passed on.
                byte[] payload = msgs[0].getRecords()[0].getPayload();
                String rd = new String(payload);

                ActionNFCTagLogic(rd);

                //Ensure the NFC connection is closed
                ndef.close();
            }
        }
        catch (Exception ex) {
            Toast.makeText(getApplicationContext(), ex.toString(), Toast.LENGTH_LONG).show();
            Toast.makeText(getApplicationContext(), "Tag Scanned Failed... Retry...", Toast.LENGTH_LONG).show();
        }
    }


    private void WriteModeOn(){
        /*
        * Sets up the device for scanning NFC tags
        * */

        try {
            // Called from onResume. If WriteModeOff has already nulled adapter or pendingIntent,
            // they are rebuilt here before dispatch is enabled.
            if (this.adapter == null || this.pendingIntent == null || this.writeTagFilters == null) {
                this.adapter = NfcAdapter.getDefaultAdapter(this);
                this.pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
                IntentFilter tagDetected = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
                tagDetected.addCategory(Intent.CATEGORY_DEFAULT);
                this.writeTagFilters = new IntentFilter[] { tagDetected };
            }
            this.adapter.enableForegroundDispatch(this, pendingIntent, writeTagFilters, null);
        }
        catch (Exception ex) {
        }
    }

    private void WriteModeOff(){
        /*
        * Disables reading of NFC Tag from the device
        * */

        try {
            // Nulling the fields means that after any pause, the following onResume rebuilds
            // them in WriteModeOn before enabling dispatch again.
            adapter.disableForegroundDispatch(this);
            this.adapter = null;
            this.pendingIntent = null;
            this.writeTagFilters = null;
        }
        catch (Exception ex) {
        }
    }


    public void ActionNFCTagLogic(String strScannedData){
        /*
        * Core NFC Logic - When a tag has been scanned, it will determine if the correct tag has been
        * scanned and acts on this - accepting the scan or prompting the user to scan the correct tag.
        *
        * */

        try {
            String[] strings = strScannedData.split(",");

            // The first comma separated field of the payload must contain the letter for the step
            // type: "M" for machine, "U" for user, "S" or "G" for equipment. The check is
            // contains, not equals, so any field holding that letter passes. Any other step type
            // name never matches and every scan is rejected; steps stored with a numeric type id
            // (as the task managers store them) carry no such name.
            boolean blnCorrectScan = (
                (String.valueOf(Current.gettaskStepTypeID()).equalsIgnoreCase("NFC Machine Scan") && strings[0].contains("M")) ||
                (String.valueOf(Current.gettaskStepTypeID()).equalsIgnoreCase("NFC User Scan") && strings[0].contains("U"))  ||
                (String.valueOf(Current.gettaskStepTypeID()).equalsIgnoreCase("NFC Equipment Scan") && (strings[0].contains("S") || strings[0].contains("G")) ));

            if (blnCorrectScan) {
                //NFC Tag of the correct type has been scanned
                if (!Current.getexpectedAnswer().equalsIgnoreCase("") && !Current.getexpectedAnswer().equalsIgnoreCase("anytype{}")) {
                    // If there is a required NFC tag id, validate the scan

                    boolean blnExists = false;

                    for(int i = 0; i < strRequiredScanItems.length; i++){
                        // The second field is the tag id. A payload with no comma throws
                        // ArrayIndexOutOfBounds here or at the add below, and the catch shows the
                        // unpack error toast.
                        if(strRequiredScanItems[i].equalsIgnoreCase(strings[1])) {
                            blnExists = true;
                        }
                    }

                    if(blnExists) {
                        //If the NFC tag exists within the list of required NFC tags to scan
                        if (!this.strScannedItems.contains(strings[1])) {
                            this.strScannedItems.add(strings[1]);
                        }
                        tvResultDisplay.setText(strScannedItems.size() + "/" + strRequiredScanItems.length + " Tags Scanned");

                        // This uses ==; a tag already scanned is not added again, so the count
                        // cannot pass the required length.
                        if (strScannedItems.size() == strRequiredScanItems.length) {
                            //If the number of correct scanned tags matches the list of correct tags
                            btnNext.setEnabled(true);
                            TagsBeenScanned = true;
                            tvResultDisplay.setBackgroundResource(R.color.hsegreen);
                        }
                    }
                    else {
                        //If the scanned tag is not in the list
                        Toast.makeText(getApplicationContext(), "YOU HAVE NOT SCANNED THE CORRECT TAG!", Toast.LENGTH_LONG).show();
                        // Rebuilding the adapter, pending intent and filters only replaces the
                        // fields. Foreground dispatch is not re-enabled here; that happens only in
                        // onResume.
                        adapter = NfcAdapter.getDefaultAdapter(this);
                        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
                        IntentFilter tagDetected = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
                        tagDetected.addCategory(Intent.CATEGORY_DEFAULT);
                        writeTagFilters = new IntentFilter[]{tagDetected};
                    }
                }
                else {
                    // IF no required tag(s) are defined, the any tag can count as a scan

                    this.strScannedItems.add(strings[1]);
                    tvResultDisplay.setText(strScannedItems.size() + " Tags Scanned");
                    btnNext.setEnabled(true);
                    TagsBeenScanned = true;
                    tvResultDisplay.setBackgroundResource(R.color.hsegreen);
                }
            }
            else {
                // The wrong tag has been scanned
                Toast.makeText(getApplicationContext(), "YOU HAVE NOT SCANNED THE CORRECT TAG!", Toast.LENGTH_LONG).show();
                adapter = NfcAdapter.getDefaultAdapter(this);
                pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
                IntentFilter tagDetected = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
                tagDetected.addCategory(Intent.CATEGORY_DEFAULT);
                writeTagFilters = new IntentFilter[] { tagDetected };
            }
        }
        catch (Exception ex) {
            Toast.makeText(ctx, "NFC Package Unpack Error... Please Retry...", Toast.LENGTH_LONG).show();
        }
    }

    public String getTheCurrentDateTime() {
        // Returns the current date time so it can be stored on the local database
        String strDate = "";
        String strOutput = "";

        // gets current date to zero the time down
        DateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date today = new Date();
        // The time of day set on this Date is irrelevant, because only yyyy-MM-dd is formatted.
        // The clock part is taken from the Calendar below.
        today.setHours(0);
        today.setMinutes(0);
        today.setSeconds(1);

        strDate = dateformat.format(today);

        // gets the current time
        Calendar now = Calendar.getInstance();
        int second = now.get(Calendar.SECOND);
        int minute = now.get(Calendar.MINUTE);
        int hour = now.get(Calendar.HOUR_OF_DAY);
        String Strsec = "", Strmin = "", Strhour = "";

        // Values are zero padded to two digits, so 9:05:03 becomes "09:05:03". The full output
        // looks like "2000-01-31 09:05:03" in the local time zone.
        if(hour < 10){ Strhour = "0" + hour; }
        else { Strhour = "" + hour; }

        if(minute < 10){ Strmin = "0" + minute; }
        else { Strmin = "" + minute; }

        if(second < 10){ Strsec = "0" + second; }
        else { Strsec = "" + second; }

        strOutput = Strhour + ":" + Strmin + ":" + Strsec;

        // combines the time and date
        strDate = strDate + " " + strOutput;

        return strDate;
    }

    public void SetupDisplay(){
        /*
        * Sets up the Display for the first time the layout is shown.
        *
        * It Applies listeners to the nav buttons and prepares the lst where the tags are
        * stored... */

        try {
            this.TagsBeenScanned = false;
            //Get the specific worklist step from the given WorkListStepID
            this.Current = (ATKTaskStep) this.wdbm.getSpecificWorkListStep(Integer.parseInt(this.WorkListStepId)).get(0);


            this.tvStepType_Number = (TextView) findViewById(R.id.textViewName);
            this.tvName = (TextView) findViewById(R.id.tvName);
            this.tvQuestion = (TextView) findViewById(R.id.tvQuestion);
            this.tvResultDisplay = (TextView) findViewById(R.id.tvResultDisplay);

            this.btnNext = (Button) findViewById(R.id.btnContinue);
            this.btnBack = (Button) findViewById(R.id.btnCancel);


            this.tvStepType_Number.setText(this.Current.getstepOrder() + ". " + this.Current.gettaskStepTypeID());
            this.tvQuestion.setText(this.Current.getquestion());

            String[] strings = Current.getname().split(",");
            String strDisp = "";
            for(int i = 0; i < strings.length; i++){
                strDisp = strDisp + strings[i] + "\n";
            }
            this.tvName.setText(strDisp);

            //Work out how many tags need to be scanned - this can be multiple or one
            if (!Current.getexpectedAnswer().equalsIgnoreCase("") && !Current.getexpectedAnswer().equalsIgnoreCase("anytype{}")) {
                // The single-item case produces the same result as split would, because split on a
                // string with no comma returns a one-element array.
                if (Current.getexpectedAnswer().contains(",")) {
                    this.strRequiredScanItems = Current.getexpectedAnswer().split(",");
                }
                else {
                    this.strRequiredScanItems = new String[1];
                    this.strRequiredScanItems[0] = Current.getexpectedAnswer();
                }

                // For example, required "A,B,C" displays "0/3 Tags Scanned".
                this.tvResultDisplay.setText("0/" + strRequiredScanItems.length + " Tags Scanned");

                this.strScannedItems = new ArrayList<String>();
            }
            else {
                this.tvResultDisplay.setText("0 Tags Scanned");
                this.strScannedItems = new ArrayList<String>();
            }

            //Set up Listeners for the Nav Buttons
            this.btnNext.setOnClickListener(new Button.OnClickListener() {
                public void onClick(View v) {
                    if (EnableNavButtons) {

                        // If no tag has been scanned, the step can still be completed by choosing
                        // a reason. That reason is stored in Notes.
                        if(TagsBeenScanned){
                            ProceedWithTask();
                        }
                        else {
                            //Ask the user for a reason why the Tag has not been scanned
                            Show_NFCNotScannedDialog();
                        }
                    }
                    else{
                        Toast.makeText(getApplicationContext(), "Navigationg to Fast. Please Slow Down!" , Toast.LENGTH_LONG).show();
                    }
                }
            });

            this.btnBack.setOnClickListener(new Button.OnClickListener() {
                public void onClick(View v) {
                    if(EnableNavButtons) {
                        BackButtonLogic();
                    }
                    else {
                        Toast.makeText(getApplicationContext(), "Navigationg to Fast. Please Slow Down!", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
        catch(Exception ex) {
            Toast.makeText(getApplicationContext(), "Exception - Setting up the Main Display Failed...", Toast.LENGTH_LONG).show();
        }
    }


    public void Show_NFCNotScannedDialog() {
        //Display a dialog that asks the user for a reason why the tag was not scanned
        try {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("NFC Tag Not Scanned!");

            TextView tv = new TextView(this);
            tv.setText("Enter a Reason:");
            tv.setTextColor(Color.WHITE);

            final List<String> lstReasons = new ArrayList<String>();

            lstReasons.add("Mechanical Breakdown");
            lstReasons.add("Truck Late");
            lstReasons.add("NFC Technical Issue");

            final Spinner spnReasons = new Spinner(this);
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>
                    (this, android.R.layout.simple_spinner_dropdown_item, lstReasons);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnReasons.setAdapter(dataAdapter);

            LinearLayout ll = new LinearLayout(this);
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.addView(tv);
            ll.addView(spnReasons);

            // The dialog is not cancelable, so it can only be closed with CONTINUE or CANCEL.
            dialog.setCancelable(false);
            dialog.setView(ll);

            dialog.setPositiveButton("CONTINUE", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // The spinner position indexes the same list that backs its adapter, so
                        // the two stay aligned.
                        Notes = lstReasons.get(spnReasons.getSelectedItemPosition());
                        ProceedWithTask();
                    }
                    catch(Exception ex) {
                    }
                    dialog.dismiss();
                }
            });
            dialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
        catch (Exception ex) {
        }
    }


    public void ProceedWithTask() {
        //Continue to the next step
        try {
            if (SaveStep()){
                // Step orders are numeric strings. A non-numeric order throws
                // NumberFormatException, and the outer catch reports a task failure.
                int stepNo = this.Current.getstepOrder() + 1;
                int MaxSteps = this.wdbm.getWorKListStepCount(this.Current.getatkTaskID());
                int current = this.Current.getstepOrder();

                if(stepNo <= MaxSteps)
                {
                    // Unexpected-answer routing (failed-step action 2) goes on to the passed-answer
                    // step order instead of the next one.
                    List<ATKTaskStep> lst = this.wdbm.getWorkListStepByOrder(this.Current.getatkTaskID(), Current.getfailedStepAction() != 2 ? (current + 1) : Current.getpassStepOrder());

                    if(lst.size() > 0) {
                        ATKTaskStep next = lst.get(0);
                        // Dispatch is turned off and the activity finished before the next
                        // step's activity is launched. This way the next step screen, not this
                        // one, receives tag intents.
                        WriteModeOff();
                        finish();
                        new TransitionManager(next.gettaskStepTypeID(), next.getatkTaskID(), next.getatkTaskStepID(), this).Navigate();
                    }
                    else {
                        // A step order within the count but with no row at the next order is
                        // treated as the end of the list, and the worklist is completed.
                        if (this.wdbm.completeATKTask(this.Current.getatkTaskID(), getTheCurrentDateTime(), "0.0", "0.0").equalsIgnoreCase("true")) {
                            WriteModeOff();

                            Intent Task = new Intent(this, TaskValidationActivity.class);

                            Bundle b = new Bundle();
                            b.putString("WORKLISTID", "" + this.Current.getatkTaskID());
                            Task.putExtras(b);

                            startActivity(Task);

                            finish();
                        }
                        else {
                            Toast.makeText(getApplicationContext(), "Saving the Step Failed...Please Retry...", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                else {
                    // The last step was reached, so the worklist is completed. The string result
                    // of completeATKTask must be "true" for the app to go to validation.
                    if (this.wdbm.completeATKTask(this.Current.getatkTaskID(), getTheCurrentDateTime(), "0.0", "0.0").equalsIgnoreCase("true")) {
                        WriteModeOff();

                        Intent Task = new Intent(this, TaskValidationActivity.class);

                        Bundle b = new Bundle();
                        b.putString("WORKLISTID", "" + this.Current.getatkTaskID());
                        Task.putExtras(b);

                        startActivity(Task);

                        finish();
                    }
                    else {
                        Toast.makeText(getApplicationContext(), "Failed to Complete the Task...Please Retry...", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        catch(Exception ex)
        {
            Toast.makeText(getApplicationContext(), "Failed to Complete the Task...Please Retry...", Toast.LENGTH_LONG).show();
        }
    }


    public boolean SaveStep() {
        //Save the step to the local database
        /*
        * This saves the scanned data to the local database. The current implementation will put
        * all of the scanned data into one database field containing a comma seperated list */


        boolean blnRealValue = false;

        try {
            String strString = "";

            // Produces a comma separated list in scan order, for example "A,B". An empty list
            // produces "".
            for(int i = 0; i < this.strScannedItems.size(); i++ ) {
                if(strString.equalsIgnoreCase("")) {
                    strString = strString + strScannedItems.get(i);
                }
                else {
                    strString = strString + "," + strScannedItems.get(i);
                }
            }

            // Every save marks the step complete with "true", even when it is reached through the
            // Back button.
            this.wdbm.UpdateWorkListStepComplete(
                    Integer.parseInt(this.WorkListStepId), this.startDate, "0.0", "0.0", "", getTheCurrentDateTime(), Notes, strString, "true");

            blnRealValue = true;
        }
        catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Saving NFC Step Failed.... Please Retry...", Toast.LENGTH_LONG).show();
        }

        return blnRealValue;
    }


    public void BackButtonLogic() {
        //Navigate to the Previous Step
        try {
            // This repeats the guard already applied in the click listener, so it only matters if
            // the method is called from somewhere else.
            if (this.EnableNavButtons) {
                try
                {
                    if (this.SaveStep()){
                        // Going back also saves the current step as complete before it leaves.
                        int stepNo = Current.getstepOrder() - 1;
                        ATKTaskStep next = null;

                        if (stepNo > 0) {
                            List<ATKTaskStep> lst = this.wdbm.getWorkListStepByOrder(this.Current.getatkTaskID(), stepNo);

                            next = lst.get(0);

                            if (next.getcompleted() || next.getcompleted()) {
                                WriteModeOff();
                                finish();
                                new TransitionManager(next.gettaskStepTypeID(), next.getatkTaskID(), next.getatkTaskStepID(), this).Navigate();
                            }
                            else {
                                // Search backwards for the nearest completed step
                                boolean blnFound = false;
                                ATKTaskStep previous = null;

                                // This walks orders stepNo, stepNo-1 down to 1 and stops at the
                                // first completed step. If none is completed, previous stays null,
                                // the Navigate call throws after finish() has run, and the catch
                                // shows a toast.
                                for(int i = 0; i < stepNo; i++) {
                                    if(!blnFound) {
                                        List<ATKTaskStep> temp = this.wdbm.getWorkListStepByOrder(this.Current.getatkTaskID(), (stepNo - i));
                                        ATKTaskStep candidate = temp.get(0);

                                        if (candidate.getcompleted() || candidate.getcompleted()) {
                                            previous = candidate;
                                            blnFound = true;
                                        }
                                    }
                                }

                                WriteModeOff();
                                finish();
                                new TransitionManager(previous.gettaskStepTypeID(), previous.getatkTaskID(), previous.getatkTaskStepID(), this).Navigate();
                            }
                        }
                        else {
                            // This is the first step, so there is nothing earlier to go to and the
                            // activity simply closes.
                            finish();
                        }
                    }
                }
                catch(Exception ex) {
                    Toast.makeText(getApplicationContext(), "Returning to Previous Step Failed... Please Retry...", Toast.LENGTH_LONG).show();
                }
            }
            else {
                Toast.makeText(getApplicationContext(), "Navigationg to Fast. Please Slow Down!" , Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Back Navigaton Failed... Please Retry...", Toast.LENGTH_LONG).show();
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


    /**
     * The pause before destroy has usually nulled the adapter already. The NullPointerException
     * this causes is swallowed in WriteModeOff.
     */
    public void onDestroy() {
        WriteModeOff();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        WriteModeOn();
    }

    protected void onPause() {
        WriteModeOff();
        super.onPause();
    }


    private class SetupButtonPause implements Runnable {

        @Override
        public void run() {
            /*Provides a short time lag between setting up and allowing the nav buttons to be functional*/
            try {
                Thread.sleep(100);
                // EnableNavButtons is written from this worker thread and read on the UI thread.
                // The field is not volatile.
                EnableNavButtons = true;
                ButtonSetpPause = null;
            }
            catch (Exception ex){
            }
        }
    }
}
