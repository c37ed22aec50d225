/*
 * Names one kind of task step, with an ID and a displayOrder integer; the class does no sorting,
 * so callers order by displayOrder themselves.
 */
package com.ixbefen.helpers.api.apimodels;

public class TaskStepType {
    public int displayOrder;
    public String name;
    public int taskStepTypeID;

    public int getdisplayOrder() {
        return displayOrder;
    }

    public String getname() {
        return name;
    }

    public int gettaskStepTypeID() {
        return taskStepTypeID;
    }

    public void setdisplayOrder(int value) {
        this.displayOrder = value;
    }

    public void setname(String value) {
        this.name = value;
    }

    public void settaskStepTypeID(int value) {
        this.taskStepTypeID = value;
    }
}
