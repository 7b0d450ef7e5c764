/*
 * Holds one crew member's link to a group as seven String values: a crew id, the employee id, code
 * and name, a group code and id, and a createdBy value. The seven-argument constructor fills every
 * field at once, and the getters and setters read or replace them one at a time; nothing checks or
 * converts the values.
 */
package com.beans;

public class AccountingPoolGroupUserBean {
	String crewId;
	 String crewEmpId ;
	 String crewEmpCode ;
	 String crewEmpName ;
	 String groupCode ;
	 String groupId ;
	  String createdBy;


	
	
	
	public String getCrewId() {
		return crewId;
	}

	public void setCrewId(String crewId) {
		this.crewId = crewId;
	}

	public String getCrewEmpId() {
		return crewEmpId;
	}

	public void setCrewEmpId(String crewEmpId) {
		this.crewEmpId = crewEmpId;
	}

	public String getCrewEmpCode() {
		return crewEmpCode;
	}

	public void setCrewEmpCode(String crewEmpCode) {
		this.crewEmpCode = crewEmpCode;
	}

	public String getCrewEmpName() {
		return crewEmpName;
	}

	public void setCrewEmpName(String crewEmpName) {
		this.crewEmpName = crewEmpName;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	
	
	
	

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}


	@Override
	public String toString() {
		return "AccountingPoolGroupUserBean [crewId=" + crewId + ", crewEmpId=" + crewEmpId + ", crewEmpCode=" + crewEmpCode
				+ ", crewEmpName=" + crewEmpName + ", groupCode=" + groupCode + ", groupId=" + groupId
				+ ", createdBy=" + createdBy + "]";
	}

	/**
	 * This is the only constructor declared, so Java adds no no-argument one and any code that
	 * builds this class must pass all seven values; since every parameter is a String, swapping
	 * two arguments still compiles.
	 */
	public AccountingPoolGroupUserBean(String crewId, String crewEmpId, String crewEmpCode, String crewEmpName,
			String groupCode, String groupId, String createdBy) {
		super();
		this.crewId = crewId;
		this.crewEmpId = crewEmpId;
		this.crewEmpCode = crewEmpCode;
		this.crewEmpName = crewEmpName;
		this.groupCode = groupCode;
		this.groupId = groupId;
		this.createdBy = createdBy;
	}
	
	
}
