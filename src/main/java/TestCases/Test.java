/*
 * Runs a travel pre-application claim end to end on one shared map. It logs in, creates and
 * approves the claim, then sets up a cash-receipt cashier group and assigns the claim. Finally it
 * sets up a payment group and assigns the claim again. The claim's fields are copied into the map
 * because the audit reads amount from it and the pool setup reads applyOrg and applyCompany. The
 * same pool and assignment objects are reused, and groupType and actId switch between the two
 * passes.
 */
package TestCases;

import com.beans.ORGBean;

import coms.Constants;
import coms.process.LoginTest;
import coms.process.TravelClaimProcess;

import frame.FrameWork;

import java.util.HashMap;
import java.util.Map;

public class Test {
    /**
     * These fields are static, so the instance getters and setters share one value across all Test
     * objects.
     */
    static String claimId, claimNum;

    public String getClaimId() {
        return claimId;
    }

    public void setClaimId(String claimId) {
        Test.claimId = claimId;
    }

    public String getClaimNum() {
        return claimNum;
    }

    public void setClaimNum(String claimNum) {
        Test.claimNum = claimNum;
    }

    public static void main(String[] args) {
        FrameWork.setBaseUrl(Constants.BASE_URL);
        Map<Object, Object> paramMap = new HashMap<Object, Object>();
        LoginTest loginTest = new LoginTest();
        // Login runs on an empty map, before any category keys are added.
        loginTest.run(paramMap);

        paramMap.put("categoryCode", "1010001");
        paramMap.put("categoryName", "差旅事前申请");

        TravelClaimProcess claim = new TravelClaimProcess();

        claim.run(paramMap);
        claimId = claim.getClaimId();
        claimNum = claim.getClaimNo();
        String amount = claim.getAmount();
        String categoryCode = claim.getCategoryCode();
        String categoryName = claim.getCategoryName();
        ORGBean applyOrg = claim.getApplyOrgBean();
        String applyCompany = claim.getApplyCompany();

        // These entries replace the category keys set above with the values the claim process
        // reports.
        paramMap.put("claimId", claimId);
        paramMap.put("claimNum", claimNum);
        paramMap.put("amount", amount);
        paramMap.put("categoryCode", categoryCode);
        paramMap.put("categoryName", categoryName);
        paramMap.put("applyOrg", applyOrg);
        paramMap.put("applyCompany", applyCompany);

        AuditProcessTestcase auditProcess = new AuditProcessTestcase();
        // The audit's logins overwrite userCode and password in this same map before the pool
        // setup runs.
        auditProcess.run(paramMap);

        paramMap.put("groupType", "0"); //初始化出纳收银
        AccountingPoolConfigTestcase poolTest = new AccountingPoolConfigTestcase();
        poolTest.run(paramMap);
        String groupId = poolTest.getGroupId();

        paramMap.put("groupId", groupId);//工作组ID
        paramMap.put("claimNum", claimNum);
        paramMap.put("actId", "1"); // 第一次操作现金收支
        AccountingAssignAuditTestcase audit = new AccountingAssignAuditTestcase();
        audit.run(paramMap);


        paramMap.put("groupType", "1"); //初始化出纳付款
        // Rerunning the setup replaces poolTest's groupId with the payment group, which then goes
        // into the map for the second assignment.
        poolTest.run(paramMap);

        groupId = poolTest.getGroupId();

        paramMap.put("actId", "2"); // 第二次操作付款发放
        paramMap.put("groupId", groupId);//工作组ID
        audit.run(paramMap);
    }
}
