/*
 * Holds one entry of a task review queue: the worklist and task type it belongs to, who raised it
 * and for which company and machine, the faults reported, and who reviewed it or must review it.
 * Every field is a String read and written through its own accessor, apart from a boolean
 * selection flag. The accessors here begin with a capital Get and Set, unlike some sibling entity
 * classes, so callers must use these exact names.
 */
package com.ixbefen.entities.worklist;

public class TaskReviewQueue {

	private String TaskReviewQueueId;
	private String WorklistId;
	private String TaskTypeId;
	private String ExternalLinkId;
	private String TaskReference ;
	private String UserId;
	/**
	 * Stored beside UserId rather than looked up from it, so it keeps whatever name was set even
	 * if UserId changes later.
	 */
	private String User_FullName;
	private String CompanyId;
	private String CompanyName;
	private String TaskName;
	private String TaskDescription;
	private String MachineName;
	/**
	 * RaisedFaults and FaultDisplay are separate values, and setting one leaves the other
	 * untouched, so code that shows faults must fill FaultDisplay itself.
	 */
	private String RaisedFaults;
	private String FaultDisplay;
	private String Reviewed_UserId;
	private String RequiredReview_UserId;
	/**
	 * A text flag, not a boolean. No accepted values are defined here, and setting it does not
	 * fill DateReviewed or Reviewed_UserId.
	 */
	private String BeenReviewed;
	private String DateReviewed;
	
	/**
	 * Defaults to false and is not derived from any review field. It changes only through
	 * SetSelected.
	 */
	private boolean Selected;
	
	/**
	 * Leaves every String field null and Selected false, so each value must be set through its
	 * setter after construction.
	 */
	public TaskReviewQueue() {
		
	}
	
	public String GetTaskReviewQueueId()
	{
		return TaskReviewQueueId;
	}

	public String GetWorklistId()
	{
		return WorklistId;
	}

	public String GetTaskTypeId()
	{
		return TaskTypeId;
	}

	public String GetExternalLinkId()
	{
		return ExternalLinkId;
	}

	public String GetTaskReference()
	{
		return TaskReference;
	}

	public String GetUserId()
	{
		return UserId;
	}

	public String GetUser_FullName()
	{
		return User_FullName;
	}

	public String GetCompanyId()
	{
		return CompanyId;
	}

	public String GetCompanyName()
	{
		return CompanyName;
	}

	public String GetTaskName()
	{
		return TaskName;
	}

	public String GetTaskDescription()
	{
		return TaskDescription;
	}

	public String GetMachineName()
	{
		return MachineName;
	}

	public String GetRaisedFaults()
	{
		return RaisedFaults;
	}

	public String GetFaultDisplay()
	{
		return FaultDisplay;
	}

	public String GetReviewed_UserId()
	{
		return Reviewed_UserId;
	}

	public String GetRequiredReview_UserId()
	{
		return RequiredReview_UserId;
	}

	public String GetBeenReviewed()
	{
		return BeenReviewed;
	}

	public String GetDateReviewed()
	{
		return DateReviewed;
	}

	public boolean GetSelected()
	{
		return Selected;
	}

	public void SetTaskReviewQueueId(String TaskReviewQueueId)
	{
		this.TaskReviewQueueId =TaskReviewQueueId;
	}

	public void SetWorklistId(String WorklistId)
	{
		this.WorklistId=WorklistId;
	}

	public void SetTaskTypeId(String TaskTypeId )
	{
		this.TaskTypeId=TaskTypeId ;
	}

	public void SetExternalLinkId(String ExternalLinkId)
	{
		this.ExternalLinkId=ExternalLinkId;
	}

	public void SetTaskReference (String TaskReference)   
	{
		this.TaskReference =TaskReference ;
	}

	public void SetUserId(String UserId)
	{
		this.UserId=UserId;
	}
	public void SetUser_FullName(String User_FullName)
	{
		this.User_FullName=User_FullName;
	}
	public void SetCompanyId(String CompanyId)
	{
		this.CompanyId=CompanyId;
	}
	public void SetCompanyName(String CompanyName)
	{
		this.CompanyName=CompanyName;
	}
	public void SetTaskName(String TaskName)
	{
		this.TaskName=TaskName;
	}
	public void SetTaskDescription(String TaskDescription)   
	{
		this.TaskDescription =TaskDescription;
	}
	
	public void SetMachineName(String MachineName)
	{
		this.MachineName=MachineName;
	}
	
	public void SetRaisedFaults(String RaisedFaults)
	{
		this.RaisedFaults=RaisedFaults;
	}

	public void SetFaultDisplay(String FaultDisplay)
	{
		this.FaultDisplay=FaultDisplay;
	}

	public void SetReviewed_UserId(String Reviewed_UserId)
	{
		this.Reviewed_UserId=Reviewed_UserId;
	}

	public void SetRequiredReview_UserId(String RequiredReview_UserId)
	{
		this.RequiredReview_UserId=RequiredReview_UserId;
	}

	public void SetBeenReviewed(String BeenReviewed)
	{
		this.BeenReviewed=BeenReviewed;
	}

	public void SetDateReviewed(String DateReviewed)
	{
		this.DateReviewed=DateReviewed;
	}
	public void SetSelected(boolean Selected)
	{
		this.Selected=Selected;
	}
	
	
	
}
