/*
 * Holds a short risk assessment for a task, made up of a description, hazards and controls, tied
 * to a work list and one of its steps, with a timestamp.
 */
package com.ixbefen.entities.safety;

public class MiniRiskAssessment {

	/**
	 * The fields are public as well as having accessors, so code may read or assign them directly.
	 * The setters do nothing beyond assignment, so both routes give the same result.
	 */
	public String MiniRiskAssessmentId;
	public String TaskDescription;
	public String Hazards;
	public String Controls;
	public String WorkListId;
	/**
	 * Kept as a String, so no time format is enforced here.
	 */
	public String DateTimeStamp;
	public String WorkListStepId;

	public String getMiniRiskAssessmentId() {
		return MiniRiskAssessmentId;
	}
	public String getTaskDescription() {
		return TaskDescription;
	}
	public String getHazards() {
		return Hazards;
	}
	public String getControls() {
		return Controls;
	}
	
	public String getWorkListId() {
		return WorkListId;
	}
	public String getDateTimeStamp() {
		return DateTimeStamp;
	}
	public String getWorkListStepId() {
		return WorkListStepId;
	}
	
	public void setMiniRiskAssessmentId(String miniRiskAssessmentId) {
		MiniRiskAssessmentId = miniRiskAssessmentId;
	}
	public void setTaskDescription(String taskDescription) {
		TaskDescription = taskDescription;
	}
	public void setHazards(String hazards) {
		Hazards = hazards;
	}
	public void setControls(String controls) {
		Controls = controls;
	}
	
	public void setWorkListId(String workListId) {
		WorkListId = workListId;
	}
	public void setDateTimeStamp(String dateTimeStamp) {
		DateTimeStamp = dateTimeStamp;
	}
	public void setWorkListStepId(String workListStepId) {
		WorkListStepId = workListStepId;
	}
	
	
		
	
}
