/*
 * Starts the app's loading-time network requests from one shared object: a client-id and
 * server-time check, notice queries, the home ad list, auto login, push-message clearing, hotel
 * order and comment requests, and many versioned base-data syncs such as cities, airports,
 * airlines, cards, train stations and system parameters. Most sync methods run in the same order.
 * They read the stored data version and need-update flag through DatabaseAccess, pass them with a
 * callback object to checkValueAndGetSenderResul, and only when the returned SenderResultModel
 * allows sending do they build a RequestEntity with a request bean and hand it to senderService
 * with a response callback. The model goes back to the caller at once, and responses are handled
 * later by the LoadSender$N callbacks. Static helpers store notice data, build the notice query
 * and keep the local login ticket time in shared preferences.
 */
package ctrip.sender.system;

import android.content.ContentValues;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;

import ctrip.business.cache.SessionCache;
import ctrip.business.cache.SessionCache.SessionCacheEnum;
import ctrip.business.controller.AppConfig;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.controller.RequestEntity;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.database.DbUtil;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.enumclass.BasicPageTypeEnum;
import ctrip.business.enumclass.NoticeTypeEnum;
import ctrip.business.enumclass.OperateTypeEnum;
import ctrip.business.enumclass.PushMessageTypeEnum;
import ctrip.business.hotel.HotelCommentSubmitRequest;
import ctrip.business.hotel.HotelCommentSubmitResponse;
import ctrip.business.hotel.HotelOrderDetailSearchRequest;
import ctrip.business.hotel.HotelOrderDetailSearchResponse;
import ctrip.business.other.GlobalADListSearchRequest;
import ctrip.business.other.GlobalADListSearchResponse;
import ctrip.business.other.OtherAirlineDataSynchronizeRequest;
import ctrip.business.other.OtherAirlineDataSynchronizeResponse;
import ctrip.business.other.OtherAirportCityDataSynchronizeRequest;
import ctrip.business.other.OtherAirportCityDataSynchronizeResponse;
import ctrip.business.other.OtherCantonDataSynchronizeRequest;
import ctrip.business.other.OtherCantonDataSynchronizeResponse;
import ctrip.business.other.OtherCraftTypeDataSynchronizeRequest;
import ctrip.business.other.OtherCraftTypeDataSynchronizeResponse;
import ctrip.business.other.OtherIntlCityDataSynchronizeRequest;
import ctrip.business.other.OtherIntlCityDataSynchronizeResponse;
import ctrip.business.other.OtherNationDataSynchronizeRequest;
import ctrip.business.other.OtherPushMessageClearRequest;
import ctrip.business.other.OtherPushMessageClearResponse;
import ctrip.business.other.OtherSubnetMaskDataSynchronizeRequest;
import ctrip.business.other.OtherSubnetMaskDataSynchronizeResponse;
import ctrip.business.other.OtherSyncADDataSearchRequest;
import ctrip.business.other.OtherSyncADDataSearchResponse;
import ctrip.business.other.OtherSyncBaseDataSearchResponse;
import ctrip.business.other.OtherSyncBaseDataSearchRequest;
import ctrip.business.other.OtherTrainStationDataSynchronizeRequest;
import ctrip.business.other.OtherTrainStationDataSynchronizeResponse;
import ctrip.business.other.OtherUpdateCheckRequest;
import ctrip.business.other.OtherUpdateCheckResponse;
import ctrip.business.other.OtherUserLoginRequest;
import ctrip.business.other.OtherUserLoginResponse;
import ctrip.business.other.UserSummaryInfoRequest;
import ctrip.business.other.UserSummaryInfoResponse;
import ctrip.business.other.model.BaseDataSyncModel;
import ctrip.business.other.model.DeviceInformationModel;
import ctrip.business.other.model.GlobalBusinessInformationModel;
import ctrip.business.other.model.OtherPushMessageItemModel;
import ctrip.business.other.model.ScreenResolutionModel;
import ctrip.business.system.CustomerNoticeSearchRequest;
import ctrip.business.system.CustomerNoticeSearchResponse;
import ctrip.business.system.model.CustomerNoticeItemModel;
import ctrip.business.util.BusinessStringUtil;
import ctrip.business.util.ListUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.PublicNoticeModel;
import ctrip.business.viewmodel.PushMessageHistoryModel;
import ctrip.business.viewmodel.UnReadInfoViewModel;
import ctrip.foundation.util.CredentialEncoder;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.voice.VoiceSender;
import ctrip.viewcache.myctrip.HotelCommentsSubmitCacheBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * 装载数据Sender
 * 
 */
public class LoadSender extends Sender {
	/**
	 * Private, so the only way to get an object is getInstance, and every caller shares the one
	 * kept in instance.
	 */
	private LoadSender() {
	}

	/**
	 * Created on first use by getInstance and never reset anywhere in this class.
	 */
	private static LoadSender instance = null;

	/**
	 * 获取实例化对象
	 * 
	 * @return sender实例化对象
	 */
	public static LoadSender getInstance() {
		// Builds the object on the first call only, and every later call returns the same one.
		if (instance == null) {
			instance = new LoadSender();
		}
		return instance;
	}

	/**
	 * 是否使用缓存调用
	 * 
	 * @param isUseCache
	 *            是否使用缓存
	 * @return sender实例化对象
	 */
	public static LoadSender getInstance(boolean isUseCache) {
		LoadSender result = getInstance();
		// The flag is applied to the one shared instance rather than a new one, and that instance
		// is returned for the caller's next send call.
		result.setUseCache(isUseCache);
		return result;
	}

	/**
	 * 获取客户端标识、服务器时间以及最新公告
	 */
	public SenderResultModel getClientIDAndServerTimeAndCtripNotice(final Handler handler, final int screenHeight, final int screenWidth) {
		// Taken before the checks and handed to the response callback together with the result
		// model.
		final long requestTime = System.currentTimeMillis();
		// The null first argument means no pre-check object is given. If the returned model
		// forbids sending, it comes back without any request being built.
		final SenderResultModel resultModel = checkValueAndGetSenderResul(null, "getClientIDAndServerTimeAndCtripNotice");
		if (!resultModel.isCanSender()) {
			return resultModel;
		}

		/********************* 1.创建请求信息 ***/
		RequestEntity entity = RequestEntity.newInstance();
		// The update check identifies the device by the cached client id and by a fresh request
		// UUID from BusinessStringUtil.
		OtherUpdateCheckRequest request = new OtherUpdateCheckRequest();
		request.deviceToken = BusinessController.getAttribute(CacheKeyEnum.client_id);
		request.uUID = BusinessStringUtil.getRequestUUID();
		// This base value is only changed by the client-id bit added below.
		request.flag = 0x77;
		// Only a stored setting equal to "1", in any letter case, counts as changed. Any other
		// value, including an empty or missing setting, counts as unchanged.
		boolean clientIdChanged = "1".equalsIgnoreCase(DatabaseAccess.getUserSetting(DatabaseAccess.clientIdChanged));
		if (clientIdChanged) {
			// Adds the 8 bit to the base value, so 0x77 becomes 0x7F. The same boolean goes to the
			// callback negated.
			request.flag = request.flag | 8;
		}
		// Bucket from getDisplayMetricRela, in the range 0 to 5, sent together with the raw pixel
		// size given by the caller.
		int screenDPIFlag = getDisplayMetricRela();
		ScreenResolutionModel resolution = new ScreenResolutionModel();
		resolution.screenHeight = screenHeight;
		resolution.screenWidth = screenWidth;
		request.screenResolutionModel = resolution;
		// The pixel size and the density bucket travel in the same request.
		request.screenDPIFlag = screenDPIFlag;
		entity.setRequestBean(request);
		/********************* 2.创建响应事件回调,包括数据的填入和UI的显示 ***/

		RequestEntity noticeEntity = RequestEntity.newInstance();
		// The notice query is built from the stored publish dates, so it starts from the earliest
		// of them.
		CustomerNoticeSearchRequest noticeRequest = buildNoticeSearchRequest();
		noticeEntity.setRequestBean(noticeRequest);
		/********************* 4.设置其它相关信息 ***/

		final SenderCallBack listenerModel = new LoadSender$1(this, resultModel, requestTime, !clientIdChanged, handler, screenHeight, screenWidth, BusinessController.getApplication().getResources().getDisplayMetrics().densityDpi);
		/********************* 5.发送请求 ***/
		entity.setUseCache(true);
		noticeEntity.setUseCache(true);
		// Both entities go into one senderService call with a single callback, so the update check
		// and the notice search form one task. The callback also receives the raw densityDpi
		// besides the bucketed flag, and both entities are cache-enabled.
		senderService(resultModel, listenerModel, entity, noticeEntity);
		/********************* 6.返回接口中单个请求的检查信息 ***/
		return resultModel;
	}

	/**
	 * 获取服务器最新时间和ClientId
	 */
	public void getServerTime(final Handler handler) {
		// This method returns nothing, so the caller cannot tell whether the check blocked the
		// request.
		final SenderResultModel resultModel = checkValueAndGetSenderResul(null, "getServerTime");
		if (!resultModel.isCanSender()) {
			return;
		}
		/********************* 1.创建请求信息 ***/
		RequestEntity entity = RequestEntity.newInstance();
		OtherUpdateCheckRequest request = new OtherUpdateCheckRequest();
		request.deviceToken = BusinessController.getAttribute(CacheKeyEnum.client_id);
		request.uUID = BusinessStringUtil.getRequestUUID();
		// Uses a different fixed flag from the startup check and adds no screen or notice data.
		// The response goes to the callback built with the caller's handler.
		request.flag = 0x04;
		entity.setRequestBean(request);

		/********************* 2.创建响应事件回调,包括数据的填入和UI的显示 ***/

		final SenderCallBack listenerModel = new LoadSender$23(this, handler);

		/********************* 3.发送请求 ***/
		senderService(resultModel, listenerModel, entity);
		/********************* 4.返回接口中单个请求的检查信息 ***/
		return;
	}

	/**
	 * 同步SGT城市基础数据
	 */
	public SenderResultModel sendGetSGTCityData() {
		// The stored version and the need-update flag are read before the check. The version goes
		// both to the pre-check object and to the request.
		int cityVersion = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_16));
		int needUpdate = DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_16);
		// The pre-check object receives the version and the flag. The outcome of the check is read
		// back through isCanSender before any request is built.
		final SenderResultModel resultModel = checkValueAndGetSenderResul(new LoadSender$27(this, cityVersion, needUpdate), "sendGetSGTCityData");

		if (resultModel.isCanSender()) {
			RequestEntity entity = RequestEntity.newInstance();
			OtherSyncBaseDataSearchRequest request = new OtherSyncBaseDataSearchRequest();
			request.dataVersion = cityVersion;
			// Several syncs in this file share OtherSyncBaseDataSearchRequest and differ only in
			// the version key and in dataFor, for example 9 for cards, 11 for debit cards, 0x02
			// for the airport strategy list and 0x08 for system parameters.
			request.dataFor = 3;// Table_17_SGT_City_info;
			entity.setRequestBean(request);

			entity.setUseCache(true);
			senderService(resultModel, new LoadSender$28(this), entity);
		}
		return resultModel;
	}

	/**
	 * 同步银行卡基础数据
	 */
	public SenderResultModel sendGetCardData() {
		// Reads KEY_18. The variable keeps the city name but holds the card data version here.
		int cityVersion = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_18));
		int needUpdate = DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_18);
		final SenderResultModel resultModel = checkValueAndGetSenderResul(new LoadSender$9(this, cityVersion, needUpdate), "sendGetCardData");

		if (resultModel.isCanSender()) {
			RequestEntity entity = RequestEntity.newInstance();
			OtherSyncBaseDataSearchRequest request = new OtherSyncBaseDataSearchRequest();
			request.dataVersion = cityVersion;
			// Same request type as the SGT city sync, told apart only by this dataFor value.
			request.dataFor = 9;
			entity.setRequestBean(request);

			entity.setUseCache(true);
			senderService(resultModel, new LoadSender$10(this), entity);
		}
		return resultModel;
	}

	/**
	 * 获取储蓄卡基础数据
	 */
	public SenderResultModel sendGetDebitCardData() {
		// Reads KEY_24 for the debit-card data version and need-update flag.
		int cityVersion = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_24));
		int needUpdate = DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_24);
		final SenderResultModel resultModel = checkValueAndGetSenderResul(new LoadSender$14(this, cityVersion, needUpdate), "sendGetDebitCardData");

		if (resultModel.isCanSender()) {
			RequestEntity entity = RequestEntity.newInstance();
			OtherSyncBaseDataSearchRequest request = new OtherSyncBaseDataSearchRequest();
			request.dataVersion = cityVersion;
			request.dataFor = 11;
			entity.setRequestBean(request);

			entity.setUseCache(true);
			senderService(resultModel, new LoadSender$15(this), entity);
		}
		return resultModel;
	}

	/**
	 * 获取所有广告信息
	 * 
	 * @param handler
	 *            处理信息的主体
	 */
	public SenderResultModel sendGetAllGlobalAdvertise(final Handler handler, final int screenHeight, final int screenWidth, final int screenPxDensity) {
		// The pre-check object gets no version or flag, so this request does not depend on any
		// stored data version.
		final SenderResultModel senderResultModel = checkValueAndGetSenderResul(new LoadSender$7(this), "sendGetAllGlobalAdvertise");

		if (senderResultModel.isCanSender()) {
			/********************* 1.创建请求信息 ***/
			RequestEntity entity = RequestEntity.newInstance();
			// Device data for the ad query is the caller's screen values plus the OS release
			// string.
			GlobalADListSearchRequest request = new GlobalADListSearchRequest();
			request.deviceInfoModel = new DeviceInformationModel();
			request.deviceInfoModel.screenHeight = screenHeight;
			request.deviceInfoModel.screenWidth = screenWidth;
			request.deviceInfoModel.screenPxDensity = screenPxDensity;
			// 获取Android 版本号
			request.deviceInfoModel.deviceOSVersion = Build.VERSION.RELEASE;
			request.globalBusinessInfoModel = new GlobalBusinessInformationModel();
			// Asks for ads of the global business type on the home page.
			request.globalBusinessInfoModel.businessType = BasicBusinessTypeEnum.Global;
			request.globalBusinessInfoModel.pageCode = BasicPageTypeEnum.Home;

			// Parses the configured system-code text. The next lines treat a result of -1 as a
			// failed parse.
			int code = StringUtil.toInt(AppConfig.SYSTEM_CODE);
			// 如果获取不到系统代码，默认使用32
			if (code == -1) {
				code = 32;
			}
			request.systemCode = code;
			entity.setRequestBean(request);

			/********************* 2.创建响应事件回调,包括数据的填入和UI的显示 ***/

			final SenderCallBack listenerModel = new LoadSender$8(this, handler);
			/********************* 3.发送请求 ***/
			entity.setUseCache(true);
			// The caller's handler goes only to the response callback, and nothing in this method
			// posts to it directly.
			senderService(senderResultModel, listenerModel, entity);

		}
		return senderResultModel;
	}

	/**
	 * get display metric relation: 1 below 160dpi, 2 below 240dpi, 3 below 320dpi, 4 below 480dpi, 5 from 480dpi, 0 otherwise
	 */
	public static int getDisplayMetricRela() {
		DisplayMetrics metrics = BusinessController.getApplication().getResources().getDisplayMetrics();
		int density = metrics.densityDpi;
		// 0 remains only when densityDpi is zero or negative, because every positive value falls
		// into one of the ranges below.
		int relation = 0;
		// Each lower bound is inclusive and each upper bound exclusive. For example, 160 dpi gives
		// 2, 240 gives 3, and 480 or more gives 5.
		if (density > 0 && density < 160) {
			relation = 1;
		} else if (density >= 160 && density < 240) {
			relation = 2;
		} else if (density >= 240 && density < 320) {
			relation = 3;
		} else if (density >= 320 && density < 480) {
			relation = 4;
		} else if (density >= 480) {
			relation = 5;
		}
		return relation;
	}

	/**
	 * 根据广告活动更新差异准备数据
	 */
	@SuppressWarnings("unchecked")
	public SenderResultModel sendGetADActivityData() {
		// Reads the ad data version with the same getter the city syncs use, keyed by
		// AD_DATA_VERSION_KEY.
		String version = DatabaseAccess.getCityListVersionByKey(DbUtil.AD_DATA_VERSION_KEY);
		int dataVersion = StringUtil.toInt(version);
		final int isUpdate = DatabaseAccess.getIsNeedUpdate(DbUtil.AD_DATA_VERSION_KEY);
		final SenderResultModel resultModel = checkValueAndGetSenderResul(new LoadSender$5(this, dataVersion, isUpdate), "sendGetADActivityData");

		if (resultModel.isCanSender()) {
			RequestEntity entity = RequestEntity.newInstance();
			OtherSyncADDataSearchRequest request = new OtherSyncADDataSearchRequest();
			request.dataVersion = dataVersion;
			// The ad sync uses its own request type, OtherSyncADDataSearchRequest, rather than the
			// shared base-data request.
			request.dataFor = 1;
			entity.setRequestBean(request);

			entity.setUseCache(true);
			senderService(resultModel, new LoadSender$6(this), entity);
		}
		return resultModel;
	}

	/**
	 * 同步子网掩码数据
	 */
	@SuppressWarnings("unchecked")
	public SenderResultModel sendSubnetMask() {
		// Reads KEY_12 for the subnet-mask data version and need-update flag.
		int cityVersion = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_12));
		final int needUpdate = DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_12);
		final SenderResultModel resultModel = checkValueAndGetSenderResul(new LoadSender$36(this, cityVersion, needUpdate), "sendSubnetMask");

		if (resultModel.isCanSender()) {
			RequestEntity entity = RequestEntity.newInstance();
			OtherSubnetMaskDataSynchronizeRequest request = new OtherSubnetMaskDataSynchronizeRequest();
			entity.setRequestBean(request);
			request.dataVersion = cityVersion;
			request.dataFor = 3;

			// No use-cache call is made on this entity, unlike most syncs here, so it keeps
			// whatever RequestEntity.newInstance gives it.
			senderService(resultModel, new LoadSender$37(this), entity);

		}
		return resultModel;
	}

	/**
	 * 获取国籍信息的数据
	 */
	@SuppressWarnings("unchecked")
	public SenderResultModel sendNationDataSynchronize() {
		int cityVersion = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_11));
		final int needUpdate = DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_11);
		// Only the need-update flag goes to the pre-check object here. The version is used only in
		// the request.
		final SenderResultModel resultModel = checkValueAndGetSenderResul(new LoadSender$33(this, needUpdate), "sendNationDataSynchronize");

		if (resultModel.isCanSender()) {
			RequestEntity entity = RequestEntity.newInstance();
			// No dataFor is set for the nation request, so only the version is sent.
			OtherNationDataSynchronizeRequest request = new OtherNationDataSynchronizeRequest();
			request.dataVersion = cityVersion;
			entity.setRequestBean(request);

			entity.setUseCache(true);
			senderService(resultModel, new LoadSender$35(this), entity);
		}
		return resultModel;
	}

	/**
	 * 获取机票国际城市列表
	 */
	public SenderResultModel sendGetIntlCityData() {
		// KEY_3 is also read by sendGetAllFlightCityData, so both methods share one stored version
		// and flag for international cities.
		int cityVersion = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_3));
		final int needUpdate = DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_3);
		final SenderResultModel resultModel = checkValueAndGetSenderResul(new LoadSender$22(this, cityVersion, needUpdate), "sendGetIntlCityData");

		if (resultModel.isCanSender()) {
			RequestEntity entity = RequestEntity.newInstance();
			OtherIntlCityDataSynchronizeRequest request = new OtherIntlCityDataSynchronizeRequest();
			request.dataVersion = cityVersion;
			// The combined flight-city sync below uses this same dataFor value.
			request.dataFor = 64;
			entity.setRequestBean(request);

			entity.setUseCache(true);
			senderService(resultModel, new LoadSender$24(this), entity);
		}
		return resultModel;
	}

	/**
	 * 获取机票城市列表
	 * 
	 */
	public SenderResultModel sendGetAirportCityData() {
		// KEY_4 is the same key that sendGetAllFlightCityData uses for its airport-city request.
		int cityVersion = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_4));
		final int needUpdate = DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_4);
		final SenderResultModel resultModel = checkValueAndGetSenderResul(new LoadSender$18(this, cityVersion, needUpdate), "sendGetAirportCityData");

		if (resultModel.isCanSender()) {
			RequestEntity entity = RequestEntity.newInstance();
			OtherAirportCityDataSynchronizeRequest request = new OtherAirportCityDataSynchronizeRequest();
			request.dataVersion = cityVersion;
			entity.setRequestBean(request);

			entity.setUseCache(true);
			senderService(resultModel, new LoadSender$19(this), entity);
		}
		return resultModel;
	}

	/**
	 * 获取同时含有机票和国际航班的所有城市列表
	 */
	public SenderResultModel sendGetAllFlightCityData() {
		// Reads the versions and flags of both the airport-city list (KEY_4) and the
		// international-city list (KEY_3), so one call can refresh either list or both.
		int cityVersion_4 = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_4));
		int cityVersion_3 = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_3));
		final int needUpdate_4 = DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_4);
		final int needUpdate_3 = DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_3);

		// The pre-check object gets both versions but not the flags. The flags are used later to
		// choose which entities to send.
		final SenderResultModel resultModel = checkValueAndGetSenderResul(new LoadSender$25(this, cityVersion_4, cityVersion_3), "sendGetAllFlightCityData");

		/********************* 1.创建请求信息，并封装请求 ***/
		if (resultModel.isCanSender()) {
			RequestEntity entity_4 = RequestEntity.newInstance();
			OtherAirportCityDataSynchronizeRequest request = new OtherAirportCityDataSynchronizeRequest();
			request.dataVersion = cityVersion_4;
			entity_4.setRequestBean(request);

			// Built the same way as in sendGetIntlCityData, including dataFor 64.
			RequestEntity entity_3 = RequestEntity.newInstance();
			OtherIntlCityDataSynchronizeRequest intlCityRequest = new OtherIntlCityDataSynchronizeRequest();
			intlCityRequest.dataVersion = cityVersion_3;
			intlCityRequest.dataFor = 64;
			entity_3.setRequestBean(intlCityRequest);

			// Both entities are cache-enabled, whichever of them ends up being sent.
			entity_4.setUseCache(true);
			entity_3.setUseCache(true);

			/********************* 2.创建响应事件回调 ******************************/
			SenderCallBack listenerModel = new LoadSender$26(this);

			/********************* 3.只发送需要更新的请求 ******************************/
			if (needUpdate_4 == 1 && needUpdate_3 == 1) {
				// Both flags equal 1, so one task carries both entities with the shared callback.
				senderService(resultModel, listenerModel, entity_4, entity_3);
			}

			if (needUpdate_4 == 1 && needUpdate_3 == 0) {
				// Only the airport-city list needs updating.
				senderService(resultModel, listenerModel, entity_4);
			}

			if (needUpdate_4 == 0 && needUpdate_3 == 1) {
				// Only the international-city list needs updating.
				senderService(resultModel, listenerModel, entity_3);
			}

		}
		// If both flags are 0, or either holds any value other than 0 or 1, none of the branches
		// runs and nothing is sent. The model is still returned.
		return resultModel;
	}

	/**
	 * 获取机场攻略列表
	 */
	public SenderResultModel sendGetAirportStrategtData() {
		final int cityVersion = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_14));// 获取数据库版本号
		final int isUpdate = DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_14);// 获取是否更新标志

		// The pre-check object receives the version and flag read above, and the check is named
		// getAirportStrategyList.
		final SenderResultModel resultModel = checkValueAndGetSenderResul(new LoadSender$16(this, cityVersion, isUpdate), "getAirportStrategyList");
		if (resultModel.isCanSender()) {
			RequestEntity entity = RequestEntity.newInstance();
			OtherSyncBaseDataSearchRequest request = new OtherSyncBaseDataSearchRequest();
			request.dataVersion = cityVersion;
			// Picks the airport strategy data within the shared base-data request type.
			request.dataFor = 0x02;
			entity.setRequestBean(request);
			entity.setUseCache(true);

			senderService(resultModel, new LoadSender$17(this), entity);
		}
		return resultModel;
	}

	/**
	 * 向服务器发送获取飞机机型资料列表信息请求
	 */
	public SenderResultModel sendGetPlaneCraftData() {
		// Reads KEY_9 for the aircraft-type data version and need-update flag.
		int cityVersion = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_9));
		final int needUpdate = DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_9);
		final SenderResultModel resultModel = checkValueAndGetSenderResul(new LoadSender$29(this, cityVersion, needUpdate), "sendGetVacationProductData");

		if (resultModel.isCanSender()) {
			RequestEntity entity = RequestEntity.newInstance();
			OtherCraftTypeDataSynchronizeRequest request = new OtherCraftTypeDataSynchronizeRequest();
			request.dataVersion = cityVersion;
			entity.setRequestBean(request);

			entity.setUseCache(true);
			senderService(resultModel, new LoadSender$30(this), entity);
		}
		return resultModel;
	}

	/**
	 * 获取火车车站城市列表信息
	 */
	public SenderResultModel sendGetTrainStationData() {
		// Reads KEY_2 for the train-station data version and need-update flag.
		int cityVersion = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_2));
		final int needUpdate = DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_2);
		final SenderResultModel resultModel = checkValueAndGetSenderResul(new LoadSender$31(this, cityVersion, needUpdate), "sendGetTrainStationData");

		if (resultModel.isCanSender()) {
			RequestEntity entity = RequestEntity.newInstance();
			OtherTrainStationDataSynchronizeRequest request = new OtherTrainStationDataSynchronizeRequest();
			request.dataVersion = cityVersion;
			entity.setRequestBean(request);

			entity.setUseCache(true);
			senderService(resultModel, new LoadSender$32(this), entity);
		}
		return resultModel;
	}

	/**
	 * 获取航空公司列表
	 */
	public SenderResultModel sendGetAirlineData() {
		final int cityVersion = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_8));// 获取数据库版本号
		final int isUpdate = DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_8);// 获取是否更新标志

		final SenderResultModel resultModel = checkValueAndGetSenderResul(new LoadSender$11(this, cityVersion, isUpdate), "sendGetAirlineData");
		if (resultModel.isCanSender()) {
			RequestEntity entity = RequestEntity.newInstance();
			// The airline sync has its own request type, which carries only the version.
			OtherAirlineDataSynchronizeRequest request = new OtherAirlineDataSynchronizeRequest();
			request.dataVersion = cityVersion;
			entity.setRequestBean(request);
			entity.setUseCache(true);

			senderService(resultModel, new LoadSender$13(this), entity);
		}
		return resultModel;
	}

	/**
	 * 获取基础的行政区的数据
	 * 
	 * @param parentId
	 *            行政区的父层Id
	 */
	public SenderResultModel sendGetCantonData(int parentId) {
		// All canton levels share one stored version and flag under KEY_6, whatever parentId is
		// requested.
		int cityVersion = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_6));
		final int needUpdate = DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_6);
		final SenderResultModel resultModel = checkValueAndGetSenderResul(new LoadSender$20(this, cityVersion, parentId, needUpdate), "sendGetCantonData");

		if (resultModel.isCanSender()) {
			RequestEntity entity = RequestEntity.newInstance();
			OtherCantonDataSynchronizeRequest request = new OtherCantonDataSynchronizeRequest();
			request.dataVersion = cityVersion;
			// The parent region id travels in dataFor, the field other syncs use for a fixed
			// selector. It is also handed to the pre-check object.
			request.dataFor = parentId;
			entity.setRequestBean(request);
			entity.setUseCache(true);
			senderService(resultModel, new LoadSender$21(this), entity);

		}
		return resultModel;
	}

	/**
	 * 保存最新公告的发布时间，并把本地没有的公告保存到数据库
	 * 
	 * @param response
	 *            公告查询的响应
	 */
	public static void buildNoticeSuccess(CustomerNoticeSearchResponse response) {
		// The response's single latest publish date is stored for all three notice kinds, so the
		// next buildNoticeSearchRequest finds the same date in each slot.
		String latestPublishDate = response.latestPublishDate;
		DatabaseAccess.saveUserSetting(DatabaseAccess.publicUrgentMessagePublishDate, latestPublishDate);
		DatabaseAccess.saveUserSetting(DatabaseAccess.publicNoticePublishDate, latestPublishDate);
		DatabaseAccess.saveUserSetting(DatabaseAccess.publicAdvertisementPublishDate, latestPublishDate);

		// 把新的公告保存到数据库
		ArrayList<CustomerNoticeItemModel> tempUrgentMsgList = response.noticesList;

		// The stored notices of all three types are loaded and merged, so each new item is checked
		// against every type.
		ArrayList<PublicNoticeModel> publicNoticeList = DatabaseAccess.getPublicNotices(NoticeTypeEnum.Notice);
		ArrayList<PublicNoticeModel> urgentMessageList = DatabaseAccess.getPublicNotices(NoticeTypeEnum.UrgentMessage);
		ArrayList<PublicNoticeModel> advertisementList = DatabaseAccess.getPublicNotices(NoticeTypeEnum.Advertisement);
		ArrayList<Object> allPublicNoticeList = new ArrayList<Object>();
		// Copies of the lists are merged into one Object list. Duplicates are then found by
		// contains, which compares with PublicNoticeModel's equals.
		allPublicNoticeList.addAll(ListUtil.cloneList(publicNoticeList));
		allPublicNoticeList.addAll(ListUtil.cloneList(urgentMessageList));
		allPublicNoticeList.addAll(ListUtil.cloneList(advertisementList));

		// An empty noticesList stores nothing beyond the dates already saved above.
		for (CustomerNoticeItemModel itemModel : tempUrgentMsgList) {
			PublicNoticeModel newItem = PublicNoticeModel.createPublicNoticeModel(itemModel);

			// Items already stored are skipped. New ones are written one at a time with
			// addPublicNotice.
			if (allPublicNoticeList.contains(newItem)) {
				continue;
			}
			DatabaseAccess.addPublicNotice(newItem);
		}
	}

	/**
	 * 构建客户公告查询的请求
	 */
	public static CustomerNoticeSearchRequest buildNoticeSearchRequest() {
		// These are the three settings that buildNoticeSuccess writes, all set to the same value
		// after a successful search.
		String lastPublishDate_notice = DatabaseAccess.getUserSetting(DatabaseAccess.publicNoticePublishDate);
		String lastPublishDate_ad = DatabaseAccess.getUserSetting(DatabaseAccess.publicAdvertisementPublishDate);
		// 紧急消息存储在公告表中
		String lastPublishDate_urgent = DatabaseAccess.getUserSetting(DatabaseAccess.publicUrgentMessagePublishDate);

		// Every slot starts at 0, so a notice type with no stored date contributes the epoch time.
		long[] publishDate = new long[3];

		CustomerNoticeSearchRequest request = new CustomerNoticeSearchRequest();

		// Asks for all three notice types at once, whichever dates are present.
		NoticeTypeEnum[] types = new NoticeTypeEnum[] { NoticeTypeEnum.Notice, NoticeTypeEnum.Advertisement, NoticeTypeEnum.UrgentMessage };
		request.noticeType = types;

		if (!StringUtil.isEmpty(lastPublishDate_notice)) {
			publishDate[0] = (DateUtil.toCalendar(lastPublishDate_notice).getTimeInMillis());
		}

		if (!StringUtil.isEmpty(lastPublishDate_ad)) {
			publishDate[1] = (DateUtil.toCalendar(lastPublishDate_ad).getTimeInMillis());
		}

		if (!StringUtil.isEmpty(lastPublishDate_urgent)) {
			publishDate[2] = (DateUtil.toCalendar(lastPublishDate_urgent).getTimeInMillis());
		}

		// After sorting, index 0 holds the earliest time. For example, if the ad date was never
		// saved, its slot stays 0 and the query starts at the epoch. If all three hold the same
		// saved date, that date is used.
		Arrays.sort(publishDate);

		// The current calendar only serves as a holder, and its time is replaced by the earliest
		// date before formatting.
		Calendar now = DateUtil.getCurrentCalendar();
		if (publishDate.length > 0) {
			now.setTimeInMillis(publishDate[0]);

			// Formats with DateUtil style 1. An empty result falls back to the fixed string below.
			String dateString = DateUtil.formatCalendar(now, 1);
			if (StringUtil.isEmpty(dateString)) {
				dateString = "19700101010101";
			}
			// The request carries this one lower bound for all three notice types.
			request.publishDate = dateString;
		}
		return request;
	}

	/**
	 * 自动登录并获取用户信息
	 * 
	 * @param handler
	 */
	@SuppressWarnings("unchecked")
	public SenderResultModel sendGetUserInfoNew(final Handler handler) {
		// Taken before the checks and handed to the response callback together with the result
		// model.
		final long requestTime = System.currentTimeMillis();
		final SenderResultModel resultModel = checkValueAndGetSenderResul(null, "sendGetUserInfoNew");
		// All four settings are read up front. isAutoLogin must equal "T" exactly, with letter
		// case counting, for anything to be sent.
		String isAutoLoginStr = DatabaseAccess.getUserSetting(DatabaseAccess.isAutoLogin);
		final String userIdPlace = DatabaseAccess.getUserSetting(DatabaseAccess.userIdKey);
		String userPwdPlace = DatabaseAccess.getUserSetting(DatabaseAccess.userPwdKey);
		String authTicket = DatabaseAccess.getUserSetting(DatabaseAccess.authTicket);// 获取票据
		// 若需要自动登录且用户ID和密码存在或者取到票据，则可以继续处理发送
		if (!"T".equals(isAutoLoginStr)) {
			// With auto login off, the model is marked as not sendable and returned without a
			// request.
			resultModel.setCanSender(false);

		} else {
			// 封装请求信息
			RequestEntity entity = RequestEntity.newInstance();
			String mobileNumber = "";
			// A stored user id and password take precedence. The ticket is used only when either
			// of them is empty.
			if (!StringUtil.isEmpty(userIdPlace) && !StringUtil.isEmpty(userPwdPlace)) {
				OtherUserLoginRequest request = new OtherUserLoginRequest();
				entity.setRequestBean(request);
				// The password is passed on as stored, without going through CredentialEncoder.
				request.password = userPwdPlace;
				try {
					// The stored id is decoded before sending. If decoding throws, the stack trace
					// is printed, userId stays unset and mobileNumber stays empty, and the request
					// still goes out.
					request.userId = CredentialEncoder.decode(userIdPlace);
					mobileNumber = request.userId;
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A request UUID is attached only on the credential path.
				request.uUID = BusinessStringUtil.getRequestUUID();
			} else {
				// 既无用户ID和密码，也无票据
				if (StringUtil.isEmpty(authTicket)) {
					// With neither credentials nor a ticket, the method returns early with sending
					// disabled.
					resultModel.setCanSender(false);
					return resultModel;
				}
				UserSummaryInfoRequest request = new UserSummaryInfoRequest();
				// On the ticket path, the stored ticket is used to ask for the user summary
				// instead of logging in.
				request.authToken = authTicket;
				entity.setRequestBean(request);
			}

			// mobileNumber is the decoded user id on the credential path and empty on the ticket
			// path.
			final SenderCallBack listenerModel = new LoadSender$12(this, resultModel, requestTime, handler, mobileNumber);
			entity.setUseCache(true);
			// 加入队列
			if ("T".equals(isAutoLoginStr) && !StringUtil.isEmpty(userIdPlace) && !StringUtil.isEmpty(userPwdPlace)) {
				senderService(resultModel, listenerModel, entity);
			} else {
				senderService(resultModel, listenerModel, entity);
			}
		}
		return resultModel;
	}

	/**
	 * 同步系统参数数据
	 */
	public SenderResultModel sendGetSysParamData(final Handler handler) {
		// Reads the H5_DATA_VERSION_KEY version, the same key that sendGetSysParamDataTest uses.
		int cityVersion = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.H5_DATA_VERSION_KEY));
		final int needUpdate = DatabaseAccess.getIsNeedUpdate(DbUtil.H5_DATA_VERSION_KEY);
		if (needUpdate == 0) {
			// When no update is needed, the handler gets message 21 at once, before the check. The
			// method still goes on to the check and may still send the request.
			handler.sendEmptyMessage(21);
		}
		final SenderResultModel resultModel = checkValueAndGetSenderResul(new LoadSender$41(this, cityVersion, needUpdate), "sendGetSysParamData");

		if (resultModel.isCanSender()) {
			RequestEntity entity = RequestEntity.newInstance();
			OtherSyncBaseDataSearchRequest request = new OtherSyncBaseDataSearchRequest();
			request.dataVersion = cityVersion;
			request.dataFor = 0x08;
			entity.setRequestBean(request);

			entity.setUseCache(true);
			// Only this variant hands the handler to the response callback.
			// sendGetSysParamDataTest builds the same request without one.
			senderService(resultModel, new LoadSender$42(this, handler), entity);
		}

		return resultModel;
	}

	/**
	 * 同步系统参数数据（不通知Handler）
	 */
	public SenderResultModel sendGetSysParamDataTest() {
		// Same version key, request type and dataFor as sendGetSysParamData, but with different
		// callbacks and no handler.
		int cityVersion = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.H5_DATA_VERSION_KEY));
		final int needUpdate = DatabaseAccess.getIsNeedUpdate(DbUtil.H5_DATA_VERSION_KEY);
		final SenderResultModel resultModel = checkValueAndGetSenderResul(new LoadSender$2(this, cityVersion, needUpdate), "sendGetSysParamData");

		if (resultModel.isCanSender()) {
			RequestEntity entity = RequestEntity.newInstance();
			OtherSyncBaseDataSearchRequest request = new OtherSyncBaseDataSearchRequest();
			request.dataVersion = cityVersion;
			request.dataFor = 0x08;
			entity.setRequestBean(request);

			entity.setUseCache(true);
			senderService(resultModel, new LoadSender$3(this), entity);
		}

		return resultModel;
	}

	/**
	 * 获取VOIP的参数信息
	 */
	private void sendGetVoipInfo() {
		// Passes the call on to the VoiceSender singleton.
		VoiceSender.getInstance().sendGetVoipInfo();
	}

	/**
	 * 发送清空推送消息接口
	 * 
	 * @param messageKeys
	 *            消息的主键
	 * @return
	 */

	public SenderResultModel sendPushMessageClear(int businessTypeFlag, int operateType, String messageKeys, int flagType) {

		// The pre-check object takes no arguments, so the check does not depend on the flags
		// passed in.
		final SenderResultModel resultModel = checkValueAndGetSenderResul(new LoadSender$39(this), "sendPushMessageClear");

		if (resultModel.isCanSender()) {
			RequestEntity entity = RequestEntity.newInstance();
			entity.setUseCache(true);
			OtherPushMessageClearRequest request = new OtherPushMessageClearRequest();
			// Each set bit of businessTypeFlag adds one message type, in bit order. For example, 5
			// (bits 1 and 4) gives EmergencyNotice then FlightVari, and 0 gives an empty array.
			ArrayList<PushMessageTypeEnum> list = new ArrayList<PushMessageTypeEnum>();
			if ((businessTypeFlag & 1) == 1) {
				list.add(PushMessageTypeEnum.EmergencyNotice);
			}
			if ((businessTypeFlag & 2) == 2) {
				list.add(PushMessageTypeEnum.HomeFlighVari);
			}
			if ((businessTypeFlag & 4) == 4) {
				list.add(PushMessageTypeEnum.FlightVari);
			}
			if ((businessTypeFlag & 8) == 8) {
				list.add(PushMessageTypeEnum.LowestPrice);
			}
			if ((businessTypeFlag & 16) == 16) {
				list.add(PushMessageTypeEnum.HotelComment);
			}
			// Copied into a sized array because the request fields are arrays. The array order
			// follows the bit order.
			PushMessageTypeEnum[] businessType = new PushMessageTypeEnum[list.size()];
			for (int i = 0; i < list.size(); i++) {
				businessType[i] = list.get(i);
			}

			// operateType uses its own four bits: 1 is Add, 2 Delete, 4 Modify and 8 Check. For
			// example, 10 gives Delete then Check.
			ArrayList<OperateTypeEnum> operateTypeList = new ArrayList<OperateTypeEnum>();
			if ((operateType & 1) == 1) {
				operateTypeList.add(OperateTypeEnum.Add);
			}
			if ((operateType & 2) == 2) {
				operateTypeList.add(OperateTypeEnum.Delete);
			}
			if ((operateType & 4) == 4) {
				operateTypeList.add(OperateTypeEnum.Modify);
			}
			if ((operateType & 8) == 8) {
				operateTypeList.add(OperateTypeEnum.Check);
			}
			OperateTypeEnum[] operateTypes = new OperateTypeEnum[operateTypeList.size()];
			for (int i = 0; i < operateTypeList.size(); i++) {
				operateTypes[i] = operateTypeList.get(i);
			}

			// flagType is read with the same bit table as businessTypeFlag but fills the request's
			// flag field.
			ArrayList<PushMessageTypeEnum> flagTypeList = new ArrayList<PushMessageTypeEnum>();
			if ((flagType & 1) == 1) {
				flagTypeList.add(PushMessageTypeEnum.EmergencyNotice);
			}
			if ((flagType & 2) == 2) {
				flagTypeList.add(PushMessageTypeEnum.HomeFlighVari);
			}
			if ((flagType & 4) == 4) {
				flagTypeList.add(PushMessageTypeEnum.FlightVari);
			}
			if ((flagType & 8) == 8) {
				flagTypeList.add(PushMessageTypeEnum.LowestPrice);
			}
			if ((flagType & 16) == 16) {
				flagTypeList.add(PushMessageTypeEnum.HotelComment);
			}
			PushMessageTypeEnum[] flags = new PushMessageTypeEnum[flagTypeList.size()];
			for (int i = 0; i < flagTypeList.size(); i++) {
				flags[i] = flagTypeList.get(i);
			}

			// messageKeys is passed through unchanged. The device token is the cached client id,
			// the same one the update check sends.
			request.pushMessageIds = messageKeys;
			request.businessType = businessType;
			request.operateType = operateTypes;
			request.flag = flags;
			request.deviceToken = BusinessController.getAttribute(CacheKeyEnum.client_id);

			entity.setRequestBean(request);
			senderService(resultModel, new LoadSender$40(this), entity);
		}
		return resultModel;
	}

	/**
	 * Refreshes the unread counters and the flight-change push history in the session's
	 * UnReadInfoViewModel from a push-message-clear response, then stores the model back in
	 * SessionCache.
	 */
	public void freshPushMessage(OtherPushMessageClearResponse rep) {
		UnReadInfoViewModel userUnReadInfoModel = SessionCache.getInstance().getUnReadInfoViewModel();
		// messagesCounter is a comma-separated list, and only a list of exactly five fields is
		// used, through fields 2, 3 and 4. For example, "0,0,3,1,2" sets flight board 3, low price
		// 1 and unevaluated hotels 2. Any other length leaves those counts unchanged.
		String[] messagesCounter = rep.messagesCounter.split(",");
		// The total comes from its own field and is set whether or not the comma list has five
		// parts.
		userUnReadInfoModel.unReadMsgTotalNum = rep.unreadMessageCounter;
		if (messagesCounter.length == 5) {
			userUnReadInfoModel.unReadFlightBoardNum = Integer.parseInt(messagesCounter[2]);
			userUnReadInfoModel.unReadLowPriceMsgNum = Integer.parseInt(messagesCounter[3]);
			userUnReadInfoModel.unEvaluatedHotelNum = Integer.parseInt(messagesCounter[4]);
		}
		ArrayList<PushMessageHistoryModel> pushMessageList = new ArrayList<PushMessageHistoryModel>();
		// Only FlightVari items whose content parses as JSON become history entries, and all other
		// items are dropped.
		for (OtherPushMessageItemModel itemModel : rep.pushMessageList) {// 遍历推送消息
			try {
				// getMapFromJsonStr returns null on bad JSON, so such items are skipped without
				// reaching the catch.
				JSONObject json = getMapFromJsonStr(itemModel.messageContent);
				if (null != json) {
					if (itemModel.businessType == PushMessageTypeEnum.FlightVari) {
						PushMessageHistoryModel pushModel = new PushMessageHistoryModel();
						pushModel.departAirportCode = json.getString("dac");// 出发机场Code
						pushModel.arrivalAirportCode = json.getString("aac");// 到达机场Code
						pushModel.flightNo = json.getString("fno");
						pushModel.messageKey = itemModel.messageKey + "";
						pushModel.pushDate = itemModel.pushDate;
						String focusDate = itemModel.focusDate;
						// focusDate is used only when it has exactly 14 characters, and its first
						// 8 characters become attentionDate.
						if (!StringUtil.isEmpty(focusDate) && focusDate.length() == 14) {
							pushModel.attentionDate = focusDate.substring(0, 8);
						}

						Object promptResult;
						// A missing "aps" object, like a missing "dac", "aac", "fno" or "typ",
						// throws, and the catch then drops the whole item.
						promptResult = json.getJSONObject("aps");
						if (promptResult instanceof JSONObject) {
							pushModel.pushMessage = ((JSONObject) promptResult).getString("alert");// 推送的信息;
						}
						pushModel.pushType = json.getInt("typ");// 推送类型
						pushModel.isRead = itemModel.isRead;
						pushMessageList.add(pushModel);
					}
				}
			} catch (Exception e) {

			}
		}
		// The history list is replaced, not merged, so earlier entries in the model are discarded
		// on every refresh.
		userUnReadInfoModel.pushMessageHistoryList = pushMessageList;
		// Stored back under userUnReadInfoModel, so later readers of the session cache see the new
		// counts and history.
		SessionCache.getInstance().put(SessionCacheEnum.userUnReadInfoModel, userUnReadInfoModel);
	}

	/**
	 * 把JSON字符串解析为JSONObject，解析失败时返回null
	 */
	JSONObject getMapFromJsonStr(String jsonStr) {
		// Any exception while parsing leaves json null, so callers must check the result for null.
		JSONObject json = null;
		try {
			json = new JSONObject(jsonStr);
		} catch (Exception e) {
		}
		return json;
	}

	/**
	 * 查询酒店订单详情
	 */
	public SenderResultModel sendGetOrderDetail(final HotelCommentsSubmitCacheBean bean, final int orderId, boolean isUseCache) {
		// The pre-check object gets the order id, and the request is built only when sending is
		// allowed.
		final SenderResultModel resultModel = checkValueAndGetSenderResul(new LoadSender$34(this, orderId), "sendGetOrderDetail");
		if (resultModel.isCanSender()) {

			/********************* 1.创建请求信息，并封装请求 ***/
			RequestEntity entity = RequestEntity.newInstance();
			// Caching is chosen by the caller here, unlike the syncs that always turn it on.
			entity.setUseCache(isUseCache);
			HotelOrderDetailSearchRequest _request = new HotelOrderDetailSearchRequest();
			entity.setRequestBean(_request);
			// The cache bean goes only to the response callback created below.
			_request.orderId = orderId;
			/********************* 3.发送请求 ***/
			senderService(resultModel, new LoadSender$38(this, bean), entity);
		}
		return resultModel;
	}

	/**
	 * Submits the comment written for the order in the cache bean; the answer's comment id,
	 * message, hotel type, city and hotel are kept in the bean for the result.
	 */
	public SenderResultModel sendHotelCommentSubmit(final HotelCommentsSubmitCacheBean cacheBean) {
		// No pre-check object is given, and the request is built only when the base check allows
		// it.
		SenderResultModel resultModel = checkValueAndGetSenderResul(null, "sendHotelCommentSubmit");
		if (resultModel.isCanSender()) {
			HotelCommentSubmitRequest request = new HotelCommentSubmitRequest();
			request.hotelId = cacheBean.hotelIdComment;
			request.orderId = cacheBean.orderId;
			request.ratPoint = cacheBean.ratPoint;
			request.raAtPoint = cacheBean.raAtPoint;
			request.servPoint = cacheBean.servPoint;
			request.faclPoint = cacheBean.faclPoint;
			request.subject = cacheBean.subject;
			request.content = cacheBean.content;
			// The identity is optional. Without a selection, userIdentity and identityText keep
			// their defaults. The identity's value text is converted with StringUtil.toInt.
			if (cacheBean.selectIdentity != null) {
				request.userIdentity = StringUtil.toInt(cacheBean.selectIdentity.dataValue);
				request.identityText = cacheBean.selectIdentity.dataName;
			}
			request.imageInfoList = cacheBean.imageInfoList;

			// Built with RequestEntity.create rather than newInstance, and no use-cache call is
			// made on it.
			RequestEntity requestEntity = RequestEntity.create();
			requestEntity.setRequestBean(request);
			senderService(resultModel, new SenderCallBack() {
				@Override
				public boolean senderSuccess(SenderTask task, int index) {
					// Reads the response at the callback's index in the task's response array and
					// copies five of its fields into the caller's cache bean.
					HotelCommentSubmitResponse response = (HotelCommentSubmitResponse) task.getResponseEntityArr()[index].getResponseBean();
					cacheBean.commentId = response.commentId;
					cacheBean.resultMessage = response.resultMessage;
					cacheBean.hotelDataType = response.hotelDataType;
					cacheBean.cityID = response.cityID;
					cacheBean.hotelId = response.hotelId;
					// The server's result flag becomes the callback's success value.
					return response.result;
				}

				@Override
				public boolean senderFail(SenderTask task, int index) {
					// A failed request leaves the cache bean unchanged.
					return false;
				}
			}, requestEntity);
		}
		return resultModel;
	}

	/**
	 * 在后台线程中保存基础数据同步信息
	 */
	public static void insertKeepAliveViewModel(final BaseDataSyncModel model, final int type) {
		// A null model starts no thread. Otherwise the work in LoadSender$4 runs on a new thread
		// started for each call, so this method returns at once.
		if (model != null) {
			new Thread(new LoadSender$4(model, type)).start();
		}
	}

	/**
	 * 本地登录票据是否已过期，未保存票据时间时视为过期
	 */
	public static boolean isLocalLoginTicketExpired() {
		long currentTime = DateUtil.getCurrentCalendar().getTimeInMillis();
		// Reads the saved ticket time from the LOCAL_LOGIN preferences. -1 is both the default for
		// a missing entry and the value setLocalTicketTime writes for null, and it always counts
		// as expired.
		long ticketTime = BusinessController.getApplication().getSharedPreferences("LOCAL_LOGIN", 0).getLong("LOCAL_TIKCET_TIME", -1L);
		return ticketTime == -1L || currentTime - ticketTime >= -1627869184L;
	}

	/**
	 * 保存本地登录票据时间，为null时清除
	 */
	public static void setLocalTicketTime(Calendar calendar) {
		// A null calendar writes -1 rather than removing the key, and isLocalLoginTicketExpired
		// reads -1 as expired.
		if (calendar == null) {
			BusinessController.getApplication().getSharedPreferences("LOCAL_LOGIN", 0).edit().putLong("LOCAL_TIKCET_TIME", -1L).commit();
		} else {
			// Stores the calendar's time in milliseconds. commit writes synchronously before
			// returning.
			BusinessController.getApplication().getSharedPreferences("LOCAL_LOGIN", 0).edit()
					.putLong("LOCAL_TIKCET_TIME", calendar.getTimeInMillis()).commit();
		}
	}
}
