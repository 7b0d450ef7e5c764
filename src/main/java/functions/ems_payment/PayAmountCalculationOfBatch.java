/*
 * Reads and then updates the amounts of one fixed payment batch through two POST calls, as a
 * runnable test case. run calls selectAmountOfBatch first, which fills the bean list from the
 * response, and then updateAmountOfBatch. Both write the shared result field, so getRemark returns
 * the update response, while getStatus depends only on the select step.
 */
package functions.ems_payment;

import com.beans.PayAmountCalculationBean;

import coms.Constants;

import frame.HttpHelper;
import frame.InterTest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayAmountCalculationOfBatch implements InterTest {

	// 打印工具类
	private static Logger logger = LoggerFactory
			.getLogger(PayAmountCalculationOfBatch.class);

	// 返回结果
	String result;

	// 批次ID
	String payBatchId = "2";
	//所有数据
	List<PayAmountCalculationBean> pAmountCalculationBeans ;

	// 查询批次中的金额
	public void selectAmountOfBatch() {

		// 请求的url
		String url = Constants.SELECT_AMOUNT_OF_BATCH_URL + "/" + payBatchId;
		try {
			result = HttpHelper.post("", url);
			logger.info("selectAmountOfBatch===============" + result);
			// 转换成json对象
			JSONObject jsonObject = new JSONObject(result);
			// The list is replaced before the five fields are read, so a response missing any of
			// them leaves it empty and getStatus false. A failed post leaves the previous list,
			// which is null on the first run.
			pAmountCalculationBeans = new ArrayList<PayAmountCalculationBean>();
			String applyPayAmount = jsonObject.getString("applyPayAmount");
			String unpreparedAmount = jsonObject.getString("unpreparedAmount");
			String preparedAmount = jsonObject.getString("preparedAmount");
			String rejectAmount = jsonObject.getString("rejectAmount");
			String realPayAmount = jsonObject.getString("realPayAmount");
			PayAmountCalculationBean payAmountCalculationBean = new PayAmountCalculationBean(applyPayAmount,unpreparedAmount,preparedAmount,rejectAmount,realPayAmount);
			pAmountCalculationBeans.add(payAmountCalculationBean);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 更新批次中的金额
	public void updateAmountOfBatch() {

		// 请求的url
		String url = Constants.UPDATE_AMOUNT_OF_BATCH_URL + "/" + payBatchId;

		try {
			result = HttpHelper.post("", url);
			logger.info("updateAmountOfBatch=================" + result);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean getStatus() {
		return pAmountCalculationBeans != null && !pAmountCalculationBeans.isEmpty();
	}

	@Override
	public String getRemark() {
		return result;
	}

	@Override
	public void run(Map<Object, Object> paramMap) {
		selectAmountOfBatch();
		updateAmountOfBatch();		
	}

}
