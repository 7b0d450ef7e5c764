/*
 * Holds the logged-in user's details as thirteen strings, all set once by the constructor; ten of
 * them have getters and toString prints every field. Claim receives it through setLoginUserBean,
 * and the vendor-loan test shows its userName, department, company and companyDesc reaching the
 * saved claim head as applEmpName, applOrgDeptName, applOrgCompany and ouName.
 */
package com.beans;

/**
 * 当前登录用户信息, as the admin endpoint gives it.
 */
public class AdminUserBean {
	/**
	 * Fields are package-private and have no setters, so code outside com.beans can supply values
	 * only through the constructor.
	 */
	String occupation;
	String companyDesc;
	/**
	 * departmentId, occupationCode and applyDate have no getter; outside com.beans they show up
	 * only in toString.
	 */
	String departmentId;
	String telephone;
	String empNo;
	String userName;
	String substitute;
	String userCode;
	String occupationCode;
	String company;
	String applyDate;
	String department;
	String email;

	/**
	 * All thirteen parameters are Strings taken by position, so two swapped arguments still
	 * compile. The order is occupation, companyDesc, departmentId, telephone, empNo, userName,
	 * substitute, userCode, occupationCode, company, applyDate, department, email.
	 */
	public AdminUserBean(String occupation, String companyDesc, String departmentId, String telephone, String empNo,
			String userName, String substitute, String userCode, String occupationCode, String company,
			String applyDate, String department, String email) {
		this.occupation = occupation;
		this.companyDesc = companyDesc;
		this.departmentId = departmentId;
		this.telephone = telephone;
		this.empNo = empNo;
		this.userName = userName;
		this.substitute = substitute;
		this.userCode = userCode;
		this.occupationCode = occupationCode;
		this.company = company;
		this.applyDate = applyDate;
		this.department = department;
		this.email = email;
	}

	@Override
	public String toString() {
		return "AdminUserBean [occupation=" + occupation + ", companyDesc=" + companyDesc + ", departmentId="
				+ departmentId + ", telephone=" + telephone + ", empNo=" + empNo + ", userName=" + userName
				+ ", substitute=" + substitute + ", userCode=" + userCode + ", occupationCode=" + occupationCode
				+ ", company=" + company + ", applyDate=" + applyDate + ", department=" + department + ", email="
				+ email + "]";
	}

	public String getOccupation() {
		return occupation;
	}

	public String getCompanyDesc() {
		return companyDesc;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getEmpNo() {
		return empNo;
	}

	public String getUserName() {
		return userName;
	}

	public String getSubstitute() {
		return substitute;
	}

	public String getUserCode() {
		return userCode;
	}

	public String getCompany() {
		return company;
	}

	public String getDepartment() {
		return department;
	}

	public String getEmail() {
		return email;
	}
}
