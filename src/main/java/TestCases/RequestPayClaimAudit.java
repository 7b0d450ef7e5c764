package TestCases;

import coms.Constants;
import coms.process.LoginTest;
import coms.process.PayClaimProcess;

import frame.FrameWork;

import java.util.HashMap;
import java.util.Map;

/**
 * 对公(非员工)借款审核通过，直至财务复核(请款)任务生成
 *
 */
public class RequestPayClaimAudit {

    /**
     * Logs in, then creates the payment request with the same map, which holds its category.
     */
    public static void main(String[] args) {
        FrameWork.setBaseUrl(Constants.BASE_URL);
        Map<Object, Object> paramMap = new HashMap<Object, Object>();
        paramMap.put("categoryCode", "1030001");
        paramMap.put("categoryName", "付款申请");
        LoginTest loginTest = new LoginTest();
        loginTest.run(paramMap);
        if (loginTest.status) {
            PayClaimProcess process = new PayClaimProcess();
            process.run(paramMap);
            // A request that was not created, such as when no open pay plan is left, is not audited.
            if (!process.getStatus()) {
                System.out.println(process.getRemark());
                return;
            }

            // Only claimId, claimNum and amount reach the audit.
            Map<Object, Object> inputParam = new HashMap<Object, Object>();
            inputParam.put("claimId", process.getClaimId());
            inputParam.put("claimNum", process.getClaimNo());
            inputParam.put("amount", process.getAmount());

            AuditProcessTestcase audit = new AuditProcessTestcase();
            audit.run(inputParam);
        } else {
            System.out.println("登录错误");
        }
    }
}
