/*
 * Holds one worklist task: ids linking it to a task type, a user and an external record, along
 * with dates, location, media and several text flags. Each value is a String field with one getter
 * and one setter, and no method validates, converts or links them. A new instance has every field
 * null.
 */
package com.ixbefen.entities.worklist;

public class WorkList {

	private String worklistId;
	private String Taskname;
	private String description;
	private String tasktypesId;
	/**
	 * startDate, endDate and dueDate are plain text. No order between them is checked, so an
	 * endDate earlier than startDate is stored as given.
	 */
	private String startDate;
	private String endDate;
	private String completed;
	/**
	 * Latitude and Longitude are independent text values. Nothing parses them or requires both to
	 * be set together.
	 */
	private String Latitude;
	private String Longitude;
	private String dueDate;
	private String taskTypeDescription;
	private String AdditionalInfo;
	/**
	 * Read and written exactly as given; nothing in this class acts on its value.
	 */
	private String synchAction;
	private String userID;
	private String externalLinkId;
	/**
	 * Held as text, and nothing here counts steps to fill it. Comparing two values with compareTo
	 * orders "10" before "9".
	 */
	private String StepCount;
	/**
	 * Separate from description and taskTypeDescription; setting any one of the three leaves the
	 * other two unchanged.
	 */
	private String TaskDescription;
	/**
	 * imageData and audioData hold whatever String the caller supplies, with no size limit or
	 * format check here.
	 */
	private String imageData;
	private String audioData;
	private String GPSAuthentication;
	private String StartScreen;
	private String ClientLink;
	private String FormsLink;
	/**
	 * Deleted and completed are text flags. No accepted values are defined here, and setting one
	 * does not change the other.
	 */
	private String Deleted;
	
	public String getexternalLinkId()
	{
		return externalLinkId;
	}
	
	public String getStepCount()
	{
		return StepCount;
	}
	
	public String getTaskDescription()
	{
		return TaskDescription;
	}
	
	public String getimageData()
	{
		return imageData;
	}
	public String getaudioData()
	{
		return audioData;
	}
	
	public String getworklistId()
	{
		return worklistId;
	}

	public String getTaskname()
	{
		return Taskname;
	}

	public String getdescription()
	{
		return description;
	}

	public String gettasktypesId()
	{
		return tasktypesId;
	}

	public String getstartDate()
	{
		return startDate;
	}

	public String getendDate()
	{
		return endDate;
	}

	public String getcompleted()
	{
		return completed;
	}

	public String getLatitude()
	{
		return Latitude;
	}
	
	public String getLongitude()
	{
		return Longitude;
	}
	
	public String gettaskTypeDescription()
	{
		return taskTypeDescription;
	}
	
	public String getdueDate()
	{
		return dueDate;
	}
	
	public String getAdditionalInfo()
	{
		return AdditionalInfo;
	}

	public String getsynchAction()
	{
		return synchAction;
	}
	
	public String getuserID()
	{
		return userID;
	}
	
	public String getGPSAuthentication()
	{
		return GPSAuthentication;
	}
	
	public String getStartScreen()
	{
		return StartScreen;
	}
	
	public String getClientLink()
	{
		return ClientLink;
	}
	
	public String getFormsLink()
	{
		return FormsLink;
	}
	
	public String getDeleted()
	{
		return Deleted;
	}
	
	public void setworklistId(String worklistid)
	{
		this.worklistId =worklistid;
	}
	
	public void setimageData(String imageData)
	{
		this.imageData =imageData;
	}
	public void setaudioData(String audioData)
	{
		this.audioData =audioData;
	}
	
	public void setTaskname(String Taskname)
	{
		this.Taskname=Taskname;
	}
	
	public void setdescription(String description)
	{
		this.description=description;
	}
	
	public void settasktypesId(String tasktypesId)
	{
		this.tasktypesId =tasktypesId;
	}
	
	public void setstartDate(String startDate)
	{
		this.startDate=startDate;
	}
	
	public void setendDate(String endDate)
	{
		this.endDate=endDate;
	}
	
	/**
	 * Stores its argument in completed, whatever the parameter is named.
	 */
	public void setcompleted(String objecttype)
	{
		this.completed=objecttype;
	}
	
	public void setLatitude(String Latitude)
	{
		this.Latitude=Latitude;
	}
	
	public void setLongitude(String Longitude)
	{
		this.Longitude=Longitude;
	}
	
	
	public void setdueDate(String dueDate)
	{
		this.dueDate=dueDate;
	}
	
	public void settaskTypeDescription(String taskTypeDescription)
	{
		this.taskTypeDescription =taskTypeDescription;
	}
	
	public void setAdditionalInfo(String AdditionalInfo)
	{
		this.AdditionalInfo =AdditionalInfo;
	}

	public void setsynchAction(String synchAction)
	{
		this.synchAction =synchAction;
	}
	
	public void setuserID(String userID)
	{
		this.userID =userID;
	}
	
	public void setexternalLinkId(String externalLinkId)
	{
		this.externalLinkId =externalLinkId;
	}
	
	public void setStepCount(String StepCount)
	{
		this.StepCount=StepCount;
	}
	
	public void setTaskDescription (String TaskDescription)
	{
		this.TaskDescription =TaskDescription;
	}

	public void setGPSAuthentication(String GPSAuthentication)
	{
		this.GPSAuthentication =GPSAuthentication;
	}
	
	public void setStartScreen(String StartScreen)
	{
		this.StartScreen =StartScreen;
	}
	
	public void setClientLink(String ClientLink)
	{
		this.ClientLink =ClientLink;
	}
	
	public void setFormsLink(String FormsLink)
	{
		this.FormsLink=FormsLink;
	}
	
	public void setDeleted(String Deleted)
	{
		this.Deleted=Deleted;
	}
}
