/*
 * Two ways to search flight status: by departure and arrival places (1) or by flight number (2).
 * There is no toString override, so printing a constant yields its identifier.
 */
package ctrip.enumclass;

//
//航班搜索列表、起降地枚举类型
//
public enum FlightDynamicSearchTypeEnum {
	/**
	 * NULL takes -1, outside the 1–2 range of the real search types.
	 */
	NULL("NULL", "NULL", -1),
	/**
	 * 起降地查询
	 */
	FORM_TAKEOFFLANDINGSITE("FORM_TAKEOFFLANDINGSITE", "起降地查询", 1),
	
	/**
	 * 航班号查询
	 */
	FORM_FLIGHTNO("FORM_FLIGHTNO", "航班号查询", 2);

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

	FlightDynamicSearchTypeEnum(String name, String dis, int value) {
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
		this.value = value;
	}

}
