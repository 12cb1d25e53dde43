/*
 * Holds the passenger and flight-class data for a check-in submission, together with the order id
 * and notice texts, and passes the passenger name and seat on to the result cache.
 */
package ctrip.sender.flight.checkin.bean;

import ctrip.sender.flight.checkin.model.FlightCheckInClassInfoViewModel;
import ctrip.sender.flight.checkin.model.FlightChooseSeatPassengerViewModel;
import ctrip.tourcache.TourActivityCache;

public class FlightCheckInSubmitCacheBean extends TourActivityCache {
    public long orderId = 0;
    public String notification = "";
    public String ctripAttention = "";
    public FlightChooseSeatPassengerViewModel flightChooseSeatPassengerViewModel;
    public FlightCheckInClassInfoViewModel flightInfoViewModel;

    public FlightCheckInSubmitCacheBean() {
        flightChooseSeatPassengerViewModel = new FlightChooseSeatPassengerViewModel();
        flightInfoViewModel = new FlightCheckInClassInfoViewModel();
    }

    @Override
    public void saveViewData(String saveKey, TourActivityCache saveObj) {
        // The base handling runs first; the copy below then sets the name and seat on a result
        // target.
        super.saveViewData(saveKey, saveObj);

        if (saveObj instanceof FlightCheckInResultCacheBean) {
            FlightCheckInResultCacheBean cache = (FlightCheckInResultCacheBean) saveObj;
            // Only the name and seat are copied, so the result cache keeps its own values for the
            // flight and notice text.
            cache.passengerName = flightChooseSeatPassengerViewModel.passengerName;
            cache.seatNumberForShow = flightChooseSeatPassengerViewModel.seatNumberForDisplay;
        }
    }
}
