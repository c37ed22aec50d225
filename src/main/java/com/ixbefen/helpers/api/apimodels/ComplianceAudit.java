/*
 * Holds one compliance-audit record as plain data: every field is public, and each get/set method
 * only returns or assigns its field, with no checks. Nothing here computes or ties the scores
 * together, so achievedScore, totalValue and percentage change only when set. Unset fields keep
 * Java defaults: 0 for the IDs, 0.0 for the numbers and null for the strings.
 */
package com.ixbefen.helpers.api.apimodels;

public class ComplianceAudit {

   public double achievedScore;
    
	public int addedByUserID;
    
	public int companyID;
    
	public int complianceAuditID;
    
	/**
	 * Dates are kept as raw strings; no format is parsed or checked here, and a date that was
	 * never set reads null.
	 */
	public String dateCreated;
    
	public String dateModified;
    
	public String displayIcon;
    
	public int editedByUserID;
    
	public String lastAudit;
    
	public String name;
    
	/**
	 * Stored on its own, not derived from achievedScore and totalValue: setting those two leaves
	 * this value unchanged.
	 */
	public double percentage;
    
	public double totalValue;
    

    public double getachievedScore(){
    return achievedScore;
    }

	public int getaddedByUserID(){
    return addedByUserID;
    }

	public int getcompanyID(){
    return companyID;
    }

	public int getcomplianceAuditID(){
    return complianceAuditID;
    }

	public String getdateCreated(){
    return dateCreated;
    }

	public String getdateModified(){
    return dateModified;
    }

	public String getdisplayIcon(){
    return displayIcon;
    }

	public int geteditedByUserID(){
    return editedByUserID;
    }

	public String getlastAudit(){
    return lastAudit;
    }

	public String getname(){
    return name;
    }

	public double getpercentage(){
    return percentage;
    }

	public double gettotalValue(){
    return totalValue;
    }

    public void setachievedScore(double achievedScore){
    this.achievedScore = achievedScore;
    }

	public void setaddedByUserID(int addedByUserID){
    this.addedByUserID = addedByUserID;
    }

	public void setcompanyID(int companyID){
    this.companyID = companyID;
    }

	public void setcomplianceAuditID(int complianceAuditID){
    this.complianceAuditID = complianceAuditID;
    }

	public void setdateCreated(String dateCreated){
    this.dateCreated = dateCreated;
    }

	public void setdateModified(String dateModified){
    this.dateModified = dateModified;
    }

	public void setdisplayIcon(String displayIcon){
    this.displayIcon = displayIcon;
    }

	public void seteditedByUserID(int editedByUserID){
    this.editedByUserID = editedByUserID;
    }

	public void setlastAudit(String lastAudit){
    this.lastAudit = lastAudit;
    }

	public void setname(String name){
    this.name = name;
    }

	public void setpercentage(int percentage){
    this.percentage = percentage;
    }

	public void settotalValue(double totalValue){
    this.totalValue = totalValue;
    }

}
