/*
 * A WebView that carries its own thin horizontal progress bar and passes itself to a
 * TrainWebChromeClient. The bar is a child placed by absolute coordinates, and onScrollChanged
 * moves it to the current scroll offset so it stays at the visible top edge.
 */
package ctrip.android.view.train.util;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import ctrip.foundation.util.DensityUtil;

public class TrainProgressWebView
        extends WebView
{
    ProgressBar progressBar;

    public TrainProgressWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Full width and 5 dp tall, placed at 0,0 in content coordinates.
        AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, DensityUtil.dipToPixel(5.0F), 0, 0);
        this.progressBar.setLayoutParams(layoutParams);
        addView(this.progressBar);
        TrainWebChromeClient chromeClient = new TrainWebChromeClient(this);
        this.setWebChromeClient(chromeClient);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        // The child sits in content coordinates, so copying the scroll offset into x and y keeps
        // it pinned to the visible top-left.
        AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams)this.progressBar.getLayoutParams();
        layoutParams.x = l;
        layoutParams.y = t;
        this.progressBar.setLayoutParams(layoutParams);
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
