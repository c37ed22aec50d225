/*
 * Activity that lets the user pick any file through the system chooser, copies it into the app's
 * private "external_files" folder under a random UUID name, and records it as the answer of one
 * work-list step. onCreate loads the step from the "WorkListStepId" extra and fills the views. The
 * chooser result arrives in onActivityResult, which sets the shared fields CurrentFileId,
 * strFileSize and DocumentSelected. completeTaskStep reads those fields, so a file must be picked
 * and accepted before Continue or Cancel for it to be saved; otherwise only the completion time
 * and duration are written before TaskStepService moves on.
 */
package com.ixbefen.tasks.steptypes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.admin.TaskOptionDialogClass;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.TaskStepService;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class StepTypeFiles extends Activity
{
    private final DataBaseManager dbm = new DataBaseManager();
    private WorkListDataBaseManager wdbm;
    /**
     * Holds the short pause thread started in onCreate; SetupButtonPause clears it after 100 ms.
     */
    private Thread ButtonSetpPause = null;
    private ATKTaskStep Curr;
    private int atkTaskStepID;
    private Date dStartDate;

    private TextView tvFileName;
    private TextView tvFileSize;
    /**
     * Filled by onActivityResult: strFileType is the last four characters of the picked name, and
     * CurrentFileId is the name the copy is stored under.
     */
    private String strFileName, strFileType, strFileSize, strDocumentBase64Data, CurrentFileId;
    /**
     * True only after a picked file was written and passed the size check; completeTaskStep saves
     * file details only when this is set.
     */
    private boolean DocumentSelected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_upload_file_t_s_t);
        dStartDate = new Date();

        dbm.setContext(this.getApplicationContext());
        dbm.initialize();
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());

        SetupButtonPause sbp1 = new SetupButtonPause();
        ButtonSetpPause = new Thread(sbp1);
        ButtonSetpPause.start();

        try
        {
            Intent mIntent = getIntent();
            Bundle bd = mIntent.getExtras();
            // The extra arrives as a string and is parsed; a missing extra or a non-number lands
            // in the catch below, leaving Curr null.
            atkTaskStepID = Integer.parseInt(bd.getString("WorkListStepId"));
            List<ATKTaskStep> ts = wdbm.getSpecificWorkListStep(atkTaskStepID);
            // Uses the first step returned for the id; an empty list throws here and is reported
            // by the toast.
            Curr = ts.get(0);
            this.setTitle(String.valueOf(Curr.gettaskStepTypeID()));
            SetupDisplay();
        }
        catch (Exception startup)
        {
            Toast.makeText(getApplicationContext(),"Startup Exception: " + startup,Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed()
    {
        // Curr stays null when startup failed, so the default back behaviour is used instead of
        // the task options dialog.
        if (Curr == null)
        {
            super.onBackPressed();
            return;
        }
        final TaskOptionDialogClass taskOptions = new TaskOptionDialogClass(StepTypeFiles.this, dStartDate, Curr.getduration(), atkTaskStepID, wdbm, Curr.getnotes());
        taskOptions.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        taskOptions.show();
    }

    public void SetupDisplay()
    {
        final TextView tvStepOrder = (TextView)findViewById(R.id.textViewStepOrder);
        final TextView tvName = (TextView)findViewById(R.id.textViewName);
        tvFileName = (TextView)findViewById(R.id.tvFileName);
        tvFileSize = (TextView)findViewById(R.id.tvFileSize);
        final Button buttonCaptureImage = (Button)findViewById(R.id.buttonCaptureImage);
        final TextView tvNotes = (TextView)findViewById(R.id.textViewAddNotes);
        final Button btnContinue = (Button)findViewById(R.id.btnContinue);
        final Button btnCancel = (Button)findViewById(R.id.btnCancel);

        tvStepOrder.setText(String.format("(%s) %s",Curr.getstepOrder(),Curr.getname()));
        tvName.setText(Curr.getquestion());

        // A completed step stores the local file path in mediaUrl and the size text in notes (see
        // completeTaskStep), so both are shown again.
        if (Curr.getcompleted())
        {
            tvFileName.setText(Curr.getmediaUrl());
            tvFileSize.setText(Curr.getnotes());
        }

        tvNotes.setVisibility(View.INVISIBLE);

        buttonCaptureImage.setOnClickListener(view -> Upload_File_Options());

        btnCancel.setOnClickListener(view -> completeTaskStep(false));

        btnContinue.setOnClickListener(view -> completeTaskStep(true));
    }

    public void completeTaskStep(boolean Advance)
    {
        try
        {
            // Without a newly accepted file, the earlier answer, path and size text stay
            // unchanged.
            if (DocumentSelected)
            {
                Curr.setanswer(CurrentFileId);
                Curr.setmediaUrl(MediaHelper.getFullLocalFilePath(this,CurrentFileId));
                Curr.setnotes(strFileSize);
            }

            Curr.setdateCompleted(MediaHelper.getTheCurrentDateTime());
            // The duration is recalculated from this screen's start time and the duration already
            // stored on the step.
            Curr.setduration(TaskStepService.getCalculatedStepDuration(dStartDate, Curr.getduration()));

            TaskStepService.advanceToNextTaskStep(wdbm,this ,Curr, Advance, true, false);
        }
        catch (Exception error)
        {
            Toast.makeText(getApplicationContext(),"Exception - Saving Step Info Failed",Toast.LENGTH_LONG).show();
        }
    }

    class SetupButtonPause implements Runnable
    {
        @Override
        public void run()
        {
            try
            {
                Thread.sleep(100);
                ButtonSetpPause = null;
            }
            catch (Exception Error){}
        }
    }

    public void Upload_File_Options()
    {
        try
        {
            Intent intent = new Intent();
            intent.setType("*/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // Request code 123 is matched in onActivityResult to recognise this chooser's result.
            startActivityForResult(Intent.createChooser(intent, "Select a file"), 123);
        }
        catch (Exception Error)
        {
            Toast.makeText(getApplicationContext(),"Failed to Access File Explorer...Please Retry...",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 123 && resultCode == RESULT_OK)
        {
            Uri selected_doc_uri = data.getData();

            strFileName = MediaHelper.getNameFromURI(selected_doc_uri, this);

            // Takes the last four characters as the extension, so "report.pdf" gives ".pdf"; a
            // name of four characters or fewer leaves strFileType as it was.
            if (strFileName.length() > 4)
                strFileType = strFileName.substring(strFileName.length() - 4);

            // The whole content is read into memory as Base64, then decoded back to bytes below
            // before it is written.
            strDocumentBase64Data = ConvertToString(selected_doc_uri);
            strFileSize = "UNKNOWN";
            DocumentSelected = true;

            CurrentFileId = UUID.randomUUID().toString() + strFileType;

            try
            {
                // Files go into the app's private files directory; mkdir returns false without
                // error when the folder already exists.
                File albumFDoc = new File(getFilesDir(),"external_files");
                albumFDoc.mkdir();

                File outputFDoc = new File(albumFDoc.getPath(), CurrentFileId);

                byte[] response = Base64.decode(strDocumentBase64Data, Base64.DEFAULT);

                FileOutputStream out = new FileOutputStream(outputFDoc);
                out.write(response);
                out.flush();
                out.close();

                // The size is taken from the written file: for example, 2,621,440 bytes gives 2560
                // KB and 2.5 MB.
                double documentSizeInBytes = outputFDoc.length();

                double doucmentSizeInKB = documentSizeInBytes / 1024;

                double documentSizeInMB = doucmentSizeInKB / 1024;

                double SixMB = 6;

                // Above 6 MB the selection is dropped: DocumentSelected is cleared so
                // completeTaskStep saves no file details, and the size text shows the error
                // instead.
                if (documentSizeInMB > SixMB)
                {
                    Toast.makeText(getApplicationContext(), "Selected File too Large! Cannot Exceed 5MB.", Toast.LENGTH_LONG).show();
                    strDocumentBase64Data = "";
                    DocumentSelected = false;
                    strFileSize = "Error. Larger than 5MB!";
                    strFileName = "";
                }
                else
                {
                    //We can use the file
                    if (documentSizeInBytes > 1)
                    {
                        // Below 1024 KB the size shows in KB, so 512,000 bytes gives "500.00 KB";
                        // from 1024 KB it shows in MB, for example "2.50 MB".
                        if (doucmentSizeInKB < 1024)
                            strFileSize = String.format("%.2f",doucmentSizeInKB) + " KB";
                        else
                            strFileSize = String.format("%.2f",documentSizeInMB) + " MB";
                    }
                    else
                        strFileSize = String.format("%.2f",documentSizeInBytes) + " B";
                }
            }
            catch (Exception error)
            {

            }

            // Runs even when writing failed, in which case the size still reads "UNKNOWN" as set
            // above.
            tvFileName.setText(strFileName);
            tvFileSize.setText(strFileSize);
        }
    }

    public String ConvertToString(Uri dataUri)
    {
        String response;

        try
        {
            // Opens the picked content through the content resolver; any read or encode failure
            // shows a toast and returns an empty string, which decodes to a zero-length file.
            InputStream iStream = getContentResolver().openInputStream(dataUri);
            response = Base64.encodeToString(MediaHelper.getBytes(iStream), Base64.DEFAULT);
        }
        catch (Exception Error)
        {
            Toast.makeText(getApplicationContext(),"Convert Error: " + Error,Toast.LENGTH_LONG).show();
            response = "";
        }

        return response;
    }
}
