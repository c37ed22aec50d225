/*
 * Shows one machine's details from the local maintenance database and lets the user browse and
 * open its inspection history. onCreate reads the MachineId extra, then SetupDisplay loads the
 * asset, fills the header views, and wires a spinner that picks which of three record lists fills
 * the ListView. The Refresh button runs this activity as a Runnable on a worker thread, which
 * fetches the PDI and breakdown lists over SOAP and posts the table rebuild back through
 * handleDisplay. Tapping a row starts DownloadTask_Class, which requests a base64 PDF report for
 * that worklist, writes it to app storage and opens it through a FileProvider URI. Fields are
 * shared between the UI thread and these workers without locking, and each worker makes one pass
 * and then clears its flag.
 */
package com.ixbefen.maintenance;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.garnotro.osha.R;
import com.ixbefen.entities.maintenance.EaziAsset;
import com.ixbefen.entities.worklist.WorkList;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.managers.EntityParseManager;
import com.ixbefen.helpers.managers.WebServiceManager;

import org.ksoap2.serialization.SoapObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Runnable is implemented so the Refresh button can hand this activity straight to a new Thread;
 * run() below is that worker's body.
 */
public class EaziAssetDetailsAct extends Activity implements Runnable {

    /**
     * Given the application context and initialized in onCreate; its database handle backs both
     * udbm and mdbm, and DownloadTask_Class reads the user and company ids from it.
     */
    private DataBaseManager dbm = new DataBaseManager();
    private UserDatabaseManager udbm;
    private MaintenanceDatabaseManager mdbm;
    /**
     * Used only on worker threads, in run() and DownloadTask_Class, for the SOAP report requests.
     */
    private WebServiceManager wsm;
    /**
     * ThreadsRunning drives the loop in run(); it is set true just before the worker starts and
     * false at the end of its single pass.
     */
    private Thread WorkerThread = null;
    private boolean ThreadsRunning = false;
    /**
     * Created during field initialization on the UI thread, so posted runnables run on the main
     * looper; every view update from a worker goes through it.
     */
    private Handler handleDisplay = new Handler();
    /**
     * Shown by the Refresh click and cancelled by whichever runnable run() posts, on success or on
     * failure.
     */
    private Dialog WorkDialog;
    /**
     * Gates the fetch inside run(); set together with ThreadsRunning by the Refresh click.
     */
    private boolean DownloadingData = false;
    //------------------------------------------
    private EaziAsset CurrentMachine;
    /**
     * Index order here matters: positions 0, 1 and 2 select PDI, breakdowns and load tests in
     * onItemSelected, onItemClick and run().
     */
    private List<String> lstTableOptions;
    /**
     * Null until assigned; in this file only run() assigns the first two, and lstLoadTests is read
     * but never set.
     */
    private List<WorkList> lstPDIRecords, lstBreakdowns, lstLoadTests;
    //------------------------------------------
    private String strMachineId;
    //------------------------------------------
    private TextView tvStatusColo, tvFleetNumber, tvHours, tvPDI, tvLoadTest, tvLocation;
    private Spinner spnTableHeadings;
    private ListView lvTable;
    private Button btnRefresh;
    //------------------------------------------
    private Thread DownloadTask_Thread = null;
    /**
     * Written on the UI thread before DownloadTask_Thread.start(); starting the thread orders
     * these writes before the worker reads Selected_WorklistId.
     */
    private boolean DownloadTask_Running = false;
    private String Selected_WorklistId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_assetdetails);
        // The database is initialized before either manager is built because both take the handle
        // from getTheDatabase().
        dbm.setContext(this.getApplicationContext());
        dbm.initialize();
        udbm = new UserDatabaseManager(dbm.getTheDatabase());
        mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
        wsm = new WebServiceManager("NOTUSED");
        try {
            // If the activity was started without extras, getExtras() returns null, the exception
            // is swallowed and strMachineId stays null for SetupDisplay and the web calls.
            Bundle extras = getIntent().getExtras();
            strMachineId = extras.getString("MachineId");

        } catch (Exception e) {
        }
        // Runs after the id is read because its first step looks up the asset by that id.
        SetupDisplay();
    }

    public void SetupDisplay() {
        try {
            // Takes the first match; an empty result throws, which the outer catch turns into the
            // retry toast, and then none of the listeners below are attached.
            CurrentMachine = mdbm.Get_Specific_EaziAsset(strMachineId).get(0);
            //------------------------------------------
            tvStatusColo = findViewById(R.id.tvStatusColo);
            tvFleetNumber = findViewById(R.id.tvItemName);
            tvHours = findViewById(R.id.tvHours);
            tvPDI = findViewById(R.id.tvPDI);
            tvLoadTest = findViewById(R.id.tvLoadTest);
            tvLocation = findViewById(R.id.tvLocation);
            spnTableHeadings = findViewById(R.id.spnTableHeadings);
            lvTable = findViewById(R.id.lvTable);
            btnRefresh = findViewById(R.id.btnRefresh);
            //------------------------------------------
            setTitle("");
            //------------------------------------------
            String strColor = CurrentMachine.GetMachineStatus();
            // Maps the status word, ignoring case, to a background colour and label; a value
            // matching none of the seven leaves the view as the layout defines it.
            if (strColor.equalsIgnoreCase("GREEN")) {
                tvStatusColo.setBackgroundColor(getResources().getColor(R.color.ATK_Green));
                tvStatusColo.setText("Ready to Hire");
            } else if (strColor.equalsIgnoreCase("RED")) {
                tvStatusColo.setBackgroundColor(getResources().getColor(R.color.ATK_Red));
                tvStatusColo.setText("Awaiting PDI");
            } else if (strColor.equalsIgnoreCase("BLACK")) {
                tvStatusColo.setBackgroundColor(getResources().getColor(R.color.black));
                tvStatusColo.setText("Long Term Repair");
            } else if (strColor.equalsIgnoreCase("BLUE")) {
                tvStatusColo.setBackgroundColor(getResources().getColor(R.color.ATK_Blue));
                tvStatusColo.setText("On Hire");
            } else if (strColor.equalsIgnoreCase("LIGHTBLUE")) {
                tvStatusColo.setBackgroundColor(getResources().getColor(R.color.ATK_LightBlue));
                tvStatusColo.setText("Booked for Hire");
            } else if (strColor.equalsIgnoreCase("PURPLE")) {
                tvStatusColo.setBackgroundColor(getResources().getColor(R.color.ATK_Purple));
                tvStatusColo.setText("Breakdown on Hire");
            } else if (strColor.equalsIgnoreCase("YELLOW")) {
                tvStatusColo.setBackgroundColor(getResources().getColor(R.color.ATK_Yellow));
                tvStatusColo.setText("Awaiting Collection");
            }
            tvFleetNumber.setText(CurrentMachine.GetAssetNumber());
            // When the hours equal the literal text anyType{}, the field is left blank instead of
            // showing that text.
            if (CurrentMachine.GetCurrentHours().equalsIgnoreCase("anyType{}")) {
                tvHours.setText("");
            } else {
                tvHours.setText(CurrentMachine.GetCurrentHours());
            }
            // Keeps only the part before the first T, so a value shaped like YYYY-MM-DDThh:mm:ss
            // shows as YYYY-MM-DD; a value without T is shown whole.
            tvPDI.setText(CurrentMachine.GetPDIDate().split("T")[0]);
            tvLoadTest.setText(CurrentMachine.GetLoadTestDate().split("T")[0]);
            tvLocation.setText(CurrentMachine.GetLocationName());
            //------------------------------------------
            lstTableOptions = new ArrayList<String>();
            lstTableOptions.add("PDI/QC Inspections");
            lstTableOptions.add("Breakdown Reports");
            lstTableOptions.add("Load Tests");
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, lstTableOptions);
            spnTableHeadings.setAdapter(adapter);
            spnTableHeadings.setSelection(0);
            //------------------------------------------
            spnTableHeadings.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                // Rebuilds the table from the cached list for the chosen option with no network
                // call. Rows read (date) text Done By: name, and for load tests the name comes
                // from getexternalLinkId and the text from getdescription. If the chosen list is
                // still null, size() throws and the empty catch leaves the current table
                // unchanged.
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                           long arg3) {
                    try {
                        if (arg2 == 0) {
                            List<String> lstData = new ArrayList<String>();
                            // Rows are added in list order, so row i stands for element i of the
                            // list, which onItemClick relies on when it indexes by row position.
                            for (int i = 0; i < lstPDIRecords.size(); i++) {
                                String strDate = lstPDIRecords.get(i).getdueDate().split("T")[0];
                                String strAdditionalInfo = lstPDIRecords.get(i).getAdditionalInfo();
                                String strName = lstPDIRecords.get(i).getdescription();
                                lstData.add("("+strDate+") "+strAdditionalInfo+" Done By: " + strName);
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(EaziAssetDetailsAct.this, android.R.layout.simple_spinner_dropdown_item, lstData);
                            lvTable.setAdapter(adapter);
                        } else if (arg2 == 1) {
                            List<String> lstData = new ArrayList<String>();
                            for (int i = 0; i < lstBreakdowns.size(); i++) {
                                String strDate = lstBreakdowns.get(i).getdueDate().split("T")[0];
                                String strName = lstBreakdowns.get(i).getdescription();
                                lstData.add("("+strDate+") Done By: " + strName);
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(EaziAssetDetailsAct.this, android.R.layout.simple_spinner_dropdown_item, lstData);
                            lvTable.setAdapter(adapter);
                        } else if (arg2 == 2) {
                            List<String> lstData = new ArrayList<String>();
                            for (int i = 0; i < lstLoadTests.size(); i++) {
                                String strDate = lstLoadTests.get(i).getdueDate().split("T")[0];
                                String strNotes = lstLoadTests.get(i).getdescription();
                                String strName = lstLoadTests.get(i).getexternalLinkId();
                                lstData.add("("+strDate+") " +strNotes +" Done By: " + strName);
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(EaziAssetDetailsAct.this, android.R.layout.simple_spinner_dropdown_item, lstData);
                            lvTable.setAdapter(adapter);
                        }
                    } catch (Exception e) {
                    }
                }

                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
            //------------------------------------------
            btnRefresh.setOnClickListener(new View.OnClickListener() {
                // The dialog is assigned before the worker starts, so the runnable run() posts
                // always has a dialog to cancel.
                public void onClick(View v) {
                    try {
                        DownloadingData = true;
                        WorkDialog = ProgressDialog.show(EaziAssetDetailsAct.this, "WORKING", "Downloading Latest Machine Information");
                        //------------------------------------------
                        ThreadsRunning = true;
                        WorkerThread = new Thread(EaziAssetDetailsAct.this);
                        WorkerThread.start();
                    } catch (Exception e) {
                    }
                }
            });
            //------------------------------------------
            lvTable.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> arg0, View arg1,
                                        int item_position, long arg3) {
                    try {
                        WorkList SelWorkList = null;
                        // The spinner position picks the source list, and the row position indexes
                        // straight into it, matching how the table was built from that same
                        // option.
                        int intSelectedPosition = spnTableHeadings.getSelectedItemPosition();
                        if (intSelectedPosition == 0) {
                            SelWorkList = lstPDIRecords.get(item_position);
                        } else if (intSelectedPosition == 1) {
                            SelWorkList = lstBreakdowns.get(item_position);
                        } else if (intSelectedPosition == 2) {
                            SelWorkList = lstLoadTests.get(item_position);
                        }
                        //-----------------------------------------------
                        lvTable.setEnabled(false);
                        btnRefresh.setEnabled(false);
                        //-----------------------------------------------
                        DownloadTask_Running = true;
                        // Must be set before start() so the worker builds its request for this
                        // row.
                        Selected_WorklistId = SelWorkList.getworklistId();
                        DownloadTask_Thread = new Thread(new DownloadTask_Class());
                        DownloadTask_Thread.start();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            // Any failure while loading the asset or finding views lands here, leaving the screen
            // partly filled.
            Toast.makeText(getApplicationContext(), "Setting up Display Failed...Please Retry...", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Worker for the Refresh button. The loop makes exactly one pass, since ThreadsRunning is
     * cleared at its end. Only the PDI and breakdown lists are fetched; lstLoadTests is never
     * assigned here, so option 2 shows an empty table unless that list was set elsewhere.
     */
    public void run() {
        while (ThreadsRunning) {
            try {
                if (DownloadingData) {
                    // The two requests run in sequence and share one parser; if the second throws,
                    // lstPDIRecords already holds its new value while lstBreakdowns keeps its old
                    // one.
                    SoapObject strXML = wsm.Get_EaziPDIReports(strMachineId, "PDI");
                    lstPDIRecords = EntityParseManager.ParsePDIQCReports(strXML);
                    SoapObject strXML2 = wsm.Get_EaziPDIReports(strMachineId, "Breakdowns");
                    lstBreakdowns = EntityParseManager.ParsePDIQCReports(strXML2);

                    // Views are touched only inside this posted runnable on the main thread, and
                    // it builds the table for whichever option is selected when it runs, not when
                    // the refresh began.
                    handleDisplay.post(new Runnable() {
                        public void run() {
                            WorkDialog.cancel();
                            int intOption = spnTableHeadings.getSelectedItemPosition();
                            if (intOption == 0) {
                                List<String> lstData = new ArrayList<String>();
                                for (int i = 0; i < lstPDIRecords.size(); i++) {
                                    String strDate = lstPDIRecords.get(i).getdueDate().split("T")[0];
                                    String strAdditionalInfo = lstPDIRecords.get(i).getAdditionalInfo();
                                    String strName = lstPDIRecords.get(i).getdescription();
                                    lstData.add("("+strDate+") "+strAdditionalInfo+" Done By: " + strName);
                                }
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(EaziAssetDetailsAct.this, android.R.layout.simple_spinner_dropdown_item, lstData);
                                lvTable.setAdapter(adapter);
                            } else if (intOption == 1) {
                                List<String> lstData = new ArrayList<String>();
                                for (int i = 0; i < lstBreakdowns.size(); i++) {
                                    String strDate = lstBreakdowns.get(i).getdueDate().split("T")[0];
                                    String strName = lstBreakdowns.get(i).getdescription();
                                    lstData.add("("+strDate+") Done By: " + strName);
                                }
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(EaziAssetDetailsAct.this, android.R.layout.simple_spinner_dropdown_item, lstData);
                                lvTable.setAdapter(adapter);
                            } else if (intOption == 2) {
                                List<String> lstData = new ArrayList<String>();
                                // The null check lets this loop skip an unassigned list without
                                // throwing, unlike the loop in onItemSelected.
                                for (int i = 0; lstLoadTests != null && i < lstLoadTests.size(); i++) {
                                    String strDate = lstLoadTests.get(i).getdueDate().split("T")[0];
                                    String strNotes = lstLoadTests.get(i).getdescription();
                                    String strName = lstLoadTests.get(i).getexternalLinkId();
                                    lstData.add("("+strDate+") "+strNotes+" Done By: " + strName);
                                }
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(EaziAssetDetailsAct.this, android.R.layout.simple_spinner_dropdown_item, lstData);
                                lvTable.setAdapter(adapter);
                            }
                        }
                    });
                }
            } catch (final Exception e) {
                // Copied into a final local so the posted runnable can use it; the dialog is
                // cancelled on this path as well.
                final String ErrorMessage = e.toString();
                handleDisplay.post(new Runnable() {
                    public void run() {
                        WorkDialog.cancel();
                        Toast.makeText(getApplicationContext(), "Exception: " + ErrorMessage, Toast.LENGTH_LONG).show();
                    }
                });
            }
            // Reached after both success and caught failure, clearing both flags so the while loop
            // exits after one pass.
            DownloadingData = false;
            ThreadsRunning = false;
            WorkerThread = null;
        }
    }

    /**
     * Inner, non-static class so it can read the activity's fields and call getFilesDir and
     * startActivity. Like run(), its loop makes one pass because the flag is cleared at the end.
     */
    class DownloadTask_Class implements Runnable {
        public void run() {
            while (DownloadTask_Running) {
                String UserId = dbm.getUserId();
                // Concatenating with an empty string turns the company id into text for the
                // request.
                String CompanyId = "" + dbm.getUser().getcompanyID();
                // Parameter names and values go as two comma-separated strings in matching order;
                // for worklist W, company 5 and user U the values string is W,5,U. An exception
                // here is not caught in this loop, so the runnable that enables the views again is
                // not posted.
                final String strPDF = wsm.CreateReportBase64String("PDF", "WorklistReport", "WorkListId,CompanyId,UserId", Selected_WorklistId + "," + CompanyId + "," + UserId, "", CompanyId, UserId);
                handleDisplay.post(new Runnable() {
                    public void run() {
                        try {
                            // Files go into an external_files folder under internal storage; mkdir
                            // simply returns false when it exists. getUriForFile throws
                            // IllegalArgumentException for a file outside the provider's
                            // configured paths, which the catch below shows as a toast.
                            File SD_CARD_PATH = new File(getFilesDir(), "external_files");
                            SD_CARD_PATH.mkdir();
                            // A random UUID name means each download writes a new file and none is
                            // overwritten.
                            File GenFile = new File(SD_CARD_PATH.getPath(), UUID.randomUUID().toString() + ".pdf");
                            //--------------------------------------------------------
                            byte[] pdfAsBytes = Base64.decode(strPDF, 0);
                            FileOutputStream os = new FileOutputStream(GenFile);
                            os.write(pdfAsBytes);
                            os.flush();
                            os.close();
                            //--------------------------------------------------------
                            // SHOW PDF
                            String strDocFile = GenFile.getName();
                            Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.garnotro.osha.fileprovider", GenFile);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // The generated name is a UUID, made only of hex digits and dashes,
                            // followed by .pdf, so the .pdf branch is the one taken; the others
                            // only matter for other names.
                            if (strDocFile.contains(".doc") || strDocFile.contains(".docx")) {
                                intent.setDataAndType(uri, "application/msword");
                            } else if (strDocFile.contains(".pdf")) {
                                intent.setDataAndType(uri, "application/pdf");
                            } else if (strDocFile.contains(".ppt") || strDocFile.contains(".pptx")) {
                                intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
                            } else if (strDocFile.contains(".xls") || strDocFile.contains(".xlsx")) {
                                intent.setDataAndType(uri, "application/vnd.ms-excel");
                            } else if (strDocFile.contains(".zip") || strDocFile.contains(".rar")) {
                                intent.setDataAndType(uri, "application/x-wav");
                            } else if (strDocFile.contains(".rtf")) {
                                intent.setDataAndType(uri, "application/rtf");
                            } else if (strDocFile.contains(".wav") || strDocFile.contains(".mp3")) {
                                intent.setDataAndType(uri, "audio/x-wav");
                            } else if (strDocFile.contains(".gif")) {
                                intent.setDataAndType(uri, "image/gif");
                            } else if (strDocFile.contains(".jpg") || strDocFile.contains(".jpeg") || strDocFile.contains(".png")) {
                                intent.setDataAndType(uri, "image/jpeg");
                            } else if (strDocFile.contains(".txt")) {
                                intent.setDataAndType(uri, "text/plain");
                            } else if (strDocFile.contains(".3gp") || strDocFile.contains(".mpg") || strDocFile.contains(".mpeg") || strDocFile.contains(".mpe") || strDocFile.contains(".mp4") || strDocFile.contains(".avi")) {
                                intent.setDataAndType(uri, "video/*");
                            } else {
                                intent.setDataAndType(uri, "*/*");
                            }
                            // NEW_TASK starts the viewer in its own task, READ_URI_PERMISSION lets
                            // it open the content URI, and NO_HISTORY keeps it off the back stack
                            // once the user leaves it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);
                        } catch (Exception e) {
                            // Covers write errors, URI errors and the case where no app can handle
                            // the intent.
                            Toast.makeText(getApplicationContext(), "ERROR: " + e, Toast.LENGTH_SHORT).show();
                        }
                        //--------------------------------------------------------
                        lvTable.setEnabled(true);
                        btnRefresh.setEnabled(true);
                    }
                });
                //--------------------------------------------------------
                DownloadTask_Running = false;
                DownloadTask_Thread = null;
            }
        }
    }

}
