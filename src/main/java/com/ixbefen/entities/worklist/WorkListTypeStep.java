/*
 * Holds one step template of a task type: its question, required answer, step type, order,
 * mandatory flag and sub-step template id. It also holds the step orders to go to after a failed,
 * passed or unexpected answer, plus an additional system action. All fields are Strings with a
 * getter and a setter each, and nothing here routes between steps. WorkListStep carries the same
 * routing fields, but neither class copies values from the other.
 */
package com.ixbefen.entities.worklist;

public class WorkListTypeStep {

	private String WorkListStepTypesId ;
	private String name;
	private String description;
	private String dateAdded;
	private String addedBy;
	private String deleted;
	/**
	 * Ties the template step to a task type by id, as text; no lookup happens here.
	 */
	private String tasktypesId;
	private String Question;
	/**
	 * Text, so step orders compared with compareTo sort "10" before "9"; parse them first if
	 * numeric order matters.
	 */
	private String StepOrder;
	private String StepTypeName ;
	private String requiredAnswer ;
	private String Mandatory ;
	/**
	 * Stores an id only; this class loads and holds no sub-step templates.
	 */
	private String SubStepTemplateId ;
	private String FailedAnswerStepOrder;
	private String PassedAnserStepOrder;
	/**
	 * Held as text with no routing logic; whatever the caller stores comes back unchanged from
	 * getUnexpectedAnswerStepRuiting.
	 */
	private String UnexpectedAnswerStepRuiting;
	private String AdditionalSystemAction;

	public String getWorkListStepTypesId()
	{
		return WorkListStepTypesId ;
	}
	
	public String getAdditionalSystemAction()
	{
		return AdditionalSystemAction;
	}
	
	public String getFailedAnswerStepOrder()
	{
		return FailedAnswerStepOrder;
	}
	
	public String getUnexpectedAnswerStepRuiting()
		{
			return UnexpectedAnswerStepRuiting;
		}
	public String getPassedAnserStepOrder()
		{
			return PassedAnserStepOrder;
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

	public String gettasktypesId()
	{
		return tasktypesId;
	}

	public String getQuestion()
	{
		return Question;
	}
	
	public String getStepOrder()
	{
		return StepOrder;
	}
	
	public String getStepTypeName()
	{
		return StepTypeName;
	}
	
	public String getrequiredAnswer()
	{
		return requiredAnswer;
	}

	public String getMandatory()
	{
		return Mandatory;
	}
	
	public String getSubStepTemplateId()
	{
		return SubStepTemplateId;
	}


	/**
	 * Stores its argument in WorkListStepTypesId, whatever the parameter is named.
	 */
	public void setWorkListStepTypesId(String WorkListStepId)
	{
		this.WorkListStepTypesId =WorkListStepId;
	}
	
	public void setPassedAnserStepOrder(String PassedAnserStepOrder)
	{
		this.PassedAnserStepOrder=PassedAnserStepOrder;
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
	
	public void settasktypesId(String tasktypesId)
	{
		this.tasktypesId =tasktypesId;
	}

	public void setQuestion(String Question)
	{
		this.Question=Question;
	}
	
	public void setStepOrder(String StepOrder)
	{
		this.StepOrder=StepOrder;
	}
	
	public void setStepTypeName(String StepTypeName)
	{
		this.StepTypeName=StepTypeName;
	}
	
	public void setrequiredAnswer(String requiredAnswer)
	{
		this.requiredAnswer =requiredAnswer;
	}
	
	public void setMandatory(String Mandatory)
	{
		this.Mandatory=Mandatory;
	}
	public void setSubStepTemplateId(String SubStepTemplateId)
	{
		this.SubStepTemplateId=SubStepTemplateId;
	}
	
	public void setFailedAnswerStepOrder(String FailedAnswerStepOrder)
	{
		this.FailedAnswerStepOrder=FailedAnswerStepOrder;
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
