/*
 * Holds a user's performance figures as a mutable bean: time totals, task counts, a percentage, a
 * display icon name and identifiers, each in a public field with a get/set pair.
 */
package com.ixbefen.helpers.api.apimodels;

public class UserPerformance {
    public double availableTime;
    public int companyID;
    public int completeTasks;
    public String displayIcon;
    public double overTime;
    /**
     * percentage is stored, not derived: it is never computed from completeTasks and totalTasks
     * here, so the three can disagree.
     */
    public double percentage;
    public int totalTasks;
    public int userID;
    public String userName;
    public int userPerformanceID;
    public double utilisedTime;
    public double getavailableTime(){
        return availableTime;
    }
    public int getcompanyID(){
        return companyID;
    }
    public int getcompleteTasks(){
        return completeTasks;
    }
    public String getdisplayIcon(){
        return displayIcon;
    }
    public double getoverTime(){
        return overTime;
    }
    public double getpercentage(){
        return percentage;
    }
    public int gettotalTasks(){
        return totalTasks;
    }
    public int getuserID(){
        return userID;
    }
    public String getuserName(){
        return userName;
    }
    public int getuserPerformanceID(){
        return userPerformanceID;
    }
    public double getutilisedTime(){
        return utilisedTime;
    }
    /**
     * The setters for availableTime, overTime, percentage and utilisedTime take an int and widen
     * it to double, so setpercentage(75) stores 75.0. A fractional value such as 75.5 can only be
     * placed by assigning the public field directly.
     */
    public void setavailableTime(int value) {
        this.availableTime = value;
    }
    public void setcompanyID(int value) {
        this.companyID = value;
    }
    public void setcompleteTasks(int value) {
        this.completeTasks = value;
    }
    public void setdisplayIcon(String value) {
        this.displayIcon = value;
    }
    public void setoverTime(int value) {
        this.overTime = value;
    }
    public void setpercentage(int value) {
        this.percentage = value;
    }
    public void settotalTasks(int value) {
        this.totalTasks = value;
    }
    public void setuserID(int value) {
        this.userID = value;
    }
    public void setuserName(String value) {
        this.userName = value;
    }
    public void setuserPerformanceID(int value) {
        this.userPerformanceID = value;
    }
    public void setutilisedTime(int value) {
        this.utilisedTime = value;
    }
}
