/*
 * Drives the accountant work calendar: it reads a three-day window using the default working hours
 * from system settings, marks a day as working or not, and sets a day's four time bounds. Each
 * call posts JSON and sets the inherited result and status; the two setters check success by
 * comparing the echoed fields with the values sent. Server and transport failures surface as
 * AutoException.
 */
package functions.ems_accountant_job_pool;

import com.britevel.mam.BaseCase;

import coms.AutoException;
import coms.Constants;
import coms.TestDateString;

import frame.HttpHelper;

import functions.mams_rest.Sys;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AccountantCalendar extends BaseCase {

	private Logger logger = LoggerFactory.getLogger(AccountantCalendar.class);

	/**
	 * 查询日历信息
	 * 
	 */
	public JSONArray findAllAccountantCalendar() {
		String startDate = TestDateString.afterDay(-1); // 获取当天前一天的日期
		String endDate = TestDateString.afterDay(1); // 获取当天后一天的日期

		// 任务池：获取缺省会计上班时间设置
		Sys sys = new Sys();
		// This lookup and the loop run outside the try, so their failures propagate unwrapped,
		// including a ClassCastException from a non-object element. Keys other than the four
		// listed are ignored, and a key absent from the array leaves its time as the empty string.
		JSONArray timesArray = sys.getValue("ACCOUNT_CALENDAR_DEFAULT_WORKTIME");
		JSONObject object;
		String workStime = "", workStime2 = "", workEtime = "", workEtime2 = "";

		for (int i = 0; i < timesArray.length(); i++) {
			object = (JSONObject) timesArray.get(i);
			if (object.getString("vsiKey").equals("workStime")) {
				workStime = object.getString("vsiValue");
			} else if (object.getString("vsiKey").equals("workStime2")) {
				workStime2 = object.getString("vsiValue");
			} else if (object.getString("vsiKey").equals("workEtime")) {
				workEtime = object.getString("vsiValue");
			} else if (object.getString("vsiKey").equals("workEtime2")) {
				workEtime2 = object.getString("vsiValue");
			}
		}

		String params = "{\"startDate\":\"" + startDate + "\",\"endDate\":\"" + endDate + "\","
				+ "\"workStime\":\"" + workStime + "\",\"workStime2\":\"" + workStime2 + "\","
				+ "\"workEtime\":\"" + workEtime + "\",\"workEtime2\":\"" + workEtime2 + "\"}";
		String url = Constants.FIND_ALL_ACCOUNTANT_CALENDAR_URL;
		try {
			result = HttpHelper.post(params, url);
			logger.info("findAllAccountantCalendar --- " + result);
			status = HttpHelper.isOk;
			if (status) {
				try {
					// On a body that cannot be parsed as an array, result is replaced by a
					// message, status is false, and resultJSONArray is null.
					resultJSONArray = new JSONArray(result);
				} catch (JSONException e) {
					result = "result 返回格式错误，无法解析成数组";
					status = false;
					resultJSONArray = null;
				}

			} else {
				remark = "查询设置的工作日历失败";
				// This throw lands in the catch below, which sets status false and throws again
				// with the same remark.
				throw new AutoException(remark);
			}
		} catch (Exception e) {
			status = false;
			remark = "查询设置的工作日历失败";
			throw new AutoException(remark);
		}
		// The result is the parsed array, or null after a parse failure, so callers must check for
		// null or status before using it.
		return resultJSONArray;

	}

	/**
	 * 将任务池日历管理里的某一天设置为 工作日/非工作日
	 * 
	 * @param date
	 * @param workFlag
	 */
	public void setAccountantCalendarWorkFlag(String date, String workFlag) {
		String params = "{\"workDate\":\"" + date + "\",\"workFlag\":\"" + workFlag + "\"}";
		String url = Constants.SET_ACCOUNTANT_CALENDAR_WORK_FLAG_URL;
		try {
			result = HttpHelper.post(params, url);
			logger.info("setAccountantCalendarWorkFlag --- " + result);
			status = HttpHelper.isOk;
			if (status) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					String workDate = jsonObject.getString("workDate");
					String recordWorkFlag = jsonObject.getString("workFlag");
					// Success requires the server to echo the same workDate and workFlag strings
					// exactly. A mismatch sets status false and remark but does not throw; for
					// example, sending workFlag "1" and getting "0" back ends with status false.
					if (workDate.equals(date) && recordWorkFlag.equals(workFlag)) {
						logger.info("添加上班时间成功");
					} else {
						status = false;
						remark = "添加上班时间失败";
						logger.error("添加上班时间失败");
					}
				} catch (JSONException e) {
					// The outer catch also catches this exception, so the caller receives the
					// generic work-flag failure message rather than the parse message.
					throw new AutoException("解析成json对象时出错");
				}

			} else {
				throw new AutoException("设置工作日历为非工作日/工作日失败");
			}
		} catch (Exception e) {
			throw new AutoException("设置工作日历为非工作日/工作日失败");
		}
	}

	/**
	 * 设置某一天的工作时间
	 * 
	 * @param date
	 * @param workStime
	 * @param workStime2
	 * @param workEtime
	 * @param workEtime2
	 */
	public void setAccountantCalendarAllWorkTime(String date, String workStime, String workStime2, String workEtime,
			String workEtime2) {

		String params = "{\"workDate\":\"" + date + "\",\"workStime\":\"" + workStime + "\"," + "\"workEtime\":\""
				+ workEtime + "\",\"workStime2\":\"" + workStime2 + "\"," + "\"workEtime2\":\"" + workEtime2 + "\"}";

		String url = Constants.SET_ACCOUNTANT_CALENDAR_ALL_WORK_TIME_URL;
		logger.info("setAccountantCalendarAllWorkTime params ---- " + params);
		try {
			result = HttpHelper.post(params, url);
			logger.info("setAccountantCalendarWorkFlag --- " + result);
			status = HttpHelper.isOk;
			if (status) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					String workDate = jsonObject.getString("workDate");
					String recordWorkSTime = jsonObject.getString("workStime");
					String recordWorkSTime2 = jsonObject.getString("workStime2");
					String recordWorkETime = jsonObject.getString("workEtime");
					String recordWorkETime2 = jsonObject.getString("workEtime2");
					// All five echoed values must match exactly; unlike the work-flag setter, a
					// mismatch only sets status false and leaves remark unchanged.
					if (workDate.equals(date) && recordWorkSTime.equals(workStime)
							&& recordWorkSTime2.equals(workStime2) && recordWorkETime.equals(workEtime)
							&& recordWorkETime2.equals(workEtime2)) {
						logger.info("添加工作时间成功");
					} else {
						status = false;
						logger.error("添加工作时间失败");
					}
				} catch (JSONException e) {
					throw new AutoException("解析成json对象时出错");
				}

			} else {
				// This throw and the parse failure above both end in the outer catch, so callers
				// always see the same failure message.
				throw new AutoException("设置工作时间失败");
			}
		} catch (Exception e) {
			throw new AutoException("设置工作时间失败");
		}
	}

}
