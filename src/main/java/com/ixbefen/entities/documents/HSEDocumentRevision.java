/*
 * Describes one stored revision of a document: its link to the parent document by HSEDocumentId,
 * its revision and reference numbers, the stored file's path, name, size, type and server, plus
 * audit fields. Like the other entity classes, it is a mutable set of Strings with
 * capital-prefixed accessors, created empty and filled through setters.
 */
package com.ixbefen.entities.documents;

public class HSEDocumentRevision {

    /**
     * FileSize and RevisionNumber are text, so sizes must be parsed before summing: "900" and
     * "1024" add to 1924 only after Long.parseLong. Sorted as strings, "1024" comes before "900".
     */
    private String HSEDocumentRevisionId, HSEDocumentId, DocumentName, RevisionNumber, ReferenceNumber, CompanyId, DateAdded,
            DateEdited, deleted, FilePath, FileName, FileSize, ServerName, FileType, AddedBy, EditedBy;

    //// GETS
    public String GetHSEDocumentRevisionId() {return HSEDocumentRevisionId;}
    /**
     * HSEDocumentId is only the parent's id as text, and DocumentName and ReferenceNumber here are
     * separate copies. Changing those fields on an HSEDocument does not change them on its
     * revisions.
     */
    public String GetHSEDocumentId() {return HSEDocumentId;}
    public String GetDocumentName() {return DocumentName;}
    public String GetRevisionNumber() {return RevisionNumber;}
    public String GetReferenceNumber() {return ReferenceNumber;}
    public String GetCompanyId() {return CompanyId;}
    public String GetDateAdded() {return DateAdded;}
    public String GetDateEdited() {return DateEdited;}
    public String Getdeleted() {return deleted;}
    public String GetFilePath() {return FilePath;}
    public String GetFileName() {return FileName;}
    public String GetFileSize() {return FileSize;}
    public String GetFileType() {return FileType;}
    public String GetServerName() {return ServerName;}
    public String GetAddedBy() {return AddedBy;}
    public String GetEditedBy() {return EditedBy;}

    /////////// SETS ///////////////////////////////
    public void SetHSEDocumentRevisionId(String HSEDocumentRevisionId) { this.HSEDocumentRevisionId = HSEDocumentRevisionId;}
    public void SetHSEDocumentId(String HSEDocumentId) { this.HSEDocumentId = HSEDocumentId;}
    public void SetDocumentName(String DocumentName) { this.DocumentName = DocumentName;}
    public void SetRevisionNumber(String RevisionNumber) { this.RevisionNumber = RevisionNumber;}
    public void SetReferenceNumber(String ReferenceNumber) { this.ReferenceNumber = ReferenceNumber;}
    public void SetCompanyId(String CompanyId) { this.CompanyId = CompanyId;}
    public void SetDateAdded(String DateAdded) { this.DateAdded = DateAdded;}
    public void SetDateEdited(String DateEdited) { this.DateEdited = DateEdited;}
    public void Setdeleted(String deleted) { this.deleted = deleted;}
    public void SetFilePath(String FilePath) { this.FilePath = FilePath;}
    public void SetFileName(String FileName) { this.FileName = FileName;}
    public void SetFileSize(String FileSize) { this.FileSize = FileSize;}
    public void SetFileType(String FileType) { this.FileType = FileType;}
    public void SetServerName(String ServerName) { this.ServerName = ServerName;}
    public void SetAddedBy(String AddedBy) { this.AddedBy = AddedBy;}
    public void SetEditedBy(String EditedBy) { this.EditedBy = EditedBy;}
}
