/*
 * Holds one control record as plain data: public fields with get/set methods that only return or
 * assign them. The numeric fields consequence, effectPercent, exposure and probability are stored
 * as given, and none is computed from the others here. riskID is held as a bare int, with no
 * object reference or check tied to it.
 */
package com.ixbefen.helpers.api.apimodels;

public class Control {

   public double consequence;
    
	public int controlID;
    
	public String dateAdded;
    
	/**
	 * A plain flag: setting it true removes nothing and changes no other field.
	 */
	public boolean deleted;
    
	/**
	 * No range is enforced, so a value outside any expected percent range is stored unchanged.
	 */
	public double effectPercent;
    
	public double exposure;
    
	public String name;
    
	public double probability;
    
	public int riskID;
    

    public double getconsequence(){
    return consequence;
    }

	public int getcontrolID(){
    return controlID;
    }

	public String getdateAdded(){
    return dateAdded;
    }

	public boolean getdeleted(){
    return deleted;
    }

	public double geteffectPercent(){
    return effectPercent;
    }

	public double getexposure(){
    return exposure;
    }

	public String getname(){
    return name;
    }

	public double getprobability(){
    return probability;
    }

	public int getriskID(){
    return riskID;
    }

    public void setconsequence(double consequence){
    this.consequence = consequence;
    }

	public void setcontrolID(int controlID){
    this.controlID = controlID;
    }

	public void setdateAdded(String dateAdded){
    this.dateAdded = dateAdded;
    }

	public void setdeleted(boolean deleted){
    this.deleted = deleted;
    }

	public void seteffectPercent(double effectPercent){
    this.effectPercent = effectPercent;
    }

	public void setexposure(double exposure){
    this.exposure = exposure;
    }

	public void setname(String name){
    this.name = name;
    }

	public void setprobability(double probability){
    this.probability = probability;
    }

	public void setriskID(int riskID){
    this.riskID = riskID;
    }

}
