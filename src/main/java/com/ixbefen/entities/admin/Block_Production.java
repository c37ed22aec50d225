/*
 * Holds one production record for a user, company, date, occupation and team, all as text set and
 * read through upper-case Set/Get methods. Nothing is derived or checked, so a record holds
 * exactly what the caller last stored and null for anything never set.
 */
package com.ixbefen.entities.admin;

@SuppressWarnings("WeakerAccess")
public class Block_Production {


    private String Block_ProductionId;
    private String UserId;
    private String CompanyId;
    /**
     * The production data is one opaque string; any structure inside it is for the caller to build
     * and parse, since this class only stores it.
     */
    private String ProductionData;
    private String ProductionDate;
    private String Occupation;
    private String TeamName;



    public String GetBlock_ProductionId() {
        return Block_ProductionId;
    }
    public String GetUserId() {
        return UserId;
    }
    public String GetCompanyId() {
        return CompanyId;
    }
    public String GetProductionData() {
        return ProductionData;
    }
    public String GetProductionDate() {
        return ProductionDate;
    }
    public String GetOccupation() {
        return Occupation;
    }
    public String GetTeamName() {
        return TeamName;
    }



    public void SetBlock_ProductionId(String block_ProductionId) {
        Block_ProductionId = block_ProductionId;
    }
    public void SetUserId(String userId) {
        UserId = userId;
    }
    public void SetCompanyId(String companyId) {
        CompanyId = companyId;
    }
    public void SetProductionData(String productionData) {
        ProductionData = productionData;
    }
    public void SetProductionDate(String productionDate) {
        ProductionDate = productionDate;
    }
    public void SetOccupation(String occupation) {
        Occupation = occupation;
    }
    public void SetTeamName(String teamName) {
        TeamName = teamName;
    }

}
