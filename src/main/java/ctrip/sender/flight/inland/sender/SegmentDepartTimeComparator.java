/*
 * Orders flight list view items by the departTime of their first segment, using lexical string
 * order with a null time first. compare casts both arguments and passes them to
 * compareSegmentDepartTime.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.sender.flight.inland.model.FlightListItemViewModel;

import java.util.Comparator;

class SegmentDepartTimeComparator implements Comparator {
    final FlightListBaseSender flightListBaseSender;

    SegmentDepartTimeComparator(FlightListBaseSender flightListBaseSender) {
        this.flightListBaseSender = flightListBaseSender;
    }

    public int compareSegmentDepartTime(FlightListItemViewModel first, FlightListItemViewModel second) {
        // Both items must be non-null and have at least one segment, otherwise reading
        // segments.get(0) throws.
        String firstTime = first.segments.get(0).departTime;
        String secondTime = second.segments.get(0).departTime;
        // A null first time returns -1 even when the second time is also null, so two null times
        // never compare as equal.
        if (firstTime == null) {
            return -1;
        }
        if (secondTime == null) {
            return 1;
        }
        return firstTime.compareTo(secondTime);
    }

    public int compare(Object first, Object second) {
        return compareSegmentDepartTime((FlightListItemViewModel) first, (FlightListItemViewModel) second);
    }
}
