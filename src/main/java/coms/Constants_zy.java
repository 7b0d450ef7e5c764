/*
 * Second endpoint table for the payment-plan and payment-preparation steps, whose numbered
 * comments give their order. Several paths repeat entries in Constants under other field names, so
 * changing one table leaves the other as it was.
 */
package coms;

public class Constants_zy {

    /**
     * 8- 付款计划获取
     * 获取付款计划
     */
    public static String queryPayPlanUrl = "/ems-claim/payment/plan/queryPlanList";
    /**
     * 9- 我的历史任务
     */
    public static String myHistoryTaskUrl = "/ems-process-service/claimProcessTaskMgr/myhistorytask";
    /**
     * 10- 付款准备单方法 创建付款准备单
     */
    //创建付款准备单 初始化//查询id
    public static String prePareInfoUrl = "/ems-payment/payPrepareQuery/queryPayPrepareInfo";
    //创建付款准备单 查询《未达成》的付款计划
    public static String findInitPaymentPreparationByConditionUrl = "/ems-claim/initPaymentPreparation/findInitPaymentPreparationByCondition";

    /**
     * 11- 创建付款准备单从详情入下
     */
    public static String queryPayPrepareDetailInfoUrl = "/ems-payment/payPrepareDetailQuery/queryPayPrepareDetailInfo";
    public static String getPaymentModeUrl = "/ems-claim/initPaymentPreparation/getPaymentMode/";
    /**
     * This and the next two paths start at the controller segment with no service segment before
     * it, and two of them end in '/' so a value is appended.
     */
    public static String queryPayPrepareInfoUrl = "/payment/prepare/info/queryPayPrepareInfo/";
    public static String queryPayLineDetailByPayLineDetailIdUrl = "/payLineReadyDetailController/queryPayLineDetailByPayLineDetailId/";
    public static String updatePayLineDetailBankInfoUrl = "/payLineReadyDetailController/updatePayLineDetailBankInfo";

}
