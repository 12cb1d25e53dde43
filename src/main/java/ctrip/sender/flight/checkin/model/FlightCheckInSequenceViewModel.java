/*
 * Converts one flight segment from a service model into a row for the check-in flight list. It
 * copies flight number, check-in flag, message, airports, passenger and ticket. It then formats
 * the departure time, looks up airport names with the text "国际" stripped, and takes the airline
 * code from the flight number to look up the airline names.
 */
package ctrip.sender.flight.checkin.model;

import ctrip.business.ViewModel;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.model.FlightSegmentInformationModel;
import ctrip.business.viewmodel.AirlineModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

public class FlightCheckInSequenceViewModel extends ViewModel{
    public String flightNo = "";
    public String airlineName = "";
    public String airlineShortName = "";
    public String departDate = "";
    public String departTime = "";
    public String departAirportName = "";
    public String arriveAirportName = "";
    public String airlineCode = "";         // 航司代码
    public String departDateTime = "";      // 航班起飞完整时间
    public String departAirportCode = "";   // 航班起飞机场三字码
    public String arriveAirportCode = "";
    public boolean canCheckIn;              // 判断能否支持值机


    public String passengerName = "";
    public String ticketNo = "";

    /**
     * Has no default, so it stays null until a non-null service model is applied.
     */
    public String reasonStr;

    public void setViewModelFromServiceModel(FlightSegmentInformationModel serviceModel){
        if(serviceModel != null){
            this.flightNo = serviceModel.flightNo;
            this.canCheckIn = serviceModel.isCanCheckIn;
            this.reasonStr = serviceModel.resultMessage;

            this.departAirportCode = serviceModel.departAirportCode;
            this.arriveAirportCode = serviceModel.arriveAirportCode;

            this.passengerName = serviceModel.passengerName;
            this.ticketNo = serviceModel.ticketNo;

            // Only departure strings of at least 14 characters are formatted. Shorter values leave
            // all three departure fields empty.
            if(serviceModel.departDate.length() >= 14){
                this.departDateTime = serviceModel.departDate;
                this.departDate = DateUtil.formatDate(serviceModel.departDate);
                this.departTime = DateUtil.formatTime(serviceModel.departDate);
            }

            // 4: 按机场查询
            CityModel departAirport = FlightDBUtils.getWorldFlightCityModelByStr(4, departAirportCode);
            CityModel arriveAirport = FlightDBUtils.getWorldFlightCityModelByStr(4, arriveAirportCode);

            if(departAirport != null && !(StringUtil.isEmpty(departAirport.airportName))){
                departAirportName = departAirport.airportName;
                // Every occurrence of "国际" is removed from the looked-up name, and the shortened
                // name is what gets displayed.
                departAirportName = departAirportName.replace("国际","");
            }
            if(arriveAirport != null && !(StringUtil.isEmpty(arriveAirport.airportName))){
                arriveAirportName = arriveAirport.airportName;
                arriveAirportName = arriveAirportName.replace("国际","");
            }

            // The airline code is the first two characters of the flight number; for example
            // "AB1234" gives "AB". A number shorter than two characters leaves airlineCode
            // unchanged.
            if(this.flightNo.length() > 1){
                this.airlineCode = this.flightNo.substring(0,2);
            }

            // Must run after the airline code is derived, since the lookup is keyed by it.
            AirlineModel airlineModel = FlightDBUtils.getAirlineNameByCode(airlineCode);
            airlineName = airlineModel.airlineName;
            airlineShortName = airlineModel.airlineNameShort;
        }
    }

}
