/*
 * Records one training session that links a pupil and a trainer, each held as both a User object
 * and an int ID, to a TrainingCourse, with outcome, assessment details, signature media links and
 * comments. Every method just returns or replaces one field. Each object and ID pair (pupilUser
 * and pupilUserID, trainerUser and trainerUserID, trainingCourse and trainingCourseID) is stored
 * separately, so a caller must set both halves to keep them in step.
 */
package com.ixbefen.helpers.api.apimodels;

/**
 * With no equals or hashCode override, two records with identical fields are still different keys
 * in a set or map.
 */
public class TrainingRecord {
    /**
     * assessmentComplete is a string rather than a boolean, and it is stored without
     * interpretation.
     */
    public String assessmentComplete;
    /**
     * assessmentScore is a double with no range check and no link to trainingPassed; a score of
     * 0.0 with trainingPassed true is accepted, since nothing derives one from the other.
     */
    public double assessmentScore;
    /**
     * assessmentTaskID stays 0 when no assessment task is set.
     */
    public int assessmentTaskID;
    public String dateAdded;
    public String dateDone;
    public boolean deleted;
    public String externalReferences;
    public String instructorComments;
    public String mediaUrl;
    /**
     * The two signature links are plain strings; nothing checks that either is present before
     * trainingPassed is set.
     */
    public String pupilSignatureMediaUrl;
    public User pupilUser;
    public int pupilUserID;
    public String trainerSignatureMediaUrl;
    public User trainerUser;
    /**
     * trainerUserID and pupilUserID may hold the same value; nothing here requires them to differ.
     */
    public int trainerUserID;
    public TrainingCourse trainingCourse;
    public int trainingCourseID;
    public boolean trainingPassed;
    public int trainingRecordID;

    public String getassessmentComplete() {
        return assessmentComplete;
    }

    public double getassessmentScore() {
        return assessmentScore;
    }

    public int getassessmentTaskID() {
        return assessmentTaskID;
    }

    public String getdateAdded() {
        return dateAdded;
    }

    public String getdateDone() {
        return dateDone;
    }

    public boolean getdeleted() {
        return deleted;
    }

    public String getexternalReferences() {
        return externalReferences;
    }

    public String getinstructorComments() {
        return instructorComments;
    }

    public String getmediaUrl() {
        return mediaUrl;
    }

    public String getpupilSignatureMediaUrl() {
        return pupilSignatureMediaUrl;
    }

    public User getpupilUser() {
        return pupilUser;
    }

    public int getpupilUserID() {
        return pupilUserID;
    }

    public String gettrainerSignatureMediaUrl() {
        return trainerSignatureMediaUrl;
    }

    public User gettrainerUser() {
        return trainerUser;
    }

    public int gettrainerUserID() {
        return trainerUserID;
    }

    public TrainingCourse gettrainingCourse() {
        return trainingCourse;
    }

    public int gettrainingCourseID() {
        return trainingCourseID;
    }

    public boolean gettrainingPassed() {
        return trainingPassed;
    }

    public int gettrainingRecordID() {
        return trainingRecordID;
    }

    public void setassessmentComplete(String value) {
        this.assessmentComplete = value;
    }

    public void setassessmentScore(double value) {
        this.assessmentScore = value;
    }

    public void setassessmentTaskID(int value) {
        this.assessmentTaskID = value;
    }

    public void setdateAdded(String value) {
        this.dateAdded = value;
    }

    public void setdateDone(String value) {
        this.dateDone = value;
    }

    public void setdeleted(boolean value) {
        this.deleted = value;
    }

    public void setexternalReferences(String value) {
        this.externalReferences = value;
    }

    public void setinstructorComments(String value) {
        this.instructorComments = value;
    }

    public void setmediaUrl(String value) {
        this.mediaUrl = value;
    }

    public void setpupilSignatureMediaUrl(String value) {
        this.pupilSignatureMediaUrl = value;
    }

    public void setpupilUser(User value) {
        this.pupilUser = value;
    }

    public void setpupilUserID(int value) {
        this.pupilUserID = value;
    }

    public void settrainerSignatureMediaUrl(String value) {
        this.trainerSignatureMediaUrl = value;
    }

    public void settrainerUser(User value) {
        this.trainerUser = value;
    }

    public void settrainerUserID(int value) {
        this.trainerUserID = value;
    }

    public void settrainingCourse(TrainingCourse value) {
        this.trainingCourse = value;
    }

    public void settrainingCourseID(int value) {
        this.trainingCourseID = value;
    }

    public void settrainingPassed(boolean value) {
        this.trainingPassed = value;
    }

    public void settrainingRecordID(int value) {
        this.trainingRecordID = value;
    }
}
