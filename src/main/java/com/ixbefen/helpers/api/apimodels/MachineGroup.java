/*
 * Holds one machine group as public fields with get and set methods that only read or assign them.
 * It is the type held in Machine.machineGroup, and its own company reference is stored separately
 * from companyID.
 */
package com.ixbefen.helpers.api.apimodels;

public class MachineGroup {
    public int machineGroupID, companyID;
    public String name, dateAdded, description;
    /**
     * Defaults to false, and setting it only marks the group without touching any Machine that
     * refers to it.
     */
    public boolean deleted;

    public Company company;


    public Company getcompany() {
        return company;
    }

    public int getcompanyID() {
        return companyID;
    }

    public String getdateAdded() {
        return dateAdded;
    }

    public boolean getdeleted() {
        return deleted;
    }

    public String getdescription() {
        return description;
    }

    public int getmachineGroupID() {
        return machineGroupID;
    }

    public String getname() {
        return name;
    }

    public void setcompany(Company company) {
        this.company = company;
    }

    public void setcompanyID(int companyID) {
        this.companyID = companyID;
    }

    public void setdateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setdeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setdescription(String description) {
        this.description = description;
    }

    /**
     * Changing this ID does not update machineGroupID on any Machine that holds this group.
     */
    public void setmachineGroupID(int machineGroupID) {
        this.machineGroupID = machineGroupID;
    }

    public void setname(String name) {
        this.name = name;
    }
}
