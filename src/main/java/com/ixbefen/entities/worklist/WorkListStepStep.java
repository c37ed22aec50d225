/*
 * Holds one sub-step under a worklist step: a question with its required answer, start and
 * completion dates, and completed and deleted flags. It is tied to both the step and the worklist
 * by id. All fields are Strings with a getter and a setter each, stored without checks, and a new
 * instance has every field null.
 */
package com.ixbefen.entities.worklist;

public class WorkListStepStep {

	private String workListStepStepId;
	private String workListStepId;
	private String Question;
	/**
	 * Stored only. Nothing here compares it with an answer, and this class has no field for a
	 * given answer.
	 */
	private String RequiredAnswer;
	private String dateStarted;
	private String dateCompleted;
	/**
	 * Completed and dateCompleted are set separately, and neither one updates the other.
	 */
	private String Completed;
	private String Deleted;
	private String workListId;
	

	public String getworkListStepStepId()
	{
		return workListStepStepId;
	}
	
	public String getQuestion()
	{
		return Question;
	}
	
	public String getRequiredAnswer()
	{
		return RequiredAnswer;
	}

	public String getdateStarted()
	{
		return dateStarted;
	}
	
	public String getdateCompleted()
	{
		return dateCompleted;
	}

	public String getCompleted()
	{
		return Completed;
	}
	
	public String getDeleted()
	{
		return Deleted;
	}

	public String getworkListId()
	{
		return workListId;
	}
	
	public String getworkListStepId()
	{
		return workListStepId;
	}

	public void setworkListStepStepId(String workListStepstepId)
	{
		this.workListStepStepId =workListStepstepId;
	}
	
	public void setQuestion(String Question)
	{
		this.Question=Question;
	}
	
	public void setRequiredAnswer(String RequiredAnswer)
	{
		this.RequiredAnswer=RequiredAnswer;
	}
	
	public void setdateStarted(String dateStarted)
	{
		this.dateStarted=dateStarted;
	}
	
	
	public void setdateCompleted(String dateCompleted)
	{
		this.dateCompleted=dateCompleted;
	}

	public void setCompleted(String Completed)
	{
		this.Completed=Completed;
	}
	
	
	public void setDeleted(String Deleted)
	{
		this.Deleted=Deleted;
	}
	
	public void setworkListId(String workListId)
	{
		this.workListId =workListId;
	}
	
	public void setworkListStepId(String workListStepId)
	{
		this.workListStepId =workListStepId;
	}

}
