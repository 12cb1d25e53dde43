/*
 * Orders flight list items by their comfortLevel text read as a float, placing missing items and
 * blank levels first. compare casts both arguments to FlightInlandInforItemModel and passes them
 * to compareComfortLevel.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.flight.model.FlightInlandInforItemModel;
import ctrip.foundation.util.StringUtil;

import java.util.Comparator;

class ComfortLevelComparator implements Comparator {
    final FlightListBaseSender flightListBaseSender;

    ComfortLevelComparator(FlightListBaseSender flightListBaseSender) {
        this.flightListBaseSender = flightListBaseSender;
    }

    public int compareComfortLevel(FlightInlandInforItemModel first, FlightInlandInforItemModel second) {
        // A null or empty item sorts before any item with a level; two such items compare as equal.
        boolean firstEmpty = first == null || StringUtil.emptyOrNull(first.comfortLevel);
        boolean secondEmpty = second == null || StringUtil.emptyOrNull(second.comfortLevel);
        if (firstEmpty) {
            return secondEmpty ? 0 : -1;
        }
        if (secondEmpty) {
            return 1;
        }
        String firstLevel = first.comfortLevel;
        String secondLevel = second.comfortLevel;
        // Float.parseFloat throws NumberFormatException on text that is not a number, so every
        // non-blank level must parse; for example "7.5" against "8" gives 7.5 < 8.0 and returns
        // -1.
        float firstValue = Float.parseFloat(firstLevel);
        float secondValue = Float.parseFloat(secondLevel);
        // Any comparison with NaN is false, so a "NaN" level falls through both tests and compares
        // as equal to every other level.
        if (!(firstValue > secondValue)) {
            return firstValue < secondValue ? -1 : 0;
        }
        return 1;
    }

    public int compare(Object first, Object second) {
        return compareComfortLevel((FlightInlandInforItemModel) first, (FlightInlandInforItemModel) second);
    }
}
