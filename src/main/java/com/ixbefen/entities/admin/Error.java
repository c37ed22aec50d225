/*
 * Carries one logged error as five text values; the fields are public as well as having get/set
 * methods, so callers may read or write them either way with the same effect.
 */
package com.ixbefen.entities.admin;

@SuppressWarnings("WeakerAccess")
public class Error {


    public String ErrorLogId;
    public String ActivityOccuredOn;
    public String ErrorTitle;
    public String ErrorMessage;
    public String dateOccured;


    public String getErrorLogId() {
        return ErrorLogId;
    }

    public String getActivityOccuredOn() {
        return ActivityOccuredOn;
    }

    public String getErrorTitle() {
        return ErrorTitle;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public String getdateOccured() {
        return dateOccured;
    }


    public void setErrorLogId(String errorLogId) {
        ErrorLogId = errorLogId;
    }

    public void setActivityOccuredOn(String activityOccuredOn) {
        ActivityOccuredOn = activityOccuredOn;
    }

    public void setErrorTitle(String errorTitle) {
        ErrorTitle = errorTitle;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public void setdateOccured(String dateOccured) {
        this.dateOccured = dateOccured;
    }





}
