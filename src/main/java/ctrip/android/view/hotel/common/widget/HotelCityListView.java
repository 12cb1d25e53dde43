/*
 * Extends the shared city list with one extra state. showNoServiceView hides every current child
 * and then appends a centred text notice that fills the list's area.
 */
package ctrip.android.view.hotel.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.base.logical.component.commonview.citylist.list.CityListView;

/**
 * The hotel city list; when the list's entity has no service, it shows a notice in place of the
 * cities.
 */
public class HotelCityListView extends CityListView {

	public HotelCityListView(Context context) {
		super(context);
	}

	public HotelCityListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showNoServiceView() {
		// The children are hidden rather than removed, so the list content stays attached and can
		// be made visible again.
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setVisibility(GONE);
		}
		TextView noServiceText = new TextView(getContext());
		noServiceText.setGravity(Gravity.CENTER);
		noServiceText.setText(R.string.hotel_city_no_service);
		// The notice is added after the hidden children, so it ends up as the only visible child.
		addView(noServiceText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
}
