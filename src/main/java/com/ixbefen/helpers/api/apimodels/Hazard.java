/*
 * Holds one hazard entry carrying a riskAssessmentID, as public fields with get/set accessors that
 * pass values through unchanged.
 */
package com.ixbefen.helpers.api.apimodels;

public class Hazard {
    public int hazardID;
    public int riskAssessmentID;
    public String name;
    /**
     * riskRating and residualRiskRating are independent doubles; nothing here computes the
     * residual value or compares it with the first rating.
     */
    public double riskRating;
    public double residualRiskRating;
    public String dateAdded;
    public boolean deleted;
    public String iconURL;
    /**
     * Explicitly initialised to false, which matches Java's default for a boolean field, so a new
     * instance reports false until setonlyInRAM(true) or a direct assignment changes it.
     */
    public boolean onlyInRAM =false;


    public String getdateAdded() {
        return dateAdded;
    }

    public boolean getdeleted() {
        return deleted;
    }

    public int gethazardID() {
        return hazardID;
    }

    public String geticonURL() {
        return iconURL;
    }

    public String getname() {
        return name;
    }

    public boolean getonlyInRAM() {
        return onlyInRAM;
    }

    public double getresidualRiskRating() {
        return residualRiskRating;
    }

    public int getriskAssessmentID() {
        return riskAssessmentID;
    }

    public double getriskRating() {
        return riskRating;
    }

    public void setdateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setdeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void sethazardID(int hazardID) {
        this.hazardID = hazardID;
    }

    public void seticonURL(String iconURL) {
        this.iconURL = iconURL;
    }

    public void setname(String name) {
        this.name = name;
    }

    public void setonlyInRAM(boolean onlyInRAM) {
        this.onlyInRAM = onlyInRAM;
    }

    public void setresidualRiskRating(double residualRiskRating) {
        this.residualRiskRating = residualRiskRating;
    }

    public void setriskAssessmentID(int riskAssessmentID) {
        this.riskAssessmentID = riskAssessmentID;
    }

    public void setriskRating(double riskRating) {
        this.riskRating = riskRating;
    }
}
