/*
 * Carries six string fields of a form record: ids, process number, URL, set id and definition key.
 * The constructor fills them and setters change them; toString lists all six.
 */
package com.beans;

public class FormBean {

	@Override
	public String toString() {
		return "FormBean [formId=" + formId + ", procdefId=" + procdefId + ", formProcNo=" + formProcNo + ", formUrl="
				+ formUrl + ", formSetId=" + formSetId + ", procdefKey=" + procdefKey + "]";
	}

	public String getFormId() {
		return formId;
	}

	public void setFormId(String formId) {
		this.formId = formId;
	}

	public String getProcdefId() {
		return procdefId;
	}

	public void setProcdefId(String procdefId) {
		this.procdefId = procdefId;
	}

	public String getFormProcNo() {
		return formProcNo;
	}

	public void setFormProcNo(String formProcNo) {
		this.formProcNo = formProcNo;
	}

	public String getFormUrl() {
		return formUrl;
	}

	public void setFormUrl(String formUrl) {
		this.formUrl = formUrl;
	}

	public String getFormSetId() {
		return formSetId;
	}

	public void setFormSetId(String formSetId) {
		this.formSetId = formSetId;
	}

	public String getProcdefKey() {
		return procdefKey;
	}

	public void setProcdefKey(String procdefKey) {
		this.procdefKey = procdefKey;
	}

	/**
	 * Package-private, so other classes in com.beans can read or write these directly, bypassing
	 * the setters.
	 */
	String formId;
	String procdefId;
	String formProcNo;
	String formUrl;
	String formSetId;
	String procdefKey;
	
	
	/**
	 * All six parameters are Strings taken in this order, so swapped arguments still compile and
	 * silently land in the wrong fields.
	 */
	public FormBean( String formId, String procdefId,
			String formProcNo,String formUrl,String formSetId,String procdefKey){
		this.formId = formId;
		this.procdefId = procdefId;
		this.formProcNo = formProcNo;
		this.formUrl = formUrl;
		this.formSetId = formSetId;
		this.procdefKey = procdefKey;
	}
}
