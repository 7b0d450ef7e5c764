/*
 * Checks the pay-info calls of the claim module. Payment saves pay info for a pay-request line and
 * reads it back, and PaymentInfoQuery gives a claim's default pay way and a company's bank.
 * InitPaymentPreparation and MdBank then read modes, banks and lines by their filters. Two cases
 * run a query that finds rows and then, on the same object, one that finds none, and expect the
 * second to leave nothing from the first.
 */
package functions.ems_claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

import backend.StandInCase;
import functions.ems_base_data.MdBank;

public class PayInfoTest extends StandInCase {

	@Test
	public void payInfoIsSavedAndReadBack() {
		Payment payment = new Payment();
		// Each field set to "\"\"" is passed as a string of two quote marks, not as an empty
		// string.
		payment.savePayInfo(keys("amount", "2600.00", "payWay", "3", "paymentMode", "1", "payRequestLineIds", "502",
				"accountName", "测试供应商有限公司", "accountNo", "6222000000000777", "configFileCode", "\"\"", "payTp",
				"\"\"", "tpCode", "\"\"", "settleType", "\"\"", "remittanceSpeed", "\"\"", "transfersType", "\"\"",
				"fundPlan", "\"\""));
		// status is a public field read directly; it is true only when the save went through.
		assertTrue(payment.status);
		// The pay info is read back by the same line id, 502, that was saved, with the same pay
		// way, 3.
		assertEquals("6222000000000777",
				payment.queryPayInfo(keys("payRequestLineId", "502", "payWay", "3")).getString("accountNo"));

		PaymentInfoQuery query = new PaymentInfoQuery();
		// Expects the pay way 3 saved above, so this check depends on the save at the start of the
		// method.
		assertEquals("3", query.defaultPaymentInfo(keys("claimId", "900002")).getString("payWay"));
		assertEquals("中国工商银行", query.defaultBankInfo(keys("compCode", "C001")).getString("bankName"));
	}

	@Test
	public void paymentModeAndBankAreReadForTheirFilter() {
		InitPaymentPreparation preparation = new InitPaymentPreparation("INV-8001");
		preparation.getPaymentMode();
		// result is the reply kept as text, so a plain contains check finds the mode name in it.
		assertTrue(preparation.result.contains("对公"));

		// two banks of C001: the seeded pick is the second
		assertEquals("中国银行", new MdBank().getBank(keys("compCode", "C001")).getBankName());
		// a company without banks gives none, and a later search keeps no earlier banks
		assertNull(new MdBank().getBank(keys("compCode", "C999")));
		// One MdBank instance serves both searches, so the null here is the result of the second
		// search itself and not an empty list left from a new object.
		MdBank banks = new MdBank();
		assertEquals(2, banks.findMdBankListByCondition(keys("compCode", "C001")).length());
		assertNull(banks.findMdBankListByCondition(keys("compCode", "C999")));
	}

	/**
	 * Builds plan-query keys for one company over a due-date range of 2016-01-01 to 2026-12-31,
	 * wide enough that the company decides which plans match.
	 */
	static Map<Object, Object> plans(String ouCode) {
		return keys("ouCode", ouCode, "payPlandueDateFrom", "2016-01-01", "payPlandueDateTo", "2026-12-31");
	}

	@Test
	public void planQueryWithoutRowsKeepsNoEarlierRows() {
		Payment payment = new Payment();
		payment.queryPlanList(plans("C002"));
		assertEquals(1, payment.getQueryPlanJSONObjects().size());
		// The second query on the same Payment must replace the one C002 row, so both the list
		// size and the record count drop to 0.
		payment.queryPlanList(plans("C999"));
		assertEquals(0, payment.getQueryPlanJSONObjects().size());
		assertEquals(0, payment.getRecordCount());
	}

	@Test
	public void preparationQueryThatFindsNothingKeepsNoEarlierRows() {
		InitPaymentPreparation preparation = new InitPaymentPreparation("INV-8001");
		// A null condition is expected to list at least one row, which the next search then has to
		// clear.
		preparation.findInitPaymentPreparationByCondition(null);
		assertTrue(preparation.getInitPaymentPreparations().length() > 0);
		preparation.findInitPaymentPreparationByCondition(keys("payRequestClaimNo", "NO-SUCH-CLAIM"));
		// A search with no hits must leave the list null, not the rows of the search above.
		assertNull(preparation.getInitPaymentPreparations());
	}
}
