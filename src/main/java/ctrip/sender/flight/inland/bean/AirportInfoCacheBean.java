/*
 * Holds airport-page data: the selected airport code, a timeline open flag, and lists and models
 * for buses, subway, timeline, taxis, service phones, weather, flow and emergency notices. The
 * constructor starts every list and model empty and non-null. It then restores the airport code
 * from the record store through getAllRecordData, falling back to "PEK" when nothing usable is
 * stored. saveLastAirportCodeToRecord writes the current code back under the same record
 * namespace, page and key, so the next new instance starts from it.
 */
package ctrip.sender.flight.inland.bean;

import ctrip.business.airportInfo.model.AirportEmergencyInformationModel;
import ctrip.business.airportInfo.model.AirportFlowInformationModel;
import ctrip.business.airportInfo.model.AirportWeatherInformationModel;
import ctrip.business.airportInfo.model.FlightAirportSvrPhoneInformationModel;
import ctrip.business.airportInfo.model.FlightTaxiInformationModel;
import ctrip.business.database.DatabaseAccess;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.inland.model.AirlineViewModel;
import ctrip.sender.flight.inland.model.BusViewModel;
import ctrip.sender.flight.inland.model.SubwayViewModel;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.UserRecordUtil;
import ctrip.viewcache.util.SaveRecordUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * CacheBean: 机场信息
 */
public class AirportInfoCacheBean extends TourActivityCache {
    /**
     * Key for the last airport code inside the AIRPORT_INFO_CACHEBEAN page; the read in
     * getAllRecordData and the write in saveLastAirportCodeToRecord must both use it.
     */
    public static final String LAST_AIRPORT_CODE = "lastAirportCode"; // 存储键值
    public static final String AIRPORT_INFO_CACHEBEAN = "AirportInfoCacheBean"; //存储
    /**
     * Key passed to UserRecordUtil by setLocationUserRecord; it is separate from
     * LAST_AIRPORT_CODE.
     */
    public static final String AIRPORTCODE = "airportCode";
    // 共享数据
    public String airportCode; // 机场code
    public boolean isOpen;// 时间线展开或者关闭

    // View显示数据
    public List<BusViewModel> busViewModelList; // 机场巴士
    public List<SubwayViewModel> subwayViewModelList; // 机场地铁
    public List<AirlineViewModel> airlineViewModelList; // 时间线
    public List<FlightTaxiInformationModel> taxiViewModelList; // 机场打车
    public List<FlightAirportSvrPhoneInformationModel> servicePhoneViewModelList; // 服务电话
    public AirportWeatherInformationModel airportWeatherInforModel; // 机场天气
    public AirportFlowInformationModel airportFlowInforModel; // 机场流量信息
    public ArrayList<AirportEmergencyInformationModel> airportEmergencyList; // 机场紧急公告信息

    public AirportInfoCacheBean() {
        airportCode = "";
        isOpen = false;
        busViewModelList = new ArrayList<BusViewModel>();
        subwayViewModelList = new ArrayList<SubwayViewModel>();
        airlineViewModelList = new ArrayList<AirlineViewModel>();
        taxiViewModelList = new ArrayList<FlightTaxiInformationModel>();
        servicePhoneViewModelList = new ArrayList<FlightAirportSvrPhoneInformationModel>();
        airportWeatherInforModel = new AirportWeatherInformationModel();
        airportFlowInforModel = new AirportFlowInformationModel();
        airportEmergencyList = new ArrayList<AirportEmergencyInformationModel>();

        // The map only ever holds a non-empty String, so the concatenation just turns it into a
        // String. A stored "SHA" becomes "SHA"; when no entry is stored, airportCode stays "" and
        // the default below applies.
        Object lastAirportCode = getAllRecordData().get(LAST_AIRPORT_CODE);
        if (lastAirportCode != null) {
            airportCode = lastAirportCode + "";
        }
        // 没有最近记录时使用默认值北京（PEK）
        if (StringUtil.isEmpty(airportCode)) {
            airportCode = "PEK";
        }
    }

    /**
     * Builds a new map with at most one entry. A null result from the record store, a missing key
     * or an empty stored value all give an empty map, which makes the constructor fall back to its
     * default code.
     */
    public HashMap<String, Object> getAllRecordData() {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        HashMap<String, String> resultMap = DatabaseAccess
                .getUserInfoPageMap("Ctrip&NonMember%Record", AIRPORT_INFO_CACHEBEAN);
        if (resultMap != null) {
            if (resultMap.containsKey(LAST_AIRPORT_CODE)) {
                String airportCode = resultMap.get(LAST_AIRPORT_CODE);
                if (!StringUtil.isEmpty(airportCode)) {
                    // 保存数据
                    hashMap.put(LAST_AIRPORT_CODE, airportCode);
                }
            }

        }
        return hashMap;
    }

    /**
     * An empty code is not written, so any code saved earlier stays in the record store.
     */
    public void saveLastAirportCodeToRecord() {
        // 保存机场code到最近浏览记录
        if (!StringUtil.isEmpty(airportCode)) {
            SaveRecordUtil.saveRecord("Ctrip&NonMember%Record", AIRPORT_INFO_CACHEBEAN,
                    LAST_AIRPORT_CODE, airportCode);
        }
    }

    /**
     * Saves the code under AIRPORTCODE through UserRecordUtil, passing this bean. This is apart
     * from the last-airport record that the constructor reads.
     */
    public void setLocationUserRecord() {
        // 保存浏览记录
        if (!StringUtil.isEmpty(airportCode)) {
            UserRecordUtil.getInstance().nonMemeberSaveRecord(this, AIRPORTCODE, airportCode);
        }

    }
}
