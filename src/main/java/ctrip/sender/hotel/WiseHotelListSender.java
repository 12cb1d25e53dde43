/*
 * Sends smart-saving hotel list searches and stores their results in a WiseHotelListCacheBean, all
 * through one shared instance. Each public send method first runs a CheckValueInterface check
 * through checkValueAndGetSenderResul and sends only when the returned model allows it; it returns
 * that model either way. A list search records its request as lastRequest. On success,
 * WiseHotelListCallBack passes the request and response to pushDataToCacheBeanFromResponse, which
 * replaces or extends the hotel list and sets lastSuccessRequest. Paging and refresh reuse those
 * two stored requests, so more pages can be asked for only after a search has succeeded. Voice
 * searches go out as a HotelVoiceSearchRequest, and HotelListMainSender handles their response.
 */
package ctrip.sender.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.controller.RequestEntity;
import ctrip.business.database.HotelDBUtils;
import ctrip.business.hotel.HotelListSearchV2Request;
import ctrip.business.hotel.HotelListSearchV2Response;
import ctrip.business.hotel.HotelVoiceSearchRequest;
import ctrip.business.hotel.HotelVoiceSearchResponse;
import ctrip.business.hotel.model.HotelVoiceQueryParameterModel;
import ctrip.business.util.ListUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.Advertise_Business_SubType;
import ctrip.business.viewmodel.Advertise_Business_Type;
import ctrip.business.viewmodel.Advertise_Page_Type;
import ctrip.business.viewmodel.BasicActivityInfoViewModel.ActivityType;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.StringUtil;
import ctrip.model.HotelSeniorFilterModel;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.hotel.HotelDetailCacheBean;
import ctrip.viewcache.hotel.HotelInquireMainCacheBean.SortTypeOfHotel;
import ctrip.viewcache.hotel.WiseHotelListCacheBean;
import ctrip.viewcache.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.viewcache.util.HotelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import ctrip.viewcache.hotel.HotelInquireMainCacheBean;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;

public class WiseHotelListSender extends Sender {
	/**
	 * Holds the one instance that getInstance creates on its first call and returns on every later
	 * call.
	 */
	private static WiseHotelListSender _sharedInstance = null;
	public static WiseHotelListSender getInstance(){
		if (_sharedInstance == null) {
			_sharedInstance = new WiseHotelListSender();
		}
		return _sharedInstance;
	}
	/**
	 * Sets the cache flag on the shared instance itself, so the setting stays in force for later
	 * callers of either getInstance until it is changed again.
	 */
	public static WiseHotelListSender getInstance(boolean isUseCache){
		WiseHotelListSender sender = WiseHotelListSender.getInstance();
		sender.setUseCache(isUseCache);
		return sender;
	}
	
	/**
	 * When the last successful request asked for this page size, sendGetWiseHotelListMore works
	 * out the next page index from the loaded hotel count, counted in pages of
	 * WiseHotel_Page_PerSize, instead of adding one.
	 */
	private static int WiseHotel_Page_FullSize = 50;
	private static int WiseHotel_Page_PerSize = 25;
	
	// ----- Private Construction
	private WiseHotelListSender(){}
	
	/**
	 * 将返回结果放入CacheBean中
	 * @param cacheBean
	 * @param requestModel
	 * @param responseModel
	 */
	final void pushDataToCacheBeanFromResponse(WiseHotelListCacheBean cacheBean, HotelListSearchV2Request requestModel, HotelListSearchV2Response responseModel) {
		// Maps one list response onto the cache bean and requires requestModel.sortingInfoModel to
		// be set, since its pageIndex decides whether the list is replaced or extended. Without a
		// position model the position fields are cleared to empty values, so a position from an
		// earlier search is not kept.
		cacheBean.hotelTotal = responseModel.recordCount;
		if (responseModel.currentPosotionModel != null) {
			cacheBean.positionRemark = responseModel.currentPosotionModel.positionRemark;
			cacheBean.coordinateInfo = responseModel.currentPosotionModel.coordinateInfoModel;
			// 半径
			cacheBean.radius = responseModel.currentPosotionModel.radius;
		} else {
			cacheBean.positionRemark = "";
			cacheBean.coordinateInfo = new BasicCoordinateModel();
            // 半径
			cacheBean.radius = "";
		}
		
		// Page 1 starts a new list. Any other page appends to a copy of the current list, and the
		// copy is then assigned as the bean's list; for example, 25 cached hotels plus a page of
		// 25 gives 50.
		if(requestModel.sortingInfoModel.pageIndex == 1){
			cacheBean.hotelInfoList = WiseHotelInfoViewModel.transResponseModelToViewModelList(responseModel.hotelInfoList);
		}else{
			ArrayList<WiseHotelInfoViewModel> nhotelList = ListUtil.cloneViewModelList(cacheBean.hotelInfoList);
			nhotelList.addAll(WiseHotelInfoViewModel.transResponseModelToViewModelList(responseModel.hotelInfoList));
			cacheBean.hotelInfoList = nhotelList;
		}
		
		// 是否显示列表尾“没有更多酒店了”
		if (cacheBean.hotelInfoList.size() >= responseModel.recordCount) {
			cacheBean.hasMoreHotel = false;
		} else {
			cacheBean.hasMoreHotel = true;
		}
		// Set only here, on success, so sendGetWiseHotelListMore pages on from the last request
		// that actually returned data.
		cacheBean.lastSuccessRequest = requestModel;
		// 广告
		if (requestModel.sortingInfoModel.pageIndex == 1) {
			HotelUtil.handleAdvertiseActivityNoCalc(cacheBean,
					Advertise_Business_Type.AD_BU_HOTEL,
					Advertise_Business_SubType.AD_BU_SUB_HOTEL_SPECIAL,
					Advertise_Page_Type.AD_PAGE_ListPage,
					BasicActivityInfoViewModel.ActivityType.H5Page);
		}
		cacheBean.regionInfoModel = responseModel.regionInfoModel;
	}
	
	/**
	 * 语音需要的搜索内容，写入filterModel
	 * @param list
	 * @param cacheBean
	 */
	private void pushDataToFilterModel(ArrayList<HotelVoiceQueryParameterModel> list,WiseHotelListCacheBean cacheBean){
		// Requires a non-null list. For query type 19 it also requires a non-null filterModel,
		// which assignCacheBeanWithRequestBean creates before calling this. Null entries are
		// skipped and query types other than 17 and 19 are ignored; flags are only ever set to
		// true here, never cleared.
		for (HotelVoiceQueryParameterModel hotelVoiceQueryParameterModel : list) {
			if (hotelVoiceQueryParameterModel != null){
				switch (hotelVoiceQueryParameterModel.queryType) {
				case 19:
					String value = hotelVoiceQueryParameterModel.queryValue;
					if ("1".equals(value)) { //智能省钱
						cacheBean.filterModel.showWiseHotel = true;
					}
					break;// 搜索类型--智能省钱
				case 17://附近
					cacheBean.isVoiceNearby = true;
					break;
				default:
					break;
				}
			}
		}
	}
	
	/**
	 * 执行智能省钱列表发送
	 * @param cacheBean
	 * @param checkResult
	 * @param request
	 */
	private void sendGetWiseHotelListByRequest(WiseHotelListCacheBean cacheBean, SenderResultModel checkResult, HotelListSearchV2Request request) {
		// Stored before sending, so sendGetWiseHotelListRefresh can resend this request even if it
		// fails; lastSuccessRequest changes only in the success callback.
		cacheBean.lastRequest = request;
		
		RequestEntity requestEntity = RequestEntity.getInstance();
		requestEntity.setRequestBean(request);
		senderService(checkResult, new WiseHotelListCallBack(this, cacheBean), requestEntity);
	}
	
	//智能省钱首页语音列表返回参数set model
	public void assignCacheBeanWithRequestBean(WiseHotelListCacheBean myCacheBean,CtripBusinessBean resultRequest,CtripBusinessBean responseRequest,ArrayList<HotelVoiceQueryParameterModel> list) {
		// Casts without a type check, so resultRequest must be a HotelListSearchV2Request. The
		// city and filter are reset first so that nothing from a previous search carries into the
		// voice result.
		HotelListSearchV2Request request = (HotelListSearchV2Request)resultRequest;
		if (myCacheBean.cityModel == null) {
			myCacheBean.cityModel = new CityModel();
		} else {
			myCacheBean.cityModel.clean();
		}
		
		if (myCacheBean.filterModel == null) {
			myCacheBean.filterModel = new HotelSeniorFilterModel();
		} else {
			myCacheBean.filterModel.reset(3);
		}
		
		myCacheBean.checkInDate = request.searchSettingModel.checkInDate;
		myCacheBean.checkOutDate = request.searchSettingModel.checkOutDate;
		// A city found by ID replaces the cleaned model; if the lookup returns null, the cleaned
		// model stays.
		CityModel cityModel = HotelDBUtils.getCityModelById(request.searchSettingModel.cityID);
		if (null != cityModel) {
			myCacheBean.cityModel = cityModel;
		}
		// Runs after the filter model has been created or reset, since a type 19 parameter writes
		// into it.
		pushDataToFilterModel(list,myCacheBean);
	}

	public void processVoiceInquireResultWithRequestBean(WiseHotelListCacheBean myCacheBean,CtripBusinessBean resultRequest,CtripBusinessBean responseRequest,ArrayList<HotelVoiceQueryParameterModel> list) {
		// When either bean has another type, nothing is written to the cache bean.
		if (resultRequest instanceof HotelListSearchV2Request && responseRequest instanceof HotelListSearchV2Response) {
			pushDataToCacheBeanFromResponse(myCacheBean, (HotelListSearchV2Request)resultRequest, (HotelListSearchV2Response)responseRequest);
		} 
	}
	/**
	 * 请求酒店详细信息
	 * @param hotelCacheBean
	 * @param hotelID
	 * @param checkInDate
	 * @param checkOutDate
	 * @return
	 */
	public SenderResultModel sendGetHotelDetail(HotelDetailCacheBean hotelCacheBean, int hotelID, String checkInDate, String checkOutDate) {
		// Delegates to the shared HotelDetailSender and returns its result unchanged.
		return HotelDetailSender.getInstance().sendGetHotelDetail(hotelCacheBean, hotelID, checkInDate, checkOutDate);
	}
	
	// --- 智能省钱列表相关方法
	/**
	 * 智能省钱列表接口/服务接口调用
	 * @param cacheBean
	 * @param cityModel
	 * @param latitude
	 * @param longitude
	 * @param checkInDate
	 * @param checkOutDate
	 * @param sortType
	 * @param filterModel
	 * @param pageIndex
	 * @return
	 */
	public SenderResultModel sendGetWiseHotelList(WiseHotelListCacheBean cacheBean, CityModel cityModel, String latitude,
			String longitude, String checkInDate, String checkOutDate,
			HotelInquireMainCacheBean.SortTypeOfHotel sortType, HotelSeniorFilterModel filterModel, int pageIndex) {
		
		// ----- 判断CacheBean是否可以发送 -----
		SenderResultModel checkResult = checkValueAndGetSenderResul(new WiseHotelListCheck(this, checkInDate, checkOutDate, filterModel),"sendGetWiseHotelList");
		
		// The search request is built and sent only if the checks in WiseHotelListCheck pass.
		if (checkResult.isCanSender()) {
			// Sends with the caller's sort type, filter and page index. When the response arrives,
			// pageIndex 1 replaces the cached list and higher values append to it.
			HotelListSearchV2Request request = HotelListMainSender.buildWiseHotelSearchRequest(cityModel, latitude, longitude, checkInDate, checkOutDate, sortType, filterModel, pageIndex);
			sendGetWiseHotelListByRequest(cacheBean, checkResult ,request);
		}
		return checkResult;
	}
	
        /**
         * 根据URL参数请求智能省钱列表数据
         */
	public SenderResultModel sendGetWiseHotelListByUrl(WiseHotelListCacheBean myCacheBean,HashMap<String, String> URLMap) {
		// Reads city, district, position and dates from the URL map; absent text values become
		// empty strings.
		int cityId = StringUtil.toInt(URLMap.get("cityID"));
		String cityName = "";
		if (URLMap.get("cityName") != null) {
			cityName = URLMap.get("cityName");
		}

		int districtId = StringUtil.toInt(URLMap.get("districtID"));
		String latitude = "";
		String longitude = "";

		CityModel cityModel = null;
		HotelInquireMainCacheBean.SortTypeOfHotel sortType = HotelInquireMainCacheBean.SortTypeOfHotel.CTRIP;
		// A positive district ID selects the city through the district lookup; otherwise the city
		// ID alone is used.
		if (cityId > 0) {
			if (districtId > 0) {
				cityModel = HotelDBUtils.getCityModelByDistrict(cityId, districtId);
			} else {
				cityModel = HotelDBUtils.getCityModelById(cityId);
			}

			// When the database has no usable city, the cache bean and the request get a city built
			// from the URL values.
			if (cityModel != null && cityModel.cityID > 0) {
				myCacheBean.cityModel = cityModel;
			} else {
				myCacheBean.cityModel = new CityModel();
				myCacheBean.cityModel.cityID = cityId;
				myCacheBean.cityModel.cityName = cityName;
				myCacheBean.cityModel.districtID = districtId;
				cityModel = myCacheBean.cityModel;
			}
		} else {
			// Without a positive city ID no database lookup is made, and the city is built from
			// the URL values as given.
			cityModel = new CityModel();
			cityModel.cityID = cityId;
			cityModel.districtID = districtId;
			cityModel.cityName = cityName;
			myCacheBean.cityModel = cityModel;
		}

		if (URLMap.get("latitude") != null) {
			latitude = URLMap.get("latitude");
		}
		if (URLMap.get("longitude") != null) {
			longitude = URLMap.get("longitude");
		}
		String checkInDate = "";
		if (URLMap.get("checkInDate") != null) {
			checkInDate = URLMap.get("checkInDate");
		} 
		String checkOutDate = "";
		if (URLMap.get("checkOutDate") != null) {
			checkOutDate = URLMap.get("checkOutDate");
		}
		if (myCacheBean!=null) {
			myCacheBean.latitude = latitude;
			myCacheBean.longitude = longitude;
			myCacheBean.checkInDate = checkInDate;
			myCacheBean.checkOutDate = checkOutDate;
		}
		// Always asks for page 1, sorted by SortTypeOfHotel.CTRIP, with a new filter. If either
		// date was absent from the map it stays empty, WiseHotelListCheck rejects it and no
		// request is sent.
		return sendGetWiseHotelList(myCacheBean, cityModel, latitude, longitude, checkInDate, checkOutDate, sortType, new HotelSeniorFilterModel(), 1);
	}
	
	/**
	 * 语音来源智能省钱列表数据
	 */
	public SenderResultModel sendGetWiseHotelListByUrlFromVoice(WiseHotelListCacheBean cacheBean,HashMap<String, String> URLMap) {
		// ----- 判断CacheBean是否可以发送 -----
		final String jsonData = URLMap != null ? URLMap.get("jsondata") : "";
		// Passes when the cache bean exists and the JSON data is non-empty; a null URL map gives
		// empty JSON data and so fails this check.
		SenderResultModel checkResult = checkValueAndGetSenderResul(
				new VoiceSearchCheck(this, cacheBean, jsonData), "sendGetWiseHotelListByUrlFromVoice");
		if (checkResult.isCanSender()) {
			// These fields are set only once the check passes. isVoiceNearby is cleared so that a
			// nearby flag from an earlier voice search does not carry over.
			cacheBean.voiceString = URLMap != null ? URLMap.get("voiceString") : "";
			cacheBean.isFromVoice = true;
			cacheBean.isVoiceNearby = false;
			RequestEntity requestEntity = RequestEntity.getInstance();
			HotelVoiceSearchRequest request = new HotelVoiceSearchRequest();
			request.sourceJsonData = jsonData;
			requestEntity.setRequestBean(request);
			senderService(checkResult, new VoiceSearchCallBack(this, cacheBean), requestEntity);
		}
		return checkResult;
	}
	
	/**
	 * 获得下一页智能省钱数据
	 * @param cacheBean
	 * @return
	 */
	public SenderResultModel sendGetWiseHotelListMore(WiseHotelListCacheBean cacheBean) {
		// ----- 判断CacheBean是否可以发送 -----
		SenderResultModel checkResult = checkValueAndGetSenderResul(new MoreWiseHotelListCheck(this, cacheBean),"sendGetWiseHotelListMore");
		
		if (checkResult.isCanSender()) {
			// Example, with pageSize 50 in the last successful request: 50 hotels loaded gives
			// 50/25 = 2 with no remainder, so pageIndex 3; 60 hotels gives 2 with remainder 10, so
			// pageIndex 4; 10 hotels gives 0, so pageIndex 1. Any other page size just moves one
			// page on, for example from 2 to 3.
			HotelListSearchV2Request request = cacheBean.lastSuccessRequest.clone();
			if(request.sortingInfoModel.pageSize == WiseHotel_Page_FullSize){
				int hotelsize = cacheBean.hotelInfoList.size();
				if(hotelsize / WiseHotel_Page_PerSize != 0){
					if (hotelsize % WiseHotel_Page_PerSize == 0) {
						// 含有多页, 最后一页刚好满页
						request.sortingInfoModel.pageIndex = hotelsize / WiseHotel_Page_PerSize + 1;
					} else {
						// 含有多页, 最后一页不满一页
						request.sortingInfoModel.pageIndex = hotelsize / WiseHotel_Page_PerSize + 2;
					}
				} else {
					request.sortingInfoModel.pageIndex = hotelsize / WiseHotel_Page_PerSize + 1;
				}
			}else{
				request.sortingInfoModel.pageIndex = request.sortingInfoModel.pageIndex + 1;
			}
			// The page size is set to 0 for every follow-up page, so once this page succeeds the
			// next call here takes the plus-one branch.
			request.sortingInfoModel.pageSize = 0;
			sendGetWiseHotelListByRequest(cacheBean, checkResult, request);
		}
		return checkResult;
	}
	
	public SenderResultModel sendGetWiseHotelListRefresh(WiseHotelListCacheBean cacheBean) {
		// ----- 判断CacheBean是否可以发送 -----
		SenderResultModel checkResult = checkValueAndGetSenderResul(new RefreshWiseHotelListCheck(this, cacheBean),"sendGetWiseHotelListRefresh");
		if (checkResult.isCanSender()) {
			// Resends lastRequest itself, the same page as last sent, whether or not that send
			// succeeded.
			sendGetWiseHotelListByRequest(cacheBean, checkResult, cacheBean.lastRequest);
		}
		return checkResult;
	}

	/**
	 * Rejects on the first failing field and appends only that field's message, checking the
	 * check-in date, then the check-out date, then the filter model.
	 */
	static class WiseHotelListCheck implements Sender.CheckValueInterface {
		WiseHotelListCheck(WiseHotelListSender sender, String checkInDate, String checkOutDate, HotelSeniorFilterModel filterModel) {
			this.sender = sender;
			this.checkInDate = checkInDate;
			this.checkOutDate = checkOutDate;
			this.filterModel = filterModel;
		}

		@Override
		public boolean checkValue(String methodname, StringBuilder errorInfoBuilder) {
			if (StringUtil.emptyOrNull(this.checkInDate)) {
				errorInfoBuilder.append("checkInDate can't be emptyOrNull");
				return false;
			} else if (StringUtil.emptyOrNull(this.checkOutDate)) {
				errorInfoBuilder.append("checkOutDate can't be emptyOrNull");
				return false;
			} else if (this.filterModel == null) {
				errorInfoBuilder.append("filterModel can't be emptyOrNull");
				return false;
			}
			return true;
		}

		final WiseHotelListSender sender;
		final String checkInDate;
		final String checkOutDate;
		final HotelSeniorFilterModel filterModel;
	}

	static class MoreWiseHotelListCheck implements Sender.CheckValueInterface {
		MoreWiseHotelListCheck(WiseHotelListSender sender, WiseHotelListCacheBean cacheBean) {
			this.sender = sender;
			this.cacheBean = cacheBean;
		}

		@Override
		public boolean checkValue(String methodname, StringBuilder errorInfoBuilder) {
			// Requires a successful earlier search; a search that was sent but failed does not
			// satisfy this check.
			if (this.cacheBean.lastSuccessRequest == null) {
				errorInfoBuilder.append("lastSuccessRequest can't be null!");
				return false;
			}
			return true;
		}

		final WiseHotelListSender sender;
		final WiseHotelListCacheBean cacheBean;
	}

	static class RefreshWiseHotelListCheck implements Sender.CheckValueInterface {
		RefreshWiseHotelListCheck(WiseHotelListSender sender, WiseHotelListCacheBean cacheBean) {
			this.sender = sender;
			this.cacheBean = cacheBean;
		}

		@Override
		public boolean checkValue(String methodname, StringBuilder errorInfoBuilder) {
			// Only requires that some list request was sent before, successful or not.
			if (this.cacheBean.lastRequest == null) {
				errorInfoBuilder.append("lastRequest can't be null!");
				return false;
			}
			return true;
		}

		final WiseHotelListSender sender;
		final WiseHotelListCacheBean cacheBean;
	}

	static class WiseHotelListCallBack extends SenderCallBack {
		WiseHotelListCallBack(WiseHotelListSender sender, WiseHotelListCacheBean cacheBean) {
			this.sender = sender;
			this.cacheBean = cacheBean;
		}

		@Override
		public boolean senderSuccess(SenderTask task, int resultTaskIndex) {
			// Takes the request and the response at the same resultTaskIndex, so the cache is
			// filled using the request that produced this response, including its pageIndex.
			HotelListSearchV2Response response = (HotelListSearchV2Response) task.getResponseEntityArr()[resultTaskIndex].getResponseBean();
			HotelListSearchV2Request request = (HotelListSearchV2Request) task.getRequestEntityArr()[resultTaskIndex].getRequestBean();
			sender.pushDataToCacheBeanFromResponse(this.cacheBean, request, response);
			return true;
		}

		@Override
		public boolean senderFail(SenderTask task, int resultTaskIndex) {
			// Returns false and leaves the cache bean untouched, so lastSuccessRequest and the
			// hotel list keep their previous values.
			return false;
		}

		final WiseHotelListSender sender;
		final WiseHotelListCacheBean cacheBean;
	}

	static class VoiceSearchCheck  implements Sender.CheckValueInterface {
		VoiceSearchCheck(WiseHotelListSender sender, WiseHotelListCacheBean cacheBean, String jsonData) {
			this.sender = sender;
			this.cacheBean = cacheBean;
			this.jsonData = jsonData;
		}

		@Override
		public boolean checkValue(String methodname, StringBuilder errorInfoBuilder) {
			// cacheBean is checked before jsonData, so a missing bean is reported even when the
			// JSON data is also empty.
			if (this.cacheBean == null) {
				errorInfoBuilder.append("cacheBean can't be null!");
				return false;
			} else if (StringUtil.emptyOrNull(this.jsonData)) {
				errorInfoBuilder.append("jsondata can't be null or empty!");
				return false;
			}
			return true;
		}

		final WiseHotelListSender sender;
		final WiseHotelListCacheBean cacheBean;
		final String jsonData;
	}

	static class VoiceSearchCallBack extends SenderCallBack {
		VoiceSearchCallBack(WiseHotelListSender sender, WiseHotelListCacheBean cacheBean) {
			this.sender = sender;
			this.cacheBean = cacheBean;
		}

		@Override
		public boolean senderSuccess(SenderTask task, int resultTaskIndex) {
			// The voice response is handed to HotelListMainSender.handleResponseFromVoiceSearch
			// with this cache bean; nothing else is written here.
			HotelVoiceSearchResponse response = (HotelVoiceSearchResponse) task.getResponseEntityArr()[resultTaskIndex].getResponseBean();
			HotelListMainSender.handleResponseFromVoiceSearch(this.cacheBean, response);
			return true;
		}

		@Override
		public boolean senderFail(SenderTask task, int resultTaskIndex) {
			// Reports failure without touching the cache bean, so voiceString and the voice flags
			// set before sending keep those values.
			return false;
		}

		final WiseHotelListSender sender;
		final WiseHotelListCacheBean cacheBean;
	}
}
