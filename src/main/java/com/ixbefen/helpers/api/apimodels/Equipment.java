/*
 * Holds one equipment record as plain data, with public fields and get/set methods that only
 * return or assign them. The inspection fields (interval, value, inspector, last and next
 * inspection) are independent. Nothing here computes nextScheduledInspection from lastInspection
 * and the interval, so a caller that changes one has to update the others itself. Dates are raw
 * strings with no format check, and int IDs that were never set read 0.
 */
package com.ixbefen.helpers.api.apimodels;

public class Equipment {

   public int addedByUserID;
    
	public int companyID;
    
	public String dateAdded;
    
	public String dateModified;
    
	/**
	 * Setting this true changes only the flag; the record and its other fields stay as they were.
	 */
	public boolean deleted;
    
	public String description;
    
	public String displayIcon;
    
	public int editedByUserID;
    
	public int equipmentID;
    
	/**
	 * Free text; no separator or format is parsed here.
	 */
	public String externalReferences;
    
	/**
	 * The interval is a free string and inspectionValue a separate int; no pairing or range is
	 * checked, so zero or negative values are stored as given.
	 */
	public String inspectionInterval;
    
	public int inspectionValue;
    
	/**
	 * Only the numeric ID is held, not a user object; it reads 0 when never set.
	 */
	public int inspectorUserID;
    
	public String lastInspection;
    
	public String name;
    
	/**
	 * Not kept in step with lastInspection: setting lastInspection leaves this date unchanged.
	 */
	public String nextScheduledInspection;
    
	/**
	 * A bare int with no check against any list of task types.
	 */
	public int taskTypeID;
    

    public int getaddedByUserID(){
    return addedByUserID;
    }

	public int getcompanyID(){
    return companyID;
    }

	public String getdateAdded(){
    return dateAdded;
    }

	public String getdateModified(){
    return dateModified;
    }

	public boolean getdeleted(){
    return deleted;
    }

	public String getdescription(){
    return description;
    }

	public String getdisplayIcon(){
    return displayIcon;
    }

	public int geteditedByUserID(){
    return editedByUserID;
    }

	public int getequipmentID(){
    return equipmentID;
    }

	public String getexternalReferences(){
    return externalReferences;
    }

	public String getinspectionInterval(){
    return inspectionInterval;
    }

	public int getinspectionValue(){
    return inspectionValue;
    }

	public int getinspectorUserID(){
    return inspectorUserID;
    }

	public String getlastInspection(){
    return lastInspection;
    }

	public String getname(){
    return name;
    }

	public String getnextScheduledInspection(){
    return nextScheduledInspection;
    }

	public int gettaskTypeID(){
    return taskTypeID;
    }

    public void setaddedByUserID(int addedByUserID){
    this.addedByUserID = addedByUserID;
    }

	public void setcompanyID(int companyID){
    this.companyID = companyID;
    }

	public void setdateAdded(String dateAdded){
    this.dateAdded = dateAdded;
    }

	public void setdateModified(String dateModified){
    this.dateModified = dateModified;
    }

	public void setdeleted(boolean deleted){
    this.deleted = deleted;
    }

	public void setdescription(String description){
    this.description = description;
    }

	public void setdisplayIcon(String displayIcon){
    this.displayIcon = displayIcon;
    }

	public void seteditedByUserID(int editedByUserID){
    this.editedByUserID = editedByUserID;
    }

	public void setequipmentID(int equipmentID){
    this.equipmentID = equipmentID;
    }

	public void setexternalReferences(String externalReferences){
    this.externalReferences = externalReferences;
    }

	public void setinspectionInterval(String inspectionInterval){
    this.inspectionInterval = inspectionInterval;
    }

	public void setinspectionValue(int inspectionValue){
    this.inspectionValue = inspectionValue;
    }

	public void setinspectorUserID(int inspectorUserID){
    this.inspectorUserID = inspectorUserID;
    }

	public void setlastInspection(String lastInspection){
    this.lastInspection = lastInspection;
    }

	public void setname(String name){
    this.name = name;
    }

	public void setnextScheduledInspection(String nextScheduledInspection){
    this.nextScheduledInspection = nextScheduledInspection;
    }

	public void settaskTypeID(int taskTypeID){
    this.taskTypeID = taskTypeID;
    }

}
