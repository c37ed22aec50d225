/*
 * Captures one checklist entry for a machine. It records who filled it in, which machine and task
 * it covers, an hours-or-distance reading, dates, purpose, comments and raised alerts as text. Ids
 * and the nested User and Machine objects sit side by side in public fields with one-line getters
 * and setters, and nothing keeps them in step.
 */
package com.ixbefen.helpers.api.apimodels;

public class PrestartChecklist {

    /**
     * prestartDate and dateAdded are separate Strings, and raisedAlerts is free text rather than a
     * list, so any structure inside it is up to the caller.
     */
    public String dateAdded, usagePurpose, prestartDate, comments, raisedAlerts;
    public int userID, machineID, prestartChecklistID, taskID;
    /**
     * A single double holds the reading, and the class keeps no field saying whether it is hours
     * or kilometres.
     */
    public double hoursKm;
    public boolean deleted;
    /**
     * user and machine start null even when userID and machineID are set, because nothing loads
     * one from the other.
     */
    public User user;
    public Machine machine;

    public PrestartChecklist() {
    }

    public String getcomments() {
        return comments;
    }

    public String getdateAdded() {
        return dateAdded;
    }

    public boolean getdeleted() {
        return deleted;
    }

    public double gethoursKm() {
        return hoursKm;
    }

    public Machine getmachine() {
        return machine;
    }

    public int getmachineID() {
        return machineID;
    }

    public int getprestartChecklistID() {
        return prestartChecklistID;
    }

    public String getprestartDate() {
        return prestartDate;
    }

    public String getraisedAlerts() {
        return raisedAlerts;
    }

    public int gettaskID() {
        return taskID;
    }

    public String getusagePurpose() {
        return usagePurpose;
    }

    public User getuser() {
        return user;
    }

    public int getuserID() {
        return userID;
    }

    public void setcomments(String comments) {
        this.comments = comments;
    }

    public void setdateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setdeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void sethoursKm(double hoursKm) {
        this.hoursKm = hoursKm;
    }

    public void setmachine(Machine machine) {
        this.machine = machine;
    }

    public void setmachineID(int machineID) {
        this.machineID = machineID;
    }

    public void setprestartChecklistID(int prestartChecklistID) {
        this.prestartChecklistID = prestartChecklistID;
    }

    public void setprestartDate(String prestartDate) {
        this.prestartDate = prestartDate;
    }

    public void setraisedAlerts(String raisedAlerts) {
        this.raisedAlerts = raisedAlerts;
    }

    public void settaskID(int taskID) {
        this.taskID = taskID;
    }

    public void setusagePurpose(String usagePurpose) {
        this.usagePurpose = usagePurpose;
    }

    public void setuser(User user) {
        this.user = user;
    }

    public void setuserID(int userID) {
        this.userID = userID;
    }
}
