package frame;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP 请求工具. A path is joined to FrameWork.getBaseUrl(); a URL that starts with "http" is used as
 * it is. After login every request carries FrameWork.getCrcToken() in the TOKEN_HEADER header.
 * HttpURLConnection is used, so the JVM's proxy settings (http.proxyHost/http.proxyPort) apply.
 */
public class HttpHelper {
	public static final String TOKEN_HEADER = "crctoken";
	/**
	 * Whether the last request answered HTTP 200; callers read it right after post or get.
	 */
	public static boolean isOk;

	public static String post(String params, String url) throws Exception {
		return send("POST", params, url);
	}

	/**
	 * A GET sends no body; params is not used.
	 */
	public static String get(Object params, String url) throws Exception {
		return send("GET", null, url);
	}

	private static String send(String method, String body, String url) throws Exception {
		isOk = false;
		if (!url.startsWith("http")) {
			url = FrameWork.getBaseUrl() + url;
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod(method);
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(60000);
		conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
		if (FrameWork.getCrcToken() != null) {
			conn.setRequestProperty(TOKEN_HEADER, FrameWork.getCrcToken());
		}
		if (body != null) {
			conn.setDoOutput(true);
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes(StandardCharsets.UTF_8));
			out.close();
		}
		int code = conn.getResponseCode();
		InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
		ByteArrayOutputStream reply = new ByteArrayOutputStream();
		if (in != null) {
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				reply.write(buffer, 0, n);
			}
			in.close();
		}
		isOk = code == HttpURLConnection.HTTP_OK;
		return new String(reply.toByteArray(), StandardCharsets.UTF_8);
	}
}
