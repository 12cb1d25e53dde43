/*
 * Caches the name, order number, price and date text views of one row; WaitCommentAdapter stores
 * it as the row view's tag.
 */
package ctrip.android.view.hotel.inland.fragment;

import android.widget.TextView;

class CommentViewHolder {
    TextView nameView;
    TextView orderIdView;
    TextView priceView;
    TextView dateView;

	final HotelMyHotelWaitCommentFragment owner;
    CommentViewHolder(HotelMyHotelWaitCommentFragment fragment) {
        super();
        this.owner = fragment;
    }
}
