/*
 * Holds the city-suggestion results, starting with an empty list so readers never meet null before
 * a response arrives.
 */
package ctrip.sender.flight.inland.bean;

import ctrip.sender.flight.common.model.FlightCityThinkModel;
import ctrip.tourcache.TourActivityCache;

import java.util.ArrayList;
import java.util.List;

/**
 * CacheBean: 城市联想
 */
public class FlightCityThinkCacheBean extends TourActivityCache {

	// 接口返回结果
	public List<FlightCityThinkModel> thinkResultList;

	public FlightCityThinkCacheBean() {
		thinkResultList = new ArrayList<FlightCityThinkModel>();
	}
}
