package ctrip.android.view.voip.listener;

import ctrip.android.view.voip.util.CtripSipResponseType;

/**
 * Routes SIP response codes to info, success or fail callbacks by their hundreds class; subclasses
 * set mType so dispatchers can match listeners by type.
 */
public abstract class CtripSipBaseListener implements CtripSipListenerInterface {

	public int mType = -1;

	@Override
	public void dispatchEvent(String log, int code) {

		// Codes 1xx and 3xx count as info, 2xx as success, 4xx to 6xx as failure; the reason text
		// comes from CtripSipResponseType, not from the log string.
		if (code >= 100 && code <= 199) {// 1xx 信息响应（request received，
											// continuing to process the
											// request）；
			onSipInfo(CtripSipResponseType.reasonOf(code));
		} else if (code >= 200 && code <= 299) {// 2xx 成功响应（success, the
												// action was successfully
												// received, understood, and
												// accepted）；
			onSipSuccess(CtripSipResponseType.reasonOf(code));
		} else if (code >= 300 && code <= 399) {// 3xx 重定向响应（redirection,
												// further action needs to be
												// completed）；
			onSipInfo(CtripSipResponseType.reasonOf(code));
		} else if (code >= 400 && code <= 499) {// 4xx 客户端请求失败（client
												// error, the request contains
												// bad syntax or cannot be
												// fulfilled at this server）；
			onSipFail(CtripSipResponseType.reasonOf(code));
		} else if (code >= 500 && code <= 599) {// 5xx 服务器失败响应（server
												// failure, the server failed to
												// fulfill an apparently valid
												// request）；
			onSipFail(CtripSipResponseType.reasonOf(code));
		} else if (code >= 600 && code <= 699) {// 6xx 全局失败响应（global
												// failure, the request cannot
												// be fulfilled at any
												// server）。
			onSipFail(CtripSipResponseType.reasonOf(code));
		} else {
			// Any code outside 100 to 699 is not a SIP response, so the raw log text is passed on
			// instead.
			onSipInfo(log);
		}

	}

	@Override
	public boolean isSameType(int type) {
		return mType == type;
	}

}
