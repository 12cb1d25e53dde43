/*
 * Holds the state of the seat-choosing step: the passenger being seated, two seat-column lists,
 * server result fields and the flight in use. It is filled from FlightCheckInInfoCacheBean or
 * FlightCheckInSequenceListCacheBean through their saveViewData, and its own saveViewData hands
 * part of it on to the result cache.
 */
package ctrip.sender.flight.checkin.bean;

import ctrip.sender.flight.checkin.model.FlightCheckInInformationViewModel;
import ctrip.sender.flight.checkin.model.FlightChooseSeatPassengerViewModel;
import ctrip.sender.flight.checkin.model.FlightSeatColumnViewModel;
import ctrip.tourcache.TourActivityCache;

import java.util.ArrayList;

public class FlightCheckInChooseCacheBean extends TourActivityCache {
    /**
     * Stays at -1 until a result is stored.
     */
    public int result = -1;
    public String resultMsg = "";
    public FlightChooseSeatPassengerViewModel passengerModel;
    public ArrayList<FlightSeatColumnViewModel> upSeatColumnList;
    public ArrayList<FlightSeatColumnViewModel> downSeatColumnList;
    public String notification = "";
    public String extendParam = "";
    public String attention;

    public FlightCheckInInformationViewModel currentAirlineModel = new FlightCheckInInformationViewModel();

    public FlightCheckInChooseCacheBean() {
        passengerModel = new FlightChooseSeatPassengerViewModel();
        upSeatColumnList = new ArrayList<>();
        downSeatColumnList = new ArrayList<>();
    }

    @Override
    public void saveViewData(String saveKey, TourActivityCache saveObj) {
        // Only a FlightCheckInResultCacheBean target receives data, and the airline model is
        // passed by reference, so both caches then share one object.
        if( saveObj instanceof FlightCheckInResultCacheBean ) {
            FlightCheckInResultCacheBean checkInResultCacheBean = (FlightCheckInResultCacheBean)saveObj;
            checkInResultCacheBean.passengerName = passengerModel.passengerName;
            checkInResultCacheBean.seatNumberForShow = passengerModel.seatNumberForDisplay;
            checkInResultCacheBean.ctripAttention = attention;
            checkInResultCacheBean.currentAirlineModel = currentAirlineModel;
        }
    }
}
