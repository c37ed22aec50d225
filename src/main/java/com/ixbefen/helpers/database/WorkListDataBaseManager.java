/*
 * Reads and writes the task tables of one SQLite database that the caller hands in. WorkList and
 * WorkListSteps hold tasks and their steps; TaskTypes, TaskStepTypes and PossableAnswers hold the
 * templates they are built from; WorkListHistory, TaskReviewQueue, TaskLog, AttendanceRegister and
 * the two mini risk assessment tables hold side records. Server data arrives through INSERT OR
 * REPLACE or replaceOrThrow. Screens then mark steps and tasks done by setting completed to "true"
 * and upToDate to "false". Sync reads those rows back: whole tasks by the completed-and-unsent
 * flags, and steps, attendance and risk assessments once their task id no longer appears in
 * WorkList. Flags are kept as text, so queries compare against strings such as "true", "True" and
 * "False", and most methods swallow errors or return them as text instead of throwing.
 */
package com.ixbefen.helpers.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixbefen.entities.worklist.PosableAnswer;
import com.ixbefen.entities.worklist.WorkList;
import com.ixbefen.entities.worklist.WorkListStep;
import com.ixbefen.entities.worklist.WorkListType;
import com.ixbefen.entities.worklist.WorkListTypeStep;
import com.ixbefen.helpers.DatabaseHelper;
import com.ixbefen.helpers.api.apimodels.ATKTask;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.api.apimodels.AttendanceRegister;
import com.ixbefen.helpers.api.apimodels.MiniRiskAssessment;
import com.ixbefen.helpers.api.apimodels.TaskReviewQueue;
import com.ixbefen.helpers.api.apimodels.TaskStepMetaData;
import com.ixbefen.helpers.api.apimodels.TaskType;
import com.ixbefen.helpers.api.apimodels.TaskTypeStep;
import com.ixbefen.models.admin.TaskLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class WorkListDataBaseManager {
    /**
     * The only state: a database handle owned by the caller. No method here opens, closes or wraps
     * it in a transaction, so each insert, update or delete is committed on its own, and a loop
     * that fails part-way leaves its earlier rows written.
     */
    SQLiteDatabase db;

    public WorkListDataBaseManager(SQLiteDatabase dbRef) {
        db = dbRef;
    }

    // ---- Older screens (entities.worklist types, ids kept as the text they hold). ----

    /** Stores one older-style task; the flags are set as insertATKTask sets them. Returns "true" or the exception text. */
    public String AddSingleWorkList(WorkList task, boolean beenAlerted, boolean upToDate, String userId) {
        // Any exception, from a getter or from the insert, is caught below and returned as its
        // toString text. Callers must therefore compare the result with "true" rather than expect
        // an exception.
        try {
            ContentValues v = new ContentValues();
            v.put("worklistId", task.getworklistId());
            v.put("Taskname", task.getTaskname());
            v.put("description", task.getdescription());
            v.put("userId", userId);
            v.put("tasktypesId", task.gettasktypesId());
            // The task type description goes into the taskTypeCategory column; getWorkLists reads
            // that column back into the same field, so the round trip keeps it.
            v.put("taskTypeCategory", task.gettaskTypeDescription());
            v.put("completed", task.getcompleted());
            v.put("Latitude", task.getLatitude());
            v.put("Longitude", task.getLongitude());
            v.put("startDate", task.getstartDate());
            v.put("endDate", task.getendDate());
            v.put("dueDate", task.getdueDate());
            v.put("BeenAlerted", Boolean.toString(beenAlerted));
            v.put("upToDate", Boolean.toString(upToDate));
            // Worked through: upToDate=false and beenAlerted=false give "true"; any other pair
            // gives "false". This is the same rule insertATKTask applies with its explicit if/else
            // blocks.
            v.put("synchAction", Boolean.toString(!upToDate && !beenAlerted));
            v.put("externalLinkId", task.getexternalLinkId());
            v.put("imageData", task.getimageData());
            v.put("audioData", task.getaudioData());
            v.put("StepCount", task.getStepCount());
            v.put("TaskDescription", task.getTaskDescription());
            v.put("Deleted", task.getDeleted());
            v.put("GPSAuthentication", task.getGPSAuthentication());
            v.put("StartScreen", task.getStartScreen());
            v.put("ClientLink", task.getClientLink());
            v.put("FormsLink", task.getFormsLink());
            v.put("AdditionalInfo", task.getAdditionalInfo());
            // With replaceOrThrow, a row that clashes with an existing one on a unique key
            // replaces it, as INSERT OR REPLACE does. Any other failure throws and ends up as the
            // returned text.
            db.replaceOrThrow("WorkList", null, v);
            return "true";
        } catch (Exception ex) {
            return ex.toString();
        }
    }

    /** Stores older-style steps (all 30 columns). Returns "true" or the exception text. */
    public String AddWorkListSteps(List<WorkListStep> steps) {
        try {
            // Steps are written one at a time with no transaction. If the third of five steps
            // fails, the first two stay stored, the last two are never tried, and the exception
            // text is returned.
            for (WorkListStep s : steps) {
                ContentValues v = new ContentValues();
                v.put("WorkListStepId", s.getWorkListStepId());
                v.put("WorKListId", s.getWorKListId());
                v.put("name", s.getname());
                v.put("answer", s.getanswer());
                v.put("checkBoxTicked", s.getcheckBoxTicked());
                v.put("description", s.getdescription());
                v.put("dateAdded", s.getdateAdded());
                v.put("addedBy", s.getaddedBy());
                v.put("deleted", s.getdeleted());
                v.put("tasksteptypesId", s.gettasksteptypesId());
                v.put("Question", s.getQuestion());
                v.put("startDate", s.getstartDate());
                v.put("completed", s.getcompleted());
                v.put("LatitudeData", s.getLatitudeData());
                v.put("LongitudeData", s.getLongitudeData());
                v.put("ImageData", s.getImageData());
                v.put("StepTypeName", s.getStepTypeName());
                v.put("DateCompleted", s.getDateCompleted());
                v.put("UsersNotes", s.getUsersNotes());
                v.put("StepOrder", s.getStepOrder());
                v.put("synchAction", s.getsynchAction());
                v.put("requiredAnswer", s.getrequiredAnswer());
                v.put("FailedAnswerStepOrder", s.getFailedAnswerStepOrder());
                // The passed-answer step order is stored in the TrunkStep column. getWorkListSteps
                // reads it back into the same field, and getATKTaskSteps reads it as
                // passStepOrder, so both step models see the same value.
                v.put("TrunkStep", s.getPassedAnserStepOrder());
                v.put("UnexpectedAnswerStepRuiting", s.getUnexpectedAnswerStepRuiting());
                v.put("AdditionalSystemAction", s.getAdditionalSystemAction());
                // Every step stored here starts with upToDate "false", whatever the incoming
                // object says.
                v.put("upToDate", "false");
                v.put("evaluationType", s.getEvaluationType());
                v.put("Mandatory", s.getMandatory());
                v.put("Concerns", s.getConcerns());
                db.replaceOrThrow("WorkListSteps", null, v);
            }
            return "true";
        } catch (Exception ex) {
            return ex.toString();
        }
    }

    /**
     * Wraps the single step in a one-element list, so the result and failure behaviour are exactly
     * those of AddWorkListSteps.
     */
    public String InsertSINGLEFVLAddHocWorklistSteps(WorkListStep step) {
        List<WorkListStep> steps = new ArrayList<>();
        steps.add(step);
        return AddWorkListSteps(steps);
    }

    /** The open drill report, as DrillingReportActivity writes it. */
    public List<WorkList> GetCurrentDrillReport() {
        // The match is on the exact text "DRILL REPORT" and lowercase "false". getWorkLists walks
        // the cursor and closes it, and an empty result gives an empty list.
        return getWorkLists(db.query("WorkList", null, "Taskname = ? AND completed = ?", new String[]{"DRILL REPORT", "false"}, null, null, null));
    }

    /** Completed, not yet sent older-style tasks; the same rows as getATKTasksforSync. */
    public List<WorkList> getWorkListForSynch() {
        // At most 200 rows per call, oldest endDate first. Callers that need every unsent task
        // must call again after the first batch has been marked upToDate.
        return getWorkLists(db.query("WorkList", null, "upToDate = ? AND completed = ?", new String[]{"false", "true"}, null, null, "endDate ASC", "200"));
    }

    public List<WorkListStep> GetDrilledHoles(String workListId) {
        // CAST(StepOrder AS INT) sorts numerically. A text sort would put step "10" before step
        // "9".
        return getWorkListSteps(db.query("WorkListSteps", null, "WorKListId = ? AND description = ?", new String[]{workListId, "DRILLED HOLE"}, null, null, "CAST(StepOrder AS INT)"));
    }

    public List<WorkListStep> GetReportedDownTime(String workListId, String filterName) {
        // The filterName argument is matched against the Question column of steps whose
        // description is exactly "DRILLING DOWNTIME".
        return getWorkListSteps(db.query("WorkListSteps", null, "WorKListId = ? AND description = ? AND Question = ?", new String[]{workListId, "DRILLING DOWNTIME", filterName}, null, null, "CAST(StepOrder AS INT)"));
    }

    /** Completed steps whose task has left WorkList, oldest first, 30 at a time (the rows getStuckStepCount counts). */
    public List<WorkListStep> Get_StrandedSteps() {
        try {
            // The subquery names the table "Worklist"; SQLite table names ignore case, so it is
            // the same WorkList table. A step counts as stranded once its task id is absent from
            // that table. On failure this returns null, not an empty list, so callers must check
            // for null.
            return getWorkListSteps(db.query("WorkListSteps", null, "completed = ? AND WorKListId NOT IN (SELECT WorKListId FROM Worklist)", new String[]{"true"}, null, null, "dateAdded", "30"));
        } catch (Exception ex) {
            return null;
        }
    }

    public boolean DeleteSpecificWorkListStep(String workListStepId) {
        try {
            // The delete count tells the outcome: true when at least one row was removed, false
            // when none matched or the delete threw.
            return db.delete("WorkListSteps", "WorkListStepId = ?", new String[]{workListStepId}) > 0;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Marks every step of the task as completed and unsent, whatever its current state. There is
     * no try here, so database errors reach the caller.
     */
    public void CompleteAllSteps(String workListId) {
        ContentValues v = new ContentValues();
        v.put("completed", "true");
        v.put("upToDate", "false");
        db.update("WorkListSteps", v, "WorKListId = ?", new String[]{workListId});
    }

    /** completeATKTask for an older-style (text) task id. Returns "true" or "false - " and the exception. */
    public String CompleteWorklist(String workListId, String endDate, String latitude, String longitude) {
        try {
            ContentValues v = new ContentValues();
            v.put("upToDate", "false");
            v.put("completed", "true");
            v.put("endDate", endDate);
            // The step count is taken at the moment of completion and counts only steps whose
            // completed is exactly "true". Calling CompleteAllSteps first therefore makes
            // StepCount equal the task's full number of steps.
            v.put("StepCount", DatabaseUtils.queryNumEntries(db, "WorkListSteps", "WorKListId = ? AND completed = ?", new String[]{workListId, "true"}));
            v.put("Latitude", latitude);
            v.put("Longitude", longitude);
            // An id that matches no row changes nothing, yet the method still returns "true",
            // because the update count is not checked.
            db.update("WorkList", v, "worklistId = ?", new String[]{workListId});
            return "true";
        } catch (Exception ex) {
            return "false - " + ex.toString();
        }
    }

    /**
     * Each type is written with replaceOrThrow. The AddHoc value is stored as given, which is why
     * getTaskTypesByCreatedCount accepts both "True" and "true".
     */
    public String AddTaskType(List<WorkListType> types) {
        try {
            for (WorkListType t : types) {
                ContentValues v = new ContentValues();
                v.put("TaskTypesId", t.getTaskTypesId());
                v.put("name", t.getname());
                v.put("description", t.getdescription());
                v.put("dateAdded", t.getdateAdded());
                v.put("addedBy", t.getaddedBy());
                v.put("deleted", t.getdeleted());
                v.put("dueDate", t.getdueDate());
                v.put("ExternalLinkId", t.getExternalLinkId());
                v.put("TaskTypeAdditionalInfo", t.getTaskTypeAdditionalInfo());
                v.put("AddHoc", t.getAddHoc());
                v.put("MinimumRolePermitted", t.getMinimumRolePermitted());
                db.replaceOrThrow("TaskTypes", null, v);
            }
            return "true";
        } catch (Exception ex) {
            return ex.toString();
        }
    }

    /**
     * Here the passed-answer order is written to a column named PassedAnswerStepOrder.
     * insertTaskTypeSteps writes the same value to TrunkStep, and getTaskStepTypes reads
     * TrunkStep.
     */
    public String AddTaskTypeStep(List<WorkListTypeStep> steps) {
        try {
            for (WorkListTypeStep s : steps) {
                ContentValues v = new ContentValues();
                v.put("WorkListStepTypesId", s.getWorkListStepTypesId());
                v.put("tasktypesId", s.gettasktypesId());
                v.put("name", s.getname());
                v.put("description", s.getdescription());
                v.put("dateAdded", s.getdateAdded());
                v.put("addedBy", s.getaddedBy());
                v.put("deleted", s.getdeleted());
                v.put("StepOrder", s.getStepOrder());
                v.put("StepTypeName", s.getStepTypeName());
                v.put("Question", s.getQuestion());
                v.put("requiredAnswer", s.getrequiredAnswer());
                v.put("FailedAnswerStepOrder", s.getFailedAnswerStepOrder());
                v.put("PassedAnswerStepOrder", s.getPassedAnserStepOrder());
                v.put("UnexpectedAnswerStepRuiting", s.getUnexpectedAnswerStepRuiting());
                v.put("AdditionalSystemAction", s.getAdditionalSystemAction());
                v.put("SubStepTemplateId", s.getSubStepTemplateId());
                v.put("Mandatory", s.getMandatory());
                db.replaceOrThrow("TaskStepTypes", null, v);
            }
            return "true";
        } catch (Exception ex) {
            return ex.toString();
        }
    }

    /**
     * Possible answers are keyed by PossableAnswerId, so a re-sent answer replaces the stored one.
     * getPossibleAnswers and Get_PosibleAnswers read them back by tasktypeStepId.
     */
    public String AddPosableAnswer(List<PosableAnswer> answers) {
        try {
            for (PosableAnswer a : answers) {
                ContentValues v = new ContentValues();
                v.put("PossableAnswerId", a.getposableAnswerId());
                v.put("tasktypeStepId", a.gettasktypeStepId());
                v.put("text", a.gettext());
                db.replaceOrThrow("PossableAnswers", null, v);
            }
            return "true";
        } catch (Exception ex) {
            return ex.toString();
        }
    }

    private List<WorkList> getWorkLists(Cursor cursor) {
        // The list is sized from the cursor's count. The moveToNext loop starts before the first
        // row, so an empty cursor yields an empty list. The cursor is closed here, so callers must
        // not use it afterwards.
        List<WorkList> response = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            WorkList w = new WorkList();
            w.setworklistId(cursor.getString(cursor.getColumnIndexOrThrow("worklistId")));
            w.setTaskname(cursor.getString(cursor.getColumnIndexOrThrow("Taskname")));
            w.setdescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
            w.setuserID(cursor.getString(cursor.getColumnIndexOrThrow("userId")));
            w.settasktypesId(cursor.getString(cursor.getColumnIndexOrThrow("tasktypesId")));
            w.settaskTypeDescription(cursor.getString(cursor.getColumnIndexOrThrow("taskTypeCategory")));
            // All fields are copied as raw text, so a completed value of "True" or "false" reaches
            // the older entity unchanged; nothing is parsed.
            w.setcompleted(cursor.getString(cursor.getColumnIndexOrThrow("completed")));
            w.setLatitude(cursor.getString(cursor.getColumnIndexOrThrow("Latitude")));
            w.setLongitude(cursor.getString(cursor.getColumnIndexOrThrow("Longitude")));
            w.setstartDate(cursor.getString(cursor.getColumnIndexOrThrow("startDate")));
            w.setendDate(cursor.getString(cursor.getColumnIndexOrThrow("endDate")));
            w.setdueDate(cursor.getString(cursor.getColumnIndexOrThrow("dueDate")));
            w.setsynchAction(cursor.getString(cursor.getColumnIndexOrThrow("synchAction")));
            w.setexternalLinkId(cursor.getString(cursor.getColumnIndexOrThrow("externalLinkId")));
            w.setimageData(cursor.getString(cursor.getColumnIndexOrThrow("imageData")));
            w.setaudioData(cursor.getString(cursor.getColumnIndexOrThrow("audioData")));
            w.setStepCount(cursor.getString(cursor.getColumnIndexOrThrow("StepCount")));
            w.setTaskDescription(cursor.getString(cursor.getColumnIndexOrThrow("TaskDescription")));
            w.setDeleted(cursor.getString(cursor.getColumnIndexOrThrow("Deleted")));
            w.setGPSAuthentication(cursor.getString(cursor.getColumnIndexOrThrow("GPSAuthentication")));
            w.setStartScreen(cursor.getString(cursor.getColumnIndexOrThrow("StartScreen")));
            w.setClientLink(cursor.getString(cursor.getColumnIndexOrThrow("ClientLink")));
            w.setFormsLink(cursor.getString(cursor.getColumnIndexOrThrow("FormsLink")));
            w.setAdditionalInfo(cursor.getString(cursor.getColumnIndexOrThrow("AdditionalInfo")));
            response.add(w);
        }
        cursor.close();
        return response;
    }

    private List<WorkListStep> getWorkListSteps(Cursor cursor) {
        // This maps a full WorkListSteps row onto the older step entity. getColumnIndexOrThrow
        // throws if a column is missing, so the cursor must select every column (callers pass null
        // projections).
        List<WorkListStep> response = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            WorkListStep s = new WorkListStep();
            s.setWorkListStepId(cursor.getString(cursor.getColumnIndexOrThrow("WorkListStepId")));
            s.setWorKListId(cursor.getString(cursor.getColumnIndexOrThrow("WorKListId")));
            s.setname(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            s.setanswer(cursor.getString(cursor.getColumnIndexOrThrow("answer")));
            s.setcheckBoxTicked(cursor.getString(cursor.getColumnIndexOrThrow("checkBoxTicked")));
            s.setdescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
            s.setdateAdded(cursor.getString(cursor.getColumnIndexOrThrow("dateAdded")));
            s.setaddedBy(cursor.getString(cursor.getColumnIndexOrThrow("addedBy")));
            s.setdeleted(cursor.getString(cursor.getColumnIndexOrThrow("deleted")));
            s.settasksteptypesId(cursor.getString(cursor.getColumnIndexOrThrow("tasksteptypesId")));
            s.setQuestion(cursor.getString(cursor.getColumnIndexOrThrow("Question")));
            s.setstartDate(cursor.getString(cursor.getColumnIndexOrThrow("startDate")));
            s.setcompleted(cursor.getString(cursor.getColumnIndexOrThrow("completed")));
            s.setLatitudeData(cursor.getString(cursor.getColumnIndexOrThrow("LatitudeData")));
            s.setLongitudeData(cursor.getString(cursor.getColumnIndexOrThrow("LongitudeData")));
            s.setImageData(cursor.getString(cursor.getColumnIndexOrThrow("ImageData")));
            s.setStepTypeName(cursor.getString(cursor.getColumnIndexOrThrow("StepTypeName")));
            s.setDateCompleted(cursor.getString(cursor.getColumnIndexOrThrow("DateCompleted")));
            s.setUsersNotes(cursor.getString(cursor.getColumnIndexOrThrow("UsersNotes")));
            s.setStepOrder(cursor.getString(cursor.getColumnIndexOrThrow("StepOrder")));
            s.setsynchAction(cursor.getString(cursor.getColumnIndexOrThrow("synchAction")));
            s.setrequiredAnswer(cursor.getString(cursor.getColumnIndexOrThrow("requiredAnswer")));
            s.setFailedAnswerStepOrder(cursor.getString(cursor.getColumnIndexOrThrow("FailedAnswerStepOrder")));
            // TrunkStep goes back into the passed-answer field, mirroring how AddWorkListSteps
            // stores it.
            s.setPassedAnserStepOrder(cursor.getString(cursor.getColumnIndexOrThrow("TrunkStep")));
            s.setUnexpectedAnswerStepRuiting(cursor.getString(cursor.getColumnIndexOrThrow("UnexpectedAnswerStepRuiting")));
            s.setAdditionalSystemAction(cursor.getString(cursor.getColumnIndexOrThrow("AdditionalSystemAction")));
            s.setEvaluationType(cursor.getString(cursor.getColumnIndexOrThrow("evaluationType")));
            s.setMandatory(cursor.getString(cursor.getColumnIndexOrThrow("Mandatory")));
            s.setConcerns(cursor.getString(cursor.getColumnIndexOrThrow("Concerns")));
            response.add(s);
        }
        cursor.close();
        return response;
    }

    // ---- End of the older screens' methods. ----

    public String insertWorklistHistory(List<ATKTask> worklist, String defaultFilter) {
        // A history row is written for each server task. The statement is compiled and closed per
        // task, and any failure stops the loop and returns the exception text; success returns
        // "success" rather than "true".
        try {
            //update if exists..
            for (int i = 0; i < worklist.size(); i++) {
                SQLiteStatement insertStmt = db.compileStatement("INSERT OR REPLACE INTO WorkListHistory(worklistId,Taskname ,description ,userId ,tasktypesId ,taskTypeCategory ,completed,Latitude ,Longitude ,startDate , endDate ," +
                        "dueDate ,BeenAlerted ,synchAction,upToDate ,externalLinkId,imageData ,audioData ,AdditionalInfo,TaskDescription,Deleted,GPSAuthentication,StartScreen,ClientLink,FormsLink" +
                        ") VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                // The task id, type id and coordinates are bound as doubles. Text fields with no
                // value are bound as "", because SQLiteStatement.bindString rejects null.
                // Unguarded getters such as the task name would throw instead.
                insertStmt.bindDouble(1, worklist.get(i).getatkTaskID());
                insertStmt.bindString(2, worklist.get(i).gettaskName());
                insertStmt.bindString(3, worklist.get(i).getdescription());
                insertStmt.bindString(4, "");
                insertStmt.bindDouble(5, worklist.get(i).gettaskTypeID());
                insertStmt.bindString(6, "");
                insertStmt.bindString(7, Boolean.toString(worklist.get(i).getcomplete()));
                insertStmt.bindDouble(8, worklist.get(i).getlatitude());
                insertStmt.bindDouble(9, worklist.get(i).getlongitude());
                if (worklist.get(i).getstartDate() == null) {
                    insertStmt.bindString(10, "");
                } else {
                    insertStmt.bindString(10, worklist.get(i).getstartDate());
                }
                if (worklist.get(i).getdateCompleted() == null) {
                    insertStmt.bindString(11, "");
                } else {

                    insertStmt.bindString(11, worklist.get(i).getdateCompleted());
                }
                if (worklist.get(i).getdueDate() == null) {
                    insertStmt.bindString(12, "");
                } else {
                    insertStmt.bindString(12, worklist.get(i).getdueDate());
                }
                // BeenAlerted, synchAction and upToDate are all "true", so history rows are stored
                // as already sent and never carry the unsent flags.
                insertStmt.bindString(13, "true");
                insertStmt.bindString(14, "true");
                insertStmt.bindString(15, "true");

                if (worklist.get(i).getexternalLinkID() == null) {
                    insertStmt.bindString(16, "");
                } else {
                    insertStmt.bindString(16, worklist.get(i).getexternalLinkID());
                }

                insertStmt.bindString(17, "");
                insertStmt.bindString(18, "");
                insertStmt.bindString(19, defaultFilter);
                // The description is stored a second time in TaskDescription.
                // Update_TaskHistory_Description and Get_GroupOrderTasks later treat that column
                // as the order's status.
                insertStmt.bindString(20, worklist.get(i).getdescription());
                insertStmt.bindString(21, Boolean.toString(worklist.get(i).getdeleted()));
                insertStmt.bindString(22, Boolean.toString(worklist.get(i).getgpsAuthentication()));
                insertStmt.bindString(23, "");
                insertStmt.bindString(24, "");
                insertStmt.bindString(25, "");

                insertStmt.executeInsert();
                insertStmt.close();
            }
            return "success";
        } catch (Exception ex) {
            return ex.toString();
        }
    }

    public void insertTaskReviewQueues(List<TaskReviewQueue> taskReviewQueues) {
        try {

            for (int i = 0; i < taskReviewQueues.size(); i++) {
                // INSERT OR REPLACE keyed on the queue id, so the same item sent again overwrites
                // the stored row, including resetting BeenReviewed.
                SQLiteStatement insertStmt = db.compileStatement("INSERT OR REPLACE INTO TaskReviewQueue(TaskReviewQueueId,WorklistId,TaskTypeId,ExternalLinkId,TaskReference,UserId,User_FullName,CompanyId,CompanyName,TaskName,TaskDescription,MachineName,RaisedFaults,FaultDisplay,Reviewed_UserId,RequiredReview_UserId,BeenReviewed,DateReviewed" + ") VALUES(?,?,?,?,? ,?,?,?,?,? ,?,?,?,?,? ,?,?,?)");
                insertStmt.bindDouble(1, taskReviewQueues.get(i).gettaskReviewQueueID());
                insertStmt.bindDouble(2, taskReviewQueues.get(i).getatkTaskID());
                insertStmt.bindDouble(3, taskReviewQueues.get(i).gettaskTypeID());
                insertStmt.bindDouble(4, taskReviewQueues.get(i).getexternalLinkID());
                insertStmt.bindString(5, taskReviewQueues.get(i).gettaskReference());
                insertStmt.bindDouble(6, taskReviewQueues.get(i).gettaskUserID());
                insertStmt.bindString(7, "");
                insertStmt.bindString(8, "");
                insertStmt.bindString(9, "");
                insertStmt.bindString(10, taskReviewQueues.get(i).gettaskName());
                insertStmt.bindString(11, taskReviewQueues.get(i).gettaskDescription());
                insertStmt.bindString(12, taskReviewQueues.get(i).getmachineName());
                insertStmt.bindDouble(13, taskReviewQueues.get(i).getraisedFaults());
                insertStmt.bindString(14, taskReviewQueues.get(i).getfaultDisplay());
                // getNonNullParameter is applied only to the reviewer id; the other string getters
                // go straight to bindString, so a null there throws.
                insertStmt.bindString(15, DatabaseHelper.getNonNullParameter(taskReviewQueues.get(i).getreviewedByUserID()));
                insertStmt.bindString(16, taskReviewQueues.get(i).getrequiredReviewUserID());
                // Each stored item starts with BeenReviewed "false", which is the value
                // getTaskReviewQueue selects on, so newly inserted items appear in that list.
                insertStmt.bindString(17, "false");
                insertStmt.bindString(18, taskReviewQueues.get(i).getdateReviewed());
                insertStmt.executeInsert();
                insertStmt.close();
            }

        } catch (Exception ex) {

            // The exception is only kept in a local; the caller gets no sign of failure, and items
            // after the failing one are not stored.
            String test = ex.toString();

        }
    }

    public void clearReviewQueueOnLogout() {

        try {

            // Removes every queued review item unconditionally; failures are ignored.
            SQLiteStatement insertStmt = db.compileStatement("DELETE FROM TaskReviewQueue");

            insertStmt.execute();
            insertStmt.close();

        } catch (Exception ex) {

        }
    }

    public void Delete_TaskReviewQueue(int id) {

        try {

            SQLiteStatement insertStmt = db.compileStatement("DELETE FROM TaskReviewQueue WHERE TaskReviewQueueId = ?");

            // The int id is turned to text through DatabaseHelper.ConvertIntToDecimal, the same
            // conversion the review item queries use, so the text matches the stored key.
            insertStmt.bindString(1, DatabaseHelper.ConvertIntToDecimal(id));
            insertStmt.execute();
            insertStmt.close();

        } catch (Exception ex) {

        }

    }

    /** Logs a completed task for the task log, filed under the year and month of its end date. */
    public void Insert_TaskLogRecord(String workListId, String taskTypeId, String taskName, String startDate, String endDate, String stepCount) {
        // A fresh random UUID is the key, so every call adds a new row and never replaces one.
        // Year and month are cut from the end date's first seven characters; an end date in
        // "yyyy-MM..." form gives "yyyy" and "MM". A shorter endDate throws
        // StringIndexOutOfBoundsException, which is not caught here. ServerWorkListId starts empty
        // and OnServer starts as 'false'.
        db.execSQL("INSERT OR REPLACE INTO TaskLog(TaskLogId,MobileWorkListId,ServerWorkListId,TaskTypeId,TaskTypName,TaskName,AdditionalInfoA,"
                        + "AdditionalInfoB,AdditionalInfoC,AdditionalInfoD,StartDate,EndDate,YearValue,MonthValue,OnServer,StepCount)"
                        + " VALUES(?,?,'',?,'',?,'','','','',?,?,?,?,'false',?)",
                new Object[]{UUID.randomUUID().toString(), workListId, taskTypeId, taskName, startDate, endDate, endDate.substring(0, 4), endDate.substring(5, 7), stepCount});
    }

    public List<TaskLog> getTaskLog(String yearValue , String monthValue){
        // The year and month must be the same text that Insert_TaskLogRecord cut from the end
        // date, for example a two-digit month with its leading zero, or nothing matches. Newest
        // end date comes first, and ties sort by task name.
        Cursor mCursor = db.query("TaskLog", null, "YearValue = ? AND MonthValue = ?", new String[]{ yearValue, monthValue }, null, null, "EndDate DESC,TaskName ASC");
        List<TaskLog> response = new ArrayList<>(mCursor.getCount());
        // moveToFirst on an empty cursor leaves it after the last row, so the loop body never runs
        // and an empty list is returned.
        mCursor.moveToFirst();
        while (!mCursor.isAfterLast()) {

            TaskLog tasks = new TaskLog();
            tasks.SetTaskLogId(mCursor.getString(mCursor.getColumnIndexOrThrow("TaskLogId")));
            tasks.SetMobileWorkListId(mCursor.getString(mCursor.getColumnIndexOrThrow("MobileWorkListId")));
            tasks.SetServerWorkListId(mCursor.getString(mCursor.getColumnIndexOrThrow("ServerWorkListId")));
            tasks.SetTaskTypeId(mCursor.getString(mCursor.getColumnIndexOrThrow("TaskTypeId")));
            tasks.SetTaskTypName(mCursor.getString(mCursor.getColumnIndexOrThrow("TaskTypName")));
            tasks.SetTaskName(mCursor.getString(mCursor.getColumnIndexOrThrow("TaskName")));
            tasks.SetAdditionalInfoA(mCursor.getString(mCursor.getColumnIndexOrThrow("AdditionalInfoA")));
            tasks.SetAdditionalInfoB(mCursor.getString(mCursor.getColumnIndexOrThrow("AdditionalInfoB")));
            tasks.SetAdditionalInfoC(mCursor.getString(mCursor.getColumnIndexOrThrow("AdditionalInfoC")));
            tasks.SetAdditionalInfoD(mCursor.getString(mCursor.getColumnIndexOrThrow("AdditionalInfoD")));
            tasks.SetStartDate(mCursor.getString(mCursor.getColumnIndexOrThrow("StartDate")));
            tasks.SetEndDate(mCursor.getString(mCursor.getColumnIndexOrThrow("EndDate")));
            tasks.SetStepCount(mCursor.getString(mCursor.getColumnIndexOrThrow("StepCount")));
            response.add(tasks);
            mCursor.moveToNext();
        }
        mCursor.close();
        return response;
    }

    public int getTaskReviewQueueCount() {

        int result = 0;

        try {

            // COUNT(*) always returns one row, so simpleQueryForString yields a numeric string.
            // Any failure leaves the result at 0.
            SQLiteStatement insertStmt = db.compileStatement("SELECT COUNT(*) from TaskReviewQueue");
            result = Integer.parseInt(insertStmt.simpleQueryForString());

        } catch (Exception ex) {

        }

        return result;
    }

    public List<TaskReviewQueue> getTaskReviewQueue() {

        // Only items with BeenReviewed "false" are listed, newest DateReviewed first as text
        // order.
        Cursor cursor = this.db.query("TaskReviewQueue", null, "BeenReviewed = ?", new String[]{"false"}, null, null, "DateReviewed DESC");
        List<TaskReviewQueue> response = new ArrayList<>(cursor.getCount());

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            TaskReviewQueue taskReviewQueue = new TaskReviewQueue();
            taskReviewQueue.settaskReviewQueueID(cursor.getInt(cursor.getColumnIndexOrThrow("TaskReviewQueueId")));
            taskReviewQueue.setatkTaskID(cursor.getInt(cursor.getColumnIndexOrThrow("WorklistId")));
            taskReviewQueue.settaskTypeID(cursor.getInt(cursor.getColumnIndexOrThrow("TaskTypeId")));
            taskReviewQueue.setexternalLinkID(cursor.getInt(cursor.getColumnIndexOrThrow("ExternalLinkId")));
            taskReviewQueue.settaskReference(cursor.getString(cursor.getColumnIndexOrThrow("TaskReference")));
            taskReviewQueue.settaskUserID(cursor.getInt(cursor.getColumnIndexOrThrow("UserId")));
            taskReviewQueue.settaskName(cursor.getString(cursor.getColumnIndexOrThrow("TaskName")));
            taskReviewQueue.settaskDescription(cursor.getString(cursor.getColumnIndexOrThrow("TaskDescription")));
            taskReviewQueue.setmachineName(cursor.getString(cursor.getColumnIndexOrThrow("MachineName")));
            taskReviewQueue.setraisedFaults(cursor.getInt(cursor.getColumnIndexOrThrow("RaisedFaults")));
            taskReviewQueue.setfaultDisplay(cursor.getString(cursor.getColumnIndexOrThrow("FaultDisplay")));
            taskReviewQueue.setreviewedByUserID(cursor.getString(cursor.getColumnIndexOrThrow("Reviewed_UserId")));
            taskReviewQueue.setrequiredReviewUserID(cursor.getString(cursor.getColumnIndexOrThrow("RequiredReview_UserId")));
            taskReviewQueue.setdateReviewed(cursor.getString(cursor.getColumnIndexOrThrow("DateReviewed")));


            response.add(taskReviewQueue);
            cursor.moveToNext();
        }

        cursor.close();
        return response;

    }

    public List<TaskReviewQueue> getSpecificTaskReviewItem(int id) {

        // Returns a list even though the id is the table's key; callers read element 0 and must
        // handle an empty list.
        Cursor cursor = this.db.query("TaskReviewQueue", null,
                "TaskReviewQueueId = ?",
                new String[]{DatabaseHelper.ConvertIntToDecimal(id)},
                null,
                null,
                "DateReviewed DESC");

        List<TaskReviewQueue> response = new ArrayList<>(cursor.getCount());

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            TaskReviewQueue taskReviewQueue = new TaskReviewQueue();
            taskReviewQueue.settaskReviewQueueID(cursor.getInt(cursor.getColumnIndexOrThrow("TaskReviewQueueId")));
            taskReviewQueue.setatkTaskID(cursor.getInt(cursor.getColumnIndexOrThrow("WorklistId")));
            taskReviewQueue.settaskTypeID(cursor.getInt(cursor.getColumnIndexOrThrow("TaskTypeId")));
            taskReviewQueue.setexternalLinkID(cursor.getInt(cursor.getColumnIndexOrThrow("ExternalLinkId")));
            taskReviewQueue.settaskReference(cursor.getString(cursor.getColumnIndexOrThrow("TaskReference")));
            taskReviewQueue.settaskUserID(cursor.getInt(cursor.getColumnIndexOrThrow("UserId")));
            taskReviewQueue.settaskName(cursor.getString(cursor.getColumnIndexOrThrow("TaskName")));
            taskReviewQueue.settaskDescription(cursor.getString(cursor.getColumnIndexOrThrow("TaskDescription")));
            taskReviewQueue.setmachineName(cursor.getString(cursor.getColumnIndexOrThrow("MachineName")));
            taskReviewQueue.setraisedFaults(cursor.getInt(cursor.getColumnIndexOrThrow("RaisedFaults")));
            taskReviewQueue.setfaultDisplay(cursor.getString(cursor.getColumnIndexOrThrow("FaultDisplay")));
            taskReviewQueue.setreviewedByUserID(cursor.getString(cursor.getColumnIndexOrThrow("Reviewed_UserId")));
            taskReviewQueue.setrequiredReviewUserID(cursor.getString(cursor.getColumnIndexOrThrow("RequiredReview_UserId")));
            taskReviewQueue.setdateReviewed(cursor.getString(cursor.getColumnIndexOrThrow("DateReviewed")));
            response.add(taskReviewQueue);
            cursor.moveToNext();
        }

        cursor.close();
        return response;

    }

    public void insertAttendanceRegister(AttendanceRegister attendanceRegister) {

        try {

            // Attendance rows are replaced by AttendanceRegisterId. Failures are swallowed, so the
            // caller cannot tell whether the row was stored.
            SQLiteStatement insertStmt = db.compileStatement("INSERT OR REPLACE INTO AttendanceRegister(AttendanceRegisterId,WorkListId,WorkListStepId,UserId," +
                    "SignatureData,DateTimeStamp) VALUES(?,?,?,?,?,?)");
            insertStmt.bindDouble(1, attendanceRegister.getattendanceRegisterID());
            insertStmt.bindString(2, "");
            insertStmt.bindDouble(3, attendanceRegister.gettaskStepID());
            insertStmt.bindDouble(4, attendanceRegister.getuserID());
            insertStmt.bindString(5, attendanceRegister.getsignatureDate());
            insertStmt.bindString(6, attendanceRegister.getsignatureDate());

            insertStmt.executeInsert();
            insertStmt.close();

        } catch (Exception ex) {

        }

    }

    public String insertMiniRiskAssessment(MiniRiskAssessment minRiskAssessment) {

        try {

            // Returns "true", or "false - " followed by the exception, so callers can show the
            // reason.
            SQLiteStatement insertStmt = db.compileStatement("INSERT OR REPLACE INTO MiniRiskAssessments(MiniRiskAssessmentId,TaskDescription,Hazards,Controls,WorkListId,DateTimeStamp,WorkListStepId) VALUES(?,?,?,?,?,?,?)");
            insertStmt.bindDouble(1, minRiskAssessment.getminiRiskAssessmentID());
            insertStmt.bindString(2, minRiskAssessment.gettaskDescription());
            insertStmt.bindString(3, minRiskAssessment.getrisksHazards());
            insertStmt.bindString(4, minRiskAssessment.getcontrols());
            insertStmt.bindString(5, "");
            insertStmt.bindString(6, minRiskAssessment.getdateAdded());
            insertStmt.bindDouble(7, minRiskAssessment.getatkTaskStepID());
            insertStmt.executeInsert();
            insertStmt.close();
            return "true";
        } catch (Exception ex) {

            return "false - " + ex.toString();

        }

    }

    public void insertSavedMiniRiskAssessmentToWorkList(List<MiniRiskAssessment> minRiskAssessment) {

        try {


            // A failing item ends the loop silently; earlier items stay stored and later ones are
            // skipped.
            for (int i = 0; i < minRiskAssessment.size(); i++) {


                SQLiteStatement insertStmt = db.compileStatement("INSERT OR REPLACE INTO MiniRiskAssessments(MiniRiskAssessmentId,TaskDescription,Hazards,Controls,WorkListId,DateTimeStamp,WorkListStepId) VALUES(?,?,?,?,?,?,?)");
                insertStmt.bindDouble(1, minRiskAssessment.get(i).getminiRiskAssessmentID());
                insertStmt.bindString(2, minRiskAssessment.get(i).gettaskDescription());
                insertStmt.bindString(3, minRiskAssessment.get(i).getrisksHazards());
                insertStmt.bindString(4, minRiskAssessment.get(i).getcontrols());
                insertStmt.bindDouble(5, minRiskAssessment.get(i).getatkTaskStepID());
                insertStmt.bindString(6, minRiskAssessment.get(i).getdateAdded());
                insertStmt.bindDouble(7, minRiskAssessment.get(i).getatkTaskStepID());
                insertStmt.executeInsert();
                insertStmt.close();

            }

        } catch (Exception ex) {

        }
    }

    public void insertSavedMiniRiskAssessments(List<MiniRiskAssessment> minRiskAssessment) {

        try {
            for (int i = 0; i < minRiskAssessment.size(); i++) {

                // Writes to SavedMiniRiskAssessments, a table kept apart from the per-step
                // MiniRiskAssessments; getSavedMiniRiskAssessment reads it back.
                SQLiteStatement insertStmt = db.compileStatement("INSERT OR REPLACE INTO SavedMiniRiskAssessments(MiniRiskAssessmentId,TaskDescription,Hazards,Controls,WorkListId,DateTimeStamp,WorkListStepId) VALUES(?,?,?,?,?,?,?)");
                insertStmt.bindDouble(1, minRiskAssessment.get(i).getminiRiskAssessmentID());
                insertStmt.bindString(2, minRiskAssessment.get(i).gettaskDescription());
                insertStmt.bindString(3, minRiskAssessment.get(i).getrisksHazards());
                insertStmt.bindString(4, minRiskAssessment.get(i).getcontrols());
                insertStmt.bindString(5, "");
                insertStmt.bindString(6, minRiskAssessment.get(i).getdateAdded());
                insertStmt.bindDouble(7, minRiskAssessment.get(i).getatkTaskStepID());
                insertStmt.executeInsert();
                insertStmt.close();

            }

        } catch (Exception ex) {

        }
    }

    public void UpdateWorklistStartDate(int worklistId, String startDate) {

        try {

            ContentValues updatedValues = new ContentValues();
            updatedValues.put("startDate", startDate);
            // The id is placed in quotes inside the WHERE text. The update only hits a row whose
            // worklistId text equals the converted id, and no match is silently ignored.
            this.db.update("WorkList", updatedValues, "worklistId = '" + DatabaseHelper.ConvertIntToDecimal(worklistId) + "'", null);

        } catch (Exception ex) {

        }

    }

    public List<AttendanceRegister> getAttendanceRegisterForSync() {

        try {

            // Sends attendance for every task no longer in WorkList, oldest DateTimeStamp first,
            // with no row limit. A failure returns null rather than an empty list.
            Cursor cursor = this.db.query("AttendanceRegister", null, "WorkListId NOT IN (SELECT WorKListId FROM Worklist)", null, null, null, "DateTimeStamp ASC", null);

            List<AttendanceRegister> response = new ArrayList<>(cursor.getCount());

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                AttendanceRegister attendanceRegister = new AttendanceRegister();
                attendanceRegister.setattendanceRegisterID(cursor.getInt(cursor.getColumnIndexOrThrow("AttendanceRegisterId")));
                // DateTimeStamp goes to dateAdded and SignatureData to signatureDate; the
                // WorkListId column is not read into the result.
                attendanceRegister.setdateAdded(cursor.getString(cursor.getColumnIndexOrThrow("DateTimeStamp")));
                attendanceRegister.setsignatureDate(cursor.getString(cursor.getColumnIndexOrThrow("SignatureData")));
                attendanceRegister.setuserID(cursor.getInt(cursor.getColumnIndexOrThrow("UserId")));
                attendanceRegister.settaskStepID(cursor.getInt(cursor.getColumnIndexOrThrow("WorkListStepId")));
                response.add(attendanceRegister);
                cursor.moveToNext();

            }

            cursor.close();
            return response;


        } catch (Exception e) {
            return null;
        }

    }

    public List<MiniRiskAssessment> getMiniRiskAssessments(int workListStepId) {

        // Only the assessments attached to one step, sorted by their TaskDescription text.
        Cursor cursor = this.db.query("MiniRiskAssessments", null, "WorkListStepId = ?",
                new String[]{DatabaseHelper.ConvertIntToDecimal(workListStepId)}, null, null, "TaskDescription");

        List<MiniRiskAssessment> response = new ArrayList<>(cursor.getCount());

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            MiniRiskAssessment minRiskAssessment = new MiniRiskAssessment();

            minRiskAssessment.setcontrols(cursor.getString(cursor.getColumnIndexOrThrow("Controls")));
            minRiskAssessment.setdateAdded(cursor.getString(cursor.getColumnIndexOrThrow("DateTimeStamp")));
            minRiskAssessment.setrisksHazards(cursor.getString(cursor.getColumnIndexOrThrow("Hazards")));
            minRiskAssessment.setminiRiskAssessmentID(cursor.getInt(cursor.getColumnIndexOrThrow("MiniRiskAssessmentId")));
            minRiskAssessment.settaskDescription(cursor.getString(cursor.getColumnIndexOrThrow("TaskDescription")));
            minRiskAssessment.setatkTaskStepID(cursor.getInt(cursor.getColumnIndexOrThrow("WorkListStepId")));
            response.add(minRiskAssessment);
            cursor.moveToNext();

        }

        cursor.close();
        return response;

    }

    public List<MiniRiskAssessment> getMiniRiskAssessmentsForSync() {

        try {

            // Like the attendance query: assessments whose WorkListId is no longer in WorkList are
            // the ones ready to send, oldest first, with null on failure.
            Cursor cursor = this.db.query("MiniRiskAssessments", null, "WorkListId NOT IN (SELECT WorKListId FROM Worklist)", null, null, null, "DateTimeStamp ASC", null);

            List<MiniRiskAssessment> response = new ArrayList<>(cursor.getCount());

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                MiniRiskAssessment minRiskAssessment = new MiniRiskAssessment();

                minRiskAssessment.setcontrols(cursor.getString(cursor.getColumnIndexOrThrow("Controls")));
                minRiskAssessment.setdateAdded(cursor.getString(cursor.getColumnIndexOrThrow("DateTimeStamp")));
                minRiskAssessment.setrisksHazards(cursor.getString(cursor.getColumnIndexOrThrow("Hazards")));
                minRiskAssessment.setminiRiskAssessmentID(cursor.getInt(cursor.getColumnIndexOrThrow("MiniRiskAssessmentId")));
                minRiskAssessment.settaskDescription(cursor.getString(cursor.getColumnIndexOrThrow("TaskDescription")));
                minRiskAssessment.setatkTaskStepID(cursor.getInt(cursor.getColumnIndexOrThrow("WorkListStepId")));
                response.add(minRiskAssessment);
                cursor.moveToNext();

            }

            cursor.close();

            return response;

        } catch (Exception ex) {
            return null;
        }


    }

    public List<MiniRiskAssessment> getSavedMiniRiskAssessment(int worklistStepId) {

        // Reads every saved assessment with no filter, and stamps each with the step id passed in
        // rather than the stored WorkListStepId.
        Cursor cursor = this.db.query("SavedMiniRiskAssessments", null, null, null, null, null, "TaskDescription");

        List<MiniRiskAssessment> response = new ArrayList<>(cursor.getCount());

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            MiniRiskAssessment minRiskAssessment = new MiniRiskAssessment();

            minRiskAssessment.setcontrols(cursor.getString(cursor.getColumnIndexOrThrow("Controls")));
            minRiskAssessment.setdateAdded(cursor.getString(cursor.getColumnIndexOrThrow("DateTimeStamp")));
            minRiskAssessment.setrisksHazards(cursor.getString(cursor.getColumnIndexOrThrow("Hazards")));
            minRiskAssessment.setminiRiskAssessmentID(cursor.getInt(cursor.getColumnIndexOrThrow("MiniRiskAssessmentId")));
            minRiskAssessment.settaskDescription(cursor.getString(cursor.getColumnIndexOrThrow("TaskDescription")));
            minRiskAssessment.setatkTaskStepID(worklistStepId);
            response.add(minRiskAssessment);
            cursor.moveToNext();

        }

        cursor.close();

        return response;

    }

    public String insertATKTaskStepsEdited(List<ATKTaskStep> taskSteps) {

        try {

            for (int i = 0; i < taskSteps.size(); i++) {

                // Server steps are written into WorkListSteps with INSERT OR REPLACE keyed on the
                // step id. Any failure returns the exception text, and earlier steps in the list
                // stay written.
                SQLiteStatement insertStmt = db.compileStatement("INSERT OR REPLACE INTO WorkListSteps(WorkListStepId,WorKListId,name,description,dateAdded,tasksteptypesId,Question,StepOrder," +
                        "StepTypeName,synchAction,startDate,completed,LatitudeData,LongitudeData,ImageData,DateCompleted,UsersNotes,upToDate,checkBoxTicked,answer,requiredAnswer,evaluationType," +
                        "Mandatory,TrunkStep,FailedAnswerStepOrder,UnexpectedAnswerStepRuiting,AdditionalSystemAction) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

                insertStmt.bindDouble(1, taskSteps.get(i).getatkTaskStepID());
                insertStmt.bindDouble(2, taskSteps.get(i).getatkTaskID());
                insertStmt.bindString(3, taskSteps.get(i).getname());
                insertStmt.bindString(4, taskSteps.get(i).getdescription());
                insertStmt.bindString(5, taskSteps.get(i).getdateAdded());
                insertStmt.bindDouble(6, taskSteps.get(i).gettaskTypeStepID());
                insertStmt.bindString(7, taskSteps.get(i).getquestion());
                insertStmt.bindDouble(8, taskSteps.get(i).getstepOrder());
                // StepTypeName receives the numeric step type id, which the step queries filter on
                // and getATKTaskSteps reads back with getInt.
                insertStmt.bindDouble(9, taskSteps.get(i).gettaskStepTypeID());
                insertStmt.bindString(10, "true");
                insertStmt.bindString(11, "");
                insertStmt.bindString(12, Boolean.toString(taskSteps.get(i).getcompleted()));
                insertStmt.bindString(13, "");
                insertStmt.bindString(14, "");
                insertStmt.bindString(15, "");
                insertStmt.bindString(16, "");
                insertStmt.bindString(17, "");
                // The step starts with upToDate and checkBoxTicked "false", no position or image
                // data, and an evaluationType of "0", which getATKTaskSteps reads back as a
                // duration of 0.
                insertStmt.bindString(18, "false");
                insertStmt.bindString(19, "false");

                if (taskSteps.get(i).getanswer() == null) {

                    insertStmt.bindString(20, "");

                } else {

                    insertStmt.bindString(20, taskSteps.get(i).getanswer());

                }

                if (taskSteps.get(i).getexpectedAnswer() == null) {

                    insertStmt.bindString(21, "");

                } else {

                    insertStmt.bindString(21, taskSteps.get(i).getexpectedAnswer());

                }
                insertStmt.bindString(22, "0");
                insertStmt.bindString(23, Boolean.toString(taskSteps.get(i).getmandatory()));
                insertStmt.bindDouble(24, taskSteps.get(i).getpassStepOrder());
                insertStmt.bindDouble(25, taskSteps.get(i).getfailedStepOrder());
                // UnexpectedAnswerStepRuiting starts as "false"; getParentStepForRouting only
                // matches "true" or "True", so rows stored here fall outside it until that column
                // changes.
                insertStmt.bindString(26, "false");
                // The failed-step action goes into AdditionalSystemAction, the column
                // getATKTaskSteps reads back into failedStepAction.
                insertStmt.bindDouble(27, taskSteps.get(i).getfailedStepAction());
                insertStmt.executeInsert();
                insertStmt.close();

            }

            return "true";

        } catch (Exception ex) {

            return ex.toString();

        }

    }

    public void completeSaveTaskStep(ATKTaskStep taskStep) {

        try {

            // Completing a step also sets upToDate "false", so the step is treated as unsent. The
            // answer, image and position come from the step object as given.
            ContentValues updatedValues = new ContentValues();
            updatedValues.put("startDate", taskStep.getstartDate());
            updatedValues.put("completed", "true");
            updatedValues.put("LatitudeData", taskStep.getlatitude());
            updatedValues.put("LongitudeData", taskStep.getlongitude());
            updatedValues.put("ImageData", taskStep.getmediaUrl());
            updatedValues.put("DateCompleted", taskStep.getdateCompleted());
            updatedValues.put("upToDate", "false");
            updatedValues.put("answer", taskStep.getanswer());

            this.db.update("WorkListSteps", updatedValues, "WorkListStepId = '" + DatabaseHelper.ConvertIntToDecimal(taskStep.getatkTaskStepID()) + "'", null);

        } catch (Exception ex) {

        }
    }

    public void UpdateWorkListStepComplete(int stepId, String dateCompleted, String answer, String imageData, String startDate) {

        try {

            ContentValues updateValues = new ContentValues();

            // Like completeSaveTaskStep but from separate values; position columns are left as
            // they were.
            updateValues.put("completed", "true");
            updateValues.put("DateCompleted", dateCompleted);
            updateValues.put("upToDate", "false");
            updateValues.put("answer", answer);
            updateValues.put("ImageData", imageData);
            updateValues.put("startDate", startDate);
            this.db.update("WorkListSteps", updateValues, "WorkListStepId = '" + DatabaseHelper.ConvertIntToDecimal(stepId) + "'", null);

        } catch (Exception ex) {

        }

    }

    public void updateWorkListStepOrder(int worklistStepId, int stepOrder, String startDate) {

        try {

            ContentValues updateValues = new ContentValues();

            updateValues.put("StepOrder", DatabaseHelper.ConvertIntToDecimal(stepOrder));
            // Reopens the step at a new order: completed and upToDate both become "false", so it
            // must be answered again.
            updateValues.put("completed", "false");
            updateValues.put("upToDate", "false");
            updateValues.put("evaluationType", startDate);

            this.db.update("WorkListSteps", updateValues, "WorkListStepId = '" + DatabaseHelper.ConvertIntToDecimal(worklistStepId) + "'", null);

        } catch (Exception ex) {

        }

    }

    public void updateAttendanceRegisterStepID(int newWorkListStepId, int oldWorkListStepId) {

        try {

            ContentValues updateValues = new ContentValues();

            // Moves attendance rows from an old step id to a new one. It is used alongside
            // updateMiniRiskAssessmentStepID so a step's side records follow it when its id
            // changes.
            updateValues.put("WorkListStepId", DatabaseHelper.ConvertIntToDecimal(newWorkListStepId));

            this.db.update("AttendanceRegister", updateValues, "WorkListStepId = '" + DatabaseHelper.ConvertIntToDecimal(oldWorkListStepId) + "'", null);

        } catch (Exception ex) {

        }
    }

    public void updateMiniRiskAssessmentStepID(int newWorkListStepId, int oldWorkListStepId) {

        try {

            ContentValues updateValues = new ContentValues();

            updateValues.put("WorkListStepId", DatabaseHelper.ConvertIntToDecimal(newWorkListStepId));

            this.db.update("MiniRiskAssessments", updateValues, "WorkListStepId = '" + DatabaseHelper.ConvertIntToDecimal(oldWorkListStepId) + "'", null);

        } catch (Exception ex) {

        }
    }

    public void updateATKTaskStepOrder(int worklistStepId, int stepOrder) {

        try {

            ContentValues updateValues = new ContentValues();
            // Only the order changes; the step's completion state is left untouched, unlike
            // updateWorkListStepOrder.
            updateValues.put("StepOrder", DatabaseHelper.ConvertIntToDecimal(stepOrder));
            this.db.update("WorkListSteps", updateValues, "WorkListStepId = '" + DatabaseHelper.ConvertIntToDecimal(worklistStepId) + "'", null);

        } catch (Exception ex) {

        }

    }

    public void updateTaskStepDuration(int worklistStepId, double taskStepDuration) {

        try {

            ContentValues updateValues = new ContentValues();
            // The evaluationType column holds the step's duration, which getATKTaskSteps reads
            // back with getDouble.
            updateValues.put("evaluationType", taskStepDuration);
            this.db.update("WorkListSteps", updateValues, "WorkListStepId = '" + DatabaseHelper.ConvertIntToDecimal(worklistStepId) + "'", null);

        } catch (Exception ex) {

        }

    }
    public void updateChecklistStepCompleteWithComment(int stepId, String startDate, String endDate, String userAnswer, String comment) {

        try {

            ContentValues updatedValues = new ContentValues();

            // Completes a step and stores the user's comment in UsersNotes in the same update, so
            // both change together.
            updatedValues.put("startDate", startDate);
            updatedValues.put("completed", "true");
            updatedValues.put("DateCompleted", endDate);
            updatedValues.put("upToDate", "false");
            updatedValues.put("answer", userAnswer);
            updatedValues.put("UsersNotes", comment);

            this.db.update("WorkListSteps", updatedValues, "WorkListStepId = '" + DatabaseHelper.ConvertIntToDecimal(stepId) + "'", null);

        } catch (Exception ex) {

        }

    }

    public void updateStepDurationWithNotes(int stepId, String notes, String stepDuration) {

        try {

            ContentValues updatedValues = new ContentValues();

            // Sets the notes and the duration together; completion state is not touched.
            updatedValues.put("UsersNotes", notes);
            updatedValues.put("evaluationType", stepDuration);
            this.db.update("WorkListSteps", updatedValues, "WorkListStepId = '" + DatabaseHelper.ConvertIntToDecimal(stepId) + "'", null);

        } catch (Exception ex) {

        }

    }

    public void updateTaskStepNotes(int setATKTaskStepID, String notes) {
        try {

            ContentValues updatedValues = new ContentValues();

            updatedValues.put("UsersNotes", notes);
            this.db.update("WorkListSteps", updatedValues, "WorkListStepId = '" + DatabaseHelper.ConvertIntToDecimal(setATKTaskStepID) + "'", null);

        } catch (Exception ex) {

        }
    }

    public void updateALLChecklistStep(int worklistId, int fromStep, int toStep, String startDate, String endDate, String userAnswer, String completed) {

        try {

            // Completes or reopens a run of steps at once; the completed value is passed in as
            // text by the caller.
            ContentValues updatedValues = new ContentValues();
            updatedValues.put("startDate", startDate);
            updatedValues.put("completed", completed);
            updatedValues.put("DateCompleted", endDate);
            updatedValues.put("upToDate", "false");
            updatedValues.put("answer", userAnswer);

            // Only steps of types 8.0, 9.0 and 34.0 whose integer order lies in the inclusive
            // range are changed. For example, fromStep 3 and toStep 6 updates those types at
            // orders 3, 4, 5 and 6.
            this.db.update("WorkListSteps",
                    updatedValues,
                    "WorKListId = '" + DatabaseHelper.ConvertIntToDecimal(worklistId) + "' AND (StepTypeName = '8.0' OR StepTypeName = '9.0' OR StepTypeName = '34.0') AND CAST(StepOrder AS INT) >= ? AND CAST(StepOrder AS INT) <= ?",
                    new String[]{DatabaseHelper.ConvertIntToDecimal(fromStep), DatabaseHelper.ConvertIntToDecimal(toStep)});

        } catch (Exception ex) {

        }

    }

    public void updateWorkListStepStartDate(int worklistID, String startDate) {

        try {

            ContentValues updatedValues = new ContentValues();
            updatedValues.put("startDate", startDate);
            // The match is on WorkListStepId, so the id passed in must be a step's id.
            this.db.update("WorkListSteps", updatedValues, "WorkListStepId = '" + DatabaseHelper.ConvertIntToDecimal(worklistID) + "'", null);

        } catch (Exception ex) {

        }

    }

    public String updateMiniRiskAssessmentId(int minRiskAssessmentId, String taskName, String taskHazards, String taskControls) {

        try {

            ContentValues updatedValues = new ContentValues();

            updatedValues.put("TaskDescription", taskName);
            updatedValues.put("Hazards", taskHazards);
            updatedValues.put("Controls", taskControls);

            // The update count is checked, so the caller learns about both a missing row and more
            // than one row.
            int affectedRows = this.db.update("MiniRiskAssessments",
                    updatedValues,
                    "MiniRiskAssessmentId = '" + DatabaseHelper.ConvertIntToDecimal(minRiskAssessmentId) + "'",
                    null);


            // Only exactly one changed row counts as success. Zero rows, for example an unknown
            // id, gives the "Effected Rows" message with the count.
            if (affectedRows == 1) {

                return "true";

            } else {

                return "Update Exception - Effected Rows = [" + affectedRows + "]";

            }


        } catch (Exception ex) {

            return "Exception - " + ex;

        }


    }

    public void deleteIncompleteTasksLogout() {

        try {

            // Deletes tasks whose completed is neither "true" nor "True". A NULL completed makes
            // both comparisons NULL, so such rows are kept. Steps are not deleted here.
            SQLiteStatement insertStmt = db.compileStatement("DELETE FROM WorkList WHERE completed <> ? AND completed <> ?");
            insertStmt.bindString(1, "true");
            insertStmt.bindString(2, "True");
            insertStmt.execute();
            insertStmt.close();

        } catch (Exception ex) {

        }
    }

    public void removeTask(int workListId) {

        try {

            // Only the WorkList row is removed. Its steps, attendance and assessments stay behind
            // and, once the task id is absent from WorkList, fall into the sync queries.
            SQLiteStatement insertStmt = db.compileStatement("DELETE FROM WorkList WHERE worklistId = ?");
            insertStmt.bindString(1, DatabaseHelper.ConvertIntToDecimal(workListId));
            insertStmt.execute();
            insertStmt.close();

        } catch (Exception ex) {

        }

    }

    public void deleteATKTaskStepLocal(int worklistStepId) {

        try {

            // Deletes one step row by its id; failures are ignored.
            SQLiteStatement insertStmt = db.compileStatement("DELETE FROM WorkListSteps WHERE WorkListStepId = ?");
            insertStmt.bindString(1, DatabaseHelper.ConvertIntToDecimal(worklistStepId));
            insertStmt.execute();
            insertStmt.close();

        } catch (Exception ex) {

        }

    }

    public void deleteAttendanceRegister(int attendanceRegisterID) {

        try {

            // Called once an attendance row is no longer wanted locally; an unknown id deletes
            // nothing.
            SQLiteStatement insertStmt = db.compileStatement("DELETE FROM AttendanceRegister WHERE AttendanceRegisterId = ?");
            insertStmt.bindString(1, DatabaseHelper.ConvertIntToDecimal(attendanceRegisterID));
            insertStmt.execute();
            insertStmt.close();

        } catch (Exception ex) {

        }

    }

    public void updateWorkListStepsTaskId(int oldTaskId, int newTaskID) {

        try {

            // Three separate updates move steps, attendance and risk assessments from the old task
            // id to the new one. A failure part-way leaves the earlier tables moved and the later
            // ones not. The WHERE uses "WorkListId" against the WorKListId column, which matches
            // because SQLite column names ignore case.
            ContentValues updatedValues = new ContentValues();
            updatedValues.put("WorKListId", DatabaseHelper.ConvertIntToDecimal(newTaskID));
            this.db.update("WorkListSteps", updatedValues, "WorkListId = '" + DatabaseHelper.ConvertIntToDecimal(oldTaskId) + "'", null);

            updatedValues = new ContentValues();
            updatedValues.put("WorkListId", DatabaseHelper.ConvertIntToDecimal(newTaskID));
            this.db.update("AttendanceRegister", updatedValues, "WorkListId = '" + DatabaseHelper.ConvertIntToDecimal(oldTaskId) + "'", null);

            updatedValues = new ContentValues();
            updatedValues.put("WorkListId", DatabaseHelper.ConvertIntToDecimal(newTaskID));
            this.db.update("MiniRiskAssessments", updatedValues, "WorkListId = '" + DatabaseHelper.ConvertIntToDecimal(oldTaskId) + "'", null);


        } catch (Exception ex) {

        }

    }

    public String insertATKTask(ATKTask atkTaskSteps, boolean beenAlerted, boolean upToDate, int loggedInUserID) {

        try {
            //update if exists..

            SQLiteStatement insertStmt = db.compileStatement("INSERT OR REPLACE INTO WorkList(worklistId,Taskname ," +
                    "description ,userId ,tasktypesId ,taskTypeCategory ,completed,Latitude ,Longitude ," +
                    "startDate , endDate ,dueDate ,BeenAlerted ,synchAction," +
                    "upToDate ,externalLinkId,imageData ,audioData " +
                    ",AdditionalInfo,TaskDescription,Deleted,GPSAuthentication," +
                    "StartScreen,ClientLink,FormsLink) VALUES(?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?" +
                    ",?,?,?,?,?,?,?)");

            // The task is stored with INSERT OR REPLACE keyed on its id, so a server copy replaces
            // the local row, flags included. The user id comes from the logged-in user, not from
            // the task.
            insertStmt.bindDouble(1, atkTaskSteps.getatkTaskID());
            insertStmt.bindString(2, atkTaskSteps.gettaskName());
            insertStmt.bindString(3, atkTaskSteps.getdescription());
            insertStmt.bindDouble(4, loggedInUserID);
            insertStmt.bindDouble(5, atkTaskSteps.gettaskTypeID());
            // The description is written into description, taskTypeCategory and TaskDescription
            // alike; getATKTasks keeps the TaskDescription value.
            insertStmt.bindString(6, atkTaskSteps.getdescription());
            insertStmt.bindString(7, Boolean.toString(atkTaskSteps.getcomplete()));
            insertStmt.bindDouble(8, atkTaskSteps.getlatitude());
            insertStmt.bindDouble(9, atkTaskSteps.getlongitude());

            if (atkTaskSteps.getstartDate() == null) {

                insertStmt.bindString(10, "");

            } else {

                insertStmt.bindString(10, atkTaskSteps.getstartDate());

            }

            if (atkTaskSteps.getdateCompleted() == null) {

                insertStmt.bindString(11, "");

            } else {

                insertStmt.bindString(11, atkTaskSteps.getdateCompleted());

            }

            if (atkTaskSteps.getdueDate() == null) {

                insertStmt.bindString(12, "");

            } else {

                insertStmt.bindString(12, atkTaskSteps.getdueDate());

            }


            // The three flags follow the same truth table as AddSingleWorkList: only beenAlerted
            // false with upToDate false marks synchAction "true".
            if (beenAlerted) {

                insertStmt.bindString(13, "true");

            } else {

                insertStmt.bindString(13, "false");

            }

            if (upToDate) {

                insertStmt.bindString(14, "true");

            } else {

                insertStmt.bindString(14, "false");

            }

            if (!upToDate && !beenAlerted) {

                insertStmt.bindString(15, "true");

            } else {

                insertStmt.bindString(15, "false");

            }

            if (atkTaskSteps.getexternalLinkID() == null) {

                insertStmt.bindString(16, "");

            } else {

                insertStmt.bindString(16, atkTaskSteps.getexternalLinkID());

            }

            insertStmt.bindString(17, "");
            insertStmt.bindString(18, "");

            // A null value, or one equal ignoring case to "anyType{}", is stored as "". Any other
            // value is kept as given.
            if(atkTaskSteps.getadditionalInfo()==null) {

                insertStmt.bindString(19, "");

            } else if (atkTaskSteps.getadditionalInfo().equalsIgnoreCase("anyType{}")){

                insertStmt.bindString(19, "");

            } else {

                insertStmt.bindString(19, atkTaskSteps.getadditionalInfo());

            }

            insertStmt.bindString(20, atkTaskSteps.getdescription());
            insertStmt.bindString(21, Boolean.toString(atkTaskSteps.getdeleted()));
            insertStmt.bindString(22, Boolean.toString(atkTaskSteps.getgpsAuthentication()));
            insertStmt.bindString(23, "");
            insertStmt.bindString(24, "");
            insertStmt.bindString(25, "");
            insertStmt.executeInsert();
            insertStmt.close();

        } catch (Exception ex) {

            // Returning here skips the type counter below, so a failed insert never changes
            // CreatedTasksCount.
            return ex.toString();

        }

        try {

            //Update the created task count of the task type

            String query = "SELECT CreatedTasksCount from TaskTypes WHERE TaskTypesId = '"+atkTaskSteps.gettaskTypeID()+"'";
            // Reads the type's CreatedTasksCount. If no type row matches, simpleQueryForString
            // throws; that is caught below, the counter is left unchanged, and "true" is still
            // returned.
            SQLiteStatement insertStmt = db.compileStatement(query);
            String result = insertStmt.simpleQueryForString();

            // Stored text "null" is reset to 0 rather than counted, so that task adds nothing. A
            // count of 4 becomes 5 for the next task, and getTaskTypesByCreatedCount sorts by it
            // on the dashboard.
            if(result.equalsIgnoreCase("null")) {

                //Initial Entry

                ContentValues updatedValues = new ContentValues();
                updatedValues.put("CreatedTasksCount", 0);
                this.db.update("TaskTypes", updatedValues,"TaskTypesId = '"+atkTaskSteps.gettaskTypeID()+"'", null);

            } else {

                int currentCount = Integer.parseInt(result);

                ContentValues updatedValues = new ContentValues();
                updatedValues.put("CreatedTasksCount", currentCount + 1);
                this.db.update("TaskTypes", updatedValues,"TaskTypesId = '"+atkTaskSteps.gettaskTypeID()+"'", null);

            }

        } catch (Exception ex) {

        }

        return "true";

    }

    public String completeATKTask(int atkTaskId, String endDate, String latitude, String longitude) {

        String errMsg = "true";

        try {

            ContentValues updatedValues = new ContentValues();
            updatedValues.put("upToDate", "false");
            updatedValues.put("completed", "true");
            updatedValues.put("endDate", endDate);
            // StepCount counts the steps already marked complete, so steps must be completed
            // before the task to be counted. The update sets upToDate "false", which puts the task
            // into getATKTasksforSync and getTaskCount.
            updatedValues.put("StepCount", getCompleteTaskStepCount(atkTaskId));
            updatedValues.put("Latitude", latitude);
            updatedValues.put("Longitude", longitude);
            this.db.update("WorkList", updatedValues, "worklistId = '" + DatabaseHelper.ConvertIntToDecimal(atkTaskId) + "'", null);

        } catch (Exception ex) {

            errMsg = "false - " + ex.toString();

        }

        return errMsg;
    }

    public String insertTaskTypes(List<TaskType> taskTypes) {

        try {

            for (int i = 0; i < taskTypes.size(); i++) {

                // insertTaskType swallows its own errors, so this loop continues past a failed
                // type. The method returns "true" unless the list itself cannot be walked.
                insertTaskType(taskTypes.get(i));

            }

        } catch (Exception ex) {

            return ex.toString();

        }

        return "true";
    }

    public void insertTaskType(TaskType taskType) {

        try {

            SQLiteStatement insertStmt = db.compileStatement("INSERT OR REPLACE INTO TaskTypes(TaskTypesId, name, description,dateAdded,MinimumRolePermitted,dueDate,ExternalLinkId,TaskTypeAdditionalInfo,AddHoc,CategoryName) VALUES(?,?,?,?,?,?,?,?,?,?)");
            insertStmt.bindDouble(1, taskType.gettaskTypeID());
            insertStmt.bindString(2, taskType.getname());
            insertStmt.bindString(3, taskType.getdescription());
            insertStmt.bindString(4, taskType.getdateAdded());
            // MinimumRolePermitted and dueDate are stored as "". AddHoc gets "true" or "false"
            // from Boolean.toString, and CategoryName gets the folder id.
            insertStmt.bindString(5, "");
            insertStmt.bindString(6, "");
            insertStmt.bindDouble(7, taskType.getexternalLinkId());
            insertStmt.bindString(8, DatabaseHelper.getNonNullParameter(taskType.getadditionalInfo()));
            insertStmt.bindString(9, Boolean.toString(taskType.getcreateOnMobile()));
            insertStmt.bindDouble(10, taskType.getatkFolderID());
            insertStmt.executeInsert();
            insertStmt.close();

        } catch (Exception ex) {

        }

    }

    public void insertTaskTypeSteps(List<TaskTypeStep> taskTypeStep) {

        try {

            for (int i = 0; i < taskTypeStep.size(); i++) {

                SQLiteStatement insertStmt = db.compileStatement("INSERT OR REPLACE INTO TaskStepTypes(WorkListStepTypesId, tasktypesId, description," +
                        "name,dateAdded,Question,StepOrder,StepTypeName,requiredAnswer,Mandatory,SubStepTemplateId," +
                        "UnexpectedAnswerStepRuiting,FailedAnswerStepOrder,TrunkStep,AdditionalSystemAction" +
                        ") VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                // Template steps are keyed by the type step id. Text fields that can be null are
                // bound as "" because bindString rejects null.
                insertStmt.bindDouble(1, taskTypeStep.get(i).gettaskTypeStepID());
                insertStmt.bindDouble(2, taskTypeStep.get(i).gettaskTypeID());

                if (taskTypeStep.get(i).getdescription() == null) {

                    insertStmt.bindString(3, "");

                } else {

                    insertStmt.bindString(3, taskTypeStep.get(i).getdescription());
                }

                insertStmt.bindString(4, taskTypeStep.get(i).getname());
                insertStmt.bindString(5, taskTypeStep.get(i).getdateAdded());
                insertStmt.bindString(6, taskTypeStep.get(i).getquestion());
                insertStmt.bindDouble(7, taskTypeStep.get(i).getstepOrder());
                insertStmt.bindDouble(8, taskTypeStep.get(i).gettaskStepTypeID());

                if (taskTypeStep.get(i).getexpectedAnswer() == null) {

                    insertStmt.bindString(9, "");

                } else {

                    insertStmt.bindString(9, taskTypeStep.get(i).getexpectedAnswer());

                }

                insertStmt.bindString(10, Boolean.toString(taskTypeStep.get(i).getmandatory()));
                // The deleted flag is stored as "true" or "false" in SubStepTemplateId.
                // getTaskStepTypes selects rows where that column is "false".
                insertStmt.bindString(11, Boolean.toString(taskTypeStep.get(i).getdeleted()));
                // The routing values go into UnexpectedAnswerStepRuiting, FailedAnswerStepOrder
                // and TrunkStep, the same columns getTaskStepTypes reads back into
                // failedStepAction, failedStepOrder and passStepOrder.
                insertStmt.bindDouble(12, taskTypeStep.get(i).getfailedStepAction());
                insertStmt.bindDouble(13, taskTypeStep.get(i).getfailedStepOrder());
                insertStmt.bindDouble(14, taskTypeStep.get(i).getpassStepOrder());

                if (taskTypeStep.get(i).getadditionalAction() == null) {

                    insertStmt.bindString(15, "");

                } else {

                    insertStmt.bindString(15, taskTypeStep.get(i).getadditionalAction());

                }

                insertStmt.executeInsert();
                insertStmt.close();

            }

        } catch (Exception ex) {

            // The exception is only held locally; later steps in the list are not stored and the
            // caller is not told.
            String strEx = ex.toString();

        }

    }

    public List<TaskType> getTaskTypes() {

        List<TaskType> response;

        try {

            // Every type sorted by name. Only id, name, description and dateAdded are copied, and
            // a failure returns null.
            Cursor cursor = this.db.query("TaskTypes", null, null, null, null, null, "name");

            response = new ArrayList<>(cursor.getCount());

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                TaskType taskType = new TaskType();
                taskType.settaskTypeID(cursor.getInt(cursor.getColumnIndexOrThrow("TaskTypesId")));
                taskType.setname(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                taskType.setdescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
                taskType.setdateAdded(cursor.getString(cursor.getColumnIndexOrThrow("dateAdded")));

                response.add(taskType);
                cursor.moveToNext();

            }

            cursor.close();

        } catch (Exception ex) {

            return null;

        }

        return response;

    }

    public List<TaskType> getTaskTypesByCreatedCount(String whereCondition, boolean isDashBoard) {

        List<TaskType> response;

        try {

            String whereClause = "(AddHoc = ? OR AddHoc = ?) AND name LIKE ?";

            // "NONE", in any case, becomes an empty filter, so the pattern is "%%", which matches
            // every non-null name.
            if(whereCondition.equalsIgnoreCase("NONE")) {
                whereCondition = "";
            }

            // "True" and "true" are both accepted because AddTaskType stores AddHoc as given while
            // insertTaskType writes Boolean.toString. Only types allowed to be created on the
            // device are listed.
            String[] whereParameters = new String[]{"True", "true", "%" + whereCondition + "%"};

            String order = "";

            // The dashboard lists the most-created types first, using the counter insertATKTask
            // maintains, then sorts by name; other screens sort by name only.
            if(isDashBoard) {
                order = "CreatedTasksCount DESC,name";
            } else {
                order = "name";
            }

            Cursor cursor = this.db.query("TaskTypes", null, whereClause, whereParameters, null, null, order);

            response = new ArrayList<>(cursor.getCount());

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                TaskType taskType = new TaskType();
                taskType.settaskTypeID(cursor.getInt(cursor.getColumnIndexOrThrow("TaskTypesId")));
                taskType.setname(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                taskType.setdescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
                taskType.setdateAdded(cursor.getString(cursor.getColumnIndexOrThrow("dateAdded")));

                response.add(taskType);
                cursor.moveToNext();

            }

            cursor.close();

        } catch (Exception ex) {

            return null;

        }

        return response;

    }

    public List<ATKTask> getWorkListIncomplete(int todoType, String filterByValue) {

        List<ATKTask> response;

        Cursor cursor;

        if (todoType == -1) {

            cursor = this.db.query("WorkList", null, "completed=? AND Taskname NOT LIKE ? AND Taskname LIKE ?", new String[]{"false", "%JOB CARD%", "%" + filterByValue + "%"}, null, null, "dueDate ASC,Taskname ASC");

        } else {

            cursor = this.db.query("WorkList", null, "(completed = ? OR Completed = ?) AND Taskname NOT LIKE ? AND audioData = ? AND Taskname LIKE ?", new String[]{"False", "false", "%JOB CARD%", DatabaseHelper.ConvertIntToDecimal(todoType), "%" + filterByValue + "%"}, null, null, "dueDate ASC,Taskname ASC");

        }

        response = getATKTasks(cursor);

        return response;

    }

    public List<ATKTask> getSpecificWorkList(int atkTaskId) {

        List<ATKTask> response;

        // Looks up by the converted id text, so it finds rows whose worklistId was stored in that
        // same form.
        Cursor cursor = this.db.query("WorkList", null, "worklistId = ?", new String[]{DatabaseHelper.ConvertIntToDecimal(atkTaskId)}, null, null, null);

        response = getATKTasks(cursor);

        return response;
    }

    public List<ATKTask> getSpecificJobCardTask(int externalLinkID) {

        List<ATKTask> response;

        // The external link id is turned to text with String.valueOf, not ConvertIntToDecimal, and
        // only tasks named with "JOB CARD" are considered.
        Cursor cursor = this.db.query("WorkList", null, "(externalLinkId = ?) AND Taskname LIKE ?", new String[]{String.valueOf(externalLinkID), "%JOB CARD%"}, null, null, null);

        response = getATKTasks(cursor);

        return response;
    }

    public List<ATKTask> getATKTasksforSync() {

        List<ATKTask> response;

        // The same rows getWorkListForSynch returns, as ATKTask objects: completed and unsent,
        // oldest endDate first, at most 200.
        Cursor cursor = this.db.query("WorkList", null, "upToDate = ? AND completed = ?", new String[]{"false", "true"}, null, null, "endDate ASC", "200");

        response = getATKTasks(cursor);

        return response;
    }

    public List<ATKTask> getWorklistHistory(String fromDate, String toDate, String todoType, String filterBy) {

        Cursor cursor = this.db.query("WorkListHistory", null, "endDate >= ? AND endDate <= ? AND externalLinkId = ? AND AdditionalInfo = ?", new String[]{String.valueOf(fromDate), toDate + " 23:59:59", String.valueOf(filterBy), String.valueOf(todoType)}, null, null, "endDate DESC");

        return getATKTasks(cursor);

    }

    public List<ATKTask> getMyTasksFilteredName(String filteredByTaskName) {

        List<ATKTask> response;

        // Only completed exactly "false", unlike getWorkListIncomplete, and JOB CARD tasks are not
        // excluded.
        Cursor cursor = this.db.query("WorkList", null, "completed = ? AND Taskname LIKE ?", new String[]{"false", "%" + filteredByTaskName + "%"}, null, null, "dueDate ASC,Taskname ASC");

        response = getATKTasks(cursor);

        return response;
    }

    public List<ATKTask> getATKTasks(Cursor cursor) {

        List<ATKTask> response = new ArrayList<>(cursor.getCount());

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            ATKTask atkTask = new ATKTask();
            // Shared by every task query over WorkList and WorkListHistory, so their cursors must
            // select all columns read here. The cursor is closed before returning.
            atkTask.setatkTaskID(cursor.getInt(cursor.getColumnIndexOrThrow("worklistId")));
            atkTask.settaskName(cursor.getString(cursor.getColumnIndexOrThrow("Taskname")));
            atkTask.setdescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
            atkTask.setuserID(cursor.getInt(cursor.getColumnIndexOrThrow("userId")));
            atkTask.settaskTypeID(cursor.getInt(cursor.getColumnIndexOrThrow("tasktypesId")));
            // setdescription is called three times; each call overwrites the last, so the task
            // ends up with the TaskDescription column's value.
            atkTask.setdescription(cursor.getString(cursor.getColumnIndexOrThrow("taskTypeCategory")));
            atkTask.setlatitude(cursor.getDouble(cursor.getColumnIndexOrThrow("Latitude")));
            atkTask.setlongitude(cursor.getDouble(cursor.getColumnIndexOrThrow("Longitude")));
            atkTask.setdueDate(cursor.getString(cursor.getColumnIndexOrThrow("dueDate")));
            atkTask.setstartDate(cursor.getString(cursor.getColumnIndexOrThrow("startDate")));
            atkTask.setdateCompleted(cursor.getString(cursor.getColumnIndexOrThrow("endDate")));
            atkTask.setexternalLinkID(cursor.getString(cursor.getColumnIndexOrThrow("externalLinkId")));
            atkTask.setadditionalInfo(cursor.getString(cursor.getColumnIndexOrThrow("AdditionalInfo")));
            // Boolean.parseBoolean ignores case, so "True" and "true" both give true and anything
            // else, including null, gives false.
            atkTask.setcomplete(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("completed"))));
            atkTask.setsynchAction(cursor.getString(cursor.getColumnIndexOrThrow("synchAction")));
            atkTask.setdescription(cursor.getString(cursor.getColumnIndexOrThrow("TaskDescription")));
            response.add(atkTask);
            cursor.moveToNext();

        }

        cursor.close();

        return response;

    }

    public int getTaskCount() {

        int taskCount = 0;

        try {

            // Counts completed tasks still waiting to be sent, with the exact lowercase flags; 0
            // on failure.
            SQLiteStatement insertStmt = db.compileStatement("SELECT COUNT(*) from WorkList WHERE completed = 'true' AND upToDate = 'false'");
            String result = insertStmt.simpleQueryForString();
            taskCount = Integer.parseInt(result);

        } catch (Exception ex) {

        }

        return taskCount;
    }

    public void updateTaskDescription(int setATKTaskID, String description) {

        try {

            ContentValues updatedValues = new ContentValues();
            updatedValues.put("description", description);
            // Only the description column changes; TaskDescription, which getATKTasks returns as
            // the description, is left as it was.
            this.db.update("WorkList", updatedValues, "worklistId = '" + DatabaseHelper.ConvertIntToDecimal(setATKTaskID) + "'", null);

        } catch (Exception ex) {

        }

    }

    public void updateTaskTypeDescription(int updatedRecord, String description) {

        try {

            ContentValues updatedValues = new ContentValues();
            updatedValues.put("description", description);
            // Changes the template type's description; failures are ignored.
            this.db.update("TaskTypes", updatedValues, "TaskTypesId = '" + DatabaseHelper.ConvertIntToDecimal(updatedRecord) + "'", null);

        } catch (Exception ex) {

        }

    }

    public void updateTaskAdditionalInfoWithComments(int updatedRecord, String commentsData) {

        try {

            ContentValues updatedValues = new ContentValues();
            // The comments replace AdditionalInfo wholesale; nothing is appended.
            updatedValues.put("AdditionalInfo", commentsData);
            this.db.update("WorkList", updatedValues, "worklistId = '" + DatabaseHelper.ConvertIntToDecimal(updatedRecord) + "'", null);

        } catch (Exception ex) {

        }

    }

    public List<TaskType> getTaskTypesbyId(int atkTaskTypeId) {

        List<TaskType> response;

        try {

            // Returns a list for a keyed lookup; callers read element 0. A failure returns null.
            Cursor cursor = this.db.query("TaskTypes", null, "TaskTypesId = ?", new String[]{DatabaseHelper.ConvertIntToDecimal(atkTaskTypeId)}, null, null, null);
            response = new ArrayList<>(cursor.getCount());

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                TaskType taskType = new TaskType();
                taskType.settaskTypeID(cursor.getInt(cursor.getColumnIndexOrThrow("TaskTypesId")));
                taskType.setname(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                taskType.setdescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
                taskType.setdateAdded(cursor.getString(cursor.getColumnIndexOrThrow("dateAdded")));

                response.add(taskType);
                cursor.moveToNext();

            }

            cursor.close();

        } catch (Exception ex) {

            return null;

        }

        return response;

    }

    public List<TaskType> getTaskTypesbyTypeName(String atkTaskType) {

        List<TaskType> response;

        try {

            // SQLite's LIKE already ignores ASCII case, so the upper-cased pattern only adds
            // matches for letters outside ASCII. toUpperCase uses the device's default locale.
            Cursor cursor = this.db.query("TaskTypes", null, "name LIKE ? OR name LIKE ?", new String[]{"%" + atkTaskType + "%", "%" + atkTaskType.toUpperCase() + "%"}, null, null, null);
            response = new ArrayList<>(cursor.getCount());

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                TaskType taskType = new TaskType();
                taskType.settaskTypeID(cursor.getInt(cursor.getColumnIndexOrThrow("TaskTypesId")));
                taskType.setname(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                taskType.setdescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
                taskType.setdateAdded(cursor.getString(cursor.getColumnIndexOrThrow("dateAdded")));


                response.add(taskType);
                cursor.moveToNext();

            }

            cursor.close();

        } catch (Exception ex) {

            return null;

        }

        return response;

    }

    public List<TaskTypeStep> getTaskStepTypes(int atkTaskTypeId) {

        List<TaskTypeStep> response;

        try {

            // Only template steps whose SubStepTemplateId is "false", the deleted flag
            // insertTaskTypeSteps stores there. Sorting is on StepOrder as stored, without a cast.
            Cursor cursor = this.db.query("TaskStepTypes", null, "tasktypesId = ? AND SubStepTemplateId = ?", new String[]{DatabaseHelper.ConvertIntToDecimal(atkTaskTypeId), "false"}, null, null, "StepOrder ASC");

            response = new ArrayList<>(cursor.getCount());

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                TaskTypeStep stepType = new TaskTypeStep();

                String subTaskStepId = cursor.getString(cursor.getColumnIndexOrThrow("SubStepTemplateId"));

                stepType.settaskTypeStepID(cursor.getInt(cursor.getColumnIndexOrThrow("WorkListStepTypesId")));
                stepType.settaskTypeID(cursor.getInt(cursor.getColumnIndexOrThrow("tasktypesId")));
                stepType.setdescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
                stepType.setname(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                stepType.setdateAdded(cursor.getString(cursor.getColumnIndexOrThrow("dateAdded")));
                stepType.setquestion(cursor.getString(cursor.getColumnIndexOrThrow("Question")));
                // StepTypeName is read with getInt, so the stored type id comes back as a number.
                stepType.setstepOrder(cursor.getInt(cursor.getColumnIndexOrThrow("StepOrder")));
                stepType.settaskStepTypeID(cursor.getInt(cursor.getColumnIndexOrThrow("StepTypeName")));
                stepType.setexpectedAnswer(cursor.getString(cursor.getColumnIndexOrThrow("requiredAnswer")));
                stepType.setmandatory(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("Mandatory"))));

                // Check for Branching
                stepType.setfailedStepOrder(cursor.getInt(cursor.getColumnIndexOrThrow("FailedAnswerStepOrder")));
                stepType.setpassStepOrder(cursor.getInt(cursor.getColumnIndexOrThrow("TrunkStep")));
                stepType.setfailedStepAction(cursor.getInt(cursor.getColumnIndexOrThrow("UnexpectedAnswerStepRuiting")));
                response.add(stepType);
                cursor.moveToNext();

            }

            cursor.close();


        } catch (Exception ex) {

            return null;

        }

        return response;

    }

    public List<ATKTaskStep> getFirstNonChecklistStep(int worklistID, int startPoint) {

        // Steps before startPoint that are not of types 8.0, 9.0 or 34.0, highest order first.
        // With startPoint 5 and such steps at orders 2, 4 and 7, the result is [4, 2], so element
        // 0 is the nearest earlier step.
        Cursor cursor = this.db.query("WorkListSteps",
                null,
                "WorKListId = ? AND StepTypeName <> ? AND StepTypeName <> ? AND StepTypeName <> ? AND CAST(StepOrder AS INT) < ?",
                new String[]{DatabaseHelper.ConvertIntToDecimal(worklistID), "8.0", "9.0", "34.0", DatabaseHelper.ConvertIntToDecimal(startPoint)},
                null, null, "CAST(StepOrder AS INT) DESC");

        return getATKTaskSteps(cursor);

    }

    public List<ATKTaskStep> getLastNonChecklistStep(int worklistID, int startPoint) {

        // The mirror of getFirstNonChecklistStep. With startPoint 5 and such steps at 2, 4 and 7,
        // the result is [7], so element 0 is the nearest later step.
        Cursor cursor = this.db.query("WorkListSteps",
                null,
                "WorKListId = ? AND StepTypeName <> ? AND StepTypeName <> ? AND StepTypeName <> ? AND CAST(StepOrder AS INT) > ?",
                new String[]{DatabaseHelper.ConvertIntToDecimal(worklistID), "8.0", "9.0", "34.0", DatabaseHelper.ConvertIntToDecimal(startPoint)},
                null, null, "CAST(StepOrder AS INT) ASC");

        return getATKTaskSteps(cursor);

    }

    public List<ATKTaskStep> getMachineSelectStep(int worklistID) {

        // Steps of type "10.0" in the task, in no set order.
        Cursor cursor = this.db.query("WorkListSteps", null, "WorKListId = ? AND StepTypeName = ?", new String[]{DatabaseHelper.ConvertIntToDecimal(worklistID), "10.0"}, null, null, null);

        return getATKTaskSteps(cursor);
    }

    public List<ATKTaskStep> getParentStepForRouting(int worklistID, String currentStepOrder) {

        // Finds steps that route to currentStepOrder through either their passed or their failed
        // branch, but only those whose UnexpectedAnswerStepRuiting is "true" or "True".
        // currentStepOrder must be in the same text form as the stored orders.
        Cursor cursor = this.db.query("WorkListSteps", null, "WorKListId = ? AND (TrunkStep = ? Or FailedAnswerStepOrder = ?) AND (UnexpectedAnswerStepRuiting = ? OR UnexpectedAnswerStepRuiting = ?)", new String[]{DatabaseHelper.ConvertIntToDecimal(worklistID), currentStepOrder, currentStepOrder, "true", "True"}, null, null, null);

        return getATKTaskSteps(cursor);

    }

    public List<ATKTaskStep> getWorklistStepsChecklist(int worklistid, int fromStep, int toStep) {

        // The inclusive-range counterpart of updateALLChecklistStep: it reads the steps of types
        // 8.0, 9.0 and 34.0 that that method would change.
        Cursor cursor = this.db.query("WorkListSteps", null, "WorKListId = ? AND (StepTypeName = ? OR StepTypeName = ? OR StepTypeName = ?) AND (CAST(StepOrder AS INT) >= ?  AND CAST(StepOrder AS INT) <= ?)", new String[]{DatabaseHelper.ConvertIntToDecimal(worklistid), "8.0", "9.0", "34.0", DatabaseHelper.ConvertIntToDecimal(fromStep), DatabaseHelper.ConvertIntToDecimal(toStep)}, null, null, "CAST(StepOrder AS INT) ASC");

        return getATKTaskSteps(cursor);

    }

    public List<ATKTaskStep> getATKTaskStepsOutboxChecklistImages() {

        // The projection is joined with commas into the SELECT, so the last element, which holds
        // four column names in one string, still selects all four. Position columns are not
        // selected.
        Cursor cursor = this.db.query("WorkListSteps",

                new String[]{"WorkListStepId", "WorKListId", "name", "description", "dateAdded", "StepTypeName", "Question", "StepOrder",
                        "tasksteptypesId", "completed", "ImageData", "requiredAnswer", "evaluationType", "Mandatory",
                        "TrunkStep", "FailedAnswerStepOrder", "startDate", "DateCompleted,AdditionalSystemAction,UsersNotes,answer"},
                "completed = ? AND WorKListId NOT IN (SELECT WorKListId FROM Worklist) AND StepTypeName = ?",
                new String[]{"true", "9.0"},
                null, null, "dateAdded ASC", "30");

        return getATKTaskSteps(cursor);
    }

    public List<ATKTaskStep> getATKTaskStepsOutboxMedia() {

        // One step per call, oldest first. ImageData is cut by substr to the length given in the
        // query and aliased back to ImageData, so getATKTaskSteps reads it as usual.
        Cursor cursor = this.db.query("WorkListSteps",

                new String[]{"WorkListStepId", "WorKListId", "name", "description", "dateAdded", "StepTypeName", "Question", "StepOrder",
                        "tasksteptypesId", "completed", "substr(ImageData,0,2516580) AS ImageData", "requiredAnswer", "evaluationType", "Mandatory",
                        "TrunkStep", "FailedAnswerStepOrder", "startDate", "DateCompleted,AdditionalSystemAction,UsersNotes,answer"},
                "completed = ? AND WorKListId NOT IN (SELECT WorKListId FROM Worklist)",
                new String[]{"true"},
                null, null, "dateAdded ASC", "1");

        return getATKTaskSteps(cursor);

    }

    public List<ATKTaskStep> getATKTaskStepsOutboxTextOnly() {

        // Up to 30 completed, orphaned steps whose type is not one of the five listed;
        // getTextOnlyTaskStepOutbox counts the same rows.
        Cursor cursor = this.db.query("WorkListSteps",
                null,
                "completed = ? AND WorKListId NOT IN (SELECT WorKListId FROM Worklist) AND StepTypeName NOT IN ('2.0','9.0','27.0','29.0','32.0')",
                new String[]{"true"},
                null, null, "dateAdded ASC", "30");

        return getATKTaskSteps(cursor);

    }

    public List<ATKTaskStep> getWorklistStepForNFCCompletion(int atkTaskId, int atkTaskTypeStepId) {

        // Finds the task's step built from a given template step, matched through tasksteptypesId.
        Cursor cursor = this.db.query("WorkListSteps", null, "WorKListId = ? AND tasksteptypesId = ? ", new String[]{DatabaseHelper.ConvertIntToDecimal(atkTaskId), DatabaseHelper.ConvertIntToDecimal(atkTaskTypeStepId)}, null, null, null);

        return getATKTaskSteps(cursor);
    }

    public List<ATKTaskStep> getallWorklistSteps(int atkTaskID) {

        // Every step of the task in numeric order.
        Cursor cursor = this.db.query("WorkListSteps", null, "WorKListId = ?", new String[]{DatabaseHelper.ConvertIntToDecimal(atkTaskID)}, null, null, "CAST(StepOrder AS INT)");

        return getATKTaskSteps(cursor);
    }

    public List<ATKTaskStep> getAllCompleteWorklistSteps(int worklistID) {

        // Every step of the task with no filter on completion and no order.
        Cursor cursor = this.db.query("WorkListSteps",
                null,
                "WorKListId = ?",
                new String[]{DatabaseHelper.ConvertIntToDecimal(worklistID)},
                null,
                null,
                null);

        return getATKTaskSteps(cursor);

    }

    public List<ATKTaskStep> getWorkListStepByOrder(int worklistID, int currentSteporder) {

        // StepOrder is compared as stored, so it matches only when the stored order equals the
        // converted text exactly.
        Cursor cursor = this.db.query("WorkListSteps",
                null, "WorKListId = ? AND StepOrder = ?",
                new String[]{DatabaseHelper.ConvertIntToDecimal(worklistID), DatabaseHelper.ConvertIntToDecimal(currentSteporder)},
                null, null, null);

        return getATKTaskSteps(cursor);

    }

    public List<ATKTaskStep> getWorklistStepsFromStepRange(int worklistid, int fromStep, int toStep) {

        // Steps of any type in the inclusive integer range, ascending.
        Cursor cursor = this.db.query("WorkListSteps",
                null,
                "WorKListId = ? AND CAST(StepOrder AS INT) >= ? AND CAST(StepOrder AS INT) <= ?",
                new String[]{DatabaseHelper.ConvertIntToDecimal(worklistid), DatabaseHelper.ConvertIntToDecimal(fromStep), DatabaseHelper.ConvertIntToDecimal(toStep)},
                null,
                null,
                "CAST(StepOrder AS INT) ASC");

        return getATKTaskSteps(cursor);

    }

    public List<ATKTaskStep> getLastCompletedWorkListStepForResume(int atkWorkListId) {

        // Completed steps, most recent DateCompleted first by text order; element 0 is the step to
        // resume after.
        Cursor cursor = this.db.query("WorkListSteps", null, "WorKListId = ? AND completed = ? ", new String[]{DatabaseHelper.ConvertIntToDecimal(atkWorkListId), "true"}, null, null, "DateCompleted Desc");

        return getATKTaskSteps(cursor);

    }

    public List<ATKTaskStep> getSpecificWorkListStep(int atkWorkListId) {

        // The argument is a step id, matched against WorkListStepId.
        Cursor cursor = this.db.query("WorkListSteps", null, "WorkListStepId = ?", new String[]{DatabaseHelper.ConvertIntToDecimal(atkWorkListId)}, null, null, null);

        return getATKTaskSteps(cursor);

    }

    public List<ATKTaskStep> getCheckListWorkListSteps(int worklist) {

        // Only types 8.0 and 9.0 here, unlike the range queries that also take 34.0.
        Cursor cursor = this.db.query("WorkListSteps",
                null,
                "WorKListId = ? AND (StepTypeName = ? OR StepTypeName = ?)",
                new String[]{DatabaseHelper.ConvertIntToDecimal(worklist), "8.0", "9.0"},
                null, null, "CAST(StepOrder AS INT) ASC");

        return getATKTaskSteps(cursor);

    }

    public List<ATKTaskStep> getIncompleteWorkListSteps(int worklistId) {

        // Steps counted as incomplete have completed "false", "False" or ""; a NULL completed
        // matches none of these.
        Cursor cursor = this.db.query("WorkListSteps", null, "WorKListId = ? AND StepTypeName <> ? AND (Completed = ? OR Completed = ? OR Completed = ?)", new String[]{DatabaseHelper.ConvertIntToDecimal(worklistId), "CheckList", "false", "False", ""}, null, null, null);

        return getATKTaskSteps(cursor);

    }

    public List<ATKTaskStep> getATKTaskSteps(Cursor cursor) {

        // Shared by every step query; the required columns must be in the cursor or
        // getColumnIndexOrThrow throws and the whole call fails. The cursor is closed before
        // returning.
        List<ATKTaskStep> response = new ArrayList<>(cursor.getCount());

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            ATKTaskStep taskStep = new ATKTaskStep();
            taskStep.setatkTaskStepID(cursor.getInt(cursor.getColumnIndexOrThrow("WorkListStepId")));
            taskStep.setatkTaskID(cursor.getInt(cursor.getColumnIndexOrThrow("WorKListId")));
            taskStep.setname(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            taskStep.setdescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
            taskStep.setdateAdded(cursor.getString(cursor.getColumnIndexOrThrow("dateAdded")));
            taskStep.settaskStepTypeID(cursor.getInt(cursor.getColumnIndexOrThrow("StepTypeName")));
            taskStep.setquestion(cursor.getString(cursor.getColumnIndexOrThrow("Question")));
            taskStep.setstepOrder(cursor.getInt(cursor.getColumnIndexOrThrow("StepOrder")));
            taskStep.settaskTypeStepID(cursor.getInt(cursor.getColumnIndexOrThrow("tasksteptypesId")));
            taskStep.setcompleted(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("completed"))));
            taskStep.setmediaUrl(cursor.getString(cursor.getColumnIndexOrThrow("ImageData")));
            taskStep.setexpectedAnswer(cursor.getString(cursor.getColumnIndexOrThrow("requiredAnswer")));

            // The media and checklist image queries select no position; the step then keeps 0.
            try {

                taskStep.setlatitude(cursor.getDouble(cursor.getColumnIndexOrThrow("LatitudeData")));
                taskStep.setlongitude(cursor.getDouble(cursor.getColumnIndexOrThrow("LongitudeData")));

            } catch (Exception ex) {

            }

            try {

                // A missing evaluationType column falls back to 0. A stored value that is not a
                // number is converted by getDouble as SQLite converts text to real.
                taskStep.setduration(cursor.getDouble(cursor.getColumnIndexOrThrow("evaluationType")));

            } catch (Exception ex) {

                taskStep.setduration(0);
            }

            try {

                // Mandatory is read as a boolean from text; a missing column gives false.
                taskStep.setmandatory(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("Mandatory"))));

            } catch (Exception ex) {

                taskStep.setmandatory(false);

            }

            // Check for Branching
            taskStep.setpassStepOrder(cursor.getInt(cursor.getColumnIndexOrThrow("TrunkStep")));
            taskStep.setfailedStepOrder(cursor.getInt(cursor.getColumnIndexOrThrow("FailedAnswerStepOrder")));
            taskStep.setstartDate(cursor.getString(cursor.getColumnIndexOrThrow("startDate")));
            taskStep.setdateCompleted(cursor.getString(cursor.getColumnIndexOrThrow("DateCompleted")));
            // AdditionalSystemAction is read into failedStepAction, matching how
            // insertATKTaskStepsEdited stores it.
            taskStep.setfailedStepAction(cursor.getInt(cursor.getColumnIndexOrThrow("AdditionalSystemAction")));

            //Log Notes for StepCount Functionality
            taskStep.setnotes(cursor.getString(cursor.getColumnIndexOrThrow("UsersNotes")));

            taskStep.setanswer(cursor.getString(cursor.getColumnIndexOrThrow("answer")));

            response.add(taskStep);
            cursor.moveToNext();

        }

        cursor.close();

        return response;

    }

    public boolean getABCClassFailedStepCount(int worklistID, String stepName) {

        boolean failedAnswer = false;

        try {

            // True when any completed step whose name contains stepName has the answer exactly
            // 'No'. Failures leave it false.
            String query = "SELECT COUNT(*) from WorkListSteps WHERE completed = 'true' AND name LIKE ? AND answer = 'No' AND WorKListId = '" + DatabaseHelper.ConvertIntToDecimal(worklistID) + "'";

            SQLiteStatement insertStmt = db.compileStatement(query);
            insertStmt.bindString(1, "%" + stepName + "%");
            String result = insertStmt.simpleQueryForString();

            int failedCount = Integer.parseInt(result);

            if (failedCount > 0) {

                failedAnswer = true;

            }

        } catch (Exception ex) {

        }

        return failedAnswer;

    }

    public void deleteTaskFromWorkList(int atkTaskId) {

        try {

            // Binds the id as a double and compares without regard to case; failures are ignored.
            SQLiteStatement insertStmt = db.compileStatement("DELETE FROM WorkList WHERE worklistId = ? COLLATE NOCASE");
            insertStmt.bindDouble(1, atkTaskId);
            insertStmt.execute();
            insertStmt.close();

        } catch (Exception ex) {

        }

    }

    public void deleteMiniRiskAssessment(int minRiskAssessmentId) {

        try {

            SQLiteStatement insertStmt = db.compileStatement("DELETE FROM MiniRiskAssessments WHERE MiniRiskAssessmentId = ?");
            // Deletes by the assessment's key; an unknown id deletes nothing.
            insertStmt.bindDouble(1, minRiskAssessmentId);
            insertStmt.execute();
            insertStmt.close();

        } catch (Exception ex) {

        }

    }

    public int getWorKListStepCount(int atkTaskId) {

        // No try here, so a database error reaches the caller.
        String query = "SELECT COUNT(*) from WorkListSteps WHERE WorKListId = '" + DatabaseHelper.ConvertIntToDecimal(atkTaskId) + "' COLLATE NOCASE";
        SQLiteStatement insertStmt = db.compileStatement(query);
        String result = insertStmt.simpleQueryForString();
        return Integer.parseInt(result);

    }

    public int getMyTaskCount() {

        // Counts lowercase and capitalised "false" tasks, excluding JOB CARD ones, and throws on
        // failure like getWorKListStepCount.
        String query = "SELECT COUNT(*) from WorkList WHERE (completed = 'False' OR completed = 'false') AND Taskname NOT LIKE '%JOB CARD%' COLLATE NOCASE";

        SQLiteStatement insertStmt = db.compileStatement(query);
        String result = insertStmt.simpleQueryForString();
        return Integer.parseInt(result);

    }

    public int getCompleteTaskStepCount(int atkTaskId) {

        int taskCount = 0;

        try {

            // COLLATE NOCASE binds to the completed comparison, so "True" counts as well as
            // "true". Failures give 0. completeATKTask stores this value as StepCount.
            String query = "SELECT COUNT(*) from WorkListSteps WHERE (WorKListId = '" + DatabaseHelper.ConvertIntToDecimal(atkTaskId) + "') AND completed = 'true' COLLATE NOCASE";


            SQLiteStatement insertStmt = db.compileStatement(query);
            String result = insertStmt.simpleQueryForString();
            taskCount = Integer.parseInt(result);

        } catch (Exception ex) {

        }

        return taskCount;
    }

    public int getBiggestTaskStep(int atkTaskId) {

        try {

            // simpleQueryForString reads only the first row, which under the descending numeric
            // order holds the largest order. Stored "12.0" parses to 12.0 and truncates to 12; a
            // task with no steps throws and returns 0.
            String query = "SELECT StepOrder from WorkListSteps WHERE WorKListId = '" + DatabaseHelper.ConvertIntToDecimal(atkTaskId) + "' ORDER BY CAST(StepOrder AS INT) DESC";

            SQLiteStatement insertStmt = db.compileStatement(query);
            String result = insertStmt.simpleQueryForString();
            return (int) Double.parseDouble(result);

        } catch (Exception ex) {

            return 0;

        }

    }

    public String getSpecificStepTypeAnswer(int atkTaskId, int worklistStepId) {

        try {

            // The answer from the first row by StepOrder as stored, descending. If nothing
            // matches, the exception text is returned in place of an answer, so callers cannot
            // tell it from a real one by type alone.
            String query = "SELECT answer from WorkListSteps WHERE WorKListId = '" + DatabaseHelper.ConvertIntToDecimal(atkTaskId) + "' AND StepTypeName = '" + DatabaseHelper.ConvertIntToDecimal(worklistStepId) + "' ORDER BY StepOrder DESC";
            SQLiteStatement insertStmt = db.compileStatement(query);
            String result = insertStmt.simpleQueryForString();
            return result;

        } catch (Exception ex) {

            return ex.toString();

        }

    }

    public String getSpecificStepAnswerByType(int atkTaskId, int worklistStepId) {

        try {

            // The same lookup by tasksteptypesId (the template step) instead of StepTypeName.
            String query = "SELECT answer from WorkListSteps WHERE WorKListId = '" + DatabaseHelper.ConvertIntToDecimal(atkTaskId) + "' AND tasksteptypesId = '" + DatabaseHelper.ConvertIntToDecimal(worklistStepId) + "' ORDER BY StepOrder DESC";
            SQLiteStatement insertStmt = db.compileStatement(query);
            String result = insertStmt.simpleQueryForString();
            return result;

        } catch (Exception ex) {

            return ex.toString();

        }

    }

    public int getOutstandingTaskCount() {

        try {

            // COLLATE NOCASE makes 'False' also match "false" and "FALSE"; 0 on failure.
            String query = "SELECT COUNT(*) from WorkList WHERE completed = 'False' COLLATE NOCASE";

            SQLiteStatement insertStmt = db.compileStatement(query);
            String result = insertStmt.simpleQueryForString();
            return Integer.parseInt(result);

        } catch (Exception ex) {

            return 0;

        }

    }

    public List<TaskStepMetaData> getPossibleAnswers(int atkTaskTypeStepId) {

        // Answers for one template step, sorted by text, with id, step id and text copied.
        Cursor cursor = this.db.query("PossableAnswers", null, "tasktypeStepId = ?", new String[]{DatabaseHelper.ConvertIntToDecimal(atkTaskTypeStepId)}, null, null, "text");

        List<TaskStepMetaData> response = new ArrayList<>(cursor.getCount());

        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            TaskStepMetaData atkTaskStepMetaData = new TaskStepMetaData();

            atkTaskStepMetaData.settaskStepMetaDataID(cursor.getInt(cursor.getColumnIndexOrThrow("PossableAnswerId")));
            atkTaskStepMetaData.settaskTypeStepID(cursor.getInt(cursor.getColumnIndexOrThrow("tasktypeStepId")));
            atkTaskStepMetaData.settext(cursor.getString(cursor.getColumnIndexOrThrow("text")));
            response.add(atkTaskStepMetaData);
            cursor.moveToNext();

        }

        cursor.close();

        return response;

    }

    public void insertTaskStepMetaData(List<TaskStepMetaData> atkTaskStepMetaData) {

        try {

            for (int i = 0; i < atkTaskStepMetaData.size(); i++) {

                // Possible answers keyed by PossableAnswerId are replaced when re-sent; a failure
                // silently stops the loop.
                SQLiteStatement insertStmt = db.compileStatement("INSERT OR REPLACE INTO PossableAnswers(PossableAnswerId,tasktypeStepId,text) VALUES(?,?,?)");
                insertStmt.bindDouble(1, atkTaskStepMetaData.get(i).gettaskStepMetaDataID());
                insertStmt.bindDouble(2, atkTaskStepMetaData.get(i).gettaskTypeStepID());
                insertStmt.bindString(3, atkTaskStepMetaData.get(i).gettext());
                insertStmt.executeInsert();
                insertStmt.close();

            }

        } catch (Exception ex) {

        }

    }

    public int getStuckStepCount() {

        int count = 0;

        try {

            // The number of completed steps whose task has left WorkList, with no limit;
            // Get_StrandedSteps fetches them 30 at a time.
            String query = "SELECT COUNT(*) from WorkListSteps WHERE WorKListId NOT IN (SELECT WorKListId FROM Worklist) AND completed = 'true'";

            SQLiteStatement insertStmt = db.compileStatement(query);
            String result = insertStmt.simpleQueryForString();
            count = Integer.parseInt(result);

        } catch (Exception ex) {

        }

        return count;

    }

    public int getTextOnlyTaskStepOutbox() {

        int count = 0;

        try {

            // Counts the rows getATKTaskStepsOutboxTextOnly fetches, but without the limit of 30.
            String query = "SELECT COUNT(*) from WorkListSteps WHERE WorKListId NOT IN (SELECT WorKListId FROM Worklist) AND completed = 'true' AND StepTypeName NOT IN ('2.0','9.0','27.0','29.0','32.0')";

            SQLiteStatement insertStmt = db.compileStatement(query);
            String result = insertStmt.simpleQueryForString();
            count = Integer.parseInt(result);

        } catch (Exception ex) {

        }

        return count;

    }

    public int getTaskStepOutboxChecklistImages() {

        int count = 0;

        try {

            // Counts the rows getATKTaskStepsOutboxChecklistImages fetches, but without its limit.
            String query = "SELECT COUNT(*) from WorkListSteps WHERE WorKListId NOT IN (SELECT WorKListId FROM Worklist) AND completed = 'true' AND StepTypeName ='9.0'";

            SQLiteStatement insertStmt = db.compileStatement(query);
            String result = insertStmt.simpleQueryForString();
            count = Integer.parseInt(result);

        } catch (Exception ex) {

        }

        return count;

    }

    public int getChecklistQuestions(boolean nonImage) {

        int count = 0;

        try {

            // The query does not depend on the argument; it counts the same rows as
            // getTextOnlyTaskStepOutbox.
            String query = "SELECT COUNT(*) from WorkListSteps WHERE WorKListId NOT IN (SELECT WorKListId FROM Worklist) AND completed = 'true' AND StepTypeName NOT IN ('2.0','9.0','27.0','29.0','32.0')";
            SQLiteStatement insertStmt = db.compileStatement(query);
            String result = insertStmt.simpleQueryForString();
            count = Integer.parseInt(result);

        } catch (Exception e) {

        }

        return count;

    }

    public int getCompletedStepCount() {

        int count = 0;

        try {

            // Every completed step in the table, whether its task is still in WorkList or not.
            String query = "SELECT COUNT(*) from WorkListSteps WHERE completed = 'true'";
            SQLiteStatement insertStmt = db.compileStatement(query);
            String result = insertStmt.simpleQueryForString();
            count = Integer.parseInt(result);

        } catch (Exception e) {

        }

        return count;

    }

    public int getTaskStepTypesCount(int atkTaskTypeId) {

        int count = 0;

        try {

            // Counts every template step of the type, including rows whose SubStepTemplateId is
            // not "false".
            String query = "SELECT COUNT(*) from TaskStepTypes WHERE tasktypesId = '" + DatabaseHelper.ConvertIntToDecimal(atkTaskTypeId) + "'";

            SQLiteStatement insertStmt = db.compileStatement(query);
            String result = insertStmt.simpleQueryForString();
            count = Integer.parseInt(result);

        } catch (Exception e) {

        }

        return count;

    }

    public void deleteOverdueTasks() {

        // One try covers the whole loop. A task without a due date ("", listed first) is
        // skipped; an unparsable dueDate, or one with too few parts, ends the sweep at that task,
        // and any tasks after it are left unchecked.
        try {

            // Only tasks whose completed is exactly "false" and whose name has no "JOB CARD" are
            // swept, with due dates in ascending order.
            List<ATKTask> atkTasks = getWorkListIncomplete(-1,"");
            String eventDate = "";
            String allDueDate = "";
            String results = "";

            //Format event Date into Year-Month-Day
            for (int k = 0; k < atkTasks.size(); k++) {

                eventDate = atkTasks.get(k).getdueDate();
                if (eventDate.isEmpty()) continue;

                int dueMonth = 0;
                int dueDay = 0;
                int dueYear = 0;
                // Two due-date forms are read. With "/" the parts are month, day, and a year from
                // the first four characters of the third part. Otherwise the "-" parts are year,
                // month, and a day from the first two characters of the third part.
                if (eventDate.contains("/")) {
                    String[] dateParts = eventDate.split("/");
                    dueYear = Integer.parseInt(dateParts[2].substring(0, 4));
                    dueMonth = Integer.parseInt(dateParts[0]);
                    dueDay = Integer.parseInt(dateParts[1]);
                } else {
                    String[] dateParts = eventDate.split("-");
                    dueYear = Integer.parseInt(dateParts[0]);
                    dueMonth = Integer.parseInt(dateParts[1]);
                    dueDay = Integer.parseInt(dateParts[2].substring(0, 2));
                }
                // Today's date is taken in yyyy-MM-dd with Locale.ENGLISH, so the digits are ASCII
                // and split cleanly on "-".
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                Date jDate = new Date();
                String date = formatter.format(jDate);
                String[] dateMonth = date.split("-");
                int currentMonth = Integer.parseInt(dateMonth[1]);
                int currentYear = Integer.parseInt(dateMonth[0]);
                int currentDay = Integer.parseInt(dateMonth[2]);

                String months = String.valueOf(dueMonth);
                String days = String.valueOf(dueDay);

                if (months.length() < 2) {
                    months = "0" + months;
                }

                if (days.length() < 2) {
                    days = "0" + days;
                }

                String CurrentMonth = String.valueOf(currentMonth);
                String CurrentDay = String.valueOf(currentDay);

                if (CurrentMonth.length() < 2) {
                    CurrentMonth = "0" + CurrentMonth;
                }

                if (CurrentDay.length() < 2) {
                    CurrentDay = "0" + CurrentDay;
                }

                // Month and day are padded to two digits, so month 3 and day 7 in year Y join as
                // the number Y0307. Today is built the same way, so the comparison works like a
                // calendar comparison.
                allDueDate = dueYear + months + days;
                results = currentYear + CurrentMonth + CurrentDay;

                double dueDate = Double.parseDouble(allDueDate);
                double currentDate = Double.parseDouble(results);

                // Strictly greater, so a task due today survives. Only the WorkList row is
                // deleted; its steps stay.
                if (currentDate > dueDate) {
                    String sql_update_status2 = "DELETE FROM WorkList WHERE worklistId = '" + DatabaseHelper.ConvertIntToDecimal(atkTasks.get(k).getatkTaskID()) + "'";
                    SQLiteStatement deleteStmt2 = db.compileStatement(sql_update_status2);
                    deleteStmt2.execute();
                    deleteStmt2.close();
                }
            }

        } catch (Exception ex) {

        }
    }

    public int getIncompleteTaskCount(int todoType) {

        int taskCount = 0;

        try {

            // With -1, all tasks with completed = "false" (as the task rows store it) are counted.
            // Otherwise the count is also limited by the audioData value.
            String query = "SELECT COUNT(*) from WorkList WHERE completed = 'false'";

            if (todoType == -1) {


            } else {

                query = "SELECT COUNT(*) from WorkList WHERE audioData = '" + DatabaseHelper.ConvertIntToDecimal(todoType) + "' AND completed = 'false'";

            }

            SQLiteStatement insertStmt = db.compileStatement(query);
            String result = insertStmt.simpleQueryForString();
            taskCount = Integer.parseInt(result);

        } catch (Exception ex) {

        }

        return taskCount;
    }

    public int getTaskTypesCount() {

        int taskCount = 0;

        try {

            // Every template type, whether or not it may be created on the device; 0 on failure.
            String query = "SELECT COUNT(*) from TaskTypes";
            SQLiteStatement insertStmt = db.compileStatement(query);
            String result = insertStmt.simpleQueryForString();
            taskCount = Integer.parseInt(result);

        } catch (Exception ex) {

        }

        return taskCount;
    }

    public boolean checkTaskComplete(int atkTaskId) {

        boolean status = true;

        try {

            // Returns true when no WorkList row has the id and false when one does. A failed query
            // also leaves true.
            String query = "SELECT COUNT(*) from WorkList WHERE worklistId = '" + DatabaseHelper.ConvertIntToDecimal(atkTaskId) + "' COLLATE NOCASE";
            SQLiteStatement insertStmt = db.compileStatement(query);
            String result = insertStmt.simpleQueryForString();
            int count = Integer.parseInt(result);

            if (count == 0) {

                status = true;

            } else {

                status = false;

            }

        } catch (Exception ex) {

        }

        return status;
    }

    public void updateChecklistImageComment(int updatedRecord, String imageData, String userComment) {

        try {

            ContentValues updatedValues = new ContentValues();
            updatedValues.put("ImageData", imageData);
            updatedValues.put("UsersNotes", userComment);
            // Replaces the step's image and comment together; completion state is unchanged.
            this.db.update("WorkListSteps", updatedValues, "WorkListStepId = '" + DatabaseHelper.ConvertIntToDecimal(updatedRecord) + "'", null);


        } catch (Exception ex) {


        }

    }

    public List<com.ixbefen.entities.worklist.WorkListStep> getChecklistDigitSteps(int worklistId) {

        // Digit steps are those whose step type name holds "Digit", e.g. "Digit [5:20]".
        Cursor cursor = this.db.query("WorkListSteps", null, "WorKListId = ? AND StepTypeName LIKE ?", new String[]{DatabaseHelper.ConvertIntToDecimal(worklistId), "%Digit%"}, null, null, "CAST(StepOrder AS INT) ASC");

        return getWorkListSteps(cursor);

    }

    public List<ATKTaskStep> Get_WorklistSteps_AnswersGrouped(int worklistId) {

        // Lowest step order first; the caller reads the first and last rows as the group's bounds.
        Cursor cursor = this.db.query("WorkListSteps", null, "WorKListId = ? AND StepTypeName = ?", new String[]{DatabaseHelper.ConvertIntToDecimal(worklistId), "Answer Select (Grouped)"}, null, null, "CAST(StepOrder AS INT) ASC");

        return getATKTaskSteps(cursor);

    }

    public List<String> Get_PosibleAnswers(int atkTaskTypeStepId) {

        // The answer texts of one task type step, sorted as getPossibleAnswers sorts them.
        Cursor cursor = this.db.query("PossableAnswers", new String[]{"text"}, "tasktypeStepId = ?", new String[]{DatabaseHelper.ConvertIntToDecimal(atkTaskTypeStepId)}, null, null, "text");

        List<String> response = new ArrayList<>(cursor.getCount());

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            // The projection holds only the text column, so index 0 is that column.
            response.add(cursor.getString(0));
            cursor.moveToNext();

        }

        cursor.close();

        return response;

    }

    public List<ATKTask> Get_GroupOrderTasks(String group, String completed) {

        // Order tasks kept under TASK_TRACKER whose status (TaskDescription) starts with the
        // group, e.g. "OPEN (0% Complete)" for "OPEN".
        Cursor cursor = this.db.query("WorkListHistory", null, "AdditionalInfo = ? AND completed = ? AND TaskDescription LIKE ?", new String[]{"TASK_TRACKER", completed, group + "%"}, null, null, null);

        return getATKTasks(cursor);

    }

    public void Delete_OrderTasks() {

        try {

            // Removes every history row filed under TASK_TRACKER, leaving history stored under
            // other AdditionalInfo values.
            this.db.delete("WorkListHistory", "AdditionalInfo = ?", new String[]{"TASK_TRACKER"});

        } catch (Exception ex) {

        }

    }

    public void Update_TaskHistory_Description(int worklistId, String description) {

        try {

            // The order's status, which the task viewer reads as its TaskDescription.
            ContentValues updatedValues = new ContentValues();
            updatedValues.put("TaskDescription", description);
            // Matches the converted id text against worklistId; history rows were stored with the
            // id bound as a double.
            this.db.update("WorkListHistory", updatedValues, "worklistId = ?", new String[]{DatabaseHelper.ConvertIntToDecimal(worklistId)});

        } catch (Exception ex) {

        }

    }

    public List<com.ixbefen.entities.worklist.WorkList> Get_SpecificTaskHistory(int worklistId) {

        // A keyed lookup returned as a list; callers read element 0 if it exists.
        Cursor cursor = this.db.query("WorkListHistory", null, "worklistId = ?", new String[]{DatabaseHelper.ConvertIntToDecimal(worklistId)}, null, null, null);

        List<com.ixbefen.entities.worklist.WorkList> response = new ArrayList<>(cursor.getCount());

        // Each column goes to the older task entity's field of the same name, as text.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            com.ixbefen.entities.worklist.WorkList task = new com.ixbefen.entities.worklist.WorkList();
            task.setworklistId(cursor.getString(cursor.getColumnIndexOrThrow("worklistId")));
            task.setTaskname(cursor.getString(cursor.getColumnIndexOrThrow("Taskname")));
            task.setdescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
            task.setuserID(cursor.getString(cursor.getColumnIndexOrThrow("userId")));
            task.settasktypesId(cursor.getString(cursor.getColumnIndexOrThrow("tasktypesId")));
            task.settaskTypeDescription(cursor.getString(cursor.getColumnIndexOrThrow("taskTypeCategory")));
            task.setcompleted(cursor.getString(cursor.getColumnIndexOrThrow("completed")));
            task.setLatitude(cursor.getString(cursor.getColumnIndexOrThrow("Latitude")));
            task.setLongitude(cursor.getString(cursor.getColumnIndexOrThrow("Longitude")));
            task.setstartDate(cursor.getString(cursor.getColumnIndexOrThrow("startDate")));
            task.setendDate(cursor.getString(cursor.getColumnIndexOrThrow("endDate")));
            task.setdueDate(cursor.getString(cursor.getColumnIndexOrThrow("dueDate")));
            task.setsynchAction(cursor.getString(cursor.getColumnIndexOrThrow("synchAction")));
            task.setexternalLinkId(cursor.getString(cursor.getColumnIndexOrThrow("externalLinkId")));
            task.setimageData(cursor.getString(cursor.getColumnIndexOrThrow("imageData")));
            task.setaudioData(cursor.getString(cursor.getColumnIndexOrThrow("audioData")));
            task.setStepCount(cursor.getString(cursor.getColumnIndexOrThrow("StepCount")));
            task.setTaskDescription(cursor.getString(cursor.getColumnIndexOrThrow("TaskDescription")));
            task.setDeleted(cursor.getString(cursor.getColumnIndexOrThrow("Deleted")));
            task.setGPSAuthentication(cursor.getString(cursor.getColumnIndexOrThrow("GPSAuthentication")));
            task.setStartScreen(cursor.getString(cursor.getColumnIndexOrThrow("StartScreen")));
            task.setClientLink(cursor.getString(cursor.getColumnIndexOrThrow("ClientLink")));
            task.setFormsLink(cursor.getString(cursor.getColumnIndexOrThrow("FormsLink")));
            task.setAdditionalInfo(cursor.getString(cursor.getColumnIndexOrThrow("AdditionalInfo")));
            response.add(task);
            cursor.moveToNext();

        }

        cursor.close();

        return response;

    }

    /**
     * Completes a step with everything the older step screens record for it. Returns "true" or
     * the exception text.
     */
    public String UpdateWorkListStepComplete(int stepId, String startDate, String latitude, String longitude, String imageData, String dateCompleted, String usersNotes, String answer, String checkBoxTicked) {

        // Writes all the step's values in one update, so they change together. It sets completed
        // "true" and upToDate "false" like the other completion methods, and returns "true" even
        // when no row matches.
        try {

            ContentValues updateValues = new ContentValues();
            updateValues.put("startDate", startDate);
            updateValues.put("LatitudeData", latitude);
            updateValues.put("LongitudeData", longitude);
            updateValues.put("ImageData", imageData);
            updateValues.put("DateCompleted", dateCompleted);
            updateValues.put("UsersNotes", usersNotes);
            updateValues.put("answer", answer);
            updateValues.put("checkBoxTicked", checkBoxTicked);
            updateValues.put("completed", "true");
            updateValues.put("upToDate", "false");
            this.db.update("WorkListSteps", updateValues, "WorkListStepId = ?", new String[]{DatabaseHelper.ConvertIntToDecimal(stepId)});

            return "true";

        } catch (Exception ex) {

            return ex.toString();

        }

    }

}
