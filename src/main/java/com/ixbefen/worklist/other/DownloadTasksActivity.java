/*
 * Syncs the signed-in user's tasks from the web service into the local work-list database on a
 * background thread, then closes itself. onCreate opens the database, reads the company and user
 * ids and calls SetupDisplay, which starts the worker. The worker's run method downloads and
 * parses the task list, marks each task received, and then deletes, inserts or updates the local
 * copy. It adds steps for tasks of one fixed type and stores the review queue. It ends by clearing
 * ThreadsRunning and posting finish to the main thread, so only a spinner shows while the sync
 * lasts.
 */
package com.ixbefen.worklist.other;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.garnotro.osha.R;
import com.ixbefen.entities.worklist.TaskReviewQueue;
import com.ixbefen.entities.worklist.WorkList;
import com.ixbefen.entities.worklist.WorkListStep;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.helpers.managers.EntityParseManager;
import com.ixbefen.helpers.managers.WebServiceManager;

import java.util.List;

public class DownloadTasksActivity extends AppCompatActivity implements Runnable{
    private ProgressBar pbCircular = null;
    private Thread WorkerThread = null;
    private DataBaseManager dbm = new DataBaseManager();
    private WebServiceManager wsm;
    private WorkListDataBaseManager wdbm;
    /**
     * Created while the activity is built on the main thread, so runnables posted to it from the
     * worker run on the main thread, where finish must be called.
     */
    private Handler ViewActions = new Handler();
    /**
     * Guards the worker loop; run sets it false after one full pass, so each start of the thread
     * performs a single sync.
     */
    private boolean ThreadsRunning = false;
    private String CompanyId = "";
    private String UserId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_download_tasks);
        dbm.setContext(getApplicationContext());
        dbm.initialize();
        // The work-list manager shares dbm's open database, so initialize must run before this
        // line.
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        CompanyId = dbm.getUser().getCompanyId();
        // Cached for the review-queue request, while the task download inside run reads
        // dbm.getUserId again.
        UserId = dbm.getUserId();
        SetupDisplay();
    }

    public void SetupDisplay(){
        pbCircular = (ProgressBar) findViewById(R.id.pbCircular);
        ThreadsRunning = true;
        WorkerThread = new Thread(this);
        WorkerThread.start();
    }

    @Override
    public void run() {
        while(ThreadsRunning)
        {
            // A new web-service client is built on each pass from the user's stored server name.
            wsm = new WebServiceManager(dbm.getUser().getServerName());
            String WArrayData = wsm.Download_All_UsersTasks(dbm.getUserId());
            List<WorkList> AllWorkList = EntityParseManager.parseWorkList(WArrayData);
            for(int i = 0; i < AllWorkList.size(); i++)
            {
                // Each downloaded task, deleted or not, is reported as received before the local
                // database is touched.
                wsm.setTaskReceived(AllWorkList.get(i).getworklistId());

                if(AllWorkList.get(i).getDeleted().equalsIgnoreCase("True") )
                {
                    // Looks up the id exactly as sent and removes the local row only when one is
                    // found, so a deletion for a task never stored does nothing.
                    List<WorkList> wl = wdbm.getSpecificWorkList(AllWorkList.get(i).getworklistId());
                    if(wl.size() > 0){
                        wdbm.RemoveTask(AllWorkList.get(i).getworklistId());
                    }
                }
                else {
                    // Tries the lowercase id, then the uppercase id, so a task stored in either
                    // case counts as existing.
                    List<WorkList> wl = wdbm.getSpecificWorkList(AllWorkList.get(i).getworklistId().toLowerCase());
                    boolean exists = wl.size() > 0;
                    if (!exists) {
                        List<WorkList> wm = wdbm.getSpecificWorkList(AllWorkList.get(i).getworklistId().toUpperCase());
                        exists = wm.size() > 0;
                    }

                    // Only a new task is inserted and possibly given steps; a task already present
                    // just gets its due date refreshed.
                    if (!exists) {
                        wdbm.AddSingleWorkList(AllWorkList.get(i), false, false, dbm.getUserId());//Adds the Work List

                        if(AllWorkList.get(i).gettasktypesId().equalsIgnoreCase("03433FFB-049E-4340-808F-DD7EE0F58612"))//Add the Job Card Form if it is.
                        {
                            // Steps are fetched per task; step names other than the four listed
                            // keep the step type they were parsed with.
                            List<WorkListStep> wLists = EntityParseManager.Parse_Worklist_Steps(wsm.Get_WorklistSteps(AllWorkList.get(i).getworklistId()));
                            for(int u = 0; u < wLists.size(); u++)
                            {
                                if(wLists.get(u).getname().equalsIgnoreCase("Start Time"))
                                {
                                    wLists.get(u).setStepTypeName("Enter Time");
                                }else if(wLists.get(u).getname().equalsIgnoreCase("End Time")){
                                    wLists.get(u).setStepTypeName("Enter Time");
                                }else if(wLists.get(u).getname().equalsIgnoreCase("Job Card Instruction")){
                                    wLists.get(u).setStepTypeName("Yes/No/NA");
                                }else if(wLists.get(u).getname().equalsIgnoreCase("Technician Signature")){
                                    wLists.get(u).setStepTypeName("Signature");
                                }

                                // Each step is reset to a blank, unanswered, non-mandatory,
                                // not-completed state owned by the current user and linked to this
                                // task before storing.
                                wLists.get(u).setaddedBy(dbm.getUserId());
                                wLists.get(u).setConcerns("");
                                wLists.get(u).setdateAdded("");
                                wLists.get(u).setdeleted("false");
                                wLists.get(u).setdescription("");
                                wLists.get(u).setrequiredAnswer("");
                                wLists.get(u).setImageData("");
                                wLists.get(u).setLatitudeData("");
                                wLists.get(u).setLongitudeData("");
                                wLists.get(u).setstartDate("");
                                wLists.get(u).setWorKListId(AllWorkList.get(i).getworklistId());
                                wLists.get(u).setEvaluationType("0");
                                wLists.get(u).setMandatory("false");
                                wLists.get(u).setPassedAnserStepOrder("");
                                wLists.get(u).setFailedAnswerStepOrder("");
                                wLists.get(u).setUnexpectedAnswerStepRuiting("false");
                                wLists.get(u).setAdditionalSystemAction("");
                                wLists.get(u).setcompleted("false");
                            }

                            // All of the task's steps are written in one call after the loop, so
                            // an exception during the loop stores none of them.
                            wdbm.AddWorkListSteps(wLists);
                        }
                    }
                    else
                    {
                        wdbm.UpdateWorklist_DueDate(AllWorkList.get(i).getworklistId(), AllWorkList.get(i).getdueDate());
                    }

                }
            }

            //Get the Review Task List
            String TaskReviewList = wsm.Get_TaskReviewQueue(UserId);
            List<TaskReviewQueue> trq = EntityParseManager.ParseTaskReviewQueue(TaskReviewList);
            // A null result from the parser is skipped, and no review entries are inserted.
            if(trq != null)
            {
                for(int j = 0; j < trq.size(); j++)
                {
                    wdbm.Insert_TaskReviewQueue(trq.get(j));
                }
            }


            ThreadsRunning = false;
            WorkerThread = null;
            ViewActions.post(new Runnable(){public void run(){finish();}});
        }
    }
}
