/*
 * Records one asset movement as plain mutable data, naming a source company and a destination
 * company by both ID and name, plus the machine moved. Every field is public and has a getter, and
 * every field except machine has a setter; machine is written through the field itself. Nothing
 * here keeps the ID, name and object copies in step.
 */
package com.ixbefen.helpers.api.apimodels;

public class AssetMovementLog
{
	public int assetMovementLogID;
	public String dateModified;
	public String dateCreated;
	public int sourceCompanyID;
	public int requestTaskID;
	/**
	 * confirmed, dateConfirmed and confirmedByID are set independently, so confirmed can be true
	 * while the other two still hold null and 0.
	 */
	public boolean confirmed;
	public String dateConfirmed;
	public boolean deleted;
	/**
	 * Company name fields sit beside their IDs. Changing destinationCompanyID does not update
	 * destinationCompanyName, and the same holds for the source pair.
	 */
	public String destinationCompanyName;
	public int destinationCompanyID;
    public String sourceCompanyName;
    public int requestedByID;
    public String machineName;
    public int machineID;
    /**
     * machine is a full Machine object kept next to machineID and machineName. It starts null, so
     * results of getmachine() need a null check until it is filled.
     */
    public Machine machine;
    public int confirmedByID;
    /**
     * requestTaskID and confirmationTaskID are separate ints defaulting to 0, which reads the same
     * as an unset link.
     */
    public int confirmationTaskID;
    /**
     * dateRequested, dateCreated and dateModified are unparsed strings with no order enforced
     * between them.
     */
    public String dateRequested;
    
    public int getassetMovementLogID() { return assetMovementLogID; }
    public int getconfirmationTaskID() { return confirmationTaskID; }
    public boolean getconfirmed() { return confirmed; }
    public int getconfirmedByID() { return confirmedByID; }
    public String getdateConfirmed() { return dateConfirmed; }
    public String getdateCreated() { return dateCreated; }
    public String getdateModified() { return dateModified; }
    public String getdateRequested() { return dateRequested; }
    public boolean getdeleted() { return deleted; }
    public int getdestinationCompanyID() { return destinationCompanyID; }
    public String getdestinationCompanyName() { return destinationCompanyName; }
    public Machine getmachine() { return machine; }
    public int getmachineID() { return machineID; }
    public String getmachineName() { return machineName; }
    public int getrequestTaskID() { return requestTaskID; }
    public int getrequestedByID() { return requestedByID; }
    public int getsourceCompanyID() { return sourceCompanyID; }
    public String getsourceCompanyName() { return sourceCompanyName; }
    
    public void setassetMovementLogID(int assetMovementLogID) { this.assetMovementLogID = assetMovementLogID; }
    public void setconfirmationTaskID(int confirmationTaskID) { this.confirmationTaskID = confirmationTaskID; }
    public void setconfirmed(boolean confirmed) { this.confirmed = confirmed; }
    public void setconfirmedByID(int confirmedByID) { this.confirmedByID = confirmedByID; }
    public void setdateConfirmed(String dateConfirmed) { this.dateConfirmed = dateConfirmed; }
    public void setdateCreated(String dateCreated) { this.dateCreated = dateCreated; }
    public void setdateModified(String dateModified) { this.dateModified = dateModified; }
    public void setdateRequested(String dateRequested) { this.dateRequested = dateRequested; }
    public void setdeleted(boolean deleted) { this.deleted = deleted; }
    public void setdestinationCompanyID(int destinationCompanyID) { this.destinationCompanyID = destinationCompanyID; }
    public void setdestinationCompanyName(String destinationCompanyName) { this.destinationCompanyName = destinationCompanyName; }
    public void setmachineID(int machineID) { this.machineID = machineID; }
    public void setmachineName(String machineName) { this.machineName = machineName; }
    public void setrequestTaskID(int requestTaskID) { this.requestTaskID = requestTaskID; }
    public void setrequestedByID(int requestedByID) { this.requestedByID = requestedByID; }
    public void setsourceCompanyID(int sourceCompanyID) { this.sourceCompanyID = sourceCompanyID; }
    public void setsourceCompanyName(String sourceCompanyName) { this.sourceCompanyName = sourceCompanyName; }
}
