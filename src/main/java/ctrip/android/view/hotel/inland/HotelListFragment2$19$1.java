/*
 * Click listener with an empty body; once attached, clicks on its view are taken without any
 * action.
 */
package ctrip.android.view.hotel.inland;

import android.view.View;

class HotelListFragment2$19$1 implements View.OnClickListener {
    final HotelListFragment2$19 outer;

    HotelListFragment2$19$1(HotelListFragment2$19 headerItem) {
        this.outer = headerItem;
    }

    @Override
    public void onClick(View view) {
    }
}
