/*
 * Carries one alert record as a mutable bag of values: identifiers, text such as heading,
 * description, question and answer, status and severity, job card and responsible-party details,
 * and sound clip data. Apart from IsSelected, which is a boolean, every value is a String, so
 * date-like or level-like fields such as dateAdded or Severity stay exactly as the caller supplied
 * them. Each getter and setter touches one field and shares no other state, so they can be called
 * in any order.
 */
package com.ixbefen.entities.other;

/**
 * Only the implicit constructor exists, so the String fields start as null and IsSelected starts
 * as false. Object's equals is not overridden, so two alerts holding the same values still compare
 * unequal unless they are the same instance.
 */
public class Alert {

    public String GetAddedBy() {
        return AddedBy;
    }
    public String GetSoundClipData() {
        return SoundClipData;
    }
    public String GetAdditionalInfo() {
        return AdditionalInfo;
    }
    /**
     * These accessors keep a lower-case letter after Get and Set, as in GetalertId and SetalertId,
     * and dateAdded follows the same pattern, so callers must use that exact spelling.
     */
    public String GetalertId() {
        return alertId;
    }
    public String GetAlertType() {
        return AlertType;
    }
    public String GetAnswer() {
        return Answer;
    }
    public String GetdateAdded() {
        return dateAdded;
    }
    public String GetComments() { return Comments; }
    public String GetCompanyId() {
        return CompanyId;
    }
    public String GetCorrectiveTaskComplete() {
        return CorrectiveTaskComplete;
    }
    public String GetDescription() {
        return Description;
    }
    public String GetAlertRefNumber() {
        return AlertRefNumber;
    }
    public String GetGuiltyUserName() {
        return GuiltyUserName;
    }
    public String GetHeading() {
        return Heading;
    }
    public String GetInHouseResolvedLogo() {return InHouseResolvedLogo;}
    public String GetInHouseSeverityLogo() {return InHouseSeverityLogo;}
    public String GetMachineName() {
        return MachineName;
    }
    public String GetPickedUp() {
        return PickedUp;
    }
    public String GetQuestion() {
        return Question;
    }
    public String GetSeverity() {
        return Severity;
    }
    public String GetSolution_Reason() {
        return Solution_Reason;
    }
    public String GetStatus() {
        return Status;
    }
    public String GetUserComments() {
        return UserComments;
    }
    public String GetJobCard_Complete() { return JobCard_Complete; }
    public String GetJobCard_WorklistId() { return JobCard_WorklistId; }
    public String GetResponsible_CompanyId() { return Responsible_CompanyId; }
    public String GetResponsible_Name() { return Responsible_Name; }
    /**
     * IsSelected is the only primitive field, so this getter never returns null; an alert that was
     * never marked reads as false.
     */
    public boolean GetIsSelected() {return IsSelected;}


    /**
     * Each setter overwrites its field with the given value, null included, without trimming or
     * checking.
     */
    public void SetAddedBy(String value) {
        AddedBy = value;
    }
    public void SetAdditionalInfo(String value) { AdditionalInfo = value; }
    public void SetalertId(String value) {
        alertId = value;
    }
    public void SetAlertType(String value) {
        AlertType = value;
    }
    public void SetAnswer(String value) {
        Answer = value;
    }
    public void SetdateAdded(String value) {
        dateAdded = value;
    }
    public void SetComments(String value) {Comments = value;}
    public void SetCompanyId(String value) {
        CompanyId = value;
    }
    public void SetCorrectiveTaskComplete(String value) {
        CorrectiveTaskComplete = value;
    }
    public void SetDescription(String value) {
        Description = value;
    }
    public void SetAlertRefNumber(String value) {
        AlertRefNumber = value;
    }
    public void SetGuiltyUserName(String value) { GuiltyUserName = value; }
    public void SetHeading(String value) {Heading = value;}
    public void SetInHouseResolvedLogo(String value) {InHouseResolvedLogo = value;}
    public void SetInHouseSeverityLogo(String value) {InHouseSeverityLogo = value;}
    public void SetMachineName(String value) {MachineName = value;}
    public void SetPickedUp(String value) {PickedUp = value;}
    public void SetQuestion(String value) {Question = value;}
    public void SetSeverity(String value) {Severity = value;}
    public void SetSolution_Reason(String value) {Solution_Reason = value;}
    public void SetStatus(String value) {Status = value;}
    /**
     * UserComments is written through SetSetUserComments, not SetUserComments; it is a separate
     * field from Comments, which has its own getter and setter.
     */
    public void SetSetUserComments(String value) {UserComments = value;}
    public void SetJobCard_Complete(String value) {JobCard_Complete = value;}
    public void SetJobCard_WorklistId(String value) {JobCard_WorklistId = value;}
    public void SetResponsible_CompanyId(String value) {Responsible_CompanyId = value;}
    public void SetResponsible_Name(String value) {Responsible_Name = value;}
    /**
     * SoundClipData is held as a String, so audio bytes have to be turned into text before they
     * are stored here and turned back after they are read.
     */
    public void SetSoundClipData(String value) {SoundClipData = value;}
    public void SetIsSelected(boolean value) {IsSelected = value;}




    //instance fields
    private String AddedBy;
    private String AdditionalInfo;
    private String alertId;
    private String AlertType;
    private String Answer;
    private String dateAdded;
    private String Comments;
    private String CompanyId;
    private String CorrectiveTaskComplete;
    private String Description;
    private String AlertRefNumber;
    private String GuiltyUserName;
    private String Heading;
    private String InHouseResolvedLogo;
    private String InHouseSeverityLogo;
    private String MachineName;
    private String PickedUp;
    private String Question;
    private String Severity;
    private String Solution_Reason;
    private String Status;
    private String UserComments;
    private String SoundClipData;
    private String JobCard_Complete;
    private String JobCard_WorklistId;
    private String Responsible_CompanyId;
    private String Responsible_Name;
    private boolean IsSelected;
 }
