package functions.mams_rest;

import com.beans.VendorTypeBean;

import coms.Constants;

import frame.HttpHelper;
import frame.InterTest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads entries from Constants.PAYMENT_METHOD_URL into paymentMethodBeans.
 */
public class PaymentMethod implements InterTest {

	private static Logger logger = LoggerFactory.getLogger(PaymentMethod.class);
	String result;
	List<VendorTypeBean> paymentMethodBeans;

	public void paymentMethod() {
		String url = Constants.PAYMENT_METHOD_URL;
		// An earlier call's list is dropped first.
		paymentMethodBeans = null;
		try {
			result = HttpHelper.post("", url);
			logger.info("paymentMethod===============" + result);
			JSONObject jsonObject = new JSONObject(result);
			String statusCode = jsonObject.getString("statusCode");
			String msg = jsonObject.getString("msg");
			// Only statusCode "0" counts as success; then dataResult replaces the list, otherwise
			// msg is logged and the list stays null.
			if (statusCode.equals("0")) {
				JSONArray jsonArray = jsonObject.getJSONArray("dataResult");
				paymentMethodBeans = new ArrayList<VendorTypeBean>();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject data = jsonArray.getJSONObject(i);
					String vsiId = data.getString("vsiId");
					String vsiKey = data.getString("vsiKey");
					String vsiValue = data.getString("vsiValue");
					VendorTypeBean vendorTypeBean = new VendorTypeBean(vsiId, vsiKey, vsiValue);
					paymentMethodBeans.add(vendorTypeBean);
				}
			} else {
				logger.info("msg===========" + msg);
			}
		} catch (Exception e) {
			// Exceptions are printed and swallowed, so run does not throw; getStatus reports the
			// failure, as the list is null.
			e.printStackTrace();
			paymentMethodBeans = null;
		}
	}

	@Override
	public void run(Map<Object, Object> instruct) {
		paymentMethod();
	}

	@Override
	public boolean getStatus() {
		return paymentMethodBeans != null;
	}

	@Override
	public String getRemark() {
		return result;
	}

}
