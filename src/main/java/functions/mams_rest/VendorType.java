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

/*
 * 供应商类型
 */
public class VendorType implements InterTest{

	
	String result;
	
	List<VendorTypeBean> vendorTypeBeans;
	
	/**
	 * Only a statusCode of exactly "0" fills vendorTypeBeans. Otherwise it is null, and any
	 * exception is printed.
	 */
	public void vendor(){
		 String url = Constants.VENDOR_TYPE_URL;
		 vendorTypeBeans = null;
		 try {
			result = HttpHelper.post("",url);
			 System.out.println("vendor================="+result);
					JSONObject jsonObject=new JSONObject(result);
					String statusCode = jsonObject.getString("statusCode");
					// msg may be missing when statusCode is "0".
					String mString = jsonObject.optString("msg");
					
					if (statusCode.equals("0")) {
					    JSONArray jsonArray = jsonObject.getJSONArray("dataResult");
						vendorTypeBeans= new ArrayList<VendorTypeBean>();
						// A bad entry ends the loop, and the catch below drops the partial list.
						for(int i=0;i<jsonArray.length();i++){
							JSONObject array = (JSONObject) jsonArray.get(i);
							String vsiId = array.getString("vsiId");
							String vsiKey = array.getString("vsiKey");
							String vsiValue = array.getString("vsiValue");
							
							VendorTypeBean vendorTypeBean = new VendorTypeBean(vsiId, vsiKey, vsiValue);
							vendorTypeBeans.add(vendorTypeBean);
						}
					}else{
						System.out.println(mString);
					}
		  } catch (Exception e) {
				e.printStackTrace();
				vendorTypeBeans = null;
			}
	}

	@Override
	public void run(Map<Object, Object> paramMap) {
	vendor();
	}

	@Override
	public boolean getStatus() {
		return vendorTypeBeans != null;
	}

	@Override
	public String getRemark() {
		return result;
	}
}
