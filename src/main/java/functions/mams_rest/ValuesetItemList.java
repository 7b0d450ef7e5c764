/*
 * Loads a payment-mode value set by POSTing an empty body and exposes it through InterTest. run
 * triggers the load, getStatus reports whether a list was built, and getRemark returns the raw
 * reply.
 */
package functions.mams_rest;

import com.beans.PaymentModeDataBean;

import coms.Constants;

import frame.HttpHelper;
import frame.InterTest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ValuesetItemList implements InterTest {
	
	String result;
	
	List<PaymentModeDataBean> paymentModeDataBeans;
	
	/**
	 * Only a statusCode of exactly "0" fills the list. Otherwise the msg is printed and
	 * paymentModeDataBeans is null.
	 */
	public void paymentMethod(){
		 String url = Constants.VALUE_SET_URL;
		 // Cleared first so that a failed call cannot leave getStatus reporting an earlier
		 // success.
		 paymentModeDataBeans = null;
		 try {
			result = HttpHelper.post("",url);
			 System.out.println("PAYMENT_MODE==================="+result);
					JSONObject jsonObject=new JSONObject(result);
					// A reply without statusCode throws here and ends in the catch, with the list
					// null.
					String statusCode = jsonObject.getString("statusCode");
					
					if (statusCode.equals("0")) {
					    JSONArray array = jsonObject.getJSONArray("dataResult");
						paymentModeDataBeans= new ArrayList<PaymentModeDataBean>();
						// An entry missing any key ends the loop through the outer catch, which
						// drops the partial list.
						for(int i=0;i<array.length();i++){
							JSONObject json = (JSONObject) array.get(i);
							String vsiId = json.getString("vsiId");
							String vsiKey = json.getString("vsiKey");
							String vsiValue = json.getString("vsiValue");
							
							PaymentModeDataBean paymentModeDataBean = new PaymentModeDataBean(vsiId, vsiKey, vsiValue);
							paymentModeDataBeans.add(paymentModeDataBean);
						}
					}else{
						// getString throws if msg is absent. The list is already null in that
						// case, so only the printed output differs.
						String msString = jsonObject.getString("msg");
						System.out.println(msString);
					}
		  } catch (Exception e) {
				e.printStackTrace();
				paymentModeDataBeans = null;
			}
	}

	@Override
	public void run(Map<Object, Object> paramMap) {
		paymentMethod();
	}

	@Override
	public boolean getStatus() {
		// This is also true for an empty list, when statusCode is "0" and dataResult is empty.
		return paymentModeDataBeans != null;
	}

	@Override
	public String getRemark() {
		// If post throws, result still holds the previous call's reply, or null before any reply.
		return result;
	}

}
