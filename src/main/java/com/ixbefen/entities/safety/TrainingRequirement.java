/*
 * Links a user id to a training course id with the dates the link was added, last done and
 * expires, plus three Display fields that hold a user full name, a course name and an image for
 * presentation.
 */
package com.ixbefen.entities.safety;

public class TrainingRequirement {
	private String TrainingRequirementId;
	private String UserId;
	private String TrainingCourseId;
	/**
	 * All three dates are Strings, so any expiry comparison is only a text comparison unless the
	 * caller parses them.
	 */
	private String DateAdded;
	private String DateLastDone;
	private String DateExpires;
	/**
	 * The Display values are stored alongside the ids but are not derived from them here, so
	 * changing UserId or TrainingCourseId leaves them as they were.
	 */
	private String DisplayUserFullName;
	private String DisplayCourseName;
	private String DisplayImage;
	public String getTrainingRequirementId() {
		return TrainingRequirementId;
	}
	public String getUserId() {
		return UserId;
	}
	public String getTrainingCourseId() {
		return TrainingCourseId;
	}
	public String getDateAdded() {
		return DateAdded;
	}
	public String getDateLastDone() {
		return DateLastDone;
	}
	public String getDateExpires() {
		return DateExpires;
	}
	public String getDisplayUserFullName() {
		return DisplayUserFullName;
	}
	public String getDisplayCourseName() {
		return DisplayCourseName;
	}
	public String getDisplayImage() {
		return DisplayImage;
	}
	public void setTrainingRequirementId(String trainingRequirementId) {
		TrainingRequirementId = trainingRequirementId;
	}
	public void setUserId(String userId) {
		UserId = userId;
	}
	public void setTrainingCourseId(String trainingCourseId) {
		TrainingCourseId = trainingCourseId;
	}
	public void setDateAdded(String dateAdded) {
		DateAdded = dateAdded;
	}
	public void setDateLastDone(String dateLastDone) {
		DateLastDone = dateLastDone;
	}
	public void setDateExpires(String dateExpires) {
		DateExpires = dateExpires;
	}
	public void setDisplayUserFullName(String displayUserFullName) {
		DisplayUserFullName = displayUserFullName;
	}
	public void setDisplayCourseName(String displayCourseName) {
		DisplayCourseName = displayCourseName;
	}
	public void setDisplayImage(String displayImage) {
		DisplayImage = displayImage;
	}
	
	
	
}
