/*
 * Singleton cache for dynamic password sending: the maximum and remaining send counts plus a
 * result code and message. getInstance returns the one object created at class load, and clean
 * zeroes or empties all four fields.
 */
package ctrip.viewcache.login;

import ctrip.tourcache.TourActivityCache;

//动态密码
public class DynamicPwdCacheBean extends TourActivityCache {

	public int iMaxSendTimes = 0;//最大发送次数
	public int iLeftSendTimes = 0;//剩余发送次数
	public String resultMessage = "";
	public int result = 0;

	private static DynamicPwdCacheBean cacheBean = new DynamicPwdCacheBean();

	private DynamicPwdCacheBean() {
	}

	public static DynamicPwdCacheBean getInstance() {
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

	}
}
