/*
 * Holds one sync record as mutable fields with matching get and set methods that copy values in
 * and out unchanged. It carries both a nested User object and a separate userID int; neither
 * accessor touches the other, so the two can disagree unless the caller sets both.
 */
package com.ixbefen.helpers.api.apimodels;

public class SyncRecord {
    /**
     * Battery level is a string rather than a number, so it is stored as given and no range is
     * enforced.
     */
    public String batteryLevel;
    public String dateAdded;
    public String displayIcon;
    /**
     * Duration is a double stored independently of startDate and endDate; nothing here computes it
     * from them or checks that they agree.
     */
    public double duration;
    public String endDate;
    public String startDate;
    public int syncRecordID;
    public int syncType;
    public int taskCount;
    public int taskStepCount;
    public User user;
    public int userID;
    /**
     * connectionType has no getter or setter, so it is read and written only through the public
     * field.
     */
    public String connectionType;

    public String getbatteryLevel() {
        return batteryLevel;
    }

    public String getdateAdded() {
        return dateAdded;
    }

    public String getdisplayIcon() {
        return displayIcon;
    }

    public double getduration() {
        return duration;
    }

    public String getendDate() {
        return endDate;
    }

    public String getstartDate() {
        return startDate;
    }

    public int getsyncRecordID() {
        return syncRecordID;
    }

    public int getsyncType() {
        return syncType;
    }

    public int gettaskCount() {
        return taskCount;
    }

    public int gettaskStepCount() {
        return taskStepCount;
    }

    public User getuser() {
        return user;
    }

    public int getuserID() {
        return userID;
    }

    public void setbatteryLevel(String value) {
        this.batteryLevel = value;
    }

    public void setdateAdded(String value) {
        this.dateAdded = value;
    }

    public void setdisplayIcon(String value) {
        this.displayIcon = value;
    }

    public void setduration(double value) {
        this.duration = value;
    }

    public void setendDate(String value) {
        this.endDate = value;
    }

    public void setstartDate(String value) {
        this.startDate = value;
    }

    public void setsyncRecordID(int value) {
        this.syncRecordID = value;
    }

    public void setsyncType(int value) {
        this.syncType = value;
    }

    public void settaskCount(int value) {
        this.taskCount = value;
    }

    public void settaskStepCount(int value) {
        this.taskStepCount = value;
    }

    public void setuser(User value) {
        this.user = value;
    }

    public void setuserID(int value) {
        this.userID = value;
    }
}
