package ctrip.business.util;

/**
 * Scenes that pick which ID card types apply; the constants are used by name.
 */
public enum IdCardTypeEnum {
	is_my_ctrip ,// 个人信息页
	is_credit_idcard_type ,// 国内机票酒店，信用卡支付场景
	is_flight , // 国内机票场景
	is_global_flight , // 国际机票场景
	is_train , // 火车票场景
	is_ticket ,// 自助界面
	is_selfguidedtour,//自由行场景
	is_debitcard //借记卡支付场景
}
