/*
 * Defines a task type: identifying and audit fields, flags such as deleted, reviewRequired and
 * createOnMobile, and a list of its TaskTypeStep objects. Each getter returns its field and each
 * setter replaces it, with no validation. A TaskTypeStep can point back to its TaskType, so
 * instances of the two classes can form a cycle.
 */
package com.ixbefen.helpers.api.apimodels;

import java.util.List;

public class TaskType {
    public int addedByUserID;
    public String additionalInfo;
    public int atkFolderID;
    public int companyID;
    public boolean createOnMobile;
    public String dateAdded;
    public String dateModified;
    /**
     * deleted is only a flag; the object stays fully usable, so callers filter out deleted types
     * themselves.
     */
    public boolean deleted;
    public String description;
    public int editedByUserID;
    public int externalLinkId;
    public String name;
    /**
     * reviewRequired and reviewUserIDs are independent: a true flag with a null or empty ID string
     * is accepted, and the string is never split or parsed here.
     */
    public boolean reviewRequired;
    public String reviewUserIDs;
    public int taskTypeID;
    /**
     * The setter stores the caller's list reference without copying, and the getter returns that
     * same list, so adding to or removing from either reference changes what this object holds;
     * the field is null until set.
     */
    public List<TaskTypeStep> taskTypeSteps;

    public int getaddedByUserID() {
        return addedByUserID;
    }

    public String getadditionalInfo() {
        return additionalInfo;
    }

    public int getatkFolderID() {
        return atkFolderID;
    }

    public int getcompanyID() {
        return companyID;
    }

    public boolean getcreateOnMobile() {
        return createOnMobile;
    }

    public String getdateAdded() {
        return dateAdded;
    }

    public String getdateModified() {
        return dateModified;
    }

    public boolean getdeleted() {
        return deleted;
    }

    public String getdescription() {
        return description;
    }

    public int geteditedByUserID() {
        return editedByUserID;
    }

    public int getexternalLinkId() {
        return externalLinkId;
    }

    public String getname() {
        return name;
    }

    public boolean getreviewRequired() {
        return reviewRequired;
    }

    public String getreviewUserIDs() {
        return reviewUserIDs;
    }

    public int gettaskTypeID() {
        return taskTypeID;
    }

    public List<TaskTypeStep> gettaskTypeSteps() {
        return taskTypeSteps;
    }

    public void setaddedByUserID(int value) {
        this.addedByUserID = value;
    }

    public void setadditionalInfo(String value) {
        this.additionalInfo = value;
    }

    public void setatkFolderID(int value) {
        this.atkFolderID = value;
    }

    public void setcompanyID(int value) {
        this.companyID = value;
    }

    public void setcreateOnMobile(boolean value) {
        this.createOnMobile = value;
    }

    public void setdateAdded(String value) {
        this.dateAdded = value;
    }

    public void setdateModified(String value) {
        this.dateModified = value;
    }

    public void setdeleted(boolean value) {
        this.deleted = value;
    }

    public void setdescription(String value) {
        this.description = value;
    }

    public void seteditedByUserID(int value) {
        this.editedByUserID = value;
    }

    public void setexternalLinkId(int value) {
        this.externalLinkId = value;
    }

    public void setname(String value) {
        this.name = value;
    }

    public void setreviewRequired(boolean value) {
        this.reviewRequired = value;
    }

    public void setreviewUserIDs(String value) {
        this.reviewUserIDs = value;
    }

    public void settaskTypeID(int value) {
        this.taskTypeID = value;
    }

    public void settaskTypeSteps(List<TaskTypeStep> value) {
        this.taskTypeSteps = value;
    }
}
