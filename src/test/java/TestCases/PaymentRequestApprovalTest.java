/*
 * Tests payment-request claims. PayClaimProcess saves a request against a pay plan, and
 * RequestPayClaimAudit takes a request through its approval chain. Two requests in a row must use
 * different plans, because a plan that has been used is no longer open. A line with no vendor
 * account must still save.
 */
package TestCases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import backend.StandInCase;
import coms.AutoException;
import coms.process.PayClaimProcess;
import coms.process.TravelClaimProcess;
import functions.ems_claim.Claim;

public class PaymentRequestApprovalTest extends StandInCase {

	static PayClaimProcess paymentRequest(String categoryName) {
		PayClaimProcess process = new PayClaimProcess();
		process.run(keys("categoryName", categoryName));
		return process;
	}

	@Test
	public void paymentRequestTakesTheFirstOpenPlanAndMarksIt() {
		PayClaimProcess first = paymentRequest("付款申请");
		assertTrue(first.getStatus());
		assertEquals("付款申请", first.getCategoryName());
		JSONObject head = claim(first.getClaimId());
		assertEquals("C001", head.getString("ouCode"));
		assertEquals("1030001", head.getString("categoryCode"));
		JSONObject line = claimState(first.getClaimId()).getJSONArray("payRequestLines").getJSONObject(0);
		// The line's invoiceAmount must equal the process amount exactly, with a delta of 0, once
		// both are read as float.
		assertEquals(Float.valueOf(first.getAmount()), line.getFloat("invoiceAmount"), 0);
		assertTrue(first.getRemark().endsWith(",amount=" + first.getAmount() + "]"));

		PayClaimProcess second = paymentRequest("付款申请");
		assertTrue(second.getStatus());
		// The second request must not reuse the first request's payPlanId, because the first
		// marked its plan as taken.
		assertNotEquals(line.get("payPlanId"),
				claimState(second.getClaimId()).getJSONArray("payRequestLines").getJSONObject(0).get("payPlanId"));
	}

	@Test
	public void unknownPaymentCategoryStopsTheRequest() {
		try {
			paymentRequest("没有这个付款");
			fail();
		} catch (AutoException e) {
			assertTrue(e.getMessage().startsWith("找不到对应的业务大类"));
		}
	}

	@Test
	public void requestPayClaimAuditApprovesTheRequest() {
		RequestPayClaimAudit.main(new String[0]);
		String claimId = String.valueOf(Collections.max(standInClaimIds()));
		// The fourth approver depends on the amount: below 10000 goes to generalmanager01,
		// otherwise to generalmanager02. For example, 350 gives generalmanager01 and 12000 gives
		// generalmanager02.
		String generalManager = claim(claimId).getDouble("claimAmount") < 10000 ? "generalmanager01" : "generalmanager02";
		assertEquals(Arrays.asList("auditor01", "minister01", "deptmanager01", generalManager, "financemanager01"),
				claimState(claimId).getJSONArray("approvedBy").toList());
		assertEquals("付款申请", claim(claimId).getString("categoryName"));
	}

	@Test
	public void claimInfoIsSavedForALineWithoutAVendorAccount() {
		TravelClaimProcess travel = TravelClaimApprovalTest.travelClaim();
		Claim claim = new Claim();
		// The only line has a payRequestLineId and no vendor account, and the save must still
		// pass.
		claim.payClaimInfoSaveClaimHeadAndLine(keys("claimId", travel.getClaimId(), "payRequestLines",
				new JSONArray().put(new JSONObject().put("payRequestLineId", 1))));
		assertTrue(claim.isPassed());
	}
}
