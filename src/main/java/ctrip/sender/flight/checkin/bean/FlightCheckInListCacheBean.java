/*
 * Holds the check-in flights found by a search, the last search request, and the flight and
 * passenger the user picked, and forwards that selection to the next step. saveViewData either
 * fills a seat-choosing cache with flight details and passenger names, or hands the selected
 * flight and passenger to the check-in form cache.
 */
package ctrip.sender.flight.checkin.bean;

import ctrip.business.flight.FlightCheckInSearchRequest;
import ctrip.sender.flight.checkin.model.FlightCheckInInformationViewModel;
import ctrip.sender.flight.checkin.model.FlightCheckInPassengerInformationViewModel;
import ctrip.tourcache.TourActivityCache;

import java.util.ArrayList;

public class FlightCheckInListCacheBean extends TourActivityCache {

    //当前选择的机票信息
    public FlightCheckInInformationViewModel selectedInfoViewModel;
    public FlightCheckInPassengerInformationViewModel selectedPassengerViewModel;
    public boolean isCanSkip = false;
    public ArrayList<FlightCheckInInformationViewModel> checkInInformationList;
    public FlightCheckInSearchRequest lastRequest=null;

    public FlightCheckInListCacheBean() {
        selectedInfoViewModel = new FlightCheckInInformationViewModel();
        selectedPassengerViewModel = new FlightCheckInPassengerInformationViewModel();
        checkInInformationList = new ArrayList<>();
    }


    @Override
    public void saveViewData(String identity, TourActivityCache target) {
        // The target's seat sequence model is written in place, so it must already exist; the
        // FlightSeatChooseCacheBean constructor creates it.
        if (target instanceof FlightSeatChooseCacheBean) {
            FlightSeatChooseCacheBean cache = (FlightSeatChooseCacheBean) target;

            cache.selectedFlightSeatSequenceViewModel.orderID = selectedInfoViewModel.orderId;
            cache.selectedFlightSeatSequenceViewModel.flightNo = selectedInfoViewModel.flightNo;
            cache.selectedFlightSeatSequenceViewModel.classGrade = selectedInfoViewModel.classGradeName;
            cache.selectedFlightSeatSequenceViewModel.departCityName = selectedInfoViewModel.departCityName;
            cache.selectedFlightSeatSequenceViewModel.arriveCityName = selectedInfoViewModel.arriveCityName;
            cache.selectedFlightSeatSequenceViewModel.airlineShortName = selectedInfoViewModel.airlineShortName;
            ArrayList<String> list = new ArrayList<>();
            // Every passenger of the selected flight is listed by name as unbooked; an empty
            // passenger list gives an empty name list.
            if (selectedInfoViewModel.passengerList.size() > 0) {
                for (FlightCheckInPassengerInformationViewModel passenger : selectedInfoViewModel.passengerList) {
                    list.add(passenger.passengerName);
                }
            }
            cache.selectedFlightSeatSequenceViewModel.unBookedPassengerList = list;
        } else if (target instanceof FlightCheckInInfoCacheBean) {
            FlightCheckInInfoCacheBean cache = (FlightCheckInInfoCacheBean) target;
            // Both models are passed by reference, so edits made on the form page change the
            // objects held here too.
            cache.selectedCheckInInfoViewModel=selectedInfoViewModel;
            cache.passengerInfoViewModel=selectedPassengerViewModel;
        }
    }
}
