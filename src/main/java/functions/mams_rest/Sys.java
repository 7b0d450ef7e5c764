/*
 * Fetches system value sets over HTTP GET and turns the JSON "dataResult" array of each response
 * into beans built from vsiId, vsiKey, vsiParentKey and vsiValue. Depending on the method, the
 * parsed entries are kept as a list field, narrowed to one randomly chosen entry held in a field
 * for the getters, or returned to the caller. Every fetch overwrites the shared result field with
 * the raw response. vehicleLevel() builds its URL from the vehicle that vehicle() picked, so
 * vehicle() should run first. getValue throws AutoException on failure, while the other methods
 * print or swallow most failures and leave earlier field values in place.
 */
package functions.mams_rest;

import com.beans.CityBean;
import com.beans.Currency;
import com.beans.GroupTypeBean;
import com.beans.PayWayBean;
import com.beans.VEHICLE;
import com.britevel.mam.BaseCase;

import coms.AutoException;
import coms.Constants;
import coms.JSONUtil;

import frame.HttpHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 系统级别类型信息获取
 * 
 */
public class Sys extends BaseCase {
	private Logger logger = LoggerFactory.getLogger(Sys.class);
	VEHICLE payType;// 付款类型 
	/**
	 * Raw body of the most recent response. Every fetch in this class overwrites it, so it only
	 * reflects the last call made.
	 */
	String result;
	VEHICLE paymentMode;// 付款方式 
	VEHICLE capitalPlan;// 还款计划 
	ArrayList<Currency> currencies;
	ArrayList<CityBean> cities;
	ArrayList<VEHICLE> vehicles;
	ArrayList<VEHICLE> yesNoList;
	ArrayList<VEHICLE> vehicleLevels;
	
	public VEHICLE getPayType() {
		return payType;
	}
	
	public void setPayType(VEHICLE payType) {
		this.payType = payType;
	}
	
	public VEHICLE getCapitalPlan() {
		return capitalPlan;
	}

	public void setCapitalPlan(VEHICLE capitalPlan) {
		this.capitalPlan = capitalPlan;
	}

	public VEHICLE getPaymentMode() {
		return paymentMode;
	}

	public void setPaymentMode(VEHICLE paymentMode) {
		this.paymentMode = paymentMode;
	}

	public VEHICLE getSelectLevel() {
		return selectLevel;
	}

	public void setSelectLevel(VEHICLE selectLevel) {
		this.selectLevel = selectLevel;
	}

	public VEHICLE getSelectVehicle() {
		return selectVehicle;
	}

	public void setSelectVehicle(VEHICLE selectVehicle) {
		this.selectVehicle = selectVehicle;
	}

	/**
	 * Both start null. vehicle() and vehicleLevel() replace them only when their fetched list is
	 * non-empty.
	 */
	VEHICLE selectLevel = null;
	VEHICLE selectVehicle = null;

	/**
	 * 根据VALUE_SET的ID打开值列表
	 * 
	 * @param paramCode
	 * @return
	 */
	public JSONArray getValue(String paramCode)  {
		// This stays null only on paths that end in an exception, because getJSONArray either
		// returns an array or throws, so a normal return is never null.
		JSONArray dataResult = null;
		// paramCode is appended as is, with no separator or encoding added.
		String url = Constants.VALUE_SET_lIST_URL+paramCode;

		try {
			result = HttpHelper.get(null, url);
			// HttpHelper.isOk is read right after get and copied into status, so status reflects
			// this request. When it is false, remark is set before the throw.
			status = HttpHelper.isOk;
			if(!status){
				remark="服务器返回错误";
				throw new AutoException("服务器返回错误"); 
			}
			logger.info("getValue --- " + result);
			try {
				JSONObject datas = new JSONObject(result);
				dataResult = datas.getJSONArray("dataResult");
			} catch (JSONException e) {
				throw new AutoException("返回结果不正确"); 
			}
		} catch (Exception e) {
			// AutoException is thrown here without a throws clause, so it is unchecked and this
			// catch also receives the two AutoExceptions above. Every failure, including the parse
			// error, therefore leaves the method as AutoException with the server-error message.
			throw new AutoException("服务器返回错误"); 
		}
		return dataResult;
	}
	
	/* 
	 * 查询货币类型
	 */
	public void currency() {
		logger.info("查询货币类型 ----------------- start ------------");
		String url =Constants.CURRENCY_URL;
		try {
			result = HttpHelper.get(null, url);
			logger.info("currency --- " + result);
			try {
				JSONObject datas = new JSONObject(result);
				JSONArray dataResult = datas.getJSONArray("dataResult");
				// The list is replaced only after the response parses and has a dataResult array.
				// A failed request keeps the previous currencies.
				currencies =new ArrayList<Currency>();
				for (int i = 0; i < dataResult.length(); i++) {
					// A non-object entry makes this cast throw, and the outer catch handles it.
					// That ends the loop but keeps the entries added so far.
					JSONObject json = (JSONObject) dataResult.get(i);
					String vsiId = "";
					String vsiKey = "";
					String vsiParentKey = "";
					String vsiValue = "";
					try {
						// An entry missing any of the four keys is skipped on its own, and the
						// rest of the array is still read.
						vsiId = json.getString("vsiId");
						vsiKey = json.getString("vsiKey");
						vsiParentKey = json.getString("vsiParentKey");
						vsiValue = json.getString("vsiValue");
						Currency currency = new Currency(vsiId, vsiKey, vsiParentKey, vsiValue);
						currencies.add(currency);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		logger.info("查询货币类型 ----------------- end ------------");
	}

	/**
	 * 查询出行类型
	 */
	public void vehicle() {
		logger.info("查询交通出行类型 ----------------- start ------------");
		String url =Constants.VEHICLE_Url;
		try {
			result = HttpHelper.get(null, url);
			logger.info("vehicle --- " + result);
			try {
				JSONObject datas = new JSONObject(result);
				JSONArray dataResult = datas.getJSONArray("dataResult");
				// As in currency(), the old list survives a failed request or parse, and the
				// random pick below then draws from it.
				vehicles =new ArrayList<VEHICLE>();
				for (int i = 0; i < dataResult.length(); i++) {
					JSONObject json = (JSONObject) dataResult.get(i);
					String vsiId = "";
					String vsiKey = "";
					String vsiParentKey = "";
					String vsiValue = "";
					try {
						vsiId = json.getString("vsiId");
						vsiKey = json.getString("vsiKey");
						vsiParentKey = json.getString("vsiParentKey");
						vsiValue = json.getString("vsiValue");
						 VEHICLE vehicle = new  VEHICLE(vsiId, vsiKey, vsiParentKey, vsiValue);
						vehicles.add(vehicle);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// vehicles is null until a response first parses. nextInt(size) yields 0 to size-1, so
		// with 3 entries index 0, 1 or 2 is picked with equal chance.
		int size = vehicles == null ? 0 : vehicles.size();
		if (size > 0) {
			Random random = new Random();
			int i = random.nextInt(size);
			selectVehicle = vehicles.get(i);
			logger.info("selectVehicle ---" + selectVehicle.toString());
		}
		logger.info("查询交通出行类型 ----------------- end ------------");
	}

	/**
	 * 交通级别，乘坐类型
	 */
	public void vehicleLevel() {
		logger.info("交通类别，一等二等座 -----------------start ------------");
		// level falls back to "1" when no vehicle has been chosen or its vsiKey is null or empty.
		// Otherwise the key goes into the URL, so a key of "2" requests VEHICLE_LEVEL_Url/2.
		String level = "";
		if (selectVehicle == null) {
			level = "1";
		} else if (selectVehicle.getVsiKey() == null) {
			level = "1";
		} else if ("".equals(selectVehicle.getVsiKey())) {
			level = "1";
		} else {
			level = selectVehicle.getVsiKey();
		}
		String url = Constants.VEHICLE_LEVEL_Url;
		url = url + "/" + level;
		try {
			result = HttpHelper.get(null, url);
			logger.info("vehicle_level --- " + result);
			JSONObject object;
			try {
				object = JSONUtil.toJSON(result);
				// vehicleLevels is reset only after JSONUtil.toJSON returns. Unlike currency(), a
				// missing key here ends the whole loop at the catch below, and only the levels
				// read before it are kept.
				vehicleLevels =new ArrayList<VEHICLE>();
				JSONArray array = object.getJSONArray("dataResult");
				if (array.length() > 0) {
					for (int i = 0; i < array.length(); i++) {
						JSONObject vehicleObject = (JSONObject) array.get(i);
						String vsiId = vehicleObject.getString("vsiId");
						String vsiKey = vehicleObject.getString("vsiKey");
						String vsiParentKey = vehicleObject.getString("vsiParentKey");
						String vsiValue = vehicleObject.getString("vsiValue");
						VEHICLE cle = new  VEHICLE(vsiId, vsiKey, vsiParentKey, vsiValue);
						vehicleLevels.add(cle);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		int size = vehicleLevels == null ? 0 : vehicleLevels.size();
		if (size > 0) {
			// Same random pick as vehicle(). selectLevel keeps its old value when the list is
			// empty.
			Random random = new Random();
			int i = random.nextInt(size);
			selectLevel = vehicleLevels.get(i);
		}
		logger.info("交通类别，一等二等座 -----------------end ------------");
	}

	/**
	 * 还款计划查询
	 */
	public void capitalPlan() {
		logger.info(" 还款计划查询 ------- start -------------------");
		String url = Constants.CAPITAL_PLAN_URL;
		try {
			result = HttpHelper.get(null, url);
			logger.info("capitalPlan --- " + result);
			JSONObject object;
			try {
				object = new JSONObject(result);
				JSONArray array = object.getJSONArray("dataResult");
				// An empty array leaves capitalPlan unchanged, as does any failure before the
				// pick.
				if (array.length() > 0) {
					ArrayList<VEHICLE> capitalPlans =new ArrayList<VEHICLE>();
					for (int i = 0; i < array.length(); i++) {
						JSONObject vel = array.getJSONObject(i);
						// get throws for a missing key, and the cast throws for a non-string value
						// such as JSON null. Both are swallowed, so the field stays an empty
						// string and the entry is still added.
						String vsiKey = "";
						try {
							vsiKey = (String) vel.get("vsiKey");
						} catch (Exception e) {
						}
						String vsiId = "";
						try {
							vsiId = (String) vel.get("vsiId");
						} catch (Exception e) {
						}
						String vsiValue = "";
						try {
							vsiValue = (String) vel.get("vsiValue");
						} catch (Exception e) {
						}
						String vsiParentKey = "";
						try {
							vsiParentKey = (String) vel.get("vsiParentKey");
						} catch (Exception e) {
						}
						VEHICLE plan = new  VEHICLE(vsiId, vsiKey, vsiParentKey, vsiValue);
						capitalPlans.add(plan);
					}
					if (capitalPlans.size() > 0) {
						int size = capitalPlans.size();
						Random random = new Random();
						int selectedId = random.nextInt(size);
						capitalPlan = capitalPlans.get(selectedId);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		logger.info(" 还款计划查询 ------- end -------------------");
	}
	
	/**
	 * 付款方式查询
	 */
	public void paymentMethod() {
		logger.info(" 查询付款方式 ------- start -------------------");
		String url = Constants.PAYMENT_MODE_URL;
		try {
			result = HttpHelper.get(null, url);
			logger.info("paymentMethod --- " + result);
			JSONObject object;
			try {
				object = new JSONObject(result);
				JSONArray array = object.getJSONArray("dataResult");
				if (array.length() > 0) {
					// The parsing is the same as in capitalPlan(), with paymentMode receiving the
					// random pick. paymentMode keeps its value on an empty or failed response.
					ArrayList<VEHICLE> capitalPlans =new ArrayList<VEHICLE>();
					for (int i = 0; i < array.length(); i++) {
						JSONObject vel = array.getJSONObject(i);
						String vsiKey = "";
						try {
							vsiKey = (String) vel.get("vsiKey");
						} catch (Exception e) {
						}
						String vsiId = "";
						try {
							vsiId = (String) vel.get("vsiId");
						} catch (Exception e) {
						}
						String vsiValue = "";
						try {
							vsiValue = (String) vel.get("vsiValue");
						} catch (Exception e) {
						}
						String vsiParentKey = "";
						try {
							vsiParentKey = (String) vel.get("vsiParentKey");
						} catch (Exception e) {
						}
						VEHICLE plan = new  VEHICLE(vsiId, vsiKey, vsiParentKey, vsiValue);
						capitalPlans.add(plan);
					}
					if (capitalPlans.size() > 0) {
						int size = capitalPlans.size();
						Random random = new Random();
						int selectedId = random.nextInt(size);
						paymentMode = capitalPlans.get(selectedId);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		logger.info(" 查询付款方式 ------- end -------------------");
	}
	
	/**
	 * 付款类型
	 */
	public void payType(){
		logger.info(" 查询付款类型------- start -------------------");
		String url = Constants.PAY_TYPE_URL;
		try {
			result = HttpHelper.get(null, url);
			logger.info("payType --- " + result);
			JSONObject object;
			try {
				object = new JSONObject(result);
				JSONArray array = object.getJSONArray("dataResult");
				if (array.length() > 0) {
					// The parsing is the same as in capitalPlan(), with payType receiving the
					// random pick. payType keeps its value on an empty or failed response.
					ArrayList<VEHICLE> capitalPlans =new ArrayList<VEHICLE>();
					for (int i = 0; i < array.length(); i++) {
						JSONObject vel = array.getJSONObject(i);
						String vsiKey = "";
						try {
							vsiKey = (String) vel.get("vsiKey");
						} catch (Exception e) {
						}
						String vsiId = "";
						try {
							vsiId = (String) vel.get("vsiId");
						} catch (Exception e) {
						}
						String vsiValue = "";
						try {
							vsiValue = (String) vel.get("vsiValue");
						} catch (Exception e) {
						}
						String vsiParentKey = "";
						try {
							vsiParentKey = (String) vel.get("vsiParentKey");
						} catch (Exception e) {
						}
						VEHICLE plan = new  VEHICLE(vsiId, vsiKey, vsiParentKey, vsiValue);
						capitalPlans.add(plan);
					}
					if (capitalPlans.size() > 0) {
						int size = capitalPlans.size();
						Random random = new Random();
						int selectedId = random.nextInt(size);
						payType = capitalPlans.get(selectedId);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		logger.info(" 查询付款类型------- end -------------------");
	}
	
	/**
	 * 选择是否
	 */
	public void yesNo() {
		logger.info("选择审批意见为同意 ------------------- start---------------------");
		String url = Constants.YES_NO_URL;
		try {
			// Unlike the other fetches, a failure of this request is swallowed without printing,
			// and yesNoList stays as it was.
			result = HttpHelper.get(null, url);
			logger.info("yes_no --- " + result);
			JSONObject object;
			try {
				object = new JSONObject(result);
				JSONArray array = object.getJSONArray("dataResult");
				// yesNoList keeps every entry in order, with no random pick. Absent or non-string
				// fields become empty strings.
				yesNoList = new ArrayList<VEHICLE>();
				for (int i = 0; i < array.length(); i++) {
					JSONObject detail = array.getJSONObject(i);
					String vsiKey = "";
					try {
						vsiKey = (String) detail.get("vsiKey");
					} catch (Exception e) {
					}
					String vsiId = "";
					try {
						vsiId = (String) detail.get("vsiId");
					} catch (Exception e) {
					}
					String vsiValue = "";
					try {
						vsiValue = (String) detail.get("vsiValue");
					} catch (Exception e) {
					}
					String vsiParentKey = "";
					try {
						vsiParentKey = (String) detail.get("vsiParentKey");
					} catch (Exception e) {
					}
					VEHICLE veh = new  VEHICLE(vsiId, vsiKey, vsiParentKey, vsiValue);
					yesNoList.add(veh);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
		}
		logger.info("选择审批意见为同意 ------------------- end---------------------");
	}

	/**
	 * 付款方式
	 * @param paramMap
	 * @return
	 */
	public PayWayBean payWay(Map<Object, Object> paramMap) {
		logger.info("查询付款方式------------------- start---------------------");
		PayWayBean payWayBean = null;
		// payWayId defaults to "1" when paramMap is null or has no payWay key. A non-String value
		// under that key makes the cast throw ClassCastException outside the try, and it reaches
		// the caller.
		String payWayId = "1";
		if (paramMap != null) {
			payWayId = (String) paramMap.get("payWay");
			if (payWayId == null) {
				payWayId = "1";
			}
		}
		// For example, a payWay of "3" requests PAY_WAY_URL/3.
		String url = Constants.PAY_WAY_URL + "/" + payWayId;
		try {
			result = HttpHelper.get(null, url);
			// When HttpHelper.isOk is false, the method returns null without parsing.
			if (HttpHelper.isOk) {
				logger.info("yes_no --- " + result);
				JSONObject object;
				try {
					object = new JSONObject(result);
					JSONArray array = object.getJSONArray("dataResult");
					// Only the first entry is used. An empty dataResult makes getJSONObject(0)
					// throw, so null is returned.
					JSONObject detail = array.getJSONObject(0);
					String vsiKey = "";
					try {
						vsiKey = (String) detail.get("vsiKey");
					} catch (Exception e) {
					}
					String vsiId = "";
					try {
						vsiId = (String) detail.get("vsiId");
					} catch (Exception e) {
					}
					String vsiValue = "";
					try {
						vsiValue = (String) detail.get("vsiValue");
					} catch (Exception e) {
					}
					String vsiParentKey = "";
					try {
						vsiParentKey = (String) detail.get("vsiParentKey");
					} catch (Exception e) {
					}
					payWayBean = new PayWayBean(vsiId, vsiKey, vsiParentKey,vsiValue);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return payWayBean;

	}

	/**
	 * 账户组类型
	 * @return
	 */
	public List<GroupTypeBean> accountGroupType() {
		// Null is returned when the request throws or when isOk is false.
		ArrayList<GroupTypeBean> groupTypeList = null;
		String url = Constants.ACCOUNT_GROUP_TYPE_URL;
		try {
			result = HttpHelper.get(null, url);
			if (HttpHelper.isOk) {
				logger.info("ACCOUNT_GROUP_TYPE --- " + result);
				JSONObject object;
				try {
					object = new JSONObject(result);
					// The list exists before dataResult is read. The catch below is empty and
					// control falls through to the final return, so a response without that array
					// returns an empty list, and a non-object entry returns the entries read
					// before it.
					groupTypeList = new ArrayList<GroupTypeBean>();
					JSONArray array = object.getJSONArray("dataResult");
					for (int i = 0; i < array.length(); i++) {
						JSONObject detail = array.getJSONObject(i);
						String vsiKey = "";
						try {
							vsiKey = (String) detail.get("vsiKey");
						} catch (Exception e) {
						}
						String vsiId = "";
						try {
							vsiId = (String) detail.get("vsiId");
						} catch (Exception e) {
						}
						String vsiValue = "";
						try {
							vsiValue = (String) detail.get("vsiValue");
						} catch (Exception e) {
						}
						String vsiParentKey = "";
						try {
							vsiParentKey = (String) detail.get("vsiParentKey");
						} catch (Exception e) {
						}
						GroupTypeBean groupBean = new GroupTypeBean(vsiId, vsiKey, vsiParentKey,vsiValue);
						groupTypeList.add(groupBean);
					}
					return groupTypeList;
				} catch (Exception e) {
					
				}
			}
		} catch (Exception e) {
			// Only exceptions from the request itself reach here, because parse errors are
			// swallowed by the inner catch.
			logger.error("接口错误");
		}
		return groupTypeList;
	}

	
}
