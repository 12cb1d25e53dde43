/*
 * Flags on a hotel search response. Each constant carries a code name, a display text (dis) and an
 * int value. Every value except NULL is a distinct power of two, so several flags can share one
 * int without overlap. For example, Gift 2 and Coupon 16 combine to 18.
 */
package ctrip.enumclass;

import ctrip.business.enumclass.IEnum;

//
//标签枚举类型
//
public enum FlagOfHotelSearchResponseEnum implements IEnum{
	/**
	 * NULL takes -1, which lies outside the power-of-two set used by the real flags.
	 */
	NULL("NULL", "NULL", -1),
	/**
	 * 新
	 */
	NewOpen("NewOpen", "新开业", 1),
	
	/**
	 * 礼
	 */
	Gift("Gift", "礼", 2),
	/**
	 * 促
	 */
	Promote("Promote", "促", 4),
    /**
	 * 返
	 */
	Discount("Discount", "返", 8),
	/**
	 * 券
	 */
	Coupon("Coupon", "券", 16),
	/**
	 * 无线
	 */
	WIFI("WIFI", "无线", 32),
	/**
	 * 停车
	 */
	Park("Park", "停车场", 64),
	/**
	 * 支持游票
	 */
	TravelMoney("TravelMoney", "支持游票", 128),
	/**
	 * 感兴趣
	 */
	InterestedHotel("InterestedHotel", "感兴趣酒店", 256),
	/**
	 * 满房
	 */
	FullRoom("FullRoom", "满房", 512),
	/**
	 * 挂牌
	 */
	CtripStar("CtripStar", "挂牌酒店", 8192),
	/**
	 * 专享
	 */
	ZhuanXiang("FullRoom", "预付立减", 16384),
	/**
	 * 今夜特价
	 */
	Tonight("Tonight", "今夜特价", 131072),
    /**
	 * 特价
	 */
	CountOff("CountOff", "特价", 262144);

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

	FlagOfHotelSearchResponseEnum(String name, String dis, int value) {
		this.name = name;
		this.dis = dis;
		this.value = value;
	}


	public String getDis() {
			return dis;
		}

	public String getName() {
		return name;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Each enum constant is one shared instance, so any setter here changes that constant for
	 * every caller in the program.
	 */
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
	 * Joins value, name and dis with underscores; Gift, for example, prints "2_Gift_礼".
	 */
	public String toString(){
		return value + "_" + name + "_" + dis;
	}
}
