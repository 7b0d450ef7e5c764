/*
 * Creates an accountant group after login, filling missing parameters with defaults. The company
 * comes from the admin user's company description when absent, group type defaults to "0", the
 * members' task count to "100", and the deletion flag is always "0". On success it stores the
 * generated group name and chosen organization in fields and puts the name in the remark;
 * otherwise it copies the group's remark.
 */
package coms.process;

import com.beans.AdminUserBean;
import com.beans.ORGBean;
import com.britevel.mam.BaseCase;

import coms.AutoException;

import frame.FrameWork;
import frame.InterTest;

import functions.ems_accountant_job_pool.Group;
import functions.mams_rest.User;

import java.util.Map;

public class AddGroupProcess extends BaseCase implements InterTest {

	String groupName;

	ORGBean auditSelectOrg;

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public ORGBean getAuditSelectOrg() {
		return auditSelectOrg;
	}

	public void setAuditSelectOrg(ORGBean auditSelectOrg) {
		this.auditSelectOrg = auditSelectOrg;
	}

	@Override
	public void run(Map<Object, Object> paramMap) {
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
		Group group = new Group();
		String companyName = (String) paramMap.get("companyName");
		if (companyName == null) {
			User user = new User();
			user.admin();
			AdminUserBean userBean = user.getUserBean();
			companyName = userBean.getCompanyDesc();
		}
		// deptName has no default and is passed on even when null.
		String deptName = (String) paramMap.get("deptName");
		String groupType = (String) paramMap.get("groupType");
		if (groupType == null) {
			groupType = "0";
		}
		// A non-numeric groupType throws NumberFormatException before the save.
		int type = Integer.valueOf(groupType);
		String delFlg = "0";
		String membersTasks = (String) paramMap.get("membersTasks");
		if (membersTasks == null) {
			membersTasks = "100";
		}
		group.save2update(type, delFlg, companyName, deptName, membersTasks);
		if (group.status) {//添加分组成功
			groupName = group.getGroupName();
			auditSelectOrg = group.getSelectedOrg();
			this.status = true;
			this.remark = "[groupName=" + groupName + "]";
		} else {
			this.status = false;
			this.remark = group.getRemark();
		}
	}

	@Override
	public boolean getStatus() {
		return status;
	}

}
