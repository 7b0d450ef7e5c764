/*
 * Integration tests for the accountant job pool, run against the in-process test backend that
 * StandInCase starts. Most tests create a new work group with addGroup and then read the backend's
 * newest group, so they rely on each new group being appended last. Pool claims come from the
 * travel-claim helpers, either just submitted or first taken through the five approvals. Draft
 * assignment (actId 1) moves a claim to "review", and the second stage (actId 2) moves it to
 * "done". Failure paths are checked through AutoException messages.
 */
package TestCases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

import backend.StandInCase;
import coms.AutoException;
import coms.TestDateString;
import coms.process.AccountantCalendarProcess;
import coms.process.AccountingPoolProcess;
import coms.process.AddGroupProcess;
import coms.process.AddGroupWorkProcess;
import coms.process.TravelClaimProcess;
import frame.HttpHelper;
import functions.ems_accountant_job_pool.AccountGroupWork;
import functions.ems_accountant_job_pool.AccountantRecord;

public class AccountantPoolTest extends StandInCase {

	/**
	 * Runs AddGroupProcess for the given group type and checks its status and that its remark is
	 * exactly "[groupName=<name>]". The returned name is what later steps search by.
	 */
	static String addGroup(String groupType) {
		AddGroupProcess process = new AddGroupProcess();
		process.run(keys("groupType", groupType));
		assertTrue(process.getStatus());
		assertEquals("[groupName=" + process.getGroupName() + "]", process.getRemark());
		return process.getGroupName();
	}

	/** A travel claim that has been through the five approvals, as Test.main makes it. */
	static TravelClaimProcess approvedClaim() {
		// The claim comes back already submitted; AuditProcessTestcase then approves it using the
		// claim's own amount.
		TravelClaimProcess claim = TravelClaimApprovalTest.travelClaim();
		new AuditProcessTestcase().run(TravelClaimApprovalTest.claimKeys(claim, claim.getAmount()));
		return claim;
	}

	@Test
	public void groupIsSavedWithTheDepartmentsEmployeesAsCrew() {
		String groupName = addGroup("0");
		JSONObject group = newestGroup();
		assertEquals(groupName, group.getString("groupName"));
		assertEquals("0", group.getString("groupType"));
		// Only the first crew entry is checked, and it must be accountant01.
		assertEquals("accountant01", group.getJSONArray("crews").getJSONObject(0).getString("crewEmpCode"));
	}

	@Test
	public void workScopeIsSavedForTheNamedGroup() {
		String groupName = addGroup("1");
		AddGroupWorkProcess process = new AddGroupWorkProcess();
		process.run(keys("groupName", groupName, "groupType", "1", "categoryCode", "1010001", "categoryName", "差旅事前申请"));
		assertTrue(process.getStatus());
		assertEquals(String.valueOf(newestGroup().getInt("groupId")), process.getGroupId());

		AccountGroupWork groupWork = new AccountGroupWork();
		groupWork.findAccountGroupWorkList(1);
		assertTrue(groupWork.status);
		assertTrue(groupWork.getResult().contains(groupName));
	}

	@Test
	public void calendarMakesTodayAWorkingDayWithTheDefaultTimes() throws Exception {
		// Today's workFlag is reset to 0 first, so the assertion proves the process sets it to 1
		// and does not merely find it left at 1 by an earlier test.
		HttpHelper.post("{\"workDate\":\"" + TestDateString.today() + "\",\"workFlag\":\"0\"}",
				"/ems-accountant-job-pool/accountantCalendar/setAccountantCalendarWorkFlag");
		AccountantCalendarProcess process = new AccountantCalendarProcess();
		process.run(keys());
		assertTrue(process.getStatus());
		JSONObject today = calendarDay(TestDateString.today());
		assertEquals("1", today.getString("workFlag"));
		assertEquals("00:01", today.getString("workStime"));
		assertEquals("23:59", today.getString("workEtime2"));
	}

	@Test
	public void cashierTeamConfigurationGivesTheNewGroup() {
		TravelClaimProcess claim = TravelClaimApprovalTest.travelClaim();
		AccountingPoolConfigTestcase config = new AccountingPoolConfigTestcase();
		// The configuration step takes the org bean and company of a newly saved travel claim. It
		// must report the id of the group it has just created, which is the backend's newest
		// group.
		config.run(keys("groupType", "0", "applyOrg", claim.getApplyOrgBean(), "applyCompany", claim.getApplyCompany()));
		assertTrue(config.getStatus());
		assertEquals(String.valueOf(newestGroup().getInt("groupId")), config.getGroupId());
	}

	@Test
	public void poolAssignmentAndApprovalTakeTheClaimThroughBothStages() {
		TravelClaimProcess claim = approvedClaim();
		addGroup("0");
		String groupId = String.valueOf(newestGroup().getInt("groupId"));
		// One map serves both stages; only actId changes, from "1" to "2".
		Map<Object, Object> paramMap = keys("claimNum", claim.getClaimNo(), "claimId", claim.getClaimId(), "groupId",
				groupId, "actId", "1");
		AccountingAssignAuditTestcase draft = new AccountingAssignAuditTestcase();
		draft.run(paramMap);
		assertTrue(draft.getStatus());
		assertEquals("review", claimState(claim.getClaimId()).getString("stage"));

		paramMap.put("actId", "2");
		AccountingPoolProcess review = new AccountingPoolProcess();
		review.run(paramMap);
		assertTrue(review.getStatus());
		assertEquals("done", claimState(claim.getClaimId()).getString("stage"));
		// The five approvals fill indexes 0 to 4 and each pool stage adds one entry, so index 6
		// holds the review-stage approver.
		assertEquals("accountant01", claimState(claim.getClaimId()).getJSONArray("approvedBy").get(6));
	}

	@Test
	public void poolProcessStopsWhenTheLoginFails() {
		try {
			// With a wrong password the process must throw a message starting "登录失败" before it
			// reaches the claim.
			new AccountingPoolProcess().run(keys("password", "wrong", "claimNum", "x", "actId", "1"));
			fail();
		} catch (AutoException e) {
			assertTrue(e.getMessage().startsWith("登录失败"));
		}
	}

	@Test
	public void endToEndRunPassesBothPoolStages() {
		// Runs the whole scripted flow. The claim it created is taken to be the one with the
		// largest id held by the backend.
		TestCases.Test.main(new String[0]);
		String claimId = String.valueOf(Collections.max(standInClaimIds()));
		assertEquals("done", claimState(claimId).getString("stage"));
		// Seven approvers: five from the approval chain plus one for each pool stage.
		assertEquals(7, claimState(claimId).getJSONArray("approvedBy").length());
	}

	@Test
	public void accountantRecordsAreListedOnAndOffDuty() {
		String groupName = addGroup("0");
		AccountantRecord record = new AccountantRecord();
		// A record saved with last argument "1" is listed once by a query whose first argument is
		// "1". A query with "0" gives null rather than an empty list.
		record.save("0", groupName, "会计二", "2026-12-17 09:00", "2026-12-17 18:00", "1");
		assertTrue(record.status);
		assertEquals(1, new AccountantRecord().listOffOrOnDuty("1", groupName, "0").size());
		assertEquals("accountant02",
				new AccountantRecord().listOffOrOnDuty("1", groupName, "0").get(0).getString("crewEmpCode"));
		assertNull(new AccountantRecord().listOffOrOnDuty("0", groupName, "0"));

		// an unknown crew name is saved with empty crew fields; a later query without rows keeps none
		record.save("0", groupName, "没有这个人", "2026-12-17 09:00", "2026-12-17 18:00", "0");
		assertTrue(record.status);
		assertEquals("", newestRecord().getString("crewEmpCode"));
		// The same instance is queried twice, which shows that a query with no rows returns null
		// even after an earlier query on it returned rows. The second record, saved with "0",
		// leaves the count at one.
		AccountantRecord listing = new AccountantRecord();
		assertEquals(1, listing.listOffOrOnDuty("1", groupName, "0").size());
		assertNull(listing.listOffOrOnDuty("1", "没有这个小组", "0"));
	}

	@Test
	public void crewLookupOfAnEmptyGroupGivesNoEarlierMember() {
		addGroup("0");
		AccountGroupWork groupWork = new AccountGroupWork();
		// For the new group, get returns a crew bean whose code is accountant01. An unknown id
		// gives null instead of a member found earlier.
		assertEquals("accountant01", groupWork.get(String.valueOf(newestGroup().getInt("groupId"))).getCrewEmpCode());
		assertNull(groupWork.get("999999"));
	}

	@Test
	public void poolStepsOfAnyOtherActIdAssignAsTheDraftStage() {
		TravelClaimProcess claim = approvedClaim();
		addGroup("0");
		AccountingPoolProcess process = new AccountingPoolProcess();
		// actId "3" is neither 1 nor 2 and is handled like the draft stage, leaving the claim at
		// "review".
		process.run(keys("claimNum", claim.getClaimNo(), "claimId", claim.getClaimId(), "groupId",
				String.valueOf(newestGroup().getInt("groupId")), "actId", "3"));
		assertTrue(process.getStatus());
		assertEquals("review", claimState(claim.getClaimId()).getString("stage"));
	}

	@Test
	public void poolStepsStopWhenTheClaimIsNotInThePool() {
		try {
			// An unknown claim number must fail with exactly "没有找到报账单：" followed by that number.
			new AccountingPoolProcess().run(keys("claimNum", "NO-SUCH-CLAIM", "actId", "1", "groupId", "999999"));
			fail();
		} catch (AutoException e) {
			assertEquals("没有找到报账单：NO-SUCH-CLAIM", e.getMessage());
		}
	}
}
