/*
 * Holds the outcome of a hotel suggestion search as a result code, result messages and the
 * suggested hotel models.
 */
package ctrip.viewcache.schedule.bean;

import ctrip.business.basic.model.SugHotelModel;
import ctrip.tourcache.TourActivityCache;

import java.util.List;

public class SuggestHotelSearchCacheBean extends TourActivityCache {

	public int result;
	public String resultMessages;
	public List<SugHotelModel> suggestHotelList;
}
