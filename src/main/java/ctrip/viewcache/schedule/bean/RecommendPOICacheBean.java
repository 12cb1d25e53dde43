/*
 * Data pool for recommended places, holding a numeric result, a message and the list of
 * recommended point models.
 */
package ctrip.viewcache.schedule.bean;

import ctrip.business.basic.model.RecommendPoiModel;
import ctrip.tourcache.TourActivityCache;

import java.util.ArrayList;

/**
 *推荐地点的数据池
 */
public class RecommendPOICacheBean extends TourActivityCache{

	
	public int result;
	public String message;
	public ArrayList<RecommendPoiModel> recommendPoiList;
	
	
}
