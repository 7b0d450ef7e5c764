/*
 * Holds the state for two initiate-payment-preparation steps: a payment-mode lookup for one
 * invoice number and a paged, filtered search of the preparation list. Both methods post to a URL
 * from Constants through HttpHelper and store the raw reply in result.
 * findInitPaymentPreparationByCondition fills each filter from the caller's map or a default and
 * builds the JSON body by concatenation. It then sets isPassed and initPaymentPreparations from
 * the reply, and callers read them through isPassed() and getInitPaymentPreparations() after the
 * call returns. getPaymentMode only logs and sets result, and it swallows its own failures.
 */
package functions.ems_claim;

import coms.Constants;

import frame.HttpHelper;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InitPaymentPreparation {
	private static Logger logger = LoggerFactory
			.getLogger(InitPaymentPreparation.class);

	/**
	 * getPaymentMode appends this directly to the payment-mode URL. The no-argument constructor
	 * leaves it null.
	 */
	String invoiceNo;

	/**
	 * Holds the raw text of the latest reply from either method and is overwritten on each post.
	 */
	String result;

	// 是否通过
	boolean isPassed = false;

	// 发起付款准备列表
	JSONArray initPaymentPreparations;

	public JSONArray getInitPaymentPreparations() {
		return initPaymentPreparations;
	}

	public void setInitPaymentPreparations(JSONArray initPaymentPreparations) {
	}

	/**
	 * getPaymentMode never touches this value, so it reflects the last search, or whatever
	 * setPassed stored after that search.
	 */
	public boolean isPassed() {
		return isPassed;
	}

	public void setPassed(boolean isPassed) {
		this.isPassed = isPassed;
	}

	public InitPaymentPreparation(String invoiceNo) {

		this.invoiceNo = invoiceNo;
	}

	public InitPaymentPreparation() {

	}

	// 查询请款类型
	public void getPaymentMode() {
		logger.info("----------发起付款准备--请款类型-----开始--------");
		// invoiceNo is appended to the URL as it is, and the body is empty. After the no-argument
		// constructor, string concatenation appends the text null.
		String url = Constants.GET_PAYMENT_MODE_URL + invoiceNo;
		try {
			
			result = HttpHelper.post("", url);
			logger.info("getPaymentMode" + result);
			JSONObject jsonObject = new JSONObject(result);
			// If the reply is not JSON or has no status string, the call throws into the empty
			// catch below. So only a success is logged, and nothing is reported to the caller.
			String status = jsonObject.getString("status");
						
			if (status.equals("success")) {
				logger.info("查询成功");
			}
		} catch (Exception e1) {
		}
		logger.info("----------发起付款准备--请款类型-----结束--------");
	}

	// 发起付款准备查询列表
	public void findInitPaymentPreparationByCondition(
			HashMap<Object, Object> inputParams) {
		logger.info("findInitPaymentPreparationByCondition  --- start ---------------------");
		// These defaults are used unchanged when inputParams is null: page 1, 10 rows, status 2
		// and every other filter empty.
		String currentPage = "1";
		String pageSize = "10";
		String payRequestOuCode = "";//请款单位
		String vendorName = "";//收款人
		String startDueToDate = "";
		String endDueToDate = "";
		String payRequestClaimNo = "";
		String applyEmployeeName = "";//申请人
		String startCreateTime = "";//提交时间
		String endCreateTime = "";
		String payMentMode = "";//付款方式
		String auditDate = "";//审核日期
		String vendorType = "";//收款人类型
		String startApplyAmount = "";//请款金额
		String endApplyAmount = "";
		String startDraftAmount = "";//实付金额
		String endDraftAmount = "";
		String status = "2";
		String projectCode = "";
		String currency = "";//币种
		String fieldName = "";//排序字段
		String orderBy = "";//排序顺序

		// 报销发票号
		String invoiceNo = "";
		// Every value is cast to String, so a non-String value throws ClassCastException out of
		// this method before any request is sent. Only null is replaced by a default, so an empty
		// string from the map passes through as it is.
		if (inputParams != null) {
			// 当前页
			currentPage = (String) inputParams.get("currentPage");
			if (currentPage == null) {
				currentPage = "1";
			}
			// 每页大小
			pageSize = (String) inputParams.get("pageSize");
			if (pageSize == null) {
				pageSize = "10";
			}

			// 申请人所属公司代码
			payRequestOuCode = (String) inputParams.get("payRequestOuCode");
			if (payRequestOuCode == null) {
				payRequestOuCode = "";
			}
			// 收款人
			vendorName = (String) inputParams.get("vendorName");
			if (vendorName == null) {
				vendorName = "";
			}
			// 付款到期日期
			startDueToDate = (String) inputParams.get("startDueToDate");
			if (startDueToDate == null) {
				startDueToDate = "";
			}
			// 付款到期日期--结束
			endDueToDate = (String) inputParams.get("endDueToDate");
			if (endDueToDate == null) {
				endDueToDate = "";
			}
			// 付款申请单号
			payRequestClaimNo = (String) inputParams.get("payRequestClaimNo");
			if (payRequestClaimNo == null) {
				payRequestClaimNo = "";
			}
			// 报销发票号
			invoiceNo = (String) inputParams.get("invoiceNo");
			if (invoiceNo == null) {
				invoiceNo = "";
			}
			// 申请人
			applyEmployeeName = (String) inputParams.get("applyEmployeeName");
			if (applyEmployeeName == null) {
				applyEmployeeName = "";
			}
			// 申请日期
			startCreateTime = (String) inputParams.get("startCreateTime");
			if (startCreateTime == null) {
				startCreateTime = "";
			}
			// 申请日期--结束
			endCreateTime = (String) inputParams.get("endCreateTime");
			if (endCreateTime == null) {
				endCreateTime = "";
			}
			// 付款方式
			payMentMode = (String) inputParams.get("payMentMode");
			if (payMentMode == null) {
				payMentMode = "";
			}
			//审核日期
			auditDate = (String) inputParams.get("auditDate");
			if (auditDate == null) {
				auditDate = "";
			}
			// 收款人类型
			vendorType = (String) inputParams.get("vendorType");
			if (vendorType == null) {
				vendorType = "";
			}
			// 申请金额
			startApplyAmount = (String) inputParams.get("startApplyAmount");
			if (startApplyAmount == null) {
				startApplyAmount = "";
			}
			endApplyAmount = (String) inputParams.get("endApplyAmount");
			if (endApplyAmount == null) {
				endApplyAmount = "";
			}

			// 实付金额
			startDraftAmount = (String) inputParams.get("startDraftAmount");
			if (startDraftAmount == null) {
				startDraftAmount = "";
			}
			// 实付金额--结束
			endDraftAmount = (String) inputParams.get("endDraftAmount");
			if (endDraftAmount == null) {
				endDraftAmount = "";
			}
			// 付款申请单状态
			status = (String) inputParams.get("status");
			// A missing status falls back to 2, the same value used when no map is given. The
			// status is therefore sent empty only if the caller passes an empty string.
			if (status == null) {
				status = "2";
			}
			// 项目代码
			projectCode = (String) inputParams.get("projectCode");
			if (projectCode == null) {
				projectCode = "";
			}
			// 币种
			currency = (String) inputParams.get("currency");
			if (currency == null) {
				currency = "";
			}
			// 排序字段
			fieldName = (String) inputParams.get("fieldName");
			if (fieldName == null) {
				fieldName = "";
			}
			// 排序顺序
			orderBy = (String) inputParams.get("orderBy");
			if (orderBy == null) {
				orderBy = "";
			}
		}

		// currentPage and pageSize are inserted unquoted as JSON numbers, while all filters and
		// sort fields are quoted strings. For example, currentPage 2 and pageSize 20 produce
		// {"page":{"currentPage":2,"pageSize":20,"recordCount":0},...}.
		String params = ("{\"page\":{\"currentPage\":" + currentPage
				+ ",\"pageSize\":" + pageSize + ",\"recordCount\":0},"
				+ "\"params\":{\"payRequestOuCode\":\"" + payRequestOuCode
				+ "\",\"vendorName\":\"" + vendorName
				+ "\",\"startDueToDate\":\"" + startDueToDate
				+ "\",\"endDueToDate\":\"" + endDueToDate
				+ "\",\"payRequestClaimNo\":\"" + payRequestClaimNo
				+ "\",\"invoiceNo\":\"" + invoiceNo
				+ "\",\"applyEmployeeName\":\"" + applyEmployeeName
				+ "\",\"startCreateTime\":\"" + startCreateTime
				+ "\",\"endCreateTime\":\"" + endCreateTime
				+ "\",\"payMentMode\":\"" + payMentMode
				+ "\",\"auditDate\":\"" + auditDate
				+ "\",\"vendorType\":\"" + vendorType
				+ "\",\"startApplyAmount\":\"" + startApplyAmount
				+ "\",\"endApplyAmount\":\"" + endApplyAmount
				+ "\",\"startDraftAmount\":\"" + startDraftAmount
				+ "\",\"endDraftAmount\":\"" + endDraftAmount
				+ "\",\"status\":\"" + status + "\"," + "\"projectCode\":\""
				+ projectCode + "\",\"currency\":\"" + currency + "\"},"
				+ "\"sortDTO\":{\"fieldName\":\"" + fieldName
				+ "\",\"orderBy\":\"" + orderBy + "\"}}");
		logger.info(params);
		String url = Constants.FIND_INIT_PAYMENT_PREPARATION_BY_CONDITION_URL;
		// The list of an earlier call is dropped first, so only this reply can fill it.
		initPaymentPreparations = null;
		try {
			
			result = HttpHelper.post(params, url);
			// isPassed mirrors HttpHelper.isOk as it stands after this post. If post throws,
			// isPassed is false.
			isPassed = HttpHelper.isOk;
			logger.info("findInitPaymentPreparationByCondition--------"
					+ result);
			if (isPassed) {
				try {
					JSONObject datas = new JSONObject(result);
					// A reply that is not JSON, or that lacks an integer total, lands in the outer
					// catch and turns isPassed false.
					int total = datas.getInt("total");
					// A total of 0 leaves initPaymentPreparations null, while isPassed stays true.
					if (total > 0) {
						try {
							// The field is assigned before the loop, so if reading a row fails
							// partway the array stays set. A reply whose total is above 0 but
							// which has no list throws JSONException here, leaving the list null
							// while isPassed stays true.
							initPaymentPreparations = datas
									.getJSONArray("list");
							for (int i = 0; i < initPaymentPreparations
									.length(); i++) {
								JSONObject object = initPaymentPreparations
										.getJSONObject(i);
								logger.info(object.toString());
							}
						} catch (JSONException e) {
							e.printStackTrace();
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

		// The logged value is the final one that callers see through isPassed().
		logger.info(" 返回结果  ------" + isPassed);
		logger.info("findInitPaymentPreparationByCondition  --- end ---------------------");
	}

	public static void main(String[] args) {

	}

}
