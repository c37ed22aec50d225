/*
 * Collects a required photo and an optional comment for one checklist step, named by the
 * "WorkListStepId" extra, then saves both through wdbm.updateChecklistImageComment and closes.
 * onCreate opens the database, reads the "Upload Photos" user setting and creates one media file
 * name. Tapping the image or the retake button checks camera and storage permissions, then hands
 * off to MediaHelper.CaptureOrUploadImage; if they are missing it requests them with code 100 and
 * retries once they are granted. onActivityResult turns a camera result (code 1) or a picked image
 * (code 2) into encoded data held in CapturedImageData and shows the bitmap. The shown code calls
 * finish only from the Continue handler, and back presses are ignored.
 */
package com.ixbefen.tasks.general;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.garnotro.osha.R;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

public class Checklist_FailedStepImageActivity extends Activity {

    /**
     * Shows the current image and is also a tap target that starts a capture.
     */
    private ImageView ivCaptured;

    private UserDatabaseManager udbm;
    private WorkListDataBaseManager wdbm;
    /**
     * Must get a context and be initialized before getTheDatabase is used; both managers below
     * share that one database object.
     */
    private DataBaseManager dbm = new DataBaseManager();
    private Bitmap thePicture = null;
    /**
     * Path of an image returned by the picker (request code 2).
     */
    private String selectedImagePath = "";

    /**
     * Created once in onCreate and reused for every capture; onActivityResult reads and then
     * deletes the file under this name, and it is saved under "cameraImageUri" across recreation.
     */
    String imageFileName = null;

    /**
     * Encoded image text; Continue treats anything shorter than 10 characters as no photo, so the
     * initial empty string blocks saving.
     */
    private String CapturedImageData = "";
    private String Question = "";
    private int atkTaskStepID;
    private String UserId;
    /**
     * User setting passed to CaptureOrUploadImage on each capture request.
     */
    private boolean Can_Upload_Pictures = false;
    private MediaHelper mediaManager;

    /**
     * Matched in onActivityResult; picker results are handled under request code 2 instead.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;
    private int column_index;

    /**
     * The empty body swallows the back press, so the user cannot leave without saving a photo.
     */
    @Override
    public void onBackPressed(){
        // prevent back
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_checklist_failedstepimage);

        dbm.setContext(getApplicationContext());
        dbm.initialize();
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        udbm = new UserDatabaseManager(dbm.getTheDatabase());
        UserId = dbm.getUserId();
        mediaManager = new MediaHelper(this);

        Can_Upload_Pictures = udbm.getUserSetting("Upload Photos");

        Bundle extras = getIntent().getExtras();

        // The extra must be a decimal integer string; if extras or the value is missing, or the
        // value is not numeric, this throws and onCreate does not complete.
        atkTaskStepID = Integer.parseInt(extras.getString("WorkListStepId"));

        Question = extras.getString("Question");

        // Question must be read first, because SetupDisplay writes it into tvQuestion.
        SetupDisplay();

        imageFileName = mediaManager.CreateFileName();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 100 matches the requestPermissions calls in SetupDisplay. Only grantResults[0], the
        // CAMERA entry, is checked before capture resumes.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mediaManager.CaptureOrUploadImage(Can_Upload_Pictures, imageFileName);

            } else {
                mediaManager.ShowErrorDialog("Required permissions have not been granted. To use media in this fault you must grant permission for Inspecta to use your camera and internal storage.");
            }
        }
    }

    /**
     * Wires the question text and the three click handlers. Any exception here is swallowed, so
     * the screen keeps whatever was set before the failure.
     */
    public void SetupDisplay() {

        try {

                TextView tvQuestion = (TextView) findViewById(R.id.tvQuestion);
                final EditText edComments = (EditText) findViewById(R.id.edComments);

                Button btnImage = (Button) findViewById(R.id.btnRetakePhoto);
                Button btnContinue = (Button) findViewById(R.id.btnContinue);

            ivCaptured = (ImageView) findViewById(R.id.ivImage);


            tvQuestion.setText(Question);


                btnContinue.setOnClickListener( v -> {
                    try
                    {
                        // Example: with no capture yet, CapturedImageData is "" (length 0), so
                        // only the toast appears and nothing is saved.
                        if(CapturedImageData.length() < 10){
                            Toast.makeText(getApplicationContext(), "Photograph is required in order to proceed!", Toast.LENGTH_LONG).show();
                        }
                        else{
                            String comments = edComments.getText().toString();
                            // Saves before finishing. If the update throws, the catch shows a
                            // retry toast and the activity stays open with its data intact.
                            wdbm.updateChecklistImageComment(atkTaskStepID, CapturedImageData, comments);
                            finish();
                        }
                    }
                    catch (Exception e){
                        Toast.makeText(getApplicationContext(), "Saving Image and Comment Failed... Please Retry...", Toast.LENGTH_LONG).show();

                    }

                });

                // Same permission check and capture path as the retake button below.
                ivCaptured.setOnClickListener( v -> {
                    try
                    {
                        // Both CAMERA and WRITE_EXTERNAL_STORAGE must already be granted.
                        // Otherwise both are requested with code 100, and
                        // onRequestPermissionsResult resumes the capture.
                        if (ContextCompat.checkSelfPermission(this,
                                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(this,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            mediaManager.CaptureOrUploadImage(Can_Upload_Pictures, imageFileName);
                        } else {
                            // You can directly ask for the permission.
                            requestPermissions(
                                    new String[]{Manifest.permission.CAMERA,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    100);
                        }
                    }
                    catch (Exception e){

                    }

                });
                btnImage.setOnClickListener( v -> {
                    try
                    {
                        if (ContextCompat.checkSelfPermission(this,
                                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(this,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            mediaManager.CaptureOrUploadImage(Can_Upload_Pictures, imageFileName);
                        } else {
                            // You can directly ask for the permission.
                            requestPermissions(
                                    new String[]{Manifest.permission.CAMERA,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    100);
                        }
                    }
                    catch (Exception e){

                    }
                });



        } catch (Exception e) {

        }
    }

    /**
     * Handles both the camera result and the picker result. A result with any other request code
     * is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {

        // A cancelled capture leaves the previous image data unchanged.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            try
            {
                // Reads the camera file named by imageFileName, the same name passed to
                // CaptureOrUploadImage.
                thePicture = mediaManager.Rotate_Shrink_Bitmap(imageFileName);

                // This encoded string is what Continue later checks and saves.
                CapturedImageData = mediaManager.Compress_Encode_Bitmap(thePicture);

                SetupImageDisplay(thePicture);

                // Delete_MediaFile reports success as the text "true"; any other text is shown as
                // an error, but the captured data is kept.
                String result = mediaManager.Delete_MediaFile(imageFileName);
                if (!result.equalsIgnoreCase("true"))
                    mediaManager.ShowErrorDialog(result);
            }
            catch (Exception e) {
                mediaManager.ShowErrorDialog(e.toString());
            }
        }
        else if (requestCode == 2) {
            if (returnedIntent != null) {

                try

                {
                    Uri selectedImageUri = returnedIntent.getData();
                    selectedImagePath = mediaManager.getPath(selectedImageUri);

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // decrease the size of the resulting image by 2x
                    options.inSampleSize = 2;
                    // With inSampleSize 2 each dimension is halved, for example 4000x3000 decodes
                    // to 2000x1500.
                    Bitmap selectedBitmap = BitmapFactory.decodeFile(selectedImagePath, options);

                    // rotate if required
                    selectedBitmap = mediaManager.rotateImageIfRequired(selectedBitmap, getApplicationContext(), selectedImageUri);

                    // Picked images go through Shrink_Compress_Bitmap rather than the camera path,
                    // and thePicture is not updated.
                    CapturedImageData = mediaManager.Shrink_Compress_Bitmap(selectedBitmap);

                    SetupImageDisplay(selectedBitmap);


                } catch (Exception e) {
                    // The nested try makes a second attempt at the error dialog if the first one
                    // throws.
                    try {
                        mediaManager.ShowErrorDialog(e.toString());
                    } catch (Exception e2) {
                        mediaManager.ShowErrorDialog(e2.toString());
                    }
                }
            }
        }
    }

    // save the camera image file name so it survives recreation of the activity
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // Only a non-null name is stored; without it, the restore below keeps the name that
        // onCreate just created.
        if (imageFileName != null)
            outState.putString("cameraImageUri", imageFileName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState){
        // Always call the superclass so it can restore the view hierarchy
        super.onRestoreInstanceState(savedInstanceState);

        // This runs after onCreate, so a saved name replaces the fresh one created there and
        // matches the file the camera was told to write.
        try
        {
            // On recreation the camera may still write the file while this activity was gone, so
            // only the file name is restored here; onActivityResult reads and deletes the file.
            if (savedInstanceState.containsKey("cameraImageUri")) {
                imageFileName = savedInstanceState.getString("cameraImageUri");
            }
        } catch (Exception e) {
            mediaManager.ShowErrorDialog(e.toString());
        }
    }


    /**
     * Exceptions while setting the bitmap are swallowed, so a failure leaves the previous image on
     * screen.
     */
    public void SetupImageDisplay(Bitmap imageBitmap) {
        try {

            ivCaptured.setImageBitmap(imageBitmap);

        } catch (Exception e) {

        }
    }





}
