/*
 * Plain holder for the count, price, rating, title and subtitle text views and the grid view of
 * one row.
 */
package ctrip.android.view.hotel.inland.fragment;

import android.widget.GridView;
import android.widget.TextView;

class CommentItemHolder {
    TextView countView;
    GridView gridView;
    TextView priceView;
    TextView ratingView;
    TextView subtitleView;
    TextView titleView;

    CommentItemHolder() {
        super();
    }
}
