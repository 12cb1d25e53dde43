/*
 * A frame that centres a vertical progress group, a spinner above a percent text, over the image
 * view added to it. The group stays hidden until a load start or progress is reported, and is
 * hidden again at the load's end. The addView override keeps the group drawn above children added
 * later.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One page of an image scroll view: holds the image (a CtripImageViewFill or
 * CtripImageViewFillScroll, which report their load here) and shows a progress circle with the
 * percent loaded over it while the image loads.
 */
public class CtripImageScrollItemLayout extends FrameLayout {

	private final LinearLayout progressLayout;
	private final TextView progressText;

	public CtripImageScrollItemLayout(Context context) {
		this(context, null);
	}

	public CtripImageScrollItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		progressLayout = new LinearLayout(context);
		progressLayout.setOrientation(LinearLayout.VERTICAL);
		progressLayout.setGravity(Gravity.CENTER);
		ProgressBar progressBar = new ProgressBar(context);
		progressLayout.addView(progressBar, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		progressText = new TextView(context);
		progressText.setGravity(Gravity.CENTER);
		progressLayout.addView(progressText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		progressLayout.setVisibility(View.GONE);
		// The group is the first child, so without the addView override an image added after it
		// would be drawn over it.
		addView(progressLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.CENTER));
	}

	/** The progress view stays above the image added after it. */
	@Override
	public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		// progressLayout is still null if addView runs before the constructor assigns it.
		// bringToFront makes the group the last child, which draws on top.
		if (child != progressLayout && progressLayout != null) {
			progressLayout.bringToFront();
		}
	}

	public void onImageLoadStart() {
		// The text is cleared so that a percent left from an earlier load never shows at the start
		// of a new one.
		progressText.setText("");
		progressLayout.setVisibility(View.VISIBLE);
	}

	public void onImageLoadProgress(int progress) {
		// For example, progress 45 shows "45%". The group is also made visible here in case no
		// start was reported.
		progressText.setText(progress + "%");
		progressLayout.setVisibility(View.VISIBLE);
	}

	public void onImageLoadEnd() {
		progressLayout.setVisibility(View.GONE);
	}
}
