/*
 * Records one button click as text: which button and an up/down value, who clicked it (company,
 * user id, full name, team, occupation), a block name, short and long dates, two spare values and
 * a sync marker. Each field has exactly one getter and one setter and nothing else, so the object
 * holds whatever was last assigned, with null for anything never set.
 */
package com.ixbefen.entities.other;

public class ButtonClicks {

        public String GetButtonClickId() {
        return ButtonClickId;
    }
    public String GetVal_UpDown() {
        return Val_UpDown;
    }
    public String GetCompanyId() { return CompanyId; }
    public String GetUserId() { return UserId; }
    public String GetFullName() {
        return FullName;
    }
    public String GetTeamName() {
        return TeamName;
    }
    public String GetOccupation() {
        return Occupation;
    }
    public String GetBlockName() {
        return BlockName;
    }
    public String GetShortDate() {
        return ShortDate;
    }
    public String GetLongDate() {
        return LongDate;
    }
    /**
     * AdditionalValue and AdditionalValue_2 are independent slots; the class gives neither a fixed
     * meaning or format.
     */
    public String GetAdditionalValue() { return AdditionalValue; }
    public String GetAdditionalValue_2() { return AdditionalValue_2; }
    /**
     * SyncedToServer is a String, not a boolean, so the class fixes no set of allowed values;
     * readers have to compare against whatever text the writer stored, and an unset marker reads
     * as null.
     */
    public String GetSyncedToServer() {
        return SyncedToServer;
    }


    public void SetButtonClickId(String value) {
        ButtonClickId = value;
    }
    public void SetVal_UpDown(String value) {
        Val_UpDown = value;
    }
    public void SetCompanyId(String value) {
        CompanyId = value;
    }
    public void SetUserId(String value) {
        UserId = value;
    }
    public void SetFullName(String value) {
        FullName = value;
    }
    public void SetTeamName(String value) {
        TeamName = value;
    }
    public void SetOccupation(String value) {
        Occupation = value;
    }
    public void SetBlockName(String value) {
        BlockName = value;
    }
    public void SetShortDate(String value) {
        ShortDate = value;
    }
    public void SetLongDate(String value) {
        LongDate = value;
    }
    public void SetAdditionalValue(String value) {
        AdditionalValue = value;
    }
    public void SetAdditionalValue_2(String value) {
        AdditionalValue_2 = value;
    }
    public void SetSyncedToServer(String value) {
        SyncedToServer = value;
    }



    //instance fields
    private String ButtonClickId;
    private String Val_UpDown;
    private String CompanyId;
    private String UserId;
    private String FullName;
    private String TeamName;
    private String Occupation;
    private String BlockName;
    private String ShortDate;
    private String LongDate ;
    private String AdditionalValue ;
    private String AdditionalValue_2 ;
    private String SyncedToServer ;

}
