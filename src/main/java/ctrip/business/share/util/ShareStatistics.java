/*
 * Two static pass-throughs forward an event code and its parameter map unchanged to
 * CtripActionLogUtil: logAction goes through logCode, and logTrace goes through logTrace.
 */
package ctrip.business.share.util;

import ctrip.base.logical.util.CtripActionLogUtil;

import java.util.Map;

/**
 * Hands the share module's action and trace records, with CTShare's share parameters, to the
 * app's action log.
 */
public class ShareStatistics {

	public static void logAction(String code, Map<String, Object> params) {
		CtripActionLogUtil.logCode(code, params);
	}

	public static void logTrace(String code, Map<String, Object> params) {
		CtripActionLogUtil.logTrace(code, params);
	}
}
