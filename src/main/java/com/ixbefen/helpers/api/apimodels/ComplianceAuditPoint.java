/*
 * Holds one point of a compliance audit as plain data: public fields plus get/set methods that
 * only return or assign them, with no validation. It shares the complianceAuditID field name and
 * type with ComplianceAudit, but holds only that int and no link to an audit object; nothing
 * checks that either ID refers to an existing record. Scores, the checked flag and the
 * required-action fields are stored as given, so no value here is derived from another.
 */
package com.ixbefen.helpers.api.apimodels;

public class ComplianceAuditPoint {

   public double achievedScore;
    
	/**
	 * Defaults to false until set; as a primitive it can't hold an unknown state.
	 */
	public boolean checked;
    
	public int complianceAuditID;
    
	public int complianceAuditPointID;
    
	public String correctiveActionRequirement;
    
	public String dateCreated;
    
	public String dateModified;
    
	public String description;
    
	public String displayIcon;
    
	public String name;
    
	public String nonComplianceDescription;
    
	public String references;
    
	public String requiredAction;
    
	/**
	 * Interval and value are separate, unchecked fields: any string can go into the interval and
	 * any int, including zero or a negative, into requiredActionValue. Nothing here combines them
	 * into a schedule.
	 */
	public String requiredActionInterval;
    
	public int requiredActionValue;
    
	/**
	 * Both table names are free strings; neither is checked against the other or against any table
	 * here.
	 */
	public String tableDisplayName;
    
	public String tableName;
    
	/**
	 * Like achievedScore, stored as given; nothing here compares the two or keeps achievedScore
	 * within totalValue.
	 */
	public double totalValue;
    

    public double getachievedScore(){
    return achievedScore;
    }

	/**
	 * Uses the get prefix rather than is for the boolean, matching the other getters in these
	 * models.
	 */
	public boolean getchecked(){
    return checked;
    }

	public int getcomplianceAuditID(){
    return complianceAuditID;
    }

	public int getcomplianceAuditPointID(){
    return complianceAuditPointID;
    }

	public String getcorrectiveActionRequirement(){
    return correctiveActionRequirement;
    }

	public String getdateCreated(){
    return dateCreated;
    }

	public String getdateModified(){
    return dateModified;
    }

	public String getdescription(){
    return description;
    }

	public String getdisplayIcon(){
    return displayIcon;
    }

	public String getname(){
    return name;
    }

	public String getnonComplianceDescription(){
    return nonComplianceDescription;
    }

	public String getreferences(){
    return references;
    }

	public String getrequiredAction(){
    return requiredAction;
    }

	public String getrequiredActionInterval(){
    return requiredActionInterval;
    }

	public int getrequiredActionValue(){
    return requiredActionValue;
    }

	public String gettableDisplayName(){
    return tableDisplayName;
    }

	public String gettableName(){
    return tableName;
    }

	public double gettotalValue(){
    return totalValue;
    }

    public void setachievedScore(double achievedScore){
    this.achievedScore = achievedScore;
    }

	public void setchecked(boolean checked){
    this.checked = checked;
    }

	public void setcomplianceAuditID(int complianceAuditID){
    this.complianceAuditID = complianceAuditID;
    }

	public void setcomplianceAuditPointID(int complianceAuditPointID){
    this.complianceAuditPointID = complianceAuditPointID;
    }

	public void setcorrectiveActionRequirement(String correctiveActionRequirement){
    this.correctiveActionRequirement = correctiveActionRequirement;
    }

	public void setdateCreated(String dateCreated){
    this.dateCreated = dateCreated;
    }

	public void setdateModified(String dateModified){
    this.dateModified = dateModified;
    }

	public void setdescription(String description){
    this.description = description;
    }

	public void setdisplayIcon(String displayIcon){
    this.displayIcon = displayIcon;
    }

	public void setname(String name){
    this.name = name;
    }

	public void setnonComplianceDescription(String nonComplianceDescription){
    this.nonComplianceDescription = nonComplianceDescription;
    }

	public void setreferences(String references){
    this.references = references;
    }

	public void setrequiredAction(String requiredAction){
    this.requiredAction = requiredAction;
    }

	public void setrequiredActionInterval(String requiredActionInterval){
    this.requiredActionInterval = requiredActionInterval;
    }

	public void setrequiredActionValue(int requiredActionValue){
    this.requiredActionValue = requiredActionValue;
    }

	public void settableDisplayName(String tableDisplayName){
    this.tableDisplayName = tableDisplayName;
    }

	public void settableName(String tableName){
    this.tableName = tableName;
    }

	public void settotalValue(double totalValue){
    this.totalValue = totalValue;
    }

}
