/*
 * Holds two ListSection widgets and an expanded flag for the attach-service fragment; it keeps
 * state but has no behaviour.
 */
package ctrip.android.view.hotel.inland.fragment;

import ctrip.android.view.hotel.common.widget.ListSection;

class OrderAttachHolder {
    ListSection firstPopup;
    ListSection secondPopup;
    boolean expanded;

    final HotelOrderAttachServiceFragment owner;

    OrderAttachHolder(HotelOrderAttachServiceFragment fragment) {
        super();
        owner = fragment;
    }
}
