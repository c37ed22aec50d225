/*
 * Holds a customer's id, contact details, address, country and bookkeeping values as text, exposed
 * through upper-case Get/Set pairs whose names copy each field's spelling exactly.
 */
package com.ixbefen.entities.admin;

public class Customer {
    private String CustomerId;
    private String Name;
    /**
     * Accessors keep this field's spelling, so callers must use GetDEscription and SetDEscription;
     * likewise GetEmailAddresss keeps three s.
     */
    private String DEscription;
    private String ContactNumber;
    private String EmailAddresss;
    private String DateAdded;
    /**
     * The deleted marker is plain text rather than a boolean, so its meaning depends on what
     * callers store; compare it with equals, since == on strings tests identity, not content.
     */
    private String deleted;
    /**
     * Only an id string is kept here; no company object is loaded or checked against it.
     */
    private String OLDCompanyId;
    private String Address;
    private String Country;



    public String GetCustomerId() {
        return CustomerId;
    }

    public String GetName() {
        return Name;
    }

    public String GetDEscription() {
        return DEscription;
    }

    public String GetContactNumber() {
        return ContactNumber;
    }

    public String GetEmailAddresss() {
        return EmailAddresss;
    }

    public String GetDateAdded() {
        return DateAdded;
    }

    public String Getdeleted() {
        return deleted;
    }

    public String GetOLDCompanyId() {
        return OLDCompanyId;
    }

    public String GetAddress() {
        return Address;
    }

    public String GetCountry() {
        return Country;
    }

    public void SetCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public void SetName(String name) {
        Name = name;
    }

    public void SetDEscription(String dEscription) {
        DEscription = dEscription;
    }

    public void SetContactNumber(String contactNumber) {
        ContactNumber = contactNumber;
    }

    public void SetEmailAddresss(String emailAddresss) {
        EmailAddresss = emailAddresss;
    }

    public void SetDateAdded(String dateAdded) {
        DateAdded = dateAdded;
    }

    public void Setdeleted(String deleted) {
        this.deleted = deleted;
    }

    public void SetOLDCompanyId(String OLDCompanyId) {
        this.OLDCompanyId = OLDCompanyId;
    }

    public void SetAddress(String address) {
        Address = address;
    }

    public void SetCountry(String country) {
        Country = country;
    }


}
