/*
 * Gathers one asset's identity, ownership, location, service schedule and display details into a
 * single mutable holder of strings, filled through the Set methods and read through the Get
 * methods. Each field has a matching getter and setter that store or return the reference
 * unchanged, with no parsing, defaulting or checks, so unset fields read as null.
 */
package com.ixbefen.entities.maintenance;

public class EaziAsset {
    /**
     * Dates, hour counts and model year are held as text, so comparing them with String.compareTo
     * orders characters rather than numbers: "900" sorts after "1000" because '9' is greater than
     * '1'.
     */
    private String MachineId ,AssetNumber ,MachineTypeDescription ,MachineStatus ,RentalOrderNumber ,LoadTestDate ,LastEngineDate ,
            LastEngineHours ,NextEngineHours ,LastHydraulicDate ,LastHydraulicHours ,NextHydraulicHours ,PDIDate ,CurrentHours ,
            ModelYear ,ModelNumber ,Product ,SerialNumber ,Make ,NextEngineDate ,NextHydraDate ,LoadTestColor ,PDIColor ,
            EngineDateColor ,HydraColor ,QCDate ,OldAssetNumber ,StatusImage ,LocationName ,CompanyId ,CustomerName ;

    public String GetMachineId(){return MachineId ;}

    public String GetAssetNumber(){return AssetNumber ;}

    /**
     * OldAssetNumber is a separate field from AssetNumber; replacing AssetNumber does not move the
     * previous value into it.
     */
    public String GetOldAssetNumber(){return OldAssetNumber ;}

    public String GetMachineTypeDescription(){return MachineTypeDescription ;}

    public String GetMachineStatus(){return MachineStatus ;}

    /**
     * StatusImage is stored apart from MachineStatus, so updating the status leaves the image
     * value as it was.
     */
    public String GetStatusImage(){return StatusImage;}

    /**
     * LoadTestDate and LoadTestColor are independent fields; setting a date leaves its colour
     * untouched, so any caller that changes one must set the other itself to keep them consistent.
     */
    public String GetLoadTestDate(){return LoadTestDate ;}

    public String GetLastEngineDate(){return LastEngineDate ;}

    /**
     * Last and next engine hours are stored separately, and NextEngineHours is not computed from
     * LastEngineHours or CurrentHours here; the same holds for the hydraulic pair.
     */
    public String GetLastEngineHours(){return LastEngineHours ;}

    public String GetNextEngineHours(){return NextEngineHours ;}

    public String GetLastHydraulicDate(){return LastHydraulicDate ;}

    public String GetLastHydraulicHours(){return LastHydraulicHours ;}

    public String GetNextHydraulicHours(){return NextHydraulicHours ;}

    public String GetPDIDate(){return PDIDate ;}

    public String GetQCDate(){return QCDate ;}

    public String GetCurrentHours(){return CurrentHours ;}

    public String GetModelYear(){return ModelYear ;}

    public String GetModelNumber(){return ModelNumber ;}

    public String GetProduct(){return Product ;}

    public String GetSerialNumber(){return SerialNumber ;}

    public String GetMake(){return Make ;}

    public String GetRentalOrderNumber() {return RentalOrderNumber ;}

    /**
     * NextEngineDate and NextHydraDate are set directly rather than derived from the last service
     * dates, and their colours in EngineDateColor and HydraColor change only through their own
     * setters.
     */
    public String GetNextEngineDate(){return NextEngineDate ;}

    public String GetNextHydraDate(){return NextHydraDate ;}

    public String GetLoadTestColor(){return LoadTestColor ;}

    public String GetEngineDateColor(){return EngineDateColor ;}

    public String GetHydraColor(){return HydraColor ;}

    public String GetPDIColor(){return PDIColor ;}

    /**
     * CustomerName, LocationName and CompanyId are plain copies of text, not links to other
     * objects, so they do not follow later changes made elsewhere.
     */
    public String GetCustomerName(){return CustomerName ;}

    public String GetLocationName(){return LocationName ;}

    public String GetCompanyId(){return CompanyId ;}


//==========================================Setters
    public void SetMachineId(String MachineId){this.MachineId = MachineId ;}

    public void SetAssetNumber(String AssetNumber){this.AssetNumber = AssetNumber ;}

    public void SetOldAssetNumber(String OldAssetNumber){this.OldAssetNumber = OldAssetNumber ;}

    public void SetMachineTypeDescription(String MachineTypeDescription){this.MachineTypeDescription = MachineTypeDescription ;}

    public void SetMachineStatus(String MachineStatus){this.MachineStatus = MachineStatus;}

    public void SetStatusImage(String StatusImage){this.StatusImage = StatusImage;}

    public void SetLoadTestDate(String LoadTestDate){this.LoadTestDate = LoadTestDate ;}

    public void SetLastEngineDate(String LastEngineDate){this.LastEngineDate = LastEngineDate ;}

    public void SetLastEngineHours(String LastEngineHours){this.LastEngineHours = LastEngineHours ;}

    public void SetNextEngineHours(String NextEngineHours){this.NextEngineHours = NextEngineHours ;}

    public void SetLastHydraulicDate(String LastHydraulicDate){this.LastHydraulicDate = LastHydraulicDate ;}

    public void SetLastHydraulicHours(String LastHydraulicHours){this.LastHydraulicHours = LastHydraulicHours ;}

    public void SetNextHydraulicHours(String NextHydraulicHours){this.NextHydraulicHours = NextHydraulicHours ;}

    public void SetPDIDate(String PDIDate){this.PDIDate = PDIDate;}

    public void SetQCDate(String QCDate){this.QCDate = QCDate;}

    public void SetCurrentHours(String CurrentHours){this.CurrentHours = CurrentHours;}

    public void SetModelYear(String ModelYear){this.ModelYear = ModelYear ;}

    public void SetModelNumber(String ModelNumber){this.ModelNumber = ModelNumber;}

    public void SetProduct(String Product){this.Product = Product;}

    public void SetSerialNumber(String SerialNumber){this.SerialNumber = SerialNumber;}

    public void SetMake(String Make){this.Make = Make ;}

    public void SetRentalOrderNumber(String RentalOrderNumber){this.RentalOrderNumber = RentalOrderNumber;}

    public void SetNextEngineDate(String NextEngineDate){this.NextEngineDate = NextEngineDate;}

    public void SetNextHydraDate(String NextHydraDate){this.NextHydraDate = NextHydraDate;}

    public void SetLoadTestColor(String LoadTestColor){this.LoadTestColor = LoadTestColor ;}

    public void SetEngineDateColor(String EngineDateColor){this.EngineDateColor = EngineDateColor ;}

    public void SetHydraColor(String HydraColor){this.HydraColor = HydraColor ;}

    public void SetPDIColor(String PDIColor){this.PDIColor = PDIColor ;}

    public void SetCustomerName(String CustomerName){this.CustomerName = CustomerName ;}

    public void SetLocationName(String LocationName){this.LocationName = LocationName ;}

    public void SetCompanyId(String CompanyId){this.CompanyId = CompanyId ;}

}
