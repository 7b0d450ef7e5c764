package TestCases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

import backend.StandInCase;
import coms.AutoException;
import coms.process.LoginTest;
import coms.process.Todo;
import coms.process.TravelClaimProcess;
import functions.ems_claim.ClaimProcess;
import functions.ems_process_service.ClaimProcessTaskMgr;

public class TravelClaimApprovalTest extends StandInCase {

	public static TravelClaimProcess travelClaim() {
		TravelClaimProcess process = new TravelClaimProcess();
		// Both the category code and the name are passed; the other test classes use the same pair
		// for this category.
		process.run(keys("categoryCode", "1010001", "categoryName", "差旅事前申请"));
		return process;
	}

	public static Map<Object, Object> claimKeys(TravelClaimProcess process, String amount) {
		// The amount is passed separately from the claim so a test can approve with a value other
		// than the saved one, as the 12000 case does.
		return keys("claimId", process.getClaimId(), "claimNum", process.getClaimNo(), "amount", amount);
	}

	@Test
	public void travelClaimIsSavedWithTheDestinationsHotelStandardAndSubmitted() {
		TravelClaimProcess process = travelClaim();
		assertTrue(process.getStatus());
		// four cities: the destination is 成都, city type 3, whose hotel standard is 350
		assertEquals("350", process.getAmount());
		assertEquals("[claimId=" + process.getClaimId() + ",claimNum=" + claim(process.getClaimId()).getString("claimNo")
				+ ",amount=350]", process.getRemark());
		assertEquals(1, claimState(process.getClaimId()).getJSONArray("travelLines").length());
	}

	@Test
	public void unknownCategoryNameStopsTheClaim() {
		try {
			new TravelClaimProcess().run(keys("categoryName", "没有这个大类"));
			fail();
		} catch (AutoException e) {
			assertTrue(e.getMessage().startsWith("找不到对应的业务大类"));
		}
	}

	@Test
	public void todoApprovesTheUsersTaskAndMovesItOn() {
		TravelClaimProcess process = travelClaim();
		Map<Object, Object> paramMap = claimKeys(process, process.getAmount());
		paramMap.put("userCode", "auditor01");
		Todo todo = new Todo();
		todo.run(paramMap);
		assertTrue(todo.getStatus());
		assertEquals("minister01", claimState(process.getClaimId()).getJSONObject("task").getString("currentHandler"));
	}

	@Test
	public void approvalChainEndsInTheAccountantPool() {
		TravelClaimProcess process = travelClaim();
		AuditProcessTestcase audit = new AuditProcessTestcase();
		audit.run(claimKeys(process, process.getAmount()));
		assertTrue(audit.getStatus());
		assertEquals(Arrays.asList("auditor01", "minister01", "deptmanager01", "generalmanager01", "financemanager01"),
				claimState(process.getClaimId()).getJSONArray("approvedBy").toList());
		// The chain does not finish the claim; it leaves the claim waiting at the pool's draft
		// stage.
		assertEquals("draft", claimState(process.getClaimId()).getString("stage"));
	}

	@Test
	public void amountFromTheLimitGoesToTheSecondGeneralManager() {
		TravelClaimProcess process = travelClaim();
		// claimAmount is raised to 12000 in the backend before the audit, and the same value is
		// passed in. Since 12000 is not below 10000, step four goes to generalmanager02.
		claim(process.getClaimId()).put("claimAmount", "12000");
		AuditProcessTestcase audit = new AuditProcessTestcase();
		audit.run(claimKeys(process, "12000"));
		assertTrue(audit.getStatus());
		assertEquals("generalmanager02", claimState(process.getClaimId()).getJSONArray("approvedBy").get(3));
	}

	@Test
	public void travelAuditRunsTheClaimThroughTheChain() {
		TravelAuditTestcase travelAudit = new TravelAuditTestcase();
		travelAudit.run(keys("categoryName", "差旅事前申请"));
		assertTrue(travelAudit.getStatus());
	}

	@Test
	public void laterTaskLookupsAndApprovalsReportTheirOwnOutcome() {
		TravelClaimProcess claim = travelClaim();
		new LoginTest().run(keys("userCode", "auditor01"));
		ClaimProcessTaskMgr task = new ClaimProcessTaskMgr();
		task.findmytodo(claim.getClaimNo());
		ClaimProcess process = new ClaimProcess();
		// The first submit with the looked-up task passes. Repeating it with the same task and
		// process beans must fail, because by then the task belongs to the next approver.
		process.adminsubmit(claim.getClaimId(), task.getTaskBean(), task.getProcessBean());
		assertTrue(process.isPassed());
		// the task has moved on to the next approver
		process.adminsubmit(claim.getClaimId(), task.getTaskBean(), task.getProcessBean());
		assertFalse(process.isPassed());
		// A new lookup as auditor01 finds no task and sets both beans to null rather than keeping
		// the earlier ones.
		task.findmytodo(claim.getClaimNo());
		assertNull(task.getTaskBean());
		assertNull(task.getProcessBean());
	}
}
