/*
 * Describes one entry of a task review queue: ints identifying the queue row, task, task type and
 * task user, nested objects for the task, its type and its user, and display strings such as name,
 * reference and machine name. Every method only returns or replaces one field. Each nested object
 * sits beside its own int ID and neither updates the other, so code that sets atkTask should also
 * set atkTaskID, and likewise for taskType and taskUser.
 */
package com.ixbefen.helpers.api.apimodels;

public class TaskReviewQueue {
    /**
     * Selected is capitalised, unlike the other fields, and its accessors keep that spelling as
     * getSelected and setSelected; no logic depends on it, so it holds only what callers store.
     */
    public boolean Selected;
    public ATKTask atkTask;
    public int atkTaskID;
    public String dateReviewed;
    public int externalLinkID;
    public String faultDisplay;
    public String machineName;
    /**
     * raisedFaults is a count held separately from faultDisplay; changing one does not refresh the
     * other.
     */
    public int raisedFaults;
    /**
     * The two reviewer IDs are strings while every other user ID in this class is an int, so they
     * cannot be compared with taskUserID without conversion.
     */
    public String requiredReviewUserID;
    public String reviewedByUserID;
    public String taskDescription;
    public String taskName;
    public String taskReference;
    public int taskReviewQueueID;
    public TaskType taskType;
    public int taskTypeID;
    public User taskUser;
    public int taskUserID;

    public boolean getSelected() {
        return Selected;
    }

    public ATKTask getatkTask() {
        return atkTask;
    }

    public int getatkTaskID() {
        return atkTaskID;
    }

    public String getdateReviewed() {
        return dateReviewed;
    }

    public int getexternalLinkID() {
        return externalLinkID;
    }

    public String getfaultDisplay() {
        return faultDisplay;
    }

    public String getmachineName() {
        return machineName;
    }

    public int getraisedFaults() {
        return raisedFaults;
    }

    public String getrequiredReviewUserID() {
        return requiredReviewUserID;
    }

    public String getreviewedByUserID() {
        return reviewedByUserID;
    }

    public String gettaskDescription() {
        return taskDescription;
    }

    public String gettaskName() {
        return taskName;
    }

    public String gettaskReference() {
        return taskReference;
    }

    public int gettaskReviewQueueID() {
        return taskReviewQueueID;
    }

    public TaskType gettaskType() {
        return taskType;
    }

    public int gettaskTypeID() {
        return taskTypeID;
    }

    public User gettaskUser() {
        return taskUser;
    }

    public int gettaskUserID() {
        return taskUserID;
    }

    public void setSelected(boolean value) {
        this.Selected = value;
    }

    public void setatkTask(ATKTask value) {
        this.atkTask = value;
    }

    public void setatkTaskID(int value) {
        this.atkTaskID = value;
    }

    public void setdateReviewed(String value) {
        this.dateReviewed = value;
    }

    public void setexternalLinkID(int value) {
        this.externalLinkID = value;
    }

    public void setfaultDisplay(String value) {
        this.faultDisplay = value;
    }

    public void setmachineName(String value) {
        this.machineName = value;
    }

    public void setraisedFaults(int value) {
        this.raisedFaults = value;
    }

    public void setrequiredReviewUserID(String value) {
        this.requiredReviewUserID = value;
    }

    public void setreviewedByUserID(String value) {
        this.reviewedByUserID = value;
    }

    public void settaskDescription(String value) {
        this.taskDescription = value;
    }

    public void settaskName(String value) {
        this.taskName = value;
    }

    public void settaskReference(String value) {
        this.taskReference = value;
    }

    public void settaskReviewQueueID(int value) {
        this.taskReviewQueueID = value;
    }

    public void settaskType(TaskType value) {
        this.taskType = value;
    }

    public void settaskTypeID(int value) {
        this.taskTypeID = value;
    }

    public void settaskUser(User value) {
        this.taskUser = value;
    }

    public void settaskUserID(int value) {
        this.taskUserID = value;
    }
}
