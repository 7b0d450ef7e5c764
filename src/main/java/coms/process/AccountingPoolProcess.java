/*
 * Drives a claim through the accounting work pool. After login and the admin job lookup, it lists
 * the pool entry for the given claim and activity, groups it, lists unassigned items and assigns
 * it to the given group. It then logs in as that group's audit crew member and checks their to-do
 * list, whose status and remark become this case's.
 */
package coms.process;

import com.beans.AccountingPoolGroupUserBean;
import com.britevel.mam.BaseCase;

import coms.AutoException;

import frame.FrameWork;
import frame.InterTest;

import functions.ems_accountant_job_pool.Pool;
import functions.mams_rest.User;

import java.util.Map;

public class AccountingPoolProcess extends BaseCase implements InterTest {

	/**
	 * [加入工作池-审核分组定岗]
	 */
	String claimNum;

	int actId;

	public int getActId() {
		return actId;
	}

	public void setActId(int actId) {
		this.actId = actId;
	}

	public String getClaimNum() {
		return claimNum;
	}

	public void setClaimNum(String claimNum) {
		this.claimNum = claimNum;
	}

	@Override
	public void run(Map<Object, Object> paramMap) {
		/*
		 * 1.管理员登录 2.筛选主池 3.分组 4.定岗 5.切换到分配人，登录，审核的那个人
		 */
		String base = (String) paramMap.get("baseUrl");
		if ( base != null){
			FrameWork.setBaseUrl(base);
		}
		LoginTest login = new LoginTest();
		login.run(paramMap);
		if (!login.status) {
			this.remark = login.result;
			this.status = false;
			throw new AutoException("登录失败，阻碍测试");
		}
		User user = new User();
		user.admin();
		String claimNum = (String) paramMap.get("claimNum");
		String actId = (String) paramMap.get("actId");
		// actId is parsed with Integer.valueOf, so a missing or non-numeric value throws before
		// any pool call.
		Pool pool = new Pool(claimNum, Integer.valueOf(actId));
		pool.list();
		pool.grouping();
		pool.unassignedList();
		String groupId = (String) paramMap.get("groupId");
		pool.assigning(groupId);
		AccountingPoolGroupUserBean accountAuditUser = pool.getAccountAuditUser();
		paramMap.put("userCode", accountAuditUser.getCrewEmpCode());
		LoginTest auditorLogin = new LoginTest();
		auditorLogin.run(paramMap);
		//选中分组分配人的待办任务列表
		Todo todo = new Todo();
		todo.run(paramMap);
		this.status = todo.status;
		this.remark = todo.remark;
	}

	@Override
	public boolean getStatus() {
		return status;
	}

	@Override
	public String getRemark() {
		return remark;
	}

}
