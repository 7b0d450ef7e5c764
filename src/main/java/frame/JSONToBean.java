package frame;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Fills a bean from a JSON object: each one-String-argument setter setXxx takes the value of the
 * key "xxx", when the object holds it and it is not null.
 */
public class JSONToBean {

	public static <T> T parseJson2Object(Class<T> cls, JSONObject json) throws ClassNotFoundException,
			IllegalAccessException, InvocationTargetException, InstantiationException {
		T bean = cls.newInstance();
		for (Method method : cls.getMethods()) {
			String name = method.getName();
			if (name.length() > 3 && name.startsWith("set") && method.getParameterTypes().length == 1
					&& method.getParameterTypes()[0] == String.class) {
				String key = Character.toLowerCase(name.charAt(3)) + name.substring(4);
				if (json.has(key) && !json.isNull(key)) {
					method.invoke(bean, String.valueOf(json.get(key)));
				}
			}
		}
		return bean;
	}
}
