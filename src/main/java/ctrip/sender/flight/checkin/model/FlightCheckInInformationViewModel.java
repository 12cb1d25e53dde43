/*
 * Builds the check-in page model for one flight from a service model. It copies the flight and
 * airport fields, resolves airline, city and airport names through local lookups, and formats
 * departure and arrival times. It then creates one passenger view model per service passenger,
 * handing each the flight-level controlStatus. Two flags are derived from those passengers: one
 * for the seat-selection button and one for whether anyone can still check in.
 */
package ctrip.sender.flight.checkin.model;

import ctrip.business.ViewModel;
import ctrip.business.enumclass.FlightBookSeatCheckInStatusTypeEnum;
import ctrip.business.enumclass.FlightCancelCheckInAuthCodeTypeEnum;
import ctrip.business.enumclass.FlightCheckInStatusTypeEnum;
import ctrip.business.enumclass.FlightClassGradeEnum;
import ctrip.business.flight.FlightCommUtil;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.model.FlightCheckInInformationModel;
import ctrip.business.flight.model.FlightCheckInPassengerInformationModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.enumclass.CheckInBinTypeEnum;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class FlightCheckInInformationViewModel extends ViewModel{
    public String flightNo = "";                                                                    // 航班号
    public String unSupportMsg = "";                                                                // 不支持提示语
    public ArrayList<FlightCheckInPassengerInformationViewModel> passengerList = new ArrayList<>(); // 乘机人列表
    public String airlineCode = "";                                                                 // 航司代码

    public String departDateTime = "";                                                              // 起飞完整时间
    public String arriveDateTime = "";                                                              // 到达完整时间
    public String departAirportCode = "";                                                           // 起飞机场三字码
    public String arriveAirportCode = "";
    public String airlineName = "";
    public String airlineShortName = "";
    public String departCityName = "";                                                              // 起飞城市
    public String arriveCityName = "";
    public String departDate = "";
    public String departTime = "";
    public String arriveDate = "";
    public String arriveTime = "";
    public String classGradeName = "";
    public String departAirportName = "";
    public String arriveAirportName = "";
    public String departAirportShortName = "";
    public String arriveAirportShortName = "";
    public String departTerminal = "";                                                              // 起飞航站楼
    public String arriveTerminal = "";                                                              // 到达航站楼

    /**
     * Set only when controlStatus is SupportSeat and at least one passenger has bookStatus
     * NoHaveSeat; otherwise it keeps its default of false.
     */
    public boolean showSeatSelectItem;                                                              //是否显示自选座位
    /**
     * True when any passenger ended up with the CHECKIN_BTN_CHECK button, which happens only under
     * SupportCheckIn with a HaveSeat, NoHaveSeat or HaveInSeat booking status.
     */
    public boolean isCheckInOpen;                                                                   //是否有乘机人可值机

    /**
     * Copied unchanged from the service model's authType.
     */
    public FlightCancelCheckInAuthCodeTypeEnum authType = FlightCancelCheckInAuthCodeTypeEnum.NULL;
    public long orderId = 0;                                                                        // 订单ID

    //-------------    种类判断    -------------------------
    public FlightCheckInStatusTypeEnum controlStatus = FlightCheckInStatusTypeEnum.NULL;

    /**
     * A null service model leaves every field at its default. Otherwise departDate, arriveDate and
     * passengerList on the model are read directly.
     */
    public void setViewModelFromServiceModel(FlightCheckInInformationModel serviceModel){
        if(serviceModel != null){
            this.orderId = serviceModel.orderID;
            this.flightNo = serviceModel.flightNo;
            this.airlineCode = serviceModel.airlineCode;
            this.departAirportCode = serviceModel.departAirportCode;
            this.arriveAirportCode = serviceModel.arriveAirportCode;
            this.classGradeName = serviceModel.classForDisplay;
            this.departAirportShortName = serviceModel.departAirportShortName;
            this.arriveAirportShortName = serviceModel.arriveAirportShortName;

            this.departTerminal = serviceModel.departAirportBuilding;
            this.arriveTerminal = serviceModel.arriveAirportBuilding;
            this.controlStatus = serviceModel.checkInStatus;
            this.unSupportMsg = serviceModel.resultMessage;

            this.authType = serviceModel.authType;

            // Both names come from the same lookup keyed by the airlineCode copied above, so that
            // copy has to happen first.
            this.airlineName = FlightDBUtils.getAirlineNameByCode(airlineCode).airlineName;
            this.airlineShortName = FlightDBUtils.getAirlineNameByCode(airlineCode).airlineNameShort;

            String departCityCode = serviceModel.departCityCode;
            String arriveCityCode = serviceModel.arriveCityCode;

            // 3: 按城市查询, 4: 按机场查询
            CityModel departCityModel = FlightDBUtils.getWorldFlightCityModelByStr(3, departCityCode);
            CityModel departAirportModel = FlightDBUtils.getWorldFlightCityModelByStr(4, departAirportCode);

            // A name is filled only when the lookup returns a model with a non-empty name.
            // Otherwise the field keeps its current value, which is an empty string on a fresh
            // instance.
            if(departCityModel != null && !StringUtil.isEmpty(departCityModel.cityName)){
                this.departCityName = departCityModel.cityName;
            }

            if(departAirportModel != null && !StringUtil.isEmpty(departAirportModel.airportName)){
                this.departAirportName = departAirportModel.airportName;
            }

            CityModel arriveCityModel = FlightDBUtils.getWorldFlightCityModelByStr(3, arriveCityCode);
            CityModel arriveAirportModel = FlightDBUtils.getWorldFlightCityModelByStr(4, arriveAirportCode);

            if(arriveCityModel != null && !StringUtil.isEmpty(arriveCityModel.cityName)){
                this.arriveCityName = arriveCityModel.cityName;
            }

            if(arriveAirportModel != null && !StringUtil.isEmpty(arriveAirportModel.airportName)){
                this.arriveAirportName = arriveAirportModel.airportName;
            }

            //----------     航班起飞完整时间+飞机到达完整时间    ----------
            if(serviceModel.departDate.length() >= 14){
                // Only values of at least 14 characters are parsed; anything shorter leaves
                // departDateTime, departDate and departTime empty. The date text is the style-11
                // format, a space, then the day label from DateUtil.
                this.departDateTime = serviceModel.departDate;
                Calendar departTimeCalendar = DateUtil.toCalendar(serviceModel.departDate);
                this.departDate = DateUtil.formatCalendar(departTimeCalendar, 11) + " " + DateUtil.getDayLabel(departTimeCalendar);
                this.departTime = DateUtil.formatCalendar(departTimeCalendar, 13);
            }
            // Arrival follows the same 14-character rule. In addition, a value equal to the
            // literal compared here is skipped, so all three arrival fields stay empty for it.
            if(serviceModel.arriveDate.length() >= 14 && !("00010101000000".equals(serviceModel.arriveDate))){
                this.arriveDateTime = serviceModel.arriveDate;
                Calendar arriveCalendar = DateUtil.toCalendar(serviceModel.arriveDate);
                this.arriveDate = DateUtil.formatCalendar(arriveCalendar, 11) + " " + DateUtil.getDayLabel(arriveCalendar);
                this.arriveTime = DateUtil.formatCalendar(arriveCalendar, 13);
            }

            for(FlightCheckInPassengerInformationModel passenger : serviceModel.passengerList){
                FlightCheckInPassengerInformationViewModel passengerViewModel = new FlightCheckInPassengerInformationViewModel();
                // controlStatus must be set before setViewModelFromServiceModel runs. That call
                // ends in getContentMsgAndShowBtnType, which picks the button and message from
                // controlStatus.
                passengerViewModel.controlStatus = this.controlStatus;
                passengerViewModel.setViewModelFromServiceModel(passenger);
                // Passengers are appended to the existing list, which is empty only on a fresh
                // instance.
                this.passengerList.add(passengerViewModel);
            }

            // The loop stops at the first passenger with NoHaveSeat; null entries are skipped.
            if(this.controlStatus == FlightCheckInStatusTypeEnum.SupportSeat){  //仅仅选座时，右上角存在自选座位按钮
                for (FlightCheckInPassengerInformationViewModel passengerViewModel : this.passengerList) {
                    if (passengerViewModel != null && passengerViewModel.bookStatus == FlightBookSeatCheckInStatusTypeEnum.NoHaveSeat) {
                        this.showSeatSelectItem = true;
                        break;
                    }
                }
            }

            // The loop stops at the first passenger showing the check-in button.
            for(FlightCheckInPassengerInformationViewModel passengerViewModel: this.passengerList){
                if(passengerViewModel != null && passengerViewModel.showBtnType == CheckInBinTypeEnum.CHECKIN_BTN_CHECK){
                    this.isCheckInOpen = true;
                    break;
                }
            }
        }
    }

    /**
     * Joins the service model's display class text with a grade label for Y, S, C or F. Any other
     * grade adds nothing, and an empty display text contributes nothing. For example, an empty
     * classForDisplay with grade Y returns only the label FlightCommUtil gives for "Y". The model
     * is dereferenced directly, so it must not be null.
     */
    public String getClassNameForDisplayWithServiceModel(FlightCheckInInformationModel serviceModel){
        String name = "";
        if(!(StringUtil.isEmpty(serviceModel.classForDisplay))){
            name = serviceModel.classForDisplay;
        }

        String grade = "";
        if(serviceModel.classGrade == FlightClassGradeEnum.Y){
            grade = FlightCommUtil.getClassGradeFromFlightClass("Y");
        }else if(serviceModel.classGrade == FlightClassGradeEnum.S){
            grade = FlightCommUtil.getClassGradeFromFlightClass("S");
        }else if(serviceModel.classGrade == FlightClassGradeEnum.C){
            grade = FlightCommUtil.getClassGradeFromFlightClass("C");
        }else if(serviceModel.classGrade == FlightClassGradeEnum.F){
            grade = FlightCommUtil.getClassGradeFromFlightClass("F");
        }

        return name + grade;
    }


}
