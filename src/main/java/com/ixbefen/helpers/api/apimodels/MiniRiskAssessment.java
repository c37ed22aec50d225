/*
 * Holds one mini risk assessment as a plain data object with public fields and a get/set pair per
 * field that reads or writes it directly. It declares no constructor, so Java supplies the public
 * no-argument one and every field starts at its default.
 */
package com.ixbefen.helpers.api.apimodels;

/**
 *  Mini risk assessment related to an ATK task step.
 *
 */
public class MiniRiskAssessment
{

    /**
     * atkTaskStep and atkTaskStepID are stored separately, and setting one leaves the other
     * unchanged. Both must be set for them to agree.
     */
    public ATKTaskStep atkTaskStep;
    public int atkTaskStepID;
    public String controls;
    public String dateAdded;
    /**
     * deleted is only a flag that starts false, and setting it removes nothing from this object.
     */
    public boolean deleted;
    /**
     * externalLinkID is a String, unlike the int IDs here, so it can be null and stays null until
     * set.
     */
    public String externalLinkID;
    public int miniRiskAssessmentID;
    public String risksHazards;
    public String taskDescription;
    /**
     * userID defaults to 0 on a new instance.
     */
    public int userID;

    public ATKTaskStep getatkTaskStep()
    {
        return this.atkTaskStep;
    }

    public int getatkTaskStepID()
    {
        return this.atkTaskStepID;
    }

    public String getcontrols()
    {
        return this.controls;
    }

    public String getdateAdded()
    {
        return this.dateAdded;
    }

    public boolean getdeleted()
    {
        return this.deleted;
    }

    public String getexternalLinkID()
    {
        return this.externalLinkID;
    }

    public int getminiRiskAssessmentID()
    {
        return this.miniRiskAssessmentID;
    }

    public String getrisksHazards()
    {
        return this.risksHazards;
    }

    public String gettaskDescription()
    {
        return this.taskDescription;
    }

    public int getuserID()
    {
        return this.userID;
    }

    public void setatkTaskStep(ATKTaskStep atkTaskStep)
    {
        this.atkTaskStep = atkTaskStep;
    }

    public void setatkTaskStepID(int atkTaskStepID)
    {
        this.atkTaskStepID = atkTaskStepID;
    }

    public void setcontrols(String controls)
    {
        this.controls = controls;
    }

    public void setdateAdded(String dateAdded)
    {
        this.dateAdded = dateAdded;
    }

    public void setdeleted(boolean deleted)
    {
        this.deleted = deleted;
    }

    public void setexternalLinkID(String externalLinkID)
    {
        this.externalLinkID = externalLinkID;
    }

    public void setminiRiskAssessmentID(int miniRiskAssessmentID)
    {
        this.miniRiskAssessmentID = miniRiskAssessmentID;
    }

    public void setrisksHazards(String risksHazards)
    {
        this.risksHazards = risksHazards;
    }

    public void settaskDescription(String taskDescription)
    {
        this.taskDescription = taskDescription;
    }

    public void setuserID(int userID)
    {
        this.userID = userID;
    }
}
