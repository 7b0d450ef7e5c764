/*
 * Logs a user in over HTTP and keeps the session token; separately, it fetches the current user's
 * profile into an AdminUserBean. run takes credentials from the parameter map or falls back to the
 * Constants defaults. It encrypts the JSON login body with AESUtil and posts it wrapped under a
 * params key. On statusCode "0" it stores the returned crctoken both on the instance and in
 * FrameWork for later requests. The process classes create a LoginTest, call run first and read
 * status and result to decide whether to go on. adminUser posts an empty body to the admin URL and
 * builds the bean field by field.
 */
package coms.process;

import com.beans.AdminUserBean;
import com.britevel.mam.AESUtil;
import com.britevel.mam.BaseCase;

import coms.Constants;

import frame.FrameWork;
import frame.HttpHelper;
import frame.InterTest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginTest extends BaseCase implements InterTest {
	private static Logger logger = LoggerFactory.getLogger(LoginTest.class);
	private String userCode;
	private String password;
	private String captcha;
	private String url;
	/**
	 * Set only by a successful run; it stays null until then.
	 */
	String crcToken;
	/**
	 * Filled only by adminUser; run never sets it.
	 */
	AdminUserBean loginUserBean;

	public String getCrcToken() {
		return crcToken;
	}

	public void setCrcToken(String crcToken) {
		this.crcToken = crcToken;
	}

	public AdminUserBean getLoginUserBean() {
		return loginUserBean;
	}

	public void setLoginUserBean(AdminUserBean loginUserBean) {
		this.loginUserBean = loginUserBean;
	}

	public LoginTest() {

	}

	/**
	 * run overwrites userCode, password and captcha on every call from the map or Constants.
	 * Values given here therefore do not reach the login request.
	 */
	public LoginTest(String userCode, String password) {
		this.userCode = userCode;
		this.password = password;
		this.captcha = Constants.CAPTCHA;// 验证码默认为 1
	}

	@Override
	public String toString() {
		return "LoginTest [userCode=" + userCode + ", password=" + password + ", captcha=" + captcha + ", url=" + url
				+ "]";
	}

	@Override
	public void run(Map<Object, Object> paramMap) {
		url = Constants.LOGIN_URL;
		// 如果传入baseUrl不为空则使用传入的baseUrl
		String baseUrl = (String) paramMap.get("baseUrl");
		if (baseUrl != null) {
			FrameWork.setBaseUrl(baseUrl);
		}

		String paramUserCode = (String) paramMap.get("userCode");
		String paramPassword = (String) paramMap.get("password");

		if (paramUserCode != null) {
			this.userCode = paramUserCode;
		} else {
			this.userCode = Constants.USER_CODE;
		}
		if (paramPassword != null) {
			this.password = paramPassword;
		} else {
			this.password = Constants.PASSWORD;
		}
		this.captcha = Constants.CAPTCHA;// 验证码默认为 1

		// Only the encrypted form of this body is sent, as {params:"..."}. The log line below
		// leaves the password out.
		String datas = "{\"userCode\":\"" + userCode + "\",\"password\":\"" + password + "\",\"captcha\":\"" + captcha
				+ "\"}";
		logger.info("logindatas params--- userCode=" + userCode + ", captcha=" + captcha);
		try {
			String encryDatas = AESUtil.encrypt(datas);
			datas = "{params:\"" + encryDatas + "\"}";
			result = HttpHelper.post(datas, url);
			logger.info("login result ---" + result);
			JSONObject jsonObj = new JSONObject(result);
			// The code is trimmed before comparing, so " 0 " also counts as success. Any other
			// code copies the server's msg into remark.
			String code = jsonObj.getString("statusCode").trim();
			if (code.equals("0")) {
				status = true;
				// A success response without dataResult or crctoken throws here. The catch turns
				// that into status false with the exception text in remark.
				JSONObject dataResult = (JSONObject) jsonObj.get("dataResult");
				String crctoken = dataResult.getString("crctoken");
				this.crcToken = crctoken;
				FrameWork.setCrcToken(crctoken);
			} else {
				status = false;
				remark = jsonObj.getString("msg");
			}
		} catch (Exception e) {
			status = false;
			remark = e.toString();
		}
	}

	public void adminUser() {
		String url = Constants.ADMIN_URL;
		try {
			result = HttpHelper.post("", url);
			logger.info("adminUser 获取用户信息 --- >" + result);
			// Each field is read in its own try, so one missing field does not stop the others;
			// anything unreadable stays an empty string. occupationCode is never read and is
			// always empty.
			try {
				JSONObject jsonObj = new JSONObject(result);
				String occupation = "";
				try {
					occupation = jsonObj.getString("occupation");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				String companyDesc = "";
				try {
					companyDesc = jsonObj.getString("companyDesc");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				String departmentId = "";
				try {
					departmentId = jsonObj.getString("departmentId");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				String telephone = "";
				try {
					telephone = jsonObj.getString("telephone");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				String empNo = "";
				try {
					// A get with a String cast also fails on a JSON null or a number, leaving ""
					// for that field. substitute uses String.valueOf instead, so any present
					// value, numbers included, is kept as text.
					empNo = (String) jsonObj.get("empNo");
				} catch (Exception e) {
					e.printStackTrace();
				}
				String userName = "";
				try {
					userName = (String) jsonObj.get("userName");
				} catch (Exception e) {
					e.printStackTrace();
				}
				String substitute = "";
				try {
					substitute = String.valueOf(jsonObj.get("substitute"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				String userCode = "";
				try {
					userCode = (String) jsonObj.get("userCode");
				} catch (Exception e) {
					e.printStackTrace();
				}
				String occupationCode = "";
				String company = "";
				try {
					company = (String) jsonObj.get("company");
				} catch (Exception e) {
					e.printStackTrace();
				}
				String applyDate = "";
				try {
					applyDate = (String) jsonObj.get("applyDate");
				} catch (Exception e) {
					e.printStackTrace();
				}
				String department = "";
				try {
					department = (String) jsonObj.get("department");
				} catch (Exception e) {
					e.printStackTrace();
				}
				String email = "";
				try {
					email = (String) jsonObj.get("email");
				} catch (Exception e) {
					e.printStackTrace();
				}

				loginUserBean = new AdminUserBean(occupation, companyDesc, departmentId, telephone, empNo, userName,
						substitute, userCode, occupationCode, company, applyDate, department, email);
				logger.info("当前用户信息-- " + loginUserBean.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean getStatus() {
		return status;
	}

	@Override
	public String getRemark() {
		return remark;
	}
}
