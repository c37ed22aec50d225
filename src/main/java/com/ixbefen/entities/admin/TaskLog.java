/*
 * Holds one task-log record as thirteen text fields, each reached through a Get/Set pair with a
 * capital prefix. Nothing is computed or checked here, so an object is built empty by the implicit
 * constructor, filled through the setters and read back unchanged.
 */
package com.ixbefen.entities.admin;

public class TaskLog {

    /**
     * Every field is a String that starts as null, including the count and the two dates, and the
     * class never parses them. A caller that needs arithmetic must convert first: StepCount "12"
     * becomes 12 through Integer.parseInt, while a text comparison would put "12" before "9".
     */
    private String TaskLogId, MobileWorkListId, ServerWorkListId, TaskTypeId, TaskTypName, TaskName, AdditionalInfoA, AdditionalInfoB, AdditionalInfoC,
            AdditionalInfoD, StartDate, EndDate, StepCount;

    /**
     * Getters return the stored reference as it is, so an unset field comes back as null rather
     * than as an empty string.
     */
    public String GetTaskLogId(){return TaskLogId;}
    public String GetMobileWorkListId(){ return MobileWorkListId;}
    public String GetServerWorkListId(){ return ServerWorkListId;}
    public String GetTaskTypeId(){ return TaskTypeId;}
    public String GetTaskTypName(){ return TaskTypName; }
    public String GetTaskName(){ return TaskName; }
    public String GetAdditionalInfoA(){ return AdditionalInfoA;}
    public String GetAdditionalInfoB(){ return AdditionalInfoB;}
    public String GetAdditionalInfoC(){ return AdditionalInfoC;}
    public String GetAdditionalInfoD(){ return AdditionalInfoD;}
    public String GetStartDate(){ return StartDate;}
    public String GetEndDate(){ return EndDate; }
    public String GetStepCount(){return StepCount;}

    /**
     * Setters keep whatever they are given, null or empty included, and a later call to the same
     * setter simply overwrites the earlier value.
     */
    public void SetTaskLogId(String TaskLogId) {
        this.TaskLogId = TaskLogId;
    }

    public void SetMobileWorkListId(String MobileWorkListId) {
        this.MobileWorkListId = MobileWorkListId;
    }

    public void SetServerWorkListId(String ServerWorkListId) {
        this.ServerWorkListId = ServerWorkListId;
    }

    public void SetTaskTypeId(String TaskTypeId) {
        this.TaskTypeId = TaskTypeId;
    }

    public void SetTaskTypName(String TaskTypName) {
        this.TaskTypName = TaskTypName;
    }

    public void SetTaskName(String TaskName) {
        this.TaskName = TaskName;
    }

    public void SetAdditionalInfoA(String AdditionalInfoA) {
        this.AdditionalInfoA = AdditionalInfoA;
    }

    public void SetAdditionalInfoB(String AdditionalInfoB) {
        this.AdditionalInfoB = AdditionalInfoB;
    }

    public void SetAdditionalInfoC(String AdditionalInfoC) {
        this.AdditionalInfoC = AdditionalInfoC;
    }

    public void SetAdditionalInfoD(String AdditionalInfoD) {
        this.AdditionalInfoD = AdditionalInfoD;
    }

    public void SetStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public void SetEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public void SetStepCount(String StepCount) {
        this.StepCount = StepCount;
    }

}
