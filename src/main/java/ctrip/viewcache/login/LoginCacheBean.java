/*
 * Singleton cache of login state, shared through getInstance: the ticket, the result code and
 * message, the message list, the password policy and related flags. clean resets most of these
 * fields, and getTourActivityModel supplies the advertising activity for the login page.
 */
package ctrip.viewcache.login;

import ctrip.business.other.model.OtherSecurityPolictyModel;
import ctrip.business.system.model.CustomerMessageItemModel;
import ctrip.business.util.ActivityBusinessUtil;
import ctrip.business.viewmodel.Advertise_Business_SubType;
import ctrip.business.viewmodel.Advertise_Business_Type;
import ctrip.business.viewmodel.Advertise_Page_Type;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.tourcache.TourActivityCache;

import java.util.ArrayList;

public class LoginCacheBean extends TourActivityCache {

	public int errorCode = 0;

	// 获取UserID服务返回的UserID
	public String userRegisterUserID = "";

	// 记录验证密码的Model
	public OtherSecurityPolictyModel passwordPolicyModel = new OtherSecurityPolictyModel();

	// 动态密码
	public boolean isDynamicShowNew = false;

	// 机场服务策略码
	public String mAirportStrategyCode = "";

	public String regMsgString = "";
	public int result = 0;

	// 消息列表
	public ArrayList<CustomerMessageItemModel> messageList = new ArrayList<CustomerMessageItemModel>();

	// 登录返回的ticket
	public String ticket = "";

	private static LoginCacheBean cacheBean = new LoginCacheBean();

	private LoginCacheBean() {
	}

	public static LoginCacheBean getInstance() {
		return cacheBean;
	}

	/**
	 * 初始化
	 */
	public void clean() {
		// clean leaves errorCode and userRegisterUserID untouched, so both survive a reset.
		// passwordPolicyModel and messageList get new objects rather than being cleared, so any
		// reference taken earlier still sees the old contents.
		passwordPolicyModel = new OtherSecurityPolictyModel();
		isDynamicShowNew = false;
		mAirportStrategyCode = "";
		regMsgString = "";
		result = 0;
		messageList = new ArrayList<CustomerMessageItemModel>();
		ticket = "";

	}

	/**
	 * Overrides the parent's activity lookup with a fixed query: the AD_BU_MYCTRIP business type,
	 * the login subtype, the detail page type and the Special activity type.
	 */
	@Override
	public BasicActivityInfoViewModel getTourActivityModel() {
		return ActivityBusinessUtil.getAdvertiseActivityInfo(
				Advertise_Business_Type.AD_BU_MYCTRIP,
				Advertise_Business_SubType.AD_BU_SUB_MYCTRIP_LOGIN,
				Advertise_Page_Type.AD_PAGE_DetailPage,
				BasicActivityInfoViewModel.ActivityType.Special);
	}

}
