package backend;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONObject;
import org.junit.BeforeClass;

/**
 * Tests that talk to the backend extend this: one stand-in per test JVM, reached through the proxy
 * setting as the program is run.
 */
public abstract class StandInCase {
	protected static BackendStandIn standIn;

	@BeforeClass
	public static void startStandIn() throws Exception {
		if (standIn == null) {
			standIn = new BackendStandIn();
			int port = standIn.start(0);
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(port));
		}
	}

	/** A parameter map of key, value pairs. */
	protected static HashMap<Object, Object> keys(Object... pairs) {
		HashMap<Object, Object> paramMap = new HashMap<Object, Object>();
		for (int i = 0; i < pairs.length; i += 2) {
			paramMap.put(pairs[i], pairs[i + 1]);
		}
		return paramMap;
	}

	/** What the stand-in keeps for a claim: its head, and beside it lines, task, approvals, stage. */
	protected static JSONObject claim(String claimId) {
		return standIn.claims.get(Integer.valueOf(claimId));
	}

	protected static Set<Integer> standInClaimIds() {
		return standIn.claims.keySet();
	}

	protected static JSONObject newestGroup() {
		return standIn.groups.getJSONObject(standIn.groups.length() - 1);
	}

	protected static JSONObject newestRecord() {
		return standIn.accountantRecords.getJSONObject(standIn.accountantRecords.length() - 1);
	}

	protected static JSONObject calendarDay(String workDate) {
		return standIn.calendar.get(workDate);
	}

	protected static JSONObject batch(String payBatchId) {
		return standIn.batches.get(payBatchId);
	}

	protected static JSONObject claimState(String claimId) {
		return standIn.claimStates.get(Integer.valueOf(claimId));
	}
}
