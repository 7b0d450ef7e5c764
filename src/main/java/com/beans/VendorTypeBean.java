/*
 * Holds an id, a key and a value as private strings, reachable only through the getters and
 * setters.
 */
package com.beans;

public class VendorTypeBean {
	private String vsiId;
	private String vsiKey;
	private String vsiValue;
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
	
	/**
	 * This is the only constructor, so every instance needs all three values, given in id, key,
	 * value order.
	 */
	public VendorTypeBean(String vsiId, String vsiKey, String vsiValue) {
		super();
		this.vsiId = vsiId;
		this.vsiKey = vsiKey;
		this.vsiValue = vsiValue;
	}
}
