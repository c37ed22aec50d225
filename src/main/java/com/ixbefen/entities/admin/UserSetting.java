/*
 * Pairs a named setting with a user id and a selected flag: three Strings that start as null and a
 * boolean that starts as false. The accessors are plain, with no check on either id or the name.
 */
package com.ixbefen.entities.admin;

public class UserSetting {

    private String SetingName, userSettingId,userId;
    private boolean Selected;

    public String getSetingName() {
        return SetingName;
    }

    public String getuserSettingId(){
        return userSettingId;
    }

    public String getuserId(){
        return userId;
    }

    public boolean getSelected(){
        return  Selected;
    }

    public void setSetingName(String SetingName) {
        this.SetingName = SetingName;
    }

    public void setuserId(String userId){
        this.userId=userId;
    }

    public void setSelected(boolean Selected) {
        this.Selected = Selected;
    }

    public void setuserSettingId(String userSettingId){
        this.userSettingId=userSettingId;
    }

}
