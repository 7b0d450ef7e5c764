/*
 * An immutable pair of company code and name, set by the constructor and read through
 * getCompanycode (lower-case c) and getCompanyName.
 */
package com.beans;

/**
 * 公司 (md ou): its code and name.
 */
public class CompanyBean {
	String companyCode;
	String companyName;

	public CompanyBean(String companyCode, String companyName) {
		this.companyCode = companyCode;
		this.companyName = companyName;
	}

	public String getCompanycode() {
		return companyCode;
	}

	public String getCompanyName() {
		return companyName;
	}

	@Override
	public String toString() {
		return "CompanyBean [companyCode=" + companyCode + ", companyName=" + companyName + "]";
	}
}
