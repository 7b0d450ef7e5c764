package TestCases;

import com.britevel.mam.BaseCase;

import coms.AutoException;
import coms.process.LoginTest;
import coms.process.Todo;

import frame.InterTest;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 审核流程
 *
 */
public class AuditProcessTestcase extends BaseCase implements InterTest{
	private static Logger logger = LoggerFactory.getLogger(AuditProcessTestcase.class);
	
	@Override
    public void run(Map<Object, Object> paramMap) {
		String amountString = (String) paramMap.get("amount");
		// Float.valueOf throws NumberFormatException on non-numeric text and NullPointerException
		// when amount is missing, before any approver logs in.
		float amount = Float.valueOf(amountString);
		logger.info("amount : " + amount);
		String claimId = (String) paramMap.get("claimId");
		String claimNo = (String) paramMap.get("claimNum");
        
        // 审核人
        LoginTest loginTest = new LoginTest();

        // userCode and password go into the shared map passed to LoginTest, and each later
        // approver overwrites them.
        paramMap.put("userCode", "auditor01");
        paramMap.put("password", "PASSWORD_PLACEHOLDER");
        loginTest.run(paramMap);

        // A failed login stops the run, here and in each Todo; of the approvals only the first
        // stops it on failure.
        if (!loginTest.status) {
            this.remark = loginTest.remark;
            this.status = false;
            throw new AutoException("登录失败，阻碍测试");
        }

        Todo todo = new Todo();
        todo.run(paramMap);

        if (!todo.status) {
            this.remark = todo.remark;
            this.status = false;
            throw new AutoException("审核人：审批失败，阻碍测试");
        }
        
        // 部长
        paramMap.put("userCode", "minister01");
        paramMap.put("password", "PASSWORD_PLACEHOLDER");
        loginTest.run(paramMap);
        todo.run(paramMap);
        
        // 一级部门总经理
        paramMap.put("userCode", "deptmanager01");
        paramMap.put("password", "PASSWORD_PLACEHOLDER");
        loginTest.run(paramMap);
        todo.run(paramMap);
        
        // 总经理：按金额选择审批人
		if (amount < 10000) {
			paramMap.put("userCode", "generalmanager01");
			paramMap.put("password", "PASSWORD_PLACEHOLDER");
			loginTest.run(paramMap);
			todo.run(paramMap);
		} else {
			paramMap.put("userCode", "generalmanager02");
			paramMap.put("password", "PASSWORD_PLACEHOLDER");
			loginTest.run(paramMap);
			todo.run(paramMap);
		}
        
        
        // 财务经理
        paramMap.put("userCode", "financemanager01");
        paramMap.put("password", "PASSWORD_PLACEHOLDER");
        loginTest.run(paramMap);
        todo.run(paramMap);
        this.status = todo.status;
        this.remark = todo.remark;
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
