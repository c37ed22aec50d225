/*
 * Holds a diesel tank's id, name, description and figures as strings, stored by the set methods
 * and returned unchanged by the get methods, with null for anything not yet set.
 */
package com.ixbefen.entities.maintenance;

public class SourceTank {
    private String DieselTankId ,OnServer ,Description ,Name ,LatestReading ,CurrentBalance ;


    //==============================================================Setters
    public void setDieselTankId(String DieselTankId ){this.DieselTankId  = DieselTankId ;}

    public void setOnServer(String OnServer){this.OnServer = OnServer;}

    public void setDescription(String Description){this.Description = Description;}

    public void setName(String Name){this.Name = Name ;}

    /**
     * LatestReading and CurrentBalance are separate values; setting a reading does not update the
     * balance, so callers keep the two in step.
     */
    public void setLatestReading(String LatestReading){this.LatestReading = LatestReading ;}

    public void setCurrentBalance(String CurrentBalance){this.CurrentBalance = CurrentBalance;}


    //===========================================================Getters
    public String getDieselTankId(){return DieselTankId ;}

    public String getOnServer(){return OnServer ;}

    public String getDescription(){return Description ;}

    public String getName(){return Name ;}

    public String getLatestReading(){return LatestReading ;}

    public String getCurrentBalance(){return CurrentBalance;}
}
