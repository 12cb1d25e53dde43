/*
 * Keeps the flight status search form state: search mode, departure and arrival airports, flight
 * number and date, plus the followed-flight and result lists and the selected entry in each.
 * getAllRecordData restores the airports, flight number and search mode from the
 * "Ctrip&NonMember%Record" page map, and the save*ToRecord methods write the same LAST_SHOWBOARD
 * keys back under FLIGHT_DYNAMIC_SEARCH_CACHEBEAN. Before navigation, saveViewData branches on the
 * page tag and fills either the list bean or the detail bean.
 */
package ctrip.sender.flight.board.bean;

import ctrip.business.database.DatabaseAccess;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.util.AirPortInfoUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.enumclass.FlightDynamicSearchTypeEnum;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.board.model.AttentionFlightViewModel;
import ctrip.sender.flight.board.model.FlightDynamicInfoViewModel;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.PageTagConstant;
import ctrip.viewcache.UserRecordUtil;
import ctrip.viewcache.util.FlightDynamicUtil;
import ctrip.viewcache.util.SaveRecordUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class FlightDynamicSearchCacheBean extends TourActivityCache {

    public static final String FLIGHT_DYNAMIC_SEARCH_CACHEBEAN = "FlightDynamicSearchCacheBean";
    /**
     * The depart and arrive key strings equal those in FlightBoardCacheBean but are saved under
     * this bean's page name; the flight-number key differs from the board's flight-id key.
     */
    public static String LAST_SHOWBOARD_AIRPORT_CODE_DEPART = "last_showboard_airport_code_depart";
    public static String LAST_SHOWBOARD_AIRPORT_CODE_ARRIVE = "last_showboard_airport_code_arrive";
    public static String LAST_SHOWBOARD_FLIGHTNO = "last_showboard_flightNo";
    public static String LAST_SHOWBOARD_SEARCHTYPE = "last_showboard_searchType";

    /**
     * Default mode, also the fallback in getAllRecordData when no mode is stored.
     */
    public FlightDynamicSearchTypeEnum searchType = FlightDynamicSearchTypeEnum.FORM_TAKEOFFLANDINGSITE;

    public CityModelForCityList departureAirportModel = new CityModelForCityList();
    public CityModelForCityList arrivalAirportModel = new CityModelForCityList();
    public String flightNo = "";
    public String searchDate = "";

    public ArrayList<AttentionFlightViewModel> attentionFlightList = new ArrayList<AttentionFlightViewModel>();
    public AttentionFlightViewModel selectedAttentionFlightModel = new AttentionFlightViewModel();

    public ArrayList<FlightDynamicInfoViewModel> flightDynamicInfoList = new ArrayList<FlightDynamicInfoViewModel>();
    public FlightDynamicInfoViewModel selectedFlightDynamicInfoModel = new FlightDynamicInfoViewModel();


    public boolean isRefreshAttentionList = false;

    /**
     * searchDate starts as today's date from DateUtil.getCurrentDate.
     */
    public FlightDynamicSearchCacheBean(){
        searchDate = DateUtil.getCurrentDate();
    }

    private void saveToRecord(String key, String value) {
        UserRecordUtil.getInstance().nonMemeberSaveRecord(this, key, value);
    }

    /**
     * The map it returns is always empty; the work is the side effect of filling
     * departureAirportModel, arrivalAirportModel, flightNo and searchType. If the page map is
     * null, all four keep their current values.
     */
    public HashMap<String, Object> getAllRecordData() {
        HashMap<String, String> recordData = DatabaseAccess.getUserInfoPageMap("Ctrip&NonMember%Record", FLIGHT_DYNAMIC_SEARCH_CACHEBEAN);
        HashMap<String, Object> result = new HashMap<>();
        if (recordData != null) {
            String departValue = recordData.get(LAST_SHOWBOARD_AIRPORT_CODE_DEPART);
            if (!StringUtil.emptyOrNull(departValue)) {
                departureAirportModel.cityModel = AirPortInfoUtil.getInstance().getCityModelByCode(departValue);
            }
            // Checks the model actually held after the lookup, so a missing record value and a
            // code that resolves to a city without an airport code both end on the "PEK" default.
            if(StringUtil.emptyOrNull(departureAirportModel.cityModel.airportCode)){
                departureAirportModel.cityModel = AirPortInfoUtil.getInstance().getCityModelByCode("PEK");//默认北京
            }
            String arriveValue = recordData.get(LAST_SHOWBOARD_AIRPORT_CODE_ARRIVE);
            if (!StringUtil.emptyOrNull(arriveValue)) {
                arrivalAirportModel.cityModel = AirPortInfoUtil.getInstance().getCityModelByCode(arriveValue);
            }
            if(StringUtil.emptyOrNull(arrivalAirportModel.cityModel.airportCode)){
                arrivalAirportModel.cityModel = AirPortInfoUtil.getInstance().getCityModelByCode("SHA");//默认上海
            }
            // A missing stored flight number clears the field to "" instead of keeping the
            // in-memory value.
            String flightNoValue = recordData.get(LAST_SHOWBOARD_FLIGHTNO);
            if (!StringUtil.emptyOrNull(flightNoValue)) {
                flightNo = flightNoValue;
            }else {
                flightNo = "";
            }
            String searchTypeValue = recordData.get(LAST_SHOWBOARD_SEARCHTYPE);
            if (!StringUtil.emptyOrNull(searchTypeValue)) {
                // valueOf needs the exact constant name, as written by saveLastSearchTypeToRecord;
                // any other string throws IllegalArgumentException.
                searchType = FlightDynamicSearchTypeEnum.valueOf(searchTypeValue);
            }else {
                searchType = FlightDynamicSearchTypeEnum.FORM_TAKEOFFLANDINGSITE;
            }
        }
        return result;
    }

    /**
     * Skips the write when the model, its city or the code is missing, so the last stored code is
     * kept.
     */
    public void saveLastArriveAirportCodeToRecord() {
        if (arrivalAirportModel != null && arrivalAirportModel.cityModel != null && !StringUtil.emptyOrNull(arrivalAirportModel.cityModel.airportCode)) {
            SaveRecordUtil.saveRecord("Ctrip&NonMember%Record", FlightDynamicSearchCacheBean.FLIGHT_DYNAMIC_SEARCH_CACHEBEAN, LAST_SHOWBOARD_AIRPORT_CODE_ARRIVE, arrivalAirportModel.cityModel.airportCode);
        }
    }

    public void saveLastDepartAirportCodeToRecord() {
        if (departureAirportModel != null && departureAirportModel.cityModel != null && !StringUtil.emptyOrNull(departureAirportModel.cityModel.airportCode)) {
            SaveRecordUtil.saveRecord("Ctrip&NonMember%Record", FlightDynamicSearchCacheBean.FLIGHT_DYNAMIC_SEARCH_CACHEBEAN, LAST_SHOWBOARD_AIRPORT_CODE_DEPART, departureAirportModel.cityModel.airportCode);
        }
    }

    /**
     * An empty flight number is not written, so getAllRecordData still restores the previous one.
     */
    public void saveLastFlightNoToRecord() {
        if (!StringUtil.emptyOrNull(flightNo)) {
            SaveRecordUtil.saveRecord("Ctrip&NonMember%Record", FlightDynamicSearchCacheBean.FLIGHT_DYNAMIC_SEARCH_CACHEBEAN, LAST_SHOWBOARD_FLIGHTNO, flightNo);
        }
    }

    /**
     * Stores the enum constant name so that getAllRecordData can restore it with valueOf.
     */
    public void saveLastSearchTypeToRecord() {
        SaveRecordUtil.saveRecord("Ctrip&NonMember%Record", FlightDynamicSearchCacheBean.FLIGHT_DYNAMIC_SEARCH_CACHEBEAN, LAST_SHOWBOARD_SEARCHTYPE, searchType.name());
    }

    /**
     * cacheBean must match the page tag, because the casts below throw ClassCastException
     * otherwise, and a null pageTag throws on equals. Other tags get only the base handling.
     */
    @Override
    public void saveViewData(String pageTag, TourActivityCache cacheBean) {
        super.saveViewData(pageTag, cacheBean);
        //航班动态查询首页保存数据，跳转到航班动态列表
        if (pageTag.equals(PageTagConstant.flightboardInqiure_flightboardList_flightboardInquireToList)) {
            FlightDynamicListCacheBean cacheBean1 = (FlightDynamicListCacheBean) cacheBean;
            // The flight number is passed only in flight-number mode, so a route search leaves the
            // list bean's flightNo as it was.
            if(searchType == FlightDynamicSearchTypeEnum.FORM_FLIGHTNO){
                cacheBean1.flightNo = flightNo;
            }
            cacheBean1.searchType = searchType;
            cacheBean1.searchDate = searchDate;
            cacheBean1.searchDateForDisplay = DateUtil.formatDate(searchDate);
            // The selected model and the result list are passed by reference, so the list page
            // works on the same objects this bean holds.
            cacheBean1.selectedFlightDynamicInfoModel = selectedFlightDynamicInfoModel;
            cacheBean1.flightDynamicInfoList = flightDynamicInfoList;
            // The local-time notice is always set for flight-number searches, but for route
            // searches only when isIntlFlightCity reports the two airport codes as international;
            // otherwise intlNotice keeps its previous value.
            if (cacheBean1.searchType == FlightDynamicSearchTypeEnum.FORM_FLIGHTNO) {
                cacheBean1.intlNotice = "以下时间均为当地时间";
            } else {
                if (FlightDynamicUtil.isIntlFlightCity(departureAirportModel.cityModel.airportCode, arrivalAirportModel.cityModel.airportCode)) {
                    cacheBean1.intlNotice = "以下时间均为当地时间";
                }
            }
        }
        //我的关注航班列表跳转到航班详情
        else if (pageTag.equals(PageTagConstant.flightboardAttention_flightboardDetail_flightboardAttentionToDetail)) {
            FlightDynamicDetailCacheBean cacheBean1 = (FlightDynamicDetailCacheBean) cacheBean;
            // The detail bean receives the same AttentionFlightViewModel object, so edits on the
            // detail page also change selectedAttentionFlightModel here.
            cacheBean1.attentionFlightViewModel = selectedAttentionFlightModel;
        }
        //航班动态列表跳转到航班详情
        else if (pageTag.equals(PageTagConstant.flightboardInqiure_flightboardDetail_flightboardInquireToDetail)) {
            FlightDynamicDetailCacheBean cacheBean1 = (FlightDynamicDetailCacheBean) cacheBean;
            // Same mapping as FlightDynamicListCacheBean.saveViewData: short airport names come
            // from the selected item, city names are looked up by code, the airline comes from the
            // flight number and the date from searchDate.
            cacheBean1.attentionFlightViewModel.flightNo = selectedFlightDynamicInfoModel.flightNo;
            cacheBean1.attentionFlightViewModel.departureAirportCode = selectedFlightDynamicInfoModel.departureAirportCode;
            cacheBean1.attentionFlightViewModel.departureAirportName4Display = selectedFlightDynamicInfoModel.departureAirportShortName4Display;
            CityModel departureCityModel = FlightDBUtils.getWorldFlightCityModelByStr(4, selectedFlightDynamicInfoModel.departureAirportCode);
            cacheBean1.attentionFlightViewModel.departCityName = departureCityModel != null ? departureCityModel.cityName : "";

            cacheBean1.attentionFlightViewModel.arrivalAirportCode = selectedFlightDynamicInfoModel.arrivalAirportCode;
            cacheBean1.attentionFlightViewModel.arrivalAirportName4Display = selectedFlightDynamicInfoModel.arrivalAirportShortName4Display;
            CityModel arrivalCityModel = FlightDBUtils.getWorldFlightCityModelByStr(4, selectedFlightDynamicInfoModel.arrivalAirportCode);
            cacheBean1.attentionFlightViewModel.arriveCityName = arrivalCityModel != null ? arrivalCityModel.cityName : "";

            cacheBean1.attentionFlightViewModel.airlineName4Display = FlightDynamicUtil.getAirlineNameFromFlightNo(cacheBean1.attentionFlightViewModel.flightNo);
            cacheBean1.attentionFlightViewModel.attentionDate = searchDate;
            cacheBean1.attentionFlightViewModel.attentionDate4Display = DateUtil.formatDate(cacheBean1.attentionFlightViewModel.attentionDate);
        }
    }

    /**
     * Unlike the save*ToRecord methods, this writes through UserRecordUtil and writes flightNo
     * even when it is empty; it checks the airport models for null but expects each cityModel to
     * be set.
     */
    public void setLocationUserRecord() {
        if (departureAirportModel != null && !StringUtil.emptyOrNull(departureAirportModel.cityModel.airportCode)) {
            saveToRecord(LAST_SHOWBOARD_AIRPORT_CODE_DEPART, departureAirportModel.cityModel.airportCode);
        }
        if (arrivalAirportModel != null && !StringUtil.emptyOrNull(arrivalAirportModel.cityModel.airportCode)) {
            saveToRecord(LAST_SHOWBOARD_AIRPORT_CODE_ARRIVE, arrivalAirportModel.cityModel.airportCode);
        }
        saveToRecord(LAST_SHOWBOARD_FLIGHTNO, flightNo);
    }
}
