/*
 * Runs LoginTest with the keys that keys() gives and checks the outcome: a true status, a crc
 * token on FrameWork, and then the user's code and company read by adminUser. A second case
 * changes only the password and expects a false status with the server's error text as the remark.
 */
package coms.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import org.junit.Test;

import backend.StandInCase;
import frame.FrameWork;

public class LoginTestTest extends StandInCase {

	@Test
	public void logsInAndReadsTheUser() {
		LoginTest login = new LoginTest();
		login.run(keys());
		assertTrue(login.getStatus());
		assertNotNull(FrameWork.getCrcToken());
		login.adminUser();
		// adminUser is called before these reads, so the user bean is expected to be filled by
		// adminUser, after the login made by run.
		assertEquals("testuser", login.getLoginUserBean().getUserCode());
		assertEquals("测试公司", login.getLoginUserBean().getCompanyDesc());
	}

	@Test
	public void wrongPasswordFailsWithTheServersMessage() {
		LoginTest login = new LoginTest();
		login.run(keys("password", "wrong"));
		assertFalse(login.getStatus());
		assertEquals("用户名或密码错误", login.getRemark());
	}
}
