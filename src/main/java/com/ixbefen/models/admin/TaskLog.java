/*
 * Holds one task log entry as thirteen text fields with getters and setters. The fields cover the
 * task's name, type id and type name, its start and end dates, its step count, two work list ids
 * and four extra info slots. Values are stored and returned as given, and no relation between
 * fields is enforced.
 */
package com.ixbefen.models.admin;

public class TaskLog {
    /**
     * The start and end dates are independent Strings. Nothing here checks that the end comes
     * after the start, or that either one is present.
     */
    private String EndDate;
    /**
     * The four extra info fields, A to D, are free text, and the class gives them no structure.
     */
    private String AdditionalInfoA;
    private String AdditionalInfoB;
    private String AdditionalInfoC;
    private String AdditionalInfoD;
    /**
     * The mobile and server work list ids are stored separately, and setting one never changes the
     * other.
     */
    private String MobileWorkListId;
    private String ServerWorkListId;
    private String TaskLogId;
    private String StartDate;
    /**
     * The step count is text, so a caller must parse it before any numeric use.
     */
    private String StepCount;
    private String TaskName;
    /**
     * The type name and the type id are separate fields, and either can be updated without the
     * other.
     */
    private String TaskTypName;
    private String TaskTypeId;

    public String GetAdditionalInfoA()
    {
        return AdditionalInfoA;
    }

    public String GetAdditionalInfoB()
    {
        return AdditionalInfoB;
    }

    public String GetAdditionalInfoC()
    {
        return AdditionalInfoC;
    }

    public String GetAdditionalInfoD()
    {
        return AdditionalInfoD;
    }

    public String GetEndDate()
    {
        return EndDate;
    }

    public String GetMobileWorkListId()
    {
        return MobileWorkListId;
    }

    public String GetServerWorkListId()
    {
        return ServerWorkListId;
    }

    public String GetStartDate()
    {
        return StartDate;
    }

    public String GetStepCount()
    {
        return StepCount;
    }

    public String GetTaskLogId()
    {
        return TaskLogId;
    }

    public String GetTaskName()
    {
        return TaskName;
    }

    public String GetTaskTypName()
    {
        return TaskTypName;
    }

    public String GetTaskTypeId()
    {
        return TaskTypeId;
    }

    public void SetAdditionalInfoA(String value)
    {
        this.AdditionalInfoA = value;
    }

    public void SetAdditionalInfoB(String value)
    {
        this.AdditionalInfoB = value;
    }

    public void SetAdditionalInfoC(String value)
    {
        this.AdditionalInfoC = value;
    }

    public void SetAdditionalInfoD(String value)
    {
        this.AdditionalInfoD = value;
    }

    public void SetEndDate(String value)
    {
        this.EndDate = value;
    }

    public void SetMobileWorkListId(String value)
    {
        this.MobileWorkListId = value;
    }

    public void SetServerWorkListId(String value)
    {
        this.ServerWorkListId = value;
    }

    public void SetStartDate(String value)
    {
        this.StartDate = value;
    }

    public void SetStepCount(String value)
    {
        this.StepCount = value;
    }

    public void SetTaskLogId(String value)
    {
        this.TaskLogId = value;
    }

    public void SetTaskName(String value)
    {
        this.TaskName = value;
    }

    public void SetTaskTypName(String value)
    {
        this.TaskTypName = value;
    }

    public void SetTaskTypeId(String value)
    {
        this.TaskTypeId = value;
    }

}
