/*
 * Caches the child views of one comment row; CommentListAdapter fills it when it inflates the row
 * and reuses it from the row's tag on later binds.
 */
package ctrip.android.view.destination.poi.detail;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import ctrip.android.view.destination.widget.ExTextView;
import ctrip.android.view.destination.widget.HorizontalListView;

class CommentViewHolder {
	final PoiCmtListFragment fragment;
	TextView titleView;
	TextView userNameView;
	TextView timeSourceView;
	ExTextView contentView;
	RatingBar ratingBar;
	TextView priceOrPlayTimeView;
	TextView scoreView;
	HorizontalListView pictureListView;
	TextView usefulCountView;
	/**
	 * This is the tappable container for the useful vote; its listener is set or cleared on every
	 * bind.
	 */
	LinearLayout usefulLayout;
	ImageView usefulIcon;
	TextView publishStatusView;
	ImageView honorIcon;
	TextView userTypeView;
	TextView commentTagView;

	CommentViewHolder(PoiCmtListFragment poiCmtListFragment) {
		super();
		fragment = poiCmtListFragment;
	}
}
