/*
 * Static logging front with level-named methods d, e, i, v, w and x whose bodies are empty, so
 * their arguments are dropped; logTrace passes a view code and trace object to the UBTMobileAgent
 * singleton.
 */
package ctrip.business.util;

import com.ctrip.ubt.mobile.UBTMobileAgent;

public class LogUtil {

	private final static String TAG = "Ctrip";

	/**
	 * Frame 0 is buildMessage and frame 1 its direct caller, so index 2 names the code that called
	 * that logging method, appended as class, method and line.
	 */
	private static String buildMessage(String message) {
		StackTraceElement caller = new Throwable().fillInStackTrace()
				.getStackTrace()[2];

		return new StringBuilder().append(message).append("\t").append("#")
				.append(caller.getClassName()).append(".")
				.append(caller.getMethodName()).append("()").append("|:")
				.append(caller.getLineNumber()).toString();
	}

	public static void d(String message) {
	}

	public static void d(String message, Throwable throwable) {
	}

	public static void e(String message) {
	}

	public static void e(String message, Throwable throwable) {
	}

	public static void i(String message) {
	}

	public static void i(String message, Throwable throwable) {
	}

	/**
	 * 通用日志方式
	 *
	 */
	public static void logTrace(String viewCode, Object traceData) {
		UBTMobileAgent.getInstance().trace(viewCode, traceData);
	}

	public static void v(String message) {
	}

	public static void v(String message, Throwable throwable) {
	}

	public static void w(String message) {
	}

	public static void w(String message, Throwable throwable) {
	}

	public static void w(Throwable tr) {
	}

	public static void x(String message) {
	}

	public static void x(String message, String extra) {
	}

}
