/*
 * Fetches one page of payment line details from a query endpoint and keeps the returned rows as a
 * JSONArray. queryPayLineInfo fills defaults for any missing input, builds the request JSON by
 * hand and posts it. It sets isPassed from HttpHelper's static isOk flag and from parsing, then
 * logs the rows one by one and exposes them through the array getter.
 */
package functions.ems_payment;

import coms.Constants;

import frame.HttpHelper;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayLineController {

	// 打印工具类
	private static Logger logger = LoggerFactory.getLogger(PayLineController.class);

	// 返回结果
	String result;
	String ids;
	String payHeadId;
	
	//用户查询报账单明细的返回结果
	boolean isPassed;
	
	JSONArray queryPayLineInfoJsonArray ;
	
	public JSONArray getQueryPayLineInfoJsonArray() {
		return queryPayLineInfoJsonArray;
	}

	public void setQueryPayLineInfoJsonArray(JSONArray queryPayLineInfoJsonArray) {
		this.queryPayLineInfoJsonArray = queryPayLineInfoJsonArray;
	}

	//用户查询报账单明细;
	public void queryPayLineInfo(HashMap<Object, Object> inputParams){
		logger.info("queryPayLineInfo  --- start ---------------------");
		String currentPage="1";
		String pageSize = "10";
		String batchId="";
		String claimId="";
		String claimNo="";
		String invoiceNo="";
		String payPlanId="";
		String payRequestLineId="";
		String fieldName="";
		String orderBy="";
		// Each key that is absent or null falls back to its default. A null map keeps all
		// defaults, so the request asks for page 1 with 10 rows and empty filters and sort.
		if(inputParams!=null){
			currentPage = (String)inputParams.get("currentPage");
			if(currentPage==null){
				currentPage = "1";
			}
			
			pageSize = (String)inputParams.get("pageSize");
			if(pageSize==null){
				pageSize = "10";
			}
			
			batchId = (String)inputParams.get("batchId");
			if(batchId==null){
				batchId = "";
			}
			
			
			claimId = (String)inputParams.get("claimId");
			if(claimId==null){
				claimId = "";
			}
			
			
			claimNo = (String)inputParams.get("claimNo");
			if(claimNo==null){
				claimNo = "";
			}
			
			invoiceNo = (String)inputParams.get("invoiceNo");
			if(invoiceNo==null){
				invoiceNo = "";
			}
			
			payPlanId = (String)inputParams.get("payPlanId");
			if(payPlanId==null){
				payPlanId = "";
			}
			
			payRequestLineId = (String)inputParams.get("payRequestLineId");
			if(payRequestLineId==null){
				payRequestLineId = "";
			}
			
			fieldName = (String)inputParams.get("fieldName");
			if(fieldName==null){
				fieldName = "";
			}
			
			orderBy = (String)inputParams.get("orderBy");
			if(orderBy==null){
				orderBy = "";
			}
		}
		
		// currentPage and pageSize are inserted without quotes and must be numeric text, for
		// example "2" and "20" give "currentPage":2,"pageSize":20. The other values go inside
		// quotes exactly as given, so they must not contain a quote or backslash, and recordCount
		// is always sent as 0.
		String params = "{\"page\":{\"currentPage\":"+currentPage+",\"pageSize\":"+pageSize+",\"recordCount\":0},"
				+ "\"params\":{\"batchId\":\""+batchId+"\",\"claimId\":\""+claimId+"\",\"claimNo\":\""+claimNo+"\","
						+ "\"invoiceNo\":\""+invoiceNo+"\",\"payPlanId\":\""+payPlanId+"\",\"payRequestLineId\":\""+payRequestLineId+"\"},"
								+ "\"sortDTO\":{\"fieldName\":\""+fieldName+"\",\"orderBy\":\""+orderBy+"\"}}";
		// 请求的url
		String url = Constants.QUERY_PAY_LINE_INFO_URL;
		
		// An earlier call's rows are dropped first.
		queryPayLineInfoJsonArray = null;
		try {
			result = HttpHelper.post(params, url);
			isPassed = HttpHelper.isOk;
			logger.info("queryPayLineInfo--------" + result);
			
			if(isPassed){
				JSONObject datas = null;
				try {
					datas = new JSONObject(result);
					int total = datas.getInt("total");
					// The array is set only when total is above zero; for zero it stays null.
					if(total>0){
						try {
							JSONObject jsonObject = null;
							queryPayLineInfoJsonArray = datas.getJSONArray("list");

							// Each row is logged on its own; a row that is not an object stops the
							// loop with the array already set and isPassed false.
							for (int i = 0; i < queryPayLineInfoJsonArray.length(); i++) {
								jsonObject = queryPayLineInfoJsonArray.getJSONObject(i);
								logger.info(jsonObject.toString());
							}

						} catch (JSONException e) {
							e.printStackTrace();
							isPassed = false;
						}
					}
					
				} catch (Exception e) {
					e.printStackTrace();
					isPassed = false;
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			isPassed = false;
		}
		// The flag logged here is what callers see: true with a null array means the call and
		// parse succeeded with a total of zero.
		logger.info(" 返回结果  ------"+isPassed);
		logger.info("queryPayLineInfo  --- end ---------------------");
		
	}
}
