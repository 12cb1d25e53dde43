/*
 * Sort orders for the flight search list by price, time or comfort, each ascending or descending.
 * Values run from 0 to 5, with ascending even and descending odd; price sorts are 0 and 1.
 */
package ctrip.enumclass;

//
//航班搜索列表、排序类型枚举类型
//
public enum FlightSortTypeEnum {
	/**
	 * NULL uses -1 so it does not collide with FLIGHT_PRICE_UP, which takes 0.
	 */
	NULL("NULL", "NULL", -1),
	/**
	 * 价格向上
	 */
	FLIGHT_PRICE_UP("FLIGHT_PRICE_UP", "价格向上", 0),
	
	/**
	 * 价格向下
	 */
	FLIGHT_PRICE_DOWN("FLIGHT_PRICE_DOWN", "价格向下", 1),

	/**
	 * 时间向上
	 */
	FLIGHT_TIME_UP("FLIGHT_TIME_UP", "时间向上", 2),

	/**
	 * 时间向下
	 */
	FLIGHT_TIME_DOWN("FLIGHT_TIME_DOWN", "时间向下", 3),

	/**
	 * 舒适度向上
	 */
	FLIGHT_COMFORT_UP("FLIGHT_COMFORT_UP", "舒适度向上", 4),

	/**
	 * 舒适度向下
	 */
	FLIGHT_COMFORT_DOWN("FLIGHT_COMFORT_DOWN", "舒适度向下", 5);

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

	FlightSortTypeEnum(String name, String dis, int value) {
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
		// Because constants are shared singletons, changing a value here affects all code
		// comparing against it.
		this.value = value;
	}
}
