/*
 * Screen for adding or editing a safety document record and attaching a file to it. onCreate opens
 * the local database, then SetupDisplay binds the views, reads the folder and document id from the
 * intent, wires the date picker, file chooser and save button, and starts a startup thread (run)
 * that loads task types, users and intervals and posts them into the spinners. Picking a file
 * through the chooser stores its display name and Base64 content. Saving copies the form into
 * fields, then Upload_Changes creates or updates the document, uploads the file and records a
 * revision, in that order, each step feeding its result into the next, and closes the screen when
 * the last call returns "success".
 */
package com.ixbefen.safety;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.admin.CustomDialogClass;
import com.ixbefen.helpers.SOAPService;
import com.ixbefen.helpers.SyncService;
import com.ixbefen.helpers.api.apimodels.HSEDocument;
import com.ixbefen.helpers.api.apimodels.TaskType;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The activity is itself the startup thread's body (run below); the upload uses the separate
 * Upload_Changes runnable.
 */
public class AddDocumentActivity extends Activity implements Runnable
{
    //Local Variables
    private final DataBaseManager dbm = new DataBaseManager();
    /**
     * Both managers wrap the database that dbm opens in onCreate, so they are null until then.
     */
    private UserDatabaseManager udbm;
    private WorkListDataBaseManager wdbm;
    /**
     * Created on the main thread while the activity is built, so runnables posted from the worker
     * threads run on the UI thread.
     */
    private final Handler handler = new Handler();
    /**
     * Loop flag for run(); it is cleared at the end of the first pass, so the loop body executes
     * once.
     */
    private boolean StartupThread_Running = false;
    private Thread StartupThread = null;
    /**
     * Folder the document is filed under, passed as-is to createUpdateHSEDocument; stays null if
     * the intent carries no extras.
     */
    private String ATKFolderId;

    //UI Components
    private TextView tvHeading;
    private ProgressBar pbCircular;
    //Main Layout
    private EditText edDocumentName;
    private EditText edReferenceNumber;
    private EditText edSerialNumber;
    private TextView tvLastReviewed;
    private EditText edFrequency;
    private Spinner spnInterval;
    private Spinner spnTemplate;
    private Spinner spnUser;
    private EditText edRevisionNumber;
    private TextView tvDocumentDetails;
    private Button btnUploadDocument;
    private Button btnCreateAccount;

    //Upload DataHolders
    private boolean UpdateThread_Running = false;
    /**
     * Upload_Changes clears its flag after one pass, so each save runs the upload sequence once.
     */
    private Thread UpdateThread = null;

    /**
     * Both stay empty until a file is picked; a later pick replaces both.
     */
    private String strFileName = "";
    private String strDocumentBase64Data = "";

    //File Preferences
    private boolean DocumentSelected = false;

    //Main List Data
    private List<TaskType> lstTaskTypes = null;
    /**
     * The name lists are built in the same order as the task type and user lists, so a spinner
     * position indexes the backing list directly.
     */
    private List<String> lstTaskTypeNames = null;
    private List<User> lstUsers = null;
    private List<String> lstUserNames = null;

    //Objects
    private String CompanyId;
    private String UserId;
    /**
     * -1 means add mode; it is sent to the server as the string "-1" when saving.
     */
    private int hseDocumentID;
    private String DocumentName;
    private String DocumentDescription;
    private String ReferenceNumber;
    private String SerialNumber;
    private String LastReviewed;
    private String Review_UserId;
    private String ReviewFrequency;
    private String ReviewInterval;
    private String RevisionNumber;
    //Data Holders
    private List<String> lstIntervals;

    /**
     * The database must be initialised and both managers built before SetupDisplay, because the
     * startup thread it launches reads through them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_add_document);

        dbm.setContext(getApplicationContext());
        dbm.initialize();
        udbm = new UserDatabaseManager(dbm.getTheDatabase());
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());

        // Runs after setContentView, since every findViewById inside needs the inflated layout.
        SetupDisplay();
    }

    public void SetupDisplay()
    {
        tvHeading = (TextView) findViewById(R.id.tvHeading);
        pbCircular = (ProgressBar) findViewById(R.id.pbCircular);

        edDocumentName = (EditText) findViewById(R.id.edDocumentName);
        edReferenceNumber = (EditText) findViewById(R.id.edReferenceNumber);
        edSerialNumber = (EditText) findViewById(R.id.edSerialNumber);
        tvLastReviewed = (TextView) findViewById(R.id.tvLastReviewed);
        edFrequency = (EditText) findViewById(R.id.edFrequency);
        spnInterval = (Spinner) findViewById(R.id.spnInterval);
        spnTemplate = (Spinner) findViewById(R.id.spnTemplate);
        spnUser = (Spinner) findViewById(R.id.spnUser);
        edRevisionNumber = (EditText) findViewById(R.id.edRevisionNumber);
        tvDocumentDetails = (TextView) findViewById(R.id.tvDocumentDetails);
        btnUploadDocument = (Button) findViewById(R.id.btnUploadDocument);

        // Defaults the review date to today in yyyy-MM-dd form, which the picker below keeps.
        tvLastReviewed.setText(GetCurrentDate());

        btnCreateAccount = (Button) findViewById(R.id.btnCreateAccount);

        pbCircular.setVisibility(View.INVISIBLE);

        try
        {
            Bundle b = getIntent().getExtras();
            ATKFolderId = b.getString("ATKFolderId");
            // A missing extras bundle or a non-numeric id ("NEW") throws here and falls into the
            // catch, so the screen opens in add mode, still filing into the folder passed.
            hseDocumentID = Integer.parseInt(b.getString("HSEDocumentId"));
        }
        catch(Exception err)
        {
            // Any failure reading the extras lands here and puts the screen in add mode.
            hseDocumentID = -1;
        }

        tvLastReviewed.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // A fresh view and dialog are built on every tap, so the picker opens at its
                // default date, not at the text shown.
                View theView = View.inflate(AddDocumentActivity.this, R.layout.date_only_picker, null);
                final AlertDialog theDialog = new AlertDialog.Builder(AddDocumentActivity.this).create();
                Button btnOk = (Button) theView.findViewById(R.id.date_time_set);
                btnOk.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v)
                    {
                        DatePicker datePicker = (DatePicker) theView.findViewById(R.id.date_picker);
                        // DatePicker months are zero-based, hence +1; both parts are zero-padded,
                        // e.g. month index 2 becomes "03" and day 5 becomes "05", matching the
                        // format GetCurrentDate writes.
                        String month = String.valueOf(datePicker.getMonth()+1);
                        if(month.length()==1)
                        {
                            month = "0"+month;
                        }
                        String day = String.valueOf(datePicker.getDayOfMonth());
                        if(day.length()==1)
                        {
                            day = "0"+day;
                        }

                        tvLastReviewed.setText(datePicker.getYear()+"-"+month+"-"+day);
                        theDialog.dismiss();
                    }
                });
                theDialog.setView(theView);
                theDialog.show();
            }
        });

        btnUploadDocument.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                try
                {
                    //We want to select a file
                    Intent intent = new Intent();
                    intent.setType("*/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select a file"), 123);
                }
                catch(Exception err)
                {
                    Toast.makeText(getApplicationContext(), "Failed to Access File Explorer...Please Retry...", Toast.LENGTH_LONG).show();
                }
            }
        });

        btnCreateAccount.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                try
                {
                    // Saving is refused until onActivityResult has marked a file as picked; that
                    // flag is never reset.
                    if(DocumentSelected)
                    {
                        RevisionNumber = edRevisionNumber.getText().toString();
                        LastReviewed = tvLastReviewed.getText().toString();
                        // Spinner position 0 is the signed-in user that run() inserts at the front
                        // of lstUsers.
                        Review_UserId = String.valueOf(lstUsers.get(spnUser.getSelectedItemPosition()).getuserID());
                        ReviewFrequency = edFrequency.getText().toString();
                        // Stores the interval label itself, e.g. position 4 gives "Years".
                        ReviewInterval = lstIntervals.get(spnInterval.getSelectedItemPosition());
                        DocumentName = edDocumentName.getText().toString();
                        // The description is always the fixed text "na"; the form has no field for
                        // it.
                        DocumentDescription = "na";
                        ReferenceNumber = edReferenceNumber.getText().toString();
                        SerialNumber = edSerialNumber.getText().toString();

                        //Finally we are ready to capture details
                        pbCircular.setVisibility(View.VISIBLE);
                        UpdateThread_Running = true;
                        // All form values are copied into fields before start(), so the upload
                        // thread reads them as they were when the button was pressed.
                        UpdateThread = new Thread(new Upload_Changes());
                        UpdateThread.start();
                    }
                    else
                    {
                        CustomDialogClass cdc = new CustomDialogClass(AddDocumentActivity.this, "Error Report", "Select a file to continue.");
                        // Clears the window background so only the dialog's own layout is drawn.
                        cdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        cdc.show();
                    }
                }
                catch(Exception err)
                {

                }
            }
        });

        // The progress spinner stays visible until the startup thread's posted update hides it.
        pbCircular.setVisibility(View.VISIBLE);
        StartupThread_Running = true;
        StartupThread = new Thread(this);
        StartupThread.start();
    }

    public String GetCurrentDate()
    {
        String Answer = "";
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = new Date();
        // Only the date is formatted, so the time set here does not change the text returned.
        date.setHours(0);
        date.setMinutes(0);
        date.setSeconds(1);

        Answer = dateFormat.format(date);

        return Answer;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // if a file was picked, read its name and contents
        if (requestCode == 123 && resultCode == RESULT_OK)
        {
            // Get the Uri of data
            Uri file_uri = data.getData();
            // The display name is read before the content; both come from the same picked URI.
            strFileName = getNameFromURI(file_uri);
            strDocumentBase64Data = ConvertToString(file_uri);
            DocumentSelected = true;
            tvDocumentDetails.setText(strFileName);
        }
        else
        {
            // Also shown when the user cancels the chooser, with the codes received.
            Toast.makeText(getApplicationContext(), "Did not go into method: "+requestCode+"...."+resultCode, Toast.LENGTH_LONG).show();
        }
    }
    public String ConvertToString(Uri URI)
    {
        String Answer = "";

        URI.toString();

        try
        {
            // The whole file is read into memory and Base64-encoded in one string, about 4/3 of
            // its size: a 1024-byte file gives 1368 characters, and DEFAULT adds line breaks on
            // top.
            InputStream iStream = this.getContentResolver().openInputStream(URI);
            byte[] inputData = getBytes(iStream);

            Answer = Base64.encodeToString(inputData, Base64.DEFAULT);
        }
        catch(Exception err)
        {
            // On any failure the user sees a toast and an empty string is returned.
            Toast.makeText(getApplicationContext(), "Convert Error: "+err, Toast.LENGTH_LONG).show();
        }

        return Answer;
    }
    public byte[] getBytes(InputStream inputStream) throws IOException
    {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        // Reads in 1024-byte chunks until read returns -1, writing only the count each read
        // returned; an empty stream yields an empty array.
        int    bufferSize = 1024;
        byte[] buffer     = new byte[bufferSize];

        int len = 0;
        while ((len = inputStream.read(buffer)) != -1)
        {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    public String getNameFromURI(Uri uri)
    {
        // Reads the DISPLAY_NAME column of the first row the provider returns;
        // getColumnIndexOrThrow throws IllegalArgumentException if that column is absent.
        Cursor c = getContentResolver().query(uri, null, null, null, null);
        c.moveToFirst();
        return c.getString(c.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
    }

    //This thread method loads the task types, users, intervals and the document
    @Override
    public void run()
    {
        // Runs once: the flag is cleared at the end of the body.
        while(StartupThread_Running)
        {
            //Here we populate the details
            CompanyId = String.valueOf(dbm.getUser().getcompanyID());
            // Company and user ids come from the locally stored signed-in user and are sent with
            // every save.
            UserId = dbm.getUserId();
            lstTaskTypes = wdbm.getTaskTypes();
            lstTaskTypeNames = new ArrayList<String>();
            for(int i=0; i<lstTaskTypes.size(); i++)
            {
                lstTaskTypeNames.add(lstTaskTypes.get(i).getname());
            }
            lstUsers = udbm.getAllUserDevices();
            User theUser = dbm.getUser();
            // The signed-in user is marked by wrapping its name, e.g. X becomes "< X >", and put
            // first so it is the default reviewer.
            theUser.setfullName("< "+theUser.getfullName()+" >");
            lstUsers.add(0, theUser);
            lstUserNames = new ArrayList<String>();
            for(int i=0; i<lstUsers.size(); i++)
            {
                lstUserNames.add(lstUsers.get(i).getfullName());
            }
            // Fixed interval labels; index 4, "Years", is selected as the default below.
            lstIntervals = new ArrayList<String>();
            lstIntervals.add("Hours");
            lstIntervals.add("Days");
            lstIntervals.add("Weeks");
            lstIntervals.add("Months");
            lstIntervals.add("Years");

            //Now we get the details
            HSEDocument theHSEDoc = null;
            // Add mode starts from a blank document whose id is -1.
            if(hseDocumentID==-1)
            {
                theHSEDoc = new HSEDocument();
                theHSEDoc.sethseDocumentID(-1);
            }
            else
            {
                //Get the HSE document
                theHSEDoc = dbm.getSpecificHSEDoc(hseDocumentID).get(0);
                //Now lets populate some of it
                edDocumentName.setText(theHSEDoc.getdocumentName());
                // Edit mode prefills only name, reference and serial number from the first stored
                // match; review date, frequency, interval and revision keep their defaults.
                edReferenceNumber.setText(theHSEDoc.getreferenceNumber());
                edSerialNumber.setText(theHSEDoc.getserialNumber());
            }

            //And finally we update graphics
            handler.post(new Runnable()
            {
                public void run()
                {
                    // Adapters are built on the UI thread from the name lists, so spinner
                    // positions line up with lstTaskTypes, lstUsers and lstIntervals.
                    ArrayAdapter aa = new ArrayAdapter(AddDocumentActivity.this, android.R.layout.simple_spinner_dropdown_item, lstTaskTypeNames);
                    spnTemplate.setAdapter(aa);
                    ArrayAdapter aa2 = new ArrayAdapter(AddDocumentActivity.this, android.R.layout.simple_spinner_dropdown_item, lstIntervals);
                    spnInterval.setAdapter(aa2);

                    spnInterval.setSelection(4);

                    ArrayAdapter aa3 = new ArrayAdapter(AddDocumentActivity.this, android.R.layout.simple_spinner_dropdown_item, lstUserNames);
                    spnUser.setAdapter(aa3);

                    // The heading shows add or edit mode from the id read in SetupDisplay.
                    if(hseDocumentID ==-1)
                    {
                        tvHeading.setText("+ Add Document");
                    }
                    else
                    {
                        tvHeading.setText("Edit Document");
                    }
                    pbCircular.setVisibility(View.INVISIBLE);
                }
            });

            // Ends the loop and drops the thread reference so the body does not repeat.
            StartupThread_Running = false;
            StartupThread = null;
        }
    }

    //Thread Classes
    class Upload_Changes implements Runnable
    {
        /**
         * Performs one save: lock the form, create or update the document, upload the file, record
         * the revision, then unlock and close or report.
         */
        public void run()
        {
            while(UpdateThread_Running)
            {
                // Every input and both buttons are disabled while the upload runs, so the form
                // cannot change and the save cannot be pressed again.
                handler.post(new Runnable()
                {
                    public void run()
                    {
                        tvHeading.setEnabled(false);
                        edDocumentName.setEnabled(false);
                        edReferenceNumber.setEnabled(false);
                        edSerialNumber.setEnabled(false);
                        tvLastReviewed.setEnabled(false);
                        edFrequency.setEnabled(false);
                        spnInterval.setEnabled(false);
                        spnTemplate.setEnabled(false);
                        spnUser.setEnabled(false);
                        edRevisionNumber.setEnabled(false);
                        tvDocumentDetails.setEnabled(false);
                        btnUploadDocument.setEnabled(false);
                        btnCreateAccount.setEnabled(false);
                        pbCircular.setVisibility(View.VISIBLE);
                    }
                });

                //We start with the document application
                SyncService ss = new SyncService(getApplicationContext());

                // Returns the document id (new or existing) that the revision call below needs, so
                // this call must come first.
                String Save_HSEDocumentId = ss.createUpdateHSEDocument(String.valueOf(hseDocumentID), DocumentName, DocumentDescription,
                        ReferenceNumber, SerialNumber, ATKFolderId, LastReviewed, Review_UserId, ReviewFrequency, ReviewInterval, CompanyId,
                        UserId);

                //Now we upload the file
                SOAPService ss2 = new SOAPService();
                // The upload result string is passed into the revision as its file reference, so
                // the upload must finish before the revision is created.
                String saveFileResult = ss2.uploadFile(strDocumentBase64Data, strFileName, CompanyId);

                //And finally we create the revision information
                String Save_HSEDocumentRevisionId = ss.CreateDocumentRevision("-1", Save_HSEDocumentId, DocumentName, RevisionNumber,
                        ReferenceNumber, UserId, saveFileResult);

                // Posted back to the UI thread once all three calls have returned, whatever they
                // returned.
                handler.post(new Runnable()
                {
                    public void run()
                    {
                        tvHeading.setEnabled(true);
                        edDocumentName.setEnabled(true);
                        edReferenceNumber.setEnabled(true);
                        edSerialNumber.setEnabled(true);
                        tvLastReviewed.setEnabled(true);
                        edFrequency.setEnabled(true);
                        spnInterval.setEnabled(true);
                        spnTemplate.setEnabled(true);
                        spnUser.setEnabled(true);
                        edRevisionNumber.setEnabled(true);
                        tvDocumentDetails.setEnabled(true);
                        btnUploadDocument.setEnabled(true);
                        btnCreateAccount.setEnabled(true);
                        pbCircular.setVisibility(View.INVISIBLE);
                        // Only the revision call's result decides the outcome; the screen closes
                        // on "success" (any case), otherwise the returned text is shown and the
                        // form stays open for another try.
                        if(Save_HSEDocumentRevisionId.equalsIgnoreCase("success"))
                        {
                            finish();
                        }
                        else
                        {
                            CustomDialogClass cdc = new CustomDialogClass(AddDocumentActivity.this, "Error Report", "Upload Failed: "+ Save_HSEDocumentRevisionId);
                            cdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            cdc.show();
                        }
                    }
                });

                // Clearing the flag ends the loop after this single pass.
                UpdateThread_Running = false;
                UpdateThread = null;
            }
        }
    }
}
