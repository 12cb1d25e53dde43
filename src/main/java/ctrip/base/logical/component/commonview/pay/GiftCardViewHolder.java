/*
 * Plain holder for the icon, title, price and subtitle views of one gift card row, tied to the
 * fragment that owns the row.
 */
package ctrip.base.logical.component.commonview.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class GiftCardViewHolder {
	ImageView icon;
	TextView titleView;
	TextView priceView;
	TextView subtitleView;
	View view;
	final  GiftCardFragment fragment;

	GiftCardViewHolder(GiftCardFragment fragment) {
		this.fragment = fragment;

	}
}
