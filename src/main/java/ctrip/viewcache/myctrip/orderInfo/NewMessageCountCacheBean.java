/*
 * Holds one unread-message count for a view, starting at zero.
 */
package ctrip.viewcache.myctrip.orderInfo;

import ctrip.tourcache.TourActivityCache;

public class NewMessageCountCacheBean extends TourActivityCache {

	/** 未读消息个数 */
	public int newMessageCount = 0;

	public NewMessageCountCacheBean() {
		super();
	}
}
