/*
 * Holds one row about a report: its name, file path, message, completion date, user name and
 * identity string, the related task id, and two display-related values. All are public fields with
 * getters and setters that store and return values unchanged.
 */
package com.ixbefen.helpers.api.apimodels;

public class ReportEntry {

    /**
     * progressBarVisibility is a String rather than a boolean, so whatever text a caller stores is
     * returned as it is; dateCompleted is also unparsed text.
     */
    public String filePath, message, name, dateCompleted, progressBarVisibility, userName, reportIdentity;
    /**
     * Independent of filePath; the class does not turn this on when a path is set.
     */
    public boolean downloadButtonEnabled;
    public int atkTaskID;

    public ReportEntry() {
    }

    public int getatkTaskID() {
        return atkTaskID;
    }

    public String getdateCompleted() {
        return dateCompleted;
    }

    public boolean getdownloadButtonEnabled() {
        return downloadButtonEnabled;
    }

    public String getfilePath() {
        return filePath;
    }

    public String getmessage() {
        return message;
    }

    public String getname() {
        return name;
    }

    public String getprogressBarVisibility() {
        return progressBarVisibility;
    }

    public String getreportIdentity() {
        return reportIdentity;
    }

    public String getuserName() {
        return userName;
    }

    public void setatkTaskID(int atkTaskID) {
        this.atkTaskID = atkTaskID;
    }

    public void setdateCompleted(String dateCompleted) {
        this.dateCompleted = dateCompleted;
    }

    public void setdownloadButtonEnabled(boolean downloadButtonEnabled) {
        this.downloadButtonEnabled = downloadButtonEnabled;
    }

    public void setfilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setmessage(String message) {
        this.message = message;
    }

    public void setname(String name) {
        this.name = name;
    }

    public void setprogressBarVisibility(String progressBarVisibility) {
        this.progressBarVisibility = progressBarVisibility;
    }

    public void setreportIdentity(String reportIdentity) {
        this.reportIdentity = reportIdentity;
    }

    public void setuserName(String userName) {
        this.userName = userName;
    }
}
