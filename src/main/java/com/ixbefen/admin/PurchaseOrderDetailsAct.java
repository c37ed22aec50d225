/*
 * Shows one purchase order, loaded from the local database by the id in the "PurchaseOrderId"
 * extra. While the order is open, the user can attach an invoice file and save the invoice total,
 * date and comments. Once it is complete, the user can download the attached invoice and open it.
 * onCreate builds the database managers and services, then SetupDisplay fills the views and wires
 * the listeners. Enable_DisableFunctions switches the screen between editable and read-only using
 * the order's complete flag. Saving runs run() on a worker thread and downloading runs
 * Download_Class on a second thread, and both post their screen updates back through the shared
 * Handler.
 */
package com.ixbefen.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.garnotro.osha.R;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.SOAPService;
import com.ixbefen.helpers.SyncService;
import com.ixbefen.helpers.api.apimodels.PurchaseOrder;
import com.ixbefen.helpers.database.CompanyDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class PurchaseOrderDetailsAct extends Activity implements Runnable {
    /**
     * Holds the database that the company, maintenance and worklist managers are built from in
     * onCreate, so it must be given a context and initialized before those managers are created.
     */
    private final DataBaseManager dbm = new DataBaseManager();
    private CompanyDatabaseManager companydbm;
    private MaintenanceDatabaseManager mdbm;
    private WorkListDataBaseManager wdbm;
    private static ConnectivityManager cm;
    private int CompanyId;
    SyncService syncService;
    SOAPService soapService;
    /**
     * Stays 0 when the extra is missing or not a whole number, because onCreate swallows the parse
     * failure.
     */
    private int purchaseOrderID;
    private TextView tvStatusColor;
    private TextView tvPONumber;
    private TextView tvDescription;
    private TextView tvDate;
    private TextView tvSupplier;
    private TextView tvCostCode;
    private TextView tvTotalPrice;
    private TextView tvInvoiceDate;
    private TextView tvDocumentDetails;
    private TextView tvRevisionInfoHead;
    private EditText edInvoiceTotal;
    private EditText edInvoiceComments;
    private Button btnUploadDocument;
    private Button btnSaveChanges;
    private ProgressBar pbCircular;

    private Thread WorkerThread = null;
    /**
     * Keeps the loop in run() going; run() clears it after one pass, so each save click does one
     * upload-and-update pass, and onDestroy clears it as well.
     */
    private boolean ThreadsRunning = false;
    /**
     * Created on the main thread, so runnables posted to it from either worker thread run on the
     * main thread, where views may be touched.
     */
    private Handler hand = new Handler();
    private Thread DownloadFile_Thread = null;
    /**
     * Plays the same role for Download_Class as ThreadsRunning does for run(): set before the
     * thread starts and cleared after one pass.
     */
    private boolean DownloadFile_Running = false;
    /**
     * Written by the worker thread and then read by the runnable it posts; "success", compared
     * without regard to case, means saved, and any other text is appended to the error dialog
     * message.
     */
    private String strSaveResult = "";
    private PurchaseOrder poCurrent = null;
    /**
     * Set in onActivityResult from the picked file's display name and sent with the upload.
     */
    private String strFileName = "";
    /**
     * The last four characters of the name, so "invoice.pdf" gives ".pdf"; it stays empty for
     * names of four characters or fewer.
     */
    private String strFileType = "";
    private String strFileSize = "";
    /**
     * The whole picked file as Base64 text, held in memory until run() uploads it.
     */
    private String strDocumentBase64Data = "";
    /**
     * Decides whether run() uploads a file before sending the order update; it is set only after a
     * file is picked successfully.
     */
    private boolean DocumentSelected = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The window feature has to be requested before setContentView; any failure is ignored
            // and the default title bar remains.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {

        }
        setContentView(R.layout.activity_purchase_order_details);
        dbm.setContext(getApplicationContext());
        dbm.initialize();
        companydbm = new CompanyDatabaseManager(dbm.getTheDatabase());
        mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        // The company id of the stored user scopes the sync service and is passed as the upload's
        // company argument in run().
        CompanyId = dbm.getUser().getcompanyID();
        syncService = new SyncService(getApplicationContext(), String.valueOf(CompanyId));
        soapService = new SOAPService();
        setTitle("");
        cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            ///Get the PO ID passed.
            Bundle extras = getIntent().getExtras();
            // Throws when there are no extras or the value is not an integer; the catch leaves
            // purchaseOrderID at 0.
            purchaseOrderID = Integer.parseInt(extras.getString("PurchaseOrderId"));
        } catch (Exception ex) {

        }
        // Runs last because it looks up the order by purchaseOrderID.
        SetupDisplay();
    }

    /**
     * Binds the views, loads the order, fills in the fields and attaches three listeners. Any
     * exception is swallowed, such as one from get(0) when no order matches, and the screen is
     * then left only partly set up.
     */
    public void SetupDisplay() {
        try {
            tvStatusColor = (TextView) findViewById(R.id.tvStatusColor);
            tvPONumber = (TextView) findViewById(R.id.tvPONumber);
            tvDescription = (TextView) findViewById(R.id.tvDescription);
            tvDate = (TextView) findViewById(R.id.tvDate);
            tvSupplier = (TextView) findViewById(R.id.tvSupplier);
            tvCostCode = (TextView) findViewById(R.id.tvCostCode);
            tvTotalPrice = (TextView) findViewById(R.id.tvTotalPrice);
            edInvoiceTotal = (EditText) findViewById(R.id.edInvoiceTotal);
            edInvoiceComments = (EditText) findViewById(R.id.edInvoiceComments);
            tvInvoiceDate = (TextView) findViewById(R.id.tvInvoiceDate);
            tvDocumentDetails = (TextView) findViewById(R.id.tvDocumentDetails);
            btnUploadDocument = (Button) findViewById(R.id.btnUploadDocument);
            btnSaveChanges = (Button) findViewById(R.id.btnSaveChanges);

            ///Initialize the Circular Progress Bar.
            pbCircular = (ProgressBar) findViewById(R.id.pbCircular);
            // Stays hidden until a save or a download starts; each worker hides it again through a
            // posted runnable.
            pbCircular.setVisibility(View.INVISIBLE);

            ///Get the Purchase Order
            List<PurchaseOrder> purchaseorders = dbm.Get_PurchaseOrders("SPECIFIC", String.valueOf(purchaseOrderID));
            // Only the first matching row is used.
            poCurrent = purchaseorders.get(0);

            ///Setup the Display.
            tvRevisionInfoHead = (TextView) findViewById(R.id.tvRevisionInfoHead);

            if (poCurrent.getcomplete()) {
                ///The Purchase Order has Already been Updated
                tvStatusColor.setBackgroundResource(R.color.Green_C);
                tvStatusColor.setText("Closed - Invoice Attached");
            } else {
                ///Purchase Order has not been updated.
                tvStatusColor.setBackgroundResource(R.color.Red_C);
                tvStatusColor.setText("Open - No Invoice");
            }
            tvPONumber.setText(poCurrent.getpurchaseOrderNumber());
            // The literal text "anyType{}" is removed from each text field, so a field that holds
            // only that marker shows as empty.
            tvDescription.setText(poCurrent.getorderDescription().replace("anyType{}", ""));
            tvDate.setText(poCurrent.getdateAdded().replace("anyType{}", ""));
            tvSupplier.setText(poCurrent.getsupplierName().replace("anyType{}", ""));
            tvCostCode.setText(poCurrent.getcostCode().replace("anyType{}", ""));
            double totalPrice = poCurrent.gettotalPrice();
            tvTotalPrice.setText(MediaHelper.FormatCurrency(totalPrice));
            // The invoice total is shown unformatted through String.valueOf, so 125.5 appears as
            // "125.5", unlike the currency-formatted total price above it.
            edInvoiceTotal.setText(String.valueOf(poCurrent.getinvoiceTotal()));
            edInvoiceComments.setText(poCurrent.getcomments().replace("anyType{}", ""));
            tvInvoiceDate.setText(poCurrent.getinvoiceDate().replace("anyType{}", ""));
            // An order with no invoice date yet defaults to today's date, in the same yyyy-MM-dd
            // form the picker writes.
            if (tvInvoiceDate.getText().length() == 0) {
                tvInvoiceDate.setText(GetCurrentDate());
            }

            ///Invoice Date Listener.
            tvInvoiceDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        View promptView = View.inflate(PurchaseOrderDetailsAct.this, R.layout.date_only_picker, null);
                        AlertDialog.Builder builder = new AlertDialog.Builder(PurchaseOrderDetailsAct.this);
                        // The dialog is created before the set button's listener is attached so
                        // that the listener can dismiss it; the view is given to the dialog
                        // afterwards.
                        final AlertDialog dlg = builder.create();
                        View btnDateTimeSet = promptView.findViewById(R.id.date_time_set);
                        btnDateTimeSet.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DatePicker datePicker = (DatePicker) promptView.findViewById(R.id.date_picker);
                                // DatePicker months count from zero, hence the +1. Single digits
                                // get a leading zero, so month index 2 becomes "03" and day 7
                                // becomes "07", keeping the text in yyyy-MM-dd form.
                                String strMonth = "" + (datePicker.getMonth() + 1);
                                String strDay = "" + datePicker.getDayOfMonth();
                                if (strMonth.length() == 1) {
                                    ///Insert a Leading Zero
                                    strMonth = "0" + strMonth;
                                }
                                if (strDay.length() == 1) {
                                    ///Insert a Leading Zero
                                    strDay = "0" + strDay;
                                }
                                tvInvoiceDate.setText(datePicker.getYear() + "-" + strMonth + "-" + strDay);
                                dlg.dismiss();
                            }
                        });
                        dlg.setView(promptView);
                        dlg.show();
                    } catch (Exception ex) {

                    }
                }
            });

            ///Set the OnClick Listener for the Upload Document Button.
            btnUploadDocument.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // One button serves two roles chosen by the complete flag, matching the
                    // "Download Invoice" label that Enable_DisableFunctions sets for complete
                    // orders.
                    if (poCurrent.getcomplete()) {
                        ///We Will Be Downloading the Attached PDF Invoice.
                        pbCircular.setVisibility(View.VISIBLE);

                        ///Disable Editing Functions.
                        edInvoiceTotal.setEnabled(false);
                        edInvoiceComments.setEnabled(false);
                        tvInvoiceDate.setEnabled(false);
                        tvDocumentDetails.setEnabled(false);
                        btnUploadDocument.setEnabled(false);
                        btnSaveChanges.setEnabled(false);

                        ///Start the Download File Worker Thread.
                        DownloadFile_Running = true;
                        DownloadFile_Thread = new Thread(new Download_Class());
                        DownloadFile_Thread.start();

                    } else {
                        ///We Will be attaching the invoice.
                        try {
                            ///Fire Off the Attachments View Intent for result.
                            Intent intent = new Intent();
                            intent.setType("*/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(Intent.createChooser(intent, "Select a file"), 123);
                        } catch (Exception ex) {
                            Toast.makeText(getApplicationContext(), "Failed to Access File Explorer...Please Retry...", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });

            ///Set the Onclick Listener for the Save Changes Button.
            btnSaveChanges.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // An empty or non-numeric total makes parseDouble throw before any setter
                        // runs, so the order is left unchanged, no thread starts and only the
                        // toast appears.
                        poCurrent.setinvoiceTotal(Double.parseDouble(edInvoiceTotal.getText().toString()));
                        poCurrent.setinvoiceDate(tvInvoiceDate.getText().toString());
                        poCurrent.setcomments(edInvoiceComments.getText().toString());

                        ///Show the Progress Bar.
                        pbCircular.setVisibility(View.VISIBLE);

                        ///Disable Editing Functions.
                        edInvoiceTotal.setEnabled(false);
                        edInvoiceComments.setEnabled(false);
                        tvInvoiceDate.setEnabled(false);
                        tvDocumentDetails.setEnabled(false);
                        btnUploadDocument.setEnabled(false);
                        btnSaveChanges.setEnabled(false);

                        ///Start the Worker Thread.
                        ThreadsRunning = true;
                        // The activity itself is the Runnable, so the worker executes run() below.
                        WorkerThread = new Thread(PurchaseOrderDetailsAct.this);
                        WorkerThread.start();

                    } catch (Exception ex) {
                        Toast.makeText(getApplicationContext(), "Enter valid values and try again!", Toast.LENGTH_LONG).show();
                    }

                }
            });

            ///Now turn off the Edit Functions if the Purchase Order is complete.
            Enable_DisableFunctions();

        } catch (Exception ex) {

        }
    }

    /**
     * For a complete order, only the download button stays enabled and the save button is hidden.
     * Otherwise every editing control is enabled. The same method is also called after each save
     * or download attempt to restore the controls.
     */
    public void Enable_DisableFunctions() {
        if (poCurrent.getcomplete()) {
            ///Turn Off the Edit Functions as this Purchase Order is already complete.
            edInvoiceTotal.setEnabled(false);
            edInvoiceComments.setEnabled(false);
            tvInvoiceDate.setEnabled(false);
            tvDocumentDetails.setEnabled(false);
            btnUploadDocument.setEnabled(true);
            btnSaveChanges.setEnabled(false);


            ///Setup the default values for tvRevisionInfoHead and UploadDocument
            tvRevisionInfoHead.setText("");
            tvDocumentDetails.setText("");
            btnUploadDocument.setText("Download Invoice");
            btnSaveChanges.setVisibility(View.INVISIBLE);

        } else {
            ///Allow Editing.
            edInvoiceTotal.setEnabled(true);
            edInvoiceComments.setEnabled(true);
            tvInvoiceDate.setEnabled(true);
            tvDocumentDetails.setEnabled(true);
            btnUploadDocument.setEnabled(true);
            btnSaveChanges.setEnabled(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result, including the user cancelling the picker, only shows a toast with the
        // request and result codes.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();

            ///Set strFileName
            this.strFileName = getNameFromURI(uri);

            ///Set strFileType.
            if (strFileName.length() > 4) {
                strFileType = strFileName.substring(strFileName.length() - 4);
            }

            ///Set strDocumentBase64Data.
            this.strDocumentBase64Data = ConvertToString(uri);

            ///Set the size of the file.
            this.strFileSize = "UNKNOWN";

            ///Set DocumentSelected = true;
            this.DocumentSelected = true;

            ///Now set the File details.
            tvDocumentDetails.setText(strFileName);

        } else {
            Toast.makeText(getApplicationContext(), "Did not go into method: " + requestCode + "...." + resultCode, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads the DISPLAY_NAME column of the first row the provider returns; getColumnIndexOrThrow
     * throws if the provider does not supply that column.
     */
    public String getNameFromURI(Uri uri) {
        Cursor c = getContentResolver().query(uri, null, null, null, null);
        c.moveToFirst();
        return c.getString(c.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
    }

    /**
     * Opens the content stream for the URI, reads all of its bytes and Base64-encodes them with
     * the DEFAULT flag, which inserts line breaks.
     */
    public String ConvertToString(Uri uri) {
        String encodedstring = "";
        String DocumentName = uri.toString();

        try {
            InputStream iStream = getContentResolver().openInputStream(uri);
            byte[] inputData = getBytes(iStream);
            encodedstring = Base64.encodeToString(inputData, Base64.DEFAULT);
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Convert Error: " + ex, Toast.LENGTH_LONG).show();
        }
        return encodedstring;
    }

    /**
     * Copies the stream in chunks of up to 1024 bytes until read returns -1; a 2500-byte file is
     * copied as 1024, 1024 and 452 bytes.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    public String GetCurrentDate() {
        @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = new Date();
        // The time of day is set to 00:00:01, but the pattern prints only year, month and day, so
        // the result is today's date in yyyy-MM-dd.
        date.setHours(0);
        date.setMinutes(0);
        date.setSeconds(1);
        return (df.format(date));
    }

    /**
     * Runs on the worker thread. It uploads the file first when one was picked, so the update that
     * follows carries the new media URL. Then it sends the order through the sync service and, on
     * "success", marks the order complete in the local database.
     */
    @Override
    public void run() {
        ///First Check if we are still to run the Worker Threads.
        while (ThreadsRunning) {
            ///Upload the attached invoice first; the order keeps the path the file service returns.
            if (DocumentSelected) {
                poCurrent.setinvoiceMediaURL(soapService.uploadFile(strDocumentBase64Data, strFileName, String.valueOf(CompanyId)));
            }
            ///Now Update the Purchase Order.
            ///Make a call to the Web Service.
            strSaveResult = syncService.updatePurchaseOrder(poCurrent);

            if (strSaveResult.equalsIgnoreCase("success")) {
                ///Set the Purchase Order as completed.
                dbm.updatePurchaseOrderComplete(purchaseOrderID, String.valueOf(poCurrent.getinvoiceTotal()));
            }

            // The view changes and finish() must run on the main thread, so they are posted
            // through the Handler.
            this.hand.post(new Runnable() {
                public void run() {
                    // This restores the controls from the in-memory complete flag, so after a
                    // failed save the fields become editable again for a retry.
                    Enable_DisableFunctions();
                    ///Hide the Progress Bar
                    pbCircular.setVisibility(View.INVISIBLE);

                    if (strSaveResult.equalsIgnoreCase("success")) {
                        ///Purchase Order Update Saved.
                        finish();

                    } else {
                        ///There was something wrong with the connection.
                        CustomDialogClass cdc = new CustomDialogClass(PurchaseOrderDetailsAct.this, "Error Report", "Exception: Updating Invoice Details Failed" + strSaveResult);
                        cdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        cdc.show();
                    }
                }
            });
            // Clearing the flag ends the loop after this one pass.
            ThreadsRunning = false;
            WorkerThread = null;
        }
    }


    @Override
    public void onDestroy() {
        // The flags are checked only at the top of each loop, so a thread already inside its pass
        // still finishes it and posts its runnable.
        ThreadsRunning = false;
        WorkerThread = null;
        DownloadFile_Thread = null;
        DownloadFile_Running = false;

        super.onDestroy();
    }


    ///Worker to Download a Media File.
    class Download_Class implements Runnable {
        /**
         * Runs on the download thread. It fetches the invoice as Base64 from the stored media URL,
         * then posts a runnable that decodes the data, saves it as a file and opens it in a
         * viewer. A failed fetch posts an error dialog instead.
         */
        @Override
        public void run() {
            ///First Check if we are still to run the Worker Threads.
            while (DownloadFile_Running) {
                ///Make a call to the Web Service.
                try {
                    final String strFileToSave = soapService.DownloadFileBase64(poCurrent.getinvoiceMediaURL());
                    hand.post(new Runnable() {
                        public void run() {

                            ///Now save the File as a Pdf
                            try {
                                // The file is written under the app's internal files directory;
                                // mkdir simply returns false when the folder already exists.
                                File directory = new File(getFilesDir(), "external_files");
                                directory.mkdir();
                                // A random UUID name makes every download write a new file rather
                                // than overwrite an earlier one; the extension is always .pdf.
                                File fpath = new File(directory.getPath(), UUID.randomUUID().toString() + ".pdf");
                                byte[] data = Base64.decode(strFileToSave, Base64.DEFAULT);
                                FileOutputStream fStream = new FileOutputStream(fpath);
                                fStream.write(data);
                                fStream.flush();
                                fStream.close();

                                // The content URI is built through FileProvider under this
                                // authority, and FLAG_GRANT_READ_URI_PERMISSION below lets the
                                // viewer app read the private file.
                                Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.garnotro.osha.fileprovider", fpath);
                                final String mediaurlsenddesign = poCurrent.getinvoiceMediaURL();
                                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                                // The MIME type is derived from the media URL's file name, not
                                // from the saved .pdf file.
                                String strMimeType = MediaHelper.getFileTypeFromFileName(mediaurlsenddesign);
                                intent.setDataAndType(contentUri, strMimeType);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // If no app can open the type, the exception is caught and shown
                                // as a toast; the progress bar is hidden and the controls are
                                // restored either way.
                                startActivity(intent);

                            } catch (Exception ex) {
                                Toast.makeText(getApplicationContext(), "ERROR: " + ex, Toast.LENGTH_SHORT).show();
                            }
                            ///Hide the Progress Bar
                            pbCircular.setVisibility(View.INVISIBLE);

                            Enable_DisableFunctions();
                        }
                    });
                } catch (final Exception e) {
                    final String excep = e.toString();
                    hand.post(new Runnable() {
                        public void run() {
                            ///Hide the Progress Bar
                            pbCircular.setVisibility(View.INVISIBLE);

                            ///There was something wrong with the connection.
                            CustomDialogClass cdc = new CustomDialogClass(PurchaseOrderDetailsAct.this, "Error Report", "Downloading the invoice failed. Check connectivity and retry." + excep);
                            cdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            cdc.show();
                            Enable_DisableFunctions();
                        }
                    });
                }
                // The thread reference and flag are cleared after one pass, on both the success
                // and the failure path.
                DownloadFile_Thread = null;
                DownloadFile_Running = false;
            }
        }
    }
}
