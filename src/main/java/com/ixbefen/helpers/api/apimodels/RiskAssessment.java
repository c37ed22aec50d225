/*
 * Keeps one risk-assessment record in public fields, each with a getter and setter named get or
 * set plus the exact field name. The accessors only read or assign, with no checks, so the fields
 * can just as well be changed directly.
 */
package com.ixbefen.helpers.api.apimodels;

public class RiskAssessment {

	public int riskAssessmentID;
	public int companyID;
	/**
	 * deleted is only a flag held on the object; a new instance starts false.
	 */
	public boolean deleted;
	public String dateReviewed;
	public String displayIcon;
	public String externalReferences;
	/**
	 * reviewValueMonths is a plain int count. Nothing here works out a next review date from it
	 * and dateReviewed, which stays a raw string.
	 */
	public int reviewValueMonths;
	/**
	 * riskRating and riskScore are doubles stored independently; setting one never changes the
	 * other, and both default to 0.0.
	 */
	public double riskRating;
	public String name;
	public String dateModified;
	public String dateAdded;
	public double riskScore;
	public int getcompanyID()
	{
		return this.companyID;	
	}

	public String getdateAdded()
	{
		return this.dateAdded;	
	}

	public String getdateModified()
	{
		return this.dateModified;	
	}

	public String getdateReviewed()
	{
		return this.dateReviewed;	
	}

	public boolean getdeleted()
	{
		return this.deleted;	
	}

	public String getdisplayIcon()
	{
		return this.displayIcon;	
	}

	public String getexternalReferences()
	{
		return this.externalReferences;	
	}

	public String getname()
	{
		return this.name;	
	}

	public int getreviewValueMonths()
	{
		return this.reviewValueMonths;	
	}

	public int getriskAssessmentID()
	{
		return this.riskAssessmentID;	
	}

	public double getriskRating()
	{
		return this.riskRating;	
	}

	public double getriskScore()
	{
		return this.riskScore;	
	}

	public void setcompanyID(int value)
	{
		this.companyID = value;	
	}

	public void setdateAdded(String value)
	{
		this.dateAdded = value;	
	}

	public void setdateModified(String value)
	{
		this.dateModified = value;	
	}

	public void setdateReviewed(String value)
	{
		this.dateReviewed = value;	
	}

	public void setdeleted(boolean value)
	{
		this.deleted = value;	
	}

	public void setdisplayIcon(String value)
	{
		this.displayIcon = value;	
	}

	public void setexternalReferences(String value)
	{
		this.externalReferences = value;	
	}

	public void setname(String value)
	{
		this.name = value;	
	}

	public void setreviewValueMonths(int value)
	{
		this.reviewValueMonths = value;	
	}

	public void setriskAssessmentID(int value)
	{
		this.riskAssessmentID = value;	
	}

	public void setriskRating(double value)
	{
		this.riskRating = value;	
	}

	public void setriskScore(double value)
	{
		this.riskScore = value;	
	}

}
