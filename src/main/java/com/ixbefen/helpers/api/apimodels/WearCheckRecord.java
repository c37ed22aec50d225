/*
 * Holds one wear check record for a machine as a mutable bean: component and fluid descriptions,
 * sample number and status text, diagnosis, severity and feedback text, three boolean flags and
 * two integer IDs. Every field is public and has a get/set pair that only reads or assigns it, and
 * no value is parsed, validated or derived from another.
 */
package com.ixbefen.helpers.api.apimodels;

public class WearCheckRecord {
    /**
     * Accessor names copy each field name exactly after get or set, including its spelling and
     * casing, so renaming a field means renaming its pair and anything that looks the members up
     * by name.
     */
    public String componementMakeDescrption;
    public String componentDescription;
    public String componentMakeModel;
    public String componentName;
    public String componentTestClass;
    /**
     * dateCreated, recieved, sampleTaken and sampleComplete are strings, so no format or ordering
     * among them is checked and any text or null is kept as given.
     */
    public String dateCreated;
    public String diagnosis;
    public String equipmenT_INACTIVEMARK;
    public String feedback;
    /**
     * filterChanged, fluidDrained and repeatProblem default to false, so a record whose flags were
     * never set reads false for all three.
     */
    public boolean filterChanged;
    public boolean fluidDrained;
    public String fluidMake;
    public String fluidMakeDescription;
    public String fuelType;
    public String jobNr;
    /**
     * machineID is the only link to a machine here; there is no machine object, so callers resolve
     * it themselves.
     */
    public int machineID;
    public String problemCategory;
    public String recieved;
    public boolean repeatProblem;
    public String reportGroup;
    public String sampleComplete;
    /**
     * sampleNumber and jobNr are strings too, so leading zeros or mixed characters survive
     * unchanged.
     */
    public String sampleNumber;
    public String sampleTaken;
    /**
     * severity and problemCategory are free text; nothing here restricts them to a fixed set, so
     * comparisons against them depend on exact string values.
     */
    public String severity;
    /**
     * smr is held as a string rather than a number, so any arithmetic on it needs a parse by the
     * caller.
     */
    public String smr;
    public int wearCheckRecordID;
    public String getcomponementMakeDescrption(){
        return componementMakeDescrption;
    }
    public String getcomponentDescription(){
        return componentDescription;
    }
    public String getcomponentMakeModel(){
        return componentMakeModel;
    }
    public String getcomponentName(){
        return componentName;
    }
    public String getcomponentTestClass(){
        return componentTestClass;
    }
    public String getdateCreated(){
        return dateCreated;
    }
    public String getdiagnosis(){
        return diagnosis;
    }
    public String getequipmenT_INACTIVEMARK(){
        return equipmenT_INACTIVEMARK;
    }
    public String getfeedback(){
        return feedback;
    }
    public boolean getfilterChanged(){
        return filterChanged;
    }
    public boolean getfluidDrained(){
        return fluidDrained;
    }
    public String getfluidMake(){
        return fluidMake;
    }
    public String getfluidMakeDescription(){
        return fluidMakeDescription;
    }
    public String getfuelType(){
        return fuelType;
    }
    public String getjobNr(){
        return jobNr;
    }
    public int getmachineID(){
        return machineID;
    }
    public String getproblemCategory(){
        return problemCategory;
    }
    public String getrecieved(){
        return recieved;
    }
    public boolean getrepeatProblem(){
        return repeatProblem;
    }
    public String getreportGroup(){
        return reportGroup;
    }
    public String getsampleComplete(){
        return sampleComplete;
    }
    public String getsampleNumber(){
        return sampleNumber;
    }
    public String getsampleTaken(){
        return sampleTaken;
    }
    public String getseverity(){
        return severity;
    }
    public String getsmr(){
        return smr;
    }
    public int getwearCheckRecordID(){
        return wearCheckRecordID;
    }
    public void setcomponementMakeDescrption(String value) {
        this.componementMakeDescrption = value;
    }
    public void setcomponentDescription(String value) {
        this.componentDescription = value;
    }
    public void setcomponentMakeModel(String value) {
        this.componentMakeModel = value;
    }
    public void setcomponentName(String value) {
        this.componentName = value;
    }
    public void setcomponentTestClass(String value) {
        this.componentTestClass = value;
    }
    public void setdateCreated(String value) {
        this.dateCreated = value;
    }
    public void setdiagnosis(String value) {
        this.diagnosis = value;
    }
    public void setequipmenT_INACTIVEMARK(String value) {
        this.equipmenT_INACTIVEMARK = value;
    }
    public void setfeedback(String value) {
        this.feedback = value;
    }
    public void setfilterChanged(boolean value) {
        this.filterChanged = value;
    }
    public void setfluidDrained(boolean value) {
        this.fluidDrained = value;
    }
    public void setfluidMake(String value) {
        this.fluidMake = value;
    }
    public void setfluidMakeDescription(String value) {
        this.fluidMakeDescription = value;
    }
    public void setfuelType(String value) {
        this.fuelType = value;
    }
    public void setjobNr(String value) {
        this.jobNr = value;
    }
    public void setmachineID(int value) {
        this.machineID = value;
    }
    public void setproblemCategory(String value) {
        this.problemCategory = value;
    }
    public void setrecieved(String value) {
        this.recieved = value;
    }
    public void setrepeatProblem(boolean value) {
        this.repeatProblem = value;
    }
    public void setreportGroup(String value) {
        this.reportGroup = value;
    }
    public void setsampleComplete(String value) {
        this.sampleComplete = value;
    }
    public void setsampleNumber(String value) {
        this.sampleNumber = value;
    }
    public void setsampleTaken(String value) {
        this.sampleTaken = value;
    }
    public void setseverity(String value) {
        this.severity = value;
    }
    public void setsmr(String value) {
        this.smr = value;
    }
    public void setwearCheckRecordID(int value) {
        this.wearCheckRecordID = value;
    }
}
