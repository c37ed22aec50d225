/*
 * Holds one machine-to-task-template link as a plain data object: a public no-argument constructor
 * plus public fields, each with a getter and a setter that read or write it directly with no
 * checks. Accessor names keep the field's lowercase first letter after get or set, such as
 * getmachineID.
 */
package com.ixbefen.helpers.api.apimodels;

/**
 * Join table that maps a machine to a task template
 *
 */
public class MachineTaskTemplate
{

    public int machineID;
    public int machineTaskTemplateID;
    public int machineTemplateType;
    /**
     * The taskType reference and the taskTypeID and taskTypeName values are stored independently.
     * Setting one never updates the others, so a caller must keep them consistent.
     */
    public TaskType taskType;
    public int taskTypeID;
    public String taskTypeName;

    public MachineTaskTemplate()
    {

    }


    public int getmachineID()
    {
        return this.machineID;
    }

    public int getmachineTaskTemplateID()
    {
        return this.machineTaskTemplateID;
    }

    public int getmachineTemplateType()
    {
        return this.machineTemplateType;
    }

    public TaskType gettaskType()
    {
        return this.taskType;
    }

    public int gettaskTypeID()
    {
        return this.taskTypeID;
    }

    public String gettaskTypeName()
    {
        return this.taskTypeName;
    }

    public void setmachineID(int machineID)
    {
        this.machineID = machineID;
    }

    public void setmachineTaskTemplateID(int machineTaskTemplateID)
    {
        this.machineTaskTemplateID = machineTaskTemplateID;
    }

    public void setmachineTemplateType(int machineTemplateType)
    {
        this.machineTemplateType = machineTemplateType;
    }

    public void settaskType(TaskType taskType)
    {
        this.taskType = taskType;
    }

    public void settaskTypeID(int taskTypeID)
    {
        this.taskTypeID = taskTypeID;
    }

    public void settaskTypeName(String taskTypeName)
    {
        this.taskTypeName = taskTypeName;
    }
}
