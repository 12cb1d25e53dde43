/*
 * Holds state for the screen shown after a flight order is placed: trip type, cities and dates,
 * the order result info, recommended hotels with the chosen one and stay dates, and airport
 * car-service data. fillFlightCarReqModel turns each flight segment into a car recommendation
 * request entry and appends it to flightCarRecommendReqList. That method never clears the list, so
 * calling it twice with the same segments leaves duplicate entries.
 */
package ctrip.sender.flight.inland.bean;

import ctrip.android.location.LocationUtil;
import ctrip.business.carProduct.model.remdinfoModel;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.hotel.model.HotelModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.tourcache.TourActivityCache;
import ctrip.sender.flight.common.model.FlightCarProductViewModel;
import ctrip.sender.flight.common.model.FlightOrderResultInfoViewModel;
import ctrip.sender.flight.common.model.FlightToH5ParamModel;
import ctrip.sender.flight.inland.model.FlightSegmentDetailViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FlightOrderResultCacheBean extends TourActivityCache {

    /**
     * 往返，单程 0,1
     */
    public TripTypeEnum tripType = TripTypeEnum.OW;

    /**
     * 出发城市对象
     */
    public CityModel departCity = new CityModel();

    /**
     * 抵达城市对象
     */
    public CityModel arriveCity = new CityModel();

    /**
     * 去程查询出发时间 yyyy-MM-dd
     */
    public String departDate = "";

    /**
     * 返程查询出发时间 yyyy-MM-dd
     */
    public String returnDate = "";

    /**
     * 订单结果信息
     */
    public FlightOrderResultInfoViewModel flightOrderResultInfoModel = new FlightOrderResultInfoViewModel();

    /**
     * 推荐酒店Model
     */
    public ArrayList<HotelModel> recommendHotelList = new ArrayList<HotelModel>();

    /**
     * 用户选择的酒店对象
     */
    public HotelModel selectRecommendHotelModel = new HotelModel();

    /**
     * 酒店入住时间 yyyy-MM-dd
     */
    public String checkInDate = "";

    /**
     * 酒店离店时间 yyyy-MM-dd
     */
    public String checkOutDate = "";

    /**
     * 推荐酒店的入住城市
     */
    public CityModel chechInCityModel = new CityModel();

    /**
     * H5 过来的及坑参数
     */
    public FlightToH5ParamModel flightToH5ParamModel = new FlightToH5ParamModel();

    /**
     * CarPricePlusForOrderWrite Request数据
     */
    public ArrayList<remdinfoModel> flightCarRecommendReqList = new ArrayList<remdinfoModel>();

    /**
     * 机票接送机返回产品信息
     */
    public FlightCarProductViewModel carProductViewModel = new FlightCarProductViewModel();

    /**
     * 是否和行
     */
    public boolean isHxFlight = false;

    public String firstFlightNo = "";
    public String firstFlightDepartTime = "";

    /**
     * 广告活动参数和H5 传过来的JO无关参数，不能直接传到下单，只用来传到回调
     */
    public String packagename = "";
    public String activityname = "";

    public String josnStr = "";
    public HashMap<String, Object> traceMap = new HashMap<String, Object>();

    /**
     * 构造方法
     */
    public FlightOrderResultCacheBean() {
        // Reapplies the one-way trip type already set by the field initializer, so a new bean
        // starts as one-way.
        this.tripType = TripTypeEnum.OW;
    }


    /**
     * 填充接送机数据CarInfo
     * @param segmentList
     */
    public void fillFlightCarReqModel(List<FlightSegmentDetailViewModel> segmentList) {
        // A null list adds nothing, and an empty list likewise leaves flightCarRecommendReqList
        // unchanged.
        if (segmentList != null) {
            for (FlightSegmentDetailViewModel segmentModel : segmentList) {

                // 填充CarInfo
                remdinfoModel recommendModel = new remdinfoModel();

                // Both ends of the segment are resolved to city models through the world-city
                // lookup by city code.
                CityModel dCityModel = FlightDBUtils.getWorldFlightCityModelByStr(3,
                        segmentModel.departCityCode);

                CityModel aCityModel = FlightDBUtils.getWorldFlightCityModelByStr(3,
                        segmentModel.arriveCityCode);

                // A segment whose departure or arrival city does not resolve is skipped, with no
                // entry added and no error raised.
                if (dCityModel != null && aCityModel != null) {
                    // reqid, biztype and bizdetail are the same fixed values for every entry, so
                    // entries differ only in cities, airports, flight number, departure time and
                    // location.
                    recommendModel.reqid = "1";
                    // City IDs are numeric and become text through string concatenation.
                    recommendModel.dcityid = "" + dCityModel.cityID;
                    recommendModel.dcityname = dCityModel.cityName;
                    recommendModel.acityid = "" + aCityModel.cityID;
                    recommendModel.acityname = aCityModel.cityName;
                    recommendModel.biztype = "1";
                    recommendModel.bizdetail = "11"; // 1接机 2送机
                    // The extendno1 to extendno4 slots carry the departure airport, arrival
                    // airport, flight number and departure date-time, in that order.
                    recommendModel.extendno1 = segmentModel.departureAirportCode;
                    recommendModel.extendno2 = segmentModel.arrivalAirportCode;
                    recommendModel.extendno3 = segmentModel.flightNo;
                    recommendModel.extendno4 = segmentModel.departDateTime;

                    // 用户的位置信息改为 定位到的位置信息，如果定位失败 传 0,0 .
                    if (LocationUtil.getCachedLongitude() > 0 && LocationUtil.getCachedLatitude() > 0) {

                        // Latitude comes before longitude. The fallback also applies when either
                        // cached value is zero or negative, because both must be strictly
                        // positive; a position such as latitude 51.5 with longitude -0.1 is sent
                        // as 0,0.
                        recommendModel.extendno5 = LocationUtil.getCachedLatitude() + "," + LocationUtil.getCachedLongitude();
                    }
                    else {

                        recommendModel.extendno5 = "0,0";
                    }

                    this.flightCarRecommendReqList.add(recommendModel);
                }
            }
        }
    }
}
