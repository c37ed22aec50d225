/*
 * Confirms a permanent delete of one record, then removes it through the sync service and from the
 * local database. The constructor takes the text shown to the user, the server table, the local
 * table, the local key column and the key value, and builds a SyncService for the stored user's
 * company. Continue starts a thread on run(), which does both deletes once and posts a list
 * refresh, a toast and a dismiss back through the handler; the host must be a PurchaseOrderAct for
 * the refresh.
 */
package com.ixbefen.admin;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.helpers.SyncService;
import com.ixbefen.helpers.database.DataBaseManager;

public class GenericDeleteDialogClass extends Dialog implements Runnable {

    public Activity c;
    private String _deleteDescription , _sqlTableName , _sqlLiteTableName , _sqlLitePKName  , _deletePrimaryKeyID;
    private TextView tvDeleteDescription , tvDeleteInProgress;
    private Button btnCancel , btnContinue;

    private ProgressBar pbCircular;
    private Thread _thread = null;
    private boolean _threadRunning = false;
    /**
     * Bound to the looper of the thread that builds the dialog, so work posted from run() executes
     * there, normally on the UI thread.
     */
    private Handler _handler = new Handler();
    private DataBaseManager _dbm;
    SyncService syncService;


    public GenericDeleteDialogClass(Activity a , DataBaseManager dbm , String deleteDescription , String sqlTableName , String sqllitetableName , String sqllpk , String deletePrimaryKeyID) {
        super(a);
        this.c = a;
        this._deleteDescription = deleteDescription;
        this._sqlTableName = sqlTableName;
        this._sqlLiteTableName = sqllitetableName;
        this._sqlLitePKName = sqllpk;
        this._deletePrimaryKeyID = deletePrimaryKeyID;
        this._dbm = dbm;
        // Appending "" turns the company ID into the string the service takes; for example, 12
        // becomes "12".
        syncService = new SyncService(a.getApplicationContext(), dbm.getUser().getcompanyID() + "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_generic_delete);

        tvDeleteDescription = (TextView)findViewById(R.id.tvDeleteDescription);
        btnCancel = (Button)findViewById(R.id.btnCancel);
        btnContinue = (Button)findViewById(R.id.btnContinue);
        tvDeleteInProgress = (TextView)findViewById(R.id.tvDeleteInProgress);
        pbCircular = (ProgressBar)findViewById(R.id.pbCircular);

        tvDeleteInProgress.setVisibility(View.GONE);
        pbCircular.setVisibility(View.GONE);


        tvDeleteDescription.setText("The " + _deleteDescription + " will be permanently deleted.");

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
            }
        });

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tvDeleteInProgress.setVisibility(View.VISIBLE);
                pbCircular.setVisibility(View.VISIBLE);
                btnContinue.setEnabled(false);

                _threadRunning = true;
                _thread = new Thread(GenericDeleteDialogClass.this);
                _thread.start();

                // The dialog closes right after the thread starts, so the progress views show only
                // briefly while the thread keeps running.
                dismiss();

            }
        });
    }

    @Override
    public void run() {

        // The flag is cleared inside the body, so the loop makes exactly one pass per start.
        while(_threadRunning)
        {
            // The remote delete runs before the local one. The key is parsed as an int for the
            // local call, so it must be a decimal string such as "42".
            syncService.deleteMasterMethod(_deletePrimaryKeyID,_sqlTableName,_sqlLitePKName);

            _dbm.genericDelete(_sqlLiteTableName,_sqlLitePKName,Integer.parseInt(_deletePrimaryKeyID));

            _threadRunning = false;
            _thread = null;

            // The activity, toast and dialog are touched through the handler because they must be
            // used on the UI thread.
            _handler.post(() -> ((PurchaseOrderAct)c).RefreshDisplayList());
            _handler.post(() -> Toast.makeText(c.getApplicationContext() , "Delete Completed!", Toast.LENGTH_LONG ).show());
            _handler.post(() -> dismiss());
        }
    }
}
