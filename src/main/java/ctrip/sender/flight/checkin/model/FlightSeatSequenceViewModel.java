/*
 * Turns one flight's seat-booking service model into display fields. Route names come from the
 * local flight database, and date and time strings are formatted. It also works out a signed day
 * offset between departure and arrival, maps the booking status, and builds lists of booked seats
 * and passenger names. A single call to setViewModelFromServiceModel fills the object, and a null
 * input leaves every field as it was. The seat list and the name list are replaced with new lists
 * on each call, so repeated calls never accumulate entries.
 */
package ctrip.sender.flight.checkin.model;

import ctrip.business.ViewModel;
import ctrip.business.enumclass.BookSeatStatusEnumItemEnum;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.model.FlightSeatBookInformationModel;
import ctrip.business.flight.model.FlightSeatBookedInformationModel;
import ctrip.business.flight.model.SeatBookedPassengerInformationModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.enumclass.BookSeatStatusEnum;
import ctrip.enumclass.SeatBookSourceEnum;
import ctrip.foundation.util.DateUtil;
import ctrip.sender.flight.common.model.FlightSeatBookedInformationViewModel;

import java.util.ArrayList;

public class FlightSeatSequenceViewModel extends ViewModel {
    public long orderID = 0;
    public String flightNo = "";
    public String airlineShortName = "";
    public String departCityName = "";
    public String arriveCityName = "";
    public String departDate = "";
    public String departTime = "";
    public String arriveTime = "";
    public String seatErrorMessage = "";
    /**
     * Starts as BOOK_UNCHOOSE, the same value the mapping below gives for NoSeat and for any
     * status it does not match.
     */
    public BookSeatStatusEnum bookSeatStatus = BookSeatStatusEnum.BOOK_UNCHOOSE;
    public ArrayList<FlightSeatBookedInformationViewModel> seatBookedInfoList = new ArrayList<>();
    public ArrayList<String> unBookedPassengerList = new ArrayList<>();
    /**
     * Stays empty when departure and arrival give a zero day difference; otherwise holds a signed
     * count such as "+1" or "-1".
     */
    public String crossDay = "";
    /**
     * Set from the first booked seat only, so it keeps its prior value when the service returns no
     * booked seats.
     */
    public SeatBookSourceEnum bookSource = SeatBookSourceEnum.SEAT_BOOK_FROM_MOBILE;
    public String classGrade = "";

    public void setViewModelFromServiceModel(FlightSeatBookInformationModel serviceModel) {
        if (null == serviceModel) {
            return;
        }

        this.orderID = serviceModel.orderID;
        this.flightNo = serviceModel.flightNo;
        this.airlineShortName = FlightDBUtils.getAirlineNameByCode(serviceModel.airlineCode).airlineNameShort;

        // Both cities are looked up with the same first argument, 3; a null lookup result leaves
        // that city name unchanged rather than blanking it.
        CityModel departCityModel = FlightDBUtils.getWorldFlightCityModelByStr(3, serviceModel.departCityCode);
        CityModel arriveCityModel = FlightDBUtils.getWorldFlightCityModelByStr(3, serviceModel.arriveCityCode);

        if (null != departCityModel) {
            this.departCityName = departCityModel.cityName;
        }
        if (null != arriveCityModel) {
            this.arriveCityName = arriveCityModel.cityName;
        }
        // The length guards pick what can be formatted: an 8-character value yields only the date,
        // and a 14-character value also yields the time. Shorter strings leave the previous text
        // in place.
        if (serviceModel.departDate.length() >= 8) {
            this.departDate = DateUtil.formatDate(serviceModel.departDate);
        }
        if (serviceModel.departDate.length() >= 14) {
            this.departTime = DateUtil.formatTime(serviceModel.departDate);
        }
        if (serviceModel.arriveDate.length() >= 14) {
            this.arriveTime = DateUtil.formatTime(serviceModel.arriveDate);
        }

        // 计算乘机安排跨几天
        int arriveToDepartDay = (int) DateUtil.compareCalendar(serviceModel.arriveDate, serviceModel.departDate, 2) / 86400000;
        // The comparison result is cast to int and then divided by 86400000, the milliseconds in a
        // day, and integer division truncates toward zero. For example, a 30-hour gap gives 1
        // ("+1"), while a 20-hour gap gives 0 and leaves crossDay untouched.
        if (arriveToDepartDay > 0) {
            this.crossDay = "+" + arriveToDepartDay;
        } else if (arriveToDepartDay < 0) {
            this.crossDay = "" + arriveToDepartDay;
        }

        this.seatErrorMessage = serviceModel.seatErrorMessage;
        this.classGrade = serviceModel.classForDisplay;

        // NoSupportSeat maps to BOOK_UNSUPPORT and HaveSeat to BOOK_ALREADY; NoSeat and every
        // other value fall back to BOOK_UNCHOOSE.
        if (serviceModel.bookSeatStatus == BookSeatStatusEnumItemEnum.NoSupportSeat) {
            this.bookSeatStatus = BookSeatStatusEnum.BOOK_UNSUPPORT;
        } else if (serviceModel.bookSeatStatus == BookSeatStatusEnumItemEnum.HaveSeat) {
            this.bookSeatStatus = BookSeatStatusEnum.BOOK_ALREADY;
        } else if (serviceModel.bookSeatStatus == BookSeatStatusEnumItemEnum.NoSeat) {
            this.bookSeatStatus = BookSeatStatusEnum.BOOK_UNCHOOSE;
        } else{
            this.bookSeatStatus = BookSeatStatusEnum.BOOK_UNCHOOSE;
        }

        // 已选座信息
        this.seatBookedInfoList = new ArrayList<>();
        FlightSeatBookedInformationViewModel bookInfo;
        // A bookSeatSource of 1 on the first entry means mobile, and any other value means other.
        // The conversion loop is nested inside this size check, so an empty service list leaves
        // seatBookedInfoList as the new empty list.
        if (serviceModel.seatBookedInfoList.size() > 0) {
            if(serviceModel.seatBookedInfoList.get(0).bookSeatSource == 1) {
                this.bookSource = SeatBookSourceEnum.SEAT_BOOK_FROM_MOBILE;
            } else {
                this.bookSource = SeatBookSourceEnum.SEAT_BOOK_FROM_OTHER;
            }

        for (FlightSeatBookedInformationModel bookInfoModel : serviceModel.seatBookedInfoList) {
            bookInfo = new FlightSeatBookedInformationViewModel();
            bookInfo.setViewModelFromServiceModel(bookInfoModel);
            this.seatBookedInfoList.add(bookInfo);
        }
        }

        // 未选座乘机人
        this.unBookedPassengerList = new ArrayList<>();
        // Copies each passengerName from seatBookedPassengerList in order, keeping duplicates.
        for (SeatBookedPassengerInformationModel bookedPassenger : serviceModel.seatBookedPassengerList) {
            this.unBookedPassengerList.add(bookedPassenger.passengerName);
        }
    }
}
