/*
 * Shows one day's production summary for a single occupation and team in a full-screen dialog. On
 * creation the dialog starts a worker thread. Its run() reads click records through
 * DataBaseManager and user records through UserDatabaseManager, and builds the per-worker list
 * with Populate_UsersFromClicks. From these it derives totals, hours, average kg per hour and the
 * best and worst workers, writes them into SummaryData, and computes kg-per-picker rates for
 * thirteen one-hour slots. It then posts one Runnable to the Handler, which fills the text box and
 * colours each slot bar with ConditionalFormatting against the best slot and sets its width. The
 * buttons hand SummaryData to the owning FarmDashboard, start a sync, or open the report screen.
 */
package com.ixbefen.admin;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.dashboards.FarmDashboard;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.DatabaseCreator;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.models.admin.Production_User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Runs its own summary computation as a Runnable. The date, team and occupation given to the
 * constructor filter every query, and the fields below carry results from the worker thread to the
 * posted UI update.
 */
public class FarmProdSumDialogC extends Dialog implements Runnable {
    /**
     * Built at field initialisation so the constructor can configure it before udbm is created
     * over its database.
     */
    private final DataBaseManager dbm = new DataBaseManager();
    /**
     * Dashboard that owns the dialog; used as the context for database setup, to start the report
     * activity and for the sync and send actions.
     */
    public FarmDashboard c;
    private EditText edTextBox;
    private TextView txtHead2;
    private TextView tv4_5;
    private TextView tv5_6;
    private TextView tv6_7;
    private TextView tv7_8;
    private TextView tv8_9;
    private TextView tv9_10;
    private TextView tv10_11;
    private TextView tv11_12;
    private TextView tv12_13;
    private TextView tv13_14;
    private TextView tv14_15;
    private TextView tv15_16;
    private TextView tv16_17;
    /**
     * Thirteen slot entries, index 0 for 04:00 to 05:00 up to index 12 for 16:00 to 17:00, rebuilt
     * on each pass of run(). After the posted Runnable sizes the bars, each entry's HourlyRate
     * holds a pixel width instead of a rate.
     */
    private List<TimeProductivity> lstHourlyInfo;
    /**
     * Workers with a non-zero crate count, sorted by crates. run() re-sorts it ascending partway
     * through, so index-based reads depend on which sort ran last.
     */
    private List<Production_User> lst_Users = new ArrayList<>();
    /**
     * Multi-line text written by run() and read both by the posted Runnable and by the send
     * button.
     */
    private String SummaryData;
    /**
     * Set by onCreate and cleared again at the end of the first loop pass, so each start computes
     * the summary once.
     */
    private Thread WorkThread = null;
    private boolean ThreadsRunning = false;
    /**
     * Created with no Looper argument, so it posts to the thread that constructs the dialog; the
     * posted work touches views and must run there.
     */
    private final Handler hand = new Handler();
    /**
     * Kg per crate, read from the user settings on each pass, with 3 as the fallback when the
     * setting is missing or cannot be parsed.
     */
    double CrateWeight;
    double AvgRate = 0;
    /**
     * Hours between the day's first and last click; stays at its previous value when the times
     * fail to parse.
     */
    double Hour_Duration = 0;
    private String Occupation;
    private String TeamName;
    private String CurrentDate;
    private final UserDatabaseManager udbm;
    /**
     * setContext comes before initialize, and updateDatabase runs on the database before udbm
     * wraps the database returned by dbm. Slot queries build timestamps as currentDate, a space,
     * then HH:00:00, so currentDate must use the same date text as the stored clicks.
     */
    public FarmProdSumDialogC(FarmDashboard a, String occuption, String teamname, String currentDate){
        super(a);
        c = a;
        Occupation = occuption;
        TeamName = teamname;
        CurrentDate = currentDate;
        dbm.setContext(c.getApplicationContext());
        dbm.initialize();
        DatabaseCreator.updateDatabase(dbm.getTheDatabase());
        udbm = new UserDatabaseManager(dbm.getTheDatabase());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature before setContentView and rejects it once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_farmprod);
        // Size is set after the content so the dialog fills the screen instead of wrapping its
        // views.
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        edTextBox = (EditText) findViewById(R.id.edTextBox);
        final Button btnSendResult = (Button) findViewById(R.id.btnSendResult);
        Button btnManualSync = (Button) findViewById(R.id.btnManualSync);
        final Button btnReporting = (Button) findViewById(R.id.btnReporting);

        txtHead2 = (TextView) findViewById(R.id.txtHead2);
        tv4_5 = (TextView) findViewById(R.id.tv4_5);
        tv5_6 = (TextView) findViewById(R.id.tv5_6);
        tv6_7 = (TextView) findViewById(R.id.tv6_7);
        tv7_8 = (TextView) findViewById(R.id.tv7_8);
        tv8_9 = (TextView) findViewById(R.id.tv8_9);
        tv9_10 = (TextView) findViewById(R.id.tv9_10);
        tv10_11 = (TextView) findViewById(R.id.tv10_11);
        tv11_12 = (TextView) findViewById(R.id.tv11_12);
        tv12_13 = (TextView) findViewById(R.id.tv12_13);
        tv13_14 = (TextView) findViewById(R.id.tv13_14);
        tv14_15 = (TextView) findViewById(R.id.tv14_15);
        tv15_16 = (TextView) findViewById(R.id.tv15_16);
        tv16_17 = (TextView) findViewById(R.id.tv16_17);

        // Asks the dashboard to start syncing, then closes the dialog.
        btnManualSync.setOnClickListener(view -> {
           c.StartSync();
           dismiss();
        });

        btnReporting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                Intent intent = new Intent(c, CreateReportAct.class);
                c.startActivity(intent);
            }
        });

        // Closes the dialog and passes the current SummaryData to the dashboard's send method,
        // with an empty first argument.
        btnSendResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                c.Send_Results_Whatsapp("", SummaryData);
            }

        });

        // The worker starts last, after every view field is looked up, because its posted Runnable
        // writes to those views.
        ThreadsRunning = true;
        WorkThread = new Thread(this);
        WorkThread.start();
    }

    /**
     * Rebuilds lst_Users from the team's users for Occupation and TeamName. Each user becomes a
     * Production_User with crates "0". If any click exists for CurrentDate, crates are then looked
     * up per user id. Users whose crate text is "0" are dropped and the rest are sorted with the
     * most crates first. Example: users A, B and C with 12, 0 and 30 crates end as C, A. Any
     * exception is shown as a toast and leaves lst_Users as it stood at that point.
     */
    public void Populate_UsersFromClicks(){
        try {
        List<User> lst = udbm.getUsersOccupationTeam(Occupation, TeamName);
        lst_Users = new ArrayList<Production_User>();
        for (int i = 0; i < lst.size(); i++) {
            Production_User us = new Production_User();
            us.SetButtonColor("WHITE");
            us.SetCompanyId("");
            us.SetCrates("0");
            us.SetEmailAddress("");
            us.SetFilterName(Occupation);
            us.SetFirstName(lst.get(i).getfirstname());
            us.SetSurName(lst.get(i).getsurname());
            // A new random upper-case id is made on every call, so each refresh gives the same
            // person a different Production_UserId.
            us.SetProduction_UserId(UUID.randomUUID().toString().toUpperCase());
            us.SetUserId(String.valueOf(lst.get(i).getuserID()));
            us.SetRole("1");
            us.SetfullName(lst.get(i).getfirstname() + " " + lst.get(i).getsurname());
            us.SetProductionDate(CurrentDate);
            us.SetIDNumber(lst.get(i).getidentitityNumber());
            us.SetMobileNumber(lst.get(i).getmobileNumber());
            // Position records the user's index in the query result, before filtering and sorting.
            us.SetPosition(String.valueOf(i));
            us.SetSiteName("");
            us.SetStaffNumber(lst.get(i).getemailAddress());
            us.SetSyncedBack("false");
            us.SetSupervisorUserId(dbm.getUserId());
            us.SetOccupation(lst.get(i).getoccupationDescription());
            us.SetTeamName(TeamName);
            lst_Users.add(us);
        }
        //--===--===--===--===--===--===--===--===--===--===--===--===--===--===--===--===
        //--===--===--===--===--===IF PERFORMED CLICKS ON DATE SELECTED--===--===--===--
        //--===--===--===--===--===--===--===--===--===--===--===--===--===--===--===--===
        if (dbm.Get_ButtonClicks(CurrentDate, TeamName, Occupation).size() > 0) {
            for (int i = 0; i < lst_Users.size(); i++) {
                // UserId was written from an int, so parseInt recovers it; a null crate result
                // falls back to "0".
                String crates = dbm.getButtonClicksByUser(CurrentDate, TeamName, Occupation, Integer.parseInt(lst_Users.get(i).GetUserId()));
                if (crates == null) {
                    crates = "0";
                }
                lst_Users.get(i).SetCrates(crates);
            }
        }

        // lst2 keeps the full list while lst_Users is replaced by the filtered one.
        List<Production_User> lst2 = lst_Users;
        lst_Users = new ArrayList<Production_User>();

        for (int j = 0; j < lst2.size(); j++) {
            // This is a string comparison, so only the text "0" is dropped; a value such as "0.0"
            // would be kept.
            if (!lst2.get(j).GetCrates().equalsIgnoreCase("0")) {
                lst_Users.add(lst2.get(j));
            }
        }

        // Sorting happens after filtering. CustomComparator_DESC parses the crate strings, so a
        // non-numeric value throws into the catch below.
        Collections.sort(lst_Users, new CustomComparator_DESC());
            }catch (Exception err){
                Toast.makeText(c.getApplicationContext(), "error: " + err, Toast.LENGTH_LONG).show();
            }
    }

    /**
     * Picks a background drawable from rate as a percentage of occPersnts, the best slot's rate.
     * At 90 or more, 80, 70 and 60 it returns four green shades, and 50 down to 20 give four red
     * shades. Exactly 0 gives gray, and anything else below 20 gives button_red_e. Example: rate
     * "24.00" with a best of 30 gives 80 and button_green_c. A rate that fails to parse returns 0,
     * which setBackgroundResource treats as no background.
     */
    public int ConditionalFormatting(double occPersnts, String rate){
        int color = 0;
        try{
            double vale = Double.parseDouble(rate);
            // When occPersnts is 0, a positive rate gives Infinity and takes the first green. A
            // zero rate gives NaN, which fails every test including == 0 and falls through to
            // button_red_e.
            double vale2 = (vale * 100) / occPersnts;

            if (vale2 >= 90){
                color=R.drawable.button_green_a;
            }else if (vale2 >= 80){
                color=R.drawable.button_green_c;
            }else if (vale2 >= 70){
                color=R.drawable.button_green_d;
            }else if (vale2 >= 60){
                color=R.drawable.button_green_e;
            }else if (vale2 >= 50){
                color=R.drawable.button_red_a;
            }else if (vale2 >= 40){
                color=R.drawable.button_red_b;
            }else if (vale2 >= 30){
                color=R.drawable.button_red_c;
            }else if (vale2 >= 20){
                color=R.drawable.button_red_d;
            }else if (vale2 == 0){
                color=R.drawable.atkbutton_gray;
            }else{
                color=R.drawable.button_red_e;
            }
        }catch (Exception oe){

        }
        return color;
    }

    /**
     * Formats entry i's crates times CrateWeight divided by Hours as "(x.xxKg/Hr)". Example: 50
     * crates, 3 kg and 8 h give 18.75, shown as "(18.75Kg/Hr)". Index i follows the current sort
     * of lst_Users. String.format uses the default locale, so the decimal mark may be a comma.
     * Hours of 0 prints Infinity instead of throwing.
     */
    public String Get_Production(double Hours, double CrateWeight, int i){
        String strReturn = "";
        double x = 0;
        x = (Double.parseDouble(lst_Users.get(i).GetCrates()) * CrateWeight / Hours);

        strReturn = "(" + String.format("%.2f", x) + "Kg/Hr)";
        return strReturn;
    }

    @Override
    public void run() {
        // The body runs once, because it ends by clearing ThreadsRunning. Everything before
        // hand.post runs on the worker thread; only the posted Runnable touches views.
        while(ThreadsRunning){
            // Stays 0 when the total query returns null or text that is not an integer.
            double Total_Crates = 0;

            try{
                //--===--===--===--===--===--===--===--===--===--===--===--===--===--===--===--===
                //--===--===--===--===GET TOTAL BLOCKS COMPLETED (DISTINCT)--===--===--===--===--
                //--===--===--===--===--===--===--===--===--===--===--===--===--===--===--===--===
                List<String> lstBlocks = dbm.Get_DistinctBlocks(CurrentDate, TeamName, Occupation);

                //--===--===--===--===--===--===--===--===--===--===--===--===--===--===--===--===
                //--===--===--===--===GET TOTAL CRATES PICKED--===--===--===--===--
                //--===--===--===--===--===--===--===--===--===--===--===--===--===--===--===--===
                Populate_UsersFromClicks();
                try{
                Total_Crates = Integer.parseInt(dbm.getButtonClicksTotal(CurrentDate, TeamName, Occupation));
                }catch (Exception err){

                }
                try{
                String CrateWeight1 = udbm.getCrateWeightUserSetting();
                    CrateWeight = Double.parseDouble(CrateWeight1);
                }catch (Exception err){CrateWeight = 3;}

                //--===--===--===--===--===--===--===--===--===--===--===--===--===--===--===--===
                //--===--===--===--===GET START {0} AND END TIME {1} FOR THE DAY--===--===--===--===--
                //--===--===--===--===--===--===--===--===--===--===--===--===--===--===--===--===
                String StartTime = dbm.getButtonClicksStartTime(CurrentDate, TeamName, Occupation, "ALL");
                String EndTime = dbm.getButtonClicksEndTime(CurrentDate, TeamName, Occupation, "ALL");

                // Each start and end stamp is taken to be a date, a space, then the time; keeping
                // the part after the first space lets the HH:mm:ss parser read it. A null or
                // space-free value throws to the outer catch, which writes the fallback summary.
                StartTime = StartTime.split(" ")[1];
                EndTime = EndTime.split(" ")[1];

                try{
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                    Date Date1 = format.parse(StartTime);
                    Date Date2 = format.parse(EndTime);
                    // Both times parse onto the same base day, so the difference is the gap on the
                    // clock.
                    long mills = Date2.getTime() - Date1.getTime();
                    // Despite its name, hours holds whole seconds here; integer division drops the
                    // milliseconds. Example: 06:30:00 to 14:45:00 is 29,700,000 ms, which is
                    // 29,700 s and 8.25 hours.
                    Long hours = (mills/1000);
                    Double Total_Secs = Double.valueOf(hours.toString());
                    Total_Secs = (Total_Secs / 60 / 60);
                    this.Hour_Duration = Total_Secs;
                    // Average kg per picker-hour: (crates * weight) / (hours * pickers). Example:
                    // 200 crates * 3 kg / (8 h * 5) = 15 kg/hr. Hour_Duration is also reused below
                    // for each worker, so it must be set before those.
                    AvgRate = (Total_Crates * CrateWeight)/(this.Hour_Duration * lst_Users.size());
                }catch (Exception err){
                    // A parse failure reports the average as 0 and leaves Hour_Duration unchanged.
                    AvgRate = 0;
                }

                //--===--===--===--===--===--===--===--===--===--===--===--===--===--===--===--===
                //--===--===--===--===TOP 3 WORKERS--===--===--===--===--
                //--===--===--===--===--===--===--===--===--===--===--===--===--===--===--===--===
                String BestWorkers = "";
                // The top three come from the descending order set by Populate_UsersFromClicks;
                // each line adds that worker's kg per hour over the day's hours.
                if (lst_Users.size() > 0){
                    BestWorkers = lst_Users.get(0).GetfullName() + Get_Production(Hour_Duration, CrateWeight, 0);
                }
                if (lst_Users.size() > 1){
                    BestWorkers = BestWorkers + "\n" + lst_Users.get(1).GetfullName() + Get_Production(Hour_Duration, CrateWeight, 1);
                }

                if (lst_Users.size() > 2){
                    BestWorkers = BestWorkers + "\n" + lst_Users.get(2).GetfullName() + Get_Production(Hour_Duration, CrateWeight, 2);
                }

                //--===--===--===--===--===--===--===--===--===--===--===--===--===--===--===--===
                //--===--===--===--===LAST 3 WORKERS--===--===--===--===--
                //--===--===--===--===--===--===--===--===--===--===--===--===--===--===--===--===
                Collections.sort(lst_Users, new CustomComparator_ASC());
                // After the ascending sort, index 0 is the lowest producer. The bottom list starts
                // only above three workers, so it never repeats a top name. Example: with 5
                // workers the top shows the 1st to 3rd, and the bottom shows the 5th and the 4th.
                String LastWorkers = "";
                if (lst_Users.size() > 3){
                    LastWorkers = LastWorkers + lst_Users.get(0).GetfullName() + Get_Production(Hour_Duration, CrateWeight, 0);
                }

                if (lst_Users.size() > 4){
                    LastWorkers = LastWorkers + "\n" + lst_Users.get(1).GetfullName() + Get_Production(Hour_Duration, CrateWeight, 1);
                }

                if (lst_Users.size() > 5){
                    LastWorkers = LastWorkers + "\n" + lst_Users.get(2).GetfullName() + Get_Production(Hour_Duration, CrateWeight, 2);
                }

                // Total_Crates is a double, so it prints with a decimal, such as "200.0 Crates
                // (600.0Kg)"; the block count is the number of distinct blocks returned.
                SummaryData = Occupation + " Team " + TeamName + "\n" + lst_Users.size() + " Pickers"
                        + "\n" + lstBlocks.size() + " Blocks" + "\n" + Total_Crates + " Crates ("
                        + Total_Crates * CrateWeight + "Kg)" + "\nStarted at: " + StartTime
                        + "\nEnded at: " + EndTime + "\nHours: " + String.format("%.2f", Hour_Duration) + "" +
                        "\nAvg Rate: " + String.format("%.2f", AvgRate) + "Kg/Hr\n" + "\nBest " + Occupation + "'s;\n" + BestWorkers + "\n"
                        + "\nWorst " + Occupation + "'s;\n" + LastWorkers;
            }catch(Exception err){
                // Fallback text when anything above throws. It keeps the worker count from
                // whatever lst_Users holds and shows zeros for everything else.
                SummaryData = Occupation + " Team " + TeamName + "\n" + lst_Users.size() + " Pickers"
                        + "\n" + "0" + " Blocks" + "\n" + "0" + " Crates "
                        + "0" + "Kg Picked" + "\n(" + " to " + ") (" + "0" + " Hours)"
                        + "\nAvg Rate: " + "0" + "Kg/Hr" + "\nBest " + Occupation + "'s;"
                        + "\nWorst " + Occupation;
            }

            //--===--===--===--===--===--===--===--===--===--===--===--===--===--===--===--===
            //--===--===--===--===GET HOURLY RATE @ TIME-SLOT INTERVALS--===--===--===--===--
            //--===--===--===--===--===--===--===--===--===--===--===--===--===--===--===--===
            lstHourlyInfo = new ArrayList<>();
            // Thirteen slots from hour 4 to hour 17, one for each view from tv4_5 to tv16_17. e =
            // 0 gives "04:00 to 05:00" and e = 12 gives "16:00 to 17:00". The count must match the
            // thirteen indexes used in the posted Runnable.
            for (int e = 0; e < 13; e++){
                String Interval1 = String.valueOf(e + 4);
                // Single-digit hours are zero-padded so the bounds read as HH:00:00 in the query
                // timestamps.
                if (Interval1.length() == 1){
                    Interval1 = "0" + Interval1;
                }

                String Interval2 = String.valueOf(e + 5);
                if (Interval2.length() == 1){
                    Interval2 = "0" + Interval2;
                }
                TimeProductivity obj = new TimeProductivity();
                obj.SetTimeSlotName(Interval1 + ":00 to " + Interval2 + ":00");
                // The query bounds are CurrentDate with the slot's start and end hours. The "" +
                // concatenation turns a null result into the text "null", which is checked next.
                String Clicks = "" + dbm.getButtonClicksBetweenInterval(CurrentDate, TeamName, Occupation, CurrentDate + " " + Interval1 + ":00:00", CurrentDate + " " + Interval2 + ":00:00");
                if (Clicks.toUpperCase().equalsIgnoreCase("NULL")){Clicks = "0";}
                try{
                    // Each slot's rate covers its one hour per picker: clicks * weight /
                    // pickers. Example: 40 clicks, 3 kg, 5 pickers gives 120 / 5 = 24.00. Zero
                    // pickers yields Infinity or NaN rather than an exception, so the catch does
                    // not cover that.
                    obj.SetHourlyRate(String.format("%.2f", (Double.parseDouble(Clicks) * CrateWeight) / lst_Users.size()));
                }catch (Exception err){obj.SetHourlyRate("0");}

                lstHourlyInfo.add(obj);
            }

            // All view updates go through the Handler. This Runnable reads SummaryData and
            // lstHourlyInfo when it runs, so both are set before the post.
            hand.post(new Runnable() {
                @Override
                public void run() {
                    edTextBox.setText(SummaryData);

                    //--===--===--===--===--===--===--===--===--===--===--===--===--===--
                    //--===--===--===--===GET THE MAX RATE--===--===--===--===--
                    //--===--===--===--===--===--===--===--===--===--===--===--===--===--
                    double MaxRate = 0;
                    // Finds the highest slot rate, the 100% point for colours and bar widths.
                    // Commas become dots because String.format may have used a decimal comma,
                    // which parseDouble rejects. The cleaned text is written back so later parses
                    // succeed. A slot that still fails resets MaxRate to 0, so only later slots
                    // count.
                    for (int i = 0; i< lstHourlyInfo.size(); i++){
                    try{
                        double rate = Double.parseDouble(lstHourlyInfo.get(i).GetHourlyRate().replace(",", "."));
                        if (rate > MaxRate){
                            MaxRate = rate;
                        }
                        lstHourlyInfo.get(i).SetHourlyRate(lstHourlyInfo.get(i).GetHourlyRate().replace(",", "."));
                    }catch (Exception err){MaxRate=0;}
                    }
                    //--===--===--===--===--===--===--===--===--===--===--===--===--===--
                    //--===--===--===--===GET THE value of a PIXEL--===--===--===--===--
                    //--===--===--===--===--===--===--===--===--===--===--===--===--===--
                    double MaxWidth = txtHead2.getMeasuredWidth();
                    // Rate per pixel, so rate / Value_Of_Pixel maps the best slot to the full
                    // measured width of txtHead2.
                    double Value_Of_Pixel = MaxRate/MaxWidth;

                    // Labels are set here, before the loop below overwrites each HourlyRate with a
                    // pixel width; moving them after that loop would show widths instead of rates.
                    tv4_5.setText(lstHourlyInfo.get(0).GetTimeSlotName() + "  (" + lstHourlyInfo.get(0).GetHourlyRate() + "Kg/Hr)");
                    tv5_6.setText(lstHourlyInfo.get(1).GetTimeSlotName() + "  (" + lstHourlyInfo.get(1).GetHourlyRate() + "Kg/Hr)");
                    tv6_7.setText(lstHourlyInfo.get(2).GetTimeSlotName() + "  (" + lstHourlyInfo.get(2).GetHourlyRate() + "Kg/Hr)");
                    tv7_8.setText(lstHourlyInfo.get(3).GetTimeSlotName() + "  (" + lstHourlyInfo.get(3).GetHourlyRate() + "Kg/Hr)");
                    tv8_9.setText(lstHourlyInfo.get(4).GetTimeSlotName() + "  (" + lstHourlyInfo.get(4).GetHourlyRate() + "Kg/Hr)");
                    tv9_10.setText(lstHourlyInfo.get(5).GetTimeSlotName() + "  (" + lstHourlyInfo.get(5).GetHourlyRate() + "Kg/Hr)");
                    tv10_11.setText(lstHourlyInfo.get(6).GetTimeSlotName() + "  (" + lstHourlyInfo.get(6).GetHourlyRate() + "Kg/Hr)");
                    tv11_12.setText(lstHourlyInfo.get(7).GetTimeSlotName() + "  (" + lstHourlyInfo.get(7).GetHourlyRate() + "Kg/Hr)");
                    tv12_13.setText(lstHourlyInfo.get(8).GetTimeSlotName() + "  (" + lstHourlyInfo.get(8).GetHourlyRate() + "Kg/Hr)");
                    tv13_14.setText(lstHourlyInfo.get(9).GetTimeSlotName() + "  (" + lstHourlyInfo.get(9).GetHourlyRate() + "Kg/Hr)");
                    tv14_15.setText(lstHourlyInfo.get(10).GetTimeSlotName() + "  (" + lstHourlyInfo.get(10).GetHourlyRate() + "Kg/Hr)");
                    tv15_16.setText(lstHourlyInfo.get(11).GetTimeSlotName() + "  (" + lstHourlyInfo.get(11).GetHourlyRate() + "Kg/Hr)");
                    tv16_17.setText(lstHourlyInfo.get(12).GetTimeSlotName() + "  (" + lstHourlyInfo.get(12).GetHourlyRate() + "Kg/Hr)");

                    try{
                        tv4_5.setBackgroundResource(ConditionalFormatting(MaxRate, lstHourlyInfo.get(0).GetHourlyRate()));
                        tv5_6.setBackgroundResource(ConditionalFormatting(MaxRate, lstHourlyInfo.get(1).GetHourlyRate()));
                        tv6_7.setBackgroundResource(ConditionalFormatting(MaxRate, lstHourlyInfo.get(2).GetHourlyRate()));
                        tv7_8.setBackgroundResource(ConditionalFormatting(MaxRate, lstHourlyInfo.get(3).GetHourlyRate()));
                        tv8_9.setBackgroundResource(ConditionalFormatting(MaxRate, lstHourlyInfo.get(4).GetHourlyRate()));
                        tv9_10.setBackgroundResource(ConditionalFormatting(MaxRate, lstHourlyInfo.get(5).GetHourlyRate()));
                        tv10_11.setBackgroundResource(ConditionalFormatting(MaxRate, lstHourlyInfo.get(6).GetHourlyRate()));
                        tv11_12.setBackgroundResource(ConditionalFormatting(MaxRate, lstHourlyInfo.get(7).GetHourlyRate()));
                        tv12_13.setBackgroundResource(ConditionalFormatting(MaxRate, lstHourlyInfo.get(8).GetHourlyRate()));
                        tv13_14.setBackgroundResource(ConditionalFormatting(MaxRate, lstHourlyInfo.get(9).GetHourlyRate()));
                        tv14_15.setBackgroundResource(ConditionalFormatting(MaxRate, lstHourlyInfo.get(10).GetHourlyRate()));
                        tv15_16.setBackgroundResource(ConditionalFormatting(MaxRate, lstHourlyInfo.get(11).GetHourlyRate()));
                        tv16_17.setBackgroundResource(ConditionalFormatting(MaxRate, lstHourlyInfo.get(12).GetHourlyRate()));
                    }catch (Exception err){

                    }

                    try{
                    for (int i = 0; i< lstHourlyInfo.size(); i++){
                        // A slot whose rate fails to parse keeps its decimal text. The parseInt
                        // below then throws on it, and the outer catch leaves that bar and every
                        // later bar at its old width.
                        try{
                        // Width is rate times MaxWidth over MaxRate, with a floor of half
                        // MaxWidth. Example: with width 600 and a best of 30, a rate of 12 gives
                        // 240, raised to 300, and a rate of 24 gives 480. When MaxRate is 0, 0 / 0
                        // is NaN, the int cast gives 0, and every bar gets half width.
                        int NewWidth_Pixels = (int)((Double.parseDouble(lstHourlyInfo.get(i).GetHourlyRate().replace(",", "."))) / Value_Of_Pixel);
                        if (NewWidth_Pixels < (MaxWidth/2)){
                            NewWidth_Pixels = (int)(MaxWidth / 2);
                            // The pixel width replaces the rate text so the block below can read
                            // it with parseInt.
                            lstHourlyInfo.get(i).SetHourlyRate(NewWidth_Pixels + "");
                        }else{
                            lstHourlyInfo.get(i).SetHourlyRate(NewWidth_Pixels + "");
                        }
                        }catch (Exception err){}
                    }

                    // Bars are sized in slot order, index 0 for tv4_5 through index 12 for
                    // tv16_17; each gets the width stored at its index and a height of 0.
                    ViewGroup.LayoutParams p33 = tv4_5.getLayoutParams();
                    p33.width = Integer.parseInt(lstHourlyInfo.get(0).GetHourlyRate());
                    p33.height = 0;
                    tv4_5.setLayoutParams(p33);

                    ViewGroup.LayoutParams p44 = tv5_6.getLayoutParams();
                    p44.width = Integer.parseInt(lstHourlyInfo.get(1).GetHourlyRate());
                    p44.height = 0;
                    tv5_6.setLayoutParams(p44);

                    ViewGroup.LayoutParams p55 = tv6_7.getLayoutParams();
                    p55.width = Integer.parseInt(lstHourlyInfo.get(2).GetHourlyRate());
                    p55.height = 0;
                    tv6_7.setLayoutParams(p55);

                    ViewGroup.LayoutParams p66 = tv7_8.getLayoutParams();
                    p66.width = Integer.parseInt(lstHourlyInfo.get(3).GetHourlyRate());
                    p66.height = 0;
                    tv7_8.setLayoutParams(p66);

                    ViewGroup.LayoutParams p77 = tv8_9.getLayoutParams();
                    p77.width = Integer.parseInt(lstHourlyInfo.get(4).GetHourlyRate());
                    p77.height = 0;
                    tv8_9.setLayoutParams(p77);

                    ViewGroup.LayoutParams p88 = tv9_10.getLayoutParams();
                    p88.width = Integer.parseInt(lstHourlyInfo.get(5).GetHourlyRate());
                    p88.height = 0;
                    tv9_10.setLayoutParams(p88);

                    ViewGroup.LayoutParams p99 = tv10_11.getLayoutParams();
                    p99.width = Integer.parseInt(lstHourlyInfo.get(6).GetHourlyRate());
                    p99.height = 0;
                    tv10_11.setLayoutParams(p99);

                    ViewGroup.LayoutParams p100 = tv11_12.getLayoutParams();
                    p100.width = Integer.parseInt(lstHourlyInfo.get(7).GetHourlyRate());
                    p100.height = 0;
                    tv11_12.setLayoutParams(p100);

                    ViewGroup.LayoutParams p101 = tv12_13.getLayoutParams();
                    p101.width = Integer.parseInt(lstHourlyInfo.get(8).GetHourlyRate());
                    p101.height = 0;
                    tv12_13.setLayoutParams(p101);

                    ViewGroup.LayoutParams p102 = tv13_14.getLayoutParams();
                    p102.width = Integer.parseInt(lstHourlyInfo.get(9).GetHourlyRate());
                    p102.height = 0;
                    tv13_14.setLayoutParams(p102);

                    ViewGroup.LayoutParams p103 = tv14_15.getLayoutParams();
                    p103.width = Integer.parseInt(lstHourlyInfo.get(10).GetHourlyRate());
                    p103.height = 0;
                    tv14_15.setLayoutParams(p103);

                    ViewGroup.LayoutParams p104 = tv15_16.getLayoutParams();
                    p104.width = Integer.parseInt(lstHourlyInfo.get(11).GetHourlyRate());
                    p104.height = 0;
                    tv15_16.setLayoutParams(p104);

                    ViewGroup.LayoutParams p105 = tv16_17.getLayoutParams();
                    p105.width = Integer.parseInt(lstHourlyInfo.get(12).GetHourlyRate());
                    p105.height = 0;
                    tv16_17.setLayoutParams(p105);
                    }catch (Exception err){}
                }
            });

            // Clearing the flag ends the loop after this pass; the worker does not wait for the
            // posted Runnable to run.
            ThreadsRunning = false;
            WorkThread = null;
        }
    }//End Works Thread

    /**
     * Orders by crate count, highest first. Crate strings are parsed as doubles, so "10" ranks
     * above "9", which a string comparison would reverse. Ties keep their list order because
     * Collections.sort is stable.
     */
    public class CustomComparator_DESC implements Comparator<Production_User>
    {
        public int compare(Production_User o1, Production_User o2) {
            double occ1 = Double.parseDouble(o1.GetCrates());
            double occ2 = Double.parseDouble(o2.GetCrates());
            return Double.compare(occ2, occ1);
        }
    }

    /**
     * Same parsing, lowest first; used for the bottom-three list.
     */
    public class CustomComparator_ASC implements Comparator<Production_User>
    {
        public int compare(Production_User o1, Production_User o2) {
            double o11 = Double.parseDouble(o1.GetCrates());
            double o22 = Double.parseDouble(o2.GetCrates());
            return Double.compare(o11, o22);
        }
    }

    /**
     * Holds one slot's label and a value that starts as a formatted kg-per-hour rate and, after
     * bar sizing, holds the bar width in pixels as text.
     */
    public static class TimeProductivity{
        private String HourlyRate;
        private String TimeSlotName;
        public String GetHourlyRate(){return HourlyRate;}
        public String GetTimeSlotName(){return TimeSlotName;}

        public void SetHourlyRate(String val){HourlyRate = val;}
        public void SetTimeSlotName(String val){TimeSlotName = val;}
    }

}
