/*
 * Carries the data of a single diesel fill as strings, including open and close readings and the
 * attendant's signature, written and read through lowercase set and get accessors with no
 * conversion or validation.
 */
package com.ixbefen.entities.maintenance;

public class DieselFillRecord {
    /**
     * Every field starts null and accepts any string, including empty; OnServer is kept as text
     * rather than a boolean, so callers must agree on the values stored in it.
     */
    private String DieselFillRecordId ,OnServer ,MachineId ,OpenReading ,CloseReading ,FillDate ,SourceTank ,AttendantSignature ,Hours ;

//===========================================================Getters
    public String getDieselFillRecordId(){return DieselFillRecordId ;}

    public String getOnServer(){return OnServer;}

    public String getMachineId(){return MachineId ;}

    public String getOpenReading(){return OpenReading ;}

    /**
     * Open and close readings are stored independently, and nothing here derives a quantity from
     * them.
     */
    public String getCloseReading(){return CloseReading ;}

    public String getFillDate(){return FillDate ;}

    public String getSourceTank(){return SourceTank ;}

    public String getAttendantSignature(){return AttendantSignature ;}

    public String getHours(){return Hours ;}





//===========================================================Setters
    public void setDieselFillRecordId(String DieselFillRecordId){this.DieselFillRecordId = DieselFillRecordId ;}

    public void setOnServer(String OnServer){this.OnServer = OnServer ;}

    public void setMachineId(String MachineId){this.MachineId = MachineId ;}

    public void setOpenReading(String OpenReading){this.OpenReading = OpenReading ;}

    public void setCloseReading(String CloseReading){this.CloseReading = CloseReading;}

    public void setFillDate(String FillDate){this.FillDate = FillDate;}

    public void setSourceTank(String SourceTank){this.SourceTank = SourceTank;}

    public void setAttendantSignature(String AttendantSignature){this.AttendantSignature = AttendantSignature;}

    public void setHours(String Hours){this.Hours = Hours;}

}
