/*
 * Creates an employee-loan claim and submits it for approval. After login it resolves the category
 * and its approval form, saves the claim head for the admin user with an internal-employee vendor,
 * inserts one detail line, adds a repayment plan and then submits. The head save, line insert and
 * repayment-plan steps each check their own pass flag. On failure each sets status false, copies
 * its result into remark and throws AutoException, so later steps never run on a half-built claim.
 * claimId, claimNo, amount, applyCompany and applyOrgBean stay on the instance for the getters
 * after run.
 */
package coms.process;

import com.beans.AdminUserBean;
import com.beans.CategoryBean;
import com.beans.ClaimBean;
import com.beans.FormBean;
import com.beans.ORGBean;
import com.beans.ProjectBean;
import com.beans.SubCategory;
import com.beans.VendorBean;
import com.britevel.mam.BaseCase;

import coms.AutoException;

import frame.FrameWork;
import frame.InterTest;

import functions.ems_base_data.Category;
import functions.ems_base_data.Project;
import functions.ems_base_data.Vendor;
import functions.ems_claim.Claim;
import functions.ems_claim.ClaimLine;
import functions.ems_claim.ClaimPay;
import functions.ems_claim.ClaimProcess;
import functions.ems_process_service.Psc;
import functions.mams_rest.Org;
import functions.mams_rest.User;

import java.util.ArrayList;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeLoanClaimProcess extends BaseCase implements InterTest {

	private Logger logger = LoggerFactory.getLogger(EmployeeLoanClaimProcess.class);
	String claimId;
	String claimNo;
	ProjectBean project;
	FormBean form;
	AdminUserBean loginUserBean;
	String amount; // 金额
	boolean isPassed = false;

	String categoryCode;
	String categoryName;
	String applyCompany;
	ORGBean applyOrgBean;

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public boolean isPassed() {
		return isPassed;
	}

	public void setPassed(boolean isPassed) {
		this.isPassed = isPassed;
	}

	public String getClaimId() {
		return claimId;
	}

	public void setClaimId(String claimId) {
		this.claimId = claimId;
	}

	public String getClaimNo() {
		return claimNo;
	}

	public void setClaimNo(String claimNo) {
		this.claimNo = claimNo;
	}

	public String getApplyCompany() {
		return applyCompany;
	}

	public void setApplyCompany(String applyCompany) {
		this.applyCompany = applyCompany;
	}

	public ORGBean getApplyOrgBean() {
		return applyOrgBean;
	}

	public void setApplyOrgBean(ORGBean applyOrg) {
		this.applyOrgBean = applyOrg;
	}

	@Override
	public void run(Map<Object, Object> paramMap) {
		// 创建报账单
		logger.info("员工借款---报账单申请--- ");

		String baseUrl = (String) paramMap.get("baseUrl");
		if (baseUrl != null) {
			FrameWork.setBaseUrl(baseUrl);
		}

		LoginTest loginTest = new LoginTest();
		loginTest.run(paramMap);
		if (!loginTest.status) {
			remark = loginTest.result;
			status = false;
			throw new AutoException("登录失败，阻碍测试");// 登录失败直接停止测试
		}

		Psc psc = new Psc();
		CategoryBean categoryBean = null;

		// A given categoryCode is used as-is and is not checked against categoryName. Only when
		// the code is absent is the name resolved to a code, with AutoException if no category
		// matches.
		categoryCode = (String) paramMap.get("categoryCode");
		categoryName = (String) paramMap.get("categoryName");
		if (categoryCode == null) {
			// 业务大类
			Category category = new Category();
			categoryBean = category.getCategoryByName(categoryName);
			if (categoryBean == null) {
				throw new AutoException("找不到对应的业务大类：" + categoryName + ", 请确认后重新提交");
			}
			categoryCode = categoryBean.getCategoryCode();
		}
		// Flow parameters are selected by category code before any claim exists. The form read
		// next is the one handed to submitProcess at the end.
		psc.selectFlowParam(categoryCode);

		FormBean form = psc.getForm();

		User user = new User();
		user.admin();
		// 用户信息
		AdminUserBean bean = user.getUserBean();
		// 报账单单号、新建、必填字段输入
		Claim claim = new Claim(bean, categoryCode, categoryName);

		Vendor vendor = new Vendor();
		Org org = new Org();
		applyCompany = bean.getCompanyDesc();
		// applyCompany is the admin user's company description, and applyOrgBean is a random
		// organisation under that company and the user's department. run itself reads neither
		// back; they are kept only for the getters.
		applyOrgBean = org.getRandomOrg(applyCompany, bean.getDepartment());

		// 供应商选择 （内部人员）
		vendor.findPagedVendorList("EMPLOYEE");
		VendorBean vendorBean = vendor.getVendor();

		claim.setVendor(vendorBean);
		// 保存表单头
		claim.saveClaimHeadAndLine();
		if (!claim.isPassed()) {
			status = false;
			remark = claim.getResult();
			throw new AutoException("表单头保存失败，无法继续进行测试");
		}
		ClaimBean responseClaimBean = claim.getResponseClaimBean();
		// The saved head's claimId keys every later call. The project lookup takes the whole
		// response bean, while the line, pay and process calls take claimId.
		claimId = responseClaimBean.getClaimId();

		// 项目选择,传入bean
		Project project = new Project();
		project.findPagedProjectList(responseClaimBean);
		ProjectBean selectProject = project.getSelectProject();

		// 明细插入
		ClaimLine line = new ClaimLine();
		// 获取二级业务类型
		Category category = new Category();
		category.subcategory(categoryCode);
		ArrayList<SubCategory> subCategories = category.getSubCategories();
		// Only the first sub-category is used, and an empty list makes get(0) throw
		// IndexOutOfBoundsException.
		SubCategory subCategory = subCategories.get(0);
		line.insert(claimId, subCategory.getSubCategoryCode(), selectProject);
		if (!line.isPassed()) {
			status = false;
			remark = line.getResult();
			throw new AutoException("插入报账明细失败，无法继续进行测试");
		}
		amount = line.getAmount();

		// The outcome of the "loan" list lookup is not checked; run continues regardless.
		line.findList("loan", claimId);

		// 还款
		ClaimPay pay = new ClaimPay();
		pay.claimPayPlanInser(claimId);
		if (!pay.status) {
			status = false;
			remark = pay.getResult();
			throw new AutoException("还款计划失败，无法继续进行测试");
		}
		// 还款计划查询
		pay.queryClaimPayPlan(claimId);
		// 提交审批
		ClaimProcess process = new ClaimProcess();
		process.submitProcess(claimId, form);
		// Unlike the earlier steps, a failed submission only sets status and remark without
		// throwing. On success remark packs claimId, claim number and amount into one bracketed
		// string.
		if (!process.isPassed()) {
			status = false;
			remark = process.getResult();
		} else {
			claimNo = process.getClaimNo();
			status = true;
			remark = "[claimId=" + claimId + ",claimNum=" + claimNo + ",amount=" + amount + "]";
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
