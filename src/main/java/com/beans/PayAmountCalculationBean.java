/*
 * Holds five payment amounts as strings: applied, waiting to be prepared, already prepared,
 * rejected, and actually paid. No arithmetic or parsing happens here. Any relation among the
 * amounts, such as prepared plus pending equalling applied, is not checked. Callers must parse and
 * format the values themselves.
 */
package com.beans;

public class PayAmountCalculationBean {

	/**
	 * 申请支付金额
	 */
	private String applyPayAmount;

	/**
	 * 待备付款
	 */
	private String unpreparedAmount;

	/**
	 * 已经备付款
	 */
	private String preparedAmount;

	/**
	 * 驳回付款
	 */
	private String rejectAmount;

	/**
	 * 实际付款金额
	 */
	private String realPayAmount;

	public String getApplyPayAmount() {
		return applyPayAmount;
	}

	public void setApplyPayAmount(String applyPayAmount) {
		this.applyPayAmount = applyPayAmount;
	}

	public String getUnpreparedAmount() {
		return unpreparedAmount;
	}

	public void setUnpreparedAmount(String unpreparedAmount) {
		this.unpreparedAmount = unpreparedAmount;
	}

	public String getPreparedAmount() {
		return preparedAmount;
	}

	public void setPreparedAmount(String preparedAmount) {
		this.preparedAmount = preparedAmount;
	}

	public String getRejectAmount() {
		return rejectAmount;
	}

	public void setRejectAmount(String rejectAmount) {
		this.rejectAmount = rejectAmount;
	}

	public String getRealPayAmount() {
		return realPayAmount;
	}

	public void setRealPayAmount(String realPayAmount) {
		this.realPayAmount = realPayAmount;
	}

	/**
	 * Five positional Strings in the order of the field declarations; since the types match,
	 * swapping two compiles and goes unnoticed.
	 */
	public PayAmountCalculationBean(String applyPayAmount, String unpreparedAmount, String preparedAmount,
			String rejectAmount, String realPayAmount) {
		this.applyPayAmount = applyPayAmount;
		this.unpreparedAmount = unpreparedAmount;
		this.preparedAmount = preparedAmount;
		this.rejectAmount = rejectAmount;
		this.realPayAmount = realPayAmount;
	}

}
