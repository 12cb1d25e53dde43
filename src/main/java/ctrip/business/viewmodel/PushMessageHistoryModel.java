/*
 * One received push message, either in-app or trip-related, with its flight fields and a read
 * flag. Copies are made with clone.
 */
package ctrip.business.viewmodel;

import ctrip.business.privateClass.ExceptionLogger;

/**
 *	接受到的推送消息记录
 */
public class PushMessageHistoryModel implements Cloneable {
	public String pushMessage = ""; //推送的消息
	public int pushType = 0;//推送类型1 应用内推送2 航程推送
	public String attentionDate = "";//航班起飞日期
	public String messageKey = "";//航程推送的关键值
	public String flightNo = "";//航班号
	public String departAirportCode = "";//出发城市
	public String arrivalAirportCode = "";//到达城市
	public String pushDate = "";//航班推送日期
	public boolean isRead = false;//是否已读

	@Override
	public PushMessageHistoryModel clone() {
		// Starts as null, so a failed clone gives null after ExceptionLogger records the
		// exception.
		PushMessageHistoryModel model = null;
		try {
			// Object.clone copies the fields directly; every field here is a String, int or
			// boolean, so the copy has no shared mutable state.
			model = (PushMessageHistoryModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return model;
	}
}
