/*
 * Builds and looks up accounting task groups by posting JSON over HTTP and keeping the outcome in
 * the inherited result, status and remark fields. save2update takes the group type's label from
 * the ACCOUNT_GROUP_TYPE enum and the staff of a department from Org, then saves a new group named
 * with a date string plus that label. findByNameOrType matches a group of one type by exact name.
 * findCrewByGroupId fetches the group's crew through findCrewsByGroupId and matches a member by
 * crewEmpName; AccountantRecord.save calls both lookups in that order.
 */
package functions.ems_accountant_job_pool;

import com.beans.GroupBasicBean;
import com.beans.GroupCrewBean;
import com.beans.ORGBean;
import com.britevel.mam.BaseCase;

import coms.AutoException;
import coms.Constants;
import coms.TestDateString;

import frame.HttpHelper;

import functions.mams_rest.Org;
import functions.mams_rest.Sys;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Group extends BaseCase {
	private Logger logger = LoggerFactory.getLogger(Group.class);
	/**
	 * Set by save2update, so a caller can read it afterwards and pass it to findByNameOrType to
	 * find the group just saved.
	 */
	String groupName;

	// 选中的部门，部门下第一个职员作为组长，全部职员作为组员
	ORGBean selectedOrg;

	public ORGBean getSelectedOrg() {
		return selectedOrg;
	}

	public void setSelectedOrg(ORGBean selectedOrg) {
		this.selectedOrg = selectedOrg;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * 新增或者修改设置
	 */
	public void save2update(int groupType, String delFlg, String companyName, String deptName,
			String membersTasks) {
		Sys Sys = new Sys();
		JSONArray jsonArray = Sys.getValue("ACCOUNT_GROUP_TYPE"); // 枚举值
		String vsiValue = "";
		// The first entry whose vsiKey equals groupType as text supplies the label; with no match
		// vsiValue stays empty and the name is the date string alone.
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject obj = (JSONObject) jsonArray.get(i);
			if (obj.getString("vsiKey").equals(String.valueOf(groupType))) {
				vsiValue = obj.getString("vsiValue");
				break;
			}
		}
		groupName = TestDateString.getDateString() + vsiValue;
		Org org = new Org();
		ORGBean deptOrg = org.getHasEmployeesOrg(companyName, deptName); // 选中的部门
		ArrayList<ORGBean> deptUsers = org.getDeptUsers(deptOrg); // 获取部门下的职员
		// 如果为null说明为空部门
		if (deptUsers == null) {
			this.status = false;
			this.remark = companyName + " 公司无人员，终止测试";
			logger.error("该公司无人员，终止测试");
			throw new AutoException("该公司无人员，终止测试");
		}
		// 保存选中的部门
		selectedOrg = deptOrg;
		ORGBean deptUserLeader = deptUsers.get(0);
		String groupLeaderIdStr = deptUserLeader.getId();
		String groupLeaderName = deptUserLeader.getTitle();
		String crewNames = "";
		String members = "";
		String crewCodes = "";
		// Builds three comma-joined lists in the same user order; users with ids 5 and 7 give
		// members "5,7". The first value is added without a leading comma because the string is
		// still empty.
		for (int i = 0; i < deptUsers.size(); i++) {
			ORGBean bean = deptUsers.get(i);
			if (members.equals("")) {
				members = members + bean.getId();
			} else {
				members = members + "," + bean.getId();
			}
			if (crewNames.equals("")) {
				crewNames = crewNames + bean.getTitle();
			} else {
				crewNames = crewNames + "," + bean.getTitle();
			}
			if (crewCodes.equals("")) {
				crewCodes = crewCodes + bean.getCode();
			} else {
				crewCodes = crewCodes + "," + bean.getCode();
			}
		}
		// membersTasks is inserted without quotes, so the caller must pass JSON text such as an
		// array, not a plain string.
		String params = "{\"groupName\":\"" + groupName + "\",\"groupType\":\"" + groupType
				+ "\"," + "\"delFlg\":\"" + delFlg + "\",\"groupLeaderIdStr\":\"" + groupLeaderIdStr + "\","
				+ "\"groupLeaderName\":\"" + groupLeaderName + "\",\"memberTasks\":" + membersTasks + "," + "\"groupMembers\":\""
				+ members + "\",\"groupDeptName\":\"" + deptOrg.getTitle() + "\"," + "\"groupDeptId\":\""
				+ deptOrg.getId() + "\",\"crewNames\":\"" + crewNames + "\"," + "\"crewCodes\":\"" + crewCodes + "\"}";
		
		logger.info("save group param : " + params);
		String url = Constants.SAVE_2_UPDATE_URL;
		try {
			result = HttpHelper.post(params, url);
			logger.info("save2update --- " + result);
			this.status = HttpHelper.isOk;
			if (!this.status) {
				this.status = false;
				this.remark = "保存会计任务小组失败";
				throw new AutoException("保存会计任务小组失败"); // 终止后续操作
			}
		} catch (Exception e) {
			this.status = false;
			this.remark = Arrays.toString(e.getStackTrace());
			throw new AutoException("保存会计任务小组失败");
		}
	}

	/**
	 * 根据小组类型查询小组，并按组名匹配
	 * 
	 * @return
	 */
	public GroupBasicBean findByNameOrType(String groupType, String groupName) {
		GroupBasicBean groupBasicBeanInfo = null;
		// groupType travels in the URL query and the request body is empty.
		String url = Constants.FIND_BY_NAME_OR_TYPE_URL
				+ "groupType=" + groupType;
		try {
			result = HttpHelper.post("", url);
			logger.info("findByNameOrType  --- " + result);
			this.status = HttpHelper.isOk;
			if (this.status) {
				JSONArray jsonArray = new JSONArray(result);
				// The AutoException thrown for an empty list is caught below and rethrown with the
				// save-failure message.
				if (jsonArray.length() < 1) {
					logger.error("查找不到启用的小组");
					this.status = false;
					throw new AutoException("查找不到启用的小组 -- 无法添加工作范围，停止");
				} else {
					// The first group whose name matches exactly wins; with no match the method
					// returns null, which AccountantRecord.save reports as a missing group.
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = (JSONObject) jsonArray.get(i);
						// 判断获得的json数据中，是否有相同的名字 如果有 则记录下json数据中的 groupCode,groupId,groupName
						if (jsonObject.getString("groupName").equals(groupName)) {
							String groupCode = jsonObject.getString("groupCode");
							// groupId is read as an int and turned into text for the bean.
							String groupId = String.valueOf(jsonObject.getInt("groupId"));
							groupName = jsonObject.getString("groupName");
							groupBasicBeanInfo = new GroupBasicBean(groupCode, groupId, groupName);
							break;
						}
					}
				}
			} else {
				throw new AutoException("保存会计任务小组失败");
			}
		} catch (Exception e) {
			throw new AutoException("保存会计任务小组失败");
		}
		return groupBasicBeanInfo;
	}

	/**
	 * 根据组的id查询对应的员工
	 * 
	 * @param groupId
	 * @return
	 */
	public JSONArray findCrewsByGroupId(String groupId) {
		String url = Constants.FIND_CREWS_BY_GROUP_ID_URL+"?groupId=" + groupId;
		try {
			result = HttpHelper.post("", url);
			this.status = HttpHelper.isOk;
			logger.info("findCrewsByGroupId ---- " + result);
			// 判断 status
			if (this.status) {
				// 解析Json
				try {
					// A parse error is only logged; that case and a non-OK status both return
					// resultJSONArray unchanged from before the call.
					resultJSONArray = new JSONArray(result);
				} catch (JSONException e) {
					logger.error("解析JSON出错");
				}
			}
		} catch (Exception e) {
			throw new AutoException("通过小组id查询组员失败");
		}
		return resultJSONArray;
	}

	/**
	 * 根据组Id和组员名称查询组员信息
	 * 
	 * @param groupId
	 * @param crewName
	 * @return
	 */
	public GroupCrewBean findCrewByGroupId(String groupId, String crewName) {
		GroupCrewBean groupCrewBean = null;
		JSONObject jsonObject;
		JSONArray jsonArray = findCrewsByGroupId(groupId);
		// 判断 jsonArray 长度
		if (jsonArray.length() > 0) {
			// 遍历
			for (int i = 0; i < jsonArray.length(); i++) {
				// crewId and crewEmpId are read with get and String.valueOf, so numbers become
				// text; AccountantRecord.save turns them back into JSON numbers.
				jsonObject = jsonArray.getJSONObject(i);
				// 按 crewEmpName 匹配组员
				if (jsonObject.getString("crewEmpName").equals(crewName)) {
					// 获取 crewEmpName 值
					String crewEmpName = jsonObject.getString("crewEmpName");
					// 获取 crewEmpCode 值
					String crewEmpCode = jsonObject.getString("crewEmpCode");
					// 获取 crewId 值
					String crewId = String.valueOf(jsonObject.get("crewId"));
					// 获取 crewEmpId 值
					String crewEmpId = String.valueOf(jsonObject.get("crewEmpId"));
					// 获取 groupId 值
					groupId = String.valueOf(jsonObject.get("groupId"));
					// The bean's groupId comes from the matched row, not from the argument.
					groupCrewBean = new GroupCrewBean(crewEmpName, crewEmpCode, crewId, crewEmpId, groupId);
				}

			}
		}
		return groupCrewBean;

	}
}
