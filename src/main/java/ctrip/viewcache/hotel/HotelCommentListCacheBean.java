/*
 * Keeps the state of one hotel's comment list screen: the last and last successful search
 * requests, the active filter, the loaded page data and extra hotel details. A map holds one
 * snapshot per filter and is shared by three methods. clearCommentListDataCacheIfNecessary empties
 * it when filterChange reports new filter settings. saveCommentListDataToCache files the current
 * list under a key taken from lastRequest. restoreCommentListDataFromCache copies the snapshot for
 * the current commentFilterType back. saveViewData hands hotel data on to the comment submit or
 * comment search bean.
 */
package ctrip.viewcache.hotel;

import ctrip.business.hotel.HotelCommentSearchRequest;
import ctrip.business.hotel.model.CommentAvgPointInformationModel;
import ctrip.business.hotel.model.ThirdPartyCommentInformationModel;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.hotel.hotelCache.HotelCacheableDB;
import ctrip.viewcache.hotel.viewmodel.HotelCommentFilterViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelCommentRuleViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelCommentViewModel;
import ctrip.viewcache.myctrip.HotelCommentsSubmitCacheBean;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean;
import ctrip.viewcache.util.HotelCommentUtil.HotelModuleConfigGetter;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import ctrip.viewcache.util.HotelCommentUtil;

/**
 * 点评列表Bean，保存当前过滤条件、列表等其他数据
 * 
 */
public class HotelCommentListCacheBean extends TourActivityCache {
	
	
	/******************** 基础参数 ********************/
	// 拉取数据的请求体
	public HotelCommentSearchRequest lastRequest = null;
	// 拉取数据的成功请求体
	public HotelCommentSearchRequest lastSuccessRequest = null;
	// 酒店ID
	public int hotelID = 0;
	// 酒店类型
	public HotelOrderDetailCacheBean.HotelDataType  hotelDataType = HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
	// 当前点评过滤条件
	public HotelCommentListCacheBean.CommentFilterTypeEnum commentFilterType = HotelCommentListCacheBean.CommentFilterTypeEnum.ALL;
	// 点评过期选项卡
	public HotelCommentListCacheBean.CommentExpiredTypeEnum commentExpiredType = HotelCommentListCacheBean.CommentExpiredTypeEnum.CommentNormal;
	// 下一页数据是否过期
	public int nextPageExpiredType;
	
	/******************** 列表数据 ********************/
	// 当前是否有更多点评
	public boolean hasMoreComment = false;
	// 当前全部点评总数
	public int commentTotal = 0;
	// 当前推荐点评总数
	public int recommendTotal = 0;
	// 当前不推荐点评总数
	public int notRecommendTotal = 0;
	// 带图的点评总数
	public int hasImageTotal = 0;
	// 推荐比例
	public String recommendPrecent = "";
	// 整体评价文案
	public String favoriteRemark = "";
	// 三大点评点分
	public CommentAvgPointInformationModel commentAvgPoint = new CommentAvgPointInformationModel();
	// 第三方点评信息
	public ThirdPartyCommentInformationModel thirdPartyComment = new ThirdPartyCommentInformationModel();
	// 当前页data
	public ArrayList<HotelCommentViewModel> commentList = new ArrayList<HotelCommentViewModel>();
	
	/******************** 附加数据 ********************/
	// 当前酒店名称（从上个页面带过来的）
	public String hotelName = "";
	// 点评撰写规则
	public HotelCommentRuleViewModel commentRuleModel = new HotelCommentRuleViewModel();
	// 置顶设置的点评id,如果没设置就默认为0
	public int topSetCommentId = 0;
	// 当前过滤条件展示
	public HotelCommentFilterViewModel commentFilterViewModel = new HotelCommentFilterViewModel();
	// 按筛选条件缓存的点评列表数据
	private Map<HotelCommentListCacheBean.CommentFilterTypeEnum, CommentListCache> mHotelCommentListDataCache = new ConcurrentHashMap<HotelCommentListCacheBean.CommentFilterTypeEnum, CommentListCache>();
	// 酒店模块配置获取
	public HotelCommentUtil.HotelModuleConfigGetter hotelModuleConfigGetter = new HotelCommentUtil.HotelModuleConfigGetter();
	
	/**
	 * 如果有必要就清空点评列表中全部数据
	 * */
	public void clearCommentListDataCacheIfNecessary() {
		// 首次进入页面或者点评筛选参数发生改变时，删除以前的缓存数据
		if (this.filterChange()) {
			// Empties the whole map, so every filter tab must be fetched again before a restore
			// can succeed for it.
			mHotelCommentListDataCache.clear();
		}
	}
	/**
	 * 判断点评筛选参数是否发生改变
	 * */
	public boolean filterChange() {
		// A null lastRequest counts as a change, so the first call on a fresh bean returns true
		// without touching commentFilterViewModel. Otherwise the result is the negation of
		// isSameFilter, which compares the on-screen filter with the last request.
		return (lastRequest == null || !commentFilterViewModel.isSameFilter(lastRequest));
	}
	/**
	 * 从之前缓存的数据中读取内容数据
	 * */
	public boolean restoreCommentListDataFromCache() {
		boolean success = false;
		// Looks up by the current commentFilterType field, while saving takes its key from
		// lastRequest. A missing entry leaves every field unchanged and returns false.
		CommentListCache cache = mHotelCommentListDataCache.get(commentFilterType);
		if (cache != null) {
			// These assignments share the snapshot's objects instead of copying them, so later
			// edits to commentList or thirdPartyComment also change the stored snapshot.
			commentList = cache.commentList;
			lastRequest = cache.request;
			lastSuccessRequest = cache.successRequest;
			hasMoreComment = cache.hasMoreComment;
			nextPageExpiredType = cache.nextPageExpiredType;
			thirdPartyComment = cache.thirdPartyComment;
			Set<String> usefulCommentHistory = HotelCacheableDB.instance().getUsefulCommentHistory();
			// Marks comments found in the stored useful-vote history as useful. usefulCount rises
			// only while isUseful is still false, so a repeated restore never counts twice.
			// Example: usefulCount 4 with isUseful false becomes 5 and true, and a second pass
			// leaves it at 5.
			for (HotelCommentViewModel model : commentList) {
				if (usefulCommentHistory.contains(String.valueOf(model.commentId))) { // 这里进行有用+1的误差修改
					model.usefulCount += model.isUseful ? 0 : 1;
					model.isUseful = true;
				}
			}
			success = true;
		}
		return success;
	}
	/**
	 * 将当前点评列表数据按筛选条件缓存
	 * */
	public void saveCommentListDataToCache() {
		// Without a recorded request nothing is stored, since the key cannot be derived.
		if (lastRequest != null) {
			HotelCommentListCacheBean.CommentFilterTypeEnum key = HotelCommentListCacheBean.CommentFilterTypeEnum.ALL;
			// operationType is checked before the image bit. So operationType 1 with controlBitMap
			// 1 files under Recommend. operationType 0 with controlBitMap 3 gives 3 & 1 = 1 and
			// files under HasImage. Anything else falls back to ALL.
			if (lastRequest.operationType == 1) {
				key = HotelCommentListCacheBean.CommentFilterTypeEnum.Recommend;
			} else if (lastRequest.operationType == 2) {
				key = HotelCommentListCacheBean.CommentFilterTypeEnum.NotRecommended;
			} else if ((lastRequest.controlBitMap & 0x1) == 1) {
				key = HotelCommentListCacheBean.CommentFilterTypeEnum.HasImage;
			}
			 // 缓存请求体、点评列表、是否有更多、过期类型及第三方点评
			CommentListCache cache = new CommentListCache(lastRequest, lastSuccessRequest, commentList, hasMoreComment, nextPageExpiredType, thirdPartyComment);
			mHotelCommentListDataCache.put(key, cache);
		}
	}
	@Override
	public void saveViewData(String toHandleTableName, TourActivityCache sourceCacheBean) {
		// Base handling runs first. The branches below then copy this bean's values into the
		// target bean matched by the exact key string and its runtime type.
		super.saveViewData(toHandleTableName, sourceCacheBean);
		if ("hotel_inland_commentlist#hotel_inland_comment#hotel_inland_commentlist".equals(toHandleTableName) &&
				sourceCacheBean instanceof HotelCommentsSubmitCacheBean) {
			HotelCommentsSubmitCacheBean moduleBean = (HotelCommentsSubmitCacheBean) sourceCacheBean;
			moduleBean.hotelIdComment = this.hotelID;
			moduleBean.hotelNameComment = this.hotelName;
			moduleBean.commentRuleModel = this.commentRuleModel;
			// The rule model is handed over by reference, and orderId is read from it, so
			// commentRuleModel must not be null here.
			moduleBean.orderId = this.commentRuleModel.orderId;
		} else if ("hotel_inland_commentlist#hotel_inland_comment_search#hotel_inland_commentlist".equals(toHandleTableName) &&
				sourceCacheBean instanceof HotelCommentSearchCacheBean) {
			HotelCommentSearchCacheBean moduleBean = (HotelCommentSearchCacheBean) sourceCacheBean;
			moduleBean.hotelID = this.hotelID;
			moduleBean.hotelName = this.hotelName;
			moduleBean.hotelDataType = this.hotelDataType;
		}
	}
	

	/**
	 * 过滤条件
	 */
	public enum CommentFilterTypeEnum {
	    /**
	     * These values are the snapshot map's keys, so the map holds at most four entries.
	     */
	    ALL, // 全部
	    Recommend, // 推荐
	    NotRecommended, // 不推荐
	    HasImage // 带图

	}

	/**
	 * 切换过期条件（新开业/一年未更新/正常）
	 */
	public enum CommentExpiredTypeEnum {
	    CommentNormal,  // 正常
	    AutomaticallyExpire, // 一年未更新
	    NewOpen // 新开业

	}
	/**
	 * 按筛选条件缓存的一份点评列表数据
	 */
	private static class CommentListCache {
		/**
		 * Holds one filter's list state as references to the objects passed in, with no copying.
		 * Being private, it is written only by saveCommentListDataToCache and read only by
		 * restoreCommentListDataFromCache.
		 */
		HotelCommentSearchRequest request;
		HotelCommentSearchRequest successRequest;
		ArrayList<HotelCommentViewModel> commentList;
		boolean hasMoreComment;
		int nextPageExpiredType;
		ThirdPartyCommentInformationModel thirdPartyComment;

		CommentListCache(HotelCommentSearchRequest request, HotelCommentSearchRequest successRequest, ArrayList<HotelCommentViewModel> commentList, boolean hasMoreComment, int nextPageExpiredType, ThirdPartyCommentInformationModel thirdPartyComment) {
			this.request = request;
			this.successRequest = successRequest;
			this.commentList = commentList;
			this.hasMoreComment = hasMoreComment;
			this.nextPageExpiredType = nextPageExpiredType;
			this.thirdPartyComment = thirdPartyComment;
		}
	}
}
