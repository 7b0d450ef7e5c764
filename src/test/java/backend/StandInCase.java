package backend;

import org.junit.BeforeClass;

/**
 * Tests that talk to the backend extend this: one stand-in per test JVM, reached through the proxy
 * setting as the program is run.
 */
public abstract class StandInCase {
	protected static BackendStandIn standIn;

	@BeforeClass
	public static void startStandIn() throws Exception {
		if (standIn == null) {
			standIn = new BackendStandIn();
			int port = standIn.start(0);
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(port));
		}
	}
}
