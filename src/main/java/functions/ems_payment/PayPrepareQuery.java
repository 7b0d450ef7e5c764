/*
 * Declares a payment preparation query holder whose fields no method uses and whose main and query
 * methods have empty bodies.
 */
package functions.ems_payment;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 查询付款准备
 * */
public class PayPrepareQuery {
	
	private static Logger logger = LoggerFactory.getLogger(PayPrepareQuery.class);
	
	String result;
	
	boolean isPassed;
	
	public static void main(String[] args) {
	}
	
	
	public void queryPayPrepareInfo(HashMap<Object, Object> inputParams){
		
	}

}
