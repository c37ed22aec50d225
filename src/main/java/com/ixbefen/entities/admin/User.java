/*
 * Carries one user account's profile, credentials, contact details, certificate dates and device
 * preferences as 25 text fields plus one boolean flag, all reached only through plain getters and
 * setters. The object has no behaviour of its own: it is created empty, filled field by field and
 * read back. It never checks that required values such as the user id are present, and it keeps no
 * link between related fields such as first name, surname and full name.
 */
package com.ixbefen.entities.admin;

public class User {

    /**
     * Values that look numeric, yes/no or date-like, such as enabled, SyncAllTaskTypes and
     * MedicalExpiryDate, are still Strings, so callers choose the format and parse them. Any field
     * not yet set is null.
     */
    private String strUserName, strPassword, strCompanyId, strFirstName, strSurName, role, fullName, MobileNumber, strUserId, Country, PPEInspectionDate,
            Occupation, ServerName, EmailAddress, MobileDashboardType, MedicalExpiryDate, MedicalDateLastDone, CameraQuality,
            NumberPlates, adminPassword, enabled, AccessType, InductionDate, IDNumber, SyncAllTaskTypes;
    /**
     * This is a primitive flag, so it is false until setChecked(true) is called, unlike the String
     * fields, which start as null.
     */
    private boolean checked;

    /**
     * Several accessors use a lowercase word after get or set, such as getuserid, getenabled and
     * getstrUserName. java.beans introspection exposes these as properties named userid, enabled
     * and strUserName, so reflective mappers must use those names.
     */
    public String getuserid(){
        return strUserId;
    }

    public String getMedicalDateLastDone() {
        return MedicalDateLastDone;
    }

    public String getMedicalExpiryDate() {
        return MedicalExpiryDate;
    }

    public String getSyncAllTaskTypes(){
        return SyncAllTaskTypes;
    }

    public String getCameraQuality() {
        return CameraQuality;
    }

    public String getServerName() {
        return ServerName;
    }

    public String getOccupation() {
        return Occupation;
    }

    public String getEmailAddress() {
        return EmailAddress;
    }

    public String getIDNumber() {
        return IDNumber;
    }

    public String getPPEInspectionDate() {
        return PPEInspectionDate;
    }

    public String getenabled(){
        return enabled;
    }

    public String getNumberPlates(){
        return NumberPlates;
    }

    public String getadminPassword(){
        return adminPassword;
    }

    public String getAccessType(){
        return AccessType;
    }

    public String getInductionDate(){
        return InductionDate;
    }

    public String getstrUserName() {
        return strUserName;
    }

    /**
     * getPassword and setPassword read and write the strPassword field. adminPassword is a
     * separate field with its own accessor pair, and setting one never changes the other.
     */
    public String getPassword() {
        return strPassword;
    }

    public String getCompanyId() {
        return strCompanyId;
    }

    public String getFirstName() {
        return strFirstName;
    }

    public String getSurName() {
        return strSurName;
    }

    public String getRole() {
        return role;
    }

    /**
     * Returns fullName exactly as setfullName last stored it. It is not built from the first name
     * and surname, so those can change while this value stays the same.
     */
    public String getFullname() {
        return fullName;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public boolean getChecked() {
        return checked;
    }

    public String getCountry() {
        return Country;
    }

    public String getMobileDashboardType() {
        return MobileDashboardType;
    }

    public void setuserid(String strUserId) {
        this.strUserId = strUserId;
    }

    public void setPPEInspectionDate(String PPEInspectionDate) {
        this.PPEInspectionDate = PPEInspectionDate;
    }

    public void setfullName(String fullName) {
        this.fullName = fullName;
    }

    public void setstrUserName(String strUserName) {
        this.strUserName = strUserName;
    }

    public void setPassword(String strPassword) {
        this.strPassword = strPassword;
    }

    public void setCompanyId(String strCompanyId) {
        this.strCompanyId = strCompanyId;
    }

    public void setFirstName(String strFirstName) {
        this.strFirstName = strFirstName;
    }

    public void setSurName(String strSurName) {
        this.strSurName = strSurName;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setAccessType(String AccessType) {
        this.AccessType = AccessType;
    }

    public void setadminPassword(String adminPassword) {
        this.adminPassword = adminPassword;
    }

    public void setMobileNumber(String MobileNumber) {
        this.MobileNumber = MobileNumber;
    }

    public void setInductionDate(String InductionDate) {
        this.InductionDate = InductionDate;
    }

    public void setenabled(String enabled) {
        this.enabled = enabled;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setNumberPlates(String NumberPlates){
        this.NumberPlates=NumberPlates;
    }

    public void setEmailAddress(String EmailAddress) {
        this.EmailAddress = EmailAddress;
    }

    public void setIDNumber(String IDNumber) {
        this.IDNumber = IDNumber;
    }

    public void setServerName(String ServerName) {
        this.ServerName = ServerName;
    }

    public void setOccupation(String Occupation) {
        this.Occupation = Occupation;
    }

    public void setCameraQuality(String CameraQuality) {
        this.CameraQuality = CameraQuality;
    }

    public void setSyncAllTaskTypes(String SyncAllTaskTypes){
        this.SyncAllTaskTypes=SyncAllTaskTypes;
    }

    public void setCountry(String Country) {
        this.Country = Country;
    }

    public void setMedicalDateLastDone(String MedicalDateLastDone) {
        this.MedicalDateLastDone = MedicalDateLastDone;
    }

    public void setMedicalExpiryDate(String MedicalExpiryDate) {
        this.MedicalExpiryDate = MedicalExpiryDate;
    }

    public void setMobileDashboardType(String MobileDashboardType) {
        this.MobileDashboardType = MobileDashboardType;
    }


}
