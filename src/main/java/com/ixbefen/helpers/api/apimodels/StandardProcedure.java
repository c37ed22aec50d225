/*
 * Captures one standard procedure document as public fields, each with a get/set pair named after
 * the field verbatim; the accessors only read or assign, with no validation. Most of the content,
 * such as purpose, scope, records and the written procedure, is plain text held as strings and
 * null until set.
 */
package com.ixbefen.helpers.api.apimodels;

public class StandardProcedure {

	public int standardProcedureID;
	/**
	 * dateReviewed, dateAdded and dateModified are raw strings; no setter fills any of them
	 * automatically.
	 */
	public String dateReviewed;
	public String externalReferences;
	/**
	 * referencedDocuments and externalReferences are two separate free-text fields; nothing here
	 * parses either one into a list.
	 */
	public String referencedDocuments;
	public String name;
	public String purpose;
	public String dateAdded;
	public String description;
	/**
	 * deleted is a flag only; a deleted procedure still keeps all its other fields.
	 */
	public boolean deleted;
	public String dateModified;
	public String scope;
	public String records;
	/**
	 * responsabilities keeps this spelling in the field and in both accessors, getresponsabilities
	 * and setresponsabilities, so callers must match it exactly.
	 */
	public String responsabilities;
	public String writtenProcedure;
	public int companyID;
	public String displayIcon;
	/**
	 * addedByByUserID likewise keeps its doubled wording in getaddedByByUserID and
	 * setaddedByByUserID. Its counterpart is named editedByUserID, so the two names are not
	 * symmetric.
	 */
	public int addedByByUserID;
	public int editedByUserID;
	public int getaddedByByUserID()
	{
		return this.addedByByUserID;	
	}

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

	public String getexternalReferences()
	{
		return this.externalReferences;	
	}

	public String getname()
	{
		return this.name;	
	}

	public String getpurpose()
	{
		return this.purpose;	
	}

	public String getrecords()
	{
		return this.records;	
	}

	public String getreferencedDocuments()
	{
		return this.referencedDocuments;	
	}

	public String getresponsabilities()
	{
		return this.responsabilities;	
	}

	public String getscope()
	{
		return this.scope;	
	}

	public int getstandardProcedureID()
	{
		return this.standardProcedureID;	
	}

	public String getwrittenProcedure()
	{
		return this.writtenProcedure;	
	}

	public void setaddedByByUserID(int value)
	{
		this.addedByByUserID = value;	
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

	public void setdescription(String value)
	{
		this.description = value;	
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

	public void setpurpose(String value)
	{
		this.purpose = value;	
	}

	public void setrecords(String value)
	{
		this.records = value;	
	}

	public void setreferencedDocuments(String value)
	{
		this.referencedDocuments = value;	
	}

	public void setresponsabilities(String value)
	{
		this.responsabilities = value;	
	}

	public void setscope(String value)
	{
		this.scope = value;	
	}

	public void setstandardProcedureID(int value)
	{
		this.standardProcedureID = value;	
	}

	public void setwrittenProcedure(String value)
	{
		this.writtenProcedure = value;	
	}

}
