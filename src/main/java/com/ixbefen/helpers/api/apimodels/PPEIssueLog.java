/*
 * Records one issue event that links an item id (ppeid) to two user ids, userID and targetUserID,
 * with a date, an external reference and a signature URL. All of these are public fields with
 * plain getters and setters, and nothing checks that the ids are set or point to existing records.
 */
package com.ixbefen.helpers.api.apimodels;

public class PPEIssueLog {

    /**
     * dateAdded is a raw String, and no format is enforced here.
     */
    public String dateAdded, externalReference, signatureUrl;
    /**
     * All four ids default to 0 on a new instance and change only through setters or direct
     * assignment.
     */
    public int ppeissueLogID, targetUserID, userID, ppeid;
    public boolean deleted;

    public PPEIssueLog() {
    }

    public String getdateAdded() {
        return dateAdded;
    }

    public boolean getdeleted() {
        return deleted;
    }

    public String getexternalReference() {
        return externalReference;
    }

    public int getppeid() {
        return ppeid;
    }

    public int getppeissueLogID() {
        return ppeissueLogID;
    }

    public String getsignatureUrl() {
        return signatureUrl;
    }

    public int gettargetUserID() {
        return targetUserID;
    }

    public int getuserID() {
        return userID;
    }

    public void setdateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setdeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setexternalReference(String externalReference) {
        this.externalReference = externalReference;
    }

    public void setppeid(int ppeid) {
        this.ppeid = ppeid;
    }

    public void setppeissueLogID(int ppeissueLogID) {
        this.ppeissueLogID = ppeissueLogID;
    }

    public void setsignatureUrl(String signatureUrl) {
        this.signatureUrl = signatureUrl;
    }

    public void settargetUserID(int targetUserID) {
        this.targetUserID = targetUserID;
    }

    public void setuserID(int userID) {
        this.userID = userID;
    }
}
