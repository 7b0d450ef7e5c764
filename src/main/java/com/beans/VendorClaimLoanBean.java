/*
 * Wraps a loan claim, marks it as a project loan and extends its JSON text with two blank fields.
 */
package com.beans;

public class VendorClaimLoanBean extends ClaimBase{

	ClaimLoanBean claimLoanBean;
	public VendorClaimLoanBean(ClaimLoanBean claimLoanBean) {
		super();
		this.claimLoanBean = claimLoanBean;
		// This changes the passed object itself, so the caller's instance also sees projectLoan; a
		// null argument throws NullPointerException here.
		this.claimLoanBean.setLoadType("projectLoan");
	}
	
	/**
	 * The added text starts with a comma and has no closing brace; it is appended directly after
	 * whatever the wrapped bean returns.
	 */
	public String toJSONString() {
		return claimLoanBean.toJSONString() + ",\"certificateNo\":\"\", \"glDate\":\"\"";
	}
}
