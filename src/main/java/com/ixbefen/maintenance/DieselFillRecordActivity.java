/*
 * Records a diesel fill, either fuel put into a machine or fuel moved into a storage tank, and
 * saves it to the local maintenance database. onCreate opens the database managers and NFC
 * dispatch. SetupDisplay then fills the date fields and builds the spinners through
 * FillingMachineSpinnerSetup or FillingTankSpinnerSetup, according to the fill-type spinner.
 * SaveLogic validates the inputs into instance fields; machine fills then pass one of three
 * confirm dialogs, and a confirmed fill starts DrawSignatureActivity with request code 1.
 * onActivityResult turns the returned signature and those fields into a DieselFillRecord, inserts
 * it, updates the source tank reading, starts ATKSyncService if it is not running and closes the
 * screen; NFC tags scanned meanwhile preselect a machine or source tank.
 */
package com.ixbefen.maintenance;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.entities.maintenance.DieselFillRecord;
import com.ixbefen.entities.maintenance.EaziAsset;
import com.ixbefen.helpers.api.apimodels.FuelTank;
import com.ixbefen.helpers.api.apimodels.Machine;
import com.ixbefen.helpers.TaskHelper;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MainDatabaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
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
 * Implements Runnable so run() can be the body of a background fuel-tank download thread that
 * reports back through handMessages.
 */
public class DieselFillRecordActivity extends Activity implements Runnable {

	/**
	 * Must have its context set and be initialized in onCreate before getTheDatabase() is used to
	 * build the other managers.
	 */
	private DataBaseManager dbm = new DataBaseManager();
	/**
	 * mdbm, Maindbm and udbm all wrap the single database that dbm opens in onCreate.
	 */
	private MaintenanceDatabaseManager mdbm;
	private MainDatabaseManager Maindbm;
	private UserDatabaseManager udbm;
	
	/**
	 * Bound in SetupDisplayControls, which must run before any setup method touches them.
	 */
	private Spinner spnFillType;
	private TextView tvMachineTank;
	/**
	 * In machine mode this spinner lists machines; in tank mode it lists destination tanks, and
	 * tvMachineTank's label changes to match.
	 */
	private Spinner spnMachineTank;
	private Spinner spnSourceTank;
	private TextView tvEnterHours;
	/**
	 * Holds machine hours in machine mode and litres filled in tank mode.
	 */
	private EditText edEnterHours;
	private EditText edBeforeReading;
	private EditText edAfterReading;
	private EditText edDay;
	private EditText edMonth;
	private EditText edYear;
	private Button btnSave;
	private TextView tvLatestHours;
	
	/**
	 * Each name list runs parallel to the object list above it, so a spinner position indexes
	 * both; rebuilding one without the other breaks lookups in SaveLogic and the NFC handler.
	 */
	private List<Machine> Machines = new ArrayList<Machine>();
	private List<String> MachineNames = new ArrayList<String>();
	private List<FuelTank> SourceTanks = new ArrayList<FuelTank>();
	private List<String> SourceTankNames = new ArrayList<String>();
	private List<FuelTank> DestinationTanks = new ArrayList<FuelTank>();
	private List<String> DestinationTankNames = new ArrayList<String>();
	
	/**
	 * Set during SaveLogic and the confirm dialogs, then read in onActivityResult after the
	 * signature screen returns; they carry the fill across that round trip.
	 */
	private String OpeningReading = "";
	private String ClosingReading = "";
	/**
	 * A machine id in machine mode or the destination tank's fuelTankID in tank mode.
	 */
	private String MachineId = "";
	/**
	 * Name of the chosen source tank; onActivityResult uses it as the key for
	 * updateFuelTankReading and inside the encoded source text.
	 */
	private String TankName = "";
	private String Hours = "";
	/**
	 * Built as year-month-day plus " 00:00:00" from the three date fields after SaveLogic has
	 * padded day and month.
	 */
	private String EnteredDate = "";
	/**
	 * True while the fill-type spinner is on position 0; the machine spinner's listener and
	 * SaveLogic branch on it.
	 */
	private boolean FillingMachine = true;
	/**
	 * Comes from the "Action" extra: "Machine" loads every machine, any other value is parsed as
	 * one machine's integer id.
	 */
	private String CurrentAction = "";
	
	/**
	 * NFC foreground-dispatch state, set up in onCreate and switched on and off in onResume and
	 * onPause.
	 */
	private NfcAdapter adapter;
	private PendingIntent pendingIntent;
	private IntentFilter writeTagFilters[];
	private Tag mytag;
	private Context ctx;
	
	private WebServiceManager wsm;
	/**
	 * Created with the activity on the main thread, so runnables posted from run() execute on the
	 * UI thread.
	 */
	private Handler handMessages = new Handler();
	private Dialog dialogProgress;
	/**
	 * State for run(): the loop continues while ThreadsRunning is true, and MissingDataName
	 * chooses what to download.
	 */
	private Thread threadFetchTraining = null;
	private Boolean ThreadsRunning = false;
	private String MissingDataName;
	/**
	 * When the NFC_ONLY user setting is on, the spinners are disabled so a selection can come only
	 * from a scanned tag.
	 */
	private Boolean NFC_Only = false;
	/**
	 * Read from the DIESEL_RENTALNUMBER setting; takes precedence over RequireFuelPurpose in both
	 * SaveLogic and onActivityResult.
	 */
	private boolean RequireRentalOrderNumber = false;
	/**
	 * Filled from the rental-order dialog and written into the record's source-tank text.
	 */
	private String RentalOrderNumber;
	private String CustomerName = "";
	private String SiteName = "";
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, as Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_diesel_fill_record);
		
		// initialize must run before getTheDatabase, because the three managers below are built on
		// the database it opens.
		dbm.setContext(getApplicationContext());
		dbm.initialize();		
		mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
		Maindbm = new MainDatabaseManager(dbm.getTheDatabase());		
		wsm = new WebServiceManager("NOTUSED");
		udbm = new UserDatabaseManager(dbm.getTheDatabase());
	    ctx = this;
		try{
			// A device without NFC gives a null adapter here; WriteModeOn and WriteModeOff then
			// swallow the exception that follows.
			adapter = NfcAdapter.getDefaultAdapter(this);
			//Create a PendingIntent object so the Android system can populate it with the details of the tag when it is scanned.
			pendingIntent = PendingIntent.getActivity(this,0, new Intent(this,getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),PendingIntent.FLAG_MUTABLE);
			//Declare intent filters to handle the intents that the pending intent will be handling (dispatching)
			IntentFilter tagDetected = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
			// Matches the default category that tag-discovered intents carry, so dispatch reaches
			// onNewIntent.
			tagDetected.addCategory(Intent.CATEGORY_DEFAULT);
			writeTagFilters=new IntentFilter[] {tagDetected};
		}catch(Exception ex){
			Toast.makeText(getApplicationContext(), "NFC Reader Not Available!", Toast.LENGTH_LONG).show();
		}
		try{
			// With no extras getExtras() returns null and the exception is ignored, leaving
			// CurrentAction as "".
			CurrentAction = getIntent().getExtras().getString("Action");
		}catch(Exception ex){}
		
		try{
			// A failed read leaves NFC_Only false, so the spinners stay usable.
			NFC_Only = udbm.getUserSetting("NFC_ONLY");		
		}catch(Exception ex2){}
		// Controls are bound first because SetupDisplay and the spinner setups write to them.
		SetupDisplayControls();
		SetupDisplay();
	}
	
	public void SetupDisplayControls(){
		
		spnFillType = (Spinner) findViewById(R.id.spnFillType);
		tvMachineTank = (TextView) findViewById(R.id.tvMachineTank);
		spnMachineTank = (Spinner) findViewById(R.id.spinner1);
		spnSourceTank = (Spinner) findViewById(R.id.spinner2);
		tvEnterHours = (TextView) findViewById(R.id.textView22);
		edEnterHours = (EditText) findViewById(R.id.edHours);
	    edBeforeReading = (EditText) findViewById(R.id.editText1);
		edAfterReading = (EditText) findViewById(R.id.editText2);
		edDay = (EditText) findViewById(R.id.edDateDay);
			// The phone input type brings up a numeric keypad for the date parts.
			edDay.setInputType(InputType.TYPE_CLASS_PHONE );
		edMonth = (EditText) findViewById(R.id.edDateMonth);
			edMonth.setInputType(InputType.TYPE_CLASS_PHONE );
		edYear = (EditText) findViewById(R.id.edDateYear);
			edYear.setInputType(InputType.TYPE_CLASS_PHONE );
		btnSave = (Button) findViewById(R.id.button1);
		tvLatestHours = (TextView) findViewById(R.id.tvLatestHours);


	}
	
	/**
	 * Switches the shared controls to machine mode and refills both spinners; runs at startup and
	 * again whenever the fill type returns to position 0.
	 */
	public void FillingMachineSpinnerSetup(){
		tvEnterHours.setText("Enter Machine Hours");
		edEnterHours.setHint("Current Hours");
		tvLatestHours.setVisibility(View.VISIBLE);
		tvMachineTank.setText("Machine");
		
		// With EAZI_ASSET_LIST on, names come from lstEaziMachines and Machines is not reloaded;
		// SaveLogic reads the id from whichever list this branch used.
		if(!udbm.getUserSetting("EAZI_ASSET_LIST"))
		{

			if(!CurrentAction.equalsIgnoreCase("Machine")){
				// Integer.parseInt throws for any action that is neither "Machine" nor a number;
				// the exception propagates to SetupDisplay's catch.
				Machines = mdbm.getSpecificMachine(Integer.parseInt(CurrentAction));
			}else{
				Machines = mdbm.getMachines();
			}
			MachineNames = new ArrayList<String>();
			String modelSuffix = "";
			for(int j=0;j<Machines.size();j++){
				modelSuffix = "(" + Machines.get(j).getmodelNumber() + ")";
				// A model number that prints as "anyType{}" gets no suffix, so a machine "Loader"
				// with model "L5" shows as "Loader(L5)" but otherwise just "Loader".
				if(modelSuffix.equalsIgnoreCase("(anyType{})")){
					modelSuffix = "";
				}
				MachineNames.add(Machines.get(j).getname()+modelSuffix);
			}
		}
		else
		{
			lstEaziMachines = mdbm.Get_EaziAssets("ALL","");
			MachineNames = new ArrayList<String>();

			for(int i=0;i<lstEaziMachines.size();i++)
			{
				MachineNames.add(lstEaziMachines.get(i).GetAssetNumber());
			}
		}
		ArrayAdapter<String> spnMchAdapt = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,MachineNames);
		spnMachineTank.setAdapter(spnMchAdapt);
		// The listener stays attached after FillingTankSpinnerSetup swaps the adapter, so the
		// FillingMachine check keeps it from showing hours for tank positions.
		spnMachineTank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		public void onItemSelected(AdapterView<?> parent, View view,int pos, long id) {
		if(FillingMachine){
		try{
				// Concatenating with "" turns the hour value into text so the "anyType{}"
				// placeholder can be compared; an out-of-range position is caught and the label is
				// left unchanged.
				String Dummy = "" + Machines.get(pos).getcurrentHourKm();
				if(Dummy.equalsIgnoreCase("anyType{}")){
					Dummy = "";
				}
				tvLatestHours.setText("Latest Hours: " + Dummy);
		}catch(Exception e){
			}
		}
		}
		public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		// In machine mode the source list has no "-External Tank-" entry, so positions match the
		// database list directly.
		SourceTanks = mdbm.getDieselTanks();
		SourceTankNames = new ArrayList<String>();
		for(int j=0;j<SourceTanks.size();j++){
			SourceTankNames.add(SourceTanks.get(j).getname());
		}
		ArrayAdapter<String> spnSrcAdapt = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,SourceTankNames);
		spnSourceTank.setAdapter(spnSrcAdapt);
	    spnSourceTank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		public void onItemSelected(AdapterView<?> parent, View view,int pos, long id) {
			 
	    }
		 	public void onNothingSelected(AdapterView<?> parent) {
			 			 
	   }
		});
		
		//If the user Has Selected NFC Only for scanning:
		if(NFC_Only){
			// Only the enabled state changes; ActionNFCTagLogic still sets selections
			// programmatically.
			spnSourceTank.setEnabled(false);
			spnMachineTank.setEnabled(false);
		}else{	
			spnSourceTank.setEnabled(true);
			spnMachineTank.setEnabled(true);
		}
	}

	
	
	/**
	 * Switches the shared controls to tank mode: the upper spinner lists destination tanks and the
	 * source spinner gains the external entry.
	 */
	public void FillingTankSpinnerSetup(){
		tvEnterHours.setText("Enter Litre Filled");
		edEnterHours.setHint("Litre Filled");
		tvMachineTank.setText("Tank");
		tvLatestHours.setVisibility(View.GONE);
		DestinationTanks = mdbm.getDieselTanks();
		
		DestinationTankNames = new ArrayList<String>();
		for(int j=0;j<DestinationTanks.size();j++){
			DestinationTankNames.add(DestinationTanks.get(j).getname());
		}
		
		ArrayAdapter<String> spnAdapt = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,DestinationTankNames);
		// No new listener is set on spnMachineTank, so the machine listener from
		// FillingMachineSpinnerSetup remains and is guarded by FillingMachine.
		spnMachineTank.setAdapter(spnAdapt);
		
		SourceTanks = mdbm.getDieselTanks();
		FuelTank extTank = new FuelTank();
		extTank.setname("-External Tank-");
		extTank.setlatestReading(0);
		// The id 0 marks fuel that came from outside the listed tanks.
		extTank.setfuelTankID(0);
		// Inserting at index 0 shifts every real tank down one spinner position, so in tank mode
		// SourceTanks, not the database order, must be used to map positions.
		SourceTanks.add(0, extTank);
		SourceTankNames = new ArrayList<String>();
		for(int j=0;j<SourceTanks.size();j++){
			SourceTankNames.add(SourceTanks.get(j).getname());
		}
		
		ArrayAdapter<String> spnAdapt2 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,SourceTankNames);
		spnSourceTank.setAdapter(spnAdapt2);
		spnSourceTank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,int pos, long id) {
			}
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		//If the user Has Selected NFC Only for scanning:
		if(NFC_Only){
			// In tank mode only the source spinner is locked; the destination tank stays
			// selectable by hand.
			spnSourceTank.setEnabled(false);
		}else{	
			spnSourceTank.setEnabled(true);
		}
	}
	
	/**
	 * Prefills today's date, builds the machine-mode spinners, reads the fill settings and wires
	 * the fill-type spinner and Save button.
	 */
	public void SetupDisplay(){
		try{
		    String CurrentFormatedDate = getTheCurrentDateTimeEd();
		         // getTheCurrentDateTimeEd returns "yyyy-MM-dd HH:mm:ss"; splitting on "-" leaves
		         // "dd HH:mm:ss" (11 characters) as the third part, and cutting 9 keeps the two
		         // day digits.
		         edDay.setText(CurrentFormatedDate.split("-")[2].substring(0, CurrentFormatedDate.split("-")[2].length()-9));
			     edMonth.setText(CurrentFormatedDate.split("-")[1]);
			     edYear.setText(CurrentFormatedDate.split("-")[0]);
		}catch(Exception e){}
		    
	    try{		    
			   edBeforeReading.setInputType(InputType.TYPE_CLASS_PHONE );
			   edEnterHours.setInputType(InputType.TYPE_CLASS_PHONE );
			  
			   // Machine mode is the default; an exception here skips everything below, including
			   // wiring the Save button.
			   FillingMachineSpinnerSetup();
			   // Settings are read once per SetupDisplay call, so a changed setting takes effect
			   // only when the screen is rebuilt.
			   RequireRentalOrderNumber = udbm.getUserSetting("DIESEL_RENTALNUMBER");
			   RequireFuelPurpose = udbm.getUserSetting("DIESEL_REQUIREPURPOSE");
			   // With "Diesel Enter Litres" on, the fill-type spinner is hidden and the screen
			   // stays in machine mode.
			   if(udbm.getUserSetting("Diesel Enter Litres")){
			   spnFillType.setVisibility(View.INVISIBLE);
			   }else{
			   List<String> FillTypes = new ArrayList<String>();
			   FillTypes.add("Filling Machine");
			   FillTypes.add("Filling Fuel Tank");
			  
			   ArrayAdapter<String> spnMchAdapt = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,FillTypes);
			   spnFillType.setAdapter(spnMchAdapt);
			   spnFillType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> parent, View view,int pos, long id) {
		        // Position 0 is "Filling Machine", position 1 "Filling Fuel Tank", matching the
		        // order FillTypes was built in.
		        if(pos == 0){
		        	FillingMachine = true;
			        FillingMachineSpinnerSetup();
		        }else{
		        	FillingMachine = false;
		        	FillingTankSpinnerSetup();
		        }	
			    }
				public void onNothingSelected(AdapterView<?> parent) {}
			    });
			   
			   
			   
			   }      
			      	
			   // The button is wired last, inside the same try, so any earlier failure leaves Save
			   // inert.
			   btnSave.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
				SaveLogic();
				 }
				});
	    }catch(Exception e){}
	   	   	
	 }
	
	 /**
	  * Runs every check even after one fails, so several toasts may appear; only when all pass
	  * does it move to a confirm dialog or straight to the signature screen.
	  */
	 public void SaveLogic(){
		try{ 
			 // Starts true and is only ever set to false, so any failed check blocks the save.
			 boolean Validate = true;
			 this.OpeningReading = this.edBeforeReading.getText().toString();
			 this.ClosingReading = this.edAfterReading.getText().toString();
			 
			 double OpRead = 0.0;
			 double ClRead = 0.0;
			 
			 try{//Get the Opening Reading:
				 // Empty or non-numeric text throws here and marks the input invalid.
				 OpRead = Double.parseDouble(OpeningReading);
			 }catch(Exception ex){
				 Toast.makeText(getApplicationContext(), "Exception - Enter a Valid Opening Reading!", Toast.LENGTH_LONG).show();
				 Validate = false;
			 }
		
			 try{//Get the Closing Reading:
				 ClRead = Double.parseDouble(ClosingReading);
			 }catch(Exception ex){
				 Toast.makeText(getApplicationContext(), "Exception - Enter a Valid Closing Reading!", Toast.LENGTH_LONG).show();
				 Validate = false;
			 }
			 
			
			if(Validate == true){
				try{
			        //Check if the closing Reading is not smaller than the opening reading:
				if(ClRead < OpRead){
					 Toast.makeText(getApplicationContext(), "Exception - Closing Reading Cannot be less than Opening Reading! ", Toast.LENGTH_LONG).show();
					 Validate = false;
				 }else{ 
			        //Check if the closing Reading is not too big
					double Difference = ClRead - OpRead;
					// Caps the litres difference: opening 100 and closing 250 give 150 and pass,
					// while a difference above 3030.0 is rejected.
					if(Difference > 3030.0){
					 Toast.makeText(getApplicationContext(), "Exception - Filled Litres May Not Exceed 1010 Litres!", Toast.LENGTH_LONG).show();
					 Validate = false;
					}else{
					//Validation Passed...
				   }
				 }
				}catch(Exception ex){ Validate = false;}
			}
				 
				 
			try{//Machine Selection
				 // The id source follows the mode: EAZI assets give GetMachineId(), Machines gives
				 // machineID, and tank mode gives the destination tank's fuelTankID.
				 if(FillingMachine){
			     //Machine Selected:
					 if (udbm.getUserSetting("EAZI_ASSET_LIST"))
					 {
					 //EAZI Asset List was selected,so need to get machine id from that list...
					 MachineId = lstEaziMachines.get(spnMachineTank.getSelectedItemPosition()).GetMachineId();
					 }
					 else
					 {
					MachineId = "" + Machines.get(spnMachineTank.getSelectedItemPosition()).getmachineID();
					 }
				 }else{
			     //Tank Selected:
					 MachineId = "" + DestinationTanks.get(spnMachineTank.getSelectedItemPosition()).getfuelTankID();
				 }
			}catch(Exception ex){
				 if(FillingMachine){
				 Toast.makeText(getApplicationContext(), "You Have Not Selected a Machine... Select to Continue...", Toast.LENGTH_LONG).show();
				 }else{
				 Toast.makeText(getApplicationContext(), "You Have Not Selected a Fuel Tank... Select to Continue...", Toast.LENGTH_LONG).show();
				 }
			    Validate = false;
			}
			 
			 
			try{//Get the TankName
				// The source tank's name (the fill stores its id); in tank mode index 0 is the
				// "-External Tank-" entry added in FillingTankSpinnerSetup.
				TankName = SourceTankNames.get(spnSourceTank.getSelectedItemPosition());
			}catch(Exception ex){ Toast.makeText(getApplicationContext(), "Exception - Select a Tank!", Toast.LENGTH_LONG).show(); Validate = false;}
			 
				 
			//Validate Hours:
			try{
			  // Machine hours must parse as a number; the parse result is thrown away and the raw
			  // text is kept.
			  if(FillingMachine){
			    Hours = edEnterHours.getText().toString();
			    Double.parseDouble(Hours);
			  }else{
			    // In tank mode the litres text is stored unchecked, so the catch's litres message
			    // only appears if reading the field throws.
			    Hours = edEnterHours.getText().toString();
			  }
			}catch(Exception e){
			   if(FillingMachine){
			   Toast.makeText(getApplicationContext(), "Exception - Enter a Valid Hours Value!", Toast.LENGTH_LONG).show(); Validate = false;
			   }else{
			   Toast.makeText(getApplicationContext(), "Exception - Enter a Valid Litres Value!", Toast.LENGTH_LONG).show(); Validate = false;
			   }
			}
			
			 try{//Check for the date format DD:
				 Integer.parseInt(edDay.getText().toString());
				 // Pads a single digit so the stored date is two-digit: a day of "7" becomes "07".
				 if(edDay.getText().toString().length() == 1){String Dummy = edDay.getText().toString(); edDay.setText("0"+Dummy);}
			 }catch(Exception ex){Toast.makeText(getApplicationContext(), "Exception - (Date Format)Enter a Valid Day Value!", Toast.LENGTH_LONG).show(); Validate = false;}
				
				 
				 try{//Check for the date format MM:
					 Integer.parseInt(edMonth.getText().toString());
					 if(edMonth.getText().toString().length() == 1){String Dummy = edMonth.getText().toString();  edMonth.setText("0"+Dummy);}
				 }catch(Exception ex){Toast.makeText(getApplicationContext(), "Exception - (Date Format)Enter a Valid Month Value!", Toast.LENGTH_LONG).show(); Validate = false;}
			 
				 
				 try{//Check for the date format YYYY:
					 // The year is only checked as an integer and is not padded or range-checked.
					 Integer.parseInt(edYear.getText().toString());
				 }catch(Exception ex){Toast.makeText(getApplicationContext(), "Exception - (Date Format)Enter a Valid Year Value!", Toast.LENGTH_LONG).show(); Validate = false;}    
			
			//Machine and tank fills go on only once validation passed:
			if(Validate == true){
			   // For machine fills the rental-order dialog wins over the fuel-purpose dialog, and
			   // the plain confirm dialog is used when neither setting is on.
			   if(FillingMachine){
				 if(RequireRentalOrderNumber){
				 if (udbm.getUserSetting("EAZI_ASSET_LIST"))
					{
						ConfirmInputDialog_RentalOrderNUmber(lstEaziMachines.get(spnMachineTank.getSelectedItemPosition()).GetAssetNumber(),edEnterHours.getText().toString(), Double.parseDouble(OpeningReading),Double.parseDouble(ClosingReading));
					}
				 else 
				 {
					 ConfirmInputDialog_RentalOrderNUmber(Machines.get(spnMachineTank.getSelectedItemPosition()).getname(),edEnterHours.getText().toString(), Double.parseDouble(OpeningReading),Double.parseDouble(ClosingReading));
				 }

				 }else if(RequireFuelPurpose){
					if (udbm.getUserSetting("EAZI_ASSET_LIST"))
					{
						ConfirmInputDialog_FuelPurpose(lstEaziMachines.get(spnMachineTank.getSelectedItemPosition()).GetAssetNumber(),edEnterHours.getText().toString(), Double.parseDouble(OpeningReading),Double.parseDouble(ClosingReading));
					}
					else
					{
						ConfirmInputDialog_FuelPurpose(Machines.get(spnMachineTank.getSelectedItemPosition()).getname(),edEnterHours.getText().toString(), Double.parseDouble(OpeningReading),Double.parseDouble(ClosingReading));
					}

				 }else{
					if (udbm.getUserSetting("EAZI_ASSET_LIST"))
					{
						ConfirmInputDialog(lstEaziMachines.get(spnMachineTank.getSelectedItemPosition()).GetAssetNumber(),edEnterHours.getText().toString(), Double.parseDouble(OpeningReading),Double.parseDouble(ClosingReading));
					}
					else
					{
						ConfirmInputDialog(Machines.get(spnMachineTank.getSelectedItemPosition()).getname(),edEnterHours.getText().toString(), Double.parseDouble(OpeningReading),Double.parseDouble(ClosingReading));
					}
				
				 }
			   
			   }else{
				   // Tank fills skip the confirm dialog and build the date here before going to
				   // the signature screen.
				   EnteredDate = edYear.getText().toString() + "-" + edMonth.getText().toString() + "-" + edDay.getText().toString() + " 00:00:00";
				   
				   //Go onto The Signature Screen:
				    Intent i = new Intent();
	   				i.setClass(this, DrawSignatureActivity.class);
	   				// Request code 1 is what onActivityResult checks before saving.
	   				startActivityForResult(i, 1);
			   }		 
			}
		 }catch(Exception e){
			 // Any unexpected failure in validation or dialog setup ends here without saving.
			 Toast.makeText(getApplicationContext(), "Exception - Save Record Failed!", Toast.LENGTH_LONG).show();}
		}
	 
	 /**
	  * Shows machine, hour reading and litres for confirmation; CONTINUE builds the date and opens
	  * the signature screen, CANCEL just closes the dialog.
	  */
	 public void ConfirmInputDialog(String MachineName,String HourMeter,double OpenRead, double ClosRead)
	 	{
		 		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		 		alert.setTitle("CONFIRM FUEL FILL INPUTS");
		 		
		 		TextView tvMsg = new TextView(this);
		 		tvMsg.setText("Machine: "+MachineName);
		 		tvMsg.setTextColor(Color.WHITE);
		 		tvMsg.setTextSize(18);
		 		TextView tvMsg1 = new TextView(this);
		 		tvMsg1.setText("Hour Meter Reading: "+HourMeter);
		 		tvMsg1.setTextColor(Color.WHITE);
		 		tvMsg1.setTextSize(18);
		 		TextView tvMsg2 = new TextView(this);
		 		// The litres shown are the double difference, so readings 100 and 250 display
		 		// "Fuel Litres Filled: 150.0".
		 		tvMsg2.setText("Fuel Litres Filled: "+(ClosRead-OpenRead));
		 		tvMsg2.setTextColor(Color.WHITE);
		 		tvMsg2.setTextSize(18);
		 		LinearLayout llSoft = new LinearLayout(this);
		 		llSoft.setOrientation(LinearLayout.VERTICAL);
		 		llSoft.addView(tvMsg);
		 		llSoft.addView(tvMsg1);
		 		llSoft.addView(tvMsg2);
		 			
		 		alert.setView(llSoft);
		 		
		 		alert.setNegativeButton("CANCEL",new DialogInterface.OnClickListener()
		 		{
		 			@Override
		 			public void onClick(DialogInterface dialog, int which)
		 			{
		 				dialog.dismiss();
		 			}
		 		});
		 		
		 		alert.setPositiveButton("CONTINUE",new DialogInterface.OnClickListener()
		 		{
		 			@Override
		 			public void onClick(DialogInterface dialog, int which)
		 			{

		 				dialog.dismiss();
		 				// The date is rebuilt from the fields at confirm time, so edits made while
		 				// the dialog was open are picked up.
		 				EnteredDate = edYear.getText().toString() + "-" + edMonth.getText().toString() + "-" + edDay.getText().toString() + " 00:00:00";
						   
						//Go onto The Signature Screen:
						Intent i = new Intent();
		 				i.setClass(DieselFillRecordActivity.this, DrawSignatureActivity.class);
		 				startActivityForResult(i, 1);
		 		
		 				}
		 		});
		 		
		 		alert.show();
	 	}

	 /**
	  * Same confirmation as ConfirmInputDialog, plus rental order, customer and site inputs that
	  * feed the encoded source-tank text.
	  */
	 public void ConfirmInputDialog_RentalOrderNUmber(String MachineName,String HourMeter,double OpenRead, double ClosRead)
	 	{
		 		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		 		alert.setTitle("CONFIRM FUEL FILL INPUTS");
		 		
		 		TextView tvMsg = new TextView(this);
		 		tvMsg.setText("Machine: "+MachineName);
		 		tvMsg.setTextColor(Color.WHITE);
		 		tvMsg.setTextSize(18);
		 		TextView tvMsg1 = new TextView(this);
		 		tvMsg1.setText("Hour Meter Reading: "+HourMeter);
		 		tvMsg1.setTextColor(Color.WHITE);
		 		tvMsg1.setTextSize(18);
		 		TextView tvMsg2 = new TextView(this);
		 		tvMsg2.setText("Fuel Litres Filled: "+(ClosRead-OpenRead));
		 		tvMsg2.setTextColor(Color.WHITE);
		 		tvMsg2.setTextSize(18);
		 		TextView tvMsg3 = new TextView(this);
		 		tvMsg3.setText("Enter Rental Order Number");
		 		tvMsg3.setTextColor(Color.WHITE);
		 		tvMsg3.setTextSize(18);
		 		final EditText edRentalOrder = new EditText(this);
		 			edRentalOrder.setHint("Rental Number");
		 		TextView tvMsg4 = new TextView(this);
		 		tvMsg4.setText("Enter Customer Name");
		 		tvMsg4.setTextColor(Color.WHITE);
		 		tvMsg4.setTextSize(18);
		 		final EditText edCustomerName = new EditText(this);
		 			edCustomerName.setHint("Customer");
		 		TextView tvMsg5 = new TextView(this);
		 		tvMsg5.setText("Enter Site Name");
		 		tvMsg5.setTextColor(Color.WHITE);
		 		tvMsg5.setTextSize(18);
		 		final EditText edSiteName = new EditText(this);
		 			edSiteName.setHint("Site Name");
		 		LinearLayout llSoft = new LinearLayout(this);
		 		llSoft.setOrientation(LinearLayout.VERTICAL);
		 		llSoft.addView(tvMsg);
		 		llSoft.addView(tvMsg1);
		 		llSoft.addView(tvMsg2);
		 		llSoft.addView(tvMsg3);
		 		llSoft.addView(edRentalOrder);
		 		llSoft.addView(tvMsg4);
		 		llSoft.addView(edCustomerName);
		 		llSoft.addView(tvMsg5);
		 		llSoft.addView(edSiteName);
		 			
		 		// Nine stacked views are wrapped in a ScrollView so the inputs stay reachable on
		 		// small screens.
		 		ScrollView svMain = new ScrollView(this);
		 		svMain.addView(llSoft);
		 		alert.setView(svMain);
		 		
		 		alert.setNegativeButton("CANCEL",new DialogInterface.OnClickListener()
		 		{
		 			@Override
		 			public void onClick(DialogInterface dialog, int which)
		 			{
		 				dialog.dismiss();
		 			}
		 		});
		 		
		 		alert.setPositiveButton("CONTINUE",new DialogInterface.OnClickListener()
		 		{
		 			@Override
		 			public void onClick(DialogInterface dialog, int which)
		 			{

		 				dialog.dismiss();
		 				// The three values are captured only on CONTINUE; cancelling leaves
		 				// whatever the fields held before.
		 				RentalOrderNumber = edRentalOrder.getText().toString();
		 				CustomerName = edCustomerName.getText().toString();
		 				SiteName = edSiteName.getText().toString();
		 				EnteredDate = edYear.getText().toString() + "-" + edMonth.getText().toString() + "-" + edDay.getText().toString() + " 00:00:00";
						   
						//Go onto The Signature Screen:
						Intent i = new Intent();
		 				i.setClass(DieselFillRecordActivity.this, DrawSignatureActivity.class);
		 				startActivityForResult(i, 1);

		 			}
		 		});
		 		
		 		alert.show();
	 	}

	 /**
	  * Shared with the fuel-purpose dialog's CONTINUE listener, which maps the chosen spinner
	  * position back to its text.
	  */
	 private List<String> lstFuelPurposes;
	 private String strSelectedFuelPurpose;
	 /**
	  * Read from the DIESEL_REQUIREPURPOSE setting in SetupDisplay.
	  */
	 private boolean RequireFuelPurpose = false;

	 /**
	  * Same confirmation as ConfirmInputDialog, plus a fixed list of fuel purposes whose choice is
	  * stored in strSelectedFuelPurpose.
	  */
	 public void ConfirmInputDialog_FuelPurpose(String MachineName,String HourMeter,double OpenRead, double ClosRead)
	 	{
		 		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		 		alert.setTitle("CONFIRM FUEL FILL INPUTS");
		 		
		 		TextView tvMsg = new TextView(this);
		 		tvMsg.setText("Machine: "+MachineName);
		 		tvMsg.setTextColor(Color.WHITE);
		 		tvMsg.setTextSize(18);
		 		TextView tvMsg1 = new TextView(this);
		 		tvMsg1.setText("Hour Meter Reading: "+HourMeter);
		 		tvMsg1.setTextColor(Color.WHITE);
		 		tvMsg1.setTextSize(18);
		 		TextView tvMsg2 = new TextView(this);
		 		tvMsg2.setText("Fuel Litres Filled: "+(ClosRead-OpenRead));
		 		tvMsg2.setTextColor(Color.WHITE);
		 		tvMsg2.setTextSize(18);
		 		TextView tvMsg3 = new TextView(this);
		 		tvMsg3.setText("Select Fuel Purpose");
		 		tvMsg3.setTextColor(Color.WHITE);
		 		tvMsg3.setTextSize(18);
		 		final Spinner spnFuelPurpose = new Spinner(this);
		 		
		 		lstFuelPurposes = new ArrayList<String>();
		 		lstFuelPurposes.add("Overburden");
		 		lstFuelPurposes.add("Drilling");
		 		lstFuelPurposes.add("Exc & Haul");
		 		lstFuelPurposes.add("Stock Piling");
		 		lstFuelPurposes.add("Delivery");
		 		lstFuelPurposes.add("LDV");
				lstFuelPurposes.add("Delivery");
				lstFuelPurposes.add("Plant");

				ArrayAdapter<String> spnFuelPurposeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, lstFuelPurposes);
				spnFuelPurpose.setAdapter(spnFuelPurposeAdapter);
		 		
		 		LinearLayout llSoft = new LinearLayout(this);
		 		llSoft.setOrientation(LinearLayout.VERTICAL);
		 		llSoft.addView(tvMsg);
		 		llSoft.addView(tvMsg1);
		 		llSoft.addView(tvMsg2);
		 		llSoft.addView(tvMsg3);
		 		llSoft.addView(spnFuelPurpose);

		 			
		 		alert.setView(llSoft);
		 		
		 		alert.setNegativeButton("CANCEL",new DialogInterface.OnClickListener()
		 		{
		 			@Override
		 			public void onClick(DialogInterface dialog, int which)
		 			{
		 				dialog.dismiss();
		 			}
		 		});
		 		
		 		alert.setPositiveButton("CONTINUE",new DialogInterface.OnClickListener()
		 		{
		 			@Override
		 			public void onClick(DialogInterface dialog, int which)
		 			{

		 				dialog.dismiss();
		 				// The spinner was built from lstFuelPurposes, so its position indexes that
		 				// list directly.
		 				strSelectedFuelPurpose = lstFuelPurposes.get(spnFuelPurpose.getSelectedItemPosition());
		 				EnteredDate = edYear.getText().toString() + "-" + edMonth.getText().toString() + "-" + edDay.getText().toString() + " 00:00:00";
						   
						//Go onto The Signature Screen:
						Intent i = new Intent();
		 				i.setClass(DieselFillRecordActivity.this, DrawSignatureActivity.class);
		 				startActivityForResult(i, 1);
		 				}
		 		});
		 		
		 		alert.show();
	 	}

	 

	 /**
	  * Filled only when EAZI_ASSET_LIST is on; spinner positions index it the way they index
	  * Machines otherwise.
	  */
	 private List<EaziAsset> lstEaziMachines;
	 
	 
	 /**
	  * Checks an entered hour value against the machine's current hours: it accepts increases of 0
	  * to 50 and toasts and returns false for anything else.
	  */
	 public boolean ValidateEnteredValue(String EnteredValue, Machine SelectedMachine){
	    	boolean blnReturn = true;
	    	
	    	try{
	    		// Commas are turned into dots so "1234,5" parses as 1234.5.
	    		EnteredValue = EnteredValue.replace(',', '.');
                EnteredValue = EnteredValue.trim();
	    		double EnteredHours = 0.0;
	    		
	    		try{
	    		 EnteredHours = Double.parseDouble(EnteredValue);
	    		}catch(Exception e){ Toast.makeText(getApplicationContext(), "YOU HAVE MADE A MISTAKE. ENTER A VALID NUMBER!", Toast.LENGTH_LONG).show(); return false;}
	    		
	    		//Get the machine Hours:
	    		String OldMachineHours = "" + SelectedMachine.getcurrentHourKm();
			    OldMachineHours = OldMachineHours.replace(',', '.');
			    OldMachineHours = OldMachineHours.trim();
	    		// If the stored hours can't be parsed, the outer catch leaves blnReturn true and
	    		// the value is accepted.
	    		double OGMachineHours = Double.parseDouble(OldMachineHours);
	    		
	    		double Difference = EnteredHours - OGMachineHours;
	    		
    			    // With current hours 1200, an entry of 1230 (difference 30) passes, 1260 (60)
    			    // is too large, and 1190 (-10) is too small.
    			    if(Difference < 0)
    			    {
    			    	Toast.makeText(getApplicationContext(), "YOU HAVE MADE A MISTAKE. HOURS ENTERED IS SMALLER THAN THE CURRENT MACHINE HOURS!", Toast.LENGTH_LONG).show(); return false;
    			    }
    			    else if(Difference > 50)
    			    {
    			    	Toast.makeText(getApplicationContext(), "YOU HAVE MADE A MISTAKE. THE HOURS ENTERED IS TOO LARGE ", Toast.LENGTH_LONG).show(); return false;
    			    }
	    		
	    		blnReturn = true;
	    		
	    	}catch(Exception ex){}
	    	
	    	return blnReturn;
	    }
	 
	 
	/**
	 * Receives the signature from DrawSignatureActivity and, unless it was cancelled, saves the
	 * fill built from the fields SaveLogic and the dialogs set.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode,Intent data) {
		   try{
   		// A missing "ImageData" extra makes equalsIgnoreCase throw, which falls into the error log
   		// below instead of saving.
   		if ((requestCode == 1) &&(data != null) && !data.getStringExtra("ImageData").equalsIgnoreCase("Cancelled")){
	 		   String ImageData = data.getStringExtra("ImageData");
	 		  //Insert the data into the database:
	 		  DieselFillRecord dfr = new DieselFillRecord();
	 		  // The signature text is stored as returned, under the name ImageData.
	 		  dfr.setAttendantSignature(ImageData);
	 		  dfr.setCloseReading(ClosingReading);
	 		  dfr.setOpenReading(OpeningReading);
	 		  // A device-local number id, as FuelFillsBarcodeAct makes it: the upload reads the
	 		  // record by that number and removes it once the server has it.
	 		  dfr.setDieselFillRecordId("" + TaskHelper.createATKTaskID());
	 		  dfr.setFillDate(EnteredDate);
	 		  dfr.setMachineId(MachineId);
	 		  dfr.setOnServer("false");
	 		  // The settings, not the fill mode, choose the source-tank encoding.
	 		  if(RequireRentalOrderNumber){
	 			 // Packs the rental inputs into tagged text: order "R12", tank "Main", customer
	 			 // "C1" and site "S1" give "&RO&R12*&TN&Main*&CN&C1*&SN&S1".
	 			 dfr.setSourceTank("&RO&"+RentalOrderNumber +"*&TN&"+ TankName+"*&CN&"+ CustomerName+"*&SN&"+SiteName);
		 		  }else if(RequireFuelPurpose){
			 			 // Joins purpose and tank with a "ZZZ" prefix: "Drilling" from tank "Main"
			 			 // gives "ZZZDrilling;Main".
			 			 dfr.setSourceTank("ZZZ"+strSelectedFuelPurpose +";"+ TankName);
			 		  }else{
		 		// The tank's id, which the upload reads as the fill's source.
		 		dfr.setSourceTank("" + SourceTanks.get(spnSourceTank.getSelectedItemPosition()).getfuelTankID());
		 		  }
	 		  // Hours in machine mode, litres filled in tank mode.
	 		  dfr.setHours(Hours);

	 		  // Insert happens before the tank update and sync, so the record is kept even if
	 		  // those later steps fail.
	 		  mdbm.InsertDieselFillRecord(dfr);
	 		  
	 		  //Sort out the updates to the fuel tank
	 		 try{
	 			 double ClosedRead = Double.parseDouble(ClosingReading);
	 			 // A closing reading of zero or one that fails to parse leaves the tank reading
	 			 // unchanged.
	 			 if(ClosedRead > 0.0){ //Then lets update the fuel tank readings
	 				 mdbm.updateFuelTankReading(TankName, ClosingReading);
	 			 }
	 		 }catch(Exception ex){}
	 		  
	 		// Starts the sync service only when it is not already running, passing "Priority Pull"
	 		// as the SynchType extra.
	 		if(!isMyServiceRunning(ATKSyncService.class)){
	    		//Initiate the sync service:
	    		Intent intentSync = new Intent(getApplicationContext(),ATKSyncService.class);
	    		Bundle IntentParametersbndl = new Bundle();
	  	        IntentParametersbndl.putString("SynchType", "Priority Pull");
	  	        intentSync.putExtras(IntentParametersbndl);	    			
	    		// NEW_TASK is set because the intent is built with the application context.
	    		intentSync.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    		startService(intentSync);
	    	}
	 		  
	 		  
	 		  // Closes the screen only after a successful save; cancelled signatures keep the form
	 		  // open.
	 		  finish();
		   }}catch(Exception e){
			 //Log Exception to the database:
				com.ixbefen.models.admin.Error erError = new com.ixbefen.models.admin.Error();
					// Failures are stored through dbm.AddError with the current timestamp and a
					// random UUID as the log id.
					erError.setActivityOccuredOn("IssuePPEListing");
					erError.setdateOccured(getTheCurrentDateTimeEd());
					erError.setErrorMessage(e.toString());
					erError.setErrorTitle("(Fatal Exception) Activity Result");
					erError.setErrorLogId(UUID.randomUUID().toString());
				dbm.AddError(erError);  
			 }
	  }
	
	 /**
	  * Finds a running service by comparing each running service's class name with the given
	  * class's name.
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
	 
	 //Function that gets the current date time in form suitable for inserting in the database:
	 public String getTheCurrentDateTimeEd() {
	    	  // Date and time come from separate sources: the date from a Date formatted as
	    	  // yyyy-MM-dd, the time of day from Calendar.
	    	  SimpleDateFormat parser=new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
	    	  Date now = new Date();
	    	  	// Only the date part of now is formatted, so these setters do not affect the
	    	  	// result.
	    	  	now.setHours(0);
	    	  	now.setMinutes(0);
	    	  	now.setSeconds(1);
	    	    
	    	  Calendar Fcal = Calendar.getInstance();
	    	  int Fseconds = Fcal.get(Calendar.SECOND);
	    	  int Fminutes = Fcal.get(Calendar.MINUTE);
	    	  int Fhour = Fcal.get(Calendar.HOUR_OF_DAY);
	    		  String ImportantTime;
	    		  String ImportantTime1;
	    		  String ImportantTime2;
	    			 // Each time component is zero-padded to two digits, so 9:05:03 becomes
	    			 // "09:05:03" and the result reads "yyyy-MM-dd 09:05:03".
	    			 if(Fhour < 10){ImportantTime = "0"+Fhour;}else{ImportantTime = ""+Fhour;}
	    			 if(Fminutes < 10){ImportantTime1 = "0"+Fminutes;}else{ImportantTime1 = ""+Fminutes;}
	    			 if(Fseconds < 10){ImportantTime2 = "0"+Fseconds;}else{ImportantTime2 = ""+Fseconds;}
	    		   String CurrentTime = ImportantTime+":"+ImportantTime1+":"+ImportantTime2;
	    		   String getTheDateTime = parser.format(now) + " "+ CurrentTime;
	    	return getTheDateTime;
	      }
	 /**
	  * Arrives through the SINGLE_TOP pending intent while foreground dispatch is on; only
	  * tag-discovered actions are handled.
	  */
	 @Override
		 protected void onNewIntent(Intent intent) {
		 /**
		 * This method gets called, when a new Intent gets associated with the current activity instance.
		 * Instead of creating a new activity, onNewIntent will be called.
		 * In our case this method gets called, when the user attaches a Tag to the device.
		 */
			 try{
			if(NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())){
				// mytag must be set before readFromTag, which opens the tag through it.
				mytag = (Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
				readFromTag(intent);
			 				 }
			 }catch(Exception ex){}
		 		
		 }
	 
	 /**
	  * Connects to the tag, takes the payload of the first record of the first NDEF message as
	  * text and hands it to ActionNFCTagLogic.
	  */
	 public void readFromTag(Intent intent){
		    Ndef ndef = Ndef.get(mytag);
			try{
				ndef.connect(); //NB has to be here in order to access stuff on the NFC Tag!
			  Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
				if (rawMsgs != null) {
					NdefMessage[] msgs = new NdefMessage[rawMsgs.length];
						for (int i = 0; i < rawMsgs.length; i++) {
						   msgs[i] = (NdefMessage) rawMsgs[i];
						   }
					// Only the first record of the first message is read; other messages and
					// records are ignored.
					byte[] payload = msgs[0].getRecords()[0].getPayload();
						String text = (new String(payload));
					Toast.makeText(getApplicationContext(), "Payload Received Successfully...Initiating NFC Manager...", Toast.LENGTH_LONG).show();
				 // The tag is closed only after the payload has been handled; an exception skips
				 // the close and shows "Cannot Read From Tag."
				 ActionNFCTagLogic(text);
				 ndef.close();
					 }
		    	}	
			
			catch(Exception e){ Toast.makeText(getApplicationContext(), "Cannot Read From Tag.", Toast.LENGTH_LONG).show();}
			}
	
	 /**
	  * Routes tag scans to this activity while it is in front; failures, such as a missing
	  * adapter, are ignored.
	  */
	 private void WriteModeOn(){
		 try{
			adapter.enableForegroundDispatch(this, pendingIntent, writeTagFilters, null);}catch(Exception ex){}
		 }

    /**
     * Undoes WriteModeOn; called from onPause so dispatch is never left on for a paused activity.
     */
    private void WriteModeOff(){
	  	 try{
	  		 adapter.disableForegroundDispatch(this);
	  	 }catch(Exception ex){}
	  	 }

    /**
     * Reads a comma-separated tag body: a first field containing "M" selects the machine whose id
     * equals the second field, one containing "F" selects the source tank with that fuelTankID.
     */
    public void ActionNFCTagLogic(String TagBody){
		 try{
			//Seperate the comma delimeted values. Eg: M,3222b5cc-1ed4-4e62-be78-4d91c55051c1,b05e8359-b937-41e6-ba93-5b9fa2518bbb
			 String[] SeperatedInput = TagBody.split(",");
			 	
			 //Check the Type of tag, Machine(M):
			 if(SeperatedInput[0].contains("M")){
			 // Only the Machines list is searched, not lstEaziMachines.
			 String MchId = SeperatedInput[1];
			 int ID = -1;
			 //Find the tag in the List of machines:
			 for(int i = 0;i < Machines.size();i++){
			    // The loop does not stop at a match, so with duplicate ids the last matching
			    // position is selected.
			    if(("" + Machines.get(i).getmachineID()).equalsIgnoreCase(MchId)){
			    ID = i;
			  }
			 }
			 if(ID > -1){
			  //Select the ID in the spinner:
			  spnMachineTank.setSelection(ID); 
			  // The spinner is locked after a tag selection so the choice can't be changed by
			  // hand.
			  spnMachineTank.setEnabled(false);
			  }else{
			  // A machine id that isn't in the list shows "SYNC" and leaves the selection
			  // unchanged.
			  Toast.makeText(ctx, "SYNC", Toast.LENGTH_LONG).show();
			 }				 
			//Check the Type of tag, Fuel Store(F):
			 }else if(SeperatedInput[0].contains("F")){
			  // In tank mode SourceTanks includes the external entry at index 0, so the index
			  // found lines up with the spinner position.
			  String DNF = SeperatedInput[1];
			  int ID = -1;
			  //Find the tag in the List of source tanks:
				 for(int i = 0;i < this.SourceTanks.size();i++){
				   if(("" + SourceTanks.get(i).getfuelTankID()).equalsIgnoreCase(DNF)){
				     ID = i;
				  }
				 }
				 //Select the ID in the spinner:
				 if(ID > -1){
				   // An unknown tank id changes nothing and shows no message.
				   spnSourceTank.setSelection(ID); 
				   spnSourceTank.setEnabled(false);
				 }
			 }
		 	 }catch(Exception e){ Toast.makeText(ctx, "NFC Fuck Up Somewhere: " + e, Toast.LENGTH_LONG).show();}	 
		 }
	 
	 /**
	  * Foreground dispatch is enabled each time the screen comes to the front.
	  */
	 @Override
	 public void onResume() {
		super.onResume();
		try{
		WriteModeOn();
		}catch(Exception ex){}
	}
	
	@Override
	protected void onPause() {
		// Dispatch is disabled before super.onPause, as Android requires for foreground dispatch.
		WriteModeOff();
		super.onPause();
	}


	/**
	 * Downloads fuel tanks for the user's company when MissingDataName is "FUEL TANK", replaces
	 * the stored tanks and, on the UI thread, closes dialogProgress and rebuilds the display.
	 */
	@Override
	public void run() {

		// Both the success and failure paths set ThreadsRunning to false, so the loop makes one
		// pass.
		while(ThreadsRunning){
		try{
			//FUEL TANK
			if(this.MissingDataName.equalsIgnoreCase("FUEL TANK")){
			//Go get the Fuel Tank Information.
			List<FuelTank> Tusers = EntityParseManager.parseDieselTanks(wsm.getDieselTanks("" + dbm.getUser().getcompanyID()));
			//Clear the stored diesel tanks before inserting the downloaded ones
			Maindbm.ClearDieselTanks();
				// The stored tanks are cleared first, so the table then holds just the downloaded
				// set.
				mdbm.insertFuelTanks(Tusers);
			}
			
			// A success message is posted even when MissingDataName is some other value and
			// nothing was downloaded; dialogProgress must exist before the thread runs.
			handMessages.post(new Runnable() {
				public void run() {
					dialogProgress.cancel();
					Toast.makeText(getApplicationContext(), "FUEL TANK DATA SUCCESSFULLY DOWNLOADED!", Toast.LENGTH_LONG).show();
					SetupDisplay();
					ThreadsRunning = false;
					threadFetchTraining = null;
					}
				}); 
			
			}catch(Exception ex){
				handMessages.post(new Runnable() {
					public void run() {
						dialogProgress.cancel();
					    Toast.makeText(getApplicationContext(), "FUEL TANK DATA DOWNLOAD FAILED...CHECK CONNECTIVITY AND RETRY...", Toast.LENGTH_LONG).show();
					}
				}); 
				
			}
		  // Reset on the worker thread too, so the loop ends without waiting for the posted
		  // runnable.
		  ThreadsRunning = false;
		  threadFetchTraining = null;
		}//EndWhile	
	}

	
}
