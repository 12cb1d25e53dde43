/*
 * Holds the check-in sequence list for a passenger, the entry the user picked, the passenger's
 * certificate and mobile number, the token and the last segment search request. Its
 * passengerInfoViewModel and detrToken come from FlightCheckInInfoCacheBean.saveViewData.
 * saveViewData turns the selected entry into the passenger and flight models of the seat-choosing
 * cache, looking up city names from airport codes on the way.
 */
package ctrip.sender.flight.checkin.bean;

import ctrip.business.flight.FlightCheckInSegmentSearchRequest;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.model.FlightDetrInformationModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.sender.flight.checkin.model.FlightCheckInInformationViewModel;
import ctrip.sender.flight.checkin.model.FlightCheckInPassengerInformationViewModel;
import ctrip.sender.flight.checkin.model.FlightCheckInSequenceViewModel;
import ctrip.sender.flight.checkin.model.FlightChooseSeatPassengerViewModel;
import ctrip.tourcache.TourActivityCache;

import java.util.ArrayList;

public class FlightCheckInSequenceListCacheBean extends TourActivityCache {
    public ArrayList<FlightCheckInSequenceViewModel> sequenceList;
    public FlightCheckInSequenceViewModel selectedCheckInSequenceViewModel;
    public FlightCheckInPassengerInformationViewModel passengerInfoViewModel;
    public String notification = "";
    public String detrToken = "";
    public int operateType = 0;
    public FlightCheckInSegmentSearchRequest lastRequest=null;

    public FlightCheckInSequenceListCacheBean() {
        sequenceList = new ArrayList<>();
        selectedCheckInSequenceViewModel = new FlightCheckInSequenceViewModel();
        passengerInfoViewModel = new FlightCheckInPassengerInformationViewModel();
        // detrInforModel is declared below the constructor, but as an instance field it is already
        // in scope here.
        detrInforModel = new FlightDetrInformationModel();
    }

    public FlightDetrInformationModel detrInforModel;

    @Override
    public void saveViewData(String identity, TourActivityCache target) {
        if (target instanceof FlightCheckInChooseCacheBean) {
            FlightCheckInChooseCacheBean cache = (FlightCheckInChooseCacheBean) target;
            // A new passenger model is built on each call. The seat number is not set here, and
            // the certificate object is shared by reference.
            FlightChooseSeatPassengerViewModel chooseSeatPassengerViewModel = new FlightChooseSeatPassengerViewModel();
            chooseSeatPassengerViewModel.passengerName = selectedCheckInSequenceViewModel.passengerName;
            chooseSeatPassengerViewModel.certViewModel = passengerInfoViewModel.certViewModel;
            chooseSeatPassengerViewModel.ticketNumber = selectedCheckInSequenceViewModel.ticketNo;
            chooseSeatPassengerViewModel.mobileNumber = passengerInfoViewModel.mobileNumber;
            cache.passengerModel = chooseSeatPassengerViewModel;


            // A new flight model replaces whatever the target held, so only the fields copied
            // below are set on it.
            cache.currentAirlineModel = new FlightCheckInInformationViewModel();
            cache.currentAirlineModel.flightNo = selectedCheckInSequenceViewModel.flightNo;
            cache.currentAirlineModel.airlineCode = selectedCheckInSequenceViewModel.airlineCode;
            cache.currentAirlineModel.departDateTime = selectedCheckInSequenceViewModel.departDateTime;
            cache.currentAirlineModel.departAirportCode = selectedCheckInSequenceViewModel.departAirportCode;
            cache.currentAirlineModel.arriveAirportCode = selectedCheckInSequenceViewModel.arriveAirportCode;
            cache.currentAirlineModel.airlineShortName = selectedCheckInSequenceViewModel.airlineShortName;
            // Looks up the city for each airport code; a failed lookup gives an empty city name
            // rather than null.
            CityModel departCity = FlightDBUtils.getWorldFlightCityModelByStr(4, selectedCheckInSequenceViewModel.departAirportCode);
            cache.currentAirlineModel.departCityName = (departCity != null) ? departCity.cityName : "";
            CityModel arriveCity = FlightDBUtils.getWorldFlightCityModelByStr(4, selectedCheckInSequenceViewModel.arriveAirportCode);
            cache.currentAirlineModel.arriveCityName = (arriveCity != null) ? arriveCity.cityName : "";
            // Airport names from the sequence entry go into the target's short-name fields.
            cache.currentAirlineModel.departAirportShortName = selectedCheckInSequenceViewModel.departAirportName;
            cache.currentAirlineModel.arriveAirportShortName = selectedCheckInSequenceViewModel.arriveAirportName;
        }
    }
}
