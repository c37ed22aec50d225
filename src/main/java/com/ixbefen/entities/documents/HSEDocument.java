/*
 * Models one document record with its naming, numbering, review schedule, folder placement and
 * audit fields, all as Strings behind capital-prefixed Get/Set pairs. The folder and the reviewer
 * are each stored as a plain copied id and name. Nothing here keeps these in step with the folder
 * or user they refer to, so a maintainer changing either one must set both fields.
 */
package com.ixbefen.entities.documents;

public class HSEDocument {

    /**
     * Numbers and dates such as LatestRevisionNumber, ReviewFrequency and NextReviewed are text,
     * and the class does no parsing or date arithmetic. For instance, it never works out
     * NextReviewed from LastReviewed and the interval fields; each field holds only what its
     * setter was given.
     */
    private String HSEDocumentId, DocumentName, DocumentDescription, LatestRevisionNumber, ReferenceNumber, SerialNumber,
            LastReviewed, NextReviewed, ReviewTemplateId, Review_UserId, Review_Name, ReviewFrequency, ReviewInterval,
            CompanyId, DateAdded, DateEdited, deleted, ATKFolderId, AddedBy, EditedBy, ATKFolderName;

    public String GetHSEDocumentId() {return HSEDocumentId;}
    public String GetDocumentName() {return DocumentName;}
    public String GetDocumentDescription() {return DocumentDescription;}
    public String GetLatestRevisionNumber() {return LatestRevisionNumber;}
    public String GetReferenceNumber() {return ReferenceNumber;}
    public String GetSerialNumber() {return SerialNumber;}
    public String GetLastReviewed() {return LastReviewed;}
    public String GetNextReviewed() {return NextReviewed;}
    public String GetReview_UserId() {return Review_UserId;}
    public String GetReviewTemplateId() {return ReviewTemplateId;}
    public String GetReview_Name() {return Review_Name;}
    public String GetReviewFrequency() {return ReviewFrequency;}
    public String GetReviewInterval() {return ReviewInterval;}
    public String GetCompanyId() {return CompanyId;}
    public String GetDateAdded() {return DateAdded;}
    public String GetDateEdited() {return DateEdited;}
    /**
     * deleted is a String, not a boolean, so callers must compare it as text and handle null when
     * it was never set.
     */
    public String Getdeleted() {return deleted;}
    /**
     * ATKFolderId and ATKFolderName are set separately. Setting a new id leaves the old name in
     * place until SetATKFolderName is also called.
     */
    public String GetATKFolderId() {return ATKFolderId;}
    public String GetATKFolderName() {return ATKFolderName;}
    public String GetAddedBy() {return AddedBy;}
    public String GetEditedBy() {return EditedBy;}

        /////////// SETS ///////////////////
    public void SetHSEDocumentId(String HSEDocumentId) { this.HSEDocumentId = HSEDocumentId;}
    public void SetDocumentName(String DocumentName) { this.DocumentName = DocumentName;}
    public void SetDocumentDescription(String DocumentDescription) { this.DocumentDescription = DocumentDescription;}
    public void SetLatestRevisionNumber(String LatestRevisionNumber) { this.LatestRevisionNumber = LatestRevisionNumber;}
    public void SetReferenceNumber(String ReferenceNumber) { this.ReferenceNumber = ReferenceNumber;}
    public void SetSerialNumber(String SerialNumber) { this.SerialNumber = SerialNumber;}
    public void SetLastReviewed(String LastReviewed) { this.LastReviewed = LastReviewed;}
    public void SetNextReviewed(String NextReviewed) { this.NextReviewed = NextReviewed;}
    public void SetReviewTemplateId(String ReviewTemplateId) { this.ReviewTemplateId = ReviewTemplateId;}
    public void SetReview_UserId(String Review_UserId) { this.Review_UserId = Review_UserId;}
    public void SetReview_Name(String Review_Name) { this.Review_Name = Review_Name;}
    public void SetReviewFrequency(String ReviewFrequency) { this.ReviewFrequency = ReviewFrequency;}
    public void SetReviewInterval(String ReviewInterval) { this.ReviewInterval = ReviewInterval;}
    public void SetCompanyId(String CompanyId) { this.CompanyId = CompanyId;}
    public void SetDateAdded(String DateAdded) { this.DateAdded = DateAdded;}
    public void SetDateEdited(String DateEdited) { this.DateEdited = DateEdited;}
    public void Setdeleted(String deleted) { this.deleted = deleted;}
    public void SetATKFolderId(String ATKFolderId) { this.ATKFolderId = ATKFolderId;}
    public void SetATKFolderName(String ATKFolderName) { this.ATKFolderName = ATKFolderName;}
    public void SetAddedBy(String AddedBy) { this.AddedBy = AddedBy;}
    public void SetEditedBy(String EditedBy) { this.EditedBy = EditedBy;}

}
