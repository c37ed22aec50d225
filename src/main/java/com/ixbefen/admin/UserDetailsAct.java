/*
 * Shows the signed-in user's profile in an editable form, with one spinner for the user's company
 * sites and one for access levels. onCreate opens the local database through DataBaseManager and
 * builds a CompanyDatabaseManager over that same database. It then calls SetupDisplay, which reads
 * the stored user and child companies, fills the views and wires the listeners. Any exception
 * during setup is shown through ShowErrorDialog rather than ending the screen. Password visibility
 * is held in one flag that the toggle listener flips on every tap.
 */
package com.ixbefen.admin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.InputType;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.Company;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.database.CompanyDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;

import java.util.ArrayList;
import java.util.List;

public class UserDetailsAct extends Activity implements Runnable {

    //region Variables
        private User CurrentUser;
        private static ConnectivityManager cm;
        /**
         * Sites behind the site spinner; after SetupDisplay, index i here matches index i of
         * lstSitesNeat and spinner position i.
         */
        private List<Company> lstSites;
        private List<String> lstAccessType;
        private List<String> lstSitesNeat;
        /**
         * setContext and initialize must run on this before getTheDatabase or getUser is used,
         * which is why onCreate prepares it before anything else.
         */
        private DataBaseManager dbm = new DataBaseManager();
        private TextView tvShowPassword;
        private EditText edFirstname,edSurname,edUsername,edMobileNumber,edPassword,edOccupation;
        private Spinner spnAccess;
        private Spinner spnSite;
        private Button btnUpdateDetails;
        /**
         * True while the password field is masked; the toggle listener changes this flag and the
         * field's input type together.
         */
        private boolean HidePasswrd ;
        private CompanyDatabaseManager companydbm;
        private TableRow trSites;
    //endregion

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HidePasswrd = true;
        try
        {
            // The title feature has to be requested before setContentView adds content; the empty
            // catch keeps a failure here from stopping the screen.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        catch(Exception ex)
        {
        }

        setContentView(R.layout.activity_user_details);

        // The database must be open before the company manager below is built from it and before
        // SetupDisplay reads the user.
        dbm.setContext(getApplicationContext());
        dbm.initialize();

        companydbm =  new CompanyDatabaseManager(dbm.getTheDatabase());
        cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        SetupDisplay();
    }

    public void SetupDisplay(){
        try
        {
            edFirstname = (EditText)findViewById(R.id.edFirstname);
            edSurname = (EditText)findViewById(R.id.edSurname);
            edUsername = (EditText)findViewById(R.id.edUsername);
            edMobileNumber = (EditText)findViewById(R.id.edMobileNumber);
            edPassword = (EditText)findViewById(R.id.edPassword);
            tvShowPassword = (TextView)findViewById(R.id.tvShowPassword);
            edOccupation = (EditText)findViewById(R.id.edOccupation);
            spnAccess = (Spinner)findViewById(R.id.spnAccess);
            spnSite = (Spinner)findViewById(R.id.spnSite);
            btnUpdateDetails = (Button)findViewById(R.id.btnUpdateDetails);
            trSites = (TableRow)findViewById(R.id.trSites);

            // Every text field is filled from the stored user; edUsername shows the e-mail
            // address.
            CurrentUser = dbm.getUser();

            edFirstname.setText(CurrentUser.getfirstname());
            edSurname.setText(CurrentUser.getsurname());
            edUsername.setText(CurrentUser.getemailAddress());
            edMobileNumber.setText(CurrentUser.getmobileNumber());
            edPassword.setText(CurrentUser.getpassword());
            edOccupation.setText(CurrentUser.getoccupationDescription());

            lstSites = companydbm.GetChildCompanies();

            // A "Head Office" entry carrying the user's own company ID goes first only when child
            // companies exist, so two children give three spinner items with Head Office at
            // position 0.
            if(lstSites.size() > 0)
            {
                Company newComp = new Company();
                newComp.setname("Head Office");
                newComp.setcompanyID(CurrentUser.getcompanyID());
                lstSites.add(0,newComp);
            }

            lstSitesNeat = new ArrayList<String>();

            for(int i = 0; i < lstSites.size(); i++)
            {
                lstSitesNeat.add(lstSites.get(i).getname());
            }

           // With no sites at all, the whole sites row is hidden and spnSite gets no adapter.
           if(lstSites.size()>0)
           {
               ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(),
                       android.R.layout.simple_spinner_dropdown_item, lstSitesNeat);
               spnSite.setAdapter(adapter);
           }
           else
           {
                trSites.setVisibility(View.GONE);
           }


            // Fixed access choices; their order sets spinner positions 0 to 2.
            lstAccessType = new ArrayList<String>();
            lstAccessType.add("Administrator");
            lstAccessType.add("Mobile");
            lstAccessType.add("None");

            ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(),
                    android.R.layout.simple_spinner_dropdown_item, lstAccessType);

            spnAccess.setAdapter(adapter);

            // Each tap switches between plain and masked input and relabels the link with the
            // opposite action.
            tvShowPassword.setOnClickListener(view -> {
                if(HidePasswrd){
                    HidePasswrd = false;
                    edPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                    tvShowPassword.setText("Hide Password");
                }
                else{
                    HidePasswrd = true;
                    edPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    tvShowPassword.setText("Show Password");
                }
            });

            btnUpdateDetails.setOnClickListener(view -> {

            });
        }
        catch(Exception ex)
        {
            // Any exception from view lookup, the database reads or the adapters ends up here and
            // is shown in a dialog.
            ShowErrorDialog(ex.toString());
        }
    }

    /**
     * Builds a cancelable, light-themed alert titled "Exception Report" whose body is a TextView
     * holding the message behind a fixed error-code prefix; Close only dismisses it.
     */
    public void ShowErrorDialog(String errorMsg)
    {
        ContextThemeWrapper ctw = new ContextThemeWrapper(UserDetailsAct.this, android.R.style.Theme_Light_NoTitleBar);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
        builder.setTitle("Exception Report");

        TextView input = new TextView(getApplicationContext());

        input.setText("Error #483: " + errorMsg);
        builder.setView(input);
        builder.setCancelable(true);
        builder.setNeutralButton("Close", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();
    }

    @Override
    public void run() {

    }
}
