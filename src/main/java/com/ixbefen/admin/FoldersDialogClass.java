/*
 * Edits a folder's name, description and background colour in a dialog and hands the changed
 * folder back to the documents screen. The constructor keeps the host activity and the folder.
 * onCreate fills a five-colour spinner and, when the folder's ID is not -1, loads the folder's
 * current values into the fields. Save writes the field values back into that same folder object
 * and passes it to Handle_FolderEdits on the host, which must be a MyDocumentsActivity. Cancel
 * only dismisses.
 */
package com.ixbefen.admin;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.ATKFolder;
import com.ixbefen.safety.MyDocumentsActivity;

import java.util.ArrayList;
import java.util.List;

public class FoldersDialogClass extends Dialog {

    public Activity c;
    public Dialog d;
    private Button btnCancel , btnSave;
    private TextView tvHeading;
    private Spinner spnSite;
    private EditText edFolderName , edFolderDescription;
    /**
     * Fixed colour names; a colour's index here is both its spinner position and the value saved,
     * so this order must match the selection chain below.
     */
    private List<String> lstFolderColors;
    /**
     * Folder shown and edited in place; an ID of -1 leaves the heading and fields as the layout
     * sets them.
     */
    private ATKFolder SelectedFolder;


    public FoldersDialogClass(Activity activity , ATKFolder atkFolder) {
        super(activity);
        this.c = activity;
        this.SelectedFolder = atkFolder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.folders_dialog);

        tvHeading = (TextView)findViewById(R.id.tvHeading);

        edFolderName = (EditText)findViewById(R.id.edFolderName);
        edFolderDescription = (EditText)findViewById(R.id.edFolderDescription);
        spnSite = (Spinner)findViewById(R.id.spnSite);

        btnCancel = (Button)findViewById(R.id.btnCancel);
        btnSave = (Button)findViewById(R.id.btnSave);

        lstFolderColors = new ArrayList<String>();
        lstFolderColors.add("Yellow");
        lstFolderColors.add("Grey");
        lstFolderColors.add("Green");
        lstFolderColors.add("Brown");
        lstFolderColors.add("Dark Brown");

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                c, android.R.layout.simple_spinner_dropdown_item, lstFolderColors);

        spnSite.setAdapter(spinnerArrayAdapter);

        if(SelectedFolder.getatkFolderID() == -1)
        {

        }
        else
        {
            tvHeading.setText("Edit Folder Details");
            edFolderName.setText(SelectedFolder.getatkFileName());
            edFolderDescription.setText(SelectedFolder.getatkFileDescription());

            // Matching ignores case, so a stored "green" selects position 2 and is saved back as
            // "Green"; a colour not in the list leaves the spinner on its first item, so Save
            // would store "Yellow".
            if(SelectedFolder.getbackgroundColor().equalsIgnoreCase("Yellow"))
            {
                spnSite.setSelection(0);
            }
            else if(SelectedFolder.getbackgroundColor().equalsIgnoreCase("Grey"))
            {
                spnSite.setSelection(1);
            }
            else if(SelectedFolder.getbackgroundColor().equalsIgnoreCase("Green"))
            {
                spnSite.setSelection(2);
            }
            else if(SelectedFolder.getbackgroundColor().equalsIgnoreCase("Brown"))
            {
                spnSite.setSelection(3);
            }
            else if(SelectedFolder.getbackgroundColor().equalsIgnoreCase("Dark Brown"))
            {
                spnSite.setSelection(4);
            }
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 dismiss();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The edits go into the object the caller passed in, and the activity gets that
                // same reference back.
                SelectedFolder.setatkFileName(edFolderName.getText().toString());
                SelectedFolder.setatkFileDescription(edFolderDescription.getText().toString());
                // The selected position indexes lstFolderColors directly, which works because the
                // adapter was built from that list in the same order.
                SelectedFolder.setbackgroundColor(lstFolderColors.get(spnSite.getSelectedItemPosition()));

                ((MyDocumentsActivity)c).Handle_FolderEdits(SelectedFolder);
                dismiss();
            }
        });

    }
}
