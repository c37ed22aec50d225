/*
 * Holds one folder record as plain mutable data. Every field is public, and each has a get/set
 * pair that reads or writes it directly, with no validation and no derived values. Fields and
 * accessors touch the same storage, so callers can mix the two freely. The accessor names keep
 * each field's lowercase first letter after get or set.
 */
package com.ixbefen.helpers.api.apimodels;

public class ATKFolder
{							
    public String atkFileDescription;
	public String atkFileName;
	public int atkFolderID;
	public int companyID;
	/**
	 * Both dates stay as unparsed strings. Nothing here checks their format or keeps dateEdited at
	 * or after dateAdded.
	 */
	public String dateAdded;
	public String dateEdited;
	public int addedByUserID;
	public int editedByUserID;
	public boolean deleted;
	public String backgroundColor;
	/**
	 * An unset parent reads as 0, the same as an explicit 0, so this object cannot tell the two
	 * apart.
	 */
	public int parentATKFolderID;
	public String imageIcon;
	/**
	 * The three counts are stored values, not computed from any collection here, so they change
	 * only when set.
	 */
	public int documentCount;
	public int tasksCount;
	public int subCatagoryCount;
	
	public int getaddedByUserID() { return addedByUserID; }
	public String getatkFileDescription() { return atkFileDescription; }
	public String getatkFileName() { return atkFileName; }
	public int getatkFolderID() { return atkFolderID; }
	public String getbackgroundColor() { return backgroundColor; }
	public int getcompanyID() { return companyID; }
	public String getdateAdded() { return dateAdded; }
	public String getdateEdited() { return dateEdited; }
	public boolean getdeleted() { return deleted; }
	public int getdocumentCount() { return documentCount; }
	public int geteditedByUserID() { return editedByUserID; }
	public String getimageIcon() { return imageIcon; }
	public int getparentATKFolderID() { return parentATKFolderID; }
	public int getsubCatagoryCount() { return subCatagoryCount; }
	public int gettasksCount() { return tasksCount; }
	
	public void setaddedByUserID(int addedByUserID) { this.addedByUserID = addedByUserID; }
	public void setatkFileDescription(String atkFileDescription) { this.atkFileDescription = atkFileDescription; }
	public void setatkFileName(String atkFileName) { this.atkFileName = atkFileName; }
	public void setatkFolderID(int atkFolderID) { this.atkFolderID = atkFolderID; }
	public void setbackgroundColor(String backgroundColor) { this.backgroundColor = backgroundColor; }
	public void setcompanyID(int companyID) { this.companyID = companyID; }
	public void setdateAdded(String dateAdded) { this.dateAdded = dateAdded; }
	public void setdateEdited(String dateEdited) { this.dateEdited = dateEdited; }
	public void setdeleted(boolean deleted) { this.deleted = deleted; }
	public void setdocumentCount(int documentCount) { this.documentCount = documentCount; }
	public void seteditedByUserID(int editedByUserID) { this.editedByUserID = editedByUserID; }
	public void setimageIcon(String imageIcon) { this.imageIcon = imageIcon; }
	public void setparentATKFolderID(int parentATKFolderID) { this.parentATKFolderID = parentATKFolderID; }
	public void setsubCatagoryCount(int subCatagoryCount) { this.subCatagoryCount = subCatagoryCount; }
	public void settasksCount(int tasksCount) { this.tasksCount = tasksCount; }
}
