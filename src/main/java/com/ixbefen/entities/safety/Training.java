/*
 * Defines a training course by id, name, description and retrain frequency, all held as Strings
 * with plain getters and setters.
 */
package com.ixbefen.entities.safety;

public class Training {
	private String TrainingId;
	/**
	 * Held as free text with no unit or parsing, so callers must interpret the interval.
	 */
	private String RetrainFrequency;
	private String name;
	private String description;

	public String getTrainingId() {
		return TrainingId;
	}
	public String getRetrainFrequency() {
		return RetrainFrequency;
	}

	public String getname() {
		return name;
	}
	public String getdescription() {
		return description;
	}


	public void setTrainingId(String trainingId) {
		TrainingId = trainingId;
	}


	public void setname(String name) {
		this.name = name;
	}
	public void setdescription(String description) {
		this.description = description;
	}
	
	public void setRetrainFrequency(String retrainFrequency) {
		RetrainFrequency = retrainFrequency;
	}
	
	
	
}
