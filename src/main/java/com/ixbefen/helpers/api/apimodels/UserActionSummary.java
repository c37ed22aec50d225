/*
 * Holds a per-user summary row as a mutable bean: start, end and date value text, the user's name,
 * distance and hour totals, and task and trip counts. Each field is public and has a get/set pair
 * that only reads or assigns it; no total is computed here.
 */
package com.ixbefen.helpers.api.apimodels;

public class UserActionSummary {
    public String dateStampEnd;
    public String dateStampStart;
    public String dateValue;
    /**
     * fullName is a stored copy; it is not read from user, so the two can differ if only one is
     * updated.
     */
    public String fullName;
    /**
     * The double totals default to 0.0 and are kept as passed, so a summary is only as complete as
     * the setters the caller invokes.
     */
    public double kmTravelled;
    public double overtimeHours;
    /**
     * tasksComplete and totalTasks are set separately and never compared, so nothing here stops
     * tasksComplete exceeding totalTasks or either going negative.
     */
    public int tasksComplete;
    public int totalTasks;
    public double travelHours;
    public double travelOvertime;
    public int tripsDone;
    /**
     * user and userID are not linked by any method; setting one leaves the other as it was.
     */
    public com.ixbefen.helpers.api.apimodels.User user;
    public int userActionSummaryID;
    public int userID;
    public double workedHours;
    public String getdateStampEnd(){
        return dateStampEnd;
    }
    public String getdateStampStart(){
        return dateStampStart;
    }
    public String getdateValue(){
        return dateValue;
    }
    public String getfullName(){
        return fullName;
    }
    public double getkmTravelled(){
        return kmTravelled;
    }
    public double getovertimeHours(){
        return overtimeHours;
    }
    public int gettasksComplete(){
        return tasksComplete;
    }
    public int gettotalTasks(){
        return totalTasks;
    }
    public double gettravelHours(){
        return travelHours;
    }
    public double gettravelOvertime(){
        return travelOvertime;
    }
    public int gettripsDone(){
        return tripsDone;
    }
    public com.ixbefen.helpers.api.apimodels.User getuser(){
        return user;
    }
    public int getuserActionSummaryID(){
        return userActionSummaryID;
    }
    public int getuserID(){
        return userID;
    }
    public double getworkedHours(){
        return workedHours;
    }
    public void setdateStampEnd(String value) {
        this.dateStampEnd = value;
    }
    public void setdateStampStart(String value) {
        this.dateStampStart = value;
    }
    public void setdateValue(String value) {
        this.dateValue = value;
    }
    public void setfullName(String value) {
        this.fullName = value;
    }
    public void setkmTravelled(double value) {
        this.kmTravelled = value;
    }
    public void setovertimeHours(double value) {
        this.overtimeHours = value;
    }
    public void settasksComplete(int value) {
        this.tasksComplete = value;
    }
    public void settotalTasks(int value) {
        this.totalTasks = value;
    }
    public void settravelHours(double value) {
        this.travelHours = value;
    }
    public void settravelOvertime(double value) {
        this.travelOvertime = value;
    }
    public void settripsDone(int value) {
        this.tripsDone = value;
    }
    public void setuser(com.ixbefen.helpers.api.apimodels.User value) {
        this.user = value;
    }
    public void setuserActionSummaryID(int value) {
        this.userActionSummaryID = value;
    }
    public void setuserID(int value) {
        this.userID = value;
    }
    public void setworkedHours(double value) {
        this.workedHours = value;
    }
}
