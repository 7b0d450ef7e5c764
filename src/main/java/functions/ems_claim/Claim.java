/*
 * Builds claim-header save requests from the logged-in user, the company that MdOu looks up, an
 * optional vendor, or a caller's parameter map. Each request is posted as hand-built JSON through
 * HttpHelper.post, and the outcome is kept in instance fields that callers read through getters:
 * result, isPassed, claimId and, in some methods, responseClaimBean or resultObject. chaifenDatas
 * copies a save response into responseClaimBean. getClaimHeadAndLine reads the claim id from that
 * bean, so it depends on an earlier save that ran chaifenDatas. loginUserBean must be set before
 * the user-based saves, and vendor before the loan and supplier variants. One instance holds one
 * request's state at a time.
 */
package functions.ems_claim;

import com.beans.AdminUserBean;
import com.beans.ClaimBaseInfomationBean;
import com.beans.ClaimBean;
import com.beans.ClaimHeadInfoBaseBean;
import com.beans.ClaimLoanBean;
import com.beans.CompanyBean;
import com.beans.VendorBean;
import com.beans.VendorClaimLoanBean;

import coms.Constants;
import coms.JSONUtil;

import frame.HttpHelper;

import functions.ems_base_data.MdOu;
import functions.ems_base_data.Vendor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Claim {
	public String getCompanyName() {
		return companyName;
	}
	
	/**
	 * When non-null, this makes saveClaimHeadAndLine send the vendor payload.
	 * loanSaveClaimHeadAndLine and gongyingshangSaveClaimHeadAndLine dereference it without a
	 * check, and vendorSaveClaimHeadAndLine hands it to ClaimLoanBean.
	 */
	VendorBean vendor;

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	/**
	 * vendorSaveClaimHeadAndLine fills this from the looked-up company's name, and
	 * gongyingshangSaveClaimHeadAndLine fills it from the user's company field.
	 */
	String companyName;
	public String getDeptName() {
		return deptName;
	}
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
	/**
	 * loanSaveClaimHeadAndLine, vendorSaveClaimHeadAndLine and gongyingshangSaveClaimHeadAndLine
	 * set this from the user's department.
	 */
	String deptName;
	public JSONObject getResultObject() {
		return resultObject;
	}
	public void setResultObject(JSONObject resultObject) {
		this.resultObject = resultObject;
	}
	/**
	 * Only the two pay methods assign this: it holds the parsed JSON response when HttpHelper.isOk
	 * was true and the body parsed.
	 */
	JSONObject resultObject;
	public VendorBean getVendor() {
		return vendor;
	}
	public void setVendor(VendorBean vendor) {
		this.vendor = vendor;
	}
	private Logger logger = LoggerFactory.getLogger(Claim.class);

	public ClaimBean getBean() {
		return bean;
	}

	public void setBean(ClaimBean bean) {
		this.bean = bean;
	}
	public String getMenuCategoryCode() {
		return menuCategoryCode;
	}
	public void setMenuCategoryCode(String menuCategoryCode) {
		this.menuCategoryCode = menuCategoryCode;
	}
	public String getMenuCategoryName() {
		return menuCategoryName;
	}
	public void setMenuCategoryName(String menuCategoryName) {
		this.menuCategoryName = menuCategoryName;
	}
	public AdminUserBean getLoginUserBean() {
		return loginUserBean;
	}
	public void setLoginUserBean(AdminUserBean loginUserBean) {
		this.loginUserBean = loginUserBean;
	}
	public ClaimBean getResponseClaimBean() {
		return responseClaimBean;
	}
	public void setResponseClaimBean(ClaimBean responseClaimBean) {
		this.responseClaimBean = responseClaimBean;
	}
	
	
	
	public ClaimBean getClaimHeadResBean() {
		return claimHeadResBean;
	}
	public void setClaimHeadResBean(ClaimBean claimHeadResBean) {
		this.claimHeadResBean = claimHeadResBean;
	}
	
	public HashMap<String, String> getHead() {
		return head;
	}
	public void setHead(HashMap<String, String> head) {
		this.head = head;
	}
	/**
	 * Raw response text from the most recent post. If the post throws, the value from the previous
	 * call stays.
	 */
	String result = null;
	/**
	 * Set to true once a response body parses as a JSON object, whatever it contains, and to false
	 * when parsing fails. The pay methods first copy HttpHelper.isOk into it. A post that throws
	 * leaves the old value.
	 */
	boolean isPassed = false;
	/**
	 * Request bean rebuilt by each saveClaimHeadAndLine call. It is filled locally and is not part
	 * of the posted JSON text.
	 */
	ClaimBean bean;
	
	/**
	 * saveClaimHeadAndLine resets this to empty. The other save methods use local variables of the
	 * same name, so they do not touch it.
	 */
	String claimNo;
	/**
	 * Server-assigned claim id kept as text. chaifenDatas and the save variants write it, but
	 * several methods declare a local claimId that shadows it, so check which one an assignment
	 * targets.
	 */
	String claimId;
	String menuCategoryCode;
	String menuCategoryName;
	AdminUserBean loginUserBean;
	/**
	 * Rebuilt by chaifenDatas from each save response. getClaimHeadAndLine reads its claimId.
	 */
	ClaimBean  responseClaimBean;
	/**
	 * Rebuilt by getClaimHeadAndLine with only categoryCode and ouCode filled.
	 */
	ClaimBean  claimHeadResBean;
	/**
	 * Stores the user and the menu category code and name that saveClaimHeadAndLine sends as
	 * categoryCode and categoryName.
	 */
	public Claim(AdminUserBean loginUser,String categoryCode,String menuCategoryName){
		loginUserBean = loginUser;
		menuCategoryCode = categoryCode;
		this.menuCategoryName = menuCategoryName;
	}
	
	/**
	 * Leaves every field null except isPassed, result and head, so the user and any vendor must be
	 * set through setters before a save.
	 */
	public Claim() {
		
	}

	public String getClaimId() {
		return claimId;
	}
	public void setClaimId(String claimId) {
		this.claimId = claimId;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public boolean isPassed() {
		return isPassed;
	}

	public void setPassed(boolean isPassed) {
		this.isPassed = isPassed;
	}
	HashMap<String, String> head = new HashMap<String, String>();

	/**
	 * String.valueOf turns null into the text null before quoting, so a null value is sent as the
	 * string "null", not a JSON null. quote adds the surrounding quotes and escapes, so a"b
	 * becomes "a\"b".
	 */
	private static String jsonText(Object value) {
		return JSONObject.quote(String.valueOf(value));
	}

	/**
	 * Null gives a bare JSON null. Otherwise stringToValue turns numeric-looking text into a
	 * number and valueToString writes it back, so "12" is sent as 12 while "abc" and "" stay
	 * quoted strings.
	 */
	private static String jsonNumber(String value) {
		if (value == null) {
			return "null";
		}
		return JSONObject.valueToString(JSONObject.stringToValue(value));
	}

	/**
	 * Builds the header from the user's profile and company, posts it, and on a JSON response
	 * fills responseClaimBean and claimId through chaifenDatas.
	 */
	public void saveClaimHeadAndLine(){
		
		logger.info("保存报账单表头  ----------------- start ------------");
		
		bean = new ClaimBean();
		String url = Constants.SAVE_CLAIM_HEAD_AND_LINE_URL;
		
		
		// Assigns the field, not a local, so getClaimNo returns empty after this call.
		claimNo = "";
		bean.setClaimNo(claimNo);
		String applEmpName = loginUserBean.getUserName();
		// Null profile values are replaced with empty text here, because jsonText would otherwise
		// send the literal string "null".
		if(applEmpName==null)applEmpName="";
		bean.setApplEmpName(applEmpName);
		String applOrgDeptName = loginUserBean.getDepartment();
		if(applOrgDeptName==null)applOrgDeptName="";
		bean.setApplOrgDeptName(applOrgDeptName);
		String applOrgCompany = loginUserBean.getCompany();
		if(applOrgCompany == null){
			applOrgCompany = "";
		}
		bean.setApplOrgCompany(applOrgCompany);
		String applJobName = loginUserBean.getOccupation();
		if(applJobName == null)applJobName="";
		bean.setApplJobName(applJobName);
		String applJobCode = "";
		bean.setApplJobCode(applJobCode);
		String applEmpNo = loginUserBean.getEmpNo();
		if(applEmpNo==null){
			applEmpNo="";
		}
		bean.setApplEmpNo(applEmpNo);
		// The application date uses the local clock and default time zone. It goes only into the
		// JSON and is never set on bean.
		Date currentTime = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
		String applDate = formatter.format(currentTime);
		String applEmail  = loginUserBean.getEmail();
		if(applEmail == null){
			applEmail="";
		}
		bean.setApplEmail(applEmail);
		String applPhone  = loginUserBean.getTelephone();
		if(applPhone == null){
			applPhone  ="";
		}
		bean.setApplPhone(applPhone);
		String isDaibao = loginUserBean.getSubstitute();
		if(isDaibao == null){
			isDaibao = "";
		}
		bean.setIsDaibao(isDaibao);
		// The company is looked up by the user's company description, and getMyCompany's result is
		// used without a null check. A lookup that yields no company therefore throws before any
		// request is sent.
		MdOu ou = new MdOu();
		ou.getCompanyByCompanyName(loginUserBean.getCompanyDesc());
		logger.info(ou.toString());
	
		CompanyBean myCompany = ou.getMyCompany();
		String ouCode = myCompany.getCompanycode();
		if(ouCode == null){
			ouCode = "";
		}
		bean.setOuCode(ouCode);
		String ouName = myCompany.getCompanyName();
		if(ouName == null){
			ouName = "";
		}
		bean.setOuName(ouName);
		String claimAmount = "";
		bean.setClaimAmount(claimAmount);
		String categoryCode = menuCategoryCode;
		if(categoryCode == null){
			categoryCode = "";
		}
		bean.setCategoryCode(categoryCode);
		// Unlike the other values, categoryName is not defaulted, so a null menu name is sent as
		// the string "null".
		String categoryName = menuCategoryName;
		bean.setCategoryName(categoryName);
		String position = "";
		bean.setPosition(position);
		String isAdditional = "";
		bean.setIsAdditional(isAdditional);
		String remark = "test";
		bean.setRemark(remark);
		// This local shadows the claimId field. The field changes only later, inside chaifenDatas.
		String claimId = "";
		bean.setClaimId(claimId);
		String jsonString = "";
		// Without a vendor the payload carries isDaibao, claimAmount, position and isAdditional.
		// With a vendor those are dropped in favour of vendor code, name and type plus fixed
		// currency, payment, attachment and loadType values.
		if(vendor == null){
		 jsonString = "{"
			+"\"claimNo\":"+jsonText(claimNo)+","
			+"\"applEmpName\":"+jsonText(applEmpName)+","
			+"\"applOrgDeptName\":"+jsonText(applOrgDeptName)+","
			+"\"applJobName\":"+jsonText(applJobName)+","
			+"\"applJobCode\":"+jsonText(applJobCode)+","
			+"\"applEmpNo\":"+jsonText(applEmpNo)+","
			+"\"applDate\":"+jsonText(applDate)+","
			+"\"applEmail\":"+jsonText(applEmail)+","
			+"\"applPhone\":"+jsonText(applPhone)+","
			+"\"isDaibao\":"+jsonText(isDaibao)+","
			+"\"ouCode\":"+jsonText(ouCode)+","
			+"\"ouName\":"+jsonText(ouName)+","
			+"\"claimAmount\":"+jsonText(claimAmount)+","
			+"\"categoryCode\":"+jsonText(categoryCode)+","
			+"\"categoryName\":"+jsonText(categoryName)+","
			+"\"position\":"+jsonText(position)+","
			+"\"isAdditional\":"+jsonText(isAdditional)+","
			+"\"remark\":"+jsonText(remark)+","
			+"\"claimId\":"+jsonText(claimId)
			+"}";
		}else{
			 // In this branch attachNum is written as the number 0, while the loan and supplier
			 // methods send it as the string "0".
			 jsonString = "{"
					+"\"claimNo\":"+jsonText(claimNo)+","
					+"\"applEmpName\":"+jsonText(applEmpName)+","
					+"\"applOrgDeptName\":"+jsonText(applOrgDeptName)+","
					+"\"applJobName\":"+jsonText(applJobName)+","
					+"\"applJobCode\":"+jsonText(applJobCode)+","
					+"\"applEmpNo\":"+jsonText(applEmpNo)+","
					+"\"applDate\":"+jsonText(applDate)+","
					+"\"applEmail\":"+jsonText(applEmail)+","
					+"\"applPhone\":"+jsonText(applPhone)+","
					+"\"ouCode\":"+jsonText(ouCode)+","
					+"\"ouName\":"+jsonText(ouName)+","
					+"\"categoryCode\":"+jsonText(categoryCode)+","
					+"\"categoryName\":"+jsonText(categoryName)+","
					+"\"remark\":"+jsonText(remark)+","
					+"\"claimId\":"+jsonText(claimId)+","	
					+"\"applOrgDept\":\"\","
					+"\"currency\":\"CNY\","
					+"\"paymentMode\":\"\","
					+"\"attachNum\":"+0+","
					+"\"vendorCode\":"+jsonText(vendor.getVendorCode())+","
					+"\"vendorName\":"+jsonText(vendor.getVendorName())+","
					+"\"vendorType\":"+jsonText(vendor.getVendorType())+","
					+"\"capitalPlan\":\"\","
					+"\"loadType\":"+"\"standbyFund\""
					+"}";
		}
     logger.info("saveClaimHeadAndLine params ---  "+ jsonString);

		
		try {
			// If the post throws, the outer catch only prints the trace, so result, isPassed and
			// claimId keep their previous values.
			result = HttpHelper.post(jsonString, url);

			logger.info("saveClaimHeadAndLine--------"+result);
			
			
			try{
				// A body that is not a JSON object throws here, so isPassed stays false and
				// chaifenDatas never runs.
				JSONObject datas = new JSONObject(result);
				
				isPassed = true;
				try{
					// chaifenDatas catches JSONException for each field itself, so this catch is
					// reached only if an exception escapes those guards.
					chaifenDatas(datas);
				}catch(JSONException e){
					e.printStackTrace();
					bean.setClaimId("");
				}
				
				
			}catch(Exception e){
				e.printStackTrace();
				isPassed = false;
			}
			

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		logger.info("保存报账单表头  ----------------- end ------------");
		
	}
	
	// Copies the server response into responseClaimBean, using defaults for missing fields
	public void chaifenDatas(JSONObject datas){

		// A new bean on each call, so fields missing from this response never keep values from an
		// earlier one.
		responseClaimBean = new ClaimBean();
		// This field catches any Exception, while most of the following fields catch only
		// JSONException.
		try {
			responseClaimBean.setClaimNo(datas.getString("claimNo"));
		} catch (Exception e) {
			responseClaimBean.setClaimNo("");
		}
		try {
			responseClaimBean.setApplEmpName(datas.getString("applEmpName"));
		} catch (JSONException e) {
			responseClaimBean.setApplEmpName("");
		}
		try {
			responseClaimBean.setApplOrgDeptName(datas.getString("applOrgDeptName"));
		} catch (JSONException e) {
			responseClaimBean.setApplOrgDeptName("");
		}
		try {
			responseClaimBean.setApplOrgCompany(datas.getString("applOrgCompany"));
		} catch (JSONException e) {
			responseClaimBean.setApplOrgCompany("");
		}
		try {
			responseClaimBean.setApplJobName(datas.getString("applJobName"));
		} catch (JSONException e) {
			responseClaimBean.setApplJobName("");
		}
		try {
			responseClaimBean.setApplJobCode(datas.getString("applJobCode"));
		} catch (JSONException e) {
			responseClaimBean.setApplJobCode("");
		}
		try {
			responseClaimBean.setApplEmpNo(datas.getString("applEmpNo"));
		} catch (JSONException e) {
			responseClaimBean.setApplEmpNo("");
		}
		try {
			responseClaimBean.setApplEmail(datas.getString("applEmail"));
		} catch (JSONException e) {
			responseClaimBean.setApplEmail("");
		}
		try {
			responseClaimBean.setApplPhone(datas.getString("applPhone"));
		} catch (JSONException e) {
			responseClaimBean.setApplPhone("");
		}
		try {
			responseClaimBean.setIsDaibao(datas.getString("isDaibao"));
		} catch (JSONException e) {
			responseClaimBean.setIsDaibao("");
		}
		try {
			responseClaimBean.setOuCode(datas.getString("ouCode"));
		} catch (JSONException e) {
			responseClaimBean.setOuCode("");
		}
		try {
			responseClaimBean.setOuName(datas.getString("ouName"));
		} catch (JSONException e) {
			responseClaimBean.setOuName("");
		}
		try {
			responseClaimBean.setClaimAmount(datas.getString("claimAmount"));
		} catch (JSONException e) {
			responseClaimBean.setClaimAmount("");
		}
		try {
			responseClaimBean.setCategoryCode(datas.getString("categoryCode"));
		} catch (JSONException e) {
			// A missing categoryCode falls back to a fixed code instead of empty text.
			responseClaimBean.setCategoryCode("3001");
		}
		try {
			responseClaimBean.setCategoryName(datas.getString("categoryName"));
		} catch (JSONException e) {
			responseClaimBean.setCategoryName("");
		}
		try {
			// The cast needs a string value: a number or JSON null throws ClassCastException,
			// which is caught and stored as "".
			responseClaimBean.setPosition((String) datas.get("position"));
		} catch (Exception e) {
			responseClaimBean.setPosition("");
		}
		try {
			// String.valueOf renders any JSON type, so true becomes "true" and an explicit null
			// becomes "null". Only a missing key gives "".
			responseClaimBean.setIsAdditional(String.valueOf(datas.get("isAdditional")));
		} catch (Exception e) {
			responseClaimBean.setIsAdditional("");
		}
		try {
			responseClaimBean.setRemark(datas.getString("remark"));
		} catch (JSONException e) {
			responseClaimBean.setRemark("");
		}
		try {
			// getInt accepts a number such as 42 or numeric text such as "42", and both become
			// "42". Non-numeric or missing ids make both the bean and the field empty.
			responseClaimBean.setClaimId(String.valueOf(datas.getInt("claimId")));
			this.claimId=String.valueOf(datas.getInt("claimId"));
		} catch (JSONException e) {
			this.claimId = "";
			responseClaimBean.setClaimId("");
		}
		// Goes to standard output rather than the logger.
		System.out.println("responseBean ---" + responseClaimBean.toString());	
		
	}
	
	
	/**
	 * Fetches the saved header by the id in responseClaimBean and keeps only categoryCode and
	 * ouCode in claimHeadResBean.
	 */
	public void getClaimHeadAndLine(){
		
		logger.info("获取保存后的报账单表头 getClaimHeadAndLine ----------------- start ------------");
		String url = Constants.GET_CLAIM_HEAD_AND_LINE_URL;
		// The id is inserted without quotes, so digit-only ids such as those chaifenDatas produces
		// are sent as a JSON number, for example {"claimId":42}.
		String jsondata = "{\"claimId\":"+responseClaimBean.getClaimId()+"}";
		
		
		try {
			result = HttpHelper.post(jsondata, url);
			
			logger.info("getClaimHeadAndLine ---"+result);
			try{
				
				JSONObject datas = new JSONObject(result);
				claimHeadResBean = new ClaimBean();
				// isPassed becomes true as soon as the body parses, before either field is read.
				isPassed = true;
				try {
					
					claimHeadResBean.setCategoryCode(datas.getString("categoryCode"));
				} catch (JSONException e) {
					e.printStackTrace();
					claimHeadResBean.setCategoryCode("");
				}
				try {
					claimHeadResBean.setOuCode(datas.getString("ouCode"));
				} catch (JSONException e) {
					
					e.printStackTrace();
					// A missing ouCode falls back to a fixed code instead of empty text.
					claimHeadResBean.setOuCode("HBJH0");
				}
				
			}catch(Exception e){
				e.printStackTrace();
				isPassed = false;
			}
			

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		logger.info("获取保存后的报账单表头 getClaimHeadAndLine ----------------- end ------------");
	}
	
	
	/**
	 * Saves an employee loan header with the caller's category and the current vendor, then takes
	 * claimId straight from the response without chaifenDatas.
	 */
	public void loanSaveClaimHeadAndLine(String categoryCode,String categoryName) {
		logger.info(" 保存员工借款的表单头信息 ------- start -------------------");
		// This bean is local, so only claimId, deptName, result and isPassed outlive the call.
		ClaimBean loadClaimBean = new ClaimBean();
		String url = Constants.SAVE_CLAIM_HEAD_AND_LINE_URL;
		String claimNo = "";
		loadClaimBean.setClaimNo(claimNo);
		String applEmpName = loginUserBean.getUserName();
		loadClaimBean.setApplEmpName(applEmpName);
		String applOrgDeptName = loginUserBean.getDepartment();
		deptName = applOrgDeptName;
		loadClaimBean.setApplOrgDeptName(applOrgDeptName);

		
		MdOu ou = new MdOu();
		ou.getCompanyByCompanyName(loginUserBean.getCompanyDesc());
		CompanyBean myCompany = ou.getMyCompany();
		// Here applOrgCompany is the looked-up company code, whereas saveClaimHeadAndLine sends
		// the user's own company field.
		String applOrgCompany = myCompany.getCompanycode();
		
		loadClaimBean.setApplOrgCompany(applOrgCompany);
		String applJobName = loginUserBean.getOccupation();
		loadClaimBean.setApplJobName(applJobName);
		String applJobCode = "";
		loadClaimBean.setApplJobCode(applJobCode);
		String applEmpNo = loginUserBean.getEmpNo();
		loadClaimBean.setApplEmpNo(applEmpNo);
		Date currentTime = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String applDate = formatter.format(currentTime);
		String applEmail  = loginUserBean.getEmail();
		loadClaimBean.setApplEmail(applEmail);
		String applPhone  = loginUserBean.getTelephone();
		loadClaimBean.setApplPhone(applPhone);

		
		
		
		String ouCode = myCompany.getCompanycode();
		loadClaimBean.setOuCode(ouCode );
		String ouName = myCompany.getCompanyName();
		loadClaimBean.setOuName(ouName);						
		loadClaimBean.setCategoryCode(categoryCode);
		loadClaimBean.setCategoryName(categoryName);
		String remark = "test";
		loadClaimBean.setRemark(remark);
		String claimId = ""; 
		loadClaimBean.setClaimId(claimId);					
		
		// No profile value is null-checked in this method, so a null one reaches jsonText and is
		// sent as the string "null". The vendor must be set, or building this string throws before
		// the post.
		String jsonString = "{"
				+"\"claimNo\":\"\","
				+"\"applEmpNo\":"+jsonText(applEmpNo)+","
				+"\"applEmpName\":"+jsonText(applEmpName)+","
				+"\"applOrgDept\":\"\","
				+"\"applOrgDeptName\":"+jsonText(applOrgDeptName)+","
				+"\"applOrgCompany\":"+jsonText(applOrgCompany)+","
				+"\"applJobName\":"+jsonText(applJobName)+","
				+"\"applJobCode\":"+jsonText(applJobCode)+","
				+"\"applDate\":"+jsonText(applDate)+","
				+"\"ouCode\":"+jsonText(ouCode)+","
				+"\"ouName\":"+jsonText(ouName)+","
				+"\"categoryCode\":"+jsonText(categoryCode)+","
				+"\"currency\":\"CNY\","
				+"\"paymentMode\":\"\","
				+"\"categoryName\":"+jsonText(categoryName)+","
				+"\"applEmail\":"+jsonText(applEmail)+","
				+"\"applPhone\":"+jsonText(applPhone)+","
				+"\"attachNum\":\"0\","
				+"\"vendorCode\":"+jsonText(vendor.getVendorCode())+","
				+"\"vendorName\":"+jsonText(vendor.getVendorName())+","
				+"\"vendorType\":"+jsonText(vendor.getVendorType())+","
				+"\"capitalPlan\":\"\","
				+"\"remark\":\"test\","
				+"\"loadType\":\"standbyFund\","
				+"\"claimId\":\"\""
				+"}"; 
		
		try {
			result = HttpHelper.post(jsonString, url);
			logger.info("saveClaimHeadAndLine--------"+result);
			try{
				JSONObject datas = new JSONObject(result);
				try{
					// get throws JSONException when claimId is absent, which leaves the field
					// unchanged while isPassed still becomes true. A numeric id such as 42 is
					// stored as "42".
					claimId=String.valueOf(datas.get("claimId"));
					loadClaimBean.setClaimId(claimId);
					this.claimId =claimId;
				}catch(JSONException e){
					e.printStackTrace();
				}
				this.isPassed = true;
			}catch(Exception e){
				e.printStackTrace();
				this.isPassed = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		logger.info(" 保存员工借款的表单头信息 ------- end -------------------");
	}
	
	
	/**
	 * Assembles the payload from bean classes instead of inline strings. Category and company go
	 * into ClaimHeadInfoBaseBean, which is wrapped with the vendor into the loan beans, and user
	 * details go into ClaimBaseInfomationBean.
	 */
	public void vendorSaveClaimHeadAndLine(String categoryCode, String categoryName) {
		ClaimHeadInfoBaseBean baseBean = new ClaimHeadInfoBaseBean();
		ClaimBean loadClaimBean = new ClaimBean();
		baseBean.setCategoryCode(categoryCode);
		baseBean.setCategoryName(categoryName);
		MdOu ou = new MdOu();
		ou.getCompanyByCompanyName(loginUserBean.getCompanyDesc());
		CompanyBean myCompany = ou.getMyCompany();
		baseBean.setOuCode(myCompany.getCompanycode());
		companyName =  myCompany.getCompanyName();
		baseBean.setOuName(companyName);
		deptName = loginUserBean.getDepartment();
		
		// this.vendor is passed in directly with no null check here.
		ClaimLoanBean loanBean = new ClaimLoanBean(baseBean,this.vendor);
		
		VendorClaimLoanBean vendorLoanBean = new VendorClaimLoanBean(loanBean);
		
		ClaimBaseInfomationBean informationBean = new ClaimBaseInfomationBean(loginUserBean);
		
		
		// The two fragments are joined inside one pair of braces, so each toJSONString must return
		// bare members without their own braces for the result to be one valid object.
		String jsonString = "{"+informationBean.toJSONString()+","+vendorLoanBean.toJSONString()+"}";
		
		String url = Constants.SAVE_CLAIM_HEAD_AND_LINE_URL;
		try {
			result = HttpHelper.post(jsonString, url);
			logger.info("saveClaimHeadAndLine--------"+result);
			try{
				JSONObject datas = new JSONObject(result);
				try{
					claimId=String.valueOf(datas.get("claimId"));
					loadClaimBean.setClaimId(claimId);
					this.claimId =claimId;
				}catch(JSONException e){
					e.printStackTrace();
				}
				this.isPassed = true;
			}catch(Exception e){
				e.printStackTrace();
				this.isPassed = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		logger.info(" 保存员工借款的表单头信息 ------- end -------------------");
	}
	public String getClaimNo() {
		return claimNo;
	}
	public void setClaimNo(String claimNo) {
		this.claimNo = claimNo;
	}
	/**
	 * Same flow as loanSaveClaimHeadAndLine, except applOrgCompany comes from the user's company
	 * field. It also sends paymentMode "1", loadType projectLoan and empty certificateNo and
	 * glDate, and it runs chaifenDatas on the response.
	 */
	public void gongyingshangSaveClaimHeadAndLine(String categoryCode,String categoryName) {
		logger.info(" 保存员工借款的表单头信息 ------- start -------------------");
		ClaimBean loadClaimBean = new ClaimBean();
		String url = Constants.SAVE_CLAIM_HEAD_AND_LINE_URL;
		
		
		String claimNo = "";
		loadClaimBean.setClaimNo(claimNo);				

		String applEmpName = loginUserBean.getUserName();
		loadClaimBean.setApplEmpName(applEmpName);
		
		String applOrgDeptName = loginUserBean.getDepartment();
		deptName = applOrgDeptName;
		loadClaimBean.setApplOrgDeptName(applOrgDeptName);

		String applOrgCompany = loginUserBean.getCompany();
		// companyName takes the user's company field here, not the looked-up company name used by
		// vendorSaveClaimHeadAndLine.
		companyName = applOrgCompany;
		loadClaimBean.setApplOrgCompany(applOrgCompany);					
		
		String applJobName = loginUserBean.getOccupation();
		loadClaimBean.setApplJobName(applJobName);						
		
		String applJobCode = "";
		loadClaimBean.setApplJobCode(applJobCode);						
		
		String applEmpNo = loginUserBean.getEmpNo();
		loadClaimBean.setApplEmpNo(applEmpNo);
		
		
		Date currentTime = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String applDate = formatter.format(currentTime);

		String applEmail  = loginUserBean.getEmail();
		
		loadClaimBean.setApplEmail(applEmail);
									
		String applPhone  = loginUserBean.getTelephone();
		loadClaimBean.setApplPhone(applPhone);
		MdOu ou = new MdOu();
		ou.getCompanyByCompanyName(loginUserBean.getCompanyDesc());
		CompanyBean myCompany = ou.getMyCompany();
		String ouCode =myCompany.getCompanycode();	
		loadClaimBean.setOuCode(ouCode );
		
		String ouName = myCompany.getCompanyName();
		loadClaimBean.setOuName(ouName);						
		
		loadClaimBean.setCategoryCode(categoryCode);
		loadClaimBean.setCategoryName(categoryName);

		
		String remark = "test";
		loadClaimBean.setRemark(remark);
		String claimId = "";
		loadClaimBean.setClaimId(claimId);					
		
		String jsonString = "{"
				+"\"claimNo\":\"\","
				+"\"applEmpNo\":"+jsonText(applEmpNo)+","
				+"\"applEmpName\":"+jsonText(applEmpName)+","
				+"\"applOrgDept\":\"\","
				+"\"applOrgDeptName\":"+jsonText(applOrgDeptName)+","
				+"\"applOrgCompany\":"+jsonText(applOrgCompany)+","
				+"\"applJobName\":"+jsonText(applJobName)+","
				+"\"applJobCode\":"+jsonText(applJobCode)+","
				+"\"applDate\":"+jsonText(applDate)+","
				+"\"ouCode\":"+jsonText(ouCode)+","
				+"\"ouName\":"+jsonText(ouName)+","
				+"\"categoryCode\":"+jsonText(categoryCode)+","
				+"\"currency\":\"CNY\","
				+"\"paymentMode\":\"1\","
				+"\"categoryName\":"+jsonText(categoryName)+","
				+"\"applEmail\":"+jsonText(applEmail)+","
				+"\"applPhone\":"+jsonText(applPhone)+","
				+"\"attachNum\":\"0\","
				+"\"vendorCode\":"+jsonText(vendor.getVendorCode())+","
				+"\"vendorName\":"+jsonText(vendor.getVendorName())+","
				+"\"vendorType\":"+jsonText(vendor.getVendorType())+","
				+"\"capitalPlan\":\"\","
				+"\"remark\":\"test\","
				+"\"loadType\":\"projectLoan\","
				+"\"claimId\":\"\","  
				+"\"certificateNo\":\"\","
				+"\"glDate\":\"\""
				+"}"; 
		
		try {
			result = HttpHelper.post(jsonString, url);
			logger.info("saveClaimHeadAndLine--------"+result);
			try{
				JSONObject datas = new JSONObject(result);
				try{
					// chaifenDatas fills responseClaimBean first. The next line then overwrites
					// the field with get's text, so a non-numeric id that chaifenDatas stored as
					// "" ends up as its actual text.
					chaifenDatas(datas);
					claimId=String.valueOf(datas.get("claimId"));
					loadClaimBean.setClaimId(claimId);
					this.claimId =claimId;
				}catch(JSONException e){
					e.printStackTrace();
				}
				this.isPassed = true;
			}catch(Exception e){
				e.printStackTrace();
				this.isPassed = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		logger.info(" 保存员工借款的表单头信息 ------- end -------------------");
	}
	/**
	 * Reads header values from the map and casts each one to String, so a non-String value throws
	 * ClassCastException before any request. payLineJsonData must be present as a JSONArray, or
	 * the loop below throws.
	 */
	public void payRequstSaveClaimHeadAndLine(Map<Object,Object> paramMap){
			String ouCode = (String) paramMap.get("ouCode");
			if(ouCode==null) ouCode = "";
			String ouName =(String) paramMap.get("ouName");
			if(ouName == null) ouName = "";
			String categoryCode = (String) paramMap.get("categoryCode") ;
			if(categoryCode==null)categoryCode = "";
			String categoryName = (String) paramMap.get("categoryName");
			if(categoryName==null) categoryName = "";
			String rootCategoryCode = (String) paramMap.get("rootCategoryCode");
			if(rootCategoryCode==null) rootCategoryCode = "" ;
			String rootCategoryName = (String) paramMap.get("rootCategoryName");
			if(rootCategoryName==null) rootCategoryName = "" ;
			

			
			JSONArray payLineJsonData = (JSONArray) paramMap.get("payLineJsonData");
			String payRequestLinesStrings = "";
			// Joins each line's text with commas after an opening bracket, so lines a and b give
			// "[a,b]", and no lines give "[]".
			for(int i = 0;i<payLineJsonData.length();i++){
				if(payRequestLinesStrings.equals("")){
					payRequestLinesStrings = "["+JSONUtil.jsonToString(payLineJsonData.getJSONObject(i))	;
				    
				}else{
					payRequestLinesStrings = payRequestLinesStrings+","+JSONUtil.jsonToString(payLineJsonData.getJSONObject(i))	;
				}
			}
			// With no lines the text is still empty and becomes "[]". Otherwise the closing
			// bracket is appended.
			payRequestLinesStrings = payRequestLinesStrings.equals("") ? "[]" : payRequestLinesStrings +"]";
			logger.info("payRequestLinesStrings"+payRequestLinesStrings);
			// The category codes go through jsonNumber, so numeric codes are sent as numbers. The
			// joined lines are wrapped in quotes and sent as one string value, not as a JSON
			// array.
			String jsonString = "{"
					+"\"ouCode\":"+jsonText(ouCode)+","
					+"\"ouName\":"+jsonText(ouName)+","
					+"\"categoryCode\":"+jsonNumber(categoryCode)+","
					+"\"categoryName\":"+jsonText(categoryName)+","
					+"\"rootCategoryCode\":"+jsonNumber(rootCategoryCode)+","
					+"\"rootCategoryName\":"+jsonText(rootCategoryName)+","
					+"\"payLineJsonData\":"+"\""+payRequestLinesStrings+"\""
					+"}";
			logger.info("payRequstSaveClaimHeadAndLine param ----"+jsonString);  
			String url = Constants.SAVE_CLAIM_HEAD_AND_LINE_URL;
			try {
				result = HttpHelper.post(jsonString, url);
				// When HttpHelper.isOk is false, the body is never parsed, so resultObject and
				// claimId keep their earlier values.
				this.isPassed = HttpHelper.isOk;
				logger.info("payRequstSaveClaimHeadAndLine--------"+result);
				if(this.isPassed)
				{
					try{
						JSONObject datas = new JSONObject(result);
						try{
							this.resultObject = datas;
							// A missing claimId throws JSONException here after resultObject has
							// already been set.
							this.claimId=String.valueOf(datas.get("claimId"));
						}catch(JSONException e){
							e.printStackTrace();
						}
						this.isPassed = true;
					}catch(Exception e){
						e.printStackTrace();
						this.isPassed = false;
					}
				
				}
				
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		logger.info(" 返回结果  ------"+this.isPassed);
		logger.info(" 保存付款申请的表单头信息 ------- end -------------------");
	}
	/**
	 * Saves a payment-request header with explicit lines. Missing map entries get defaults, and
	 * the lines are sent as a real JSON array; the response goes through chaifenDatas and into
	 * resultObject.
	 */
	public void payClaimInfoSaveClaimHeadAndLine(Map<Object,Object> paramMap){

		String ouCode = (String) paramMap.get("ouCode");
		if(ouCode==null) ouCode = "";
		String ouName =(String) paramMap.get("ouName");
		if(ouName == null) ouName = "";
		String categoryCode = (String) paramMap.get("categoryCode") ; 
		if(categoryCode==null)categoryCode = "";
		String categoryName = (String) paramMap.get("categoryName");
		if(categoryName==null) categoryName = "";
		String rootCategoryCode = (String) paramMap.get("rootCategoryCode");
		if(rootCategoryCode==null) rootCategoryCode = "" ;
		String rootCategoryName = (String) paramMap.get("rootCategoryName");
		if(rootCategoryName==null) rootCategoryName = "" ;
		String attachNum =(String) paramMap.get("attachNum");
		// Defaults apply only to absent keys: attachNum "1", a fixed remark, currency CNY and a
		// fixed business-unit code.
		if(attachNum ==  null) attachNum = "1";
		String remark =(String) paramMap.get("remark");
		if(remark== null) remark = "付款申请保存";
		String currency =(String) paramMap.get("currency");
		if(currency== null) currency = "CNY";
		String buCode =(String) paramMap.get("buCode");
		if(buCode== null) buCode = "B29";
		String claimId =(String) paramMap.get("claimId");
		// A missing claimId only prints a stack trace. Processing continues, and jsonNumber then
		// writes a bare null for it.
		if(claimId== null) try {
			throw new Exception("未创建该付款计划对应的付款申请单行");
		} catch (Exception e) {
			e.printStackTrace();
		}
		JSONArray payRequestLines = (JSONArray) paramMap.get("payRequestLines");
		for(int i = 0;i<payRequestLines.length();i++){
			// opt returns Java null only when the key is absent. An explicit JSON null gives
			// JSONObject.NULL and skips the lookup.
			JSONObject object = payRequestLines.getJSONObject(i);
			if(object.opt("vendorAccountNo")==null){
				// For each line without vendorAccountNo, a Vendor lookup runs with an empty
				// filter, and the lines are then sent unchanged.
				Vendor vendor = new Vendor();
				vendor.findPagedVendorList("");
			}
			
		}
		logger.info("payRequestLinesStrings"+payRequestLines.toString());
		String jsonString = "{"
				+"\"claimId\":"+jsonNumber(claimId)+","
				+"\"remark\":"+jsonText(remark)+","
				+"\"attachNum\":"+jsonText(attachNum)+","
				+"\"buCode\":"+jsonText(buCode)+","
				+"\"currency\":"+jsonText(currency)+","
				+"\"ouCode\":"+jsonText(ouCode)+","
				+"\"ouName\":"+jsonText(ouName)+","
				+"\"categoryCode\":"+jsonNumber(categoryCode)+","
				+"\"categoryName\":"+jsonText(categoryName)+","
				+"\"rootCategoryCode\":"+jsonNumber(rootCategoryCode)+","
				+"\"rootCategoryName\":"+jsonText(rootCategoryName)+","
				+"\"payRequestLines\":"+payRequestLines.toString()
				+"}";
		logger.info("payClaimInfoSaveClaimHeadAndLine params ----"+jsonString);  
		String url = Constants.SAVE_CLAIM_HEAD_AND_LINE_URL;
		try {
			result = HttpHelper.post(jsonString, url);
			// Parsing happens only when HttpHelper reports success. Otherwise isPassed stays false
			// and the result is left unparsed.
			this.isPassed = HttpHelper.isOk;
			logger.info("saveClaimHeadAndLine--------"+result);
			if(this.isPassed)
			{
				try{
					JSONObject datas = new JSONObject(result);
					try{
						// chaifenDatas sets the claimId field. The next assignment targets the
						// local claimId read from the map, not the field.
						chaifenDatas(datas);
						this.resultObject = datas;
						claimId=String.valueOf(datas.get("claimId"));
					}catch(JSONException e){
						e.printStackTrace();
					}
					this.isPassed = true;
				}catch(Exception e){
					e.printStackTrace();
					this.isPassed = false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	logger.info(" 返回结果  ------"+this.isPassed);
	logger.info(" 保存员工借款的表单头信息 ------- end -------------------");
	}                                              
	
	
	
	
}
