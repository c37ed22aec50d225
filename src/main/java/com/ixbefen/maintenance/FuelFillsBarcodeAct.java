/*
 * Records a fuel fill from a source tank or outside supplier into a machine or another tank,
 * stores it locally and asks for an upload. onCreate opens the databases, binds the views and
 * loads tanks, machines and settings into paired object and name lists. It then wires the
 * spinners, radio buttons, scan buttons and save button; spinner positions index straight into
 * those lists, so each list and its adapter must be rebuilt together. Saving runs in stages that
 * share instance fields: SaveLogic reads and validates the form and opens a confirmation dialog,
 * and the public Confirm_FuelFillData takes an activity and location and opens the signature
 * screen. The signature result in onActivityResult builds and inserts the record, updates the
 * source tank reading and reloads the form. Barcode scans also come back through onActivityResult
 * and select the matching source or destination.
 */
package com.ixbefen.maintenance;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.garnotro.osha.R;
import com.ixbefen.admin.CustomDialogClass;
import com.ixbefen.admin.FuelConfirmDialogClass;
import com.ixbefen.helpers.StepHelpers;
import com.ixbefen.helpers.TaskHelper;
import com.ixbefen.helpers.api.apimodels.FuelActivity;
import com.ixbefen.helpers.api.apimodels.FuelFill;
import com.ixbefen.helpers.api.apimodels.FuelTank;
import com.ixbefen.helpers.api.apimodels.Machine;
import com.ixbefen.helpers.api.apimodels.SiteLocation;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.services.ATKSyncService;
import com.ixbefen.tasks.general.DrawSignatureActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FuelFillsBarcodeAct extends Activity {
	// region VARIABLES

	//Fuel Tank Values
	private Spinner spnFuelSource;
	/**
	 * Its adapter is swapped between MachineNames and lstDestinationTankNames by the radio buttons
	 * and by scans, so its selected position indexes Machines in machine mode and
	 * lstDestinationTanks in tank mode.
	 */
	private Spinner spnFuelDestination;
	/**
	 * Editable before-reading, prefilled with the selected tank's latest reading and parsed as
	 * OpeningReading when a tank source is saved.
	 */
	private EditText tvPumpBeforeReading;
	private TextView tvPumpReading;
	/**
	 * Holds the pump after-reading for a tank source, or the litres filled for an external source;
	 * parsed into ClosingReading.
	 */
	private EditText edAfterReading;
	private TableRow RowBeforeReading;
	/**
	 * Kept as fields because the save finishes later in onActivityResult; ClosingReading minus
	 * OpeningReading is the quantity shown for confirmation.
	 */
	private double ClosingReading;
	private double OpeningReading;
	/**
	 * Source tank ID written as the record's sourceID; set from the source spinner on save.
	 */
	private int DieselTankId;

	//Fuel Mahine Values
	private RadioButton radioMachine;
	private RadioButton radioTank;
	/**
	 * Hours or kilometres entered for a machine destination; 0 for a tank destination.
	 */
	private double Hours;
	private TableRow tblMachineHours;
	private TextView tvHoursKm;
	private EditText edHoursValue;
	/**
	 * Shows the machine's current hours or km with its unit; cleared in tank mode and for the
	 * external machine.
	 */
	private TextView tvPreviousHours;

	//Scan Controls
	private Button btnScanTank;
	private Button btnScanMachine;

	//External Vals
	private Spinner spnExternalSource;
	private EditText edExternalName;

	//Logic
	private String fuelFillType;
	/**
	 * sourceName is a tank name, a supplier name or the free text typed for "Other"; both names
	 * are saved on the record.
	 */
	private String sourceName;
	private String destinationName;
	private EditText edMachineNameExternal;
	/**
	 * Saved as additionalInfo: the supplier name for an external source, empty for a tank source.
	 */
	private String additonalInfo;

	//Date Elements
	private EditText edDay;
	private EditText edMonth;
	private EditText edYear;
	/**
	 * Saved as dateFilled; built in SaveLogic from the three date fields plus the current time.
	 */
	private String EnteredDate = "";
	private Button btnSave;

	//Database
	private DataBaseManager dbm = new DataBaseManager();
	/**
	 * Both managers wrap the same database handle opened in onCreate.
	 */
	private MaintenanceDatabaseManager mdbm;
	private UserDatabaseManager udbm;
	StepHelpers help = new StepHelpers();

	// Managers
	private List<Machine> Machines = new ArrayList<Machine>();
	/**
	 * Index 0 of Machines is an "Other" placeholder added at load, so position 0 in machine mode
	 * means an external machine.
	 */
	private List<String> MachineNames = new ArrayList<String>();

	private List<FuelTank> lstSourceTanks = new ArrayList<FuelTank>();
	/**
	 * After loading it refers to the same list object as lstSourceTanks; see
	 * Populate_Required_Information.
	 */
	private List<FuelTank> lstDestinationTanks = new ArrayList<FuelTank>();

	private List<String> lstSourceTankNames = new ArrayList<String>();
	private List<String> lstDestinationTankNames = new ArrayList<String>();
	/**
	 * Three fixed supplier names followed by "Other" at index 3; SaveLogic relies on that
	 * position.
	 */
	private List<String> lstExternalSuppliers;


	//SETTINGS
	private boolean showLocationActivity;
	/**
	 * Filled only when the "Fuel Location-Activity" setting is on; the flag and both lists go to
	 * the confirmation dialog.
	 */
	private List<FuelActivity> fuelActivities = new ArrayList<FuelActivity>();
	private List<SiteLocation> siteLocations = new ArrayList<SiteLocation>();

	/**
	 * Stored by Confirm_FuelFillData and written into the record after signing.
	 */
	private String activity;
	private String location;

	/**
	 * True when machine mode has the "Other" placeholder selected; set by the destination
	 * listener, read by save and validation.
	 */
	private boolean IsExternalMachineFill = false;
	/**
	 * Tells onActivityResult whether the pending scan (request code 0) came from the machine
	 * button or the tank button.
	 */
	private boolean ScanMachine = false;
//endregion




	private int MachineId ;

	/**
	 * The database and managers are opened before any data is read; display and listeners are set
	 * up only when loading returns "TRUE", otherwise the error text is toasted and the spinners
	 * stay without adapters.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_fuelfill_barcode);
		
		dbm.setContext(this.getApplicationContext());
		dbm.initialize();
		mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
		udbm = new UserDatabaseManager(dbm.getTheDatabase());
		
		Setup_Controls();
		
		String fdata = Populate_Required_Information();

		if(fdata.equalsIgnoreCase("TRUE")){
			SetupDisplay();
		}else{
			Toast.makeText(getApplicationContext(), "Setup Data Failed: " + fdata, Toast.LENGTH_LONG).show();
		}
	}
	//1. Create controls.
	public void Setup_Controls(){
		// Only looks up views and gives the three date fields a phone keypad; listeners are
		// attached later, once data is loaded.
		spnFuelSource  = (Spinner) findViewById(R.id.spnFuelSource);
		btnScanTank = (Button) findViewById(R.id.btnScanTank);
		spnExternalSource  = (Spinner) findViewById(R.id.spnExternalSource);// - ONLY SHOW IF EXTERNAL TANK TYPE IS SELECTED
		edExternalName = (EditText) findViewById(R.id.edExternalName);
		tvPumpReading = (TextView) findViewById(R.id.tvPumpReading);
		edAfterReading  = (EditText) findViewById(R.id.edAfterReading);
		RowBeforeReading = (TableRow) findViewById(R.id.RowBeforeReading);

		radioMachine = (RadioButton) findViewById(R.id.radioMachine);
		radioTank = (RadioButton) findViewById(R.id.radioTank);
		spnFuelDestination  = (Spinner) findViewById(R.id.spnFuelDestination);

		btnScanMachine = (Button) findViewById(R.id.btnScanMachine);
		edMachineNameExternal = (EditText) findViewById(R.id.edMachineNameExternal);

		tvHoursKm = (TextView) findViewById(R.id.tvHoursKm);
		edHoursValue = (EditText) findViewById(R.id.edHoursValue);
		tblMachineHours= (TableRow) findViewById(R.id.tblMachineHours);
		tvPumpBeforeReading = (EditText) findViewById(R.id.tvPumpBeforeReading);

		edDay = (EditText) findViewById(R.id.edDateDay);
		edDay.setInputType(InputType.TYPE_CLASS_PHONE);

		edMonth = (EditText) findViewById(R.id.edDateMonth);
		edMonth.setInputType(InputType.TYPE_CLASS_PHONE);
		edYear = (EditText) findViewById(R.id.edDateYear);
		edYear.setInputType(InputType.TYPE_CLASS_PHONE);
		
		btnSave = (Button) findViewById(R.id.button1);
		tvPreviousHours = (TextView) findViewById(R.id.tvPreviousHours);
	}


	/**
	 * Keeps the form in step with the selected source and destination; SetupDisplay calls it after
	 * the adapters are set, including again after each save.
	 */
	public void Setup_SelectionEvents(){
		//Populate with selected value
		try {
			//SOURCE
			spnFuelSource.setOnItemSelectedListener(new OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
										   int position, long id) {
					// Matches by name, so the appended last entry "External Tank" switches the
					// form to litres mode: supplier spinner shown, before-reading hidden and
					// cleared.
					if (lstSourceTankNames.get(position).equalsIgnoreCase("External Tank")) {
						spnExternalSource.setVisibility(View.VISIBLE);
						tvPumpReading.setText("Litres Filled");
						edAfterReading.setHint("Litres Filled");
						tvPumpBeforeReading.setText("");
						RowBeforeReading.setVisibility(View.GONE);
					} else {
						spnExternalSource.setVisibility(View.GONE);
						edExternalName.setVisibility(View.GONE);
						tvPumpReading.setText("Pump Reading");
						edAfterReading.setHint("After Reading");
						RowBeforeReading.setVisibility(View.VISIBLE);
						// For a real tank the before-reading is refilled from the tank's stored
						// latest reading on every selection change, overwriting any manual edit.
						tvPumpBeforeReading.setText(String.valueOf(lstSourceTanks.get(position).getlatestReading()));
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});

			spnExternalSource.setOnItemSelectedListener(new OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
										   int position, long id) {
					// Only "Other" reveals the free-text supplier name field.
					if (lstExternalSuppliers.get(position).equalsIgnoreCase("Other")) {
						edExternalName.setVisibility(View.VISIBLE);
					}else{
						edExternalName.setVisibility(View.GONE);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});

			// The two radio buttons uncheck each other by hand; each swaps the destination adapter
			// so positions match the list SaveLogic will index.
			radioMachine.setOnCheckedChangeListener((buttonView, isChecked) -> {
				if(isChecked){
					ArrayAdapter<String> adp = new ArrayAdapter<String>(FuelFillsBarcodeAct.this, android.R.layout.simple_spinner_dropdown_item, MachineNames);
					spnFuelDestination.setAdapter(adp);

					radioTank.setChecked(false);
					tblMachineHours.setVisibility(View.VISIBLE);
				}
			});

			radioTank.setOnCheckedChangeListener((buttonView, isChecked) -> {
				if(isChecked){
					ArrayAdapter<String> adp = new ArrayAdapter<String>(FuelFillsBarcodeAct.this, android.R.layout.simple_spinner_dropdown_item, lstDestinationTankNames);
					spnFuelDestination.setAdapter(adp);
					tblMachineHours.setVisibility(View.GONE);
					edMachineNameExternal.setVisibility(View.GONE);
					radioMachine.setChecked(false);

					tvPreviousHours.setText("");
				}
			});


			spnFuelDestination.setOnItemSelectedListener(new OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
										   int position, long id) {
					// Only machine mode needs form updates on a destination change.
					if (radioMachine.isChecked()) {
						// Position 0 is the "Other" placeholder inserted at load, an external
						// machine whose name is typed in.
						if (position == 0) {
							edMachineNameExternal.setVisibility(View.VISIBLE);
							tvHoursKm.setText("Hrs/Km");
							edHoursValue.setHint("Hours or Km");
							IsExternalMachineFill = true;
							tvPreviousHours.setText("");
						} else {
							IsExternalMachineFill = false;
							edMachineNameExternal.setVisibility(View.GONE);
							String postix = " Km";
							String prefix = " Km's";

							// A usageCalculation of 2 labels the fields in kilometres, any other
							// value in hours. Example: current value 1500 with usageCalculation 2
							// shows "Previous: 1500 Km".
							if (Machines.get(position).getusageCalculation() == 2) {
								tvHoursKm.setText(prefix);
								edHoursValue.setHint("Kilometers");
							} else {
								tvHoursKm.setText("Hours");
								edHoursValue.setHint("Hours");
								postix = " Hours";
							}

							tvPreviousHours.setText("Previous: " + Machines.get(position).getcurrentHourKm() + postix);
						}
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});
		}catch(Exception ex){
			Toast.makeText(getApplicationContext(), "ERROR select: " + ex, Toast.LENGTH_LONG).show();
		}
	}
	//2. Setup interface with data.
	public void SetupDisplay(){
		// Runs again after each successful save, so it also resets the date fields to today and
		// re-attaches the listeners.
		try {
			// 1. Source Tanks
			ArrayAdapter<String> adp = new ArrayAdapter<String>(FuelFillsBarcodeAct.this, android.R.layout.simple_spinner_dropdown_item, lstSourceTankNames);
			spnFuelSource.setAdapter(adp);

			// 2. Machine
			ArrayAdapter<String> adp1 = new ArrayAdapter<String>(FuelFillsBarcodeAct.this, android.R.layout.simple_spinner_dropdown_item, MachineNames);
			spnFuelDestination.setAdapter(adp1);

			// 3. External Suppliers
			ArrayAdapter<String> adp2 = new ArrayAdapter<String>(FuelFillsBarcodeAct.this, android.R.layout.simple_spinner_dropdown_item, lstExternalSuppliers);
			spnExternalSource.setAdapter(adp2);

			// Both scan buttons send the same scan intent with request code 0; only ScanMachine
			// tells the result handler which kind of scan it was.
			btnScanTank.setOnClickListener(v -> {
				ScanMachine = false;
				try {
					Intent intent = new Intent("com.google.zxing.client.android.SCAN");
					startActivityForResult(intent, 0);
				} catch (Exception e) {
					// startActivityForResult throws when no app handles the scan action, which
					// leads to the install prompt.
					BarcodeScannerNotFound();
				}
			});

			btnScanMachine.setOnClickListener(v -> {
				ScanMachine = true;
				try {
					Intent intent = new Intent("com.google.zxing.client.android.SCAN");
					startActivityForResult(intent, 0);
				} catch (Exception e) {
					BarcodeScannerNotFound();
				}
			});

			try {
				String cdt = getTheCurrentDateTimeEd();
				// The text has the form yyyy-MM-dd HH:mm:ss, so the third "-" part is "dd
				// HH:mm:ss"; dropping its last 9 characters (space plus time) leaves the two-digit
				// day. A failure leaves the fields empty.
				edDay.setText(cdt.split("-")[2].substring(0, cdt.split("-")[2].length() - 9));
				edMonth.setText(cdt.split("-")[1]);
				edYear.setText(cdt.split("-")[0]);
			}catch(Exception ex){

			}

			btnSave.setOnClickListener(v -> SaveLogic());

			Setup_SelectionEvents();
		}catch(Exception ex){
			Toast.makeText(getApplicationContext(), "ERROR: " + ex, Toast.LENGTH_LONG).show();
		}
	}



	/**
	 * Returns "TRUE" on success or the exception text on any failure, which callers toast. All
	 * name lists are replaced with new ones, so adapters must be rebuilt afterwards, as
	 * SetupDisplay does.
	 */
	public String Populate_Required_Information(){
		String status = "TRUE";
		try {
			// 1. Source Tanks
			lstSourceTanks = mdbm.getDieselTanks();
			// Both fields now point to one list, so the "External Tank" entry appended below is
			// also in lstDestinationTanks; lstDestinationTankNames is built before that append and
			// has no such entry.
			lstDestinationTanks = lstSourceTanks;

			//2. Source Machines
			Machines = mdbm.getMachines();

			//2. Settings
			showLocationActivity = udbm.getUserSetting("Fuel Location-Activity");

			// Activities and locations are queried only when the setting is on; otherwise the
			// lists keep their current contents.
			if(showLocationActivity) {
				fuelActivities = mdbm.getFuelActivities();
				siteLocations = mdbm.getSiteLocation();
			}

			// Placeholder for a machine outside the list, with ID 0, placed first so it is the
			// default destination selection.
			Machine machine = new Machine();
			machine.setname("Other");
			machine.setmodelNumber("External");
			machine.setmachineID(0);

			Machines.add(0, machine);

			MachineNames = new ArrayList<String>();
			for(int counter = 0; counter < Machines.size(); counter++) {
				// Label is name plus bracketed model, e.g. name "Loader" and model "X1" give
				// "Loader(X1)"; when the model text reads "anyType{}" only the name shows.
				String Model = "(" + Machines.get(counter).getmodelNumber() + ")";
				if (Model.equalsIgnoreCase("(anyType{})")) {
					Model = "";
				}
				MachineNames.add(Machines.get(counter).getname() + Model);
			}


			lstSourceTankNames = new ArrayList<String>();
			lstDestinationTankNames = new ArrayList<String>();

			for(int counter = 0; counter < lstDestinationTanks.size(); counter++) {
				lstDestinationTankNames.add(lstDestinationTanks.get(counter).getname());
			}

			// The external source gets ID -1 and is appended last, after the destination names
			// were taken.
			FuelTank ftank = new FuelTank();
			ftank.setname("External Tank");
			ftank.setfuelTankID(-1);
			lstSourceTanks.add(ftank);

			for(int counter = 0; counter < lstSourceTanks.size(); counter++) {
				lstSourceTankNames.add(lstSourceTanks.get(counter).getname());
			}

			// Order matters: SaveLogic treats index 3 as "Other" and reads the typed name instead
			// of the list entry.
			lstExternalSuppliers = new ArrayList<String>();
			lstExternalSuppliers.add("Express");
			lstExternalSuppliers.add("Coastal's");
			lstExternalSuppliers.add("C&S");
			lstExternalSuppliers.add("Other");
			
		}catch(Exception ex){
			status = ex.toString();
		}
		
		return status;
	}

	//3. ONLY IF VALIDATION PASSES...
	public void SaveLogic(){
		// Reads the form into shared fields in order: source, destination, validation. An empty or
		// non-numeric reading or hours value throws into the outer catch and shows the exception
		// text; the validation checks all run, so several messages can appear at once. Only when
		// every check passes is the confirmation dialog opened; nothing is stored here.
		try{
			//SOURCE LOGIC
			//SAVE OPENING AND CLOSING
			if(lstSourceTankNames.get(spnFuelSource.getSelectedItemPosition()).equalsIgnoreCase("External Tank")){
				// An external source has no pump before-reading, so ClosingReading holds the
				// litres filled, and the quantity shown later (closing minus opening) equals that
				// entry. DieselTankId is reset to its default of 0.
				OpeningReading = 0;
				DieselTankId = 0;
				// Position 3 is "Other", so the typed name becomes both the source name and the
				// additional info.
				if(spnExternalSource.getSelectedItemPosition() == 3) {
					sourceName = edExternalName.getText().toString();
					additonalInfo = edExternalName.getText().toString();
				}else{
					sourceName = lstExternalSuppliers.get(spnExternalSource.getSelectedItemPosition());
					additonalInfo = lstExternalSuppliers.get(spnExternalSource.getSelectedItemPosition());
				}
			}else{
				OpeningReading = Double.parseDouble(tvPumpBeforeReading.getText().toString());
				// OpeningReading comes from the editable field, not from the stored tank reading.
				DieselTankId = lstSourceTanks.get(spnFuelSource.getSelectedItemPosition()).getfuelTankID();
				additonalInfo = "";
				sourceName = lstSourceTanks.get(spnFuelSource.getSelectedItemPosition()).getname();
			}

			// The pump after-reading for a tank source, the litres filled for an external one.
			ClosingReading = Double.parseDouble(edAfterReading.getText().toString());

			String ConfirmationName;

			//DESTINATION LOGIC
			if(radioMachine.isChecked()) {
				fuelFillType = "MACHINE";
				// Set when the destination listener saw position 0; the external machine gets ID
				// -1 and its typed name.
				if(IsExternalMachineFill){//External Machine
					destinationName =  edMachineNameExternal.getText().toString();
					ConfirmationName = edMachineNameExternal.getText().toString();
					MachineId = -1;
				}else{
					destinationName =  Machines.get(spnFuelDestination.getSelectedItemPosition()).getname();
					MachineId = Machines.get(spnFuelDestination.getSelectedItemPosition()).getmachineID();
					// The confirmation shows name and model separated by a space, e.g. "Loader
					// X1".
					ConfirmationName =  Machines.get(spnFuelDestination.getSelectedItemPosition()).getname() + " " + Machines.get(spnFuelDestination.getSelectedItemPosition()).getmodelNumber();
				}
				// Hours are required in machine mode, even for an external machine; an empty field
				// throws into the invalid-entry dialog.
				Hours = Double.parseDouble(edHoursValue.getText().toString());
			}else{
				fuelFillType = "TANK";
				// In tank mode MachineId holds the destination tank's ID, since it is written as
				// destinationID either way.
				MachineId = lstDestinationTanks.get(spnFuelDestination.getSelectedItemPosition()).getfuelTankID();
				ConfirmationName =  lstDestinationTanks.get(spnFuelDestination.getSelectedItemPosition()).getname();
				Hours = 0;
				destinationName =  lstDestinationTanks.get(spnFuelDestination.getSelectedItemPosition()).getname();
			}


			boolean ValidationPassed = true;

			//VALIDATION LOGIC - TOP: - Sensible Numeric Entries
			try {
				// Hours goes in as the text of a double, e.g. 1250 becomes "1250.0".
				ValidationPassed = validateHoursClosingR(ClosingReading, spnFuelSource.getSelectedItemPosition(), String.valueOf(Hours));
			}catch(Exception ex){
				Toast.makeText(getApplicationContext(), "Exception: Enter a Valid Pump Reading and Try Again.", Toast.LENGTH_LONG).show();
				ValidationPassed = false;
			}

			//DATE FORMAT - ED_DAY
			try{
				int dayValue = Integer.parseInt(edDay.getText().toString());

				//ED_DAY FORMAT
				if(edDay.getText().toString().length() == 1){
					// A one-digit day is padded in the field itself so the saved date has two
					// digits, e.g. "7" becomes "07"; the range check uses the parsed number.
					String val = edDay.getText().toString();
					edDay.setText("0" + val);
				}

				// Only 1 to 31 is checked; the day is not checked against the month's length.
				if((dayValue > 31) || (dayValue < 1)){
					Toast.makeText(getApplicationContext(), "Exception: (Date Format) Enter a Valid Day Value!", Toast.LENGTH_LONG).show();
					ValidationPassed = false;
				}
			}catch(Exception ex){
				Toast.makeText(getApplicationContext(), "Exception: (Date Format) Enter a Valid Day Value!", Toast.LENGTH_LONG).show();
				ValidationPassed = false;
			}

			//DATE FORMAT - ED_MONTH
			try{
				int monthValue = Integer.parseInt(edMonth.getText().toString());


				if(edMonth.getText().toString().length() == 1){
					String val = edMonth.getText().toString();
					edMonth.setText("0" + val);
				}

				if((monthValue > 12) || (monthValue < 1)){
					Toast.makeText(getApplicationContext(), "Exception: (Date Format) Enter a Valid Month Value!", Toast.LENGTH_LONG).show();
					ValidationPassed = false;
				}
			}catch(Exception ex){
				Toast.makeText(getApplicationContext(), "Exception: (Date Format) Enter a Valid Month Value!", Toast.LENGTH_LONG).show();
				ValidationPassed = false;
			}

			//DATE FORMAT - ED_YEAR
			try{
				int yearValue = Integer.parseInt(edYear.getText().toString());

				// Only a lower bound is checked, and the year is not padded.
				if((yearValue < 1900)){
					Toast.makeText(getApplicationContext(), "Exception: (Date Format) Enter a Valid Year Value!", Toast.LENGTH_LONG).show();
					ValidationPassed = false;
				}
			}catch(Exception ex){
				Toast.makeText(getApplicationContext(), "Exception: (Date Format) Enter a Valid Year Value!", Toast.LENGTH_LONG).show();
				ValidationPassed = false;
			}

			// Built from the field text after padding, in the form YYYY-MM-DD hh:mm:ss, with the
			// time taken at this moment rather than at signing.
			EnteredDate = edYear.getText().toString() + "-" +
					edMonth.getText().toString() + "-" +
					edDay.getText().toString() + " " +
					GetCurrentTime();

			//2. Confirm Save
			if(ValidationPassed == true) {
				// The quantity is closing minus opening, e.g. 1200 and 1450 give "250.0"; for an
				// external source opening is 0, so the litres entered show unchanged.
				FuelConfirmDialogClass fcdc = new FuelConfirmDialogClass(FuelFillsBarcodeAct.this, ConfirmationName, String.valueOf(Hours), String.valueOf(ClosingReading - OpeningReading), showLocationActivity, fuelActivities, siteLocations);
				fcdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				fcdc.show();
			}
		}
		catch (Exception ex) {
			String strStackTrace = ex.toString();

			CustomDialogClass cdc = new CustomDialogClass(FuelFillsBarcodeAct.this, "Invalid Entry!", strStackTrace);
			cdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			cdc.show();
		}
	}

	/**
	 * The record is built only when the signature screen returns with request code 1, using the
	 * fields SaveLogic filled, so this must follow a passed SaveLogic.
	 */
	public void Confirm_FuelFillData(String activity, String location){
		try {
			this.activity = activity;
			this.location = location;

			//Signature
			Intent sendToSign = new Intent();
			sendToSign.setClass(FuelFillsBarcodeAct.this, DrawSignatureActivity.class);
			startActivityForResult(sendToSign, 1);
		} catch (Exception e) {
			CustomDialogClass cdc = new CustomDialogClass(FuelFillsBarcodeAct.this, "Confirmation Exception", e.toString());
			cdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			cdc.show();
		}
	}

	/**
	 * Returns false and shows an error dialog per failed check; returns true at once when "Force
	 * On-Mobile Validation" is off, and true on any exception, including an unparseable date field
	 * in Historic_Date_Entered.
	 */
	public boolean validateHoursClosingR(double ClosingReading, int SourceIndex, String Hours){
		try {
			boolean ValidationPassed = true;

			if(!udbm.getUserSetting("Force On-Mobile Validation")){
				return ValidationPassed;
			}

			//Difference in Reading to previous - Do nothing on external tank or historic date...
			if (lstSourceTankNames.get(SourceIndex).equalsIgnoreCase("External Tank") || Historic_Date_Entered()) {

			} else {
				// A stored reading of 0 or less skips the check. Example: with last reading 50000,
				// closing readings above 60000 or below 40000 fail, since the absolute difference
				// must stay within 10000.
				double lastTankReading = lstSourceTanks.get(SourceIndex).getlatestReading();
				if (lastTankReading > 0 && (Math.abs(ClosingReading - lastTankReading) > 10000)) {
					ValidationPassed = false;
					CustomDialogClass cdc = new CustomDialogClass(FuelFillsBarcodeAct.this, "Error Report", "Exception: " + "Pump Reading Cannot be Greater Than Previous Reading Plus 10,000!");
					cdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					cdc.show();
				}
			}


			//Hours On New Saved Value Greater than previous
			if (radioMachine.isChecked() && IsExternalMachineFill == false  && !Historic_Date_Entered()) {
				// In machine mode the position indexes Machines; entry 0, the placeholder, is
				// excluded by the IsExternalMachineFill test.
				int Machineindex = spnFuelDestination.getSelectedItemPosition();
				// The helper returns "TRUE" when the hours are accepted, otherwise a message shown
				// as the error.
				String ret = help.Validate_Machine_Hours(Machines.get(Machineindex), Hours);

				if (!ret.equalsIgnoreCase("TRUE")) {
					ValidationPassed = false;
					CustomDialogClass cdc = new CustomDialogClass(FuelFillsBarcodeAct.this, "Error Report", "Exception: " + ret);
					cdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					cdc.show();
				}
			}

			return ValidationPassed;
		}catch(Exception ex){
			return true;
		}

	}

	/**
	 * Year, month and day are each compared with today's on their own, and any one being smaller
	 * makes the date historic; e.g. with today in month 5, an entered month 3 returns true
	 * whatever the year. A non-numeric field throws NumberFormatException to the caller.
	 */
	public boolean Historic_Date_Entered(){
		// Parsed as in SetupDisplay: the day is the third "-" part minus its 9-character time
		// suffix.
		String cdt = getTheCurrentDateTimeEd();
		//Current Data Values
		int currentDay = Integer.parseInt(cdt.split("-")[2].substring(0, cdt.split("-")[2].length() - 9));
		int currentMonth = Integer.parseInt(cdt.split("-")[1]);
		int currentYear = Integer.parseInt(cdt.split("-")[0]);

		int EDDAY = Integer.parseInt(edDay.getText().toString());
		int EDMonth = Integer.parseInt(edMonth.getText().toString());
		int EDYear = Integer.parseInt(edYear.getText().toString());

		//Hours will not increase... Date must be today or latest...
		if(EDYear < currentYear || EDMonth < currentMonth || EDDAY < currentDay){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * The install button opens the scanner's store page as a new task and finishes this activity,
	 * discarding the form; failures while building the dialog are ignored.
	 */
	public void BarcodeScannerNotFound(){
		try {
			AlertDialog.Builder PauseTask = new AlertDialog.Builder(FuelFillsBarcodeAct.this);
			PauseTask.setTitle("BARCODE SCANNER NOT INSTALLED");

			TextView tx = new TextView(FuelFillsBarcodeAct.this);
			tx.setText("YOU NEED TO INSTALL THE APP (BARCODE SCANNER) TO CONTINUE!");
			tx.setTextColor(Color.WHITE);
			tx.setTextSize(15);

			//C. Install
			Button btnInstall = new Button(FuelFillsBarcodeAct.this);
			btnInstall.setText("INSTALL NOW");
			btnInstall.setOnClickListener(v -> {
				try {
					Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.zxing.client.android"));
					playStoreIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(playStoreIntent);
					finish();
				}catch(Exception ex) {
					Toast.makeText(getApplicationContext(), "UNABLE TO OPEN (PLAYSTORE)... PLEASE INSTALL MANUALLY...", Toast.LENGTH_LONG).show();
				}
			});


			//3. Organise GUI
			LinearLayout lv = new LinearLayout(FuelFillsBarcodeAct.this);
			lv.setOrientation(LinearLayout.VERTICAL);
			lv.addView(tx);
			lv.addView(btnInstall);

			PauseTask.setView(lv);
			PauseTask.show();
		}catch(Exception ex){}
	}

	// region BARCODE

	//Scanning...
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Request code 0 is a barcode scan and 1 the signature screen; a scan with any result
		// other than RESULT_OK does nothing.
		if(requestCode == 0 ) // Scan Activity
		{
			if (resultCode == RESULT_OK)
			{
				try {
					// The scanner returns the decoded text in the "SCAN_RESULT" extra.
					String Result = intent.getStringExtra("SCAN_RESULT");

					//Fuel Tank vs Machine
					if(!ScanMachine){
						// Only the first matching tank is used.
						List<FuelTank> ftl = mdbm.Get_FuelTank_Barcode(Result);

						if(ftl.size() == 0){
							CustomDialogClass cdc = new CustomDialogClass(FuelFillsBarcodeAct.this, "Invalid Entry!", "No Fuel Tank found for barcode (" + Result + ")... Sync and retry...");
							cdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
							cdc.show();
						}else {
							// Used here only to find the spinner position; SaveLogic sets
							// DieselTankId again from the source spinner's selection.
							DieselTankId = ftl.get(0).getfuelTankID();

							int source_index = -1;
							// Names and tanks have equal length, so every tank is checked; without
							// a break the last tank with that ID wins, and no match leaves the
							// selection unchanged.
							for (int counter = 0; counter < lstSourceTankNames.size(); counter++) {
								if (lstSourceTanks.get(counter).getfuelTankID() == DieselTankId) {
									source_index = counter;
								}
							}

							if (source_index > -1) {
								spnFuelSource.setSelection(source_index);
							}
							// The green background marks a successful scan and is not reset by
							// this class.
							btnScanTank.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.atkbutton_green));
						}
					}else{
						// A machine match is tried first; only when none exists is the barcode
						// tried as a destination tank.
						List<Machine> mylst = mdbm.getMachineFromBarcode(Result);

						if(mylst.size() == 0){
							List<FuelTank> ftl = mdbm.Get_FuelTank_Barcode(Result);

							if(ftl.size() == 0){
								CustomDialogClass cdc = new CustomDialogClass(FuelFillsBarcodeAct.this, "Invalid Entry!", "No Machine or Tank found for barcode (" + Result + ")... Sync and retry...");
								cdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
								cdc.show();
							}else {
								MachineId = ftl.get(0).getfuelTankID();

								// A tank match shows tank names; radioTank is not set here, but
								// SaveLogic still takes the tank branch because radioMachine ends
								// up unchecked.
								ArrayAdapter<String> adp = new ArrayAdapter<String>(FuelFillsBarcodeAct.this, android.R.layout.simple_spinner_dropdown_item, lstDestinationTankNames);
								spnFuelDestination.setAdapter(adp);
								radioMachine.setChecked(false);
								tblMachineHours.setVisibility(View.GONE);

								// Searched in lstDestinationTanks, which is the same list as the
								// source tanks.
								int destination_index = -1;
								for (int counter = 0; counter < lstDestinationTanks.size(); counter++) {
									if (lstDestinationTanks.get(counter).getfuelTankID() == MachineId) {
										destination_index = counter;
									}
								}

								if (destination_index > -1) {
									spnFuelDestination.setSelection(destination_index);
								}
								btnScanMachine.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.atkbutton_green));
							}
						}else {
							// The first matching machine's ID is used to find its position in
							// Machines.
							MachineId = mylst.get(0).getmachineID();

							ArrayAdapter<String> adp = new ArrayAdapter<String>(FuelFillsBarcodeAct.this, android.R.layout.simple_spinner_dropdown_item, MachineNames);
							spnFuelDestination.setAdapter(adp);

							// Checking radioMachine runs its listener when the state changes,
							// which sets the machine adapter again and unchecks radioTank.
							radioMachine.setChecked(true);
							tblMachineHours.setVisibility(View.VISIBLE);

							int destination_index = -1;
							for (int counter = 0; counter < Machines.size(); counter++) {
							
								if (Machines.get(counter).getmachineID() == MachineId) {
									destination_index = counter;
								}
							}

							if (destination_index > -1) {
								spnFuelDestination.setSelection(destination_index);
							}
							btnScanMachine.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.atkbutton_green));
						}
					}
				} catch (Exception ex) {
					// MachineId is shown beside the exception text.
					CustomDialogClass cdc = new CustomDialogClass(FuelFillsBarcodeAct.this, "Invalid Entry!", MachineId + "----" + ex);
					cdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					cdc.show();
				}
			}

		}else{
			try {
				// The signature result completes the save started in SaveLogic; a null intent or
				// "Cancelled" stores nothing and leaves the form as it was. A missing "ImageData"
				// extra throws on the comparison and ends in the error dialog below.
				if (requestCode == 1) {
					if (intent != null) {
						String returnString = intent.getStringExtra("ImageData");
						if (!returnString.equalsIgnoreCase("Cancelled")) {
							String image = intent.getStringExtra("ImageData");


							FuelFill newFuelFill = new FuelFill();
							// The signature extra is stored as the record's signature URL.
							newFuelFill.setsignatureURL(image);
							newFuelFill.setclosingReading(ClosingReading);
							newFuelFill.setopeningReading(OpeningReading);
							// Each record gets a new ID from the task helper.
							newFuelFill.setfuelFillID(TaskHelper.createATKTaskID());
							newFuelFill.setdateFilled(EnteredDate);
							// A machine ID, a tank ID, or -1 for an external machine, as set in
							// SaveLogic or by a scan.
							newFuelFill.setdestinationID(MachineId);
							newFuelFill.setsourceID(DieselTankId);
							newFuelFill.setmachineHours(Hours);
							newFuelFill.setsourceName(sourceName);
							newFuelFill.setdestinationName(destinationName);
							newFuelFill.setadditionalInfo(additonalInfo);
							newFuelFill.setactivity(activity);
							newFuelFill.setlocation(location);

							newFuelFill.setfuelFillType(fuelFillType);
							// Returns "true" when stored; any other text is toasted and the form
							// keeps its values.
							String msg = mdbm.insertFuelFillRecord(newFuelFill);

							if (msg.equalsIgnoreCase("true")) {
								//Tank Reading
								try {
									boolean UpdateTankReading0 = false;
									// The tank reading is updated only when the source name has no
									// "$$$", the closing reading is above 0 and the source is not
									// the external entry; a failed update is ignored and does not
									// undo the saved record.
									if (sourceName.contains("$$$")) {
										UpdateTankReading0 = false;
									} else {
										if (ClosingReading > 0 && !lstSourceTankNames.get(spnFuelSource.getSelectedItemPosition()).equalsIgnoreCase("External Tank")) {
											UpdateTankReading0 = true;
										}
									}

									if (UpdateTankReading0) {
										// An external source never reaches this point, so only a
										// real tank's reading is written.
										mdbm.updateFuelTankReading(DieselTankId, String.valueOf(ClosingReading));
									}
								} catch (Exception ex) {

								}


									// The lists are then reloaded so tanks show their new latest
									// reading, and SetupDisplay resets the form.
									Toast.makeText(getApplicationContext(), "Record Saved Successfully", Toast.LENGTH_LONG).show();

									//Reload data - then, setup display..
									String fdata1 = Populate_Required_Information();

									if (fdata1.equalsIgnoreCase("TRUE")) {
										SetupDisplay();
									} else {
										Toast.makeText(getApplicationContext(), "Setup Data Failed: " + fdata1, Toast.LENGTH_LONG).show();
									}

									// The sync service is started with an upload request only when
									// it is not already running; a running instance gets no new
									// request.
									if (!isMyServiceRunning(ATKSyncService.class)) {
										Intent i = new Intent(getApplicationContext(), ATKSyncService.class);
										Bundle b = new Bundle();
										b.putString("SynchType", "UPLOAD FUEL FILLS");
										i.putExtras(b);
										i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										startService(i);
									}

								} else {
									Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
								}
							}
						}

				}
			}catch(Exception ex){
				CustomDialogClass cdc = new CustomDialogClass(FuelFillsBarcodeAct.this, "Invalid Entry!", MachineId + "----" + ex);
				cdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				cdc.show();
			}
		}
	}

	/**
	 * Compares the class name of each running service reported by ActivityManager with the given
	 * class.
	 */
	private boolean isMyServiceRunning(Class<?> serviceClass) {
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		for (RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (serviceClass.getName().equals(service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}
	//endregion

	public String GetCurrentTime(){
		// Current time as 24-hour HH:mm:ss, each part padded to two digits, e.g. 9, 5 and 30 give
		// "09:05:30".
		Calendar c = Calendar.getInstance();
		int seconds = c.get(Calendar.SECOND);
		int minutes = c.get(Calendar.MINUTE);
		int hours = c.get(Calendar.HOUR_OF_DAY);

		String timevalue = "";

		if(hours < 10){
			timevalue += "0" + hours;
		}else{
			timevalue += hours;
		}

		timevalue += ":";

		if(minutes < 10){
			timevalue += "0" + minutes;
		}else{
			timevalue += minutes;
		}

		timevalue += ":";

		if(seconds < 10){
			timevalue += "0" + seconds;
		}else{
			timevalue += seconds;
		}

		return timevalue;
	}

	/**
	 * Today's date as yyyy-MM-dd, a space, then the current HH:mm:ss; the time part is always 8
	 * characters, which the day parsing relies on when it drops 9 characters.
	 */
	public String getTheCurrentDateTimeEd() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		Date date = new Date();
		// These setters change only the time of day, so the formatted date, which has no time
		// fields, still shows today.
		date.setHours(0);
		date.setMinutes(0);
		date.setSeconds(1);

		Calendar c = Calendar.getInstance();
		int seconds = c.get(Calendar.SECOND);
		int minutes = c.get(Calendar.MINUTE);
		int hours = c.get(Calendar.HOUR_OF_DAY);

		String timevalue = "";

		if (hours < 10) {
			timevalue += "0" + hours;
		} else {
			timevalue += hours;
		}

		timevalue += ":";

		if (minutes < 10) {
			timevalue += "0" + minutes;
		} else {
			timevalue += minutes;
		}

		timevalue += ":";

		if (seconds < 10) {
			timevalue += "0" + seconds;
		} else {
			timevalue += seconds;
		}

		return dateFormat.format(date) + " " + timevalue;
	}
}
