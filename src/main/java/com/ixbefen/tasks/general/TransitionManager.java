/*
 * Decides which screen opens for a task step and launches it. When the user setting
 * TASK_STEP_GROUPING is on, the step type is ignored and TaskStepActivity opens for the whole
 * task. Otherwise, an if/else-if chain on the step type id picks one step-type activity, and the
 * chosen activity receives only the step id, as the string extra "WorkListStepId". Callers
 * construct the object with the ids and a context, then call Navigate. Navigate opens its own
 * database manager on each call to read the setting.
 */
package com.ixbefen.tasks.general;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.tasks.steptypes.StepTypeAttendance;
import com.ixbefen.tasks.steptypes.StepTypeChecklist;
import com.ixbefen.tasks.steptypes.StepTypeDate;
import com.ixbefen.tasks.steptypes.StepTypeFiles;
import com.ixbefen.tasks.steptypes.StepTypeIBCNr;
import com.ixbefen.tasks.steptypes.StepTypeMachineHrs;
import com.ixbefen.tasks.steptypes.StepTypeMiniRisk;
import com.ixbefen.tasks.steptypes.StepTypeMultiAns;
import com.ixbefen.tasks.steptypes.StepTypeMultiMachine;
import com.ixbefen.tasks.steptypes.StepTypePhoto;
import com.ixbefen.tasks.steptypes.StepTypeQuestion;
import com.ixbefen.tasks.steptypes.StepTypeRepeat;
import com.ixbefen.tasks.steptypes.StepTypeSign;
import com.ixbefen.tasks.steptypes.StepTypeTime;
import com.ixbefen.tasks.steptypes.StepTypeVoice;
import com.ixbefen.tasks.steptypes.TaskStepActivity;

public class TransitionManager
{
    /**
     * Used only when step grouping is off, to choose the step screen.
     */
    private final int taskStepTypeID;
    private final int atkTaskID;
    private final int atkTaskStepID;
    /**
     * Every launch adds FLAG_ACTIVITY_NEW_TASK, so this may be an application or service context
     * rather than an Activity.
     */
    private final Context theContext;

    public TransitionManager(int taskStepTypeID, int atkTaskID, int atkTaskStepID, Context theContext)
    {
        this.taskStepTypeID = taskStepTypeID;
        this.atkTaskID = atkTaskID;
        this.atkTaskStepID = atkTaskStepID;
        this.theContext = theContext;
    }

    /**
     * Builds and initialises a fresh DataBaseManager, because UserDatabaseManager needs its open
     * database to read the grouping setting.
     */
    public void Navigate()
    {
        DataBaseManager dataBaseManager = new DataBaseManager();
        dataBaseManager.setContext(theContext);
        dataBaseManager.initialize();

        UserDatabaseManager userDatabaseManager = new UserDatabaseManager(dataBaseManager.getTheDatabase());
        Boolean isstepgroupingon = userDatabaseManager.getUserSetting("TASK_STEP_GROUPING");

        // The Boolean setting is unboxed here to pick between the grouped screen and the per-type
        // screens.
        if (isstepgroupingon)
        {


            // The grouped screen gets the task id, not the step id, under "workListId", and the
            // same task id value under "TaskTypeId"; atkTaskStepID and the step type are not used
            // on this path.
            Intent myIntent = new Intent(theContext, TaskStepActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("workListId", String.valueOf(atkTaskID));
            bundle.putString("TaskTypeId", String.valueOf(atkTaskID));
            myIntent.putExtras(bundle);

            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            theContext.startActivity(myIntent);

        }
        else
        {
            // The first matching branch wins; ids not tested anywhere fall through to the final
            // else and open StepTypeQuestion.
            if (taskStepTypeID == 2)//Photo
            {
                Intent myIntent = new Intent(theContext, StepTypePhoto.class);
                Bundle bundle = new Bundle();
                bundle.putString("WorkListStepId", String.valueOf(atkTaskStepID));
                myIntent.putExtras(bundle);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                theContext.startActivity(myIntent);
            }
            else if (taskStepTypeID == 3 || taskStepTypeID == 6) // Text OR Sign
            {
                // Types 3 and 6 share the question screen, and so does type 1 below; only type 7
                // opens StepTypeSign.
                Intent myIntent = new Intent(theContext, StepTypeQuestion.class);
                Bundle bundle = new Bundle();
                bundle.putString("WorkListStepId", String.valueOf(atkTaskStepID));
                myIntent.putExtras(bundle);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                theContext.startActivity(myIntent);
            }
            else if (taskStepTypeID == 1) // YES NO QUESTION TYPE
            {
                Intent myIntent = new Intent(theContext, StepTypeQuestion.class);
                Bundle bundle = new Bundle();
                bundle.putString("WorkListStepId", String.valueOf(atkTaskStepID));
                myIntent.putExtras(bundle);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                theContext.startActivity(myIntent);
            }
            else if (taskStepTypeID == 7) // Signature Text
            {
                Intent myIntent = new Intent(theContext, StepTypeSign.class);
                Bundle bundle = new Bundle();
                bundle.putString("WorkListStepId", String.valueOf(atkTaskStepID));
                // Only this branch adds a "result" extra alongside the step id.
                bundle.putString("result", "");
                myIntent.putExtras(bundle);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                theContext.startActivity(myIntent);
            }
            else if (taskStepTypeID == 5 || taskStepTypeID == 33 || taskStepTypeID == 16 || taskStepTypeID == 20 || taskStepTypeID == 35 || taskStepTypeID == 10) // Numeric question types
            {
                // Six step type ids (5, 33, 16, 20, 35, 10) all open the general question screen.
                Intent myIntent = new Intent(theContext, StepTypeQuestion.class);
                Bundle bundle = new Bundle();
                bundle.putString("WorkListStepId", String.valueOf(atkTaskStepID));
                myIntent.putExtras(bundle);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                theContext.startActivity(myIntent);
            }
            else if (taskStepTypeID == 8 || taskStepTypeID == 9 || taskStepTypeID == 34) // Y/N/NA OR Pass/Fail OR Yesno Q
            {
                // Types 8, 9 and 34 open the checklist screen.
                Intent myIntent = new Intent(theContext, StepTypeChecklist.class);
                Bundle bundle = new Bundle();
                bundle.putString("WorkListStepId", String.valueOf(atkTaskStepID));
                myIntent.putExtras(bundle);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                theContext.startActivity(myIntent);
            }
            else if (taskStepTypeID == 12) // Attendance Register
            {
                // Type 12 is the only id that opens the attendance screen.
                Intent myIntent = new Intent(theContext, StepTypeAttendance.class);
                Bundle bundle = new Bundle();
                bundle.putString("WorkListStepId", String.valueOf(atkTaskStepID));
                myIntent.putExtras(bundle);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                theContext.startActivity(myIntent);
            }
            else if (taskStepTypeID == 11) // Mini Risk
            {
                // Type 11 opens StepTypeMiniRisk.
                Intent myIntent = new Intent(theContext, StepTypeMiniRisk.class);
                Bundle bundle = new Bundle();
                bundle.putString("WorkListStepId", String.valueOf(atkTaskStepID));
                myIntent.putExtras(bundle);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                theContext.startActivity(myIntent);
            }
            else if (taskStepTypeID == 25) // Multiple Machines
            {
                // Type 25 opens StepTypeMultiMachine.
                Intent myIntent = new Intent(theContext, StepTypeMultiMachine.class);
                Bundle bundle = new Bundle();
                bundle.putString("WorkListStepId", String.valueOf(atkTaskStepID));
                myIntent.putExtras(bundle);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                theContext.startActivity(myIntent);
            }
            else if (taskStepTypeID == 14) // Date
            {
                // Types 14 and 15 each have their own date and time screens.
                Intent myIntent = new Intent(theContext, StepTypeDate.class);
                Bundle bundle = new Bundle();
                bundle.putString("WorkListStepId", String.valueOf(atkTaskStepID));
                myIntent.putExtras(bundle);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                theContext.startActivity(myIntent);
            }
            else if (taskStepTypeID == 15) // Time
            {
                Intent myIntent = new Intent(theContext, StepTypeTime.class);
                Bundle bundle = new Bundle();
                bundle.putString("WorkListStepId", String.valueOf(atkTaskStepID));
                myIntent.putExtras(bundle);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                theContext.startActivity(myIntent);
            }
            else if (taskStepTypeID == 19) // Machine Hours
            {
                // Type 19 opens StepTypeMachineHrs.
                Intent myIntent = new Intent(theContext, StepTypeMachineHrs.class);
                Bundle bundle = new Bundle();
                bundle.putString("WorkListStepId", String.valueOf(atkTaskStepID));
                myIntent.putExtras(bundle);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                theContext.startActivity(myIntent);
            }
            else if (taskStepTypeID == 37 || taskStepTypeID == 38) // IBC Number (Scrapping OR Rebottle number)
            {
                // Types 37 and 38 share one screen; these are the same step types whose answers
                // TaskValidationActivity reads as the scrapping and rebottle numbers.
                Intent myIntent = new Intent(theContext, StepTypeIBCNr.class);
                Bundle bundle = new Bundle();
                bundle.putString("WorkListStepId", String.valueOf(atkTaskStepID));
                myIntent.putExtras(bundle);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                theContext.startActivity(myIntent);
            }
            else if (taskStepTypeID == 22) // Multiple Answer Type
            {
                // Type 22 opens StepTypeMultiAns.
                Intent myIntent = new Intent(theContext, StepTypeMultiAns.class);
                Bundle bundle = new Bundle();
                bundle.putString("WorkListStepId", String.valueOf(atkTaskStepID));
                myIntent.putExtras(bundle);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                theContext.startActivity(myIntent);
            }
            else if (taskStepTypeID == 23) // Result Only task step type
            {
                // Type 23, and type 31 further down, reuse the question screen rather than having
                // their own activity.
                Intent myIntent = new Intent(theContext, StepTypeQuestion.class);
                Bundle bundle = new Bundle();
                bundle.putString("WorkListStepId", String.valueOf(atkTaskStepID));
                myIntent.putExtras(bundle);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                theContext.startActivity(myIntent);
            }
            else if (taskStepTypeID == 32) // Result Voice task step type
            {
                // Type 32 opens the voice screen.
                Intent myIntent = new Intent(theContext, StepTypeVoice.class);
                Bundle bundle = new Bundle();
                bundle.putString("WorkListStepId", String.valueOf(atkTaskStepID));
                myIntent.putExtras(bundle);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                theContext.startActivity(myIntent);
            }
            else if (taskStepTypeID == 29) // Files Multi Photos/Videos/Audio Recordings + Meta Data
            {
                // Type 29 opens StepTypeFiles.
                Intent myIntent = new Intent(theContext, StepTypeFiles.class);
                Bundle bundle = new Bundle();
                bundle.putString("WorkListStepId", String.valueOf(atkTaskStepID));
                myIntent.putExtras(bundle);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                theContext.startActivity(myIntent);
            }
            else if (taskStepTypeID == 31) //Image Analyser
            {
                Intent myIntent = new Intent(theContext, StepTypeQuestion.class);
                Bundle bundle = new Bundle();
                bundle.putString("WorkListStepId", String.valueOf(atkTaskStepID));
                myIntent.putExtras(bundle);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                theContext.startActivity(myIntent);
            }
            else if (taskStepTypeID == 30) //RepeatXRows
            {
                // Type 30 opens StepTypeRepeat.
                Intent myIntent = new Intent(theContext, StepTypeRepeat.class);
                Bundle bundle = new Bundle();
                bundle.putString("WorkListStepId", String.valueOf(atkTaskStepID));
                myIntent.putExtras(bundle);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                theContext.startActivity(myIntent);
            }
            else
            {
                // Fallback for every unlisted type id, such as 4 or 99; it builds the same intent
                // as the explicit StepTypeQuestion branches for 1, 3, 5, 6, 10, 16, 20, 23, 31, 33
                // and 35.
                Intent myIntent = new Intent(theContext, StepTypeQuestion.class);
                Bundle bundle = new Bundle();
                bundle.putString("WorkListStepId", String.valueOf(atkTaskStepID));
                myIntent.putExtras(bundle);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                theContext.startActivity(myIntent);
            }

        }

    }
}
