/*
 * Ad placements on flight booking-result, order-detail and flight-status pages, split into
 * domestic and international. The placements carry values 1 to 6, and FLIGHTAD_NONE at 0 means no
 * placement.
 */
package ctrip.enumclass;

import ctrip.business.enumclass.IEnum;

//
//广告枚举类型 
// 
public enum FlightAdPageType implements IEnum {
	/**
	 * 无
	 */
	FLIGHTAD_NONE("FLIGHTAD_NONE", "无", 0),
	/**
	 * 国内预订完成页一号位
	 */
	FLIGHTAD_INLAND_RESULT1("FLIGHTAD_INLAND_RESULT1", "国内预订完成页一号位", 1),
	/**
	 * 国际预订完成页一号位
	 */
	FLIGHTAD_GLOBAL_RESULT1("FLIGHTAD_GLOBAL_RESULT1", "国际预订完成页一号位", 2),
	/**
	 * 国内订单详情底部
	 */
	FLIGHTAD_INLAND_DETAIL("FLIGHTAD_INLAND_DETAIL", "国内订单详情底部", 3),
	/**
	 * 国际订单详情底部
	 */
	FLIGHTAD_GLOBAL_DETAIL("FLIGHTAD_GLOBAL_DETAIL", "国际订单详情底部", 4),
	/**
	 * 国内航班动态详情底部
	 */
	FLIGHTAD_INLAND_DYNAMIC("FLIGHTAD_INLAND_DYNAMIC", "国内航班动态详情底部", 5),
	/**
	 * 国际航班动态详情页底部
	 */
	FLIGHTAD_GLOBAL_DYNAMIC("FLIGHTAD_GLOBAL_DYNAMIC", "国际航班动态详情页底部 ", 6);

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
	 * Fields come only from each constant's arguments here, unless a setter later overwrites them.
	 */
	FlightAdPageType(String name, String dis, int value) {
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
	 * Setters write into the single shared constant, so the change is visible everywhere that
	 * constant is used.
	 */
	public void setValue(int value) {
		this.value = value;
	}

	@Override
	public String toString() {

		// Output has the form value_name_dis, e.g. FLIGHTAD_INLAND_DETAIL starts with
		// "3_FLIGHTAD_INLAND_DETAIL_".
		return value + "_" + name + "_" + dis;
	}
}
