/*
 * Holds one city entry as ten Strings: id, province, name, type, first name, abbreviation, an
 * isHot marker, and fullCityName, isHotDisplay and cityTypeDisplay. The ten-argument constructor
 * fills all fields, the accessors read or replace single values, and toString prints all ten.
 */
package com.beans;

public class CityBean {
	String cityId;
	String province;
	String cityName;
	String cityType;
	String cityFirstName;
	String cityAbbreviation;
	String isHot;
	
	/**
	 * These three are separate from cityName, isHot and cityType: nothing here derives them, so
	 * calling setIsHot leaves isHotDisplay as it was.
	 */
	String fullCityName;
	String isHotDisplay;
	String cityTypeDisplay;
	public String getCityId() {
		return cityId;
	}
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public String getCityType() {
		return cityType;
	}
	public void setCityType(String cityType) {
		this.cityType = cityType;
	}
	public String getCityFirstName() {
		return cityFirstName;
	}
	public void setCityFirstName(String cityFirstName) {
		this.cityFirstName = cityFirstName;
	}
	
	public String getCityAbbreviation() {
		return cityAbbreviation;
	}
	public void setCityAbbreviation(String cityAbbreviation) {
		this.cityAbbreviation = cityAbbreviation;
	}
	public String getIsHot() {
		return isHot;
	}
	public void setIsHot(String isHot) {
		this.isHot = isHot;
	}
	public String getFullCityName() {
		return fullCityName;
	}
	public void setFullCityName(String fullCityName) {
		this.fullCityName = fullCityName;
	}
	public String getIsHotDisplay() {
		return isHotDisplay;
	}
	public void setIsHotDisplay(String isHotDisplay) {
		this.isHotDisplay = isHotDisplay;
	}
	public String getCityTypeDisplay() {
		return cityTypeDisplay;
	}
	public void setCityTypeDisplay(String cityTypeDisplay) {
		this.cityTypeDisplay = cityTypeDisplay;
	}
	
	
	/**
	 * The text starts with City [ rather than the class name, so a log search for CityBean will
	 * not find these lines; null fields print as the word null.
	 */
	@Override
	public String toString() {
		return "City [cityId=" + cityId + ", province=" + province + ", cityName=" + cityName + ", cityType="
				+ cityType + ", cityFirstName=" + cityFirstName + ", cityAbbreviation=" + cityAbbreviation + ", isHot="
				+ isHot + ", fullCityName=" + fullCityName + ", isHotDisplay=" + isHotDisplay + ", cityTypeDisplay="
				+ cityTypeDisplay + "]";
	}
	/**
	 * Parameters follow the field order, and because this is the only constructor, Java adds no
	 * no-argument one.
	 */
	public CityBean(String cityId, String province, String cityName, String cityType, String cityFirstName,
			String cityAbbreviation, String isHot, String fullCityName, String isHotDisplay, String cityTypeDisplay) {
		super();
		this.cityId = cityId;
		this.province = province;
		this.cityName = cityName;
		this.cityType = cityType;
		this.cityFirstName = cityFirstName;
		this.cityAbbreviation = cityAbbreviation;
		this.isHot = isHot;
		this.fullCityName = fullCityName;
		this.isHotDisplay = isHotDisplay;
		this.cityTypeDisplay = cityTypeDisplay;
	}

	
	
}
