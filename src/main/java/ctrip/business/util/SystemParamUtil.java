/*
 * Holds the key names used to look up parameter dictionary entries, plus two static helpers. One
 * helper reads the total message timeout through DatabaseAccess and parses it to an int. The other
 * chooses an identifier from the login status, returning either the cached user id or the cached
 * MAC address. The key fields are public and not final, so reassigning one changes which
 * dictionary entry later lookups read.
 */
package ctrip.business.util;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.database.DatabaseAccess;
import ctrip.foundation.util.StringUtil;

public class SystemParamUtil {

	// 连接发送报文超时
	public static String KEY_SYS_PARAM_MSG_TIMEOUT = "MessageTotalTimeout";
	// 外部数据拿取超时时间
	public static String KEY_PARAMDIC_EXSOURCETIMEOUT = "ExSourceTimeout";
	// 外部数据数据源模型
	public static String KEY_PARAMDIC_EXTSOURCEDATAMODEL ="ExtSourceDataModel";
	//android 推送客户端升级地址
	public static String KEY_SYS_ANDROIDPUSHDOWNLOAD ="AndroidPushDownload";
	// 国际航线投保时间
	public static String KEY_INTLFLIGHTBUYINSURANCE = "IntlFlightBuyInsurance";
	// 国内航线投保时间
	public static String KEY_FLIGHTBUYINSURANCE = "FlightBuyInsurance";
	// 诚信航意险投保时间
	public static String KEY_FLIGHTYWXINSURANCE = "FlightYWXInsurance";
	// 送票承诺小图
	public static String KEY_FLIGHTPROMISES_SMALLPIC = "FlightPromisesSmallPic";
	// 送票承诺大图
	public static String KEY_FLIGHTPROMISES_BIGPIC = "FlightPromisesBigPic";
	// 国际航班查询日期范围
	public static String KEY_INTFLIGHTSEARCHDATE = "IntelFlightSearchDate";
	// 国内航班查询日期范围
	public static String KEY_FLIGHTSEARCHDATE = "FlightSearchDate";
	// IOS送票承诺小图
	public static String KEY_IOS_FLIGHTPROMISES_SMALL_PIC = "IOSFlightPromiseSmallPic";
	// IOS送票承诺大图
	public static String KEY_IOS_FLIGHTPROMISES_BIG_PIC = "IOSFlightPromiseBigPic";
	// Android（480P）送票承诺小图
	public static String KEY_ANDROID_FLIGHTPROMISES_480P_SMALL_PIC = "Android480PromiseSmallPic";
	// Android（480P）送票承诺大图
	public static String KEY_ANDROID_FLIGHTPROMISES_480P_BIG_PIC = "Android480PromiseBigPic";
	// Android（720P）送票承诺小图
	public static String KEY_ANDROID_FLIGHTPROMISES_720P_SMALL_PIC = "Android720PromiseSmallPic";
	// Android（720P）送票承诺大图
	public static String KEY_ANDROID_FLIGHTPROMISES_720P_BIG_PIC = "Android720PromiseBigPic";
	// Android（1080P）送票承诺小图
	public static String KEY_ANDROID_FLIGHTPROMISES_1080P_SMALL_PIC = "Android1080PromiseSmallPic";
	// Android（1080P）送票承诺大图
	public static String KEY_ANDROID_FLIGHTPROMISES_1080P_BIG_PIC = "Android1080PromiseBigPic";
	// 首次预订立减开关
	public static String KEY_FIRSTORDER_REDUCE_SWITCH = "FirstOrderReduceSwitch";
	
	// IOS送票承诺详情大图
	public static String KEY_IOS_FLIGHTPROMISES_DETAIL_BIGPIC = "IOSDetailBigPic";
	// IOS送票承诺详情小图
	public static String KEY_IOS_FLIGHTPROMISES_DETAIL_SMALLPIC = "IOSDetailSmallPic";
	// Android（480P）送票承诺详情小图
	public static String KEY_ANDROID_FLIGHTPROMISES_DETAIL_480P_SMALL_PIC = "Android480DetailSmallPic";
	// Android（480P）送票承诺详情大图
	public static String KEY_ANDROID_FLIGHTPROMISES_DETAIL_480P_BIG_PIC = "Android480DetailBigPic";
	// Android（720P）送票承诺详情小图
	public static String KEY_ANDROID_FLIGHTPROMISES_DETAIL_720P_SMALL_PIC = "Android720DetailSmallPic";
	// Android（720P）送票承诺详情大图
	public static String KEY_ANDROID_FLIGHTPROMISES_DETAIL_720P_BIG_PIC = "Android720DetailBigPic";
	// Android（1080P）送票承诺详情小图
	public static String KEY_ANDROID_FLIGHTPROMISES_DETAIL_1080P_SMALL_PIC = "Android1080DetailSmallPic";
	// Android（1080P）送票承诺详情大图
	public static String KEY_ANDROID_FLIGHTPROMISES_DETAIL_1080P_BIG_PIC = "Android1080DetailBigPic";

	/**
	 * 获取超时时间，无法解析时返回0
	 */
	public static int getMessageTotalTimeout() {
		// Defaults to 0, so a missing entry or an unparseable entry both give 0 rather than an
		// error.
		int result = 0;
		// A null result means the parameter dictionary has no entry for the key.
		String temp = DatabaseAccess.getParamDicValue(KEY_SYS_PARAM_MSG_TIMEOUT);
		// The code treats -1 from StringUtil.toInt as a failed parse. A stored value that really
		// parses to -1 therefore also gives 0, while a value such as "30000" gives 30000. The
		// string is parsed twice, once for the check and once for the result.
		if (temp != null && StringUtil.toInt(temp) != -1) {
			result = StringUtil.toInt(temp);
		}
		return result;
	}

	/**
	 * 已登录时返回用户ID，未登录时返回MAC地址
	 */
	public static String getVoipKey() {
		// The status is read fresh on each call, so the result follows the current login state.
		LoginStatusEnum loginEnum = ApplicationCache.getInstance().getLoginStatus();
		// Every status other than LogOUT counts as logged in and returns the cached user id.
		if (loginEnum != LoginStatusEnum.LogOUT) {
			return BusinessController.getAttribute(CacheKeyEnum.user_id);
		}
		// When logged out, the cached MAC address is used as the key instead.
		return BusinessController.getAttribute(CacheKeyEnum.mac);
	}
}
