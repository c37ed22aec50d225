/*
 * Holds one fuel fill record as public fields, each paired with a get/set accessor that reads or
 * writes it with no conversion or check. Identifiers and quantities are int and double primitives,
 * so an unset one reads as 0 or 0.0. The text and date fields stay null until assigned. Dates are
 * kept as strings, so whatever text is stored comes back unchanged. Each accessor name keeps the
 * field's exact casing after the get or set prefix, so removing the prefix gives the field name.
 */
package com.ixbefen.helpers.api.apimodels;

public class FuelFill {
    /**
     * The class never assigns this itself, so a new instance reports 0 here until a value is
     * stored through the field or setfuelFillID.
     */
    public int fuelFillID;
    public String fuelFillType;
    /**
     * destinationID with destinationName, and sourceID with sourceName, are separate fields with
     * separate setters, so an ID and its name can disagree; nothing here derives one from the
     * other.
     */
    public int destinationID;
    public String destinationName;
    public int sourceID;
    public String sourceName;
    public String activity;
    public String fuelPurpose;
    /**
     * Both dates are plain strings with no parsing, so their format is whatever the caller
     * supplied, and they remain null when never set.
     */
    public String dateFilled;
    public String dateAdded;
    public String signatureURL;
    public String rentalOrderNumber;
    /**
     * The opening and closing readings and litres are independent doubles, and no difference
     * between readings is computed here, so any relation among them has to be kept by whoever sets
     * them.
     */
    public double openingReading;
    public double closingReading;
    public double litres;
    public double machineHours;
    /**
     * Current and normal consumption are stored values, not derived here from litres or
     * machineHours, and both read 0.0 until assigned.
     */
    public double currentConsumption;
    public double normalConsumption;
    public String siteName;
    public String additionalInfo;
    /**
     * Defaults to false when never assigned, so a record whose flag was never set reads as false.
     */
    public boolean eligableRebate;
    public double cost;
    public String customerName;
    public String location;
    public int operatorUserID;
    public String displayImage;
    /**
     * companyID and company are written through separate setters, so changing one leaves the other
     * as it was.
     */
    public int companyID;
    public Company company;

    /**
     * Every getter below returns its field directly; the Company returned is the same object held
     * here, so changes made through it show on this record.
     */
    public String getactivity() {
        return activity;
    }

    public String getadditionalInfo() {
        return additionalInfo;
    }

    public double getclosingReading() {
        return closingReading;
    }

    public Company getcompany() {
        return company;
    }

    public int getcompanyID() {
        return companyID;
    }

    public double getcost() {
        return cost;
    }

    public double getcurrentConsumption() {
        return currentConsumption;
    }

    public String getcustomerName() {
        return customerName;
    }

    public String getdateAdded() {
        return dateAdded;
    }

    public String getdateFilled() {
        return dateFilled;
    }

    public int getdestinationID() {
        return destinationID;
    }

    public String getdestinationName() {
        return destinationName;
    }

    public String getdisplayImage() {
        return displayImage;
    }

    public boolean geteligableRebate() {
        return eligableRebate;
    }

    public int getfuelFillID() {
        return fuelFillID;
    }

    public String getfuelFillType() {
        return fuelFillType;
    }

    public String getfuelPurpose() {
        return fuelPurpose;
    }

    public double getlitres() {
        return litres;
    }

    public String getlocation() {
        return location;
    }

    public double getmachineHours() {
        return machineHours;
    }

    public double getnormalConsumption() {
        return normalConsumption;
    }

    public double getopeningReading() {
        return openingReading;
    }

    public int getoperatorUserID() {
        return operatorUserID;
    }

    public String getrentalOrderNumber() {
        return rentalOrderNumber;
    }

    public String getsignatureURL() {
        return signatureURL;
    }

    public String getsiteName() {
        return siteName;
    }

    public int getsourceID() {
        return sourceID;
    }

    public String getsourceName() {
        return sourceName;
    }

    /**
     * Every setter below assigns its argument as given, with no range or null check, so for
     * example a negative litres value or a null name is stored unchanged.
     */
    public void setactivity(String activity) {
        this.activity = activity;
    }

    public void setadditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setclosingReading(double closingReading) {
        this.closingReading = closingReading;
    }

    public void setcompany(Company company) {
        this.company = company;
    }

    public void setcompanyID(int companyID) {
        this.companyID = companyID;
    }

    public void setcost(double cost) {
        this.cost = cost;
    }

    public void setcurrentConsumption(double currentConsumption) {
        this.currentConsumption = currentConsumption;
    }

    public void setcustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setdateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setdateFilled(String dateFilled) {
        this.dateFilled = dateFilled;
    }

    public void setdestinationID(int destinationID) {
        this.destinationID = destinationID;
    }

    public void setdestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public void setdisplayImage(String displayImage) {
        this.displayImage = displayImage;
    }

    public void seteligableRebate(boolean eligableRebate) {
        this.eligableRebate = eligableRebate;
    }

    public void setfuelFillID(int fuelFillID) {
        this.fuelFillID = fuelFillID;
    }

    public void setfuelFillType(String fuelFillType) {
        this.fuelFillType = fuelFillType;
    }

    public void setfuelPurpose(String fuelPurpose) {
        this.fuelPurpose = fuelPurpose;
    }

    public void setlitres(double litres) {
        this.litres = litres;
    }

    public void setlocation(String location) {
        this.location = location;
    }

    public void setmachineHours(double machineHours) {
        this.machineHours = machineHours;
    }

    public void setnormalConsumption(double normalConsumption) {
        this.normalConsumption = normalConsumption;
    }

    public void setopeningReading(double openingReading) {
        this.openingReading = openingReading;
    }

    public void setoperatorUserID(int operatorUserID) {
        this.operatorUserID = operatorUserID;
    }

    public void setrentalOrderNumber(String rentalOrderNumber) {
        this.rentalOrderNumber = rentalOrderNumber;
    }

    public void setsignatureURL(String signatureURL) {
        this.signatureURL = signatureURL;
    }

    public void setsiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setsourceID(int sourceID) {
        this.sourceID = sourceID;
    }

    public void setsourceName(String sourceName) {
        this.sourceName = sourceName;
    }
}
