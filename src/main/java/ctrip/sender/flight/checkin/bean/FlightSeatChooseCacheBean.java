/*
 * Holds the seat-choosing state for a booked flight: the selected seat sequence with its flight
 * details and unbooked passenger names, the seat columns, the passengers to submit, and the server
 * result. FlightCheckInListCacheBean.saveViewData writes into its
 * selectedFlightSeatSequenceViewModel.
 */
package ctrip.sender.flight.checkin.bean;

import ctrip.sender.flight.checkin.model.FlightSeatColumnViewModel;
import ctrip.sender.flight.checkin.model.FlightSeatInfoViewModel;
import ctrip.sender.flight.checkin.model.FlightSeatSequenceViewModel;
import ctrip.tourcache.TourActivityCache;

import java.util.ArrayList;

public class FlightSeatChooseCacheBean extends TourActivityCache {
    public int result = -1;
    public FlightSeatSequenceViewModel selectedFlightSeatSequenceViewModel;
    public ArrayList<FlightSeatColumnViewModel> seatColumnList;
    public ArrayList<FlightSeatInfoViewModel> submitBookPassangerList;
    public String resultMsg = "";

    public FlightSeatChooseCacheBean() {
        selectedFlightSeatSequenceViewModel = new FlightSeatSequenceViewModel();
        seatColumnList = new ArrayList<>();
        submitBookPassangerList = new ArrayList<>();
    }
}
