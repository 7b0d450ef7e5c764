/*
 * Looks up the payment-preparation detail rows for one claim number by posting a paged, sorted
 * query to a fixed endpoint, then records the raw reply and whether any rows came back. The
 * constructor fixes the claim number and the sort column and direction. run ignores its map and
 * calls queryPayPrepareDetail. Afterwards getStatus and getRemark expose the outcome, so they only
 * mean something after run has finished. Nothing is thrown to the caller: every failure is printed
 * and the method returns normally.
 */
package functions.ems_payment;

import coms.Constants;

import frame.HttpHelper;
import frame.InterTest;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryPayPrepareDetailInfo implements InterTest{
	private static Logger logger = 	LoggerFactory.getLogger(QueryPayPrepareDetailInfo.class);
	
	/**
	 * Raw reply text of the last successful post. It is null until the first run, and a failed
	 * request leaves the previous value in place.
	 */
	String result;
	/**
	 * True only when the last parsed reply had a total above zero. If the request or the parse
	 * fails before that assignment, the previous value stays, which is false on a fresh object.
	 */
	boolean status;
	String claimNo;
	String fileName; //排序的列名
	String orderBy;//ASC DESC
	/**
	 * All three values are concatenated into the request JSON as they are, with no escaping, so
	 * they must not contain double quotes or backslashes.
	 */
	public QueryPayPrepareDetailInfo(String claimNo,String fileName,String orderBy){
		this.claimNo = claimNo;
		this.fileName = fileName;
		this.orderBy = orderBy;
	}
	/**
	 * 通过付款申请单号查询付款准备明细
	 */
	public void queryPayPrepareDetail(){
		logger.info("通过付款申请单号"+claimNo+"进行-----付款准备明细查询-------start--------------");
		// Asks for page 1 with size 10. Every filter is empty except claimNo, and the sort comes
		// from the constructor. For example, claimNo "C1", fileName "payDate" and orderBy "DESC"
		// yield "claimNo":"C1" and "fieldName":"payDate","orderBy":"DESC".
		String params = "{"
			+ "\"page\":{"
			+ "\"currentPage\":1,"
			+ "\"pageSize\":10,"
			+ "\"recordCount\":4"
			+ "},"
			+ "\"params\":{"
			+ "\"creatTime\":[\"\",\"\"],"
			+ "\"payTime\":[\"\",\"\"],"
			+ "\"branchNo\":\"\","
			+ "\"claimNo\":\""+claimNo+"\","
			+ "\"currency\":\"\","
			+ "\"startDate\":\"\","
			+ "\"endDate\":\"\","
			+ "\"invoiceNo\":\"\","
			+ "\"leftAmount\":\"\","
			+ "\"rightAmount\":\"\","
			+ "\"leftPayDate\":\"\","
			+ "\"rightPayDate\":\"\","
			+ "\"apply\":\"\","
			+ "\"companyCode\":\"\","
			+ "\"payStatus\":\"\","
			+ "\"projectCode\":\"\","
			+ "\"vendorName\":\"\","
			+ "\"vendorType\":\"\""
			+ "},"
			+ "\"sortDTO\":{"
			+ "\"fieldName\":\""+fileName+"\","
			+ "\"orderBy\":\""+orderBy+"\""
			+ "}"
			+ "}";
		String url = Constants.QUERY_PAY_PREPARE_DETAIL_INFO_URL;
		// Request failures and parse failures are both caught and printed here. The end log below
		// always runs and nothing is thrown; getStatus tells whether a parsed reply held any rows.
		try {
			
			result = HttpHelper.post(params, url);
			logger.info("queryPayPrepareDetail------"+result);
			//开始解析json
			try {
				JSONObject jsonObject = new JSONObject(result);
				// getInt throws if total is absent or not numeric. The inner handler catches it,
				// and status keeps its earlier value.
				int total = jsonObject.getInt("total");
				// At least one row counts as found.
				status = total > 0;
				if(status){
					//获取list
					JSONArray jsonArray = jsonObject.getJSONArray("list");
					// Only the first row is read. If the list is missing or empty even though
					// total is positive, this throws and the inner handler prints it, but status
					// is already true.
					JSONObject firstRow = jsonArray.getJSONObject(0);
					//获取基础信息表中的值
					String claimNo = "";
						try {
							// Each key is read in its own try, so a missing key, or a non-string
							// value that fails the cast, leaves that local as "" without stopping
							// the later reads.
							claimNo = (String) firstRow.get("claimNo");
						} catch (Exception e) {
							
						}
					 String branchNo = "";
					 	try {
							// The key is read as "branchNO", with capital N and O, so the reply
							// must use that exact spelling.
							branchNo = (String) firstRow.get("branchNO");
						} catch (Exception e) {
							
						}
					 String payWay = "";
					 	try {
							payWay = (String) firstRow.get("payWay");
						} catch (Exception e) {
							
						}
					 String payCompany = "";
					 	try {
							payCompany = (String) firstRow.get("payCompany");
						} catch (Exception e) {
							
						}
					 String accountName = "";
					 	try {
							accountName = (String) firstRow.get("accountName");
						} catch (Exception e) {
							
						}
					 String payStatus = "";
					 	try {
							payStatus = (String) firstRow.get("payStatus");
						} catch (Exception e) {
							
						}
					 String payNo = "";
					 	try {
							payNo = (String) firstRow.get("payNo");
						} catch (Exception e) {
							
						}
					 String preparePayAmount = "";
					 	try {
							preparePayAmount = (String) firstRow.get("preparePayAmount");
						} catch (Exception e) {
							
						}
					 String vendorName = "";
					 	try {
							vendorName = (String) firstRow.get("vendorName");
						} catch (Exception e) {
							
						}
					 String vendorType = "";
					 	try {
							vendorType = (String) firstRow.get("vendorType");
						} catch (Exception e) {
							
						}
					 String invoiceNo = "";
					 	try {
							invoiceNo = (String) firstRow.get("invoiceNo");
						} catch (Exception e) {
							
						}
					 String firstAccountName = "";
					 	try {
							firstAccountName = (String) firstRow.get("firstAccountName");
						} catch (Exception e) {
							
						}
					 String applyType = "";
					 	try {
							applyType = (String) firstRow.get("applyType");
						} catch (Exception e) {
							
						}
					 String createdBy = "";
					 	try {
							createdBy = (String) firstRow.get("createdBy");
						} catch (Exception e) {
							
						}
					 String createdTime = "";
					 	try {
							createdTime = (String) firstRow.get("createdTime");
						} catch (Exception e) {
							
						}
					 String payDate = "";
					 	try {
							payDate = (String) firstRow.get("payDate");
						} catch (Exception e) {
							
						}
					 String apply = "";
					 	try {
							apply = (String) firstRow.get("apply");
						} catch (Exception e) {
							
						}
					 String serviceType = "";
					 	try {
							serviceType = (String) firstRow.get("serviceType");
						} catch (Exception e) {
							
						}
					 String projectName = "";
					 	try {
							projectName = (String) firstRow.get("projectName");
						} catch (Exception e) {
							
						}
				}else{
					// This goes to standard output, not the logger.
					System.out.println("没有查询到付款准备明细行");
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		logger.info("通过付款申请单号："+claimNo+"查询----付款准备明细查询----- end-----------");
	}
	@Override
	public void run(Map<Object, Object> paramMap) {
		queryPayPrepareDetail();
		
	}
	@Override
	public boolean getStatus() {
		return status;
	}
	@Override
	public String getRemark() {
		return result;
	}

}
