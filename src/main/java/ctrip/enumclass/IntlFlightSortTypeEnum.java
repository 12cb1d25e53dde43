/*
 * Sort orders for international flight lists. The tens digit picks the field: price 1x, departure
 * 2x, arrival 4x, nonstop plus price 5x, journey time 8x. A ones digit of 1 means descending and 2
 * means ascending. For example, price descending is 11 and departure ascending is 22.
 */
package ctrip.enumclass;

//
//国际航班排序类型
//
public enum IntlFlightSortTypeEnum {
	/**
	 * NULL takes -1, which no real sort code uses.
	 */
	NULL("NULL", "NULL", -1),
	/**
	 * 起飞时间降序
	 */
	INTFLIGHT_DEPART_TIME_DOWN("INTFLIGHT_DEPART_TIME_DOWN", "起飞时间降序", 21),

	/**
	 * 起飞时间升序
	 */
	INTFLIGHT_DEPART_TIME_UP("INTFLIGHT_DEPART_TIME_UP", "起飞时间升序", 22),

	/**
	 * 飞行时间升序
	 */
	INTFLIGHT_JOURNEY_TIME_UP("INTFLIGHT_JOURNEY_TIME_UP", "飞行时间升序", 82),

	/**
	 * 飞行时间降序
	 */
	INTFLIGHT_JOURNEY_TIME_DOWN("INTFLIGHT_JOURNEY_TIME_DOWN", "飞行时间降序", 81),

	/**
	 * 价格升序
	 */
	INTFLIGHT_PRICE_UP("INTFLIGHT_PRICE_UP", "价格升序", 12),

	/**
	 * 价格降序
	 */
	INTFLIGHT_PRICE_DOWN("INTFLIGHT_PRICE_DOWN", "价格降序", 11),

	
	/**
	 * 到达时间降序
	 */
	INTFLIGHT_ARRIVE_TIME_DOWN("INTFLIGHT_DEPART_TIME_DOWN", "到达时间降序", 41),
	
	/**
	 * 到达时间升序
	 */
	INTFLIGHT_ARRIVE_TIME_UP("INTFLIGHT_DEPART_TIME_UP", "到达时间升序", 42),
	
	/**
	 * 直飞+价格升序
	 */
	INTFLIGHT_NONSTOP_PRICE_UP("INTFLIGHT_NONSTOP_PRICE_UP", "直飞+价格升序", 52),
	
	/**
	 * 直飞+价格降序
	 */
	INTFLIGHT_NONSTOP_PRICE_DOWN("INTFLIGHT_NONSTOP_PRICE_DOWN", "直飞+价格降序", 51);
 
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

	IntlFlightSortTypeEnum(String name, String dis, int value) {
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
		// Any change here applies to the shared constant everywhere.
		this.value = value;
	}

}
