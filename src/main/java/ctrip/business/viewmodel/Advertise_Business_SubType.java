package ctrip.business.viewmodel;

import ctrip.business.enumclass.IEnum;

/**
 * 
 * 广告系列栏目编号
 * 
 */
public enum Advertise_Business_SubType implements IEnum {
	/**
	 * 航班子版块
	 */
	/**
	 * 国内机票
	 */
	AD_BU_SUB_FLIGHT_INLAND(1),
	/**
	 * 国际机票
	 */
	AD_BU_SUB_FLIGHT_INTL(2),
	/**
	 * 航班动态
	 */
	AD_BU_SUB_FLIGHT_BOARD(3),
	/**
	 * 机场特色攻略
	 */
	AD_BU_SUB_FLIGHT_AIRPORT_STRATERGY(4),
	/**
	 * 在线选座
	 */
	AD_BU_SUB_FLIGHT_SEAT_CHOOSE(5),
	/**
	 * 
	 * 酒店子版块
	 * 
	 */
	/**
	 * 国内酒店
	 */
	AD_BU_SUB_HOTEL_INLAND(1),
	/**
	 * 国际酒店
	 */
	AD_BU_SUB_HOTEL_INTL(2),
	/**
	 * 酒店团购
	 */
	AD_BU_SUB_HOTEL_GROUP(3),
	/**
	 * 酒店智能化服务
	 */
	AD_BU_SUB_HOTEL_WISE(4),
	/**
	 * 特色服务
	 */
	AD_BU_SUB_HOTEL_SPECIAL(5),
	/**
	 * 
	 * 火车票子版块
	 * 
	 */
	/**
	 * 国内车票
	 */
	AD_BU_SUB_TRAIN_INLAND(1),
	/**
	 * 
	 * 门票子版块
	 * 
	 */
	/**
	 * 国内门票
	 */
	AD_BU_SUB_TICKET_INLAND(1),
	/**
	 * 国际门票
	 */
	AD_BU_SUB_TICKET_INTL(2),
	/**
	 * 
	 * 度假子版块
	 * 
	 */
	/**
	 * 周边自助游
	 */
	AD_BU_SUB_VACATION_NEARBY(1),
	/**
	 * 国内/国际自助
	 */
	AD_BU_SUB_VACATION_SELF(2),
	/**
	 * 跟团游
	 */
	AD_BU_SUB_VACATION_GROUP(3),
	/**
	 * 邮轮
	 */
	AD_BU_SUB_VACATION_CRUISE(4),

	/**
	 * 
	 * 我的携程子版块
	 * 
	 */
	/**
	 * 身份信息
	 */
	AD_BU_SUB_MYCTRIP_ACCOUNT(1),
	/**
	 * 未出行订单
	 */
	AD_BU_SUB_MYCTRIP_UNTRAVEL(2),
	/**
	 * 未点评订单
	 */
	AD_BU_SUB_MYCTRIP_UNCOMMENT(3),
	/**
	 * 所有订单
	 */
	AD_BU_SUB_MYCTRIP_ALLORDER(4),
	/**
	 * 我的促销
	 */
	AD_BU_SUB_MYCTRIP_MYACTIVE(5),
	/**
	 * 我的收藏
	 */
	AD_BU_SUB_MYCTRIP_MYCOLLECT(6),
	/**
	 * 最低价格通知
	 */
	AD_BU_SUB_MYCTRIP_LOWPRICE(7),
	/**
	 * 登录
	 */
	AD_BU_SUB_MYCTRIP_LOGIN(8),
	
	/**
	 * 
	 * 微信返现子版块
	 * 
	 */
	/**
	 * 团期返现
	 */
	AB_BU_SU_WECHAT_REBATE_GROUP(1),
	/**
	 * 火车票返现
	 */
	AB_BU_SU_WECHAT_REBATE_TRAIN(2);
	/**
	 * 值
	 */
	private int value;

	/**
	 * 广告系列栏目
	 * 
	 * @param objValue
	 *            值
	 */
	Advertise_Business_SubType(int objValue) {
		value = objValue;
	}

	@Override
	public int getValue() {
		return value;
	}

	/**
	 * setValue changes the shared enum constant for the whole process.
	 */
	@Override
	public void setValue(int objValue) {
		value = objValue;
	}
}
