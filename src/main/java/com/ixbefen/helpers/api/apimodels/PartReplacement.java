/*
 * Holds the details of one part replacement on a machine: descriptive part strings, two external
 * links, an hours reading, the owning user and machine ids, and optionally a nested Machine.
 * Fields are public and every accessor just reads or writes one field, so no value is checked or
 * derived.
 */
package com.ixbefen.helpers.api.apimodels;

public class PartReplacement {

    /**
     * machineName sits alongside the nested machine object, and the class never fills one from the
     * other.
     */
    public String partName, partNumber, partCode, partCategory, partDescription, partManufacturer, serialNumber,
            additionalInformation, dateAdded, externalLink_A, externalLink_B, machineName;
    public int partReplacementID, userID, machineID;
    /**
     * Stored as a double so fractional hour readings are kept; a new instance holds 0.0.
     */
    public double machineHours;
    public boolean deleted;
    /**
     * Null until setmachine is called or the field is assigned; machineID is not updated when this
     * changes.
     */
    public Machine machine;

    public PartReplacement() {
    }

    /**
     * Unlike most accessors here, this one and getUserID capitalise the letter after get, and
     * their setters use the same casing, so code that looks them up by name must match it.
     */
    public String getMachineName() {
        return machineName;
    }

    public int getUserID() {
        return userID;
    }

    public String getadditionalInformation() {
        return additionalInformation;
    }

    public String getdateAdded() {
        return dateAdded;
    }

    public boolean getdeleted() {
        return deleted;
    }

    public String getexternalLink_A() {
        return externalLink_A;
    }

    public String getexternalLink_B() {
        return externalLink_B;
    }

    /**
     * Returns the stored Machine reference, not a copy, so edits made through it change the object
     * this record points to.
     */
    public Machine getmachine() {
        return machine;
    }

    public double getmachineHours() {
        return machineHours;
    }

    public int getmachineID() {
        return machineID;
    }

    public String getpartCategory() {
        return partCategory;
    }

    public String getpartCode() {
        return partCode;
    }

    public String getpartDescription() {
        return partDescription;
    }

    public String getpartManufacturer() {
        return partManufacturer;
    }

    public String getpartName() {
        return partName;
    }

    public String getpartNumber() {
        return partNumber;
    }

    public int getpartReplacementID() {
        return partReplacementID;
    }

    public String getserialNumber() {
        return serialNumber;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void setadditionalInformation(String additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    public void setdateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setdeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setexternalLink_A(String externalLink_A) {
        this.externalLink_A = externalLink_A;
    }

    public void setexternalLink_B(String externalLink_B) {
        this.externalLink_B = externalLink_B;
    }

    public void setmachine(Machine machine) {
        this.machine = machine;
    }

    public void setmachineHours(double machineHours) {
        this.machineHours = machineHours;
    }

    /**
     * Changing the id leaves any nested machine object as it was, so the two can disagree.
     */
    public void setmachineID(int machineID) {
        this.machineID = machineID;
    }

    public void setpartCategory(String partCategory) {
        this.partCategory = partCategory;
    }

    public void setpartCode(String partCode) {
        this.partCode = partCode;
    }

    public void setpartDescription(String partDescription) {
        this.partDescription = partDescription;
    }

    public void setpartManufacturer(String partManufacturer) {
        this.partManufacturer = partManufacturer;
    }

    public void setpartName(String partName) {
        this.partName = partName;
    }

    public void setpartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setpartReplacementID(int partReplacementID) {
        this.partReplacementID = partReplacementID;
    }

    public void setserialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
