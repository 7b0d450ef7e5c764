/*
 * Drives a payment-plan service over HTTP for test cases: it queries plan lines page by page,
 * reads the pay information of one plan line, saves pay information, and searches the pages for a
 * usable line. Each request builds its JSON body by string concatenation, posts it with
 * HttpHelper.post, stores the raw reply in result and copies HttpHelper.isOk into the status
 * field. queryPlanList refills queryPlanJSONObjects and recordCount on every call. getVisibelPlan
 * relies on this by calling it once for the total and again for each page. Callers read status,
 * the row list and the count after a call returns.
 */
package functions.ems_claim;

import com.britevel.mam.BaseCase;

import coms.Constants;
import coms.TestDateString;

import frame.HttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Payment extends BaseCase {
	private Logger logger = LoggerFactory.getLogger(Payment.class);
	
	/**
	 * Raw reply of the most recent request from any method here; it keeps the previous reply when
	 * a post throws.
	 */
	String result;//返回的结果
	/**
	 * Rows of the last page read by queryPlanList. Each query replaces this list with a new
	 * object, so a reference taken earlier keeps its old rows.
	 */
	ArrayList<JSONObject> queryPlanJSONObjects;
	/**
	 * 获取付款计划队列
	 * @return
	 */
	public ArrayList<JSONObject> getQueryPlanJSONObjects() {
		return queryPlanJSONObjects;
	}
	/**
	 * 设置付款计划队列
	 * @param queryPlanJSONObjects 付款计划队列
	 */
	public void setQueryPlanJSONObjects(
			ArrayList<JSONObject> queryPlanJSONObjects) {
		this.queryPlanJSONObjects = queryPlanJSONObjects;
	}

	public int getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}

	/**
	 * Holds the server's "total" across all pages, not the size of the current page. Each query
	 * starts it again at 0, so an empty or failed reply leaves 0.
	 */
	int recordCount = 0;//返回的总记录数
	
	

	/**
	 * 查询付款计划 参数：inputParams 查询参数的MAP currentPage pageSize ouCode
	 * payPlandueDateFrom 计划起始付款日期 payPlandueDateTo 计划截止付款日期 ouCode 所属OU invoiceNo
	 * 付款单据号 ( 发票号 ) vendorCode 供应商code vendorName 供应商名 glDateFrom
	 * 参考日期开始 glDateTo 参考日期截止 invoiceDateFrom 发票日期开始 invoiceDateTo 发票日期截止
	 * projectCode 项目编码 projectName 项目名称 currency 币种 createdPayRequest Y:已经创建付款申请 N:未创建付款
	 * requestPaymentTypeName 付款类型 categoryCode 分类
	 */
	public void queryPlanList(Map<Object, Object> inputParams) {
		// {"page":{"currentPage":1,"pageSize":10,"recordCount":0},"params":{},"sortDTO":{"fieldName":"","orderBy":""}}
		logger.info("queryPlanList  --- start ---------------------");
		// Paging values must be Strings: any other type fails the cast, and a non-numeric value
		// makes Integer.valueOf throw before any request is sent. Missing values fall back to page
		// 1 with a page size of 10.
		String currentPage = (String) inputParams.get("currentPage");
		if (currentPage == null)
			currentPage = "1";
		int currentPageNum = Integer.valueOf(currentPage);
		String pageSize = (String) inputParams.get("pageSize");
		if (pageSize == null)
			pageSize = "10";
		int pageSizeNum = Integer.valueOf(pageSize);

		// payPlandueDateFrom
		String payPlandueDateFrom = (String) inputParams.get("payPlandueDateFrom");
		// Stays empty when no start date is given; the payPlandueDate range below then holds only
		// the time suffix.
		String startCalendar =  "";
		if (payPlandueDateFrom != null) {
			// The date needs at least three dash-separated numeric parts (year, month, day);
			// otherwise the indexing or Integer.valueOf throws out of this method. Only one
			// leading zero is stripped, so a month of 07 becomes 7 and 10 is left as is.
			String date[] = payPlandueDateFrom.split("-");

			String year = date[0];
			String month = date[1];
			String day = date[2];
			if(month.startsWith("0")){
				month = month.replaceFirst("0", "");
			}
			if(day.startsWith("0")){
				day = day.replaceFirst("0", "");
			}
			// The converted text goes into the payPlandueDate range, while the string as given is
			// still sent unchanged as payPlandueDateFrom.
			startCalendar = TestDateString.afterYearDay(Integer
					.valueOf(year), Integer.valueOf(month), Integer
					.valueOf(day));
		}else{
			payPlandueDateFrom = "";
		}
		// The end date follows the same parsing rules and preconditions as the start date.
		String payPlandueDateTo = (String) inputParams.get("payPlandueDateTo");
		String endCalendar =  "";
		if (payPlandueDateTo != null) {
			String date[] = payPlandueDateTo.split("-");
			String year = date[0];
			String month = date[1];
			String day = date[2];
			if(month.startsWith("0")){
				month = month.replaceFirst("0", "");
			}
			if(day.startsWith("0")){
				day = day.replaceFirst("0", "");
			}
			endCalendar = TestDateString.afterYearDay(Integer
					.valueOf(year), Integer.valueOf(month), Integer
					.valueOf(day));
		}else{
			payPlandueDateTo = "";
		}
		
		String ouCode = (String) inputParams.get("ouCode");
		if (ouCode == null)
			ouCode = "";
		String invoiceNo = (String) inputParams.get("invoiceNo");
		if (invoiceNo == null)
			invoiceNo = "";
		String vendorCode = (String) inputParams.get("vendorCode");
		if (vendorCode == null)
			vendorCode = "";
		String vendorName = (String) inputParams.get("vendorName");
		if (vendorName == null)
			vendorName = "";
		String queryType = (String) inputParams.get("queryType");
		if (queryType == null)
			queryType = "";
		// Each gl and invoice date is sent twice: as given in its From/To field and, when present,
		// converted by TestDateString.getcalendarSingleString into the matching glDate or
		// invoiceDate pair. An absent date gives empty strings in both places.
		String glDateFrom = (String) inputParams.get("glDateFrom");
		String glDateStart = "";
		if (glDateFrom == null){
			glDateFrom = "";
		}else{
			glDateStart = TestDateString.getcalendarSingleString(glDateFrom);
		}
		String glDateTo = (String) inputParams.get("glDateTo");
		String glDateEnd = "";
		if (glDateTo == null){
			glDateTo = "";
		}else{
			glDateEnd = TestDateString.getcalendarSingleString(glDateTo);
		}
		// invoiceDateFrom
		String invoiceDateFrom = (String) inputParams.get("invoiceDateFrom");
		String invoiceStart = "";
		if (invoiceDateFrom == null){
			invoiceDateFrom = "";
		}else{
			invoiceStart = TestDateString.getcalendarSingleString(invoiceDateFrom);
		}
		String invoiceDateTo = (String) inputParams.get("invoiceDateTo");
		String invoiceEnd = "";
		if (invoiceDateTo == null){
			invoiceDateTo = "";
		}else{
			invoiceEnd = TestDateString.getcalendarSingleString(invoiceDateTo);
		}
		
		String projectCode = (String) inputParams.get("projectCode");
		if (projectCode == null)
			projectCode = "";
		String projectName = (String) inputParams.get("projectName");
		if (projectName == null)
			projectName = "";// 项目名称
		String createdPayRequest = (String) inputParams.get("createdPayRequest");
		if (createdPayRequest == null)
			createdPayRequest = "";// Y：已创建付款申请， N：未创建付款申请
		String currency = (String) inputParams.get("currency");
		if (currency == null)
			currency = "";
		String requestPaymentTypeName = (String) inputParams
				.get("requestPaymentTypeName");// 付款类型名称
		if (requestPaymentTypeName == null)
			requestPaymentTypeName = "";
		String categoryCode = (String) inputParams.get("categoryCode");// 分类
		if (categoryCode == null)
			categoryCode = "";

		// Each bound gets the fixed suffix T16:00:00.000Z, so the service receives a pair of
		// timestamps, not bare dates.
		String payPlandueDateStr = "\"payPlandueDate\":[\"" + startCalendar + "T16:00:00.000Z\",\""
				+ endCalendar + "T16:00:00.000Z\"]";

		// Every optional field is sent, empty when absent; payType and both sortDTO fields are
		// always empty. recordCount in the page object is always 0, because the real total comes
		// back from the server.
		String params = "{\"page\":{\"currentPage\":" + currentPageNum + ",\"pageSize\":" + pageSizeNum
				+ ",\"recordCount\":0}," + "\"params\":{\"ouCode\":\"" + ouCode + "\",\"payType\":\"\","
				+ payPlandueDateStr + ",\"payPlandueDateFrom\":\"" + payPlandueDateFrom
				+ "\",\"payPlandueDateTo\":\"" + payPlandueDateTo + "\"," + "\"vendorName\":\"" + vendorName
				+ "\",\"queryType\":\"" + queryType + "\",\"glDateFrom\":\"" + glDateFrom
				+ "\",\"glDateTo\":\"" + glDateTo + "\",\"invoiceNo\":\"" + invoiceNo
				+ "\",\"vendorCode\":\"" + vendorCode + "\"," + "\"invoiceDateFrom\":\"" + invoiceDateFrom
				+ "\",\"invoiceDateTo\":\"" + invoiceDateTo + "\"," + "\"projectCode\":\"" + projectCode
				+ "\",\"projectName\":\"" + projectName + "\",\"currency\":\"" + currency
				+ "\",\"createdPayRequest\":\"" + createdPayRequest + "\"," + "\"requestPaymentTypeName\":\""
				+ requestPaymentTypeName + "\",\"categoryCode\":\"" + categoryCode + "\",\"glDate\":[\""
				+ glDateStart + "\",\"" + glDateEnd + "\"]," + "\"invoiceDate\":[\"" + invoiceStart + "\",\""
				+ invoiceEnd + "\"]}," + "\"sortDTO\":{\"fieldName\":\"\",\"orderBy\":\"\"}}";

		logger.info(" params : " + params);
		String url = Constants.QUERY_PAY_PLAN_URL;
		// getVisibelPlan reads these two fields right after each call, so both are reset here
		// before the post can fail.
		queryPlanJSONObjects = new ArrayList<JSONObject>();
		recordCount = 0;
		try {
			 // The body goes to Constants.QUERY_PAY_PLAN_URL. At this point status reflects only
			 // HttpHelper.isOk; it is lowered below if the reply cannot be read.
			 result = HttpHelper.post(params, url);
			 logger.info("queryPlanList----" + result);
			 status = HttpHelper.isOk;

			logger.info(" isPassed: " + status);
			try {
				// 获取付款计划行
				JSONObject object = new JSONObject(result);
				// A reply that is not a JSON object, or that has no integer total, throws into the
				// inner catch. That catch sets status to false and leaves the row list empty.
				int total = object.getInt("total");
				JSONObject data;
				// A total of 0 or less skips the list entirely, so recordCount stays 0 and status
				// keeps the HTTP flag.
				if (total > 0) {
					// The row list was emptied before the request, so an empty or failed reply
					// leaves no rows.
					recordCount = total;
					JSONArray array = object.getJSONArray("list");
					// Rows are appended in the order of the reply's list array.
					for (int i = 0; i < array.length(); i++) {
						data = array.getJSONObject(i);
						queryPlanJSONObjects.add(data);
						logger.info(data.toString());
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
				status = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		logger.info("queryPlanList  --- end ---------------------");
	}



	public static void main(String[] args) {

	}

	/**
	 * 查询单个付款计划日信息
	 * @param inputParam
	 */
	public JSONObject queryPayInfo(HashMap<Object, Object> inputParam) {
		// Cleared first, so a missing id, a failed post and an unparsable reply all return null.
		resultJSONObject =  null;
		logger.info("queryPayInfo  --- start ---------------------");
		// Both values are cast to String and concatenated into the URL path; only payRequestLineId
		// is checked for null or empty.
		String payRequestLineId = (String) inputParam.get("payRequestLineId");
		String payWay = (String) inputParam.get("payWay");
		
		// The exception is thrown and caught at once: a stack trace is printed, status is false and
		// no request is sent.
		if(payRequestLineId == null || payRequestLineId.equals("")){
			try {
				throw new Exception("payRequestLineId \u65e0\u503c\uff0c\u4e0d\u80fd\u67e5\u8be2");
			} catch (Exception e) {
				e.printStackTrace();
				status = false;
				return resultJSONObject;
			}
		}
		// The id and the pay way form two path segments after Constants.QUERY_PAY_INFO_URL, and
		// the post body is empty.
		String url = Constants.QUERY_PAY_INFO_URL + "/" + payRequestLineId + "/" + payWay;
		try {
			 result = HttpHelper.post("", url);
			 logger.info("queryPayInfo----" + result);

			status = HttpHelper.isOk;

			logger.info(" isPassed: " + status);
			// A parse failure is ignored here: status stays at the HTTP flag while the method
			// returns null.
			try {
				resultJSONObject = new JSONObject(result);
			} catch (Exception e) {
			}
		} catch (Exception e) {
			// status is not set when the post throws, so it keeps its earlier value.
			e.printStackTrace();
		}
		logger.info("queryPayInfo  --- end ---------------------");
		return resultJSONObject;
	}

	/**
	 * 将付款日期保存到台账
	 * @param inputMap
	 */
	public void savePayInfo(HashMap<Object, Object> inputMap) {
		resultJSONObject = null;
		logger.info("savePayInfo  --- start ---------------------");
		String amount = "";
		String payWay = "";
		String paymentMode = "";
		String payRequestLineIds = "";
		String ouCode="";
		String ouName = "";
		String accountName = "";
		String accountNo = "";
		String configFileCode = "";
		String payTp = "";
		String tpCode = "";
		String settleType = "";
		String remittanceSpeed = "";
		String transfersType = "";
		String fundPlan = "";
		String summary = "";
		String purpose = "";
		// A null map sends every field as an empty value, and each absent key is also turned into
		// an empty string.
		if (inputMap != null) {
			amount = (String) inputMap.get("amount");
			if (amount == null)
				amount = "";
			payWay = (String) inputMap.get("payWay");
			if (payWay == null)
				payWay = "";
			paymentMode = (String) inputMap.get("paymentMode");
			if (paymentMode == null)
				paymentMode = "";
			payRequestLineIds = (String) inputMap.get("payRequestLineIds");
			if (payRequestLineIds == null)
				payRequestLineIds = "";
			ouCode = (String) inputMap.get("ouCode");
			if (ouCode == null)
				ouCode = "";
			ouName = (String) inputMap.get("ouName");
			if (ouName == null)
				ouName = "";
			accountName = (String) inputMap.get("accountName");
			if (accountName == null)
				accountName = "";
			accountNo = (String) inputMap.get("accountNo");
			if (accountNo == null)accountNo = "";
			configFileCode = (String) inputMap.get("configFileCode");
			if (configFileCode == null)configFileCode = "";
			payTp = (String) inputMap.get("payTp");
			if (payTp == null)payTp = "";
			tpCode = (String) inputMap.get("tpCode");
			if (tpCode == null)tpCode = "";
			settleType = (String) inputMap.get("settleType");
			if (settleType == null)settleType = "";
			
			remittanceSpeed = (String) inputMap.get("remittanceSpeed");
			if (remittanceSpeed == null)remittanceSpeed = "";
			
			transfersType = (String) inputMap.get("transfersType");
			if (transfersType == null)transfersType = "";
			
			fundPlan = (String) inputMap.get("fundPlan");
			if (fundPlan == null)fundPlan = "";
			
			summary = (String) inputMap.get("summary");
			if (summary == null)summary = "";
			
			purpose = (String) inputMap.get("purpose");
			if (purpose == null)purpose = "";
		}
		// Only amount, payWay, paymentMode, ouCode, ouName, accountName, accountNo, summary and
		// purpose are quoted. payRequestLineIds is placed inside square brackets as given, so
		// 12,34 yields the array [12,34]. configFileCode, payTp, tpCode, settleType,
		// remittanceSpeed, transfersType and fundPlan are written bare, so they must already be
		// JSON literals such as numbers.
		String param = "{\"amount\":\"" + amount + "\"," + "\"payWay\":\"" + payWay + "\"" + ","
				+ "\"paymentMode\":\"" + paymentMode + "\"," + "\"payRequestLineIds\":[" + payRequestLineIds + "]"
				+ ",\"ouCode\":\"" + ouCode + "\"" + "," + "\"ouName\":\"" + ouName + "\","
				+ "\"accountName\":\"" + accountName + "\"," + "\"accountNo\":\"" + accountNo + "\"" + ","
				+ "\"configFileCode\":" + configFileCode + "," + "\"payTp\":" + payTp + "," + "\"tpCode\":"
				+ tpCode + "," + "\"settleType\":" + settleType + "," + "\"remittanceSpeed\":" + remittanceSpeed
				+ "," + "\"transfersType\":" + transfersType + "," + "\"fundPlan\":" + fundPlan + ","
				+ "\"summary\":\"" + summary + "\"," + "\"purpose\":\"" + purpose + "\"}";
		String url = Constants.SAVE_PAY_INFO_URL;
		logger.info("savePayInfo params---- " + param);
		try {
			 result = HttpHelper.post(param, url);
			 logger.info("savePayInfo----" + result);
			 status = HttpHelper.isOk;

			logger.info(" isPassed: " + status);
			try {
				// Success requires the trimmed reply to equal UPDATE_SUCCESS exactly; any other
				// reply lowers status to false, even when HttpHelper.isOk was true. The exception
				// is caught at once. A null reply makes trim throw into the same catch, which
				// leaves status at the HTTP flag.
				if (!result.trim().equals("UPDATE_SUCCESS")) {
					status = false;
					throw new Exception("savePayInfo failed");
				}
			} catch (Exception e) {
			}
		} catch (Exception e) {
			// status is left unchanged when the post throws.
			e.printStackTrace();
		}
		logger.info("savePayInfo  --- end ---------------------");
	}
	
	/**
	 * 获取有发票金额，的付款计行
	 * @param inputMap 查询的参数
	 * @return
	 */
	public JSONObject getVisibelPlan(Map<Object,Object> inputMap){
		// Returns the first plan row whose createdPayRequest is N and whose invoiceAmount is above
		// 0. Pages are scanned from 1 upward and rows in reply order.
		JSONObject object = null;
		boolean isVisible = false;
		// This first query only supplies recordCount; its rows are read again in the page loop, so
		// page 1 is fetched twice when the map names no page.
		queryPlanList(inputMap);
		if (recordCount > 0) {
			int i, j, mode, pageCount;
			pageCount =0;
			JSONObject jsonObject;
			// Pages of the map's pageSize, 10 when it holds none. For example, 23 records in pages
			// of 10 give 23 / 10 = 2 with remainder 3, so 3 pages are read.
			String pageSize = (String) inputMap.get("pageSize");
			int pageSizeNum = pageSize == null ? 10 : Integer.valueOf(pageSize);
			mode = recordCount % pageSizeNum;//最后一页的行数
			pageCount = recordCount / pageSizeNum;
			if (mode > 0)
				pageCount += 1;
			
			for( j =1;j< pageCount + 1; j++){
				logger.info("page :" + j);
				// The caller's map is changed in place. After the loop its currentPage holds the
				// last page read, and a later call with the same map starts its first query from
				// that page.
				inputMap.put("currentPage", String.valueOf(j));
				queryPlanList(inputMap);
			
				// An empty page, for example after a failed request, is logged and the loop moves
				// on to the next page.
				if(queryPlanJSONObjects.size() > 0){
					for(i=0;i<queryPlanJSONObjects.size();i++){
						jsonObject = queryPlanJSONObjects.get(i);
						logger.info(jsonObject.toString());
						// getString throws if a row lacks createdPayRequest, and getFloat throws
						// if invoiceAmount is missing or not numeric. Neither is caught, so the
						// exception leaves this method.
						String createdPayRequest = jsonObject.getString("createdPayRequest");
						logger.info("createdPayRequest : " + createdPayRequest);
						// With no "N" row that has an invoice amount, the return value is null.
						if(createdPayRequest.equals("N")){
							if(jsonObject.getFloat("invoiceAmount") > 0){
								object = jsonObject;
								isVisible = true;
								// This break leaves only the row loop; the isVisible check below
								// then ends the page loop.
								break;
							}
						}	
					}
					if(isVisible) break;
				}else logger.info("\u6ca1\u6709\u4ed8\u6b3e\u8ba1\u5212\u884c");	
			}	
		}
		// The error is logged both when no page had a matching row and when the first query
		// returned no records.
		if(!isVisible) logger.error("\u6240\u6709\u7684\u4ed8\u6b3e\u8ba1\u5212\u884c\u90fd\u5df2\u7ecf\u88ab\u521b\u5efa\u4e86\u4ed8\u6b3e\u7533\u8bf7\u62a5\u8d26\u5355");
		return object;
	}
}
