/*
 * Holds the result of submitting a hotel comment and passes parts of it on. saveViewData picks a
 * target by exact key string and runtime type. It copies the hotel id, type, name and new comment
 * id into the comment list bean, or the count of comments still to write into the my-hotels bean.
 */
package ctrip.viewcache.hotel;

import ctrip.business.hotel.model.HotelNearbyAttractionsInformationModel;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean;

import java.util.ArrayList;

public class HotelCommentResultCacheBean  extends TourActivityCache{
	public String mOrderCommitMsg;
	// 待点评的个数
	public int waitCommentCount = 0;
	//酒店点评列表页的url
	public String viewMoreUrl = "";
	// 城市id
	public int cityID = 0;
	// 酒店数据类型（2 为海外酒店）
	public int hotelDataType = 0;
	// 酒店ID
	public int hotelId = 0;
	// 想继续点评的景点list
	public ArrayList<HotelNearbyAttractionsInformationModel> wantToCommentArrayList = new ArrayList<HotelNearbyAttractionsInformationModel>();
	// 当前想点评的景点
	public HotelNearbyAttractionsInformationModel selectModel = new HotelNearbyAttractionsInformationModel();
	// 酒店名称
	public String hotelName = "";
	// 提交点评成功后的id
	public int commentId = 0;
	
	
	@Override
	public void saveViewData(String toHandleTableName, TourActivityCache sourceCacheBean) {
		super.saveViewData(toHandleTableName, sourceCacheBean);
		// Opens the comment list at the ALL filter and the normal expiry tab, with the newly
		// submitted comment as the pinned one.
		if ("hotel_ordercomment_result#hotel_inland_commentlist#hotel_ordercomment_result".equals(toHandleTableName)) {
			if (sourceCacheBean != null && sourceCacheBean instanceof HotelCommentListCacheBean) {
				HotelCommentListCacheBean hcc = (HotelCommentListCacheBean)sourceCacheBean;
				hcc.hotelID = this.hotelId;
				// Only the value 2 maps to OverseasHotel; 0, 1 or any other number gives
				// NormalHotel.
				hcc.hotelDataType = this.hotelDataType == 2 ? HotelOrderDetailCacheBean.HotelDataType.OverseasHotel : HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
				hcc.commentFilterType = HotelCommentListCacheBean.CommentFilterTypeEnum.ALL;
				hcc.commentExpiredType = HotelCommentListCacheBean.CommentExpiredTypeEnum.CommentNormal;
				hcc.hotelName = this.hotelName;
				// commentId keeps its default 0 when no submission id was set, which the list
				// bean's field treats as no pinned comment.
				hcc.topSetCommentId = this.commentId;
			}
		} else if ("hotel_ordercomment_result#hotel_myhotel_list#hotel_ordercomment_result".equals(toHandleTableName)) {
			if (sourceCacheBean != null && sourceCacheBean instanceof MyHotelCacheBean) {
				MyHotelCacheBean mhc = (MyHotelCacheBean)sourceCacheBean;
				// The my-hotels bean's commentTotal is overwritten with the count of comments
				// still waiting to be written.
				mhc.commentTotal = this.waitCommentCount;
			}
		} else if ("hotel_ordercomment_result#hotel_myhotel_list#hotel_ordercomment_result".equals(toHandleTableName)) {
			if (sourceCacheBean != null && sourceCacheBean instanceof MyHotelCacheBean) {
				MyHotelCacheBean mhc = (MyHotelCacheBean)sourceCacheBean;
				mhc.commentTotal = this.waitCommentCount;
			}
		}
	}
}
