/*
 * Adds a new employee or edits an existing one; without a "UserId" intent extra the id becomes
 * "NEW". onCreate opens the local database, its company and user managers and a SyncService.
 * SetupDisplay then binds the views and starts a background pass (run) that builds the site, team
 * and occupation lists, loads the existing user and posts back through the Handler to fill the
 * spinners and fields. Saving copies the form into fields that Upload_Changes sends to the server
 * and mirrors locally, while deleting goes through a confirmation to DeleteUser. Both workers
 * disable the form while they run and finish the activity on success.
 */
package com.ixbefen.admin;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.helpers.SyncService;
import com.ixbefen.helpers.api.apimodels.Company;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.database.CompanyDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Implements Runnable so the activity instance itself serves as the startup thread's task.
 */
public class FarmUserEditAct extends Activity implements Runnable{

    //INITIALIZATIONS
    private DataBaseManager dbm = new DataBaseManager();
    /**
     * Created on the UI thread, so every post from the worker threads runs its Runnable on the UI
     * thread, where views may be touched.
     */
    private Handler handle = new Handler();

    private EditText edFirstname, edSurname, edEmailAddress, edMobileNumber;
    private Button btnUpdateDetails, btnDelete;
    private TextView tvHeading;
    private Spinner spnSite, spnTeam, spnOccupation;

    private ProgressBar pbCircular;
    private TableRow trSites;

    //STARTUP THREAD
    private Thread StartupThread = null;
    /**
     * Guards the startup loop; run clears it at the end of its first pass, so the body executes
     * once.
     */
    private boolean ThreadsRunning = false;
    private String UserId;
    /**
     * Stays null for a new user; it is read only when UserId is not "NEW".
     */
    private User CurrentUser;

    /**
     * Filled by run on the startup thread and read later by the save click on the UI thread.
     */
    private List<Company> lstChildren;
    private List<String> lstChildren_Names, lstOccupations, lstTeams;
    //UPDATE THREAD
    private String User_UpdateResult = "";
    private Thread UpdateThread = null;
    private boolean UpdateThread_Running = false;

    /**
     * Snapshot of the form taken on the UI thread when save is tapped, so the update worker never
     * reads the views.
     */
    private String Firstname, Surname, EmailAddress, MobileNumber, TeamName, Occupation;
    private CompanyDatabaseManager companydbm;
    /**
     * run sets it to the logged-in user's company, and the save click replaces it with the
     * selected site only when child companies exist.
     */
    private int CompanyId;

    //DELETE THREAD
    private Thread DeleteThread = null;
    private boolean DeleteThreadsRunning = false;

    /**
     * Static and assigned in onCreate; the static hasInternetAccess reads it, so it works only
     * after an instance of this activity has been created.
     */
    private static ConnectivityManager cm;

    private UserDatabaseManager udbm;

    SyncService syncService;

    //region - Android System Methods

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception from the title request is swallowed so the screen still loads.
        try{requestWindowFeature(Window.FEATURE_NO_TITLE);}catch (Exception e){}
        setContentView(R.layout.activity_farm_user_edit);

        // The database must be initialised before the managers below take its handle.
        dbm.setContext(getApplicationContext()); dbm.initialize();

        companydbm = new CompanyDatabaseManager(dbm.getTheDatabase());

        cm = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);

        udbm = new UserDatabaseManager(dbm.getTheDatabase());

        // The sync service is bound to the logged-in user's company id, passed as a string.
        syncService = new SyncService(getApplicationContext(), String.valueOf(dbm.getUser().getcompanyID()));

        try{
            // When the intent has no extras this call throws, and the catch selects add mode.
            UserId = getIntent().getExtras().getString("UserId");
        }catch (Exception e){
            UserId = "NEW";
        }

        SetupDisplay();
    }

    //endregion

    public void SetupDisplay(){
        try{
            edFirstname = (EditText)findViewById(R.id.edFirstname);
            edSurname = (EditText)findViewById(R.id.edSurname);
            edEmailAddress = (EditText)findViewById(R.id.edEmailAddress);
            edMobileNumber = (EditText)findViewById(R.id.edMobileNumber);
            spnOccupation = (Spinner)findViewById(R.id.spnOccupation);
            spnTeam = (Spinner)findViewById(R.id.spnTeam);
            spnSite = (Spinner)findViewById(R.id.spnSite);

            pbCircular = (ProgressBar)findViewById(R.id.pbCircular);
            tvHeading = (TextView)findViewById(R.id.tvHeading);

            trSites = (TableRow)findViewById(R.id.trSites);

            btnUpdateDetails = (Button) findViewById(R.id.btnUpdateDetails);
            btnDelete = (Button) findViewById(R.id.btnDelete);

            if(UserId.equalsIgnoreCase("NEW")){
                tvHeading.setText("+ Add Employee");
            }else{
                tvHeading.setText("Edit Employee");
            }

            //Refresh The Page...
            pbCircular.setVisibility(View.VISIBLE);
            ThreadsRunning = true;
            // The progress bar made visible above stays on until run posts its results.
            StartupThread = new Thread(this);
            StartupThread.start();

            btnUpdateDetails.setOnClickListener(view ->{
                // The adapters are set only in run's posted Runnable, so until it has run a tap
                // does nothing.
                if(spnTeam.getAdapter()==null || spnOccupation.getAdapter()==null){return;}
                // A reply of "NoConnectionFound" or "DataOffUnavailable" blocks the save; any
                // other value is a network subtype name and counts as online.
                String AllOk = FarmUserEditAct.hasInternetAccess();
                if(AllOk.equalsIgnoreCase("NoConnectionFound") || AllOk.equalsIgnoreCase("DataOffUnavailable")){
                    Toast.makeText(getApplicationContext(),"ATK Pro cannot access the Internet. Check your connectivity and try again.",Toast.LENGTH_LONG).show();
                }else{
                    Firstname = edFirstname.getText().toString();
                    Surname = edSurname.getText().toString();
                    EmailAddress = edEmailAddress.getText().toString();
                    MobileNumber = edMobileNumber.getText().toString();
                    // With no child companies the site row is hidden, and CompanyId keeps the
                    // value run assigned.
                    if(lstChildren.size()>0){CompanyId = lstChildren.get(spnSite.getSelectedItemPosition()).getcompanyID();}
                    // Spinner positions map straight back into the lists their adapters were built
                    // from.
                    TeamName = lstTeams.get(spnTeam.getSelectedItemPosition());
                    Occupation = lstOccupations.get(spnOccupation.getSelectedItemPosition());
                    pbCircular.setVisibility(View.VISIBLE);
                    UpdateThread_Running = true;
                    // The form values are copied above, before the worker starts, so the worker
                    // reads only those fields.
                    UpdateThread = new Thread(new Upload_Changes());
                    UpdateThread.start();
                }
            });

            btnDelete.setOnClickListener(view ->{
                Confirm_Delete();
            });

        }catch (Exception e){}
    }

    /**
     * Returns the active network's subtype name when the network is both connected and available,
     * otherwise one of two fixed status strings; callers compare only against those two strings.
     */
    public static String hasInternetAccess(){
        String Status = "";

        NetworkInfo net = cm.getActiveNetworkInfo();
        if(net==null){Status = "NoConnectionFound";}
        else{
            String tName = net.getSubtypeName();
            boolean tConnected = net.isConnected();
            boolean tAvailable = net.isAvailable();
            if(tConnected == true && tAvailable == true){Status = tName;}
            else{Status = "DataOffUnavailable";}
        }
        return Status;
    }

    public void Confirm_Delete(){
        try{
            // The wrapper applies the light no-title theme to the alert dialog.
            ContextThemeWrapper cw = new ContextThemeWrapper( this, android.R.style.Theme_Light_NoTitleBar);
            android.app.AlertDialog.Builder build=new android.app.AlertDialog.Builder(cw);

            build.setTitle("Delete Employee Confirmation");
            build.setCancelable(true);
            build.setPositiveButton("Yes, Delete", (dialog,which)->{
                // The dialog closes first, and connectivity is checked again at the moment of
                // confirming.
                dialog.dismiss();
                String AllOk = FarmUserEditAct.hasInternetAccess();
                if(AllOk.equalsIgnoreCase("NoConnectionFound") || AllOk.equalsIgnoreCase("DataOffUnavailable")){
                    Toast.makeText(getApplicationContext(),"ATK Pro cannot access the Internet. Check your connectivity and try again.",Toast.LENGTH_LONG).show();
                }else{
                    pbCircular.setVisibility(View.VISIBLE);
                    DeleteThreadsRunning = true;
                    DeleteThread = new Thread(new DeleteUser());
                    DeleteThread.start();
                }
            });
            build.setNegativeButton("No, Cancel",(dialog,which)->{dialog.dismiss();});
            build.show();

        }catch (Exception e){}
    }

    /**
     * Formats today's date as year-month-day in an English locale; the hour, minute and second set
     * below never appear because the pattern has no time fields.
     */
    public String getTheCurrentDate(){
        String Result = "", resultDate;

        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH);
        Date std = new Date();
        std.setHours(0);
        std.setMinutes(0);
        std.setSeconds(1);
        resultDate = df1.format(std);
        Result = resultDate;

        return Result;
    }

    // region - Startup Thread

    public void run(){
        // Runs on the startup thread: database reads and list building happen here, and views are
        // touched only inside the posted Runnable.
        while(ThreadsRunning){
            //Load sites, teams and occupations...
            CompanyId = dbm.getUser().getcompanyID();
            lstChildren = companydbm.GetChildCompanies();
            lstChildren_Names = new ArrayList<>();
            lstOccupations = new ArrayList<>();
            lstTeams = new ArrayList<>();
            for(int l=0; l<lstChildren.size(); l++){
                lstChildren_Names.add(lstChildren.get(l).getname());
            }
            // Occupations and teams are fixed lists, and their order must match the selection
            // indexes chosen in the posted Runnable.
            lstOccupations.add("PICKING");
            lstOccupations.add("PACKING");
            lstOccupations.add("OTHER");
            lstTeams.add("1");
            lstTeams.add("2");
            lstTeams.add("3");
            // Takes the first row of the lookup, so in edit mode UserId must be numeric and the
            // lookup must return at least one user.
            if(!UserId.equalsIgnoreCase("NEW")) {CurrentUser = udbm.Get_Specific_AllUser(Integer.parseInt(UserId)).get(0);}

            // Posted so that adapters and field values are set on the UI thread; it can run after
            // this loop has ended, which is why it reads fields, not locals.
            handle.post(()->{

                pbCircular.setVisibility(View.INVISIBLE);

                // With no child companies the site row is hidden and spnSite gets no adapter.
                if(lstChildren.size()==0){
                    trSites.setVisibility(View.GONE);
                }else {
                    trSites.setVisibility(View.VISIBLE);
                    ArrayAdapter<String> spn_SiteAdp = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, lstChildren_Names);
                    spnSite.setAdapter(spn_SiteAdp);
                }

                ArrayAdapter<String> spn_TeamAdp = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, lstTeams);
                spnTeam.setAdapter(spn_TeamAdp);
                ArrayAdapter<String> spn_OccupationAdp = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, lstOccupations);
                spnOccupation.setAdapter(spn_OccupationAdp);

                if(!UserId.equalsIgnoreCase("NEW")) {
                    btnDelete.setVisibility(View.VISIBLE);
                    edFirstname.setText(CurrentUser.getfirstname());
                    edSurname.setText(CurrentUser.getsurname());
                    edEmailAddress.setText(CurrentUser.getemailAddress());
                    edMobileNumber.setText(CurrentUser.getmobileNumber());
                    if (lstChildren.size() > 0) {
                        // Selects the site whose company id equals the user's; if several match
                        // the last one wins, and if none match the spinner stays at position 0.
                        for (int l = 0; l < lstChildren.size(); l++) {
                            if (lstChildren.get(l).getcompanyID() == CurrentUser.getcompanyID()) {
                                spnSite.setSelection(l);
                            }
                        }
                    }
                    // The team is read back from the user's password value: "1" gives index 0, "2"
                    // gives index 1, and anything else, for example "3" or an empty string, gives
                    // index 2 (team "3").
                    if (CurrentUser.getpassword().equalsIgnoreCase("1")) {
                        spnTeam.setSelection(0);
                    } else if (CurrentUser.getpassword().equalsIgnoreCase("2")) {
                        spnTeam.setSelection(1);
                    } else {
                        spnTeam.setSelection(2);
                    }
                    // Unrecognised occupation text falls to index 2, "OTHER".
                    if (CurrentUser.getoccupationDescription().equalsIgnoreCase("PICKING")) {
                        spnOccupation.setSelection(0);
                    } else if (CurrentUser.getoccupationDescription().equalsIgnoreCase("PACKING")) {
                        spnOccupation.setSelection(1);
                    } else {
                        spnOccupation.setSelection(2);
                    }
                }else{
                  btnDelete.setVisibility(View.GONE);
                }

            });
            // Clearing the flag ends the while loop after this single pass.
            ThreadsRunning = false; StartupThread = null;
        }
    }

    // endregion

    class Upload_Changes implements Runnable{
        /**
         * Builds a User from the form snapshot, sends it through the sync service and, on a
         * numeric reply, mirrors it in the local database; the loop runs once because its flag is
         * cleared at the end.
         */
        public void run(){
            while(UpdateThread_Running){
                // Disables the form on the UI thread while the upload runs.
                handle.post(()->{

                    tvHeading.setEnabled(false);
                    edFirstname.setEnabled(false);
                    edSurname.setEnabled(false);
                    edEmailAddress.setEnabled(false);
                    edMobileNumber.setEnabled(false);
                    spnOccupation.setEnabled(false);
                    spnTeam.setEnabled(false);
                    spnSite.setEnabled(false);
                    btnUpdateDetails.setEnabled(false);

                    pbCircular.setVisibility(View.VISIBLE);

                });

                User user = new User();
                // A new user is sent with id -1; an edited user is sent with its own parsed id.
                user.setuserID((UserId.equalsIgnoreCase("NEW")) ? -1 : Integer.parseInt(UserId));
                user.setfirstname(Firstname);
                user.setsurname(Surname);
                // An email shorter than two characters is replaced by a random UUID string; for
                // example "" has length 0, so a UUID is sent instead, and the mobile number below
                // is handled the same way.
                user.setemailAddress((EmailAddress.length()<2) ? UUID.randomUUID().toString() : EmailAddress);
                // The selected team name is stored through setpassword, which run reads back to
                // pick the team spinner position.
                user.setpassword(TeamName);
                user.setcompanyID(CompanyId);
                user.setuserRoleID(1);
                user.setdeleted(false);
                user.setenabled(true);
                user.setfullName(Firstname+" "+Surname);
                user.setmobileNumber((MobileNumber.length()<2) ? UUID.randomUUID().toString() : MobileNumber);
                user.setuserAccess(1);
                user.setidentitityNumber("");
                user.setoccupationDescription(Occupation);
                // Both dates are set to today's date in year-month-day form.
                user.setdateAdded(getTheCurrentDate());
                user.setdateModified(getTheCurrentDate());
                user.setgcmKey("");
                user.setrace("");
                user.setgender("");
                user.setcountry("");
                user.setpronouns("");
                // A blocking call on this worker thread; its reply decides every branch below.
                User_UpdateResult = syncService.insertUpdateUser(user);
                try{
                    // The parse throws for any non-numeric reply, which sends control to the catch
                    // and its error dialog.
                    int x = Integer.parseInt(User_UpdateResult);
                    // A reply of "-1" is shown to the user as an error, and the local database is
                    // left unchanged.
                    if(User_UpdateResult.equalsIgnoreCase("-1")){
                        //Exception Updating User
                        handle.post(()->{
                            CustomDialogClass cdc = new CustomDialogClass(FarmUserEditAct.this, "Error Report","Save User Exception."+User_UpdateResult);
                            cdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            cdc.show();
                        });
                    }else{
                        if(UserId.equalsIgnoreCase("NEW")) {
                            // For a new user the numeric reply is taken as the user's id and
                            // stored on the object before the local insert.
                            user.setuserID(Integer.parseInt(User_UpdateResult));
                            udbm.insertOtherUser(user);
                        }else{
                            // For an edit the local row is updated under the reply as its id,
                            // using the snapshot values as typed rather than the UUID substitutes
                            // sent to the server.
                            udbm.updateOtherUser(Integer.parseInt(User_UpdateResult), Firstname, Surname, EmailAddress, MobileNumber, CompanyId, TeamName, Occupation);
                        }
                    }
                }catch (Exception e){
                    handle.post(()->{
                        CustomDialogClass cdc = new CustomDialogClass(FarmUserEditAct.this, "Error Report","Save User Exception."+e);
                        cdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        cdc.show();
                    });
                }

                // Re-enables the form on the UI thread once the reply has been handled.
                handle.post(()->{
                    tvHeading.setEnabled(true);
                    edFirstname.setEnabled(true);
                    edSurname.setEnabled(true);
                    edEmailAddress.setEnabled(true);
                    edMobileNumber.setEnabled(true);
                    spnOccupation.setEnabled(true);
                    spnTeam.setEnabled(true);
                    spnSite.setEnabled(true);
                    btnUpdateDetails.setEnabled(true);
                    pbCircular.setVisibility(View.INVISIBLE);
                    try{
                        // Any numeric reply other than "-1" finishes the activity here; for "-1"
                        // the error dialog posted above stays open with the form.
                        int X = Integer.parseInt(User_UpdateResult);
                        if(!User_UpdateResult.equalsIgnoreCase("-1")){finish();}
                    }catch (Exception e){
                        CustomDialogClass cdc = new CustomDialogClass(FarmUserEditAct.this, "Error Report","Save User Exception."+ User_UpdateResult);
                        cdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        cdc.show();}
                });
                // Ends the single pass of the update loop.
                UpdateThread_Running = false; UpdateThread = null;
            }
        }
    }

    class DeleteUser implements Runnable{
        /**
         * Passes UserId with the "Users" and "UserID" arguments to the sync service; only a reply
         * equal to "success", ignoring case, removes the user and their button-click records
         * locally.
         */
        public void run(){
            while(DeleteThreadsRunning){

                //Disable the form while the user is deleted...

                handle.post(()->{
                    tvHeading.setEnabled(false);
                    edFirstname.setEnabled(false);
                    edSurname.setEnabled(false);
                    edEmailAddress.setEnabled(false);
                    edMobileNumber.setEnabled(false);
                    spnOccupation.setEnabled(false);
                    spnTeam.setEnabled(false);
                    spnSite.setEnabled(false);
                    btnUpdateDetails.setEnabled(false);
                    pbCircular.setVisibility(View.VISIBLE);
                });

                User_UpdateResult = syncService.deleteMasterMethod(UserId, "Users", "UserID");
                if(User_UpdateResult.equalsIgnoreCase("success")){
                    //Deleted on the server...Delete User from Local Database
                    udbm.deleteUser(Integer.parseInt(UserId));
                    dbm.deleteButtonClicksForUser(Integer.parseInt(UserId));
                }
                handle.post(()->{
                    tvHeading.setEnabled(true);
                    edFirstname.setEnabled(true);
                    edSurname.setEnabled(true);
                    edEmailAddress.setEnabled(true);
                    edMobileNumber.setEnabled(true);
                    spnOccupation.setEnabled(true);
                    spnTeam.setEnabled(true);
                    spnSite.setEnabled(true);
                    btnUpdateDetails.setEnabled(true);
                    pbCircular.setVisibility(View.INVISIBLE);

                    // Success closes the screen; any other reply is shown in an error dialog, with
                    // the form re-enabled.
                    if(User_UpdateResult.equalsIgnoreCase("success")){
                        finish();
                    }else{
                        CustomDialogClass cdc = new CustomDialogClass(FarmUserEditAct.this, "Error Report","Delete User Exception: "+User_UpdateResult);
                        cdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        cdc.show();
                    }
                });

                // Clears the flag so that this loop also runs only once.
                DeleteThreadsRunning = false; DeleteThread = null;
            }
        }
    }
}
