/*
 * Tests employee and vendor loan claims through the two loan processes, their audit test cases,
 * and Claim's head-and-line save methods called directly. An employee loan is saved with vendor
 * type EMPLOYEE and load type standbyFund, and a vendor loan with VENDOR and projectLoan. Each
 * kind gets one repayment plan. loanClaimOf prepares a Claim by logging in and then loading the
 * admin user and a vendor of the given type, which the save methods read.
 */
package TestCases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;


import org.json.JSONObject;
import org.junit.Test;

import backend.StandInCase;
import com.beans.AdminUserBean;
import coms.AutoException;
import coms.process.EmployeeLoanClaimProcess;
import coms.process.LoginTest;
import coms.process.VendorLoanClaimProcess;
import functions.ems_base_data.Vendor;
import functions.ems_claim.Claim;
import functions.mams_rest.User;

public class LoanClaimApprovalTest extends StandInCase {

	@Test
	public void employeeLoanIsSavedWithItsLineAndRepaymentPlanAndSubmitted() {
		EmployeeLoanClaimProcess process = new EmployeeLoanClaimProcess();
		process.run(keys("categoryName", "员工借款"));
		assertTrue(process.getStatus());
		String claimId = process.getClaimId();
		// The remark format is fixed: claim id, claim number and the amount 8888 in one bracketed
		// string.
		assertEquals("[claimId=" + claimId + ",claimNum=" + process.getClaimNo() + ",amount=8888]", process.getRemark());
		assertEquals("EMPLOYEE", claim(claimId).getString("vendorType"));
		assertEquals("standbyFund", claim(claimId).getString("loadType"));
		assertEquals(1, claimState(claimId).getJSONArray("loanLines").length());
		assertEquals(1, claimState(claimId).getJSONArray("repaymentPlans").length());
		// After submission the task is held by the first approver, auditor01.
		assertEquals("auditor01", claimState(claimId).getJSONObject("task").getString("currentHandler"));
	}

	@Test
	public void vendorLoanIsSavedAsProjectLoanAndSubmitted() {
		VendorLoanClaimProcess process = new VendorLoanClaimProcess();
		process.run(keys("categoryName", "非员工借款"));
		assertTrue(process.getStatus());
		assertEquals("VENDOR", claim(process.getClaimId()).getString("vendorType"));
		assertEquals("projectLoan", claim(process.getClaimId()).getString("loadType"));
		assertEquals(1, claimState(process.getClaimId()).getJSONArray("repaymentPlans").length());
	}

	@Test
	public void unknownLoanCategoryStopsTheClaim() {
		try {
			new EmployeeLoanClaimProcess().run(keys("categoryName", "没有这个借款"));
			fail();
		} catch (AutoException e) {
			// An unknown category name fails at the category lookup, before anything is saved.
			assertTrue(e.getMessage().startsWith("找不到对应的业务大类"));
		}
	}

	@Test
	public void employeeLoanAuditApprovesTheLoan() {
		EmploeeLoanAuditTestcase audit = new EmploeeLoanAuditTestcase();
		audit.run(keys("categoryName", "员工借款"));
		assertTrue(audit.getStatus());
	}

	@Test
	public void vendorLoanAuditApprovesTheLoan() {
		NotEmployeeLoanAuditTestcase audit = new NotEmployeeLoanAuditTestcase();
		audit.run(keys("categoryName", "非员工借款"));
		assertTrue(audit.getStatus());
	}

	static Claim loanClaimOf(String vendorType) {
		// The login comes first, then the user and vendor lookups whose beans Claim must hold
		// before any save.
		new LoginTest().run(keys());
		User user = new User();
		user.admin();
		Vendor vendor = new Vendor();
		vendor.findPagedVendorList(vendorType);
		Claim claim = new Claim();
		claim.setLoginUserBean(user.getUserBean());
		claim.setVendor(vendor.getVendor());
		return claim;
	}

	@Test
	public void loanAndVendorHeadsAreSavedAsValidJson() {
		Claim loan = loanClaimOf("EMPLOYEE");
		loan.loanSaveClaimHeadAndLine("1020001", "员工借款");
		assertTrue(loan.isPassed());
		assertEquals("standbyFund", claim(loan.getClaimId()).getString("loadType"));

		Claim vendorLoan = loanClaimOf("VENDOR");
		vendorLoan.vendorSaveClaimHeadAndLine("1020002", "非员工借款");
		assertTrue(vendorLoan.isPassed());
		JSONObject head = claim(vendorLoan.getClaimId());
		assertEquals("projectLoan", head.getString("loadType"));
		// A vendor loan head carries certificateNo as an empty string rather than leaving it out.
		assertEquals("", head.getString("certificateNo"));
	}

	@Test
	public void vendorHeadKeepsQuotedNamesAndTheApplicantsCompany() {
		Claim vendorLoan = loanClaimOf("VENDOR");
		// The quotes and backslashes in the user and department names must reach the saved JSON
		// unchanged, which shows the head is built with escaping. Among the positional arguments,
		// userName is sixth, company tenth and department twelfth.
		vendorLoan.setLoginUserBean(new AdminUserBean("会计", "测试公司", "1001", "13800000000", "E0001", "张\"三\\", "N",
				"testuser", "", "C001", "2024-01-01", "财务\"部", "testuser@example.com"));
		vendorLoan.getVendor().setVendorName("供应商\"甲\"");
		vendorLoan.vendorSaveClaimHeadAndLine("1020002", "非员工借款");
		assertTrue(vendorLoan.isPassed());
		JSONObject head = claim(vendorLoan.getClaimId());
		assertEquals("张\"三\\", head.getString("applEmpName"));
		assertEquals("财务\"部", head.getString("applOrgDeptName"));
		assertEquals("供应商\"甲\"", head.getString("vendorName"));
		// applOrgCompany comes from the user's company (C001), and ouName comes from its
		// companyDesc.
		assertEquals("C001", head.getString("applOrgCompany"));
		assertEquals("测试公司", head.getString("ouName"));
	}
}
