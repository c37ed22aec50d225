/*
 * Describes one machine with its identity, type, service schedule, fuel figures and barcode as
 * strings, plus a checked flag, all written through set methods and read through get methods.
 * Values are stored and returned as given, with no parsing or cross-field updates, so the hours,
 * service and fuel figures stay whatever the caller last set.
 */
package com.ixbefen.entities.maintenance;

public class Machine {
    /**
     * The flag is a Boolean object, so it is null until its setter is first called.
     */
    private Boolean IsCkecked ;
    private String MachineName ,MachineModelNumber ,MachineMake ,Hours ,InspectionDate ,ServiceDate ,ServiceFrequency ,
                   MachineTypeId ,MachineId ,CompanyId ,Current_BurnRate ,Avg_BurnRate ,MonthsFuel_Total ,
                   Barcode_Number ,NextServiceHours ,NextServiceType ,TypeDescription ,MachineCategoryName ;

//        Getters
    public String getMachineCategoryName(){return MachineCategoryName ;}

    public String getMachineId(){return MachineId ;}

    public String getCompanyId(){return CompanyId ;}

    // An unset flag counts as not checked
    public boolean getIsCkecked(){ return IsCkecked != null && IsCkecked; }

    public String getMachineName(){ return MachineName;}

    public String getMachineModelNumber(){ return MachineModelNumber;}

    public String getMachineMake(){ return MachineMake;}

    public String getHours(){ return Hours;}

    public String getInspectionDate(){ return InspectionDate;}

    public String getServiceDate(){ return ServiceDate;}

    public String getServiceFrequency(){ return ServiceFrequency;}

    public String getMachineTypeId(){ return MachineTypeId;}

    /**
     * NextServiceHours and NextServiceType are not worked out from Hours or ServiceFrequency here;
     * the caller must set them whenever the schedule changes.
     */
    public String getNextServiceHours(){ return NextServiceHours;}

    public String getNextServiceType(){ return NextServiceType; }

    public String getTypeDescription(){ return TypeDescription; }

    /**
     * Current_BurnRate and Avg_BurnRate are held side by side with MonthsFuel_Total, and none of
     * the three is recalculated when another changes.
     */
    public String getCurrent_BurnRate(){ return Current_BurnRate; }

    public String getAvg_BurnRate(){ return Avg_BurnRate; }

    public String getMonthsFuel_Total(){ return MonthsFuel_Total; }

    public String getBarcode_Number(){ return Barcode_Number; }



    //        Setters
    public void setMachineCategoryName(String MachineCategoryName){this.MachineCategoryName = MachineCategoryName ;}

    public void setMachineId(String MachineId){this.MachineId = MachineId;}

    public void setMachineName(String MachineName){this.MachineName = MachineName;}

    public void setMachineModelNumber(String MachineModelNumber){this.MachineModelNumber = MachineModelNumber;}

    public void setMachineMake(String MachineMake){this.MachineMake = MachineMake;}

    public void setHours(String Hours){this.Hours = Hours;}

    public void setInspectionDate(String InspectionDate){this.InspectionDate = InspectionDate;}

    public void setServiceDate(String ServiceDate){this.ServiceDate = ServiceDate;}

    public void setServiceFrequency(String ServiceFrequency){this.ServiceFrequency = ServiceFrequency;}

    public void setMachineTypeId(String MachineTypeId){this.MachineTypeId = MachineTypeId;}

    /**
     * The parameter is a primitive boolean that is boxed on assignment, so once this is called the
     * flag can never return to null; passing a null Boolean variable here throws
     * NullPointerException during unboxing.
     */
    public void setIsCkecked(boolean IsCkecked){this.IsCkecked = IsCkecked;}

    public void setCompanyId(String CompanyId){this.CompanyId = CompanyId;}

    public void setNextServiceHours(String NextServiceHours){this.NextServiceHours = NextServiceHours;}

    public void setNextServiceType(String NextServiceType){this.NextServiceType = NextServiceType;}

    /**
     * setsetTypeDescription is the only way to store the value read by getTypeDescription.
     */
    public void setsetTypeDescription(String TypeDescription){this.TypeDescription = TypeDescription;}

    public void setCurrent_BurnRate(String Current_BurnRate){this.Current_BurnRate = Current_BurnRate;}

    public void setAvg_BurnRate(String Avg_BurnRate){this.Avg_BurnRate = Avg_BurnRate;}

    public void setMonthsFuel_Total(String MonthsFuel_Total){this.MonthsFuel_Total = MonthsFuel_Total;}

    public void setBarcode_Number(String Barcode_Number){this.Barcode_Number = Barcode_Number;}

}
