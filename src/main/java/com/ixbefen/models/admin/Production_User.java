/*
 * Holds a production user record as twenty text fields with getters and setters. The fields cover
 * identity, contact details, role and supervisor, team, site, crate count, sync marker and two
 * display values, ButtonColor and FilterName. Each accessor stores or returns its field unchanged.
 */
package com.ixbefen.models.admin;

public class Production_User {

    private String CompanyId;
    private String ProductionDate;
    private String TeamName;
    /**
     * The crate count is a String, so totals need parsing by the caller.
     */
    private String Crates;
    /**
     * The sync marker is text, and no accessor here changes it except its own setter.
     */
    private String SyncedBack;
    private String Occupation;
    private String MobileNumber;
    private String EmailAddress;
    private String Role;
    private String FirstName;
    private String SurName;
    private String IDNumber;
    private String StaffNumber;
    private String Position;
    private String UserId;
    private String SupervisorUserId;
    private String Production_UserId;
    private String ButtonColor;
    private String FilterName;

    /**
     * The full name is its own field and is not built from FirstName and SurName. Changing either
     * name leaves it as it was until SetfullName is called.
     */
    private String fullName;


    public String GetButtonColor()
    {
        return this.ButtonColor;
    }

    public String GetCompanyId()
    {
        return this.CompanyId;
    }

    public String GetCrates()
    {
        return this.Crates;
    }

    public String GetEmailAddress()
    {
        return this.EmailAddress;
    }

    public String GetFilterName()
    {
        return this.FilterName;
    }

    public String GetFirstName()
    {
        return this.FirstName;
    }

    public String GetIDNumber()
    {
        return this.IDNumber;
    }

    public String GetMobileNumber()
    {
        return this.MobileNumber;
    }

    public String GetOccupation()
    {
        return this.Occupation;
    }

    public String GetPosition()
    {
        return this.Position;
    }

    public String GetProductionDate()
    {
        return this.ProductionDate;
    }

    public String GetProduction_UserId()
    {
        return this.Production_UserId;
    }

    public String GetRole()
    {
        return this.Role;
    }

    /**
     * The site name field is declared at the end of the class. Java lets members be used before
     * they are declared, so its accessors compile even though they come first.
     */
    public String GetSiteName()
    {
        return this.SiteName;
    }

    public String GetStaffNumber()
    {
        return this.StaffNumber;
    }

    public String GetSupervisorUserId()
    {
        return this.SupervisorUserId;
    }

    public String GetSurName()
    {
        return this.SurName;
    }

    public String GetSyncedBack()
    {
        return this.SyncedBack;
    }

    public String GetTeamName()
    {
        return this.TeamName;
    }

    public String GetUserId()
    {
        return this.UserId;
    }

    public String GetfullName()
    {
        return this.fullName;
    }

    public void SetButtonColor(String value)
    {
        this.ButtonColor = value;
    }

    public void SetCompanyId(String value)
    {
        this.CompanyId = value;
    }

    public void SetCrates(String value)
    {
        this.Crates = value;
    }

    public void SetEmailAddress(String value)
    {
        this.EmailAddress = value;
    }

    public void SetFilterName(String value)
    {
        this.FilterName = value;
    }

    public void SetFirstName(String value)
    {
        this.FirstName = value;
    }

    public void SetIDNumber(String value)
    {
        this.IDNumber = value;
    }

    public void SetMobileNumber(String value)
    {
        this.MobileNumber = value;
    }

    public void SetOccupation(String value)
    {
        this.Occupation = value;
    }

    public void SetPosition(String value)
    {
        this.Position = value;
    }

    public void SetProductionDate(String value)
    {
        this.ProductionDate = value;
    }

    public void SetProduction_UserId(String value)
    {
        this.Production_UserId = value;
    }

    public void SetRole(String value)
    {
        this.Role = value;
    }

    public void SetSiteName(String value)
    {
        this.SiteName = value;
    }

    public void SetStaffNumber(String value)
    {
        this.StaffNumber = value;
    }

    public void SetSupervisorUserId(String value)
    {
        this.SupervisorUserId = value;
    }

    public void SetSurName(String value)
    {
        this.SurName = value;
    }

    public void SetSyncedBack(String value)
    {
        this.SyncedBack = value;
    }

    public void SetTeamName(String value)
    {
        this.TeamName = value;
    }

    public void SetUserId(String value)
    {
        this.UserId = value;
    }

    public void SetfullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * This field backs GetSiteName and SetSiteName above, and it starts as null like every other
     * field.
     */
    private String SiteName;

}
