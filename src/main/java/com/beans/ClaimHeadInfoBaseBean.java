/*
 * Collects a claim head's category and company codes and names through setters. It renders them as
 * a JSON fragment of four members with no braces, ready to be spliced into a larger object.
 */
package com.beans;

import org.json.JSONObject;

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

	/**
	 * Each value passes through String.valueOf before quoting, so an unset field is written as the
	 * string "null", not JSON null. For example, categoryCode 1010001 gives
	 * "categoryCode":"1010001".
	 */
	public String toJSONString() {
		return "\"categoryCode\":" + JSONObject.quote(String.valueOf(categoryCode)) + ", " + "\"categoryName\":"
				+ JSONObject.quote(String.valueOf(categoryName)) + ", " + "\"ouCode\":" + JSONObject.quote(String.valueOf(ouCode))
				+ ", " + "\"ouName\":" + JSONObject.quote(String.valueOf(ouName));
	}
}
