/*
 * Lets a user pick a report, fill in up to four report parameters and choose an output format,
 * then fetches the generated file through SyncService and opens it in a viewer app. onCreate opens
 * the local database, reads the logged-in user and calls SetupDisplay, which wires the controls
 * and starts a worker thread whose run method loads the report list, child sites and machines.
 * Choosing a report calls SetupReport_Parameters to show only the inputs that report needs.
 * Tapping Create builds comma-separated parameter names and values, checks that none is empty, and
 * starts the worker again for the download. The Startup_Work and DownloadReport_Work flags select
 * which worker pass runs, and every view change from the worker is posted back through the Handler
 * to the UI thread.
 */
package com.ixbefen.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.garnotro.osha.R;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.SyncService;
import com.ixbefen.helpers.api.apimodels.Company;
import com.ixbefen.helpers.api.apimodels.Machine;
import com.ixbefen.helpers.api.apimodels.Report;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.database.CompanyDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Acts as its own Runnable: each worker thread calls run on this activity, which reads the flags,
 * lists and parameter strings that the UI thread set before starting the thread.
 */
public class CreateReportAct extends Activity implements Runnable {
    /**
     * Opened in onCreate. Its database handle is shared by the company and maintenance managers,
     * so it must be initialized before they are built.
     */
    private DataBaseManager dbm = new DataBaseManager();
    /**
     * Set to a new thread for each load or download, and cleared by run when that pass ends.
     */
    private Thread WorkerThread = null;
    /**
     * Loop condition of run. It is set true before each thread start and cleared at the end of the
     * first pass, so each thread does one piece of work and then exits.
     */
    private boolean ThreadsRunning = false;
    /**
     * Created with the activity on the UI thread, so runnables posted to it from the worker may
     * safely update views.
     */
    private Handler hand = new Handler();
    /**
     * Selects the worker pass: startup loads reports, sites and machines, and download fetches the
     * chosen report. run resets both to false after one pass, so the Create handler must set
     * DownloadReport_Work and clear Startup_Work before it starts a thread.
     */
    private boolean Startup_Work = true, DownloadReport_Work = false;

    /**
     * Static so that the static hasInternetAccess can read it. Until onCreate sets it, the check
     * fails inside its try block and reports no access.
     */
    private static ConnectivityManager cm;
    //get the primary key company id and logged in user id
    private int CompanyId, UserId;

    //database managers to be used
    private CompanyDatabaseManager companydbm;
    private MaintenanceDatabaseManager mdbm;

    /**
     * tvParameters is the heading shown when any parameter row is visible. tvParameter1 to 4 show
     * each parameter's display text.
     */
    private TextView tvParameters, tvParameter1, tvParameter2, tvParameter3, tvParameter4;
    private TextView tvSites;
    /**
     * spnReport and spnSite drive the chosen report and company. spnParameter1 to 4 list machines
     * for MACHINESELECT parameters.
     */
    private Spinner spnSite, spnReport, spnParameter1, spnParameter2, spnParameter3, spnParameter4;
    /**
     * Date inputs. Their text holds the chosen date as dd-MM-yyyy, which the Create handler splits
     * back apart.
     */
    private Button btnParameter1, btnParameter2, btnParameter3, btnParameter4;
    private Button btnCreateReport;
    /**
     * Free-text inputs for parameter types that are not handled by a spinner or a date button.
     */
    private EditText edParameter1, edParameter2, edParameter3, edParameter4;
    private ProgressBar pbCircular;

    /**
     * Kept mutually exclusive by their listeners in SetupDisplay. Whichever one is checked sets
     * ReportFormat.
     */
    private RadioButton cbExcel, cbPDF, cbWord;
    /**
     * One of PDF, Excel or Word. It is sent to createReport and also picks the saved file's
     * extension and MIME type. The default matches cbPDF being checked at setup.
     */
    private String ReportFormat = "PDF";

    /**
     * Each object list pairs by index with its display-name list: lstMachines with
     * lstNeatMachines, lstReports with lsNeatReports, and lstSites with lstSitesNeat. A spinner
     * position therefore picks the object directly. All are filled by the startup pass of run and
     * stay null until then.
     */
    private List<Machine> lstMachines;
    private List<Report> lstReports;
    private List<Company> lstSites;
    private List<String> lsNeatReports, lstSitesNeat;
    private List<String> lstNeatMachines;

    /**
     * Captured when Create is tapped. The download pass reads its name.
     */
    private Report SelectedReport;
    /**
     * Company id sent for a CompanyId parameter: the chosen site, or CompanyId itself when there
     * are no child sites.
     */
    private int selectedCompanyId;

    /**
     * Comma-joined lists built on Create, kept parallel by position, and passed to createReport by
     * the download pass.
     */
    private String reportParameterNames = "", reportParameterValues = "";
    /**
     * Created in the startup pass and reused by the download pass, so a download relies on startup
     * having finished first.
     */
    SyncService syncService;

    /**
     * Initializes the database before the two managers take its handle and before the user is
     * read. cm is set before SetupDisplay runs its first hasInternetAccess check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Must come before setContentView. Any exception from it is swallowed so that setup
            // continues.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception ex) {
        }
        setContentView(R.layout.activity_create_report);
        dbm.setContext(getApplicationContext());
        // Must run before getTheDatabase and getUser below, which both read the opened database.
        dbm.initialize();
        companydbm = new CompanyDatabaseManager(dbm.getTheDatabase());
        mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
        User user = dbm.getUser();
        CompanyId = user.getcompanyID();
        UserId = user.getuserID();
        setTitle("");
        cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        SetupDisplay();
    }

    /**
     * Finds every view, then wires the format buttons, the date dialogs, the report spinner and
     * the Create button, and finally starts the startup worker pass if the device is online. Any
     * exception is shown as a toast, and controls after the failing step stay unwired.
     */
    public void SetupDisplay() {
        try {
            tvSites = findViewById(R.id.tvSite);
            spnSite = findViewById(R.id.spnSite);
            spnReport = findViewById(R.id.spnReport);
            spnParameter1 = findViewById(R.id.spnParameter1);
            btnParameter1 = findViewById(R.id.btnParameter1);
            edParameter1 = findViewById(R.id.edParameter1);
            spnParameter2 = findViewById(R.id.spnParameter2);
            btnParameter2 = findViewById(R.id.btnParameter2);
            edParameter2 = findViewById(R.id.edParameter2);
            spnParameter3 = findViewById(R.id.spnParameter3);
            btnParameter3 = findViewById(R.id.btnParameter3);
            edParameter3 = findViewById(R.id.edParameter3);
            spnParameter4 = findViewById(R.id.spnParameter4);
            btnParameter4 = findViewById(R.id.btnParameter4);
            edParameter4 = findViewById(R.id.edParameter4);
            btnCreateReport = findViewById(R.id.btnCreateReport);
            pbCircular = findViewById(R.id.pbCircular);
            tvParameters = findViewById(R.id.tvParameters);
            tvParameter1 = findViewById(R.id.tvParameter1);
            tvParameter2 = findViewById(R.id.tvParameter2);
            tvParameter3 = findViewById(R.id.tvParameter3);
            tvParameter4 = findViewById(R.id.tvParameter4);
            cbExcel = findViewById(R.id.cbExcel);
            cbPDF = findViewById(R.id.cbPDF);
            cbWord = findViewById(R.id.cbWord);

            // Checked before its listener is attached, so no listener fires here. ReportFormat
            // already holds PDF.
            cbPDF.setChecked(true);
            // Each listener acts only when its button becomes checked, and then unchecks the other
            // two. Those unchecks fire their own listeners with false, which do nothing, so the
            // calls do not loop.
            cbExcel.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    ReportFormat = "Excel";
                    cbPDF.setChecked(false);
                    cbWord.setChecked(false);
                }
            });
            cbPDF.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    ReportFormat = "PDF";
                    cbExcel.setChecked(false);
                    cbWord.setChecked(false);
                }
            });
            cbWord.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    ReportFormat = "Word";
                    cbExcel.setChecked(false);
                    cbPDF.setChecked(false);
                }
            });
            // All parameter rows start hidden until a report is selected.
            Hide_All_Controls();
            Startup_Work = true;
            DownloadReport_Work = false;

            // Each date button starts on today's date in the same dd-MM-yyyy form the dialog
            // writes, so an untouched date still parses on Create.
            String current_date = Get_Current_Date();

            btnParameter1.setText(current_date);
            btnParameter2.setText(current_date);
            btnParameter3.setText(current_date);
            btnParameter4.setText(current_date);

            // Each of the four date buttons opens the same date-only dialog and writes the result
            // back into its own text.
            btnParameter1.setOnClickListener(v -> {
                try {
                    @SuppressLint("InflateParams") final View customLayout = View.inflate(CreateReportAct.this, R.layout.date_only_picker, null);
                    AlertDialog alertDialog = new AlertDialog.Builder(CreateReportAct.this).create();
                    customLayout.findViewById(R.id.date_time_set).setOnClickListener(v16 -> {
                        DatePicker datePicker = customLayout.findViewById(R.id.date_picker);
                        // DatePicker months are zero-based, so 1 is added. Day and month are then
                        // zero-padded: month index 2 becomes 03 and day 7 becomes 07, giving
                        // 07-03- followed by the year.
                        int month = datePicker.getMonth() + 1;
                        int day = datePicker.getDayOfMonth();
                        String sMonth = month + "";
                        String sDay = day + "";
                        if (sMonth.length() == 1) {
                            sMonth = "0" + sMonth;
                        }
                        if (sDay.length() == 1) {
                            sDay = "0" + sDay;
                        }
                        btnParameter1.setText(sDay + "-" + sMonth + "-" + datePicker.getYear());
                        alertDialog.dismiss();
                    });
                    alertDialog.setView(customLayout);
                    alertDialog.show();
                } catch (Exception ignored) {
                }
            });

            btnParameter2.setOnClickListener(v -> {
                try {
                    @SuppressLint("InflateParams") final View customLayout = View.inflate(CreateReportAct.this, R.layout.date_only_picker, null);
                    AlertDialog alertDialog = new AlertDialog.Builder(CreateReportAct.this).create();
                    customLayout.findViewById(R.id.date_time_set).setOnClickListener(v15 -> {
                        DatePicker datePicker = customLayout.findViewById(R.id.date_picker);
                        // Same formatting as the first button: a one-based month, with day and
                        // month padded to two digits.
                        String month = (datePicker.getMonth() + 1) + "";
                        String day = datePicker.getDayOfMonth() + "";
                        if (month.length() == 1) {
                            month = "0" + month;
                        }
                        if (day.length() == 1) {
                            day = "0" + day;
                        }
                        btnParameter2.setText(day + "-" + month + "-" + datePicker.getYear());
                        alertDialog.dismiss();
                    });
                    alertDialog.setView(customLayout);
                    alertDialog.show();
                } catch (Exception ignored) {
                }
            });

            btnParameter3.setOnClickListener(v -> {
                try {
                    @SuppressLint("InflateParams") final View customLayout = View.inflate(CreateReportAct.this, R.layout.date_only_picker, null);
                    AlertDialog alertDialog = new AlertDialog.Builder(CreateReportAct.this).create();
                    customLayout.findViewById(R.id.date_time_set).setOnClickListener(v12 -> {
                        DatePicker datePicker = customLayout.findViewById(R.id.date_picker);
                        String month = (datePicker.getMonth() + 1) + "";
                        String day = datePicker.getDayOfMonth() + "";
                        if (month.length() == 1) {
                            month = "0" + month;
                        }
                        if (day.length() == 1) {
                            day = "0" + day;
                        }
                        btnParameter3.setText(day + "-" + month + "-" + datePicker.getYear());
                        alertDialog.dismiss();
                    });
                    alertDialog.setView(customLayout);
                    alertDialog.show();
                } catch (Exception ignored) {
                }
            });

            btnParameter4.setOnClickListener(v -> {
                try {
                    @SuppressLint("InflateParams") final View customLayout = View.inflate(CreateReportAct.this, R.layout.date_only_picker, null);
                    AlertDialog alertDialog = new AlertDialog.Builder(CreateReportAct.this).create();
                    customLayout.findViewById(R.id.date_time_set).setOnClickListener(v1 -> {
                        DatePicker datePicker = customLayout.findViewById(R.id.date_picker);
                        String month = (datePicker.getMonth() + 1) + "";
                        String day = datePicker.getDayOfMonth() + "";
                        if (month.length() == 1) {
                            month = "0" + month;
                        }
                        if (day.length() == 1) {
                            day = "0" + day;
                        }
                        btnParameter4.setText(day + "-" + month + "-" + datePicker.getYear());
                        alertDialog.dismiss();
                    });
                    alertDialog.setView(customLayout);
                    alertDialog.show();
                } catch (Exception ignored) {
                }
            });

            // Spinner positions match lstReports because lsNeatReports is built from it in order.
            // If the lookup or the setup throws, all parameter rows are hidden.
            spnReport.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        SetupReport_Parameters(lstReports.get(position));
                    } catch (Exception ex) {
                        Hide_All_Controls();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            btnCreateReport.setOnClickListener(v -> {
                try {
                    // Disabled at once so that repeated taps cannot start a second worker. Each
                    // failure path below enables it again.
                    btnCreateReport.setEnabled(false);
                    // Throws while lstReports is still null, because nothing has been loaded yet.
                    // The catch at the end of this handler reports the error.
                    SelectedReport = lstReports.get(spnReport.getSelectedItemPosition());
                    reportParameterNames = "";
                    reportParameterValues = "";

                    // With no child sites the site spinner is hidden, so the user's own company is
                    // used. Otherwise position 0 is the Whole Group entry added in run, which also
                    // carries CompanyId.
                    if (lstSites.size() == 0) {
                        selectedCompanyId = CompanyId;
                    } else {
                        selectedCompanyId = lstSites.get(spnSite.getSelectedItemPosition()).getcompanyID();
                    }

                    // A parameter is included only when it has display text. The first one sets
                    // both strings without a leading comma. Each later one appends a comma and its
                    // own entry, so names and values stay aligned by position.
                    if (!SelectedReport.getparameter1_Display().equalsIgnoreCase("")) {
                        reportParameterNames = SelectedReport.getparameter1_Name();
                        // By type: MACHINESELECT sends the machine id at the spinner position,
                        // WorklistId sends a new random UUID on every tap, CompanyId sends the
                        // selected company, and any other type sends the typed text.
                        if (SelectedReport.getparameter1_Type().equalsIgnoreCase("MACHINESELECT")) {
                            reportParameterValues = lstMachines.get(spnParameter1.getSelectedItemPosition()).getmachineID() + "";
                        } else if (SelectedReport.getparameter1_Type().contains("WorklistId")) {
                            reportParameterValues = UUID.randomUUID().toString();
                        } else if (SelectedReport.getparameter1_Type().equalsIgnoreCase("DATE")) {
                            String sDate = btnParameter1.getText().toString();
                            // Reorders dd-MM-yyyy into year-month-day with a midnight time. For
                            // example, text starting 07-03- becomes the year followed by -03-07
                            // 00:00:00.000.
                            reportParameterValues = sDate.split("-")[2] + "-" + sDate.split("-")[1] + "-" + sDate.split("-")[0] + " 00:00:00.000";
                        } else if (SelectedReport.getparameter1_Type().equalsIgnoreCase("CompanyId")) {
                            reportParameterValues = selectedCompanyId + "";
                        } else {
                            reportParameterValues = edParameter1.getText().toString();
                        }
                    }
                    // Parameters 2 to 4 repeat the same choice of value by type, each using its
                    // own spinner, button and text field.
                    if (!SelectedReport.getparameter2_Display().equalsIgnoreCase("")) {
                        reportParameterNames += "," + SelectedReport.getparameter2_Name();
                        if (SelectedReport.getparameter2_Type().equalsIgnoreCase("MACHINESELECT")) {
                            reportParameterValues += "," + lstMachines.get(spnParameter2.getSelectedItemPosition()).getmachineID();
                        } else if (SelectedReport.getparameter2_Type().contains("WorklistId")) {
                            reportParameterValues += "," + UUID.randomUUID().toString();
                        } else if (SelectedReport.getparameter2_Type().equalsIgnoreCase("DATE")) {
                            String sDate = btnParameter2.getText().toString();
                            reportParameterValues += "," + sDate.split("-")[2] + "-" + sDate.split("-")[1] + "-" + sDate.split("-")[0] + " 00:00:00.000";
                        } else if (SelectedReport.getparameter2_Type().equalsIgnoreCase("CompanyId")) {
                            reportParameterValues += "," + selectedCompanyId;
                        } else {
                            reportParameterValues += "," + edParameter2.getText().toString();
                        }
                    }
                    if (!SelectedReport.getparameter3_Display().equalsIgnoreCase("")) {
                        reportParameterNames += "," + SelectedReport.getparameter3_Name();
                        if (SelectedReport.getparameter3_Type().equalsIgnoreCase("MACHINESELECT")) {
                            reportParameterValues += "," + lstMachines.get(spnParameter3.getSelectedItemPosition()).getmachineID();
                        } else if (SelectedReport.getparameter3_Type().contains("WorklistId")) {
                            reportParameterValues += "," + UUID.randomUUID().toString();
                        } else if (SelectedReport.getparameter3_Type().equalsIgnoreCase("DATE")) {
                            String sDate = btnParameter3.getText().toString();
                            reportParameterValues += "," + sDate.split("-")[2] + "-" + sDate.split("-")[1] + "-" + sDate.split("-")[0] + " 00:00:00.000";
                        } else if (SelectedReport.getparameter3_Type().equalsIgnoreCase("CompanyId")) {
                            reportParameterValues += "," + selectedCompanyId;
                        } else {
                            reportParameterValues += "," + edParameter3.getText().toString();
                        }
                    }
                    if (!SelectedReport.getparameter4_Display().equalsIgnoreCase("")) {
                        reportParameterNames += "," + SelectedReport.getparameter4_Name();
                        if (SelectedReport.getparameter4_Type().equalsIgnoreCase("MACHINESELECT")) {
                            reportParameterValues += "," + lstMachines.get(spnParameter4.getSelectedItemPosition()).getmachineID();
                        } else if (SelectedReport.getparameter4_Type().contains("WorklistId")) {
                            reportParameterValues += "," + UUID.randomUUID().toString();
                        } else if (SelectedReport.getparameter4_Type().equalsIgnoreCase("DATE")) {
                            String sDate = btnParameter4.getText().toString();
                            reportParameterValues += "," + sDate.split("-")[2] + "-" + sDate.split("-")[1] + "-" + sDate.split("-")[0] + " 00:00:00.000";
                        } else if (SelectedReport.getparameter4_Type().equalsIgnoreCase("CompanyId")) {
                            reportParameterValues += "," + selectedCompanyId;
                        } else {
                            reportParameterValues += "," + edParameter4.getText().toString();
                        }
                    }

                    // keep trailing empty values so a missing last parameter is reported too
                    String[] sValues = reportParameterValues.split(",", -1);
                    // Collects the one-based positions of empty values, joined by semicolons. For
                    // example, values 12,,abc split into 12, empty and abc, which gives Parameter
                    // 2. An empty text field is the usual source of an empty value.
                    String sParametersOverride = "";
                    for (int x = 0; x < sValues.length; x++) {
                        if (sValues[x].equalsIgnoreCase("")) {
                            if (!sParametersOverride.equalsIgnoreCase("")) {
                                sParametersOverride += ";";
                            }
                            sParametersOverride = sParametersOverride + "Parameter " + (x + 1);
                        }
                    }

                    // The download pass starts only when every parameter has a value and a
                    // connection is found. The flags are switched before the thread starts because
                    // run reads them on entry.
                    if (sParametersOverride.equalsIgnoreCase("")) {
                        if (hasInternetAccess()) {
                            DownloadReport_Work = true;
                            Startup_Work = false;
                            btnCreateReport.setEnabled(false);
                            pbCircular.setVisibility(View.VISIBLE);
                            ThreadsRunning = true;
                            // A new Thread is needed each time, because a Java thread that has
                            // finished cannot be started again.
                            WorkerThread = new Thread(this);
                            WorkerThread.start();
                        } else {
                            Toast.makeText(getApplicationContext(), "No Internet Access Found! Check Connectivity and Retry...", Toast.LENGTH_LONG).show();
                            btnCreateReport.setEnabled(true);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Exception. The following parameters require a value: " + sParametersOverride, Toast.LENGTH_LONG).show();
                        btnCreateReport.setEnabled(true);
                    }
                } catch (Exception err) {
                    Toast.makeText(getApplicationContext(), "Exception Caught: " + err, Toast.LENGTH_LONG).show();
                    btnCreateReport.setEnabled(true);
                }
            });

            // Startup pass: Startup_Work is already true, so the thread loads reports, sites and
            // machines, and then enables Create once the lists exist.
            if (hasInternetAccess()) {
                btnCreateReport.setEnabled(false);
                pbCircular.setVisibility(View.VISIBLE);
                ThreadsRunning = true;
                WorkerThread = new Thread(this);
                WorkerThread.start();
            } else {
                // When offline nothing is loaded and lstReports stays null. A later Create tap
                // then throws inside its try block, the error is shown and the button is enabled
                // again.
                Toast.makeText(getApplicationContext(), "No Internet Access Found! Check Connectivity and Retry...", Toast.LENGTH_LONG).show();
            }

        } catch (Exception err) {
            Toast.makeText(getApplicationContext(), "Exception Caught: " + err, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns today as dd-MM-yyyy, the same pattern the date dialogs write and the Create handler
     * splits. The fixed locale keeps the text independent of the device's locale.
     */
    public String Get_Current_Date() {
        DateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        Date date = new Date();
        date.setHours(0);
        date.setMinutes(0);
        date.setSeconds(1);
        return format.format(date);
    }

    /**
     * Hides the heading, the four labels and all three input kinds for each slot.
     * SetupReport_Parameters then shows only what the chosen report needs. The site controls are
     * not touched here.
     */
    public void Hide_All_Controls() {
        tvParameters.setVisibility(View.GONE);
        tvParameter1.setVisibility(View.GONE);
        tvParameter2.setVisibility(View.GONE);
        tvParameter3.setVisibility(View.GONE);
        tvParameter4.setVisibility(View.GONE);
        spnParameter1.setVisibility(View.GONE);
        btnParameter1.setVisibility(View.GONE);
        edParameter1.setVisibility(View.GONE);
        spnParameter2.setVisibility(View.GONE);
        btnParameter2.setVisibility(View.GONE);
        edParameter2.setVisibility(View.GONE);
        spnParameter3.setVisibility(View.GONE);
        btnParameter3.setVisibility(View.GONE);
        edParameter3.setVisibility(View.GONE);
        spnParameter4.setVisibility(View.GONE);
        btnParameter4.setVisibility(View.GONE);
        edParameter4.setVisibility(View.GONE);
    }

    /**
     * True only when an active network exists that is both connected and available. A null cm, or
     * any exception from the system call, yields false, so callers treat a failure as being
     * offline.
     */
    public static boolean hasInternetAccess() {
        boolean bFoundAccess = false;
        NetworkInfo activeNetwork;
        boolean isConnected, isAvailable;
        try {
            activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork == null) {
                return false;
            }
            activeNetwork.getSubtypeName();
            isConnected = activeNetwork.isConnected();
            isAvailable = activeNetwork.isAvailable();
            if (isConnected && isAvailable) {
                bFoundAccess = true;
            } else {
                bFoundAccess = false;
            }
        } catch (Exception err) {
            bFoundAccess = false;
        }
        return bFoundAccess;
    }

    /**
     * For each of the four slots with non-empty display text, shows its label and the heading,
     * then one input chosen by type: the machine spinner, a spinner for WorklistId, the date
     * button, or the text field. CompanyId slots stay hidden because their value comes from the
     * site spinner at Create time. An exception skips the remaining slots and is ignored.
     */
    public void SetupReport_Parameters(Report report) {
        try {
            Hide_All_Controls();
            if (!report.getparameter1_Display().equalsIgnoreCase("")) {
                if (!report.getparameter1_Type().equalsIgnoreCase("CompanyId")) {
                    tvParameter1.setText(report.getparameter1_Display());
                    tvParameter1.setVisibility(View.VISIBLE);
                    tvParameters.setVisibility(View.VISIBLE);
                    if (report.getparameter1_Type().equalsIgnoreCase("MACHINESELECT")) {
                        spnParameter1.setVisibility(View.VISIBLE);
                        // Machine names come from lstNeatMachines, whose order matches
                        // lstMachines, so the Create handler can map the selected position to a
                        // machine id.
                        ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, lstNeatMachines);
                        spnParameter1.setAdapter(adapter);
                    } else if (report.getparameter1_Type().contains("WorklistId")) {
                        // For this type the Create handler sends a newly generated UUID and does
                        // not read this spinner.
                        spnParameter1.setVisibility(View.VISIBLE);
                    } else if (report.getparameter1_Type().equalsIgnoreCase("DATE")) {
                        btnParameter1.setVisibility(View.VISIBLE);
                    } else {
                        edParameter1.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (!report.getparameter2_Display().equalsIgnoreCase("")) {
                if (!report.getparameter2_Type().equalsIgnoreCase("CompanyId")) {
                    tvParameter2.setText(report.getparameter2_Display());
                    tvParameter2.setVisibility(View.VISIBLE);
                    tvParameters.setVisibility(View.VISIBLE);
                    if (report.getparameter2_Type().equalsIgnoreCase("MACHINESELECT")) {
                        spnParameter2.setVisibility(View.VISIBLE);
                        ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, lstNeatMachines);
                        spnParameter2.setAdapter(adapter);
                    } else if (report.getparameter2_Type().contains("WorklistId")) {
                        spnParameter2.setVisibility(View.VISIBLE);
                    } else if (report.getparameter2_Type().equalsIgnoreCase("DATE")) {
                        btnParameter2.setVisibility(View.VISIBLE);
                    } else {
                        edParameter2.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (!report.getparameter3_Display().equalsIgnoreCase("")) {
                if (!report.getparameter3_Type().equalsIgnoreCase("CompanyId")) {
                    tvParameter3.setText(report.getparameter3_Display());
                    tvParameter3.setVisibility(View.VISIBLE);
                    tvParameters.setVisibility(View.VISIBLE);
                    if (report.getparameter3_Type().equalsIgnoreCase("MACHINESELECT")) {
                        spnParameter3.setVisibility(View.VISIBLE);
                        ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, lstNeatMachines);
                        spnParameter3.setAdapter(adapter);
                    } else if (report.getparameter3_Type().contains("WorklistId")) {
                        spnParameter3.setVisibility(View.VISIBLE);
                    } else if (report.getparameter3_Type().equalsIgnoreCase("DATE")) {
                        btnParameter3.setVisibility(View.VISIBLE);
                    } else {
                        edParameter3.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (!report.getparameter4_Display().equalsIgnoreCase("")) {
                if (!report.getparameter4_Type().equalsIgnoreCase("CompanyId")) {
                    tvParameter4.setText(report.getparameter4_Display());
                    tvParameter4.setVisibility(View.VISIBLE);
                    tvParameters.setVisibility(View.VISIBLE);
                    if (report.getparameter4_Type().equalsIgnoreCase("MACHINESELECT")) {
                        spnParameter4.setVisibility(View.VISIBLE);
                        ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, lstNeatMachines);
                        spnParameter4.setAdapter(adapter);
                    } else if (report.getparameter4_Type().contains("WorklistId")) {
                        spnParameter4.setVisibility(View.VISIBLE);
                    } else if (report.getparameter4_Type().equalsIgnoreCase("DATE")) {
                        btnParameter4.setVisibility(View.VISIBLE);
                    } else {
                        edParameter4.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception err) {}
    }

    /**
     * Does one unit of work per thread: the loop body runs once, then clears every flag and
     * ThreadsRunning so the loop exits. Network and database calls run here, off the UI thread,
     * and all view changes are posted through hand.
     */
    @Override
    public void run() {
        while (ThreadsRunning) {
            if (Startup_Work) {
                // Kept in the field for the later download pass. The company id is passed as text.
                syncService = new SyncService(getApplicationContext(), String.valueOf(CompanyId));
                lstReports = syncService.downloadReports();
                lsNeatReports = new ArrayList<>();
                for (int x = 0; x < lstReports.size(); x++) {
                    lsNeatReports.add(lstReports.get(x).getname());
                }

                lstSites = companydbm.GetChildCompanies();
                // Only when child sites exist is a Whole Group entry, carrying the user's own
                // company id, inserted at index 0, so choosing it reports on the parent company.
                // With no children the list stays empty and the site controls are hidden below.
                if (lstSites.size() > 0) {
                    Company company = new Company();
                    company.setname("Whole Group");
                    company.setcompanyID(CompanyId);
                    lstSites.add(0, company);
                }
                lstSitesNeat = new ArrayList<>();
                for (int x = 0; x < lstSites.size(); x++) {
                    lstSitesNeat.add(lstSites.get(x).getname());
                }

                lstMachines = mdbm.getMachines();
                lstNeatMachines = new ArrayList<>();
                for (int x = 0; x < lstMachines.size(); x++) {
                    lstNeatMachines.add(lstMachines.get(x).getname());
                }
                // Spinner adapters and visibility must be set on the UI thread, so the results are
                // handed over through hand. Create is enabled only here, after all the lists
                // exist.
                hand.post(() -> {
                    ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, lsNeatReports);
                    spnReport.setAdapter(adapter);
                    if (lstSites.size() == 0) {
                        spnSite.setVisibility(View.GONE);
                        tvSites.setVisibility(View.GONE);
                    } else {
                        ArrayAdapter adapterCompany = new ArrayAdapter(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, lstSitesNeat);
                        spnSite.setAdapter(adapterCompany);
                    }
                    btnCreateReport.setEnabled(true);
                    pbCircular.setVisibility(View.INVISIBLE);
                });
            } else if (DownloadReport_Work) {
                // Blocking call made on the worker thread. The result is the report file as Base64
                // text, which is decoded below.
                String sFileResult = syncService.createReport(ReportFormat, SelectedReport.getname(), reportParameterNames, reportParameterValues);
                hand.post(() -> {
                    try {
                        // Each download is given a new UUID file name, so each report is saved to
                        // its own file. The extension follows ReportFormat.
                        String sLocalFileName = "";
                        if (ReportFormat.equalsIgnoreCase("PDF")) {
                            sLocalFileName = UUID.randomUUID().toString() + ".pdf";
                        } else if (ReportFormat.equalsIgnoreCase("Excel")) {
                            sLocalFileName = UUID.randomUUID().toString() + ".xls";
                        } else if (ReportFormat.equalsIgnoreCase("Word")) {
                            sLocalFileName = UUID.randomUUID().toString() + ".doc";
                        }
                        // Saved under a subfolder of app-private storage, where mkdir does nothing
                        // if the folder already exists. The file reaches the viewer app through
                        // FileProvider rather than as a file path.
                        File mydir = new File(getFilesDir(), "external_files");
                        mydir.mkdir();
                        File f = new File(mydir.getPath(), sLocalFileName);

                        // Flag 0 is Base64.DEFAULT. Malformed text throws, and the catch below
                        // shows the error.
                        byte[] fileBytes = Base64.decode(sFileResult, 0);
                        FileOutputStream fos = new FileOutputStream(f);
                        fos.write(fileBytes);
                        fos.flush();
                        fos.close();

                        // The authority must match a FileProvider declared for the app, and the
                        // folder must be one that provider exposes; otherwise this call throws.
                        Uri attachmentUri = FileProvider.getUriForFile(getApplicationContext(),
                                "com.garnotro.osha.fileprovider", f);
                        // Derives the extension again to look up the MIME type for the viewer
                        // intent.
                        String sExt = ".pdf";
                        if (ReportFormat.equalsIgnoreCase("PDF")) {
                            sExt = ".pdf";
                        } else if (ReportFormat.equalsIgnoreCase("Excel")) {
                            sExt = ".xls";
                        } else if (ReportFormat.equalsIgnoreCase("Word")) {
                            sExt = ".doc";
                        }
                        Intent newIntent = new Intent(Intent.ACTION_VIEW);
                        newIntent.setDataAndType(attachmentUri, MediaHelper.getFileTypeFromFileName(sExt));
                        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The read-permission flag lets the receiving app open the content URI.
                        // NO_HISTORY keeps the viewer off the back stack once the user leaves it.
                        newIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(newIntent);
                    } catch (Exception ex) {
                        Toast.makeText(getApplicationContext(), "ERROR: " + ex, Toast.LENGTH_SHORT).show();
                    }
                    // Runs whether the file opened or an error was shown, so the user can create
                    // another report.
                    pbCircular.setVisibility(View.INVISIBLE);
                    btnCreateReport.setEnabled(true);
                });
            }
            // Cleared on the worker right after posting, while the posted code keeps its own
            // reference to sFileResult. The next thread needs the flags set again before it
            // starts.
            DownloadReport_Work = false;
            Startup_Work = false;
            ThreadsRunning = false;
            WorkerThread = null;
        }
    }
}
