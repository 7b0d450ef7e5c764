/*
 * Runs a two-step test on one payment line detail: it fetches the detail by the id given to the
 * constructor, then posts a fixed bank-information update. Both steps write the shared result
 * field, so getRemark returns the update response. Only the update step sets status, which
 * getStatus reports.
 */
package functions.ems_payment;

import coms.Constants_zy;

import frame.HttpHelper;
import frame.InterTest;

import functions.ems_claim.FindInitPaymentPreparationByCondition;

import java.util.Map;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 付款明细：查询明细信息并更新银行信息
 */
public class PayLineReadyDetailController implements InterTest {

	// 打印工具类
	private static Logger logger = LoggerFactory.getLogger(FindInitPaymentPreparationByCondition.class);

	// 返回结果
	String result;
	boolean status;
	// 报账单明细的ID
	String payLineDetailId;

	/**
	 * The id is appended straight onto the query URL constant, with no separator added here.
	 */
	public PayLineReadyDetailController(String payLineDetailId) {
		this.payLineDetailId = payLineDetailId;
	}
	/**
	 * @description: 根据paylinedetailid查询支付明细详细信息
	 */
	public void queryPayLineDetailByPayLineDetailId() {

		logger.info("查询付款明细信息----------------开始");

		// 请求的url
		String url = Constants_zy.queryPayLineDetailByPayLineDetailIdUrl + this.payLineDetailId;
		try {
			result = HttpHelper.post("", url);
			// The fields are read into locals that are not kept, so this step only checks that the
			// response parses and has them. A missing or mistyped field throws, is printed, and
			// does not change status.
			JSONObject jsonObject = new JSONObject(result);
			logger.info("queryPayLineDetailByPayLineDetailId" + result);
			Integer payLineDetailId = jsonObject.getInt("payLineDetailId");
			Integer payLineId = jsonObject.getInt("payLineId");
			Integer batchId = jsonObject.getInt("batchId");
			String payWay = jsonObject.getString("payWay");
			String companyName = jsonObject.getString("companyName");
			String accountName = jsonObject.getString("accountName");
			String accountNo = jsonObject.getString("accountNo");
			String payType = jsonObject.getString("payType");
			String invoiceNo = jsonObject.getString("invoiceNo");

		} catch (Exception e) {
			e.printStackTrace();
		}
		logger.info("查询付款明细信息---------------------结束");

	}

	/**
	 * @description: 更新付款明细银行信息
	 */
	public void updatePayLineDetailBankInfo() {

		logger.info("更新付款明细银行信息-------------------开始");

		// The update body is a fixed JSON literal, so it ignores both the constructor id and the
		// values read by the query step.
		String params = "{\"accountName\": \"工商银行\"," + "\"accountNo\": \"40000\"," + "\"batchId\": 4000023,"
				+ "\"cbankCode\": \"87872387\"," + "\"companyName\": \"示例集团\"," + "\"documentConfigFile\": \"EXA标准付款\","
				+ "\"documentType\": \"付款结算单\"," + "\"fundPlan\": \"TJJGDUGD78278\"," + "\"invoiceNo\": \"87872387\","
				+ "\"isEntrustmentPayment\": \"true\"," + "\"payDocument\": \"TMS支票\"," + "\"payLineDetailId\": 3001,"
				+ "\"payLineId\": 4000023," + "\"payRequestCompanyName\": \"测试用户\"," + "\"payTime\": \"2018-07-19 16:25:28\","
				+ "\"payType\": \"1\"," + "\"payWay\": \"1\"," + "\"purpose\": \"差旅费\","
				+ "\"remittanceSpeed\": \"普通\"," + "\"settlementMethod\": \"银企直联\"," + "\"summary\": \"测试用户出差\","
				+ "\"vendorAccountNo\": \"6200000000000000000\"," + "\"vendorAreaCode\": \"87872387\","
				+ "\"vendorBankId\": \"x21gd\"," + "\"vendorCode\": \"87872387\"," + "\"vendorName\": \"张三\","
				+ "\"vendorSite\": \"广东深圳\"}";
		String url = Constants_zy.updatePayLineDetailBankInfoUrl;

		try {
			result = HttpHelper.post(params, url);
			// 转换成json对象
			JSONObject jsonObject = new JSONObject(result);
			// 获取返回码
			String status = jsonObject.getString("status");
			// Only a status of exactly "200" is logged as success; any other status goes silently
			// to the end log, and an exception is printed and sets status false.
			this.status = status.equals("200");
			if (this.status) {
				logger.info("更新成功");
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, including a response that is not JSON or has no status key, sets
			// status false.
			this.status = false;
		}
		logger.info("更新付款明细银行信息-------------------结束");

	}

	@Override
	public void run(Map<Object, Object> paramMap) {
		// The query runs first, but its failure does not stop the update, because each step
		// catches its own exceptions.
		this.queryPayLineDetailByPayLineDetailId();

		this.updatePayLineDetailBankInfo();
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
