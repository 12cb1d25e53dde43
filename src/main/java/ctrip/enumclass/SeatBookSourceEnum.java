/*
 * Source of a seat booking: the mobile client (1) or another channel (2), with NULL at -1. Name,
 * dis and value are read and written through plain accessors.
 */
package ctrip.enumclass;

//
//航班选座，座位预订来源

public enum SeatBookSourceEnum {
	NULL("NULL", "NULL", -1),
	/**
	 * 手机
	 */
	SEAT_BOOK_FROM_MOBILE("SEAT_BOOK_FROM_MOBILE", "来自手机端", 1),
	
	/**
	 * 其他
	 */
	SEAT_BOOK_FROM_OTHER("SEAT_BOOK_FROM_OTHER", "来自其他渠道", 2);

	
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

	SeatBookSourceEnum(String name, String dis, int value) {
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

	public void setValue(int value) {
		// Changing the value here alters the one shared constant for every caller.
		this.value = value;
	}
}
