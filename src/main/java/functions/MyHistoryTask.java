/*
 * Posts a query for the first page of ten processed tasks in a date range and prints the reply's
 * total. run calls myProcessed, which fills result and the inherited status, so run must come
 * before getStatus and getRemark.
 */
package functions;

import com.britevel.mam.BaseCase;

import coms.Constants;

import frame.HttpHelper;
import frame.InterTest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 
 * <p>
 * 我的已办任务
 * </p>
 */
public class MyHistoryTask extends BaseCase implements InterTest {

	// 开始时间
	private String applyStartDate;
	// 结束时间
	private String applyEndDate;
	private String result;

	public String getApplyStartDate() {
		return applyStartDate;
	}

	public void setApplyStartDate(String applyStartDate) {
		this.applyStartDate = applyStartDate;
	}

	public String getApplyEndDate() {
		return applyEndDate;
	}

	public void setApplyEndDate(String applyEndDate) {
		this.applyEndDate = applyEndDate;
	}

	public MyHistoryTask(String applyStartDate, String applyEndDate,
			String crcToken) {
		this.applyStartDate = applyStartDate;
		this.applyEndDate = applyEndDate;
	}

	public void myProcessed() {

		String myhistaskurl = Constants.MY_HISTORY_TASK_URL;
		// Both dates are concatenated as-is into the JSON text, so they must not contain quotes or
		// backslashes; empty strings leave both bounds blank.
		String paraStr = "{\"page\":{\"currentPage\":1,\"pageSize\":10,\"recordCount\":0},\"params\":{\"catalogyCodeList\":[],"
				+ "\"claimAountlest\":\"\",\"claimAountmost\":\"\",\"startapplyDate\":\""
				+ applyStartDate
				+ "\",\"endapplyDate\":\""
				+ applyEndDate
				+ "\",\"accountingPeriod\":\"\","
				+ "\"processingStartTime\":\"\",\"processingEndTime\":\"\",\"result\":[{\"claimNo\":\"\","
				+ "\"getRemark\":\"\",\"ouCode\":\"\",\"haveBeenApprovalOuName\":\"\",\"submitter\":\"\","
				+ "\"venderCode\":\"\",\"venderName\":\"\"}]},\"sortDTO\":{\"fieldName\":\"\","
				+ "\"orderBy\":\"\"}}";
		// Failures are printed, never rethrown, and set status to false; result keeps whatever
		// post returned.
		try {
			result = HttpHelper.post(paraStr, myhistaskurl);
			// Status is taken from HttpHelper.isOk right after post, before parsing, and the inner
			// catch can still lower it to false.
			status = HttpHelper.isOk;
			try {
				JSONObject jsonresult = new JSONObject(result);
				// A reply without an integer total throws here, so a request that was answered but
				// has an unexpected body still ends with status false.
				int total = jsonresult.getInt("total");
				System.out.println(total);
				System.out.println(jsonresult.toString());
			} catch (Exception e) {
				e.printStackTrace();
				status = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			status = false;
		}

	}

	@Override
	public void run(Map<Object, Object> paramMap) {
		myProcessed();

	}

	@Override
	public boolean getStatus() {
		// status is set from the post in myProcessed; remark is never assigned.
		return status;
	}

	@Override
	public String getRemark() {
		return remark;
	}

}
