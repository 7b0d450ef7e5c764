/*
 * Holds one company's payment configuration: a code and a name, four flags held as strings, and
 * five fields typed as Object. The flags cover bill use, capital-plan use, and automatic payment
 * creation for public and private payments. Because the five Object fields accept any value,
 * readers must know and cast to the real type. The only constructor sets all eleven fields at
 * once. No toString is defined.
 */
package com.beans;

public class PaymentConfigBean {

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * Returns Object; a caller casting to the wrong type gets a ClassCastException at the cast,
	 * not here.
	 */
	public Object getLocalCashierList() {
		return localCashierList;
	}

	public void setLocalCashierList(Object localCashierList) {
		this.localCashierList = localCashierList;
	}

	/**
	 * The flag is returned as raw text with no parsing, so callers compare strings and decide
	 * themselves what counts as enabled.
	 */
	public String getIsBillEnable() {
		return isBillEnable;
	}

	public void setIsBillEnable(String isBillEnable) {
		this.isBillEnable = isBillEnable;
	}

	public String getIsCapitalPlanEnable() {
		return isCapitalPlanEnable;
	}

	public void setIsCapitalPlanEnable(String isCapitalPlanEnable) {
		this.isCapitalPlanEnable = isCapitalPlanEnable;
	}

	/**
	 * The public and private auto-create flags are separate fields and are set independently;
	 * nothing here keeps them consistent.
	 */
	public String getIsAutoCreatePaymentPublic() {
		return isAutoCreatePaymentPublic;
	}

	public void setIsAutoCreatePaymentPublic(String isAutoCreatePaymentPublic) {
		this.isAutoCreatePaymentPublic = isAutoCreatePaymentPublic;
	}

	public String getIsAutoCreatePaymentPrivate() {
		return isAutoCreatePaymentPrivate;
	}

	public void setIsAutoCreatePaymentPrivate(String isAutoCreatePaymentPrivate) {
		this.isAutoCreatePaymentPrivate = isAutoCreatePaymentPrivate;
	}

	public Object getManualEmpIdList() {
		return manualEmpIdList;
	}

	public void setManualEmpIdList(Object manualEmpIdList) {
		this.manualEmpIdList = manualEmpIdList;
	}

	/**
	 * The three manual lists are independent fields; nothing here checks that they have matching
	 * lengths or line up entry by entry.
	 */
	public Object getManualUserCodeList() {
		return manualUserCodeList;
	}

	public void setManualUserCodeList(Object manualUserCodeList) {
		this.manualUserCodeList = manualUserCodeList;
	}

	public Object getManualChnNameList() {
		return manualChnNameList;
	}

	public void setManualChnNameList(Object manualChnNameList) {
		this.manualChnNameList = manualChnNameList;
	}

	public Object getPaymentPermissionConfigRespList() {
		return paymentPermissionConfigRespList;
	}

	public void setPaymentPermissionConfigRespList(Object paymentPermissionConfigRespList) {
		this.paymentPermissionConfigRespList = paymentPermissionConfigRespList;
	}

	
	private String companyCode;
	private String companyName;
	/**
	 * The five Object fields are stored by reference, so changes the caller makes to a passed
	 * collection show up through this bean.
	 */
	private Object localCashierList;
	private String isBillEnable;
	private String isCapitalPlanEnable;
	private String isAutoCreatePaymentPublic;
	private String isAutoCreatePaymentPrivate;
	private Object manualEmpIdList;
	private Object manualUserCodeList;
	private Object manualChnNameList;
	private Object paymentPermissionConfigRespList;

	// 构造方法
	public PaymentConfigBean(String companyCode, String companyName, Object localCashierList, String isBillEnable,
			String isCapitalPlanEnable, String isAutoCreatePaymentPublic, String isAutoCreatePaymentPrivate,
			Object manualEmpIdList, Object manualUserCodeList, Object manualChnNameList,
			Object paymentPermissionConfigRespList) {
		// Assigns all eleven arguments in parameter order. The four flags sit between companyName
		// and the manual lists, so a shifted String argument compiles but lands in the wrong flag.
		this.companyCode = companyCode;
		this.companyName = companyName;
		this.localCashierList = localCashierList;
		this.isBillEnable = isBillEnable;
		this.isCapitalPlanEnable = isCapitalPlanEnable;
		this.isAutoCreatePaymentPublic = isAutoCreatePaymentPublic;
		this.isAutoCreatePaymentPrivate = isAutoCreatePaymentPrivate;
		this.manualEmpIdList = manualEmpIdList;
		this.manualUserCodeList = manualUserCodeList;
		this.manualChnNameList = manualChnNameList;
		this.paymentPermissionConfigRespList = paymentPermissionConfigRespList;
	}
}
