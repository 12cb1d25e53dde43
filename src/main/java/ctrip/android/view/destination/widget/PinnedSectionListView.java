/*
 * Routes every scroll callback through an internal listener that recomputes pinnedPosition first,
 * then forwards the event to the listener the screen set. A PinnedViewController, when set, can
 * forbid pinning for an adapter position. Positions come in two scales here: list positions count
 * header views, adapter positions do not.
 */
package ctrip.android.view.destination.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A list that keeps track of the row at its top (the pinned row): its list position, or -1 while
 * no row is pinned, as when the PinnedViewController hides the pinned view for that row or the
 * top row is a header.
 */
public class PinnedSectionListView extends ListView {

	private PinnedViewController pinnedViewController;
	private OnScrollListener userScrollListener;
	private int pinnedPosition = -1;

	public PinnedSectionListView(Context context) {
		this(context, null);
	}

	public PinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// super is called because the override below only stores the screen's listener and never
		// reaches the ListView.
		super.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (userScrollListener != null) {
					userScrollListener.onScrollStateChanged(view, scrollState);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				updatePinnedPosition(firstVisibleItem);
				if (userScrollListener != null) {
					userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
				}
			}
		});
	}

	/** A scroll listener of the screen is told after the list's own. */
	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		this.userScrollListener = listener;
	}

	public void setPinnedViewController(PinnedViewController controller) {
		this.pinnedViewController = controller;
		// onScroll may not fire until the list moves, so the pinned row is recomputed at once for
		// the new controller.
		updatePinnedPosition(getFirstVisiblePosition());
	}

	private void updatePinnedPosition(int firstVisibleItem) {
		// With 2 header views and firstVisibleItem 5, the controller is asked about adapter
		// position 3 and, if it allows, pinnedPosition becomes 5; firstVisibleItem 1 gives adapter
		// position -1, so nothing is pinned.
		int adapterPosition = firstVisibleItem - getHeaderViewsCount();
		if (getAdapter() == null || adapterPosition < 0 || firstVisibleItem >= getCount()
				|| (pinnedViewController != null && pinnedViewController.shouldHidePinnedView(adapterPosition))) {
			pinnedPosition = -1;
		} else {
			pinnedPosition = firstVisibleItem;
		}
	}

	/** The list position of the pinned row, -1 if none. */
	public int getPinnedPosition() {
		return pinnedPosition;
	}

	/** The adapter position of the row at the top (0 while a header is at the top). */
	public int getPoiPostion() {
		return Math.max(0, getFirstVisiblePosition() - getHeaderViewsCount());
	}
}
