/*
 * Lets the user report a machine fault. SetupDisplay fills spinners for severity, site,
 * responsible user and machine, and for five fixed company ids a defect or breakdown choice.
 * Tapping the image checks camera and storage permission and hands capture to MediaHelper;
 * onActivityResult turns a camera or picked image into encoded data, and the save and restore
 * callbacks rebuild it after recreation. Submit maps spinner positions back into the loaded lists,
 * builds a CommitedSafetyViolation and inserts it, retrying without sound on failure. On success
 * it starts ATKSyncService if it is not running and closes the screen.
 */
package com.ixbefen.maintenance;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.Company;
import com.ixbefen.helpers.api.apimodels.Machine;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.entities.safety.CommitedSafetyViolation;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.database.CompanyDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.SafetyDatabaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.services.ATKSyncService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Master_Report_FaultActivity extends Activity
{
	// Data Base Variables
	private MediaHelper mediaManager;
	private DataBaseManager dbm = new DataBaseManager();
	private SafetyDatabaseManager sdbm;
	private MaintenanceDatabaseManager mdbm;
	private UserDatabaseManager udbm;
	private CompanyDatabaseManager companydbm;

	private Spinner spnSeverity;
	private Spinner spnSites;
	private Spinner spnResponsibility;
	private Spinner spnMachine;
	private Spinner spnDefect_Breakdown;
	private TextView tvSites;
	private TextView tvDefect_Breakdown;
	private EditText edDescription;
	private Button btnVoiceNote;
	private Button btnSubmit;
	private ImageView imgCapturedImage;

	/**
	 * Count of child sites. Zero hides the site picker and makes a submit use the signed-in user's
	 * own company id.
	 */
	private int intNumberSites = 0;

	/**
	 * Set when the user's company matches one of the fixed ids in SetupDisplay; each submitted
	 * description then gets a defect or breakdown prefix.
	 */
	private boolean IsNCGCompany = false;

	/**
	 * Cleared before every insert, so faults reported from this screen carry an empty sound clip.
	 */
	private String soundData = "";

	// Lists
	private List<User> lstUsers;
	private List<Machine> lstMachines;
	private List<Company> lstChildCompanies;
	private List<String> lstDefectBreakdown;

	private String strUser_ID = "";
	private String strMachine_ID = "";
	/**
	 * Made once in onCreate and handed to the camera path; the captured image is read back from
	 * this name in onActivityResult.
	 */
	private String imageFileName = "";

	// Image/Camera Variables
	private boolean Can_Upload_Pictures = false;
	/**
	 * Request code that onActivityResult treats as a camera result; picker results are matched on
	 * code 2.
	 */
	static final int REQUEST_IMAGE_CAPTURE = 1;
	private Bitmap thePicture = null;
	String selectedImagePath = "";
	/**
	 * Encoded image data passed as the image id on submit; it stays empty until a picture is taken
	 * or picked.
	 */
	private String CapturedImageData = "";
	/**
	 * Together with pickedImageUri, this records which source produced the current image, so a
	 * restore reloads only that source; each new result clears the other.
	 */
	private boolean cameraImageTaken = false;
	private String pickedImageUri = "";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_master_reportfault);

		// Setup all the databases
		dbm.setContext(getApplicationContext());
		dbm.initialize();
		sdbm = new SafetyDatabaseManager(dbm.getTheDatabase());
		mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
		udbm = new UserDatabaseManager(dbm.getTheDatabase());
		companydbm = new CompanyDatabaseManager(dbm.getTheDatabase());
		mediaManager = new MediaHelper(this);

		// Read before the form is built, then passed to CaptureOrUploadImage with each capture
		// request.
		Can_Upload_Pictures = udbm.getUserSetting("UPLOAD_PHOTOS");

		setTitle("");

		// Setup the form display
		SetupDisplay();

		// Made after SetupDisplay. If the activity is recreated, onRestoreInstanceState runs after
		// onCreate and replaces this name with the saved one.
		imageFileName = mediaManager.CreateFileName();
	}

	// Image Processing
	public void SetupImageDisplay(Bitmap bitmap)
	{
		try
		{
			imgCapturedImage.setImageBitmap(bitmap);
		}
		catch (Exception e)
		{

		}
	}

	public void SetupDisplay()
	{
		try
		{
			// Field Controls
			spnSeverity = (Spinner) findViewById(R.id.spinner1);
			spnSites = (Spinner) findViewById(R.id.spnSites);
			spnResponsibility = (Spinner) findViewById(R.id.spinner2);
			spnMachine = (Spinner) findViewById(R.id.spnLOD);
			edDescription = (EditText) findViewById(R.id.editText1);
			btnVoiceNote = (Button) findViewById(R.id.btnVoiceNote);
			imgCapturedImage = (ImageView) findViewById(R.id.imageView1);
			btnSubmit = (Button) findViewById(R.id.button1);
			tvSites = (TextView) findViewById(R.id.tvSelectSite);
			btnVoiceNote.setText("RECORD VOICE NOTE");

			tvDefect_Breakdown = (TextView) findViewById(R.id.tvDefect_Breakdown);
			spnDefect_Breakdown = (Spinner) findViewById(R.id.spnDefect_Breakdown);

			// Check What Type of Company User belongs to for Breakdown/Defect
			String strCompanyId = "" + dbm.getUser().getcompanyID();
			// The user's company id is compared, ignoring case, with five fixed ids. A match shows
			// the two-item defect or breakdown spinner; any other id hides it.
			if (strCompanyId.toUpperCase().equalsIgnoreCase("2C96C590-824E-4344-9090-5F556577519E") || strCompanyId.toUpperCase().equalsIgnoreCase("5925D78F-32F4-481D-90C2-0D52AE30FA1A") || strCompanyId.toUpperCase().equalsIgnoreCase("6AB60D40-AEA2-4DD1-A00D-919109A82592") || strCompanyId.toUpperCase().equalsIgnoreCase("448A41A9-166A-48C0-A871-BD12CCB8ED73") || strCompanyId.toUpperCase().equalsIgnoreCase("25AD3774-56F2-4294-817C-DE2DC8765104"))
			{
				lstDefectBreakdown = new ArrayList<String>();
				lstDefectBreakdown.add("Recurring Defect");
				lstDefectBreakdown.add("Breakdown");

				ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, lstDefectBreakdown);
				spnDefect_Breakdown.setAdapter(dataAdapter2);

				IsNCGCompany = true;
			}
			else
			{
				tvDefect_Breakdown.setVisibility(View.GONE);
				spnDefect_Breakdown.setVisibility(View.GONE);
			}

			// Add Machine Spinner
			lstMachines = mdbm.getMachines();

			// Load User Names
			lstUsers = udbm.getAllUserDevices();
			lstChildCompanies = companydbm.GetChildCompanies();
			// The site count controls both whether the site picker is shown here and which company
			// id a submit uses.
			intNumberSites = lstChildCompanies.size();

			// Populate Severity Spinner
			List<String> categories = new ArrayList<String>();
			// Spinner positions 0 to 5 become severity codes 1 to 6 at submit, so reordering these
			// entries changes the stored severity.
			categories.add("A: < 2 Days");
			categories.add("B: < 7 Days");
			categories.add("C: < 14 Days");
			categories.add("D: < 21 Days");
			categories.add("E: < 30 Days");
			categories.add("F: Cosmetic");

			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, categories);
			spnSeverity.setAdapter(dataAdapter);

			// Hide the list of sites if the company has no child sites
			if (intNumberSites == 0)
			{
				tvSites.setVisibility(View.GONE);
				spnSites.setVisibility(View.GONE);
			}
			else
			{
				List<String> categories_Sites = new ArrayList<String>();
				for (int i = 0; i < lstChildCompanies.size(); i++)
				{
					categories_Sites.add(lstChildCompanies.get(i).getname());
				}
				ArrayAdapter<String> dataAdapter_Sites = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, categories_Sites);
				spnSites.setAdapter(dataAdapter_Sites);
			}

			// If user selects a site change the user list
			spnSites.setOnItemSelectedListener(new OnItemSelectedListener()
			{
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3)
				{
					try
					{
						// Disabled while the user list is rebuilt from the chosen site's company
						// id.
						spnSites.setEnabled(false);
						// Load User Names
						lstUsers = udbm.getAllUserDevices_BySite(lstChildCompanies.get(arg2).getcompanyID());

						// Reload Users Spinner
						List<String> categories_Users = new ArrayList<String>();
						for (int i = 0; i < lstUsers.size(); i++)
						{
							categories_Users.add(lstUsers.get(i).getfullName());
						}
						ArrayAdapter<String> dataAdapter_Users = new ArrayAdapter<String>(Master_Report_FaultActivity.this, android.R.layout.simple_spinner_dropdown_item, categories_Users);
						spnResponsibility.setAdapter(dataAdapter_Users);
						spnSites.setEnabled(true);

					}
					catch (Exception ex)
					{

					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0)
				{

				}
			});

			// Reload Users Spinner
			List<String> categories_Users = new ArrayList<String>();
			// The first user list covers all user devices; when sites exist, selecting a site
			// replaces it.
			for (int i = 0; i < lstUsers.size(); i++)
			{
				categories_Users.add(lstUsers.get(i).getfullName());
			}
			ArrayAdapter<String> dataAdapter_Users = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, categories_Users);
			spnResponsibility.setAdapter(dataAdapter_Users);

			// Reload Machines Spinner
			List<String> categories_Machines = new ArrayList<String>();
			for (int i = 0; i < lstMachines.size(); i++)
			{
				categories_Machines.add(lstMachines.get(i).getname());
			}
			ArrayAdapter<String> dataAdapter_Machines = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, categories_Machines);
			spnMachine.setAdapter(dataAdapter_Machines);

			// Image View Button Clicked
			imgCapturedImage.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					try
					{
						// Capture starts only when both camera and external storage permission are
						// held. Otherwise both are requested with code 100, and
						// onRequestPermissionsResult resumes the capture.
						if (ContextCompat.checkSelfPermission(Master_Report_FaultActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(Master_Report_FaultActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
						{
							mediaManager.CaptureOrUploadImage(Can_Upload_Pictures, imageFileName);
						}
						else
						{
							// Must request Manifest.permission.CAMERA first then run CaptureOrUploadImage (results handled in OnRequestPermissionsResult)
							requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
						}
					}
					catch (Exception ex)
					{
					}

				}

			});

			// Submit a New Incident
			btnSubmit.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					try
					{
						String strCompanyId = "";
						// With no sites, the fault belongs to the user's own company; otherwise it
						// belongs to the selected site, found by spinner position.
						if (intNumberSites == 0)
						{
							strCompanyId = "" + dbm.getUser().getcompanyID();
						}
						else
						{
							strCompanyId = "" + lstChildCompanies.get(spnSites.getSelectedItemPosition()).getcompanyID();
						}
						strUser_ID = "" + lstUsers.get(spnResponsibility.getSelectedItemPosition()).getuserID();
						strMachine_ID = "" + lstMachines.get(spnMachine.getSelectedItemPosition()).getmachineID();
						// Severity is the 1-based spinner position as text: "C: < 14 Days" sits at
						// position 2 and is stored as "3".
						String strSeverity = (spnSeverity.getSelectedItemPosition() + 1) + "";

						String strIncidentDescription = edDescription.getText().toString();
						// For the fixed companies the choice prefixes the text, so "Breakdown"
						// with "Oil leak" gives "(Breakdown) Oil leak".
						if (IsNCGCompany == true)
						{
							String strDefect_Breakdown = lstDefectBreakdown.get(spnDefect_Breakdown.getSelectedItemPosition());
							strIncidentDescription = "(" + strDefect_Breakdown + ") " + strIncidentDescription;
						}

						Insert_Reported_Fault(strIncidentDescription, strUser_ID, strMachine_ID, strSeverity, CapturedImageData, strCompanyId);
					}
					catch (Exception ex)
					{
						// A spinner with no selection returns position -1, so List.get throws and
						// lands here, along with any other lookup failure.
						Toast toast = Toast.makeText(getApplicationContext(), "Error! Not all values have been selected.", Toast.LENGTH_LONG);
						toast.show();
					}
				}
			});

		}
		catch (Exception ex)
		{
			Toast toast = Toast.makeText(getApplicationContext(), "Failed to Setup Display...Please Retry...", Toast.LENGTH_LONG);
			toast.show();
		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		switch (requestCode) {
			// Matches the request code used by the image click handler.
			case 100: {
				// If request is cancelled, the result arrays are empty.
				// so here we check if the first permission (Manifest.permission.CAMERA) was granted.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// Permission was granted so we retry launching camera
					mediaManager.CaptureOrUploadImage(Can_Upload_Pictures, imageFileName);

				} else {
					// permission has not been granted. Notify the user saying something has gone wrong.
					mediaManager.ShowErrorDialog("Required permissions have not been granted. To use media in this fault you must grant permission for ATK Pro to use your camera and internal storage.");
				}
				return;
			}
		}
	}

	public void Insert_Reported_Fault(String strIncidentDescription, String userID, String machineID, String strSeverity, String strImageID, String Company_ID)
	{
		soundData = "";

		try
		{
			// Two separate random UUIDs are used: this one becomes the safety violation id, and
			// the other becomes the committed record's own id.
			String tmpViolationId = UUID.randomUUID().toString();

			// Build the committed violation for the reported fault
			CommitedSafetyViolation csv = new CommitedSafetyViolation();
			// Generate the new Committed Violation Details
			csv.setCommittedSafetyViolationId(UUID.randomUUID().toString());
			csv.setcompanyId(Company_ID);
			csv.setdateDone(mediaManager.getTheCurrentDateTime());
			csv.setguiltyUserId(userID);
			csv.setSafetyViolationId(tmpViolationId);
			csv.setuserid(dbm.getUserId());
			csv.setviolationname(strIncidentDescription);
			csv.setimageId(strImageID);
			csv.SetSoundClipData(soundData);
			csv.setMachineId(machineID);
			// New records start as not yet alerted, stored as the text "false".
			csv.setbeenAllerted("false");

			// The insert reports success as a string. Only "true", in any case, counts; anything
			// else falls through to the no-sound insert of the same record.
			String strResult = sdbm.insertCommitedSafetyViolation(csv, strSeverity);
			if (strResult.equalsIgnoreCase("true"))
			{
				// Start up the ATKSync service to send up the new commit violation
				if (!isMyServiceRunning(ATKSyncService.class))
				{
					Intent iService = new Intent(this, ATKSyncService.class);
					Bundle b = new Bundle();
					b.putString("SynchType", "Violation Pull");
					iService.putExtras(b);
					iService.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startService(iService);
				}

				this.finish();
			}
			else
			{
				strResult = sdbm.insertCommitedSafetyViolation_NoSound(csv, strSeverity);
				if (strResult.equalsIgnoreCase("true"))
				{
					// Start up the ATKSync service to send up the new commit violation
					if (!isMyServiceRunning(ATKSyncService.class))
					{
						Intent iService = new Intent(this, ATKSyncService.class);
						Bundle b = new Bundle();
						b.putString("SynchType", "Violation Pull");
						iService.putExtras(b);
						iService.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startService(iService);
					}

					this.finish();
				}
				else
				{
					// Reached only when both inserts fail; the form stays open with its values so
					// the user can retry.
					Toast toast = Toast.makeText(getApplicationContext(), "Inserting Violation Failed...Please Retry...", Toast.LENGTH_LONG);
					toast.show();
				}
			}

		}
		catch (Exception ex)
		{

			Toast toast = Toast.makeText(getApplicationContext(), "Inserting Violation Failed...Please Retry...", Toast.LENGTH_LONG);
			toast.show();
		}
	}

	private boolean isMyServiceRunning(Class<?> serviceClass)
	{
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE asks for every running service, and a match is made by fully qualified
		// class name.
		for (RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
		{
			if (serviceClass.getName().equals(service.service.getClassName()))
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A camera result counts only with RESULT_OK. A cancelled capture, or a picker result
		// without data, falls to the last branch and shows an UNKNOWN error with the code.
		if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK)
		{
			try
			{
				thePicture = mediaManager.Rotate_Shrink_Bitmap(imageFileName);
				// Encoding happens before the grayscale step, so the submitted data keeps its
				// colour and only the preview is gray.
				CapturedImageData = mediaManager.Compress_Encode_Bitmap(thePicture);
				thePicture = mediaManager.toGrayscale(thePicture);
				SetupImageDisplay(thePicture);
				cameraImageTaken = true;
				pickedImageUri = "";
			}
			catch (Exception ex)
			{
				mediaManager.ShowErrorDialog(ex.toString());
			}
		}
		else if (requestCode == 2 && data != null)
		{
			try
			{
				// Get the file's content URI from the incoming Intent
				Uri returnUri = data.getData();
				// Get the path
				selectedImagePath = mediaManager.getPath(returnUri);

				// Set the image in ImageView
				BitmapFactory.Options options = new BitmapFactory.Options();
				// A sample size of 2 decodes at half width and half height, so a 4000x3000 photo
				// becomes 2000x1500, a quarter of the pixels.
				options.inSampleSize = 2;
				Bitmap theBmp = BitmapFactory.decodeFile(selectedImagePath, options);
				theBmp = mediaManager.rotateImageIfRequired(theBmp, getApplicationContext(), returnUri);
				CapturedImageData = mediaManager.Shrink_Compress_Bitmap(theBmp);
				SetupImageDisplay(theBmp);
				// The picked URI is kept for state saving, and the camera flag is cleared so a
				// restore reloads from the picker source.
				pickedImageUri = returnUri.toString();
				cameraImageTaken = false;
			}
			catch (Exception ex)
			{
				try
				{
					mediaManager.ShowErrorDialog(ex.toString());
				}
				catch (Exception ex2)
				{
					mediaManager.ShowErrorDialog(ex2.toString());
				}
			}
		}
		else
		{
			try
			{
				mediaManager.ShowErrorDialog("UNKNOWN: " + requestCode);
			}
			catch (Exception ex)
			{
				mediaManager.ShowErrorDialog(ex.toString());
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Save UI state changes to the savedInstanceState.
		// This bundle will be passed to onCreate if the process is
		// killed and restarted.
		outState.putString("cameraImageUri", imageFileName);
		outState.putBoolean("cameraImageTaken", cameraImageTaken);
		outState.putString("pickedImageUri", pickedImageUri);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		try
		{
			// Restore UI state from the savedInstanceState.
			// This bundle has also been passed to onCreate.
			if (savedInstanceState.containsKey("cameraImageUri"))
			{
				// The image is reloaded only from the source that was last used, if any.
				imageFileName = savedInstanceState.getString("cameraImageUri");
				// The defaults cover bundles without these keys: no camera image and an empty
				// picker URI, which skip both reload branches.
				cameraImageTaken = savedInstanceState.getBoolean("cameraImageTaken", false);
				pickedImageUri = savedInstanceState.getString("pickedImageUri", "");
				if (cameraImageTaken)
				{
					// Rebuilds the camera image and its encoded data from the saved file name,
					// because neither the bitmap nor CapturedImageData is kept in the bundle.
					thePicture = mediaManager.Rotate_Shrink_Bitmap(imageFileName);
					CapturedImageData = mediaManager.Compress_Encode_Bitmap(thePicture);
					SetupImageDisplay(thePicture);
				}
				else if (!pickedImageUri.isEmpty())
				{
					// Repeats the picker path from onActivityResult using the saved URI string.
					Uri returnUri = Uri.parse(pickedImageUri);
					selectedImagePath = mediaManager.getPath(returnUri);
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inSampleSize = 2;
					Bitmap theBmp = BitmapFactory.decodeFile(selectedImagePath, options);
					theBmp = mediaManager.rotateImageIfRequired(theBmp, getApplicationContext(), returnUri);
					CapturedImageData = mediaManager.Shrink_Compress_Bitmap(theBmp);
					SetupImageDisplay(theBmp);
				}
			}
		}
		catch (Exception ex)
		{
			// Any failure while reloading is shown as a dialog with the exception text instead of
			// ending the activity.
			mediaManager.ShowErrorDialog(ex.toString());
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

	}

}
