/*
 * Holds one record of loss-time figures, placed in time by monthName, monthValue and year: counts
 * of lossTimeInjuries and medicalTreatments, totalWorkedHours, and six trifr and ltfir rates.
 * Every rate is a stored value with no formula here. Changing lossTimeInjuries or totalWorkedHours
 * recomputes none of the rates, so callers must set related fields together.
 */
package com.ixbefen.helpers.api.apimodels;

public class LossTimeFrequencyData {
    /**
     * Counts start at 0, and year is a plain int with no range check.
     */
    public int lossTimeFrequencyDataID, companyID, lossTimeInjuries, medicalTreatments, year;
    /**
     * Doubles default to 0.0, and the Accumulative, Average and Monthly variants of trifr and
     * ltfir are six unrelated fields. For example, setting trifrMonthly to 2.5 leaves
     * trifrAccumulative and trifrAverage as they were.
     */
    public double totalWorkedHours, trifrAccumulative, ltfirAccumulative, trifrAverage, ltfirAverage, trifrMonthly, ltfirMonthly;
    /**
     * monthValue and divisibleRate are text, not numbers, so any arithmetic with them needs
     * parsing first. monthName and monthValue are not checked against each other.
     */
    public String monthName, monthValue, dateAdded, dateModified, comments, divisibleRate;

    /**
     * Kept separately from companyID, so assigning one leaves the other as it was.
     */
    public Company company;

    public String getcomments() {
        return comments;
    }

    public Company getcompany() {
        return company;
    }

    public int getcompanyID() {
        return companyID;
    }

    public String getdateAdded() {
        return dateAdded;
    }

    public String getdateModified() {
        return dateModified;
    }

    public String getdivisibleRate() {
        return divisibleRate;
    }

    public int getlossTimeFrequencyDataID() {
        return lossTimeFrequencyDataID;
    }

    public int getlossTimeInjuries() {
        return lossTimeInjuries;
    }

    public double getltfirAccumulative() {
        return ltfirAccumulative;
    }

    public double getltfirAverage() {
        return ltfirAverage;
    }

    public double getltfirMonthly() {
        return ltfirMonthly;
    }

    public int getmedicalTreatments() {
        return medicalTreatments;
    }

    public String getmonthName() {
        return monthName;
    }

    public String getmonthValue() {
        return monthValue;
    }

    public double gettotalWorkedHours() {
        return totalWorkedHours;
    }

    public double gettrifrAccumulative() {
        return trifrAccumulative;
    }

    public double gettrifrAverage() {
        return trifrAverage;
    }

    public double gettrifrMonthly() {
        return trifrMonthly;
    }

    public int getyear() {
        return year;
    }

    public void setcomments(String comments) {
        this.comments = comments;
    }

    public void setcompany(Company company) {
        this.company = company;
    }

    public void setcompanyID(int companyID) {
        this.companyID = companyID;
    }

    public void setdateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setdateModified(String dateModified) {
        this.dateModified = dateModified;
    }

    /**
     * Stores the String as given, with no check that it holds a number.
     */
    public void setdivisibleRate(String divisibleRate) {
        this.divisibleRate = divisibleRate;
    }

    public void setlossTimeFrequencyDataID(int lossTimeFrequencyDataID) {
        this.lossTimeFrequencyDataID = lossTimeFrequencyDataID;
    }

    public void setlossTimeInjuries(int lossTimeInjuries) {
        this.lossTimeInjuries = lossTimeInjuries;
    }

    public void setltfirAccumulative(double ltfirAccumulative) {
        this.ltfirAccumulative = ltfirAccumulative;
    }

    public void setltfirAverage(double ltfirAverage) {
        this.ltfirAverage = ltfirAverage;
    }

    public void setltfirMonthly(double ltfirMonthly) {
        this.ltfirMonthly = ltfirMonthly;
    }

    public void setmedicalTreatments(int medicalTreatments) {
        this.medicalTreatments = medicalTreatments;
    }

    public void setmonthName(String monthName) {
        this.monthName = monthName;
    }

    public void setmonthValue(String monthValue) {
        this.monthValue = monthValue;
    }

    /**
     * Only stores the value: no rate is derived from it, and zero or negative hours are accepted.
     */
    public void settotalWorkedHours(double totalWorkedHours) {
        this.totalWorkedHours = totalWorkedHours;
    }

    public void settrifrAccumulative(double trifrAccumulative) {
        this.trifrAccumulative = trifrAccumulative;
    }

    public void settrifrAverage(double trifrAverage) {
        this.trifrAverage = trifrAverage;
    }

    public void settrifrMonthly(double trifrMonthly) {
        this.trifrMonthly = trifrMonthly;
    }

    public void setyear(int year) {
        this.year = year;
    }
}
