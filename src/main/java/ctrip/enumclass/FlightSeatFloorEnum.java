/*
 * Deck of a seat in flight seat selection: upper (1) or lower (2), with NULL at -1. Each constant
 * exposes its name, dis and value through getters and setters.
 */
package ctrip.enumclass;

//
//座位枚举值
//航班选座，座位楼层
public enum FlightSeatFloorEnum {
	NULL("NULL", "NULL", -1),
	/**
	 * 上层
	 */
	SEAT_UP("SEAT_UP", "上层", 1),
	
	/**
	 * 下层
	 */
	SEAT_DOWN("SEAT_DOWN", "下层", 2);

	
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

	FlightSeatFloorEnum(String name, String dis, int value) {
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
	 * Setters modify the single enum instance, so every holder of that constant sees the new
	 * value.
	 */
	public void setValue(int value) {
		this.value = value;
	}
}
