/*
 * Records one issue of protective equipment to a user: the item, the company, who received it and
 * who issued it, a signature image payload, issue and inspection dates, and insert and upToDate
 * values. All ten fields are Strings that the accessors pass through unchanged, with no parsing of
 * dates or flags.
 */
package com.ixbefen.entities.safety;

public class IssuedPPE {
	private String IssuedPPEId;
	private String PPEId;
	private String CompanyId;
	private String RecipientUserId;
	private String IssuerUserId;
	private String signatureImageData;
	private String dateIssued;
	private String insert;
	private String upToDate;
	private String inspectionDate;
	public String getinsert() {
		return insert;
	}
	public String getupToDate() {
		return upToDate;
	}
	public String getinspectionDate() {
		return inspectionDate;
	}
	public String getIssuedPPEId() {
		return IssuedPPEId;
	}
	public String getRecipientUserId() {
		return RecipientUserId;
	}
	public String getPPEId() {
		return PPEId;
	}
	public String getIssuerUserId() {
		return IssuerUserId;
	}
	public String getCompanyId() {
		return CompanyId;
	}
	public String getdateIssued() {
		return dateIssued;
	}
	public String getsignatureImageData() {
		return signatureImageData;
	}
	public void setinspectionDate(String inspectionDate) {
		this.inspectionDate = inspectionDate;
	}
	public void setIssuedPPEId(String issuedPPEId) {
		IssuedPPEId = issuedPPEId;
	}
	/**
	 * Setter for RecipientUserId; because its name does not match the setX pattern, JavaBeans
	 * introspection treats RecipientUserId as read-only, and callers must invoke it by this exact
	 * name.
	 */
	public void seRecipientUserIdt(String recipientUserId) {
		RecipientUserId = recipientUserId;
	}
	public void setPPEId(String ppeId) {
		PPEId = ppeId;
	}
	public void setIssuerUserId(String issuerUserId) {
		IssuerUserId = issuerUserId;
	}
	public void setCompanyId(String companyId) {
		CompanyId = companyId;
	}
	public void setdateIssued(String dateIssued) {
		this.dateIssued = dateIssued;
	}
	public void setsignatureImageData(String signatureImageData) {
		this.signatureImageData = signatureImageData;
	}
	public void setinsert(String insert) {
		this.insert = insert;
	}
	public void setupToDate(String upToDate) {
		this.upToDate = upToDate;
	}
	
	
	
}
