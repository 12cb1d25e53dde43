/*
 * Keeps a first-in, first-out pool of discarded views. addScrapView appends one, and getScrapView
 * removes and returns the oldest, or null when the pool is empty.
 */
package ctrip.android.view.hotel.common.widget;

import android.view.View;

import java.util.ArrayList;

/**
 * A ViewRecycler holds scrapped child views so they can be reused.
 * 
 */
public class ViewRecycler {
	private ArrayList<View> scrapViews;

	public ViewRecycler() {
		scrapViews = new ArrayList<View>();
	}

	/**
	 * @return A previously scrapped view or null if no such view is available.
	 */
	View getScrapView() {
		// Removing index 0 shifts the rest of the list, so views are reused in the order they were
		// scrapped.
		if (scrapViews.size() > 0)
			return scrapViews.remove(0);
		else
			return null;
	}

	/**
	 * Puts a view to the list of scrap views. The view will be available for
	 * later recycling through the getScrapView() method.
	 * 
	 * @param view
	 *            View to scrap
	 */
	void addScrapView(View view) {
		scrapViews.add(view);
	}
}
