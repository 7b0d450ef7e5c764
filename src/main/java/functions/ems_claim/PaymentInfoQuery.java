/*
 * Looks up default bank information by company code and default payment information by claim id,
 * each through one HTTP post. Each method clears resultJSONObject, posts a one-field JSON body and
 * copies HttpHelper.isOk into status. It parses the reply into resultJSONObject only when status
 * is true, so the return value is null on any failure.
 */
package functions.ems_claim;

import com.britevel.mam.BaseCase;

import coms.Constants;

import frame.HttpHelper;

import java.util.HashMap;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 付款信息查询
 * 查询付款中的默认银行信息和默认支付信息
 */
public class PaymentInfoQuery extends BaseCase {
	private Logger logger = LoggerFactory.getLogger(PaymentInfoQuery.class);

	public static void main(String[] args) {
		

	}


	/**
	 * 查询默认的银行信息
	 * @param inputParam 查询的参数，需包含 compCode
	 * @return
	 */
	public JSONObject defaultBankInfo(HashMap<Object, Object> inputParam) {
		logger.info(" \u67e5\u8be2\u9ed8\u8ba4\u7684\u94f6\u884c\u4fe1\u606f-defaultBankInfo-----------start----------- ");
		resultJSONObject = null;
		// A null compCode only prints a stack trace; the request is still sent, with the text null
		// between quotes in the body.
		String compCode = (String) inputParam.get("compCode");
		if(compCode == null){
			try {
				throw new Exception("compCode \u4e3a\u5fc5\u586b\u9879");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		String url = Constants.DEFAULT_BANK_INFO_URL;
		String param = "{\"compCode\":\"" + compCode + "\"}";
		try {
			result = HttpHelper.post(param,url);
			status = HttpHelper.isOk;
			logger.info("defaultBankInfo--------" + result);
			if(status){
			try {
				resultJSONObject = new JSONObject(result);
			} catch (Exception e) {
				e.printStackTrace();
				status = false;
			}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A failed post also stores the exception text in remark for the caller.
			status = false;
			remark = e.toString();
		}
		
		logger.info(" \u8fd4\u56de\u7ed3\u679c  ------" + status);
		logger.info(" \u67e5\u8be2\u9ed8\u8ba4\u7684\u94f6\u884c\u4fe1\u606f ------- end -------------------");
		
		return resultJSONObject;
	}
	
	/**
	 * 查询默认的支付信息
	 * 
	 * @param inputParam
	 * @return
	 */
	public JSONObject defaultPaymentInfo(HashMap<Object, Object> inputParam) {
		logger.info(" \u67e5\u8be2\u652f\u4ed8\u7684\u9ed8\u8ba4\u4fe1\u606f ------- start -------------------");
		resultJSONObject = null;
		String claimId = (String) inputParam.get("claimId");
		if (claimId == null) {
			try {
				throw new Exception("claimId\u4e0d\u80fd\u4e3a\u7a7a");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// claimId is written unquoted, so a numeric id is sent as a JSON number and a null id as
		// the literal null.
		String param = "{\"claimId\":" + claimId + "}";
		String url = Constants.DEFAULT_PAYMENT_INFO_URL;

		try {
			result = HttpHelper.post(param, url);
			status = HttpHelper.isOk;
			logger.info("defaultPaymentInfo--------" + result);
			if (status) {
				try {
					resultJSONObject = new JSONObject(result);
				} catch (Exception e) {
					e.printStackTrace();
					status = false;
					remark = e.toString();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			status = false;
			remark = e.toString();
		}
		logger.info(" \u8fd4\u56de\u7ed3\u679c  ------" + status);
		logger.info(" \u67e5\u8be2\u652f\u4ed8\u7684\u9ed8\u8ba4\u4fe1\u606f ------- end -------------------");
		return resultJSONObject;
	}
}
