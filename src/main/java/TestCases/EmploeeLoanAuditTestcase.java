/*
 * Creates an employee loan claim and sends it through the approval chain. run takes the base URL
 * from the map's url or falls back to the default, logs in and runs EmployeeLoanClaimProcess. It
 * then passes only the claim ID, number and amount to AuditProcessTestcase in a new map. A failed
 * login or claim sets status and remark, then throws AutoException.
 */
package TestCases;

import com.britevel.mam.BaseCase;

import coms.AutoException;
import coms.Constants;
import coms.process.EmployeeLoanClaimProcess;
import coms.process.LoginTest;

import frame.FrameWork;
import frame.InterTest;

import java.util.HashMap;
import java.util.Map;

/**
 * 员工借款报账单审核
 *
 */
public class EmploeeLoanAuditTestcase extends BaseCase implements InterTest {

	String categoryCode;

	public String getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	/**
	 * Runs against a fixed URL with only url and categoryName in the map, so the login credentials
	 * come from LoginTest's own handling of a map without them.
	 */
	public static void main(String[] args) {
		EmploeeLoanAuditTestcase audit = new EmploeeLoanAuditTestcase();

		Map<Object, Object> inputParam = new HashMap<Object, Object>();
		 String url = "http://10.0.49.58";
		inputParam.put("url", url);
		inputParam.put("categoryName", "员工借款");
		audit.run(inputParam);
	}

	@Override
	public void run(Map<Object, Object> paramMap) {
		String url = (String) paramMap.get("url");
		if (url == null) {
			url = Constants.BASE_URL;
		}
		FrameWork.setBaseUrl(url);
		LoginTest loginTest = new LoginTest();
		loginTest.run(paramMap);

		if (!loginTest.status) {
			this.remark = loginTest.remark;
			this.status = false;
			throw new AutoException("登录失败，阻碍测试");
		}

		EmployeeLoanClaimProcess process = new EmployeeLoanClaimProcess();
		process.run(paramMap);
		if (!process.status) {
			this.remark = process.remark;
			this.status = false;
			throw new AutoException("报账单申请失败，阻碍测试");
		}

		// A fresh map keeps the caller's URL and login entries away from the audit, which logs in
		// with its own users.
		Map<Object, Object> inputParam = new HashMap<Object, Object>();
		inputParam.put("claimId", process.getClaimId());
		inputParam.put("claimNum", process.getClaimNo());
		inputParam.put("amount", process.getAmount());

		AuditProcessTestcase audit = new AuditProcessTestcase();
		// An AutoException from the audit's first login or approval leaves run without setting
		// status here.
		audit.run(inputParam);
		// When the audit fails, its remark is copied here; on success the remark is left as it
		// was.
		if (!audit.status) {
			this.remark = audit.remark;
			this.status = false;
		} else {
			this.status = true;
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
