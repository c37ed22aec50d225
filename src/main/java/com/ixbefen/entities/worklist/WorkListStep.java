/*
 * Holds one worklist step: its question, required answer, step order and the orders to route to
 * after a passed, failed or unexpected answer. It also holds what was recorded while doing the
 * step, such as the answer, notes, concerns, image, location and completion. Every field is a
 * String with its own getter and setter, and none of them evaluates answers or picks the next
 * step; any code that needs that must read these values itself. A new instance has every field
 * null.
 */
package com.ixbefen.entities.worklist;

public class WorkListStep {

	private String WorkListStepId;
	private String name;
	private String description;
	private String dateAdded;
	private String addedBy;
	private String deleted;
	/**
	 * Holds a step type id as text only. No values are looked up from it here, so the question,
	 * required answer and orders must each be set separately.
	 */
	private String tasksteptypesId;
	/**
	 * StepOrder and the three routing orders are text, so they must be parsed before they are used
	 * as numbers. As text, compareTo places "10" before "9".
	 */
	private String StepOrder;
	private String startDate;
	/**
	 * LatitudeData and LongitudeData are set independently and never parsed, so a step can hold
	 * one without the other.
	 */
	private String LatitudeData;
	private String LongitudeData;
	private String ImageData;
	private String completed;
	/**
	 * DateCompleted is separate from completed, and setting either one leaves the other as it was.
	 */
	private String DateCompleted;
	private String Question;
	/**
	 * answer and requiredAnswer are stored independently. Nothing here compares them or sets
	 * completed from the result.
	 */
	private String answer;
	/**
	 * A text value rather than a boolean; whatever the caller stores is returned unchanged.
	 */
	private String checkBoxTicked;
	private String UsersNotes;
	private String Concerns;        
	private String requiredAnswer;
	private String synchAction;
	/**
	 * Links the step to its worklist by id only. Its accessor pair is spelled getWorKListId and
	 * setWorKListId, with a capital K.
	 */
	private String WorKListId;
	private String StepTypeName;
	private String EvaluationType;
	/**
	 * Mandatory is text with no values defined here. Nothing in this class blocks completion when
	 * it is set.
	 */
	private String Mandatory;
	/**
	 * FailedAnswerStepOrder and PassedAnserStepOrder keep these exact spellings in their accessor
	 * names, so callers must match them.
	 */
	private String FailedAnswerStepOrder;
	private String PassedAnserStepOrder;
	private String UnexpectedAnswerStepRuiting;
	private String AdditionalSystemAction;
       

	public String getWorkListStepId()
	{
		return WorkListStepId;
	}

	public String getAdditionalSystemAction()
	{
		return AdditionalSystemAction;
	}
	
	public String getMandatory()
		{
			return Mandatory;
		}
	public String getFailedAnswerStepOrder()
		{
			return FailedAnswerStepOrder;
		}
	public String getPassedAnserStepOrder()
		{
			return PassedAnserStepOrder;
		}
	public String getUnexpectedAnswerStepRuiting()
	{
		return UnexpectedAnswerStepRuiting;
	}
	
	public String getEvaluationType()
	{
		return EvaluationType;
	}

	public String getWorKListId()
	{
		return WorKListId;
	}
	
	public String getname()
	{
		return name;
	}

	public String getdescription()
	{
		return description;
	}

	public String getdateAdded()
	{
		return dateAdded;
	}

	public String getaddedBy()
	{
		return addedBy;
	}

	public String getdeleted()
	{
		return deleted;
	}

	public String gettasksteptypesId()
	{
		return tasksteptypesId;
	}

	public String getstartDate()
	{
		return startDate;
	}
	
	
	public String getcompleted()
	{
		return completed;
	}

	public String getLatitudeData()
	{
		return LatitudeData;
	}
	
	public String getLongitudeData()
	{
		return LongitudeData;
	}
	
	public String getImageData()
	{
		return ImageData;
	}
	
	public String getQuestion()
	{
		return Question;
	}

	public String getUsersNotes()
	{
		return UsersNotes;
	}

	public String getConcerns()
	{
		return Concerns;
	}
	
	public String getDateCompleted()
	{
		return DateCompleted;
	}

	public String getStepOrder()
	{
		return StepOrder;
	}
	
	public String getStepTypeName()
	{
		return StepTypeName;
	}
	
	public String getsynchAction()
	{
		return synchAction;
	}
	
	public String getanswer()
	{
		return answer;
	}

	public String getcheckBoxTicked()
	{
		return checkBoxTicked;
	}

	public String getrequiredAnswer()
	{
		return requiredAnswer;
	}
	
	public void setWorkListStepId(String WorkListStepId)
	{
		this.WorkListStepId =WorkListStepId;
	}

	public void setEvaluationType(String EvaluationType)
	{
		this.EvaluationType =EvaluationType;
	}

	public void setWorKListId(String worklistId)
	{
		this.WorKListId =worklistId;
	}
	
	public void setname(String name)
	{
		this.name=name;
	}

	public void setdescription(String description)
	{
		this.description=description;
	}
	
	public void setdateAdded(String dateAdded)
	{
		this.dateAdded=dateAdded;
	}
	
	public void setaddedBy(String addedBy)
	{
		this.addedBy=addedBy;
	}
	
	public void setdeleted(String deleted)
	{
		this.deleted=deleted;
	}
	
	public void settasksteptypesId(String tasksteptypesId)
	{
		this.tasksteptypesId =tasksteptypesId;
	}

	public void setQuestion(String Question)
	{
		this.Question=Question;
	}
	
	public void setstartDate(String startDate)
	{
		this.startDate=startDate;
	}
	
	public void setcompleted(String completed)
	{
		this.completed=completed;
	}
	
	public void setLatitudeData(String Latitude)
	{
		this.LatitudeData=Latitude;
	}
	
	public void setLongitudeData(String Longitude)
	{
		this.LongitudeData=Longitude;
	}

	public void setImageData(String ImageData)
	{
		this.ImageData=ImageData;
	}
	
	public void setUsersNotes(String UsersNotes)
	{
		this.UsersNotes=UsersNotes;
	}
	
	public void setConcerns(String Concerns)
	{
		this.Concerns=Concerns;
	}
	
	public void setDateCompleted(String DateCompleted)
	{
		this.DateCompleted=DateCompleted;
	}

	public void setStepOrder(String StepOrder)
	{
		this.StepOrder=StepOrder;
	}
	
	public void setStepTypeName(String StepTypeName)
	{
		this.StepTypeName=StepTypeName;
	}
	
	public void setsynchAction(String synchAction)
	{
		this.synchAction =synchAction;
	}
	
	public void setanswer(String answer)
	{
		this.answer =answer;
	}
	
	public void setcheckBoxTicked(String checkBoxTicked)
	{
		this.checkBoxTicked =checkBoxTicked;
	}
	
	public void setrequiredAnswer(String requiredAnswer)
	{
		this.requiredAnswer =requiredAnswer;
	}
	
	public void setMandatory(String Mandatory)
	{
		this.Mandatory=Mandatory;
	}
	
	public void setFailedAnswerStepOrder(String FailedAnswerStepOrder)
	{
		this.FailedAnswerStepOrder=FailedAnswerStepOrder;
	}
	
	public void setPassedAnserStepOrder(String PassedAnserStepOrder)
	{
		this.PassedAnserStepOrder=PassedAnserStepOrder;
	}

	public void setUnexpectedAnswerStepRuiting(String UnexpectedAnswerStepRuiting)
	{
		this.UnexpectedAnswerStepRuiting=UnexpectedAnswerStepRuiting;
	}
	
	public void setAdditionalSystemAction(String AdditionalSystemAction)
	{
		this.AdditionalSystemAction=AdditionalSystemAction;
	}
	
}
