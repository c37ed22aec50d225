/*
 * Shows a one-week collection schedule for a week the user picks, and opens a form for a day
 * tapped in that week. onCreate opens the database, builds the managers on it and counts the weeks
 * in the current year; only then does it call SetupDisplay, which turns that count into the week
 * spinner. Picking a week formats that week's start date as dd/MM/yyyy and passes it to
 * SetupScheduleList, which parses the same text back and builds seven day rows into lstSchedules.
 * Tapping a row reads lstSchedules by list position and opens Insert_CollectionSchedule, whose
 * vehicle choices come from mdbm.
 */
package com.ixbefen.ordering;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.Machine;
import com.ixbefen.models.ordering.CollectionSchedule;
import com.ixbefen.helpers.arrayadapters.admin.CollectSchArrayAdapter;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.helpers.managers.WebServiceManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Activity whose state is kept in fields that onCreate fills and the view listeners then read.
 */
public class CollectionSchedAct extends Activity implements Runnable
{

    /**
     * Week spinner: position p stands for week p + 1, so position 0 is week 1.
     */
    private Spinner tvFromDate;
    /**
     * Shows the selected week's start date in parentheses; the initial setup and the selection
     * listener each overwrite it.
     */
    private TextView tvToText;
    private ListView lvJobCards;

    private SwipeRefreshLayout pullToRefresh;
    /**
     * Set up in onCreate with the application context; its database is shared by wdbm and mdbm.
     */
    private DataBaseManager dbm = new DataBaseManager();
    private WorkListDataBaseManager wdbm;
    private WebServiceManager wsm;
    private MaintenanceDatabaseManager mdbm;
    /**
     * Holds the strings "1" to totalWeeks for the week spinner and is rebuilt each time
     * SetupDisplay runs.
     */
    private List<String> lstWeekNumber = new ArrayList<>();
    /**
     * Year used to turn a week number into a date and stored on every schedule row.
     */
    int CurrentYear;

    /**
     * Stays 0 if onCreate fails before computing it, and then the week spinner gets no entries.
     */
    int totalWeeks = 0;

    /**
     * Replaced by SetupScheduleList; the row click handler indexes it by list position, so it must
     * be the same list the adapter shows.
     */
    private List<CollectionSchedule> lstSchedules = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_collection_sched);

        try {

            // The context is set before initialize, and the database handed to both managers is
            // read only after initialize.
            dbm.setContext(this.getApplicationContext());
            dbm.initialize();
            wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
            wsm = new WebServiceManager("NOTUSED");
            mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());

            try {
                CurrentYear = Calendar.getInstance().get(Calendar.YEAR);
            }catch(Exception e){
                // Fallback year used only if reading the calendar throws.
                CurrentYear = 2022;
            }

            // Fixing the calendar on 31 December of CurrentYear makes the week maximum below apply
            // to that year under the default locale's week rules, typically 52 or 53.
            Calendar calendar = new GregorianCalendar();
            calendar.set(Calendar.YEAR, CurrentYear);
            calendar.set(Calendar.MONTH, Calendar.DECEMBER);
            calendar.set(Calendar.DAY_OF_MONTH, 31);

            // The number of weeks in the year gives the number of spinner entries.
            totalWeeks = calendar.getActualMaximum(Calendar.WEEK_OF_YEAR);

            // Called last because it builds the week spinner from totalWeeks.
            SetupDisplay();

        }catch (Exception e){
            // Any failure above ends here, and SetupDisplay is skipped if the failure comes before
            // it.
            Toast.makeText(this.getApplicationContext(), "Error #312: " + e, Toast.LENGTH_SHORT).show();
        }

    }

    public void SetupDisplay() {

        try {

            this.tvFromDate = (Spinner)findViewById(R.id.tvFromDate);
            this.tvToText = (TextView)findViewById(R.id.tvToText);
            this.pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
            this.lvJobCards = (ListView)findViewById(R.id.lvJobCards);

            lstWeekNumber = new ArrayList<>();

            // With totalWeeks = 52 the list is "1" to "52", so entry index and week number differ
            // by one.
            for (int i = 1; i <= totalWeeks; i++) {
                lstWeekNumber.add("" + i);
            }

            ArrayAdapter<String> weeksAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, lstWeekNumber);
            this.tvFromDate.setAdapter(weeksAdapter);

            try {
                //Set the current week number by default...
                int theWeekNumber = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR);
                // Turns the week number back into a spinner position, e.g. week 10 selects
                // position 9.
                this.tvFromDate.setSelection(theWeekNumber - 1);

                // After clear(), only the week of year and the year are set, so Calendar resolves
                // the date to the first day of that week under the default locale's
                // first-day-of-week setting.
                Calendar currentCalendar = Calendar.getInstance();
                currentCalendar.clear(); // clear all fields
                currentCalendar.set(Calendar.WEEK_OF_YEAR, theWeekNumber - 1);
                currentCalendar.set(Calendar.YEAR, CurrentYear);

                // Gives text like "05Feb 2024". Once the selection listener fires it replaces this
                // with a dd/MM/yyyy date.
                SimpleDateFormat sdf = new SimpleDateFormat("ddMMM yyyy");
                String theDate = sdf.format(currentCalendar.getTime());
                tvToText.setText("(" + theDate + ")");
            }catch (Exception e){}

            // Each selection rebuilds the label and the seven-row list; position p is treated as
            // week p + 1 of CurrentYear.
            this.tvFromDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {

                        Calendar currentCalendar = Calendar.getInstance();
                        currentCalendar.clear(); // clear all fields
                        currentCalendar.set(Calendar.WEEK_OF_YEAR, position + 1);
                        currentCalendar.set(Calendar.YEAR, CurrentYear);

                        // This pattern must match start_format in SetupScheduleList, which parses
                        // the string back. If they differ, the parse fails and rows are counted
                        // from today instead.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        String startingdate = sdf.format(currentCalendar.getTime());

                        tvToText.setText("(" + startingdate + ")");

                        //Now setup the cards...

                        SetupScheduleList(tvFromDate.getSelectedItemPosition()+1, startingdate);

                    }catch (Exception e){}
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // A pull only stops the refresh indicator; no data is reloaded.
            pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh()
                {
                   pullToRefresh.setRefreshing(false);
                }
            });

            // Passes the selected week, the year, and the tapped row's date and day label to the
            // insert form. The position indexes lstSchedules, which matches the rows the adapter
            // shows.
            lvJobCards.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    Insert_CollectionSchedule(tvFromDate.getSelectedItemPosition() + 1,
                            CurrentYear,
                            lstSchedules.get(position).GetTheDate(),
                            lstSchedules.get(position).GetTheDayOfWeek() );
                }
            });

        }catch (Exception e){}

    }

    /**
     * Builds the insert form in code as a vertical stack of labels and spinners inside an
     * AlertDialog. Vehicle names come from mdbm; the order, product and time lists are fixed in
     * this method. Both buttons only dismiss the dialog. Any exception while building it is
     * swallowed, so no dialog appears.
     */
    public void Insert_CollectionSchedule(int theWeek, int theYear, String theDate, String dayOfWeek) {
        try {

            // Wrapping the activity in this theme styles the dialog; the labels below are set to
            // white text to suit it.
            final ContextThemeWrapper themedContext = new ContextThemeWrapper(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
            AlertDialog.Builder builder = new AlertDialog.Builder(themedContext);

            builder.setTitle("Insert Collection Schedule");

            final TextView lblDayOfWeek = new TextView(this);
            lblDayOfWeek.setTextColor(Color.WHITE);
            lblDayOfWeek.setTextSize(18);
            lblDayOfWeek.setText(dayOfWeek);

            final TextView lblDate= new TextView(this);
            lblDate.setTextColor(Color.WHITE);
            lblDate.setTextSize(16);
            // theDate arrives in the yyyy-MM-dd form written by SetupScheduleList.
            lblDate.setText("(" + theDate + ")");

            final LinearLayoutCompat mainLLayout = new LinearLayoutCompat(this);
            mainLLayout.setOrientation(LinearLayoutCompat.VERTICAL);

            final TextView lblOpenOrders = new TextView(this);
            lblOpenOrders.setTextColor(Color.WHITE);
            lblOpenOrders.setText("Select Open Order");

            final Spinner tvTheOrder = new Spinner(this);
            tvTheOrder.setBackgroundColor(Color.WHITE);

            List<String> lstOpenOrders = new ArrayList<>();
            lstOpenOrders.add("Order #25: G5|20mm");

            ArrayAdapter<String> orderAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, lstOpenOrders);
            tvTheOrder.setAdapter(orderAdapter);

            final TextView lblVehicle= new TextView(this);
            lblVehicle.setTextColor(Color.WHITE);
            lblVehicle.setText("Select Available Vehicle");

            final Spinner tvTheVehicle = new Spinner(this);
            tvTheVehicle.setBackgroundColor(Color.WHITE);

            // Names are added in getMachines order, so spinner position i matches
            // lstMachines.get(i); an empty list leaves the spinner empty.
            List<Machine> lstMachines = mdbm.getMachines();
            List<String> lstTheMachines = new ArrayList<>();

            for(int i = 0; i < lstMachines.size(); i++) {
                lstTheMachines.add(lstMachines.get(i).getname());
            }

            ArrayAdapter<String> theMachineAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, lstTheMachines);
            tvTheVehicle.setAdapter(theMachineAdapter);

            final TextView lblTimeTable= new TextView(this);
            lblTimeTable.setTextColor(Color.WHITE);
            lblTimeTable.setText("Select Available Time Slot");

            final Spinner tvTimeTable = new Spinner(this);
            tvTimeTable.setBackgroundColor(Color.WHITE);

            // Ten hourly slots, from 07:00 to 16:00.
            List<String> lstTheTimes = new ArrayList<>();
            lstTheTimes.add("07:00");
            lstTheTimes.add("08:00");
            lstTheTimes.add("09:00");
            lstTheTimes.add("10:00");
            lstTheTimes.add("11:00");
            lstTheTimes.add("12:00");
            lstTheTimes.add("13:00");
            lstTheTimes.add("14:00");
            lstTheTimes.add("15:00");
            lstTheTimes.add("16:00");

            ArrayAdapter<String> theTimeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, lstTheTimes);
            tvTimeTable.setAdapter(theTimeAdapter);

            final TextView lblTheProduct = new TextView(this);
            lblTheProduct.setTextColor(Color.WHITE);
            lblTheProduct.setText("Select Available Product");

            final Spinner tvTheProduct = new Spinner(this);
            tvTheProduct.setBackgroundColor(Color.WHITE);

            List<String> lstTheProducts = new ArrayList<>();
            lstTheProducts.add("G5");
            lstTheProducts.add("20mm");

            ArrayAdapter<String> theProductAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, lstTheProducts);
            tvTheProduct.setAdapter(theProductAdapter);



            // The order of addView calls sets the top-to-bottom order in the dialog. The product
            // picker is placed above the vehicle picker even though it is built after it.
            mainLLayout.addView(lblDayOfWeek);
            mainLLayout.addView(lblDate);
            mainLLayout.addView(lblOpenOrders);
            mainLLayout.addView(tvTheOrder);
            mainLLayout.addView(lblTheProduct);
            mainLLayout.addView(tvTheProduct);
            mainLLayout.addView(lblVehicle);
            mainLLayout.addView(tvTheVehicle);
            mainLLayout.addView(lblTimeTable);
            mainLLayout.addView(tvTimeTable);

            builder.setView(mainLLayout);

            builder.setPositiveButton("Save Schedule", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            // Creates and shows the dialog in one call.
            builder.show();

        }catch (Exception e){}
    }

    /**
     * Always builds exactly seven rows. A new list and a new adapter are set each time, so list
     * positions and lstSchedules stay aligned.
     */
    public void SetupScheduleList(int theWeekNr, String theStartingDate) {

        try {

            lstSchedules = new ArrayList<>();

            CollectionSchedule sch = new CollectionSchedule();

            for (int i = 0; i < 7; i++) {
                CollectionSchedule theSched = new CollectionSchedule();

                // Every row gets the same ten colours and the same ten space values.
                theSched.SetColor1("Red");
                theSched.SetColor2("Red");
                theSched.SetColor3("Red");
                theSched.SetColor4("Red");
                theSched.SetColor5("Red");
                theSched.SetColor6("Red");
                theSched.SetColor7("Red");
                theSched.SetColor8("Red");
                theSched.SetColor9("Red");
                theSched.SetColor10("Red");

                theSched.SetSpace1("0/10");
                theSched.SetSpace2("1/10");
                theSched.SetSpace3("0/10");
                theSched.SetSpace4("10/10");
                theSched.SetSpace5("5/10");
                theSched.SetSpace6("5/10");
                theSched.SetSpace7("5/10");
                theSched.SetSpace8("2/10");
                theSched.SetSpace9("0/10");
                theSched.SetSpace10("0/10");

                // start_format must match the pattern the selection listener uses to format
                // theStartingDate.
                SimpleDateFormat date_format = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat start_format = new SimpleDateFormat("dd/MM/yyyy");
                // A fresh calendar is made on each pass, so the offset i is added to the starting
                // date rather than to the previous row's date.
                Calendar c = Calendar.getInstance();
                try {
                    // If the text does not match dd/MM/yyyy, the error is ignored and c keeps the
                    // current date and time.
                    c.setTime(start_format.parse(theStartingDate));
                } catch (ParseException e) {}

                // Each row is offset from the starting date by its index. For example, starting
                // from 01/01/2024, row 0 gets 2024-01-01 and row 1 gets 2024-01-02.
                c.add(Calendar.DATE, i);

                String theRowDate = date_format.format(c.getTime());

                theSched.SetTheDate(theRowDate);

                // The day labels follow the row index alone, Mon for row 0 through Sun for row 6,
                // whatever weekday c holds for that row.
                if (i == 0) {
                    theSched.SetTheDayOfWeek("Mon");

                }else if (i == 1) {
                    theSched.SetTheDayOfWeek("Tue");

                }else if (i == 2) {
                    theSched.SetTheDayOfWeek("Wed");

                }else if (i == 3) {
                    theSched.SetTheDayOfWeek("Thu");

                }else if (i == 4) {
                    theSched.SetTheDayOfWeek("Fri");

                }else if (i == 5) {
                    theSched.SetTheDayOfWeek("Sat");

                }else if (i == 6) {
                    theSched.SetTheDayOfWeek("Sun");

                }

                // The year comes from CurrentYear, not from the row's date. From a start of
                // 30/12/2024, row 2 is dated 2025-01-01 but still stores year "2024".
                theSched.SetTheYear(""+CurrentYear);
                theSched.SetTheWeekNr("" + theWeekNr);

                lstSchedules.add(theSched);
            }

            // The adapter receives the same list the click handler reads.
            CollectSchArrayAdapter colAdp = new CollectSchArrayAdapter(CollectionSchedAct.this, lstSchedules);
            lvJobCards.setAdapter(colAdp);

         }catch (Exception e){}
    }

    @Override
    public void run()
    {

    }


}
