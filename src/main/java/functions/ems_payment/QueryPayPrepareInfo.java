/*
 * Queries the payment-preparation records for one claim number and turns each row of the reply
 * into a QueryPayPrepareInfoBean, which it prints to standard output. The request is a fixed paged
 * query that sets only the claimNo filter. Each field of a row is read on its own with a default,
 * so a partial row still yields a bean. The reply text and the bean from the last row stay in the
 * object's fields, and every failure is printed rather than thrown.
 */
package functions.ems_payment;

import com.beans.QueryPayPrepareInfoBean;

import coms.Constants;

import frame.HttpHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryPayPrepareInfo {
	private static Logger logger = 	LoggerFactory.getLogger(QueryPayPrepareInfo.class);
	String companyCode = null;
	String claimNo;
	String result = null;
	String invoiceNo = null;
	String branchNo = null;
	String status = null;
	String vendorType = null;
	String vendorName = null;
	String payWay = null;
	String lefiAmount = null;
	String rightAmount = null;
	String startDate = null;
	String endDate = null;
	String projectCode = null;
	String currency = null;
	/**
	 * Holds the bean built from the most recent row, so after a reply with several rows only the
	 * last one remains. An empty list leaves it as before.
	 */
	QueryPayPrepareInfoBean queryPayPrepareInfoBean;
	public QueryPayPrepareInfo(String crctoken , String claimNo){
		this.claimNo = claimNo;
	}
	
	/**
	 * 通过付款申请单号查询准备付款
	 */
	public void payPerpareInfo(){
		logger.info("通过付款申请单号"+claimNo+"查询准备付款------------开始");
		// Page 1 with size 10. The claim number is inserted unescaped, and the sort fields are
		// sent empty.
		String params = "{"
			+ "\"page\":{"
			+ "\"currentPage\":1,"
			+ "\"pageSize\":10,"
			+ "\"recordCount\":6"
			+ "},"
			+ "\"params\":{"
			+ "\"ouCode\":\"\","
			+ "\"claimNo\":\""+claimNo+"\","
			+ "\"ouName\":\"\","
			+ "\"branchNo\":\"\","
			+ "\"invoiceNo\":\"\","
			+ "\"status\":\"\","
			+ "\"vendorType\":\"\","
			+ "\"vendorName\":\"\","
			+ "\"payWay\":\"\","
			+ "\"leftAmount\":\"\","
			+ "\"rightAmount\":\"\","
			+ "\"date\":[\"\",\"\"],"
			+ "\"startDate\":\"\","
			+ "\"endDate\":\"\","
			+ "\"projectCode\":\"\","
			+ "\"currency\":\"\""
			+ "},"
			+ "\"sortDTO\":{"
			+ "\"fieldName\":\"\","
			+ "\"orderBy\":\"\"" 
			+ "}"
			+ "}";
		String url = Constants.PRE_PARE_INFO_URL;
		try {
			// If the post throws, the outer handler prints it, result keeps its old value and no
			// bean is built.
			result = HttpHelper.post(params, url);
			logger.info("payPerpareInfo"+result);
			//开始解析json
			try {
				JSONObject jsonObject = new JSONObject(result);
				// getJSONArray throws when "list" is absent or not an array, and the inner handler
				// catches it. An empty array just skips the loop.
				JSONArray array = jsonObject.getJSONArray("list");
				for (int i = 0; i < array.length(); i++) {
					// A list element that is not a JSON object fails this cast. The handler below
					// then catches it, and the remaining rows are not processed.
					JSONObject object=(JSONObject) array.get(i);
					String applyEmpId = "";
					try {
						// When a key is absent or its value cannot be read as a string, the
						// exception is swallowed and the default "" stays. The same pattern
						// repeats for every field below.
						applyEmpId =  object.getString("applyEmpId");
					} catch (Exception e) {
					}
					// Numeric fields default to 0. org.json's getInt takes the integer part of a
					// number, so an applyPaymentAmount of 1500.75 yields 1500.
					Integer applyPaymentAmount = 0;
					try {
						applyPaymentAmount =  object.getInt("applyPaymentAmount");
					} catch (Exception e) {
					}
					String branchNo  = "";
					try {
						branchNo =  object.getString("branchNo");
					} catch (Exception e) {
					}
					String claimNo  = "";
					try {
						claimNo =  object.getString("claimNo");
					} catch (Exception e) {
					}
					String companyCode  = "";
					try {
						companyCode =  object.getString("companyCode");
					} catch (Exception e) {
					}
					String companyName  = "";
					try {
						companyName =  object.getString("companyName");
					} catch (Exception e) {
					}
					String createdBy = "";
					try {
						createdBy =  object.getString("createdBy");
					} catch (Exception e) {
					}
					String createdTime = "";
					try {
						createdTime =  object.getString("createdTime");
					} catch (Exception e) {
					}
					String endDate = "";
					try {
						endDate =  object.getString("endDate");
					} catch (Exception e) {
						
					}
					Integer id = 0;
					try {
						id =  object.getInt("id");
					} catch (Exception e) {
					}
					String invoiceNo = "";
					try {
						invoiceNo =  object.getString("invoiceNo");
					} catch (Exception e) {
					}
					Integer leftAmount = 0;
					try {
						leftAmount =  object.getInt("leftAmount");
					} catch (Exception e) {
					}
					String leftPayDate = "";
					try {
						leftPayDate =  object.getString("leftPayDate");
					} catch (Exception e) {
					}
					Integer matchAmount = 0;
					try {
						// The value is read from the key "mathcAmount", spelled as written, so
						// only a reply using that key gives a nonzero matchAmount. The same holds
						// for "unMathcAmount" further down.
						matchAmount =  object.getInt("mathcAmount");
					} catch (Exception e) {
					}
					String payStatus = "";
					try {
						payStatus =  object.getString("payStatus");
					} catch (Exception e) {
					}
					String payWay = "";
					try {
						payWay =  object.getString("payWay");
					} catch (Exception e) {
					}
					Integer rightAmount = 0;
					try {
						rightAmount =  object.getInt("rightAmount");
					} catch (Exception e) {
					}
					String rightpayDate = "";
					try {
						// The local is named rightpayDate, but the key read is "rightPayDate".
						rightpayDate =  object.getString("rightPayDate");
					} catch (Exception e) {
					}
					String startDate = "";
					try {
						startDate =  object.getString("startDate");
					} catch (Exception e) {
					}
					String status = "";
					try {
						status =  object.getString("status");
					} catch (Exception e) {
					}
					Integer unMatchAmount = 0;
					try {
						unMatchAmount =  object.getInt("unMathcAmount");
					} catch (Exception e) {
					}
					String vendorName = "";
					try {
						vendorName =  object.getString("vendorName");
					} catch (Exception e) {
						
					}
					String vendorType = "";
					try {
						vendorType =  object.getString("vendorType");
					} catch (Exception e) {
					}
					// The arguments are positional, so their order must match the parameters of
					// the QueryPayPrepareInfoBean constructor exactly.
					queryPayPrepareInfoBean = new QueryPayPrepareInfoBean(applyEmpId , applyPaymentAmount , branchNo  , claimNo  , companyCode  , companyName  , createdBy , createdTime , endDate , 
							id , invoiceNo , leftAmount , leftPayDate , matchAmount , payStatus , payWay , rightAmount , rightpayDate , startDate , status , unMatchAmount , vendorName , vendorType);
					//测试
					System.out.println(queryPayPrepareInfoBean.toString());
					
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
