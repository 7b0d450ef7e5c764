/*
 * Creates a travel claim after logging in and passes its ID, number and amount to
 * AuditProcessTestcase, taking the audit's status and remark. The base URL comes from the map's
 * url, or the default when url is missing. When login fails, nothing else runs, no exception is
 * thrown, and this run sets no status or remark.
 */
package TestCases;

import com.britevel.mam.BaseCase;

import coms.Constants;
import coms.process.LoginTest;
import coms.process.TravelClaimProcess;

import frame.FrameWork;
import frame.InterTest;

import java.util.HashMap;
import java.util.Map;

/**
 * 员工差旅事后申请报账单审核
 *
 */
public class TravelAuditTestcase extends BaseCase implements InterTest {

	/**
	 * Fills in the default URL and the travel pre-application category so the case can run
	 * directly.
	 */
	public static void main(String[] args) {
		TravelAuditTestcase audit = new TravelAuditTestcase();

		Map<Object, Object> inputParam = new HashMap<Object, Object>();
		inputParam.put("url", Constants.BASE_URL);
		inputParam.put("categoryCode", "1010001");
		inputParam.put("categoryName", "差旅事前申请");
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

		if (loginTest.status) {
			TravelClaimProcess process = new TravelClaimProcess();

			process.run(paramMap);

			// The audit gets only claimId, claimNum and amount, in a map separate from the
			// caller's.
			Map<Object, Object> inputParam = new HashMap<Object, Object>();
			inputParam.put("claimId", process.getClaimId());
			inputParam.put("claimNum", process.getClaimNo());
			inputParam.put("amount", process.getAmount());

			AuditProcessTestcase audit = new AuditProcessTestcase();
			audit.run(inputParam);
			this.status = audit.getStatus();
			this.remark = audit.getRemark();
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
