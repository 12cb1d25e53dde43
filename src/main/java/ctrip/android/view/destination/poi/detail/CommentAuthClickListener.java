/*
 * Handles a tap on a comment author's name by opening that user's page in an H5 view, filling the
 * page path format with the comment's clientAuth value.
 */
package ctrip.android.view.destination.poi.detail;

import android.view.View;

import ctrip.android.view.destination.external.DestinationUrls;
import ctrip.android.view.destination.external.H5Launcher;
import ctrip.business.districtEx.model.SightCommentItemModel;

class CommentAuthClickListener implements View.OnClickListener {
	final CommentListAdapter adapter;
	final SightCommentItemModel model;

	CommentAuthClickListener(CommentListAdapter adapter, SightCommentItemModel model) {
		this.adapter = adapter;
		this.model = model;
	}

	@Override
	public void onClick( View v ) {
		// The activity is read from the adapter's fragment at click time, not when the listener is
		// built; clientAuth is the only format argument.
		H5Launcher.openH5Formatted(adapter.fragment.getActivity(), "", DestinationUrls.userPagePath, new Object[]{ model.clientAuth });
	}
}
