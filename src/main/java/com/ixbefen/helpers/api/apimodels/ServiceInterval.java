/*
 * Models one service interval for a machine as public fields with direct get/set pairs; interval
 * is a double that defaults to 0.0.
 */
package com.ixbefen.helpers.api.apimodels;

public class ServiceInterval {

	public int serviceIntervalID;
	public double interval;
	/**
	 * machine and machineID are independent, so setmachine does not update machineID, and
	 * setmachineID does not update machine.
	 */
	public Machine machine;
	public int machineID;
	public int taskTypeID;
	public double getinterval()
	{
		return this.interval;	
	}

	public Machine getmachine()
	{
		return this.machine;	
	}

	public int getmachineID()
	{
		return this.machineID;	
	}

	public int getserviceIntervalID()
	{
		return this.serviceIntervalID;	
	}

	public int gettaskTypeID()
	{
		return this.taskTypeID;	
	}

	public void setinterval(double value)
	{
		this.interval = value;	
	}

	public void setmachine(Machine value)
	{
		this.machine = value;	
	}

	public void setmachineID(int value)
	{
		this.machineID = value;	
	}

	public void setserviceIntervalID(int value)
	{
		this.serviceIntervalID = value;	
	}

	public void settaskTypeID(int value)
	{
		this.taskTypeID = value;	
	}

}
