/*
 * Enumerates the ad slot pages; each constant carries a fixed integer that is sent as the page
 * type, and getValue is the only way that number is read back.
 */
package ctrip.sender.flight.common.enumclass;

/**
 * 机票广告位页面类型，值即FlightADInfoSearchRequest.pageType：
 * 1=机票首页;2=国内预订完成页一号位;3=国际预订完成页一号位;4=国内订单详情页一号位;5=国际订单详情页一号位
 */
public enum FlightADPageTypeEnum {
	/**
	 * 机票首页
	 */
	FLIGHT_INQUIRE_PAGE(1),
	/**
	 * 国内预订完成页一号位
	 */
	FLIGHT_INLAND_RESULT(2),
	/**
	 * 国际预订完成页一号位
	 */
	FLIGHT_GLOBAL_RESULT(3),
	/**
	 * 国内订单详情页一号位
	 */
	FLIGHT_INLAND_ORDER_DETAIL(4),
	/**
	 * 国际订单详情页一号位
	 */
	FLIGHT_GLOBAL_ORDER_DETAIL(5);

	/**
	 * Set once by the constructor and never changed afterwards, so each constant always maps to
	 * the same number in the 1 to 5 range.
	 */
	private int value;

	FlightADPageTypeEnum(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
