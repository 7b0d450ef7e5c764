/*
 * Runs a four-step claim reassignment against the accounting job pool over HTTP for one claim
 * number. The steps are: find the claim among claims with no group, post it for regrouping, find
 * it again among the group's unassigned claims, then assign it to a crew member of a given work
 * group. Fields carry data from step to step: list() fills claimProcTaskInfoList for grouping(),
 * and unassignedList() fills procTaskInfoList and proid for assigning(). The calls must therefore
 * run in the order run() uses. actId picks the URL set for every step, and status, remark and
 * result report the outcome.
 */
package functions.ems_accountant_job_pool;

import com.beans.AccountingPoolGroupUserBean;
import com.beans.ClaimBean;
import com.britevel.mam.BaseCase;

import coms.AutoException;
import coms.Constants;

import frame.HttpHelper;
import frame.InterTest;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Pool  extends BaseCase implements InterTest{

	private Logger logger = LoggerFactory.getLogger(Pool.class);
	
	String claimNumber;
	String result;
	String claimProcTaskInfoList;
	String procTaskInfoList;
	String proid;
	/**
	 * Only 2 changes behaviour, choosing the REVIEW_ URLs and actID GXKJCFS_020; every other
	 * value, not just 1, takes the first-review URLs and GXKJCCS_010.
	 */
	int actId=1; //需要分配到的活动ID
	AccountingPoolGroupUserBean accountAuditUser;
	/**
	 * Replaced by a new AccountGroupWork on each crew lookup, so nothing is cached between
	 * lookups.
	 */
	AccountGroupWork group;
	
	
	public AccountingPoolGroupUserBean getAccountAuditUser() {
		return accountAuditUser;
	}

	public void setAccountAuditUser(AccountingPoolGroupUserBean accountAuditUser) {
		this.accountAuditUser = accountAuditUser;
	}

	public String getProid() {
		return proid;
	}

	public void setProid(String proid) {
		this.proid = proid;
	}

	public String getClaimNumber() {
		return claimNumber;
	}

	public void setClaimNumber(String claimNumber) {
		this.claimNumber = claimNumber;
	}

	@Override
	public String getResult() {
		return result;
	}

	@Override
	public void setResult(String result) {
		this.result = result;
	}


	public boolean isPassed() {
		return isPassed;
	}


	public void setPassed(boolean isPassed) {
		this.isPassed = isPassed;
	}


	public ClaimBean getClaimBean() {
		return claimBean;
	}


	public void setClaimBean(ClaimBean claimBean) {
		this.claimBean = claimBean;
	}


	boolean isPassed = false;
	ClaimBean  claimBean;
	
	/**
	 * 
	 * 初始化
	 * @param claimNumber
	 * @param actId
	 */
	public Pool(String claimNumber,int actId){
		this.claimNumber=claimNumber;
		this.actId=actId;
	}
	
	//未分配小组 - 通过报账单查询
	public void list(){
		logger.info("未分配小组 - 通过报账单查询 ---------------start ---------");
		// Asks for page 1, size 10, filtered by claimNum with an empty applicant; list() and
		// unassignedList() send this same body to different URLs.
		String params="{\"page\":{\"currentPage\":1,\"pageSize\":10,\"recordCount\":1},\"params\":{\"claimNum\":\""+claimNumber+"\",\"applicant\":\"\"},"+
		 "\"sortDTO\":{\"fieldName\":\"\",\"orderBy\":\"\"}}";
		logger.info("list actId --- "+actId);
		String url = "";
		if(actId==1){
			url = Constants.LIST_URL;
		}else if(actId==2){
			url = Constants.REVIEW_LIST_URL;
		}else{
			url = Constants.LIST_URL;
		}
		try{
			// result holds the raw response and is overwritten by each later post, so after run()
			// it holds the assigning response.
			result = HttpHelper.post(params,url);
			System.out.println("list--------"+result);
			try{
				JSONObject object = new JSONObject(result);
				int total = object.getInt("total");
				// Exactly one match is required. AutoException is unchecked and is caught by the
				// catch below, which prints it and sets status false; claimBean and
				// claimProcTaskInfoList stay unset, so grouping() stops.
				if(total!=1){
					remark = claimNumber+" not found";
					throw new AutoException(claimNumber+" not found");
				}
				JSONArray array = object.getJSONArray("list");
				JSONObject datas = array.getJSONObject(0);
				JSONObject procTaskInfo = datas.getJSONObject("procTaskInfo");
				// The single task object is wrapped in a one-element array, e.g.
				// {"claimProcTaskInfoList":[{...}]}, which is the exact body grouping() posts.
				claimProcTaskInfoList = "{\"claimProcTaskInfoList\":[" + procTaskInfo.toString() + "]}";   //准备后续重新分配使用数据
				String claimNum = datas.getString("claimNum");
				// Guards against the search returning a different claim than the one asked for,
				// even when total is 1.
				if(!claimNum.equals(claimNumber)){
					remark = "serch key is " + claimNumber + ",but found ";
					throw new AutoException("serch key is " + claimNumber + ",but found " + claimNum);
				}
				status = true;
				claimBean = new ClaimBean();
				claimBean.setClaimNo(claimNumber); //报账单号
				//报账单金额
				float claimAmount = 0;
				try{
					claimAmount = datas.getFloat("claimAmount");
				}catch(Exception e){/*do nothing*/}
				claimBean.setClaimAmount(String.valueOf(claimAmount));
				//ou 代码
				String ouCode ="";
				try{
					// The key read here is "outCode" while the bean property is ouCode.
					ouCode = (String)datas.get("outCode"); 
				}catch(Exception e){/*do nothing*/}
				claimBean.setOuCode(ouCode);
				//OU行政
				String ouName = "";
				try{
					ouName = (String)datas.get("ouName");
				}catch(Exception e){/*do nothing*/}
				claimBean.setOuName(ouName);
				
				//大类代码
				String categoryCode = "";
				try{
					categoryCode =  (String)datas.get("categoryCode");
				}catch(Exception e){/*do nothing*/}
				claimBean.setCategoryCode(categoryCode);
				
				//大类名称
				String categoryName = "";
				try{
					categoryName = (String)datas.get("categoryName");
				}catch(Exception e){/*do nothing*/}
				claimBean.setCategoryName(categoryName);
				
				//申请人姓名
				String applicant = "";
				try{
					applicant = (String)datas.get("applicant");
				}catch(Exception e){/*do nothing*/}
				claimBean.setApplEmpName(applicant);
				
				//申请日期
				String applicationDate = "";
				try{
					applicationDate = (String)datas.get("applicationDate");
				}catch(Exception e){/*do nothing*/}
				claimBean.setApplicationDate(applicationDate);
				
				//到达日期
				String arrivalDate = "";
				try{
					arrivalDate = (String)datas.get("arrivalDate");
				}catch(Exception e){/*do nothing*/}
				claimBean.setArrivalDate(arrivalDate);
				status = true;
			}catch(Exception e){
				e.printStackTrace();
				status = false;
			}
		}catch(Exception e){
			e.printStackTrace();
			status = false;
		}
		logger.info("未分配小组 - 通过报账单查询 ---------------end ---------");
	}
	
	//未分配小组 - 重新分配
	public void grouping(){
		logger.info("未分配小组 - 重新分配 ---------------start ---------");
		// This is null unless list() found the claim first, and then nothing is posted.
		String params = claimProcTaskInfoList; //{"claimProcTaskInfoList":[{procTaskInfo}]}
		// The AutoException is not caught here, so it leaves run() and stops the remaining steps.
		if (params == null) {
			throw new AutoException("没有找到报账单：" + claimNumber);
		}
		String url="";
		if(actId==1){
			url = Constants.GROUPING_URL;
		}else if(actId==2){
			url = Constants.REVIEW_GROUPING_URL;
		}else{
			url = Constants.GROUPING_URL;
		}
		try{
			// A failed post is only printed; result then still holds list()'s response and the
			// sequence continues to unassignedList().
			result = HttpHelper.post(params,url);
			System.out.println("grouping--------"+result);
		}catch(Exception e){
			e.printStackTrace();
		}
		logger.info("未分配小组 - 重新分配 ---------------end ---------");
	}
	
	//小组未分配 - 通过报账单查询
	public void unassignedList(){
		logger.info("小组未分配- 通过报账单查询 ---------------start ---------");
		String params="{\"page\":{\"currentPage\":1,\"pageSize\":10,\"recordCount\":1},\"params\":{\"claimNum\":\""+claimNumber+"\",\"applicant\":\"\"},"+
		 "\"sortDTO\":{\"fieldName\":\"\",\"orderBy\":\"\"}}";
		String url="";
		if(actId==1){
			url = Constants.UNASSIGNED_LIST_URL;
		}else if(actId==2){
			url = Constants.REVIEW_UNASSIGNED_LIST_URL;
		}else{
			url = Constants.UNASSIGNED_LIST_URL;
		}
		try{
			result = HttpHelper.post(params,url);
			logger.info("unassignedList result--------"+result);
			try{
				JSONObject object = new JSONObject(result);
				// Counts rows in "list" directly, whereas list() checks the "total" field.
				JSONArray array = object.getJSONArray("list");
				int arraySize = array.length();
				// Exactly one row is required. Any other count throws, gets printed, sets status
				// false and leaves procTaskInfoList null, so assigning() stops.
				if(arraySize!=1){
					throw new Exception("search "  + claimNumber + ", total is not 1");
				}
				JSONObject datas = array.getJSONObject(0);
				JSONObject procTaskInfo = datas.getJSONObject("procTaskInfo");
				// Stored so callers can read the process instance through getProid() after the
				// run.
				proid = procTaskInfo.getString("procesInstanceID");
				
				// For every actId the body stops after the array element. assigning() closes it,
				// giving {"claimProcTaskInfoList":[{...}],"userId":<crew id>}.
				if(actId==1){
					// actID is written into the task object before it is serialized, so the posted
					// task carries the activity it is assigned to.
					procTaskInfo.put("actID","GXKJCCS_010");
					procTaskInfoList = "{\"claimProcTaskInfoList\":[" + procTaskInfo.toString() ;
				}else if(actId==2){
					procTaskInfo.put("actID","GXKJCFS_020");
					procTaskInfoList = "{\"claimProcTaskInfoList\":[" + procTaskInfo.toString() ;
				}else{
					//默认为初审
					procTaskInfo.put("actID","GXKJCCS_010");
					procTaskInfoList = "{\"claimProcTaskInfoList\":[" + procTaskInfo.toString();
				}
				
				logger.info("procTaskInfo param--------->"+procTaskInfo.toString());
				logger.info("procTaskInfoList param -------->"+procTaskInfoList);
			}catch(Exception e){
				e.printStackTrace();
				status = false;
				procTaskInfoList = null;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		logger.info("小组未分配- 通过报账单查询 ---------------end ---------");
	}
	
	/**
	 * Returns the crew id of the bean that group.get gives for groupId, or null after logging an
	 * error when it gives none.
	 */
	public String getUserId(String groupId){
		logger.info(" 通过工作组ID: " + groupId  + "查找组员 ");
		String userId = null;
		group = new AccountGroupWork();
		AccountingPoolGroupUserBean bean = null;
		bean = group.get(groupId);
		if(bean==null){
			logger.error("没有可选的组员：");
		}else{
			userId = bean.getCrewId();
		}
		return userId;
	}
	
	//通过工作组ID 查找组员
	public AccountingPoolGroupUserBean getCrewByGroupId(String groupId){
		String userId = null;
		group = new AccountGroupWork();
		AccountingPoolGroupUserBean bean = null;
		bean = group.get(groupId);
		if(bean==null){
			logger.error("没有可选的组员：");
		}else{
			userId = bean.getCrewId();
		}
		return bean;
	}	
	
	//小组未分配 - 重新分配
	public void assigning(String groupId){
		String params = procTaskInfoList;
		if (params == null) {
			throw new AutoException("小组未分配中没有找到报账单：" + claimNumber);
		}
		String url="";
		//通过小组查找成员
		accountAuditUser = getCrewByGroupId(groupId);
		if (accountAuditUser == null) {
			throw new AutoException("没有可选的组员：" + groupId);
		}
		logger.info("通过小组号： " + groupId + "得到组员 : "+accountAuditUser.toString()); 
		String userId = accountAuditUser.getCrewId();
		//通过小组号获得userId，补全指派参数
		params = params + "],\"userId\":"+userId+"}";
		
		logger.info("小组未分配-重新分配- 初审审核，直接指派给" + accountAuditUser.getCrewEmpName() + " " + accountAuditUser.getCrewEmpCode() + " ---------------start ---------");
		if(actId==1){
			url = Constants.ASSIGNING_URL;
		}else if(actId==2){
			url = Constants.REVIEW_ASSIGNING_URL;
		}else{
			url = Constants.ASSIGNING_URL;
		}
		try{
			result = HttpHelper.post(params,url);
			logger.info("assigning--------"+result);
		}catch(Exception e){
			// Unlike grouping(), a failed post here throws, wrapped in an AutoException, so run()
			// ends with an exception.
			throw new AutoException("重新分配小组组员异常");
		}
		logger.info("小组未分配- 重新分配 ---------------end ---------");
	}
	
	//查询 -> 重新分配小组 -> 查询小组未分配 -> 指派组员
	@Override
	public void run(Map<Object, Object> paramMap) {
		// The group comes from the "groupId" key and must be a String, or the cast throws before
		// any request is sent.
		String groupId = (String) paramMap.get("groupId");
		// list() never throws on a miss; it leaves claimProcTaskInfoList null, and grouping() is
		// the step that raises the error.
		list(); 
		grouping();
		unassignedList();
		assigning(groupId);
		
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
