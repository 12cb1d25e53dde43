/*
 * Holds a discovery list result in a tour activity cache as two public lists: point-of-interest
 * entries and source information entries.
 */
package ctrip.viewcache.schedule.bean;

import ctrip.business.basic.model.DiscoveryPoiModel;
import ctrip.business.basic.model.SourceInformationModel;
import ctrip.tourcache.TourActivityCache;

import java.util.ArrayList;

/**
 * 获取发现列表
 */
public class GetDiscoveryListCacheBean extends TourActivityCache {
	public ArrayList<DiscoveryPoiModel> poiList;
	public ArrayList<SourceInformationModel> sourceList;
}
