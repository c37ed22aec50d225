/*
 * Records one named definition attached to a standard procedure as public fields with get/set
 * pairs that only read or assign.
 */
package com.ixbefen.helpers.api.apimodels;

public class StandardProcedureDefinition {

	public int standardProcedureDefinitionID;
	/**
	 * standardProcedureID links to the parent procedure by number only. There is no procedure
	 * object here, and an unset link is 0.
	 */
	public int standardProcedureID;
	/**
	 * dateEdited and dateAdded are raw strings, and editedByUserID and addedByUserID are plain
	 * ints. No setter updates the edit pair when another field changes.
	 */
	public String dateEdited;
	public String name;
	public String description;
	public String dateAdded;
	public int editedByUserID;
	public int addedByUserID;
	/**
	 * deleted starts false and is only a flag; it clears no other field.
	 */
	public boolean deleted;
	public int getaddedByUserID()
	{
		return this.addedByUserID;	
	}

	public String getdateAdded()
	{
		return this.dateAdded;	
	}

	public String getdateEdited()
	{
		return this.dateEdited;	
	}

	public boolean getdeleted()
	{
		return this.deleted;	
	}

	public String getdescription()
	{
		return this.description;	
	}

	public int geteditedByUserID()
	{
		return this.editedByUserID;	
	}

	public String getname()
	{
		return this.name;	
	}

	public int getstandardProcedureDefinitionID()
	{
		return this.standardProcedureDefinitionID;	
	}

	public int getstandardProcedureID()
	{
		return this.standardProcedureID;	
	}

	public void setaddedByUserID(int value)
	{
		this.addedByUserID = value;	
	}

	public void setdateAdded(String value)
	{
		this.dateAdded = value;	
	}

	public void setdateEdited(String value)
	{
		this.dateEdited = value;	
	}

	public void setdeleted(boolean value)
	{
		this.deleted = value;	
	}

	public void setdescription(String value)
	{
		this.description = value;	
	}

	public void seteditedByUserID(int value)
	{
		this.editedByUserID = value;	
	}

	public void setname(String value)
	{
		this.name = value;	
	}

	public void setstandardProcedureDefinitionID(int value)
	{
		this.standardProcedureDefinitionID = value;	
	}

	public void setstandardProcedureID(int value)
	{
		this.standardProcedureID = value;	
	}

}
