/*
 * Shows a two-button dialog whose heading text picks its behaviour: for "Select Image Source" the
 * buttons open the camera through MediaHelper or the gallery picker, for "Invalid Entry!" or
 * "Error Report" only an Okay button is shown, and for any other heading the yes button finishes
 * the host activity. A constructor stores the heading and body, and onCreate writes them to the
 * views. Each click runs the matching handler and then dismisses the dialog.
 */
package com.ixbefen.admin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.helpers.MediaHelper;

public class CustomDialogClass extends Dialog implements
        android.view.View.OnClickListener {

    public Activity c;
    public Dialog d;
    public Button yes, no;
    public TextView txtHeading, txt_dia;

    public String Dialog_Heading, Dialog_Text;
    private String Unique_FileName = "";
    private MediaHelper mediaManager;

    /**
     * Leaves Unique_FileName empty, so use the four-argument form when the camera path needs a
     * file name.
     */
    public CustomDialogClass(Activity a, String heading, String dialog_Text) {
        super(a);
        this.c = a;
        Dialog_Heading = heading;
        Dialog_Text = dialog_Text;
    }

    public CustomDialogClass(Activity a, String heading, String dialog_Text,String unique_fName) {
        super(a);
        this.c = a;
        Dialog_Heading = heading;
        Dialog_Text = dialog_Text;
        Unique_FileName = unique_fName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_custom_dialog_class);
        yes = (Button) findViewById(R.id.btn_yes);
        no = (Button) findViewById(R.id.btn_no);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);

        txtHeading = (TextView) findViewById(R.id.txtHeading);
        txt_dia = (TextView) findViewById(R.id.txt_dia);

        // The heading is compared with equalsIgnoreCase below, so it must be non-null.
        txtHeading.setText(Dialog_Heading);
        txt_dia.setText(Dialog_Text);

        if(Dialog_Heading.equalsIgnoreCase("Select Image Source")){
            yes.setText("Open Camera");
            no.setText("Open Gallery");
            // The helper is created only for the image-source heading, and Yes_Clicked uses it
            // only under that same heading.
            mediaManager = new MediaHelper(c);
        }else if(Dialog_Heading.equalsIgnoreCase("Invalid Entry!") || Dialog_Heading.equalsIgnoreCase("Error Report")){
            yes.setVisibility(View.INVISIBLE);
            no.setText("Okay");
        }

    }

    public void Yes_Clicked(){
        if(Dialog_Heading.equalsIgnoreCase("Select Image Source")){
            mediaManager.dispatchTakePictureIntent(Unique_FileName);
        }else {
            // For any heading other than the image-source one, yes closes the host activity, not
            // just the dialog.
            c.finish();
        }
    }

    public void No_Clicked(){
        if(Dialog_Heading.equalsIgnoreCase("Select Image Source")){
            try{

                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                photoPickerIntent.setType("image/*");
                // Request code 2 identifies this gallery pick when the result returns to the host
                // activity.
                c.startActivityForResult(photoPickerIntent, 2);

            }catch (Exception ex){
                Toast.makeText(c.getApplicationContext(), "Failed to Access Gallery...Please Retry...", Toast.LENGTH_LONG).show();
            }
        }else {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:
                Yes_Clicked();
                break;
            case R.id.btn_no:
                No_Clicked();
                break;
            default:
                break;
        }
        // Runs after either handler, so the dialog also closes after it starts the camera or the
        // gallery.
        dismiss();
    }
}
