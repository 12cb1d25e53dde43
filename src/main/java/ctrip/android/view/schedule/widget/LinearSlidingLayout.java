package ctrip.android.view.schedule.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of a schedule card. A long press on it (with the card's order as its tag) offers to
 * delete the card.
 */
public class LinearSlidingLayout extends LinearLayout {

	public LinearSlidingLayout(Context context) {
		super(context);
	}

	public LinearSlidingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
