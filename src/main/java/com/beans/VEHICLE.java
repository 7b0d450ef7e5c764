/*
 * Holds one entry of four strings, an id, a key, a parent key and a value, each with a getter and
 * a setter.
 */
package com.beans;

public class VEHICLE {
	String vsiId;
	String vsiKey;
	String vsiParentKey;
	String vsiValue;
	
	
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
	 * Prints the four fields in declaration order, with unset ones shown as null.
	 */
	public String toString() {
		return "VEHICLE [vsiId=" + vsiId + ", vsiKey=" + vsiKey + ", vsiParentKey=" + vsiParentKey + ", vsiValue="
				+ vsiValue + "]";
	}
	/**
	 * This is the only constructor, so Java supplies no no-argument one; every instance must be
	 * created with all four values in this order.
	 */
	public VEHICLE(String vsiId, String vsiKey, String vsiParentKey, String vsiValue) {
		super();
		this.vsiId = vsiId;
		this.vsiKey = vsiKey;
		this.vsiParentKey = vsiParentKey;
		this.vsiValue = vsiValue;
	}
	
	

}
