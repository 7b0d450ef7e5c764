/*
 * Calls the accounting pool's group services: it lists active work groups, loads a group's members
 * into beans, and saves a group's settings. findCrewsByGroupId fills the shared accountUsers list,
 * which get reads right after calling it. Each method records the post outcome in the inherited
 * result and status fields; save also sets remark on failure.
 */
package functions.ems_accountant_job_pool;

import com.beans.AccountingPoolGroupUserBean;
import com.beans.CategoryBean;
import com.beans.CompanyBean;
import com.beans.GroupBasicBean;
import com.beans.ORGBean;
import com.britevel.mam.BaseCase;

import coms.Constants;

import frame.HttpHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AccountGroupWork extends BaseCase {
	private static Logger logger = LoggerFactory.getLogger(AccountGroupWork.class);
	/**
	 * Null unless the last findCrewsByGroupId got a non-empty array. Each such call replaces the
	 * list rather than appending to it.
	 */
	ArrayList<AccountingPoolGroupUserBean> accountUsers;
	
	public ArrayList<AccountingPoolGroupUserBean> getAccountUsers() {
		return accountUsers;
	}

	public void setAccountUsers(ArrayList<AccountingPoolGroupUserBean> accountUsers) {
		this.accountUsers = accountUsers;
	}

	
	/**
	 * groupType is written into the request as a quoted string, and useFlay is fixed at "0", which
	 * the log lines describe as limiting the list to active groups. Only the first page of ten is
	 * requested.
	 */
	public void findAccountGroupWorkList(int groupType) {
		logger.info("只查询有效的工作组 ----- start -------");
		String params = "{\"page\":{\"currentPage\":1,\"pageSize\":10,\"recordCount\":31},"
				+ "\"params\":{\"groupType\":\"" + groupType + "\",\"groupName\":\"\",\"useFlay\":\"0\","
						+ "\"ouCode\":\"\",\"ouName\":\"\",\"deptName\":\"\",\"deptId\":\"\","
						+ "\"expCategoryName\":\"\",\"expCategoryCode\":\"\""
						+ "},\"sortDTO\":{\"fieldName\":\"\",\"orderBy\":\"\"}}";
		
		String url = Constants.FIND_ACCOUNT_GROUP_WORK_LIST_URL;
		try {
			result = HttpHelper.post(params, url);
			status = HttpHelper.isOk;
			// The total is parsed but not returned, so a body without an integer total only prints
			// a stack trace, and status stays as HttpHelper reported.
			if(status) {
				logger.info("findAccountGroupWorkList--------" + result);
				JSONObject json = new JSONObject(result);
				int total = json.getInt("total");
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		logger.info("只查询有效的工作组 ----- end -------");
	}

	public void findCrewsByGroupId(String groupId) {
		logger.info("通过groupId查询组员信息 ----- start -------");
		// No body is sent; the group id is appended directly to the service URL.
		String params = null;
		String url = Constants.FIND_CREWS_BY_GROUPID_URL + groupId;
		// An earlier group's members are dropped first.
		accountUsers = null;
		try {
			result = HttpHelper.post(params, url);
			status = HttpHelper.isOk;
			if(status) {
				logger.info("findCrewsByGroupId--------" + result);
				JSONArray json = new JSONArray(result);
				int total = json.length();
				// An empty array leaves accountUsers null.
				if (total > 0) {
					accountUsers = new ArrayList<AccountingPoolGroupUserBean>();
					for (int i = 0; i < json.length(); i++) {
						// Each element must be a JSON object; otherwise getJSONObject throws, the
						// outer catch ends the loop, and the members already added stay in the
						// list.
						JSONObject obj = json.getJSONObject(i);
						
						String crewId = "";
						try {
							// A missing key throws and is swallowed, leaving the empty string; a
							// JSON null becomes the text "null" through String.valueOf. The five
							// fields below follow the same pattern.
							crewId = String.valueOf(obj.get("crewId"));
						} catch (Exception e) {
						}
						
						String crewEmpId = "";
						try {
							crewEmpId = String.valueOf(obj.get("crewEmpId"));
						} catch (Exception e) {
						}
						
						
						String crewEmpCode = "";
						try {
							crewEmpCode = String.valueOf(obj.get("crewEmpCode"));
						} catch (Exception e) {
						}
						
						String crewEmpName = "";
						try {
							crewEmpName = String.valueOf(obj.get("crewEmpName"));
						} catch (Exception e) {
						}
						
						String groupCode = "";
						try {
							groupCode = String.valueOf(obj.get("groupCode"));
						} catch (Exception e) {
						}

						String createdBy = "";
						try {
							createdBy = String.valueOf(obj.get("createdBy"));
						} catch (Exception e) {
						}
						
						// groupId is the method argument, not a value read from the reply.
						AccountingPoolGroupUserBean accountUser = new AccountingPoolGroupUserBean(crewId, crewEmpId, crewEmpCode, crewEmpName, groupCode, groupId, createdBy);
						accountUsers.add(accountUser);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		logger.info("通过groupId查询组员信息 ----- end -------");
	}
	
	public AccountingPoolGroupUserBean get(String groupId) {
		AccountingPoolGroupUserBean accountUser = null;
		this.findCrewsByGroupId(groupId);
		// 查询失败或组内无成员时列表可能未初始化
		int total = accountUsers == null ? 0 : accountUsers.size();
		if (total > 0) {
			// Only the first member is returned. After an empty or failed response null comes
			// back.
			accountUser = accountUsers.get(0);
		} 
		
		return accountUser;
		
	}
	

	public void save(String groupType, GroupBasicBean groupBean, String accountGroupType,
			CompanyBean companyBean, CategoryBean categoryBean, ORGBean orgBean, String groupWeightValue) {
		// groupId is spliced in unquoted, so its text form goes into the JSON as a bare value; all
		// other values are quoted without escaping.
		String params = "{\"groupType\":\"" + groupType + "\",\"groupName\":\"" + groupBean.getGroupName() + "\",\"groupId\":" + groupBean.getGroupId() + ","
				+ "\"useFlay\":\""+ accountGroupType +""
				+ "\",\"ouCode\":\"" + companyBean.getCompanycode() + "\",\"ouName\":\"" + companyBean.getCompanyName() + "\","
				+ "\"expCategoryName\":\"" + categoryBean.getCategoryName() + "\",\"expCategoryCode\":\"" + categoryBean.getCategoryCode() + "\","
				+ "\"rateValue\":\"\",\"modifyRateValue\":\"" + groupWeightValue + "\","
				+ "\"deptName\":\"" + orgBean.getTitle() + "\",\"deptId\":\"" + orgBean.getId() + "\",\"workspaceId\":\"\"}";

		logger.info(" save group work param --- " + params);
		String url = Constants.SAVE_URL;
		try {
			result = HttpHelper.post(params, url);
			status = HttpHelper.isOk;
			// When HttpHelper reports failure, status stays false, nothing is parsed and remark is
			// left as it was.
			if (status) {
				logger.info("save--------" + result);
				JSONObject json = new JSONObject(result);
				String msg = json.getString("msg");
				String stateCode = json.getString("stateCode");
				// Success needs stateCode to be the string "200"; any other code sets status false
				// and stores the server's msg as remark. If msg or stateCode is missing, getString
				// throws into the catch, which stores the exception text instead.
				if(stateCode.equals("200")) {
					status = true;
				} else {
					status = false;
					remark = msg;
					logger.error("添加小组工作范围-- " + msg);
				}
			}
		} catch (Exception e) {
			status = false;
			remark = e.toString();
			e.printStackTrace();
		}
	}

}
