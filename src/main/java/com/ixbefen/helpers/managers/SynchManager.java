/*
 * Keeps one company's local database and a remote SOAP web service in step. The constructor sets
 * up one database and hands its handle to each table manager. It also stores the connectivity
 * service in a static field that hasInternetAccess reads, so an instance must exist before that
 * static call. Download methods fetch and parse first, then clear and refill a local table.
 * SendTaskDataHome pushes tasks, completed steps, attendance registers and risk assessments up,
 * deleting local rows only after a success reply. Failures are mostly caught and reported to the
 * server through InsertErrorMessage rather than thrown.
 */
package com.ixbefen.helpers.managers;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Toast;

import com.ixbefen.entities.other.Alert;
import com.ixbefen.entities.worklist.PosableAnswer;
import com.ixbefen.entities.worklist.WorkList;
import com.ixbefen.entities.worklist.WorkListStep;
import com.ixbefen.entities.worklist.WorkListType;
import com.ixbefen.entities.worklist.WorkListTypeStep;
import com.ixbefen.helpers.api.apimodels.AttendanceRegister;
import com.ixbefen.helpers.api.apimodels.Company;
import com.ixbefen.helpers.api.apimodels.Equipment;
import com.ixbefen.helpers.api.apimodels.FuelTank;
import com.ixbefen.helpers.api.apimodels.Machine;
import com.ixbefen.helpers.api.apimodels.MiniRiskAssessment;
import com.ixbefen.helpers.api.apimodels.PPE;
import com.ixbefen.helpers.api.apimodels.RequiredTraining;
import com.ixbefen.helpers.api.apimodels.TrainingCourse;
import com.ixbefen.helpers.api.apimodels.UserSetting;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.helpers.database.CompanyDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MainDatabaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.SafetyDatabaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.services.ATKSyncService;

import org.ksoap2.serialization.SoapObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class SynchManager
{
    /**
     * Created with the instance. The constructor gives it the context and initializes it before
     * any table manager asks it for the database handle.
     */
    private DataBaseManager dbm = new DataBaseManager();
    /**
     * Company id passed to every company-scoped web call and every error report; user-scoped calls
     * take the user id from dbm instead.
     */
    private String CompanyId = "";
    private Context context = null;
    /**
     * Static, so it is shared by all instances and replaced by each constructor call;
     * hasInternetAccess depends on it having been set.
     */
    private static ConnectivityManager cm;

    /**
     * The table managers below all wrap the same database handle from dbm, so their reads and
     * writes go to one database.
     */
    private AlertDatabaseManager adbm;
    private CompanyDatabaseManager companydbm;
    /**
     * Web service client supplied by the caller; this class does not create it.
     */
    private WebServiceManager wsm;
    private SafetyDatabaseManager sdbm;
    private MaintenanceDatabaseManager mdbm;
    private WorkListDataBaseManager wdbm;
    private MainDatabaseManager Maindbm;
    private UserDatabaseManager udbm;

    /**
     * Order matters here: dbm must have its context and be initialized before getTheDatabase is
     * handed to the table managers, and cm is set here for the static connectivity check.
     */
    public SynchManager(Context context, String a_CompanyId, WebServiceManager WSM)
    {
        dbm.setContext(context);
        dbm.initialize();
        this.context = context;
        adbm = new AlertDatabaseManager(dbm.getTheDatabase());
        companydbm = new CompanyDatabaseManager(dbm.getTheDatabase());
        wsm = WSM;
        sdbm = new SafetyDatabaseManager(dbm.getTheDatabase());
        mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        Maindbm = new MainDatabaseManager(dbm.getTheDatabase());
        udbm = new UserDatabaseManager(dbm.getTheDatabase());
        cm = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        CompanyId = a_CompanyId;
    }

    /**
     * Returns "NoConnectionFound" when there is no active network, and "DataOffUnavailable" when
     * one exists but is not both connected and available. Otherwise it returns the network's
     * subtype name, and callers treat any value other than those two as online. Throws
     * NullPointerException if no instance has been constructed yet, because cm is set only in the
     * constructor.
     */
    public static String hasInternetAccess()
    {
        String ConnectionType;
        NetworkInfo networkinfo = cm.getActiveNetworkInfo();

        if (networkinfo == null)
        {
            ConnectionType = "NoConnectionFound";
        }
        else
        {
            String sCon = networkinfo.getSubtypeName();
            if (networkinfo.isConnected() && networkinfo.isAvailable())
            {
                ConnectionType = sCon;
            }
            else
            {
                ConnectionType = "DataOffUnavailable";
            }
        }

        return ConnectionType;
    }

    /**
     * Scans the running services reported by ActivityManager and matches on the fully qualified
     * class name; the limit of Integer.MAX_VALUE asks for every entry.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass, Activity activity)
    {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
        {
            if (serviceClass.getName().equals(service.service.getClassName()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the sync service only when no copy of it is running and a connection is reported;
     * otherwise it shows a toast. Any exception is swallowed, so the caller gets no signal of
     * failure.
     */
    public void Manually_StartSync(Activity activity, String SyncType)
    {
        try
        {
            if (isMyServiceRunning(ATKSyncService.class, activity) == false)
            {
                String CurrentStatus = hasInternetAccess();
                if (CurrentStatus.equalsIgnoreCase("NoConnectionFound") || CurrentStatus.equalsIgnoreCase("DataOffUnavailable"))
                {
                    //IF NO CONNECTION AVAILABLE
                    Toast.makeText(activity.getApplicationContext(), "ATK Pro cannot access the Internet. Check your connectivity and try again.", Toast.LENGTH_LONG).show();
                }
                else
                {
                    //SYNC CURRENT DATA BETWEEN PHONE & DB SERVER
                    Intent intent = new Intent(activity.getApplicationContext(), ATKSyncService.class);
                    Bundle extras = new Bundle();
                    // The sync type is stored under the key "SynchType", so the receiving side has
                    // to use that exact spelling, which differs from the parameter name.
                    extras.putString("SynchType", SyncType);
                    intent.putExtras(extras);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startService(intent);
                }
            }
            else
            {
                //NOTIFY USER SYNC IS ALREADY BUSY
                Toast.makeText(activity.getApplicationContext(), "ATK Pro Sync Still Busy...", Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception ex) { }
    }

    /**
     * Uploads one step's media and returns the web service's reply, which the caller stores as the
     * step's new answer. Any exception becomes a string starting "FAILED: " instead of being
     * thrown. A step of type "Upload a File" sends its image data string as it is; every other
     * step is treated as an audio recording read from disk.
     */
    public String Sync_MediaFile_Step(WorkListStep Step)
    {
        /******************************************************************************
         * DESCRIPTION: Syncs the media files (uploaded files & audio recordings) associated with a task
         *              to the Server DB
         *******************************************************************************/
        String ReturnValue = "";

        try
        {
            String MediaData = "";
            String Current_MediaExtension = "";

            if (Step.getStepTypeName().equalsIgnoreCase("Upload a File"))
            {
                //Upload a Document (PDF, Doc etc)
                MediaData = Step.getImageData();
                Current_MediaExtension = "UploadedFile";
                // The step's answer is passed as the file name for the upload.
                ReturnValue = wsm.Upload_MediaFile(MediaData, CompanyId, Step.getanswer(), Current_MediaExtension);
            }
            else
            {
                //Audio Recording
                InputStream inputStream = null;
                // Audio files are looked up in the external_files folder under the app's files
                // directory, named by the step's answer. mkdir only ensures the folder exists; a
                // missing file makes FileInputStream throw, which gives a FAILED result.
                File studentPicturePath = new File(this.context.getFilesDir(), "external_files");
                studentPicturePath.mkdir();
                File AUDFILE = new File(studentPicturePath.getPath(), Step.getanswer());
                inputStream = new FileInputStream(AUDFILE);
                byte[] audioBytes;
                String audioData;
                // The buffer is sized from the file length, so the whole recording is held in
                // memory before encoding.
                int filesize = (int) AUDFILE.length();
                audioBytes = new byte[filesize];

                //read the whole file, stopping early at end of stream
                int audioLength;
                int offset = 0;
                // read may return fewer bytes than asked, so the loop advances offset until the
                // buffer is full, and if the stream ends first the remaining bytes stay zero. For
                // a 10,000-byte file read in chunks of 4,096, 4,096 and 1,808, offset goes 0,
                // 4096, 8192, 10000 and the loop stops.
                while (offset < filesize)
                {
                    audioLength = inputStream.read(audioBytes, offset, filesize - offset);
                    if (audioLength < 0)
                        break;
                    offset = offset + audioLength;
                }

                inputStream.close();
                // Base64.DEFAULT wraps its output with line breaks, so the uploaded text is
                // line-wrapped base64.
                audioData = Base64.encodeToString(audioBytes, Base64.DEFAULT);
                Current_MediaExtension = "AudioRecording";

                ReturnValue = wsm.Upload_MediaFile(audioData, CompanyId, Step.getanswer(), Current_MediaExtension);
            }

        }catch(Exception ex){ ReturnValue = "FAILED: " + ex; }

        return ReturnValue;
    }

    /**
     * Downloads the user's work lists and applies them locally. Every list is first reported to
     * the server as received; deleted ones are removed if present, unknown ones are added, and
     * lists already stored are left as they are. Ids go through Integer.parseInt, so they must be
     * numeric strings. Any exception ends the whole download silently, leaving the later lists
     * unprocessed.
     */
    public void DownloadTasks()
    {
        try
        {
            SoapObject XMLStringReturn = null;

            //download work lists
            XMLStringReturn = this.wsm.getWorkList(dbm.getUserId());
            //parse
            List<WorkList> TaskList = EntityParseManager.parseWorkList(XMLStringReturn);
            //add
            for (int h = 0; h < TaskList.size(); h++)
            {
                //Set Task Received
                this.wsm.setTaskReceived(TaskList.get(h).getworklistId());

                //deleted is set to true
                if (TaskList.get(h).getDeleted().equalsIgnoreCase("true"))
                {
                    // A deleted list is removed only if a local copy exists, then skipped so it is
                    // never added.
                    if (this.wdbm.getSpecificWorkList(Integer.parseInt(TaskList.get(h).getworklistId())).size() > 0)
                        this.wdbm.removeTask(Integer.parseInt(TaskList.get(h).getworklistId()));
                    continue;
                }

                //CHECK IF THE WORKLIST EXISTS
                boolean WorkListExists = false;

                // An existing local copy is neither replaced nor updated from the downloaded data.
                if (this.wdbm.getSpecificWorkList(Integer.parseInt(TaskList.get(h).getworklistId())).size() > 0)
                    WorkListExists = true;

                if (WorkListExists == false)
                {
                    //ADD THE WORKLIST
                    this.wdbm.AddSingleWorkList(TaskList.get(h) ,false, false , dbm.getUserId());

                    //FOR THIS TASK TYPE, ALSO DOWNLOAD AND ADD THE STEPS
                    if (TaskList.get(h).gettasktypesId().equalsIgnoreCase("03433FFB-049E-4340-808F-DD7EE0F58612"))
                    {
                        // Only work lists with the one fixed task type id checked above get their
                        // steps downloaded here.
                        XMLStringReturn = this.wsm.Get_WorklistSteps(TaskList.get(h).getworklistId());
                        List<WorkListStep> TaskStepData = EntityParseManager.Parse_Worklist_Steps(XMLStringReturn);

                        for (int q=0; q< TaskStepData.size(); q++)
                        {
                            // The step type is derived from the step name. "Start Time" and "End
                            // Time" become "Enter Time", "Job Card Instruction" becomes
                            // "Yes/No/NA", and "Technician Signature" becomes "Signature". Any
                            // other name keeps the type it was parsed with.
                            if (TaskStepData.get(q).getname().equalsIgnoreCase("Start Time") || TaskStepData.get(q).getname().equalsIgnoreCase("End Time"))
                            {
                                TaskStepData.get(q).setStepTypeName("Enter Time");
                            }
                            else if (TaskStepData.get(q).getname().equalsIgnoreCase("Job Card Instruction"))
                            {
                                TaskStepData.get(q).setStepTypeName("Yes/No/NA");
                            }
                            else if (TaskStepData.get(q).getname().equalsIgnoreCase("Technician Signature"))
                            {
                                TaskStepData.get(q).setStepTypeName("Signature");
                            }

                            // Every downloaded step is then reset to local defaults: owned by the
                            // current user, not completed, not mandatory, evaluation type "0", no
                            // routing orders, and tied to its parent work list id.
                            TaskStepData.get(q).setaddedBy(dbm.getUserId());
                            TaskStepData.get(q).setConcerns("");
                            TaskStepData.get(q).setdateAdded("");
                            TaskStepData.get(q).setdeleted("false");
                            TaskStepData.get(q).setdescription("");
                            TaskStepData.get(q).setrequiredAnswer("");
                            TaskStepData.get(q).setImageData("");
                            TaskStepData.get(q).setLatitudeData("");
                            TaskStepData.get(q).setLongitudeData("");
                            TaskStepData.get(q).setstartDate("");
                            TaskStepData.get(q).setWorKListId(TaskList.get(h).getworklistId());
                            TaskStepData.get(q).setEvaluationType("0");
                            TaskStepData.get(q).setMandatory("false");
                            TaskStepData.get(q).setPassedAnserStepOrder("");
                            TaskStepData.get(q).setFailedAnswerStepOrder("");
                            TaskStepData.get(q).setUnexpectedAnswerStepRuiting("false");
                            TaskStepData.get(q).setAdditionalSystemAction("");
                            TaskStepData.get(q).setcompleted("false");
                        }

                        // All steps of the list are saved in one call, after the loop has filled
                        // in every default.
                        this.wdbm.AddWorkListSteps(TaskStepData);
                    }
                }
            }
        }
        catch (Exception ex) { }
    }

    /**
     * Pushes local changes to the server in a fixed order: tasks, then completed steps, then
     * attendance registers, then mini risk assessments. The returned string collects only
     * task-phase failures and an overall exception. Failures in the step phase and the later
     * uploads are reported to the server but not added to it, so an empty result does not mean
     * every row was sent.
     */
    public String SendTaskDataHome(String SyncType)
    {
        String ErrorMessage="";

        try
        {
            //UPDATE TASKS
            List<WorkList> Tasks = wdbm.getWorkListForSynch();

            // A null list is reported as a fetch failure and the task loop is skipped, but the
            // step, register and assessment phases still run.
            if (Tasks == null)
            {
                String SqlFailure = "Fetching Task Failed;";
                this.wsm.InsertErrorMessage(this.CompanyId, SyncType, "Sync Update Task Failed", SqlFailure, this.getTheCurrentDateTime());
                ErrorMessage = SqlFailure;
            }
            else
            {
                // Each task has its own try block, so a failure is logged and the loop moves on to
                // the next task; rows that fail stay local for the next sync.
                for (int j = 0; j < Tasks.size(); j++)
                {
                    try
                    {
                        WorkList TheTask = Tasks.get(j);

                        // A synchAction of "true" sends an insert of a new task. Any other value,
                        // including null, which parseBoolean reads as false, goes to the update
                        // path.
                        if (Boolean.parseBoolean(TheTask.getsynchAction()))
                        {
                            //NEW TASK - DO AN INSERT
                            //get the guid of the task that has to be changed in the steps
                            String TaskGuid = TheTask.getworklistId();
                            // The server's reply is expected to carry the new task id; TaskGuid
                            // keeps the local id so the steps can be moved from it.
                            String UUID = this.wsm.insertWorkList(TheTask, this.CompanyId, "true");

                            try
                            {
                                // Parsing the reply as a UUID is the success check. Any exception
                                // in this block, including a reply not in UUID form, sends control
                                // to the catch below, which records the reply and keeps the local
                                // task. Steps are moved to the id from the reply before the local
                                // task row is removed.
                                UUID TheGuid = java.util.UUID.fromString(UUID);
                                //CHANGE TASK FOR STEPS
                                this.wdbm.updateWorkListStepsTaskId(Integer.parseInt(TaskGuid), Integer.parseInt(UUID));
                                //REMOVE THE TASK
                                this.wdbm.removeTask(Integer.parseInt(TheTask.getworklistId()));
                            }
                            catch (Exception TextExp )
                            {
                                //THE UUID WAS NOT CORRECT
                                ErrorMessage = ErrorMessage + "Insert Task Failed" + UUID + ";";
                                this.wsm.InsertErrorMessage(this.CompanyId, SyncType, "Sync Insert Task Failed", UUID, this.getTheCurrentDateTime());
                            }
                        }
                        else
                        {
                            //UPDATE TASK
                            String SqlResult = "";
                            // Updates pass the user id, while inserts pass the company id.
                            SqlResult = this.wsm.UpdateWorkList(TheTask, dbm.getUserId());

                            // Only the reply "true", ignoring case, counts as success and removes
                            // the local row; anything else is logged and the row stays for the
                            // next sync.
                            if (SqlResult.equalsIgnoreCase("true"))
                            {
                                //REMOVE THE TASK
                                this.wdbm.removeTask(Integer.parseInt(TheTask.getworklistId()));
                            }
                            else
                            {
                                this.wsm.InsertErrorMessage(this.CompanyId, SyncType, "Sync Update Task Failed", SqlResult, this.getTheCurrentDateTime());
                                ErrorMessage = ErrorMessage + "Update Task Failed;";
                            }
                        }
                    }
                    catch (Exception ex)
                    {
                        ErrorMessage = ErrorMessage + "Overall Method Failure" + ex + ";";
                        String SqlFailure = "Overall Method Failure" + ex + ";";
                        this.wsm.InsertErrorMessage(this.CompanyId, SyncType, "Sync Task (TryCatch) Failed", SqlFailure, this.getTheCurrentDateTime());
                    }
                }
            }

            //GET COMPLETED STEPS THAT HAVE TO BE UPLOADED
            int TaskStepCompleteNumber = wdbm.getStuckStepCount();
            // The pass count is the stuck-step count divided by 30, plus one, and the loop runs
            // from 0 through that value inclusive. For 65 stuck steps that gives 65 / 30 = 2, plus
            // 1 = 3, so four passes. Each pass fetches the stranded steps again, and steps sent
            // successfully are deleted locally, so later passes see only what is left.
            TaskStepCompleteNumber = (TaskStepCompleteNumber / 30) + 1;
            int TaskStepCompleteIndex=0;
            while (TaskStepCompleteIndex <= TaskStepCompleteNumber)
            {
                List<WorkListStep> CompleteTasks = wdbm.Get_StrandedSteps();

                // A null fetch is logged and the pass still counts, so the loop goes on to the
                // next pass.
                if (CompleteTasks == null)
                {
                    String SqlFailure = "Fetching the Task Steps Failed";
                    this.wsm.InsertErrorMessage(this.CompanyId, SyncType, "Sync Insert Task Failed", SqlFailure, this.getTheCurrentDateTime());
                }
                else
                {
                    for (int j = 0; j < CompleteTasks.size(); j++)
                    {
                        try
                        {
                            String sendback = "";
                            // A step is sent only when its work list is reported complete.
                            // Otherwise sendback becomes "SKIP", which leaves the step local and
                            // logs nothing.
                            boolean ItemComplete = wdbm.checkTaskComplete(Integer.parseInt(CompleteTasks.get(j).getWorKListId()));

                            if (ItemComplete == true)
                            {
                                //CHECK FOR MEDIA STEPS THAT HAVE TO BE SYNCED FIRST
                                if (CompleteTasks.get(j).getStepTypeName().equalsIgnoreCase("Record Audio") || CompleteTasks.get(j).getStepTypeName().equalsIgnoreCase("Upload a File") || CompleteTasks.get(j).getImageData().contains("data/user/0/com.garnotro.osha"))
                                {
                                    // Audio recordings, uploaded files, and steps whose image data
                                    // holds a path inside the app's data folder have their media
                                    // uploaded before the step itself is sent.
                                    String UploadResult = Sync_MediaFile_Step(CompleteTasks.get(j));

                                    // The upload result is checked only for the text "FAILED". An
                                    // exception in Sync_MediaFile_Step is returned as a FAILED
                                    // result, so the step is logged and kept locally.
                                    if (!UploadResult.contains("FAILED"))
                                    {
                                        //Media File has Uploaded, Now call to create the stranded step
                                        CompleteTasks.get(j).setanswer(UploadResult);
                                        // The upload reply replaces the answer and the image data
                                        // is emptied, so the step record sent next carries that
                                        // reply instead of the media data.
                                        CompleteTasks.get(j).setImageData("");
                                        sendback = wsm.InsertStrandedWorkListStep(CompleteTasks.get(j), SyncType , this.CompanyId);
                                    }
                                    else
                                    {
                                        // After a failed upload sendback stays empty, which is
                                        // neither "SKIP" nor "true", so the check below also logs
                                        // the step as a failed insert.
                                        this.wsm.InsertErrorMessage(this.CompanyId, SyncType, "Sync Insert Media TaskStep", UploadResult, this.getTheCurrentDateTime());
                                    }
                                }
                                else
                                {
                                    sendback = wsm.InsertStrandedWorkListStep(CompleteTasks.get(j), SyncType , this.CompanyId);
                                }
                            }
                            else
                            {
                                sendback = "SKIP";
                            }

                            if (!sendback.equalsIgnoreCase("SKIP"))
                            {
                                // Only a "true" reply deletes the local step. Any other reply is
                                // logged, and the step remains for a later pass or sync.
                                if (sendback.equalsIgnoreCase("true"))
                                {
                                    //deleted the step from the worklist
                                    wdbm.deleteATKTaskStepLocal(Integer.parseInt(CompleteTasks.get(j).getWorkListStepId()));
                                }
                                else
                                {
                                    this.wsm.InsertErrorMessage(this.CompanyId, SyncType, "Sync Insert Task Step", sendback, this.getTheCurrentDateTime());
                                }
                            }

                        }
                        catch (Exception ex)
                        {
                            this.wsm.InsertErrorMessage(this.CompanyId, SyncType, "Sync Insert Task Step", "TryCatch Failed: " +ex, this.getTheCurrentDateTime());
                        }
                    }
                }

                TaskStepCompleteIndex++;
            }

            //UPDATE ATTENDANCE REGISTERS
            Upload_AttendanceRegister(SyncType);

            //UPDATE RISK ASSESSMENTS
            Upload_MiniRiskAssessments(SyncType);

        }
        catch(Exception ex)
        {
            // An exception outside the per-item try blocks replaces any collected messages and
            // skips the phases not yet reached.
            ErrorMessage = "Overall_Error: " + ex.toString();
            this.wsm.InsertErrorMessage(this.CompanyId, SyncType, "Sync Tasks Method (Overall TryCatch)", "TryCatch Failed: " +ex, this.getTheCurrentDateTime());
        }

        return ErrorMessage;
    }

    /**
     * Sends each local attendance register entry and deletes it locally only when the reply is
     * "true"; a success is also reported through InsertErrorMessage. An exception for a single
     * entry is swallowed without a report, while a failure to read the list is reported.
     */
    public void Upload_AttendanceRegister(String SynchType)
    {
        try
        {
            //UPDATE ATTENDANCE REGISTERS
            List<AttendanceRegister> AllEntries = wdbm.getAttendanceRegisterForSync();
            if (AllEntries == null)
            {
                String SqlError = "was null";
                this.wsm.InsertErrorMessage(this.CompanyId, SynchType, "SQL - Insert Attendace Register Failed", SqlError, this.getTheCurrentDateTime());
            }
            else
            {
                for (int x=0; x < AllEntries.size(); x++)
                {
                    try
                    {
                        //ATTEMPT TO ADD ATTENDANCE REGISTER ENTRY TO SQL SERVER
                        String SqlResult = wsm.InsertAttendanceRegisterEntry(AllEntries.get(x) , SynchType);
                        if (SqlResult.equalsIgnoreCase("true"))
                        {
                            //REMOVE ROW DATA
                            wdbm.deleteAttendanceRegister(AllEntries.get(x).getattendanceRegisterID());
                            this.wsm.InsertErrorMessage(this.CompanyId, SynchType, "SQL - Insert Attendace Register Worked", SqlResult, this.getTheCurrentDateTime());
                        }
                        else
                        {
                            this.wsm.InsertErrorMessage(this.CompanyId, SynchType, "SQL - Insert Attendace Register Failed", SqlResult, this.getTheCurrentDateTime());
                        }
                    }
                    catch (Exception e) { }
                }
            }
        }
        catch (Exception e)
        {
            this.wsm.InsertErrorMessage(this.CompanyId, SynchType, "SQL - Insert Attendace Register TRYCATCH", e.toString() , this.getTheCurrentDateTime());
        }
    }

    /**
     * Follows the attendance register upload, except that a success is not reported and per-item
     * exceptions are reported. Rows that fail stay local for the next call.
     */
    public void Upload_MiniRiskAssessments(String ActionType)
    {
        /****************************************************************************
         * DESCRIPTION: ATTEMPT TO KEEP ONTO RISK ASSESSMENTS UNTIL THE SYNCH SUCCEEDS
         *****************************************************************************/

        try
        {
            //GET THE LIST OF ASSESSMENTS
            List<MiniRiskAssessment> Assessments = wdbm.getMiniRiskAssessmentsForSync();
            if (Assessments == null)
            {
                String SqlError = "Was Null";
                this.wsm.InsertErrorMessage(this.CompanyId, ActionType, "SQL - Insert Mini Risk Assessment", SqlError , this.getTheCurrentDateTime());
            }
            else
            {
                //ATTEMPT TO SYNC ASSESSMENTS TO SERVER DB
                for (int w=0; w<Assessments.size(); w++)
                {
                    try
                    {
                        //ATTEMPT TO ADD RISK ASSESSMENT TO SQL SERVER
                        String SqlResult = wsm.InsertMiniRiskAssessment(Assessments.get(w), ActionType);
                        if (SqlResult.equalsIgnoreCase("true"))
                        {
                            //REMOVE ROW DATA
                            wdbm.deleteMiniRiskAssessment(Assessments.get(w).getminiRiskAssessmentID());
                        }
                        else
                        {
                            this.wsm.InsertErrorMessage(this.CompanyId, ActionType, "SQL - Insert Mini Risk Assessment", SqlResult , this.getTheCurrentDateTime());
                        }
                    }
                    catch (Exception e)
                    {
                        this.wsm.InsertErrorMessage(this.CompanyId, ActionType, "SQL - Insert Mini Risk Assessment (TryCatch Item)", e.toString(), this.getTheCurrentDateTime());
                    }
                }
            }
        }
        catch (Exception e)
        {
            this.wsm.InsertErrorMessage(this.CompanyId, ActionType, "SQL - Insert Mini Risk Assessment (TryCatch Overall)", e.toString(), this.getTheCurrentDateTime());
        }

    }

    /**
     * Returns the alert insert result, or the exception text on failure. The download and parse
     * happen before the local alerts are cleared, so a network or parse error leaves the old
     * alerts in place, but an error during the insert leaves the table cleared.
     */
    public String DownloadAlerts()
    {
        String ReturnValue = "";
        try
        {
            SoapObject AlertDownloadXML = this.wsm.GetOpenMaintenanceAlerts(this.CompanyId);
            List<Alert> AvailableAlerts = EntityParseManager.Parse_Alerts(AlertDownloadXML);
            //delete all the old alert
            this.Maindbm.ClearAlerts();
            //now add the new ones
            ReturnValue = this.adbm.InsertAlert(AvailableAlerts);
        }catch (Exception ex) { ReturnValue = ex.toString(); }

        return ReturnValue;
    }

    /**
     * Same fetch, parse, clear, insert order as the alerts. The insert result is ignored and every
     * exception is swallowed, so the caller gets no outcome.
     */
    public void DownloadTrainingRequirements()
    {
        try
        {
            //REQUIREMENTS
            SoapObject XMLDataString = this.wsm.getTrainingRequirements(CompanyId);
            //parse
            List<RequiredTraining> parsedRequirements = EntityParseManager.parseTrainingRequirements(XMLDataString);
            //need to add requirements to the database
            // delete all current
            this.Maindbm.ClearAllTrainingRequirements();
            //add all of them
            this.sdbm.insertTrainingRequirements(parsedRequirements);
        }
        catch (Exception exp) { }
    }

    /**
     * Returns true only when the company insert replies "true"; any exception leaves it false.
     */
    public boolean getChildCompanies()
    {
        boolean CompleteResult = false;
        try
        {
            SoapObject XMLDataString = this.wsm.GetChildCompanies(CompanyId);
            //PARSE ASSOCIATED COMPANIES
            List<Company> parsedCompanies = EntityParseManager.ParseChildCompanies(XMLDataString);
            //DELETE ALL ASSOCIATED COMPANIES IN THE DATABASE
            this.Maindbm.ClearChildCompanies();
            //ADD ALL THE ASSOCIATED COMPANIES TO THE LOCAL DATABASE (SQLITE)
            String CompanyResult = this.companydbm.InsertChildCompany(parsedCompanies);

            if(CompanyResult.equalsIgnoreCase("true"))
                CompleteResult = true;
        }
        catch (Exception exp) { }
        return CompleteResult;
    }

    /**
     * Starts at "false", so an exception also yields "false". An insert failure returns "false"
     * joined directly to the insert message with no separator, and success returns "true".
     */
    public String getTraining()
    {
        String DatabaseResult = "false";
        try
        {
            SoapObject XMLString = this.wsm.getTraining(CompanyId);
            //parse all the training that can be available for a user
            List<TrainingCourse> parsedTraining = EntityParseManager.parseTraining(XMLString);
            //delete all the old entries
            this.Maindbm.ClearTraining();
            //INSERT BACK TRAINING
            String InsertResult = this.sdbm.insertIntoTrainingFromServer(parsedTraining);
            if(!InsertResult.equalsIgnoreCase("true"))
                DatabaseResult = "false" + InsertResult;
            else
                DatabaseResult = "true";
        }
        catch (Exception exp) { }
        return DatabaseResult;
    }

    /**
     * Returns "true", "false : " followed by the insert message, or the exception text. Callers
     * must compare with "true" to detect success, since the error texts vary.
     */
    public String getPPEDetails()
    {
        String CompletionString = "true";
        try
        {
            SoapObject XMLDataString = this.wsm.getPPEDetails(CompanyId);
            //parse the ppe details
            List<PPE> parsedDetails = EntityParseManager.parsePPEDetails(XMLDataString);
            //delete the old ones
            this.Maindbm.ClearPPEDetails();
            //insert the new ppe details
            String DbReturn = this.sdbm.insertPPE(parsedDetails);
            if (!DbReturn.equalsIgnoreCase("true"))
                CompletionString = "false : " + DbReturn;
        }
        catch (Exception exp) { CompletionString = exp.toString(); }
        return CompletionString;
    }

    /**
     * Task step types are fetched by both user and company id, then cleared and replaced locally.
     * The result is "true", "false: " plus the insert message, or the exception text, with no
     * space before the colon here.
     */
    public String getTaskTypeSteps()
    {
        String CompleteString = "true";
        try
        {
            SoapObject XMLTaskTypeSteps = this.wsm.getTaskStepTypes(dbm.getUserId(), this.CompanyId);
            //parse task type steps
            List<WorkListTypeStep> ParsedTaskTypeSteps = EntityParseManager.parseTaskStepTypes(XMLTaskTypeSteps);
            //delete old data
            this.Maindbm.ClearTaskStepTypes();
            //insert latest data
            String DbReturn = this.wdbm.AddTaskTypeStep(ParsedTaskTypeSteps);
            if (!DbReturn.equalsIgnoreCase("true"))
                CompleteString = "false: " + DbReturn;
        }
        catch (Exception exp) { CompleteString = exp.toString(); }
        return CompleteString;
    }

    /**
     * Same scheme as getTaskTypeSteps for task types, but with "false : " as the prefix.
     */
    public String getTaskTypes()
    {
        String ResponseString = "true";
        try
        {
            SoapObject XMLTaskTypesString = this.wsm.getTaskTypes(dbm.getUserId(), this.CompanyId);
            //parse
            List<WorkListType> ParsedWorkListTypes = EntityParseManager.parseTaskTypes(XMLTaskTypesString);
            //delete
            this.Maindbm.ClearTaskTypes();
            //add
            String DBresult = this.wdbm.AddTaskType(ParsedWorkListTypes);
            if (!DBresult.equalsIgnoreCase("true"))
                ResponseString = "false : " + DBresult;
        }
        catch (Exception exp) { ResponseString = exp.toString(); }
        return ResponseString;
    }

    /**
     * The machine insert result is ignored, so this returns "true" unless an exception occurs, in
     * which case it returns the exception text.
     */
    public String getMachines()
    {
        String Outcome = "true";
        try
        {
            SoapObject XMLMachines = this.wsm.getMachines(CompanyId);
            //parse machines
            List<Machine> ParsedMachines = EntityParseManager.parseMachines(XMLMachines);
            //delete old data
            this.Maindbm.ClearMachines();
            //add
            this.mdbm.insertMachines(ParsedMachines);
        }
        catch (Exception exp) { Outcome = exp.toString() ; }
        return Outcome;
    }

    /**
     * Unlike the other downloads, no local table is cleared before the user settings are inserted.
     * The insert result is ignored, and only an exception changes the "true" result.
     */
    public String getUserSettings()
    {
        String Result = "true";
        try
        {
            SoapObject UserSettingXMLData = this.wsm.getUserSettings(dbm.getUserId());
            List<UserSetting> ParsedUserSetting = EntityParseManager.parseUserSetting(UserSettingXMLData);
            this.udbm.insertUserSettings(ParsedUserSetting);
        }
        catch (Exception exp) { Result = exp.toString(); }
        return Result;
    }

    /**
     * Clears and refills general equipment only after the download parses. Returns "true", "false
     * : " plus the insert message, or the exception text.
     */
    public String getGeneralEquipment()
    {
        String ExitEquipmentCode = "true";
        try
        {
            SoapObject XMLDataSting = this.wsm.getGeneralEquipment(CompanyId);
            //parse the general equipment
            List<Equipment> ParsedEquipments = EntityParseManager.parseGeneralEquipment(XMLDataSting);
            //delete the old
            this.Maindbm.ClearGeneralEquipment();
            //add the new
            String DBResult = this.mdbm.AddGeneralEquipment(ParsedEquipments);
            if (!DBResult.equalsIgnoreCase("true"))
                ExitEquipmentCode = "false : " + DBResult;
        }
        catch (Exception exp) { ExitEquipmentCode = exp.toString(); }
        return ExitEquipmentCode;
    }

    /**
     * Same pattern for possible answers, which are stored through the work list manager.
     */
    public String getPossableAnswers()
    {
        String FinalStatus = "true";
        try
        {
            SoapObject PossibleAnswersXMLString = this.wsm.getPossableAnswers(this.CompanyId);
            //parse
            List<PosableAnswer> ParsedPossiblesAnswers = EntityParseManager.parsePossableAnswers(PossibleAnswersXMLString);
            //delete old local info
            this.Maindbm.ClearPossableAnswers();
            //insert the values
            String DBResult = this.wdbm.AddPosableAnswer(ParsedPossiblesAnswers);
            if (!DBResult.equalsIgnoreCase("true"))
                FinalStatus = "false : " + DBResult;
        }
        catch (Exception exp) { FinalStatus = exp.toString(); }
        return FinalStatus;
    }

    /**
     * Builds "yyyy-MM-dd HH:mm:ss" from two clock reads. The date part comes from a Date formatted
     * with only the day fields, so the hour, minute and second set on it do not appear. The time
     * part comes from Calendar, with each field zero-padded to two digits. For 9 hours, 5 minutes
     * and 7 seconds the time part is "09:05:07"; hours use the 24-hour field, so hour 21 gives
     * "21".
     */
    public String getTheCurrentDateTime()
    {
        /****************************************************************************
         * DESCRIPTION: RETURNS A STRING REPRESENTATION OF THE CURRENT TIME
         *****************************************************************************/

        String ReturnString="";

        //1.GET CURRENT DATE - YYYY-MM-DD
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date theDate = new Date();
        theDate.setHours(0);
        theDate.setMinutes(0);
        theDate.setSeconds(1);

        //2.GET CURRENT TIME - HH:MM:SS
        String returnedString = "";
        Calendar c = Calendar.getInstance();
        int seconds = c.get(Calendar.SECOND);
        int minutes = c.get(Calendar.MINUTE);
        int hours = c.get(Calendar.HOUR_OF_DAY);

        //MAKE A FORMATTED HOURS
        if (hours < 10)
            returnedString =  "0" + hours;
        else
            returnedString = "" + hours;

        //MAKE A FORMATTED MINUTES
        if (minutes < 10)
            returnedString = returnedString + ":0" + minutes;
        else
            returnedString = returnedString + ":" + minutes;

        //MAKE A FORMATTED SECONDS
        if (seconds < 10)
            returnedString = returnedString + ":0" + seconds;
        else
            returnedString = returnedString + ":" + seconds;

        //3.JOIN BOTH VALUES
        ReturnString = df.format(theDate) + " " + returnedString;

        return ReturnString;
    }

    /**
     * Returns whatever the fuel tank insert returns, or the exception text. The tanks are cleared
     * only after the download has been parsed.
     */
    public String getDieselTanks()
    {
        String FinalizedStatus = "";
        try
        {
            SoapObject DieselTankXMLString = this.wsm.getDieselTanks(this.CompanyId);
            //parse the string into tank objects
            List<FuelTank> ParsedSourceTanks = EntityParseManager.parseDieselTanks(DieselTankXMLString);
            //delete old tanks
            this.Maindbm.ClearDieselTanks();
            //now add all the tanks
            FinalizedStatus = this.mdbm.insertFuelTanks(ParsedSourceTanks);
        }
        catch (Exception exp) { FinalizedStatus = exp.toString() ; }
        return FinalizedStatus;
    }

}
