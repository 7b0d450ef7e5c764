/*
 * Posts a payable-plan query filtered by company, due-date range and invoice number, then prints
 * the reply and its total. It keeps its own result and status fields; run delegates to query, and
 * afterwards getStatus and getRemark expose those fields.
 */
package functions;

import coms.Constants;

import frame.HttpHelper;
import frame.InterTest;

import java.util.Map;

import org.json.JSONObject;

/**
 * Not a BaseCase: getStatus tells whether the query was answered, getRemark gives the reply.
 */
public class QueryPayPlan implements InterTest {
	
	private String guishuCompany;
	private String datestart;
	private String dateend;
	private String invoiceNo;
	private String result;
	/**
	 * False until query runs; after that it mirrors HttpHelper.isOk, and parse errors do not lower
	 * it.
	 */
	private boolean status;
	
	public QueryPayPlan(String guishuCompany, String datestart,
			String dateend,String invoiceNo) {
		super();
		this.invoiceNo = invoiceNo;
		this.guishuCompany = guishuCompany;
		this.datestart = datestart;
		this.dateend = dateend;
	}
//开始查询应付计划
	public void query() {
		String url = Constants.QUERY_PAY_PLAN_URL;
		// The four constructor values are concatenated unescaped into the JSON text;
		// payPlandueDate is a fixed pair that does not follow datestart or dateend.
		String params = "{\"page\":{\"currentPage\":1,\"pageSize\":10,\"recordCount\":0},\"params\":{\"ouCode\":\""+guishuCompany+"\",\"payType\":\"\",\"payPlandueDate\":[\"2018-05-31T16:00:00.000Z\",\"2018-06-29T16:00:00.000Z\"],\"payPlandueDateFrom\":\""+datestart+"\",\"payPlandueDateTo\":\""+dateend+"\",\"vendorName\":\"\",\"queryType\":\"\",\"glDateFrom\":\"\",\"glDateTo\":\"\","
				+ "\"invoiceNo\":\""+invoiceNo+"\",\"vendorCode\":\"\",\"invoiceDateFrom\":\"\","
				+ "\"invoiceDateTo\":\"\",\"projectCode\":\"\",\"projectName\":\"\",\"currency\":\"\","
				+ "\"createdPayRequest\":\"\",\"requestPaymentTypeName\":\"\",\"categoryCode\":\"\","
				+ "\"glDate\":[\"\",\"\"],\"invoiceDate\":[\"\",\"\"]},\"sortDTO\":{\"fieldName\":\"\",\"orderBy\":\"\"}}";
		try{
			result=HttpHelper.post(params,url);
			status = HttpHelper.isOk;
			try {

				JSONObject reply = new JSONObject(result);
		
				System.out.println(reply.toString());
				// A missing or non-integer total throws and is only printed, so status still
				// reports the transport outcome and result keeps the raw body.
				int total = reply.getInt("total");									
				
		
				System.out.println("取到了"+total+"条数据");
				
			} catch (Exception e) {
				e.printStackTrace();

			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
		
	@Override
	public void run(Map<Object, Object> paramMap) {
		query();

	}

	@Override
	public boolean getStatus() {
		return status;
	}

	@Override
	public String getRemark() {
		return result;
	} 


}
