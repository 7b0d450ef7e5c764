/*
 * Groups a vendor's identity and payment details, such as site, bank name, account name and
 * number, employee number and codes, as twelve strings with getters and setters. Instances can
 * only be built through the twelve-argument constructor, since no no-argument constructor is
 * declared; the setters then let single fields change afterwards.
 */
package com.beans;

public class VendorBean {
	String vendorType;
	String vendorSiteName;
	String vendorAccountName;
	/**
	 * Ids are kept as strings, so a value such as 00123 keeps its leading zeros and no numeric
	 * range applies.
	 */
	String vendorId;
	String bankName;
	/**
	 * A plain string, not a boolean; whatever text is stored here is returned unchanged.
	 */
	String defaultAccount;
	String vendorName;
	String employeeNo;
	String vendorCode;
	/**
	 * Stored and returned exactly as given; this class attaches no meaning or check to it.
	 */
	String failure;
	String vendorAccountNo;
	String id; 
	
	public String getVendorType() {
		return vendorType;
	}
	public void setVendorType(String vendorType) {
		this.vendorType = vendorType;
	}
	public String getVendorSiteName() {
		return vendorSiteName;
	}
	public void setVendorSiteName(String vendorSiteName) {
		this.vendorSiteName = vendorSiteName;
	}
	public String getVendorAccountName() {
		return vendorAccountName;
	}
	public void setVendorAccountName(String vendorAccountName) {
		this.vendorAccountName = vendorAccountName;
	}
	public String getVendorId() {
		return vendorId;
	}
	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}
	public String getBankName() {
		return bankName;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public String getDefaultAccount() {
		return defaultAccount;
	}
	public void setDefaultAccount(String defaultAccount) {
		this.defaultAccount = defaultAccount;
	}
	public String getVendorName() {
		return vendorName;
	}
	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}
	public String getEmployeeNo() {
		return employeeNo;
	}
	public void setEmployeeNo(String employeeNo) {
		this.employeeNo = employeeNo;
	}
	public String getVendorCode() {
		return vendorCode;
	}
	public void setVendorCode(String vendorCode) {
		this.vendorCode = vendorCode;
	}
	public String getFailure() {
		return failure;
	}
	public void setFailure(String failure) {
		this.failure = failure;
	}
	public String getVendorAccountNo() {
		return vendorAccountNo;
	}
	public void setVendorAccountNo(String vendorAccountNo) {
		this.vendorAccountNo = vendorAccountNo;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	
	
	/**
	 * Includes every field, the account number and bank name among them, in declaration order;
	 * unset fields print as null.
	 */
	public String toString() {
		return "VendorBean [vendorType=" + vendorType + ", vendorSiteName=" + vendorSiteName + ", vendorAccountName="
				+ vendorAccountName + ", vendorId=" + vendorId + ", bankName=" + bankName + ", defaultAccount="
				+ defaultAccount + ", vendorName=" + vendorName + ", employeeNo=" + employeeNo + ", vendorCode="
				+ vendorCode + ", failure=" + failure + ", vendorAccountNo=" + vendorAccountNo + ", id=" + id + "]";
	}
	/**
	 * Twelve String parameters in the same order as the field declarations; since all share one
	 * type, a swapped pair such as vendorId and vendorCode compiles and is stored in the wrong
	 * fields.
	 */
	public VendorBean(String vendorType, String vendorSiteName, String vendorAccountName, String vendorId,
			String bankName, String defaultAccount, String vendorName, String employeeNo, String vendorCode,
			String failure, String vendorAccountNo, String id) {
		super();
		this.vendorType = vendorType;
		this.vendorSiteName = vendorSiteName;
		this.vendorAccountName = vendorAccountName;
		this.vendorId = vendorId;
		this.bankName = bankName;
		this.defaultAccount = defaultAccount;
		this.vendorName = vendorName;
		this.employeeNo = employeeNo;
		this.vendorCode = vendorCode;
		this.failure = failure;
		this.vendorAccountNo = vendorAccountNo;
		this.id = id;
	}
}
