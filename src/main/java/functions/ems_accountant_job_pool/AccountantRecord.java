package functions.ems_accountant_job_pool;

import com.beans.GroupBasicBean;
import com.beans.GroupCrewBean;
import com.britevel.mam.BaseCase;

import coms.AutoException;
import coms.Constants;

import frame.HttpHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wraps the accountant on-duty/off-duty endpoints; responses and flags are kept in the inherited
 * result, status and resultJSONArrayList fields.
 */
public class AccountantRecord extends BaseCase {

	private Logger logger = LoggerFactory.getLogger(AccountantRecord.class);

	/**
	 * 查询在岗/不在岗信息
	 * 
	 * @param settingDiff
	 * @param groupName
	 * @param groupTypeCode
	 */
	public ArrayList<JSONObject> listOffOrOnDuty(String settingDiff, String groupName, String groupTypeCode) {

		// The first request asks for page 1 only to read "total"; its rows are used only when
		// total is under 10.
		int currentPage = 1;
		int Size = 10;

		// Null filters become empty strings so the request text carries "" instead of the word
		// null.
		if (groupName == null) {
			groupName = "";
		}
		if (groupTypeCode == null) {
			groupTypeCode = "";
		}
		// Values are inserted without escaping, so a quote or backslash in groupName or
		// groupTypeCode makes the request invalid JSON.
		String params = "{\"page\":{\"currentPage\":" + currentPage + ",\"pageSize\":" + Size + ",\"recordCount\":0},"
				+ "\"params\":{\"groupName\":\"" + groupName + "\",\"groupId\":\"\","
				+ "\"groupTypeCode\":\"" + groupTypeCode + "\"}," + "\"sortDTO\":{\"fieldName\":\"\",\"orderBy\":\"\"}}";
		String url = Constants.LIST_OFF_DUTY_URL;
		// settingDiff 为 "1" 时查询在岗，否则查询不在岗
		if (settingDiff.equals("1")) {
			url = Constants.LIST_ON_DUTY_URL;
		}
		// An earlier call's rows are dropped first, so a query without rows returns null.
		resultJSONArrayList = null;
		try {
			result = HttpHelper.post(params, url);
			status = HttpHelper.isOk;
			// 判断返回结果状态码，如果不为200 则抛出异常
			if (!status) {
				throw new AutoException("查询不在岗信息时出错");
			}
			logger.info("listOffDuty ---- " + result);
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(result);
				int total = jsonObject.getInt("total");
				// 判断总数是否大于等于10, 如果是的话 还要计算是否存在 不足10条的最后一页
				if (total >= 10) {
					int sec = total % 10;// 最后一页的数量
					int cnt = total / 10; // 满10条的页数
					// 判断最后一页的数量 如果存在的话 总页数要加1
					if (sec > 0) {
						cnt++;
					}
					// 初始化查询结果集合
					resultJSONArrayList = new ArrayList<>();
					// 请求页数从1开始，逐页查询直到总页数
					for (int j = 1; j < cnt + 1; j++) {

						params = "{\"page\":{\"currentPage\":" + j + ",\"pageSize\":" + Size
								+ ",\"recordCount\":0},"
								+ "\"params\":{\"groupName\":\"" + groupName + "\",\"groupId\":\""
								+ "\",\"groupTypeCode\":\"" + groupTypeCode + "\"}," + "\"sortDTO\":{\"fieldName\":\"\",\"orderBy\":\"\"}}";
						result = HttpHelper.post(params, url);
						status = HttpHelper.isOk;
						// A page whose request fails or whose body does not parse ends the listing
						// with the error below, so no list with fewer rows than total is returned.
						if (status) {
							logger.info("listOffOrOnDuty ---- " + result);
							try {
								jsonObject = new JSONObject(result);
								JSONArray jsonArray = jsonObject.getJSONArray("list");
								// 判断jsonArray的长度是否大于0，也就是判断结果集中是否有值
								if (jsonArray.length() > 0) {
									for (int k = 0; k < jsonArray.length(); k++) {
										// 用的集合 被遍历放入的是 JSONObject
										resultJSONArrayList.add(jsonArray.getJSONObject(k));
									}
								}
							} catch (JSONException e) {
								throw new AutoException("查询不在岗信息时出错");
							}
						} else {
							throw new AutoException("查询不在岗信息时出错");
						}
					}
				} else {
					// With total under 10, everything is on the first page. An empty list leaves
					// resultJSONArrayList null.
					JSONArray jsonArray = jsonObject.getJSONArray("list");
					// 判断jsonArray的长度是否大于0，也就是判断结果集中是否有值
					if (jsonArray.length() > 0) {
						resultJSONArrayList = new ArrayList<>();
						for (int k = 0; k < jsonArray.length(); k++) {
							// 用的集合 被遍历放入的是 JSONObject
							resultJSONArrayList.add(jsonArray.getJSONObject(k));
						}
					}
				}

			} catch (JSONException e) {
				throw new AutoException("查询不在岗信息时出错");
			}
		} catch (Exception e) {
			// Any failure, including a non-200 status, ends with this message, whichever duty
			// state was queried.
			throw new AutoException("查询不在岗信息时出错");
		}
		return resultJSONArrayList;
	}

	/**
	 * 保存会计在岗不在岗信息
	 * 
	 * @param groupType
	 * @param groupName
	 * @param crewName
	 * @param recordStime
	 * @param recordEtime
	 * @param settingDiff
	 */
	public void save(String groupType, String groupName, String crewName, String recordStime, String recordEtime,
			String settingDiff) {
		GroupBasicBean groupBasicBeanInfo;
		Group group = new Group();
		GroupCrewBean groupCrewBean = null;
		// 根据会计小组 类别 和 名称确定一个小组
		groupBasicBeanInfo = group.findByNameOrType(groupType, groupName);
		// 找到的小组包含 Code,Id,Name 信息
		if (groupBasicBeanInfo == null) {
			// 没有的话，返回报错。结束执行
			throw new AutoException("没有找到对应组名：" + groupName + "的组");
		}
		// 查询该组下某职员信息
		groupCrewBean = group.findCrewByGroupId(groupBasicBeanInfo.getGroupId(), crewName);
		// An unknown crew name does not stop the save; the record is sent with empty crew fields.
		if (groupCrewBean == null) {
			groupCrewBean = new GroupCrewBean("", "", "", "", "");
		}

		// groupId, crewEmpId and crewId are written without quotes, as numbers, and empty ids as "";
		// the other values are quoted strings.
		String params = "{\"recordId\":\"\",\"recordStime\":\"" + recordStime + "\",\"recordEtime\":\""
				+ recordEtime + "\"," + "\"groupType\":\"" + groupType + "\",\"groupId\":"
				+ groupBasicBeanInfo.getGroupId() + ",\"groupCode\":\"" + groupBasicBeanInfo.getGroupCode() + "\","
				// crewEmpId
				+ "\"crewEmpId\":" + JSONObject.valueToString(JSONObject.stringToValue(groupCrewBean.getCrewEmpId()))
				+ ",\"crewId\":" + JSONObject.valueToString(JSONObject.stringToValue(groupCrewBean.getCrewId()))
				+ "," + "\"crewEmpCode\":\"" + groupCrewBean.getCrewEmpCode()
				+ "\",\"settingDiff\":\"" + settingDiff + "\"}";
		// 在岗还是不在岗由 settingDiff 参数确定
		String url = Constants.ACCOUNTANT_RECORD_SAVE_URL;
		try {
			result = HttpHelper.post(params, url);
			// 判断状态码是否为200
			status = HttpHelper.isOk;
			if (status) {// 检验通过之后在检验 返回的json 可以被解析的到recordId值
				JSONObject object;
				try {
					object = new JSONObject(result);
					// With org.json, get throws JSONException for a missing key rather than
					// returning null, so a missing recordId leads to the parse-error branch.
					if (object.get("recordId") == null) {
						logger.error("保存在岗/不在岗时出错了，保存成功应该有recordId值");
						// 结束本次测试
						throw new AutoException("保存在岗/不在岗时出错了，保存成功应该有recordId值");
					}
				} catch (JSONException e) {
					throw new AutoException("JSON解析错误");
				}
			} else {
				// A non-200 status is only logged, and the method returns normally.
				logger.error("返回结果不为200");
			}
		} catch (Exception e) {
			throw new AutoException("保存在岗不在岗时服务器异常");
		}
	}
}
