/*
 * List view that forwards touch events to the SlideItemView row picked on finger-down, and
 * suppresses the row click after a horizontal drag. setCanSlide(false) turns both off and leaves
 * plain ListView handling.
 */
package ctrip.android.view.myctrip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import ctrip.foundation.util.DensityUtil;

/**
 * 拖动删除类ListView
 */
public class SlideDelListView extends ListView {

	/** log tag */
	private static final String	TAG	= SlideDelListView.class.getName();

	private boolean				canSlide;
	private SlideItemView		slideItem;
	private float				downX;
	private float				deltaX;

	public SlideDelListView(Context context) {
		super(context);
		canSlide = true;
		downX = 0;
	}

	public SlideDelListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		canSlide = true;
		downX = 0;

	}

	public SlideDelListView(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs);

	}

	public boolean onTouchEvent(MotionEvent motionEvent) {
		if (this.canSlide) {
			switch (motionEvent.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				int position = this.pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY());
				this.slideItem = null;
				if (position != AdapterView.INVALID_POSITION) {
					// An adapter position becomes a child index by subtracting the first visible
					// position, because only the visible rows are children.
					View itemView = this.getChildAt(position - this.getFirstVisiblePosition());
					if (itemView instanceof SlideItemView) {
						this.slideItem = (SlideItemView) itemView;
					}
				}
				break;
			}
			}

			// The item captured on the last DOWN keeps receiving events until the next DOWN;
			// a DOWN outside any slide item clears it.
			if (this.slideItem != null) {
				this.slideItem.onSlideTouch(motionEvent);
			}

			float tpx = motionEvent.getX();

			switch (motionEvent.getAction()) {
			default:
				break;
			case MotionEvent.ACTION_DOWN:
				this.downX = tpx;
				this.deltaX = 0;
				break;
			case MotionEvent.ACTION_MOVE:
				// Only MOVE updates deltaX, so the check on UP uses the last MOVE position,
				// measured from DOWN.
				this.deltaX = tpx - this.downX;
				break;
			case MotionEvent.ACTION_UP:
				this.downX = 0;
				// 滑动距离较大时屏蔽本次的点击事件
				if (Math.abs(this.deltaX) > DensityUtil.dipToPixel(5f)) {

					OnItemClickListener listener = this.getOnItemClickListener();
					// The click listener is removed for this one UP, so the list still finishes
					// its press and scroll handling without firing a click, and the listener is
					// restored right after. Example: DOWN at x 100 and a last MOVE at 140 give a
					// deltaX of 40, which exceeds 5 dp, so no click fires.
					setOnItemClickListener(null);
					super.onTouchEvent(motionEvent);
					setOnItemClickListener(listener);
					return true;
				}
				break;
			}

		}
		return super.onTouchEvent(motionEvent);
	}

	public void setCanSlide(boolean canSlide) {
		this.canSlide = canSlide;
	}

}
