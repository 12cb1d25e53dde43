/*
 * Static debug and error logging helpers that pass the message, and any exception, straight to
 * LogUtil.
 */
package ctrip.business.handle.utils;

import ctrip.business.util.LogUtil;

public class HandleLogUtil {

	public static void d(String msg) {
		LogUtil.d(msg);
	}

	public static void d(String msg, Exception e) {
		LogUtil.d(msg, e);
	}

	public static void e(String msg) {
		LogUtil.e(msg);
	}

	public static void e(String msg, Exception e) {
		LogUtil.e(msg, e);
	}


}
