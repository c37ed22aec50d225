/*
 * Holds an external user's details as six text fields: id, induction flag, induction date,
 * description, company name and name. The getters and setters store and return values unchanged,
 * with no conversion or checks.
 */
package com.ixbefen.models.admin;

public class ExternalUser {
    private String ExternalUserId;
    /**
     * The induction flag is a String, not a boolean, so callers must compare its text themselves
     * and handle null.
     */
    private String Inducted;
    /**
     * The induction date is text, and no link to the induction flag is kept, so either one can be
     * set without the other.
     */
    private String Inductiondate;
    private String Description;
    private String CompanyName;
    private String Name;


    public String getCompanyName() {
        return CompanyName;
    }

    public String getDescription() {
        return Description;
    }

    public String getExternalUserId() {
        return ExternalUserId;
    }

    public String getInducted() {
        return Inducted;
    }

    public String getInductiondate() {
        return Inductiondate;
    }

    public String getName() {
        return Name;
    }

    public void setCompanyName(String value) {
        this.CompanyName = value;
    }

    public void setDescription(String value) {
        this.Description = value;
    }

    public void setExternalUserId(String value) {
        this.ExternalUserId = value;
    }

    public void setInducted(String value) {
        this.Inducted = value;
    }

    public void setInductiondate(String value) {
        this.Inductiondate = value;
    }

    public void setName(String value) {
        this.Name = value;
    }


}
