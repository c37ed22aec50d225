/*
 * Holds three display strings for one row (a title, a crate value and a time text), with getters
 * and setters that store and return each value unchanged, null until set.
 */
package com.ixbefen.models.other;

public class MoreInfoRow
{
    private String CrateValue;
    private String RowTitle;
    private String TimeDisplay;

    public String GetCrateValue() {
        return CrateValue;
    }
    public String GetRowTitle() {
        return RowTitle;
    }
    public String GetTimeDisplay() {
        return TimeDisplay;
    }

    public void SetCrateValue(String value) {
        this.CrateValue = value;
    }
    public void SetRowTitle(String value) {
        this.RowTitle = value;
    }
    public void SetTimeDisplay(String value) {
        this.TimeDisplay = value;
    }
}
