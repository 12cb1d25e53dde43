/*
 * Builds the display fields for one flight segment from service beans.
 * setViewModelFromServiceModel reads a segment bean and fills flight number, airline, aircraft,
 * airports, terminals, dates, times, punctuality and stop info from its first flight. It then
 * flags the segment if any of its flights touches one of five listed airports. assignFromSegment
 * refills only the departure date, time period and airport names, and assignFromPolicy sets the
 * meal text from a policy. Whichever of these runs last decides the shared airport and date
 * fields.
 */
package ctrip.sender.flight.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.enumclass.FlightInlandPromotionTypeEnum;
import ctrip.business.flight.FlightCommUtil;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.model.FlightComfortInformationModel;
import ctrip.business.flight.model.FlightInlandDetailInformationModel;
import ctrip.business.flight.model.FlightInlandPolicyDetailInformationModel;
import ctrip.business.flight.model.FlightInlandPromotionDetailInformationModel;
import ctrip.business.flight.model.FlightInlandSegmentInforModel;
import ctrip.business.flightCommon.model.FlightStopCityInformationModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.common.model.FlightCraftViewModel;

import java.util.ArrayList;

public class FlightSegmentDetailViewModel extends ViewModel
{
    // 航段号
    public int segmentNo = 0;
    // 航司名称
    public String airlineName4Display = "";
    // 飞机信息
    public FlightCraftViewModel flightCraftInfoModel = new FlightCraftViewModel();
    // 航班号
    public String flightNo = "";
    // 起飞机场
    public String departureAirport4Display = "";
    // 起飞机场简称
    public String departureAirportShortName = "";
    // 起飞机场三字码
    public String departureAirportCode = "";
    // 到达机场
    public String arrivalAirport4Display = "";
    // 到达机场简称
    public String arrivalAirportShortName = "";
    // 到达机场三字码
    public String arrivalAirportCode = "";
    // 起飞航站楼
    public String departureTerminal4Display = "";
    // 到达航站楼
    public String arrivalTerminal4Display = "";
    // 起飞日期 其实是出发时间格式化 （08月03日）
    public String departureDate4Display = "";
    // 到达日期 其实是到达时间格式化
    public String arrivalDate4Display = "";
    // 起飞时间（HH：mm）
    public String departureTime4Display = "";
    // 到达时间（HH：mm）
    public String arrivalTime4Display = "";
    // 起飞日期（周几）
    public String departureWeek4Display = "";
    // 到达日期（周几）
    public String arrivalWeek4Display = "";
    // 经停信息
    public String stopInfo4Display = "";
    // 准点率
    public String punctualityRate4Display = "";
    // 餐食
    public String dining4Display = "";

    //格式(yyyyMMddHHmm)
    public String departDateTime = "";

    //格式(yyyyMMddHHmm)
    public String arriveDateTime = "";

    //航班出发时段
    public String departTimePeriod = "";

    //判断是否为前往西藏
    public boolean isTibetFlight = false;
    //航班是否延误
    public boolean isDelayStatus = false;
    //计划起飞时间，如果为1970年则显示“未知”
    public String planDepartTime = "";
    //航司三字码
    public String airlineCode = "";
    // 出发城市代码
    public String departCityCode = "";
    // 到达城市代码
    public String arriveCityCode = "";
    // 飞机舒适度信息
    public ArrayList<FlightComfortInformationModel> comfortInfoList = new ArrayList<FlightComfortInformationModel>();

    public FlightSegmentDetailViewModel()
    {
    }

    // 从政策信息中获取餐食信息
    public void assignFromPolicy(FlightInlandPolicyDetailInformationModel flightPolicy)
    {
        // The loop stops at the first meal promotion. An empty promotion list leaves the field
        // untouched before the fallback below.
        for (FlightInlandPromotionDetailInformationModel temp : flightPolicy.promotionList)
        {
            if (temp.promotionType == FlightInlandPromotionTypeEnum.Meal)
            {
                dining4Display = "有餐饮";
                break;
            }
        }

        // The fallback only fills an empty field. A value set by an earlier call is kept when this
        // policy has no meal promotion.
        if (StringUtil.emptyOrNull(dining4Display))
        {
            dining4Display = "无餐饮";
        }
    }

    // 从segmentInfor 中来获取航段信息
    public void assignFromSegment(FlightInlandSegmentInforModel model)
    {
        // A null model or an empty flight list changes nothing, and only the first flight of the
        // segment is read.
        if (model != null && !model.flightList.isEmpty())
        {
            FlightInlandDetailInformationModel flightInfo = model.flightList.get(0);

            // When dateInfoModel is present, the departure date text and the time-period remark
            // are refreshed. Arrival date, times and weekday fields are left as they were.
            if (null != flightInfo.dateInfoModel)
            {
                departureDate4Display = FlightCommUtil.getMMDDFromDateString(flightInfo.dateInfoModel.departDate);
                departTimePeriod = flightInfo.dateInfoModel.departDateRemark;
            }

            if (null != flightInfo.departAirportInfoModel)
            {
                // Airports are looked up by code with lookup kind 4, the same kind
                // setViewModelFromServiceModel uses. A code with no record leaves the names
                // unchanged.
                CityModel airport = FlightDBUtils.getFlightCityModelByStr(4, flightInfo.departAirportInfoModel.airportCode);
                if (airport != null)
                {
                    // The full name drops "国际" and the short name also drops "机场", so "X国际机场"
                    // gives "X机场" and "X".
                    departureAirport4Display = airport.airportName.replace("国际", "");
                    departureAirportShortName = airport.airportName.replace("国际", "").replace("机场", "");
                }
            }

            if (null != flightInfo.arriveAirportInfoModel)
            {
                CityModel airport = FlightDBUtils.getFlightCityModelByStr(4, flightInfo.arriveAirportInfoModel.airportCode);
    
                if (airport != null)
                {
                    arrivalAirport4Display = airport.airportName.replace("国际", "");
                    arrivalAirportShortName = airport.airportName.replace("国际", "").replace("机场", "");
                }
            }
        }
    }
    
    /**
     * Returns true as soon as any flight's departure, arrival or stop airport code equals one of
     * the five codes below. An empty list, or flights with null or empty codes, give false. Stop
     * airports are only checked when isStop is set.
     */
    public boolean isFlightStepInTibet(ArrayList<FlightInlandDetailInformationModel> flightList)
    {
    	ArrayList<String> tibetAirportList = new ArrayList<String>();
    	tibetAirportList.add("LXA");
    	tibetAirportList.add("LZY");
    	tibetAirportList.add("BPX");
    	tibetAirportList.add("RKZ");
    	tibetAirportList.add("NGQ");

        for (FlightInlandDetailInformationModel flight : flightList)
        {
        	// 判断起飞机场
        	if (flight.departAirportInfoModel != null && flight.departAirportInfoModel.airportCode != null &&
        		flight.departAirportInfoModel.airportCode.length() > 0)
        	{        	
        		for (String airportCode : tibetAirportList)
        		{
        			if (flight.departAirportInfoModel.airportCode.equals(airportCode))
        			{
        				return true;
        			}
        		}
        	}
        	
        	// 判断降落机场
        	if (flight.arriveAirportInfoModel != null && flight.arriveAirportInfoModel.airportCode != null &&
        		flight.arriveAirportInfoModel.airportCode.length() > 0)
        	{        	
        		for (String airportCode : tibetAirportList)
        		{
        			if (flight.arriveAirportInfoModel.airportCode.equals(airportCode))
        			{
        				return true;
        			}
        		}
        	}
        	
        	// 判断经停机场
        	if (flight.stopInfoModel != null && flight.stopInfoModel.isStop)
        	{        	
        		for (FlightStopCityInformationModel stopCity : flight.stopInfoModel.cityList)
        		{
        			for (String airportCode : tibetAirportList)
        			{
        				if (stopCity.airportCode.equals(airportCode))
        				{
        					return true;
        				}
        			}
        		}
        	}
        }
        
    	return false;
    }

    @Override
    public void setViewModelFromServiceModel(CtripBusinessBean ctripBusinessBean)
    {
        // Beans of any other type are ignored and leave all fields unchanged.
        if (ctripBusinessBean instanceof FlightInlandSegmentInforModel)
        {
            FlightInlandSegmentInforModel model = (FlightInlandSegmentInforModel) ctripBusinessBean;
            // segmentNo is copied before the flight list is checked, so it is set even when the
            // list is empty.
            segmentNo = model.segmentNo;

            if (null != model.flightList && model.flightList.size() > 0)
            {
                // Only the first flight supplies display data. Later flights in the list are used
                // only for the Tibet check at the end.
                FlightInlandDetailInformationModel flightInfo = model.flightList.get(0);
                // 设置飞机信息
                if (null != flightInfo.craftInfoModel)
                {
                    flightCraftInfoModel.setViewModelFromServiceModel(flightInfo.craftInfoModel);
                }
                // 设置飞机舒适度信息
                if (null != flightInfo.comfortInfoList)
                {
                    // The field then refers to the same list object as the service bean, so
                    // changes made through either one are seen by both.
                    comfortInfoList = flightInfo.comfortInfoList;
                }

                if (null != flightInfo.basicInfoModel)
                {
                    airlineName4Display = flightInfo.basicInfoModel.airlineShortName;
                    flightNo = flightInfo.basicInfoModel.flightNo;
                    airlineCode = flightInfo.basicInfoModel.airlineCode;

                }
                if (null != flightInfo.departAirportInfoModel)
                {
                    // Terminal, city code and airport code below are copied even when the airport
                    // lookup fails. In that case the codes are filled while the display names keep
                    // their prior values.
                    CityModel airport = FlightDBUtils.getFlightCityModelByStr(4, flightInfo.departAirportInfoModel.airportCode);

                    if (airport != null)
                    {
                        departureAirport4Display = airport.airportName.replace("国际", "");
                        departureAirportShortName = airport.airportName.replace("国际", "").replace("机场", "");

                    }
                    departureTerminal4Display = flightInfo.departAirportInfoModel.buildingShortName;
                    departCityCode = flightInfo.departAirportInfoModel.cityCode;
                    departureAirportCode = flightInfo.departAirportInfoModel.airportCode;
                }
                if (null != flightInfo.arriveAirportInfoModel)
                {
                    CityModel airport = FlightDBUtils.getFlightCityModelByStr(4, flightInfo.arriveAirportInfoModel.airportCode);

                    if (airport != null)
                    {
                        arrivalAirport4Display = airport.airportName.replace("国际", "");
                        arrivalAirportShortName = airport.airportName.replace("国际", "").replace("机场", "");

                    }
                    arrivalTerminal4Display = flightInfo.arriveAirportInfoModel.buildingShortName;
                    arriveCityCode = flightInfo.arriveAirportInfoModel.cityCode;
                    arrivalAirportCode = flightInfo.arriveAirportInfoModel.airportCode;
                }
                if (null != flightInfo.dateInfoModel)
                {
                    // The raw departure and arrival strings are kept as they are, and each display
                    // field is derived from them: month-day text, time text and weekday name.
                    departDateTime = flightInfo.dateInfoModel.departDate;
                    arriveDateTime = flightInfo.dateInfoModel.arriveDate;
                    departureDate4Display = FlightCommUtil.getMMDDFromDateString(flightInfo.dateInfoModel.departDate);
                    arrivalDate4Display = FlightCommUtil.getMMDDFromDateString(flightInfo.dateInfoModel.arriveDate);
                    departureTime4Display = DateUtil.formatTime(flightInfo.dateInfoModel.departDate);
                    arrivalTime4Display = DateUtil.formatTime(flightInfo.dateInfoModel.arriveDate);
                    departureWeek4Display = DateUtil.getWeekName(DateUtil.toCalendar(flightInfo.dateInfoModel.departDate));
                    arrivalWeek4Display = DateUtil.getWeekName(DateUtil.toCalendar(flightInfo.dateInfoModel.arriveDate));
                    // Only bit 0 of flightStatus is tested: a status of 3 sets the delay flag,
                    // while 2 clears it.
                    isDelayStatus = (flightInfo.dateInfoModel.flightStatus & 1) == 1;
                    // Any other plan time is formatted with the same time helper used for the
                    // departure and arrival times.
                    if (flightInfo.dateInfoModel.planDepartTime.startsWith("1970"))
                    {
                        planDepartTime = "未知";
                    }
                    else
                    {
                        planDepartTime = DateUtil.formatTime(flightInfo.dateInfoModel.planDepartTime);
                    }
                    // The rate string is kept unchanged only if it parses to a value above 0 and
                    // at most 100. "95.5" is shown, while "0" or "120" leaves the field at its
                    // prior value, which is empty by default.
                    float rate = StringUtil.toFloat(flightInfo.dateInfoModel.punctualityRate);
                    if (rate > 0 && rate <= 100)
                    {
                        punctualityRate4Display = flightInfo.dateInfoModel.punctualityRate;
                    }
                }
                if (null != flightInfo.stopInfoModel && flightInfo.stopInfoModel.isStop)
                {

                    // Only the first stop city is shown. It is looked up with kind 3 and its city
                    // name, not its airport name, is used. A failed lookup leaves the stop text
                    // unchanged.
                    if (flightInfo.stopInfoModel.cityList != null && flightInfo.stopInfoModel.cityList.size() > 0)
                    {
                        CityModel stopAirport = FlightDBUtils.getFlightCityModelByStr(3, flightInfo.stopInfoModel.cityList.get(0).airportCode);
                        if (null != stopAirport)
                        {
                            // 经停**
                            stopInfo4Display = "经停" + stopAirport.cityName;
                        }
                    }
                }
            }

            // 判断是否飞入藏区
            isTibetFlight = isFlightStepInTibet(model.flightList);
        }
    }
}
