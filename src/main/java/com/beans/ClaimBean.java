/*
 * Holds one expense claim as twenty-two String fields, from the claim number and applicant details
 * through OU, amount, category, position, remark and ids to two dates. No constructor is declared,
 * so instances come from the implicit no-argument constructor and are filled through setters;
 * toString prints the fields from claimNo to subOrgId.
 */
package com.beans;

public class ClaimBean {
	/**
	 * The explicit null initialisers match Java's default for fields, so removing them changes
	 * nothing; the fields have no access modifier and are open to direct assignment from anywhere
	 * in com.beans.
	 */
	String claimNo = null;
	/**
	 * The applicant and OU field names match the keys written by
	 * ClaimBaseInfomationBean.toJSONString, though the date here is applicationDate rather than
	 * applDate, and nothing in this class copies values between the two.
	 */
	String applEmpName = null;
	String applOrgDeptName = null;
	String applOrgCompany = null;
	String applJobName = null;
	String applJobCode = null;
	String applEmpNo = null;
	String applEmail = null;
	String applPhone = null;
	String isDaibao = null;
	String ouCode = null;
	String ouName = null;
	/**
	 * claimAmount is text, so sums or comparisons need a parse first, and the caller must handle
	 * an empty or null amount.
	 */
	String claimAmount = null;
	String categoryCode = null;
	String categoryName = null;
	String position = null;
	String isAdditional = null;
	String remark = null;
	/**
	 * claimId is a String here while ClaimBaseInfomationBean keeps it as an int, so moving the
	 * value between them needs a conversion that fails on non-numeric text.
	 */
	String claimId = null;
	String subOrgId = null;
	/**
	 * applicationDate and arrivalDate are unparsed Strings, and nothing checks that one comes
	 * before the other.
	 */
	String applicationDate = null;
    String arrivalDate = null;

	public String getApplicationDate() {
		return applicationDate;
	}

	public void setApplicationDate(String applicationDate) {
		this.applicationDate = applicationDate;
	}

	public String getArrivalDate() {
		return arrivalDate;
	}

	public void setArrivalDate(String arrivalDate) {
		this.arrivalDate = arrivalDate;
	}

	public String getClaimNo() {
		return claimNo;
	}

	public void setClaimNo(String claimNo) {
		this.claimNo = claimNo;
	}

	public String getApplEmpName() {
		return applEmpName;
	}

	public void setApplEmpName(String applEmpName) {
		this.applEmpName = applEmpName;
	}

	public String getApplOrgDeptName() {
		return applOrgDeptName;
	}

	public void setApplOrgDeptName(String applOrgDeptName) {
		this.applOrgDeptName = applOrgDeptName;
	}

	public String getApplOrgCompany() {
		return applOrgCompany;
	}

	public void setApplOrgCompany(String applOrgCompany) {
		this.applOrgCompany = applOrgCompany;
	}

	public String getApplJobName() {
		return applJobName;
	}

	public void setApplJobName(String applJobName) {
		this.applJobName = applJobName;
	}

	public String getApplJobCode() {
		return applJobCode;
	}

	public void setApplJobCode(String applJobCode) {
		this.applJobCode = applJobCode;
	}

	public String getApplEmpNo() {
		return applEmpNo;
	}

	public void setApplEmpNo(String applEmpNo) {
		this.applEmpNo = applEmpNo;
	}

	public String getApplEmail() {
		return applEmail;
	}

	public void setApplEmail(String applEmail) {
		this.applEmail = applEmail;
	}

	public String getApplPhone() {
		return applPhone;
	}

	public void setApplPhone(String applPhone) {
		this.applPhone = applPhone;
	}

	public String getIsDaibao() {
		return isDaibao;
	}

	public void setIsDaibao(String isDaibao) {
		this.isDaibao = isDaibao;
	}

	public String getOuCode() {
		return ouCode;
	}

	public void setOuCode(String ouCode) {
		this.ouCode = ouCode;
	}

	public String getOuName() {
		return ouName;
	}

	public void setOuName(String ouName) {
		this.ouName = ouName;
	}

	public String getClaimAmount() {
		return claimAmount;
	}

	public void setClaimAmount(String claimAmount) {
		this.claimAmount = claimAmount;
	}

	public String getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getIsAdditional() {
		return isAdditional;
	}

	public void setIsAdditional(String isAdditional) {
		this.isAdditional = isAdditional;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getClaimId() {
		return claimId;
	}

	public void setClaimId(String claimId) {
		this.claimId = claimId;
	}

	public String getSubOrgId() {
		return subOrgId;
	}

	public void setSubOrgId(String subOrgId) {
		this.subOrgId = subOrgId;
	}
	
	

	/**
	 * Concatenation follows the field declarations from claimNo to subOrgId, and nulls print as
	 * the word null; a field added to the class appears in log output only if it is also added
	 * here.
	 */
	@Override
	public String toString() {
		return "ClaimBean [claimNo=" + claimNo + ", applEmpName=" + applEmpName + ", applOrgDeptName="
				+ applOrgDeptName + ", applOrgCompany=" + applOrgCompany + ", applJobName=" + applJobName
				+ ", applJobCode=" + applJobCode + ", applEmpNo=" + applEmpNo + ", applEmail=" + applEmail
				+ ", applPhone=" + applPhone + ", isDaibao=" + isDaibao + ", ouCode=" + ouCode + ", ouName=" + ouName
				+ ", claimAmount=" + claimAmount + ", categoryCode=" + categoryCode + ", categoryName=" + categoryName
				+ ", position=" + position + ", isAdditional=" + isAdditional + ", remark=" + remark + ", claimId="
				+ claimId + ", subOrgId=" + subOrgId + "]";
	}
	
	
}
