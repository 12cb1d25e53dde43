/*
 * Holds what the check-in result page shows: the flight, passenger name, seat, notice text, and
 * car-service flags with their texts. It is filled by the saveViewData of
 * FlightCheckInChooseCacheBean or FlightCheckInSubmitCacheBean, and the constructor gives every
 * field a non-null default so fields that are not copied still start out set.
 */
package ctrip.sender.flight.checkin.bean;

import ctrip.business.basicModel.BasicStringModel;
import ctrip.sender.flight.checkin.model.FlightCheckInInformationViewModel;
import ctrip.tourcache.TourActivityCache;

import java.util.ArrayList;

public class FlightCheckInResultCacheBean extends TourActivityCache {
    public FlightCheckInInformationViewModel currentAirlineModel;
    public String passengerName;
    public String seatNumberForShow;
    public String ctripAttention;
    public boolean isShowUseCar;
    public boolean isFoucusFlight;
    public ArrayList<BasicStringModel> useCarTextList;

    public FlightCheckInResultCacheBean() {
        currentAirlineModel = new FlightCheckInInformationViewModel();
        passengerName = "";
        seatNumberForShow = "";
        ctripAttention = "";
        isShowUseCar = false;
        isFoucusFlight = false;
        useCarTextList = new ArrayList<>();
    }
}
