/*
 * Reads and writes the local SQLite tables for committed safety violations, training courses,
 * training requirements, training logs, PPE details and issued PPE, turning API model objects into
 * rows and rows back into model objects. Every method works directly on the one database handle
 * given to the constructor. Most inserts upsert with INSERT OR REPLACE, so reloading the same
 * server data replaces rows that clash on a unique key instead of adding duplicates. Retrievals
 * walk a cursor from the first row to past the last and build one model per row; the two sync
 * queries pick rows whose text flag is "false". The update methods attach signature references to
 * rows that already exist.
 */
package com.ixbefen.helpers.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixbefen.entities.safety.CommitedSafetyViolation;
import com.ixbefen.helpers.DatabaseHelper;
import com.ixbefen.helpers.api.apimodels.PPE;
import com.ixbefen.helpers.api.apimodels.PPEIssueLog;
import com.ixbefen.helpers.api.apimodels.RequiredTraining;
import com.ixbefen.helpers.api.apimodels.TrainingCourse;
import com.ixbefen.helpers.api.apimodels.TrainingRecord;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Contains helper functions that manipulate the Safety equipment and training database tables
 *
 */
public class SafetyDatabaseManager {

    /**
     * Shared handle used by every method. Nothing in this class opens or closes it, so the caller
     * owns its lifetime and must keep it open while calling these methods.
     */
    SQLiteDatabase db;

    public SafetyDatabaseManager(SQLiteDatabase database){
        super();
        db=database;
    }

    /** Stores a reported violation (older fault screen) with its severity and sound clip. Returns "true" or the exception text. */
    public String insertCommitedSafetyViolation(CommitedSafetyViolation violation, String severity) {
        return insertViolation(violation, severity, violation.GetSoundClipData());
    }

    /** The same without the sound clip. */
    public String insertCommitedSafetyViolation_NoSound(CommitedSafetyViolation violation, String severity) {
        // The sound clip column gets an empty string, not null, so readers of SoundClip see "" for
        // violations reported without audio.
        return insertViolation(violation, severity, "");
    }

    /**
     * Both public violation inserts run through here and differ only in the clip text. The result
     * is the string "true" on success or the exception's toString() on failure, so callers must
     * compare text rather than test a boolean.
     */
    private String insertViolation(CommitedSafetyViolation violation, String severity, String soundClip) {
        try {
            ContentValues v = new ContentValues();
            v.put("CommittedSafetyViolationId", violation.getCommittedSafetyViolationId());
            v.put("guiltyUserId", violation.getguiltyUserId());
            v.put("violationname", violation.getviolationname());
            v.put("SafetyViolationId", violation.getSafetyViolationId());
            v.put("userid", violation.getuserid());
            v.put("dateDone", violation.getdateDone());
            v.put("imageId", violation.getimageId());
            // Every newly stored violation is marked as not yet uploaded, whatever the entity
            // itself holds.
            v.put("isOnServer", "false");
            v.put("beenAllerted", violation.getbeenAllerted());
            v.put("Severity", severity);
            v.put("SoundClip", soundClip);
            v.put("MachineId", violation.getMachineId());
            v.put("companyId", violation.getcompanyId());
            // replaceOrThrow deletes any row that clashes on a unique key and inserts this one. It
            // throws SQLException on failure instead of returning -1, and that exception is caught
            // below and returned as text.
            db.replaceOrThrow("CommittedSafetyViolations", null, v);
            return "true";
        } catch (Exception ex) {
            return ex.toString();
        }
    }

    ////////////////////////////DATABASE INSERTS///////////////////////////////

    public void insertTrainingRequirements(List<RequiredTraining> required_training)
    {
        // All rows are written in one transaction, so an exception stops the loop, rolls back the
        // rows already written and is rethrown to the caller.
        db.beginTransaction();
        try {
            for (int i = 0; i < required_training.size(); i++) {
                // Columns 5 to 9 are always bound to empty strings. A replace of an existing
                // requirement therefore clears any DateLastDone, DateExpires or display values
                // stored there earlier.
                String insertQuery = "INSERT OR REPLACE INTO TrainingRequirements(TrainingRequirementId,UserId,TrainingCourseId,DateAdded,DateLastDone,DateExpires,DisplayUserFullName,DisplayCourseName,DisplayImage) VALUES(?,?,?,?,?,?,?,?,?)";
                // The statement is compiled once per row and closed after its insert.
                SQLiteStatement stmt = db.compileStatement(insertQuery);
                // Integer ids are widened to double for binding; every int value converts exactly,
                // for example 42 becomes 42.0.
                stmt.bindDouble(1, (required_training.get(i).getrequiredTrainingID()));
                stmt.bindDouble(2, (required_training.get(i).getuserID()));
                stmt.bindDouble(3, (required_training.get(i).gettrainingCourseID()));
                stmt.bindString(4,required_training.get(i).getdateAdded() );
                stmt.bindString(5, "");
                stmt.bindString(6, "");
                stmt.bindString(7, "");
                stmt.bindString(8, "");
                stmt.bindString(9, "");

                stmt.executeInsert();
                stmt.close();
            }
            // The transaction is flagged successful only after every row is written.
            // endTransaction in the finally block then commits, or rolls back if this line was
            // never reached.
            db.setTransactionSuccessful();
        }
        catch (Exception e){
            // Unlike the other inserts, this method reports failure by throwing rather than by
            // returning a string.
            throw new RuntimeException(e);
        }
        finally {
            db.endTransaction();
        }
    }

    /**
     * There is no transaction here, so each row is committed as it is written. If row 3 of 5
     * fails, rows 1 and 2 stay stored and the result is "false" joined directly to the exception
     * text, with no separator.
     */
    public String insertIntoTrainingFromServer(List<TrainingCourse> training_courses){
        String errorMessage = "true";
        try {

            for(int i=0; i<training_courses.size();i++)
            {
                String insertQuery = "INSERT OR REPLACE INTO Training(TrainingId, description, name,isOnServer,retrainFrequency) VALUES(?,?,?,?,?)";
                SQLiteStatement stmt = db.compileStatement(insertQuery);
                stmt.bindDouble(1, (training_courses.get(i).gettrainingCourseID()));
                // A null description is stored as "" because SQLiteStatement.bindString rejects
                // null with IllegalArgumentException.
                if(training_courses.get(i).getdescription()==null){
                    stmt.bindString(2,"");
                }
                else {
                    stmt.bindString(2, (training_courses.get(i).getdescription()));
                }
                stmt.bindString(3,(training_courses.get(i).getname()));
                // Courses loaded by this method come from the server, so they are flagged as
                // already held there.
                stmt.bindString(4,("true"));
                // The retrain interval in months goes into retrainFrequency, which getTraining
                // reads back with getInt.
                stmt.bindDouble(5,(training_courses.get(i).getreTrainMonths()));
                stmt.executeInsert();
                stmt.close();

            }

            return errorMessage;
        }
        catch (Exception e){
            return "false" + e;
        }
    }

    /**
     * mustInsert and upToDate are stored exactly as the caller gives them. Passing "false" for
     * upToDate makes the rows show up in getIssuedPPEForSync.
     */
    public String insertIntoIssuedPPE(List<PPEIssueLog> ppeIssueLogs, String mustInsert, String upToDate) {
        String errorMessage = "true";

        try {
            for (int i = 0; i < ppeIssueLogs.size(); i++) {
                String insertQuery = "INSERT OR REPLACE INTO IssuedPPE(IssuedPPEId, RecipientUserId, PPEId,IssuerUserId,dateIssued,MustInsert,signatureData,inspectionDate,upToDate) VALUES(?,?,?,?,?,?,?,?,?)";
                SQLiteStatement stmt = db.compileStatement(insertQuery);
                stmt.bindDouble(1, ppeIssueLogs.get(i).getppeissueLogID());
                stmt.bindDouble(2, ppeIssueLogs.get(i).gettargetUserID());
                stmt.bindDouble(3, ppeIssueLogs.get(i).getppeid());
                // The model's userID is stored as the issuer and targetUserID as the recipient.
                // getIssuedPPEForSync maps them back the same way.
                stmt.bindDouble(4, ppeIssueLogs.get(i).getuserID());
                stmt.bindString(5, ppeIssueLogs.get(i).getdateAdded());
                stmt.bindString(6, mustInsert);
                // signatureData and inspectionDate are written blank. Re-inserting a log with the
                // same id replaces the row and so clears a signature set earlier by SignIssuedPPE.
                stmt.bindString(7, "");
                stmt.bindString(8, "");
                stmt.bindString(9, upToDate);

                stmt.executeInsert();
                stmt.close();
            }
            return errorMessage;
        }
        catch (Exception e){
            return "false" + e;
        }
    }

    /**
     * isOnServer comes from the caller. "false" queues the records for getTrainingRecordsForSync,
     * which matches that exact text.
     */
    public String insertIntoTrainingLog(List<TrainingRecord> records_to_insert, String isOnServer){
        String errorMessage = "true";
        try {

            for(int i=0; i<records_to_insert.size();i++)
            {
                String insertQuery = "INSERT OR REPLACE INTO TrainingLog(TrainingLogId, TrainedUserId, TrainingId,DateDone,TrainedByUserId,InstructorComments,UserisCompetent,isOnServer,pupilSignature,instructorSignature) VALUES(?,?,?,?,?,?,?,?,?,?)";
                SQLiteStatement stmt = db.compileStatement(insertQuery);

                stmt.bindDouble(1,records_to_insert.get(i).gettrainingRecordID() );
                stmt.bindDouble(2,records_to_insert.get(i).getpupilUserID() );
                stmt.bindDouble(3,records_to_insert.get(i).gettrainingCourseID() );
                stmt.bindString(4,records_to_insert.get(i).getdateDone());
                stmt.bindDouble(5,records_to_insert.get(i).gettrainerUserID());
                stmt.bindString(6,records_to_insert.get(i).getinstructorComments());
                // The pass flag is stored as the text "true" or "false". The readers turn it back
                // with Boolean.parseBoolean, which yields true only for "true" in any letter case.
                stmt.bindString(7, Boolean.toString(records_to_insert.get(i).gettrainingPassed()));
                stmt.bindString(8,isOnServer);
                // Null signature URLs are stored as "", so a record read back later carries an
                // empty string rather than null.
                if(records_to_insert.get(i).getpupilSignatureMediaUrl()==null){
                    stmt.bindString(9,"");
                }
                else {
                    stmt.bindString(9, records_to_insert.get(i).getpupilSignatureMediaUrl());
                }
                if(records_to_insert.get(i).gettrainerSignatureMediaUrl()==null){
                    stmt.bindString(10,"");
                }
                else {
                    stmt.bindString(10, records_to_insert.get(i).gettrainerSignatureMediaUrl());
                }


                stmt.executeInsert();
                stmt.close();
            }

            return errorMessage;
        }
        catch (Exception e){
            return "false" + e;
        }
    }

    /**
     * Only id, image URL, name and description come from the model. inServiceLifespan,
     * issueServiceStartDate, isUsable, manifacturer and expiryAction are blanked on every write.
     */
    public String insertPPE(List<PPE> ppeRecords){
        String errorMessage = "true";
        try {

            for(int i=0; i<ppeRecords.size();i++)
            {
                String insertQuery = "INSERT OR REPLACE INTO PPEDetails(PPEDetailsId,imageData,inServiceLifespan,issueServiceStartDate,isUsable,manifacturer,name,description,expiryAction) VALUES(?,?,?,?,?,?,?,?,?)";

                SQLiteStatement stmt = db.compileStatement(insertQuery);
                stmt.bindDouble(1, ppeRecords.get(i).getppeid() );
                if(ppeRecords.get(i).getimageUrl()==null){
                    stmt.bindString(2, "");
                }
                else{
                    stmt.bindString(2, ppeRecords.get(i).getimageUrl());
                }
                stmt.bindString(3,"" );
                stmt.bindString(4,"" );
                stmt.bindString(5,"" );
                stmt.bindString(6,"" );
                stmt.bindString(7,ppeRecords.get(i).getname() );
                stmt.bindString(8,ppeRecords.get(i).getdescription());
                stmt.bindString(9,"");

                stmt.executeInsert();
                stmt.close();
            }

            return errorMessage;
        }
        catch (Exception e){
            return "false" + e;
        }
    }

    /////////////////////////DATABASE RETRIEVALS//////////////////////////

    public List<PPEIssueLog> getIssuedPPEForSync(){
        // Only issued-PPE rows whose upToDate column holds exactly the text "false" are selected.
        // A value such as "False" or NULL would not match.
        String whereClause = "upToDate = ?";
        String[] whereArgs = new String[]{"false"};


        Cursor cursor = db.query("IssuedPPE", null, whereClause, whereArgs, null, null, null);
        // The list is sized from the row count up front. With no matching rows, moveToFirst leaves
        // the cursor past the end, the loop never runs and an empty list is returned.
        List<PPEIssueLog> issuedPPETabs = new ArrayList<PPEIssueLog>(cursor.getCount());

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            PPEIssueLog ppeTab = new PPEIssueLog();

            ppeTab.setppeissueLogID(cursor.getInt(cursor.getColumnIndexOrThrow("IssuedPPEId")));
            ppeTab.settargetUserID(cursor.getInt(cursor.getColumnIndexOrThrow("RecipientUserId")));
            ppeTab.setppeid(cursor.getInt(cursor.getColumnIndexOrThrow("PPEId")));
            ppeTab.setuserID(cursor.getInt(cursor.getColumnIndexOrThrow("IssuerUserId")));
            ppeTab.setdateAdded(cursor.getString(cursor.getColumnIndexOrThrow("dateIssued")));
            // MustInsert, inspectionDate and upToDate are not copied into the model; only the six
            // columns mapped here reach the caller.
            ppeTab.setsignatureUrl(cursor.getString(cursor.getColumnIndexOrThrow("signatureData")));

            issuedPPETabs.add(ppeTab);
            cursor.moveToNext();
        }
        cursor.close();
        return issuedPPETabs;
    }

    public List<TrainingRecord> getTrainingRecordsForSync(){
        // Training log rows are chosen by the exact text "false" in isOnServer, the value
        // insertIntoTrainingLog stores when the caller passes "false".
        String whereClause = "isOnServer = ?";
        String[] whereArgs = new String[]{"false"};

        Cursor cursor = db.query("TrainingLog", null, whereClause, whereArgs, null, null, null);
        List<TrainingRecord> trainingRecords = new ArrayList<TrainingRecord>(cursor.getCount());

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            TrainingRecord trainingRecord = new TrainingRecord();

            trainingRecord.settrainingRecordID(cursor.getInt(cursor.getColumnIndexOrThrow("TrainingLogId")));
            trainingRecord.setpupilUserID(cursor.getInt(cursor.getColumnIndexOrThrow("TrainedUserId")));
            trainingRecord.settrainingCourseID(cursor.getInt(cursor.getColumnIndexOrThrow("TrainingId")));
            trainingRecord.setdateDone(cursor.getString(cursor.getColumnIndexOrThrow("DateDone")));
            trainingRecord.settrainerUserID(cursor.getInt(cursor.getColumnIndexOrThrow("TrainedByUserId")));
            trainingRecord.setinstructorComments(cursor.getString(cursor.getColumnIndexOrThrow("InstructorComments")));
            // UserisCompetent holds text, so it is parsed rather than read as an int. A stored ""
            // or NULL parses to false.
            trainingRecord.settrainingPassed(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("UserisCompetent"))));
            trainingRecord.setpupilSignatureMediaUrl(cursor.getString(cursor.getColumnIndexOrThrow("pupilSignature")));
            trainingRecord.settrainerSignatureMediaUrl(cursor.getString(cursor.getColumnIndexOrThrow("instructorSignature")));

            trainingRecords.add((trainingRecord));
            cursor.moveToNext();
        }
        cursor.close();
        return trainingRecords;

    }

    public List<PPE> getPPEDetails(){
        // Every row is returned, in no stated order, since orderBy is null.
        Cursor cursor = db.query("PPEDetails",null, null, null, null, null, null);

        List<PPE> PPEDetails = new ArrayList<PPE>(cursor.getCount());
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            PPE ppeTab = new PPE();
            ppeTab.setppeid(cursor.getInt(cursor.getColumnIndexOrThrow("PPEDetailsId")));
            ppeTab.setimageUrl(cursor.getString(cursor.getColumnIndexOrThrow("imageData")));
            ppeTab.setname(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            ppeTab.setdescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));


            PPEDetails.add(ppeTab);
            cursor.moveToNext();
        }
        cursor.close();
        return PPEDetails;
    }

    /**
     * Returns a list rather than a single object; it is empty when no row has this id.
     */
    public List<PPE> getSpecificPPEDetail(int ppeId){
        String orderBy = null;
        String whereClause = "PPEDetailsId = ?";
        // Selection arguments must be strings, so the id is passed as the text produced by
        // DatabaseHelper.ConvertIntToDecimal.
        String WHERE_ID = DatabaseHelper.ConvertIntToDecimal(ppeId);
        String[] whereArgs = new String[]{WHERE_ID};

        Cursor cursor = db.query("PPEDetails", null, whereClause, whereArgs, null, null, orderBy);
        List<PPE> ppeTabs = new ArrayList<PPE>(cursor.getCount());

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            PPE ppeTab = new PPE();
            ppeTab.setppeid(cursor.getInt(cursor.getColumnIndexOrThrow("PPEDetailsId")));
            ppeTab.setimageUrl(cursor.getString(cursor.getColumnIndexOrThrow("imageData")));
            ppeTab.setname(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            ppeTab.setdescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));

            ppeTabs.add(ppeTab);
            cursor.moveToNext();
        }
        cursor.close();
        return ppeTabs;
    }

    public List<TrainingCourse> getTraining(){
        // Courses come back sorted by name in ascending order.
        String orderBy = "name ASC";
        Cursor cursor = db.query("Training", null, null, null, null, null, orderBy);

        List<TrainingCourse> trainingCourses = new ArrayList<TrainingCourse>(cursor.getCount());

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            TrainingCourse course = new TrainingCourse();
            course.settrainingCourseID((cursor.getInt(cursor.getColumnIndexOrThrow("TrainingId"))));
            course.setname((cursor.getString(cursor.getColumnIndexOrThrow("name"))));
            course.setdescription((cursor.getString(cursor.getColumnIndexOrThrow("description"))));
            course.setreTrainMonths((cursor.getInt(cursor.getColumnIndexOrThrow("retrainFrequency"))));
            trainingCourses.add((course));
            cursor.moveToNext();
        }
        cursor.close();
        return trainingCourses;
    }

    public List<TrainingRecord> getTrainingLogByUserAndCourse(int userID, int TrainingId){

        // Newest first, but the sort is on the stored DateDone text. It matches date order only if
        // that text sorts the same way as the dates it holds.
        String orderBy = "DateDone DESC";
        String whereClause = "TrainedUserId = ? AND TrainingId = ?";
        String WHERE_USER_ID=DatabaseHelper.ConvertIntToDecimal(userID);
        String WHERE_COURSE_ID=DatabaseHelper.ConvertIntToDecimal(TrainingId);
        String[] whereArgs = new String[]{ WHERE_USER_ID,WHERE_COURSE_ID};

        Cursor cursor = db.query("TrainingLog",null,whereClause,whereArgs,null,null,orderBy);

        List<TrainingRecord> training_logs = new ArrayList<TrainingRecord>(cursor.getCount());

        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            TrainingRecord tl = new TrainingRecord();

            tl.settrainingRecordID((cursor.getInt(cursor.getColumnIndexOrThrow("TrainingLogId"))));
            tl.setpupilUserID((cursor.getInt(cursor.getColumnIndexOrThrow("TrainedUserId"))));
            tl.settrainingCourseID((cursor.getInt(cursor.getColumnIndexOrThrow("TrainingId"))));
            tl.setdateDone((cursor.getString(cursor.getColumnIndexOrThrow("DateDone"))));
            tl.settrainerUserID((cursor.getInt(cursor.getColumnIndexOrThrow("TrainedByUserId"))));
            tl.setinstructorComments((cursor.getString(cursor.getColumnIndexOrThrow("InstructorComments"))));
            tl.settrainingPassed(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("UserisCompetent"))));
            // Unlike getTrainingRecordsForSync, this query leaves the trainer signature unset on
            // the returned records.
            tl.setpupilSignatureMediaUrl((cursor.getString(cursor.getColumnIndexOrThrow("pupilSignature"))));

            training_logs.add(tl);
            cursor.moveToNext();
        }
        cursor.close();
        return training_logs;

    }

    ////////////////////////////DATABASE DELETES/////////////////////

    public void deleteIssuedPPELog(int IssuedPPEId){
        // Deleting an id that has no row removes nothing, and the method returns nothing either
        // way.
        try {
            //delete the record
            String deleteQuery = "DELETE FROM IssuedPPE WHERE IssuedPPEId = ?";
            SQLiteStatement stmt = db.compileStatement(deleteQuery);
            // The id is bound as a double, the same way the inserts bind it, so the comparison is
            // made against the value as it was stored.
            stmt.bindDouble(1,IssuedPPEId );
            stmt.execute();
            stmt.close();
        }
        catch (Exception e){

        }
    }

    public void deleteTrainingLogRecord(int TrainingLogId){
        // Removes the training log row with this id; the method returns no result.
        try {
            //delete the record
            String deleteQuery = "DELETE FROM TrainingLog WHERE TrainingLogId = ?";
            SQLiteStatement stmt = db.compileStatement(deleteQuery);
            stmt.bindDouble(1,TrainingLogId );
            stmt.execute();
            stmt.close();
        }
        catch (Exception e){

        }
    }

    //////////////////////////DATABASE UPDATES////////////////////////

    public boolean SignIssuedPPE(List<Integer> ppeRecords, String signatureUrl){
        // Each id in the list gets its own update of signatureData, with no surrounding
        // transaction. For ids [5, 9] two updates run, and true is returned after both.
        try {
            for(int i=0; i<ppeRecords.size();i++)
            {
                ContentValues recordValues = new ContentValues();
                recordValues.put("signatureData",signatureUrl);
                // A list entry with no matching row updates nothing and does not count as a
                // failure.
                db.update("IssuedPPE", recordValues, "IssuedPPEId = '" + DatabaseHelper.ConvertIntToDecimal(ppeRecords.get(i).intValue()) + "'", null);
            }
            return true;
        }
        catch (Exception e){
            // Reaching this line means an update threw; updates already applied to earlier ids
            // stay in place.
            return false;
        }

    }

    /**
     * The pupil signature is set on every TrainingLog row for this user and course, not only the
     * latest. If user 7 has two logs for course 3, both rows get the same signatureRef.
     */
    public void SignTrainingPupil(int trainingID, int userId, String signatureRef){
        try {
            ContentValues recordValues = new ContentValues();
            recordValues.put("pupilSignature", signatureRef);
            // The user id and course id go into the WHERE text as quoted strings produced by
            // DatabaseHelper.ConvertIntToDecimal, and no selection arguments are passed.
            db.update("TrainingLog", recordValues, "TrainedUserId = '" + DatabaseHelper.ConvertIntToDecimal(userId) +"' AND "+ "TrainingId = '"+ DatabaseHelper.ConvertIntToDecimal(trainingID) + "'", null);
        }
        catch (Exception e){

        }

    }

}
