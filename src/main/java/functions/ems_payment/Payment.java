/*
 * Drives the payment flow against the payment service: creating a batch from payment request ids,
 * querying preparation data, and fetching a batch's line details by group. Each call posts to an
 * endpoint, stores the raw response in result and copies HttpHelper's static isOk flag into
 * isPassed. Where a body is needed later, it parses the response into resultJsonObject. main
 * chains these with the batch query class: it picks one pending request, creates a batch, then
 * reads that batch by number and its line details by id.
 */
package functions.ems_payment;

import coms.Constants;
import coms.Constants_zy;
import coms.process.LoginTest;

import frame.HttpHelper;

import functions.ems_claim.InitPaymentPreparation;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 付款
 * */
public class Payment {
	private Logger logger = LoggerFactory.getLogger(Payment.class);
	String payRequestLineId;
	String payRequestLinePayInfoId;
	String result;
	boolean isPassed = false;

	JSONObject resultJsonObject;

	public Logger getLogger() {
		return logger;
	}

	public void setLogger(Logger logger) {
		this.logger = logger;
	}

	public String getPayRequestLineId() {
		return payRequestLineId;
	}

	public void setPayRequestLineId(String payRequestLineId) {
		this.payRequestLineId = payRequestLineId;
	}

	public String getPayRequestLinePayInfoId() {
		return payRequestLinePayInfoId;
	}

	public void setPayRequestLinePayInfoId(String payRequestLinePayInfoId) {
		this.payRequestLinePayInfoId = payRequestLinePayInfoId;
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

	public JSONObject getResultJsonObject() {
		return resultJsonObject;
	}

	public void setResultJsonObject(JSONObject resultJsonObject) {
		this.resultJsonObject = resultJsonObject;
	}

	/**
	 * @Description 查询付款准备
	 */
	public void queryPayPrepareInfo() {

		// 请求的url
		String url = Constants_zy.queryPayPrepareInfoUrl;
		String params = "";

		try {
			result = HttpHelper.post(params, url);
			// The parsed object below is discarded, so parsing only turns a non-JSON response into
			// isPassed false.
			isPassed = HttpHelper.isOk;
			// 转换成json对象
			JSONObject jsonObject = new JSONObject(result);

		} catch (Exception e) {
			e.printStackTrace();
			isPassed = false;
		}
	}

	/**
	 * 根据付款申请ID创建付款批次
	 *
	 * @param paramMap
	 *            payRequestIds 为 int[]
	 */
	public void create(Map<Object, Object> paramMap) {

		if (paramMap == null) {
			try {
				throw new Exception("payRequestIds  必填");
			} catch (Exception ex) {

			}
		}

		// The map must hold an int[] under payRequestIds; another type fails the cast before any
		// request is sent.
		int[] payRequestIds = (int[]) paramMap.get("payRequestIds");
		int size = payRequestIds.length;
		String ids = "";
		
		
		// The ids are joined with commas, for example {3, 7} gives "3,7" and the body
		// {"payRequestIds":[3,7]}; an empty array sends an empty list.
		for(int i = 0 ;i<size;i++){
			if (!ids.equals("")) {
				ids = ids + "," + String.valueOf(payRequestIds[i]);
			} else {
				ids = String.valueOf(payRequestIds[i]);
			}
		}

		String params = "{\"payRequestIds\":[" + ids + "]}";

		logger.info(params);

		// 请求的url
		String url = Constants.PREPARE_CREATE_URL;
		try {
			result = HttpHelper.post(params, url);
			// isPassed mirrors isOk, and resultJsonObject is set only when it is true, otherwise
			// keeping whatever it held before.
			isPassed = HttpHelper.isOk;
			// 转换成json对象
			if (HttpHelper.isOk) {
				logger.info("-create--" + result);
				resultJsonObject = new JSONObject(result);
			}
		} catch (Exception e) {
			e.printStackTrace();
			isPassed = false;
		}
	}

	public void preExecute() {

	}

	// 按照批次获取付款行明细
	public void getPayLineDetailsByGroup(Map<Object, Object> paramMap) {

		String batchNo = "";

		if (paramMap != null) {
			batchNo = (String) paramMap.get("batchNo");
			if (batchNo == null) {
				batchNo = "";
			}
		}
		// batchId is concatenated as an object inside quotes, so an id of 12 is sent as
		// {"batchId":"12"}, and a missing key becomes the text null.
		Object batchId = paramMap == null ? "" : paramMap.get("batchId");
		String params = "{\"batchId\":\"" + batchId + "\"}";
		// 请求的url
		String url = Constants.GET_PAY_LINE_DETAILS_BY_GROUP_URL;
		try {
			result = HttpHelper.post(params, url);
			isPassed = HttpHelper.isOk;
			// Unlike create, the object is cleared first, so a failed call leaves it null.
			resultJsonObject = null;

			if (HttpHelper.isOk) {
				// 转换成json对象
				resultJsonObject = new JSONObject(result);
				logger.info("getPayLineDetailsByGroup===============" + result);
			}

		} catch (Exception e) {
			e.printStackTrace();
			isPassed = false;
		}
	}

	public static void main(String[] args) {
		 LoginTest loginTest = new LoginTest();
		
		InitPaymentPreparation pre = new InitPaymentPreparation();
		pre.findInitPaymentPreparationByCondition(null);
		
		JSONArray array = pre.getInitPaymentPreparations();
		int size = array.length();
		// nextInt throws IllegalArgumentException when the list is empty.
		Random random = new Random();
		
		// 随机选取一条待付款数据
		int index = random.nextInt(size);
		
		JSONObject object = array.getJSONObject(index);
		
		System.out.println(object.toString());
		
		// The chosen row's payRequestLineId must be an integer value for this cast.
		int id = (Integer)object.get("payRequestLineId");
		
		System.out.println(id);
		
		int[] payRequestIds = { id };

		HashMap<Object, Object> map = new HashMap<Object, Object>();
		map.put("payRequestIds", payRequestIds);

		Payment payment = new Payment();

		payment.create(map);
		
		JSONObject resultJsonObject = payment.getResultJsonObject();
		// The create response must carry payBatchId and batchNo, which feed the two follow-up
		// queries.
		String payBatchId = resultJsonObject.getString("payBatchId");
		String batchNo = resultJsonObject.getString("batchNo");
		
		
		

		PayBatchController payBatch = new PayBatchController();

		// The same map is reused, so the later calls also receive payRequestIds and, for the group
		// query, batchNo.
		map.put("batchNo", batchNo);
		payBatch.queryPayBatchInfo(map);

		map.put("batchId", payBatchId);
		payment.getPayLineDetailsByGroup(map);

	}
}
