/*
 * Holds a three-field lookup entry (id, key, value) with accessors and an all-field constructor.
 * It has no parent-key field and no toString.
 */
package com.beans;

public class PaymentModeDataBean {
	public String getVsiId() {
		return vsiId;
	}
	public void setVsiId(String vsiId) {
		this.vsiId = vsiId;
	}
	public String getVsiKey() {
		return vsiKey;
	}
	public void setVsiKey(String vsiKey) {
		this.vsiKey = vsiKey;
	}
	public String getVsiValue() {
		return vsiValue;
	}
	public void setVsiValue(String vsiValue) {
		this.vsiValue = vsiValue;
	}
	private String vsiId;
	private String vsiKey;
	private String vsiValue;
	/**
	 * All three values must be given; there is no no-argument constructor.
	 */
	public PaymentModeDataBean(String vsiId, String vsiKey, String vsiValue) {
		this.vsiId = vsiId;
		this.vsiKey = vsiKey;
		this.vsiValue = vsiValue;
	}
	
}
