/*
 * Holds one question entry for an incident report, as public fields with get and set methods that
 * only read or assign them. It links to its report twice, by the numeric incidentReportID and by a
 * nested IncidentReport object, and the two links are stored independently.
 */
package com.ixbefen.helpers.api.apimodels;

public class IncidentReportQuestion {
    /**
     * stepOrder is stored as given, and nothing here sorts questions or checks that the values are
     * unique or in range; all three ints read 0 until set.
     */
    public int incidentReportQuestionID, incidentReportID, stepOrder;
    /**
     * All text fields are plain Strings that stay null until assigned and are never validated or
     * parsed, including the three dates and mediaUrl.
     */
    public String name, description, mediaUrl, answer, notes, startDate, question, dateAdded, dateCompleted;

    public IncidentReport incidentReport;

    public String getanswer() {
        return answer;
    }

    public String getdateAdded() {
        return dateAdded;
    }

    public String getdateCompleted() {
        return dateCompleted;
    }

    public String getdescription() {
        return description;
    }

    public IncidentReport getincidentReport() {
        return incidentReport;
    }

    public int getincidentReportID() {
        return incidentReportID;
    }

    public int getincidentReportQuestionID() {
        return incidentReportQuestionID;
    }

    public String getmediaUrl() {
        return mediaUrl;
    }

    public String getname() {
        return name;
    }

    public String getnotes() {
        return notes;
    }

    public String getquestion() {
        return question;
    }

    public String getstartDate() {
        return startDate;
    }

    public int getstepOrder() {
        return stepOrder;
    }

    public void setanswer(String answer) {
        this.answer = answer;
    }

    public void setdateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setdateCompleted(String dateCompleted) {
        this.dateCompleted = dateCompleted;
    }

    public void setdescription(String description) {
        this.description = description;
    }

    /**
     * Stores the reference as passed, so later changes to that IncidentReport object show through
     * this question, and incidentReportID is left untouched.
     */
    public void setincidentReport(IncidentReport incidentReport) {
        this.incidentReport = incidentReport;
    }

    public void setincidentReportID(int incidentReportID) {
        this.incidentReportID = incidentReportID;
    }

    public void setincidentReportQuestionID(int incidentReportQuestionID) {
        this.incidentReportQuestionID = incidentReportQuestionID;
    }

    public void setmediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setname(String name) {
        this.name = name;
    }

    public void setnotes(String notes) {
        this.notes = notes;
    }

    public void setquestion(String question) {
        this.question = question;
    }

    public void setstartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setstepOrder(int stepOrder) {
        this.stepOrder = stepOrder;
    }
}
