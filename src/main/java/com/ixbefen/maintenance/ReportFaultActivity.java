/*
 * Lets a user report a machine fault and save it as a Fault record in the local database.
 * SetupDisplay builds a severity spinner and two picker dialogs, for the responsible user and the
 * machine, from local data. The public UpdateSpinnerAnswer methods store the chosen name and ID in
 * fields. Tapping the image view takes or picks a photo, and onActivityResult turns the result
 * into an encoded string held in CapturedImageData. Submit copies all this state into a Fault,
 * inserts it, starts the sync service if it is not running, and closes the screen.
 */
package com.ixbefen.maintenance;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.garnotro.osha.R;
import com.ixbefen.admin.SpinnerDropDialogClass;
import com.ixbefen.helpers.AnswerModel;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.TaskHelper;
import com.ixbefen.helpers.api.apimodels.Fault;
import com.ixbefen.helpers.api.apimodels.Machine;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.SafetyDatabaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;

import java.util.ArrayList;
import java.util.List;

public class ReportFaultActivity extends Activity {

    /**
     * One database helper shared by every manager built in onCreate; each manager wraps the
     * database it exposes after initialize().
     */
    private final DataBaseManager dbm = new DataBaseManager();
    private MaintenanceDatabaseManager mdbm;
    private UserDatabaseManager udbm;
    private AlertDatabaseManager adbm;
    private List<Machine> machines;
    private List<String> machineNames;
    private String selectedMachineName;
    private int selectedMachineID;
    private List<AnswerModel> neatMachines;
    private Spinner spnSeverity;
    private Button btnMachine;
    private EditText edDescription;
    /**
     * Compared with the request code in onActivityResult to pick the camera path; code 2 there is
     * the gallery path.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;
    private ImageView imgCapturedImage;
    /**
     * Path of the file the camera writes to; created in onCreate and restored from saved state, so
     * a restored activity reads the same file.
     */
    private String imageFileName = "";
    /**
     * Read from the "Upload Photos" user setting and passed to CaptureOrUploadImage on every
     * capture request.
     */
    private boolean Can_Upload_Pictures = false;
    private Bitmap thePicture = null;
    String selectedImagePath = "";
    /**
     * Encoded image sent as the fault's media URL; stays empty when no picture was taken or
     * picked.
     */
    private String CapturedImageData = "";
    private Button btnResponsibleUser;
    private List<AnswerModel> responsibleUsers;
    /**
     * Holds 0 (and the name null) until a user is chosen, because only UpdateSpinnerAnswer sets
     * these.
     */
    private int selectedResponsibleUserID;
    private String selectedResponsibleUserName;
    private MediaHelper mediaManager;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_master_reportfault);
        dbm.setContext(getApplicationContext());
        // Must run before any getTheDatabase call below, since every manager is built on that
        // database.
        dbm.initialize();
        new SafetyDatabaseManager(dbm.getTheDatabase());
        mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
        udbm = new UserDatabaseManager(dbm.getTheDatabase());
        adbm = new AlertDatabaseManager(dbm.getTheDatabase());
        mediaManager = new MediaHelper(ReportFaultActivity.this);
        ReportFaultActivity.this.setTitle("");
        SetupDisplay();
        // Runs after SetupDisplay, but the capture listener can only fire once onCreate returns,
        // so the name is set before any capture.
        imageFileName = mediaManager.CreateFileName();
    }

    /**
     * Shows the given bitmap; any exception from setting it is dropped and the old preview stays.
     */
    public void SetupImageDisplay(Bitmap imageBitmap) {
        try {
            imgCapturedImage.setImageBitmap(imageBitmap);
        } catch (Exception e) {
        }
    }

    public void SetupDisplay() {
        try {
            spnSeverity = (Spinner) findViewById(R.id.spinner1);
            btnResponsibleUser = (Button) findViewById(R.id.spinner2);
            btnMachine = (Button) findViewById(R.id.spnLOD);
            edDescription = (EditText) findViewById(R.id.editText1);
            Button btnVoiceNote = (Button) findViewById(R.id.btnVoiceNote);
            imgCapturedImage = (ImageView) findViewById(R.id.imageView1);
            Button btnSubmit = (Button) findViewById(R.id.button1);
            btnVoiceNote.setText("RECORD VOICE NOTE");
            // Read once here, so a setting changed later is not seen until the activity is created
            // again.
            Can_Upload_Pictures = udbm.getUserSetting("Upload Photos");
            TextView defectType = (TextView) findViewById(R.id.tvDefect_Breakdown);
            Spinner spnDefectType = (Spinner) findViewById(R.id.spnDefect_Breakdown);
            defectType.setVisibility(View.GONE);
            spnDefectType.setVisibility(View.GONE);

            machines = mdbm.getMachines();
            machineNames = new ArrayList<>();
            for (int i = 0; i < machines.size(); i++) {
                machineNames.add(machines.get(i).getname());
            }

            List<User> userDevices = udbm.getAllUserDevices();
            responsibleUsers = new ArrayList<>();
            // Each device's full name and user ID become a name/ID pair shown in the
            // responsible-user dialog.
            for (int i = 0; i < userDevices.size(); i++) {
                responsibleUsers.add(new AnswerModel(userDevices.get(i).getfullName(), userDevices.get(i).getuserID()));
            }

            // Order matters: submit stores the position plus one, so CRITICAL is severity 1 and
            // LOW is severity 4.
            List<String> severityLevels = new ArrayList<>();
            severityLevels.add("CRITICAL (Must fix Immediately)");
            severityLevels.add("HIGH (Schedule Soon, but not an Emergency)");
            severityLevels.add("MEDIUM (Plan for next available Maintenance slot)");
            severityLevels.add("LOW (Can be deferred without impacting Production)");

            ArrayAdapter<String> spnSeverityLevels = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, severityLevels);
            spnSeverity.setAdapter(spnSeverityLevels);

            btnResponsibleUser.setOnClickListener(v -> {
                SpinnerDropDialogClass cdd = new SpinnerDropDialogClass(ReportFaultActivity.this, responsibleUsers, "ReportFaultActivity");
                cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                cdd.show();
            });

            neatMachines = new ArrayList<>();
            for (int i = 0; i < machines.size(); i++) {
                neatMachines.add(new AnswerModel(machines.get(i).getname(), machines.get(i).getmachineID()));
            }

            btnMachine.setOnClickListener(v -> {
                SpinnerDropDialogClass cdd = new SpinnerDropDialogClass(ReportFaultActivity.this, neatMachines, "ReportFaultActivityMachine");
                cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                cdd.show();
            });

            imgCapturedImage.setOnClickListener(v -> {
                try {
                    // Both camera and storage permission must already be granted; otherwise they
                    // are requested with code 100 and onRequestPermissionsResult retries the
                    // capture.
                    if ((ContextCompat.checkSelfPermission(ReportFaultActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(ReportFaultActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                        mediaManager.CaptureOrUploadImage(Can_Upload_Pictures, imageFileName);
                    } else {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    }
                } catch (Exception e) {
                }
            });

            btnSubmit.setOnClickListener(v -> {
                try {
                    Fault fault = new Fault();
                    fault.setfaultID(TaskHelper.createATKTaskID());
                    fault.setcompanyId(dbm.getUser().getcompanyID());
                    fault.setdateAdded(MediaHelper.getTheCurrentDateTime());
                    fault.setresponsibleUserID(selectedResponsibleUserID);
                    fault.setreportedByUserID(dbm.getUser().getuserID());
                    // The one description box fills both the heading and the description.
                    fault.setheading(edDescription.getText().toString());
                    fault.setdescription(edDescription.getText().toString());
                    fault.setmediaURL(CapturedImageData);
                    fault.setmachineID(selectedMachineID);
                    fault.setmachineName(selectedMachineName);
                    // Spinner position 0 to 3 maps to severity 1 to 4; for example, choosing
                    // MEDIUM (position 2) stores 3.
                    fault.setseverity(spnSeverity.getSelectedItemPosition() + 1);
                    fault.setresponsibleUserName(selectedResponsibleUserName);
                    fault.setopen(true);
                    fault.setreqOrderNumber("");
                    // The estimated completion date starts as the report time.
                    fault.setestCompletionDate(MediaHelper.getTheCurrentDateTime());
                    fault.setsparesTrackingComments("");

                    // Only a result equal to "true", ignoring case, closes the screen; any other
                    // result leaves it open with no message.
                    String result = adbm.insertFault(fault, "CREATED");
                    if (result.equalsIgnoreCase("true")) {
                        // Checked first so a sync service that is already running is not sent
                        // another start request.
                        if (!isMyServiceRunning(com.ixbefen.services.ATKSyncService.class)) {
                            Intent syncIntent = new Intent(ReportFaultActivity.this, com.ixbefen.services.ATKSyncService.class);
                            Bundle args = new Bundle();
                            args.putString("SynchType", "Violation Pull");
                            syncIntent.putExtras(args);
                            syncIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startService(syncIntent);
                        }
                        ReportFaultActivity.this.finish();
                    }
                } catch (Exception e) {
                    // Any exception while building or inserting the fault ends up here, and the
                    // screen stays open.
                    Toast.makeText(getApplicationContext(), "Error! Not all values have been selected.", Toast.LENGTH_LONG).show();
                }
            });

        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Failed to Setup Display...Please Retry...", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stores the responsible user's name and ID for submit and shows the name on the picker
     * button.
     */
    public void UpdateSpinnerAnswer(String name, int id) {
        btnResponsibleUser.setText(name);
        selectedResponsibleUserID = id;
        selectedResponsibleUserName = name;
    }

    /**
     * Stores the machine's name and ID for submit and shows the name on the machine button.
     */
    public void UpdateSpinnerAnswerMachine(String name, int id) {
        btnMachine.setText(name);
        selectedMachineID = id;
        selectedMachineName = name;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Code 100 is the request made by the image listener; any other code is ignored.
        switch (requestCode) {
            case 100: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mediaManager.CaptureOrUploadImage(Can_Upload_Pictures, imageFileName);
                } else {
                    mediaManager.ShowErrorDialog("Required permissions have not been granted. To use media in this fault you must grant permission for ATK Pro to use your camera and internal storage.");
                }
                break;
            }
        }
    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Matches by fully qualified class name against every running service the system reports.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The encoded data is made from the colour bitmap before the grey conversion, so only the
        // preview is grey.
        if ((requestCode == REQUEST_IMAGE_CAPTURE) && (resultCode == RESULT_OK)) {
            try {
                this.thePicture = mediaManager.Rotate_Shrink_Bitmap(imageFileName);
                CapturedImageData = mediaManager.Compress_Encode_Bitmap(this.thePicture);
                this.thePicture = mediaManager.toGrayscale(this.thePicture);
                SetupImageDisplay(this.thePicture);
            } catch (Exception ex) {
                mediaManager.ShowErrorDialog(ex.toString());
            }
        } else if (requestCode == 2 && data != null) {
            try {
                Uri selectedImageUri = data.getData();
                selectedImagePath = mediaManager.getPath(selectedImageUri);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes at half the width and height, a quarter of the pixels; for example, a
                // 4000x3000 photo loads as 2000x1500.
                options.inSampleSize = 2;
                Bitmap bitmapImage = BitmapFactory.decodeFile(selectedImagePath, options);
                bitmapImage = mediaManager.rotateImageIfRequired(bitmapImage, getApplicationContext(), selectedImageUri);
                CapturedImageData = mediaManager.Shrink_Compress_Bitmap(bitmapImage);
                SetupImageDisplay(bitmapImage);
            } catch (Exception ex) {
                try {
                    mediaManager.ShowErrorDialog(ex.toString());
                } catch (Exception e) {
                    mediaManager.ShowErrorDialog(e.toString());
                }
            }
        } else {
            try {
                mediaManager.ShowErrorDialog("UNKNOWN: " + requestCode);
            } catch (Exception e) {
                mediaManager.ShowErrorDialog(e.toString());
            }
        }
    }

    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The capture file name and whether a photo was taken are saved; the image is rebuilt
        // from the file on restore.
        savedInstanceState.putString("cameraImageUri", imageFileName);
        // Only the camera path sets thePicture, so a gallery image saves false here and is not
        // reloaded on restore.
        savedInstanceState.putBoolean("pictureCaptured", thePicture != null);
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        try {
            if (savedInstanceState.containsKey("cameraImageUri")) {
                imageFileName = savedInstanceState.getString("cameraImageUri");
                // Unlike the camera path, the restored preview is not turned grey. The picture is
                // reloaded only if one was captured.
                if (savedInstanceState.getBoolean("pictureCaptured")) {
                    this.thePicture = mediaManager.Rotate_Shrink_Bitmap(imageFileName);
                    CapturedImageData = mediaManager.Compress_Encode_Bitmap(this.thePicture);
                    SetupImageDisplay(this.thePicture);
                }
            }
        } catch (Exception ex) {
            mediaManager.ShowErrorDialog(ex.toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
