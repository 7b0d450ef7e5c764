/*
 * Carries one sub-category record as four plain strings with matching getters and setters. It is
 * built either empty and then filled by setters, or all at once by the four-argument constructor.
 */
package com.beans;

public class SubCategory {
	String subCategoryCode;
	String subCategoryName;
	String subCategorDesc;
	String validity;
	
	/**
	 * Prints all four fields in declaration order; a field that was never set appears as the text
	 * null.
	 */
	public String toString() {
		return "SubCategory [subCategoryCode=" + subCategoryCode + ", subCategoryName=" + subCategoryName
				+ ", subCategorDesc=" + subCategorDesc + ", validity=" + validity + "]";
	}
	public String getSubCategoryCode() {
		return subCategoryCode;
	}
	public void setSubCategoryCode(String subCategoryCode) {
		this.subCategoryCode = subCategoryCode;
	}
	public String getSubCategoryName() {
		return subCategoryName;
	}
	public void setSubCategoryName(String subCategoryName) {
		this.subCategoryName = subCategoryName;
	}
	public String getSubCategorDesc() {
		return subCategorDesc;
	}
	public void setSubCategorDesc(String subCategorDesc) {
		this.subCategorDesc = subCategorDesc;
	}
	public String getValidity() {
		return validity;
	}
	public void setValidity(String validity) {
		this.validity = validity;
	}
	/**
	 * The arguments are positional and all String, so code, name, description and validity must be
	 * passed in exactly this order; swapped values still compile.
	 */
	public SubCategory(String subCategoryCode, String subCategoryName, String subCategorDesc, String validity) {
		super();
		this.subCategoryCode = subCategoryCode;
		this.subCategoryName = subCategoryName;
		this.subCategorDesc = subCategorDesc;
		this.validity = validity;
	}
	public SubCategory() {
		super();
	}
	
}
