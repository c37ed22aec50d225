/*
 * Holds one tyre record as a mutable bean: identifiers for the record, the task, the adding user
 * and the machine, a date kept as text, and six numbered positions. Each position carries a
 * pressure, a serial number and a thread depth. Every field is public and also has a plain get/set
 * pair, so a value written through either route is seen by the other. No method validates,
 * converts or derives anything; each accessor only reads or assigns one field.
 */
package com.ixbefen.helpers.api.apimodels;

public class TyreRecord {
    public int addedByUserID;
    public int atkTaskID;
    /**
     * dateAdded is stored exactly as the caller gives it; nothing here parses it, so any format or
     * null passes through unchanged.
     */
    public String dateAdded;
    /**
     * machine and machineID are independent fields: setting the object does not update the ID, and
     * the reverse, so a caller that sets one keeps the other in step itself.
     */
    public com.ixbefen.helpers.api.apimodels.Machine machine;
    public int machineID;
    /**
     * Positions 1 to 6 are six separate field triples rather than an array, so code that walks
     * every position must name each one, and adding a seventh means three new fields and six
     * accessors. An unset pressure or depth reads 0.0 and an unset serial number reads null.
     */
    public double p1_Pressure;
    public String p1_SerialNumber;
    public double p1_ThreadDepth;
    public double p2_Pressure;
    public String p2_SerialNumber;
    public double p2_ThreadDepth;
    public double p3_Pressure;
    public String p3_SerialNumber;
    public double p3_ThreadDepth;
    public double p4_Pressure;
    public String p4_SerialNumber;
    public double p4_ThreadDepth;
    public double p5_Pressure;
    public String p5_SerialNumber;
    public double p5_ThreadDepth;
    public double p6_Pressure;
    public String p6_SerialNumber;
    public double p6_ThreadDepth;
    /**
     * tyreRecordID defaults to 0 until set, so a freshly built record cannot be told apart from
     * one whose ID really is 0.
     */
    public int tyreRecordID;
    public int getaddedByUserID(){
        return addedByUserID;
    }
    public int getatkTaskID(){
        return atkTaskID;
    }
    public String getdateAdded(){
        return dateAdded;
    }
    public com.ixbefen.helpers.api.apimodels.Machine getmachine(){
        return machine;
    }
    public int getmachineID(){
        return machineID;
    }
    public double getp1_Pressure(){
        return p1_Pressure;
    }
    public String getp1_SerialNumber(){
        return p1_SerialNumber;
    }
    public double getp1_ThreadDepth(){
        return p1_ThreadDepth;
    }
    public double getp2_Pressure(){
        return p2_Pressure;
    }
    public String getp2_SerialNumber(){
        return p2_SerialNumber;
    }
    public double getp2_ThreadDepth(){
        return p2_ThreadDepth;
    }
    public double getp3_Pressure(){
        return p3_Pressure;
    }
    public String getp3_SerialNumber(){
        return p3_SerialNumber;
    }
    public double getp3_ThreadDepth(){
        return p3_ThreadDepth;
    }
    public double getp4_Pressure(){
        return p4_Pressure;
    }
    public String getp4_SerialNumber(){
        return p4_SerialNumber;
    }
    public double getp4_ThreadDepth(){
        return p4_ThreadDepth;
    }
    public double getp5_Pressure(){
        return p5_Pressure;
    }
    public String getp5_SerialNumber(){
        return p5_SerialNumber;
    }
    public double getp5_ThreadDepth(){
        return p5_ThreadDepth;
    }
    public double getp6_Pressure(){
        return p6_Pressure;
    }
    public String getp6_SerialNumber(){
        return p6_SerialNumber;
    }
    public double getp6_ThreadDepth(){
        return p6_ThreadDepth;
    }
    public int gettyreRecordID(){
        return tyreRecordID;
    }
    public void setaddedByUserID(int value) {
        this.addedByUserID = value;
    }
    public void setatkTaskID(int value) {
        this.atkTaskID = value;
    }
    public void setdateAdded(String value) {
        this.dateAdded = value;
    }
    /**
     * Stores the reference as given, so later changes made to that Machine object are visible
     * through this record.
     */
    public void setmachine(com.ixbefen.helpers.api.apimodels.Machine value) {
        this.machine = value;
    }
    public void setmachineID(int value) {
        this.machineID = value;
    }
    public void setp1_Pressure(double value) {
        this.p1_Pressure = value;
    }
    public void setp1_SerialNumber(String value) {
        this.p1_SerialNumber = value;
    }
    public void setp1_ThreadDepth(double value) {
        this.p1_ThreadDepth = value;
    }
    public void setp2_Pressure(double value) {
        this.p2_Pressure = value;
    }
    public void setp2_SerialNumber(String value) {
        this.p2_SerialNumber = value;
    }
    public void setp2_ThreadDepth(double value) {
        this.p2_ThreadDepth = value;
    }
    public void setp3_Pressure(double value) {
        this.p3_Pressure = value;
    }
    public void setp3_SerialNumber(String value) {
        this.p3_SerialNumber = value;
    }
    public void setp3_ThreadDepth(double value) {
        this.p3_ThreadDepth = value;
    }
    public void setp4_Pressure(double value) {
        this.p4_Pressure = value;
    }
    public void setp4_SerialNumber(String value) {
        this.p4_SerialNumber = value;
    }
    public void setp4_ThreadDepth(double value) {
        this.p4_ThreadDepth = value;
    }
    public void setp5_Pressure(double value) {
        this.p5_Pressure = value;
    }
    public void setp5_SerialNumber(String value) {
        this.p5_SerialNumber = value;
    }
    public void setp5_ThreadDepth(double value) {
        this.p5_ThreadDepth = value;
    }
    public void setp6_Pressure(double value) {
        this.p6_Pressure = value;
    }
    public void setp6_SerialNumber(String value) {
        this.p6_SerialNumber = value;
    }
    public void setp6_ThreadDepth(double value) {
        this.p6_ThreadDepth = value;
    }
    public void settyreRecordID(int value) {
        this.tyreRecordID = value;
    }
}
