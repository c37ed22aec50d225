/*
 * Carries one equipment type record as String fields with paired getters and setters: id, name,
 * description, owning company, inspector user id, inspector name and a filter name.
 */
package com.ixbefen.entities.safety;

public class EquipmentType {
	private String EquipmentTypeId;
	private String Name;
	private String Description;
	private String CompanyId;
	private String InspectorUserId;
	/**
	 * Stored separately from InspectorUserId and never kept in step with it, so setting one leaves
	 * the other unchanged.
	 */
	private String InspectorName;
	private String FilterName;
	/**
	 * Getters return null for any field that was never set, because no constructor or default
	 * assigns values.
	 */
	public String getEquipmentTypeId() {
		return EquipmentTypeId;
	}
	public String getName() {
		return Name;
	}
	public String getDescription() {
		return Description;
	}
	public String getCompanyId() {
		return CompanyId;
	}
	public String getInspectorUserId() {
		return InspectorUserId;
	}
	public String getInspectorName() {
		return InspectorName;
	}
	public String getFilterName() {
		return FilterName;
	}
	public void setEquipmentTypeId(String equipmentTypeId) {
		EquipmentTypeId = equipmentTypeId;
	}
	public void setName(String name) {
		Name = name;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public void setCompanyId(String companyId) {
		CompanyId = companyId;
	}
	public void setInspectorUserId(String inspectorUserId) {
		InspectorUserId = inspectorUserId;
	}
	public void setInspectorName(String inspectorName) {
		InspectorName = inspectorName;
	}
	public void setFilterName(String filterName) {
		FilterName = filterName;
	}
	
	
}
