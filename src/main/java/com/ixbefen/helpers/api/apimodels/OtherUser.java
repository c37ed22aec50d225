/*
 * Holds one user's profile in plain public fields, with one getter and one setter per field and no
 * validation, conversion or derived values anywhere. Each accessor name is "get" or "set" followed
 * by the field name in its own casing, so getfirstname reads firstname. Callers can use either the
 * accessors or the fields directly, since both reach the same storage. Related data comes along as
 * a nested Company object and a list of UserSetting entries.
 */
package com.ixbefen.helpers.api.apimodels;

import java.util.List;

public class OtherUser {

    /**
     * Every text value, including the two date fields, is kept as an unparsed String, and each one
     * is null after construction until a setter or a direct assignment fills it.
     */
    public String firstname, surname, identitityNumber, emailAddress, mobileNumber, password, accessDisplayImage, gcmKey, race, gender, country, occupationDescription, defaultDownloadPath,
            fullName, dateModified, dateAdded, pronouns;
    /**
     * Numeric identifiers start at 0 on a new instance, so this class alone cannot tell a real 0
     * from a value that was never set.
     */
    public int userID, userRoleID, companyID, userAccess;
    /**
     * Both flags default to false and are independent; nothing here ties deleted to enabled.
     */
    public boolean deleted, enabled;
    /**
     * Starts out null rather than empty, so callers that iterate it must check for null first.
     */
    public List<UserSetting> userSettings;
    /**
     * Kept separately from companyID, and no method keeps the two in step, so setting one leaves
     * the other unchanged.
     */
    public Company company;

    /**
     * Leaves every field at its Java default: null for objects, 0 for ints, false for booleans.
     */
    public OtherUser() {
    }

    public String getaccessDisplayImage() {
        return accessDisplayImage;
    }

    public Company getcompany() {
        return company;
    }

    public int getcompanyID() {
        return companyID;
    }

    public String getcountry() {
        return country;
    }

    public String getdateAdded() {
        return dateAdded;
    }

    public String getdateModified() {
        return dateModified;
    }

    public String getdefaultDownloadPath() {
        return defaultDownloadPath;
    }

    public boolean getdeleted() {
        return deleted;
    }

    public String getemailAddress() {
        return emailAddress;
    }

    public boolean getenabled() {
        return enabled;
    }

    public String getfirstname() {
        return firstname;
    }

    public String getfullName() {
        return fullName;
    }

    public String getgcmKey() {
        return gcmKey;
    }

    public String getgender() {
        return gender;
    }

    public String getidentitityNumber() {
        return identitityNumber;
    }

    public String getmobileNumber() {
        return mobileNumber;
    }

    public String getoccupationDescription() {
        return occupationDescription;
    }

    public String getpassword() {
        return password;
    }

    public String getpronouns() {
        return pronouns;
    }

    public String getrace() {
        return race;
    }

    public String getsurname() {
        return surname;
    }

    public int getuserAccess() {
        return userAccess;
    }

    public int getuserID() {
        return userID;
    }

    public int getuserRoleID() {
        return userRoleID;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to the returned list
     * show up in this object.
     */
    public List<UserSetting> getuserSettings() {
        return userSettings;
    }

    public void setaccessDisplayImage(String accessDisplayImage) {
        this.accessDisplayImage = accessDisplayImage;
    }

    public void setcompany(Company company) {
        this.company = company;
    }

    public void setcompanyID(int companyID) {
        this.companyID = companyID;
    }

    public void setcountry(String country) {
        this.country = country;
    }

    public void setdateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setdateModified(String dateModified) {
        this.dateModified = dateModified;
    }

    public void setdefaultDownloadPath(String defaultDownloadPath) {
        this.defaultDownloadPath = defaultDownloadPath;
    }

    public void setdeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setemailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setenabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setfirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setfullName(String fullName) {
        this.fullName = fullName;
    }

    public void setgcmKey(String gcmKey) {
        this.gcmKey = gcmKey;
    }

    public void setgender(String gender) {
        this.gender = gender;
    }

    public void setidentitityNumber(String identitityNumber) {
        this.identitityNumber = identitityNumber;
    }

    public void setmobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setoccupationDescription(String occupationDescription) {
        this.occupationDescription = occupationDescription;
    }

    public void setpassword(String password) {
        this.password = password;
    }

    public void setpronouns(String pronouns) {
        this.pronouns = pronouns;
    }

    public void setrace(String race) {
        this.race = race;
    }

    public void setsurname(String surname) {
        this.surname = surname;
    }

    public void setuserAccess(int userAccess) {
        this.userAccess = userAccess;
    }

    public void setuserID(int userID) {
        this.userID = userID;
    }

    public void setuserRoleID(int userRoleID) {
        this.userRoleID = userRoleID;
    }

    /**
     * Stores the given reference without copying and accepts null, so later changes to the
     * caller's list are visible here.
     */
    public void setuserSettings(List<UserSetting> userSettings) {
        this.userSettings = userSettings;
    }
}
