/*
 * Describes one report definition: its name, owning company, dates, and up to four parameters,
 * each given as a name, a type and a display string. The four parameter slots are separate fields
 * with their own getters and setters rather than a collection, so code that handles them goes
 * through each slot by name. Nothing validates, orders or derives any value.
 */
package com.ixbefen.helpers.api.apimodels;

public class Report {

    public int reportID, companyID;
    /**
     * Slots are numbered 1 to 4 and each has the same three parts. An unused slot stays null, and
     * the class does not require slots to be filled in order, so slot 3 can be set while slot 2 is
     * null. A fifth parameter would need three new fields plus their accessors.
     */
    public String name, parameter1_Name, parameter1_Type, parameter1_Display, parameter2_Name, parameter2_Type, parameter2_Display, parameter3_Name, parameter3_Type, parameter3_Display,
            parameter4_Name, parameter4_Type, parameter4_Display, dateAdded, dateModified;
    /**
     * False by default; the class only stores this flag and filters nothing by it.
     */
    public boolean deleted;
    /**
     * Kept apart from companyID, and nothing keeps the two in step.
     */
    public Company company;

    /**
     * Leaves all fields at their defaults: null for the strings and company, 0 for the ids, false
     * for deleted.
     */
    public Report() {
    }

    public Company getcompany() {
        return company;
    }

    public int getcompanyID() {
        return companyID;
    }

    public String getdateAdded() {
        return dateAdded;
    }

    public String getdateModified() {
        return dateModified;
    }

    public boolean getdeleted() {
        return deleted;
    }

    public String getname() {
        return name;
    }

    public String getparameter1_Display() {
        return parameter1_Display;
    }

    public String getparameter1_Name() {
        return parameter1_Name;
    }

    public String getparameter1_Type() {
        return parameter1_Type;
    }

    public String getparameter2_Display() {
        return parameter2_Display;
    }

    public String getparameter2_Name() {
        return parameter2_Name;
    }

    public String getparameter2_Type() {
        return parameter2_Type;
    }

    public String getparameter3_Display() {
        return parameter3_Display;
    }

    public String getparameter3_Name() {
        return parameter3_Name;
    }

    public String getparameter3_Type() {
        return parameter3_Type;
    }

    public String getparameter4_Display() {
        return parameter4_Display;
    }

    public String getparameter4_Name() {
        return parameter4_Name;
    }

    public String getparameter4_Type() {
        return parameter4_Type;
    }

    public int getreportID() {
        return reportID;
    }

    public void setcompany(Company company) {
        this.company = company;
    }

    public void setcompanyID(int companyID) {
        this.companyID = companyID;
    }

    public void setdateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setdateModified(String dateModified) {
        this.dateModified = dateModified;
    }

    public void setdeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setname(String name) {
        this.name = name;
    }

    /**
     * Each parameter setter writes only its own slot part, so setting parameter1_Name leaves
     * parameter1_Type and parameter1_Display as they were.
     */
    public void setparameter1_Display(String parameter1_Display) {
        this.parameter1_Display = parameter1_Display;
    }

    public void setparameter1_Name(String parameter1_Name) {
        this.parameter1_Name = parameter1_Name;
    }

    public void setparameter1_Type(String parameter1_Type) {
        this.parameter1_Type = parameter1_Type;
    }

    public void setparameter2_Display(String parameter2_Display) {
        this.parameter2_Display = parameter2_Display;
    }

    public void setparameter2_Name(String parameter2_Name) {
        this.parameter2_Name = parameter2_Name;
    }

    public void setparameter2_Type(String parameter2_Type) {
        this.parameter2_Type = parameter2_Type;
    }

    public void setparameter3_Display(String parameter3_Display) {
        this.parameter3_Display = parameter3_Display;
    }

    public void setparameter3_Name(String parameter3_Name) {
        this.parameter3_Name = parameter3_Name;
    }

    public void setparameter3_Type(String parameter3_Type) {
        this.parameter3_Type = parameter3_Type;
    }

    public void setparameter4_Display(String parameter4_Display) {
        this.parameter4_Display = parameter4_Display;
    }

    public void setparameter4_Name(String parameter4_Name) {
        this.parameter4_Name = parameter4_Name;
    }

    public void setparameter4_Type(String parameter4_Type) {
        this.parameter4_Type = parameter4_Type;
    }

    public void setreportID(int reportID) {
        this.reportID = reportID;
    }
}
