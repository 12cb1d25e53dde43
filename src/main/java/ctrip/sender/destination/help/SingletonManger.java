/*
 * Keeps one instance per class name, built with the no-argument constructor on the first request;
 * if construction fails, the stack trace is printed and null is returned.
 */
package ctrip.sender.destination.help;

import java.util.HashMap;

public class SingletonManger {

	private static HashMap<String, Object> instatnces = new HashMap<String, Object>();

	public static <T> T getInstance(Class<T> t) {
		Object object = instatnces.get(t.getName());
		if (object == null) {
			try {
				object = t.newInstance();
				instatnces.put(t.getName(), object);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return (T) object;
	}
}
