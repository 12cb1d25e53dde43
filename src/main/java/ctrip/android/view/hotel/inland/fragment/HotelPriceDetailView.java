/*
 * A vertical linear layout that shows a hotel order's price breakdown.
 */
package ctrip.android.view.hotel.inland.fragment;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The view of a hotel order's price breakdown (see HotelPriceDetailInfo).
 */
public class HotelPriceDetailView extends LinearLayout {

    public HotelPriceDetailView(Context context) {
        super(context);
        // Rows added to it stack from top to bottom.
        setOrientation(VERTICAL);
    }
}
