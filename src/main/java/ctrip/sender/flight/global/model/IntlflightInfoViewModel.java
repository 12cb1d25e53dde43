/*
 * Holds display strings for one international flight leg and fills them from either a
 * FlightListInformationModel or a FlightIntlDetailInformationModel. Both branches copy flight
 * number, airline, city, airport and terminal names and city codes, and, when date info is
 * present, trim dates to display form, format times and turn journey minutes into day, hour and
 * minute text through getDisplayFlightTime. The detail branch also fills carrier text for shared
 * flights, craft info and the first stop's airport and stay, the stay text coming from
 * getDisplayFlightTimeWithAbout. Any other bean type leaves all fields at their defaults.
 */
package ctrip.sender.flight.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.intFlight.model.FlightIntlDetailInformationModel;
import ctrip.business.intFlight.model.FlightListInformationModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.sender.flight.common.model.FlightCraftViewModel;

public class IntlflightInfoViewModel extends ViewModel {

    public String flightNo = "";
    public String airlineCode = "";
    public String departureCity4Display = "";
    public String arrivalCity4Display = "";
    public String departureAirport4Display = "";
    public String arrivalAirport4Display = "";
    public String departureBuilding4Display = "";
    public String arrivalBuilding4Display = "";
    public String departureDate4Display = "";
    public String arrivalDate4Display = "";
    public String departureTime4Display = "";
    public String arrivalTime4Display = "";
    public String airlineName4Display = "";
    public String classGrade4Display = "";  // 经济舱、商务舱、头等舱
    public FlightCraftViewModel flightCraftInfoModel = new FlightCraftViewModel();
    public String flightTime4Display = "";  // 航行时间
    public int crossDay = 0;     // 是否跨天  1跨一天  2跨俩天
    public boolean hasStop = false;     // 是否经停
    public String stopInfo = "";   // 经停信息
    public String carrierFlight4Display = "";   // 实际承运航班
    public String departDateTime = "";
    public String arriveDateTime = "";
    public int    flightTime = 0;
    public String departureCityCode = "";
    public String arrivalCityCode = "";

    /**
     * Splits the minutes into whole days, leftover hours and leftover minutes, appends only the
     * non-zero parts and prefixes 约 when anything was appended; e.g. 1565 gives 1 day (1440), 2
     * hours (120) and 5 minutes, so 约1天2小时5分钟, while zero or a negative count returns an empty
     * string.
     */
    public String getDisplayFlightTime(final int minute){
        String jouryTime = "";
        int days = minute / (60 * 24);
        int hours = (minute % (60 * 24)) / 60;
        int miniutes = minute % 60;

        if (days > 0)
            jouryTime += days + "天";

        if (hours > 0)
            jouryTime += hours + "小时";

        if (miniutes > 0)
            jouryTime += miniutes + "分钟";

        if (jouryTime.length() > 0)
            jouryTime = "约" + jouryTime;

        return jouryTime;
    }

    /**
     * Same split as getDisplayFlightTime but with no 约 prefix, so 90 returns 1小时30分钟 and 0 returns
     * an empty string; the stop text below supplies its own wording around it.
     */
    public String getDisplayFlightTimeWithAbout(final int minute){
        String jouryTime = "";
        int days = minute / (60 * 24);
        int hours = (minute % (60 * 24)) / 60;
        int miniutes = minute % 60;

        if (days > 0)
            jouryTime += days + "天";

        if (hours > 0)
            jouryTime += hours + "小时";

        if (miniutes > 0)
            jouryTime += miniutes + "分钟";

        return jouryTime;
    }

    /**
     * Dispatches on the bean's runtime type; only the detail branch sets shared-carrier text,
     * craft and stop info, and the two branches read the stop flag from different places.
     */
    public void setViewModelFromServiceModel(CtripBusinessBean serviceModel) {

        if ( serviceModel instanceof FlightListInformationModel) {

            FlightListInformationModel model = (FlightListInformationModel)serviceModel;
            this.flightNo = model.basicInfoModel.flightNo;
            this.airlineCode = model.basicInfoModel.airlineCode;
            this.departureCity4Display = model.departAirportInfoModel.cityName;
            this.arrivalCity4Display = model.arriveAirportInfoModel.cityName;
            this.departureAirport4Display = model.departAirportInfoModel.airportShortName;
            this.arrivalAirport4Display = model.arriveAirportInfoModel.airportShortName;
            this.departureBuilding4Display = model.departAirportInfoModel.buildingShortName;
            this.arrivalBuilding4Display = model.arriveAirportInfoModel.buildingShortName;

            if (model.dateInfoModel != null){
                // Dates are formatted only when departDate has at least 5 characters; each
                // formatted value is then cut from index 5, dropping its first five characters,
                // and the cut is skipped when the formatted text is shorter than that.
                if  (  model.dateInfoModel.departDate != null && model.dateInfoModel.departDate.length() >= 5){

                    String departureDateTemp= DateUtil.formatDate(model.dateInfoModel.departDate);

                    if (departureDateTemp.length() >= 5)
                        this.departureDate4Display = departureDateTemp.substring(5);

                    String arrivalDateTemp = DateUtil.formatDate(model.dateInfoModel.arriveDate);

                    if (arrivalDateTemp.length() >= 5)
                        this.arrivalDate4Display = arrivalDateTemp.substring(5);
                }

                // Times are formatted only when the raw value has at least 14 characters, checked
                // separately for departure and arrival, so a short arrival value leaves
                // arrivalTime4Display empty while the departure time is still set.
                if (model.dateInfoModel.departDate.length() >= 14){

                    this.departureTime4Display = DateUtil.formatTime(model.dateInfoModel.departDate);
                }

                if ( model.dateInfoModel.arriveDate.length() >= 14 ){

                    this.arrivalTime4Display = DateUtil.formatTime(model.dateInfoModel.arriveDate);
                }

                if (model.basicInfoModel != null){

                    this.airlineName4Display = model.basicInfoModel.airlineShortName;
                }

                // Journey time is kept twice: flightTime holds the raw minutes and
                // flightTime4Display the 约-prefixed text built from them.
                this.flightTime4Display = this.getDisplayFlightTime(model.dateInfoModel.journeyTime);
                this.crossDay = model.dateInfoModel.dayCount;
                // In this branch the stop flag is taken directly from the model's own isStop
                // field.
                this.hasStop = model.isStop;
                this.departDateTime = model.dateInfoModel.departDate;
                this.arriveDateTime = model.dateInfoModel.arriveDate;
                this.flightTime = model.dateInfoModel.journeyTime;
            }
            // City codes are copied outside the date check, so they are filled even when
            // dateInfoModel is null.
            this.departureCityCode  = model.departAirportInfoModel.cityCode;
            this.arrivalCityCode    = model.arriveAirportInfoModel.cityCode;
        } else if ( serviceModel instanceof FlightIntlDetailInformationModel ) {
            FlightIntlDetailInformationModel model = (FlightIntlDetailInformationModel)serviceModel;
            this.flightNo           = model.basicInfoModel.flightNo;
            this.airlineCode        = model.basicInfoModel.airlineCode;
            this.departureCity4Display = model.departAirportInfoModel.cityName;
            this.arrivalCity4Display = model.arriveAirportInfoModel.cityName;
            this.departureAirport4Display = model.departAirportInfoModel.airportShortName;
            this.arrivalAirport4Display = model.arriveAirportInfoModel.airportShortName;
            this.departureBuilding4Display = model.departAirportInfoModel.buildingShortName;
            this.arrivalBuilding4Display = model.arriveAirportInfoModel.buildingShortName;

            if (model.dateInfoModel != null){
                if  (  model.dateInfoModel.departDate != null && model.dateInfoModel.departDate.length() >= 5){

                    String departureDateTemp= DateUtil.formatDate(model.dateInfoModel.departDate);

                    this.departureDate4Display = departureDateTemp.substring(5);

                    String arrivalDateTemp = DateUtil.formatDate(model.dateInfoModel.arriveDate);

                    this.arrivalDate4Display = arrivalDateTemp.substring(5);
                }

                if (model.dateInfoModel.departDate.length() >= 14){

                    this.departureTime4Display = DateUtil.formatTime(model.dateInfoModel.departDate);
                }

                if ( model.dateInfoModel.arriveDate.length() >= 14 ){

                    this.arrivalTime4Display = DateUtil.formatTime(model.dateInfoModel.arriveDate);
                }

                if (model.basicInfoModel != null){

                    this.airlineName4Display = model.basicInfoModel.airlineShortName;
                }

                this.flightTime4Display = this.getDisplayFlightTime(model.dateInfoModel.journeyTime);
                this.crossDay = model.dateInfoModel.dayCount;

                // Here the stop flag is read from stopInfoModel, and hasStop keeps its previous
                // value when that model is null.
                if (model.stopInfoModel != null)
                    this.hasStop = model.stopInfoModel.isStop;

                this.departDateTime = model.dateInfoModel.departDate;
                this.arriveDateTime = model.dateInfoModel.arriveDate;
                this.flightTime = model.dateInfoModel.journeyTime;

                //共享航班
                if (model.basicInfoModel != null && model.basicInfoModel.isShared){

                    // The carrier flight number takes precedence over the carrier airline name;
                    // when both are null or empty, carrierFlight4Display keeps its previous value.
                    if (model.basicInfoModel.carrierFlightNo != null && model.basicInfoModel.carrierFlightNo.length() > 0){
                        this.carrierFlight4Display = "实际承运" + model.basicInfoModel.carrierFlightNo;
                    } else if (model.basicInfoModel.carrierAirlineShortName != null && model.basicInfoModel.carrierAirlineShortName.length() > 0 ) {
                        this.carrierFlight4Display = "实际承运" + model.basicInfoModel.carrierAirlineShortName;
                    }
                }

                // 机型及经停信息
                FlightCraftViewModel craftViewModel = new FlightCraftViewModel();
                // A fresh FlightCraftViewModel replaces the field whenever date info is present,
                // whatever craftInfoModel holds.
                craftViewModel.setViewModelFromServiceModel(model.craftInfoModel);
                this.flightCraftInfoModel = craftViewModel;
                if (model.stopInfoModel != null && model.stopInfoModel.cityList != null && model.stopInfoModel.cityList.size() > 0 ){

                    // Only the first stop city is shown; a null lookup result leaves the airport
                    // name empty but the stay text is still built, e.g. a 45 minute stop yields
                    // 经停, the name, then ，停留45分钟.
                    CityModel stopCityModel = FlightDBUtils.getWorldFlightCityModelByStr(4,model.stopInfoModel.cityList.get(0).airportCode);
                    this.stopInfo = "经停" + ((stopCityModel != null) ? stopCityModel.airportName : "") + "，停留" + this.getDisplayFlightTimeWithAbout(model.stopInfoModel.cityList.get(0).stopTime);
                }
            }
            // As in the list branch, city codes are copied even when no date info is present.
            this.departureCityCode  = model.departAirportInfoModel.cityCode;
            this.arrivalCityCode    = model.arriveAirportInfoModel.cityCode;
        }
    }
}
