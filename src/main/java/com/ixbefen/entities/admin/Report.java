/*
 * Describes one report: its id, internal and display names, category, company id, dates and a
 * deleted marker, plus up to four input parameters, each given by a name, a type and a display
 * text in fixed numbered slots. Everything is a string behind upper-case Get/Set pairs, and
 * nothing links or checks the slots, so a caller builds a report's parameter list by reading slots
 * 1 to 4 itself.
 */
package com.ixbefen.entities.admin;

@SuppressWarnings("WeakerAccess")
public class Report {

    private String ReportId;
    private String ReportName;
    /**
     * ReportName and ReportDisplayName are independent strings; setting one never fills the other.
     */
    private String ReportDisplayName;
    private String Category;
    private String CompanyId;
    private String DateAdded;
    /**
     * DateAdded and DateEdited are free text, and neither setter updates the other, so changing a
     * report's other fields leaves DateEdited unchanged unless SetDateEdited is called.
     */
    private String DateEdited;
    /**
     * deleted is text, not a boolean; what counts as deleted depends on the values callers store,
     * and tests must use equals rather than ==.
     */
    private String deleted;
    /**
     * Exactly four parameter slots exist; a fifth parameter cannot be represented without adding
     * fields and accessors here. A slot never set stays null in all three of its fields, which a
     * caller can use to stop reading further slots.
     */
    private String Parameter1_Name;
    private String Parameter1_Type;
    /**
     * Name, type and display for a slot are set by three separate calls, so setting
     * Parameter1_Name alone leaves Parameter1_Type and Parameter1_Display null; nothing ties the
     * three together or checks the type text.
     */
    private String Parameter1_Display;
    private String Parameter2_Name;
    private String Parameter2_Type;
    private String Parameter2_Display;
    private String Parameter3_Name;
    private String Parameter3_Type;
    private String Parameter3_Display;
    private String Parameter4_Name;
    private String Parameter4_Type;
    private String Parameter4_Display;


    public String GetReportId() {
        return ReportId;
    }
    public String GetReportName() {
        return ReportName;
    }
    public String GetReportDisplayName() {
        return ReportDisplayName;
    }
    public String GetCategory() {
        return Category;
    }
    public String GetCompanyId() {
        return CompanyId;
    }
    public String Getdeleted() {
        return deleted;
    }
    public String GetDateAdded() {
        return DateAdded;
    }
    public String GetDateEdited() {
        return DateEdited;
    }
    public String GetParameter1_Display() {
        return Parameter1_Display;
    }
    public String GetParameter1_Name() {
        return Parameter1_Name;
    }
    public String GetParameter1_Type() {
        return Parameter1_Type;
    }
    public String GetParameter2_Display() {
        return Parameter2_Display;
    }
    public String GetParameter2_Name() {
        return Parameter2_Name;
    }
    public String GetParameter2_Type() {
        return Parameter2_Type;
    }
    public String GetParameter3_Display() {
        return Parameter3_Display;
    }
    public String GetParameter3_Name() {
        return Parameter3_Name;
    }
    public String GetParameter3_Type() {
        return Parameter3_Type;
    }
    public String GetParameter4_Display() {
        return Parameter4_Display;
    }
    public String GetParameter4_Name() {
        return Parameter4_Name;
    }
    public String GetParameter4_Type() {
        return Parameter4_Type;
    }


    public void SetReportId(String reportId) {
        ReportId = reportId;
    }
    public void SetReportName(String reportName) {
        ReportName = reportName;
    }
    public void SetReportDisplayName(String reportDisplayName) {
        ReportDisplayName = reportDisplayName;
    }
    public void SetCategory(String category) {
        Category = category;
    }
    public void SetCompanyId(String companyId) {
        CompanyId = companyId;
    }
    public void Setdeleted(String deleted) {
        this.deleted = deleted;
    }
    public void SetDateAdded(String dateAdded) {
        DateAdded = dateAdded;
    }
    public void SetDateEdited(String dateEdited) {
        DateEdited = dateEdited;
    }
    public void SetParameter1_Display(String parameter1_Display) {
        Parameter1_Display = parameter1_Display;
    }
    public void SetParameter1_Name(String parameter1_Name) {
        Parameter1_Name = parameter1_Name;
    }
    public void SetParameter1_Type(String parameter1_Type) {
        Parameter1_Type = parameter1_Type;
    }
    public void SetParameter2_Display(String parameter2_Display) {
        Parameter2_Display = parameter2_Display;
    }
    public void SetParameter2_Name(String parameter2_Name) {
        Parameter2_Name = parameter2_Name;
    }
    public void SetParameter2_Type(String parameter2_Type) {
        Parameter2_Type = parameter2_Type;
    }
    public void SetParameter3_Display(String parameter3_Display) {
        Parameter3_Display = parameter3_Display;
    }
    public void SetParameter3_Name(String parameter3_Name) {
        Parameter3_Name = parameter3_Name;
    }
    public void SetParameter3_Type(String parameter3_Type) {
        Parameter3_Type = parameter3_Type;
    }
    public void SetParameter4_Display(String parameter4_Display) {
        Parameter4_Display = parameter4_Display;
    }
    public void SetParameter4_Name(String parameter4_Name) {
        Parameter4_Name = parameter4_Name;
    }
    public void SetParameter4_Type(String parameter4_Type) {
        Parameter4_Type = parameter4_Type;
    }

}
