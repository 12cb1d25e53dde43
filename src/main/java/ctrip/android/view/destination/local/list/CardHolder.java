/*
 * Groups one list card's view references: content, title, intro, price, image and first/last
 * markers.
 */
package ctrip.android.view.destination.local.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class CardHolder {
	View content;
	TextView title;
	TextView intro;
	TextView price;
	ImageView image;
	View firstMarker;
	View lastMarker;
}
