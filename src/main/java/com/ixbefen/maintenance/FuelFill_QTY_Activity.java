/*
 * Records a fuel fill for one machine from a chosen source tank: the litres, the machine hours and
 * a date are entered, checked, and the attendant then signs before the record is stored locally.
 * onCreate wires the database managers and NFC, then SetupDisplay fills the machine and tank
 * spinners from the maintenance database. SaveLogic validates the input and stores it in fields,
 * then starts the signature screen. onActivityResult reads those fields to build and insert the
 * record, and starts the sync service. Scanning a tag preselects and locks a machine or tank. If
 * no tanks are stored, a background download through run() can fetch them first.
 */
package com.ixbefen.maintenance;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.entities.maintenance.DieselFillRecord;
import com.ixbefen.helpers.api.apimodels.FuelTank;
import com.ixbefen.helpers.api.apimodels.Machine;
import com.ixbefen.helpers.TaskHelper;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MainDatabaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.managers.EntityParseManager;
import com.ixbefen.helpers.managers.WebServiceManager;
import com.ixbefen.services.ATKSyncService;
import com.ixbefen.tasks.general.DrawSignatureActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Also serves as the Runnable for the background tank download, so run() shares this activity's
 * fields and dialogs with the UI thread.
 */
public class FuelFill_QTY_Activity extends Activity implements Runnable {

    /**
     * Kept so the NFC handling code can show toasts against this activity.
     */
    private Context ctx;
    private NfcAdapter adapter;
    private PendingIntent pendingIntent;
    /**
     * Only ACTION_TAG_DISCOVERED is matched, so onNewIntent sees just that action while foreground
     * dispatch is on.
     */
    private IntentFilter[] writeTagFilters;
    private Tag mytag;

    private WebServiceManager wsm;
    /**
     * Owns the database connection; the two managers below are built on its database, so
     * initialize() must run before they are created.
     */
    private DataBaseManager dbm = new DataBaseManager();
    private MaintenanceDatabaseManager mdbm;
    private MainDatabaseManager Maindbm;
    /**
     * Machines and MachineNames are parallel lists: spinner position i shows MachineNames[i] and
     * maps back to Machines[i] when saving or matching a tag.
     */
    private List<Machine> Machines = new ArrayList<Machine>();
    private List<String> MachineNames = new ArrayList<String>();

    /**
     * Parallel lists like the machine pair, indexed by the source tank spinner's position.
     */
    private List<FuelTank> SourceTanks = new ArrayList<FuelTank>();
    private List<String> SourceTankNames = new ArrayList<String>();

    private List<FuelTank> DestinationTanks = new ArrayList<FuelTank>();
    private List<String> DestinationTankNames = new ArrayList<String>();


    /**
     * The values below are filled in by SaveLogic and read later by onActivityResult when the
     * signature comes back, so SaveLogic must succeed before a record can be built.
     */
    private String OpeningReading = "";
    private String ClosingReading = "";
    private String MachineId = "";
    private String TankName = "";
    private String Hours = "";
    private String EnteredDate = "";

    /**
     * Only set here in the shown code, so the machine hours field is always prefilled and always
     * required.
     */
    private boolean FillingMachine = true;
    private EditText edDay;
    private EditText edMonth;
    private EditText edYear;

    private EditText edEnterHours;
    private EditText edBeforeReading;
    private EditText edAfterReading;

    private TextView tvEnterHours;
    private TextView tvBeforeText;

    private TextView tvItemSelect;
    private TextView tvMachineTank;

    private Spinner spnFillType;
    private Spinner spnMachineTank;
    private Spinner spnSourceTank;
    private Button btnSave;


    /**
     * Created while the activity is constructed on the main thread, so runnables posted from the
     * download thread touch views on the UI thread.
     */
    private Handler handMessages = new Handler();
    private Dialog dialogProgress;
    private Thread threadFetchTraining = null;
    /**
     * Loop flag for run(); set true just before the thread starts and cleared once one pass ends.
     */
    private Boolean ThreadsRunning = false;
    /**
     * Chooses what run() downloads and is built into the missing data dialog's text; only "FUEL
     * TANK" is handled.
     */
    private String MissingDataName;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_diesel_fill_record);
        // The helper needs the application context before initialize() can open the database.
        dbm.setContext(getApplicationContext());
        dbm.initialize();
        mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
        Maindbm = new MainDatabaseManager(dbm.getTheDatabase());

        wsm = new WebServiceManager("NOTUSED");
        ctx = this;

        try {
            adapter = NfcAdapter.getDefaultAdapter(this);
            // FLAG_SINGLE_TOP sends a scanned tag back to this running instance through
            // onNewIntent rather than a new activity. The intent is mutable so the system can add
            // the tag extras to it.
            pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
            IntentFilter tagDetected = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
            tagDetected.addCategory(Intent.CATEGORY_DEFAULT);
            writeTagFilters = new IntentFilter[]{tagDetected};

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "NFC Reader Not Available!", Toast.LENGTH_LONG).show();
        }

        // Views must be looked up before SetupDisplay sets their text and adapters.
        SetupDisplayControls();
        SetupDisplay();
    }

    public void SetupDisplayControls(){
        tvItemSelect = (TextView)findViewById(R.id.tvItemSelect);
        spnFillType = (Spinner)findViewById(R.id.spnFillType);
        tvMachineTank = (TextView)findViewById(R.id.tvMachineTank);
        spnMachineTank = (Spinner)findViewById(R.id.spinner1);
        spnSourceTank = (Spinner)findViewById(R.id.spinner2);
        tvEnterHours = (TextView) findViewById(R.id.textView22);
        edEnterHours = (EditText)findViewById(R.id.edHours);
        tvBeforeText = (TextView) findViewById(R.id.textV2);
        edBeforeReading = (EditText)findViewById(R.id.editText1);
        edAfterReading = (EditText)findViewById(R.id.editText2);
        edDay = (EditText)findViewById(R.id.edDateDay);
        edDay.setInputType(InputType.TYPE_CLASS_PHONE );
        edMonth = (EditText)findViewById(R.id.edDateMonth);
        edMonth.setInputType(InputType.TYPE_CLASS_PHONE );
        edYear = (EditText)findViewById(R.id.edDateYear);
        edYear.setInputType(InputType.TYPE_CLASS_PHONE );
        btnSave = (Button)findViewById(R.id.button1);


        // The opening reading field and the fill type selector stay hidden; SaveLogic uses a fixed
        // opening reading of "0".
        tvBeforeText.setVisibility(View.GONE);
        tvItemSelect.setVisibility(View.GONE);
        spnFillType.setVisibility(View.GONE);
        edBeforeReading.setVisibility(View.GONE);
    }

    /**
     * Rebuilds both spinners from the database each call, so running it again after a tank
     * download shows the new tanks.
     */
    public void FillingMachineSpinnerSetup(){
        tvEnterHours.setText("Enter Machine Hours");
        edEnterHours.setHint("Machine Hours");
        tvMachineTank.setText("Machine");
        Machines = mdbm.getMachines();
        MachineNames = new ArrayList<String>();
        for (int ib = 0; ib < Machines.size(); ib++) {
            MachineNames.add(Machines.get(ib).getname());
        }

        ArrayAdapter<String>MachineAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, MachineNames);
        spnMachineTank.setAdapter(MachineAdapter);
        spnMachineTank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                // Picking a machine copies its stored hour or km value into the hours field so the
                // attendant only edits it. If the value renders as the text anyType{}, the field
                // is left empty.
                if(FillingMachine == true){
                    try{
                        String Hoursx = "" + Machines.get(arg2).getcurrentHourKm();
                        if(Hoursx.equalsIgnoreCase("anyType{}"))Hoursx = "";
                        edEnterHours.setText(Hoursx);
                    }catch (Exception f){}
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        SourceTanks = mdbm.getDieselTanks();
        // With no tanks stored a fill can't name its source, so the user is asked to download them
        // before going on.
        if (SourceTanks.size() == 0){
            MissingDataName = "FUEL TANK";
            RequiredDataMissing_Dialog();
        }
        SourceTankNames = new ArrayList<String>();
        for (int ic = 0; ic < SourceTanks.size(); ic++) {
            SourceTankNames.add(SourceTanks.get(ic).getname());
        }

        ArrayAdapter<String> SourceTankAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, SourceTankNames);
        spnSourceTank.setAdapter(SourceTankAdapter);
        spnSourceTank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }



    /**
     * DOWNLOAD NOW shows a progress dialog and starts run() on a new thread. CANCEL closes the
     * activity, because a fill can't be recorded without tank data.
     */
    public void RequiredDataMissing_Dialog(){
        try{
            AlertDialog.Builder d = new AlertDialog.Builder(this);
            d.setTitle(MissingDataName + " INFORMATION NOT FOUND!");

            TextView tvInfo = new TextView(this);
            tvInfo.setText("YOU WILL NEED TO DOWNLOAD THE " + MissingDataName + " DATA TO PROCEED:");
            tvInfo.setTextColor(Color.WHITE);

            LinearLayout linearLayout1 = new LinearLayout(this);
            linearLayout1.setOrientation(LinearLayout.VERTICAL);

            linearLayout1.addView(tvInfo);

            d.setView(linearLayout1);

            d.setPositiveButton("DOWNLOAD NOW", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialogProgress = ProgressDialog.show(FuelFill_QTY_Activity.this, "WORKING","DOWNLOADING MISSING "+MissingDataName+" DATA");
                    ThreadsRunning = true;
                    // The activity itself is the Runnable, so run() reads MissingDataName from the
                    // same field set before this dialog was shown.
                    threadFetchTraining = new Thread(FuelFill_QTY_Activity.this);
                    threadFetchTraining.start();
                    dialog.dismiss();
                }
            });
            d.setNegativeButton("CANCEL", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int arg1)
                {
                    dialog.dismiss();
                    finish();
                }
            });

            d.show();
        }catch(Exception e)
        {
            Toast.makeText(getApplicationContext(), "Exception - Email Assessment Dialog Setup Failed", Toast.LENGTH_LONG).show();
        }
    }


    public void SetupDisplay(){

        try{
            // The date string looks like yyyy-MM-dd HH:mm:ss, so splitting on "-" gives year,
            // month and "dd HH:mm:ss". That third piece is 11 characters long; dropping its last 9
            // leaves the two-digit day, so "07 14:05:09" gives "07".
            String DatePickedx = getTheCurrentDateTimeEd();
            edDay.setText((DatePickedx.split("-")[2]).substring(0,(DatePickedx.split("-")[2]).length() - 9));
            edMonth.setText(DatePickedx.split("-")[1]);
            edYear.setText(DatePickedx.split("-")[0]);
        }catch (Exception Ex3){}

        try{
            // Phone input gives a numeric keypad that still accepts a decimal point or minus sign,
            // and SaveLogic does the real parsing.
            edAfterReading.setInputType(InputType.TYPE_CLASS_PHONE );
            edEnterHours.setInputType(InputType.TYPE_CLASS_PHONE );
            FillingMachineSpinnerSetup();
            btnSave.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    SaveLogic();
                }
            });
        }catch (Exception f){}
    }



    /**
     * Every check runs even after one fails, so the user can see a toast for each problem. Only
     * when all pass are the values kept in fields and the signature screen started.
     */
    public void SaveLogic(){
        try{
            boolean ReadyToSave = true;
            // The opening reading is fixed at zero, so the entered value is treated as litres
            // filled rather than a pump reading.
            OpeningReading = "0";
            ClosingReading = edAfterReading.getText().toString();

            double OpeningReadingValue = 0;
            double ClosingReadingValue = 0;

            try{
                OpeningReadingValue = Double.parseDouble(OpeningReading);
            }catch (Exception e){
                ReadyToSave = false;
                Toast.makeText(getApplicationContext(), "Exception - Enter a Valid Opening Reading!", Toast.LENGTH_LONG).show();
            }
            try{
                ClosingReadingValue = Double.parseDouble(ClosingReading);
                // Examples: 45 passes; 120 is rejected here; an empty or non-numeric entry is
                // rejected by the catch below.
                if(ClosingReadingValue > 100f){
                    ReadyToSave = false;
                    Toast.makeText(getApplicationContext(), "DATA VALIDATION FAILED...ENTER VALID LITRES VALUE...", Toast.LENGTH_LONG).show();
                }
            }catch (Exception e){
                ReadyToSave = false;
                Toast.makeText(getApplicationContext(), "DATA VALIDATION FAILED...ENTER VALID LITRES VALUE...", Toast.LENGTH_LONG).show();
            }

            if(ReadyToSave == true){

                try{
                    // With opening fixed at 0, a negative entry such as -5 gets past the 100 limit
                    // but fails here.
                    if(ClosingReadingValue < OpeningReadingValue){
                        ReadyToSave = false;
                        Toast.makeText(getApplicationContext(), "Exception - Closing Reading Cannot be less than Opening Reading! ", Toast.LENGTH_LONG).show();
                    }
                    else if((ClosingReadingValue - OpeningReadingValue) > 1010){
                        ReadyToSave = false;
                        Toast.makeText(getApplicationContext(), "Exception - Filled Litres May Not Exceed 1010 Litres!", Toast.LENGTH_LONG).show();
                    }
                }catch (Exception e){ReadyToSave = false;}
            }

            try{
                // getSelectedItemPosition() is -1 when the spinner is empty, so get() throws and
                // the catch reports that no machine is selected.
                MachineId = "" + Machines.get(spnMachineTank.getSelectedItemPosition()).getmachineID();
            }catch (Exception e){
                ReadyToSave = false;
                Toast.makeText(getApplicationContext(), "DATA VALIDATION ERROR...SELECT A MACHINE AND RETRY...", Toast.LENGTH_LONG).show();
            }
            try{
                // The tank's display name, used later to update that tank's reading; the fill
                // stores the tank's id.
                TankName = SourceTankNames.get(spnSourceTank.getSelectedItemPosition());
            }catch (Exception e){
                ReadyToSave = false;
                Toast.makeText(getApplicationContext(), "DATA VALIDATION ERROR...SELECT A SOURCE TANK AND RETRY...", Toast.LENGTH_LONG).show();
            }
            try{
                // Hours are only checked by parsing; the parsed number is dropped and the raw text
                // is saved.
                if(FillingMachine == true){Hours = edEnterHours.getText().toString();
                    double Hoursx = Double.parseDouble(Hours);}
            }catch (Exception e){
                ReadyToSave = false;
                Toast.makeText(getApplicationContext(), "DATA VALIDATION ERROR...ENTER A VALID MACHINE HOURS VALUE AND RETRY...", Toast.LENGTH_LONG).show();
            }


            try{Integer dayx = Integer.parseInt(edDay.getText().toString());
                // Single-digit days are zero-padded in the field, so "7" becomes "07" before
                // EnteredDate is built from the field text.
                if(edDay.getText().toString().length() == 1){String dayz = edDay.getText().toString();edDay.setText("0" + dayz);}
            }catch (Exception Ex){ReadyToSave = false;Toast.makeText(getApplicationContext(), "Exception - (Date Format)Enter a Valid Day Value!", Toast.LENGTH_LONG).show();}
            try{Integer monthx = Integer.parseInt(edMonth.getText().toString());
                if(edMonth.getText().toString().length() == 1){String Monthx = edMonth.getText().toString();edMonth.setText("0" + Monthx);}
            }catch (Exception Ex){ReadyToSave = false;Toast.makeText(getApplicationContext(), "Exception - (Date Format)Enter a Valid Month Value!", Toast.LENGTH_LONG).show();}

            // The year is only checked as an integer; it is not padded or range-checked.
            try{Integer Yearx = Integer.parseInt(edYear.getText().toString());
            }catch (Exception Ex){ReadyToSave = false;Toast.makeText(getApplicationContext(), "Exception - (Date Format)Enter a Valid Year Value!", Toast.LENGTH_LONG).show();}

            if(ReadyToSave == true){
                // Built from the padded fields, giving yyyy-MM-dd at midnight whatever the current
                // time is.
                EnteredDate = edYear.getText().toString() + "-" + edMonth.getText().toString() + "-" + edDay.getText().toString() + " " + "00:00:00";

                Intent intent = new Intent();
                intent.setClass(FuelFill_QTY_Activity.this, DrawSignatureActivity.class);
                // Request code 1 is what onActivityResult checks to tell that the signature screen
                // has returned.
                startActivityForResult(intent,1);

            }

        }catch (Exception f){
            Toast.makeText(getApplicationContext(), "SAVING RECORD FAILED...PLEASE RETRY...", Toast.LENGTH_LONG).show();}
    }





    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returns true without adding any items.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);

    }

    /**
     * Builds the record only when the signature screen returns data under request code 1. A
     * "Cancelled" result, or no data, leaves the activity open with nothing saved.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        try{
            if (requestCode == 1) {

                if(data != null){
                    String imgData = data.getStringExtra("ImageData");
                    // A null ImageData extra throws here and is logged by the catch below, so
                    // nothing is saved.
                    if(imgData.equalsIgnoreCase("Cancelled")){
                        return;
                    }

                    String AttendantSignature = imgData;

                    DieselFillRecord df = new DieselFillRecord();
                    df.setAttendantSignature(AttendantSignature);
                    df.setCloseReading(ClosingReading);
                    df.setOpenReading(OpeningReading);
                    // Each save gets a fresh random id, so saving twice produces two distinct
                    // records rather than overwriting.
                    // A device-local number id, as FuelFillsBarcodeAct makes it: the upload reads the
                    // record by that number and removes it once the server has it.
                    df.setDieselFillRecordId("" + TaskHelper.createATKTaskID());
                    df.setFillDate(EnteredDate);
                    df.setMachineId(MachineId);
                    df.setOnServer("false");
                    // The source tank is read from the spinner's position at return time, not
                    // copied in SaveLogic.
                    df.setSourceTank("" + SourceTanks.get(spnSourceTank.getSelectedItemPosition()).getfuelTankID());
                    df.setHours(Hours);

                    // The record is inserted before the tank update below, so a failed reading
                    // update does not lose the fill.
                    mdbm.InsertDieselFillRecord(df);
                    try{
                        double ClosingValue = Double.parseDouble(ClosingReading);
                        // The tank's stored reading is replaced only for a positive value, so a
                        // zero fill leaves it unchanged.
                        if(ClosingValue > 0){
                            mdbm.updateFuelTankReading(TankName, ClosingReading);
                        }
                    }catch (Exception e){}

                    // Starts a priority pull only when the sync service isn't already running, so
                    // one that is running is not restarted.
                    if(!isMyServiceRunning(ATKSyncService.class)){
                        Intent servicex = new Intent(getApplicationContext(),ATKSyncService.class);
                        Bundle bx = new Bundle();
                        bx.putString("SynchType", "Priority Pull");
                        servicex.putExtras(bx);
                        servicex.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startService(servicex);
                    }

                    finish();
                }
            }
        }catch (Exception e){

            // Any failure while saving is written to the local error log rather than shown to the
            // user.
            com.ixbefen.models.admin.Error er = new com.ixbefen.models.admin.Error();
            er.setActivityOccuredOn("IssuePPEListing");
            er.setdateOccured(getTheCurrentDateTimeEd());
            er.setErrorMessage(e.toString());
            er.setErrorTitle("(Fatal Exception) Activity Result");
            er.setErrorLogId(UUID.randomUUID().toString());
            dbm.AddError(er);

        }
    }

    /**
     * Compares the class name against each running service the ActivityManager reports, returning
     * at the first match.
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
     * The date part comes from a Date with its clock reset, but only yyyy-MM-dd is formatted from
     * it. The time comes from a Calendar with each part zero-padded, so 9 hours 5 minutes 3
     * seconds gives "09:05:03".
     */
    public String getTheCurrentDateTimeEd(){
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
        Date startDate = new Date();
        startDate.setHours(0);
        startDate.setMinutes(0);
        startDate.setSeconds(1);

        Calendar cal = Calendar.getInstance();
        int seconds = cal.get(Calendar.SECOND);
        int mins = cal.get(Calendar.MINUTE);
        int hours = cal.get(Calendar.HOUR_OF_DAY);
        String stringseconds = seconds < 10 ? "0" + seconds : ""+seconds;
        String stringmins = mins < 10 ? "0" + mins : ""+mins;
        String stringHours = hours < 10 ? "0" + hours : ""+hours;

        String time = stringHours + ":" + stringmins + ":" + stringseconds;
        String CurrentDate = df.format(startDate) + " " + time;
        return CurrentDate;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        try
        {
            // Only tag discoveries are handled; the tag is kept in mytag because readFromTag takes
            // its Ndef handle from that field.
            if(NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())){
                mytag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
                readFromTag(intent);
            }
        }
        catch(Exception e)
        {

        }
    }

    /**
     * Uses only the first record of the first NDEF message, turning its payload into a string with
     * the platform default charset. Any failure, including a tag without NDEF support, ends in the
     * "Cannot Read From Tag" toast.
     */
    public void readFromTag(Intent intent){
        Ndef mndef = Ndef.get(mytag);
        try {
            mndef.connect();
            Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            if(rawMsgs != null){
                NdefMessage[]msgs;
                msgs = new NdefMessage[rawMsgs.length];
                for(int i = 0; i < rawMsgs.length;i++){
                    msgs[i] = (NdefMessage) rawMsgs[i];
                }

                NdefRecord[] recs = msgs[0].getRecords();
                byte[] payload = recs[0].getPayload();
                String recvStr = new String(payload);
                Toast.makeText(getApplicationContext(), "Payload Received Successfully...Initiating NFC Manager...", Toast.LENGTH_LONG).show();
                ActionNFCTagLogic(recvStr);
                mndef.close();
            }
        } catch (Exception e) {

            Toast.makeText(getApplicationContext(), "Cannot Read From Tag.", Toast.LENGTH_LONG).show();
        }
    }

    private void WriteModeOn(){

        // Gives this activity first claim on scanned tags while it is in the foreground. Android
        // requires this to be turned on while resumed, which is why onResume calls it.
        try{adapter.enableForegroundDispatch(this, pendingIntent, writeTagFilters, null);
        }catch (Exception e){}
    }

    private void WriteModeOff(){
        try{
            adapter.disableForegroundDispatch(this);
        }catch (Exception e){}
    }

    /**
     * Expects a comma-separated payload with a type field and an id, such as "M,12" for a machine
     * or "F,3" for a fuel tank. A type field containing M is checked first, so one containing both
     * letters counts as a machine.
     */
    public void ActionNFCTagLogic(String PayLoadString){
        try{
            String ScanType = "";
            String[] PayLoadParts = PayLoadString.split(",");
            ScanType = PayLoadParts[0];

            if(ScanType.contains("M")){
                String MachineId = PayLoadParts[1];
                int MachineSelection = -1;
                // The loop does not stop at a match, so if ids repeat the last match wins. Ids are
                // compared as strings, ignoring case.
                for(int a = 0; a < Machines.size(); a++){
                    if(("" + Machines.get(a).getmachineID()).equalsIgnoreCase(MachineId)){
                        MachineSelection = a;
                    }
                }

                if(MachineSelection > -1){
                    // Selecting by position fires the spinner listener, which prefills the hours.
                    // Disabling the spinner keeps the scanned machine from being changed by hand.
                    spnMachineTank.setSelection(MachineSelection);
                    spnMachineTank.setEnabled(false);
                }else{
                    // An unknown machine id leaves the selection unchanged; the toast asks for a
                    // sync.
                    Toast.makeText(ctx, "SYNC", Toast.LENGTH_LONG).show();
                }


            }else if(PayLoadParts[0].contains("F")){
                String FuelTankId = PayLoadParts[1];

                int FuelTankSelection = -1;
                for(int a = 0; a < SourceTanks.size(); a++){
                    if(("" + SourceTanks.get(a).getfuelTankID()).equalsIgnoreCase(FuelTankId)){
                        FuelTankSelection = a;
                    }
                }
                // An unknown tank id is ignored without a message, unlike the machine case.
                if(FuelTankSelection > -1){
                    spnSourceTank.setSelection(FuelTankSelection);
                    spnSourceTank.setEnabled(false);
                }
            }

        }catch (Exception e){
            Toast.makeText(ctx, "NFC Fuck Up Somewhere: " + e, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Foreground dispatch is switched on here and off in onPause, so tags are only caught
        // while this screen is visible.
        try{WriteModeOn();}catch (Exception e){}
    }

    @Override
    protected void onPause() {
        // Dispatch has to be disabled before super.onPause(), while the activity is still resumed.
        WriteModeOff();
        super.onPause();
    }



    /**
     * Runs on the download thread. The loop makes a single pass, because ThreadsRunning is cleared
     * at the end of each pass.
     */
    @Override
    public void run() {
        while(ThreadsRunning){
            try{

                if(MissingDataName.equalsIgnoreCase("FUEL TANK")){
                    List<FuelTank> Tanks = EntityParseManager.parseDieselTanks( wsm.getDieselTanks("" + dbm.getUser().getcompanyID()));
                    // Existing tanks are cleared before the new list is inserted, so repeated
                    // downloads don't duplicate tanks.
                    Maindbm.ClearDieselTanks();
                    mdbm.insertFuelTanks(Tanks);
                }

                // UI work is posted to the main thread. On success it rebuilds the display, so the
                // spinners pick up the new tanks.
                handMessages.post(new Runnable() {
                    public void run() {
                        dialogProgress.cancel();
                        Toast.makeText(getApplicationContext(), "FUEL TANK DATA SUCCESSFULLY DOWNLOADED!", Toast.LENGTH_LONG).show();
                        SetupDisplay();
                        ThreadsRunning = false;
                        threadFetchTraining = null;
                    }
                });
            }catch (Exception e){
                // On failure the missing data dialog is shown again, so the user can retry the
                // download or cancel and leave.
                handMessages.post(new Runnable() {
                    public void run() {
                        dialogProgress.cancel();
                        Toast.makeText(getApplicationContext(), "FUEL TANK DATA DOWNLOAD FAILED...CHECK CONNECTIVITY AND RETRY...", Toast.LENGTH_LONG).show();
                        RequiredDataMissing_Dialog();

                    }
                });
            }
            ThreadsRunning = false;
            threadFetchTraining = null;
        }
    }



}
