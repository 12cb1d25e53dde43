/*
 * Holds the basic facts of one flight for the flight-status page and fills them from a service
 * bean. setViewModelFromServiceModel copies values only when the bean is a
 * FlightFullVarItemInformationModel. Any other bean, or null, leaves every field at its previous
 * value. Plan times are kept both raw and formatted, and the airport short names come from a
 * lookup by airport code.
 */
package ctrip.sender.flight.board.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.model.FlightFullVarItemInformationModel;
import ctrip.foundation.util.DateUtil;
import ctrip.viewcache.util.FlightDynamicUtil;

/**
 * 航班动态信息视图型ViewModel，主要包括航班动态中航班基本情况信息
 *
 */
public class FlightDynamicInfoViewModel extends ViewModel{
	/**
	 * 航班号
	 */
	public String flightNo = "";
	/**
	 * 航空公司代码
	 */
	public String airlineCode = "";
	/**
	 * 航空公司名称
	 */
	public String airlineName = "";
	/**
	 * 计划起飞时间，用于显示
	 */
	public String planDepartureTime4Display = "";
	/**
	 * 计划到达时间，用于显示
	 */
	public String planArrivalTime4Display = "";
	/**
	 * 航班起飞时间，用于刷新
	 */
	public String planDepartTime = "";
	/**
	 * 航班到达时间，用于刷新
	 */
	public String planArriveTime = "";
	/**
	 * 起飞机场短名称，用于显示
	 */
	public String departureAirportShortName4Display = "";
	/**
	 * 降落机场短名称，用于显示
	 */
	public String arrivalAirportShortName4Display = "";
	/**
	 * 跨日天数，用于显示
	 */
	public String planArrivelCrossDate4Display = "";
	/**
	 * 状态备注（航班动态信息），用于显示
	 */
	public String statusRemark = "";
	/**
	 * 延误原因（航班动态信息），用于显示
	 */
	public String delayReason = "";
	/**
	 * 起飞日期（计划起飞时间的前8位）
	 * 注意：此日期只作为本地逻辑使用，不用于页面显示
	 */
	public String searchDate = "";
	/**
	 * 起飞机场三字码
	 */
	public String departureAirportCode = "";
	/**
	 * 到达机场三字码
	 */
	public String arrivalAirportCode = "";
	
	public FlightDynamicInfoViewModel(){
		
	}
	
	/**
	 * Fields are overwritten in place, so calling this again on the same instance replaces earlier
	 * values rather than merging them.
	 */
	@Override
	public void setViewModelFromServiceModel(CtripBusinessBean ctripBusinessBean){
		if (ctripBusinessBean != null 
				&& ctripBusinessBean instanceof FlightFullVarItemInformationModel){
			FlightFullVarItemInformationModel model = (FlightFullVarItemInformationModel)ctripBusinessBean;
			//1.航班号FlightNo
			this.flightNo = model.flightNo;
			//2.起飞日期PlanDepartDate
			if (!FlightDynamicUtil.emptyOrNull(model.planDepartDate)
					&& model.planDepartDate.length() >= 8){
				// The first eight characters become searchDate. An empty or shorter planDepartDate
				// leaves searchDate unchanged, which on a fresh instance is the empty string.
				this.searchDate = model.planDepartDate.substring(0, 8);
			}
			//3.航空公司AirlineCode
			this.airlineCode = model.airlineCode;
			//3.航空公司AirlineName
			this.airlineName = model.airlineName;
			//4.起飞机场AirportCode
			this.departureAirportCode = model.departAirportCode;
			//5.到达机场AirportCode
			this.arrivalAirportCode = model.arriveAirportCode;
			//6.跨天信息CrossDayDesc
			int crossDateNum = FlightDynamicUtil.getFlightDynamicCrossDayNum(model.planDepartDate, model.planArriveDate);
			// A nonzero day count is shown with a leading plus, so 1 becomes "+1".
			if (crossDateNum != 0){
				this.planArrivelCrossDate4Display = "+" + crossDateNum;
			}else{
				// Zero clears the marker explicitly, so an instance reused for a same-day flight
				// does not keep a marker from an earlier flight.
				this.planArrivelCrossDate4Display = "";
			}
			//7.计划起飞时间PlanDepartDate
			this.planDepartureTime4Display = DateUtil.formatTime(model.planDepartDate);
			//8.计划到达时间PlanArriveDate
			this.planArrivalTime4Display = DateUtil.formatTime(model.planArriveDate);
			// The unformatted plan times are stored as the refresh fields, next to the formatted
			// display strings set just above.
			this.planDepartTime = model.planDepartDate;
			this.planArriveTime = model.planArriveDate;
			//9.起飞机场简称
			this.departureAirportShortName4Display = FlightDBUtils.getCityAirportNamebyAirportCode(model.departAirportCode);
			//10.到达机场简称
			this.arrivalAirportShortName4Display = FlightDBUtils.getCityAirportNamebyAirportCode(model.arriveAirportCode);
			//11.状态备注
			this.statusRemark = model.statusRemark;
			//12.延误原因
			this.delayReason = model.delayReason;
		}
	}
}
