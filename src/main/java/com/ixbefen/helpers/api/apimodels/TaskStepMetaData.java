/*
 * Holds a checked flag and a text value attached to one task type step, keyed by
 * taskStepMetaDataID, with accessors that pass values straight through.
 */
package com.ixbefen.helpers.api.apimodels;

public class TaskStepMetaData {
    public boolean checked;
    public String dateAdded;
    public int taskStepMetaDataID;
    public TaskTypeStep taskTypeStep;
    /**
     * taskTypeStep and taskTypeStepID are stored separately; setting the object does not fill in
     * the ID.
     */
    public int taskTypeStepID;
    public String text;

    public boolean getchecked() {
        return checked;
    }

    public String getdateAdded() {
        return dateAdded;
    }

    public int gettaskStepMetaDataID() {
        return taskStepMetaDataID;
    }

    public TaskTypeStep gettaskTypeStep() {
        return taskTypeStep;
    }

    public int gettaskTypeStepID() {
        return taskTypeStepID;
    }

    public String gettext() {
        return text;
    }

    /**
     * The setter is spelled setChecked while the getter is getchecked, so code that pairs
     * accessors by exact name must use both spellings.
     */
    public void setChecked(boolean value) {
        this.checked = value;
    }

    public void setdateAdded(String value) {
        this.dateAdded = value;
    }

    public void settaskStepMetaDataID(int value) {
        this.taskStepMetaDataID = value;
    }

    public void settaskTypeStep(TaskTypeStep value) {
        this.taskTypeStep = value;
    }

    public void settaskTypeStepID(int value) {
        this.taskTypeStepID = value;
    }

    public void settext(String value) {
        this.text = value;
    }
}
