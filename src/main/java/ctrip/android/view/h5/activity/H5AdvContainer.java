/*
 * On first use, wraps the web view in a frame that stacks a cover holding a centred progress bar
 * above it, then shows or hides that cover. The wrap happens once, lazily, when the cover is first
 * shown; hiding before that does nothing.
 */
package ctrip.android.view.h5.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * H5 container that can cover its web view with a native loading page while the web page gets
 * ready (intent extra SHOW_H5_LOADING_PAGE). The page takes the cover away with
 * Util_a.h5PageFinishLoading or Page_a.hideLoadingPage, and can put it back with
 * Page_a.showLoadingPage.
 */
public class H5AdvContainer extends H5Container {
	private View loadingView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isShowH5LoadingPage) {
			showLoadingPage();
		}
	}

	private View getLoadingView() {
		// Needs a web view already placed in a ViewGroup; otherwise it returns null and nothing is
		// shown.
		if (loadingView == null && mWebView != null && mWebView.getParent() instanceof ViewGroup) {
			ViewGroup parent = (ViewGroup) mWebView.getParent();
			// The frame takes the web view's old index and layout params, so the layout around it
			// stays unchanged.
			int index = parent.indexOfChild(mWebView);
			ViewGroup.LayoutParams webViewParams = mWebView.getLayoutParams();
			parent.removeView(mWebView);
			FrameLayout frame = new FrameLayout(this);
			frame.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT));
			FrameLayout cover = new FrameLayout(this);
			// The opaque background and setClickable hide the web view and keep taps from reaching
			// it while the cover is visible.
			cover.setBackgroundColor(0xfff5f5f5);
			cover.setClickable(true);
			ProgressBar progressBar = new ProgressBar(this);
			cover.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
			frame.addView(cover, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT));
			parent.addView(frame, index, webViewParams);
			loadingView = cover;
		}
		return loadingView;
	}

	public void showLoadingPage() {
		View view = getLoadingView();
		if (view != null) {
			view.setVisibility(View.VISIBLE);
		}
	}

	public void hideLoadingPage() {
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
	}

	public void hideLoadingView() {
		hideLoadingPage();
	}
}
