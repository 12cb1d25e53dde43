/*
 * Static helpers that turn hotel favorite, detail and list-search responses into view models and
 * keep browse and query history in the local database. Image conversion groups images into tabs,
 * and the favorite builder sorts prices and gift entries into typed fields. The record-history
 * helpers read login state from ApplicationCache and cached location from LocationUtil, then fill
 * one HotelRecordViewModel through private setters before HotelDBUtils.saveHotelRecord. In
 * recordQueryHistory the location or city setter runs before dates and country are set, so the
 * response's hotel data type decides the country. In recordQueryHistoryV2 the city setter runs
 * last and can overwrite that country. Vendor-membership helpers return empty results whenever
 * HotelCacheableDB reports the vendor feature as off.
 */
package ctrip.viewcache.util;

import ctrip.android.location.GeoAddress;
import ctrip.android.location.LocationUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.cache.SessionCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.database.HotelDBUtils;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.handle.PriceType;
import ctrip.business.hotel.HotelDetailSearchV2Request;
import ctrip.business.hotel.HotelDetailSearchV2Response;
import ctrip.business.hotel.HotelListSearchV2Request;
import ctrip.business.hotel.HotelListSearchV2Response;
import ctrip.business.hotel.model.FavorHotelInformationModel;
import ctrip.business.hotel.model.HotelBasicImageModel;
import ctrip.business.hotel.model.HotelImageCategoryModel;
import ctrip.business.hotel.model.HotelVendorMemberInformationModel;
import ctrip.business.hotel.model.PriceInfoEntityModel;
import ctrip.business.hotel.model.RegionInformationModel;
import ctrip.business.hotel.model.TicketGiftEntityModel;
import ctrip.business.util.ActivityBusinessUtil;
import ctrip.business.viewmodel.Advertise_Business_SubType;
import ctrip.business.viewmodel.Advertise_Business_Type;
import ctrip.business.viewmodel.Advertise_Page_Type;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.business.viewmodel.BasicActivityInfoViewModel.ActivityType;
import ctrip.business.viewmodel.BasicActivityInfoViewModel.CalculateType;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModel.CountryEnum;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.business.viewmodel.HotelAdditionInfoModel;
import ctrip.business.viewmodel.HotelRecordViewModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.city.LocationCityProvider;
import ctrip.tourcache.TourActivityCache;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.model.HotelSeniorFilterModel;
import ctrip.sender.commonality.httpsender.system.CtripThirdPartMemberManager;
import ctrip.sender.commonality.httpsender.system.CtripThirdPartMemberManager.CtripThirdPartMemberModel;
import ctrip.viewcache.hotel.HotelInquireMainCacheBean.HotelListEnterType;
import ctrip.viewcache.hotel.hotelCache.HotelCacheableDB;
import ctrip.viewcache.hotel.viewmodel.HotelAddInfoViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelBasicImageViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelImageViewModel;
import ctrip.viewcache.hotel.viewmodel.RelateGrouponViewModel;
import ctrip.viewcache.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.viewcache.set.ContactRecordUtil;
import ctrip.viewcache.set.HotelContactRecordUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

public class HotelUtil {

	/**
	 * Keyword data-type codes that transferKeywordType matches after parsing
	 * FilterSimpleDataModel.dataType. Codes 1 through 8 and the two negative codes each pick a
	 * filter branch there.
	 */
	public static final int Hotel_Type = 1;

	public static final int Brand_Type = 2;

	public static final int Commecial_Type = 3;

	public static final int Administration_Type = 4;

	public static final int LandMark_Type = 5;

	public static final int Subway_Type = 6;

	public static final int Metro_Type = 7;

	public static final int AIRPORT_Type = 8;

	public static final int ACTIVITY_TYPE = -14; // 活动

	public static final int OTHER_LANDMARK_TYPE = -15; // 其它热门地标

	public static final String HOTEL_TYPE = "hotel";
	/**
	 * Read-only after class initialization. The keys are lowercase vendor codes, because
	 * getVendorName lowercases its argument before the lookup, so any new key must also be
	 * lowercase to be found.
	 */
	private static final HashMap<String, String> sHotelGroupMap = new HashMap<>();

	static {
		sHotelGroupMap.put("homeinns", "如家");
		sHotelGroupMap.put("htinns", "汉庭");
		sHotelGroupMap.put("jinjiang", "锦江");
		sHotelGroupMap.put("hilton", "希尔顿");
		sHotelGroupMap.put("marriott", "万豪");
		sHotelGroupMap.put("shangrila", "香格里拉");
		sHotelGroupMap.put("servendays", "7天");
		sHotelGroupMap.put("ihg", "洲际");
		sHotelGroupMap.put("accor", "雅高");
		sHotelGroupMap.put("starway", "星程");
		sHotelGroupMap.put("huamin", "华闽");
		sHotelGroupMap.put("tujia", "途家");
		sHotelGroupMap.put("jjinns", "锦江之星");
		sHotelGroupMap.put("toptown", "大都市");
		sHotelGroupMap.put("hnair", "海航");
		sHotelGroupMap.put("orange", "橘子");
		sHotelGroupMap.put("podinns", "布丁");
		sHotelGroupMap.put("100inn", "易佰");
	}

	/**
	 * 从酒店收藏里处理数据，得到酒店列表信息
	 * 
	 * @param hotel_Model
	 *            FavorHotelInformationModel 收藏模型
	 * @return 酒店ViewModel
	 */
	public static WiseHotelInfoViewModel buildFavHotelList(
			FavorHotelInformationModel hotel_Model) {
		// A null favorite model yields an empty view model rather than null, so callers can add
		// the result to a list without checking.
		WiseHotelInfoViewModel item = new WiseHotelInfoViewModel();
		if (hotel_Model != null) {
			// 取出 HotelBasicInfoModel
			item.hotelBasicInfo = hotel_Model.hotelBasicInfoModel;

			// 取出 HotelActiveInfoModel
			item.hotelActiveInfoModel = hotel_Model.hotelActiveInfoModel;

			// 取出 HotelAddInfoViewModel
			item.hotelAddInfo = HotelAddInfoViewModel
					.transResponseModelToViewModel(hotel_Model.hotelAddInfoModel);

			item.hotelStatusBitMap = hotel_Model.hotelStatusBitMap;

			item.hotelDiscountRate = hotel_Model.hotelDiscountRate;

			item.ghiInfoModel = hotel_Model.gHILeagueInfoModel;

			// If two entries share a priceType, the later one wins because each match overwrites
			// the field. Cases 2 and 4 dereference hotelBasicInfoModel, so it must be non-null
			// whenever such entries exist.
			if (hotel_Model.priceInfoList != null
					&& hotel_Model.priceInfoList.size() > 0) {

				for (PriceInfoEntityModel entity : hotel_Model.priceInfoList) {
					if (entity != null) {
						// avgPrice depends on hotelDataType. For example, a type-2 hotel with
						// entries of priceType 2 and 4 takes avgPrice from the type-2 entry and
						// ignores the type-4 one. A type-1 or type-3 hotel does the reverse.
						switch (entity.priceType) {
						case 1:
							item.firstDayPrice = entity.priceBasicInfoModel;
							break;

						case 2:
							if (hotel_Model.hotelBasicInfoModel.hotelDataType == 2) { // 外宾酒店
								item.avgPrice = entity.priceBasicInfoModel;
							}
							break;

						case 3:
							item.costPrice = entity.priceBasicInfoModel;
							break;

						case 4:
							if (hotel_Model.hotelBasicInfoModel.hotelDataType == 1
									|| hotel_Model.hotelBasicInfoModel.hotelDataType == 3) { // 中文酒店
								item.avgPrice = entity.priceBasicInfoModel;
							}
							break;

						default:
							break;
						}
					}
				}
			}

			// 取出 TicketGiftEntityModel Model
			if (hotel_Model.ticketGiftList != null
					&& hotel_Model.ticketGiftList.size() > 0) {

				for (TicketGiftEntityModel entity : hotel_Model.ticketGiftList) {
					if (entity != null) {

						// The bitmap is matched by exact value, so an entry with several bits set,
						// for example 3 (1 and 2 together), matches no case and is dropped.
						switch (entity.promotTypeBitmap) {
						case 1:
							item.cashGiftModel = entity;
							break;

						case 2:
							item.cardGiftModel = entity;
							break;

						case 4:
							item.vouchersGiftModel = entity;
							break;

						case 8:
							item.couponsGiftModel = entity;
							break;

						case 16:
							item.reduceGiftModel = entity;
							break;

						default:
							break;
						}
					}
				}
			}
		}

		return item;

	}

	/**
	 * 更换数据格式，为了VendorDetail界面显示
	 * 
	 * @param model
	 * 
	 */
	private static HotelVendorMemberInformationModel changeHotelVendorMemberInformationModel(
			CtripThirdPartMemberModel model) {
		// The code is lowercased so it compares equal to the lowercased codes that
		// getVendorMemberInfoList and getVendorMemberInfoByVendorCode search for. thirdPartType
		// must be non-null.
		HotelVendorMemberInformationModel resultItem = new HotelVendorMemberInformationModel();

		resultItem.vendorCode = model.thirdPartType.toLowerCase();
		resultItem.vendorMemberNo = model.memberID;
		resultItem.vendorMemberLevel = model.memberLevel;

		return resultItem;
	}

	/**
	 * 更换图片格式,计算产品，全部放到同一个ArrayList里
	 * 
	 * @param imageList
	 * @param categoryList
	 * @param grouponProdList
	 * @return
	 */
	public static ArrayList<HotelImageViewModel> changeImageList(
			ArrayList<HotelBasicImageModel> imageList,
			ArrayList<HotelImageCategoryModel> categoryList,
			ArrayList<RelateGrouponViewModel> grouponProdList) {

		// Only the first product with productType 2 is used. When none exists, an empty
		// RelateGrouponViewModel is passed on instead, so downstream code never receives a null
		// product.
		boolean hasGroupon = false;
		RelateGrouponViewModel grouponProduct = new RelateGrouponViewModel();

		if (grouponProdList != null && grouponProdList.size() > 0) {
			for (RelateGrouponViewModel prod : grouponProdList) {

				if (prod.productType == 2) { // 2 团购产品
					hasGroupon = true;
					grouponProduct = prod;
					break;
				}
			}
		}

		ArrayList<HotelImageViewModel> changedList = new ArrayList<HotelImageViewModel>();
		HashMap<Integer, ArrayList<HotelBasicImageViewModel>> dic = new HashMap<Integer, ArrayList<HotelBasicImageViewModel>>();

		// The synthetic "all" tab uses group id 0. It collects every image except category 6 in
		// its main list, and category 6 images become its sub list.
		HotelImageViewModel viewModel = new HotelImageViewModel(); // 全部Tab
		viewModel.imageGroupName = "全部";
		viewModel.imageGroupId = 0;
		viewModel.mainImageList = new ArrayList<HotelBasicImageViewModel>();

		// When imageList is null or empty, the method returns an empty list with no "all" tab and
		// never reads categoryList.
		if (imageList != null && imageList.size() > 0) {
			for (HotelBasicImageModel image : imageList) {

				HotelBasicImageViewModel imageViewModel = HotelBasicImageViewModel
						.changeModel(image, hasGroupon, grouponProduct);

				if (image.categoryID != 6) { // 附属图片，不出现在“全部” Tab中
					viewModel.mainImageList.add(imageViewModel);
				}

				// dic buckets image view models by categoryID in input order. The category tabs
				// below reuse these same list objects instead of copies.
				if (dic.get(image.categoryID) == null) {
					dic.put(image.categoryID,
							new ArrayList<HotelBasicImageViewModel>());
				}

				dic.get(image.categoryID).add(imageViewModel);
			}
			// 把附属图片挂在全部Tab下
			ArrayList<HotelBasicImageViewModel> subImageList = dic.get(6);
			if (subImageList != null) {
				viewModel.subImageList = subImageList;
			}

			// Example: images in categories 1, 1 and 6 give an "all" tab with two main images and
			// one sub image. A category-1 tab then gets two images, and a category-6 tab gets one
			// image if categoryList contains id 6.
			changedList.add(viewModel);

			// Tab order follows categoryList, and categoryList must be non-null here. Categories
			// with no images are skipped. Only category 4 carries the groupon product found above.
			for (HotelImageCategoryModel category : categoryList) {
				HotelImageViewModel categoryViewModel = new HotelImageViewModel();
				categoryViewModel.imageGroupName = category.name;
				categoryViewModel.imageGroupId = category.iD;

				categoryViewModel.mainImageList = dic.get(category.iD);

				if (category.iD == 4) { // 团购
					categoryViewModel.hasGrouponProduct = hasGroupon;
					categoryViewModel.grouponProduct = grouponProduct;
				} else {
					categoryViewModel.hasGrouponProduct = false;
					categoryViewModel.grouponProduct = new RelateGrouponViewModel();
				}

				if (categoryViewModel.mainImageList != null
						&& categoryViewModel.mainImageList.size() > 0) {
					changedList.add(categoryViewModel);
				}
			}

		}

		return changedList;

	}

	public static HashMap<String, Object> getAllRecordData(String key,
			String dayMonthYear) {

		ContactRecordUtil.getInstance(); // 实例化
		DatabaseAccess.getUserInfoPageMap("Ctrip&NonMember%Record",
				dayMonthYear);

		HashMap<String, Object> result = new HashMap<String, Object>();

		// Non-members share one fixed record key, and members are keyed by their user id.
		// saveCheckInPerson picks the key the same way, so records written there are read back
		// here.
		String userId = (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin) ? "Ctrip&NonMember%Record"
				: BusinessController.getAttribute(CacheKeyEnum.user_id);

		HashMap<String, String> userInfoMap = DatabaseAccess.getUserInfoPageMap(
				userId, dayMonthYear);
		// The stored value has two formats. For non-members it is a serialized person list parsed
		// by PersonModel.readPersons. For members it is colon-separated info IDs written by
		// saveCheckInPerson.
		if (userInfoMap.containsKey(key)) {
			if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin) { // 非会员

				String str = userInfoMap.get(key);
				if (!StringUtil.emptyOrNull(str)) {

					ArrayList<PersonModel> personList = PersonModel
							.readPersons(str);
					if (personList != null) {
						result.put(key, personList);
					}
				}

			} else { // 会员状态下，取出对应登记人的ID
				String listData = userInfoMap.get(key);
				String[] infoPerson = StringUtil.split(listData, ":");
				if (infoPerson != null) { // userInfoMap中取出的infoID
											// 并拼装生成personList
					ArrayList<PersonModel> DataCacheList = SessionCache
							.getInstance().getPersonList(); // 从SessionCache中取出登记人列表
					ArrayList<PersonModel> personlist = null;
					// Each ID is matched against the session person list. For "12:0:7", IDs 12 and
					// 7 are looked up and 0 is skipped. An ID listed twice adds its person twice,
					// and an empty session list leaves personlist null so the key is not put.
					for (int i = 0; i < infoPerson.length; i++) {
						int infoID = StringUtil.toInt(infoPerson[i]); // 登记人ID
						if (infoID > 0) {
							if (DataCacheList != null && DataCacheList.size() > 0) {
								if (personlist == null) {
									personlist = new ArrayList<PersonModel>();
								}
								for (PersonModel person : DataCacheList) {
									if (person.inforID == infoID) {
										personlist.add(person);
									}
								}
							}
						}
					}

					if (personlist != null) {
						result.put(key, personlist);
					}

				}

			}
		}

		// 取联系人及记录人
		result.put("KEY_HOTEL_CONTACT",
				HotelContactRecordUtil.getInstance());

		return result;
	}

	/**
	 * 去掉地址中重复的城市和区县前缀
	 **/
	@SuppressWarnings("unused")
	@Deprecated
	private static String getStoreAddress(GeoAddress location,
			String memoryAddress, String address) {
		String currentCityName = location.city;
		String memmaryDistric = location.district;
		String newAddress = "";

		if (!StringUtil.emptyOrNull(memmaryDistric)
				&& !memmaryDistric.toString().endsWith("市")) {
			memmaryDistric += "市";
		}

		if (!StringUtil.emptyOrNull(address) && !StringUtil.emptyOrNull(currentCityName)) {
			memoryAddress = address;
			if (address.startsWith(currentCityName)) {
				String[] address_city_array = address.split(currentCityName);
				if (address_city_array.length > 1) { // 目前只有一处分割
					memoryAddress = address_city_array[1];
				}
			}
		}

		if (!StringUtil.emptyOrNull(memoryAddress) && !StringUtil.emptyOrNull(memmaryDistric)) {

			if (memoryAddress.startsWith(memmaryDistric)) { // 重复信息去掉
				String[] address_district_array = memoryAddress
						.split(memmaryDistric);
				if (address_district_array.length > 1) { // 目前只有一处分割，
					memoryAddress = address_district_array[1];
				}
			}
		}

		if (!StringUtil.emptyOrNull(memoryAddress) && memoryAddress.startsWith("市")) { // 信息过于累赘
			memoryAddress = memoryAddress.substring(1, memoryAddress.length());
		}

		newAddress = memoryAddress;

		return newAddress;
	}

	public static CityModel getCompensateCityFromResp(
			RegionInformationModel regionModel) {
		// Returns a blank CityModel when the region is null, has cityID of 0 or less, or has an
		// empty name. A countryType other than 1 or 2 leaves countryEnum at the model's default.
		CityModel model = new CityModel();

		if (regionModel != null && regionModel.cityID > 0 // 如果返回的cityID为0或-
															// 城市cityName为空时，
															// 直接当做获取失败处理。
				&& !StringUtil.emptyOrNull(regionModel.cityName)) {
			switch (regionModel.countryType) {
			case 1:
				model.countryEnum = CountryEnum.Domestic;
				break;
			case 2:
				model.countryEnum = CountryEnum.Global;
				break;
			}

			model.cityID = regionModel.cityID;
			model.cityName = regionModel.cityName;
			model.cityName_Combine = model.cityName;
			model.districtID = regionModel.districtID;
		}

		return model;
	}

	public static int getDayCount(String checkinDate_str,
			String checkoutDate_str, boolean needAddon) {
		int count = 1;
		Calendar checkinDate = DateUtil.toCalendar(checkinDate_str);
		Calendar checkoutDate = DateUtil.toCalendar(checkoutDate_str);
		// The calendar difference is treated as milliseconds and divided by one day (86,400,000
		// ms), truncating partial days.
		int dayCount = (int) (DateUtil.compareCalendar(checkoutDate, checkinDate, 2) / (24 * 3600 * 1000L));

		// needAddon counts both end dates. For example, a check-in to check-out span of two days
		// gives 2, or 3 with the add-on.
		if (needAddon) {
			dayCount += 1;
		}

		// Same-day, reversed or unparsable ranges that give 0 or less are clamped to 1, so callers
		// always get at least one day.
		count = dayCount < 1 ? 1 : dayCount;
		return count;
	}

	/**
	 * @param recordKey
	 * @param checkInPersonList
	 * @param title
	 * 
	 */
	public static void saveCheckInPerson(String recordKey,
			ArrayList<PersonModel> checkInPersonList, String title) {

		boolean isNonMember = ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin;
		String userId = isNonMember ? "Ctrip&NonMember%Record"
				: BusinessController.getAttribute(CacheKeyEnum.user_id);
		String mValue = "";
		// Non-members store whole serialized persons, and members store only info IDs joined by
		// ":". Both formats are decoded by getAllRecordData.
		if (isNonMember) {
			mValue = PersonModel.personsToString(checkInPersonList);
		} else {
			if (checkInPersonList != null && checkInPersonList.size() > 0) {
				StringBuffer infoIdBuffer = new StringBuffer();
				int count = checkInPersonList.size();
				for (int i = 0; i < count; i++) {
					PersonModel person = checkInPersonList.get(i);
					// A null person still gets its separator. For example, [12, null, 7] becomes
					// "12::7", which keeps positions aligned but yields an empty element on read.
					if (person != null) {
						infoIdBuffer.append(person.inforID);
					}
					if (i < count - 1) {
						infoIdBuffer.append(":");
					}
				}

				// A null or empty list for a member leaves mValue as an empty string, and that
				// empty value is still saved.
				mValue = infoIdBuffer.toString();
			}
		}

		SaveRecordUtil.saveRecord(userId, title, recordKey, mValue);
	}

	public static void setBrandByUrlData(HotelSeniorFilterModel filterModel,
			int city_id_, int district_id_, int brand_id_, int brand_type_,
			String hotel_name_) {
		FilterSimpleDataModel selectBrand = new FilterSimpleDataModel();
		// Non-positive city and district ids are normalized to 0. dataID and dataValue both carry
		// the brand id as a string.
		selectBrand.cityId = city_id_ <= 0 ? 0 : city_id_;
		selectBrand.districtId = district_id_ <= 0 ? 0 : district_id_;
		selectBrand.dataID = String.valueOf(brand_id_);
		selectBrand.dataValue = String.valueOf(brand_id_);
		selectBrand.dataName = hotel_name_;
		if (brand_type_ == 1) {
			selectBrand.flag = 2; // 如果直接选中的是品牌，那么本身也是2，参照Brand界面
		}
		filterModel.isSetBrand = true;
		filterModel.brandTypeList = new ArrayList<String>();
		// brand_type_ 0 maps to brand type "5" and 1 maps to "1". Any other value leaves
		// brandTypeList empty, although isSetBrand is still set to true.
		if (brand_type_ == 0) { // 集团
			filterModel.brandTypeList.add("5");
		} else if (brand_type_ == 1) {
			filterModel.brandTypeList.add("1");
		}
		filterModel.selectBrandList = new ArrayList<FilterSimpleDataModel>();
		filterModel.selectBrandList.add(selectBrand);
	}

	private static void setCheckInOutAndCountryType(HotelListSearchV2Request request,
			HotelListSearchV2Response response, HotelRecordViewModel recordModel) {

		if (request != null && request.searchSettingModel != null) {
			recordModel.checkInDate = request.searchSettingModel.checkInDate;
			recordModel.checkOutDate = request.searchSettingModel.checkOutDate;
		}

		if (response != null && response.hotelInfoList != null
				&& response.hotelInfoList.size() > 0) {

			// Only the first hotel in the response decides the country. Type 3 is stored as
			// Domestic with isTaiwan set, and any other type leaves countryEnum unchanged.
			switch (response.hotelInfoList.get(0).hotelBasicInfoModel.hotelDataType) {
			case 1:
				recordModel.countryEnum = CountryEnum.Domestic;
				break;
			case 2:
				recordModel.countryEnum = CountryEnum.Global;
				break;
			case 3:
				recordModel.countryEnum = CountryEnum.Domestic;
				recordModel.isTaiwan = true;
				break;
			}

		}
	}

	private static void setCityTypeRecord(HotelListSearchV2Response response,
			CityModel temModel, HotelSeniorFilterModel filterModel,
			HotelRecordViewModel recordModel) {
		// Nothing is recorded unless the passed city has a positive id and a name. In that case
		// queryDataType stays unassigned, and the callers skip the save.
		if (temModel != null && temModel.cityID > 0
				&& !StringUtil.emptyOrNull(temModel.cityName)) {
			// The database copy of the city is preferred when it has a positive id, because it
			// carries districtID, countryEnum and time zone data.
			CityModel historyCity = HotelDBUtils
					.getCityModelById(temModel.cityID);
			if (historyCity != null && historyCity.cityID > 0) {
				temModel = historyCity;
			}

			recordModel.cityID = String.valueOf(temModel.cityID);
			recordModel.cityName = temModel.cityName;

			recordModel.districtID = String.valueOf(temModel.districtID);
			recordModel.countryEnum = temModel.countryEnum;

			// A time zone of -1 marks that the city has no addition info.
			recordModel.timeZone = temModel.hotelAdditionInfoModel != null ? temModel.hotelAdditionInfoModel.timeZone
					: -1;
			recordModel.queryKeyValue = "";
			recordModel.queryDataType = 1;

			// The record starts as a plain city query (type 1). The call below may upgrade it to a
			// direct-address query (type 3).
			setDirectAddressTypeRecord(response, filterModel,
					recordModel);
		}
	}

	private static boolean setDirectAddressTypeRecord(
			HotelListSearchV2Response response, HotelSeniorFilterModel filterModel,
			HotelRecordViewModel recordModel) {
		boolean isRecord = false;
		// Every condition must hold: a keyword is set with a non-empty name, its dataType is "-1"
		// (dataType must be non-null for equals), and the response reports keywordType 9. Only
		// then is the keyword saved as the query value, with type 3.
		if (filterModel != null && filterModel.isSetKeyword
				&& filterModel.selectKeywordModel != null
				&& !StringUtil.emptyOrNull(filterModel.selectKeywordModel.dataName)
				&& filterModel.selectKeywordModel.dataType.equals("-1")
				&& response != null && response.currentPosotionModel != null
				&& response.currentPosotionModel.keywordType == StringUtil
						.toInt("9")) {

			recordModel.queryKeyValue = filterModel.selectKeywordModel.dataName;
			recordModel.queryDataType = 3;
			isRecord = true;
		}
		return isRecord;
	}

	private static void setLocationTypeRecord(HotelListSearchV2Response response,
			HotelSeniorFilterModel filterModel,
			HotelRecordViewModel recordModel) {

		// The located city comes from the "hotelLocation" provider entry. The cached address
		// supplies the query text and coordinates.
		CityModel temModel = LocationCityProvider
				.getCity("hotelLocation");

		String currentLocaDate = "";
		// -180.0 marks a coordinate as unavailable. The type-2 check below compares against it, so
		// it must match the values set here and in the else branch.
		double tmpLongitude = -180.0;
		double tmpLatitude = -180.0;
		GeoAddress info = LocationUtil.getCachedAddress();
		if (info != null) {
			currentLocaDate = info.addrs;
			tmpLongitude = LocationUtil.getCachedLongitude();
			tmpLatitude = LocationUtil.getCachedLatitude();
		} else {
			currentLocaDate = "";
			tmpLongitude = -180.0;
			tmpLatitude = -180.0;
		}

		if (temModel != null && temModel.cityID > 0
				&& !StringUtil.emptyOrNull(temModel.cityName)) {
			CityModel historyCity = HotelDBUtils
					.getCityModelById(temModel.cityID);
			if (historyCity == null || historyCity.cityID <= 0) {
				historyCity = temModel;
			} // 为了取districtID

			recordModel.cityID = "" + historyCity.cityID;
			recordModel.districtID = String.valueOf(historyCity.districtID);
			recordModel.countryEnum = historyCity.countryEnum;
			// The time zone is read before insertQueryOfHistoryCity runs, because that call
			// replaces historyCity.hotelAdditionInfoModel with a new object that has no time zone
			// set.
			recordModel.timeZone = historyCity.hotelAdditionInfoModel != null ? historyCity.hotelAdditionInfoModel.timeZone
					: -1;

			// 保存当前查询条件
			if (historyCity != null && StringUtil.emptyOrNull(currentLocaDate) == false) {
				insertQueryOfHistoryCity(currentLocaDate,
						String.valueOf(tmpLongitude),
						String.valueOf(tmpLatitude), historyCity);
			}

			// The display name comes from the provider's city, while the id, district, country and
			// time zone come from the database copy when one exists.
			recordModel.cityName = temModel.cityName;

			recordModel.queryDataType = 1;
			recordModel.queryKeyValue = "";

			boolean isRecord = setDirectAddressTypeRecord(response,
					filterModel, recordModel); // 当前定位已有地址显示时
			// 当前地址直接查询已有地址 --> 保存为直接地址查询，不保存为地理位置查询
			if (!isRecord) {
				// A geographic query (type 2) is recorded only when no direct-address match
				// applied, the address is non-empty and both coordinates differ from -180.0. The
				// coordinates are stored as "longitude|latitude".
				if (!StringUtil.emptyOrNull(currentLocaDate)
						&& tmpLongitude != -180.0
						&& tmpLatitude != -180.0) {
					recordModel.queryKeyValue = currentLocaDate;
					recordModel.locationInfo = tmpLongitude + "|"
							+ tmpLatitude;
					recordModel.queryDataType = 2; // 地理位置查询（通过经度数据查询）
				}
			}
		}
	}

	/*
	 * Hotel浏览记录
	 */
	public static void recordBrowseHistory(TourActivityCache activityCache,
			HotelDetailSearchV2Request request,
			HotelDetailSearchV2Response response) {

		HotelRecordViewModel recordModel = new HotelRecordViewModel();
		// dataFor 1 marks a browse record, and recordQueryHistory uses 2 for search records.
		recordModel.dataFor = 1;
		if (response != null && response.hotelBasicInfoModel != null
				&& !StringUtil.emptyOrNull(response.hotelBasicInfoModel.hotelName)) {

			recordModel.hotelID = response.hotelBasicInfoModel.masterHotelID
					+ "";
			recordModel.hotelName = response.hotelBasicInfoModel.hotelName;
			recordModel.cityID = response.hotelBasicInfoModel.cityID + "";
			recordModel.isTaiwan = response.hotelBasicInfoModel.hotelDataType == 3;
			// Data type 3 is stored as 1 with isTaiwan set, so the country becomes Domestic. Only
			// type 2 is Global.
			recordModel.hotelDataType = response.hotelBasicInfoModel.hotelDataType == 3 ? 1
					: response.hotelBasicInfoModel.hotelDataType;

			recordModel.hotelAdditionType = response.hotelBasicInfoModel.hotelAdditionalType;
			recordModel.countryEnum = recordModel.hotelDataType == 2 ? CountryEnum.Global
					: CountryEnum.Domestic; // 3 - 台湾 跟 1 相同
		}
		// The record is saved only when hotelID parses to a positive number. The id comes from
		// masterHotelID, and it is assigned only when the response has a hotel name.
		if (StringUtil.toInt(recordModel.hotelID) > 0) {
			HotelDBUtils.saveHotelRecord(recordModel);
		}
	}

	/**
	 * 保存历史记录 HoteL 搜索记录
	 * 
	 * @param cityModel
	 * @param filterModel
	 */
	public static void recordQueryHistory(HotelListSearchV2Request request,
			HotelListSearchV2Response response, HotelListEnterType enter_type,
			CityModel cityModel, HotelSeniorFilterModel filterModel) {

		HotelRecordViewModel recordModel = new HotelRecordViewModel();
		recordModel.dataFor = 2;
		// Location entries are filled from the cached device location, and every other enter type
		// from cityModel.
		if (enter_type == HotelListEnterType.LOCATION) {
			setLocationTypeRecord(response, filterModel, recordModel);
		} else { // by City
			setCityTypeRecord(response, cityModel, filterModel, recordModel);
		}

		// The save and the date and country fill happen only once a setter has assigned
		// queryDataType (1, 2 or 3). Here the response's data type overrides the country taken
		// from the city.
		if (recordModel.queryDataType != -1) {
			setCheckInOutAndCountryType(request, response, recordModel);
			HotelDBUtils.saveHotelRecord(recordModel);
		}
	}

	public static void recordQueryHistoryV2(HotelListSearchV2Request request,
			HotelListSearchV2Response response, HotelListEnterType enter_type,
			CityModel cityModel, HotelSeniorFilterModel filterModel) {
		HotelRecordViewModel recordModel = new HotelRecordViewModel();
		// Dates and country are set first in this variant, so a successful city or location setter
		// then overwrites countryEnum with the city's own value.
		setCheckInOutAndCountryType(request, response, recordModel);
		if (enter_type == HotelListEnterType.LOCATION) {
			setLocationTypeRecord(response, filterModel, recordModel);
		} else { // by City
			setCityTypeRecord(response, cityModel, filterModel, recordModel);
		}
		if (recordModel.queryDataType != -1) {
			HotelDBUtils.saveHotelRecord(recordModel);
		}
	}

	/**
	 * 转换日期格式
	 * @param date
	 * @param formatType
	 */
	public static String reformatDate(String date,String formatType){
		Calendar cal = DateUtil.toCalendar(date);
		// formatType is a SimpleDateFormat pattern, and an invalid pattern throws
		// IllegalArgumentException. The output is always rendered in the Asia/Shanghai zone,
		// whatever the device time zone is.
		SimpleDateFormat simpleDataFormat = new SimpleDateFormat(formatType);
		simpleDataFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
		return simpleDataFormat.format(cal.getTime());
	}

	/**
	 * 取消收藏
	 * @param list
	 * @param hotelId
	 * @param cityID
	 */
	public static void removeFavorHotel(
			ArrayList<WiseHotelInfoViewModel> list, int hotelId,int cityID) {
		// A hotel matches only when both cityID and hotelID are equal. Breaking right after remove
		// stops the for-each iterator before it can throw ConcurrentModificationException, so only
		// the first match is removed.
		for (WiseHotelInfoViewModel model : list) {
			if (model.hotelBasicInfo.cityID == cityID && model.hotelBasicInfo.hotelID == hotelId) {
				list.remove(model);
				break;
			}
		}
	}

    /**
     * get vendor information by a vendor code
     * @param vendorCode vendor code
     * @return a vendor information, if vendorCode is invalidation, return a default model
     */
    public static HotelVendorMemberInformationModel getVendorMemberInfoByVendorCode(String vendorCode){
        // With the vendor feature off, a blank model is returned. This method never returns null,
        // so isVendorMember sees an empty vendorCode instead.
        if(!HotelCacheableDB.instance().getVendorFeature()){
            return new HotelVendorMemberInformationModel();
        }

        if(!StringUtil.emptyOrNull(vendorCode)) {
            // The code is lowercased to match the lowercased codes produced by
            // changeHotelVendorMemberInformationModel, and only the first match is returned.
            ArrayList<HotelVendorMemberInformationModel> list = getVendorMemberInfoList((new ArrayList<String>(Arrays.asList(vendorCode.toLowerCase()))));
            if(list!=null && list.size()>0){
                return list.get(0);
            }
        }

    	return new HotelVendorMemberInformationModel();
    }

    /**
     * get vendor information list
     * @param vendorCodeList vendor code list, null or empty to get all vendor information
     * @return list of information about vendor
     */
    public static ArrayList<HotelVendorMemberInformationModel> getVendorMemberInfoList(ArrayList<String> vendorCodeList){
        // Returns an empty list, never null, when the feature is off.
        ArrayList<HotelVendorMemberInformationModel> list = new ArrayList<HotelVendorMemberInformationModel>();
        if(!HotelCacheableDB.instance().getVendorFeature()){
            return list;
        }

        ArrayList<CtripThirdPartMemberModel> thirdPartMemberModels = CtripThirdPartMemberManager.getThirdPartMemberModel();
        for (CtripThirdPartMemberModel aThirdPartMemberModels : thirdPartMemberModels) {
            // Only third-party members in the "hotel" category are considered.
            if (!"hotel".equals(aThirdPartMemberModels.category)) {
                continue;
            }
            HotelVendorMemberInformationModel item = changeHotelVendorMemberInformationModel(aThirdPartMemberModels);
            // A null or empty filter returns every hotel vendor. With a filter, the loop stops at
            // the first matching code, so at most one item is returned even if several codes are
            // passed.
            if (vendorCodeList == null || vendorCodeList.size() == 0) {
                list.add(item);
            } else {
                if (vendorCodeList.contains(item.vendorCode)) {
                    list.add(item);
                    break;
                }
            }
        }
    	return list;
    }
    /**
     * get hotel vendor name by vendor code
     * @param vendorCode vendor code
     * @return hotel vendor name if there is the vendor, return empty if not.
     */
    public static String getVendorName(String vendorCode) {
        String name = "";

    	if(!StringUtil.emptyOrNull(vendorCode)){
			// Lookup is case-insensitive through lowercasing, and unknown or empty codes yield an
			// empty string.
			String tempName = sHotelGroupMap.get(vendorCode.toLowerCase());
			if(tempName!=null){
				name = tempName;
			}
    	}

    	return name;
    }
    /**
     * get a url of vendor detail
     * @param vendorCode vendor code
     * @return url
     */
    public static String getVendorURL(String vendorCode) {
		// The lowercased vendor code becomes a path segment, and a null code throws
		// NullPointerException here.
		return "http://pages.travelhub.example/hotel_h5/" + vendorCode.toLowerCase() + "/memberintro.html";
    }
    /**
     *
     * @param vendorCode vendor code
     * @return url to the page which the user bound or rebound their membership
     */
    public static String getVendorBindingURL(String vendorCode) {
        // The lowercased code is appended as the ThirdPartType query value, and a null code throws
        // NullPointerException.
        return "https://accounts.travelhub.example/H5Login/#thd/ThirdPartMemberBindRedirect?ThirdPartType="+vendorCode.toLowerCase();
    }

    /**
     * this is vendor member or not
     * @param vendorCode the vendor code
     * @return if yes, return true
     */
    public static boolean isVendorMember(String vendorCode){
        HotelVendorMemberInformationModel info = getVendorMemberInfoByVendorCode(vendorCode);
        // A bound membership shows up as a non-empty vendorCode. Blank default models from a
        // disabled feature or an unknown code give false.
        return info!=null && !StringUtil.emptyOrNull(info.vendorCode);
    }

    public static PriceType handleAdvertiseActivityForCalc(BasicActivityInfoViewModel activityInfoViewModel, String currentHotelActiveTitle,
                                                                    int currentRoomQuantity, int currentDay) {
        // For non-members the activity is switched off and the unchanged activity price is
        // returned. For unit-price activities a new total is returned, and activityPrice itself is
        // left unmodified.
        PriceType resultPrice = activityInfoViewModel.activityPrice;
        if (ApplicationCache.getInstance().getLoginStatus() != LoginStatusEnum.MemberLogin) {
            activityInfoViewModel.activityType = ActivityType.NoActivity;
        } else if (activityInfoViewModel.activityType != ActivityType.NoActivity
                && activityInfoViewModel.calcType == CalculateType.UnitPriceCalc) {
            resultPrice = new PriceType();
            // Total = unit price × rooms × nights. For example, 50 × 2 rooms × 3 nights gives 300,
            // and the "{0}" in the supplied title template becomes "￥" followed by that display
            // value.
            resultPrice.priceValue = activityInfoViewModel.activityPrice.priceValue * currentRoomQuantity * currentDay;

            if (resultPrice.priceValue > 0) {
                if (!StringUtil.emptyOrNull(currentHotelActiveTitle)
                        && currentHotelActiveTitle.contains("{0}")) {
                    activityInfoViewModel.activityTitle = currentHotelActiveTitle.replace("{0}", "￥"
                            + resultPrice.getPriceValueForDisplay());
                }
            } else {
                // A zero or negative total hides the activity rather than showing a free or
                // negative price.
                activityInfoViewModel.activityType = ActivityType.NoActivity;
            }
        }
        return resultPrice;
    }

	public static void handleAdvertiseActivityForReplace(BasicActivityInfoViewModel activityInfoViewModel,
                                                        PriceType resultPrice) {
        if (ApplicationCache.getInstance().getLoginStatus() != LoginStatusEnum.MemberLogin) {
            activityInfoViewModel.activityType = ActivityType.NoActivity;
        } else if (activityInfoViewModel.activityType != ActivityType.NoActivity
                && activityInfoViewModel.calcType == CalculateType.UnitPriceCalc) {
            // Same rules as the calculating variant, but the price is precomputed and the
            // activity's own title is the template. After one replacement "{0}" is gone, so
            // calling again leaves the title unchanged.
            if (resultPrice.priceValue > 0) {
                if (!StringUtil.emptyOrNull(activityInfoViewModel.activityTitle) && activityInfoViewModel.activityTitle.contains("{0}")) {
                    activityInfoViewModel.activityTitle = activityInfoViewModel.activityTitle.replace("{0}", "￥"
                            + resultPrice.getPriceValueForDisplay());
                }
            } else {
                activityInfoViewModel.activityType = ActivityType.NoActivity;
            }
        }
    }

	public static BasicActivityInfoViewModel handleAdvertiseActivityNoCalc(
			TourActivityCache activityCache,
			Advertise_Business_Type businessType,
			Advertise_Business_SubType businessSubType,
			Advertise_Page_Type pageType, ActivityType activityType) {

		// The cache's activity list is reset before the fetched activity is added below.
		activityCache.resetTourActivityList();

		BasicActivityInfoViewModel activityInfoViewModel = ActivityBusinessUtil
				.getAdvertiseActivityInfo(businessType, businessSubType,
						pageType, activityType);

		// Each display type needs its own fields: H5Page needs a title and a URL, DescriptionText
		// needs a title and a remark, and Special needs a title. If any is missing, the type falls
		// back to NoActivity.
		if (activityInfoViewModel.activityType == ActivityType.H5Page) {
			if (StringUtil.emptyOrNull(activityInfoViewModel.activityTitle)
					|| StringUtil.emptyOrNull(activityInfoViewModel.activityURL)) {
				activityInfoViewModel.activityType = ActivityType.NoActivity;
			}
		} else if (activityInfoViewModel.activityType == ActivityType.DescriptionText) {
			if (StringUtil.emptyOrNull(activityInfoViewModel.activityTitle)
					|| StringUtil.emptyOrNull(activityInfoViewModel.activityRemark)) {
				activityInfoViewModel.activityType = ActivityType.NoActivity;
			}
		} else if (activityInfoViewModel.activityType == ActivityType.Special) {
			if (StringUtil.emptyOrNull(activityInfoViewModel.activityTitle)) {
				activityInfoViewModel.activityType = ActivityType.NoActivity;
			}
		}

		// The activity is added even after being downgraded to NoActivity, so the cache always
		// receives this call's result.
		activityCache.addTourActivityModel(activityInfoViewModel);

		return activityInfoViewModel;
	}

	/**
	 * 保存最近查询的定位城市信息
	 * @param address 地址名称（地标名称）
	 * @param longitude 经度
	 * @param latitude 纬度
	 * @param model
	 */
	private static void insertQueryOfHistoryCity(String address,
												 String longitude, String latitude, CityModel model) {

		// All three values must be non-empty. Otherwise nothing is saved and the model is left
		// untouched.
		if (StringUtil.emptyOrNull(address)
				|| StringUtil.emptyOrNull(longitude)
				|| StringUtil.emptyOrNull(latitude)) {
			return;
		}

		CityModelForCityList queryHistoryModel = new CityModelForCityList();

		// The passed city model is modified in place. Its addition info is replaced by one flagged
		// searchByNear, with the address as keyword name and "longitude|latitude" as keyword
		// value.
		model.hotelAdditionInfoModel = new HotelAdditionInfoModel();
		model.hotelAdditionInfoModel.searchByNear = true; // 用于区分 保存地理位置查询
		// 详细地址
		model.hotelAdditionInfoModel.keywordName = address;
		// 位置信息
		model.hotelAdditionInfoModel.keywordValue = longitude + "|" + latitude;

		queryHistoryModel.cityModel = model;

		// Domestic and SpecialRegion cities go to one history list and Global cities to another.
		// Any other country value is not saved.
		switch (model.countryEnum) {
			case Domestic:
			case SpecialRegion:
				DatabaseAccess.saveCityQueryHistory(4128, queryHistoryModel); // 国内历史城市
				break;
			case Global:
				DatabaseAccess.saveCityQueryHistory(4151, queryHistoryModel); // 海外历史城市
				break;
		}
	}

	/**
	 *
	 * @param filterModel
	 * @param selectSelectedAct
	 */
	public static void transferKeywordType(
			HotelSeniorFilterModel filterModel,
			FilterSimpleDataModel selectSelectedAct) {

		// An unparsable or unknown dataType matches no case, and the filter is left unchanged.
		switch (StringUtil.toInt(selectSelectedAct.dataType)) {
		// Hotel and landmark selections both become a keyword filter. Brand selections become
		// brand type "5".
		case Hotel_Type:
			filterModel.isSetKeyword = true;
			filterModel.selectKeywordModel = selectSelectedAct;
			break;

		case Brand_Type:
			filterModel.isSetBrand = true;
			filterModel.brandTypeList = new ArrayList<String>();
			filterModel.brandTypeList.add("5");
			filterModel.selectBrandList = new ArrayList<FilterSimpleDataModel>();
			filterModel.selectBrandList.add(selectSelectedAct);
			break;

		// Each location-like type stores its own code as locationType. For example, Subway_Type
		// (6) sets "6" and OTHER_LANDMARK_TYPE sets "-15", replacing any earlier location list
		// with the single selection.
		case Commecial_Type:
			filterModel.isSetLocation = true;
			filterModel.locationType = "3";
			filterModel.selectLocationList = new ArrayList<FilterSimpleDataModel>();
			filterModel.selectLocationList.add(selectSelectedAct);
			break;

		case Administration_Type:
			filterModel.isSetLocation = true;
			filterModel.locationType = "4";
			filterModel.selectLocationList = new ArrayList<FilterSimpleDataModel>();
			filterModel.selectLocationList.add(selectSelectedAct);
			break;

		case LandMark_Type:
			filterModel.isSetKeyword = true;
			filterModel.selectKeywordModel = selectSelectedAct;
			break;

		case Subway_Type:
			filterModel.isSetLocation = true;
			filterModel.locationType = "6";
			filterModel.selectLocationList = new ArrayList<FilterSimpleDataModel>();
			filterModel.selectLocationList.add(selectSelectedAct);
			break;

		case Metro_Type:
			filterModel.isSetLocation = true;
			filterModel.locationType = "7";
			filterModel.selectLocationList = new ArrayList<FilterSimpleDataModel>();
			filterModel.selectLocationList.add(selectSelectedAct);
			break;

		case AIRPORT_Type:
			filterModel.isSetLocation = true;
			filterModel.locationType = "8";
			filterModel.selectLocationList = new ArrayList<FilterSimpleDataModel>();
			filterModel.selectLocationList.add(selectSelectedAct);
			break;

		case ACTIVITY_TYPE:
			filterModel.isSetSelectedAct = true;
			filterModel.selectSelectedAct = selectSelectedAct;
			break;

		case OTHER_LANDMARK_TYPE:
			filterModel.isSetLocation = true;
			filterModel.locationType = "-15";
			filterModel.selectLocationList = new ArrayList<FilterSimpleDataModel>();
			filterModel.selectLocationList.add(selectSelectedAct);
			break;

		default:

			break;
		}
	}
}
