/*
 * Public fields with no checks, filled through CommentAdapterConfigBuilder.
 */
package ctrip.android.view.hotel.common.widget;

import android.view.View;
import android.widget.BaseAdapter;

/**
 * What CommentListAdapter shows: an optional quick filter row, then the rows of the comment adapter.
 */
public class CommentAdapterConfig {
	public boolean hasQuickView;
	public View quickView;
	public BaseAdapter adapter;
}
