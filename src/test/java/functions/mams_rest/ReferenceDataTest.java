/*
 * Checks the reference-data reads (value sets, categories, currencies, organisations and vendors)
 * and an approver's task history. Each InterTest step is run with a null argument through the run
 * helper and judged by its status and the fields it fills. One case points a static URL at an
 * unknown value set for its duration. The history case captures standard output to find the claim
 * number among the printed rows.
 */
package functions.mams_rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;

import backend.StandInCase;
import com.beans.CategoryBean;
import coms.Constants;
import coms.TestDateString;
import coms.process.LoginTest;
import coms.process.TravelClaimProcess;
import frame.InterTest;
import functions.MyHistoryTask;
import functions.ems_base_data.Category;
import functions.ems_base_data.Vendor;
import functions.ems_payment.PaymentConfig;
import TestCases.AuditProcessTestcase;
import TestCases.TravelClaimApprovalTest;

public class ReferenceDataTest extends StandInCase {

	/**
	 * Runs the step with a null argument and returns the same object, so a test can assert on its
	 * status or cast it to read the fields it filled.
	 */
	static InterTest run(InterTest step) {
		step.run(null);
		return step;
	}

	@Test
	public void referenceDataReadsFillTheirLists() {
		assertTrue(run(new ValuesetItemList()).getStatus());
		assertTrue(run(new VendorType()).getStatus());
		assertTrue(run(new PaymentConfig()).getStatus());
		assertTrue(run(new PrepartSheetSatatus()).getStatus());
		assertTrue(run(new PaymentMethod()).getStatus());
		// The cast is needed to reach payApplyStatusBeans, a field of PayApplyStatus that
		// InterTest does not have.
		PayApplyStatus payApplyStatus = (PayApplyStatus) run(new PayApplyStatus());
		assertTrue(payApplyStatus.getStatus());
		assertEquals("草稿", payApplyStatus.payApplyStatusBeans.get(0).getVsiValue());
	}

	@Test
	public void unknownValueSetLeavesTheListUnfilled() {
		// VENDOR_TYPE_URL is a mutable static, so it is saved first, pointed at a value set that
		// does not exist, and put back in finally. This way later tests see the first URL even
		// when an assertion here fails.
		String url = Constants.VENDOR_TYPE_URL;
		Constants.VENDOR_TYPE_URL = Constants.VALUE_SET_lIST_URL + "NO_SUCH_SET";
		try {
			VendorType vendorType = (VendorType) run(new VendorType());
			assertFalse(vendorType.getStatus());
			// A failed read must leave the bean list null, not an empty list.
			assertNull(vendorType.vendorTypeBeans);
		} finally {
			Constants.VENDOR_TYPE_URL = url;
		}
	}

	@Test
	public void categoriesAreListedAndBuiltWithTheirParents() {
		Category category = new Category();
		category.findAllCategoryList();
		// A full path is a parent name, "->" and a child name; an unknown parent gives null rather
		// than a child of the same name under another parent.
		assertEquals(7, category.getAllCategories().size());
		assertEquals("1020001", category.getCategoryByFullPath("借款->员工借款").getCategoryCode());
		assertNull(category.getCategoryByFullPath("没有这个大类->员工借款"));
		// A fresh Category builds the tree; its entry at index 1 is expected to be a child whose
		// parentCode is 1010.
		CategoryBean travel = new Category().buildCategoryTree().get(1);
		assertEquals("差旅事前申请", travel.getCategoryName());
		assertEquals("1010", travel.getParentCode());
	}

	@Test
	public void lookupsReadWhatTheStandInHolds() {
		Sys sys = new Sys();
		// Each Sys lookup fills a field or a pick first, and the getters read what it filled, so
		// the calls must come before the checks.
		sys.currency();
		assertEquals(2, sys.currencies.size());
		sys.capitalPlan();
		// each pick is a random entry of its value set
		assertTrue(Arrays.asList("一次性还款", "分期还款").contains(sys.getCapitalPlan().getVsiValue()));
		sys.payType();
		assertTrue(Arrays.asList("对公", "对私", "预付").contains(sys.getPayType().getVsiValue()));
		sys.paymentMethod();
		assertTrue(Arrays.asList("对公", "对私").contains(sys.getPaymentMode().getVsiValue()));
		// accountGroupType returns its list directly, and the second entry is expected to be the
		// cashier-payment group.
		assertEquals("出纳付款", sys.accountGroupType().get(1).getVsiValue());

		Org org = new Org();
		assertEquals(3, org.getUsers("测试公司", "财务部").size());
		// findSubOrgsById("100") gives the departments under org 100, and getOrgByName picks 总经办
		// among them by name.
		assertEquals("1003", org.getOrgByName(org.findSubOrgsById("100"), "总经办").getId());
		assertEquals("财务部", org.getRandomOrg("测试公司", "财务部").getTitle());
		// An unknown company gives null rather than an org of the same department name elsewhere.
		assertNull(org.getRandomOrg("没有这个公司", "财务部"));

		Vendor vendor = new Vendor();
		vendor.paymentVendor();
		assertEquals("V0001", vendor.getVendor().getVendorCode());
	}

	/**
	 * Swaps System.out for a buffer while the call runs and puts it back in finally, even if the
	 * call throws, then returns the text that was printed.
	 */
	static String printed(Runnable call) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			call.run();
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test
	public void historyListsTheApproversTasksOfThePostedDays() {
		// A travel claim is made and taken through the audit process, then minister01 logs in, so
		// the history is read as that user.
		TravelClaimProcess claim = TravelClaimApprovalTest.travelClaim();
		new AuditProcessTestcase().run(TravelClaimApprovalTest.claimKeys(claim, claim.getAmount()));
		new LoginTest().run(keys("userCode", "minister01"));
		// Today is used for both ends of the range, since the approval above was made during this
		// test.
		String today = TestDateString.today();
		MyHistoryTask history = new MyHistoryTask(today, today, null);
		// The history step shows its rows only by printing them, so the claim number is looked for
		// in the captured output.
		assertTrue(printed(() -> history.run(null)).contains(claim.getClaimNo()));
		assertTrue(history.getStatus());
		// A range in early 2020 must not list the claim handled today.
		assertFalse(printed(() -> new MyHistoryTask("2020-01-01", "2020-01-02", null).run(null))
				.contains(claim.getClaimNo()));
	}
}
