/*
 * Holds one project record: an int projectId and seven strings. The strings are the bu code,
 * project code, name, three "is" flags and the ou code. The constructor sets all eight fields and
 * the setters replace them one by one. toString prints them all.
 */
package com.beans;

public class ProjectBean {
	/**
	 * A primitive int, so it cannot be null; an id that was never set reads as 0.
	 */
	int projectId;
	String buCode;
	String projectCode;
	String projectName;
	/**
	 * The three flags are plain Strings; nothing here checks or normalises their values.
	 */
	String isValidity;
	String isPost;
	String isParentValue;
	String ouCode;
	public int getProjectId() {
		return projectId;
	}
	public void setProjectId(int projectId) {
		this.projectId = projectId;
	}
	public String getBuCode() {
		return buCode;
	}
	public void setBuCode(String buCode) {
		this.buCode = buCode;
	}
	public String getProjectCode() {
		return projectCode;
	}
	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}
	public String getProjectName() {
		return projectName;
	}
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	public String getIsValidity() {
		return isValidity;
	}
	public void setIsValidity(String isValidity) {
		this.isValidity = isValidity;
	}
	public String getIsPost() {
		return isPost;
	}
	public void setIsPost(String isPost) {
		this.isPost = isPost;
	}
	public String getIsParentValue() {
		return isParentValue;
	}
	public void setIsParentValue(String isParentValue) {
		this.isParentValue = isParentValue;
	}
	public String getOuCode() {
		return ouCode;
	}
	public void setOuCode(String ouCode) {
		this.ouCode = ouCode;
	}
	
	/**
	 * Output begins with "Project [" rather than the class name, so searches in logs must use that
	 * prefix.
	 */
	@Override
	public String toString() {
		return "Project [projectId=" + projectId + ", buCode=" + buCode + ", projectCode=" + projectCode
				+ ", projectName=" + projectName + ", isValidity=" + isValidity + ", isPost=" + isPost
				+ ", isParentValue=" + isParentValue + ", ouCode=" + ouCode + "]";
	}
	/**
	 * One int followed by seven positional Strings in field order; swapping any two String
	 * arguments compiles and silently stores values in the wrong fields.
	 */
	public ProjectBean( int projectId, String buCode,
			String projectCode,String projectName,String isValidity,String isPost,String isParentValue,String ouCode){
			this.projectId = projectId;
			this.buCode = buCode;
			this.projectCode = projectCode;
			this.projectName = projectName;
			this.isValidity = isValidity;
			this.isPost = isPost;
			this.isParentValue = isParentValue;
			this.ouCode = ouCode;
			
		}
}
