/*
 * Builds and submits a travel pre-application claim from start to finish. run logs in, resolves
 * the category code, fetches the approval form and saves the claim header. It then gathers the
 * cities, vehicle, travel standard, project, vehicle level and first subcategory needed for one
 * travel detail line, inserts that line, and submits the claim with the form. Failures before
 * submission set status and remark and then throw AutoException; a failed submission only sets
 * them. The claim id, number, amount, apply organization and company stay in fields, so callers
 * can read them through the getters after run.
 */
package coms.process;

import com.beans.AdminUserBean;
import com.beans.CategoryBean;
import com.beans.CityBean;
import com.beans.ClaimBean;
import com.beans.FormBean;
import com.beans.ORGBean;
import com.beans.ProjectBean;
import com.beans.SubCategory;
import com.beans.TravelStandard;
import com.beans.VEHICLE;
import com.britevel.mam.BaseCase;

import coms.AutoException;

import frame.FrameWork;
import frame.InterTest;

import functions.ems_base_data.Category;
import functions.ems_base_data.City;
import functions.ems_base_data.MdOu;
import functions.ems_base_data.Project;
import functions.ems_claim.Claim;
import functions.ems_claim.ClaimLine;
import functions.ems_claim.ClaimProcess;
import functions.ems_claim.ClaimTravelInfo;
import functions.ems_claim.Travel;
import functions.ems_process_service.Psc;
import functions.mams_rest.Sys;
import functions.mams_rest.User;

import java.util.ArrayList;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 差旅事前申请报账单，保存后，初始化数据，再提交
 *
 */
public class TravelClaimProcess extends BaseCase implements InterTest {
	private static Logger logger = LoggerFactory.getLogger(TravelClaimProcess.class);
	
	/**
	 * Filled by run; claimNo is set only when submission succeeds.
	 */
	String claimNo;
	String claimId;
	String amount;
	String categoryCode;
	String categoryName;
	ORGBean applyOrgBean;
	String applyCompany;
	
	
	
	public ORGBean getApplyOrgBean() {
		return applyOrgBean;
	}

	public void setApplyOrgBean(ORGBean applyOrgBean) {
		this.applyOrgBean = applyOrgBean;
	}

	public String getApplyCompany() {
		return applyCompany;
	}

	public void setApplyCompany(String applyCompany) {
		this.applyCompany = applyCompany;
	}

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

	public String getClaimNo() {
		return claimNo;
	}

	public void setClaimNo(String claimNo) {
		this.claimNo = claimNo;
	}

	public String getClaimId() {
		return claimId;
	}

	public void setClaimId(String claimId) {
		this.claimId = claimId;
	}

	@Override
	public void run(Map<Object, Object> paramMap) {
		logger.info("差旅事前申请报账单------start-----");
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
		
		// The code is looked up by name only when categoryCode is absent; an unknown name aborts
		// the run.
		if (categoryCode == null){
			Category category = new Category();
			categoryBean = category.getCategoryByName(categoryName);
			
			if (categoryBean == null){
				throw new AutoException("找不到对应的业务大类：" + categoryName + ", 请确认后重新提交");
			}
			categoryCode = categoryBean.getCategoryCode();
		}
		logger.info("categoryCode: " + categoryCode  + ", categoryName: " + categoryName + "---创建表单");
		// The form fetched here for the category is the one passed to submitProcess at the end.
		psc.selectFlowParam(categoryCode);
		FormBean formBean = psc.getForm();
		
		// 初始化
		User user = new User();
		user.admin();
		AdminUserBean bean = user.getUserBean();
		logger.info("提交表单员工信息：" + bean.toString());
		
		
		// 保存表单头
		Claim claim = new Claim(bean, categoryCode, categoryName);
		claim.saveClaimHeadAndLine();
		// The header save must pass first, because the claim id and response bean used by every
		// later step come from this claim.
		if(!claim.isPassed()){
			this.status = false;
			this.remark = claim.getResult();
			throw new AutoException("表单头保存失败，无法继续进行测试");	
		}
		
		// 查询ClaimId
		claim.getClaimHeadAndLine();
		ClaimBean responseClaimBean = claim.getResponseClaimBean();
		claimId = responseClaimBean.getClaimId();
		logger.info("保存表单头，并得到claimId: " + claimId);

		//查询ERP 公司
		MdOu ou = new MdOu(bean);
		// The company lookup result is not kept; nothing later in run reads it.
		ou.getCompanyByCompanyName(bean.getCompanyDesc());
		ou.getMyCompany().getCompanyName();
		
		// 查询差旅申请城市
		City city = new City();
		city.findCityListForTrip();
		CityBean startCity =  city.getStartCity();
		CityBean desCity = city.getDesCity();
		
		// 查询vehicle列表
		Sys sys = new Sys();
		sys.vehicle();
		VEHICLE vehicle = sys.getSelectVehicle();
		
		// 查询差旅补助标准
		Travel travel = new Travel(startCity, desCity);
		// The travel standard is built from the start and destination cities chosen above, so the
		// city query must come first.
		travel.findTravelStandard();
		TravelStandard standard = travel.getTravel();
		
		// 获取随机项目号
		Project project = new Project();
		project.findPagedProjectList(responseClaimBean);
		ProjectBean selectProject = project.getSelectProject();
		
		// 获取vehicleLevelList
		sys.vehicleLevel();
		VEHICLE selectLevel = sys.getSelectLevel();
		
		// 给第一个业务子大类下插入一条明细
		ClaimTravelInfo info = new ClaimTravelInfo();
		
		// 获取随机值, 默认获取第一个
		Category category = new Category();
		category.subcategory(categoryCode);
		ArrayList<SubCategory> subCategories = category.getSubCategories();
		// Only the first subcategory is used; an empty list makes get(0) throw
		// IndexOutOfBoundsException.
		SubCategory subCBean = subCategories.get(0);
		
		// 用选定项目号插入一条报账单行，用两个城市插入差旅信息行
		info.setSubcategoryCode(subCBean.getSubCategoryCode());
		info.setSubCategoryName(subCBean.getSubCategoryName());
		
		info.setResponseBean(responseClaimBean);
		info.setDesCity(desCity);
		info.setStartCity(startCity);
		info.setSelectVehicle(vehicle);
		info.setSelectLevel(selectLevel);
		info.setSelectProject(selectProject);
		info.setTravel(standard);
		info.insert(false);
		
		// A failed detail insert aborts before submission, so no claim is submitted without a
		// line.
		if(!info.isPassed()){
			this.status = false;
			this.remark = info.getResult();
			throw new AutoException("插入报账明细失败，无法继续进行测试");	
		}
		
		// 记录申请组织、申请公司和金额
		applyOrgBean = info.getApplyOrgOrg();
		applyCompany = info.getApplyCompany();
		amount = info.getAmount();
		
		// 查询报账单行
		ClaimLine line = new ClaimLine();
		line.findList("",  claimId);
		
		//提交表单
		ClaimProcess process = new ClaimProcess();
		process.submitProcess(claimId, formBean);
		
		// A failed submission sets status and remark without throwing. On success, claimId 101,
		// claim number C001 and amount 500 give the remark [claimId=101,claimNum=C001,amount=500].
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

	@Override
	public String getRemark() {

		return this.remark;
	}
}
