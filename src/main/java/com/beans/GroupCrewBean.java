/*
 * Holds five string fields that link a crew member (name, code, employee id) to a crew id and a
 * group id.
 */
package com.beans;

public class GroupCrewBean {

	/**
	 * No toString is defined, so printing an instance shows Object's default class-and-hash text.
	 */
	String crewEmpName;
	String crewEmpCode;
	String crewId;
	String crewEmpId;
	String groupId;
	
	public String getCrewEmpName() {
		return crewEmpName;
	}
	public void setCrewEmpName(String crewEmpName) {
		this.crewEmpName = crewEmpName;
	}
	public String getCrewEmpCode() {
		return crewEmpCode;
	}
	public void setCrewEmpCode(String crewEmpCode) {
		this.crewEmpCode = crewEmpCode;
	}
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
	public String getGroupId() {
		return groupId;
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	

	/**
	 * Five positional Strings in field order; swapping two compiles without error and stores
	 * values in the wrong fields.
	 */
	public GroupCrewBean( String crewEmpName, String crewEmpCode,
			String crewId,String crewEmpId,String groupId){
			this.crewEmpName = crewEmpName;
			this.crewEmpCode = crewEmpCode;
			this.crewId = crewId;
			this.crewEmpId = crewEmpId;
			this.groupId = groupId;
			
		}
}
