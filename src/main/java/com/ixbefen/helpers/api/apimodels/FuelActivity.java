/*
 * Holds one fuel-activity record as plain data, with public fields and get/set methods that only
 * return or assign them, without validation. Getters capitalize the field name, as in getTaxCode,
 * while setters don't, as in settaxCode; each pair still reads and writes the same field. Dates
 * are raw strings with no format check.
 */
package com.ixbefen.helpers.api.apimodels;

public class FuelActivity {

   public String additionalInfo;
    
	public int companyID;
    
	public String dateCreated;
    
	public String dateModified;
    
	/**
	 * A plain flag; setting it true changes nothing else in the record.
	 */
	public boolean deleted;
    
	public String description;
    
	public int fuelActivityID;
    
	public String name;
    
	/**
	 * taxCode and taxRebate are stored separately; nothing here requires a code when the rebate
	 * flag is true, or the reverse.
	 */
	public String taxCode;
    
	public boolean taxRebate;
    

    public String getAdditionalInfo(){
    return additionalInfo;
    }

	public int getCompanyID(){
    return companyID;
    }

	public String getDateCreated(){
    return dateCreated;
    }

	public String getDateModified(){
    return dateModified;
    }

	public boolean getDeleted(){
    return deleted;
    }

	public String getDescription(){
    return description;
    }

	public int getFuelActivityID(){
    return fuelActivityID;
    }

	public String getName(){
    return name;
    }

	public String getTaxCode(){
    return taxCode;
    }

	public boolean getTaxRebate(){
    return taxRebate;
    }

    public void setadditionalInfo(String additionalInfo){
    this.additionalInfo = additionalInfo;
    }

	public void setcompanyID(int companyID){
    this.companyID = companyID;
    }

	public void setdateCreated(String dateCreated){
    this.dateCreated = dateCreated;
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

	public void setfuelActivityID(int fuelActivityID){
    this.fuelActivityID = fuelActivityID;
    }

	public void setname(String name){
    this.name = name;
    }

	public void settaxCode(String taxCode){
    this.taxCode = taxCode;
    }

	public void settaxRebate(boolean taxRebate){
    this.taxRebate = taxRebate;
    }

}
