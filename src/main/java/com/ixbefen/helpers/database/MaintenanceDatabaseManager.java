/*
 * Keeps the maintenance app's local SQLite copy of machines, task templates, wear-check samples,
 * asset movement logs, site locations, fuel activities, part replacements, fuel tanks, diesel fill
 * records, general equipment and a flat asset list. Writers take lists of API model objects and
 * write each one with INSERT OR REPLACE or SQLiteDatabase.replace, so a row that clashes on a
 * unique key replaces the stored row. Readers run one query, copy each cursor row into a new model
 * object, close the cursor and return the list. Booleans go in as the text "true" or "false" and
 * come back through Boolean.parseBoolean, which is why filters compare columns with the literal
 * 'false'.
 */
package com.ixbefen.helpers.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixbefen.entities.maintenance.DieselFillRecord;
import com.ixbefen.entities.maintenance.EaziAsset;
import com.ixbefen.helpers.DatabaseHelper;
import com.ixbefen.helpers.api.apimodels.AssetMovementLog;
import com.ixbefen.helpers.api.apimodels.Equipment;
import com.ixbefen.helpers.api.apimodels.FuelActivity;
import com.ixbefen.helpers.api.apimodels.FuelFill;
import com.ixbefen.helpers.api.apimodels.FuelTank;
import com.ixbefen.helpers.api.apimodels.Machine;
import com.ixbefen.helpers.api.apimodels.MachineTaskTemplate;
import com.ixbefen.helpers.api.apimodels.PartReplacement;
import com.ixbefen.helpers.api.apimodels.SiteLocation;
import com.ixbefen.helpers.api.apimodels.WearCheckRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state but the database handle, so methods can be called in any order; a reader only
 * sees rows that some writer stored before it.
 */
public class MaintenanceDatabaseManager {

    /**
     * The one open database every method reads and writes; it is set once by the constructor and
     * is never opened, closed or replaced here.
     */
    SQLiteDatabase TheDataBase;

    public MaintenanceDatabaseManager(SQLiteDatabase TheDataBase)
    {
        this.TheDataBase = TheDataBase;
    }

    // ---- Older screens. ----

    /** Machines with open alerts that are not long term, by machine name (the alerts of getAlertsByMachine). */
    public List<Machine> GetMachinesWithOpenAlerts(String filter) {
        // A machine is listed when at least one Alerts row with its name has a Status other than
        // LONG TERM, InHouseResolvedLogo 'false' and CorrectiveTaskComplete 'true'. The filter is
        // wrapped as "%filter%", so "EX" matches "EX-200" and "BEX1", and an empty filter matches
        // every non-null name. getMachines closes the cursor.
        return getMachines(TheDataBase.rawQuery("SELECT * FROM Machines WHERE MachineName LIKE ? AND MachineName IN (SELECT MachineName FROM Alerts WHERE Status <> ? AND InHouseResolvedLogo = ? AND CorrectiveTaskComplete = ?) ORDER BY MachineName",
                new String[]{"%" + filter + "%", "LONG TERM", "false", "true"}));
    }

    /** Machines with open long-term alerts, by machine name. */
    public List<Machine> GetMachinesWithOpenAlerts_LongTerm(String filter) {
        // Differs from GetMachinesWithOpenAlerts only in Status = 'LONG TERM'. A machine with
        // alerts of both kinds appears in both lists.
        return getMachines(TheDataBase.rawQuery("SELECT * FROM Machines WHERE MachineName LIKE ? AND MachineName IN (SELECT MachineName FROM Alerts WHERE Status = ? AND InHouseResolvedLogo = ? AND CorrectiveTaskComplete = ?) ORDER BY MachineName",
                new String[]{"%" + filter + "%", "LONG TERM", "false", "true"}));
    }

    /** Stores an older-style fill in DieselFillRecords, where getDieselFillRecordsForSync finds it. */
    public void InsertDieselFillRecord(DieselFillRecord record) {
        // Column names must match the DieselFillRecords table that insertFuelFillRecord and
        // getDieselFillRecordsForSync also use.
        ContentValues v = new ContentValues();
        v.put("DieselFillRecordId", record.getDieselFillRecordId());
        // OnServer is stored as given; only rows whose OnServer text is exactly 'false' are picked
        // up by getDieselFillRecordsForSync.
        v.put("OnServer", record.getOnServer());
        v.put("MachineId", record.getMachineId());
        v.put("OpenReading", record.getOpenReading());
        v.put("CloseReading", record.getCloseReading());
        v.put("FillDate", record.getFillDate());
        v.put("SourceTank", record.getSourceTank());
        v.put("AttendantSignature", record.getAttendantSignature());
        v.put("Hours", record.getHours());
        // replace works like INSERT OR REPLACE: a clashing row is deleted and the new one
        // inserted, so Activity, Location, AdditionalInfo, FuelFillType, SourceName and
        // DestinationName are left at their column defaults. SQLiteDatabase.replace reports a
        // failure by returning -1, which is ignored here.
        TheDataBase.replace("DieselFillRecords", null, v);
    }

    /** Keeps the server's assets (EntityParseManager.ParseEaziAssets), one column per getter. */
    public void insertEaziAssets(List<EaziAsset> assets) {
        // Each asset is written on its own, with no transaction, so a failed row does not stop
        // later rows. An empty list writes nothing.
        for (EaziAsset a : assets) {
            ContentValues v = new ContentValues();
            v.put("MachineId", a.GetMachineId());
            v.put("AssetNumber", a.GetAssetNumber());
            v.put("OldAssetNumber", a.GetOldAssetNumber());
            v.put("MachineTypeDescription", a.GetMachineTypeDescription());
            v.put("MachineStatus", a.GetMachineStatus());
            v.put("StatusImage", a.GetStatusImage());
            v.put("LoadTestDate", a.GetLoadTestDate());
            v.put("LastEngineDate", a.GetLastEngineDate());
            v.put("LastEngineHours", a.GetLastEngineHours());
            v.put("NextEngineHours", a.GetNextEngineHours());
            v.put("LastHydraulicDate", a.GetLastHydraulicDate());
            v.put("LastHydraulicHours", a.GetLastHydraulicHours());
            v.put("NextHydraulicHours", a.GetNextHydraulicHours());
            v.put("PDIDate", a.GetPDIDate());
            v.put("QCDate", a.GetQCDate());
            v.put("CurrentHours", a.GetCurrentHours());
            v.put("ModelYear", a.GetModelYear());
            v.put("ModelNumber", a.GetModelNumber());
            v.put("Product", a.GetProduct());
            v.put("SerialNumber", a.GetSerialNumber());
            v.put("Make", a.GetMake());
            v.put("RentalOrderNumber", a.GetRentalOrderNumber());
            v.put("NextEngineDate", a.GetNextEngineDate());
            v.put("NextHydraDate", a.GetNextHydraDate());
            v.put("LoadTestColor", a.GetLoadTestColor());
            v.put("EngineDateColor", a.GetEngineDateColor());
            v.put("HydraColor", a.GetHydraColor());
            v.put("PDIColor", a.GetPDIColor());
            v.put("CustomerName", a.GetCustomerName());
            v.put("LocationName", a.GetLocationName());
            v.put("CompanyId", a.GetCompanyId());
            // The return value of replace (row id, or -1 on failure) is ignored.
            TheDataBase.replace("EaziAssets", null, v);
        }
    }

    /** Assets of one company ("ALL" for every company) whose asset number contains the search text. */
    public List<EaziAsset> Get_EaziAssets(String companyId, String search) {
        // The comparison ignores case, so "all" or "All" also lists every company; a null
        // companyId throws before any query runs.
        if (companyId.equalsIgnoreCase("ALL")) {
            // Sorting is by AssetNumber as stored, so with text values "A10" comes before "A9".
            return getEaziAssets(TheDataBase.query("EaziAssets", null, "AssetNumber LIKE ?", new String[]{"%" + search + "%"}, null, null, "AssetNumber"));
        }
        return getEaziAssets(TheDataBase.query("EaziAssets", null, "CompanyId = ? AND AssetNumber LIKE ?", new String[]{companyId, "%" + search + "%"}, null, null, "AssetNumber"));
    }

    public List<EaziAsset> Get_Specific_EaziAsset(String machineId) {
        // Gives an empty list when no asset has that id, and more than one entry if several rows
        // share it.
        return getEaziAssets(TheDataBase.query("EaziAssets", null, "MachineId = ?", new String[]{machineId}, null, null, null));
    }

    /**
     * The list is pre-sized to the row count. moveToNext starts before the first row, so each row
     * is visited once and an empty cursor returns an empty list. getColumnIndexOrThrow throws
     * IllegalArgumentException if the table lacks any of the named columns. Every field is read as
     * a string.
     */
    private List<EaziAsset> getEaziAssets(Cursor cursor) {
        List<EaziAsset> list = new ArrayList<EaziAsset>(cursor.getCount());
        while (cursor.moveToNext()) {
            EaziAsset a = new EaziAsset();
            a.SetMachineId(cursor.getString(cursor.getColumnIndexOrThrow("MachineId")));
            a.SetAssetNumber(cursor.getString(cursor.getColumnIndexOrThrow("AssetNumber")));
            a.SetOldAssetNumber(cursor.getString(cursor.getColumnIndexOrThrow("OldAssetNumber")));
            a.SetMachineTypeDescription(cursor.getString(cursor.getColumnIndexOrThrow("MachineTypeDescription")));
            a.SetMachineStatus(cursor.getString(cursor.getColumnIndexOrThrow("MachineStatus")));
            a.SetStatusImage(cursor.getString(cursor.getColumnIndexOrThrow("StatusImage")));
            a.SetRentalOrderNumber(cursor.getString(cursor.getColumnIndexOrThrow("RentalOrderNumber")));
            a.SetLoadTestDate(cursor.getString(cursor.getColumnIndexOrThrow("LoadTestDate")));
            a.SetLastEngineDate(cursor.getString(cursor.getColumnIndexOrThrow("LastEngineDate")));
            a.SetLastEngineHours(cursor.getString(cursor.getColumnIndexOrThrow("LastEngineHours")));
            a.SetNextEngineHours(cursor.getString(cursor.getColumnIndexOrThrow("NextEngineHours")));
            a.SetNextEngineDate(cursor.getString(cursor.getColumnIndexOrThrow("NextEngineDate")));
            a.SetLastHydraulicDate(cursor.getString(cursor.getColumnIndexOrThrow("LastHydraulicDate")));
            a.SetLastHydraulicHours(cursor.getString(cursor.getColumnIndexOrThrow("LastHydraulicHours")));
            a.SetNextHydraulicHours(cursor.getString(cursor.getColumnIndexOrThrow("NextHydraulicHours")));
            a.SetNextHydraDate(cursor.getString(cursor.getColumnIndexOrThrow("NextHydraDate")));
            a.SetPDIDate(cursor.getString(cursor.getColumnIndexOrThrow("PDIDate")));
            a.SetQCDate(cursor.getString(cursor.getColumnIndexOrThrow("QCDate")));
            a.SetCurrentHours(cursor.getString(cursor.getColumnIndexOrThrow("CurrentHours")));
            a.SetModelYear(cursor.getString(cursor.getColumnIndexOrThrow("ModelYear")));
            a.SetModelNumber(cursor.getString(cursor.getColumnIndexOrThrow("ModelNumber")));
            a.SetProduct(cursor.getString(cursor.getColumnIndexOrThrow("Product")));
            a.SetSerialNumber(cursor.getString(cursor.getColumnIndexOrThrow("SerialNumber")));
            a.SetMake(cursor.getString(cursor.getColumnIndexOrThrow("Make")));
            a.SetLoadTestColor(cursor.getString(cursor.getColumnIndexOrThrow("LoadTestColor")));
            a.SetEngineDateColor(cursor.getString(cursor.getColumnIndexOrThrow("EngineDateColor")));
            a.SetHydraColor(cursor.getString(cursor.getColumnIndexOrThrow("HydraColor")));
            a.SetPDIColor(cursor.getString(cursor.getColumnIndexOrThrow("PDIColor")));
            a.SetCustomerName(cursor.getString(cursor.getColumnIndexOrThrow("CustomerName")));
            a.SetLocationName(cursor.getString(cursor.getColumnIndexOrThrow("LocationName")));
            a.SetCompanyId(cursor.getString(cursor.getColumnIndexOrThrow("CompanyId")));
            list.add(a);
        }
        // Closes the cursor it was given, so the callers must not use it afterwards.
        cursor.close();
        return list;
    }

    /** Stores the latest reading of the tank of that name (the older fuel screens keep tanks by name). */
    public void updateFuelTankReading(String tankName, String latestReading) {
        ContentValues values = new ContentValues();
        values.put("LatestReading", latestReading);
        // Matches on Name, so every tank with that name gets the reading, and nothing changes if
        // none matches. The overload that takes an int matches on DieselTankId instead.
        TheDataBase.update("DieselTanks", values, "Name = ?", new String[]{tankName});
    }

    // ---- End of the older screens' methods. ----

    public String insertWearCheckRecords(List<WearCheckRecord> wearCheckRecordList)
    {
        // Returns "success" only when every record was written; otherwise it returns the
        // exception's text. There is no transaction, so records before the failing one stay
        // stored.
        try
        {
            // Every pass of the loop compiles a new statement and closes it after its single
            // insert.
            for (int x = 0; x < wearCheckRecordList.size(); x++)
            {
                // The 26 placeholders are bound by position, so the order of the bind calls below
                // must follow this column list exactly.
                SQLiteStatement stmt = TheDataBase.compileStatement("INSERT OR REPLACE INTO WearCheckRecords(wearCheckRecordID,sampleNumber,machineID,dateCreated,componentName,componentMakeModel,severity,fluidMake,smr,jobNr,recieved,sampleTaken,fluidDrained,filterChanged,diagnosis,feedback,componentDescription,componementMakeDescrption,fluidMakeDescription,equipmenT_INACTIVEMARK,repeatProblem,problemCategory,componentTestClass ,reportGroup ,fuelType ,sampleComplete)" +
                        "VALUES(?,?,?,?,?,?,?,?,?,? ,?,?,?,?,?,?,?,?,?,?, ?,?,?,?,?,?)");
                // Numeric ids are bound with bindDouble, so 42 goes in as 42.0; getWearCheckRecord
                // reads it back with getInt as 42.
                stmt.bindDouble(1, wearCheckRecordList.get(x).getwearCheckRecordID());
                stmt.bindString(2, DatabaseHelper.getNonNullParameter(wearCheckRecordList.get(x).getsampleNumber()));
                stmt.bindDouble(3, wearCheckRecordList.get(x).getmachineID());
                stmt.bindString(4, DatabaseHelper.getNonNullParameter(wearCheckRecordList.get(x).getdateCreated()));
                stmt.bindString(5, DatabaseHelper.getNonNullParameter(wearCheckRecordList.get(x).getcomponentName()));
                stmt.bindString(6, DatabaseHelper.getNonNullParameter(wearCheckRecordList.get(x).getcomponentMakeModel()));
                stmt.bindString(7, DatabaseHelper.getNonNullParameter(wearCheckRecordList.get(x).getseverity()));
                stmt.bindString(8, DatabaseHelper.getNonNullParameter(wearCheckRecordList.get(x).getfluidMake()));
                stmt.bindString(9, DatabaseHelper.getNonNullParameter(wearCheckRecordList.get(x).getsmr()));
                stmt.bindString(10, DatabaseHelper.getNonNullParameter(wearCheckRecordList.get(x).getjobNr()));
                stmt.bindString(11, DatabaseHelper.getNonNullParameter(wearCheckRecordList.get(x).getrecieved()));
                stmt.bindString(12, DatabaseHelper.getNonNullParameter(wearCheckRecordList.get(x).getsampleTaken()));
                // String.valueOf stores the flag as text, which getWearCheckRecord turns back into
                // a boolean with Boolean.parseBoolean; any text but "true" (ignoring case) reads
                // back as false.
                stmt.bindString(13, String.valueOf(wearCheckRecordList.get(x).getfluidDrained()));
                stmt.bindString(14, String.valueOf(wearCheckRecordList.get(x).getfilterChanged()));
                stmt.bindString(15, DatabaseHelper.getNonNullParameter(wearCheckRecordList.get(x).getdiagnosis()));
                stmt.bindString(16, DatabaseHelper.getNonNullParameter(wearCheckRecordList.get(x).getfeedback()));
                stmt.bindString(17, DatabaseHelper.getNonNullParameter(wearCheckRecordList.get(x).getcomponentDescription()));
                stmt.bindString(18, DatabaseHelper.getNonNullParameter(wearCheckRecordList.get(x).getcomponementMakeDescrption()));
                stmt.bindString(19, DatabaseHelper.getNonNullParameter(wearCheckRecordList.get(x).getfluidMakeDescription()));
                stmt.bindString(20, DatabaseHelper.getNonNullParameter(wearCheckRecordList.get(x).getequipmenT_INACTIVEMARK()));
                // Stored as text the same way as fluidDrained.
                stmt.bindString(21, String.valueOf(wearCheckRecordList.get(x).getrepeatProblem()));
                stmt.bindString(22, DatabaseHelper.getNonNullParameter(wearCheckRecordList.get(x).getproblemCategory()));
                stmt.bindString(23, DatabaseHelper.getNonNullParameter(wearCheckRecordList.get(x).getcomponentTestClass()));
                stmt.bindString(24, DatabaseHelper.getNonNullParameter(wearCheckRecordList.get(x).getreportGroup()));
                stmt.bindString(25, DatabaseHelper.getNonNullParameter(wearCheckRecordList.get(x).getfuelType()));
                stmt.bindString(26, DatabaseHelper.getNonNullParameter(wearCheckRecordList.get(x).getsampleComplete()));
                stmt.executeInsert();
                stmt.close();
            }

            return "success";
        }catch (Exception ex){
            // The error is handed back as a string, not thrown, so a caller that ignores the
            // result never learns a record failed.
            return ex.toString();
        }
    }

    /**
     * Returns "success" or the text of the first exception; rows written before that exception
     * stay stored. getAssetMovementLogs reads the same 17 columns.
     */
    public String insertAssetMovementLogs(List<AssetMovementLog> assetMovementLogList)
    {
        try
        {
            for (int x = 0; x < assetMovementLogList.size(); x++)
            {
                SQLiteStatement stmt = TheDataBase.compileStatement("INSERT OR REPLACE INTO AssetMovementLogs(assetMovementLogID,machineID,requestTaskID,confirmationTaskID,dateCreated,dateModified,dateRequested,dateConfirmed,requestedByID,confirmedByID,sourceCompanyID,destinationCompanyID,confirmed,deleted,machineName,sourceCompanyName,destinationCompanyName)" +
                        "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                stmt.bindDouble(1, assetMovementLogList.get(x).getassetMovementLogID());
                stmt.bindDouble(2, assetMovementLogList.get(x).getmachineID());
                stmt.bindDouble(3, assetMovementLogList.get(x).getrequestTaskID());
                stmt.bindDouble(4, assetMovementLogList.get(x).getconfirmationTaskID());
                stmt.bindString(5, DatabaseHelper.getNonNullParameter(assetMovementLogList.get(x).getdateCreated()));
                stmt.bindString(6, DatabaseHelper.getNonNullParameter(assetMovementLogList.get(x).getdateModified()));
                stmt.bindString(7, DatabaseHelper.getNonNullParameter(assetMovementLogList.get(x).getdateRequested()));
                stmt.bindString(8, DatabaseHelper.getNonNullParameter(assetMovementLogList.get(x).getdateConfirmed()));
                stmt.bindDouble(9, assetMovementLogList.get(x).getrequestedByID());
                stmt.bindDouble(10, assetMovementLogList.get(x).getconfirmedByID());
                stmt.bindDouble(11, assetMovementLogList.get(x).getsourceCompanyID());
                stmt.bindDouble(12, assetMovementLogList.get(x).getdestinationCompanyID());
                // confirmed and deleted are stored as "true"/"false" text; getAssetMovementLogs
                // keeps only rows where both equal 'false'.
                stmt.bindString(13, DatabaseHelper.getNonNullParameter(String.valueOf(assetMovementLogList.get(x).getconfirmed())));
                stmt.bindString(14, DatabaseHelper.getNonNullParameter(String.valueOf(assetMovementLogList.get(x).getdeleted())));
                // The machine name comes from the nested machine object. If getmachine() returns
                // null, the NullPointerException ends the loop and its text is returned.
                stmt.bindString(15, DatabaseHelper.getNonNullParameter(assetMovementLogList.get(x).getmachine().getname()));
                stmt.bindString(16, DatabaseHelper.getNonNullParameter(assetMovementLogList.get(x).getsourceCompanyName()));
                stmt.bindString(17, DatabaseHelper.getNonNullParameter(assetMovementLogList.get(x).getdestinationCompanyName()));
                stmt.executeInsert();
                stmt.close();
            }

            return "success";
        }catch (Exception ex){
            return ex.toString();
        }
    }

    /**
     * Returns "success" or the first exception's text; earlier rows stay written. getSiteLocation
     * reads these columns back sorted by Name.
     */
    public String insertSiteLocations(List<SiteLocation> siteLocationList)
    {
        try
        {
            for (int x = 0; x < siteLocationList.size(); x++)
            {
                SQLiteStatement stmt = TheDataBase.compileStatement("INSERT OR REPLACE INTO SiteLocations(SiteLocationID,Name,Description,DateCreated,DateModified,Deleted,CompanyID,AdditionalInfo,TaxRebate,TaxCode)" +
                        "VALUES(?,?,?,?,?,?,?,?,?,?)");
                stmt.bindDouble(1, siteLocationList.get(x).getsiteLocationID());
                stmt.bindString(2, DatabaseHelper.getNonNullParameter(siteLocationList.get(x).getname()));
                stmt.bindString(3, DatabaseHelper.getNonNullParameter(siteLocationList.get(x).getdescription()));
                stmt.bindString(4, DatabaseHelper.getNonNullParameter(siteLocationList.get(x).getdateCreated()));
                stmt.bindString(5, DatabaseHelper.getNonNullParameter(siteLocationList.get(x).getdateModified()));
                // The deleted flag is stored as text and read back with Boolean.parseBoolean.
                stmt.bindString(6, DatabaseHelper.getNonNullParameter(String.valueOf(siteLocationList.get(x).getdeleted())));
                stmt.bindDouble(7, siteLocationList.get(x).getcompanyID());
                stmt.bindString(8, DatabaseHelper.getNonNullParameter(siteLocationList.get(x).getadditionalInfo()));
                // taxRebate is stored as text the same way.
                stmt.bindString(9, DatabaseHelper.getNonNullParameter(String.valueOf(siteLocationList.get(x).gettaxRebate())));
                stmt.bindString(10, DatabaseHelper.getNonNullParameter(siteLocationList.get(x).gettaxCode()));
                stmt.executeInsert();
                stmt.close();
            }

            return "success";
        }catch (Exception ex){
            return ex.toString();
        }
    }


    /**
     * Table name FuelAtivities must stay spelled exactly as getFuelActivities spells it, or the
     * reader finds nothing.
     */
    public String insertFuelActivities(List<FuelActivity> fuelActivityList)
    {
        try
        {
            for (int x = 0; x < fuelActivityList.size(); x++)
            {
                SQLiteStatement stmt = TheDataBase.compileStatement("INSERT OR REPLACE INTO FuelAtivities(FuelActivityID,Name,Description,TaxRebate,DateCreated,DateModified,Deleted,CompanyID,TaxCode,AdditionalInfo)" +
                        "VALUES(?,?,?,?,?,?,?,?,?,?)");
                stmt.bindDouble(1, fuelActivityList.get(x).getFuelActivityID());
                stmt.bindString(2, DatabaseHelper.getNonNullParameter(fuelActivityList.get(x).getName()));
                stmt.bindString(3, DatabaseHelper.getNonNullParameter(fuelActivityList.get(x).getDescription()));
                // TaxRebate and Deleted are stored as "true"/"false" text for Boolean.parseBoolean
                // in getFuelActivities.
                stmt.bindString(4, String.valueOf(fuelActivityList.get(x).getTaxRebate()));
                stmt.bindString(5, DatabaseHelper.getNonNullParameter(fuelActivityList.get(x).getDateCreated()));
                stmt.bindString(6, DatabaseHelper.getNonNullParameter(String.valueOf(fuelActivityList.get(x).getDateModified())));
                stmt.bindString(7, String.valueOf(fuelActivityList.get(x).getDeleted()));
                stmt.bindDouble(8, fuelActivityList.get(x).getCompanyID());
                // String.valueOf turns a null into "null" rather than null, so the stored tax code
                // is never SQL NULL.
                stmt.bindString(9, DatabaseHelper.getNonNullParameter(String.valueOf(fuelActivityList.get(x).getTaxCode())));
                stmt.bindString(10, DatabaseHelper.getNonNullParameter(fuelActivityList.get(x).getAdditionalInfo()));
                stmt.executeInsert();
                stmt.close();
            }

            return "success";
        }catch (Exception ex){
            return ex.toString();
        }
    }

    /**
     * Returns "success" or the first exception's text; rows before the failure stay stored.
     * getMachinePartReplacement reads them back.
     */
    public String insertMachinePartReplacements(List<PartReplacement> partReplacementList)
    {
        try
        {
            for (int x = 0; x < partReplacementList.size(); x++)
            {
                SQLiteStatement stmt = TheDataBase.compileStatement("INSERT OR REPLACE INTO Machine_PartReplacement(Machine_PartReplacementId,PartNumber,PartName,PartCategory,PartCode,PartManufacturer,PartDescription,AdditionalInformation,ExternalLink_A,ExternalLink_B,SerialNumber,CompanyId,UserId,DateAdded,MachineId,MachineName,MachineHours,deleted) " +
                        "VALUES(?,?,?,?,?,?,?,?,?,? ,?,?,?,?,?,?,?,?)");
                stmt.bindDouble(1, partReplacementList.get(x).getpartReplacementID());
                stmt.bindString(2, DatabaseHelper.getNonNullParameter(partReplacementList.get(x).getpartNumber()));
                stmt.bindString(3, DatabaseHelper.getNonNullParameter(partReplacementList.get(x).getpartName()));
                stmt.bindString(4, DatabaseHelper.getNonNullParameter(partReplacementList.get(x).getpartCategory()));
                stmt.bindString(5, DatabaseHelper.getNonNullParameter(partReplacementList.get(x).getpartCode()));
                stmt.bindString(6, DatabaseHelper.getNonNullParameter(partReplacementList.get(x).getpartManufacturer()));
                stmt.bindString(7, DatabaseHelper.getNonNullParameter(partReplacementList.get(x).getpartDescription()));
                stmt.bindString(8, DatabaseHelper.getNonNullParameter(partReplacementList.get(x).getadditionalInformation()));
                stmt.bindString(9, DatabaseHelper.getNonNullParameter(partReplacementList.get(x).getexternalLink_A()));
                stmt.bindString(10, DatabaseHelper.getNonNullParameter(partReplacementList.get(x).getexternalLink_B()));
                stmt.bindString(11, DatabaseHelper.getNonNullParameter(partReplacementList.get(x).getserialNumber()));
                // CompanyId is written as an empty string for every part replacement.
                stmt.bindString(12, "");
                stmt.bindDouble(13, partReplacementList.get(x).getUserID());
                stmt.bindString(14, DatabaseHelper.getNonNullParameter(partReplacementList.get(x).getdateAdded()));
                stmt.bindDouble(15, partReplacementList.get(x).getmachineID());
                stmt.bindString(16, DatabaseHelper.getNonNullParameter(partReplacementList.get(x).getMachineName()));
                // Hours go in as a double, but getMachinePartReplacement reads them with getInt,
                // which drops the fraction: 1234.7 comes back as 1234.
                stmt.bindDouble(17, partReplacementList.get(x).getmachineHours());
                // Boolean.toString gives "true" or "false", which the reader turns back with
                // Boolean.parseBoolean.
                stmt.bindString(18, Boolean.toString(partReplacementList.get(x).getdeleted()));
                stmt.executeInsert();
                stmt.close();
            }

            return "success";
        }catch (Exception ex){
            return ex.toString();
        }
    }

    /**
     * Writes each machine, then at once that machine's task templates. Returns "true" when every
     * machine row was written, or the first exception's text; machines before the failure stay
     * stored.
     */
    public String insertMachines(List<Machine> machineList)
    {
        try
        {
            for (int x = 0; x < machineList.size(); x++)
            {
                // Thirty columns and thirty placeholders, bound by position in this order.
                SQLiteStatement stmt = TheDataBase.compileStatement("INSERT OR REPLACE INTO Machines(MachineId, MachineName, MachineModelNumber,MachineMake,Hours,InspectionDate,ServiceDate,serviceFrequency,MachineTypeId,NextServiceHours,NextServiceType,Current_BurnRate,MonthsFuel_Total,Avg_BurnRate,Barcode_Number,MachineCategoryName,CompanyId,Color,Deleted,VInNumber,EngineNumber,Description,SerialNumber,RegNumber,LicenseNumber,DateAquired,LicenseExpiry,DriverOperator,hideMachine,machineRequiresService) " +
                        "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                stmt.bindDouble(1, machineList.get(x).getmachineID());
                stmt.bindString(2, DatabaseHelper.getNonNullParameter(machineList.get(x).getname()));
                stmt.bindString(3, DatabaseHelper.getNonNullParameter(machineList.get(x).getmodelNumber()));
                stmt.bindString(4, DatabaseHelper.getNonNullParameter(machineList.get(x).getmake()));
                stmt.bindDouble(5, machineList.get(x).getcurrentHourKm());
                // InspectionDate and ServiceDate are bound without a null check, and bindString
                // throws IllegalArgumentException on null, so a machine missing either date stops
                // the loop and its error text is returned.
                stmt.bindString(6, machineList.get(x).getprestart());
                stmt.bindString(7, machineList.get(x).getnextServiceDate());
                stmt.bindDouble(8, machineList.get(x).getserviceFrequency());
                // MachineTypeId is filled from getmachineGroupID, and MachineCategoryName further
                // down from getmachineType; getMachines and getSpecificMachineTypes read these
                // columns back.
                stmt.bindDouble(9, machineList.get(x).getmachineGroupID());
                stmt.bindDouble(10, machineList.get(x).getnextServiceHourKm());
                stmt.bindString(11, DatabaseHelper.getNonNullParameter(machineList.get(x).getnextServiceType()));
                // Current_BurnRate is bound as a double, while getMachines reads it with getInt,
                // so 12.6 reads back as 12.
                stmt.bindDouble(12, machineList.get(x).getcurrentConsumption());
                stmt.bindDouble(13, machineList.get(x).getcurrentMonthlyUsage());
                stmt.bindString(14, DatabaseHelper.getNonNullParameter(machineList.get(x).getavgBurnRateData()));
                // Barcode_Number is written as an empty string here, so getMachineFromBarcode only
                // finds a machine once another write, such as updateMachineColumn, has set this
                // column.
                stmt.bindString(15, "");
                stmt.bindDouble(16, machineList.get(x).getmachineType());
                stmt.bindDouble(17, machineList.get(x).getcompanyID());
                stmt.bindString(18, DatabaseHelper.getNonNullParameter(machineList.get(x).getcolor()));
                // Stored as "true"/"false" text; getMachines parses it back.
                stmt.bindString(19, String.valueOf(machineList.get(x).getdeleted()));
                stmt.bindString(20, DatabaseHelper.getNonNullParameter(machineList.get(x).getvinNumber()));
                stmt.bindString(21, DatabaseHelper.getNonNullParameter(machineList.get(x).getengineNumber()));
                stmt.bindString(22, DatabaseHelper.getNonNullParameter(machineList.get(x).getdescription()));
                stmt.bindString(23, DatabaseHelper.getNonNullParameter(machineList.get(x).getserialNumber()));
                stmt.bindString(24, DatabaseHelper.getNonNullParameter(machineList.get(x).getregistrationNR()));
                stmt.bindString(25, DatabaseHelper.getNonNullParameter(machineList.get(x).getlicenseNumber()));
                stmt.bindString(26, DatabaseHelper.getNonNullParameter(machineList.get(x).getdateAquired()));
                stmt.bindString(27, DatabaseHelper.getNonNullParameter(machineList.get(x).getlicenceDiskExpiryDate()));
                stmt.bindString(28, DatabaseHelper.getNonNullParameter(machineList.get(x).getdriverOperator()));
                // hideMachine is stored as text; getMyAssets compares it with 'false' when
                // equipment mode is off.
                stmt.bindString(29, String.valueOf(machineList.get(x).gethideMachine()));
                stmt.bindString(30, String.valueOf(machineList.get(x).getmachineRequiresService()));
                stmt.executeInsert();
                stmt.close();
                // The templates call catches its own errors and returns them as text, which is
                // ignored, so a bad template never stops the remaining machines.
                insertMachineTaskTemplates(machineList.get(x).getmachineTaskTemplates());
            }

            return "true";
        }catch (Exception ex){
            return ex.toString();
        }
    }


    /**
     * Returns "true" or the first exception's text; templates before the failure stay stored.
     * getMachineTaskTemplates reads them back per machine.
     */
    public String insertMachineTaskTemplates(List<MachineTaskTemplate> machineTaskTemplateList)
    {
        try
        {
            for (int x = 0; x < machineTaskTemplateList.size(); x++)
            {
                SQLiteStatement stmt = TheDataBase.compileStatement("INSERT OR REPLACE INTO MachineTaskTemplates(machineTaskTemplateID,taskTypeID,taskTypeName,machineID,machineTemplateType) " +
                        "VALUES(?,?,?,?,?)");
                stmt.bindDouble(1, machineTaskTemplateList.get(x).getmachineTaskTemplateID());
                stmt.bindDouble(2, machineTaskTemplateList.get(x).gettaskTypeID());
                // The name comes from the nested task type; a null task type or a null name
                // throws, which ends the loop and is returned as text.
                stmt.bindString(3, machineTaskTemplateList.get(x).gettaskType().getname());
                stmt.bindDouble(4, machineTaskTemplateList.get(x).getmachineID());
                stmt.bindDouble(5, machineTaskTemplateList.get(x).getmachineTemplateType());
                stmt.executeInsert();
                stmt.close();
            }

            return "true";
        }catch (Exception ex){
            return ex.toString();
        }
    }

    /**
     * Writes one fill into DieselFillRecords with OnServer forced to "false", so
     * getDieselFillRecordsForSync returns it until the row is removed or rewritten. Returns "true"
     * or the exception's text.
     */
    public String insertFuelFillRecord(FuelFill fuelFill)
    {
        try{
            SQLiteStatement stmt = TheDataBase.compileStatement("INSERT OR REPLACE INTO DieselFillRecords(DieselFillRecordId,OnServer,MachineId,OpenReading,CloseReading,FillDate,SourceTank,AttendantSignature,Hours,Activity,Location,AdditionalInfo,FuelFillType,SourceName,DestinationName) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            stmt.bindDouble(1,fuelFill.getfuelFillID());
            stmt.bindString(2, "false");
            // The destination id goes into MachineId, and getDieselFillRecordsForSync reads it
            // back as destinationID.
            stmt.bindDouble(3,fuelFill.getdestinationID());
            stmt.bindDouble(4,fuelFill.getopeningReading());
            stmt.bindDouble(5,fuelFill.getclosingReading());
            // Date, signature URL, activity and location are bound without null checks, so a null
            // in any of them throws and the fill is not stored.
            stmt.bindString(6,fuelFill.getdateFilled());
            // The source id is stored as text; getDieselFillRecordsForSync reads it back with
            // getInt.
            stmt.bindString(7,String.valueOf(fuelFill.getsourceID()));
            stmt.bindString(8,fuelFill.getsignatureURL());
            stmt.bindDouble(9,fuelFill.getmachineHours());
            stmt.bindString(10,fuelFill.getactivity());
            stmt.bindString(11,fuelFill.getlocation());
            // These four optional texts fall back to "" when null, so they never throw here.
            stmt.bindString(12,(fuelFill.getadditionalInfo()==null)?"":fuelFill.getadditionalInfo());
            stmt.bindString(13,(fuelFill.getfuelFillType() == null)?"":fuelFill.getfuelFillType());
            stmt.bindString(14, (fuelFill.getsourceName() == null)?"":fuelFill.getsourceName());
            stmt.bindString(15, (fuelFill.getdestinationName() == null)?"":fuelFill.getdestinationName());
            stmt.executeInsert();
            stmt.close();

            return "true";
        }catch (Exception ex){
            return ex.toString();
        }
    }

    /**
     * Returns "true" or the first exception's text; tanks before the failure stay stored.
     * getDieselTanks and Get_FuelTank_Barcode read them back.
     */
    public String insertFuelTanks(List<FuelTank> fuelTankList)
    {
        try
        {
            for (int x = 0; x < fuelTankList.size(); x++)
            {
                SQLiteStatement stmt = TheDataBase.compileStatement("INSERT OR REPLACE INTO DieselTanks(DieselTankId,OnServer,Description,Name,CurrentBalance,LatestReading) " +
                        "VALUES(?,?,?,?,?,?)");
                stmt.bindDouble(1, fuelTankList.get(x).getfuelTankID());
                // OnServer is left empty for tanks that come from the server.
                stmt.bindString(2, "");
                // Description and name are bound without null checks; a null throws and ends the
                // loop. Description is the value Get_FuelTank_Barcode matches.
                stmt.bindString(3, fuelTankList.get(x).getdescription());
                stmt.bindString(4, fuelTankList.get(x).getname());
                stmt.bindDouble(5, fuelTankList.get(x).getbalance());
                stmt.bindDouble(6, fuelTankList.get(x).getlatestReading());
                stmt.executeInsert();
                stmt.close();
            }

            return "true";
        }catch (Exception ex){
            return ex.toString();
        }
    }

    /**
     * -1 counts machines of every company; any other value counts only that company. Any error,
     * including a failed parse of the count, returns 0, so 0 can mean either no machines or a
     * failure.
     */
    public int getAssetCount(int CompanyID)
    {  try {
        String query = "SELECT COUNT(*) from Machines";
        if (CompanyID != -1) {
            // The id is placed inside quotes in the SQL text instead of being bound as an
            // argument.
            query = query + " WHERE CompanyId = '" + DatabaseHelper.ConvertIntToDecimal(CompanyID) +"'";
        }

        // simpleQueryForString returns the single COUNT(*) value as text, such as "3", which
        // parseInt turns into 3.
        int counting = Integer.parseInt(TheDataBase.compileStatement(query).simpleQueryForString());

       return counting;
    }catch(Exception ex){
        return 0;
        }
    }

    /**
     * Returns a machine's wear-check samples, newest first by dateCreated compared as stored text.
     */
    public List<WearCheckRecord> getWearCheckRecord(int MachineId) {
        Cursor cursor = TheDataBase.query("WearCheckRecords", null, "machineID = ?", new String[]{
                DatabaseHelper.ConvertIntToDecimal(MachineId)}, null, null, "dateCreated desc");

        List<WearCheckRecord> list = new ArrayList<WearCheckRecord>(
                cursor.getCount());
        // On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and an empty list comes back.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            WearCheckRecord item = new WearCheckRecord();

            item.setwearCheckRecordID(cursor.getInt(cursor.getColumnIndexOrThrow("wearCheckRecordID")));
            item.setsampleNumber(cursor.getString(cursor.getColumnIndexOrThrow("sampleNumber")));
            item.setmachineID(cursor.getInt(cursor.getColumnIndexOrThrow("machineID")));
            item.setdateCreated(cursor.getString(cursor.getColumnIndexOrThrow("dateCreated")));
            item.setcomponentName(cursor.getString(cursor.getColumnIndexOrThrow("componentName")));
            item.setcomponentMakeModel(cursor.getString(cursor.getColumnIndexOrThrow("componentMakeModel")));
            item.setseverity(cursor.getString(cursor.getColumnIndexOrThrow("severity")));
            item.setfluidMake(cursor.getString(cursor.getColumnIndexOrThrow("fluidMake")));
            item.setsmr(cursor.getString(cursor.getColumnIndexOrThrow("smr")));
            item.setjobNr(cursor.getString(cursor.getColumnIndexOrThrow("jobNr")));
            item.setrecieved(cursor.getString(cursor.getColumnIndexOrThrow("recieved")));
            item.setsampleTaken(cursor.getString(cursor.getColumnIndexOrThrow("sampleTaken")));
            // Boolean.parseBoolean gives true only for "true" in any case; null or any other text
            // gives false.
            item.setfluidDrained(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("fluidDrained"))));
            item.setfilterChanged(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("filterChanged"))));
            item.setdiagnosis(cursor.getString(cursor.getColumnIndexOrThrow("diagnosis")));
            item.setfeedback(cursor.getString(cursor.getColumnIndexOrThrow("feedback")));
            item.setcomponentDescription(cursor.getString(cursor.getColumnIndexOrThrow("componentDescription")));
            item.setcomponementMakeDescrption(cursor.getString(cursor.getColumnIndexOrThrow("componementMakeDescrption")));
            item.setfluidMakeDescription(cursor.getString(cursor.getColumnIndexOrThrow("fluidMakeDescription")));
            item.setequipmenT_INACTIVEMARK(cursor.getString(cursor.getColumnIndexOrThrow("equipmenT_INACTIVEMARK")));
            item.setrepeatProblem(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("repeatProblem"))));
            item.setproblemCategory(cursor.getString(cursor.getColumnIndexOrThrow("problemCategory")));
            item.setcomponentTestClass(cursor.getString(cursor.getColumnIndexOrThrow("componentTestClass")));
            item.setreportGroup(cursor.getString(cursor.getColumnIndexOrThrow("reportGroup")));
            item.setfuelType(cursor.getString(cursor.getColumnIndexOrThrow("fuelType")));
            item.setsampleComplete(cursor.getString(cursor.getColumnIndexOrThrow("sampleComplete")));

            list.add(item);
            cursor.moveToNext();
        }
        cursor.close();

        return list;
    }


    /**
     * Filters by date range in SQL, then by machine id and category in Java. "ALL" in any case
     * turns the category into "", and every string contains "", so all categories match.
     */
    public List<PartReplacement> getMachinePartReplacement(int MachineId,String stDate,String eDate,String stCategory) {
        if(stCategory.equalsIgnoreCase("ALL")){
            stCategory = "";
        }



        // Dates are compared as text. eDate gets " 23:59:59" appended, so a DateAdded made of that
        // date and a time still counts as not later than the end, and the whole last day is
        // included.
        Cursor cursor = TheDataBase.query("Machine_PartReplacement", null, "DateAdded >= ? AND DateAdded <= ?", new String[]{
                String.valueOf(stDate), eDate + " 23:59:59"}, null, null, "DateAdded");

        List<PartReplacement> list = new ArrayList<PartReplacement>(cursor.getCount());
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            PartReplacement item = new PartReplacement();
            int RecordID = cursor.getInt(cursor.getColumnIndexOrThrow("MachineId"));
            String CatAge = cursor.getString(cursor.getColumnIndexOrThrow("PartCategory"));
            // Category matching is a case-sensitive substring test: "Filter" matches "Oil Filter"
            // but not "filter". Rows of other machines are skipped.
            if (RecordID == MachineId && CatAge.contains(stCategory)) {
                item.setpartReplacementID(cursor.getInt(cursor.getColumnIndexOrThrow("Machine_PartReplacementId")));
                item.setpartNumber(cursor.getString(cursor.getColumnIndexOrThrow("PartNumber")));
                item.setpartName(cursor.getString(cursor.getColumnIndexOrThrow("PartName")));
                item.setpartCategory(cursor.getString(cursor.getColumnIndexOrThrow("PartCategory")));
                item.setpartCode(cursor.getString(cursor.getColumnIndexOrThrow("PartCode")));
                item.setpartManufacturer(cursor.getString(cursor.getColumnIndexOrThrow("PartManufacturer")));
                item.setpartDescription(cursor.getString(cursor.getColumnIndexOrThrow("PartDescription")));
                item.setadditionalInformation(cursor.getString(cursor.getColumnIndexOrThrow("AdditionalInformation")));
                item.setexternalLink_A(cursor.getString(cursor.getColumnIndexOrThrow("ExternalLink_A")));
                item.setexternalLink_B(cursor.getString(cursor.getColumnIndexOrThrow("ExternalLink_B")));
                item.setserialNumber(cursor.getString(cursor.getColumnIndexOrThrow("SerialNumber")));
                item.setUserID(cursor.getInt(cursor.getColumnIndexOrThrow("UserId")));
                item.setdateAdded(cursor.getString(cursor.getColumnIndexOrThrow("DateAdded")));
                item.setmachineID(cursor.getInt(cursor.getColumnIndexOrThrow("MachineId")));
                item.setMachineName(cursor.getString(cursor.getColumnIndexOrThrow("MachineName")));
                item.setmachineHours(cursor.getInt(cursor.getColumnIndexOrThrow("MachineHours")));
                item.setdeleted(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("deleted"))));

                list.add(item);
            }
            cursor.moveToNext();
        }
        cursor.close();

        return list;
    }

    /**
     * Returns each distinct PartCategory in the part-replacement table. Any error is swallowed and
     * the categories gathered so far are returned, possibly none.
     */
    public List<String> Get_PartCategories(){
        List<String> lst = new ArrayList<>();
        try{
            String query_Cat =  "SELECT DISTINCT PartCategory AS PartCatoes FROM Machine_PartReplacement";

            Cursor cs = TheDataBase.rawQuery(query_Cat,null);

            cs.moveToFirst();
            while(!cs.isAfterLast()){
                // Removes the literal text "anyType{}" from each value, so a category made only of
                // that text becomes "", and two stored values can end up the same.
                lst.add(cs.getString(cs.getColumnIndexOrThrow("PartCatoes")).replace("anyType{}",""));
                cs.moveToNext();
            }
            cs.close();
        }catch(Exception ignored){ }

        return lst;
    }


    /**
     * Returns every machine, ordered by name.
     */
    public List<Machine> getMachines() {

        Cursor cursor = TheDataBase.query("Machines", null, null, null, null, null, "MachineName");

        return getMachines(cursor);
    }

    /**
     * With isEquipment true, hidden machines are included; otherwise only rows whose hideMachine
     * text is 'false' are returned. A CompanyID of -1 drops the company filter, and the search
     * text is a substring match on MachineName.
     */
    public List<Machine> getMyAssets(String StSearch,int CompanyID, boolean isEquipment) {

        Cursor cursor = null;

        if(isEquipment){
            if(CompanyID == -1) {
                // For example, StSearch "" with CompanyID -1 and isEquipment true returns every
                // machine with a non-null name.
                cursor = TheDataBase.query("Machines", null, "MachineName LIKE ?", new String[]{
                        "%"+ StSearch +"%"}, null, null, "MachineName");
            }else{
                cursor = TheDataBase.query("Machines", null, "MachineName LIKE ? AND CompanyId = ?", new String[]{
                        "%"+ StSearch +"%", DatabaseHelper.ConvertIntToDecimal(CompanyID)}, null, null, "MachineName");
            }


        }
        else{
            if(CompanyID == -1) {
                // Rows whose hideMachine is NULL or anything but 'false' are excluded here.
                cursor = TheDataBase.query("Machines", null, "MachineName LIKE ? AND hideMachine = ?", new String[]{
                        "%"+ StSearch +"%", "false"}, null, null, "MachineName");
            }else{
                cursor = TheDataBase.query("Machines", null, "MachineName LIKE ? AND CompanyId = ? AND hideMachine = ?", new String[]{
                        "%"+ StSearch +"%", DatabaseHelper.ConvertIntToDecimal(CompanyID),"false"}, null, null, "MachineName");
            }
        }

        return getMachines(cursor);
    }

    public List<Machine> getSpecificMachine(int MachineId)
    {
        // Usually returns zero or one machine; the list form lets callers test for an empty
        // result.
        Cursor cursor = TheDataBase.query("Machines", null, "MachineId = ?", new String[]{
                DatabaseHelper.ConvertIntToDecimal(MachineId)}, null, null, "MachineName");

        return getMachines(cursor);
    }


    public List<Machine> getMachineFromBarcode(String Barcode)
    {
        // Exact match on Barcode_Number, which insertMachines writes as "".
        Cursor cursor = TheDataBase.query("Machines", null, "Barcode_Number = ?", new String[]{
                Barcode}, null, null, "MachineName");

        return getMachines(cursor);
    }

    public List<Machine> getSpecificMachineTypes(int machineTypeID)
    {
        // Matches the MachineTypeId column, which insertMachines fills from getmachineGroupID.
        Cursor cursor = TheDataBase.query("Machines", null, "MachineTypeId = ?", new String[]{
                DatabaseHelper.ConvertIntToDecimal(machineTypeID)}, null, null, "MachineName");

        return getMachines(cursor);
    }

    /**
     * Public so that other code can turn its own Machines query into models; it closes the cursor
     * it is given.
     */
    public List<Machine> getMachines(Cursor cursor) {

        List<Machine> list = new ArrayList<Machine>(
                cursor.getCount());
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Machine item = new Machine();

            item.setmachineID(cursor.getInt(cursor.getColumnIndexOrThrow("MachineId")));
            item.setname(cursor.getString(cursor.getColumnIndexOrThrow("MachineName")));
            item.setmodelNumber(cursor.getString(cursor.getColumnIndexOrThrow("MachineModelNumber")));
            item.setmake(cursor.getString(cursor.getColumnIndexOrThrow("MachineMake")));
            // If Hours cannot be read as a double, the machine gets 0.0 hours instead of the
            // exception reaching the caller.
            try {
                item.setcurrentHourKm( cursor.getDouble(cursor.getColumnIndexOrThrow("Hours")));
            }
            catch (Exception e){
                item.setcurrentHourKm(0.0);
            }
            item.setprestart(cursor.getString(cursor.getColumnIndexOrThrow("InspectionDate")));
            item.setnextServiceDate(cursor.getString(cursor.getColumnIndexOrThrow("ServiceDate")));
            item.setserviceFrequency(cursor.getInt(cursor.getColumnIndexOrThrow("serviceFrequency")));
            item.setcompanyID(cursor.getInt(cursor.getColumnIndexOrThrow("CompanyId")));
            item.setmachineType(cursor.getInt(cursor.getColumnIndexOrThrow("MachineTypeId")));
            item.setnextServiceType(cursor.getString(cursor.getColumnIndexOrThrow("NextServiceType")));
            item.setnextServiceHourKm(cursor.getDouble(cursor.getColumnIndexOrThrow("NextServiceHours")));
            item.setcurrentConsumption(cursor.getInt(cursor.getColumnIndexOrThrow("Current_BurnRate")));
            item.setavgBurnRateData(cursor.getString(cursor.getColumnIndexOrThrow("Avg_BurnRate")));
            // MachineCategoryName is read with getInt, so a non-numeric value reads as 0.
            item.setmachineGroupID(cursor.getInt(cursor.getColumnIndexOrThrow("MachineCategoryName")));
            item.setcolor(cursor.getString(cursor.getColumnIndexOrThrow("Color")));
            // A missing Deleted column falls back to false; any text but "true" also gives false.
            try {
                item.setdeleted(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("Deleted"))));
            }
            catch (Exception e){
                item.setdeleted(false);
            }

            item.setvinNumber(cursor.getString(cursor.getColumnIndexOrThrow("VInNumber")));
            item.setengineNumber(cursor.getString(cursor.getColumnIndexOrThrow("EngineNumber")));
            item.setdescription(cursor.getString(cursor.getColumnIndexOrThrow("Description")));
            item.setserialNumber(cursor.getString(cursor.getColumnIndexOrThrow("SerialNumber")));
            item.setregistrationNR(cursor.getString(cursor.getColumnIndexOrThrow("RegNumber")));
            item.setlicenseNumber(cursor.getString(cursor.getColumnIndexOrThrow("LicenseNumber")));
            item.setdateAquired(cursor.getString(cursor.getColumnIndexOrThrow("DateAquired")));
            item.setlicenceDiskExpiryDate(cursor.getString(cursor.getColumnIndexOrThrow("LicenseExpiry")));
            item.setdriverOperator(cursor.getString(cursor.getColumnIndexOrThrow("DriverOperator")));

            // hideMachine and machineRequiresService are parsed from text; a catch here changes
            // the deleted flag.
            try {
                item.sethideMachine(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("hideMachine"))));
            }
            catch (Exception e){
                item.setdeleted(false);
            }

            try {
                item.setmachineRequiresService(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("machineRequiresService"))));
            }
            catch (Exception e){
                item.setdeleted(false);
            }

            // Every loaded machine starts unselected, whatever a screen selected before.
            item.setisSelected(false);
            list.add(item);
            cursor.moveToNext();
        }
        cursor.close();

        return list;
    }

    /**
     * Returns only pending moves, those neither confirmed nor deleted, newest dateRequested first
     * as text sorts.
     */
    public List<AssetMovementLog> getAssetMovementLogs() {

        Cursor cursor = TheDataBase.query("AssetMovementLogs", null, "confirmed = ? AND deleted = ?", new String[]{
                "false", "false"}, null, null, "dateRequested DESC");

        List<AssetMovementLog> list = new ArrayList<AssetMovementLog>(
                cursor.getCount());
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            AssetMovementLog item = new AssetMovementLog();

            item.setassetMovementLogID(cursor.getInt(cursor.getColumnIndexOrThrow("assetMovementLogID")));
            item.setmachineID(cursor.getInt(cursor.getColumnIndexOrThrow("machineID")));
            item.setrequestTaskID(cursor.getInt(cursor.getColumnIndexOrThrow("requestTaskID")));
            item.setconfirmationTaskID(cursor.getInt(cursor.getColumnIndexOrThrow("confirmationTaskID")));
            item.setdateCreated(cursor.getString(cursor.getColumnIndexOrThrow("dateCreated")));
            item.setdateModified(cursor.getString(cursor.getColumnIndexOrThrow("dateModified")));
            item.setdateRequested(cursor.getString(cursor.getColumnIndexOrThrow("dateRequested")));
            item.setdateConfirmed(cursor.getString(cursor.getColumnIndexOrThrow("dateConfirmed")));
            item.setrequestedByID(cursor.getInt(cursor.getColumnIndexOrThrow("requestedByID")));
            item.setconfirmedByID(cursor.getInt(cursor.getColumnIndexOrThrow("confirmedByID")));
            item.setsourceCompanyID(cursor.getInt(cursor.getColumnIndexOrThrow("sourceCompanyID")));
            item.setdestinationCompanyID(cursor.getInt(cursor.getColumnIndexOrThrow("destinationCompanyID")));
            item.setconfirmed(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("confirmed"))));
            item.setdeleted(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("deleted"))));
            item.setmachineName(cursor.getString(cursor.getColumnIndexOrThrow("machineName")));
            item.setsourceCompanyName(cursor.getString(cursor.getColumnIndexOrThrow("sourceCompanyName")));
            item.setdestinationCompanyName(cursor.getString(cursor.getColumnIndexOrThrow("destinationCompanyName")));

            list.add(item);
            cursor.moveToNext();
        }
        cursor.close();

        return list;
    }


    /**
     * Returns one machine's task templates, sorted by the task type name written by
     * insertMachineTaskTemplates.
     */
    public List<MachineTaskTemplate> getMachineTaskTemplates(int machineID) {

        Cursor cursor = TheDataBase.query("MachineTaskTemplates", null, "machineID = ?", new String[]{
                DatabaseHelper.ConvertIntToDecimal(machineID)}, null, null, "taskTypeName");

        List<MachineTaskTemplate> list = new ArrayList<MachineTaskTemplate>(
                cursor.getCount());
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            MachineTaskTemplate item = new MachineTaskTemplate();

            item.setmachineTaskTemplateID(cursor.getInt(cursor.getColumnIndexOrThrow("machineTaskTemplateID")));
            item.settaskTypeID(cursor.getInt(cursor.getColumnIndexOrThrow("taskTypeID")));
            item.settaskTypeName(cursor.getString(cursor.getColumnIndexOrThrow("taskTypeName")));
            item.setmachineID(cursor.getInt(cursor.getColumnIndexOrThrow("machineID")));
            item.setmachineTemplateType(cursor.getInt(cursor.getColumnIndexOrThrow("machineTemplateType")));

            list.add(item);
            cursor.moveToNext();
        }
        cursor.close();

        return list;
    }

    /**
     * Returns every general equipment row sorted by name; the result is null if reading fails.
     */
    public List<Equipment> getEquipment()
    {
        Cursor cursor = TheDataBase.query("GeneralEquipment", null, null, null, null, null, "name ASC");
        return getEquipment(cursor);
    }

    public List<Equipment> getSpecificEquipment(int EquipmentID)
    {
        // Usually zero or one row; null on a read error.
        Cursor cursor = TheDataBase.query("GeneralEquipment", null, "EquipmentId = ?", new String[]{
                DatabaseHelper.ConvertIntToDecimal(EquipmentID)}, null, null, null);
        return getEquipment(cursor);
    }

    /**
     * Any exception returns null, not an empty list, so callers must check for null; an empty
     * cursor returns an empty list.
     */
    public List<Equipment> getEquipment(Cursor cursor ) {
        try {
            List<Equipment> list = new ArrayList<Equipment>(cursor.getCount());
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Equipment item = new Equipment();

                item.setdateAdded(cursor.getString(cursor.getColumnIndexOrThrow("dateAdded")));
                item.setdescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
                item.setequipmentID(cursor.getInt(cursor.getColumnIndexOrThrow("EquipmentId")));
                item.setlastInspection(cursor.getString(cursor.getColumnIndexOrThrow("Inspectiondate")));
                item.setinspectionInterval(cursor.getString(cursor.getColumnIndexOrThrow("InspectionFrequency")));
                item.setname(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                list.add(item);
                cursor.moveToNext();
            }

            // The cursor is closed only on the success path.
            cursor.close();
            return list;
        }catch (Exception ignored){
            return null;
        }

    }


    /**
     * Returns "true" or the first exception's text; items before the failure stay stored.
     * EquipmentTypeId, ExpiryActionId, imageData, manifacturer and Usable are written as "" for
     * every item.
     */
    public String AddGeneralEquipment(List<Equipment> items)
    {
        try
        {
            for (int x = 0; x < items.size(); x++)
            {
                SQLiteStatement stmt = TheDataBase.compileStatement("INSERT OR REPLACE INTO GeneralEquipment(dateAdded,description,EquipmentId,EquipmentTypeId,ExpiryActionId,imageData,Inspectiondate,InspectionFrequency,manifacturer,name,Usable) " +
                        "VALUES(?,?,?,?,?,?,?,?,?,?,?)");
                // dateAdded, description, lastInspection, inspectionInterval and name are bound
                // without null checks; a null throws and ends the loop.
                stmt.bindString(1, items.get(x).getdateAdded() );
                stmt.bindString(2, items.get(x).getdescription() );
                stmt.bindDouble(3, items.get(x).getequipmentID());
                stmt.bindString(4, "");
                stmt.bindString(5, "");
                stmt.bindString(6, "");
                stmt.bindString(7, items.get(x).getlastInspection());
                stmt.bindString(8, items.get(x).getinspectionInterval());
                stmt.bindString(9, "");
                stmt.bindString(10, items.get(x).getname());
                stmt.bindString(11, "");
                stmt.executeInsert();
                stmt.close();
            }
            return "true";
        }
        catch(Exception ex){
            return  ex.toString();
        }
    }


    /**
     * No ORDER BY, so the tank order is whatever SQLite returns.
     */
    public List<FuelTank> getDieselTanks()
    {
        Cursor cursor = TheDataBase.query("DieselTanks", null, null , null, null, null, null);

        List<FuelTank> list = new ArrayList<FuelTank>(
                cursor.getCount());
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            FuelTank item = new FuelTank();

            item.setfuelTankID(cursor.getInt(cursor.getColumnIndexOrThrow("DieselTankId")));
            item.setdescription(cursor.getString(cursor.getColumnIndexOrThrow("Description")));
            item.setname(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
            item.setbalance(cursor.getDouble(cursor.getColumnIndexOrThrow("CurrentBalance")));
            item.setlatestReading(cursor.getDouble(cursor.getColumnIndexOrThrow("LatestReading")));

            list.add(item);
            cursor.moveToNext();
        }
        cursor.close();

        return list;
    }


    /**
     * The barcode is compared with the Description column, exactly and with case, so a tank is
     * found only when its description holds the scanned text.
     */
    public List<FuelTank> Get_FuelTank_Barcode(String Barcode)
    {
        Cursor cursor = TheDataBase.query("DieselTanks", null, "Description = ?" , new String[]{
                Barcode}, null, null, null);

        List<FuelTank> list = new ArrayList<FuelTank>(
                cursor.getCount());
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            FuelTank item = new FuelTank();

            item.setfuelTankID(cursor.getInt(cursor.getColumnIndexOrThrow("DieselTankId")));
            item.setdescription(cursor.getString(cursor.getColumnIndexOrThrow("Description")));
            item.setname(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
            item.setbalance(cursor.getDouble(cursor.getColumnIndexOrThrow("CurrentBalance")));
            item.setlatestReading(cursor.getDouble(cursor.getColumnIndexOrThrow("LatestReading")));

            list.add(item);
            cursor.moveToNext();
        }
        cursor.close();

        return list;
    }


    /**
     * Returns fills whose OnServer text is exactly 'false', as insertFuelFillRecord writes them;
     * rows from InsertDieselFillRecord are included only if their OnServer was stored as that
     * text.
     */
    public List<FuelFill> getDieselFillRecordsForSync()
    {
        Cursor cursor = TheDataBase.query("DieselFillRecords", null, "OnServer= ?" , new String[]{
                "false"}, null, null, null);

        List<FuelFill> list = new ArrayList<FuelFill>(
                cursor.getCount());
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            FuelFill item = new FuelFill();

            item.setfuelFillID(cursor.getInt(cursor.getColumnIndexOrThrow("DieselFillRecordId")));
            item.setdestinationID(cursor.getInt(cursor.getColumnIndexOrThrow("MachineId")));
            item.setopeningReading(cursor.getDouble(cursor.getColumnIndexOrThrow("OpenReading")));
            item.setclosingReading(cursor.getDouble(cursor.getColumnIndexOrThrow("CloseReading")));
            item.setdateFilled(cursor.getString(cursor.getColumnIndexOrThrow("FillDate")));
            // SourceTank is stored as text; getInt converts "7" to 7, and a read failure falls
            // back to 0.
            try {
                item.setsourceID(cursor.getInt(cursor.getColumnIndexOrThrow("SourceTank")));
            } catch ( Exception e)
            {
                item.setsourceID(0);
            }
            item.setsignatureURL(cursor.getString(cursor.getColumnIndexOrThrow("AttendantSignature")));
            item.setmachineHours(cursor.getDouble(cursor.getColumnIndexOrThrow("Hours")));
            item.setactivity(cursor.getString(cursor.getColumnIndexOrThrow("Activity")));
            item.setlocation(cursor.getString(cursor.getColumnIndexOrThrow("Location")));
            item.setadditionalInfo(cursor.getString(cursor.getColumnIndexOrThrow("AdditionalInfo")));
            item.setfuelFillType(cursor.getString(cursor.getColumnIndexOrThrow("FuelFillType")));
            item.setsourceName(cursor.getString(cursor.getColumnIndexOrThrow("SourceName")));
            item.setdestinationName(cursor.getString(cursor.getColumnIndexOrThrow("DestinationName")));

            list.add(item);
            cursor.moveToNext();
        }
        cursor.close();

        return list;
    }


    /**
     * Returns every fuel activity sorted by name from the same FuelAtivities table that
     * insertFuelActivities writes.
     */
    public List<FuelActivity> getFuelActivities() {
        Cursor cursor = TheDataBase.query("FuelAtivities", null, null, null, null, null, "Name");

        List<FuelActivity> list = new ArrayList<FuelActivity>(
                cursor.getCount());
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            FuelActivity item = new FuelActivity();

            item.setfuelActivityID(cursor.getInt(cursor.getColumnIndexOrThrow("FuelActivityID")));
            item.setname(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
            item.setdescription(cursor.getString(cursor.getColumnIndexOrThrow("Description")));
            // TaxRebate and Deleted are text written by String.valueOf and parsed back here.
            item.settaxRebate(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("TaxRebate"))));
            item.setdateCreated(cursor.getString(cursor.getColumnIndexOrThrow("DateCreated")));
            item.setdateModified(cursor.getString(cursor.getColumnIndexOrThrow("DateModified")));
            item.setdeleted(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("Deleted"))));
            item.setcompanyID(cursor.getInt(cursor.getColumnIndexOrThrow("CompanyID")));
            item.settaxCode(cursor.getString(cursor.getColumnIndexOrThrow("TaxCode")));
            item.setadditionalInfo(cursor.getString(cursor.getColumnIndexOrThrow("AdditionalInfo")));


            list.add(item);
            cursor.moveToNext();
        }
        cursor.close();

        return list;
    }

    /**
     * Returns every site location sorted by name.
     */
    public List<SiteLocation> getSiteLocation() {
        Cursor cursor = TheDataBase.query("SiteLocations", null, null, null, null, null, "Name");

        List<SiteLocation> list = new ArrayList<SiteLocation>(cursor.getCount());
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            SiteLocation item = new SiteLocation();

            item.setsiteLocationID(cursor.getInt(cursor.getColumnIndexOrThrow("SiteLocationID")));
            item.setname(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
            item.setdescription(cursor.getString(cursor.getColumnIndexOrThrow("Description")));
            item.setdateCreated(cursor.getString(cursor.getColumnIndexOrThrow("DateCreated")));
            item.setdateModified(cursor.getString(cursor.getColumnIndexOrThrow("DateModified")));
            item.setdeleted(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("Deleted"))));
            item.setcompanyID(cursor.getInt(cursor.getColumnIndexOrThrow("CompanyID")));
            item.setadditionalInfo(cursor.getString(cursor.getColumnIndexOrThrow("AdditionalInfo")));
            item.settaxRebate(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("TaxRebate"))));
            item.settaxCode(cursor.getString(cursor.getColumnIndexOrThrow("TaxCode")));

            list.add(item);
            cursor.moveToNext();
        }
        cursor.close();

        return list;
    }


    /**
     * Deletes the fill with this id; no matching row means nothing happens, and any error is
     * swallowed, so the caller cannot tell a miss from a failure.
     */
    public void removeFuelFillRecord(int fuelRecordID){

        try {
            SQLiteStatement stmt = TheDataBase.compileStatement("DELETE FROM DieselFillRecords WHERE DieselFillRecordId = ?");
            // The id is bound as text from DatabaseHelper.ConvertIntToDecimal.
            stmt.bindString(1, DatabaseHelper.ConvertIntToDecimal(fuelRecordID));
            stmt.execute();
            stmt.close();

        }
        catch (Exception ignored){

        }
    }


    /**
     * Sets the status colour (Color) for one machine. Errors are swallowed and nothing is reported
     * back.
     */
    public void updateMachineStatus(int MachineId,String frequency)
    {
        try
        {
            // New value for one column
            ContentValues values = new ContentValues();
            // The frequency argument is what ends up in the Color column.
            values.put("Color", frequency);

            // Which row to update, based on MachineId selection
            String selection = "MachineId = '"+ DatabaseHelper.ConvertIntToDecimal(MachineId) +"'";

            // The selection is built as text with null whereArgs, and the count of updated rows is
            // ignored; an id with no machine changes nothing.
            TheDataBase.update(
                    "Machines",
                    values,
                    selection, null);

        }catch(Exception ignored){}
    }

    /**
     * Same update as the by-name overload, but it matches one tank by DieselTankId, and errors are
     * swallowed.
     */
    public void updateFuelTankReading(int FuelTankID, String LatestReading)
    {
        try
        {
            // New value for one column
            ContentValues values = new ContentValues();
            values.put("LatestReading", LatestReading);

            // Which row to update, based on DieselTankId selection
            String selection = "DieselTankId = '"+ DatabaseHelper.ConvertIntToDecimal(FuelTankID) +"'";

            TheDataBase.update(
                    "DieselTanks",
                    values,
                    selection, null);

        }catch(Exception ignored){}
    }

    /**
     * ColumnName is used as given as the ContentValues key; an unknown column makes update throw,
     * which is swallowed. For example ("Barcode_Number", "ABC") lets getMachineFromBarcode("ABC")
     * find that machine.
     */
    public void updateMachineColumn(int MachineID,String ColumnName, String Value)
    {
        try
        {
            // New value for one column
            ContentValues values = new ContentValues();
            values.put(ColumnName, Value);

            // Which row to update, based on MachineId selection
            String selection = "MachineId = '"+ DatabaseHelper.ConvertIntToDecimal(MachineID) +"'";

            TheDataBase.update(
                    "Machines",
                    values,
                    selection, null);

        }catch(Exception ignored){}
    }

    /**
     * Description is the column Get_FuelTank_Barcode matches, so this also changes which scanned
     * text finds the tank.
     */
    public void updateFuelTankDescription(int FuelTankID, String Description)
    {
        try
        {
            // New value for one column
            ContentValues values = new ContentValues();
            values.put("Description", Description);

            // Which row to update, based on DieselTankId selection
            String selection = "DieselTankId = '"+ DatabaseHelper.ConvertIntToDecimal(FuelTankID) +"'";

            TheDataBase.update(
                    "DieselTanks",
                    values,
                    selection, null);

        }catch(Exception ignored){}
    }

}
