/*
 * Runs the accounting pool process on the caller's map and copies that process's status and remark
 * into this case, so the case reports the process's own result.
 */
package TestCases;

import coms.process.AccountingPoolProcess;

import frame.InterTest;

import java.util.Map;

/**
 * 出纳审核（出纳从自己的工作池中手动领走一张单据进行审核）
 *
 */
public class AccountingAssignAuditTestcase extends BaseTestCase implements InterTest {

    @Override
    public void run(Map<Object, Object> paramMap) {
        AccountingPoolProcess poolProcess = new AccountingPoolProcess();
        poolProcess.run(paramMap);
        this.status = poolProcess.getStatus();
        this.remark = poolProcess.getRemark();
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
