package ctrip.enumclass;

import ctrip.business.enumclass.IEnum;

//
//酒店详情页面 设施类型 
// 
public enum HotelDetailFacilityEnum implements IEnum {
	/**
	 * 1 上网
	 */
	INTERNET(1),
	/**
	 *2 无线
	 */
	WIFI(2),
	/**
	 *4 停车场
	 */
	PARK(4),
	/**
	 *8 餐饮
	 */
	DININGHALL(8),
	/**
	 *16 游泳池
	 */
	SWIMMING(16),
	/**
	 *32 健身房
	 */
	GYMNASIUM(32),
	/**
	 *64 机场班车
	 */
	AIRPORT_BUS(64),
	/**
	 *128 会议
	 */
	CONFERENCE(128),
	/**
	 *256 班车
	 */
	BUS(256),
	/**
	 *512 24小时前台
	 */
	RECEPTION24H(512),
	/**
	 *1024 存包
	 */
	LEFT_LUGGAGE(1024),
	/**
	 *2048 SPA
	 */
	SPA(2048),
	/**
	 *4096 停车场(收费)
	 */
	PAY_PARKING(4096),
	/**
	 *8192 停车场(免费)
	 */
	FREE_PARKING(8192);

	/**
	 * value
	 */
	private int value;

	/**
	 * Each value is a single bit, from 1 to 8192. A hotel's facilities can be stored as one int:
	 * for example 1|2|4 = 7 means internet, wifi and parking.
	 */
	HotelDetailFacilityEnum(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
