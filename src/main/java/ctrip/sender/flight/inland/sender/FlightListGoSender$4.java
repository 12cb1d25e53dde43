package ctrip.sender.flight.inland.sender;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.FlightGroupListSearchRequest;
import ctrip.business.flight.FlightGroupListSearchResponse;
import ctrip.business.flight.model.FlightFilterAirLineInformationModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.common.model.FlightFilterSimpleDataModel;
import ctrip.sender.flight.inland.bean.FlightListBaseCacheBean;

import java.util.ArrayList;

/**
 * Combined-trip list callback: copies the totals, merges the pages and rebuilds the airline
 * filter. It returns false even after a successful parse.
 */
class FlightListGoSender$4 extends SenderCallBack {
    FlightListGoSender$4(FlightListGoSender sender, FlightListBaseCacheBean flightListBaseCacheBean, FlightGroupListSearchRequest flightGroupListSearchRequest) {
        super();
        this.sender = sender;
        this.tmpFlightListBaseCacheBean = flightListBaseCacheBean;
        this.val$flightGroupListSearchRequest = flightGroupListSearchRequest;
    }

    private final FlightListGoSender sender;
    private final FlightListBaseCacheBean tmpFlightListBaseCacheBean;
    private final FlightGroupListSearchRequest val$flightGroupListSearchRequest;

    @Override
    public boolean senderSuccess(SenderTask task, int responseIndex) {
        // 获取数据
        ResponseEntity responseEntity = task.getResponseEntityArr()[0];
        FlightGroupListSearchResponse flightGroupListSearchResponse = (FlightGroupListSearchResponse) responseEntity.getResponse();
        tmpFlightListBaseCacheBean.isFollowed = flightGroupListSearchResponse.isFollowed;
        tmpFlightListBaseCacheBean.cartridgeCombinatList = flightGroupListSearchResponse.cartridgeList;
        tmpFlightListBaseCacheBean.flightTotal = flightGroupListSearchResponse.flightTotal;
        tmpFlightListBaseCacheBean.tripType = TripTypeEnum.RT;
        tmpFlightListBaseCacheBean.flightfilterCombinatWidgetDataModel.setDepartCityCode(tmpFlightListBaseCacheBean.departCity.cityCode);
        tmpFlightListBaseCacheBean.flightfilterCombinatWidgetDataModel.setArriveCityCode(tmpFlightListBaseCacheBean.arriveCity.cityCode);
        // Page 1 replaces the list and later pages append, so the page index must be increased
        // before the request is sent.
        if (val$flightGroupListSearchRequest.sortingInfoModel.pageIndex == 1) {
            tmpFlightListBaseCacheBean.flightGroupInformationModels = flightGroupListSearchResponse.productGroupList;
        } else {
            tmpFlightListBaseCacheBean.flightGroupInformationModels.addAll(flightGroupListSearchResponse.productGroupList);
        }
        // There are more pages while the loaded count is below flightTotal; a total of 0 always
        // means no more pages.
        if (tmpFlightListBaseCacheBean.flightGroupInformationModels
                .size() >= tmpFlightListBaseCacheBean.flightTotal) {
            tmpFlightListBaseCacheBean.hasMoreCombinat = false;
        } else {
            tmpFlightListBaseCacheBean.hasMoreCombinat = true;
        }
        tmpFlightListBaseCacheBean.lastCombinatRequest = val$flightGroupListSearchRequest;

        // 收集航司代码，重建航司筛选项
        ArrayList<String> airlineCodeList = new ArrayList<String>();
        for (FlightFilterAirLineInformationModel flightFilterAirLineInformationModel : flightGroupListSearchResponse.airLineList) {
            airlineCodeList.add(flightFilterAirLineInformationModel.airLineCode);
        }
        // The first entry is always "不限" with id "-1" and an empty value, followed by the airlines
        // from this response. Because the list is rebuilt on each page, only the latest page's
        // airlines remain.
        tmpFlightListBaseCacheBean.flightfilterCombinatWidgetDataModel.airlineList.clear();
        FlightFilterSimpleDataModel allLogoFlightFilterSimpleDataModel = new FlightFilterSimpleDataModel();
        allLogoFlightFilterSimpleDataModel.dataID = "-1";
        allLogoFlightFilterSimpleDataModel.dataName = "不限";
        allLogoFlightFilterSimpleDataModel.dataValue = "";
        tmpFlightListBaseCacheBean.flightfilterCombinatWidgetDataModel.airlineList.add(allLogoFlightFilterSimpleDataModel);
        for (String airlineCode : airlineCodeList) {
            tmpFlightListBaseCacheBean.flightfilterCombinatWidgetDataModel.addAirlineInfoByAirlineCode(airlineCode);
        }
        return false;
    }

    @Override
    public boolean senderFail(SenderTask task, int responseIndex) {
        return false;
    }
}
