/*
 * Carries one possible hazard tied to a worklist entry: its description, likelihood, consequence,
 * task name and the ids that link it to a worklist, a worklist step, an identified job hazard and
 * an order. Every value is a String with a matching lowercase get/set pair that stores or returns
 * it as given. No field is validated, and no link id is checked against any other record.
 */
package com.ixbefen.models.worklist;

public class PossibleHazard {

    /**
     * Likelihood and Consequence are text, not numbers, so any rating arithmetic must parse them
     * first.
     */
    private String Consequence;
    private String Description;
    private String JobIdentifiedHazardId;
    private String Likelihood;
    private String OrderNumber;
    private String PossibleHazardId;
    private String TaskName;
    private String WorklistId;
    private String WorklistStepId;

    
    /**
     * Getters return null for any field never set, since no field is initialised.
     */
    public String getConsequence() {
        return Consequence;
    }

    
    public String getDescription() {
        return Description;
    }

    
    public String getJobIdentifiedHazardId() {
        return JobIdentifiedHazardId;
    }

    
    public String getLikelihood() {
        return Likelihood;
    }

    
    public String getOrderNumber() {
        return OrderNumber;
    }

    
    public String getPossibleHazardId() {
        return PossibleHazardId;
    }

    
    public String getTaskName() {
        return TaskName;
    }

    
    public String getWorklistId() {
        return WorklistId;
    }

    
    public String getWorklistStepId() {
        return WorklistStepId;
    }

    
    /**
     * Setters store the argument as given, null included, replacing any earlier value.
     */
    public void setConsequence(String consequence) {
        this.Consequence = consequence;
    }

    
    public void setDescription(String description) {
        this.Description = description;
    }

   
    public void setJobIdentifiedHazardId(String jobIdentifiedHazardId) {
        this.JobIdentifiedHazardId = jobIdentifiedHazardId;
    }

    
    public void setLikelihood(String likelihood) {
        this.Likelihood = likelihood;
    }

    
    public void setOrderNumber(String orderNumber) {
        this.OrderNumber = orderNumber;
    }

    
    public void setPossibleHazardId(String possibleHazardId) {
        this.PossibleHazardId = possibleHazardId;
    }

    
    public void setTaskName(String taskName) {
        this.TaskName = taskName;
    }

    
    public void setWorklistId(String worklistId) {
        this.WorklistId = worklistId;
    }

    
    public void setWorklistStepId(String worklistStepId) {
        this.WorklistStepId = worklistStepId;
    }

}
