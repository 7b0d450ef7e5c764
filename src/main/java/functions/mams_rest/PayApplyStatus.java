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

/**
 * Reads entries from Constants.PAY_APPLE_STATUS_URL into payApplyStatusBeans.
 */
public class PayApplyStatus implements InterTest {

	String result;
	List<VendorTypeBean> payApplyStatusBeans;

	public void payApplyStatus() {
		String url = Constants.PAY_APPLE_STATUS_URL;
		// An earlier call's list is dropped first.
		payApplyStatusBeans = null;
		try {
			result = HttpHelper.post("", url);
			System.out.println("payApplyStatus==============" + result);
			JSONObject jsonObject = new JSONObject(result);
			String statusCode = jsonObject.getString("statusCode");
			String msg = jsonObject.getString("msg");
			// Only statusCode "0" counts as success; otherwise msg is printed and the list stays
			// null.
			if (statusCode.equals("0")) {
				JSONArray jsonArray = jsonObject.getJSONArray("dataResult");
				payApplyStatusBeans = new ArrayList<VendorTypeBean>();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject data = jsonArray.getJSONObject(i);
					String vsiId = data.getString("vsiId");
					String vsiKey = data.getString("vsiKey");
					String vsiValue = data.getString("vsiValue");
					VendorTypeBean v = new VendorTypeBean(vsiId, vsiKey, vsiValue);
					payApplyStatusBeans.add(v);
				}
			} else {
				System.out.println(msg);
			}
		} catch (Exception e) {
			// Exceptions are printed and swallowed, so run does not throw; getStatus reports the
			// failure, as the list is null.
			e.printStackTrace();
			payApplyStatusBeans = null;
		}
	}

	@Override
	public void run(Map<Object, Object> instruct) {
		payApplyStatus();
	}

	@Override
	public boolean getStatus() {
		return payApplyStatusBeans != null;
	}

	@Override
	public String getRemark() {
		return result;
	}
}
