/*
 * Reads and writes user data in a local SQLite database through one shared connection. The tables
 * are User, which holds the signed-in user; OtherUsers, which holds the wider roster;
 * UserSettings, which holds named flags; and ButtonClicks, which is only counted. Inserts bind
 * values into compiled INSERT OR REPLACE statements, so writing a row whose key already exists
 * replaces that row. Reads run a query, walk the cursor from the first row to the last, copy
 * columns into new User or UserSetting objects, then close the cursor. getUserDevicesNotYourself
 * relies on getUserId, so it excludes the signed-in user only once insertUser has written a User
 * row. Every writer except insertUser catches and discards exceptions.
 */
package com.ixbefen.helpers.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixbefen.helpers.DatabaseHelper;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.api.apimodels.UserSetting;

import java.util.ArrayList;
import java.util.List;

public class UserDatabaseManager {

    /**
     * The single connection used by every method. It comes from the caller and is never opened or
     * closed here, so its lifetime belongs to whoever constructs this manager.
     */
    SQLiteDatabase TheDataBase;

    public UserDatabaseManager(SQLiteDatabase theDataBase){
        TheDataBase = theDataBase;
    }
    /**
     * Empties the User table. Afterwards getUser returns null and getUserId returns 0, because
     * both find no row.
     */
    public void deleteCurrentUser(){
        try {

            SQLiteStatement readData = TheDataBase.compileStatement("DELETE FROM User");
            readData.execute();
            readData.close();
        } catch (Exception e) {
        }
    }
    public void deleteUser(int selectedUserData){
        try {

            // The id is passed through DatabaseHelper.ConvertIntToDecimal, the same conversion the
            // other OtherUsers queries apply to UserId. Any failure is swallowed, and deleting an
            // id that is not present changes nothing.
            SQLiteStatement readData = TheDataBase.compileStatement("DELETE FROM OtherUsers WHERE UserId = '" + DatabaseHelper.ConvertIntToDecimal(selectedUserData)+"'");
            readData.execute();
            readData.close();
        } catch (Exception e) {
        }
    }

    /**
     * Writes the signed-in user into User and reports the outcome as text. It returns "true" on
     * success, or "false : " followed by the exception's toString on any failure, so callers
     * compare strings rather than catch.
     */
    public String insertUser(User user) {

        String result = "";
        try {

            SQLiteStatement data = TheDataBase.compileStatement(
                    "INSERT OR REPLACE INTO User(UserId, UserName, Password,CompanyId,FirstName,SurName,Role,fullName,adminPassword,inducted,inductionDate,enabled,PPEInspectionDate,EmailAddress,SyncAllTaskTypes,WebServiceURL,CameraQuality,Country,MobileDashboardType) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            // The id, the company id and the role are bound as doubles. getUserId later strips
            // ".0" when it reads UserId back as text.
            data.bindDouble(1, user.getuserID());
            // UserName receives the mobile number, and getUser reads it back from UserName into
            // mobileNumber. Android's bindString throws on a null value. So a null mobile number,
            // password, first name, surname, full name or email makes this method return the
            // "false : ..." string.
            data.bindString(2, user.getmobileNumber());
            data.bindString(3, user.getpassword());
            data.bindDouble(4, user.getcompanyID());
            data.bindString(5, user.getfirstname());
            data.bindString(6, user.getsurname());
            data.bindDouble(7, user.getuserRoleID());
            data.bindString(8, user.getfullName());
            // Columns 9 to 11, column 13 and columns 16 to 19 are always empty strings, and column
            // 15 is always "true". Only enabled (column 12) is derived, as "true" or "false" via
            // Boolean.toString.
            data.bindString(9, "");
            data.bindString(10, "");
            data.bindString(11, "");
            data.bindString(12, Boolean.toString(user.getenabled()));
            data.bindString(13, "");
            data.bindString(14, user.getemailAddress());
            data.bindString(15, "true");
            data.bindString(16, "");
            data.bindString(17, "");
            data.bindString(18, "");
            data.bindString(19, "");
            data.executeInsert();
            data.close();
            return "true";

        } catch (Exception e) {
            result = "false : "  + e.toString();

        }
        return result;
    }
    /**
     * Writes one roster row into OtherUsers. UserName, Password and columns 15 to 18 turn null
     * into an empty string before binding. First name, surname and full name are bound as they
     * are, so a null in any of them throws inside bindString and the row is not written.
     */
    public void insertOtherUser(User user) {

        try {

            SQLiteStatement data = TheDataBase.compileStatement(
                    "INSERT OR REPLACE INTO OtherUsers(UserId, UserName, Password,CompanyId,FirstName,SurName,Role,fullName,LoggedIn,adminPassword,inducted,inductionDate,AccessType,PPEInspectionDate,IDNumber,EmailAddress,MobileNumber,Occupation) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

            data.bindDouble(1, user.getuserID());
            data.bindString(2, user.getmobileNumber() == null ? "" : user.getmobileNumber());
            data.bindString(3, user.getpassword() == null ? "" : user.getpassword());
            data.bindDouble(4, user.getcompanyID());
            data.bindString(5, user.getfirstname());
            data.bindString(6, user.getsurname());
            data.bindDouble(7, user.getuserRoleID());
            data.bindString(8, user.getfullName());
            // Columns 9 to 14 are empty strings. AccessType (column 13) therefore holds "", which
            // passes the AccessType <> "None" filter used by the device queries.
            data.bindString(9, "");
            data.bindString(10, "");
            data.bindString(11, "");
            data.bindString(12, "");
            data.bindString(13, "");
            data.bindString(14, "");

            if (user.getidentitityNumber()== null){
                data.bindString(15, "");
            }else{
                data.bindString(15, user.getidentitityNumber());
            }
            if (user.getemailAddress()== null){
                data.bindString(16, "");
            }else{
                data.bindString(16, user.getemailAddress());
            }
            // The mobile number goes into both UserName (column 2) and MobileNumber (column 17),
            // so rows inserted here carry the same value in both columns.
            if (user.getmobileNumber()== null){
                data.bindString(17, "");
            }else{
                data.bindString(17, user.getmobileNumber());
            }
            if (user.getoccupationDescription()== null){
                data.bindString(18, "");
            }else{
                data.bindString(18, user.getoccupationDescription());
            }
            data.executeInsert();
            data.close();

        } catch (Exception e) {
        }
    }
    /**
     * Repeats insertOtherUser's binding for each element and compiles a fresh statement each time.
     * The whole loop sits inside one try, so the first element that throws, such as one with a
     * null first name, ends the loop and later elements are never reached. A null list throws on
     * size() and nothing is inserted.
     */
    public void insertOtherUsers(List<User> user) {

        try {
            for (int i = 0; i<user.size();i++) {

                SQLiteStatement data = TheDataBase.compileStatement(
                        "INSERT OR REPLACE INTO OtherUsers(UserId, UserName, Password,CompanyId,FirstName,SurName,Role,fullName,LoggedIn,adminPassword,inducted,inductionDate,AccessType,PPEInspectionDate,IDNumber,EmailAddress,MobileNumber,Occupation) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

                data.bindDouble(1, user.get(i).getuserID());
                data.bindString(2, user.get(i).getmobileNumber() == null ? "" : user.get(i).getmobileNumber());
                data.bindString(3, user.get(i).getpassword() == null ? "" : user.get(i).getpassword());
                data.bindDouble(4, user.get(i).getcompanyID());
                data.bindString(5, user.get(i).getfirstname());
                data.bindString(6, user.get(i).getsurname());
                data.bindDouble(7, user.get(i).getuserRoleID());
                data.bindString(8, user.get(i).getfullName());
                data.bindString(9, "");
                data.bindString(10, "");
                data.bindString(11, "");
                data.bindString(12, "");
                data.bindString(13, "");
                data.bindString(14, "");

                if (user.get(i).getidentitityNumber()== null){
                    data.bindString(15, "");
                }else{
                    data.bindString(15, user.get(i).getidentitityNumber());
                }
                if (user.get(i).getemailAddress()== null){
                    data.bindString(16, "");
                }else{
                    data.bindString(16, user.get(i).getemailAddress());
                }
                if (user.get(i).getmobileNumber()== null){
                    data.bindString(17, "");
                }else{
                    data.bindString(17, user.get(i).getmobileNumber());
                }
                if (user.get(i).getoccupationDescription()== null){
                    data.bindString(18, "");
                }else{
                    data.bindString(18, user.get(i).getoccupationDescription());
                }
                data.executeInsert();
                data.close();

            }

        } catch (Exception e) {
        }
    }
    /**
     * Returns roster rows whose Role is not "4", sorted by full name. A siteID of -1 drops the
     * site filter. Any other value keeps only rows whose CompanyId equals the converted id; for
     * example, 7 keeps rows matching ConvertIntToDecimal(7).
     */
    public List<User> getAllUsers(int siteID) {

        Cursor c = null;
        if (siteID==-1){
            c = TheDataBase.query("OtherUsers", null,"Role <> ?", new String[]{"4"}, null, null, "fullName ASC");
        }else{
            c = TheDataBase.query("OtherUsers", null,"Role <> ? AND CompanyId = ?",new String[]{"4",DatabaseHelper.ConvertIntToDecimal(siteID)}, null, null, "fullName ASC");
        }

        // The list is presized to the cursor's row count, so adding every row never needs to grow
        // it.
        List<User> users = new ArrayList<>(c.getCount());

        // On an empty result moveToFirst leaves the cursor after the last row. The loop body never
        // runs and an empty list is returned; the same holds for every cursor loop below.
        c.moveToFirst();
        while (!c.isAfterLast()) {
            User user = new User();
            user.setcompanyID(c.getInt(c.getColumnIndexOrThrow("CompanyId")));
            user.setfirstname(c.getString(c.getColumnIndexOrThrow("FirstName")));
            user.setpassword(c.getString(c.getColumnIndexOrThrow("Password")));
            user.setsurname(c.getString(c.getColumnIndexOrThrow("SurName")));
            user.setuserID(c.getInt(c.getColumnIndexOrThrow("UserId")));
            // mobileNumber is set here from UserName and set again from MobileNumber a few lines
            // below, so the returned user keeps the MobileNumber column.
            user.setmobileNumber(c.getString(c.getColumnIndexOrThrow("UserName")));
            user.setuserRoleID(c.getInt(c.getColumnIndexOrThrow("Role")));
            user.setfullName(c.getString(c.getColumnIndexOrThrow("fullName")));
            user.setidentitityNumber(c.getString(c.getColumnIndexOrThrow("IDNumber")));
            user.setoccupationDescription(c.getString(c.getColumnIndexOrThrow("Occupation")));
            user.setmobileNumber(c.getString(c.getColumnIndexOrThrow("MobileNumber")));
            user.setemailAddress(c.getString(c.getColumnIndexOrThrow("EmailAddress")));

            users.add(user);
            c.moveToNext();
        }
        c.close();

        return users;
    }
    /**
     * Returns roster rows whose Occupation and Password both equal the arguments exactly, sorted
     * by full name. A null argument in selectionArgs makes the query call throw, and nothing here
     * catches it.
     */
    public List<User> getUsersOccupationTeam(String occupation, String password) {

        Cursor c = null;

        c = TheDataBase.query("OtherUsers", null,"Occupation = ? AND Password = ?", new String[]{occupation,password}, null, null, "fullName ASC");

        List<User> users = new ArrayList<>(c.getCount());

        c.moveToFirst();
        while (!c.isAfterLast()) {
            User user = new User();
            user.setcompanyID(c.getInt(c.getColumnIndexOrThrow("CompanyId")));
            // Strips the literal text "anyType{}" from first name, surname and full name. replace
            // is called directly on the column value, so a NULL in any of these three columns
            // throws and aborts the whole call.
            user.setfirstname(c.getString(c.getColumnIndexOrThrow("FirstName")).replace("anyType{}",""));
            user.setpassword(c.getString(c.getColumnIndexOrThrow("Password")));
            user.setsurname(c.getString(c.getColumnIndexOrThrow("SurName")).replace("anyType{}",""));
            user.setuserID(c.getInt(c.getColumnIndexOrThrow("UserId")));
            user.setmobileNumber(c.getString(c.getColumnIndexOrThrow("UserName")));
            user.setuserRoleID(c.getInt(c.getColumnIndexOrThrow("Role")));
            user.setfullName(c.getString(c.getColumnIndexOrThrow("fullName")).replace("anyType{}",""));
            user.setidentitityNumber(c.getString(c.getColumnIndexOrThrow("IDNumber")));
            user.setoccupationDescription(c.getString(c.getColumnIndexOrThrow("Occupation")));
            user.setmobileNumber(c.getString(c.getColumnIndexOrThrow("MobileNumber")));
            user.setemailAddress(c.getString(c.getColumnIndexOrThrow("EmailAddress")));

            users.add(user);
            c.moveToNext();
        }
        c.close();

        return users;
    }
    /**
     * COUNT(*) always yields exactly one row, so simpleQueryForString returns a digit string such
     * as "5", which parseInt turns into 5.
     */
    public int getOutBoxTotalFarming() {

        SQLiteStatement data = TheDataBase.compileStatement("SELECT COUNT(*) from ButtonClicks WHERE SyncedToServer = 'FALSE'");
        String total = "";
        total = data.simpleQueryForString();
        return Integer.parseInt(total);
    }

    /**
     * Counts like getOutBoxTotalFarming but also requires ShortDate to compare below CurrentDate.
     * String.valueOf turns a null CurrentDate into the text "null", which is then bound as the
     * comparison value.
     */
    public int getOutBoxTotalFarmingOldData(String CurrentDate) {

        SQLiteStatement data = TheDataBase.compileStatement("SELECT COUNT(*) from ButtonClicks WHERE SyncedToServer = 'FALSE' AND ShortDate < ?");
        data.bindString(1, String.valueOf(CurrentDate));
        String total = "";
        total = data.simpleQueryForString();
        return Integer.parseInt(total);
    }
    /**
     * Returns roster rows whose FirstName contains none of the five substrings in the WHERE
     * clause, sorted by full name. SQLite's LIKE ignores ASCII case by default, so a name
     * containing "DOZER" is also excluded by '%Dozer%'. IDNumber and MobileNumber are not read, so
     * those fields stay unset.
     */
    public List<User> getUsersForEmployeeSelect_EXC_Machines() {

        Cursor c = null;

        c = TheDataBase.query("OtherUsers", null,"FirstName NOT LIKE '%CAT%' AND FirstName NOT LIKE '%ATLAS%' AND FirstName NOT LIKE '%BELL%' AND FirstName NOT LIKE '%Dozer%' AND FirstName NOT LIKE '%KOMATSU%'", null, null, null, "fullName ASC");

        List<User> users = new ArrayList<>(c.getCount());

        c.moveToFirst();
        while (!c.isAfterLast()) {
            User user = new User();
            user.setcompanyID(c.getInt(c.getColumnIndexOrThrow("CompanyId")));
            user.setfirstname(c.getString(c.getColumnIndexOrThrow("FirstName")));
            user.setpassword(c.getString(c.getColumnIndexOrThrow("Password")));
            user.setsurname(c.getString(c.getColumnIndexOrThrow("SurName")));
            user.setuserID(c.getInt(c.getColumnIndexOrThrow("UserId")));
            user.setmobileNumber(c.getString(c.getColumnIndexOrThrow("UserName")));
            user.setuserRoleID(c.getInt(c.getColumnIndexOrThrow("Role")));
            user.setfullName(c.getString(c.getColumnIndexOrThrow("fullName")));
            user.setoccupationDescription(c.getString(c.getColumnIndexOrThrow("Occupation")));
            user.setemailAddress(c.getString(c.getColumnIndexOrThrow("EmailAddress")));

            users.add(user);
            c.moveToNext();
        }
        c.close();

        return users;
    }
    /**
     * Returns every roster row with no filter, ordered by Role and then by full name, so users who
     * share a role appear together. Only the eight core columns are copied.
     */
    public List<User> getAllUsersMultiSelected() {

        Cursor c = null;

        c = TheDataBase.query("OtherUsers", null, null, null, null, null, "Role ASC,fullName ASC");

        List<User> users = new ArrayList<>(c.getCount());

        c.moveToFirst();
        while (!c.isAfterLast()) {
            User user = new User();
            user.setcompanyID(c.getInt(c.getColumnIndexOrThrow("CompanyId")));
            user.setfirstname(c.getString(c.getColumnIndexOrThrow("FirstName")));
            user.setpassword(c.getString(c.getColumnIndexOrThrow("Password")));
            user.setsurname(c.getString(c.getColumnIndexOrThrow("SurName")));
            user.setuserID(c.getInt(c.getColumnIndexOrThrow("UserId")));
            user.setmobileNumber(c.getString(c.getColumnIndexOrThrow("UserName")));
            user.setuserRoleID(c.getInt(c.getColumnIndexOrThrow("Role")));
            user.setfullName(c.getString(c.getColumnIndexOrThrow("fullName")));

            users.add(user);
            c.moveToNext();
        }
        c.close();

        return users;
    }
    /**
     * Returns roster rows whose AccessType is not "None" and whose full name does not contain
     * "Admin" in any ASCII case. A NULL AccessType makes the <> comparison unknown, so those rows
     * are left out. The empty string written by insertOtherUser passes the filter.
     */
    public List<User> getAllUserDevices() {

        Cursor c = null;

        c = TheDataBase.query("OtherUsers", null,"AccessType <> ? AND fullName NOT LIKE ?", new String[]{"None","%Admin%"}, null, null, "fullName ASC");

        List<User> users = new ArrayList<>(c.getCount());

        c.moveToFirst();
        while (!c.isAfterLast()) {
            User user = new User();
            user.setcompanyID(c.getInt(c.getColumnIndexOrThrow("CompanyId")));
            user.setfirstname(c.getString(c.getColumnIndexOrThrow("FirstName")));
            user.setpassword(c.getString(c.getColumnIndexOrThrow("Password")));
            user.setsurname(c.getString(c.getColumnIndexOrThrow("SurName")));
            user.setuserID(c.getInt(c.getColumnIndexOrThrow("UserId")));
            user.setmobileNumber(c.getString(c.getColumnIndexOrThrow("UserName")));
            user.setuserRoleID(c.getInt(c.getColumnIndexOrThrow("Role")));
            user.setfullName(c.getString(c.getColumnIndexOrThrow("fullName")));

            users.add(user);
            c.moveToNext();
        }
        c.close();

        return users;
    }
    /**
     * Uses the same filter and mapping as getAllUserDevices, further restricted to CompanyId equal
     * to the converted SiteId. Unlike getAllUsers, -1 has no special meaning here and is matched
     * literally.
     */
    public List<User> getAllUserDevices_BySite(int SiteId) {

        Cursor c = null;

        c = TheDataBase.query("OtherUsers", null,"AccessType <> ? AND fullName NOT LIKE ? AND CompanyId = ?", new String[]{"None","%Admin%",DatabaseHelper.ConvertIntToDecimal(SiteId)}, null, null, "fullName ASC");

        List<User> users = new ArrayList<>(c.getCount());

        c.moveToFirst();
        while (!c.isAfterLast()) {
            User user = new User();
            user.setcompanyID(c.getInt(c.getColumnIndexOrThrow("CompanyId")));
            user.setfirstname(c.getString(c.getColumnIndexOrThrow("FirstName")));
            user.setpassword(c.getString(c.getColumnIndexOrThrow("Password")));
            user.setsurname(c.getString(c.getColumnIndexOrThrow("SurName")));
            user.setuserID(c.getInt(c.getColumnIndexOrThrow("UserId")));
            user.setmobileNumber(c.getString(c.getColumnIndexOrThrow("UserName")));
            user.setuserRoleID(c.getInt(c.getColumnIndexOrThrow("Role")));
            user.setfullName(c.getString(c.getColumnIndexOrThrow("fullName")));

            users.add(user);
            c.moveToNext();
        }
        c.close();

        return users;
    }
    /**
     * Returns the roster rows whose UserId equals the converted id, with no ORDER BY. The list is
     * empty when nothing matches, so check its size before reading element 0.
     */
    public List<User> Get_Specific_AllUser(int UserId) {

        Cursor c = null;

        c = TheDataBase.query("OtherUsers", null,"UserId = ?", new String[]{DatabaseHelper.ConvertIntToDecimal(UserId)}, null, null, null);

        List<User> users = new ArrayList<>(c.getCount());

        c.moveToFirst();
        while (!c.isAfterLast()) {
            User user = new User();
            user.setcompanyID(c.getInt(c.getColumnIndexOrThrow("CompanyId")));
            user.setfirstname(c.getString(c.getColumnIndexOrThrow("FirstName")));
            user.setpassword(c.getString(c.getColumnIndexOrThrow("Password")));
            user.setsurname(c.getString(c.getColumnIndexOrThrow("SurName")));
            user.setuserID(c.getInt(c.getColumnIndexOrThrow("UserId")));
            user.setmobileNumber(c.getString(c.getColumnIndexOrThrow("UserName")));
            user.setuserRoleID(c.getInt(c.getColumnIndexOrThrow("Role")));
            user.setfullName(c.getString(c.getColumnIndexOrThrow("fullName")));
            user.setoccupationDescription(c.getString(c.getColumnIndexOrThrow("Occupation")));
            user.setemailAddress(c.getString(c.getColumnIndexOrThrow("EmailAddress")));

            users.add(user);
            c.moveToNext();
        }
        c.close();

        return users;
    }
    /**
     * Returns roster rows whose AccessType is not "None", excluding the id returned by getUserId.
     * When User is empty that id is 0, so only a roster row with UserId 0 would be left out.
     */
    public List<User> getUserDevicesNotYourself() {

        Cursor c = null;
        int User = getUserId();

        c = TheDataBase.query("OtherUsers", null,"AccessType <> ? AND UserId <> ?", new String[]{"None", DatabaseHelper.ConvertIntToDecimal(User)}, null, null, "fullName ASC");

        List<User> users = new ArrayList<>(c.getCount());

        c.moveToFirst();
        while (!c.isAfterLast()) {
            User user = new User();
            user.setcompanyID(c.getInt(c.getColumnIndexOrThrow("CompanyId")));
            user.setfirstname(c.getString(c.getColumnIndexOrThrow("FirstName")));
            user.setpassword(c.getString(c.getColumnIndexOrThrow("Password")));
            user.setsurname(c.getString(c.getColumnIndexOrThrow("SurName")));
            user.setuserID(c.getInt(c.getColumnIndexOrThrow("UserId")));
            user.setmobileNumber(c.getString(c.getColumnIndexOrThrow("UserName")));
            user.setuserRoleID(c.getInt(c.getColumnIndexOrThrow("Role")));
            user.setfullName(c.getString(c.getColumnIndexOrThrow("fullName")));

            users.add(user);
            c.moveToNext();
        }
        c.close();

        return users;
    }
    /**
     * Reads UserId from the first User row as text and strips ".0", so "42.0" becomes "42" and
     * parses to 42. No row, a NULL value or unparseable text all reach the catch, and the method
     * returns 0.
     */
    public int getUserId(){
        int userId = 0;
        try{
            SQLiteStatement data = TheDataBase.compileStatement("SELECT UserId from User");
            String xml = data.simpleQueryForString();
            xml = xml.replace(".0","");
            userId =  Integer.parseInt(xml );
        }catch (Exception ex){
        }


        return userId;
    }
    /**
     * Sets SettingName to newName on every UserSettings row whose name contains NameToReplace
     * anywhere, replacing the whole name rather than the matched part. For example, "DASH" turns
     * both "CUSTOMDASH1" and "DASH_OLD" into newName. Percent and underscore characters in
     * NameToReplace act as LIKE wildcards.
     */
    public void updateIBCUserSettingName(String newName, String NameToReplace) {
        try {
            ContentValues values = new ContentValues();
            values.put("SettingName",newName);

            TheDataBase.update("UserSettings",values,"SettingName LIKE ?", new String[]{"%"+NameToReplace+"%"});
        } catch (Exception ex) {

        }
    }
    /**
     * Returns the first row of User as a User. It returns null when the table is empty, because
     * get(0) throws and is caught, and also when any column read fails.
     */
    public User getUser() {
        List<User> users = null;
        try{
            Cursor c = TheDataBase.query("User", null, null, null, null, null, null);

            users = new ArrayList<>(c.getCount());

            c.moveToFirst();
            while (!c.isAfterLast()) {
                User user = new User();
                user.setcompanyID(c.getInt(c.getColumnIndexOrThrow("CompanyId")));
                user.setfirstname(c.getString(c.getColumnIndexOrThrow("FirstName")));
                user.setpassword(c.getString(c.getColumnIndexOrThrow("Password")));
                user.setsurname(c.getString(c.getColumnIndexOrThrow("SurName")));
                user.setuserID(c.getInt(c.getColumnIndexOrThrow("UserId")));
                user.setmobileNumber(c.getString(c.getColumnIndexOrThrow("UserName")));
                user.setuserRoleID(c.getInt(c.getColumnIndexOrThrow("Role")));
                user.setemailAddress(c.getString(c.getColumnIndexOrThrow("EmailAddress")));
                user.setfullName(c.getString(c.getColumnIndexOrThrow("fullName")));
                try{
                   // parseBoolean gives true only for "true" in any case, so "false", "" or a NULL
                   // value all give false.
                   boolean enabled  = Boolean.parseBoolean(c.getString(c.getColumnIndexOrThrow("enabled")));
                    user.setenabled(enabled);
                }catch (Exception ignored){
                    // No readable enabled column: treat the user as enabled
                    user.setenabled(true);
                }
                users.add(user);
                c.moveToNext();
            }
            c.close();

            return users.get(0);
        }catch (Exception ignore){
            return null;
        }
    }
    /**
     * Returns every setting whose name contains CUSTOMDASH, with only id and name filled in. There
     * is no ORDER BY, so the order is whatever SQLite returns.
     */
    public List<UserSetting> getDashboardNameUserSetting() {

        Cursor c = null;

        c = TheDataBase.query("UserSettings", null,"SettingName LIKE ?", new String[]{"%CUSTOMDASH%"}, null, null, null);

        List<UserSetting> siteSettings = new ArrayList<>(c.getCount());

        c.moveToFirst();
        while (!c.isAfterLast()) {
            UserSetting siteSetting = new UserSetting();
            siteSetting.setuserSettingID(c.getInt(c.getColumnIndexOrThrow("UserSettingId")));
            siteSetting.setsettingName(c.getString(c.getColumnIndexOrThrow("SettingName")));

            siteSettings.add(siteSetting);
            c.moveToNext();
        }
        c.close();

        return siteSettings;
    }
    /**
     * Reports whether at least one setting has exactly this name. With "SHOW_MAP" stored,
     * "SHOW_MAP" gives true; with only "SHOW_MAP_2" stored, it gives false. The rows are built
     * only to be counted.
     */
    public boolean getUserSetting(String SettingName) {

        Cursor c = null;

        c = TheDataBase.query("UserSettings", null,"SettingName = ?", new String[]{SettingName}, null, null, null);

        List<UserSetting> userSettings = new ArrayList<>(c.getCount());

        c.moveToFirst();
        while (!c.isAfterLast()) {
            UserSetting userSetting = new UserSetting();
            userSetting.setuserSettingID(c.getInt(c.getColumnIndexOrThrow("UserSettingId")));
            userSetting.setsettingName(c.getString(c.getColumnIndexOrThrow("SettingName")));

            userSettings.add(userSetting);
            c.moveToNext();
        }
        c.close();

        boolean found = false;
        if (userSettings.size() > 0){
            found = true;
        }

        return found;
    }
    /**
     * Any argument other than "SCRAP", in any case, takes the REBOTTLE branch, and a null argument
     * throws from equalsIgnoreCase. Matching names sort descending, so with "SCRAP_A" and
     * "SCRAP_B" stored the result is "SCRAP_B". With no match the result is "NONE".
     */
    public String getUserSettingScrappingRebottling(String SettingName) {

        Cursor c = null;

        if (SettingName.equalsIgnoreCase("SCRAP")) {
            c = TheDataBase.query("UserSettings", null, "SettingName  LIKE '%SCRAP%'", null, null, null, "SettingName DESC");
        }else {
            c = TheDataBase.query("UserSettings", null, "SettingName  LIKE '%REBOTTLE%'", null, null, null, "SettingName DESC");
        }

        List<UserSetting> userSettings = new ArrayList<>(c.getCount());

        c.moveToFirst();
        while (!c.isAfterLast()) {
            UserSetting userSetting = new UserSetting();
            userSetting.setuserSettingID(c.getInt(c.getColumnIndexOrThrow("UserSettingId")));
            userSetting.setsettingName(c.getString(c.getColumnIndexOrThrow("SettingName")));

            userSettings.add(userSetting);
            c.moveToNext();
        }
        c.close();

        String settingName = "NONE";
        if (userSettings.size() > 0){
            settingName = userSettings.get(0).getsettingName();
        }

        return settingName;
    }
    /**
     * Takes the first matching name and removes the "CRATE_KG#" prefix, so "CRATE_KG#5" gives "5".
     * The underscore in the LIKE pattern matches any single character. No match makes
     * simpleQueryForString throw, and the method returns "3". The result is text that is never
     * checked as a number.
     */
    public String  getCrateWeightUserSetting() {
        String crateWeigt = "";
        try {
            SQLiteStatement data = TheDataBase.compileStatement("SELECT SettingName from UserSettings WHERE SettingName LIKE '%CRATE_KG#%'");
            crateWeigt = data.simpleQueryForString();
            crateWeigt = crateWeigt.replace("CRATE_KG#", "");
        } catch (Exception ex) {
            crateWeigt = "3";
        }
        return crateWeigt;
    }
    /**
     * Replaces the whole settings set. Each entry is stored with Selected "true". A repeated id
     * keeps the later entry because INSERT OR REPLACE acts on the primary key. An entry that
     * throws ends the loop there. A null list leaves the recreated table empty.
     */
    public void insertUserSettings(List<UserSetting> userSettings) {
        try {

            // The table is dropped before it is created, so the CREATE never meets an existing
            // table and earlier rows and columns are discarded. This happens even when the list is
            // empty.
            TheDataBase.execSQL("DROP TABLE IF EXISTS UserSettings");
            TheDataBase.execSQL("CREATE TABLE UserSettings (UserSettingId VARCHAR(200) PRIMARY KEY, SettingName VARCHAR(200), Selected VARCHAR(200))");

            for (int j = 0; j < userSettings.size(); ++j) {

                SQLiteStatement data = TheDataBase.compileStatement("INSERT OR REPLACE INTO UserSettings(UserSettingId, SettingName, Selected) VALUES(?,?,?)");

                data.bindDouble(1,  userSettings.get(j).getuserSettingID());
                data.bindString(2, userSettings.get(j).getsettingName());
                data.bindString(3, "true");

                data.executeInsert();
                data.close();
            }

        } catch (Exception ex) {

        }
    }
    /**
     * Overwrites eight columns of the roster row with this id and rebuilds fullName as first name,
     * a space, then surname, so "Ann" and "Lee" give "Ann Lee". A null surname gives the text "Ann
     * null". An id that is not present updates nothing, and errors are swallowed.
     */
    public void updateOtherUser(int userID,String firstName,String surName,String EmailAddress,String MobileNumber, int SiteID,String Passworrd, String Occupation) {

        try {

            ContentValues values = new ContentValues();
            values.put("FirstName",firstName);
            values.put("SurName",surName);
            values.put("fullName",firstName + " "  + surName);
            values.put("EmailAddress",EmailAddress);
            values.put("MobileNumber",MobileNumber);
            values.put("CompanyId",DatabaseHelper.ConvertIntToDecimal(SiteID));
            values.put("Password",Passworrd);
            values.put("Occupation",Occupation);

            TheDataBase.update("OtherUsers",values,"UserId = ?", new String[]{DatabaseHelper.ConvertIntToDecimal(userID)  });

        } catch (Exception ex) {

        }
    }

    /**
     * Returns roster rows whose Occupation equals the argument exactly, sorted by full name.
     * UserName, Role, MobileNumber and IDNumber are not copied, so those fields keep whatever a
     * new User starts with.
     */
    public List<User> GetUsersWithOccupationFilter(String occupation) {

        Cursor c = TheDataBase.query("OtherUsers", null, "Occupation = ?", new String[]{occupation}, null, null, "fullName ASC");

        List<User> users = new ArrayList<>(c.getCount());

        c.moveToFirst();
        while (!c.isAfterLast()) {
            User user = new User();
            user.setcompanyID(c.getInt(c.getColumnIndexOrThrow("CompanyId")));
            user.setfirstname(c.getString(c.getColumnIndexOrThrow("FirstName")));
            user.setpassword(c.getString(c.getColumnIndexOrThrow("Password")));
            user.setsurname(c.getString(c.getColumnIndexOrThrow("SurName")));
            user.setuserID(c.getInt(c.getColumnIndexOrThrow("UserId")));
            user.setfullName(c.getString(c.getColumnIndexOrThrow("fullName")));
            user.setoccupationDescription(c.getString(c.getColumnIndexOrThrow("Occupation")));
            user.setemailAddress(c.getString(c.getColumnIndexOrThrow("EmailAddress")));
            users.add(user);
            c.moveToNext();
        }
        c.close();

        return users;
    }
}
