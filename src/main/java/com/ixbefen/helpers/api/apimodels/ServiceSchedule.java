/*
 * Represents one service schedule entry for a machine as public fields with get/set pairs that
 * only read or assign. serviceDate and dateAdded are raw strings, and serviceHours is a double.
 */
package com.ixbefen.helpers.api.apimodels;

public class ServiceSchedule {

	public int serviceScheduleID;
	public int machineID;
	public boolean deleted;
	/**
	 * The machine object and machineID are kept separately. Neither setter touches the other, so a
	 * record may carry an ID alongside a null machine.
	 */
	public Machine machine;
	public String dateAdded;
	public double serviceHours;
	/**
	 * serviceType is free text; no set of allowed values is enforced here.
	 */
	public String serviceType;
	public String serviceDate;
	public String getdateAdded()
	{
		return this.dateAdded;	
	}

	public boolean getdeleted()
	{
		return this.deleted;	
	}

	public Machine getmachine()
	{
		return this.machine;	
	}

	public int getmachineID()
	{
		return this.machineID;	
	}

	public String getserviceDate()
	{
		return this.serviceDate;	
	}

	public double getserviceHours()
	{
		return this.serviceHours;	
	}

	public int getserviceScheduleID()
	{
		return this.serviceScheduleID;	
	}

	public String getserviceType()
	{
		return this.serviceType;	
	}

	public void setdateAdded(String value)
	{
		this.dateAdded = value;	
	}

	public void setdeleted(boolean value)
	{
		this.deleted = value;	
	}

	public void setmachine(Machine value)
	{
		this.machine = value;	
	}

	public void setmachineID(int value)
	{
		this.machineID = value;	
	}

	public void setserviceDate(String value)
	{
		this.serviceDate = value;	
	}

	public void setserviceHours(double value)
	{
		this.serviceHours = value;	
	}

	public void setserviceScheduleID(int value)
	{
		this.serviceScheduleID = value;	
	}

	public void setserviceType(String value)
	{
		this.serviceType = value;	
	}

}
