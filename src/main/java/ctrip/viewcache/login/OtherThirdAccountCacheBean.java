/*
 * Singleton cache for third-party account registration and login. It holds the uid, access token,
 * open ID, bound phone number and mail, plus a result code and message; clean resets all seven
 * fields to empty or zero.
 */
package ctrip.viewcache.login;

import ctrip.tourcache.TourActivityCache;

//第三方账号注册登录使用
public class OtherThirdAccountCacheBean extends TourActivityCache {

	public String uid = "";
	public String resultMessage = "";
	public int result = 0;
	public String accessToken = "";
	public String openID = "";
	public String bindMobileNum = "";
	public String bindMail = "";

	private static OtherThirdAccountCacheBean cacheBean = new OtherThirdAccountCacheBean();

	private OtherThirdAccountCacheBean() {
	}

	public static OtherThirdAccountCacheBean getInstance() {
		return cacheBean;
	}

	public void clean() {
		resultMessage = "";
		result = 0;
		uid = "";
		accessToken = "";
		openID = "";
		bindMobileNum = "";
		bindMail = "";
	}

}
