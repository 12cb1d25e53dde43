/*
 * bind clears the background of the top bar, then fades it in according to the scroll position.
 */
package ctrip.android.view.destination.gshome.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import ctrip.android.view.R;

/**
 * Lets the top bar of the guide home slip in as the page scrolls: the bar is see-through over the
 * banner and turns opaque once the banner has scrolled away.
 */
public class SlipViewHelper {

    public void bind(View homeView, Activity activity) {
        final ScrollView scrollView = (ScrollView) homeView.findViewById(R.id.gs_home_scroll);
        final View topBar = homeView.findViewById(R.id.topNavBtn);
        final View banner = homeView.findViewById(R.id.gs_home_banner_pager);
        // mutate keeps the alpha change from reaching other views that share this background
        // drawable.
        topBar.getBackground().mutate().setAlpha(0);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            public void onScrollChanged() {
                // Example: a banner of 400 px and a bar of 100 px give a range of 300, and a
                // scroll of 150 px gives 150 * 255 / 300 = 127. The floor of 1 avoids dividing by
                // zero before layout, and the alpha stops at 255.
                int range = Math.max(1, banner.getHeight() - topBar.getHeight());
                int alpha = Math.min(255, scrollView.getScrollY() * 255 / range);
                topBar.getBackground().setAlpha(alpha);
            }
        });
    }
}
