/*
 * Creates a payment request from an open payment plan and submits it for approval. After login it
 * resolves the category and finds the admin user's company. It then queries payment plans for that
 * company due up to today and takes the one returned, if any. Next it saves the request head from
 * that plan, saves the claim info using the returned request lines, sets a pay way and submits.
 * Data moves between steps through paramMap, which run extends as it goes, and through claimId.
 * Login failure, an unknown category name and a failed second save throw AutoException; other
 * failures only set status and remark.
 */
package coms.process;

import com.beans.AdminUserBean;
import com.beans.CategoryBean;
import com.beans.CompanyBean;
import com.beans.FormBean;
import com.beans.ORGBean;
import com.britevel.mam.BaseCase;

import coms.AutoException;
import coms.TestDateString;

import frame.FrameWork;
import frame.InterTest;

import functions.ems_base_data.Category;
import functions.ems_base_data.MdOu;
import functions.ems_claim.Claim;
import functions.ems_claim.ClaimProcess;
import functions.ems_claim.Payment;
import functions.ems_process_service.Psc;
import functions.mams_rest.Org;
import functions.mams_rest.Sys;
import functions.mams_rest.User;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayClaimProcess extends BaseCase implements InterTest {

	private Logger logger = LoggerFactory.getLogger(PayClaimProcess.class);

	String claimId;
	String claimNo;
	String amount; // 金额

	String categoryCode;
	String categoryName;
	String applyCompany;
	ORGBean applyOrgBean;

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
		// 创建付款申请
		logger.info(" 创建付款申请------------start---------------------");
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

		CategoryBean categoryBean = null;

		// A given categoryCode is used unchecked. Only a missing code is resolved from
		// categoryName, throwing AutoException if no category matches.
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
		User user = new User();
		user.admin();
		// 用户信息
		AdminUserBean userBean = user.getUserBean();
		MdOu ou = new MdOu(userBean);
		// 查询当前登录人的所属公司
		ou.getCompanyByCompanyName(userBean.getCompanyDesc());
		CompanyBean myCompany = ou.getMyCompany();

		Org org = new Org();
		applyCompany = userBean.getCompanyDesc();
		// As in the loan process, applyCompany and applyOrgBean are only stored for the getters;
		// run does not pass them on.
		applyOrgBean = org.getRandomOrg(applyCompany, userBean.getDepartment());

		// Asks for the first page of ten plan rows for this company, due from a fixed start date
		// through today's date as given by TestDateString.
		Map<Object, Object> map2 = new HashMap<Object, Object>();
		map2.put("currentPage", "1");
		map2.put("pageSize", "10");
		map2.put("ouCode", myCompany.getCompanycode());
		map2.put("payPlandueDateFrom", "2016-03-01");
		map2.put("payPlandueDateTo", TestDateString.today());

		Payment payment = new Payment();
		JSONObject object = payment.getVisibelPlan(map2);
		// object is null when no plan with an invoice amount is open; a float 1500 is formatted as
		// "1500.0".
		amount = object == null ? null : String.valueOf(object.getFloat("invoiceAmount"));
		logger.info("invoice Amount : " + amount);
		// If this check or the first save fails, status is false and remark says why.
		if (payment.status && object != null) {
			JSONArray array = new JSONArray();
			// The chosen plan goes in as a one-element array, so each request carries exactly one
			// plan line.
			array.put(object);
			// paramMap is changed in place: payLineJsonData, ouCode, ouName, categoryCode,
			// payRequestLines, claimId, payWay and compCode stay in the caller's map afterwards.
			paramMap.put("payLineJsonData", array);
			paramMap.put("ouCode", myCompany.getCompanycode());
			paramMap.put("ouName", myCompany.getCompanyName());
			paramMap.put("categoryCode", categoryCode);

			Claim claim = new Claim();
			claim.payRequstSaveClaimHeadAndLine(paramMap);
			// 保存成功
			if (claim.isPassed()) {
				claimId = claim.getClaimId();
				System.out.println(claim.getClaimId());
				// The first save's result object supplies payRequestLines. The second save
				// receives them through paramMap together with claimId.
				JSONObject requestResultJSON = claim.getResultObject();
				JSONArray payRequestLines = requestResultJSON.getJSONArray("payRequestLines");
				Psc psc = new Psc();
				// The approval form is chosen by category code here, and formBean is what
				// submitProcess receives later.
				psc.selectFlowParam(categoryCode);
				FormBean formBean = psc.getForm();
				paramMap.put("payRequestLines", payRequestLines);
				paramMap.put("claimId", claimId);
				claim.payClaimInfoSaveClaimHeadAndLine(paramMap);
				if (!claim.isPassed()) {
					status = false;
					remark = claim.getResult();
					throw new AutoException("表单头保存失败，无法继续进行测试");
				}
				//选择付款方式
				paramMap.put("payWay", "3");
				Sys sys =new Sys();
				sys.payWay(paramMap);
				
				paramMap.put("compCode", myCompany.getCompanycode());
				// 提交审批
				ClaimProcess process = new ClaimProcess();
				process.submitProcess(claimId, formBean);
				// A failed submission only records status and remark. On success remark packs
				// claimId, claim number and amount.
				if (!process.isPassed()) {
					status = false;
					remark = process.getResult();
				} else {
					claimNo = process.getClaimNo();
					status = true;
					remark = "[claimId=" + claimId + ",claimNum=" + claimNo + ",amount=" + amount + "]";
				}
			} else {
				// A failed first save does not throw; run still logs its end line and returns.
				status = false;
				remark = claim.getResult();
			}

		} else {
			// Reached both when the plan query failed and when it found no plan. remark then holds
			// a fixed message rather than the query's own result.
			status = false;
			remark = "没有可以创建付款申请的付款计划行";
		}

		logger.info(" 创建付款申请------------end---------------------");

	}

	public String getCategoryName() {
		return categoryName;
	}

	@Override
	public boolean getStatus() {
		return status;
	}

}
