/*
 * Passes a four-field lookup entry unchanged to the VEHICLE superclass constructor.
 */
package com.beans;

public class PayWayBean extends VEHICLE {

	public PayWayBean( String vsiId, String vsiKey,
	String vsiParentKey,String vsiValue){
		super(vsiId,vsiKey,vsiParentKey,vsiValue);
}
	
}
