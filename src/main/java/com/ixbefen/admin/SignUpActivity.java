/*
 * Collects a new account's details, checks that the username is an email address, and signs the
 * user up on a background thread. A click on the button copies the form into string fields,
 * disables the form and starts SignUpThread, whose run() reads those fields. run() calls the
 * sign-up request and stores the returned user in the local database. On success it opens
 * SynchActivity and finishes; on failure it posts back to the UI thread to re-enable the form and
 * show the insert result. Pressing Back always returns to Login.
 */
package com.ixbefen.admin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.helpers.SyncService;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.database.CompanyDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;

import java.util.ArrayList;
import java.util.List;

/**
 * run() is the body of SignUpThread and runs off the UI thread, so it touches views only through
 * the handler.
 */
public class SignUpActivity extends Activity implements Runnable {

    private EditText edFirstname, edSurname, edUsername, edPassword;
    private TextView tvShowPassword;
    private EditText edMobileNumber, edOccupation, edCompany;
    private Spinner spnIndustry;
    private Button btnUpdateDetails;
    private ProgressBar pbCircular;
    /**
     * The database must get a context and be initialized before getTheDatabase() is passed to the
     * company and user managers in onCreate.
     */
    private DataBaseManager dbm = new DataBaseManager();
    private CompanyDatabaseManager companydbm;
    private UserDatabaseManager udbm;
    private SyncService syncService;
    private static ConnectivityManager cm;
    /**
     * Snapshot of the form taken on the UI thread at click time, so the worker thread reads plain
     * strings instead of views.
     */
    private String str_Firstname, str_Surname, str_Username, str_Password, str_MobileNumber, str_Occupation,str_Company,str_Industry,str_InsertResult;
    /**
     * True while the password is masked; each tap on tvShowPassword flips it and the input type
     * together.
     */
    private boolean HidePasswrd = true;
    private String Mobile_Webservice_URL = "http://fileserver.example/GenericClients/ProductionService.asmx?wsdl";
    private Thread SignUpThread = null;
    /**
     * Set true just before the thread starts and cleared at the end of run(), so the loop body
     * runs once per click.
     */
    private boolean ThreadsRunning = false;
    /**
     * Created while the activity is constructed on the UI thread, so runnables posted from run()
     * execute on that thread.
     */
    private Handler hand =new Handler();
    private List<String> lstIndustries;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        try {
            // requestWindowFeature has to come before setContentView; if it throws, the screen is
            // still shown with a title bar.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception ignored) {

        }

        setContentView(R.layout.activity_sign_up);

        dbm.setContext(this.getApplicationContext());
        dbm.initialize();
        companydbm = new CompanyDatabaseManager(dbm.getTheDatabase());
        udbm = new UserDatabaseManager(dbm.getTheDatabase());
        cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        SetupDisplay();

        syncService = new SyncService(getApplicationContext(), "0");
    }

    public void onBackPressed() {
        // Back always starts Login and finishes this screen instead of returning to whatever was
        // below it.
        startActivity( new Intent( this, Login.class ) );
        this.finish();
    }

    public void SetupDisplay() {
        try {
            edFirstname = (EditText) findViewById(R.id.edFirstname);
            edSurname = (EditText) findViewById(R.id.edSurname);
            edUsername = (EditText) findViewById(R.id.edUsername);
            edPassword = (EditText) findViewById(R.id.edPassword);
            tvShowPassword = (TextView) findViewById(R.id.tvShowPassword);
            edMobileNumber = (EditText) findViewById(R.id.edMobileNumber);
            edOccupation = (EditText) findViewById(R.id.edOccupation);
            edCompany = (EditText) findViewById(R.id.edCompany);
            spnIndustry = (Spinner) findViewById(R.id.spnIndustry);
            btnUpdateDetails = (Button) findViewById(R.id.btnUpdateDetails);
            pbCircular = (ProgressBar) findViewById(R.id.pbCircular);

            // The spinner shows this list, and the click handler indexes it by the selected
            // position, so the adapter and the lookup must use the same list in the same order.
            lstIndustries = new ArrayList<>();
            lstIndustries.add("General");
            lstIndustries.add("Mining & Aggregate");
            lstIndustries.add("Construction");
            lstIndustries.add("Retail");
            lstIndustries.add("Plant Hire");
            lstIndustries.add("Logistics");
            lstIndustries.add("Agriculture/ Farming");
            lstIndustries.add("Textiles & Manufacturing");
            lstIndustries.add("Petroleum/ Oil & Gas");

            ArrayAdapter<String> dataAdapterIndustries = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, lstIndustries);
            spnIndustry.setAdapter(dataAdapterIndustries);


            tvShowPassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(HidePasswrd){
                        HidePasswrd = false;
                        // Text class alone shows the password in plain text; adding the password
                        // variation below masks it again.
                        edPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                        tvShowPassword.setText("Hide Password");
                    }else{
                        HidePasswrd = true;
                        edPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD );
                        tvShowPassword.setText("Show Password");
                    }

                }
            });

            btnUpdateDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(isEmailValid(edUsername.getText().toString())) {

                        str_Firstname = edFirstname.getText().toString();
                        str_Surname = edSurname.getText().toString();
                        str_Username = edUsername.getText().toString();
                        str_Password = edPassword.getText().toString();
                        str_MobileNumber = edMobileNumber.getText().toString();
                        str_Occupation = edOccupation.getText().toString();
                        str_Company = edCompany.getText().toString();
                        str_Industry = lstIndustries.get(spnIndustry.getSelectedItemPosition());

                        // The form stays disabled while the request runs, so a second tap cannot
                        // start another thread; the posted runnables in run() re-enable it.
                        edFirstname.setEnabled(false);
                        edSurname.setEnabled(false);
                        edUsername.setEnabled(false);
                        edPassword.setEnabled(false);
                        tvShowPassword.setEnabled(false);
                        edMobileNumber.setEnabled(false);
                        edOccupation.setEnabled(false);
                        edCompany.setEnabled(false);
                        spnIndustry.setEnabled(false);
                        btnUpdateDetails.setEnabled(false);
                        pbCircular.setVisibility(View.VISIBLE);

                        ThreadsRunning = true;
                        SignUpThread = new Thread(SignUpActivity.this);
                        SignUpThread.start();
                    }else{
                        CustomDialogClass cdc = new CustomDialogClass(SignUpActivity.this, "Invalid Entry!","Enter a Valid Email Address to Continue.");
                        // A transparent window background leaves only the dialog's own layout
                        // visible.
                        cdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        cdc.show();
                    }
                }
            });
        } catch (Exception e) {
            // Any failure while finding views or attaching listeners is shown as a toast, and the
            // screen keeps whatever was set up before it.
            Toast.makeText(getApplicationContext(), "Setup Exception: " + e, Toast.LENGTH_LONG).show();
        }
    }

    boolean isEmailValid(CharSequence email) {
        // The whole string must match the platform email pattern, not just a part of it.
        return android.util.Patterns.EMAIL_ADDRESS.matcher( email ).matches();
    }

    /**
     * Clearing the flag does not interrupt a request already in progress; run() still posts to the
     * handler once it returns, and the posted error dialog is skipped once the activity is finishing.
     */
    protected void onDestroy()
    {
        super.onDestroy();

        SignUpThread = null;
        ThreadsRunning = false;
    }

    public void run() {
        // onDestroy can clear the flag, but an iteration already inside the blocking request still
        // runs to its end.
        while (ThreadsRunning) {
            // A blocking network call, which is why it runs here and not on the UI thread.
            User user = syncService.signUpRequest(str_Firstname, str_Surname, str_Username,str_MobileNumber,str_Password,str_Occupation,str_Company);
            // The user is stored only if the server returned one; a null user or an insert result
            // other than "true", ignoring case, is shown as an error with the insert result as text.
            str_InsertResult = user ==null ? null : udbm.insertUser(user);
            // When user is null, the first test short-circuits, so equalsIgnoreCase is never
            // called on the null insert result.
            if(user ==null || !str_InsertResult.equalsIgnoreCase("true")){

                // The view updates are posted because only the UI thread may change views.
                hand.post(new Runnable() {
                    @Override
                    public void run() {
                        // The user left during the request: no dialog on a finishing/destroyed activity.
                        if (isFinishing() || isDestroyed()) return;
                        pbCircular.setVisibility(View.INVISIBLE);

                        edFirstname.setEnabled(true);
                        edSurname.setEnabled(true);
                        edUsername.setEnabled(true);
                        edPassword.setEnabled(true);
                        tvShowPassword.setEnabled(true);
                        edMobileNumber.setEnabled(true);
                        edOccupation.setEnabled(true);
                        edCompany.setEnabled(true);
                        spnIndustry.setEnabled(true);
                        btnUpdateDetails.setEnabled(true);

                        // The dialog body is the insert result, empty when the server returned no user.
                        CustomDialogClass cdc = new CustomDialogClass(SignUpActivity.this, "Error Report",str_InsertResult);
                        cdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        cdc.show();
                    }
                });

            }else{

                // On success this runnable only restores the controls; the next screen is started
                // and this activity finished directly from the worker thread below.
                hand.post(new Runnable() {
                    @Override
                    public void run() {
                        pbCircular.setVisibility(View.INVISIBLE);

                        edFirstname.setEnabled(true);
                        edSurname.setEnabled(true);
                        edUsername.setEnabled(true);
                        edPassword.setEnabled(true);
                        tvShowPassword.setEnabled(true);
                        edMobileNumber.setEnabled(true);
                        edOccupation.setEnabled(true);
                        edCompany.setEnabled(true);
                        spnIndustry.setEnabled(true);
                        btnUpdateDetails.setEnabled(true);
                    }
                });

                Intent myIntent = new Intent(SignUpActivity.this, SynchActivity.class);
                Bundle b = new Bundle();
                // The SynchType extra carries "Login Full Sync"; the key and value must match what
                // the receiving activity reads from its extras.
                b.putString("SynchType", "Login Full Sync");
                myIntent.putExtras(b);
                startActivity(myIntent);
                finish();
            }

            // Clearing the flag ends the while loop after this single pass.
            ThreadsRunning = false;
            SignUpThread = null;
        }
    }
}
