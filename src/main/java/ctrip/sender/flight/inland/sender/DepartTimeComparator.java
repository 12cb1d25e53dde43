/*
 * Orders flight list items by departTime string in lexical order, with a null time first; compare
 * casts both arguments and passes them to compareDepartTime.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.flight.model.FlightInlandInforItemModel;

import java.util.Comparator;

class DepartTimeComparator implements Comparator {
    final FlightListBaseSender flightListBaseSender;

    DepartTimeComparator(FlightListBaseSender flightListBaseSender) {
        this.flightListBaseSender = flightListBaseSender;
    }

    public int compareDepartTime(FlightInlandInforItemModel first, FlightInlandInforItemModel second) {
        // Both items must be non-null, because departTime is read before any check.
        String firstTime = first.departTime;
        String secondTime = second.departTime;
        // A null first time returns -1 even when the second time is also null, so two null times
        // are never reported as equal.
        if (firstTime == null) {
            return -1;
        }
        if (secondTime == null) {
            return 1;
        }
        return firstTime.compareTo(secondTime);
    }

    public int compare(Object first, Object second) {
        return compareDepartTime((FlightInlandInforItemModel) first, (FlightInlandInforItemModel) second);
    }
}
