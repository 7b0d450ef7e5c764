package coms;

import org.json.JSONObject;

/**
 * JSON 工具
 */
public class JSONUtil {

	public static JSONObject toJSON(String text) {
		return new JSONObject(text);
	}

	/**
	 * The object's JSON text escaped for use inside a JSON string value (without the outer quotes),
	 * as Claim embeds it in "payLineJsonData":"[...]".
	 */
	public static String jsonToString(JSONObject json) {
		String quoted = JSONObject.quote(json.toString());
		return quoted.substring(1, quoted.length() - 1);
	}
}
