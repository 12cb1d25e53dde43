/*
 * Keeps the user's trip list in the shared MyTravelListCacheBean in step with the server. Each
 * send method checks its input through the Sender checks and builds one request. It passes the
 * request to senderService with a StopOnFailCallBack whose senderSuccess writes the response into
 * a cache and, for list changes, persists it with doOfflineCache. A list query stamps
 * lastUserActionListSendTime, which canBeCalledContinusly compares against a one-minute gap, and
 * addAnOrder zeroes that stamp so the next check passes. The new-order count in SessionCache is
 * raised by addAnOrder and cleared only when a full list query succeeds.
 */
package ctrip.sender.myctrip;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import ctrip.android.location.LocationInfo;
import ctrip.android.location.LocationUtil;
import ctrip.business.basic.AddSmartTripRequest;
import ctrip.business.basic.AddSmartTripResponse;
import ctrip.business.basic.DeleteSmartTripRequest;
import ctrip.business.basic.DiscoverySearchRequest;
import ctrip.business.basic.DiscoverySearchResponse;
import ctrip.business.basic.UpdateSmartTripRequest;
import ctrip.business.basic.UpdateSmartTripResponse;
import ctrip.business.basic.UserTravelSearchRequest;
import ctrip.business.basic.UserTravelSearchResponse;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.business.cache.SessionCache;
import ctrip.business.cache.SessionCache.SessionCacheEnum;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.RequestEntity;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.AddTravelCardViewModel;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.CitySearchWidgetSender;
import ctrip.viewcache.myctrip.MyTravelListCacheBean;
import ctrip.viewcache.myctrip.UpdateSmartTripCacheBean;
import ctrip.viewcache.schedule.bean.GetDiscoveryListCacheBean;
import ctrip.viewcache.widget.CitySearchWidgetCacheBean;

/**
 * “我的行程”：行程列表的查询、添加、修改日期、删除，行程卡片的发现列表，以及新订单的提醒
 */
public class MyTravelListSender extends Sender {
	/**
	 * 行程列表两次刷新之间至少间隔的毫秒数
	 */
	private static final long REFRESH_INTERVAL = 60 * 1000L;

	/**
	 * 新订单提醒的广播，首页收到后在行程页签上显示红点
	 */
	public static final String ACTION_TRAVEL_LIST_NUM = "TRAVEL_LIST_NUM";

	/**
	 * Lazily created singleton, so every caller shares one sender and writes to the same cache
	 * beans.
	 */
	private static MyTravelListSender instance;

	private MyTravelListSender() {
	}

	public static MyTravelListSender getInstance() {
		if (instance == null) {
			instance = new MyTravelListSender();
		}
		return instance;
	}

	/**
	 * 距上次请求行程列表已过REFRESH_INTERVAL时可以再次请求
	 */
	public boolean canBeCalledContinusly() {
		// Example: a last send at 100000 ms and a current time of 159999 ms differ by 59999, under
		// 60000, so this returns false; at 160000 it returns true. A stamp of zero, as set by
		// addAnOrder, makes the difference the whole current time, so the check passes.
		return System.currentTimeMillis() - MyTravelListCacheBean.getInstance().lastUserActionListSendTime >= REFRESH_INTERVAL;
	}

	/**
	 * 有新订单：新订单数加一，行程列表下次可立即刷新，并通知首页显示红点
	 */
	public void addAnOrder() {
		int orderNum = SessionCache.getInstance().getOrderNumForTravleList() + 1;
		SessionCache.getInstance().put(SessionCacheEnum.newOrderNumForTravleList, orderNum);
		// Zeroing the stamp makes canBeCalledContinusly return true at once, so the next refresh
		// is not held back by the one-minute gap.
		MyTravelListCacheBean.getInstance().lastUserActionListSendTime = 0;
		// The intent carries no extras, so a receiver has to read the count from SessionCache.
		LocalBroadcastManager.getInstance(BusinessController.getApplication()).sendBroadcast(new Intent(ACTION_TRAVEL_LIST_NUM));
	}

	/**
	 * 查询全部行程，替换缓存中的行程列表并存到本地
	 */
	public SenderResultModel sendGetMyTravelList() {
		// There is no input to check here, so null is passed as the value check.
		SenderResultModel resultModel = checkValueAndGetSenderResul(null, "sendGetMyTravelList");
		if (resultModel.isCanSender()) {
			// The stamp is set before the request goes out, so a failed query still starts a new
			// one-minute gap.
			MyTravelListCacheBean.getInstance().lastUserActionListSendTime = System.currentTimeMillis();
			UserTravelSearchRequest request = new UserTravelSearchRequest();
			RequestEntity requestEntity = RequestEntity.create();
			requestEntity.setRequestBean(request);
			senderService(resultModel, new StopOnFailCallBack() {
				@Override
				public boolean senderSuccess(SenderTask task, int index) {
					UserTravelSearchResponse response = (UserTravelSearchResponse) task.getResponseEntityArr()[index].getResponseBean();
					MyTravelListCacheBean cacheBean = MyTravelListCacheBean.getInstance();
					// The cached list is replaced as a whole rather than merged, then written to
					// local storage.
					cacheBean.clearWithAddAll(response.userActionList);
					cacheBean.doOfflineCache();
					// The count raised by addAnOrder is reset to zero only here, after a full list
					// fetch succeeds.
					SessionCache.getInstance().put(SessionCacheEnum.newOrderNumForTravleList, 0);
					return true;
				}
			}, requestEntity);
		}
		// Returned whether or not a request was sent; isCanSender on it tells the caller which.
		return resultModel;
	}

	/**
	 * 手动添加(有smartTripID时为修改)一个行程卡片，返回的行程并入缓存
	 */
	public SenderResultModel sendAddTravelCard(final AddTravelCardViewModel card) {
		// A null card fails the check, and every later line runs only when isCanSender is true, so
		// card is not dereferenced when null.
		SenderResultModel resultModel = checkRequired(card == null, "card can't be null!", "sendAddTravelCard");
		if (resultModel.isCanSender()) {
			// A positive smartTripID marks an existing trip, giving operationType 1, an edit. For
			// example, smartTripID 0 gives operationType 0 and the returned trips are inserted.
			final boolean isModify = card.smartTripID > 0;
			AddSmartTripRequest request = new AddSmartTripRequest();
			request.operationType = isModify ? 1 : 0;
			request.smartTripID = card.smartTripID;
			request.businessType = card.businessType;
			request.subBizType = card.subBizType;
			// poiId is set only for ticket cards that carry a scenic spot; otherwise it keeps the
			// request's default value.
			if (card.ticketTripInfoModel != null && card.ticketTripInfoModel.scenicSpotInfoModel != null) {
				request.poiId = card.ticketTripInfoModel.scenicSpotInfoModel.productID;
			}
			request.itemName = card.itemName;
			request.departDate = card.departDate;
			request.arriveDate = card.arriveDate;
			request.departCityName = card.departCityName;
			request.arriveCityName = card.arriveCityName;
			request.memo = card.memo;
			RequestEntity requestEntity = RequestEntity.create();
			requestEntity.setRequestBean(request);
			senderService(resultModel, new StopOnFailCallBack() {
				@Override
				public boolean senderSuccess(SenderTask task, int index) {
					AddSmartTripResponse response = (AddSmartTripResponse) task.getResponseEntityArr()[index].getResponseBean();
					MyTravelListCacheBean cacheBean = MyTravelListCacheBean.getInstance();
					// The raw result, flight segments and returned trips are kept on the shared
					// cache, besides being merged into the list below.
					cacheBean.addCardResult = response.result;
					cacheBean.tripRangeList = response.flightSegmentList;
					cacheBean.addNewCardList = response.userActionList;
					// Every returned trip takes the same branch: an edit replaces the cached trip
					// and an add inserts it.
					for (TravelOrderInformationModel model : response.userActionList) {
						if (isModify) {
							cacheBean.updateTravelCard(model);
						} else {
							cacheBean.insertTravelCard(model);
						}
					}
					// The submitted card itself is also kept, in updateNewCard or insertNewCard
					// depending on the operation.
					if (isModify) {
						cacheBean.updateNewCard = card;
					} else {
						cacheBean.insertNewCard = card;
					}
					// Persisted once, after all returned trips have been merged.
					cacheBean.doOfflineCache();
					return true;
				}
			}, requestEntity);
		}
		return resultModel;
	}

	/**
	 * 修改行程日期，返回的行程替换缓存中的同一行程
	 */
	public SenderResultModel sendUpdateSmartTrip(final UpdateSmartTripCacheBean updateCacheBean) {
		// Only the old model is checked for null; the request then takes the id and dates from the
		// cache bean's getters.
		SenderResultModel resultModel = checkRequired(updateCacheBean.getOldModel() == null, "oldModel can't be null!", "sendUpdateSmartTrip");
		if (resultModel.isCanSender()) {
			UpdateSmartTripRequest request = new UpdateSmartTripRequest();
			request.smartTripID = updateCacheBean.getSmartTripId();
			// 1 = DateChange
			request.changeType = 1;
			request.dateChangeInformationModel.departDate = updateCacheBean.getDepartDate();
			request.dateChangeInformationModel.arriveDate = updateCacheBean.getArriveDate();
			RequestEntity requestEntity = RequestEntity.create();
			requestEntity.setRequestBean(request);
			senderService(resultModel, new StopOnFailCallBack() {
				@Override
				public boolean senderSuccess(SenderTask task, int index) {
					UpdateSmartTripResponse response = (UpdateSmartTripResponse) task.getResponseEntityArr()[index].getResponseBean();
					MyTravelListCacheBean cacheBean = MyTravelListCacheBean.getInstance();
					// Returned trips replace their cached counterparts; nothing is inserted or
					// removed here.
					for (TravelOrderInformationModel model : response.userActionList) {
						cacheBean.updateTravelCard(model);
					}
					cacheBean.doOfflineCache();
					return true;
				}
			}, requestEntity);
		}
		return resultModel;
	}

	/**
	 * 删除一个行程卡片，成功后从缓存中去掉
	 */
	public SenderResultModel sendDeleteMyTravelCard(final TravelOrderInformationModel orderInfo) {
		// Rejects a null order or an id of zero or less. The id is read again in the callback,
		// which is why orderInfo is captured as final.
		SenderResultModel resultModel = checkRequired(orderInfo == null || orderInfo.smartTripID <= 0, "smartTripID can't be <= 0!", "sendDeleteMyTravelCard");
		if (resultModel.isCanSender()) {
			DeleteSmartTripRequest request = new DeleteSmartTripRequest();
			request.smartTripID = orderInfo.smartTripID;
			RequestEntity requestEntity = RequestEntity.create();
			requestEntity.setRequestBean(request);
			senderService(resultModel, new StopOnFailCallBack() {
				@Override
				public boolean senderSuccess(SenderTask task, int index) {
					MyTravelListCacheBean cacheBean = MyTravelListCacheBean.getInstance();
					// The response body is not read; success alone removes the card by id and
					// persists the list.
					cacheBean.deleteTravelCard(orderInfo.smartTripID);
					cacheBean.doOfflineCache();
					return true;
				}
			}, requestEntity);
		}
		return resultModel;
	}

	/**
	 * 行程卡片的发现列表(周边POI和来源)，按当前位置
	 */
	public SenderResultModel sendGetDiscoveryList(final GetDiscoveryListCacheBean discoveryCache, final TravelOrderInformationModel order) {
		SenderResultModel resultModel = checkRequired(order == null, "order can't be null!", "sendGetDiscoveryList");
		if (resultModel.isCanSender()) {
			DiscoverySearchRequest request = new DiscoverySearchRequest();
			request.smartTripID = order.smartTripID;
			// Uses the last cached coordinate without asking for a new fix. An invalid coordinate
			// leaves locationInfoModel at its defaults, and the search still goes out with only
			// the trip id.
			LocationInfo location = LocationUtil.getCachedCoordinate();
			if (LocationUtil.isValidCoordinate(location)) {
				// Coordinates are sent as decimal strings tagged with the GD coordinate type.
				request.locationInfoModel.coordinateEType = BasicCoordinateTypeEnum.GD;
				request.locationInfoModel.latitude = String.valueOf(location.latitude);
				request.locationInfoModel.longitude = String.valueOf(location.longitude);
			}
			RequestEntity requestEntity = RequestEntity.create();
			requestEntity.setRequestBean(request);
			senderService(resultModel, new StopOnFailCallBack() {
				@Override
				public boolean senderSuccess(SenderTask task, int index) {
					DiscoverySearchResponse response = (DiscoverySearchResponse) task.getResponseEntityArr()[index].getResponseBean();
					// Results go into the caller's discoveryCache, not the shared trip cache, and
					// are not persisted.
					discoveryCache.poiList = response.discoveryPoiList;
					discoveryCache.sourceList = response.sourceInfoList;
					return true;
				}
			}, requestEntity);
		}
		return resultModel;
	}

	/**
	 * 按关键字查询酒店城市(海外)，结果放入cacheBean.overSeasCityList
	 */
	public SenderResultModel sendGetHotelCityListSearch(CitySearchWidgetCacheBean cacheBean, String keyword, int searchType) {
		// Delegates unchanged to CitySearchWidgetSender, so checks and results are that sender's.
		return CitySearchWidgetSender.getInstance().sendGetHotelCityListSearch(cacheBean, keyword, searchType);
	}
}
