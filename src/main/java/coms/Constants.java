/*
 * Endpoint table for the interface tests: a base URL, login settings, and paths grouped by service
 * for claims, the accountant job pool, payment and value-set lookups. Most entries are paths
 * relative to a host, while a few hold a full address of their own. Every field is public, static
 * and not final, so any caller can read or reassign it at run time, and nothing here joins or
 * checks the strings.
 */
package coms;

public class Constants {
	
	/*****************Url*******************/
    public static String BASE_URL = "http://10.0.49.123";
    /**
     * 登录
     */
    public static String LOGIN_URL = "/mams-rest/sys/login";
    /**
     * 登录-用户名-pass
     */
    public static String USER_CODE = "testuser";

    public static String PASSWORD = "PASSWORD_PLACEHOLDER";

    public static String CAPTCHA = "1";

    /**
     * user
     */
    public static String USER_NAME = "张三";

    /**
     * 费用报销
     */
    public static String SAVE_CLAIM_HEAD_AND_LINE_URL = "/ems-claim/claim/saveClaimHeadAndLine";

    public static String GET_CLAIM_HEAD_AND_LINE_URL = "/ems-claim/claim/getClaimHeadAndLine";

    /**
     * Ends with the query key and '=', so the caller must append the category code directly, with
     * no separator.
     */
    public static String SUB_CATEGORY_URL = "/ems-base-data/category/findSubCategoryByCategoryCode?categoryCode=";/*上一级*/

    public static String FIND_CURRENT_MD_OU_URL = "/ems-base-data/mdOu/findCurrentMdOu";

    /**
     * One of many value-set lookups built from the prefix in VALUE_SET_lIST_URL; only the last
     * segment, the set code, differs, here currency.
     */
    public static String CURRENCY_URL = "/mams-rest/sys/valueset/item/list/currency";

    public static String FIND_CITY_LIST_FOR_TRIP_URL = "/ems-base-data/city/findCityListForTrip";/*行程页面*/

    public static String FIND_ORG_URL = "/mams-rest/org/findOrg";/*组织结构选择*/

    /**
     * Set codes differ in case from entry to entry, here upper case and above lower case, so each
     * is kept exactly as written.
     */
    public static String VEHICLE_Url = "/mams-rest/sys/valueset/item/list/VEHICLE";

    public static String FIND_TRAVEL_STANDARD_URL = "/ems-claim/travel/standard/findTravelStandard";

    public static String VEHICLE_LEVEL_Url = "/mams-rest/sys/valueset/item/list/VEHICLE_LEVEL";

    public static String FIND_PAGED_PROJECT_LIST_URL = "/ems-base-data/project/findPagedProjectList";

    /**
     * Insert and findList here sit under claimTravelInfo, while the LOAN entries use claimLine
     * with the same two actions.
     */
    public static String INSERT_URL = "/ems-claim/claimTravelInfo/insert";

    public static String SUBMIT_PROCESS_URL = "/ems-claim/claimProcess/submitProcess";

    public static String SELECTF_FLOW_PARAM_URL = "/ems-process-service/psc/formproc/pscFormProc/selectFlowParam";

    public static String FIND_LIST_URL = "/ems-claim/claimTravelInfo/findList";

    public static String FIND_SUB_ORG_URL = "/mams-rest/org/findSubOrgs";

    public static String FIND_MY_TODO_URL = "/ems-process-service/claimProcessTaskMgr/findmytodo";

    /**
     * Holds the same path as ADMIN_URL below; the two are separate fields, so reassigning one
     * leaves the other unchanged.
     */
    public static String JOB_ADMIN_URL = "/mams-rest/user/job/admin";

    public static String YES_NO_URL = "/mams-rest/sys/valueset/item/list/YES_NO";

    public static String FIND_CATEGORY_BY_CATEGORY_CODE_URL = "/ems-base-data/category/findCategoryByCategoryCode";

    public static String FIND_PAGED_VENDOR_LIST_URL = "/ems-base-data/vendor/findPagedVendorList";

    public static String CAPITAL_PLAN_URL = "/mams-rest/sys/valueset/item/list/capitalPlan";

    public static String PAYMENT_MODE_URL = "/mams-rest/sys/valueset/item/list/paymentMode";

    public static String PAY_TYPE_URL = "/mams-rest/sys/valueset/item/list/payType";

    public static String QUERY_CLAIM_PAY_PLAN_URL = "/ems-claim/claimPay/queryClaimPayPlan";

    public static String ADMIN_URL = "/mams-rest/user/job/admin";

    public static String LOAN_INSERT_USER_URL = "/ems-claim/claimLine/insert";

    public static String LOAN_FIND_LIST_URL = "/ems-claim/claimLine/findList";

    public static String CLAIM_PAY_PLAN_INSERT_URL = "/ems-claim/claimPay/claimPayPlanInsert";


    /**
     * 工作池
     */
    public static String LIST_URL = "/ems-accountant-job-pool/pool/draft/list";

    /**
     * The draft and review pool paths form matching sets of four (list, grouping, unassigned list
     * and assigning) that differ only in the draft or review segment.
     */
    public static String GROUPING_URL = "/ems-accountant-job-pool/pool/draft/grouping";

    public static String UNASSIGNED_LIST_URL = "/ems-accountant-job-pool/pool/draft/unassigned/list";

    public static String ASSIGNING_URL = "/ems-accountant-job-pool/pool/draft/assigning";

    /**
     * Holds a full address with its own host and port rather than a path, so unlike most entries
     * it is complete without a base.
     */
    public static String GET_TASKS_BY_PROC_INSTID_URL = "http://10.0.49.63:8080/activiti-rest/runtime/getTasksByProcInstId";

    public static String REVIEW_LIST_URL = "/ems-accountant-job-pool/pool/review/list";

    public static String REVIEW_GROUPING_URL = "/ems-accountant-job-pool/pool/review/grouping";

    public static String REVIEW_UNASSIGNED_LIST_URL = "/ems-accountant-job-pool/pool/review/unassigned/list";

    public static String REVIEW_ASSIGNING_URL = "/ems-accountant-job-pool/pool/review/assigning";

    public static String FIND_ACCOUNT_GROUP_WORK_LIST_URL = "/ems-accountant-job-pool/accountGroupWork/findAccountGroupWorkList";

    /**
     * Ends with the groupId query key and '=', so the group id is appended directly;
     * FIND_CREWS_BY_GROUP_ID_URL holds the same path without this query part.
     */
    public static String FIND_CREWS_BY_GROUPID_URL = "/ems-accountant-job-pool/group/findCrewsByGroupId?groupId=";

    /**
     * This path, the next four and FIND_INIT_PAYMENT_PREPARATION_BY_CONDITION_URL also appear in
     * Constants_zy under other names; the two copies are independent fields.
     */
    public static String QUERY_PAY_PLAN_URL = "/ems-claim/payment/plan/queryPlanList";

    public static String MY_HISTORY_TASK_URL = "/ems-process-service/claimProcessTaskMgr/myhistorytask";

    public static String PRE_PARE_INFO_URL = "/ems-payment/payPrepareQuery/queryPayPrepareInfo";

    public static String QUERY_PAY_PREPARE_DETAIL_INFO_URL = "/ems-payment/payPrepareDetailQuery/queryPayPrepareDetailInfo";

    //###############根据传参获取值集下列表############
    public static String GET_PAYMENT_MODE_URL = "/ems-claim/initPaymentPreparation/getPaymentMode/";

    /**
     * Asks for the PAYMENT_MODE set, a different code from paymentMode in PAYMENT_MODE_URL; the
     * two differ only in case and an underscore.
     */
    public static String VALUE_SET_URL = "/mams-rest/sys/valueset/item/list/PAYMENT_MODE";

    public static String VENDOR_TYPE_URL = "/mams-rest/sys/valueset/item/list/vendorType";

    public static String PAY_APPLE_STATUS_URL = "/mams-rest/sys/valueset/item/list/payApplyStatus";

    //#############查询列表结果############
    public static String SELECT_URL = "/ems-payment/payment/config/select";

    public static String PREPARE_SHEET_STATUS_URL = "/mams-rest/sys/valueset/item/list/PREPARE_SHEET_STATUS";

    public static String PAYMENT_METHOD_URL = "/mams-rest/sys/valueset/item/list/PAYMENT_METHOD";

    /**
     * This and the next three entries share one absolute host and port, so moving that service
     * means editing all four.
     */
    public static String SELECT_AMOUNT_OF_BATCH_URL = "http://10.0.49.62:7023/payAmountCalculationOfBatch/selectAmountOfBatch";

    public static String UPDATE_AMOUNT_OF_BATCH_URL = "http://10.0.49.62:7023/payAmountCalculationOfBatch/updateAmountOfBatch";

    public static String SAVE_PAY_LINE_INFO_URL = "http://10.0.49.62:7023/PayBatchController/info/savePayLineInfo";

    public static String PAY_URL = "http://10.0.49.62:7023/payController/pay";

    public static String FIND_ALL_CATEGORY_LIST_URL = "/ems-base-data/category/findAllCategoryList";

    public static String FIND_INIT_PAYMENT_PREPARATION_BY_CONDITION_URL = "/ems-claim/initPaymentPreparation/findInitPaymentPreparationByCondition";

    public static String PREPARE_CREATE_URL = "/ems-payment/payment/prepare/create";

    //### 付款批 ###
    public static String QUERY_PAY_LINE_INFO_URL = "/ems-payment/PayLineController/info/queryPayLineInfo";

    public static String QUERY_PAY_BATCH_INFO_URL = "/ems-payment/PayBatchController/info/queryPayBatchInfo";

    public static String GET_PAY_LINE_DETAILS_BY_GROUP_URL = "/ems-payment/payment/batch/payLineDetail/getPayLineDetailsByGroup";

    public static String PAY_WAY_URL = "/mams-rest/sys/valueset/item/list/payWay";

    public static String FIND_MD_BANK_LIST_BY_CONDITION_URL = "/ems-base-data/mdBank/findMdBankListByCondition";

    public static String QUERY_PAY_INFO_URL = "/ems-claim/payment/pay/info/queryPayInfo";

    //##### 支付信息 #######
    public static String DEFAULT_BANK_INFO_URL = "/ems-claim/paymentInfoQuery/defaultBankInfo";

    public static String DEFAULT_PAYMENT_INFO_URL = "/ems-claim/paymentInfoQuery/defaultPaymentInfo";

    public static String SAVE_PAY_INFO_URL = "/ems-claim/payment/pay/info/savePayInfo";

    public static String FIND_ALL_MD_OU_LIST_URL = "/ems-base-data/mdOu/findAllMdOuList";

    public static String ACCOUNT_GROUP_TYPE_URL = "/mams-rest/sys/valueset/item/list/ACCOUNT_GROUP_TYPE";

    public static String SAVE_2_UPDATE_URL = "/ems-accountant-job-pool/group/save2update";

    /**
     * Ends with '?', so the caller appends the query pairs itself.
     */
    public static String FIND_BY_NAME_OR_TYPE_URL = "/ems-accountant-job-pool/group/findByNameOrType?";

    public static String SAVE_URL = "/ems-accountant-job-pool/accountGroupWork/save";

    /**
     * Bare prefix for value-set lookups; appending a set code gives the full path, for example
     * YES_NO yields the same string as YES_NO_URL.
     */
    public static String VALUE_SET_lIST_URL = "/mams-rest/sys/valueset/item/list/";

    public static String FIND_ALL_ACCOUNTANT_CALENDAR_URL = "/ems-accountant-job-pool/accountantCalendar/findAllAccountantCalendar";

    public static String SET_ACCOUNTANT_CALENDAR_WORK_FLAG_URL = "/ems-accountant-job-pool/accountantCalendar/setAccountantCalendarWorkFlag";

    public static String SET_ACCOUNTANT_CALENDAR_ALL_WORK_TIME_URL = "/ems-accountant-job-pool/accountantCalendar/setAccountantCalendarAllWorkTime";

    /**
     * Off-duty and on-duty lists sit under the same accountantRecord path as
     * ACCOUNTANT_RECORD_SAVE_URL.
     */
    public static String LIST_OFF_DUTY_URL = "/ems-accountant-job-pool/accountantRecord/listOffDuty";

    /**
     * Same path as FIND_CREWS_BY_GROUPID_URL but without the query suffix, so the group id is not
     * part of this string.
     */
    public static String FIND_CREWS_BY_GROUP_ID_URL = "/ems-accountant-job-pool/group/findCrewsByGroupId";

    public static String ACCOUNTANT_RECORD_SAVE_URL = "/ems-accountant-job-pool/accountantRecord/save";

    public static String LIST_ON_DUTY_URL = "/ems-accountant-job-pool/accountantRecord/listOnDuty";

    /**
     * Ends with '/', so the caller appends a final path segment.
     */
    public static String FIND_SUB_EMPLOYEES_URL = "/mams-rest/org/findSubEmployees/";
}
