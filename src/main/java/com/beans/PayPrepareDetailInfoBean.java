/*
 * Holds one row of payment-preparation detail as nineteen strings. They cover the paying branch,
 * company and account, status and voucher, amount, claim, vendor, invoice, account subject,
 * applicant, dates, reason, service type and project. The constructor fills all nineteen in a
 * single call. Setters replace single values with no validation. toString prints every field in
 * declaration order.
 */
package com.beans;

public class PayPrepareDetailInfoBean {

	/**
	 * 分/子公司代码
	 */
	private String branchNo;

	/**
	 * 付款方式
	 */
	private String payWay;

	/**
	 * 付款公司
	 */
	private String payCompany;

	/**
	 * 付款户名
	 */
	private String accountName;

	/**
	 * 付款状态
	 */
	private String payStatus;

	/**
	 * 资金凭证
	 */
	private String payNo;

	/**
	 * 备付款金额
	 */
	private String preparePayAmount;

	/**
	 * 索赔单号 
	 */
	private String claimNo;

	/**
	 * 供应商名称
	 */
	private String vendorName;

	/**
	 * 供应商类型 
	 */
	private String vendorType;

	/**
	 * 发票号 
	 */
	private String invoiceNo;

	/**
	 * 1级科目名称
	 */
	private String firstAccountName;

	/**
	 * 申请类型 
	 */
	private String applyType;

	/**
	 * 申请人 
	 */
	private String createdBy;

	/**
	 * 申请日期 
	 */
	private String createdTime;

	/**
	 * 付款日期
	 */
	private String payDate;

	/**
	 * 事由
	 */
	private String apply;

	/**
	 * 服务类型 
	 */
	private String serviceType;

	/**
	 * 项目名称 
	 */
	private String projectName;

	/**
	 * Accessors pass values through unchanged; no trimming, null checks or format checks happen
	 * anywhere in this class.
	 */
	public String getBranchNo() {
		return branchNo;
	}

	public void setBranchNo(String branchNo) {
		this.branchNo = branchNo;
	}

	public String getPayWay() {
		return payWay;
	}

	public void setPayWay(String payWay) {
		this.payWay = payWay;
	}

	public String getPayCompany() {
		return payCompany;
	}

	public void setPayCompany(String payCompany) {
		this.payCompany = payCompany;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getPayNo() {
		return payNo;
	}

	public void setPayNo(String payNo) {
		this.payNo = payNo;
	}

	/**
	 * Kept as a String, so a non-numeric or empty amount is accepted here and only fails when a
	 * caller parses it.
	 */
	public String getPreparePayAmount() {
		return preparePayAmount;
	}

	public void setPreparePayAmount(String preparePayAmount) {
		this.preparePayAmount = preparePayAmount;
	}

	/**
	 * claimNo is one of the nineteen positional constructor arguments, placed eighth, after
	 * preparePayAmount and before vendorName.
	 */
	public String getClaimNo() {
		return claimNo;
	}

	public void setClaimNo(String claimNo) {
		this.claimNo = claimNo;
	}

	public String getVendorName() {
		return vendorName;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	public String getVendorType() {
		return vendorType;
	}

	public void setVendorType(String vendorType) {
		this.vendorType = vendorType;
	}

	public String getInvoiceNo() {
		return invoiceNo;
	}

	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}

	public String getFirstAccountName() {
		return firstAccountName;
	}

	public void setFirstAccountName(String firstAccountName) {
		this.firstAccountName = firstAccountName;
	}

	public String getApplyType() {
		return applyType;
	}

	public void setApplyType(String applyType) {
		this.applyType = applyType;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	/**
	 * Both createdTime and payDate are plain strings; whatever date format the supplier used is
	 * kept as-is, and comparing them as text only orders correctly if the formats match.
	 */
	public String getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getApply() {
		return apply;
	}

	public void setApply(String apply) {
		this.apply = apply;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	/**
	 * Takes all nineteen values positionally in field-declaration order, with no other
	 * constructor. Because every parameter is a String, a shifted argument compiles and fills the
	 * wrong columns, for example an amount landing in claimNo.
	 */
	public PayPrepareDetailInfoBean(String branchNo, String payWay, String payCompany, String accountName,
			String payStatus, String payNo, String preparePayAmount, String claimNo, String vendorName,
			String vendorType, String invoiceNo, String firstAccountName, String applyType, String createdBy,
			String createdTime, String payDate, String apply, String serviceType, String projectName) {
		// Calls Object's constructor, which is what Java does anyway without this line.
		super();
		this.branchNo = branchNo;
		this.payWay = payWay;
		this.payCompany = payCompany;
		this.accountName = accountName;
		this.payStatus = payStatus;
		this.payNo = payNo;
		this.preparePayAmount = preparePayAmount;
		this.claimNo = claimNo;
		this.vendorName = vendorName;
		this.vendorType = vendorType;
		this.invoiceNo = invoiceNo;
		this.firstAccountName = firstAccountName;
		this.applyType = applyType;
		this.createdBy = createdBy;
		this.createdTime = createdTime;
		this.payDate = payDate;
		this.apply = apply;
		this.serviceType = serviceType;
		this.projectName = projectName;
	}

	/**
	 * Null fields print as the text null, so an unset payDate shows as payDate=null.
	 */
	@Override
	public String toString() {
		return "PayPrepareDetailInfoBean [branchNo=" + branchNo + ", payWay=" + payWay + ", payCompany=" + payCompany
				+ ", accountName=" + accountName + ", payStatus=" + payStatus + ", payNo=" + payNo
				+ ", preparePayAmount=" + preparePayAmount + ", claimNo=" + claimNo + ", vendorName=" + vendorName
				+ ", vendorType=" + vendorType + ", invoiceNo=" + invoiceNo + ", firstAccountName=" + firstAccountName
				+ ", applyType=" + applyType + ", createdBy=" + createdBy + ", createdTime=" + createdTime + ", payDate="
				+ payDate + ", apply=" + apply + ", serviceType=" + serviceType + ", projectName=" + projectName + "]";
	}

}
