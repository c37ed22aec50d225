/*
 * Pairs a setting name with its numeric ID in a mutable bean whose public fields each have a plain
 * get/set pair.
 */
package com.ixbefen.helpers.api.apimodels;

public class UserSetting {
    public String settingName;
    public int userSettingID;
    public String getsettingName(){
        return settingName;
    }
    public int getuserSettingID(){
        return userSettingID;
    }
    public void setsettingName(String value) {
        this.settingName = value;
    }
    public void setuserSettingID(int value) {
        this.userSettingID = value;
    }
}
