/*
 * Manages the hotel tabs of a personal area: favorite hotels, browse history, query history and
 * hotels awaiting a comment, and keeps their state in a shared MyHotelCacheBean. Each public send
 * method first validates its input through checkValueAndGetSenderResul. It then either answers
 * from cached or local database data, marking the result local with setLocation(true) and
 * setUnSync(false), or builds a request and hands it to senderService with a callback that writes
 * the response into the bean. Browse and query history are stored as HotelRecordViewModel rows
 * told apart by dataFor 1 and 2. The bean's last-request fields let the refresh and paging methods
 * resend or extend an earlier search, so a get or reload call has to run before them.
 */
package ctrip.sender.hotel;

import ctrip.business.ViewModel;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.database.HotelDBUtils;
import ctrip.business.enumclass.OperateTypeEnum;
import ctrip.business.hotel.HotelFavorListSearchV2Request;
import ctrip.business.hotel.HotelFavorListSearchV2Response;
import ctrip.business.hotel.HotelFavorOperateRequest;
import ctrip.business.hotel.HotelFavoriteStatSearchRequest;
import ctrip.business.hotel.HotelFavoriteStatSearchResponse;
import ctrip.business.hotel.HotelListSearchV2Request;
import ctrip.business.hotel.HotelListSearchV2Response;
import ctrip.business.hotel.HotelOrderListSearchRequest;
import ctrip.business.hotel.HotelOrderListSearchResponse;
import ctrip.business.hotel.model.FavorHotelInformationModel;
import ctrip.business.hotel.model.HotelIdSearchSettingModel;
import ctrip.business.hotel.model.HotelInformationModel;
import ctrip.business.hotel.model.HotelListSearchSettingModel;
import ctrip.business.hotel.model.HotelStatInformationModel;
import ctrip.business.util.ListUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.HotelRecordViewModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.hotel.HotelDetailCacheBean;
import ctrip.viewcache.hotel.MyHotelCacheBean;
import ctrip.viewcache.hotel.viewmodel.BrowseSingleViewModel;
import ctrip.viewcache.hotel.viewmodel.SingleQueryViewModel;
import ctrip.viewcache.hotel.viewmodel.SingleQueryViewModel.QueryValueEnum;
import ctrip.viewcache.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.HotelOrderListViewModel;
import ctrip.viewcache.util.HotelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class MyHotelSender extends HotelSender {
    /**
     * Single shared instance, created on the first getInstance call and reused afterwards.
     */
    private static MyHotelSender instance;

    /**
     * Selects the tab for sendGetMyHotelData and sendDeleteMyHotelData; sendDeleteMyHotelData has
     * no branch for commentHotelType, so a delete on that tab only runs the validation.
     */
    public enum MyHotelTabEnum {
        hotelFavorType,
        browseHistoryType,
        queryHistoryType,
        commentHotelType;
    }

    /**
     * Private, so the only way to get an instance is getInstance.
     */
    private MyHotelSender() {
    }

    /**
     * Builds a database record for a browsed hotel; dataFor 1 marks it as browse history, the same
     * key getBrowseHistoryMapFromDBV3 reads back with getHotelRecordList(1). sendDeleteMyHotelData
     * passes the result to HotelDBUtils.deleteHotelRecord.
     */
    private HotelRecordViewModel changeBrowseModelToRecord(BrowseSingleViewModel browseModel) {
        HotelRecordViewModel record = new HotelRecordViewModel();
        record.dataFor = 1;
        record.hotelID = browseModel.hotelID;
        record.hotelName = browseModel.hotelName;
        record.cityID = browseModel.cityId;
        record.isTaiwan = browseModel.isTaiwan;
        record.countryEnum = browseModel.countryEnum;
        record.hotelAdditionType = browseModel.hotelAdditionType;
        record.hotelDataType = browseModel.hotelDataType;
        return record;
    }

    /**
     * Reverses changeEnumToDataType: 1 gives city, 2 near and 3 address. Any other stored value,
     * for example 0 or 7, keeps the cityQueryType default.
     */
    private QueryValueEnum changeDataTypeToEnum(int dataType) {
        QueryValueEnum valueEnum = QueryValueEnum.cityQueryType;
        switch (dataType) {
            case 1:
                valueEnum = QueryValueEnum.cityQueryType;
                break;
            case 2:
                valueEnum = QueryValueEnum.nearQueryType;
                break;
            case 3:
                valueEnum = QueryValueEnum.addressQueryType;
                break;
        }
        return valueEnum;
    }

    /**
     * Stores the query kind as 1, 2 or 3 for the database row. queryValueEnum must not be null,
     * because a switch on a null enum throws NullPointerException.
     */
    private int changeEnumToDataType(QueryValueEnum queryValueEnum) {
        int dataType = 1;
        switch (queryValueEnum) {
            case cityQueryType:
                dataType = 1;
                break;
            case nearQueryType:
                dataType = 2;
                break;
            case addressQueryType:
                dataType = 3;
                break;
        }
        return dataType;
    }

    /**
     * Builds a query-history record with dataFor 2. The int cityID is stored as a string and
     * turned back into an int by changeRecordToQueryModel.
     */
    private HotelRecordViewModel changeQueryModelToRecord(SingleQueryViewModel queryModel) {
        HotelRecordViewModel record = new HotelRecordViewModel();
        record.dataFor = 2;
        record.cityID = String.valueOf(queryModel.cityID);
        record.cityName = queryModel.cityName;
        record.queryKeyValue = queryModel.queryKeyValue;
        record.locationInfo = queryModel.locationInfo;
        record.checkInDate = queryModel.checkInDate;
        record.checkOutDate = queryModel.checkOutDate;
        record.queryDataType = changeEnumToDataType(queryModel.dataType);
        record.countryEnum = queryModel.countryEnum;
        record.districtID = queryModel.districtID;
        return record;
    }

    /**
     * Turns a stored browse record back into a view model. hotelInfoViewModel stays unset here;
     * sendSearchBroweHistoryByRequest fills it later from the server response.
     */
    private BrowseSingleViewModel changeRecordToBrowseModel(HotelRecordViewModel record) {
        BrowseSingleViewModel browseModel = new BrowseSingleViewModel();
        browseModel.hotelID = record.hotelID;
        browseModel.hotelName = record.hotelName;
        browseModel.cityId = record.cityID;
        browseModel.hotelAdditionType = record.hotelAdditionType;
        browseModel.hotelDataType = record.hotelDataType;
        browseModel.isTaiwan = record.isTaiwan;
        browseModel.countryEnum = record.countryEnum;
        return browseModel;
    }

    /**
     * Turns a stored query record back into a view model. cityID is parsed with StringUtil.toInt
     * and dataType is mapped through changeDataTypeToEnum, so an unknown stored type comes back as
     * a city query.
     */
    private SingleQueryViewModel changeRecordToQueryModel(HotelRecordViewModel record) {
        SingleQueryViewModel queryModel = new SingleQueryViewModel();
        queryModel.districtID = record.districtID;
        queryModel.cityID = StringUtil.toInt(record.cityID);
        queryModel.cityName = record.cityName;
        queryModel.queryKeyValue = record.queryKeyValue;
        queryModel.checkInDate = record.checkInDate;
        queryModel.checkOutDate = record.checkOutDate;
        queryModel.dataType = changeDataTypeToEnum(record.queryDataType);
        queryModel.countryEnum = record.countryEnum;
        queryModel.locationInfo = record.locationInfo;
        queryModel.districtID = record.districtID;
        queryModel.timeZone = record.timeZone;
        return queryModel;
    }

    /**
     * Removes the first entry whose hotelID equals that of deleteData and returns the same list
     * object, changed in place. When no entry matches, or when either argument is null, the list
     * comes back unchanged. If duplicate hotel ids exist, only the first one is removed.
     */
    private ArrayList<BrowseSingleViewModel> deleteBrowseHistory(ArrayList<BrowseSingleViewModel> browseHistoryList, BrowseSingleViewModel deleteData) {
        if (!(browseHistoryList == null || deleteData == null)) {
            BrowseSingleViewModel item;
            Iterator it = browseHistoryList.iterator();
            // The do-while moves forward until it finds an id match; running out of entries
            // returns early with nothing removed.
            do {
                if (!it.hasNext()) {
                    return browseHistoryList;
                }
                item = (BrowseSingleViewModel) it.next();
            } while (!item.hotelID.equals(deleteData.hotelID));
            // The removal happens after the iterator is no longer used, so it cannot raise
            // ConcurrentModificationException.
            browseHistoryList.remove(item);
        }
        return browseHistoryList;
    }

    /**
     * Builds the city filter list from the stats response. A synthetic first entry with itemId "0"
     * and firstLetter "-1" holds the sum of every city's count, and the real cities follow it. For
     * example, cities with counts 3 and 5 give [全部城市 8, city 3, city 5]. A null or empty cityList
     * gives an empty list with no synthetic entry.
     */
    final void generateFavorCityList(final MyHotelCacheBean bean, HotelFavoriteStatSearchResponse response) {
        if (response.cityList == null || response.cityList.size() <= 0) {
            bean.favorCityList = new ArrayList();
            return;
        }
        HotelStatInformationModel firstItem = new HotelStatInformationModel();
        firstItem.itemId = "0";
        firstItem.itemName = "全部城市";
        firstItem.firstLetter = "-1";
        int mCountAll = 0;
        // The total is summed before the list is built, so the first entry's count always equals
        // the sum of the server counts that follow it.
        for (HotelStatInformationModel mCstbi : response.cityList) {
            mCountAll += mCstbi.count;
        }
        firstItem.count = mCountAll;
        bean.favorCityList = new ArrayList();
        bean.favorCityList.add(firstItem);
        bean.favorCityList.addAll(response.cityList);
    }

    /**
     * Reads the browse-history rows (dataFor 1) and converts them, skipping null rows. It never
     * returns null; when there are no rows the result is an empty list.
     */
    private ArrayList<BrowseSingleViewModel> getBrowseHistoryMapFromDBV3() {
        ArrayList<HotelRecordViewModel> browseModelList = HotelDBUtils.getHotelRecordList(1);
        ArrayList<BrowseSingleViewModel> mHistoryList = new ArrayList();
        if (!(browseModelList == null || browseModelList.size() <= 0)) {
            for (HotelRecordViewModel item : browseModelList) {
                if (item != null) {
                    mHistoryList.add(changeRecordToBrowseModel(item));
                }
            }
        }
        return mHistoryList;
    }

    /**
     * Builds a hotel list search by id: each history entry becomes an id setting whose hotel and
     * city ids are parsed from strings with StringUtil.toInt. historyList must not be null because
     * it is iterated directly; an empty list gives a request with an empty id list.
     */
    private HotelListSearchV2Request getBrowseHistoryReqFromDB(ArrayList<BrowseSingleViewModel> historyList) {
        HotelListSearchV2Request request = new HotelListSearchV2Request();
        ArrayList<HotelIdSearchSettingModel> hotelIdSearchSettingModelList = new ArrayList();
        Iterator it = historyList.iterator();
        while (it.hasNext()) {
            BrowseSingleViewModel item = (BrowseSingleViewModel) it.next();
            HotelIdSearchSettingModel model = new HotelIdSearchSettingModel();
            model.hotelId = StringUtil.toInt(item.hotelID);
            model.hotelDataType = item.hotelDataType;
            model.cityID = StringUtil.toInt(item.cityId);
            hotelIdSearchSettingModelList.add(model);
        }
        HotelListSearchSettingModel settingModel = new HotelListSearchSettingModel();
        settingModel.searchHotelIdList = hotelIdSearchSettingModelList;
        settingModel.queryControlBitMap = 1;
        settingModel.moduleSourceType = 1;
        request.hotelListSearchSettingModel = settingModel;
        // The stay runs from today to one day later, so prices are requested for a single night
        // starting on the current date.
        request.searchSettingModel.checkInDate = DateUtil.getCurrentDate();
        request.searchSettingModel.checkOutDate = DateUtil.addDays(DateUtil.getCurrentDate(), 1);
        request.vendorMemberInfoList = HotelUtil.getVendorMemberInfoList(null);
        return request;
    }

    /**
     * Lazily creates the shared instance on the first call.
     */
    public static MyHotelSender getInstance() {
        if (instance == null) {
            instance = new MyHotelSender();
        }
        return instance;
    }

    /**
     * Reads the query-history rows (dataFor 2) and converts them, skipping null rows. The result
     * is never null, only empty.
     */
    private ArrayList<SingleQueryViewModel> getQueryHistoryFromDBV3() {
        ArrayList<HotelRecordViewModel> queryModelList = HotelDBUtils.getHotelRecordList(2);
        ArrayList<SingleQueryViewModel> realHistoryList = new ArrayList();
        if (!(queryModelList == null || queryModelList.size() <= 0)) {
            for (HotelRecordViewModel item : queryModelList) {
                if (item != null) {
                    realHistoryList.add(changeRecordToQueryModel(item));
                }
            }
        }
        return realHistoryList;
    }

    /**
     * Returns true when the favorite list has not been loaded or when the selected city filter
     * differs from lastFavorCity. lastFavorCity is recorded when a favorite batch finishes. Ids
     * are compared as ints and counts as values: selected "12" with count 4 against last "12" with
     * count 5 asks for a reload. After a completed load both fields hold the same object until
     * another city is chosen, so changing the count through one field also changes the other.
     */
    private boolean isNeedGetFavorList(MyHotelCacheBean bean) {
        boolean isNeed = false;
        boolean isNeedGetFavorCity = false;
        if (bean.selectedFavorCity == null || bean.lastFavorCity == null) {
            isNeedGetFavorCity = true;
        } else {
            if (StringUtil.toInt(bean.selectedFavorCity.itemId) != StringUtil.toInt(bean.lastFavorCity.itemId)) {
                isNeedGetFavorCity = true;
            }
            if (bean.selectedFavorCity.count != bean.lastFavorCity.count) {
                isNeedGetFavorCity = true;
            }
        }
        // A list that was never loaded is fetched even when the city has not changed.
        if (isNeedGetFavorCity || !bean.favHotelLoaded) {
            isNeed = true;
        }
        return isNeed;
    }

    /**
     * Asks the server to delete one favorite. Validation reports only the first problem: hotelId
     * is checked before cityId. On success the hotel is removed from the cached list, the selected
     * city's count is lowered, and the city stats are marked stale.
     */
    private SenderResultModel sendFavorHotelCancel(final int hotelId, final int cityId, final MyHotelCacheBean bean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            public boolean checkValue(String method, StringBuilder errorMsg) {
                if (hotelId <= 0) {
                    errorMsg.append("hotelId can't be <=0");
                } else if (cityId <= 0) {
                    errorMsg.append("cityId can't be <=0");
                }
                return errorMsg.length() <= 0;
            }
        }, "sendFavorHotelByOperateType");
        if (resultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            HotelFavorOperateRequest request = new HotelFavorOperateRequest();
            requestEntity.setRequestBean(request);
            request.cityId = cityId;
            request.hotelId = hotelId;
            request.operateType = OperateTypeEnum.Delete;
            senderService(resultModel, new SenderCallBack() {
                // On failure the bean is left unchanged.
                public boolean senderFail(SenderTask t, int senderFor) {
                    return false;
                }

                public boolean senderSuccess(SenderTask t, int senderFor) {
                    HotelUtil.removeFavorHotel(bean.favHotelItemList, hotelId, cityId);
                    // Continues only when the favorite list is now empty, the city list is not
                    // empty and a city is selected; this happens when the last favorite of the
                    // selected filter has been removed.
                    if (!(bean.favHotelItemList.size() != 0 || bean.favorCityList.size() <= 0 || bean.selectedFavorCity == null)) {
                        Iterator it = bean.favorCityList.iterator();
                        while (it.hasNext()) {
                            HotelStatInformationModel city = (HotelStatInformationModel) it.next();
                            if (city != null && city.itemId.equals(bean.selectedFavorCity.itemId) && city.itemName.equals(bean.selectedFavorCity.itemName)) {
                                // If the aggregate entry was selected and is now empty, no
                                // favorites remain anywhere, so the whole filter list is cleared
                                // instead of removing one entry.
                                if ("全部城市".equals(bean.selectedFavorCity.itemName)) {
                                    bean.favorCityList.clear();
                                } else {
                                    bean.favorCityList.remove(city);
                                }
                                break;
                            }
                        }
                    }
                    // Makes the next sendGetFavorCityList fetch fresh city stats.
                    bean.needReloadFavorCity = true;
                    if (bean.selectedFavorCity != null) {
                        // The count is clamped at zero, so repeated deletes cannot make it
                        // negative.
                        bean.selectedFavorCity.count--;
                        if (bean.selectedFavorCity.count < 0) {
                            bean.selectedFavorCity.count = 0;
                        }
                    }
                    return true;
                }
            }, requestEntity);
        }
        return resultModel;
    }

    /**
     * Sends the favorite city stats request. The request is stored as lastFavorCityListRequest
     * before sending, so sendRefreshFavorCityList passes its check even when this attempt fails.
     */
    private void sendGetFavorCityListByRequest(final MyHotelCacheBean bean, HotelFavoriteStatSearchRequest request, SenderResultModel resultModel) {
        RequestEntity requestEntity = RequestEntity.create();
        requestEntity.setRequestBean(request);
        bean.lastFavorCityListRequest = request;
        senderService(resultModel, new SenderCallBack() {
            public boolean senderFail(SenderTask t, int senderFor) {
                // Keeps the reload flag set so a later sendGetFavorCityList tries again.
                bean.needReloadFavorCity = true;
                return false;
            }

            public boolean senderSuccess(SenderTask t, int senderFor) {
                // senderFor indexes the response array that matches the request entity sent.
                generateFavorCityList(bean, (HotelFavoriteStatSearchResponse) t.getResponseEntityArr()[senderFor].getResponseBean());
                bean.needReloadFavorCity = false;
                return true;
            }
        }, requestEntity);
    }

    /**
     * Searches hotel details for the browse history. On success the cached list is rebuilt only
     * from hotels that appear both in the response and in historyList, in the order of the
     * response, each with its hotel info attached. On failure the list is emptied and
     * browseHistoryLoaded is cleared, so the next get tries again.
     */
    private SenderResultModel sendSearchBroweHistoryByRequest(final MyHotelCacheBean bean, SenderResultModel resultModel, HotelListSearchV2Request request, final ArrayList<BrowseSingleViewModel> historyList) {
        RequestEntity requestEntity = RequestEntity.create();
        requestEntity.setRequestBean(request);
        bean.lastBrowseHistoryRequest = request;
        senderService(resultModel, new SenderCallBack() {
            public boolean senderFail(SenderTask t, int senderFor) {
                bean.browseHistoryLoaded = false;
                bean.browseHistoryList = new ArrayList();
                return false;
            }

            public boolean senderSuccess(SenderTask t, int senderFor) {
                bean.browseHistoryList = new ArrayList();
                bean.browseHistoryLoaded = true;
                bean.browseHistoryList = new ArrayList();
                ResponseEntity responseEntity = t.getResponseEntityArr()[senderFor];
                if (responseEntity.getResponseBean() instanceof HotelListSearchV2Response) {
                    HotelListSearchV2Response response = (HotelListSearchV2Response) responseEntity.getResponseBean();
                    // Keys are the hotelID strings of the history entries; if an id is repeated,
                    // the later entry replaces the earlier one.
                    HashMap<String, BrowseSingleViewModel> requestMap = new HashMap();
                    Iterator it = historyList.iterator();
                    while (it.hasNext()) {
                        BrowseSingleViewModel item = (BrowseSingleViewModel) it.next();
                        requestMap.put(item.hotelID, item);
                    }
                    if (!(response.hotelInfoList == null || response.hotelInfoList.size() <= 0)) {
                        ArrayList<BrowseSingleViewModel> browseSingleViewModels = new ArrayList();
                        for (HotelInformationModel hotelInformationModel : response.hotelInfoList) {
                            if (hotelInformationModel != null) {
                                BrowseSingleViewModel browseModel;
                                // The response id is turned into a decimal string, so it matches a
                                // history id only in that form: 1024 matches "1024" but not
                                // "01024".
                                String strHotelId = "" + hotelInformationModel.hotelBasicInfoModel.hotelID;
                                // Hotels in the response that are not in historyList are skipped,
                                // so history entries deleted meanwhile do not come back.
                                if (requestMap.get(strHotelId) != null) {
                                    browseModel = requestMap.get(strHotelId);
                                    browseModel.hotelInfoViewModel = WiseHotelInfoViewModel.transResponseModelToViewModel(hotelInformationModel);
                                    browseSingleViewModels.add(browseModel);
                                }
                            }
                        }
                        bean.browseHistoryList.addAll(browseSingleViewModels);
                    }
                }
                return true;
            }
        }, requestEntity);
        return resultModel;
    }

    /**
     * Loads one page of hotels awaiting a comment. Page 1 replaces commentList, and later pages
     * are appended to a copy made with cloneViewModelList that then replaces the list.
     * hasMoreComment stays true while the loaded count is below orderTotal: 10 then 20 of 25 gives
     * true, and reaching 25 gives false.
     */
    private SenderResultModel sendSearchCommentListByRequest(final MyHotelCacheBean bean, SenderResultModel resultModel, final HotelOrderListSearchRequest request) {
        RequestEntity requestEntity = RequestEntity.create();
        requestEntity.setRequestBean(request);
        this.senderService(resultModel, new SenderCallBack() {
            public boolean senderFail(SenderTask t, int senderFor) {
                // Only a failed request is stored as lastCommentRequest, which
                // sendRefreshCommentList resends.
                bean.lastCommentRequest = request;
                // Only a failed first page clears the list; a failed later page keeps the pages
                // already loaded.
                if (request.pageNumber == 1) {
                    bean.commentHotelLoaded = false;
                    bean.commentList = new ArrayList();
                }
                return false;
            }

            public boolean senderSuccess(SenderTask t, int senderFor) {
                ResponseEntity responseEntity = t.getResponseEntityArr()[senderFor];
                if (responseEntity.getResponseBean() instanceof HotelOrderListSearchResponse) {
                    HotelOrderListSearchResponse response = (HotelOrderListSearchResponse) responseEntity.getResponseBean();
                    if (request.pageNumber == 1) {
                        bean.commentList = HotelOrderListViewModel.transModelToViewModelForHotel(response.hotelOrderItemList);
                    } else {
                        ArrayList<HotelOrderListViewModel> mListData = ListUtil.cloneViewModelList(bean.commentList);
                        mListData.addAll(HotelOrderListViewModel.transModelToViewModelForHotel(response.hotelOrderItemList));
                        bean.commentList = mListData;
                    }
                    if (bean.commentList.size() >= response.orderTotal) {
                        bean.hasMoreComment = false;
                    } else {
                        bean.hasMoreComment = true;
                    }
                    bean.commentTotal = response.orderTotal;
                    // Stored only on success; sendSearchCommentListMore pages forward from it.
                    bean.lastCommentSucRequest = request;
                    bean.commentHotelLoaded = true;
                    // sendGetMyHotelData compares this saved login status with the current one to
                    // decide whether the cached list can be reused.
                    bean.loginStatus = ApplicationCache.getInstance().getLoginStatus();
                }
                return true;
            }
        }, requestEntity);
        return resultModel;
    }

    /**
     * Sends a favorite search. With no selected city, or one with an empty itemId, cityID is set
     * to 0 and a stats request goes in the same batch, so the city list is refreshed as well.
     * Otherwise only the favorite search is sent, filtered by the selected city's id. The request
     * is stored as lastFavorRequest for refresh and paging.
     */
    private SenderResultModel sendSearchFavorListByRequest(final MyHotelCacheBean bean, SenderResultModel resultModel, HotelFavorListSearchV2Request request) {
        RequestEntity[] requestEntityArr;
        boolean isAllCityFavor = bean.selectedFavorCity == null || StringUtil.isEmpty(bean.selectedFavorCity.itemId);
        bean.lastFavorRequest = request;
        RequestEntity searchFavorEntity = RequestEntity.create();
        searchFavorEntity.setRequestBean(request);
        if (isAllCityFavor) {
            request.favorSearchSettingModel.cityID = 0;
            requestEntityArr = new RequestEntity[2];
            requestEntityArr[0] = searchFavorEntity;
            RequestEntity statEntity = RequestEntity.create();
            statEntity.setRequestBean(new HotelFavoriteStatSearchRequest());
            requestEntityArr[1] = statEntity;
        } else if (bean.selectedFavorCity != null) {
            request.favorSearchSettingModel.cityID = StringUtil.toInt(bean.selectedFavorCity.itemId);
            requestEntityArr = new RequestEntity[]{searchFavorEntity};
        } else {
            requestEntityArr = null;
        }
        // Stays true until the last callback of the batch or a failure; sendGetMyHotelData sends
        // nothing new while it is set.
        bean.favHotelLoading = true;
        this.senderService(resultModel, new SenderCallBack() {
            public boolean senderFail(SenderTask t, int senderFor) {
                bean.favHotelLoaded = false;
                bean.favHotelItemList = new ArrayList();
                bean.hasMoreFav = false;
                bean.favHotelLoading = false;
                return false;
            }

            // Runs once per request in the batch, and senderFor picks the matching response.
            public boolean senderSuccess(SenderTask t, int senderFor) {
                CtripBusinessBean responseModel = t.getResponseEntityArr()[senderFor].getResponseBean();
                if (responseModel instanceof HotelFavorListSearchV2Response) {
                    HotelFavorListSearchV2Response response = (HotelFavorListSearchV2Response) responseModel;
                    // This is the same list object as bean.favHotelItemList, so results are
                    // appended to what is already cached. Callers that start from page 1 empty the
                    // list first; paging keeps it so the pages add up.
                    ArrayList<WiseHotelInfoViewModel> realFavorList = bean.favHotelItemList;
                    for (FavorHotelInformationModel favoriteHotelModel : response.favorInfoList) {
                        if (favoriteHotelModel != null) {
                            realFavorList.add(HotelUtil.buildFavHotelList(favoriteHotelModel));
                        }
                    }
                    bean.favHotelItemList = realFavorList;
                    bean.favHotelLoaded = true;
                    // No more pages when the cached count reaches recordCount or the page is
                    // empty; for example, 20 of 35 gives hasMoreFav true.
                    if (realFavorList.size() >= response.recordCount || response.favorInfoList.size() <= 0) {
                        bean.hasMoreFav = false;
                    } else {
                        bean.hasMoreFav = true;
                    }
                } else if (responseModel instanceof HotelFavoriteStatSearchResponse) {
                    HotelFavoriteStatSearchResponse statResponse = (HotelFavoriteStatSearchResponse) responseModel;
                    generateFavorCityList(bean, statResponse);
                    // Selects the aggregate entry at index 0 when no city has been chosen yet.
                    if (bean.favorCityList != null && bean.favorCityList.size() > 0 && (bean.selectedFavorCity == null || StringUtil.isEmpty(bean.selectedFavorCity.itemId))) {
                        bean.selectedFavorCity = bean.favorCityList.get(0);
                    }
                    bean.needReloadFavorCity = false;
                }
                // Only the last response of the batch ends loading: index 1 for the two-request
                // batch, index 0 for a single request. lastFavorCity then records the filter that
                // isNeedGetFavorList compares against.
                if (senderFor == t.getRequestEntityArr().length - 1) {
                    bean.favHotelLoading = false;
                    bean.lastFavorCity = bean.selectedFavorCity;
                }
                return true;
            }
        }, requestEntityArr);
        return resultModel;
    }

    /**
     * Deletes one item from the given tab. A favorite is deleted on the server, and only when the
     * cached favorite list is not empty. Browse and query entries are deleted from the local
     * database and the cache at once, and the result is marked local with nothing pending.
     */
    public SenderResultModel sendDeleteMyHotelData(final MyHotelCacheBean bean, MyHotelTabEnum tabEnum, ViewModel deleteData) {
        final ViewModel viewModel = deleteData;
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            public boolean checkValue(String method, StringBuilder errorMsg) {
                if (bean == null) {
                    errorMsg.append("cachebean cann't be null or empty");
                } else if (viewModel == null) {
                    errorMsg.append("deleteData cann't be null or empty");
                }
                return errorMsg.length() <= 0;
            }
        }, "sendDeleteMyHotelData");
        if (resultModel.isCanSender()) {
            int hotelId;
            int cityId;
            switch (tabEnum) {
                case hotelFavorType:
                    if (viewModel instanceof WiseHotelInfoViewModel) {
                        WiseHotelInfoViewModel favorViewModel = (WiseHotelInfoViewModel) deleteData;
                        hotelId = favorViewModel.hotelBasicInfo.hotelID;
                        cityId = favorViewModel.hotelBasicInfo.cityID;
                        // With an empty cached list nothing is sent, and the validated result is
                        // returned unchanged.
                        if (!(bean.favHotelItemList == null || bean.favHotelItemList.size() <= 0)) {
                            resultModel = sendFavorHotelCancel(hotelId, cityId, bean);
                            break;
                        }
                    }
                    break;
                case browseHistoryType:
                    if (viewModel instanceof BrowseSingleViewModel) {
                        // The database row is removed first; then the cached list is edited in
                        // memory without reading the database again.
                        HotelDBUtils.deleteHotelRecord(changeBrowseModelToRecord((BrowseSingleViewModel) viewModel));
                        bean.browseHistoryLoaded = true;
                        bean.browseHistoryList = deleteBrowseHistory(bean.browseHistoryList, (BrowseSingleViewModel) deleteData);
                        resultModel.setLocation(true);
                        resultModel.setUnSync(false);
                        break;
                    }
                    break;
                case queryHistoryType:
                    if (viewModel instanceof SingleQueryViewModel) {
                        HotelDBUtils.deleteHotelRecord(changeQueryModelToRecord((SingleQueryViewModel) viewModel));
                        bean.queryHistoryLoaded = true;
                        // Query history is read again from the database after the delete, not
                        // edited in memory.
                        bean.queryHistoryList = getQueryHistoryFromDBV3();
                        resultModel.setLocation(true);
                        resultModel.setUnSync(false);
                        break;
                    }
                    break;
            }
        }
        return resultModel;
    }

    /**
     * Sends the city stats request only when needReloadFavorCity is set. Otherwise it marks the
     * result as having nothing pending, and the cached favorCityList is used.
     */
    public SenderResultModel sendGetFavorCityList(final MyHotelCacheBean bean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            public boolean checkValue(String method, StringBuilder errorMsg) {
                if (bean != null) {
                    return true;
                }
                errorMsg.append("cachebean can't be null!");
                return false;
            }
        }, "sendGetFavorCityList");
        if (resultModel.isCanSender()) {
            if (bean.needReloadFavorCity) {
                HotelFavoriteStatSearchRequest request = new HotelFavoriteStatSearchRequest();
                sendGetFavorCityListByRequest(bean, request, resultModel);
            } else {
                resultModel.setUnSync(false);
            }
        }
        return resultModel;
    }

    /**
     * Checks the bean, a positive hotel id and both dates in that order, reporting only the first
     * problem, then hands the request to HotelDetailSender and returns that sender's result.
     */
    public SenderResultModel sendGetInlandHotelDetail(final HotelDetailCacheBean bean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            public boolean checkValue(String method, StringBuilder errorMsg) {
                if (bean == null) {
                    errorMsg.append("cacheBean can't be null!");
                } else if (bean.hotelBasicInfoModel == null || bean.hotelBasicInfoModel.hotelID <= 0) {
                    errorMsg.append("hotelID can't be null!");
                } else if (StringUtil.isEmpty(bean.checkInDate)) {
                    errorMsg.append("checkInDate can't be null!");
                } else if (StringUtil.isEmpty(bean.checkOutDate)) {
                    errorMsg.append("checkOutDate can't be null!");
                }
                return errorMsg.length() <= 0;
            }
        }, "sendGetInlandHotelDetail");
        if (resultModel.isCanSender()) {
            resultModel = HotelDetailSender.getInstance().sendGetHotelDetail(bean, bean.hotelBasicInfoModel.hotelID, bean.checkInDate, bean.checkOutDate);
        }
        return resultModel;
    }

    /**
     * Loads the data for one tab, using cached or local data where the bean shows it is still
     * current.
     */
    public SenderResultModel sendGetMyHotelData(final MyHotelCacheBean bean, MyHotelTabEnum tabEnum) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            public boolean checkValue(String method, StringBuilder errorMsg) {
                if (bean == null) {
                    errorMsg.append("cachebean cann't be null or empty");
                }
                return errorMsg.length() <= 0;
            }
        }, "sendGetMyHotelData");
        if (resultModel.isCanSender()) {
            switch (tabEnum) {
                case hotelFavorType:
                    // While a favorite batch is in progress, the validated result is returned
                    // without sending, so two batches cannot overlap.
                    if (!bean.favHotelLoading) {
                        if (!isNeedGetFavorList(bean)) {
                            resultModel.setLocation(true);
                            resultModel.setUnSync(false);
                            break;
                        }
                        HotelFavorListSearchV2Request request = new HotelFavorListSearchV2Request();
                        // Offsets count from 1; sendSearchMoreFavorList continues from the cached
                        // count plus 1.
                        request.favorSearchSettingModel.startOffset = 1;
                        request.favorSearchSettingModel.cityID = 0;
                        // The list is emptied because sendSearchFavorListByRequest appends to it.
                        bean.favHotelItemList = new ArrayList();
                        resultModel = sendSearchFavorListByRequest(bean, resultModel, request);
                        break;
                    }
                    break;
                case browseHistoryType:
                    // Browse history is fetched once until browseHistoryLoaded is cleared. An
                    // empty local history marks the tab loaded without any request.
                    if (!bean.browseHistoryLoaded) {
                        ArrayList<BrowseSingleViewModel> historyList = getBrowseHistoryMapFromDBV3();
                        if (historyList != null && historyList.size() != 0) {
                            resultModel = sendSearchBroweHistoryByRequest(bean, resultModel, getBrowseHistoryReqFromDB(historyList), historyList);
                            break;
                        }
                        resultModel.setUnSync(false);
                        bean.browseHistoryLoaded = true;
                        break;
                    }
                    resultModel.setUnSync(false);
                    break;
                case queryHistoryType:
                    // Query history is purely local, so the result is never left pending, and the
                    // database is read only the first time.
                    resultModel.setUnSync(false);
                    if (!bean.queryHistoryLoaded) {
                        bean.queryHistoryLoaded = true;
                        bean.queryHistoryList = getQueryHistoryFromDBV3();
                        break;
                    }
                    break;
                case commentHotelType:
                    // The cached comment list is reused only when it has been loaded and the login
                    // status is unchanged since the last successful load.
                    if (bean.commentHotelLoaded && bean.loginStatus == ApplicationCache.getInstance().getLoginStatus()) {
                        resultModel.setLocation(true);
                        resultModel.setUnSync(false);
                        break;
                    }
                    HotelOrderListSearchRequest request = new HotelOrderListSearchRequest();
                    request.flag = 4;
                    request.pageNumber = 1;
                    resultModel = sendSearchCommentListByRequest(bean, resultModel, request);
                    break;
            }
        }
        return resultModel;
    }

    /**
     * Resends the stored browse request but matches the result against a fresh read of the local
     * history. Hotels removed from the database since that request are therefore dropped, while
     * the ids searched stay those of the stored request.
     */
    public SenderResultModel sendRefreshBrowseHistoryList(final MyHotelCacheBean bean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            public boolean checkValue(String method, StringBuilder errorMsg) {
                if (bean.lastBrowseHistoryRequest != null) {
                    return true;
                }
                errorMsg.append("lastRequest can't be null!");
                return false;
            }
        }, "sendRefreshBrowseHistoryList");
        if (resultModel.isCanSender()) {
            ArrayList<BrowseSingleViewModel> historyList = getBrowseHistoryMapFromDBV3();
            this.sendSearchBroweHistoryByRequest(bean, resultModel, bean.lastBrowseHistoryRequest, historyList);
        }
        return resultModel;
    }

    /**
     * Resends lastCommentRequest, which is stored only on a failed comment request, so this call
     * retries the page that failed.
     */
    public SenderResultModel sendRefreshCommentList(final MyHotelCacheBean bean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            public boolean checkValue(String method, StringBuilder errorMsg) {
                if (bean == null || bean.lastCommentRequest == null) {
                    errorMsg.append("lastRequest can't be null!");
                }
                return errorMsg.length() <= 0;
            }
        }, "sendRefreshCommentList");
        if (resultModel.isCanSender()) {
            this.sendSearchCommentListByRequest(bean, resultModel, bean.lastCommentRequest);
        }
        return resultModel;
    }

    /**
     * Requires an earlier city-list request, then calls sendGetFavorCityList, which sends only
     * when needReloadFavorCity is set. This method's own validated result is returned, not the
     * result of that call.
     */
    public SenderResultModel sendRefreshFavorCityList(final MyHotelCacheBean bean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            public boolean checkValue(String method, StringBuilder errorMsg) {
                if (bean.lastFavorCityListRequest != null) {
                    return true;
                }
                errorMsg.append("lastRequest can't be null!");
                return false;
            }
        }, "sendRefreshFavorCityList");
        if (resultModel.isCanSender()) {
            this.sendGetFavorCityList(bean);
        }
        return resultModel;
    }

    /**
     * Resends lastFavorRequest with its current startOffset and city. favHotelItemList is not
     * emptied, so the results are appended to what is cached.
     */
    public SenderResultModel sendRefreshFavorList(final MyHotelCacheBean bean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            public boolean checkValue(String method, StringBuilder errorMsg) {
                if (bean.lastFavorRequest != null) {
                    return true;
                }
                errorMsg.append("lastRequest can't be null!");
                return false;
            }
        }, "sendRefreshFavorList");
        if (resultModel.isCanSender()) {
            this.sendSearchFavorListByRequest(bean, resultModel, bean.lastFavorRequest);
        }
        return resultModel;
    }

    /**
     * Rebuilds the browse search from the current local history. It also clears favHotelLoaded and
     * selectedFavorCity, so the next visit to the favorite tab reloads with the all-cities filter.
     */
    public SenderResultModel sendReloadBrowseHistoryList(final MyHotelCacheBean bean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            public boolean checkValue(String method, StringBuilder errorMsg) {
                if (bean.lastBrowseHistoryRequest != null) {
                    return true;
                }
                errorMsg.append("lastRequest can't be null!");
                return false;
            }
        }, "sendReloadBrowseHistoryList");
        if (resultModel.isCanSender()) {
            ArrayList<BrowseSingleViewModel> historyList = getBrowseHistoryMapFromDBV3();
            bean.favHotelLoaded = false;
            bean.selectedFavorCity = null;
            this.sendSearchBroweHistoryByRequest(bean, resultModel, getBrowseHistoryReqFromDB(historyList), historyList);
        }
        return resultModel;
    }

    /**
     * Always starts again from page 1 with the same flag as sendGetMyHotelData, so a successful
     * load replaces the whole comment list.
     */
    public SenderResultModel sendReloadCommentList(final MyHotelCacheBean bean, int hotelId) {
        HotelOrderListSearchRequest request = new HotelOrderListSearchRequest();
        request.flag = 4;
        request.pageNumber = 1;
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            public boolean checkValue(String method, StringBuilder errorMsg) {
                if (bean == null) {
                    errorMsg.append("cacheBean can't be null!");
                }
                return errorMsg.length() <= 0;
            }
        }, "sendGetInlandHotelDetail");
        if (senderResultModel.isCanSender()) {
            senderResultModel = sendSearchCommentListByRequest(bean, senderResultModel, request);
        }
        return senderResultModel;
    }

    /**
     * Reloads favorites from offset 1 after adjusting the cached city counts. If exactly one
     * favorite is cached, the selected city entry is removed, or all entries if the aggregate was
     * selected, and the first remaining entry becomes selected with its count lowered by one.
     * Otherwise the selected count drops by one, clamped at 0, and the aggregate entry drops too
     * when a real city is selected: aggregate 8 and city 3 become 7 and 2.
     */
    public SenderResultModel sendReloadFavorList(final MyHotelCacheBean bean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            public boolean checkValue(String method, StringBuilder errorMsg) {
                return true;
            }
        }, "sendReloadFavorList");
        RequestEntity requestEntity = RequestEntity.create();
        HotelFavorListSearchV2Request request = new HotelFavorListSearchV2Request();
        request.favorSearchSettingModel.startOffset = 1;
        requestEntity.setRequestBean(request);
        boolean city_item_deleted = false;
        bean.hasMoreFav = false;
        // This branch runs only when the cached list holds exactly one favorite.
        if (!(bean.favHotelItemList == null || bean.favHotelItemList.size() != 1)) {
            for (HotelStatInformationModel deleteCity : bean.favorCityList) {
                if (deleteCity != null && deleteCity.itemId.equals(bean.selectedFavorCity.itemId) && deleteCity.itemName.equals(bean.selectedFavorCity.itemName)) {
                    if ("全部城市".equals(bean.selectedFavorCity.itemName)) {
                        bean.favorCityList.clear();
                    } else {
                        bean.favorCityList.remove(deleteCity);
                    }
                    break;
                }
            }
            if (bean.favorCityList != null && bean.favorCityList.size() > 0) {
                bean.selectedFavorCity = bean.favorCityList.get(0);
                bean.selectedFavorCity.count--;
                city_item_deleted = true;
            }
        }
        if (!(bean.selectedFavorCity == null || city_item_deleted)) {
            bean.selectedFavorCity.count--;
            bean.selectedFavorCity.count = bean.selectedFavorCity.count < 0 ? 0 : bean.selectedFavorCity.count;
            // When a single city is selected, the aggregate entry at index 0 loses one as well, so
            // its total stays the sum of the cities.
            if (!"全部城市".equals(bean.selectedFavorCity.itemName) && bean.favorCityList != null && bean.favorCityList.size() > 0) {
                HotelStatInformationModel favorCity = bean.favorCityList.get(0);
                favorCity.count--;
            }
        }
        // The city stats, favorite list and browse history are all marked stale before the new
        // favorite search is sent.
        bean.needReloadFavorCity = true;
        bean.favHotelItemList = new ArrayList();
        bean.favHotelLoaded = false;
        bean.browseHistoryLoaded = false;
        return sendSearchFavorListByRequest(bean, resultModel, request);
    }

    /**
     * Requests the next comment page. The stored successful request is cloned before pageNumber is
     * raised, so lastCommentSucRequest keeps its page until the new one succeeds: after page 2
     * this asks for page 3.
     */
    public SenderResultModel sendSearchCommentListMore(final MyHotelCacheBean bean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            public boolean checkValue(String method, StringBuilder errorMsg) {
                if (bean == null || bean.lastCommentSucRequest == null) {
                    errorMsg.append("lastSuccessHotelOrderSearchRequest can't be null!");
                }
                return errorMsg.length() <= 0;
            }
        }, "sendSearchCommentListMore");
        if (resultModel.isCanSender()) {
            HotelOrderListSearchRequest request = bean.lastCommentSucRequest.clone();
            request.pageNumber++;
            resultModel = sendSearchCommentListByRequest(bean, resultModel, request);
        }
        return resultModel;
    }

    /**
     * Continues the favorite list from the cached count plus 1, so 20 loaded hotels give offset
     * 21. The offset is written into lastFavorRequest itself, so a later sendRefreshFavorList also
     * starts there; bean.favHotelItemList must not be null.
     */
    public SenderResultModel sendSearchMoreFavorList(final MyHotelCacheBean bean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            public boolean checkValue(String method, StringBuilder errorMsg) {
                if (bean.lastFavorRequest == null) {
                    errorMsg.append("lastRequest can't be null!");
                }
                return errorMsg.length() <= 0;
            }
        }, "sendSearchMoreFavorList");
        if (resultModel.isCanSender()) {
            int startOffset = bean.favHotelItemList.size() + 1;
            bean.lastFavorRequest.favorSearchSettingModel.startOffset = startOffset;
            this.sendSearchFavorListByRequest(bean, resultModel, bean.lastFavorRequest);
        }
        return resultModel;
    }
}
