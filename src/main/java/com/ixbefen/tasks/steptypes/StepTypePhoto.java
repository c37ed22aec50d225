/*
 * Runs one photo step of a work list: onCreate loads the step named by the "WorkListStepId" extra,
 * fills the layout and starts a short background delay before Continue and Cancel respond.
 * launchCamera asks for camera and storage permission and then calls CaptureOrUploadImage.
 * onActivityResult turns the camera or gallery result into an encoded string stored in the step's
 * mediaUrl and shows the image. completeTaskStep checks the mandatory rule against mediaUrl,
 * stamps duration and completion date and hands the step to TaskStepService. Saved instance state
 * keeps the camera file name or the picked Uri so a recreated screen can rebuild the image.
 */
package com.ixbefen.tasks.steptypes;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.garnotro.osha.R;
import com.ixbefen.admin.TaskOptionDialogClass;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.TaskStepService;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import java.util.Date;

public class StepTypePhoto extends Activity {
    /**
     * onActivityResult treats request code 1 as a camera result; the gallery branch uses the
     * literal 2.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;
    private final DataBaseManager dbm = new DataBaseManager();
    /**
     * Parsed from a string extra; also passed to the options dialog and to the notes helper.
     */
    private int WorkListStepId;
    /**
     * Time this screen opened; feeds the duration calculation in completeTaskStep and the
     * back-press dialog.
     */
    private Date dStartDate;
    private MediaHelper mediaManager;
    private ATKTaskStep atkTaskStep;
    private WorkListDataBaseManager wdbm;
    /**
     * Stays false until SetupButtonPause has slept 100 ms; both navigation click handlers return
     * early until then.
     */
    private boolean EnableNavButtons = false;
    private Thread ButtonSetupPause = null;
    /**
     * Created in onCreate and passed to CaptureOrUploadImage; the camera branch reads the image
     * back from this name, and it is saved in instance state.
     */
    private String imageFileName = "";
    private ImageView ivCaptured;
    private boolean Can_Upload_Pictures = false;
    /**
     * The camera branch sets thePicture and clears pickedImageUri, the gallery branch does the
     * reverse, so onSaveInstanceState knows which source to rebuild.
     */
    private Bitmap thePicture = null;
    private Uri pickedImageUri = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_work_list_step_photo);
        this.dbm.setContext(getApplicationContext());
        this.dbm.initialize();
        mediaManager = new MediaHelper(this);
        this.wdbm = new WorkListDataBaseManager(this.dbm.getTheDatabase());
        UserDatabaseManager userManager = new UserDatabaseManager(this.dbm.getTheDatabase());
        this.dStartDate = new Date();
        SetupButtonPause buttonPause = new SetupButtonPause();

        this.ButtonSetupPause = new Thread(buttonPause);
        this.ButtonSetupPause.start();
        // A missing extra, a non-numeric id or an empty step list all land in the catch with a
        // toast; atkTaskStep then stays null, which onBackPressed checks.
        try {
            Bundle extras = getIntent().getExtras();
            this.WorkListStepId = Integer.parseInt(extras.getString("WorkListStepId"));
            this.atkTaskStep = this.wdbm.getSpecificWorkListStep(WorkListStepId).get(0);
            this.atkTaskStep.setstartDate(mediaManager.getTheCurrentDateTime());
            this.Can_Upload_Pictures = userManager.getUserSetting("Upload Photos");
            this.imageFileName = mediaManager.CreateFileName();
            this.SetupDisplay();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Failed to Setup Display...Please Reload and Retry...", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Without a loaded step, back behaves normally; otherwise the options dialog gets the
        // start date, stored duration, step id and notes.
        if (this.atkTaskStep == null) {
            super.onBackPressed();
            return;
        }
        TaskOptionDialogClass dialogClass = new TaskOptionDialogClass(this, this.dStartDate, this.atkTaskStep.getduration(), this.WorkListStepId, this.wdbm, this.atkTaskStep.getnotes());
        Window window = dialogClass.getWindow();
        assert window != null;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogClass.show();
    }

    public void SetupDisplay() {
        try {

            TextView tvOrder = findViewById(R.id.textViewStepOrder);
            TextView tvName = findViewById(R.id.textViewName);
            TextView btnAddNotes = findViewById(R.id.textViewAddNotes);
            this.ivCaptured = findViewById(R.id.ivCaptured);
            Button btnContinue = findViewById(R.id.btnContinue);
            Button btnCancel = findViewById(R.id.btnCancel);
            Button btnCaptureImage = findViewById(R.id.buttonCaptureImage);
            TextView tvStepMandatory = findViewById(R.id.tvStepMandatory);

            // For step order 3 named "Inspect" this shows "(3) Inspect".
            tvOrder.setText(String.format("(%s) %s", this.atkTaskStep.getstepOrder(), this.atkTaskStep.getname()));
            tvName.setText(this.atkTaskStep.getquestion());
            tvStepMandatory.setVisibility(this.atkTaskStep.getmandatory() ? View.VISIBLE : View.INVISIBLE);
            try {
                // A mediaUrl longer than 30 characters is treated as a Base64 image and decoded
                // for the preview; a null value or a failed decode is ignored, leaving the default
                // view and button text.
                if (this.atkTaskStep.getmediaUrl().length() > 30) {
                    Bitmap imageBitMap = BitmapFactory.decodeByteArray(Base64.decode(this.atkTaskStep.getmediaUrl(), Base64.DEFAULT),
                            0, Base64.decode(this.atkTaskStep.getmediaUrl(), Base64.DEFAULT).length);
                    this.ivCaptured.setImageBitmap(imageBitMap);
                    btnCaptureImage.setText("Recapture Image");
                }
            } catch (Exception ignored) {
            }

            // Continue passes true so the mandatory check runs; Cancel passes false, which skips
            // validation.
            btnContinue.setOnClickListener(v -> {
                if (!EnableNavButtons) return;
                completeTaskStep(true);
            });

            btnCancel.setOnClickListener(v -> {
                if (!EnableNavButtons) return;
                completeTaskStep(false);
            });

            btnAddNotes.setOnClickListener(v -> TaskStepService.addStepNotes(wdbm, WorkListStepId, this));
            btnCaptureImage.setOnClickListener(v -> launchCamera());
            // Tapping the preview starts a capture just like the button.
            this.ivCaptured.setOnClickListener(v -> launchCamera());

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Exception - Populating the Main Display Failed", Toast.LENGTH_LONG).show();
        }
    }

    public void launchCamera() {
        try {
            // Both permissions must be granted; otherwise both are requested with code 100, and
            // onRequestPermissionsResult resumes the capture. Any exception here is swallowed.
            if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            } else {
                mediaManager.CaptureOrUploadImage(this.Can_Upload_Pictures, imageFileName);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * With validate false the answer always passes. A mandatory step needs a mediaUrl of at least
     * 5 characters, so an empty string fails; a non-mandatory step always passes.
     */
    public boolean validateStepAnswer(boolean validate) {
        if (!validate) {
            return true;
        }
        if (this.atkTaskStep.getmandatory()) {
            return this.atkTaskStep.getmediaUrl().length() >= 5;
        } else {
            return true;
        }
    }

    public void completeTaskStep(boolean bNavigation) {
        try {
            // An invalid answer saves nothing and only shows the toast. A valid one sets duration
            // from dStartDate and the stored duration, clears the text answer because the image
            // lives in mediaUrl, then advances.
            boolean bIsValidAnswer = this.validateStepAnswer(bNavigation);
            if (bIsValidAnswer) {
                this.atkTaskStep.setduration(TaskStepService.getCalculatedStepDuration(dStartDate, this.atkTaskStep.getduration()));
                this.atkTaskStep.setanswer("");
                this.atkTaskStep.setdateCompleted(mediaManager.getTheCurrentDateTime());
                TaskStepService.advanceToNextTaskStep(this.wdbm, this, this.atkTaskStep, bNavigation, true, false);
            } else {
                Toast.makeText(getApplicationContext(), "This step is mandatory. Capture an Image to Continue.", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Exception - Saving Step Info Failed", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100: {
                // grantResults[0] matches CAMERA, the first permission in the request made by
                // launchCamera.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mediaManager.CaptureOrUploadImage(this.Can_Upload_Pictures, imageFileName);
                } else {
                    mediaManager.ShowErrorDialog("Required permissions have not been granted. To use media in this fault you must grant permission for ATK Pro to use your camera and internal storage.");
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Image was taken with the camera
            if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
                try {
                    this.thePicture = mediaManager.Rotate_Shrink_Bitmap(this.imageFileName); //rotate bitmap if needed
                    this.pickedImageUri = null;
                    this.atkTaskStep.setmediaUrl(mediaManager.Compress_Encode_Bitmap(this.thePicture));
                    this.SetupImageDisplay(this.thePicture);
                } catch (Exception e) {
                    mediaManager.ShowErrorDialog(e.toString());
                }
            } else if (requestCode == 2 && data != null) {
                Bitmap bitmap;
                try {
                    Uri selectedImage = data.getData();
                    String selectedImagePath = mediaManager.getPath(selectedImage);
                    BitmapFactory.Options bitopt = new BitmapFactory.Options();
                    // Decodes at half width and height, for example 4000x3000 becomes 2000x1500,
                    // to cut memory before rotation and compression.
                    bitopt.inSampleSize = 2;
                    bitmap = BitmapFactory.decodeFile(selectedImagePath, bitopt);
                    bitmap = mediaManager.rotateImageIfRequired(bitmap, getApplicationContext(), selectedImage); //rotate bitmap if needed
                    this.atkTaskStep.setmediaUrl(mediaManager.Shrink_Compress_Bitmap(bitmap));
                    this.thePicture = null;
                    this.pickedImageUri = selectedImage;
                    this.SetupImageDisplay(bitmap);
                } catch (Exception exception) {
                    // The dialog call is wrapped again so a failure while showing the first error
                    // still ends in a dialog instead of a crash.
                    try {
                        mediaManager.ShowErrorDialog(exception.toString());
                    } catch (Exception e) {
                        mediaManager.ShowErrorDialog(e.toString());
                    }
                }
            }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraImageUri", this.imageFileName);
        // Only a flag is saved, not the bitmap; on restore the photo is decoded again from
        // imageFileName.
        outState.putBoolean("cameraImageTaken", this.thePicture != null);
        if (this.pickedImageUri != null) {
            outState.putParcelable("pickedImageUri", this.pickedImageUri);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Relies on atkTaskStep loaded by onCreate; if it is null the resulting exception is
        // caught and shown in the error dialog.
        try {
            if (savedInstanceState.containsKey("cameraImageUri")) {
                this.imageFileName = savedInstanceState.getString("cameraImageUri");
                // The photo is decoded only if one was taken with the camera; any failure is
                // shown in an error dialog rather than thrown.
                if (savedInstanceState.getBoolean("cameraImageTaken")) {
                    this.thePicture = mediaManager.Rotate_Shrink_Bitmap(this.imageFileName); //rotate bitmap if needed
                    this.atkTaskStep.setmediaUrl(mediaManager.Compress_Encode_Bitmap(this.thePicture));
                    this.SetupImageDisplay(this.thePicture);
                }
            }
            if (savedInstanceState.containsKey("pickedImageUri")) {
                // Replays the gallery branch of onActivityResult with the saved Uri, rebuilding
                // mediaUrl and the preview.
                this.onActivityResult(2, RESULT_OK, new Intent().setData((Uri) savedInstanceState.getParcelable("pickedImageUri")));
            }
        } catch (Exception e) {
            mediaManager.ShowErrorDialog(e.toString());
        }
    }

    /**
     * Shared by both result branches and by state restore.
     */
    public void SetupImageDisplay(Bitmap bitmap) {
        this.ivCaptured.setImageBitmap(bitmap);
    }

    /**
     * Sleeps 100 ms off the main thread, then enables navigation and drops the thread reference;
     * if the sleep is interrupted the exception is swallowed and the buttons stay disabled.
     */
    class SetupButtonPause implements Runnable {
        @Override
        public void run() {
            try {
                Thread.sleep(100);
                EnableNavButtons = true;
                ButtonSetupPause = null;
            } catch (Exception ignored) {
            }
        }
    }

}
