/*
 * Has the administrator submit the approval for an existing claim. run logs in and reads claimNum
 * and claimId from paramMap. It looks up the pending task and its audit process for claimNum, then
 * passes both, with claimId, to ClaimProcess.adminsubmit. That call's pass flag and result become
 * this case's status and remark.
 */
package coms.process;

import com.beans.AuditProcessBean;
import com.beans.TaskBean;
import com.britevel.mam.BaseCase;

import coms.AutoException;

import frame.FrameWork;
import frame.InterTest;

import functions.ems_claim.ClaimProcess;
import functions.ems_process_service.ClaimProcessTaskMgr;
import functions.mams_rest.Sys;
import functions.mams_rest.User;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 查询报账单的待办任务，由管理员提交审批
 *
 */
public class Todo extends BaseCase implements InterTest {
	private static Logger logger = LoggerFactory.getLogger(Todo.class);
	/**
	 * result and isPassed are changed only through their setters; run reports through status and
	 * remark instead.
	 */
	String result;
	boolean  isPassed = false;

	@Override
	public String getResult() {
		return this.result;
	}
	
	@Override
	public void setResult(String result) {
		this.result = result;
	}
	
	/**
	 * 判断结果
	 */
	public boolean isPassed() {
		return isPassed;
	}
	
	/**
	 * 设置结果
	 * @param isPassed
	 */
	public void setPassed(boolean isPassed) {
		this.isPassed = isPassed;
	}

	@Override
	public void run(Map<Object, Object> paramMap) {
		
		String baseUrl = (String) paramMap.get("baseUrl");
		if (baseUrl != null){
			FrameWork.setBaseUrl(baseUrl);
		}
		 
		LoginTest loginTest = new LoginTest();
	    loginTest.run(paramMap);
	    if (!loginTest.status){
	    	this.remark = loginTest.result;
	    	this.status = false;
	    	throw new AutoException("登录失败，阻碍测试");
	    }
	        
	    // Both values must be Strings when present, or the cast throws ClassCastException; a
	    // missing key gives null.
	    String claimNum = (String) paramMap.get("claimNum");
	    String claimId = (String) paramMap.get("claimId");
	    
		// 获取登录后任务
		ClaimProcessTaskMgr task = new ClaimProcessTaskMgr();
		task.findmytodo(claimNum);
		TaskBean taskBean = task.getTaskBean();
		AuditProcessBean processBean = task.getProcessBean();
		
		// admin() and yesNo() are called for their effects; the bean returned by getUserBean is
		// not kept.
		User user = new User();
		user.admin();
		user.getUserBean();
		
		Sys sys = new Sys();
		sys.yesNo();
		
		ClaimProcess process = new ClaimProcess();
		process.adminsubmit(claimId, taskBean, processBean);
		this.status = process.isPassed();
		this.remark = process.getResult();
	}

	@Override
	public boolean getStatus() {

		return this.status;
	}

	@Override
	public String getRemark() {

		return this.remark;
	}
}
