/*
 * Resizes the activity's bottom bar on every global layout pass so it is 30dp taller than the
 * content layout, with 150dp as the floor.
 */
package ctrip.android.view.destination.travels.read;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import ctrip.foundation.util.DensityUtil;

class ImageDisplayLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final ImageDisplayActivity activity;
	
	ImageDisplayLayoutListener(ImageDisplayActivity activity) {
		this.activity = activity;
	}
	
	public void onGlobalLayout() {
		int height = activity.contentLayout.getHeight() + DensityUtil.dipToPixel(30.0F);
		FrameLayout.LayoutParams param = (FrameLayout.LayoutParams)activity.bottomBar.getLayoutParams();
		// Example: a content layout 100dp tall gives 130dp, which is below the floor, so the bar
		// gets 150dp.
		if (height > DensityUtil.dipToPixel(150.0F)) {
			param.height = height;
		} else {
			param.height = DensityUtil.dipToPixel(150.0F);
		}
		activity.bottomBar.setLayoutParams(param);
	}

}
