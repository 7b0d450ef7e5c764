/*
 * Describes one travel expense standard row: the business line and organisation level it applies
 * to, the allowed transport classes by air, high-speed rail, train and ship as code and name
 * pairs, an area code, and the hotel limit with its currency. It declares no constructor, so the
 * implicit no-argument one leaves the int id at 0, both floats at 0.0 and every string null until
 * the setters run.
 */
package com.beans;

public class TravelStandard {
	/**
	 * Stored as a primitive int, so an unset id reads as 0 rather than null and cannot be told
	 * apart from a real id of 0.
	 */
	int	travelStandardId; // 一行的ID
	String 	businessLineCode; // 业务线代码
	String	businessLineName; // 业务线名称
	String	orgTypeCode; //级别代码
	String	orgTypeName; //级别名称
	String	airCode;  //飞机名称代码
	String	airName;   //飞机名称
	String	highSpeedCode;  //高铁代码
	String	highSpeedName;
	String 	trainCode;  //普通火车代码
	String	trainName;
	String	shipCode;  //轮船代码
	String	shipName;
	String	areaCode;  //地区代码
	/**
	 * A float, so toString shows it with a decimal point; a limit of 350 prints as
	 * hotelStandard=350.0.
	 */
	float	hotelStandard;  //差旅标准费用
	String 	positionType;  //岗位代码
	String	currency;    //币种 CNY USD
	/**
	 * A float like hotelStandard, reading 0.0 when never set; nothing in this class ties it to the
	 * other fields.
	 */
	float	cost1;
	/**
	 * transportStd and perDayStd are plain strings, unlike the float hotel limit, so any numeric
	 * content in them stays unparsed.
	 */
	String	transportStd;
	String	perDayStd;
	
	
	
	/**
	 * Concatenates all twenty fields in declaration order; null strings print as null, and the
	 * primitives print their zero defaults when unset.
	 */
	public String toString() {
		return "TravelStandard [travelStandardId=" + travelStandardId + ", businessLineCode=" + businessLineCode
				+ ", businessLineName=" + businessLineName + ", orgTypeCode=" + orgTypeCode + ", orgTypeName="
				+ orgTypeName + ", airCode=" + airCode + ", airName=" + airName + ", highSpeedCode=" + highSpeedCode
				+ ", highSpeedName=" + highSpeedName + ", trainCode=" + trainCode + ", trainName=" + trainName
				+ ", shipCode=" + shipCode + ", shipName=" + shipName + ", areaCode=" + areaCode + ", hotelStandard="
				+ hotelStandard + ", positionType=" + positionType + ", currency=" + currency + ", cost1=" + cost1
				+ ", transportStd=" + transportStd + ", perDayStd=" + perDayStd + "]";
	}
	public int getTravelStandardId() {
		return travelStandardId;
	}
	public void setTravelStandardId(int travelStandardId) {
		this.travelStandardId = travelStandardId;
	}
	public String getBusinessLineCode() {
		return businessLineCode;
	}
	public void setBusinessLineCode(String businessLineCode) {
		this.businessLineCode = businessLineCode;
	}
	public String getBusinessLineName() {
		return businessLineName;
	}
	public void setBusinessLineName(String businessLineName) {
		this.businessLineName = businessLineName;
	}
	public String getOrgTypeCode() {
		return orgTypeCode;
	}
	public void setOrgTypeCode(String orgTypeCode) {
		this.orgTypeCode = orgTypeCode;
	}
	public String getOrgTypeName() {
		return orgTypeName;
	}
	public void setOrgTypeName(String orgTypeName) {
		this.orgTypeName = orgTypeName;
	}
	public String getAirCode() {
		return airCode;
	}
	public void setAirCode(String airCode) {
		this.airCode = airCode;
	}
	public String getAirName() {
		return airName;
	}
	public void setAirName(String airName) {
		this.airName = airName;
	}
	public String getHighSpeedCode() {
		return highSpeedCode;
	}
	public void setHighSpeedCode(String highSpeedCode) {
		this.highSpeedCode = highSpeedCode;
	}
	public String getHighSpeedName() {
		return highSpeedName;
	}
	public void setHighSpeedName(String highSpeedName) {
		this.highSpeedName = highSpeedName;
	}
	public String getTrainCode() {
		return trainCode;
	}
	public void setTrainCode(String trainCode) {
		this.trainCode = trainCode;
	}
	public String getTrainName() {
		return trainName;
	}
	public void setTrainName(String trainName) {
		this.trainName = trainName;
	}
	public String getShipCode() {
		return shipCode;
	}
	public void setShipCode(String shipCode) {
		this.shipCode = shipCode;
	}
	public String getShipName() {
		return shipName;
	}
	public void setShipName(String shipName) {
		this.shipName = shipName;
	}
	public String getAreaCode() {
		return areaCode;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	public float getHotelStandard() {
		return hotelStandard;
	}
	public void setHotelStandard(float hotelStandard) {
		this.hotelStandard = hotelStandard;
	}
	public String getPositionType() {
		return positionType;
	}
	public void setPositionType(String positionType) {
		this.positionType = positionType;
	}
	/**
	 * Returns the currency text as set; no check limits it to the codes named on the field.
	 */
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public float getCost1() {
		return cost1;
	}
	public void setCost1(float cost1) {
		this.cost1 = cost1;
	}
	public String getTransportStd() {
		return transportStd;
	}
	public void setTransportStd(String transportStd) {
		this.transportStd = transportStd;
	}
	public String getPerDayStd() {
		return perDayStd;
	}
	public void setPerDayStd(String perDayStd) {
		this.perDayStd = perDayStd;
	}
	
	
}
