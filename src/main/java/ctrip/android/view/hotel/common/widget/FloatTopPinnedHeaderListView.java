/*
 * Adds load-more helpers that forward to the base list, and moves the float view down while the
 * first item is on screen.
 */
package ctrip.android.view.hotel.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import ctrip.base.logical.component.widget.CtripBottomRefreshListView;

/**
 * Load-more list whose float view (a view inside the list header) is pinned to the top of the
 * list once the header scrolls past it.
 */
public class FloatTopPinnedHeaderListView extends CtripBottomRefreshListView {
	private View floatView;

	public FloatTopPinnedHeaderListView(Context context) {
		super(context);
	}

	public FloatTopPinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setFloatView(View view) {
		floatView = view;
	}

	public void resetLoadingState() {
		resetLoadMore();
	}

	public void finishLoading(boolean hasMore) {
		// Ends the current load, then leaves load-more on only when hasMore is true.
		finishLoading();
		setLoadMoreEnabled(hasMore);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		if (floatView != null && firstVisibleItem == 0 && getChildCount() > 0) {
			// The offset is minus the float view's top in list coordinates, floored at 0. A header
			// top of -150 and a float top of 100 give 50, which keeps the float view at the list
			// top.
			floatView.setTranslationY(Math.max(0, -(getChildAt(0).getTop() + floatView.getTop())));
		}
	}
}
