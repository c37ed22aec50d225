/*
 * Stores one per-user setting choice as public fields with get/set pairs named after each field
 * verbatim, each a plain read or write. The accessor names follow the lower-case Id in settingId
 * and userId, for example getsettingId.
 */
package com.ixbefen.helpers.api.apimodels;

public class SelectedUserSetting {

	public int settingId;
	public String name;
	public String displayValue;
	public boolean checked;
	public int userId;
	public boolean getchecked()
	{
		return this.checked;	
	}

	public String getdisplayValue()
	{
		return this.displayValue;	
	}

	public String getname()
	{
		return this.name;	
	}

	public int getsettingId()
	{
		return this.settingId;	
	}

	public int getuserId()
	{
		return this.userId;	
	}

	public void setchecked(boolean value)
	{
		this.checked = value;	
	}

	public void setdisplayValue(String value)
	{
		this.displayValue = value;	
	}

	public void setname(String value)
	{
		this.name = value;	
	}

	public void setsettingId(int value)
	{
		this.settingId = value;	
	}

	public void setuserId(int value)
	{
		this.userId = value;	
	}

}
