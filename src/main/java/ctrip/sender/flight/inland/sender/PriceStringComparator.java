/*
 * Orders flight list items by the price string of their first sub-class item, comparing the text
 * in numeric order for digit-only prices. Missing items or sub-class lists sort first, and compare
 * casts both arguments and passes them to comparePrice.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.flight.model.FlightInlandInforItemModel;

import java.util.Comparator;

class PriceStringComparator implements Comparator {
    final FlightListBaseSender flightListBaseSender;

    PriceStringComparator(FlightListBaseSender flightListBaseSender) {
        this.flightListBaseSender = flightListBaseSender;
    }

    public int comparePrice(FlightInlandInforItemModel first, FlightInlandInforItemModel second) {
        // An item counts as empty when it is null, its sub-class list is null or empty, or the
        // first entry of that list is null.
        boolean firstEmpty = first == null || first.flightSubClassItemList == null || first.flightSubClassItemList.size() < 1 || first.flightSubClassItemList.get(0) == null;
        boolean secondEmpty = second == null || second.flightSubClassItemList == null || second.flightSubClassItemList.size() < 1 || second.flightSubClassItemList.get(0) == null;
        if (firstEmpty) {
            return secondEmpty ? 0 : -1;
        }
        if (secondEmpty) {
            return 1;
        }
        // Only the first sub-class price of each item is compared. A shorter string is smaller
        // ("980" against "1200" gives -1), and equal lengths fall back to String.compareTo ("980"
        // against "950" gives a positive result).
        String firstPrice = first.flightSubClassItemList.get(0).price;
        String secondPrice = second.flightSubClassItemList.get(0).price;
        // Null prices are ordered the same way as empty items, with two nulls counted as equal.
        if (firstPrice == null) {
            return secondPrice == null ? 0 : -1;
        }
        if (secondPrice == null) {
            return 1;
        }
        // a longer price string is the larger number
        return firstPrice.length() <= secondPrice.length() ? (firstPrice.length() >= secondPrice.length() ? firstPrice.compareTo(secondPrice) : -1) : 1;
    }

    public int compare(Object first, Object second) {
        return comparePrice((FlightInlandInforItemModel) first, (FlightInlandInforItemModel) second);
    }
}
