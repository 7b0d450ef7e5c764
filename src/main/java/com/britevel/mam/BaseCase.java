package com.britevel.mam;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 测试步骤的公共父类: status 为本步骤是否成功, remark 为说明, result 为服务器返回的原文。
 * The fields are public because the processes read them from other steps (loginTest.status,
 * loginTest.result).
 */
public class BaseCase {
	public boolean status;
	public String remark;
	public String result;
	protected JSONArray resultJSONArray;
	protected ArrayList<JSONObject> resultJSONArrayList;
	protected JSONObject resultJSONObject;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getRemark() {
		return remark;
	}
}
