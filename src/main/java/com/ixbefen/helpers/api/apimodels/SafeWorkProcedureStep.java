/*
 * Describes one step of a safe work procedure through public fields, with get/set pairs named
 * after each field verbatim that only read or assign. safeWorkProcedureID ties the step to its
 * parent procedure by number, and stepOrder holds its position, though nothing here sorts or
 * renumbers steps.
 */
package com.ixbefen.helpers.api.apimodels;

public class SafeWorkProcedureStep {

	public int safeWorkProcedureStepID;
	public int safeWorkProcedureID;
	public int externalID;
	public String dateModified;
	/**
	 * isSelected starts true, unlike the Java default, so a newly built step reads as selected
	 * until setisSelected(false) is called.
	 */
	public boolean isSelected = true;
	public String name;
	public String dateAdded;
	/**
	 * stepOrder and stepType are plain ints. An unset step has order 0 and type 0, and duplicate
	 * orders are not prevented here.
	 */
	public int stepOrder;
	public boolean deleted;
	public int stepType;
	public String description;
	/**
	 * selectFunctionVisible is set to false explicitly, the same as the default.
	 */
	public boolean selectFunctionVisible = false;

	public String getdateAdded()
	{
		return this.dateAdded;	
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

	public int getexternalID()
	{
		return this.externalID;	
	}

	public boolean getisSelected()
	{
		return this.isSelected;	
	}

	public String getname()
	{
		return this.name;	
	}

	public int getsafeWorkProcedureID()
	{
		return this.safeWorkProcedureID;	
	}

	public int getsafeWorkProcedureStepID()
	{
		return this.safeWorkProcedureStepID;	
	}

	public boolean getselectFunctionVisible()
	{
		return this.selectFunctionVisible;	
	}

	public int getstepOrder()
	{
		return this.stepOrder;	
	}

	public int getstepType()
	{
		return this.stepType;	
	}

	public void setdateAdded(String value)
	{
		this.dateAdded = value;	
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

	public void setexternalID(int value)
	{
		this.externalID = value;	
	}

	public void setisSelected(boolean value)
	{
		this.isSelected = value;	
	}

	public void setname(String value)
	{
		this.name = value;	
	}

	public void setsafeWorkProcedureID(int value)
	{
		this.safeWorkProcedureID = value;	
	}

	public void setsafeWorkProcedureStepID(int value)
	{
		this.safeWorkProcedureStepID = value;	
	}

	public void setselectFunctionVisible(boolean value)
	{
		this.selectFunctionVisible = value;	
	}

	public void setstepOrder(int value)
	{
		this.stepOrder = value;	
	}

	public void setstepType(int value)
	{
		this.stepType = value;	
	}

}
