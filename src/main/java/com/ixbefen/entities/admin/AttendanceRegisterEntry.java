/*
 * Holds one attendance register entry as six text values that callers fill through setters and
 * read back through getters. The entry is tied to a work list, a work list step and a user by id
 * strings only, with no lookup, validation or parsing.
 */
package com.ixbefen.entities.admin;

@SuppressWarnings("WeakerAccess")
public class AttendanceRegisterEntry {
    private String AttendanceRegisterEntryId;
    private String WorkListId;
    private String WorkListStepId;
    private String UserId;
    /**
     * Signature content is kept as a single string exactly as given; the class never encodes or
     * decodes it.
     */
    private String SignatureData;
    private String DateTimeStamp;

    public String getAttendanceRegisterEntryId() {
        return AttendanceRegisterEntryId;
    }

    public String getWorkListId() {
        return WorkListId;
    }

    public String getWorkListStepId() {
        return WorkListStepId;
    }

    public String getUserId() {
        return UserId;
    }

    public String getSignatureData() {
        return SignatureData;
    }

    public String getDateTimeStamp() {
        return DateTimeStamp;
    }

    public void setAttendanceRegisterEntryId(String attendanceRegisterEntryId) {
        AttendanceRegisterEntryId = attendanceRegisterEntryId;
    }

    public void setWorkListId(String workListId) {
        WorkListId = workListId;
    }

    public void setWorkListStepId(String workListStepId) {
        WorkListStepId = workListStepId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setSignatureData(String signatureData) {
        SignatureData = signatureData;
    }

    public void setDateTimeStamp(String dateTimeStamp) {
        DateTimeStamp = dateTimeStamp;
    }
}
