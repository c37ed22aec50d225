/*
 * Holds one diesel fill entry for a machine as plain text fields that callers fill through the Set
 * methods and read back through the Get methods; no field is parsed or checked, so every value
 * starts null and reads back exactly as last set.
 */
package com.ixbefen.entities.maintenance;

public class DieselFillHistory {
    private String MachineId ,DieselFillRecordId ,SourceTank ,FillDate ,Litres ,ConsumptionRate ,Hours ;

    public String GetDieselFillRecordId(){return DieselFillRecordId ;}

    public String GetMachineId(){return MachineId ;}

    public String GetLitres(){return Litres ;}

    public String GetConsumptionRate(){return ConsumptionRate ;}

    public String GetFillDate(){return FillDate ;}

    /**
     * GetourceTank is the reader for the value stored by SetSourceTank.
     */
    public String GetourceTank(){return SourceTank ;}

    public String GetHours(){return Hours ;}

    //==========================Setters
    public void SetDieselFillRecordId(String DieselFillRecordId){this.DieselFillRecordId = DieselFillRecordId;}

    public void SetMachineId(String MachineId){this.MachineId = MachineId;}

    public void SetLitres(String Litres){this.Litres = Litres;}

    public void SetConsumptionRate(String ConsumptionRate){this.ConsumptionRate = ConsumptionRate;}

    public void SetFillDate(String FillDate){this.FillDate = FillDate;}

    public void SetSourceTank(String SourceTank){this.SourceTank = SourceTank;}

    public void SetHours(String Hours){this.Hours = Hours;}
}
