/*
 * Fetches the form and process-definition identifiers for a menu category code. It posts an empty
 * body to a URL with the code appended and stores them in a FormBean. The reply text and the bean
 * stay in fields for the getters, and menuCategoryCode supplies the code when none is passed.
 */
package functions.ems_process_service;

import com.beans.FormBean;

import coms.Constants;

import frame.HttpHelper;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Psc {
	
	private Logger logger = LoggerFactory.getLogger(Psc.class);
	
	/**
	 * Fallback for selectFlowParam. If it is also null, Java string concatenation makes the URL
	 * end in "/null".
	 */
	String menuCategoryCode;
	String result;
	FormBean form;
	
	public Logger getLogger() {
		return logger;
	}

	public void setLogger(Logger logger) {
		this.logger = logger;
	}

	public String getMenuCategoryCode() {
		return menuCategoryCode;
	}

	public void setMenuCategoryCode(String menuCategoryCode) {
		this.menuCategoryCode = menuCategoryCode;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public FormBean getForm() {
		return form;
	}

	public void setForm(FormBean form) {
		this.form = form;
	}


	/**
	 * 通过菜单编码获取表单id等信息
	 * @param code 菜单编码，为空时使用menuCategoryCode
	 */
	public void selectFlowParam(String code){
		
		logger.info("---通过菜单编码---获取到表单id等信息 --- start");
		String url = Constants.SELECTF_FLOW_PARAM_URL;
		try {
			if(code==null || code.isEmpty()){
				code = menuCategoryCode;
			}
			// For example, the code "A01" gives the constant URL followed by "/A01".
			url = url + "/" + code;
			// The code travels only in the URL path, and the request body is empty.
			result = HttpHelper.post("", url);
			logger.info("selectFlowParam --- "+result);
			try {
				JSONObject object = new JSONObject(result);
				// Each key below is required. A missing key or a non-JSON reply throws
				// JSONException, which is printed, and form keeps its previous value.
				JSONObject datas = object.getJSONObject("dataResult");
				String formid = datas.getString("formId");
				String procdefId = datas.getString("procdefId");
				String formProcNo = datas.getString("formProcNo");
				String formUrl = datas.getString("formUrl");
				String formSetId = datas.getString("formSetId");
				String procdefKey = datas.getString("procdefKey");
				form = new FormBean(formid , procdefId , formProcNo , formUrl , formSetId , procdefKey);
				logger.info("表单数据： --- "+form.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

}
