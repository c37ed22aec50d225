/*
 * Holds one recorded safety violation as a plain mutable record: ids for the violation type,
 * machine, guilty user, recording user, company and image, plus a date, severity, alert flag and
 * sound clip, all kept as Strings. Each field starts null and is read or written only through its
 * own getter and setter. Nothing validates, converts or cross-checks the values, so callers decide
 * how dates, severity and flags are formatted.
 */
package com.ixbefen.entities.safety;

public class CommitedSafetyViolation {
	private String CommittedSafetyViolationId;
	private String MachineId;
	private String guiltyUserId;
	private String violationname;
	private String SafetyViolationId;
	private String userid;
	private String dateDone;
	private String companyId;
	private String imageId;
	/**
	 * Kept as a String rather than a boolean, so any text is accepted and the class never
	 * interprets it.
	 */
	private String beenAllerted;
	private String Severity;
	private String SoundClipData;
	
	public String getCommittedSafetyViolationId() {
		return CommittedSafetyViolationId;
	}
	public String getMachineId() {
		return MachineId;
	}
	/**
	 * The capitalised Get/Set prefix here falls outside the JavaBeans get/set pattern, so
	 * introspection-based property lookup will not find SoundClipData; callers use these two
	 * methods by name.
	 */
	public String GetSoundClipData() {
		return SoundClipData;
	}
	public String getguiltyUserId() {
		return guiltyUserId;
	}
	public String getviolationname() {
		return violationname;
	}
	public String getSafetyViolationId() {
		return SafetyViolationId;
	}
	public String getuserid() {
		return userid;
	}
	public String getdateDone() {
		return dateDone;
	}
	public String getcompanyId() {
		return companyId;
	}
	public String getimageId() {
		return imageId;
	}
	public String getbeenAllerted() {
		return beenAllerted;
	}
	public String getSeverity() {
		return Severity;
	}
	public void setCommittedSafetyViolationId(String committedSafetyViolationId) {
		CommittedSafetyViolationId = committedSafetyViolationId;
	}
	public void setMachineId(String machineId) {
		MachineId = machineId;
	}
	public void setguiltyUserId(String guiltyUserId) {
		this.guiltyUserId = guiltyUserId;
	}
	public void setviolationname(String violationname) {
		this.violationname = violationname;
	}
	public void setSafetyViolationId(String safetyViolationId) {
		SafetyViolationId = safetyViolationId;
	}
	public void setuserid(String userid) {
		this.userid = userid;
	}
	public void setdateDone(String dateDone) {
		this.dateDone = dateDone;
	}
	public void setcompanyId(String companyId) {
		this.companyId = companyId;
	}
	public void setimageId(String imageId) {
		this.imageId = imageId;
	}
	public void setbeenAllerted(String beenAllerted) {
		this.beenAllerted = beenAllerted;
	}
	public void setSeverity(String severity) {
		Severity = severity;
	}
	public void SetSoundClipData(String soundClipData) {
		SoundClipData = soundClipData;
	}
	
	
}
