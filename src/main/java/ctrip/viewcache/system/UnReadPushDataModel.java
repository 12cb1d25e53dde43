/*
 * Carries unread message totals by kind, an unevaluated hotel count, and the push message history
 * list.
 */
package ctrip.viewcache.system;

import ctrip.business.viewmodel.PushMessageHistoryModel;

import java.util.ArrayList;

/**
 * <p>
 * Title:未读消息model
 * </p>
 * 
 *
 */
public class UnReadPushDataModel {

	public int unReadMsgTotalNum = 0;
	public int unReadFlightBoardNum = 0;
	public int unReadLowPriceMsgNum = 0;
	public int unEvaluatedHotelNum = 0;
	/**
	 * Starts as an empty list, so a new model has no null list.
	 */
	public ArrayList<PushMessageHistoryModel> pushMessageHistoryList = new ArrayList<PushMessageHistoryModel>();
	
}
