/*
 * What the flight order detail page does after an error: nothing (0), return to the first-leg list
 * (1), or return and refresh that list from the service (2).
 */
package ctrip.enumclass;

//
//航班订单详细页面错误后的页面操作
//
public enum FlightOrderDetailErrorOperationEnum {
	NOOPERATION("NOOPERATION", "无操作", 0), RETURNFIRSTTRIP("RETURNFIRSTTRIP",
			"返回去程列表", 1), RETURNFIRSTTRIPANDREFRESH(
			"RETURNFIRSTTRIPANDREFRESH", "返回第一程列表，并发服务刷新列表数据", 2);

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

	FlightOrderDetailErrorOperationEnum(String name, String dis, int value) {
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

	/**
	 * Unlike most enums here, the value is left out; NOOPERATION prints "NOOPERATION_无操作".
	 */
	public String toString() {
		return name + "_" + dis;
	}
}
