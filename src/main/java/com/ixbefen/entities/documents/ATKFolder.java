/*
 * Describes one folder record: its ids, audit fields, display look and three count fields, all as
 * Strings behind capital-prefixed Get/Set pairs. Nothing is derived inside the class, so each
 * count stays whatever its setter last received and does not follow later changes elsewhere.
 */
package com.ixbefen.entities.documents;

public class ATKFolder {

    /**
     * The counts are text, so a caller must parse them before adding or comparing. For example,
     * Document_Count "10" and SubCatagory_Count "5" give 15 only after Integer.parseInt, while
     * string concatenation would give "105".
     */
    private String ATKFolderId, CompanyId, AddedBy, EditedBy, DateAdded, DateEdited, ATK_FileName, ATK_FileDescription, deleted, ImageIcon
            , BackgroundColor, Document_Count, SubCatagory_Count, Tasks_Count, Parent_ATKFolderId;

    public String GetATKFolderId() {return ATKFolderId;}
    public String GetCompanyId() {return CompanyId;}
    public String GetAddedBy() {return AddedBy;}
    public String GetEditedBy() {return EditedBy;}
    public String GetDateAdded() {return DateAdded;}
    public String GetDateEdited() {return DateEdited;}
    public String GetATK_FileName() {return ATK_FileName;}
    public String GetATK_FileDescription() {return ATK_FileDescription;}
    public String Getdeleted() {return deleted;}
    public String GetImageIcon() {return ImageIcon;}
    public String GetBackgroundColor() {return BackgroundColor;}
    public String GetDocument_Count() {return Document_Count;}
    public String GetSubCatagory_Count() {return SubCatagory_Count;}
    public String GetTasks_Count() {return Tasks_Count;}
    /**
     * Holds only another folder's id as text, not an ATKFolder object, so walking up a chain of
     * folders needs one lookup per level. A null value just means the field was never set.
     */
    public String GetParent_ATKFolderId() {return Parent_ATKFolderId;}
//////////////// SET //////////////////
    public void SetATKFolderId(String ATKFolderId) { this.ATKFolderId = ATKFolderId;}
    public void SetCompanyId(String CompanyId) { this.CompanyId = CompanyId;}
    public void SetAddedBy(String AddedBy) { this.AddedBy = AddedBy;}
    public void SetEditedBy(String EditedBy) { this.EditedBy = EditedBy;}
    public void SetDateAdded(String DateAdded) { this.DateAdded = DateAdded;}
    public void SetDateEdited(String DateEdited) { this.DateEdited = DateEdited;}
    public void SetATK_FileName(String ATK_FileName) { this.ATK_FileName = ATK_FileName;}
    public void SetATK_FileDescription(String ATK_FileDescription) { this.ATK_FileDescription = ATK_FileDescription;}
    public void Setdeleted(String deleted) { this.deleted = deleted;}
    public void SetImageIcon(String ImageIcon) { this.ImageIcon = ImageIcon;}
    public void SetBackgroundColor(String BackgroundColor) { this.BackgroundColor = BackgroundColor;}
    public void SetDocument_Count(String Document_Count) { this.Document_Count = Document_Count;}
    public void SetSubCatagory_Count(String SubCatagory_Count) { this.SubCatagory_Count = SubCatagory_Count;}
    public void SetTasks_Count(String Tasks_Count){this.Tasks_Count = Tasks_Count;}
    public void SetParent_ATKFolderId(String Parent_ATKFolderId) {this.Parent_ATKFolderId = Parent_ATKFolderId;}

}
