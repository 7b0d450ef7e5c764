/*
 * Carries thirteen String settings as one unit, among them form, process and form-set ids, several
 * URLs, the starting user in three forms, and app credentials. A single constructor sets all of
 * them, after which each is read or replaced through its own getter and setter; the class itself
 * does no checks, parsing or URL joining.
 */
package com.beans;

public class AuditProcessBean {
	 /**
	  * The fields have no access modifier, so any class in com.beans can read or assign them
	  * directly without going through the setters.
	  */
	 String formId;
	   String processDefinitionId  ;
	    String callBackUrl ;
	    String procStartUserLdapId ;
	    /**
	     * procDefId is kept apart from processDefinitionId: setting one never changes the other,
	     * so callers that need both must set both.
	     */
	    String procDefId;
	    String porcSetKey ;
	    String url ;
	    String procStartUser ;
	    String baseUrl ;
	    String formSetId;
	    String appId ;
	    String procStartUserName ;
	    String appSecrect;
	/**
	 * No other constructor exists, so Java adds no no-argument one and every instance needs all
	 * thirteen values in this order; as all of them are Strings, a misplaced argument is not
	 * caught by the compiler.
	 */
	public AuditProcessBean(String formId, String processDefinitionId, String callBackUrl,
			String procStartUserLdapId, String procDefId, String porcSetKey, String url, String procStartUser,
			String baseUrl, String formSetId, String appId, String procStartUserName, String appSecrect) {
		super();
		this.formId = formId;
		this.processDefinitionId = processDefinitionId;
		this.callBackUrl = callBackUrl;
		this.procStartUserLdapId = procStartUserLdapId;
		this.procDefId = procDefId;
		this.porcSetKey = porcSetKey;
		this.url = url;
		this.procStartUser = procStartUser;
		this.baseUrl = baseUrl;
		this.formSetId = formSetId;
		this.appId = appId;
		this.procStartUserName = procStartUserName;
		this.appSecrect = appSecrect;
	}
	public String getFormId() {
		return formId;
	}
	public void setFormId(String formId) {
		this.formId = formId;
	}
	public String getProcessDefinitionId() {
		return processDefinitionId;
	}
	public void setProcessDefinitionId(String processDefinitionId) {
		this.processDefinitionId = processDefinitionId;
	}
	public String getCallBackUrl() {
		return callBackUrl;
	}
	public void setCallBackUrl(String callBackUrl) {
		this.callBackUrl = callBackUrl;
	}
	public String getProcStartUserLdapId() {
		return procStartUserLdapId;
	}
	public void setProcStartUserLdapId(String procStartUserLdapId) {
		this.procStartUserLdapId = procStartUserLdapId;
	}
	public String getProcDefId() {
		return procDefId;
	}
	public void setProcDefId(String procDefId) {
		this.procDefId = procDefId;
	}
	public String getPorcSetKey() {
		return porcSetKey;
	}
	public void setPorcSetKey(String porcSetKey) {
		this.porcSetKey = porcSetKey;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getProcStartUser() {
		return procStartUser;
	}
	public void setProcStartUser(String procStartUser) {
		this.procStartUser = procStartUser;
	}
	public String getBaseUrl() {
		return baseUrl;
	}
	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}
	public String getFormSetId() {
		return formSetId;
	}
	public void setFormSetId(String formSetId) {
		this.formSetId = formSetId;
	}
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public String getProcStartUserName() {
		return procStartUserName;
	}
	public void setProcStartUserName(String procStartUserName) {
		this.procStartUserName = procStartUserName;
	}
	public String getAppSecrect() {
		return appSecrect;
	}
	public void setAppSecrect(String appSecrect) {
		this.appSecrect = appSecrect;
	}
	
	
	
	
}
