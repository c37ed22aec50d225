/*
 * Holds one error log entry as five text fields. The fields are public, so callers can read or
 * write them directly as well as through the accessors. Inside this package the simple name Error
 * refers to this class and not to java.lang.Error.
 */
package com.ixbefen.models.admin;

public class Error {
    public String ErrorLogId;
    public String dateOccured;
    public String ActivityOccuredOn;
    public String ErrorTitle;
    public String ErrorMessage;

    public String getActivityOccuredOn() {
        return ActivityOccuredOn;
    }

    public String getErrorLogId() {
        return ErrorLogId;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public String getErrorTitle() {
        return ErrorTitle;
    }

    /**
     * The accessors for the date field keep the field's lowercase name, so they read
     * getdateOccured and setdateOccured.
     */
    public String getdateOccured() {
        return dateOccured;
    }

    public void setActivityOccuredOn(String value) {
        this.ActivityOccuredOn = value;
    }

    public void setErrorLogId(String value) {
        this.ErrorLogId = value;
    }


    public void setErrorMessage(String value) {
        this.ErrorMessage = value;
    }

    public void setErrorTitle(String value) {
        this.ErrorTitle = value;
    }

    public void setdateOccured(String dateOccured) {
        this.dateOccured = dateOccured;
    }
}
