/*
 * Holds one workflow task row as twenty-one string fields: the claim it belongs to, its submitter
 * and approver, the vendor, the current and previous task nodes, and timing values. Instances are
 * filled either through the no-argument constructor plus setters or through the full constructor,
 * then read back through getters. toString dumps every field. No field is validated, converted or
 * derived from another, so nothing in this class enforces a format.
 */
package com.beans;

/**
 * 流程节点的映射对象
 * **/
public class TaskBean {
	
	 String claimNo; //申请单号
     
	 String submitter; //申请人
     
	 /**
	  * Package-private like every field here, so classes in com.beans can read or write it
	  * directly without going through the setters.
	  */
	 String ouCode;      
     
	 String preApprover; //预算负责人
     
	 String categoryName; //类型名称
      
	 /**
	  * Carries the same description as actID below, but the two are set independently and nothing
	  * in this class keeps them equal.
	  */
	 String procesInstanceID; //流程实例ID
     
	 String venderCode; //收款供应商代码
     
	 String beforeTaskID;  //上节点流程任务ID
    
	 String currentTaskName; //流程节点名称
     
	 String currentHandler; //协助节点处理人
    
	 /**
	  * Despite the get prefix this is a field, not a method, so its accessors become getGetRemark
	  * and setGetRemark.
	  */
	 String getRemark;
    
	 String catalogyCode; //0非紧急 1 紧急
     
	 /**
	  * Kept as text, so no numeric parsing or range check happens here; an amount such as 1200.50
	  * is stored exactly as the string given.
	  */
	 String amount; //金额
     
	 String handlerDate; //平均审核时间
    
	 String currentTaskID; //当前任务id
    
	 String actID; //流程实例ID
    
	 String todoDate;  //任务节点开始时间
    
	 String beforeTaskName;//上一节点名称
    
	 String ouName;
	 
	 String venderName;
	 
	 String applyDate; //申请时间

	/**
	 * Lists all twenty-one fields in declaration order; unset fields print as null, and the
	 * getRemark field appears under its own name.
	 */
	@Override
	public String toString() {
		return "TaskBean [claimNo=" + claimNo + ", submitter=" + submitter + ", ouCode=" + ouCode + ", preApprover="
				+ preApprover + ", categoryName=" + categoryName + ", procesInstanceID=" + procesInstanceID
				+ ", venderCode=" + venderCode + ", beforeTaskID=" + beforeTaskID + ", currentTaskName="
				+ currentTaskName + ", currentHandler=" + currentHandler + ", getRemark=" + getRemark
				+ ", catalogyCode=" + catalogyCode + ", amount=" + amount + ", handlerDate=" + handlerDate
				+ ", currentTaskID=" + currentTaskID + ", actID=" + actID + ", todoDate=" + todoDate
				+ ", beforeTaskName=" + beforeTaskName + ", ouName=" + ouName + ", venderName=" + venderName
				+ ", applyDate=" + applyDate + "]";
	}

	/**
	 * Leaves every field null until the setters fill them.
	 */
	public TaskBean() {
		super();
	}

	/**
	 * Takes twenty-one String arguments matched by position to the fields in declaration order;
	 * because every type is String, putting two values in the wrong slots, for example submitter
	 * and ouCode, still compiles and silently stores them swapped.
	 */
	public TaskBean(String claimNo, String submitter, String ouCode, String preApprover, String categoryName,
			String procesInstanceID, String venderCode, String beforeTaskID, String currentTaskName,
			String currentHandler, String getRemark, String catalogyCode, String amount, String handlerDate,
			String currentTaskID, String actID, String todoDate, String beforeTaskName, String ouName, String venderName,
			String applyDate) {
		super();
		this.claimNo = claimNo;
		this.submitter = submitter;
		this.ouCode = ouCode;
		this.preApprover = preApprover;
		this.categoryName = categoryName;
		this.procesInstanceID = procesInstanceID;
		this.venderCode = venderCode;
		this.beforeTaskID = beforeTaskID;
		this.currentTaskName = currentTaskName;
		this.currentHandler = currentHandler;
		this.getRemark = getRemark;
		this.catalogyCode = catalogyCode;
		this.amount = amount;
		this.handlerDate = handlerDate;
		this.currentTaskID = currentTaskID;
		this.actID = actID;
		this.todoDate = todoDate;
		this.beforeTaskName = beforeTaskName;
		this.ouName = ouName;
		this.venderName = venderName;
		this.applyDate = applyDate;
	}

	public String getClaimNo() {
		return claimNo;
	}

	public void setClaimNo(String claimNo) {
		this.claimNo = claimNo;
	}

	public String getSubmitter() {
		return submitter;
	}

	public void setSubmitter(String submitter) {
		this.submitter = submitter;
	}

	public String getOuCode() {
		return ouCode;
	}

	public void setOuCode(String ouCode) {
		this.ouCode = ouCode;
	}

	public String getPreApprover() {
		return preApprover;
	}

	public void setPreApprover(String preApprover) {
		this.preApprover = preApprover;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getProcesInstanceID() {
		return procesInstanceID;
	}

	public void setProcesInstanceID(String procesInstanceID) {
		this.procesInstanceID = procesInstanceID;
	}

	public String getVenderCode() {
		return venderCode;
	}

	public void setVenderCode(String venderCode) {
		this.venderCode = venderCode;
	}

	public String getBeforeTaskID() {
		return beforeTaskID;
	}

	public void setBeforeTaskID(String beforeTaskID) {
		this.beforeTaskID = beforeTaskID;
	}

	public String getCurrentTaskName() {
		return currentTaskName;
	}

	public void setCurrentTaskName(String currentTaskName) {
		this.currentTaskName = currentTaskName;
	}

	public String getCurrentHandler() {
		return currentHandler;
	}

	public void setCurrentHandler(String currentHandler) {
		this.currentHandler = currentHandler;
	}

	/**
	 * Named this way because the field itself is called getRemark; under the JavaBeans naming
	 * convention this getter exposes a property called getRemark.
	 */
	public String getGetRemark() {
		return getRemark;
	}

	public void setGetRemark(String getRemark) {
		this.getRemark = getRemark;
	}

	/**
	 * Returns the flag text as stored; nothing here restricts it to the two values listed on the
	 * field.
	 */
	public String getCatalogyCode() {
		return catalogyCode;
	}

	public void setCatalogyCode(String catalogyCode) {
		this.catalogyCode = catalogyCode;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getHandlerDate() {
		return handlerDate;
	}

	public void setHandlerDate(String handlerDate) {
		this.handlerDate = handlerDate;
	}

	public String getCurrentTaskID() {
		return currentTaskID;
	}

	public void setCurrentTaskID(String currentTaskID) {
		this.currentTaskID = currentTaskID;
	}

	public String getActID() {
		return actID;
	}

	public void setActID(String actID) {
		this.actID = actID;
	}

	public String getTodoDate() {
		return todoDate;
	}

	public void setTodoDate(String todoDate) {
		this.todoDate = todoDate;
	}

	public String getBeforeTaskName() {
		return beforeTaskName;
	}

	public void setBeforeTaskName(String beforeTaskName) {
		this.beforeTaskName = beforeTaskName;
	}

	public String getOuName() {
		return ouName;
	}

	public void setOuName(String ouName) {
		this.ouName = ouName;
	}

	public String getVenderName() {
		return venderName;
	}

	public void setVenderName(String venderName) {
		this.venderName = venderName;
	}

	public String getApplyDate() {
		return applyDate;
	}

	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}
	
}
