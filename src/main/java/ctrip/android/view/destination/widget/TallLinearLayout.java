/*
 * Raises each measured height to the largest seen so far, so the layout never measures shorter
 * than it once did.
 */
package ctrip.android.view.destination.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout that keeps the tallest height it has been given, so a keyboard or a shrinking
 * window does not squeeze what it holds.
 */
public class TallLinearLayout extends LinearLayout {

	private int tallestHeight;

	public TallLinearLayout(Context context) {
		this(context, null);
	}

	public TallLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// UNSPECIFIED specs carry no usable size and pass through untouched; otherwise heights
		// 1200 then 700 both reach the children as 1200, in the mode given.
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
			tallestHeight = Math.max(tallestHeight, height);
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(tallestHeight, MeasureSpec.getMode(heightMeasureSpec));
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
