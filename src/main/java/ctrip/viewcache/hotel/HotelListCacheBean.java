/*
 * Holds the state of the hotel list page between screens: the search request last sent and the
 * last one that succeeded, the city, dates, coordinates, filter and sort choices, and the result
 * lists for the main search, overseas nearby hotels, favourites and the collected, lived and
 * grateful lists. Pages read and write the public fields directly. When the list page hands off to
 * the hotel detail page, saveViewData copies the selected hotel and the chosen list filters into
 * the detail cache bean, so selectHotelViewModel, filterModel, quantity and isTodayBeforeDawn must
 * be set before that call. changeStarTypeEnumFromInt and getCompensateCityModel are small
 * conversion helpers.
 */
package ctrip.viewcache.hotel;

import ctrip.android.location.CTCountryType;
import ctrip.business.ViewModel;
import ctrip.business.enumclass.HotelStarTypeEnum;
import ctrip.business.hotel.HotelFavorListSearchV2Request;
import ctrip.business.hotel.HotelListSearchV2Request;
import ctrip.business.hotel.model.CurrentPosotionEntityModel;
import ctrip.business.hotel.model.FavorHotelModel;
import ctrip.business.hotel.model.HotelActiveInformationModel;
import ctrip.business.hotel.model.HotelBasicInfoEntityModel;
import ctrip.business.hotel.model.RegionInformationModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.model.HotelDetailRoomFilterModel;
import ctrip.model.HotelSeniorFilterModel;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.hotel.viewmodel.InnovationInfoViewModel;
import ctrip.viewcache.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean;
import ctrip.viewcache.util.HotelUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelListCacheBean extends TourActivityCache {

	public HotelListSearchV2Request lastRequest = null; /* 上次请求的信息 */
	public HotelListSearchV2Request lastSuccessRequest = null; /* 上次成功请求的信息 */
	public CityModel cityModel = new CityModel(); /* 选择的城市信息 */
	public String checkInDate = "";
	public String checkOutDate = "";
	public String latitude = "";
	public String longitude = "";
	public String radium = "4.0"; // 视图当前可见区域的半经
	public HotelSeniorFilterModel filterModel = new HotelSeniorFilterModel(); // 过滤条件
	// 国内酒店 国际酒店类型
	public HotelInquireMainCacheBean.HotelBusinessTypeEnum hotelBusinessTypeEnum = HotelInquireMainCacheBean.HotelBusinessTypeEnum.HOTEL_INLAND;
	public HotelInquireMainCacheBean.SortTypeOfHotel sortType = HotelInquireMainCacheBean.SortTypeOfHotel.CTRIP;
	public int cityIDFromResponse = 0;
	public HotelInquireMainCacheBean.HotelListEnterType enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
	public boolean hasMoreHotel = false;
	public int hotelTotal = 0;
	// 查询的结果列表
	public ArrayList<WiseHotelInfoViewModel> hotelList = new ArrayList<WiseHotelInfoViewModel>();

	public CurrentPosotionEntityModel currentPositionModel = new CurrentPosotionEntityModel();
	public String distanceInfo = "";
	public boolean isTodayBeforeDawn = false;
	public boolean hasSaleSpecialHotel = false; // 判断目前查询的价格，是否有优其特价的场景
	public String lowestSpecialRate = "";
	public String specialTitle = "";
	public String specialSubTitle = "";
	public HotelInquireMainCacheBean.HotelListEnterType enterTypeToSpecial = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
	public HotelSeniorFilterModel filterModelToSpecial = new HotelSeniorFilterModel();//优其特价的过滤条件
	public boolean isInterestedHotel = false;

	public boolean hasMoreCollectedHotel = false;

	public ArrayList<FavorHotelModel> hotelListOfCollected = new ArrayList<FavorHotelModel>();
	public ArrayList<FavorHotelModel> hotelListOfLived = new ArrayList<FavorHotelModel>();
	public ArrayList<FavorHotelModel> hotelListOfGrateful = new ArrayList<FavorHotelModel>();
	/**
	 * quantity defaults to one and is copied unchanged into the detail cache bean by saveViewData.
	 */
	public int quantity = 1;
	public boolean isShowFavorite = false;

	public String voiceString = ""; // 语音搜索的语音内容
	public boolean isFromVoice = false; // 是否是语音进入的酒店列表页面
	// VoiceSearch
	public boolean isNeedRefreshList = false;

	public ArrayList<WiseHotelInfoViewModel> nearbyHotelsList = new ArrayList<WiseHotelInfoViewModel>();

	public InnovationInfoViewModel innovationInfo = new InnovationInfoViewModel();

	public List<WiseHotelInfoViewModel> hotelListOfGHI = new ArrayList<WiseHotelInfoViewModel>();

	public String recommendInfo = "";

	// 周边热门海外酒店的数据
	public HotelListSearchV2Request lastOverSeaSurrandingHotelSuccessRequest = new HotelListSearchV2Request();
	public boolean isGetOverSeaSurrandingHotelData = false;
	// 周边海外酒店条目数
	public int overSeaSurrandingHotelTotal;
	public ArrayList<WiseHotelInfoViewModel> hotelListOverSeaSurrounding = new ArrayList<WiseHotelInfoViewModel>();
	// 国内酒店的收藏酒店
	public ArrayList<WiseHotelInfoViewModel> favHotelItemList = new ArrayList<WiseHotelInfoViewModel>();
	public HotelFavorListSearchV2Request lastFavorRequest = null; /* 上次请求的信息 */
	public HotelFavorListSearchV2Request lastSuccessFavorRequest = null; /* 上次成功请求的信息 */
	public boolean hasMoreFav = false;

	/**
	 * Held as a plain ViewModel; saveViewData copies hotel details only when it is a
	 * WiseHotelInfoViewModel, so null or any other type leaves the detail bean's hotel fields as
	 * they were.
	 */
	public ViewModel selectHotelViewModel = null;
	public RegionInformationModel regionInfoModel = new RegionInformationModel();
	public CTCountryType countryProperty = CTCountryType.UNKNOWN;//国家属性

	public HotelInquireMainCacheBean.ServiceSendLocation serviceSendLocation = HotelInquireMainCacheBean.ServiceSendLocation.NORMALLIST;

	public boolean isVoiceNearby = false;

	public String sourceTag = "";

	public boolean comeFromUrl = false;
	public String extraDistanceInfo = "";
	public boolean isSelectSortType = false;

	/**
	 * Maps a numeric star level to HotelStarTypeEnum: 0 to 5 give Level0 to Level5, and any other
	 * value, for example 6 or -1, falls through to HotelStarTypeEnum.NULL.
	 */
	public HotelStarTypeEnum changeStarTypeEnumFromInt(int starLevel) {
		HotelStarTypeEnum hste = HotelStarTypeEnum.NULL;
		switch (starLevel) {
			case 0:
				hste = HotelStarTypeEnum.Level0;
				break;
			case 1:
				hste = HotelStarTypeEnum.Level1;
				break;
			case 2:
				hste = HotelStarTypeEnum.Level2;
				break;
			case 3:
				hste = HotelStarTypeEnum.Level3;
				break;
			case 4:
				hste = HotelStarTypeEnum.Level4;
				break;
			case 5:
				hste = HotelStarTypeEnum.Level5;
				break;
			default:break;
		}
		return hste;
	}

	public HotelListCacheBean() {
		super();
	}

	/**
	 * Builds a CityModel through HotelUtil from regionInfoModel, so the result reflects whatever
	 * region data that field holds at the time of the call.
	 */
	public CityModel getCompensateCityModel(){
		return HotelUtil.getCompensateCityFromResp(regionInfoModel);
	}

	/**
	 * Runs the parent's save first, then acts only for the list-to-detail-and-back location key
	 * with a HotelDetailCacheBean; any other key or data type leaves the target with just what the
	 * parent did.
	 */
	@Override
	public void saveViewData(String locationKey, TourActivityCache data) {
		super.saveViewData(locationKey, data);
		if ("hotel_inland_list#hotel_inland_detail#hotel_inland_list".equals(locationKey)) {
			if (data != null && data instanceof HotelDetailCacheBean) {

				HotelDetailCacheBean cacheBean = (HotelDetailCacheBean) data;
				if (filterModel != null) {
					HotelDetailRoomFilterModel hotelDetailRoomFilterModel = cacheBean.roomFilterModel;

					// An instant-confirm list filter becomes an instant-confirm entry in the
					// detail page's other-filter list; entries are appended to whatever the detail
					// lists already hold.
					if (filterModel.isJustifyConfirm) {
						FilterSimpleDataModel tempModel = new FilterSimpleDataModel();
						tempModel.dataID = "1";
						tempModel.dataType = "9";
						tempModel.dataValue = "1";
						tempModel.dataName = "立即确认";
						hotelDetailRoomFilterModel.selectOtherList.add(tempModel);
					}

					if (filterModel.isSetAdminReq
							&& filterModel.selectAdminReqList != null
							&& filterModel.selectAdminReqList.size() > 0) {
						// Each selected admin requirement value is matched against fixed codes:
						// "8" or "8388608" adds a breakfast entry, "2097152" a large-bed entry and
						// "4194304" a twin-bed entry; null entries and other values are skipped.
						for (FilterSimpleDataModel model : filterModel.selectAdminReqList) {
							if (model != null) {
								if ("8".equals(model.dataValue)
										|| "8388608".equals(model.dataValue)) {
									FilterSimpleDataModel tempModel = new FilterSimpleDataModel();
									tempModel.dataID = "1";
									tempModel.dataType = "2";
									tempModel.dataValue = "1";
									tempModel.dataName = "含早餐";
									hotelDetailRoomFilterModel.selectBreakfastList.add(tempModel);
									// This break leaves the whole loop, so after the first
									// breakfast match no later requirement is examined; with the
									// list "2097152", "8", "4194304" only the large-bed and
									// breakfast entries are added.
									break;
								} else if ("2097152".equals(model.dataValue)) {
									FilterSimpleDataModel tempModel = new FilterSimpleDataModel();
									tempModel.dataID = "1";
									tempModel.dataType = "1";
									tempModel.dataValue = "2";
									tempModel.dataName = "大床";
									hotelDetailRoomFilterModel.selectBedTypeList.add(tempModel);
								} else if ("4194304".equals(model.dataValue)) {
									FilterSimpleDataModel tempModel = new FilterSimpleDataModel();
									tempModel.dataID = "2";
									tempModel.dataType = "1";
									tempModel.dataValue = "4";
									tempModel.dataName = "双床";
									hotelDetailRoomFilterModel.selectBedTypeList.add(tempModel);
								}
							}
						}
					}
				}

				// 设置酒店基本信息
				if (cacheBean.hotelBasicInfoModel == null) {
					// Both models are created when absent because the copy below writes straight
					// into their fields.
					cacheBean.hotelBasicInfoModel = new HotelBasicInfoEntityModel();
				}
				// 设置酒店档次信息
				if (cacheBean.hotelActiveInfoModel == null) {
					cacheBean.hotelActiveInfoModel = new HotelActiveInformationModel();
				}

				if (selectHotelViewModel != null
						&& selectHotelViewModel instanceof WiseHotelInfoViewModel) {
					WiseHotelInfoViewModel wiseModel = (WiseHotelInfoViewModel) selectHotelViewModel;
					// hotelDataType 2 selects OverseasHotel and every other value NormalHotel;
					// value 3 also marks the detail bean as a Taiwan hotel a few lines below while
					// still counting as NormalHotel here.
					cacheBean.hotelDataType = wiseModel.hotelBasicInfo.hotelDataType == 2 ? HotelOrderDetailCacheBean.HotelDataType.OverseasHotel : HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
					cacheBean.quantity = quantity;
					cacheBean.isTodayBeforeDawn = isTodayBeforeDawn;
					cacheBean.hotelBasicInfoModel.hotelName = wiseModel.hotelBasicInfo.hotelName;
					cacheBean.hotelActiveInfoModel.starEType = wiseModel.hotelActiveInfoModel.starEType;
					cacheBean.hotelActiveInfoModel.isLicenseStar = wiseModel.hotelActiveInfoModel.isLicenseStar;
					cacheBean.selectHotelSourceType = wiseModel.hotelBasicInfo.hotelSourceType;
					cacheBean.isTaiwanHotel = wiseModel.hotelBasicInfo.hotelDataType == 3;
					cacheBean.hotelBasicInfoModel.hotelDataType = wiseModel.hotelBasicInfo.hotelDataType;
					// The list item's price type is stored in the detail bean's
					// hotelAdditionalType field.
					cacheBean.hotelBasicInfoModel.hotelAdditionalType = wiseModel.hotelBasicInfo.hotelPriceType;

					// Gift-card support is decided only for inland searches of ordinary hotels
					// (source type 0) outside the interested and favourite views; a pay-type
					// dataID of "3" sets supportGiftCard, "-1" or no pay-type filter leaves it as
					// it was, and any other ID clears it.
					if (hotelBusinessTypeEnum == HotelInquireMainCacheBean.HotelBusinessTypeEnum.HOTEL_INLAND) {
						if (!isInterestedHotel && !isShowFavorite && wiseModel.hotelBasicInfo.hotelSourceType == 0) {
							//是普通酒店，才看giftcard
							if (filterModel != null && filterModel.isSetPayType && filterModel.selectPayType != null) {
								//确定过滤条件中，是否有过使用giftcard
								if (!"-1".equals(filterModel.selectPayType.dataID)) {
									if ("3".equals(filterModel.selectPayType.dataID)) {
										//是选择的giftcard
										cacheBean.supportGiftCard = true;
									} else {
										cacheBean.supportGiftCard = false;
									}
								}
							}
						}
					}

					cacheBean.hotelBasicInfoModel.hotelURL = wiseModel.hotelBasicInfo.hotelURL;
					cacheBean.hotelBasicInfoModel.zoneName = wiseModel.hotelBasicInfo.zoneName;
					cacheBean.hotelBasicInfoModel.locationName = wiseModel.hotelBasicInfo.locationName;
				}

			}
		}
	}

}
