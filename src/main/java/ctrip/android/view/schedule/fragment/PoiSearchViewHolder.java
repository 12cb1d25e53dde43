/*
 * Holds a row's title view; PoiSearchAdapter stores it as the row's tag.
 */
package ctrip.android.view.schedule.fragment;

import android.widget.TextView;

class PoiSearchViewHolder
{

	TextView titleView;

    PoiSearchViewHolder()
    {
    }
}
