/*
 * Holds one fuel tank's details as public fields with matching get/set accessors that pass values
 * in and out unchanged. Figures such as latestReading, balance, capacityPercent and daysRemaining
 * are stored values. Nothing here computes them from fuelCapacity or averageMonthlyUsage, so they
 * agree only if the caller sets them together.
 */
package com.ixbefen.helpers.api.apimodels;

public class FuelTank {
    public int fuelTankID;
    public String name;
    public String description;
    public boolean deleted;
    /**
     * Unlike the other fields this one starts with a capital letter, and its accessors are
     * getCompanyID and setCompanyID, so code reading the field directly must spell it CompanyID.
     */
    public int CompanyID;
    public String dateAdded;
    public Company company;
    public double latestReading;
    public double averageMonthlyUsage;
    public double fuelCapacity;
    /**
     * Both are whole numbers, so a fractional percentage or day count has to be rounded by whoever
     * sets them; both read 0 until assigned.
     */
    public int capacityPercent;
    public int daysRemaining;
    public double balance;
    public String displayIcon;

    public int getCompanyID() {
        return CompanyID;
    }

    public double getaverageMonthlyUsage() {
        return averageMonthlyUsage;
    }

    public double getbalance() {
        return balance;
    }

    public int getcapacityPercent() {
        return capacityPercent;
    }

    public Company getcompany() {
        return company;
    }

    public String getdateAdded() {
        return dateAdded;
    }

    public int getdaysRemaining() {
        return daysRemaining;
    }

    public boolean getdeleted() {
        return deleted;
    }

    public String getdescription() {
        return description;
    }

    public String getdisplayIcon() {
        return displayIcon;
    }

    public double getfuelCapacity() {
        return fuelCapacity;
    }

    public int getfuelTankID() {
        return fuelTankID;
    }

    public double getlatestReading() {
        return latestReading;
    }

    public String getname() {
        return name;
    }

    /**
     * The parameter is lower-case companyID while the field is CompanyID, so the unqualified name
     * on the left refers to the field and no this prefix is needed.
     */
    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }

    public void setaverageMonthlyUsage(double averageMonthlyUsage) {
        this.averageMonthlyUsage = averageMonthlyUsage;
    }

    public void setbalance(double balance) {
        this.balance = balance;
    }

    public void setcapacityPercent(int capacityPercent) {
        this.capacityPercent = capacityPercent;
    }

    public void setcompany(Company company) {
        this.company = company;
    }

    public void setdateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setdaysRemaining(int daysRemaining) {
        this.daysRemaining = daysRemaining;
    }

    public void setdeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setdescription(String description) {
        this.description = description;
    }

    public void setdisplayIcon(String displayIcon) {
        this.displayIcon = displayIcon;
    }

    public void setfuelCapacity(double fuelCapacity) {
        this.fuelCapacity = fuelCapacity;
    }

    public void setfuelTankID(int fuelTankID) {
        this.fuelTankID = fuelTankID;
    }

    public void setlatestReading(double latestReading) {
        this.latestReading = latestReading;
    }

    public void setname(String name) {
        this.name = name;
    }
}
