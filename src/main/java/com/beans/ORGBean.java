/*
 * Holds one tree node: six string fields plus a JSONArray of children. Nesting is kept as JSON
 * inside that array rather than as ORGBean objects. toString prints the children through
 * JSONArray's own toString, which gives its JSON text.
 */
package com.beans;

import org.json.JSONArray;

public class ORGBean {
@Override
	public String toString() {
		return "ORGBean [expand=" + expand + ", code=" + code + ", orgPath=" + orgPath + ", children=" + children
				+ ", id=" + id + ", employee=" + employee + ", title=" + title + "]";
	}
public JSONArray getChildren() {
		return children;
	}
	public void setChildren(JSONArray children) {
		this.children = children;
	}
	public String getOrgPath() {
		return orgPath;
	}
	public void setOrgPath(String orgPath) {
		this.orgPath = orgPath;
	}
public String getExpand() {
		return expand;
	}
	public void setExpand(String expand) {
		this.expand = expand;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;	
	}
	public String getEmployee() {
		return employee;
	}
	public void setEmployee(String employee) {
		this.employee = employee;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	String expand;
	String code;
	String orgPath;
	/**
	 * Stored by reference in both the constructor and the setter, so later edits to the caller's
	 * array show up here.
	 */
	JSONArray children;
	String id;
	String employee;
	String title;
	/**
	 * Parameters follow field-declaration order; expand is a String, so any flag meaning is left
	 * to callers.
	 */
	public ORGBean( String expand, String code,
			String orgPath,JSONArray children,String id,String employee,String title){
				this.expand = expand;
				this.code = code;
				this.orgPath = orgPath;
				this.children = children;
				this.id = id;
				this.employee = employee;
				this.title = title;
			}
}
