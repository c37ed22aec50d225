/*
 * Holds one work record log entry: a name, the id of a parent record, the user who added it, the
 * issues or concerns raised and the date added. Each is a String with its own getter and setter,
 * and none is checked.
 */
package com.ixbefen.entities.worklist;

public class WorkRecordLog {

	private String WorkRecordLogId;
	private String name;
	/**
	 * Only an id; this class does not fix which kind of record it points to.
	 */
	private String parentId;
	private String UserId;
	private String IssuesorConcerns;
	private String dateAdded;

	public String getWorkRecordLogId()
	{
		return WorkRecordLogId;
	}

	public String getname()
	{
		return name;
	}

	public String getparentId()
	{
		return parentId;
	}

	public String getUserId()
	{
		return UserId;
	}
	
	public String getIssuesorConcerns()
	{
		return IssuesorConcerns;
	}

	public String getdateAdded()
	{
		return dateAdded;
	}
	
	public void setWorkRecordLogId(String WorkRecordLogId)
	{
		this.WorkRecordLogId=WorkRecordLogId;
	}
	
	public void setname(String name)
	{
		this.name=name;
	}
	
	
	public void setparentId(String parentId)
	{
		this.parentId=parentId;
	}
	
	
	public void setUserId(String UserId)
	{
		this.UserId=UserId;
	}
	
	public void setIssuesorConcerns(String IssuesorConcerns)
	{
		this.IssuesorConcerns=IssuesorConcerns;
	}
	
	public void setdateAdded(String dateAdded)
	{
		this.dateAdded=dateAdded;
	}

}
