/*
 * Fetches the trip city list from a remote endpoint, turns each entry into a CityBean, then picks
 * a start city and a destination city at random from that list. findCityListForTrip fills the
 * result, cities, startCity and desCity fields in one pass. The getters only return what the last
 * call or a setter left, so the method must run before getStartCity or getDesCity can return a
 * city.
 */
package functions.ems_base_data;

import com.beans.CityBean;

import coms.Constants;

import frame.HttpHelper;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class City {
    private Logger logger = LoggerFactory.getLogger(City.class);

    // 返回结果
    String result;
    // 城市
    ArrayList<CityBean> cities;
    CityBean startCity;
    CityBean desCity;

    public void findCityListForTrip() {
        logger.info("查询出差城市列表 ----------------- start ------------");
        String url = Constants.FIND_CITY_LIST_FOR_TRIP_URL;
        String params = "";

        try {
            // The raw response is kept in result. Because cities is never reset, a later call
            // whose post or parse fails still picks from the previous call's list.
            result = HttpHelper.post(params, url);
            logger.info("VEHICLE --- " + result);
            try {
                JSONObject datas = new JSONObject(result);
                JSONArray dataResult = datas.getJSONArray("allCityList");
                cities = new ArrayList<CityBean>();
                for (int i = 0; i < dataResult.length(); i++) {
                    // A non-object entry throws ClassCastException at this cast, which the outer
                    // catch takes, so the loop stops and keeps the cities added so far.
                    JSONObject json = (JSONObject) dataResult.get(i);
                    try {
                        String cityId = String.valueOf(json.getInt("cityId"));
                        String province = json.getString("province");
                        String cityName = json.getString("cityName");
                        String cityType = json.getString("cityType");
                        String cityFirstName = json.getString("cityFirstName");
                        String cityAbbreviation = json.getString("cityAbbreviation");
                        String isHot = json.getString("isHot");
                        String fullCityName = json.getString("fullCityName");
                        String isHotDisplay = json.getString("isHotDisplay");
                        String cityTypeDisplay = json.getString("cityTypeDisplay");
                        CityBean cityBean = new CityBean(cityId, province,

                                cityName, cityType, cityFirstName, cityAbbreviation, isHot,
                                fullCityName, isHotDisplay, cityTypeDisplay);
                        cities.add(cityBean);
                    } catch (JSONException e) {

                        // A missing field drops only this entry, and the loop goes on with the
                        // next one.
                        e.printStackTrace();
                    }

                }

            } catch (Exception e) {

                e.printStackTrace();
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
        // A call that fails before the list is built leaves it null, which counts as no city.
        int size = cities == null ? 0 : cities.size();
        if (size > 0) {
            // The generator is seeded with the list size, so two lists of the same length give the
            // same two indexes. With one city, both draws give index 0, so start and destination
            // are the same city.
            Random random = new Random(size);
            int i = random.nextInt(size);
            startCity = cities.get(i);
            logger.info("selected start city --- " + startCity.toString());
            i = random.nextInt(size);
            desCity = cities.get(i);
            logger.info("selected end city --- " + desCity.toString());
        }
        logger.info("查询出差城市列表 ----------------- end ------------");
    }

    /**
     * @category 起点城市
     */
    public CityBean getStartCity() {
        return startCity;
    }

    public void setStartCity(CityBean startCity) {
        this.startCity = startCity;
    }

    /**
     * @category 终点城市
     */
    public CityBean getDesCity() {
        return desCity;
    }

    public void setDesCity(CityBean endCity) {
        this.desCity = endCity;
    }
    
    

}
