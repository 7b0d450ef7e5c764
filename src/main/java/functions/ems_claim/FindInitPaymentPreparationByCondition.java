package functions.ems_claim;

import coms.Constants;

import frame.HttpHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Looks up the initiate-payment-preparation list for one payRequestClaimNo, sorted by fileName as
 * the sort field and by orderBy.
 */
public class FindInitPaymentPreparationByCondition {
	

	private static Logger logger = LoggerFactory.getLogger(FindInitPaymentPreparationByCondition.class);
	String payRequestClaimNo ;
	String fileName;
	String orderBy;
	String currentPage;
	String pageSize ;
	String result;
	public FindInitPaymentPreparationByCondition(String fileName,String orderBy,String payRequestClaimNo) {

			this.fileName = fileName;
			this.orderBy = orderBy;
			this.payRequestClaimNo= payRequestClaimNo;
		
		
	}
	// 通过付款申请单号查询  发起付款准备查询列表
	public void findInitPaymentPrepByCondition(){
		
		logger.info("通过付款申请单号"+ this.payRequestClaimNo+"查询---发起付款准备查询列表-----start---");
		
		// Always asks for page 1 with size 10, and every filter except payRequestClaimNo is empty.
		// Values are concatenated as they are, so they must not contain quotes or backslashes, or
		// the JSON changes shape.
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

			result = HttpHelper.post(params, url);
			logger.info("findInitPaymentPrepByCondition" + result);
			int payRequestLineId = 0;
			int payRequestClaimId = 0;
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

				// Only the first entry of "list" is read. An empty or missing list throws here,
				// and every value keeps its default.
				JSONObject jsonString = jsonArray.getJSONObject(0);
				try {
					// Each field is read in its own try, so a missing or mistyped key leaves only
					// that value at its default (0 or "") and the remaining fields are still read.
					payRequestLineId = jsonString.getInt("payRequestLineId");
				} catch (Exception e) {
				}
				try {
					payRequestClaimId = jsonString.getInt("payRequestClaimId");
				} catch (Exception e) {
				}
				try {
					payRequestClaimNo = jsonString
							.getString("payRequestClaimNo");
				} catch (Exception e) {
				}
				try {
					payRequestOuCode = jsonString
							.getString("payRequestOuCode");
				} catch (Exception e) {
				}
				try {
					payRequestOuName = jsonString
							.getString("payRequestOuName");
				} catch (Exception e) {
				}
				try {
					vendorCode = jsonString.getString("vendorCode");
				} catch (Exception e) {
				}
				try {
					vendorName = jsonString.getString("vendorName");
				} catch (Exception e) {
				}
				try {
					vendorSite = jsonString.getString("vendorSite");
				} catch (Exception e) {
				}
				try {
					vendorAccountNo = jsonString.getString("vendorAccountNo");
				} catch (Exception e) {
				}
				try {
					vendorAreaCode = jsonString.getString("vendorAreaCode");
				} catch (Exception e) {
				}
				try {
					vendorBlankCode = jsonString.getString("vendorBlankCode");
				} catch (Exception e) {
				}
				try {
					invoiceNo = jsonString.getString("invoiceNo");
				} catch (Exception e) {
				}
				try {
					applyEmployeeNo = jsonString.getString("applyEmployeeNo");
				} catch (Exception e) {
				}
				try {
					applyAmount = jsonString.getString("applyAmount");
				} catch (Exception e) {
				}
				try {
					payType = jsonString.getString("payType");
				} catch (Exception e) {
				}
				try {
					currencyType = jsonString.getString("currencyType");
				} catch (Exception e) {
				}
				try {
					status = jsonString.getString("status");
				} catch (Exception e) {
				}
				try {
					rhBankCode = jsonString.getString("rhBankCode");
				} catch (Exception e) {
				}
				try {
					invoiceAmount = jsonString.getInt("invoiceAmount");
				} catch (Exception e) {
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This logs the claim number passed to the constructor, not the local one read from the
		// response.
		logger.info("通过付款申请单号"+this.payRequestClaimNo+"查询---发起付款准备查询列表-----end---");
	}

}
