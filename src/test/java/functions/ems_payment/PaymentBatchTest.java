/*
 * Checks payment batches from their creation to their queries. PrepaymentRequest turns a waiting
 * pay-request line into a batch, and the line, batch, amount and preparation queries read batches
 * back by batch id, batch number or claim number. Several cases run a hit and then a miss on one
 * object, so they also check that the earlier call's result is not kept.
 */
package functions.ems_payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

import backend.StandInCase;
import com.beans.PayAmountCalculationBean;
import coms.process.PrepaymentRequest;
import functions.QueryPayPlan;

public class PaymentBatchTest extends StandInCase {

	@Test
	public void prepaymentRequestMakesABatchFromAWaitingLine() {
		// The map is kept in a variable because the test reads payRequestIds, batchId and batchNo
		// from the same map after run.
		Map<Object, Object> paramMap = keys();
		PrepaymentRequest request = new PrepaymentRequest();
		request.run(paramMap);
		assertTrue(request.getStatus());
		// Only the first pay-request id is checked, against the first line of the new batch.
		int payRequestLineId = ((int[]) paramMap.get("payRequestIds"))[0];
		JSONObject line = batch((String) paramMap.get("batchId")).getJSONArray("lines").getJSONObject(0);
		assertEquals(payRequestLineId, line.getInt("payRequestLineId"));
		// The line must carry the batch number that run put in the map, which ties the line to
		// this batch.
		assertEquals(paramMap.get("batchNo"), line.getString("batchNo"));
	}

	@Test
	public void lineDetailsAreThoseOfTheBatchAskedFor() {
		Payment payment = new Payment();
		// The reply must echo batch 2, the batch asked for, and hold exactly its four lines.
		payment.getPayLineDetailsByGroup(keys("batchId", "2"));
		assertEquals("2", payment.getResultJsonObject().getString("batchId"));
		assertEquals(4, payment.getResultJsonObject().getJSONArray("list").length());
	}

	@Test
	public void batchQueryReportsEachCallsOwnOutcome() {
		PayBatchController controller = new PayBatchController();
		// The same controller is queried twice: the miss that follows must turn passed false and
		// clear the result, not keep what the PB4000023 call left.
		controller.queryPayBatchInfo(keys("batchNo", "PB4000023"));
		assertTrue(controller.isPassed());
		controller.queryPayBatchInfo(keys("batchNo", "NO-SUCH-BATCH"));
		assertFalse(controller.isPassed());
		assertNull(controller.getResultJsonObject());
	}

	@Test
	public void batchAmountsAreSummedFromItsLines() {
		PayAmountCalculationOfBatch amounts = new PayAmountCalculationOfBatch();
		amounts.run(null);
		assertTrue(amounts.getStatus());
		// pAmountCalculationBeans is a public list; its first bean holds the batch totals.
		PayAmountCalculationBean bean = amounts.pAmountCalculationBeans.get(0);
		// The figures fit together as 7000 prepared + 2000 unprepared + 1000 rejected = 10000
		// applied, so the 3000 actually paid is not a fourth part of the sum.
		assertEquals("10000.00", bean.getApplyPayAmount());
		assertEquals("7000.00", bean.getPreparedAmount());
		assertEquals("2000.00", bean.getUnpreparedAmount());
		assertEquals("1000.00", bean.getRejectAmount());
		assertEquals("3000.00", bean.getRealPayAmount());
	}

	@Test
	public void preparationQueriesFindTheClaimsLines() {
		// Built with a claim number and two empty strings; the same claim, FK202611020001, is then
		// asked for through QueryPayPrepareInfo.
		QueryPayPrepareDetailInfo detail = new QueryPayPrepareDetailInfo("FK202611020001", "", "");
		detail.run(null);
		assertTrue(detail.getStatus());

		QueryPayPrepareInfo prepare = new QueryPayPrepareInfo(null, "FK202611020001");
		prepare.payPerpareInfo();
		// The bean is checked through its toString, which must print claimNo= followed by the
		// claim that was asked for.
		assertTrue(prepare.queryPayPrepareInfoBean.toString().contains("claimNo=FK202611020001"));

		PayLineController payLines = new PayLineController();
		// Batch id 4000023 is expected to hold exactly one pay line.
		payLines.queryPayLineInfo(keys("batchId", "4000023"));
		assertEquals(1, payLines.getQueryPayLineInfoJsonArray().length());

		Payment payment = new Payment();
		payment.queryPayPrepareInfo();
		// getResult is JSON text, so the batch number is matched with its quotes, as
		// "batchNo":"PB4000023".
		assertTrue(payment.getResult().contains("\"batchNo\":\"PB4000023\""));

		// Company C002, the 2016-01-01 to 2026-12-31 due range and invoice INV-9007 must match
		// exactly one plan, reported in the remark as "total":1.
		QueryPayPlan plans = new QueryPayPlan("C002", "2016-01-01", "2026-12-31", "INV-9007");
		plans.run(null);
		assertTrue(plans.getStatus());
		assertTrue(plans.getRemark().contains("\"total\":1"));
	}

	@Test
	public void prepareDetailOfAClaimWithoutLinesIsNotFound() {
		QueryPayPrepareDetailInfo detail = new QueryPayPrepareDetailInfo("NO-SUCH-CLAIM", "", "");
		detail.run(null);
		// A claim number with no lines must make the status false, not a true status with an empty
		// list.
		assertFalse(detail.getStatus());
	}

	@Test
	public void payLineDetailBankDataIsUpdated() {
		// Pay-line detail 3001 is updated, then read back through the first line of batch 4000023,
		// whose account number and name must show the new bank data.
		PayLineReadyDetailController controller = new PayLineReadyDetailController("3001");
		controller.run(null);
		assertTrue(controller.getStatus());
		JSONObject line = batch("4000023").getJSONArray("lines").getJSONObject(0);
		assertEquals("40000", line.getString("accountNo"));
		assertEquals("工商银行", line.getString("accountName"));
	}
}
