/*
 * Holds one status message for a watched flight: flight number, airport codes, message text, a
 * read flag and two date strings. lastUpdateDate and fouceDate start null, unlike the other text
 * fields, and clone returns null if copying fails.
 */
package ctrip.business.viewmodel;

import ctrip.business.util.LogUtil;

public class FocusFlightMessageModel implements Cloneable {

	/**
	 * 航班号
	 */
	public String flightNo = "";
	/**
	 * 出发机场3字码
	 */
	public String departAirportCode = "";
	/**
	 * 到达机场3字码
	 */
	public String arriveAirportCode = "";
	/**
	 * 消息
	 */
	public String messageStr = "";
	/**
	 * 是否已读 true 已读 false 未读
	 */
	public boolean isRead = false;
	/**
	 * 消息更新日期
	 */
	public String lastUpdateDate;
	/**
	 * 出发时间
	 */
	public String fouceDate;

	@Override
	public FocusFlightMessageModel clone() {
		FocusFlightMessageModel focusFlightMessageModel = null;
		try {
			focusFlightMessageModel = (FocusFlightMessageModel) super.clone();
		} catch (Exception ex) {
			LogUtil.d("Exception", ex);
		}
		return focusFlightMessageModel;
	}

}
