/*
 * Carries one hazard record tied by id to a worklist, one of its steps and a job-level hazard,
 * with each value in a String field that has a getter and a setter. Setters store the given
 * reference without checks, so null or empty text is kept and read back unchanged. A new instance
 * has every field null.
 */
package com.ixbefen.entities.worklist;

public class PossibleHazard {

	private String PossibleHazardId;
	private String Description;
	/**
	 * Kept as text, not as a number or level. Nothing here checks it or combines it with
	 * Consequence, so any rating scale lives with the caller.
	 */
	private String Likelihood;
	private String Consequence;
	private String TaskName;
	private String WorklistId;
	private String WorklistStepId;
	/**
	 * Held as a String, so comparing two of them with compareTo orders them as text: "10" comes
	 * before "9".
	 */
	private String OrderNumber;
	private String JobIdentifiedHazardId;
	
	 public  String getPossibleHazardId()
	    {
	        return PossibleHazardId;
	    }

	    public  String getDescription()
	    {
	        return Description;
	    }

	    public  String getLikelihood()
	    {
	        return Likelihood;
	    }

	    public  String getConsequence()
	    {
	        return Consequence;
	    }

	    public  String getTaskName()
	    {
	        return TaskName;
	    }

	    public  String getWorklistId()
	    {
	        return WorklistId;
	    }

	    public  String getWorklistStepId()
	    {
	        return WorklistStepId;
	    }

	    public  String getOrderNumber()
	    {
	        return OrderNumber;
	    }

	    public  String getJobIdentifiedHazardId()
	    {
	        return JobIdentifiedHazardId;
	    }

	    public  void setPossibleHazardId(String PossibleHazardId)
	    {
	         this.PossibleHazardId=PossibleHazardId;
	    }

	    public  void setDescription(String Description)
	    {
	         this.Description=Description;
	    }

	    public  void setLikelihood(String Likelihood)
	    {
	         this.Likelihood=Likelihood;
	    }

	    public  void setConsequence(String Consequence)
	    {
	         this.Consequence=Consequence;
	    }

	    public  void setTaskName(String TaskName)
	    {
	         this.TaskName=TaskName;
	    }

	    public  void setWorklistId(String WorklistId)
	    {
	         this.WorklistId=WorklistId;
	    }

	    public  void setWorklistStepId(String WorklistStepId)
	    {
	         this.WorklistStepId=WorklistStepId;
	    }

	    public  void setOrderNumber(String OrderNumber)
	    {
	         this.OrderNumber=OrderNumber;
	    }

	    public  void setJobIdentifiedHazardId(String JobIdentifiedHazardId)
	    {
	         this.JobIdentifiedHazardId=JobIdentifiedHazardId;
	    }
}
