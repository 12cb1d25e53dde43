package ctrip.viewcache.more;

import ctrip.tourcache.TourActivityCache;

/**
 * 更多信息历史记录
 * @see
 * ctrip.tourcache.TourActivityCache
 */
public class MoreInfoCacheBean extends TourActivityCache{
	/**
	 * All fields start as empty strings or zero, so readers never see null before the first save.
	 */
	public String sendEMailAddress = "";	//邮件地址
	public String mobilephone = "";	//手机短信接收地址
	public int businessType = 0;	//业务类型
	public String feedback = "";	//反馈结果
}
