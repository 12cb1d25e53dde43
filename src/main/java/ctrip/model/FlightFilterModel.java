/*
 * Holds flight-list filter choices and counts how many are active for each list screen. The
 * choices are single picks, domestic multi-select lists, a direct-only flag, hour ranges and
 * cities. The constructor presets both cabin-class picks to id and value "0", which the count
 * methods do not count as a filter. Each count method checks its own subset of fields. Single
 * picks are unset when dataID is "-1" or dataValue is empty, lists when they have no elements, and
 * the four hour bounds together add at most one.
 */
package ctrip.model;

import ctrip.business.ViewModel;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.common.model.FlightFilterSimpleDataModel;

import java.util.ArrayList;

public class FlightFilterModel extends ViewModel{

	private static final long serialVersionUID = -8885088984259352874L;
	
	/**
	 * 起飞时段
	 */
	public FlightFilterSimpleDataModel selectTime = new FlightFilterSimpleDataModel();
	/**
	 * 出发机场
	 */
	public FlightFilterSimpleDataModel selectDepartAirport = new FlightFilterSimpleDataModel();
	/**
	 * 出发机场、国内筛选模型
	 */
	public ArrayList<FlightFilterSimpleDataModel> selectDepartAirportList = new ArrayList<FlightFilterSimpleDataModel>();
	/**
	 * 到达机场
	 */
	public FlightFilterSimpleDataModel selectArriveAirport = new FlightFilterSimpleDataModel();
	/**
	 *  到达机场，国内筛选模型
	 */
	public ArrayList<FlightFilterSimpleDataModel> selectArriveAirportList = new ArrayList<FlightFilterSimpleDataModel>();
	/**
	 * 机型
	 */
	public FlightFilterSimpleDataModel selectCraftType = new FlightFilterSimpleDataModel();
	/**
	 * 机型、国内筛选模型
	 */
	public ArrayList<FlightFilterSimpleDataModel> selectCraftTypeList = new ArrayList<FlightFilterSimpleDataModel>();
	/**
	 * 舱位等级，国内机票使用
	 */
	public FlightFilterSimpleDataModel selectFlightClass = new FlightFilterSimpleDataModel();
	/**
	 *   舱位等级、国内筛选模型
	 */
	public ArrayList<FlightFilterSimpleDataModel> selectFlightClassList = new ArrayList<FlightFilterSimpleDataModel>();
	/**
	 * 对应的航空公司
	 */
	public FlightFilterSimpleDataModel selectAirline = new FlightFilterSimpleDataModel();
	/**
	 * 航空公司、国内筛选模型
	 */
	public ArrayList<FlightFilterSimpleDataModel> selectAirlineList = new ArrayList<FlightFilterSimpleDataModel>();
	/**
	 * 国际舱等
	 */
	public FlightFilterSimpleDataModel selectIntFlightClass = new FlightFilterSimpleDataModel();
	/**
	 * 经停城市筛选
	 */
	public FlightFilterSimpleDataModel selectStopCity = new FlightFilterSimpleDataModel();
	/**
	 * 只看直飞
	 */
	public boolean isOnlySearchDirectFlight = false;
	/**
	 * 出发时间范围
	 */
	public int departMinTime = DEFAULT_DEPART_MIN_TIME;
	/**
	 * Hours of the day, from DEFAULT_DEPART_MIN_TIME up to DEFAULT_DEPART_MAX_TIME; moving either
	 * bound away from its default makes the time range count as an active filter.
	 */
	public int departMaxTime = DEFAULT_DEPART_MAX_TIME;
	/**
	 * 到达时间范围
	 */
	public int arriveMinTime = DEFAULT_ARRIVE_MIN_TIME;
	public int arriveMaxTime = DEFAULT_ARRIVE_MAX_TIME;
	/**
	 * 出发、到达城市
	 */
	public CityModel departCity = new CityModel();
	public CityModel arriveCity = new CityModel();
	//出发时间的起始值和上限
	public static final int DEFAULT_DEPART_MIN_TIME = 0;
	/**
	 * The field initializers above can use these constants before their declaration because they
	 * are compile-time constants.
	 */
	public static final int DEFAULT_DEPART_MAX_TIME = 24;
	//到达时间的起始值和上限
	public static final int DEFAULT_ARRIVE_MIN_TIME = 0;
	public static final int DEFAULT_ARRIVE_MAX_TIME = 24;
	//构造函数
	public FlightFilterModel(){
		// A preset of "0" is the baseline that getFilterConditionNum and
		// getGlobalGoFilterConditionNum skip, so a new model does not report a cabin-class filter.
		selectFlightClass.dataID = "0";
		selectFlightClass.dataName = "经济舱";
		selectFlightClass.dataValue = "0";
		
		selectIntFlightClass.dataID = "0";
		selectIntFlightClass.dataName = "经济舱";
		selectIntFlightClass.dataValue = "0";
	}
	
	/**
	 * Any exception from the superclass clone is logged and null is returned, so callers must
	 * handle a null copy.
	 */
	public FlightFilterModel clone(){
		FlightFilterModel model = null;
		try{
            model = (FlightFilterModel)super.clone();
        } catch (Exception e) {
        	LogUtil.d("Exception", e);
        }
        return model;
	}
	
	/**
	 * 国内筛选条目数：起飞时段、出发机场、到达机场、机型、舱位等级、航空公司
	 */
	public int getFilterConditionNum(){
		// Every dataID and dataValue read here must be non-null, or the equals calls throw. The
		// result ranges from 0 to 6.
		int num = 0;
		if(!selectTime.dataID.equals("-1")){
			num++;
		}
		if(!StringUtil.isEmpty(selectDepartAirport.dataValue)){
			num++;
		}
		if(!StringUtil.isEmpty(selectArriveAirport.dataValue)){
			num++;
		}
		if (!selectCraftType.dataID.equals("-1")){
			num++;
		}
		// Both "0" (the economy preset) and "-1" mean no cabin filter, so only other class ids add
		// to the count.
		if(!selectFlightClass.dataID.equals("0") && !selectFlightClass.dataID.equals("-1")){
			num++;
		}
		if(!selectAirline.dataID.equals("-1")){
			num++;
		}
		return num;
	}
	
	/**
	 * Counts filters for the international outbound list, from 0 to 7. Craft type is judged here
	 * by dataValue, not dataID, and airlines by the multi-select list rather than the single pick.
	 */
	public int getGlobalGoFilterConditionNum(){
		int filterNum = 0;
		if(selectDepartAirport != null && !StringUtil.isEmpty(selectDepartAirport.dataValue)){
			filterNum++;
		}
		if(selectArriveAirport != null && !StringUtil.isEmpty(selectArriveAirport.dataValue)){
			filterNum++;
		}
		if(selectCraftType != null && !StringUtil.isEmpty(selectCraftType.dataValue)){
			filterNum++;
		}
		// The international class is active when its value differs from the "0" preset. Its
		// dataValue must be non-null, unlike the airports and craft type, whose empty check comes
		// first.
		if(selectIntFlightClass != null && !selectIntFlightClass.dataValue.equals("0")){
			filterNum++;
		}
		if(selectAirlineList != null && selectAirlineList.size() > 0){
			filterNum++;
		}
		// All four bounds share one item. For example, depart 6–24 with arrive 0–20 adds 1, not 2.
		if(departMinTime != DEFAULT_DEPART_MIN_TIME || departMaxTime != DEFAULT_DEPART_MAX_TIME ||
		arriveMinTime != DEFAULT_ARRIVE_MIN_TIME || arriveMaxTime != DEFAULT_ARRIVE_MAX_TIME){
			filterNum++;
		}
		if(isOnlySearchDirectFlight){
			filterNum++;
		}
		return filterNum;
	}
	
	/**
	 * Counts filters for the international return list, a subset of the outbound count: airports,
	 * time range and direct-only, giving 0 to 4.
	 */
	public int getGlobalReturnFilterConditionNum(){
		int filterNum = 0;
		if(selectDepartAirport != null && !StringUtil.isEmpty(selectDepartAirport.dataValue)){
			filterNum++;
		}
		if(selectArriveAirport != null && !StringUtil.isEmpty(selectArriveAirport.dataValue)){
			filterNum++;
		}
		if(departMinTime != DEFAULT_DEPART_MIN_TIME || departMaxTime != DEFAULT_DEPART_MAX_TIME ||
				arriveMinTime != DEFAULT_ARRIVE_MIN_TIME || arriveMaxTime != DEFAULT_ARRIVE_MAX_TIME){
			filterNum++;
		}
		if(isOnlySearchDirectFlight){
			filterNum++;
		}
		return filterNum;
	}
	
	/**
	 * 国内列表筛选条目数
	 */
	public int getInlandCombFilterConditionNum(){
		// Counts filters for the domestic list from the multi-select lists, plus one for a changed
		// time range, giving 0 to 6. The single-pick fields are ignored.
		int filterNum = 0;
		if(departMinTime != DEFAULT_DEPART_MIN_TIME || departMaxTime != DEFAULT_DEPART_MAX_TIME ||
				arriveMinTime != DEFAULT_ARRIVE_MIN_TIME || arriveMaxTime != DEFAULT_ARRIVE_MAX_TIME){
			filterNum++;
		}
		if(selectDepartAirportList != null && selectDepartAirportList.size() > 0){
			filterNum++;
		}
		if(selectArriveAirportList != null && selectArriveAirportList.size() > 0){
			filterNum++;
		}
		if(selectCraftTypeList != null && selectCraftTypeList.size() > 0){
			filterNum++;
		}
		if(selectFlightClassList != null && selectFlightClassList.size() > 0){
			filterNum++;
		}
		if(selectAirlineList != null && selectAirlineList.size() > 0){
			filterNum++;
		}
		
		return filterNum;
	}
	
	/**
	 * 国内联程筛选条目数
	 */
	public int getInlandItineraryFilterConditionNum(){
		// Uses the same six checks as getFilterConditionNum plus the stop-city pick, giving 0 to
		// 7. The stop-city dataID must be non-null.
		int num = 0;
		if(!selectTime.dataID.equals("-1")){
			num++;
		}
		if(!StringUtil.isEmpty(selectDepartAirport.dataValue)){
			num++;
		}
		if(!StringUtil.isEmpty(selectArriveAirport.dataValue)){
			num++;
		}
		if (!selectCraftType.dataID.equals("-1")){
			num++;
		}
		if(!selectFlightClass.dataID.equals("0") && !selectFlightClass.dataID.equals("-1")){
			num++;
		}
		if(!selectAirline.dataID.equals("-1")){
			num++;
		}
		if(!selectStopCity.dataID.equals("-1")){
			num++;
		}
		return num;
	}
}
