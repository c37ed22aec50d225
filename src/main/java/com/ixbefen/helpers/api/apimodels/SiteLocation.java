/*
 * Keeps one site location record belonging to a company as public fields, each with a get/set pair
 * named after the field verbatim that only reads or assigns it.
 */
package com.ixbefen.helpers.api.apimodels;

public class SiteLocation {

	public int siteLocationID;
	public String name;
	/**
	 * companyID is a bare number with no company object alongside it; when unset it is 0.
	 */
	public int companyID;
	/**
	 * dateCreated and dateModified are raw strings, null until set, and no setter updates
	 * dateModified automatically.
	 */
	public String dateCreated;
	public boolean deleted;
	/**
	 * taxCode is free text and taxRebate is a separate flag that defaults to false; nothing here
	 * checks that the two agree.
	 */
	public String taxCode;
	public String dateModified;
	public String additionalInfo;
	public boolean taxRebate;
	public String description;
	public String getadditionalInfo()
	{
		return this.additionalInfo;	
	}

	public int getcompanyID()
	{
		return this.companyID;	
	}

	public String getdateCreated()
	{
		return this.dateCreated;	
	}

	public String getdateModified()
	{
		return this.dateModified;	
	}

	public boolean getdeleted()
	{
		return this.deleted;	
	}

	public String getdescription()
	{
		return this.description;	
	}

	public String getname()
	{
		return this.name;	
	}

	public int getsiteLocationID()
	{
		return this.siteLocationID;	
	}

	public String gettaxCode()
	{
		return this.taxCode;	
	}

	public boolean gettaxRebate()
	{
		return this.taxRebate;	
	}

	public void setadditionalInfo(String value)
	{
		this.additionalInfo = value;	
	}

	public void setcompanyID(int value)
	{
		this.companyID = value;	
	}

	public void setdateCreated(String value)
	{
		this.dateCreated = value;	
	}

	public void setdateModified(String value)
	{
		this.dateModified = value;	
	}

	public void setdeleted(boolean value)
	{
		this.deleted = value;	
	}

	public void setdescription(String value)
	{
		this.description = value;	
	}

	public void setname(String value)
	{
		this.name = value;	
	}

	public void setsiteLocationID(int value)
	{
		this.siteLocationID = value;	
	}

	public void settaxCode(String value)
	{
		this.taxCode = value;	
	}

	public void settaxRebate(boolean value)
	{
		this.taxRebate = value;	
	}

}
