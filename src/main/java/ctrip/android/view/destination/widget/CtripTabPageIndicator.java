/*
 * Keeps a row of TextView tabs, inside a horizontal scroll view, in step with a ViewPager.
 * notifyDataSetChanged rebuilds the tabs from the adapter's count and titles, but does nothing
 * until initialized is true and a pager is set; setViewPager sets both. selectedIndex is the
 * shared state. setCurrentItem colours that tab and scrolls it toward the middle, and it runs from
 * the pager's page-change listener and after each rebuild.
 */
package ctrip.android.view.destination.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs over a ViewPager, one for each page with its title: a tapped tab shows its page,
 * the tab of the page shown is marked. The tabs are built once the pager is set
 * (setViewPager) and rebuilt by notifyDataSetChanged when the pages change.
 */
public class CtripTabPageIndicator extends HorizontalScrollView {

	private static final int SELECTED_COLOR = 0xff1491c5;
	private static final int TEXT_COLOR = 0xff333333;

	private final LinearLayout tabLayout;
	private ViewPager viewPager;
	private int selectedIndex;
	private boolean initialized;

	public CtripTabPageIndicator(Context context) {
		this(context, null);
	}

	public CtripTabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabLayout = new LinearLayout(context);
		tabLayout.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	/** Whether the tabs are built; false until a pager with its pages is set. */
	public void setInitCtripTabPageIndicator(boolean initialized) {
		// Setting false makes notifyDataSetChanged do nothing until setViewPager runs again or
		// true is set.
		this.initialized = initialized;
	}

	public void setViewPager(ViewPager pager, int initialPosition) {
		this.viewPager = pager;
		// This takes the pager's single page-change listener slot, so a listener set on the pager
		// earlier no longer hears page changes.
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				setCurrentItem(position);
			}
		});
		initialized = true;
		notifyDataSetChanged();
		// The pager is moved only after the tabs exist. setCurrentItem is also called directly,
		// because the pager may already be on that page and then report no selection.
		pager.setCurrentItem(initialPosition);
		setCurrentItem(initialPosition);
	}

	/** Builds the tabs again from the pager's pages. */
	public void notifyDataSetChanged() {
		if (!initialized || viewPager == null) {
			return;
		}
		tabLayout.removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		int count = adapter == null ? 0 : adapter.getCount();
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
				getResources().getDisplayMetrics());
		for (int i = 0; i < count; i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			CharSequence title = adapter.getPageTitle(i);
			tab.setText(title == null ? "" : title);
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(padding, padding / 2, padding, padding / 2);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					viewPager.setCurrentItem(position);
				}
			});
			tabLayout.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
		}
		// Keeps the old selection if it still exists, otherwise marks the last tab: with
		// selectedIndex 5 and 3 pages, tab 2 is marked. With no pages it asks for 0, which colours
		// nothing.
		setCurrentItem(Math.min(selectedIndex, Math.max(0, count - 1)));
	}

	public void setCurrentItem(int position) {
		selectedIndex = position;
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			TextView tab = (TextView) tabLayout.getChildAt(i);
			tab.setTextColor(i == position ? SELECTED_COLOR : TEXT_COLOR);
			if (i == position) {
				// Scrolls so the tab's centre meets the indicator's centre: a tab at left 400 with
				// width 100, in a view 300 wide, gives 400 - 100 = 300. Tabs near the start clamp
				// to 0.
				smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
			}
		}
	}
}
