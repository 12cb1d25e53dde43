/*
 * A single domestic package kind, the travel package with value 1. Its fields have no getters, so
 * only code inside this enum can read them.
 */
package ctrip.enumclass;

//
//国内套餐类型
//
public enum FlightInlandPackageTypeEnum {
	/**
	 * 旅行套餐
	 */
	FLIGHT_INLAND_TRAVEL("FLIGHT_INLAND_TRAVEL", "旅行套餐", 1);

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

	FlightInlandPackageTypeEnum(String name, String dis, int value) {
		this.name = name;
		this.dis = dis;
		this.value = value;
	}

}
