/*
 * Three flight status queries built on the Sender base. Each method validates its inputs through
 * checkValueAndGetSenderResul and builds one request bean only when the returned SenderResultModel
 * allows sending, then hands it to senderService with a callback. On success the callback converts
 * service models into view models and stores them in the caller's list or cache bean. On failure
 * it returns false and changes nothing, so callers read results from the objects they passed in.
 */
package ctrip.sender.flight.board.sender;

import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.controller.RequestEntity;
import ctrip.business.flight.FlightVarAttendSearchRequest;
import ctrip.business.flight.FlightVarAttendSearchResponse;
import ctrip.business.flight.FlightVarSearchRequest;
import ctrip.business.flight.FlightVarSearchResponse;
import ctrip.business.flight.model.FlightAttendInformationModel;
import ctrip.business.flight.model.FlightFullVarItemInformationModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.board.bean.FlightDynamicSearchCacheBean;
import ctrip.sender.flight.board.model.AttentionFlightViewModel;
import ctrip.sender.flight.board.model.FlightDynamicInfoViewModel;

import java.util.ArrayList;

/**
 * 航班动态查询：关注航班列表、按起降机场查询
 */
public class FlightDynamicSearchSender extends Sender {
    /**
     * Single shared instance created on the first getInstance call; the private constructor
     * prevents other creation.
     */
    private static FlightDynamicSearchSender instance = null;

    private FlightDynamicSearchSender() {
    }

    public static FlightDynamicSearchSender getInstance() {
        if (instance == null) {
            instance = new FlightDynamicSearchSender();
        }
        return instance;
    }

    /**
     * 查询本设备关注的航班，结果逐条加入attentionFlights
     */
    public SenderResultModel sendAttentionFlightSearchFromMainFragment(final ArrayList<AttentionFlightViewModel> attentionFlights) {
        // A null list fails the check, and the name string labels it.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String functionName, StringBuilder errorReason) {
                if (attentionFlights == null) {
                    errorReason.append("attentionFlights can't be null !");
                    return false;
                }
                return true;
            }
        }, "sendAttentionFlightSearchFromMainFragment");
        // Building and sending run only when validation passed; otherwise nothing is sent and the
        // model is returned as is.
        if (senderResultModel.isCanSender()) {
            // Each call builds a new RequestEntity and request bean, so nothing is reused between
            // calls.
            RequestEntity requestEntity = RequestEntity.create();
            FlightVarAttendSearchRequest searchRequest = new FlightVarAttendSearchRequest();
            // The query is keyed by the device's client id and the date from
            // DateUtil.getCurrentDate, not by any argument.
            searchRequest.deviceToken = BusinessController.getAttribute(CacheKeyEnum.client_id);
            searchRequest.searchDate = DateUtil.getCurrentDate();
            requestEntity.setRequestBean(searchRequest);
            senderService(senderResultModel, new SenderCallBack() {

                @Override
                public boolean senderSuccess(SenderTask senderTask, int requestIndex) {
                    // requestIndex picks this request's entry from the task's response array.
                    FlightVarAttendSearchResponse response = (FlightVarAttendSearchResponse) (senderTask.getResponseEntityArr()[requestIndex].getResponseBean());
                    // A null flightList adds nothing but still counts as success. Items are
                    // appended, so a list that already holds entries keeps them.
                    if (response.flightList != null) {
                        for (FlightAttendInformationModel attendModel : response.flightList) {
                            AttentionFlightViewModel viewModel = new AttentionFlightViewModel();
                            viewModel.setViewModelFromServiceModel(attendModel);
                            // isAttention is set after conversion, so every returned item ends up
                            // true whatever the service model holds.
                            viewModel.isAttention = true;
                            attentionFlights.add(viewModel);
                        }
                    }
                    return true;
                }

                // Returning false leaves attentionFlights untouched.
                @Override
                public boolean senderFail(SenderTask senderTask, int requestIndex) {
                    return false;
                }
            }, requestEntity);
        }
        // Returned in both cases: when validation failed, or after the request was handed to
        // senderService.
        return senderResultModel;
    }

    /**
     * 按起飞、到达机场查询某天的航班动态，结果放入cacheBean.flightDynamicInfoList
     */
    public SenderResultModel sendFlightDynamicSearchByAirportCodeWithFlightDynamicSearchCacheBean(final FlightDynamicSearchCacheBean cacheBean, final CityModel departAirport, final CityModel arriveAirport, final String searchDate) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String functionName, StringBuilder errorReason) {
                // Checks stop at the first problem, so errorReason holds a single message, checked
                // in this order: date, then depart airport, then arrive airport.
                boolean isCanRun = false;
                if (StringUtil.emptyOrNull(searchDate)) {
                    errorReason.append("searchDate can't be empty or null !");
                } else if (departAirport == null || StringUtil.emptyOrNull(departAirport.airportCode)) {
                    errorReason.append("departAirport.airportCode can't be empty or null !");
                } else if (arriveAirport == null || StringUtil.emptyOrNull(arriveAirport.airportCode)) {
                    errorReason.append("arriveAirport.airportCode can't be empty or null !");
                } else {
                    isCanRun = true;
                }
                return isCanRun;
            }
        }, "sendFlightDynamicSearchByAirportCodeWithFlightDynamicSearchCacheBean");
        // Airport codes are read from the models checked above, so they are known to be non-empty
        // here.
        if (senderResultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            FlightVarSearchRequest searchRequest = new FlightVarSearchRequest();
            // 2: 按机场查询
            searchRequest.searchType = 2;
            searchRequest.searchDate = searchDate;
            searchRequest.departAirportCode = departAirport.airportCode;
            searchRequest.arriveAirportCode = arriveAirport.airportCode;
            requestEntity.setRequestBean(searchRequest);
            senderService(senderResultModel, new SenderCallBack() {

                @Override
                public boolean senderSuccess(SenderTask senderTask, int requestIndex) {
                    // The cast expects the bean at requestIndex to be a FlightVarSearchResponse;
                    // any other type throws ClassCastException.
                    FlightVarSearchResponse searchResponse = (FlightVarSearchResponse) (senderTask.getResponseEntityArr()[requestIndex].getResponseBean());
                    // A new list replaces cacheBean.flightDynamicInfoList, so old results are
                    // dropped even when the response has no items; the bean then holds an empty
                    // list, not null.
                    ArrayList<FlightDynamicInfoViewModel> infoList = new ArrayList<FlightDynamicInfoViewModel>();
                    if (searchResponse.flightVarItemList != null) {
                        for (FlightFullVarItemInformationModel itemModel : searchResponse.flightVarItemList) {
                            FlightDynamicInfoViewModel infoViewModel = new FlightDynamicInfoViewModel();
                            infoViewModel.setViewModelFromServiceModel(itemModel);
                            infoList.add(infoViewModel);
                        }
                    }
                    // Assigned only after the whole list is built, so the bean never holds a
                    // partly filled list from this call.
                    cacheBean.flightDynamicInfoList = infoList;
                    return true;
                }

                // On failure the cache bean keeps its previous list.
                @Override
                public boolean senderFail(SenderTask senderTask, int requestIndex) {
                    return false;
                }
            }, requestEntity);
        }
        return senderResultModel;
    }

    /**
     * 按航班号查询某天的航班动态，结果放入cacheBean.flightDynamicInfoList
     */
    public SenderResultModel sendFlightDynamicSearchByFlightNoWithFlightDynamicSearchCacheBean(final FlightDynamicSearchCacheBean cacheBean, final String flightNo, final String searchDate) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String functionName, StringBuilder errorReason) {
                boolean isCanRun = false;
                // The date is checked before flightNo, and only the first missing value is
                // reported.
                if (StringUtil.emptyOrNull(searchDate)) {
                    errorReason.append("searchDate can't be empty or null !");
                } else if (StringUtil.emptyOrNull(flightNo)) {
                    errorReason.append("flightNo can't be empty or null !");
                } else {
                    isCanRun = true;
                }
                return isCanRun;
            }
        }, "sendFlightDynamicSearchByFlightNoWithFlightDynamicSearchCacheBean");
        // Reached only when both the date and flightNo are non-empty.
        if (senderResultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            FlightVarSearchRequest searchRequest = new FlightVarSearchRequest();
            // 1: 按航班号查询
            searchRequest.searchType = 1;
            searchRequest.searchDate = searchDate;
            // Only flightNo and the date are filled; searchType 1 selects the flight-number
            // search.
            searchRequest.flightNo = flightNo;
            requestEntity.setRequestBean(searchRequest);
            senderService(senderResultModel, new SenderCallBack() {

                @Override
                public boolean senderSuccess(SenderTask senderTask, int requestIndex) {
                    FlightVarSearchResponse searchResponse = (FlightVarSearchResponse) (senderTask.getResponseEntityArr()[requestIndex].getResponseBean());
                    // Same conversion as the airport search: the old list is replaced by a new
                    // one, which is empty when flightVarItemList is null.
                    ArrayList<FlightDynamicInfoViewModel> infoList = new ArrayList<FlightDynamicInfoViewModel>();
                    if (searchResponse.flightVarItemList != null) {
                        for (FlightFullVarItemInformationModel itemModel : searchResponse.flightVarItemList) {
                            FlightDynamicInfoViewModel infoViewModel = new FlightDynamicInfoViewModel();
                            infoViewModel.setViewModelFromServiceModel(itemModel);
                            infoList.add(infoViewModel);
                        }
                    }
                    cacheBean.flightDynamicInfoList = infoList;
                    return true;
                }

                // Failure leaves cacheBean untouched.
                @Override
                public boolean senderFail(SenderTask senderTask, int requestIndex) {
                    return false;
                }
            }, requestEntity);
        }
        return senderResultModel;
    }
}
