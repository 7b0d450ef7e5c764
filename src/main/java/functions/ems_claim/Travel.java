/*
 * Fetches the travel standard for a destination city and copies the reply field by field into the
 * TravelStandard held in travel. Cities are set through the constructor or the setters.
 * findTravelStandard reads only the destination's city type, and callers then read getTravel and
 * getResult. There is no status flag, so failures show only as stack traces and unset fields.
 */
package functions.ems_claim;

import com.beans.CityBean;
import com.beans.TravelStandard;

import coms.Constants;

import frame.HttpHelper;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Travel {
	private Logger logger = LoggerFactory.getLogger(Travel.class);
	TravelStandard travel;
	CityBean desCity;
	/**
	 * Kept for callers; findTravelStandard does not read it.
	 */
	CityBean startCity;
	String result;
	/**
	 * 构造函数
	 * @param startCity 出发城市
	 * @param desCity 目的城市
	 */
	public Travel(CityBean startCity,CityBean desCity){
		this.startCity = startCity;
		this.desCity = desCity;
	}
	/**
	 * 获取出差差标标准
	 * @return
	 */
	public TravelStandard getTravel() {
		return travel;
	}
	/**
	 * 设置出差标准
	 * @param travel 出差标准
	 */
	public void setTravel(TravelStandard travel) {
		this.travel = travel;
	}
	/**
	 * 目的地
	 * @return
	 */
	public CityBean getDesCity() {
		return desCity;
	}
	/**
	 * 目的城市
	 * @param desCity
	 */
	public void setDesCity(CityBean desCity) {
		this.desCity = desCity;
	}
	/**
	 * 开始出发的城市
	 * @return
	 */
	public CityBean getStartCity() {
		return startCity;
	}
	/**
	 * 设置开始出发城市 
	 * @param startCity 开始出发的城市
	 */
	public void setStartCity(CityBean startCity) {
		this.startCity = startCity;
	}

	/**
	 * 获取系统返回的结果
	 * @return
	 */
	public String getResult() {
		return result;
	}
	/**
	 * 设置返回自系统的结果
	 * @param result 返回信息
	 */
	public void setResult(String result) {
		this.result = result;
	}

	/**
	 * 查询出差的出差标准
	 */
	public void findTravelStandard() {
		logger.info("\u67e5\u8be2\u51fa\u5dee\u6807\u51c6 ----------------- start ------------");
		String areaCode = "";
		// A missing destination, or one whose city type is null or empty, falls back to area code
		// 1.
		if (desCity == null)
			areaCode = "1";
		else if (desCity.getCityType() == null)
			areaCode = "1";
		else if (desCity.getCityType().equals(""))
			areaCode = "1";
		else
			areaCode = desCity.getCityType();
		
		// orgCode and orgId are always sent empty and positionType is fixed, so only the area code
		// varies between calls.
		String jsonString = "{\"areaCode\":\"" + areaCode + "\","
				+ "\"orgCode\":\"\", \"orgId\":\"\", \"positionType\":\"L7-21\"}";

		String url = Constants.FIND_TRAVEL_STANDARD_URL;
		JSONObject object;
		// A new TravelStandard is created before the post. After a failure, travel holds this
		// fresh object with only the fields copied before the error, never the previous result.
		travel = new TravelStandard();
		try {
			result  = HttpHelper.post(jsonString,url);
			logger.info("findTravelStandard --- " + result);
			try {
				object = new JSONObject(result);
				// Fields are copied in this order; the first missing or mistyped key throws
				// JSONException and leaves the later fields unset.
				travel.setTravelStandardId(object.getInt("travelStandardId"));
				travel.setAirCode(object.getString("airCode"));
				travel.setAirName(object.getString("airName"));
				travel.setHighSpeedCode(object.getString("highSpeedCode"));
				travel.setHighSpeedName(object.getString("highSpeedName"));
				travel.setTrainCode(object.getString("trainCode"));
				travel.setTrainName(object.getString("trainName"));
				travel.setShipCode(object.getString("shipCode"));
				travel.setShipName(object.getString("shipName"));
				travel.setAreaCode(object.getString("areaCode"));
				// hotelStandard and cost1 go through toString and Float.valueOf, so both a JSON
				// number and a numeric string are accepted. A non-numeric value throws
				// NumberFormatException, which the outer catch handles.
				travel.setHotelStandard(Float.valueOf(object.get("hotelStandard").toString()));
				travel.setCurrency(object.getString("currency"));
				travel.setCost1(Float.valueOf(object.get("cost1").toString()));
				travel.setTransportStd(object.getString("transportStd"));
				travel.setPerDayStd( object.getString("perDayStd"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		logger.info( "\u67e5\u8be2\u51fa\u5dee\u6807\u51c6 ----------------- end ------------");
	}
}
