/*
 * Logs in, finds an existing group by type and name, and saves a work-group record for it through
 * AccountGroupWork. Optional inputs for category, organisation, company, flag and rate are filled
 * with blank defaults before the save. status and remark then report the save's outcome. groupName
 * and groupId stay on the instance for the getters.
 */
package coms.process;

import com.beans.CategoryBean;
import com.beans.CompanyBean;
import com.beans.GroupBasicBean;
import com.beans.ORGBean;
import com.britevel.mam.BaseCase;

import coms.AutoException;

import frame.FrameWork;
import frame.InterTest;

import functions.ems_accountant_job_pool.AccountGroupWork;
import functions.ems_accountant_job_pool.Group;
import functions.ems_base_data.Category;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AddGroupWorkProcess extends BaseCase implements InterTest {

	private Logger logger = LoggerFactory.getLogger(AddGroupWorkProcess.class);
	String groupName;
	String groupId;

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	@Override
	public void run(Map<Object, Object> paramMap) {
		String baseUrl = (String) paramMap.get("baseUrl");
		if (baseUrl != null) {
			FrameWork.setBaseUrl(baseUrl);
		}

		LoginTest loginTest = new LoginTest();
		loginTest.run(paramMap);
		// remark takes the login step's raw result before the exception ends the run, so a caller
		// catching AutoException can still read why login failed.
		if (!loginTest.status) {
			remark = loginTest.result;
			status = false;
			throw new AutoException("登录失败，阻碍测试");// 登录失败直接停止测试
		}
		groupName = (String) paramMap.get("groupName");
		String groupType = (String) paramMap.get("groupType");

		Group group = new Group();
		GroupBasicBean groupBaseBean = group.findByNameOrType(groupType,
				groupName);
		groupId = groupBaseBean.getGroupId();

		// 业务类型设置
		Category category = new Category();
		String categoryCode = (String) paramMap.get("categoryCode");
		String categoryName = (String) paramMap.get("categoryName");
		CategoryBean categoryBean = null;
		// Only categoryCode picks the branch. With a code, categories are loaded by that code and
		// one is then chosen by categoryName, so both parameters are needed. Without a code, a
		// bean of nine empty strings is saved.
		if (categoryCode == null) {
			// 业务分类字段不填写
			categoryBean = new CategoryBean("", "", "", "", "", "", "", "", "");
		} else {
			category.findCategoryByCategoryCode(categoryCode);
			categoryBean = category.getCategoryByName(categoryName);
			logger.info("工作组设置 业务类型： " + categoryBean.toString());
		}
		// 组织机构设置
		ORGBean deptBean = (ORGBean) paramMap.get("deptBean");
		// 若组织机构没有设置则默认为空
		if (deptBean == null) {
			deptBean = new ORGBean("", "", "", null, "", "", "");
		}
		logger.info("workgroup org : " + deptBean.toString());

		// 公司
		CompanyBean companyBean = (CompanyBean) paramMap.get("companyBean");
		// 若公司没有设置则默认为空
		if (companyBean == null) {
			companyBean = new CompanyBean("", "");
		}
		String useFlay = (String) paramMap.get("useFlay");
		// useFlay defaults to "0" and rateValue to an empty string, so save always gets non-null
		// strings for both.
		if (useFlay == null) {
			useFlay = "0";
		}
		String rateValue = (String) paramMap.get("rateValue");
		if(rateValue == null){
			rateValue = "";
		}

		AccountGroupWork groupWork = new AccountGroupWork();
		groupWork.save(groupType, groupBaseBean, useFlay, companyBean, categoryBean, deptBean,rateValue);

		// remark is only overwritten on failure; on success it keeps whatever it held before.
		if (groupWork.status) {
			status = true;
		} else {
			status = false;
			remark = groupWork.getRemark();
		}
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
