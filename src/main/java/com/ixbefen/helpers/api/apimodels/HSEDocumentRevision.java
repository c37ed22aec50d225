/*
 * Holds one revision of a document as public fields with get/set accessors that pass values
 * through unchanged. Its hseDocumentID has the same name and type as the key field in HSEDocument.
 * documentName and referenceNumber repeat fields found there, but here they are separate fields
 * that nothing keeps in step with that class.
 */
package com.ixbefen.helpers.api.apimodels;

public class HSEDocumentRevision {
    public int hseDocumentRevisionID;
    public int hseDocumentID;
    public String dateAdded;
    public int addedByUserID;
    public String dateEdited;
    public int editedByUserID;
    public boolean deleted;
    /**
     * The revision number is a string, so any ordering by String comparison is textual; for
     * example "10" sorts before "9".
     */
    public String revisionNumber;
    /**
     * Stored as given with no check that it is a well-formed URL, and null until set.
     */
    public String fileURL;
    public String documentName;
    public String referenceNumber;

    public int getaddedByUserID() {
        return addedByUserID;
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

    public String getdocumentName() {
        return documentName;
    }

    public int geteditedByUserID() {
        return editedByUserID;
    }

    public String getfileURL() {
        return fileURL;
    }

    public int gethseDocumentID() {
        return hseDocumentID;
    }

    public int gethseDocumentRevisionID() {
        return hseDocumentRevisionID;
    }

    public String getreferenceNumber() {
        return referenceNumber;
    }

    public String getrevisionNumber() {
        return revisionNumber;
    }

    public void setaddedByUserID(int addedByUserID) {
        this.addedByUserID = addedByUserID;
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

    public void setdocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void seteditedByUserID(int editedByUserID) {
        this.editedByUserID = editedByUserID;
    }

    public void setfileURL(String fileURL) {
        this.fileURL = fileURL;
    }

    public void sethseDocumentID(int hseDocumentID) {
        this.hseDocumentID = hseDocumentID;
    }

    public void sethseDocumentRevisionID(int hseDocumentRevisionID) {
        this.hseDocumentRevisionID = hseDocumentRevisionID;
    }

    public void setreferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setrevisionNumber(String revisionNumber) {
        this.revisionNumber = revisionNumber;
    }
}
