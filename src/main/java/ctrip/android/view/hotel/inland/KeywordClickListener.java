/*
 * Routes every click it is registered for straight to HotelKeywordFilterView.onViewClick, which
 * tells the tapped view apart itself; the listener keeps no state beyond the view it was built
 * with.
 */
package ctrip.android.view.hotel.inland;

import android.view.View;

/**
 * Hands the taps on the keyword row (text, clear button, search icon) to its HotelKeywordFilterView.
 */
class KeywordClickListener implements View.OnClickListener {
    final HotelKeywordFilterView filterView;

    KeywordClickListener(HotelKeywordFilterView hotelKeywordFilterView) {
        this.filterView = hotelKeywordFilterView;
    }

    @Override
    public void onClick(View v) {
        this.filterView.onViewClick(v);
    }
}
