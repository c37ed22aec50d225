/*
 * Asks the user for a date with three spinners and stores it as the step's answer in yyyy-MM-dd
 * form. onCreate opens the database, loads the step named by the launching intent and calls
 * SetupDisplay. SetupDisplay fills the year, month and day lists and preselects today, then uses
 * the stored answer instead when the step is already completed. The month spinner's listener keeps
 * the day list sized to the chosen month. Continue and Cancel both call completeTaskStep, which
 * joins the three selections, sets the duration and completion time and hands the step to
 * TaskStepService.
 */
package com.ixbefen.tasks.steptypes;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.admin.TaskOptionDialogClass;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.TaskStepService;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class StepTypeDate extends Activity {

    /**
     * onCreate must call setContext and initialize before wdbm wraps this manager's database.
     */
    private DataBaseManager dbm = new DataBaseManager();

    private WorkListDataBaseManager wdbm;
    private ATKTaskStep atkTaskStep;
    private int atkTaskStepID;
    private Spinner spnYear;
    private Spinner spnMonth;
    private Spinner spnDay;
    /**
     * Backing lists for the spinners. completeTaskStep reads them by the spinners' selected
     * positions, so each list must match the adapter its spinner currently shows.
     */
    private List<String> lstYears;
    private List<String> lstMonths;
    private List<String> lstDays;

    private Date dStartDate;

    /**
     * Stays false for about 100 ms after onCreate, so Continue and Cancel ignore early taps.
     */
    private boolean EnableNavButtons = false;
    private Thread ButtonSetpPause = null;

    /**
     * True until the month listener's first call, which only clears it and leaves the day list as
     * SetupDisplay built it.
     */
    private boolean Startup = true;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_workliststep_date);
        dStartDate = new Date();
        dbm.setContext(getApplicationContext());
        dbm.initialize();
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());

        //Setup the Button Pause Thread
        Runnable pauseButtons = new SetupButtonPause();
        ButtonSetpPause = new Thread(pauseButtons);
        ButtonSetpPause.start();

        try{
            Bundle b = getIntent().getExtras();
            // Missing extras, a non-numeric id or no matching step throws. The catch shows a toast
            // and ends the activity.
            atkTaskStepID = Integer.parseInt(b.getString("WorkListStepId"));
            atkTaskStep = wdbm.getSpecificWorkListStep(atkTaskStepID).get(0);
            atkTaskStep.setstartDate(MediaHelper.getTheCurrentDateTime());
            SetupDisplay();
        }catch(Exception e){
            Toast.makeText(getApplicationContext(),"SETUP DISPLAY FAILED...RELOAD ACTIVITY...", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        TaskOptionDialogClass todc = new TaskOptionDialogClass(this,dStartDate,atkTaskStep.getduration(), atkTaskStepID, wdbm, atkTaskStep.getnotes());
        Window window = (Window) todc.getWindow();
        // ColorDrawable(0) makes the dialog window's background fully transparent.
        window.setBackgroundDrawable(new ColorDrawable(0));
        todc.show();
    }

    public void SetupDisplay(){
        try {
            TextView textViewName = findViewById(R.id.textViewName);
            TextView textViewAddNotes = findViewById(R.id.textViewAddNotes);
            TextView textViewQuestion = findViewById(R.id.tvQuestionYNFT);

            textViewQuestion.setText(atkTaskStep.getquestion());
            textViewName.setText(String.format("(%s) %s", atkTaskStep.getstepOrder(), atkTaskStep.getname()));

            textViewAddNotes.setOnClickListener(v -> TaskStepService.addStepNotes(wdbm, atkTaskStepID, StepTypeDate.this));

            Button btnContinue = findViewById(R.id.btnContinue);
            btnContinue.setOnClickListener(v -> {if(EnableNavButtons == true){completeTaskStep(true);} });
            Button btnCancel = findViewById(R.id.btnCancel);
            btnCancel.setOnClickListener(v -> { if(EnableNavButtons == true){completeTaskStep(false);} });

            spnYear = findViewById(R.id.spnYear);
            spnMonth = findViewById(R.id.spnMonth);
            spnDay = findViewById(R.id.spnDay);

            lstYears = new ArrayList<>();
            lstMonths = new ArrayList<>();
            lstDays = new ArrayList<>();

            // Years run from 2013 to 2062: 50 entries, each made by putting "20" before a number
            // from 13 to 62.
            int intYearValue = 13;
            for(int x = intYearValue;x < intYearValue + 50; x++){
                lstYears.add("20"+x);
            }
            ArrayAdapter<String> adp5 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, lstYears);
            spnYear.setAdapter(adp5);
            // Index 6 is 2019. This is only a default, because the current-date block below
            // selects again.
            spnYear.setSelection(6);

            int intValue = 0;
            for(int x = intValue;x < 12; x++){
                int intCount = x + 1;
                String intMonth = String.valueOf(intCount);
                // Months are zero-padded so they match the yyyy-MM-dd answer format; for example,
                // 3 becomes "03".
                intMonth = intMonth.length() == 1 ? "0"+ intMonth : intMonth;
                lstMonths.add(intMonth);
            }

            ArrayAdapter<String> adp = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, lstMonths);
            spnMonth.setAdapter(adp);

            int intDayValue = 0;
            for(int x = intDayValue;x < 31; x++) {
                int intCount = x + 1;
                String intDay = String.valueOf(intCount);
                intDay = intDay.length() == 1 ? "0" + intDay : intDay;
                lstDays.add(intDay);
            }
            ArrayAdapter<String> adp2 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, lstDays);
            // Starts with 31 days. The list is rebuilt below once a month is known.
            spnDay.setAdapter(adp2);

            // Rebuilds the day list to match the chosen month. February gets 29 days when the
            // selected year is a leap year.
            spnMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
                    try{
                    if(Startup == false){
                    int x = 28;
                     // arg2 is the zero-based month position. Positions 0, 2, 4, 6, 7, 9 and 11
                     // have 31 days, and 3, 5, 8 and 10 have 30. Only February (1) reaches the
                     // leap-year check on the selected year, so 2024 gives 29 days.
                     if (arg2 == 0 || arg2 == 2 || arg2 == 4 || arg2 == 6 || arg2 == 7 || arg2 == 9 || arg2 == 11) {
                          x = 31;
                      } else if (arg2 == 3 || arg2 == 5 || arg2 == 8 || arg2 == 10) {
                         x = 30;
                      } else if (new GregorianCalendar().isLeapYear(Integer.parseInt(lstYears.get(spnYear.getSelectedItemPosition())))) {
                         x = 29;}

                    // The field is replaced rather than a local variable, so completeTaskStep
                    // indexes the same list the day spinner shows.
                    lstDays = new ArrayList<>();
                    int intDayValue = 0;
                    for(int y = intDayValue;y < x; y++){
                        int intCount = y + 1;
                        String intDay = String.valueOf(intCount);
                        intDay = intDay.length() == 1 ? "0"+ intDay : intDay;
                        lstDays.add(intDay);
                    }
                    ArrayAdapter<String> adpx = new ArrayAdapter<>(StepTypeDate.this, android.R.layout.simple_spinner_dropdown_item, lstDays);
                    spnDay.setAdapter(adpx);
                    }else{
                        Startup = false;
                    }
                   }catch(Exception e){}
                }
                @Override
                public void onNothingSelected(AdapterView<?> arg0) {}
            });

            try{
                // Locale.ENGLISH keeps the digits ASCII, so the split parts compare equal to the
                // list strings.
                String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
                String tmpYear = currentDate.split("-")[0];
                String tmpMonth = currentDate.split("-")[1];
                String tmpDay = currentDate.split("-")[2];

                int intTmpYear = 0;
                for(int x = 0;x < lstYears.size(); x++){
                    if(lstYears.get(x).equalsIgnoreCase(tmpYear)){
                        intTmpYear = x;}}
                // If today's year is not in the list, index 0 (2013) stays selected. The month and
                // day lookups below fall back the same way.
                spnYear.setSelection(intTmpYear);

                int intTmpMonth = 0;
                for(int x = 0;x < lstMonths.size(); x++){
                    if(lstMonths.get(x).equalsIgnoreCase(tmpMonth)){
                        intTmpMonth = x;}}
                spnMonth.setSelection(intTmpMonth);

                // Uses the same month-length rule as the listener, here with today's month index
                // and today's year.
                int y = 28;
                if (intTmpMonth == 0 || intTmpMonth == 2 || intTmpMonth == 4 || intTmpMonth == 6 || intTmpMonth == 7 || intTmpMonth == 9 || intTmpMonth == 11) {
                    y = 31;
                } else if (intTmpMonth == 3 || intTmpMonth == 5 || intTmpMonth == 8 || intTmpMonth == 10) { y = 30;
                } else if (new GregorianCalendar().isLeapYear(Integer.parseInt(tmpYear))) { y = 29;}

                lstDays = new ArrayList<>();
                intDayValue = 0;
                for(int x = intDayValue;x < y; x++){
                    int intCount = x + 1;
                    String intDay = String.valueOf(intCount);
                    intDay = intDay.length() == 1 ? "0"+ intDay : intDay;
                    lstDays.add(intDay);
                }
                ArrayAdapter<String> adpdy = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, lstDays);
                spnDay.setAdapter(adpdy);

                int intTmpDate = 0;
                for(int x = 0;x < lstDays.size(); x++){
                    if(lstDays.get(x).equalsIgnoreCase(tmpDay)){
                        intTmpDate = x;}}
                spnDay.setSelection(intTmpDate);
            }catch(Exception ex){}

            // A completed step's stored answer, in yyyy-MM-dd form, overrides today's date. A
            // malformed answer throws into the outer catch and its toast.
            if(atkTaskStep.getcompleted() == true){
                for(int x = 0;x < lstYears.size(); x++){
                    if(lstYears.get(x).equalsIgnoreCase(atkTaskStep.getanswer().split("-")[0])){
                        spnYear.setSelection(x);}}

                int intTmpMonth = 0;
                for(int x = 0;x < lstMonths.size(); x++){
                    if(lstMonths.get(x).equalsIgnoreCase(atkTaskStep.getanswer().split("-")[1])){
                        intTmpMonth = x;}}
                spnMonth.setSelection(intTmpMonth);

                int y = 28;
                if (intTmpMonth == 0 || intTmpMonth == 2 || intTmpMonth == 4 || intTmpMonth == 6 || intTmpMonth == 7 || intTmpMonth == 9 || intTmpMonth == 11) {
                    y = 31;
                } else if (intTmpMonth == 3 || intTmpMonth == 5 || intTmpMonth == 8 || intTmpMonth == 10) { y = 30;
                } else if (new GregorianCalendar().isLeapYear(Integer.parseInt(lstYears.get(spnYear.getSelectedItemPosition())))) { y = 29;}

                lstDays = new ArrayList<>();
                intDayValue = 0;
                for(int x = intDayValue;x < y; x++){
                    int intCount = x + 1;
                    String intDay = String.valueOf(intCount);
                    intDay = intDay.length() == 1 ? "0"+ intDay : intDay;
                    lstDays.add(intDay);
                }
                ArrayAdapter<String> adpdy = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, lstDays);
                spnDay.setAdapter(adpdy);

                int intTmpDate = 0;
                for(int x = 0;x < lstDays.size(); x++){
                    if(lstDays.get(x).equalsIgnoreCase(atkTaskStep.getanswer().split("-")[2])){
                        intTmpDate = x;}}
                spnDay.setSelection(intTmpDate);
            }
        }catch (Exception e){
            Toast.makeText(getApplicationContext(),"Failed to Setup Display...Please Restart Task...", Toast.LENGTH_LONG).show();}
    }

    public void completeTaskStep(boolean blnMoveForward){
        // Joins the three selections; for example, the entries 2024, 02 and 29 give "2024-02-29".
        String strAnswer = lstYears.get(spnYear.getSelectedItemPosition()) + "-" + lstMonths.get(spnMonth.getSelectedItemPosition()) + "-" + lstDays.get(spnDay.getSelectedItemPosition());
        // The new duration is worked out from dStartDate and the step's earlier duration.
        atkTaskStep.setduration(TaskStepService.getCalculatedStepDuration(dStartDate, atkTaskStep.getduration()));
        atkTaskStep.setanswer(strAnswer);
        atkTaskStep.setdateCompleted(MediaHelper.getTheCurrentDateTime());
        // The changes here go only to the in-memory step, which is then passed to TaskStepService.
        // Both directions use this same call.
        TaskStepService.advanceToNextTaskStep(wdbm, this, atkTaskStep, blnMoveForward, true, false);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    //enables the navigation buttons after a short delay
    class SetupButtonPause implements Runnable{

        @Override
        public void run() {
            try{
                // Sleeps off the UI thread, so screen setup is not delayed.
                Thread.sleep(100);
                EnableNavButtons = true;
                ButtonSetpPause = null;
            }catch(Exception e){}
        }
    }
}
