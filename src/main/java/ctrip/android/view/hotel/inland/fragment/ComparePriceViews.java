/*
 * Bundles three ListSection widgets with their owning price-comparison fragment; it only stores
 * references and has no behaviour.
 */
package ctrip.android.view.hotel.inland.fragment;

import ctrip.android.view.hotel.common.widget.ListSection;

class ComparePriceViews {
    ListSection firstPopup;
    ListSection secondPopup;
    ListSection thirdPopup;
    
    final HotelComparePriceFragment owner;

    ComparePriceViews(HotelComparePriceFragment fragment) {
        super();
        owner = fragment;
    }
}
