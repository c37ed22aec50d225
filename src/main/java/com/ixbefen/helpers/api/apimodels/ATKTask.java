/*
 * Carries one task record as plain mutable data. Each field is public and paired with a get/set
 * method that returns or assigns it unchanged, so there is no logic, validation or shared state
 * beyond the fields themselves. Flags such as complete, deleted and beenDelegated start false,
 * numbers start at zero and strings start at null until something sets them. Accessor names copy
 * each field's exact spelling after get or set, including serverLogicResul and dateRecieved, so a
 * rename should touch both to keep them matched.
 */
package com.ixbefen.helpers.api.apimodels;

public class ATKTask
{   
	public String additionalInfo;
	public int atkTaskID;
	public boolean beenDelegated;
	public boolean captureGPS;
	public String category;
	/**
	 * complete is independent of dateCompleted and stepCount; setting one does not update the
	 * others.
	 */
	public boolean complete;
	/**
	 * completeStepsDisplay is a stored string, not built from stepCount or any step data here.
	 */
	public String completeStepsDisplay;
	public int createdByUserID;
	public String dateAdded;
	public String dateCompleted;
	public String dateModified;
	public String dateRecieved;
	/**
	 * Both delegation fields are single strings. This class neither splits nor pairs them, and
	 * beenDelegated is not derived from either.
	 */
	public String delegatedDates;
	public String delegatedUserIDs;
	public boolean deleted;
	public String description;
	/**
	 * dueDate and startDate are held as raw strings with no parsing, so ordering them or comparing
	 * them with dateCompleted is left to the caller.
	 */
	public String dueDate;
	/**
	 * Stored alongside dueDate rather than computed from it, so changing dueDate leaves this text
	 * as it was.
	 */
	public String dueDateDisplay;
	/**
	 * latitude and longitude default to 0.0, which this class cannot tell apart from a real
	 * reading at that point. captureGPS and gpsAuthentication are separate flags, and nothing
	 * links them to these values.
	 */
	public double latitude;
	public double longitude;
	/**
	 * The gcm flag and its timestamp are set independently, so these setters allow a true flag
	 * with a null time.
	 */
	public boolean gcmDispatched;
	public String gcmDispatchedDateTime;
	public boolean gpsAuthentication;
	/**
	 * externalLinkID is a String while the other IDs are ints, so it need not be numeric.
	 */
	public String externalLinkID;
	public String externalReferences;
	public boolean recievedByDevice;
	/**
	 * serverLogicResul and serverLogicComplete are unrelated at this level; either can be set
	 * without the other.
	 */
	public String serverLogicResul;
	public boolean serverLogicComplete;
	public String startDate;
	/**
	 * synchAction is a free string, and this class defines no set of allowed values.
	 */
	public String synchAction;
	public String taskIdentity;
	public String taskName;
	/**
	 * taskDuration is a double, and this class fixes no unit for it.
	 */
	public double taskDuration;
	public int taskTypeID;
	/**
	 * stepCount is a stored number; nothing here counts ATKTaskStep objects to keep it current.
	 */
	public int stepCount;
	public int userID;
	
	public String getadditionalInfo() { return additionalInfo; }
	public int getatkTaskID() { return atkTaskID; }
	public boolean getbeenDelegated() { return beenDelegated; }
	public boolean getcaptureGPS() { return captureGPS; }
	public String getcategory() { return category; }
	public boolean getcomplete() { return complete; }
	public String getcompleteStepsDisplay() { return completeStepsDisplay; }
	public int getcreatedByUserID() { return createdByUserID; }
	public String getdateAdded() { return dateAdded; }
	public String getdateCompleted() { return dateCompleted; }
	public String getdateModified() { return dateModified; }
	public String getdateRecieved() { return dateRecieved; }
	public String getdelegatedDates() { return delegatedDates; }
	public String getdelegatedUserIDs() { return delegatedUserIDs; }
	public boolean getdeleted() { return deleted; }
	public String getdescription() { return description; }
	public String getdueDate() { return dueDate; }
	public String getdueDateDisplay() { return dueDateDisplay; }
	public String getexternalLinkID() { return externalLinkID; }
	public String getexternalReferences() { return externalReferences; }
	public boolean getgcmDispatched() { return gcmDispatched; }
	public String getgcmDispatchedDateTime() { return gcmDispatchedDateTime; }
	public boolean getgpsAuthentication() { return gpsAuthentication; }
	public double getlatitude() { return latitude; }
	public double getlongitude() { return longitude; }
	public boolean getrecievedByDevice() { return recievedByDevice; }
	public boolean getserverLogicComplete() { return serverLogicComplete; }
	public String getserverLogicResul() { return serverLogicResul; }
	public String getstartDate() { return startDate; }
	public int getstepCount() { return stepCount; }
	public String getsynchAction() { return synchAction; }
	public double gettaskDuration() { return taskDuration; }
	public String gettaskIdentity() { return taskIdentity; }
	public String gettaskName() { return taskName; }
	public int gettaskTypeID() { return taskTypeID; }
	public int getuserID() { return userID; }
	
	public void setadditionalInfo(String additionalInfo) { this.additionalInfo = additionalInfo; }
	public void setatkTaskID(int atkTaskID) { this.atkTaskID = atkTaskID; }
	public void setbeenDelegated(boolean beenDelegated) { this.beenDelegated = beenDelegated; }
	public void setcaptureGPS(boolean captureGPS) { this.captureGPS = captureGPS; }
	public void setcategory(String category) { this.category = category; }
	public void setcomplete(boolean complete) { this.complete = complete; }
	public void setcompleteStepsDisplay(String completeStepsDisplay) { this.completeStepsDisplay = completeStepsDisplay; }
	public void setcreatedByUserID(int createdByUserID) { this.createdByUserID = createdByUserID; }
	public void setdateAdded(String dateAdded) { this.dateAdded = dateAdded; }
	public void setdateCompleted(String dateCompleted) { this.dateCompleted = dateCompleted; }
	public void setdateModified(String dateModified) { this.dateModified = dateModified; }
	public void setdateRecieved(String dateRecieved) { this.dateRecieved = dateRecieved; }
	public void setdelegatedDates(String delegatedDates) { this.delegatedDates = delegatedDates; }
	public void setdelegatedUserIDs(String delegatedUserIDs) { this.delegatedUserIDs = delegatedUserIDs; }
	public void setdeleted(boolean deleted) { this.deleted = deleted; }
	public void setdescription(String description) { this.description = description; }
	public void setdueDate(String dueDate) { this.dueDate = dueDate; }
	public void setdueDateDisplay(String dueDateDisplay) { this.dueDateDisplay = dueDateDisplay; }
	public void setexternalLinkID(String externalLinkID) { this.externalLinkID = externalLinkID; }
	public void setexternalReferences(String externalReferences) { this.externalReferences = externalReferences; }
	public void setgcmDispatched(boolean gcmDispatched) { this.gcmDispatched = gcmDispatched; }
	public void setgcmDispatchedDateTime(String gcmDispatchedDateTime) { this.gcmDispatchedDateTime = gcmDispatchedDateTime; }
	public void setgpsAuthentication(boolean gpsAuthentication) { this.gpsAuthentication = gpsAuthentication; }
	public void setlatitude(double latitude) { this.latitude = latitude; }
	public void setlongitude(double longitude) { this.longitude = longitude; }
	public void setrecievedByDevice(boolean recievedByDevice) { this.recievedByDevice = recievedByDevice; }
	public void setserverLogicComplete(boolean serverLogicComplete) { this.serverLogicComplete = serverLogicComplete; }
	public void setserverLogicResul(String serverLogicResul) { this.serverLogicResul = serverLogicResul; }
	public void setstartDate(String startDate) { this.startDate = startDate; }
	public void setstepCount(int stepCount) { this.stepCount = stepCount; }
	public void setsynchAction(String synchAction) { this.synchAction = synchAction; }
	public void settaskDuration(double taskDuration) { this.taskDuration = taskDuration; }
	public void settaskIdentity(String taskIdentity) { this.taskIdentity = taskIdentity; }
	public void settaskName(String taskName) { this.taskName = taskName; }
	public void settaskTypeID(int taskTypeID) { this.taskTypeID = taskTypeID; }
	public void setuserID(int userID) { this.userID = userID; }
}
