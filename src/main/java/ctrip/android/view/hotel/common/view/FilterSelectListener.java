/*
 * A single-method callback, so an anonymous class only has to implement this one method, which
 * receives the filter model.
 */
package ctrip.android.view.hotel.common.view;

import ctrip.model.HotelSeniorFilterModel;

/**
 * A price and star choice was confirmed in a {@link PriceStarFilterPopup}.
 */
public interface FilterSelectListener {

    void onFilterSelected(HotelSeniorFilterModel filterModel);
}
