/*
 * Holds the data for the international flight order result page, most of it set by
 * IntFlightOrderCacheBean.saveViewData: hotel check-in dates and city, the H5 parameter model, car
 * recommendation requests, order totals, the reminder and trace data. fillFlightCarReqModel turns
 * flight segments into request entries appended to flightCarRecommendReqList.
 * saveTempOrderViewDate copies the search fields back into an order bean.
 */
package ctrip.sender.flight.global.bean;

import ctrip.android.location.LocationUtil;
import ctrip.business.basicModel.BasicStringModel;
import ctrip.business.carProduct.model.remdinfoModel;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.hotel.model.HotelModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.tourcache.TourActivityCache;
import ctrip.sender.flight.common.model.FlightOrderPaymentInfoViewModel;
import ctrip.sender.flight.common.model.FlightOrderResultInfoViewModel;
import ctrip.sender.flight.common.model.FlightToH5ParamModel;
import ctrip.sender.flight.global.model.IntlFlightSegmentDetailViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class IntFlightOrderResultCacheBean extends TourActivityCache
{
  public TripTypeEnum tripType = TripTypeEnum.OW;

  public CityModel departCity = new CityModel();
  public CityModel arriveCity = new CityModel();
  public String departDate = "";
  public String returnDate = "";
  public BasicPassengerTypeEnum intlPassengerType = BasicPassengerTypeEnum.NULL;
  public boolean isEnableUseCar = false;
  public ArrayList<HotelModel> recommendHotelList = new ArrayList();
  public HotelModel selectRecommendHotelModel = new HotelModel();
  public String checkInDate = "";
  public String checkOutDate = "";
  public CityModel chechInCityModel = new CityModel();

  public FlightToH5ParamModel flightToH5ParamModel = new FlightToH5ParamModel();
  public ArrayList<remdinfoModel> flightCarRecommendReqList = new ArrayList();
  public ArrayList<BasicStringModel> useCarTextList = new ArrayList();
  public FlightOrderResultInfoViewModel flightOrderResultInfoModel = new FlightOrderResultInfoViewModel();
  public FlightOrderPaymentInfoViewModel flightOrderPaymentInfoModel = new FlightOrderPaymentInfoViewModel();

  public boolean isTempOrder = false;

  public String firstFlightNo = "";
  public String firstFlightDepartTime = "";
  public String reminder = "";

  public HashMap<String, Object> traceMap = new HashMap();

  public IntFlightOrderResultCacheBean()
  {
    this.tripType = TripTypeEnum.OW;
  }

  /**
   * Appends one request entry per segment, and a null list adds nothing. Nothing here removes
   * earlier entries, so saveViewData clears the list before calling this for the go and then the
   * return segments.
   */
  public void fillFlightCarReqModel(ArrayList<IntlFlightSegmentDetailViewModel> detailList) {
    if (detailList != null)
      for (IntlFlightSegmentDetailViewModel flightSegmentDetail : detailList) {
        remdinfoModel tempModel = new remdinfoModel();

        CityModel departCity = FlightDBUtils.getWorldFlightCityModelByStr(3, flightSegmentDetail.departCityCode);
        CityModel arriveCity = FlightDBUtils.getWorldFlightCityModelByStr(3, flightSegmentDetail.arriveCityCode);
        tempModel.reqid = "1";
        // A city code not found in the world-city table leaves that city's ID and name unset,
        // while the rest of the entry is still filled.
        if (departCity != null) {
          tempModel.dcityid = (departCity.cityID + "");
          tempModel.dcityname = departCity.cityName;
        }
        if (arriveCity != null) {
          tempModel.acityid = (arriveCity.cityID + "");
          tempModel.acityname = arriveCity.cityName;
        }
        tempModel.biztype = "1";
        tempModel.bizdetail = "11";
        tempModel.extendno1 = flightSegmentDetail.departureAirportCode;
        tempModel.extendno2 = flightSegmentDetail.arrivalAirportCode;
        tempModel.extendno3 = flightSegmentDetail.flightNo;
        // The position string below is used only when both cached coordinates are above zero;
        // otherwise it is "0,0".
        tempModel.extendno4 = flightSegmentDetail.departDateTime;
        // Current position as "longitude,latitude", or "0,0" when unknown
        if ((LocationUtil.getCachedLatitude() > 0.0D) && (LocationUtil.getCachedLongitude() > 0.0D))
          tempModel.extendno5 = (LocationUtil.getCachedLongitude() + "," + LocationUtil.getCachedLatitude());
        else {
          tempModel.extendno5 = "0,0";
        }
        this.flightCarRecommendReqList.add(tempModel);
      }
  }

  /**
   * Copies the search fields back into the given order bean. The city models are assigned by
   * reference, so both beans then share the same CityModel objects.
   */
  public void saveTempOrderViewDate(IntFlightOrderCacheBean tempView)
  {
    tempView.tripType = this.tripType;
    tempView.departCity = this.departCity;
    tempView.arriveCity = this.arriveCity;
    tempView.departDate = this.departDate;
    tempView.returnDate = this.returnDate;
    tempView.intlPassengerType = this.intlPassengerType;
  }
}
