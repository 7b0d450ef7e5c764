/*
 * Describes a payment target: vendor name, site name, account name, account number and an Integer
 * pay type. It has two constructors. One sets all five fields. The other leaves all five null for
 * the setters to fill later.
 */
package com.beans;

public class PaymentApplyBean {

	@Override
	public String toString() {
		return "PaymentApplyBean [vendorName=" + vendorName + ", vendorSiteName=" + vendorSiteName
				+ ", vendorAccountName=" + vendorAccountName + ", vendorAccountNo=" + vendorAccountNo + ", payType="
				+ payType + "]";
	}
	public String getVendorName() {
		return vendorName;
	}
	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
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
	public String getVendorAccountNo() {
		return vendorAccountNo;
	}
	public void setVendorAccountNo(String vendorAccountNo) {
		this.vendorAccountNo = vendorAccountNo;
	}
	/**
	 * payType is a boxed Integer, so it can be null; unboxing it into an int on the caller's side
	 * would then throw NullPointerException.
	 */
	public Integer getPayType() {
		return payType;
	}
	public void setPayType(Integer payType) {
		this.payType = payType;
	}
	private String vendorName;
	private String vendorSiteName;
	private String vendorAccountName;
	private String vendorAccountNo;
	/**
	 * Private fields, unlike most sibling beans, so access from other classes goes only through
	 * the accessors.
	 */
	private Integer payType;
	
	public PaymentApplyBean(String vendorName, String vendorSiteName, String vendorAccountName, String vendorAccountNo, Integer payType) {
		this.vendorName = vendorName;
		this.vendorSiteName = vendorSiteName;
		this.vendorAccountName = vendorAccountName;
		this.vendorAccountNo = vendorAccountNo;
		this.payType = payType;
	}
	/**
	 * Leaves every field null, including payType, until the setters are called.
	 */
	public PaymentApplyBean(){}
}
