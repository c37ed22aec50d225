/*
 * Holds one recorded user action as a mutable bean: names and descriptions, customer and external
 * link text, start, end and added stamps kept as text, travel distance and hour totals as doubles,
 * and the machine and user it concerns by both object and ID. All fields are public, and all but
 * one have a get/set pair that only reads or assigns. Nothing is computed from anything else.
 */
package com.ixbefen.helpers.api.apimodels;

public class UserAction {
    public String actionDescription;
    public String actionName;
    public String customerLinkId;
    public String customerName;
    public String dateAdded;
    /**
     * dateStampStart and dateStampEnd are independent strings; no code here checks that the end
     * follows the start or derives any hours from them.
     */
    public String dateStampEnd;
    public String dateStampStart;
    /**
     * deleted defaults to false and is only a stored flag; nothing in this class filters on it.
     */
    public boolean deleted;
    public String externalLinkId;
    public String externalLinkRef;
    public String externallinkName;
    /**
     * kmTravelled and the hour fields are stored as given: workedHours, overtimeHours, travelHours
     * and travelOvertime are not summed or checked against the stamps, so a 2.5 passed to
     * setworkedHours reads back as 2.5 whatever the stamps say.
     */
    public double kmTravelled;
    /**
     * machine has no get or set method in this class, so it is read and written only through the
     * public field, and it is not kept in step with machineID.
     */
    public com.ixbefen.helpers.api.apimodels.Machine machine;
    public int machineID;
    public String mediaURL;
    public double overtimeHours;
    public String serialNumber;
    public String systemDescription;
    public double travelHours;
    public double travelOvertime;
    /**
     * user and userID are separate; setuser leaves userID unchanged, so both must be set if a
     * caller relies on either.
     */
    public com.ixbefen.helpers.api.apimodels.User user;
    public int userActionID;
    public int userID;
    public double workedHours;
    public String getactionDescription(){
        return actionDescription;
    }
    public String getactionName(){
        return actionName;
    }
    public String getcustomerLinkId(){
        return customerLinkId;
    }
    public String getcustomerName(){
        return customerName;
    }
    public String getdateAdded(){
        return dateAdded;
    }
    public String getdateStampEnd(){
        return dateStampEnd;
    }
    public String getdateStampStart(){
        return dateStampStart;
    }
    public boolean getdeleted(){
        return deleted;
    }
    public String getexternalLinkId(){
        return externalLinkId;
    }
    public String getexternalLinkRef(){
        return externalLinkRef;
    }
    public String getexternallinkName(){
        return externallinkName;
    }
    public double getkmTravelled(){
        return kmTravelled;
    }
    public int getmachineID(){
        return machineID;
    }
    public String getmediaURL(){
        return mediaURL;
    }
    public double getovertimeHours(){
        return overtimeHours;
    }
    public String getserialNumber(){
        return serialNumber;
    }
    public String getsystemDescription(){
        return systemDescription;
    }
    public double gettravelHours(){
        return travelHours;
    }
    public double gettravelOvertime(){
        return travelOvertime;
    }
    public com.ixbefen.helpers.api.apimodels.User getuser(){
        return user;
    }
    public int getuserActionID(){
        return userActionID;
    }
    public int getuserID(){
        return userID;
    }
    public double getworkedHours(){
        return workedHours;
    }
    public void setactionDescription(String value) {
        this.actionDescription = value;
    }
    public void setactionName(String value) {
        this.actionName = value;
    }
    public void setcustomerLinkId(String value) {
        this.customerLinkId = value;
    }
    public void setcustomerName(String value) {
        this.customerName = value;
    }
    public void setdateAdded(String value) {
        this.dateAdded = value;
    }
    public void setdateStampEnd(String value) {
        this.dateStampEnd = value;
    }
    public void setdateStampStart(String value) {
        this.dateStampStart = value;
    }
    public void setdeleted(boolean value) {
        this.deleted = value;
    }
    public void setexternalLinkId(String value) {
        this.externalLinkId = value;
    }
    public void setexternalLinkRef(String value) {
        this.externalLinkRef = value;
    }
    public void setexternallinkName(String value) {
        this.externallinkName = value;
    }
    public void setkmTravelled(double value) {
        this.kmTravelled = value;
    }
    public void setmachineID(int value) {
        this.machineID = value;
    }
    public void setmediaURL(String value) {
        this.mediaURL = value;
    }
    public void setovertimeHours(double value) {
        this.overtimeHours = value;
    }
    public void setserialNumber(String value) {
        this.serialNumber = value;
    }
    public void setsystemDescription(String value) {
        this.systemDescription = value;
    }
    public void settravelHours(double value) {
        this.travelHours = value;
    }
    public void settravelOvertime(double value) {
        this.travelOvertime = value;
    }
    public void setuser(com.ixbefen.helpers.api.apimodels.User value) {
        this.user = value;
    }
    public void setuserActionID(int value) {
        this.userActionID = value;
    }
    public void setuserID(int value) {
        this.userID = value;
    }
    public void setworkedHours(double value) {
        this.workedHours = value;
    }
}
