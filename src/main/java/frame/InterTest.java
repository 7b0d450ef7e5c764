/*
 * Test task contract: run with parameters, then read status and remark.
 */
package frame;

import java.util.Map;

/**
 * 外部测试任务公共接口
 */
public interface InterTest {
	public void run(Map<Object, Object> paramMap);
	public boolean getStatus();
	public String getRemark();
	
}
