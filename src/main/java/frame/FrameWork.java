/*
 * Holds the session token and base URL in static fields shared across the process; baseUrl starts
 * from Constants.BASE_URL until setBaseUrl replaces it.
 */
package frame;

import coms.Constants;

public class FrameWork {
	// 当前会话的token
	public static String crcToken;
	public static String baseUrl = Constants.BASE_URL;

	public static String getCrcToken() {
		return crcToken;
	}

	public static void setCrcToken(String crcToken) {
		FrameWork.crcToken = crcToken;
	}

	public static String getBaseUrl() {
		return baseUrl;
	}

	public static void setBaseUrl(String baseUrl) {
		FrameWork.baseUrl = baseUrl;
	}

}
