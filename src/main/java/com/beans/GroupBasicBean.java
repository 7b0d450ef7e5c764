/*
 * An immutable record of an accounting work group's code, id and name, all strings set by the
 * constructor and read back through getters.
 */
package com.beans;

/**
 * 会计工作组的编码、id 和名称。
 */
public class GroupBasicBean {
	String groupCode;
	String groupId;
	String groupName;

	public GroupBasicBean(String groupCode, String groupId, String groupName) {
		this.groupCode = groupCode;
		this.groupId = groupId;
		this.groupName = groupName;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getGroupName() {
		return groupName;
	}
}
