/*
 * Records one replaced part against a machine: the part's identity, maker and descriptive text,
 * who added it and when, and the machine's id, name and hours at that point. Every value is a
 * string passed straight through the Set methods and returned by the Get methods, so nothing is
 * parsed, validated or defaulted and unset fields read as null.
 */
package com.ixbefen.entities.maintenance;

public class Machine_PartReplacement {
    private String Machine_PartReplacementId ,PartNumber ,PartName ,PartCategory ,PartCode ,PartManufacturer ,PartDescription ,
    AdditionalInformation ,ExternalLink_A ,ExternalLink_B ,SerialNumber ,CompanyId ,UserId ,DateAdded ,MachineId ,MachineName ,
            MachineHours ,deleted ;

    //     Setters
    public void SetMachine_PartReplacementId(String Machine_PartReplacementId){this.Machine_PartReplacementId = Machine_PartReplacementId ;}

    public void SetPartNumber(String PartNumber){this.PartNumber = PartNumber ;}

    public void SetPartName(String PartName){this.PartName = PartName ;}

    public void SetPartCategory(String PartCategory){this.PartCategory = PartCategory ;}

    public void SetPartCode(String PartCode){this.PartCode = PartCode ;}

    public void SetPartManufacturer(String PartManufacturer){this.PartManufacturer = PartManufacturer ;}

    public void SetPartDescription(String PartDescription){this.PartDescription = PartDescription ;}

    public void SetAdditionalInformation(String AdditionalInformation){this.AdditionalInformation = AdditionalInformation ;}

    /**
     * The two external link fields accept any string; nothing here checks that they form a link.
     */
    public void SetExternalLink_A(String ExternalLink_A){this.ExternalLink_A = ExternalLink_A ;}

    public void SetExternalLink_B(String ExternalLink_B){this.ExternalLink_B = ExternalLink_B ;}

    public void SetSerialNumber(String SerialNumber){this.SerialNumber = SerialNumber ;}

    public void SetCompanyId(String CompanyId){this.CompanyId = CompanyId ;}

    public void SetUserId(String UserId){this.UserId = UserId ;}

    public void SetDateAdded(String DateAdded){this.DateAdded = DateAdded ;}

    /**
     * MachineId, MachineName and MachineHours are copies held as text, so they keep the values
     * given when the record was filled even if the machine's own data later changes.
     */
    public void SetMachineId(String MachineId){this.MachineId = MachineId ;}

    public void SetMachineName(String MachineName){this.MachineName = MachineName ;}

    public void SetMachineHours(String MachineHours){this.MachineHours = MachineHours ;}

    /**
     * The deleted marker is a string, not a boolean, and setting it only stores the value; no
     * getter hides or clears other fields when it is set.
     */
    public void Setdeleted(String deleted){this.deleted = deleted ;}


    //        Getters
    public String GetMachine_PartReplacementId(){return Machine_PartReplacementId ;}

    public String GetPartNumber(){return PartNumber ;}

    public String GetPartName(){return PartName ;}

    public String GetPartCategory(){return PartCategory ;}

    public String GetPartCode(){return PartCode ;}

    public String GetPartManufacturer(){return PartManufacturer ;}

    public String GetPartDescription(){return PartDescription ;}

    public String GetAdditionalInformation(){return AdditionalInformation ;}

    public String GetExternalLink_A(){return ExternalLink_A ;}

    public String GetExternalLink_B(){return ExternalLink_B ;}

    public String GetSerialNumber(){return SerialNumber ;}

    public String GetCompanyId(){return CompanyId ;}

    public String GetUserId(){return UserId ;}

    public String GetDateAdded(){return DateAdded ;}

    public String GetMachineId(){return MachineId ;}

    public String GetMachineName(){return MachineName ;}

    public String GetMachineHours(){return MachineHours ;}

    public String Getdeleted(){return deleted ;}

}
