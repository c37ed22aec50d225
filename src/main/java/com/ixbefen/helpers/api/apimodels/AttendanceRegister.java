/*
 * Holds one attendance register entry as public fields, each with a get/set pair that reads or
 * assigns it directly.
 */
package com.ixbefen.helpers.api.apimodels;

public class AttendanceRegister
{

public int attendanceRegisterID;
/**
 * taskStepID defaults to 0 when unset, the same as an explicit 0.
 */
public int taskStepID;

/**
 * attendantUserID and userID are two separate ints; nothing here relates them or requires them to
 * differ.
 */
public int attendantUserID;
/**
 * signatureUrl and signatureDate are set independently, so a URL can exist alongside a null date.
 */
public String signatureUrl;
public int userID;
public String signatureDate;
public String dateAdded;

public int getattendanceRegisterID() { return attendanceRegisterID; }
public int getattendantUserID() { return attendantUserID; }
public String getdateAdded() { return dateAdded; }
public String getsignatureDate() { return signatureDate; }
public String getsignatureUrl() { return signatureUrl; }
public int gettaskStepID() { return taskStepID; }
public int getuserID() { return userID; }

public void setattendanceRegisterID(int attendanceRegisterID) { this.attendanceRegisterID = attendanceRegisterID; }
public void setattendantUserID(int attendantUserID) { this.attendantUserID = attendantUserID; }
public void setdateAdded(String dateAdded) { this.dateAdded = dateAdded; }
public void setsignatureDate(String signatureDate) { this.signatureDate = signatureDate; }
public void setsignatureUrl(String signatureUrl) { this.signatureUrl = signatureUrl; }
public void settaskStepID(int taskStepID) { this.taskStepID = taskStepID; }
public void setuserID(int userID) { this.userID = userID; }
}
