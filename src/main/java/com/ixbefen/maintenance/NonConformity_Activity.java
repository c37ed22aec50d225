package com.ixbefen.maintenance;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.garnotro.osha.R;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.TaskHelper;
import com.ixbefen.helpers.api.apimodels.Fault;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Non-conformity report: a description, the date it happened and a photo. There is no
 * non-conformity record of its own, so it is kept the way ReportFaultActivity keeps a fault: a
 * local Fault marked "CREATED", uploaded by the "Violation Pull" sync.
 */
public class NonConformity_Activity extends Activity {

    private final DataBaseManager dbm = new DataBaseManager();
    private AlertDatabaseManager adbm;
    private UserDatabaseManager udbm;
    private MediaHelper mediaManager;
    static final int REQUEST_IMAGE_CAPTURE = 1;
    private EditText edDescription;
    private Spinner spnDay, spnMonth, spnYear;
    private TextView tvDte;
    private ImageView img1;
    private String imageFileName = "";
    private String CapturedImageData = "";
    private boolean Can_Upload_Pictures = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try { requestWindowFeature(Window.FEATURE_NO_TITLE); } catch (Exception e) {}
        setContentView(R.layout.activity_non_conformity);
        dbm.setContext(getApplicationContext());
        dbm.initialize();
        adbm = new AlertDatabaseManager(dbm.getTheDatabase());
        udbm = new UserDatabaseManager(dbm.getTheDatabase());
        mediaManager = new MediaHelper(this);
        // One capture file per activity, so the camera result and a restore read the same file.
        imageFileName = mediaManager.CreateFileName();
        SetupDisplay();
    }

    public void SetupDisplay() {
        try {
            edDescription = findViewById(R.id.edDescription);
            spnDay = findViewById(R.id.spnDay);
            spnMonth = findViewById(R.id.spnMonth);
            spnYear = findViewById(R.id.spnYear);
            tvDte = findViewById(R.id.tvDte);
            img1 = findViewById(R.id.img1);
            Button btnSave = findViewById(R.id.btnSave);
            ((TextView) findViewById(R.id.tvHeading)).setText("+ NON-CONFORMITY");
            Can_Upload_Pictures = udbm.getUserSetting("Upload Photos");
            // A Fault carries a single photo (mediaURL), so only the first photo slot is offered.
            findViewById(R.id.myCardView2).setVisibility(View.GONE);
            findViewById(R.id.myCardView3).setVisibility(View.GONE);
            findViewById(R.id.ivImage2).setVisibility(View.GONE);
            findViewById(R.id.ivImage3).setVisibility(View.GONE);

            // Date spinners, preset to today; the year runs from two years back to this year.
            Calendar now = Calendar.getInstance();
            List<String> days = new ArrayList<>(), months = new ArrayList<>(), years = new ArrayList<>();
            for (int d = 1; d <= 31; d++) days.add(String.format(Locale.ENGLISH, "%02d", d));
            for (int m = 1; m <= 12; m++) months.add(String.format(Locale.ENGLISH, "%02d", m));
            for (int y = now.get(Calendar.YEAR) - 2; y <= now.get(Calendar.YEAR); y++) years.add(String.valueOf(y));
            spnDay.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, days));
            spnMonth.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, months));
            spnYear.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, years));
            spnDay.setSelection(now.get(Calendar.DAY_OF_MONTH) - 1);
            spnMonth.setSelection(now.get(Calendar.MONTH));
            spnYear.setSelection(years.size() - 1);
            AdapterView.OnItemSelectedListener showDate = new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) { tvDte.setText("DATE: " + getSelectedDate()); }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {}
            };
            spnDay.setOnItemSelectedListener(showDate);
            spnMonth.setOnItemSelectedListener(showDate);
            spnYear.setOnItemSelectedListener(showDate);

            img1.setOnClickListener(v -> {
                try {
                    // Camera and storage must be granted; otherwise ask, and capture resumes in
                    // onRequestPermissionsResult under code 100.
                    if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                        mediaManager.CaptureOrUploadImage(Can_Upload_Pictures, imageFileName);
                    } else {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    }
                } catch (Exception e) {
                }
            });

            btnSave.setOnClickListener(v -> Save());
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Failed to Setup Display...Please Retry...", Toast.LENGTH_LONG).show();
        }
    }

    /** The spinner date as yyyy-MM-dd, or null when it is not a real date (e.g. 31 February). */
    private String getSelectedDate() {
        String date = spnYear.getSelectedItem() + "-" + spnMonth.getSelectedItem() + "-" + spnDay.getSelectedItem();
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            f.setLenient(false);
            f.parse(date);
            return date;
        } catch (Exception e) {
            return null;
        }
    }

    /** Stores the report as a CREATED fault and starts the "Violation Pull" upload, as ReportFaultActivity does. */
    private void Save() {
        try {
            String description = edDescription.getText().toString().trim();
            String date = getSelectedDate();
            if (description.length() == 0) {
                Toast.makeText(getApplicationContext(), "Please describe the non-conformity.", Toast.LENGTH_LONG).show();
                return;
            }
            if (date == null) {
                Toast.makeText(getApplicationContext(), "Please select a valid date.", Toast.LENGTH_LONG).show();
                return;
            }
            User me = dbm.getUser();
            Fault fault = new Fault();
            fault.setfaultID(TaskHelper.createATKTaskID());
            fault.setcompanyId(me.getcompanyID());
            fault.setdateAdded(MediaHelper.getTheCurrentDateTime());
            fault.setreportedByUserID(me.getuserID());
            // The heading carries the date, since the upload does not send dateAdded.
            fault.setheading("NON-CONFORMITY " + date);
            fault.setdescription(description);
            fault.setmediaURL(CapturedImageData);
            // No machine or responsible user is chosen on this form.
            fault.setresponsibleUserName("");
            fault.setopen(true);
            fault.setreqOrderNumber("");
            fault.setestCompletionDate(MediaHelper.getTheCurrentDateTime());
            fault.setsparesTrackingComments("");

            String result = adbm.insertFault(fault, "CREATED");
            if (result.equalsIgnoreCase("true")) {
                if (!isMyServiceRunning(com.ixbefen.services.ATKSyncService.class)) {
                    Intent syncIntent = new Intent(this, com.ixbefen.services.ATKSyncService.class);
                    Bundle args = new Bundle();
                    args.putString("SynchType", "Violation Pull");
                    syncIntent.putExtras(args);
                    syncIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startService(syncIntent);
                }
                finish();
            } else {
                Toast.makeText(getApplicationContext(), "Saving failed: " + result, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Saving failed: " + e, Toast.LENGTH_LONG).show();
        }
    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mediaManager.CaptureOrUploadImage(Can_Upload_Pictures, imageFileName);
            } else {
                Toast.makeText(getApplicationContext(), "Camera and storage permissions are needed to add a photo.", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if ((requestCode == REQUEST_IMAGE_CAPTURE) && (resultCode == RESULT_OK)) {
                // Camera: read back from the prepared file, encoded in colour, previewed in grey.
                Bitmap picture = mediaManager.Rotate_Shrink_Bitmap(imageFileName);
                CapturedImageData = mediaManager.Compress_Encode_Bitmap(picture);
                img1.setImageBitmap(mediaManager.toGrayscale(picture));
            } else if (requestCode == 2 && data != null) {
                // Gallery pick (CustomDialogClass uses request code 2).
                Uri selectedImageUri = data.getData();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 2;
                Bitmap bitmapImage = BitmapFactory.decodeFile(mediaManager.getPath(selectedImageUri), options);
                bitmapImage = mediaManager.rotateImageIfRequired(bitmapImage, getApplicationContext(), selectedImageUri);
                CapturedImageData = mediaManager.Shrink_Compress_Bitmap(bitmapImage);
                img1.setImageBitmap(bitmapImage);
            }
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Photo failed: " + ex, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Only the file name is kept (the encoded photo is too large for the bundle).
        savedInstanceState.putString("cameraImageUri", imageFileName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imageFileName = savedInstanceState.getString("cameraImageUri", imageFileName);
        // Rebuilds a camera photo taken before the restart; with none taken there is no file.
        try {
            Bitmap picture = mediaManager.Rotate_Shrink_Bitmap(imageFileName);
            if (picture != null) {
                CapturedImageData = mediaManager.Compress_Encode_Bitmap(picture);
                img1.setImageBitmap(mediaManager.toGrayscale(picture));
            }
        } catch (Exception ex) {
        }
    }
}
