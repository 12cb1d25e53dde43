/*
 * Holds the flight-board screen state in one lazily created shared instance: flight lists, the
 * selected item, followed and focus flights, the chosen date, and the last departure city, arrival
 * city and flight number. The city and flight-number getters fill empty fields from the per-bean
 * user record on first use, with fixed airport codes as the fallback for the cities, and
 * setLocationUserRecord writes them back under the LAST_SHOWBOARD keys. A second set of LAST_*
 * keys is written through SaveRecordUtil and read back by getAllRecordData from the same
 * "Ctrip&NonMember%Record" page map. Setting detail data through the setters also merges it into
 * focusFlightModelList.
 */
package ctrip.sender.flight.board.bean;

import ctrip.business.database.DatabaseAccess;
import ctrip.business.flight.model.FlightAttendInformationModel;
import ctrip.business.flight.model.FlightFullVarItemInformationModel;
import ctrip.business.flight.model.FlightVarDetailItemModel;
import ctrip.business.flight.model.FocusFlightModel;
import ctrip.business.util.AirPortInfoUtil;
import ctrip.business.util.CtripFlightFocusUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.PushMessageHistoryModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.UserRecordUtil;
import ctrip.viewcache.util.SaveRecordUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class FlightBoardCacheBean extends TourActivityCache {

	/**
	 * Keys for the SaveRecordUtil store under FLIGHT_BOARD_CACHEBEAN; getAllRecordData reads back
	 * exactly these three.
	 */
	public static final String LAST_DEPART_AIRPORT_CODE = "lastDepartAirportCode";
	public static final String LAST_ARRIVE_AIRPORT_CODE = "lastArriveAirportCode";
	public static final String LAST_FLIGHT_NO = "lastFlightNo";


	public static final String FLIGHT_BOARD_CACHEBEAN = "FlightBoardCacheBean";

	/**
	 * Keys for the per-bean user record used by the lazy getters and by setLocationUserRecord,
	 * kept apart from the LAST_* keys above.
	 */
	public static String LAST_SHOWBOARD_AIRPORT_CODE_DEPART="last_showboard_airport_code_depart";
	public static String LAST_SHOWBOARD_AIRPORT_CODE_ARRIVE="last_showboard_airport_code_arrive";
	public static String LAST_SHOWBOARD_FLIGHTID="last_showboard_flightid";


	/**
	 * 航班列表
	 */
	public ArrayList<FlightFullVarItemInformationModel> flightVarItemList = new ArrayList<FlightFullVarItemInformationModel>();
	/**
	 * 已停班航变列表
	 */
	public ArrayList<FlightFullVarItemInformationModel> flightClosedList = new ArrayList<FlightFullVarItemInformationModel>();
	/**
	 * 航班详细
	 */
	public FlightVarDetailItemModel flightVarDetailItem = new FlightVarDetailItemModel();
	/**
	 * 航班详细列表数据
	 */
	public ArrayList<FlightVarDetailItemModel> flightVarDetailItemList = new ArrayList<FlightVarDetailItemModel>();
	/**
	 * 用户已关注航班列表
	 */
	public ArrayList<FlightAttendInformationModel> flightVarAttendItemList = new ArrayList<FlightAttendInformationModel>();
	/**
	 * 用户推送服务历史记录
	 */
	public ArrayList<PushMessageHistoryModel> pushMessageHistoryList = new ArrayList<PushMessageHistoryModel>();
	/**
	 * 区分当前停靠在列表的那一项
	 */
	public int tabIndex = 0;
	/**
	 * 当前所选的项
	 */
	public FlightFullVarItemInformationModel listItemModel = new FlightFullVarItemInformationModel();

	/**
	 * 用户启动动态关注航班列表
	 */
	public ArrayList<FocusFlightModel> focusFlightModelList = new ArrayList<FocusFlightModel>();

	/**
	 * 查询详情,需要重新刷新的关注航班列表
	 */
	public ArrayList<FocusFlightModel> needRefreshList=new ArrayList<FocusFlightModel>();

    /**
     * 用以刷新出发城市/到达城市
     */
    private CityModel departCity;
    /**
     * Null means not yet resolved; getArriveCity and getDepartCity treat null as the signal to
     * reload from the record.
     */
    private CityModel arriveCity;
    public String flightNo = "";
    /**
     * Each time a city getter reloads, this is overwritten with the raw record value, even when
     * that value is empty.
     */
    public String departAirportCode = "";
    public String arriveAirportCode = "";

    /**
     * 动态订阅统一商务返回的数据信息Model
     */
    public SenderResultModel mSenderResultModel = null;

    public FocusFlightModel indexFocusModel = null;
    public String mAirportStrategyCode = ""; // 返回的机场选中策略code

    /**
     * 用户选择的日期
     */
    public Calendar selectCalendar = DateUtil.getCurrentCalendar();

	/**
	 * The single instance, null until getInstance is first called and again after clean().
	 */
	private static FlightBoardCacheBean cacheBean = null;

	private FlightBoardCacheBean() {
	}

    private String getFromRecord(String key) {
        return UserRecordUtil.getInstance().getNonMemeberSaveRecord(this, key);
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards, so every
     * caller shares one set of fields until clean() drops it.
     */
    public static FlightBoardCacheBean getInstance() {
        if (cacheBean == null) {
            cacheBean = new FlightBoardCacheBean();
        }
        return cacheBean;
    }

    private void saveToRecord(String key, String value) {
        UserRecordUtil.getInstance().nonMemeberSaveRecord(this, key, value);
    }

    /**
     * Only clears the static reference; callers still holding the old object keep its data, while
     * the next getInstance starts from field defaults.
     */
    public void clean() {
        cacheBean = null;
    }

    /**
     * Resetting the cities to null makes the next getter call reload them from the user record, so
     * the last saved cities come back rather than the defaults unless the record is empty or holds
     * an unresolvable code.
     */
    public void cleanUserLocalInfo() {
        flightNo = "";
        departAirportCode = "";
        arriveAirportCode = "";
		departCity = null;
		arriveCity = null;
    }

    /**
     * Returns only those LAST_* entries that are present and non-empty; for example, a stored
     * flight number of "" is left out, so the caller sees no key rather than an empty value. A
     * null page map gives an empty result.
     */
    public HashMap<String, Object> getAllRecordData() {
        HashMap<String, String> recordData = DatabaseAccess.getUserInfoPageMap("Ctrip&NonMember%Record", FLIGHT_BOARD_CACHEBEAN);
        HashMap<String, Object> result = new HashMap<>();
        if (recordData != null) {
            if (recordData.containsKey(LAST_DEPART_AIRPORT_CODE)) {
                String value = recordData.get(LAST_DEPART_AIRPORT_CODE);
                if (!StringUtil.emptyOrNull(value)) {
                    result.put(LAST_DEPART_AIRPORT_CODE, value);
                }
            }
            if (recordData.containsKey(LAST_ARRIVE_AIRPORT_CODE)) {
                String value = recordData.get(LAST_ARRIVE_AIRPORT_CODE);
                if (!StringUtil.emptyOrNull(value)) {
                    result.put(LAST_ARRIVE_AIRPORT_CODE, value);
                }
            }
            if (recordData.containsKey(LAST_FLIGHT_NO)) {
                String value = recordData.get(LAST_FLIGHT_NO);
                if (!StringUtil.emptyOrNull(value)) {
                    result.put(LAST_FLIGHT_NO, value);
                }
            }
        }
        return result;
    }

    /**
     * With no cached city, reads the arrival code from the record into arriveAirportCode, resolves
     * it to a city, and falls back to the "SHA" lookup when the code is empty or resolves to
     * nothing; after that the cached city is returned unchanged.
     */
    public CityModel getArriveCity() {
        if(arriveCity == null) {
            arriveAirportCode = getFromRecord(LAST_SHOWBOARD_AIRPORT_CODE_ARRIVE);
            if (!StringUtil.emptyOrNull(arriveAirportCode)) {
                arriveCity = AirPortInfoUtil.getInstance().getCityModelByCode(arriveAirportCode);
            }
            if (arriveCity == null) {
                //默认上海
                arriveCity = AirPortInfoUtil.getInstance().getCityModelByCode("SHA");
            }
        }
        return arriveCity;
    }

    /**
     * Same steps as getArriveCity for the departure side, with "PEK" as the fallback code.
     */
    public CityModel getDepartCity() {
        if(departCity == null){
            departAirportCode = getFromRecord(LAST_SHOWBOARD_AIRPORT_CODE_DEPART);
            if (!StringUtil.emptyOrNull(departAirportCode)) {
                departCity = AirPortInfoUtil.getInstance().getCityModelByCode(departAirportCode);
            }

            if (departCity == null) {
                //默认北京
                departCity = AirPortInfoUtil.getInstance().getCityModelByCode("PEK");
            }
        }
        return departCity;
    }

    /**
     * An empty or null flight number triggers a record read on every call, so the result can still
     * be empty if nothing was saved.
     */
    public String getFlightNo() {
        if(StringUtil.emptyOrNull(flightNo)){
            flightNo = getFromRecord(LAST_SHOWBOARD_FLIGHTID);
        }
        return flightNo;
    }

	public FlightVarDetailItemModel getFlightVarDetailItem() {
		return flightVarDetailItem;
	}

	public ArrayList<FlightVarDetailItemModel> getFlightVarDetailItemList() {
		return flightVarDetailItemList;
	}

    /**
     * Skips the write when the city is unset or has no airport code, so this method never stores
     * an empty code.
     */
    public void saveLastArriveAirportCodeToRecord() {
        if (arriveCity != null && !StringUtil.emptyOrNull(arriveCity.airportCode)) {
            SaveRecordUtil.saveRecord("Ctrip&NonMember%Record", FLIGHT_BOARD_CACHEBEAN, LAST_ARRIVE_AIRPORT_CODE, arriveCity.airportCode);
        }
    }

    public void saveLastDepartAirportCodeToRecord() {
        if (departCity != null && !StringUtil.emptyOrNull(departCity.airportCode)) {
            SaveRecordUtil.saveRecord("Ctrip&NonMember%Record", FLIGHT_BOARD_CACHEBEAN, LAST_DEPART_AIRPORT_CODE, departCity.airportCode);
        }
    }

    public void saveLastFlightNoToRecord() {
        if (!StringUtil.emptyOrNull(flightNo)) {
            SaveRecordUtil.saveRecord("Ctrip&NonMember%Record", FLIGHT_BOARD_CACHEBEAN, LAST_FLIGHT_NO, flightNo);
        }
    }

    public void setArriveCity(CityModel arriveCity) {
		this.arriveCity = arriveCity;
    }

    public void setDepartCity(CityModel departCity) {
		this.departCity = departCity;
    }

    public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
    }

	/**
	 * Besides storing the item, merges it into focusFlightModelList through CtripFlightFocusUtil;
	 * assigning the public field directly bypasses that merge.
	 */
	public void setFlightVarDetailItem(FlightVarDetailItemModel flightVarDetailItem) {
		this.flightVarDetailItem = flightVarDetailItem;
		CtripFlightFocusUtil.getInstance().mergerDetailListToFocusList(flightVarDetailItem, focusFlightModelList);
	}

	public void setFlightVarDetailItemList(ArrayList<FlightVarDetailItemModel> flightVarDetailItemList) {
		this.flightVarDetailItemList = flightVarDetailItemList;
		CtripFlightFocusUtil.getInstance().mergerDetailListToFocusList(flightVarDetailItemList, focusFlightModelList);
	}

    /**
     * Airport codes are written only when a city with a non-empty code is set, but the flight
     * number is written as it is, so an empty flightNo replaces any saved one.
     */
    public void setLocationUserRecord() {
        if (departCity != null && !StringUtil.emptyOrNull(departCity.airportCode)) {
            saveToRecord(LAST_SHOWBOARD_AIRPORT_CODE_DEPART, departCity.airportCode);
        }
        if (arriveCity != null && !StringUtil.emptyOrNull(arriveCity.airportCode)) {
            saveToRecord(LAST_SHOWBOARD_AIRPORT_CODE_ARRIVE, arriveCity.airportCode);
        }
        saveToRecord(LAST_SHOWBOARD_FLIGHTID, flightNo);
    }
}
