/*
 * Describes one step of a task type, including its question and expected answer, step-order
 * fields, a failure action code, its step kind and links back to the owning type. All methods are
 * plain field reads and writes with no checks.
 */
package com.ixbefen.helpers.api.apimodels;

public class TaskTypeStep {
    public String additionalAction;
    public String dateAdded;
    public String dateModified;
    public boolean deleted;
    public String description;
    public int editedByUserID;
    /**
     * expectedAnswer is stored as text and is never compared against an answer in this class.
     */
    public String expectedAnswer;
    /**
     * failedStepAction is a bare int code whose values are not defined here, so this class accepts
     * any number.
     */
    public int failedStepAction;
    /**
     * stepOrder, passStepOrder and failedStepOrder are independent ints; nothing checks that a
     * pass or fail order names an existing step or that orders are unique, so two steps can share
     * a number.
     */
    public int failedStepOrder;
    /**
     * mandatory is only stored; enforcing it is left to callers.
     */
    public boolean mandatory;
    public String name;
    public int passStepOrder;
    public String question;
    public int stepOrder;
    public TaskStepType taskStepType;
    public int taskStepTypeID;
    /**
     * taskType can reference the TaskType whose taskTypeSteps list contains this step, creating a
     * cycle; code that recursively follows both links, such as a deep copy that walks every field,
     * would not terminate unless it stops at one side.
     */
    public TaskType taskType;
    public int taskTypeID;
    public int taskTypeStepID;

    public String getadditionalAction() {
        return additionalAction;
    }

    public String getdateAdded() {
        return dateAdded;
    }

    public String getdateModified() {
        return dateModified;
    }

    public boolean getdeleted() {
        return deleted;
    }

    public String getdescription() {
        return description;
    }

    public int geteditedByUserID() {
        return editedByUserID;
    }

    public String getexpectedAnswer() {
        return expectedAnswer;
    }

    public int getfailedStepAction() {
        return failedStepAction;
    }

    public int getfailedStepOrder() {
        return failedStepOrder;
    }

    public boolean getmandatory() {
        return mandatory;
    }

    public String getname() {
        return name;
    }

    public int getpassStepOrder() {
        return passStepOrder;
    }

    public String getquestion() {
        return question;
    }

    public int getstepOrder() {
        return stepOrder;
    }

    public TaskStepType gettaskStepType() {
        return taskStepType;
    }

    public int gettaskStepTypeID() {
        return taskStepTypeID;
    }

    public TaskType gettaskType() {
        return taskType;
    }

    public int gettaskTypeID() {
        return taskTypeID;
    }

    public int gettaskTypeStepID() {
        return taskTypeStepID;
    }

    public void setadditionalAction(String value) {
        this.additionalAction = value;
    }

    public void setdateAdded(String value) {
        this.dateAdded = value;
    }

    public void setdateModified(String value) {
        this.dateModified = value;
    }

    public void setdeleted(boolean value) {
        this.deleted = value;
    }

    public void setdescription(String value) {
        this.description = value;
    }

    public void seteditedByUserID(int value) {
        this.editedByUserID = value;
    }

    public void setexpectedAnswer(String value) {
        this.expectedAnswer = value;
    }

    public void setfailedStepAction(int value) {
        this.failedStepAction = value;
    }

    public void setfailedStepOrder(int value) {
        this.failedStepOrder = value;
    }

    public void setmandatory(boolean value) {
        this.mandatory = value;
    }

    public void setname(String value) {
        this.name = value;
    }

    public void setpassStepOrder(int value) {
        this.passStepOrder = value;
    }

    public void setquestion(String value) {
        this.question = value;
    }

    public void setstepOrder(int value) {
        this.stepOrder = value;
    }

    public void settaskStepType(TaskStepType value) {
        this.taskStepType = value;
    }

    public void settaskStepTypeID(int value) {
        this.taskStepTypeID = value;
    }

    public void settaskType(TaskType value) {
        this.taskType = value;
    }

    public void settaskTypeID(int value) {
        this.taskTypeID = value;
    }

    public void settaskTypeStepID(int value) {
        this.taskTypeStepID = value;
    }
}
