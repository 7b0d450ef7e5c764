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
 * Reads entries from Constants.PREPARE_SHEET_STATUS_URL into prepartSheetBeans.
 */
public class PrepartSheetSatatus implements InterTest {
	String result;
	List<VendorTypeBean> prepartSheetBeans;

	public void prepartSheetSatatus() {
		String url = Constants.PREPARE_SHEET_STATUS_URL;
		// An earlier call's list is dropped first.
		prepartSheetBeans = null;
		try {
			result = HttpHelper.post("", url);
			JSONObject jsonObject = new JSONObject(result);
			String statusCode = jsonObject.getString("statusCode");
			String msg = jsonObject.getString("msg");
			// Only statusCode "0" counts as success; otherwise msg is printed and the list stays
			// null.
			if (statusCode.equals("0")) {
				JSONArray jsonArray = jsonObject.getJSONArray("dataResult");
				this.prepartSheetBeans = new ArrayList<VendorTypeBean>();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject data = jsonArray.getJSONObject(i);
					String vsiId = data.getString("vsiId");
					String vsiKey = data.getString("vsiKey");
					String vsiValue = data.getString("vsiValue");
					VendorTypeBean vendorTypeBean = new VendorTypeBean(vsiId, vsiKey, vsiValue);
					prepartSheetBeans.add(vendorTypeBean);
				}
			} else {
				System.out.println(msg);
			}
		} catch (Exception e) {
			// Exceptions are printed and swallowed, so run does not throw; getStatus reports the
			// failure, as the list is null.
			e.printStackTrace();
			prepartSheetBeans = null;
		}
	}

	@Override
	public void run(Map<Object, Object> instruct) {
		prepartSheetSatatus();
	}

	@Override
	public boolean getStatus() {
		return prepartSheetBeans != null;
	}

	@Override
	public String getRemark() {
		return result;
	}
}
