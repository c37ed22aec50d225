/*
 * Runs a signature step: it loads the step named by the "WorkListStepId" extra, shows its order
 * and name, its question and a mandatory marker. Signatures are drawn in DrawSignatureActivity
 * under request code 1. That screen opens by itself when the step is not yet completed, and also
 * from the Sign button or the preview image. A returned signature arrives as a Base64 string, is
 * kept in the step's mediaUrl and is decoded into the preview. Continue and Cancel, once the 100
 * ms pause ends, call completeTaskStep with true or false. On a mandatory step it refuses Continue
 * until a signature is stored, then saves timing and advances through TaskStepService.
 */
package com.ixbefen.tasks.steptypes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.admin.TaskOptionDialogClass;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.TaskStepService;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.tasks.general.DrawSignatureActivity;

import java.util.Date;

public class StepTypeSign extends Activity {

    // <editor-fold defaultstate="collapsed" desc="Declarations">
    // DB Handler
    private final DataBaseManager dbm = new DataBaseManager();
    //Work List Database Manager
    private WorkListDataBaseManager wdbm;
    //Layout Elements
    private ImageView ivCaptured;

    //All the work List Fields
    private ATKTaskStep atkTaskStep;
    /**
     * Parsed from the intent extra; used for the lookup and passed to the back-press dialog.
     */
    private int atkTaskStepID;

    // </editor-fold>

    //Generate Time Used Variables
    private Date dStartDate;

    //Button Pause
    private Thread ButtonSetupPause = null;
    /**
     * Set true only by the pause thread after 100 ms; the Continue and Cancel listeners check it
     * before acting.
     */
    private boolean EnableNavButtons = false;

    @Override
    public void onBackPressed() {
        TaskOptionDialogClass cdd = new TaskOptionDialogClass(this, dStartDate,
                atkTaskStep.getduration(), atkTaskStepID, wdbm, atkTaskStep.getnotes());
        Window window = cdd.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cdd.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_work_list_step_signature);

        // Start of time on this screen; completeTaskStep adds the elapsed time to the step's
        // stored duration.
        dStartDate = new Date();

        //Initiate a database Connection
        dbm.setContext(getApplicationContext());
        dbm.initialize();
        // Valid only after initialize() has prepared the database.
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());

        //Setup The Delay Buttons
        SetupButtonPause sbp = new SetupButtonPause();
        ButtonSetupPause = new Thread(sbp);
        ButtonSetupPause.start();

        //Get The current Step Details
        try {
            // A missing extra or a non-numeric id throws into the catch, which shows a toast and
            // closes the screen.
            String TaskStepID = getIntent().getExtras().getString("WorkListStepId");
            atkTaskStepID = Integer.parseInt(TaskStepID);
            // An empty lookup result throws here and is handled the same way.
            atkTaskStep = wdbm.getSpecificWorkListStep(atkTaskStepID).get(0);
            atkTaskStep.setstartDate(MediaHelper.getTheCurrentDateTime());

            SetupDisplay();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Setup Failed. Please reload the Task", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    //Setup The Button Pause
    class SetupButtonPause implements Runnable {
        @Override
        public void run() {
            try {
                // An interrupted sleep is swallowed and leaves the buttons disabled.
                Thread.sleep(100);
                EnableNavButtons = true;
                ButtonSetupPause = null;
            } catch (Exception e) {
            }
        }
    }

    //Generate The Layout of The Activity's Interface
    public void SetupDisplay() {
        try {
            //find the UI Components
            TextView txtStepOrder = findViewById(R.id.textViewStepOrder);
            TextView txtName = findViewById(R.id.textViewName);
            Button btnSign = findViewById(R.id.button1);
            // Kept as a field because onActivityResult later sets its bitmap.
            ivCaptured = findViewById(R.id.imageView1);
            Button btnContinue = findViewById(R.id.btnContinue);
            Button btnCancel = findViewById(R.id.btnCancel);
            TextView txtStepMandotory = findViewById(R.id.tvStepMandatory);

            //set values of UI
            txtStepOrder.setText(String.format("(%s) %s", atkTaskStep.getstepOrder(), atkTaskStep.getname()));
            txtName.setText(atkTaskStep.getquestion());

            // INVISIBLE rather than GONE keeps the marker's space in the layout when the step is
            // optional.
            if (atkTaskStep.getmandatory()) {
                txtStepMandotory.setVisibility(View.VISIBLE);
            } else {
                txtStepMandotory.setVisibility(View.INVISIBLE);
            }

            //Add the Listeners
            btnContinue.setOnClickListener(v -> {
                // Continue passes true, so a mandatory step needs a signature; Cancel passes false
                // and skips that check.
                if (EnableNavButtons) {
                    completeTaskStep(true);
                }
            });

            btnCancel.setOnClickListener(v -> {
                if (EnableNavButtons) {
                    completeTaskStep(false);
                }
            });

            //Add the Listeners
            btnSign.setOnClickListener(v -> {
                // The Sign button, the preview image and the automatic launch below all send the
                // same request: code 1, with the question as "DisplayText".
                Intent intent = new Intent();
                intent.setClass(this, DrawSignatureActivity.class);
                Bundle extras = new Bundle();
                extras.putString("DisplayText", atkTaskStep.getquestion());
                intent.putExtras(extras);
                startActivityForResult(intent, 1);
            });

            //Handle The onclick of the image
            ivCaptured.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.setClass(this, DrawSignatureActivity.class);
                Bundle extras = new Bundle();
                extras.putString("DisplayText", atkTaskStep.getquestion());
                intent.putExtras(extras);
                startActivityForResult(intent, 1);
            });

            // Now Call The Show Signature Pad Automatically
            if (!atkTaskStep.getcompleted()) {
                Intent intent = new Intent();
                intent.setClass(this, DrawSignatureActivity.class);
                Bundle extras = new Bundle();
                extras.putString("DisplayText", atkTaskStep.getquestion());
                intent.putExtras(extras);
                startActivityForResult(intent, 1);
            } else {

                try {
                    // mediaUrl is decoded from Base64 twice, once for the bytes and once for their
                    // length; any decode failure is swallowed and the preview stays empty.
                    Bitmap bitmapImage = BitmapFactory.decodeByteArray(Base64.decode(atkTaskStep.getmediaUrl(), Base64.DEFAULT), 0, Base64.decode(atkTaskStep.getmediaUrl(), Base64.DEFAULT).length);
                    ivCaptured.setImageBitmap(bitmapImage);
                } catch (Exception b) {
                }

            }
        } catch (Exception er) {
            Toast.makeText(getApplicationContext(), "Exception - Setting up the Main Display Failed", Toast.LENGTH_LONG).show();
        }
    }

    //Handle The on Activity Results
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == 1) {
                // Only a non-null result whose ImageData is not "Cancelled" (any case) is kept; an
                // absent ImageData extra throws and the empty catch ignores it.
                if ((data != null) && !data.getStringExtra("ImageData").equalsIgnoreCase("Cancelled")) {
                    String encodeBmpData = data.getStringExtra("ImageData");
                    // mediaUrl holds the Base64 image text itself, and validateTaskStep measures
                    // this value.
                    atkTaskStep.setmediaUrl(encodeBmpData);

                    Bitmap bitmapImage = BitmapFactory.decodeByteArray(Base64.decode(encodeBmpData, Base64.DEFAULT), 0, Base64.decode(encodeBmpData, Base64.DEFAULT).length);
                    ivCaptured.setImageBitmap(bitmapImage);
                }
            }
        } catch (Exception ex) {
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Navigation Methods">
    public void completeTaskStep(boolean _completeTaskStep){
        // When validation fails nothing happens and no message is shown; the user stays on this
        // screen.
        if(validateTaskStep(_completeTaskStep)) {
            atkTaskStep.setduration(TaskStepService.getCalculatedStepDuration(dStartDate, atkTaskStep.getduration()));
            atkTaskStep.setanswer("");
            atkTaskStep.setdateCompleted(MediaHelper.getTheCurrentDateTime());

            // The Continue and Cancel paths differ only in the flag passed here.
            TaskStepService.advanceToNextTaskStep(wdbm, this, atkTaskStep, _completeTaskStep, true, false);
        }
    }

    public boolean validateTaskStep(boolean _completeTaskStep){
        if(atkTaskStep.getmandatory()){
            // Example: on a mandatory step with mediaUrl "" (length 0), Continue returns false and
            // Cancel returns true. A non-mandatory step always passes.
            if((atkTaskStep.getmediaUrl().length() < 10) && _completeTaskStep){
                return false;
            }else{
                return true;
            }
        }else{
            return true;
        }
    }

    // </editor-fold>

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
