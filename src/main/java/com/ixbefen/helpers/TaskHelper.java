/*
 * Creates, starts and resumes checklist tasks stored through WorkListDataBaseManager, and adds
 * date and warning helpers for them. The create methods build a task with a random ID and insert
 * it. startATKTask then checks the due date and, on its first run, copies the task type's template
 * steps into the worklist. It renumbers the steps, picks the step to resume at and reports the
 * outcome as a CreateTaskResultModel. Every method is static and works on the database manager
 * passed to it, so the class keeps no state.
 */
package com.ixbefen.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.ATKTask;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.api.apimodels.TaskType;
import com.ixbefen.helpers.api.apimodels.TaskTypeStep;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.models.CreateTaskResult;
import com.ixbefen.models.CreateTaskResultModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class TaskHelper {


	/**
	 * Renumbers a worklist's steps to 1..n in the order the database returns them and writes each
	 * new order back, so lookups by step order find consecutive numbers. An empty list does
	 * nothing, and any exception is swallowed.
	 */
	public static void tidyTaskStepOrders(int worklistID,WorkListDataBaseManager logsdategBaseManager)
	{
		try
		{
			List<ATKTaskStep>worklistSteps = logsdategBaseManager.getallWorklistSteps(worklistID);
			if(worklistSteps.size() > 0)
			{
				for(int En = 0; En < worklistSteps.size();En++)
				{
					ATKTaskStep tstep = worklistSteps.get(En);
					tstep.setstepOrder(En+1);
					logsdategBaseManager.updateATKTaskStepOrder(worklistSteps.get(En).getatkTaskStepID(),En+1);
				}
			}
		}catch(Exception kj)
		{

		}
	}

	/**
	 * Acts only on checklist names that contain "PRESTART CHECKLIST" or "PRE-START" in any case.
	 * With a failed hazard step it shows a dialog that cannot be cancelled and closes the activity
	 * only when the operator acknowledges it. With no failed step, or for any other checklist, it
	 * closes the activity straight away.
	 */
	public static void displayOperatorWarnings(WorkListDataBaseManager logsdategBaseManager,int taskTypeID,String Hazardworklistname,final Activity context)
	{
		//This only applies to prestart checklists
		if(Hazardworklistname.toUpperCase().contains("PRESTART CHECKLIST") || Hazardworklistname.toUpperCase().contains("PRE-START"))
		{
			String ProhibitCode = "";
			// A is checked before B and C, so only the most severe failed class sets the code.
			if(logsdategBaseManager.getABCClassFailedStepCount(taskTypeID, "A Hazard") == true)
			{
				ProhibitCode = "A";
			}else if(logsdategBaseManager.getABCClassFailedStepCount(taskTypeID, "B Hazard") == true)
			{
				ProhibitCode = "B";
			} else if(logsdategBaseManager.getABCClassFailedStepCount(taskTypeID, "C Hazard") == true)
			{
				ProhibitCode = "C";
			}

			if(!ProhibitCode.equalsIgnoreCase(""))
			{
				final Activity final_context = context;
				ContextThemeWrapper themedContext = new ContextThemeWrapper(
						context, android.R.style.Theme_Holo_Dialog);

				AlertDialog.Builder alert = new AlertDialog.Builder(themedContext);
				// Back cannot dismiss the warning, so the acknowledge button is the only way out,
				// and it finishes the activity.
				alert.setCancelable(false);
				TextView msg = new TextView(context);
				msg.setTextColor(Color.WHITE);
				if(ProhibitCode.equalsIgnoreCase("A"))
				{
					alert.setTitle("SEVERE WARNING!");
					alert.setIcon(R.drawable.warningimage);
					msg.setText("SEVERE WARNING! (A) This machine cannot be operated today. Report to Manager!");
				}else if(ProhibitCode.equalsIgnoreCase("B"))
				{
					alert.setTitle("WARNING!");
					alert.setIcon(R.drawable.yellowwarningimage);
					msg.setText("WARNING! (B) Operate this machine with caution.");
				}else{
					alert.setTitle("WARNING!");
					alert.setIcon(R.drawable.yellowwarningimage);
					msg.setText("WARNING! (C) Operate this machine with caution.");
				}


				alert.setView(msg);

				alert.setNegativeButton(
						"I Acknowledge and Accept this Warning",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								final_context.finish();
							}
						});

				alert.show();

			}else{

				context.finish();
			}
		}else{
			context.finish();
		}

	}

	/**
	 * Returns true only when today is strictly after the due date, so a task due today is not
	 * overdue. Unparseable dates give false through the catch, and this includes the text "null"
	 * that the create methods store.
	 */
	public static boolean CheckTaskOverdue(ATKTask mtask)
	{
		boolean check = false;
		try{
			String dateString = mtask.getdueDate();
			//Date Text 02/01/2016=Month/day/year
			String readmonth="";
			String readday="";
			String readyear="";
			// Accepts "MM/dd/yyyy" with anything after the year, or "yyyy-MM-dd" with anything
			// after the day, such as a time part.
			if(dateString.contains("/"))
			{
				String[]dateparts = dateString.split("/");
				readmonth=dateparts[0];
				readday=dateparts[1];
				readyear=dateparts[2].substring(0,4);
			}
			else{
				//2018-03-09T00:00:00
				String[]dateparts = dateString.split("-");
				readmonth=dateparts[1];
				readday=dateparts[2].substring(0,2);
				readyear=dateparts[0];
			}

			//Format the input date
			int rmm = Integer.parseInt(readmonth);
			int rmd = Integer.parseInt(readday);
			Integer rmy = Integer.parseInt(readyear);

			//Get the current date
			String currentdate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());

			String[]thedateparts = currentdate.split("-");
			int currentmonth = Integer.parseInt(thedateparts[1]);
			int currentyear = Integer.parseInt(thedateparts[0]);
			int currentday = Integer.parseInt(thedateparts[2]);

			String monthPadded="";
			String dayPadded="";
			String monthText = String.valueOf(rmm);
			String dayText = String.valueOf(rmd);
			monthPadded = monthText;
			dayPadded = dayText;
			if(monthText.length() < 2)
			{
				monthPadded = "0"+monthText;
			}
			if(dayText.length() < 2)
			{
				dayPadded = "0"+dayText;
			}

			String currentMonthText = String.valueOf(currentmonth);
			String currentDayText = String.valueOf(currentday);
			String currentMonthPadded = currentMonthText;
			String currentDayPadded = currentDayText;
			if(currentMonthText.length() < 2)
			{
				currentMonthPadded = "0"+currentMonthText;
			}
			if(currentDayText.length() < 2)
			{
				currentDayPadded = "0"+currentDayText;
			}

			// Both dates become yyyyMMdd numbers, so one numeric comparison orders them. A due
			// date of "02/01/2016" gives 20160201 and today 2016-02-02 gives 20160202, which is
			// larger, so the task is overdue.
			String formattedFirstDate = rmy+monthPadded+dayPadded;
			String formattedSecondDate = currentyear+currentMonthPadded+currentDayPadded;

			double firstdate = Double.parseDouble(formattedFirstDate);
			double seconddate = Double.parseDouble(formattedSecondDate);
			if (seconddate > firstdate)
			{
				check = true;
			}else{ check = false;}

		}catch (Exception ab)
		{}
		return check;
	}

	/**
	 * Makes the same comparison as CheckTaskOverdue on a raw string: true only for a date strictly
	 * before today, false for today, future dates or text that does not parse.
	 */
	public static boolean checkDateIsBeforeToday(String dateString)
	{
		boolean check = false;
		try{
			//Month/day/year or year-month-day
			int readmonth;
			int readday;
			int readyear;
			if(dateString.contains("/"))
			{
				String[]dateparts = dateString.split("/");
				readmonth=Integer.parseInt(dateparts[0]);
				readday=Integer.parseInt(dateparts[1]);
				readyear=Integer.parseInt(dateparts[2].substring(0,4));
			}
			else{
				String[]dateparts = dateString.split("-");
				readmonth=Integer.parseInt(dateparts[1]);
				readyear=Integer.parseInt(dateparts[0]);
				readday=Integer.parseInt(dateparts[2].substring(0,2));
			}

			//Get the current date
			String currentdate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());

			String[]thedateparts = currentdate.split("-");
			int currentmonth = Integer.parseInt(thedateparts[1]);
			int currentyear = Integer.parseInt(thedateparts[0]);
			int currentday = Integer.parseInt(thedateparts[2]);

			String monthText = String.valueOf(readmonth);
			String dayText = String.valueOf(readday);
			String monthPadded = monthText.length() < 2 ? "0"+monthText : monthText;
			String dayPadded = dayText.length() < 2 ? "0"+dayText : dayText;

			String currentMonthText = String.valueOf(currentmonth);
			String currentDayText = String.valueOf(currentday);
			String currentMonthPadded = currentMonthText.length() < 2 ? "0"+currentMonthText : currentMonthText;
			String currentDayPadded = currentDayText.length() < 2 ? "0"+currentDayText : currentDayText;

			String formattedFirstDate = readyear+monthPadded+dayPadded;
			String formattedSecondDate = currentyear+currentMonthPadded+currentDayPadded;

			double firstdate = Double.parseDouble(formattedFirstDate);
			if (Double.parseDouble(formattedSecondDate) > firstdate)
			{
				check = true;
			}

		}catch (Exception ab)
		{}
		return check;
	}


	/**
	 * Builds a new incomplete task from a task type and inserts it. It returns the new ID as text
	 * on success, or a string starting "EXCEPTION: " otherwise, so callers must check for that
	 * prefix before parsing an ID.
	 */
	public static String createATKTask(TaskType selectedtype,String additionalinfo,int userID,WorkListDataBaseManager logsdategBaseManager) {
		String result = "";

		try
		{

			int atkTaskID = createATKTaskID();
			ATKTask mATKTask = new ATKTask();
			mATKTask.setadditionalInfo(additionalinfo);
			mATKTask.setcomplete(false);
			mATKTask.setdescription(selectedtype.getname());
			mATKTask.settaskName(selectedtype.getname());
			mATKTask.settaskTypeID(selectedtype.gettaskTypeID());
			mATKTask.setatkTaskID(atkTaskID);
			mATKTask.setuserID(userID);

			// Dates are stored as the text "null", which CheckTaskOverdue never treats as overdue.
			mATKTask.setstartDate("null");
			mATKTask.setdateCompleted("null");
			mATKTask.setdueDate("null");

			mATKTask.setlatitude(0.0);
			mATKTask.setlongitude(0.0);
			mATKTask.setexternalLinkID("");
			String results = logsdategBaseManager.insertATKTask(mATKTask,true,true,userID);

			if(results.equalsIgnoreCase("true"))
			{
				result = String.valueOf(atkTaskID);
			}
			else{result="EXCEPTION: " + results;}

		}catch(Exception g)
		{
			result="EXCEPTION: " + g;
		}
		return result;
	}



	/**
	 * Works like createATKTask, but the caller supplies the type ID, name, description and
	 * external link. startATKTask later reads that link as a machine ID or as a "MULTIPLE"
	 * job-card marker.
	 */
	public static String createATKTaskAdvanced(int tasktype,String additionalinfo,int userID,String tasktypename,String description,String externalLinkID,WorkListDataBaseManager logsdategBaseManager) {
		String result = "";

		try
		{

			int atkTaskID = createATKTaskID();
			ATKTask mATKTask = new ATKTask();
			mATKTask.setadditionalInfo(additionalinfo);
			mATKTask.setcomplete(false);
			mATKTask.setdescription(description);
			mATKTask.settaskName(tasktypename);
			mATKTask.settaskTypeID(tasktype);
			mATKTask.setatkTaskID(atkTaskID);
			mATKTask.setuserID(userID);

			mATKTask.setstartDate("null");
			mATKTask.setdateCompleted("null");
			mATKTask.setdueDate("null");

			mATKTask.setlatitude(0.0);
			mATKTask.setlongitude(0.0);
			mATKTask.setexternalLinkID(externalLinkID);

			String results = logsdategBaseManager.insertATKTask(mATKTask,true,true,userID);

			if(results.equalsIgnoreCase("true"))
			{
				result = String.valueOf(atkTaskID);
			}
			else{result="EXCEPTION: " + results;}

		}catch(Exception g)
		{
			result="EXCEPTION: " + g;
		}
		return result;
	}

	/**
	 * Decides how a task opens. An overdue task is deleted and reported as TaskOverdue. A task
	 * without steps gets a start date and its template steps, or SyncSpecificTaskTemplate if the
	 * template is empty. Steps are renumbered and a resume step is chosen; with none left the task
	 * is completed. Otherwise a job card whose link contains "MULTIPLE" gives StartJobCard, and
	 * anything else gives LoadTransitionManager.
	 */
	public static CreateTaskResultModel startATKTask(ATKTask mATKTask,WorkListDataBaseManager logsdategBaseManager,MaintenanceDatabaseManager maintenanceDataBaseManager) {

		CreateTaskResultModel result;

		if (CheckTaskOverdue(mATKTask) == true)
		{
			logsdategBaseManager.deleteTaskFromWorkList(mATKTask.getatkTaskID());
			result = new CreateTaskResultModel(CreateTaskResult.TaskOverdue, null) {};
			return result;
		}

		if(logsdategBaseManager.getWorKListStepCount(mATKTask.getatkTaskID()) == 0)
		{
			// The start date is written before the template check, so a task returned as
			// SyncSpecificTaskTemplate already has one.
			logsdategBaseManager.UpdateWorklistStartDate(mATKTask.getatkTaskID(), MediaHelper.getTheCurrentDateTime());
			List<TaskTypeStep> tSteps = logsdategBaseManager.getTaskStepTypes(
					mATKTask.gettaskTypeID());
			if (tSteps.size() == 0)
			{
				result = new CreateTaskResultModel(CreateTaskResult.SyncSpecificTaskTemplate, null);
				return result;
			}


			boolean machinespecific = false;
			int MachineID = 0;
			try
			{
				// A task is machine specific only when its external link parses as an integer and
				// a machine with that ID exists. If parsing fails, MachineID stays 0 and no steps
				// are pre-answered.
				MachineID = Integer.parseInt(mATKTask.getexternalLinkID());
				if(maintenanceDataBaseManager.getSpecificMachine(MachineID).size() > 0)
				{
					machinespecific = true;
				}
			}catch(Exception kj)
			{

			}

			//Save these task steps
			logsdategBaseManager.insertATKTaskStepsEdited(createWorklistSteps(mATKTask.getatkTaskID(),
					tSteps,machinespecific,String.valueOf(MachineID)));
		}

		// This runs on every start, not only after inserting steps, so orders are consecutive
		// before the resume lookup.
		tidyTaskStepOrders(mATKTask.getatkTaskID(), logsdategBaseManager);

		ATKTaskStep returnedStep = getResumeTaskStep(mATKTask, logsdategBaseManager);
		if(returnedStep == null)
		{
			logsdategBaseManager.completeATKTask(mATKTask.getatkTaskID(), MediaHelper.getTheCurrentDateTime(), "", "");
			result = new CreateTaskResultModel(CreateTaskResult.TaskCompleted, null);
			return result;
		}

		if ((mATKTask.gettaskName().toUpperCase().contains("JOB CARD")) && mATKTask.getexternalLinkID().contains("MULTIPLE"))
		{
			result = new CreateTaskResultModel(CreateTaskResult.StartJobCard, returnedStep);
			return result;
		}

		result = new CreateTaskResultModel(CreateTaskResult.LoadTransitionManager, returnedStep);
		return result;
	}

	/**
	 * Picks the resume step from three fallbacks in order: the first result of
	 * getLastCompletedWorkListStepForResume, then the step with order 1, then the first incomplete
	 * step. Null means none of them exists.
	 */
	public static ATKTaskStep getResumeTaskStep(ATKTask mATKTask, WorkListDataBaseManager logsdategBaseManager)
	{
		//Get the step number of the next step
		//Get the last completed step
		List<ATKTaskStep>nextStep = logsdategBaseManager.
				getLastCompletedWorkListStepForResume(mATKTask.getatkTaskID());

		if (nextStep.size() > 0) {
			return nextStep.get(0);
		}

		nextStep = logsdategBaseManager.getWorkListStepByOrder(mATKTask.getatkTaskID(),1);
		if (nextStep.size() > 0)
		{
			return nextStep.get(0);
		}

		nextStep = logsdategBaseManager.getIncompleteWorkListSteps(mATKTask.getatkTaskID());
		if (nextStep.size() > 0) {
			return nextStep.get(0);
		}

		return null;

	}

	/**
	 * Copies each template step into a new incomplete worklist step for the task, keeping its
	 * order and routing fields and giving it a fresh random ID. For machine-specific tasks, steps
	 * of type 10 are stored as already completed with the machine code as the answer.
	 */
	public static  List<ATKTaskStep> createWorklistSteps(int worklistID,List<TaskTypeStep>mSteps,boolean machinespecific,String MachineCode) {
		//Add the steps based on the selected type
		List<ATKTaskStep> steps = new ArrayList<ATKTaskStep>();
		for(int st = 0; st < mSteps.size();st++)
		{
			ATKTaskStep mWorklistStep = new ATKTaskStep();
			mWorklistStep.setaddedByUserID(mSteps.get(st).geteditedByUserID());
			if(machinespecific == true && mSteps.get(st).gettaskStepTypeID() == 10)
			{
				mWorklistStep.setcompleted(true);
				mWorklistStep.setanswer(MachineCode);
			}
			else{
				mWorklistStep.setcompleted(false);
			}

			mWorklistStep.setnotes("");
			mWorklistStep.setdateAdded("");
			mWorklistStep.setdateCompleted("");
			mWorklistStep.setdeleted(false);
			mWorklistStep.setdescription(mSteps.get(st).getdescription());
			mWorklistStep.setexpectedAnswer(mSteps.get(st).getexpectedAnswer());
			mWorklistStep.setmediaUrl("");
			mWorklistStep.setlatitude(0.0);
			mWorklistStep.setlongitude(0.0);
			mWorklistStep.setname(mSteps.get(st).getname());
			mWorklistStep.setquestion(mSteps.get(st).getquestion());
			mWorklistStep.setmandatory(mSteps.get(st).getmandatory());
			mWorklistStep.setstartDate("");
			mWorklistStep.settaskStepTypeID(mSteps.get(st).gettaskStepTypeID());
			mWorklistStep.settaskTypeStepID(mSteps.get(st).gettaskTypeStepID());
			mWorklistStep.setatkTaskID(worklistID);
			mWorklistStep.setatkTaskStepID(TaskHelper.createATKTaskID());
			mWorklistStep.setstepOrder(mSteps.get(st).getstepOrder());
			mWorklistStep.setpassStepOrder(mSteps.get(st).getpassStepOrder());
			mWorklistStep.setfailedStepOrder(mSteps.get(st).getfailedStepOrder());
			mWorklistStep.setfailedStepAction(mSteps.get(st).getfailedStepAction());
			steps.add(mWorklistStep);

		}
		return steps;
	}

	/**
	 * Gives an ID from 89999999 to 99999999 inclusive: nextInt(10000001) yields 0 to 10000000,
	 * which is added to 89999999, and the maximum still fits in an int.
	 */
	public static int createATKTaskID()
	{
		Random rand_taskid = new Random();
		int n = rand_taskid.nextInt(10000000+1);
		return (89999999+n);
	}
}
