/*
 * Holds one fault report as plain data: every field is public, and each get/set method only
 * returns or assigns its field, with no checks or copying. It nests related data by reference, a
 * Machine and a list of FaultComment objects, alongside plain IDs and display strings that
 * describe the same things, and nothing here keeps the two in step. Many fields come in raw and
 * display forms, such as dateReportedDisplay or responsiblePersonDisplay, and each is set
 * separately. Unset values keep Java defaults: 0 for ints, false for booleans, and null for
 * strings, the list and the machine.
 */
package com.ixbefen.helpers.api.apimodels;

import java.util.List;

public class Fault {

    public String additionalInformation;
    /**
     * An int code with no range check; which values are meaningful isn't defined here.
     */
    public int alertType;
    public String answer;
    /**
     * Both task IDs are bare ints; an unset one reads 0, and neither links to a task object.
     */
    public int atkTaskID;
    public int atkTaskStepID;
    public String categoryDisplay;

    /**
     * Like jobCardIcon, stored as a plain string; it isn't derived from open or dateClosed here.
     */
    public String closedIcon;

    public String comments;

    /**
     * Spelled companyId here, unlike companyID in the other model classes, so code that reads
     * fields by name must use this spelling.
     */
    public int companyId;

    public String dateAdded;
    public String dateClosed;
    public String dateReportedDisplay;
    /**
     * Its accessors are getSavedOnServer and setSavedOnServer, whose names differ from this
     * field's in spelling and case; anything reading the field by name sees SavedOnSever. The
     * value is a string, so any text can be stored, not only true or false.
     */
    public String SavedOnSever;
    /**
     * A plain flag; setting it removes nothing and leaves open and the other fields as they were.
     */
    public boolean deleted;
    public String description;

    public String estCompletionDate;
    public int externalLinkID;
    /**
     * Starts null, not empty. The getter returns the stored list itself and the setter keeps the
     * caller's list, so changes made through either reference show up here.
     */
    public List<FaultComment> faultComments;
    public int faultID;

    /**
     * A free string with no fixed set of values here; it is separate from SavedOnSever and isn't
     * updated when that changes.
     */
    public String faultSyncStatus;

    public String heading;
    /**
     * Stored like any other field; nothing here clears it or keeps other faults from being
     * selected too.
     */
    public boolean isSelected;
    public String jobCardClosedDate;
    /**
     * Independent of jobCardClosedDate: setting this true doesn't fill in the date, and setting
     * the date doesn't set this flag.
     */
    public boolean jobCardDone;
    public String jobCardIcon;
    public String lastReportedDate;
    /**
     * The nested Machine is held by reference alongside machineID, machineName and
     * machineNameDisplay; setting one of these updates none of the others, so they can disagree.
     */
    public Machine machine;
    public int machineID;
    public String machineName;
    public String machineNameDisplay;
    public String mediaURL;
    /**
     * Not tied to dateClosed or resolution; setting it false fills in neither, and setting those
     * leaves this flag unchanged.
     */
    public boolean open;

    public int pickedUpByUserID;


    public String question;
    public String referenceNumber;
    public int reportedByUserID;

    public String reqOrderNumber;

    public String resolution;

    public String responsiblePersonDisplay;
    /**
     * responsibleUserName and responsiblePersonDisplay are not filled in from this ID; each of the
     * three is set on its own.
     */
    public int responsibleUserID;
    public String responsibleUserName;

    /**
     * An int with no range check; 0 is both the default and a storable value, so a severity that
     * was never set can't be told from one set to 0.
     */
    public int severity;
    public String sparesTrackingComments;
    /**
     * A stored count that nothing here increments; lastReportedDate likewise isn't updated when it
     * changes.
     */
    public int timesReported;

    public String getSavedOnServer() {
        return SavedOnSever;
    }

    public String getadditionalInformation() {
        return additionalInformation;
    }

    public int getalertType() {
        return alertType;
    }

    public String getanswer() {
        return answer;
    }

    public int getatkTaskID() {
        return atkTaskID;
    }

    public int getatkTaskStepID() {
        return atkTaskStepID;
    }

    public String getcategoryDisplay() {
        return categoryDisplay;
    }

    public String getclosedIcon() {
        return closedIcon;
    }

    public String getcomments() {
        return comments;
    }

    public int getcompanyId() {
        return companyId;
    }

    public String getdateAdded() {
        return dateAdded;
    }

    public String getdateClosed() {
        return dateClosed;
    }

    public String getdateReportedDisplay() {
        return dateReportedDisplay;
    }

    public boolean getdeleted() {
        return deleted;
    }

    public String getdescription() {
        return description;
    }

    public String getestCompletionDate() {
        return estCompletionDate;
    }

    public int getexternalLinkID() {
        return externalLinkID;
    }

    public List<FaultComment> getfaultComments() {
        return faultComments;
    }

    public int getfaultID() {
        return faultID;
    }

    public String getfaultSyncStatus() {
        return faultSyncStatus;
    }

    public String getheading() {
        return heading;
    }

    public boolean getisSelected() {
        return isSelected;
    }

    public String getjobCardClosedDate() {
        return jobCardClosedDate;
    }

    public boolean getjobCardDone() {
        return jobCardDone;
    }

    public String getjobCardIcon() {
        return jobCardIcon;
    }

    public String getlastReportedDate() {
        return lastReportedDate;
    }

    public Machine getmachine() {
        return machine;
    }

    public int getmachineID() {
        return machineID;
    }

    public String getmachineName() {
        return machineName;
    }

    public String getmachineNameDisplay() {
        return machineNameDisplay;
    }

    public String getmediaURL() {
        return mediaURL;
    }

    public boolean getopen() {
        return open;
    }

    public int getpickedUpByUserID() {
        return pickedUpByUserID;
    }

    public String getquestion() {
        return question;
    }

    public String getreferenceNumber() {
        return referenceNumber;
    }

    public int getreportedByUserID() {
        return reportedByUserID;
    }

    public String getreqOrderNumber() {
        return reqOrderNumber;
    }

    public String getresolution() {
        return resolution;
    }

    public String getresponsiblePersonDisplay() {
        return responsiblePersonDisplay;
    }

    public int getresponsibleUserID() {
        return responsibleUserID;
    }

    public String getresponsibleUserName() {
        return responsibleUserName;
    }

    public int getseverity() {
        return severity;
    }

    public String getsparesTrackingComments() {
        return sparesTrackingComments;
    }

    public int gettimesReported() {
        return timesReported;
    }

    /**
     * Stores the given string as it is into SavedOnSever, including null.
     */
    public void setSavedOnServer(String isSynced) {
        this.SavedOnSever = isSynced;
    }

    public void setadditionalInformation(String additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    public void setalertType(int alertType) {
        this.alertType = alertType;
    }

    public void setanswer(String answer) {
        this.answer = answer;
    }

    public void setatkTaskID(int atkTaskID) {
        this.atkTaskID = atkTaskID;
    }

    public void setatkTaskStepID(int atkTaskStepID) {
        this.atkTaskStepID = atkTaskStepID;
    }

    public void setcategoryDisplay(String categoryDisplay) {
        this.categoryDisplay = categoryDisplay;
    }

    public void setclosedIcon(String closedIcon) {
        this.closedIcon = closedIcon;
    }

    public void setcomments(String comments) {
        this.comments = comments;
    }

    public void setcompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setdateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setdateClosed(String dateClosed) {
        this.dateClosed = dateClosed;
    }

    public void setdateReportedDisplay(String dateReportedDisplay) {
        this.dateReportedDisplay = dateReportedDisplay;
    }

    public void setdeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setdescription(String description) {
        this.description = description;
    }

    public void setestCompletionDate(String estCompletionDate) {
        this.estCompletionDate = estCompletionDate;
    }

    public void setexternalLinkID(int externalLinkID) {
        this.externalLinkID = externalLinkID;
    }

    public void setfaultComments(List<FaultComment> faultComments) {
        this.faultComments = faultComments;
    }

    public void setfaultID(int faultID) {
        this.faultID = faultID;
    }

    public void setfaultSyncStatus(String faultSyncStatus) {
        this.faultSyncStatus = faultSyncStatus;
    }

    public void setheading(String heading) {
        this.heading = heading;
    }

    public void setisSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setjobCardClosedDate(String jobCardClosedDate) {
        this.jobCardClosedDate = jobCardClosedDate;
    }

    public void setjobCardDone(boolean jobCardDone) {
        this.jobCardDone = jobCardDone;
    }

    public void setjobCardIcon(String jobCardIcon) {
        this.jobCardIcon = jobCardIcon;
    }

    public void setlastReportedDate(String lastReportedDate) {
        this.lastReportedDate = lastReportedDate;
    }

    public void setmachine(Machine machine) {
        this.machine = machine;
    }

    public void setmachineID(int machineID) {
        this.machineID = machineID;
    }

    public void setmachineName(String machineName) {
        this.machineName = machineName;
    }

    public void setmachineNameDisplay(String machineNameDisplay) {
        this.machineNameDisplay = machineNameDisplay;
    }

    public void setmediaURL(String mediaURL) {
        this.mediaURL = mediaURL;
    }

    public void setopen(boolean open) {
        this.open = open;
    }

    public void setpickedUpByUserID(int pickedUpByUserID) {
        this.pickedUpByUserID = pickedUpByUserID;
    }

    public void setquestion(String question) {
        this.question = question;
    }

    public void setreferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setreportedByUserID(int reportedByUserID) {
        this.reportedByUserID = reportedByUserID;
    }

    public void setreqOrderNumber(String reqOrderNumber) {
        this.reqOrderNumber = reqOrderNumber;
    }

    public void setresolution(String resolution) {
        this.resolution = resolution;
    }

    public void setresponsiblePersonDisplay(String responsiblePersonDisplay) {
        this.responsiblePersonDisplay = responsiblePersonDisplay;
    }

    public void setresponsibleUserID(int responsibleUserID) {
        this.responsibleUserID = responsibleUserID;
    }

    public void setresponsibleUserName(String responsibleUserName) {
        this.responsibleUserName = responsibleUserName;
    }

    public void setseverity(int severity) {
        this.severity = severity;
    }

    public void setsparesTrackingComments(String sparesTrackingComments) {
        this.sparesTrackingComments = sparesTrackingComments;
    }

    public void settimesReported(int timesReported) {
        this.timesReported = timesReported;
    }

}
