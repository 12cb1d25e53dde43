package ctrip.business.viewmodel;

/**
 * Plain holder for one user's click count on a post. It has no defaults, so userId starts as null.
 */
public class DiscoveryDBModel {
	//常用用户ID
	public String userId;	
	//POI类型
	public int poiType;	
	//帖子Id	
	public long smartTripId;
	//帖子点击次数
	public int clickedCount;
}
