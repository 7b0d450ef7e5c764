/*
 * Creates a vendor loan claim after logging in and approves it through AuditProcessTestcase,
 * copying the audit's status and remark. The base URL comes from the map's url or falls back to
 * the default.
 */
package TestCases;

import com.britevel.mam.BaseCase;

import coms.AutoException;
import coms.Constants;
import coms.process.LoginTest;
import coms.process.VendorLoanClaimProcess;

import frame.FrameWork;
import frame.InterTest;

import java.util.HashMap;
import java.util.Map;

/**
 * 非员工借款报账单审核
 *
 */
public class NotEmployeeLoanAuditTestcase extends BaseCase implements InterTest {

    public static void main(String[] args) {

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
            VendorLoanClaimProcess process = new VendorLoanClaimProcess();
            process.run(paramMap);

            // Only the three claim fields go into a new map, so the audit's logins never touch the
            // caller's map.
            Map<Object, Object> inputParam = new HashMap<Object, Object>();
            inputParam.put("claimId", process.getClaimId());
            inputParam.put("claimNum", process.getClaimNo());
            inputParam.put("amount", process.getAmount());

            AuditProcessTestcase audit = new AuditProcessTestcase();
            audit.run(inputParam);
            this.status = audit.getStatus();
            this.remark = audit.getRemark();
        } else {
            // A failed login throws here without setting status or remark.
            throw new AutoException("登录失败");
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
