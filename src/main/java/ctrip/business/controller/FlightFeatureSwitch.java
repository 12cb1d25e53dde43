package ctrip.business.controller;

/**
 * 机票功能开关
 */
public class FlightFeatureSwitch {
	/**
	 * 是否用新版航班动态（关闭时用看板与关注）
	 */
	public static boolean newDynamicEnabled = false;
}
