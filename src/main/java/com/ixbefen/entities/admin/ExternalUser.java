/*
 * Records an external user by id, name, company name and description, plus an induction value and
 * an induction date, all stored as strings through plain get/set pairs.
 */
package com.ixbefen.entities.admin;

@SuppressWarnings("WeakerAccess")
public class ExternalUser {

        private String ExternalUserId;
        private String Name;
        private String CompanyName;
        /**
         * Inducted and Inductiondate are set independently, so nothing stops a record from having
         * one without the other; callers that need both must check both.
         */
        private String Inducted;
        private String Description;
        private String Inductiondate;

    public String getExternalUserId() {
        return ExternalUserId;
    }

    public String getName() {
        return Name;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getInducted() {
        return Inducted;
    }

    public String getDescription() {
        return Description;
    }

    public String getInductiondate() {
        return Inductiondate;
    }

    public void setExternalUserId(String externalUserId) {
        ExternalUserId = externalUserId;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public void setInducted(String inducted) {
        Inducted = inducted;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setInductiondate(String inductiondate) {
        Inductiondate = inductiondate;
    }



}
