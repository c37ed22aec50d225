/*
 * Holds one task type definition: its name and description, who added it and when, a minimum role,
 * a due date, extra info, an external link id and an ad hoc marker, plus a boolean selection flag.
 * The text fields use get and set accessors that start in lowercase, while the flag uses
 * GetSelected and SetSelected, so callers must match each spelling exactly.
 */
package com.ixbefen.entities.worklist;

public class WorkListType {

	private String TaskTypesId;
	private String name;
	private String description;
	private String dateAdded;
	private String addedBy;
	private String deleted;
	/**
	 * Text only; no role comparison or permission check happens in this class.
	 */
	private String MinimumRolePermitted;
	/**
	 * Text, not parsed as a date.
	 */
	private String dueDate;
	private String TaskTypeAdditionalInfo;
	private String ExternalLinkId ;
	/**
	 * A text marker with no values defined here; it is returned exactly as stored.
	 */
	private String AddHoc;
	
	/**
	 * Defaults to false on a new instance and changes only through SetSelected.
	 */
	private boolean Selected;
	
	public boolean GetSelected()
	{
		return Selected;
	}
	
	public void SetSelected(boolean value)
	{
		this.Selected=value;
	}

	public String getTaskTypesId()
	{
		return TaskTypesId;
	}
	public String getAddHoc()
	{
		return AddHoc;
	}

	public String getTaskTypeAdditionalInfo()
	{
		return TaskTypeAdditionalInfo;
	}
	
	public String getname()
	{
		return name;
	}

	public String getdescription()
	{
		return description;
	}

	public String getdateAdded()
	{
		return dateAdded;
	}

	public String getaddedBy()
	{
		return addedBy;
	}

	public String getdeleted()
	{
		return deleted;
	}

	public String getMinimumRolePermitted()
	{
		return MinimumRolePermitted;
	}
	
	public String getdueDate()
	{
		return dueDate;
	}
	
	public String getExternalLinkId()
	{
		return ExternalLinkId ;
	}

	
	public void setTaskTypesId(String TaskTypesId)
	{
		this.TaskTypesId =TaskTypesId;
	}
	
	public void setTaskTypeAdditionalInfo(String TaskTypeAdditionalInfo)
	{
		this.TaskTypeAdditionalInfo =TaskTypeAdditionalInfo;
	}
	
	public void setname(String name)
	{
		this.name=name;
	}

	public void setdescription(String description)
	{
		this.description=description;
	}
	
	public void setdateAdded(String dateAdded)
	{
		this.dateAdded=dateAdded;
	}
	
	public void setaddedBy(String addedBy)
	{
		this.addedBy=addedBy;
	}
	
	public void setdeleted(String deleted)
	{
		this.deleted=deleted;
	}

	public void setMinimumRolePermitted(String MinimumRolePermitted)
	{
		this.MinimumRolePermitted=MinimumRolePermitted;
	}
	
	public void setdueDate(String dueDate)
	{
		this.dueDate=dueDate;
	}
	
	public void setExternalLinkId(String ExternalLinkId)
	{
		this.ExternalLinkId =ExternalLinkId;
	}
	public void setAddHoc(String AddHoc)
	{
		this.AddHoc=AddHoc;
	}
	
}
