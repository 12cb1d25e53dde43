/*
 * Places visible children left to right and wraps to a new row when the next child would pass the
 * right edge, with a 2px gap after each child. onMeasure measures each child and stores the
 * tallest child plus 2px in lineHeight. onLayout reuses that value for the step between rows, so
 * it depends on a prior measure pass. Every row is therefore the same height.
 */
package ctrip.android.view.destination.search.global;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class HorizantalFallWaterLayout extends ViewGroup {
	public HorizantalFallWaterLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * One height shared by all rows. For children 30px and 40px tall it is 42px for every row.
	 */
	private int lineHeight;

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int startx = this.getPaddingLeft();
		int starty = this.getPaddingTop();
		int disx = 2;
		for (int i = 0; i < this.getChildCount(); i++) {
			View child = this.getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				int childwidth = child.getMeasuredWidth();
				int childheight = child.getMeasuredHeight();
				// Wrapping compares against the full width r - l, not the width without padding.
				if (startx + childwidth > width) {
					startx = getPaddingLeft();
					starty += lineHeight;
				}
				child.layout(startx, starty, startx + childwidth, starty + childheight);
				startx += childwidth + disx;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		assert MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
		int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		int maxHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
		int childCount = this.getChildCount();
		int startx = getPaddingLeft();
		int starty = getPaddingTop();
		int disx = 2;
		int childHeightSpec;
		// Children get an AT_MOST height only when this view has one. EXACTLY and UNSPECIFIED
		// parents both measure children unbounded.
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		lineHeight = 0;
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == View.GONE) {
				continue;
			}
			child.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), childHeightSpec);
			int measuredWidth = child.getMeasuredWidth();
			lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + disx);
			// With maxWidth 300, no padding and widths 150, 140, 100: the second child ends at 292
			// and fits, the third starts at 294 and would end at 394, so it wraps.
			if (startx + measuredWidth > maxWidth) {
				startx = getPaddingLeft();
				starty += lineHeight;
			}
			startx += measuredWidth + disx;
		}
		int width = maxWidth;
		int height;
		// UNSPECIFIED uses the content height and AT_MOST caps it at maxHeight. EXACTLY takes
		// maxHeight, which is the spec size minus vertical padding.
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			height = starty + lineHeight;
		} else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
			if (starty + lineHeight < maxHeight) {
				height = starty + lineHeight;
			} else {
				height = maxHeight;
			}
		} else {
			height = maxHeight;
		}
		// The 5px is added after the limits above, so the result can exceed the AT_MOST or EXACTLY
		// size.
		height += 5;
		setMeasuredDimension(width, height);
	}
}
