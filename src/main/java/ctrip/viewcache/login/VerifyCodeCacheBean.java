/*
 * Singleton cache for verification codes. It holds the maximum and remaining send counts, a user
 * ID, a token, an expiration time, and a result code and message. The one instance is created at
 * class load, and clean resets all seven fields.
 */
package ctrip.viewcache.login;

import ctrip.tourcache.TourActivityCache;

//校验码
public class VerifyCodeCacheBean extends TourActivityCache {

	public int iMaxSendTimes = 0;//最大发送次数
	public int iLeftSendTimes = 0;//剩余发送次数
	public String resultMessage = "";
	public int result = 0;
	public String uID = "";
	public String token = "";
	public String expirationTime = "";

	private static VerifyCodeCacheBean cacheBean = new VerifyCodeCacheBean();

	private VerifyCodeCacheBean() {
	}

	public static VerifyCodeCacheBean getInstance() {
		return cacheBean;
	}

	/**
	 * 初始化
	 */
	public void clean() {
		resultMessage = "";
		result = 0;
		iMaxSendTimes = 0;
		iLeftSendTimes = 0;
		uID = "";
		token = "";
		expirationTime = "";

	}
}
