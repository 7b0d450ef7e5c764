/*
 * Wraps a ClaimLoanBean, forces its load type to "standbyFund" by mutating the passed bean, and
 * appends an isDaibao member to its JSON.
 */
package com.beans;

public class EmployClaimLoanBean extends ClaimBase {
	String isDaibao = "false";
	ClaimLoanBean claimLoanBean;
	public EmployClaimLoanBean(ClaimLoanBean claimLoanBean){
		this.claimLoanBean = claimLoanBean;	
		this.claimLoanBean.setLoadType("standbyFund");
	}
	public String toJSONString() {
		return claimLoanBean.toJSONString()+","
				+"\"isDaibao\":\""+isDaibao+"\"";
	}
}
