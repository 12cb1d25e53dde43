/*
 * Turns one flight segment's service data into display strings for a detail view, and accepts
 * either the international or the public detail model. The two branches apply the same mapping:
 * airline, craft and craft images, airports, terminals, cities, dates and times, cross-day suffix,
 * first stop, journey time and operating carrier. The constructor starts every string field empty,
 * so any field a branch skips, or fills only under a condition, shows as empty rather than null.
 * Craft images are appended to a list the constructor creates, so each call adds more entries to
 * the same list.
 */
package ctrip.sender.flight.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.flight.FlightCommUtil;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flightCommon.model.FlightBasicImageModel;
import ctrip.business.flightCommon.model.FlightPublicDetailInformationModel;
import ctrip.business.flightCommon.model.FlightStopCityInformationModel;
import ctrip.business.intFlight.model.FlightIntlDetailInformationModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.common.model.FlightCraftViewModel;

import java.util.ArrayList;

public class IntlFlightSegmentDetailViewModel extends ViewModel
{
	//航空公司名称
	public String airlineName4Display;
	
	//航班号
	public String flightNo;
	
	//飞机信息
	public FlightCraftViewModel flightCraftInfoModel;
	
	//飞机的精彩机型照片
	public ArrayList<CraftImageViewModel> flightCraftImageList;
	
	//出发机场信息
	public String departureAirport4Display;
	
	//出发机场代码
	public String departureAirportCode;
	
	//到达机场信息
	public String arrivalAirport4Display;
	
	//到达机场代码
	public String arrivalAirportCode;
	
	//出发航站信息
	public String departureTerminal4Display;
	
	//到达航站信息
	public String arrivalTerminal4Display;
	
	//起飞日期
	public String departureDate4Display;
	
	//到达日期
	public String arrivalDate4Display;
	
	//起飞时间
	public String departureTime4Display;
	
	//到达时间
	public String arrivalTime4Display;
	
	//起飞日期 - 星期
	public String departWeek4Display;
	
	//到达日期 - 星期
	public String arriveWeek4Display;
	
	//经停信息
	public String stopInfo4Display;
	
    //经停机场
    public String stopInfoAirport;
	
	//经停时间
	public String stopInfoTime;
	
    //是否经停
    public boolean isStop;
	
	//飞行时间
	public String flightTime4Display; 
    /**
     * Raw journey time in minutes, kept next to flightTime4Display; both come from
     * dateInfoModel.journeyTime.
     */
    public int flightTime;
    
    //联程信息
    public boolean isConnectingFlight;
	
	//联程等待信息
	public String connectingFlightInfo;
	
	//联程等待时间
	public String standingTime4Display;
	
	//carrier信息
    public String carrierInfo;

    //航空公司代码
    public String airlineCode;
    
    //起飞具体时间
    public String departDateTime;
    
    //达到具体时间
    public String arriveDateTime;
    
    //起飞城市
    public String departCityCode;
    
    //到达城市
    public String arriveCityCode;
    
    //跨天
    public String crossDay;
	
	/**
	 * Starts all display strings empty and creates the craft model and image list, which
	 * setViewModelFromServiceModel fills and appends to. isConnectingFlight, connectingFlightInfo
	 * and standingTime4Display are not set by the mapping below, so they keep these starting
	 * values.
	 */
	public IntlFlightSegmentDetailViewModel()
	{
		airlineName4Display = "";
		flightNo = "";
		flightCraftInfoModel = new FlightCraftViewModel();
		flightCraftImageList = new ArrayList<CraftImageViewModel>();
		departureAirport4Display = "";
		departureAirportCode = "";
		arrivalAirport4Display = "";
		arrivalAirportCode = "";
		departureTerminal4Display = "";
		arrivalTerminal4Display = "";
		departureDate4Display = "";
		arrivalDate4Display = "";
		departureTime4Display = "";
		arrivalTime4Display = "";
		departWeek4Display = "";
		arriveWeek4Display = "";
		stopInfo4Display = "";
		stopInfoAirport = "";
		stopInfoTime = "";
        isStop = false;
		flightTime4Display = "";
		flightTime = 0;
        isConnectingFlight = false;
		connectingFlightInfo = "";
        standingTime4Display = "";
        carrierInfo = "";
        airlineCode = "";
        departDateTime = "";
        arriveDateTime = "";
        departCityCode = "";
        arriveCityCode = "";
		crossDay="";
	}
	
	/**
	 * Only the two detail model types are handled; any other bean leaves the instance unchanged.
	 * The two branches hold the same steps, so a change to one mapping usually needs the same
	 * change in the other.
	 */
	public void setViewModelFromServiceModel(CtripBusinessBean serviceModel)
	{
		if (serviceModel instanceof FlightIntlDetailInformationModel) 
		{
			FlightIntlDetailInformationModel model = (FlightIntlDetailInformationModel)serviceModel;
			//航空公司名称赋值
			this.airlineName4Display = model.basicInfoModel.airlineShortName;
			//航班号赋值
			this.flightNo = model.basicInfoModel.flightNo;
            //airlineCode
            this.airlineCode = model.basicInfoModel.airlineCode;
			//飞机信息赋值
			this.flightCraftInfoModel.setViewModelFromServiceModel(model.craftInfoModel);
			//机型介绍赋值
			for (FlightBasicImageModel craftImageModel : model.craftInfoModel.craftImageList)
			{
                // Each source image becomes a new view entry appended to flightCraftImageList; the
                // list is never cleared, so a second call on this instance adds the images again.
                CraftImageViewModel craftImageViewModel = new CraftImageViewModel();
				craftImageViewModel.smallImgUrl = craftImageModel.smallUrl;
				craftImageViewModel.largeImgeUrl = craftImageModel.largeUrl;
				craftImageViewModel.imgDesc = craftImageModel.imageDescription;
				this.flightCraftImageList.add(craftImageViewModel);
			}
			
			//起飞和到达机场赋值
			this.departureAirport4Display = model.departAirportInfoModel.airportShortName;
			this.arrivalAirport4Display = model.arriveAirportInfoModel.airportShortName;
			this.departureAirportCode = model.departAirportInfoModel.airportCode;
			this.arrivalAirportCode = model.arriveAirportInfoModel.airportCode;
			//起飞和到达航站赋值
			this.departureTerminal4Display = model.departAirportInfoModel.buildingShortName;
			this.arrivalTerminal4Display = model.arriveAirportInfoModel.buildingShortName;
            //起飞和到达城市赋值
            this.departCityCode = model.departAirportInfoModel.cityCode;
            this.arriveCityCode = model.arriveAirportInfoModel.cityCode;
			
			//起飞和到达时间赋值
            String departDate = model.dateInfoModel.departDate;
            String arriveDate = model.dateInfoModel.arriveDate;
			this.departDateTime = departDate;
			this.arriveDateTime = arriveDate;
			
			// A positive day count gives a suffix with a trailing space, e.g. dayCount 1 gives
			// "+1天 "; zero or a negative count clears it.
			if(model.dateInfoModel.dayCount>0)
			{
				this.crossDay = "+"+model.dateInfoModel.dayCount+"天 ";
			}
			else
			{
				this.crossDay="";
			}
			
			// Keeps only characters 5 to 9 of the format-7 text, and only when that text has at
			// least 10 characters; otherwise departureDate4Display keeps its earlier value.
			String d=DateUtil.formatCalendar(DateUtil.toCalendar(departDate),7); 
			if(!StringUtil.isEmpty(d))
			{
				if(d.length()>=10)
				{
					this.departureDate4Display=d.substring(5,10);
				}
			}
			// Reads hour and minute from characters 8–9 and 10–11 of the raw date, e.g. characters
			// 8–11 "0930" give "09:30"; a null or shorter value leaves the time unchanged.
			if (departDate != null && departDate.length() >= 12)
				this.departureTime4Display =departDate.substring(8, 10) + ":" + departDate.substring(10, 12);
			this.departWeek4Display = FlightCommUtil.getWeekDayByDate(departDate);
			
			// Unlike the departure date, the arrival date is stored whole in format 11 with no
			// trimming.
			this.arrivalDate4Display = DateUtil
					.formatCalendar(DateUtil.toCalendar(arriveDate),
							11);
			if (arriveDate != null && arriveDate.length() >= 12)
				this.arrivalTime4Display = arriveDate.substring(8, 10) + ":" + arriveDate.substring(10, 12);
			this.arriveWeek4Display = FlightCommUtil.getWeekDayByDate(arriveDate);
			
			//经停信息赋值
			if(model.stopInfoModel.isStop && model.stopInfoModel.cityList.size() > 0)
			{
				FlightStopCityInformationModel stopCityInfo = model.stopInfoModel.cityList.get(0);
				// Looks up the stop city by its airport code; the name and airport are set only
				// when a city is found and its name is not null.
				CityModel stopCity = FlightDBUtils.getWorldFlightCityModelByStr(4, stopCityInfo.airportCode);
				if (stopCity != null)
				{
					String cityName = stopCity.cityName;
					if (cityName != null)
					{
						this.stopInfo4Display = cityName;
						this.stopInfoAirport =  stopCity.airportName;
					}
				}
				
                // isStop is set even when the lookup fails, so a stop can be flagged while
                // stopInfo4Display is still empty.
                this.isStop = true;
				// A stop time of zero or less leaves stopInfoTime empty; otherwise the minutes are
				// converted and prefixed with "经停".
				if(stopCityInfo.stopTime > 0)
				{
					this.stopInfoTime = "经停" + FlightCommUtil.convertMinutesToTimeStr2(stopCityInfo.stopTime);
				}
			}
			
			//飞行时间赋值
			String journeyTime = FlightCommUtil.convertMinutesToTimeStr2(model.dateInfoModel.journeyTime);
			// The formatted journey time replaces the display string only when the conversion
			// returns text, while flightTime below always takes the raw minutes.
			if(journeyTime != null && journeyTime.length() > 0)
			{
				this.flightTime4Display = journeyTime;
			}
			this.flightTime = model.dateInfoModel.journeyTime;
			
			//carrier info格式化
			if (model.basicInfoModel.carrierFlightNo != null && model.basicInfoModel.carrierFlightNo.length() > 0) 
			{
				this.carrierInfo = "(实际承运:"+model.basicInfoModel.carrierFlightNo+")";
			}
			else if (model.basicInfoModel.carrierAirlineShortName != null && model.basicInfoModel.carrierAirlineShortName.length() > 0) 
			{
				this.carrierInfo = "(实际承运:"+model.basicInfoModel.carrierAirlineShortName+")";
			}
		}
		else if (serviceModel instanceof FlightPublicDetailInformationModel)
		{
			

			// Same mapping as the international branch, except that flightTime is stored before
			// the formatted journey time is checked; the order does not change the result.
			FlightPublicDetailInformationModel model = (FlightPublicDetailInformationModel) serviceModel;
			// 航空公司名称赋值
			this.airlineName4Display = model.basicInfoModel.airlineShortName;
			// 航班号赋值
			this.flightNo = model.basicInfoModel.flightNo;
			// airlineCode
			this.airlineCode = model.basicInfoModel.airlineCode;
			// 飞机信息赋值
			this.flightCraftInfoModel
					.setViewModelFromServiceModel(model.craftInfoModel);
			// 机型介绍赋值
			for (FlightBasicImageModel craftImageModel : model.craftInfoModel.craftImageList) 
			{
				CraftImageViewModel craftImageViewModel = new CraftImageViewModel();
				craftImageViewModel.smallImgUrl = craftImageModel.smallUrl;
				craftImageViewModel.largeImgeUrl = craftImageModel.largeUrl;
				craftImageViewModel.imgDesc = craftImageModel.imageDescription;
				this.flightCraftImageList.add(craftImageViewModel);
			}

			// 起飞和到达机场赋值
			this.departureAirport4Display = model.departAirportInfoModel.airportShortName;
			this.arrivalAirport4Display = model.arriveAirportInfoModel.airportShortName;
			this.departureAirportCode = model.departAirportInfoModel.airportCode;
			this.arrivalAirportCode = model.arriveAirportInfoModel.airportCode;
			// 起飞和到达航站赋值
			this.departureTerminal4Display = model.departAirportInfoModel.buildingShortName;
			this.arrivalTerminal4Display = model.arriveAirportInfoModel.buildingShortName;
			// 起飞和到达城市赋值
			this.departCityCode = model.departAirportInfoModel.cityCode;
			this.arriveCityCode = model.arriveAirportInfoModel.cityCode;

			// 起飞和到达时间赋值
			String departDate = model.dateInfoModel.departDate;
			String arriveDate = model.dateInfoModel.arriveDate;
			this.departDateTime = departDate;
			this.arriveDateTime = arriveDate;

			if (model.dateInfoModel.dayCount > 0) 
			{
				this.crossDay = "+" + model.dateInfoModel.dayCount + "天 ";
			}
			else 
			{
				this.crossDay = "";
			}

			String d = DateUtil.formatCalendar(DateUtil.toCalendar(departDate),
					7);
			if (!StringUtil.isEmpty(d)) 
			{
				if (d.length() >= 10) 
				{
					this.departureDate4Display = d.substring(5, 10);
				}
			}
			if (departDate != null && departDate.length() >= 12)
				this.departureTime4Display = departDate.substring(8, 10) + ":"
						+ departDate.substring(10, 12);
			this.departWeek4Display = FlightCommUtil.getWeekDayByDate(departDate);

			this.arrivalDate4Display = DateUtil.formatCalendar(DateUtil.toCalendar(arriveDate),
					11);
			if (arriveDate != null && arriveDate.length() >= 12)
				this.arrivalTime4Display = arriveDate.substring(8, 10) + ":"
						+ arriveDate.substring(10, 12);
			this.arriveWeek4Display = FlightCommUtil.getWeekDayByDate(arriveDate);


			// 经停信息赋值
			if (model.stopInfoModel.isStop&& model.stopInfoModel.cityList.size() > 0) 
			{
				FlightStopCityInformationModel stopCityInfo = model.stopInfoModel.cityList.get(0);
				CityModel stopCity = FlightDBUtils.getWorldFlightCityModelByStr(4,stopCityInfo.airportCode);
				if (stopCity != null) 
				{
					String cityName = stopCity.cityName;
					if (cityName != null) 
					{
						this.stopInfo4Display = cityName;
						this.stopInfoAirport = stopCity.airportName;
					}
				}
				this.isStop = true;
				if (stopCityInfo.stopTime > 0) 
				{
					this.stopInfoTime = "经停"
							+ FlightCommUtil.convertMinutesToTimeStr2(stopCityInfo.stopTime);
				}
			}
			
			// 飞行时间赋值
			String journeyTime = FlightCommUtil
					.convertMinutesToTimeStr2(model.dateInfoModel.journeyTime);
			this.flightTime = model.dateInfoModel.journeyTime;
			if (journeyTime != null && journeyTime.length() > 0)
			{
				this.flightTime4Display = journeyTime;
			}

			// carrier info格式化
			if (model.basicInfoModel.carrierFlightNo != null&& model.basicInfoModel.carrierFlightNo.length() > 0)
			{
				this.carrierInfo = "(实际承运:"+model.basicInfoModel.carrierFlightNo + ")";
			}
			else if (model.basicInfoModel.carrierAirlineShortName != null&& model.basicInfoModel.carrierAirlineShortName.length() > 0)
			{
				this.carrierInfo = "(实际承运:"+model.basicInfoModel.carrierAirlineShortName + ")";
			}
            
		}
	}
}
