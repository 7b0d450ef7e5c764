/*
 * STAND-IN: a plain replacement for the expense backend (mams-rest, ems-* services, the payment
 * service), which can't be had here. It is not the real backend: it answers the endpoints this
 * program calls, in the shapes the program reads, from the reference data in backend-data.json,
 * and keeps in memory what is posted so that later calls find it. The program reaches it through
 * the JVM proxy setting (-Dhttp.proxyHost/-Dhttp.proxyPort), so every request arrives with its
 * absolute URL and is dispatched on the path alone.
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONParserConfiguration;
import org.json.JSONTokener;

import com.britevel.mam.AESUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class BackendStandIn {
	public static final int DEFAULT_PORT = 18080;

	/** One request: its path, the part of the path after a prefix route, body and user. */
	public static class Call {
		public String method;
		public String path;
		public String rest;
		public String query;
		public String body;
		public String token;
		public int status = 200;

		/** The body as JSON; a key given twice takes its last value, as the backend's parser does. */
		public JSONObject json() {
			return body == null || body.trim().isEmpty() ? new JSONObject()
					: new JSONObject(new JSONTokener(body), new JSONParserConfiguration().withOverwriteDuplicateKey(true));
		}

		public String param(String name) {
			if (query != null) {
				for (String pair : query.split("&")) {
					if (pair.startsWith(name + "=")) {
						return decode(pair.substring(name.length() + 1));
					}
				}
			}
			return null;
		}
	}

	public interface Route {
		Object answer(Call call) throws Exception;
	}

	final JSONObject data;
	final Map<String, String> sessions = new HashMap<String, String>();
	final Map<String, Route> routes = new HashMap<String, Route>();
	final Map<String, Route> prefixes = new HashMap<String, Route>();
	/** Claim heads by claimId, as saved. */
	final Map<Integer, JSONObject> claims = new HashMap<Integer, JSONObject>();
	/** What the backend keeps beside a claim head: lines, process, current task, approvals, stage. */
	final Map<Integer, JSONObject> claimStates = new HashMap<Integer, JSONObject>();
	/** Accountant groups, each with its crews; their work scopes; records; calendar. */
	final JSONArray groups = new JSONArray();
	final JSONArray groupWorks = new JSONArray();
	final JSONArray accountantRecords = new JSONArray();
	final Map<String, JSONObject> calendar = new HashMap<String, JSONObject>();
	/** Pay-request lines waiting for (status "2") or taken into (status "3") payment preparation. */
	final JSONArray payRequestLines;
	/** Payment batches by payBatchId, each with its lines; pay info saved by pay-request line id. */
	final Map<String, JSONObject> batches = new HashMap<String, JSONObject>();
	final Map<String, JSONObject> payInfos = new HashMap<String, JSONObject>();
	/** The approvals done, each with who did it and when. */
	final JSONArray history = new JSONArray();
	int nextBatchId = 1000000146;
	int nextId = 1000001;
	int claimSeq;
	HttpServer server;

	public BackendStandIn() {
		data = new JSONObject(new JSONTokener(BackendStandIn.class.getResourceAsStream("backend-data.json")));
		payRequestLines = data.getJSONArray("payRequestLines");
		for (Object batch : data.getJSONArray("batches")) {
			batches.put(((JSONObject) batch).getString("payBatchId"), (JSONObject) batch);
		}
		routes();
	}

	void on(String path, Route route) {
		if (path.endsWith("/")) {
			prefixes.put(path, route);
		} else {
			routes.put(path, route);
		}
	}

	void routes() {
		on("/mams-rest/sys/login", c -> login(c));
		on("/mams-rest/user/job/admin", c -> loggedIn(c));
		on("/mams-rest/sys/valueset/item/list/", c -> valueSet(c.rest));
		on("/mams-rest/org/findOrg/", c -> where(data.getJSONArray("orgTree"), "title", c.rest));
		on("/mams-rest/org/findSubOrgs/", c -> where(data.getJSONArray("departments"), "parentId", c.rest));
		on("/mams-rest/org/findSubEmployees/", c -> employees(c.rest));
		on("/ems-base-data/mdOu/findCurrentMdOu", c -> data.getJSONArray("companies"));
		on("/ems-base-data/mdOu/findAllMdOuList", c -> data.getJSONArray("companies"));
		on("/ems-base-data/category/findAllCategoryList", c -> data.getJSONArray("categories"));
		on("/ems-base-data/category/findCategoryByCategoryCode",
				c -> where(data.getJSONArray("categories"), "categoryCode", c.param("categoryCode")));
		on("/ems-base-data/category/findSubCategoryByCategoryCode",
				c -> data.getJSONObject("subCategories").optJSONArray(c.param("categoryCode"), new JSONArray()));
		on("/ems-base-data/city/findCityListForTrip",
				c -> new JSONObject().put("allCityList", data.getJSONArray("cities")));
		on("/ems-base-data/project/findPagedProjectList", c -> paged(data.getJSONArray("projects"), c.json()));
		on("/ems-claim/travel/standard/findTravelStandard", c -> first(
				where(data.getJSONArray("travelStandards"), "areaCode", c.json().getString("areaCode")), c));
		on("/ems-process-service/psc/formproc/pscFormProc/selectFlowParam/", c -> flowForm(c));
		on("/ems-claim/claim/saveClaimHeadAndLine", c -> saveClaim(c));
		on("/ems-claim/payment/plan/queryPlanList", c -> paged(payPlans(c.json().getJSONObject("params")), c.json()));
		on("/ems-claim/claim/getClaimHeadAndLine", c -> claim(c.json().getInt("claimId"), c));
		on("/ems-base-data/vendor/findPagedVendorList", c -> paged(vendors(c.json().getJSONObject("params")), c.json()));
		on("/ems-claim/claimTravelInfo/insert", c -> insertLine(c, "travelLines", "claimTravelInfoId",
				"applyHotelStandard"));
		on("/ems-claim/claimTravelInfo/findList", c -> lines(c, "travelLines"));
		on("/ems-claim/claimLine/insert", c -> insertLine(c, "loanLines", "claimLineId", "applyAmount"));
		on("/ems-claim/claimLine/findList", c -> lines(c, "loanLines"));
		on("/ems-claim/claimPay/claimPayPlanInsert", c -> insertLine(c, "repaymentPlans", "payPlanId", null));
		on("/ems-claim/claimPay/queryClaimPayPlan", c -> lines(c, "repaymentPlans"));
		on("/ems-claim/claimProcess/submitProcess", c -> submit(c));
		on("/ems-process-service/claimProcessTaskMgr/findmytodo", c -> myTodo(c));
		on("/ems-process-service/claimProcessTaskMgr/myhistorytask", c -> myHistory(c));
		on("/ems-payment/payment/config/select", c -> paged(filter(data.getJSONArray("paymentConfigs"),
				c.json().getJSONObject("params"), "companyCode"), c.json()));
		String init = "/ems-claim/initPaymentPreparation/";
		on(init + "findInitPaymentPreparationByCondition", c -> paged(payRequestLines(c.json().getJSONObject("params")), c.json()));
		on(init + "getPaymentMode/", c -> paymentMode(c));
		on("/ems-claim/payment/pay/info/queryPayInfo/", c -> payInfo(c));
		on("/ems-claim/payment/pay/info/savePayInfo", c -> savePayInfo(c.json()));
		on("/ems-claim/paymentInfoQuery/defaultBankInfo", c -> first(where(where(data.getJSONArray("banks"), "compCode",
				c.json().optString("compCode")), "defaultPay", "Y"), c));
		on("/ems-claim/paymentInfoQuery/defaultPaymentInfo", c -> defaultPaymentInfo(c));
		on("/ems-base-data/mdBank/findMdBankListByCondition", c -> paged(banks(c.json().getJSONObject("params")), c.json()));
		on("/ems-payment/payment/prepare/create", c -> createBatch(c));
		on("/ems-payment/PayBatchController/info/queryPayBatchInfo/", c -> batchSummary(batchByNo(c.rest), c));
		on("/ems-payment/payment/batch/payLineDetail/getPayLineDetailsByGroup", c -> batchLines(c));
		on("/ems-payment/PayLineController/info/queryPayLineInfo", c -> paged(payLines(c.json().getJSONObject("params")), c.json()));
		on("/ems-payment/payPrepareDetailQuery/queryPayPrepareDetailInfo", c -> paged(payLines(c.json().getJSONObject("params")), c.json()));
		on("/ems-payment/payPrepareQuery/queryPayPrepareInfo", c -> paged(payLines(c.json().getJSONObject("params")), c.json()));
		on("/payment/prepare/info/queryPayPrepareInfo/", c -> c.rest.isEmpty() ? allBatches()
				: batchSummary(batches.get(c.rest), c));
		on("/payLineReadyDetailController/queryPayLineDetailByPayLineDetailId/", c -> first(where(payLines(new JSONObject()),
				"payLineDetailId", c.rest), c));
		on("/payLineReadyDetailController/updatePayLineDetailBankInfo", c -> updatePayLineBank(c.json()));
		on("/payAmountCalculationOfBatch/selectAmountOfBatch/", c -> batchAmounts(batches.get(c.rest), c));
		on("/payAmountCalculationOfBatch/updateAmountOfBatch/", c -> updateBatchAmounts(c));
		String pool = "/ems-accountant-job-pool/";
		on(pool + "group/save2update", c -> saveGroup(c));
		on(pool + "group/findByNameOrType", c -> newestFirst(where(groups, "groupType", c.param("groupType"))));
		on(pool + "group/findCrewsByGroupId", c -> crews(c.param("groupId")));
		on(pool + "accountGroupWork/save", c -> saveGroupWork(c.json()));
		on(pool + "accountGroupWork/findAccountGroupWorkList", c -> paged(where(groupWorks, "groupType",
				c.json().getJSONObject("params").getString("groupType")), c.json()));
		on(pool + "accountantCalendar/findAllAccountantCalendar", c -> calendar(c.json()));
		on(pool + "accountantCalendar/setAccountantCalendarWorkFlag", c -> setCalendar(c.json()));
		on(pool + "accountantCalendar/setAccountantCalendarAllWorkTime", c -> setCalendar(c.json()));
		on(pool + "accountantRecord/save", c -> saveRecord(c.json()));
		on(pool + "accountantRecord/listOnDuty", c -> paged(records(c.json(), true), c.json()));
		on(pool + "accountantRecord/listOffDuty", c -> paged(records(c.json(), false), c.json()));
		for (String stage : new String[] { "draft", "review" }) {
			on(pool + "pool/" + stage + "/list", c -> poolList(c, stage, "ungrouped"));
			on(pool + "pool/" + stage + "/grouping", c -> poolMove(c, stage, "ungrouped", "grouped", null));
			on(pool + "pool/" + stage + "/unassigned/list", c -> poolList(c, stage, "grouped"));
			on(pool + "pool/" + stage + "/assigning", c -> poolMove(c, stage, "grouped", "assigned", crew(c)));
		}
	}

	// ---------- reference data ----------

	static JSONArray where(JSONArray list, String key, Object value) {
		JSONArray found = new JSONArray();
		for (Object item : list) {
			if (String.valueOf(value).equals(String.valueOf(((JSONObject) item).opt(key)))) {
				found.put(item);
			}
		}
		return found;
	}

	static Object first(JSONArray list, Call c) {
		if (list.isEmpty()) {
			c.status = 404;
			return null;
		}
		return list.get(0);
	}

	/** One page of a list, by the posted page.currentPage and page.pageSize: {"total":n,"list":[…]}. */
	static JSONObject paged(JSONArray list, JSONObject body) {
		JSONObject page = body.optJSONObject("page", new JSONObject());
		int size = page.optInt("pageSize", 10);
		int from = (page.optInt("currentPage", 1) - 1) * size;
		JSONArray rows = new JSONArray();
		for (int i = from; i < list.length() && i < from + size; i++) {
			rows.put(list.get(i));
		}
		return new JSONObject().put("total", list.length()).put("list", rows);
	}

	/** Vendors of the posted type, code, name and business unit. */
	JSONArray vendors(JSONObject params) {
		return filter(data.getJSONArray("vendors"), params, "vendorType", "vendorCode", "vendorName", "buCode");
	}

	/** The rows that match every filter of the posted params (an empty filter matches all). */
	static JSONArray filter(JSONArray rows, JSONObject params, String... keys) {
		JSONArray found = new JSONArray();
		for (Object row : rows) {
			boolean match = true;
			for (String key : keys) {
				match &= matches(params, key, (JSONObject) row);
			}
			if (match) {
				found.put(row);
			}
		}
		return found;
	}

	Object valueSet(String code) {
		JSONArray items = data.getJSONObject("valueSets").optJSONArray(code);
		return items == null ? envelope("1", "值集不存在：" + code, null) : envelope("0", "success", items);
	}

	JSONArray employees(String departmentId) {
		JSONArray employees = new JSONArray();
		for (Object item : where(data.getJSONArray("users"), "departmentId", departmentId)) {
			JSONObject user = (JSONObject) item;
			employees.put(new JSONObject().put("id", user.getString("id")).put("code", user.getString("userCode"))
					.put("title", user.getString("userName")).put("expand", false).put("employee", true)
					.put("orgPath", "/100/" + departmentId + "/" + user.getString("id")));
		}
		return employees;
	}

	/** The flow form of a category: its ids are made from the category code. */
	Object flowForm(Call c) {
		if (where(data.getJSONArray("categories"), "categoryCode", c.rest).isEmpty()) {
			c.status = 404;
			return envelope("1", "业务大类没有流程：" + c.rest, null);
		}
		return envelope("0", "success", form(c.rest));
	}

	static JSONObject form(String categoryCode) {
		return new JSONObject().put("formId", "F-" + categoryCode).put("procdefId", "PD-" + categoryCode)
				.put("formProcNo", "FP-" + categoryCode).put("formUrl", "/claim/" + categoryCode)
				.put("formSetId", "FS-" + categoryCode).put("procdefKey", "KEY-" + categoryCode);
	}

	// ---------- claims, lines and the approval workflow ----------

	/** Pay plans of the posted company, due in the posted range, of the posted invoice number. */
	JSONArray payPlans(JSONObject params) {
		JSONArray found = new JSONArray();
		for (Object item : data.getJSONArray("payPlans")) {
			JSONObject plan = (JSONObject) item;
			String due = plan.getString("payPlandueDate");
			if (matches(params, "ouCode", plan) && matches(params, "invoiceNo", plan)
					&& matches(params, "createdPayRequest", plan)
					&& due.compareTo(params.optString("payPlandueDateFrom")) >= 0
					&& (params.optString("payPlandueDateTo").isEmpty()
							|| due.compareTo(params.getString("payPlandueDateTo")) <= 0)) {
				found.put(plan);
			}
		}
		return found;
	}

	/** Whether a filter is empty or equal to the row's value. */
	static boolean matches(JSONObject filters, String key, JSONObject row) {
		String filter = filters.optString(key);
		return filter.isEmpty() || filter.equals(row.optString(key));
	}

	/**
	 * Saves a claim head: a new one when claimId is absent or unknown, else an update. A payment
	 * request's first save posts its pay plans in payLineJsonData, each of which becomes a
	 * pay-request line (and the plan is marked as requested); its second save posts those lines
	 * back in payRequestLines.
	 */
	Object saveClaim(Call c) {
		JSONObject body = c.json();
		Object planRows = body.remove("payLineJsonData");
		JSONArray postedLines = (JSONArray) body.remove("payRequestLines");
		JSONObject claim = claims.get(body.optInt("claimId", 0));
		if (claim == null) {
			int claimId = nextId++;
			claim = new JSONObject().put("claimId", claimId).put("claimNo", "").put("claimAmount", "0");
			claims.put(claimId, claim);
			claimStates.put(claimId, new JSONObject().put("stage", "new").put("approvedBy", new JSONArray()));
		}
		for (String key : body.keySet()) {
			if (!key.equals("claimId") && !key.equals("claimNo")) {
				Object value = body.get(key);
				claim.put(key, value instanceof Number ? String.valueOf(value) : value);
			}
		}
		JSONObject state = claimStates.get(claim.getInt("claimId"));
		if (planRows != null) {
			double amount = 0;
			for (Object row : new JSONArray(planRows.toString())) {
				JSONObject line = new JSONObject(row.toString());
				line.put("payRequestLineId", nextId++).put("claimId", claim.getInt("claimId"))
						.put("applyAmount", line.get("invoiceAmount"));
				state.append("payRequestLines", line);
				where(data.getJSONArray("payPlans"), "payPlanId", line.get("payPlanId")).getJSONObject(0)
						.put("createdPayRequest", "Y");
				amount += line.getDouble("invoiceAmount");
			}
			claim.put("claimAmount", String.valueOf(amount));
		}
		for (int i = 0; postedLines != null && i < postedLines.length(); i++) {
			JSONObject posted = postedLines.getJSONObject(i);
			for (Object line : where(state.optJSONArray("payRequestLines", new JSONArray()), "payRequestLineId",
					posted.get("payRequestLineId"))) {
				for (String key : posted.keySet()) {
					((JSONObject) line).put(key, posted.get(key));
				}
			}
		}
		return state.has("payRequestLines")
				? new JSONObject(claim, JSONObject.getNames(claim)).put("payRequestLines", state.get("payRequestLines"))
				: claim;
	}

	JSONObject claim(int claimId, Call c) {
		JSONObject claim = claims.get(claimId);
		if (claim == null) {
			c.status = 404;
		}
		return claim;
	}

	/** Stores a line under its claim; the claim's amount becomes the line's amountKey, if one is named. */
	Object insertLine(Call c, String kind, String idKey, String amountKey) {
		JSONObject line = c.json();
		int claimId = line.getInt("claimId");
		JSONObject claim = claim(claimId, c);
		if (claim == null) {
			return null;
		}
		line.put(idKey, nextId++);
		claimStates.get(claimId).append(kind, line);
		if (amountKey != null) {
			claim.put("claimAmount", String.valueOf(line.get(amountKey)));
		}
		return line;
	}

	Object lines(Call c, String kind) {
		int claimId = c.json().getInt("claimId");
		return claim(claimId, c) == null ? null : claimStates.get(claimId).optJSONArray(kind, new JSONArray());
	}

	static JSONObject processReply(String status, String msg, String action, JSONObject claim) {
		JSONObject reply = new JSONObject().put("status", new JSONObject().put("status", status).put("msg", msg));
		if (claim != null) {
			reply.put("baseFlowRequest", new JSONObject().put("actionType", action)
					.put("processInstanceId", "PI-" + claim.get("claimId"))
					.put("variable", new JSONObject().put("claimNo", claim.getString("claimNo"))));
		}
		return reply;
	}

	/** actionType start submits a saved claim; todo approves the logged-in user's current task. */
	Object submit(Call c) {
		JSONObject body = c.json();
		JSONObject request = body.getJSONObject("baseFlowRequest");
		String action = request.getString("actionType");
		JSONObject user = loggedIn(c);
		JSONObject claim = claims.get(body.getJSONObject("formInstance").optInt("claimId", 0));
		c.status = 400;
		if (user == null || claim == null) {
			return processReply("fail", user == null ? "未登录" : "报账单不存在", action, null);
		}
		JSONObject state = claimStates.get(claim.getInt("claimId"));
		if (action.equals("start")) {
			if (!state.getString("stage").equals("new")) {
				return processReply("fail", "报账单已提交", action, claim);
			}
			claim.put("claimNo", "BX" + new SimpleDateFormat("yyyyMMdd").format(new Date())
					+ String.format("%04d", ++claimSeq));
			state.put("stage", "approval").put("submitter", user.getString("userCode"))
					.put("form", form(claim.getString("categoryCode")));
			openApprovalTask(claim, 0);
		} else {
			JSONObject task = state.optJSONObject("task");
			if (task == null || !task.getString("currentTaskID").equals(request.optString("taskId"))
					|| !task.getString("currentHandler").equals(user.getString("userCode"))) {
				return processReply("fail", "没有该用户的待办任务", action, claim);
			}
			state.append("approvedBy", user.getString("userCode"));
			history.put(new JSONObject(task, JSONObject.getNames(task)).put("handler", user.getString("userCode"))
					.put("claimNo", claim.getString("claimNo")).put("categoryName", claim.optString("categoryName"))
					.put("amount", claim.getString("claimAmount")).put("taskName", task.getString("currentTaskName"))
					.put("processTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
			state.remove("task");
			if (state.getString("stage").equals("approval")) {
				int step = state.getInt("step") + 1;
				if (step < data.getJSONObject("workflow").getJSONArray("steps").length()) {
					openApprovalTask(claim, step);
				} else {
					state.put("stage", "draft").put("pool", "ungrouped");
					releaseForPayment(claim, user);
				}
			} else if (state.getString("stage").equals("draft")) {
				state.put("stage", "review").put("pool", "ungrouped");
			} else {
				state.put("stage", "done").remove("pool");
			}
		}
		c.status = 200;
		return processReply("success", "success", action, claim);
	}

	void openApprovalTask(JSONObject claim, int step) {
		JSONObject workflow = data.getJSONObject("workflow");
		JSONObject definition = workflow.getJSONArray("steps").getJSONObject(step);
		String assignee = definition.getString("assignee");
		if (definition.has("assigneeFromLimit")
				&& claim.optDouble("claimAmount", 0) >= workflow.getDouble("amountLimit")) {
			assignee = definition.getString("assigneeFromLimit");
		}
		claimStates.get(claim.getInt("claimId")).put("step", step);
		openTask(claim, definition.getString("actID"), definition.getString("name"), assignee);
	}

	void openTask(JSONObject claim, String actID, String name, String assignee) {
		JSONObject state = claimStates.get(claim.getInt("claimId"));
		int count = state.optInt("taskCount") + 1;
		state.put("taskCount", count);
		state.put("task", new JSONObject().put("currentTaskID", "T-" + claim.get("claimId") + "-" + count)
				.put("actID", actID).put("currentTaskName", name).put("currentHandler", assignee)
				.put("todoDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
	}

	// ---------- payment preparation, batches and pay info ----------

	/** An approved payment request's lines wait for payment preparation. */
	void releaseForPayment(JSONObject claim, JSONObject approver) {
		JSONArray lines = claimStates.get(claim.getInt("claimId")).optJSONArray("payRequestLines");
		for (int i = 0; lines != null && i < lines.length(); i++) {
			JSONObject line = lines.getJSONObject(i);
			payRequestLines.put(new JSONObject().put("payRequestLineId", line.getInt("payRequestLineId"))
					.put("payRequestClaimId", claim.getInt("claimId")).put("payRequestClaimNo", claim.getString("claimNo"))
					.put("payRequestOuCode", claim.optString("ouCode")).put("payRequestOuName", claim.optString("ouName"))
					.put("vendorCode", line.optString("vendorCode")).put("vendorName", line.optString("vendorName"))
					.put("vendorType", "VENDOR").put("vendorSite", "").put("vendorAccountNo", line.optString("vendorAccountNo"))
					.put("vendorAreaCode", "").put("vendorBlankCode", "").put("invoiceNo", line.optString("invoiceNo"))
					.put("applyEmployeeNo", approver.getString("empNo")).put("applyEmployeeName", approver.getString("userName"))
					.put("applyAmount", String.format("%.2f", line.getDouble("invoiceAmount")))
					.put("invoiceAmount", line.get("invoiceAmount")).put("payType", "1").put("paymentMode", "1")
					.put("currencyType", line.optString("currency", "CNY")).put("rhBankCode", "").put("status", "2"));
		}
	}

	/** Pay-request lines of the posted status (or applyStatus), claim number, invoice, vendor and company. */
	JSONArray payRequestLines(JSONObject params) {
		params.put("status", params.optString("status", params.optString("applyStatus")));
		return filter(payRequestLines, params, "status", "payRequestClaimNo", "invoiceNo", "vendorName",
				"payRequestOuCode");
	}

	/** The payment mode of the pay-request line with that invoice number. */
	Object paymentMode(Call c) {
		JSONArray lines = where(payRequestLines, "invoiceNo", c.rest);
		if (lines.isEmpty()) {
			c.status = 404;
			return new JSONObject().put("status", "fail").put("msg", "没有该发票的付款申请：" + c.rest);
		}
		return new JSONObject().put("status", "success").put("dataResult", where(
				data.getJSONObject("valueSets").getJSONArray("PAYMENT_MODE"), "vsiKey", lines.getJSONObject(0).get("paymentMode")));
	}

	/** A pay-request line: a released one, else one of a saved payment request. */
	JSONObject payRequestLine(String payRequestLineId) {
		JSONArray found = where(payRequestLines, "payRequestLineId", payRequestLineId);
		for (JSONObject state : claimStates.values()) {
			found.putAll(where(state.optJSONArray("payRequestLines", new JSONArray()), "payRequestLineId", payRequestLineId));
		}
		return found.optJSONObject(0);
	}

	/** The pay info saved for a pay-request line, else the one its vendor account gives. */
	Object payInfo(Call c) {
		String[] ids = c.rest.split("/");
		JSONObject saved = payInfos.get(ids[0]);
		JSONObject line = payRequestLine(ids[0]);
		if (saved != null || line == null) {
			c.status = saved == null ? 404 : 200;
			return saved;
		}
		return new JSONObject().put("payRequestLineId", line.get("payRequestLineId"))
				.put("payWay", ids.length > 1 ? ids[1] : "").put("accountName", line.optString("vendorName"))
				.put("accountNo", line.optString("vendorAccountNo")).put("amount", line.get("invoiceAmount"));
	}

	Object savePayInfo(JSONObject body) {
		for (Object id : body.getJSONArray("payRequestLineIds")) {
			payInfos.put(String.valueOf(id), body);
		}
		return "UPDATE_SUCCESS";
	}

	/** The pay info last saved for one of the claim's pay-request lines. */
	Object defaultPaymentInfo(Call c) {
		String claimId = String.valueOf(c.json().opt("claimId"));
		JSONObject found = null;
		for (JSONObject info : payInfos.values()) {
			for (Object id : info.getJSONArray("payRequestLineIds")) {
				JSONObject line = payRequestLine(String.valueOf(id));
				if (line != null && claimId.equals(String.valueOf(line.has("claimId") ? line.get("claimId") : line.get("payRequestClaimId")))) {
					found = new JSONObject(info, JSONObject.getNames(info)).put("claimId", Integer.valueOf(claimId));
				}
			}
		}
		if (found == null) {
			c.status = 404;
		}
		return found;
	}

	JSONArray banks(JSONObject params) {
		return filter(data.getJSONArray("banks"), params, "compCode", "compName", "bankName");
	}

	/** A new batch with a pay line for each posted pay-request line that waits for preparation. */
	Object createBatch(Call c) {
		JSONArray ids = c.json().getJSONArray("payRequestIds");
		JSONObject user = loggedIn(c);
		c.status = 200;
		String payBatchId = String.valueOf(nextBatchId++);
		String batchNo = "PB" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + payBatchId;
		JSONObject batch = new JSONObject().put("payBatchId", payBatchId).put("batchNo", batchNo).put("status", "NEW")
				.put("payRequestIds", ids).put("lines", new JSONArray());
		double total = 0;
		for (Object id : ids) {
			JSONArray waiting = where(where(payRequestLines, "payRequestLineId", id), "status", "2");
			if (waiting.isEmpty()) {
				c.status = 400;
				return new JSONObject().put("msg", "付款申请行不能准备付款：" + id);
			}
			JSONObject request = waiting.getJSONObject(0).put("status", "3");
			double amount = request.getDouble("invoiceAmount");
			total += amount;
			int payLineId = nextId++;
			batch.append("lines", new JSONObject().put("payLineId", payLineId).put("payLineDetailId", nextId++)
					.put("batchId", Integer.parseInt(payBatchId)).put("payBatchId", payBatchId).put("batchNo", batchNo)
					.put("branchNo", batchNo).put("branchNO", batchNo).put("payNo", String.valueOf(payLineId))
					.put("payRequestLineId", request.get("payRequestLineId"))
					.put("claimId", String.valueOf(request.get("payRequestClaimId")))
					.put("claimNo", request.getString("payRequestClaimNo")).put("invoiceNo", request.getString("invoiceNo"))
					.put("amount", String.format("%.2f", amount)).put("preparePayAmount", String.format("%.2f", amount))
					.put("applyPaymentAmount", (int) amount).put("unMatchAmount", (int) amount)
					.put("unMathcAmount", (int) amount).put("matchAmount", 0).put("mathcAmount", 0).put("leftAmount", 0)
					.put("rightAmount", 0).put("state", "prepared").put("payStatus", "0").put("status", "0")
					.put("vendorCode", request.getString("vendorCode")).put("vendorName", request.getString("vendorName"))
					.put("vendorType", request.getString("vendorType"))
					.put("accountName", request.getString("vendorName"))
					.put("accountNo", request.getString("vendorAccountNo"))
					.put("companyCode", request.getString("payRequestOuCode"))
					.put("companyName", request.getString("payRequestOuName"))
					.put("payCompany", request.getString("payRequestOuName")).put("payWay", "1").put("payType", "1")
					.put("applyEmpId", request.getString("applyEmployeeNo"))
					.put("apply", request.getString("applyEmployeeName"))
					.put("createdBy", user == null ? "" : user.getString("userCode"))
					.put("createdTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
		}
		batch.put("totalAmount", String.format("%.2f", total));
		batches.put(payBatchId, batch);
		return new JSONObject().put("payBatchId", payBatchId).put("batchNo", batchNo);
	}

	JSONObject batchByNo(String batchNo) {
		for (JSONObject batch : batches.values()) {
			if (batch.getString("batchNo").equals(batchNo)) {
				return batch;
			}
		}
		return null;
	}

	/** A batch without its lines. */
	static Object batchSummary(JSONObject batch, Call c) {
		if (batch == null) {
			c.status = 404;
			return null;
		}
		JSONObject summary = new JSONObject(batch, JSONObject.getNames(batch));
		summary.remove("lines");
		return summary;
	}

	Object allBatches() {
		JSONArray list = new JSONArray();
		for (JSONObject batch : batches.values()) {
			list.put(batchSummary(batch, null));
		}
		return new JSONObject().put("total", list.length()).put("list", list);
	}

	Object batchLines(Call c) {
		String batchId = c.json().optString("batchId");
		JSONObject batch = batches.get(batchId);
		if (batch == null) {
			c.status = 404;
			return null;
		}
		return new JSONObject().put("batchId", batchId).put("list", batch.getJSONArray("lines"));
	}

	/**
	 * The pay lines of every batch, by the posted batch id, claim id or number, invoice, pay plan
	 * and pay-request line; "null" is no filter, as an unset value arrives so.
	 */
	JSONArray payLines(JSONObject params) {
		JSONArray found = new JSONArray();
		for (JSONObject batch : batches.values()) {
			for (Object item : batch.getJSONArray("lines")) {
				JSONObject line = (JSONObject) item;
				boolean match = params.optString("batchId").isEmpty()
						|| params.getString("batchId").equals(batch.getString("payBatchId"));
				for (String key : new String[] { "claimId", "claimNo", "invoiceNo", "payPlanId", "payRequestLineId" }) {
					match &= params.optString(key).equals("null") || matches(params, key, line);
				}
				if (match) {
					found.put(line);
				}
			}
		}
		return found;
	}

	Object updatePayLineBank(JSONObject body) {
		for (Object line : where(where(payLines(new JSONObject()), "payLineDetailId", body.get("payLineDetailId")),
				"batchId", body.get("batchId"))) {
			for (String key : body.keySet()) {
				((JSONObject) line).put(key, body.get(key));
			}
			return new JSONObject().put("status", "200").put("msg", "更新成功");
		}
		return new JSONObject().put("status", "404").put("msg", "付款明细不存在");
	}

	/** A batch's amounts, summed from its lines by their state. */
	static Object batchAmounts(JSONObject batch, Call c) {
		if (batch == null) {
			c.status = 404;
			return null;
		}
		Map<String, Double> sums = new HashMap<String, Double>();
		double applied = 0;
		for (Object item : batch.getJSONArray("lines")) {
			JSONObject line = (JSONObject) item;
			applied += line.getDouble("amount");
			sums.merge(line.getString("state"), line.getDouble("amount"), Double::sum);
		}
		return new JSONObject().put("applyPayAmount", String.format("%.2f", applied))
				.put("unpreparedAmount", String.format("%.2f", sums.getOrDefault("unprepared", 0.0)))
				.put("preparedAmount", String.format("%.2f", sums.getOrDefault("prepared", 0.0) + sums.getOrDefault("paid", 0.0)))
				.put("rejectAmount", String.format("%.2f", sums.getOrDefault("rejected", 0.0)))
				.put("realPayAmount", String.format("%.2f", sums.getOrDefault("paid", 0.0)));
	}

	Object updateBatchAmounts(Call c) {
		Object amounts = batchAmounts(batches.get(c.rest), c);
		if (amounts != null) {
			batches.get(c.rest).put("amounts", amounts);
			return new JSONObject(amounts.toString()).put("status", "200");
		}
		return null;
	}

	// ---------- accountant groups, work scopes, calendar, records and the pool ----------

	/** A new group, with a crew for each member of the posted comma lists, in their order. */
	Object saveGroup(Call c) {
		JSONObject body = c.json();
		JSONObject user = loggedIn(c);
		c.status = 200;
		int groupId = nextId++;
		JSONObject group = new JSONObject(body, "groupName", "groupType", "delFlg", "groupLeaderIdStr",
				"groupLeaderName", "memberTasks", "groupDeptName", "groupDeptId").put("groupId", groupId)
				.put("groupCode", "G" + groupId);
		String[] members = body.getString("groupMembers").split(",");
		String[] names = body.getString("crewNames").split(",");
		String[] codes = body.getString("crewCodes").split(",");
		JSONArray crews = new JSONArray();
		for (int i = 0; i < members.length; i++) {
			crews.put(new JSONObject().put("crewId", nextId++).put("crewEmpId", Integer.parseInt(members[i]))
					.put("crewEmpCode", codes[i]).put("crewEmpName", names[i]).put("groupId", groupId)
					.put("groupCode", "G" + groupId).put("createdBy", user == null ? "" : user.getString("userCode")));
		}
		groups.put(group.put("crews", crews));
		return new JSONObject(group, "groupId", "groupCode", "groupName");
	}

	static JSONArray newestFirst(JSONArray list) {
		JSONArray reversed = new JSONArray();
		for (int i = list.length() - 1; i >= 0; i--) {
			reversed.put(list.get(i));
		}
		return reversed;
	}

	JSONArray crews(String groupId) {
		JSONArray group = where(groups, "groupId", groupId);
		return group.isEmpty() ? new JSONArray() : group.getJSONObject(0).getJSONArray("crews");
	}

	Object saveGroupWork(JSONObject body) {
		if (where(groups, "groupId", body.opt("groupId")).isEmpty()) {
			return new JSONObject().put("stateCode", "404").put("msg", "工作组不存在");
		}
		groupWorks.put(body);
		return new JSONObject().put("stateCode", "200").put("msg", "保存成功");
	}

	/** The calendar days from startDate to endDate. */
	JSONArray calendar(JSONObject body) {
		JSONArray days = new JSONArray();
		for (JSONObject day : calendar.values()) {
			String date = day.getString("workDate");
			if (date.compareTo(body.getString("startDate")) >= 0 && date.compareTo(body.getString("endDate")) <= 0) {
				days.put(day);
			}
		}
		return days;
	}

	/** Sets what is posted on a calendar day; a new day is a working day from Monday to Friday. */
	JSONObject setCalendar(JSONObject body) throws Exception {
		String date = body.getString("workDate");
		JSONObject day = calendar.get(date);
		if (day == null) {
			Calendar weekday = Calendar.getInstance();
			weekday.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
			int dayOfWeek = weekday.get(Calendar.DAY_OF_WEEK);
			day = new JSONObject().put("workDate", date)
					.put("workFlag", dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY ? "0" : "1");
			calendar.put(date, day);
		}
		for (String key : body.keySet()) {
			day.put(key, body.get(key));
		}
		return day;
	}

	Object saveRecord(JSONObject body) {
		body.put("recordId", nextId++);
		accountantRecords.put(body);
		return new JSONObject().put("recordId", body.get("recordId"));
	}

	/** Records on duty (settingDiff "1") or off duty, of the posted group name and group type. */
	JSONArray records(JSONObject body, boolean onDuty) {
		JSONObject params = body.getJSONObject("params");
		JSONArray found = new JSONArray();
		for (Object item : accountantRecords) {
			JSONObject record = (JSONObject) item;
			JSONObject group = where(groups, "groupId", record.get("groupId")).optJSONObject(0, new JSONObject());
			if (record.getString("settingDiff").equals("1") == onDuty && matches(params, "groupName", group)
					&& (params.optString("groupTypeCode").isEmpty()
							|| params.getString("groupTypeCode").equals(record.optString("groupType")))) {
				found.put(new JSONObject(record, JSONObject.getNames(record)).put("groupName", group.optString("groupName")));
			}
		}
		return found;
	}

	/** The claims of a pool stage in a pool state, of the posted claim number. */
	Object poolList(Call c, String stage, String poolState) {
		String claimNum = c.json().getJSONObject("params").optString("claimNum");
		JSONArray rows = new JSONArray();
		for (JSONObject claim : claims.values()) {
			JSONObject state = claimStates.get(claim.getInt("claimId"));
			if (stage.equals(state.optString("stage")) && poolState.equals(state.optString("pool"))
					&& (claimNum.isEmpty() || claimNum.equals(claim.getString("claimNo")))) {
				rows.put(new JSONObject().put("claimNum", claim.getString("claimNo"))
						.put("claimAmount", claim.getString("claimAmount")).put("outCode", claim.optString("ouCode"))
						.put("ouCode", claim.optString("ouCode")).put("ouName", claim.optString("ouName"))
						.put("categoryCode", claim.optString("categoryCode"))
						.put("categoryName", claim.optString("categoryName"))
						.put("applicant", claim.optString("applEmpName"))
						.put("applicationDate", claim.optString("applDate"))
						.put("procTaskInfo", new JSONObject().put("claimId", claim.get("claimId").toString())
								.put("claimNum", claim.getString("claimNo"))
								.put("procesInstanceID", "PI-" + claim.get("claimId")).put("stage", stage)));
			}
		}
		return new JSONObject().put("total", rows.length()).put("list", rows);
	}

	/** The crew the posted userId (a crewId) names, or null. */
	JSONObject crew(Call c) {
		for (Object group : groups) {
			for (Object crew : where(((JSONObject) group).getJSONArray("crews"), "crewId", c.json().opt("userId"))) {
				return (JSONObject) crew;
			}
		}
		return null;
	}

	/**
	 * Moves the posted claims of a pool stage from one pool state to the next; assigning also gives
	 * the crew a to-do for the claim, at the posted activity.
	 */
	Object poolMove(Call c, String stage, String from, String to, JSONObject crew) {
		JSONArray infos = c.json().getJSONArray("claimProcTaskInfoList");
		if (to.equals("assigned") && crew == null) {
			c.status = 400;
			return new JSONObject().put("stateCode", "400").put("msg", "组员不存在");
		}
		for (int i = 0; i < infos.length(); i++) {
			JSONObject info = infos.getJSONObject(i);
			JSONObject claim = claims.get(info.getInt("claimId"));
			JSONObject state = claim == null ? null : claimStates.get(claim.getInt("claimId"));
			if (state == null || !stage.equals(state.optString("stage")) || !from.equals(state.optString("pool"))) {
				c.status = 400;
				return new JSONObject().put("stateCode", "400").put("msg", "报账单不在" + stage + "池的" + from + "中");
			}
			state.put("pool", to);
			if (crew != null) {
				openTask(claim, info.getString("actID"), stage.equals("draft") ? "会计初审" : "会计复核",
						crew.getString("crewEmpCode"));
			}
		}
		return new JSONObject().put("stateCode", "200").put("msg", "success");
	}

	/** The tasks the logged-in user handled on the posted days (startapplyDate to endapplyDate). */
	Object myHistory(Call c) {
		JSONObject user = loggedIn(c);
		if (user == null) {
			return null;
		}
		JSONObject params = c.json().getJSONObject("params");
		String from = params.optString("startapplyDate");
		String to = params.optString("endapplyDate");
		JSONArray rows = new JSONArray();
		for (Object item : where(history, "handler", user.getString("userCode"))) {
			String day = ((JSONObject) item).getString("processTime").substring(0, 10);
			if (day.compareTo(from) >= 0 && (to.isEmpty() || day.compareTo(to) <= 0)) {
				rows.put(item);
			}
		}
		return paged(rows, c.json());
	}

	/** The logged-in user's open tasks, filtered by the claim number posted in params.result[0]. */
	Object myTodo(Call c) {
		JSONObject user = loggedIn(c);
		if (user == null) {
			return null;
		}
		JSONArray filters = c.json().getJSONObject("params").optJSONArray("result", new JSONArray());
		String claimNo = filters.isEmpty() ? "" : filters.getJSONObject(0).optString("claimNo");
		JSONArray rows = new JSONArray();
		for (JSONObject claim : claims.values()) {
			JSONObject state = claimStates.get(claim.getInt("claimId"));
			JSONObject task = state.optJSONObject("task");
			if (task == null || !task.getString("currentHandler").equals(user.getString("userCode"))
					|| !(claimNo.isEmpty() || claimNo.equals(claim.getString("claimNo")))) {
				continue;
			}
			JSONObject row = new JSONObject(task, JSONObject.getNames(task));
			JSONObject submitter = user(state.getString("submitter"));
			JSONObject form = state.getJSONObject("form");
			row.put("claimNo", claim.getString("claimNo")).put("submitter", submitter.getString("userName"))
					.put("ouCode", claim.optString("ouCode")).put("ouName", claim.optString("ouName"))
					.put("categoryName", claim.optString("categoryName"))
					.put("catalogyCode", claim.optString("categoryCode")).put("amount", claim.getString("claimAmount"))
					.put("procesInstanceID", "PI-" + claim.get("claimId")).put("applyDate", claim.optString("applDate"))
					.put("processVariables", new JSONArray().put(new JSONObject().put("formId", form.getString("formId"))
							.put("processDefinitionId", form.getString("procdefId"))
							.put("procDefId", form.getString("procdefId")).put("porcSetKey", form.getString("procdefKey"))
							.put("formSetId", form.getString("formSetId")).put("procStartUser", submitter.getString("userCode"))
							.put("procStartUserName", submitter.getString("userName"))));
			rows.put(row);
		}
		return new JSONObject().put("total", rows.length()).put("list", rows);
	}

	// ---------- login and users ----------

	Object login(Call c) throws Exception {
		Cipher cipher = Cipher.getInstance(AESUtil.TRANSFORMATION);
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AESUtil.KEY.getBytes(StandardCharsets.UTF_8), "AES"));
		byte[] plain = cipher.doFinal(java.util.Base64.getDecoder().decode(c.json().getString("params")));
		JSONObject credentials = new JSONObject(new String(plain, StandardCharsets.UTF_8));
		JSONObject user = user(credentials.optString("userCode"));
		if (user == null) {
			return envelope("1", "用户不存在", null);
		}
		if (!data.getString("password").equals(credentials.optString("password"))) {
			return envelope("2", "用户名或密码错误", null);
		}
		String token = UUID.randomUUID().toString();
		sessions.put(token, user.getString("userCode"));
		return envelope("0", "登录成功", new JSONObject().put("crctoken", token));
	}

	JSONObject user(String userCode) {
		for (Object user : data.getJSONArray("users")) {
			if (((JSONObject) user).getString("userCode").equals(userCode)) {
				return (JSONObject) user;
			}
		}
		return null;
	}

	/** The logged-in user, or null when the request carries no valid token. */
	JSONObject loggedIn(Call c) {
		String userCode = c.token == null ? null : sessions.get(c.token);
		if (userCode == null) {
			c.status = 401;
			return null;
		}
		return user(userCode);
	}

	static JSONObject envelope(String statusCode, String msg, Object dataResult) {
		JSONObject reply = new JSONObject().put("statusCode", statusCode).put("msg", msg);
		return dataResult == null ? reply : reply.put("dataResult", dataResult);
	}

	// ---------- HTTP ----------

	static String decode(String text) {
		try {
			return URLDecoder.decode(text, "UTF-8");
		} catch (Exception e) {
			return text;
		}
	}

	synchronized void handle(HttpExchange exchange) {
		try {
			Call c = new Call();
			c.method = exchange.getRequestMethod();
			c.path = exchange.getRequestURI().getRawPath();
			c.query = exchange.getRequestURI().getRawQuery();
			c.token = exchange.getRequestHeaders().getFirst(frame.HttpHelper.TOKEN_HEADER);
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			c.body = new String(body.toByteArray(), StandardCharsets.UTF_8);
			Object reply;
			Route route = routes.get(c.path);
			if (route == null) {
				String best = null;
				for (String prefix : prefixes.keySet()) {
					if (c.path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
						best = prefix;
					}
				}
				if (best != null) {
					route = prefixes.get(best);
					c.rest = decode(c.path.substring(best.length()));
				}
			}
			try {
				if (route == null) {
					c.status = 404;
					reply = new JSONObject().put("msg", "no such endpoint: " + c.path);
				} else {
					reply = route.answer(c);
				}
			} catch (Exception e) {
				c.status = 500;
				reply = new JSONObject().put("msg", String.valueOf(e));
			}
			if (reply == null) {
				reply = new JSONObject().put("msg", c.status == 401 ? "未登录" : "not found");
			}
			System.out.println("[stand-in] " + c.method + " " + c.path + " -> " + c.status);
			byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
			exchange.sendResponseHeaders(c.status, bytes.length);
			OutputStream out = exchange.getResponseBody();
			out.write(bytes);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			exchange.close();
		}
	}

	/** Starts serving on the port (0: a free one) of 127.0.0.1 and returns the port. */
	public int start(int port) throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws Exception {
		int port = new BackendStandIn().start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
		System.out.println("[stand-in] backend stand-in listening on 127.0.0.1:" + port
				+ "; run the program with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port);
	}
}
