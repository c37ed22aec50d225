/*
 * Describes a company by id, name and description together with two compliance values, each a
 * string stored and returned unchanged.
 */
package com.ixbefen.entities.admin;

@SuppressWarnings("WeakerAccess")
public class ChildCompany {
    private String CompanyId;
    private String Name;
    private String Description;
    /**
     * Both compliance fields are free text, so a caller testing them must compare with equals on
     * the exact stored value; no flag or enum limits what they hold.
     */
    private String EnvironmentalCompliance;
    private String PresidentialAuditCompliance;

    public String getCompanyId() {
        return CompanyId;
    }

    public String getName() {
        return Name;
    }

    public String getDescription() {
        return Description;
    }

    public String getEnvironmentalCompliance() {
        return EnvironmentalCompliance;
    }

    public String getPresidentialAuditCompliance() {
        return PresidentialAuditCompliance;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setEnvironmentalCompliance(String environmentalCompliance) {
        EnvironmentalCompliance = environmentalCompliance;
    }

    public void setPresidentialAuditCompliance(String presidentialAuditCompliance) {
        PresidentialAuditCompliance = presidentialAuditCompliance;
    }
}
