package com.beans;

/**
 * 报账单头的基本信息: category and company. toJSONString gives the members without braces, as
 * ClaimLoanBean joins them with its own.
 */
public class ClaimHeadInfoBaseBean {
	String categoryCode;
	String categoryName;
	String ouCode;
	String ouName;

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setOuCode(String ouCode) {
		this.ouCode = ouCode;
	}

	public void setOuName(String ouName) {
		this.ouName = ouName;
	}

	public String toJSONString() {
		return "\"categoryCode\":\"" + categoryCode + "\", " + "\"categoryName\":\"" + categoryName + "\", "
				+ "\"ouCode\":\"" + ouCode + "\", " + "\"ouName\":\"" + ouName + "\"";
	}
}
