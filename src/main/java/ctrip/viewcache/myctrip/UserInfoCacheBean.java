/*
 * Holds user data for the view: a district summary, the list of favourite destinations, and the
 * outcome of deleting a favourite as a flag plus error text.
 */
package ctrip.viewcache.myctrip;

import ctrip.business.districtEx.model.CollectionItemModel;
import ctrip.business.other.model.OtherDistrictSummaryModel;
import ctrip.tourcache.TourActivityCache;

import java.util.ArrayList;

/**
 * 用户信息缓存数据类
 * 
 * @see
 * ctrip.tourcache.TourActivityCache
 */
public class UserInfoCacheBean extends TourActivityCache {

	public OtherDistrictSummaryModel districtModel = new OtherDistrictSummaryModel();
	//目的地收藏列表
	public ArrayList<CollectionItemModel> favDestinationItemList = new ArrayList<CollectionItemModel>();
	public boolean isDestinationCollectionDeleted = false;
	
	public String deleteDestinationCollectionErrorInfo = "";
}
