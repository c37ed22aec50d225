/*
 * Lets the user attach a barcode number to either a machine or a fuel tank. SetupDisplay loads
 * both lists from the database and wires the widgets; the type spinner swaps the target spinner
 * between machine names and tank names. The scan button hands off to an external scanner app,
 * whose result fills the text field in onActivityResult. SaveLogic copies the barcode and the
 * chosen row's id into fields, then starts a worker thread whose run method writes the value and
 * posts a toast back through the handler.
 */
package com.ixbefen.maintenance;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import com.ixbefen.helpers.api.apimodels.FuelTank;
import com.ixbefen.helpers.api.apimodels.Machine;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;

import java.util.ArrayList;
import java.util.List;

public class SetBarcodesAct extends Activity implements Runnable {
	/**
	 * dbm is given the application context and initialized in onCreate before its database is
	 * handed to mdbm, and that has to happen before SetupDisplay, which queries mdbm.
	 */
	private final DataBaseManager dbm = new DataBaseManager();
	private MaintenanceDatabaseManager mdbm;
	private EditText  edBarcodeNumber;
	private Spinner spnMachineTank;
	private TextView tvValue;
	/**
	 * Each name list is filled in the same order as its model list, so spinner position i in
	 * SaveLogic maps straight to Machines.get(i) or SourceTanks.get(i).
	 */
	private List<Machine> Machines = new ArrayList<Machine>();
	private List<String> MachineNames = new ArrayList<String>();
	private List<FuelTank> SourceTanks = new ArrayList<FuelTank>();
	private List<String> SourceTankNames = new ArrayList<String>();
	private Thread ValidationThread = null;
	/**
	 * Loop flag for run: it is set true just before the thread starts and cleared at the end of
	 * the first pass, so each save runs the loop body once.
	 */
	private boolean ThreadsRunning = false;
	/**
	 * Created when the activity is constructed, so runnables posted from the worker thread run on
	 * the thread that built the activity.
	 */
	private final Handler handler = new Handler();
	
	/**
	 * Selected_PrimaryKeyId, MachineTank and BarcodeNumber are written on the UI thread in
	 * SaveLogic before the thread starts, and are read by run.
	 */
	private int Selected_PrimaryKeyId;
	private String MachineTank="";
	private boolean Setting_Machine=false;
	private String BarcodeNumber="";
	
	
	// Scanning relies on the external Barcode Scanner app being installed on the device...
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_set_barcodes);
		
		dbm.setContext(this.getApplicationContext());
		dbm.initialize();
		mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());

    	SetupDisplay();
	}
	
	public void SetupDisplay(){
		try{
			// componants...
			Spinner spnBarcodeType = (Spinner) findViewById(R.id.spnBarcodeType);
			edBarcodeNumber = (EditText) findViewById(R.id.edBarcodeNumber);
			Button btnScanBarcode = (Button) findViewById(R.id.btnScanBarcode);
			spnMachineTank= (Spinner) findViewById(R.id.spnMachineTank);
			final Button btnsave3 = (Button) findViewById(R.id.button1);
			tvValue = (TextView) findViewById(R.id.tvValue);
			
			btnScanBarcode.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try{
						// Request code 0 is the one onActivityResult checks. If no app handles
						// this action, startActivityForResult throws, and the catch shows the
						// install dialog instead.
						Intent intent = new Intent("com.google.zxing.client.android.SCAN");
						startActivityForResult(intent, 0);
					}catch(Exception e){
						BarcodeScannerNotFound();
					}
				}
			});
			
			// Both lists are loaded up front so the type spinner can switch adapters without
			// querying again.
			SourceTanks=mdbm.getDieselTanks();
			Machines = mdbm.getMachines();
			
			SourceTankNames = new ArrayList<String>();
			MachineNames = new ArrayList<String>();
			
			for(int x=0; x<SourceTanks.size(); x++){
				SourceTankNames.add(SourceTanks.get(x).getname());
			}
			for(int x=0; x<Machines.size(); x++){
				MachineNames.add(Machines.get(x).getname());
			}
			
			//set the spnBarcodeType value
			List<String> BarcodeTypes = new ArrayList<String>();
			BarcodeTypes.add("Machine/Vehicle");
			BarcodeTypes.add("Tank/Bowser");
			ArrayAdapter<String> arraySpinner = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,BarcodeTypes);
			spnBarcodeType.setAdapter(arraySpinner);
			spnBarcodeType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int acc, long arg3) {
					// Position 0 is "Machine/Vehicle", following the BarcodeTypes order; any other
					// position means a tank.
					if(acc==0){
						Setting_Machine = true;
						//set the spnMachineTank values
						ArrayAdapter<String> arraySpinner1 =new ArrayAdapter<String>(SetBarcodesAct.this,android.R.layout.simple_spinner_dropdown_item,MachineNames);
						spnMachineTank.setAdapter(arraySpinner1);
						tvValue.setText("Select Machine/ Vehicle");
					}else{
						Setting_Machine = false;
						//set the spnMachineTank values
						ArrayAdapter<String> arraySpinner1 =new ArrayAdapter<String>(SetBarcodesAct.this, android.R.layout.simple_spinner_dropdown_item,SourceTankNames);
						spnMachineTank.setAdapter(arraySpinner1);
						tvValue.setText("Select Tank");
 					}
				}public void onNothingSelected(AdapterView<?> arg0) {}
			});
			
			btnsave3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					SaveLogic();
				}
			});
		}catch(Exception e){
		}
	}
	
	public void SaveLogic(){
		try{
			BarcodeNumber=edBarcodeNumber.getText().toString();
			
			if(Setting_Machine){
				// If the target spinner is empty, getSelectedItemPosition returns -1 and get
				// throws, so the catch below shows the failure toast and no thread starts.
				Selected_PrimaryKeyId = Machines.get(spnMachineTank.getSelectedItemPosition()).getmachineID(); 
				MachineTank="MACHINE";
			}else{
				Selected_PrimaryKeyId = SourceTanks.get(spnMachineTank.getSelectedItemPosition()).getfuelTankID();
				MachineTank="TANK";
			}
			//start new thread to handle the save...
			ThreadsRunning = true;
			// A new thread is made on each save, with this activity as its Runnable.
			ValidationThread = new Thread(this);
			ValidationThread.start();
			
		}catch(Exception e){
			Toast.makeText(getApplicationContext(), "Exception - Save Record Failed!", Toast.LENGTH_LONG).show();
		}
	}
	
	public void BarcodeScannerNotFound(){
		try{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("BARCODE SCANNER NOT INSTALLED");
			TextView tv = new TextView(this);
			tv.setText("YOU NEED TO INSTALL THE APP (BARCODE SCANNER) TO CONTINUE!");
			tv.setTextColor(Color.WHITE);
			tv.setTextSize(15);
			
			Button btnInstall = new Button(this);
			btnInstall.setText("INSTALL NOW");
			btnInstall.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					try{
						// Opens the scanner's store listing. NEW_TASK starts it in its own task,
						// and finish then closes this screen.
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.zxing.client.android")); 
					    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);    
					    startActivity(intent);
					    finish();
					}catch(Exception e){
						Toast.makeText(getApplicationContext(), "UNABLE TO OPEN (PLAYSTORE)... PLEASE INSTALL MANUALLY...", Toast.LENGTH_LONG).show();
					}
				}
			});
			
			LinearLayout ll = new LinearLayout(this);
			ll.setOrientation(LinearLayout.VERTICAL);
			ll.addView(tv);
			ll.addView(btnInstall);
			
			builder.setView(ll);
			builder.show();
		}catch(Exception e){
		}
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only a scan result (request 0) that returns RESULT_OK is used; a cancelled scan leaves
		// the field unchanged.
		if (requestCode == 0) {
			if (resultCode == RESULT_OK) {
				try{
					String contents = intent.getStringExtra("SCAN_RESULT");
					edBarcodeNumber.setText(contents);
				}catch(Exception e){
				}
			}
		}
	}

	// ************************************* THREAD ***************************
	@Override
	public void run() {
		while(ThreadsRunning){
			try {
				// STEP 1: Attempt to Save Record
				try {
					// A machine's Barcode_Number column is updated; a tank's barcode is stored
					// through updateFuelTankDescription.
					if(MachineTank.equalsIgnoreCase("MACHINE"))	{ mdbm.updateMachineColumn(Selected_PrimaryKeyId, "Barcode_Number", BarcodeNumber);}
					else { mdbm.updateFuelTankDescription(Selected_PrimaryKeyId, BarcodeNumber);}
					
					// The toast is posted to the handler because the worker thread has no looper.
					// It appears only when the update above did not throw.
					handler.post(new Runnable() { public void run() { Toast.makeText(getApplicationContext(), "Barcode Successfully Set!", Toast.LENGTH_LONG).show(); }});
					
					}catch(Exception e2){
					}
			} catch (Exception e) {}
			
			// STEP 2: Safety Set Threads Shut Down Values
			ThreadsRunning = false;
			// Clearing the flag ends the loop after this single pass.
			ValidationThread = null;	
		}
	}
}
