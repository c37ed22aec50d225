/*
 * Holds one attendance register entry as six text fields, with plain getters and setters. The
 * entry links a user to a work list and a work list step, and records a timestamp and signature
 * data. Nothing is parsed or checked, and a field stays null until it is set.
 */
package com.ixbefen.models.admin;

public class AttendanceRegisterEntry {
    private String AttendanceRegisterEntryId;
    /**
     * The timestamp is stored as a String, so its format depends entirely on whoever sets it.
     */
    private String DateTimeStamp;
    /**
     * The signature data is kept as one opaque String and is never decoded or measured here.
     */
    private String SignatureData;
    private String UserId;
    private String WorkListId;
    private String WorkListStepId;

    public String getAttendanceRegisterEntryId() {
        return AttendanceRegisterEntryId;
    }

    public String getDateTimeStamp() {
        return DateTimeStamp;
    }

    public String getSignatureData() {
        return SignatureData;
    }

    public String getUserId() {
        return UserId;
    }

    public String getWorkListId() {
        return WorkListId;
    }

    public String getWorkListStepId() {
        return WorkListStepId;
    }

    public void setAttendanceRegisterEntryId(String value) {
        this.AttendanceRegisterEntryId = value;
    }

    public void setDateTimeStamp(String value) {
        this.DateTimeStamp = value;
    }

    public void setSignatureData(String value) {
        this.SignatureData = value;
    }

    public void setUserId(String value) {
        this.UserId = value;
    }

    public void setWorkListId(String value) {
        this.WorkListId = value;
    }

    public void setWorkListStepId(String value) {
        this.WorkListStepId = value;
    }
}
