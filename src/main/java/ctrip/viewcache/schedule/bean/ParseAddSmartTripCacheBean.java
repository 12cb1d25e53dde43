/*
 * Caches the outcome of adding a smart trip: a numeric result, its message and the list of user
 * actions.
 */
package ctrip.viewcache.schedule.bean;

import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.tourcache.TourActivityCache;

import java.util.ArrayList;

public class ParseAddSmartTripCacheBean extends TourActivityCache {
	public int result;
	public String resultMessage;
	public ArrayList<TravelOrderInformationModel> userActionList;
}
