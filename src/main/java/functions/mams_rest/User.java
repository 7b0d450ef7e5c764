/*
 * Fetches the admin user by POSTing an empty body and copies thirteen top-level string fields of
 * the JSON reply into an AdminUserBean held in userBean. result keeps the raw reply for getResult.
 */
package functions.mams_rest;

import com.beans.AdminUserBean;

import coms.Constants;

import frame.HttpHelper;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class User {

	private static Logger logger = LoggerFactory.getLogger(User.class);
	/**
	 * Raw reply of the last admin() call. It is set before parsing, so it still holds the body
	 * when the body is not valid JSON.
	 */
	String result;
	AdminUserBean userBean;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public AdminUserBean getUserBean() {
		return userBean;
	}

	public void setUserBean(AdminUserBean userBean) {
		this.userBean = userBean;
	}

	public void admin() {
		logger.info(" admin------------------- start---------------------");
		String url = Constants.JOB_ADMIN_URL;
		try {
			result = HttpHelper.post("",url);
			logger.info("admin--------" + result);
			// A reply that is not a JSON object throws here and skips to the outer catch.
			JSONObject object = new JSONObject(result);
			// Each field defaults to an empty string. A missing key, or a non-string value such as
			// a number or JSON null, is swallowed by its own catch, so one bad field never stops
			// the bean from being built.
			String occupation = "";

			try {
				occupation = (String) object.get("occupation");
			} catch (Exception e) {
			}
			String companyDesc = "";
			try {
				companyDesc = (String) object.get("companyDesc");
			} catch (Exception e) {
			}
			String departmentId = "";
			try {
				departmentId = (String) object.get("departmentId");
			} catch (Exception e) {
			}
			String telephone = "";
			try {
				telephone = (String) object.get("telephone");
			} catch (Exception e) {
			}
			String empNo = "";
			try {
				empNo = (String) object.get("empNo");
			} catch (Exception e) {
			}
			String userName = "";
			try {
				userName = (String) object.get("userName");
			} catch (Exception e) {
			}
			String substitute = "";
			try {
				substitute = (String) object.get("substitute");
			} catch (Exception e) {
			}
			String userCode = "";
			try {
				userCode = (String) object.get("userCode");
			} catch (Exception e) {
			}
			String occupationCode = "";
			try {
				occupationCode = (String) object.get("occupationCode");
			} catch (Exception e) {
			}
			String company = "";
			try {
				company = (String) object.get("company");
			} catch (Exception e) {
			}
			String applyDate = "";
			try {
				applyDate = (String) object.get("applyDate");
			} catch (Exception e) {
			}
			String department = "";
			try {
				department = (String) object.get("department");
			} catch (Exception e) {
			}
			String email = "";
			try {
				email = (String) object.get("email");
			} catch (Exception e) {
			}

			// All thirteen values are passed by position, so their order must follow the
			// AdminUserBean constructor.
			userBean = new AdminUserBean(occupation, companyDesc,departmentId, telephone, empNo, userName, substitute,  userCode, occupationCode, company,  applyDate, department,  email);

		} catch (Exception e) {
			e.printStackTrace();
			// No user from an earlier call stands in for this one.
			userBean = null;
		}
		logger.info("admin ------------------- end---------------------");

	}

}
