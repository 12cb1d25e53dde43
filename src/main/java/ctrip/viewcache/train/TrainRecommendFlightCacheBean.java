/*
 * Holds plain fields for a recommended flight: city ids and names, date, journey time, a URL
 * schema string, remark and discount rate.
 */
package ctrip.viewcache.train;

import ctrip.tourcache.TourActivityCache;

public class TrainRecommendFlightCacheBean extends TourActivityCache
				{
	public static final String CACHEBEAN_NAMEKEY = "TrainRecommendFlightCacheBean";
	public String departCityId;
	public String arriveCityId;
	public String arriveCityName;
	public String departCityName;
	public String departDate;
	public String journeyTime;
	public String uRLSchema;
	public String remark;
	public String discoundRate;
}
