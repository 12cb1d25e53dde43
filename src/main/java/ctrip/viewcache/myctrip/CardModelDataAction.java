/*
 * Message that MyTravelListCacheBean sends to TravelCardModelDataObserver: a code such as
 * ACTION_UPDATE, plus ContentValues holding the smart trip ID under KEY_SMART_TRIP_ID.
 */
package ctrip.viewcache.myctrip;

import android.content.ContentValues;

/**
 * 用于TravelCardModelDataObserver，通知CardModel数据变化请求
 * @see
 * ctrip.viewcache.myctrip.TravelCardModelDataObserver
 */
public class CardModelDataAction {
	public static String KEY_SMART_TRIP_ID;
	public static int ACTION_UPDATE = 1;
	int code;
	ContentValues extraData;
	
	public CardModelDataAction(int code, ContentValues extraData) {
		this.code = code;
		this.extraData = extraData;
	}
	
	static {
		KEY_SMART_TRIP_ID = "id";
	}
}
