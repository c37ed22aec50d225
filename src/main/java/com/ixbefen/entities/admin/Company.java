/*
 * Keeps eleven company details as private text fields with no accessors, so ordinary code outside
 * the class cannot read or set them.
 */
package com.ixbefen.entities.admin;

@SuppressWarnings("WeakerAccess")
public class Company {

    private String CompanyId;
    private String Name;
    private String Industry;
    private String Address;
    private String MultiSite;
    private String Province;
    private String Country;
    private String TelNumber;
    private String MobileNumber;
    private String Email;
    private String Logo;
}
