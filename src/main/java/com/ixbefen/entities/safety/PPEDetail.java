/*
 * Describes one protective-equipment item: image, name, description, maker, service lifespan,
 * expiry action, service start date, last issued date and usability, all as Strings, plus a
 * boolean checked mark.
 */
package com.ixbefen.entities.safety;

public class PPEDetail {
	private String PPEDetailsId;
	private String imageData;
	private String name;
	private String description;
	private String manifacturer;
	/**
	 * Stored as text with no unit or range check, so any value given is returned as it is.
	 */
	private String inServiceLifespan;
	private String expiryAction;
	private String issueServiceStartDate;
	/**
	 * Stored as a String despite its name, so no true/false normalisation happens here.
	 */
	private String isUsable;
	private String LastIssuedDate;
	/**
	 * The only primitive field: it defaults to false rather than null, so an unset object reads as
	 * unchecked, while every other field stays null until set.
	 */
	private boolean checked;

	public String getPPEDetailsId() {
		return PPEDetailsId;
	}
	public String getLastIssuedDate() {
		return LastIssuedDate;
	}
	public String getimageData() {
		return imageData;
	}
	public String getinServiceLifespan() {
		return inServiceLifespan;
	}
	public String getissueServiceStartDate() {
		return issueServiceStartDate;
	}
	public String getisUsable() {
		return isUsable;
	}
	public String getmanifacturer() {
		return manifacturer;
	}
	public String getname() {
		return name;
	}
	public String getdescription() {
		return description;
	}
	public String getexpiryAction() {
		return expiryAction;
	}
	/**
	 * Uses the get prefix for a boolean, which JavaBeans accepts alongside is.
	 */
	public boolean getchecked() {
		return checked;
	}
	
	public void setPPEDetailsId(String ppeDetailsId) {
		PPEDetailsId = ppeDetailsId;
	}
	public void setimageData(String imageData) {
		this.imageData = imageData;
	}
	public void setinServiceLifespan(String inServiceLifespan) {
		this.inServiceLifespan = inServiceLifespan;
	}
	public void setissueServiceStartDate(String issueServiceStartDate) {
		this.issueServiceStartDate = issueServiceStartDate;
	}
	public void setisUsable(String isUsable) {
		this.isUsable = isUsable;
	}
	public void setmanifacturer(String manifacturer) {
		this.manifacturer = manifacturer;
	}
	public void setname(String name) {
		this.name = name;
	}
	public void setdescription(String description) {
		this.description = description;
	}
	public void setexpiryAction(String expiryAction) {
		this.expiryAction = expiryAction;
	}
	public void setchecked(boolean checked) {
		this.checked = checked;
	}
	public void setLastIssuedDate(String lastIssuedDate) {
		LastIssuedDate = lastIssuedDate;
	}
	
	
	
}
