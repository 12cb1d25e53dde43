/*
 * Holds the list of seat sequences and the one the user picked. Its saveViewData only calls the
 * base class, so it passes none of its own fields to other caches.
 */
package ctrip.sender.flight.checkin.bean;

import ctrip.sender.flight.checkin.model.FlightSeatSequenceViewModel;
import ctrip.tourcache.TourActivityCache;

import java.util.ArrayList;

public class FlightSeatListCacheBean extends TourActivityCache {

    public ArrayList<FlightSeatSequenceViewModel> seatSequenceInfoList;
    public FlightSeatSequenceViewModel selectedFlightSeatSequenceViewModel;

    public FlightSeatListCacheBean() {
        seatSequenceInfoList = new ArrayList<>();
        selectedFlightSeatSequenceViewModel = new FlightSeatSequenceViewModel();
    }

    @Override
    public void saveViewData(String saveKey, TourActivityCache saveObj) {
        super.saveViewData(saveKey, saveObj);
    }
}
