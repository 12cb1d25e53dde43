/*
 * Runs keyword suggestion searches for places in pages of 20 and loads the user's saved places,
 * storing results on cache beans the caller passes in. The first-page and next-page searches both
 * go through sendSuggestRequest, which records each request on the cache bean. The next-page call
 * clones that recorded request and moves its start forward, so a first search must have run before
 * more pages can be fetched. Each success either replaces or extends suggestPOISeachList and sets
 * isLastPage when a page comes back short.
 */
package ctrip.sender.myctrip;

import ctrip.business.basic.GetPOIFavoriteListRequest;
import ctrip.business.basic.GetPOIFavoriteListResponse;
import ctrip.business.basic.SuggestPoiSearchRequest;
import ctrip.business.basic.SuggestPoiSearchResponse;
import ctrip.business.basic.model.SuggestPoiModel;
import ctrip.business.controller.RequestEntity;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.myctrip.POIFavoriteCacheBean;
import ctrip.viewcache.myctrip.SuggestPOISearchCacheBean;

import java.util.ArrayList;

/**
 * 行程添加地点：POI联想搜索及翻页
 */
public class TripPOISearchSender extends Sender {
	/**
	 * 每页条数
	 */
	private static final int PAGE_COUNT = 20;

	private static TripPOISearchSender instance;

	private TripPOISearchSender() {
	}

	public static TripPOISearchSender getInstance() {
		if (instance == null) {
			instance = new TripPOISearchSender();
		}
		return instance;
	}

	/**
	 * 按关键字查第一页联想POI，结果替换缓存中的列表
	 */
	public SenderResultModel sendGetPOISuggestList(final SuggestPOISearchCacheBean cacheBean, final String keyword) {
		SenderResultModel resultModel = checkRequired(StringUtil.emptyOrNull(keyword), "keyword can't be empty!", "sendGetPOISuggestList");
		if (resultModel.isCanSender()) {
			SuggestPoiSearchRequest request = new SuggestPoiSearchRequest();
			request.keyword = keyword;
			request.start = 0;
			request.count = PAGE_COUNT;
			// Stored before sending, so searchString holds the latest keyword even if the request
			// fails.
			cacheBean.searchString = keyword;
			sendSuggestRequest(resultModel, cacheBean, request, false);
		}
		return resultModel;
	}

	/**
	 * 按上次的请求查下一页，结果接在缓存列表之后
	 */
	public SenderResultModel sendGetMorePOISuggestList(final SuggestPOISearchCacheBean cacheBean) {
		SenderResultModel resultModel = checkRequired(cacheBean.lastPOISuggestListRequest == null,
				"lastPOISuggestListRequest can't be null!", "sendGetMorePOISuggestList");
		if (resultModel.isCanSender()) {
			// Cloned so the stored request is not changed; keyword and count carry over. Example:
			// a previous start of 20 and count of 20 give a start of 40.
			SuggestPoiSearchRequest request = cacheBean.lastPOISuggestListRequest.clone();
			request.start = cacheBean.lastPOISuggestListRequest.start + cacheBean.lastPOISuggestListRequest.count;
			sendSuggestRequest(resultModel, cacheBean, request, true);
		}
		return resultModel;
	}

	/**
	 * 查收藏的POI(景点、娱乐、餐饮、购物)，结果替换缓存中的列表
	 */
	public SenderResultModel sendGetPOIFavoriteList(final POIFavoriteCacheBean cacheBean) {
		SenderResultModel resultModel = checkValueAndGetSenderResul(null, "sendGetPOIFavoriteList");
		if (resultModel.isCanSender()) {
			GetPOIFavoriteListRequest request = new GetPOIFavoriteListRequest();
			// The bit flags combine to 15, asking for all four kinds in one request.
			request.pOIType = 1 | 2 | 4 | 8;
			RequestEntity requestEntity = RequestEntity.create();
			requestEntity.setRequestBean(request);
			senderService(resultModel, new StopOnFailCallBack() {
				@Override
				public boolean senderSuccess(SenderTask task, int index) {
					GetPOIFavoriteListResponse response = (GetPOIFavoriteListResponse) task.getResponseEntityArr()[index].getResponseBean();
					// The whole list is replaced; this query has no paging.
					cacheBean.poiFavoriteList = response.pOIFavoritesList;
					return true;
				}
			}, requestEntity);
		}
		return resultModel;
	}

	private void sendSuggestRequest(SenderResultModel resultModel, final SuggestPOISearchCacheBean cacheBean, final SuggestPoiSearchRequest request, final boolean isAppend) {
		// Recorded before sending so that sendGetMorePOISuggestList can continue from this
		// request.
		cacheBean.lastPOISuggestListRequest = request;
		// Send time in seconds with a fractional part; for example, 1500 ms after the epoch
		// becomes 1.5.
		cacheBean.lastSendSecInterval = System.currentTimeMillis() / 1000d;
		RequestEntity requestEntity = RequestEntity.create();
		requestEntity.setRequestBean(request);
		senderService(resultModel, new StopOnFailCallBack() {
			@Override
			public boolean senderSuccess(SenderTask task, int index) {
				SuggestPoiSearchResponse response = (SuggestPoiSearchResponse) task.getResponseEntityArr()[index].getResponseBean();
				ArrayList<SuggestPoiModel> list = new ArrayList<SuggestPoiModel>();
				// Append mode copies the old entries into a new list, so the previous list object
				// is never changed in place.
				if (isAppend && cacheBean.suggestPOISeachList != null) {
					list.addAll(cacheBean.suggestPOISeachList);
				}
				list.addAll(response.suggestPoisList);
				cacheBean.suggestPOISeachList = list;
				// A page shorter than the requested count ends paging. For example, 7 results
				// against a count of 20 set isLastPage, while exactly 20 leave it false, so one
				// more request may come back empty.
				cacheBean.isLastPage = response.suggestPoisList.size() < request.count;
				return true;
			}
		}, requestEntity);
	}
}
