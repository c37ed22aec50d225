/*
 * Holds one risk record as public fields with get/set pairs named get or set plus the exact field
 * name; each accessor only reads or assigns its field.
 */
package com.ixbefen.helpers.api.apimodels;

public class Risk {

	public int riskID;
	/**
	 * consequency, exposure and probability are stored as separate ints; nothing here combines
	 * them into a score, and an unset value stays 0.
	 */
	public int consequency;
	public boolean deleted;
	public int hazardID;
	public int exposure;
	/**
	 * onlyInRAM is set to false explicitly, which matches the Java default, so a new Risk reports
	 * false until setonlyInRAM is called.
	 */
	public boolean onlyInRAM = false;
	public String riskType;
	public String name;
	public int probability;
	/**
	 * Both timestamps are raw strings, returned exactly as stored and null until set.
	 */
	public String dateAdded;
	public String dateModified;
	public int getconsequency()
	{
		return this.consequency;	
	}

	public String getdateAdded()
	{
		return this.dateAdded;	
	}

	public String getdateModified()
	{
		return this.dateModified;	
	}

	public boolean getdeleted()
	{
		return this.deleted;	
	}

	public int getexposure()
	{
		return this.exposure;	
	}

	public int gethazardID()
	{
		return this.hazardID;	
	}

	public String getname()
	{
		return this.name;	
	}

	public boolean getonlyInRAM()
	{
		return this.onlyInRAM;	
	}

	public int getprobability()
	{
		return this.probability;	
	}

	public int getriskID()
	{
		return this.riskID;	
	}

	public String getriskType()
	{
		return this.riskType;	
	}

	public void setconsequency(int value)
	{
		this.consequency = value;	
	}

	public void setdateAdded(String value)
	{
		this.dateAdded = value;	
	}

	public void setdateModified(String value)
	{
		this.dateModified = value;	
	}

	public void setdeleted(boolean value)
	{
		this.deleted = value;	
	}

	public void setexposure(int value)
	{
		this.exposure = value;	
	}

	public void sethazardID(int value)
	{
		this.hazardID = value;	
	}

	public void setname(String value)
	{
		this.name = value;	
	}

	public void setonlyInRAM(boolean value)
	{
		this.onlyInRAM = value;	
	}

	public void setprobability(int value)
	{
		this.probability = value;	
	}

	public void setriskID(int value)
	{
		this.riskID = value;	
	}

	public void setriskType(String value)
	{
		this.riskType = value;	
	}

}
