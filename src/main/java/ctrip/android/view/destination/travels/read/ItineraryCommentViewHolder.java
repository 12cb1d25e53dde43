/*
 * Keeps one comment row's child views so that recycled rows skip repeated findViewById lookups.
 */
package ctrip.android.view.destination.travels.read;

import android.widget.TextView;

import ctrip.base.logical.component.widget.CtripCircleImageView;

class ItineraryCommentViewHolder {
	TextView userName;
	TextView time;
	TextView content;
	TextView deleteView;
	TextView reply;
	CtripCircleImageView avatar;
}
