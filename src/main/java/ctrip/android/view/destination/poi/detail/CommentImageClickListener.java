/*
 * Opens the full-screen image viewer when a thumbnail in a comment is tapped. It maps the comment
 * id to that comment's group in the fragment's image groups and passes the tapped position as the
 * first image to show.
 */
package ctrip.android.view.destination.poi.detail;

import android.view.View;
import android.widget.AdapterView;

import ctrip.android.view.destination.common.pic.viewer.ImageListFragment;
import ctrip.business.districtEx.model.SightCommentItemModel;

class CommentImageClickListener implements AdapterView.OnItemClickListener {
	final CommentListAdapter adapter;
	final SightCommentItemModel model;

	CommentImageClickListener(CommentListAdapter adapter, SightCommentItemModel model) {
		this.adapter = adapter;
		this.model = model;
	}

	@Override
	public void onItemClick( AdapterView<?> parent, View view, int index, long id ) {
		int commentIndex = adapter.fragment.myCommentIndexMap.get(model.commentId);
		// A group index outside myCommentImageGroups falls back to group 0, so the viewer still
		// opens; with 3 groups, a mapped index of 7 shows the first group.
		if (commentIndex < 0 || commentIndex >= adapter.fragment.myCommentImageGroups.size() ) { commentIndex = 0; }
		ImageListFragment.start(adapter.fragment.getActivity(), commentIndex, index, adapter.fragment.myCommentImageGroups);
	}
}
