/*
 * An ImageView with one extra teardown step; both constructors only pass through to ImageView, so
 * creating it from XML and creating it in code behave the same.
 */
package ctrip.android.view.myctrip.more;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The animation home shows over its new-function layout on the first start after an install;
 * its frames are the view's image. release() stops it and lets its bitmaps go once home no
 * longer shows it.
 */
public class CtripSplashAnimationView extends ImageView {

	public CtripSplashAnimationView(Context context) {
		super(context);
	}

	public CtripSplashAnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void release() {
		Drawable drawable = getDrawable();
		if (drawable instanceof AnimationDrawable) {
			((AnimationDrawable) drawable).stop();
		}
		// Clearing both the image and the background drops the view's hold on the frames, and GONE
		// then takes the view out of layout as well.
		setImageDrawable(null);
		setBackgroundDrawable(null);
		setVisibility(GONE);
	}
}
