/*
 * Caches one tour card's child views; TourListAdapter stores it as the row view's tag and reuses
 * it on recycling.
 */
package ctrip.android.view.destination.local.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class TourItemHolder {
	View container;
	TextView title;
	TextView intro;
	TextView price;
	ImageView image;
	View firstMarker;
	View lastMarker;
}
