package ctrip.viewcache.myctrip;

import ctrip.business.basic.SuggestPoiSearchRequest;
import ctrip.business.basic.model.SuggestPoiModel;
import ctrip.tourcache.TourActivityCache;

import java.util.List;

/**
 * POI联想搜索缓存数据类
 * @see
 * ctrip.tourcache.TourActivityCache
 */
public class SuggestPOISearchCacheBean extends TourActivityCache{
	/**
	 * 最后一次搜索的字符串
	 */
	public String searchString;
	/**
	 * 最后一次搜索的结果
	 */
	public List<SuggestPoiModel> suggestPOISeachList;
	/**
	 * 最后一次搜索结果是否是最后一页
	 */
	public boolean isLastPage = false;
	/**
	 * 上次发送请求的请求对象
	 */
	public SuggestPoiSearchRequest lastPOISuggestListRequest;
	/**
	 * 上次发送请求的时间（秒）
	 */
	public double lastSendSecInterval;
}
