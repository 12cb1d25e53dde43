/*
 * Add-ons shown in flight price details: accident insurance, gift card, delay insurance, ticket
 * and travel coupon. They take values 0 to 6, with 0 meaning none. toString joins value, name and
 * dis.
 */
package ctrip.enumclass;

import ctrip.business.enumclass.IEnum;

//
//价格详情套餐枚举类型
//
public enum FlightPackageTypeEnum implements IEnum{
	/**
	 * 无
	 */
	FLIGHT_PACKAGE_NONE("NULL", "NULL", 0),
	/**
	 * 意外险
	 */
	FLIGHT_PACKAGE_INSURANCE("FLIGHT_PACKAGE_INSURANCE", "航空意外险", 1),
	/**
	 * 礼品卡
	 */
	FLIGHT_PACKAGE_GIFTCARD("FLIGHT_PACKAGE_GIFTCARD", "礼品卡", 2),
	/**
	 * 延误险
	 */
	FLIGHT_PACKAGE_DELAYINSURANCE("FLIGHT_PACKAGE_DELAYINSURANCE", "延误险", 3),
	/**
	 * 门票
	 */
	FLIGHT_PACKAGE_TICKET("FLIGHT_PACKAGE_TICKET", "门票", 4),
	/**
	 * 旅游优惠券
	 */
	FLIGHT_PACKAGE_TRAVELCOUPON("FLIGHT_PACKAGE_TRAVELCOUPON","旅游优惠券",5),
	/**
	 * 航空意外险
	 */
	FLIGHT_PACKAGE_INSURANCE30("FLIGHT_PACKAGE_INSURANCE30", "航空意外险", 6);

	/**
	 * name
	 */
	private String name;


	/**
	 * dis
	 */
	private String dis;

	/**
	 * value
	 */
	private int value;

	/**
	 * FLIGHT_PACKAGE_NONE passes "NULL" for both name and dis, so getName() on it returns "NULL"
	 * rather than its identifier.
	 */
	FlightPackageTypeEnum(String name, String dis, int value) {
		this.name = name;
		this.dis = dis;
		this.value = value;
	}

	/**
	 * FLIGHT_PACKAGE_INSURANCE and FLIGHT_PACKAGE_INSURANCE30 return the same dis text, so tell
	 * them apart by value (1 versus 6).
	 */
	public String getDis() {
		return dis;
	}

	public String getName() {
		return name;
	}
	
	public int getValue() {
		return value;
	}

	public void setDis(String dis) {
		this.dis = dis;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(int value) {
		this.value = value;
	}
	/**
	 * For example, FLIGHT_PACKAGE_NONE prints "0_NULL_NULL".
	 */
	public String toString(){
		return value + "_" + name + "_" + dis;
	}
}
