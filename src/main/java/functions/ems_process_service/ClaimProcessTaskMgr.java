/*
 * Finds the pending to-do task for one claim number by posting a paged query. When exactly one
 * task comes back, it turns that row into a TaskBean and the row's first processVariables entry
 * into an AuditProcessBean. findmytodo empties both beans at its start, fills them only on full
 * success and prints every failure instead of throwing. Callers read the outcome through
 * getResult, getTaskBean and getProcessBean after the call returns, and a null bean means the
 * lookup or parse did not complete. The setters let a caller replace these values directly.
 */
package functions.ems_process_service;

import com.beans.AuditProcessBean;
import com.beans.TaskBean;

import coms.Constants;

import frame.HttpHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClaimProcessTaskMgr {
	
	private Logger logger = 	LoggerFactory.getLogger(ClaimProcessTaskMgr.class);
	
	/**
	 * Raw reply text of the last successful post. A failed request leaves the earlier reply here.
	 */
	String result;
	/**
	 * Built from the first processVariables entry. It is only non-null after every step of
	 * findmytodo succeeded.
	 */
	AuditProcessBean processBean;
	/**
	 * Built from the single returned row. It is null after a call that found no task or failed to
	 * parse.
	 */
	TaskBean taskBean;
	
	
	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public AuditProcessBean getProcessBean() {
		return processBean;
	}

	public void setProcessBean(AuditProcessBean processBean) {
		this.processBean = processBean;
	}

	public TaskBean getTaskBean() {
		return taskBean;
	}

	public void setTaskBean(TaskBean taskBean) {
		this.taskBean = taskBean;
	}

	/**
	 * 通过报账单查询我的待处理任务
	 * @param claimNum  报账单号
	 */
	public void findmytodo(String claimNum){
		logger.info("通过报账单："+claimNum+"查询我的待处理任务 ----- start-----------");
		// The claim number goes inside the one object in params.result, and all other filters and
		// the sort are empty. It is inserted unescaped, so it must not contain quotes.
		String param = "{"
			+ "\"page\":{"
			+ "\"currentPage\":1,"
			+ "\"pageSize\":10,"
			+ "\"recordCount\":1"
			+ "},"
			+ "\"params\":{"
			+ "\"catalogyCodeList\":[],"
			+ "\"claimAountlest\":\"\","
			+ "\"claimAountmost\":\"\","
			+ "\"startapplyDate\":\"\","
			+ "\"endapplyDate\":\"\","
			+ "\"result\":["
				+ "{"
				+ "\"claimNo\":\""+claimNum+"\","
				+ "\"getRemark\":\"\","
				+ "\"ouCode\":\"\","
				+ "\"submitter\":\"\","
				+ "\"venderCode\":\"\","
				+ "\"venderName\":\"\""
				+ "}"
			+ "]"
			+ "},"
			+ "\"sortDTO\":{"
			+ "\"fieldName\":\"\","
			+ "\"orderBy\":\"\""
			+ "}"
			+ "}";
		String url = Constants.FIND_MY_TODO_URL;
		// Both beans are emptied first, so a call that finds no task leaves them null.
		taskBean = null;
		processBean = null;
		try { 
			// If the request fails, the outer handler catches it and leaves result unchanged and
			// both beans null.
			result = HttpHelper.post(param, url);
			logger.info("findmytodo--------"+result);
			try {
				JSONObject object = new JSONObject(result);
				// The branch requires total to be exactly 1. A total of 0 or 2 both go to the else
				// branch, so an ambiguous claim leaves both beans null.
				int t = object.getInt("total");
				if(t==1){
					//获取list
					JSONArray array = object.getJSONArray("list");
					// Only the first row is read. getJSONObject throws if the list is missing or
					// empty, and the inner handler nulls taskBean.
					JSONObject datas = array.getJSONObject(0);
					String claimNo = "";
					try {
						// The direct cast fails for a non-string value such as a number, and a
						// missing key also throws. Either way the field stays "" and parsing goes
						// on.
						claimNo = (String) datas.get("claimNo");
					} catch (Exception e) {
					}
					String submitter = "";
					try {
						submitter = (String) datas.get("submitter");
					} catch (Exception e) {
					}
					String ouCode = "";
					try {
						ouCode = (String) datas.get("ouCode");
					} catch (Exception e) {
					}
					String preApprover = "";
					try {
						preApprover = (String) datas.get("preApprover");
					} catch (Exception e) {
					}
					String categoryName = "";
					try {
						categoryName = (String) datas.get("categoryName");
					} catch (Exception e) {
					}
					String procesInstanceID = "";
					try {
						procesInstanceID = (String) datas.get("procesInstanceID");
					} catch (Exception e) {
					}
					String venderCode = "";
					try {
						venderCode = (String) datas.get("venderCode");
					} catch (Exception e) {
					}
					
					String beforeTaskID = "";
					try {
						beforeTaskID = (String) datas.get("beforeTaskID");
					} catch (Exception e) {
					}
					String currentTaskName = "";
					try {
						currentTaskName = (String) datas.get("currentTaskName");
					} catch (Exception e) {
					}
					String currentHandler = "";
					try {
						currentHandler = (String) datas.get("currentHandler");
					} catch (Exception e) {
					}
					String getRemark = "";
					try {
						getRemark = (String) datas.get("getRemark");
					} catch (Exception e) {
					}
					String catalogyCode = "";
					try {
						catalogyCode = (String) datas.get("catalogyCode");
					} catch (Exception e) {
					}
					String amount = "";
					try {
						// amount is read the same way as the text fields, so a numeric amount in
						// the reply fails the cast and stays "".
						amount = (String) datas.get("amount");
					} catch (Exception e) {
					}
					
					String handlerDate = "";
					try {
						handlerDate = (String) datas.get("handlerDate");
					} catch (Exception e) {
					}
					String currentTaskID = "";
					try {
						// Unlike most fields, a failure reading currentTaskID or applyDate prints
						// a stack trace. Parsing still continues with "".
						currentTaskID = (String) datas.get("currentTaskID");
					} catch (Exception e) {
						e.printStackTrace();
					}
					String actID = "";
					try {
						actID = (String) datas.get("actID");
					} catch (Exception e) {
					}
					
					String todoDate = "";
					try {
						todoDate = (String) datas.get("todoDate");
					} catch (Exception e) {
					}
					String beforeTaskName = "";
					try {
						beforeTaskName = (String) datas.get("beforeTaskName");
					} catch (Exception e) {
					}
					String ouName = "";
					try {
						ouName = (String) datas.get("ouName");
					} catch (Exception e) {
					}
					String venderName = "";
					try {
						venderName = (String) datas.get("venderName");
					} catch (Exception e) {
					}
					String applyDate = "";
					try {
						applyDate = (String) datas.get("applyDate");
					} catch (Exception e) {
						e.printStackTrace();
					}
					// taskBean is assigned before processVariables is read. If that array is
					// missing or empty, the handler below empties taskBean again.
					taskBean = new TaskBean( claimNo , submitter , ouCode , preApprover , categoryName , procesInstanceID , venderCode , 
							beforeTaskID , currentTaskName , currentHandler , getRemark , catalogyCode , amount , 
							handlerDate , currentTaskID , actID , todoDate , beforeTaskName , ouName , venderName , applyDate);
					
					//获取processVariables
					JSONArray processArray = datas.getJSONArray("processVariables");
					// If processVariables is absent or empty, this line or the one above throws
					// before processBean is built, so it stays null from the reset.
					JSONObject processDatas = processArray.getJSONObject(0);
					String formId = "";
					try {
						// getString throws for a missing key, which leaves the default "". The
						// same holds for each process field below.
						formId= processDatas.getString("formId");
					} catch (Exception e) {
					}
					String processDefinitionId = "";
					try {
						processDefinitionId= processDatas.getString("processDefinitionId");
					} catch (Exception e) {
					}
					String callBackUrl = "";
					try {
						callBackUrl= processDatas.getString("callBackUrl");
					} catch (Exception e) {
					}
					String procStartUserLdapId = "";
					try {
						procStartUserLdapId= processDatas.getString("procStartUserLdapId");
					} catch (Exception e) {
					}
					String procDefId = "";
					try {
						procDefId= processDatas.getString("procDefId");
					} catch (Exception e) {
					}
					String porcSetKey = "";
					try {
						porcSetKey= processDatas.getString("porcSetKey");
					} catch (Exception e) {
					}
					
					String prourl = "";
					try {
						prourl= processDatas.getString("prourl");
					} catch (Exception e) {
					}
					String procStartUser = "";
					try {
						procStartUser= processDatas.getString("procStartUser");
					} catch (Exception e) {
					}
					String baseUrl = "";
					try {
						baseUrl= processDatas.getString("baseUrl");
					} catch (Exception e) {
					}
					String formSetId = "";
					try {
						formSetId= processDatas.getString("formSetId");
					} catch (Exception e) {
					}
					String appId = "";
					try {
						appId= processDatas.getString("appId");
					} catch (Exception e) {
					}
					String procStartUserName = "";
					try {
						procStartUserName= processDatas.getString("procStartUserName");
					} catch (Exception e) {
					}
					String appSecrect = "";
					try {
						appSecrect= processDatas.getString("appSecrect");
					} catch (Exception e) {
					}
					// This is the last statement in the inner try, so nothing after it can throw.
					// A non-null processBean therefore implies a non-null taskBean.
					processBean = new AuditProcessBean(formId , processDefinitionId , callBackUrl , procStartUserLdapId
							, procDefId , porcSetKey , prourl , procStartUser , baseUrl , formSetId , appId , procStartUserName , appSecrect);
					
				}else{
					// The handler just below catches and prints this, so callers see no exception.
					// Both beans stay null.
					throw new Exception("没有找到对应的账单");
				}
				
			} catch (Exception e) {
				e.printStackTrace();
				// Because processBean is set only as the final step, any exception reaching this
				// handler finds it still null from the reset. Both beans end null together.
				taskBean = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This end log runs whether or not a task was found.
		logger.info("通过报账单："+claimNum+"查询我的待处理任务 ----- end-----------");
	}
	

}
