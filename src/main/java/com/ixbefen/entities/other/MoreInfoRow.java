/*
 * Holds one row of three strings, RowTitle, CrateValue and TimeDisplay, each read and written
 * through its own getter and setter and null until set.
 */
package com.ixbefen.entities.other;

public class MoreInfoRow {

    public String GetRowTitle() {
        return RowTitle;
    }
    public String GetCrateValue() {
        return CrateValue;
    }
    public String GetTimeDisplay() {
        return TimeDisplay;
    }

    public void SetRowTitle(String value) {
        RowTitle = value;
    }
    public void SetCrateValue(String value) {
        CrateValue = value;
    }
    public void SetTimeDisplay(String value) {
        TimeDisplay = value;
    }

    //instance fields
    private String RowTitle;
    private String CrateValue;
    private String TimeDisplay;
}
