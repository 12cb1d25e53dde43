/*
 * Tag flags for hotel list entries. The real tags are distinct powers of two from 1 to 1024, with
 * NULL at -1, so several tags can be packed into one int. For example, Reduce 16 and Gift 128 give
 * 144.
 */
package ctrip.enumclass;

import ctrip.business.enumclass.IEnum;

//
//标签枚举类型
//
public enum HotelListV2FlagEnum implements IEnum{
	NULL("NULL", "NULL", -1),
	/**
	 * 返
	 */
	Discount("Discount", "返", 1),
	
	/**
	 * 卡
	 */
	Card("Card", "券", 2),
	/**
	 * 券
	 */
	Vouchers("Vouchers", "券", 4),
    /**
	 * 券
	 */
	Coupon("Coupon", "券", 8),
	/**
	 * 立减
	 */
	Reduce("Reduce", "立减", 16),
	/**
	 * 满房
	 */
	FullRoom("FullRoom", "满房", 32),
	/**
	 * 新开业
	 */
	NewOpen("NewOpen", "新开业", 64),
	
	/**
	 * 礼
	 */
	Gift("Gift", "礼", 128),
	/**
	 * 促
	 */
	Promote("Promote", "促", 256),
	/**
	 * 优惠券
	 */
	Privilege("Privilege", "优惠券", 512),

	/**
	 * 团
	 */
	RelateGroupon("RelateGroupon", "团", 1024);

	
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

	HotelListV2FlagEnum(String name, String dis, int value) {
		this.name = name;
		this.dis = dis;
		this.value = value;
	}

	/**
	 * Several tags return the same display text, so match on value or name rather than dis.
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
		// Setters alter the shared constant, which changes it for every caller.
		this.value = value;
	}

	/**
	 * Reduce, for example, prints "16_Reduce_立减".
	 */
	public String toString(){
		return value + "_" + name + "_" + dis;
	}
}
