/*
 * STAND-IN: the outside test runner's part, which is not in this program. It loads an InterTest
 * step by class name, puts the key=value arguments into the parameter map, runs the step and
 * prints its status and remark.
 * Usage: StepRunner <InterTest class> [key=value ...]
 */
package backend;

import java.util.HashMap;
import java.util.Map;

import frame.InterTest;

public class StepRunner {
	public static void main(String[] args) throws Exception {
		InterTest step = (InterTest) Class.forName(args[0]).newInstance();
		Map<Object, Object> paramMap = new HashMap<Object, Object>();
		for (int i = 1; i < args.length; i++) {
			int at = args[i].indexOf('=');
			paramMap.put(args[i].substring(0, at), args[i].substring(at + 1));
		}
		try {
			step.run(paramMap);
		} catch (RuntimeException e) {
			System.out.println("exception=" + e);
		}
		System.out.println("status=" + step.getStatus());
		System.out.println("remark=" + step.getRemark());
	}
}
