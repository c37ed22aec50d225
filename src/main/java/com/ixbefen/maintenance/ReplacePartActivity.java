/*
 * Edits the part details stored in one work list step and writes them back. SetupDisplay loads the
 * step by the id from the intent, fills the hour and description fields from the step, and unpacks
 * the notes into seven fields when they carry the category marker. Continue packs the fields back
 * into one semicolon-separated string, each field followed by its own marker, saves it as the
 * step's comment and closes; the same format is what SetupDisplay parses.
 */
package com.ixbefen.maintenance;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

public class ReplacePartActivity extends Activity{

	/**
	 * Parsed from the "WorklistStepId" extra; if that fails it stays 0 and onResume still loads
	 * step 0.
	 */
	private int atkTaskStepID;

	private final DataBaseManager dbm = new DataBaseManager();
	private WorkListDataBaseManager wdbm;

	private EditText edCategory;
	private EditText edPartNumber;
	private EditText edPartCode;
	private EditText edManufacturer;
	private EditText edDescription;
	private EditText edSerialNumber;
	private EditText edPartHours;
	/**
	 * Set only after SetupDisplay has run, so onResume sets up the display just when onCreate
	 * skipped it because the id failed to parse.
	 */
	private boolean displaySetUp;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_replacepart);

		dbm.setContext(getApplicationContext());
		dbm.initialize();
		wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());

		try {
			Bundle extras = getIntent().getExtras();
			atkTaskStepID = Integer.parseInt(extras.getString("WorklistStepId"));
			SetupDisplay();
			displaySetUp = true;
		}
		catch (Exception ez) {

		}
	}

	@Override
	public void onResume()
	{
		if (!displaySetUp) {
			SetupDisplay();
			displaySetUp = true;
		}
		super.onResume();
	}

	public void SetupDisplay(){
		try{
			// Uses the first matching step; an empty result throws and the outer catch shows the
			// failure toast.
			ATKTaskStep worklist = (ATKTaskStep) wdbm.getSpecificWorkListStep(atkTaskStepID).get(0);

			edCategory = (EditText)findViewById(R.id.edCategory);
			edPartNumber = (EditText)findViewById(R.id.edPartNumber);
			edPartCode  = (EditText)findViewById(R.id.edPartCode);
			edManufacturer = (EditText)findViewById(R.id.edManufacturer);
			edDescription = (EditText)findViewById(R.id.edDescription);
			edSerialNumber = (EditText)findViewById(R.id.edSerialNumber);
			edPartHours = (EditText)findViewById(R.id.edPartHours);

			Button btnCancel = (Button)findViewById(R.id.btnCancel);
			Button btnContinue = (Button)findViewById(R.id.btnContinue);

			setTitle("");
			String strHours = worklist.getname();
			String strDescription = worklist.getexpectedAnswer();
			// Hours come from the step name and description from the expected answer, except for
			// placeholder values such as "-Any-" or empty, which leave the field blank.
			if(!(strHours.equalsIgnoreCase("-Any-") || strHours.equalsIgnoreCase(""))){
				edPartHours.setText(strHours);
			}
			if(!(strDescription.equalsIgnoreCase("-Any-") || strDescription.equalsIgnoreCase("") || strDescription.equalsIgnoreCase("anyType{}"))){
				edDescription.setText(strDescription);
			}


			// The notes hold seven fields in a fixed order, each ending in its own marker, so
			// every split piece is non-empty and indexes 0 to 6 exist; a shorter note throws and
			// the catch leaves the fields set so far.
			if(worklist.getnotes().contains("$XX_AA_XX$")){ //PART DETAILS
				try{
					String strCategory = "";
					String strPartNumber = "";
					String strPartCode = "";
					String strManufacturer = "";
					String strDescriptions = "";
					String strSerialNumber = "";
					String strPartHours = "";

					strCategory = worklist.getnotes().split(";")[0];
					strCategory = strCategory.replace("$XX_AA_XX$", "");
					edCategory.setText(strCategory);
					strPartNumber = worklist.getnotes().split(";")[1];
					strPartNumber = strPartNumber.replace("$XX_BB_XX$", "");
					edPartNumber.setText(strPartNumber);
					strPartCode = worklist.getnotes().split(";")[2];
					strPartCode = strPartCode.replace("$XX_CC_XX$", "");
					edPartCode.setText(strPartCode);
					strManufacturer = worklist.getnotes().split(";")[3];
					strManufacturer = strManufacturer.replace("$XX_DD_XX$", "");
					edManufacturer.setText(strManufacturer);
					strDescriptions = worklist.getnotes().split(";")[4];
					strDescriptions = strDescriptions.replace("$XX_EE_XX$", "");
					edDescription.setText(strDescriptions);
					strSerialNumber = worklist.getnotes().split(";")[5];
					strSerialNumber = strSerialNumber.replace("$XX_FF_XX$", "");
					edSerialNumber.setText(strSerialNumber);
					strPartHours = worklist.getnotes().split(";")[6];
					strPartHours = strPartHours.replace("$XX_GG_XX$", "");
					edPartHours.setText(strPartHours);
				}
				catch(Exception ex){

				}
			}

			btnCancel.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					try{										
						finish();
					}
					catch(Exception ez){

					}
				}
			});

			btnContinue.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					try{										
						// Hours must parse as a number, otherwise "0" is stored, e.g. "12.5" is
						// kept and "abc" becomes "0"; a semicolon is turned into a comma first, so
						// "1;5" becomes "1,5", fails to parse and is saved as "0".
						String strHours = "0";
						strHours = edPartHours.getText().toString();
						strHours = strHours.replace(";", ",");
						try{
							double dblHours = Double.parseDouble(strHours);
						}
						catch(Exception ex){
							strHours = "0";
						}

						String strValues = "";

						// Semicolons in every field become commas, because a semicolon is the
						// field separator and would shift the indexes SetupDisplay reads.
						String strCategory = edCategory.getText().toString();
						strCategory = strCategory.replace(";", ",");
						String strPartNumber = edPartNumber.getText().toString();
						strPartNumber = strPartNumber.replace(";", ",");
						String strPartCode = edPartCode.getText().toString();
						strPartCode = strPartCode.replace(";", ",");
						String strManufacturer = edManufacturer.getText().toString();
						strManufacturer = strManufacturer.replace(";", ",");
						String strDescription = edDescription.getText().toString();
						strDescription = strDescription.replace(";", ",");
						String strSerialNumber = edSerialNumber.getText().toString();
						strSerialNumber = strSerialNumber.replace(";", ",");

						// Same order and markers that SetupDisplay splits on, e.g. category
						// "Filter" begins the string with "Filter$XX_AA_XX$;".
						strValues = strCategory+"$XX_AA_XX$"+";"+strPartNumber+"$XX_BB_XX$"+";"+strPartCode+"$XX_CC_XX$"+";"+strManufacturer+"$XX_DD_XX$"+";"+strDescription+"$XX_EE_XX$"+";"+strSerialNumber+"$XX_FF_XX$"+";"+strHours+"$XX_GG_XX$";

						// The packed string goes in as the step's comment with an empty image
						// argument, and the activity closes only after that call returns without
						// throwing.
						wdbm.updateChecklistImageComment(atkTaskStepID, "", strValues);
						finish();
					}
					catch(Exception ez){

					}
				}
			});


		}
		catch(Exception ez)
		{
			Toast.makeText(getApplicationContext(),"Setting up Display Failed...Please Retry...", Toast.LENGTH_LONG).show();
		}
	}



}
