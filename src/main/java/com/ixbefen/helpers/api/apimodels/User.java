/*
 * Holds one user as a mutable bean: identity and contact text, company, role and access numbers,
 * flags for checked, deleted and enabled, and dates kept as text. Every field is public and paired
 * with a get/set method that only reads or assigns it, with no checks or conversions.
 */
package com.ixbefen.helpers.api.apimodels;

public class User {
    /**
     * The accessor names copy each field name exactly after get or set, including the capital C
     * here, so renaming a field means renaming its pair too.
     */
    public boolean Checked;
    public int companyID;
    public String country;
    /**
     * dateAdded and dateModified are plain strings; nothing here orders or compares them, so
     * dateModified is never checked against dateAdded.
     */
    public String dateAdded;
    public String dateModified;
    /**
     * The boolean flags default to false, so a User built without setting them reads as not
     * deleted and not enabled.
     */
    public boolean deleted;
    public String emailAddress;
    public boolean enabled;
    public String firstname;
    /**
     * fullName is stored on its own; setfirstname and setsurname never rebuild it, so callers that
     * change either name update fullName themselves if the values must agree.
     */
    public String fullName;
    public String gcmKey;
    public String gender;
    public String identitityNumber;
    public String mobileNumber;
    public String occupationDescription;
    public String password;
    public String pronouns;
    public String race;
    public String surname;
    /**
     * userAccess, userID, userRoleID and companyID read 0 until set, and no range is enforced on
     * any of them.
     */
    public int userAccess;
    public int userID;
    public int userRoleID;
    public boolean getChecked(){
        return Checked;
    }
    public int getcompanyID(){
        return companyID;
    }
    public String getcountry(){
        return country;
    }
    public String getdateAdded(){
        return dateAdded;
    }
    public String getdateModified(){
        return dateModified;
    }
    public boolean getdeleted(){
        return deleted;
    }
    public String getemailAddress(){
        return emailAddress;
    }
    public boolean getenabled(){
        return enabled;
    }
    public String getfirstname(){
        return firstname;
    }
    public String getfullName(){
        return fullName;
    }
    public String getgcmKey(){
        return gcmKey;
    }
    public String getgender(){
        return gender;
    }
    public String getidentitityNumber(){
        return identitityNumber;
    }
    public String getmobileNumber(){
        return mobileNumber;
    }
    public String getoccupationDescription(){
        return occupationDescription;
    }
    public String getpassword(){
        return password;
    }
    public String getpronouns(){
        return pronouns;
    }
    public String getrace(){
        return race;
    }
    public String getsurname(){
        return surname;
    }
    public int getuserAccess(){
        return userAccess;
    }
    public int getuserID(){
        return userID;
    }
    public int getuserRoleID(){
        return userRoleID;
    }
    public void setChecked(boolean value) {
        this.Checked = value;
    }
    public void setcompanyID(int value) {
        this.companyID = value;
    }
    public void setcountry(String value) {
        this.country = value;
    }
    public void setdateAdded(String value) {
        this.dateAdded = value;
    }
    public void setdateModified(String value) {
        this.dateModified = value;
    }
    public void setdeleted(boolean value) {
        this.deleted = value;
    }
    public void setemailAddress(String value) {
        this.emailAddress = value;
    }
    public void setenabled(boolean value) {
        this.enabled = value;
    }
    public void setfirstname(String value) {
        this.firstname = value;
    }
    public void setfullName(String value) {
        this.fullName = value;
    }
    public void setgcmKey(String value) {
        this.gcmKey = value;
    }
    public void setgender(String value) {
        this.gender = value;
    }
    public void setidentitityNumber(String value) {
        this.identitityNumber = value;
    }
    public void setmobileNumber(String value) {
        this.mobileNumber = value;
    }
    public void setoccupationDescription(String value) {
        this.occupationDescription = value;
    }
    /**
     * setpassword stores the value exactly as passed, and getpassword returns that same String.
     */
    public void setpassword(String value) {
        this.password = value;
    }
    public void setpronouns(String value) {
        this.pronouns = value;
    }
    public void setrace(String value) {
        this.race = value;
    }
    public void setsurname(String value) {
        this.surname = value;
    }
    public void setuserAccess(int value) {
        this.userAccess = value;
    }
    public void setuserID(int value) {
        this.userID = value;
    }
    public void setuserRoleID(int value) {
        this.userRoleID = value;
    }
}
