/*
 * Drives a claim through the workflow service. submitProcess starts the process for a claim using
 * the form and process ids from a FormBean, then pulls the claim number out of the reply.
 * adminsubmit sends an approval step for the current task, with a fixed agreeing comment and a
 * pass submit type. Both post to SUBMIT_PROCESS_URL and store the reply in result. isPassed and
 * claimNo are shared state, read by callers after each call; adminsubmit also logs the claimNo
 * left by an earlier submitProcess.
 */
package functions.ems_claim;

import com.beans.AuditProcessBean;
import com.beans.FormBean;
import com.beans.TaskBean;

import coms.Constants;

import frame.HttpHelper;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClaimProcess {
    private Logger logger = LoggerFactory.getLogger(ClaimProcess.class);
    String result;
    /**
     * Set only by a submitProcess whose reply parses fully, or through setClaimNo.
     */
    String claimNo;
    boolean isPassed;

    public boolean isPassed(){
        return  isPassed;
    }

    public void setPassed(boolean isPassed){
        this.isPassed = isPassed;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * 方法描述 获取报账单号
     * <p>
     * @return
     */
    public String getClaimNo() {
        return claimNo;
    }

    /**
     * 方法描述 设置报账单号
     * <p>
     * @param claimNo
     */
    public void setClaimNo(String claimNo) {
        this.claimNo = claimNo;
    }

    /**
     * 方法描述 提交报账单，成功后从返回结果中读取报账单号
     * <p>
     * @param claimId
     * <p>
     * @param form
     */
    public void submitProcess(String claimId, FormBean form){

        logger.info("提交报账申请 -----------------start ------------");

        // actionType "start" together with empty processInstanceId, taskId and actId asks the
        // service to open a new process. claimId is unquoted here but quoted in adminsubmit.
        String params = "{\"formInstance\":" + "{\"claimId\":" + claimId + "}," +
                "\"baseFlowRequest\":" + "{\"title\":\"\"," +
                "\"actionType\":\"start\"," + "\"formId\":\"" + form.getFormId() + "\"," +
                "\"formInstId\":\"\"," +	"\"formInstanceId\":\"\"," +
                "\"formsetId\":\"" + form.getFormSetId() + "\"," +
                "\"processInstanceId\":\"\"," + "\"procDefKey\":\"" + form.getProcdefKey() + "\"," +
                "\"procDefId\":\"" + form.getProcdefId() + "\""+
                ",\"actId\":\"\",\"comment\":\"\",\"fileIds\":\"\"," +
                "\"submitType\":\"\",\"taskId\":\"\"}}";

        String url = Constants.SUBMIT_PROCESS_URL;

        try {
            result = HttpHelper.post(params,url);
            isPassed = HttpHelper.isOk;

            // Throwing here jumps to the catch, which skips the parsing below, so claimNo keeps
            // its old value and isPassed stays false.
            if(! isPassed){
                throw new Exception("提交报账单失败");
            }

            logger.info("submitProcess result --- " + result);

            // The reply must look like {"baseFlowRequest":{"variable":{"claimNo":"..."}}}. If any
            // key is missing, the JSONException is caught and printed, isPassed stays true and
            // claimNo is left unchanged.
            JSONObject object = new JSONObject(result);
            JSONObject request = object.getJSONObject("baseFlowRequest");
            JSONObject variable = request.getJSONObject("variable");
            claimNo = variable.getString("claimNo");

        } catch (Exception e) {
            e.printStackTrace();
        }

        logger.info("提交报账申请 -----------------end ------------");

    }
    /**
     * 方法描述 提交审批（同意、通过）
     * <p>
     * @param claimId
     * <p>
     * @param taskBean
     * <p>
     * @param processBean
     */
    public void adminsubmit(String claimId, TaskBean taskBean, AuditProcessBean processBean){

        logger.info("提交审批 ------------------- start---------------------");
        // The same claimId fills formInstance.claimId, formInstId and formInstanceId. The task and
        // process ids come from taskBean, and the form and definition ids from processBean.
        String params = "{\"formInstance\":{\"claimId\":\""+ claimId + "\"}," +
                "\"baseFlowRequest\":" +
                "{\"title\":\"\"," +
                "\"actionType\":\"todo\"," +
                "\"formId\":\"" + processBean.getFormId() + "\"," +
                "\"formInstId\":\"" + claimId + "\"," +
                "\"formInstanceId\":\"" + claimId + "\"," +
                "\"formsetId\":\"" + processBean.getFormSetId() + "\"," +
                "\"processInstanceId\":\"" + taskBean.getProcesInstanceID() + "\"," +
                "\"procDefKey\":\"" + processBean.getPorcSetKey() + "\"," +
                "\"procDefId\":\"" + processBean.getProcDefId() + "\"," +
                "\"actId\":\"" + taskBean.getActID() + "\",\"comment\":\"同意\"," +
                "\"fileIds\":\"\",\"submitType\":\"通过\",\"taskId\":\"" + taskBean.getCurrentTaskID() + "\"}}";

        String url = Constants.SUBMIT_PROCESS_URL;

        // Only a reply whose status is success sets isPassed again, so a failed call ends false.
        isPassed = false;
        try {
            result = HttpHelper.post(params,url);
            logger.info("submit --- " + result);

            JSONObject object = new JSONObject(result);
            // Expects a reply such as {"status":{"status":"success"}}. toString plus trim lets a
            // padded " success " match, while "SUCCESS" does not.
            JSONObject status = object.getJSONObject("status");
            String isSuccess = status.get("status").toString();
            if(isSuccess.trim().equals("success")){
                isPassed = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // adminsubmit never changes claimNo; this logs whatever the last submitProcess or
        // setClaimNo left.
        logger.info("claimNo-----" + claimNo);
        logger.info("提交审批 ------------------- end---------------------");

    }

}
