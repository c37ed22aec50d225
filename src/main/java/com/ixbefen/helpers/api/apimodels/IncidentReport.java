/*
 * Holds one incident report as public fields with get and set methods that only read or assign
 * them. Callers can use the fields directly or go through the accessors, since both reach the same
 * storage.
 */
package com.ixbefen.helpers.api.apimodels;

public class IncidentReport {
    /**
     * These ints read 0 until assigned, so a 0 looks the same as a value that was never set.
     */
    public int incidentReportID, incidentType, stepCount, userID, companyID;
    /**
     * Dates are kept as text exactly as supplied, and nothing here parses or orders them.
     */
    public String dateOccured,  siteName, dateAdded;

    /**
     * The nested user and company are stored separately from userID and companyID, and setting one
     * never updates the other, so callers must keep each pair consistent themselves.
     */
    public User user;
    public Company company;

    public Company getcompany() {
        return company;
    }

    public int getcompanyID() {
        return companyID;
    }

    public String getdateAdded() {
        return dateAdded;
    }

    public String getdateOccured() {
        return dateOccured;
    }

    public int getincidentReportID() {
        return incidentReportID;
    }

    public int getincidentType() {
        return incidentType;
    }

    public String getsiteName() {
        return siteName;
    }

    public int getstepCount() {
        return stepCount;
    }

    public User getuser() {
        return user;
    }

    public int getuserID() {
        return userID;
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

    public void setdateOccured(String dateOccured) {
        this.dateOccured = dateOccured;
    }

    public void setincidentReportID(int incidentReportID) {
        this.incidentReportID = incidentReportID;
    }

    public void setincidentType(int incidentType) {
        this.incidentType = incidentType;
    }

    public void setsiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setstepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public void setuser(User user) {
        this.user = user;
    }

    public void setuserID(int userID) {
        this.userID = userID;
    }
}
