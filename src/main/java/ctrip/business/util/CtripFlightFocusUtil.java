/*
 * Keeps followed flights consistent between caller-held lists and the FlightDBUtils store.
 * Additions and removals are confirmed by re-reading all stored flights, past-dated entries are
 * purged from both sides, and fresh detail data is copied into matching entries and saved. List
 * membership everywhere relies on FocusFlightModel.equals through contains.
 */
package ctrip.business.util;

import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.model.FlightVarDetailItemModel;
import ctrip.business.flight.model.FocusFlightModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

/**
 * Keeps the followed flights of the flight board in step between the in-memory list and the user
 * database.
 */
public class CtripFlightFocusUtil {

    private static CtripFlightFocusUtil instance;

    public static synchronized CtripFlightFocusUtil getInstance() {
        if (instance == null) {
            instance = new CtripFlightFocusUtil();
        }
        return instance;
    }

    /** Stores a followed flight; true when it is in the database afterwards and was not before. */
    public boolean addFocusModel(FocusFlightModel focusFlightModel) {
        // A model without flightVarModel or focus date cannot be keyed in the store, so it is
        // refused before any database access.
        if (focusFlightModel == null || focusFlightModel.flightVarModel == null || focusFlightModel.getFouceDate() == null) {
            return false;
        }
        // An equal flight that is already stored makes the call return false without touching its
        // saved data.
        if (FlightDBUtils.getAllFocusFlights().contains(focusFlightModel)) {
            return false;
        }
        // An existing last update date is kept; only a missing one is stamped with the current
        // time.
        if (focusFlightModel.getLastUpdateDate() == null) {
            focusFlightModel.setLastUpdateDate(DateUtil.getCurrentCalendar());
        }
        FlightDBUtils.addFocusFlights(focusFlightModel);
        // The answer comes from a fresh read of the store, not from the insert call itself.
        return FlightDBUtils.getAllFocusFlights().contains(focusFlightModel);
    }

    /** Removes a followed flight and its messages; true when it is gone from the database. */
    public boolean removeFocusModel(FocusFlightModel focusFlightModel) {
        if (focusFlightModel == null || focusFlightModel.flightVarModel == null || focusFlightModel.getFouceDate() == null) {
            return false;
        }
        // Rows are deleted by flight number, focus date formatted by DateUtil pattern 6, and
        // departure and arrival airport codes.
        FlightDBUtils.removeFocusFlights(focusFlightModel.flightVarModel.flightNo,
                DateUtil.formatCalendar(focusFlightModel.getFouceDate(), 6),
                focusFlightModel.flightVarModel.departAirportCode, focusFlightModel.flightVarModel.arriveAirportCode);
        FlightDBUtils.focusMessageListDeleteMessage(focusFlightModel);
        // This is also true when the flight was never stored, since only absence is checked.
        return !FlightDBUtils.getAllFocusFlights().contains(focusFlightModel);
    }

    /** Drops the followed flights whose date has passed, from the list and the database. */
    public void cleanFocusFlights(ArrayList<FocusFlightModel> focusFlightModelList) {
        if (focusFlightModelList == null) {
            return;
        }
        Calendar today = DateUtil.getCurrentCalendar();
        Iterator<FocusFlightModel> iterator = focusFlightModelList.iterator();
        while (iterator.hasNext()) {
            FocusFlightModel focusFlightModel = iterator.next();
            // Entries without a focus date are kept, and the list entry is dropped whatever
            // removeFocusModel returns.
            if (focusFlightModel.getFouceDate() != null && DateUtil.isBefore(focusFlightModel.getFouceDate(), today, 2)) {
                removeFocusModel(focusFlightModel);
                iterator.remove();
            }
        }
    }

    /** Adds to the cached list the stored flights it does not hold yet. */
    public void mergerLocationAndCache(ArrayList<FocusFlightModel> locationList, ArrayList<FocusFlightModel> cacheList) {
        if (locationList == null || cacheList == null) {
            return;
        }
        for (FocusFlightModel focusFlightModel : locationList) {
            // contains also sees items added earlier in this loop, so duplicates within
            // locationList are added only once.
            if (!cacheList.contains(focusFlightModel)) {
                cacheList.add(focusFlightModel);
            }
        }
    }

    public void mergerDetailListToFocusList(ArrayList<FlightVarDetailItemModel> detailList, ArrayList<FocusFlightModel> focusList) {
        if (detailList == null) {
            return;
        }
        for (FlightVarDetailItemModel detailItem : detailList) {
            mergerDetailListToFocusList(detailItem, focusList);
        }
    }

    /**
     * Copies fresh detail data into the followed flight with the same number, airports and date,
     * and stores it.
     */
    public void mergerDetailListToFocusList(FlightVarDetailItemModel detailItem, ArrayList<FocusFlightModel> focusList) {
        if (detailItem == null || detailItem.flightVarModel == null || focusList == null) {
            return;
        }
        for (FocusFlightModel focusFlightModel : focusList) {
            if (focusFlightModel.flightVarModel == null || focusFlightModel.getFouceDate() == null) {
                continue;
            }
            boolean sameFlight = detailItem.flightVarModel.flightNo.equals(focusFlightModel.flightVarModel.flightNo)
                    && detailItem.flightVarModel.departAirportCode.equals(focusFlightModel.flightVarModel.departAirportCode)
                    && detailItem.flightVarModel.arriveAirportCode.equals(focusFlightModel.flightVarModel.arriveAirportCode);
            // An empty or null attendDate matches any focus date; otherwise dates are compared by
            // DateUtil.compareCalendar with field 2.
            boolean sameDate = StringUtil.emptyOrNull(detailItem.attendDate)
                    || DateUtil.compareCalendar(detailItem.attendDate, focusFlightModel.getFouceDate(), 2) == 0;
            // The loop does not stop at the first match. With an empty attendDate, two followed
            // entries of the same flight on different days both receive this detail and are both
            // saved.
            if (sameFlight && sameDate) {
                // The detail's objects are assigned, not copied, so later changes to them show in
                // the focus model too.
                focusFlightModel.flightVarModel = detailItem.flightVarModel;
                focusFlightModel.flightVarExModel = detailItem.flightVarExModel;
                focusFlightModel.preFlightModel = detailItem.preFlightModel;
                focusFlightModel.airportWeatherList = detailItem.airportWeatherList;
                focusFlightModel.setLastUpdateDate(DateUtil.getCurrentCalendar());
                FlightDBUtils.updateFlights(focusFlightModel);
            }
        }
    }
}
