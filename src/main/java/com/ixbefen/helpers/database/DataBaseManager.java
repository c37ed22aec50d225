/*
 * Wraps one SQLite database that stores purchase orders, harvest button clicks, fuel fills, HSE
 * documents with their revisions and folders, the user, customers and one sync-info row. A caller
 * sets a Context with setContext and then calls initialize. That call opens the database through
 * the nested OpenHelper, keeps the writable handle in TheDataBase and records the file path in the
 * static filePath for backupDB. Insert methods bind model fields into compiled statements, and
 * readers walk a cursor and map each row back onto a model object. Numeric ids are written with
 * bindDouble and looked up through DatabaseHelper.ConvertIntToDecimal.
 */
package com.ixbefen.helpers.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.Environment;

import com.ixbefen.helpers.DatabaseHelper;
import com.ixbefen.helpers.api.apimodels.ATKFolder;
import com.ixbefen.helpers.api.apimodels.FuelFill;
import com.ixbefen.helpers.api.apimodels.HSEDocument;
import com.ixbefen.helpers.api.apimodels.HSEDocumentRevision;
import com.ixbefen.helpers.api.apimodels.HarvestRecord;
import com.ixbefen.helpers.api.apimodels.PurchaseOrder;
import com.ixbefen.helpers.api.apimodels.User;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Results follow a few conventions. Most writers return "true" on success or the exception's
 * toString text, and several void writers swallow any exception. Some readers catch and return a
 * fallback such as null, 0, "failed", "Folders" or exception text. Most cursor readers let
 * exceptions reach the caller.
 */
@SuppressWarnings({"ConstantConditions", "ResultOfMethodCallIgnored", "Convert2Diamond", "SameParameterValue"})
public class DataBaseManager {
    // The file name and schema version handed to OpenHelper; raising the version makes
    // OpenHelper.onUpgrade run on an existing database.
    private final static String DATABASE_NAME = "TabletRiskApp.db";
    private final static int DATABASE_VERSION = 1;
    // Static, so the path is shared by every instance. It stays empty until initialize succeeds,
    // and backupDB opens it directly, so a backup taken before initialize fails and returns the
    // exception text.
    static String filePath = "";
    // Must be set with setContext before initialize, which builds OpenHelper from it, and before
    // backupDB, which asks it for the external files folder; with a null context both fail.
    Context context = null;
    // Writable handle opened by initialize. It is null until then and stays null if opening fails,
    // so later calls either throw or fall into their catch blocks.
    private SQLiteDatabase TheDataBase;

    /**
     * The older screens report a caught fault here. The database has no error table, so the
     * record goes to the device log.
     */
    public void AddError(com.ixbefen.models.admin.Error error) {
        // The activity value becomes the log tag by string concatenation, so a null activity gives
        // the tag "null" instead of throwing.
        android.util.Log.e(error.getActivityOccuredOn() + "", error.getErrorTitle() + ": " + error.getErrorMessage());
    }

    // Two modes are chosen by startDate. The word SPECIFIC, in any letter case, turns endDate into
    // a purchase order id and returns that order, while any other value starts a date range ending
    // at endDate. Results come newest first by DateAdded, and there is no catch, so a missing
    // column throws to the caller.
    public List<PurchaseOrder> Get_PurchaseOrders(String startDate, String endDate) {
        Cursor cursor;
        if (startDate.equalsIgnoreCase("SPECIFIC")) {
            // In SPECIFIC mode endDate must hold a whole number. For example ("specific", "42")
            // parses 42 and matches PurchaseOrderId against its ConvertIntToDecimal form, while
            // "abc" throws NumberFormatException before any query runs.
            cursor = TheDataBase.query("PurchaseOrders", null, "PurchaseOrderId = '" + DatabaseHelper.ConvertIntToDecimal(Integer.parseInt(endDate)) + "'", null, null, null, "DateAdded DESC");
        } else {
            // Dates are compared as text, so the range only works when DateAdded and both bounds
            // use the same sortable format. Both bounds are inclusive: the end date covers the
            // whole day, so an order added at "yyyy-MM-dd HH:mm:ss" on the end date is kept.
            cursor = TheDataBase.query("PurchaseOrders", null, "DateAdded >= ? AND DateAdded <= ?", new String[]{startDate, endDate + " 23:59:59"}, null, null, "DateAdded DESC");
        }

        // The list is sized from the row count, and the cursor is walked from its first row until
        // it passes the last; an empty result skips the loop and returns an empty list.
        List<PurchaseOrder> theList = new ArrayList<>(cursor.getCount());
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            PurchaseOrder theRecord = new PurchaseOrder();
            theRecord.setpurchaseOrderID(cursor.getInt(cursor.getColumnIndexOrThrow("PurchaseOrderId")));
            theRecord.setpurchaseOrderNumber(cursor.getString(cursor.getColumnIndexOrThrow("PO_Number")));
            theRecord.setcompanyID(cursor.getInt(cursor.getColumnIndexOrThrow("OLDCompanyId")));
            theRecord.setdateAdded(cursor.getString(cursor.getColumnIndexOrThrow("DateAdded")));
            theRecord.setaddedByUserID(cursor.getInt(cursor.getColumnIndexOrThrow("OLDUserId")));
            theRecord.settaskName(cursor.getString(cursor.getColumnIndexOrThrow("TaskName")));
            theRecord.settaskReferenceNumber(cursor.getString(cursor.getColumnIndexOrThrow("TaskRefNumber")));
            theRecord.setatkTaskID(cursor.getInt(cursor.getColumnIndexOrThrow("OLDWorklistId")));
            theRecord.setsupplierName(cursor.getString(cursor.getColumnIndexOrThrow("SupplierName")));
            theRecord.setorderDescription(cursor.getString(cursor.getColumnIndexOrThrow("OrderDescription")));
            theRecord.setpartNumber(cursor.getString(cursor.getColumnIndexOrThrow("PartNumber")));
            theRecord.setpartQuantity(cursor.getString(cursor.getColumnIndexOrThrow("PartQuantity")));
            theRecord.settotalPartPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("TotalPartPrice")));
            theRecord.setshippingCost(cursor.getDouble(cursor.getColumnIndexOrThrow("ShippingCost")));
            theRecord.settotalPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("TotalPrice")));
            theRecord.setpurchaseTerms(cursor.getString(cursor.getColumnIndexOrThrow("PurchaseTerms")));
            theRecord.setcomments(cursor.getString(cursor.getColumnIndexOrThrow("Comments")));
            theRecord.setimageMediaURL(cursor.getString(cursor.getColumnIndexOrThrow("CaptureImage_MediaId")));
            theRecord.setsignatureMediaURL(cursor.getString(cursor.getColumnIndexOrThrow("Signature_MediaId")));
            theRecord.setcostCode(cursor.getString(cursor.getColumnIndexOrThrow("CostCode")));
            theRecord.setsiteName(cursor.getString(cursor.getColumnIndexOrThrow("SiteName")));
            // Complete holds text, so parseBoolean yields true only for "true" in any letter case;
            // an empty or null value reads as false.
            theRecord.setcomplete(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("Complete"))));
            theRecord.setinvoiceTotal(cursor.getDouble(cursor.getColumnIndexOrThrow("InvoiceTotal")));
            theRecord.setinvoiceVAT(cursor.getDouble(cursor.getColumnIndexOrThrow("InvoiceVAT")));
            theRecord.setinvoiceGross(cursor.getDouble(cursor.getColumnIndexOrThrow("InvoiceGross")));
            theRecord.setinvoiceMediaURL(cursor.getString(cursor.getColumnIndexOrThrow("Invoice_MediaId")));
            theRecord.setinvoiceDate(cursor.getString(cursor.getColumnIndexOrThrow("InvoiceDate")));
            theList.add(theRecord);
            cursor.moveToNext();
        }
        cursor.close();

        return theList;
    }

    // Marks one order complete and stores the given invoice total, leaving the other invoice
    // columns as they were. An id that matches no row updates nothing, and any exception is
    // swallowed, so the caller gets no sign of either.
    public void updatePurchaseOrderComplete(int purchaseOrderID, String invoiceTotal) {
        try {
            ContentValues theData = new ContentValues();
            // Complete is stored as the text "true", as insertPurchaseOrders writes it and
            // Get_PurchaseOrders reads it back with Boolean.parseBoolean.
            theData.put("Complete", "true");
            // The total goes in as the caller's string. Get_PurchaseOrders reads the column with
            // getDouble, so a string such as "12.50" comes back as 12.5.
            theData.put("InvoiceTotal", invoiceTotal);
            TheDataBase.update("PurchaseOrders", theData, "PurchaseOrderId = ?", new String[]{DatabaseHelper.ConvertIntToDecimal(purchaseOrderID)});
        } catch (Exception ignored) {
        }
    }

    // Writes each order as one row, replacing an existing row that clashes on a unique key, and
    // returns "true" or the exception's text. No transaction is opened, so if one order fails, the
    // orders before it stay written and the rest are skipped. Most null text fields become empty
    // strings, but the purchase order number and date added are bound as they are, and bindString
    // throws on null.
    public String insertPurchaseOrders(List<PurchaseOrder> theOrders) {
        try {
            for (int i = 0; i < theOrders.size(); i++) {
                // The statement is compiled and closed once per order. Its 28 placeholders follow
                // the column list, so a new column needs its name, a ? and a bind call at the
                // matching index.
                SQLiteStatement statement = TheDataBase.compileStatement("INSERT OR REPLACE INTO PurchaseOrders(PurchaseOrderId, PO_Number, OLDCompanyId, DateAdded, DateCompleted, OLDUserId, TaskName, TaskRefNumber, OLDWorklistId, SupplierName, OrderDescription, PartNumber, PartQuantity, TotalPartPrice, ShippingCost, TotalPrice, PurchaseTerms, Comments, CaptureImage_MediaId, Signature_MediaId, CostCode, SiteName, Complete, InvoiceTotal, InvoiceVAT, InvoiceGross, Invoice_MediaId, InvoiceDate) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                // Ids are bound as doubles, so they are stored as REAL values; the other methods
                // here pass ids through DatabaseHelper.ConvertIntToDecimal when they look rows up.
                statement.bindDouble(1, theOrders.get(i).getpurchaseOrderID());
                statement.bindString(2, theOrders.get(i).getpurchaseOrderNumber());
                statement.bindDouble(3, theOrders.get(i).getcompanyID());
                statement.bindString(4, theOrders.get(i).getdateAdded());
                statement.bindString(5, (theOrders.get(i).getinvoiceDate() == null) ? "" : theOrders.get(i).getinvoiceDate());
                statement.bindDouble(6, theOrders.get(i).getaddedByUserID());
                statement.bindString(7, (theOrders.get(i).gettaskName() == null) ? "" : theOrders.get(i).gettaskName());
                statement.bindString(8, (theOrders.get(i).gettaskReferenceNumber() == null) ? "" : theOrders.get(i).gettaskReferenceNumber());
                statement.bindDouble(9, theOrders.get(i).getatkTaskID());
                statement.bindString(10, (theOrders.get(i).getsupplierName() == null) ? "" : theOrders.get(i).getsupplierName());
                statement.bindString(11, (theOrders.get(i).getorderDescription() == null) ? "" : theOrders.get(i).getorderDescription());
                statement.bindString(12, (theOrders.get(i).getpartNumber() == null) ? "" : theOrders.get(i).getpartNumber());
                statement.bindString(13, (theOrders.get(i).getpartQuantity() == null) ? "" : theOrders.get(i).getpartQuantity());
                statement.bindDouble(14, theOrders.get(i).gettotalPartPrice());
                statement.bindDouble(15, theOrders.get(i).getshippingCost());
                statement.bindDouble(16, theOrders.get(i).gettotalPrice());
                statement.bindString(17, (theOrders.get(i).getpurchaseTerms() == null) ? "" : theOrders.get(i).getpurchaseTerms());
                statement.bindString(18, (theOrders.get(i).getcomments() == null) ? "" : theOrders.get(i).getcomments());
                statement.bindString(19, (theOrders.get(i).getimageMediaURL() == null) ? "" : theOrders.get(i).getimageMediaURL());
                statement.bindString(20, (theOrders.get(i).getsignatureMediaURL() == null) ? "" : theOrders.get(i).getsignatureMediaURL());
                statement.bindString(21, (theOrders.get(i).getcostCode() == null) ? "" : theOrders.get(i).getcostCode());
                statement.bindString(22, (theOrders.get(i).getsiteName() == null) ? "" : theOrders.get(i).getsiteName());
                // Complete is stored as the text "true" or "false", which Get_PurchaseOrders
                // parses back.
                statement.bindString(23, Boolean.toString(theOrders.get(i).getcomplete()));
                statement.bindDouble(24, theOrders.get(i).getinvoiceTotal());
                statement.bindDouble(25, theOrders.get(i).getinvoiceVAT());
                statement.bindDouble(26, theOrders.get(i).getinvoiceGross());
                statement.bindString(27, (theOrders.get(i).getinvoiceMediaURL() == null) ? "" : theOrders.get(i).getinvoiceMediaURL());
                statement.bindString(28, (theOrders.get(i).getinvoiceDate() == null) ? "" : theOrders.get(i).getinvoiceDate());
                statement.executeInsert();
                statement.close();
            }
            return "true";
        } catch (Exception e) {
            return e.toString();
        }
    }

    // Copies the raw database file to atk_db_file.db in the app's external DCIM files folder, 1024
    // bytes at a time, and returns "true" or the exception's text. Files.newOutputStream truncates
    // an existing file, so each backup replaces the previous copy.
    public String backupDB() {
        try {
            String fileName = "atk_db_file";
            // The folder comes from the context given to setContext; concatenating with "" turns
            // the File into its path text.
            String extr = context.getExternalFilesDir(Environment.DIRECTORY_DCIM) + "";
            File mFolder = new File(extr);
            if (!mFolder.exists()) {
                // Only the last folder level is created and mkdir's result is ignored; a failure
                // shows up when the output stream is opened.
                mFolder.mkdir();
            }

            File outputFile = new File(mFolder.getPath() + File.separator + fileName + ".db");
            // filePath is the path initialize recorded; before initialize it is empty and opening
            // it throws.
            FileInputStream fis = new FileInputStream(filePath);
            OutputStream os = Files.newOutputStream(outputFile.toPath());

            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of file, which ends the loop; the > 0 test also stops on a
            // zero-length read.
            while ((length = fis.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }

            os.flush();
            os.close();
            fis.close();
            return "true";
        } catch (Exception e) {
            return e.toString();
        }
    }

    // Sets SyncedToServer to "TRUE" for one click, which takes it out of getButtonClicksForSync's
    // results because that query matches only "FALSE" and "false". Errors, and an id with no row,
    // pass silently.
    public void updateButtonClickSynced(int recordID) {
        try {
            ContentValues values = new ContentValues();
            values.put("SyncedToServer", "TRUE");
            TheDataBase.update("ButtonClicks", values, "ButtonClickId = ?", new String[]{DatabaseHelper.ConvertIntToDecimal(recordID)});
        } catch (Exception ignored) {
        }
    }

    // Removes every click recorded for the user, synced or not; failures are swallowed.
    public void deleteButtonClicksForUser(int userID) {
        try {
            String deleteQuery = "DELETE FROM ButtonClicks WHERE UserId = '" + DatabaseHelper.ConvertIntToDecimal(userID) + "'";
            SQLiteStatement deleteStmt = TheDataBase.compileStatement(deleteQuery);
            deleteStmt.execute();
            deleteStmt.close();
        } catch (Exception ignored) {
        }
    }

    // The table and column names are spliced into the SQL text and only the id value is formatted,
    // so both names must be existing identifiers. An unknown name makes compileStatement throw,
    // and that exception is swallowed like any other.
    public void genericDelete(String tableName, String columnName, int recordID) {
        try {
            String deleteQuery = "DELETE FROM " + tableName + " WHERE " + columnName + " = '" + DatabaseHelper.ConvertIntToDecimal(recordID) + "'";
            SQLiteStatement deleteStmt = TheDataBase.compileStatement(deleteQuery);
            deleteStmt.execute();
            deleteStmt.close();
        } catch (Exception ignored) {
        }
    }

    // Deletes the WorkList row for one id. This method does not touch WorkListSteps rows, and
    // errors are swallowed.
    public void deleteSpecificTask(int worklistId) {
        try {
            String deleteQuery = "DELETE FROM WorkList WHERE worklistId = '" + DatabaseHelper.ConvertIntToDecimal(worklistId) + "'";
            SQLiteStatement deleteStmt = TheDataBase.compileStatement(deleteQuery);
            deleteStmt.execute();
            deleteStmt.close();
        } catch (Exception ignored) {
        }
    }

    // Returns the first row of the User table mapped to a User. When the table is empty, get(0)
    // throws and the catch turns that, like any other exception, into null. Every row is mapped
    // but only the first is returned, and with no ORDER BY that is whichever row SQLite gives
    // first.
    public User getUser() {
        try {
            Cursor cursor = TheDataBase.query("User", null, null, null, null, null, null);
            List<User> usersList = new ArrayList<User>(cursor.getCount());
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                User theRecord = new User();
                theRecord.setcompanyID(cursor.getInt(cursor.getColumnIndexOrThrow("CompanyId")));
                theRecord.setfirstname(cursor.getString(cursor.getColumnIndexOrThrow("FirstName")));
                theRecord.setpassword(cursor.getString(cursor.getColumnIndexOrThrow("Password")));
                theRecord.setsurname(cursor.getString(cursor.getColumnIndexOrThrow("SurName")));
                theRecord.setuserID(cursor.getInt(cursor.getColumnIndexOrThrow("UserId")));
                theRecord.setemailAddress(cursor.getString(cursor.getColumnIndexOrThrow("EmailAddress")));
                theRecord.setfullName(cursor.getString(cursor.getColumnIndexOrThrow("fullName")));

                try {
                    // parseBoolean itself never throws, so this catch fires only when the enabled
                    // column is missing. An absent column then counts as enabled, while a null
                    // value counts as disabled.
                    theRecord.setenabled(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("enabled"))));
                } catch (Exception ex) {
                    theRecord.setenabled(true);
                }
                theRecord.setoccupationDescription(cursor.getString(cursor.getColumnIndexOrThrow("Occupation")));
                usersList.add(theRecord);
                cursor.moveToNext();
            }
            cursor.close();
            return usersList.get(0);
        } catch (Exception e) {
            return null;
        }
    }

    // Returns the answer text of the worklist's step named Scrapping/Rebottling.
    // simpleQueryForString takes the first row's first column, and with no matching row it throws,
    // so the caller receives the exception's text instead of an answer.
    public String getIBCScrappingRebottling(int worklistID) {
        try {
            String theQuery = "SELECT answer from WorkListSteps WHERE WorKListId ='" + DatabaseHelper.ConvertIntToDecimal(worklistID) + "' AND name = 'Scrapping/Rebottling'";
            SQLiteStatement sqlStatement = TheDataBase.compileStatement(theQuery);
            return sqlStatement.simpleQueryForString();
        } catch (Exception e) {
            return e.toString();
        }
    }

    // Like getIBCScrappingRebottling, but matches on StepTypeName, bound as a parameter;
    // String.valueOf turns a null type into the text "null". There is no catch, so a missing row
    // throws to the caller.
    public String getIBCScrappingRebottlingNumber(int worklistID, String containerType) {
        String theQuery = "SELECT answer from WorkListSteps WHERE WorKListId ='" + DatabaseHelper.ConvertIntToDecimal(worklistID) + "' AND StepTypeName = ?";
        SQLiteStatement sqlStatement = TheDataBase.compileStatement(theQuery);
        sqlStatement.bindString(1, String.valueOf(containerType));
        return sqlStatement.simpleQueryForString();
    }

    // Reads LastSync from the single row that insertATKSystemInfo leaves; it throws when the table
    // is empty or missing.
    public String Get_LastSyncDate() {
        SQLiteStatement sqlStatement = TheDataBase.compileStatement("SELECT LastSync from ATKSystemInfo LIMIT 1");
        return sqlStatement.simpleQueryForString();
    }

    // Leaves one sync record: the table is dropped and recreated before the insert, so each call
    // replaces the previous row whatever its id. Any exception is swallowed, and one raised after
    // the drop leaves the table empty or absent.
    public void insertATKSystemInfo(String ATKSystemInfoID, String lastSync, String lastSyncType, String lastSyncStart, String lastSyncEnd) {
        try {
            TheDataBase.execSQL("DROP TABLE IF EXISTS ATKSystemInfo");
            // The recreated table has a text primary key, and the id passed in is stored as given.
            TheDataBase.execSQL("CREATE TABLE ATKSystemInfo (ATKSystemInfoId VARCHAR(200) PRIMARY KEY, LastSync VARCHAR(200),LastSyncType VARCHAR(200),LastSyncStart VARCHAR(200),LastSyncEnd VARCHAR(200))");

            SQLiteStatement statement = TheDataBase.compileStatement("INSERT OR REPLACE INTO ATKSystemInfo(ATKSystemInfoId,LastSync,LastSyncType,LastSyncStart,LastSyncEnd) VALUES(?,?,?,?,?)");
            statement.bindString(1, ATKSystemInfoID);
            statement.bindString(2, lastSync);
            statement.bindString(3, lastSyncType);
            statement.bindString(4, lastSyncStart);
            statement.bindString(5, lastSyncEnd);
            statement.executeInsert();
            statement.close();
        } catch (Exception ignored) {
        }
    }

    // Returns the stored user id as text, or "failed" if the query throws. replace removes every
    // ".0" in the text, so "12.0" becomes "12".
    public String getUserId() {
        String theResult = "failed";
        try {
            String theQuery = "SELECT UserId from User";
            SQLiteStatement sqlStatement = TheDataBase.compileStatement(theQuery);
            theResult = sqlStatement.simpleQueryForString().replace(".0", "");
        } catch (Exception ignored) {
        }
        return theResult;
    }

    // Counts the worklist's steps whose completed column is exactly the text "true", and returns 0
    // on any error. For a worklist with 5 steps of which 2 hold "true", the result is 2.
    public int getIncompleteStepsCount(int worklistID) {
        int cnt;
        try {
            String theQuery = "SELECT COUNT(*) from WorkListSteps WHERE WorKListId = '" + DatabaseHelper.ConvertIntToDecimal(worklistID) + "' AND completed = 'true'";
            SQLiteStatement sqlStatement = TheDataBase.compileStatement(theQuery);
            cnt = Integer.parseInt(sqlStatement.simpleQueryForString());
        } catch (Exception e) {
            cnt = 0;
        }
        return cnt;
    }

    // Counts every step of the worklist. Errors yield 0, so a failed query cannot be told apart
    // from a worklist with no steps.
    public int getStepsCount(int worklistID) {
        int cnt;
        try {
            String theQuery = "SELECT COUNT(*) from WorkListSteps WHERE WorKListId = '" + DatabaseHelper.ConvertIntToDecimal(worklistID) + "'";
            SQLiteStatement sqlStatement = TheDataBase.compileStatement(theQuery);
            cnt = Integer.parseInt(sqlStatement.simpleQueryForString());
        } catch (Exception e) {
            cnt = 0;
        }
        return cnt;
    }

    // Stores one button click, replacing a row that clashes on a unique key, and returns "true" or
    // the exception's text. The record's processed value goes into SyncedToServer, so a new click
    // must carry "FALSE" or "false" for getButtonClicksForSync to pick it up. Text fields use
    // bindString, so a null field throws and its text is returned.
    public String insertHarvestRecord(HarvestRecord harvestRecord) {
        try {
            SQLiteStatement statement = TheDataBase.compileStatement("INSERT OR REPLACE INTO ButtonClicks(ButtonClickId,Val_UpDown,CompanyId,UserId,FullName,TeamName,Occupation,BlockName,ShortDate,LongDate,AdditionalValue,AdditionalValue_2,SyncedToServer) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)");
            statement.bindDouble(1, harvestRecord.getharvestRecordID());
            // Val_UpDown is stored as text, and the SUM queries below add these values. Text that
            // SQLite cannot read as a number counts as 0 in those sums, so each value should be
            // numeric text such as "1".
            statement.bindString(2, harvestRecord.getval_UpDown());
            statement.bindDouble(3, harvestRecord.getcompanyID());
            statement.bindDouble(4, harvestRecord.getuserID());
            statement.bindString(5, harvestRecord.getfullName());
            statement.bindString(6, harvestRecord.getteamName());
            statement.bindString(7, harvestRecord.getoccupation());
            statement.bindString(8, harvestRecord.getblockName());
            statement.bindString(9, harvestRecord.getshortDate());
            statement.bindString(10, harvestRecord.getlongDate());
            statement.bindString(11, harvestRecord.getadditionalValue());
            statement.bindString(12, harvestRecord.getadditionalValue_2());
            statement.bindString(13, harvestRecord.getprocessed());
            statement.executeInsert();
            statement.close();
            return "true";
        } catch (Exception e) {
            return e.toString();
        }
    }

    // Stores each fuel fill as a DieselFillRecordHistory row. Any exception ends the loop silently
    // and keeps the rows already written.
    public void insertFuelHistory(List<FuelFill> historyList) {
        try {
            for (int i = 0; i < historyList.size(); i++) {
                SQLiteStatement statement = TheDataBase.compileStatement("INSERT OR REPLACE INTO DieselFillRecordHistory(DieselFillRecordId,MachineId,Litres,ConsumptionRate,FillDate,SourceTank,Hours) VALUES(?,?,?,?,?,?,?)");
                statement.bindDouble(1, historyList.get(i).getfuelFillID());
                // The fill's destination id is stored as MachineId, the column GetFuelFillHistory
                // filters on.
                statement.bindDouble(2, historyList.get(i).getdestinationID());
                statement.bindDouble(3, historyList.get(i).getlitres());
                statement.bindDouble(4, historyList.get(i).getcurrentConsumption());
                // Only the date part before "T" or the space is stored. For example,
                // "2020-03-01T08:15:00" or "2020-03-01 08:15:00" is stored as "2020-03-01", which
                // GetFuelFillHistory compares as text. A null dateFilled throws and stops the loop.
                statement.bindString(5, historyList.get(i).getdateFilled().split("[T ]")[0]);
                statement.bindDouble(6, historyList.get(i).getsourceID());
                statement.bindDouble(7, historyList.get(i).getmachineHours());
                statement.executeInsert();
                statement.close();
            }
        } catch (Exception ignored) {
        }
    }

    // Throws SQLiteDoneException if the folder is unknown. The parent id is stored as REAL text
    // such as "5.0" (insertATKFolders binds it with bindDouble), so it is read as a double.
    public int getParentFolderId(int atkID) {
        // The id is compared as text against its ConvertIntToDecimal form, and only the first
        // matching row's value is read.
        String theQuery = "SELECT Parent_ATKFolderId from ATKFolder WHERE ATKFolderId = '" + DatabaseHelper.ConvertIntToDecimal(atkID) + "'";
        SQLiteStatement sqlStatement = TheDataBase.compileStatement(theQuery);
        // The cast drops any fraction, so "5.0" gives 5; a non-numeric value throws
        // NumberFormatException to the caller.
        return (int) Double.parseDouble(sqlStatement.simpleQueryForString());
    }

    // Returns the ATK_FileName of the folder whose own id is given. Any failure, including an
    // unknown id, yields "Folders".
    public String getParentFolderName(int atkID) {
        try {
            String theQuery = "SELECT ATK_FileName from ATKFolder WHERE ATKFolderId = '" + DatabaseHelper.ConvertIntToDecimal(atkID) + "'";
            SQLiteStatement sqlStatement = TheDataBase.compileStatement(theQuery);
            return sqlStatement.simpleQueryForString();
        } catch (Exception e) {
            return "Folders";
        }
    }

    // Lists each block worked by the team and occupation on the given day, once per name and
    // sorted by name; distinct and the GROUP BY on the same column both collapse duplicates. The
    // arguments are bound in the query's order (team, occupation, day), which differs from the
    // method's parameter order.
    public List<String> Get_DistinctBlocks(String shortDate, String teamName, String occupation) {
        Cursor cursor = TheDataBase.query(true, "ButtonClicks", new String[]{"BlockName"}, "TeamName = ? AND Occupation = ? AND ShortDate = ?",
                new String[]{teamName, occupation, shortDate}, "BlockName", null, "BlockName", null);
        List<String> theList = new ArrayList<String>(cursor.getCount());
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            theList.add(cursor.getString(cursor.getColumnIndexOrThrow("BlockName")));
            cursor.moveToNext();
        }

        cursor.close();
        return theList;
    }

    // Returns every click for the team, occupation and day, sorted by FullName, with the same
    // column mapping that getButtonClicksForSync uses.
    public List<HarvestRecord> Get_ButtonClicks(String shortDate, String teamName, String occupation) {
        Cursor cursor = TheDataBase.query("ButtonClicks", null, "TeamName = ? AND Occupation = ? AND ShortDate = ?", new String[]{teamName, occupation, shortDate}, null, null, "FullName ASC");
        List<HarvestRecord> historyList = new ArrayList<HarvestRecord>(cursor.getCount());
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            HarvestRecord theRecord = new HarvestRecord();
            theRecord.setharvestRecordID(cursor.getInt(cursor.getColumnIndexOrThrow("ButtonClickId")));
            theRecord.setval_UpDown(cursor.getString(cursor.getColumnIndexOrThrow("Val_UpDown")));
            theRecord.setcompanyID(cursor.getInt(cursor.getColumnIndexOrThrow("CompanyId")));
            theRecord.setuserID(cursor.getInt(cursor.getColumnIndexOrThrow("UserId")));
            theRecord.setfullName(cursor.getString(cursor.getColumnIndexOrThrow("FullName")));
            theRecord.setteamName(cursor.getString(cursor.getColumnIndexOrThrow("TeamName")));
            theRecord.setoccupation(cursor.getString(cursor.getColumnIndexOrThrow("Occupation")));
            theRecord.setblockName(cursor.getString(cursor.getColumnIndexOrThrow("BlockName")));
            theRecord.setshortDate(cursor.getString(cursor.getColumnIndexOrThrow("ShortDate")));
            theRecord.setlongDate(cursor.getString(cursor.getColumnIndexOrThrow("LongDate")));
            theRecord.setadditionalValue(cursor.getString(cursor.getColumnIndexOrThrow("AdditionalValue")));
            theRecord.setadditionalValue_2(cursor.getString(cursor.getColumnIndexOrThrow("AdditionalValue_2")));
            theRecord.setprocessed(cursor.getString(cursor.getColumnIndexOrThrow("SyncedToServer")));
            historyList.add(theRecord);
            cursor.moveToNext();
        }

        cursor.close();

        return historyList;
    }

    // Returns a machine's fills whose FillDate lies between the two bounds, both inclusive, oldest
    // first. FillDate holds only the date part, so bounds should be "yyyy-MM-dd" text. An end
    // bound with a time appended still keeps its day, but a start bound with a time part excludes
    // its own day, because the shorter date text sorts before it.
    public List<FuelFill> GetFuelFillHistory(String startDate, String endDate, int machineID) {
        // The machine id is bound as its ConvertIntToDecimal text, to compare with the value
        // insertFuelHistory wrote with bindDouble.
        Cursor cursor = TheDataBase.query("DieselFillRecordHistory", null, "MachineId = ? AND FillDate >= ? AND FillDate <= ?", new String[]{DatabaseHelper.ConvertIntToDecimal(machineID), startDate, endDate}, null, null, "FillDate");

        List<FuelFill> historyList = new ArrayList<>(cursor.getCount());
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            FuelFill fuelFill = new FuelFill();
            fuelFill.setfuelFillID(cursor.getInt(cursor.getColumnIndexOrThrow("DieselFillRecordId")));
            fuelFill.setdestinationID(cursor.getInt(cursor.getColumnIndexOrThrow("MachineId")));
            fuelFill.setlitres(cursor.getDouble(cursor.getColumnIndexOrThrow("Litres")));
            fuelFill.setcurrentConsumption(cursor.getDouble(cursor.getColumnIndexOrThrow("ConsumptionRate")));
            fuelFill.setdateFilled(cursor.getString(cursor.getColumnIndexOrThrow("FillDate")));
            fuelFill.setsourceID(cursor.getInt(cursor.getColumnIndexOrThrow("SourceTank")));
            fuelFill.setmachineHours(cursor.getDouble(cursor.getColumnIndexOrThrow("Hours")));
            historyList.add(fuelFill);
            cursor.moveToNext();
        }

        cursor.close();

        return historyList;
    }

    // Adds up Val_UpDown for the team, occupation and day and returns the sum as text; SUM over no
    // rows yields NULL. Errors return the exception's text, so callers that parse the result as a
    // number must expect non-numeric text.
    public String getButtonClicksTotal(String shortDate, String teamName, String occupation) {
        try {
            String selectQuery = "SELECT SUM(Val_UpDown) from ButtonClicks WHERE TeamName = ? AND Occupation = ? AND ShortDate = ?";
            SQLiteStatement sqlStatement = TheDataBase.compileStatement(selectQuery);
            // String.valueOf turns a null argument into "null", which then matches only rows
            // holding that text instead of failing the bind.
            sqlStatement.bindAllArgsAsStrings(new String[]{String.valueOf(teamName), String.valueOf(occupation), String.valueOf(shortDate)});
            return sqlStatement.simpleQueryForString();
        } catch (Exception e) {
            return e.toString();
        }
    }

    // Returns the earliest LongDate for the team, occupation and day, over one block or over every
    // block when blockName is "ALL" in any case. LongDate is ordered as text, so the result is the
    // earliest only when all values share one sortable format. No matching row makes
    // simpleQueryForString throw, and the exception text is returned.
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public String getButtonClicksStartTime(String shortDate, String teamName, String occupation, String blockName) {
        try {
            String theQuery;
            String[] theArgs;
            // A null blockName throws here, and the catch then returns the exception's text.
            if (blockName.equalsIgnoreCase("ALL")) {
                theQuery = "SELECT LongDate from ButtonClicks WHERE TeamName = ? AND Occupation = ? AND ShortDate = ? ORDER BY LongDate ASC LIMIT 1";
                theArgs = new String[]{String.valueOf(teamName), String.valueOf(occupation), String.valueOf(shortDate)};
            } else {
                theQuery = "SELECT LongDate from ButtonClicks WHERE TeamName = ? AND Occupation = ? AND ShortDate = ? AND BlockName = ? ORDER BY LongDate ASC LIMIT 1";
                theArgs = new String[]{String.valueOf(teamName), String.valueOf(occupation), String.valueOf(shortDate), blockName};
            }
            SQLiteStatement sqlStatement = TheDataBase.compileStatement(theQuery);
            sqlStatement.bindAllArgsAsStrings(theArgs);
            return sqlStatement.simpleQueryForString();
        } catch (Exception e) {
            return e.toString();
        }
    }

    // Mirrors getButtonClicksStartTime but orders descending, so it returns the latest LongDate;
    // the same "ALL" rule and error text apply.
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public String getButtonClicksEndTime(String shortDate, String teamName, String occupation, String blockName) {
        try {
            String theQuery;
            String[] theArgs;
            if (blockName.equalsIgnoreCase("ALL")) {
                theQuery = "SELECT LongDate from ButtonClicks WHERE TeamName = ? AND Occupation = ? AND ShortDate = ? ORDER BY LongDate DESC LIMIT 1";
                theArgs = new String[]{String.valueOf(teamName), String.valueOf(occupation), String.valueOf(shortDate)};
            } else {
                theQuery = "SELECT LongDate from ButtonClicks WHERE TeamName = ? AND Occupation = ? AND ShortDate = ? AND BlockName = ? ORDER BY LongDate DESC LIMIT 1";
                theArgs = new String[]{String.valueOf(teamName), String.valueOf(occupation), String.valueOf(shortDate), blockName};
            }
            SQLiteStatement sqlStatement = TheDataBase.compileStatement(theQuery);
            sqlStatement.bindAllArgsAsStrings(theArgs);
            return sqlStatement.simpleQueryForString();
        } catch (Exception e) {
            return e.toString();
        }
    }

    // Sums Val_UpDown for clicks whose LongDate lies between startTime and endTime, both inclusive
    // and compared as text. The bounds must use LongDate's format, which values returned by
    // getButtonClicksStartTime and getButtonClicksEndTime already have.
    public String getButtonClicksBetweenInterval(String shortDate, String teamName, String occupation, String startTime, String endTime) {
        try {
            String theQuery = "SELECT SUM(Val_UpDown) from ButtonClicks WHERE TeamName = ? AND Occupation = ? AND ShortDate = ? AND LongDate >= ? AND LongDate <= ?";
            SQLiteStatement sqlStatement = TheDataBase.compileStatement(theQuery);
            sqlStatement.bindAllArgsAsStrings(new String[]{String.valueOf(teamName), String.valueOf(occupation), String.valueOf(shortDate), String.valueOf(startTime), String.valueOf(endTime)});
            return sqlStatement.simpleQueryForString();
        } catch (Exception e) {
            return e.toString();
        }
    }

    // Sums Val_UpDown for one user on the team, occupation and day. The three text values are
    // bound, while the user id is written into the SQL text through
    // DatabaseHelper.ConvertIntToDecimal, and errors come back as the exception's text.
    public String getButtonClicksByUser(String shortDate, String teamName, String occupation, int userID) {
        try {
            String theQuery = "SELECT SUM(Val_UpDown) from ButtonClicks WHERE TeamName = ? AND Occupation = ? AND ShortDate = ? AND UserId = '" + DatabaseHelper.ConvertIntToDecimal(userID) + "'";
            SQLiteStatement sqlStatement = TheDataBase.compileStatement(theQuery);
            sqlStatement.bindAllArgsAsStrings(new String[]{String.valueOf(teamName), String.valueOf(occupation), String.valueOf(shortDate)});
            return sqlStatement.simpleQueryForString();
        } catch (Exception e) {
            return e.toString();
        }
    }

    // Returns clicks not yet sent, newest first, where SyncedToServer is exactly "FALSE" or
    // "false". Each row is mapped as Get_ButtonClicks maps it, and updateButtonClickSynced takes a
    // click out of this list.
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public List<HarvestRecord> getButtonClicksForSync() {
        Cursor cursor = TheDataBase.query("ButtonClicks", null, "SyncedToServer = ? OR SyncedToServer = ?", new String[]{"FALSE", "false"}, null, null, "LongDate DESC");

        List<HarvestRecord> historyList = new ArrayList<>(cursor.getCount());
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            HarvestRecord theRecord = new HarvestRecord();
            theRecord.setharvestRecordID(cursor.getInt(cursor.getColumnIndexOrThrow("ButtonClickId")));
            theRecord.setval_UpDown(cursor.getString(cursor.getColumnIndexOrThrow("Val_UpDown")));
            theRecord.setcompanyID(cursor.getInt(cursor.getColumnIndexOrThrow("CompanyId")));
            theRecord.setuserID(cursor.getInt(cursor.getColumnIndexOrThrow("UserId")));
            theRecord.setfullName(cursor.getString(cursor.getColumnIndexOrThrow("FullName")));
            theRecord.setteamName(cursor.getString(cursor.getColumnIndexOrThrow("TeamName")));
            theRecord.setoccupation(cursor.getString(cursor.getColumnIndexOrThrow("Occupation")));
            theRecord.setblockName(cursor.getString(cursor.getColumnIndexOrThrow("BlockName")));
            theRecord.setshortDate(cursor.getString(cursor.getColumnIndexOrThrow("ShortDate")));
            theRecord.setlongDate(cursor.getString(cursor.getColumnIndexOrThrow("LongDate")));
            theRecord.setadditionalValue(cursor.getString(cursor.getColumnIndexOrThrow("AdditionalValue")));
            theRecord.setadditionalValue_2(cursor.getString(cursor.getColumnIndexOrThrow("AdditionalValue_2")));
            theRecord.setprocessed(cursor.getString(cursor.getColumnIndexOrThrow("SyncedToServer")));
            historyList.add(theRecord);

            cursor.moveToNext();
        }

        cursor.close();
        return historyList;
    }

    // Writes each HSE document as one row, replacing a row that clashes on a unique key, and
    // returns "true" or the exception's text. Earlier documents stay written if a later one fails,
    // and a null text field makes bindString throw.
    public String insertHSeDocuments(List<HSEDocument> hseDocuments) {
        try {
            for (int i = 0; i < hseDocuments.size(); i++) {
                SQLiteStatement statement = TheDataBase.compileStatement("INSERT OR REPLACE INTO HSEDocument(HSEDocumentId,DocumentName,DocumentDescription,LatestRevisionNumber,ReferenceNumber,SerialNumber,LastReviewed,NextReviewed,ReviewTemplateId,Review_UserId,Review_Name,ReviewFrequency,ReviewInterval,CompanyId,DateAdded,DateEdited,deleted,ATKFolderId,ATKFolderName,AddedBy,EditedBy) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                statement.bindDouble(1, hseDocuments.get(i).gethseDocumentID());
                statement.bindString(2, hseDocuments.get(i).getdocumentName());
                statement.bindString(3, hseDocuments.get(i).getdocumentDescription());
                statement.bindString(4, hseDocuments.get(i).getlatestRevisionNumber());
                statement.bindString(5, hseDocuments.get(i).getreferenceNumber());
                statement.bindString(6, hseDocuments.get(i).getserialNumber());
                statement.bindString(7, hseDocuments.get(i).getlastReviewed());
                statement.bindString(8, hseDocuments.get(i).getnextReviewed());
                // The review task type id is stored in the ReviewTemplateId column, which
                // getSpecificHSEDoc reads back into the same field.
                statement.bindDouble(9, hseDocuments.get(i).getreviewTaskTypeID());
                statement.bindDouble(10, hseDocuments.get(i).getreviewUserID());
                statement.bindDouble(12, hseDocuments.get(i).getreviewFrequency());
                statement.bindString(13, hseDocuments.get(i).getreviewInterval());
                statement.bindDouble(14, hseDocuments.get(i).getcompanyID());
                statement.bindString(15, hseDocuments.get(i).getdateAdded());
                statement.bindString(16, hseDocuments.get(i).getdateEdited());
                // deleted is stored as "true" or "false" text and read back with parseBoolean.
                statement.bindString(17, Boolean.toString(hseDocuments.get(i).getdeleted()));
                statement.bindDouble(18, hseDocuments.get(i).getatkFolderID());
                statement.bindString(19, hseDocuments.get(i).getatkFolderName());
                statement.bindDouble(20, hseDocuments.get(i).getaddedByUserID());
                statement.bindDouble(21, hseDocuments.get(i).geteditedByUserID());
                statement.executeInsert();
                statement.close();
            }
            return "true";
        } catch (Exception e) {
            return e.toString();
        }
    }

    // Writes each revision as one row and returns "true" or the exception's text; a failure leaves
    // the earlier revisions written. CompanyId, FileName, FileSize, FileType and ServerName are
    // always written as empty strings.
    public String insertHSEDocumentRevisions(List<HSEDocumentRevision> hseDocumentRevisions) {
        try {
            for (int i = 0; i < hseDocumentRevisions.size(); i++) {
                SQLiteStatement statement = TheDataBase.compileStatement("INSERT OR REPLACE INTO HSEDocumentRevision(HSEDocumentRevisionId,HSEDocumentId,DocumentName,RevisionNumber,ReferenceNumber,CompanyId,DateAdded,DateEdited,deleted,FilePath,FileName,FileSize,FileType,ServerName,AddedBy,EditedBy) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                statement.bindDouble(1, hseDocumentRevisions.get(i).gethseDocumentRevisionID());
                statement.bindDouble(2, hseDocumentRevisions.get(i).gethseDocumentID());
                statement.bindString(3, hseDocumentRevisions.get(i).getdocumentName());
                statement.bindString(4, hseDocumentRevisions.get(i).getrevisionNumber());
                statement.bindString(5, hseDocumentRevisions.get(i).getreferenceNumber());
                statement.bindString(6, "");
                statement.bindString(7, hseDocumentRevisions.get(i).getdateAdded());
                statement.bindString(8, hseDocumentRevisions.get(i).getdateEdited());
                statement.bindString(9, Boolean.toString(hseDocumentRevisions.get(i).getdeleted()));
                // The revision's file URL goes into FilePath, which both revision readers load
                // back into fileURL.
                statement.bindString(10, hseDocumentRevisions.get(i).getfileURL());
                statement.bindString(11, "");
                statement.bindString(12, "");
                statement.bindString(13, "");
                statement.bindString(14, "");
                statement.bindDouble(15, hseDocumentRevisions.get(i).getaddedByUserID());
                statement.bindDouble(16, hseDocumentRevisions.get(i).geteditedByUserID());
                statement.executeInsert();
                statement.close();
            }
            return "true";
        } catch (Exception e) {
            return e.toString();
        }
    }

    // Writes each folder as one row and returns "true" or the exception's text; a null list writes
    // nothing and still returns "true". The parent id is bound with bindDouble, which is why
    // getParentFolderId parses it as a double.
    public String insertATKFolders(List<ATKFolder> atkFolders) {
        try {
            if (atkFolders != null) {
                for (int i = 0; i < atkFolders.size(); i++) {
                    ATKFolder theFolder = atkFolders.get(i);
                    SQLiteStatement statement = TheDataBase.compileStatement("INSERT OR REPLACE INTO ATKFolder(ATKFolderId,CompanyId,AddedBy,EditedBy,DateAdded,DateEdited,ATK_FileName,ATK_FileDescription,deleted,ImageIcon,BackgroundColor,Document_Count,SubCatagory_Count,Tasks_Count,Parent_ATKFolderId) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                    statement.bindDouble(1, theFolder.getatkFolderID());
                    statement.bindDouble(2, theFolder.getcompanyID());
                    statement.bindDouble(3, theFolder.getaddedByUserID());
                    statement.bindDouble(4, theFolder.geteditedByUserID());
                    statement.bindString(5, theFolder.getdateAdded());
                    statement.bindString(6, theFolder.getdateEdited());
                    statement.bindString(7, theFolder.getatkFileName());
                    statement.bindString(8, theFolder.getatkFileDescription());
                    statement.bindString(9, Boolean.toString(theFolder.getdeleted()));
                    statement.bindString(10, theFolder.getimageIcon());
                    statement.bindString(11, theFolder.getbackgroundColor());
                    statement.bindDouble(12, theFolder.getdocumentCount());
                    statement.bindDouble(13, theFolder.getsubCatagoryCount());
                    statement.bindDouble(14, theFolder.gettasksCount());
                    statement.bindDouble(15, theFolder.getparentATKFolderID());
                    statement.executeInsert();
                    statement.close();
                }
            }
            return "true";
        } catch (Exception e) {
            return e.toString();
        }
    }

    // Returns one folder per distinct ATK_FileName, sorted by name. With GROUP BY, SQLite takes
    // the other columns of each group from one of its rows, so folders sharing a name collapse
    // into one whose id may be any of theirs.
    public List<ATKFolder> getDistinctATKFolders() {
        Cursor cursor = TheDataBase.query(true, "ATKFolder", null, null, null, "ATK_FileName", null, "ATK_FileName ASC", null);
        List<ATKFolder> theList = new ArrayList<ATKFolder>(cursor.getCount());
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ATKFolder theRecord = new ATKFolder();
            int folderID = cursor.getInt(cursor.getColumnIndexOrThrow("ATKFolderId"));
            int companyID = cursor.getInt(cursor.getColumnIndexOrThrow("CompanyId"));
            theRecord.setatkFolderID(folderID);
            theRecord.setcompanyID(companyID);
            theRecord.setaddedByUserID(cursor.getInt(cursor.getColumnIndexOrThrow("AddedBy")));
            theRecord.seteditedByUserID(cursor.getInt(cursor.getColumnIndexOrThrow("EditedBy")));
            theRecord.setdateAdded(cursor.getString(cursor.getColumnIndexOrThrow("DateAdded")));
            theRecord.setdateEdited(cursor.getString(cursor.getColumnIndexOrThrow("DateEdited")));
            theRecord.setatkFileName(cursor.getString(cursor.getColumnIndexOrThrow("ATK_FileName")));
            theRecord.setatkFileDescription(cursor.getString(cursor.getColumnIndexOrThrow("ATK_FileDescription")));
            // deleted is set to false instead of being read from the row.
            theRecord.setdeleted(false);
            theRecord.setimageIcon(cursor.getString(cursor.getColumnIndexOrThrow("ImageIcon")));
            theRecord.setbackgroundColor(cursor.getString(cursor.getColumnIndexOrThrow("BackgroundColor")));

            int docCount;
            try {
                // The document count is recomputed from HSEDocument for this folder and company
                // instead of being taken from Document_Count.
                docCount = getDocumentCount(folderID, companyID);
            } catch (Exception e) {
                docCount = 0;
            }
            theRecord.setdocumentCount(docCount);
            theRecord.setsubCatagoryCount(cursor.getInt(cursor.getColumnIndexOrThrow("SubCatagory_Count")));
            theRecord.settasksCount(cursor.getInt(cursor.getColumnIndexOrThrow("Tasks_Count")));
            theRecord.setparentATKFolderID(cursor.getInt(cursor.getColumnIndexOrThrow("Parent_ATKFolderId")));
            theList.add(theRecord);
            cursor.moveToNext();
        }

        cursor.close();
        return theList;
    }

    // Counts HSE documents for a company, optionally limited to one folder. It returns 0 on any
    // error, so a failed query looks like an empty folder.
    public int getDocumentCount(int folderID, int companyID) {
        int cnt;
        try {
            String theQuery;
            // A folderID of -1 counts every document for the company. Here companyID is
            // formatted with ConvertIntToDecimal, as in the other branch.
            if (folderID == -1) {
                theQuery = "SELECT COUNT(*) from HSEDocument WHERE CompanyId = '" + DatabaseHelper.ConvertIntToDecimal(companyID) + "'";
            } else {
                theQuery = "SELECT COUNT(*) from HSEDocument WHERE ATKFolderId = '" + DatabaseHelper.ConvertIntToDecimal(folderID) + "' AND CompanyId = '" + DatabaseHelper.ConvertIntToDecimal(companyID) + "'";
            }
            SQLiteStatement sqlStatement = TheDataBase.compileStatement(theQuery);
            cnt = Integer.parseInt(sqlStatement.simpleQueryForString());
        } catch (Exception e) {
            cnt = 0;
        }
        return cnt;
    }

    // Returns the documents whose HSEDocumentId matches, sorted by name; the list is empty when
    // none match.
    public List<HSEDocument> getSpecificHSEDoc(int hseDocID) {
        Cursor cursor = TheDataBase.query("HSEDocument", null, "HSEDocumentId = ?", new String[]{DatabaseHelper.ConvertIntToDecimal(hseDocID)}, null, null, "DocumentName ASC");
        List<HSEDocument> theList = new ArrayList<HSEDocument>(cursor.getCount());
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            HSEDocument document = new HSEDocument();
            document.sethseDocumentID(cursor.getInt(cursor.getColumnIndexOrThrow("HSEDocumentId")));
            document.setdocumentName(cursor.getString(cursor.getColumnIndexOrThrow("DocumentName")));
            document.setdocumentDescription(cursor.getString(cursor.getColumnIndexOrThrow("DocumentDescription")));
            document.setlatestRevisionNumber(cursor.getString(cursor.getColumnIndexOrThrow("LatestRevisionNumber")));
            document.setreferenceNumber(cursor.getString(cursor.getColumnIndexOrThrow("ReferenceNumber")));
            document.setserialNumber(cursor.getString(cursor.getColumnIndexOrThrow("SerialNumber")));
            document.setlastReviewed(cursor.getString(cursor.getColumnIndexOrThrow("LastReviewed")));
            document.setnextReviewed(cursor.getString(cursor.getColumnIndexOrThrow("NextReviewed")));
            document.setreviewTaskTypeID(cursor.getInt(cursor.getColumnIndexOrThrow("ReviewTemplateId")));
            document.setreviewUserID(cursor.getInt(cursor.getColumnIndexOrThrow("Review_UserId")));
            document.setreviewFrequency(cursor.getInt(cursor.getColumnIndexOrThrow("ReviewFrequency")));
            document.setreviewInterval(cursor.getString(cursor.getColumnIndexOrThrow("ReviewInterval")));
            document.setcompanyID(cursor.getInt(cursor.getColumnIndexOrThrow("CompanyId")));
            document.setdateAdded(cursor.getString(cursor.getColumnIndexOrThrow("DateAdded")));
            document.setdateEdited(cursor.getString(cursor.getColumnIndexOrThrow("DateEdited")));
            // The deleted text becomes true only for "true" in any letter case.
            document.setdeleted(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("deleted"))));
            document.setatkFolderID(cursor.getInt(cursor.getColumnIndexOrThrow("ATKFolderId")));
            document.setatkFolderName(cursor.getString(cursor.getColumnIndexOrThrow("ATKFolderName")));
            document.setaddedByUserID(cursor.getInt(cursor.getColumnIndexOrThrow("AddedBy")));
            document.seteditedByUserID(cursor.getInt(cursor.getColumnIndexOrThrow("EditedBy")));
            theList.add(document);
            cursor.moveToNext();
        }

        cursor.close();
        return theList;
    }

    // The documents filed in one folder, by name; each is read as getSpecificHSEDoc reads it.
    public List<HSEDocument> getHSEDocumentsInFolder(int atkFolderID) {
        Cursor cursor = TheDataBase.query("HSEDocument", new String[]{"HSEDocumentId"}, "ATKFolderId = ?", new String[]{DatabaseHelper.ConvertIntToDecimal(atkFolderID)}, null, null, "DocumentName ASC");
        List<HSEDocument> theList = new ArrayList<HSEDocument>(cursor.getCount());
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Only HSEDocumentId was selected, so it is column 0. Each id costs a second query
            // through getSpecificHSEDoc, and the documents keep this cursor's name order.
            theList.addAll(getSpecificHSEDoc(cursor.getInt(0)));
            cursor.moveToNext();
        }
        cursor.close();
        return theList;
    }

    // Returns a document's revisions newest first, with DateAdded ordered as text. CompanyId and
    // the empty file columns written by insertHSEDocumentRevisions are not read.
    public List<HSEDocumentRevision> getHSEDocumentRevisions(int hseDocID) {
        Cursor cursor = TheDataBase.query("HSEDocumentRevision", null, "HSEDocumentId = ?", new String[]{DatabaseHelper.ConvertIntToDecimal(hseDocID)}, null, null, "DateAdded DESC");
        List<HSEDocumentRevision> theList = new ArrayList<HSEDocumentRevision>(cursor.getCount());
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            HSEDocumentRevision hseDocumentRevision = new HSEDocumentRevision();
            hseDocumentRevision.sethseDocumentRevisionID(cursor.getInt(cursor.getColumnIndexOrThrow("HSEDocumentRevisionId")));
            hseDocumentRevision.sethseDocumentID(cursor.getInt(cursor.getColumnIndexOrThrow("HSEDocumentId")));
            hseDocumentRevision.setdocumentName(cursor.getString(cursor.getColumnIndexOrThrow("DocumentName")));
            hseDocumentRevision.setrevisionNumber(cursor.getString(cursor.getColumnIndexOrThrow("RevisionNumber")));
            hseDocumentRevision.setreferenceNumber(cursor.getString(cursor.getColumnIndexOrThrow("ReferenceNumber")));
            hseDocumentRevision.setdateAdded(cursor.getString(cursor.getColumnIndexOrThrow("DateAdded")));
            hseDocumentRevision.setdateEdited(cursor.getString(cursor.getColumnIndexOrThrow("DateEdited")));
            hseDocumentRevision.setdeleted(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("deleted"))));
            hseDocumentRevision.setfileURL(cursor.getString(cursor.getColumnIndexOrThrow("FilePath")));
            hseDocumentRevision.setaddedByUserID(cursor.getInt(cursor.getColumnIndexOrThrow("AddedBy")));
            hseDocumentRevision.seteditedByUserID(cursor.getInt(cursor.getColumnIndexOrThrow("EditedBy")));
            theList.add(hseDocumentRevision);
            cursor.moveToNext();
        }

        cursor.close();

        return theList;
    }

    // Loads every revision only to report how many there are, as text such as "List size: 3" for
    // three rows; any failure returns the exception's text.
    public String getAllHSEDocumentRevisions() {
        try {
            Cursor cursor = TheDataBase.query("HSEDocumentRevision", null, null, null, null, null, "DateAdded DESC");
            List<HSEDocumentRevision> theList = new ArrayList<HSEDocumentRevision>(cursor.getCount());
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                HSEDocumentRevision hseDocumentRevision = new HSEDocumentRevision();
                hseDocumentRevision.sethseDocumentRevisionID(cursor.getInt(cursor.getColumnIndexOrThrow("HSEDocumentRevisionId")));
                hseDocumentRevision.sethseDocumentID(cursor.getInt(cursor.getColumnIndexOrThrow("HSEDocumentId")));
                hseDocumentRevision.setdocumentName(cursor.getString(cursor.getColumnIndexOrThrow("DocumentName")));
                hseDocumentRevision.setrevisionNumber(cursor.getString(cursor.getColumnIndexOrThrow("RevisionNumber")));
                hseDocumentRevision.setreferenceNumber(cursor.getString(cursor.getColumnIndexOrThrow("ReferenceNumber")));
                hseDocumentRevision.setdateAdded(cursor.getString(cursor.getColumnIndexOrThrow("DateAdded")));
                hseDocumentRevision.setdateEdited(cursor.getString(cursor.getColumnIndexOrThrow("DateEdited")));
                hseDocumentRevision.setdeleted(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("deleted"))));
                hseDocumentRevision.setfileURL(cursor.getString(cursor.getColumnIndexOrThrow("FilePath")));
                hseDocumentRevision.setaddedByUserID(cursor.getInt(cursor.getColumnIndexOrThrow("AddedBy")));
                hseDocumentRevision.seteditedByUserID(cursor.getInt(cursor.getColumnIndexOrThrow("EditedBy")));
                theList.add(hseDocumentRevision);
                cursor.moveToNext();
            }

            cursor.close();

            return "List size: " + theList.size();
        } catch (Exception e) {
            return e.toString();
        }
    }

    // Opens the database, which the helper creates through onCreate on first use. The readable
    // call records the file path in filePath, and the writable call supplies the handle the
    // queries use. A failure is printed and leaves TheDataBase as it was, null on a first call.
    public void initialize() {
        try {
            OpenHelper currentOpenHelper = new OpenHelper(context);
            // The path is taken before the writable handle is opened; if getReadableDatabase
            // throws, neither filePath nor TheDataBase is set.
            filePath = currentOpenHelper.getReadableDatabase().getPath();
            TheDataBase = currentOpenHelper.getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    // Returns the same handle the methods here use, which is null before initialize succeeds.
    public SQLiteDatabase getTheDatabase() {
        return TheDataBase;
    }

    // Ties the database name and version to the schema built by DatabaseCreator.
    private static class OpenHelper extends SQLiteOpenHelper {

        OpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when the database file does not exist yet, and hands schema creation to
            // DatabaseCreator.createEntireDatabase.
            DatabaseCreator.createEntireDatabase(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // An upgrade runs the same creation step as onCreate on the existing database; what
            // becomes of existing tables and rows depends on createEntireDatabase.
            onCreate(db);
        }

    }

    // Returns every customer sorted by Name, reading each column as text, including the id,
    // deleted flag and company id; setter and column names are used as they stand.
    public List<com.ixbefen.entities.admin.Customer> Get_Customers() {
        Cursor cursor = TheDataBase.query("Customers", null, null, null, null, null, "Name");
        List<com.ixbefen.entities.admin.Customer> customers = new ArrayList<>(cursor.getCount());
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            com.ixbefen.entities.admin.Customer customer = new com.ixbefen.entities.admin.Customer();
            customer.SetCustomerId(cursor.getString(cursor.getColumnIndexOrThrow("CustomerId")));
            customer.SetName(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
            customer.SetDEscription(cursor.getString(cursor.getColumnIndexOrThrow("DEscription")));
            customer.SetContactNumber(cursor.getString(cursor.getColumnIndexOrThrow("ContactNumber")));
            customer.SetEmailAddresss(cursor.getString(cursor.getColumnIndexOrThrow("EmailAddresss")));
            customer.SetDateAdded(cursor.getString(cursor.getColumnIndexOrThrow("DateAdded")));
            customer.Setdeleted(cursor.getString(cursor.getColumnIndexOrThrow("deleted")));
            customer.SetOLDCompanyId(cursor.getString(cursor.getColumnIndexOrThrow("OLDCompanyId")));
            customer.SetAddress(cursor.getString(cursor.getColumnIndexOrThrow("Address")));
            customer.SetCountry(cursor.getString(cursor.getColumnIndexOrThrow("Country")));
            customers.add(customer);
            cursor.moveToNext();
        }
        cursor.close();
        return customers;
    }
}
