/*
 * Holds one result row of a pay-prepare query as twenty-three fields set by position in the
 * constructor. There are no getters or setters, so outside com.beans the contents can be read only
 * through toString. The amounts and the id are Integer objects, so they can be null, and toString
 * then prints "null" for them.
 */
package com.beans;

/**
 * 付款准备单查询结果的一行。
 */
public class QueryPayPrepareInfoBean {
	String applyEmpId;
	/**
	 * A boxed Integer rather than int, so an absent amount can be held as null.
	 */
	Integer applyPaymentAmount;
	String branchNo;
	String claimNo;
	String companyCode;
	String companyName;
	String createdBy;
	String createdTime;
	String endDate;
	Integer id;
	String invoiceNo;
	Integer leftAmount;
	String leftPayDate;
	Integer matchAmount;
	String payStatus;
	String payWay;
	Integer rightAmount;
	String rightPayDate;
	String startDate;
	String status;
	Integer unMatchAmount;
	String vendorName;
	String vendorType;

	/**
	 * The 23 parameters are positional and mix String and Integer. Neighbouring Strings such as
	 * companyCode and companyName can be swapped without a compile error, so call sites must keep
	 * exactly this order.
	 */
	public QueryPayPrepareInfoBean(String applyEmpId, Integer applyPaymentAmount, String branchNo,
			String claimNo, String companyCode, String companyName, String createdBy, String createdTime,
			String endDate, Integer id, String invoiceNo, Integer leftAmount, String leftPayDate,
			Integer matchAmount, String payStatus, String payWay, Integer rightAmount, String rightPayDate,
			String startDate, String status, Integer unMatchAmount, String vendorName, String vendorType) {
		this.applyEmpId = applyEmpId;
		this.applyPaymentAmount = applyPaymentAmount;
		this.branchNo = branchNo;
		this.claimNo = claimNo;
		this.companyCode = companyCode;
		this.companyName = companyName;
		this.createdBy = createdBy;
		this.createdTime = createdTime;
		this.endDate = endDate;
		this.id = id;
		this.invoiceNo = invoiceNo;
		this.leftAmount = leftAmount;
		this.leftPayDate = leftPayDate;
		this.matchAmount = matchAmount;
		this.payStatus = payStatus;
		this.payWay = payWay;
		this.rightAmount = rightAmount;
		this.rightPayDate = rightPayDate;
		this.startDate = startDate;
		this.status = status;
		this.unMatchAmount = unMatchAmount;
		this.vendorName = vendorName;
		this.vendorType = vendorType;
	}

	@Override
	public String toString() {
		// Lists the fields in declaration order, which is also the constructor's order, so the
		// output is a quick check that a row was built with each argument in the right place.
		return "QueryPayPrepareInfoBean [applyEmpId=" + applyEmpId
				+ ", applyPaymentAmount=" + applyPaymentAmount + ", branchNo=" + branchNo
				+ ", claimNo=" + claimNo + ", companyCode=" + companyCode + ", companyName=" + companyName
				+ ", createdBy=" + createdBy + ", createdTime=" + createdTime + ", endDate=" + endDate
				+ ", id=" + id + ", invoiceNo=" + invoiceNo + ", leftAmount=" + leftAmount
				+ ", leftPayDate=" + leftPayDate + ", matchAmount=" + matchAmount + ", payStatus=" + payStatus
				+ ", payWay=" + payWay + ", rightAmount=" + rightAmount + ", rightPayDate=" + rightPayDate
				+ ", startDate=" + startDate + ", status=" + status + ", unMatchAmount=" + unMatchAmount
				+ ", vendorName=" + vendorName + ", vendorType=" + vendorType + "]";
	}
}
