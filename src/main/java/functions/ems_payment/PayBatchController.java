/*
 * Queries one payment batch by its batch number and keeps the raw response, a pass flag and the
 * parsed object for the caller to read through the getters.
 */
package functions.ems_payment;

import coms.Constants;

import frame.HttpHelper;

import java.util.Map;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayBatchController {

	private static Logger logger = LoggerFactory.getLogger(PayBatchController.class);
	
	String result;
	
	boolean isPassed ;
	
	JSONObject resultJsonObject;
	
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

	// 按批次号查询付款批次信息
	public void queryPayBatchInfo(Map<Object, Object> paramMap) {

		// With no map or no batchNo key the number stays empty, so the URL ends in a bare slash.
		String batchNo = "";
		
		if(paramMap!=null){
			batchNo = (String)paramMap.get("batchNo");
			if(batchNo==null){
				batchNo="";
			}
		}
		// 请求的url
		String url = Constants.QUERY_PAY_BATCH_INFO_URL + "/" + batchNo;
		try {
			result = HttpHelper.post("", url);
			// isPassed follows this call; resultJsonObject is parsed and the log written only when
			// it succeeds, and is null otherwise.
			isPassed = HttpHelper.isOk;
			resultJsonObject = null;
			if(HttpHelper.isOk){
				// 转换成json对象
				resultJsonObject = new JSONObject(result);
				logger.info("queryPayBatchInfo===============" + result);
			}

		} catch (Exception e) {
			e.printStackTrace();
			// isPassed false also covers a response that is not valid JSON, since parsing happens
			// inside the try.
			isPassed = false;
		}
	}
}
