package ctrip.enumclass;

//
//机票广告类型
//
public enum FlightAdType {
	/**
	 * 无广告
	 */
	FLIGHTAD_NONE,
	/**
	 * 图片广告
	 */
	FLIGHTAD_IMAGE
}
