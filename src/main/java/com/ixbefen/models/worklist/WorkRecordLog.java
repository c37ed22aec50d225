/*
 * Holds one work record log entry: who added it (user id and name), when (dateAdded as text), an
 * issues-or-concerns note, its own id and a parentId. All six values are Strings behind get/set
 * pairs that store and return them unchanged and are null until set.
 */
package com.ixbefen.models.worklist;

public class WorkRecordLog {

    /**
     * Field names mix capitalised and lowercase forms, and the accessors follow them exactly, for
     * example getdateAdded and getparentId, so callers must use those spellings.
     */
    private String IssuesorConcerns;
    private String UserId;
    private String WorkRecordLogId;
    private String dateAdded;
    private String name;
    private String parentId;

    
    public String getIssuesorConcerns() {
        return IssuesorConcerns;
    }

    
    public String getUserId() {
        return UserId;
    }

    
    public String getWorkRecordLogId() {
        return WorkRecordLogId;
    }

    
    /**
     * dateAdded is plain text; no date format is parsed or checked here.
     */
    public String getdateAdded() {
        return dateAdded;
    }

    
    public String getname() {
        return name;
    }

    
    public String getparentId() {
        return parentId;
    }

    
    public void setIssuesorConcerns(String issuesorConcerns) {
        this.IssuesorConcerns = issuesorConcerns;
    }

    
    public void setUserId(String userId) {
        this.UserId = userId;
    }

    
    public void setWorkRecordLogId(String workRecordLogId) {
        this.WorkRecordLogId = workRecordLogId;
    }

    
    public void setdateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    
    public void setname(String name) {
        this.name = name;
    }

    
    public void setparentId(String parentId) {
        this.parentId = parentId;
    }

}
