/*
 * Holds one scheduled task definition as public fields with get/set pairs named after each field
 * verbatim; every accessor is a direct read or write. Dates such as startDate, dueDate and
 * lastDispatched are plain strings, while the two times of day use java.sql.Time, so callers must
 * convert between these forms themselves.
 */
package com.ixbefen.helpers.api.apimodels;

import java.sql.Time;

public class ScheduledTask {

	public int scheduledTaskID;
	public String startDate;
	/**
	 * dispatchInterval is a string and frequency is an int. Nothing here interprets either one or
	 * computes the next dispatch from them.
	 */
	public String dispatchInterval;
	/**
	 * dispatchTime and dueTime hold java.sql.Time objects by reference. The setters store the
	 * given object as it is, and both start null.
	 */
	public Time dispatchTime;
	public String additionalInfo;
	/**
	 * includeSaturday, includeSunday and publicHolidays are independent flags, all false on a new
	 * object, with no rule here linking them.
	 */
	public boolean includeSaturday;
	public boolean lastDispatchSuccess;
	public boolean includeSunday;
	public String lastDispatched;
	public String dueDate;
	public Time dueTime;
	/**
	 * onceOffDispatch is only a flag; this class does not skip interval or frequency when it is
	 * true.
	 */
	public boolean onceOffDispatch;
	public int userID;
	public boolean publicHolidays;
	public int taskTypeID;
	public int frequency;
	public String getadditionalInfo()
	{
		return this.additionalInfo;	
	}

	public String getdispatchInterval()
	{
		return this.dispatchInterval;	
	}

	public Time getdispatchTime()
	{
		return this.dispatchTime;	
	}

	public String getdueDate()
	{
		return this.dueDate;	
	}

	public Time getdueTime()
	{
		return this.dueTime;	
	}

	public int getfrequency()
	{
		return this.frequency;	
	}

	public boolean getincludeSaturday()
	{
		return this.includeSaturday;	
	}

	public boolean getincludeSunday()
	{
		return this.includeSunday;	
	}

	public boolean getlastDispatchSuccess()
	{
		return this.lastDispatchSuccess;	
	}

	public String getlastDispatched()
	{
		return this.lastDispatched;	
	}

	public boolean getonceOffDispatch()
	{
		return this.onceOffDispatch;	
	}

	public boolean getpublicHolidays()
	{
		return this.publicHolidays;	
	}

	public int getscheduledTaskID()
	{
		return this.scheduledTaskID;	
	}

	public String getstartDate()
	{
		return this.startDate;	
	}

	public int gettaskTypeID()
	{
		return this.taskTypeID;	
	}

	public int getuserID()
	{
		return this.userID;	
	}

	public void setadditionalInfo(String value)
	{
		this.additionalInfo = value;	
	}

	public void setdispatchInterval(String value)
	{
		this.dispatchInterval = value;	
	}

	public void setdispatchTime(Time value)
	{
		this.dispatchTime = value;	
	}

	public void setdueDate(String value)
	{
		this.dueDate = value;	
	}

	public void setdueTime(Time value)
	{
		this.dueTime = value;	
	}

	public void setfrequency(int value)
	{
		this.frequency = value;	
	}

	public void setincludeSaturday(boolean value)
	{
		this.includeSaturday = value;	
	}

	public void setincludeSunday(boolean value)
	{
		this.includeSunday = value;	
	}

	public void setlastDispatchSuccess(boolean value)
	{
		this.lastDispatchSuccess = value;	
	}

	public void setlastDispatched(String value)
	{
		this.lastDispatched = value;	
	}

	public void setonceOffDispatch(boolean value)
	{
		this.onceOffDispatch = value;	
	}

	public void setpublicHolidays(boolean value)
	{
		this.publicHolidays = value;	
	}

	public void setscheduledTaskID(int value)
	{
		this.scheduledTaskID = value;	
	}

	public void setstartDate(String value)
	{
		this.startDate = value;	
	}

	public void settaskTypeID(int value)
	{
		this.taskTypeID = value;	
	}

	public void setuserID(int value)
	{
		this.userID = value;	
	}

}
