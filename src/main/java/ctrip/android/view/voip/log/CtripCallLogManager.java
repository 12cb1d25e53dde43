/*
 * Writes trace events for the call flow from static state: a SIP ID set per call, a source ID, an
 * optional page ID and an optional number suffix. The no-argument writeVoIPLog emits one named
 * event for each flag set in CtripCallStatusManager's status record, each through the two-argument
 * overload.
 */
package ctrip.android.view.voip.log;

import ctrip.android.view.voip.manager.CtripCallStatusManager;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.ChannelUtil;

public class CtripCallLogManager {

	// 本次通话人的SipID
	private static String sipID = "";


	/**
	 * Resolved once, when the class is first initialised, so the application instance must already
	 * exist then.
	 */
	private static String sourceID = ChannelUtil
			.getSourceId(CtripBaseApplication.getInstance().getBaseContext());
	// 呼叫来源页
	public static String pageID = "";

	public static String ctCall_Number = "";

	public static void setSipID(String _sipID) {
		sipID = _sipID;
	}

	// 日志
	public static void writeVoIPLog() {
		// Only indices 2 to 13 are read; the events for flags 6 and 7 also carry the network-check
		// parameter string.
		boolean[] statusRecord = CtripCallStatusManager.getCallStatusRecord();
		if (statusRecord[2]) {
			writeVoIPLog("o_voip_accountsuccess", "");
		}
		if (statusRecord[3]) {
			writeVoIPLog("o_voip_accountfail", "");
		}
		if (statusRecord[4]) {
			writeVoIPLog("o_voip_accounterror", "");
		}
		if (statusRecord[5]) {
			writeVoIPLog("o_voip_accounttimeout", "");
		}
		if (statusRecord[6]) {
			writeVoIPLog("o_voip_vchecksuccess",
					CtripCallStatusManager.netWorkCheckParamString);
		}
		if (statusRecord[7]) {
			writeVoIPLog("o_voip_vcheckfail",
					CtripCallStatusManager.netWorkCheckParamString);
		}
		if (statusRecord[8]) {
			writeVoIPLog("o_voip_vcheckerror", "");
		}
		if (statusRecord[9]) {
			writeVoIPLog("o_voip_vchecktimeout", "");
		}
		if (statusRecord[10]) {
			writeVoIPLog("o_voip_servicesuccess", "");
		}
		if (statusRecord[11]) {
			writeVoIPLog("o_voip_servicefail", "");
		}
		if (statusRecord[12]) {
			writeVoIPLog("o_voip_serviceerror", "");
		}
		if (statusRecord[13]) {
			writeVoIPLog("o_voip_servicetimeout", "");
		}
	}

	// 日志
	public static void writeVoIPLog(String event, String params) {
		// Example: ctCall_Number "88", empty pageID and empty params give event
		// "o_voip_trycall_88" with text "SipID:<id>|sourceID:<src>|".
		CtripActionLogUtil.logTrace(event
				+ (ctCall_Number.isEmpty() ? "" : "_" + ctCall_Number),
				"SipID:" + sipID + "|sourceID:" + sourceID
						+ (pageID.isEmpty() ? "" : "|pageID:" + pageID) + "|"
						+ params);
	}

}
