/*
 * Holds one piece of equipment as text fields: id, name, description, manufacturer, inspection
 * frequency and date, expiry action, a usable value, date added, image data and equipment type.
 * Unlike the other entity classes its accessors start with lower-case get and set, and several
 * keep lower-case field names, as in getname or getmanifacturer, so callers must match that
 * spelling.
 */
package com.ixbefen.entities.other;

public class GeneralEquipment {

    public String getEquipmentId() {
        return EquipmentId;
    }
    public String getname() {
        return name;
    }
    public String getdescription() {
        return description;
    }
    public String getmanifacturer() {
        return manifacturer;
    }
    /**
     * InspectionFrequency and Inspectiondate are stored separately as strings, and the class
     * computes no next inspection from them, so a caller that changes one must keep the other in
     * step itself.
     */
    public String getInspectionFrequency() {
        return InspectionFrequency;
    }
    public String getExpiryActionId() {
        return ExpiryActionId;
    }
    public String getInspectiondate() {
        return Inspectiondate;
    }
    public String getUsable() {
        return Usable;
    }
    public String getdateAdded() {
        return dateAdded;
    }
    public String getimageData() {
        return imageData;
    }
    public String getEquipmentTypeId() {
        return EquipmentTypeId;
    }


    public void setEquipmentId(String value) {
        EquipmentId = value;
    }
    public void setname(String value) {
        name = value;
    }
    public void setdescription(String value) {
        description = value;
    }
    public void setmanifacturer(String value) {
        manifacturer = value;
    }
    public void setInspectionFrequency(String value) {
        InspectionFrequency = value;
    }
    public void setExpiryActionId(String value) {
        ExpiryActionId = value;
    }
    public void setInspectiondate(String value) {
        Inspectiondate = value;
    }
    /**
     * Usable is text rather than a boolean, and reads as null until set.
     */
    public void setUsable(String value) {
        Usable = value;
    }
    public void setdateAdded(String value) {
        dateAdded = value;
    }
    public void setimageData(String value) {
        imageData = value;
    }
    public void setEquipmentTypeId(String value) {
        EquipmentTypeId = value;
    }



    //instance fields
    private String EquipmentId;
    private String name;
    private String description;
    private String manifacturer;
    private String InspectionFrequency;
    private String ExpiryActionId;
    private String Inspectiondate;
    private String Usable;
    private String dateAdded;
    private String imageData;
    private String EquipmentTypeId;

}
