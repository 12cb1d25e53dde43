/*
 * Lets a ViewPager page through a plain list Adapter by wrapping it in the inner FlowPagerAdapter,
 * which builds one page view per item and caches it in pageViews by position. A page-change
 * listener installed in the constructor reports each selected page to the OnViewSwitchListener and
 * then forwards every event to any listener the caller set. When the selected page's view does not
 * exist yet, the report waits in pendingSwitchPosition until instantiateItem creates that page.
 * Changes in the list adapter reach the pager through dataSetObserver, and getItemPosition makes
 * every page rebuild.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * Pages sideways through the views of a list adapter, one view a page, and tells its
 * OnViewSwitchListener when a move starts and which view it shows.
 */
public class CtripImageViewFlow extends ViewPager {

	private Adapter adapter;
	private final SparseArray<View> pageViews = new SparseArray<View>();
	private OnViewSwitchListener viewSwitchListener;
	private OnPageChangeListener pageChangeListener;
	/**
	 * -1 means no report is waiting. Only one position can wait at a time, so a later reportSwitch
	 * replaces an earlier one that has not been delivered.
	 */
	private int pendingSwitchPosition = -1;

	/**
	 * Registered on the list adapter so that its changes reach the pager adapter. An invalidation
	 * is handled the same way as a change.
	 */
	private final DataSetObserver dataSetObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			if (getAdapter() != null) {
				getAdapter().notifyDataSetChanged();
			}
		}

		@Override
		public void onInvalidated() {
			onChanged();
		}
	};

	public CtripImageViewFlow(Context context) {
		this(context, null);
	}

	public CtripImageViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Calls the superclass method because this class's override only stores the caller's
		// listener. The listener installed here is the only one the pager holds, and it calls the
		// stored one after doing its own work.
		super.setOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				if (pageChangeListener != null) {
					pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
				}
			}

			@Override
			public void onPageSelected(int position) {
				reportSwitch(position);
				if (pageChangeListener != null) {
					pageChangeListener.onPageSelected(position);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// onSwitchStarted fires only when a finger drag begins. Settling and
				// setCurrentItem moves never trigger it.
				if (state == SCROLL_STATE_DRAGGING && viewSwitchListener != null) {
					viewSwitchListener.onSwitchStarted();
				}
				if (pageChangeListener != null) {
					pageChangeListener.onPageScrollStateChanged(state);
				}
			}
		});
	}

	/** A listener of the pager itself is told after the flow's own. */
	@Override
	public void setOnPageChangeListener(OnPageChangeListener listener) {
		this.pageChangeListener = listener;
	}

	public void setOnViewSwitchListener(OnViewSwitchListener listener) {
		this.viewSwitchListener = listener;
	}

	public void setAdapter(Adapter adapter) {
		setAdapter(adapter, 0);
	}

	/** Shows the adapter's views, starting at the given position. */
	public void setAdapter(Adapter adapter, int initialPosition) {
		// Unregisters from the old adapter so that its later changes no longer refresh this flow.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataSetObserver);
		}
		this.adapter = adapter;
		// The cached views and any waiting report belong to the old adapter, so both are cleared
		// before the new pages are built.
		pageViews.clear();
		pendingSwitchPosition = -1;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataSetObserver);
		}
		super.setAdapter(new FlowPagerAdapter());
		if (adapter != null && adapter.getCount() > 0) {
			// Clamps the start position into range. For example, with 5 items an initialPosition
			// of 9 becomes 4 and one of -2 becomes 0. An empty or null adapter skips this block
			// and reports nothing.
			int position = Math.max(0, Math.min(initialPosition, adapter.getCount() - 1));
			setCurrentItem(position, false);
			reportSwitch(position);
		}
	}

	/** Tells the listener of the page at position, or once that page is created when it isn't yet. */
	private void reportSwitch(int position) {
		View view = pageViews.get(position);
		if (view == null) {
			pendingSwitchPosition = position;
		} else if (viewSwitchListener != null) {
			viewSwitchListener.onSwitched(view, position);
		}
	}

	public Adapter getFlowAdapter() {
		return adapter;
	}

	public int getCurrentAdapterIndex() {
		// Each item has exactly one page, so the pager's item index is also the adapter index.
		return getCurrentItem();
	}

	public void setSelection(int position) {
		setCurrentItem(position, false);
	}

	public View getSelectedView() {
		// Returns null when the current page's view has not been created yet or has already been
		// destroyed.
		return pageViews.get(getCurrentItem());
	}

	private class FlowPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return adapter == null ? 0 : adapter.getCount();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// convertView is always null, so the adapter makes a fresh view for every page and no
			// view is recycled.
			View view = adapter.getView(position, null, container);
			container.addView(view);
			pageViews.put(position, view);
			// Delivers the report that reportSwitch left waiting for this position.
			if (position == pendingSwitchPosition) {
				pendingSwitchPosition = -1;
				if (viewSwitchListener != null) {
					viewSwitchListener.onSwitched(view, position);
				}
			}
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
			// Removes the cache entry only when it holds this exact view, so a newer view already
			// stored at the same position stays in the cache.
			if (pageViews.get(position) == object) {
				pageViews.remove(position);
			}
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		/** Changed data rebuilds the pages shown. */
		@Override
		public int getItemPosition(Object object) {
			// Makes the pager destroy and re-create every page on notifyDataSetChanged, so changed
			// data is always shown.
			return POSITION_NONE;
		}
	}
}
