/*
 * Holds one induction record as public fields with get and set methods that read or assign them
 * and do nothing else. The identifiers are ints, most details (dates, URLs and
 * operatorAuthorisations among them) are Strings, and two flags are booleans. There are no nested
 * objects, so related company, user or task data is reached only through the stored IDs.
 */
package com.ixbefen.helpers.api.apimodels;

public class InductionRecord {
    /**
     * These IDs default to 0 when unset, and nothing here checks that they refer to an existing
     * company, user or task.
     */
    public int inductionRecordID, companyID, atkTaskID, userID;
    /**
     * inductionDate and expiryDate are free text that nothing here compares or parses, and
     * operatorAuthorisations is a single String rather than a list.
     */
    public String dateAdded, inductionDate, occupation, externalReferences, fullName, idNumber, contactNumber, photographUrl, signatureUrl, displayIcon, operatorAuthorisations, expiryDate;
    /**
     * Both flags default to false, and deleted is only a stored marker: setting it removes
     * nothing, and every other field still returns what it held.
     */
    public boolean internalUser, deleted;



    public int getatkTaskID() {
        return atkTaskID;
    }

    public int getcompanyID() {
        return companyID;
    }

    public String getcontactNumber() {
        return contactNumber;
    }

    public String getdateAdded() {
        return dateAdded;
    }

    public boolean getdeleted() {
        return deleted;
    }

    public String getdisplayIcon() {
        return displayIcon;
    }

    public String getexpiryDate() {
        return expiryDate;
    }

    public String getexternalReferences() {
        return externalReferences;
    }

    public String getfullName() {
        return fullName;
    }

    public String getidNumber() {
        return idNumber;
    }

    public String getinductionDate() {
        return inductionDate;
    }

    public int getinductionRecordID() {
        return inductionRecordID;
    }

    public boolean getinternalUser() {
        return internalUser;
    }

    public String getoccupation() {
        return occupation;
    }

    public String getoperatorAuthorisations() {
        return operatorAuthorisations;
    }

    public String getphotographUrl() {
        return photographUrl;
    }

    public String getsignatureUrl() {
        return signatureUrl;
    }

    public int getuserID() {
        return userID;
    }

    public void setatkTaskID(int atkTaskID) {
        this.atkTaskID = atkTaskID;
    }

    public void setcompanyID(int companyID) {
        this.companyID = companyID;
    }

    public void setcontactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setdateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    /**
     * Only flips the flag; other fields, and any other objects holding the same data, are
     * unaffected.
     */
    public void setdeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setdisplayIcon(String displayIcon) {
        this.displayIcon = displayIcon;
    }

    public void setexpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setexternalReferences(String externalReferences) {
        this.externalReferences = externalReferences;
    }

    public void setfullName(String fullName) {
        this.fullName = fullName;
    }

    public void setidNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setinductionDate(String inductionDate) {
        this.inductionDate = inductionDate;
    }

    public void setinductionRecordID(int inductionRecordID) {
        this.inductionRecordID = inductionRecordID;
    }

    public void setinternalUser(boolean internalUser) {
        this.internalUser = internalUser;
    }

    public void setoccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setoperatorAuthorisations(String operatorAuthorisations) {
        this.operatorAuthorisations = operatorAuthorisations;
    }

    public void setphotographUrl(String photographUrl) {
        this.photographUrl = photographUrl;
    }

    public void setsignatureUrl(String signatureUrl) {
        this.signatureUrl = signatureUrl;
    }

    public void setuserID(int userID) {
        this.userID = userID;
    }
}
