/*
 * Offers three actions for one document (download, edit or revisions), hands the chosen one to the
 * host activity as a fixed decision string, and then closes. Each click casts the host to
 * MyDocumentsActivity and parses the stored id as an int, so the host must be that activity and
 * the id must be numeric.
 */
package com.ixbefen.admin;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import com.garnotro.osha.R;
import com.ixbefen.safety.MyDocumentsActivity;

public class DocOpsDialogClass extends Dialog {

    private Button btnDownload, btnEdit, btnRevisions;
    public Activity c;
    private String HSEDocumentId;

    public DocOpsDialogClass(Activity a, String hseDocumentId) {
        super(a);
        this.c = a ;
        HSEDocumentId = hseDocumentId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_docops);

        btnDownload = (Button) findViewById(R.id.btnDownload);
        btnEdit = (Button) findViewById(R.id.btnEdit);
        btnRevisions = (Button) findViewById(R.id.btnRevisions);

        // All three listeners pass the same parsed id, and only the decision string differs.
        btnDownload.setOnClickListener(e ->{
            ((MyDocumentsActivity)c).Handle_DocumentDecision(Integer.parseInt(HSEDocumentId), "DOWNLOAD");
            dismiss();
        });

        btnEdit.setOnClickListener(e ->{
            ((MyDocumentsActivity)c).Handle_DocumentDecision(Integer.parseInt(HSEDocumentId), "EDIT");
            dismiss();
        });

        btnRevisions.setOnClickListener(e ->{
            ((MyDocumentsActivity)c).Handle_DocumentDecision(Integer.parseInt(HSEDocumentId), "REVISIONS");
            dismiss();
        });
    }
}
