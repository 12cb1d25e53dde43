/*
 * Process-wide singleton that caches an auth ticket together with a result code and message; clean
 * resets all three fields to empty or zero.
 */
package ctrip.viewcache.login;

import ctrip.tourcache.TourActivityCache;

// 授权token缓存
public class AuthTokenCacheBean extends TourActivityCache {

	public String ticket = "";
	public String resultMessage = "";
	public int result = 0;

	private static AuthTokenCacheBean cacheBean = new AuthTokenCacheBean();

	private AuthTokenCacheBean() {
	}

	public static AuthTokenCacheBean getInstance() {
		return cacheBean;
	}

	/**
	 * 初始化
	 */
	public void clean() {
		resultMessage = "";
		result = 0;

		ticket= ""; 
	}
}
