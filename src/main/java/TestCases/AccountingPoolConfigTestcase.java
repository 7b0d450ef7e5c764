/*
 * Sets up a payment team, a cashier work group and a work calendar entry for today, all through
 * one shared map. It logs in, runs AddGroupProcess and writes the group name back into the map. It
 * then reuses the map's applyOrg as deptBean and looks up the company named by applyCompany before
 * AddGroupWorkProcess runs, keeping the resulting group ID in groupId. applyOrg must be in the map
 * beforehand, since its toString is called. Status is true only when both the work group and
 * calendar steps succeed.
 */
package TestCases;

import com.beans.CompanyBean;
import com.beans.ORGBean;

import coms.TestDateString;
import coms.process.AccountantCalendarProcess;
import coms.process.AddGroupProcess;
import coms.process.AddGroupWorkProcess;
import coms.process.LoginTest;

import frame.FrameWork;
import frame.InterTest;

import functions.ems_base_data.MdOu;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 付款专队信息配置(新增出纳工作组和人员工作日历)
 *
 */
public class AccountingPoolConfigTestcase extends BaseTestCase implements InterTest {
	private Logger logger = LoggerFactory.getLogger(AccountingPoolConfigTestcase.class);
	
	/**
	 * Set by each run from the work group process, so callers such as Test read it after run
	 * returns.
	 */
	String groupId;

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	@Override
    public void run(Map<Object, Object> paramMap) {
        String baseUrl = (String) paramMap.get("baseUrl");
        // The base URL is only replaced when the map supplies one; otherwise setBaseUrl is not
        // called and the earlier setting stays.
        if (baseUrl != null) {
            FrameWork.setBaseUrl(baseUrl);
        }

        LoginTest loginTest = new LoginTest();
        loginTest.run(paramMap);

        String applyCompany = (String) paramMap.get("applyCompany"); // 所在公司

        String companyCode = (String) paramMap.get("companyCode"); // 所在公司CODE

        // 新增付款专队
        AddGroupProcess process = new AddGroupProcess();
        process.run(paramMap);

        String groupName = process.getGroupName(); // 付款专队名称
        // The group name goes into the shared map, so the processes run after this and the caller
        // can see it.
        paramMap.put("groupName", groupName);
        System.out.println("groupName: " + groupName);

        ORGBean auditSelectOrg = process.getAuditSelectOrg();
        System.out.println("auditSelectOrg === " + auditSelectOrg.toString());

        // 新增出纳工作组
        ORGBean applyOrg = (ORGBean) paramMap.get("applyOrg");
        paramMap.put("deptBean", applyOrg);

        logger.info("workGroup applyOrg param: " + applyOrg.toString());

        AddGroupWorkProcess groupWorkProcess = new AddGroupWorkProcess();
        MdOu ou = new MdOu();
        CompanyBean companyBean =ou.getCompanyByCompanyName(applyCompany);
        paramMap.put("companyBean", companyBean);
        groupWorkProcess.run(paramMap);
        groupId = groupWorkProcess.getGroupId(); // 工作组ID

        // 新增出纳工作日历
        paramMap.put("workDate", TestDateString.today()); // 系统日期
        paramMap.put("workFlag", "1");
        AccountantCalendarProcess calendar = new AccountantCalendarProcess();
        calendar.run(paramMap);
        this.status = groupWorkProcess.getStatus() && calendar.getStatus();
        // The remark comes from the work group step if that step failed; otherwise it is the
        // calendar's, even when the calendar succeeded.
        this.remark = groupWorkProcess.getStatus() ? calendar.getRemark() : groupWorkProcess.getRemark();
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
