/*
 * Records one completed training session: the trained user, the course, the date, the instructor's
 * user id and comments, a competence verdict, the company, and pupil and instructor signatures.
 * Each of the ten String fields is independent; nothing checks that the trainer differs from the
 * trainee or that the signatures are present.
 */
package com.ixbefen.entities.safety;

public class TrainingLog {
	
	private String TrainingLogId;
	private String TrainedUserId;
	/**
	 * Refers to a course by id only; none of the course's details are held in this record.
	 */
	private String TrainingId;
	private String DateDone;
	private String TrainedByUserId;
	private String InstructorComments;
	/**
	 * A String, so the competence verdict is whatever text the caller stores.
	 */
	private String UserisCompetent;
	private String companyId;
	/**
	 * Signature payloads are opaque Strings that this class neither decodes nor checks.
	 */
	private String pupilSignature;
	private String instructorSignature;
	
	public String getTrainingLogId() {
		return TrainingLogId;
	}
	public String getpupilSignature() {
		return pupilSignature;
	}
	public String getinstructorSignature() {
		return instructorSignature;
	}
	public String getTrainedUserId() {
		return TrainedUserId;
	}
	public String getTrainingId() {
		return TrainingId;
	}
	public String getDateDone() {
		return DateDone;
	}
	public String getTrainedByUserId() {
		return TrainedByUserId;
	}
	public String getInstructorComments() {
		return InstructorComments;
	}
	public String getUserisCompetent() {
		return UserisCompetent;
	}
	public String getcompanyId() {
		return companyId;
	}
	public void setTrainingLogId(String trainingLogId) {
		TrainingLogId = trainingLogId;
	}
	public void setTrainedUserId(String trainedUserId) {
		TrainedUserId = trainedUserId;
	}
	public void setTrainingId(String trainingId) {
		TrainingId = trainingId;
	}
	public void setDateDone(String dateDone) {
		DateDone = dateDone;
	}
	public void setTrainedByUserId(String trainedByUserId) {
		TrainedByUserId = trainedByUserId;
	}
	public void setInstructorComments(String instructorComments) {
		InstructorComments = instructorComments;
	}
	public void setUserisCompetent(String userisCompetent) {
		UserisCompetent = userisCompetent;
	}
	public void setcompanyId(String companyId) {
		this.companyId = companyId;
	}
	public void setpupilSignature(String pupilSignature) {
		this.pupilSignature = pupilSignature;
	}
	public void setinstructorSignature(String instructorSignature) {
		this.instructorSignature = instructorSignature;
	}
	
	
}
