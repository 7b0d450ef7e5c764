/*
 * Loads the first page of payment configurations as a runnable test case. run calls select, which
 * posts a fixed query with empty filters and turns each returned row into a PaymentConfigBean.
 * getStatus reports whether that list was built, and getRemark returns the raw response.
 */
package functions.ems_payment;

import com.beans.PaymentConfigBean;

import coms.Constants;

import frame.HttpHelper;
import frame.InterTest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 付款配置
 * */
public class PaymentConfig implements InterTest{
	
	
	String result;
	//付款配置集合数据
	List<PaymentConfigBean> paymentConfigBeans;
	//查询付款配置
	public void select(){
		// The request always asks for page 1 with 10 rows and empty filters, so every call sends
		// the same query.
		String params = "{\"page\":{\"currentPage\":1,\"pageSize\":10,\"recordCount\":0},\"params\":{\"companyCode\":\"\",\"isBillEnable\":\"\",\"isAutoCreatePaymentPublic\":\"\",\"isAutoCreatePaymentPrivate\":\"\",\"isCapitalPlanEnable\":\"\",\"manualChnName\":\"\"},\"sortDTO\":{\"fieldName\":\"\",\"orderBy\":\"\"}}";
		
		String url = Constants.SELECT_URL;
		
		try {
			
			
			//发起post请求
			result = HttpHelper.post(params,url);
			
			
			System.out.println("select================" + result);
			
			//json字符串转换成json对象
			JSONObject jsonObject = new JSONObject(result);
			
			//获取总个数
			int total = jsonObject.getInt("total");
			//判断是否存在数据
			if(total>0){
				//获取所有数据
				JSONArray jsonArray = jsonObject.getJSONArray("list");
				// The list is created only when total is above zero; with zero rows it stays null
				// and getStatus is false. A row that fails to parse stops the loop after the list
				// exists, leaving getStatus true with fewer beans.
				paymentConfigBeans = new ArrayList<PaymentConfigBean>();
				// List-like fields such as the cashier and manual handler lists are taken with
				// get, so the bean receives the raw JSON value, not a Java list.
				for(int i = 0;i<jsonArray.length();i++){
					//获取每个数据
					JSONObject data = jsonArray.getJSONObject(i);
					//公司代码
					String companyCode = data.getString("companyCode");
					//公司名称
					String companyName = data.getString("companyName");
					//本地收银台
					Object localCashierList = data.get("localCashierList");
					//是否启用票据
					String isBillEnable =  data.getString("isBillEnable");
					//是否启用资金计划
					String isCapitalPlanEnable = data.getString("isCapitalPlanEnable");
					//系统创建支付公务卡支付申请单
					String isAutoCreatePaymentPublic = data.getString("isAutoCreatePaymentPublic");
					//系统创建支付私务卡支付申请单
					String isAutoCreatePaymentPrivate = data.getString("isAutoCreatePaymentPrivate");
					//人工处理员工ID
					Object manualEmpIdList = data.get("manualEmpIdList");
					//人工处理人员用户代码的集合
					Object manualUserCodeList = data.get("manualUserCodeList");
					//人工处理人员中文名集合
					Object manualChnNameList = data.get("manualChnNameList");
					//付款权限的配置信息集合
					Object paymentPermissionConfigRespList = data.get("paymentPermissionConfigRespList");
					
					//将数据放在bean中
					PaymentConfigBean paymentConfigBean = new PaymentConfigBean(companyCode,companyName,localCashierList,isBillEnable,isCapitalPlanEnable,isAutoCreatePaymentPublic,isAutoCreatePaymentPrivate,manualEmpIdList,manualUserCodeList,manualChnNameList,paymentPermissionConfigRespList);
					//将bean添加到list中
					paymentConfigBeans.add(paymentConfigBean);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean getStatus() {
		return paymentConfigBeans != null;
	}

	@Override
	public String getRemark() {
		return result;
	}

	@Override
	public void run(Map<Object, Object> paramMap) {
		select();
		
	}

}
