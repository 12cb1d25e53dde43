/*
 * Builds and sends the flight-status requests through one shared sender: searching flights by
 * number or by airport pair, the closed-loop search, fetching the followed-flight card list,
 * fetching detail for one flight or a list of flights, and adding or deleting a followed flight.
 * Every public method works in the same two steps. First an anonymous CheckValueInterface
 * validates the arguments through checkValueAndGetSenderResul. Only if the returned
 * SenderResultModel reports isCanSender is a request bean built, wrapped in a RequestEntity and
 * passed with a SenderCallBack to senderService. Success callbacks copy response data into the
 * caller's FlightBoardCacheBean, the state shared between caller and sender; failure callbacks
 * leave it untouched, and each method returns the model it validated with.
 */
package ctrip.sender.flight.board.sender;

import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.enumclass.OperateTypeEnum;
import ctrip.business.flight.FlightCloseSearchRequest;
import ctrip.business.flight.FlightCloseSearchResponse;
import ctrip.business.flight.FlightVarAttendRequest;
import ctrip.business.flight.FlightVarAttendSearchRequest;
import ctrip.business.flight.FlightVarAttendSearchResponse;
import ctrip.business.flight.FlightVarDetailSearchRequest;
import ctrip.business.flight.FlightVarDetailSearchResponse;
import ctrip.business.flight.FlightVarSearchRequest;
import ctrip.business.flight.FlightVarSearchResponse;
import ctrip.business.flight.model.FlightVarAttendItemModel;
import ctrip.business.flight.model.FlightVarDetailItemModel;
import ctrip.business.flight.model.FlightVarSearchItemModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.board.bean.FlightBoardCacheBean;

import java.util.ArrayList;

/**
 * 实时动态 请求处理类
 */
public class FlightBoardSender extends Sender {
    // 实例(本类需全局共享)
    private static FlightBoardSender flightBoardSender;

    /**
     * Private so that getInstance is the only way to obtain a FlightBoardSender; all callers share
     * the one object held in the static field.
     */
    private FlightBoardSender() {
    }

    /**
     * 获取共享的FlightBoardSender实例
     */
    public static FlightBoardSender getInstance() {
        // The instance is created on the first call and reused afterwards, so both getInstance
        // overloads hand out the same object.
        if (flightBoardSender == null) {
            flightBoardSender = new FlightBoardSender();
        }
        return flightBoardSender;
    }

    /**
     * 获取共享的FlightBoardSender实例，并设置请求是否使用缓存
     */
    public static FlightBoardSender getInstance(boolean useCache) {
        FlightBoardSender sender = FlightBoardSender.getInstance();
        // The cache setting is applied to the shared instance, not a copy, so it stays on that
        // object and is seen by later callers of the no-argument getInstance who do not set it
        // again.
        sender.setUseCache(useCache);
        return sender;
    }

    /**
     * 按航班号(1)或者机场(2)发送航班动态查询，内部使用
     */
    private SenderResultModel sendFlightVarSearchByFlightSearchType(final FlightBoardCacheBean cacheBean, SenderResultModel senderResultModel, int flightSearchType, String fightNo, String destAirport, String deptAirport, String searchDate) {
        // Shared by the three search methods: when validation failed, nothing is built or sent and
        // the model is returned as it came in. Type 1 sends only fightNo and type 2 sends only the
        // two airport codes; any other type sends just the type and the date.
        if (senderResultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            FlightVarSearchRequest searchRequest = new FlightVarSearchRequest();
            requestEntity.setRequestBean(searchRequest);
            searchRequest.searchType = flightSearchType;
            searchRequest.searchDate = searchDate;
            // Example: a call with type 1 and flight number "X1" leaves departAirportCode and
            // arriveAirportCode unset on the request, while a call with type 2 leaves flightNo
            // unset.
            if (flightSearchType == 1) {
                searchRequest.flightNo = fightNo;
            } else if (flightSearchType == 2) {
                searchRequest.departAirportCode = deptAirport;
                searchRequest.arriveAirportCode = destAirport;
            }
            // The anonymous callback captures cacheBean, which is how the response gets written
            // back into the caller's bean.
            senderService(senderResultModel, new SenderCallBack() {

                @Override
                public boolean senderSuccess(SenderTask senderTask, int requestIndex) {
                    // requestIndex picks this request's entry out of the task's response array,
                    // and its bean is cast to the response type that pairs with
                    // FlightVarSearchRequest.
                    FlightVarSearchResponse searchResponse = (FlightVarSearchResponse) (senderTask.getResponseEntityArr()[requestIndex].getResponseBean());
                    // Replaces the list reference held by the cache bean with the response's list,
                    // even when that list is null or empty.
                    cacheBean.flightVarItemList = searchResponse.flightVarItemList;
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int requestIndex) {
                    // On failure the cache bean keeps whatever list it held before this call.
                    return false;
                }
            }, requestEntity);
        }
        return senderResultModel;
    }

    /**
     * 获得航班动态卡片列表数据
     */
    public SenderResultModel sendGetFlightBoardListByFlightNo(final FlightBoardCacheBean cacheBean, String searchDate, String flightNo) {
        // searchDate is checked before flightNo, so when both are empty only the searchDate
        // message is appended to errorReason.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String functionName, StringBuilder errorReason) {
                boolean isCanRun = false;
                if (StringUtil.emptyOrNull(searchDate)) {
                    errorReason.append("searchDate can't be empty or null !");
                } else if (StringUtil.emptyOrNull(flightNo)) {
                    errorReason.append("flightNo can't be empty or null !");
                } else {
                    isCanRun = true;
                }
                return isCanRun;
            }
        }, "sendGetFlightBoardListByFlightNo");
        // The flightNo argument is checked during validation and is the number actually sent.
        senderResultModel = sendFlightVarSearchByFlightSearchType(cacheBean, senderResultModel, 1, flightNo, "", "", searchDate);
        // Always a type 1 search with empty airport codes; the result list lands in
        // cacheBean.flightVarItemList through the shared helper.
        return senderResultModel;
    }

    /**
     * 发送航班动态查询，按航班号
     */
    public SenderResultModel sendFlightVarSearchByFlightNo(final FlightBoardCacheBean cacheBean, String searchDate) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String functionName, StringBuilder errorReason) {
                boolean isCanRun = false;
                if (StringUtil.emptyOrNull(searchDate)) {
                    errorReason.append("searchDate can't be empty or null !");
                } else if (StringUtil.emptyOrNull(cacheBean.getFlightNo())) {
                    errorReason.append("cacheBean.getFlightNo() can't be empty or null !");
                } else {
                    isCanRun = true;
                }
                return isCanRun;
            }
        }, "sendFlightVarSearchByFlightNo");

        // Same path as sendGetFlightBoardListByFlightNo, differing only in where the flight number
        // comes from.
        senderResultModel = sendFlightVarSearchByFlightSearchType(cacheBean, senderResultModel, 1, cacheBean.getFlightNo(), "", "", searchDate);
        return senderResultModel;
    }

    /**
     * 发送航班动态查询，按机场
     */
    public SenderResultModel sendFlightVarSearchByAirportCode(final FlightBoardCacheBean cacheBean, String searchDate) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String functionName, StringBuilder errorReason) {
                boolean isCanRun = false;
                if (StringUtil.emptyOrNull(searchDate)) {
                    errorReason.append("searchDate can't be empty or null !");
                } else if (StringUtil.emptyOrNull(cacheBean.arriveAirportCode)) {
                    errorReason.append("cacheBean.arriveAirportCode can't be empty or null !");
                } else if (StringUtil.emptyOrNull(cacheBean.departAirportCode)) {
                    errorReason.append("cacheBean.departAirportCode can't be empty or null !");
                } else {
                    isCanRun = true;
                }
                return isCanRun;
            }
        }, "sendFlightVarSearchByAirportCode");

        // The helper takes the destination airport before the departure one, so arriveAirportCode
        // is passed first; the helper then puts deptAirport into departAirportCode and destAirport
        // into arriveAirportCode, so each code ends up in its matching request field.
        senderResultModel = sendFlightVarSearchByFlightSearchType(cacheBean, senderResultModel, 2, "", cacheBean.arriveAirportCode, cacheBean.departAirportCode, searchDate);
        return senderResultModel;
    }

    /**
     * 发送闭合圈
     */
    public SenderResultModel sendFlightCloseSearch(final FlightBoardCacheBean cacheBean, String flightNo, String departAirportCode, String arriveAirportCode, String takeOffTime, String landTime) {
        // Only the flight number and the two airport codes are required; takeOffTime and landTime
        // may be empty and are sent as given.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String functionName, StringBuilder errorReason) {
                boolean isCanRun = false;
                if (StringUtil.emptyOrNull(flightNo)) {
                    errorReason.append("flightNo can't be empty or null !");
                } else if (StringUtil.emptyOrNull(departAirportCode)) {
                    errorReason.append("departAirportCode can't be empty or null !");
                } else if (StringUtil.emptyOrNull(arriveAirportCode)) {
                    errorReason.append("arriveAirportCode can't be empty or null !");
                } else {
                    isCanRun = true;
                }
                return isCanRun;
            }
        }, "sendFlightCloseSearch");
        // Unlike the search methods, the request is built inline here rather than through the
        // shared helper.
        if (senderResultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            FlightCloseSearchRequest searchRequest = new FlightCloseSearchRequest();
            requestEntity.setRequestBean(searchRequest);
            searchRequest.flightNo = flightNo;
            searchRequest.departAirportCode = departAirportCode;
            searchRequest.arriveAirportCode = arriveAirportCode;
            // The take-off and landing times map onto the request's departTime and arriveTime
            // fields.
            searchRequest.departTime = takeOffTime;
            searchRequest.arriveTime = landTime;
            senderService(senderResultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask senderTask, int requestIndex) {
                    FlightCloseSearchResponse response = (FlightCloseSearchResponse) (senderTask.getResponseEntityArr()[requestIndex].getResponseBean());
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int requestIndex) {
                    return false;
                }
            }, requestEntity);
        }
        return senderResultModel;
    }

    /**
     * 获取航班动态卡片列表
     */
    public SenderResultModel sendFlightVarAttendSearch(final FlightBoardCacheBean cacheBean) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String functionName, StringBuilder errorReason) {
                // The check accepts every call, since the request is built only from values read
                // inside this method rather than from caller arguments.
                return true;
            }
        }, "sendFlightVarAttendSearch");
        if (senderResultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            FlightVarAttendSearchRequest searchRequest = new FlightVarAttendSearchRequest();
            // The device token comes from the client_id attribute held by BusinessController, the
            // same token the add and delete requests send.
            searchRequest.deviceToken = BusinessController.getAttribute(CacheKeyEnum.client_id);
            // The date is taken when the request is built, so the card list is always fetched for
            // the current date, never a caller-chosen one.
            searchRequest.searchDate = DateUtil.getCurrentDate();
            requestEntity.setRequestBean(searchRequest);
            senderService(senderResultModel, new SenderCallBack() {

                @Override
                public boolean senderSuccess(SenderTask senderTask, int requestIndex) {
                    FlightVarAttendSearchResponse response = (FlightVarAttendSearchResponse) (senderTask.getResponseEntityArr()[requestIndex].getResponseBean());
                    // The card list is stored in flightVarAttendItemList, a different field from
                    // the one the flight searches fill.
                    cacheBean.flightVarAttendItemList = response.flightList;
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int requestIndex) {
                    return false;
                }
            }, requestEntity);
        }
        return senderResultModel;
    }

    /**
     * 获得航班细节信息
     */
    public SenderResultModel sendFlightVarDetailSearch(final FlightBoardCacheBean cacheBean, String searchDate, String flightNo, String departAirportCode, String arriveAirportCode, String departTime, int subBusinessType) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String functionName, StringBuilder errorReason) {
                boolean isCanRun = false;
                // With a flight number present, airport codes are not required; without one,
                // departure and arrival codes must both be non-empty, and the first missing one is
                // reported and returns false at once.
                if (StringUtil.emptyOrNull(flightNo)) {
                    if (StringUtil.emptyOrNull(departAirportCode)) {
                        errorReason.append("departAirportCode can't be empty or null !");
                        return isCanRun;
                    }
                    if (StringUtil.emptyOrNull(arriveAirportCode)) {
                        errorReason.append("arriveAirportCode can't be empty or null !");
                        return isCanRun;
                    }
                }
                // && binds tighter than ||, so this reads (both airport codes present) or (flight
                // number present). Example: flightNo "X1" with empty airports passes, and an empty
                // flightNo with codes "AAA" and "BBB" also passes.
                if (!StringUtil.emptyOrNull(departAirportCode) && !StringUtil.emptyOrNull(arriveAirportCode) || !StringUtil.emptyOrNull(flightNo)) {
                    isCanRun = true;
                } else {
                    errorReason.append("FlightNo can't be empty or null !");
                }
                return isCanRun;
            }
        }, "sendFlightVarDetailSearch");
        if (senderResultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            FlightVarDetailSearchRequest searchRequest = new FlightVarDetailSearchRequest();
            requestEntity.setRequestBean(searchRequest);
            // The detail request takes a list, here holding exactly one search item built from the
            // arguments.
            ArrayList<FlightVarSearchItemModel> flightVarSearchItemList = new ArrayList<FlightVarSearchItemModel>();
            FlightVarSearchItemModel item = new FlightVarSearchItemModel();
            item.flightNo = flightNo;
            item.departAirportCode = departAirportCode;
            item.arriveAirportCode = arriveAirportCode;
            // departTime is carried in the item's statusRemark field; no other field of the item
            // receives it.
            item.statusRemark = departTime;
            item.searchDate = searchDate;
            flightVarSearchItemList.add(item);
            searchRequest.flightVarSearchItemList = flightVarSearchItemList;
            // subBusinessType is passed through from the caller, whereas
            // sendFlightVarDetailBySearchList fixes it at 2.
            searchRequest.subBusinessType = subBusinessType;
            senderService(senderResultModel, new SenderCallBack() {

                @Override
                public boolean senderSuccess(SenderTask senderTask, int requestIndex) {
                    FlightVarDetailSearchResponse response = (FlightVarDetailSearchResponse) (senderTask.getResponseEntityArr()[requestIndex].getResponseBean());
                    // Only the first detail item is kept. A null or empty list still counts as
                    // success but leaves the cache bean's detail item as it was.
                    if (response.flightVarDetailItemList != null && response.flightVarDetailItemList.size() > 0) {
                        FlightVarDetailItemModel flightVarDetailItem = response.flightVarDetailItemList.get(0);
                        cacheBean.setFlightVarDetailItem(flightVarDetailItem);
                    }
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int requestIndex) {
                    return false;
                }
            }, requestEntity);
        }
        return senderResultModel;
    }

    /**
     * 根据航班查询列表获取航班细节信息<br>
     *
     * @param flightVarSearchItemList 航段查询模型列表
     */
    public SenderResultModel sendFlightVarDetailBySearchList(final FlightBoardCacheBean cacheBean, ArrayList<FlightVarSearchItemModel> flightVarSearchItemList, boolean isCacheHolder) {
        // Every item must carry a flight number and both airport codes, and validation stops at
        // the first item for which validateRequired returns false, with its messages in
        // errorReason. The list must not be null, since the for-each loop would throw; an empty
        // list passes and is sent as is.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String functionName, StringBuilder errorReason) {
                boolean isCanRun = true;
                for (FlightVarSearchItemModel item : flightVarSearchItemList) {
                    if (!StringUtil.validateRequired(new String[][]{
                                    {item.flightNo, "ItemModel.getFlightNo()"},
                                    {item.departAirportCode, "ItemModel.getDepartAirportCode()"},
                                    {item.arriveAirportCode, "ItemModel.getArriveAirportCode()"}
                            },
                            errorReason)) {
                        isCanRun = false;
                        break;
                    }
                }
                return isCanRun;
            }
        }, "sendFlightVarDetailBySearchList");
        if (senderResultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            // The caller's isCacheHolder flag is set on the entity before sending; no other method
            // here calls setCacheHolder.
            requestEntity.setCacheHolder(isCacheHolder);
            FlightVarDetailSearchRequest searchRequest = new FlightVarDetailSearchRequest();
            requestEntity.setRequestBean(searchRequest);
            // The caller's list object itself is placed on the request; no copy is made here.
            searchRequest.flightVarSearchItemList = flightVarSearchItemList;
            // The business type is fixed at 2 for list lookups, while the single-flight detail
            // method lets the caller choose it.
            searchRequest.subBusinessType = 2;
            senderService(senderResultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask senderTask, int requestIndex) {
                    FlightVarDetailSearchResponse response = (FlightVarDetailSearchResponse) (senderTask.getResponseEntityArr()[requestIndex].getResponseBean());
                    ArrayList<FlightVarDetailItemModel> flightVarDetailItemHash = response.flightVarDetailItemList;
                    // Unlike sendFlightVarDetailSearch, the whole detail list is stored through
                    // setFlightVarDetailItemList, even when it is null or empty.
                    cacheBean.setFlightVarDetailItemList(flightVarDetailItemHash);
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int requestIndex) {
                    return false;
                }
            }, requestEntity);
        }
        return senderResultModel;
    }

    /**
     * 获得 航动_添加 请求
     */
    public SenderResultModel senderFlightVarAttendAdd(String flightNo, String departAirportCode, String arriveAirportCode, String departDate, String takeOffTime) {
        // No arguments are checked, so empty or null values are put into the item and sent as
        // given.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String functionName, StringBuilder errorReason) {
                return true;
            }
        }, "senderFlightVarAttendAdd");
        if (senderResultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            FlightVarAttendRequest attendRequest = new FlightVarAttendRequest();
            FlightVarAttendItemModel item = new FlightVarAttendItemModel();
            item.flightNo = flightNo;
            item.departAirportCode = departAirportCode;
            item.arriveAirportCode = arriveAirportCode;
            item.departDate = departDate;
            item.takeOffTime = takeOffTime;
            // The add and delete requests differ only in operateType; both send a one-item list
            // together with the client_id-based device token.
            item.operateType = OperateTypeEnum.Add;
            ArrayList<FlightVarAttendItemModel> etst = new ArrayList<FlightVarAttendItemModel>();
            etst.add(item);
            attendRequest.flightVarAttendItemList = etst;
            // The token is read when the request is built, so it matches whatever client_id
            // BusinessController holds at that moment.
            attendRequest.deviceToken = BusinessController.getAttribute(CacheKeyEnum.client_id);
            requestEntity.setRequestBean(attendRequest);
            senderService(senderResultModel, new SenderCallBack() {

                @Override
                public boolean senderSuccess(SenderTask senderTask, int requestIndex) {
                    ResponseEntity responseEntity = senderTask.getResponseEntityArr()[requestIndex];
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int requestIndex) {
                    return false;
                }
            }, requestEntity);
        }
        return senderResultModel;
    }

    /**
     * 获得航动_删除卡片任务
     */
    public SenderResultModel senderFlightVarAttendDelete(String flightNo, String departAirportCode, String arriveAirportCode, String departDate, String takeOffTime) {
        // Like the add request, no cache bean is taken and the check accepts every call.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String functionName, StringBuilder errorReason) {
                return true;
            }
        }, "senderFlightVarAttendDelete");
        if (senderResultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            FlightVarAttendRequest attendRequest = new FlightVarAttendRequest();
            FlightVarAttendItemModel item = new FlightVarAttendItemModel();
            item.flightNo = flightNo;
            item.departAirportCode = departAirportCode;
            item.arriveAirportCode = arriveAirportCode;
            item.departDate = departDate;
            item.takeOffTime = takeOffTime;
            // Delete is the only value that differs from senderFlightVarAttendAdd; every other
            // field is filled the same way.
            item.operateType = OperateTypeEnum.Delete;
            ArrayList<FlightVarAttendItemModel> etst = new ArrayList<FlightVarAttendItemModel>();
            etst.add(item);
            attendRequest.flightVarAttendItemList = etst;
            attendRequest.deviceToken = BusinessController.getAttribute(CacheKeyEnum.client_id);
            requestEntity.setRequestBean(attendRequest);
            senderService(senderResultModel, new SenderCallBack() {

                @Override
                public boolean senderSuccess(SenderTask senderTask, int requestIndex) {
                    // Success returns true without reading the response, so nothing local is
                    // updated; a cache bean's card list changes only when
                    // sendFlightVarAttendSearch runs again.
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int requestIndex) {
                    return false;
                }
            }, requestEntity);
        }
        return senderResultModel;
    }

}
