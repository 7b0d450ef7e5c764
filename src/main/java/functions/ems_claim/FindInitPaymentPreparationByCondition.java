/*
 * Queries the initiate-payment-preparation list for one payment request claim number and reads the
 * first row of the reply. The constructor stores the sort field, the sort order and the claim
 * number, and findInitPaymentPrepByCondition uses them to build a JSON request by string
 * concatenation. It posts the request through HttpHelper to the URL from Constants and keeps the
 * raw reply in result. The first element of the reply's list array is then read field by field
 * into local variables, each guarded so that a missing or mistyped key keeps its default. All
 * failures are printed as stack traces rather than thrown, so the method returns normally whether
 * the call and parsing succeed or not.
 */
package functions.ems_claim;

import coms.Constants;

import frame.HttpHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FindInitPaymentPreparationByCondition {
	

	private static Logger logger = LoggerFactory.getLogger(FindInitPaymentPreparationByCondition.class);
	String payRequestClaimNo ;
	String fileName;
	String orderBy;
	String currentPage;
	String pageSize ;
	String result;
	/**
	 * Only these three values are set: fileName becomes the sortDTO fieldName, orderBy becomes the
	 * sortDTO orderBy, and payRequestClaimNo is the single filter that gets filled in.
	 */
	public FindInitPaymentPreparationByCondition(String fileName,String orderBy,String payRequestClaimNo) {

			this.fileName = fileName;
			this.orderBy = orderBy;
			this.payRequestClaimNo= payRequestClaimNo;
		
		
	}
	// 通过付款申请单号查询  发起付款准备查询列表
	public void findInitPaymentPrepByCondition(){
		
		logger.info("通过付款申请单号"+ this.payRequestClaimNo+"查询---发起付款准备查询列表-----start---");
		
		// Paging is fixed at page 1 with 10 rows and recordCount 11, and every filter except
		// payRequestClaimNo is sent as an empty string. For example, fileName "a" and orderBy "b"
		// end the body with "sortDTO":{"fieldName":"a","orderBy":"b"}}.
		String params = ("{\"page\":{\"currentPage\":1,\"pageSize\":10,\"recordCount\":11},\"params\":{\"payRequestOuCode\":\"\",\"vendorName\":\"\""
				+ ",\"startDueToDate\":\""
				+ ""
				+ "\",\"endDueToDate\":\"\",\"payRequestClaimNo\":\""+this.payRequestClaimNo
				+ "\",\"invoiceNo\":\""
				+ "\",\"applyEmployeeName\":\""
				+ "\",\"startCreateTime\":\"\",\"endCreateTime\":\"\",\"payMentMode\""
				+ ":\""
				+ "\",\"vendorType\":\"\",\"startApplyAmount\":\"\",\"endApplyAmount\":\"\""
				+ ",\"startDraftAmount\":\"\",\"endDraftAmount\":\""
				+ "\",\"applyStatus\":\"\",\"projectCode\":\"\",\"currency\":\""
				+ "\"},\"sortDTO\":{\"fieldName\":\""+this.fileName+"\",\"orderBy\":\""+this.orderBy+"\"}}");	
	
		String url = Constants.FIND_INIT_PAYMENT_PREPARATION_BY_CONDITION_URL;
		try {

			// result keeps the raw reply text even when the parsing below fails.
			result = HttpHelper.post(params, url);
			logger.info("findInitPaymentPrepByCondition" + result);
			// These defaults are what each value keeps when the reply lacks that key or the key
			// cannot be read as the requested type.
			int payRequestLineId = 0;
			int payRequestClaimId = 0;
			// This local shadows the field of the same name inside the try block. The end log at
			// the bottom reads this.payRequestClaimNo, which is the constructor's value and not
			// the one read from the reply.
			String payRequestClaimNo = "";
			String payRequestOuCode = "";
			String payRequestOuName = "";
			String vendorCode = "";
			String vendorName = "";
			String vendorSite = "";
			String vendorAccountNo = "";
			String vendorAreaCode = "";
			String vendorBlankCode = "";
			String invoiceNo = "";
			String applyEmployeeNo = "";
			String applyAmount = "";
			String payType = "";
			String currencyType = "";
			String status = "";
			String rhBankCode = "";
			int invoiceAmount = 0;

			try {

				JSONObject jsonObject = new JSONObject(result);

				JSONArray jsonArray = jsonObject.getJSONArray("list");

				// Only index 0 is read. An empty list makes getJSONObject throw, the surrounding
				// catch prints the trace, and every local keeps its default.
				JSONObject firstRow = jsonArray.getJSONObject(0);
				try {
					// Each key has its own try, so one absent or mistyped key skips only that
					// assignment and the remaining keys are still read.
					payRequestLineId = firstRow.getInt("payRequestLineId");
				} catch (Exception e) {
				}
				try {
					payRequestClaimId = firstRow.getInt("payRequestClaimId");
				} catch (Exception e) {
				}
				try {
					payRequestClaimNo = firstRow
							.getString("payRequestClaimNo");
				} catch (Exception e) {
				}
				try {
					payRequestOuCode = firstRow
							.getString("payRequestOuCode");
				} catch (Exception e) {
				}
				try {
					payRequestOuName = firstRow
							.getString("payRequestOuName");
				} catch (Exception e) {
				}
				try {
					vendorCode = firstRow.getString("vendorCode");
				} catch (Exception e) {
				}
				try {
					vendorName = firstRow.getString("vendorName");
				} catch (Exception e) {
				}
				try {
					vendorSite = firstRow.getString("vendorSite");
				} catch (Exception e) {
				}
				try {
					vendorAccountNo = firstRow.getString("vendorAccountNo");
				} catch (Exception e) {
				}
				try {
					vendorAreaCode = firstRow.getString("vendorAreaCode");
				} catch (Exception e) {
				}
				try {
					vendorBlankCode = firstRow.getString("vendorBlankCode");
				} catch (Exception e) {
				}
				try {
					invoiceNo = firstRow.getString("invoiceNo");
				} catch (Exception e) {
				}
				try {
					applyEmployeeNo = firstRow.getString("applyEmployeeNo");
				} catch (Exception e) {
				}
				try {
					applyAmount = firstRow.getString("applyAmount");
				} catch (Exception e) {
				}
				try {
					payType = firstRow.getString("payType");
				} catch (Exception e) {
				}
				try {
					currencyType = firstRow.getString("currencyType");
				} catch (Exception e) {
				}
				try {
					status = firstRow.getString("status");
				} catch (Exception e) {
				}
				try {
					rhBankCode = firstRow.getString("rhBankCode");
				} catch (Exception e) {
				}
				try {
					// invoiceAmount is read as an int, while applyAmount is read as a string.
					invoiceAmount = firstRow.getInt("invoiceAmount");
				} catch (Exception e) {
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			// This handler is reached only if the post itself throws, because parse failures are
			// caught by the inner handler.
			e.printStackTrace();
		}
		logger.info("通过付款申请单号"+this.payRequestClaimNo+"查询---发起付款准备查询列表-----end---");
	}

}
