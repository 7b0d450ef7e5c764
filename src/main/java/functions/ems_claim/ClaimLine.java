/*
 * Wraps the service calls for the lines of a claim. Each call builds a JSON body by string
 * concatenation and posts it through HttpHelper to an endpoint from Constants. The reply body is
 * kept in result. findList reads the lines of a claim from either the loan endpoint or the general
 * endpoint. insert adds a loan line with a fixed amount and sets isPassed from the helper's
 * outcome. Callers read the outcome back through the getters after each call.
 */
package functions.ems_claim;

import com.beans.ProjectBean;

import coms.Constants;
import coms.TestDateString;

import frame.HttpHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClaimLine {
    private Logger logger = LoggerFactory.getLogger(ClaimLine.class);
    /**
     * Holds the reply body of the latest successful post from either method; a failed post leaves
     * the earlier value in place.
     */
    String result;
    /**
     * Only insert writes this flag; findList never changes it.
     */
    boolean isPassed = false;
    /**
     * insert sets this to the amount it sends, so getAmount matches the applyAmount in the body.
     */
    String amount;

    public boolean isPassed(){
        return isPassed;
    }
    /**
     * 方法描述  设置状态
     * <p>
     * @param isPassed
     */
    public void setPassed(boolean isPassed){
        this.isPassed = isPassed;
    }
    public String getAmount(){
        return amount;
    }
    public void setAmount(String amount){
        this.amount = amount;
    }
    /**
     * 方法描述  获取返回结果
     * <p>
     * @return
     */
    public String getResult(){
        return result;
    }
    /**
     * 方法描述 设置返回结果
     * <p>
     * @param result
     */
    public void setResult(String result){
        this.result = result;
    }


    /**
     * 方法描述 查询报账明细行，loan 为 "loan" 时查询借款明细
     * <p>
     * @param loan
     * <p>
     * @param claimId
     */
    public void findList(String loan, String claimId){
        logger.info("插入明细之后，通过" + claimId +"查询报账明细行 -----start -------");

        // loan must not be null, or equals throws a NullPointerException before any request is
        // made. Only the exact text "loan" selects the loan endpoint; "Loan" or "" go to
        // FIND_LIST_URL.
        if(loan.equals("loan")){
            // claimId is written without quotes, so it must already be a JSON number; "123" gives
            // {"claimId":123}.
            String params = "{\"claimId\":" + claimId + "}";
            String url = Constants.LOAN_FIND_LIST_URL;

            try {
                result = HttpHelper.post(params,url);
                System.out.println("findList--------"+result);
            } catch (Exception e) {
                // On failure the error is only printed; result keeps its previous value and
                // nothing tells the caller the call failed.
                e.printStackTrace();
            }
        } else {
            String params = "{\"claimId\":" + claimId + "}";
            String url = Constants.FIND_LIST_URL;

            try {
                result = HttpHelper.post(params,url);
                System.out.println("findList--------"+result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        logger.info("插入明细之后，通过" + claimId +"查询报账明细行 -----start -------");
    }
    /**
     * 方法描述 插入借款申请--报账明细
     * <p>
     * @param claimId
     * <p>
     * @param subCategoryCode
     * <p>
     * @param selectProject
     */
    public void insert(String claimId, String subCategoryCode, ProjectBean selectProject){
        logger.info(" 插入员工借款--报账明细------- start -------------------");

        // Assigned before the body is built so the stored field and the posted applyAmount are the
        // same text.
        amount = "8888";

        // selectProject must not be null. claimId is again unquoted while every other value is
        // quoted. The repayment date comes from TestDateString.afterMonthDay(3).
        String param = "{\"subcategoryCode\":\"" + subCategoryCode + "\",\"subCategoryName\":" +
                "\"\",\"projectCode\":" + "\"" + selectProject.getProjectCode() + "\",\"projectName\":" +
                "\"" + selectProject.getProjectName() + "\"" + ",\"applyAmount\":\"" + amount + "\"," +
                "\"summary\":\"test" + "\",\"repaymentDate\":" + "\"" + TestDateString.afterMonthDay(3) + "\"," +
                "\"claimId\":" + claimId + "}";

        String url = Constants.LOAN_INSERT_USER_URL;

        // On failure result keeps its earlier value, the error is printed and isPassed is false.
        try {
            result = HttpHelper.post(param,url);
            isPassed = HttpHelper.isOk;
            logger.info("insert --- " + result);
        } catch (Exception e) {
            e.printStackTrace();
            isPassed = false;
        }

        logger.info(" 插入员工借款--报账明细------- end -------------------");
    }

}
