/*
 * Orders flight list view items by the integer priceValue of their first sub-class entry, placing
 * missing items or sub-class lists first. compare casts both arguments and passes them to
 * comparePriceValue.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.sender.flight.inland.model.FlightListItemViewModel;

import java.util.Comparator;

class PriceValueComparator implements Comparator {
    final FlightListBaseSender flightListBaseSender;

    PriceValueComparator(FlightListBaseSender flightListBaseSender) {
        this.flightListBaseSender = flightListBaseSender;
    }

    public int comparePriceValue(FlightListItemViewModel first, FlightListItemViewModel second) {
        // An item counts as empty when it is null, its subClassList is null or empty, or the first
        // entry of that list is null.
        boolean firstEmpty = first == null || first.subClassList == null || first.subClassList.size() < 1 || first.subClassList.get(0) == null;
        boolean secondEmpty = second == null || second.subClassList == null || second.subClassList.size() < 1 || second.subClassList.get(0) == null;
        if (firstEmpty) {
            return secondEmpty ? 0 : -1;
        }
        if (secondEmpty) {
            return 1;
        }
        // prices is read without a check, so every non-empty first sub-class entry must carry a
        // price model; for example 880 against 1020 returns -1.
        int firstPrice = first.subClassList.get(0).prices.priceValue;
        int secondPrice = second.subClassList.get(0).prices.priceValue;
        if (firstPrice > secondPrice) {
            return 1;
        }
        return firstPrice >= secondPrice ? 0 : -1;
    }

    public int compare(Object first, Object second) {
        return comparePriceValue((FlightListItemViewModel) first, (FlightListItemViewModel) second);
    }
}
