/*
 * Plain data holder for an item with an id, an owning company id, a name, a description, an image
 * URL and two flags. Each field is public and has a getter and setter of the same name with no
 * logic.
 */
package com.ixbefen.helpers.api.apimodels;

public class PPE {

    public int ppeid, companyID;
    public String name, description, imageUrl;
    /**
     * Checked starts with a capital letter, unlike the other fields, and its accessors are
     * getChecked and setChecked.
     */
    public boolean deleted, Checked;

    public PPE() {
    }

    public boolean getChecked() {
        return Checked;
    }

    public int getcompanyID() {
        return companyID;
    }

    public boolean getdeleted() {
        return deleted;
    }

    public String getdescription() {
        return description;
    }

    public String getimageUrl() {
        return imageUrl;
    }

    public String getname() {
        return name;
    }

    public int getppeid() {
        return ppeid;
    }

    /**
     * The parameter is lowercase checked while the field is capital Checked, so the assignment
     * needs no this prefix and still writes the field.
     */
    public void setChecked(boolean checked) {
        Checked = checked;
    }

    public void setcompanyID(int companyID) {
        this.companyID = companyID;
    }

    public void setdeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setdescription(String description) {
        this.description = description;
    }

    public void setimageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setname(String name) {
        this.name = name;
    }

    public void setppeid(int ppeid) {
        this.ppeid = ppeid;
    }
}
