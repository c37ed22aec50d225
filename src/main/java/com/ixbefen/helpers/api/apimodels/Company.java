/*
 * Represents one company as plain mutable data. Each public field has a get/set pair that returns
 * or stores it unchanged, with no validation or derived values. Address parts, location and
 * branding URLs are all independent fields, so a caller updating one must update related ones
 * itself.
 */
package com.ixbefen.helpers.api.apimodels;

public class Company
{   
    /**
     * activated and deleted are separate flags with no rule between them; both default to false.
     */
    public boolean activated;
    /**
     * The three address lines, city, county, postalCode and country are free strings, and nothing
     * here joins, trims or checks them.
     */
    public String addressLine1;
    public String addressLine2;
    public String addressLine3;
    /**
     * backgroundUrl and logoUrl are stored as strings, not parsed as URLs, so malformed values
     * pass through unchanged.
     */
    public String backgroundUrl;
    public String city;
    public int companyID;
    public String country;
    public String county;
    public String dateAdded;
    public boolean deleted;
    public String description;
    /**
     * latitude and longitude start at 0.0 and are not checked against any range, so out-of-range
     * or swapped values are kept as given.
     */
    public double latitude;
    public String logoUrl;
    public double longitude;
    public String name;
    /**
     * An unset parentCompanyID reads as 0, and no check stops it from equalling companyID.
     */
    public int parentCompanyID;
    public String postalCode;
    /**
     * pricingPlanID is a bare int reference, and this class does no lookup on it.
     */
    public int pricingPlanID;
    
    public boolean getactivated() { return activated; }
    public String getaddressLine1() { return addressLine1; }
    public String getaddressLine2() { return addressLine2; }
    public String getaddressLine3() { return addressLine3; }
    public String getbackgroundUrl() { return backgroundUrl; }
    public String getcity() { return city; }
    public int getcompanyID() { return companyID; }
    public String getcountry() { return country; }
    public String getcounty() { return county; }
    public String getdateAdded() { return dateAdded; }
    public boolean getdeleted() { return deleted; }
    public String getdescription() { return description; }
    public double getlatitude() { return latitude; }
    public String getlogoUrl() { return logoUrl; }
    public double getlongitude() { return longitude; }
    public String getname() { return name; }
    public int getparentCompanyID() { return parentCompanyID; }
    public String getpostalCode() { return postalCode; }
    public int getpricingPlanID() { return pricingPlanID; }
    
    public void setactivated(boolean activated) { this.activated = activated; }
    public void setaddressLine1(String addressLine1) { this.addressLine1 = addressLine1; }
    public void setaddressLine2(String addressLine2) { this.addressLine2 = addressLine2; }
    public void setaddressLine3(String addressLine3) { this.addressLine3 = addressLine3; }
    public void setbackgroundUrl(String backgroundUrl) { this.backgroundUrl = backgroundUrl; }
    public void setcity(String city) { this.city = city; }
    public void setcompanyID(int companyID) { this.companyID = companyID; }
    public void setcountry(String country) { this.country = country; }
    public void setcounty(String county) { this.county = county; }
    public void setdateAdded(String dateAdded) { this.dateAdded = dateAdded; }
    public void setdeleted(boolean deleted) { this.deleted = deleted; }
    public void setdescription(String description) { this.description = description; }
    public void setlatitude(double latitude) { this.latitude = latitude; }
    public void setlogoUrl(String logoUrl) { this.logoUrl = logoUrl; }
    public void setlongitude(double longitude) { this.longitude = longitude; }
    public void setname(String name) { this.name = name; }
    public void setparentCompanyID(int parentCompanyID) { this.parentCompanyID = parentCompanyID; }
    public void setpostalCode(String postalCode) { this.postalCode = postalCode; }
    public void setpricingPlanID(int pricingPlanID) { this.pricingPlanID = pricingPlanID; }
}
