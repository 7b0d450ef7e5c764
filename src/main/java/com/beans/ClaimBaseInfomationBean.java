/*
 * Turns the applicant details of an AdminUserBean into a JSON fragment. The constructor stores the
 * user object, and toJSONString reads it on each call, replaces each null with an empty string and
 * returns comma-separated key-value pairs without braces, which the caller must place inside a
 * JSON object. claimId and claimNum are not written into the fragment.
 */
package com.beans;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class ClaimBaseInfomationBean {

	AdminUserBean adminBean;
	int claimId;
	String claimNum;

	public int getClaimId() {
		return claimId;
	}

	public void setClaimId(int claimId) {
		this.claimId = claimId;
	}

	public String getClaimNum() {
		return claimNum;
	}

	public void setClaimNum(String claimNum) {
		this.claimNum = claimNum;
	}

	public ClaimBaseInfomationBean(AdminUserBean adminBean) {
		this.adminBean = adminBean;
	}

	/**
	 * Throws NullPointerException at the first getter call if the constructor was given null.
	 */
	public String toJSONString() {

		//申请人姓名
		String applEmpName = adminBean.getUserName();
		if(applEmpName==null){
			applEmpName = "";
		}
		
		//申请人账号REI组织
		String applOrgDeptName = adminBean.getDepartment();
		if(applOrgDeptName==null){
			applOrgDeptName = "";
		}

		//申请人挂靠公司 REI公司
		String applOrgCompany = adminBean.getCompany();
		if(applOrgCompany==null){
			applOrgCompany = "";
		}
		
		//申请人岗位
		String applJobName = adminBean.getOccupation();
		if(applJobName==null){
			applJobName = "";
		}
		//岗位ID
		String applJobCode ="";
		
		//申请人工号
		String applEmpNo = adminBean.getUserCode();
		if(applEmpNo==null){
			applEmpNo="";
		}
		//报销申请日期
		Date currentTime = new Date();
		// The date is taken at call time in the JVM's default time zone, so two calls can give
		// different applDate values.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateString = formatter.format(currentTime);
		String applDate = dateString;
			
		//申请人邮箱
		String applEmail = adminBean.getEmail();
		if(applEmail==null){
			applEmail = "";
		}
		//申请人电话
		String applPhone =adminBean.getTelephone();
		if(applPhone==null){
			applPhone = "";
		}
		//申请人OU编码
		String ouCode = adminBean.getCompany();
		// ouCode comes from getCompany just like applOrgCompany, so both keys carry whatever that
		// getter returns.
		if(ouCode==null){
			ouCode="";
		}
		//申请人OU名称
		String ouName = adminBean.getCompanyDesc();
		if(ouName==null){
			ouName="";
		}
		
		
		
		// JSONObject.quote wraps each value in double quotes with escaping, so a null user name
		// becomes "applEmpName":"" and applJobCode is always written as "".
		return "\"applEmpName\":" + JSONObject.quote(applEmpName) + ",\"applOrgDeptName\":" + JSONObject.quote(applOrgDeptName)
				+ ",\"applOrgCompany\":" + JSONObject.quote(applOrgCompany) + ",\"applJobName\":" + JSONObject.quote(applJobName)
				+ ",\"applJobCode\":" + JSONObject.quote(applJobCode) + ",\"applEmpNo\":" + JSONObject.quote(applEmpNo)
				+ ",\"applDate\":" + JSONObject.quote(applDate) + ",\"applEmail\":" + JSONObject.quote(applEmail)
				+ ",\"applPhone\":" + JSONObject.quote(applPhone) + ",\"ouCode\":" + JSONObject.quote(ouCode)
				+ ",\"ouName\":" + JSONObject.quote(ouName);
	}

}
