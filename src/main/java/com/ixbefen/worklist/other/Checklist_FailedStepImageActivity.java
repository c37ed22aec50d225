package com.ixbefen.worklist.other;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.garnotro.osha.R;
import com.ixbefen.helpers.MediaManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

/**
 * Screen that makes the user attach a photo and comment to a failed checklist step; it stores them
 * with the step and closes, and back navigation is blocked so only Continue leaves.
 */
public class Checklist_FailedStepImageActivity extends Activity{
    
    //region Definitons

    //Helpers & Managers
    private DataBaseManager dbm = new DataBaseManager();
    private WorkListDataBaseManager wdbm;
    private UserDatabaseManager udbm;
    private MediaManager mediaManager;
    private String UserId;

    //View Objects
    private ImageView ivCaptured;

    //Camera variables
    static final int REQUEST_IMAGE_CAPTURE = 1;
    private Bitmap thePicture = null;
    private String selectedImagePath = "";
    /**
     * Base64-style encoded image text; empty until a capture or gallery pick succeeds, and
     * Continue treats anything shorter than 10 characters as no image.
     */
    private String CapturedImageData = "";
    private int column_index;

    //Strings
    private String WorkListStepId = "";
    private String Question = "";

    //Boolean Variables
    private boolean Can_Upload_Pictures = false;
    /**
     * File name handed to the camera; it is created once in onCreate and kept across recreation
     * via onSaveInstanceState so the result can still be read.
     */
    String imageFileName = null;

    //endregion

    //region Android Lifecycle

    @Override protected void onCreate(Bundle savedInstanceState) {

        //Creata and setup the GUI and its various UI components
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_checklist_failedstepimage);

        //Setup Dbm and get user table info
        dbm.setContext(getApplicationContext());
        dbm.initialize();
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        udbm = new UserDatabaseManager(dbm.getTheDatabase());
        UserId = dbm.getUserId();
        mediaManager = new MediaManager(Checklist_FailedStepImageActivity.this);
        // Passed to CaptureOrUploadImage to decide whether picking from storage is offered besides
        // the camera.
        Can_Upload_Pictures = udbm.getUserSetting("UPLOAD_PHOTOS");

        //Get the passed in values
        Bundle extras = getIntent().getExtras();
        // Extras are required: a launch without them throws a NullPointerException here.
        WorkListStepId = extras.getString("WorkListStepId");
        Question = extras.getString("Question");

        //Setup the display.
        SetupDisplay();

        // Created after SetupDisplay but before any click can reach the camera, so the handlers
        // always see a non-null name.
        imageFileName = mediaManager.CreateFileName();

    }

    /**
     * Request code 100 matches the one used by both photo click handlers; other codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Permission was granted, capture or upload the image.
                    mediaManager.CaptureOrUploadImage(Can_Upload_Pictures, imageFileName);

                } else {
                    // An empty grant array (a cancelled request) also lands here. Only the first
                    // result is checked.
                    mediaManager.ShowErrorDialog("Required permissions have not been granted. To use media in this fault you must grant permission for ATK Pro to use your camera and internal storage.");
                }
                return;
            }
        }
    }

    //endregion

    //region Setup Display

    public void SetupDisplay()
    {
        try {

            //setup the global variables.
            TextView tvQuestion = (TextView) findViewById(R.id.tvQuestion);
            EditText edComments = (EditText) findViewById(R.id.edComments);
            Button btnRetakePhoto = (Button) findViewById(R.id.btnRetakePhoto);
            Button btnContinue = (Button) findViewById(R.id.btnContinue);
            ivCaptured = (ImageView) findViewById(R.id.ivImage);

            //display values into their components of type TextView
            tvQuestion.setText(Question);


            //Setup the Continue button
            btnContinue.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {

                        // These two user ids may continue with no image, so an empty
                        // CapturedImageData can be saved for them.
                        if (UserId.toUpperCase().equalsIgnoreCase("F1EBFEC7-63D5-4A8C-B3DB-194D1BEF4350") ||
                                UserId.toUpperCase().equalsIgnoreCase("10C36C60-3A17-4C6E-8509-2BAFCD5F5CFE")
                                ){
                            //ADMIN - Do not stop before accepting an image
                            wdbm.Update_ChecklistImageComment(WorkListStepId,CapturedImageData,edComments.getText().toString());
                            finish();

                        }else{
                            //Stop before image is accepted
                            if(CapturedImageData.length()<10){
                                //No Image Found
                                Toast.makeText(getApplicationContext(), "Photograph is required in order to proceed!", Toast.LENGTH_LONG).show();
                            }else{
                                // Saving and finishing happen only after the 10-character check;
                                // on an exception the screen stays open so the user can retry.
                                wdbm.Update_ChecklistImageComment(WorkListStepId,CapturedImageData,edComments.getText().toString());
                                finish();
                            }

                        }


                    } catch (Exception ex) {
                        Toast.makeText(getApplicationContext(), "Saving Image and Comment Failed... Please Retry...", Toast.LENGTH_LONG).show();
                    }
                }
            });


            //Postback on the imageview forces the camera to launch only if a new image has need be taken
            ivCaptured.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // Both camera and storage permissions must be granted before capture;
                        // otherwise they are requested together and the capture resumes in
                        // onRequestPermissionsResult.
                        if (ContextCompat.checkSelfPermission(Checklist_FailedStepImageActivity.this,
                                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(Checklist_FailedStepImageActivity.this,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                ) {

                            mediaManager.CaptureOrUploadImage(Can_Upload_Pictures, imageFileName);

                        } else {
                            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                        }


                    } catch (Exception ex) {}
                }

            });

            //Postback on the RetakePhoto button forces the camera to launch only if a new image has need be taken
            btnRetakePhoto.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (ContextCompat.checkSelfPermission(Checklist_FailedStepImageActivity.this,
                                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(Checklist_FailedStepImageActivity.this,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                ) {

                            // Same flow as tapping the image; the same file name is reused, so a
                            // retake overwrites the earlier capture file.
                            mediaManager.CaptureOrUploadImage(Can_Upload_Pictures, imageFileName);

                        } else {
                            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                        }


                    } catch (Exception ex) {}
                }

            });


        }catch (Exception ex)
        {

        }
    }

    /**
     * Code 1 is a camera capture written to imageFileName; code 2 is a gallery pick returned as a
     * content Uri in data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {


            try {

                //Rotate the Image accordingly... And always shrink the Bitmap to avoid crashes!
                thePicture = mediaManager.Rotate_Shrink_Bitmap(imageFileName);

                //Compress and encode the bitmap into a string
                CapturedImageData =  mediaManager.Compress_Encode_Bitmap(thePicture);

                //Set the Image on the Image View with this bitmap
                SetupImageDisplay(thePicture);

                //Delete The file
                String BaseName = mediaManager.Delete_MediaFile(imageFileName);

                // Delete_MediaFile returns the string "true" on success; any other string is shown
                // to the user as the error text.
                if(!BaseName.equalsIgnoreCase("true")) {
                    mediaManager.ShowErrorDialog(BaseName);
                }

            } catch (Exception e) {
                mediaManager.ShowErrorDialog(e.toString());
            }
        }
        else if (requestCode == 2)
        {
            //Check if data exists...
            if (data != null)
            {
                try {

                    //Get the image Path...
                    Uri selectedImageUri = data.getData();

                    //Get the real path
                    selectedImagePath = mediaManager.getPath(selectedImageUri);


                    // bimatp factory
                    BitmapFactory.Options options = new BitmapFactory.Options();

                    // downsizing image as it throws OutOfMemory Exception for larger
                    // images
                    options.inSampleSize = 2;

                    // inSampleSize 2 decodes at half width and half height, so a 4000x3000 photo
                    // loads as 2000x1500 with about a quarter of the memory.
                    Bitmap bitmap = BitmapFactory.decodeFile(selectedImagePath,
                            options);
                    Bitmap imageRotated = null;

                    //Rotate the image if required.
                    imageRotated = mediaManager.rotateImageIfRequired(bitmap, getApplicationContext(), selectedImageUri);

                    //Get the Encoded String of the shrunk Bitmap image.
                    CapturedImageData = mediaManager.Shrink_Compress_Bitmap(imageRotated);

                    //Set the Bitmap Image on the Image View
                    SetupImageDisplay(imageRotated);

                }
                catch(Exception ex)
                {
                    // The nested catch covers a failure inside the error dialog itself.
                    try {
                        mediaManager.ShowErrorDialog(ex.toString());
                    }
                    catch (Exception ex2)
                    {
                        mediaManager.ShowErrorDialog(ex2.toString());
                    }
                }
            }
        }
    }

    /**
     * The saved name lets a camera result be handled after the activity is recreated while the
     * camera is open.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (imageFileName != null) {
            outState.putString("cameraImageUri", imageFileName);
        }
    }

    /**
     * This runs after onCreate, so imageFileName is replaced by the saved name, letting a pending
     * camera result still be read.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        try {
            if (savedInstanceState.containsKey("cameraImageUri")) {
                imageFileName = savedInstanceState.getString("cameraImageUri");
            }
        }
        catch (Exception ex)
        {
            mediaManager.ShowErrorDialog(ex.toString());
        }
    }

    /**
     * Failures are swallowed, so a missing image view leaves the display unchanged.
     */
    public void SetupImageDisplay(Bitmap imageRotated)
    {
        try {

            //Set the Bitmap Image on the Image View
            ivCaptured.setImageBitmap(imageRotated);
        }
        catch (Exception ex)
        {}
    }

    //endregion

    //region Button Handlers
    @Override
    public void onBackPressed() {
        //Back navigation is disabled on this screen
    }

    //endregion

}
