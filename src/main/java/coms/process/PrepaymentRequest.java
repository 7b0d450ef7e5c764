/*
 * Creates a payment batch from one randomly chosen pending payment line. run logs in first, then
 * loads the pending payment preparations and takes the payRequestLineId of a random entry. That id
 * goes to Payment.create through paramMap as payRequestIds. The returned payBatchId and batchNo
 * are then put back into paramMap for the batch query and the grouped line-detail lookup. On
 * success only status is set; remark changes only when login fails.
 */
package coms.process;

import com.britevel.mam.BaseCase;

import coms.AutoException;

import frame.FrameWork;
import frame.InterTest;

import functions.ems_claim.InitPaymentPreparation;
import functions.ems_payment.PayBatchController;
import functions.ems_payment.Payment;

import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 付款申请，随机选取一条待付款数据的 payRequestLineId 创建付款批次
 *
 */
public class PrepaymentRequest extends BaseCase implements InterTest {

	@Override
	public boolean getStatus() {

		return this.status;
	}

	@Override
	public String getRemark() {

		return this.remark;
	}

	@Override
	public void run(Map<Object, Object> paramMap) {
		String baseUrl = (String) paramMap.get("baseUrl");
		// A missing baseUrl leaves the framework's current base URL unchanged.
		if (baseUrl != null){
			FrameWork.setBaseUrl(baseUrl);
		}
		 
		LoginTest loginTest = new LoginTest();
	     loginTest.run(paramMap);
	        // A failed login copies its result into remark and aborts by throwing, before any
	        // payment data is loaded.
	        if (!loginTest.status){
	        	this.remark = loginTest.result;
	        	this.status = false;
	        	throw new AutoException("登录失败，阻碍测试");
	        }
	        
	    // 准备数据
	    InitPaymentPreparation pre = new InitPaymentPreparation();
	    pre.findInitPaymentPreparationByCondition(null);
		
		JSONArray preArray = pre.getInitPaymentPreparations();
		int len = preArray.length();
		
		Random random = new Random();
		// nextInt(len) gives an index from 0 to len-1; an empty preparation list makes len 0, and
		// nextInt then throws IllegalArgumentException.
		int index = random.nextInt(len);
		JSONObject object = preArray.getJSONObject(index);
		
		int id = (Integer) object.get("payRequestLineId");
		
		int[] payRequestIds = new int[1];
		payRequestIds[0] = id;
		
		//参数增加 payRequestIds	int数组，使用int类型
		paramMap.put("payRequestIds", payRequestIds);
		
		Payment payment = new Payment();
		payment.create(paramMap);
		JSONObject resultJsonObject = payment.getResultJsonObject();
		
		// 通过返回结果得到batchId和batchNo
		String payBatchId = resultJsonObject.getString("payBatchId");
		String batchNo = resultJsonObject.getString("batchNo");

		// 保存了批次号和批次id，之后的操作需要依赖这两个主键
		PayBatchController payBatch = new PayBatchController();
		// batchNo is placed in the map before queryPayBatchInfo, and batchId before
		// getPayLineDetailsByGroup, because each call receives the map carrying the key it
		// follows.
		paramMap.put("batchNo", batchNo);
		payBatch.queryPayBatchInfo(paramMap); //调用之后能找到这个批次号
		paramMap.put("batchId", payBatchId);
		payment.getPayLineDetailsByGroup(paramMap);
		this.status = payment.isPassed();
	}

}
