/*
 * Holds one document record with review scheduling data, as public fields each exposed through a
 * get/set accessor that passes the value through unchanged. Several values come in pairs:
 * referenceNumber with referenceNumberDisplay, latestRevisionNumber with
 * latestRevisionNumberDisplay, and nextReviewed with nextReviewedDisplay. Each member of a pair
 * has its own setter, and nothing here derives one from the other. Dates are plain strings and
 * user references are int IDs, so unset ones read as null and 0.
 */
package com.ixbefen.helpers.api.apimodels;

public class HSEDocument {
    /**
     * HSEDocumentRevision carries a field of the same name and type, and this class holds no list
     * of revisions, only this key.
     */
    public int hseDocumentID;
    public int atkFolderID;
    /**
     * reviewUserID and reviewTaskTypeID are bare int IDs; the referenced records are not held
     * here, so only the numbers are available.
     */
    public int reviewUserID;
    public int reviewTaskTypeID;
    public int companyID;
    /**
     * The added and edited pairs each combine a string date with a user ID. Their setters are
     * independent, so updating dateEdited does not touch editedByUserID.
     */
    public String dateAdded;
    public int addedByUserID;
    public String dateEdited;
    public int editedByUserID;
    public String documentName;
    public String referenceNumber;
    public String referenceNumberDisplay;
    public String latestRevisionNumber;
    public String latestRevisionNumberDisplay;
    /**
     * lastReviewed, nextReviewed and reviewInterval are stored as given. No next date is computed
     * from the last date and the interval, so the caller must keep them in step.
     */
    public String lastReviewed;
    public String nextReviewed;
    public String reviewInterval;
    public String nextReviewedDisplay;
    /**
     * An int held beside the string reviewInterval; the two are set separately and nothing here
     * checks that they agree.
     */
    public int reviewFrequency;
    /**
     * Defaults to false. Setting it true only changes this flag, since the class holds no
     * collection to remove the record from.
     */
    public boolean deleted;
    public String documentDescription;
    public String serialNumber;
    /**
     * Kept alongside atkFolderID as a separate value, so a name set here need not match the ID.
     */
    public String atkFolderName;

    public int getaddedByUserID() {
        return addedByUserID;
    }

    public int getatkFolderID() {
        return atkFolderID;
    }

    public String getatkFolderName() {
        return atkFolderName;
    }

    public int getcompanyID() {
        return companyID;
    }

    public String getdateAdded() {
        return dateAdded;
    }

    public String getdateEdited() {
        return dateEdited;
    }

    public boolean getdeleted() {
        return deleted;
    }

    public String getdocumentDescription() {
        return documentDescription;
    }

    public String getdocumentName() {
        return documentName;
    }

    public int geteditedByUserID() {
        return editedByUserID;
    }

    public int gethseDocumentID() {
        return hseDocumentID;
    }

    public String getlastReviewed() {
        return lastReviewed;
    }

    public String getlatestRevisionNumber() {
        return latestRevisionNumber;
    }

    public String getlatestRevisionNumberDisplay() {
        return latestRevisionNumberDisplay;
    }

    public String getnextReviewed() {
        return nextReviewed;
    }

    public String getnextReviewedDisplay() {
        return nextReviewedDisplay;
    }

    public String getreferenceNumber() {
        return referenceNumber;
    }

    public String getreferenceNumberDisplay() {
        return referenceNumberDisplay;
    }

    public int getreviewFrequency() {
        return reviewFrequency;
    }

    public String getreviewInterval() {
        return reviewInterval;
    }

    public int getreviewTaskTypeID() {
        return reviewTaskTypeID;
    }

    public int getreviewUserID() {
        return reviewUserID;
    }

    public String getserialNumber() {
        return serialNumber;
    }

    public void setaddedByUserID(int addedByUserID) {
        this.addedByUserID = addedByUserID;
    }

    public void setatkFolderID(int atkFolderID) {
        this.atkFolderID = atkFolderID;
    }

    public void setatkFolderName(String atkFolderName) {
        this.atkFolderName = atkFolderName;
    }

    public void setcompanyID(int companyID) {
        this.companyID = companyID;
    }

    public void setdateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setdateEdited(String dateEdited) {
        this.dateEdited = dateEdited;
    }

    public void setdeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setdocumentDescription(String documentDescription) {
        this.documentDescription = documentDescription;
    }

    public void setdocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void seteditedByUserID(int editedByUserID) {
        this.editedByUserID = editedByUserID;
    }

    public void sethseDocumentID(int hseDocumentID) {
        this.hseDocumentID = hseDocumentID;
    }

    public void setlastReviewed(String lastReviewed) {
        this.lastReviewed = lastReviewed;
    }

    public void setlatestRevisionNumber(String latestRevisionNumber) {
        this.latestRevisionNumber = latestRevisionNumber;
    }

    public void setlatestRevisionNumberDisplay(String latestRevisionNumberDisplay) {
        this.latestRevisionNumberDisplay = latestRevisionNumberDisplay;
    }

    public void setnextReviewed(String nextReviewed) {
        this.nextReviewed = nextReviewed;
    }

    public void setnextReviewedDisplay(String nextReviewedDisplay) {
        this.nextReviewedDisplay = nextReviewedDisplay;
    }

    public void setreferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setreferenceNumberDisplay(String referenceNumberDisplay) {
        this.referenceNumberDisplay = referenceNumberDisplay;
    }

    public void setreviewFrequency(int reviewFrequency) {
        this.reviewFrequency = reviewFrequency;
    }

    public void setreviewInterval(String reviewInterval) {
        this.reviewInterval = reviewInterval;
    }

    public void setreviewTaskTypeID(int reviewTaskTypeID) {
        this.reviewTaskTypeID = reviewTaskTypeID;
    }

    public void setreviewUserID(int reviewUserID) {
        this.reviewUserID = reviewUserID;
    }

    public void setserialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
