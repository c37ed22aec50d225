/*
 * Shows the signed-in user's profile screen, lets the user set a profile picture from the camera
 * or from a picked image, and logs the user out on a background thread. onCreate opens the shared
 * database and its user and work-list managers. It then either starts logout at once, when the
 * launching intent carries the "LOGOUT" special command, or builds the screen through
 * SetupDisplay. Picture results arrive in onActivityResult; the bitmap is shown and its compressed
 * form kept in CapturedImageData. The capture file name is saved and restored across recreation so
 * a captured picture can be reloaded.
 */
package com.ixbefen.admin;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garnotro.osha.R;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.SOAPService;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

/**
 * The activity is itself the Runnable handed to LogoutThread, so run() below is the logout work
 * and reads the activity's managers and handler directly.
 */
public class ProfileActivity extends Activity implements Runnable {

    private WorkListDataBaseManager wdbm;
    private UserDatabaseManager udbm;
    /**
     * Created with the activity but usable only after setContext and initialize in onCreate; wdbm
     * and udbm are both built on the database it returns.
     */
    private DataBaseManager dbm = new DataBaseManager();
    private MediaHelper mediaManager;
    private TextView tvUserName;
    private TextView tvSiteName;
    private Button btnDetails;
    private Button btnCompanyProfile;
    private Button btnBilling;
    private Button btnSubscriptions;
    private Button btnNotifications;
    private Button btnLogout;
    private TextView tvNotificationsBox;
    private ImageView ivProfilePic;
    /**
     * Result code for a camera capture; onActivityResult treats request code 2 as a picked image
     * whose Uri comes back in the result data.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;
    private User CurrentUser = null;
    private Bitmap thePicture = null;
    private String selectedImagePath = "";
    /**
     * Holds the compressed picture, set by Shrink_Compress_Bitmap after a capture or pick and by
     * Compress_Encode_Bitmap after a restore.
     */
    private String CapturedImageData = "";
    private static ConnectivityManager cm;
    private int column_index;
    private SOAPService wsm;
    private int intNumberSites = 0;
    /**
     * Name passed to CaptureOrUploadImage and read back later by Rotate_Shrink_Bitmap, so it must
     * stay the same across recreation; onSaveInstanceState stores it for that reason.
     */
    private String imageFileName = "";
    private ProgressBar pbCircular;
    /**
     * Bound to the main looper because the activity is constructed there, so blocks posted from
     * run() execute on the UI thread, where views and activity calls may be used.
     */
    private Handler handle = new Handler();
    private Thread LogoutThread = null;
    /**
     * Set true just before each logout thread starts; run() clears it after one pass, so the while
     * loop body executes once.
     */
    private boolean ThreadsRunning = false;
    private String TaskResetResult = "";


    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // requestWindowFeature has to come before setContentView; a failure only leaves the
            // title bar in place.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception ex) {
        }
        setContentView(R.layout.activity_profile);

        // setContext and initialize must run before getTheDatabase, or the two managers below
        // would receive no database.
        dbm.setContext(getApplicationContext());
        dbm.initialize();
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        udbm = new UserDatabaseManager(dbm.getTheDatabase());
        cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        mediaManager = new MediaHelper(this);
        pbCircular = (ProgressBar)findViewById(R.id.pbCircular);

        try {
            // When there are no extras or no "SpecialCommand" key, this line throws and the catch
            // falls through to normal setup, the same as any command other than LOGOUT.
            if (getIntent().getExtras().getString("SpecialCommand").equalsIgnoreCase("LOGOUT")) {
                pbCircular.setVisibility(View.VISIBLE);
                ThreadsRunning = true;
                LogoutThread = new Thread(this);
                LogoutThread.start();
            } else {
                // A fresh file name is created before the screen is built, so tapping the picture
                // always has a target file.
                imageFileName = mediaManager.CreateFileName();
                SetupDisplay();
            }
        } catch (Exception ex) {
            imageFileName = mediaManager.CreateFileName();
            SetupDisplay();
        }
    }

    public void SetupDisplay() {
        try {
            tvUserName = (TextView)findViewById(R.id.tvUserName);
            tvSiteName = (TextView)findViewById(R.id.tvSiteName);
            tvNotificationsBox = (TextView)findViewById(R.id.tvNotificationsBox);
            ivProfilePic = (ImageView)findViewById(R.id.ivProfilePic);
            btnDetails = (Button)findViewById(R.id.btnDetails);
            btnCompanyProfile = (Button)findViewById(R.id.btnCompanyProfile);
            btnBilling = (Button)findViewById(R.id.btnBilling);
            btnSubscriptions = (Button)findViewById(R.id.btnSubscriptions);
            btnNotifications = (Button)findViewById(R.id.btnNotifications);
            btnLogout = (Button)findViewById(R.id.btnLogout);

            // Listeners are attached before the user lookup, so an exception there still leaves
            // these buttons working.
            btnDetails.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent I = new Intent(ProfileActivity.this, UserDetailsAct.class);
                    startActivity(I);
                }
            });
            btnLogout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Logout_Confirmation();
                }
            });

            ivProfilePic.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    try {
                        // Capture starts only when both camera and storage are granted; otherwise
                        // both are requested with code 100, and the answer arrives in
                        // onRequestPermissionsResult.
                        int cameraPermissionCheck = ContextCompat.checkSelfPermission(ProfileActivity.this, Manifest.permission.CAMERA);
                        int writeExternalStoragePermissionCheck = ContextCompat.checkSelfPermission(ProfileActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (cameraPermissionCheck == PackageManager.PERMISSION_GRANTED && writeExternalStoragePermissionCheck == PackageManager.PERMISSION_GRANTED) {
                            mediaManager.CaptureOrUploadImage(true, imageFileName);
                        } else {
                            ProfileActivity.this.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                        }
                    } catch (Exception ex) {
                    }
                }
            });

            // Any exception from the lookup or getfullName lands in the empty catch, leaving the
            // name and notification box as the layout defined them.
            CurrentUser = dbm.getUser();
            tvUserName.setText(CurrentUser.getfullName());
            tvSiteName.setText("");

            tvNotificationsBox.setVisibility(View.INVISIBLE);

        } catch (Exception ex) {
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                // Only grantResults[0], the camera entry in the order requested, is checked before
                // capture is started.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)){
                    //permission was granted
                    mediaManager.CaptureOrUploadImage(true, imageFileName);
                } else {
                    //permission denied
                    mediaManager.ShowErrorDialog("Required permissions have not been granted. To use media in this fault you must grant permission for ATK Pro to use your camera and internal storage.");
                }
        }
    }

    public void SetupImageDisplay(Bitmap theBitmap) {
        try {
            ivProfilePic.setImageBitmap(theBitmap);
        } catch (Exception ex) {

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For a capture, the picture is read back from the file named imageFileName rather than
        // from the result intent.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            try {
                thePicture = mediaManager.Rotate_Shrink_Bitmap(imageFileName);
                CapturedImageData = mediaManager.Shrink_Compress_Bitmap(thePicture);
                SetupImageDisplay(thePicture);
            } catch (Exception ex) {
                mediaManager.ShowErrorDialog(ex.toString());
            }
        } else if (requestCode == 2){
            if (data != null) {
                try {
                    Uri selectedImageUri = data.getData();
                    selectedImagePath = mediaManager.getPath(selectedImageUri);
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    // Decoding at half size in each dimension turns a 4000x3000 image into
                    // 2000x1500, a quarter of the pixels.
                    bounds.inSampleSize = 2;
                    Bitmap Pic = BitmapFactory.decodeFile(selectedImagePath, bounds);
                    // Rotation is applied before compressing, so the stored data and the displayed
                    // image share the same orientation.
                    Bitmap rotatedPic = mediaManager.rotateImageIfRequired(Pic, getApplicationContext(), selectedImageUri);
                    CapturedImageData = mediaManager.Shrink_Compress_Bitmap(rotatedPic);
                    SetupImageDisplay(rotatedPic);
                } catch (Exception ex) {
                    try {
                        mediaManager.ShowErrorDialog(ex.toString());
                    } catch (Exception ex1) {
                        mediaManager.ShowErrorDialog(ex1.toString());
                    }
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The file name is stored under this key, while the boolean records whether a bitmap
        // existed, telling the restore step whether to reload it.
        outState.putString("cameraImageUri", imageFileName);
        outState.putBoolean("pictureCaptured", thePicture != null);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        try {
            // A file name is always saved; the picture is reloaded from that file only if one was
            // captured. If the file cannot be read, the error is shown in a dialog.
            if (savedInstanceState.containsKey("cameraImageUri")) {
                imageFileName = savedInstanceState.getString("cameraImageUri");
                if (savedInstanceState.getBoolean("pictureCaptured")) {
                    thePicture = mediaManager.Rotate_Shrink_Bitmap(imageFileName);
                    CapturedImageData = mediaManager.Compress_Encode_Bitmap(thePicture);
                    SetupImageDisplay(thePicture);
                }
            }
        } catch (Exception ex) {
            mediaManager.ShowErrorDialog(ex.toString());
        }
    }

    //LOGOUT DIALOG
    public void Logout_Confirmation() {
        try {
            //Setup logout confirmation dialog.
            Context TC = new ContextThemeWrapper(this, android.R.style.Theme_Light_NoTitleBar);
            AlertDialog.Builder b = new AlertDialog.Builder(TC);
            b.setTitle("Are you Sure You Want to Logout?");
            b.setPositiveButton("Yes, Logout", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // The dialog is closed first; the logout steps then follow the same sequence
                    // onCreate uses for the LOGOUT command.
                    dialog.dismiss();
                    try {
                        pbCircular.setVisibility(View.VISIBLE);
                        ThreadsRunning = true;
                        LogoutThread = new Thread(ProfileActivity.this);
                        LogoutThread.start();
                    } catch (Exception ex) {
                    }
                }

            });
            b.setNegativeButton("No, Cancel", (dialog, which) -> dialog.dismiss());
            b.show();
        } catch (Exception ex) {

        }
    }

    public void run() {
        while (ThreadsRunning == true) {
            // Order: remove the stored user, delete incomplete tasks, clear the review queue, and
            // only then post the screen change, so Login opens after the data is gone.
            udbm.deleteCurrentUser(); //REMOVES USER FROM APP
            wdbm.deleteIncompleteTasksLogout();

            //******CLEAR THE REVIEW QUEUE
            wdbm.clearReviewQueueOnLogout();

            //********RETURN TO LOGIN SCREEN
            handle.post(() -> {
                pbCircular.setVisibility(View.INVISIBLE);
                // finish only marks the activity for closing, so startActivity below still runs
                // from this activity.
                finish();
                Intent intent = new Intent(ProfileActivity.this, Login.class);
                // NEW_TASK with CLEAR_TASK empties the back stack, so pressing Back from Login
                // cannot return to this profile screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            });

            ThreadsRunning = false;
            // Clearing the reference lets a later confirmation create and start a new logout
            // thread.
            LogoutThread = null;
        } //END WHILE THREAD
    }
}
