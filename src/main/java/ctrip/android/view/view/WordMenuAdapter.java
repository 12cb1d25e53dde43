/*
 * Reads its rows straight from the fragment's buttonTexts on each call, so it holds no copy of the
 * list.
 */
package ctrip.android.view.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The rows of a {@link CtripWordMenuDialogFragment}: one text row per menu item, each
 * itemHeightPx high.
 */
class WordMenuAdapter extends BaseAdapter {
	private final CtripWordMenuDialogFragment fragment;

	WordMenuAdapter(CtripWordMenuDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows appear and getItem is never reached.
		return fragment.buttonTexts == null ? 0 : fragment.buttonTexts.size();
	}

	@Override
	public String getItem(int position) {
		return fragment.buttonTexts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView = (TextView) convertView;
		if (textView == null) {
			textView = new TextView(parent.getContext());
			textView.setGravity(Gravity.CENTER);
			// The height is fixed when a row is created. Recycled rows keep the height they were
			// made with and only get new text.
			textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, fragment.itemHeightPx));
		}
		textView.setText(getItem(position));
		return textView;
	}
}
