/*
 * States of a seat during flight seat selection, numbered 1 to 5. They are booked by others, open
 * for booking, not bookable, not a seat, and booked by the current user. NULL sits at -1.
 */
package ctrip.enumclass;

//
//座位枚举值
//航班选座，座位状态
public enum FlightSeatStatusEnum {
	NULL("NULL", "NULL", -1),
	/**
	 * 已被预订
	 */
	SEAT_ALREADY_BOOK("SEAT_ALREADY_BOOK", "已被预订", 1),
	
	/**
	 * 可以预订
	 */
	SEAT_CAN_BOOK("SEAT_CAN_BOOK", "接受预订", 2),
	
	/**
	 * 不可以预订
	 */
	SEAT_NOT_BOOK("SEAT_NOT_BOOK", "不可预订", 3),
	
	/**
	 * 非座位
	 */
	SEAT_NO_SEAT("SEAT_NO_SEAT", "非座位", 4),
	
	/**
	 * 自己预订的座位
	 */
	SEAT_SELF_BOOK("SEAT_SELF_BOOK", "自己预订的座位", 5);

	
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
	 * Each constant's three fields are fixed here from its declaration arguments.
	 */
	FlightSeatStatusEnum(String name, String dis, int value) {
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

	public void setDis(String dis) {
		this.dis = dis;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * A new value set here replaces it for every user of the constant.
	 */
	public void setValue(int value) {
		this.value = value;
	}
}
