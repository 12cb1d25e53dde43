/*
 * The row measures its content and the delete button side by side but reports only the content's
 * width, and sliding is a horizontal scroll of the whole row between 0 and the button's width. The
 * row reads no touches of its own; on release it snaps open or shut through open and close.
 */
package ctrip.android.view.myctrip.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.unicom.R;

/**
 * A list row whose content slides left to uncover a delete button (the view with id holder). The
 * list hands it its touch events ({@link #onSlideTouch}); the listener hears action 2 when the row
 * has been slid open and 0 when it closes.
 */
public class SlideItemView extends LinearLayout {
	private FrameLayout contentLayout;
	private LinearLayout holderLayout;
	private int holderWidth;
	private float downX;
	private boolean opened;
	private OnChildActionListener slideListener;

	public SlideItemView(Context context) {
		super(context);
		init(context);
	}

	public SlideItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(HORIZONTAL);
		// The button is 80 dp wide: on a density 2.0 screen that is 160 px, which is also the
		// farthest the row can scroll.
		holderWidth = (int) (80 * context.getResources().getDisplayMetrics().density);
		contentLayout = new FrameLayout(context);
		addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		holderLayout = new LinearLayout(context);
		holderLayout.setId(R.id.holder);
		holderLayout.setGravity(Gravity.CENTER);
		holderLayout.setBackgroundColor(Color.parseColor("#ff3333"));
		TextView deleteText = new TextView(context);
		deleteText.setText("删除");
		deleteText.setTextColor(Color.WHITE);
		holderLayout.addView(deleteText);
		addView(holderLayout, new LayoutParams(holderWidth, LayoutParams.MATCH_PARENT));
	}

	public void setContentView(View view) {
		contentLayout.removeAllViews();
		contentLayout.addView(view);
	}

	public void setOnSlideListener(OnChildActionListener listener) {
		this.slideListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The content takes the full row width; the delete button lies beyond it until slid in.
		int width = MeasureSpec.getSize(widthMeasureSpec);
		contentLayout.getLayoutParams().width = width;
		// Children are measured against the full width plus the button so both get laid out, while
		// the reported width keeps the button off-screen until the row is scrolled.
		super.onMeasure(MeasureSpec.makeMeasureSpec(width + holderWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
		setMeasuredDimension(width, getMeasuredHeight());
	}

	public void onSlideTouch(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Adding the current scroll lets a drag on an open row continue from where it rests
			// instead of jumping closed.
			downX = event.getX() + getScrollX();
			if (slideListener != null) {
				// Action 1 is reported on every touch down, before any movement.
				slideListener.onChildAction(this, 1);
			}
			break;
		case MotionEvent.ACTION_MOVE: {
			// With a 160 px button, a touch down at x 300 on a closed row that moves to x 220
			// scrolls 80; moving right clamps to 0, and more than 160 px to the left stops at 160.
			int scroll = (int) (downX - event.getX());
			scrollTo(Math.max(0, Math.min(holderWidth, scroll)), 0);
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A release past half opens the row: with a 160 px button, a scroll of 81 opens and a
			// scroll of 80 closes.
			if (getScrollX() > holderWidth / 2) {
				open();
			} else {
				close();
			}
			break;
		}
	}

	public void open() {
		scrollTo(holderWidth, 0);
		opened = true;
		if (slideListener != null) {
			slideListener.onChildAction(this, 2);
		}
	}

	public void close() {
		scrollTo(0, 0);
		if (opened && slideListener != null) {
			opened = false;
			slideListener.onChildAction(this, 0);
		}
		opened = false;
	}
}
