/*
 * Serves prebuilt page views to a ViewPager. The list is held by reference and not copied, so
 * additions or removals show up once the pager is told that its data changed. Each page object is
 * the view itself, which is why isViewFromObject compares by identity.
 */
package ctrip.android.view.flight.showboard.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.view.flight.showboard.fragment.BoardItemView;

import java.util.ArrayList;

/**
 * Pages of the follow board: one BoardItemView per followed flight, in the order of the list it
 * is given.
 */
public class BoardPagerAdapter extends PagerAdapter {
	private final Context context;
	private final ArrayList<BoardItemView> boardItems;

	public BoardPagerAdapter(Context context, ArrayList<BoardItemView> boardItems) {
		this.context = context;
		this.boardItems = boardItems;
	}

	@Override
	public int getCount() {
		// A null list gives zero pages.
		return boardItems == null ? 0 : boardItems.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		BoardItemView itemView = boardItems.get(position);
		// a page view can still hang under the pager from an earlier adapter
		if (itemView.getParent() instanceof ViewGroup) {
			((ViewGroup) itemView.getParent()).removeView(itemView);
		}
		container.addView(itemView);
		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view is removed from the container but stays in the list, so it can be added again
		// when the pager comes back to that page.
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
