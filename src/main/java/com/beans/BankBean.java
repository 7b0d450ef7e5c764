/*
 * Holds one bank account record as twenty-five String fields: bank and branch names, account name,
 * number and id, business unit and company codes, currency, two pairs of start and end dates,
 * several markers, pay mode, and create and update times and users. No constructor is declared, so
 * the class is built with the implicit no-argument constructor and filled through its setters, and
 * toString prints every field for logging.
 */
package com.beans;

public class BankBean {
	 /**
	  * Every field starts as null and stays null until its setter runs; the fields have no access
	  * modifier, so code in com.beans can also set them directly.
	  */
	 String bankId;
	  String bankName;
	  String bankBranchName;
	  String bankAccountName;
	  String bankAccountNum;
	  String buCode;
	  String compCode;
	  String compName;
	  /**
	   * The currency code is stored as given; nothing in this class checks it against any list of
	   * currencies.
	   */
	  String bankCurrencyCode;
	  /**
	   * Both pairs of dates, bankAccountStartDate/bankAccountEndDate and startDate/endDate, are
	   * plain Strings with no parsing, so ordering or range checks must be done by the caller
	   * after converting them; nothing keeps the two pairs consistent with each other.
	   */
	  String bankAccountStartDate;
	  String bankAccountEndDate;
	  String startDate;
	  String endDate;
	  /**
	   * The fields named with is- or ending in Flag are Strings rather than booleans, so callers
	   * compare their contents with equals, and a null means the setter was never called.
	   */
	  String isValidity;
	  String createTime;
	  String isEmsValidty;
	  String defaultPay;
	  /**
	   * bankAccountId is a separate field from bankId and bankAccountNum; setting any one of them
	   * leaves the others unchanged.
	   */
	  String bankAccountId;
	  String updateTime;
	  String createUser;
	  String updateUser;
	  String bankAreaCode;
	  String payMode;
	  String isDefaultPayMode;
	  String arUseEnableFlag;
	public String getBankId() {
		return bankId;
	}
	public void setBankId(String bankId) {
		this.bankId = bankId;
	}
	public String getBankName() {
		return bankName;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public String getBankBranchName() {
		return bankBranchName;
	}
	public void setBankBranchName(String bankBranchName) {
		this.bankBranchName = bankBranchName;
	}
	public String getBankAccountName() {
		return bankAccountName;
	}
	public void setBankAccountName(String bankAccountName) {
		this.bankAccountName = bankAccountName;
	}
	public String getBankAccountNum() {
		return bankAccountNum;
	}
	public void setBankAccountNum(String bankAccountNum) {
		this.bankAccountNum = bankAccountNum;
	}
	public String getBuCode() {
		return buCode;
	}
	public void setBuCode(String buCode) {
		this.buCode = buCode;
	}
	public String getCompCode() {
		return compCode;
	}
	public void setCompCode(String compCode) {
		this.compCode = compCode;
	}
	public String getCompName() {
		return compName;
	}
	public void setCompName(String compName) {
		this.compName = compName;
	}
	public String getBankCurrencyCode() {
		return bankCurrencyCode;
	}
	public void setBankCurrencyCode(String bankCurrencyCode) {
		this.bankCurrencyCode = bankCurrencyCode;
	}
	public String getBankAccountStartDate() {
		return bankAccountStartDate;
	}
	public void setBankAccountStartDate(String bankAccountStartDate) {
		this.bankAccountStartDate = bankAccountStartDate;
	}
	public String getBankAccountEndDate() {
		return bankAccountEndDate;
	}
	public void setBankAccountEndDate(String bankAccountEndDate) {
		this.bankAccountEndDate = bankAccountEndDate;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public String getIsValidity() {
		return isValidity;
	}
	public void setIsValidity(String isValidity) {
		this.isValidity = isValidity;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getIsEmsValidty() {
		return isEmsValidty;
	}
	public void setIsEmsValidty(String isEmsValidty) {
		this.isEmsValidty = isEmsValidty;
	}
	public String getDefaultPay() {
		return defaultPay;
	}
	public void setDefaultPay(String defaultPay) {
		this.defaultPay = defaultPay;
	}
	public String getBankAccountId() {
		return bankAccountId;
	}
	public void setBankAccountId(String bankAccountId) {
		this.bankAccountId = bankAccountId;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public String getCreateUser() {
		return createUser;
	}
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}
	public String getUpdateUser() {
		return updateUser;
	}
	public void setUpdateUser(String updateUser) {
		this.updateUser = updateUser;
	}
	public String getBankAreaCode() {
		return bankAreaCode;
	}
	public void setBankAreaCode(String bankAreaCode) {
		this.bankAreaCode = bankAreaCode;
	}
	public String getPayMode() {
		return payMode;
	}
	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}
	public String getIsDefaultPayMode() {
		return isDefaultPayMode;
	}
	public void setIsDefaultPayMode(String isDefaultPayMode) {
		this.isDefaultPayMode = isDefaultPayMode;
	}
	public String getArUseEnableFlag() {
		return arUseEnableFlag;
	}
	public void setArUseEnableFlag(String arUseEnableFlag) {
		this.arUseEnableFlag = arUseEnableFlag;
	}



	/**
	 * Builds the text by concatenating all twenty-five fields in declaration order, so a null
	 * field appears as the word null; a field added to the class shows up in log output only if it
	 * is also added here.
	 */
	@Override
	public String toString() {
		return "BankBean [bankId=" + bankId + ", bankName=" + bankName + ", bankBranchName=" + bankBranchName
				+ ", bankAccountName=" + bankAccountName + ", bankAccountNum=" + bankAccountNum + ", buCode=" + buCode
				+ ", compCode=" + compCode + ", compName=" + compName + ", bankCurrencyCode=" + bankCurrencyCode
				+ ", bankAccountStartDate=" + bankAccountStartDate + ", bankAccountEndDate=" + bankAccountEndDate
				+ ", startDate=" + startDate + ", endDate=" + endDate + ", isValidity=" + isValidity + ", createTime="
				+ createTime + ", isEmsValidty=" + isEmsValidty + ", defaultPay=" + defaultPay + ", bankAccountId="
				+ bankAccountId + ", updateTime=" + updateTime + ", createUser=" + createUser + ", updateUser="
				+ updateUser + ", bankAreaCode=" + bankAreaCode + ", payMode=" + payMode + ", isDefaultPayMode="
				+ isDefaultPayMode + ", arUseEnableFlag=" + arUseEnableFlag + "]";
	}
	
	
}
