/*
 * Holds one harvest entry as public fields with get/set accessors that pass each value through
 * unchanged. Every field except the int IDs and the Company reference is a string, including
 * processed and both date forms, so no date or number parsing happens here.
 */
package com.ixbefen.helpers.api.apimodels;

public class HarvestRecord {
    public int harvestRecordID;

    /**
     * A string rather than a boolean, so any text can be stored; it is null until assigned.
     */
    public String processed;
    /**
     * longDate and shortDate are two separately stored strings; neither is derived from the other,
     * so they can disagree if only one is set.
     */
    public String longDate;
    public String shortDate;
    public int companyID;
    /**
     * userID and fullName are separate fields, and the name is not looked up from the ID here.
     */
    public int userID;
    public String teamName;
    public String blockName;
    public String occupation;
    public String fullName;
    /**
     * additionalValue, additionalValue_2 and val_UpDown are free-form strings, and no format or
     * allowed values are enforced here.
     */
    public String additionalValue;
    public String additionalValue_2;
    public String val_UpDown;
    /**
     * Held next to companyID but set independently, so the reference and the ID are not kept in
     * step.
     */
    public Company company;

    public String getadditionalValue() {
        return additionalValue;
    }

    public String getadditionalValue_2() {
        return additionalValue_2;
    }

    public String getblockName() {
        return blockName;
    }

    public Company getcompany() {
        return company;
    }

    public int getcompanyID() {
        return companyID;
    }

    public String getfullName() {
        return fullName;
    }

    public int getharvestRecordID() {
        return harvestRecordID;
    }

    public String getlongDate() {
        return longDate;
    }

    public String getoccupation() {
        return occupation;
    }

    public String getprocessed() {
        return processed;
    }

    public String getshortDate() {
        return shortDate;
    }

    public String getteamName() {
        return teamName;
    }

    public int getuserID() {
        return userID;
    }

    public String getval_UpDown() {
        return val_UpDown;
    }

    public void setadditionalValue(String additionalValue) {
        this.additionalValue = additionalValue;
    }

    public void setadditionalValue_2(String additionalValue_2) {
        this.additionalValue_2 = additionalValue_2;
    }

    public void setblockName(String blockName) {
        this.blockName = blockName;
    }

    public void setcompany(Company company) {
        this.company = company;
    }

    public void setcompanyID(int companyID) {
        this.companyID = companyID;
    }

    public void setfullName(String fullName) {
        this.fullName = fullName;
    }

    public void setharvestRecordID(int harvestRecordID) {
        this.harvestRecordID = harvestRecordID;
    }

    public void setlongDate(String longDate) {
        this.longDate = longDate;
    }

    public void setoccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setprocessed(String processed) {
        this.processed = processed;
    }

    public void setshortDate(String shortDate) {
        this.shortDate = shortDate;
    }

    public void setteamName(String teamName) {
        this.teamName = teamName;
    }

    public void setuserID(int userID) {
        this.userID = userID;
    }

    public void setval_UpDown(String val_UpDown) {
        this.val_UpDown = val_UpDown;
    }
}
