/*
 * Posts repayment-plan requests for a claim and records the outcome in fields inherited from
 * BaseCase: result, status and remark. queryClaimPayPlan reads the plan for a claim id.
 * claimPayPlanInser adds a plan entry with fixed values, dated today. Both methods build their
 * JSON body by concatenation and post it through HttpHelper to an endpoint from Constants.
 */
package functions.ems_claim;

import com.britevel.mam.BaseCase;

import coms.Constants;
import coms.TestDateString;

import frame.HttpHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClaimPay extends BaseCase {
    private Logger logger = LoggerFactory.getLogger(ClaimPay.class);

    /**
     * 方法描述 查询还款计划
     * <p>
     * @param claimId
     */
    public void queryClaimPayPlan(String claimId){

        logger.info(" 查询还款计划------- start -------------------");

        // claimId goes in unquoted, so a numeric id such as 42 yields {"claimId":42}.
        String params = "{\"claimId\":" + claimId + "}";
        String url = Constants.QUERY_CLAIM_PAY_PLAN_URL;

        try {
            result = HttpHelper.post(params,url);
            // Here status only means the post returned without throwing; it is not taken from
            // HttpHelper.isOk as in claimPayPlanInser.
            status = true;
            logger.info("queryClaimPayPlan--------" + result);
            remark = "";
        } catch (Exception e) {
            status = false;
            // remark carries the exception text on failure and is reset to empty on success, so it
            // always matches the latest call.
            remark = e.toString();
        }

        logger.info(" 查询还款计划------- end -------------------");
    }
    /**
     * 方法描述 插入还款计划
     * <p>
     * @param claimId
     */
    public void claimPayPlanInser(String claimId){
        logger.info(" 插入还款计划------- start -------------------");

        // payAmount is sent as the number 8888, while isPay is sent as the string "true".
        String param = "{\"payPlanId\":\"\",\"paymentType\":\"1\",\"dueDate\":" +
                "\"" + TestDateString.today() + "\",\"payAmount\":8888,\"isPay\":\"true\",\"remark\":\"test\"" +
                ",\"claimId\":" + claimId + "}";

        String url = Constants.CLAIM_PAY_PLAN_INSERT_URL;

        // status is set from the post, and is false when it throws; remark is left untouched.
        try {
            result = HttpHelper.post(param,url);
            status = HttpHelper.isOk;
            logger.info("claimPayPlanInser -- " + result);
        } catch (Exception e) {
            e.printStackTrace();
            status = false;
        }

        logger.info(" 插入还款计划------- end -------------------");
    }


}
