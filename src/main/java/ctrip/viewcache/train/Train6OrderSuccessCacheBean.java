/*
 * Holds the order ID and the order detail response for the train order success page.
 */
package ctrip.viewcache.train;

import ctrip.business.train.TrainOrderDetailSearchResponse;
import ctrip.tourcache.TourActivityCache;

public class Train6OrderSuccessCacheBean extends TourActivityCache {

	public final static String CACHEBEAN_NAMEKEY = "T6TrainOrderSuccessCacheBean";
	
	public String orderID;
	public TrainOrderDetailSearchResponse orderDetailResponse;
	
}
