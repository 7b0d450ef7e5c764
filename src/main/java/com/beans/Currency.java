/*
 * Holds one four-field lookup entry (id, key, parent key, value), set by the constructor and read
 * or replaced through accessors. toString prints all four.
 */
package com.beans;

public class Currency {
	
	
	@Override
	public String toString() {
		return "Currency [vsiId=" + vsiId + ", vsiKey=" + vsiKey + ", vsiParentKey=" + vsiParentKey + ", vsiValue="
				+ vsiValue + "]";
	}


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


	public String getVsiParentKey() {
		return vsiParentKey;
	}


	public void setVsiParentKey(String vsiParentKey) {
		this.vsiParentKey = vsiParentKey;
	}


	public String getVsiValue() {
		return vsiValue;
	}


	public void setVsiValue(String vsiValue) {
		this.vsiValue = vsiValue;
	}
	
	/**
	 * There is no no-argument constructor, so all four values must be given at creation.
	 */
	public Currency(String vsiId, String vsiKey, String vsiParentKey, String vsiValue) {
		this.vsiId = vsiId;
		this.vsiKey = vsiKey;
		this.vsiParentKey = vsiParentKey;
		this.vsiValue = vsiValue;
	}
	/**
	 * Package-private, so other classes in com.beans can read these without the getters.
	 */
	String vsiId;
	String vsiKey;
	String vsiParentKey;
	String vsiValue;
	

}
