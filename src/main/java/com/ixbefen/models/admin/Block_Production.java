/*
 * Holds one production record as seven text fields: record id, company, production date,
 * production data, occupation, team name and user. Access is only through getters and setters,
 * which store and return values unchanged. Nothing is converted or checked, so every field can be
 * null or empty.
 */
package com.ixbefen.models.admin;

public class Block_Production {

    private String Block_ProductionId;
    private String CompanyId;
    /**
     * The production date is text, so comparing or sorting records by it works only if every
     * writer uses the same format.
     */
    private String ProductionDate;
    /**
     * The production data is stored as one String, and any structure inside it is left for callers
     * to interpret.
     */
    private String ProductionData;
    private String Occupation;
    private String TeamName;
    private String UserId;

    public String GetBlock_ProductionId()
    {
        return this.Block_ProductionId;
    }

    public String GetCompanyId()
    {
        return this.CompanyId;
    }

    public String GetOccupation()
    {
        return this.Occupation;
    }

    public String GetProductionData()
    {
        return this.ProductionData;
    }

    public String GetProductionDate()
    {
        return this.ProductionDate;
    }

    public String GetTeamName()
    {
        return this.TeamName;
    }

    public String GetUserId()
    {
        return this.UserId;
    }

    public void SetBlock_ProductionId(String value)
    {
        this.Block_ProductionId = value;
    }

    public void SetCompanyId(String value)
    {
        this.CompanyId = value;
    }

    public void SetOccupation(String value)
    {
        this.Occupation = value;
    }

    public void SetProductionData(String value)
    {
        this.ProductionData = value;
    }

    public void SetProductionDate(String value)
    {
        this.ProductionDate = value;
    }

    public void SetTeamName(String value)
    {
        this.TeamName = value;
    }

    public void SetUserId(String value)
    {
        this.UserId = value;
    }

}
