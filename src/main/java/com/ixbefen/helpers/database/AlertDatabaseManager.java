/*
 * Keeps faults in a local SQLite table named Alerts, with their comments in FaultComments and past
 * entries in FaultHistory, using a database handle the caller opens. Faults from the server enter
 * through InsertAlerts and insertFault in the UPTODATE state. Local edits set the SoundClip column
 * to UPDATED, getFaultsToSync returns the CREATED and UPDATED rows, and markFaultUpToDate or
 * deleteFaultSynced then takes each row out of that set. Several columns hold other data:
 * InHouseResolvedLogo holds the deleted flag, CorrectiveTaskComplete holds the open flag as "true"
 * or "false", and Solution_Reason holds the machine id. Most list and count queries keep only
 * open, non-deleted rows. Each Fault query hands its cursor to getFaults, which maps the rows and
 * closes the cursor.
 */
package com.ixbefen.helpers.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixbefen.entities.other.Alert;
import com.ixbefen.helpers.DatabaseHelper;
import com.ixbefen.helpers.api.apimodels.Fault;
import com.ixbefen.helpers.api.apimodels.FaultComment;

import java.util.ArrayList;
import java.util.List;

/**
 * No method here opens a transaction, so a batch that fails part way keeps the rows it wrote
 * before the failure.
 */
public class AlertDatabaseManager {

    /**
     * The open handle given to the constructor; nothing in this class opens or closes it.
     */
    SQLiteDatabase TheDataBase;

    public AlertDatabaseManager(SQLiteDatabase DATABASE){
        this.TheDataBase = DATABASE;
    }

    /**
     * Stores the older screens' alerts (EntityParseManager.Parse_Alerts), one column per getter.
     * The id, user, type, company, severity and machine columns are stored as numbers, as
     * insertFault stores them. Returns "true" or the exception text.
     */
    public String InsertAlert(List<Alert> alerts) {
        try {
            for (Alert a : alerts) {
                ContentValues v = new ContentValues();
                // number() passes "42" on as 42.0 and an empty or null id as NULL; non-numeric
                // text throws, ending the loop with the exception text while earlier alerts stay
                // written.
                v.put("alertId", number(a.GetalertId()));
                v.put("AddedBy", number(a.GetAddedBy()));
                v.put("AdditionalInfo", a.GetAdditionalInfo());
                v.put("AlertType", number(a.GetAlertType()));
                v.put("Answer", a.GetAnswer());
                v.put("dateAdded", a.GetdateAdded());
                v.put("Comments", a.GetComments());
                v.put("CompanyId", number(a.GetCompanyId()));
                v.put("CorrectiveTaskComplete", a.GetCorrectiveTaskComplete());
                v.put("Description", a.GetDescription());
                v.put("AlertRefNumber", a.GetAlertRefNumber());
                v.put("GuiltyUserName", a.GetGuiltyUserName());
                v.put("Heading", a.GetHeading());
                v.put("InHouseResolvedLogo", a.GetInHouseResolvedLogo());
                v.put("InHouseSeverityLogo", a.GetInHouseSeverityLogo());
                v.put("MachineName", a.GetMachineName());
                v.put("PickedUp", a.GetPickedUp());
                v.put("Question", a.GetQuestion());
                v.put("Severity", number(a.GetSeverity()));
                v.put("Solution_Reason", number(a.GetSolution_Reason()));
                v.put("Status", a.GetStatus());
                v.put("UserComments", a.GetUserComments());
                v.put("JobCard_Complete", a.GetJobCard_Complete());
                v.put("JobCard_WorklistId", a.GetJobCard_WorklistId());
                v.put("Responsible_CompanyId", number(a.GetResponsible_CompanyId()));
                v.put("Responsible_Name", a.GetResponsible_Name());
                v.put("SoundClip", a.GetSoundClipData());
                // replaceOrThrow replaces a row that clashes on a unique constraint instead of
                // failing.
                TheDataBase.replaceOrThrow("Alerts", null, v);
            }
        } catch (Exception ex) {
            return ex.toString();
        }
        return "true";
    }

    /**
     * One alert read back for the older screens, each column into its Alert field; the number
     * columns are read as whole numbers, as getFaults reads them.
     */
    public List<Alert> GetSpecificAlert(String alertId) {
        // The id text must be a whole number, since Integer.parseInt throws NumberFormatException
        // here, outside any try, for text such as "12a" or "".
        Cursor cursor = TheDataBase.query("Alerts", null, "alertId = ?", new String[]{DatabaseHelper.ConvertIntToDecimal(Integer.parseInt(alertId))}, null, null, null);
        List<Alert> alerts = new ArrayList<Alert>(cursor.getCount());
        while (cursor.moveToNext()) {
            Alert a = new Alert();
            // getInt reads the numeric column back as a whole number and "" + turns it into text
            // again, so an id given as "42" and passed on as 42.0 comes back as "42".
            a.SetalertId("" + cursor.getInt(cursor.getColumnIndexOrThrow("alertId")));
            a.SetAddedBy("" + cursor.getInt(cursor.getColumnIndexOrThrow("AddedBy")));
            a.SetAdditionalInfo(cursor.getString(cursor.getColumnIndexOrThrow("AdditionalInfo")));
            a.SetAlertType("" + cursor.getInt(cursor.getColumnIndexOrThrow("AlertType")));
            a.SetAnswer(cursor.getString(cursor.getColumnIndexOrThrow("Answer")));
            a.SetdateAdded(cursor.getString(cursor.getColumnIndexOrThrow("dateAdded")));
            a.SetComments(cursor.getString(cursor.getColumnIndexOrThrow("Comments")));
            a.SetCompanyId("" + cursor.getInt(cursor.getColumnIndexOrThrow("CompanyId")));
            a.SetCorrectiveTaskComplete(cursor.getString(cursor.getColumnIndexOrThrow("CorrectiveTaskComplete")));
            a.SetDescription(cursor.getString(cursor.getColumnIndexOrThrow("Description")));
            a.SetAlertRefNumber(cursor.getString(cursor.getColumnIndexOrThrow("AlertRefNumber")));
            a.SetGuiltyUserName(cursor.getString(cursor.getColumnIndexOrThrow("GuiltyUserName")));
            a.SetHeading(cursor.getString(cursor.getColumnIndexOrThrow("Heading")));
            a.SetInHouseResolvedLogo(cursor.getString(cursor.getColumnIndexOrThrow("InHouseResolvedLogo")));
            a.SetInHouseSeverityLogo(cursor.getString(cursor.getColumnIndexOrThrow("InHouseSeverityLogo")));
            a.SetMachineName(cursor.getString(cursor.getColumnIndexOrThrow("MachineName")));
            a.SetPickedUp(cursor.getString(cursor.getColumnIndexOrThrow("PickedUp")));
            a.SetQuestion(cursor.getString(cursor.getColumnIndexOrThrow("Question")));
            a.SetSeverity("" + cursor.getInt(cursor.getColumnIndexOrThrow("Severity")));
            a.SetSolution_Reason("" + cursor.getInt(cursor.getColumnIndexOrThrow("Solution_Reason")));
            a.SetStatus(cursor.getString(cursor.getColumnIndexOrThrow("Status")));
            a.SetSetUserComments(cursor.getString(cursor.getColumnIndexOrThrow("UserComments")));
            a.SetJobCard_Complete(cursor.getString(cursor.getColumnIndexOrThrow("JobCard_Complete")));
            a.SetJobCard_WorklistId(cursor.getString(cursor.getColumnIndexOrThrow("JobCard_WorklistId")));
            a.SetResponsible_CompanyId("" + cursor.getInt(cursor.getColumnIndexOrThrow("Responsible_CompanyId")));
            a.SetResponsible_Name(cursor.getString(cursor.getColumnIndexOrThrow("Responsible_Name")));
            a.SetSoundClipData(cursor.getString(cursor.getColumnIndexOrThrow("SoundClip")));
            alerts.add(a);
        }
        cursor.close();
        return alerts;
    }

    /**
     * Null or empty text gives null, so the column is stored as NULL; any other text must parse as
     * a double, so "7" gives 7.0 and "abc" throws NumberFormatException.
     */
    private static Double number(String text) {
        return text == null || text.isEmpty() ? null : Double.valueOf(text);
    }

    //---------------------------------------------------------------------
    //-----------------------OPERATION STUFF-------------------------------
    //---------------------------------------------------------------------

    public void Update_Alert_Comments(int _alertID, String comment) {

        // Only Comments changes and SoundClip stays as it is, so this call alone does not queue
        // the row for getFaultsToSync; any exception is swallowed and nothing tells the caller
        // whether a row matched.
        try{

            ContentValues newValue = new ContentValues();
            newValue .put("Comments", comment);

            TheDataBase.update("Alerts",newValue ,"alertId = '" + DatabaseHelper.ConvertIntToDecimal(_alertID) + "'", null);

        }
        catch (Exception ex){

        }

    }

    /**
     * Sets the job-card flag and marks the row UPDATED for the next sync; alertID is either one id
     * or a "MULTIPLE#3#4#5" list, whose ids all get the same values.
     */
    public void Update_Alert_JobCardComplete(String alertID, String jobCardDone) {

        try{

            if(alertID.contains("MULTIPLE")){

                //format -> MULTIPLE#3#4#5#6

                String[] allAlertIDs = alertID.replace("MULTIPLE","").split("#");

                // For "MULTIPLE#3#4" the replace leaves "#3#4" and split gives "", "3" and "4";
                // the empty first part fails to parse inside the per-id try and is skipped, and
                // any other bad id likewise skips only itself.
                for (String iD: allAlertIDs) {

                    try{

                        ContentValues newValue = new ContentValues();
                        newValue .put("JobCard_Complete", jobCardDone);
                        newValue .put("SoundClip", "UPDATED");
                        TheDataBase.update("Alerts",newValue ,"alertId = '" + DatabaseHelper.ConvertIntToDecimal(Integer.parseInt(iD)) + "'", null);

                    }
                    catch (Exception ex){

                    }

                }

            }else {

                // A single id that is not a whole number throws NumberFormatException, which the
                // outer catch swallows, so no row changes.
                ContentValues newValue = new ContentValues();
                newValue.put("JobCard_Complete", jobCardDone);
                newValue.put("SoundClip", "UPDATED");
                TheDataBase.update("Alerts", newValue, "alertId = '" + DatabaseHelper.ConvertIntToDecimal(Integer.parseInt(alertID)) + "'", null);

            }
        }
        catch (Exception ex){

        }

    }

    /**
     * Sets the responsible company and name without touching SoundClip, so this change is not
     * queued for sync; failures are swallowed.
     */
    public void updateAlertResponsible(int responsibleID, String responsibleName, int  _alertID) {

        try{

            ContentValues newValue = new ContentValues();
            newValue .put("Responsible_CompanyId", DatabaseHelper.ConvertIntToDecimal(responsibleID));
            newValue .put("Responsible_Name", responsibleName);

            TheDataBase.update("Alerts",newValue ,"alertId = '" + DatabaseHelper.ConvertIntToDecimal(_alertID) + "'", null);

        }
        catch (Exception ex){

        }
    }

    /**
     * The status is written as given; the machine queries treat exactly "LONG TERM" as long-term
     * and any other non-NULL status as current. SoundClip is not set and errors are swallowed.
     */
    public void updateAlertStatus(int  _alertID,  String status) {

        try{

            ContentValues newValue = new ContentValues();
            newValue .put("Status", status);

            TheDataBase.update("Alerts",newValue ,"alertId = '" + DatabaseHelper.ConvertIntToDecimal(_alertID) + "'", null);

        }
        catch (Exception ex){

        }
    }

    /**
     * getFaults reads this text back into the fault's open value with Boolean.parseBoolean, and
     * the open-fault queries match it against 'true'.
     */
    public void updateFaultOpenStatus(int  _alertID, boolean openStatus) {

        try{

            ContentValues newValue = new ContentValues();

            //update the open status, as text as the fault rows hold it, and queue the row for upload
            newValue .put("CorrectiveTaskComplete", Boolean.toString(openStatus));
            newValue .put("SoundClip", "UPDATED");

            TheDataBase.update("Alerts",newValue ,"alertId = '" + DatabaseHelper.ConvertIntToDecimal(_alertID) + "'", null);

        }
        catch (Exception ex){

        }

    }

    /**
     * A null argument is stored as NULL through ContentValues, while insertFault writes "" for
     * these three columns.
     */
    public void updateFaultSpareColumns(int  _alertID, String spareTrackingComments, String reqOrderNumber, String estCompletionDate) {

        try{

            ContentValues newValue = new ContentValues();

            //update the spares tracking columns
            newValue .put("sparesTrackingComments", spareTrackingComments);
            newValue .put("reqOrderNumber", reqOrderNumber);
            newValue .put("estCompletionDate", estCompletionDate);

            // The UPDATED state is what getFaultsToSync selects on.
            newValue .put("SoundClip", "UPDATED");

            TheDataBase.update("Alerts",newValue ,"alertId = '" + DatabaseHelper.ConvertIntToDecimal(_alertID) + "'", null);

        }
        catch (Exception ex){

        }

    }

    /**
     * Writes the severity text as given, without setting SoundClip; errors are swallowed.
     */
    public void updateAlertSeverity(int  _alertID,  String severity) {

        try{

            ContentValues newValue = new ContentValues();
            newValue .put("Severity", severity);

            TheDataBase.update("Alerts",newValue ,"alertId = '" + DatabaseHelper.ConvertIntToDecimal(_alertID) + "'", null);

        }
        catch (Exception ex){

        }

    }

    //---------------------------------------------------------------------
    //-----------------------SELECT STUFF----------------------------------
    //---------------------------------------------------------------------

    public List<Fault> getMaintenanceAlerts() {

        String type1 = "Failed Inspection Alert";
        String type2 = "Maintenance Alert";

        String music = Boolean.toString(false);
        String music1 = Boolean.toString(true);

        // Selects open, non-deleted faults whose AlertType is exactly one of the two texts, sorted
        // by Description; music binds the "false" for the deleted flag and music1 the "true" for
        // the open flag.
        String[] selectionArgs = new String[] {type1, type2, music, music1};

        Cursor cursorAlerts = TheDataBase.query("Alerts", null, "(AlertType = ? OR AlertType = ?) AND InHouseResolvedLogo = ? AND CorrectiveTaskComplete = ?" , selectionArgs, null, null, "Description");

        return getFaults(cursorAlerts);

    }

    public List<Fault> getMasterAllAlerts(int companyID, String searchParam) {

        Cursor cursor;

        // Passing -1 covers every company, and only this branch also searches Description; any
        // other id limits rows to that company and searches alertId and MachineName.
        if(companyID == -1){

            String deleted = Boolean.toString(false);
            String open = Boolean.toString(true);

            // The % signs make LIKE match a substring, so "pump" becomes "%pump%" and matches
            // "Main pump 2"; SQLite's LIKE ignores ASCII case by default, and an empty search,
            // "%%", matches every non-NULL value.
            searchParam = "%"+searchParam+"%";

            String[] selectionArgs = new String[] {deleted, open, searchParam, searchParam, searchParam};

            // dateAdded is sorted as text, so DESC puts the newest first only when the stored text
            // sorts in time order.
            cursor = TheDataBase.query("Alerts", null, "InHouseResolvedLogo = ? AND CorrectiveTaskComplete = ? AND (alertId LIKE ? OR MachineName LIKE ? OR Description LIKE ?)" , selectionArgs, null, null, "dateAdded DESC");

        }else{

            String Company = DatabaseHelper.ConvertIntToDecimal(companyID);

            String deleted = Boolean.toString(false);
            String open = Boolean.toString(true);

            searchParam = "%"+searchParam+"%";

            String[] selectionArgs = new String[] {Company, deleted, open, searchParam, searchParam};

            cursor = TheDataBase.query("Alerts", null, "CompanyId = ? AND InHouseResolvedLogo = ? AND CorrectiveTaskComplete = ? AND (alertId LIKE ? OR MachineName LIKE ?)" , selectionArgs, null, null, "dateAdded DESC");

        }

        return getFaults(cursor);
    }

    public List<Fault> getAllMyFaults(String reportedBy, String searchParam){

        String deleted = Boolean.toString(false);
        String open = Boolean.toString(true);

        searchParam = "%"+searchParam+"%";

        String[] selectionArgs = new String[] {reportedBy, searchParam, searchParam, deleted, open};

        // reportedBy is compared with Responsible_Name, which insertFault fills from the fault's
        // responsible user name; the search covers Description or MachineName.
        Cursor cursor = TheDataBase.query("Alerts", null, "Responsible_Name = ? AND (Description LIKE ? OR MachineName LIKE ?)  AND InHouseResolvedLogo = ? AND CorrectiveTaskComplete = ?" , selectionArgs, null, null, "dateAdded DESC");

        return getFaults(cursor);

    }

    public List<Fault> getFaultsToSync() {

        String create = "CREATED";
        String update = "UPDATED";

        String[] selectionArgs = new String[] {create, update};

        // Only the sync state decides here, not the open or deleted flags, and the oldest
        // dateAdded comes first.
        Cursor cursor = TheDataBase.query("Alerts", null, "(SoundClip = ? OR SoundClip = ?) ", selectionArgs, null, null, "dateAdded ASC");

        return getFaults(cursor);

    }

    public List<Fault> getSpecificAlert(int alertID){

        // Matches the id in any state, closed or deleted included.
        Cursor cursorAlerts = TheDataBase.query("Alerts", null,"alertId = ?", new String[] {  DatabaseHelper.ConvertIntToDecimal(alertID)},null, null, "Description");

        return getFaults(cursorAlerts);

    }

    public List<Fault> getAlertsByMachine(String AssetNr){

        String status = "LONG TERM";
        String deleted = Boolean.toString(false);
        String open = Boolean.toString(true);

        String[] selectionArgs = new String[] { AssetNr, status, deleted, open };

        // Status <> ? keeps every status except "LONG TERM" and also drops rows whose Status is
        // NULL, because a comparison with NULL is never true.
        Cursor cursor = TheDataBase.query("Alerts", null, "MachineName = ? AND Status <> ? AND InHouseResolvedLogo = ? AND CorrectiveTaskComplete = ?" , selectionArgs, null, null, "AlertRefNumber DESC");

        return getFaults(cursor);
    }

    public List<Fault> getBreakdownAlertsByMachine(String AssetNr){

        String status = "LONG TERM";
        String deleted = Boolean.toString(false);
        String breakdownReport = "Breakdown Report";
        String open = Boolean.toString(true);

        String[] selectionArgs = new String[] { AssetNr, status, breakdownReport, deleted, open};

        // Adds an exact match on AlertType "Breakdown Report" to the current-machine filter.
        Cursor cursor = TheDataBase.query("Alerts", null, "MachineName = ? AND Status <> ? AND AlertType = ? AND InHouseResolvedLogo = ? AND CorrectiveTaskComplete = ?" , selectionArgs, null, null, "AlertRefNumber DESC");

        return getFaults(cursor);

    }

    public List<Fault> getAlertsByMachineLongTerm(String AssetNr){

        String status = "LONG TERM";
        String deleted = Boolean.toString(false);
        String open = Boolean.toString(true);

        String[] selectionArgs = new String[] { AssetNr, status, deleted, open };

        // The long-term counterpart of getAlertsByMachine: Status must equal "LONG TERM".
        Cursor cursor = TheDataBase.query("Alerts", null, "MachineName = ? AND Status = ? AND InHouseResolvedLogo = ? AND CorrectiveTaskComplete = ?" , selectionArgs, null, null, "AlertRefNumber DESC");

        return getFaults(cursor);
    }

    /**
     * Returns closed, non-deleted faults for one machine id, which is held in Solution_Reason,
     * added within the date range; here the variable open holds "false".
     */
    public List<Fault> getFaultHistoryByMachine(String startDate, String endDate, int assetNr) {

        String deleted = Boolean.toString(false);
        String open = Boolean.toString(false);

        // The " 23:59:59" suffix keeps faults added at any time on the last day; both bounds are
        // compared as text, so they must use the same layout as dateAdded.
        String[] selectionArgs = new String[] { String.valueOf(startDate), endDate + " 23:59:59", deleted, open, DatabaseHelper.ConvertIntToDecimal(assetNr)};

        Cursor cursor = TheDataBase.query("Alerts", null,
                "dateAdded >= ? AND dateAdded <= ? AND InHouseResolvedLogo = ? AND CorrectiveTaskComplete = ? AND Solution_Reason = ?" ,
                selectionArgs,
                null, null, "AlertRefNumber DESC");

        return getFaults(cursor);
    }

    public List<Fault> getSpecificFaultHistory(int alertID){

        // FaultHistory rows go through the same mapping, so that table needs every column that
        // getFaults reads outside its try blocks.
        Cursor cursorAlerts = TheDataBase.query("FaultHistory", null,"alertId = ?", new String[] {  DatabaseHelper.ConvertIntToDecimal(alertID)},null, null, null);

        return getFaults(cursorAlerts);

    }

    /**
     * Reads every row into a Fault and closes the cursor, so the caller must not use the cursor
     * again; an empty cursor gives an empty list, and a missing column read outside a try makes
     * getColumnIndexOrThrow throw IllegalArgumentException.
     */
    public List<Fault> getFaults(Cursor cursor) {

        List<Fault> faults = new ArrayList<Fault>(cursor.getCount());

        cursor.moveToFirst();
        while (!cursor.isAfterLast())
        {
            Fault fault = new Fault();
            fault.setfaultID(cursor.getInt(cursor.getColumnIndexOrThrow("alertId")));
            fault.setreportedByUserID(cursor.getInt(cursor.getColumnIndexOrThrow("AddedBy")));
            fault.setadditionalInformation(cursor.getString(cursor.getColumnIndexOrThrow("AdditionalInfo")));
            fault.setalertType(cursor.getInt(cursor.getColumnIndexOrThrow("AlertType")));
            fault.setanswer(cursor.getString(cursor.getColumnIndexOrThrow("Answer")));
            fault.setdateAdded(cursor.getString(cursor.getColumnIndexOrThrow("dateAdded")));
            fault.setcomments(cursor.getString(cursor.getColumnIndexOrThrow("Comments")));
            // Solution_Reason holds the machine id, as insertFault writes it.
            fault.setmachineID(cursor.getInt(cursor.getColumnIndexOrThrow("Solution_Reason")));
            fault.setcompanyId(cursor.getInt(cursor.getColumnIndexOrThrow("CompanyId")));
            // Boolean.parseBoolean returns true only for "true" in any letter case, so NULL or any
            // other text reads as not open.
            fault.setopen(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("CorrectiveTaskComplete"))));
            fault.setdescription(cursor.getString(cursor.getColumnIndexOrThrow("Description")));
            fault.setreferenceNumber(cursor.getString(cursor.getColumnIndexOrThrow("AlertRefNumber")));
            fault.setresponsibleUserName(cursor.getString(cursor.getColumnIndexOrThrow("GuiltyUserName")));
            fault.setheading(cursor.getString(cursor.getColumnIndexOrThrow("Heading")));
            fault.setmachineName(cursor.getString(cursor.getColumnIndexOrThrow("MachineName")));
            fault.setquestion(cursor.getString(cursor.getColumnIndexOrThrow("Question")));
            fault.setseverity(cursor.getInt(cursor.getColumnIndexOrThrow("Severity")));
            fault.setresolution(cursor.getString(cursor.getColumnIndexOrThrow("Solution_Reason")));
            // comments, companyId and responsibleUserName are each set twice, and the second
            // column wins; insertFault writes both columns of each pair from the same getter, so
            // for its rows the two values agree.
            fault.setcomments(cursor.getString(cursor.getColumnIndexOrThrow("UserComments")));
            fault.setjobCardDone(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("JobCard_Complete"))));
            fault.setcompanyId(cursor.getInt(cursor.getColumnIndexOrThrow("Responsible_CompanyId")));
            fault.setresponsibleUserName(cursor.getString(cursor.getColumnIndexOrThrow("Responsible_Name")));

            // PickedUp is the column insertFault fills from getmediaURL.
            fault.setmediaURL(cursor.getString(cursor.getColumnIndexOrThrow("PickedUp")));

            // getColumnIndexOrThrow throws when the cursor has no InHouseResolvedLogo column, and
            // the fault then counts as not deleted; parseBoolean itself never throws.
            try {

                fault.setdeleted(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("InHouseResolvedLogo"))));

            }catch (Exception exInHouse){

                fault.setdeleted(false);

            }

            try{

                // A cursor without SoundClip gives the fault the UPTODATE state.
                fault.setfaultSyncStatus(cursor.getString(cursor.getColumnIndexOrThrow("SoundClip")));

            }catch(Exception exSynd){

                fault.setfaultSyncStatus("UPTODATE");

            }

            // These three columns have no fallback, so a cursor without them throws here.
            fault.setsparesTrackingComments(cursor.getString(cursor.getColumnIndexOrThrow("sparesTrackingComments")));
            fault.setreqOrderNumber(cursor.getString(cursor.getColumnIndexOrThrow("reqOrderNumber")));
            fault.setestCompletionDate(cursor.getString(cursor.getColumnIndexOrThrow("estCompletionDate")));

            faults.add(fault);
            cursor.moveToNext();

        }

        cursor.close();

        return faults;

    }

    public List<FaultComment> getFaultComments(int faultId) {

        // Returns every comment stored for the fault id; the cursor is closed before returning.
        Cursor cursor = TheDataBase.query("FaultComments", null,"FaultID = ? ", new String[] {  DatabaseHelper.ConvertIntToDecimal(faultId)},null, null, null);

        List<FaultComment> comments = new ArrayList<FaultComment>(cursor.getCount());

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            FaultComment comment = new FaultComment();
            comment.setfaultCommentID(cursor.getInt(cursor.getColumnIndexOrThrow("FaultCommentID")));
            comment.setdateAdded(cursor.getString(cursor.getColumnIndexOrThrow("DateAdded")));
            comment.setcomment(cursor.getString(cursor.getColumnIndexOrThrow("Comment")));
            comment.setfaultID(cursor.getInt(cursor.getColumnIndexOrThrow("FaultID")));
            comment.setuserFullName(cursor.getString(cursor.getColumnIndexOrThrow("UserName")));
            comments.add(comment);

            cursor.moveToNext();
        }
        cursor.close();
        return comments;
    }

    public List<FaultComment> getFaultCommentsForSync() {

        // Keeps only rows whose upToDate is exactly "FALSE", since = is case-sensitive in SQLite
        // by default; InsertAlerts stores server comments as "TRUE", so they never show up here.
        Cursor cursor = TheDataBase.query("FaultComments", null,"upToDate = ? ", new String[] {  "FALSE"},null, null, null);

        List<FaultComment> comments = new ArrayList<FaultComment>(cursor.getCount());

        cursor.moveToFirst();
        while (!cursor.isAfterLast())
        {
            FaultComment comment = new FaultComment();
            comment.setfaultCommentID(cursor.getInt(cursor.getColumnIndexOrThrow("FaultCommentID")));
            comment.setdateAdded(cursor.getString(cursor.getColumnIndexOrThrow("DateAdded")));
            comment.setcomment(cursor.getString(cursor.getColumnIndexOrThrow("Comment")));
            comment.setfaultID(cursor.getInt(cursor.getColumnIndexOrThrow("FaultID")));
            comment.setuserFullName(cursor.getString(cursor.getColumnIndexOrThrow("UserName")));
            comments.add(comment);

            cursor.moveToNext();
        }
        cursor.close();

        return comments;

    }

    public int Get_OpenAlertCount(int iD) {

        int count = 0;

        try{

            String alertCount;

            // -1 counts open, non-deleted faults of every company; any other id counts one
            // company's.
            if (iD == -1) {
                alertCount = "SELECT COUNT(*) from Alerts WHERE InHouseResolvedLogo = 'false' AND CorrectiveTaskComplete = 'true'";
            } else {
                alertCount = "SELECT COUNT(*) from Alerts WHERE CompanyId = '" + DatabaseHelper.ConvertIntToDecimal(iD) + "' AND InHouseResolvedLogo = 'false' AND CorrectiveTaskComplete = 'true'";
            }

            SQLiteStatement querycount = TheDataBase.compileStatement(alertCount);

            // simpleQueryForString returns the single COUNT(*) value as text, such as "5", which
            // parses to 5; any failure leaves the count at 0.
            count = Integer.parseInt(querycount.simpleQueryForString());
        }
        catch(Exception ex){

        }

        return count;

    }

    //---------------------------------------------------------------------
    //-----------------------DELETE STUFF----------------------------------
    //---------------------------------------------------------------------

    public void deleteFault(String faultID) {

        try {

            // Deletion only sets a flag: InHouseResolvedLogo becomes "true", which takes the fault
            // out of the queries that require 'false'. The row stays, SoundClip is left as it is,
            // and errors are swallowed.
            if (faultID.contains("MULTIPLE")) {

                //format -> MULTIPLE#3#4#5#6

                String[] allAlertIDs = faultID.replace("MULTIPLE", "").split("#");

                for (String iD : allAlertIDs) {

                    ContentValues newValue = new ContentValues();
                    newValue.put("InHouseResolvedLogo", "true");
                    TheDataBase.update("Alerts", newValue, "alertId = '" + DatabaseHelper.ConvertIntToDecimal(Integer.parseInt(iD)) + "'", null);

                }

            } else {

                ContentValues newValue = new ContentValues();
                newValue.put("InHouseResolvedLogo", "true");
                TheDataBase.update("Alerts", newValue, "alertId = '" + DatabaseHelper.ConvertIntToDecimal(Integer.parseInt(faultID)) + "'", null);

            }

        } catch (Exception ex) {

        }

    }

    /**
     * Setting UPTODATE takes the row out of getFaultsToSync; unlike the other updates here,
     * exceptions reach the caller.
     */
    public void markFaultUpToDate(int faultId) {

        ContentValues values = new ContentValues();
        values.put("SoundClip", "UPTODATE");

        TheDataBase.update("Alerts", values, "alertId = '" + DatabaseHelper.ConvertIntToDecimal(faultId) + "'", null);

    }

    public void deleteFaultSynced(int fault)
    {
        try {
            // Removes the row outright; the id is bound as a double, the same way insertFault
            // binds alertId. Failures are swallowed.
            SQLiteStatement deletefaultSynced = TheDataBase.compileStatement("DELETE FROM Alerts WHERE alertId = ?");
            deletefaultSynced.bindDouble(1, fault);
            deletefaultSynced.execute();
            deletefaultSynced.close();
        }
        catch (Exception ex){

        }
    }

    public void deleteFaultComment(int faultComment)
    {
        try {
            // The comment id is bound as a double, as insertFaultComment stores it; failures are
            // swallowed.
            SQLiteStatement deleteFaultComment = TheDataBase.compileStatement("DELETE FROM FaultComments WHERE FaultCommentID = ?");
            deleteFaultComment.bindDouble(1, faultComment);
            deleteFaultComment.execute();
            deleteFaultComment.close();
        }
        catch (Exception ex){

        }
    }

    //---------------------------------------------------------------------
    //-----------------------MISC STUFF------------------------------------
    //---------------------------------------------------------------------

    public int getOpenFaultsCountForMachine(String assetnr)
    {

        // Uses the same conditions as getAlertsByMachine, but returns only the count.
        String alertCount = "SELECT COUNT(*) from Alerts WHERE MachineName = ? AND Status <> 'LONG TERM' AND CorrectiveTaskComplete = 'true' AND InHouseResolvedLogo = 'false'";
        SQLiteStatement querycount = TheDataBase.compileStatement(alertCount);
        // String.valueOf turns a null name into "null", because bindString rejects null; errors
        // from compiling or running the query reach the caller.
        querycount.bindString(1, String.valueOf(assetnr));
        return Integer.parseInt(querycount.simpleQueryForString());
    }

    public int Get_MyFaultsCount(String userFullName) {

        // Counts every row for the name, with no deleted, open or status filter.
        String longTermCount = "SELECT COUNT(*) from Alerts WHERE Responsible_Name = ?";
        SQLiteStatement querycount = TheDataBase.compileStatement(longTermCount);
        querycount.bindString(1, String.valueOf(userFullName));
        return Integer.parseInt(querycount.simpleQueryForString());

    }

    public int GetAlertCount_LongTerm(int assetNr){

        // Counts long-term rows for one machine id in Solution_Reason, with no open or deleted
        // filter.
        String longTermCount = "SELECT COUNT(*) from Alerts WHERE Solution_Reason = '" + DatabaseHelper.ConvertIntToDecimal(assetNr) + "' AND Status = 'LONG TERM'";
        SQLiteStatement querycount = TheDataBase.compileStatement(longTermCount);
        return Integer.parseInt(querycount.simpleQueryForString());
    }

    //---------------------------------------------------------------------
    //-----------------------------INSERT STUFF----------------------------
    //---------------------------------------------------------------------

    public String InsertAlerts(List<Fault> myFaults) {

        // Server rows are written as "UPTODATE" and their comments as "TRUE", so nothing just
        // downloaded is queued to be sent back. A fault that cannot be written is skipped and the
        // first such error is returned once the rest are written.
        String firstError = "true";
        try {

            for (int i = 0; i < myFaults.size(); i++) {

                String result = this.insertFault(myFaults.get(i), "UPTODATE");

                if (!"true".equals(result) && "true".equals(firstError)) {
                    firstError = result;
                }

                // Each fault's comments are written after the fault, in the "TRUE" state;
                // insertFaultComment's returned text does not affect the result.
                if (myFaults.get(i).getfaultComments() != null) {

                    for (int i2 = 0; i2 < myFaults.get(i).getfaultComments().size(); i2++) {

                        FaultComment comment = myFaults.get(i).getfaultComments().get(i2);

                        insertFaultComment(comment, "TRUE");

                    }

                }

            }

        } catch (Exception ex) {
            // Both insert methods catch their own errors, so this handles only exceptions from the
            // loop itself, which stop the remaining faults.
            return ex.toString();
        }

        return firstError;
    }

    /**
     * Writes or replaces one comment; a null date, comment or user name makes bindString throw
     * IllegalArgumentException, which is returned as text. Passing "FALSE" queues the comment for
     * getFaultCommentsForSync.
     */
    public String insertFaultComment(FaultComment comment, String upToDate) {

        String query = "INSERT OR REPLACE INTO FaultComments(FaultCommentID,DateAdded,Comment,UserName,FaultID,upToDate) VALUES(?,?,?,?,?,?)";

        try {

            SQLiteStatement insert = TheDataBase.compileStatement(query);

            insert.bindDouble(1, comment.getfaultCommentID());
            insert.bindString(2, comment.getdateAdded());
            insert.bindString(3, comment.getcomment());

            // The name comes from the nested user when one is present, otherwise from the flat
            // userFullName.
            if (comment.getuser() == null) {

                insert.bindString(4, comment.getuserFullName());

            } else {

                insert.bindString(4, comment.getuser().getfullName());

            }

            insert.bindDouble(5, comment.getfaultID());
            insert.bindString(6, upToDate);

            insert.executeInsert();
            insert.close();

        } catch (Exception ex) {

            return ex.toString();
        }

        return "true";

    }

    /**
     * Writes or replaces one fault across all 30 columns, binding them in the order of the column
     * list. Optional text becomes "" because bindString rejects null, while dateAdded,
     * description, responsibleUserName and heading are bound as they are, so a null in any of them
     * returns the exception text.
     */
    public String insertFault(Fault fault, String upToDate)            {

            String query = "INSERT OR REPLACE INTO Alerts(alertId,AddedBy,AdditionalInfo,AlertType,Answer,dateAdded,Comments,CompanyId,CorrectiveTaskComplete,Description,AlertRefNumber,GuiltyUserName,Heading,InHouseResolvedLogo,InHouseSeverityLogo,MachineName,PickedUp,Question,Severity,Solution_Reason,Status,UserComments,JobCard_Complete,JobCard_WorklistId,Responsible_CompanyId,Responsible_Name,SoundClip,sparesTrackingComments,reqOrderNumber,estCompletionDate) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

        try {

            SQLiteStatement insert = TheDataBase.compileStatement(query);

            insert.bindDouble(1, fault.getfaultID());
            insert.bindDouble(2, fault.getreportedByUserID());
            insert.bindString(3, fault.getadditionalInformation() == null ? "" : fault.getadditionalInformation());
            insert.bindDouble(4, fault.getalertType());
            insert.bindString(5, fault.getanswer() == null ? "" : fault.getanswer());
            insert.bindString(6, fault.getdateAdded());
            insert.bindString(7, fault.getcomments() == null ? "" : fault.getcomments());
            insert.bindDouble(8, fault.getcompanyId());
            // The open flag goes into CorrectiveTaskComplete and the deleted flag into
            // InHouseResolvedLogo below, as the "true"/"false" text that the queries match.
            insert.bindString(9, Boolean.toString(fault.getopen()));
            insert.bindString(10, fault.getdescription());
            insert.bindString(11, fault.getreferenceNumber() == null ? "" : fault.getreferenceNumber());
            insert.bindString(12, fault.getresponsibleUserName());
            insert.bindString(13, fault.getheading());
            insert.bindString(14, String.valueOf(fault.getdeleted()));

            insert.bindString(15, "");

            //the machine may be null

            try {

                // When getmachine() returns null, the NullPointerException is caught and a
                // placeholder name is stored, so MachineName never holds NULL.
                insert.bindString(16, fault.getmachine().getname());

            }catch (Exception ex){

                insert.bindString(16, "-Asset Nr Not Found-");

            }

            insert.bindString(17, fault.getmediaURL() == null ? "" : fault.getmediaURL());
            insert.bindString(18, fault.getquestion() == null ? "" : fault.getquestion());
            insert.bindDouble(19, fault.getseverity());

            // Solution_Reason receives the machine id, which getFaults reads back and the machine
            // history and long-term count filter on.
            insert.bindDouble(20, fault.getmachineID());

            insert.bindString(21, String.valueOf(fault.getopen()));
            insert.bindString(22, fault.getcomments() == null ? "" : fault.getcomments());
            insert.bindString(23, Boolean.toString(fault.getjobCardDone()));

            insert.bindDouble(24, fault.getmachineID());

            insert.bindDouble(25, fault.getcompanyId());
            insert.bindString(26, fault.getresponsibleUserName());

            //sync state of the record: CREATED, UPDATED or UPTODATE

            insert.bindString(27, upToDate );

            insert.bindString(28, fault.getsparesTrackingComments() == null ? "" : fault.getsparesTrackingComments());
            insert.bindString(29, fault.getreqOrderNumber() == null ? "" : fault.getreqOrderNumber());
            insert.bindString(30, fault.getestCompletionDate() == null ? "" : fault.getestCompletionDate());

            insert.executeInsert();
            insert.close();

        } catch (Exception ex) {

            return ex.toString();

        }

        return "true";

    }

}
