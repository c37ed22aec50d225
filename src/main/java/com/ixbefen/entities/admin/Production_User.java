/*
 * Holds a production user's profile for one production date: ids for the user, company and
 * supervisor, personal and contact details, site, team, occupation and several display values, all
 * as strings behind upper-case Get/Set pairs. No value is derived from another or checked on the
 * way in, so an instance holds exactly what its setters last received and null for the rest.
 */
package com.ixbefen.entities.admin;

@SuppressWarnings("WeakerAccess")
public class Production_User {


    private String Production_UserId;
    private String UserId;
    private String CompanyId;
    private String FirstName;
    private String SurName;
    private String Role;
    /**
     * fullName is stored apart from FirstName and SurName, and setting either name part does not
     * change it. After SetFirstName and SetSurName receive new values, GetfullName still returns
     * its earlier value, or null, until SetfullName is called.
     */
    private String fullName;
    private String ProductionDate;
    private String IDNumber;
    private String EmailAddress;
    private String MobileNumber;
    private String FilterName;
    /**
     * Crates is text, so any count must be parsed by the caller; Integer.parseInt would throw
     * NumberFormatException on an empty or non-numeric value.
     */
    private String Crates;
    private String Position;
    private String ButtonColor;
    private String SiteName;
    private String StaffNumber;
    private String TeamName;
    private String Occupation;
    /**
     * SupervisorUserId is only an id string; no supervisor object is loaded or checked against it.
     */
    private String SupervisorUserId;
    /**
     * SyncedBack is a text marker, not a boolean; nothing here changes it, so only a caller's
     * SetSyncedBack moves it from one value to another.
     */
    private String SyncedBack;


    public String GetProduction_UserId() {
        return Production_UserId;
    }
    public String GetUserId() {
        return UserId;
    }
    public String GetCompanyId() {
        return CompanyId;
    }
    public String GetFirstName() {
        return FirstName;
    }
    public String GetRole() {
        return Role;
    }
    public String GetfullName() {
        return fullName;
    }
    public String GetProductionDate() {
        return ProductionDate;
    }
    public String GetIDNumber() {
        return IDNumber;
    }
    public String GetEmailAddress() {
        return EmailAddress;
    }
    public String GetMobileNumber() {
        return MobileNumber;
    }
    public String GetFilterName() {
        return FilterName;
    }
    public String GetCrates() {
        return Crates;
    }
    public String GetPosition() {
        return Position;
    }
    public String GetButtonColor() {
        return ButtonColor;
    }
    public String GetSiteName() {
        return SiteName;
    }
    public String GetStaffNumber() {
        return StaffNumber;
    }
    public String GetSyncedBack() {
        return SyncedBack;
    }
    public String GetSupervisorUserId() {
        return SupervisorUserId;
    }
    public String GetOccupation() {
        return Occupation;
    }
    public String GetSurName() {
        return SurName;
    }
    public String GetTeamName() {
        return TeamName;
    }


    public void SetProduction_UserId(String production_UserId) {
        Production_UserId = production_UserId;
    }
    public void SetUserId(String userId) {
        UserId = userId;
    }
    public void SetCompanyId(String companyId) {
        CompanyId = companyId;
    }
    public void SetFirstName(String firstName) {
        FirstName = firstName;
    }
    public void SetRole(String role) {
        Role = role;
    }
    public void SetfullName(String fullName) {
        this.fullName = fullName;
    }
    public void SetProductionDate(String productionDate) {
        ProductionDate = productionDate;
    }
    public void SetIDNumber(String IDNumber) {
        this.IDNumber = IDNumber;
    }
    public void SetEmailAddress(String emailAddress) {
        EmailAddress = emailAddress;
    }
    public void SetMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }
    public void SetFilterName(String filterName) {
        FilterName = filterName;
    }
    public void SetCrates(String crates) {
        Crates = crates;
    }
    public void SetPosition(String position) {
        Position = position;
    }
    public void SetButtonColor(String buttonColor) {
        ButtonColor = buttonColor;
    }
    public void SetSiteName(String siteName) {
        SiteName = siteName;
    }
    public void SetStaffNumber(String staffNumber) {
        StaffNumber = staffNumber;
    }
    public void SetSyncedBack(String syncedBack) {
        SyncedBack = syncedBack;
    }
    public void SetSupervisorUserId(String supervisorUserId) {
        SupervisorUserId = supervisorUserId;
    }
    public void SetOccupation(String occupation) {
        Occupation = occupation;
    }
    public void SetSurName(String surName) {
        SurName = surName;
    }
    public void SetTeamName(String teamName) {
        TeamName = teamName;
    }

}
