/*
 * Caches child companies in the ChildCompany table: InsertChildCompany writes or replaces each
 * company from a list, and GetChildCompanies reads them all back sorted by Name. Both use a
 * database handle the caller opens.
 */
package com.ixbefen.helpers.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixbefen.helpers.api.apimodels.Company;

import java.util.ArrayList;
import java.util.List;

public class CompanyDatabaseManager {

    SQLiteDatabase TheDataBase;

    public CompanyDatabaseManager(SQLiteDatabase DATABASE){
        this.TheDataBase = DATABASE;
    }

    //---------------------------------------------------------------------
    //-----------------------SELECT STUFF----------------------------------
    //---------------------------------------------------------------------

    public List<Company> GetChildCompanies() {

        // Reads every row ordered by Name; an empty table gives an empty list, and the cursor is
        // closed before returning.
        Cursor cursor = TheDataBase.query("ChildCompany", null, null, null, null, null, "Name");

        List<Company> allChildCompaniesFromDB = new ArrayList<Company>(cursor.getCount());
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            Company childCompany = new Company();
            childCompany.setcompanyID(cursor.getInt(cursor.getColumnIndexOrThrow("CompanyId")));
            childCompany.setname(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
            childCompany.setdescription(cursor.getString(cursor.getColumnIndexOrThrow("Description")));
            allChildCompaniesFromDB.add(childCompany);
            cursor.moveToNext();

        }

        cursor.close();
        return allChildCompaniesFromDB;

    }

    //---------------------------------------------------------------------
    //-----------------------INSERT STUFF----------------------------------
    //---------------------------------------------------------------------

    public String InsertChildCompany(List<Company> newChildCompanies) {

        // A row that clashes on a unique constraint is replaced rather than rejected.
        String query = "INSERT OR REPLACE INTO ChildCompany(CompanyId,Name,Description) VALUES(?,?,?)";

        try {

            for (int i = 0; i < newChildCompanies.size(); i++) {

                // A new statement is compiled for each company and closed after its insert.
                SQLiteStatement ChildCompanies = TheDataBase.compileStatement(query);
                ChildCompanies.bindDouble(1, newChildCompanies.get(i).getcompanyID());
                ChildCompanies.bindString(2, newChildCompanies.get(i).getname());
                // A null description is stored as "", but a null name makes bindString throw.
                ChildCompanies.bindString(3, newChildCompanies.get(i).getdescription() == null ? "" :  newChildCompanies.get(i).getdescription());
                ChildCompanies.executeInsert();
                ChildCompanies.close();

            }

        } catch (Exception ex) {

            // The first failure stops the loop and returns "false" followed directly by the
            // exception text; companies written before it stay in the table.
            return "false" + ex;

        }

        return "true";
    }

}
