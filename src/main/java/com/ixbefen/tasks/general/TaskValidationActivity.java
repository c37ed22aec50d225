/*
 * Finishes a completed task in the background: the task id arrives as the string extra
 * "WORKLISTID", and a worker thread loads that task from the local database. Depending on
 * substrings of the task name, it closes alerts, marks job cards complete, sets machine status
 * colours, or rewrites IBC counters in a task type description, a user setting and the task
 * description. It then writes a task log record. Finally it posts back to the main thread, which
 * starts ATKSyncService if it is not already running and shows operator warnings. onCreate must
 * build the database managers before SetupDisplay starts the thread, because run reads them all.
 */
package com.ixbefen.tasks.general;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.Window;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.helpers.TaskHelper;
import com.ixbefen.helpers.api.apimodels.ATKTask;
import com.ixbefen.helpers.api.apimodels.TaskType;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.services.ATKSyncService;

import java.util.List;

public class TaskValidationActivity extends Activity implements Runnable
{
    /**
     * Parsed once in SetupDisplay and used by the worker thread both as the lookup key and as the
     * key for the log and description updates.
     */
    private int  atkTaskID;
    /**
     * Loop flag for run; the body clears it at the end of its first pass, so each thread processes
     * the task exactly once.
     */
    private boolean ThreadsRunning = false;
    private Thread ValidationThread = null;
    /**
     * Created while the activity is constructed on the main thread, so the Runnables posted to it
     * (toasts, service start, warnings) run on the UI thread rather than the worker thread.
     */
    private final Handler hand = new Handler();
    /**
     * Shared owner of the open database; setContext and initialize must run before getTheDatabase,
     * and all four specialised managers below wrap that same database.
     */
    private final DataBaseManager dataBaseManager = new DataBaseManager();
    private WorkListDataBaseManager workListDataBaseManager;
    private AlertDatabaseManager alertDatabaseManager;
    private UserDatabaseManager userDatabaseManager;
    private MaintenanceDatabaseManager maintenanceDatabaseManager;

    /**
     * Ends up as "SCRAP:<n>" or "REBOTTLE:<n>", for example "SCRAP:12", and is written both to the
     * user setting and to the task description.
     */
    String New_SettingName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_task_validation);


        // Use the application context so the database manager does not hold on to this activity.
        dataBaseManager.setContext(getApplicationContext());
        dataBaseManager.initialize();

        alertDatabaseManager = new AlertDatabaseManager(dataBaseManager.getTheDatabase());
        workListDataBaseManager = new WorkListDataBaseManager(dataBaseManager.getTheDatabase());
        userDatabaseManager = new UserDatabaseManager(dataBaseManager.getTheDatabase());
        maintenanceDatabaseManager = new MaintenanceDatabaseManager(dataBaseManager.getTheDatabase());

        // Called last because the thread it starts uses the managers created just above.
        SetupDisplay();

    }

    public void SetupDisplay() {
        try
        {

            // The extra is passed as a string, so it is parsed here; a missing extras bundle or a
            // non-numeric value throws, lands in the catch, and no thread is started.
            atkTaskID =  Integer.parseInt(getIntent().getExtras().getString("WORKLISTID"));


            ThreadsRunning = true;
            ValidationThread = new Thread(this);
            ValidationThread.start();

        }
        catch(Exception e)
        {
            Toast.makeText(getApplicationContext(), "Setup Display Failed...Please Reload App and Retry...",Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Scans the running services and compares each one's class name with the given class; it
     * returns true on the first match.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void run() {
        while(ThreadsRunning)
        {
            // Takes the first row returned for this task id as the task to process.
            ATKTask atkTask = workListDataBaseManager.getSpecificWorkList(atkTaskID).get(0);
            
            // A task type id of -1 skips every name-based update below, but the log record and the
            // sync start still happen.
            if (atkTask.gettaskTypeID() != -1)
            {
                if (atkTask.gettaskName().contains("CLOSE ALERT"))
                {
                    try
                    {
                        // externalLinkID holds either one alert id or "MULTIPLE" followed by
                        // '#'-separated ids; for example "MULTIPLE12#15" becomes ["12","15"] and
                        // both alerts are marked not open.
                        if (atkTask.getexternalLinkID().contains("MULTIPLE"))
                        {
                            String[] fieldsAlertOpenStatusId = atkTask.getexternalLinkID().replace("MULTIPLE", "").split("#");
                            for (String anAlertOpenStatusItem : fieldsAlertOpenStatusId)
                            {
                                try{
                                    // Pieces that are not numeric, such as an empty piece from a
                                    // leading '#', fail to parse and are skipped without stopping
                                    // the other ids.
                                    int ID = Integer.parseInt(anAlertOpenStatusItem);
                                    alertDatabaseManager.updateFaultOpenStatus(ID, false);
                                }
                                catch (Exception ignored){
                                }

                            }
                        }
                        else
                        {
                            try{
                                int ID = Integer.parseInt(atkTask.getexternalLinkID());
                                alertDatabaseManager.updateFaultOpenStatus(ID, false);
                            }
                            catch (Exception ignored){
                            }

                        }

                    }
                    catch(Exception err1)
                    {
                        String msg = err1.toString();
                        // The message is copied into a local variable so the lambda posted to the
                        // UI thread can capture it.
                        hand.post(() -> Toast.makeText(getApplicationContext(),
                                "ERROR: " + msg,Toast.LENGTH_LONG).show());
                    }
                }
                // This is a separate if, not else-if, so a name containing both "CLOSE ALERT" and
                // "JOB CARD" gets both updates; ids are passed on as strings without parsing.
                if (atkTask.gettaskName().contains("JOB CARD"))
                {
                    if (atkTask.getexternalLinkID().contains("MULTIPLE"))
                    {
                        String[] fields = atkTask.getexternalLinkID().replace("MULTIPLE", "").split("#");
                        for (String anID : fields) {
                            alertDatabaseManager.Update_Alert_JobCardComplete(anID, "True");
                        }



                    }
                    else
                    {
                        alertDatabaseManager.Update_Alert_JobCardComplete(atkTask.getexternalLinkID(), "True");
                    }

                }

                //update machine status after completion of breakdown repair
                if (atkTask.gettaskName().contains("Breakdown Repair Report"))
                {
                    // externalLinkID is read as a machine id; a repair report sets the machine to
                    // "Green", while a breakdown report in the else-if sets it to "Purple".
                    maintenanceDatabaseManager.updateMachineStatus(Integer.parseInt(atkTask.getexternalLinkID()),"Green");
                }
                //update machine status after completion of breakdown report
                else
                if (atkTask.gettaskName().contains("Breakdown Report"))
                {
                    maintenanceDatabaseManager.updateMachineStatus(Integer.parseInt(atkTask.getexternalLinkID()), "Purple");
                }
                // Any exception anywhere in the IBC handling is swallowed here, which ends the IBC
                // updates for this task without stopping the log record or the sync.
                try
                {
                    // Upper-casing makes the "IBC SCRAPPING" match independent of case.
                    if (atkTask.gettaskName().toUpperCase().contains("IBC SCRAPPING"))
                    {

                        String Rebottling = "";
                        String Scrapping = "";
                        //Update task type description for IBC tasks based on the value of the step type number field
                        int stepTypeID = 37; //Scrapping Number
                        int stepTypeID2 = 38; //REbottle Number
                        int stepTypeID3 = 11755; //Scrapping OR Rebottling

                        // The answer to step type 11755 picks the branch: "Rebottling" reads the
                        // new rebottle number from step type 38, and anything else reads the
                        // scrapping number from step type 37.
                        String ScrapOrRebottle = workListDataBaseManager.getSpecificStepAnswerByType(atkTask.getatkTaskID(), stepTypeID3);
                        if (ScrapOrRebottle.equalsIgnoreCase("Rebottling"))
                        {
                            Rebottling = workListDataBaseManager.getSpecificStepTypeAnswer(atkTask.getatkTaskID(), stepTypeID2);
                        }
                        else
                        {
                            Scrapping = workListDataBaseManager.getSpecificStepTypeAnswer(atkTask.getatkTaskID(), stepTypeID);
                        }

                        // Entries in the shared description are prefixed with "<companyID>:", so
                        // this prefix finds this company's entry.
                        String myCompanyCode = dataBaseManager.getUser().getcompanyID() + ":";
                        String updatedTaskTypeDescription = "";

                        //this is for IBC tasks with company codes in description
                        int ibcTaskTypeID = 610; 
                        // Type 610's description holds '#'-separated per-company entries such as
                        // "7:S12R4#9:S3R1"; if several entries match the prefix, the loop keeps
                        // the last one.
                        List<TaskType> existingIBCTaskTypes = workListDataBaseManager.getTaskTypesbyId(ibcTaskTypeID);
                        int tasktypesize  = existingIBCTaskTypes.size();

                        String existingDescription  = "";
                        String Description = "";

                        if (tasktypesize > 0)
                        {
                            existingDescription = existingIBCTaskTypes.get(0).getdescription();
                            String[] myList =  existingDescription.split("#");
                            for(String s:myList) {
                                if(s.startsWith(myCompanyCode)){
                                    Description=s;
                                }
                            }

                            if (ScrapOrRebottle.equalsIgnoreCase("Rebottling"))
                            {
                                // Carries over the counter that was not just entered; with entry
                                // "7:S12R4", split("R")[0] is "7:S12", removing "7:" and "S"
                                // leaves "12" as Scrapping; the other branch keeps "4" as
                                // Rebottling.
                                String tmp = Description.split("R")[0].replace(myCompanyCode, "");
                                Scrapping = tmp.replace("S", "");
                            }
                            else
                            {
                                Rebottling = Description.split("R")[1];
                            }

                            // The description is only rewritten when this company already has an
                            // entry; with Rebottling=5 the example becomes "7:S12R5#9:S3R1".
                            if (!Description.isEmpty())
                            {
                                updatedTaskTypeDescription = existingDescription.replace(Description, myCompanyCode + "S" + Scrapping + "R" + Rebottling);
                                workListDataBaseManager.updateTaskTypeDescription(ibcTaskTypeID, updatedTaskTypeDescription);
                            }
                        }

                        // get the scrapping/rebottling choice and update the IBC user setting and task description with its number
                        String resultValue = dataBaseManager.getIBCScrappingRebottling(atkTask.getatkTaskID());
                        // A result containing "Exception" is treated as a failed lookup, and the
                        // user setting and task description are left unchanged.
                        if (!resultValue.contains("Exception"))
                        {
                            String usersetting = "";
                            String usersettingvalue = "";

                            // Only "Scrapping", in any case, takes the SCRAP branch; any other
                            // result is handled as a rebottle.
                            if (resultValue.equalsIgnoreCase("Scrapping"))
                            {
                                usersetting = "SCRAP";

                                usersettingvalue = dataBaseManager.getIBCScrappingRebottlingNumber(atkTask.getatkTaskID(), "IBC Scrapping");
                                New_SettingName = usersetting + ":" + usersettingvalue;
                                userDatabaseManager.updateIBCUserSettingName(New_SettingName, usersetting);

                            }
                            else
                            {
                                usersetting = "REBOTTLE";

                                usersettingvalue = dataBaseManager.getIBCScrappingRebottlingNumber(atkTask.getatkTaskID(), "IBC Rebottling");
                                New_SettingName = usersetting + ":" + usersettingvalue;
                                userDatabaseManager.updateIBCUserSettingName(New_SettingName, usersetting);

                            }

                            // The task description is overwritten with the same "SCRAP:<n>" or
                            // "REBOTTLE:<n>" string that was stored as the user setting.
                            workListDataBaseManager.updateTaskDescription(atkTaskID, New_SettingName);

                        }
                    }
                }
                catch(Exception ignored)
                {
                    
                }
            }

            //insert into history table
            workListDataBaseManager.Insert_TaskLogRecord(String.valueOf(atkTaskID), String.valueOf(atkTask.gettaskTypeID()), atkTask.gettaskName(),
                    atkTask.getstartDate(), atkTask.getdateCompleted(), String.valueOf(workListDataBaseManager.getCompleteTaskStepCount(atkTaskID)));

            // Posted after the log insert so that the service start and the warnings shown with
            // this activity as context run on the UI thread once the database work is done.
            hand.post(() -> {

                // Skips starting a second sync while one is already running; otherwise it asks the
                // service for a "WorkList Pull".
                Boolean AutoSyncRunning = isMyServiceRunning(ATKSyncService.class);
                if (!AutoSyncRunning)
                {
                    Intent myIntent = new Intent(TaskValidationActivity.this.getApplicationContext(), ATKSyncService.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("SynchType","WorkList Pull");
                    myIntent.putExtras(bundle);
                    myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startService(myIntent);
                }
                TaskHelper.displayOperatorWarnings(workListDataBaseManager, atkTaskID, atkTask.gettaskName(), this);

            });
            // Ends the loop after this single pass and drops the thread reference.
            ThreadsRunning = false;
            ValidationThread = null;
        }

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu has no items.
        return true;
    }
}
