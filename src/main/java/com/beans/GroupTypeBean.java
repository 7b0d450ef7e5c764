/*
 * Passes a four-field lookup entry unchanged to the VEHICLE superclass constructor.
 */
package com.beans;

public class GroupTypeBean extends VEHICLE {

	

	public GroupTypeBean( String vsiId, String vsiKey,
			String vsiParentKey,String vsiValue){
			super(vsiId,vsiKey,vsiParentKey,vsiValue);			
		}
}
