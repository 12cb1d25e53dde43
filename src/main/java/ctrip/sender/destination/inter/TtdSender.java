package ctrip.sender.destination.inter;

import ctrip.business.district.DistrictImageListSearchRequest;
import ctrip.business.district.DistrictImageListSearchResponse;
import ctrip.business.district.DistrictSearchTypeSearchRequest;
import ctrip.business.district.DistrictSearchTypeSearchResponse;
import ctrip.business.districtEx.DistrictAirportListSearchRequest;
import ctrip.business.districtEx.DistrictAirportListSearchResponse;
import ctrip.business.districtEx.DistrictByNameSearchRequest;
import ctrip.business.districtEx.DistrictByNameSearchResponse;
import ctrip.business.districtEx.DistrictDisportingDetailSearchRequest;
import ctrip.business.districtEx.DistrictDisportingDetailSearchResponse;
import ctrip.business.districtEx.DistrictDisportingListSearchRequest;
import ctrip.business.districtEx.DistrictDisportingListSearchResponse;
import ctrip.business.districtEx.DistrictFineFoodDetailSearchRequest;
import ctrip.business.districtEx.DistrictFineFoodDetailSearchResponse;
import ctrip.business.districtEx.DistrictFineFoodListSearchRequest;
import ctrip.business.districtEx.DistrictFineFoodListSearchResponse;
import ctrip.business.districtEx.DistrictHasCarSearchRequest;
import ctrip.business.districtEx.DistrictHasCarSearchResponse;
import ctrip.business.districtEx.DistrictImpressListSearchRequest;
import ctrip.business.districtEx.DistrictImpressListSearchResponse;
import ctrip.business.districtEx.DistrictNewShoppingDetailSearchRequest;
import ctrip.business.districtEx.DistrictNewShoppingDetailSearchResponse;
import ctrip.business.districtEx.DistrictNewShoppingListSearchRequest;
import ctrip.business.districtEx.DistrictNewShoppingListSearchResponse;
import ctrip.business.districtEx.DistrictNewSightListSearchRequest;
import ctrip.business.districtEx.DistrictNewSightListSearchResponse;
import ctrip.business.districtEx.DistrictPoiSearchForMapRequest;
import ctrip.business.districtEx.DistrictPoiSearchForMapResponse;
import ctrip.business.districtEx.DistrictRestaurantDetailSearchRequest;
import ctrip.business.districtEx.DistrictRestaurantDetailSearchResponse;
import ctrip.business.districtEx.DistrictRestaurantListSearchRequest;
import ctrip.business.districtEx.DistrictRestaurantListSearchResponse;
import ctrip.business.districtEx.DistrictScheduleAddRequest;
import ctrip.business.districtEx.DistrictScheduleAddResponse;
import ctrip.business.districtEx.DistrictSearchResultCountSearchRequest;
import ctrip.business.districtEx.DistrictSearchResultCountSearchResponse;
import ctrip.business.districtEx.DistrictSightCommentListSearchRequest;
import ctrip.business.districtEx.DistrictSightCommentListSearchResponse;
import ctrip.business.districtEx.DistrictSightTicketDetailSearchRequest;
import ctrip.business.districtEx.DistrictSightTicketDetailSearchResponse;
import ctrip.business.districtEx.DistrictSightTicketListSearchRequest;
import ctrip.business.districtEx.DistrictSightTicketListSearchResponse;
import ctrip.business.districtEx.DistrictSuggestSearchRequest;
import ctrip.business.districtEx.DistrictSuggestSearchResponse;
import ctrip.sender.SenderResultModel;
import ctrip.sender.destination.common.ProtcolParam;
import ctrip.sender.destination.common.RequestParam;
import ctrip.sender.destination.core.DataEvent;

//目的地资源搜索系统
public interface TtdSender {
	
	// DistrictImpressListSearch  获取点评印象列表、返回印象列表
	@RequestParam(requestBean=DistrictImpressListSearchRequest.class)
	SenderResultModel sendDistrictImpressListSearch(DataEvent<DistrictImpressListSearchResponse> dataEvent,@ProtcolParam(fieldName="resouceId") int resourceId,@ProtcolParam(fieldName="resourceType")int resourceType,@ProtcolParam(fieldName="pageIndex")int pageIndex);
	
	
	
	// DistrictHasCarSearch  是否带车、返回是否带车
	@RequestParam(requestBean=DistrictHasCarSearchRequest.class)
	SenderResultModel sendDDistrictHasCarSearcht(DataEvent<DistrictHasCarSearchResponse> dataEvent,@ProtcolParam(fieldName="uLatitude") String uLatitude,@ProtcolParam(fieldName="uLongitude") String uLongitude,
			@ProtcolParam(fieldName="addresss")	String address,@ProtcolParam(fieldName="pLatitude") String pLatitude,@ProtcolParam(fieldName="pLongitude") String pLongitude,@ProtcolParam(fieldName="extension")String extension);

	
	
	
	//地图周边POI搜索
	  @RequestParam(requestBean=DistrictPoiSearchForMapRequest.class)
	SenderResultModel sendDistrictPoiSearchForMapRequest(DataEvent<DistrictPoiSearchForMapResponse> dataEvent,
			@ProtcolParam(fieldName="searchType") int searchType, @ProtcolParam(fieldName="latitude")String latitude
			, @ProtcolParam(fieldName="longitude")String longitude, @ProtcolParam(fieldName="distance")String distance, @ProtcolParam(fieldName="flag")int flag,@ProtcolParam(fieldName="extension")String extension);
	
	
	  //景点列表
		SenderResultModel sendDistrictNewSightListSearchRequest(DataEvent<DistrictNewSightListSearchResponse> callback, @ProtcolParam(fieldName="districtId", requestBean = DistrictNewSightListSearchRequest.class) int districtId, @ProtcolParam(fieldName="index", requestBean = DistrictNewSightListSearchRequest.class) int page, @ProtcolParam(fieldName="onlyOnSale", requestBean = DistrictNewSightListSearchRequest.class) boolean onlyOnSale, @ProtcolParam(fieldName="sortType", requestBean = DistrictNewSightListSearchRequest.class) int sortType, @ProtcolParam(fieldName="sightTypeId", requestBean = DistrictNewSightListSearchRequest.class) int sightTypeId, @ProtcolParam(fieldName="sightLevel", requestBean = DistrictNewSightListSearchRequest.class) int sightgrade, @ProtcolParam(fieldName="lowPrice", requestBean = DistrictNewSightListSearchRequest.class) int minPrice, @ProtcolParam(fieldName="maxPrice", requestBean = DistrictNewSightListSearchRequest.class) int maxPrice, @ProtcolParam(fieldName="keyword", requestBean = DistrictNewSightListSearchRequest.class) String keyWord, @ProtcolParam(fieldName="latitude", requestBean = DistrictNewSightListSearchRequest.class) String latitude, @ProtcolParam(fieldName="longitude", requestBean = DistrictNewSightListSearchRequest.class) String longitude, @ProtcolParam(fieldName="flag", requestBean = DistrictNewSightListSearchRequest.class) int flag);

		//购物详情
		SenderResultModel sendDistrictNewShoppingDetailSearchRequest(DataEvent<DistrictNewShoppingDetailSearchResponse> callback, @ProtcolParam(fieldName="shoppingId", requestBean = DistrictNewShoppingDetailSearchRequest.class) int shoppingId, @ProtcolParam(fieldName="latitude", requestBean = DistrictNewShoppingDetailSearchRequest.class) String latitude, @ProtcolParam(fieldName="longitude", requestBean = DistrictNewShoppingDetailSearchRequest.class) String longitude);
		
		
		
		//购物列表
		SenderResultModel sendDistrictNewShoppingListSearchRequest(DataEvent<DistrictNewShoppingListSearchResponse> callback, @ProtcolParam(fieldName="pageIndex", requestBean = DistrictNewShoppingListSearchRequest.class) int pageIndex, @ProtcolParam(fieldName="keyWord", requestBean = DistrictNewShoppingListSearchRequest.class) String keyWord, @ProtcolParam(fieldName="districtId", requestBean = DistrictNewShoppingListSearchRequest.class) int districtId, @ProtcolParam(fieldName="exceptResourceId", requestBean = DistrictNewShoppingListSearchRequest.class) int exceptResourceId, @ProtcolParam(fieldName="latitude", requestBean = DistrictNewShoppingListSearchRequest.class) String latitude, @ProtcolParam(fieldName="longitude", requestBean = DistrictNewShoppingListSearchRequest.class) String longitude, @ProtcolParam(fieldName="tagId", requestBean = DistrictNewShoppingListSearchRequest.class) int tagId, @ProtcolParam(fieldName="searchType", requestBean = DistrictNewShoppingListSearchRequest.class) int searchType, @ProtcolParam(fieldName="sortType", requestBean = DistrictNewShoppingListSearchRequest.class) int sortType, @ProtcolParam(fieldName="resourceCount", requestBean = DistrictNewShoppingListSearchRequest.class) int resourceCount, @ProtcolParam(fieldName="distance", requestBean = DistrictNewShoppingListSearchRequest.class) String Distance, @ProtcolParam(fieldName="onlyGoodShop", requestBean = DistrictNewShoppingListSearchRequest.class) boolean onlyGoodShop);
		
		
		//玩乐详情
		SenderResultModel sendDistrictDisportingDetailSearchRequest(DataEvent<DistrictDisportingDetailSearchResponse> callback, @ProtcolParam(fieldName="disportingId", requestBean = DistrictDisportingDetailSearchRequest.class) int disportingId, @ProtcolParam(fieldName="latitude", requestBean = DistrictDisportingDetailSearchRequest.class) String latitude, @ProtcolParam(fieldName="longitude", requestBean = DistrictDisportingDetailSearchRequest.class) String longitude);
		
		
		//玩乐列表
		SenderResultModel sendDistrictDisportingListSearchRequest(DataEvent<DistrictDisportingListSearchResponse> callback, @ProtcolParam(fieldName="districtId", requestBean = DistrictDisportingListSearchRequest.class) int districtId, @ProtcolParam(fieldName="exceptResourceId", requestBean = DistrictDisportingListSearchRequest.class) int exceptResourceId, @ProtcolParam(fieldName="pageIndex", requestBean = DistrictDisportingListSearchRequest.class) int pageIndex, @ProtcolParam(fieldName="onlyOnSale", requestBean = DistrictDisportingListSearchRequest.class) boolean onlyOnSale, @ProtcolParam(fieldName="canOnlinePayment", requestBean = DistrictDisportingListSearchRequest.class) boolean canOnlinePayment, @ProtcolParam(fieldName="canTodayEnter", requestBean = DistrictDisportingListSearchRequest.class) boolean canTodayEnter, @ProtcolParam(fieldName="searchType", requestBean = DistrictDisportingListSearchRequest.class) int searchType, @ProtcolParam(fieldName="sortType", requestBean = DistrictDisportingListSearchRequest.class) int sortType, @ProtcolParam(fieldName="themeId", requestBean = DistrictDisportingListSearchRequest.class) int themeId, @ProtcolParam(fieldName="level", requestBean = DistrictDisportingListSearchRequest.class) int level, @ProtcolParam(fieldName="lowPrice", requestBean = DistrictDisportingListSearchRequest.class) int lowPrice, @ProtcolParam(fieldName="maxPrice", requestBean = DistrictDisportingListSearchRequest.class) int maxPrice, @ProtcolParam(fieldName="keyWord", requestBean = DistrictDisportingListSearchRequest.class) String keyWord, @ProtcolParam(fieldName="latitude", requestBean = DistrictDisportingListSearchRequest.class) String latitude, @ProtcolParam(fieldName="longitude", requestBean = DistrictDisportingListSearchRequest.class) String longitude, @ProtcolParam(fieldName="resourceCount", requestBean = DistrictDisportingListSearchRequest.class) int resourceCount, @ProtcolParam(fieldName="distance", requestBean = DistrictDisportingListSearchRequest.class) String Distance, @ProtcolParam(fieldName="onlyGoodDisporting", requestBean = DistrictDisportingListSearchRequest.class) boolean onlyGoodDisporting, @ProtcolParam(fieldName="onlyGroup", requestBean = DistrictDisportingListSearchRequest.class) boolean onlyGroup, @ProtcolParam(fieldName="onlySightHotel", requestBean = DistrictDisportingListSearchRequest.class) boolean onlySightHotel);
		
		
		//加入行程
		SenderResultModel sendTtdAddScheduleRequest(DataEvent<DistrictScheduleAddResponse> callback, @ProtcolParam(fieldName="poiId", requestBean = DistrictScheduleAddRequest.class) int poiId, @ProtcolParam(fieldName="resourceId", requestBean = DistrictScheduleAddRequest.class) int resourceId, @ProtcolParam(fieldName="resourceType", requestBean = DistrictScheduleAddRequest.class) int resourceType, @ProtcolParam(fieldName="resourceName", requestBean = DistrictScheduleAddRequest.class) String resourceName, @ProtcolParam(fieldName="scheduleTime", requestBean = DistrictScheduleAddRequest.class) String scheduleTime, @ProtcolParam(fieldName="flag", requestBean = DistrictScheduleAddRequest.class) int flag, @ProtcolParam(fieldName="extension", requestBean = DistrictScheduleAddRequest.class) String extension);
		
		
	    //目的地搜索类型
		SenderResultModel sendDistrictSearchTypeSearchRequest(DataEvent<DistrictSearchTypeSearchResponse> dataEvent,@ProtcolParam(fieldName="districtID", requestBean = DistrictSearchTypeSearchRequest.class)int  districtId,@ProtcolParam(fieldName="flag", requestBean = DistrictSearchTypeSearchRequest.class)int  flag);
		
		//门票列表
		SenderResultModel sendDistrictSightTicketListSearchRequest(DataEvent<DistrictSightTicketListSearchResponse> callback, @ProtcolParam(fieldName="districtId", requestBean = DistrictSightTicketListSearchRequest.class) int districtId, @ProtcolParam(fieldName="exceptResourceId", requestBean = DistrictSightTicketListSearchRequest.class) int exceptResourceId, @ProtcolParam(fieldName="index", requestBean = DistrictSightTicketListSearchRequest.class) int page, @ProtcolParam(fieldName="onlyOnSale", requestBean = DistrictSightTicketListSearchRequest.class) boolean onlyOnSale, @ProtcolParam(fieldName="canOnlinePayment", requestBean = DistrictSightTicketListSearchRequest.class) boolean canOnlinePayment, @ProtcolParam(fieldName="canTodayEnter", requestBean = DistrictSightTicketListSearchRequest.class) boolean canTodayEnter, @ProtcolParam(fieldName="searchType", requestBean = DistrictSightTicketListSearchRequest.class) int searchType, @ProtcolParam(fieldName="sortType", requestBean = DistrictSightTicketListSearchRequest.class) int sortType, @ProtcolParam(fieldName="sightTypeId", requestBean = DistrictSightTicketListSearchRequest.class) int sightTypeId, @ProtcolParam(fieldName="sightLevel", requestBean = DistrictSightTicketListSearchRequest.class) int sightLevel, @ProtcolParam(fieldName="lowPrice", requestBean = DistrictSightTicketListSearchRequest.class) int lowPrice, @ProtcolParam(fieldName="maxPrice", requestBean = DistrictSightTicketListSearchRequest.class) int maxPrice, @ProtcolParam(fieldName="keyword", requestBean = DistrictSightTicketListSearchRequest.class) String keyWord, @ProtcolParam(fieldName="latitude", requestBean = DistrictSightTicketListSearchRequest.class) String latitude, @ProtcolParam(fieldName="longitude", requestBean = DistrictSightTicketListSearchRequest.class) String longitude, @ProtcolParam(fieldName="resourceCount", requestBean = DistrictSightTicketListSearchRequest.class) int resourceCount, @ProtcolParam(fieldName="distance", requestBean = DistrictSightTicketListSearchRequest.class) String Distance, @ProtcolParam(fieldName="onlySightHotel", requestBean = DistrictSightTicketListSearchRequest.class) boolean onlySightHotel);
		
		
		//门票详情
		SenderResultModel sendDistrictSightTicketDetailSearchRequest(DataEvent<DistrictSightTicketDetailSearchResponse> callback, @ProtcolParam(fieldName="sightId", requestBean = DistrictSightTicketDetailSearchRequest.class) int sightId, @ProtcolParam(fieldName="latitude", requestBean = DistrictSightTicketDetailSearchRequest.class) String latitude, @ProtcolParam(fieldName="longitude", requestBean = DistrictSightTicketDetailSearchRequest.class) String longitude);
				
		
		//搜索结果数量 (是否有此地的资源)
		SenderResultModel sendDistrictSearchResultCountSearchRequest(DataEvent<DistrictSearchResultCountSearchResponse> callback, @ProtcolParam(fieldName="districtId", requestBean = DistrictSearchResultCountSearchRequest.class)int districtId, @ProtcolParam(fieldName="keyWord", requestBean = DistrictSearchResultCountSearchRequest.class) String stringKey, 
				@ProtcolParam(fieldName="latitude", requestBean = DistrictSearchResultCountSearchRequest.class)String latitude, 
				@ProtcolParam(fieldName="longitude", requestBean = DistrictSearchResultCountSearchRequest.class)String longitude, @ProtcolParam(fieldName="distance", requestBean = DistrictSearchResultCountSearchRequest.class)String Distance, @ProtcolParam(fieldName="flag", requestBean = DistrictSearchResultCountSearchRequest.class) int flag);
		
		
		//搜索suggest接口
		SenderResultModel sendDistrictSuggestSearchRequest(DataEvent<DistrictSuggestSearchResponse> callback, @ProtcolParam(fieldName="districtId", requestBean = DistrictSuggestSearchRequest.class)int districtId, @ProtcolParam(fieldName="keyword", requestBean = DistrictSuggestSearchRequest.class)String keyWord, @ProtcolParam(fieldName="searchSuggestType", requestBean = DistrictSuggestSearchRequest.class)int searchSuggestType, @ProtcolParam(fieldName="latitude", requestBean = DistrictSuggestSearchRequest.class)String latitude, @ProtcolParam(fieldName="longitude", requestBean = DistrictSuggestSearchRequest.class)String longitude, @ProtcolParam(fieldName="start", requestBean = DistrictSuggestSearchRequest.class)int start, @ProtcolParam(fieldName="count", requestBean = DistrictSuggestSearchRequest.class)int count, @ProtcolParam(fieldName="flag", requestBean = DistrictSuggestSearchRequest.class)int flag);
		
		
		
		
		
		//机场列表
		SenderResultModel sendAirportListSearchRequest(DataEvent<DistrictAirportListSearchResponse> dataEvent, @ProtcolParam(fieldName="pageIndex", requestBean = DistrictAirportListSearchRequest.class) int districtId,@ProtcolParam(fieldName="keyWord", requestBean = DistrictAirportListSearchRequest.class)String stagV1,@ProtcolParam(fieldName="latitude", requestBean = DistrictAirportListSearchRequest.class)String model,@ProtcolParam(fieldName="longitude", requestBean = DistrictAirportListSearchRequest.class)String version);
		
		
		//按名称模糊搜索旅游目的地
		SenderResultModel sendDistrictByNameSearchResponse(DataEvent<DistrictByNameSearchResponse> dataEvent,@ProtcolParam(fieldName="keyWord",requestBean = DistrictByNameSearchRequest.class)String keyword,@ProtcolParam(fieldName="flag",requestBean = DistrictByNameSearchRequest.class)int flag);
		
		
		//图片列表
		SenderResultModel sendDistrictImageListSearchRequest(DataEvent<DistrictImageListSearchResponse> dataEvent,@ProtcolParam(fieldName="searchType",requestBean=DistrictImageListSearchRequest.class) int searchTop, @ProtcolParam(fieldName="searchValue",requestBean=DistrictImageListSearchRequest.class)int flag, @ProtcolParam(fieldName="pageNumber",requestBean=DistrictImageListSearchRequest.class) int time, @ProtcolParam(fieldName="orderType",requestBean=DistrictImageListSearchRequest.class)int readFlag, @ProtcolParam(fieldName="orderName",requestBean=DistrictImageListSearchRequest.class)int forceFlag);

		
		//美食详情
		SenderResultModel sendDistrictFineFoodDetailSearchRequest(DataEvent<DistrictFineFoodDetailSearchResponse> callback, @ProtcolParam(fieldName="foodId", requestBean = DistrictFineFoodDetailSearchRequest.class) int foodId, @ProtcolParam(fieldName="flag", requestBean = DistrictFineFoodDetailSearchRequest.class) int flag, @ProtcolParam(fieldName="latitude", requestBean = DistrictFineFoodDetailSearchRequest.class) String latitude, @ProtcolParam(fieldName="longitude", requestBean = DistrictFineFoodDetailSearchRequest.class) String longitude, @ProtcolParam(fieldName="districtId", requestBean = DistrictFineFoodDetailSearchRequest.class) int districtId);
		
		
		//美食列表
		SenderResultModel sendDistrictFineFoodListSearchRequest(DataEvent<DistrictFineFoodListSearchResponse> callback, @ProtcolParam(fieldName="pageIndex", requestBean = DistrictFineFoodListSearchRequest.class) int pageIndex, @ProtcolParam(fieldName="keyWord", requestBean = DistrictFineFoodListSearchRequest.class) String keyWord, @ProtcolParam(fieldName="districtId", requestBean = DistrictFineFoodListSearchRequest.class) int districtId, @ProtcolParam(fieldName="latitude", requestBean = DistrictFineFoodListSearchRequest.class) String latitude, @ProtcolParam(fieldName="longitude", requestBean = DistrictFineFoodListSearchRequest.class) String longitude, @ProtcolParam(fieldName="searchType", requestBean = DistrictFineFoodListSearchRequest.class) int searchType, @ProtcolParam(fieldName="sortType", requestBean = DistrictFineFoodListSearchRequest.class) int sortType);
		
		
		//餐馆详情
		SenderResultModel sendDistrictRestaurantDetailSearchRequest(DataEvent<DistrictRestaurantDetailSearchResponse> callback, @ProtcolParam(fieldName="restaurantId", requestBean = DistrictRestaurantDetailSearchRequest.class) int restaurantId, @ProtcolParam(fieldName="latitude", requestBean = DistrictRestaurantDetailSearchRequest.class) String latitude, @ProtcolParam(fieldName="longitude", requestBean = DistrictRestaurantDetailSearchRequest.class) String longitude);
		
		
		//餐馆列表
		SenderResultModel sendDistrictRestaurantListSearchRequest(DataEvent<DistrictRestaurantListSearchResponse> callback, @ProtcolParam(fieldName="pageIndex", requestBean = DistrictRestaurantListSearchRequest.class) int pageIndex, @ProtcolParam(fieldName="keyWord", requestBean = DistrictRestaurantListSearchRequest.class) String keyWord, @ProtcolParam(fieldName="districtId", requestBean = DistrictRestaurantListSearchRequest.class) int districtId, @ProtcolParam(fieldName="exceptResourceId", requestBean = DistrictRestaurantListSearchRequest.class) int exceptResourceId, @ProtcolParam(fieldName="latitude", requestBean = DistrictRestaurantListSearchRequest.class) String latitude, @ProtcolParam(fieldName="longitude", requestBean = DistrictRestaurantListSearchRequest.class) String longitude, @ProtcolParam(fieldName="cuisineId", requestBean = DistrictRestaurantListSearchRequest.class) int cuisineId, @ProtcolParam(fieldName="sceneId", requestBean = DistrictRestaurantListSearchRequest.class) int sceneId, @ProtcolParam(fieldName="searchType", requestBean = DistrictRestaurantListSearchRequest.class) int searchType, @ProtcolParam(fieldName="sortType", requestBean = DistrictRestaurantListSearchRequest.class) int sortType, @ProtcolParam(fieldName="resourceCount", requestBean = DistrictRestaurantListSearchRequest.class) int resourceCount, @ProtcolParam(fieldName="distance", requestBean = DistrictRestaurantListSearchRequest.class) String distance, @ProtcolParam(fieldName="onlyGroup", requestBean = DistrictRestaurantListSearchRequest.class) boolean onlyGroup, @ProtcolParam(fieldName="onlyGoodRestaurant", requestBean = DistrictRestaurantListSearchRequest.class) boolean onlyGoodRestaurant);
		
		
		//点评列表 (按星级筛选、排序)
		SenderResultModel sendDistrictSightCommentListSearchRequest(DataEvent<DistrictSightCommentListSearchResponse> callback, @ProtcolParam(fieldName="resouceId", requestBean = DistrictSightCommentListSearchRequest.class) int resourceId, @ProtcolParam(fieldName="resourceType", requestBean = DistrictSightCommentListSearchRequest.class) int resourceType, @ProtcolParam(fieldName="starType", requestBean = DistrictSightCommentListSearchRequest.class) int starType, @ProtcolParam(fieldName="flag", requestBean = DistrictSightCommentListSearchRequest.class) int flag, @ProtcolParam(fieldName="pageIndex", requestBean = DistrictSightCommentListSearchRequest.class) int pageIndex, @ProtcolParam(fieldName="clientAuth", requestBean = DistrictSightCommentListSearchRequest.class) String clientAuth, @ProtcolParam(fieldName="globlePoiId", requestBean = DistrictSightCommentListSearchRequest.class) int globalPoiId, @ProtcolParam(fieldName="sortType", requestBean = DistrictSightCommentListSearchRequest.class) int sortType);
		
		
		//点评列表
		SenderResultModel sendDistrictSightCommentListSearchRequest(DataEvent<DistrictSightCommentListSearchResponse> callback, @ProtcolParam(fieldName="resouceId", requestBean = DistrictSightCommentListSearchRequest.class) int resourceId, @ProtcolParam(fieldName="resourceType", requestBean = DistrictSightCommentListSearchRequest.class) int resourceType, @ProtcolParam(fieldName="flag", requestBean = DistrictSightCommentListSearchRequest.class) int flag, @ProtcolParam(fieldName="pageIndex", requestBean = DistrictSightCommentListSearchRequest.class) int pageIndex, @ProtcolParam(fieldName="clientAuth", requestBean = DistrictSightCommentListSearchRequest.class) String clientAuth, @ProtcolParam(fieldName="globlePoiId", requestBean = DistrictSightCommentListSearchRequest.class) int globalPoiId);

}
