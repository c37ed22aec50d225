/*
 * Holds one machine record as public fields with get and set methods that only read or assign
 * them, with no calculation or validation. Besides scalar details it carries a Company, a
 * MachineGroup and two lists, serviceIntervals and machineTaskTemplates. These are stored by
 * reference, next to a separate numeric ID where one exists. Most accessors share their field's
 * name, but two pairs map to differently named fields, and those are noted where they occur.
 */
package com.ixbefen.helpers.api.apimodels;

import java.util.List;

public class Machine {
    /**
     * Ints default to 0. machineType, usageCalculation and serviceFrequency are bare numbers with
     * no range check here. riskAssessmentID and safeWorkProcedureID are IDs only and are never
     * resolved to objects by this class, and machineGroupID sits beside the separate machineGroup
     * field.
     */
    public int machineID, companyID, machineType, manYear, serviceFrequency, riskAssessmentID, safeWorkProcedureID, machineGroupID, usageCalculation;
    /**
     * All of these are Strings even where the name suggests a number, date or colour, such as
     * openFaultCount, serviceTimeFrameMonths, nextServiceDate or prestartColor. Nothing here
     * parses them, so a caller that needs a count or a date must convert the text and handle null,
     * because each stays null until set.
     */
    public String name, numberPlate, openFaultCount, make, modelNumber, dateAquired, serialNumber, engineNumber, vinNumber, color,
            registrationNR, licenceDiskExpiryDate, dateModified, dateAdded, description, serviceTimeFrameMonths, driverOperatorName,
            prestart, prestartColor, prestartData, prestartIcon, lastServiceDate, nextServiceColor, nextServiceDate, nextServiceData,
            lastServiceType, nextServiceType, licenceDiskColor, machineTypeColor, burnRateData, avgBurnRateData;
    /**
     * Readings and rates are doubles that default to 0.0, and none is derived from another. For
     * example, setting currentHourKm to 1200 while nextServiceHourKm is 1000 does not set
     * machineRequiresService, which has to be set on its own.
     */
    public double currentMonthlyUsage, averageMonthlyUsage, fuelTankCapacity, normalConsumption, lastServiceHourKm, nextServiceHourKm,
            dryRate, wetRate, currentHourKm, currentMonthlyFuel, currentConsumption;

    /**
     * Held separately from companyID, so changing either leaves the other as it was.
     */
    public Company company;
    /**
     * Flags default to false. deleted and hideMachine are only stored values, and isSelected is
     * kept per instance, so two objects for the same machine can disagree.
     */
    public boolean machineRequiresService, deleted, hideMachine, isSelected;

    /**
     * Both lists are null until set and are held by reference. A caller that adds to the list
     * returned by getserviceIntervals or getmachineTaskTemplates changes the list this machine
     * holds.
     */
    public List<ServiceInterval> serviceIntervals;
    public List<MachineTaskTemplate> machineTaskTemplates;

    /**
     * Separate from machineGroupID, so setting the group object does not copy its machineGroupID
     * into this machine's field.
     */
    public MachineGroup machineGroup;

    public double getaverageMonthlyUsage() {
        return averageMonthlyUsage;
    }

    public String getavgBurnRateData() {
        return avgBurnRateData;
    }

    public String getburnRateData() {
        return burnRateData;
    }

    public String getcolor() {
        return color;
    }

    public Company getcompany() {
        return company;
    }

    public int getcompanyID() {
        return companyID;
    }

    public double getcurrentConsumption() {
        return currentConsumption;
    }

    public double getcurrentHourKm() {
        return currentHourKm;
    }

    public double getcurrentMonthlyFuel() {
        return currentMonthlyFuel;
    }

    public double getcurrentMonthlyUsage() {
        return currentMonthlyUsage;
    }

    public String getdateAdded() {
        return dateAdded;
    }

    public String getdateAquired() {
        return dateAquired;
    }

    public String getdateModified() {
        return dateModified;
    }

    public boolean getdeleted() {
        return deleted;
    }

    public String getdescription() {
        return description;
    }

    /**
     * Returns driverOperatorName, while the accessor pair is named driverOperator, so there is no
     * getter called getdriverOperatorName.
     */
    public String getdriverOperator() {
        return driverOperatorName;
    }

    public double getdryRate() {
        return dryRate;
    }

    public String getengineNumber() {
        return engineNumber;
    }

    public double getfuelTankCapacity() {
        return fuelTankCapacity;
    }

    public boolean gethideMachine() {
        return hideMachine;
    }

    public boolean getisSelected() {
        return isSelected;
    }

    public String getlastServiceDate() {
        return lastServiceDate;
    }

    public double getlastServiceHourKm() {
        return lastServiceHourKm;
    }

    public String getlastServiceType() {
        return lastServiceType;
    }

    public String getlicenceDiskColor() {
        return licenceDiskColor;
    }

    public String getlicenceDiskExpiryDate() {
        return licenceDiskExpiryDate;
    }

    /**
     * Returns the numberPlate field, which has no accessor under its own name. registrationNR is a
     * separate field with its own accessors and is not kept in step with this one.
     */
    public String getlicenseNumber() {
        return numberPlate;
    }

    public MachineGroup getmachineGroup() {
        return machineGroup;
    }

    public int getmachineGroupID() {
        return machineGroupID;
    }

    public int getmachineID() {
        return machineID;
    }

    public boolean getmachineRequiresService() {
        return machineRequiresService;
    }

    public List<MachineTaskTemplate> getmachineTaskTemplates() {
        return machineTaskTemplates;
    }

    public int getmachineType() {
        return machineType;
    }

    public String getmachineTypeColor() {
        return machineTypeColor;
    }

    public String getmake() {
        return make;
    }

    public int getmanYear() {
        return manYear;
    }

    public String getmodelNumber() {
        return modelNumber;
    }

    public String getname() {
        return name;
    }

    public String getnextServiceColor() {
        return nextServiceColor;
    }

    public String getnextServiceData() {
        return nextServiceData;
    }

    public String getnextServiceDate() {
        return nextServiceDate;
    }

    public double getnextServiceHourKm() {
        return nextServiceHourKm;
    }

    public String getnextServiceType() {
        return nextServiceType;
    }

    public double getnormalConsumption() {
        return normalConsumption;
    }

    /**
     * Returns the count as text, so comparing it with zero needs a null check and parsing first.
     */
    public String getopenFaultCount() {
        return openFaultCount;
    }

    public String getprestart() {
        return prestart;
    }

    public String getprestartColor() {
        return prestartColor;
    }

    public String getprestartData() {
        return prestartData;
    }

    public String getprestartIcon() {
        return prestartIcon;
    }

    public String getregistrationNR() {
        return registrationNR;
    }

    public int getriskAssessmentID() {
        return riskAssessmentID;
    }

    public int getsafeWorkProcedureID() {
        return safeWorkProcedureID;
    }

    public String getserialNumber() {
        return serialNumber;
    }

    public int getserviceFrequency() {
        return serviceFrequency;
    }

    public List<ServiceInterval> getserviceIntervals() {
        return serviceIntervals;
    }

    public String getserviceTimeFrameMonths() {
        return serviceTimeFrameMonths;
    }

    /**
     * Returns the stored int as it is, and this class gives its values no meaning.
     */
    public int getusageCalculation() {
        return usageCalculation;
    }

    public String getvinNumber() {
        return vinNumber;
    }

    public double getwetRate() {
        return wetRate;
    }

    public void setaverageMonthlyUsage(double averageMonthlyUsage) {
        this.averageMonthlyUsage = averageMonthlyUsage;
    }

    public void setavgBurnRateData(String avgBurnRateData) {
        this.avgBurnRateData = avgBurnRateData;
    }

    public void setburnRateData(String burnRateData) {
        this.burnRateData = burnRateData;
    }

    public void setcolor(String color) {
        this.color = color;
    }

    public void setcompany(Company company) {
        this.company = company;
    }

    public void setcompanyID(int companyID) {
        this.companyID = companyID;
    }

    public void setcurrentConsumption(double currentConsumption) {
        this.currentConsumption = currentConsumption;
    }

    public void setcurrentHourKm(double currentHourKm) {
        this.currentHourKm = currentHourKm;
    }

    public void setcurrentMonthlyFuel(double currentMonthlyFuel) {
        this.currentMonthlyFuel = currentMonthlyFuel;
    }

    public void setcurrentMonthlyUsage(double currentMonthlyUsage) {
        this.currentMonthlyUsage = currentMonthlyUsage;
    }

    public void setdateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setdateAquired(String dateAquired) {
        this.dateAquired = dateAquired;
    }

    public void setdateModified(String dateModified) {
        this.dateModified = dateModified;
    }

    /**
     * Only sets the flag; the record and its lists stay fully populated.
     */
    public void setdeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setdescription(String description) {
        this.description = description;
    }

    /**
     * Writes driverOperatorName, the field that getdriverOperator reads.
     */
    public void setdriverOperator(String driverOperatorName) {
        this.driverOperatorName = driverOperatorName;
    }

    public void setdryRate(double dryRate) {
        this.dryRate = dryRate;
    }

    public void setengineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public void setfuelTankCapacity(double fuelTankCapacity) {
        this.fuelTankCapacity = fuelTankCapacity;
    }

    /**
     * Only stores the flag, and nothing here filters out hidden machines.
     */
    public void sethideMachine(boolean hideMachine) {
        this.hideMachine = hideMachine;
    }

    public void setisSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setlastServiceDate(String lastServiceDate) {
        this.lastServiceDate = lastServiceDate;
    }

    public void setlastServiceHourKm(double lastServiceHourKm) {
        this.lastServiceHourKm = lastServiceHourKm;
    }

    public void setlastServiceType(String lastServiceType) {
        this.lastServiceType = lastServiceType;
    }

    public void setlicenceDiskColor(String licenceDiskColor) {
        this.licenceDiskColor = licenceDiskColor;
    }

    public void setlicenceDiskExpiryDate(String licenceDiskExpiryDate) {
        this.licenceDiskExpiryDate = licenceDiskExpiryDate;
    }

    /**
     * Writes numberPlate, which getlicenseNumber returns, and leaves registrationNR untouched.
     */
    public void setlicenseNumber(String numberPlate) {
        this.numberPlate = numberPlate;
    }

    public void setmachineGroup(MachineGroup machineGroup) {
        this.machineGroup = machineGroup;
    }

    public void setmachineGroupID(int machineGroupID) {
        this.machineGroupID = machineGroupID;
    }

    public void setmachineID(int machineID) {
        this.machineID = machineID;
    }

    /**
     * Only stores the flag, and it is not recomputed when the service date or reading setters run.
     */
    public void setmachineRequiresService(boolean machineRequiresService) {
        this.machineRequiresService = machineRequiresService;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes by the caller show up
     * here; null is accepted.
     */
    public void setmachineTaskTemplates(List<MachineTaskTemplate> machineTaskTemplates) {
        this.machineTaskTemplates = machineTaskTemplates;
    }

    public void setmachineType(int machineType) {
        this.machineType = machineType;
    }

    public void setmachineTypeColor(String machineTypeColor) {
        this.machineTypeColor = machineTypeColor;
    }

    public void setmake(String make) {
        this.make = make;
    }

    /**
     * Stored without a range check, so a 0 here may mean never set or an actual value of 0.
     */
    public void setmanYear(int manYear) {
        this.manYear = manYear;
    }

    public void setmodelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public void setname(String name) {
        this.name = name;
    }

    public void setnextServiceColor(String nextServiceColor) {
        this.nextServiceColor = nextServiceColor;
    }

    public void setnextServiceData(String nextServiceData) {
        this.nextServiceData = nextServiceData;
    }

    public void setnextServiceDate(String nextServiceDate) {
        this.nextServiceDate = nextServiceDate;
    }

    public void setnextServiceHourKm(double nextServiceHourKm) {
        this.nextServiceHourKm = nextServiceHourKm;
    }

    public void setnextServiceType(String nextServiceType) {
        this.nextServiceType = nextServiceType;
    }

    public void setnormalConsumption(double normalConsumption) {
        this.normalConsumption = normalConsumption;
    }

    public void setopenFaultCount(String openFaultCount) {
        this.openFaultCount = openFaultCount;
    }

    public void setprestart(String prestart) {
        this.prestart = prestart;
    }

    public void setprestartColor(String prestartColor) {
        this.prestartColor = prestartColor;
    }

    public void setprestartData(String prestartData) {
        this.prestartData = prestartData;
    }

    public void setprestartIcon(String prestartIcon) {
        this.prestartIcon = prestartIcon;
    }

    public void setregistrationNR(String registrationNR) {
        this.registrationNR = registrationNR;
    }

    public void setriskAssessmentID(int riskAssessmentID) {
        this.riskAssessmentID = riskAssessmentID;
    }

    public void setsafeWorkProcedureID(int safeWorkProcedureID) {
        this.safeWorkProcedureID = safeWorkProcedureID;
    }

    public void setserialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setserviceFrequency(int serviceFrequency) {
        this.serviceFrequency = serviceFrequency;
    }

    /**
     * Stores the given list by reference, with no copy and no null check, in the same way as
     * setmachineTaskTemplates.
     */
    public void setserviceIntervals(List<ServiceInterval> serviceIntervals) {
        this.serviceIntervals = serviceIntervals;
    }

    public void setserviceTimeFrameMonths(String serviceTimeFrameMonths) {
        this.serviceTimeFrameMonths = serviceTimeFrameMonths;
    }

    public void setusageCalculation(int usageCalculation) {
        this.usageCalculation = usageCalculation;
    }

    public void setvinNumber(String vinNumber) {
        this.vinNumber = vinNumber;
    }

    /**
     * Stores the rate as given; dryRate is a separate field, and neither changes when the other is
     * set.
     */
    public void setwetRate(double wetRate) {
        this.wetRate = wetRate;
    }
}
