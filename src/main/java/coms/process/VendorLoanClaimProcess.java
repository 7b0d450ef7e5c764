/*
 * Builds and submits a vendor loan claim. run logs in, resolves the category code and approval
 * form, sets a vendor on the claim, and saves the header. It then picks an apply organization for
 * the user's company and department and reads back the claim id. Next it inserts one detail line
 * under the first subcategory, adds a repayment plan and submits with the form. Failures before
 * submission set status and remark and then throw AutoException; a failed submission only sets
 * them. The resulting id, number, amount, category and apply organization stay in fields for the
 * getters.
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

/**
 * 供应商贷款报账单
 * 保存后，插入明细和还款计划，再提交
 *
 */
public class VendorLoanClaimProcess extends BaseCase implements InterTest {
	
	/**
	 * Written by run; claimNo only after a successful submission.
	 */
	String claimId;
	String claimNo;
	String amount;
	ProjectBean project;
	FormBean form;
	/**
	 * result and isPassed are changed only through their setters; run reports through status and
	 * remark.
	 */
	String result;
	AdminUserBean loginUserBean;
	String categoryName;
	boolean  isPassed = false;
	String categoryCode;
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

	@Override
	public String getResult() {

		return this.result;
	}
	
	@Override
	public void setResult(String result) {

		this.result = result;
	}

	public boolean isPassed() {

		return this.isPassed;
	}
	
	public void setPassed(boolean isPassed) {
		this.isPassed = isPassed;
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

	public void setApplyOrgBean(ORGBean applyOrgBean) {
		this.applyOrgBean = applyOrgBean;
	}

	@Override
	public void run(Map<Object, Object> paramMap) {
		
		String baseUrl = (String) paramMap.get("baseUrl");
		if (baseUrl != null){
			FrameWork.setBaseUrl(baseUrl);
		}
		 
		LoginTest loginTest = new LoginTest();
	     loginTest.run(paramMap);
	        if (!loginTest.status){
	        	this.remark = loginTest.result;
	        	this.status = false;
	        	throw new AutoException("登录失败，阻碍测试");
	        }
		
		Psc psc = new Psc();
		CategoryBean categoryBean = null;
		
		//如获取不到业务大类，根据业务大类名称，Category查询完成
		categoryCode = (String) paramMap.get("categoryCode");
		categoryName = (String) paramMap.get("categoryName");
		
		if (categoryCode == null){
			Category category = new Category();
			categoryBean = category.getCategoryByName(categoryName);
			
			if (categoryBean == null){
				throw new AutoException("找不到对应的业务大类：" + categoryName + ", 请确认后重新提交");
			}
			categoryCode = categoryBean.getCategoryCode();
		}
		
		psc.selectFlowParam(categoryCode);
		// This local form, not the field of the same name, is what submitProcess receives at the
		// end.
		FormBean form = psc.getForm();
		
		// 初始化
		User user = new User();
		user.admin();
		AdminUserBean bean = user.getUserBean();
		Claim claim = new Claim(bean, categoryCode, categoryName);

		// 获取供应商ID
		Vendor vendor = new Vendor();
		vendor.findPagedVendorList("VENDOR");
		VendorBean vendorBean = vendor.getVendor();
		
		//设置选中的供应商
		claim.setVendor(vendorBean);
		
		// 保存表单头
		claim.gongyingshangSaveClaimHeadAndLine(categoryCode, categoryName);
		// A failed header save aborts the run, since the claim id needed by every later step comes
		// from it.
		if(!claim.isPassed()){
			this.status = false;
			this.remark = claim.getResult();
			throw new AutoException("表单头保存失败，无法继续进行测试");	
		}
		
		Org org = new Org();
		// The apply company is the logged-in user's company description, and the apply
		// organization is drawn from that company and the user's department.
		this.applyCompany = bean.getCompanyDesc();
		this.applyOrgBean = org.getRandomOrg(applyCompany, bean.getDepartment());
		
		// 查询表单头，获取报账单ID
		claim.getClaimHeadAndLine();
		ClaimBean responseClaimBean = claim.getClaimHeadResBean();
		// claimId is read after getClaimHeadAndLine and keys the detail line, the loan line query,
		// the repayment plan and the submission.
		claimId = claim.getClaimId();
		System.out.println("claimId ------- " + claimId);
		
		// 获取随机项目号
		Project project = new Project();
		project.findPagedProjectList(responseClaimBean);
		ProjectBean selectProject = project.getSelectProject();

		
		// 给第一个业务子大类下插入一条明细
		ClaimLine line = new ClaimLine();
		Category category = new Category();
		category.subcategory(categoryCode);
		ArrayList<SubCategory> subCategories = category.getSubCategories();
		// Only the first subcategory is used; an empty list makes get(0) throw
		// IndexOutOfBoundsException.
		SubCategory subCBean = subCategories.get(0);
		line.insert(claimId, subCBean.getSubCategoryCode(),  selectProject);
	
		if (!line.isPassed()){
			this.status = false;
			this.remark = line.getResult();
			throw new AutoException("插入报账明细失败，无法继续进行测试");	
		}
		// The inserted line's amount is the amount later reported in the remark.
		this.amount = line.getAmount();
		
		//贷款形式报账单行，创建完成后，再次查询出来
		line.findList("loan", claimId);
		
		//插入还款计划
		ClaimPay pay = new ClaimPay();
		pay.claimPayPlanInser(claimId);
		// The repayment plan is checked through its status field; a failure aborts before
		// submission.
		if (!pay.status){
			this.status = false;
			this.remark = pay.getResult();
			throw new AutoException("还款计划失败，无法继续进行测试");
		}
		
		//查询还款计划
		pay.queryClaimPayPlan(claimId);
		
		//提交表单
		ClaimProcess process = new ClaimProcess();
		process.submitProcess(claimId, form);
		
		// A failed submission sets status and remark without throwing. On success, claimId 7,
		// claim number L9 and amount 200 give the remark [claimId=7,claimNum=L9,amount=200].
		if (!process.isPassed()){
			this.status = false;
			this.remark = process.getResult();
		}else{
			claimNo = process.getClaimNo();
			this.status = true;
			this.remark = "[claimId=" + claimId + ",claimNum=" + claimNo + ",amount=" + amount + "]";
		}
	
	}

	@Override
	public boolean getStatus() {

		return this.status;
	}
	


}
