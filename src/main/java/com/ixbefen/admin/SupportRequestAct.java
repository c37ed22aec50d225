/*
 * Builds a support request from two spinners, a heading, a description and an optional photo, and
 * sends it to a web service. Tapping the image checks camera and storage permissions, then asks
 * MediaHelper to capture or pick a picture. onActivityResult turns the result into Base64 data and
 * a preview. Send starts a worker thread that reads the form, calls WebServiceManager with the
 * current time and the logged-in user's ids, and toasts the service's reply on the UI thread.
 */
package com.ixbefen.admin;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.garnotro.osha.R;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.database.CompanyDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.SafetyDatabaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.helpers.managers.WebServiceManager;

public class SupportRequestAct extends Activity implements Runnable
{
    private Spinner spnRequestCategory, spnUrgency;
    private EditText edIssueDescription;
    private ImageView img1;
    private Button btnSendRequest;

    /**
     * The database is initialized in onCreate, and the per-area managers are then built on its
     * database handle.
     */
    private DataBaseManager dbm = new DataBaseManager();
    private SafetyDatabaseManager sdbm;
    private MaintenanceDatabaseManager mdbm;
    private WorkListDataBaseManager wdbm;
    private CompanyDatabaseManager companydbm;
    private UserDatabaseManager udbm;

    private Handler hand = new Handler();
    private Thread threadSaving = null;
    /**
     * Set before each send thread starts and cleared at the end of run(), so each thread makes one
     * request.
     */
    private Boolean ThreadsRunning = false;

    private MediaHelper mediaManager;
    private boolean Can_Upload_Pictures = true;
    private Bitmap thePicture = null;

    String selectedImagePath = "";
    static final int REQUEST_IMAGE_CAPTURE = 1;

    private String Photo_Base64Data = "";
    private String Signature_Base64Data = "";
    private String imageFileName = "";
    private String EnteredHeading = "";
    private String EnteredDescription = "";
    private String SelectedCat = "";
    private String SelectedUrgency = "";

    private String Insert_Support_RequestResult = "";

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_support_request);

        dbm.setContext(this.getApplicationContext());
        dbm.initialize();
        sdbm = new SafetyDatabaseManager(dbm.getTheDatabase());
        mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
        udbm = new UserDatabaseManager(dbm.getTheDatabase());
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        companydbm = new CompanyDatabaseManager(dbm.getTheDatabase());

        mediaManager = new MediaHelper(this);
        // The file name is made once per screen; capture writes to it and onActivityResult reads
        // it back, so repeated captures reuse the same name.
        imageFileName = mediaManager.CreateFileName();

        SetupDisplay();
    }

    public void SetupDisplay() {
        try {
            spnRequestCategory = (Spinner) findViewById(R.id.spnRequestCategory);
            spnUrgency = (Spinner) findViewById(R.id.spnUrgency);
            edIssueDescription = (EditText) findViewById(R.id.edIssueDescription);
            img1 = (ImageView) findViewById(R.id.img1);
            btnSendRequest = (Button) findViewById(R.id.btnSendRequest);

            img1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        int permissionCheck = ContextCompat.checkSelfPermission(SupportRequestAct.this,
                                Manifest.permission.CAMERA);
                        int permissionCheck2 = ContextCompat.checkSelfPermission(SupportRequestAct.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        // A value of 0 is PackageManager.PERMISSION_GRANTED. Both permissions must
                        // be granted to capture; otherwise both are requested with code 100, and
                        // this tap does not capture.
                        if(permissionCheck == 0 && permissionCheck2 ==0) {
                            mediaManager.CaptureOrUploadImage(Can_Upload_Pictures, imageFileName);
                        }else{
                            SupportRequestAct.this.requestPermissions(
                                    new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    100);

                        }

                    } catch (Exception ex) {}
                }
            });

            btnSendRequest.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // Each tap starts its own send thread with its own request.
                        ThreadsRunning = true;
                        threadSaving = new Thread(SupportRequestAct.this);
                        threadSaving.start();
                    } catch (Exception ex) {}
                }
            });
        } catch (Exception ex) {
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Request code 1 with RESULT_OK is a camera capture saved under imageFileName.
        if(requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            try {
                thePicture = mediaManager.Rotate_Shrink_Bitmap(imageFileName);

                // The Base64 data comes from the colour bitmap before the grayscale step, so only
                // the preview is gray.
                Photo_Base64Data = mediaManager.Compress_Encode_Bitmap(thePicture);

                thePicture = mediaManager.toGrayscale(thePicture);

                SetupImageDisplay(thePicture);
            } catch (Exception ex) {
                mediaManager.ShowErrorDialog(ex.toString());
            }
        } else if(requestCode == 2 && data != null) {
            try {
                try {
                    Uri selectedImageUri = data.getData();

                    selectedImagePath = mediaManager.getPath(selectedImageUri);

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A sample size of 2 halves each dimension: a 4000x3000 image decodes as
                    // 2000x1500.
                    options.inSampleSize = 2;
                    Bitmap bm = BitmapFactory.decodeFile(selectedImagePath, options);

                    Bitmap rotatedBitmap = mediaManager.rotateImageIfRequired(bm, getApplicationContext(), selectedImageUri);

                    Photo_Base64Data = mediaManager.Shrink_Compress_Bitmap(rotatedBitmap);

                    SetupImageDisplay(rotatedBitmap);
                } catch (Exception e) {
                    mediaManager.ShowErrorDialog(e.toString());
                }
            } catch (Exception ex) {
                mediaManager.ShowErrorDialog(ex.toString());
            }
        } else {
            try {
                mediaManager.ShowErrorDialog("UNKNOWN: " + requestCode);
            } catch (Exception ex) {
                mediaManager.ShowErrorDialog(ex.toString());
            }
        }
    }

    public void SetupImageDisplay(Bitmap thePic) {
        try {
            img1.setImageBitmap(thePic);
        } catch (Exception ex) {}
    }

    public void onDestroy()
    {
        // Clearing the flag does not stop a send already in progress; that request still
        // completes.
        ThreadsRunning = false;
        threadSaving = null;
        super.onDestroy();
    }

    public void run() {
        // The loop runs at most once: it sends the entered request and shows the service's reply.
        while (ThreadsRunning) {
            // The heading field is looked up here each time instead of being kept in a field.
            EnteredHeading = ((EditText) findViewById(R.id.edIssueHeading)).getText().toString();
            EnteredDescription = edIssueDescription.getText().toString();
            SelectedCat = spnRequestCategory.getSelectedItem().toString();
            SelectedUrgency = spnUrgency.getSelectedItem().toString();

            // The user id and company id are read from the local database when the request is
            // sent.
            Insert_Support_RequestResult = new WebServiceManager("NOTUSED").InsertUpdate_Support_Request("-1",
                    MediaHelper.getTheCurrentDateTime(), dbm.getUserId(), String.valueOf(dbm.getUser().getcompanyID()),
                    EnteredHeading, EnteredDescription, SelectedCat, SelectedUrgency, "false", "", "", "");
            // The reply is stored in a field, and the posted lambda reads that field when it runs
            // on the UI thread.
            hand.post(() -> Toast.makeText(getApplicationContext(), Insert_Support_RequestResult, Toast.LENGTH_LONG).show());

            ThreadsRunning = false;
            threadSaving = null;
        }
    }
}
