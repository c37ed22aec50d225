/*
 * Moves a user through a task's steps. It saves the current step and works out the next or
 * previous step from the step order and pass/fail routing. It then opens that step's screen, or
 * after the last step completes the task and opens validation. Routing relies on stepPassed, which
 * compares the stored answer with the expected one and uses the number helpers for "<" and ">"
 * thresholds.
 */
package com.ixbefen.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.tasks.general.TaskValidationActivity;
import com.ixbefen.tasks.general.TransitionManager;

import java.util.Date;
import java.util.List;

public class TaskStepService {

    /**
     * Swaps commas for dots before parsing, so "3,5" gives 3.5. On failure it retries with dots
     * swapped for commas, and it returns 0.0 if neither attempt parses, null input included.
     */
    public static double castStringToDouble(String firstvalue)
    {
        double newvalue = 0.0;
        try{
            String convertedfirst = firstvalue.replace(",",".");
            newvalue = Double.parseDouble(convertedfirst);

        }catch(Exception ww)
        {
            try{

                String convertedfirst = firstvalue.replace(".",",");
                newvalue = Double.parseDouble(convertedfirst);
            }
            catch(Exception ee)
            {
                newvalue = 0.0;
            }
        }
        return newvalue;
    }

    /**
     * Mirrors castStringToDouble but reports whether parsing succeeded, so a real "0" can be told
     * apart from bad text.
     */
    public static boolean validateStringToDouble(String firstvalue)
    {
        boolean result = false;
        try{
            String convertedfirst = firstvalue.replace(",",".");
            Double.parseDouble(convertedfirst);
            //The value was a success
            result = true;

        }catch(Exception ww)
        {
            try{

                String convertedfirst = firstvalue.replace(".",",");
                Double.parseDouble(convertedfirst);
                result = true;
            }
            catch(Exception ee)
            {

            }
        }
        return result;
    }

    /**
     * Adds the whole seconds since the step started to the value passed in. The long division
     * truncates, so a start 90.5 seconds ago plus 30 gives 120.0. A null start date is caught and
     * gives 0.0.
     */
    public static double getCalculatedStepDuration(Date startDateOfMachineStep,double elapsedMillis)
    {
        double elapsedSeconds = 0.0;
        try
        {
            Date currentDate = new Date();
            long currenttime = currentDate.getTime();

            long oldTime = startDateOfMachineStep.getTime();
            double diff = (double)(currenttime - oldTime);
            long newelapsedTime = (long)diff / 1000;
            elapsedSeconds = (double)newelapsedTime;
            elapsedSeconds =elapsedMillis+ elapsedSeconds;
        }catch(Exception qq)
        {

        }
        return elapsedSeconds ;
    }

    /**
     * Prefills the dialog with the notes of the step fetched by the given ID, or leaves it empty
     * if the lookup fails. Save writes the edited text back under that same ID, and Cancel
     * discards it.
     */
    public static void addStepNotes(final WorkListDataBaseManager logsdategBaseManager,final int worklistID,final Activity context) {
        ContextThemeWrapper themedContext = new ContextThemeWrapper(
                context, android.R.style.Theme_Light_NoTitleBar);

        AlertDialog.Builder alert = new AlertDialog.Builder(themedContext);
        alert.setTitle("Add Notes");
        TextView msg = new TextView(context);
        msg.setText("Enter Notes Below");
        msg.setTextColor(Color.WHITE);
        msg.setBackgroundColor(Color.BLACK);
        msg.setTextSize(18);


        final EditText notes = new EditText(context);
        notes.setBackgroundResource(R.drawable.atkbutton_white);
        notes.setTextColor(Color.BLACK);
        try {
            List<ATKTaskStep> currentstep = logsdategBaseManager.getSpecificWorkListStep(worklistID);
            notes.setText(currentstep.get(0).getnotes());
        }catch (Exception ddd)
        {
            notes.setText("");
        }

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(msg);
        layout.addView(notes);

        alert.setView(layout);

        alert.setNegativeButton(
                "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        alert.setPositiveButton(
                "Save",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        logsdategBaseManager.updateTaskStepNotes(worklistID, notes.getText().toString());
                    }
                });

        alert.show();

    }

    /**
     * A routed step has failedStepAction 2, is moving forward and is not of type 8 or 9; its next
     * order is the pass or failed target. A target at or before the current order becomes current
     * + 1, so order 3 with pass target 2 goes to 4. Unrouted moves go one order forward or back.
     */
    public static ATKTaskStep getNextTaskStep( WorkListDataBaseManager logsdategBaseManager,
                                               ATKTaskStep tstep,boolean dir,boolean pass, Activity context)
    {
        int nextStep = 0;
        //Does this step have routing? Only applies when moving forward
        if((tstep.getfailedStepAction() == 2) && dir == true &&
                tstep.gettaskStepTypeID() != 8 && tstep.gettaskStepTypeID() != 9)
        {

            if (pass == true)
            {
                nextStep = tstep.getpassStepOrder();
            }else {nextStep = tstep.getfailedStepOrder();}

            if(nextStep <= tstep.getstepOrder())
            {
                nextStep = tstep.getstepOrder() + 1;
            }

        }
        else{
            if(dir == false){
                nextStep = tstep.getstepOrder() - 1;
            }else{
                nextStep = tstep.getstepOrder() + 1;
            }
        }

        // Do logic for previous step before moving further
        if(dir == false)
        {
            // Going back, a parent step that routed here is returned directly if it passed through
            // its pass target or failed through its failed target, which jumps over the skipped
            // steps. Otherwise the previous order is used.
            ATKTaskStep tparent = stepResultOfRouting(logsdategBaseManager,tstep);
            if(tparent == null)
            {
                //Handle boundary cases here
                nextStep = tstep.getstepOrder() - 1;

            }else{

                if (stepPassed(tparent) == true && tparent.getpassStepOrder() == tstep.getstepOrder())
                {
                    return tparent;
                }
                else if(stepPassed(tparent) == false && tparent.getfailedStepOrder() == tstep.getstepOrder())
                {
                    return tparent;
                }

            }
        }
        ATKTaskStep returnStep = null;
        boolean endreached = false;


        //Handle slightly complicated boundary cases here
        if(nextStep == 0)
        {
            // Order 0 means there is no earlier step, for example when moving back from step 1.
            return null;
        }

        int biggerStep = logsdategBaseManager.getBiggestTaskStep(tstep.getatkTaskID());
        // Scans one order at a time in the direction of the move, so gaps in the numbering are
        // skipped. The scan stops at the first step found, or returns null once the order drops
        // below 0 or goes more than 20 past the largest order.
        while ((returnStep == null) && (endreached == false))
        {
            List<ATKTaskStep> resultstep = logsdategBaseManager.
                    getWorkListStepByOrder(tstep.getatkTaskID(),nextStep);
            if(resultstep.size() > 0)
            {
                //Step found
                returnStep = resultstep.get(0);
            }

            if (dir == true)
            {
                nextStep = nextStep + 1;
            }else{nextStep = nextStep - 1;;}

            if (nextStep < 0)
            {
                endreached = true;
            }

            if (nextStep > biggerStep + 20)
            {
                endreached = true;
            }
        }

        return returnStep;

    }

    /**
     * Asks the database for the step whose routing points at this step's order, passing the order
     * as text, and returns null when there is none.
     */
    public static ATKTaskStep stepResultOfRouting( WorkListDataBaseManager logsdategBaseManager,
                                                   ATKTaskStep tstep)
    {
        List<ATKTaskStep> resultstep = logsdategBaseManager.getParentStepForRouting(tstep.getatkTaskID(),
                String.valueOf(tstep.getstepOrder()));
        if(resultstep.size() == 0)
        {
            return null;
        }else{
            return resultstep.get(0);
        }
    }

    /**
     * Saves the step unless in edit mode, then opens the next step through TransitionManager. If
     * there is no next step going forward, the task is completed and TaskValidationActivity opens
     * with the ID under "WORKLISTID". Going back with no step, nothing opens. The current activity
     * is finished in every case.
     */
    public static void advanceToNextTaskStep( WorkListDataBaseManager logsdategBaseManager,
                                              Activity context, ATKTaskStep tstep, boolean dir,
                                              boolean pass, boolean editmode)
    {

        //Save local changes here
        if (editmode == false)
        {
            logsdategBaseManager.completeSaveTaskStep(tstep);
        }


        ATKTaskStep nextTaskStep = getNextTaskStep(logsdategBaseManager,tstep,dir,pass,context);


        if(nextTaskStep == null)
        {
            if(dir == true)
            {

                logsdategBaseManager.completeATKTask(tstep.getatkTaskID(), MediaHelper.getTheCurrentDateTime(),"0.0","0.0");
                Intent myipedigdevice = new Intent(context,TaskValidationActivity.class);
                Bundle postexecuteparameters = new Bundle();
                postexecuteparameters.putString("WORKLISTID", String.valueOf(tstep.getatkTaskID()));
                myipedigdevice.putExtras(postexecuteparameters);
                context.startActivity(myipedigdevice);
                context.finish();
            }
        }else{
            //Continue with the current TaskType
            TransitionManager themanager = new TransitionManager(nextTaskStep.gettaskStepTypeID(),
                    nextTaskStep.getatkTaskID(), nextTaskStep.getatkTaskStepID(), context);
            themanager.Navigate();
        }

        //Close the current screen
        context.finish();
    }

    /**
     * A step passes on a case-insensitive exact match, on an expected answer that is empty or
     * "anyType{}", or on step type 10. Otherwise "<" passes a reading above the number and ">" one
     * below it, so with "<5" the answer 7 passes. Text that does not parse counts as 0.0.
     */
    public static boolean stepPassed(ATKTaskStep mstep)
    {

        if (mstep.getanswer().equalsIgnoreCase(mstep.getexpectedAnswer()) ||
                mstep.getexpectedAnswer().equalsIgnoreCase("anyType{}") ||
                mstep.getexpectedAnswer().equalsIgnoreCase("") ||
                mstep.gettaskStepTypeID() == 10)
        {
            //Passed
            return true;
        }
        else
        {

            if(mstep.getexpectedAnswer().contains("<"))
            {
                double userreading = castStringToDouble(mstep.getanswer());
                double expectedreading = castStringToDouble(mstep.getexpectedAnswer().replace("<",""));
                if(userreading > expectedreading)
                {
                    return true;
                }
            }
            else if(mstep.getexpectedAnswer().contains(">"))
            {
                double userreading = castStringToDouble(mstep.getanswer());
                double expectedreading = castStringToDouble(mstep.getexpectedAnswer().replace(">",""));
                if(userreading < expectedreading)
                {
                    return true;
                }
            }
        }
        return false;
    }
}
