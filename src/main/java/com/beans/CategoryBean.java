/*
 * Holds one category entry as nine Strings: code, name, description, a valid marker, parent code,
 * language, full path, leaf marker and level. The nine-argument constructor sets them all, the
 * accessors read or replace single values, and toString prints them in the same order as they are
 * declared.
 */
package com.beans;

public class CategoryBean {
	String categoryCode;
	String categoryName;
	String categorDesc;
	 String  valid;
	 /**
	  * parentCode, fullPath, leaf and categoryLevel are stored independently; changing the parent
	  * through setParentCode does not update the path, leaf or level, so callers must keep them in
	  * step.
	  */
	 String parentCode;
	  String lang;
	  String fullPath;
	  String leaf ;
	  String categoryLevel ;


	
	

	public String getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getCategorDesc() {
		return categorDesc;
	}

	public void setCategorDesc(String categorDesc) {
		this.categorDesc = categorDesc;
	}

	public String getValid() {
		return valid;
	}

	public void setValid(String valid) {
		this.valid = valid;
	}

	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public String getFullPath() {
		return fullPath;
	}

	public void setFullPath(String fullPath) {
		this.fullPath = fullPath;
	}

	public String getLeaf() {
		return leaf;
	}

	public void setLeaf(String leaf) {
		this.leaf = leaf;
	}

	public String getCategoryLevel() {
		return categoryLevel;
	}

	public void setCategoryLevel(String categoryLevel) {
		this.categoryLevel = categoryLevel;
	}

	/**
	 * Only this constructor is declared, so there is no no-argument form; since all nine
	 * parameters are Strings, the compiler does not check their order.
	 */
	public CategoryBean(String categoryCode, String categoryName, String categorDesc, String valid, String parentCode,
			String lang, String fullPath, String leaf, String categoryLevel) {
		super();
		this.categoryCode = categoryCode;
		this.categoryName = categoryName;
		this.categorDesc = categorDesc;
		this.valid = valid;
		this.parentCode = parentCode;
		this.lang = lang;
		this.fullPath = fullPath;
		this.leaf = leaf;
		this.categoryLevel = categoryLevel;
	}

	@Override
	public String toString() {
		return "CategoryBean [categoryCode=" + categoryCode + ", categoryName=" + categoryName + ", categorDesc="
				+ categorDesc + ", valid=" + valid + ", parentCode=" + parentCode + ", lang=" + lang + ", fullPath="
				+ fullPath + ", leaf=" + leaf + ", categoryLevel=" + categoryLevel + "]";
	}

	
	
}
