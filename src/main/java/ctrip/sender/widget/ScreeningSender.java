/*
 * Loads the filter data for a hotel search screen into the shared ScreeningCacheBean, keyed per
 * HotelDataTypeEnum in standardFilterList. Public entry points choose a typeBitMap of FLAG_BT_*
 * bits. sendGetScreeningList compares that request with the city, district and dates recorded in
 * the cached HotelSeniorFilterDataModel, and only when something is stale builds one request per
 * data kind and passes them to senderService. The callback writes each response into the model,
 * fills the kinds the server was not asked for from the local database, and then rebuilds the tab
 * lists from the finished model. Landmark lists per event and keyword autocomplete have their own
 * requests that write to the same cache.
 */
package ctrip.sender.widget;

import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.database.HotelDBUtils;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.business.hotel.HotelConditionSearchRequest;
import ctrip.business.hotel.HotelConditionSearchResponse;
import ctrip.business.hotel.HotelEventQueryRequest;
import ctrip.business.hotel.HotelEventQueryResponse;
import ctrip.business.hotel.HotelHotLandmarkRequest;
import ctrip.business.hotel.HotelHotLandmarkResponse;
import ctrip.business.hotel.HotelKeywordAutoCompleteRequest;
import ctrip.business.hotel.HotelKeywordAutoCompleteResponse;
import ctrip.business.hotel.HotelZoneMetroSearchRequest;
import ctrip.business.hotel.HotelZoneMetroSearchResponse;
import ctrip.business.hotel.model.AutoCompleteKeywordModel;
import ctrip.business.hotel.model.CategoryItemModel;
import ctrip.business.hotel.model.EventLandMarkModel;
import ctrip.business.hotel.model.HotelEventCategoryModel;
import ctrip.business.hotel.model.HotelZoneMetroInformationModel;
import ctrip.business.hotel.model.HotelZoneMetroItemModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.foundation.util.StringUtil;
import ctrip.model.HotelBrandTabModel;
import ctrip.model.HotelSeniorFilterDataModel;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.hotel.hotelCache.HotelCacheableDB;
import ctrip.viewcache.hotel.viewmodel.KeywordTabViewModel;
import ctrip.viewcache.util.HotelSeniorFilterUtil;
import ctrip.viewcache.widget.ScreeningCacheBean;
import ctrip.viewcache.widget.ScreeningCacheBean.HotelDataTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * @Description: 搜索页筛选组件数据请求
 */
public class ScreeningSender extends Sender {
	// typeBitMap 各位：需要加载的筛选数据类型
	private static final int FLAG_BT_BRAND = 2;
	/**
	 * Each FLAG_BT_* is a distinct power of two, so callers OR them into one typeBitMap and the
	 * code tests a kind with (typeBitMap & FLAG) == FLAG; all five together give 1|2|4|8|16 = 31.
	 */
	private static final int FLAG_BT_FEATURE = 16;
	private static final int FLAG_BT_HOTLANDMARK = 8;
	private static final int FLAG_BT_LOCATION = 1;
	private static final int FLAG_BT_SELECTEDACT = 4;
	// 活动查询 eventType 各位
	private static final int FLAG_ET_FEATURE = 4;
	/**
	 * FLAG_ET_* values are OR-ed into HotelEventQueryRequest.eventType by getEventType and matched
	 * against each returned category's eventType in setCreateInfoFromResp.
	 */
	private static final int FLAG_ET_HOTLANDMARK = 2;
	private static final int FLAG_ET_SELECTEDACT = 1;
	/**
	 * Created lazily by getInstance and then shared, so the two last*KeywordRequest fields are
	 * seen by every caller.
	 */
	private static ScreeningSender instance;
	// 最近一次发出的联想请求，用于丢弃过期的响应
	private HotelKeywordAutoCompleteRequest lastNormalKeywordRequest;
	private HotelKeywordAutoCompleteRequest lastMoreKeywordRequest;

	private ScreeningSender() {
	}

	/**
	 * setUseCache is called on the one shared sender rather than on a new object.
	 */
	public static ScreeningSender getInstance(boolean cache) {
		ScreeningSender sender = getInstance();
		sender.setUseCache(cache);
		return sender;
	}

	/**
	 * Creates the instance on first use; later calls return the same object.
	 */
	public static ScreeningSender getInstance() {
		if (instance == null)
			instance = new ScreeningSender();
		return instance;
	}

	/**
	 * 静态筛选数据：不发请求，直接作为本地结果返回
	 */
	private SenderResultModel sendGetStaticFilterData() {
		// The check accepts every input.
		SenderResultModel result = checkValueAndGetSenderResul(
				new CheckValueInterface() {
					@Override
					public boolean checkValue(String key, StringBuilder msg) {
						return true;
					}
				}, "sendGetStaticFilterData");
		// setUnSync(false) and setLocation(true) are set and senderService is not called, so this
		// result carries no network task.
		if (result.isCanSender()) {
			result.setUnSync(false);
			result.setLocation(true);
		}
		return result;
	}

	/**
	 * 获取指定城市下的所有筛选条件列表
	 * @param cityModel
	 * @param checkInDate
	 * @param checkOutDate
	 * @param dataType 具体酒店类型
	 */
	public SenderResultModel sendGetCityFilterInfo(
			final CityModel cityModel,
			String checkInDate, String checkOutDate,
		    HotelDataTypeEnum dataType) {
		// Overseas hotels load only location and brand (1|2 = 3); every other type loads all five
		// kinds (31), including the date-dependent selected activity and hot landmark data.
		return dataType ==  HotelDataTypeEnum.OVERSEAS_HOTEL
				? sendGetScreeningList(cityModel, FLAG_BT_LOCATION | FLAG_BT_BRAND, dataType, checkInDate, checkOutDate)
				: sendGetScreeningList(cityModel, FLAG_BT_LOCATION | FLAG_BT_BRAND | FLAG_BT_SELECTEDACT | FLAG_BT_HOTLANDMARK | FLAG_BT_FEATURE, dataType, checkInDate, checkOutDate);
	}


    /**
     *  按typeBitMap加载筛选数据：缓存不可用时发网络请求（或从数据库读取），否则直接使用缓存
     * @param cityModel
     * @param typeBitMap
     * @param checkInDate
     * @param checkOutDate
     * @param dataType 具体酒店类型
     */
    public SenderResultModel sendGetScreeningList(
            final CityModel cityModel,
            final int typeBitMap, final HotelDataTypeEnum dataType,
            final String checkInDate, final String checkOutDate) {

        // Rejects a null city or a cityID of zero or below, which also keeps the cityModel reads
        // below from running on null.
        SenderResultModel result = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String key, StringBuilder msg) {
                boolean result = true;
                if (cityModel == null || cityModel.cityID <= 0) {
                    msg.append("cityModel can't be null");
                    result = false;
                }
                return result;
            }
        }, "sendGetScreeningList");

        if(result.isCanSender()){
            // Together with districtID, hasDistrict decides whether location and brand come from
            // the server or from HotelDBUtils; it is passed on so the callback makes the same
            // choice.
            final boolean hasDistrict = HotelDBUtils.hasDistrict(cityModel.cityID);
            final ScreeningCacheBean instance = ScreeningCacheBean.getInstance();

            // False means every requested kind is already cached for this city, district and
            // dates.
            boolean needRequset = isNeedReloadData(cityModel, typeBitMap, dataType, instance, checkInDate, checkOutDate);

            if (needRequset) {
                // The array may be empty: with hasDistrict true, districtID <= 0 and no event
                // bits, both location and brand requests are skipped, for example typeBitMap 3 at
                // city level.
                RequestEntity[] entityArr = generateRequestEntityArray(hasDistrict, cityModel, typeBitMap, checkInDate, checkOutDate, instance, dataType);
                if (entityArr != null && entityArr.length != 0) {
                    SenderCallBack callBack = generateCallBack(cityModel, typeBitMap, dataType, hasDistrict, instance, checkInDate, checkOutDate);
                    senderService(result, callBack, entityArr);
                } else {
                    //此时需判断是否进行本地数据的读取
                    result.setLocation(true);
                    // With nothing to ask the server, an empty RequestEntity is sent as a local
                    // task and the success callback reads brand and location from the database
                    // instead.
                    senderService(result, new SenderCallBack() {
                        @Override
                        public boolean senderSuccess(SenderTask task, int idx) {
                            // setBrandListFromDB and setLocationInfoFromDB read standardFilterList
                            // without creating it, so it must exist before they run.
                            if (instance.standardFilterList == null) {
                                instance.standardFilterList = new HashMap<>();
                            }

                            // Here the loads depend only on the bits, since reaching this branch
                            // already means no server request was built.
                            if ((typeBitMap & FLAG_BT_BRAND) == FLAG_BT_BRAND) {
                                setBrandListFromDB(cityModel, dataType, instance);
                            }

                            if ((typeBitMap & FLAG_BT_LOCATION) == FLAG_BT_LOCATION) {
                                setLocationInfoFromDB(cityModel, dataType, instance);
                            }

                            return true;
                        }

                        @Override
                        public boolean senderFail(SenderTask rob, int idx) {
                            return false;
                        }

                    }, RequestEntity.create());
                }
            } else {
                // Cache hit: nothing is sent and the result is marked as already in sync.
                result.setUnSync(false);
            }
        }

        return result;
    }

	/**
	 * 请求热门地标列表数据
	 * @param cityModel
	 * @param dataType
	 * @param eventID
	 * @return
	 */
	public SenderResultModel sendGetHotLandmarkList(
			final CityModel cityModel,
			final HotelDataTypeEnum dataType,
			final String eventID) {
		// Only a non-empty eventID is required; cityModel is not checked here but is read when a
		// request is built and in the callback.
		SenderResultModel result = checkValueAndGetSenderResul(new CheckValueInterface() {
			@Override
			public boolean checkValue(String key, StringBuilder msg) {
				boolean result = true;
				if (StringUtil.emptyOrNull(eventID)) {
					msg.append("eventID can't be emptyOrNull!");
					result = false;
				}
				return result;
			}
		}, "sendGetHotLandmarkList");
		if (result.isCanSender()) {
			final ScreeningCacheBean instance = ScreeningCacheBean.getInstance();
			// needRequest collects every reason to refetch: no cache map, no model for this hotel
			// type, no recorded landmark city or a different one, or no cached list for this
			// eventID.
			boolean needRequest = false;
			if (instance.standardFilterList == null) {
				needRequest = true;
				instance.standardFilterList = new HashMap<>();
			}
			HotelSeniorFilterDataModel filterModel = instance.standardFilterList.get(dataType);
            if(filterModel == null) {
                needRequest = true;
                filterModel = new HotelSeniorFilterDataModel(dataType);
                instance.standardFilterList.put(dataType, filterModel);
            }
			if (filterModel.lastLandmarkCityModel != null) {
				if (filterModel.lastLandmarkCityModel == null
						|| filterModel.lastLandmarkCityModel.cityID != cityModel.cityID) {
					needRequest = true;
				}
			} else {
				needRequest = true;
			}

			if(filterModel.otherHotLandmarkMap == null || filterModel.otherHotLandmarkMap.get(eventID) == null ||
					filterModel.otherHotLandmarkMap.get(eventID).size() == 0){
				needRequest = true;
			}

			// These eventIDs set needRequest back to false after every earlier check, so for them
			// no request is sent and the result is reported as in sync.
			if (eventID.equals("3") || eventID.equals("4")
					|| eventID.equals("6") || eventID.equals("7")
					|| eventID.equals("8") || eventID.equals("-15")) {
				needRequest = false;
			}

			//查找当前eventID对应的地标分组名称
			String eventName = "";
			// The group name is copied onto each returned landmark; it stays empty when no tab has
			// a matching dataID.
			if(filterModel != null && filterModel.otherHotLandmarkTabsList != null) {
				for(FilterSimpleDataModel landmark : filterModel.otherHotLandmarkTabsList) {
					if(landmark.dataID != null && landmark.dataID.equals(eventID)) {
						eventName = landmark.dataName;
						break;
					}
				}
			}

			// Copied into a final local so the anonymous callback can read it.
			final String finalEventName = eventName;
			if (needRequest) {
				HotelHotLandmarkRequest request = new HotelHotLandmarkRequest();
				request.cityID = cityModel.cityID;
				request.eventID = eventID;
				RequestEntity entity = RequestEntity.create();
				entity.setRequestBean(request);
				senderService(result, new SenderCallBack() {

					@Override
					public boolean senderSuccess(SenderTask task, int idx) {
						// The model is looked up again by dataType; when it was missing it was put
						// into the map before sending.
						HotelHotLandmarkResponse response = (HotelHotLandmarkResponse) task.getResponseEntityArr()[idx].getResponseBean();
						HotelSeniorFilterDataModel filterModel = instance.standardFilterList.get(dataType);
						ArrayList<FilterSimpleDataModel> landmarkList = new ArrayList<>();
						if(response.landMarksList != null && response.landMarksList.size() > 0) {
							for(EventLandMarkModel landMark : response.landMarksList) {
								// Landmarks without coordinates are skipped; each other one yields
								// one item filled from its first coordinate whose type equals
								// BasicCoordinateTypeEnum.GD.
								if(landMark != null && landMark.coordinateItemList != null && landMark.coordinateItemList.size() > 0) {
									FilterSimpleDataModel landmarkItem = new FilterSimpleDataModel();
									for(BasicCoordinateModel model : landMark.coordinateItemList) {
										if(model != null && model.coordinateEType.getValue() == BasicCoordinateTypeEnum.GD.getValue()) {
											landmarkItem.dataName = landMark.landMarkName;
											// Latitude and longitude are joined with a bar, for
											// example 31.2 and 121.4 give "31.2|121.4", and the
											// same string also serves as dataID.
											landmarkItem.dataValue = model.latitude + "|" + model.longitude;
											// "-15" is the same type string used for the hot
											// landmark tab in setLocationTypeDataTabs.
											landmarkItem.dataType = "-15";
											landmarkItem.dataID = landmarkItem.dataValue;
											landmarkItem.cityId = cityModel.cityID;
											landmarkItem.districtId = cityModel.districtID;
											landmarkItem.hotLandmarkId = eventID;
											landmarkItem.hotLandmarkName = finalEventName;
											landmarkItem.setCompareField();
											break;
										}
									}

									landmarkList.add(landmarkItem);
								}
							}
						}

						// The new list replaces any earlier one for this eventID, and the cloned
						// city becomes the key compared on the next call.
						filterModel.otherHotLandmarkMap.put(eventID, landmarkList);
						filterModel.lastLandmarkCityModel = cityModel.clone();
						return true;
					}

					@Override
					public boolean senderFail(SenderTask rob, int idx) {
						//请求失败则空model 下次继续请求
						instance.standardFilterList.get(dataType).lastLandmarkCityModel = new CityModel();
						return false;
					}
				}, entity);
			} else {
				// Cached or excluded eventIDs end here without a request.
				result.setUnSync(false);
			}
		}
		return result;

	}

    /**
     * 请求位置与区域列表数据
     * @param dataType
     * @param cityModel
     * @param checkInDate
     * @param checkOutDate
     * @return
     */
    public SenderResultModel sendGetHotelLocationData(
            HotelDataTypeEnum dataType,
            CityModel cityModel,
            String checkInDate,
            String checkOutDate) {
        // Inland hotels ask for location plus hot landmarks (1|8 = 9) with the given dates; other
        // types ask for location only and pass empty dates, which the location check does not use.
        return dataType == HotelDataTypeEnum.INLAND_HOTEL
				? sendGetScreeningList(cityModel, FLAG_BT_LOCATION | FLAG_BT_HOTLANDMARK, dataType, checkInDate, checkOutDate)
				: sendGetScreeningList(cityModel, FLAG_BT_LOCATION, dataType, "", "");
    }

	/**
	 * 通过点击关键字tab获取对应的数据
	 * @param cityModel
	 * @param checkInDate
	 * @param checkOutDate
	 * @param dataType
	 * @param keywordTabViewModel
	 * @return
	 */
	public SenderResultModel sendGetKeywordDataList(CityModel cityModel,
			String checkInDate,
			String checkOutDate,
			HotelDataTypeEnum dataType,
			KeywordTabViewModel keywordTabViewModel) {
		// With no tab selected the whole city filter set is loaded, as in sendGetCityFilterInfo.
		if (keywordTabViewModel == null
				|| StringUtil.emptyOrNull(keywordTabViewModel.currentTabType)) {
			return sendGetCityFilterInfo(cityModel, checkInDate, checkOutDate, dataType);
		} else {
			String currentTabType = keywordTabViewModel.currentTabType;
			// Tab "6" under any root tab returns static data, so the location branch below only
			// handles "6" when rootTabType is null.
			if(keywordTabViewModel.rootTabType!=null && keywordTabViewModel.currentTabType.equals("6")){
				return sendGetStaticFilterData();
			}
			// Each tab type maps to the one kind of data it shows, so only that part is checked
			// and reloaded. The order matters: a root tab of "2" always selects brand data before
			// the location branch is checked.
			if (currentTabType.equals("-20")) {
				return sendGetScreeningList(cityModel, FLAG_BT_FEATURE, dataType, checkInDate, checkOutDate);
			} else if (currentTabType.equals("5")
					|| currentTabType.equals("1")
					|| currentTabType.equals("0")
					|| currentTabType.equals("2")
					|| "2".equals(keywordTabViewModel.rootTabType)) {
				return sendGetScreeningList(cityModel, FLAG_BT_BRAND, dataType, "", "");
			} else if (currentTabType.equals("-14")) {
				return sendGetScreeningList(cityModel, FLAG_BT_SELECTEDACT, dataType, checkInDate, checkOutDate);
			} else if (currentTabType.equals("3")
					|| currentTabType.equals("8")
					|| currentTabType.equals("4")
					|| currentTabType.equals("6")) {
				return sendGetScreeningList(cityModel, FLAG_BT_LOCATION, dataType, checkInDate, checkOutDate);
			} else if (currentTabType.equals("-16")
					|| currentTabType.equals("-17")
					|| currentTabType.equals("-18")
					|| currentTabType.equals("-19")) {
				// Tabs "-16" to "-19" need no server data and return the static result.
				return sendGetStaticFilterData();
			} else if (currentTabType.equals("-15")) {
				return sendGetScreeningList(cityModel, FLAG_BT_HOTLANDMARK, dataType, checkInDate, checkOutDate);
			} else {
				// Any other tab type, for example "-21" from setLocationTypeDataTabs, reloads the
				// full city filter set.
				return sendGetCityFilterInfo(cityModel, checkInDate, checkOutDate, dataType);
			}
		}
	}

    /**
     * 发送搜索获取AutoComplete的联想数据
     * @param cityModel
     * @param keyWord
     * @return
     */
    public SenderResultModel sendSearchHotelMainAutoCompleteByInput(final CityModel cityModel,
            String keyWord, final HotelDBUtils.KeywordSearchEnum searchEnum) {
        // Only the city is checked; keyWord is placed on the request as given, even when empty or
        // null.
        SenderResultModel result = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String key, StringBuilder msg) {
                boolean result = true;
                if (cityModel == null || cityModel.cityID <= 0) {
                    msg.append("cityID can't be <= 0!");
                    result = false;
                }
                return result;
            }
        }, "sendSearchHotelMainAutoCompleteByInput");
        if (result.isCanSender()) {
            //构造请求
            final HotelKeywordAutoCompleteRequest request = new HotelKeywordAutoCompleteRequest();
            request.cityID = cityModel.cityID;
            request.keyword = keyWord;
            final ScreeningCacheBean instance = ScreeningCacheBean.getInstance();
            // Each mode owns one list, created or emptied before sending, so a new response never
            // mixes with the previous search's items.
            switch (searchEnum){
                case NORMAL_SEARCH:
                    if (instance.keywordList == null) {
                        instance.keywordList = new ArrayList<>();
                    } else {
                        instance.keywordList.clear();
                    }
                    // controlBitMap is 0 for NORMAL_SEARCH and 1 for MORE_SEARCH; the request is
                    // also remembered as the latest of its mode for the check in the callback.
                    request.controlBitMap = 0;
                    lastNormalKeywordRequest = request;
                    break;
                case MORE_SEARCH:
                    if (instance.extraKeywordList == null) {
                        instance.extraKeywordList = new ArrayList<>();
                    } else {
                        instance.extraKeywordList.clear();
                    }
                    request.controlBitMap = 1;
                    lastMoreKeywordRequest = request;
                    break;
            }

            final RequestEntity entity = RequestEntity.create();
            entity.setRequestBean(request);
            // The callback captures request, instance and searchEnum; on failure the list cleared
            // above stays empty.
            senderService(result, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask task, int idx) {
                    HotelKeywordAutoCompleteResponse response = (HotelKeywordAutoCompleteResponse)
                            task.getResponseEntityArr()[idx].getResponseBean();
                    // Appends to the list cleared above. A response for a request that is no
                    // longer the latest one of its kind is ignored.
                    HotelKeywordAutoCompleteRequest latest = searchEnum == HotelDBUtils.KeywordSearchEnum.MORE_SEARCH
                            ? lastMoreKeywordRequest : lastNormalKeywordRequest;
                    if (request != latest || response == null || response.keywordList == null) {
                        return true;
                    }
                    for (AutoCompleteKeywordModel m : response.keywordList) {
                        setSearchKeywordInfo(cityModel, instance, m, searchEnum);
                    }

                    return true;
                }

                @Override
                public boolean senderFail(SenderTask rob, int idx) {
                    return false;
                }
            }, entity);
        }

        return result;
    }

	/**
	 * 按typeBitMap生成requestEntity数组
	 * @param hasDistrict
	 * @param cityModel
	 * @param typeBitMap
	 * @param checkInDate
	 * @param checkOutDate
	 * @param instance
	 * @param dataType
	 * @return requestEntityArr
	 */
	private RequestEntity[] generateRequestEntityArray(boolean hasDistrict, CityModel cityModel, int typeBitMap, String checkInDate, String checkOutDate, ScreeningCacheBean instance, HotelDataTypeEnum dataType) {
		// Builds at most three entities, location, brand and event query, each added only when its
		// bits and district rule allow.
		ArrayList<RequestEntity> entityArrayList = new ArrayList<>();
		// Callers reach this only after isNeedReloadData. When standardFilterList or this entry
		// is still missing, it is created here before the calls on filterModel below.
		if (instance.standardFilterList == null) {
			instance.standardFilterList = new HashMap<>();
		}
		HotelSeniorFilterDataModel filterModel = instance.standardFilterList.get(dataType);
		if (filterModel == null) {
			filterModel = new HotelSeniorFilterDataModel(dataType);
			instance.standardFilterList.put(dataType, filterModel);
		}
		if ((typeBitMap & FLAG_BT_LOCATION) == FLAG_BT_LOCATION) {
			// Location is requested from the server when the city has no districts or a district
			// is chosen; otherwise setLocationInfoFromDBWithCondition loads it, and its condition
			// is the exact opposite of this one.
			if (!hasDistrict || (hasDistrict && cityModel.districtID > 0)) {
				filterModel.resetLocationDataWithCity();
				RequestEntity entity = RequestEntity.create();
				HotelZoneMetroSearchRequest request = new HotelZoneMetroSearchRequest();
				request.cityId = cityModel.cityID;
				if (cityModel.districtID > 0) {
					request.districtID = cityModel.districtID;
				} else {
					request.districtID = 0;//防止误把districtID 是 -1 传给服务器
				}
				entity.setRequestBean(request);
				entityArrayList.add(entity);
			}
		}// 其他情况，都从数据库加载
		// Brand data are always reset here but only requested under the same district rule as
		// location, with dataFor = 1; dataFor -1 marks the database case and adds no entity.
		if ((typeBitMap & FLAG_BT_BRAND) == FLAG_BT_BRAND) {
			filterModel.resetBrandDataWithCity();
			RequestEntity entity = RequestEntity.create();
			HotelConditionSearchRequest request = new HotelConditionSearchRequest();
			request.cityID = cityModel.cityID;
			request.distinctID = cityModel.districtID;

			int dataFor;
			if (!hasDistrict || (hasDistrict && cityModel.districtID > 0) ){
				dataFor = 1;
			}else {
				dataFor = -1;
			}

			if (dataFor != -1){
				request.dataFor = dataFor;
				entity.setRequestBean(request);
				entityArrayList.add(entity);
			}
		}

		// One event query covers any mix of hot landmark, selected activity and feature bits,
		// carrying the dates used by the date-dependent kinds.
		if ((typeBitMap & FLAG_BT_HOTLANDMARK)  == FLAG_BT_HOTLANDMARK
				|| (typeBitMap & FLAG_BT_SELECTEDACT)  == FLAG_BT_SELECTEDACT
				|| (typeBitMap & FLAG_BT_FEATURE)  == FLAG_BT_FEATURE ) {

			RequestEntity entity = RequestEntity.create();
			HotelEventQueryRequest request = new HotelEventQueryRequest();
			request.cityID = cityModel.cityID;
			// Example: typeBitMap 31 gives eventType 2|4 = 6; selected activity adds no event bit,
			// so typeBitMap 4 alone sends eventType 0.
			request.eventType = getEventType(typeBitMap, filterModel);
			entity.setRequestBean(request);

			request.checkInDate = checkInDate;
			request.checkOutDate = checkOutDate;

			entityArrayList.add(entity);
		}

		return entityArrayList.toArray(new RequestEntity[entityArrayList.size()]);
	}

	private int getEventType(int typeBitMap, HotelSeniorFilterDataModel filterModel) {
		// For each bit it maps, also calls the matching reset on filterModel before the request is
		// sent.
		int type = 0;

		if ((typeBitMap & FLAG_BT_HOTLANDMARK) == FLAG_BT_HOTLANDMARK) {
			filterModel.resetLandmarkWithCity();
			type |= FLAG_ET_HOTLANDMARK;
		}

		if ((typeBitMap & FLAG_BT_FEATURE) == FLAG_BT_FEATURE) {
			filterModel.resetFeatureWithCity();
			type |= FLAG_ET_FEATURE;
		}

		return type;
	}

	/**
	 * 判断当前是否需要重新加载数据
	 * @param cityModel
	 * @param typeBitMap
	 * @param dataType
	 * @param instance
	 * @param checkInDate
	 * @param checkOutDate
	 * @return
	 */
	private boolean isNeedReloadData(CityModel cityModel, int typeBitMap, HotelDataTypeEnum dataType, ScreeningCacheBean instance, String checkInDate, String checkOutDate) {
		// A missing map or a missing model for dataType forces a reload; otherwise each requested
		// kind is compared with the city, district or dates stored when it was last loaded, and
		// one stale kind is enough to reload the whole typeBitMap.
		boolean needRequest = false;

		if (instance.standardFilterList != null) {
			HotelSeniorFilterDataModel filterModel = instance.standardFilterList
					.get(dataType);
			if (filterModel != null) {
				// Location is stale when never loaded or loaded for another city or district.
				if ((typeBitMap & FLAG_BT_LOCATION) == FLAG_BT_LOCATION
						&& (filterModel.lastLocationCityModel == null
						|| cityModel.cityID != filterModel.lastLocationCityModel.cityID
						|| cityModel.districtID != filterModel.lastLocationCityModel.districtID)) { //位置和区域列表，需同城市同区县
					needRequest = true;
				}

				// Example: brand cached for city 2, district 0; a request for city 2, district 5
				// differs in districtID and reloads.
				if ((typeBitMap & FLAG_BT_BRAND) == FLAG_BT_BRAND
						&& (filterModel.lastBrandCityModel == null
						|| cityModel.cityID != filterModel.lastBrandCityModel.cityID
						|| cityModel.districtID != filterModel.lastBrandCityModel.districtID)) {// 品牌列表 需同城市同区县
					needRequest = true;
				}

				// Selected activity, landmark and feature keys are compared only for inland
				// hotels, so for other types those bits alone never cause a reload.
				if (dataType == HotelDataTypeEnum.INLAND_HOTEL) {

					// Skipped when either new date is empty; otherwise stale when the stored city
					// differs or the stored check-in and check-out pair is empty or not equal to
					// the new one.
					if ((typeBitMap & FLAG_BT_SELECTEDACT) == FLAG_BT_SELECTEDACT
							// 可作活动 同城市同入离同查询
							&& !StringUtil.emptyOrNull(checkInDate) && !StringUtil.emptyOrNull(checkOutDate)
							&& (filterModel.lastSelectedCityModel == null
							|| cityModel.cityID != filterModel.lastSelectedCityModel.cityID
							|| StringUtil.emptyOrNull(filterModel.lastCheckInDateAct)
							|| StringUtil.emptyOrNull(filterModel.lastCheckOutDateAct)
							|| !(filterModel.lastCheckInDateAct.equals(checkInDate)
							&& filterModel.lastCheckOutDateAct.equals(checkOutDate))
							)) {
						needRequest = true;
					}
					// Same rule as selected activity, but with the separate landmark city and date
					// markers.
					if ((typeBitMap & FLAG_BT_HOTLANDMARK) == FLAG_BT_HOTLANDMARK
							&& !StringUtil.emptyOrNull(checkInDate) && !StringUtil.emptyOrNull(checkOutDate)
							&& (filterModel.lastLandmarkCityModel == null
							|| cityModel.cityID != filterModel.lastLandmarkCityModel.cityID
							|| StringUtil.emptyOrNull(filterModel.lastCheckInDateMark)
							|| StringUtil.emptyOrNull(filterModel.lastCheckOutDateMark)
							|| !(filterModel.lastCheckInDateMark.equals(checkInDate)
							&& filterModel.lastCheckOutDateMark.equals(checkOutDate))
							)) {
						needRequest = true;
					}

					// Features depend on the city alone, not on the district or dates.
					if ((typeBitMap & FLAG_BT_FEATURE) == FLAG_BT_FEATURE
							//特色 同城市
							&& (filterModel.lastFeatureCityModel == null
							|| cityModel.cityID != filterModel.lastFeatureCityModel.cityID
							)) {
						needRequest = true;
					}
				}
			} else {
				needRequest = true;
			}
		} else {
			needRequest = true;
		}
		return needRequest;
	}

	private SenderCallBack generateCallBack(final CityModel cityModel, final int typeBitMap, final HotelDataTypeEnum dataType, final boolean hasDistrict, final ScreeningCacheBean instance, final String checkInDate, final String checkOutDate) {
		// Each response is dispatched by its bean type, so parsing does not depend on where its
		// entity sits in the array.
		return new SenderCallBack() {

			@Override
			public boolean senderSuccess(SenderTask task, int idx) {
				ResponseEntity entity = task.getResponseEntityArr()[idx];
				if (entity.getResponseBean() instanceof HotelConditionSearchResponse) {
					setBrandInfoFromResp(cityModel, dataType, instance, entity);
				} else if (entity.getResponseBean() instanceof HotelZoneMetroSearchResponse) {
					setLocationInfoFromResp(cityModel, dataType, instance, entity);
				} else if (entity.getResponseBean() instanceof HotelEventQueryResponse) {
					setCreateInfoFromResp(cityModel, typeBitMap, dataType, instance, checkInDate, checkOutDate, entity);
				}
				// Runs on the last request index only: the DB fallbacks fill what the server was
				// not asked for, and only then are the tab lists rebuilt from the finished model.
				if (idx == task.getRequestEntityArr().length - 1) {
					setBrandInfoFromDBWithCondition(cityModel, typeBitMap, dataType, hasDistrict, instance);
					setLocationInfoFromDBWithCondition(cityModel, typeBitMap, dataType, hasDistrict, instance);
					setLocationAndLandmarkTabs(dataType, instance);
					setKeywordTabs(dataType, instance);
				}
				return true;
			}

			@Override
			public boolean senderFail(SenderTask rob, int idx) {
				// On failure the DB fallbacks and tab rebuilds still run, then each requested kind
				// gets a new CityModel and empty dates, so the stored keys no longer hold this
				// request's city and dates.
				if (instance.standardFilterList != null) {
					HotelSeniorFilterDataModel filterModel = instance.standardFilterList.get(dataType);
					setBrandInfoFromDBWithCondition(cityModel, typeBitMap, dataType, hasDistrict, instance);
					setLocationInfoFromDBWithCondition(cityModel, typeBitMap, dataType, hasDistrict, instance);
					setLocationAndLandmarkTabs(dataType, instance);
					setKeywordTabs(dataType, instance);
					if (filterModel != null) {
						if ((typeBitMap & FLAG_BT_LOCATION) == FLAG_BT_LOCATION)
							filterModel.lastLocationCityModel = new CityModel();
						if ((typeBitMap & FLAG_BT_BRAND) == FLAG_BT_BRAND)
							filterModel.lastBrandCityModel = new CityModel();
						if ((typeBitMap & FLAG_BT_SELECTEDACT) == FLAG_BT_SELECTEDACT) {
							filterModel.lastSelectedCityModel = new CityModel();
							filterModel.lastCheckInDateAct = "";
							filterModel.lastCheckOutDateAct = "";
						}
						if ((typeBitMap & FLAG_BT_HOTLANDMARK) == FLAG_BT_HOTLANDMARK) {
							filterModel.lastLandmarkCityModel = new CityModel();
							filterModel.lastCheckInDateMark = "";
							filterModel.lastCheckOutDateMark = "";
						}
						if ((typeBitMap & FLAG_BT_FEATURE) == FLAG_BT_FEATURE) {
							filterModel.lastFeatureCityModel = new CityModel();
						}
					}

				}
				return true;
			}
		};
	}

	/**
	 * Turns one autocomplete keyword into a FilterSimpleDataModel and appends it to the list for
	 * searchEnum; that list must already exist, which sendSearchHotelMainAutoCompleteByInput
	 * ensures before sending.
	 */
	final void setSearchKeywordInfo(final CityModel cityModel, ScreeningCacheBean instance, AutoCompleteKeywordModel keyword, HotelDBUtils.KeywordSearchEnum searchEnum) {
		if (keyword != null) {
			FilterSimpleDataModel filterSimpleModel = new FilterSimpleDataModel();
			filterSimpleModel.dataType = String.valueOf(keyword.keywordType);
			filterSimpleModel.dataName = keyword.keyword;
			filterSimpleModel.keywordId = keyword.keywordID;
			filterSimpleModel.keywordPrimaryKey = keyword.keywordPrimaryKey;
			// Types 2 and 9 keep keyvalue as dataID and are both stored as dataType "2", with
			// groupBrandType 3 for 9 and 0 for 2; other types use keywordID as dataID.
			if (keyword.keywordType == StringUtil.toInt("2") || keyword.keywordType == 9) {
				filterSimpleModel.dataID = keyword.keyvalue;
				filterSimpleModel.groupBrandType = keyword.keywordType == 9 ? 3 : 0;
				filterSimpleModel.dataType = "2";
			} else {
				filterSimpleModel.dataID = String.valueOf(keyword.keywordID);
			}

			// For types 1, 5, 7 and 8 a two-part comma value is swapped and joined with a bar, for
			// example "31.2,121.4" becomes "121.4|31.2"; any other shape is kept as it is.
			if (keyword.keywordType == StringUtil.toInt("1") || keyword.keywordType == StringUtil.toInt("5") || keyword.keywordType == StringUtil.toInt("7") || keyword.keywordType == StringUtil.toInt("8")) {
				String keyValue = keyword.keyvalue;
				if (!StringUtil.emptyOrNull(keyValue)) {
					String[] temp = keyValue.split(",");
					if (temp != null && temp.length == 2) {
						keyValue = temp[1] + "|" + temp[0];
					}
				}
				filterSimpleModel.dataValue = keyValue;
			} else {
				filterSimpleModel.dataValue = keyword.keyvalue;
			}

			// Type 6 also parses dataValue to an int landmarkId and copies dataName as
			// landmarkName.
			if (keyword.keywordType == StringUtil.toInt("6")) {
				filterSimpleModel.landmarkId = StringUtil.toInt(filterSimpleModel.dataValue);
				filterSimpleModel.landmarkName = filterSimpleModel.dataName;
			}

			// Starts from the searched city with no district; flag gets the same fixed value on
			// every service keyword.
			filterSimpleModel.cityId = cityModel.cityID;
			filterSimpleModel.districtId = 0;
			filterSimpleModel.flag = -1234;
			filterSimpleModel.matchCityInfo = keyword.matchCityInfoModel;
			// A non-zero time zone of the matched city is written to HotelCacheableDB as a side
			// effect of parsing.
			if(filterSimpleModel.matchCityInfo != null &&
					filterSimpleModel.matchCityInfo.timeZone!=0)
			{
				HotelCacheableDB.instance().setTimeZoneWithCityID(filterSimpleModel.matchCityInfo.cityID,
						filterSimpleModel.matchCityInfo.timeZone);
			}
			// A matched city with a positive id different from the searched one replaces cityId.
			if (filterSimpleModel.matchCityInfo != null && filterSimpleModel.matchCityInfo.cityID > 0 && filterSimpleModel.cityId != filterSimpleModel.matchCityInfo.cityID) {
				filterSimpleModel.cityId = filterSimpleModel.matchCityInfo.cityID;
			}
			filterSimpleModel.keywordFromService = true;
			filterSimpleModel.setCompareField();
			// MORE_SEARCH items get extension "MORE_SEARCH"; normal ones are added without setting
			// it here.
			switch (searchEnum){
				case NORMAL_SEARCH:
					instance.keywordList.add(filterSimpleModel);
					break;
				case MORE_SEARCH:
					filterSimpleModel.extension = "MORE_SEARCH";
					instance.extraKeywordList.add(filterSimpleModel);
					break;
			}

		}
	}

	/**
	 * Writes one event query response into the model: each kind in typeBitMap is reset first, then
	 * categories matching FLAG_ET_* values fill landmark tabs and features, and finally the city
	 * and dates are stored as each requested kind's cache key.
	 */
	final void setCreateInfoFromResp(CityModel cityModel, int typeBitMap, HotelDataTypeEnum dataType, ScreeningCacheBean instance, String checkInDate, String checkOutDate, ResponseEntity entity) {
		if (instance.standardFilterList == null) {
			instance.standardFilterList = new HashMap<>();
		}
		HotelSeniorFilterDataModel filterModel = instance.standardFilterList.get(dataType);
		if(filterModel == null) {
			filterModel = new HotelSeniorFilterDataModel(dataType);
			instance.standardFilterList.put(dataType,filterModel);
		}

		if ((typeBitMap & FLAG_BT_SELECTEDACT)  == FLAG_BT_SELECTEDACT) {
			filterModel.resetSelectedActWithCity();
		}
		if ((typeBitMap & FLAG_BT_HOTLANDMARK)  == FLAG_BT_HOTLANDMARK) {
			filterModel.resetLandmarkWithCity();
		}
		if ((typeBitMap & FLAG_BT_FEATURE)  == FLAG_BT_FEATURE) {
			filterModel.resetFeatureWithCity();
		}
		HotelEventQueryResponse response = (HotelEventQueryResponse) entity.getResponseBean();
		// A category whose eventList is empty leaves its kind in the reset state.
		if (response != null && response.allEventsList != null && response.allEventsList.size() > 0) {
			for(HotelEventCategoryModel eventType : response.allEventsList) {
				if (eventType != null && eventType.eventType == FLAG_ET_SELECTEDACT) {
					filterModel.resetSelectedActWithCity();
					if (eventType.eventList.size() > 0) {
					}
				} else if (eventType != null && eventType.eventType == FLAG_ET_HOTLANDMARK) {
					filterModel.resetLandmarkWithCity();
					if (eventType.eventList.size() > 0) {
						// These become the tabs that sendGetHotLandmarkList searches for event
						// names and that setLocationTypeDataTabs checks before adding the "-15"
						// tab.
						filterModel.otherHotLandmarkTabsList = HotelSeniorFilterUtil.transEventModelToSimpleModel(eventType.eventList, FLAG_ET_HOTLANDMARK, cityModel.cityID);
					}
				} else if (eventType != null && eventType.eventType == FLAG_ET_FEATURE) {
					filterModel.resetFeatureWithCity();
					if(eventType.eventList.size() > 0) {
						filterModel.featureList = HotelSeniorFilterUtil.transEventModelToSimpleModel(eventType.eventList, FLAG_ET_FEATURE, cityModel.cityID);
					}
				}
			}
		}

		// The keys are stored even when the response held nothing, so an empty result counts as
		// loaded until the city or dates change.
		if ((typeBitMap & FLAG_BT_SELECTEDACT) == FLAG_BT_SELECTEDACT) {
			filterModel.lastSelectedCityModel = cityModel.clone();
			filterModel.lastCheckInDateAct = checkInDate;
			filterModel.lastCheckOutDateAct = checkOutDate;
		}
		if ((typeBitMap & FLAG_BT_HOTLANDMARK)  == FLAG_BT_HOTLANDMARK) {
			filterModel.lastLandmarkCityModel = cityModel.clone();
			filterModel.lastCheckInDateMark = checkInDate;
			filterModel.lastCheckOutDateMark = checkOutDate;
		}
		if ((typeBitMap & FLAG_BT_FEATURE)  == FLAG_BT_FEATURE) {
			filterModel.lastFeatureCityModel = cityModel.clone();
		}
	}

	/**
	 * Rebuilds brand tabs and lists from a condition search response and records the city as the
	 * brand cache key.
	 */
	final void setBrandInfoFromResp(CityModel cityModel, HotelDataTypeEnum dataType, ScreeningCacheBean instance, ResponseEntity entity) {
		HotelConditionSearchResponse response = (HotelConditionSearchResponse) entity.getResponseBean();
		if (instance.standardFilterList == null) {
			instance.standardFilterList = new HashMap<>();
		}
		HotelSeniorFilterDataModel filterModel = instance.standardFilterList.get(dataType);
		if(filterModel == null) {
			filterModel = new HotelSeniorFilterDataModel(dataType);
			instance.standardFilterList.put(dataType,filterModel);
		}
		filterModel.resetBrandDataWithCity();

		// Inland data are two-level: items with parentID -1 are tabs, and the others are brands
		// under the tab whose iD equals their parentID.
		if (dataType == HotelDataTypeEnum.INLAND_HOTEL) {
			if (response != null && response.categoryList != null
					&& response.categoryList.size() > 0) {

				ArrayList<FilterSimpleDataModel> standardBrandVos
						= new ArrayList<>();

				ArrayList<CategoryItemModel> brandlist = response.categoryList;

				HashMap<String, String> brandTabMap = new HashMap<>();
				// 1. 解析分类tab并初始化对应的品牌列表缓存

				for (CategoryItemModel model : brandlist) {
					// Each tab gets an empty list in allBrandsMap, and brandTabMap keeps
					// "tabValue|tabName" for the tab's lead item; for example value "100" and name
					// "X" store "100|X".
					if (model.parentID == -1) {
						HotelBrandTabModel tabModel = new HotelBrandTabModel();
						tabModel.tabName = model.name;
						tabModel.tabType = model.iD + "";
						tabModel.tabValue = model.hotelDescription;
						filterModel.standardBrandTabsList.add(tabModel);
						if (!filterModel.allBrandsMap.containsKey(tabModel.tabType)) {
							filterModel.allBrandsMap.put(tabModel.tabType, new ArrayList<FilterSimpleDataModel>());
						}
						brandTabMap.put(tabModel.tabType,
								tabModel.tabValue + "|" + tabModel.tabName); // 用于添加一个“全部”品牌
					}
				}

				// 2. 解析具体品牌，放入对应分类的品牌列表
				for (CategoryItemModel model : brandlist) {
					if (model.parentID != -1) {

						// Types 1 and 3 also go into the combined list that becomes tab "5".
						if (model.type == 1 || model.type == 3) {
							standardBrandVos.add(HotelSeniorFilterUtil.transBrandItemToSimple(cityModel.cityID, model));
						}

						// category分组下具体品牌数据 动态匹配
						String typeKey = model.parentID + "";
						ArrayList<FilterSimpleDataModel> dataList;
						if (filterModel.allBrandsMap.containsKey(typeKey)) {
							dataList = filterModel.allBrandsMap.get(typeKey);
						} else {
							dataList = new ArrayList<>();
							filterModel.allBrandsMap.put(typeKey, dataList);
						}

						// tabName is null for a parent that was not a tab in this response, and
						// then nothing is added to that parent's list.
						String tabName = brandTabMap.get(typeKey);
						if (dataList != null && !StringUtil.emptyOrNull(tabName) && tabName.contains("|")) {
							String[] tabArr = tabName.split("\\|");
							String btId = tabArr[0];
							String btName = tabArr[1];
							// The first brand added to an empty list is preceded by a lead item
							// built from the tab's value and name, unless the value is empty or
							// "-1"; btName "X" gives "全部X酒店", while a name already containing "酒店"
							// is only prefixed with "全部".
							if (dataList.size() == 0 && !StringUtil.emptyOrNull(btId) && !"-1".equals(btId)) {
								FilterSimpleDataModel allBrandItem = new FilterSimpleDataModel();
								allBrandItem.dataID = btId;
								allBrandItem.specialBrandType = typeKey; //添加的品牌类型 为对应二级品牌分类id类型
								allBrandItem.dataType = "2";
								allBrandItem.dataValue = btId;
								if (btName != null) {//设置为 "全部****" 分类类型
									if (btName.contains("酒店"))
										allBrandItem.dataName = "全部" + btName;
									else
										allBrandItem.dataName = "全部" + btName + "酒店";
								}
								dataList.add(allBrandItem); // 品牌分类列表添加全部选项
							}
							//同时添加具体品牌
							dataList.add(HotelSeniorFilterUtil.transBrandItemToSimple(cityModel.cityID, model));
						}

					}
				}

				// 有品牌数据时，加“全部品牌”分类
				if (standardBrandVos != null && standardBrandVos.size() > 0) {
					// Tab "5" with value "0" is added after the parsed tabs, and only when at
					// least one type 1 or 3 brand was found.
					HotelBrandTabModel firstTag = new HotelBrandTabModel();
					firstTag.tabName = "全部品牌";
					firstTag.tabType = "5";
					firstTag.tabValue = "0";
					filterModel.standardBrandTabsList.add(firstTag);

					// 按flag排序
					Collections.sort(standardBrandVos, new ScreeningSender$SortBySimpleModel());
					// This sorted list replaces anything already stored under key "5".
					filterModel.allBrandsMap.put("5", standardBrandVos);
				}
			}

			// checkBrandTabList then drops tabs whose list stayed empty.
			checkBrandTabList(filterModel);
		} else { // 非国内：只保留全部品牌列表

			// Other hotel types get a new map holding only key "5", the type 1 and 3 brands sorted
			// by flag; no tabs are added in this branch.
			filterModel.allBrandsMap = new HashMap<>();
			ArrayList<FilterSimpleDataModel> standardBrandVos = new ArrayList<>();
			filterModel.resetBrandDataWithCity();
			for (CategoryItemModel model : response.categoryList) {
				if (model.parentID != -1) {
					if (model.type == 1 || model.type == 3) {
						standardBrandVos.add(HotelSeniorFilterUtil.transBrandItemToSimple(cityModel.cityID, model));
					}
				}
			}
			Collections.sort(standardBrandVos, new ScreeningSender$SortBySimpleModel());
			filterModel.allBrandsMap.put("5", standardBrandVos);

		}

		// Written in both branches, so even an empty response marks brands as loaded for this city
		// and district.
		filterModel.lastBrandCityModel = cityModel.clone();
	}

	/**
	 * When no brand tab is left, the filter tab of type "2" is marked as having no next level;
	 * with tabs left nothing changes.
	 */
	private void hasNextTabWithBrand(final ArrayList<HotelBrandTabModel> list, HotelSeniorFilterDataModel filterModel) {
		if (list.size() == 0) {
			if(filterModel.filterTabList != null){
				for(KeywordTabViewModel m :  filterModel.filterTabList){
					if("2".equals(m.currentTabType)){
						m.hasNextTab = false;
						break;
					}
				}
			}
		}
	}

	/**
	 * Keeps, in their original order, only tabs with a non-null type whose allBrandsMap entry has
	 * items, and replaces standardBrandTabsList with that new list.
	 */
	private void checkBrandTabList(HotelSeniorFilterDataModel filterModel) {
		final ArrayList<HotelBrandTabModel> list = new ArrayList<>();
		if (filterModel.standardBrandTabsList != null && filterModel.standardBrandTabsList.size() > 0
				&& filterModel.allBrandsMap != null && filterModel.allBrandsMap.size() > 0) {
			for (HotelBrandTabModel m : filterModel.standardBrandTabsList) {
				if (m != null && m.tabType != null
						&& filterModel.allBrandsMap.get(m.tabType) != null
						&& filterModel.allBrandsMap.get(m.tabType).size() > 0) {
					list.add(m);
				}
			}
		}else {
			// With no tabs or no brand lists at all, brand data are reset and the tab list becomes
			// empty.
			filterModel.resetBrandDataWithCity();
		}
		filterModel.standardBrandTabsList = list;

		hasNextTabWithBrand(list, filterModel); // 列表为空 判断无下一步
	}

	/**
	 * Loads brands from the database only in the case generateRequestEntityArray skipped the
	 * server: a city with districts and no district chosen.
	 */
	final void setBrandInfoFromDBWithCondition(CityModel cityModel, int typeBitMap, HotelDataTypeEnum dataType, boolean hasDistrict, ScreeningCacheBean instance) {
		if ((typeBitMap & FLAG_BT_BRAND) == FLAG_BT_BRAND
				&& hasDistrict && cityModel.districtID <= 0) {
			setBrandListFromDB(cityModel, dataType, instance);
		}
	}

	/**
	 * Needs standardFilterList to be non-null; the model for dataType is created when missing.
	 */
	final void setBrandListFromDB(CityModel cityModel, HotelDataTypeEnum dataType, ScreeningCacheBean instance) {
		HotelSeniorFilterDataModel filterModel = instance.standardFilterList.get(dataType);
		if(filterModel == null) {
			filterModel = new HotelSeniorFilterDataModel(dataType);
			instance.standardFilterList.put(dataType, filterModel);
		}
		filterModel.resetBrandDataWithCity();

		ArrayList<FilterSimpleDataModel> brandTabList = HotelDBUtils.getBrandTabList(cityModel.cityID);
		if (brandTabList != null && brandTabList.size() > 0) {
			for (FilterSimpleDataModel m : brandTabList) {
				if (m != null && !StringUtil.emptyOrNull(m.dataID)) {

					HotelBrandTabModel model = new HotelBrandTabModel();
					model.tabName = m.dataName;
					model.tabType = m.dataID;
					model.tabValue = m.extension;
					filterModel.standardBrandTabsList.add(model);
					boolean isAllTtem = false; //标号品牌列表 是否含【全部品牌】子项
					ArrayList<FilterSimpleDataModel> brandList = new ArrayList<>();
					// Tab ids choose the query: "4" reads group brands, "5" reads with the first
					// argument true and marks the list as holding an all-brands item, and any
					// other id reads with false.
					if ("4".equals(m.dataID)) {
						brandList = HotelDBUtils.getGroupBrandList(cityModel.cityID, m.extension, m.dataName);
					}else if("5".equals(m.dataID)){
						brandList = HotelDBUtils.getBrandList(true, cityModel.cityID, m.dataID, m.extension, m.dataName);
						isAllTtem = true;
					}else if("0".equals(m.dataID)){
						brandList = HotelDBUtils.getBrandList(false, cityModel.cityID, m.dataID, m.extension, m.dataName);
					}else {
						brandList = HotelDBUtils.getBrandList(false, cityModel.cityID, m.dataID, m.extension, m.dataName);
					}
					// Tags each brand with the city, type 2 and its tab id; empty lists are not
					// stored, so checkBrandTabList later drops their tabs.
					HotelSeniorFilterUtil.addCityIDAndTypeToModel(cityModel.cityID,
							brandList, 2, m.dataID,isAllTtem);
					if (brandList != null && brandList.size() > 0) {
						filterModel.allBrandsMap.put(m.dataID, brandList);
					}

				}
			}

			checkBrandTabList(filterModel);

			// This method writes the brand key only when the database returned tabs.
			filterModel.lastBrandCityModel = cityModel.clone();
		}
	}

	/**
	 * Fills all four location lists from the database, sets the location key, and rebuilds the
	 * location and landmark tabs straight away.
	 */
	final void setLocationInfoFromDB(CityModel cityModel, HotelDataTypeEnum dataType, ScreeningCacheBean instance) {
		ArrayList<FilterSimpleDataModel> cantonList = HotelDBUtils.getCantonList(cityModel.cityID);
		ArrayList<FilterSimpleDataModel> airportList = HotelDBUtils.getAirportStationList(cityModel.cityID);
		ArrayList<FilterSimpleDataModel> businessDistrictList = HotelDBUtils.getCommercialList(cityModel.cityID);
		ArrayList<FilterSimpleDataModel> metroLineList = HotelDBUtils.getMetroLineList(cityModel.cityID);
		HashMap<String, ArrayList<FilterSimpleDataModel>> metroStationMap = new HashMap<>();
		// Each metro line becomes a map entry keyed by its dataID with an all-stations item first;
		// lines without stations get no entry.
		for (FilterSimpleDataModel metroLine : metroLineList) {
			ArrayList<FilterSimpleDataModel> stationList = HotelDBUtils.getMetroStationList(cityModel.cityID, metroLine.dataID, metroLine.dataName);
			if (stationList != null && stationList.size() > 0) {
				stationList.add(0, HotelDBUtils.createAllStationItem(cityModel.cityID, StringUtil.toInt(metroLine.dataID), metroLine.dataName));
				metroStationMap.put(metroLine.dataID, stationList);
			}
		}

		HotelSeniorFilterDataModel filterModel = instance.standardFilterList.get(dataType);
		if(filterModel == null) {
			filterModel = new HotelSeniorFilterDataModel(dataType);
			instance.standardFilterList.put(dataType, filterModel);
		}
		filterModel.resetLocationDataWithCity();

		filterModel.standardAirPortStationList = airportList;
		filterModel.standardCommercialList = businessDistrictList;
		filterModel.standardCantonList = cantonList;
		filterModel.standardMetroLineList = metroLineList;
		filterModel.metroStationMap = metroStationMap;

		filterModel.standardAirPortStationList = HotelSeniorFilterUtil.addCityIDAndTypeToModel(cityModel.cityID,
				filterModel.standardAirPortStationList, Integer.valueOf("8"), "");
		filterModel.standardCommercialList = HotelSeniorFilterUtil.addCityIDAndTypeToModel(cityModel.cityID,
				filterModel.standardCommercialList, Integer.valueOf("3"), "");
		filterModel.standardCantonList = HotelSeniorFilterUtil.addCityIDAndTypeToModel(cityModel.cityID,
				filterModel.standardCantonList, Integer.valueOf("4"), "");
		filterModel.standardMetroLineList = HotelSeniorFilterUtil.addCityIDAndTypeToModel(cityModel.cityID,
				filterModel.standardMetroLineList, Integer.valueOf("6"), "");

		filterModel.lastLocationCityModel = cityModel.clone();

		// The under-jurisdiction list is loaded only for a city-level query; with a district
		// chosen it is empty, which leaves out the "-21" tab.
		if (cityModel.cityID > 0 && cityModel.districtID <= 0) {
			filterModel.underJurisdictionList = HotelDBUtils.getUnderJurisdictionList(cityModel.cityID);
		}else {
			filterModel.underJurisdictionList = new ArrayList<>();
		}

		setLocationAndLandmarkTabs(dataType, instance);
	}

	/**
	 * Same district rule as setBrandInfoFromDBWithCondition, applied to location data.
	 */
	final void setLocationInfoFromDBWithCondition(CityModel cityModel, int typeBitMap, HotelDataTypeEnum dataType, boolean hasDistrict, ScreeningCacheBean instance) {
		if ((typeBitMap & FLAG_BT_LOCATION) == FLAG_BT_LOCATION
				&& hasDistrict && cityModel.districtID <= 0) {
			setLocationInfoFromDB(cityModel, dataType, instance);
		}
	}

	/**
	 * Parses a zone and metro response by each block's dataFor: 1 commercial, 2 canton, 4 metro
	 * lines and stations; other values are ignored, and the airport list stays empty on this path.
	 */
	final void setLocationInfoFromResp(CityModel cityModel, HotelDataTypeEnum dataType, ScreeningCacheBean instance, ResponseEntity entity) {
		ArrayList<FilterSimpleDataModel> countryList = new ArrayList<>();
		ArrayList<FilterSimpleDataModel> airportList = new ArrayList<>();
		ArrayList<FilterSimpleDataModel> businessDistrictList = new ArrayList<>();
		ArrayList<FilterSimpleDataModel> metroLineList = new ArrayList<>();
		HashMap<String, ArrayList<FilterSimpleDataModel>> metroStationMap = new HashMap<>();

		HotelZoneMetroSearchResponse hotelCountryResponse = (HotelZoneMetroSearchResponse) entity.getResponseBean();
		ArrayList<HotelZoneMetroInformationModel> hotelZoneMetroInforList = hotelCountryResponse.hotelZoneMetroInforList;
		if (hotelZoneMetroInforList != null) {
			for (int j = 0; j < hotelZoneMetroInforList.size(); j++) {
				HotelZoneMetroInformationModel m = hotelZoneMetroInforList.get(j);
				if(m != null) {
					int dataFor = m.dataFor;
					// A later block with the same dataFor replaces the list built from an earlier
					// one.
					if (dataFor == 1) {
						// With a district chosen, commercial areas are built with the district id
						// as well.
						if (cityModel.districtID > 0) {
							businessDistrictList = HotelSeniorFilterUtil.transModelToSimpleWithDistrictID(cityModel.districtID, cityModel.cityID, m,
									StringUtil.toInt("3"));
						} else {
							businessDistrictList = HotelSeniorFilterUtil.transLocationModelToSimple(cityModel.cityID, m,
									StringUtil.toInt("3"));
						}
					} else if (dataFor == 2) {
						countryList = HotelSeniorFilterUtil.transLocationModelToSimple(cityModel.cityID, m, StringUtil.toInt("4"));
					} else if (dataFor == 4) {
						metroLineList = HotelSeniorFilterUtil.transLocationModelToSimple(cityModel.cityID, m, StringUtil.toInt("6"));
						// Station lists are keyed by the line's zoneInforId as a string, with an
						// all-stations item first, as in the database path.
						for(HotelZoneMetroItemModel metroItemModel : m.hotelZoneMetroItemList) {
							ArrayList<FilterSimpleDataModel> stationList = HotelSeniorFilterUtil.extractMetroStationListByResponseModel(cityModel.cityID, metroItemModel);
							if(stationList != null && stationList.size() > 0) {
								stationList.add(0, HotelDBUtils.createAllStationItem(cityModel.cityID, metroItemModel.zoneInforId, metroItemModel.remark));
								metroStationMap.put(metroItemModel.zoneInforId + "", stationList);
							}
						}
					}
				}
			}
		}

		// The model is reset only after parsing, then the parsed lists replace the cached ones.
		if (instance.standardFilterList == null) {
			instance.standardFilterList = new HashMap<>();
		}
		HotelSeniorFilterDataModel filterModel = instance.standardFilterList.get(dataType);
		if(filterModel == null) {
			filterModel = new HotelSeniorFilterDataModel(dataType);
			instance.standardFilterList.put(dataType, filterModel);
		}
		filterModel.resetLocationDataWithCity();

		filterModel.standardCantonList = countryList;
		filterModel.standardAirPortStationList = airportList;
		filterModel.standardCommercialList = businessDistrictList;
		filterModel.standardMetroLineList = metroLineList;
		filterModel.metroStationMap = metroStationMap;

		// Unlike the database path, this one does not rebuild tabs; generateCallBack does that
		// after the last response.
		filterModel.lastLocationCityModel = cityModel.clone();

		if (cityModel.cityID > 0 && cityModel.districtID <= 0) {
			filterModel.underJurisdictionList = HotelDBUtils.getUnderJurisdictionList(cityModel.cityID);
		}else {
			filterModel.underJurisdictionList = new ArrayList<>();
		}

	}

	/**
	 * 根据当前数据填充位置与地标的Tab列表
	 * @param dataType
	 * @param instance
	 */
	final void setLocationAndLandmarkTabs(HotelDataTypeEnum dataType, ScreeningCacheBean instance){
		// Replaces locationAndLandmarkTabsList with a new list; standardFilterList and the model
		// for dataType must already exist.
		HotelSeniorFilterDataModel filterModel = instance.standardFilterList.get(dataType);
		ArrayList<KeywordTabViewModel> tabModelList = new ArrayList<>();
		setLocationTypeDataTabs(dataType, filterModel, tabModelList);
		filterModel.locationAndLandmarkTabsList = tabModelList;
	}

    /**
     * Appends tabs in a fixed order, commercial 3, airport 8, canton 4, metro 6, hot landmark -15,
     * under-jurisdiction -21, each only when its data are non-empty; these are the type strings
     * sendGetKeywordDataList routes on.
     */
    private void setLocationTypeDataTabs(HotelDataTypeEnum dataType, HotelSeniorFilterDataModel filterModel, ArrayList<KeywordTabViewModel> tabModelList) {
        if ( filterModel.standardCommercialList != null && filterModel.standardCommercialList.size() > 0) {
					KeywordTabViewModel commercialModel = new KeywordTabViewModel();
					commercialModel.currentTabId = "3";
					commercialModel.currentTabName = "商业区";
					commercialModel.currentTabType = "3";
					commercialModel.hasNextTab = false;
					tabModelList.add(commercialModel);
		}
		if (filterModel.standardAirPortStationList != null && filterModel.standardAirPortStationList.size() > 0) {
					KeywordTabViewModel airportStationModel = new KeywordTabViewModel();
					airportStationModel.currentTabId = "8";
					airportStationModel.currentTabType = "8";
					airportStationModel.currentTabName = "机场车站";
					airportStationModel.hasNextTab = false;
					tabModelList.add(airportStationModel);
		}
		if (filterModel.standardCantonList != null && filterModel.standardCantonList.size() > 0) {
					KeywordTabViewModel cantonModelList = new KeywordTabViewModel();
					cantonModelList.currentTabId = "4";
					cantonModelList.currentTabType = "4";
					cantonModelList.currentTabName = "行政区";
					cantonModelList.hasNextTab = false;
					tabModelList.add(cantonModelList);
		}
		// Metro needs both lines and a station map, and is the only tab here with a next level.
		if (filterModel.standardMetroLineList != null && filterModel.standardMetroLineList.size() > 0 && filterModel.metroStationMap != null && filterModel.metroStationMap.size() > 0) {
					KeywordTabViewModel metroListModel = new KeywordTabViewModel();
					metroListModel.currentTabId = "6";
					metroListModel.currentTabType = "6";
					metroListModel.currentTabName = "地铁线";
					metroListModel.hasNextTab = true;
					tabModelList.add(metroListModel);
				}
		if(filterModel.otherHotLandmarkTabsList != null && filterModel.otherHotLandmarkTabsList.size() > 0) {
					KeywordTabViewModel landmarkModel = new KeywordTabViewModel();
					landmarkModel.currentTabId = "-15";
					landmarkModel.currentTabType = "-15";
					landmarkModel.currentTabName = "热门地标";
					landmarkModel.hasNextTab = false;
					tabModelList.add(landmarkModel);
				}
				// WISE_HOTEL never gets the under-jurisdiction tab.
				if(filterModel.underJurisdictionList != null  && filterModel.underJurisdictionList.size() > 0 && dataType != HotelDataTypeEnum.WISE_HOTEL) {
					KeywordTabViewModel landmarkModel = new KeywordTabViewModel();
					landmarkModel.currentTabId = "-21";
					landmarkModel.currentTabType = "-21";
					landmarkModel.currentTabName = "下辖市县";
					landmarkModel.hasNextTab = false;
					tabModelList.add(landmarkModel);
				}
    }

    /**
     * Builds keyWordTabList for inland and overseas hotels only; other types keep their previous
     * list.
     */
    final void setKeywordTabs(HotelDataTypeEnum dataType, ScreeningCacheBean instance) {
          HotelSeniorFilterDataModel filterModel = instance.standardFilterList.get(dataType);
          // Inland order is feature -20, brand 2 with a next level, then the location tabs, so the
          // same location tabs appear in both tab lists.
          if (dataType == HotelDataTypeEnum.INLAND_HOTEL) {
				ArrayList<KeywordTabViewModel> tabModelList = new ArrayList<>();
				if(filterModel.featureList != null && filterModel.featureList.size() > 0) {
					KeywordTabViewModel featureModel = new KeywordTabViewModel();
					featureModel.currentTabType = "-20";
					featureModel.currentTabName = "特色";
					featureModel.hasNextTab = false;
					tabModelList.add(featureModel);
				}
				if (filterModel.allBrandsMap != null && !filterModel.allBrandsMap.isEmpty()) {
					KeywordTabViewModel brandModel = new KeywordTabViewModel();
					brandModel.currentTabType = "2";
					brandModel.currentTabName = "品牌";
					brandModel.hasNextTab = true;
					tabModelList.add(brandModel);
				}

				// 位置和热门地标
				  setLocationTypeDataTabs(dataType, filterModel, tabModelList);

                filterModel.keyWordTabList = tabModelList;
          } else if(dataType == HotelDataTypeEnum.OVERSEAS_HOTEL) {
			// Overseas gets at most two tabs: brand, only when list "5" has items, and commercial
			// areas under a different name.
			ArrayList<KeywordTabViewModel> tabModelList = new ArrayList<>();
			if(filterModel.allBrandsMap != null && filterModel.allBrandsMap.get("5") != null
					&& filterModel.allBrandsMap.get("5").size() > 0) {
				KeywordTabViewModel brandModel = new KeywordTabViewModel();
				brandModel.currentTabType = "5";
				brandModel.currentTabName = "品牌";
				brandModel.currentTabId = "5";
				// Type "5" with root "2" sends this tab to brand loading in
				// sendGetKeywordDataList, both by its own type and by the root rule.
				brandModel.rootTabType = "2";
				brandModel.hasNextTab = false;
				tabModelList.add(brandModel);
			}
			if(filterModel.standardCommercialList != null && filterModel.standardCommercialList.size() > 0) {
				KeywordTabViewModel commercialModel = new KeywordTabViewModel();
				commercialModel.currentTabType = "3";
				commercialModel.currentTabName = "位置区域";
				commercialModel.hasNextTab = false;
				tabModelList.add(commercialModel);
			}
			filterModel.keyWordTabList = tabModelList;
		}

    }

}
