/*
 * STAND-IN: a plain replacement for the expense backend (mams-rest, ems-* services, the payment
 * service), which can't be had here. It is not the real backend: it answers the endpoints this
 * program calls, in the shapes the program reads, from the reference data in backend-data.json,
 * and keeps in memory what is posted so that later calls find it. The program reaches it through
 * the JVM proxy setting (-Dhttp.proxyHost/-Dhttp.proxyPort), so every request arrives with its
 * absolute URL and is dispatched on the path alone.
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import com.britevel.mam.AESUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class BackendStandIn {
	public static final int DEFAULT_PORT = 18080;

	/** One request: its path, the part of the path after a prefix route, body and user. */
	public static class Call {
		public String method;
		public String path;
		public String rest;
		public String query;
		public String body;
		public String token;
		public int status = 200;

		public JSONObject json() {
			return body == null || body.trim().isEmpty() ? new JSONObject() : new JSONObject(body);
		}

		public String param(String name) {
			if (query != null) {
				for (String pair : query.split("&")) {
					if (pair.startsWith(name + "=")) {
						return decode(pair.substring(name.length() + 1));
					}
				}
			}
			return null;
		}
	}

	public interface Route {
		Object answer(Call call) throws Exception;
	}

	final JSONObject data;
	final Map<String, String> sessions = new HashMap<String, String>();
	final Map<String, Route> routes = new HashMap<String, Route>();
	final Map<String, Route> prefixes = new HashMap<String, Route>();
	HttpServer server;

	public BackendStandIn() {
		data = new JSONObject(new JSONTokener(BackendStandIn.class.getResourceAsStream("backend-data.json")));
		routes();
	}

	void on(String path, Route route) {
		if (path.endsWith("/")) {
			prefixes.put(path, route);
		} else {
			routes.put(path, route);
		}
	}

	void routes() {
		on("/mams-rest/sys/login", c -> login(c));
		on("/mams-rest/user/job/admin", c -> loggedIn(c));
	}

	// ---------- login and users ----------

	Object login(Call c) throws Exception {
		Cipher cipher = Cipher.getInstance(AESUtil.TRANSFORMATION);
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AESUtil.KEY.getBytes(StandardCharsets.UTF_8), "AES"));
		byte[] plain = cipher.doFinal(java.util.Base64.getDecoder().decode(c.json().getString("params")));
		JSONObject credentials = new JSONObject(new String(plain, StandardCharsets.UTF_8));
		JSONObject user = user(credentials.optString("userCode"));
		if (user == null) {
			return envelope("1", "用户不存在", null);
		}
		if (!data.getString("password").equals(credentials.optString("password"))) {
			return envelope("2", "用户名或密码错误", null);
		}
		String token = UUID.randomUUID().toString();
		sessions.put(token, user.getString("userCode"));
		return envelope("0", "登录成功", new JSONObject().put("crctoken", token));
	}

	JSONObject user(String userCode) {
		for (Object user : data.getJSONArray("users")) {
			if (((JSONObject) user).getString("userCode").equals(userCode)) {
				return (JSONObject) user;
			}
		}
		return null;
	}

	/** The logged-in user, or null when the request carries no valid token. */
	JSONObject loggedIn(Call c) {
		String userCode = c.token == null ? null : sessions.get(c.token);
		if (userCode == null) {
			c.status = 401;
			return null;
		}
		return user(userCode);
	}

	static JSONObject envelope(String statusCode, String msg, Object dataResult) {
		JSONObject reply = new JSONObject().put("statusCode", statusCode).put("msg", msg);
		return dataResult == null ? reply : reply.put("dataResult", dataResult);
	}

	// ---------- HTTP ----------

	static String decode(String text) {
		try {
			return URLDecoder.decode(text, "UTF-8");
		} catch (Exception e) {
			return text;
		}
	}

	synchronized void handle(HttpExchange exchange) {
		try {
			Call c = new Call();
			c.method = exchange.getRequestMethod();
			c.path = exchange.getRequestURI().getRawPath();
			c.query = exchange.getRequestURI().getRawQuery();
			c.token = exchange.getRequestHeaders().getFirst(frame.HttpHelper.TOKEN_HEADER);
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			c.body = new String(body.toByteArray(), StandardCharsets.UTF_8);
			Object reply;
			Route route = routes.get(c.path);
			if (route == null) {
				String best = null;
				for (String prefix : prefixes.keySet()) {
					if (c.path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
						best = prefix;
					}
				}
				if (best != null) {
					route = prefixes.get(best);
					c.rest = decode(c.path.substring(best.length()));
				}
			}
			try {
				if (route == null) {
					c.status = 404;
					reply = new JSONObject().put("msg", "no such endpoint: " + c.path);
				} else {
					reply = route.answer(c);
				}
			} catch (Exception e) {
				c.status = 500;
				reply = new JSONObject().put("msg", String.valueOf(e));
			}
			if (reply == null) {
				reply = new JSONObject().put("msg", c.status == 401 ? "未登录" : "not found");
			}
			System.out.println("[stand-in] " + c.method + " " + c.path + " -> " + c.status);
			byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
			exchange.sendResponseHeaders(c.status, bytes.length);
			OutputStream out = exchange.getResponseBody();
			out.write(bytes);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			exchange.close();
		}
	}

	/** Starts serving on the port (0: a free one) of 127.0.0.1 and returns the port. */
	public int start(int port) throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws Exception {
		int port = new BackendStandIn().start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
		System.out.println("[stand-in] backend stand-in listening on 127.0.0.1:" + port
				+ "; run the program with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port);
	}
}
