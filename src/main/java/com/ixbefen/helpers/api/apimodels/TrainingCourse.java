/*
 * Describes a training course offered by a company, with provider details, a media link, an
 * assessment task type ID and a retraining interval in months. Accessors simply read and replace
 * fields.
 */
package com.ixbefen.helpers.api.apimodels;

public class TrainingCourse {
    /**
     * assessmentTaskTypeID is an int, so an unset value is 0; this class does not load or check
     * the matching TaskType.
     */
    public int assessmentTaskTypeID;
    public int companyID;
    public String dateAdded;
    public boolean deleted;
    public String description;
    /**
     * externalProvider and trainingProvider are independent; a false flag may still have a
     * provider name stored.
     */
    public boolean externalProvider;
    public String externalReferences;
    /**
     * mediaUrl is a plain string; it is not parsed or checked as a URL.
     */
    public String mediaUrl;
    public String name;
    /**
     * reTrainMonths is a whole number of months with no range check, so zero or negative values
     * are accepted, and nothing here adds it to any date.
     */
    public int reTrainMonths;
    public int trainingCourseID;
    public String trainingProvider;

    public int getassessmentTaskTypeID() {
        return assessmentTaskTypeID;
    }

    public int getcompanyID() {
        return companyID;
    }

    public String getdateAdded() {
        return dateAdded;
    }

    public boolean getdeleted() {
        return deleted;
    }

    public String getdescription() {
        return description;
    }

    public boolean getexternalProvider() {
        return externalProvider;
    }

    public String getexternalReferences() {
        return externalReferences;
    }

    public String getmediaUrl() {
        return mediaUrl;
    }

    public String getname() {
        return name;
    }

    public int getreTrainMonths() {
        return reTrainMonths;
    }

    public int gettrainingCourseID() {
        return trainingCourseID;
    }

    public String gettrainingProvider() {
        return trainingProvider;
    }

    public void setassessmentTaskTypeID(int value) {
        this.assessmentTaskTypeID = value;
    }

    public void setcompanyID(int value) {
        this.companyID = value;
    }

    public void setdateAdded(String value) {
        this.dateAdded = value;
    }

    public void setdeleted(boolean value) {
        this.deleted = value;
    }

    public void setdescription(String value) {
        this.description = value;
    }

    public void setexternalProvider(boolean value) {
        this.externalProvider = value;
    }

    public void setexternalReferences(String value) {
        this.externalReferences = value;
    }

    public void setmediaUrl(String value) {
        this.mediaUrl = value;
    }

    public void setname(String value) {
        this.name = value;
    }

    public void setreTrainMonths(int value) {
        this.reTrainMonths = value;
    }

    public void settrainingCourseID(int value) {
        this.trainingCourseID = value;
    }

    public void settrainingProvider(String value) {
        this.trainingProvider = value;
    }
}
