/*
 * Builds the members of a loan-claim JSON object as text. It starts with the base header's own
 * fragment and adds currency, payment mode, capital plan, load type and four vendor fields. The
 * constructor only stores the header and vendor objects. toJSONString reads every value at the
 * moment it is called, so setter changes made before that call appear in the output. This method
 * adds no enclosing braces.
 */
package com.beans;

import org.json.JSONObject;

public class ClaimLoanBean {
	VendorBean vendorBean;
	ClaimHeadInfoBaseBean baseBean;
	String currency="CNY";//币种
	String paymentMode="1";//支付方式
	String capitalPlan="";//资金计划
	/**
	 * Stays null unless setLoadType is called; EmployClaimLoanBean sets it to "standbyFund".
	 */
	String loadType;
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public String getPaymentMode() {
		return paymentMode;
	}
	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}
	public String getCapitalPlan() {
		return capitalPlan;
	}
	public void setCapitalPlan(String capitalPlan) {
		this.capitalPlan = capitalPlan;
	}
	public String getLoadType() {
		return loadType;
	}
	public void setLoadType(String loadType) {
		this.loadType = loadType;
	}

	int attachNum=0;
	public ClaimLoanBean(ClaimHeadInfoBaseBean baseBean,VendorBean vendorBean){
		this.baseBean = baseBean;
		this.vendorBean =vendorBean;
	}
	public String toJSONString(){
		// vendorBean and baseBean must be non-null here, otherwise this call throws
		// NullPointerException.
		String vendorCode = this.vendorBean.getVendorCode();
		String vendorName = this.vendorBean.getVendorName();
		String vendorType = this.vendorBean.getVendorType();
		String vendorSiteName = this.vendorBean.getVendorSiteName();
		// String.valueOf turns a null field into the text "null", which JSONObject.quote emits as
		// the string "null", not a JSON null. quote also escapes quotes and backslashes, so
		// currency CNY gives "currency":"CNY".
		return baseBean.toJSONString()+", "
		+"\"currency\":"+JSONObject.quote(String.valueOf(currency))+", "
		+"\"paymentMode\":"+JSONObject.quote(String.valueOf(paymentMode))+", "
		+"\"capitalPlan\":"+JSONObject.quote(String.valueOf(capitalPlan))+", "
		+"\"loadType\":"+JSONObject.quote(String.valueOf(loadType))+","
		+"\"vendorCode\":"+JSONObject.quote(String.valueOf(vendorCode))+","
		+"\"vendorName\":"+JSONObject.quote(String.valueOf(vendorName))+","
		+"\"vendorType\":"+JSONObject.quote(String.valueOf(vendorType))+","
		+"\"vendorSiteName\":"+JSONObject.quote(String.valueOf(vendorSiteName));
	}
}
