/*
 * Holds the user's POI favourites list for a view; it stays null until assigned.
 */
package ctrip.viewcache.myctrip;

import ctrip.business.basic.model.PoiFavoriteModel;
import ctrip.tourcache.TourActivityCache;

import java.util.List;

/**
 * POI收藏夹缓存数据类
 */
public class POIFavoriteCacheBean extends TourActivityCache{
	
	public List<PoiFavoriteModel> poiFavoriteList;
}
