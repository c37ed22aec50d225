/*
 * Carries one safe work procedure record as public fields with matching get/set pairs named after
 * each field verbatim. Every accessor is a direct read or write with no validation.
 */
package com.ixbefen.helpers.api.apimodels;

public class SafeWorkProcedure {

	public int safeWorkProcedureID;
	public String name;
	/**
	 * riskAssesmentId links to a risk assessment by number only. Its accessors keep the same
	 * spelling and casing, getriskAssesmentId and setriskAssesmentId, so callers must use that
	 * exact name.
	 */
	public int riskAssesmentId;
	public boolean deleted;
	/**
	 * lastReview and dateAdded are raw strings with no date parsing, null until set.
	 */
	public String lastReview;
	public String displayIcon;
	public int addedByUserID;
	public int editedByUserID;
	/**
	 * riskRating is stored as given and defaults to 0.0; this class never reads it from the linked
	 * assessment.
	 */
	public double riskRating;
	public int companyID;
	public String dateAdded;
	public String description;
	public int getaddedByUserID()
	{
		return this.addedByUserID;	
	}

	public int getcompanyID()
	{
		return this.companyID;	
	}

	public String getdateAdded()
	{
		return this.dateAdded;	
	}

	public boolean getdeleted()
	{
		return this.deleted;	
	}

	public String getdescription()
	{
		return this.description;	
	}

	public String getdisplayIcon()
	{
		return this.displayIcon;	
	}

	public int geteditedByUserID()
	{
		return this.editedByUserID;	
	}

	public String getlastReview()
	{
		return this.lastReview;	
	}

	public String getname()
	{
		return this.name;	
	}

	public int getriskAssesmentId()
	{
		return this.riskAssesmentId;	
	}

	public double getriskRating()
	{
		return this.riskRating;	
	}

	public int getsafeWorkProcedureID()
	{
		return this.safeWorkProcedureID;	
	}

	public void setaddedByUserID(int value)
	{
		this.addedByUserID = value;	
	}

	public void setcompanyID(int value)
	{
		this.companyID = value;	
	}

	public void setdateAdded(String value)
	{
		this.dateAdded = value;	
	}

	public void setdeleted(boolean value)
	{
		this.deleted = value;	
	}

	public void setdescription(String value)
	{
		this.description = value;	
	}

	public void setdisplayIcon(String value)
	{
		this.displayIcon = value;	
	}

	public void seteditedByUserID(int value)
	{
		this.editedByUserID = value;	
	}

	public void setlastReview(String value)
	{
		this.lastReview = value;	
	}

	public void setname(String value)
	{
		this.name = value;	
	}

	public void setriskAssesmentId(int value)
	{
		this.riskAssesmentId = value;	
	}

	public void setriskRating(double value)
	{
		this.riskRating = value;	
	}

	public void setsafeWorkProcedureID(int value)
	{
		this.safeWorkProcedureID = value;	
	}

}
