/*
 * Holds one task step record as plain mutable data, where each public field has a get/set pair
 * that returns or assigns it with no checks or side effects. The atkTaskID field has the same name
 * and type as the one on ATKTask, but nothing here requires the referenced task to exist. Unset
 * ints read as 0, booleans as false, doubles as 0.0 and strings as null.
 */
package com.ixbefen.helpers.api.apimodels;

public class ATKTaskStep
{
	
	public int addedByUserID;
	/**
	 * answer and expectedAnswer are both plain strings. No comparison between them happens here,
	 * so completed is not set from a match.
	 */
	public String answer;
	public int atkTaskID;
	public int atkTaskStepID;
	/**
	 * completed, dateCompleted and duration are set independently; marking a step complete does
	 * not stamp its date.
	 */
	public boolean completed;
	public String dateAdded;
	public String dateCompleted;
	public String dateModified;
	public boolean deleted;
	public String description;
	public double duration;
	public int editedByUserID;
	public String expectedAnswer;
	/**
	 * failedStepAction is a bare int code, and this class does not define its values.
	 */
	public int failedStepAction;
	/**
	 * failedStepOrder, passStepOrder and stepOrder are stored as given. Nothing checks that they
	 * point at an existing step or differ from each other, so a step can name its own order as the
	 * next one.
	 */
	public int failedStepOrder;
	public double latitude;
	public double longitude;
	/**
	 * mandatory is only a flag here; no code blocks completion when it is true and answer is
	 * empty.
	 */
	public boolean mandatory;
	public String mediaUrl;
	public String question;
	public String name;
	public String notes;
	public int passStepOrder;
	public String startDate;
	public int stepOrder;
	/**
	 * taskStepTypeID and taskTypeStepID are separate fields with near-identical names. Their
	 * getters and setters are paired by exact spelling, so take care not to cross them.
	 */
	public int taskStepTypeID;
	public int taskTypeStepID;
	
	public int getaddedByUserID() { return addedByUserID; }
	public String getanswer() { return answer; }
	public int getatkTaskID() { return atkTaskID; }
	public int getatkTaskStepID() { return atkTaskStepID; }
	public boolean getcompleted() { return completed; }
	public String getdateAdded() { return dateAdded; }
	public String getdateCompleted() { return dateCompleted; }
	public String getdateModified() { return dateModified; }
	public boolean getdeleted() { return deleted; }
	public String getdescription() { return description; }
	public double getduration() { return duration; }
	public int geteditedByUserID() { return editedByUserID; }
	public String getexpectedAnswer() { return expectedAnswer; }
	public int getfailedStepAction() { return failedStepAction; }
	public int getfailedStepOrder() { return failedStepOrder; }
	public double getlatitude() { return latitude; }
	public double getlongitude() { return longitude; }
	public boolean getmandatory() { return mandatory; }
	public String getmediaUrl() { return mediaUrl; }
	public String getname() { return name; }
	public String getquestion() { return question; }
	public String getnotes() { return notes; }
	public int getpassStepOrder() { return passStepOrder; }
	public String getstartDate() { return startDate; }
	public int getstepOrder() { return stepOrder; }
	public int gettaskStepTypeID() { return taskStepTypeID; }
	public int gettaskTypeStepID() { return taskTypeStepID; }
	
	public void setaddedByUserID(int addedByUserID) { this.addedByUserID = addedByUserID; }
	public void setanswer(String answer) { this.answer = answer; }
	public void setatkTaskID(int atkTaskID) { this.atkTaskID = atkTaskID; }
	public void setatkTaskStepID(int atkTaskStepID) { this.atkTaskStepID = atkTaskStepID; }
	public void setcompleted(boolean completed) { this.completed = completed; }
	public void setdateAdded(String dateAdded) { this.dateAdded = dateAdded; }
	public void setdateCompleted(String dateCompleted) { this.dateCompleted = dateCompleted; }
	public void setdateModified(String dateModified) { this.dateModified = dateModified; }
	public void setdeleted(boolean deleted) { this.deleted = deleted; }
	public void setdescription(String description) { this.description = description; }
	public void setduration(double duration) { this.duration = duration; }
	public void seteditedByUserID(int editedByUserID) { this.editedByUserID = editedByUserID; }
	public void setexpectedAnswer(String expectedAnswer) { this.expectedAnswer = expectedAnswer; }
	public void setfailedStepAction(int failedStepAction) { this.failedStepAction = failedStepAction; }
	public void setfailedStepOrder(int failedStepOrder) { this.failedStepOrder = failedStepOrder; }
	public void setlatitude(double latitude) { this.latitude = latitude; }
	public void setlongitude(double longitude) { this.longitude = longitude; }
	public void setmandatory(boolean mandatory) { this.mandatory = mandatory; }
	public void setmediaUrl(String mediaUrl) { this.mediaUrl = mediaUrl; }
	public void setname(String name) { this.name = name; }
	public void setquestion(String question) { this.question = question; }
	public void setnotes(String notes) { this.notes = notes; }
	public void setpassStepOrder(int passStepOrder) { this.passStepOrder = passStepOrder; }
	public void setstartDate(String startDate) { this.startDate = startDate; }
	public void setstepOrder(int stepOrder) { this.stepOrder = stepOrder; }
	public void settaskStepTypeID(int taskStepTypeID) { this.taskStepTypeID = taskStepTypeID; }
	public void settaskTypeStepID(int taskTypeStepID) { this.taskTypeStepID = taskTypeStepID; }
}
